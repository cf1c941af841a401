/*
 * Spring Data repository for SwitchSupportSaveModel entries in the Ignite cache
 * SwitchSupportSaveCache, keyed by Integer; findBySwitchId looks one entry up by its switchId
 * value rather than by key.
 */
package com.obroren.dcm.domain.repositories.swsupportsave;

import com.obroren.dcm.switchsupportsave.SwitchSupportSaveModel;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "SwitchSupportSaveCache")
public interface SwitchSupportSaveRepository extends IgniteRepository<SwitchSupportSaveModel, Integer> {
    public SwitchSupportSaveModel findBySwitchId(int switchId);

}
