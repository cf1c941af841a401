package com.obroren.dcm.domain.mapper.others;

import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.others.SystemPropertyExample;
import java.util.List;

/**
 * Mapper of SystemProperty rows, run by MapperConfig on the Ignite cache SystemPropertyCache.
 */
public interface SystemPropertyMapper
{
    List<SystemProperty> selectByExample(SystemPropertyExample example);
    /**
     * Properties are keyed by their String name, not by an Integer id.
     */
    SystemProperty selectByPrimaryKey(String name);
    int updateByPrimaryKey(SystemProperty record);
}
