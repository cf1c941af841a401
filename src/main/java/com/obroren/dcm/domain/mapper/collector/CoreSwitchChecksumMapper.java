package com.obroren.dcm.domain.mapper.collector;

import com.obroren.dcm.domain.model.collector.CoreSwitchChecksum;
import com.obroren.dcm.domain.model.collector.CoreSwitchChecksumExample;
import java.util.List;

/**
 * Mapper of CoreSwitchChecksum rows, run by MapperConfig on the Ignite cache CoreSwitchChecksumCache.
 */
public interface CoreSwitchChecksumMapper
{
    /**
     * A null example, or one with no criteria, returns every row of the cache.
     */
    List<CoreSwitchChecksum> selectByExample(CoreSwitchChecksumExample example);
}
