/*
 * Authenticates a user against a list of TACACS+ servers and then fetches that user's
 * authorization map. authenticate() probes each configured server for connectivity, skips the ones
 * that do not answer, and calls authenticate(server) on the rest until one accepts.
 * authenticate(server) builds a new TacacsPlusClient, stores it in a field and closes its
 * connection afterwards. getAuthorizationDetails reuses that stored client, so it must be called
 * after authenticate.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.authentication.common.domain.TacacsPlusServerInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;
import java.util.Map;

public class TacacsPlusAuthenticator extends AbstractAuthenticator {

    /***
     * Logger for this class
     */
    private static final Logger logger = LoggerFactory.getLogger(TacacsPlusAuthenticator.class);
    /*
     * Server Info
     */
    List<TacacsPlusServerInfo> serverInfoList;
    /*
     * Tacacs Client
     */
    TacacsPlusClient tacacsPlusClient;

    /**
     * Shortcut constructor taking user name and password
     *
     * @param user
     * @param passwd
     */
    public TacacsPlusAuthenticator(String user, String passwd) {
        super(user, passwd, null);
        initialize();
    }

    public TacacsPlusAuthenticator(String username, String password, Map<String, ?> options) {
        super(username, password, options);
    }

    @Override
    protected void initialize() {
        // The options map must hold the TACACS+ server list under the key host. Servers are tried
        // in list order.
        serverInfoList = (List<TacacsPlusServerInfo>) getOptions().get("host");
        logger.trace("Initialized hosts for authentication. List of TACACS+ servers: {0}", serverInfoList);
    }

    /**
     *
     * @return Authentication status
     * @throws AuthenticationException
     */
    @Override
    public boolean authenticate() throws AuthenticationException {
        boolean authStatus = false;
        boolean serverReachable = false;

        for (TacacsPlusServerInfo server : serverInfoList) {
            logger.trace("Testing authentication for TACACS+ Server:{0}", server);
            try {
                // Each server is probed first and unreachable ones are skipped, so if none answers
                // the method returns false without throwing.
                serverReachable = AuthenticationUtil.testTacacsPlusServerConnectivity(server.getServerAddress(),
                        server.getPortNumber(), server.getSharedSecret());
                logger.debug("TACACS+ Server {0} reachable ? {1}", server.getServerAddress(), serverReachable);
                // In case of connectivity issues try the next server
                if (!serverReachable) {
                    continue;
                } else {
                    logger.trace("Authenticating against TACACS+ server:{0}", server.getServerAddress());
                    authStatus = authenticate(server);
                    logger.info("Authentication status for TACACS+ server:{0} is {1}", server.getServerAddress(), authStatus);
                    // A rejection does not stop the loop; the next reachable server is asked too.
                    if (authStatus) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception raised while probing or authenticating ends the loop and is
                // reported as this server being unreachable.
                logger.error("Error:{0}", e.getMessage());
                throw new AuthenticationException("TACACS+ Server "+server.getServerAddress()+"  not reachable");
            }
        }
        return authStatus;
    }

    /**
     *
     * @param serverInfo
     * @return true on Successful Authentication
     * @throws AuthenticationException
     */
    public boolean authenticate(TacacsPlusServerInfo serverInfo) throws AuthenticationException {
        boolean authStatus = false;

        String serverAddress = serverInfo.getServerAddress();
        int port = serverInfo.getPortNumber();
        String secret = serverInfo.getSharedSecret();
        try {
            // A new client is made for each server and kept in the field, so
            // getAuthorizationDetails works with the client from the last attempt.
            tacacsPlusClient = new TacacsPlusClient(serverAddress, port, secret);
            authStatus = tacacsPlusClient.isAuthenticated(username, password);
        } catch (TacacsPlusAuthenticateException e) {
            logger.error("Error:{0}", e.getMessage());
            throw new AuthenticationException(e.getMessage());
        } finally {
            // The connection is closed after every attempt, whether it succeeded or not.
            if (tacacsPlusClient != null) {
                tacacsPlusClient.closeConnection();
            }
        }

        logger.debug("TACACS+ Authentication status for server {0} is : {1}", serverAddress, authStatus);
        return authStatus;
    }

    /**
     *
     * @return Authorization details as Map
     * @throws AuthenticationException
     */
    public Map<String, List<String>> getAuthorizationDetails() throws AuthenticationException {
        Map<String, List<String>> authorizationMap = null;
        try {
            // This uses the client stored by the last authenticate(server) call. The finally block
            // below closes that client's connection again once the lookup ends.
            authorizationMap = tacacsPlusClient.getAuthorizationDetails(username);
        } catch (TacacsPlusAuthorizeException e) {
            logger.error("Error while getting authorization details for the user {0} :{1}", username, e.getMessage());
            throw new AuthenticationException(e.getMessage());
        } finally {
            if (tacacsPlusClient != null) {
                tacacsPlusClient.closeConnection();
            }
        }
        return authorizationMap;
    }
}
