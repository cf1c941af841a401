package com.obroren.dcm.framework.common;

/**
 * Numeric switch type codes as reported by devices.
 */
public class SwitchTypeConstants {
    public final static int DIRECTOR6140 = 225;
    public final static int DIRECTOR6064 = 226;
    public final static int DIRECTORI10K = 224;
    public final static int DIRECTORED5000 = 227;
    public final static int MCDATA_SPHEREON_4500_SWITCH_TYPE = 228;
    public final static int MCDATA_SPHEREON_4300_SWITCH_TYPE = 229;
    public final static int MCDATA_SPHEREON_4700_SWITCH_TYPE = 230;
    public final static int MCDATA_SPHEREON_4400_SWITCH_TYPE = 231;
    public final static int MCDATA_RAINIER_4710_SWITCH_TYPE = 232;
    public final static int MCDATA_SPHEREON_3032_SWITCH_TYPE = 233;
    public final static int MCDATA_SPHEREON_3232_SWITCH_TYPE = 234;
    public final static int MCDATA_SPHEREON_3016_SWITCH_TYPE = 235;
    public final static int MCDATA_SPHEREON_3216_SWITCH_TYPE = 236;
    public final static int MCDATA_SPIDER_SWITCH_TYPE = 237;
    /**
     * Obroren Switch Type - Director
     */
    public final static int DIRECTOR_12K  = 10;
    public final static int DIRECTOR_24K  = 21;
    public final static int DIRECTOR_48K  = 42;
    public final static int DIRECTOR_DCX  = 62;
    public final static int DIRECTOR_DCX_4S  = 77;
    public final static int DIRECTOR_VENATOR  = 165;
    public final static int DIRECTOR_ALLEGIANCE  = 166;
    /**
     * Obroren Switch Type - Wedge
     */
    public final static int WEDGE = 162;


    /**
     * Obroren SwitchType - Router
     */
    public final static int ROUTER_MARS = 38;
    public final static int ROUTER_SPRINT = 46;
    public final static int ROUTER_SPIKE = 83;
    /**
     * Obroren SwitchType - Skybolt
     */
    public final static int SKYBOLT = 148;

    /**
     * Checks whether the given switch type is a Obroren director.
     *
     * @param switchType the switch type
     * @return true if the switch type is one of the director types
     */
    public static boolean isObrorenDirectorSwitchType(Short switchType){
        // Unboxing throws NullPointerException for a null switchType. Only the seven Obroren
        // director codes match; codes in 224..237 do not.
        switch(switchType){
            case DIRECTOR_12K:
            case DIRECTOR_24K:
            case DIRECTOR_48K:
            case DIRECTOR_DCX:
            case DIRECTOR_DCX_4S:
            case DIRECTOR_VENATOR:
            case DIRECTOR_ALLEGIANCE:
                return true;
            default:
                return false;
        }
    }
}
