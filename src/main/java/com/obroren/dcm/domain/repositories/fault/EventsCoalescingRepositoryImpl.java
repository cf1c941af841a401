/*
 * Keeps CoalescedEventDetails under Long keys in the Ignite cache EventCoalescingCache. init
 * stores a handle to that cache after injection, and getCoalescedEvent, removeCoalescedEvent and
 * deleteBySource all go through it, so init must run first. save opens a new data streamer on each
 * call instead. cleanup closes the handle on shutdown.
 */
package com.obroren.dcm.domain.repositories.fault;

import com.obroren.dcm.domain.model.event.CoalescedEventDetails;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteDataStreamer;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class EventsCoalescingRepositoryImpl implements EventsCoalescingRepository {

	@Autowired
	private IgniteSpringBean igniteSpringBean;
	private IgniteCache<Long, CoalescedEventDetails> eventCoalescingCache;

	private static final Logger LOGGER = LoggerFactory.getLogger(EventsCoalescingRepositoryImpl.class);

	/**
	 * Initialization, will be executed after bean is initialized.
	 */
	@PostConstruct
	private void init() {
		eventCoalescingCache = igniteSpringBean.cache("EventCoalescingCache");
	}

	/**
	 * Executed when bean is being destroyed.
	 */
	@PreDestroy
	private void cleanup() {
		try {
			eventCoalescingCache.close();
		} catch (Exception e) {
			// A failed close is only logged, so bean destruction carries on.
			LOGGER.debug("Exception on cleanup : {0}", e);
		}
	}

	@Override
	public boolean save(Long key, CoalescedEventDetails value) {
		boolean success = false;
		try {
			// Closing the streamer at the end of this block flushes the buffered entry into the
			// cache.
			try (IgniteDataStreamer<Long, CoalescedEventDetails> streamer = igniteSpringBean.dataStreamer("EventCoalescingCache")) {
				// Without overwrite enabled, the streamer leaves an existing entry for the same
				// key unchanged, so saving that key again would not update it.
				streamer.allowOverwrite(true);
				Map<Long, CoalescedEventDetails> coalescedEventMap = new HashMap<>();
				coalescedEventMap.put(key, value);
				streamer.addData(coalescedEventMap);
				success = true;
			}
		} catch (Exception e) {
			// Failures while opening or filling the streamer are logged and reported as false
			// rather than thrown.
			LOGGER.error("Error saving cache : {0}", e);
		}
		return success;
	}

	@Override
	public CoalescedEventDetails getCoalescedEvent(Long key) {
		return eventCoalescingCache.get(key);
	}

	@Override
	public void removeCoalescedEvent(Long key) {
		eventCoalescingCache.remove(key);
	}

	/**
	 * Removes the coalesced event details for the specified source type and source GUID.
	 */
	@Override
	public void deleteBySource(String sourceType, UUID sourceGuid) {
		StringBuilder query = new StringBuilder();
		query.append("delete from EventCoalescing.CoalescedEventDetails where sourceType=");
		query.append("?");
		query.append(" and sourceGuid=");
		query.append("?");
		SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
		// The GUID is bound in its string form, and a null sourceGuid throws before the delete
		// runs.
		fieldsQuery.setArgs(sourceType, sourceGuid.toString());
		eventCoalescingCache.query(fieldsQuery);
		LOGGER.debug("Deleted CoalescedEventDetails from cache for sourceType:{0} and sourceGuid:{1}", sourceType,
				sourceGuid);
	}

}
