/*
 * Shiro realm that authenticates and authorizes a user against RADIUS servers through a
 * RadiusAuthenticator obtained from AuthenticationUtil. radiusAuthentication drives the flow: it
 * finds reachable servers and tries each in order through doGetAuthenticationInfo until one
 * accepts. On success it can pull roles and permission strings via doGetAuthorizationInfo, then
 * publishes status, roles and authentication info to the shared ExternalServerAAAModelObject
 * singleton. Both Shiro hooks depend on setServerInformations having been called first and return
 * null otherwise.
 */
package com.obroren.dcm.authentication.server.shiro;

import com.obroren.dcm.authentication.common.domain.RadiusServerInfo;
import com.obroren.dcm.authentication.common.domain.ServerInfo;
import com.obroren.dcm.authentication.server.util.AuthenticationUtil;
import com.obroren.dcm.authentication.server.util.RadiusAuthenticator;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;

/**
 * This class performs authentication and authorization of user using RADIUS
 * server. This updates the authentication result
 * It also has methods to set and update authorization details of the user
 * obtained from RADIUS server.
 */
public class RadiusRealm extends AuthorizingRealm {
    
    private AuthenticationToken authenticationToken;
   
    private RadiusAuthenticator radiusAuthenticator;
    
    /**
     * radiusAuthenticator and serverInfo are set together by setServerInformations; if either is
     * null, both Shiro hooks return null.
     */
    private RadiusServerInfo serverInfo;
    
    /**
     * Filled by doGetAuthorizationInfo; its "Roles" and "Aors" entries become role names and
     * string permissions.
     */
    private Map<String, List<String>> rolesAorsFromAAA;
    
    private static final Logger logger = LoggerFactory.getLogger(RadiusRealm.class.getName());
    
    private AuthenticationUtil authUtil = new AuthenticationUtil();

    /**
     * Outcome code. radiusAuthentication sets -1 at the start, 1 on acceptance and 0 on rejection.
     * It sets 2 when no server is reachable or when the first server tried throws before any
     * result.
     */
    private int status = 0;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RadiusRealm() {
    }
    
    public RadiusRealm(AuthenticationToken authenticationToken) {
        this.authenticationToken = authenticationToken;
    }
    
    public void setServerInformations(RadiusAuthenticator radiusAuthenticator, RadiusServerInfo serverInfo) {
        this.radiusAuthenticator = radiusAuthenticator;
        this.serverInfo = serverInfo;
    }

    public Map<String, List<String>> getRolesAorsFromAAA() {
        return rolesAorsFromAAA;
    }
    
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
        
        if (radiusAuthenticator == null || serverInfo == null) {
            return null;
        }

        try {
            // The outcome depends only on serverInfo and the authenticator; the token's principal
            // and credentials are just copied into the returned info. A rejection and a caught
            // library exception both give null.
            if (!radiusAuthenticator.authenticate(serverInfo)) {
                return null;
            }
            return new SimpleAuthenticationInfo(token.getPrincipal(), token.getCredentials(), getName());

        } catch (com.obroren.dcm.authentication.server.util.AuthenticationException e) {
            logger.error("Radius authentication failed: {0}", e.getMessage());
            e.printStackTrace();
        }      
        
        return null;
    }

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        
        if (radiusAuthenticator == null || serverInfo == null) {
            return null;
        }
        
        try {
            
            // The principals argument is not used; radiusAuthentication calls this method with
            // null, and the details come from the authenticator.
            rolesAorsFromAAA = radiusAuthenticator.getAuthorizationDetails();
            
            if(rolesAorsFromAAA == null) {
                return null;
            }
            
            SimpleAuthorizationInfo authorizationInfo = new SimpleAuthorizationInfo();
            authorizationInfo.addRoles(rolesAorsFromAAA.get("Roles"));
            authorizationInfo.addStringPermissions(rolesAorsFromAAA.get("Aors"));
            return authorizationInfo;  
            
        } catch (com.obroren.dcm.authentication.server.util.AuthenticationException e) {
            logger.error("Radius authorization failed: {0}", e.getMessage());
            e.printStackTrace();
        }
        
        return null;
    }
    
    /**
     * This method performs the below operations in order
     * 1) Get authentication details
     * 2) Validates the reachability of radius servers
     * 3) Perform authentication on all servers
     * 4) Updates the authentication result
     * 5) Gets Authorization details of the user
     * 6) Updates local listener to authentication and authorization details
     * obtained from Radius
     */
    public boolean radiusAuthentication(String user, String password, AuthenticationToken token
            , String switchtosecondAuth , String authorizationPreference) {

        boolean authStatus = false;
        // Reset to -1 so the catch in the loop can tell that no server has produced a result yet.
        setStatus(-1);
        AuthenticationInfo authenticationInfo = null;
        // Marks the attempt as external, with RADIUS status 0, before any server is contacted.
        ExternalServerAAAModelObject.getInstance().setVerifyLocalUser(false);
        ExternalServerAAAModelObject.getInstance().setExternalUser(true);
        ExternalServerAAAModelObject.getInstance().setRadiusStatus(0);
        try {
            List<ServerInfo> reachableServers = authUtil.getReachableRadiusServer(user, password);
            // A null or empty list sets status 2 and skips authentication; authStatus stays false,
            // so verifyLocalUser is set below.
            if (reachableServers == null || reachableServers.isEmpty()) {
                logger.debug("Configured Radius server(s) are not reachable. " +
                        "Fall back will happen if secondary authentication is configured");
                setStatus(2);
                ExternalServerAAAModelObject.getInstance().setRadiusStatus(2);
            } else {
                logger.info("Reachable Radius Server(s) List : {0} FailOver options {1} Authorization Preferences {2}", reachableServers.toString(), switchtosecondAuth, authorizationPreference);
                // One authenticator, built with the local host address, serves every server; only
                // the server info changes per iteration. An UnknownHostException from getLocalHost
                // is rethrown as AuthenticationException.
                RadiusAuthenticator radiusAuthenticator = authUtil.getRadiusAuthenticator(user, password, reachableServers, InetAddress.getLocalHost().getHostAddress());
                // Servers are tried in list order, and the loop stops at the first acceptance. For
                // example, with three servers where the first rejects (0) and the second accepts
                // (1), the third is never contacted.
                for (int i = 0; i < reachableServers.size(); i++) {
                    try {
                        setServerInformations(radiusAuthenticator, (RadiusServerInfo) reachableServers.get(i));
                        setStatus(doGetAuthenticationInfo(token) != null ? 1 : 0);
                        ExternalServerAAAModelObject.getInstance().setRadiusStatus(getStatus());
                        logger.info("Radius authentication {0}", status);
                        if (getStatus() == 1) {
                            authenticationInfo = new SimpleAuthenticationInfo(token.getPrincipal(), token.getCredentials(), getName());
                            break;
                        }
                    } catch (AuthenticationException e) {
                        logger.error(" Radius server(s) are unreachable. Fall back happen if secondary auth is configured", e);
                        // A Shiro AuthenticationException thrown before any result gives 2; a
                        // later one gives 0. For example, if the first server throws, status
                        // becomes 2; if the second then throws too, status becomes 0.
                        if (getStatus() == -1) {
                            setStatus(2);
                            ExternalServerAAAModelObject.getInstance().setRadiusStatus(2);
                        } else {
                            setStatus(0);
                            ExternalServerAAAModelObject.getInstance().setRadiusStatus(0);
                        }
                    }
                }
                // Only the status left by the last server tried decides the result.
                authStatus = getStatus() == 1 ? true : false;

                // Capturing Radius authorization reply.
                if (authStatus && authorizationPreference.equalsIgnoreCase("Primary Authentication Server")) {
                    // Authorization is pulled only on success and when the preference matches
                    // "Primary Authentication Server", ignoring case. On success, a null
                    // preference throws NullPointerException, which the last catch rethrows as
                    // AuthenticationException.
                    doGetAuthorizationInfo(null);
                    rolesAorsFromAAA = getRolesAorsFromAAA();
                }
            }
            
            logger.debug("Authentication status for user {0} with RADIUS based authentication: {1}", user, authStatus);
        } catch (com.obroren.dcm.authentication.server.util.AuthenticationException e) {
            logger.error("Exception message:{0}", e.getMessage());
            logger.error("Authentication or Authorization failed for RADIUS user {0} and reason :{1}", user, e);
            // Every failure, including one during authorization, ends the call with a Shiro
            // AuthenticationException, so the local-user flag and the singleton updates below are
            // skipped.
            throw new AuthenticationException(e.getMessage(), e);
        } catch (UnknownHostException ex) {
            logger.error("Exception message:{0}", ex.getMessage());
            logger.error("Authentication or Authorization failed for RADIUS user {0} and reason :{1}", user, ex);
            throw new AuthenticationException(ex.getMessage(), ex);
        } catch (Exception exe) {
            logger.error("Exception message:{0}", exe.getMessage());
            logger.error("Authentication or Authorization failed for RADIUS user {0} and reason :{1}", user, exe);
            throw new AuthenticationException(exe.getMessage(), exe);
        }

        /*
            If RADIUS Authentication is unsuccessful or RADIUS servers unreachable(primaryFaileWithFallback), then verify against local user.
        */
        if (!authStatus) {
            // Any non-success, whether a rejection or no reachable server, asks for the user to be
            // verified locally.
            ExternalServerAAAModelObject.getInstance().setVerifyLocalUser(true);
        }

        //For authorization
        ExternalServerAAAModelObject.getInstance().setRolesAorsFromAAA(rolesAorsFromAAA);
        // authenticationInfo stays null unless a server accepted. rolesAorsFromAAA keeps any value
        // from an earlier call on this instance when authorization is not pulled.
        ExternalServerAAAModelObject.getInstance().setAuthenticationInfo(authenticationInfo);

        return authStatus;
    }
}
