package com.obroren.dcm.domain.mapper.perfmon;

import com.obroren.dcm.domain.model.perfmon.PmScheduledCollector;
import com.obroren.dcm.domain.model.perfmon.PmScheduledCollectorExample;
import java.util.List;

/**
 * Mapper of PmScheduledCollector rows, run by MapperConfig on the Ignite cache PmScheduledCollectorCache.
 */
public interface PmScheduledCollectorMapper
{
    /**
     * The count returns a long while the delete returns an int. No single-row lookup or update is
     * offered.
     */
    long countByExample(PmScheduledCollectorExample example);
    int deleteByExample(PmScheduledCollectorExample example);
    int insert(PmScheduledCollector record);
    List<PmScheduledCollector> selectByExample(PmScheduledCollectorExample example);
}
