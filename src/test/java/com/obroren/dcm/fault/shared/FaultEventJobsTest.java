/*
 * Checks fault events end to end on an in-process Kafka broker started once for the class. The
 * first test raises an application event and expects two outcomes: a syslog handler registered on
 * SyslogConsumer formats the event as an RFC 5424 line and sends it to a local UDP socket, and a
 * raw trap record keyed by the same event ID lands on dcm_traps. The second test round-trips raw
 * and processed events through their consumers into queue-backed handlers. It then reads MAPS,
 * raw-MAPS and SNMP registration records straight off their topics. The config helper builds every
 * consumer that reads a topic directly.
 */
package com.obroren.dcm.fault.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.core.SyslogMessageHandler;
import com.obroren.dcm.fault.shared.kafka.MessagePublisherHandler;
import com.obroren.dcm.fault.shared.kafka.SyslogConsumer;
import com.obroren.dcm.fault.shared.messaging.MapsEventMessagePublisher;
import com.obroren.dcm.fault.shared.messaging.ProcessedEventConsumer;
import com.obroren.dcm.fault.shared.messaging.RawEventConsumer;
import com.obroren.dcm.fault.shared.messaging.RawEventMessagePublisher;
import com.obroren.dcm.fault.shared.messaging.RawMapsEventMessagePublisher;
import com.obroren.dcm.fault.shared.messaging.SnmpRegistrationMessagePublisher;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fault.shared.model.MapsEventDetails;
import com.obroren.dcm.fault.shared.model.ProcessedEventWrapper;
import com.obroren.dcm.fault.shared.model.RawMapsEventDetails;
import com.obroren.dcm.fault.shared.model.RegMode;
import com.obroren.dcm.fault.shared.model.SnmpRawTrapWrapper;
import com.obroren.dcm.fault.shared.model.SnmpRegistrationEvent;
import com.obroren.dcm.fault.shared.model.SnmpRegistrationRequest;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.model.SyslogWrapper;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.obroren.dcm.fault.shared.util.SyslogUtil;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The fault event messaging on the Kafka broker (in-process): raising an application event to the SNMP-trap and syslog
 * forwarders, publishing raw / MAPS / raw-MAPS events and SNMP registrations, consuming raw and processed events.
 */
public class FaultEventJobsTest {

    /**
     * Runs once before any test, so every publisher and consumer in the class talks to the same
     * broker.
     */
    @BeforeClass
    public static void startBroker() throws Exception {
        KafkaTestBroker.start();
    }

    /**
     * Keys are always read as strings; with json true the value becomes a Jackson JsonNode and
     * valueClass is ignored, which is why null is passed for the MAPS topic.
     */
    private static ConsumerConfig config(String valueClass, boolean json) {
        ConsumerConfig config = new ConsumerConfig();
        config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        if (json) {
            config.setConsumerValueDeserializer("org.apache.kafka.connect.json.JsonDeserializer");
        } else {
            config.setConsumerValueDeserializerClass(valueClass);
        }
        return config;
    }

    @Test
    public void raisedEventReachesTheTrapTopicAndTheSyslogForwarderAsAnRfc5424Line() throws Exception {
        // the syslog receiver: a UDP socket; the forwarder: a SyslogMessageHandler on the program's SyslogConsumer
        final DatagramSocket receiver = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // A receive with nothing sent fails with SocketTimeoutException after 60 seconds instead
        // of blocking the build forever.
        receiver.setSoTimeout(60000);
        // The processed-message callback puts each message here, so the test can check the event
        // fields after the UDP line arrives; the test needs both callbacks to run for the one
        // raised event.
        final BlockingQueue<SyslogWrapper> processed = new LinkedBlockingQueue<SyslogWrapper>();
        new SyslogConsumer(new SyslogMessageHandler() {
            public void processSyslogMessage(SyslogWrapper msg) {
                processed.add(msg);
            }

            public void forwardSyslogMessage(SyslogWrapper msg) {
                // The datagram carries exactly the formatted line in UTF-8, so the receiver can
                // decode it with the same charset and compare text.
                byte[] line = SyslogUtil.buildRFC5424Message(msg.getAppEventDetails()).getBytes(StandardCharsets.UTF_8);
                // A fresh socket on an ephemeral port per message, closed by try-with-resources
                // even when send fails.
                try (DatagramSocket out = new DatagramSocket()) {
                    out.send(new DatagramPacket(line, line.length, receiver.getLocalSocketAddress()));
                } catch (Exception e) {
                    // A send failure comes out of the callback as an unchecked exception, so it is
                    // not silently lost.
                    throw new IllegalStateException(e);
                }
            }
        }, "fault-test-syslog").startConsuming();

        UUID source = UUID.randomUUID();
        // The description ends with a space, and the endsWith check further down requires the line
        // to end without it, so the text must be trimmed on its way to syslog; the last argument,
        // 42, must come back as the user ID.
        ApplicationEventUtil.getInstance().raiseEvent("Backup of switch sw1 failed ", EventTypeConstants.EventSeverity.ERROR,
                EventTypeConstants.EventCategory.USER_ACTION_EVENT, EventTypeConstants.Module.BACKUP,
                EventTypeConstants.ApplicationEventSubType.TECH_SUPPORT, SourceType.CORE_SWITCH, source, 42);

        // Anything past 4096 bytes would be cut off, and the check on the line's end would then
        // fail.
        DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
        receiver.receive(packet);
        String line = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
        // RFC 5424 PRI is facility times 8 plus severity, with facility 16 for local0; a severity
        // value of 3 would give <131>.
        int pri = 16 * 8 + EventTypeConstants.EventSeverity.ERROR.valueOf();
        // The "1" after the PRI is the RFC 5424 version field.
        assertTrue(line, line.startsWith("<" + pri + ">1 "));
        // Two nil fields ("-") come before the structured data, which opens with the timestamp
        // element.
        assertTrue(line, line.contains(" SPECTRE - - [timestamp@1588 value=\""));
        assertTrue(line, line.contains("[msgid@1588 value=\""
                + EventTypeConstants.ApplicationEventSubType.TECH_SUPPORT.toEventKey() + "\"]"));
        assertTrue(line, line.contains("[severity@1588 value=\""
                + EventTypeConstants.EventSeverity.ERROR.getDisplayString().toUpperCase() + "\"]"));
        // RFC 5424 puts a byte order mark in front of a UTF-8 message, so the text must come right
        // after U+FEFF.
        assertTrue(line, line.endsWith(" \uFEFFBackup of switch sw1 failed"));
        // Polled only after the datagram arrived; if no message is queued within 10 seconds, poll
        // returns null and the call fails the test with a NullPointerException.
        EventDetails syslogEvent = processed.poll(10, TimeUnit.SECONDS).getAppEventDetails();
        assertEquals(source, syslogEvent.getSourceGuid());
        assertEquals(42, syslogEvent.getUserID());
        assertEquals(EventTypeConstants.EventOrigin.APPLICATION_EVENT.getDisplayString(), syslogEvent.getOrigin());
        receiver.close();

        // The trap topic holds a serialized SnmpRawTrapWrapper, so the value deserializer is that
        // class and not JSON.
        List<ConsumerRecord<String, SnmpRawTrapWrapper>> traps = KafkaTestBroker.receive(
                config(SnmpRawTrapWrapper.class.getName(), false).getConsumerConfig(), "dcm_traps", 1, 60);
        assertEquals(1, traps.size());
        EventDetails trapEvent = traps.get(0).value().getApplicationEvent();
        // The trap record is keyed by the same event ID the syslog path saw, which shows that both
        // outputs came from one raised event.
        assertEquals(syslogEvent.getEventID().toString(), traps.get(0).key());
        assertEquals(EventTypeConstants.Module.BACKUP.getDisplayString(), trapEvent.getModule());
        assertEquals(EventTypeConstants.EventSeverity.ERROR.getDisplayString(), trapEvent.getSeverity());
        assertEquals(SourceType.CORE_SWITCH, trapEvent.getSourceType());
        // Both host occurrence times must be filled in, shown by being positive.
        assertTrue(trapEvent.getFirstOccurenceHostTime() > 0 && trapEvent.getLastOccurrenceHostTime() > 0);
    }

    @Test
    public void rawMapsAndRegistrationEventsArePublishedAndRawAndProcessedEventsConsumedIntoHandlers() throws Exception {
        final BlockingQueue<EventDetails> raw = new LinkedBlockingQueue<EventDetails>();
        // Each handler here only queues what it receives, so the test can wait on the queue with a
        // timeout.
        RawEventConsumer.getInstance("fault-test-raw", 1).addProcessedEventHandler(raw::add);
        final BlockingQueue<ProcessedEventWrapper> done = new LinkedBlockingQueue<ProcessedEventWrapper>();
        ProcessedEventConsumer.getInstance("fault-test-processed", 1).addProcessedEventHandler(done::add);

        EventDetails event = new EventDetails();
        event.setEventID(UUID.randomUUID());
        event.setMeId(12);
        event.setVirtualFabricId(128);
        event.setMessageId("PMGR-1001");
        event.setSourceType(SourceType.VIRTUAL_SWITCH);
        // Only the fields set here are checked after the round trip; the ID, fabric ID, message ID
        // and source type must survive serialization.
        new RawEventMessagePublisher().sendMessage("k1", event);
        EventDetails got = raw.poll(60, TimeUnit.SECONDS);
        assertNotNull(got);
        assertEquals(event.getEventID(), got.getEventID());
        assertEquals(128, got.getVirtualFabricId());
        assertEquals("PMGR-1001", got.getMessageId());
        assertEquals(SourceType.VIRTUAL_SWITCH, got.getSourceType());

        ProcessedEventWrapper processedEvent = new ProcessedEventWrapper();
        processedEvent.setEventID("e-1");
        processedEvent.setMeId(7);
        // The processed consumer reads JSON, so the wrapper is turned into a JsonNode and
        // published to dcm_events under its own event ID as key.
        new MessagePublisherHandler<JsonNode>(true, "dcm_events").sendMessage("e-1", FaultSharedUtil.convertToJson(processedEvent));
        ProcessedEventWrapper processedGot = done.poll(60, TimeUnit.SECONDS);
        assertNotNull(processedGot);
        assertEquals(7, processedGot.getMeId());

        MapsEventDetails maps = new MapsEventDetails();
        maps.setCheckSum(991L);
        maps.setMessageId("MAPS-1003");
        // No key is passed; the record key comes from the checksum, so 991 must arrive as "991".
        new MapsEventMessagePublisher().sendMessage(maps);
        // MAPS records are read as JSON, so fields are checked by their JSON names, such as
        // "messageId".
        List<ConsumerRecord<String, JsonNode>> mapsRecords = KafkaTestBroker.receive(config(null, true).getConsumerConfig(),
                "dcm_maps_events", 1, 60);
        assertEquals("991", mapsRecords.get(0).key());
        assertEquals("MAPS-1003", mapsRecords.get(0).value().get("messageId").asText());

        RawMapsEventDetails rawMaps = new RawMapsEventDetails();
        rawMaps.setMessageId("MAPS-1021");
        // Raw MAPS records are read back with their own class as value deserializer, unlike the
        // JSON MAPS topic.
        new RawMapsEventMessagePublisher().sendMessage("m1", rawMaps);
        List<ConsumerRecord<String, RawMapsEventDetails>> rawMapsRecords = KafkaTestBroker.receive(
                config(RawMapsEventDetails.class.getName(), false).getConsumerConfig(), "dcm_raw_maps_events", 1, 60);
        assertEquals("MAPS-1021", rawMapsRecords.get(0).value().getMessageId());

        SnmpRegistrationEvent registration = new SnmpRegistrationEvent(UUID.randomUUID(), new SnmpRegistrationRequest(
                UUID.randomUUID(), "10.0.0.5", (short) 5, "admin", true, false, RegMode.DEVICE_CREATED, false));
        new SnmpRegistrationMessagePublisher().sendMessage(registration);
        List<ConsumerRecord<String, SnmpRegistrationEvent>> registrations = KafkaTestBroker.receive(
                config(SnmpRegistrationEvent.class.getName(), false).getConsumerConfig(), "dcm_snmp_reg", 1, 60);
        // The registration record is keyed by the event's ID as a string.
        assertEquals(registration.getEventID().toString(), registrations.get(0).key());
    }
}
