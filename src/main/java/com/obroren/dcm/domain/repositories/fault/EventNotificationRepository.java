/*
 * Spring Data repository over the Ignite cache EventNotificationCache, holding EventNotification
 * entities by Integer key; it offers only the inherited operations and its bean is created lazily.
 */
package com.obroren.dcm.domain.repositories.fault;

import com.obroren.dcm.domain.model.event.EventNotification;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "EventNotificationCache")
public interface EventNotificationRepository extends IgniteRepository<EventNotification, Integer> {
	
}
