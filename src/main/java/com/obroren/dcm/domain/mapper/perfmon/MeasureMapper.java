package com.obroren.dcm.domain.mapper.perfmon;

import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.perfmon.MeasureExample;
import java.util.List;

/**
 * Mapper of Measure rows, run by MapperConfig on the Ignite cache MeasureCache.
 */
public interface MeasureMapper
{
    /**
     * Read-only: Measure rows are fetched only by example.
     */
    List<Measure> selectByExample(MeasureExample example);
}
