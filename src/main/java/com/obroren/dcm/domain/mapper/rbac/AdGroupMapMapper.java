package com.obroren.dcm.domain.mapper.rbac;

import com.obroren.dcm.domain.model.rbac.AdGroupMap;
import com.obroren.dcm.domain.model.rbac.AdGroupMapExample;
import java.util.List;

/**
 * Mapper of AdGroupMap rows, run by MapperConfig on the Ignite cache AdGroupMapCache.
 */
public interface AdGroupMapMapper
{
    /**
     * Read-only: AdGroupMap rows are fetched only by example.
     */
    List<AdGroupMap> selectByExample(AdGroupMapExample example);
}
