package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfoExample;
import java.util.List;

/**
 * Mapper of FportTrunkConnectionInfo rows, run by MapperConfig on the Ignite cache FporTrunkConnectionCache.
 */
public interface FportTrunkConnectionInfoMapper
{
    /**
     * Read-only: FportTrunkConnectionInfo rows are fetched only by example.
     */
    List<FportTrunkConnectionInfo> selectByExample(FportTrunkConnectionInfoExample example);
}
