/*
 * Maps each switch model constant to a numeric board-type code, an OS family and a sysOID string,
 * all fixed when the class initialises. Callers turn a code read from a device into a constant
 * through getBySwBdType, then read the OS family or OID from that constant's getters. The lookup
 * scans the constants in declaration order, so where two constants share a code, the one declared
 * first is returned. Any code with no match yields UNKNOWN_SWITCH_TYPE.
 */
package com.obroren.dcm.common.util;

public enum SwitchType {

    //ENUM_NAME (Sw_bd_type_value, OS_type, sysOID)
    FCR_FD_SWITCH_TYPE(0x28, SwitchOsType.UNKNOWN, ""),
    FCR_XD_SWITCH_TYPE(0x29, SwitchOsType.UNKNOWN, ""),
    DCX_SWITCH_TYPE(0x3E, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    MCDATA_SWITCH_TYPE(0x62, SwitchOsType.EOS, ".1.3.6.1.4.1.8244"),
    UNKNOWN_SWITCH_TYPE(0x63, SwitchOsType.UNKNOWN, ".1.3.6.1.4.1.8244"),
    FCOE_SWITCH_TYPE(0x4C, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    B5K_SWITCH_TYPE(0x3A, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    TOMHAWK_SWITCH_TYPE(0x47, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    STINGER_SWITCH_TYPE(0x6D, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    /**
     * 0x4D is also STRIKER_SWITCH_TYPE's code, and because this constant is declared earlier,
     * getBySwBdType(0x4D) resolves here.
     */
    PLUTO_SWITCH_TYPE(0x4D, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SPIRIT_SWITCH_TYPE(0x42, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    THOR_SWITCH_TYPE(0x40, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    MARS_SWITCH_TYPE(0x26, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    FRISCO_SWITCH_TYPE(0x5A, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    CENTAUR_SWITCH_TYPE(0x6C, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    LITTLE_BEAR_SWITCH_TYPE(0x45, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),

	/* Switches of Network OS support L3, VCS/Fabric Cluster, AF etc support */
	CALISTO_24(0x5F, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.1"), //VDX 6720-24
	CALISTO_60(0x61, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.2"), //VDX 6720-60
	CARME(0x74, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.5"), //VDX 6730-32
	CALISTO_F_24(0x60, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.3"), //VDX 6720-24F
	CALISTO_F_60(0x6B, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.4"), //VDX 6720-60F
    /**
     * Its code -1 differs from every other constant's code, so getBySwBdType returns this constant
     * only when called with -1.
     */
    VCS_CLUSTER_TYPE(-1, SwitchOsType.NOS, ""),

    UTAH_SWITCH_TYPE(0x52, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    HILL_SWITCH_TYPE(0x98, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),  //FC5022
    CARBON_SWITCH_TYPE(0x9E, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),  //M6510
    NON_OBROREN_VC_SWITCH_TYPE(0x205A, SwitchOsType.UNKNOWN, ""),
    AG_SWITCH_TYPE(0x22, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    DCX_BACKBONE_SWITCH_TYPE(0x3F, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    MACE_SWITCH_TYPE(0x43, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    ECLIPSE_ROUTER_SWITCH_TYPE(0x200, SwitchOsType.EOS, ".1.3.6.1.4.1.8244"),
    PHAROS_SWITCH_TYPE(0x75, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),  // Obroren8000
    TOM2_SWITCH_TYPE(0x76, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),    // FWS800/600
    /**
     * Codes are plain ints, so 0x03E8 is decimal 1000 and getBySwBdType(1000) returns this
     * constant.
     */
    MERCURY_4(0x03E8, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.1000"), // Mercury 4 slots
    MERCURY_8(0x03E9, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.1001"), // Mercury 8 slots
    MERCURY_16(0x03EA, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.1002"), // Mercury 16 slots
    HARRIER(0x7B, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.6"),
    DRAGON2E_SWITCH_TYPE(0x7C, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),    // Dragon2
    DRAGON2T_SWITCH_TYPE(0x7D, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),    // Dragon2
    BULOVA2_SWITCH_TYPE(0x81, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SUPERHAWK3_SWITCH_TYPE(0x82, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),  // Superhawk3
    ODIN_SWITCH_TYPE(0x85, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    KATANA(0x70, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.112"),
    STARLIFTER(0x7F, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.127"),
    CASTOR(0x83, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.131"),
    CASTOR_T(0x89, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.137"),
    BLACKBIRD(0x8A, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.138"),


    QILIN(0x86, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),            // Qilin, M6630
    FALCON3(0x96, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    KESTREL3(0x95, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    DRACO_T(0x97, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.151"),  // DRACO_T - T5
    SKYBOLT(0x94, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),        // SkyBolt - G620
    SPIKE_SWITCH_TYPE(0x53, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    /**
     * This constant shares 0x4D with PLUTO_SWITCH_TYPE, which is declared first, so getBySwBdType
     * never returns it; it is reachable only by name or through values().
     */
    STRIKER_SWITCH_TYPE(0x4D, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SPRINT_SWITCH_TYPE(0x2E, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    TOUCAN(0x9B, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.155"), // M6740
    RIGEL_1(0x99, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.153"), // M6740
    GRAPHITE_SWITCH_TYPE(0x9D, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    WEDGE_SWITCH_TYPE(0xA2, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    RIGEL_MOR(0xA4, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.164"), // M6740 Module of Rigel series
    REDBIRD_SWITCH_TYPE(0x9C, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    VENATOR_SWITCH_TYPE(0xA5, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    ALLEGIANCE_SWITCH_TYPE(0xA6, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SHENLONG_SWITCH_TYPE(0xA7, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),

    AMP_SWITCH_TYPE(0xAB, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    CHEWBACCA_SWITCH_TYPE_24(0xAA, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    CHEWBACCA_SWITCH_TYPE_40(0xA9, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),

    TYR_SWITCH_TYPE(0xAD, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    AWING_SWITCH_TYPE(0xB2, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"), //M7840

    STARLYNX_SWITCH_TYPE(0xAF, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    GRAPHITE32_SWITCH_TYPE(0xB0, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11")
    ;


    public static final int ANAKIN_BLADE_ID = 204;

    /**
     * The three fields are assigned only in the constructor, so each constant's values stay as
     * declared.
     */
    private int swBdType;
    private SwitchOsType osType;
    private String sysOid;

    /**
     * The constructor is private, as enum constructors must be, and runs once per constant during
     * class initialisation.
     */
    private SwitchType(int swBdType, SwitchOsType osType, String oid) {
        this.swBdType = swBdType;
        this.osType = osType;
        this.sysOid = oid;
    }

    /**
     * No lookup map is built, so each call costs one pass over the constants, and the first equal
     * code wins.
     */
    public static final SwitchType getBySwBdType(int type) {
        // This default applies when nothing matches, so the method never returns null; 0x63 also
        // matches this constant directly.
        SwitchType swType = SwitchType.UNKNOWN_SWITCH_TYPE;

        for (SwitchType swtchType : values()) {
            if (type == swtchType.getSwBdType()) {
                swType = swtchType;
                // Stopping at the first hit is what lets declaration order decide between
                // constants with the same code.
                break;
            }
        }

        return swType;
    }

    public int getSwBdType() {
        return swBdType;
    }

    public SwitchOsType getOsType() {
        return osType;
    }

    public String getSysOid() {
        return sysOid;
    }
}
