/*
 * Fetches and updates the fibre channel port list at one resource path, and buildRestURL adds the
 * vf-id query when a vfId is set. getPorts returns the parsed response, and setPorts sends the
 * caller's response object unchanged as the PATCH body, so a value read by getPorts can be edited
 * and written back.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.dto.fcinterface.FcInterfaceResponse;
import com.obroren.dcm.connector.rest.response.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//{protocol}://{switch_ip}/rest/running/obroren-interface/fibrechannel?vf-id={vfId}
public class FcInterfaceFacade extends BaseJsonFacade {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FcInterfaceFacade.class.getName());

	private String BASE_URL = "rest/running/obroren-interface/fibrechannel";

	public FcInterfaceFacade(final String address, final String userName, final String decryptedPassword, final String vfId, final String protocolForSwitch) {
		super(address, new UserCredentials(userName, decryptedPassword), vfId, protocolForSwitch);		
	}

	public FcInterfaceResponse getPorts() throws RestException {
		final Response<FcInterfaceResponse> response = this.session.get(buildRestURL(BASE_URL), getDefaultHeaders(), FcInterfaceResponse.class);
		return response.getParsedObject();
	}
	
	/**
	 * The PATCH reply is read as a String and dropped.
	 */
	public void setPorts(final FcInterfaceResponse request) throws RestException {
		this.session.patch(buildRestURL(BASE_URL), null, null, getDefaultHeaders(), request, String.class);
	}
}
