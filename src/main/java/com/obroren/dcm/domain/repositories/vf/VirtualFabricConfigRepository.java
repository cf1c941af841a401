/*
 * Spring Data repository for VirtualFabricConfig entries in the Ignite cache
 * VirtualFabricConfigCache, keyed by Integer; it adds two single-result lookups, one by fabricId
 * and one by id.
 */
package com.obroren.dcm.domain.repositories.vf;

import com.obroren.dcm.domain.model.virtualfabric.VirtualFabricConfig;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "VirtualFabricConfigCache")
public interface VirtualFabricConfigRepository extends IgniteRepository<VirtualFabricConfig, Integer> {

    public VirtualFabricConfig findByFabricId(Integer valueOf);
    public VirtualFabricConfig findById(Integer valueOf);
}
