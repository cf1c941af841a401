/*
 * Catalogues the performance measures the monitor knows, giving each constant a display name and
 * either a numeric code or an analytical name, and maps back from a name or a code. Both lookups
 * scan values() in declaration order, stop at the first match and fall back to NONE, so they never
 * return null. The is* predicates sort constants into FCIP, error, Rx/Tx, percentage and
 * FCIP-circuit-error groups by listing them in switches; a constant left out of a switch answers
 * false. Each constant is a shared singleton, so setAnalyticalName changes the value every caller
 * sees.
 */
package com.obroren.dcm.perfmon.common;

import java.io.Serializable;

public enum MeasureType implements Serializable {
    /**
     * The first argument is the display name that getName and toString return and
     * getMeasureType(String) matches; the second is the code that getMeasureType(int) matches.
     * Codes are unique among the int-coded constants but have gaps (13, 14, 16 to 19 and 34 are
     * absent) and are not in declaration order, since 98 to 105 come after 106 and 107, so a code
     * must not be treated as an ordinal or an index.
     */
    MEMORY("Memory Utilization Percentage", 1),
    CPU("CPU Utilization Percentage", 2),
    TEMPERATURE("Temperature", 3),
    RESPONSE_TIME("Response Time", 4),
    SYSTEM_UPTIME("System Up Time", 5),
    PORTS_USED_PERCENTAGE("Ports Not In Use", 6),
    PACKET_LOSS_PERCENTAGE("Ping Packet Loss Percentage", 7),
    PORT_PERCENT_UTILIZATION("Port Utilization Percentage", 8),
    PORT_TRAFFIC("Traffic", 9),
    PORT_ERRORS("Errors", 10),
    PORT_DISCARDS("Discards", 11),
    NONE("None", 12),
    FAN_SPEED("Fan Speed", 15),
    LINK_RESETS("Link Resets", 20),
    CRC_ERRORS("CRC Errors", 21),
    SIGNAL_LOSSES("Signal Losses", 22),
    SYNC_LOSSES("Sync Losses", 23),
    LINK_FAILURES("Link Failures", 24),
    SEQUENCE_ERRORS("Sequence Errors", 25),
    INVALID_TRANS("Invalid Transmissions", 26),
    C3_DISCARDS("C3 Discards", 27),
    C3_DISCARDS_TX_TO("C3 Discards TX TO", 28),
    C3_DISCARDS_RX_TO("C3 Discards RX TO", 29),
    C3_DISCARDS_UNREACHABLE("C3 Discards Unreachable", 30),
    C3_DISCARDS_OTHER("C3 Discards Other", 31),
    PCS_BLOCK_ERRORS("PCS Block Errors", 32),
    ENCODE_ERROR_OUT("Encode Error Out", 33),
    SFP_POWER("SFP Power", 35),
    SFP_VOLTAGE("SFP Voltage", 36),
    SFP_CURRENT("SFP Current", 37),
    SFP_TEMPERATURE("SFP Temperature", 38),
    SFP_WAVELENGTH("SFP Wavelength", 39),
    COMPRESSION_RATIO("Cumulative Compression Ratio", 40),
    LATENCY("Average Latency", 41),
    DROPPED_PACKETS("Dropped Packets", 42),
    LINK_RETRANSMITS("Link Retransmits", 43),
    TIMEOUT_RETRANSMITS("Timeout Retransmits", 44),
    FAST_RETRANSMITS("Fast Retransmits", 45),
    DUP_ACK_RECEIVED("Duplicate Ack Received", 46),
    WINDOW_SIZE_RTT("Max Latency", 47),
    TCP_OUT_OF_ORDER_SEGMENTS("TCP Out of Order Segments", 48),
    SLOWSTART_STATUS("SlowStart Status Errors", 49),
    RECEIVE_EOF("Receive EOF", 50),
    UNDERFLOW_ERRORS("Underflow Errors", 51),
    OVERFLOW_ERRORS("Overflow Errors", 52),
    ALIGNMENT_ERRORS("Alignment Errors", 53),
    RUNTIME_ERRORS("Runtime Errors", 54),
    AP_CLIENT_COUNT("AP Client Count", 60),
    BAD_CRC("Bad CRC", 70),
    DROPPED_EVENTS("Dropped Events", 71),
    MAC_ERRORS("MAC Errors", 72),
    BAD_PACKETS_RCVD("Bad Packets Received", 73),
    TX_ERRORS("TX Errors", 74),
    READ_COMMANDS("SCSI Read Frame Count (frames/10^6)", 75),
    WRITE_COMMANDS("SCSI Write Frame Count (frames/10^6)", 76),
    READ_FRAME_RATE("SCSI Read Frame Rate (frames/sec)/10^6", 77),
    WRITE_FRAME_RATE("SCSI Write Frame Rate (frames/sec)/10^6", 78),
    READ_DATA("SCSI Read Data (Bytes)", 79),
    WRITE_DATA("SCSI Write Data (Bytes)", 80),
    READ_DATA_RATE("SCSI Read Data Rate (MBps)", 81),
    WRITE_DATA_RATE("SCSI Write Data Rate (MBps)", 82),
    TX_FRAMES("Transmit Frame Count (frames/10^6)", 83),
    RX_FRAMES("Receive Frame Count (frames/10^6)", 84),
    TX_FRAMES_RATE("Transmit Frame Rate (frames/sec)/10^6", 85),
    RX_FRAMES_RATE("Receive Frame Rate (frames/sec)/10^6", 86),
    TX_WORDS("Transmit Word Count (bytes)", 87),
    RX_WORDS("Receive Word Count (bytes)", 88),
    TX_WORDS_RATE("Transmit Throughput (MBps)", 89),
    RX_WORDS_RATE("Receive Throughput (MBps)", 90),
    GENERATOR_TRANSMIT_FRAME_COUNT("Generator Transmit Frame Count (frames/10^6)", 91),
    GENERATOR_RECEIVE_FRAME_COUNT("Generator Receive Frame Count (frames/10^6)", 92),
    MIRRORED_FRAMES_COUNT("Mirrored Frames Count (frames)", 93),
    MIRRORED_TX_FRAMES("Mirrored Transmit Frames (frames)", 94),
    MIRRORED_RX_FRAMES("Mirrored Receive Frames (frames)", 95),
    /**
     * These use the two-string constructor, so type keeps the int default 0 and the second string
     * becomes analyticalName; getMeasureType(0) therefore returns IOS_READ_FIRST_DATA_TIME, the
     * first zero-coded constant, and never reaches any later one.
     */
    IOS_READ_FIRST_DATA_TIME("Read First Data Time", "Read First Data Time (Milli Sec)"),
    IOS_WRITE_XFER_DATA_TIME("Write Xfer Ready Time", "Write Xfer Ready Time (Milli Sec)"),
    IOS_READ_STATUS_TIME("Read Status Time", "Read Status Time (Milli Sec)"),
    IOS_WRITE_STATUS_TIME("Write Status Time", "Write Status Time (Milli Sec)"),
    IOS_READ_PENDING_IO("Read Pending IO", "Read Pending IO (IOs)"),
    IOS_WRITE_PENIDNG_IO("Write Pending IO", "Write Pending IO (IOs)"),
    IOS_READ_IO_COUNT("Read IO Count", "Read IO Count (IOPS(K))"),
    IOS_WRITE_IO_COUNT("Write IO Count", "Write IO Count (IOPS(K))"),
    AVE_TX_FRAME_SIZE("Average Transmit Frame Size (bytes)", 96),
    AVE_RX_FRAME_SIZE("Average Receive Frame Size (bytes)", 97),
    GENERATOR_NO_OF_COMPLETE_RUNS("Generator Number of complete runs (count)", 106),
    GENERATOR_PERCENTAGE_COMPLETION_OF_CURRENT_RUN("Generator Percent complete of the current run (percentage)", 107),
    SFP_ETH_TX_POWER("SFP Ethernet Tx Power",98),
    SFP_ETH_RX_POWER("SFP Ethernet Rx Power",99),
    SFP_ETH_CURRENT("SFP Ethernet Current",100),
    SFP_ETH_TEMPERATURE("SFP Ethernet Temperature",101),
    INVALID_ORDERED("Invalid Ordered Sets", 102 ),
    BB_CREDIT("BB Credit Zero", 103 ),
    TRUNCATED_FRAMES("Truncated Frames", 104),
    REAL_TIME_COMPRESSION_RATIO("Current Compression Ratio", 105),
    CIRCUIT_JITTER("Circuit Jitter", 108),
    CIRCUIT_RTT("Circuit RTT", 109),
    DUPLICATE_ACK("Duplicate Acknowledges", 110),
    SLOW_START("Slow Start", 111),
    OUT_OF_ORDER("Out Of Order", 112),
    TOO_LONG_ERRORS("Too Long Errors", 113),
    ENCODE_ERROR_IN("Encode Erorr In", 114),
    CRC_ERROR_WITH_BAD_EOF("CRC error with bad EOF", 115),
    FRAMES_WITH_BAD_EOF("Frames with bad EOF", 116),
    UNCOMPRESSED_BYTES("Uncompressed Rx/Tx MB/sec", 117),
    CIRCUIT_FC_UTILIZATION("FC Utilization Percentage", 118),
    CIRCUIT_IPEX_UTILIZATION("IPEX Utilization Percentage", 119),
    CIRCUIT_FC_TRAFFIC("FC Traffic", 120),
    CIRCUIT_IPEX_TRAFFIC("IPEX Traffic", 121),


    //iOs Measures for All Only.
    ALL_MEASURE("Any",3000 ),
    /**
     * As with the IOS_ constants, code is 0 and analyticalName equals the display name, so these
     * can be found by name but not by code.
     */
    ALL_READ_COMPLETE_TIME("All Read Complete Time","All Read Complete Time" ),
    ALL_WRITE_COMPLETE_TIME("All Write Complete Time","All Write Complete Time" ),
    ALL_READ_FIRST_RESPONSE_TIME("All Read First Response Time","All Read First Response Time" ),
    ALL_WRITE_FIRST_RESPONSE_TIME("All Write First Response Time","All Write First Response Time" ),
    ALL_READ_IOPS("All Read IOPS","All Read IOPS" ),
    ALL_WRITE_IOPS("All Write IOPS","All Write IOPS" ),
    ALL_READ_PENDING_IOS("All Read Pending IOs","All Read Pending IOs" ),
    ALL_WRITE_PENDING_IOS("All Write Pending IOs","All Write Pending IOs");



    /**
     * Every constructor sets name, so getName never returns null and the name lookup can call
     * equals on it without a check.
     */
    private final String name;
    /**
     * Stays 0 for constants built with the two-string constructor.
     */
    private int type;
    /**
     * Only the three-argument constructor assigns this; constants built any other way leave it
     * null.
     */
    private String measureUnit;
    /**
     * Null for constants built with an int code; not final, so setAnalyticalName can replace it at
     * run time.
     */
    private String analyticalName;

    private MeasureType(String name, int type) {
        this.name = name;
        this.type = type;
    }
     private MeasureType(String name, String analyticalName) {
        this.name = name;
        this.analyticalName = analyticalName;
    }

    private MeasureType(String name, int type, String measureUnit) {
        this.name = name;
        this.type = type;
        this.measureUnit = measureUnit;
    }

    public String getName() {
        return this.name;
    }

     public String getAnalyticalName() {
        return this.analyticalName;
    }
      /**
       * Enum constants are single JVM-wide instances, so this change reaches every holder of the
       * constant; Java serializes enums by name only, so the new value is not carried across
       * serialization.
       */
      public void setAnalyticalName(String analyticalName) {
         this.analyticalName = analyticalName;
    }


    public int getType() {
        return this.type;
    }

    public String getMeasureUnit() {
        return this.measureUnit;
    }


    /**
     * Matches the display name exactly and case-sensitively, not the constant name: "Memory
     * Utilization Percentage" gives MEMORY, while "MEMORY", null or unknown text gives NONE, as
     * does "None", so a miss looks the same as a real NONE.
     */
    public static MeasureType getMeasureType(String name) {
        MeasureType measureType = NONE;
        for (MeasureType t : MeasureType.values()) {
            if (t.getName().equals(name)) {
                measureType = t;
                break;
            }
        }
        return measureType;
    }

    /**
     * Linear scan by code: 2 gives CPU, while 13, which no constant carries, falls back to NONE.
     */
    public static MeasureType getMeasureType(int type) {
        MeasureType measureType = NONE;
        for (MeasureType t : MeasureType.values()) {
            if (t.getType() == type) {
                measureType = t;
                break;
            }
        }
        return measureType;
    }

    /**
     * Returns the display name, not the constant name, so valueOf(toString()) throws
     * IllegalArgumentException; getMeasureType(String) is the reverse of this.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * No default branch, so NONE and every unlisted constant return false. Ten of these seventeen,
     * such as DROPPED_PACKETS, are also listed in isError, so the two flags can both be true.
     */
    public boolean isFcip() {
        boolean fcip = false;
        switch (this) {
            case COMPRESSION_RATIO:
            case LATENCY:
            case DROPPED_PACKETS:
            case LINK_RETRANSMITS:
            case TIMEOUT_RETRANSMITS:
            case FAST_RETRANSMITS:
            case DUP_ACK_RECEIVED:
            case WINDOW_SIZE_RTT:
            case TCP_OUT_OF_ORDER_SEGMENTS:
            case SLOWSTART_STATUS:
            case REAL_TIME_COMPRESSION_RATIO:
            case CIRCUIT_JITTER:
            case CIRCUIT_RTT:
            case OUT_OF_ORDER:
            case DUPLICATE_ACK:
            case SLOW_START:
            case UNCOMPRESSED_BYTES:
                fcip = true;
                break;
        }
        return fcip;
    }

    /**
     * A new error-type constant needs a case here, or it will be reported as not an error.
     */
    public boolean isError() {
        boolean isErr = false;
        switch (this) {
            case DROPPED_PACKETS:
            case LINK_RETRANSMITS:
            case TIMEOUT_RETRANSMITS:
            case FAST_RETRANSMITS:
            case DUP_ACK_RECEIVED:
            case TCP_OUT_OF_ORDER_SEGMENTS:
            case SLOWSTART_STATUS:
            case OUT_OF_ORDER:
            case DUPLICATE_ACK:
            case SLOW_START:
            case CRC_ERRORS:
            case LINK_RESETS:
            case SIGNAL_LOSSES:
            case SYNC_LOSSES:
            case LINK_FAILURES:
            case SEQUENCE_ERRORS:
            case INVALID_TRANS:
            case C3_DISCARDS:
            case C3_DISCARDS_TX_TO:
            case C3_DISCARDS_RX_TO:
            case C3_DISCARDS_UNREACHABLE:
            case C3_DISCARDS_OTHER:
            case PCS_BLOCK_ERRORS:
            case PORT_ERRORS:
            case PORT_DISCARDS:
            case RECEIVE_EOF:
            case UNDERFLOW_ERRORS:
            case OVERFLOW_ERRORS:
            case ALIGNMENT_ERRORS:
            case RUNTIME_ERRORS:
            case DROPPED_EVENTS:
            case MAC_ERRORS:
            case BAD_PACKETS_RCVD:
            case TX_ERRORS:
            case INVALID_ORDERED:
            case BB_CREDIT:
            case TRUNCATED_FRAMES:
            case ENCODE_ERROR_OUT:
            case TOO_LONG_ERRORS:
            case ENCODE_ERROR_IN:
            case CRC_ERROR_WITH_BAD_EOF:
            case FRAMES_WITH_BAD_EOF:
                isErr = true;
                break;
        }
        return isErr;
    }

    /**
     * Tests if the measureType is containing "Tx" and "Rx" labels or not
     *
     * @return true/false
     */
    public boolean isRxTxNeeded() {
        // Eleven constants answer true; any other, such as CRC_ERRORS, answers false.
        boolean rxTxNeeded = false;
        switch (this) {
            case LINK_RESETS:
            case PORT_ERRORS:
            case PORT_DISCARDS:
            case MAC_ERRORS:
            case PORT_PERCENT_UTILIZATION:
            case PORT_TRAFFIC:
            case SFP_POWER:
            case CIRCUIT_FC_TRAFFIC:
            case CIRCUIT_FC_UTILIZATION:
            case CIRCUIT_IPEX_TRAFFIC:
            case CIRCUIT_IPEX_UTILIZATION:
                rxTxNeeded = true;
                break;
        }
        return rxTxNeeded;
    }

    /**
     * Only these four constants count; the decision rests on the constant, not on its display
     * name.
     */
    public boolean isPercentageMeasure() {
        boolean percentageMeasure = false;
        switch (this) {
            case PORT_PERCENT_UTILIZATION:
            case MEMORY:
            case CPU:
            case PACKET_LOSS_PERCENTAGE:
                percentageMeasure = true;
                break;
        }
        return percentageMeasure;
    }
    /** For checking FCIP CIRCUIT ERRORS
     */

     public boolean isFCIPCircuitErrors() {

        // OUT_OF_ORDER, DUPLICATE_ACK and SLOW_START are each also listed in isFcip and isError,
        // so true here implies true from both.
        boolean isErr = false;
        switch (this) {

             case OUT_OF_ORDER:
             case DUPLICATE_ACK:
             case SLOW_START:
                isErr = true;
                break;

            }
        return isErr;

    }
}
