package com.obroren.dcm.http;

/**
 * Constants used during authentication and session handling with the server.
 */
public class AuthConstants {
    
    /**
     * The file names of various HTML documents 
     */
    
    /** The file name for the HTML document that contains information needed for
     * authentication on the server */
    public static final String SECURITY_INFO_FILE = "/secInfo.html";
    /** String in the HTML document that marks the beginning of a section related
     * to security. */
    public static final String BEGIN_SEC_INFO = "--BEGIN SECINFO";
    /** String in the HTML document that marks the end of a section related
     * to security. */
    public static final String END_SEC_INFO = "--END SECINFO";
    /** The value that is used as a key to retrieve information found between 
     * BEGIN_SEC_INFO and END_SEC_INFO */
    public static final String SEC_INFO_BLOCK_ID = "SECINFO";
    /** 
     * The value in the HTML document for fetching the security mode from 
     * secInfo.html. This value is found between BEGIN section and END section.
     */
    public static final String SEC_INFO_SECURITY_MODE = "SECURITY";
    
    /**
     * The value in the HTML document for fetching the random value from
     * secInfo.html. This value is found outside the BEGIN and END SECINFO 
     * sections.
     */
    public static final String SEC_INFO_RANDOM = "RANDOM";
    
    /** The value in the HTML document for checking if the switch is the Primary
     * FCS for the Fabric. This value is found between BEGIN section and END 
     * section. */
    public static final String SEC_INFO_PRIMARY_FCS = "primaryFCS";
    
    /** The Switch Type */
    public static final String SEC_INFO_SWITCH_TYPE = "switchType";
    
    /** value representing the resource that is being accessed */
    public static final String SEC_INFO_RESOURCE = "resource";
    
    /** Key value for looking up the authentication realm.  This value is found 
     * between BEGIN section and END section. */
    public static final String SEC_INFO_REALM = "REALM";
    
    /** Key value for determining which authentication method to use.  
     * This value is found between BEGIN section and END section. */
    public static final String SEC_INFO_AUTH_METHOD = "AUTHMETHOD";
    
    /**
     * Key value for determining if up-front login is enabled for the switch 
     * <code>"hasUpfrontLogin"</code>
     */
    public static final String SEC_INFO_UP_FRONT_LOGIN = "hasUpfrontLogin";
    
    /**
     * Key value for resolving dcmd CAL compatibility of switch.
     * <code>AUTHVERSION</code>
     */
    public static final String SEC_INFO_AUTH_VERSION = "AUTHVERSION";
    
    /**
     * Determine if Virtual Fabrics are enabled on the switch
     */
    public static final String SEC_INFO_VF_ENABLED = "vfEnabled";
    
    /**
     * Determine if Virtual Fabric are supported on the switch
     */
    public static final String SEC_INFO_VF_SUPPORTED = "vfSupported";
        
    /**
     * The file name and file content <em>separation</em> string for the 
     * authentication document.
     */
    public static final String AUTHENTICATE_FILE = "/authenticate.html";
    
    /**
     * A string in the authentication HTML document that marks the beginning of 
     * the authentication section of the document.
     */
    public static final String BEGIN_AUTHENTICATE = "--BEGIN AUTHENTICATE";
    
    /**
     * A string in the authentication HTML document that marks the end of the 
     * authentication section of the document.
     */
    public static final String END_AUTHENTICATE = "--END AUTHENTICATE";
    
    /**
     * The file name of the HTML document that contains information related to
     * licensing.
     */
    public static final String LICENSE_FILE = "/license.htm";
    
    /**
     *    The file name of the HTML document that contains command line output
     *    information.  The file contains setting information and certificate 
     *    information, bounded by
     *    
     *       --BEGIN SWITCH_SETTING
     *       --END SWITCH_SETTING
     *       
     *    and 
     *    
     *       --BEGIN SWITCHCERT
     *       --END SWITCHCERT
     */
    public static final String SWITCH_SETTING_FILE = "/SwitchSetting.html";
    
    /**
     * A string in the settings HTML document that markes the beginning of the 
     * settings section of the document. 
     */
    public static final String BEGIN_SWITCH_SETTING = "--BEGIN SWITCH_SETTING";
    
    /**
     * A string in the settings HTML document that marks the end of the settings
     * section of the document.
     */
    public static final String END_SWITCH_SETTING = "--END SWITCH_SETTING";
    
    /**
     * A string in the certificates HTML document that markes the beginning of 
     * the certificate section of the document. 
     */
    public static final String BEGIN_SWITCH_CERT = "--BEGIN SWITCHCERT";
    
    /**
     * A string in the certificates HTML document that marks the end of the 
     * certificates section of the document.
     */
    public static final String END_SWITCH_CERT = "--END SWITCHCERT";
 
    /** 
     * The value that indicates the response for a successful authentication. 
     */
    public static final String AUTH_RESULT = "authenticated";
    
    /** The key value for retrieving information about the user */
    public static final String AUTH_USER_NAME = "username";
    
    /** The key value for retrieving information about the users role */
    public static final String AUTH_USER_ROLE = "userrole";
    
    /** Key value for determining whether or not a switch supports AD */
    public static final String AUTH_AD_CAPABLE = "adCapable";
    
    /** Key value for determining whether or not a switch is set up for AD */
    public static final String AUTH_CURRENT_AD_NAME = "currentAD";

    /** Key value for determining whether or not a switch is part of an AD fabric*/
    public static final String AUTH_AD_ENV = "trueADEnvironment";
    
    /** Key value for determining the context AD if AD is enabled */
    public static final String AUTH_AD_ID = "adId";
    
    /** Key value for retrieving the list of ads returned or supported */
    public static final String AUTH_AD_LIST = "adList";
    
    /** key value for retrieving the authentication model */
    public static final String AUTH_TYPE = "authType";
    
    /** Key value for retrieving an error code from the server response */
    public static final String AUTH_ERROR_CODE = "errCode";
    
   /** Key value for retrieving the FM context type */
    public static final String AUTH_CONTEXT_TYPE = "contextType";
    
    /** Default context authentication version DCM spoke FCAPS nodes 
     * in different context
     */
    public static final int DEFAULT_AUTH_VERSION = 0;
    
    /**
     * Authentication Version id CALs. 
     */
    public static final int AUTH_VERSION_1 = 1;
    
    /** Authentication version 3 */
    public static final int AUTH_VERSION_3 = 3;
    
    /**
     * Context Identifier.
     */
    public static final String AUTH_IDENTIFIER = "Identifier";
    
    /** 
     * The file name of the HTML document that contains information necessary to
     * logout of the session.
     */
    public static final String LOGOUT_FILE = "/logout.html";
    
    /**
     * A string in the logout HTML document that marks the beginning of the 
     * logout section of the document.
     */
    public static final String BEGIN_LOGOUT = "--BEGIN LOGOUT";
    
    /**
     * A string in the logout HTML document that marks the end of the logout
     * section of the document.
     */
    public static final String END_LOGOUT = "--END LOGOUT";
    
    /** A key value for logging out of the session */
    public static final String LOGOUT_SESSION_ID = "sessionID";
    
    /** A value for logging out of the session */
    public static final String LOGOUT_RESULT = "logout";
    
    /** A key value for the error code resulting from a logout operation */
    public static final String LOGOUT_ERROR_CODE = "errorCode";
    
    /** The HTML document that contains information about the session */
    public static final String SESSION_FILE = "/session.html";
    
    /** The action for renewing a session */
    public static final String SESSION_RENEW_ACTION= "/session.html?action=renew";
        
    /** The action for querying the session status */
    public static final String SESSION_STATUS_ACTION = "/session.html?action=query";
    
    /** The SESSION_ACTION key value */
    public static final String SESSION_ACTION = "action";
    
    /** The SESSION_APPLY value */
    public static final String SESSION_APPLY = "apply";
    
    /** The string in a session document that marks the beginning of a section
     * containing session information */
    public static final String BEGIN_SESSION = "--BEGIN SESSION";
    
    /** The string in a session document that marks the end of a section containing
     * session information */
    public static final String END_SESSION = "--END SESSION";
    
    /** The session block identifier */
    public static final String SESSION_BLOCK_ID = "SESSION";
    
    /** 
     * The key value for retrieving session information about the session. If 
     * this value is not specified and a value is posted, the information will
     * be assumed to apply to this field 
     */
    public static final String SESSION_POST_KEY = "Session";
    
    /** The key value for retrieving the session id value from the secure server */
    public static final String SESSION_ID = "sessionId";
    
    /** The key value for retrieving the resulting return-code from a secure 
     * server request 
     */
    public static final String SESSION_RC = "rc";
    
    /** The key value for retrieving error information from a server response */
    public static final String SESSION_ERROR = "err";
    
    /** the key value for retrieving session user information */
    public static final String SESSION_USER = "user";
    
    /** the key value for retrieving session user role information */
    public static final String SESSION_USER_ROLE = "userRole";
    
    /** the key value for retrieving the session ip information */
    public static final String SESSION_IP = "sessionIp";
    
    /** the key value for retrieving the session valid information */
    public static final String SESSION_VALID = "valid";
    
    /** Key value used to specify context type */
    public static final String SESSION_CONTEXT_TYPE = "contextType";
    
    /** Key value used to determine context manageability  */
    public static final String SESSION_CONTEXT_MANAGEABLE = "isContextManageable";

    /** the key value for retrieving vf enabled information */
    public static final String SESSION_VF_ENABLED = "vfEnabled";

    /** the key value for retrieving vf supported information */
    public static final String SESSION_VF_SUPPORTED = "vfSupported";

    /** Key value for retrieving a list of the current session's fabric id */
    public static final String SESSION_CURRENT_VF_ID = "sessionLFId";

    /** Key value for retrieving a list of defined virtual fabrics. */
    public static final String SESSION_DEFINED_VF_LIST = "activeLFList";
    
    /** Key value for retrieving a list of manageable virtual fabrics. */
    public static final String SESSION_MANAGEABLE_VF_LIST = "manageableLFList";

    /** Key value for retrieving a list of authorized virtual fabrics. */
    public static final String SESSION_AUTHORIZED_VF_LIST = "userAccessibleLFList";
    
    /** Key value for retrieving a list of authorized virtual fabric's role accessible by user */
    public static final String SESSION_AUTHORIZED_VF_ROLE_LIST = "userAccessibleLFRoleList";
    
    /** Key value for retrieving VF capable chassis role. */
    public static final String SESSION_VF_CHASSIS_ACCESS = "ChassisAccess";
    
    /** key value for retrieving the users home fabric */
    public static final String SESSION_USER_HOME_VF_ID = "HomeVF";

    /** key value for posting a virtual fabric selection on the server */
    public static final String SESSION_CHANGE_VF_ID = "LFId";

    /** Key value for determining the number of days to password expiration for the current user */
    public static final String DAYS_TO_PASSWORD_EXPIRATION_KEY = "daysToPwdExpiration";

    /** key value for retrieving the current ad*/
    public static final String SESSION_CURRENT_AD_NAME = "currentAD";
    
    /** key value for retrieving the current ad id*/
    public static final String SESSION_CURRENT_AD_ID = "currentADId";
    
    /** key value for retrieving the user AD admin flag */
    public static final String SESSION_USER_PF_ADMIN = "pfAdmin";
    
    /** key value for retrieving the list of ads returned or supported */
    public static final String SESSION_USER_AD_LIST = "adList";

    /** key value for retrieving the list of effective ads */
    public static final String SESSION_EFFECTIVE_AD_LIST = "effectiveADList";

    /** key value for determining whether or not a switch supports AD */
    public static final String SESSION_AD_CAPABLE = "adCapable";

    /** key value for determining whether or not a switch is part of an AD fabric*/
    public static final String SESSION_TRUE_AD_ENVIRONMENT = "trueADEnvironment";

    /** key value for determining whether or not a switch is a member of 
     * an AD fabric or VF environment*/
    public static final String SESSION_SWITCH_IS_MEMBER = "switchIsMember";
    
    /** key value for determining the context AD if AD is enabled */
    public static final String SESSION_USER_HOME_AD = "homeAD";
    
    /** Key value for retrieving a list of defined ads. */
    public static final String SESSION_DEFINED_AD_LIST = "definedADList";
    
    /** Key value for retrieving a list of defined ad id's. */
    public static final String SESSION_DEFINED_AD_ID_LIST = "definedADIdList";
    
    /** key value for posting a change to the current ad name on the server */
    public static final String SESSION_CHANGE_AD_NAME = "adName";
    
    /** key value for posting a change to the current ad id on the server */
    public static final String SESSION_CHANGE_AD_ID = "adId";
    
    /** key value use to check if user role has Admin role */
    public static final String SESSION_IS_ADMIN_ROLE = "isAdminRole";
    
    /** Constant string for root role */
    public static final String ROOT_ROLE = "root";
    
    /** Constant string for factory role */
    public static final String FACTORY_ROLE = "factory";
    
    /** Constant string for Admin role */
    public static final String ADMIN_ROLE = "admin";
    
    /** Constant string for User role */
    public static final String USER_ROLE = "user";
    
    /** Constant string for Unknown role */
    public static final String UNKNOWN_ROLE = "unknown";
  
    /** Constant string for HTTP Basic authentication */
    public static final String HTTP_BASIC = "Basic";
    
    /** Constant string for Custom Basic authentication */
    public static final String CUSTOM_BASIC = "Custom_Basic";
    
    /** Constant string for RSA Basic authentication */
    public static final String RSA_BASIC = "RSA_Basic";
}
