package com.obroren.dcm.domain.mapper.perfmon;

import com.obroren.dcm.domain.model.perfmon.PmDataCollector;
import com.obroren.dcm.domain.model.perfmon.PmDataCollectorExample;
import java.util.List;

/**
 * Mapper of PmDataCollector rows, run by MapperConfig on the Ignite cache PmDataCollectorCache.
 */
public interface PmDataCollectorMapper
{
    /**
     * Read-only: PmDataCollector rows are fetched only by example.
     */
    List<PmDataCollector> selectByExample(PmDataCollectorExample example);
}
