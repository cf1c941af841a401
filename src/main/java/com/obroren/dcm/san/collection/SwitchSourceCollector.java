/*
 * Base class for collectors that run against one switch container, wrapped in a
 * SwitchCollectionSource. The constructors, setCollectionSource and init record the source, init
 * also derives the container from it, and all of them set the inherited initialized flag;
 * init(CollectionSource) then passes the container to the subclass's init(SwitchContainer). Each
 * instance carries its own SwitchSourceCollectionPolicy. Subclasses get helpers that check
 * persisted switch records before continuing, refresh the container's switches from the discovery
 * cache, and gate non-discovery runs on whether a switch is managed; compareTo orders collectors
 * by their switch collector priority.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.CommonControllableCollector;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.common.util.CollectionStatus;
import com.obroren.dcm.constants.collector.CollectorConstants;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SwitchSourceCollector extends CommonControllableCollector{
	private static final Logger log = LoggerFactory.getLogger(SwitchSourceCollector.class.getName());
	/**
	 * Each collector instance creates its own policy object, returned by getCollectionPolicy.
	 */
	private SwitchSourceCollectionPolicy stdCollectionPolicy;


	/** Collection Source for this collector */
	protected CollectionSource collectionSource;
	
	/** Keep track of switchContainer based on input collectionSource */
	protected SwitchContainer switchContainer;
	
	public SwitchSourceCollector() {
	    super();
	    stdCollectionPolicy = new SwitchSourceCollectionPolicy();
	    // if missing, set on collector instantiation 
        collectionStatus = CollectionStatus.SUCCESS.getValue();
	}
	
	/**
	 * Support for legacy constructor 
	 * @param swContainer - a switch container
	 */
	public SwitchSourceCollector(SwitchContainer swContainer){
	    // Calling this() first ensures the policy and initial status are set before the source and
	    // container are recorded.
	    this();
		collectionSource = new SwitchCollectionSource(swContainer);
		switchContainer = swContainer;
		initialized = true;
	}
	
	/**
	 * Unlike init, this leaves switchContainer unchanged and does not call the subclass init.
	 */
	public void setCollectionSource(CollectionSource src){
		collectionSource = src;
		initialized = true;
	}
	
	public CollectionSourceFactory getCollectionSourceFactory(){
		// A new factory and mapper are built on every call; nothing is cached.
		return new SwitchCollectionSourceFactory(new SwitchSourceCollectorMapper()); 
	}

	
	/**
	 * The source is stored before the cast, so even a source of the wrong type is kept; in that
	 * case the warning is logged, initialized is not set here and the subclass init is skipped.
	 */
	public void init(CollectionSource collectionSource){
		this.collectionSource = collectionSource;
		
		try{
			SwitchCollectionSource defaultSource = (SwitchCollectionSource) collectionSource;
			switchContainer = defaultSource.getSwitchContainer();
			// initialized is set before the subclass init runs.
			initialized = true;
			init(this.switchContainer);
		} catch(ClassCastException e){
			log.warn("Invalid class type passed to FASControllableCollector", e);
		}
	}
	
	abstract public void init(SwitchContainer switchContainer);
	
	public CollectionSource getCollectionSource(){
		return collectionSource;
	}
	
	public CollectionPolicy getCollectionPolicy(){
		return stdCollectionPolicy;
	}
	
	/***********************************************************************************************
	 * @return A string with the collector class name followed by the persistence ids of the collection source
	 ***********************************************************************************************/
	@Override
	public String toString()
	{
	    StringBuilder builder = new StringBuilder();
	    builder.append(this.getClass().getName()).append(":");
	    
	    if (collectionSource != null)
	        builder.append(collectionSource.getPersistenceIds());
	    
	    return builder.toString();
	}
	
	/**
	 * Ordering follows CollectorConstants' priority for each class name: the result is negative
	 * when this collector's priority value is smaller, zero when equal.
	 */
	public int compareTo(ControllableCollector collector) {
		String lhsClassName = this.getClass().getName();
		String rhsClassName = collector.getClass().getName();
		int retval = 0;
		Integer lhsPriority = CollectorConstants.getSwitchCollectorPriority(lhsClassName);
		Integer rhsPriority = CollectorConstants.getSwitchCollectorPriority(rhsClassName);
		retval = lhsPriority.compareTo(rhsPriority);
		log.debug("LHS Class = {0} lhsPriority = {1}", lhsClassName, lhsPriority);
		log.debug("RHS Class = {0} rhsPriority = {1}", rhsClassName, rhsPriority);
		log.debug("LHS Class = {0} lhsPriority = {1} RHS Class = {2} rhsPriority = {3} retVal = {4}", lhsClassName, lhsPriority, rhsClassName, rhsPriority, retval);
		return retval;
	}
	/**
	 * Returns true when there is no container; otherwise it stops at the first virtual switch that
	 * is missing from persistence or whose persisted management state has bit 3 set (mask 8), for
	 * example a state of 9, binary 1001. An empty switch collection returns false.
	 */
	protected boolean stopRunning(String collectorName){
		boolean quit = false;
		if (switchContainer == null) {
			return true;
		}
		Collection<VirtualSwitch> virtualSwitches = switchContainer.getVirtualSwitches();
		for(VirtualSwitch swDto : virtualSwitches){
		    SwitchInfo dto = IgnitePersistenceManager.getInstance().findSwitch(swDto.getId());	
							
					if ( null == dto) {
							quit = true;
							log.debug("Collector {0} of type SwitchSourceCollector stops due to non-existent switch {1}", collectorName, swDto.getId());
							break;
					} else if(dto.getManagementState() != null && (dto.getManagementState() & (1<<3)) == (1<<3)) {
							quit = true;
							log.debug("Collector {0} of type SwitchSourceCollector stops due to WWN : {1} of switch changed ", collectorName, swDto.getWwn());
							break;
					}
		}
		return quit;
	}
	
	/**
	 * Obtain refreshed switch objects for the container
	 * 
	 */
	protected void refreshSwitchContainer() {
	    if(switchContainer == null){
	        return;
	    }

	    CoreSwitch oldCoreSw = switchContainer.getCoreSwitch();
	    CoreSwitch coreSw;
	    if(oldCoreSw != null)
	    {
	        // The cached core switch replaces the old one only when the cache has it; otherwise
	        // the old object stays.
	        coreSw = DiscoverySwitchesCache.getCoreSwitch(oldCoreSw.getId());
	        if (coreSw != null){
	            switchContainer.setCoreSwitch(coreSw);
            }
	    }

	    Collection <VirtualSwitch> oldVrSwitches = switchContainer.getVirtualSwitches();
	    if (oldVrSwitches != null) {
	        // Null entries and switches missing from the cache are dropped, so the new list may be
	        // shorter than the old, even empty, and an empty container then passes stopRunning.
	        List<VirtualSwitch> vrSwitches = new ArrayList<VirtualSwitch>(oldVrSwitches.size());

	        for (VirtualSwitch vs : oldVrSwitches) {
	            if(vs != null)
	            {
	                VirtualSwitch updatedVs = DiscoverySwitchesCache.getVirtualSwitch(vs.getId());
	                if (updatedVs != null) {
	                    vrSwitches.add(updatedVs);
	                }
	            }
	        }
	        switchContainer.setVirtualSwitches(vrSwitches);
	    }
	}
	
	/**
	 * This method governs information about whether the collector is ready to run or not.
	 * Discovery time collections are always ready. For a switch collection source, the collector is ready
	 * if any of its virtual switches is managed and does not have management state bit 28 set.
	 */
        @Override
	public boolean isReadyForCollection(CollectionSource source) {
	    // Starts true, so discovery-time collections, non-switch sources, a null container, an
	    // empty switch list and any exception all report ready.
	    boolean isReady = true;
	    try{
	        log.debug("Check collector {0} is ready to run for source {1}, isDiscoveryTime: ", this.getClass().getName(), source.getPersistenceIds(), isDiscoveryTimeCollection());
	        if (!isDiscoveryTimeCollection()){
	            log.trace("Not discovery time collection");
	            if(source instanceof SwitchCollectionSource){
	                log.trace("is SwitchCollectionSource");
	                SwitchCollectionSource swCollectionSource = (SwitchCollectionSource)source;
	                SwitchContainer swContainer  = swCollectionSource.getSwitchContainer();
	                if (swContainer != null){
	                    log.debug("swContainer is not null for source {0}", source);
	                    Collection<VirtualSwitch> allVrSwitches = swContainer.getVirtualSwitches();
	                    log.trace("swContainer virtual switches: {0}", allVrSwitches);
	                    if(allVrSwitches !=null && !allVrSwitches.isEmpty()){
                                log.debug("swContainer has {0} virtual switches", allVrSwitches.size());
	                        //if any one switch is found to be managed, then we consider this SwitchCollectionSource to be ready for collection
	                        for(VirtualSwitch vSwitch : allVrSwitches){
                                    log.debug("Check if virtualswitch {0} is mamaged {1}", vSwitch.getId(), vSwitch.getMonitored());
                                    if( vSwitch.getId() != null){
                                        // Managed status is looked up in the discovery cache by
                                        // the id as an int; bit 28 of the switch's own management
                                        // state (mask 1<<28) then overrides a managed result to
                                        // not ready.
                                        isReady = DiscoverySwitchesCache.isManagedSwitch(vSwitch.getId().intValue());
                                        if(isReady && vSwitch.getManagementState() != null){
                                            if((vSwitch.getManagementState() & (1<<28)) == (1<<28)){
                                                isReady = false;
                                            }
                                        }
                                        if(isReady){
                                            break;
                                        }
                                    }
	                        }
	                    } else {
	                        log.debug("swContainer has no virtual switches: {0}", allVrSwitches);
	                    }
	                } else{
	                    log.debug("swContainer is null for source {1}", this.getClass().getName(), source);
	                }
	            }
	        }
	    } catch(Exception e){
	        log.warn("Exception in checking ready state of Collector {0}:{1} ", e, source, this.getClass());
	    }
	    log.debug("Collector {0}:{1} ready state {2}", source, this.getClass(), isReady);
	    return isReady;
	}
}
