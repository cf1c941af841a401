package com.obroren.dcm.domain.mapper.collector;

import com.obroren.dcm.domain.model.collector.Collector;
import com.obroren.dcm.domain.model.collector.CollectorExample;
import java.util.List;

/**
 * Mapper of Collector rows, run by MapperConfig on the Ignite cache CollectorCache.
 */
public interface CollectorMapper
{
    /**
     * The name is the cache key. Returns 1 if a row was removed, otherwise 0.
     */
    int deleteByPrimaryKey(String name);

    int insert(Collector record);

    List<Collector> selectByExample(CollectorExample example);

    /**
     * Returns null if no collector has that name.
     */
    Collector selectByPrimaryKey(String name);
}
