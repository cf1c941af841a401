/*
 * Spring Data repository for TopologyDefinitionCustomizations entries in the Ignite cache
 * TopologyDefinitionCustomizationsCache, keyed by Integer. It also extends
 * TopologyDefinitionCustomizationsRepositoryCustom, whose multi-id lookup is implemented by
 * TopologyDefinitionCustomizationsRepositoryImpl in this package.
 */
package com.obroren.dcm.domain.repositories.topology;

import com.obroren.dcm.domain.model.topology.TopologyDefinitionCustomizations;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName="TopologyDefinitionCustomizationsCache")
public interface TopologyDefinitionCustomizationsRepository extends IgniteRepository<TopologyDefinitionCustomizations, Integer>, TopologyDefinitionCustomizationsRepositoryCustom {
    /**
     * Returns one customization matched on its topologyDefinitionId value, not on the cache key.
     */
    public TopologyDefinitionCustomizations getTopologyDefinitionCustomizationsByTopologyDefinitionId(Integer topologyDefinitionId);
}
