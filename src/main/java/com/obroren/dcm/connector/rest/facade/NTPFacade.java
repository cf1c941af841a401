/*
 * Reads and writes the time zone and clock-server settings at two sub-paths under one base, over
 * the JSON session from BaseJsonFacade. Getters return the parsed wrapper. Setters and the remover
 * wrap the caller's config object and send it as a PATCH or a DELETE. The clock-server path is
 * both patched and deleted using the same wrapper type.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.dto.ntp.NTPConfig;
import com.obroren.dcm.connector.rest.dto.ntp.NTPConfigResponse;
import com.obroren.dcm.connector.rest.dto.ntp.TimezoneConfig;
import com.obroren.dcm.connector.rest.dto.ntp.TimezoneConfigResponse;
import com.obroren.dcm.connector.rest.response.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//{protocol}://{switch_ip}/rest/running/obroren-time
public class NTPFacade extends BaseJsonFacade{
	
	private static final Logger LOGGER = LoggerFactory.getLogger(NTPFacade.class);
	
	/**
	 * Both sub-paths start with a slash and are joined to this base before any vf-id query is
	 * added.
	 */
	private String BASE_URL = "rest/running/obroren-time";
	private String TIMEZONE_CONFIG_PATH = "/time-zone";
	private String CLOCKSERVER_CONFIG_PATH = "/clock-server";
	
	public NTPFacade(String address, String userName, String decryptedPassword, String vfId, final String protocolForSwitch) {
		super(address, new UserCredentials(userName, decryptedPassword), vfId, protocolForSwitch);		
	}
	
	public TimezoneConfigResponse getTimezoneConfig() throws RestException {
		final Response<TimezoneConfigResponse> response = this.session.get(buildRestURL(BASE_URL+TIMEZONE_CONFIG_PATH), getDefaultHeaders(), TimezoneConfigResponse.class);
		return response.getParsedObject();
	}
	
	/**
	 * The time zone config is placed unchanged in a new wrapper, and the PATCH reply is discarded.
	 */
	public void setTimezoneConfig(final TimezoneConfig config) throws RestException {
		TimezoneConfigResponse request = new TimezoneConfigResponse();
		request.setTimezoneConfig(config);
		this.session.patch(buildRestURL(BASE_URL+TIMEZONE_CONFIG_PATH), null, null, getDefaultHeaders(), request, String.class);
	}
	
	public NTPConfigResponse getNTPServerConfig() throws RestException {
		final Response<NTPConfigResponse> response = this.session.get(buildRestURL(BASE_URL+CLOCKSERVER_CONFIG_PATH), getDefaultHeaders(), NTPConfigResponse.class);
		return response.getParsedObject();
	}
	
	public void setNTPServerConfig(final NTPConfig config) throws RestException {
		NTPConfigResponse request = new NTPConfigResponse();
		request.setNtpConfig(config);
		this.session.patch(buildRestURL(BASE_URL+CLOCKSERVER_CONFIG_PATH), null, null, getDefaultHeaders(), request, String.class);
	}
	
	/**
	 * Sends the wrapped config as the body of a DELETE to the clock-server path, the same path and
	 * payload type that setNTPServerConfig patches.
	 */
	public void removeNTPServerConfig(final NTPConfig config) throws RestException {
		NTPConfigResponse request = new NTPConfigResponse();
		request.setNtpConfig(config);
		this.session.delete(buildRestURL(BASE_URL+CLOCKSERVER_CONFIG_PATH), null, null, getDefaultHeaders(), request, String.class);
	}
}
