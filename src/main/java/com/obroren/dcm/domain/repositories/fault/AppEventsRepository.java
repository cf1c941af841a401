/*
 * Spring Data repository over the Ignite cache AppEventsCache, holding AppEvents entities under
 * Integer keys; the bean is created lazily on first use.
 */
package com.obroren.dcm.domain.repositories.fault;

import com.obroren.dcm.domain.model.event.AppEvents;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "AppEventsCache")
public interface AppEventsRepository extends IgniteRepository<AppEvents, Integer> {
	/**
	 * Spring Data derives this query from the name, matching entries on the messageId field.
	 */
	AppEvents findByMessageId(String msgId);
}
