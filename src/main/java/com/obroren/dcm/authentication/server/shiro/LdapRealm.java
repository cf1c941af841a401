/*
 * Authenticates a user against the configured LDAP servers and gathers the roles and AORs for the
 * login, recording the outcome both in the realm's own status field and in the per-thread
 * ExternalServerAAAModelObject. ldapAuthentication drives the whole flow: it orders the servers so
 * the one cached for the user comes first. For each reachable server it stores the authenticator
 * and server through setServerInformations, then calls doGetAuthenticationInfo, which relies on
 * those fields through authenticateLdap. After the first success it caches the server for the user
 * and, depending on the preference, reads roles and AORs through doGetAuthorizationInfo or from
 * the local database by group names.
 */
package com.obroren.dcm.authentication.server.shiro;

import com.obroren.dcm.authentication.common.domain.LDAPServerInfo;
import com.obroren.dcm.authentication.server.util.AuthenticationUtil;
import com.obroren.dcm.authentication.server.util.LdapAuthenticator;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.ldap.DefaultLdapRealm;
import org.apache.shiro.subject.PrincipalCollection;

/**
 * LdapRealm is a subclass of DefaultLdapRealm which provides the
 * authentication and authorization information from the configured LDAP server.
 */
public class LdapRealm extends DefaultLdapRealm {

    private AuthenticationToken authenticationToken;
    private LdapAuthenticator ldapAuthenticator;
    private LDAPServerInfo serverInfo;
    /**
     * Filled by doGetAuthorizationInfo and by the group-based branch of ldapAuthentication; it
     * lives on the realm instance, so it keeps the last value written across calls.
     */
    private Map<String, List<String>> rolesAorsFromAAA;
    private static final Logger logger = LoggerFactory
            .getLogger(LdapRealm.class.getName());

    /**
     * Static and shared by every realm instance and thread: maps a user name to the server that
     * last authenticated that user, so the next login tries that server first.
     */
    public static ConcurrentHashMap<String, LDAPServerInfo> ldapUserVsServerCache = new ConcurrentHashMap<String, LDAPServerInfo>();
    private AuthenticationUtil authUtil = new AuthenticationUtil();
    /**
     * 0 before any attempt; ldapAuthentication sets 2 once servers exist and 1 when a server
     * accepts the credentials, then derives its boolean result from this value.
     */
    private int status = 0;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public LdapRealm() {
    }

    public LdapRealm(final AuthenticationToken authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    /**
     * Must be called before either do-method: both return null at once while either field is null.
     */
    public void setServerInformations(final LdapAuthenticator ldapAuthenticator,
            final LDAPServerInfo serverInfo) {
        this.ldapAuthenticator = ldapAuthenticator;
        this.serverInfo = serverInfo;

    }

    public Map<String, List<String>> getRolesAorsFromAAA() {
        return rolesAorsFromAAA;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(
            final AuthenticationToken token) throws AuthenticationException {
        if (ldapAuthenticator == null || serverInfo == null) {
            return null;
        }
        try {
            int authStatus = authenticateLdap(ldapAuthenticator, serverInfo);
            // Only a result of exactly 1 counts as success; 0, which authenticateLdap returns
            // after any exception, and every other value give null.
            if (authStatus != 1) {
                return null;
            }
            // The info carries the token's own principal and credentials under this realm's name;
            // it is built from the token, not from anything read from LDAP.
            return new SimpleAuthenticationInfo(token.getPrincipal(),
                    token.getCredentials(), getName());

        } catch (final Exception e) {
            logger.error("Ldap authentication failed: {0}", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(
            final PrincipalCollection principals) {
        if (ldapAuthenticator == null || serverInfo == null) {
            return null;
        }
        try {
            // The principals argument is not read; ldapAuthentication passes null and relies on
            // the side effect of storing the fetched map in the field.
            rolesAorsFromAAA = ldapAuthenticator
                    .getAuthorizationDetailsFromLdap(serverInfo);
            if (rolesAorsFromAAA == null) {
                return null;
            } else {
                final SimpleAuthorizationInfo authorizationInfo = new SimpleAuthorizationInfo();
                // The map is expected to hold the keys Roles and Aors; the AORs become string
                // permissions.
                authorizationInfo.addRoles(rolesAorsFromAAA.get("Roles"));
                authorizationInfo.addStringPermissions(rolesAorsFromAAA
                        .get("Aors"));

                return authorizationInfo;
            }
        } catch (final com.obroren.dcm.authentication.server.util.AuthenticationException e) {
            logger.error("Ldap authorization failed: {0}", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * authenticateLdap method authenticates the user based on the configured
     * LDAP server and binding type.
     * 
     * 
     * @param ldapAuthenticator
     * @param serverInfo
     * @return Authentication status of the user
     * @throws AuthenticationException
     */
    public int authenticateLdap(final LdapAuthenticator ldapAuthenticator,
            final LDAPServerInfo serverInfo) throws AuthenticationException {

        // Starts at 0 so that an exception from the authenticator leaves the result at 0, which
        // callers treat as failure.
        int authStatus = 0;
        try {
            authStatus = ldapAuthenticator.authenticate(serverInfo);

            logger.debug("LDAP Athentication Status {0}",
                    authStatus != 0);

        } catch (final Exception ex) {
            // Here it should do nothing as if any exception happens then the
            // authentication is marked as failed
            logger.info("LDAP Authentication failed for the user in Digest-MD5");
        }
        return authStatus;

    }

    /**
     * Authenticates the user against the configured LDAP servers, trying the
     * server cached for the user first, and fetches the roles and AORs
     * according to the authorization preference.
     */

    public boolean ldapAuthentication(final String userName,
            final String password, final AuthenticationToken token,
            String switchtosecondAuth, String authorizationPreference) {
        boolean authStatus = false;
        AuthenticationInfo authenticationInfo = null;
        List<Integer> adGroupIds = null;
        // Reset at the start so a login on a reused thread does not inherit the previous flags;
        // the map and AuthenticationInfo are only replaced at the end.
        ExternalServerAAAModelObject.getInstance().setVerifyLocalUser(false);
        ExternalServerAAAModelObject.getInstance().setExternalUser(true);
        ExternalServerAAAModelObject.getInstance().setLdapStatus(0);
        try {
            // Get the ldap server info which is present in the cache
            // corresponding to a user
            LDAPServerInfo cachedLdapServerInfo = ldapUserVsServerCache
                    .get(userName);
            List<LDAPServerInfo> ldapServerList = new ArrayList<LDAPServerInfo>();
            List<LDAPServerInfo> configuredServer = authUtil
                    .getConfiguredLdapServers();
            // Example: configured A, B, C with B cached for the user gives the order B, A, C. The
            // match is by server address, and the configured entry is used rather than the cached
            // object, so the current configuration applies.
            if (cachedLdapServerInfo != null) {
                for (LDAPServerInfo ldapServerInfo : configuredServer) {
                    if (cachedLdapServerInfo.getServerAddress().equals(
                            ldapServerInfo.getServerAddress())) {
                        ldapServerList.add(ldapServerInfo);
                        configuredServer.remove(ldapServerInfo);
                        // Breaking right after the removal stops the loop from advancing over the
                        // list it just changed.
                        break;
                    }
                }
            }

            // If no configured server matched the cached one, the list keeps the configured order.
            ldapServerList.addAll(configuredServer);
            if (ldapServerList != null && !ldapServerList.isEmpty()) {
                logger.info(
                        "Configured LDAP Server(s) List : {0} FailOver options {1} Authorization Preferences {2}",
                        ldapServerList.toString(), switchtosecondAuth,
                        authorizationPreference);
                // Status 2 is the default outcome for the loop; only a successful server turns it
                // into 1.
                setStatus(2);
                // The ldap status is marked as Response error until a
                // configured server authenticates the user in the loop below
                ExternalServerAAAModelObject.getInstance().setLdapStatus(2);
                int unreachableCount = 0;
                // loop through all configured LDAP servers
                for (int i = 0; i < ldapServerList.size(); i++) {

                    // Using the LDAP configuration create the LDAP
                    // Authentication server object and also authenticate the
                    // user
                    LDAPServerInfo server = ldapServerList.get(i);
                    final LdapAuthenticator ldapAuthenticator = authUtil
                            .getLdapAuthenticator(userName, password, server);
                    boolean serverReachable = AuthenticationUtil.isHostReachable(
                            server.getServerAddress(), server.getPortNumber(),
                            0,userName,password);

                    // Set even for unreachable servers, so after the loop these fields refer to
                    // the last server tried.
                    setServerInformations(ldapAuthenticator, server);
                    if (serverReachable) {

                        authenticationInfo = doGetAuthenticationInfo(token);
                        if (null != authenticationInfo) {
                            setStatus(1);
                            ExternalServerAAAModelObject.getInstance().setLdapStatus(1);
                        }
                    } else {
                        // Counts only servers that failed the reachability check; a reachable
                        // server that rejects the user is not counted.
                        unreachableCount = unreachableCount + 1;
                    }
                    logger.debug("Authentication Status for Server {0} is {1}",
                            ldapServerList.get(i), status);

                    // Because status is set to 2 before the loop and only becomes 1 on success,
                    // this is true only for the server that just authenticated.
                    authStatus = (getStatus() == 1) ? true
                            : false;

                    // A failed or unreachable server moves on to the next one; the first success
                    // falls through to caching and authorization and then breaks.
                    if (!authStatus) {
                        continue;
                    }

                    ldapUserVsServerCache.put(userName, server);

                    // The comparisons ignore case. With any other preference no lookup is made,
                    // and the roles field keeps whatever this realm instance last held. A null
                    // preference throws here and is rethrown as AuthenticationException.
                    if (authorizationPreference
                            .equalsIgnoreCase("Primary Authentication Server")) {
                        // Fetching the Roles and Aors from the LDAP server
                        doGetAuthorizationInfo(null);
                        // If the fetch failed and left the map null, the toString in the next log
                        // call throws, and the login ends in the catch blocks below.
                        rolesAorsFromAAA = getRolesAorsFromAAA();

                        logger.debug(
                                "Fetched Roles and Aors from External   LDAP Server {0} are {1}",
                                ldapServerList.get(i),
                                rolesAorsFromAAA.toString());
                    }

                    // If the Authorization option is using server groups then
                    // the roles and Aors will be fetched from the local db
                    // based on
                    // the group name that is fetched from the LDAP server that
                    // the user is part of.
                    else if (authorizationPreference
                            .equalsIgnoreCase("Authentication Server Groups")) {
                        final List<String> adGroupNames = ldapAuthenticator
                                .getADGroupsForCurrentUser(ldapServerList.get(i));
                        logger.trace("AD Group Names {0}", adGroupNames);
                        if (null != adGroupNames && !adGroupNames.isEmpty()) {
                            // Roles and AORs come from the local database keyed by the group
                            // names, not from LDAP; a null or empty group list leaves the field
                            // untouched.
                            AuthenticationUtil authUtil = new AuthenticationUtil();
                            rolesAorsFromAAA = authUtil
                                    .getAuthorizationDetailsFromDB(adGroupNames);
                            adGroupIds = authUtil
                                    .getAdGroupIdsfromNames(adGroupNames);
                            logger.debug(
                                    "Fetched Roles and Aors from local database {0} having AD group names {1}",
                                    rolesAorsFromAAA, adGroupNames);
                        }

                    }
                    break;
                }
                // Equality holds only when every server failed the reachability check, since a
                // success breaks out before the remaining servers are counted.
                if (ldapServerList.size() == unreachableCount) {
                    setStatus(2);
                    ExternalServerAAAModelObject.getInstance().setLdapStatus(2);
                }
            } else {
                logger.debug(
                        "There are no  LDAP servers configured. Fall back "
                                + "will happen if secondary authentication is configured");
                setStatus(2);
                ExternalServerAAAModelObject.getInstance()
                        .setLdapStatus(2);
            }

            logger.debug(
                    "Authentication status for user {0} with LDAP based authentication: {1}",
                    userName, authStatus);

        } catch (com.obroren.dcm.authentication.server.util.AuthenticationException e) {
            logger.error("Exception message:{0}", e.getMessage());
            logger.error(
                    "Authentication or Authorization failed for LDAP user {0} and reason :{1}",
                    userName, e);
            // Both catch blocks wrap the failure in Shiro's AuthenticationException; the
            // thread-local writes below are then skipped, so verifyLocalUser stays false.
            throw new AuthenticationException(e.getMessage(), e);
        } catch (final Exception ex) {
            logger.error("Exception message:{0}", ex.getMessage());
            logger.error(
                    "Authentication or Authorization failed for LDAP user {0} and reason :{1}",
                    userName, ex);
            throw new AuthenticationException(ex.getMessage(), ex);
        }

        // Any LDAP login that did not succeed asks later steps to verify the user locally.
        if (!authStatus) {
            ExternalServerAAAModelObject.getInstance().setVerifyLocalUser(true);
        }
        // Written even on failure, in which case the thread-local object gets a null
        // AuthenticationInfo and whatever map the field holds.
        ExternalServerAAAModelObject.getInstance().setRolesAorsFromAAA(
                rolesAorsFromAAA);
        ExternalServerAAAModelObject.getInstance().setAuthenticationInfo(
                authenticationInfo);

        return authStatus;

    }

}
