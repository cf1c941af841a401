/*
 * Declares the dashboard health lookups. Some return typed summary lists selected by guid strings;
 * others return raw Ignite SQL field cursors whose rows are List<?> values read by position. The
 * cursor methods return the query cursor itself rather than collected rows.
 */
package com.obroren.dcm.domain.repositories.dashboard;

import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;

import java.util.List;
import java.util.Set;

import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;

@RepositoryConfig(cacheName = "HealthSummaryCustomCache")
public interface HealthSummaryRepositoryCustom {
	QueryCursor<List<?>> getRedundantIFLs();

	QueryCursor<List<?>> getOfflineDeviceEnclosures();

	/**
	 * Guids arrive as strings, not UUIDs; the four ...ByGuids methods share this shape and differ
	 * only in the summary type they return.
	 */
	List<SwitchHealthSummary> getSwitchDetailsByGuids(List<String> guids);

	List<FabricHealthSummary> getFabricDetailsByGuids(List<String> guids);

	List<HostHealthSummary> getHostDetailsByGuids(List<String> guids);

	List<StorageHealthSummary> getStorageDetailsByGuids(List<String> guids);
	
	QueryCursor<List<?>> getEdgeSwitchEHTMap(Integer fabricId);

	QueryCursor<List<?>> getOfflineDevicePortsForESXiHosts(Set<Integer> devicePortGuids);
}
