package com.obroren.dcm.domain.mapper.fabric;

import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricExample;
import java.util.List;

/**
 * Mapper of Fabric rows, run by MapperConfig on the Ignite cache FabricCache.
 */
public interface FabricMapper
{
    List<Fabric> selectByExample(FabricExample example);

    /**
     * SwitchCustomQueries reads a switch's fabric here, once for each switch it keeps.
     */
    Fabric selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(Fabric record);

    int updateByPrimaryKeySelective(Fabric record);
}
