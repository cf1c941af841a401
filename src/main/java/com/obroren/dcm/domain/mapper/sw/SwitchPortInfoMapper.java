package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import java.util.List;

/**
 * Mapper of SwitchPortInfo rows, run by MapperConfig on the Ignite cache SwitchPortInfoCache.
 */
public interface SwitchPortInfoMapper
{
    /**
     * Returns the SwitchPortInfo rows that match the criteria set on the example.
     */
    List<SwitchPortInfo> selectByExample(SwitchPortInfoExample example);
}
