package com.obroren.dcm.domain.mapper.fabric;

import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfoExample;
import java.util.List;

/**
 * Mapper of FabricInfo rows, run by MapperConfig on the Ignite cache FabricInfoCache.
 */
public interface FabricInfoMapper
{
    /**
     * Read-only: FabricInfo rows are fetched only by example.
     */
    List<FabricInfo> selectByExample(FabricInfoExample example);
}
