package com.obroren.dcm.domain.mapper.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfigExample;
import java.util.List;

/**
 * Mapper of ExtnCircuitConfig rows, run by MapperConfig on the Ignite cache ExtnCircuitConfigCache.
 */
public interface ExtnCircuitConfigMapper
{
    /**
     * Read-only: ExtnCircuitConfig rows are fetched only by example, with no key lookup.
     */
    List<ExtnCircuitConfig> selectByExample(ExtnCircuitConfigExample example);
}
