/*
 * Declares Ignite Spring Data lookups over the FlowDefinitionCache, keyed by Integer. Spring Data
 * derives each finder's query from its method name.
 */
package com.obroren.dcm.domain.repositories.flowvision;

import com.obroren.dcm.domain.model.flowvision.FlowDefinition;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository to interact with the FlowDefinition cache
 */
@Lazy
@RepositoryConfig(cacheName = "FlowDefinitionCache")
public interface FlowDefinitionRepository extends IgniteRepository<FlowDefinition, Integer> {

    FlowDefinition findById(int fileId);

    List<FlowDefinition> findByName(String fileName);

    /**
     * Matches the virtualSwitchId field and returns every definition that has the given value.
     */
    List<FlowDefinition> findByVirtualSwitchId(int vSwitchId);

}
