package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummaryExample;
import java.util.List;

/**
 * Mapper of FabricHealthSummary rows, run by MapperConfig on the Ignite cache FabricHealthSummaryCache.
 */
public interface FabricHealthSummaryMapper
{
    /**
     * No delete is offered: rows are inserted, read by example and updated by key.
     */
    int insert(FabricHealthSummary record);
    List<FabricHealthSummary> selectByExample(FabricHealthSummaryExample example);
    int updateByPrimaryKey(FabricHealthSummary record);
}
