/*
 * Contract for components that process one performance statistics response.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;

public interface DataProcessor {

    void doProcess(PerformanceStatisticsResponse message);
}
