package com.obroren.dcm.domain.mapper.schedule;

import com.obroren.dcm.domain.model.schedule.ScheduleEntryExample;
import com.obroren.dcm.domain.model.schedule.ScheduleEntryWithBLOBs;
import java.util.List;

/**
 * Mapper of ScheduleEntryWithBLOBs rows, run by MapperConfig on the Ignite cache ScheduleEntryCache.
 */
public interface ScheduleEntryMapper
{
    /**
     * Keyed by scheduleEntryId. Reads and updates both use the ScheduleEntryWithBLOBs type.
     */
    int deleteByPrimaryKey(Integer scheduleEntryId);
    int insertSelective(ScheduleEntryWithBLOBs record);
    List<ScheduleEntryWithBLOBs> selectByExampleWithBLOBs(ScheduleEntryExample example);
    int updateByPrimaryKeyWithBLOBs(ScheduleEntryWithBLOBs record);
}
