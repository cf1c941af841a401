/*
 * Fetches hosts, storages, their ports, zoned peer ports and zones from the inventory and zoning
 * REST services through one shared RestTemplate. Each getter builds a header-only request entity
 * from the caller's session id with createRequestHeader. It then builds the URI from a service
 * label, a port and a path template via RestUtil, and lets exchange fill the {placeholders} in
 * order from its trailing arguments. The inventory and zoned-member getters log any exception and
 * return null or an empty list, while getZone rethrows as InternalServerErrorException. The zoning
 * host and port come from ZONING_SERVICE_NAME, which the property setter overwrites after
 * construction.
 */
package com.obroren.dcm.topology.middleware.common;

import com.obroren.dcm.common.util.RestUtil;
import com.obroren.dcm.exception.InternalServerErrorException;
import com.obroren.swagger.model.common.Host;
import com.obroren.swagger.model.common.HostPort;
import com.obroren.swagger.model.common.Storage;
import com.obroren.swagger.model.common.StoragePort;
import com.obroren.swagger.model.zoning.DeviceDetails;
import com.obroren.swagger.model.zoning.Zone;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class TopologyRestHelper {

	public static final Logger LOGGER = LoggerFactory.getLogger(TopologyRestHelper.class);

	private static final String ALL = "all";

	/**
	 * Default "label:port" pair; the two fields below are declared after it, so their initializers
	 * read this default when the object is built.
	 */
	public String ZONING_SERVICE_NAME = "fe-consolidated-2:8022";

	public static final String INVENTORY_SERVICE_LABEL = "inventory";
	/**
	 * Text before the first colon, so the default yields "fe-consolidated-2" here and "8022" as
	 * the port below.
	 */
	public String ZONING_SERVICE_LABEL = ZONING_SERVICE_NAME.split(":")[0];
	
	// Port number details for Inventory and ZoneManager service
	public static final String INVENTORY_SERVICE_PORT = "8086";
	public String ZONING_SERVICE_PORT = ZONING_SERVICE_NAME.split(":")[1];

	/**
	 * Spring calls this after construction and replaces all three zoning fields together; the
	 * placeholder has no default, so a missing property fails injection, and a value without a
	 * colon makes split(":")[1] throw ArrayIndexOutOfBoundsException.
	 */
	@Value("${ZONING_FE_SERVICE_NAME}")
	private void setZoningServiceName(String zoningServiceName) {
		ZONING_SERVICE_NAME = zoningServiceName;
		ZONING_SERVICE_LABEL = zoningServiceName.split(":")[0];
		ZONING_SERVICE_PORT = zoningServiceName.split(":")[1];
	}
	
	public static final String INVENTORY_SERVICE_BASE_PATH = "/inventory";
	public static final String ZONING_SERVICE_BASE_PATH = "/zoning";
	
	
	private static final String ACTIVE_ZONE_QUERY_PARAM = "activezone";
	/**
	 * Placeholders are expanded by position, not by name; getHost passes ALL then hostId, giving
	 * for host "h1" the path /inventory/fabrics/all/hosts/h1.
	 */
	public static final String INVENTORY_HOST_URL = String.format("%s/fabrics/{fabricId}/hosts/{hostId}", INVENTORY_SERVICE_BASE_PATH);       

	public static final String INVENTORY_STORAGE_URL = String.format("%s/fabrics/{fabricId}/storages/{storageId}", INVENTORY_SERVICE_BASE_PATH);       
	
	public static final String INVENTORY_HOST_PORT_URL = String.format("%s/fabrics/{fabricId}/hosts/{hostId}/ports/{portId}", INVENTORY_SERVICE_BASE_PATH);       
	public static final String INVENTORY_STORAGE_PORT_URL = String.format("%s/fabrics/{fabricId}/storages/{storageId}/ports/{portId}", INVENTORY_SERVICE_BASE_PATH);       
	
	/**
	 * The query string sits inside the template, so the port id after fabricId is expanded into
	 * hostPortId just like a path variable.
	 */
	public static final String HOSTPORT_ZONED_TARGETPORTS_URL = String.format("%s/fabric/{fabricId}/util/getConnectedDevicePorts?hostPortId={hostPortId}", ZONING_SERVICE_BASE_PATH);       
	public static final String STORAGEPORT_ZONED_HOSTPORTS_URL = String.format("%s/fabric/{fabricId}/util/getConnectedDevicePorts?storagePortId={storagePortId}", ZONING_SERVICE_BASE_PATH);       
	
	public static final String GET_ZONE_URL= String.format("%s/fabrics/{fabricId}/zones/{zoneId}", ZONING_SERVICE_BASE_PATH);       


	@Autowired
	@Lazy
	@Qualifier("restTemplate")
	private RestTemplate restTemplate;

	
	/**
	 * Returns the body only for status 200; a different success status such as 204, or any
	 * exception during the call, leaves the result null, so callers must check for null.
	 */
	public Host getHost(String hostId, String wsSessionId) {

		Host host = null;
		try {
			// Construct request headers
			final HttpEntity<String> httpReqEntity = createRequestHeader(wsSessionId);

			// The fabric segment is always the literal "all" and only hostId identifies the host.
			final ResponseEntity<Host> responseEntity = restTemplate.exchange(RestUtil.buildURIString(INVENTORY_SERVICE_LABEL, INVENTORY_SERVICE_PORT, INVENTORY_HOST_URL), HttpMethod.GET,
					httpReqEntity, Host.class,
					ALL, hostId);

			if (responseEntity.getStatusCode() == HttpStatus.OK) {
				host = responseEntity.getBody();
			}
		} catch (Exception e) {
			LOGGER.error("Error occured in get host data request for host id:{}. Error:{}", hostId, e.getLocalizedMessage());
		}
		return host;
	}

	public Storage getStorage(String storageId, String wsSessionId) {

		Storage storage = null;
		try {
			// Construct request headers
			final HttpEntity<String> httpReqEntity = createRequestHeader(wsSessionId);

			// As in getHost, the fabric segment is "all"; only storageId selects the storage, and
			// failures yield null.
			final ResponseEntity<Storage> responseEntity = restTemplate.exchange(RestUtil.buildURIString(INVENTORY_SERVICE_LABEL, INVENTORY_SERVICE_PORT, INVENTORY_STORAGE_URL), HttpMethod.GET,
					httpReqEntity, Storage.class,
					ALL, storageId);

			if (responseEntity.getStatusCode() == HttpStatus.OK) {
				storage = responseEntity.getBody();
			}
		} catch (Exception e) {
			LOGGER.error("Error occured in get storage data request for storage id:{}. Error:{}", storageId, e.getLocalizedMessage());
		}
		return storage;
	}

	
	public HostPort getHostPort(Integer hostPortId, String wsSessionId) {

		HostPort hostPort = null;
		try {
			// Construct request headers
			final HttpEntity<String> httpReqEntity = createRequestHeader(wsSessionId);

			// ALL fills both fabricId and hostId, so only the port id selects the record; id 42
			// gives /inventory/fabrics/all/hosts/all/ports/42.
			final ResponseEntity<HostPort> responseEntity = restTemplate.exchange(RestUtil.buildURIString(INVENTORY_SERVICE_LABEL, INVENTORY_SERVICE_PORT, INVENTORY_HOST_PORT_URL), HttpMethod.GET,
					httpReqEntity, HostPort.class,
					ALL, ALL, hostPortId);

			if (responseEntity.getStatusCode() == HttpStatus.OK) {
				hostPort = responseEntity.getBody();
			}
		} catch (Exception e) {
			LOGGER.error("Error occured in get host port data request for host id:{}. Error:{}", hostPortId, e.getLocalizedMessage());
		}
		return hostPort;
	}
	
	public StoragePort getStoragePort(Integer storagePortId, String wsSessionId) {

		StoragePort storagePort = null;
		try {
			// Construct request headers
			final HttpEntity<String> httpReqEntity = createRequestHeader(wsSessionId);

			// The same shape as getHostPort, with "all" for fabric and storage so the storage port
			// id alone picks the port.
			final ResponseEntity<StoragePort> responseEntity = restTemplate.exchange(RestUtil.buildURIString(INVENTORY_SERVICE_LABEL, INVENTORY_SERVICE_PORT, INVENTORY_STORAGE_PORT_URL), HttpMethod.GET,
					httpReqEntity, StoragePort.class,
					ALL, ALL, storagePortId);

			if (responseEntity.getStatusCode() == HttpStatus.OK) {
				storagePort = responseEntity.getBody();
			}
		} catch (Exception e) {
			LOGGER.error("Error occured in get storage port data request for host id:{}. Error:{}", storagePortId, e.getLocalizedMessage());
		}
		return storagePort;
	}
	
	
	public List<DeviceDetails> getHostPortZonedTargetMembers(String fabricId, String hostPortId, String wsSessionId) {
		// Starts as the immutable Collections.emptyList, which is what callers get on failure or a
		// non-200 status, so they must not add to it; a 200 response with no body replaces it with
		// null.
		List<DeviceDetails> targetMembers = Collections.emptyList();
		try {
			// Construct request headers
			final HttpEntity<String> httpReqEntity = createRequestHeader(wsSessionId);

			// A ParameterizedTypeReference is needed because List<DeviceDetails>.class cannot
			// express the element type, so the JSON array is bound to DeviceDetails elements.
			final ResponseEntity<List<DeviceDetails>> responseEntity = restTemplate.exchange(RestUtil.buildURIString(ZONING_SERVICE_LABEL, ZONING_SERVICE_PORT, 
					HOSTPORT_ZONED_TARGETPORTS_URL), HttpMethod.GET,
					httpReqEntity, new ParameterizedTypeReference<List<DeviceDetails>>(){},
					fabricId, hostPortId);

			if (responseEntity.getStatusCode() == HttpStatus.OK) {
				targetMembers = responseEntity.getBody();
			}
		} catch (Exception e) {
			LOGGER.error("Error occured in getHostPortZonedTargetMembers request for host  portid:{}. Error:{}", hostPortId, e.getLocalizedMessage());
		}
		return targetMembers;
	}
	

	
	public List<DeviceDetails> getStoragePortZonedHostMembers(String fabricId, String storagePortId, String wsSessionId) {
		// Mirrors getHostPortZonedTargetMembers: the same endpoint queried by storagePortId, with
		// the same empty or null results.
		List<DeviceDetails> hostMembers = Collections.emptyList();
		try {
			// Construct request headers
			final HttpEntity<String> httpReqEntity = createRequestHeader(wsSessionId);

			final ResponseEntity<List<DeviceDetails>> responseEntity = restTemplate.exchange(RestUtil.buildURIString(ZONING_SERVICE_LABEL, ZONING_SERVICE_PORT, 
					STORAGEPORT_ZONED_HOSTPORTS_URL), HttpMethod.GET,
					httpReqEntity, new ParameterizedTypeReference<List<DeviceDetails>>(){},
					fabricId, storagePortId);

			if (responseEntity.getStatusCode() == HttpStatus.OK) {
				hostMembers = responseEntity.getBody();
			}
		} catch (Exception e) {
			LOGGER.error("Error occured in getStoragePortZonedHostMembers data request for storage port id:{}. Error:{}", storagePortId, e.getLocalizedMessage());
		}
		return hostMembers;
	}
	
	
	/**
	 * Unlike the other getters, this one neither checks the status code nor swallows errors: any
	 * failure is logged and rethrown as InternalServerErrorException carrying the original
	 * message, and final keeps subclasses from changing that.
	 */
	final public Zone getZone(String fabricId, String zoneId, String wsSessionId) {
		
		try {
			// Construct request headers
			final HttpEntity<String> httpReqEntity = createRequestHeader(wsSessionId);
			// Setup query params
			HashMap<String, List<Object>> queryParamMap = new HashMap<String, List<Object>>();
			// Query parameters are handed to RestUtil as a name-to-values map, adding activezone
			// with the single value true to the zone request.
			queryParamMap.put(ACTIVE_ZONE_QUERY_PARAM, Arrays.asList(Boolean.TRUE));

			final ResponseEntity<Zone> responseEntity = restTemplate.exchange(RestUtil.buildURIString(ZONING_SERVICE_LABEL, ZONING_SERVICE_PORT, 
					GET_ZONE_URL, queryParamMap), HttpMethod.GET,
					httpReqEntity, Zone.class,
					fabricId, zoneId);

			return responseEntity.getBody();
		} catch (Exception e) {
			LOGGER.error("Error occured in getZone request for fabric id:{}, zone identifier:{}. Error:{}", fabricId,
					zoneId, e.getLocalizedMessage());
			throw new InternalServerErrorException(e.getLocalizedMessage());
		}
	}


	/**
	 * The entity carries only headers, no body, and every GET in this class sends it, so the
	 * session id given here becomes the request's authorization.
	 */
	public HttpEntity<String> createRequestHeader(String wsSessionId) {
		// Construct request headers
        final HttpEntity<String> httpReqEntity = new HttpEntity<String>(RestUtil.buildHeaderWithAuthorization(wsSessionId));

        return httpReqEntity;
	}

	
	/**
	 * Puts the raw value under a header literally named "sessionId" rather than going through
	 * RestUtil's authorization builder; the request again has no body.
	 */
	public HttpEntity<String> createZoneRequestHeader(String authorizationHeaderValue) {
		// Construct request headers
		final HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.add("sessionId", authorizationHeaderValue);

        final HttpEntity<String> httpReqEntity = new HttpEntity<String>(httpHeaders);

        return httpReqEntity;
	}

}
