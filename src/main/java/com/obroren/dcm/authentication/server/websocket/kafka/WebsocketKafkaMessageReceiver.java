/*
 * Subscribes a Kafka consumer to two topics, converts each record's JSON value into a
 * WebsocketMessage, and places it on a static bounded queue that WebsocketMessageProcessor drains
 * on its own thread. Records flow from the consumer into the static callback's onMessage and then
 * into addMessage, which blocks the consuming thread while the queue is full. initialize() must be
 * called to create and start the consumer; the queue and callback are static, so they are shared
 * by every instance of this class.
 */
package com.obroren.dcm.authentication.server.websocket.kafka;

import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.connect.json.JsonDeserializer;

public class WebsocketKafkaMessageReceiver {

    private static final Logger LOGGER = LoggerFactory.getLogger(WebsocketKafkaMessageReceiver.class.getName());
    /**
     * Capacity of the hand-off queue; once 100 messages wait unprocessed, the Kafka consumer
     * stalls in put().
     */
    private final static int DEFAULT_QUEUE_SIZE = 100;
    /**
     * Package-private and static so that WebsocketMessageProcessor in the same package can take()
     * from this exact queue.
     */
    static BlockingQueue<WebsocketMessage> websocketMessageQueue = new ArrayBlockingQueue<>(DEFAULT_QUEUE_SIZE);

    private static ConsumerMessageCallback<String, JsonNode> callback = new ConsumerMessageCallback<String, JsonNode>() {

        // One ObjectMapper serves every record the callback converts, since the callback itself is
        // a single static instance.
        ObjectMapper mapper = new ObjectMapper();

        private void addMessage(WebsocketMessage message) {
            // put() waits while the queue already holds 100 messages, until the processor
            // drains an entry.
            try {
                websocketMessageQueue.put(message);
            } catch (InterruptedException e) {
                // Re-sets the interrupt flag cleared by put() so code further up the consuming
                // thread can still see the interruption; the message itself is lost.
                Thread.currentThread().interrupt();
                LOGGER.error("Interrupted while adding WebsocketMessage to blocking queue", e);
            }
        }

        @Override
        public void onMessage(ConsumerRecords<String, JsonNode> messageList) {
            // A null batch is logged and ignored so the loop below never iterates null.
            if (messageList == null) {
                LOGGER.error("Null message received.....");
                return;
            }

            // Each record is handled on its own: a conversion failure or null value is logged and
            // the loop moves on, so one bad record does not drop the rest of the batch.
            for (ConsumerRecord<String, JsonNode> record : messageList) {
                String key = record.key();
                LOGGER.info("Received the Kafka Message. Key is : {0}", key);

                JsonNode jsonNode = record.value();

                if (jsonNode != null) {
                    LOGGER.info("Received the WebsocketMessage: {0}", jsonNode.toString());
                    try {
                        LOGGER.info("Converting jsonnode to WebsocketMessage............");
                        // A default ObjectMapper fails on JSON properties that WebsocketMessage
                        // does not declare; such a record lands in the catch below and is skipped.
                        WebsocketMessage websocketMessage = mapper.treeToValue(jsonNode, WebsocketMessage.class);

                        LOGGER.info("Adding  WebsocketMessage to blocking queue............");
                        addMessage(websocketMessage);
                    } catch (Exception e) {
                        LOGGER.error("Error occured while parsing the Json", e);
                    }
                } else {
                    LOGGER.error("Null jsonNode(WebsocketMessage) received.....");
                }
            }
        }

        @Override
        public String setConsumerClientId() {
            // Client id string the consumer framework asks the callback for when the consumer is
            // set up.
            return "DcmWebsocket";
        }
    };

    public void initialize() {

        ConsumerConfig consumerConfig = new ConsumerConfig();

        new JsonDeserializer();

        // The value deserializer yields JsonNode, which matches the JsonNode type parameter of the
        // callback and consumer; changing one requires changing the other.
        consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        consumerConfig.setConsumerValueDeserializer("org.apache.kafka.connect.json.JsonDeserializer");

        try {
            // The consumer listens to both listed topics with the same callback, so messages from
            // either end up on the same queue.
            DCMMessageConsumer<String, JsonNode> consumer = new DCMMessageConsumer<String, JsonNode>(callback,
                consumerConfig.getConsumerConfig(), Arrays.asList(new String[]{"com.obroren.dcm.websocket", "dcm.topology"}));
            consumer.receive();
        } catch (Exception ex) {
            LOGGER.error("Failed to initialize DCMKafkaMessageConsumer for topic: {0} ", ex, "com.obroren.dcm.websocket");
        }
    }
}
