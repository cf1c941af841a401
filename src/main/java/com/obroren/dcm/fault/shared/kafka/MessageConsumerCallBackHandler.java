/*
 * Connects a Kafka consumer to a pool of worker threads. DCMMessageConsumer calls onMessage, which
 * puts each non-null record value into a bounded queue. Workers take values from that queue and
 * hand each one to the MessageProcessor. The processor also supplies the topics and, for CUSTOM
 * messages, the deserializer class. Call startConsuming to create the consumer and start the
 * workers, and shutdown to close the consumer and stop the pool; the queue and executor are shared
 * by both sides.
 */
package com.obroren.dcm.fault.shared.kafka;

import com.obroren.dcm.fault.shared.util.FaultThreadFactory;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.connect.json.JsonDeserializer;

public class MessageConsumerCallBackHandler<T> implements ConsumerMessageCallback<String, T>{

	private static final Logger LOGGER = LoggerFactory.getLogger(MessageConsumerCallBackHandler.class);
	
	private MessageProcessor<T> messageProcessor;
	private Integer threadCount;
	private String consumerClientId;
	private DCMMessageConsumer<String, T> consumer;
	private BlockingQueue<T> messageQueue;
	private ExecutorService executorService;
	private MessageType messageType;
	
	public MessageConsumerCallBackHandler(MessageProcessor<T> messageProcessor, MessageType messageType, String consumerClientId, Integer threadCount){
		this.messageType = messageType;
		this.messageProcessor = messageProcessor;
		this.threadCount = threadCount;
		this.consumerClientId = consumerClientId;
		// A null or non-positive count falls back to 5 workers; for example, 0 becomes 5, while 3
		// stays 3.
		if(threadCount == null || threadCount < 1){
			threadCount = 5;
			this.threadCount = threadCount;
		}
		
		// Capacity is 500; once the queue is full, put in onMessage blocks the consumer's callback
		// until a worker takes a value.
		messageQueue = new LinkedBlockingQueue<T>(500);
		FaultThreadFactory  faultThreadFactory = new FaultThreadFactory(consumerClientId);
		// The pool size equals threadCount and matches the number of worker loops submitted later,
		// so each thread runs one loop; FaultThreadFactory receives the client id.
		executorService = Executors.newFixedThreadPool(threadCount, faultThreadFactory);
	}
	
	public MessageConsumerCallBackHandler(MessageProcessor<T> messageProcessor,  MessageType messageType, String consumerClientId){
		// Defaults to a single worker thread.
		this(messageProcessor, messageType, consumerClientId, 1);
	}
	
	public void startConsuming(){
		ConsumerConfig consumerConfig = new ConsumerConfig();
		consumerConfig.setConsumerKeyDeserializer(StringDeserializer.class.getName());
		// JSON uses Kafka Connect's JsonDeserializer and CUSTOM uses the processor's message class
		// as the deserializer; OBJECT sets no value deserializer here.
		if(MessageType.JSON == messageType){
			consumerConfig.setConsumerValueDeserializer(JsonDeserializer.class.getName());
		}else if(MessageType.CUSTOM == messageType){
			consumerConfig.setConsumerValueDeserializerClass(messageProcessor.getMessageType().getName());
		}
	
		consumer = new DCMMessageConsumer<String, T>(this, consumerConfig.getConsumerConfig(), messageProcessor.getTopics());
		// The consumer starts before the workers are submitted, so records that arrive in between
		// wait in the queue.
		consumer.receive();
		setupThreadProcessors();
	}
	
	private void setupThreadProcessors(){
		for (int i = 0; i < threadCount; i++) {
			executorService.submit(new Runnable() {
				
				@Override
				public void run() {
					// Each worker loops until shutdownNow's interrupt of take() ends it; a failure in
					// process() is logged without killing the thread.
					while(true){
						T t = null;
						try {
							t = messageQueue.take();
							messageProcessor.process(t);
						}catch(InterruptedException e){
							return;
						}catch(Throwable e){
							LOGGER.error("Error while processing message from topic:{0} consumergroup:{1} message:{2}", e, new Object[]{messageProcessor.getTopics(), consumerClientId, t});
						}
					}
					
				}
			});
		}
	}

	@Override
	public void onMessage(ConsumerRecords<String, T> messageList) {
		try {
			// Records with a null value are dropped; if put is interrupted, the rest of the batch
			// is skipped and the error is logged.
			for (Iterator<ConsumerRecord<String, T>> iterator = messageList.iterator(); iterator.hasNext();) {
				ConsumerRecord<String, T> record = iterator.next();
				T t = record.value();
				if (t != null){
					messageQueue.put(t);
				}
			}
		} catch (Exception e) {
			LOGGER.error("Error while consuming message from topic:{0} consumergroup{1}", e, new Object[]{messageProcessor.getTopics(), consumerClientId});
		}
	}

	@Override
	public String setConsumerClientId() {
		// Gives the framework the client id passed to the constructor.
		return consumerClientId;
	}
	
	public void shutdown() {
		// Closing the consumer first stops new records from being queued while the pool winds
		// down.
		consumer.closeConsumer();
		try {
			// Workers blocked in take do not react to shutdown, so the wait below normally lasts
			// the full 5 seconds.
			executorService.shutdown(); 
			// Wait a while for existing tasks to terminate
			executorService.awaitTermination(5, TimeUnit.SECONDS);
			// Messages still in the queue are discarded, not processed.
			messageQueue.clear();
		} catch(Exception e) {
			LOGGER.error("Error while closing executor for consuming message from topic:{0} consumergroup{1}", e, new Object[]{messageProcessor.getTopics(), consumerClientId});
		}	finally {
	           if(!executorService.isTerminated()) {
	               LOGGER.debug("Cancelling the unfinished jobs..");
	           }
	           // This runs even if the wait above throws, so the pool is always told to stop.
	           executorService.shutdownNow();
	       }
	}
	
	
}
