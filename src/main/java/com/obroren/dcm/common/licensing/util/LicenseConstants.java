/*
 * Holds the licensing module's shared values: property keys, OEM names and ids, license type
 * names, database status codes, file locations under the container home, rule names and event
 * codes. Every field is static, but many are not final, so any code can reassign them. The File
 * fields are built once from the path strings when the class is initialized.
 */
package com.obroren.dcm.common.licensing.util;

import java.io.File;

/**
 * License constants.
 */
public class LicenseConstants {

    public static String LICENSE_CIPHER_KEY = "CHANGE_ME_16CHAR";
    /**
     * Dotted key names for license property entries; since they are not final, reassigning one
     * changes the key for every later reader.
     */
    public static String LICENSE_SERVER_INSTANCE_ID = "server.instance.id";
    public static String LICENSE_SERVER_ENC_INSTANCE_ID = "server.encrypted.instance.id";
    public static String LICENSE_IS_ACTIVATED = "license.isactivated";
    public static String LICENSE_HOST_UUID = "dcm.host.uuid";
    public static String LICENSE_SERIAL_NUMBER = "license.serial.number";
    public static String LICENSE_TYPE = "license.type";
    public static String LICENSE_CATEGORY = "license.category";
    public static String LICENSE_GENERATED_DATE = "license.generated.date";
    public static String LICENSE_EXPIRY_DATE = "license.expiry.date";
    public static String LICENSE_SUPPORTED_PORT_COUNT = "license.supported.port.count";
    public static String LICENSE_OEM_VALUE = "license.oem.value";
    public static String LICENSE_PRODUCT_TYPE = "license.product.type";
    public static String LICENSE_KEY = "license.key";
    public static String LICENSE_STATUS = "license.status";
    public static String LICENSE_REHOST_KEY = "license.rehost.key";
    
    /**
     * These are lowercase, unlike the "True"/"False" that CallHomeVisiblityChecker stores;
     * String.equals is case-sensitive.
     */
    public static String TRUE ="true";
    public static String FALSE ="false";

    public static String LOCAL_PRODUCT_TYPE ="local";
    public static String GLOBAL_PRODUCT_TYPE ="global";
    
   
    public static String INSTALLED_DATE ="InstallDate";
    public static String REGISTRY_LICENSE_TYPE ="License";
    public static String LICENSE_OEM ="OEM";
    public static String OEM_NAME ="oem.name";
    
    public static String BROADCOM = "BROADCOM";
    /**
     * The value is "BRCD", not the constant's name.
     */
    public static String OBROREN = "BRCD";
    public static String IBM = "IBM";
    public static String EMC = "EMC";
    public static String HPE = "HPE";
    public static String LICENSE_HTML_STRING = "license.html";

    /**
     * The trial maximum is held as a string, so it must be parsed before any numeric comparison.
     */
    public static String TRIAL_LICENSE_MAX_SUPP_COUNT = "15000";

    public static String TRIAL_LICENSE = "Trial";
    public static String BASE_LICENSE = "Base";
    public static String ENTERPRISE_LICENSE = "Enterprise";
    
    /**
     * Database status codes, declared out of numeric order: inactive 1, active 2, released 3,
     * expired 4.
     */
    public static int  ACTIVE_DB_LICENSE = 2;
    public static int  LICENSE_DB_INACTIVE= 1;
    public static int  LICENSE_DB_EXPIRE= 4;
    public static int  LICENSE_DB_RELEASED = 3;
    
    /**
     * EMC's id, 3, is the one case that CallHomeVisiblityChecker treats specially.
     */
    public static int  BROADCOM_OEM_ID = 1;
    public static int  IBM_OEM_ID = 2;
    public static int  EMC_OEM_ID = 3;
    public static int  HPE_OEM_ID = 4;
    
    /**
     * System.getenv returns null when DCM_CONTAINER_HOME is unset, so on Linux this becomes
     * "null/conf/EULA", a relative path.
     */
    public static String EULA_FILE_PATH_STRING =  System.getenv("DCM_CONTAINER_HOME")
            + File.separator + "conf" + File.separator + "EULA" ;
    
    public static String EULA_CONTAINER_FILE_PATH_STRING =  System.getenv("DCM_CONTAINER_HOME")
            + File.separator  + "EULA" ;
    
    public static String LICENSE_FILE_PATH_STRING =  System.getenv("DCM_CONTAINER_HOME")
            + File.separator + "conf" + File.separator + "security" + File.separator + "licenseproperties.properties" ;
    
    
    public static String LICENSE_ENCRYPTED_FILE_PATH_STRING =  System.getenv("DCM_CONTAINER_HOME")
            + File.separator + "conf" + File.separator + "security" + File.separator + "server.zip" ;
    
    public static String VERSION_FILE_PATH_STRING =  System.getenv("DCM_CONTAINER_HOME")
            + File.separator + "conf" + File.separator + "version.properties" ;
    
    public static String SERVER_FILE_PATH_STRING =  System.getenv("DCM_CONTAINER_HOME")
            + File.separator + "conf" + File.separator + "server.properties" ;
    
    /**
     * These are fixed when the class is initialized; reassigning a path string later does not
     * change these File objects.
     */
    public static File LICENSE_FILE_PATH = new File(LicenseConstants.LICENSE_FILE_PATH_STRING);
    public static File LICENSE_ENCRYPTED_FILE_PATH = new File(LicenseConstants.LICENSE_ENCRYPTED_FILE_PATH_STRING);
    public static File VERSION_FILE_PATH = new File(LicenseConstants.VERSION_FILE_PATH_STRING);
    public static File SERVER_FILE_PATH = new File(LicenseConstants.SERVER_FILE_PATH_STRING);
    
    
    public static final short SWITCH_BASED_CATEGORY = 2;
    public static final short ENABLED = 1;
    
    /**
     * Rule names, kept as plain string identifiers.
     */
    public static final String EXCLUDE_MISSING_RULE = "EXCLUDE_MISSING";
    public static final String EXCLUDE_UNMANAGED_RULE = "EXCLUDE_UNMANAGED";
    public static final String EXCLUDE_UNMONITORED_RULE = "EXCLUDE_UNMONITORED";
    public static final String EXCLUDE_AG_RULE = "EXCLUDE_AG";
    public static final String EXCLUDE_PARTIAL_FABRIC_RULE = "EXCLUDE_PARTIAL_FABRIC";

    /**
     * The event ids run from SSMP-LCNS-1001 to SSMP-LCNS-1015 without gaps, and each one is
     * distinct.
     */
    public static final String LICENSE_DELETION_EVENT = "SSMP-LCNS-1001";
    public static final String LICENSE_RELEASE_EVENT = "SSMP-LCNS-1002";
    public static final String LICENSE_UPDATION_EVENT = "SSMP-LCNS-1003";
    public static final String LICENSE_ACTIVATION_EVENT = "SSMP-LCNS-1004";
    public static final String LICENSE_RENEWAL_EVENT = "SSMP-LCNS-1005";
    public static final String LICENSE_ADDITION_EVENT = "SSMP-LCNS-1006";
    public static final String LICENSE_DELETION_FAILED_EVENT = "SSMP-LCNS-1007";
    public static final String LICENSE_RELEASE_FAILED_EVENT = "SSMP-LCNS-1008";
    public static final String LICENSE_ADD_UPDATE_FAILED_EVENT = "SSMP-LCNS-1009";
    public static final String LICENSE_ACTIVATION_FAILED_EVENT = "SSMP-LCNS-1010";
    public static final String LICENSE_RENEWAL_FAILED_EVENT = "SSMP-LCNS-1011";
    public static final String LICENSE_PORT_THRESHOLD = "SSMP-LCNS-1012";
    public static final String LICENSE_PORT_REACHED = "SSMP-LCNS-1013";
    public static final String LICENSE_EXPIRED = "SSMP-LCNS-1014";
    public static final String LICENSE_EXPIRED_WARN = "SSMP-LCNS-1015";    

    /**
     * These are boxed Integers, so compare them with equals; the values 3 and 1 repeat
     * LICENSE_DB_RELEASED and LICENSE_DB_INACTIVE.
     */
    public static final Integer INACTIVE_RELEASED = 5;
    public static final Integer ACTIVE_RELEASED = 3;
    public static final Integer NOT_ACTIVE = 1;
}
