/*
 * Registers the Spring bean for the PmDataGetterDAO interface as a PmDataGetterDAOBean built
 * around the RestTemplate bean named "restTemplate", which the qualifier selects when several
 * RestTemplate beans exist.
 */
package com.obroren.dcm.perfmon.dao;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

/**
 * The datastore client that the providers fetch through ContextProvider.getBean(PmDataGetterDAO.class).
 */
@Configuration
public class PmDataGetterDAOConfig {

    @Bean
    public PmDataGetterDAO pmDataGetterDAO(@Qualifier("restTemplate") RestTemplate restTemplate) {
        // Every caller shares this one instance, because Spring keeps a single bean by default.
        return new PmDataGetterDAOBean(restTemplate);
    }
}
