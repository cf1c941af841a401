package com.obroren.dcm.domain.mapper.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfoExample;
import java.util.List;

/**
 * Mapper of ExtnCircuitInfo rows, run by MapperConfig on the Ignite cache ExtnCircuitInfoCache.
 */
public interface ExtnCircuitInfoMapper
{
    /**
     * Read-only: ExtnCircuitInfo rows are fetched only by example.
     */
    List<ExtnCircuitInfo> selectByExample(ExtnCircuitInfoExample example);
}
