/*
 * Implements every Authenticator operation as an empty method, so requests go out as the caller
 * built them, with no credentials or headers added, and login and logout make no network calls.
 */
package com.obroren.dcm.connector.rest.authentication;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.mashape.unirest.request.GetRequest;
import com.mashape.unirest.request.HttpRequestWithBody;

public class NoAuthentication implements Authenticator {

	@Override
	public void login(String url, UserCredentials userCredential, String protocolForSwitch) throws RestException { }


	@Override
	public void logout(String url, UserCredentials userCredential, String protocolForSwitch) throws RestException { }

	@Override
	public void authenticateRequest(GetRequest goReq, String url, UserCredentials userCredential) { }

	@Override
	public void authenticateRequest(HttpRequestWithBody httpReq, String url, UserCredentials userCredential) { }

}
