/*
 * Declares fabric lookups beyond name-derived queries: criteria search, id-to-guid conversion both
 * ways in single and list forms, counts, and raw Ignite query cursors whose rows are lists of
 * column values.
 */
package com.obroren.dcm.domain.repositories.fabric;

import com.obroren.dcm.domain.criteria.FabricSearchCriteria;
import com.obroren.dcm.domain.model.fabric.FabricInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.ignite.cache.query.QueryCursor;

public interface FabricInfoRepositoryCustom {

	List<FabricInfo> selectFabricInfoByCriteria(final FabricSearchCriteria fabricSearchCriteria);

	Map<Integer, Map<String, Integer>> getAgSwitchCountsInFabric(List<Integer> agFabIds);

	/**
	 * QueryCursor is AutoCloseable, so callers should close it after reading the rows.
	 */
	QueryCursor<List<?>> getCustomizedFabricInfo(List<Integer> fabricIds);

	List<FabricInfo> getFabricInfoById(final List<Integer> fabricIds, final String columnStr);

	List<FabricInfo> getFabricInfoById(final List<Integer> fabricIds);

	/**
	 * Takes guids as strings, while selectFabricByGuid takes UUID values.
	 */
	QueryCursor<List<?>> getFabricInfoByGuid(List<String> guid);

    List<FabricInfo> getFabricInfoByGuids(final Collection<String> guid);

    List<UUID> getFabricGuidById(List<Integer> fabricId);

	List<Integer> getFabricIdByGuid(List<UUID> guid);

    UUID getFabricGuidById(Integer fabricId);

	Integer getFabricIdByGuid(UUID guid);

	Integer countFabric(List<Integer> ids);

    List<FabricInfo> selectFabricByGuid(final List<UUID> guids);

}
