/*
 * Declares custom SQL operations on the ZoneDevicePortInfoCache: deleting all port info rows for
 * one fabric, and two getZoneScope overloads that return an open cursor over rows filtered by zone
 * names, one also filtering by fabric.
 */
package com.obroren.dcm.domain.repositories.zoning;

import java.util.List;

import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;

/**
 * Custom interface to hold custom Ignite query execution.
 */
@RepositoryConfig(cacheName = "ZoneDevicePortInfoCache")
public interface ZoneDevicePortInfoCustomRepository {

    public long removePortInfoByFabric(int fabricId);
    public QueryCursor<List<?>> getZoneScope(int activeZoneCfgType, String[] zoneName,boolean wildCardEnabled);
    public QueryCursor<List<?>> getZoneScope(int activeZoneCfgType, String[] zoneName, List<String> fabricIdArray, String fabricIdColumn, boolean wildCardEnabled);
}
