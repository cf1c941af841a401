/*
 * Gives get and set access to five areas of fibre channel configuration: switch settings, F-port
 * login settings, port settings, zoning and fabric. Each area follows the same pattern. Its path
 * is the base plus a sub-path, a GET returns the parsed wrapper object, and a setter places the
 * caller's config object in a new wrapper and sends it as a PATCH through the shared JSON session.
 * Getters return the wrapper rather than the inner config, so callers unwrap it themselves, while
 * setters take the inner config and wrap it.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.dto.fcconfig.FPortConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FPortConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.FabricConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FabricConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcPortConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcPortConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcSwitchConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcSwitchConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.ZoneConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.ZoneConfigResponse;
import com.obroren.dcm.connector.rest.response.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//rest/running/obroren-fibrechannel-configuration
public class FibrechannelConfigurationFacade extends BaseJsonFacade {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FibrechannelConfigurationFacade.class);
	
	/**
	 * Each sub-path below starts with a slash and is appended to this base before buildRestURL
	 * adds the protocol, the address and any vf-id query.
	 */
	private String BASE_URL = "rest/running/obroren-fibrechannel-configuration";
	private String SWITCH_CONFIG = "/switch-configuration";
	private String FPORT_CONFIG = "/f-port-login-settings";
	private String PORT_CONFIG = "/port-configuration";
	private String ZONE_CONFIG = "/zone-configuration";
	private String FABRIC_CONFIG = "/fabric";
	
	public FibrechannelConfigurationFacade(String address, String userName, String decryptedPassword, String vfId, final String protocolForSwitch) {
		super(address, new UserCredentials(userName, decryptedPassword), vfId, protocolForSwitch);		
	}
	
	public FcSwitchConfigResponse getFcSwitchCfg() throws RestException {
		final Response<FcSwitchConfigResponse> response = this.session.get(buildRestURL(BASE_URL + SWITCH_CONFIG), getDefaultHeaders(), FcSwitchConfigResponse.class);
		return response.getParsedObject();
	}
	
	/**
	 * The config is not checked here; a null config is placed in the wrapper as null and still
	 * sent.
	 */
	public void setFcCfg(final FcSwitchConfig config) throws RestException {
		FcSwitchConfigResponse request = new FcSwitchConfigResponse();
		request.setFcSwitchConfig(config);
		this.session.patch(buildRestURL(BASE_URL + SWITCH_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
	
	/**
	 * Returns the wrapper for the F-port login settings sub-path, which setFPortCfg below writes.
	 */
	public FPortConfigResponse getFPortCfg() throws RestException {
		final Response<FPortConfigResponse> response = this.session.get(buildRestURL(BASE_URL + FPORT_CONFIG), getDefaultHeaders(), FPortConfigResponse.class);
		return response.getParsedObject();
	}
	
	public void setFPortCfg(final FPortConfig config) throws RestException {
		FPortConfigResponse request = new FPortConfigResponse();
		request.setFPortConfig(config);
		this.session.patch(buildRestURL(BASE_URL + FPORT_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
	
	/**
	 * The names differ from the switch-level pair: getPortCfg reads the same port-configuration
	 * sub-path that setFcPortCfg writes.
	 */
	public FcPortConfigResponse getPortCfg() throws RestException {
		final Response<FcPortConfigResponse> response = this.session.get(buildRestURL(BASE_URL + PORT_CONFIG), getDefaultHeaders(), FcPortConfigResponse.class);
		return response.getParsedObject();
	}
	
	public void setFcPortCfg(final FcPortConfig config) throws RestException {
		FcPortConfigResponse request = new FcPortConfigResponse();
		request.setFcPortConfig(config);
		this.session.patch(buildRestURL(BASE_URL + PORT_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
	
	/**
	 * Zoning reads and writes are two separate requests, and nothing in this class ties them
	 * together.
	 */
	public ZoneConfigResponse getZoneCfg() throws RestException {
		final Response<ZoneConfigResponse> response = this.session.get(buildRestURL(BASE_URL + ZONE_CONFIG), getDefaultHeaders(), ZoneConfigResponse.class);
		return response.getParsedObject();
	}
	
	public void setZoneCfg(final ZoneConfig config) throws RestException {
		ZoneConfigResponse request = new ZoneConfigResponse();
		request.setZoneConfig(config);
		this.session.patch(buildRestURL(BASE_URL + ZONE_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
	
	/**
	 * The fabric pair follows the same GET and PATCH pattern on the fabric sub-path, and the PATCH
	 * reply is read as a String and discarded.
	 */
	public FabricConfigResponse getFabricCfg() throws RestException {
		final Response<FabricConfigResponse> response = this.session.get(buildRestURL(BASE_URL + FABRIC_CONFIG), getDefaultHeaders(), FabricConfigResponse.class);
		return response.getParsedObject();
	}
	
	public void setFabricCfg(final FabricConfig config) throws RestException {
		FabricConfigResponse request = new FabricConfigResponse();
		request.setFabricConfig(config);
		this.session.patch(buildRestURL(BASE_URL + FABRIC_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
}
