/*
 * Spring Data repository over the ZoneDevicePortInfoCache, keyed by ZoneDevicePortInfoKey, with
 * one query method for lookup by fabric.
 */
package com.obroren.dcm.domain.repositories.zoning;

import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfo;
import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfoKey;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Ignite repository to retrieve Device Port data from Ignite cache.
 */
@Lazy
@RepositoryConfig(cacheName = "ZoneDevicePortInfoCache")
public interface ZoneDevicePortInfoRepository extends IgniteRepository<ZoneDevicePortInfo, ZoneDevicePortInfoKey> {

    /**
     * The query is derived from the method name and returns every entry whose fabricId equals the
     * argument.
     */
    List<ZoneDevicePortInfo> findByFabricId(int fabricId);
}
