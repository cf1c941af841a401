/*
 * Lists port types with display names and numeric ids and looks them up by either. Several ids are
 * hex, e.g. 0x0A is 10 and 0x19 is 25. The predicates group the types into GigE/FCIP, Fibre
 * Channel and CEE families.
 */
package com.obroren.dcm.common.util;

public enum PortType {
    UNKNOWN_PORT("Unknown", 0),
    E_PORT("E-Port", 7),
    G_PORT("G-Port", 0x0A),
    U_PORT("U-Port", 0x0B),
    F_PORT("F-Port", 0x0F),
    L_PORT("L-Port", 0x10),
    GIGE_PORT("GigE-Port", 0x11),
    EX_PORT("EX-Port", 19),   // Fibre Channel Routing (FCR)
    LB_PORT("LB-Port", 0x8000),
    TE_PORT("TE-Port", 1000), // CEE E_PORT analog
    SIM_PORT("SIM-Port", 21),
    FE_PORT("FE-Port", 1001), // Fabric extender (FEX) port
    HE_PORT("HE-Port", 1002),
    N_PORT("N-Port", 1003),   // Fabric extender (FEX) edge port
    D_PORT("D-Port", 20),
    AE_PORT("AE-Port", 23),
    AF_PORT("AF-Port", 22),
    VE_PORT("VE-Port", 0x19),
    ETH_PORT("ETH-Port", 26), // Can not act as switch port
    VEX_PORT("VEX-Port", 27);

    private String name;
    private int id;
    public enum CommissionType {
        PORT_TYPE,
        BLADE_TYPE,
        SWITCH_TYPE
    }

    private PortType(String name, int id) {
        this.name = name;
        this.id = id;

    }

    public final String getName() {
        return name;
    }

    public final int getId() {
        return id;
    }

    /**
     * The name match ignores case, so "f-port" returns F_PORT. A null or unknown name returns
     * UNKNOWN_PORT.
     */
    static public PortType getPortType(String name) {
        for (PortType portType : PortType.values()) {
            if (portType.getName().equalsIgnoreCase(name)) {
                return portType;
            }
        }
        return UNKNOWN_PORT;
    }

    /**
     * The ids are unique, so the first match is the only one. An unlisted id such as 2 returns
     * UNKNOWN_PORT.
     */
    static public PortType getPortType(int portTypeValue) {
        for (PortType portType : PortType.values()) {
            if (portType.getId() == portTypeValue) {
                return portType;
            }
        }
        return UNKNOWN_PORT;
    }

    public boolean isGigePort() {
        return (GIGE_PORT.equals(this) || VE_PORT.equals(this) || VEX_PORT.equals(this));
    }

    /**
     * FCIP ports are the same three types as GigE ports.
     */
    public boolean isFcipPort() {
        return isGigePort();
    }

    /**
     * Only these seven types count, so TE_PORT, D_PORT and the FEX types return false.
     */
    public boolean isFcPort() {
        return (U_PORT.equals(this) || E_PORT.equals(this) || EX_PORT.equals(this) || G_PORT.equals(this)
                || L_PORT.equals(this) || LB_PORT.equals(this) || F_PORT.equals(this));
    }

    public boolean isCeePort() {
        return TE_PORT.equals(this) || ETH_PORT.equals(this);
    }

    public boolean isAEPort() {
        return AE_PORT.equals(this);
    }

}
