/*
 * Reads and changes a switch's security settings over its REST interface, grouped as resources
 * under one base path: authentication order, LDAP, RADIUS and TACACS servers, local users,
 * password rules, IP filter policies and rules, and LDAP role maps. Each method joins BASE_URL
 * with one resource path, turns it into a full address with the inherited buildRestURL, and sends
 * it through the inherited session with getDefaultHeaders. Read methods return the body parsed
 * into the matching ...Response type. Write methods wrap their argument in a new instance of that
 * same type as the request body, ask for the reply as a plain String and discard it. No method
 * catches anything, so any RestException from the session reaches the caller.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.dto.security.AuthSpec;
import com.obroren.dcm.connector.rest.dto.security.AuthSpecResponse;
import com.obroren.dcm.connector.rest.dto.security.IPFilterPolicyConfig;
import com.obroren.dcm.connector.rest.dto.security.IPFilterPolicyConfigResponse;
import com.obroren.dcm.connector.rest.dto.security.IPFilterRuleConfig;
import com.obroren.dcm.connector.rest.dto.security.IPFilterRuleResponse;
import com.obroren.dcm.connector.rest.dto.security.LDAPConfig;
import com.obroren.dcm.connector.rest.dto.security.LDAPConfigResponse;
import com.obroren.dcm.connector.rest.dto.security.LDAPRoleMap;
import com.obroren.dcm.connector.rest.dto.security.LDAPRoleMapResponse;
import com.obroren.dcm.connector.rest.dto.security.PasswordConfig;
import com.obroren.dcm.connector.rest.dto.security.PasswordConfigResponse;
import com.obroren.dcm.connector.rest.dto.security.RADIUSConfig;
import com.obroren.dcm.connector.rest.dto.security.RADIUSConfigResponse;
import com.obroren.dcm.connector.rest.dto.security.TACACSConfig;
import com.obroren.dcm.connector.rest.dto.security.TACACSConfigResponse;
import com.obroren.dcm.connector.rest.dto.security.UserConfig;
import com.obroren.dcm.connector.rest.dto.security.UserConfigResponse;
import com.obroren.dcm.connector.rest.response.Response;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state beyond the constant path strings, and each write builds its own request
 * object, so calls can be made in any order and none depends on an earlier one.
 */
public class SecurityFacade extends BaseJsonFacade{

    private static final Logger LOGGER = LoggerFactory.getLogger(SecurityFacade.class.getName());

    /**
     * Common prefix for every resource below. Each path starts with a slash, so plain
     * concatenation gives, for example, rest/running/obroren-security/auth-spec.
     */
    private String BASE_URL = "rest/running/obroren-security";
    private String AUTH_SPEC_PATH = "/auth-spec";
    private String RADIUS_PATH = "/radius-server";
    private String LDAP_PATH = "/ldap-server";
    private String TACACS_PATH = "/tacacs-server";
    private String USER_CONFIG_PATH = "/user-config";
    private String PASSWORD_CONFIG_PATH = "/password-cfg";
    private String IPFILTER_POLICY_CONFIG_PATH = "/ipfilter-policy";
    private String IPFILTER_POLICY_RULE_PATH = "/ipfilter-rule";
    private String LDAP_ROLE_MAP_PATH = "/ldap-role-map";

    /**
     * Wraps the user name and already decrypted password in a UserCredentials and passes it, with
     * address, vfId and protocolForSwitch, to the base constructor; session, buildRestURL and
     * getDefaultHeaders used below all come from the base class.
     */
    public SecurityFacade(String address, String userName, String decryptedPassword, String vfId, String protocolForSwitch){
        super(address, new UserCredentials(userName, decryptedPassword), vfId, protocolForSwitch);
    }

    //Auth-Spec Configuration
    public AuthSpecResponse getAuthSpec() throws RestException {
        // Asks the session to parse the body into AuthSpecResponse. getParsedObject returns that
        // wrapper itself, not the inner AuthSpec, so callers unwrap it.
        Response<AuthSpecResponse> response = session.get(buildRestURL(BASE_URL + AUTH_SPEC_PATH), getDefaultHeaders(), AuthSpecResponse.class);
        return response.getParsedObject();
    }

    public void setAuthSpec(AuthSpec authSpec) throws RestException {
        // The write body reuses the read wrapper type, so a patch has the same shape getAuthSpec
        // returns, with only the AuthSpec filled in.
        AuthSpecResponse request = new AuthSpecResponse();
        request.setAuthSpec(authSpec);
        // The two nulls and String.class are passed as they stand; the reply is neither parsed nor
        // returned, so failure shows up only as a RestException.
        session.patch(buildRestURL(BASE_URL + AUTH_SPEC_PATH), null, null, getDefaultHeaders(), request, String.class);
    }

    ///LDAP Configuration
    public LDAPConfigResponse getLDAPConfig() throws RestException {
        // Same read pattern as getAuthSpec, against rest/running/obroren-security/ldap-server.
        Response<LDAPConfigResponse> response = session.get(buildRestURL(BASE_URL + LDAP_PATH), getDefaultHeaders(), LDAPConfigResponse.class);
        return response.getParsedObject();
    }

    /**
     * The whole list goes in one session.post call, so several entries are added in a single
     * request; the list reference is handed to the wrapper's setter as given.
     */
    public void addLDAPConfig(List<LDAPConfig> ldapConfigs) throws RestException{
        LDAPConfigResponse request = new LDAPConfigResponse();
        request.setLdapConfigs(ldapConfigs);
        session.post(buildRestURL(BASE_URL + LDAP_PATH), null, null, getDefaultHeaders(), request, String.class);
    }

    /**
     * Same body as addLDAPConfig, but sent with session.patch instead of post.
     */
    public void setLDAPConfig(List<LDAPConfig> ldapConfigs) throws RestException{
        LDAPConfigResponse request = new LDAPConfigResponse();
        request.setLdapConfigs(ldapConfigs);
        session.patch(buildRestURL(BASE_URL + LDAP_PATH), null, null, getDefaultHeaders(), request, String.class);
    }

    /**
     * The entries to remove travel in the request body, not in the URL, so every removal goes to
     * the same ldap-server address with the list wrapped as in the add and set calls.
     */
    public void removeLDAPConfig(List<LDAPConfig> ldapConfigs) throws RestException{
        LDAPConfigResponse request = new LDAPConfigResponse();
        request.setLdapConfigs(ldapConfigs);
        session.delete(buildRestURL(BASE_URL + LDAP_PATH), null, null, getDefaultHeaders(), request, String.class);
    }

    //RADIUS Configuration
    public RADIUSConfigResponse getRADIUSConfig() throws RestException{
        // Same get/add/set/remove pattern as the LDAP group, against /radius-server with
        // RADIUSConfigResponse as both reply type and request wrapper.
        Response<RADIUSConfigResponse> response = session.get(buildRestURL(BASE_URL + RADIUS_PATH), getDefaultHeaders(), RADIUSConfigResponse.class);
        return response.getParsedObject();
    }

    public void addRADIUSConfig(List<RADIUSConfig> radiusConfigs) throws RestException{
        RADIUSConfigResponse request = new RADIUSConfigResponse();
        request.setRadiusConfigs(radiusConfigs);
        // Adds every RADIUSConfig in the list in one post.
        session.post(buildRestURL(BASE_URL + RADIUS_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void setRADIUSConfig(List<RADIUSConfig> radiusConfigs) throws RestException{
        RADIUSConfigResponse request = new RADIUSConfigResponse();
        request.setRadiusConfigs(radiusConfigs);
        // Patches with the same list-wrapped body that addRADIUSConfig posts.
        session.patch(buildRestURL(BASE_URL + RADIUS_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void removeRADIUSConfig(List<RADIUSConfig> radiusConfigs) throws RestException{
        RADIUSConfigResponse request = new RADIUSConfigResponse();
        request.setRadiusConfigs(radiusConfigs);
        // Removal carries the entries in a delete body, as removeLDAPConfig does.
        session.delete(buildRestURL(BASE_URL + RADIUS_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    //TACACS Configuration
    public TACACSConfigResponse getTACACSConfig() throws RestException{
        // TACACS servers use the same four-method pattern at /tacacs-server.
        Response<TACACSConfigResponse> response = session.get(buildRestURL(BASE_URL + TACACS_PATH), getDefaultHeaders(), TACACSConfigResponse.class);
        return response.getParsedObject();
    }

    public void addTACACSConfig(List<TACACSConfig> tacacsConfigs) throws RestException{
        TACACSConfigResponse request = new TACACSConfigResponse();
        request.setTacacsConfigs(tacacsConfigs);
        // One post adds the whole list.
        session.post(buildRestURL(BASE_URL + TACACS_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void setTACACSConfig(List<TACACSConfig> tacacsConfigs) throws RestException{
        TACACSConfigResponse request = new TACACSConfigResponse();
        request.setTacacsConfigs(tacacsConfigs);
        // Same body as the add, sent with patch.
        session.patch(buildRestURL(BASE_URL + TACACS_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void removeTACACSConfig(List<TACACSConfig> tacacsConfigs) throws RestException{
        TACACSConfigResponse request = new TACACSConfigResponse();
        request.setTacacsConfigs(tacacsConfigs);
        // Entries to remove go in the delete body.
        session.delete(buildRestURL(BASE_URL + TACACS_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    //User Configuration
    public UserConfigResponse getUserConfig() throws RestException{
        // Local user entries follow the same pattern at /user-config, wrapped in
        // UserConfigResponse.
        Response<UserConfigResponse> response = session.get(buildRestURL(BASE_URL + USER_CONFIG_PATH), getDefaultHeaders(), UserConfigResponse.class);
        return response.getParsedObject();
    }

    public void addUserConfig(List<UserConfig> userConfigs) throws RestException{
        UserConfigResponse request = new UserConfigResponse();
        request.setUserConfigs(userConfigs);
        // All users in the list are added in one request.
        session.post(buildRestURL(BASE_URL + USER_CONFIG_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void setUserConfig(List<UserConfig> userConfigs) throws RestException{
        UserConfigResponse request = new UserConfigResponse();
        request.setUserConfigs(userConfigs);
        // Same body as addUserConfig, sent with patch.
        session.patch(buildRestURL(BASE_URL + USER_CONFIG_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void removeUserConfig(List<UserConfig> userConfigs) throws RestException{
        UserConfigResponse request = new UserConfigResponse();
        request.setUserConfigs(userConfigs);
        // Users to remove are named in the delete body, not the URL.
        session.delete(buildRestURL(BASE_URL + USER_CONFIG_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    //Password Configuration
    public PasswordConfigResponse getPasswordConfig() throws RestException{
        // Like auth-spec, password settings are one object, and only read and patch are offered
        // for it here.
        Response<PasswordConfigResponse> response = session.get(buildRestURL(BASE_URL + PASSWORD_CONFIG_PATH), getDefaultHeaders(), PasswordConfigResponse.class);
        return response.getParsedObject();
    }

    public void setPasswordConfig(PasswordConfig passwordConfig) throws RestException{
        PasswordConfigResponse request = new PasswordConfigResponse();
        // The single PasswordConfig is set directly on the wrapper, with no list around it.
        request.setPasswordConfig(passwordConfig);
        session.patch(buildRestURL(BASE_URL + PASSWORD_CONFIG_PATH), null, null, getDefaultHeaders(), request, String.class);
    }

    //IP Filter Policy Configuration
    public IPFilterPolicyConfigResponse getIPFilterPolicyConfig() throws RestException{
        Response<IPFilterPolicyConfigResponse> response = session.get(buildRestURL(BASE_URL + IPFILTER_POLICY_CONFIG_PATH), getDefaultHeaders(), IPFilterPolicyConfigResponse.class);
        return response.getParsedObject();
    }

    public void addIPFilterPolicyConfig(IPFilterPolicyConfig ipFilterPolicyConfig) throws RestException{
        IPFilterPolicyConfigResponse request = new IPFilterPolicyConfigResponse();
        // The wrapper holds a list while this method takes one policy, so a one-element ArrayList
        // is built; a null argument still yields a list of size one holding null.
        List<IPFilterPolicyConfig> ipFilterPolicyConfigs = new ArrayList<IPFilterPolicyConfig>();
        ipFilterPolicyConfigs.add(ipFilterPolicyConfig);
        request.setIpFilterPolicyConfigs(ipFilterPolicyConfigs);
        session.post(buildRestURL(BASE_URL + IPFILTER_POLICY_CONFIG_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void setIPFilterPolicyConfig(IPFilterPolicyConfig ipFilterPolicyConfig) throws RestException{
        IPFilterPolicyConfigResponse request = new IPFilterPolicyConfigResponse();
        List<IPFilterPolicyConfig> ipFilterPolicyConfigs = new ArrayList<IPFilterPolicyConfig>();
        // Same one-element wrapping as addIPFilterPolicyConfig, sent with patch.
        ipFilterPolicyConfigs.add(ipFilterPolicyConfig);
        request.setIpFilterPolicyConfigs(ipFilterPolicyConfigs);
        session.patch(buildRestURL(BASE_URL + IPFILTER_POLICY_CONFIG_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void removeIPFilterPolicyConfig(IPFilterPolicyConfig ipFilterPolicyConfig) throws RestException{
        IPFilterPolicyConfigResponse request = new IPFilterPolicyConfigResponse();
        List<IPFilterPolicyConfig> ipFilterPolicyConfigs = new ArrayList<IPFilterPolicyConfig>();
        // Same one-element wrapping, sent as the body of a delete.
        ipFilterPolicyConfigs.add(ipFilterPolicyConfig);
        request.setIpFilterPolicyConfigs(ipFilterPolicyConfigs);
        session.delete(buildRestURL(BASE_URL + IPFILTER_POLICY_CONFIG_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    //IP Filter Rule Configuration
    public IPFilterRuleResponse getIPFilterRule() throws RestException{
        // IP filter rules live at /ipfilter-rule, separate from the policies they belong to; this
        // returns the parsed IPFilterRuleResponse wrapper.
        Response<IPFilterRuleResponse> response = session.get(buildRestURL(BASE_URL + IPFILTER_POLICY_RULE_PATH), getDefaultHeaders(), IPFilterRuleResponse.class);
        return response.getParsedObject();
    }

    public void addIPFilterRule(List<IPFilterRuleConfig> ipFilterRules) throws RestException{
        IPFilterRuleResponse request = new IPFilterRuleResponse();
        // Unlike the policy methods, rules are taken as a list and sent as given in one post.
        request.setIpFilterRules(ipFilterRules);
        session.post(buildRestURL(BASE_URL + IPFILTER_POLICY_RULE_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void removeIPFilterRule(List<IPFilterRuleConfig> ipFilterRules) throws RestException{
        IPFilterRuleResponse request = new IPFilterRuleResponse();
        // Rules to remove go in the delete body. For rules only add and remove exist here, so a
        // change means removing and re-adding.
        request.setIpFilterRules(ipFilterRules);
        session.delete(buildRestURL(BASE_URL + IPFILTER_POLICY_RULE_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    //LDAP Role Mapping Configuration
    public LDAPRoleMapResponse getLDAPRoleMap() throws RestException{
        // Role maps follow the list pattern at /ldap-role-map, wrapped in LDAPRoleMapResponse.
        Response<LDAPRoleMapResponse> response = session.get(buildRestURL(BASE_URL + LDAP_ROLE_MAP_PATH), getDefaultHeaders(), LDAPRoleMapResponse.class);
        return response.getParsedObject();
    }

    public void addLDAPRoleMap(List<LDAPRoleMap> ldapRoleMaps) throws RestException{
        LDAPRoleMapResponse request = new LDAPRoleMapResponse();
        // The wrapper's setter is setLDAPRoleMaps, spelled differently from the other wrappers'
        // setters.
        request.setLDAPRoleMaps(ldapRoleMaps);
        session.post(buildRestURL(BASE_URL + LDAP_ROLE_MAP_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void setLDAPRoleMap(List<LDAPRoleMap> ldapRoleMaps) throws RestException{
        LDAPRoleMapResponse request = new LDAPRoleMapResponse();
        request.setLDAPRoleMaps(ldapRoleMaps);
        // Same body as addLDAPRoleMap, sent with patch.
        session.patch(buildRestURL(BASE_URL + LDAP_ROLE_MAP_PATH), null, null, getDefaultHeaders(),request, String.class);
    }

    public void removeLDAPRoleMap(List<LDAPRoleMap> ldapRoleMaps) throws RestException{
        LDAPRoleMapResponse request = new LDAPRoleMapResponse();
        request.setLDAPRoleMaps(ldapRoleMaps);
        // Maps to remove are named in the delete body.
        session.delete(buildRestURL(BASE_URL + LDAP_ROLE_MAP_PATH), null, null, getDefaultHeaders(),request, String.class);
    }
}
