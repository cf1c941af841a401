package com.obroren.dcm.perfmon.middleware.collection;

import com.obroren.dcm.perfmon.core.PerfmonStatsCollector;

import java.util.List;

/**
 * The Interface represents the collection task.
 * 
 */
public interface CollectionTask {

    /**
     * Prepare the list of collector jobs
     * 
     * @return List<PerfmonStatsCollector>
     */
    public List<PerfmonStatsCollector> prepareCollectionJobs();
}
