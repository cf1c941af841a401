/*
 * Catalogs every monitored threshold as an enum constant with six fields: a display label, a
 * violations category, an abbreviation, a unit, a short name and a numeric count. Rule-building
 * questions are answered from those fields. Most instance methods first pick a branch by category,
 * then switch on the constant to choose time bases, comparison operands, an action bitmask, value
 * lists or system groups. The static lookups scan values() in declaration order and keep the first
 * match on a single field, so where labels, names, abbreviations or counts repeat, the
 * earliest-declared constant wins. A miss yields UNKNOWN or 0. No state changes after class
 * initialization, and every List returned is built fresh on each call.
 */
package com.obroren.dcm.maps.shared;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import com.obroren.dcm.maps.shared.MapsConstants.SystemGroup;
import com.obroren.dcm.maps.shared.MapsConstants.ThresholdUnit;

/**
 * Each constant's arguments are, in order: the display label returned by toString, the violations
 * category, the abbreviation, the unit, the short name and the count. Inserting a constant
 * anywhere but the end shifts the ordinal of every later constant, and getIndex, valueOf(int),
 * getThresholdCategory(int) and the other ordinal-based methods return or accept those ordinals.
 */
public enum ThresholdType {

    /**
     * UNKNOWN is declared first, so its ordinal is 0, and its count is also 0. The int-returning
     * lookups fall back to 0 on a miss, so that value points back at this constant.
     */
    UNKNOWN("UNKNOWN (Unknown)", ViolationsCategory.UNKNOWN, "UNKN",
            ThresholdUnit.COUNT, "UNKNOWN", 0),

    /**
     * Port-health entries with ordinals 1 to 15, each matching its count. In getSupportedTimeBases
     * the first nine get minute, hour and day and also take EQUAL in the PORT_HEALTH operand
     * branch. The six SFP_ readings get only TimeBase.NONE and route to SFP system groups.
     */
    CRC("CRC Errors (CRC)", ViolationsCategory.PORT_HEALTH, "CRC",
            ThresholdUnit.COUNT, "CRC", 1), ITW("Invalid Tx Words (ITW)",
                    ViolationsCategory.PORT_HEALTH, "ITW",
                    ThresholdUnit.COUNT, "ITW", 2), LOSS_SYNC(
                    "Loss of Sync (LOSS_SYNC)", ViolationsCategory.PORT_HEALTH,
                    "LSYN", ThresholdUnit.COUNT, "LOSS_SYNC",3), LINK_FAIL(
                    "Link Failures (LF)", ViolationsCategory.PORT_HEALTH, "LF",
                    ThresholdUnit.COUNT, "LF", 4), LOSS_SIGNAL(
                    "Loss of Signal (LOSS_SIGNAL)",
                    ViolationsCategory.PORT_HEALTH, "LSIG", ThresholdUnit.COUNT, "LOSS_SIGNAL",5), PROTO_ERR(
                    "Protocol Errors (PE)", ViolationsCategory.PORT_HEALTH,
                    "PE", ThresholdUnit.COUNT, "PE", 6), LINK_RESET(
                    "Link Resets (LR)", ViolationsCategory.PORT_HEALTH,
                    "LR", ThresholdUnit.COUNT,
                    "LR", 7), C3_TIMEOUTS("C3 Tx Timeouts (C3TXTO)",
                    ViolationsCategory.PORT_HEALTH, "C3TX",
                    ThresholdUnit.COUNT, "C3TXTO", 8), STATE_CHANGES(
                    "State Changes (STATE_CHG)",
                    ViolationsCategory.PORT_HEALTH, "SCHG",
                    ThresholdUnit.COUNT, "STATE_CHG", 9), SFP_CURRENT(
                    "SFP Current (CURRENT)", ViolationsCategory.PORT_HEALTH,
                    "CURR", ThresholdUnit.MILLIAMP, "CURRENT",10), SFP_RX_POWER(
                    "SFP Rx Power (RXP)", ViolationsCategory.PORT_HEALTH,
                    "RXP", ThresholdUnit.MICROWATTS, "RXP", 11), SFP_TX_POWER(
                    "SFP Tx Power (TXP)", ViolationsCategory.PORT_HEALTH,
                    "TXP", ThresholdUnit.MICROWATTS, "TXP", 12), SFP_VOLTAGE(
                    "SFP Voltage (VOLTAGE)", ViolationsCategory.PORT_HEALTH,
                    "VOLT", ThresholdUnit.MILLIVOLT, "VOLTAGE", 13), SFP_TEMP(
                    "SFP Temperature (SFP_TEMP)",
                    ViolationsCategory.PORT_HEALTH, "SFPT",
                    ThresholdUnit.DEGREES_C, "SFP_TEMP", 14), SFP_POWER_ON(
                    "SFP Power On Hours (PWR_HRS)",
                    ViolationsCategory.PORT_HEALTH, "PHRS",
                    ThresholdUnit.COUNT, "PWR_HRS", 15),

    /**
     * Circuit entries in EXTN_HEALTH; isCircuitThreshold includes all three.
     * getSupportedSystemGroups gives them ALL_CIRCUITS through its default branch. CIR_STATE alone
     * gains FENCE_PORT in getSupportedActions.
     */
    CIR_STATE("Circuit State Changes (CIR_STATE)",
            ViolationsCategory.EXTN_HEALTH, "STAT", ThresholdUnit.COUNT,
            "CIR_STATE", 16), CIR_UTIL("Circuit Utilization (CIR_UTIL)",
                    ViolationsCategory.EXTN_HEALTH, "CUTIL",
                    ThresholdUnit.PERCENT, "CIR_UTIL", 17), PACKET_LOSS(
                    "Circuit Packet Loss (CIR_PKTLOSS)",
                    ViolationsCategory.EXTN_HEALTH, "PKTL",
                    ThresholdUnit.PERCENT, "CIR_PKTLOSS", 18),

    /**
     * Within TRAF_PERF, these three are the only entries that getSupportedSystemGroups maps to
     * port groups. TRUNK_UTIL's short name is UTIL, the same as the later UTIL constant, so
     * short-name lookups for UTIL stop here first.
     */
    RX_BW_USAGE("Rx Bandwidth Usage (RX)", ViolationsCategory.TRAF_PERF, "RX",
            ThresholdUnit.PERCENT, "RX", 19), TX_BW_USAGE(
                    "Tx Bandwidth Usage (TX)", ViolationsCategory.TRAF_PERF,
                    "TX", ThresholdUnit.PERCENT, "TX", 20), TRUNK_UTIL(
                    "Trunk Utilization (UTIL)", ViolationsCategory.TRAF_PERF,
                    "TUTIL", ThresholdUnit.PERCENT, "UTIL", 21),

    /**
     * Security entries; apart from DAYS_TO_EXPIRE and EXPIRED_CERTS, every SEC_VIOLATIONS member
     * gets minute, hour and day time bases, all five comparison operands and the SWITCH system
     * group.
     */
    DCC("Device Login Violations (SEC_DCC)",
            ViolationsCategory.SEC_VIOLATIONS, "DCC", ThresholdUnit.COUNT,
            "SEC_DCC", 22), HTTP("HTTP Violations (SEC_HTTP)",
                    ViolationsCategory.SEC_VIOLATIONS, "HTTP",
                    ThresholdUnit.COUNT, "SEC_HTTP", 23), ILLEGAL_CMD(
                    "Illegal Command Violations (SEC_CMD)",
                    ViolationsCategory.SEC_VIOLATIONS, "CMD",
                    ThresholdUnit.COUNT, "SEC_CMD", 24), INCOMPAT_DB(
                    "Incompatible Security DB (SEC_IDB)",
                    ViolationsCategory.SEC_VIOLATIONS, "IDB",
                    ThresholdUnit.COUNT, "SEC_IDB", 25), LOGIN_VIOL(
                    "Login Violations (SEC_LV)",
                    ViolationsCategory.SEC_VIOLATIONS, "LV",
                    ThresholdUnit.COUNT, "SEC_LV", 26), INVALID_CERT(
                    "Invalid Certifications (SEC_CERT)",
                    ViolationsCategory.SEC_VIOLATIONS, "CERT",
                    ThresholdUnit.COUNT, "SEC_CERT", 27), NO_FCS(
                    "Primary FCS Contact Losses (SEC_FCS)",
                    ViolationsCategory.SEC_VIOLATIONS, "FCS",
                    ThresholdUnit.COUNT, "SEC_FCS", 28), SCC_VIOL(
                    "Switch Login Violations (SEC_SCC)",
                    ViolationsCategory.SEC_VIOLATIONS, "SCC",
                    ThresholdUnit.COUNT, "SEC_SCC", 29), AUTH_FAIL(
                    "Packet Authentication Failures (SEC_AUTH_FAIL)",
                    ViolationsCategory.SEC_VIOLATIONS, "AUTH",
                    ThresholdUnit.COUNT, "SEC_AUTH_FAIL", 30), TELNET_VIOL(
                    "Telnet Violations (SEC_TELNET)",
                    ViolationsCategory.SEC_VIOLATIONS, "TLNT",
                    ThresholdUnit.COUNT, "SEC_TELNET", 31), TS_OUT_SYNC(
                    "Time Server Out of Sync (SEC_TS)",
                    ViolationsCategory.SEC_VIOLATIONS, "TS",
                    ThresholdUnit.COUNT, "SEC_TS", 32),

    /**
     * Fabric-health event counters get minute, hour and day in getSupportedTimeBases and the
     * SWITCH system group. Only the four capacity entries declared later in this category get
     * different time bases.
     */
    DOMAINID("Domain ID Changes (DID_CHG)", ViolationsCategory.FABRIC_HEALTH,
            "DID", ThresholdUnit.COUNT, "DID_CHG", 33), FLOGI(
                    "Fabric Logins (FLOGI)", ViolationsCategory.FABRIC_HEALTH,
                    "FLOG", ThresholdUnit.COUNT, "FLOGI", 34), FABRIC_RECONFIG(
                    "Fabric Reconfigurations (FAB_CFG)",
                    ViolationsCategory.FABRIC_HEALTH, "FCFG",
                    ThresholdUnit.COUNT, "FAB_CFG", 35), EPORT_DOWN(
                    "E-port down (EPORT_DOWN)",
                    ViolationsCategory.FABRIC_HEALTH, "EPDWN",
                    ThresholdUnit.COUNT, "EPORT_DOWN", 36), SEGMENT(
                    "Fabric Segmentations (FAB_SEG)",
                    ViolationsCategory.FABRIC_HEALTH, "FSEG",
                    ThresholdUnit.COUNT, "FAB_SEG", 37), ZONE_CHANGES(
                    "Zone Changes (ZONE_CHG)", ViolationsCategory.FABRIC_HEALTH,
                    "ZCHG", ThresholdUnit.COUNT, "ZONE_CHG", 38),

    /**
     * Switch resources. TEMP_SENSOR and ETH_MGMT_PORT_STATE have fixed value lists in
     * getSupportedValues. TEMP_SENSOR targets ALL_TS, VTAP_IOPS targets ALL_ASICS, and the other
     * members target CHASSIS.
     */
    TEMP_SENSOR("Temperature (TEMP)", ViolationsCategory.SW_RESOURCES, "TEMP",
            ThresholdUnit.NONE, "TEMP", 39), FLASH_USAGE(
                    "Flash Utilization (FLASH_USAGE)",
                    ViolationsCategory.SW_RESOURCES, "RFUSG",
                    ThresholdUnit.PERCENT, "FLASH_USAGE", 40), CPU_USAGE(
                    "CPU Utilization (CPU)", ViolationsCategory.SW_RESOURCES,
                    "CPU", ThresholdUnit.PERCENT, "CPU", 41), MEM_USAGE(
                    "Memory Utilization (MEMORY_USAGE)",
                    ViolationsCategory.SW_RESOURCES, "MEM",
                    ThresholdUnit.PERCENT, "MEMORY_USAGE", 42),

    /**
     * Switch policy entries all get only TimeBase.NONE, and SW_DOWN plus SW_MARGINAL among their
     * actions. FLASH carries the same display label and short name as FLASH_USAGE above, so label
     * and short-name lookups for that text return FLASH_USAGE, not FLASH.
     */
    POWER("Faulty Power Supply (BAD_PWR)",
            ViolationsCategory.SW_POLICY_STATUS, "BPWR", ThresholdUnit.COUNT,
            "BAD_PWR", 43), TEMP("Faulty Temperature Sensor (BAD_TEMP)",
                    ViolationsCategory.SW_POLICY_STATUS, "BTMP",
                    ThresholdUnit.COUNT, "BAD_TEMP", 44), FAN(
                    "Faulty Fan (BAD_FAN)", ViolationsCategory.SW_POLICY_STATUS,
                    "BFAN", ThresholdUnit.COUNT, "BAD_FAN", 45), FLASH(
                    "Flash Utilization (FLASH_USAGE)",
                    ViolationsCategory.SW_POLICY_STATUS, "SFUSG",
                    ThresholdUnit.PERCENT, "FLASH_USAGE", 46), MARG_PORTS(
                    "% of Marginal Ports (MARG_PORTS)",
                    ViolationsCategory.SW_POLICY_STATUS, "MPTS",
                    ThresholdUnit.PERCENT, "MARG_PORTS", 47), FAULTY_PORTS(
                    "% of Faulty Ports (FAULTY_PORTS)",
                    ViolationsCategory.SW_POLICY_STATUS, "FPTS",
                    ThresholdUnit.PERCENT, "FAULTY_PORTS", 48), MISSING_SFPS(
                    "% of Missing SFPs (MISSING_SFP)",
                    ViolationsCategory.SW_POLICY_STATUS, "MSFP",
                    ThresholdUnit.PERCENT, "MISSING_SFP", 49), ERROR_PORTS(
                    "% of Error Ports (ERR_PORTS)",
                    ViolationsCategory.SW_POLICY_STATUS, "EPTS",
                    ThresholdUnit.PERCENT, "ERR_PORTS", 50), WWN_DOWN(
                    "Faulty WWN Card (WWN_DOWN)",
                    ViolationsCategory.SW_POLICY_STATUS, "WWNDN",
                    ThresholdUnit.COUNT, "WWN_DOWN", 51), CORE_BLADE(
                    "Faulty Core Blade (DOWN_SFM)",
                    ViolationsCategory.SW_POLICY_STATUS, "DCORE",
                    ThresholdUnit.COUNT, "DOWN_SFM", 52), FAULTY_BLADE(
                    "Faulty Port Blade (FAULTY_BLADE)",
                    ViolationsCategory.SW_POLICY_STATUS, "FBLD",
                    ThresholdUnit.COUNT, "FAULTY_BLADE", 53), HA_SYNC(
                    "HA Out of Sync (HA_SYNC)",
                    ViolationsCategory.SW_POLICY_STATUS, "HASY",
                    ThresholdUnit.COUNT, "HA_SYNC", 54),

    /**
     * FRU state-change entries get only TimeBase.NONE and only EQUAL in the FRU operand branch.
     * Their comparison values come from getSupportedValues or getFRUSupportedValues rather than a
     * number.
     */
    PS_STATE("Power Supply State Changes (PS_STATE)",
            ViolationsCategory.FRU_HEALTH, "PSST", ThresholdUnit.NONE,
            "PS_STATE", 55), FAN_STATE("Fan State Changes (FAN_STATE)",
                    ViolationsCategory.FRU_HEALTH, "FST", ThresholdUnit.NONE,
                    "FAN_STATE", 56), BLADE_STATE(
                    "Blade State Changes (BLADE_STATE)",
                    ViolationsCategory.FRU_HEALTH, "BDST",
                    ThresholdUnit.NONE, "BLADE_STATE", 57), SFP_STATE(
                    "SFP State Changes (SFP_STATE)",
                    ViolationsCategory.FRU_HEALTH, "SFPST",
                    ThresholdUnit.NONE, "SFP_STATE", 58), WWN(
                    "WWN Card State Changes (WWN)",
                    ViolationsCategory.FRU_HEALTH, "WWN", ThresholdUnit.NONE,
                    "WWN", 59),

    // Violation thresholds for VMs
    VM_MAX_TOTAL_DISK_LATENCY("VM_DISK_LATENCY",
            ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.NONE, "", 60),
    /**
     * VM_VIOLATIONS has no branch in getSupportedTimeBases or getRoRSupportedTimeBases, so both
     * return empty lists for these constants.
     */
    VM_DISK_ABORTS("VM_DISK_ABORTS", ViolationsCategory.VM_VIOLATIONS, "",
            ThresholdUnit.NONE, "", 61), VM_DISK_RESETS("VM_DISK_RESETS",
                    ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.NONE,
                    "", 62), VM_DISK_USAGE("VM_DISK_USAGE",
                            ViolationsCategory.VM_VIOLATIONS, "",
                            ThresholdUnit.NONE, "", 63),

    // Bottleneck thresholds, in the Traffic Performance category
    BOTTLENECK_LATENCY("BOT_PORT_LATENCY", ViolationsCategory.TRAF_PERF, "",
            ThresholdUnit.NONE, "", 64), BOTTLENECK_CONGEST("BOT_PORT_CONGEST",
                    ViolationsCategory.TRAF_PERF, "", ThresholdUnit.NONE, "",
                    65), BOTTLENECK_NONE("BOT_PORT_NONE",
                            ViolationsCategory.TRAF_PERF, "",
                            ThresholdUnit.NONE, "", 66),
    /**
     * Frame counters in TRAF_PERF. Together with the throughput and IO_ counters further down,
     * they are the non-C4 entries accepted by isFlowGroupSupported.
     */
    TX_FRAME_CNT("Tx Frame Count (TX_FCNT)", ViolationsCategory.TRAF_PERF, "TXFCT",
            ThresholdUnit.BYTES, "TX_FCNT", 67), 
    RX_FRAME_CNT("Rx Frame Count (RX_FCNT)", ViolationsCategory.TRAF_PERF, "RXFCT",
            ThresholdUnit.BYTES, "RX_FCNT", 68),

    /**
     * Word and SCSI counters in TRAF_PERF. getSupportedSystemGroups gives them no groups, because
     * its TRAF_PERF switch names only the bandwidth entries. All six appear in
     * isXwingSupportedThreshold.
     */
    TX_WORD_CNT("Tx Word Count (TX_WDCNT)", ViolationsCategory.TRAF_PERF, "TXWCT",
            ThresholdUnit.COUNT, "TX_WDCNT", 69), RX_WORD_CNT(
            "Rx Word Count (RX_WDCNT)", ViolationsCategory.TRAF_PERF, "RXWCT",
            ThresholdUnit.COUNT, "RX_WDCNT", 70), SCSI_READ_CNT(
                    "SCSI Read Command Count (SCSI_RCC)",
                    ViolationsCategory.TRAF_PERF, "SRCC", ThresholdUnit.COUNT,
                    "SCSI_RCC", 71), SCSI_WRITE_CNT(
                            "SCSI Write Command Count (SCSI_WCC)",
                            ViolationsCategory.TRAF_PERF, "SWCC",
                            ThresholdUnit.COUNT, "SCSI_WCC", 72), SCSI_READ_DATA(
                                    "SCSI Read Data Rate (SCSI_R_CNT)",
                                    ViolationsCategory.TRAF_PERF, "SRCNT",
                                    ThresholdUnit.MBPS, "SCSI_R_CNT", 73), SCSI_WRITE_DATA(
                                            "SCSI Write Data Rate (SCSI_W_CNT)",
                                            ViolationsCategory.TRAF_PERF,
                                            "SWCNT", ThresholdUnit.MBPS,
                                            "SCSI_W_CNT", 74),

    /**
     * These later port-health counters are named in neither PORT_HEALTH time-base switch, so both
     * time-base methods return empty lists for them. getSupportedSystemGroups still gives them
     * every port group.
     */
    ABNORMAL_FRAME_TERMINATIONS("Abnormal Frame Termination count (FRAME_TERCNT)",
            ViolationsCategory.PORT_HEALTH, "FRAMETERCNT", ThresholdUnit.COUNT, "FRAME_TERCNT", 75), 
    SYMBOL_ERRORS("Symbol Error count (SYMBOL_ERRCNT)",
            ViolationsCategory.PORT_HEALTH, "SYMBOLERRCNT", ThresholdUnit.COUNT, "SYMBOL_ERRCNT", 76), 
    IFG_ERRORS("IFG errors count (IFG_ERRCNT)",
            ViolationsCategory.PORT_HEALTH, "IFGERRCNT", ThresholdUnit.COUNT, "IFG_ERRCNT", 77), 
    ABOVE_HIGH_CFI_ERRORS("Above high CFI errors count (CFI_ERRCNT_ABOVE_HIGH)",
            ViolationsCategory.PORT_HEALTH, "CFIERRCNTABOVEHIGH", ThresholdUnit.COUNT, "CFI_ERRCNT_ABOVE_HIGH", 78), 
    BELOW_HIGH_CFI_ERRORS("Below high CFI errors count (CFI_ERRCNT_BELOW_HIGH)",
            ViolationsCategory.PORT_HEALTH, "CFIERRCNTBELOWHIGH", ThresholdUnit.COUNT, "CFI_ERRCNT_BELOW_HIGH", 79),
    PORT_FENCE("Port Fence count (PORT_FENCE)",
            ViolationsCategory.PORT_HEALTH, "PORTFENCE", ThresholdUnit.COUNT, "PORT_FENCE", 80),
    /**
     * Counts 81 to 83 in SW_POLICY_STATUS. Like the rest of that category, they target CHASSIS.
     * None of the three is named in the getRoRSupportedTimeBases switch, so that method returns an
     * empty list for them.
     */
    SWITCH_STATUS("Switch status changed",
            ViolationsCategory.SW_POLICY_STATUS, "SWITCHSTATUSCHANGED", ThresholdUnit.NONE, "SWITCH_STATUS_CHANGED", 81),
    BAD_CID_CARD("Faulty CID card",
            ViolationsCategory.SW_POLICY_STATUS, "BADCIDCARD", ThresholdUnit.COUNT, "BAD_CID_CARD", 82), 
    BAD_CP_NUMBER("Faulty CP number",
            ViolationsCategory.SW_POLICY_STATUS, "BADCPNUMBER", ThresholdUnit.COUNT, "BAD_CP_NUMBER", 83), 
    /**
     * Throughput and IO counters carry unit BYTES and are all accepted by isFlowGroupSupported. As
     * TRAF_PERF members they get minute, hour and day time bases.
     */
    TX_THPUT("Tx Throughput (TX_THPUT)", ViolationsCategory.TRAF_PERF, "TXTPT", ThresholdUnit.BYTES, "TX_THPUT", 84), 
    RX_THPUT("Rx Throughput (RX_THPUT)", ViolationsCategory.TRAF_PERF, "RXTPT", ThresholdUnit.BYTES, "RX_THPUT", 85),
    IO_RD("IO Read Command Count (IO_RD)", ViolationsCategory.TRAF_PERF, "IORD", ThresholdUnit.BYTES, "IO_RD", 86), 
    IO_WR("IO Write Command Count (IO_WR)", ViolationsCategory.TRAF_PERF, "IOWR", ThresholdUnit.BYTES, "IO_WR", 87),
    IO_RD_BYTES("IO Read Data (IO_RD_BYTES)", ViolationsCategory.TRAF_PERF, "IORDB", ThresholdUnit.BYTES, "IO_RD_BYTES", 88), 
    IO_WR_BYTES("IO Write Data (IO_WR_BYTES)", ViolationsCategory.TRAF_PERF, "IOWRB", ThresholdUnit.BYTES, "IO_WR_BYTES", 89),

    // Violation thresholds for tunnels.
    TUNNEL_STATE("Tunnel State Changes (TUNNEL_STATE)",
            ViolationsCategory.EXTN_HEALTH, "SC", ThresholdUnit.COUNT,
            "TUNNEL_STATE", 90), TUNNEL_UTIL("Tunnel Throughput Utilization (TUNNEL_UTIL)",
                    ViolationsCategory.EXTN_HEALTH, "UTIL",
                    ThresholdUnit.PERCENT, "TUNNEL_UTIL", 91), TUNNEL_PKTLOSS(
                    "Tunnel Packet Loss (PKTLOSS)",
                    ViolationsCategory.EXTN_HEALTH, "PKTLOSS",
                    ThresholdUnit.PERCENT, "PKTLOSS", 92),

    /**
     * RTT and JITTER differ from the other EXTN_HEALTH entries: they get only NONE in
     * getSupportedTimeBases and only hour and day in getRoRSupportedTimeBases. IP_RTT and
     * IP_JITTER below receive the same treatment.
     */
    RTT("Round Trip Time (RTT)", ViolationsCategory.EXTN_HEALTH, "RTT",
            ThresholdUnit.MILLISECONDS, "RTT", 93),

    JITTER("Jitter (Jitter)", ViolationsCategory.EXTN_HEALTH, "Jitter",
            ThresholdUnit.MILLISECONDS, "Jitter", 94),

    /**
     * Fabric capacity percentages. Within FABRIC_HEALTH, these four alone get TimeBase.NONE in
     * getSupportedTimeBases and WEEK in getRoRSupportedTimeBases.
     */
    L2_DEVICECOUNT("L2 Device Count Per Fabric (L2_DEVCNT_PER)",
            ViolationsCategory.FABRIC_HEALTH, "L2DEVCNT",
            ThresholdUnit.PERCENT, "L2_DEVCNT_PER", 95),
    LSAN_DEVICECOUNT("LSAN Device Count Per Fabric (LSAN_DEVCNT_PER)", 
            ViolationsCategory.FABRIC_HEALTH, "LSANDEVCNT",
            ThresholdUnit.PERCENT, "LSAN_DEVCNT_PER", 96),
    BB_FCR_CNT("Back Bone Fabric FCR Count (BB_FCR_CNT)",
            ViolationsCategory.FABRIC_HEALTH, "BBFCRCNT",
            ThresholdUnit.COUNT, "BB_FCR_CNT", 97),
    ZONE_CFGSZ_PER("Zone Config Size Per Fabric (ZONE_CFGSZ_PER)",
            ViolationsCategory.FABRIC_HEALTH, "ZONECFGSZ",
            ThresholdUnit.PERCENT, "ZONE_CFGSZ_PER", 98),
    /**
     * Gets EQUAL, TimeBase.NONE and the ETH_MGMT value list, and is one of the Dagobah-supported
     * constants.
     */
    ETH_MGMT_PORT_STATE("Ethernet Port Management State (ETH_MGMT_PORT_STATE)",
            ViolationsCategory.SW_RESOURCES, "EPMS",
            ThresholdUnit.NONE, "ETH_MGMT_PORT_STATE", 99),

    /**
     * Gets only EQUAL, only TimeBase.NONE, the DEVICE_IMPACT value list and every port group. Its
     * actions include SDDQ, TOGGLE and UNQUAR on top of the common set.
     */
    DEV_LATENCY_IMPACT("Device Latency Impact (DEV_LATENCY_IMPACT)",
            ViolationsCategory.FABRIC_PERF_IMPACT, "DI",
            ThresholdUnit.NONE, "DEV_LATENCY_IMPACT", 100),

    // Violation threshold for NPIV ports
    DEV_NPIV_LOGINS("Device NPIV Logins (DEV_NPIV_LOGINS)",
            ViolationsCategory.PORT_HEALTH, "DNPIVLOGINS",
            ThresholdUnit.PERCENT, "DEV_NPIV_LOGINS", 101),

    /**
     * BACK_END_PORT_HEALTH has no branch in either time-base method or in
     * getSupportedSystemGroups' named branches, so these three get empty time-base lists.
     */
    BAD_OS("Bad Os (BAD_OS)", ViolationsCategory.BACK_END_PORT_HEALTH,
            "BADOS", ThresholdUnit.COUNT, "BAD_OS", 102),
    FRM_TRUNC("Frame Truncate (FRM_TRUNC)", ViolationsCategory.BACK_END_PORT_HEALTH,
            "FrameTruncate", ThresholdUnit.COUNT, "FRM_TRUNC", 103),
    FRM_LONG("Frame Long (FRM_LONG)", ViolationsCategory.BACK_END_PORT_HEALTH,
            "FrameLong",ThresholdUnit.COUNT, "FRM_LONG",104),

    /**
     * CRC_ALN, ABN_FRAME and SYM_ERR get minute, hour, day and NONE time bases and take EQUAL. IFG
     * is named in neither switch, so it gets an empty time-base list and no EQUAL.
     */
    CRC_ALN("CRC Alignment Errors (CRCALN)",ViolationsCategory.PORT_HEALTH,
            "CRCALN", ThresholdUnit.COUNT, "CRCALN",105),
    ABN_FRAME("Rx Abn Frame (RX_ABN_FRAME)",ViolationsCategory.PORT_HEALTH,
            "RXABNFRAME", ThresholdUnit.COUNT, "RX_ABN_FRAME",106),
    SYM_ERR("Rx Symbolic Error (RX_SYM_ERR)",ViolationsCategory.PORT_HEALTH,
            "RXSYMERR", ThresholdUnit.COUNT, "RX_SYM_ERR",107),
    IFG("IFG (RX_IFG)",ViolationsCategory.PORT_HEALTH,"RXIFG",
            ThresholdUnit.COUNT, "RX_IFG",108),

    /**
     * Per-size latency buckets in microseconds, under IO_LATENCY. Each gets IO, SEC, FIVEMIN and
     * DAY time bases. Their counts, 109 to 124, still equal their ordinals.
     */
    RD_STATUS_TIME_LE_8K("Read Completion Time <=8K (RD_STATUS_TIME_LE_8K)", ViolationsCategory.IO_LATENCY,
            "RCT8K",ThresholdUnit.MICROSECS, "RD_STATUS_TIME_LE_8K",109),
    RD_STATUS_TIME_8_64K("Read Completion Time 8-64K (RD_STATUS_TIME_8_64K)",ViolationsCategory.IO_LATENCY,
            "RCT64K",ThresholdUnit.MICROSECS, "RD_STATUS_TIME_8_64K",110),
    RD_STATUS_TIME_64_512K("Read Completion Time 64-512K (RD_STATUS_TIME_64_512K)",ViolationsCategory.IO_LATENCY,
            "RCT512K", ThresholdUnit.MICROSECS, "RD_STATUS_TIME_64_512K",111),
    RD_STATUS_TIME_GE_512K("Read Completion Time >=512K (RD_STATUS_TIME_GE_512K)",ViolationsCategory.IO_LATENCY,
            "RCTGT512K", ThresholdUnit.MICROSECS, "RD_STATUS_TIME_GE_512K",112),


    WR_STATUS_TIME_LE_8K("Write Completion Time <=8K (WR_STATUS_TIME_LE_8K)",ViolationsCategory.IO_LATENCY,
            "WCT8K",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_LE_8K",113),
    WR_STATUS_TIME_8_64K("Write Completion Time 8-64K (WR_STATUS_TIME_8_64K)",ViolationsCategory.IO_LATENCY,
            "WCT64K",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_8_64K",114),
    WR_STATUS_TIME_64_512K("Write Completion Time 64-512K (WR_STATUS_TIME_64_512K)",ViolationsCategory.IO_LATENCY,
            "WCT512K",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_64_512K",115),
    WR_STATUS_TIME_GE_512K("Write Completion Time >=512K (WR_STATUS_TIME_GE_512K)",ViolationsCategory.IO_LATENCY,
            "WCTGT512K",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_GE_512K",116),


    RD_1STDATA_TIME_LE_8K("Read 1st response time <=8K (RD_1STDATA_TIME_LE_8K)",ViolationsCategory.IO_LATENCY,
            "RDFIRSTRT8K",ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_LE_8K",117),
    RD_1STDATA_TIME_8_64K("Read 1st response time 8-64K (RD_1STDATA_TIME_8_64K)",ViolationsCategory.IO_LATENCY,
            "RDFIRSTRT64K",ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_8_64K",118),
    RD_1STDATA_TIME_64_512K("Read 1st response time 64-512K (RD_1STDATA_TIME_64_512K)",ViolationsCategory.IO_LATENCY,
            "RDFIRSTRT512K",ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_64_512K",119),
    RD_1STDATA_TIME_GE_512K("Read 1st response time >=512K (RD_1STDATA_TIME_GE_512K)",ViolationsCategory.IO_LATENCY,
            "RDFIRSTRTGT512K",ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_GE_512K",120),


    WR_1STXFER_RDY_LE_8K("Write 1st response time <=8K (WR_1STXFER_RDY_LE_8K)",ViolationsCategory.IO_LATENCY,
            "WRFIRSTRT8K",ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_LE_8K",121),
    WR_1STXFER_RDY_8_64K("Write 1st response time 8-64K (WR_1STXFER_RDY_8_64K)",ViolationsCategory.IO_LATENCY,
            "WRFIRSTRT64K",ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_8_64K",122),
    WR_1STXFER_RDY_64_512K("Write 1st response time 64-512K (WR_1STXFER_RDY_64_512K)",ViolationsCategory.IO_LATENCY,
            "WRFIRSTRT512K", ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_64_512K",123),
    WR_1STXFER_RDY_GE_512K("Write 1st response time >=512K (WR_1STXFER_RDY_GE_512K)",ViolationsCategory.IO_LATENCY,
            "WRFIRSTRTGT512K",ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_GE_512K",124),

    /**
     * These four fabric latency measures get only SEC as a time base. Every other IO_LATENCY
     * member gets four bases.
     */
    CMD_STATUS_FAB_LATENCY("IO completion time (CMD_STATUS_FAB_LATENCY)",ViolationsCategory.IO_LATENCY,
            "CMDFABLAT", ThresholdUnit.MICROSECS, "CMD_STATUS_FAB_LATENCY",125),
    FRT_FAB_LATENCY("First Response Time (FRT_FAB_LATENCY)",ViolationsCategory.IO_LATENCY,
            "FRTFABLAT", ThresholdUnit.MICROSECS, "FRT_FAB_LATENCY",126),
    FAB_LATENCY_TO_TARGET("Frame Latency to Target (FAB_LATENCY_TO_TARGET)",ViolationsCategory.IO_LATENCY,
            "FABLATENCYTAR", ThresholdUnit.MICROSECS, "FAB_LATENCY_TO_TARGET",127),
    FAB_LATENCY_TO_INITIATOR("Frame Latency to Initiator (FAB_LATENCY_TO_INITIATOR)",ViolationsCategory.IO_LATENCY,
            "FABLATINIT", ThresholdUnit.MICROSECS, "FAB_LATENCY_TO_INITIATOR",128),
    MISC_CMD_TIME("Other Command Completion time (MISC_CMD_TIME)",ViolationsCategory.IO_LATENCY,
            "MISC_CMD_TIME", ThresholdUnit.MICROSECS, "MISC_CMD_TIME",129),

    /**
     * The strict less-than variants reuse the count and abbreviation of the matching <=8K entries.
     * valueAt(109) and getThresholdOrdinalFromAbbr("RCT8K") therefore return RD_STATUS_TIME_LE_8K,
     * never this constant. From here on, count and ordinal differ: this constant has ordinal 130
     * but count 109.
     */
    RD_STATUS_TIME_LT_8K("Read Completion Time < 8K (RD_STATUS_TIME_LT_8K)", ViolationsCategory.IO_LATENCY,
            "RCT8K",ThresholdUnit.MICROSECS, "RD_STATUS_TIME_LT_8K",109),
    WR_STATUS_TIME_LT_8K("Write Completion Time < 8K (WR_STATUS_TIME_LT_8K)",ViolationsCategory.IO_LATENCY,
            "WCT8K",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_LT_8K",113),
    RD_1STDATA_TIME_LT_8K("Read 1st response time < 8K (RD_1STDATA_TIME_LT_8K)",ViolationsCategory.IO_LATENCY,
            "RDFIRSTRT8K",ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_LT_8K",117),
    WR_1STXFER_RDY_LT_8K("Write 1st response time < 8K (WR_1STXFER_RDY_LT_8K)",ViolationsCategory.IO_LATENCY,
            "WRFIRSTRT8K",ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_LT_8K",121),

    /**
     * IO throughput buckets under IO_PERFORMANCE. The IOPS and RATE entries get SEC, FIVEMIN and
     * DAY, while the pending-IO entries get IO as well. RD_IOPS_LE_8K has ordinal 134 but count
     * 130.
     */
    RD_IOPS_LE_8K("Read IOPS <=8K (RD_IOPS_LE_8K)", ViolationsCategory.IO_PERFORMANCE, 
            "RDIOPS8K",ThresholdUnit.IOPS, "RD_IOPS_LE_8K",130),
    RD_IOPS_8_64K("Read IOPS 8-64K (RD_IOPS_8_64K)", ViolationsCategory.IO_PERFORMANCE, 
            "RDIOPS864K",ThresholdUnit.IOPS, "RD_IOPS_8_64K",131),
    RD_IOPS_64_512K("Read IOPS 64-512K (RD_IOPS_64_512K)", ViolationsCategory.IO_PERFORMANCE, 
            "RDIOPS512K",ThresholdUnit.IOPS, "RD_IOPS_64_512K",132),
    RD_IOPS_GE_512K("Read IOPS >=512K (RD_IOPS_GE_512K)", ViolationsCategory.IO_PERFORMANCE, 
            "RDIOPSGT512K",ThresholdUnit.IOPS, "RD_IOPS_GE_512K",133),

    WR_IOPS_LE_8K("Write IOPS <=8K (WR_IOPS_LE_8K)", ViolationsCategory.IO_PERFORMANCE, 
            "WRIOPS8K", ThresholdUnit.IOPS, "WR_IOPS_LE_8K",134),
    WR_IOPS_8_64K("Write IOPS 8-64K (WR_IOPS_8_64K)", ViolationsCategory.IO_PERFORMANCE, 
            "WRIOPS64K",ThresholdUnit.IOPS, "WR_IOPS_8_64K",135),
    WR_IOPS_64_512K("Write IOPS 64-512K (WR_IOPS_64_512K)", ViolationsCategory.IO_PERFORMANCE, 
            "WRIOPS512K",ThresholdUnit.IOPS, "WR_IOPS_64_512K",136),
    WR_IOPS_GE_512K("Write IOPS >=512K (WR_IOPS_GE_512K)", ViolationsCategory.IO_PERFORMANCE, 
            "WRIOPSGT512K",ThresholdUnit.IOPS, "WR_IOPS_GE_512K",137),

    RD_RATE_LE_8K("Read Data Rate <=8K (RD_RATE_LE_8K)", ViolationsCategory.IO_PERFORMANCE, 
            "RDRATE8K",ThresholdUnit.MBPS, "RD_RATE_LE_8K",138),
    RD_RATE_8_64K("Read Data Rate 8-64K (RD_RATE_8_64K)", ViolationsCategory.IO_PERFORMANCE, 
            "RDRATE64K",ThresholdUnit.MBPS, "RD_RATE_8_64K",139),
    RD_RATE_64_512K("Read Data Rate 64-512K (RD_RATE_64_512K)", ViolationsCategory.IO_PERFORMANCE, 
            "RDRATE512K",ThresholdUnit.MBPS, "RD_RATE_64_512K",140),
    RD_RATE_GE_512K("Read Data Rate >=512K (RD_RATE_GE_512K)", ViolationsCategory.IO_PERFORMANCE, 
            "RDRATEGT512K",ThresholdUnit.MBPS, "RD_RATE_GE_512K",141),

    WR_RATE_LE_8K("Write Data Rate <=8K (WR_RATE_LE_8K)", ViolationsCategory.IO_PERFORMANCE, 
            "WRRATE8K",ThresholdUnit.MBPS, "WR_RATE_LE_8K",142),
    WR_RATE_8_64K("Write Data Rate 8-64K (WR_RATE_8_64K)", ViolationsCategory.IO_PERFORMANCE, 
            "WRRATE64K",ThresholdUnit.MBPS, "WR_RATE_8_64K",143),
    WR_RATE_64_512K("Write Data Rate 64-512K (WR_RATE_64_512K)", ViolationsCategory.IO_PERFORMANCE, 
            "WRRATE512K",ThresholdUnit.MBPS, "WR_RATE_64_512K",144),
    WR_RATE_GE_512K("Write Data Rate >=512K (WR_RATE_GE_512K)", ViolationsCategory.IO_PERFORMANCE, 
            "WRRATEGT512K",ThresholdUnit.MBPS, "WR_RATE_GE_512K",145),

    /**
     * Pending-IO counts use unit NONE, and in getSupportedTimeBases they fall to the
     * IO_PERFORMANCE default, which includes TimeBase.IO.
     */
    RD_PENDING_IO_LE_8K("Read Pending IO <=8K (RD_PENDING_IO_LE_8K)", ViolationsCategory.IO_PERFORMANCE,
            "RDPENDINGIO8K",ThresholdUnit.NONE,"RD_PENDING_IO_LE_8K",146),
    RD_PENDING_IO_8_64K("Read Pending IO 8-64K (RD_PENDING_IO_8_64K)", ViolationsCategory.IO_PERFORMANCE,
            "RDPENDINGIO64K",ThresholdUnit.NONE,"RD_PENDING_IO_8_64K",147),
    RD_PENDING_IO_64_512K("Read Pending IO 64-512K (RD_PENDING_IO_64_512K)", ViolationsCategory.IO_PERFORMANCE,
            "RDPENDINGIO512K",ThresholdUnit.NONE,"RD_PENDING_IO_64_512K",148),
    RD_PENDING_IO_GE_512K("Read Pending IO >=512K (RD_PENDING_IO_GE_512K)", ViolationsCategory.IO_PERFORMANCE,
            "RDPENDINGIOGT512K",ThresholdUnit.NONE,"RD_PENDING_IO_GE_512K",149),

    WR_PENDING_IO_LE_8K("Write Pending IO <=8K (WR_PENDING_IO_LE_8K)", ViolationsCategory.IO_PERFORMANCE,
            "WRPENDINGIO8K",ThresholdUnit.NONE,"WR_PENDING_IO_LE_8K",150),
    WR_PENDING_IO_8_64K("Write Pending IO 8-64K (WR_PENDING_IO_8_64K)", ViolationsCategory.IO_PERFORMANCE,
            "WRPENDINGIO64K",ThresholdUnit.NONE,"WR_PENDING_IO_8_64K",151),
    WR_PENDING_IO_64_512K("Write Pending IO 64-512K (WR_PENDING_IO_64_512K)", ViolationsCategory.IO_PERFORMANCE,
            "WRPENDINGIO512K",ThresholdUnit.NONE,"WR_PENDING_IO_64_512K",152),
    WR_PENDING_IO_GE_512K("Write Pending IO >=512K (WR_PENDING_IO_GE_512K)", ViolationsCategory.IO_PERFORMANCE,
            "WRPENDINGIOGT512K",ThresholdUnit.NONE,"WR_PENDING_IO_GE_512K",153),

    /**
     * Like the pending-IO buckets, this entry falls to the IO_PERFORMANCE default of IO, SEC,
     * FIVEMIN and DAY.
     */
    MISC_PENDING_IOs("Misc Pending IOs (MISC_PENDING_IOs)", ViolationsCategory.IO_PERFORMANCE,
            "MISCPENDINGIOs",ThresholdUnit.NONE,"MISC_PENDING_IOs",154),

    /**
     * These reuse counts 130, 134, 138 and 142, and the abbreviations of the <=8K entries. Count
     * and abbreviation lookups therefore return the earlier constants.
     */
    RD_IOPS_LT_8K("Read IOPS < 8K (RD_IOPS_LT_8K)",ViolationsCategory.IO_PERFORMANCE,"RDIOPS8K",ThresholdUnit.IOPS, "RD_IOPS_LT_8K",130),
    WR_IOPS_LT_8K("Write IOPS < 8K (WR_IOPS_LT_8K)",ViolationsCategory.IO_PERFORMANCE,"WRIOPS8K", ThresholdUnit.IOPS, "WR_IOPS_LT_8K",134),


    RD_RATE_LT_8K("Read Data Rate < 8K (RD_RATE_LT_8K)",ViolationsCategory.IO_PERFORMANCE,"RDRATE8K",ThresholdUnit.MBPS, "RD_RATE_LT_8K",138),
    WR_RATE_LT_8K("Write Data Rate < 8K (WR_RATE_LT_8K)",ViolationsCategory.IO_PERFORMANCE,"WRRATE8K",ThresholdUnit.MBPS, "WR_RATE_LT_8K",142),

    /**
     * Less-than-8K pending-IO entries are filed under IO_LATENCY rather than IO_PERFORMANCE, so
     * they get IO, SEC, FIVEMIN and DAY from that category's default. Their counts, 146 and 150,
     * repeat those of the <=8K IO_PERFORMANCE entries.
     */
    RD_PENDING_IO_LT_8K("Read Pending IO < 8K (RD_PENDING_IO_LT_8K)", ViolationsCategory.IO_LATENCY,
            "RDPENDINGIO8K",ThresholdUnit.NONE,"RD_PENDING_IO_LT_8K",146),
    WR_PENDING_IO_LT_8K("Write Pending IO < 8K (WR_PENDING_IO_LT_8K)", ViolationsCategory.IO_LATENCY,
            "WRPENDINGIO8K",ThresholdUnit.NONE,"WR_PENDING_IO_LT_8K",150),
    /**
     * Trailing-underscore twins of the IO_PERFORMANCE pending-IO constants, with the same label,
     * abbreviation, short name and count but category IO_LATENCY. Every label, short-name,
     * abbreviation or count lookup reaches the earlier twin first. These constants are reachable
     * only by identifier, as in getIndexFromEnum("RD_PENDING_IO_8_64K_"), or by ordinal.
     */
    RD_PENDING_IO_8_64K_("Read Pending IO 8-64K (RD_PENDING_IO_8_64K)", ViolationsCategory.IO_LATENCY,
            "RDPENDINGIO64K",ThresholdUnit.NONE,"RD_PENDING_IO_8_64K",147),
    RD_PENDING_IO_64_512K_("Read Pending IO 64-512K (RD_PENDING_IO_64_512K)", ViolationsCategory.IO_LATENCY,
            "RDPENDINGIO512K",ThresholdUnit.NONE,"RD_PENDING_IO_64_512K",148),
    RD_PENDING_IO_GE_512K_("Read Pending IO >=512K (RD_PENDING_IO_GE_512K)", ViolationsCategory.IO_LATENCY,
            "RDPENDINGIOGT512K",ThresholdUnit.NONE,"RD_PENDING_IO_GE_512K",149),
    WR_PENDING_IO_8_64K_("Write Pending IO 8-64K (WR_PENDING_IO_8_64K)", ViolationsCategory.IO_LATENCY,
            "WRPENDINGIO64K",ThresholdUnit.NONE,"WR_PENDING_IO_8_64K",151),
    WR_PENDING_IO_64_512K_("Write Pending IO 64-512K (WR_PENDING_IO_64_512K)", ViolationsCategory.IO_LATENCY,
            "WRPENDINGIO512K",ThresholdUnit.NONE,"WR_PENDING_IO_64_512K",152),
    WR_PENDING_IO_GE_512K_("Write Pending IO >=512K (WR_PENDING_IO_GE_512K)", ViolationsCategory.IO_LATENCY,
            "WRPENDINGIOGT512K",ThresholdUnit.NONE,"WR_PENDING_IO_GE_512K",153),
    MISC_PENDING_IOs_("Misc Pending IOs (MISC_PENDING_IOs)", ViolationsCategory.IO_LATENCY,
            "MISCPENDINGIOs",ThresholdUnit.NONE,"MISC_PENDING_IOs",154),

    /**
     * These two SCSI counters are exactly the constants isAMPSwitchThreshold accepts. The IO_SCSI
     * branch gives each SEC, FIVEMIN and DAY. Counts jump from 156 to 160 at the next entry.
     */
    SCSI_TO("SCSI Error Timeouts (SCSI_TO)", ViolationsCategory.IO_SCSI,
            "SCSITO", ThresholdUnit.TIMEOUTS, "SCSI_TO", 155),
    SCSI_ABTS("SCSI Aborts (SCSI_ABTS)", ViolationsCategory.IO_SCSI,
            "SCSIABTS", ThresholdUnit.ABORTS, "SCSI_ABTS", 156), 

    /**
     * Switch-health entries with counts 160 to 165. getSupportedTimeBases and
     * getSupportedSystemGroups each name all six explicitly.
     */
    RX_IOPS("AE Port RX IOPS (RX_IOPS)", ViolationsCategory.SWITCH_HEALTH,
            "RXIOPS", ThresholdUnit.IOPS, "RX_IOPS", 160), 
    AMP_RX_IOPS("AMP RX IOPS (AMP_RX_IOPS)", ViolationsCategory.SWITCH_HEALTH,
            "AMPRXIOPS", ThresholdUnit.IOPS, "AMP_RX_IOPS", 161),
    FLOW_COUNT("IO Analytics Flow Count (FLOW_COUNT)", ViolationsCategory.SWITCH_HEALTH,
            "FLOWCOUNT", ThresholdUnit.PERCENT, "FLOW_COUNT", 162),
    FRAME_DROP("Internal Port Frame Drops (FRAME_DROP)", ViolationsCategory.SWITCH_HEALTH,
            "FRAMEDROP", ThresholdUnit.FRAMEDROP, "FRAME_DROP", 163),
    IT_COUNT("Initiator Target flow count (IT_COUNT)", ViolationsCategory.SWITCH_HEALTH,
            "ITCOUNT", ThresholdUnit.PERCENT, "IT_COUNT", 164),
    ITL_COUNT("Initiator Target Lun flow count (ITL_COUNT)", ViolationsCategory.SWITCH_HEALTH,
            "ITL_COUNT", ThresholdUnit.PERCENT, "ITL_COUNT", 165),

    /**
     * Gets SEC as its only time base and ALL_ASICS as its group. Like every SW_RESOURCES member,
     * it gets UNINSTALL_VTAP among its actions.
     */
    VTAP_IOPS("VTAP IOPS (VTAP_IOPS)", ViolationsCategory.SW_RESOURCES, "VTAP_IOPS",
            ThresholdUnit.IOPS, "VTAP_IOPS", 166),
    /**
     * Shares every rule treatment with DEV_LATENCY_IMPACT (EQUAL only, NONE, the DEVICE_IMPACT
     * values, port groups), but carries unit IOPS.
     */
    BE_LATENCY_IMPACT("Backend Port Latency Impact (BE_LATENCY_IMPACT)", ViolationsCategory.FABRIC_PERF_IMPACT,
            "BELATIMPACT", ThresholdUnit.IOPS, "BE_LATENCY_IMPACT", 167),

    // IP Threshold for extensions.
    IP_UTIL("IP Throughput Utilization (IP_UTIL)", ViolationsCategory.EXTN_HEALTH,
            "IPUTIL", ThresholdUnit.PERCENT, "IP_UTIL", 168),
    /**
     * IP_UTIL and IP_PKTLOSS keep the EXTN_HEALTH defaults of minute, hour and day, while IP_RTT
     * and IP_JITTER get only NONE. IP_UTIL targets both ALL_TUNNELS and ALL_CIRCUITS.
     */
    IP_PKTLOSS("IP Packet Loss (IP_PKTLOSS)", ViolationsCategory.EXTN_HEALTH,
            "IPPKTLOSS", ThresholdUnit.PERCENT, "IP_PKTLOSS", 169),
    IP_RTT("IP Round Trip Time (IP_RTT)", ViolationsCategory.EXTN_HEALTH, "IPRTT",
            ThresholdUnit.MILLISECONDS, "IP_RTT", 170),
    IP_JITTER("IP Jitter (IP_JITTER)", ViolationsCategory.EXTN_HEALTH, "IPJITTER",
            ThresholdUnit.PERCENT, "IP_JITTER", 171),

    /**
     * Certificate entries: DAYS_TO_EXPIRE targets ALL_CERTS and EXPIRED_CERTS targets CHASSIS.
     * Both get only TimeBase.NONE and only WEEK in getRoRSupportedTimeBases, and both are listed
     * by isRORUnsupportedThreshold and isTatooinePlusThreshold.
     */
    DAYS_TO_EXPIRE("Days to Expire (DAYS_TO_EXPIRE)", ViolationsCategory.SEC_VIOLATIONS, "EXPDT",
            ThresholdUnit.DAYS, "DAYS_TO_EXPIRE", 172), EXPIRED_CERTS("Expired Certificates (EXPIRED_CERTS)",
            ViolationsCategory.SEC_VIOLATIONS,  "EXCER", ThresholdUnit.NONE,
            "EXPIRED_CERTS", 173),

    // Thresholds for extension GE ports
    GE_CRC("CRC Errors (GE_CRC)", ViolationsCategory.EXTN_GE_PORT_HEALTH,
            "GE_CRC", ThresholdUnit.CRC, "GE_CRC", 174),
    /**
     * GE_INV_LEN and GE_LOS_OF_SIG share count 175, so valueAt(175) and
     * getThresholdTypeFromCount(175) return GE_INV_LEN. No constant uses counts 176 to 179; UTIL
     * follows at 180.
     */
    GE_INV_LEN("Invalid Length (GE_INV_LEN)", ViolationsCategory.EXTN_GE_PORT_HEALTH,
            "GE_INV_LEN", ThresholdUnit.ERRORS, "GE_INV_LEN", 175),
    GE_LOS_OF_SIG("Frames Aborted (GE_LOS_OF_SIG)",
            ViolationsCategory.EXTN_GE_PORT_HEALTH, "GE_LOS_OF_SIG",
            ThresholdUnit.LOS, "GE_LOS_OF_SIG", 175),


    //Violation threshold for extension
    UTIL("Utilization (UTIL)", ViolationsCategory.EXTN_HEALTH,
    		"UTIL", ThresholdUnit.PERCENT, "UTIL", 180),

   /**
    * The 24 constants from here through RD_1STDATA_TIME_GE_512K_ are TRAF_PERF copies of the
    * latency and pending-IO buckets, with their own abbreviations and counts 181 to 204. Their
    * short names match earlier constants, so short-name lookups never return them; abbreviation,
    * count or identifier lookups do. isC4Threshold and isFlowGroupSupported list them.
    */
   RD_PENDING_IO_LT_8K_("Read Pending IO < 8K (RD_PENDING_IO_LT_8K)", ViolationsCategory.TRAF_PERF,
			"RPIO8K", ThresholdUnit.COUNT, "RD_PENDING_IO_LT_8K", 181),
   WR_PENDING_IO_LT_8K_("Write Pending IO < 8K (WR_PENDING_IO_LT_8K)", ViolationsCategory.TRAF_PERF,
			"WPIO8K", ThresholdUnit.COUNT, "WR_PENDING_IO_LT_8K", 182),	
   RD_PENDING_IO_8_64K__("Read Pending IO 64K (RD_PENDING_IO_8_64K)", ViolationsCategory.TRAF_PERF,
			"RPIO64", ThresholdUnit.COUNT, "RD_PENDING_IO_8_64K", 183),
   WR_PENDING_IO_8_64K__("Read Pending IO 64K (WR_PENDING_IO_8_64K)", ViolationsCategory.TRAF_PERF,
			"WPIO64", ThresholdUnit.COUNT, "WR_PENDING_IO_8_64K", 184),
   RD_PENDING_IO_64_512K__("Read Pending IO 512K (RD_PENDING_IO_64_512K)", ViolationsCategory.TRAF_PERF,
			"RPIO512",ThresholdUnit.COUNT, "RD_PENDING_IO_64_512K", 185),
   WR_PENDING_IO_64_512K__("Read Pending IO 512K (WR_PENDING_IO_64_512K)", ViolationsCategory.TRAF_PERF,
			"WPIO512", ThresholdUnit.COUNT, "WR_PENDING_IO_64_512K", 186),
   RD_PENDING_IO_GE_512K__("Read Pending IO GE 512K (RD_PENDING_IO_GE_512K)", ViolationsCategory.TRAF_PERF,
			"RPIOGE",ThresholdUnit.COUNT, "RD_PENDING_IO_GE_512K", 187),
   WR_PENDING_IO_GE_512K__("Write Pending IO GE 512K (WR_PENDING_IO_GE_512K)", ViolationsCategory.TRAF_PERF,
			"WPIOGE",ThresholdUnit.COUNT, "WR_PENDING_IO_GE_512K", 188),
   RD_STATUS_TIME_LT_8K_("Read Completion Time < 8K (RD_STATUS_TIME_LT_8K)", ViolationsCategory.TRAF_PERF,
			"RST8",ThresholdUnit.MICROSECS, "RD_STATUS_TIME_LT_8K", 189),
   WR_STATUS_TIME_LT_8K_("Write Completion Time < 8K (WR_STATUS_TIME_LT_8K)", ViolationsCategory.TRAF_PERF,
			"WST8",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_LT_8K", 190),
   RD_STATUS_TIME_8_64K_("Read Completion Time 64K (RD_STATUS_TIME_8_64K)",ViolationsCategory.TRAF_PERF,
			"RST64",ThresholdUnit.MICROSECS, "RD_STATUS_TIME_8_64K", 191),
   WR_STATUS_TIME_8_64K_("Write Completion Time 64K (WR_STATUS_TIME_8_64K)", ViolationsCategory.TRAF_PERF,
			"WST64",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_8_64K", 192),
   RD_STATUS_TIME_64_512K_("Read Completion Time 512K (RD_STATUS_TIME_64_512K)", ViolationsCategory.TRAF_PERF,
			"RST512",ThresholdUnit.MICROSECS, "RD_STATUS_TIME_64_512K", 193),
   WR_STATUS_TIME_64_512K_("Write Completion Time 512K (WR_STATUS_TIME_64_512K)", ViolationsCategory.TRAF_PERF,
			"WST512",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_64_512K", 194),
   RD_STATUS_TIME_GE_512K_("Read Completion Time GE 512K (RD_STATUS_TIME_GE_512K)", ViolationsCategory.TRAF_PERF,
			"RSTGE",ThresholdUnit.MICROSECS, "RD_STATUS_TIME_GE_512K", 195),
   WR_STATUS_TIME_GE_512K_("Write Completion Time GE 512K (WR_STATUS_TIME_GE_512K)", ViolationsCategory.TRAF_PERF,
			"WSTGE",ThresholdUnit.MICROSECS, "WR_STATUS_TIME_GE_512K", 196),
   RD_1STDATA_TIME_LT_8K_("Read 1st response time < 8K (RD_1stDATA_TIME_LT_8K)", ViolationsCategory.TRAF_PERF,
			"RFT8",ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_LT_8K", 197),
   WR_1STXFER_RDY_LT_8K_("Write 1st response time < 8K (WR_1stXFER_RDY_LT_8K)", ViolationsCategory.TRAF_PERF,
			"WFR8", ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_LT_8K", 198),
   RD_1STDATA_TIME_8_64K_("Read 1st response time (RD_1stDATA_TIME_8_64K)", ViolationsCategory.TRAF_PERF,
			"RFT64",ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_8_64K", 199),
   WR_1STXFER_RDY_8_64K_("Write 1st response time (WR_1stXFER_RDY_8_64K)", ViolationsCategory.TRAF_PERF,
			"WFR64", ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_8_64K", 200),
   RD_1STDATA_TIME_64_512K_("Read 1st response time (RD_1stDATA_TIME_64_512K)", ViolationsCategory.TRAF_PERF,
			"RFT512",ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_64_512K", 201),
   WR_1STXFER_RDY_64_512K_("Write 1st response time (WR_1stXFER_RDY_64_512K)", ViolationsCategory.TRAF_PERF,
			"WFR512",ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_64_512K", 202),
   WR_1STXFER_RDY_GE_512K_("Write 1st response time (WR_1stXFER_RDY_GE_512K)", ViolationsCategory.TRAF_PERF,
			"WFTGE",ThresholdUnit.MICROSECS, "WR_1stXFER_RDY_GE_512K", 203),
   RD_1STDATA_TIME_GE_512K_("Read 1st response time (RD_1stDATA_TIME_GE_512K)", ViolationsCategory.TRAF_PERF,
			"RFTGE", ThresholdUnit.MICROSECS, "RD_1stDATA_TIME_GE_512K", 204),

   /**
    * Matched against the fan value list from getSupportedValues. Unlike most SW_POLICY_STATUS
    * entries, it gets minute, hour and day in getRoRSupportedTimeBases.
    */
   FAN_AIRFLOW_MISMATCH("Fan Airflow Mismatch (FAN_AIRFLOW_MISMATCH)",
           ViolationsCategory.SW_POLICY_STATUS, "FAMM",
           ThresholdUnit.NONE, "FAN_AIRFLOW_MISMATCH", 205),

   /**
    * Shares count 52 and abbreviation DCORE with CORE_BLADE, so count and abbreviation lookups
    * return CORE_BLADE. Its short name DOWN_CORE is unique and does reach this constant.
    */
   DOWN_CORE("Faulty Core Blade (DOWN_CORE)",
           ViolationsCategory.SW_POLICY_STATUS, "DCORE",
           ThresholdUnit.COUNT, "DOWN_CORE", 52),

   /**
    * This FABRIC_PERF_IMPACT entry keeps all five operands, gets only TimeBase.NONE and only DAY
    * for getRoRSupportedTimeBases, and targets ALL_LOCAL_PIDS. It is the one member of its
    * category denied SDDQ, TOGGLE and UNQUAR.
    */
   IT_FLOW("Initiator Target Flow Ratio (IT_FLOW)", ViolationsCategory.FABRIC_PERF_IMPACT,
           "ITFLW", ThresholdUnit.NONE, "IT_FLOW", 206),

   /**
    * Encryption counters in PORT_HEALTH. Neither time-base method names them, so both return empty
    * lists, while getSupportedSystemGroups gives them every port group.
    */
   ENCR_BLK("ENCR_BLK", ViolationsCategory.PORT_HEALTH,
           "ENCR_BLK", ThresholdUnit.COUNT, "ENCR_BLK", 207),
   ENCR_DISC("ENCR_DISC", ViolationsCategory.PORT_HEALTH,
           "ENCR_DISC", ThresholdUnit.COUNT, "ENCR_DISC", 208),
   ENCR_SHRT_FRM("ENCR_SHRT_FRM", ViolationsCategory.PORT_HEALTH,
           "ENCR_SHRT_FRM", ThresholdUnit.COUNT, "ENCR_SHRT_FRM", 209),

    // VM rule conditions
	VM_BYTES_RX("VM_BYTES_RX", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.NONE, "", 210),
	/**
	 * Counts for these VM entries run 210 to 221 without gaps; units vary while the category stays
	 * VM_VIOLATIONS.
	 */
	VM_BYTES_TX("VM_BYTES_TX", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.NONE, "", 211),
	VM_DROPPED_RX("VM_DROPPED_RX", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.NONE, "", 212),
	VM_DROPPED_TX("VM_DROPPED_TX", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.NONE, "", 213),
    VM_CPU_IDLE("VM_CPU_IDLE", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.MILLISECONDS, "", 214),
	VM_CPU_LATENCY("VM_CPU_LATENCY", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.PERCENT, "", 215),
	VM_CPU_MAX_LIMITED("VM_CPU_MAX_LIMITED", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.MILLISECONDS, "", 216),
	VM_CPU_TOTAL_USAGE("VM_CPU_TOTAL_USAGE", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.MILLISECONDS, "", 217),
    VM_MEM_ACTIVE("VM_MEM_ACTIVE", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.PERCENT, "", 218),
	VM_MEM_COMPRESSION("VM_MEM_COMPRESSION", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.KILOBTESPERSEC, "", 219),
	VM_MEM_LATENCY("VM_MEM_LATENCY", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.PERCENT, "", 220),
	VM_MEM_USAGE("VM_MEM_USAGE", ViolationsCategory.VM_VIOLATIONS, "", ThresholdUnit.PERCENT, "", 221);


    /**
     * Display label. toString returns it, so string concatenation, getThresholdCategory(String)
     * and the FRU label comparisons all see this text rather than the constant identifier.
     */
    private final String thresholdType;
    /**
     * Category on which every per-category method branches first. Every declared constant has a
     * non-null one, so getThresholds(null) finds no match.
     */
    private final ViolationsCategory thresholdCategory;
    /**
     * Abbreviation, matched case-sensitively by getThresholdCategoryWithAbbr,
     * getThresholdTypeFromNameString and getThresholdOrdinalFromAbbr. It is not unique (RCT8K,
     * DCORE and UTIL each sit on two constants), so those lookups return the first declared owner.
     */
    private final String thresholdAbbrev;
    /**
     * Unit of the measured value, exposed through getThresholdUnit. No method in this enum
     * branches on it.
     */
    private final ThresholdUnit unit;
    /**
     * Short name, separate from Enum.name(): code.name reads this field, while code.name() returns
     * the identifier. TRUNK_UTIL, for example, holds UTIL here. Matched case-insensitively by
     * getIndex, getThresholdCountNo, getThresholdFromString and several per-constant checks.
     */
    private final String name;
    /**
     * Numeric code that equals the ordinal only through MISC_CMD_TIME (129); after that, values
     * are reused or skipped. RD_STATUS_TIME_LT_8K, for example, has ordinal 130 and count 109.
     * Read by valueAt, getThresholdCountNo and getThresholdTypeFromCount.
     */
    private final int count;

    /**
     * Stores the six arguments as given, with no checks; the abbrev parameter lands in
     * thresholdAbbrev.
     */
    private ThresholdType(String thresholdType,
            ViolationsCategory thresholdCategory,
            String abbrev, ThresholdUnit unit, String name, int count) {
        this.thresholdType = thresholdType;
        this.thresholdCategory = thresholdCategory;
        this.thresholdAbbrev = abbrev;
        this.unit = unit;
        this.name = name;
        this.count = count;
    }

    /**
     * Same text that toString returns.
     */
    public String getThresholdType() {
        return this.thresholdType;
    }

    public String getThresholdAbbrev() {
        return this.thresholdAbbrev;
    }

    public ThresholdUnit getThresholdUnit() {
        return this.unit;
    }


    /**
     * Returns the short-name field, which for many constants differs from the identifier returned
     * by name().
     */
    public String getThresholdName() {
        return this.name;
    }

    public int getcount() {
        return this.count;
    }

    /**
     * Overloads the built-in valueOf(String) with an ordinal lookup. It streams values() in order
     * and returns the constant whose ordinal equals the argument, or UNKNOWN for input such as -1
     * or 500. Because ordinal and count diverge, valueOf(130) gives RD_STATUS_TIME_LT_8K, while
     * valueAt(130) gives RD_IOPS_LE_8K.
     */
    public static ThresholdType valueOf(int ordinal) {
        // Kept as the result when the filter finds no constant.
        ThresholdType returnThresholdType = ThresholdType.UNKNOWN;
        Stream<ThresholdType> thresholdThypes = Stream.of(ThresholdType.values());
        Optional<ThresholdType> aType = thresholdThypes.filter(t -> t.ordinal() == ordinal)
                .findFirst();
        if (aType.isPresent()) {
            returnThresholdType = aType.get();
        }
        return returnThresholdType;
    }
    /**
     * Same scan, but matched on count. With repeated counts, findFirst returns the earliest
     * declared, so valueAt(52) is CORE_BLADE and valueAt(175) is GE_INV_LEN. Unused counts such as
     * 157 fall back to UNKNOWN, and 0 also maps to UNKNOWN.
     */
    public static ThresholdType valueAt(int count) {
        ThresholdType returnThresholdType = ThresholdType.UNKNOWN;
        Stream<ThresholdType> thresholdThypes = Stream.of(ThresholdType.values());
        Optional<ThresholdType> aType = thresholdThypes.filter(t -> t.getcount() == count)
                .findFirst();
        if (aType.isPresent()) {
            returnThresholdType = aType.get();
        }
        return returnThresholdType;
    }


    /**
     * Matches the argument against toString, meaning the display label, with case-sensitive
     * equals. A null argument compares false everywhere and yields UNKNOWN. Passing an identifier
     * such as CRC finds nothing, since CRC's label is CRC Errors (CRC).
     */
    public static ViolationsCategory getThresholdCategory(String thresholdType) {
        for (ThresholdType code : ThresholdType.values()) {
            if (code.toString().equals(thresholdType)) {
                return code.thresholdCategory;
            }
        }
        return ViolationsCategory.UNKNOWN;
    }

    /**
     * Calls equals on the argument, so a null argument throws NullPointerException. For a shared
     * abbreviation, the first declared constant decides: RDPENDINGIO64K yields IO_PERFORMANCE from
     * RD_PENDING_IO_8_64K, never IO_LATENCY from its twin.
     */
    public static ViolationsCategory getThresholdCategoryWithAbbr(
            String thresholdType) {
        for (ThresholdType code : ThresholdType.values()) {
            if (thresholdType.equals(code.getThresholdAbbrev())) {
                return code.thresholdCategory;
            }
        }
        return ViolationsCategory.UNKNOWN;
    }

    /**
     * An out-of-range ordinal returns UNKNOWN, the same category that ordinal 0 gives, so a miss
     * and the UNKNOWN constant cannot be told apart.
     */
    public static ViolationsCategory getThresholdCategory(int ordinal) {
        for (ThresholdType code : ThresholdType.values()) {
            if (ordinal == code.ordinal()) {
                return code.thresholdCategory;
            }
        }
        return ViolationsCategory.UNKNOWN;
    }

    /**
     * Collects the members of a category in declaration order into a new list, comparing
     * categories with ==. The list is empty when nothing matches.
     */
    public static List<ThresholdType> getThresholds(ViolationsCategory category) {
        List<ThresholdType> thresholds = new ArrayList<ThresholdType>();
        for (ThresholdType code : ThresholdType.values()) {
            if (category == code.thresholdCategory) {
                thresholds.add(code);
            }
        }
        return thresholds;
    }


    /**
     * Picks a branch by category, then switches on the constant to decide which evaluation windows
     * a rule may use. UNKNOWN, VM_VIOLATIONS and BACK_END_PORT_HEALTH have no branch and get an
     * empty list.
     */
    public List<TimeBase> getSupportedTimeBases() {
        List<TimeBase> tbList = new ArrayList<TimeBase>();
        if (this.thresholdCategory == ViolationsCategory.SEC_VIOLATIONS
                || this.thresholdCategory == ViolationsCategory.TRAF_PERF
                || this.thresholdCategory == ViolationsCategory.FABRIC_PERF_IMPACT
                || this.thresholdCategory == ViolationsCategory.EXTN_GE_PORT_HEALTH) {
            // In these four categories, the two latency-impact entries, IT_FLOW and both
            // certificate entries get only NONE. Every other member, including all of TRAF_PERF
            // and EXTN_GE_PORT_HEALTH, gets minute, hour and day.
            switch (this) {
                case DEV_LATENCY_IMPACT:
                case BE_LATENCY_IMPACT:
                case IT_FLOW:
                    tbList.add(TimeBase.NONE);
                    break;
                case DAYS_TO_EXPIRE:
                    tbList.add(TimeBase.NONE);
                    break;
                case EXPIRED_CERTS:
                    tbList.add(TimeBase.NONE);
                    break;
                default:
                    tbList.add(TimeBase.MINUTE);
                    tbList.add(TimeBase.HOUR);
                    tbList.add(TimeBase.DAY);
                    break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.PORT_HEALTH) {
            // The nine error counters get minute, hour and day, while the SFP readings and
            // DEV_NPIV_LOGINS get NONE. CRC_ALN, SYM_ERR and ABN_FRAME get all four, then fall
            // through to default, which only breaks. Any other member, such as PORT_FENCE, gets an
            // empty list.
            switch (this) {
                case CRC:
                case ITW:
                case LOSS_SYNC:
                case LINK_FAIL:
                case LOSS_SIGNAL:
                case PROTO_ERR:
                case LINK_RESET:
                case C3_TIMEOUTS:
                case STATE_CHANGES:
                    tbList.add(TimeBase.MINUTE);
                    tbList.add(TimeBase.HOUR);
                    tbList.add(TimeBase.DAY);
                    break;
                case SFP_CURRENT:
                case SFP_RX_POWER:
                case SFP_TX_POWER:
                case SFP_VOLTAGE:
                case SFP_TEMP:
                case SFP_POWER_ON:
                case DEV_NPIV_LOGINS:
                    tbList.add(TimeBase.NONE);
                    break;
                case CRC_ALN:
                case SYM_ERR:
                case ABN_FRAME:
                    tbList.add(TimeBase.MINUTE);
                    tbList.add(TimeBase.HOUR);
                    tbList.add(TimeBase.DAY);
                    tbList.add(TimeBase.NONE);
                default:
                    break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.SW_POLICY_STATUS
                || this.thresholdCategory == ViolationsCategory.FRU_HEALTH) {
                // Every switch-policy and FRU entry gets only NONE here, without a per-constant
                // switch.
                tbList.add(TimeBase.NONE);
            
        } else if (this.thresholdCategory == ViolationsCategory.SW_RESOURCES) {
            // VTAP_IOPS is evaluated per second; the other resource entries get NONE.
            switch (this) {
            case VTAP_IOPS:
                tbList.add(TimeBase.SEC);
                break;
            default:
                tbList.add(TimeBase.NONE);
                break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.FABRIC_HEALTH) {
            // The four capacity entries get NONE; event counters such as DOMAINID get minute, hour
            // and day.
            switch(this){
            case L2_DEVICECOUNT:
            case LSAN_DEVICECOUNT:
            case BB_FCR_CNT:
            case ZONE_CFGSZ_PER:
                tbList.add(TimeBase.NONE);
                break;
                default:
                    tbList.add(TimeBase.MINUTE);
                    tbList.add(TimeBase.HOUR);
                    tbList.add(TimeBase.DAY);
            }
        } else if (this.thresholdCategory == ViolationsCategory.EXTN_HEALTH) {
            // The round-trip and jitter entries, plain and IP, get NONE; every other extension
            // entry gets minute, hour and day.
            switch(this){
            case RTT:
            case JITTER:
            case IP_RTT:
            case IP_JITTER:
                tbList.add(TimeBase.NONE);
                break;
                default:
                    tbList.add(TimeBase.MINUTE);
                    tbList.add(TimeBase.HOUR);
                    tbList.add(TimeBase.DAY);
            }
        } else if(this.thresholdCategory == ViolationsCategory.SWITCH_HEALTH) {
            // All six SWITCH_HEALTH members are named, so no declared constant reaches the empty
            // default.
            switch(this){
                case RX_IOPS:
                case AMP_RX_IOPS:
                    tbList.add(TimeBase.SEC);
                    break;
                case FLOW_COUNT:
                case IT_COUNT:
                case ITL_COUNT:
                    tbList.add(TimeBase.NONE);
                    break;
                case FRAME_DROP:
                    tbList.add(TimeBase.MINUTE);
                    break;
                default:
                    break;
            }
        } else if(this.thresholdCategory == ViolationsCategory.IO_SCSI){
            // The switch has only a default, so both IO_SCSI members get SEC, FIVEMIN and DAY.
            switch(this){
            default:
                tbList.add(TimeBase.SEC);
                tbList.add(TimeBase.FIVEMIN);
                tbList.add(TimeBase.DAY);
                break;
            }
        }else if(this.thresholdCategory == ViolationsCategory.IO_PERFORMANCE){
            // The IOPS and data-rate entries, including the strict less-than ones, get SEC,
            // FIVEMIN and DAY. The pending-IO entries reach the default and get IO first, then
            // SEC, FIVEMIN and DAY.
            switch(this){
            case RD_IOPS_LT_8K:
            case RD_IOPS_LE_8K : case RD_IOPS_8_64K : 
            case RD_IOPS_64_512K : case RD_IOPS_GE_512K :

            case WR_IOPS_LT_8K:
            case WR_IOPS_LE_8K : case WR_IOPS_8_64K : 
            case WR_IOPS_64_512K : case WR_IOPS_GE_512K :

            case RD_RATE_LT_8K:
            case RD_RATE_LE_8K : case RD_RATE_8_64K : 
            case RD_RATE_64_512K : case RD_RATE_GE_512K :

            case WR_RATE_LT_8K:
            case WR_RATE_LE_8K : case WR_RATE_8_64K : 
            case WR_RATE_64_512K : case WR_RATE_GE_512K :
                tbList.add(TimeBase.SEC);
                tbList.add(TimeBase.FIVEMIN);
                tbList.add(TimeBase.DAY);
                break;
             default:
                 tbList.add(TimeBase.IO);
                 tbList.add(TimeBase.SEC);
                 tbList.add(TimeBase.FIVEMIN);
                 tbList.add(TimeBase.DAY);
                 break;
            }
        } else if(this.thresholdCategory == ViolationsCategory.IO_LATENCY){
            // The four fabric latency measures get SEC only. All other IO_LATENCY members,
            // including the pending-IO twins filed here, get IO, SEC, FIVEMIN and DAY.
            switch(this){
            case CMD_STATUS_FAB_LATENCY :
            case FRT_FAB_LATENCY :
            case FAB_LATENCY_TO_TARGET :
            case FAB_LATENCY_TO_INITIATOR :
                tbList.add(TimeBase.SEC);
                break;
             default:
                 tbList.add(TimeBase.IO);
                 tbList.add(TimeBase.SEC);
                 tbList.add(TimeBase.FIVEMIN);
                 tbList.add(TimeBase.DAY);
                 break;
            }
        }
        return tbList;
    }

    /**
     * Builds the comparison operators allowed for this constant. The first branch tests four
     * categories and then isAMPCategory, so any category for which that returns true lands here
     * even if a later branch names it. Categories reaching no branch get an empty list:
     * IO_LATENCY, IO_PERFORMANCE, IO_SCSI, SWITCH_HEALTH, VM_VIOLATIONS, BACK_END_PORT_HEALTH and
     * UNKNOWN, when isAMPCategory rejects them.
     */
    public List<Operand> getSupportedOperands() {
        List<Operand> opList = new ArrayList<Operand>();
        if (this.thresholdCategory == ViolationsCategory.SEC_VIOLATIONS
                || this.thresholdCategory == ViolationsCategory.TRAF_PERF
                || this.thresholdCategory == ViolationsCategory.EXTN_HEALTH
                || this.thresholdCategory == ViolationsCategory.EXTN_GE_PORT_HEALTH
                || this.thresholdCategory == ViolationsCategory.FABRIC_PERF_IMPACT
                || this.thresholdCategory.isAMPCategory()) {

            // DEV_LATENCY_IMPACT and BE_LATENCY_IMPACT accept only EQUAL, matching their
            // DEVICE_IMPACT value list. Every other member here gets all five operators in a fixed
            // order.
            switch (this) {
                case DEV_LATENCY_IMPACT:
                case BE_LATENCY_IMPACT:
                    opList.add(Operand.EQUAL);
                    break;
        
                default:
                    opList.add(Operand.LESSTHAN);
                    opList.add(Operand.LESSTHANEQUAL);
                    opList.add(Operand.GREATERTHAN);
                    opList.add(Operand.GREATERTHANEQUAL);
                    opList.add(Operand.EQUAL);
                    break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.PORT_HEALTH) {
            // Reached only when isAMPCategory rejects PORT_HEALTH. Every member gets the four
            // ordering operators; the listed counters then add EQUAL and fall through to a default
            // that only breaks. The SFP readings and counters such as PORT_FENCE therefore never
            // get EQUAL.
            opList.add(Operand.LESSTHAN);
            opList.add(Operand.LESSTHANEQUAL);
            opList.add(Operand.GREATERTHAN);
            opList.add(Operand.GREATERTHANEQUAL);
            switch (this) {
                case CRC:
                case ITW:
                case LOSS_SYNC:
                case LINK_FAIL:
                case LOSS_SIGNAL:
                case PROTO_ERR:
                case LINK_RESET:
                case C3_TIMEOUTS:
                case STATE_CHANGES:
                case DEV_NPIV_LOGINS:
                case CRC_ALN:
                case SYM_ERR:
                case ABN_FRAME:
                    opList.add(Operand.EQUAL);
            default:
                break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.SW_POLICY_STATUS) {
            // HA_SYNC and FAN_AIRFLOW_MISMATCH accept only EQUAL; other policy entries accept only
            // GREATERTHAN and GREATERTHANEQUAL.
            if(this == ThresholdType.HA_SYNC || this == ThresholdType.FAN_AIRFLOW_MISMATCH){
                opList.add(Operand.EQUAL);
            }else{
                opList.add(Operand.GREATERTHAN);
                opList.add(Operand.GREATERTHANEQUAL);
            }
        } else if (this.thresholdCategory == ViolationsCategory.FABRIC_HEALTH) {
            // Fabric-health thresholds accept only the two greater-than operators.
            opList.add(Operand.GREATERTHAN);
            opList.add(Operand.GREATERTHANEQUAL);
        }else if (this.thresholdCategory == ViolationsCategory.SW_RESOURCES) {
            // TEMP_SENSOR and ETH_MGMT_PORT_STATE are compared against value lists, so they accept
            // only EQUAL; other resources get the four ordering operators.
            if(this == ThresholdType.TEMP_SENSOR || this == ThresholdType.ETH_MGMT_PORT_STATE){
                opList.add(Operand.EQUAL);
            }else{
                opList.add(Operand.LESSTHAN);
                opList.add(Operand.LESSTHANEQUAL);
                opList.add(Operand.GREATERTHAN);
                opList.add(Operand.GREATERTHANEQUAL);
            }
        }
        else if (this.thresholdCategory == ViolationsCategory.FRU_HEALTH) {
            // FRU entries accept only EQUAL, pairing with the state lists from getSupportedValues.
            opList.add(Operand.EQUAL);
        }
        return opList;
    }

    /**
     * Starts from 0 and ORs in the getValue of each RuleAction allowed for this constant. The
     * Integer is unboxed for every OR and reboxed on assignment. Branches are chosen by category
     * and refined by comparing the short-name field case-insensitively.
     */
    public Integer getSupportedActions() {
        Integer supportedActionBitmask = 0;

        // Switch-policy entries get SW_DOWN and SW_MARGINAL unconditionally, alongside RASLOG,
        // EMAIL, SNMP and FMS.
        if (this.thresholdCategory == ViolationsCategory.SW_POLICY_STATUS) {
            supportedActionBitmask = supportedActionBitmask | RuleAction.SW_DOWN.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.SW_MARGINAL.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.RASLOG.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.EMAIL.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.SNMP.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.FMS.getValue();
        } else if (this.thresholdCategory == ViolationsCategory.SW_RESOURCES) {
            supportedActionBitmask = supportedActionBitmask | RuleAction.RASLOG.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.EMAIL.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.SNMP.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.FMS.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.UNINSTALL_VTAP.getValue();
            // Among SW_RESOURCES, only the FLASH_USAGE constant has this short name, so it alone
            // also gets SW_DOWN and SW_MARGINAL. FLASH shares the name but is SW_POLICY_STATUS and
            // never reaches this test.
            if(this.name.equalsIgnoreCase(FLASH_USAGE.getThresholdName())){
                supportedActionBitmask = supportedActionBitmask
                        | RuleAction.SW_DOWN.getValue();
                supportedActionBitmask = supportedActionBitmask
                        | RuleAction.SW_MARGINAL.getValue();
            }            
        } else if (this.thresholdCategory == ViolationsCategory.EXTN_HEALTH) { 
            supportedActionBitmask = supportedActionBitmask | RuleAction.RASLOG.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.EMAIL.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.SNMP.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.FMS.getValue();
            // Only CIR_STATE, matched by short name, adds FENCE_PORT among extension entries.
            if(this.name.equalsIgnoreCase(ThresholdType.CIR_STATE.getThresholdName())){
                supportedActionBitmask = supportedActionBitmask | RuleAction.FENCE_PORT.getValue();
            }
        } else if (this.thresholdCategory == ViolationsCategory.SEC_VIOLATIONS) {
            // DAYS_TO_EXPIRE gets RASLOG, EMAIL, SNMP and FMS, with no AMP check.
            if (this.name.equalsIgnoreCase(ThresholdType.DAYS_TO_EXPIRE
                    .getThresholdName())) {
               supportedActionBitmask = supportedActionBitmask | RuleAction.RASLOG.getValue();
               supportedActionBitmask = supportedActionBitmask | RuleAction.EMAIL.getValue();
               supportedActionBitmask = supportedActionBitmask | RuleAction.SNMP.getValue();
               supportedActionBitmask = supportedActionBitmask | RuleAction.FMS.getValue();
            } else if (this.name.equalsIgnoreCase(ThresholdType.EXPIRED_CERTS
                        .getThresholdName())) {
               // EXPIRED_CERTS gets the same four actions plus SW_MARGINAL.
               supportedActionBitmask = supportedActionBitmask | RuleAction.RASLOG.getValue();
               supportedActionBitmask = supportedActionBitmask | RuleAction.EMAIL.getValue();
               supportedActionBitmask = supportedActionBitmask | RuleAction.SNMP.getValue();
               supportedActionBitmask = supportedActionBitmask | RuleAction.SW_MARGINAL.getValue();
               supportedActionBitmask = supportedActionBitmask | RuleAction.FMS.getValue();
            } else {
                // Other security entries get FMS only when their category is not an AMP category.
                supportedActionBitmask = supportedActionBitmask | RuleAction.RASLOG.getValue();
                supportedActionBitmask = supportedActionBitmask | RuleAction.EMAIL.getValue();
                supportedActionBitmask = supportedActionBitmask | RuleAction.SNMP.getValue();
	            if(!this.thresholdCategory.isAMPCategory()){
	               supportedActionBitmask = supportedActionBitmask | RuleAction.FMS.getValue();
                }
            }          
        } else if (this.thresholdCategory == ViolationsCategory.EXTN_GE_PORT_HEALTH) { // Extension GE ports.
            // Extension GE port entries get RASLOG, EMAIL and SNMP, and never FMS.
            supportedActionBitmask = supportedActionBitmask | RuleAction.RASLOG.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.EMAIL.getValue(); 
            supportedActionBitmask = supportedActionBitmask | RuleAction.SNMP.getValue();    
        } else {
            // All remaining categories share RASLOG, EMAIL, SNMP and, outside AMP categories, FMS,
            // then gain the port or fabric-impact extras below.
            supportedActionBitmask = supportedActionBitmask | RuleAction.RASLOG.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.EMAIL.getValue();
            supportedActionBitmask = supportedActionBitmask | RuleAction.SNMP.getValue();
	        if(!this.thresholdCategory.isAMPCategory()){
	           supportedActionBitmask = supportedActionBitmask | RuleAction.FMS.getValue();
            }
            if (this.thresholdCategory == ViolationsCategory.PORT_HEALTH) {
                // SFP readings other than SFP_POWER_ON add SFP_MARGINAL; SFP_TEMP qualifies,
                // SFP_POWER_ON does not.
                if (isSFPThreshold() && !this.equals(ThresholdType.SFP_POWER_ON)) {
                    supportedActionBitmask = supportedActionBitmask
                            | RuleAction.SFP_MARGINAL.getValue();
                }
                // Only the six counters in isFenceThreshold (CRC, ITW, PROTO_ERR, LINK_RESET,
                // C3_TIMEOUTS, STATE_CHANGES) add FENCE_PORT and DECOM.
                if (isFenceThreshold()) {
                    supportedActionBitmask = supportedActionBitmask
                            | RuleAction.FENCE_PORT.getValue();
                    supportedActionBitmask = supportedActionBitmask
                            | RuleAction.DECOM.getValue();
                }
            } else if(this.thresholdCategory == ViolationsCategory.FABRIC_PERF_IMPACT){
               // Fabric-impact entries other than IT_FLOW, matched by short name, add SDDQ, TOGGLE
               // and UNQUAR.
               if(!this.name.equalsIgnoreCase(ThresholdType.IT_FLOW.getThresholdName())){
                supportedActionBitmask = supportedActionBitmask
                        | RuleAction.SDDQ.getValue();
                supportedActionBitmask = supportedActionBitmask
                        | RuleAction.TOGGLE.getValue();
                supportedActionBitmask = supportedActionBitmask
                        | RuleAction.UNQUAR.getValue();
                }
            }
        }
        return supportedActionBitmask;
    }
    
    /**
     * Returns true if Dagobah supports this threshold.
     */
    public boolean isDagobahSupportedThreshold() {
	        boolean isSupported = false;
	        // Membership is fixed by this case list alone, whatever the category. Supporting
	        // another constant means adding a case here.
	        switch(this){
	            case DEV_LATENCY_IMPACT:
	            case L2_DEVICECOUNT:
	            case LSAN_DEVICECOUNT:
	            case BB_FCR_CNT:
	            case ZONE_CFGSZ_PER:
	            case RTT:
	            case JITTER:
	            case ETH_MGMT_PORT_STATE:
	            case TUNNEL_STATE:
	            case TUNNEL_UTIL:
	            case TUNNEL_PKTLOSS:
	                isSupported = true;
	                break;
	            default:
	                isSupported = false;
	                break;
	        }
	        return isSupported;
    }

   /**
    * Returns true if Coruscant Supports this threshold. 
    */
   public boolean isCoruscantSupportedThreshold() {
       boolean isSupported = false;
       // Only BE_LATENCY_IMPACT, DEV_NPIV_LOGINS and VTAP_IOPS answer true; every other constant,
       // including UNKNOWN, reaches default.
       switch (this) {
       case BE_LATENCY_IMPACT:
       case DEV_NPIV_LOGINS:
       case VTAP_IOPS:
           isSupported = true;
           break;
       default:
           isSupported = false;
           break;
       }
       return isSupported;
   }
   
   
   /**
    * Return true if it is supported in C4
    */
   public boolean isC4Threshold() {
	   boolean isSupported = false;
	   // Exactly the 24 TRAF_PERF constants declared from RD_PENDING_IO_LT_8K_ through
	   // RD_1STDATA_TIME_GE_512K_. The IO_LATENCY twins such as RD_PENDING_IO_8_64K_, and the
	   // IO_PERFORMANCE originals, answer false.
	   switch (this) {
	   	      case RD_STATUS_TIME_LT_8K_:
	   		  case RD_STATUS_TIME_8_64K_:
	   		  case RD_STATUS_TIME_64_512K_:
	   		  case RD_STATUS_TIME_GE_512K_:

	   		  case WR_STATUS_TIME_LT_8K_:
	   		  case WR_STATUS_TIME_8_64K_:
	   		  case WR_STATUS_TIME_64_512K_:
	   		  case WR_STATUS_TIME_GE_512K_:

	   		  case RD_1STDATA_TIME_LT_8K_:
	   		  case RD_1STDATA_TIME_8_64K_:
	   		  case RD_1STDATA_TIME_64_512K_:
	   		  case RD_1STDATA_TIME_GE_512K_:

	   		  case WR_1STXFER_RDY_LT_8K_:
	   		  case WR_1STXFER_RDY_8_64K_:
	   		  case WR_1STXFER_RDY_64_512K_:
	   		  case WR_1STXFER_RDY_GE_512K_:

	   		  case RD_PENDING_IO_LT_8K_:
	   		  case RD_PENDING_IO_8_64K__:
	   		  case RD_PENDING_IO_64_512K__:
	   		  case RD_PENDING_IO_GE_512K__:

	   		  case WR_PENDING_IO_LT_8K_:
	   		  case WR_PENDING_IO_8_64K__:
	   		  case WR_PENDING_IO_64_512K__:
	   		  case WR_PENDING_IO_GE_512K__:
	   			isSupported = true;
	   			break;
	   default:
       isSupported = false;
       break;
       }
       return isSupported;
   }
   
   /**
    * Returns true if Tatooine Supports this threshold. 
    */
   public boolean isTatooinePlusThreshold() {
       boolean isSupported = false;
       // Spans several categories: IT_FLOW, the certificate, IP and GE-port entries, and
       // FAN_AIRFLOW_MISMATCH.
       switch (this) {
       case IT_FLOW:
       case DAYS_TO_EXPIRE:
       case EXPIRED_CERTS:
       case IP_RTT:
       case IP_JITTER:
       case GE_CRC:
       case GE_INV_LEN:
       case GE_LOS_OF_SIG:
       case IP_UTIL:
       case IP_PKTLOSS:
       case FAN_AIRFLOW_MISMATCH:
           isSupported = true;
           break;
       default:
           isSupported = false;
           break;
       }
       return isSupported;
   }
   
   /**
    * Return true if FPI monitoring supports this threshold.
    */
   public boolean isFPIMonitoringSupportedThreshold() {
       boolean isSupported = false;
       // The same two latency-impact constants that getSupportedOperands limits to EQUAL.
       switch(this){
       case DEV_LATENCY_IMPACT:
       case BE_LATENCY_IMPACT:
           isSupported = true;
           break;
           default:
               isSupported = false;
               break;
       }
       return isSupported;
   }

   /**
    * Checks the category before the constant, so only an EXTN_HEALTH constant can return true. Of
    * the listed cases, RTT, JITTER and the three tunnel entries return true, while IT_FLOW
    * (FABRIC_PERF_IMPACT) and FAN_AIRFLOW_MISMATCH (SW_POLICY_STATUS) return false.
    */
   public boolean isSkyboltSupportedThreshold() {
    boolean isSkyboltSupported = false;
        if(thresholdCategory == ViolationsCategory.EXTN_HEALTH) {
             switch (this) {
                case IT_FLOW:
                case RTT:
                case JITTER:
                case TUNNEL_STATE:
                case TUNNEL_UTIL:
                case TUNNEL_PKTLOSS:
                case FAN_AIRFLOW_MISMATCH:
                    isSkyboltSupported = true;
                     break;
                 default:
                     isSkyboltSupported = false;
                     break;
            }
        }
        return isSkyboltSupported;
    }
   
    /**
     * The six SFP readings, which getSupportedSystemGroups routes to SFP groups.
     * getSupportedActions uses this test, minus SFP_POWER_ON, to grant SFP_MARGINAL.
     */
    public boolean isSFPThreshold() {
        switch (this) {
        case SFP_CURRENT:
        case SFP_RX_POWER:
        case SFP_TX_POWER:
        case SFP_VOLTAGE:
        case SFP_TEMP:
        case SFP_POWER_ON:
            return true;
        default:
            return false;
        }
    }

    /**
     * Decides FENCE_PORT and DECOM in getSupportedActions. LOSS_SYNC, LINK_FAIL and LOSS_SIGNAL
     * are port counters too, but they are not included.
     */
    public boolean isFenceThreshold() {
        switch (this) {
        case CRC:
        case ITW:
        case PROTO_ERR:
        case LINK_RESET:
        case C3_TIMEOUTS:
        case STATE_CHANGES:
            return true;
        default:
            return false;
        }
    }

    /**
     * The three BOTTLENECK_ constants, which belong to TRAF_PERF.
     */
    public boolean isBottleneckThreshold() {
        switch (this) {
        case BOTTLENECK_LATENCY:
        case BOTTLENECK_CONGEST:
        case BOTTLENECK_NONE:
            return true;
        default:
            return false;
        }
    }

    /**
     * Blade, WWN-card, HA and core-blade entries; both CORE_BLADE and DOWN_CORE are listed,
     * although they share count 52.
     */
    public boolean isDirectorSwitchThreshold() {
        switch (this) {
        case BLADE_STATE:
        case WWN:
        case HA_SYNC:
        case WWN_DOWN:
        case FAULTY_BLADE:
        case CORE_BLADE:
        case DOWN_CORE:
            return true;
        default:
            return false;
        }
    }
    
    /**
     * True only for the two IO_SCSI constants.
     */
    public boolean isAMPSwitchThreshold() {
        switch (this) {
        case SCSI_TO:
        case SCSI_ABTS:
            return true;
        default:
            return false;
        }
    }

    /**
     * The three CIR_ entries plus the plain and IP round-trip and jitter entries, IP_UTIL and
     * IP_PKTLOSS.
     */
    public boolean isCircuitThreshold() {
        boolean isCircuitThreshold = false;
        switch (this) {
        case RTT:
        case JITTER:
        case IP_RTT:
        case IP_JITTER:
        case IP_UTIL:
        case IP_PKTLOSS:
        case CIR_STATE:
        case CIR_UTIL:
        case PACKET_LOSS:
            isCircuitThreshold = true;
            break;
        default:
            isCircuitThreshold = false;
            break;
        }
        return isCircuitThreshold;
    }

    /**
     * TUNNEL_PKTLOSS is left out here but included in isTunnelQosThreshold; TUNNEL_UTIL belongs to
     * both.
     */
    public boolean isTunnelThreshold() {
        boolean isTunnelThreshold = false;
        switch (this) {
        case TUNNEL_STATE:
        case TUNNEL_UTIL:
            isTunnelThreshold = true;
            break;
        default:
            isTunnelThreshold = false;
            break;
        }
        return isTunnelThreshold;
    }

    /**
     * Overlaps isTunnelThreshold only on TUNNEL_UTIL; TUNNEL_STATE is excluded.
     */
    public boolean isTunnelQosThreshold() {
        boolean isTunnelQosThreshold = false;
        switch (this) {
        case TUNNEL_UTIL:
        case TUNNEL_PKTLOSS:
            isTunnelQosThreshold = true;
            break;
        default:
            isTunnelQosThreshold = false;
            break;
        }
        return isTunnelQosThreshold;
    }
    
    /**
     * Names IT_FLOW and the two certificate entries.
     */
    public boolean isRORUnsupportedThreshold(){
        switch (this) {
        case IT_FLOW:
        case DAYS_TO_EXPIRE:
        case EXPIRED_CERTS:
            return true;
        default:
            return false;
        }
     }

    /**
     * Returns a fixed MapsConstants value list for the FRU entries, TEMP_SENSOR,
     * ETH_MGMT_PORT_STATE, the two latency-impact entries and FAN_AIRFLOW_MISMATCH. The sub-checks
     * compare the short-name field case-insensitively.
     */
    public String[] getSupportedValues() {
        if (this.thresholdCategory == ViolationsCategory.FRU_HEALTH) {
        	return MapsConstants.FRU_HEALTH_SUPPORTED_VALUES;
        } 
        else if(this.thresholdCategory == ViolationsCategory.SW_RESOURCES) {
        	// Each sub-check compares short names, so the order of these two tests does not
        	// matter; no SW_RESOURCES short name matches both.
        	if (this.name.equalsIgnoreCase(ThresholdType.TEMP_SENSOR.getThresholdName())) {
        		return MapsConstants.TEMP_SUPPORTED_VALUES;
        	} else if (this.name.equalsIgnoreCase(ThresholdType.ETH_MGMT_PORT_STATE.getThresholdName())) {
        		return MapsConstants.ETH_MGMT_SUPPORTED_VALUES;
        	}
        } 
        else if(this.thresholdCategory == ViolationsCategory.FABRIC_PERF_IMPACT) {
        	if(this.name.equalsIgnoreCase(ThresholdType.DEV_LATENCY_IMPACT.getThresholdName()) ||
        	   this.name.equalsIgnoreCase(ThresholdType.BE_LATENCY_IMPACT.getThresholdName())) {
        		return MapsConstants.DEVICE_IMPACT_SUPPORTED_VALUES;
        	}
        }
        else if(this.thresholdCategory == ViolationsCategory.SW_POLICY_STATUS){
        	if(this.name.equalsIgnoreCase(ThresholdType.FAN_AIRFLOW_MISMATCH.getThresholdName())) {
        		return MapsConstants.SW_STATUS_FAN_SUPPORTED_VALUES;
        	}
        }
        // Reached by every constant outside the listed cases, including SW_RESOURCES members other
        // than TEMP_SENSOR and ETH_MGMT_PORT_STATE, and each call builds a new empty array.
        return new String[] {};
    }

    /**
     * Ignores this constant and classifies the argument by comparing its display label with each
     * FRU constant's toString, which is that same label. A null measure throws
     * NullPointerException. PS_STATE, WWN and FAN_STATE share one list, BLADE_STATE gets the slot
     * list, SFP_STATE gets the SFP list, and anything else gets an empty array.
     */
    public String[] getFRUSupportedValues(ThresholdType measure) {
    	if (measure.getThresholdType().equals(PS_STATE.toString()) || measure.getThresholdType().equals(WWN.toString())
    			|| measure.getThresholdType().equals(FAN_STATE.toString())) {
    		return MapsConstants.FRU_7_4_FAN_PS_WWN_SUPPORTED_VALUES;
    	} else if (measure.getThresholdType().equals(BLADE_STATE.toString())) {
    		return MapsConstants.FRU_7_4_SLOT_SUPPORTED_VALUES;
    	} else if (measure.getThresholdType().equals(SFP_STATE.toString())) {
    		return MapsConstants.FRU_7_4_SFP_SUPPORTED_VALUES;
    	}
    	return new String[] {};
    }

    /**
     * A narrower form of getFRUSupportedValues. PS_STATE and FAN_STATE share a list that leaves
     * out WWN, and SFP_STATE gets the SFP list. WWN and BLADE_STATE fall through to an empty
     * array.
     */
    public String[] getChewbaccaSupportedFRUValues(ThresholdType measure) {
    	if (measure.getThresholdType().equals(PS_STATE.toString()) || measure.getThresholdType().equals(FAN_STATE.toString())) {
    		return MapsConstants.FRU_7_4_FAN_PS_SUPPORTED_VALUES;
    	} else if (measure.getThresholdType().equals(SFP_STATE.toString())) {
    		return MapsConstants.FRU_7_4_SFP_SUPPORTED_VALUES;
    	}
    	return new String[] {};
    }

    /**
     * True for the 24 C4 constants plus the frame-count, throughput and IO_ counters. Every listed
     * case is TRAF_PERF, so the outer category check never excludes one.
     */
    public boolean isFlowGroupSupported(){
    	boolean flowSupported = false;
    	if(this.thresholdCategory == ViolationsCategory.TRAF_PERF){
    		switch(this){
    		case RD_STATUS_TIME_LT_8K_ : case RD_STATUS_TIME_8_64K_ : case RD_STATUS_TIME_64_512K_ : case RD_STATUS_TIME_GE_512K_ :
            case WR_STATUS_TIME_LT_8K_ : case WR_STATUS_TIME_8_64K_ : case WR_STATUS_TIME_64_512K_ : case WR_STATUS_TIME_GE_512K_ :
            case RD_1STDATA_TIME_LT_8K_ : case RD_1STDATA_TIME_8_64K_ : case RD_1STDATA_TIME_64_512K_ : case RD_1STDATA_TIME_GE_512K_ :
            case WR_1STXFER_RDY_LT_8K_ : case WR_1STXFER_RDY_8_64K_ : case WR_1STXFER_RDY_64_512K_ : case WR_1STXFER_RDY_GE_512K_ :
            case RD_PENDING_IO_LT_8K_ : case RD_PENDING_IO_8_64K__ : case RD_PENDING_IO_64_512K__ : case RD_PENDING_IO_GE_512K__ :
            case WR_PENDING_IO_LT_8K_ : case WR_PENDING_IO_8_64K__ : case WR_PENDING_IO_64_512K__ : case WR_PENDING_IO_GE_512K__ :
            case TX_FRAME_CNT : case RX_FRAME_CNT : case TX_THPUT : case RX_THPUT : 
            case IO_RD : case IO_WR: case IO_RD_BYTES : case IO_WR_BYTES :
            	flowSupported = true;
            	break;
            	default:
            		break;
    		}
    	}
    	return flowSupported;
    }

    /**
     * Most branches add fixed groups. The port, SFP and blade cases instead copy every SystemGroup
     * whose group type matches, in SystemGroup declaration order. The AMP test comes last, so it
     * applies only to categories no earlier branch names, and everything else returns an empty
     * list.
     */
    public List<SystemGroup> getSupportedSystemGroups() {
        List<SystemGroup> groupList = new ArrayList<SystemGroup>();
        // SFP readings target SFP-type groups; every other port-health entry, including PORT_FENCE
        // and ENCR_BLK, targets all port-type groups.
        if (this.thresholdCategory == ViolationsCategory.PORT_HEALTH) {
            switch (this) {
            case SFP_CURRENT:
            case SFP_RX_POWER:
            case SFP_TX_POWER:
            case SFP_VOLTAGE:
            case SFP_TEMP:
            case SFP_POWER_ON:
                setSfpSystemGroups(groupList);
                break;
            default:
                setPortSystemGroups(groupList);
                break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.FRU_HEALTH) {
            // BLADE_STATE copies slot-type groups and SFP_STATE copies port-type groups; the other
            // FRU entries each get one fixed group.
            switch (this) {
            case BLADE_STATE:
                setBladeSystemGroups(groupList);
                break;
            case WWN:
                groupList.add(SystemGroup.ALL_WWN);
                break;
            case FAN_STATE:
                groupList.add(SystemGroup.ALL_FAN);
                break;
            case PS_STATE:
                groupList.add(SystemGroup.ALL_PS);
                break;
            case SFP_STATE:
                setPortSystemGroups(groupList);
                break;
            default:
                groupList.add(SystemGroup.CHASSIS);
                break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.SEC_VIOLATIONS) {
            // DAYS_TO_EXPIRE targets ALL_CERTS and EXPIRED_CERTS targets CHASSIS; other security
            // entries target SWITCH.
            switch (this) {
            case DAYS_TO_EXPIRE:
                groupList.add(SystemGroup.ALL_CERTS);
                break;
            case EXPIRED_CERTS:
                groupList.add(SystemGroup.CHASSIS);
                break;
            default:
                groupList.add(SystemGroup.SWITCH);
                break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.FABRIC_HEALTH) {
            // Every fabric-health entry, capacity and event alike, targets SWITCH.
            groupList.add(SystemGroup.SWITCH);
        } else if (this.thresholdCategory == ViolationsCategory.EXTN_GE_PORT_HEALTH) {
            groupList.add(SystemGroup.ALL_EXT_GE_PORTS);
        } else if (this.thresholdCategory == ViolationsCategory.EXTN_HEALTH) {
            // The round-trip, jitter and IP packet-loss entries target ALL_CIRCUITS.
            // TUNNEL_PKTLOSS and UTIL list the same 14 QoS groups in the same order. The default
            // also gives ALL_CIRCUITS, which covers the CIR_ entries.
            switch (this) {
            case RTT:
            case JITTER:
                groupList.add(SystemGroup.ALL_CIRCUITS);
                break;
               case IP_RTT:
               case IP_JITTER:
               case IP_PKTLOSS:
                   groupList.add(SystemGroup.ALL_CIRCUITS);
                   break;
            case TUNNEL_STATE:
                groupList.add(SystemGroup.ALL_TUNNELS);
                break;
            case TUNNEL_UTIL:
                groupList.add(SystemGroup.ALL_TUNNELS);
                break;
            case TUNNEL_PKTLOSS:
               groupList.add(SystemGroup.ALL_TUNNEL_LOW_QOS);
               groupList.add(SystemGroup.ALL_TUNNEL_MED_QOS);
               groupList.add(SystemGroup.ALL_TUNNEL_HIGH_QOS);
               groupList.add(SystemGroup.ALL_TUNNEL_F_QOS);
               groupList.add(SystemGroup.ALL_CIRCUIT_LOW_QOS);
               groupList.add(SystemGroup.ALL_CIRCUIT_MED_QOS);
               groupList.add(SystemGroup.ALL_CIRCUIT_HIGH_QOS);
               groupList.add(SystemGroup.ALL_CIRCUIT_F_QOS);
               groupList.add(SystemGroup.ALL_TUNNEL_IP_HIGH_QOS);
               groupList.add(SystemGroup.ALL_TUNNEL_IP_MED_QOS);
               groupList.add(SystemGroup.ALL_TUNNEL_IP_LOW_QOS);
               groupList.add(SystemGroup.ALL_CIRCUIT_IP_MED_QOS);
               groupList.add(SystemGroup.ALL_CIRCUIT_IP_HIGH_QOS);
               groupList.add(SystemGroup.ALL_CIRCUIT_IP_LOW_QOS);
               break;
            case IP_UTIL:
                groupList.add(SystemGroup.ALL_TUNNELS);
                groupList.add(SystemGroup.ALL_CIRCUITS);
                break;
            case UTIL:
                groupList.add(SystemGroup.ALL_TUNNEL_LOW_QOS);
                groupList.add(SystemGroup.ALL_TUNNEL_MED_QOS);
                groupList.add(SystemGroup.ALL_TUNNEL_HIGH_QOS);
                groupList.add(SystemGroup.ALL_TUNNEL_F_QOS);
                groupList.add(SystemGroup.ALL_CIRCUIT_LOW_QOS);
                groupList.add(SystemGroup.ALL_CIRCUIT_MED_QOS);
                groupList.add(SystemGroup.ALL_CIRCUIT_HIGH_QOS);
                groupList.add(SystemGroup.ALL_CIRCUIT_F_QOS);
                groupList.add(SystemGroup.ALL_TUNNEL_IP_HIGH_QOS);
                groupList.add(SystemGroup.ALL_TUNNEL_IP_MED_QOS);
                groupList.add(SystemGroup.ALL_TUNNEL_IP_LOW_QOS);
                groupList.add(SystemGroup.ALL_CIRCUIT_IP_MED_QOS);
                groupList.add(SystemGroup.ALL_CIRCUIT_IP_HIGH_QOS);
                groupList.add(SystemGroup.ALL_CIRCUIT_IP_LOW_QOS);
                break;
            default:
                groupList.add(SystemGroup.ALL_CIRCUITS);
                break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.TRAF_PERF) {
            // Only the three bandwidth entries get port groups; all other TRAF_PERF members,
            // including the C4 and flow entries, get an empty list.
            switch (this) {
            case RX_BW_USAGE:
            case TX_BW_USAGE:
            case TRUNK_UTIL:
                setPortSystemGroups(groupList);
                break;
            default:
                break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.SW_RESOURCES) {
        	// TEMP_SENSOR targets ALL_TS and VTAP_IOPS targets ALL_ASICS; the other resources
        	// target CHASSIS.
        	if (this == ThresholdType.TEMP_SENSOR)
        		groupList.add(SystemGroup.ALL_TS);
        	else if (this == ThresholdType.VTAP_IOPS) {
		groupList.add(SystemGroup.ALL_ASICS);
	} else
        		groupList.add(SystemGroup.CHASSIS);
        } else if (this.thresholdCategory == ViolationsCategory.SW_POLICY_STATUS) {
            // The four port-percentage entries target SWITCH; every other policy entry targets
            // CHASSIS.
            switch (this) {
            case MARG_PORTS:
            case ERROR_PORTS:
            case MISSING_SFPS:
            case FAULTY_PORTS:
                groupList.add(SystemGroup.SWITCH);
                break;
            default:
                groupList.add(SystemGroup.CHASSIS);
                break;
            }
        }
        else if (this.thresholdCategory == ViolationsCategory.FABRIC_PERF_IMPACT) {
            // The latency-impact entries copy port groups and IT_FLOW targets ALL_LOCAL_PIDS; no
            // declared member reaches the empty default.
            switch(this){
            case DEV_LATENCY_IMPACT:
            case BE_LATENCY_IMPACT:
                setPortSystemGroups(groupList);
                break;
            case IT_FLOW:
                groupList.add(SystemGroup.ALL_LOCAL_PIDS);
                break;
            default:
                break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.SWITCH_HEALTH) {
            // RX_IOPS copies port groups, AMP_RX_IOPS and FLOW_COUNT target CHASSIS, and the two
            // flow-count entries and FRAME_DROP target ALL_DP.
            switch(this){
            case RX_IOPS :
                setPortSystemGroups(groupList);
                break;
            case AMP_RX_IOPS :
            case FLOW_COUNT :   
                groupList.add(SystemGroup.CHASSIS);
                break;
            case IT_COUNT :
            case ITL_COUNT :
            case FRAME_DROP :
                groupList.add(SystemGroup.ALL_DP);
                break;
            default:
                break;
            }
        }
        else if (this.thresholdCategory.isAMPCategory()) {
           // This switch has only a default, so every constant reaching it gets SYS_MON_ANALYTICS.
           switch(this){
           default :
        	  groupList.add(SystemGroup.SYS_MON_ANALYTICS);
              break;
           }
        }
        return groupList;
    }

    /**
     * Appends to the caller's list without clearing it, adding each SystemGroup of type SFP in
     * declaration order.
     */
    private void setSfpSystemGroups(List<SystemGroup> groupList) {
        for (SystemGroup group : MapsConstants.SystemGroup.values()) {
            if (group.getGroupType() == GroupType.SFP) {
                groupList.add(group);
            }
        }
    }

    /**
     * Appends every PORT-type SystemGroup; shared by the port, SFP_STATE, bandwidth,
     * latency-impact and RX_IOPS cases.
     */
    private void setPortSystemGroups(List<SystemGroup> groupList) {
        for (SystemGroup group : MapsConstants.SystemGroup.values()) {
            if (group.getGroupType() == GroupType.PORT) {
                groupList.add(group);
            }
        }
    }

    /**
     * Appends every SLOT-type SystemGroup; only BLADE_STATE uses it.
     */
    private void setBladeSystemGroups(List<SystemGroup> groupList) {
        for (SystemGroup group : MapsConstants.SystemGroup.values()) {
            if (group.getGroupType() == GroupType.SLOT) {
                groupList.add(group);
            }
        }
    }

    /**
     * Resolves a short name, ignoring case, to the ordinal of the first constant that carries it.
     * Returns 0, UNKNOWN's ordinal, on a miss, and throws NullPointerException for null because
     * equalsIgnoreCase is called on the argument. getIndex("util") returns 21, TRUNK_UTIL's
     * ordinal.
     */
    public static int getIndex(String thresholdType) {
        for (ThresholdType code : ThresholdType.values()) {
            if (thresholdType.equalsIgnoreCase(code.name)) {
                return code.ordinal();
            }
        }
        return 0;
    }

    /**
     * Same short-name match, but returns the count, with 0 on a miss.
     * getThresholdCountNo("RD_PENDING_IO_LT_8K") gives 146 from the IO_LATENCY constant, not 181
     * from RD_PENDING_IO_LT_8K_.
     */
    public static int getThresholdCountNo(String thresholdType) {
        for (ThresholdType code : ThresholdType.values()) {
            if (thresholdType.equalsIgnoreCase(code.name)) {
                return code.getcount();
            }
        }
        return 0;
    }


    /**
     * Matches the identifier from name() rather than the short-name field, so it reaches constants
     * whose short names are shared. getIndexFromEnum("RD_PENDING_IO_8_64K_") gives that twin's
     * ordinal.
     */
    public static int getIndexFromEnum(String thresholdType) {
        for (ThresholdType code : ThresholdType.values()) {
            if (thresholdType.equalsIgnoreCase(code.name())) {
                return code.ordinal();
            }
        }
        return 0;
    }
    
    /**
     * Short-name lookup that returns the constant itself, with UNKNOWN rather than null on a miss.
     */
    public static ThresholdType getThresholdFromString(String thresholdType){
    	for (ThresholdType code : ThresholdType.values()) {
            if (thresholdType.equalsIgnoreCase(code.name)) {
                return code;
            }            
        }
		return ThresholdType.UNKNOWN;
    	
    }
    
    /**
     * Display-label lookup, ignoring case. Flash Utilization (FLASH_USAGE) returns FLASH_USAGE
     * because it precedes FLASH, which has the same label.
     */
    public static ThresholdType getThresholdFromType(String thresholdType){
    	for (ThresholdType code : ThresholdType.values()) {
            if (thresholdType.equalsIgnoreCase(code.thresholdType)) {
                return code;
            }            
        }
		return ThresholdType.UNKNOWN;
    	
    }
    
    /**
     * For each constant in turn, tries the identifier and the short name ignoring case, then the
     * abbreviation exactly; the first constant matching any of the three wins. UTIL matches
     * TRUNK_UTIL (ordinal 21) through its short name before TUNNEL_UTIL's abbreviation or the UTIL
     * identifier is tested.
     */
    public static ThresholdType getThresholdTypeFromNameString(String thresholdType) {
        for (ThresholdType code : ThresholdType.values()) {
            if (thresholdType.equalsIgnoreCase(code.name()) || 
            	thresholdType.equalsIgnoreCase(code.name) || 
            	thresholdType.equals(code.getThresholdAbbrev())){
                return code;
            }            
        }
        return ThresholdType.UNKNOWN;
    }

    /**
     * Exact, case-sensitive abbreviation match that returns the ordinal. DCORE gives 52,
     * CORE_BLADE's ordinal, never DOWN_CORE's, and a miss gives 0.
     */
    public static int getThresholdOrdinalFromAbbr(String thresholdType) {
        for (ThresholdType code : ThresholdType.values()) {
            if (thresholdType.equals(code.getThresholdAbbrev())) {
                return code.ordinal();
            }
        }
        return 0;
    }
    
    /**
     * Returning the display label instead of the identifier means anything that prints or
     * concatenates a constant shows the label, and getThresholdCategory(String) depends on this.
     */
    @Override
    public String toString() {
       return thresholdType;
    }
    
    /**
     * Lists port, SFP, FRU, circuit, flow, security, fabric, resource and SCSI counter constants
     * by fall-through. No IO_LATENCY, IO_PERFORMANCE, IO_SCSI, SWITCH_HEALTH or VM_VIOLATIONS
     * constant is listed.
     */
    public boolean isXwingSupportedThreshold() {
       boolean isSupported = false;
       switch(this){

        case CRC:
       case ITW:
       case LOSS_SYNC:
       case LINK_FAIL:
       case LOSS_SIGNAL:
       case PROTO_ERR:
       case LINK_RESET:
       case C3_TIMEOUTS:
       case STATE_CHANGES:

       /* Port Environment */
       case SFP_CURRENT:
       case SFP_RX_POWER:
       case SFP_TX_POWER:
       case SFP_VOLTAGE:
       case SFP_TEMP:
       case SFP_POWER_ON:
           
       /* FRU State */  
       case BLADE_STATE:
       case WWN: 
       case HA_SYNC: 
       case WWN_DOWN: 
       case FAULTY_BLADE: 
       case CORE_BLADE: 
       case DOWN_CORE:
          
       /*Circuit Statistics*/
       case CIR_STATE: 
       case CIR_UTIL: 
       case PACKET_LOSS: 
           
       /*Flow statistics*/    
       case TX_FRAME_CNT:     
       case RX_FRAME_CNT:
           
       case FAN_STATE: 
       case PS_STATE: 
       case SFP_STATE: 
       case RX_BW_USAGE: 
       case TX_BW_USAGE: 
       case TRUNK_UTIL: 
       case MARG_PORTS: 
       case ERROR_PORTS: 
       case MISSING_SFPS: 
       case FAULTY_PORTS: 
           
       case DCC:
       case HTTP:
       case ILLEGAL_CMD:
       case INCOMPAT_DB:
       case LOGIN_VIOL:
       case INVALID_CERT:
       case NO_FCS:
       case SCC_VIOL:
       case AUTH_FAIL:
       case TELNET_VIOL:
       case TS_OUT_SYNC:
       case DOMAINID:
       case FLOGI:
       case FABRIC_RECONFIG:
       case EPORT_DOWN:
       case SEGMENT:
       case ZONE_CHANGES:
       case TEMP_SENSOR:
       case FLASH_USAGE:
       case CPU_USAGE:
       case MEM_USAGE:
       case POWER: 
       case TEMP: 
       case FAN: 
       case FLASH: 
       case TX_WORD_CNT:
       case RX_WORD_CNT:
       case SCSI_READ_CNT:
       case SCSI_WRITE_CNT:
       case SCSI_READ_DATA:
       case SCSI_WRITE_DATA:
           isSupported = true;
           break;
       default:
           isSupported = false;
           break;
       }
       return isSupported;
    }
    
    /**
     * A loop form of valueAt: returns the first declared constant with the count, or UNKNOWN.
     * getThresholdTypeFromCount(113) returns WR_STATUS_TIME_LE_8K, not WR_STATUS_TIME_LT_8K.
     */
    public static ThresholdType getThresholdTypeFromCount(int count){
        for (ThresholdType code : ThresholdType.values()) {
            if (count == code.getcount() ) {
                return code;
            }            
        }
        return ThresholdType.UNKNOWN;
    }

	/**
	 * Returns RoRSupportedTimeBases
	 */
    public List<TimeBase> getRoRSupportedTimeBases() {
        // Same category-then-constant shape as getSupportedTimeBases, but it adds only MINUTE,
        // HOUR, DAY or WEEK, never NONE. SWITCH_HEALTH, the three IO categories, VM_VIOLATIONS,
        // BACK_END_PORT_HEALTH and UNKNOWN have no branch and get an empty list.
        List<TimeBase> tbList = new ArrayList<TimeBase>();
        if (this.thresholdCategory == ViolationsCategory.SEC_VIOLATIONS
                || this.thresholdCategory == ViolationsCategory.TRAF_PERF
                || this.thresholdCategory == ViolationsCategory.FABRIC_PERF_IMPACT
                || this.thresholdCategory == ViolationsCategory.EXTN_GE_PORT_HEALTH) {
            // The latency-impact entries get hour and day, IT_FLOW gets day, and both certificate
            // entries get WEEK; every other member gets minute, hour and day.
            switch (this) {
                case DEV_LATENCY_IMPACT:
                case BE_LATENCY_IMPACT:
                	tbList.add(TimeBase.HOUR);
                	tbList.add(TimeBase.DAY);
                    break;
                case IT_FLOW:
                    tbList.add(TimeBase.DAY);
                    break;
                case DAYS_TO_EXPIRE:
                    tbList.add(TimeBase.WEEK);
                    break;
                case EXPIRED_CERTS:
                    tbList.add(TimeBase.WEEK);
                    break;
                default:
                    tbList.add(TimeBase.MINUTE);
                    tbList.add(TimeBase.HOUR);
                    tbList.add(TimeBase.DAY);
                    break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.PORT_HEALTH) {
            // SFP readings other than SFP_POWER_ON get hour and day. SFP_POWER_ON and
            // DEV_NPIV_LOGINS add DAY and fall into the default's break. CRC and the other error
            // counters get an empty list.
            switch (this) {
                case SFP_CURRENT:
                case SFP_RX_POWER:
                case SFP_TX_POWER:
                case SFP_VOLTAGE:
                case SFP_TEMP:
                	tbList.add(TimeBase.HOUR);
                	tbList.add(TimeBase.DAY);
                    break;
                case SFP_POWER_ON:
                case DEV_NPIV_LOGINS:
                	tbList.add(TimeBase.DAY);
                default:
                    break;
            }
        } else if (this.thresholdCategory == ViolationsCategory.SW_POLICY_STATUS
                || this.thresholdCategory == ViolationsCategory.FRU_HEALTH) {
        	// The airflow and four state-change entries get minute, hour and day. The next group
        	// adds hour and day and falls into the default's break. Unlisted members such as
        	// FLASH, CORE_BLADE, SWITCH_STATUS or MISSING_SFPS get an empty list.
        	switch (this) {
                case FAN_AIRFLOW_MISMATCH:
                case BLADE_STATE:
                case FAN_STATE:
                case PS_STATE:
                case SFP_STATE: 
                	tbList.add(TimeBase.MINUTE);
                	tbList.add(TimeBase.HOUR);
                	tbList.add(TimeBase.DAY);
                    break;
                case WWN: 
                case HA_SYNC: 
                case WWN_DOWN: 
                case FAULTY_BLADE: 
                case DOWN_CORE: 
                case MARG_PORTS: 
                case FAULTY_PORTS: 
                case POWER: 
                case TEMP: 
                case FAN: 
                	tbList.add(TimeBase.HOUR);
                	tbList.add(TimeBase.DAY);
                default:
                    break;
            }
            
        } else if (this.thresholdCategory == ViolationsCategory.SW_RESOURCES) {
        	// The five listed resource entries get hour and day; among declared SW_RESOURCES
        	// constants, only VTAP_IOPS reaches the default of minute, hour and day.
        	switch (this) {
        	case ETH_MGMT_PORT_STATE:
        	case TEMP_SENSOR:
        	case FLASH_USAGE:
        	case CPU_USAGE:
        	case MEM_USAGE:
        		tbList.add(TimeBase.HOUR);
        		tbList.add(TimeBase.DAY);
        		break;
        	default:
        		tbList.add(TimeBase.MINUTE);
        		tbList.add(TimeBase.HOUR);
        		tbList.add(TimeBase.DAY);
        		break;
        	}
        }else if (this.thresholdCategory == ViolationsCategory.FABRIC_HEALTH) {
            // The four capacity entries get WEEK; fabric event counters get minute, hour and day.
            switch(this){
            case L2_DEVICECOUNT:
            case LSAN_DEVICECOUNT:
            case BB_FCR_CNT:
            case ZONE_CFGSZ_PER:
                tbList.add(TimeBase.WEEK);
                break;
                default:
                    tbList.add(TimeBase.MINUTE);
                    tbList.add(TimeBase.HOUR);
                    tbList.add(TimeBase.DAY);
            }
        } else if (this.thresholdCategory == ViolationsCategory.EXTN_HEALTH) {
            // Round-trip and jitter entries, plain and IP, get hour and day; every other extension
            // entry gets minute, hour and day.
            switch(this){
            case RTT:
            case JITTER:
            case IP_RTT:
            case IP_JITTER:
            	tbList.add(TimeBase.HOUR);
            	tbList.add(TimeBase.DAY);
                break;
                default:
                    tbList.add(TimeBase.MINUTE);
                    tbList.add(TimeBase.HOUR);
                    tbList.add(TimeBase.DAY);
            }
        }
        return tbList;
    }
}
