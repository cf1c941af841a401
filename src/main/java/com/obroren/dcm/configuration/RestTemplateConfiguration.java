/*
 * Declares the HTTP client beans: the settings holder, a RestTemplate built through Spring Boot's
 * builder, and a plain one made directly.
 */
package com.obroren.dcm.configuration;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfiguration {

	
	
	@Bean
	public RestTemplateSetupProperties restTemplateConfig() {
		return new RestTemplateSetupProperties();
	}
	
    @Bean
    public RestTemplate restTemplate(final RestTemplateBuilder builder) {
    	// Building through the injected builder lets Spring Boot apply registered customizers such
    	// as RestTemplateSetup.
    	return builder.build();
    }
   
    @Bean
    public RestTemplate restTemplatePure(final RestTemplateBuilder builder) {
    	// Made with new, so builder customizers never touch it and it keeps the default request
    	// factory.
    	return new RestTemplate();
    }
}
