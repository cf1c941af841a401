/*
 * Publishes job results to one Kafka topic through a single shared producer. getInstance creates
 * the instance on the first call, building a producer with a String key serializer and a
 * Java-object value serializer. Later calls return that instance whatever topic they pass. send
 * keys each message by the result's toString value and turns interrupt or execution failures into
 * a DCMMessageException.
 */
package com.obroren.dcm.policyconfig.common.message;

import com.obroren.dcm.framework.asyncjobmanager.JobResult;
import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Kafka message producer.
 */
public class PolicyCfgMessageProducer {

    private static PolicyCfgMessageProducer instance = null;

    private DCMMessageProducer<String, JobResult> dcmMessageProducer = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(PolicyCfgMessageProducer.class);

    private PolicyCfgMessageProducer(String topicName) {
        initialize(topicName);
    }

    private void initialize(String topicName) {

        List<String> topics = new ArrayList<>();
        topics.add(topicName);

        ProducerConfig produceConfig = new ProducerConfig();
        produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
        produceConfig.setProducerValueSerializer("com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer");
        this.dcmMessageProducer = new DCMMessageProducer<String, JobResult>(produceConfig, topics);
    }

    /** Get instance of the Policy configuration message producer.
     * @param topicName topic to publish the messages on.
     * @return Instance of the Policy configuration message producer.
     */
    public static PolicyCfgMessageProducer getInstance(String topicName) {
        // Double-checked creation under the class lock, so only one producer is built even if
        // threads race on the first call.
        if (instance == null) {
            synchronized (PolicyCfgMessageProducer.class) {
                if (instance == null) {
                    instance = new PolicyCfgMessageProducer(topicName);
                }
            }
        }
        return instance;
    }

    /**
     * Publishes the job result on the topic.
     *
     * @param jobResult JobResult
     * @throws DCMMessageException Exception if message publish fails.
     */
    public synchronized void send(JobResult jobResult) throws DCMMessageException {
        // send is synchronized, so concurrent callers publish one at a time through the shared
        // producer.
        try {
            LOGGER.info("Sending WS response for job");
            // jobResult must not be null, since its toString value becomes the message key before
            // anything is sent.
            this.dcmMessageProducer.sendMessage(jobResult.toString(), jobResult);
        } catch (InterruptedException | ExecutionException e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up the call chain can still see the interruption.
                Thread.currentThread().interrupt();
            }
            LOGGER.error("Failed to publish message on topic topic_policycfg. {}", e.getMessage());
            // Both failure kinds are wrapped with the UNKNOWN code and the original cause, so
            // callers handle one exception type.
            throw new DCMMessageException(DCMMessageException.ErrorCode.UNKNOWN, "Failed to publish message on topic topic_policycfg.", e);
        }
    }

}
