/*
 * Holds the Kafka topic names for websocket messages and dashboard summary data.
 */
package com.obroren.dcm.common.kafka.messaging;

public class MessageConstants {
	
	public static final String WS_TOPIC_NAME = "com.obroren.dcm.websocket";
	public static final String SUMMARY_DATA_TOPIC_NAME = "com.obroren.dcm.dashboard.summarydata";
}
