/*
 * Spring Data repository over the Ignite cache SwitchPortDetailsInventoryInfoCache, keyed by
 * Integer; its two derived queries return every inventory entry whose switchPortDbId or
 * virtualSwitchId equals the argument.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SwitchPortDetailsInventoryInfo;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "SwitchPortDetailsInventoryInfoCache")
public interface SwitchPortDetailsInventoryInfoRepository extends IgniteRepository<SwitchPortDetailsInventoryInfo, Integer> {
    public List<SwitchPortDetailsInventoryInfo> findBySwitchPortDbId(Integer switchPortDbId);
    public List<SwitchPortDetailsInventoryInfo> findByVirtualSwitchId(Integer virtualSwitchId);
}
