package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;

/**
 * Mapper of HostHealthSummary rows, run by MapperConfig on the Ignite cache HostHealthSummaryCache.
 */
public interface HostHealthSummaryMapper
{
    int insert(HostHealthSummary record);
    int updateByPrimaryKey(HostHealthSummary record);
    /**
     * Unlike the fabric and switch summaries, these rows can be deleted by id.
     */
    int deleteByPrimaryKey(Integer id);
}
