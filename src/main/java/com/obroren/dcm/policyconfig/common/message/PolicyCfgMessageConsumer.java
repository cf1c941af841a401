/*
 * Receives job results from one Kafka topic and passes each one to the registered listeners. The
 * private constructor builds a consumer with a String key deserializer and a Java-object value
 * deserializer targeting JobResult. It registers this object as the callback and calls receive
 * before returning. onMessage takes record batches, drops null values and hands each result to
 * dispatchMessage, which calls every listener on a copy of the list. Listener registration and
 * that copy share this object's monitor, so listeners may be added or removed while a batch is
 * being dispatched.
 */
package com.obroren.dcm.policyconfig.common.message;

import com.obroren.dcm.framework.asyncjobmanager.JobResult;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Message consumer for Policy Configuration Manager.
 */
public class PolicyCfgMessageConsumer implements ConsumerMessageCallback<String, JobResult> {

    /**
     * Single shared instance, created on the first getInstance call and never replaced, so the
     * topic given to later calls has no effect.
     */
    private static PolicyCfgMessageConsumer instance = null;

    private DCMMessageConsumer<String, JobResult> messageConsumer = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(PolicyCfgMessageConsumer.class);

    /**
     * Guarded by this object's monitor: add, remove and the snapshot copy in dispatchMessage all
     * synchronize on it.
     */
    private List<PolicyCfgMessageListener> listeners = new LinkedList<>();

    /**
     * Replaced by the topic name in the constructor, so the client id reported through
     * setConsumerClientId is the topic name.
     */
    private String clientName = "policycfg_message_consumer";


    /** Initialize the Policy Config message consumer.
     * @param topicName topic name to receive the message.
     */
    private PolicyCfgMessageConsumer(String topicName) {
        this.clientName = topicName;
        initialize(topicName);
    }

    private void initialize(String topicName) {

        List<String> topic = new ArrayList<>();
        topic.add(topicName);

        ConsumerConfig consumerConfig = new ConsumerConfig();
        consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        consumerConfig.setConsumerValueDeserializer("com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer");
        // Tells the object deserializer which class to build, so record values arrive typed as
        // JobResult.
        consumerConfig.setConsumerValueDeserializerClass("com.obroren.dcm.framework.asyncjobmanager.JobResult");

        this.messageConsumer = new DCMMessageConsumer<String, JobResult>(this, consumerConfig.getConsumerConfig(), topic);
        // Called inside the constructor, so consumption is requested before getInstance returns
        // and before any listener can be registered.
        this.messageConsumer.receive();
        LOGGER.info("Policy Configuration Manager started consuming messages !!!");
    }

    /** Get instance of the Policy configuration message consumer.
     * @param topicName topic to receive the messages from.
     * @return Instance of the Policy configuration message consumer.
     */
    public static PolicyCfgMessageConsumer getInstance(String topicName) {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (PolicyCfgMessageConsumer.class) {
                if (instance == null) {
                    instance = new PolicyCfgMessageConsumer(topicName);
                }
            }
        }
        return instance;
    }

    @Override
    public void onMessage(ConsumerRecords<String, JobResult> consumerRecords) {

        for (Iterator<ConsumerRecord<String, JobResult>> iterator = consumerRecords.iterator(); iterator.hasNext(); ) {
            ConsumerRecord<String, JobResult> record = iterator.next();
            JobResult message = record.value();
            // Records with a null value are skipped rather than passed to listeners.
            if (message != null) {
                dispatchMessage(message);
            }
        }
    }

    @Override
    public String setConsumerClientId() {
        return this.clientName;
    }

    /** Add listener which listens to the topic published in DCM.
     * @param listener PolicyCfgMessageListener
     */
    public synchronized void addMessageListener(PolicyCfgMessageListener listener) {
        listeners.add(listener);
    }

    /** Remove listener which listens to the topic published in DCM.
     * @param listener PolicyCfgMessageListener
     */
    public synchronized void removeMessageListener(PolicyCfgMessageListener listener) {
        listeners.remove(listener);
    }

    private void dispatchMessage(JobResult jobResults) {

        List<PolicyCfgMessageListener> snapshot;
        // Copying under the lock lets listeners run without holding it, and a listener added or
        // removed during dispatch affects only later messages.
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (PolicyCfgMessageListener listener : snapshot) {
            listener.message(jobResults);
        }
    }
}
