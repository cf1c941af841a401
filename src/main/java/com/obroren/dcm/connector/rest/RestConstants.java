/*
 * Shared defaults for login and logout paths, protocol and authorization header.
 */
package com.obroren.dcm.connector.rest;

public interface RestConstants {
	String DEFAULT_LOGIN_URL = "/rest/login";
	String DEFAULT_LOGOUT_URL = "/rest/logout";
	String DEFAULT_PROTOCOL = "http";
	String AUTHORIZATION = "Authorization";
	
}
