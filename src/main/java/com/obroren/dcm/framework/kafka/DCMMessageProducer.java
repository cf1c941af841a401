/*
 * Wraps one Kafka producer that sends each message to a fixed set of topics. The constructor takes
 * a ProducerConfig, using the default when none or null is given. It fills in bootstrap.servers
 * and, when Avro is enabled, schema.registry.url from environment variables. It then resolves the
 * topic list from the constructor argument or the topics.list variable, and only after that builds
 * the KafkaProducer. sendMessage() and getPartitionIdsForTopics() both walk that topic list with
 * the same producer, and closeProducer() flushes and releases it once sending is done.
 */
package com.obroren.dcm.framework.kafka;

import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.BrokersNotSetException;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.framework.kafka.exception.runtime.IncompatibleSerializerOrDeserializerException;
import com.obroren.dcm.framework.kafka.exception.runtime.InvalidSchemaRegistryException;
import com.obroren.dcm.framework.kafka.util.EnvironmentVariableReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.StringUtils;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.PartitionInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DCMMessageProducer<T, V> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DCMMessageProducer.class);

    /**
     * Holds the Properties taken from ProducerConfig; validation writes into it before it is
     * passed to KafkaProducer.
     */
    private Properties kafkaProducerConfig = null;
    /**
     * Set once at construction and never empty afterwards, since validation throws when no topic
     * can be found.
     */
    private List<String> TOPIC_LIST = null;
    /**
     * Built at the end of the constructor, so it exists only if validation passed.
     */
    private Producer<T, V> messageProducer = null;

    public DCMMessageProducer() {
        // Passes no topics, so they must come from the topics.list environment variable.
        this(new ProducerConfig(), null);
    }

    public DCMMessageProducer(ProducerConfig kafkaProducerConfig) {
        this(kafkaProducerConfig, null);
    }
    
    public DCMMessageProducer(List<String> TOPIC_LIST) {
        this(new ProducerConfig(), TOPIC_LIST);
    }

    public DCMMessageProducer(ProducerConfig kafkaProducerConfig, List<String> TOPIC_LIST) {
        // A null ProducerConfig falls back to a fresh default instead of failing.
        if (kafkaProducerConfig == null) {
            this.kafkaProducerConfig = new ProducerConfig().getProducerConfig();
        } else {
            this.kafkaProducerConfig = kafkaProducerConfig.getProducerConfig();
        }
        this.TOPIC_LIST = TOPIC_LIST;
        // Must run before the KafkaProducer is built, because the producer is created from these
        // Properties and needs bootstrap.servers and schema.registry.url already in them; a
        // validation failure throws before any producer exists.
        ValidateConfigurationAndUpdate();
        messageProducer = new KafkaProducer<>(this.kafkaProducerConfig);
    }

    /**
     * Checks in the same order as the consumer side: brokers, then the Avro registry, then topics.
     * The first failing check throws and stops construction.
     */
    private void ValidateConfigurationAndUpdate() throws BrokersNotSetException,
            IncompatibleSerializerOrDeserializerException, InvalidSchemaRegistryException, DCMMessageException {

        // Check if bootstrap server list set by client
        String CONNECT_BOOTSTRAP_SERVERS = EnvironmentVariableReader.getInstance()
                .getValueForEnvironmentVariable("CONNECT_BOOTSTRAP_SERVERS");
        // An unset or empty CONNECT_BOOTSTRAP_SERVERS throws BrokersNotSetException.
        if (CONNECT_BOOTSTRAP_SERVERS != null && !CONNECT_BOOTSTRAP_SERVERS.isEmpty()) {
            // Add the bootstrap server list to the producer configuration
            this.kafkaProducerConfig.put("bootstrap.servers", CONNECT_BOOTSTRAP_SERVERS);
        } else {
            LOGGER.error(
                    "Kafka Broker List is not set. Please set the broker list in environment variable \" bootstrap.servers \"");
            throw new BrokersNotSetException(
                    "Kafka Broker List is not set. Please set the broker list in environment variable \" bootstrap.servers \"");
        }

        // get the set avro as message recieved or Not

        String isAvro = this.kafkaProducerConfig.get("avro.schema.message").toString();
        // Only a case-insensitive "true" enables Avro; "false", "yes" or any other string leaves
        // it off. The avro.schema.message key must exist, because its value is read with
        // toString().
        boolean isAvroUsed = Boolean.valueOf(isAvro);

        LOGGER.info("************ The value for AVRO is **** " + isAvroUsed);

        if (isAvroUsed) {
            // Unlike the consumer, the producer takes the full registry URL from a single
            // variable, KAFKA_SCHEMA_URL, instead of building it from a host and a port.
            String schemaRegistryUrl = EnvironmentVariableReader.getInstance()
                    .getValueForEnvironmentVariable("KAFKA_SCHEMA_URL");
            LOGGER.info("************ Setting Schmea registry URL **** " + schemaRegistryUrl);
            if (schemaRegistryUrl != null && !schemaRegistryUrl.isEmpty()) {

                LOGGER.info("************ Setting Schmea registry URL **** " + schemaRegistryUrl);
                this.kafkaProducerConfig.put("schema.registry.url", schemaRegistryUrl);
            } else {
                LOGGER.error(
                        "Client has set AVRO Serialization as true and did not provide schmea registry URL. Please set the schema registry URL in environment variable \" schema.registry.url \"");
                throw new InvalidSchemaRegistryException(
                        "Client has set AVRO Serialization as true and did not provide schmea registry URL. Please set the schema registry URL in environment variable \" schema.registry.url \"");
            }
        }

        // Topics from the constructor win; topics.list is read only when none were supplied.
        if (TOPIC_LIST == null || TOPIC_LIST.isEmpty()) {
            // Check for Environment variable
            String topicList = EnvironmentVariableReader.getInstance().getValueForEnvironmentVariable("topics.list");
            if (topicList != null && !topicList.isEmpty()) {
                // StringUtils.split drops empty tokens: "orders,,audit" gives [orders, audit],
                // while "," leaves an empty list that the check below rejects.
                this.TOPIC_LIST = Arrays.asList(StringUtils.split(topicList, ','));
                if (this.TOPIC_LIST == null || this.TOPIC_LIST.isEmpty()) {
                    LOGGER.error(
                            "Topic List set in environment variable \" topics.list \" is not in valid format. Please set the topic list comma seperated");
                    throw new DCMMessageException(DCMMessageException.ErrorCode.TOPIC_NOT_SET,
                            "Topic List set in environment variable \" topics.list \" is not in valid format. Please set the topic list comma seperated");
                }
            } else {
                LOGGER.error(
                        "Topic List is not set. Please provide the list of topics the message need to posted either as constructor parameter or environment variable \" topics.list \"");
                throw new DCMMessageException(DCMMessageException.ErrorCode.TOPIC_NOT_SET,
                        "Topic List is not set. Please provide the list of topics the message need to posted either as constructor parameter or environment variable \" topics.list \"");
            }
        }

    }

    /**
     * Asks the producer for each topic's partition metadata and keeps only the partition numbers;
     * for example, a topic orders with three partitions maps to [0, 1, 2]. partitionsFor may block
     * while the metadata is fetched.
     */
    public Map<String, List<Integer>> getPartitionIdsForTopics() {
        Map<String, List<Integer>> topicToParitionDetails = new HashMap<>(TOPIC_LIST.size());
        for (String topic : TOPIC_LIST) {
            List<Integer> partionIdList = new ArrayList<>();
            List<PartitionInfo> partitionList = messageProducer.partitionsFor(topic);
            for (PartitionInfo partition : partitionList) {
                partionIdList.add(partition.partition());
            }
            topicToParitionDetails.put(topic, partionIdList);
        }
        return topicToParitionDetails;
    }

    /**
     * Sends the same key and value to every configured topic, one topic after another in list
     * order.
     */
    public void sendMessage(T messageKey, V messageObject) throws InterruptedException, ExecutionException {
        LOGGER.debug("Producer configuration looks OK. So proceeding to send message {}", kafkaProducerConfig);
        LOGGER.debug("Initialized the Producer");
        Iterator<String> TOPIC_LIST_ITR = TOPIC_LIST.iterator();
        LOGGER.debug("Sending the messages to {} topics", TOPIC_LIST);
        while (TOPIC_LIST_ITR.hasNext()) {
            String TOPIC_NAME = TOPIC_LIST_ITR.next();
            LOGGER.debug("Sending the messages to {} topic", TOPIC_NAME);
            ProducerRecord<T, V> messageToSend = new ProducerRecord<>(TOPIC_NAME, messageKey, messageObject);
            // get() waits for the broker's acknowledgement, so each send is synchronous. A failure
            // surfaces as an ExecutionException, and the topics later in the list are not sent.
            messageProducer.send(messageToSend).get();
            LOGGER.debug("Message sent successfully to topic: {}", TOPIC_NAME);
        }
    }

    /**
     * flush() pushes out any buffered records before close() releases the producer's resources.
     * Call this once sending is finished, because nothing in this class creates a new producer
     * afterwards.
     */
    public void closeProducer() {
        if (messageProducer != null) {
            messageProducer.flush();
            messageProducer.close();
        }
    }

}
