package com.obroren.dcm.domain.mapper.perfmon;

import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSetting;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSettingExample;
import java.util.List;

/**
 * Mapper of PmCollectorMeasureSetting rows, run by MapperConfig on the Ignite cache PmCollectorMeasureSettingCache.
 */
public interface PmCollectorMeasureSettingMapper
{
    /**
     * Read-only: PmCollectorMeasureSetting rows are fetched only by example, with no key lookup.
     */
    List<PmCollectorMeasureSetting> selectByExample(PmCollectorMeasureSettingExample example);
}
