package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfo;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfoExample;
import java.util.List;

/**
 * Mapper of SwitchSnmpInfo rows, run by MapperConfig on the Ignite cache SwitchSnmpInfoCache.
 */
public interface SwitchSnmpInfoMapper
{
    /**
     * Returns the SwitchSnmpInfo rows that match the criteria set on the example.
     */
    List<SwitchSnmpInfo> selectByExample(SwitchSnmpInfoExample example);
}
