/*
 * Declares three SQL lookups that return raw row cursors: saved filters by filter type, type-ahead
 * column settings, and flow-filter value suggestions narrowed to the caller's fabric ids.
 */
package com.obroren.dcm.domain.repositories.filters;

import java.util.List;

import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;

@RepositoryConfig(cacheName = "FilterTypeCache")
public interface FilterRepositoryCustom {
    QueryCursor<List<?>> getFilterByType(final Integer filterTypeId);
    QueryCursor<List<?>> getTypeAheadColumns(final Integer filterType);
    QueryCursor<List<?>> getTypeAheadColumnsForFlowFilter(final String key, final String searchText, final List<Integer> aorFabricIds);
}
