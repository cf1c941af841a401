/*
 * Spring MVC configuration that adds the injected DCMRequestInterceptor to the interceptor chain
 * for incoming web requests.
 */
package com.obroren.dcm.configuration;

import com.obroren.dcm.common.util.DCMRequestInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * DCM Application configuration.
 */

@Configuration
public class DCMAppConfig extends WebMvcConfigurerAdapter {
    @Autowired
    private DCMRequestInterceptor dcmRequestInterceptor;

    /**
     * Spring calls this while building its MVC setup; no path patterns are given, so the
     * interceptor applies to every mapped request.
     */
    public void addInterceptors(InterceptorRegistry interceptorRegistry) {
        // Add request interceptor
        interceptorRegistry.addInterceptor(dcmRequestInterceptor);
    }
}
