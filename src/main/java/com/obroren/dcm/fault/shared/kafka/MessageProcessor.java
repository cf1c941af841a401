/*
 * Callback contract: process each value, and give the value class and the topics to subscribe to.
 */
package com.obroren.dcm.fault.shared.kafka;

import java.util.List;

public interface MessageProcessor<T> {

	public void process(T t);
	
	public Class<T> getMessageType();
	
	public List<String> getTopics();
}
