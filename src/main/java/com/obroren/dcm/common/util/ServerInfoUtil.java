package com.obroren.dcm.common.util;

public class ServerInfoUtil
{
    public static final String DOCKER_HOST_IP = "DOCKER_HOST_IP";
    public static final String SERVER_IP_MANAGER = "dcm.switch.to.server.preferred.ip.manager";

    public static final String DEFAULT_IP = "0.0.0.0";

    /***
     * Provides the hosting interface IP address.
     *
     * @return the preferred server IP, or the docker host IP when none is set
     */
    public static String getServerIp()
    {
        String serverIp = System.getProperty(SERVER_IP_MANAGER);
        // The system property wins unless it is unset or the wildcard 0.0.0.0. In that case the
        // DOCKER_HOST_IP environment variable is used, and the result is null if that is unset
        // too.
        if (serverIp == null || serverIp.equals(DEFAULT_IP))
        {
            serverIp = System.getenv( DOCKER_HOST_IP );
        }
        return serverIp;        	
    }
}
