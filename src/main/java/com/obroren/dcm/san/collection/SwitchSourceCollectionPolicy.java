/*
 * Decides how the collection framework schedules switch-source collectors: how it responds to
 * failures, which lazy polling interval and thread pool to use, whether a source is locked, the
 * discovery-time priority, the reaction to create and delete actions, and an adaptive start delay.
 * Polling periods come from a lazily created singleton nested class that reads JVM system
 * properties first and falls back to database-stored system properties with built-in defaults.
 * Both lazy-period queries return its regular period. The adaptive delay reads the framework's
 * recorded run timestamps for a collector and source pair and returns one short tick when recent
 * runs came at least that close together.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.jms.CollectionJmsConstants;
import com.obroren.dcm.common.util.CollectionStatus;
import com.obroren.dcm.common.util.SwitchOsType;
import com.obroren.dcm.constants.collector.CollectorConstants;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.others.SystemPropertyExample;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SwitchSourceCollectionPolicy implements CollectionPolicy{
	
	private final static Logger LOG = LoggerFactory.getLogger(SwitchSourceCollectionPolicy.class.getName());
	
	/**
	 * Defaults to false and is only reported by isPeriodic; being protected, a subclass may change
	 * it.
	 */
	protected boolean periodic = false;
	/**
	 * A collector source string is expected to split on the delimiter below into exactly two
	 * tokens, the first being a virtual switch id that must parse as a Short.
	 */
	protected static final int COLLECTION_SOURCE_TOKEN_COUNT = 2;
	protected static final String COLLECTION_SOURCE_DELIMITER = ":";
	
	/**
	 * Initialize the discovery engine class proxies used. Currently always returns false.
	 * @return success or failure
	 */
	protected static synchronized boolean initDiscoveryEngine() {
	    return false;
	}
	
	/**
	 * Called On failure during collector invocation.
	 */
	public FailureResponse onFailure(Object collectorInfoPiece){
                // KEEP_IT_OVERDUE is the answer for a null collector and for any failure that
                // matches neither lazy-interval case below.
                FailureResponse result = FailureResponse.KEEP_IT_OVERDUE;
		
                if(collectorInfoPiece != null) {
                    // The argument must be a ControllableCollector whose source is a
                    // SwitchCollectionSource; any other type makes these casts throw
                    // ClassCastException.
                    ControllableCollector collector = (ControllableCollector)collectorInfoPiece;
                    String collectorClassName = collector.getClass().getName();
                    LOG.debug("onFailure invoked for collector {0}", collectorClassName);
                    SwitchCollectionSource switchCollectionSrc = (SwitchCollectionSource)collector.getCollectionSource();
                    SwitchContainer switchContainer = switchCollectionSrc.getSwitchContainer();
                    CoreSwitch coreSwitch = null; 
                    SwitchOsType type = null;
                    // A null container or core switch leaves the OS type null, so only the status
                    // check can then choose the lazy interval.
                    if(switchContainer != null){
                        coreSwitch = switchContainer.getCoreSwitch();
                    }
                    if(coreSwitch != null){
                        type = coreSwitch.getSwitchOs();
                    }
                    CollectionStatus status =  CollectionStatus.getCollectionStatus(collector.getCollectionStatus());
                    // Either case backs off to the lazy interval: a forbidden access status on any
                    // switch, or any failure on a switch whose OS is NOS.
                    if(CollectionStatus.ACCESS_FORBIDDEN == status) {
                        result = FailureResponse.TRY_AT_LAZY_INTERVAL;
                    } else if(type != null && type == SwitchOsType.NOS){
                        result = FailureResponse.TRY_AT_LAZY_INTERVAL;
                    }
                }
                    
                LOG.debug("FailureResponse is {0}", result);
		return result;
	}
	
	/**
	 * Obtain Standard Polling Period
	 */
	public long getLazyPollingPeriod(){
		// The singleton is built on first use and reads its properties once, so later property
		// changes are not seen by this call.
		return SwitchSourceCollectionPollingPeriods.getInstance().getRegularLazyPollingPeriod();
	}

	/**
	 * Obtain the Polling Period to be used irrespective of success or failure of last run. The same period is used for successful collection
	 * or failed collection
	 * @param collectorName the class name of the collector for which this has been invoked
	 * @param collectorSource - the collection source which has been collected
	 * @param lastCollectionEndTimestamp - the timestamp at which last collection was attempted
	 * @return Polling Period in milliseconds
	 */
	public long getLazyPollingPeriod(String collectorName, String collectorSource, long lastCollectionEndTimestamp){
		// Every path falls through to the final return, so the result is the regular lazy period
		// whatever the arguments; the branch below only does cache lookups and logs a parse
		// failure.
		String[] csParts;
		if(initDiscoveryEngine() && collectorName.equals("com.obroren.dcm.vlanmanagement.server.collection.VLANCollector") && null!=collectorSource){
			csParts = collectorSource.split(COLLECTION_SOURCE_DELIMITER);
			
			if(COLLECTION_SOURCE_TOKEN_COUNT == csParts.length){
				String strVirtualSwitchId = csParts[0];
				try{
					// Short.valueOf throws NumberFormatException for a non-numeric token or one
					// outside the short range, for example "40000"; it is caught and logged below.
					VirtualSwitch sw = DiscoverySwitchesCache.getVirtualSwitch(Short.valueOf(strVirtualSwitchId));
					if (null != sw){
						int fabricId = DiscoverySwitchesCache.getFabricId(sw.getId());
						DiscoverySwitchesCache.getFabric(fabricId);
					}
					
				}catch(NumberFormatException e){
					LOG.error("Could not parse collectorSource {0} to get fabricId", collectorSource);
				}
			}
		}
		return getLazyPollingPeriod();
	}
	
	
	public boolean isPeriodic(){
		return periodic;
	}
	
	/**
	 * Obtain the Thread-Group to be used.
	 * @param collectorInfoPiece is the Collector Class or collector instance.
	 * @param collectionSourceInfo is the collection source or collection source instance.
	 * @return threadgroup name, null if no collector is given
	 */
	public String getThreadGroupName(Object collectorInfoPiece, Object collectionSourceInfo){
		String result = null;
		if(collectorInfoPiece != null){
			String collectorClassName = collectorInfoPiece.getClass().getName();
			// Discovery-time collections use a discovery pool, with a separate pool for
			// FabricCollector; other collectors go to the fabric-wide or the per-switch asset
			// pool, chosen by CollectorConstants from the class name.
			if (((ControllableCollector)collectorInfoPiece).isDiscoveryTimeCollection()){
			    if (collectorClassName.equals("com.obroren.dcm.san.collection.FabricCollector")) {
			        result = "fabricCollectionDiscoveryThreadPool";
			    } else {
			        result = CollectionConstants.DISCOVERY_THREAD_POOL;
	            }
			} else if (CollectorConstants.isFabricwideCollection(collectorClassName)) {
				result = "fabricAssetCollectionThreadPool";
			} else{
				result = "switchAssetCollectionThreadPool";
			}
			LOG.debug("For collector {0} thread group to be used is {1}", collectorClassName, result);
		}
		return result;
	}

	public boolean useDefaultThreadGroup(){
		return true;
	}
	
	/**
	 * Policy to handle missing collection source, in this case nothing is done and the 
	 * collection source is not tracked.
	 */
	public MissingCollectionSourcePolicy onMissingCollectionSource(Object collectorInfoPiece){
	    return MissingCollectionSourcePolicy.DO_NOT_TRACK_COLLECTION_SOURCE;
	}
	
	public CollectionSourceLockPolicy lockCollectionSource(CollectionSource collectionSource, ControllableCollector collector){
		// Switch sources get the lock policy; every other source type is allowed concurrent
		// access.
		if(collectionSource instanceof SwitchCollectionSource){
			return CollectionSourceLockPolicy.LOCK_COLLECTION_SOURCE;
		} else{
			return CollectionSourceLockPolicy.ALLOW_CONCURRENT_ACCESS_TO_COLLECTION_SOURCE;
		}
	}
	
	public int getDiscoveryTimePriority(Object collectorInfoPiece) {
		// Collectors default to 5, and those CollectorConstants lists as fabric-wide get 1; a null
		// argument keeps 5.
		int priority = 5;
		if(collectorInfoPiece != null){
			String collectorClassName = collectorInfoPiece.getClass().getName();
			if (CollectorConstants.isFabricwideCollection(collectorClassName)) {
				priority = 1;
			}
		}
		return priority;
	}

	public CollectionActionPolicy onCollectionAction(CollectionJmsConstants.CollectionAction action, String messageId,
			ControllableCollector collector) {
		CollectionActionPolicy actionPolicy = CollectionActionPolicy.NO_ACTION;
		// Only CREATED and DELETED produce an action; every other action, and the initial value,
		// is NO_ACTION.
		switch(action){
		case CREATED : 
			actionPolicy = CollectionActionPolicy.TRIGGER;
			break;
		case DELETED : 
			actionPolicy = CollectionActionPolicy.DISCARD_IMMEDIATELY; 
			break;
		default : 
			actionPolicy = CollectionActionPolicy.NO_ACTION;
		}
		return actionPolicy;
	}
	
	/**
	 * Inner class that represents Switch Source Collection Polling Periods.
	 *
	 */
	public static class SwitchSourceCollectionPollingPeriods{
		private SystemPropertyMapper sysDao;
		
		private long regularLazyPollingPeriod;
		
		private long fastLazyPollingPeriod;
		
		private long fabricCollectorLazyPollingPeriod;
		
		/**
		 * Singleton Initialization
		 */
		private static class SwitchSourceCollectionPollingPeriodsHolder{
			private static final SwitchSourceCollectionPollingPeriods instance = new SwitchSourceCollectionPollingPeriods();	
		}
		
		public static SwitchSourceCollectionPollingPeriods getInstance(){
			return  SwitchSourceCollectionPollingPeriodsHolder.instance;
		}

		
		private SwitchSourceCollectionPollingPeriods(){
			// The mapper is fetched first because the database fallback below depends on it.
			sysDao = (SystemPropertyMapper) MapperConfig.getMapper(SystemPropertyMapper.class);
			// The JVM values are used only if all three are read without error and are non-zero;
			// otherwise the database read replaces all three.
			if(!readSystemPropertiesFromEnv()){
				readSystemProperties();
			}

			logSystemProperties();
		}
		
		private boolean  readSystemPropertiesFromEnv() {
			try{
				// Any exception here, such as from a missing or unparsable value, makes the method
				// report failure so the database path is taken.
				regularLazyPollingPeriod = CollectorConstants.getMilliseconds(System.getProperty("FAS.core.collectors.lazy.pollingPeriod.regular"));
				fastLazyPollingPeriod = CollectorConstants.getMilliseconds(System.getProperty("FAS.core.collectors.lazy.pollingPeriod.fast"));
				fabricCollectorLazyPollingPeriod = CollectorConstants.getMilliseconds(System.getProperty("FabricCollector.lazy.pollingPeriod.regular"));
			}catch(Exception e){
				LOG.error("Error while reading polling period system properties for Adaptive Asset Collection from server.properties");
				return false;
			}
			
			// A zero in any of the three periods counts as unusable, so one bad value discards all
			// three.
			if(0 == regularLazyPollingPeriod || 0 == fastLazyPollingPeriod || 0 == fabricCollectorLazyPollingPeriod )
				return false;
			else
				return true;
		}
		
		/**
		 * Logs system properties used by SwitchSourceCollector classes.
		 */
		private void logSystemProperties(){
			StringBuffer sb = new StringBuffer();
			sb.append("Lazy Polling Period for FAS Collectors = ").append(regularLazyPollingPeriod).append(" (milliseconds)\n");
			sb.append("Lazy Polling Period for Event scarce Collectors = ").append(fastLazyPollingPeriod).append( " (milliseconds)\n");
			LOG.info(sb.toString());
		}

		
		private void readSystemProperties(){
			// Defaults are set first so that a property missing from the database, or an exception
			// in the loop, leaves its default; for example fast is 1800000 ms (30 minutes) and
			// fabric 360000 ms (6 minutes).
			regularLazyPollingPeriod = CollectionConstants.DEFAULT_LAZY_POLLING_PERIOD;
			fastLazyPollingPeriod = 1800000;
			fabricCollectorLazyPollingPeriod = 360000;
			List<String> sysProperties = new ArrayList<>();
			sysProperties.add("FAS.core.collectors.lazy.pollingPeriod.regular");
			sysProperties.add("FAS.core.collectors.lazy.pollingPeriod.fast");
			sysProperties.add("FabricCollector.lazy.pollingPeriod.regular");
			SystemPropertyExample example = new SystemPropertyExample();
			// One query fetches all three properties by name; rows with other names cannot match
			// any branch of the loop.
			example.createCriteria().andNameIn(sysProperties);
			List<SystemProperty> nameValues = sysDao.selectByExample(example);
			
			String sysPropName;
			String sysPropVal;
			// An exception stops the loop, keeping any values already assigned and the defaults
			// for the rest.
			try{
				for(SystemProperty  nvPair : nameValues){
					sysPropName = nvPair.getName();
					sysPropVal = nvPair.getValue();
					
					if (sysPropName.equals("FAS.core.collectors.lazy.pollingPeriod.regular")) {
						regularLazyPollingPeriod = CollectorConstants.getMilliseconds(sysPropVal);
						//If system property does not contain valid value, load a default one.
						if(0 == regularLazyPollingPeriod){
							regularLazyPollingPeriod = CollectionConstants.DEFAULT_LAZY_POLLING_PERIOD;
						}
					} else if (sysPropName.equals("FAS.core.collectors.lazy.pollingPeriod.fast")) {
						fastLazyPollingPeriod = CollectorConstants.getMilliseconds(sysPropVal);
						if(0 == fastLazyPollingPeriod){
							fastLazyPollingPeriod = 1800000;
						}
					} else if (sysPropName.equals("FabricCollector.lazy.pollingPeriod.regular")) {
						fabricCollectorLazyPollingPeriod = CollectorConstants.getMilliseconds(sysPropVal);
						if(0 == fabricCollectorLazyPollingPeriod){
							fabricCollectorLazyPollingPeriod = 360000;
						}
					}
				}
			}catch(Exception exp){
				LOG.error("Error while reading polling period system properties for Adaptive Asset Collection");
			}
		}

		public long getRegularLazyPollingPeriod(){
			return regularLazyPollingPeriod;
		}
		
		public long getFastLazyPollingPeriod(){
			return fastLazyPollingPeriod;
		}
		
		
		public long getFabricCollectorLazyPollingPeriod(){
			return fabricCollectorLazyPollingPeriod;
		}
	}

	@Override
	public long adaptiveExecutionDelay(CollectionSource colSrc, ControllableCollector collector) {
		long delay = 0;
		LOG.debug("Checking if the collector {0} and collection source {1} combo executed on every short tick for last 3 times", collector, colSrc);
		String collectorClassName = collector.getClass().getName();
		List<String> persistenceIds = colSrc.getPersistenceIds();
		// The recorded timestamps are keyed by the collector's class name and only the first
		// persistence id of the source.
		if (persistenceIds != null && !persistenceIds.isEmpty()) {
			String collectionSource = persistenceIds.get(0);
			CollectionEndTimestamp collectionEndTimeStamp = CollectionFrameworkManager.getInstance().getEntireCollectionEndTimeStamp(collectorClassName, collectionSource);
			if (collectionEndTimeStamp != null) {
				List<Date> lastRunTimestamps = collectionEndTimeStamp.getLastRunTimestamps();
				LOG.debug("Last run timestamps for {0}:{1} are {2}", collectorClassName, collectionSource, lastRunTimestamps);
				int size = lastRunTimestamps.size();
				// At least three recorded runs are needed; with fewer, no delay is added.
				if (size >= 3) {
					long shortTickPeriod = CollectionFramework.getSingletonInstance().getShortTickPeriod();
					// The first list entry is used as the start of the window and the last as its
					// end.
					long startTime = lastRunTimestamps.get(0).getTime();
					long endTime = lastRunTimestamps.get(size - 1).getTime();
					LOG.debug("For {0}:{1}, last run time:{2}, first run time:{3} and number of runs:{4}", collectorClassName, collectionSource, endTime, startTime, lastRunTimestamps.size());
					if (endTime < (System.currentTimeMillis() - shortTickPeriod)) {
						//a last run older than one short tick is counted as ending one short tick ago
						endTime = System.currentTimeMillis() - shortTickPeriod;
					}
					long timePeriodBetweenRuns = endTime - startTime;
					// The span is divided by the number of runs, not the number of gaps; for
					// example with a 60000 ms short tick and three runs spanning 120000 ms, the
					// average is 40000 ms, which is at most one tick, so the delay is 60000 ms.
					long avgTimeBtnRuns = timePeriodBetweenRuns / lastRunTimestamps.size();
					LOG.debug("For {0}:{1}, average time between runs is {2}", collectorClassName, collectionSource, avgTimeBtnRuns);
					if (avgTimeBtnRuns <= shortTickPeriod) {
						LOG.debug("Since collector {0}:{1} ran for last three consecutive times, introducing a delay of upto short tick", collectorClassName, collectionSource);
						delay = shortTickPeriod;
					} else {
						LOG.debug("Collector {0}:{1} did not run for last three consecutive short ticks, hence not introducing any delay", collectorClassName, collectionSource);
					}
				} else {
					LOG.debug("Number of last run records are less than three hence not introducing any delay for {0}:{1}", collectorClassName, collectionSource);
				}
			} else {
				LOG.debug("No collection end timestamp entry for {0}:{1}, hence not introducing any delay", collectorClassName, collectionSource);
			}
		} else {
			LOG.debug("No persistence ids for collection source:{0}", colSrc);
		}
		return delay;
	}
}
