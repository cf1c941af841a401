package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummaryExample;
import java.util.List;

/**
 * Mapper of SwitchHealthSummary rows, run by MapperConfig on the Ignite cache SwitchHealthSummaryCache.
 */
public interface SwitchHealthSummaryMapper
{
    /**
     * No delete is offered: rows are inserted, read by example and updated by key.
     */
    int insert(SwitchHealthSummary record);
    List<SwitchHealthSummary> selectByExample(SwitchHealthSummaryExample example);
    int updateByPrimaryKey(SwitchHealthSummary record);
}
