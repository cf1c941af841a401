package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.ESXiHostDeviceEnclosure;
import java.util.List;

/**
 * The health summary's own queries over the inventory caches (HealthSummaryCustomMapperImpl).
 */
public interface HealthSummaryCustomMapper
{
    /**
     * Returns each fabric id once where some switch pair has fewer than two ISLs.
     */
    List<Integer> getRedundantISLFabricIds();
    List<ESXiHostDeviceEnclosure> selectDevicePortsForESXiHost(String hostType);
}
