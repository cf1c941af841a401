package com.obroren.dcm.common.util;

/**
 *	Commonly used constants
 */
public class CommonConstants {
    
    /** Obroren OID */
    public static final String OBROREN_OID = "1.3.6.1.4.1.1588.2.1.11";
    
    /** McData OID */
    public static final String MCDATA_OID = ".1.3.6.1.4.1.8244";
    
    /** System Object ID of Callisto-E-24 **/
    public static final String CALLISTO_E_24_OID = ".1.3.6.1.4.1.1588.2.2.1.1.1.1";
    
    /** System Object ID of Callisto-E-60 **/
    public static final String CALLISTO_E_60_OID = ".1.3.6.1.4.1.1588.2.2.1.1.1.2";
    
    /** System Object ID of Callisto-F-24 **/
    public static final String CALLISTO_F_24_OID = ".1.3.6.1.4.1.1588.2.2.1.1.1.3";
    
    /** System Object ID of Callisto-F-60 **/
    public static final String CALLISTO_F_60_OID = ".1.3.6.1.4.1.1588.2.2.1.1.1.4";
    
    /** System Object ID of Carme */
    public static final String CARME_OID = ".1.3.6.1.4.1.1588.2.2.1.1.1.5";
    
    /** System Object ID of Mercury-4 **/
    public static final String MERCURY4_OID = ".1.3.6.1.4.1.1588.3.3.1.1000";
    
    /** System Object ID of Mercury-8 **/
    public static final String MERCURY8_OID = ".1.3.6.1.4.1.1588.3.3.1.1001";
    
    /** System Object ID of Mercury-16 **/
    public static final String MERCURY16_OID = ".1.3.6.1.4.1.1588.3.3.1.1002";
    
    /** System Object ID of Harrier */
    public static final String HARRIER_OID = ".1.3.6.1.4.1.1588.2.2.1.1.1.6";
    
    /** System Object ID of Katana */
    public static final String KATANA_OID = ".1.3.6.1.4.1.1588.3.3.1.112";
    
    /** System Object ID of Starlifter */
    public static final String STARLIFTER_OID = ".1.3.6.1.4.1.1588.3.3.1.127";
    
    /** System Object ID of Castor */
    public static final String CASTOR_OID = ".1.3.6.1.4.1.1588.3.3.1.131";
    
    /** System Object ID of CastorT */
    public static final String CASTORT_OID = ".1.3.6.1.4.1.1588.3.3.1.137";
    
    /** System Object ID of Blackbird */
    public static final String BLACKBIRD_OID = ".1.3.6.1.4.1.1588.3.3.1.138";
    
    /** System Object ID of DracoT */
    public static final String DRACOT_OID = ".1.3.6.1.4.1.1588.3.3.1.151";
    
    /** System Object ID of Toucan */
    public static final String TOUCAN_OID = ".1.3.6.1.4.1.1588.3.3.1.155";
    
    /** System Object ID of Rigel-1 */
    public static final String RIGEL_1_OID = ".1.3.6.1.4.1.1588.3.3.1.153";
    
    /** System Object ID of Rigel MoR**/
    public static final String RIGEL_MOR_OID = ".1.3.6.1.4.1.1588.3.3.1.164";


}
