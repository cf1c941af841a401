package com.obroren.dcm.connector.snmp.core;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.security.UsmUserTable;
import org.snmp4j.smi.OctetString;

/**
 * This class initiates the SNMP Engine with the SNMP payload and thread
 * parameters.
 * <p/>
 * The data contained in this class is a singleton instance responsible for
 * storing SNMP information that is shared across all SNMP sessions.
 */
public class SnmpConfig {
    private static final Logger LOG = LoggerFactory.getLogger(SnmpConfig.class);

    //The snmpV3EngineID should be constructed as follows:
    //If the organizationID is 80000634 (hex), the first octet must be 80.
    //If the organizationID is < 80000634 (hex), the first bit of the first octet must be 0; e.g. 00000487 can become 87.
    //If the organizationID is > 80000634 (hex), the first bit of the first octet must be 1; e.g. 80003953 can become 80800f1
    private static final String HEX_ORG_ID = "0X80000634";

    //The next 3 bytes should contain the info id = 0x03
    private static final String INFO_ID = "03";

    //The remaining bytes contain the host MAC address

    private static final String DEFAULT_HOST_MAC = "00:00:00:00:00:00";

    /** UDP port of the SNMP agents (system property snmp.agent.port). */
    private static final int AGENT_PORT = 161;

    private static SnmpConfig snmpConfig;
    private OctetString engineID;

    /**
     * Failures are logged rather than rethrown, so the singleton is still created and
     * getEngineID() then returns null.
     */
    private SnmpConfig() {
        try {
            initDcmServerEngineId();
        } catch (Exception e) {
            LOG.error("Critical error in initializing Snmp. Features depending on engineID will not work", e);
        }
    }

    /**
     * @return SnmpConfig returns the SnmpConfig singleton object.
     */
    public static SnmpConfig getInstance() {
        // Double-checked locking on a non-volatile field; the inner check keeps two threads that
        // pass the outer check from building two instances.
        if (snmpConfig == null) {
            synchronized (SnmpConfig.class) {
                if (snmpConfig == null) {
                    snmpConfig = new SnmpConfig();
                }
            }
        }

        return snmpConfig;
    }

    static int getSnmpAuthoritativeEngineBoots() {
        return 0;
    }

    static int getSnmpAuthoritativeEngineTime() {
        return 0;
    }

    public void initDcmServerEngineId() {
        // DOCKER_HOST_MAC (environment, or system property) gives the MAC part of the engine ID.
        String hexMacAddress = System.getenv("DOCKER_HOST_MAC");
        if (hexMacAddress == null) {
            hexMacAddress = System.getProperty("DOCKER_HOST_MAC", DEFAULT_HOST_MAC);
        }
        hexMacAddress = hexMacAddress.replace(":", "");

        // Example: with MAC "00:11:22:33:44:55" the text is "0X80000634" + "03" + "001122334455",
        // which decodes to 11 bytes: 80 00 06 34 03 00 11 22 33 44 55.
        StringBuffer snmpEngId = new StringBuffer(HEX_ORG_ID).append(INFO_ID).append(hexMacAddress);

        byte[] snmpByteEngineId = StringToByte(snmpEngId.toString());
        engineID = new OctetString(snmpByteEngineId);
    }

    private static byte[] StringToByte(String text) {
        // Text without a 0x/0X prefix is returned as its raw platform-charset bytes and is not
        // decoded as hex.
        if (!text.startsWith("0x") && !text.startsWith("0X")) {
            return text.getBytes();
        }

        // The two prefix characters are excluded; an odd count of digits cannot form whole bytes
        // and is rejected.
        int len = text.length() - 2;

        if (len % 2 != 0) {
            throw new IllegalArgumentException("Illegal hex string");
        }

        byte[] ret = new byte[len / 2];
        int j = 0;

        for (int i = 0; i < len; i += 2) {
            // Offset by 2 to skip the prefix; a non-hex pair makes parseInt throw
            // NumberFormatException.
            String s = text.substring(i + 2, i + 4);
            int value = Integer.parseInt(s, 16);
            // The cast keeps the low 8 bits, so "80" (128) is stored as -128.
            ret[j++] = (byte) value;
        }

        return ret;
    }

    public static int getAgentPort() {
        return Integer.getInteger("snmp.agent.port", AGENT_PORT);
    }

    static int getMessageDispatcherThreadCount() {
        return 100;
    }

    static int getBufferSize() {
        return 20480000;
    }

    public OctetString getEngineID() {
        return engineID;
    }

    /**
     * Method used for debugging purpose.
     *
     * @param userTable user table
     */
    static void printSecurityTables(final UsmUserTable userTable) {
        String debugFileName = "";
        int count = 0;
        List<String> entries = new ArrayList<String>();

        PrintWriter writer = null;

        try {
            // An empty file name makes FileWriter fail, so writer stays null and output only
            // reaches the debug log.
            writer = new PrintWriter(new FileWriter(debugFileName));
        } catch (IOException e1) {
            LOG.error("Could not print v3 users " + e1.getMessage(), e1);
        }

        String lineTerminator = System.getProperty("line.separator");

        for (UsmUserEntry usmUserEntry : userTable.getUserEntries()) {
            // The header is only added when the table has entries; it is sorted along with the
            // rows, so it need not stay first.
            if (count == 0) {
                entries.add("User,engineId" + lineTerminator);
            }

            entries.add(usmUserEntry.getUserName().toString() + ", " + usmUserEntry.getUsmUser() + ", "
                    + (usmUserEntry.getEngineID() != null ? usmUserEntry.getEngineID().toString() : "")
                    + lineTerminator);
            count++;
        }

        Collections.sort(entries);

        StringBuffer sb = new StringBuffer();

        for (String entry : entries) {
            sb.append(entry);
        }

        if (count > 0) {
            sb.append("Number Of Entries = " + count);
        }

        // With no writer the same text goes only to the debug log.
        if (writer == null) {
            if (count == 0) {
                LOG.debug("No v3User credentials in session");
            } else {
                LOG.debug(sb.toString());
            }
        } else {
            String output = count == 0 ? "No v3User credentials in session" : sb.toString();
            LOG.debug(output);
            writer.write(output);
            writer.flush();
            writer.close();
        }
    }
}
