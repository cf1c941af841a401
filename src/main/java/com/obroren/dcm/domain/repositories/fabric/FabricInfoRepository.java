/*
 * Spring Data repository over the Ignite cache named FabricInfoCache, keyed by Integer, whose
 * queries are derived from method names and which also gains the custom lookups of
 * FabricInfoRepositoryCustom.
 */
package com.obroren.dcm.domain.repositories.fabric;

import com.obroren.dcm.domain.model.fabric.FabricInfo;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * The bean is created only when first injected or used.
 */
@Lazy
@RepositoryConfig(cacheName = "FabricInfoCache")
public interface FabricInfoRepository extends IgniteRepository<FabricInfo, Integer>,
        FabricInfoRepositoryCustom {

	FabricInfo getFabricInfoById(Integer id);

    /**
     * A call with a UUID binds at compile time to the UUID overload; other argument types use this
     * one.
     */
    FabricInfo findByGuid(Object guid);

    FabricInfo getFabricInfoBySeedSwitchWwn(String seedWwn);

    FabricInfo getFabricInfoBySeedSwitchId(Integer switchId);

    /**
     * The count must be strictly greater, and results come largest first.
     */
    List<FabricInfo> findBySwitchCountGreaterThanOrderBySwitchCountDesc(Long count);

    List<FabricInfo> findByNameIgnoreCase(String name);

    Long countByName(String name);

    FabricInfo findByVirtualFabricId(Short vfid);

    FabricInfo findByGuid(UUID guid);

    List<FabricInfo> findBySwitchGuid(UUID switchGuid);

}
