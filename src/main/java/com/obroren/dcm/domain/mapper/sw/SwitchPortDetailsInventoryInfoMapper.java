package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SwitchPortDetailsInventoryInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortDetailsInventoryInfoExample;
import java.util.List;

/**
 * Mapper of SwitchPortDetailsInventoryInfo rows, run by MapperConfig on the Ignite cache SwitchPortDetailsInventoryInfoCache.
 */
public interface SwitchPortDetailsInventoryInfoMapper
{
    /**
     * Returns the rows that match the criteria set on the example.
     */
    List<SwitchPortDetailsInventoryInfo> selectByExample(SwitchPortDetailsInventoryInfoExample example);
}
