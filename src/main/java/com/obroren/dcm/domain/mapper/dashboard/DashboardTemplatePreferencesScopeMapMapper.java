package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferencesScopeMapKey;

/**
 * Mapper of DashboardTemplatePreferencesScopeMapKey rows, run by MapperConfig on the Ignite cache DashboardTemplatePreferencesScopeMapKeyCache.
 */
public interface DashboardTemplatePreferencesScopeMapMapper
{
    /**
     * Keyed by templatePreferenceId; the row type is the key class itself.
     */
    DashboardTemplatePreferencesScopeMapKey selectByPrimaryKey(Integer templatePreferenceId);
}
