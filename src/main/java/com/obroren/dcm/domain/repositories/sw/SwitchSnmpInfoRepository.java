/*
 * Spring Data repository for SwitchSnmpInfo values kept in the Ignite cache SwitchSnmpInfoCache
 * under SwitchInfoKey keys; its findById lookup takes a plain Integer rather than the key type.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfo;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName="SwitchSnmpInfoCache")
public interface SwitchSnmpInfoRepository extends IgniteRepository<SwitchSnmpInfo, SwitchInfoKey> {
    SwitchSnmpInfo findById(Integer valueOf);
}
