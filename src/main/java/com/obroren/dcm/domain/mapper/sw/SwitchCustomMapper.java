package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.criteria.SwitchSearchCriteria;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import java.util.List;

/**
 * Switch queries beyond the generated criteria (SwitchCustomQueries runs them on the Ignite caches).
 */
public interface SwitchCustomMapper
{
    /**
     * Returns the switches the criteria keep, in the order SwitchInfoMapper gives them.
     */
    List<SwitchInfo> selectInfoByCriteria(SwitchSearchCriteria criteria);
}
