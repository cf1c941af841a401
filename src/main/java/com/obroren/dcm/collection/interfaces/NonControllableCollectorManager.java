package com.obroren.dcm.collection.interfaces;

/**
 * This is allow publishing the job to external thread management system,
 * but the job can't be controlled. For example, trying to redistribute the
 * jobs for the different instance, over priority queue, rebalance etc.
 */
public interface NonControllableCollectorManager {
    
    /**
     * Executing the Non-Controllable collector from this class
     * 
     * @param job collector to execute
     */
    public void executeCollector(Collector job);

}
