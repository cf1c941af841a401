/*
 * Spring Data repository over the Ignite cache "IflConnectionsCache", keyed by Integer. Most
 * finders are derived from their method names, and one is given as explicit SQL. It also extends
 * the custom interface, so callers reach both the finders and the custom operations through one
 * bean. @Lazy defers creating the bean until it is first needed.
 */
package com.obroren.dcm.domain.repositories.metasan;

import com.obroren.dcm.domain.model.metasan.IflConnection;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository interface for IflConnection
 */

@Lazy
@RepositoryConfig(cacheName = "IflConnectionsCache")
public interface IflConnectionRepository extends IgniteRepository<IflConnection, Integer>,
IflConnectionCustomRepository{

    /**
     * Matches only the edge side. A connection whose backbone end is in the fabric is not returned
     * here.
     */
    List<IflConnection> findByEdgeFabricId(Integer fabricId);

    List<IflConnection> findByBbFabricId(Integer fabricId);

    /**
     * Binds one positional parameter, which is applied to both the edge and backbone fabric ids.
     */
    @Query("select * from IflConnection where edgeFabricId = ?1 or bbFabricId = ?1")
    List<IflConnection> getIflConnectionsByEdgeBpfabricId(int fabricId);

    List<IflConnection> findByEdgeSwitchId(Integer switchExtMeId);

    List<IflConnection> findByBbSwitchId(Integer switchExtMeId);

    /**
     * Declares a single result, so each edge port WWN is expected to match at most one connection.
     */
    IflConnection findByEdgePortWwn(String wwn);

    IflConnection findByBbPortWwn(String wwn);

    List<IflConnection> findByBbSwitchIdAndBbFabricId(int switchId, int bbFabricId);

    List<IflConnection> findByEdgeSwitchIdAndEdgeFabricId(int switchId, int edgeFabricId);

}
