package com.obroren.dcm.domain.mapper.collector;

import com.obroren.dcm.domain.model.collector.FabricChecksum;
import com.obroren.dcm.domain.model.collector.FabricChecksumExample;
import com.obroren.dcm.domain.model.collector.FabricChecksumKey;
import java.util.List;

/**
 * Mapper of FabricChecksum rows, run by MapperConfig on the Ignite cache FabricChecksumCache.
 */
public interface FabricChecksumMapper
{
    /**
     * The key object is never null, so no id is generated. The put overwrites any row with the
     * same fabric id and checksum key.
     */
    int insert(FabricChecksum record);

    List<FabricChecksum> selectByExample(FabricChecksumExample example);

    FabricChecksum selectByPrimaryKey(FabricChecksumKey key);

    /**
     * Returns 0 and writes nothing if no row has that key.
     */
    int updateByPrimaryKey(FabricChecksum record);
}
