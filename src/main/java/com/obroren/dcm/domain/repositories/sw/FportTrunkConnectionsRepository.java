/*
 * Combines Spring Data queries derived from method names over FporTrunkConnectionCache, keyed by
 * Integer id, with the custom lookup from FportTrunkConnectionsCustomRepository. The cache name
 * here is the same string FportTrunkConnectionsRepositoryImpl opens, so both read one cache.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@RepositoryConfig(cacheName = "FporTrunkConnectionCache")
@Lazy
public interface FportTrunkConnectionsRepository extends IgniteRepository<FportTrunkConnectionInfo, Integer>, FportTrunkConnectionsCustomRepository {

    FportTrunkConnectionInfo findById(Integer id);
    List<FportTrunkConnectionInfo> findBySourceSwitchIdAndFabricId(int sourceSwitchId, int fabricId);
    List<FportTrunkConnectionInfo> findByTargetSwitchIdAndFabricId(int targetSwitchId, int fabricId);
}
