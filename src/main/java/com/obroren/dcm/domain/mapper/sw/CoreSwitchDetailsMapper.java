package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.CoreSwitchDetails;

/**
 * Mapper of CoreSwitchDetails rows, run by MapperConfig on the Ignite cache CoreSwitchDetailsCache.
 */
public interface CoreSwitchDetailsMapper
{
    /**
     * The only operation offered is an update keyed by the record's primary key.
     */
    int updateByPrimaryKeySelective(CoreSwitchDetails record);
}
