package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.DashboardTemplate;

/**
 * Mapper of DashboardTemplate rows, run by MapperConfig on the Ignite cache DashboardTemplateCache.
 */
public interface DashboardTemplateMapper
{
    /**
     * The only read offered is a lookup of one template by its Integer id.
     */
    DashboardTemplate selectByPrimaryKey(Integer id);
}
