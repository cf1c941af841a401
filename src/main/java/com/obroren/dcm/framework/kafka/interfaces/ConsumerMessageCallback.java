package com.obroren.dcm.framework.kafka.interfaces;

import org.apache.kafka.clients.consumer.ConsumerRecords;

/**
 * T is the record key type and V the value type, matching ConsumerRecords.
 */
public interface ConsumerMessageCallback<T,V> {
	
	/**
	 * Method for implement in order to receive messages of generic type to perform any required operations.
	 */
	public void onMessage(ConsumerRecords<T, V> consumerRecords);
	
	/**
	 * Method to provide the client id associated with consumer instance
	 * @return
	 */
	public String setConsumerClientId();
	

}
