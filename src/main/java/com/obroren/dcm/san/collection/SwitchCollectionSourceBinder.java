/*
 * Merges and prunes the switch collection jobs in a job set before they run. combineCollectionJobs
 * folds each switch asset job that shares a core switch id with an earlier job into that earlier
 * job. It moves the later job's virtual switches into the earlier job's container and removes the
 * later job through the returned set's iterator. filterCollectionJobs drops jobs whose switches or
 * fabrics DiscoverySwitchesCache does not report as managed, and jobs whose collector is one of
 * four MEos collectors excluded for B-model core switches. Neither method reads the criteria
 * argument.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.core.CollectionJob;
import com.obroren.dcm.collection.core.CollectionJobSet;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceBinder;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwitchCollectionSourceBinder implements CollectionSourceBinder{

	private static Logger log = LoggerFactory.getLogger(SwitchCollectionSourceBinder.class.getName());

	public void combineCollectionJobs(CollectionJobSet argJobSet,Object criteriaToCombine) {
		
		if(argJobSet!=null)
		{
			// Jobs are looked up by collector class name. A null or empty result leaves everything
			// untouched.
			Set<CollectionJob> switchAssetCollectionJobs = argJobSet.getCollectionJobs("com.obroren.dcm.fas.core.SwitchAssetCollector");
			if(log.isDebugEnabled())
				log.debug("Switch Asset Coll. Jobs to be combined: "+switchAssetCollectionJobs);
			if(switchAssetCollectionJobs!=null && !switchAssetCollectionJobs.isEmpty())
			{
				// Maps each core switch id to the first job seen for it. For example, jobs A, B
				// and C with core ids 5, 5 and 7 give this result: A is kept and receives B's
				// virtual switches, B is removed, and C is kept, so the size goes from 3 to 2.
				Map<Integer,CollectionJob> coreSwitchJobMap=new HashMap<Integer,CollectionJob>();
				log.info("Size of Switch asset collection jobs before combining based on core switch:"+switchAssetCollectionJobs.size());
				Iterator<CollectionJob> iterator=switchAssetCollectionJobs.iterator();
				while(iterator.hasNext())
				{
					CollectionJob collectionJob=iterator.next();
					// The cast assumes every job under this collector carries a
					// SwitchCollectionSource; any other source type throws ClassCastException
					// here.
					SwitchCollectionSource fasColSrc=(SwitchCollectionSource)collectionJob.getCollectionSource();
					SwitchContainer swContainer=fasColSrc.getSwitchContainer();
					Integer coreSwitchId=swContainer.getCoreSwitch().getId();
					CollectionJob job=coreSwitchJobMap.get(coreSwitchId);
					if(job!=null)
					{
						log.debug("There is already other Switch asset collection job for core switch id:"+coreSwitchId+
								" so combining these jobs:["+collectionJob+"] and ["+job+"]");
						Collection<VirtualSwitch> vrSwitches=swContainer.getVirtualSwitches();
						 // The surviving job's own container is changed in place, so it ends up
						 // holding the virtual switches of every job merged into it.
						 SwitchContainer combinedSwContainer=((SwitchCollectionSource)job.getCollectionSource()).getSwitchContainer();
						for (VirtualSwitch virtualSwitch : vrSwitches) {
							combinedSwContainer.addVirtualSwitch(virtualSwitch);
						}
						// Removing through the iterator keeps the loop valid while the set
						// shrinks.
						iterator.remove();
						log.info("CollectionJob removed from job set as it is combined with other collection job ["+collectionJob+"]");
					}
					else
					{
						log.debug("First switch asset collection job for core switch id:"+coreSwitchId);
						coreSwitchJobMap.put(coreSwitchId, collectionJob);
					}
				}
				log.info("Size of Switch asset collection jobs after combining based on core switch:"+switchAssetCollectionJobs.size());
			}
		}
	}
	
	/**
	 * This method iterates through all the collection jobs , picks the corresponding collection source and checks if the fabric to which it belongs is being monitored or not.
	 * If not, or if the job's collector does not apply to the source, the corresponding job is dropped. 
	 * @param jobsDueToEvents
	 * @param criteriaToCombine
	 */
	public void filterCollectionJobs(CollectionJobSet jobsDueToEvents,Object criteriaToCombine) {
		log.trace("Filerting out the collection jobs resulting from unmonitored fabrics and its member switches");
		Collection<CollectionJob> collectionJobs = jobsDueToEvents.getCollectionJobs();
		log.debug("Number of jobs before filtering {0}",collectionJobs.size());
		int count=0;
		// Fetched once per call and shared by the applicability check of every job.
		Collection<String> registeredCollectors=CollectionFrameworkManager.getInstance().getRegisteredCollectors(true);
		for (Iterator<CollectionJob> iterator = collectionJobs.iterator(); iterator.hasNext();) {
			CollectionJob job = iterator.next();
			CollectionSource colSrc = job.getCollectionSource();
			List<String> persistenceIds = colSrc.getPersistenceIds();
			log.debug("Checking if collection source {0} for this job is from unmonitored fabric",persistenceIds);
			// Either condition drops the job. The monitoring check runs first, so when it is true
			// the collector check is skipped.
			if(isCollectionSourceUnMonitored(colSrc) || !isCollectorApplicableToCollectionSource(job,registeredCollectors))
			{
				log.debug("Collection source {0} is unmonitored, hence skipping the collection job",persistenceIds);
				jobsDueToEvents.remove(job);
				count++;
			}
		}
		log.debug("Number of jobs skipped due to the corresponding fabric being un-monitored are {0}",count);
		
	}


	private boolean isCollectionSourceUnMonitored(CollectionSource colSrc) {
		// Sources that are not SwitchCollectionSource are never treated as unmonitored.
		boolean isUnMonitored=false;
		if(colSrc instanceof SwitchCollectionSource)
		{
			log.debug("Checking if collection source {0} is un-monitored",colSrc.getPersistenceIds());
			SwitchCollectionSource swColSrc  =(SwitchCollectionSource)colSrc;
			SwitchContainer switchContainer  =swColSrc.getSwitchContainer();
			Collection<VirtualSwitch> virtualSwitches = switchContainer.getVirtualSwitches();
			for (Iterator<VirtualSwitch> iterator = virtualSwitches.iterator(); iterator.hasNext();) {
				VirtualSwitch vSwitch = iterator.next();
				// A null fabric id means the container maps no fabric to this switch's WWN. The
				// switch is then checked as a switch-level job against managed switches; otherwise
				// its fabric is checked.
				Integer fabricId=switchContainer.getFabricId(vSwitch.getWwn());
				if(fabricId==null)
				{
					log.debug("This is a switch level collection job hence checking if switch {0} belongs to atleast one monitored fabric",vSwitch.getId());
					if(!DiscoverySwitchesCache.isManagedSwitch(vSwitch.getId())){
						log.debug("Switch {0} does not belong to any fabric that is currently in monitored state",vSwitch.getId());
						isUnMonitored=true;
						// One unmanaged switch is enough to mark the whole source unmonitored, so
						// the scan stops here.
						break;
					}
				}
				else
				{
					log.debug("This is a fabric level collection job hence checkig if fabric {0} is unmonitored",fabricId);
					if(!DiscoverySwitchesCache.isManagedFabric(fabricId)){
						log.debug("Fabric {0} is unmonitored",fabricId);
						isUnMonitored=true;
						// Likewise, one unmanaged fabric stops the scan and drops the whole job.
						break;
					}
				}
			}
			log.debug("Collection source {0} un-monitor status is {1}",colSrc.getPersistenceIds(),isUnMonitored);
		}
		return isUnMonitored;
		
	}
	
	private boolean isCollectorApplicableToCollectionSource(CollectionJob job,Collection<String> registeredCollectors)
	{
		// Defaults to applicable. It is restricted only for a SwitchCollectionSource that has at
		// least one virtual switch and a B-model core switch.
		boolean isApplicableCollector=true;
		Collection<String> applicableCollectors=null;
		CollectionSource collectionSource = job.getCollectionSource();
		if(collectionSource instanceof SwitchCollectionSource)
		{
			SwitchContainer switchContainer =((SwitchCollectionSource)collectionSource).getSwitchContainer();
			/* restrict collectors only if switches are present in the container */
			if(!switchContainer.getVirtualSwitches().isEmpty())
			{
				CoreSwitch switchObj=switchContainer.getCoreSwitch();
				// The model is compared with the ordinal of B_MODEL, not with the enum itself.
				Short switchModel=switchObj.getModel();
				// B-model switches do not use the MEos collectors
				if(switchModel == FCSJmsConstants.ModelType.B_MODEL.ordinal())
				{
					// A copy is taken so that removing the four MEos collector names leaves the
					// shared registered list unchanged for the other jobs.
					applicableCollectors=new ArrayList<String>(registeredCollectors);
					applicableCollectors.remove("com.obroren.efcm.fas.core.MEosTopologyCollector");
					applicableCollectors.remove("com.obroren.efcm.fas.core.MEosNameServerInfoCollector");
					applicableCollectors.remove("com.obroren.efcm.fas.core.MEosZoneInfoCollector");
					applicableCollectors.remove("com.obroren.efcm.fas.core.MEosSwitchAssetCollector");
				}
				// applicableCollectors stays null for non-B-model switches, so their jobs are
				// always allowed. For B-model switches, a job is rejected if its collector is one
				// of the removed MEos names or was never registered.
				if(applicableCollectors!=null && !applicableCollectors.contains(job.getCollectorClassName()))
					isApplicableCollector=false;
			}

		}
		return isApplicableCollector;
	}

}
