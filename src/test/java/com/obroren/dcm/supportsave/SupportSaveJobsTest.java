/*
 * Runs the whole Spring Boot application on a random port, with an Ignite server node and a Kafka
 * broker started in-process beforehand, and checks two outputs of SupportSaveCommonUtils. One test
 * sends websocket messages and reads them back from the websocket topic as JSON. The other seeds
 * event texts into AppEventsCache through the injected Ignite bean, raises three support-save
 * events and reads the resulting traps from dcm_traps. The shared config helper builds the
 * consumer settings for both reads.
 */
package com.obroren.dcm.supportsave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.obroren.dcm.common.kafka.messaging.MessageConstants;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fault.shared.model.SnmpRawTrapWrapper;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.supportsave.constants.CommonConstants;
import com.obroren.dcm.supportsave.util.SupportSaveCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ignite.Ignite;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The support-save jobs of com.obroren.dcm.supportsave in the running program: a websocket message through Kafka, and the
 * support-save events (texts from AppEventsCache) on dcm_traps. Hosts in-process: Kafka, the Ignite server node.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class SupportSaveJobsTest {

    /**
     * The Ignite bean named igniteInstance; seed writes through it into the cache that holds the
     * event texts.
     */
    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    /**
     * Static, so it runs before the Spring context is built for the first test, and both hosts are
     * already up when the application starts.
     */
    @BeforeClass
    public static void startHosts() throws Exception {
        IgniteTestServer.start();
        KafkaTestBroker.start();
    }

    /**
     * A null valueClass selects Kafka Connect's JsonDeserializer, which yields JsonNode values for
     * the websocket check. Otherwise the named class becomes the value deserializer, as in the
     * trap test with SnmpRawTrapWrapper. Keys are always read as strings.
     */
    private static ConsumerConfig config(String valueClass) {
        ConsumerConfig config = new ConsumerConfig();
        config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        if (valueClass == null) {
            config.setConsumerValueDeserializer("org.apache.kafka.connect.json.JsonDeserializer");
        } else {
            config.setConsumerValueDeserializerClass(valueClass);
        }
        return config;
    }

    @Test
    public void websocketMessageReachesTheSessionTopic() throws Exception {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("status", "generated");
        SupportSaveCommonUtils.sendWebSocketMessage("ws-13", result, "generate");
        SupportSaveCommonUtils.sendWebSocketMessage(null, result, "generate"); // no session: dropped

        // Asks for up to two records so that a message sent for the null session would show up.
        // Exactly one is expected, keyed by the session id, with the type in header.type and the
        // result map under payload.
        List<ConsumerRecord<String, JsonNode>> got = KafkaTestBroker.receive(
                config(null).getConsumerConfig(),
                MessageConstants.WS_TOPIC_NAME, 2, 20);
        assertEquals(1, got.size());
        assertEquals("ws-13", got.get(0).key());
        assertEquals("generate", got.get(0).value().get("header").get("type").asText());
        assertEquals("generated", got.get(0).value().get("payload").get("status").asText());
    }

    @Test
    public void supportSaveEventsCarryTheirStoredTexts() throws Exception {
        // Both texts are stored before any event is raised, because the asserted descriptions are
        // those texts with the event arguments filled in.
        seed(CommonConstants.SS_GENERATE_SUCCESS, CommonConstants.SS_GENERATE_SUCCESS_2);
        seed(CommonConstants.SS_SEND_FAILED, CommonConstants.SS_SEND_FAILED_8);
        // The expected descriptions show how the arguments are used: the file name for the
        // generate success, and the file name, FTP location and reason for the send failure. The 5
        // comes back as the user id.
        SupportSaveCommonUtils.generateSuccessEvent(5, "ss1.zip");
        SupportSaveCommonUtils.sendFailedEvent(5, "ss1.zip", "ftp://h/d", "refused");
        SupportSaveCommonUtils.downloadSuccessEvent(5, "ss1.zip"); // no stored text: "NA"

        Map<String, EventDetails> events = new HashMap<String, EventDetails>();
        for (ConsumerRecord<String, SnmpRawTrapWrapper> r : KafkaTestBroker.<String, SnmpRawTrapWrapper>receive(
                config(SnmpRawTrapWrapper.class.getName()).getConsumerConfig(), "dcm_traps", 10, 20)) {
            events.put(r.value().getApplicationEvent().getMessageId(), r.value().getApplicationEvent());
        }
        EventDetails generated = events.get(CommonConstants.SS_GENERATE_SUCCESS);
        // The failure message is the key set, which lists the event ids that did arrive.
        assertNotNull(events.keySet().toString(), generated);
        assertEquals("Successfully generated support data collection ss1.zip.", generated.getDescription());
        assertEquals(5, generated.getUserID());
        assertEquals(EventTypeConstants.Module.SUPPORT_SAVE.getDisplayString(), generated.getModule());
        assertEquals("Failed to send support data collection ss1.zip to the FTP location: ftp://h/d. refused",
                events.get(CommonConstants.SS_SEND_FAILED).getDescription());
        assertEquals("NA", events.get(CommonConstants.SS_DOWNLOAD_SUCCESS).getDescription());
    }

    /**
     * Stores an AppEvents entry with the given id and text under messageId.hashCode(), which is
     * the integer key the test relies on the events being looked up by.
     */
    private void seed(String messageId, String description) {
        AppEvents event = new AppEvents();
        event.setMessageId(messageId);
        event.setDescription(description);
        ignite.<Integer, AppEvents>cache("AppEventsCache").put(messageId.hashCode(), event);
    }
}
