/*
 * Spring Data repository for VirtualFabricOutputLogs entries in the Ignite cache
 * VirtualFabricOutputLogsCache, keyed by Integer, with only the inherited IgniteRepository
 * operations.
 */
package com.obroren.dcm.domain.repositories.vf;

import com.obroren.dcm.domain.model.virtualfabric.VirtualFabricOutputLogs;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "VirtualFabricOutputLogsCache")
public interface VirtualFabricOutputLogsRepository extends IgniteRepository<VirtualFabricOutputLogs, Integer> {

}
