package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;

/**
 * Mapper of PmDashboardWidget rows, run by MapperConfig on the Ignite cache PmDashboardWidgetCache.
 */
public interface PmDashboardWidgetMapper
{
    /**
     * A read-only mapper that returns one widget by its Integer id.
     */
    PmDashboardWidget selectByPrimaryKey(Integer id);
}
