/*
 * Consumes SyslogWrapper records from the dcm_syslog topic and hands each non-null record to a
 * SyslogMessageHandler, which first processes it and then forwards it. startConsuming only calls
 * initialize, which builds the config, an inline callback and a DCMMessageConsumer, then starts
 * receiving. There is no queue or thread pool, so handling runs on whichever thread delivers the
 * batch.
 */
package com.obroren.dcm.fault.shared.kafka;

import com.obroren.dcm.fault.shared.core.SyslogMessageHandler;
import com.obroren.dcm.fault.shared.model.SyslogWrapper;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;

import java.util.Arrays;
import java.util.Iterator;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.common.serialization.StringDeserializer;

public class SyslogConsumer {

	private SyslogMessageHandler syslogMessageHandler;
	private Integer consumerThreadCount;

	private String consumerClientId;

	private ConsumerMessageCallback<String, SyslogWrapper> callback;

	public SyslogConsumer(SyslogMessageHandler syslogMessageHandler, String consumerClientId,
			Integer consumerThreadCount) {
		this.syslogMessageHandler = syslogMessageHandler;
		this.consumerThreadCount = consumerThreadCount;
		this.consumerClientId = consumerClientId;
	}

	public SyslogConsumer(SyslogMessageHandler syslogMessageHandler, String consumerClientId) {
		this(syslogMessageHandler, consumerClientId, null);
	}

	public void initialize() {
		ConsumerConfig consumerConfig = new ConsumerConfig();
		consumerConfig.setConsumerKeyDeserializer(StringDeserializer.class.getName());
		// The SyslogWrapper class name is set as the value deserializer class.
		consumerConfig.setConsumerValueDeserializerClass(SyslogWrapper.class.getName());
		callback = new ConsumerMessageCallback<String, SyslogWrapper>() {
			public void onMessage(ConsumerRecords<String, SyslogWrapper> messageList) {
				for (Iterator<ConsumerRecord<String, SyslogWrapper>> iterator = messageList.iterator(); iterator
						.hasNext();) {
					ConsumerRecord<String, SyslogWrapper> record = iterator.next();
					SyslogWrapper syslog = record.value();
					if (syslog != null) {
						// Each record is processed before it is forwarded; an exception from
						// either call escapes onMessage and stops the rest of the batch.
						syslogMessageHandler.processSyslogMessage(syslog);
						syslogMessageHandler.forwardSyslogMessage(syslog);
					}
				}
			}

			public String setConsumerClientId() {
				return consumerClientId;
			}
		};
		DCMMessageConsumer<String, SyslogWrapper> consumer = new DCMMessageConsumer<String, SyslogWrapper>(callback,
				consumerConfig.getConsumerConfig(), Arrays.asList("dcm_syslog"));
		// The consumer is held only in this local variable, so each call to initialize creates and
		// starts another one.
		consumer.receive();

	}

	public void startConsuming() {
		initialize();
	}

}
