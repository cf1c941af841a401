/*
 * Holds one REST session per instance, created in the constructor from the address and
 * credentials, and gives subclasses a URL builder and an XML header map for their requests.
 * Callers open and close that shared session through openConnection and closeConnection, and every
 * URL it builds uses the plain http scheme.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestConnectionFactory;
import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.RestSession;
import com.obroren.dcm.connector.rest.authentication.RestConfAuthenticator;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.response.DefaultResponseProcessor;

import java.util.HashMap;

public class BaseFacade {
	protected RestSession session = null;
	private UserCredentials credentials = null;
	private String address=null;
	private String vfId = null;
	

	/**
	 * A null credentials object fails here with a NullPointerException, because its user name and
	 * password are read at once to build the session.
	 */
	public BaseFacade(final String address, final UserCredentials credentials, final String vfId) {
		this.address=address;
		this.credentials=credentials;
		this.session = RestConnectionFactory.getSession(this.address,this.credentials.getUserName(), this.credentials.getPassword(), new RestConfAuthenticator(), new DefaultResponseProcessor());
		this.vfId = vfId;
	}

	public void openConnection() throws RestException {
		this.session.open();

	}

	public void closeConnection() throws RestException {
		this.session.close();		
	}
	
	protected String buildRestURL(final String resource){
		// A vfId of null or the string -1 leaves the query off; any other value, for example 7, is
		// appended as ?vf-id=7 after the resource path.
		if(vfId != null && !(vfId.equals("-1")))
			return "http://"+this.address +"/"+resource+"?vf-id="+vfId;
		else
			return "http://"+this.address +"/"+resource;
	}
	
	protected HashMap<String, String> getDefaultHeaders(){
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/yang-data+xml");
		return headers;	
	}

}
