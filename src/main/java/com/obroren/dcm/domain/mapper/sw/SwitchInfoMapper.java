package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import java.util.List;

/**
 * Mapper of SwitchInfo rows, run by MapperConfig as SwitchInfoQueries on the Ignite caches SwitchesCache,
 * VirtualSwitchCache and CoreSwitchCache.
 */
public interface SwitchInfoMapper
{
    /**
     * SwitchCustomQueries reads switches through this mapper, so the rows carry the virtual and
     * core switch fields.
     */
    List<SwitchInfo> selectByExample(SwitchInfoExample example);
}
