package com.obroren.dcm.domain.repositories.topology;

import com.obroren.dcm.domain.model.topology.TopologyDefinition;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.repository.query.Param;

/**
 * Repository for topology definitions in TopologyDefinitionCache, keyed by Integer. The bean is
 * created lazily.
 */
@Lazy
@RepositoryConfig(cacheName="TopologyDefinitionCache")
public interface TopologyDefinitionRepository extends IgniteRepository<TopologyDefinition, Integer> {
    public TopologyDefinition getTopologyDefinitionById(Integer id);
    /**
     * Returns the definitions the user created plus all shared ones, ordered by name. isShared is
     * compared with 1.
     */
    @Query("SELECT * FROM TopologyDefinition WHERE createdBy = ? or isShared = 1 order by name")
    public List<TopologyDefinition> getTopologyDefinitionsForUser(Integer userId);
    /**
     * Derived IN query over the given ids.
     */
    public List<TopologyDefinition> findByIdIn(List<Integer> ids);

    /**
     * The named parameter ids is bound from the list.
     */
    @Query("select t from TopologyDefinition t where id in :ids")
    public List<TopologyDefinition> findByTopologyDefinitionIds(@Param("ids") List<Integer> ids);
}
