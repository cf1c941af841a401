/*
 * Spring Data repository for VmConnectivityInfo entries in the Ignite cache
 * VmConnectivityInfoCache, keyed by VmConnectivityInfoKey, that also carries the custom lookups
 * and bulk deletes of VmConnectivityInfoCustomRepository.
 */
package com.obroren.dcm.domain.repositories.vm;

import com.obroren.dcm.domain.model.vm.VmConnectivityInfo;
import com.obroren.dcm.domain.model.vm.VmConnectivityInfoKey;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "VmConnectivityInfoCache")
public interface VmConnectivityInfoRepository extends IgniteRepository<VmConnectivityInfo, VmConnectivityInfoKey>, VmConnectivityInfoCustomRepository  {
}
