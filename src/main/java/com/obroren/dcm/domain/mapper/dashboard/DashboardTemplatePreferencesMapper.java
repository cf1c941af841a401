package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferences;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferencesExample;
import java.util.List;

/**
 * Mapper of DashboardTemplatePreferences rows, run by MapperConfig on the Ignite cache DashboardTemplatePreferencesCache.
 */
public interface DashboardTemplatePreferencesMapper
{
    /**
     * The only read here: preferences come back by example, with no single-row lookup by key.
     */
    List<DashboardTemplatePreferences> selectByExample(DashboardTemplatePreferencesExample example);
}
