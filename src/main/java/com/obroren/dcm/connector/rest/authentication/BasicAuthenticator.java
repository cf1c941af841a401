/*
 * Adds HTTP Basic credentials to each outgoing GET or body-carrying request by copying the user
 * name and password from the supplied UserCredentials. Login and logout are empty, so nothing is
 * stored between calls and the url argument is ignored.
 */
package com.obroren.dcm.connector.rest.authentication;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.mashape.unirest.request.GetRequest;
import com.mashape.unirest.request.HttpRequestWithBody;

/**
 * Authentication Class for BASIC Authentication. Override Login and Logout operations as NoOP.
 * 
 *
 */
public class BasicAuthenticator implements Authenticator {

	@Override
	public void authenticateRequest(GetRequest goReq, String url, UserCredentials userCredential) {
		goReq.basicAuth(userCredential.getUserName(), userCredential.getPassword());
	}

	@Override
	public void authenticateRequest(HttpRequestWithBody httpReq, String url, UserCredentials userCredential) {
		httpReq.basicAuth(userCredential.getUserName(), userCredential.getPassword());
	}


	/**
	 * No server round trip is needed here because every request carries the credentials itself.
	 */
	@Override
	public void login(String url, UserCredentials userCredential, String protocolForSwitch) throws RestException { }


	@Override
	public void logout(String url, UserCredentials userCredential, String protocolForSwitch) throws RestException { }

}
