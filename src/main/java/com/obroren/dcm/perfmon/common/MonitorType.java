/*
 * Names the kinds of performance monitor, each with a full display name, a short label and an
 * integer code, and maps back from the full name or the code with NONE as the fallback. The JAXB
 * annotations bind it as an XML enum in the given namespace; each explicit XmlEnumValue string
 * equals its constant name, and constants without one map to their constant name by JAXB's
 * default, so the XML form is always the constant name, never the display name or code.
 */
package com.obroren.dcm.perfmon.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.obroren.com/networkadvisor/webservices/v1/model",
        name = "MonitorType")
@XmlEnum(String.class)

public enum MonitorType implements Serializable {
    /**
     * Codes run 1 to 16, then 18 to 29, plus -20 for TOP_N_ITL_FLOW; no constant has 17, so
     * getMonitorType(17) gives NONE, while getMonitorType(-20) gives TOP_N_ITL_FLOW. Short names
     * repeat, for example "Top N" for products, ports and flows, so a short name cannot identify a
     * constant.
     */
    @XmlEnumValue("TOP_N_PRODUCTS")    TOP_N_PRODUCTS ("Top N Products", "Top N", 1),
    @XmlEnumValue("BOTTOM_N_PRODUCTS") BOTTOM_N_PRODUCTS ("Bottom N Products", "Bottom N", 2),
    @XmlEnumValue("PRODUCT_DISTRIBUTION") PRODUCT_DISTRIBUTION ("Product Distribution", "Distribution", 3),
    @XmlEnumValue("PRODUCT_TIME_SERIES") PRODUCT_TIME_SERIES ("Product Time Series", "Time Series" , 4),
    @XmlEnumValue("TOP_N_PORTS") TOP_N_PORTS ("Top N Ports", "Top N" , 5),
    @XmlEnumValue("BOTTOM_N_PORTS")   BOTTOM_N_PORTS ("Bottom N Ports", "Bottom N" , 6),
    @XmlEnumValue("PORT_DISTRIBUTION")   PORT_DISTRIBUTION ("Port Distribution", "Distribution" , 7),
    @XmlEnumValue("PORT_TIME_SERIES") PORT_TIME_SERIES ("Port Time Series", "Time Series" , 8),
    @XmlEnumValue("TOP_MAC_FLOWS") TOP_MAC_FLOWS ("Top MAC Flows", "MAC" , 9),
    @XmlEnumValue("TOP_IP_FLOWS")      TOP_IP_FLOWS ("Top IP Flows", "IP" , 10),
    @XmlEnumValue("TOP_VM_FLOWS") TOP_VM_FLOWS ("Top VM Flows", "VM" , 11),
    @XmlEnumValue("TOP_VLAN_FLOWS")    TOP_VLAN_FLOWS ("Top VLAN Flows", "VLAN" , 12),
    @XmlEnumValue("PROMOTED_TIME_SERIES") PROMOTED_TIME_SERIES("Promoted Time Series", "Promoted Time Series", 13),
    @XmlEnumValue("TOP_N_FLOWS")  TOP_N_FLOWS("Top N Flows", "Top N", 14),
    @XmlEnumValue("BOTTOM_N_FLOWS")  BOTTOM_N_FLOWS("Bottom N Flows", "Bottom N", 15),
    @XmlEnumValue("FLOW_TIME_SERIES") FLOW_TIME_SERIES("Flow Time Series", "Time Series", 16),
    @XmlEnumValue("NONE") NONE ("None", "None", 18),
    TOP_N_IT_FLOW("Top N Initiator-Target Latency Flows", "Top N IT Flow Latency", 19),
    TOP_N_IT_FLOW_PERFORMANCE("Top N Initiator-Target Performance Flows", "Top N IT Flow Performance", 20),
    TOP_N_ITL_FLOW("Top N Initiator-Target-LUN Latency Flows", "Top N ITL Flow", -20),
    TOP_N_I_FLOW("Top N Initiator Latency Flows", "Top N I Flow", 21),
    TOP_N_T_FLOW("Top N Target Latency Flows", "Top N T Flow", 22),
    BOTTOM_N_IT_FLOW("Bottom N Initiator-Target Latency Flows", "Bottom N IT Flow", 23),
    BOTTOM_N_ITL_FLOW("Bottom N Initiator-Target-LUN Latency Flows", "Bottom N ITL Flow", 24),
    BOTTOM_N_I_FLOW("Bottom N Initiator Latency Flows", "Bottom N I Flow", 25),
    BOTTOM_N_T_FLOW("Bottom N Target Latency Flows", "Bottom N T Flow", 26),
    TIME_SERIES_FLOW("Latency Time Series Flows", "Latency Time Series", 27),
    FLOW_LATENCY("Flow - Latency", "Flow - Latency", 28),
    FLOW_PERFORMANCE("Flow - Performance", "Flow - Performance", 29);

    private final String name;
    private final String shortName;

    private int type;

    private MonitorType(String name, String sname, int type) {
        this.name = name;
        this.shortName = sname;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public String getShortName() {
        return this.shortName;
    }

    public int getType() {return this.type;}

    /**
     * Compares the full name only: "Top N Ports" gives TOP_N_PORTS, while "Top N", "TOP_N_PORTS"
     * or null gives NONE.
     */
    public static MonitorType getMonitorType(String name) {
        MonitorType monType = NONE;
        for (MonitorType t : MonitorType.values()) {
            if (t.getName().equals(name)) {
                monType = t;
                break;
            }
        }
        return monType;
    }

    /**
     * First match by code in declaration order; codes are unique, so at most one constant can
     * match.
     */
    public static MonitorType getMonitorType(int type) {
        MonitorType monType = NONE;
        for(MonitorType t : MonitorType.values()) {
            if(t.getType() == type) {
                monType = t;
                break;
            }
        }
        return monType;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Checks identity against exactly four constants; TIME_SERIES_FLOW and FLOW_LATENCY answer
     * false.
     */
    public boolean isTimeSeries() {
        return  (this ==  PRODUCT_TIME_SERIES || this == PROMOTED_TIME_SERIES ||
                 this == PORT_TIME_SERIES || this == FLOW_TIME_SERIES);
    }
}
