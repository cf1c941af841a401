/*
 * Customizes each RestTemplate that Spring Boot's builder produces, replacing its request factory
 * with one backed by a pooled Apache HttpClient. Pool limits and timeouts come from
 * RestTemplateSetupProperties, and when customization is switched off there the template is left
 * unchanged.
 */
package com.obroren.dcm.configuration;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.client.RestTemplateCustomizer;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class RestTemplateSetup implements RestTemplateCustomizer {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(RestTemplateSetup.class);
	
	
	@Autowired
	private RestTemplateSetupProperties restTemplateConfig; 
	
	@Override
	public void customize(RestTemplate restTemplate) {
		
		// Returning early keeps whatever request factory the builder already set.
		if (!restTemplateConfig.isCustomizationRequired()) {
			LOGGER.info("RestTemplate customization has been disabled");
			return;
		}
		LOGGER.info("RestTemplate customization is active");
		LOGGER.debug("RestTemplate setup properties "+restTemplateConfig.toString());
        HttpComponentsClientHttpRequestFactory rf = new HttpComponentsClientHttpRequestFactory();
        // With the default settings the pool allows 30 connections overall and 5 per route, so a
        // sixth parallel call to the same route waits for a free connection up to the request
        // timeout.
        PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
        cm.setMaxTotal(restTemplateConfig.getConnectionPoolMaxTotal());
        cm.setDefaultMaxPerRoute(restTemplateConfig.getDefaultMaxPerRoute());

        // A new pool and client are built on every call, so each customized template owns its own
        // connections.
        CloseableHttpClient httpClient = HttpClients.custom().setConnectionManager(cm).build();
        rf.setHttpClient(httpClient);
        // All three timeouts are in milliseconds: waiting for a pooled connection, waiting for
        // response data, and opening the connection.
        rf.setConnectionRequestTimeout(restTemplateConfig.getRequestTimeout());
        rf.setReadTimeout(restTemplateConfig.getReadTimeout());
        rf.setConnectTimeout(restTemplateConfig.getConnectTimeout());
        restTemplate.setRequestFactory(rf);  
	}
	
}
