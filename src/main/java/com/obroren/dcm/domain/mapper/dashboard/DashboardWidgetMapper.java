package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.DashboardWidget;

/**
 * Mapper of DashboardWidget rows, run by MapperConfig on the Ignite cache DashboardWidgetCache.
 */
public interface DashboardWidgetMapper
{
    /**
     * A read-only mapper that returns one widget by its Integer id.
     */
    DashboardWidget selectByPrimaryKey(Integer id);
}
