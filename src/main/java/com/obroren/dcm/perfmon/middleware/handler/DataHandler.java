/*
 * Contract for components that consume one performance statistics response.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;

public interface DataHandler {

    void handleMessage(PerformanceStatisticsResponse message);
}
