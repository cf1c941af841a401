package com.obroren.dcm.domain.mapper.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfoExample;
import java.util.List;

/**
 * Mapper of ExtnTunnelInfo rows, run by MapperConfig on the Ignite cache ExtnTunnelInfoCache.
 */
public interface ExtnTunnelInfoMapper
{
    /**
     * Read-only: ExtnTunnelInfo rows are fetched only by example.
     */
    List<ExtnTunnelInfo> selectByExample(ExtnTunnelInfoExample example);
}
