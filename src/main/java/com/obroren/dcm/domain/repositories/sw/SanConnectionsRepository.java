/*
 * Declares Spring Data queries derived from method names over SanConnectionsCache, keyed by
 * Integer id, together with the custom operations from SanConnectionsCustomRepository. Lookups by
 * switch return lists, while lookups by port id or port WWN return a single connection.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SanConnection;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@RepositoryConfig(cacheName = "SanConnectionsCache")
@Lazy
public interface SanConnectionsRepository extends IgniteRepository<SanConnection, Integer>, SanConnectionsCustomRepository {

    SanConnection findById(Integer id);

    List<SanConnection> findBySourceSwitchId(Integer sourceSwitchId);

    List<SanConnection> findByDestinationSwitchId(Integer destinationSwitchId);

    SanConnection findBySourcePortId(Integer sourcePortId);

    SanConnection findByDestinationPortId(Integer destinationPortId);
    
    SanConnection findBySourcePortWwn(String sourcePortWwn);

    SanConnection findByDestinationPortWwn(String destinationPortWwn);

    /**
     * Matches one connection by both endpoints at once, by port ids here and by port WWNs in the
     * method below.
     */
    SanConnection findBySourcePortIdAndDestinationPortId(Integer sourcePortId, Integer destinationPortId);
    
    SanConnection findBySourcePortWwnAndDestinationPortWwn(String sourcePortWwn, String destinationPortWwn);

    List<SanConnection> findBySourceSwitchIdAndFabricId(Integer sourceSwitchId, Integer fabricId);

    List<SanConnection> findByDestinationSwitchIdAndFabricId(Integer destinationSwitchId, Integer fabricId);
}
