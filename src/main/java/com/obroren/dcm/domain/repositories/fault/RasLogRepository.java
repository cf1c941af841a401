/*
 * Spring Data repository over the Ignite cache RaslogMsgCache, holding RasLog entities by String
 * key; it offers only the inherited operations and is created lazily.
 */
package com.obroren.dcm.domain.repositories.fault;

import com.obroren.dcm.domain.model.event.RasLog;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "RaslogMsgCache")
public interface RasLogRepository extends IgniteRepository<RasLog,String> {

}
