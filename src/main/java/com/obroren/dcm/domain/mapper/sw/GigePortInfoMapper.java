package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import java.util.List;

/**
 * Mapper of GigePortInfo rows, run by MapperConfig on the Ignite cache GigePortInfoCache.
 */
public interface GigePortInfoMapper
{
    /**
     * Read-only: GigePortInfo rows are fetched only by example.
     */
    List<GigePortInfo> selectByExample(GigePortInfoExample example);
}
