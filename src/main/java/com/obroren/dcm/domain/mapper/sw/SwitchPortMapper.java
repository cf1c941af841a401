package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.SwitchPortExample;
import java.util.List;

/**
 * Mapper of SwitchPort rows, run by MapperConfig on the Ignite cache SwitchPortCache.
 */
public interface SwitchPortMapper
{
    /**
     * Returns the rows that match the example's criteria.
     */
    List<SwitchPort> selectByExample(SwitchPortExample example);
}
