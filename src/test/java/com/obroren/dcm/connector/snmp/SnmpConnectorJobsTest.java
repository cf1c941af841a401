/*
 * Tests the SNMP connector against an SnmpTestAgent that runs in this JVM on the loopback address.
 * The agent is started once for the class and seeded with a writable scalar, two instances of one
 * descriptor column and a counter. It publishes its UDP port in the snmp.agent.port system
 * property, so SnmpConnectorFactory is given only the host. The tests cover GET, GETNEXT, table
 * reads and SET over v1 and v3, the refusal of bad credentials, v3 traps and informs received
 * through SnmpHandler, and MibLoader when it loads nothing. All tests share the one agent, so a
 * value written by one test stays visible to the others.
 */
package com.obroren.dcm.connector.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.connector.snmp.core.SnmpConfig;
import com.obroren.dcm.connector.snmp.core.SnmpHandler;
import com.obroren.dcm.connector.snmp.core.SnmpHandlerFactory;
import com.obroren.dcm.connector.snmp.data.SnmpTableRow;
import com.obroren.dcm.connector.snmp.data.SnmpVariable;
import com.obroren.dcm.connector.snmp.exception.OperationNotSupportedException;
import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.interfaces.SnmpConnector;
import com.obroren.dcm.connector.snmp.models.DeviceSnmpCredentials;
import com.obroren.dcm.connector.snmp.util.MibLoader;
import com.obroren.dcm.util.security.CryptoUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;

/**
 * The com.obroren.dcm.connector.snmp jobs against the switch's SNMP agent (snmp4j-agent, in-process on 127.0.0.1).
 */
public class SnmpConnectorJobsTest {

    /**
     * Column OID without an instance; the tests append .1 and .2 to address its two rows.
     */
    private static final String IF_DESCR = "1.3.6.1.2.1.2.2.1.2";
    /**
     * The instance ends in .0, so SnmpTestAgent.put registers it as a read-write scalar; that is
     * what lets the SET in the first test succeed.
     */
    private static final String SYS_CONTACT = "1.3.6.1.2.1.1.4.0";
    /**
     * Static so that the JUnit class-level methods can create it once and close it once for every
     * test in the class.
     */
    private static SnmpTestAgent agent;

    @BeforeClass
    public static void startAgent() throws Exception {
        // "public" is the only community the agent accepts, so v1("private") in the failure test
        // is refused.
        agent = new SnmpTestAgent("public");
        // The v3 user needs both SHA authentication and AES-128 privacy keys, because the
        // connector credentials and sendV3 both use authPriv; the passphrases here must match v3()
        // and the handler test.
        agent.addUser("admin", AuthSHA.ID, "authpass123", PrivAES128.ID, "privpass123");
        agent.put(SYS_CONTACT, new OctetString("nobody"));
        // Both instances share the parent IF_DESCR, so the agent serves them as one column group
        // of two rows.
        agent.put(IF_DESCR + ".1", new OctetString("FC port 0/0"));
        agent.put(IF_DESCR + ".2", new OctetString("ETH port 0/1"));
        // The last sub-identifier is not 0, so this counter is served read-only as a one-instance
        // group under its own parent.
        agent.put("1.3.6.1.2.1.2.2.1.10.1", new Counter32(123456789L));
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        // Closing the agent releases its UDP transport.
        agent.close();
    }

    /**
     * v1 credentials with a one-second timeout; the community string is what the agent compares
     * against its own.
     */
    private static DeviceSnmpCredentials v1(String community) {
        DeviceSnmpCredentials c = new DeviceSnmpCredentials();
        c.setSnmpVersion(DeviceSnmpCredentials.SnmpVersion.V1);
        c.setCommunity(community);
        c.setTimeout(1000);
        return c;
    }

    /**
     * Only the authentication passphrase varies, so the wrong-passphrase test can reuse this
     * builder; the security name and privacy settings match the user added in startAgent.
     */
    private static DeviceSnmpCredentials v3(String authPass) {
        DeviceSnmpCredentials c = new DeviceSnmpCredentials();
        c.setSnmpVersion(DeviceSnmpCredentials.SnmpVersion.V3);
        c.setSecurityName("admin");
        c.setAuthProtocol("SHA");
        c.setAuthPassphrase(authPass);
        c.setPrivacyProtocol("AES");
        c.setPrivacyPassphrase("privpass123");
        c.setTimeout(2000);
        return c;
    }

    @Test
    public void readsAndWritesTheMibOverV1AndV3() throws Exception {
        // Each pass builds a new connector from one credential set, so every assertion below runs
        // once over v3 and once over v1.
        for (DeviceSnmpCredentials creds : Arrays.asList(v3("authpass123"), v1("public"))) {
            SnmpConnector connector = SnmpConnectorFactory.getSnmpConnector("127.0.0.1", creds);

            assertEquals("FC port 0/0", connector.get(IF_DESCR + ".1").getString());
            // GETNEXT from .1 returns the next instance in OID order, which is .2 of the same
            // column.
            SnmpVariable next = connector.getNext(IF_DESCR + ".1");
            assertEquals(IF_DESCR + ".2", next.getOid());
            assertEquals(123456789L, connector.get("1.3.6.1.2.1.2.2.1.10.1").getLong());
            try {
                // The value is an OctetString, so asking for an int must raise
                // OperationNotSupportedException.
                next.getInt();
                fail("an OctetString has no int value");
            } catch (OperationNotSupportedException expected) {
            }

            if (creds.getSnmpVersion() == DeviceSnmpCredentials.SnmpVersion.V3) { // GETBULK is not in v1
                // rows.get(1) is the .2 instance, and its first column is the descriptor stored
                // for it in startAgent.
                List<SnmpTableRow> rows = connector.getTableValues(IF_DESCR);
                assertEquals(2, rows.size());
                assertEquals("ETH port 0/1", rows.get(1).getAllColumns().get(0).getString());
            }

            // SET writes the agent's scalar; GET reads the new value back
            connector.set(new SnmpVariable(SYS_CONTACT, new OctetString("ops " + creds.getSnmpVersion())));
            // The written text includes the version, so each pass reads back its own write and not
            // the value left by the previous pass.
            assertEquals("ops " + creds.getSnmpVersion(), connector.get(SYS_CONTACT).getString());
        }
    }

    @Test
    public void wrongCommunityOrPassphraseFails() throws Exception {
        // A wrong community is rejected by the agent's community check, and a wrong auth
        // passphrase fails USM authentication; both must reach the caller as SnmpException.
        for (DeviceSnmpCredentials creds : Arrays.asList(v1("private"), v3("wrongpass123"))) {
            try {
                SnmpConnectorFactory.getSnmpConnector("127.0.0.1", creds).get(IF_DESCR + ".1");
                fail("the agent must refuse " + creds);
            } catch (SnmpException expected) {
            }
        }
    }

    @Test
    public void receivesV3TrapsAndInformsOfItsUsers() throws Exception {
        // Hands PDUs from the receiver's thread to the test thread, which waits on them with timed
        // polls.
        LinkedBlockingQueue<PDU> received = new LinkedBlockingQueue<>();
        int port;
        // Binds an ephemeral loopback port and closes it at once, only to learn a free port number
        // for the handler to listen on.
        try (java.net.DatagramSocket free = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        String receiver = "127.0.0.1/" + port;
        SnmpHandler handler = SnmpHandlerFactory.initHandler(new UdpAddress(receiver));
        // An INFORM is answered here; without the response the agent's send would time out and
        // answer.getResponse() would be null.
        SnmpHandler.addCommandResponder(event -> {
            received.add(event.getPDU());
            if (event.getPDU().getType() == PDU.INFORM) {
                try {
                    SnmpHandler.sendInformResponse(event);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            event.setProcessed(true);
        });

        // Passwords reach the handler encrypted; the agent engine id is discovered on snmp.agent.port.
        handler.addUser("admin", "SHA", CryptoUtil.encrypt("authpass123"), "AES128", CryptoUtil.encrypt("privpass123"),
                "127.0.0.1", 2000);
        VariableBinding event = new VariableBinding(new OID("1.3.6.1.4.1.1588.2.1.1.1.8.5.1.1"), new Integer32(7));

        // No engine ID is passed for a trap, because the sending agent is authoritative and uses
        // its own engine.
        agent.sendV3(PDU.TRAP, "admin", receiver, null, event);
        // The poll waits up to five seconds; on a timeout it returns null and trap.getType() fails
        // the test.
        PDU trap = received.poll(5, TimeUnit.SECONDS);
        assertEquals(PDU.TRAP, trap.getType());
        assertEquals(new Integer32(7), trap.getVariable(event.getOid()));

        // For an inform the receiver is authoritative, so the handler's engine ID from SnmpConfig
        // is passed; sendV3 registers the user under that engine ID for key localization.
        ResponseEvent answer = agent.sendV3(PDU.INFORM, "admin", receiver, SnmpConfig.getInstance().getEngineID().getValue(), event);
        assertEquals(PDU.INFORM, received.poll(5, TimeUnit.SECONDS).getType());
        assertEquals(PDU.RESPONSE, answer.getResponse().getType());

        // After the user is removed, the handler must deliver neither PDU type, which the
        // two-second polls check.
        handler.removeUser("admin", "127.0.0.1", 2000);
        agent.sendV3(PDU.TRAP, "admin", receiver, null, event);
        assertNull("a removed user's trap is not delivered", received.poll(2, TimeUnit.SECONDS));
        agent.sendV3(PDU.INFORM, "admin", receiver, SnmpConfig.getInstance().getEngineID().getValue(), event);
        assertNull("a removed user's inform is not delivered", received.poll(2, TimeUnit.SECONDS));
    }

    @Test
    public void mibLoadingIsRefusedWithoutAValidLicenceAndValuesAreStillFormatted() throws Exception {
        // A temporary MIB directory with an index file that lists one minimal module, so
        // initialize has a module to try.
        File dir = Files.createTempDirectory("mibs").toFile();
        Files.write(new File(dir, "mibs_to_compile.txt").toPath(), Arrays.asList("# switch MIBs", "SW-MIB.txt"));
        Files.write(new File(dir, "SW-MIB.txt").toPath(), Arrays.asList("SW-MIB DEFINITIONS ::= BEGIN", "END"));
        MibLoader loader = new MibLoader(dir.getPath());
        loader.initialize();

        // An update counter of 0 means initialize loaded no MIB.
        assertEquals("the placeholder key is refused, so nothing is loaded", 0, loader.getUpdateCounter());
        assertEquals("1.3.6.1.2.1.1.4.0", new OID(SYS_CONTACT).toString());
        // Even with no MIB loaded, formatValue renders an IpAddress in dotted form and an
        // Integer32 as its decimal value.
        assertEquals("10.1.2.3", loader.formatValue(new VariableBinding(new OID("1.3.6.1.2.1.4.20.1.1.0"),
                new IpAddress("10.1.2.3"))));
        assertEquals("1", loader.formatValue(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.8.1"), new Integer32(1))));
    }
}
