package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;

/**
 * Mapper of StorageHealthSummary rows, run by MapperConfig on the Ignite cache StorageHealthSummaryCache.
 */
public interface StorageHealthSummaryMapper
{
    int insert(StorageHealthSummary record);
    int updateByPrimaryKey(StorageHealthSummary record);
    /**
     * Unlike the fabric and switch summaries, these rows can be deleted by id.
     */
    int deleteByPrimaryKey(Integer id);
}
