/*
 * Holds the fixed vocabulary of the performance dashboard. It defines limits on monitor counts and
 * several enums that pair a display label with a numeric or string code. Static arrays list which
 * monitor, measure, port, plot and data-size choices belong to each product family, and three
 * helpers are keyed on MeasureType. Lookups inside the enums scan values() and compare the code
 * field with equals, and the helpers build a fresh list or string on each call. A static block
 * fills shared lists and a map from MonitorType names and codes once, during class initialization,
 * so they are populated before any static member is read.
 */
package com.obroren.dcm.perfmon.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * class PerfDashboardConstants this has the constants used in performance
 *
 */
public class PerfDashboardConstants
{
    /*
     * Maximum number of monitors that will be visible in dashboard
     */
    public static final short MAX_VISIBLE_MONITORS = 30;
    /*
     * Maximum number of monitors that will be allowed to create
     */
    public static final short MAX_ALLOWED_MONITORS = 200;
    
    /**
     * Monitor Category enum
     */
    public enum MonitorCategory
    {
        /**
         * Each constant carries a display label and an int code 0 to 3 in declaration order; the
         * code is passed explicitly, so reordering the constants changes ordinal() but not
         * getType().
         */
        SYSTEM_DEFINED("System Defined", 0), USER_DEFINED("User Defined", 1), PROMOTED_HISTORICAL_GRAPH("Promoted Historical Graph", 2), PROMOTED_REAL_TIME_GRAPH("Promoted Real Time Graph",
                3);
        
        /**
         * Label returned by getName; this enum does not override toString, so toString yields the
         * constant name such as SYSTEM_DEFINED rather than this label.
         */
        private final String name;
        /**
         * Int code; not final, though nothing shown reassigns it after the constructor.
         */
        private int type;
        
        /**
         * constructor with arguments as name and integer value
         */
        MonitorCategory(String name, int type)
        {
            this.name = name;
            this.type = type;
        }
        
        /**
         * return the name
         */
        public String getName()
        {
            return name;
        }
        
        /**
         * return the type
         */
        public int getType()
        {
            return type;
        }
    }
    
    /**
     * Product types
     *
     */
    public enum ProductType
    {
        /**
         * Codes start at 1 here, unlike MonitorCategory which starts at 0; WIRELESS has the label
         * "Wireless", which differs in case from the constant name.
         */
        IP("IP", 1), SAN("SAN", 2), WIRELESS("Wireless", 3);
        
        /**
         * Label returned by both getName and toString, so the two always agree for this enum.
         */
        private final String name;
        
        private int type;
        
        /*
         * constructor with arguments as name and type
         */
        ProductType(String name, int type)
        {
            this.name = name;
            this.type = type;
        }
        
        /**
         * return the name
         */
        public String getName()
        {
            return name;
        }
        
        /**
         * return the type
         */
        public int getType()
        {
            return type;
        }
        
        /**
         * return the name of the Product Type
         */
        @Override
        public String toString()
        {
            // Overrides the default so that string concatenation and lists show the label, e.g.
            // WIRELESS prints as "Wireless" instead of "WIRELESS".
            return name;
        }
    }
    
    /**
     * Operator types
     *
     */
    public enum OperatorType
    {
        /**
         * Each constant holds a lookup key equal to its constant name, a readable phrase and a
         * comparison symbol; NONE has an empty phrase and symbol, so printing NONE shows an empty
         * string.
         */
        LESS_THAN("LESS_THAN", "less than", "<"), GREATER_THAN("GREATER_THAN", "greater than", ">"), NONE("NONE", "", "");
        
        /**
         * Lookup key compared by getOperatorType; matching is done on this field, not on the
         * phrase or the symbol.
         */
        private String type;
        
        private String name;
        
        /**
         * Symbol text, "<" or ">", or empty for NONE.
         */
        private String operator;
        
        /*
         * constructor with arguments as name and type and operator
         */
        OperatorType(String type, String name, String operator)
        {
            this.type = type;
            this.name = name;
            this.operator = operator;
        }
        
        /**
         * return the operator type for the given type
         * @param type the type of the operator (less than or greater than or None)
         * @return {@link OperatorType} the operator type, NONE if no type matches
         */
        public static OperatorType getOperatorType(String type)
        {
            // Linear scan over all three constants; the argument sits on the right of equals, so a
            // null argument matches nothing and falls through to NONE instead of throwing.
            for (OperatorType operatorType : OperatorType.values())
            {
                // Case-sensitive exact match on the key, e.g. "GREATER_THAN" returns GREATER_THAN,
                // but "greater than" or ">" reaches the fallback; "NONE" matches NONE inside the
                // loop itself.
                if (operatorType.getType().equals(type))
                {
                    return operatorType;
                }
            }
            // Unknown input maps to NONE rather than null, so callers always get a constant whose
            // phrase and symbol may be empty strings.
            return OperatorType.NONE;
        }
        
        /**
         * return the name of the operator Type
         */
        @Override
        public String toString()
        {
            // Returns the phrase, so LESS_THAN prints as "less than"; this differs from both
            // name() and getType(), which give "LESS_THAN".
            return name;
        }
        
        /**
         * return the type of the operator Type
         */
        public String getType()
        {
            // Returns the lookup key that getOperatorType accepts, e.g. "LESS_THAN" round-trips
            // back to LESS_THAN.
            return type;
        }
        
        /**
         * return the name of the operator Type
         */
        public String getName()
        {
            return name;
        }
        
        /**
         * return the operator type
         */
        public String getOperator()
        {
            // Returns the symbol, e.g. ">" for GREATER_THAN; empty for NONE.
            return operator;
        }
    }
    
    /**
     * Monitoring SAN Port types
     *
     */
    public enum SAN_PortType
    {
        /**
         * Codes run 1 to 8 in declaration order; EE_MONITORS and TEN_GE_PORTS are defined here but
         * are not in the sanPortTypes array below, so anything built from that array does not
         * offer them.
         */
        ALL_FC_PORTS("All FC Ports", 1), DEVICE_PORTS("Device Ports only", 2), ISL_PORTS("ISL Ports only", 3), FCIP_TUNNELS("FCIP Tunnels", 4), EE_MONITORS("EE Monitors", 5), TEN_GE_PORTS(
                "10GE Ports", 6), SFP("SFP", 7), FCIP_CIRCUITS("FCIP Circuits", 8);
        
        /**
         * Label returned by getName and toString alike.
         */
        private final String name;
        
        private int type;
        
        /*
         * constructor with arguments as name and type
         */
        SAN_PortType(String name, int type)
        {
            this.name = name;
            this.type = type;
        }
        
        /**
         * return the name
         */
        public String getName()
        {
            return name;
        }
        
        /**
         * return the type
         */
        public int getType()
        {
            return type;
        }
        
        /**
         * return the name of the SAN Port Type
         */
        @Override
        public String toString()
        {
            // Returns the label, so DEVICE_PORTS prints as "Device Ports only" and TEN_GE_PORTS as
            // "10GE Ports".
            return name;
        }
    };
    
    /**
     * Analytical Data Size Type
     *
     */
    public enum AnalyticalDataSizeType
    {
        /**
         * Label and code are the same string for every constant here, so getName, getType and
         * toString agree; ALL is declared first but is placed last in the arrays below.
         */
        ALL("All", "All"), LESSTHAN8K("< 8k", "< 8k"), INBETWEEN8KTO64K("8k to 64k", "8k to 64k"), INBETWEEN64K512K("64k to 512k", "64k to 512k"), GREATHERTHAN512K("> 512k",
                "> 512k");
        
        private String name;
        
        private String type;
        
        /**
         * Arguments are (name, type), the reverse of AnalyticalPlotType's (type, name); keep the
         * order in mind when adding constants to either enum.
         */
        AnalyticalDataSizeType(String name, String type)
        {
            this.name = name;
            this.type = type;
        }
        
        /*
         * return the analytical plot type matching the given type, or null
         */
        public static AnalyticalPlotType getOperatorType(String type)
        {
            for (AnalyticalPlotType analyticalPortType : AnalyticalPlotType.values())
            {
                if (analyticalPortType.getType().equals(type))
                {
                    return analyticalPortType;
                }
            }
            return null;
        }
        
        /**
         * return the name of the Data Size Type
         */
        @Override
        public String toString()
        {
            // Returns the label, e.g. LESSTHAN8K prints as "< 8k".
            return name;
        }
        
        /**
         * return the type of the Data Size Type
         */
        public String getType()
        {
            return type;
        }
        
        /**
         * return the name of the Data Size Type
         */
        public String getName()
        {
            return name;
        }
        
    };
    
    /**
     * Analytical Plot Type
     *
     */
    public enum AnalyticalPlotType
    {
        /**
         * Constructor order is (type, name); each pair is equal except TARGET_PORT, whose name has
         * a trailing space, so toString gives "Target Port " while the lookup key is "Target
         * Port".
         */
        FLOWS_IT("Initiator Target flow", "Initiator Target flow"), FLOWS_ITL("Initiator Target LUN flow", "Initiator Target LUN flow"), INITIATOR_PORT("Initiator Port",
                "Initiator Port"), TARGET_PORT("Target Port", "Target Port ");
        
        /**
         * Lookup key compared by getOperatorType.
         */
        private String type;
        
        /**
         * Display text returned by toString and getName.
         */
        private String name;
        
        AnalyticalPlotType(String type, String name)
        {
            this.type = type;
            this.name = name;
        }
        
        /*
         * return the AnalyticalPlotType matching the given type, or null
         */
        public static AnalyticalPlotType getOperatorType(String type)
        {
            // Linear scan comparing the type key with equals; null or unknown input returns null,
            // so callers must check the result before use.
            for (AnalyticalPlotType analyticalPortType : AnalyticalPlotType.values())
            {
                // Exact, case-sensitive match on the key, e.g. "Initiator Target flow" returns
                // FLOWS_IT while "initiator target flow" returns null; the trailing-space name of
                // TARGET_PORT does not match.
                if (analyticalPortType.getType().equals(type))
                {
                    return analyticalPortType;
                }
            }
            return null;
        }
        
        /**
         * return the name of the Analytical Plot Type
         */
        @Override
        public String toString()
        {
            // Returns the name, which for TARGET_PORT differs from getType by one trailing space.
            return name;
        }
        
        /**
         * return the type of the Analytical Plot Type
         */
        public String getType()
        {
            // Returns the key accepted by getOperatorType, e.g. "Initiator Port" round-trips to
            // INITIATOR_PORT.
            return type;
        }
        
        /**
         * return the name of the Analytical Plot Type
         */
        public String getName()
        {
            return name;
        }
        
    };
    
    /**
     * I/O Stats Data Size Type
     *
     */
    public enum IOStatsDataSizeType
    {
        /**
         * Same layout as AnalyticalDataSizeType except that ALL is labelled "Any" instead of
         * "All"; this enum has no lookup method.
         */
        ALL("Any", "Any"), LESSTHAN8K("< 8k", "< 8k"), INBETWEEN8KTO64K("8k to 64k", "8k to 64k"), INBETWEEN64K512K("64k to 512k", "64k to 512k"), GREATHERTHAN512K("> 512k",
                "> 512k");
        
        private String name;
        
        private String type;
        
        /**
         * Arguments are (name, type); both are equal for every constant, so their order does not
         * change any output today.
         */
        IOStatsDataSizeType(String name, String type)
        {
            this.name = name;
            this.type = type;
        }
        
        /**
         * return the name of the Data Size Type
         */
        @Override
        public String toString()
        {
            // Returns the label, e.g. ALL prints as "Any".
            return name;
        }
        
        /**
         * return the type of the Data Size Type
         */
        public String getType()
        {
            return type;
        }
        
        /**
         * return the name of the Data Size Type
         */
        public String getName()
        {
            return name;
        }
    };
    
    /**
     * returns the list of the dependent measure type
     *
     */
    public static List<MeasureType> getRelatedMeasureTypeList(MeasureType measureType)
    {
        // A new mutable list is built on each call, so callers may change it without affecting
        // later calls; measures without a case get an empty list, never null.
        List<MeasureType> measureTypelst = new ArrayList<MeasureType>();
        // Switching on a null MeasureType throws NullPointerException before any case runs.
        switch (measureType)
        {
            // The links are one-way: C3_DISCARDS lists both timeout variants and C3_DISCARDS_RX_TO
            // lists C3_DISCARDS back, but C3_DISCARDS_TX_TO falls to default and gets an empty
            // list.
            case C3_DISCARDS:
                measureTypelst.add(MeasureType.C3_DISCARDS_RX_TO);
                measureTypelst.add(MeasureType.C3_DISCARDS_TX_TO);
                break;
            case C3_DISCARDS_RX_TO:
                measureTypelst.add(MeasureType.C3_DISCARDS);
                break;
            // SYNC_LOSSES and PCS_BLOCK_ERRORS yield the same three related measures in the same
            // order.
            case SYNC_LOSSES:
                measureTypelst.add(MeasureType.CRC_ERRORS);
                measureTypelst.add(MeasureType.LINK_FAILURES);
                measureTypelst.add(MeasureType.INVALID_TRANS);
                break;
            case PCS_BLOCK_ERRORS:
                measureTypelst.add(MeasureType.CRC_ERRORS);
                measureTypelst.add(MeasureType.LINK_FAILURES);
                measureTypelst.add(MeasureType.INVALID_TRANS);
                break;
            // CRC_ERRORS gives five entries in this order; it lists PCS_BLOCK_ERRORS while
            // PCS_BLOCK_ERRORS lists CRC_ERRORS, so a caller that follows links repeatedly returns
            // to a measure it has already seen.
            case CRC_ERRORS:
                measureTypelst.add(MeasureType.LINK_FAILURES);
                measureTypelst.add(MeasureType.SEQUENCE_ERRORS);
                measureTypelst.add(MeasureType.INVALID_TRANS);
                measureTypelst.add(MeasureType.C3_DISCARDS_TX_TO);
                measureTypelst.add(MeasureType.PCS_BLOCK_ERRORS);
                break;
            // Any other measure has no related measures and leaves the list empty.
            default:
                break;
        }
        return measureTypelst;
    }
    
    /**
     * Returns true for exactly the five measures that getRelatedMeasureTypeList gives a non-empty
     * list for, so both switches must be changed together to stay consistent.
     */
    public static boolean isAdditionalMeasureNeeded(MeasureType measureType)
    {
        boolean isAdditionalMeasure = false;
        switch (measureType)
        {
            // Stacked case labels fall through to one assignment; any other value, including a
            // MeasureType added later, stays false.
            case C3_DISCARDS:
            case C3_DISCARDS_RX_TO:
            case SYNC_LOSSES:
            case PCS_BLOCK_ERRORS:
            case CRC_ERRORS:
                isAdditionalMeasure = true;
                break;
            default:
                break;
        }
        return isAdditionalMeasure;
    }
    
    /*
     * returns the unit of the measure
     */
    public static String getMeasureUnit(MeasureType measureType)
    {
        // A builder collects an optional unit and then an optional suffix, so the result may be
        // empty, a unit alone, "Count" alone, or both joined without a space.
        StringBuilder builder = new StringBuilder();
        
        switch (measureType)
        {
            // Both temperature measures share the unit "C".
            case TEMPERATURE:
            case SFP_TEMPERATURE:
                builder.append("C");
                break;
            case FAN_SPEED:
                builder.append("rpm");
                break;
            // RESPONSE_TIME, LATENCY and WINDOW_SIZE_RTT all map to "ms" through separate
            // branches.
            case RESPONSE_TIME:
                builder.append("ms");
                break;
            case SYSTEM_UPTIME:
                builder.append("days");
                break;
            case PORT_TRAFFIC:
                builder.append("MB/s");
                break;
            case PORT_PERCENT_UTILIZATION:
                builder.append("%");
                break;
            // SFP_POWER, SFP_VOLTAGE and SFP_CURRENT each have a unit, while SFP_ETH measures have
            // no case and get none from this switch.
            case SFP_POWER:
                builder.append("dbm");
                break;
            case SFP_VOLTAGE:
                builder.append("mV");
                break;
            case SFP_CURRENT:
                builder.append("mA");
                break;
            case LATENCY:
            case WINDOW_SIZE_RTT:
            	builder.append("ms");
            	break;
            // Measures with no case, such as CRC_ERRORS or MEMORY, get no unit from this step.
            default:
                break;
        }
        
        // Runs after the switch and independently of it: when isError() is true, "Count" is
        // appended, so a measure with no unit case gives "Count" and one that already had "ms"
        // would give "msCount".
        if (measureType.isError())
        {
            builder.append("Count");
        }
        // Returns an empty string rather than null when neither step appended anything.
        return builder.toString();
    }
    
    /**
     * Fixed integer positions grouped by prefix; values repeat across groups, with COMMON, SCSI,
     * IO_LATENCY and IO_LATENCY_OPTION all 0, so a value alone does not tell which constant it
     * came from.
     */
    public static final int COMMON_LABEL_LOC = 0;
    /**
     * Within the first group, values rise in declaration order from 0 to 51: common, FC, SFP,
     * FCIP, FCIP circuit, IP, wireless.
     */
    public static final int FC_LABEL_LOC = 3;
    public static final int SFP_LABEL_LOC = 16;
    public static final int FCIP_LABEL_LOC = 23;
    public static final int FCIP_CIRCUIT_LABEL_LOC = 34;
    public static final int IP_LABEL_LOC = 39;
    public static final int WIRELESS_LABEL_LOC = 51;
    /**
     * The IP_ONLY_ pair holds different positions for the IP and wireless labels than IP_LABEL_LOC
     * and WIRELESS_LABEL_LOC: 22 and 35 instead of 39 and 51.
     */
    public static final int IP_ONLY_IP_LABEL_LOC = 22;
    public static final int IP_ONLY_WIRELESS_LABEL_LOC = 35;
    /**
     * Second group runs 0, 8, 25, 31 for SCSI, frame, IOS latency and IOS performance.
     */
    public static final int SCSI_LABEL_LOC = 0;
    public static final int FRAME_LABEL_LOC = 8;
    public static final int IOS_LATENCY_LABEL_LOC = 25;
    public static final int IOS_PERF_LABEL_LOC = 31;
    public static final int IO_LATENCY_LABEL_LOC = 0;
    public static final int PERFORMANCE_LABEL_LOC = 7;
    
    /**
     * Separate pair from IO_LATENCY_LABEL_LOC and PERFORMANCE_LABEL_LOC: performance sits at 25
     * here versus 7 there, while I/O latency is 0 in both.
     */
    public static final int IO_LATENCY_OPTION_LABEL_LOC = 0;
    public static final int PERFORMANCE_OPTION_LABEL_LOC = 25;
    
    /**
     * Public, non-final and mutable; filled by the static block below with display names from
     * MonitorType.getName, so membership tests must pass the name string, not the enum constant.
     */
    public static List<String> topOrBottomNMonitors = new ArrayList<String>();
    public static List<String> topOrBottomNFlowMonitors = new ArrayList<String>();
    public static List<String> distributionMonitors = new ArrayList<String>();
    public static List<String> timsSeriesMonitors = new ArrayList<String>();
    /**
     * Keyed by MonitorType.getType integer codes; each value is a comma-separated pair of column
     * names.
     */
    public static Map<Integer, String> topFlowColumns = new HashMap<Integer, String>();
    /**
     * Runs once at class initialization, after the field initializers above in source order, so
     * every collection already exists before entries are added.
     */
    static
    {
        // Fourteen names: top and bottom N for products, ports and flows, plus top and bottom N
        // for the I, T, IT and ITL flow variants.
        topOrBottomNMonitors.add(MonitorType.TOP_N_PRODUCTS.getName());
        topOrBottomNMonitors.add(MonitorType.BOTTOM_N_PRODUCTS.getName());
        topOrBottomNMonitors.add(MonitorType.TOP_N_PORTS.getName());
        topOrBottomNMonitors.add(MonitorType.BOTTOM_N_PORTS.getName());
        topOrBottomNMonitors.add(MonitorType.TOP_N_FLOWS.getName());
        topOrBottomNMonitors.add(MonitorType.BOTTOM_N_FLOWS.getName());
        topOrBottomNMonitors.add(MonitorType.BOTTOM_N_I_FLOW.getName());
        topOrBottomNMonitors.add(MonitorType.BOTTOM_N_T_FLOW.getName());
        topOrBottomNMonitors.add(MonitorType.BOTTOM_N_IT_FLOW.getName());
        topOrBottomNMonitors.add(MonitorType.BOTTOM_N_ITL_FLOW.getName());
        topOrBottomNMonitors.add(MonitorType.TOP_N_I_FLOW.getName());
        topOrBottomNMonitors.add(MonitorType.TOP_N_T_FLOW.getName());
        topOrBottomNMonitors.add(MonitorType.TOP_N_IT_FLOW.getName());
        topOrBottomNMonitors.add(MonitorType.TOP_N_ITL_FLOW.getName());
        
        // Four top-only flow monitors; the same four MonitorTypes are the keys of topFlowColumns
        // below.
        topOrBottomNFlowMonitors.add(MonitorType.TOP_MAC_FLOWS.getName());
        topOrBottomNFlowMonitors.add(MonitorType.TOP_IP_FLOWS.getName());
        topOrBottomNFlowMonitors.add(MonitorType.TOP_VM_FLOWS.getName());
        topOrBottomNFlowMonitors.add(MonitorType.TOP_VLAN_FLOWS.getName());
        
        // Two distribution monitors, one for products and one for ports.
        distributionMonitors.add(MonitorType.PRODUCT_DISTRIBUTION.getName());
        distributionMonitors.add(MonitorType.PORT_DISTRIBUTION.getName());
        
        // FLOW_TIME_SERIES and TIME_SERIES_FLOW are both added, as distinct entries, giving four
        // time-series names.
        timsSeriesMonitors.add(MonitorType.PRODUCT_TIME_SERIES.getName());
        timsSeriesMonitors.add(MonitorType.PORT_TIME_SERIES.getName());
        timsSeriesMonitors.add(MonitorType.FLOW_TIME_SERIES.getName());
        timsSeriesMonitors.add(MonitorType.TIME_SERIES_FLOW.getName());
        
        // Keys come from getType, so two MonitorTypes sharing a code would leave only the later
        // put; each value names the two end-point columns for that flow kind.
        topFlowColumns.put(MonitorType.TOP_MAC_FLOWS.getType(), "MAC_END_POINT1, MAC_END_POINT2");
        topFlowColumns.put(MonitorType.TOP_VLAN_FLOWS.getType(), "VLAN_END_POINT1, VLAN_END_POINT2");
        topFlowColumns.put(MonitorType.TOP_IP_FLOWS.getType(), "L3_END_POINT1, L3_END_POINT2");
        topFlowColumns.put(MonitorType.TOP_VM_FLOWS.getType(), "VM_END_POINT1, VM_END_POINT2");
        
    }
    
    /**
     * returns the product types
     */
    public static ProductType[] productTypes =
            { ProductType.IP, ProductType.SAN, ProductType.WIRELESS };
    
    /**
     * returns the operator types
     */
    public static OperatorType[] operatorTypes =
            { OperatorType.GREATER_THAN, OperatorType.LESS_THAN };
    
    /**
     * returns monitoring port types
     */
    public static MonitorPortType[] monitorPortTypes =
            { MonitorPortType.ALL, MonitorPortType.ISL, MonitorPortType.HOST, MonitorPortType.STORAGE, MonitorPortType.FCIP_TUNNEL, MonitorPortType.FCIP_CIRCUIT };
    
    /**
     * returns monitoring port types for Flow Vision
     */
    public static MonitorPortType[] monitorPortTypesForFlowVision =
            { MonitorPortType.ALL, MonitorPortType.VE };
    
    /**
     * returns the monitor types
     */
    public static MonitorType[] monitorTypes = new MonitorType[]
    { MonitorType.TOP_N_PRODUCTS, MonitorType.BOTTOM_N_PRODUCTS, MonitorType.PRODUCT_DISTRIBUTION, MonitorType.PRODUCT_TIME_SERIES, MonitorType.TOP_N_PORTS, MonitorType.BOTTOM_N_PORTS,
            MonitorType.PORT_DISTRIBUTION, MonitorType.PORT_TIME_SERIES, MonitorType.TOP_N_FLOWS, MonitorType.BOTTOM_N_FLOWS, MonitorType.FLOW_TIME_SERIES, MonitorType.TOP_MAC_FLOWS,
            MonitorType.TOP_IP_FLOWS, MonitorType.TOP_VM_FLOWS, MonitorType.TOP_VLAN_FLOWS };
    
    /**
     * returns the Product monitor types
     */
    public static MonitorType[] productMonitorTypes =
            { MonitorType.TOP_N_PRODUCTS, MonitorType.BOTTOM_N_PRODUCTS, MonitorType.PRODUCT_DISTRIBUTION, MonitorType.PRODUCT_TIME_SERIES };
    
    /**
     * returns the Port monitor types
     */
    public static MonitorType[] portMonitorTypes =
            { MonitorType.TOP_N_PORTS, MonitorType.BOTTOM_N_PORTS, MonitorType.PORT_DISTRIBUTION, MonitorType.PORT_TIME_SERIES };
    
    /**
     * returns the Flow monitor types
     */
    public static MonitorType[] flowMonitorTypes =
            { MonitorType.TOP_N_FLOWS, MonitorType.BOTTOM_N_FLOWS, MonitorType.FLOW_TIME_SERIES };
    
    /**
     * returns the All SFlow monitor types
     */
    public static MonitorType[] sflowMonitorTypes =
            { MonitorType.TOP_MAC_FLOWS, MonitorType.TOP_IP_FLOWS, MonitorType.TOP_VM_FLOWS, MonitorType.TOP_VLAN_FLOWS };
    
    /**
     * returns the analytical monitor types
     */
    public static MonitorType[] analyticalTypes =
            { MonitorType.TOP_N_IT_FLOW, MonitorType.BOTTOM_N_IT_FLOW, MonitorType.TIME_SERIES_FLOW };
    
    /**
     * returns the analytical monitor types
     */
    public static MonitorType[] analyticalMoniotTypes =
            { MonitorType.TOP_N_PRODUCTS, MonitorType.BOTTOM_N_PRODUCTS, MonitorType.PRODUCT_DISTRIBUTION, MonitorType.PRODUCT_TIME_SERIES, MonitorType.TOP_N_PORTS, MonitorType.BOTTOM_N_PORTS,
                    MonitorType.PORT_DISTRIBUTION, MonitorType.PORT_TIME_SERIES, MonitorType.TOP_N_FLOWS, MonitorType.BOTTOM_N_FLOWS, MonitorType.FLOW_TIME_SERIES, MonitorType.TOP_MAC_FLOWS,
                    MonitorType.TOP_IP_FLOWS, MonitorType.TOP_VM_FLOWS, MonitorType.TOP_VLAN_FLOWS, MonitorType.TOP_N_IT_FLOW, MonitorType.BOTTOM_N_IT_FLOW, MonitorType.TIME_SERIES_FLOW };
    
    /**
     * returns the SAN monitor types
     */
    public static MonitorType[] sanMonitorTypes =
            { MonitorType.TOP_N_PRODUCTS, MonitorType.BOTTOM_N_PRODUCTS, MonitorType.PRODUCT_DISTRIBUTION, MonitorType.PRODUCT_TIME_SERIES, MonitorType.TOP_N_PORTS, MonitorType.BOTTOM_N_PORTS,
                    MonitorType.PORT_DISTRIBUTION, MonitorType.PORT_TIME_SERIES, MonitorType.TOP_N_FLOWS, MonitorType.BOTTOM_N_FLOWS, MonitorType.FLOW_TIME_SERIES };
    
    /**
     * returns the IP monitor types
     */
    public static MonitorType[] ipMonitorTypes =
            { MonitorType.TOP_N_PRODUCTS, MonitorType.BOTTOM_N_PRODUCTS, MonitorType.PRODUCT_DISTRIBUTION, MonitorType.PRODUCT_TIME_SERIES, MonitorType.TOP_N_PORTS, MonitorType.BOTTOM_N_PORTS,
                    MonitorType.PORT_DISTRIBUTION, MonitorType.PORT_TIME_SERIES, MonitorType.TOP_MAC_FLOWS, MonitorType.TOP_IP_FLOWS, MonitorType.TOP_VM_FLOWS, MonitorType.TOP_VLAN_FLOWS };
    
    /**
     * returns monitoring product measure types
     */
    public static MeasureType[] monitorProductMeasures =
            { MeasureType.MEMORY, MeasureType.CPU, MeasureType.TEMPERATURE, MeasureType.FAN_SPEED, MeasureType.RESPONSE_TIME, MeasureType.SYSTEM_UPTIME, MeasureType.PORTS_USED_PERCENTAGE,
                    MeasureType.PACKET_LOSS_PERCENTAGE, MeasureType.AP_CLIENT_COUNT };
    
    /**
     * returns monitoring SAN product measure types
     */
    public static MeasureType[] sanMonitorProductMeasures =
            { MeasureType.MEMORY, MeasureType.CPU, MeasureType.TEMPERATURE, MeasureType.FAN_SPEED, MeasureType.SYSTEM_UPTIME, MeasureType.PORTS_USED_PERCENTAGE };
    
    /**
     * returns the SAN port types
     */
    public static SAN_PortType[] sanPortTypes =
            { SAN_PortType.ALL_FC_PORTS, SAN_PortType.DEVICE_PORTS, SAN_PortType.ISL_PORTS, SAN_PortType.FCIP_TUNNELS, SAN_PortType.SFP, SAN_PortType.FCIP_CIRCUITS };
    
    /**
     * returns monitoring port measure types
     */
    public static MeasureType[] monitorPortMeasures =
            { MeasureType.PORT_PERCENT_UTILIZATION, MeasureType.PORT_TRAFFIC, MeasureType.CRC_ERRORS, MeasureType.LINK_RESETS, MeasureType.SIGNAL_LOSSES, MeasureType.SYNC_LOSSES, MeasureType.LINK_FAILURES,
                    MeasureType.SEQUENCE_ERRORS, MeasureType.INVALID_TRANS, MeasureType.C3_DISCARDS, MeasureType.C3_DISCARDS_TX_TO, MeasureType.C3_DISCARDS_RX_TO, MeasureType.C3_DISCARDS_UNREACHABLE,
                    MeasureType.C3_DISCARDS_OTHER, MeasureType.PCS_BLOCK_ERRORS, MeasureType.SFP_POWER, MeasureType.SFP_VOLTAGE, MeasureType.SFP_CURRENT, MeasureType.SFP_TEMPERATURE, MeasureType.INVALID_ORDERED,
                    MeasureType.BB_CREDIT, MeasureType.TRUNCATED_FRAMES, MeasureType.ENCODE_ERROR_OUT, MeasureType.COMPRESSION_RATIO, MeasureType.LATENCY, MeasureType.DROPPED_PACKETS, MeasureType.LINK_RETRANSMITS,
                    MeasureType.TIMEOUT_RETRANSMITS, MeasureType.FAST_RETRANSMITS, MeasureType.DUP_ACK_RECEIVED, MeasureType.WINDOW_SIZE_RTT, MeasureType.TCP_OUT_OF_ORDER_SEGMENTS, MeasureType.SLOWSTART_STATUS,
                    MeasureType.REAL_TIME_COMPRESSION_RATIO, MeasureType.CIRCUIT_RTT, MeasureType.CIRCUIT_JITTER, MeasureType.DUPLICATE_ACK, MeasureType.SLOW_START, MeasureType.OUT_OF_ORDER,
                    MeasureType.PORT_ERRORS, MeasureType.PORT_DISCARDS, MeasureType.RECEIVE_EOF, MeasureType.UNDERFLOW_ERRORS, MeasureType.OVERFLOW_ERRORS, MeasureType.ALIGNMENT_ERRORS, MeasureType.RUNTIME_ERRORS,
                    MeasureType.TOO_LONG_ERRORS, MeasureType.SFP_ETH_TX_POWER, MeasureType.SFP_ETH_RX_POWER, MeasureType.SFP_ETH_TEMPERATURE, MeasureType.SFP_ETH_CURRENT, MeasureType.DROPPED_EVENTS,
                    MeasureType.MAC_ERRORS, MeasureType.BAD_PACKETS_RCVD, MeasureType.TX_ERRORS };
    
    /**
     * returns monitoring SAN port measure types
     */
    public static MeasureType[] sanMonitorPortMeasures =
            { MeasureType.PORT_PERCENT_UTILIZATION, MeasureType.PORT_TRAFFIC, MeasureType.CRC_ERRORS, MeasureType.LINK_RESETS, MeasureType.SIGNAL_LOSSES, MeasureType.SYNC_LOSSES, MeasureType.LINK_FAILURES,
                    MeasureType.SEQUENCE_ERRORS, MeasureType.INVALID_TRANS, MeasureType.C3_DISCARDS, MeasureType.C3_DISCARDS_TX_TO, MeasureType.C3_DISCARDS_RX_TO, MeasureType.C3_DISCARDS_UNREACHABLE,
                    MeasureType.C3_DISCARDS_OTHER, MeasureType.PCS_BLOCK_ERRORS, MeasureType.SFP_POWER, MeasureType.SFP_VOLTAGE, MeasureType.SFP_CURRENT, MeasureType.SFP_TEMPERATURE, MeasureType.INVALID_ORDERED,
                    MeasureType.BB_CREDIT, MeasureType.TRUNCATED_FRAMES, MeasureType.ENCODE_ERROR_OUT, MeasureType.COMPRESSION_RATIO, MeasureType.LATENCY, MeasureType.DROPPED_PACKETS, MeasureType.LINK_RETRANSMITS,
                    MeasureType.TIMEOUT_RETRANSMITS, MeasureType.FAST_RETRANSMITS, MeasureType.DUP_ACK_RECEIVED, MeasureType.WINDOW_SIZE_RTT, MeasureType.TCP_OUT_OF_ORDER_SEGMENTS, MeasureType.SLOWSTART_STATUS,
                    MeasureType.REAL_TIME_COMPRESSION_RATIO, MeasureType.CIRCUIT_RTT, MeasureType.CIRCUIT_JITTER, MeasureType.DUPLICATE_ACK, MeasureType.SLOW_START, MeasureType.OUT_OF_ORDER,
                    MeasureType.RECEIVE_EOF, MeasureType.UNDERFLOW_ERRORS, MeasureType.OVERFLOW_ERRORS, MeasureType.ALIGNMENT_ERRORS, MeasureType.RUNTIME_ERRORS, MeasureType.TOO_LONG_ERRORS };
    
    /**
     * returns monitoring IP port measure types
     */
    public static MeasureType[] ipMonitorPortMeasures =
            { MeasureType.PORT_PERCENT_UTILIZATION, MeasureType.PORT_TRAFFIC, MeasureType.CRC_ERRORS, MeasureType.PORT_ERRORS, MeasureType.PORT_DISCARDS, MeasureType.SFP_ETH_TX_POWER,
                    MeasureType.SFP_ETH_RX_POWER, MeasureType.SFP_ETH_CURRENT, MeasureType.SFP_ETH_TEMPERATURE, MeasureType.DROPPED_EVENTS, MeasureType.MAC_ERRORS, MeasureType.BAD_PACKETS_RCVD,
                    MeasureType.TX_ERRORS };
    
    /**
     * returns monitoring IP and SAN port measure types
     */
    public static MeasureType[] ipAndSanMonitorPortMeasures =
            { MeasureType.PORT_PERCENT_UTILIZATION, MeasureType.PORT_TRAFFIC, MeasureType.CRC_ERRORS, MeasureType.LINK_RESETS, MeasureType.SIGNAL_LOSSES, MeasureType.SYNC_LOSSES, MeasureType.LINK_FAILURES,
                    MeasureType.SEQUENCE_ERRORS, MeasureType.INVALID_TRANS, MeasureType.C3_DISCARDS, MeasureType.C3_DISCARDS_TX_TO, MeasureType.C3_DISCARDS_RX_TO, MeasureType.C3_DISCARDS_UNREACHABLE,
                    MeasureType.C3_DISCARDS_OTHER, MeasureType.PCS_BLOCK_ERRORS, MeasureType.SFP_POWER, MeasureType.SFP_VOLTAGE, MeasureType.SFP_CURRENT, MeasureType.SFP_TEMPERATURE, MeasureType.INVALID_ORDERED,
                    MeasureType.BB_CREDIT, MeasureType.TRUNCATED_FRAMES, MeasureType.ENCODE_ERROR_OUT, MeasureType.PORT_ERRORS, MeasureType.PORT_DISCARDS, MeasureType.RECEIVE_EOF, MeasureType.UNDERFLOW_ERRORS,
                    MeasureType.OVERFLOW_ERRORS, MeasureType.ALIGNMENT_ERRORS, MeasureType.RUNTIME_ERRORS, MeasureType.TOO_LONG_ERRORS, MeasureType.SFP_ETH_TX_POWER, MeasureType.SFP_ETH_RX_POWER,
                    MeasureType.SFP_ETH_TEMPERATURE, MeasureType.SFP_ETH_CURRENT, MeasureType.DROPPED_EVENTS, MeasureType.MAC_ERRORS, MeasureType.BAD_PACKETS_RCVD, MeasureType.TX_ERRORS };
    
    /**
     * returns monitoring other(Traffic) port measure types
     */
    public static MeasureType[] trafficMonitorPortMeasures =
            { MeasureType.READ_COMMANDS, MeasureType.WRITE_COMMANDS, MeasureType.READ_FRAME_RATE, MeasureType.WRITE_FRAME_RATE, MeasureType.READ_DATA, MeasureType.WRITE_DATA, MeasureType.READ_DATA_RATE,
                    MeasureType.WRITE_DATA_RATE, MeasureType.TX_FRAMES, MeasureType.RX_FRAMES, MeasureType.TX_FRAMES_RATE, MeasureType.RX_FRAMES_RATE, MeasureType.TX_WORDS, MeasureType.RX_WORDS,
                    MeasureType.TX_WORDS_RATE, MeasureType.RX_WORDS_RATE, MeasureType.AVE_TX_FRAME_SIZE, MeasureType.AVE_RX_FRAME_SIZE, MeasureType.GENERATOR_TRANSMIT_FRAME_COUNT,
                    MeasureType.GENERATOR_RECEIVE_FRAME_COUNT, MeasureType.GENERATOR_NO_OF_COMPLETE_RUNS, MeasureType.GENERATOR_PERCENTAGE_COMPLETION_OF_CURRENT_RUN, MeasureType.MIRRORED_FRAMES_COUNT,
                    MeasureType.MIRRORED_TX_FRAMES, MeasureType.MIRRORED_RX_FRAMES, MeasureType.IOS_READ_FIRST_DATA_TIME, MeasureType.IOS_WRITE_XFER_DATA_TIME, MeasureType.IOS_READ_STATUS_TIME,
                    MeasureType.IOS_WRITE_STATUS_TIME, MeasureType.IOS_READ_PENDING_IO, MeasureType.IOS_WRITE_PENIDNG_IO, MeasureType.IOS_READ_IO_COUNT, MeasureType.IOS_WRITE_IO_COUNT };
    
    /**
     * returns analytical plot types
     */
    public static AnalyticalPlotType[] analyticalPlotTypes =
            { AnalyticalPlotType.FLOWS_IT, AnalyticalPlotType.FLOWS_ITL, AnalyticalPlotType.INITIATOR_PORT, AnalyticalPlotType.TARGET_PORT };
    
    /**
     * returns analytical plot types
     */
    public static AnalyticalPlotType[] analyticalPlotTypesForALL =
            { AnalyticalPlotType.INITIATOR_PORT, AnalyticalPlotType.TARGET_PORT };
    
    /**
     * returns analytical data types
     */
    public static AnalyticalDataSizeType[] analyticalDataSizeTypes =
            { AnalyticalDataSizeType.LESSTHAN8K, AnalyticalDataSizeType.INBETWEEN8KTO64K, AnalyticalDataSizeType.INBETWEEN64K512K, AnalyticalDataSizeType.GREATHERTHAN512K, AnalyticalDataSizeType.ALL };
    
    /**
     * returns I/O Stats data types
     */
    public static AnalyticalDataSizeType[] ioStatsDataSizeTypes =
            { AnalyticalDataSizeType.LESSTHAN8K, AnalyticalDataSizeType.INBETWEEN8KTO64K, AnalyticalDataSizeType.INBETWEEN64K512K, AnalyticalDataSizeType.GREATHERTHAN512K, AnalyticalDataSizeType.ALL };
    
    /**
     * returns analytical data types
     */
    public static AnalyticalDataSizeType[] analyticalDataSizeTypesForAllNotSupp =
            { AnalyticalDataSizeType.LESSTHAN8K, AnalyticalDataSizeType.INBETWEEN8KTO64K, AnalyticalDataSizeType.INBETWEEN64K512K, AnalyticalDataSizeType.GREATHERTHAN512K };
    
}
