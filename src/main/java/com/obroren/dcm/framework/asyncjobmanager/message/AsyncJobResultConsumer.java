/*
 * Starts a Kafka consumer for job execution results as soon as the object is built, and passes
 * each result to the caller's callback. The constructor checks and stores the callback first,
 * because the consumer built afterwards is given that stored reference.
 */
package com.obroren.dcm.framework.asyncjobmanager.message;

import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncJobResultConsumer {
    private static final Logger LOGGER = LoggerFactory.getLogger(AsyncJobResultConsumer.class);
    private ConsumerMessageCallback<String, AsyncJobExecutionResult> messageCallback;

    public AsyncJobResultConsumer(ConsumerMessageCallback<String, AsyncJobExecutionResult> messageCallback) throws Exception {
        if (messageCallback == null) {
            throw new Exception("Message Callback cannot be null");
        }
        this.messageCallback = messageCallback;
        initConsumerConfiguration();
    }

    private void initConsumerConfiguration() {
        ConsumerConfig consumerCfg = new ConsumerConfig();
        consumerCfg.setConsumerKeyDeserializerClass("org.apache.kafka.common.serialization.StringDeserializer");
        consumerCfg.setConsumerValueDeserializer("com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer");
        consumerCfg.setConsumerValueDeserializerClass("com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult");
        // The consumer subscribes only to AsyncJobExecutorResultTopic and is held in a local
        // variable, so no field refers to it after this method returns.
        DCMMessageConsumer<String, AsyncJobExecutionResult> messageConsumer = new DCMMessageConsumer<String, AsyncJobExecutionResult>(messageCallback, consumerCfg.getConsumerConfig(), Arrays.asList("AsyncJobExecutorResultTopic"));
        // receive is called before the constructor returns.
        messageConsumer.receive();
    }
}
