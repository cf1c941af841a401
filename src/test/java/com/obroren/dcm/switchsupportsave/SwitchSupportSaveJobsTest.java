/*
 * Boots the full application on a random port, after starting an in-process Ignite server and
 * Kafka broker, then checks two paths of the switch support-save code.
 * SwitchSupportSaveWebsocketUtil publishes a result map to the websocket topic, which is read back
 * here as JSON. SwitchSupportSaveRepository stores a record and finds it again through the running
 * context.
 */
package com.obroren.dcm.switchsupportsave;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.obroren.dcm.common.kafka.messaging.MessageConstants;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.repositories.swsupportsave.SwitchSupportSaveRepository;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.switchsupportsave.utils.SwitchSupportSaveWebsocketUtil;

import java.util.HashMap;
import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The switch support-save jobs of com.obroren.dcm.switchsupportsave in the running program: a result pushed to a UI websocket session
 * through Kafka, and the support-save records of SwitchSupportSaveRepository. Hosts in-process: Kafka, the Ignite server node.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class SwitchSupportSaveJobsTest {

    /**
     * Taken from the application context, which is built after the hosts below are started.
     */
    @Autowired
    private SwitchSupportSaveRepository repository;

    @BeforeClass
    public static void startHosts() throws Exception {
        IgniteTestServer.start();
        KafkaTestBroker.start();
    }

    @Test
    public void resultIsPushedToTheWebsocketSession() throws Exception {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("switch", "sw1");
        SwitchSupportSaveWebsocketUtil.sendWebSocketMessage("ws-4", result, "generate");
        SwitchSupportSaveWebsocketUtil.sendWebSocketMessage("ws-4", null, "generate"); // nothing to send: dropped

        ConsumerConfig config = new ConsumerConfig();
        config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        config.setConsumerValueDeserializer("org.apache.kafka.connect.json.JsonDeserializer");
        // Asks for up to two records so that the send with a null result would be seen. Only the
        // first send may arrive, keyed by the session id, with the map under payload.
        List<ConsumerRecord<String, JsonNode>> got = KafkaTestBroker.receive(config.getConsumerConfig(),
                MessageConstants.WS_TOPIC_NAME, 2, 20);
        assertEquals(1, got.size());
        assertEquals("ws-4", got.get(0).key());
        assertEquals("generate", got.get(0).value().get("header").get("type").asText());
        assertEquals("sw1", got.get(0).value().get("payload").get("switch").asText());
    }

    @Test
    public void supportSaveRecordIsFoundBySwitchId() {
        SwitchSupportSaveModel record = new SwitchSupportSaveModel();
        record.setSwitchId(17);
        // The record is saved under key 1 but looked up by switch id 17, so the find goes by the
        // record's field, not by its key.
        repository.save(1, record);
        assertEquals(17, repository.findBySwitchId(17).getSwitchId());
    }
}
