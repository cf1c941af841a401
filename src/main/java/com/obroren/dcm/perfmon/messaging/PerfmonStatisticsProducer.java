package com.obroren.dcm.perfmon.messaging;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

/**
 * Class to produce perfmon statistics to the Kafka messaging framework
 */
public class PerfmonStatisticsProducer {
	private static Logger LOGGER = LoggerFactory.getLogger(PerfmonStatisticsProducer.class);
	private ProducerConfig producerConfig = new ProducerConfig();
	private String topicToSendMessage;
	private DCMMessageProducer<String, PerformanceStatisticsResponse> messageProducer;
	
	/**
	 * Initialize the perfmon statistics producer for the given topic and client id.
	 * 
	 * @param topic
	 * @param clientId
	 */
	public PerfmonStatisticsProducer(String topic, String clientId) { 
		producerConfig.setClientId(clientId);
		this.topicToSendMessage = topic;
		// The producer is bound to this single topic when built; the client id must be set on the
		// config before this line.
		messageProducer = new DCMMessageProducer<String, PerformanceStatisticsResponse>(producerConfig, Arrays.asList(this.topicToSendMessage));
	}
	
	/**
	 * Send message to Kafka broker for the perfmon statistics.
	 * 
	 * @param response perfmon statistics to be sent to Kafka
	 */
	public void sendPerfmonStatistics(PerformanceStatisticsResponse response) {
		try {
			// The collection timestamp's string form is the message key, so responses with the
			// same timestamp share a key; a null timestamp throws a NullPointerException that is
			// not caught here.
			messageProducer.sendMessage(response.getStatsCollectionTimestamp().toString(), response);
		} catch (InterruptedException e) {
			LOGGER.error("Failed to produce the Perfmon Statistics. Reason: {0}", e.getMessage());
			e.printStackTrace();
		} catch (ExecutionException e) {
			LOGGER.error("Failed to produce the Perfmon Statistics. Reason: {0}", e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Close the kafka producer.
	 */
	public void closeProducer() {
		messageProducer.closeProducer();
	}

}
