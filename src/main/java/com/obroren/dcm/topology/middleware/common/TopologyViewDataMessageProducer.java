/*
 * Publishes WebSocket-bound messages as JSON to the dcm.topology topic. The constructor builds one
 * producer with a string key serializer and a JSON value serializer. sendMessage turns each
 * WebsocketMessage into a Jackson tree and sends it keyed by the message's WebSocket session id.
 * @Lazy defers building the producer until the bean is first used.
 */
package com.obroren.dcm.topology.middleware.common;

import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Lazy
@Component
public class TopologyViewDataMessageProducer {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyViewDataMessageProducer.class);

    private final DCMMessageProducer<String,JsonNode> dcmMessageProducer;
    private static final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * The value serializer expects a JsonNode, which is why sendMessage converts each message to a
     * tree instead of passing the object itself.
     */
    TopologyViewDataMessageProducer() {
        ProducerConfig produceConfig = new ProducerConfig();
        produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
        produceConfig.setProducerValueSerializer("org.apache.kafka.connect.json.JsonSerializer");
        dcmMessageProducer = new DCMMessageProducer<>(produceConfig, Arrays.asList("dcm.topology"));
        LOGGER.info("TopologyViewDataMessageProducer inited.");
    }

    public void sendMessage(final WebsocketMessage topologyViewDataMessage) {

        try {
            JsonNode jsonNode = objectMapper.valueToTree(topologyViewDataMessage);
            dcmMessageProducer.sendMessage(topologyViewDataMessage.getWsSessionId(),jsonNode);
            LOGGER.info("Message successfully published to topology topic : {}.",jsonNode);
        } catch (InterruptedException | ExecutionException e) {
            LOGGER.error("Error occured while sending message to topology topic.", e);
        }

    }
}
