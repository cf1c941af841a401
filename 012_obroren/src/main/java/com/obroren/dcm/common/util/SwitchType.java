/*
 * Enumerates known switch models, each tied to a numeric board type code, an operating system
 * family and a dotted object identifier string, and resolves a raw code back to its constant.
 * Lookup walks the constants in declaration order and returns the first one whose code matches,
 * falling back to UNKNOWN_SWITCH_TYPE. Both the order of the list and whether codes repeat
 * therefore shape the result.
 */
package com.obroren.dcm.common.util;

public enum SwitchType {
    /**
     * Declaration order matters for getBySwBdType: when two constants share a code, the earlier
     * one wins, so code 77 resolves to PLUTO_SWITCH_TYPE and never to STRIKER_SWITCH_TYPE further
     * down.
     */
    FCR_FD_SWITCH_TYPE (40, SwitchOsType.UNKNOWN, ""),
    FCR_XD_SWITCH_TYPE (41, SwitchOsType.UNKNOWN, ""),
    DCX_SWITCH_TYPE (62, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    MCDATA_SWITCH_TYPE (98, SwitchOsType.EOS, ".1.3.6.1.4.1.8244"),
    UNKNOWN_SWITCH_TYPE (99, SwitchOsType.UNKNOWN, ".1.3.6.1.4.1.8244"),
    FCOE_SWITCH_TYPE(76, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    B5K_SWITCH_TYPE(58, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    TOMHAWK_SWITCH_TYPE(71, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    STINGER_SWITCH_TYPE(109, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    PLUTO_SWITCH_TYPE(77, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SPIRIT_SWITCH_TYPE(66, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    THOR_SWITCH_TYPE(64, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    MARS_SWITCH_TYPE(38, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    FRISCO_SWITCH_TYPE(90, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    CENTAUR_SWITCH_TYPE(108, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    LITTLE_BEAR_SWITCH_TYPE(69, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    CALISTO_24 (95, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.1"),
    CALISTO_60 (97, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.2"),
    CARME(116, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.5"),
    CALISTO_F_24 (96, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.3"),
    CALISTO_F_60 (107, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.4"),
    /**
     * A code of -1 resolves to this constant, since the lookup compares codes with plain equality
     * and has no range check.
     */
    VCS_CLUSTER_TYPE (-1, SwitchOsType.NOS, ""),
    UTAH_SWITCH_TYPE(82, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    HILL_SWITCH_TYPE(152, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    CARBON_SWITCH_TYPE(158, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    NON_OBROREN_VC_SWITCH_TYPE(0x205A, SwitchOsType.UNKNOWN, ""),
    AG_SWITCH_TYPE(34, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    DCX_BACKBONE_SWITCH_TYPE(63, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    MACE_SWITCH_TYPE(67, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    ECLIPSE_ROUTER_SWITCH_TYPE(0x200, SwitchOsType.EOS, ".1.3.6.1.4.1.8244"),
    PHAROS_SWITCH_TYPE(117,   SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    TOM2_SWITCH_TYPE(118,   SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    MERCURY_4 (1000, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.1000"),
    MERCURY_8 (1001, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.1001"),
    MERCURY_16 (1002, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.1002"),
    HARRIER(123, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.2.2.1.1.1.6"),
    DRAGON2E_SWITCH_TYPE(124, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    DRAGON2T_SWITCH_TYPE(125, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    BULOVA2_SWITCH_TYPE(129, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SUPERHAWK3_SWITCH_TYPE(130, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    ODIN_SWITCH_TYPE(133, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    KATANA (112,   SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.112"),
    STARLIFTER (127,   SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.127"),
    CASTOR (131, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.131"),
    CASTOR_T (137, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.137"),
    BLACKBIRD (138, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.138"),
    QILIN(134, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    FALCON3(150, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    KESTREL3(149, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    DRACO_T(151, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.151"),
    SKYBOLT(148, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SPIKE_SWITCH_TYPE(83, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    STRIKER_SWITCH_TYPE(77, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SPRINT_SWITCH_TYPE(46, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    TOUCAN(155, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.155"),
    RIGEL_1(153, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.153"),
    GRAPHITE_SWITCH_TYPE(157, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    WEDGE_SWITCH_TYPE(162, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    RIGEL_MOR(164, SwitchOsType.NOS, ".1.3.6.1.4.1.1588.3.3.1.164"),
    REDBIRD_SWITCH_TYPE(156, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    VENATOR_SWITCH_TYPE(165, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    ALLEGIANCE_SWITCH_TYPE(166, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    SHENLONG_SWITCH_TYPE(167, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    AMP_SWITCH_TYPE(171, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    CHEWBACCA_SWITCH_TYPE_24(170, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    CHEWBACCA_SWITCH_TYPE_40(169, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11"),
    TYR_SWITCH_TYPE(173, SwitchOsType.FOS, "1.3.6.1.4.1.1588.2.1.11");


    /**
     * Numeric board type code that getBySwBdType compares against; it is not required to be unique
     * across constants.
     */
    private int swBdType;
    /**
     * Operating system family, including UNKNOWN for models given no known family.
     */
    private SwitchOsType osType;
    /**
     * Identifier text kept exactly as written, so some entries begin with a dot and others do not;
     * comparisons against it must allow for that.
     */
    private String sysOid;

    public static final int ANAKIN_BLADE_ID = 0xCC;

    SwitchType(int swBdType, SwitchOsType osType, String oid) {
        this.swBdType = swBdType;
        this.osType = osType;
        this.sysOid = oid;
    }

    /**
     * Resolves a raw board type code with a linear scan over values(); for example, 95 returns
     * CALISTO_24, while an unlisted code such as 200 returns UNKNOWN_SWITCH_TYPE, the same
     * constant that code 99 matches directly.
     */
    public static final SwitchType getBySwBdType(int type) {
        // Default returned when no constant carries the requested code, so the result is never
        // null.
        SwitchType swType = UNKNOWN_SWITCH_TYPE;

        for (SwitchType swtchType : SwitchType.values()) {
            if (type == swtchType.getSwBdType()) {
                swType = swtchType;
                // Stopping at the first match is what makes declaration order decide between
                // duplicate codes.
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
