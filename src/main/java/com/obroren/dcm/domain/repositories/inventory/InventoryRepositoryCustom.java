/*
 * Declares inventory queries that cannot be derived from method names.
 * InventoryRepositoryCustomImpl answers them with SQL over the switch, port and device tables,
 * returning either raw row cursors or lists of matching ids.
 */
package com.obroren.dcm.domain.repositories.inventory;

import java.util.List;

import org.apache.ignite.cache.query.QueryCursor;

public interface InventoryRepositoryCustom {

    QueryCursor<List<?>> getSwitchSummaryByIds(List<Integer> switchId);

    /**
     * Null filter arguments are skipped, and an empty switchId list leaves the ids unrestricted.
     */
    List<Integer> getSwitchDetails(String version, String modelNumber, Short switchMode, Short directors, Short extension, Short embedded, Short switches,List<Short> excludeSwitchModes, Integer lowerLimitStatus, Integer upperLimitStatus,List<Integer> switchId);

    QueryCursor<List<?>> getPortSummary(List<Integer> portID);

    QueryCursor<List<?>> getPortCountByFabric(List<Integer> portID, Integer limit, List<String> portTypes);

    QueryCursor<List<?>> getPortSummaryByFabricTopN(List<Integer> topList, List<Integer> portID);

    List<Integer> getPortDetailByType(Integer fabricId, List<Integer> portId, List<String> portType);

    QueryCursor<List<?>> getDeviceExport(String exportType);

    QueryCursor<List<?>> getAllDevicePorts();

}
