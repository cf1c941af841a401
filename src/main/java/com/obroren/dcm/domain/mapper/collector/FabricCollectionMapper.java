package com.obroren.dcm.domain.mapper.collector;

import com.obroren.dcm.domain.model.collector.FabricCollection;

/**
 * Mapper of FabricCollection rows, run by MapperConfig on the Ignite cache FabricCollectionCache.
 */
public interface FabricCollectionMapper
{
    int insertSelective(FabricCollection record);

    /**
     * The key is a whole FabricCollection record, since this mapper has no separate key class.
     */
    FabricCollection selectByPrimaryKey(FabricCollection key);

    int updateByPrimaryKey(FabricCollection record);
}
