/*
 * Computes health scores for switches, fabrics and host or storage device enclosures, then stores
 * them in the database and in the entity caches. computeHealthSummary reloads the name/value
 * settings from the HealthScoreConfig table, then runs the switch, fabric and server passes in
 * that order. The switch pass records each switch's status score per fabric id, and the fabric
 * pass reads those scores and then clears them, so fabrics must be computed after switches. Every
 * entity starts at 100 and loses points for status, events and configuration, with each category
 * capped by its own weightage. The total maps to Healthy, Degraded or Poor, and a new or changed
 * status is published as an HSDScoreMessage.
 */
package com.obroren.dcm.healthsummarydashboard.shared.util;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.dashboard.FabricHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.HealthScoreConfigMapper;
import com.obroren.dcm.domain.mapper.dashboard.HostHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.StorageHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.SwitchHealthSummaryMapper;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.HealthScoreConfig;
import com.obroren.dcm.domain.model.dashboard.HealthScoreConfigExample;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.LiteDevicePortInfo;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfo;
import com.obroren.dcm.domain.repositories.fault.AppEventsRepository;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.FabricHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.HealthSummaryContextManager;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.HostHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.StorageHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.SwitchHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.message.HSDScoreMessage;
import com.obroren.dcm.healthsummarydashboard.shared.message.HSDScoreMessagePublisher;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.spring.SpringContextManager;
import com.obroren.swagger.model.fault.shared.EventDetailsv1Info;
import com.obroren.swagger.model.fault.shared.EventsHealthSummary;
import com.obroren.swagger.model.fault.shared.HealthSummaryCriteria;
import com.obroren.swagger.model.fault.shared.ViolationsDetail;
import com.obroren.swagger.model.pm.CongestionPortsSummaryData;
import com.obroren.swagger.model.pm.CongestionPortsSummaryRequest;
import com.obroren.swagger.model.pm.CongestionPortsSummaryResponse;
import com.obroren.swagger.model.policyconfiguration.ConfigurationMonitor;
import com.obroren.swagger.model.zoning.Zone;
import com.obroren.swagger.model.zoning.ZoneMember;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.RequestEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Only one instance exists, reached through getInstance. Its two map fields, the per-fabric switch
 * status scores and the score settings, belong to that instance, so every call to
 * computeHealthSummary reads and writes the same maps.
 */
public class HealthSummaryHandler {
	
	private static final Logger log = LoggerFactory.getLogger(HealthSummaryHandler.class.getName());	
	
	/**
	 * Taken from the Spring application context when the single instance is built, and used for
	 * every REST call this handler makes.
	 */
	private RestTemplate restTemplate;
	
	private final String AUTHORIZATION = "Authorization";
	/**
	 * Sent as the Authorization header value on the two POST calls (fault events and congestion
	 * summary). The zoning GET sends its own header value through getHeaders.
	 */
	private final String SESSION_ID = "123";
	private static final String EVENTS_HEALTH_SUMMARY_PATH = "/fm/backend/events/healthSummary";
	private static final String CONGESTION_PORTS_SUMMARY_PATH = "/datastore/data/congestionPortsSummary";
	private static final String CONFIG_MONITORS_LIST_PATH = "/policyconfig/middleware/healthSummaryConfigurationMonitors";
	private static final String ZONING_ACTIVE_ZONES_PATH = "/zoning/fabrics/{fabricId}/zones/activeZones";
	/**
	 * Compared with switchInfo.getProtocol(); a switch reporting any other protocol value loses
	 * the HttpsNotEnabled weightage when that check is enabled.
	 */
	private static final Integer HTTPS_ENABLED = 2;
	/**
	 * Compared with the fabric's default zone status; a match means the default zone policy is all
	 * access and the fabric loses the policy-check weightage.
	 */
	private static final Short DEFAULT_ZONING_ACCESS_ALL = 1;
	private static final String HTTPS_ENABLED_STRING = "HTTPS Protocol not enabled.";	
	private static final String DEFAULT_ZONING_ALL_ACCESS_STRING = "Zone policy(All Access) is enabled.";
	/**
	 * MessageFormat pattern whose {0} receives the configured percentage after Integer.parseInt,
	 * so a setting of 75 yields the text "exceeded 75% of its total size".
	 */
	private static final String ZONE_DB_SIZE_STRING = "Zone DB size has exceeded {0}% of its total size.";
	private static final String HOST_PORT_OFFLINE = "The Attached Switch Port is Offline for Host.";
	private static final String STORAGE_PORT_OFFLINE = "The Attached Switch Port is Offline for Storage.";
	private static final String MISSING_REDUNDANT_ISLS_MSG = "There is no redundant path available.";
	private static final String MISSING_REDUNDANT_IFLS_MSG = "There are no redundant IFLs.";
	private static final String FABRIC_STATUS_POOR = "One or more switches are in poor health.";
	private static final String FABRIC_STATUS_DEGRADED = "One or more switches are in degraded health.";
	private static final String SERVER_MISSING_REDUNDANT_PATH = "There are no redundant paths to zoned storage.";
	private static final String SERVER_NOT_FOLLOWING_BEST_PRACTICES = "Failed to follow best practices for zoning.";
	private static final String SERVER_NOT_FOLLOWING_BEST_PRACTICES_IT = "Host not zoned following best practice(I-T or I-*T)";
	private static final String SERVER_NOT_FOLLOWING_BEST_PRACTICES_PEER = "Host not zoned following best practice of peer zoning";
	/**
	 * {0} receives the target device port WWN and {1} the ratio built as count + ":1", for example
	 * "12:1" when 12 distinct initiator WWNs share zones with the port.
	 */
	private static final String FAN_IN_RATIO_EXCEEDS = "The Fan-in Ratio for the storage port {0} is {1}.";
	private static final String CONGESTION_STATE_F_PORT = "Network Port Traffic Condition state is medium for one or more F-Ports.";
	private static final String CONFIG_DRIFT_DETAILS_NOT_AVAILABLE = "Config drift details not available.";
	/**
	 * Events carrying this trap OID are sorted into link-down or link-up maps depending on whether
	 * their description contains "offline" or "online".
	 */
	private static final String LINK_UP_DOWN_TRAP_OID = "1.3.6.1.4.1.1588.2.1.1.1.0.3";
	/**
	 * These four message ids pair tunnel and circuit down events with up events for the same
	 * source GUID; a down event with no matching up event costs the fabric points.
	 */
	private static final String FCIP_TUNNEL_DOWN_MESSAGE_ID = "XTUN-2001";
	private static final String FCIP_TUNNEL_UP_MESSAGE_ID = "XTUN-2000";
	private static final String FCIP_CIRCUIT_DOWN_MESSAGE_ID = "XTUN-2003";
	private static final String FCIP_CIRCUIT_UP_MESSAGE_ID = "XTUN-2002";	
	private static final String F_PORT = "F-Port";
	/**
	 * Matched exactly against the lowest switch status score in a fabric to choose the fabric
	 * status message. A minimum of -30 adds the poor message, -10 adds the degraded message, and
	 * any other value adds none.
	 */
	private static final int STATUS_SCORE_POOR = -30;
	private static final int STATUS_SCORE_DEGRADED = -10;
	/**
	 * Used when a fabric's edge switches report an Edge Hold Time above the literal 220 checked in
	 * the EHT loop; {0} receives the comma-joined switch display names.
	 */
	private static final String EHT_EDGE_SWITCHSTRING = "Edge Hold Time configured is greater than 220 ms for the switches {0}.";
	private static final String UNKNOWN_STATUS = "UNKNOWN";
	private static final String UNKNOWN_SWITCH_STATUS_MESSAGE = "Switch Status is UNKNOWN.";
	private static final String SWITCH_NOT_MANAGED_MESSAGE = "Switch is not managed.";
	private static final String VM_ALARM_SERVER = "VM Alarm triggered for the Host.";
	
	/**
	 * Private so that instances come only from the holder class. Looking up the "restTemplate"
	 * bean requires the Spring application context to be ready before the first getInstance call.
	 */
	private HealthSummaryHandler()
	{
		restTemplate= (RestTemplate)SpringContextManager.getAppContext().getBean("restTemplate");
	}
	
	/**
	 * Holder idiom: the JVM initializes this nested class once, on first access, so the handler is
	 * built lazily on the first getInstance call.
	 */
	private static class HealthSummaryHandlerHolder
	{
		static final HealthSummaryHandler instance = new HealthSummaryHandler();
	}
	
	public static HealthSummaryHandler getInstance() {
		return HealthSummaryHandlerHolder.instance;
	}
	
	/**
	 * Builds headers holding only the Authorization entry. getActiveZonesByFabricId calls it with
	 * "ALL_FABRICS".
	 */
	private HttpHeaders getHeaders(String authorization) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(AUTHORIZATION, authorization);
		return headers;
	}
	
	private String uriBuilder(String path) {
		StringBuilder sb = new StringBuilder();
		sb.append("http://");
		if (path.equals(EVENTS_HEALTH_SUMMARY_PATH)) {
			sb.append(lookupFaultBEServiceAndPort());
			
		} else if(path.equals(CONGESTION_PORTS_SUMMARY_PATH)) {
			sb.append(lookupPerfMonDSServiceAndPort());
			
		} else if(path.equals(CONFIG_MONITORS_LIST_PATH)) {
			sb.append(lookupPolicyConfigMWServiceAndPort());
			
		} else if(path.equals(ZONING_ACTIVE_ZONES_PATH)) {
			sb.append(lookupZoningMWServiceAndPort());
			
		}
		sb.append(path);
		log.debug("path constructed:" +sb.toString());
		return sb.toString();
	}
	
	private String lookupFaultBEServiceAndPort() {
		// The environment value is appended straight before the path, so it must be a host:port
		// pair with no scheme and no trailing slash. The built-in default is used when the
		// variable is unset.
		return System.getenv("FAULT_BE_SERVICE_NAME") != null ? System.getenv("FAULT_BE_SERVICE_NAME") : "faultmanagement-backend:9091";
		
	}
	
	private String lookupPerfMonDSServiceAndPort() {
		return System.getenv("PERFMON_DATASTORE_SERVICE_NAME") != null ? System.getenv("PERFMON_DATASTORE_SERVICE_NAME") : "performancemanagement-datastore:7051";
	}
	
	private String lookupPolicyConfigMWServiceAndPort() {
		return System.getenv("POLICYCONFIG_MW_SERVICE_NAME") != null ? System.getenv("POLICYCONFIG_MW_SERVICE_NAME") : "policyconfiguration-middleware:7088";
	}
	
	private String lookupZoningMWServiceAndPort() {
		// Has no default and returns null when ZONING_MW_SERVICE_NAME is unset, unlike the other
		// three lookups.
		return System.getenv("ZONING_MW_SERVICE_NAME");
	}
	
	/**
	 * Entry point for one computation cycle. It replaces healthScoreConfigDetails with a fresh map
	 * on every run, so changes to the settings table take effect on the next cycle. If loading
	 * fails, the map is empty. Each pass then hits a null on its first flag lookup, logs the error
	 * in its own catch and returns, and the remaining passes still run.
	 */
	public void computeHealthSummary()
	{
		// The fabric pass depends on fabricMemberHealthMap, which is filled only by the switch
		// pass during the same cycle, so the three calls below must keep their order.
		log.debug("HealthSummaryHandler : computeHealthSummary method started");
		
		//read health score Config data from DB
		healthScoreConfigDetails = getHealthScoreConfigDetails();
		
		//Compute Switch Health summary
		computeSwitchHealthSummary();
		
		//Compute Fabric Health Summary
		computeFabricHealthSummary();
		
		//Compute Server Health Summary
		computeServerHealthSummary();
		
		log.debug("HealthSummaryHandler : computeHealthSummary method completed");
		
	}
	
	//Map key: fabric Id, Value: List of Switch Health scores(Status)
	Map<Integer, List<Integer>> fabricMemberHealthMap = new HashMap<Integer, List<Integer>>();
	
	//Map Key, Value - Key: Property name, Value: scores, messages.
	Map<String, String> healthScoreConfigDetails = new HashMap<String, String>();
	
	/**
	 * Scores every switch returned by the switch cache. Status codes "3" and "6" cost the Down
	 * weightage, "2" and "7" the Marginal weightage, and "0" the Unknown weightage. These codes do
	 * not overlap, so a switch takes at most one status deduction. Example with Marginal 10, MAPS
	 * 5 and HTTPS 5: a switch with status "2", three Port Health violations, one FRU Health
	 * violation and no HTTPS ends at 100-10-10-5=75, which is Degraded.
	 */
	private void computeSwitchHealthSummary()
	{
		log.debug("HealthSummaryHandler : computeSwitchHealthSummary method started");
				
		// One try block wraps the whole loop. An exception on any switch stops the pass there;
		// switches already written stay written, and later switches keep last cycle's summary.
		try {
			
			//Map to store drift count for switch from Policy Config REST response.
			Map<String, Integer> switchConfigDriftCountMap = new HashMap<String, Integer>();

			// The same cache instance supplies the switch list, the existing summaries and the
			// cache updates for this pass.
			SwitchHealthSummaryCacheUtil cache = new SwitchHealthSummaryCacheUtil();
			
			List<SwitchInfo> switchInfoList = cache.getAllSwitches();
			
			//Get Switch Configuration Drift details from Policy config and consider for the switch health score computation only if the indicator received is enabled in health score config property list.
			if(healthScoreConfigDetails.get("Switch.Configuration.enable").equals("true") 
					&& healthScoreConfigDetails.get("Switch.Configuration.CompassDrifts.enable").equals("true"))
			{//Config Drift
				// Configuration monitors are fetched once for all switches and only when both
				// drift flags are "true". Otherwise switchConfigDriftCountMap stays empty and no
				// switch gets a drift deduction.
				List<ConfigurationMonitor> configurationMonitorList = getConfigMonitors();
				if(configurationMonitorList != null && configurationMonitorList.size() > 0)
					switchConfigDriftCountMap = getSwitchConfigDriftCountMap(configurationMonitorList);
			}
				
			// Calls size() on the list directly, so the cache must return a list, not null, when
			// no switches exist.
			if(switchInfoList.size() > 0)
			{
				for(SwitchInfo switchInfo : switchInfoList)
				{
					log.debug("******Switch Info*******: {0}",switchInfo);
					
					// Collects the status, events and config message arrays. convertToJSONB later
					// serializes it into the summary's details. A category whose check is disabled
					// never has its setter called.
					HealthSummaryScoreDetails healthSummaryScoreDetails = new HealthSummaryScoreDetails();
					// Scores are zero or negative deductions, and overallScore starts at 100 and
					// absorbs them. Deductions are added up as positive weightages are subtracted.
					int statusHealthScore = 0;
					int eventsHealthScore = 0;
					int configHealthScore = 0;
					int overallScore = 100;
					List<String> statusDetails = new ArrayList<>();
					
					/*	Reduce the Score from Status */
					if(healthScoreConfigDetails.get("Switch.Status.enable").equals("true"))
					{
						//check switch Status
						if(switchInfo.getStatus() != null && switchInfo.isManaged())
						{
							//Down, Unreachable
							if(healthScoreConfigDetails.get("Switch.Status.Down.enable").equals("true") && (switchInfo.getStatus().equals("3")
									|| switchInfo.getStatus().equals("6")))
								{
									// Weightages are stored as strings. A non-integer value throws
									// NumberFormatException, which the pass-wide catch logs,
									// ending the pass.
									statusHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Status.Down.weightage"));
									statusDetails.add(switchInfo.getStatusReason());
									log.info("Reduced status score for switch GUID: {0} as switch status is Down/Unreachable", switchInfo.getGuid());
								}
							
							//Marginal , Degraded Link
							if(healthScoreConfigDetails.get("Switch.Status.Marginal.enable").equals("true") && (switchInfo.getStatus().equals("2")
									|| switchInfo.getStatus().equals("7")))
							{
								statusHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Status.Marginal.weightage"));
								statusDetails.add(switchInfo.getStatusReason());
								log.info("Reduced status score for switch GUID: {0} as switch status is Marginal/DegradedLink", switchInfo.getGuid());
							}
							
							//Unknown
							if(healthScoreConfigDetails.get("Switch.Status.Unknown.enable").equals("true") && (switchInfo.getStatus().equals("0")))
							{
								statusHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Status.Unknown.weightage"));
								statusDetails.add(switchInfo.getStatusReason());
								log.info("Reduced status score for switch GUID: {0} as switch status is Unknown", switchInfo.getGuid());
							}
						}
						else
						{
							// Reached when the status is null or the switch is not managed. Such
							// switches are treated like a Down switch and use the Down weightage,
							// whether or not the Down check is enabled.
							statusHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Status.Down.weightage"));
							statusDetails.add(SWITCH_NOT_MANAGED_MESSAGE);
							log.info("Reduced status score by {0} for switch GUID: {1} as switch status is: {2}, ManagementState: {3}",
									(healthScoreConfigDetails.get("Switch.Status.Down.weightage")), switchInfo.getGuid(), switchInfo.getStatus(),switchInfo.isManaged());
						}
					}
					// Always set, so a disabled status check still produces an empty status array
					// rather than none.
					healthSummaryScoreDetails.setStatus(statusDetails.toArray(new String[statusDetails.size()]));
					
					//Fabric health score logic starts
					if(healthScoreConfigDetails.get("Fabric.SwHealth.enable").equals("true"))
					{
						// The score recorded here is the raw status deduction, before the
						// Switch.Status.weightage cap applied further down. The fabric pass
						// applies its own cap.
						List<Integer> fabricStatusScoreList = new ArrayList<>();
						
						// The first switch of a fabric starts a new list. Later switches append to
						// the stored list in place, so the following put only re-stores the same
						// reference.
						if(fabricMemberHealthMap.containsKey(switchInfo.getFabricId()))
						{
							fabricStatusScoreList = fabricMemberHealthMap.get(switchInfo.getFabricId());
							fabricStatusScoreList.add(statusHealthScore);
						}
						else
						{
							fabricStatusScoreList.add(statusHealthScore);
						}
						
						fabricMemberHealthMap.put(switchInfo.getFabricId(), fabricStatusScoreList);
					}
					
					
					/*	Reduce the Score from Incidents(Events) */
					if(healthScoreConfigDetails.get("Switch.Incidents.enable").equals("true"))
					{
						// eventCategoryList records each MAPS category, plus the markers
						// "callhomeEvent" and "specialEvent", already charged to this switch. Each
						// kind therefore costs the switch at most once per run.
						List<String> eventsDetails = new ArrayList<>();
						List<String> eventCategoryList = new ArrayList<>();
						
						// Entity id 1 with the switch name, GUID and source type asks the fault
						// service for this switch's MAPS violations and events.
						HealthSummaryCriteria entityCriteria = new HealthSummaryCriteria();
						entityCriteria.setEntityId(1);
						entityCriteria.setSourceName(switchInfo.getName());
						entityCriteria.setSourceGuid(switchInfo.getGuid().toString());
						entityCriteria.setSourceType("VIRTUAL_SWITCH");
						
						EventsHealthSummary eventsHealthSummary = getEventsHealthSummary(entityCriteria);
						
						
						// A null result, from a failed call or an empty reply, leaves the switch
						// with an empty events array and no events deduction.
						if(eventsHealthSummary != null)
						{
							//check MAPS system notifications
							if(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.enable").equals("true") &&
									eventsHealthSummary.getMapsEvents() != null && eventsHealthSummary.getMapsEvents().size() > 0)
							{
									// Example with MapsViolations weightage 5: three Port Health
									// violations and one FRU Health violation cost 10, not 20.
									// Categories not listed in the switch are ignored. A null
									// category makes the string switch throw, which the pass-wide
									// catch logs.
									for(ViolationsDetail violationsDetail : eventsHealthSummary.getMapsEvents())
									{
										switch(violationsDetail.getViolationCategory())
										{
											case "Port Health":
												if(!eventCategoryList.contains("Port Health"))
												{
													eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.weightage"));
													eventsDetails.add("Port Health : MAPS System notification - Rule " +violationsDetail.getRuleName()
													+ "violated on "+violationsDetail.getObjectName());
													eventCategoryList.add("Port Health");
													
													log.info("Reduced event score for Port Health violation for the switch GUID: {0}",switchInfo.getGuid());
												}
												break;
											case "Traffic Performance":
												if(!eventCategoryList.contains("Traffic Performance"))
												{
													eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.weightage"));
													eventsDetails.add("Traffic Performance : MAPS System notification - Rule " +violationsDetail.getRuleName()
													+ "violated on "+violationsDetail.getObjectName());
													eventCategoryList.add("Traffic Performance");
													
													log.info("Reduced event score for Traffic Performance violation for the switch GUID: {0}",switchInfo.getGuid());
												}
												break;
											case "Extension Health":
												if(!eventCategoryList.contains("Extension Health"))
												{
													eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.weightage"));
													eventsDetails.add("Extension Health : MAPS System notification - Rule " +violationsDetail.getRuleName()
													+ "violated on "+violationsDetail.getObjectName());
													eventCategoryList.add("Extension Health");
													
													log.info("Reduced event score for Extension Health violation for the switch GUID: {0}",switchInfo.getGuid());
												}
												break;
											case "Fabric Health":
												if(!eventCategoryList.contains("Fabric Health"))
												{
													eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.weightage"));
													eventsDetails.add("Fabric Health : MAPS System notification - Rule " +violationsDetail.getRuleName()
													+ "violated on "+violationsDetail.getObjectName());
													eventCategoryList.add("Fabric Health");
													
													log.info("Reduced event score for Fabric Health violation for the switch GUID: {0}",switchInfo.getGuid());
												}
												break;
											case "Switch Resource":
												if(!eventCategoryList.contains("Switch Resource"))
												{
													eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.weightage"));
													eventsDetails.add("Switch Resource : MAPS System notification - Rule " +violationsDetail.getRuleName()
													+ "violated on "+violationsDetail.getObjectName());
													eventCategoryList.add("Switch Resource");
													
													log.info("Reduced event score for Switch Resource violation for the switch GUID: {0}",switchInfo.getGuid());
												}
												break;
											case "FRU Health":
												if(!eventCategoryList.contains("FRU Health"))
												{
													eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.weightage"));
													eventsDetails.add("FRU Health : MAPS System notification - Rule " +violationsDetail.getRuleName()
													+ "violated on "+violationsDetail.getObjectName());
													eventCategoryList.add("FRU Health");
													
													log.info("Reduced event score for FRU Health violation for the switch GUID: {0}",switchInfo.getGuid());
												}
												break;
											case "Security Violations":
												if(!eventCategoryList.contains("Security Violations"))
												{
													eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.weightage"));
													eventsDetails.add("Security Violations : MAPS System notification - Rule " +violationsDetail.getRuleName()
													+ "violated on "+violationsDetail.getObjectName());
													eventCategoryList.add("Security Violations");
													
													log.info("Reduced event score for Security Violations violation for the switch GUID: {0}",switchInfo.getGuid());
												}
												break;
											case "BE Port Health":
												if(!eventCategoryList.contains("BE Port Health"))
												{
													eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.MapsViolations.weightage"));
													eventsDetails.add("BE Port Health : MAPS System notification - Rule " +violationsDetail.getRuleName()
													+ "violated on "+violationsDetail.getObjectName());
													eventCategoryList.add("BE Port Health");
													
													log.info("Reduced event score for BE Port Health violation for the switch GUID: {0}",switchInfo.getGuid());
												}
												break;												
										}
									}
							}
								
							//check CALLHOME and SPECIAL events
							if(eventsHealthSummary.getEvents()!= null && eventsHealthSummary.getEvents().size() > 0 )
							{
								for(EventDetailsv1Info eventDetailsv1Info : eventsHealthSummary.getEvents())
								{	 
									//check CALLHOME events
									if(healthScoreConfigDetails.get("Switch.Incidents.Callhome.enable").equals("true") && eventDetailsv1Info.getCallhomeEvent() == 1
											&& !eventCategoryList.contains("callhomeEvent"))
									{
										// Only the first call-home event found adds a description.
										// Later call-home events for the same switch are skipped
										// by the "callhomeEvent" marker.
										eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.Callhome.weightage"));
										eventsDetails.add("CALLHOME EVENT : "+eventDetailsv1Info.getDescription());
										eventCategoryList.add("callhomeEvent");
										
										log.info("Reduced event score for callhomeEvent for the switch GUID: {0}",switchInfo.getGuid());
									}
									
									//check SPECIAL events
									if(healthScoreConfigDetails.get("Switch.Incidents.SpecialEvents.enable").equals("true") && eventDetailsv1Info.getSpecialEvent() == 1
											&& !eventCategoryList.contains("specialEvent"))
									{
										// Like call-home events, only the first special event is
										// charged and described, guarded by the "specialEvent"
										// marker.
										eventsHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.SpecialEvents.weightage"));
										eventsDetails.add("SPECIAL EVENT : "+eventDetailsv1Info.getDescription());
										eventCategoryList.add("specialEvent");
										
										log.info("Reduced event score for specialEvent for the switch GUID: {0}",switchInfo.getGuid());
									}
								}
							}
							healthSummaryScoreDetails.setEvents(eventsDetails.toArray(new String[eventsDetails.size()]));
							
						}
						else
						{
							healthSummaryScoreDetails.setEvents(new String[0]);
						}
						
					}
					
					//check switch Configuration
					if(healthScoreConfigDetails.get("Switch.Configuration.enable").equals("true"))
					{
						// Filled only when the configuration category is enabled. Otherwise
						// setConfig is never called for this switch.
						List<String> configDetails = new ArrayList<>();
						
						if(healthScoreConfigDetails.get("Switch.Configuration.CompassDrifts.enable").equals("true"))
						{
							// The drift map is keyed by the switch UUID as a string, and a
							// positive summed drift count is needed. For example, counts 2 and 3
							// from two monitors give 5 and trigger the deduction.
							if(switchConfigDriftCountMap!=null && switchConfigDriftCountMap.size() > 0 && switchConfigDriftCountMap.containsKey(switchInfo.getGuid().toString())
									&& switchConfigDriftCountMap.get(switchInfo.getGuid().toString()) > 0)
							{
								configHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Configuration.CompassDrifts.weightage"));
								
								log.info("Reduced config score for the switch GUID: {0} as switch has COMPASS drifts", switchInfo.getGuid());
								
								// A second fault-service call with configDriftEvent set fetches
								// drift events for this switch. Only the first event's description
								// becomes the config message; when none is returned, the fixed
								// "not available" text is used instead.
								HealthSummaryCriteria entityCriteria = new HealthSummaryCriteria();
								entityCriteria.setEntityId(1);
								entityCriteria.setSourceGuid(switchInfo.getGuid().toString());
								entityCriteria.setConfigDriftEvent(true);
								
								EventsHealthSummary eventsHealthSummary = getEventsHealthSummary(entityCriteria);
								
								if(eventsHealthSummary != null && eventsHealthSummary.getEvents() != null 
										&& eventsHealthSummary.getEvents().size() > 0)
								{
									List<EventDetailsv1Info> eventList = eventsHealthSummary.getEvents();
									EventDetailsv1Info eventDetails = eventList.get(0);
									if(eventDetails != null)
									{
										configDetails.add(eventDetails.getDescription());
									}
									else
									{
										log.info("We do not have a event for config drift for the switch GUID: {0}", switchInfo.getGuid());
										configDetails.add(CONFIG_DRIFT_DETAILS_NOT_AVAILABLE);
									}
									
								}
								else
								{
									log.info("We do not have a event for config drift for the switch GUID: {0}", switchInfo.getGuid());
									configDetails.add(CONFIG_DRIFT_DETAILS_NOT_AVAILABLE);
								}
							}
						}
							
						
						// Runs whenever the HTTPS check is enabled, independent of the drift
						// check. Its message is added after any drift message.
						if(healthScoreConfigDetails.get("Switch.Configuration.HttpsNotEnabled.enable").equals("true") 
								&& switchInfo.getProtocol() != HTTPS_ENABLED)
						{
							configHealthScore -= Integer.parseInt(healthScoreConfigDetails.get("Switch.Configuration.HttpsNotEnabled.weightage"));
							configDetails.add(HTTPS_ENABLED_STRING);
											
							log.info("Reduced config score for the switch GUID: {0} as HTTPS protocol not enabled in switch", switchInfo.getGuid());
						}
										
						healthSummaryScoreDetails.setConfig(configDetails.toArray(new String[configDetails.size()]));
					}
					
					//Check Max score for any category, if any category score is exceeding the max limit defined in settings, always take the max limit value for that category.
					if(Math.abs(statusHealthScore) > Integer.parseInt(healthScoreConfigDetails.get("Switch.Status.weightage")))
					{
						// Caps the category: if status deductions of 40 exceed a weightage of 30,
						// the score becomes -30. Events and configuration are capped the same way
						// below.
						statusHealthScore = -(Integer.parseInt(healthScoreConfigDetails.get("Switch.Status.weightage")));
					}
					
					if(Math.abs(eventsHealthScore) > Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.weightage")))
					{
						eventsHealthScore = -(Integer.parseInt(healthScoreConfigDetails.get("Switch.Incidents.weightage")));
					}
					
					if(Math.abs(configHealthScore) > Integer.parseInt(healthScoreConfigDetails.get("Switch.Configuration.weightage")))
					{
						configHealthScore = -(Integer.parseInt(healthScoreConfigDetails.get("Switch.Configuration.weightage")));
					}
					
					log.debug("StatusHealthScore for the switch GUID: {0}  is : {1}",switchInfo.getGuid(), statusHealthScore);
					log.debug("EventsHealthScore for the switch GUID: {0}  is : {1}",switchInfo.getGuid(), eventsHealthScore);
					log.debug("ConfigHealthScore for the switch GUID: {0}  is : {1}",switchInfo.getGuid(), configHealthScore);
					
					//calculate the overall score of switch
					// over all score = 100 + status + incidents + config
					overallScore = overallScore + statusHealthScore + eventsHealthScore + configHealthScore;
					
					// The summary takes the capped category scores. The total is 100 plus the
					// three non-positive scores, so with every cap at or below 100 it stays
					// between 100 minus the sum of the caps and 100.
					SwitchHealthSummary switchHealthSummary = new SwitchHealthSummary();
					switchHealthSummary.setGuid(switchInfo.getGuid());
					switchHealthSummary.setStatusScore(statusHealthScore);
					switchHealthSummary.setEventsScore(eventsHealthScore);
					switchHealthSummary.setConfigScore(configHealthScore);
					switchHealthSummary.setOverallScore(overallScore);
					switchHealthSummary.setDetails(HealthSummaryDashboardUtil.convertToJSONB(healthSummaryScoreDetails));
					switchHealthSummary.setComputationTime(new Date());
					
					//Set status
					if (overallScore > 90)
						switchHealthSummary.setStatus("Healthy");
					
					else if (overallScore > 70 && overallScore <= 90)
						switchHealthSummary.setStatus("Degraded");
					
					else
						switchHealthSummary.setStatus("Poor");
					
					// The thresholds just applied give 91 and above Healthy, 71 to 90 Degraded,
					// and 70 or less Poor. For example, 90 is Degraded and 70 is Poor.
					log.debug("***** Switch Health Summary Data: {0}******",switchHealthSummary);
					
					SwitchHealthSummaryMapper switchHealthSummaryMapper = MapperConfig.getMapper(SwitchHealthSummaryMapper.class);
					
					log.debug("***** Switch Health Summary Data mapper initiated:******");
					
					// The cached summary decides between update and insert; an id of 0 counts as
					// not yet stored.
					SwitchHealthSummary existingSwitchHealthSummary = cache.getAnSwitchEntityDetails(switchHealthSummary.getGuid());
					
					if(existingSwitchHealthSummary != null 
							&& existingSwitchHealthSummary.getId() != 0) {
					
						log.debug("*****Switch Health Summary Data Found in DB: Id - {0}******",existingSwitchHealthSummary.getId());
						switchHealthSummary.setId(existingSwitchHealthSummary.getId());
						
						// Must run before the cache is updated, because it compares the cached old
						// status with the new one and publishes or raises an event only when they
						// differ.
						checkStatusChange(existingSwitchHealthSummary, switchHealthSummary);
						
						switchHealthSummaryMapper.updateByPrimaryKey(switchHealthSummary);

						cache.updateSwitchHealthSummary(switchHealthSummary.getId(), switchHealthSummary);
					}else
					{
						// First computation for this switch: the row is inserted and cached, and a
						// message is published with "UNKNOWN" as the previous status, so consumers
						// see every new entity once.
						switchHealthSummaryMapper.insert(switchHealthSummary);
						cache.insertSwitchHealthSummary(switchHealthSummary);
						
						log.debug("*****Publishing Kafka message for first time computation for switch Guid: {0}******", switchHealthSummary.getGuid().toString());
						HSDScoreMessage message = new HSDScoreMessage(HealthSummaryConstants.EntityType.SWITCH, "UNKNOWN", switchHealthSummary.getStatus(), switchHealthSummary);
						HSDScoreMessagePublisher.getInstance().send(message);
						log.debug("*****Published Kafka message for first time computation for switch Guid: {0}******", switchHealthSummary.getGuid().toString());
					}
					
					log.debug("*****Switch Health Summary : {0}******",switchHealthSummary);
					
				}
			}
			else
			{
				log.info("ComputeSwitchHealthSummary: Switches are not discovered/found in DB");
			}
		}
		
		catch (Exception ex) {
			log.error("Unknown error occured while computeSwitchHealthSummary ", ex);
		}
	
		log.debug("HealthSummaryHandler : computeSwitchHealthSummary method completed");
		
	}
	
	/**
	 * Scores only fabrics that had at least one switch scored in this cycle. Status comes from the
	 * worst switch status score, events from fault-service data for the fabric, and configuration
	 * from redundancy, zoning and Edge Hold Time checks. Example with every check weightage 10:
	 * minimum switch status -10, one unresolved link-down event and no redundant ISLs give
	 * 100-10-10-10=70, which is Poor.
	 */
	private void computeFabricHealthSummary()
	{
		log.debug("HealthSummaryHandler : computeFabricHealthSummary method started");
		// An exception stops the loop and skips the clearing of fabricMemberHealthMap at the end,
		// so those score lists stay for the next cycle.
		try
		{
			SwitchHealthSummaryCacheUtil cache = new SwitchHealthSummaryCacheUtil();
			FabricHealthSummaryCacheUtil fabricCache = new FabricHealthSummaryCacheUtil();
			
			// Zone details, redundancy lists and fabrics are read once before the loop and shared
			// by all fabrics.
			Map<Integer, HSDZoneDetails> zoneMap = fabricCache.getZoneDetails();
			
			// A fabric id in this list triggers the no-redundant-path deduction. The IFL list
			// below works the same way.
			List<Integer> redundantISLsFabricList = fabricCache.getRedundantISLs();
			
			List<Integer> redundantIFLsFabricList = fabricCache.getRedundantIFLs();
			
			// size() is called directly, so the cache must return a list, not null, when there are
			// no fabrics.
			List<FabricInfo> fabrics = fabricCache.getAllFabrics();
			if(fabrics.size() > 0)
			{
				log.debug("***** Fabric Member Health Map: {0}******", fabricMemberHealthMap);
				
				// Fabrics with no entry in fabricMemberHealthMap are skipped, and their stored
				// summaries keep their previous values.
				for(FabricInfo fabric: fabrics)
				{
					//Compute Fabric Health score if it has any switch with few conditions as per HSD BL.
					if(fabricMemberHealthMap != null && fabricMemberHealthMap.size() > 0 
							&& fabricMemberHealthMap.get(fabric.getId()) != null)
					{
						// Each fabric starts from zero deductions and 100 overall, like switches.
						int statusScore = 0;
						int eventsScore = 0;
						int configScore = 0;
						int overallScore = 100;
						HealthSummaryScoreDetails healthSummaryScoreDetails = new HealthSummaryScoreDetails();
						
						//Status Score
						/*Utilize the lowest score from Switch health score (status score) within a fabric for this category and reduce
						 * 	 - 30 if status is poor (One or more switches are Poor)
						 *   - 10 if status is Degraded (One or more switches are Degraded)
						 */
						if(fabricMemberHealthMap != null && fabricMemberHealthMap.size() > 0)
						{
							// The lowest, most negative raw switch status score in the fabric,
							// before the switch-level cap. For example, scores [0, -10, -30] give
							// -30.
							statusScore = Collections.min(fabricMemberHealthMap.get(fabric.getId()));
							
							log.info("Status score {0} assigned for fabric Guid : {1} as it is the worst status score of a switch in that fabric", statusScore, fabric.getGuid());
						}
						
						List<String> statusDetails = new ArrayList<>();
						List<String> eventDetails = new ArrayList<>();
						List<String> configDetails = new ArrayList<>();
						List<String> eventCategoryList = new ArrayList<>();
						
						// Only exact values get a message. If the status weightages are configured
						// to other numbers, the fabric still takes the score but its status array
						// stays empty.
						if(statusScore == STATUS_SCORE_POOR)
						{
							statusDetails.add(FABRIC_STATUS_POOR);
						}
						else if(statusScore == STATUS_SCORE_DEGRADED)
						{
							statusDetails.add(FABRIC_STATUS_DEGRADED);
						}
						healthSummaryScoreDetails.setStatus(statusDetails.toArray(new String[statusDetails.size()]));							
						
						
						//Events score
						if(healthScoreConfigDetails.get("Fabric.Incidents.enable").equals("true"))
						{
							//getEvents from Fault REST and add to the list(status) of Health Summary Score
							HealthSummaryCriteria entityCriteria = new HealthSummaryCriteria();
							// Entity id 2 with the fabric GUID asks the fault service for
							// fabric-wide MAPS violations and events.
							entityCriteria.setEntityId(2);
							entityCriteria.setFabricGuid(fabric.getGuid().toString());
							
							EventsHealthSummary eventsHealthSummary = getEventsHealthSummary(entityCriteria);
								
								// If the call fails, the events array is still set, but empty,
								// because the setter below sits outside this null check.
								if(eventsHealthSummary != null)
								{
									//check MAPS system notifications
									if(eventsHealthSummary.getMapsEvents() != null && eventsHealthSummary.getMapsEvents().size() > 0 && healthScoreConfigDetails.get("Fabric.Incidents.FpiViolations.enable").equals("true"))
									{
										for(ViolationsDetail violationsDetail : eventsHealthSummary.getMapsEvents())
										{
											// Only the first Fabric Performance Impact violation
											// is charged and described. The switch name is shown
											// alone when the object name is null or equal to it.
											if("Fabric Performance Impact".equalsIgnoreCase(violationsDetail.getViolationCategory()) && !eventCategoryList.contains("Fabric Performance Impact"))
											{
												eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.Incidents.FpiViolations.weightage"));
												
												eventCategoryList.add("Fabric Performance Impact");
												if(violationsDetail.getObjectName() != null && !violationsDetail.getObjectName().equals(
														violationsDetail.getSwitchName()))
													eventDetails.add("Fabric Performance Impact : MAPS System notification - " +"Rule " +violationsDetail.getRuleName()
													+ " violated for switch "+violationsDetail.getSwitchName()+" on " + violationsDetail.getObjectName());
												else
													eventDetails.add("Fabric Performance Impact : MAPS System notification - " +"Rule " +violationsDetail.getRuleName()
													+ " violated for switch "+violationsDetail.getSwitchName());
												
												log.info("Reduced event score for Fabric Performance Impact violation for the fabric GUID: {0}",fabric.getGuid());
											}
										}
									}
									if(eventsHealthSummary.getEvents()!= null && eventsHealthSummary.getEvents().size() > 0 )
									{
										// The six maps each keep the first event seen per key, so
										// the order of events returned by the fault service
										// decides which event represents a port or a source GUID.
										Map<String,EventDetailsv1Info> linkDownEventsMap = new HashMap<String,EventDetailsv1Info> ();
										Map<String,EventDetailsv1Info> linkUpEventsMap = new HashMap<String,EventDetailsv1Info> ();
										
										Map<String,EventDetailsv1Info> fcipTunnelDownEventsMap = new HashMap<String,EventDetailsv1Info> ();
										Map<String,EventDetailsv1Info> fcipTunnelUpEventsMap = new HashMap<String,EventDetailsv1Info> ();
										
										Map<String,EventDetailsv1Info> fcipCircuitDownEventsMap = new HashMap<String,EventDetailsv1Info> ();
										Map<String,EventDetailsv1Info> fcipCircuitUpEventsMap = new HashMap<String,EventDetailsv1Info> ();										
										
										
										for(EventDetailsv1Info eventDetailsv1Info : eventsHealthSummary.getEvents())
										{
											if(healthScoreConfigDetails.get("Fabric.Incidents.LinkDown.enable").equals("true") && eventDetailsv1Info.getTrapOID() != null &&
													eventDetailsv1Info.getTrapOID().equals(LINK_UP_DOWN_TRAP_OID))
											{
												// An "offline" event for a port already in the down
												// map falls through to the "online" test below,
												// which it fails unless its description contains
												// both words.
												if(!linkDownEventsMap.containsKey(eventDetailsv1Info.getPortWwn()) && eventDetailsv1Info.getDescription().contains("offline"))
												{
													linkDownEventsMap.put(eventDetailsv1Info.getPortWwn(), eventDetailsv1Info);
												}
												else if(!linkUpEventsMap.containsKey(eventDetailsv1Info.getPortWwn()) && eventDetailsv1Info.getDescription().contains("online"))
												{
													linkUpEventsMap.put(eventDetailsv1Info.getPortWwn(), eventDetailsv1Info);
												}
												
											}
											
											// Tunnel and circuit pairing is gated by the single
											// AnyCircuitOffline flag and keyed by the event's
											// source GUID.
											if(healthScoreConfigDetails.get("Fabric.Incidents.FcipTunnelLink.AnyCircuitOffline.enable").equals("true")
													&& eventDetailsv1Info.getMessageId() != null)
											{
												if(eventDetailsv1Info.getMessageId().equals(FCIP_TUNNEL_DOWN_MESSAGE_ID)
														&& !fcipTunnelDownEventsMap.containsKey(eventDetailsv1Info.getSourceGuid()))
												{
													fcipTunnelDownEventsMap.put(eventDetailsv1Info.getSourceGuid(), eventDetailsv1Info);
												}
												
												if(eventDetailsv1Info.getMessageId().equals(FCIP_TUNNEL_UP_MESSAGE_ID)
														&& !fcipTunnelUpEventsMap.containsKey(eventDetailsv1Info.getSourceGuid()))
												{
													fcipTunnelUpEventsMap.put(eventDetailsv1Info.getSourceGuid(), eventDetailsv1Info);
												}											
												
												if(eventDetailsv1Info.getMessageId().equals(FCIP_CIRCUIT_DOWN_MESSAGE_ID)
														&& !fcipCircuitDownEventsMap.containsKey(eventDetailsv1Info.getSourceGuid()))
												{
													fcipCircuitDownEventsMap.put(eventDetailsv1Info.getSourceGuid(), eventDetailsv1Info);
												}
												
												if(eventDetailsv1Info.getMessageId().equals(FCIP_CIRCUIT_UP_MESSAGE_ID)
														&& !fcipCircuitUpEventsMap.containsKey(eventDetailsv1Info.getSourceGuid()))
												{
													fcipCircuitUpEventsMap.put(eventDetailsv1Info.getSourceGuid(), eventDetailsv1Info);
												}																							
											}																					
										}
										
										// At most one link-down deduction per fabric: the loop
										// breaks after the first port that is down with no up
										// event, or whose down event is newer. Example: port A
										// down at 100 and up at 150 is skipped; port B down at 200
										// with no up event is charged, and its description is
										// added.
										if(linkDownEventsMap.size() > 0)
										{
											for(String portWwn : linkDownEventsMap.keySet())
											{
												// HashMap key order is not fixed, so when several
												// ports qualify, the port reported is not
												// predictable.
												if(linkUpEventsMap.containsKey(portWwn))
												{
													if(linkDownEventsMap.get(portWwn).getLastOccurrenceHostTime() > 
													linkUpEventsMap.get(portWwn).getLastOccurrenceHostTime())
													{
														eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.Incidents.LinkDown.weightage"));
														eventDetails.add(linkDownEventsMap.get(portWwn).getDescription());
														
														log.info("Reduced event score for the fabric GUID: {0} for Link down", fabric.getGuid());
														
														break;
													}
													
												}
												else
												{
													eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.Incidents.LinkDown.weightage"));
													eventDetails.add(linkDownEventsMap.get(portWwn).getDescription());
													
													log.info("Reduced event score for the fabric GUID: {0} for Link down", fabric.getGuid());
													
													break;
												}
											}
										}										
										
										//Two conditions for FCIP Tunnel link loss of connectivity.
										//1. Any tunnel is down without an up event - Reduce score
										//2. Any circuit is down without an up event - Reduce score
										
										if(fcipTunnelDownEventsMap.size() > 0)
										{
											// At most one tunnel deduction and one circuit
											// deduction, both with the AnyCircuitOffline
											// weightage, for a total of twice that weightage. No
											// detail message is added for either.
											for(String sourceGuid : fcipTunnelDownEventsMap.keySet())
											{
												if(!fcipTunnelUpEventsMap.containsKey(sourceGuid))
												{
													eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.Incidents.FcipTunnelLink.AnyCircuitOffline.weightage"));
													break;
												}
											}
										}
										
										if(fcipCircuitDownEventsMap.size() > 0)
										{
											for(String sourceGuid : fcipCircuitDownEventsMap.keySet())
											{
												if(!fcipCircuitUpEventsMap.containsKey(sourceGuid))
												{
													eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.Incidents.FcipTunnelLink.AnyCircuitOffline.weightage"));
													break;
												}
											}
										}
										
									}									
									
								}
								
								// Runs whenever incidents are enabled, even if the fault call
								// returned null, leaving an empty events array.
								healthSummaryScoreDetails.setEvents(eventDetails.toArray(new String[eventDetails.size()]));
						}
						
						
						//Config score
						if(healthScoreConfigDetails.get("Fabric.BestPractices.enable").equals("true"))
						{
							// All fabric best-practice checks take the shared PolicyCheckFailure
							// weightage, so the configuration score shrinks by that amount per
							// failed check before the BestPractices cap.
							if(healthScoreConfigDetails.get("Fabric.BestPractices.PolicyCheckFailure.NoRedundantPaths.enable").equals("true")
								&& redundantISLsFabricList != null && redundantISLsFabricList.size() > 0 && redundantISLsFabricList.contains(fabric.getId())
								)
							{
								configScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.BestPractices.PolicyCheckFailure.weightage"));
								configDetails.add(MISSING_REDUNDANT_ISLS_MSG);
								
								log.info("Reduced config score for the fabric GUID: {0} for Missing Redundant ISLs", fabric.getGuid());
							}
							
							if(healthScoreConfigDetails.get("Fabric.BestPractices.PolicyCheckFailure.FcrNoRedundantIfls.enable").equals("true") 
									&& redundantIFLsFabricList != null && redundantIFLsFabricList.size() > 0 
									&& redundantIFLsFabricList.contains(fabric.getId()))
							{
								configScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.BestPractices.PolicyCheckFailure.weightage"));
								configDetails.add(MISSING_REDUNDANT_IFLS_MSG);
								
								log.info("Reduced config score for the fabric GUID: {0} for Missing Redundant IFLs", fabric.getGuid());
							}								
							
							// Zone checks apply only when zone details exist for this fabric id.
							if(zoneMap != null && zoneMap.size() > 0)
							{
								HSDZoneDetails zoneData = zoneMap.get(fabric.getId());
								if(zoneData != null)
								{
									
									// The repeated null check inside adds nothing, because
									// zoneData was already tested for null just above.
									if(healthScoreConfigDetails.get("Fabric.BestPractices.DefaultZoningAllAccess.enable").equals("true"))
									{
										if(zoneData != null)
										{
											log.info("***** Default Zone Status for Fabric Id {0} is {1}******", fabric.getId(), zoneData.getDefaultZoneStatus());
											
											if(zoneData.getDefaultZoneStatus() == DEFAULT_ZONING_ACCESS_ALL)
											{
												configScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.BestPractices.PolicyCheckFailure.weightage"));
												configDetails.add(DEFAULT_ZONING_ALL_ACCESS_STRING);
												log.info("Reduced config score for the fabric GUID: {0} for Zone policy (All Access) enabled", fabric.getGuid());												
											}
										}									
									}
									
									if(healthScoreConfigDetails.get("Fabric.BestPractices.ZoneDbSizeWrtMaxSize.enable").equals("true"))
									{
										if(zoneData != null)
										{
											log.info("***** Zone Available Size for Fabric Id {0} is {1}******", fabric.getId(), zoneData.getZoneAvailableSize());
											log.info("***** Zone Config Size for Fabric Id {0} is {1}******", fabric.getId(), zoneData.getZoneConfigSize());
											
											// Deducts when the configured size exceeds the given
											// percentage of the total (available + configured).
											// Example: configured 800, available 200, percentage
											// 75 gives a threshold of 1000*0.75=750, and 800 > 750
											// deducts.
											if(zoneData.getZoneConfigSize() != null && zoneData.getZoneAvailableSize() != null && zoneData.getZoneConfigSize() > ((zoneData.getZoneAvailableSize() + zoneData.getZoneConfigSize())
											* ((Double.parseDouble(healthScoreConfigDetails.get("Fabric.BestPractices.ZoneDbSizeWrtMaxSize.percentage"))/100))))
										   {
											configScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.BestPractices.PolicyCheckFailure.weightage"));										
											// The percentage is parsed as double for the
											// comparison but as int for the message. A value such
											// as "75.5" passes the test and then throws here,
											// which the pass-wide catch logs.
											configDetails.add(MessageFormat.format(ZONE_DB_SIZE_STRING,(Integer.parseInt(healthScoreConfigDetails.get("Fabric.BestPractices.ZoneDbSizeWrtMaxSize.percentage")))));																						
											log.info("Reduced config score for the fabric GUID: {0} for Zone DB config size is greater than defined percentage in settings of DB max size", fabric.getGuid());
										   }
									    }
									}									
								}
							}
								
							
							if(healthScoreConfigDetails.get("Fabric.BestPractices.PolicyCheckFailure.EHT.enable").equals("true"))
							{
								// Map of edge switch GUID string to Edge Hold Time. Every switch
								// above 220 is named in the message, but the fabric is charged
								// once.
								Map<String,Integer> edgeSwitchEHTMap = fabricCache.getEdgeSwitchEHTMap(fabric.getId());
								boolean ehtDeviate=false;
								List<String> switchNameList =  new ArrayList<>();
								
								if(edgeSwitchEHTMap !=null && edgeSwitchEHTMap.size() > 0)
								{
									for(String switchGuid: edgeSwitchEHTMap.keySet())
									{	
										// Edge Hold Time values of 220 or less, and null values,
										// are ignored. Keys must be valid UUID strings for
										// UUID.fromString.
										if(edgeSwitchEHTMap.get(switchGuid) != null && edgeSwitchEHTMap.get(switchGuid) > 220)
										{
											ehtDeviate=true;
											switchNameList.add(cache.getSwitchDisplayName(UUID.fromString(switchGuid)));
										}

									}
									
									if(ehtDeviate)
									{										
										configScore -= Integer.parseInt(healthScoreConfigDetails.get("Fabric.BestPractices.PolicyCheckFailure.weightage"));
										configDetails.add(MessageFormat.format(EHT_EDGE_SWITCHSTRING, String.join(",", switchNameList)));
										
										log.info("Reduced config score for the fabric GUID: {0} for EHT value greater than 220", fabric.getGuid());							
									}									
								}	
							}
						
							healthSummaryScoreDetails.setConfig(configDetails.toArray(new String[configDetails.size()]));
						}
						
						// Caps each fabric category at its weightage, so the uncapped switch
						// minimum taken above is capped here using Fabric.SwHealth.weightage.
						if(Math.abs(statusScore) > Integer.parseInt(healthScoreConfigDetails.get("Fabric.SwHealth.weightage")))
						{
							statusScore = -(Integer.parseInt(healthScoreConfigDetails.get("Fabric.SwHealth.weightage")));
						}
						
						if(Math.abs(eventsScore) > Integer.parseInt(healthScoreConfigDetails.get("Fabric.Incidents.weightage")))
						{
							eventsScore = -(Integer.parseInt(healthScoreConfigDetails.get("Fabric.Incidents.weightage")));
						}
						
						if(Math.abs(configScore) > Integer.parseInt(healthScoreConfigDetails.get("Fabric.BestPractices.weightage")))
						{
							configScore = -(Integer.parseInt(healthScoreConfigDetails.get("Fabric.BestPractices.weightage")));
						}
						
						// over all score = 100 + status + incidents + config
						overallScore = overallScore + statusScore + eventsScore + configScore;
						
						// Built and classified exactly as switch summaries are, using the same
						// thresholds of 91 and above Healthy, 71 to 90 Degraded, and 70 or less
						// Poor.
						FabricHealthSummary fabricHealthSummary = new FabricHealthSummary();
						fabricHealthSummary.setGuid(fabric.getGuid());
						fabricHealthSummary.setStatusScore(statusScore);
						fabricHealthSummary.setEventsScore(eventsScore);
						fabricHealthSummary.setConfigScore(configScore);
						fabricHealthSummary.setOverallScore(overallScore);
						fabricHealthSummary.setDetails(HealthSummaryDashboardUtil.convertToJSONB(healthSummaryScoreDetails));
						fabricHealthSummary.setComputationTime(new Date());
						
						//Set status
						if (overallScore > 90)
							fabricHealthSummary.setStatus("Healthy");
						else if (overallScore > 70 && overallScore <= 90)
							fabricHealthSummary.setStatus("Degraded");
						else
							fabricHealthSummary.setStatus("Poor");
						
						log.debug("***** Fabric Health Summary Data: {0}******",fabricHealthSummary);
						
						FabricHealthSummaryMapper fabricHealthSummaryMapper = MapperConfig
								.getMapper(FabricHealthSummaryMapper.class);
						
						log.debug("***** Fabric Health Summary Data mapper initiated:******");
						
						// Fabric summaries are looked up by GUID string, while switch summaries
						// use the UUID.
						FabricHealthSummary existingFabricHealthSummary = fabricCache.getAnFabricEntityDetails(fabricHealthSummary.getGuid().toString());
						
						if(existingFabricHealthSummary != null 
								&& existingFabricHealthSummary.getId() != 0) {
						
							log.debug("*****Fabric Health Summary Data Found in DB: Id - {0}******",existingFabricHealthSummary.getId());
							fabricHealthSummary.setId(existingFabricHealthSummary.getId());
							
							// Must run before the cache update, so the old cached status is
							// compared with the new one.
							checkStatusChange(existingFabricHealthSummary, fabricHealthSummary);
							
							fabricHealthSummaryMapper.updateByPrimaryKey(fabricHealthSummary);
	
							fabricCache.updateFabricHealthSummary(fabricHealthSummary.getId(), fabricHealthSummary);
							
						}else
						{
							fabricHealthSummaryMapper.insert(fabricHealthSummary);
							fabricCache.insertFabricHealthSummary(fabricHealthSummary);
							
							log.debug("*****Publishing Kafka message for first time computation for fabric Guid: {0}******", fabricHealthSummary.getGuid().toString());
							HSDScoreMessage message = new HSDScoreMessage(HealthSummaryConstants.EntityType.FABRIC, "UNKNOWN", fabricHealthSummary.getStatus(), fabricHealthSummary);
							HSDScoreMessagePublisher.getInstance().send(message);
							log.debug("*****Published Kafka message for first time computation for fabric Guid: {0}******", fabricHealthSummary.getGuid().toString());
						}
						
						log.debug("*****Fabric Health Summary : {0}******",fabricHealthSummary);						
					}
					else
					{
						log.debug("*****No Switches in the Fabric are considered for HealthComputation, Hence Not considering Fabric for Computation: Fabric Id : {0}*****", fabric.getId());
					}
				}
				//Clear Fabric health score map after computation.
				if(fabricMemberHealthMap != null)
				{
					// Runs only after a loop over a non-empty fabric list, so the next switch pass
					// starts from empty score lists.
					fabricMemberHealthMap.clear();
					log.debug("*****Fabric Member Health Map Cleared******");
				}
			}
			else
			{
				log.info("*****ComputeFabricHealthSummary: Fabrics are not discovered/found in DB******");
			}
		}
		catch (Exception ex) {
			log.error("Unknown error occured while computeFabricHealthSummary ", ex);
		}

		log.debug("HealthSummaryHandler : computeFabricHealthSummary method completed");
	}
	
	/**
	 * Scores host and storage device enclosures. Data is prefetched first: offline enclosures,
	 * ports, zone membership, peer zones, MAPS threshold events, VM alarms and congested ports.
	 * Each enclosure is then scored on status, events and best practices. Enclosures without ports
	 * lose any stored summary, and a removal message is published. Example with weightages 20 and
	 * 10: an offline host with one Fabric Performance Impact violation and targets on a single
	 * fabric scores 100-20-10-10=60, which is Poor.
	 */
	private void computeServerHealthSummary()
	{
		log.debug("HealthSummaryHandler : computeServerHealthSummary method started");
		try
		{
			// The host cache supplies nearly all of the prefetched data. The storage cache is used
			// only to read, write and delete storage summaries.
			HostHealthSummaryCacheUtil hostCache = new HostHealthSummaryCacheUtil();
			StorageHealthSummaryCacheUtil storageCache = new StorageHealthSummaryCacheUtil();
			
			// Enclosures of these types are saved as host summaries and get the I-T and
			// redundant-path checks. A "Storage Array" is saved as storage. Other types are scored
			// but not saved.
			List<String> hsdHostTypes = new ArrayList<>();
			hsdHostTypes.add("HBA Host");
			hsdHostTypes.add("Server");
			hsdHostTypes.add("ESXi Host");
			
			//Get list of ESXi servers with connected device for them
			Map<Integer, List<Integer>> esxiHostdeviceEnclosureMap = hostCache.getDeviceEnclosureMapForESXiHosts();
			
			// Both this list and the port and offline lookups take the ESXi host to connected
			// device map as input, so every query covers the same set of enclosures.
			List<DeviceEnclosureInfo> deviceEnclosureList = hostCache.getAllDeviceEnclosures(esxiHostdeviceEnclosureMap);
			
			// Stays empty unless both offline flags are "true", so no enclosure gets a status
			// deduction in that case.
			List<Integer> deviceEnclosureIds = new ArrayList<>();
			
			//Get Offline device enclosure ids
			if(healthScoreConfigDetails.get("EndDevice.Status.enable").equals("true") && healthScoreConfigDetails.get("EndDevice.Status.PortOffline.enable").equals("true"))
			{
				deviceEnclosureIds = hostCache.getOfflineDeviceEnclosures(esxiHostdeviceEnclosureMap);
			}
			
			//Get full list of device port corresponding for a device enclosure
			Map<Integer,List<LiteDevicePortInfo>> deviceEncDevPortMap = hostCache.getDeviceEncDevPortMap(esxiHostdeviceEnclosureMap);
			
			//Get full list of Zone device port
			Map<String, List<ZoneDevicePortInfo>> zoneDevPortMap = hostCache.getZoneDevPortMap();
			
			//Get full list of Device port and the zones configured with
			Map<Integer,List<String>> devPortZoneMap  =  hostCache.getDevPortZoneMap();
			
			//get full list of Device port and its corresponding switch port
			Map<Integer,LiteDevicePortInfo> devicePortInfoMap = hostCache.getDevicePortInfoMap();
			
			//get list of all switch ports, for which MAPS FPI threshold event raised. 
			Map<Integer,String> switchPortFPIMapsEventsMap = new HashMap<>();
			//get list of all switch ports, for which MAPS Port Health threshold event raised. 
			Map<Integer,String> switchPortHealthMapsEventsMap = new HashMap<>();
			//Get list of all device enclosures which are connected to switch ports which generated the FPI threshold event/violation.
			Map<Integer,String> fpiDeviceEncMap = new HashMap<>();
			//Get list of all device enclosures which are connected to switch ports which generated the PortHealth threshold event/violation.
			Map<Integer,String> portHealthDeviceEncMap = new HashMap<>();
			//Get the fabric ids its members part.
			Set<Integer> fabricIdSet = new HashSet<>();
			//Map of list of active Peer zones type configured into fabric.
			Map<Integer,List<Zone>> fabricPeerZoneMap = new HashMap<>();
			//VM guids for which vCenter alarms are raised
			List<String> vmGuidEventList = new ArrayList<>();
			//Host guid and the guids of its connected VMs
			Map<String,List<String>> hostConnVmMap = new HashMap<>();									
			//Congestion switch port db Id's list
			List<Integer> congestionSwitchPortDBIdList = new ArrayList<>();
			
			//best practices - active zone policy check Servers not following best practices.
			//For given fabrics check for every peer zone active, whether the initiator is a member, if yes, then get check the initiator's count,if yes, then it is no best practice.
			if(healthScoreConfigDetails.get("EndDevice.BestPractices.enable").equals("true") && healthScoreConfigDetails.get("EndDevice.BestPractices.ServersNotZonedFollowingBestPractices.enable").equals("true"))
			{
				//Get list of fabrics which contain list/map of device endclosures
				fabricIdSet = hostCache.getDistinctFabricsInDeviceEnclosures();
				
				// One zoning REST call per fabric. Only zones whose type is exactly "Peer" are
				// kept, and a fabric with no active zones, or a failed call, gets no entry.
				for(Integer fabricId: fabricIdSet)
				{
					List<Zone> zoneList = getActiveZonesByFabricId(fabricId);
					
					if(zoneList != null && zoneList.size() > 0)
					{
						List<Zone> peerZoneList = new ArrayList<>();
						
						for(Zone zone : zoneList)
						{
							if(zone.getZonetype().equals("Peer"))
							{
								peerZoneList.add(zone);
							}
						}
						fabricPeerZoneMap.put(fabricId, peerZoneList);
					}
				}			
			}
			
			//threshold Events.
			if(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.enable").equals("true"))
			{//Threshold Events
				
				// Entity id 3 with port type F-Port asks the fault service for MAPS violations on
				// F-Ports. These are later matched to enclosures through their switch ports.
				HealthSummaryCriteria entityCriteria = new HealthSummaryCriteria();
				entityCriteria.setEntityId(3);
				entityCriteria.setPortType(F_PORT);
				
				EventsHealthSummary eventsHealthSummary = getEventsHealthSummary(entityCriteria);
				
				// All threshold collections stay empty when the ThresholdEvents category is
				// disabled, so no enclosure gets an events deduction.
				if(eventsHealthSummary != null && eventsHealthSummary.getMapsEvents() != null && eventsHealthSummary.getMapsEvents().size() > 0)
				{
					for(ViolationsDetail violationsDetail : eventsHealthSummary.getMapsEvents())
					{
						if(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.FPIViolationsOnFports.enable").equals("true")
								&& "Fabric Performance Impact".equalsIgnoreCase(violationsDetail.getViolationCategory()))
						{
							// Keeps only the first violation message per switch port id. The Port
							// Health map below does the same.
							if(!switchPortFPIMapsEventsMap.containsKey(violationsDetail.getSwitchPortId()))
							{
								switchPortFPIMapsEventsMap.put(violationsDetail.getSwitchPortId(),"MAPS System notification - " +"Rule " +violationsDetail.getRuleName()
								+ "violated on "+violationsDetail.getObjectName());
							}
						}
						
						//Check Port Health
						if(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.PortLevelViolationsOnFports.enable").equals("true")
								&& "Port Health".equalsIgnoreCase(violationsDetail.getViolationCategory()))
						{
							if(!switchPortHealthMapsEventsMap.containsKey(violationsDetail.getSwitchPortId()))
							{
								switchPortHealthMapsEventsMap.put(violationsDetail.getSwitchPortId(),"MAPS System notification - " +"Rule " +violationsDetail.getRuleName()
								+ "violated on "+violationsDetail.getObjectName());
							}
						}						
					}
					
					//Get all the device Enclosure's connected to the switch port for which MAPS FPI events are raised
					for(Integer switchPortId : switchPortFPIMapsEventsMap.keySet())
					{
						// Each switch port is mapped to the device ports behind it. Each enclosure
						// keeps the message of the first violating switch port found, and port ids
						// with no devices are skipped.
						List<DevicePortInfo> devicePortInfoList = hostCache.getDevicePortInfo(switchPortId);
						if(devicePortInfoList != null && devicePortInfoList.size() > 0)
						{
							for(DevicePortInfo devicePortInfo : devicePortInfoList)
							{
								if(devicePortInfo.getDeviceEnclosureId() != null 
										&& !fpiDeviceEncMap.containsKey(devicePortInfo.getDeviceEnclosureId()))
								{
									fpiDeviceEncMap.put(devicePortInfo.getDeviceEnclosureId(),switchPortFPIMapsEventsMap.get(switchPortId));
								}
							}
						}
					}
					
					//Get all the device Enclosure's connected to the switch port for which MAPS Port Health events are raised
					for(Integer switchPortId : switchPortHealthMapsEventsMap.keySet())
					{
						List<DevicePortInfo> devicePortInfoList = hostCache.getDevicePortInfo(switchPortId);
						if(devicePortInfoList != null && devicePortInfoList.size() > 0)
						{
							for(DevicePortInfo devicePortInfo : devicePortInfoList)
							{
								if(devicePortInfo.getDeviceEnclosureId() != null 
										&& !portHealthDeviceEncMap.containsKey(devicePortInfo.getDeviceEnclosureId()))
								{
									portHealthDeviceEncMap.put(devicePortInfo.getDeviceEnclosureId(),switchPortHealthMapsEventsMap.get(switchPortId));
								}
							}
						}
					}					
				}
				
				//VM admin events
				if(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.VmAlarmsForServers.enable").equals("true"))
				{			
					// Host GUID string to the GUIDs of its connected VMs, used later to match VM
					// alarm GUIDs to ESXi hosts.
					hostConnVmMap = hostCache.getHostConnectedVmMap();
					//FETCH VM ADMIN EVENTS
					HealthSummaryCriteria criteria = new HealthSummaryCriteria();
					// vCenter events come back in the MAPS events list, and only each entry's
					// source GUID, the VM, is kept.
					criteria.setEntityId(3);
					criteria.setSourceType("VCENTER");
					criteria.setVcenterEvent(true);
					
					EventsHealthSummary vmEvents = getEventsHealthSummary(criteria);
					
					if(vmEvents != null && vmEvents.getMapsEvents() != null && vmEvents.getMapsEvents().size() > 0)
					{
						for(ViolationsDetail violationsDetail : vmEvents.getMapsEvents())
						{
							vmGuidEventList.add(violationsDetail.getSourceGuid());
						}
					}
				}			
				
				//Get congested switch port Id's
				if(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.CongestionStateMediumForFports.enable").equals("true"))
				{
					CongestionPortsSummaryRequest congestionPortsSummaryRequest = new CongestionPortsSummaryRequest();
					//Get current time - 15 minutes
					long currentTimeInSec = System.currentTimeMillis()/1000;
					// The congestion window is the last 15 minutes in epoch seconds. For example,
					// now = 1,000,000 gives a start of 999,100.
					long cutOffTimeInSec = currentTimeInSec - 15*60;
					congestionPortsSummaryRequest.setStartTime(cutOffTimeInSec);
					congestionPortsSummaryRequest.setEndTime(currentTimeInSec);
				
					// Null or failed results leave the list empty, so no congestion deduction is
					// made. Port ids are narrowed to int for the contains checks below.
					List<CongestionPortsSummaryData> congestionPortsSummaryList = getCongestionPortsSummary(congestionPortsSummaryRequest);
					if(congestionPortsSummaryList != null && congestionPortsSummaryList.size() > 0)
					{
						for(CongestionPortsSummaryData congestionPortsSummaryData : congestionPortsSummaryList)
						{
							if(congestionPortsSummaryData.getPortId() != null)
							{
								congestionSwitchPortDBIdList.add(congestionPortsSummaryData.getPortId().intValue());	
							}
						}
					}
					
					log.info("CongestionSwitchPortDBIdList  : {0}", congestionSwitchPortDBIdList.toString());
				}								
			}
			
				
			
			// Enclosures come from the host cache, filtered by the ESXi map. A null or empty list
			// skips scoring entirely.
			if(deviceEnclosureList != null && deviceEnclosureList.size() > 0)
			{
				for(DeviceEnclosureInfo deviceEnclosure : deviceEnclosureList)
				{
					//Server status - Port offline
					//Server Events - Threshold Events
					//Server Configuration  - Servers not following best Practice
										
					HealthSummaryScoreDetails healthSummaryScoreDetails = new HealthSummaryScoreDetails();
					// Scores start fresh for each enclosure. Detail lists are turned into arrays
					// only when the summary is saved.
					int statusScore = 0;
					int eventsScore = 0;
					int configScore = 0;
					int overallScore = 100;
					List<String> statusDetails = new ArrayList<>();
					List<String> eventsDetails = new ArrayList<>();
					List<String> configDetails = new ArrayList<>();
					
					//Get Device Port Information for particular DeviceEnclosure
					List<LiteDevicePortInfo> devicePortList = deviceEncDevPortMap.get(deviceEnclosure.getId());
					
					// The status, events and best-practice checks run only for enclosures that
					// have ports. The else branch deletes any stored summary instead.
					if(devicePortList != null && devicePortList.size() > 0)
					{
						//Status Offline
						boolean portOffline = false;
						// portOffline records the deduction so that the matching host or storage
						// message can be added when the summary is saved.
						if(deviceEnclosureIds != null && deviceEnclosureIds.size() > 0 && deviceEnclosureIds.contains(deviceEnclosure.getId()))
						{
							statusScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.Status.PortOffline.weightage"));
							log.info("Reduced status score for the Device Enclosure GUID: {0} for device port offline", deviceEnclosure.getGuid());
							portOffline = true;
						}
						// One deduction per enclosure for Fabric Performance Impact, using the
						// first stored violation text. Port Health below works the same way.
						if(fpiDeviceEncMap != null && fpiDeviceEncMap.size() > 0 && fpiDeviceEncMap.containsKey(deviceEnclosure.getId()))
						{
							eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.FPIViolationsOnFports.weightage"));
							eventsDetails.add("Fabric Performance Impact : " +fpiDeviceEncMap.get(deviceEnclosure.getId()));
							log.info("Reduced event score for Fabric Performance Impact violation for Device Enclosure GUID: {0}",deviceEnclosure.getGuid());
						}
						
						if(portHealthDeviceEncMap != null && portHealthDeviceEncMap.size() > 0 && portHealthDeviceEncMap.containsKey(deviceEnclosure.getId()))
						{
							eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.PortLevelViolationsOnFports.weightage"));
							eventsDetails.add("Port Health : " +portHealthDeviceEncMap.get(deviceEnclosure.getId()));
							log.info("Reduced event score for Port Health violation for Device Enclosure GUID: {0}",deviceEnclosure.getGuid());								
						}
						
						//Check VM Admin Events
						if(deviceEnclosure.getType().equals("ESXi Host"))
						{
							// Only "ESXi Host" enclosures are checked. The loop stops at the first
							// VM GUID with an alarm, so the host loses the VM-alarm weightage at
							// most once.
							if(hostConnVmMap != null && hostConnVmMap.size() > 0)
							{
								if(hostConnVmMap.containsKey(deviceEnclosure.getGuid().toString()))
								{
									List<String> hostConnVmGuidList = hostConnVmMap.get(deviceEnclosure.getGuid().toString());							
									
									if(vmGuidEventList != null && vmGuidEventList.size() > 0)
									{
										for(String vmGuid : vmGuidEventList)
										{
											if(hostConnVmGuidList != null && hostConnVmGuidList.contains(vmGuid))
											{
												eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.VmAlarmsForServers.weightage"));
												eventsDetails.add(VM_ALARM_SERVER);
												log.info("Reduced event score for Device Enclosure GUID: {0} for VM alarm triggered", deviceEnclosure.getGuid());
												break;
											}
										}
									}
								}
							}
						}
						
						//Check for Congestion State medium
						if(congestionSwitchPortDBIdList != null && congestionSwitchPortDBIdList.size() > 0)
						{
							// One deduction per enclosure, at the first device port whose switch
							// port appears in the congested list.
							for(LiteDevicePortInfo devicePortInfo: devicePortList)
							{
								if(devicePortInfo.getSwitchPortId() != null && congestionSwitchPortDBIdList.contains(devicePortInfo.getSwitchPortId()))
								{
									eventsScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.CongestionStateMediumForFports.weightage"));
									eventsDetails.add(CONGESTION_STATE_F_PORT);
									log.info("Reduced event score for Device Enclosure GUID: {0} for Congestion State medium", deviceEnclosure.getGuid());
									break;
								}
							}
						}
											
						
						
						if(healthScoreConfigDetails.get("EndDevice.BestPractices.enable").equals("true"))
						{
							if(devicePortList != null && devicePortList.size() > 0)
							{ 
								// fabricIds gathers the fabrics of the targets zoned with this
								// enclosure's ports, and the redundant-path check reads it after
								// the port loop.
								Set<Integer> fabricIds = new HashSet<>();
								// Limits the fan-in deduction to once per enclosure, even when
								// several target ports exceed the limit.
								boolean fanInRatioExceeds=false;
								
								for(LiteDevicePortInfo devicePortInfo : devicePortList)
								{
									//Servers Zoned following best practice(I-T or I-*T)
									//Fan In Ratio is more than 10:1
									if(devPortZoneMap != null && devPortZoneMap.size() > 0)
									{										
										//Get Zones list for a particular device port
										List<String> zoneNameList = devPortZoneMap.get(devicePortInfo.getId());
										
										if(zoneNameList != null && zoneNameList.size() > 0)
										{
											
											// Distinct initiator WWNs across every zone that
											// contains this device port. Using a set stops an
											// initiator found in two zones from being counted
											// twice.
											Set<String> initiatorDevPortSet = new HashSet<>();
											
											for(String zoneName: zoneNameList)
											{
												if(zoneDevPortMap != null && zoneDevPortMap.size() > 0)
												{
													//Get List of all device ports corresponding to zone
													List<ZoneDevicePortInfo> zoneDevPortList = zoneDevPortMap.get(zoneName);
													
													if(zoneDevPortList != null && zoneDevPortList.size() > 0)
													{
														List<Integer> initiatorDevPortList = new ArrayList<>();
														List<Integer> targetDevPortList = new ArrayList<>();
														
														
														// "Initiator+Target" members count as targets only,
														// so they neither add to the initiator count nor
														// trigger the I-T rule.
														for(ZoneDevicePortInfo zoneDevicePortInfo : zoneDevPortList)
														{
															if(zoneDevicePortInfo.getPortRole().equals("Initiator"))
															{
																initiatorDevPortList.add(zoneDevicePortInfo.getDevicePortId());
																	
																initiatorDevPortSet.add(zoneDevicePortInfo.getDevicePortWwn());	
																
															}
															else if(zoneDevicePortInfo.getPortRole().equals("Target") || zoneDevicePortInfo.getPortRole().equals("Initiator+Target"))
															{
																targetDevPortList.add(zoneDevicePortInfo.getDevicePortId());
															}
														}
														
														
														//Check Servers Zoned following best practice(I-T or I-*T)
														if(healthScoreConfigDetails.get("EndDevice.BestPractices.ServersNotZonedFollowingBestPractices.enable").equals("true") &&
																!configDetails.contains(SERVER_NOT_FOLLOWING_BEST_PRACTICES_IT))
														{
															// A zone with more than one initiator breaks the
															// single-initiator rule. Example: a zone holding
															// this host's port, another host's initiator port
															// and a target has 2 initiators and costs the I-T
															// weightage once per enclosure.
															if(hsdHostTypes.contains(deviceEnclosure.getType()))
															{
																if(initiatorDevPortList.size() > 1)
																{
																	configScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.BestPractices.ServersNotZonedFollowingBestPractices.weightage"));
																	configDetails.add(SERVER_NOT_FOLLOWING_BEST_PRACTICES_IT);
																	log.info("Reduced config score for Device Enclosure GUID: {0} for Host not zoned following best practice(I-T or I-*T)", deviceEnclosure.getGuid());
																}
															}
														}
														
														//Collect the fabrics of the zoned targets, used to check for redundant paths to zoned storage
														if(healthScoreConfigDetails.get("EndDevice.BestPractices.ServerMissingRedundantPathToZonedTarget.enable").equals("true"))
														{
															if(hsdHostTypes.contains(deviceEnclosure.getType()))
															{
																// Target fabrics are collected only from zones that
																// contain both an initiator and a target, so a zone
																// of targets alone does not count as a path.
																if(initiatorDevPortList.size() > 0 && targetDevPortList.size() > 0)
																{
																	for(Integer devicePortId : targetDevPortList)
																	{
																		if(devicePortInfoMap!= null && devicePortInfoMap.size() > 0)
																		{
																			LiteDevicePortInfo devPort = devicePortInfoMap.get(devicePortId);																			
																			
																			if(devPort != null)
																			{
																				fabricIds.add(devPort.getFabricId());
																			}
																		}
																	}
																}
															}
														}												
													}
												}
											}
											
											//Check for the Fan In ratio is more than 10:1
											if(healthScoreConfigDetails.get("EndDevice.BestPractices.FanInRatioToTargetsExceeds10To1.enable").equals("true"))
											{
												// Fan-in applies to target-role device ports of any
												// enclosure type. For example, 12 distinct
												// initiators give the message ratio "12:1", while
												// exactly 10 does not deduct.
												if((devicePortInfo.getPortRole().equals("Target") || devicePortInfo.getPortRole().equals("Initiator+Target"))
														&& !fanInRatioExceeds)
												{
													if(initiatorDevPortSet.size() > 10)
													{
														fanInRatioExceeds= true;
														String fanInRatio = String.valueOf(initiatorDevPortSet.size()) +":"+"1";
														
														configScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.BestPractices.FanInRatioToTargetsExceeds10To1.weightage"));
														configDetails.add(MessageFormat.format(FAN_IN_RATIO_EXCEEDS, devicePortInfo.getWwn(),fanInRatio));
														log.info("Reduced config score for Device Enclosure GUID: {0} for Exceeded Fan-in Ratio 10:1", deviceEnclosure.getGuid());
														
													}
												}
											}											
										}
									}									
									
									// Checked per device port and skipped once the I-T message is
									// present. The same ServersNotZonedFollowingBestPractices
									// weightage is used for the peer-zone deduction.
									if(healthScoreConfigDetails.get("EndDevice.BestPractices.ServersNotZonedFollowingBestPractices.enable").equals("true")
											&& !configDetails.contains(SERVER_NOT_FOLLOWING_BEST_PRACTICES_IT))
									{
										if(fabricPeerZoneMap != null && fabricPeerZoneMap.size() > 0)
										{
											if(fabricPeerZoneMap.containsKey(devicePortInfo.getFabricId()))
											{
												List<Zone> peerZones = fabricPeerZoneMap.get(devicePortInfo.getFabricId());
												
												if(peerZones != null && peerZones.size() > 0)
												{
													for(Zone peerZone : peerZones)
													{
														List<ZoneMember> zoneMembersList = peerZone.getMembers();
														if(zoneMembersList != null && zoneMembersList.size() > 0)
														{
															List<Integer> peerZoneDeviceportIdList = new ArrayList<>();
															// A peer zone counts against the host when its
															// principal member is an initiator and the zone
															// holds more than one initiator, for example a
															// principal initiator plus one other initiator.
															boolean principalMemberIsInitiator = false;
															int initiatorCount = 0;
															
															for(ZoneMember zoneMember : zoneMembersList)
															{
																//Peer zone Device Port Id
																if(zoneMember.getDevicePortId() != null)
																{
																	peerZoneDeviceportIdList.add(Integer.valueOf(zoneMember.getDevicePortId()));
																}
																
																//Peer zone Initiator/ Peer zone principal member is an initiator or not info
																if(zoneMember.getType().equals("Initiator"))
																{
																	if(zoneMember.getIsprincipalmember())
																	{
																		principalMemberIsInitiator = true;
																	}
																	initiatorCount++;
																}
															}
															
															
															// Applies only when this device port is itself an
															// initiator listed in the peer zone. The break stops
															// at the first qualifying zone, and the message
															// check keeps it to once per enclosure.
															if(devicePortInfo.getPortRole().equals("Initiator") && peerZoneDeviceportIdList.contains(devicePortInfo.getId()) 
																	&& !configDetails.contains(SERVER_NOT_FOLLOWING_BEST_PRACTICES_PEER))
															{
																//Check if principal member is initiator or not
																if(principalMemberIsInitiator && initiatorCount > 1)
																{
																	configScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.BestPractices.ServersNotZonedFollowingBestPractices.weightage"));
																	configDetails.add(SERVER_NOT_FOLLOWING_BEST_PRACTICES_PEER);
																	log.info("Reduced config score for Device Enclosure GUID: {0} for Host not zoned following best practice of peer zoning", deviceEnclosure.getGuid());
																	//Once found that it is non best practice
																	break;
																}															
															}
														}																														
													}
												}
											}
										}
									}																	
								}
								
								//Check missing redundant path to zoned storage
								//works only for HBA, Server and ESXi host 
								if(healthScoreConfigDetails.get("EndDevice.BestPractices.ServerMissingRedundantPathToZonedTarget.enable").equals("true"))
								{
									if(hsdHostTypes.contains(deviceEnclosure.getType()))
									{
										log.info("Fabric Id's Set for computing missing redundant path {0}", fabricIds);
										
										// Fewer than two distinct target fabrics means no
										// redundant path, and zero counts too. Example: targets on
										// fabric 5 only give size 1 and a deduction, while fabrics
										// 5 and 7 pass.
										if(fabricIds != null && fabricIds.size() < 2)
										{
											configScore -= Integer.parseInt(healthScoreConfigDetails.get("EndDevice.BestPractices.ServerMissingRedundantPathToZonedTarget.weightage"));
											configDetails.add(SERVER_MISSING_REDUNDANT_PATH);
											log.info("Reduced config score for Device Enclosure GUID: {0} for missing redundant path to zoned storage", deviceEnclosure.getGuid());
										}
									}
								}
							}
						}
						
						
						//Check for the Maximum of each category and reduce the score according to it
						if(Math.abs(statusScore) > Integer.parseInt(healthScoreConfigDetails.get("EndDevice.Status.weightage")))
						{
							// Caps each enclosure category at its weightage, as for switches and
							// fabrics.
							statusScore = -(Integer.parseInt(healthScoreConfigDetails.get("EndDevice.Status.weightage")));
						}
						if(Math.abs(eventsScore) > Integer.parseInt(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.weightage")))
						{
							eventsScore = -(Integer.parseInt(healthScoreConfigDetails.get("EndDevice.ThresholdEvents.weightage")));
						}
						
						if(Math.abs(configScore) > Integer.parseInt(healthScoreConfigDetails.get("EndDevice.BestPractices.weightage")))
						{
							configScore = -(Integer.parseInt(healthScoreConfigDetails.get("EndDevice.BestPractices.weightage")));
						}
						
						//calculate the overall score of device enclosure
						// over all score = 100 + status + incidents + config
						overallScore = overallScore + statusScore + eventsScore + configScore;
						
						// Save Server/HostSummayScore details in DB and Cache
						if(hsdHostTypes.contains(deviceEnclosure.getType()))
						{
							HostHealthSummary hostHealthSummary = new HostHealthSummary();
							hostHealthSummary.setGuid(deviceEnclosure.getGuid());
							hostHealthSummary.setStatusScore(statusScore);
							hostHealthSummary.setEventsScore(eventsScore);
							hostHealthSummary.setConfigScore(configScore);
							hostHealthSummary.setOverallScore(overallScore);
							//Set details data JSON converted
							if(portOffline)
							{
								// The offline message is added only when the summary is saved, so
								// it appears for host and storage types only.
								statusDetails.add(HOST_PORT_OFFLINE);
							}
							
							healthSummaryScoreDetails.setStatus(statusDetails.toArray(new String[statusDetails.size()]));								
							healthSummaryScoreDetails.setEvents(eventsDetails.toArray(new String[eventsDetails.size()]));
							healthSummaryScoreDetails.setConfig(configDetails.toArray(new String[configDetails.size()]));							
							
							hostHealthSummary.setDetails(HealthSummaryDashboardUtil.convertToJSONB(healthSummaryScoreDetails));
							hostHealthSummary.setComputationTime(new Date());
							
							//Set status
							if (overallScore > 90)
								hostHealthSummary.setStatus("Healthy");
							else if (overallScore > 70 && overallScore <= 90)
								hostHealthSummary.setStatus("Degraded");
							else
								hostHealthSummary.setStatus("Poor");
							
							HostHealthSummaryMapper hostHealthSummaryMapper = MapperConfig.getMapper(HostHealthSummaryMapper.class);
							
							// Same update-or-insert flow as switches. checkStatusChange sees the
							// cached old summary before the cache is overwritten.
							HostHealthSummary existingHostHealthSummary = hostCache.getAnHostEntityDetails(hostHealthSummary.getGuid());
							
							if(existingHostHealthSummary != null 
									&& existingHostHealthSummary.getId() != 0) {
							
								log.debug("*****Host Health Summary Data Found in DB: Id - {0}******",existingHostHealthSummary.getId());
								hostHealthSummary.setId(existingHostHealthSummary.getId());
								
								checkStatusChange(existingHostHealthSummary, hostHealthSummary);
								
								hostHealthSummaryMapper.updateByPrimaryKey(hostHealthSummary);

								hostCache.updateHostHealthSummary(hostHealthSummary.getId(), hostHealthSummary);
								
							}else
							{
								hostHealthSummaryMapper.insert(hostHealthSummary);								
								hostCache.insertHostHealthSummary(hostHealthSummary);
								
								log.debug("*****Publishing Kafka message for first time computation for host Guid: {0}******", hostHealthSummary.getGuid().toString());
								// A first computation publishes with "UNKNOWN" as the previous
								// status.
								HSDScoreMessage message = new HSDScoreMessage(HealthSummaryConstants.EntityType.HOST, "UNKNOWN", hostHealthSummary.getStatus(), hostHealthSummary);
								HSDScoreMessagePublisher.getInstance().send(message);
								log.debug("*****Published Kafka message for first time computation for host Guid: {0}******", hostHealthSummary.getGuid().toString());
							}														
						}
						else if(deviceEnclosure.getType().equalsIgnoreCase("Storage Array"))
						{
							// Storage summaries use the same scoring and thresholds. They receive
							// only the fan-in best-practice check, because the I-T, peer and
							// redundant-path checks require a host type.
							StorageHealthSummary storageHealthSummary = new StorageHealthSummary();
							storageHealthSummary.setGuid(deviceEnclosure.getGuid());
							storageHealthSummary.setStatusScore(statusScore);
							storageHealthSummary.setEventsScore(eventsScore);
							storageHealthSummary.setConfigScore(configScore);
							storageHealthSummary.setOverallScore(overallScore);
							
							//Set details data JSON converted
							if(portOffline)
							{
								statusDetails.add(STORAGE_PORT_OFFLINE);
							}
							
							healthSummaryScoreDetails.setStatus(statusDetails.toArray(new String[statusDetails.size()]));								
							healthSummaryScoreDetails.setEvents(eventsDetails.toArray(new String[eventsDetails.size()]));
							healthSummaryScoreDetails.setConfig(configDetails.toArray(new String[configDetails.size()]));							
							
							storageHealthSummary.setDetails(HealthSummaryDashboardUtil.convertToJSONB(healthSummaryScoreDetails));
							storageHealthSummary.setComputationTime(new Date());
							
							//Set status
							if (overallScore > 90)
								storageHealthSummary.setStatus("Healthy");
							else if (overallScore > 70 && overallScore <= 90)
								storageHealthSummary.setStatus("Degraded");
							else
								storageHealthSummary.setStatus("Poor");
							
							StorageHealthSummaryMapper storageHealthSummaryMapper = MapperConfig.getMapper(StorageHealthSummaryMapper.class);
							
							StorageHealthSummary existingStorageHealthSummary = storageCache.getAnStorageEntityDetails(storageHealthSummary.getGuid());
							
							if(existingStorageHealthSummary != null 
									&& existingStorageHealthSummary.getId() != 0) {
							
								log.debug("*****Storage Health Summary Data Found in DB: Id - {0}******",existingStorageHealthSummary.getId());
								storageHealthSummary.setId(existingStorageHealthSummary.getId());
								
								// Compares against the cached storage summary before the DB and
								// cache updates.
								checkStatusChange(existingStorageHealthSummary, storageHealthSummary);
								
								storageHealthSummaryMapper.updateByPrimaryKey(storageHealthSummary);

								storageCache.updateStorageHealthSummary(storageHealthSummary.getId(), storageHealthSummary);
								
							}else
							{
								storageHealthSummaryMapper.insert(storageHealthSummary);
								storageCache.insertStorageHealthSummary(storageHealthSummary);
								
								log.debug("*****Publishing Kafka message for first time computation for storage Guid: {0}******", storageHealthSummary.getGuid().toString());
								HSDScoreMessage message = new HSDScoreMessage(HealthSummaryConstants.EntityType.STORAGE, "UNKNOWN", storageHealthSummary.getStatus(), storageHealthSummary);
								HSDScoreMessagePublisher.getInstance().send(message);
								log.debug("*****Published Kafka message for first time computation for storage Guid: {0}******", storageHealthSummary.getGuid().toString());
							}
						}							
					}
					else
					{
						// An enclosure with no device ports is removed from the dashboard rather
						// than scored.
						log.info("No ports available for the Device enclosure guid : {0} , hence not considering for health computation", deviceEnclosure.getGuid().toString());
						
						if(hsdHostTypes.contains(deviceEnclosure.getType()))
						{
							HostHealthSummary existingHostHealthSummary = hostCache.getAnHostEntityDetails(deviceEnclosure.getGuid());
							
							if(existingHostHealthSummary != null && existingHostHealthSummary.getId() != 0)
							{
								HostHealthSummaryMapper hostHealthSummaryMapper = MapperConfig.getMapper(HostHealthSummaryMapper.class);
								
								// Removed from the cache first and then from the database. A
								// removal message follows, with the old status as previous and an
								// empty string as new.
								hostCache.deleteHostHealthSummary(existingHostHealthSummary.getId());
								log.debug("Deleted Host guid from Cache: " + existingHostHealthSummary.getGuid().toString());
								hostHealthSummaryMapper.deleteByPrimaryKey(existingHostHealthSummary.getId());
								log.debug("Deleted Host guid from DB: " + existingHostHealthSummary.getGuid().toString());
								
								HSDScoreMessage message = new HSDScoreMessage(HealthSummaryConstants.EntityType.HOST, existingHostHealthSummary.getStatus(), "", existingHostHealthSummary);
								HSDScoreMessagePublisher.getInstance().send(message);
								log.debug("*****Published Kafka message for host Guid: {0} for No ports available case with empty status******", existingHostHealthSummary.getGuid().toString());
							}
						}
						else if(deviceEnclosure.getType().equalsIgnoreCase("Storage Array"))
						{
							StorageHealthSummary existingStorageHealthSummary = storageCache.getAnStorageEntityDetails(deviceEnclosure.getGuid());
							
							if(existingStorageHealthSummary != null && existingStorageHealthSummary.getId() != 0)
							{
								StorageHealthSummaryMapper storageHealthSummaryMapper = MapperConfig.getMapper(StorageHealthSummaryMapper.class);
								
								storageCache.deleteStorageHealthSummary(existingStorageHealthSummary.getId());
								log.debug("Deleted Storage guid from Cache: " + existingStorageHealthSummary.getGuid().toString());
								storageHealthSummaryMapper.deleteByPrimaryKey(existingStorageHealthSummary.getId());
								log.debug("Deleted Storage guid from DB: " + existingStorageHealthSummary.getGuid().toString());
								
								// Same removal message for storage, with the old status as
								// previous and an empty string as new.
								HSDScoreMessage message = new HSDScoreMessage(HealthSummaryConstants.EntityType.STORAGE, existingStorageHealthSummary.getStatus(), "", existingStorageHealthSummary);
								HSDScoreMessagePublisher.getInstance().send(message);
								log.debug("*****Published Kafka message for storage Guid: {0} for No ports available case with empty status******", existingStorageHealthSummary.getGuid().toString());
							}
						}
					}
				}
			}
			else
			{
				log.info("No Device enclosure available for Health computation");
			}
		}
		catch (Exception ex) {
			log.error("Unknown error occured while computeServerHealthSummary ", ex);
		}		
		log.debug("HealthSummaryHandler : computeServerHealthSummary method completed");
	}	
	
	/**
	 * POSTs the criteria as JSON to the fault backend and returns its EventsHealthSummary. Entity
	 * ids seen here: 1 for a switch, 2 for a fabric, 3 for end devices. Any exception is logged
	 * and null is returned, so every caller must handle null.
	 */
	private EventsHealthSummary getEventsHealthSummary(HealthSummaryCriteria entityCriteria)
	{
		log.debug("***** Health Summary Handler : getEventsHealthSummary method started*****") ;
		
		HttpEntity<HealthSummaryCriteria> request = null;
		EventsHealthSummary eventsHealthSummary = null;
		
		try
		{
			RequestEntity<HealthSummaryCriteria> entity = RequestEntity.post(new URI(uriBuilder(EVENTS_HEALTH_SUMMARY_PATH)))
					.accept(MediaType.APPLICATION_JSON)
					.contentType(MediaType.APPLICATION_JSON)
					.header(AUTHORIZATION, SESSION_ID)
					.body(entityCriteria);
			// The RequestEntity is passed as the request object, so RestTemplate sends its headers
			// and body; the URI held inside it is not used for routing, since the URL argument is
			// built again.
			eventsHealthSummary = restTemplate.postForObject(uriBuilder(EVENTS_HEALTH_SUMMARY_PATH),
					entity, EventsHealthSummary.class);
		}
		catch(Exception e)
		{
			log.error("Error occured while getting Events ", e);
		}
		
		log.debug("******Events Health Summary *******: {0}",eventsHealthSummary);
		log.debug("***** Health Summary Handler : getEventsHealthSummary method completed*****") ;
		
		return eventsHealthSummary;
	}
	
	/**
	 * POSTs a time window to the performance datastore and returns the congestion port rows. A
	 * failed call or a null response body ends in the catch, and the method returns null.
	 */
	private List<CongestionPortsSummaryData>  getCongestionPortsSummary(CongestionPortsSummaryRequest congestionPortsSummaryRequest)
	{
		log.debug("***** Health Summary Handler : getCongestionPortsSummary method started*****") ;
		
		HttpEntity<CongestionPortsSummaryRequest> request = null;
		List<CongestionPortsSummaryData> congestionPortsSummaryList = null;
		CongestionPortsSummaryResponse  response = null;
		
		try
		{
			RequestEntity<CongestionPortsSummaryRequest> entity = RequestEntity.post(new URI(uriBuilder(CONGESTION_PORTS_SUMMARY_PATH)))
					.accept(MediaType.APPLICATION_JSON)
					.contentType(MediaType.APPLICATION_JSON)
					.header(AUTHORIZATION, SESSION_ID)
					.body(congestionPortsSummaryRequest);
			
			response = restTemplate.postForObject(uriBuilder(CONGESTION_PORTS_SUMMARY_PATH),
					entity, CongestionPortsSummaryResponse.class);
			
			// A null response throws here, and the catch turns that into a null return.
			congestionPortsSummaryList = response.getCongestionPortsSummaryDataList();
		}
		catch(Exception e)
		{
			log.error("Error occured while getting CongestionPorts Summary ", e);
		}
		
		log.debug("******Congestion Ports Summary List *******: {0}",congestionPortsSummaryList);
		log.debug("***** Health Summary Handler : getCongestionPortsSummary method completed*****") ;
		
		return congestionPortsSummaryList;
	}
	
	/**
	 * GETs all configuration monitors from the policy configuration service with empty headers.
	 * Returns null on any error or when the body is absent.
	 */
	private List<ConfigurationMonitor> getConfigMonitors()
	{
		log.debug("***** Health Summary Handler : getConfigMonitors method started*****") ;
		
		HttpEntity<String> request = new HttpEntity<String>(new HttpHeaders());
		List<ConfigurationMonitor> configurationMonitorList = null;
		
		ResponseEntity<List<ConfigurationMonitor>> response = null;
		
		try
		{
			response = restTemplate.exchange(uriBuilder(CONFIG_MONITORS_LIST_PATH),
					HttpMethod.GET, request, new ParameterizedTypeReference<List<ConfigurationMonitor>>() {}, new Object[0]);
			
			if(response != null)
			{
				configurationMonitorList = response.getBody();
			}
		}
		catch(Exception e)
		{
			log.error("Error occured while getting Config monitors from Policy Config ", e);
		}
		
		log.debug("******Configuration Monitor List *******: {0}",configurationMonitorList);
		log.debug("***** Health Summary Handler : getConfigMonitors method completed*****") ;
		
		return configurationMonitorList;
	}
	
	/**
	 * Adds up drift counts per switch UUID string across all monitors. Monitors without a count
	 * are skipped. Example: counts 2 and 3 for the same switch give 5, and a single monitor with 0
	 * gives 0.
	 */
	private Map<String, Integer> getSwitchConfigDriftCountMap(List<ConfigurationMonitor> configurationMonitorList)
	{
		log.debug("***** Health Summary Handler : getSwitchConfigDriftCountMap method started*****") ;
		
		Map<String,Integer> switchDriftCountMap = new HashMap<>();
				
		for(ConfigurationMonitor configurationMonitor : configurationMonitorList)
		{
			if(configurationMonitor.getDriftCount() != null)
			{
				if(switchDriftCountMap.containsKey(configurationMonitor.getSwitchUuid()))
				{
					int driftCount=switchDriftCountMap.get(configurationMonitor.getSwitchUuid());
					driftCount+=configurationMonitor.getDriftCount();
					
					switchDriftCountMap.put(configurationMonitor.getSwitchUuid(), driftCount);
				}
				else
				{
					switchDriftCountMap.put(configurationMonitor.getSwitchUuid(), configurationMonitor.getDriftCount());
				}
			}
			else
			{
				log.debug("***** Drift Count is not recieved from Policy Config*****") ;
			}
		}
		
		log.debug("******Switch Drift Count Map *******: {0}",switchDriftCountMap);
		log.debug("***** Health Summary Handler : getSwitchConfigDriftCountMap method completed*****") ;
		
		return switchDriftCountMap;
	}
	
	/**
	 * GETs the active zones of one fabric. The fabricId argument fills the {fabricId} placeholder
	 * in the path, and the Authorization header is set to "ALL_FABRICS". Returns null on failure.
	 */
	private List<Zone> getActiveZonesByFabricId(Integer fabricId)
	{
		log.debug("***** Health Summary Handler : getActiveZonesByFabricId method started*****") ;
		
		HttpEntity<String> request = new HttpEntity<String>(getHeaders("ALL_FABRICS"));
		List<Zone> activeZones = null;
		ResponseEntity<List<Zone>> response = null;
		
		try
		{
			response = restTemplate.exchange(uriBuilder(ZONING_ACTIVE_ZONES_PATH),
					HttpMethod.GET, request, new ParameterizedTypeReference<List<Zone>>() {}, fabricId);
			if(response != null)
			{
				activeZones = response.getBody();
			}
		}
		catch(Exception e)
		{
			log.error("Error occured while getting Active zones from Zoning ", e);
		}
		
		log.debug("***** Health Summary Handler : getActiveZonesByFabricId method completed*****") ;
		
		return activeZones;
	}
	
	/**
	 * Called only on the update path. It picks the entity type from the new summary's class and
	 * assumes oldDetails has the same class. It publishes an HSDScoreMessage and raises the
	 * application event only when both statuses are non-null and differ. The event text comes from
	 * the stored description for message id SSMP-HLTH-1001, formatted with type, name, old status
	 * and new status.
	 */
	private void checkStatusChange(Object oldDetails,Object newDetails)
	{
		String oldStatus = null;
		String newStatus = null;
		ApplicationEventDetails event = null;
		HealthSummaryConstants.EntityType type = HealthSummaryConstants.EntityType.UNKNOWN;
		
		try {
			  
			AppEventsRepository appEventsRepository = HealthSummaryContextManager.getAppContext().getBean(AppEventsRepository.class);
			// If no event definition is found, the description lookup below throws, and the catch
			// skips both the message and the event, even on a real status change.
			AppEvents appEvents = appEventsRepository.findByMessageId("SSMP-HLTH-1001");
		
			if(newDetails instanceof SwitchHealthSummary)
			{
				SwitchHealthSummary oldSummary = (SwitchHealthSummary) oldDetails;
				SwitchHealthSummary newSummary = (SwitchHealthSummary) newDetails;
				oldStatus = oldSummary.getStatus();
				newStatus = newSummary.getStatus();
				type = HealthSummaryConstants.EntityType.SWITCH;
				
				SwitchHealthSummaryCacheUtil util = new SwitchHealthSummaryCacheUtil();

				String eventMsg = MessageFormat.format(appEvents.getDescription(),type,util.getSwitchName(newSummary.getGuid()),oldStatus,newStatus);
				
				// The event is built on every call but raised only when the status check below
				// passes.
				event = FaultSharedUtil.createApplicationEvent(eventMsg, "SSMP-HLTH-1001", EventTypeConstants.EventSeverity.NOTICE, 
						EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT, EventTypeConstants.Module.HEALTH_SUMMARY, SourceType.VIRTUAL_SWITCH, newSummary.getGuid(), 1);
			}
			else if(newDetails instanceof FabricHealthSummary)
			{
				FabricHealthSummary oldSummary = (FabricHealthSummary) oldDetails;
				FabricHealthSummary newSummary = (FabricHealthSummary) newDetails;
				oldStatus = oldSummary.getStatus();
				newStatus = newSummary.getStatus();
				type = HealthSummaryConstants.EntityType.FABRIC;
				
				FabricHealthSummaryCacheUtil util = new FabricHealthSummaryCacheUtil();
				
				String eventMsg = MessageFormat.format(appEvents.getDescription(),type,util.getFabricName(newSummary.getGuid().toString()),oldStatus,newStatus);
				
				event = FaultSharedUtil.createApplicationEvent(eventMsg, "SSMP-HLTH-1001", EventTypeConstants.EventSeverity.NOTICE, 
						EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT, EventTypeConstants.Module.HEALTH_SUMMARY, SourceType.FABRIC, newSummary.getGuid(), 1);
			}
			else if(newDetails instanceof HostHealthSummary)
			{
				HostHealthSummary oldSummary = (HostHealthSummary) oldDetails;
				HostHealthSummary newSummary = (HostHealthSummary) newDetails;
				oldStatus = oldSummary.getStatus();
				newStatus = newSummary.getStatus();
				type = HealthSummaryConstants.EntityType.HOST;
				
				HostHealthSummaryCacheUtil util = new HostHealthSummaryCacheUtil();
				
				String eventMsg = MessageFormat.format(appEvents.getDescription(),type,util.getHostName(newSummary.getGuid()),oldStatus,newStatus);
				
				event = FaultSharedUtil.createApplicationEvent(eventMsg, "SSMP-HLTH-1001", EventTypeConstants.EventSeverity.NOTICE, 
						EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT, EventTypeConstants.Module.HEALTH_SUMMARY, SourceType.SERVER, newSummary.getGuid(), 1);
			}
			else if(newDetails instanceof StorageHealthSummary)
			{
				StorageHealthSummary oldSummary = (StorageHealthSummary) oldDetails;
				StorageHealthSummary newSummary = (StorageHealthSummary) newDetails;
				oldStatus = oldSummary.getStatus();
				newStatus = newSummary.getStatus();
				type = HealthSummaryConstants.EntityType.STORAGE;
				
				StorageHealthSummaryCacheUtil util = new StorageHealthSummaryCacheUtil();
				
				String eventMsg = MessageFormat.format(appEvents.getDescription(),type,util.getStorageName(newSummary.getGuid()),oldStatus,newStatus);
				
				event = FaultSharedUtil.createApplicationEvent(eventMsg, "SSMP-HLTH-1001", EventTypeConstants.EventSeverity.NOTICE, 
						EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT, EventTypeConstants.Module.HEALTH_SUMMARY, SourceType.STORAGE, newSummary.getGuid(), 1);
			}
			
			// Example: Degraded to Poor publishes and raises. Healthy to Healthy only logs.
			if(oldStatus != null && newStatus != null && !oldStatus.equals(newStatus))
			{
				HSDScoreMessage message = new HSDScoreMessage(type, oldStatus, newStatus, newDetails);
				HSDScoreMessagePublisher.getInstance().send(message);
				
				log.debug("Raising Application event starts.");
				ApplicationEventUtil.getInstance().raiseEvent(event);
				log.debug("Raising Application event ends.");
			}
			else
			{
				log.debug("Status remain same. OldStatus : "+oldStatus+"NewStatus : "+newStatus );
			}
			
		} catch (Exception e) {
			log.error("Error raising Application event and Kafka Message",e);
		}
		
	}
	
	/**
	 * Reads every row returned for an example object with no criteria into a name-to-value map. A
	 * later row with a duplicate name overwrites the earlier one. On any error the map is empty,
	 * which makes each compute pass stop at its first flag lookup.
	 */
	private Map<String,String> getHealthScoreConfigDetails()
	{
		log.debug("***** Health Summary Handler : getHealthScoreConfigDetails method started*****");
		Map<String,String> healthScoreConfigDetailsMap = new HashMap<>();
		
		try
		{
			HealthScoreConfigMapper healthScoreConfigMapper = MapperConfig.getMapper(HealthScoreConfigMapper.class);
			HealthScoreConfigExample healthScoreConfigExample = new HealthScoreConfigExample();
			List<HealthScoreConfig> healthScoreConfigList = healthScoreConfigMapper.selectByExample(healthScoreConfigExample);
			
			if(!healthScoreConfigList.isEmpty())
			{
				for(HealthScoreConfig config: healthScoreConfigList)
				{
					healthScoreConfigDetailsMap.put(config.getName(), config.getValue());
				}
			}	
		}
		catch(Exception e)
		{
			log.error("ERROR ACCESSING HealthScoreConfig TABLE.",e);
		}
		
		log.debug("***** Health Summary Handler : getHealthScoreConfigDetails method completed*****");
		
		return healthScoreConfigDetailsMap;
	}
}
