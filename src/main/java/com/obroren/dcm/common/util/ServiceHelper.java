package com.obroren.dcm.common.util;

import org.springframework.http.HttpHeaders;

/**
 * This is a class that provides convenience methods for service calls within
 * DCM. It provides the needed URI Builder that provides a URI string and the
 * HTTP headers to be passed to service calls to provide authorization to
 * those service calls.
 *
 */
public class ServiceHelper {

    /**
     * Protocol name for accessing dcm processes over http...
     */
    public static final String PROTOCOL_HTTP = "http://".intern();


    /** Environment variables */
    public static final String ENV_DASHBOARD_MW_SERVICE_NAME = "DASHBOARD_MW_SERVICE_NAME".intern();
    /**
     * The environment variable read is PERFMON_DATASTORE_SERVICE_NAME, which differs from this
     * constant's own name.
     */
    public static final String ENV_PM_DATA_STORE_SERVICE_NAME = "PERFMON_DATASTORE_SERVICE_NAME".intern();

    public static final String ENV_PM_MW_SERVICE_NAME = "PM_MW_SERVICE_NAME".intern();

    /**
     * This method provides a URI for a service call to an imperative API...
     *
     * @param serviceName The name of the service
     *
     * @param servicePortNo The port at which service runs
     *
     * @param queryPath The path with query params
     *
     * @return URI [protocol]://[serviceName]:[servicePortNo][queryPath]
     */
    public static String uriBuilder(final String serviceName, final String servicePortNo, final String queryPath) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServiceHelper.PROTOCOL_HTTP);
        sb.append(serviceName)
                .append(RESTConstants.COLON)
                .append(servicePortNo);
        sb.append(queryPath);
        return sb.toString();
    } 
    
    /**
     * This method provides a URI for a service call to an imperative API...
     *
     * @param envServiceName Passed environment varibale name like pm_mw_service etc
     *
     * @return URI [protocol]://[serviceName][queryPath]
     */
    public static String uriBuilder(final String envServiceName, final String queryPath) {
        // If the variable is unset, getenv returns null and the URI holds the text "null". No port
        // is added, so the variable's value must include one if needed.
        String serviceName = System.getenv(envServiceName);
        StringBuilder sb = new StringBuilder();
        sb.append(ServiceHelper.PROTOCOL_HTTP).append(serviceName).append(queryPath);
        return sb.toString();
    }
    
    /**
     * This method provides a http header for a service call to an imperative API...
     *
     * @param authorization Value of the authorization header
     *
     * @return HttpHeaders
     */
    public static HttpHeaders getHttpHeaders(String authorization) {
        HttpHeaders headers = new HttpHeaders();
        // Literal name "Authorization", the same header name RestUtil sets through
        // HttpHeaders.AUTHORIZATION.
        headers.add(RESTConstants.AUTHORIZATION, authorization);
        return headers;
    }

    /**
     * This method helps to build an uri by passing path variables.
     *
     * @param serviceName
     * @param servicePortNo
     * @param queryPath
     * @param pathVariables
     * @return URI [protocol]://[serviceName]:[servicePortNo]/[queryPath]/[pathVariables]
     */
    public static String uriBuilder(String serviceName, String servicePortNo, String queryPath, String pathVariables) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(PROTOCOL_HTTP)
                .append(serviceName)
                .append(RESTConstants.COLON)
                .append(servicePortNo)
                .append(RESTConstants.FWD_SLASH)
                .append(queryPath)
                .append(RESTConstants.FWD_SLASH)
                .append(pathVariables);
        return urlBuilder.toString();
    }

}
