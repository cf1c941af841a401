/*
 * Contract for a topic-bound interpreter that keeps a map from message id to collector names,
 * supports adding or removing collectors per id or dropping an id, and is started and stopped
 * around message consumption.
 */
package com.obroren.dcm.collection.jms;

import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface JMSInterpreter {
	public String getTopicName();
	public Map<String, Set<String>> getMessageIdCollectorsMap();
	public void addMessageIdCollectorsMapping(String messageId, Collection<String> newCollectors);
	public void removeMessageIdCollectorsMapping(String messageId, Collection<String> collectors);
	public void removeMessageId(String messageId);

	public void start() throws DCMMessageException;

	public void stop() throws DCMMessageException;

}
