package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import java.util.List;

/**
 * Mapper of SwitchInfo rows, run by MapperConfig on the Ignite cache SwitchesCache.
 */
public interface SwitchInfoMapper
{
    List<SwitchInfo> selectByExample(SwitchInfoExample example);
}
