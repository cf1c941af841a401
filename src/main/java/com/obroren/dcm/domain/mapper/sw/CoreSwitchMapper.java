package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.CoreSwitchExample;
import java.util.List;

/**
 * Mapper of CoreSwitch rows, run by MapperConfig on the Ignite cache CoreSwitchCache.
 */
public interface CoreSwitchMapper
{
    List<CoreSwitch> selectByExample(CoreSwitchExample example);

    /**
     * SwitchInfoQueries treats a null result as no core switch and keeps the entry's own fields.
     */
    CoreSwitch selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CoreSwitch record);
}
