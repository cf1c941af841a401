package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.HealthScoreConfig;
import com.obroren.dcm.domain.model.dashboard.HealthScoreConfigExample;
import java.util.List;

/**
 * Mapper of HealthScoreConfig rows, run by MapperConfig on the Ignite cache HealthScoreConfigCache.
 */
public interface HealthScoreConfigMapper
{
    /**
     * Read-only: the configuration is fetched by example and never written through this mapper.
     */
    List<HealthScoreConfig> selectByExample(HealthScoreConfigExample example);
}
