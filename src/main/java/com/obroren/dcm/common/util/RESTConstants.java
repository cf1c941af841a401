package com.obroren.dcm.common.util;

/**
 * Provides the constants needed throughout the process of requests and
 * responses to dcm REST services.
 *
 */
public class RESTConstants {

    /**
     * The target namespace corresponding to the dcm REST v1 model.
     */
    public static final String TARGET_NAMESPACE_MODEL_V1 = "http://www.obroren.com/networkadvisor/webservices/v1/model";

    /**
     * Name of the authorization header.
     */
    public static final String AUTHORIZATION = "Authorization";

    /**
     * Operator
     */
    public static final String FWD_SLASH = "/";
    /**
     * COLON separates host from port and FWD_SLASH joins path parts in the
     * ServiceHelper.uriBuilder methods.
     */
    public static final String COLON = ":";

    /**
     * Protocol stuff
     */
    public static final String HTTP = "http://";
}
