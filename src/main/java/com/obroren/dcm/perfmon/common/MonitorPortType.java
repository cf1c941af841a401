/*
 * Maps the port groups a monitor can target to a display name and the id of the matching PortType
 * constant, with two reverse lookups that fall back to ALL rather than null.
 */
package com.obroren.dcm.perfmon.common;

import com.obroren.dcm.common.PortType;

import java.io.Serializable;

public enum MonitorPortType implements Serializable {
    ALL ("All Ports", PortType.ALL.getId()), ISL ("ISL Ports", PortType.FC_SWITCH_PORT_ISL.getId()),
    HOST ("Host Ports", PortType.FC_SWITCH_PORT_HOST.getId()), STORAGE ("Storage Ports", PortType.FC_SWITCH_PORT_STORAGE.getId()),
    VE ("VE Ports", PortType.FC_VE_PORT.getId()),
    FCIP_TUNNEL ("FCIP Tunnels", PortType.FCIP_TUNNEL.getId()),
    FCIP_CIRCUIT ("FCIP Circuits", PortType.FCIP_CIRCUIT.getId());
    private final String name;
    int portTypeId;

    private MonitorPortType(String name, int portTypeId) {
        this.name = name;
        this.portTypeId = portTypeId;
    }

    public String getName() {
        return this.name;
    }

    public int getPortTypeId() {
        return portTypeId;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Matches constant names exactly and case-sensitively, but only six of the seven: "VE", "isl",
     * null or any other text returns ALL, as does "ALL" itself.
     */
    public static MonitorPortType fromString(String type) {
        if(null != type) {
            if (type.equals("ALL")) {
                return ALL;
            } else if (type.equals("ISL")) {
                return ISL;
            } else if (type.equals("HOST")) {
                return HOST;
            } else if (type.equals("STORAGE")) {
                return STORAGE;
            } else if (type.equals("FCIP_TUNNEL")) {
            	return FCIP_TUNNEL;
            } else if (type.equals("FCIP_CIRCUIT")) {
            	return FCIP_CIRCUIT;
            }
        }
        return ALL;
    }

    /**
     * Returns the first constant in declaration order whose PortType id equals portTypeId, or ALL
     * when none does.
     */
    public static MonitorPortType getMonitorPortType(int portTypeId) {
        MonitorPortType type = ALL;
        for (MonitorPortType t : MonitorPortType.values()) {
            if (t.getPortTypeId() == portTypeId) {
                type = t;
                break;
            }
        }
        return type;
    }
}
