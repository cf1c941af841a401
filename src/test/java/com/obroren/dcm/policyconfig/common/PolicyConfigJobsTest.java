/*
 * Exercises the policy configuration helpers: a MAPS text dump is parsed into policies and rules,
 * parsed results and RADIUS lists are compared for drift, a configuration element is rebuilt from
 * its key and bytes, secrets are encrypted and decrypted, and a job result travels through a Kafka
 * topic. The dump constant is parsed afresh in each drift comparison, so the compared objects are
 * built separately rather than shared. Only the Kafka test needs an outside host, the embedded
 * test broker, which it starts itself.
 */
package com.obroren.dcm.policyconfig.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.obroren.dcm.framework.asyncjobmanager.JobResult;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.maps.shared.Operand;
import com.obroren.dcm.maps.shared.RuleAction;
import com.obroren.dcm.maps.shared.ThresholdType;
import com.obroren.dcm.maps.shared.TimeBase;
import com.obroren.dcm.maps.shared.domain.MapsPolicyContainer;
import com.obroren.dcm.maps.shared.domain.MapsPolicyDto;
import com.obroren.dcm.maps.shared.domain.MapsRule;
import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;
import com.obroren.dcm.policyconfig.common.domain.compass.RADIUSConfiguration;
import com.obroren.dcm.policyconfig.common.domain.compass.RADIUSConfigurationList;
import com.obroren.dcm.policyconfig.common.domain.maps.MapsPolicyConfiguration;
import com.obroren.dcm.policyconfig.common.exceptions.FabricConfigurationException;
import com.obroren.dcm.policyconfig.common.message.PolicyCfgMessageConsumer;
import com.obroren.dcm.policyconfig.common.message.PolicyCfgMessageProducer;
import com.obroren.dcm.policyconfig.common.util.PolicyConfigParserUtil;
import com.obroren.dcm.policyconfig.common.util.PolicyConfigUtil;

/** The policy configuration jobs: MAPS dump parsing, drift, element blobs, secrets, job results over Kafka. */
public class PolicyConfigJobsTest {

    /**
     * One key:value pair per line; each rule value has the form GROUP(MEASURE/TIMEBASE operator
     * value), then comma-separated actions and optional tt= and qt= settings, which the first test
     * reads back field by field.
     */
    private static final String MAPS_DUMP = "maps.activePolicy:my_policy\n"
            + "maps.policy.list:my_policy\n"
            + "maps.policy.my_policy:crc_rule,itw_rule\n"
            + "maps.rule.crc_rule:ALL_PORTS(CRC/MIN>10) raslog,email tt=30 qt=60\n"
            + "maps.rule.itw_rule:ALL_E_PORTS(ITW/HOUR==5) snmp\n"
            + "maps.rules.list:crc_rule,itw_rule\n";

    @Test
    public void parsesAMapsConfigDumpIntoPoliciesAndRules() {
        MapsPolicyContainer container = PolicyConfigParserUtil.createMapsPolicyContainer(7, "v7.4.1", true, MAPS_DUMP, false);
        assertEquals(Integer.valueOf(7), container.getSwitchId());
        assertEquals(Arrays.asList("crc_rule", "itw_rule"), container.getRuleNames());

        Set<String> names = new HashSet<String>();
        for (MapsPolicyDto policy : container.getPolicyList()) {
            // Reducing each policy to name/isActive/isDefault lets one set comparison check all
            // three flags without depending on list order.
            names.add(policy.getName() + "/" + policy.getIsActive() + "/" + policy.getIsDefault());
        }
        // Besides the one custom policy marked active, the container is expected to hold four
        // default policies, each flagged default and inactive.
        assertEquals(new HashSet<String>(Arrays.asList("my_policy/1/0", "dflt_aggressive_policy/0/1", "dflt_conservative_policy/0/1",
                "dflt_moderate_policy/0/1", "dflt_base_policy/0/1")), names); // v7.4.1 also has the base policy

        MapsPolicyDto active = container.getActivePolicy();
        assertEquals("my_policy", active.getName());
        assertEquals(2, active.getRuleMap().size());
        MapsRule crc = active.getRuleMap().get("crc_rule");
        assertEquals("ALL_PORTS", crc.getGroupName());
        // crc_rule breaks down as group ALL_PORTS, measure CRC, MIN as MINUTE, > as GREATERTHAN,
        // and the threshold kept as the string 10.
        assertEquals(Integer.valueOf(ThresholdType.CRC.ordinal()), crc.getThresholdType());
        assertEquals(Integer.valueOf(TimeBase.MINUTE.ordinal()), crc.getTimeBase());
        assertEquals(Integer.valueOf(Operand.GREATERTHAN.ordinal()), crc.getOperand());
        assertEquals("10", crc.getOpValue());
        // The two actions combine as the bitwise OR of their values, so one integer holds the
        // whole action list.
        assertEquals(Integer.valueOf(RuleAction.RASLOG.getValue() | RuleAction.EMAIL.getValue()), crc.getActions());
        assertEquals(Integer.valueOf(30), crc.getToggleTime());
        // tt=30 lands in the toggle time and qt=60 in the quiet time.
        assertEquals(Integer.valueOf(60), crc.getQuietTime());
        MapsRule itw = active.getRuleMap().get("itw_rule");
        // == maps to EQUAL, and the single snmp action gives its value alone.
        assertEquals(Integer.valueOf(Operand.EQUAL.ordinal()), itw.getOperand());
        assertEquals(Integer.valueOf(RuleAction.SNMP.getValue()), itw.getActions());

        // A default active policy is taken from the activePolicy line itself.
        MapsPolicyDto dflt = PolicyConfigParserUtil.getActiveMapsPolicyDto("maps.activePolicy:dflt_moderate_policy\n");
        assertEquals("dflt_moderate_policy", dflt.getName());
        // Only the activePolicy line is given, yet the policy comes back named and with isDefault
        // set to 1.
        assertEquals(Integer.valueOf(1), dflt.getIsDefault());
        // A rule line that is not in the dump's form gives no rule.
        assertNull(PolicyConfigParserUtil.createMapsRule("maps.rule.broken:no group here"));
    }

    @Test
    public void comparesTemplateAndSwitchConfigurationForDrift() {
        RADIUSConfigurationList template = radius("radius.example.test", 1812);
        // Server names differing only in letter case are expected to be in sync, while a different
        // port, 1812 against 1645, counts as drift.
        assertTrue(template.areConfigsInSync(template, radius("RADIUS.example.test", 1812)));
        assertFalse(template.areConfigsInSync(template, radius("radius.example.test", 1645)));

        MapsPolicyContainer container = PolicyConfigParserUtil.createMapsPolicyContainer(7, "v7.4.1", true, MAPS_DUMP, false);
        MapsPolicyConfiguration templateMaps = mapsConfig(container.getActivePolicy());
        MapsPolicyConfiguration switchMaps = mapsConfig(
                PolicyConfigParserUtil.createMapsPolicyContainer(7, "v7.4.1", true, MAPS_DUMP, false).getActivePolicy());
        // Two containers parsed separately from the same dump compare in sync; changing only the
        // CRC threshold from 10 to 20 is then enough to make them drift.
        assertTrue(templateMaps.areConfigsInSync(templateMaps, switchMaps));
        MapsPolicyConfiguration drifted = mapsConfig(PolicyConfigParserUtil.createMapsPolicyContainer(7, "v7.4.1", true,
                MAPS_DUMP.replace("CRC/MIN>10", "CRC/MIN>20"), false).getActivePolicy());
        assertFalse(templateMaps.areConfigsInSync(templateMaps, drifted));
    }

    @Test
    public void serialisesAndRebuildsAConfigurationElement() throws Exception {
        RADIUSConfigurationList element = radius("radius.example.test", 1812);
        // Rebuilding from the key and the serialised bytes is expected to give the same subclass
        // and an object equal to the original.
        ConfigurationElement rebuilt = ConfigurationElement.reconstructConfigElement(element.getConfigKey(), element.getBytes());
        assertTrue(rebuilt instanceof RADIUSConfigurationList);
        assertEquals(element, rebuilt);
        // Equality looks at the entries' contents: the same server on another port is not equal.
        assertNotEquals(element, radius("radius.example.test", 1645));

        try {
            ConfigurationElement.reconstructConfigElement(element.getConfigKey(), "not a blob".getBytes(StandardCharsets.UTF_8));
            fail("a blob that holds no element must not rebuild");
        } catch (FabricConfigurationException e) {
            // Bytes that hold no element are reported through this reason code; any other
            // exception type would fail the test.
            assertEquals(FabricConfigurationException.FCPReasonCode.OBJECT_CONSTRUCTION_ERROR, e.getReason());
        }
    }

    @Test
    public void encryptsAndDecryptsSecrets() {
        String encoded = Base64.getEncoder().encodeToString("s3cret!".getBytes(StandardCharsets.UTF_8));
        // The input is Base64 text; the stored form must be non-empty and must not contain the
        // plain secret.
        String encrypted = PolicyConfigUtil.getBase64DecodedAndEncryptedString(encoded);
        assertFalse(encrypted.isEmpty());
        assertFalse(encrypted.contains("s3cret"));
        // Decrypting gives back the same Base64 text, not the raw secret.
        assertEquals(encoded, PolicyConfigUtil.getDecryptedAndBase64EncodedString(encrypted));
        assertEquals(PolicyConfigUtil.SECRET_DEFAULT, PolicyConfigUtil.getDecryptedAndBase64EncodedString("SharedSecret".toLowerCase()));
        // A null secret gives an empty string instead of throwing.
        assertEquals("", PolicyConfigUtil.getBase64DecodedAndEncryptedString(null));
    }

    @Test(expected = IllegalStateException.class)
    public void aSecretThatIsNotBase64IsRefusedRatherThanStoredEmpty() {
        // Input that is not valid Base64 must throw instead of yielding an empty stored secret.
        PolicyConfigUtil.getBase64DecodedAndEncryptedString("not base64!");
    }

    @Test
    public void publishesAndConsumesPolicyJobResults() throws Exception {
        KafkaTestBroker.start();
        String topic = "topic_policycfg_test";
        final BlockingQueue<JobResult> received = new LinkedBlockingQueue<JobResult>();
        PolicyCfgMessageConsumer consumer = PolicyCfgMessageConsumer.getInstance(topic);
        // Consumers are kept one per topic: asking again for the same topic returns the very same
        // instance.
        assertSame(consumer, PolicyCfgMessageConsumer.getInstance(topic));
        // Each received result is queued so the test thread can wait on it with a timeout.
        consumer.addMessageListener(received::add);

        JobResult result = new JobResult();
        result.setJobStatus(JobResult.JobStatus.COMPLETED);
        result.setErrorCode("SAVE_CONFIG_UPLOAD_013");
        // The consumer starts at the end of the topic once it has joined, so publish until one arrives.
        JobResult got = null;
        // Sends at most 60 times, waiting up to one second after each, and stops at the first
        // result received; later copies, if any, stay in the queue unread.
        for (int i = 0; i < 60 && got == null; i++) {
            PolicyCfgMessageProducer.getInstance(topic).send(result);
            got = received.poll(1, TimeUnit.SECONDS);
        }
        assertNotNull(got);
        assertEquals("SAVE_CONFIG_UPLOAD_013", got.getErrorCode());
        // Status and error code survive serialisation through the topic.
        assertEquals(result.getJobStatus(), got.getJobStatus());
    }

    /**
     * Builds a one-entry RADIUS list, used for both the template side and the switch side of the
     * comparisons.
     */
    private static RADIUSConfigurationList radius(String server, int port) {
        RADIUSConfiguration entry = new RADIUSConfiguration();
        entry.setServer(server);
        entry.setPort(port);
        RADIUSConfigurationList list = new RADIUSConfigurationList();
        list.addRadiusConfig(entry);
        return list;
    }

    /**
     * Wraps a parsed policy as the selected policy of a MAPS configuration element, the form the
     * drift check compares.
     */
    private static MapsPolicyConfiguration mapsConfig(MapsPolicyDto policy) {
        MapsPolicyConfiguration configuration = new MapsPolicyConfiguration();
        configuration.setSelectedMapsPolicy(policy);
        return configuration;
    }
}
