/*
 * Reads and writes the AAA settings as a properties file under the container home, numbering each
 * server type's entries from 1 and stopping at the first missing index when reading. Checks
 * whether external servers are reachable, builds LDAP, RADIUS and TACACS+ authenticators, and runs
 * server tests that score authentication and then authorization. Resolves roles and AORs either
 * from attribute strings a server returns or from the AD group mappings in the database, and turns
 * them into a privilege-to-permission map on a user profile. Looks up local users' roles, AORs,
 * privileges and lock-out state through repository beans of the application context, and publishes
 * session and settings-change messages through the authentication publisher.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.authentication.common.domain.AuthSettings;
import com.obroren.dcm.authentication.common.domain.LDAPServerInfo;
import com.obroren.dcm.authentication.common.domain.RadiusServerInfo;
import com.obroren.dcm.authentication.common.domain.ServerInfo;
import com.obroren.dcm.authentication.common.domain.TacacsPlusServerInfo;
import com.obroren.dcm.authentication.common.domain.UserProfile;
import com.obroren.dcm.authentication.common.domain.UserSession;
import com.obroren.dcm.authentication.shared.jms.AuthenticationJmsPublisher;
import com.obroren.dcm.authentication.shared.jms.AuthenticationMessage;
import com.obroren.dcm.authentication.shared.jms.MessageConstants;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.rbac.AdGroupMapMapper;
import com.obroren.dcm.domain.mapper.rbac.RolePrivilegeMapMapper;
import com.obroren.dcm.domain.model.rbac.AdGroupMap;
import com.obroren.dcm.domain.model.rbac.AdGroupMapExample;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMap;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMapExample;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserRoleInfo;
import com.obroren.dcm.domain.repositories.rbac.UserAorRepository;
import com.obroren.dcm.domain.repositories.rbac.UserRepository;
import com.obroren.dcm.domain.repositories.rbac.UserRoleRepository;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Helpers of the authentication server: the AAA settings kept in $DCM_CONTAINER_HOME/conf/security/auth.properties,
 * the external AAA servers (reachability, authenticators, server tests), the authorization (roles and AORs) a server
 * returns or the local database maps to the user's AD groups (AdGroupMapCache, RolePrivilegeMapCache), the local
 * user's profile and privileges (Ignite caches UserCache, UserRoleCache, UserAorCache) and the session messages on the
 * authentication topic.
 */
public class AuthenticationUtil {

	private static final Logger logger = LoggerFactory.getLogger(AuthenticationUtil.class.getName());

	/**
	 * Keys of the fail-over and authorization-preference maps; callers of AuthSettings must use
	 * these exact texts to find a server type's entry.
	 */
	private static final String LDAP = "LDAP Server";
	private static final String RADIUS = "RADIUS Server";
	private static final String TACACS = "TACACS+ Server";
	/**
	 * Authorization preference values, always compared case-insensitively; the first one makes the
	 * server tests and login validation use the roles and AORs returned by the AAA server.
	 */
	private static final String PRIMARY_AUTHORIZATION = "Primary Authentication Server";
	private static final String AD_GROUPS_AUTHORIZATION = "Authentication Server Groups";
	/**
	 * Keys of every roles/AORs map built here and read by isAuthorized and setAdGroupRolesAors.
	 */
	private static final String ROLES = "Roles";
	private static final String AORS = "Aors";

	// ---- AAA settings ------------------------------------------------------------------------------------

	private static File getAuthPropertiesFile() {
		// The path is rebuilt from the DCM_CONTAINER_HOME environment variable on each call; if
		// the variable is unset, the concatenation starts the path with the text "null".
		return new File(System.getenv("DCM_CONTAINER_HOME") + File.separator + "conf" + File.separator + "security"
				+ File.separator + "auth.properties");
	}

	private static Properties loadAuthProperties() throws AuthenticationException {
		Properties props = new Properties();
		File file = getAuthPropertiesFile();
		// A missing file is not an error: empty properties come back and every reader falls back
		// to its defaults, such as primary type Local Database.
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				props.load(in);
			} catch (Exception e) {
				// Any read or parse failure surfaces only as this fixed message.
				throw new AuthenticationException("Could not load authentication settings");
			}
		}
		return props;
	}

	/** The AAA settings: primary/secondary type, fail-over options, authorization preferences and servers. */
	public AuthSettings getAuthenticationSettings() throws AuthenticationException {
		// The file is reread on each call, so the result reflects the last save. Absent fail-over
		// or preference keys leave null values in the maps rather than missing entries.
		Properties props = loadAuthProperties();
		AuthSettings settings = new AuthSettings();
		settings.setPrimaryAuthType(props.getProperty("auth.primary", "Local Database"));
		settings.setSecondaryAuthType(props.getProperty("auth.secondary", "None"));
		Map<String, String> failOver = new HashMap<String, String>();
		failOver.put(LDAP, props.getProperty("auth.ldap.switchtosecondauth"));
		failOver.put(RADIUS, props.getProperty("auth.radius.switchtosecondauth"));
		failOver.put(TACACS, props.getProperty("auth.tacacsplus.switchtosecondauth"));
		settings.setFailOverOptions(failOver);
		Map<String, String> authorization = new HashMap<String, String>();
		authorization.put(LDAP, props.getProperty("auth.ldap.authorizationpreferences"));
		authorization.put(RADIUS, props.getProperty("auth.radius.authorizationpreferences"));
		authorization.put(TACACS, props.getProperty("auth.tacacspuls.authorizationpreferences"));
		settings.setAuthorizationPreferenceMap(authorization);
		// LDAP servers come from ExternalAuthenticationSettings instead of this properties object,
		// while RADIUS and TACACS+ are parsed from the same file load.
		settings.setLdapServerList(getConfiguredLdapServers());
		settings.setRadiusServerList(getRadiusServers(props));
		settings.setTacacsplusServerList(getTacacsPlusServers(props));
		return settings;
	}

	/** Writes the AAA settings and announces the change (AuthSettingChangeEvent on the authentication topic). */
	public void saveAuthSettings(AuthSettings settings, int userId) throws AuthenticationException {
		// The old settings are read before the write so that the change event can carry the
		// previous primary and secondary types; if the current file cannot be read, the save fails
		// here before anything is written.
		AuthSettings previous = getAuthenticationSettings();
		// A fresh Properties object is stored over the whole file, so any key not written below,
		// such as a server dropped from the lists, disappears from the file.
		Properties props = new Properties();
		put(props, "auth.primary", settings.getPrimaryAuthType());
		put(props, "auth.secondary", settings.getSecondaryAuthType());
		Map<String, String> failOver = settings.getFailOverOptions() != null ? settings.getFailOverOptions()
				: new HashMap<String, String>();
		put(props, "auth.ldap.switchtosecondauth", failOver.get(LDAP));
		put(props, "auth.radius.switchtosecondauth", failOver.get(RADIUS));
		put(props, "auth.tacacsplus.switchtosecondauth", failOver.get(TACACS));
		Map<String, String> authorization = settings.getAuthorizationPreferenceMap() != null
				? settings.getAuthorizationPreferenceMap() : new HashMap<String, String>();
		put(props, "auth.ldap.authorizationpreferences", authorization.get(LDAP));
		put(props, "auth.radius.authorizationpreferences", authorization.get(RADIUS));
		put(props, "auth.tacacspuls.authorizationpreferences", authorization.get(TACACS));
		// Indexes restart at 1 for each server type and have no gaps, which matches
		// getRadiusServers and getTacacsPlusServers stopping at the first missing .ip key. For
		// example, two RADIUS servers are written as auth.radius.server.1 and
		// auth.radius.server.2.
		int i = 0;
		if (settings.getLdapServerList() != null) {
			for (LDAPServerInfo server : settings.getLdapServerList()) {
				String prefix = "auth.ldap.server." + (++i);
				putServer(props, prefix, server);
				put(props, prefix + ".authtype", server.getAuthType());
				// The boolean is stored as "1" or "0".
				put(props, prefix + ".security", server.isSecurityEnabled() ? "1" : "0");
			}
		}
		i = 0;
		if (settings.getRadiusServerList() != null) {
			for (RadiusServerInfo server : settings.getRadiusServerList()) {
				String prefix = "auth.radius.server." + (++i);
				putServer(props, prefix, server);
				put(props, prefix + ".authtype", server.getAuthType());
				put(props, prefix + ".secret", server.getSharedSecret());
			}
		}
		i = 0;
		if (settings.getTacacsplusServerList() != null) {
			for (TacacsPlusServerInfo server : settings.getTacacsplusServerList()) {
				String prefix = "auth.tacacsplus.server." + (++i);
				putServer(props, prefix, server);
				put(props, prefix + ".secret", server.getSharedSecret());
			}
		}
		File file = getAuthPropertiesFile();
		// If the directories cannot be created, opening the output stream fails and is reported by
		// the catch below.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			// The user id appears only in the file's header comment.
			props.store(out, "AAA settings, saved by user " + userId);
		} catch (Exception e) {
			throw new AuthenticationException("Could not save authentication settings: " + e.getMessage());
		}
		// The event is built only after the write has succeeded; a failure to publish it is logged
		// and neither undoes nor fails the save.
		com.obroren.dcm.authentication.common.domain.AuthSettingChangeEvent event = new com.obroren.dcm.authentication.common.domain.AuthSettingChangeEvent();
		event.setPreviousPrimary(previous.getPrimaryAuthType());
		event.setPreviousSecondary(previous.getSecondaryAuthType());
		event.setCurrentPrimary(settings.getPrimaryAuthType());
		event.setCurrentSecondary(settings.getSecondaryAuthType());
		try {
			AuthenticationJmsPublisher.getInstance().send(new AuthenticationMessage(MessageConstants.Action.MODIFIED,
					MessageConstants.Category.UNKNOWN, MessageConstants.ObjectType.UNKNOWN, userId, event));
		} catch (Exception e) {
			logger.error("Could not announce the AAA settings change: {0}", e.getMessage());
		}
	}

	/**
	 * Null values are skipped because Properties rejects nulls; a skipped key then reads back as
	 * its default.
	 */
	private static void put(Properties props, String key, String value) {
		if (value != null) {
			props.setProperty(key, value);
		}
	}

	private static void putServer(Properties props, String prefix, ServerInfo server) {
		put(props, prefix + ".ip", server.getServerAddress());
		// The numeric fields are always written, so an unset port, timeout or retries is saved as
		// 0, and readServer later reads 0 rather than its default. isHostReachable and
		// getReachableRadiusServer then raise such a timeout to 3 s and 1 s.
		put(props, prefix + ".port", String.valueOf(server.getPortNumber()));
		put(props, prefix + ".timeout", String.valueOf(server.getTimeout()));
		put(props, prefix + ".retries", String.valueOf(server.getRetries()));
	}

	/**
	 * The .ip key must exist, which the callers' loops guarantee. An unparsable port, timeout or
	 * retries throws NumberFormatException up through getAuthenticationSettings. Missing values
	 * default to the given port, a 3-second timeout and 1 retry.
	 */
	private static void readServer(Properties props, String prefix, ServerInfo server, int defaultPort) {
		server.setServerAddress(props.getProperty(prefix + ".ip").trim());
		server.setPortNumber(Integer.parseInt(props.getProperty(prefix + ".port", String.valueOf(defaultPort)).trim()));
		server.setTimeout(Integer.parseInt(props.getProperty(prefix + ".timeout", "3").trim()));
		server.setRetries(Integer.parseInt(props.getProperty(prefix + ".retries", "1").trim()));
	}

	private static List<RadiusServerInfo> getRadiusServers(Properties props) {
		List<RadiusServerInfo> servers = new ArrayList<RadiusServerInfo>();
		// The loop scans indexes from 1 upward and stops at the first index with no .ip key, so a
		// gap hides every later server. For example, if servers 1, 2 and 4 are defined, only 1 and
		// 2 are returned.
		for (int i = 1; props.getProperty("auth.radius.server." + i + ".ip") != null; i++) {
			String prefix = "auth.radius.server." + i;
			RadiusServerInfo server = new RadiusServerInfo();
			readServer(props, prefix, server, 1812);
			// The auth type defaults to PAP; the shared secret stays null when no key exists.
			server.setAuthType(props.getProperty(prefix + ".authtype", "PAP"));
			server.setSharedSecret(props.getProperty(prefix + ".secret"));
			servers.add(server);
		}
		return servers;
	}

	private static List<TacacsPlusServerInfo> getTacacsPlusServers(Properties props) {
		List<TacacsPlusServerInfo> servers = new ArrayList<TacacsPlusServerInfo>();
		for (int i = 1; props.getProperty("auth.tacacsplus.server." + i + ".ip") != null; i++) {
			String prefix = "auth.tacacsplus.server." + i;
			TacacsPlusServerInfo server = new TacacsPlusServerInfo();
			// TACACS+ defaults to port 49.
			readServer(props, prefix, server, 49);
			server.setSharedSecret(props.getProperty(prefix + ".secret"));
			servers.add(server);
		}
		return servers;
	}

	// ---- external servers --------------------------------------------------------------------------------

	/** Whether a TCP connection to host:port opens within timeout seconds (3 s when not given). */
	public static boolean isHostReachable(String host, int port, int timeout, String userName, String password) {
		// The timeout is in seconds, and zero or a negative value falls back to 3; a timeout of 5
		// gives a 5000 ms connect limit. Only the TCP handshake is tried, and no credentials are
		// sent.
		int timeoutMs = (timeout > 0 ? timeout : 3) * 1000;
		// Try-with-resources closes the socket on both outcomes. Any failure, including an unknown
		// host, a refused connection or a timeout, yields false.
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), timeoutMs);
			return true;
		} catch (Exception e) {
			logger.debug("Host {0}:{1} not reachable: {2}", host, port, e.getMessage());
			return false;
		}
	}

	/** TACACS+ runs over TCP: the server is reachable when its port accepts a connection. */
	public static boolean testTacacsPlusServerConnectivity(String host, int port, String sharedSecret) {
		// The connect limit is a fixed 3 seconds, not the server's configured timeout.
		return isHostReachable(host, port, 3, null, null);
	}

	/** The local address this machine uses towards the RADIUS server (the NAS-IP-Address of the requests). */
	public static InetAddress getNasIpaddress(String serverAddress) {
		// Connecting a UDP socket sends no packet; it only makes the system pick a route and
		// therefore the local source address. Port 1812 serves only that route lookup.
		try (DatagramSocket socket = new DatagramSocket()) {
			socket.connect(InetAddress.getByName(serverAddress), 1812);
			InetAddress local = socket.getLocalAddress();
			// When no route was chosen, the local address is the wildcard. In that case, and on
			// any error, the loopback address is returned.
			if (local != null && !local.isAnyLocalAddress()) {
				return local;
			}
		} catch (Exception e) {
			logger.debug("No route to RADIUS server {0}: {1}", serverAddress, e.getMessage());
		}
		return InetAddress.getLoopbackAddress();
	}

	public List<LDAPServerInfo> getConfiguredLdapServers() throws AuthenticationException {
		return new ExternalAuthenticationSettings().getConfiguredLdapServers();
	}

	public LdapAuthenticator getLdapAuthenticator(String userName, String password, LDAPServerInfo server) {
		Map<String, Object> options = new HashMap<String, Object>();
		// Under the "host" option this passes a single server, while the RADIUS and TACACS+
		// builders pass a list under the same key.
		options.put("host", server);
		return new LdapAuthenticator(userName, password, options);
	}

	/** The configured RADIUS servers that answer (their address is reachable). */
	public List<ServerInfo> getReachableRadiusServer(String userName, String password) throws AuthenticationException {
		List<ServerInfo> reachable = new ArrayList<ServerInfo>();
		// The file is reread on each call. InetAddress.isReachable probes with ICMP echo or a TCP
		// echo-port connection, not the RADIUS UDP port, so a server that passes can still fail to
		// authenticate. A timeout of 0 or less is raised to 1 s.
		for (RadiusServerInfo server : getRadiusServers(loadAuthProperties())) {
			try {
				if (InetAddress.getByName(server.getServerAddress()).isReachable(Math.max(server.getTimeout(), 1) * 1000)) {
					reachable.add(server);
				}
			} catch (Exception e) {
				logger.debug("RADIUS server {0} not reachable: {1}", server.getServerAddress(), e.getMessage());
			}
		}
		return reachable;
	}

	public RadiusAuthenticator getRadiusAuthenticator(String userName, String password, List<ServerInfo> servers,
			String clientIp) {
		Map<String, Object> options = new HashMap<String, Object>();
		options.put("host", servers);
		// The client address is passed through unchanged; the server test passes null.
		return new RadiusAuthenticator(userName, password, options, clientIp);
	}

	/** The configured TACACS+ servers whose port accepts a connection. */
	public List<ServerInfo> getReachableTacacsPlusServer(String userName, String password) throws AuthenticationException {
		List<ServerInfo> reachable = new ArrayList<ServerInfo>();
		for (TacacsPlusServerInfo server : getTacacsPlusServers(loadAuthProperties())) {
			// Servers are tried in list order, each with a 3-second connect limit, so the call can
			// take about 3 s for each unreachable server.
			if (testTacacsPlusServerConnectivity(server.getServerAddress(), server.getPortNumber(), server.getSharedSecret())) {
				reachable.add(server);
			}
		}
		return reachable;
	}

	public TacacsPlusAuthenticator getTacacsPlusAuthenticator(String userName, String password, List<ServerInfo> servers) {
		Map<String, Object> options = new HashMap<String, Object>();
		options.put("host", servers);
		return new TacacsPlusAuthenticator(userName, password, options);
	}

	/** Server test: 0 = not authenticated, 1 = authenticated, 2 = authenticated and authorized (roles and AORs). */
	public int testLdap(LDAPServerInfo server, String userName, String password, String authorizationPreference)
			throws AuthenticationException {
		// Only a return of 1 from authenticate counts as success; any other value gives 0.
		// Authorization is checked only under the Primary Authentication Server preference, and
		// any other preference returns 1 on success. For example, a valid login whose server
		// returns roles but no AORs scores 1.
		LdapAuthenticator authenticator = getLdapAuthenticator(userName, password, server);
		if (authenticator.authenticate(server) != 1) {
			return 0;
		}
		if (PRIMARY_AUTHORIZATION.equalsIgnoreCase(authorizationPreference)) {
			return isAuthorized(authenticator.getAuthorizationDetailsFromLdap(server)) ? 2 : 1;
		}
		return 1;
	}

	public int testRadius(RadiusServerInfo server, String userName, String password, String authorizationPreference)
			throws AuthenticationException {
		List<ServerInfo> servers = new ArrayList<ServerInfo>();
		servers.add(server);
		// The single tested server is wrapped in a list for the authenticator, with no client
		// address.
		RadiusAuthenticator authenticator = getRadiusAuthenticator(userName, password, servers, null);
		if (!authenticator.authenticate(server)) {
			return 0;
		}
		if (PRIMARY_AUTHORIZATION.equalsIgnoreCase(authorizationPreference)) {
			return isAuthorized(authenticator.getAuthorizationDetails()) ? 2 : 1;
		}
		return 1;
	}

	public int testTacacs(TacacsPlusServerInfo server, String userName, String password, String authorizationPreference)
			throws AuthenticationException {
		List<ServerInfo> servers = new ArrayList<ServerInfo>();
		servers.add(server);
		// The scoring is the same as in testLdap, but with a boolean authentication result.
		TacacsPlusAuthenticator authenticator = getTacacsPlusAuthenticator(userName, password, servers);
		if (!authenticator.authenticate(server)) {
			return 0;
		}
		if (PRIMARY_AUTHORIZATION.equalsIgnoreCase(authorizationPreference)) {
			return isAuthorized(authenticator.getAuthorizationDetails()) ? 2 : 1;
		}
		return 1;
	}

	/**
	 * Both lists must be present and non-empty: {Roles=[1], Aors=[]} is not authorized, and
	 * neither is a map that lacks either key.
	 */
	private static boolean isAuthorized(Map<String, List<String>> rolesAors) {
		return rolesAors != null && rolesAors.get(ROLES) != null && !rolesAors.get(ROLES).isEmpty()
				&& rolesAors.get(AORS) != null && !rolesAors.get(AORS).isEmpty();
	}

	// ---- authorization -----------------------------------------------------------------------------------

	/** Ids of the roles ("Roles") and AORs ("Aors") mapped to the user's AD groups in the local database. */
	public Map<String, List<String>> getAuthorizationDetailsFromDB(List<String> adGroupNames) {
		// Both keys are present even when no group matches, so callers see empty lists rather than
		// missing ones. Ids shared by several groups appear once per group.
		Map<String, List<String>> rolesAors = new LinkedHashMap<String, List<String>>();
		rolesAors.put(ROLES, new ArrayList<String>());
		rolesAors.put(AORS, new ArrayList<String>());
		for (AdGroupMap group : getAdGroups(adGroupNames)) {
			for (Integer role : group.getMappedRole()) {
				rolesAors.get(ROLES).add(String.valueOf(role));
			}
			for (Integer aor : group.getMappedAor()) {
				rolesAors.get(AORS).add(String.valueOf(aor));
			}
		}
		return rolesAors;
	}

	/** Ids of the AD groups of these names in the local database. */
	public List<Integer> getAdGroupIdsfromNames(List<String> adGroupNames) {
		List<Integer> ids = new ArrayList<Integer>();
		for (AdGroupMap group : getAdGroups(adGroupNames)) {
			ids.add(group.getId());
		}
		return ids;
	}

	private static List<AdGroupMap> getAdGroups(List<String> adGroupNames) {
		AdGroupMapExample example = new AdGroupMapExample();
		// Groups are matched by exact name; names missing from the database simply add nothing to
		// the result.
		example.createCriteria().andNameIn(adGroupNames);
		return MapperConfig.getMapper(AdGroupMapMapper.class).selectByExample(example);
	}

	/** The user's privileges (id -> permission) and AORs: those of the role and AOR ids of getAuthorizationDetailsFromDB. */
	public void setAdGroupRolesAors(UserProfile profile, Map<String, List<String>> rolesAors) {
		RolePrivilegeMapExample example = new RolePrivilegeMapExample();
		// rolesAors must hold both the Roles and Aors lists, as getAuthorizationDetailsFromDB
		// always does; a map from getAuthorizationDetails may lack one. Ids are parsed back from
		// strings, so a non-numeric id throws NumberFormatException.
		example.createCriteria().andRoleIdIn(toIds(rolesAors.get(ROLES)));
		Map<Integer, Integer> rbacMap = new HashMap<Integer, Integer>();
		for (RolePrivilegeMap privilege : MapperConfig.getMapper(RolePrivilegeMapMapper.class).selectByExample(example)) {
			addPermission(rbacMap, privilege.getPrivilegeId(), privilege.getPermission());
		}
		// The profile's previous privilege map and AOR list are replaced, not merged.
		profile.setRbacMap(rbacMap);
		profile.setAorList(toIds(rolesAors.get(AORS)));
	}

	private static List<Integer> toIds(List<String> values) {
		List<Integer> ids = new ArrayList<Integer>();
		for (String value : values) {
			ids.add(Integer.valueOf(value));
		}
		return ids;
	}

	/** Keeps the highest permission of a privilege held through several roles. */
	private static void addPermission(Map<Integer, Integer> rbacMap, Integer privilegeId, Short permission) {
		// A null permission counts as 0. For example, privilege 7 held with permission 1 through
		// one role and 3 through another ends as 7 -> 3, whatever order the rows arrive in.
		int value = permission == null ? 0 : permission;
		Integer known = rbacMap.get(privilegeId);
		rbacMap.put(privilegeId, known == null ? value : Math.max(known, value));
	}

	/** "a, b,c" -> [a, b, c] (blank entries dropped). */
	public List<String> getCommaSeperatedStrings(String value) {
		List<String> values = new ArrayList<String>();
		if (value != null) {
			// Entries are trimmed; for example, " a, ,b " gives [a, b], and null gives an empty
			// list.
			for (String v : value.split(",")) {
				if (v.trim().length() > 0) {
					values.add(v.trim());
				}
			}
		}
		return values;
	}

	/** Roles and AORs from one attribute value "nmRoles=r1,r2;nmAORs=a1,a2" (keys "Roles", "Aors"). */
	public Map<String, List<String>> getAuthorizationDetails(String value) {
		// Pairs are separated by semicolons, and null gives an empty map. For example,
		// "nmRoles=1,2;nmAORs=5" gives {Roles=[1, 2], Aors=[5]}.
		return getAuthorizationDetails(value == null ? new String[0] : value.split(";"));
	}

	/** Roles and AORs from attribute values "nmRoles=r1,r2" and "nmAORs=a1,a2" (keys "Roles", "Aors"). */
	public Map<String, List<String>> getAuthorizationDetails(String[] values) {
		Map<String, List<String>> rolesAors = new LinkedHashMap<String, List<String>>();
		for (String value : values) {
			// Null entries and entries without '=' are skipped. Keys are trimmed and matched
			// case-insensitively, and unknown keys are ignored. A later entry with the same key
			// replaces the earlier list, and a missing nmRoles or nmAORs leaves that key out,
			// which isAuthorized treats as unauthorized.
			int eq = value == null ? -1 : value.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = value.substring(0, eq).trim();
			if (key.equalsIgnoreCase("nmRoles")) {
				rolesAors.put(ROLES, getCommaSeperatedStrings(value.substring(eq + 1)));
			} else if (key.equalsIgnoreCase("nmAORs")) {
				rolesAors.put(AORS, getCommaSeperatedStrings(value.substring(eq + 1)));
			}
		}
		return rolesAors;
	}

	/**
	 * Whether the user may log in: with roles and AORs from the AAA server (authorization preference
	 * "Primary Authentication Server") or mapped to its AD groups ("Authentication Server Groups"), not fallen back
	 * to the local database, at least one role and one AOR from those, else at least one role and one AOR assigned
	 * to the user in the local database.
	 */
	public boolean validateUserRolesAorsDetails(String userName, String authorizationPreference, boolean fallBack,
			boolean verifyLocalUser, Map<String, List<String>> rolesAorsFromAAA) {
		// The AAA result decides only when there is no fallback, no local check is requested and
		// the preference is one of the two server-based values. Otherwise the local database
		// decides; for example, a fallback under Primary Authentication Server ignores
		// rolesAorsFromAAA entirely.
		if (!fallBack && !verifyLocalUser && (PRIMARY_AUTHORIZATION.equalsIgnoreCase(authorizationPreference)
				|| AD_GROUPS_AUTHORIZATION.equalsIgnoreCase(authorizationPreference))) {
			return isAuthorized(rolesAorsFromAAA);
		}
		UserRoleRepository roles = AuthenticationContextManager.getAppContext().getBean(UserRoleRepository.class);
		UserAorRepository aors = AuthenticationContextManager.getAppContext().getBean(UserAorRepository.class);
		// The && stops after the role lookup when the alias has no roles, so the AOR query then
		// never runs.
		return !roles.findByUserAlias(userName).isEmpty() && !aors.findByUserAlias(userName).isEmpty();
	}

	/** The profile of a user of the local database: id, name, AORs and privileges (id -> permission). */
	public UserProfile getUserProfile(String userName) {
		UserProfile profile = new UserProfile();
		profile.setUserName(userName);
		User user = AuthenticationContextManager.getAppContext().getBean(UserRepository.class).findByUserAlias(userName);
		// For an unknown alias, the profile carries only the name; its id, AOR list and privilege
		// map are left unset.
		if (user == null) {
			return profile;
		}
		profile.setUserId(user.getId());
		profile.setAorList(AuthenticationContextManager.getAppContext().getBean(UserAorRepository.class)
				.selectAorId(user.getId()));
		Map<Integer, Integer> rbacMap = new HashMap<Integer, Integer>();
		for (UserRoleInfo role : AuthenticationContextManager.getAppContext().getBean(UserRoleRepository.class)
				.findByUserId(user.getId())) {
			// Role rows without a privilege are skipped, and a privilege reached through several
			// roles keeps its highest permission.
			if (role.getPrivilegeId() != null) {
				addPermission(rbacMap, role.getPrivilegeId(), role.getPermission());
			}
		}
		profile.setRbacMap(rbacMap);
		return profile;
	}

	/** Privilege id -> privilege name, of every privilege held through a role. */
	public Map<Integer, String> getPrivilegeMap() {
		Map<Integer, String> privileges = new HashMap<Integer, String>();
		// Every role row is scanned; a privilege that appears in several rows keeps the name from
		// the last row seen.
		for (UserRoleInfo role : AuthenticationContextManager.getAppContext().getBean(UserRoleRepository.class).findAll()) {
			if (role.getPrivilegeId() != null) {
				privileges.put(role.getPrivilegeId(), role.getPrivilegeName());
			}
		}
		return privileges;
	}

	/** Whether any of the users is locked out after too many failed logins (its lock-out time is set). */
	public boolean getLockoutStatusByUserNames(List<Integer> userIds) {
		UserRepository users = AuthenticationContextManager.getAppContext().getBean(UserRepository.class);
		for (Integer id : userIds) {
			User user = users.findById(id);
			if (user != null && user.getLockedOutDatetime() != null) {
				return true;
			}
		}
		return false;
	}

	// ---- messages ----------------------------------------------------------------------------------------

	public void sendUserSessionMessage(UserSession session, MessageConstants.Action action) {
		// Session messages pass 0 as the user id, unlike saveAuthSettings, which passes the acting
		// user.
		AuthenticationJmsPublisher.getInstance().send(new AuthenticationMessage(action,
				MessageConstants.Category.USER_SESSION_MESSAGE, MessageConstants.ObjectType.USER_SESSION_TYPE, 0, session));
	}

	public void sendSessionCleanMessage(WebsocketMessage message, MessageConstants.Action action) {
		// This uses the same category and object type as sendUserSessionMessage; only the payload
		// differs.
		AuthenticationJmsPublisher.getInstance().send(new AuthenticationMessage(action,
				MessageConstants.Category.USER_SESSION_MESSAGE, MessageConstants.ObjectType.USER_SESSION_TYPE, 0, message));
	}
}
