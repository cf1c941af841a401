/*
 * Shared names: property keys read from the server's responses, page names resolved against the
 * server root, and the Authorization header and auth-method values. Interface fields are
 * implicitly public, static and final, and implementing classes use them unqualified.
 */
package com.obroren.dcm.common.security;

public interface Constant
{
    static String AUTHENTICATED = "authenticated";
    static String RAND_VALID = "randvalid";
    static String CERTIFICATE_URL = "switchcert.html";
    static String AUTHENTICATE_URL = "authenticate.html";
    static String SWICHADMIN_URL = "swSysAdm.htm";
    static String REFECTION_URL = "reflect.html";
    static String SECURITYINFO_URL = "secInfo.html";
    static String SECURITY = "SECURITY";
    static String SECURITYSTATESIGN = "SECURITYSTATESIGN";
    static String REALM = "REALM";
    static String RANDOM = "RANDOM";
    static String AUTHORIZATION_HEADER = "Authorization";
    static String AUTHMETHOD = "AUTHMETHOD";
    /**
     * Selects the colon delimiter and the Authorization header; compared ignoring case.
     */
    static String CUSTOM_RSA = "Custom_RSA";
    static String AUTHMETHOD_NONE = "NONE";
    static String  KEY = "key";
    static String  NEWKEY = "newkey";
    static String  NEWUSERADMINKEY = "userAdminKey";
    static String  SWADMINUSR = "swAdminUsr";
    static String  SWUSERUSR = "swUserUsr";
    static String FCS = "FCS";
}
