/*
 * Spring Data repository for TopologyDefinition entries in the Ignite cache
 * TopologyDefinitionCache, keyed by Integer id. It combines derived lookups, one explicit SQL
 * query that lists the definitions a user created plus the shared ones sorted by name, and a
 * default method that reads several definitions by cache key.
 */
package com.obroren.dcm.domain.repositories.topology;

import com.obroren.dcm.domain.model.topology.TopologyDefinition;

import java.util.ArrayList;
import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.repository.query.Param;

@Lazy
@RepositoryConfig(cacheName="TopologyDefinitionCache")
public interface TopologyDefinitionRepository extends IgniteRepository<TopologyDefinition, Integer> {
    public TopologyDefinition getTopologyDefinitionById(Integer id);
    /**
     * The single ? is bound to userId; a row matches when that user created it or its isShared
     * column equals 1, and results are sorted by name.
     */
    @Query("SELECT * FROM TopologyDefinition WHERE createdBy = ? or isShared = 1 order by name")
    public List<TopologyDefinition> getTopologyDefinitionsForUser(Integer userId);
    public List<TopologyDefinition> findByIdIn(List<Integer> ids);

    /**
     * Returns the definitions with the given ids, read by their cache keys (the ids).
     */
    public default List<TopologyDefinition> findByTopologyDefinitionIds(@Param("ids") List<Integer> ids) {
        List<TopologyDefinition> definitions = new ArrayList<>();
        // findAll(ids) reads by cache key, so the ids must be the keys; the Iterable it returns is
        // copied into a new ArrayList.
        findAll(ids).forEach(definitions::add);
        return definitions;
    }
}
