/*
 * Plays the same role as the XML base, but for JSON. The constructor asks the connection factory
 * for a session with the JSON payload type, the JSON response processor and the given protocol. It
 * keeps that protocol so buildRestURL can put it before the address. Subclasses join a resource
 * path to it and send requests with getDefaultHeaders, while the caller opens and closes the
 * session through openConnection and closeConnection.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RESTPayload;
import com.obroren.dcm.connector.rest.RestConnectionFactory;
import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.RestSession;
import com.obroren.dcm.connector.rest.authentication.RestConfAuthenticator;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.response.JsonResponseProcessor;

import java.util.HashMap;

public class BaseJsonFacade {
	protected RestSession session = null;
	private UserCredentials credentials = null;
	private String address=null;
	private String vfId = null;
	private String protocol;
	

	public BaseJsonFacade(final String address, final UserCredentials credentials, final String vfId, final String protocolForSwitch) {
		this.address=address;
		this.credentials=credentials;
		this.session = RestConnectionFactory.getSession(this.address,this.credentials.getUserName(), this.credentials.getPassword(), RESTPayload.JSON, new RestConfAuthenticator(), new JsonResponseProcessor(), protocolForSwitch);
		this.vfId = vfId;
		this.protocol = protocolForSwitch;
	}

	public void openConnection() throws RestException {
		this.session.open();

	}

	public void closeConnection() throws RestException {
		this.session.close();		
	}
	
	protected String buildRestURL(final String resource){
		if(vfId != null && !(vfId.equals("-1"))) //"-1" means no vf-id parameter is sent
			return protocol+"://"+this.address +"/"+resource+"?vf-id="+vfId;
		else
			return protocol+"://"+this.address +"/"+resource;
	}
	
	/**
	 * A new map is built on each call, so a caller may add headers without touching other
	 * requests; Accept and Content-Type both name the YANG JSON media type.
	 */
	protected HashMap<String, String> getDefaultHeaders(){
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/yang-data+json");
		headers.put("Content-Type", "application/yang-data+json");
		return headers;
	}

}
