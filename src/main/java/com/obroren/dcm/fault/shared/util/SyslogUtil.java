/*
 * Builds RFC 5424 syslog lines from EventDetails, and offers helpers that split and combine syslog
 * PRI codes and map facility and priority numbers to and from names. buildRFC5424Message joins a
 * header to a body. The header holds a PRI computed with facility 16 from the event severity,
 * version 1, an ISO 8601 timestamp, the local host name, a fixed application name and nil ids. The
 * body holds four structured-data elements followed by the trimmed description. Each call resolves
 * the local host and formats the time afresh; the lazily created singleton is the only static
 * object the class creates.
 */
package com.obroren.dcm.fault.shared.util;

import com.obroren.dcm.fault.shared.model.EventDetails;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Properties;

public class SyslogUtil {

    public static SyslogUtil instance;

    public static final String bindAddressKey = "set.BIND_ADDRESS";

    public static final String ANY_ADDRESS = "0.0.0.0";

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SyslogUtil getInstance() {

        if (instance == null)
            instance = new SyslogUtil();

        return instance;
    }

    /**
     * Bits 3 to 9 hold the facility: code 134 masks to 128 and shifts to 16; any bits above 1023
     * are dropped.
     */
    public static int extractFacility(int code) {
        return (code & 0x3f8) >> 3;
    }

    /**
     * The low three bits are the priority: 134 & 7 gives 6.
     */
    public static int extractPriority(int code) {
        return code & 0x07;
    }

    /**
     * Inverse of the two extractors: facility 16 and priority 6 give 128 | 6 = 134; priority is
     * not masked, so a value above 7 overlaps the facility bits.
     */
    public static int computeCode(int facility, int priority) {
        return (facility << 3) | priority;
    }

    public static String getPriorityName(int level) {
        switch (level) {
            case 0:
                return "panic";
            case 1:
                return "alert";
            case 2:
                return "critical";
            case 3:
                return "error";
            case 4:
                return "warning";
            case 5:
                return "notice";
            case 6:
                return "info";
            case 7:
                return "debug";

            default:
                return "unknown level='" + level + "'";
        }
    }

    /**
     * Facilities 10 to 15 have no case here and fall through to the default text.
     */
    public static String getFacilityName(int facility) {
        switch (facility) {
            case 0:
                return "kernel";
            case 1:
                return "user";
            case 2:
                return "mail";
            case 3:
                return "daemon";
            case 4:
                return "auth";
            case 5:
                return "syslog";
            case 6:
                return "lpr";
            case 7:
                return "news";
            case 8:
                return "uucp";
            case 9:
                return "cron";

            case 16:
                return "local0";
            case 17:
                return "local1";
            case 18:
                return "local2";
            case 19:
                return "local3";
            case 20:
                return "local4";
            case 21:
                return "local5";
            case 22:
                return "local6";
            case 23:
                return "local7";

            default:
                return "unknown facility='" + facility + "'";
        }
    }

    /**
     * The lookup ignores case by upper-casing the key; a null argument throws
     * NullPointerException, and an unmatched name throws ParseException at offset 0.
     */
    public static int getPriority(String priority) throws ParseException {
        String priKey = priority.toUpperCase();
        Integer result = SyslogConstants.priHash.get(priKey);
        if (result == null) {
            throw new ParseException("unknown priority '" + priority + "'",
                    0);
        }
        return result.intValue();
    }

    public static int getFacility(String facility) throws ParseException {
        String facKey = facility.toUpperCase();
        Integer result = SyslogConstants.facHash.get(facKey);
        if (result == null) {
            throw new ParseException("unknown facility '" + facility + "'",
                    0);
        }
        return result.intValue();
    }

    /**
     * The result is the header, one space, then the body, e.g. <134>1 TIMESTAMP HOST SPECTRE - -
     * [timestamp@1588 value="..."]... followed by the description.
     */
    public static String buildRFC5424Message(EventDetails event) {

        // <PRI>VERSION ISOTIMESTAMP HOSTNAME APPLICATION PROCESSID MESSAGEID
        // STRUCTUREDDATA MSG
        StringBuffer message = new StringBuffer(1024);

        message.append(buildRFC5424MessageHeader(event));

        message.append(" ");

        // MsgID is Event Ids.
        message.append(buildRFC5424MessageBody(event));

        return message.toString();

    }

    public static Object buildRFC5424MessageBody(EventDetails event) {

        String messageBody = null;

        messageBody = String.format(
                "[timestamp@1588 value=\"%s\"][msgid@1588 value=\"%s\"][severity@1588 value=\"%s\"][swname@1588 value=\"%s\"] \uFEFF%s",
                getISO8601Timestamp(event.getLastOccurrenceHostTime()), getMessageId(event.getEventKey()),
                event.getSeverity().toUpperCase(), getHostNameWithDomain(), event.getDescription().trim());

        return messageBody;
    }

    private static String buildRFC5424MessageHeader(EventDetails event) {

        String messageHeader = null;

        // Facility is fixed at 16, which getFacilityName calls local0; a severity value of 3 would
        // give 16 << 3 | 3 = 131.
        int pri = computeCode(16, EventTypeConstants.EventSeverity.valueofString(event.getSeverity()).valueOf());

        String eventTS = getISO8601Timestamp(event.getLastOccurrenceHostTime());

        String hostName = getExactHostName();

        String appName = getApplicationName();

        String messageId = "-";
        // The process id and message id are both written as "-", the RFC 5424 nil value.
        messageHeader = String.format("<%d>%d %s %s %s %s %s", pri, (short) 1, eventTS, hostName, appName, "-",
                messageId);
        return messageHeader;
    }

    private static String getApplicationName() {
        return "SPECTRE";
    }

    private static String getMessageId(String eventKey) {
        String messageId = "-";
        if (eventKey != null && !eventKey.trim().isEmpty()) {
            messageId = eventKey.trim();
        }
        return messageId;
    }

    /**
     * Prefers the fully qualified name, falls back to the numeric address when that name is empty,
     * and returns "-" when the local host cannot be resolved.
     */
    private static String getHostNameWithDomain() {

        String host = null;

        try {
            InetAddress addr = InetAddress.getLocalHost();

            host = addr.getCanonicalHostName();

            if (host == null || host.isEmpty()) {
                host = addr.getHostAddress();
            }

        } catch (UnknownHostException ex) {
            host = "-";
        }

        return host;
    }

    private static String getExactHostName() {

        String host = null;

        try {
            // Resolves the local host; on failure the method returns
            // null, which String.format writes as "null".
            InetAddress addr = InetAddress.getLocalHost();

            host = addr.getCanonicalHostName();

            if (host == null || host.isEmpty()) {
                host = addr.getHostAddress();
            }

        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return host;

    }

    /**
     * Returns null when the file cannot be read or lacks the key; try-with-resources closes the
     * stream in both cases.
     */
    public static String getProperty(String fileName, String propertyName) {

        String value = null;

        try (FileInputStream is = new FileInputStream(fileName)) {

            Properties prop = new Properties();
            prop.load(is);

            value = prop.getProperty(propertyName);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;

    }

    private static String getISO8601Timestamp(long dateObj) {

        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
        // shared; the long is read as epoch milliseconds, and XXX writes the zone offset as Z for
        // UTC or in a form like +05:30.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        return simpleDateFormat.format(dateObj);

    }

}
