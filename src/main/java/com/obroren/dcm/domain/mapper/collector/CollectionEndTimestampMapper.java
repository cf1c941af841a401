/*
 * Declares the delete, insert, select and update calls for collection end timestamp rows.
 * MapperConfig keys each row by a CollectionEndTimestampKey holding only collector name and
 * source, the same type deleteByPrimaryKey takes.
 */
package com.obroren.dcm.domain.mapper.collector;

import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampExample;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampKey;
import java.util.List;

/**
 * Mapper of CollectionEndTimestamp rows, run by MapperConfig on the Ignite cache CollectionEndTimestampCache.
 */
public interface CollectionEndTimestampMapper
{
    int deleteByExample(CollectionEndTimestampExample example);

    int deleteByPrimaryKey(CollectionEndTimestampKey key);

    int insert(CollectionEndTimestamp record);

    List<CollectionEndTimestamp> selectByExample(CollectionEndTimestampExample example);

    int updateByPrimaryKey(CollectionEndTimestamp record);
}
