/*
 * Turns a performance report request's inventory filters into sets of resources. It sends the
 * filters to a filter middleware service over HTTP and maps the GUID strings it returns to
 * database ids. Each public entry point builds an ApplyFilter with prepareFilter, sets an object
 * type code from FilterType, and calls filterRequest, which delegates the PUT to
 * filterRequestToFilterService and turns any failure into an empty list. The GUIDs are then looked
 * up through repositories taken from the Spring context, giving port, switch, physical switch or
 * fabric ids, and WidgetProviderUtil wraps those into a ResourceList. The class keeps no state
 * between calls beyond its static constants.
 */
package com.obroren.dcm.perfmon.filter;

import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.perfmon.util.RepositoryUtil;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.dcm.util.spring.SpringContextManager;
import com.obroren.swagger.model.common.ApplyFilter;
import com.obroren.swagger.model.common.FilterInventoryList;
import com.obroren.swagger.model.common.InventoryCondtionsDetails;
import com.obroren.swagger.model.common.InventoryDropDownInfo;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

public class PMFilter {
    private static final Logger LOGGER = LoggerFactory.getLogger(PMFilter.class);

    /**
     * Default host and port for the middleware; getUrlWithPort uses them only when the
     * filters.middleware.host or filters.middleware.port system properties are unset.
     */
    private static final String FILTER_MIDDLEWARE_HOST = "filters-middleware";
    private static final String FILTER_MIDDLEWARE_HOST_PORT = "7060";
    private static final String FILTER_ROOT = "/filters";
    private static final String FILTER_BY_USER_ID_PATH = FILTER_ROOT + "/getFilteredIdListByUserId";

    /**
     * This will return list of Ports based on resource type Eg: Slot/Port etc.
     * API here gives list of Ids.
     *
     * @param request
     * @param portType
     * @return
     */
    public ResourceList getPorts(final ReportDataRequest request, final PortType portType) {
        ApplyFilter filter = prepareFilter(request);

        //TODO: If there are other filters associated on Port like Devices etc, that needs to be worked out.
        getFilterObjectType(request.getFilters());
        // The object type sent is always switch port, whatever types the request's filters carry,
        // so the middleware is asked for port GUIDs.
        filter.setFilterObjectType(FilterType.FILTER_TYPE_SWITCH_PORT.getValue());
        // This replaces the list set by prepareFilter with the output of getNewCriteria, which may
        // have added a port type criterion to the first filter.
        filter.setFilter(getNewCriteria(request.getFilters(), portType));
        List<String> responseList = filterRequest(filter);

        // Collecting into a HashSet removes duplicate port ids but loses the order the repository
        // returned them in.
        Set<Integer> portIdSet = new HashSet<Integer>();
        portIdSet.addAll(getPorts(responseList, FilterType.FILTER_TYPE_SWITCH_PORT.getValue()));

        List<ResourceListItems> resourceListItems = WidgetProviderUtil.getResourceListItems(portIdSet);
        final ResourceType resourceType = WidgetProviderUtil.getResourceType(portType);
        ResourceList resourceList = new ResourceList();
        resourceList = resourceList.resourceType(resourceType).items(resourceListItems);
        LOGGER.info(" Filter Service for Port resourceList {} ", resourceList);

        return resourceList;
    }

    /**
     * This will return list of Switch IDs based on applied filters
     * here we are getting guids.
     *
     * @param request
     * @return
     */
    public List<String> getSwitchGUIDs(final ReportDataRequest request) {

        // Returns the middleware's GUID strings as they come, with no database lookup, so an empty
        // list covers both "nothing matched" and any failed request.
        ApplyFilter filter = prepareFilter(request);
        filter.setFilterObjectType(FilterType.FILTER_TYPE_SWITCH.getValue());
        List<String> responseList = filterRequest(filter);
        LOGGER.info(" Filter Service for product responseList {} ", responseList);
        return responseList;
    }

    /**
     * This will return list of Switches based on applied filters
     * here we are getting physical switches.
     *
     * @param request
     * @return
     */
    public ResourceList getSwitchProducts(final ReportDataRequest request) {
        Set<Integer> coreSwitchIds = new HashSet<Integer>();
        ApplyFilter filter = prepareFilter(request);
        // Unlike getProducts, this sends the switch object type regardless of the filter types in
        // the request.
        filter.setFilterObjectType(FilterType.FILTER_TYPE_SWITCH.getValue());
        List<String> responseList = filterRequest(filter);
        coreSwitchIds.addAll(getPhysicalSwitch(responseList));
        final ResourceList resourceList = WidgetProviderUtil.makeCoreSwitchResourceList(coreSwitchIds);
        LOGGER.info(" Filter Service for product resourceList {} ", resourceList);
        return resourceList;
    }

    /**
     * This will return list of Switches based on applied filters
     * here we are getting switch and fabic filters are applied
     *
     * @param request
     * @return
     */
    public ResourceList getProducts(final ReportDataRequest request) {
        Set<Integer> coreSwitchIds = new HashSet<Integer>();
        List<String> responseList;
        ApplyFilter filter = prepareFilter(request);
        // Null filters skip the loop and give an empty ResourceList with no call to the
        // middleware.
        if (null != request.getFilters()) {
            for (FilterInventoryList list : request.getFilters()) {
                // Each filter of type switch (3) or fabric (9) triggers its own PUT carrying the
                // whole filter list, and the set merges the results; other types are ignored. For
                // example, types "3" and "9" make two calls, and their physical switch ids are
                // unioned. A non-numeric type throws NumberFormatException, which is not caught
                // here.
                if (null != list.getType() && Integer.parseInt(list.getType()) == FilterType.FILTER_TYPE_SWITCH.getValue()) {
                    // The same ApplyFilter object is reused, so this overwrites the object type
                    // left by the previous iteration.
                    filter.setFilterObjectType(FilterType.FILTER_TYPE_SWITCH.getValue());
                    responseList = filterRequest(filter);
                    coreSwitchIds.addAll(getPhysicalSwitch(responseList));
                } else if (null != list.getType() && Integer.parseInt(list.getType()) == FilterType.FILTER_TYPE_FABRIC.getValue()) {
                    filter.setFilterObjectType(FilterType.FILTER_TYPE_FABRIC.getValue());
                    responseList = filterRequest(filter);
                    coreSwitchIds.addAll(getPhysicalSwitchByFabricGuid(responseList));
                }
            }

        }
        final ResourceList resourceList = WidgetProviderUtil.makeCoreSwitchResourceList(coreSwitchIds);
        LOGGER.info(" Filter Service for product resourceList {} ", resourceList);
        return resourceList;
    }

    /**
     * @param guidList
     * @param filterType
     * @return List<Integer> list of Ports from DB
     */
    public List<Integer> getPorts(final List<String> guidList, int filterType) {

        // The kind of GUID in guidList must match filterType. A null or empty list, a null
        // repository, or a filterType other than switch port, switch or fabric all return a
        // fixed-size empty list, which rejects add calls.
        if (null != guidList && !guidList.isEmpty()) {
            SwitchPortInfoRepository switchPortInfoRepository = ContextProvider
                    .getBean(SwitchPortInfoRepository.class);
            if (null != switchPortInfoRepository) {
                LOGGER.info(" Filter Service for port repos");
                if (FilterType.FILTER_TYPE_SWITCH_PORT.getValue() == filterType) {
                    return switchPortInfoRepository.getSwitchPortInfoByGuid(guidList).stream()
                            .map(spi -> spi.getId()).collect(Collectors.toList());
                } else if (FilterType.FILTER_TYPE_SWITCH.getValue() == filterType) {
                    // Switch GUIDs are queried one repository call per switch, so the result can
                    // repeat port ids only if the repository returns overlapping ports; the caller
                    // in this class dedups them with a set.
                    List<UUID> switchUuidList = RepositoryUtil.convertToUUIDs(guidList);
                    List<SwitchPortInfo> switchPortInfoList = new ArrayList<>();
                    switchUuidList.forEach(switchGuid ->
                            switchPortInfoList.addAll(switchPortInfoRepository.findBySwitchGuid(switchGuid)));
                    return (switchPortInfoList.stream().map(spi -> spi.getId()).collect(Collectors.toList()));
                } else if (FilterType.FILTER_TYPE_FABRIC.getValue() == filterType) {
					/* Convert the filter id received to UUID to be passed to Repository
					for retrieving all the switch port which are having fabric as provided
					Id */
                    List<UUID> fabricUuidList = RepositoryUtil.convertToUUIDs(guidList);

                    // Fabric GUIDs go to the repository in one batch call, unlike the per-switch
                    // loop above.
                    return switchPortInfoRepository.getSwitchPortIDByFabricID(fabricUuidList);
                }
            }

        }
        return Arrays.asList();
    }

    /**
     * @param switchGuid
     * @return List<Integer> list of switch from DB
     */
    public List<Integer> getSwitch(final List<String> switchGuid) {
        // Maps switch GUIDs to switch row ids in one batch lookup; null or empty input, or a null
        // repository, gives an empty fixed-size list.
        if (null != switchGuid && !switchGuid.isEmpty()) {
            SwitchInfoRepository switchInfoRepository = ContextProvider
                    .getBean(SwitchInfoRepository.class);
            if (null != switchInfoRepository) {
                LOGGER.info(" Filter Service for switch repos");
                return switchInfoRepository.getSwitchInfoByGuid(switchGuid).stream()
                        .map(si -> si.getId()).collect(Collectors.toList());
            }
        }
        return Arrays.asList();
    }

    /**
     * @param physicalSwitchGuid
     * @return List<Integer> list of physical switch from DB
     */
    public List<Integer> getPhysicalSwitch(final List<String> physicalSwitchGuid) {
        if (null != physicalSwitchGuid && !physicalSwitchGuid.isEmpty()) {
            SwitchInfoRepository switchInfoRepository = ContextProvider
                    .getBean(SwitchInfoRepository.class);
            if (null != switchInfoRepository) {
                LOGGER.info(" Filter Service for physical switch repos ");
                // Several switch rows can share one physical switch, so this list may hold the
                // same id more than once; the callers in this class add it to a HashSet.
                return switchInfoRepository.getSwitchInfoByGuid(physicalSwitchGuid).stream()
                        .map(si -> si.getPhysicalSwitchId()).collect(Collectors.toList());
            }
        }
        return Arrays.asList();
    }

    /**
     * @param fabricGuid
     * @return List<Integer> list of physical switch from DB
     */
    public List<Integer> getPhysicalSwitchByFabricGuid(final List<String> fabricGuid) {
        if (null != fabricGuid && !fabricGuid.isEmpty()) {
            SwitchInfoRepository switchInfoRepository = ContextProvider
                    .getBean(SwitchInfoRepository.class);
            if (null != switchInfoRepository) {
                LOGGER.info(" Filter Service fabric guid {} ", fabricGuid);
                List<UUID> fabricUuidList = RepositoryUtil.convertToUUIDs(fabricGuid);
                // A HashSet merges physical switch ids across all fabrics, so a switch reached
                // through two fabrics appears once, and the returned list has no defined order.
                Set<Integer> set = new HashSet<>();
                for (UUID uuid : fabricUuidList) {
                    set.addAll(switchInfoRepository.findByFabricGuid(uuid).stream()
                            .map(si -> si.getPhysicalSwitchId()).collect(Collectors.toList()));
                }
                List<Integer> list = new ArrayList<>();
                list.addAll(set);
                return list;
            }
        }
        return Arrays.asList();
    }

    /**
     * @param fabricGuid
     * @return List<Integer> list of fabric ids from DB
     */
    public List<Integer> getFabric(final List<String> fabricGuid) {
        if (null != fabricGuid && !fabricGuid.isEmpty()) {
            FabricInfoRepository fabricInfoRepository = ContextProvider
                    .getBean(FabricInfoRepository.class);
            if (null != fabricInfoRepository) {
			/* Convert the filter id received to UUID to be pass to Repository
			for retrieving all the fabric ids which are having fabric guid
			as provided Guid */
                List<UUID> fabricUuidList = RepositoryUtil.convertToUUIDs(fabricGuid);
                LOGGER.info(" Filter Service for fabric repos");
                // Resolves every fabric GUID with a single batch repository call that returns
                // fabric ids directly.
                return fabricInfoRepository.getFabricIdByGuid(fabricUuidList);
            }
        }
        return Arrays.asList();
    }

    /**
     * Returns an empty resource list; extension tunnels are not looked up.
     *
     * @param request
     * @return
     */
    public ResourceList getExtnTunnels(final ReportDataRequest request) {
        return new ResourceList();
    }

    /**
     * Returns an empty resource list; extension circuits are not looked up.
     *
     * @param request
     * @return
     */
    public ResourceList getExtnCircuits(final ReportDataRequest request) {
        return new ResourceList();
    }

    /**
     * Copies network scope, filter list and the template creator as user id into a new
     * ApplyFilter. It leaves the object type unset, so each caller sets it before calling
     * filterRequest. A null request throws NullPointerException.
     */
    public ApplyFilter prepareFilter(ReportDataRequest request) {
        ApplyFilter filter = new ApplyFilter();
        filter.setNetworkScope(request.getNetworkScope());
        filter.setFilter(request.getFilters());
        filter.setUserId(request.getTemplateCreatedBy());
        return filter;
    }

    /**
     * Returns the body only when the status is OK and the body is non-null; an OK response with no
     * body also falls through to an empty list. Non-OK statuses include those built in the catch
     * block of filterRequestToFilterService, so callers never see an exception from the HTTP call
     * itself.
     */
    public List<String> filterRequest(ApplyFilter filter) {
        LOGGER.info(" Filter Service filterRequest");
        ResponseEntity<List> filterResponse = filterRequestToFilterService(filter);
        if (filterResponse.getStatusCode() == HttpStatus.OK) {
            if (filterResponse.getBody() != null) {
                LOGGER.info("Filter Framework response : {}", filterResponse.getBody());
                return filterResponse.getBody();
            }
        } else {
            LOGGER.error(
                    "Error in accessing filter service - Filter (Filter frame) - Response Body {}, Response Code {}",
                    filterResponse.getBody(), filterResponse.getStatusCode());
        }
        return Arrays.asList();
    }

    /**
     * @param filterCriteria
     * @return responseEntity
     */
    public ResponseEntity<List> filterRequestToFilterService(ApplyFilter filterCriteria) {
        LOGGER.info(" Filter Service filterRequestToFilterService");
        try {
            // The RestTemplate is looked up by the bean name restTemplate on every call rather
            // than injected, so that bean must exist in the application context.
            RestTemplate restTemplate = (RestTemplate) SpringContextManager.getAppContext().getBean("restTemplate");
            HttpEntity<ApplyFilter> entity = new HttpEntity<ApplyFilter>(filterCriteria,
                    ServiceHelper.getHttpHeaders(""));
            String url = getUrlWithPort(FILTER_BY_USER_ID_PATH);
            UriComponents uriComponent = UriComponentsBuilder.fromHttpUrl(url).build();
            url = uriComponent.toString();
            LOGGER.info(" Filter Service request URL {} , Payload {}", url, filterCriteria);
            // The request is a PUT with the ApplyFilter as body, and the response body is read as
            // a raw List that filterRequest returns as GUID strings.
            ResponseEntity<List> response = restTemplate.exchange(url, HttpMethod.PUT, entity, List.class);
            LOGGER.info(" Response from filter service  {}", response);
            return response;
        } catch (Exception e) {
            LOGGER.error(" Error occurs while filter request for criteria {} ", e, filterCriteria);
            // A 4xx HttpClientErrorException keeps its own status and body. Any other exception,
            // including a 5xx or a connection failure, becomes status 500 with the exception
            // message as body. Either way filterRequest sees a non-OK status and returns an empty
            // list.
            if (e instanceof HttpClientErrorException) {
                HttpClientErrorException hc = (HttpClientErrorException) e;
                return new ResponseEntity(hc.getResponseBodyAsString(), hc.getStatusCode());
            }
            return new ResponseEntity(e.getMessage(), HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * System properties are read on each request, so a changed host or port takes effect on the
     * next call without a restart.
     */
    private String getUrlWithPort(String path) {
        return uriBuilder(System.getProperty("filters.middleware.host", FILTER_MIDDLEWARE_HOST),
                System.getProperty("filters.middleware.port", FILTER_MIDDLEWARE_HOST_PORT), path);
    }

    private static String uriBuilder(String serviceName, String servicePortNo, String queryPath) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://").append(serviceName);
        // The port is appended only when non-null; getUrlWithPort always passes a default, so from
        // there the URL always has a port.
        if (servicePortNo != null) {
            sb.append(":").append(servicePortNo);
        }
        sb.append(queryPath);
        return sb.toString();
    }

    /**
     * Adds a port type criterion only when the first filter has type switch port (6), has no
     * criterion named "type" (case-insensitive), and portType is GIGE_PORT or ETH_PORT. For
     * example, a first filter of type "6" whose criteria lack "type", with portType ETH_PORT,
     * gains one type criterion and is re-serialized to JSON. The filter objects are changed in
     * place and reused, not copied, so the request's own filters carry the added criterion
     * afterwards.
     */
    private List<FilterInventoryList> getNewCriteria(List<FilterInventoryList> filters, PortType portType) {
        List<FilterInventoryList> newFilters = new ArrayList<FilterInventoryList>();
        try {
            for (int i = 0; i < filters.size(); i++) {
                FilterInventoryList filterInventoryList = filters.get(i);
                InventoryCondtionsDetails criteriaValues = WidgetProviderUtil.fromJson(filterInventoryList.getCriteria(),
                        InventoryCondtionsDetails.class);

                // The type is parsed and the criteria JSON is read for every filter, and i == 0 is
                // checked last. A non-numeric type or unreadable criteria on any filter throws
                // into the catch block.
                if (new Integer(filterInventoryList.getType()).intValue() == FilterType
                        .FILTER_TYPE_SWITCH_PORT.getValue() && !criteriaValues.getCriteriaDefinition()
                        .stream().filter(inventoryDropDownInfo -> inventoryDropDownInfo.getCriterianame().equalsIgnoreCase("type"))
                        .findAny().isPresent() && i == 0) {

                    if (portType.getId() == PortType.GIGE_PORT.getId() || portType.getId() == PortType.ETH_PORT.getId()) {
                        criteriaValues.addCriteriaDefinitionItem(addPortTypeCriteria(portType));
                        filterInventoryList.setCriteria(WidgetProviderUtil.toJson(criteriaValues));
                    }
                }
                newFilters.add(filterInventoryList);
            }
            LOGGER.info("criteria value {} ", newFilters);
        } catch (Exception exception) {
            LOGGER.error("Error fetching criteria values", exception);
        }
        return newFilters;
    }

    private InventoryDropDownInfo addPortTypeCriteria(PortType portType) {
        InventoryDropDownInfo criteriaDefinitionItem = new InventoryDropDownInfo();
        criteriaDefinitionItem.setCriterianame("type");
        // The criterion's value comes from WidgetProviderUtil's mapping for the given port type,
        // and its name is the same "type" that getNewCriteria checks for to avoid adding it twice.
        criteriaDefinitionItem.setCriteriavalue(WidgetProviderUtil.getPortTypeMapping(portType));
        return criteriaDefinitionItem;
    }


    /**
     * Each filter's type string is parsed with new Integer, so a non-numeric type throws
     * NumberFormatException out of this method and out of getPorts, which calls it.
     */
    private Integer getFilterObjectType(List<FilterInventoryList> filters) {
        Integer filterType = FilterType.FILTER_TYPE_SWITCH_PORT.getValue();
        // Only the last filter's type survives the loop. A null or empty list returns switch port (6).
        for (int i = 0; null != filters && i < filters.size(); i++) {
            FilterInventoryList filterInventoryList = filters.get(i);
            filterType = new Integer(filterInventoryList.getType()).intValue();

        }
        LOGGER.info("filterType getFilterObjectType {} ", filterType);
        return filterType;
    }

    /**
     * Numeric codes sent as the filterObjectType and compared against each FilterInventoryList
     * type string after it is parsed to an int; only switch (3), switch port (6) and fabric (9)
     * are sent or branched on in this class.
     */
    public enum FilterType {
        FILTER_TYPE_SWITCH(3),
        FILTER_TYPE_HOST(4),
        FILTER_TYPE_STOREAGE(5),
        FILTER_TYPE_SWITCH_PORT(6),
        FILTER_TYPE_HOST_PORT(7),
        FILTER_TYPE_STORAGE_PORT(8),
        FILTER_TYPE_FABRIC(9);

        int value;

        FilterType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
