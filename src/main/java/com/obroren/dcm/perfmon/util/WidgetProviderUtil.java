package com.obroren.dcm.perfmon.util;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.common.keys.PortKey;
import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.dashboard.shared.util.DashboardUtils;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.perfmon.common.MeasureUnit;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WidgetProviderUtil {

	public  static final  Logger LOGGER = LoggerFactory.getLogger(WidgetProviderUtil.class);

	public static final String NETWORK_SCOPE = "Network Scope";
	public static final String DATE_RANGE = "Date Range";
	public static final String GRANULARITY = "Granularity";
	public static final String WIDGET_NAME = "Widget Name";
	public static final String HYPHEN = " - ";
	private static final ObjectMapper mapper = new ObjectMapper();
	
	/**
	 * Get Unique PortIds from map of <PortType,<PortId List>>
	 * 
	 * @param portTypeMap
	 *            Map of <PortType,<PortId List>>
	 * @return Unique Set of Port Ids
	 */
	public static Set<Integer> getPortIdSet(Map<PortType, Collection<PortTypeContainer>> portTypeMap) {
		Set<Integer> portSet = new HashSet<Integer>();
		for (Collection<PortTypeContainer> keys : portTypeMap.values()) {
			for (PortTypeContainer keyContainer : keys) {
				PortKey key = keyContainer.getLocalPortKey();
				if (key.getPortType() == PortType.FC_SWITCH_PORT_ISL || key.getPortType() == PortType.FC_SWITCH_PORT_HOST
					|| key.getPortType() == PortType.FC_SWITCH_PORT_STORAGE || key.getPortType() == PortType.FC_SWITCH_PORT_UNOCCUPIED
					|| key.getPortType() == PortType.ETH_PORT || key.getPortType() == PortType.FCIP_TUNNEL ||
					key.getPortType() == PortType.FCIP_CIRCUIT || key.getPortType() == PortType.GIGE_PORT) {
					if (key.getPortID() != null) {
						portSet.add(key.getPortID());
					}
				}
			}
		}

		return portSet;
	}

	/**
	 * Method that returns the formatted metric value to two decimal place.
	 * 
	 * @param value
	 *            the value to be formatted
	 * @return Double
	 */

	public static Double formatValue(Double value) {

		Double formattedValue = null;

		if (value != null && !Double.isNaN(value)) {
			// The pattern ".##" keeps at most two fraction digits and rounds half-even, for
			// example 3.14159 becomes 3.14. The root locale's symbols keep the decimal point that
			// Double.valueOf reads, whatever the default locale; an infinite value is kept as it is.
			DecimalFormat dFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));
			formattedValue = Double.isInfinite(value) ? value : Double.valueOf(dFormat.format(value));
		}

		return formattedValue;
	}

	public static Double formatValue(BigDecimal value) {
		return value == null ? null : formatValue(value.doubleValue());
	}

	/**
	 * Method that returns the formatted metric value, as a whole number for
	 * counts and to two decimal places otherwise.
	 * 
	 * @param value
	 *            the value to be formatted
	 * @param unit
	 *            the measure unit of the value
	 * @return String
	 */
	public static String formatValue(BigDecimal value, MeasureUnit unit) {

		String formattedValue = null;
		switch (unit) {
		case COUNT:
			// COUNT values drop their fraction, for example 12.9 becomes "12".
			formattedValue = Long.toString(value.longValue()).toString();
			break;
		default:
			// Throws NullPointerException if the value is NaN, because the one-argument
			// formatValue then returns null.
			formattedValue = formatValue(value.doubleValue()).toString();
			break;
		}
		return formattedValue;
	}

	/**
	 * Method that will return the ResourceList Items
	 * 
	 * @return List of Resource Items
	 */
	public static List<ResourceListItems> getResourceListItems(Set<Integer> portIdSet) {
		ResourceListItems resourceListItems = new ResourceListItems();
		List<Integer> portIdList = new ArrayList<>();
		portIdList.addAll(portIdSet);
		// A parentId of -1 marks the ids as a flat list with no parent resource.
		resourceListItems = resourceListItems.parentId(-1).resourceIdList(portIdList);
		List<ResourceListItems> ResourceListItesList = new ArrayList<ResourceListItems>();
		ResourceListItesList.add(resourceListItems);
		return ResourceListItesList;
	}

	/**
	 * Method that will return the ResourceType from PortType.
	 * 
	 * @param portType
	 *            Port Type
	 * @return ResourceType
	 */
	public static ResourceType getResourceType(PortType portType) {
		// Any port type not listed explicitly, including the FC switch port types, maps to
		// FC_PORT. This mapping must stay in step with getTargetType.
		ResourceType resourceType = ResourceType.FC_PORT;
		switch (portType) {
		case ETH_PORT:
			resourceType = ResourceType.TE_PORT;
			break;
		case FCIP_TUNNEL:
			resourceType = ResourceType.FCIP_TUNNEL;
			break;
		case FCIP_CIRCUIT:
			resourceType = ResourceType.FCIP_CIRCUIT;
			break;
		case GIGE_PORT:
			resourceType = ResourceType.GE_PORT;
			break;
		case FC_SWITCH_PORT_ISL:
		case FC_SWITCH_PORT_HOST:
		case FC_SWITCH_PORT_STORAGE:
		case FC_SWITCH_PORT_UNOCCUPIED:
		default:
			resourceType = ResourceType.FC_PORT;
		}

		return resourceType;
	}

	/**
	 * Method that will return the TargetType from PortType.
	 * 
	 * @param portType
	 *            Port Type
	 * @return TargetType
	 */
	public static TargetType getTargetType(PortType portType) {
		TargetType targetType = TargetType.FC_PORT;
		switch (portType) {
		case ETH_PORT:
			targetType = TargetType.TE_PORT;
			break;
		case FCIP_TUNNEL:
			targetType = TargetType.FCIP_TUNNEL;
			break;
		case FCIP_CIRCUIT:
			targetType = TargetType.FCIP_CIRCUIT;
			break;
		case GIGE_PORT:
			targetType = TargetType.GE_PORT;
			break;
		case FC_SWITCH_PORT_ISL:
		case FC_SWITCH_PORT_HOST:
		case FC_SWITCH_PORT_STORAGE:
		case FC_SWITCH_PORT_UNOCCUPIED:
		default:
			targetType = TargetType.FC_PORT;
		}

		return targetType;
	}

	/**
	 * Generates the resource list of Core Switches, the resources are all the
	 * Core Switches to be subscribed
	 * 
	 * @param coreSwitchIds
	 *            Core Switch Ids
	 */

	public static ResourceList makeCoreSwitchResourceList(Collection<Integer> coreSwitchIds) {
		ResourceListItems resourceListItems = new ResourceListItems();
		List<Integer> coreSwitchIdList = new ArrayList<>();
		coreSwitchIdList.addAll(coreSwitchIds);
		resourceListItems = resourceListItems.parentId(-1).resourceIdList(coreSwitchIdList);
		List<ResourceListItems> ResourceListItemsList = new ArrayList<ResourceListItems>();
		ResourceListItemsList.add(resourceListItems);
		ResourceList resourceList = new ResourceList();
		resourceList = resourceList.resourceType(ResourceType.FOS_PRODUCT).items(ResourceListItemsList);
		return resourceList;
	}

	/**
	 * The network scope contains switches (virtual switches) + fabrics. This
	 * method resolves the same to core switches by fetch the virtual switch ME
	 * ids and switch info and filtering to matching virtual IDs
	 * 
	 * @param userId
	 *            User Id
	 * @param nsScope
	 *            Network Scope Context
	 * @return Collection of Core Switch Ids
	 */
	public static Collection<Integer> resolveNetworkScopeToCoreSwitches(Integer userId, NetworkScope nsScope) {
		if (nsScope == null) {
			LOGGER.error("NetworkScope is Empty/Null");
			nsScope = new NetworkScope();
		}

		// When the scope is null an empty NetworkScope is used, so it must still supply a scope
		// type; otherwise this line throws.
		NetworkScopeKey networkScopeKey = new NetworkScopeKey(nsScope.getId(), nsScope.getScopeType().getId());

		// Get a list of virtual switch ME Ids from the Network Scope. This
		// service API returns virtual switch me Ids
		Collection<Integer> vsSwitchMeIds = getVirtualSwitches(userId, networkScopeKey);
		LOGGER.debug(">resolveNetworkScopeToCoreSwitches: Virtual Switch Me Ids in Scope: {}", vsSwitchMeIds);

		// Map all monitored switches by their managed element id
		List<SwitchInfo> switchList = getAllSwitches();
		// If several switches share a managed element id, the first one wins, which keeps toMap
		// from throwing on duplicate keys.
		Map<Integer, SwitchInfo> switchMeIdsMap = StreamSupport.stream(switchList.spliterator(), false)
			.collect(Collectors.toMap(SwitchInfo::getManagedElementId, Function.identity(), (x, y) -> x));

		// For each virtual Switch look up its physical switch and
		// build the set
		Set<Integer> coreSwitchIds = new HashSet<>();

		// Virtual switch ids that are not among the monitored switches are dropped silently. The
		// set merges virtual switches that share one physical switch.
		for (Integer meId : vsSwitchMeIds) {
			SwitchInfo switchInfo = switchMeIdsMap.get(meId);
			if (null != switchInfo) {
				coreSwitchIds.add(switchInfo.getPhysicalSwitchId());
			}
		}
		LOGGER.debug(">resolveNetworkScopeToCoreSwitches: Core Switch Ids in Scope: {}", coreSwitchIds);
		return coreSwitchIds;
	}

	/**
	 * Get the list of Virtual Switch IDs using Network Scope Service.
	 * 
	 * @param userId
	 *            User id
	 * @param networkScopeKey
	 *            Network Scope Key
	 * @return Collection of Virtual Switch IDs.
	 */
	public static Collection<Integer> getVirtualSwitches(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeService networkScopeService = ContextProvider.getBean(NetworkScopeService.class);
		return networkScopeService.getSwitches(userId,  networkScopeKey);
	}
	
	/**
	 * Get the list of Fabrics using Network Scope Service.
	 * 
	 * @param userId
	 *            User id
	 * @param networkScopeKey
	 *            Network Scope Key
	 * @return Collection of fabrics.
	 */
	public static Collection<Integer> getFabrics(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeService networkScopeService = ContextProvider.getBean(NetworkScopeService.class);

		return networkScopeService.getFabrics(userId, networkScopeKey);
	}

	/**
	 * Resolve the time scope from widget preference.
	 * 
	 * @param widgetPref
	 *            Widget Preference
	 * @return TimeScopeDateRange
	 */
	public static TimeScopeDateRange resolveTimeScope(WidgetPreference widgetPref) {
		TimeScope timeScope = widgetPref.getTimeScope();
		TimeScopeDateRange dateRange = null;
		// 0 = relative time scope, 1 = fixed date range
		if (timeScope.getTimeScopeType().intValue() == 0) {
			dateRange = DashboardUtils.resolveRelativeTime(timeScope);
		} else if (timeScope.getTimeScopeType().intValue() == 1) {
			dateRange = timeScope.getDateRange();
		}
		return dateRange;
	}

	/**
	 * Map the port type to its port type filter name.
	 *
	 * @param portType Port Type
	 * @return port type filter name, or empty string if the port type is not mapped
	 */
	public static String getPortTypeMapping(PortType portType) {
		// Only ETH and GigE ports have a filter name; any other type returns an empty string.
		Map<PortType, String> portTypeMap = new HashMap<>();
		String portTypeFilter ="";
		
		portTypeMap.put(PortType.ETH_PORT, com.obroren.dcm.common.util.PortType.ETH_PORT.getName());
		portTypeMap.put(PortType.GIGE_PORT, com.obroren.dcm.common.util.PortType.GIGE_PORT.getName());
		
		if (portTypeMap.containsKey(portType)) {
			portTypeFilter = portTypeMap.get(portType);
		}
		
		return portTypeFilter;

	}
	
	/**
	 * Converting JSON String to Class of T.
	 * @param jsonString
	 * @param classOfT
	 * @return T
	 */
	public static <T> T fromJson(String jsonString, Class<T> classOfT) {
		// Returns null, after logging, when parsing fails.
		T t = null;
		
		try {
			t  =mapper.readValue(jsonString, classOfT);
		} catch (IOException e) {
			WidgetProviderUtil.LOGGER.error("Error while converting from json to object instance of class: {} ", classOfT, e);
		}
		
		return t;
	}
	
	public final static String toJson(Object obj) {
		String toJson = null;
		try {
			toJson = mapper.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			LOGGER.error("Exception while converting Java object to JsonB", e);
		}
		
		return toJson;
	}
	
	/**
	 * Get the intersection of the two resource list. if networkScopeResourceList = [0, 1, 2, 3] &
	 * filteredResourceList = [1,2,3,4] then return[1,2,3]
	 * 
	 * @param networkScopeResourceList
	 * @param filteredResourceList
	 * @return List<ResourceListItems>
	 */
	public static List<ResourceListItems> getIntersectList(ResourceList networkScopeResourceList, ResourceList filteredResourceList) {
		List<Integer> r1 = getResourceIdList(networkScopeResourceList);
		List<Integer> r2 = getResourceIdList(filteredResourceList);

		// Keeps the order and any duplicates of the first list, and checks membership with a
		// linear scan of the second list, so the cost is the product of the two list sizes.
		List<Integer> intersectList = r1.stream().filter(r2::contains).collect(Collectors.toList());
		ResourceListItems resourceListItems = new ResourceListItems();
		resourceListItems = resourceListItems.parentId(-1).resourceIdList(intersectList);
		List<ResourceListItems> resourceListItemsList = new ArrayList<ResourceListItems>();
		resourceListItemsList.add(resourceListItems);
		
		return resourceListItemsList;
	}

	/**
	 *
	 * @return List<Integer> list of resource id
	 */
	public static List<Integer> getResourceIdList(ResourceList resourceList) {

		// Flattens the ids of all items into one list in item order, keeping any duplicates.
		return resourceList.getItems().stream().map(ResourceListItems::getResourceIdList)
			.flatMap(Collection::stream).collect(Collectors.toList());
	}
	
	/**
	 * Converting Java Object into Class of T
	 * @param obj
	 * @param classOfT
	 * @return T
	 */
	public static <T> T fromJson(Object obj, Class<T> classOfT) {
		T t = null;
		
		try {
			// This changes the shared static mapper, so from then on every call, including the
			// String overload of fromJson, ignores unknown properties.
			mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
			String jsonString = mapper.writeValueAsString(obj);
			t  =mapper.readValue(jsonString, classOfT);
		} catch (IOException e) {
			WidgetProviderUtil.LOGGER.error("Error while converting from json to object instance of class: {} ", classOfT, e);
		}
		
		return t;
	}
	
	/**
	 * Gets all the monitored, fabric managed switches, skipping phantom switches
	 * (switch types 40 and 41, or IP address 0.0.0.0)
	 * @return List of switches
	 */
	public static List<SwitchInfo> getAllSwitches() {
		SwitchInfoRepository switchRepository = ContextProvider.getBean(SwitchInfoRepository.class);
		List<SwitchInfo> switchList = new ArrayList<>();

		try {
			Iterable<SwitchInfo> switches = switchRepository.findAll();
			Iterator<SwitchInfo> i = switches.iterator();
			while (i.hasNext()) {
				boolean isPhantomSwitch = false;
				SwitchInfo switchInfo = i.next();
				LOGGER.debug("Switch Info From SwitchInfoRepository : " + switchInfo);
				if ((switchInfo.getType().shortValue() == 40) 
						|| (switchInfo.getType().shortValue() == 41) 
						|| switchInfo.getIpAddress().equals("0.0.0.0")) {
					isPhantomSwitch = true;
				}
				if (switchInfo.getMonitored() == 1 && !isPhantomSwitch && switchInfo.getFabricManaged() == 1) {
					switchList.add(switchInfo);
				}
			}
			LOGGER.debug("switchList : " + switchList);
		} catch (Exception e) {
			LOGGER.error("Error accessing SwitchInfoRepository.", e.getMessage());
		}
		return switchList;
	}
	
	/**
	 *
	 *@param allResourceIdList example List of List
	 * [1-1000] [1001-2000] [2001-3000] [3001-4000]
	 */
	public static Collection<List<Integer>> getIdBatches(List<Integer> allResourceIdList, int batchSize) {
		LOGGER.info("Scale-Test Total resources received  {} ", allResourceIdList.size());
		// Splitting the list into batches of at most batchSize objects each
		final AtomicInteger counter = new AtomicInteger(0);
		// The running counter divided by batchSize gives the group key, for example with batchSize
		// 1000 the indexes 0 to 999 get key 0 and 1000 to 1999 get key 1. A batchSize of 0 throws
		// ArithmeticException. groupingBy uses a HashMap, so the order of the batches is not
		// guaranteed.
		Collection<List<Integer>> partitioned = allResourceIdList.stream()
			.collect(Collectors.groupingBy(it -> counter.getAndIncrement() / batchSize))
			.values();
		LOGGER.info("Spliting the resource id {} ", partitioned);
		return partitioned;
	}

	/**
	 * Creating Batches of resources, where each batch has 1000 resources
	 *@param resourceList resource list to split
	 * */
	public static List<ResourceList> createBatches(ResourceList resourceList) {
		List<ResourceList> resourceBatches = new ArrayList<>();
		List<Integer> allResourceId = getResourceIdList(resourceList);
		Collection<List<Integer>> idBatches = getIdBatches(allResourceId, 1000);

		for (List<Integer> batch : idBatches) {
			// Turning each batch into a set drops duplicate ids within that batch and loses their
			// order.
			List<ResourceListItems> resourceListItems = getResourceListItems(batch.stream().collect(Collectors.toSet()));
			ResourceList resource = new ResourceList();
			resource.resourceType(resourceList.getResourceType()).items(resourceListItems);
			resourceBatches.add(resource);
		}

		LOGGER.debug("Making batches of resource list {} ", resourceBatches);
		return resourceBatches;
	}
	
	/**
     * Get Physical Switch Ids from guid list
     * @param switchGuid
     * @return List of physical switch ids, or empty list if list is null/empty or SwitchInfoRepository does not exist 
     */
    public static List<Integer> getPhysicalSwitchIds(List<String> switchGuid) {
    	if (switchGuid != null && !switchGuid.isEmpty()) {
            SwitchInfoRepository switchInfoRepository = ContextProvider.getBean(SwitchInfoRepository.class);
            if (null != switchInfoRepository) {
                // Returns physical switch ids in repository order; duplicates stay when several
                // guids share one physical switch.
                return switchInfoRepository.getSwitchInfoByGuid(switchGuid).stream().map(si -> si.getPhysicalSwitchId())
                        .collect(Collectors.toList());
            } else {
                return Arrays.asList();
            }
        } else {
            return Arrays.asList();
        }
    }

	
}
