/*
 * Keeps switch telemetry streaming configuration up to date, and saves and reads the
 * performance-monitoring collection state for the SAN and for each fabric. A context refresh
 * creates the registration listener and runs the telemetry check at once; the scheduler then
 * repeats the check, which uses that listener. saveCollectionState maps API states to persisted
 * constants and stores the SAN state, then the per-fabric states, raising application events after
 * each store. getCollectionState maps the stored constants back to API states.
 */
package com.obroren.dcm.perfmon.middleware.service;

import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.fault.shared.util.EventTypeConstants.ApplicationEventSubType;
import com.obroren.dcm.perfmon.common.PerfmonConstants;
import com.obroren.dcm.perfmon.common.util.PerfmonUtil;
import com.obroren.dcm.perfmon.middleware.listener.PerfmonRegistrationListener;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.swagger.model.pm.CollectionState;
import com.obroren.swagger.model.pm.FabricCollectionState;
import com.obroren.swagger.model.pm.State;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class DataCollectionConfigurationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(DataCollectionConfigurationService.class);

	/**
	 * Shared between the refresh handler, which assigns it, and the scheduled check, which calls
	 * it for each selected switch.
	 */
	PerfmonRegistrationListener listener;

	@PostConstruct
	private void initialize() {
	}

	@EventListener
	public void handleContextRefresh(ContextRefreshedEvent event) {
		// Each refresh event replaces any earlier listener with a new instance before the first
		// check runs.
		listener = new PerfmonRegistrationListener();
		// On server (re)start, registering switches for data streaming.
		LOGGER.info("On server (Re)start, registering switches for data streaming.");
		checkAndUpdateSwitchTelemetryConfig();
	}

	@PreDestroy
	private void cleanup() {
		
	}
	/**
	 * 5*60*1000 = 300000 ms, so the check starts every five minutes, timed from the start of each
	 * run.
	 */
	@Scheduled(fixedRate = 5*60*1000)
	public void checkAndUpdateSwitchTelemetryConfig() {
		try {
			// When streaming is disabled, the method returns before the repository is queried.
			if (!PerfmonSharedUtil.isDataStreamingEnabled()) {
				return;
			}
			// The repository is looked up through ContextProvider on every run rather than held in
			// a field.
			SwitchInfoRepository switchRepository = ContextProvider.getBean(SwitchInfoRepository.class);
			Iterable<SwitchInfo> switches = switchRepository.findAll();
			Map<String, List<SwitchInfo>> switchMap = null;
			// Keeps only switches that support streaming and have both the fabric-managed and
			// monitored flags equal to 1, then groups them by IP address, so records that share an
			// address form one group.
			switchMap = StreamSupport.stream(switches.spliterator(), false)
					.filter(sw -> PerfmonSharedUtil.isStreamingSupportedSwitch(sw))
					.filter(sw -> sw.getFabricManaged() == 1 && sw.getMonitored() == 1)
					.collect(Collectors.groupingBy(SwitchInfo::getIpAddress));
			if (switchMap.isEmpty()) {
				LOGGER.debug("No datastreaming enabled switches were found!");
				return;
			}

			for (String key : switchMap.keySet()) {
				// Only the first record of each address group goes to the listener, so two records
				// with the same IP lead to one call.
				SwitchInfo sw = switchMap.get(key).get(0);
				listener.checkAndUpdateTelemetryConfig(sw);
			}
		} catch (Exception e) {
			// Errors are logged and not rethrown, so one failing run leaves later scheduled runs
			// unaffected.
			LOGGER.error("Exception occurred while registering switches for data streaming.", e);
		}
	}

	public void saveCollectionState(CollectionState collectionState) {
		LOGGER.info(">saveCollectionState: {}" , collectionState);
		// A value that reaches the default branch leaves this UNSET, and UNSET is what gets
		// persisted.
		PerfmonConstants.State sanState = PerfmonConstants.State.UNSET;
		switch(collectionState.getSanState()) {
			case UNSET:
				sanState = PerfmonConstants.State.UNSET;
				break;
			case ENABLE:
				sanState = PerfmonConstants.State.ENABLE;
				break;
			case DISABLE:
				sanState = PerfmonConstants.State.DISABLE;
				break;
			default:
				LOGGER.error("Invalid San state set: " + collectionState.getSanState());
		}
		// ENABLE becomes ENABLE_AND_INCLUDE_ALL_NEWFABRICS only when includeNewFabrics is true;
		// null or false keeps plain ENABLE.
		if(PerfmonConstants.State.ENABLE.equals(sanState)) {
			Boolean includeFabrics = collectionState.getIncludeNewFabrics();
			if(includeFabrics != null && includeFabrics) {
				sanState = PerfmonConstants.State.ENABLE_AND_INCLUDE_ALL_NEWFABRICS;
			} else {
				sanState = PerfmonConstants.State.ENABLE;
			}
		}
		PerfmonPersistenceManager.setSANCollectionState(sanState);
		// The null map limits the event method to its SAN-state branch.
		raiseApplicationEvent(sanState, null);
		Map<Integer,PerfmonConstants.State> fabricCollectionStateMap = new HashMap<Integer,PerfmonConstants.State>();
		List<FabricCollectionState> fabricCollectionStateList = collectionState.getFabricCollectionStateList();
		fabricCollectionStateList.forEach(fabricCollectionState -> {
			PerfmonConstants.State fcState = PerfmonConstants.State.DISABLE;
			// Any fabric state other than ENABLE, including UNSET, is stored as DISABLE. If a
			// fabric ID repeats, the later entry overwrites the earlier one in the map.
			fcState = (State.ENABLE.equals(fabricCollectionState.getState())) ? PerfmonConstants.State.ENABLE:PerfmonConstants.State.DISABLE;
			fabricCollectionStateMap.put(fabricCollectionState.getFabricID(), fcState);
		});
		PerfmonPersistenceManager.setFabricsCollectionState(fabricCollectionStateMap);
		// The null SAN state limits the event method to its per-fabric branch, giving one event
		// per map entry.
		raiseApplicationEvent(null, fabricCollectionStateMap);
	}

	public CollectionState getCollectionState() {
		CollectionState collectionState = new CollectionState();
		PerfmonConstants.State sanState = PerfmonPersistenceManager.getSANCollectionState();
		// includeNewFabrics is set only for the two enable states and stays unset for UNSET and
		// DISABLE.
		State uiState = State.ENABLE;
		switch(sanState) {
			case UNSET:
				uiState = State.UNSET;
				break;
			case ENABLE_AND_INCLUDE_ALL_NEWFABRICS:
				collectionState.setIncludeNewFabrics(true);
				uiState = State.ENABLE;
				break;
			case ENABLE:
				uiState = State.ENABLE;
				collectionState.setIncludeNewFabrics(false);
				break;
			case DISABLE:
				uiState = State.DISABLE;
				break;
			default: 
				LOGGER.error("Unknown San State: {}", sanState);
		}
		collectionState.setSanState(uiState);
		Map<Integer,PerfmonConstants.State> fabricCollectionStateMap = PerfmonPersistenceManager.getFabricsCollectionStateMap();
		fabricCollectionStateMap.keySet().forEach(fcKey -> {
			// A stored fabric state other than ENABLE is reported as DISABLE.
			State fabricState = (PerfmonConstants.State.ENABLE.equals(fabricCollectionStateMap.get(fcKey))) ? State.ENABLE:State.DISABLE;
			FabricCollectionState fabricCollectionState = new FabricCollectionState();
			fabricCollectionState.fabricID(fcKey).state(fabricState);
			collectionState.addFabricCollectionStateListItem(fabricCollectionState);
		});
		LOGGER.info(">getCollectionState: {} ",collectionState);
	    return collectionState; 
	}

	/**
	 * Raises one event for a non-null SAN state and one event per fabric in a non-null map. A SAN
	 * state of UNSET matches no branch, so it is raised with the PERFORMANCE subtype and an empty
	 * description and message id.
	 */
	private void raiseApplicationEvent(PerfmonConstants.State sanState, Map<Integer,PerfmonConstants.State> fabricCollectionStateMap) {
		ApplicationEventSubType eventSubType = ApplicationEventSubType.PERFORMANCE;
		String description = "";
		String messageId = "";

		if(sanState != null) {
			if(PerfmonConstants.State.ENABLE.equals(sanState)) {
				eventSubType = ApplicationEventSubType.PM_SANSTATE_ENABLE_EXCLUDE_ALL_NEWFABRICS;
				description = String.format("Performance Monitoring Enabled excluding all new fabrics.");
				messageId = "PM-2173";
			} else if (PerfmonConstants.State.ENABLE_AND_INCLUDE_ALL_NEWFABRICS.equals(sanState)) {
				eventSubType = ApplicationEventSubType.PM_SANSTATE_ENABLE_INCLUDE_ALL_NEWFABRICS;
				description = String.format("Performance Monitoring Enabled including all new fabrics.");
				messageId = "PM-2172";
			} else if (PerfmonConstants.State.DISABLE.equals(sanState)){
				eventSubType = ApplicationEventSubType.PM_SANSTATE_DISABLE;
				description = String.format("Performance Monitoring Disabled.");
				messageId = "PM-2174";
			}
			LOGGER.info("raiseApplicationEvent: sanState {}, messageId {} ", sanState,messageId);
			PerfmonUtil.raiseApplicationEvent(description, null, messageId, eventSubType);
		}
		if(fabricCollectionStateMap != null) {
			PerfmonConstants.State state = PerfmonConstants.State.UNSET;
			for(Integer fabricId : fabricCollectionStateMap.keySet()) {
				// The fabric is looked up by ID so that its name can go into the description and
				// the fabric itself can go with the event.
				Fabric fabric = PerfmonPersistenceManager.getFabric(fabricId);
				state = fabricCollectionStateMap.get(fabricId);
				if(PerfmonConstants.State.ENABLE.equals(state)) {
					description = String.format("Performance Monitoring Enabled for Fabric Id %s Fabric Name %s ", fabricId, fabric.getName());
					eventSubType = ApplicationEventSubType.PERFORMANCE_MONITORING_ENABLED;
					messageId = "PM-2170";
				} else if (PerfmonConstants.State.DISABLE.equals(state)) {
					description = String.format("Performance Monitoring Disabled for Fabric Id %s Fabric Name %s ", fabricId, fabric.getName());
					eventSubType = ApplicationEventSubType.PERFORMANCE_MONITORING_DISABLED;
					messageId = "PM-2171";					
				}
				LOGGER.info("raiseApplicationEvent: state {}, messageId {} ", state,messageId);
                PerfmonUtil.raiseApplicationEvent(description, fabric, messageId, eventSubType);
			}
		}
	}
}
