package com.obroren.dcm.domain.mapper.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfigExample;
import java.util.List;

/**
 * Mapper of ExtnTunnelConfig rows, run by MapperConfig on the Ignite cache ExtnTunnelConfigCache.
 */
public interface ExtnTunnelConfigMapper
{
    /**
     * Read-only: ExtnTunnelConfig rows are fetched only by example.
     */
    List<ExtnTunnelConfig> selectByExample(ExtnTunnelConfigExample example);
}
