/*
 * Gives each blade type an integer ID as a public static final int, so callers compare a numeric
 * blade ID against these names. The numbering starts at 0 for the unknown type and reaches 177. It
 * has gaps and is not in source order, so code must not treat the IDs as indices into a fixed-size
 * array or assume the next ID is one more than the last declared.
 */
package com.obroren.dcm.common.keys;

/**
 * The type of the blade in physical chassis
 *
 */
public class BladeType {

    /**
     * The private constructor, with no instance members, leaves this class usable only for its
     * constants.
     */
    private BladeType() {
    }

    /**
     * BLADE TYPE:
     * Default unknown type
     */
    public static final int UNKNOWN_BLADE_ID = 0;
    /**
     * Names ending in _CP_ID or _CP_BLADE_ID share the same single numbering as the plain blade
     * IDs.
     */
    public static final int ULYSSES_CP_ID = 1;
    public static final int STILETTO_BLADE_ID = 2;
    public static final int TERMINATOR_BLADE_ID = 3;
    public static final int DAGGER_BLADE_ID = 4;
    public static final int METEOR_CP_ID = 5;
    public static final int DAZZLER_BLADE_ID = 6;
    public static final int DAZZLERJR_BLADE_ID = 7;
    public static final int BLAZER_BLADE_ID = 8;
    public static final int HAMPTON_BLADE_ID = 9;
    public static final int PULSAR_BLADE_ID = 10;
    public static final int GEMINI_BLADE_ID = 11;
    public static final int CALYPSO_BLADE_ID = 12;
    public static final int ELECTRA_BLADE_ID = 13;
    public static final int ATHENA_BLADE_ID = 14;
    public static final int PULSAR32_BLADE_ID = 15;
    public static final int SATURN_CP_BLADE_ID = 16;
    public static final int PROTON_BLADE_ID = 17;
    public static final int ELECTRON_BLADE_ID = 18;
    public static final int XENON_BLADE_ID = 19;
    public static final int FORTE_BLADE_ID = 20;
    public static final int ICECUBE_BLADE_ID = 21;
    public static final int GLACIER_BLADE_ID = 22;
    public static final int STEALTH_BLADE_ID = 23;
    public static final int MARATHON_BLADE_ID = 24;
    public static final int BLAZER2_BLADE_ID = 25;
    public static final int ICECUBE2_BLADE_ID = 26;
    public static final int VIKING_BLADE_ID = 27;
    public static final int GLACIER2_BLADE_ID = 28;
    public static final int SPRINT_BLADE_ID = 29;
    public static final int SPRINT_CP_BLADE_ID = 30;
    public static final int IRONMAN_BLADE_ID = 31;
    public static final int RUNNINGMAN_BLADE_ID = 32;
    public static final int SCIMITAR_BLADE_ID = 33;
    public static final int DRAGON_BLADE_ID = 34;
    public static final int TRIATHLON_BLADE_ID = 35;
    public static final int POSITRON_BLADE_ID = 36;
    public static final int DESPINA_BLADE_ID = 37;
    public static final int SABRE_BLADE_ID = 38;
    public static final int XENON2_BLADE_ID = 39;
    public static final int PULSAR2_BLADE_ID = 40;
    public static final int JUPITER_CP_BLADE_ID = 41;
    public static final int MACE_BLADE_ID = 42;
    public static final int LANCE_BLADE_ID = 43;
    public static final int MACE_CP_BLADE_ID = 44;
    public static final int ELARA_BLADE_ID = 45;
    public static final int HYDRA_BLADE_ID = 46;
    /**
     * No constant takes 47; the sequence resumes at 48 after HYDRA_BLADE_ID.
     */
    public static final int IO_BLADE_ID = 48;
    public static final int SUPERHAWK_BLADE_ID = 49;
    public static final int ZENTRON_CP_BLADE_ID = 50;
    public static final int TRITON_BLADE_ID = 51;
    public static final int PROTEUS_BLADE_ID = 52;
    public static final int THOR_BLADE_ID = 53;
    public static final int BLADERUNNER2_BLADE_ID = 54;
    public static final int LARISSA_BLADE_ID = 55;
    public static final int SPIRIT_BLADE_ID = 56;
    public static final int LITTLEBEAR_4G_BLADE_ID = 57;
    public static final int LITTLEBEAR_8G_BLADE_ID = 58;
    public static final int TOMAHAWK_BLADE_ID = 59;
    public static final int BULOVA_BLADE_ID = 60;
    public static final int BLAZER3_BLADE_ID = 61;
    public static final int LITTLEBEAR_EPX_BLADE_ID = 62;
    public static final int SUPERHAWK2_BLADE_ID = 63;
    public static final int UTAH_BLADE_ID = 64;
    public static final int LEDA_BLADE_ID = 65;
    public static final int HIMALIA_BLADE_ID = 66;
    public static final int SPEAR_BLADE_ID = 67;
    public static final int SPEARLITE_BLADE_ID = 68;
    public static final int SPIKE_BLADE_ID = 69;
    public static final int FALCON2_BLADE_ID = 70;
    public static final int SPEAR_CP_BLADE_ID = 71;
    public static final int SPIKE_CP_BLADE_ID = 72;
    /**
     * From here the values jump: 73, 74 and 76 have no name, and QUATTRO_BLADE_ID (77) is declared
     * before STRIKER_BLADE_ID (75).
     */
    public static final int QUATTRO_BLADE_ID = 77;
    public static final int STRIKER_BLADE_ID = 75;

    /**
     * The last four constants sit far above the rest, and each pair is declared highest first (99
     * then 98, 177 then 176). No two constants in the class share a value, so a reverse lookup by
     * value finds at most one name.
     */
    public static final int CHARON_BLADE_ID = 99;
    public static final int NESO_BLADE_ID = 98;
    public static final int FISTO_BLADE_ID = 177;
    public static final int MUNDI_BLADE_ID = 176;

}
