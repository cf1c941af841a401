/*
 * Turns switch, fabric, event and message payloads into lists of SwitchCollectionSource objects
 * for the collection framework. Every path ends by building persistence-id strings of the form
 * "switchId:fabricId", where -1 stands for "none", and keeping only the sources whose populate
 * call succeeds. JMS messages enter through createCollectionSource(GenericMessage, String) and go
 * to a FAS (capability) or collection-message interpreter, while domain objects enter through
 * createCollectionSource(Object, String). Whether the collector is fabric-wide decides between one
 * source per monitored fabric and one source per switch with no fabric. Switch and fabric data
 * comes from the static DiscoverySwitchesCache and IgnitePersistenceManager, and the class itself
 * keeps no per-call state.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.CollectorMapper;
import com.obroren.dcm.collection.jms.CollectionJmsConstants;
import com.obroren.dcm.collection.jms.CollectionMessage;
import com.obroren.dcm.collection.jms.GenericMessage;
import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.constants.collector.CollectorConstants;
import com.obroren.dcm.constants.fas.FASJmsConstants;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.model.capability.CoreSwitchCapability;
import com.obroren.dcm.domain.model.capability.VirtualSwitchCapability;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricMember;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.fas.jms.FASMessage;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class SwitchCollectionSourceFactory implements CollectionSourceFactory 
{
    /**
     * Shared by all instances; messages are logged with {0}-style placeholders and an explicit
     * argument array.
     */
    private static final Logger log = LoggerFactory.getLogger(SwitchCollectionSourceFactory.class.getName());
    private static final String TOPIC_PREFIX = "topic/";
    /**
     * Virtual-fabric id that getCollectionSources(EventDetails, boolean) uses to mean the whole
     * chassis: it is forced for events resolved to a core switch, and it selects the core-switch
     * container.
     */
    private static final int CHASSIS_VF_ID = 255;
    private String fasTopic;
    private String faultTopic;
    private String collectionTopic;
    /**
     * Message-id prefixes, matched case-sensitively with startsWith in checkAllVFNeeded, that
     * widen an event on a default logical switch to every virtual switch of its chassis.
     */
    private String[] triggerAllVirtualSwitchEvents = {"PMGR"};

    

    /**
     * Kept only so getCollectorMapper can return it; no method here reads it.
     */
    private CollectorMapper collectorMapper;

    /**
     * Topic names are resolved through getTopicName, which returns them unchanged.
     */
    public SwitchCollectionSourceFactory(CollectorMapper collectorMapper)
    {
        this.fasTopic = getTopicName("topic_dcm_FAS");
        this.collectionTopic = getTopicName("topic_dcfm_Collection");
        this.collectorMapper = collectorMapper;
    }

    @Override
    public CollectionSource createCollectionSource(List<String> persistenceIds) 
    {        
        // A new source is built for each call; if populate rejects the ids, the caller gets null
        // rather than an empty source.
        SwitchCollectionSource collectionSource = new SwitchCollectionSource();
        boolean successful = collectionSource.populate(persistenceIds);
        if(successful)
            return collectionSource;
        else
            return null;
    }

    private String getTopicName(String topicName) 
    {
    	// Topic names are used as they are, without the TOPIC_PREFIX.
    	return topicName;
    }
    
    @Override
    public List<CollectionSource> createCollectionSource(GenericMessage message, String collector) 
    {
        // Stays null for unknown message types or when an interpreter throws, so callers must
        // handle a null list here, unlike createCollectionSource(Object, String).
        List<CollectionSource> collectionSources=null;
        try
        {
            // Checked in this order: FAS capability messages first, then collection messages; any
            // other GenericMessage is only logged.
            if(message instanceof FASMessage)
            {
                log.debug("It is FAS topic message...calling interpretCapabilityMessages",new Object[]{});
                collectionSources = interpretCapabilityMessages(message, collector);
            }
            else if(message instanceof CollectionMessage)
            {
                log.debug("It is Collection topic message...calling interpretCollectionMessages",new Object[]{});
                collectionSources = interpretCollectionMessages(message, collector);
            }
            else
                log.debug("Message from topic other than collection, fault and fas...ignoring it.",new Object[]{});
            }
        catch(Exception ex)
        {
            log.warn("Exception while creating collection source from message",ex,new Object[]{});
        }
            return collectionSources;
    }

    /**
     * Handles only PERSISTENCE_ID payloads and returns null for every other object type and for
     * each failure path, so the caller may pass null on.
     */
    private List<CollectionSource> interpretCollectionMessages(GenericMessage message,String collector) 
    {
        List<CollectionSource> collectionSources = null;
        CollectionFrameworkManager colSrcMgr = CollectionFrameworkManager.getInstance();
        CollectionMessage collMessage = (CollectionMessage) message;
        // The message's object type is translated through its ordinal, so this relies on the
        // ordinals lining up with CollectionJmsConstants.ObjectType.
        int objectTypeOrdinal = collMessage.getObjectType().ordinal();
        CollectionJmsConstants.ObjectType objectType = CollectionJmsConstants.ObjectType.valueOf(objectTypeOrdinal);
        switch(objectType)
        {
            case PERSISTENCE_ID:
                {
                    // A payload that is not a String throws ClassCastException here, which the
                    // caller catches and logs.
                    String persistenceId = (String)collMessage.getDto();
                    if(persistenceId!=null)
                    {
                        log.debug("Persistence Id to be converted to Collection source is {0}",new Object[]{persistenceId});
                        SwitchCollectionSource colSrc = new SwitchCollectionSource();
                        List<String> persistedIds = new ArrayList<>();
                        persistedIds.add(persistenceId);
                        // Read before populate so the branches below can tell whether the id names
                        // a fabric; -1 is the same marker this class writes when no fabric is set.
                        int fabricId = SwitchCollectionSource.getFabricIdFromPersistenceId(persistenceId);
                        // If the single id cannot be populated, nothing is built and the method
                        // returns null.
                        if(colSrc.populate(persistedIds))
                        {
                        	if(CollectorConstants.isFabricwideCollection(collector))
                            {
                        		log.debug("Collector {0} is fabric collection, should return all the fabrics it is part of.", new Object[]{collector});
                        		SwitchContainer swContainer = colSrc.getSwitchContainer();
                                // Starts from whether the collector applies to the id exactly as
                                // received; the seed-switch case below can only turn this from
                                // false to true.
                                boolean isCollectorApplicable = colSrcMgr.isCollectorApplicableForCollectionSource(collector, persistenceId);
                                /*
                                 * If the persistence id carries no fabric, return sources for all the fabrics
                                 * if any of the fabrics is applicable.
                                 */
                                if(fabricId ==-1)
                        		{
                        			// With no fabric in the id, the switch's monitored fabrics are
                        			// tried one at a time, and the first fabric-level id the
                        			// collector accepts is enough; for example, for a switch in
                        			// fabrics 3 and 7, a collector that accepts only fabric 7
                        			// still passes.
                        			int switchId = SwitchCollectionSource.getVirtualSwitchIdFromPersistenceId(persistenceId);
                                	Set<Integer> fabricIds = DiscoverySwitchesCache.getAllMonitoredFabrics(switchId);
                                	log.debug("Collector {0} is fabric level, but persistenceId corresponds to seed switch ID: {1}", new Object[]{collector, switchId});
                                	for(Integer fabid : fabricIds) {
                                		persistenceId = SwitchCollectionSource.getFabricPersistenceIdRepresentation(fabid);
                                		if(colSrcMgr.isCollectorApplicableForCollectionSource(collector, persistenceId)) {
                                			isCollectorApplicable = true;
                                			break;
                                		}
                                	}
                        		}
                                if(isCollectorApplicable) {
                                	// The sources are built from the populated source's container,
                                	// so the collector receives one source per monitored fabric of
                                	// each virtual switch in it, not the single source populated
                                	// above.
                                	collectionSources = getCollectionSources(swContainer,false);
                                }
                            }
                            else if(fabricId >-1)
                            {
                                // A switch-level collector given a fabric id is fanned out to each
                                // member switch of that fabric that it accepts, each as a separate
                                // source.
                                log.debug("Collector {0} is switch level, but collection should be triggered each members of this fabric{1}", new Object[]{collector,fabricId});
                                List<SwitchInfo> switches = DiscoverySwitchesCache.getSwitches(fabricId);
                                collectionSources=new ArrayList<>();
                                for(SwitchInfo sw : switches) {
                                	// A fresh list per switch keeps each source populated from
                                	// exactly one persistence id.
                                	List<String> persistentIds=new ArrayList<>();
                                	// Skip missing switches and the two FCR router switch types.
                                	if((sw.getMissing() !=null && sw.getMissing() == 1) || (sw.getType() == SwitchType.FCR_FD_SWITCH_TYPE.getSwBdType() 
                                			|| sw.getType() == SwitchType.FCR_XD_SWITCH_TYPE.getSwBdType())){
                                    	continue;
                                    }
                                	// Applicability is checked per switch, so a fabric with no
                                	// accepted members yields an empty, non-null list.
                                	String persistentId = SwitchCollectionSource.getPersistenceIdRepresentation(sw.getVirtualSwitch().getId());
                                    if(colSrcMgr.isCollectorApplicableForCollectionSource(collector, persistentId)) {
                                    	persistentIds.add(persistentId);
                                    	SwitchCollectionSource swcolSrc= new SwitchCollectionSource();
                                    	swcolSrc.populate(persistentIds);
                                        collectionSources.add(swcolSrc);
                                    }
                                }
                            }
                            else{
                                // Switch-level collector and no fabric in the id: the populated
                                // source itself is returned as the only entry.
                                log.debug("Created collection source {0}",new Object[]{colSrc});
                                collectionSources = new ArrayList<>();
                                collectionSources.add(colSrc);
                            }    
                        }
                        else
                        {
                            log.debug("Collection source cannot be realised for persistence ids {0}",new Object[]{persistedIds});
                        }	
                    }
                    else
                        log.debug("Invalid payload object in CollectionMessage...cannot interpret",new Object[]{});
                
                }
                break;
            default:
                log.debug("Unknown object type in CollectionMessage...cannot interpret", new Object[]{});
        }
        return collectionSources;
    }
    
    /**
     * Always returns a non-null list, which stays empty for unsupported FAS object types or when
     * the cache has no container for the switch.
     */
    private List<CollectionSource> interpretCapabilityMessages(GenericMessage message,String collector)
    {
        List<CollectionSource> collectionSources = new ArrayList<CollectionSource>();
        FASMessage fasMessage = (FASMessage) message;
        int objectTypeOrdinal = fasMessage.getObjectType().ordinal();
        FASJmsConstants.ObjectType objectType = FASJmsConstants.ObjectType.valueOf(objectTypeOrdinal);
        switch(objectType)
        {
            case CORE_SWITCH_CAPABILITY:
                    log.debug("Object type is CoreSwitchCapability so building collection source based on coreSwitchId",new Object[]{});
                    // The DTO is assumed to match the object type; a mismatch throws
                    // ClassCastException, caught by createCollectionSource(GenericMessage,
                    // String).
                    CoreSwitchCapability coreSwitchCapability = (CoreSwitchCapability) fasMessage.getDto();
                    int coreSwitchId = coreSwitchCapability.getCoreSwitchId();
                    log.debug("Core switch Id is {0}",new Object[]{coreSwitchId});
                    // Looks up the whole container for the core switch, so every virtual switch it
                    // holds gets sources.
                    SwitchContainer coreSwContainer = DiscoverySwitchesCache.getSwitchContainerByCoreSwitch(coreSwitchId);
                    if(CollectorConstants.isFabricwideCollection(collector))
                    {
                    	log.debug("Collector {0} is fabric wide collector hence using real fabric id", new Object[]{collector});
                        // Fabric-wide collectors get one source per monitored fabric, keyed
                        // "-1:fabricId"; others get one per virtual switch, keyed "switchId:-1".
                        collectionSources = getCollectionSources(coreSwContainer,false);
                    }
                    else
                    {
                    	log.debug("Collector {0} is not fabric wide collector hence using default fabric id", new Object[]{collector});
                        collectionSources = getCollectionSources(coreSwContainer,true);
                    }
                break;
            case VIRTUAL_SWITCH_CAPABILITY:
            {
                    log.debug("Object type is VirtualSwitchCapability so building collection source based on virtualSwitchId", new Object[]{});
                    VirtualSwitchCapability virtualSwitchCapability = (VirtualSwitchCapability) fasMessage.getDto();
                    int virtualSwitchId = virtualSwitchCapability.getVirtualSwitchId();
                    log.debug("Virtual switch Id is {0}", new Object[]{virtualSwitchId});
                    // Unlike the core-switch case, this container is looked up by virtual switch
                    // id.
                    SwitchContainer swContainer = DiscoverySwitchesCache.getSwitchContainer(virtualSwitchId);
                    if(CollectorConstants.isFabricwideCollection(collector))
                    {
                    	log.debug("Collector {0} is fabric wide collector hence using real fabric id", new Object[]{collector});
                        collectionSources = getCollectionSources(swContainer,false);
                    }
                    else
                    {
                    	log.debug("Collector {0} is not fabric wide collector hence using default fabric id", new Object[]{collector});
                        collectionSources = getCollectionSources(swContainer,true);
                    }
                }
                break;
            default:
                log.debug("Object type {0} is not supported, ignoring it", new Object[]{objectType});
        }
        log.debug("Size of collection sources resulting out of capabilty messages are {0}", new Object[]{collectionSources.size()});
        return collectionSources;
    }

    // getting the principle switch/vs to determine fabric id
    private List<CollectionSource> getCollectionSources(EventDetails event, boolean useDefaultFabricId)
    {
	    List<CollectionSource> collectionSources = new ArrayList<CollectionSource>();
	    SwitchContainer sc = new SwitchContainer();
	    if(null == event) {
	    	return collectionSources;
	    }
	    // Taken from the event, but replaced by CHASSIS_VF_ID when the meId turns out to be a core
	    // switch.
	    int vfId = event.getVirtualFabricId(); 
	    int switchId = 0;
	    
	    // The core-switch lookup is tried first, so an meId known as both is handled as a chassis.
	    SwitchInfo cs = DiscoverySwitchesCache.getCoreSwitchByMeId(event.getMeId()); 
	    if (null == cs) {
	    	SwitchInfo vs = DiscoverySwitchesCache.getVirtualSwitchByMeId(event.getMeId());
		    if(null == vs) {
		    	log.error("Unexpected couldn't get core or virtual switch for meId = {0}", new Object[]{event.getMeId()});
		    	return collectionSources;
		    }
		    // Only a virtual switch keeps the event's own virtual-fabric id.
		    switchId =  vs.getId();
	    } else {
	    	vfId = CHASSIS_VF_ID;
	    	switchId = cs.getId();
	    }
	    
	    // A chassis-level event collects every virtual switch in the core switch's container.
	    if (CHASSIS_VF_ID == vfId) {
	    	sc = DiscoverySwitchesCache.getSwitchContainerByCoreSwitch(switchId);
	    }else{
	    	VirtualSwitch virtualSwitch = DiscoverySwitchesCache.getVirtualSwitch(switchId);
	    	// Widening to the whole chassis needs all three: the virtual switch is the default
	    	// logical switch (flag equal to 1), the message id has a listed prefix such as "PMGR",
	    	// and the collector is not fabric-wide; otherwise only this switch's container is
	    	// used.
	    	if (virtualSwitch !=null && virtualSwitch.getDefaultLogicalSwitch() == 1 && checkAllVFNeeded(event) && useDefaultFabricId) {
	                    log.debug("Triggering for all switches switch Id is: {0}; event id is: {1}", new Object[]{ switchId, event});
	    		Integer csId = virtualSwitch.getCoreSwitchId();
	    		sc = DiscoverySwitchesCache.getSwitchContainerByCoreSwitch(csId);
	    	}else{
	    		sc = DiscoverySwitchesCache.getSwitchContainer(switchId);
	    	}
	    }
	    // The fabric-id mode chosen by the caller is passed through unchanged.
	    collectionSources = getCollectionSources(sc,useDefaultFabricId);
	    
	    /* associate the event information with each collection source */
	    if(null != collectionSources) {
	    	// One shared single-item list carries the event to every source.
	    	List<Object> events = new ArrayList<Object>();
	    	events.add(event);
	    	for(CollectionSource collsource: collectionSources) {
	    		// The cast holds because getCollectionSources(SwitchContainer, boolean) only ever
	    		// adds SwitchCollectionSource instances.
	    		SwitchCollectionSource scs = (SwitchCollectionSource)collsource;
	    		scs.addAssociatedInformation(events);
            }
	    }
	    return collectionSources;
    }
   	    
    /**
     * Builds sources for each virtual switch in the container; a null container gives an empty
     * list, and sources whose populate fails are dropped.
     */
    private List<CollectionSource> getCollectionSources(SwitchContainer sc, boolean useDefaultFabricId)
    {
    	List<CollectionSource> collectionSources = new ArrayList<CollectionSource>();
        // Never changes, so in default mode every key ends in ":-1".
        int fabricId = -1;      
        if(sc!=null)
        {
            Collection<VirtualSwitch> vsColl =  sc.getVirtualSwitches();
            for(VirtualSwitch vs : vsColl)
            {
            	StringBuilder key = new StringBuilder();
            	int switchId = vs.getId();
                log.debug("Triggering for specific switches switch Id is: {0};", new Object[]{switchId});
                if(!useDefaultFabricId)
                {
                	// Fabric-wide mode: the switch id is cleared to -1, so keys carry only the
                	// fabric; for example, switch 12 monitored in fabrics 3 and 7 yields "-1:3"
                	// and "-1:7".
                	Set<Integer> fabricIds = DiscoverySwitchesCache.getAllMonitoredFabrics(switchId);
                	// Set after the cache lookup, which still needs the real id.
                	switchId = -1;
                	for (Integer fabid : fabricIds){
                		// A new builder per fabric so keys do not run together across iterations.
                		key = new StringBuilder();
                		List<String> fabricPersistenceIds;
                		fabricPersistenceIds = new ArrayList<String>();
                        log.debug("Fabric id used for this event is: {0}; SwitchInfo id is: {1}", new Object[]{fabid, switchId});
                        key.append(switchId);
                        key.append(":").append(fabid);
                        fabricPersistenceIds.add(key.toString());
                        log.debug("Collection key {0} for fabric id :{1}", new Object[]{key.toString(),fabid});
                        // There is no de-duplication across the container's switches, so two
                        // switches monitored in fabric 3 each produce a source keyed "-1:3".
                        if(fabricPersistenceIds!=null){
                        	SwitchCollectionSource collectionSource = new SwitchCollectionSource();
                            if(!collectionSource.populate(fabricPersistenceIds))
                            {
                                log.debug("Collection Source with persistence Ids {0} cannot be recognised",new Object[]{fabricPersistenceIds});
                                collectionSource = null;
                            }else{
                            	collectionSources.add(collectionSource);
                            	log.debug("Populated collection source using persistence ids {0}",new Object[]{fabricPersistenceIds});
                            }
                        }
                	}	
                }else{
                	// Default mode: one key per switch with no fabric; for example, switch 12
                	// gives "12:-1".
                	log.debug("Fabric id used for this event is: {0}; SwitchInfo id is: {1}", new Object[]{fabricId, switchId});
                	List<String> persistenceIdColl = new ArrayList<String>();
                	key.append(switchId).append(":").append(fabricId);
                    persistenceIdColl.add(key.toString());
                    if(persistenceIdColl!=null)
                    {
                        SwitchCollectionSource collectionSource = new SwitchCollectionSource();
                        if(!collectionSource.populate(persistenceIdColl))
                        {
                            log.debug("Collection Source with persistence Ids {0} cannot be recognised",new Object[]{persistenceIdColl});
                            collectionSource = null;
                        }else{
                        	log.debug("Populated collection source using persistence ids {0}",new Object[]{persistenceIdColl});
                        	collectionSources.add(collectionSource);
                        }
                    }
                }
                
            }	
        }
        return collectionSources;
    }
    /**
     * Returns false for a null message id; otherwise returns true on the first prefix from
     * triggerAllVirtualSwitchEvents that the id starts with, so "PMGR-1001" matches and
     * "pmgr-1001" does not.
     */
    private boolean checkAllVFNeeded(EventDetails event) {
    	boolean bNeeded = false;

    	if(null == event.getMessageId())
    		return bNeeded;
    	
    	for (String messageId : triggerAllVirtualSwitchEvents) {
    		if (event.getMessageId().startsWith(messageId)) {
    			bNeeded = true;
    			log.debug("EventDetailsInfo Message id {0} for all VF's need to be triggered ",new Object[]{event.getMessageId()});
    			break;
    		}
    	}    	
    	return bNeeded;
    }
    /**
     * Collector is used to determine fabric id 
     */
    @Override
    public List<CollectionSource> createCollectionSource(Object obj,String collector)
    {
    
        // Always non-null on return: unknown payload types, failed populate calls and caught
        // exceptions all end with an empty list.
        List<CollectionSource> collectionSources = null; 
 
         if(obj instanceof EventDetails) 
         {
                log.debug("Creating SwitchCollectionSource for payload of type EventDetailsInfo",new Object[]{});
                try
                {
                        EventDetails event = (EventDetails)obj;
                        // Fabric-wide collectors get one source per monitored fabric of each
                        // switch; other collectors get one per switch with fabric -1.
                        if(CollectorConstants.isFabricwideCollection(collector)) {
                        	log.debug("Collector {0} is fabric wide collector hence using real fabric id", new Object[]{collector});
                            collectionSources = getCollectionSources(event,false);
                        } else {
                        	log.debug("Collector {0} is not fabric wide collector hence using default fabric id", new Object[]{collector});
                            collectionSources = getCollectionSources(event,true);
                        }
                }
                catch(Exception e)
                {
                        log.info("Error while constructing collection source from Object", e, new Object[]{});      
                }
                                
         }
         else if(obj instanceof SwitchContainer) 
         {
                log.debug("Creating SwitchCollectionSource for payload of type SwitchContainer",new Object[]{});
                try
                {
                        SwitchContainer switchContainer = (SwitchContainer)obj;
                        if(CollectorConstants.isFabricwideCollection(collector))
                        {
                        	log.debug("Collector {0} is fabric wide collector hence using real fabric id", new Object[]{collector});
                            collectionSources = getCollectionSources(switchContainer,false);
                        }
                        else
                        {
                        	log.debug("Collector {0} is not fabric wide collector hence using default fabric id", new Object[]{collector});
                            collectionSources = getCollectionSources(switchContainer, true);
                        }
                }
                catch(Exception e)
                {
                        log.info("Error while constructing collection source from Object", e, new Object[]{});      
                }
                                
         }
         else
         {
                // Stays null for payload types not listed below, so the populate step is skipped
                // and an empty list is returned.
                List<String> persistedIds=null;
             if(obj instanceof Fabric) 
             {
                log.debug("Creating SwitchCollectionSource for payload of type Fabric",new Object[]{});
                Fabric fabric = (Fabric)obj;
                // A Fabric payload always yields "-1:fabricId", whatever the collector.
                persistedIds = getPersistenceIds(-1, fabric.getId());
                }
                else if(obj instanceof SwitchInfo) 
                {
                        log.debug("Creating SwitchCollectionSource for payload of type SwitchInfo",new Object[]{});
                        SwitchInfo sw = (SwitchInfo)obj;
                        if(CollectorConstants.isFabricwideCollection(collector))
                        {
                        	// Fabric-wide: goes through the switch's container, so the result
                        	// holds one source per monitored fabric of every virtual switch in it,
                        	// not only this switch.
                        	SwitchContainer switchContainer = DiscoverySwitchesCache.getSwitchContainer(sw.getId());
                        	collectionSources= getCollectionSources(switchContainer, false);
                        }else {
                        	// Switch-level: a single "switchId:-1" id; for example, switch 12
                        	// gives "12:-1".
                        	persistedIds = getPersistenceIds(sw.getId(), -1);
                        }
                }
                else if(obj instanceof FabricMember) 
                {
                        log.debug("Creating SwitchCollectionSource for payload of type FabricMember",new Object[]{});
                        FabricMember member = (FabricMember)obj;
                        if(CollectorConstants.isFabricwideCollection(collector))
                        {
                        	log.debug("Collector {0} is fabric wide collector hence using fabric id from member object", new Object[]{collector});
                            // Uses the member's own fabric, for example "12:3", instead of all the
                            // fabrics the switch is monitored in.
                            persistedIds = getPersistenceIds(member.getVirtualSwitchId(), member.getFabricId());
                        }
                        else
                        {
                        	log.debug("Collector {0} is not fabric wide collector hence using default fabric id", new Object[]{collector});
                            persistedIds = getPersistenceIds(member.getVirtualSwitchId(), -1);
                        }
                }

                if(persistedIds!=null)
                {
                        CollectionSource collectionSource = new SwitchCollectionSource();
                        // A rejected id leaves collectionSources null, which is turned into an
                        // empty list below.
                        if(!collectionSource.populate(persistedIds))
                        {
                            log.debug("Collection Source with persistence Ids {0} cannot be recognised",new Object[]{persistedIds});
                            collectionSource = null;
                        }
                        else{
                            log.debug("Populating collection source using persistence ids {0}",new Object[]{persistedIds});
                            collectionSources = new ArrayList<>();
                            collectionSources.add(collectionSource);
                        }
                }
         }

         if(null == collectionSources) {
                collectionSources = new ArrayList<>();        	 
         }
         log.debug("Completed creating collection source of size {0}",new Object[]{collectionSources.size()});
         return collectionSources;
    }

    @Override
    public CollectorMapper getCollectorMapper()
    {
        return collectorMapper;
    }
    

    /**
     * Rebuilds the starting sources from persisted data: one per managed fabric whose seed switch
     * can be found, then one per switch container selected for asset collection.
     */
    @Override
    public List<CollectionSource> getPersistedCollectionSources()
    {
        // Returns null, not an empty list, when both lookups give nothing.
        List<CollectionSource> result = null;
        List<Fabric> managedFabrics = IgnitePersistenceManager.getInstance().getAllManagedFabrics();
        if (managedFabrics != null && managedFabrics.size() > 0) {
            result = new ArrayList<>();
            for (Fabric f : managedFabrics) {
                // The seed switch is matched by WWN within the fabric's id; a fabric whose seed
                // switch is not found is logged and left out.
                SwitchInfo swInfo = IgnitePersistenceManager.getInstance()
                        .findSwitchByWwnAndFabric(f.getSeedSwitchWwn(), f.getId());
                if (swInfo != null) {
                    result.add(new SwitchCollectionSource(swInfo));
                }
                else {
                    log.info("Unable to create collection source for fabricId: {0} and seedSwitchWwn: {1}",
                            new Object[] { f.getId() , f.getSeedSwitchWwn() });
                }
            }
        }
        // These are appended after the fabric sources, so fabric-based sources come first in the
        // result.
        List<SwitchContainer> switchesForCollection = IgnitePersistenceManager.getInstance().findSwitchesForAssetCollection();
        if (switchesForCollection != null && switchesForCollection.size() > 0) {
            if (result == null) {
                result = new ArrayList<>();
            }
            for (SwitchContainer sc : switchesForCollection) {
                result.add(new SwitchCollectionSource(sc));
            }
        }
        return result;
    }

    /**
     * Builds the one-entry id list used by createCollectionSource(Object, String); for example,
     * (12, -1) gives ["12:-1"] and (-1, 3) gives ["-1:3"].
     */
    private List<String> getPersistenceIds(int switchId, int fabricId){
    	List<String> persistedIds = new ArrayList<String>();
    	StringBuilder key = new StringBuilder();
    	key.append(switchId).append(":").append(fabricId);
    	persistedIds.add(key.toString());
    	return persistedIds;
    }
}
