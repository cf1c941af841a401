/*
 * Spring Data repository for VirtualFabricConfigDetails entries in the Ignite cache
 * VirtualFabricConfigDetailsCache, keyed by Integer, with only the inherited IgniteRepository
 * operations.
 */
package com.obroren.dcm.domain.repositories.vf;

import com.obroren.dcm.domain.model.virtualfabric.VirtualFabricConfigDetails;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "VirtualFabricConfigDetailsCache")
public interface VirtualFabricConfigDetailsRepository extends IgniteRepository<VirtualFabricConfigDetails, Integer> {
}
