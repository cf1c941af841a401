package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.model.sw.VirtualSwitchExample;
import java.util.List;

/**
 * Mapper of VirtualSwitch rows, run by MapperConfig on the Ignite cache VirtualSwitchCache.
 */
public interface VirtualSwitchMapper
{
    /**
     * Returns the rows that match the example's criteria.
     */
    List<VirtualSwitch> selectByExample(VirtualSwitchExample example);

    /**
     * Looks up one virtual switch by its id.
     */
    VirtualSwitch selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(VirtualSwitch record);
}
