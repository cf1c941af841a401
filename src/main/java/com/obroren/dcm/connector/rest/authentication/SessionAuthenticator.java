/*
 * Attaches a sessionId header taken from UserCredentials to each GET or body-carrying request. The
 * id must already be in the credentials, since login and logout do nothing and the class never
 * obtains or stores one.
 */
package com.obroren.dcm.connector.rest.authentication;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.mashape.unirest.request.GetRequest;
import com.mashape.unirest.request.HttpRequestWithBody;

public class SessionAuthenticator implements Authenticator {


	@Override
	public void authenticateRequest(GetRequest goReq, String url, UserCredentials userCredential) {
		goReq.header("sessionId", userCredential.getSessionId());

	}

	@Override
	public void authenticateRequest(HttpRequestWithBody httpReq, String url, UserCredentials userCredential) {
		httpReq.header("sessionId", userCredential.getSessionId());
	}


	@Override
	public void login(String url, UserCredentials userCredential, String protocolForSwitch) throws RestException { 
	}


	@Override
	public void logout(String url, UserCredentials userCredential, String protocolForSwitch) throws RestException { 
	}




}
