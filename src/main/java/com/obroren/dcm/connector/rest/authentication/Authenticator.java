package com.obroren.dcm.connector.rest.authentication;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.mashape.unirest.request.GetRequest;
import com.mashape.unirest.request.HttpRequestWithBody;

/**
 * Interface for all Type of Authentications for RestClient
 * 
 *
 */
public interface Authenticator {
	
	/**
	 * Interface for LOGIN operations
	 * @param url
	 * @param userCredential
	 * @param protocolForSwitch
	 * @throws RestException
	 */
	public void login(String url, UserCredentials userCredential, String protocolForSwitch) throws RestException;
	
	
	/**
	 * Interface for LOGOUT operations
	 * @param url
	 * @param userCredential
	 * @param protocolForSwitch
	 * @throws RestException
	 */
	public void logout(String url, UserCredentials userCredential, String protocolForSwitch) throws RestException;
	
	/**
	 * Interface for adding authentication to GET REQ object
	 * @param goReq
	 * @param url
	 * @param userCredential
	 */
	public void authenticateRequest(GetRequest goReq, String url,UserCredentials userCredential);
	
	/**
	 * Interface for adding authentication to POST REQ object
	 * @param httpReq
	 * @param url
	 * @param userCredential
	 */
	public void authenticateRequest(HttpRequestWithBody httpReq, String url,UserCredentials userCredential);
}
