/*
 * Runs one Kafka consumer on its own thread and hands every polled batch to a
 * ConsumerMessageCallback. The constructor writes the group id into the given Properties and
 * builds the KafkaConsumer at once. run() then either subscribes to all topics or assigns fixed
 * partitions of the first topic and seeks to their end. It polls in an endless loop until an
 * exception, such as the WakeupException raised by shutdown(), ends it, and it always closes the
 * consumer on exit.
 */
package com.obroren.dcm.framework.kafka.common;

import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.errors.WakeupException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DCMMessageConsumerThread<T, V> implements Runnable {
	private static final Logger LOGGER = LoggerFactory.getLogger(DCMMessageConsumerThread.class);
	private Properties kafkaConsumerConfig = null;
	private List<String> TOPIC_LIST = null;
	private String consumerGroupId;
	private Integer threadId;
	private ConsumerMessageCallback<T, V> consumerCallback;
	private Consumer<T, V> messageConsumer = null;
	private boolean seekToEnd = false;

	public DCMMessageConsumerThread(Properties consumerConfig, ConsumerMessageCallback<T, V> consumerCallback,
			List<String> topicList, String consumerGroupId, Integer threadId) {
		this.kafkaConsumerConfig = consumerConfig;
		this.consumerCallback = consumerCallback;
		this.TOPIC_LIST = topicList;
		this.threadId = threadId;
		// The group id is written into the caller's own Properties object, so the same
		// ConsumerConfig's properties carry it afterwards.
		kafkaConsumerConfig.put(KafkaConsumerConstants.CONSUMER_GROUP_ID, consumerGroupId);
		messageConsumer = new KafkaConsumer<>(kafkaConsumerConfig);
	}

	public DCMMessageConsumerThread(Properties consumerConfig, ConsumerMessageCallback<T, V> consumerCallback,
			List<String> topicList, String consumerGroupId, Integer threadId, boolean seekToEnd) {
		this(consumerConfig, consumerCallback, topicList, consumerGroupId, threadId);
		// Set after the delegated constructor, so the consumer already exists; the flag only
		// changes what run() does.
		this.seekToEnd = seekToEnd;
	}

	@Override
	public void run() {
		try {
	    	  	ConsumerRecords<T, V> consumerRecords;
	    		// Seek mode uses manual assignment with no group subscription, so only the first
	    		// topic in the list is read.
	    		if (seekToEnd) {
	    		  List<TopicPartition> topicPartitionList = new ArrayList<TopicPartition>();
	    		  
	    		  // Builds partitions 0 to 15 from NUMBER_OF_PARTIONS, which is 16; the topic is
	    		  // assumed to have that many.
	    		  for (int i =0; i < KafkaConsumerConstants.NUMBER_OF_PARTIONS; i++) {
	    			  topicPartitionList.add(new TopicPartition(TOPIC_LIST.get(0), i));
	    		  }
	    		  messageConsumer.assign(topicPartitionList);
		          	// Seeking to the end skips all records already in those partitions, so only
		          	// new messages reach the callback.
		          	messageConsumer.seekToEnd(topicPartitionList);
		          	LOGGER.info("Kafka consumer init, seeking to end for the topic:{}", TOPIC_LIST.get(0));
	          	}
	          	else {
	       			messageConsumer.subscribe(TOPIC_LIST);
	          	}
	       
			while (true) {
				// Blocks up to 300000 ms, the same value as MAX_POLL_INTERVAL_MS_DEFAULT; an empty
				// batch is still passed to the callback.
				consumerRecords = messageConsumer.poll(Long.parseLong("300000"));
				consumerCallback.onMessage(consumerRecords);
			}
		} catch (WakeupException e) {
			LOGGER.error("Called Wake Up Exception: Topic:{} Id:{}", TOPIC_LIST,
					consumerCallback.setConsumerClientId(), e);
		} catch (Exception e) {
			LOGGER.error("Error in polling. Topic:{} Id:{}", TOPIC_LIST, consumerCallback.setConsumerClientId(), e);
		} finally {
			try {
				messageConsumer.close();
			} catch (Exception e) {
				LOGGER.error("Error closing consumer. Topic:{} Id:{}", TOPIC_LIST,
						consumerCallback.setConsumerClientId(), e);
			}
		}
	}

	/**
	 * Meant to be called from another thread; wakeup is the KafkaConsumer call that may cross
	 * threads, and run() closes the consumer after it.
	 */
	public void shutdown() {
		messageConsumer.wakeup();
	}
}
