package com.obroren.dcm.domain.mapper.ach;

import com.obroren.dcm.domain.model.ach.AchCallCenterConfig;
import com.obroren.dcm.domain.model.ach.AchCallCenterConfigExample;
import java.util.List;

/**
 * Mapper of AchCallCenterConfig rows, run by MapperConfig on the Ignite cache AchCallCenterConfigCache.
 */
public interface AchCallCenterConfigMapper
{
    /**
     * Keeps stored fields where the record's are null. Returns 0 if no row has the key
     * "callCenterId:key".
     */
    List<AchCallCenterConfig> selectByExample(AchCallCenterConfigExample example);
    int updateByPrimaryKeySelective(AchCallCenterConfig record);
}
