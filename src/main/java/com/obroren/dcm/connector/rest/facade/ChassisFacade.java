/*
 * Reads and writes two chassis settings, the vfEnabled and haEnabled flags, over the JSON session
 * inherited from BaseJsonFacade. Each getter sends a GET to the base path plus a sub-path and
 * returns the parsed wrapper object. Each setter puts a single Boolean into a new DTO, nests that
 * in its wrapper and sends it as a PATCH, dropping the String reply. Errors reach the caller as
 * RestException from the session.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.dto.chassis.Chassis;
import com.obroren.dcm.connector.rest.dto.chassis.ChassisResponse;
import com.obroren.dcm.connector.rest.dto.chassis.HaStatus;
import com.obroren.dcm.connector.rest.dto.chassis.HaStatusResponse;
import com.obroren.dcm.connector.rest.response.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//rest/running/obroren-chassis/chassis
public class ChassisFacade extends BaseJsonFacade {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ChassisFacade.class);
	
	/**
	 * The sub-paths below are joined straight onto this base, so they begin with a slash and the
	 * base has none at its end.
	 */
	private String BASE_URL = "rest/running/obroren-chassis";
	private String CHASSIS = "/chassis";
	private String HA_STATUS = "/ha-status";
	
	public ChassisFacade(String address, String userName, String decryptedPassword, String vfId, final String protocolForSwitch) {
		super(address, new UserCredentials(userName, decryptedPassword), vfId, protocolForSwitch);		
	}
	
	public ChassisResponse getChassisInfo() throws RestException {
		final Response<ChassisResponse> response = this.session.get(buildRestURL(BASE_URL + CHASSIS), getDefaultHeaders(), ChassisResponse.class);
		return response.getParsedObject();
	}
	
	/**
	 * Only vfEnabled is set on the new Chassis; its other fields keep whatever defaults Chassis
	 * gives them, and a null argument is passed along unchecked.
	 */
	public void setChassisInfo(final Boolean vfEnabled) throws RestException {
		Chassis chassis = new Chassis();
		chassis.setVfEnabled(vfEnabled);
		ChassisResponse request = new ChassisResponse();
		request.setChassis(chassis);
		this.session.patch(buildRestURL(BASE_URL + CHASSIS), null, null, getDefaultHeaders(), request, String.class);
	}
	
	public HaStatusResponse getHaStatusInfo() throws RestException {
		final Response<HaStatusResponse> response = this.session.get(buildRestURL(BASE_URL + HA_STATUS), getDefaultHeaders(), HaStatusResponse.class);
		return response.getParsedObject();
	}
	
	/**
	 * Built the same way as setChassisInfo, but for the HA status sub-path, with only haEnabled
	 * filled in.
	 */
	public void setHaStatusInfo(final Boolean haEnabled) throws RestException {
		HaStatus haStatus = new HaStatus();
		haStatus.setHaEnabled(haEnabled);
		HaStatusResponse request = new HaStatusResponse();
		request.setHaStatus(haStatus);
		this.session.patch(buildRestURL(BASE_URL + HA_STATUS), null, null, getDefaultHeaders(), request, String.class);
	}
}
