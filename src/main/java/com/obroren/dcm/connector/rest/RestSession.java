/*
 * Sends HTTP requests through Unirest's static API and turns each reply into a typed Response.
 * Each public verb method builds a Unirest request for the given URL and hands it to one of two
 * private executors. These apply route parameters, query strings and headers, serialize any body
 * with the session's ObjectMapper, let the Authenticator decorate the request, then pass the
 * string reply and the mapper to the ResponseProcessor. The stored address and credentials never
 * build request URLs; they go only to the authenticator, through open, close and each request.
 */
package com.obroren.dcm.connector.rest;

import com.obroren.dcm.connector.rest.authentication.Authenticator;
import com.obroren.dcm.connector.rest.authentication.BasicAuthenticator;
import com.obroren.dcm.connector.rest.authentication.SessionAuthenticator;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.objectmapper.JSONObjectMapper;
import com.obroren.dcm.connector.rest.objectmapper.ObjectMapper;
import com.obroren.dcm.connector.rest.objectmapper.XMLObjectMapper;
import com.obroren.dcm.connector.rest.response.DefaultResponseProcessor;
import com.obroren.dcm.connector.rest.response.Response;
import com.obroren.dcm.connector.rest.response.ResponseProcessor;
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.mashape.unirest.request.GetRequest;
import com.mashape.unirest.request.HttpRequestWithBody;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST session implementation
 */
public class RestSession implements Session {

	private static final Logger LOGGER = LoggerFactory.getLogger(RestSession.class.getName());

    /**
     * Holds either a user name and password or a session id, depending on the constructor; it is
     * passed to the authenticator on every call.
     */
    private UserCredentials credentials;
    private String address;
    private Authenticator authenticator;
    private ObjectMapper objectMapper;
    private ResponseProcessor responseProcessor;
    /**
     * Only the seven-argument constructor sets this; otherwise it stays null, and null is what
     * login and logout receive.
     */
    private String protocolForSwitch;
    
    /**
     * Shorthand for basic authentication, XML mapping and default response processing.
     */
    public RestSession(String address, String userName, String password) {
        this(address, userName, password, new BasicAuthenticator(), new XMLObjectMapper(), new DefaultResponseProcessor());
    }

    /**
     * Main constructor; protocolForSwitch is left null here.
     */
    public RestSession(String address, String userName, String password, Authenticator authenticator, ObjectMapper objectMapper, ResponseProcessor responseProcessor) {
        this.credentials = new UserCredentials(userName, password); 
        this.address = address;
        this.authenticator = authenticator;
        this.objectMapper = objectMapper;
        this.responseProcessor = responseProcessor;
    }

    public RestSession(String address, String userName, String password, Authenticator authenticator, ObjectMapper objectMapper, ResponseProcessor responseProcessor, String protocolForSwitch) {
        this.credentials = new UserCredentials(userName, password); 
        this.address = address;
        this.authenticator = authenticator;
        this.objectMapper = objectMapper;
        this.responseProcessor = responseProcessor;
        this.protocolForSwitch = protocolForSwitch;
    }
    
    /**
     * Session id form: always SessionAuthenticator and JSONObjectMapper, whatever payload the
     * caller expects.
     */
    public RestSession(String address, String sessionId, ResponseProcessor responseProcessor) {
        this.credentials = new UserCredentials(sessionId); 
        this.address = address;
        this.authenticator = new SessionAuthenticator();
        this.objectMapper = new JSONObjectMapper();
        this.responseProcessor = responseProcessor;
    }

    /**
     * Takes ready-made credentials; protocolForSwitch also stays null here.
     */
    public RestSession(String address, UserCredentials credentials, Authenticator authenticator, ObjectMapper objectMapper, ResponseProcessor responseProcessor) {
        this.credentials = credentials;
        this.address = address;
        this.authenticator = authenticator;
        this.objectMapper = objectMapper;
        this.responseProcessor = responseProcessor;
    }

    public UserCredentials getCredentials() {
        return credentials;
    }

    /**
     * Replacing credentials affects later open, close and request authentication, since each reads
     * this field when called.
     */
    public void setCredentials(UserCredentials credentials) {
        this.credentials = credentials;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Changes only what the authenticator receives; request URLs still come from the url argument
     * of each call.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void open() throws RestException {
        // Login uses the stored address and protocolForSwitch, not a request URL.
        authenticator.login(address, credentials, protocolForSwitch);
    }

    @Override
    public void close() throws RestException {
        // Logout uses the same address, credentials and protocol as open.
        authenticator.logout(address, credentials, protocolForSwitch);
    }

	@Override
	public <T> Response<T> get(String url, Class<T> clazz) throws RestException {
		// Null route, query and header maps mean nothing of that kind is added.
		return get(url, null, null, null, clazz);
	}

	@Override
	public <T> Response<T> get(String url, Map<String, String> headersMap, Class<T> clazz) throws RestException {
		return get(url, null, null, headersMap, clazz);
	}

	@Override
	public <T> Response<T> get(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap,
			Class<T> clazz) throws RestException {
		GetRequest request = Unirest.get(url);
		return executeGetRequest(routeParamsMap, queryStringMap, headersMap, clazz, request);
	}
	
	@Override
	public <T> Response<T> head(String url, Class<T> clazz) throws RestException {
		return head(url, null, null, null, clazz);
	}

	@Override
	public <T> Response<T> head(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap,
			Class<T> clazz) throws RestException {
		// Unirest returns a GetRequest for HEAD, so HEAD shares the GET executor and sends no
		// body.
		GetRequest request = Unirest.head(url);
		return executeGetRequest(routeParamsMap, queryStringMap, headersMap, clazz, request);
	}

	@Override
	public <T> Response<T> post(String url, Object bodyObject, Class<T> clazz) throws RestException {
		// Every short body-verb form passes null for all three maps.
		return post(url, null, null, null, bodyObject, clazz);
	}

	@Override
	public <T> Response<T> post(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, 
			Map<String, String> headersMap, Object bodyObject, Class<T> clazz) throws RestException {
		HttpRequestWithBody request = Unirest.post(url);
		return executeHttpRequestWithBody(routeParamsMap, queryStringMap, headersMap, bodyObject, request, clazz);
	}
	
	@Override
	public <T> Response<T> put(String url, Object bodyObject, Class<T> clazz) throws RestException {
		return put(url, null, null, null, bodyObject, clazz);
	}

	@Override
	public <T> Response<T> put(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap,
			Map<String, String> headersMap, Object bodyObject, Class<T> clazz) throws RestException {
		HttpRequestWithBody request = Unirest.put(url);
		return executeHttpRequestWithBody(routeParamsMap, queryStringMap, headersMap, bodyObject, request, clazz);
	}

	@Override
	public <T> Response<T> delete(String url, Object bodyObject, Class<T> clazz) throws RestException {
		return delete(url, null, null, null, bodyObject, clazz);
	}

	@Override
	public <T> Response<T> delete(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap,
			Object bodyObject, Class<T> clazz) throws RestException {
		HttpRequestWithBody request = Unirest.delete(url);
		return executeHttpRequestWithBody(routeParamsMap, queryStringMap, headersMap, bodyObject, request, clazz);
	}

	@Override
	public <T> Response<T> options(String url, Object bodyObject, Class<T> clazz) throws RestException {
		return options(url, null, null, null, bodyObject, clazz);
	}

	@Override
	public <T> Response<T> options(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap,
			Object bodyObject, Class<T> clazz) throws RestException {
		HttpRequestWithBody request = Unirest.options(url);
		return executeHttpRequestWithBody(routeParamsMap, queryStringMap, headersMap, bodyObject, request, clazz);
	}
	
	@Override
	public <T> Response<T> patch(String url, Object bodyObject, Class<T> clazz) throws RestException {
		return patch(url, null, null, null, bodyObject, clazz);
	}

	@Override
	public <T> Response<T> patch(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap,
			Object bodyObject, Class<T> clazz) throws RestException {
		HttpRequestWithBody request = Unirest.patch(url);
		return executeHttpRequestWithBody(routeParamsMap, queryStringMap, headersMap, bodyObject, request, clazz);
	}

	/**
	 * Order: URL route placeholders first, then query parameters, then caller headers, and only
	 * then the authenticator, so the authenticator sees the fully built request.
	 */
	private <T> Response<T> executeGetRequest(Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap,
			Class<T> clazz, GetRequest request) throws RestException {
		if(routeParamsMap != null) {
    		for(Map.Entry<String, String> entry : routeParamsMap.entrySet()) {
    			// Replaces a {name} placeholder in the URL; for example, url /rest/zone/{id} with
    			// id mapped to 5 becomes /rest/zone/5.
    			request.routeParam(entry.getKey(), entry.getValue());
    		}
    	}

    	if(queryStringMap != null) {
    		for(Map.Entry<String, String> entry : queryStringMap.entrySet()) {
    			request.queryString(entry.getKey(), entry.getValue());
    		}
    	}
    	
    	if(headersMap != null) {
    		for(Map.Entry<String, String> entry : headersMap.entrySet()) {
    			request.header(entry.getKey(), entry.getValue());
    		}
    	}
		authenticator.authenticateRequest(request, address, credentials);
		try {
            // Reads the body as a String, so the ResponseProcessor and mapper, not Unirest, decide
            // how to convert it.
            HttpResponse<String> response = request.asString();
            return responseProcessor.processResponse(response, objectMapper, clazz);
		} catch (UnirestException e) {
			// Transport failures are wrapped in RestException; anything thrown by processResponse
			// is not caught here.
			throw new RestException(e);
		}
	}

	/**
	 * Same steps as executeGetRequest, plus body serialization before authentication.
	 */
	private <T> Response<T> executeHttpRequestWithBody(Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap, 
	     Object bodyObject, HttpRequestWithBody request, Class<T> clazz)	throws RestException {
		if(routeParamsMap != null) {
    		for(Map.Entry<String, String> entry : routeParamsMap.entrySet()) {
    			request.routeParam(entry.getKey(), entry.getValue());
    		}
    	}

    	if(queryStringMap != null) {
    		for(Map.Entry<String, String> entry : queryStringMap.entrySet()) {
    			request.queryString(entry.getKey(), entry.getValue());
    		}
    	}
    	
    	if(headersMap != null) {
    		for(Map.Entry<String, String> entry : headersMap.entrySet()) {
    			request.header(entry.getKey(), entry.getValue());
    		}
    	}    	
    	
    	// With a null body or a null mapper no body is set, so the request goes out without one.
    	if(bodyObject != null && objectMapper != null) {
			String requestStr = objectMapper.getStringFromObject(bodyObject);
			// Logs the method and the full serialized body at info level for every request that
			// has a body.
			LOGGER.info("Request {} {}", request.getHttpMethod().toString(), requestStr);
			request.body(requestStr);
    	}
    	
		// Runs after the body is set, so the authenticator gets the complete request.
		authenticator.authenticateRequest(request, address, credentials);
		try {
            HttpResponse<String> response = request.asString();
            return responseProcessor.processResponse(response, objectMapper, clazz);
		} catch (UnirestException e) {
			throw new RestException(e);
		}
	}
    

}
