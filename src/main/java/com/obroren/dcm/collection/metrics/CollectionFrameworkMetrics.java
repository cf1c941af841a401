/*
 * Mutable holder of collection framework statistics (source counts, waiting jobs, lock wait and
 * execution times, and per-source and per-collector maps) that JAXB can marshal as a
 * CollectionFramework element. Values are only stored and returned here; nothing in this class
 * computes them.
 */
package com.obroren.dcm.collection.metrics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access makes JAXB bind the private fields directly, so the getters and setters play no
 * part in the XML shape.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="CollectionFramework")
/**
 * This class captures the metrics for the collection framework.
 *
 */
public class CollectionFrameworkMetrics {

	/**
	 * Primitive counters default to zero until set.
	 */
	private int collectionSourcesCount;
	private int waitingCollectionJobsCount;
	private long collectorLongestWaitTimeToAcquireLock;
	private long adaptiveCollectorMaxExecutionTime;
	/**
	 * The maps start as ConcurrentHashMaps, which reject null keys and values, but the setters
	 * store whatever map is passed, so that behaviour holds only while callers pass concurrent
	 * maps.
	 */
	private Map <String, Long> adaptiveCollectorToLastExecutionTimeMap = new ConcurrentHashMap<String, Long>();
	private Map <String, Long> mostBusyCollectionSources = new ConcurrentHashMap<String, Long>();
	private Map <String, Integer> collectionSourceToCollectorsCountMap = new ConcurrentHashMap<String, Integer>();
	/**
	 * Boxed, so it stays null rather than zero until set.
	 */
	private Long allSubmittedCollectorsCount;
	/**
	 * JAXB needs a no-argument constructor to create instances when unmarshalling.
	 */
	public CollectionFrameworkMetrics(){
		
	}
	public static void main(String[] args) {
		
	}
	
	public int getCollectionSourcesCount() {
		return collectionSourcesCount;
	}
	
	public void setCollectionSourcesCount(int collectionSourcesCount) {
		this.collectionSourcesCount = collectionSourcesCount;
	}
	
	public int getWaitingCollectionJobsCount() {
		return waitingCollectionJobsCount;
	}
	
	public void setWaitingCollectionJobsCount(
			int waitingCollectionJobsCount) {
		this.waitingCollectionJobsCount = waitingCollectionJobsCount;
	}
	
	public long getCollectorLongestWaitTimeToAcquireLock() {
		return collectorLongestWaitTimeToAcquireLock;
	}
	
	public void setCollectorLongestWaitTimeToAcquireLock(
			long collectorLongestWaitTimeToAcquireLock) {
		this.collectorLongestWaitTimeToAcquireLock = collectorLongestWaitTimeToAcquireLock;
	}
	
	public long getAdaptiveCollectorMaxExecutionTime() {
		return adaptiveCollectorMaxExecutionTime;
	}
	
	public void setAdaptiveCollectorMaxExecutionTime(
			long adaptiveCollectorMaxExecutionTime) {
		this.adaptiveCollectorMaxExecutionTime = adaptiveCollectorMaxExecutionTime;
	}
	
	/**
	 * Returns the live map, so changes made through it change this object's state.
	 */
	public Map<String, Long> getAdaptiveCollectorToLastExecutionTimeMap() {
		return adaptiveCollectorToLastExecutionTimeMap;
	}
	
	public void setAdaptiveCollectorToLastExecutionTimeMap(
			Map<String, Long> adaptiveCollectorToExecutionTimeMap) {
		this.adaptiveCollectorToLastExecutionTimeMap = adaptiveCollectorToExecutionTimeMap;
	}
	
	public Map<String, Long> getMostBusyCollectionSources() {
		return mostBusyCollectionSources;
	}
	
	public void setMostBusyCollectionSources(
			Map<String, Long> mostBusyCollectionSources) {
		this.mostBusyCollectionSources = mostBusyCollectionSources;
	}
	
	public Long getAllSubmittedCollectorsCount() {
		return allSubmittedCollectorsCount;
	}
	
	public void setAllSubmittedCollectorsCount(Long allSubmittedCollectorsCount) {
		this.allSubmittedCollectorsCount = allSubmittedCollectorsCount;
	}
	
	public Map<String, Integer> getCollectionSourceToCollectorsCountMap() {
		return collectionSourceToCollectorsCountMap;
	}
	
	public void setCollectionSourceToCollectorsCountMap(
			Map<String, Integer> collectionSourceToCollectorsCountMap) {
		this.collectionSourceToCollectorsCountMap = collectionSourceToCollectorsCountMap;
	}

}
