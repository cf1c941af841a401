/*
 * Builds RestSession instances from a URL plus either a user name and password or a session id,
 * filling any option the caller leaves out with a default. The overloads funnel into the six- or
 * seven-argument getSession, which picks a JSON or XML object mapper from the payload type.
 * Separately, initSSLClient installs a custom HTTP client as Unirest's process-wide client. Every
 * session sends through Unirest's static methods, so that client applies to all later requests;
 * call it before sessions send anything.
 */
package com.obroren.dcm.connector.rest;

import com.obroren.dcm.connector.rest.authentication.Authenticator;
import com.obroren.dcm.connector.rest.authentication.BasicAuthenticator;
import com.obroren.dcm.connector.rest.objectmapper.JSONObjectMapper;
import com.obroren.dcm.connector.rest.objectmapper.XMLObjectMapper;
import com.obroren.dcm.connector.rest.response.DefaultResponseProcessor;
import com.obroren.dcm.connector.rest.response.ResponseProcessor;
import com.mashape.unirest.http.Unirest;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.conn.ssl.TrustStrategy;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestConnectionFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger(RestConnectionFactory.class.getName());

	// Creates a client to allow self signed SSL certificates
	private static CloseableHttpClient createSSLClient() {
		// create accept strategy
		TrustStrategy acceptingTrustStrategy = new TrustStrategy() {
			public boolean isTrusted(X509Certificate[] certificate, String authType) throws CertificateException {
				//accept self signed certificates
				return true;
			}
		};
		SSLContext sslContext = null;
		try {
			sslContext = SSLContexts.custom()
					.loadTrustMaterial(null, acceptingTrustStrategy)
					.build();
		} catch (Exception e) {
			LOGGER.error("Exception occured during HTTP SSL Client Instantialization {}", e);
		}

		// create http client builder and set created strategy
		return HttpClients.custom().setHostnameVerifier(SSLConnectionSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER)
				.setSslcontext(sslContext)
				.build();
	}

	/**
	 * Replaces the global Unirest client, which every RestSession shares because requests are made
	 * through Unirest's static API.
	 */
	public static void initSSLClient() {
		LOGGER.info("HTTP SSL Client Instantiated $$$$$$");
		Unirest.setHttpClient(createSSLClient());
	}
	
    /**
     * Suppress default constructor for non-instantiability
     */
    private RestConnectionFactory() {
    }
    
    /**
     * Defaults to XML payloads, BasicAuthenticator and DefaultResponseProcessor.
     */
    public static RestSession getSession(String url, String userName, String password) {
        return getSession(url, userName, password, RESTPayload.XML);
    }

    /**
     * Uses XML mapping with the given authenticator and a new DefaultResponseProcessor.
     */
    public static RestSession getSession(String url, String userName, String password, Authenticator authenticator) {
    	return getSession(url, userName, password, RESTPayload.XML, authenticator, new DefaultResponseProcessor());
    }
    
    public static RestSession getSession(String url, String userName, String password, Authenticator authenticator, ResponseProcessor responseProcessor) {
    	return getSession(url, userName, password, RESTPayload.XML, authenticator, responseProcessor);
    }
    
    /**
     * Session id form: the RestSession constructor it calls fixes a SessionAuthenticator and JSON
     * mapping, so no payload type is accepted.
     */
    public static RestSession getSession(String url, String sessionId) {
    	return new RestSession(url, sessionId, new DefaultResponseProcessor());
    }
    
    public static RestSession getSession(String url, String userName, String password, RESTPayload payloadType) {
        return getSession(url, userName, password, payloadType, new BasicAuthenticator(), new DefaultResponseProcessor());
     }

    /**
     * Any payload type other than JSON, including null, gets an XMLObjectMapper; each call builds
     * a new mapper.
     */
    public static RestSession getSession(String url, String userName, String password, RESTPayload payloadType, Authenticator authenticator, ResponseProcessor responseProcessor) {
    	if(payloadType == RESTPayload.JSON) {
    		return new RestSession(url, userName, password, authenticator, new JSONObjectMapper(), responseProcessor);    	
    	} else {
    		return new RestSession(url, userName, password, authenticator, new XMLObjectMapper(), responseProcessor);
    	}
    }
    
    /**
     * Same mapper choice as above, plus protocolForSwitch, which the session later passes to the
     * authenticator's login and logout.
     */
    public static RestSession getSession(String url, String userName, String password, RESTPayload payloadType, Authenticator authenticator, ResponseProcessor responseProcessor, String protocolForSwitch) {
    	if(payloadType == RESTPayload.JSON) {
    		return new RestSession(url, userName, password, authenticator, new JSONObjectMapper(), responseProcessor, protocolForSwitch);    	
    	} else {
    		return new RestSession(url, userName, password, authenticator, new XMLObjectMapper(), responseProcessor, protocolForSwitch);
    	}
    }
}
