package com.obroren.dcm.authentication.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.authentication.common.domain.UserProfile;
import com.obroren.dcm.domain.model.rbac.AdGroupMap;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMap;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfoKey;
import com.obroren.dcm.domain.model.rbac.UserRoleInfo;
import com.obroren.dcm.domain.model.rbac.UserRoleInfoKey;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.util.security.CryptoUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Collections;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.SimpleBindRequest;

import java.net.InetAddress;
import java.util.Properties;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.ignite.Ignite;
import org.apache.shiro.subject.Subject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

import stubs.rbacmiddleware.RbacMiddlewareStandIn;

/**
 * The authentication server in the started program: /auth/* forwarded to the program's own middleware
 * (AuthenticationMiddlewareController), which logs in through ShiroInitializer's SecurityManager and its realms.
 * Hosts: the Ignite server node (users, roles, AORs, sessions), the Kafka broker, the rbac middleware stand-in at
 * rbac-middleware:7089 (the name is mapped to loopback by a hosts file given to this JVM).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = "server.port=" + AuthenticationJobsTest.PORT)
public class AuthenticationJobsTest {

	static final int PORT = 19117;

	/**
	 * Shared by all tests. Each user the application should see through the rbac middleware is put
	 * here as well as into Ignite, and some tests change a user through getUser before logging in.
	 */
	static final RbacMiddlewareStandIn RBAC = new RbacMiddlewareStandIn();

	/**
	 * If DCM_CONTAINER_HOME is unset, File(null, child) makes this a path relative to the working
	 * directory. The file is deleted at class start and end, so a run never inherits settings from
	 * a leftover file.
	 */
	static final File AUTH_PROPERTIES = new File(System.getenv("DCM_CONTAINER_HOME"), "conf/security/auth.properties");

	static {
		// Runs when the class loads, before the Spring context makes any lookup.
		// jdk.net.hosts.file only takes effect if it is set before InetAddress first resolves a
		// name.
		try {
			// the code calls the rbac middleware by the name rbac-middleware: map it (and this host) to loopback
			String host = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname")), StandardCharsets.UTF_8).trim();
			File hosts = File.createTempFile("hosts", ".txt");
			// With a hosts file in force the JDK resolves only the names listed in it. The
			// machine's own host name is therefore added next to localhost and rbac-middleware so
			// it still resolves.
			Files.write(hosts.toPath(), ("127.0.0.1 localhost rbac-middleware " + host + "\n").getBytes(StandardCharsets.UTF_8));
			System.setProperty("jdk.net.hosts.file", hosts.getAbsolutePath());
		} catch (Exception e) {
			// A static initializer cannot throw a checked exception, so any failure is wrapped
			// here and surfaces as an ExceptionInInitializerError.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Comes from the Spring test context and resolves root-relative paths such as /auth/login
	 * against the running server. It returns 4xx responses as entities instead of throwing, which
	 * is what lets tests assert UNAUTHORIZED.
	 */
	@Autowired
	private TestRestTemplate rest;

	@Autowired
	private SessionRepository sessions;

	/**
	 * Set in startHosts and stored as admin's password. Tests send this encrypted form, not the
	 * plain text, as the Basic password for admin and for local-database logins.
	 */
	static String encryptedPassword;

	@BeforeClass
	public static void startHosts() throws Exception {
		KafkaTestBroker.start();
		Ignite ignite = IgniteTestServer.start();
		RBAC.start(7089);
		encryptedPassword = CryptoUtil.encrypt("secret");
		User admin = new User();
		admin.setId(1);
		admin.setUserAlias("admin");
		admin.setPassword(encryptedPassword);
		admin.setStatus(1);
		admin.setInvalidLoginCount(0);
		admin.setSourceOfCreation("LOCAL");
		ignite.cache("UserCache").put(1, admin);
		RBAC.putUser(admin);
		// The key and the value carry the same user, role and privilege ids. Permission 2 is what
		// localUserLogsIn... later reads back as rbac["7"].
		UserRoleInfoKey roleKey = new UserRoleInfoKey();
		roleKey.setUserId(1);
		roleKey.setRoleId(1);
		roleKey.setPrivilegeId(7);
		UserRoleInfo role = new UserRoleInfo();
		role.setUserId(1);
		role.setUserAlias("admin");
		role.setRoleId(1);
		role.setPrivilegeId(7);
		role.setPrivilegeName("User Management");
		role.setPermission((short) 2);
		ignite.cache("UserRoleCache").put(roleKey, role);
		UserAorInfoKey aorKey = new UserAorInfoKey();
		aorKey.setUserId(1);
		aorKey.setAorId(1);
		UserAorInfo aor = new UserAorInfo();
		aor.setUserId(1);
		aor.setUserAlias("admin");
		aor.setAorId(1);
		ignite.cache("UserAorCache").put(aorKey, aor);
		// Removes any file left by an earlier run, so no backend is configured until a test writes
		// its own settings.
		AUTH_PROPERTIES.delete();
	}

	/**
	 * Created lazily by startDirectory and reused by every LDAP test. It stays null if no LDAP
	 * test runs, which is why stopHosts checks it.
	 */
	static InMemoryDirectoryServer ldap;

	/** The simple binds the directory got for alice. */
	static final java.util.concurrent.atomic.AtomicInteger aliceBinds = new java.util.concurrent.atomic.AtomicInteger();

	/** A directory in the manner of Active Directory: binds by account name, nmRoles/nmAORs on the user entry. */
	static int startDirectory() throws Exception {
		// A second call returns the port of the server already started, so the directory is built
		// and filled at most once per class.
		if (ldap != null) {
			return ldap.getListenPort();
		}
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// A null schema turns off schema checking, so non-standard attributes such as nmRoles,
		// nmAORs and a binary objectSID are accepted.
		config.setSchema(null);
		// Port 0 lets the system pick a free loopback port; the chosen port is read back with
		// getListenPort.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		// The root DSE advertises dc=example,dc=com as defaultNamingContext, where a client can
		// read the base to search under.
		Entry rootDse = new Entry("");
		rootDse.addAttribute("objectClass", "top");
		rootDse.addAttribute("defaultNamingContext", "dc=example,dc=com");
		config.setRootDSEEntry(rootDse);
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) {
				String name = request.getRequest().getBindDN();
				// Counts the bind name as the client sent it, before any rewriting, and ignores
				// case.
				if (name.equalsIgnoreCase("alice")) {
					aliceBinds.incrementAndGet();
				}
				// A non-empty name without '=' is treated as an account name and rewritten to a
				// DN, keeping the password. For example, "alice" becomes
				// "cn=alice,dc=example,dc=com". Full DNs pass through unchanged, as do empty
				// names, which are anonymous binds.
				if (name.length() > 0 && name.indexOf('=') < 0) {
					request.setRequest(new SimpleBindRequest("cn=" + name + ",dc=example,dc=com", request.getRequest().getPassword().getValue()));
				}
			}
		});
		ldap = new InMemoryDirectoryServer(config);
		ldap.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
		ldap.add("dn: cn=alice,dc=example,dc=com", "objectClass: top", "objectClass: person", "cn: alice", "sn: alice",
				"sAMAccountName: alice", "userPassword: wonderland", "nmRoles: SAN System Administrator", "nmAORs: All Fabrics");
		// AD users: memberOf group DNs, objectSID (S-1-5-21-1105) and primaryGroupID 513 of the primary group "Domain Users"
		byte[] sid = { 1, 2, 0, 0, 0, 0, 0, 5, 21, 0, 0, 0, 0x51, 4, 0, 0 };
		// Built from Attribute objects so that objectSID can carry raw bytes. frank's memberOf
		// names the "Fabric Operators" group that the AdGroupMap test maps; grace has no memberOf
		// at all.
		ldap.add(new Entry("cn=frank,dc=example,dc=com", new com.unboundid.ldap.sdk.Attribute("objectClass", "person"),
				new com.unboundid.ldap.sdk.Attribute("cn", "frank"),
				new com.unboundid.ldap.sdk.Attribute("sAMAccountName", "frank"), new com.unboundid.ldap.sdk.Attribute("userPassword", "f4bric"),
				new com.unboundid.ldap.sdk.Attribute("distinguishedName", "cn=frank,dc=example,dc=com"),
				new com.unboundid.ldap.sdk.Attribute("memberOf", "CN=Fabric Operators,OU=Groups,DC=example,DC=com"),
				new com.unboundid.ldap.sdk.Attribute("objectSID", sid), new com.unboundid.ldap.sdk.Attribute("primaryGroupID", "513")));
		ldap.add(new Entry("cn=grace,dc=example,dc=com", new com.unboundid.ldap.sdk.Attribute("objectClass", "person"),
				new com.unboundid.ldap.sdk.Attribute("cn", "grace"),
				new com.unboundid.ldap.sdk.Attribute("sAMAccountName", "grace"), new com.unboundid.ldap.sdk.Attribute("userPassword", "gr4ce"),
				new com.unboundid.ldap.sdk.Attribute("distinguishedName", "cn=grace,dc=example,dc=com"),
				new com.unboundid.ldap.sdk.Attribute("objectSID", sid), new com.unboundid.ldap.sdk.Attribute("primaryGroupID", "513")));
		// The group entry that the primary group of frank and grace is looked up against by name
		// "Domain Users".
		ldap.add("dn: cn=Domain Users,dc=example,dc=com", "objectClass: group", "cn: Domain Users", "name: Domain Users",
				"objectSID: S-1-5-21-513");
		// All entries are added before listening starts, so no client ever sees a half-filled
		// directory.
		ldap.startListening();
		return ldap.getListenPort();
	}

	/**
	 * Arguments are key, value pairs: ("a","1","b","2") sets a=1 and b=2. An odd count throws
	 * ArrayIndexOutOfBoundsException on the last key. Each call rewrites the whole file, replacing
	 * whatever an earlier test wrote.
	 */
	static void writeAuthProperties(String... keyValues) throws Exception {
		Properties props = new Properties();
		for (int i = 0; i < keyValues.length; i += 2) {
			props.setProperty(keyValues[i], keyValues[i + 1]);
		}
		// Creates conf/security if it is missing. The result is ignored; a directory that cannot
		// be created shows up as a failure to open the stream.
		AUTH_PROPERTIES.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(AUTH_PROPERTIES)) {
			// A null comment still makes Properties.store write a timestamp line before the
			// escaped key=value lines.
			props.store(out, null);
		}
	}

	@AfterClass
	public static void stopHosts() {
		if (ldap != null) {
			ldap.shutDown(true);
		}
		RBAC.stop();
		AUTH_PROPERTIES.delete();
	}

	/**
	 * The Authorization header carries Basic credentials for /auth/login and the bare session id
	 * for every other endpoint. The body is parsed as a JsonNode whatever the status.
	 */
	private ResponseEntity<JsonNode> call(String path, HttpMethod method, String authorization) {
		HttpHeaders headers = new HttpHeaders();
		headers.add("Authorization", authorization);
		return rest.exchange(path, method, new HttpEntity<Object>(headers), JsonNode.class);
	}

	/**
	 * Builds the header from user:password in UTF-8 and Base64. For example, basic("u", "p")
	 * encodes "u:p" and gives "Basic dTpw".
	 */
	private static String basic(String user, String password) {
		return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void ldapPrimaryLogsInWithTheDirectoryRolesAndFallsBackToTheLocalDatabase() throws Exception {
		int port = startDirectory();
		User alice = new User();
		alice.setId(2);
		alice.setUserAlias("alice");
		alice.setStatus(1);
		alice.setInvalidLoginCount(0);
		alice.setSourceOfCreation("EXTERNAL");
		// alice is EXTERNAL and has no password in the local store, so a successful login with her
		// directory password shows the LDAP bind decided it.
		IgniteTestServer.start().cache("UserCache").put(2, alice);
		RBAC.putUser(alice);
		// The secondary is Local Database with the switch "User Not Found in LDAP". admin has no
		// directory entry, so his login reaches the local check.
		writeAuthProperties("auth.primary", "LDAP Server", "auth.secondary", "Local Database",
				"auth.ldap.switchtosecondauth", "User Not Found in LDAP",
				"auth.ldap.authorizationpreferences", "Primary Authentication Server",
				"auth.ldap.server.1.ip", "127.0.0.1", "auth.ldap.server.1.port", String.valueOf(port),
				"auth.ldap.server.1.authtype", "SIMPLE");

		// roles and AORs come from the directory entry
		ResponseEntity<JsonNode> login = call("/auth/login", HttpMethod.POST, basic("alice", "wonderland"));
		assertEquals(HttpStatus.OK, login.getStatusCode());
		assertNotNull(sessions.findBySessionId(login.getBody().get("sessionId").asText()));
		// alice exists in the directory, so a wrong password is refused outright instead of
		// falling back to the local database.
		assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("alice", "queen")).getStatusCode());
		// a user the directory does not know falls back to the local database
		assertEquals(HttpStatus.OK, call("/auth/login", HttpMethod.POST, basic("admin", encryptedPassword)).getStatusCode());

		// AAA settings read and the LDAP server tested through /auth/*
		String sessionId = login.getBody().get("sessionId").asText();
		ResponseEntity<JsonNode> settings = call("/auth/configuration", HttpMethod.GET, sessionId);
		assertEquals("LDAP Server", settings.getBody().get("primaryAuthType").asText());
		((com.fasterxml.jackson.databind.node.ObjectNode) settings.getBody()).put("secondaryAuthType", "None").put("isAAAServerUpdated", true);
		HttpHeaders update = new HttpHeaders();
		update.add("Authorization", sessionId);
		update.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		assertEquals(HttpStatus.OK, rest.exchange("/auth/configuration", HttpMethod.PUT,
				new HttpEntity<Object>(settings.getBody().toString(), update), String.class).getStatusCode());
		JsonNode updated = call("/auth/configuration", HttpMethod.GET, sessionId).getBody();
		assertEquals("None", updated.get("secondaryAuthType").asText());
		// Shows the directory's random port survived the round trip as serverList[0].portNumber.
		assertEquals(port, updated.get("ldapServer").get("serverList").get(0).get("portNumber").asInt());
		HttpHeaders headers = new HttpHeaders();
		headers.add("Authorization", sessionId);
		// Serialized to JSON by the template. The test endpoint binds with these credentials
		// against the in-memory directory.
		com.obroren.swagger.model.authentication.ServerInfo server = new com.obroren.swagger.model.authentication.ServerInfo()
				.userName("alice").password("wonderland").serverAddress("127.0.0.1").portNumber(port).timeout(3).retries(1)
				.authType("SIMPLE").serverType("LDAP Server");
		JsonNode test = rest.exchange("/auth/test", HttpMethod.PUT, new HttpEntity<Object>(server, headers), JsonNode.class).getBody();
		// Each check is reported under its own key as the string "true", not as a JSON boolean.
		assertEquals("true", test.get("Verify connectivity").asText());
		assertEquals("true", test.get("Verify Authentication").asText());
		assertEquals("true", test.get("Verify Authorization").asText());
	}

	@Test
	public void anExternalUserIsNotLetInByTheFallbackToTheLocalDatabase() throws Exception {
		int port = startDirectory();
		seedExternalUser(9, "heidi"); // not in the directory, a local password left from before
		// Gives heidi a local password, so the 401 below shows that an EXTERNAL user is refused
		// even when the local database holds a matching password.
		RBAC.getUser("heidi").setPassword(encryptedPassword);
		writeAuthProperties("auth.primary", "LDAP Server", "auth.secondary", "Local Database",
				"auth.ldap.switchtosecondauth", "User Not Found in LDAP",
				"auth.ldap.authorizationpreferences", "Primary Authentication Server",
				"auth.ldap.server.1.ip", "127.0.0.1", "auth.ldap.server.1.port", String.valueOf(port),
				"auth.ldap.server.1.authtype", "SIMPLE");
		assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("heidi", encryptedPassword)).getStatusCode());
	}

	@Test
	public void aWrongPasswordOfAUserWhoLoggedInBeforeIsTriedOnceOnTheLdapServer() throws Exception {
		ldapOnlyWithAlice("SIMPLE");
		assertEquals(HttpStatus.OK, call("/auth/login", HttpMethod.POST, basic("alice", "wonderland")).getStatusCode());
		// Taken after a successful login, so only the failed attempt below is counted.
		int before = aliceBinds.get();
		assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("alice", "queen")).getStatusCode());
		// Exactly one more bind: a wrong password for a user who logged in before reaches the
		// directory once.
		assertEquals(before + 1, aliceBinds.get());
	}

	/** The directory as the only authentication server (no secondary), with alice known as an external user. */
	private void ldapOnlyWithAlice(String authType) throws Exception {
		int port = startDirectory();
		seedExternalUser(2, "alice");
		// The secondary is None, so directory answers are final and no local fallback can change
		// the result.
		writeAuthProperties("auth.primary", "LDAP Server", "auth.secondary", "None",
				"auth.ldap.switchtosecondauth", "LDAP Servers Not Reachable",
				"auth.ldap.authorizationpreferences", "Primary Authentication Server",
				"auth.ldap.server.1.ip", "127.0.0.1", "auth.ldap.server.1.port", String.valueOf(port),
				"auth.ldap.server.1.authtype", authType);
	}

	/** LDAP auth type NONE (no SASL mechanism): the bind still carries the user's password. */
	@Test
	public void ldapAuthTypeNoneRefusesAWrongPassword() throws Exception {
		// Passes the auth type straight into auth.ldap.server.1.authtype.
		ldapOnlyWithAlice("NONE");
		assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("alice", "queen")).getStatusCode());
		assertEquals(HttpStatus.OK, call("/auth/login", HttpMethod.POST, basic("alice", "wonderland")).getStatusCode());
	}

	/**
	 * LDAP primary, authorization preference "Authentication Server Groups": the roles and AORs the local database maps
	 * to the user's AD groups (AdGroupMapCache; role 5 holds privilege 12 with permission 2 in RolePrivilegeMapCache).
	 */
	@Test
	public void ldapPrimaryAuthorizesByTheAdGroupsMappedInTheLocalDatabase() throws Exception {
		int port = startDirectory();
		Ignite ignite = IgniteTestServer.start();
		AdGroupMap operators = new AdGroupMap();
		operators.setId(1);
		operators.setName("Fabric Operators");
		// Maps the group name that appears in frank's memberOf to role 5 and AOR 3.
		operators.setMappedRole(Collections.singletonList(5));
		operators.setMappedAor(Collections.singletonList(3));
		ignite.cache("AdGroupMapCache").put(1, operators);
		RolePrivilegeMap privilege = new RolePrivilegeMap();
		privilege.setRoleId(5);
		privilege.setPrivilegeId(12);
		privilege.setPermission((short) 2);
		// The key is "roleId:privilegeId", here role 5 and privilege 12.
		ignite.cache("RolePrivilegeMapCache").put("5:12", privilege);
		User frank = new User();
		frank.setId(8);
		frank.setUserAlias("frank");
		frank.setStatus(1);
		frank.setSourceOfCreation("EXTERNAL");
		ignite.cache("UserCache").put(8, frank);
		RBAC.putUser(frank);
		writeAuthProperties("auth.primary", "LDAP Server", "auth.secondary", "None",
				"auth.ldap.switchtosecondauth", "LDAP Servers Not Reachable",
				"auth.ldap.authorizationpreferences", "Authentication Server Groups",
				"auth.ldap.server.1.ip", "127.0.0.1", "auth.ldap.server.1.port", String.valueOf(port),
				"auth.ldap.server.1.authtype", "SIMPLE");

		ResponseEntity<JsonNode> login = call("/auth/login", HttpMethod.POST, basic("frank", "f4bric"));
		assertEquals(HttpStatus.OK, login.getStatusCode());
		// The rbac map is keyed by privilege id as a string. Here "12" gives permission 2, taken
		// from the RolePrivilegeMap of role 5 that the group maps to.
		assertEquals(2, login.getBody().get("rbac").get("12").asInt());
		// Builds a Shiro subject for the returned session id through this JVM's SecurityManager,
		// reading the same session the server stored, and takes its userProfile attribute.
		UserProfile profile = (UserProfile) new Subject.Builder().sessionId(login.getBody().get("sessionId").asText())
				.buildSubject().getSession().getAttribute("userProfile");
		assertEquals(Collections.singletonList(3), profile.getAorList());
		// grace is in no mapped group (only her primary group "Domain Users")
		assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("grace", "gr4ce")).getStatusCode());
	}

	/**
	 * RADIUS (PAP), roles and AORs from the local database. The server: Debian's freeradius that .ci/run starts on
	 * 127.0.0.1:${radius.test.port} (client secret s3cret, user bob / builder); without that property, tinyradius's
	 * in-process RadiusServer with the same secret and user.
	 */
	@Test
	public void radiusPrimaryLogsInAndAWrongPasswordIsRefused() throws Exception {
		// Stays null when an external server is used, so the finally block stops only an
		// in-process server.
		org.tinyradius.util.RadiusServer radius = null;
		int port;
		if (System.getProperty("radius.test.port") != null) {
			port = Integer.parseInt(System.getProperty("radius.test.port"));
		} else {
			radius = new org.tinyradius.util.RadiusServer() {
				@Override
				public String getSharedSecret(java.net.InetSocketAddress client) {
					return "s3cret";
				}

				@Override
				public String getUserPassword(String userName) {
					// Returning null marks any other user as unknown, so tinyradius rejects them.
					return "bob".equals(userName) ? "builder" : null;
				}
			};
			// Opens and closes a UDP socket on port 0 only to learn a free port number for the
			// in-process server.
			try (java.net.DatagramSocket free = new java.net.DatagramSocket(0, InetAddress.getLoopbackAddress())) {
				port = free.getLocalPort();
			}
			radius.setListenAddress(InetAddress.getLoopbackAddress());
			radius.setAuthPort(port);
			// The first flag turns on the authentication listener and the second leaves accounting
			// off.
			radius.start(true, false);
		}
		try {
			seedExternalUser(3, "bob");
			writeAuthProperties("auth.primary", "RADIUS Server", "auth.secondary", "None",
					"auth.radius.switchtosecondauth", "Radius Servers Not Reachable",
					"auth.radius.authorizationpreferences", "Local Database",
					"auth.radius.server.1.ip", "127.0.0.1", "auth.radius.server.1.port", String.valueOf(port),
					"auth.radius.server.1.authtype", "PAP", "auth.radius.server.1.secret", "s3cret");

			ResponseEntity<JsonNode> login = call("/auth/login", HttpMethod.POST, basic("bob", "builder"));
			assertEquals(HttpStatus.OK, login.getStatusCode());
			// Permission 1 comes from seedExternalUser's role row, not from RADIUS, because
			// authorization uses the local database.
			assertEquals(1, login.getBody().get("rbac").get("7").asInt());
			assertNotNull(sessions.findBySessionId(login.getBody().get("sessionId").asText()));
			assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("bob", "digger")).getStatusCode());
		} finally {
			if (radius != null) {
				radius.stop();
			}
		}
	}

	/**
	 * The server's own accounts (primary "Windows Domain"): a passwd file in /etc/shadow form (the setting
	 * auth.passwd.file points at it), read through the JNDI fscontext provider, with a crypt(3) DES and an MD5-crypt
	 * entry; roles and AORs from the local database.
	 */
	@Test
	public void passwdFileUsersLogInWithDesAndMd5EntriesAndAWrongPasswordIsRefused() throws Exception {
		// Relative to the working directory. The file is rewritten each run.
		File passwd = new File("target/auth-passwd");
		// Two lines in shadow form, name:hash:then ageing fields. The first hash is a traditional
		// crypt field; the second starts with $1$, the MD5-crypt marker, with its salt between the
		// $ signs.
		Files.write(passwd.toPath(), ("dave:dcFkGiKQ/ahNA:19000:0:99999:7:::\n"
				+ "erin:$1$erinsalt$73.bnCJkQaDNO4yBehkrL.:19000:0:99999:7:::\n").getBytes(StandardCharsets.UTF_8));
		// Set before any login and cleared in finally, so later tests do not read this file.
		System.setProperty("auth.passwd.file", passwd.getAbsolutePath());
		try {
			seedExternalUser(5, "dave");
			seedExternalUser(6, "erin");
			// "Windows Domain" needs no server sections in auth.properties; the file path comes
			// from the system property.
			writeAuthProperties("auth.primary", "Windows Domain", "auth.secondary", "None");
			ResponseEntity<JsonNode> login = call("/auth/login", HttpMethod.POST, basic("dave", "d4ve"));
			assertEquals(HttpStatus.OK, login.getStatusCode());
			assertNotNull(sessions.findBySessionId(login.getBody().get("sessionId").asText()));
			assertEquals(HttpStatus.OK, call("/auth/login", HttpMethod.POST, basic("erin", "3rin")).getStatusCode());
			// One user's working password fails for another, so each password is checked against
			// its own user's entry.
			assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("erin", "d4ve")).getStatusCode());
		} finally {
			System.clearProperty("auth.passwd.file");
		}
	}

	/** DCMRequestInterceptor with SESSION_VALIDATE=true asks the program's own middleware (auth.middleware.*) about the session. */
	@Test
	public void withSessionValidationEveryRequestIsCheckedByTheProgramsMiddleware() throws Exception {
		writeAuthProperties("auth.primary", "Local Database", "auth.secondary", "None");
		// Set only around these requests and cleared in finally, so no other test runs with
		// session validation on.
		System.setProperty("SESSION_VALIDATE", "true");
		try {
			ResponseEntity<JsonNode> login = call("/auth/login", HttpMethod.POST, basic("admin", encryptedPassword));
			assertEquals(HttpStatus.OK, login.getStatusCode());
			assertEquals(HttpStatus.OK, call("/auth/about", HttpMethod.GET, login.getBody().get("sessionId").asText()).getStatusCode());
			// An unknown session id is refused with 401, not passed on.
			assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/about", HttpMethod.GET, "no-such-session").getStatusCode());
		} finally {
			System.clearProperty("SESSION_VALIDATE");
		}
	}

	/**
	 * Publishes once, waits a second, and checks the session store, up to 30 times. It returns
	 * true as soon as the session is gone and false after about 30 seconds. Publishing again on
	 * each try means a message sent before its consumer was ready does not decide the result.
	 */
	private boolean waitUntilGone(String sessionId, Runnable publish) throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			publish.run();
			Thread.sleep(1000);
			if (sessions.findBySessionId(sessionId) == null) {
				return true;
			}
		}
		return false;
	}

	/** Kafka topic_dcm_rbac logs the changed user out; topic_dcm_license logs every user out (licence stays in force). */
	@Test
	public void rbacChangeLogsTheUserOutAndALicenceChangeLogsEveryoneOut() throws Exception {
		writeAuthProperties("auth.primary", "Local Database", "auth.secondary", "None");
		String first = call("/auth/login", HttpMethod.POST, basic("admin", encryptedPassword)).getBody().get("sessionId").asText();
		// USER_CONFIGURED for user id 1, which is admin, should end only admin's session.
		assertTrue(waitUntilGone(first, () -> com.obroren.dcm.rbac.shared.jms.RbacJmsPublisher.getInstance().publishMessage(
				new java.util.ArrayList<Integer>(java.util.Collections.singletonList(1)),
				com.obroren.dcm.rbac.shared.jms.RbacJmsConstants.Action.USER_CONFIGURED)));

		String second = call("/auth/login", HttpMethod.POST, basic("admin", encryptedPassword)).getBody().get("sessionId").asText();
		assertNotNull(sessions.findBySessionId(second));
		assertTrue(waitUntilGone(second, () -> com.obroren.dcm.shared.licensing.jms.LicenseJmsPublisher.getInstance().publishMessage(
				"expired", com.obroren.dcm.shared.licensing.jms.LicenseJmsConstants.Action.EXPIRED)));
		// A count of 0 shows the licence message ended every session, including any left by other
		// tests.
		assertEquals(0, sessions.count());
	}

	/** The browser WebSocket gateway: a message for the websocket session, put on Kafka, arrives as a text frame. */
	@Test
	public void kafkaMessagesAreRelayedToTheBrowserWebsocket() throws Exception {
		writeAuthProperties("auth.primary", "Local Database", "auth.secondary", "None");
		String sessionId = call("/auth/login", HttpMethod.POST, basic("admin", encryptedPassword)).getBody().get("sessionId").asText();
		java.util.concurrent.BlockingQueue<String> frames = new java.util.concurrent.LinkedBlockingQueue<String>();
		// The path carries the login session id and the WebSocket session name ws-1. The get waits
		// at most 10 seconds for the handshake.
		org.springframework.web.socket.WebSocketSession ws = new org.springframework.web.socket.client.standard.StandardWebSocketClient()
				.doHandshake(new org.springframework.web.socket.handler.TextWebSocketHandler() {
					@Override
					protected void handleTextMessage(org.springframework.web.socket.WebSocketSession session,
							org.springframework.web.socket.TextMessage message) {
						frames.add(message.getPayload());
					}
				}, "ws://127.0.0.1:" + PORT + "/ws/" + sessionId + "/ws-1").get(10, java.util.concurrent.TimeUnit.SECONDS);
		try {
			String frame = null;
			// Republishes until a frame arrives or 30 one-second polls pass. The first argument,
			// ws-1, must match the last path segment of the connection.
			for (int i = 0; i < 30 && frame == null; i++) {
				com.obroren.dcm.common.kafka.messaging.WebsocketMessageUtil.publishMessage("ws-1", "topology", "view", "hello browser");
				frame = frames.poll(1, java.util.concurrent.TimeUnit.SECONDS);
			}
			assertNotNull(frame);
			// The frame itself is the failure message, so a mismatch shows what actually arrived.
			assertTrue(frame, frame.contains("hello browser"));
		} finally {
			ws.close();
		}
	}

	/** An external user known to the local database with one role (privilege 7) and one AOR. */
	static void seedExternalUser(int id, String alias) {
		// Puts with the same id overwrite earlier rows, so seeding a user twice across tests
		// leaves one copy of each row.
		Ignite ignite = IgniteTestServer.start();
		User user = new User();
		user.setId(id);
		user.setUserAlias(alias);
		user.setStatus(1);
		user.setInvalidLoginCount(0);
		user.setSourceOfCreation("EXTERNAL");
		ignite.cache("UserCache").put(id, user);
		RBAC.putUser(user);
		UserRoleInfoKey roleKey = new UserRoleInfoKey();
		roleKey.setUserId(id);
		roleKey.setRoleId(1);
		roleKey.setPrivilegeId(7);
		UserRoleInfo role = new UserRoleInfo();
		role.setUserId(id);
		role.setUserAlias(alias);
		role.setRoleId(1);
		role.setPrivilegeId(7);
		// Permission 1, unlike admin's 2, is what the RADIUS test reads back as rbac["7"].
		role.setPermission((short) 1);
		ignite.cache("UserRoleCache").put(roleKey, role);
		UserAorInfoKey aorKey = new UserAorInfoKey();
		aorKey.setUserId(id);
		aorKey.setAorId(1);
		UserAorInfo aor = new UserAorInfo();
		aor.setUserId(id);
		aor.setUserAlias(alias);
		aor.setAorId(1);
		ignite.cache("UserAorCache").put(aorKey, aor);
	}

	/** TACACS+: the stand-in server of stubs/ (ASCII login), roles from the local database. */
	@Test
	public void tacacsPlusPrimaryLogsInAndAWrongPasswordIsRefused() throws Exception {
		stubs.tacacsplus.TacacsPlusStandIn tacacs = new stubs.tacacsplus.TacacsPlusStandIn("t4cs",
				java.util.Collections.singletonMap("carol", "c4rol"));
		// Port 0 asks for any free port; start returns the one it bound.
		int port = tacacs.start(0);
		try {
			seedExternalUser(4, "carol");
			writeAuthProperties("auth.primary", "TACACS+ Server", "auth.secondary", "None",
					"auth.tacacsplus.switchtosecondauth", "TACACS+ Servers Not Reachable",
					"auth.tacacspuls.authorizationpreferences", "Local Database",
					"auth.tacacsplus.server.1.ip", "127.0.0.1", "auth.tacacsplus.server.1.port", String.valueOf(port),
					"auth.tacacsplus.server.1.secret", "t4cs");
			ResponseEntity<JsonNode> login = call("/auth/login", HttpMethod.POST, basic("carol", "c4rol"));
			assertEquals(HttpStatus.OK, login.getStatusCode());
			assertNotNull(sessions.findBySessionId(login.getBody().get("sessionId").asText()));
			assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("carol", "wrong")).getStatusCode());
		} finally {
			tacacs.stop();
		}
	}

	@Test
	public void localUserLogsInValidatesTheSessionAndLogsOut() throws Exception {
		writeAuthProperties("auth.primary", "Local Database", "auth.secondary", "None");
		ResponseEntity<JsonNode> login = call("/auth/login", HttpMethod.POST, basic("admin", encryptedPassword));
		assertEquals(HttpStatus.OK, login.getStatusCode());
		String sessionId = login.getBody().get("sessionId").asText();
		assertEquals("admin", login.getBody().get("userName").asText());
		// admin's permission 2 for privilege 7, seeded in startHosts.
		assertEquals(2, login.getBody().get("rbac").get("7").asInt());
		assertNotNull(sessions.findBySessionId(sessionId));

		ResponseEntity<JsonNode> valid = call("/auth/validatesession", HttpMethod.GET, sessionId);
		assertEquals(HttpStatus.OK, valid.getStatusCode());
		// The session resolves to admin's id, 1.
		assertEquals(1, valid.getBody().get("userId").asInt());

		assertEquals(HttpStatus.OK, call("/auth/logout", HttpMethod.POST, sessionId).getStatusCode());
		assertNull(sessions.findBySessionId(sessionId));
		// After logout the same id is refused, so logout removes the session and does not just
		// mark it.
		assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/validatesession", HttpMethod.GET, sessionId).getStatusCode());
	}

	@Test
	public void wrongPasswordIsRefusedAndCountedAsAFailedLogin() throws Exception {
		writeAuthProperties("auth.primary", "Local Database", "auth.secondary", "None");
		int before = RBAC.getUser("admin").getInvalidLoginCount();
		// A wrong password is sent in the same encrypted form that correct admin logins use.
		ResponseEntity<JsonNode> login = call("/auth/login", HttpMethod.POST, basic("admin", CryptoUtil.encrypt("wrong")));
		assertEquals(HttpStatus.UNAUTHORIZED, login.getStatusCode());
		assertTrue(RBAC.getUser("admin").getInvalidLoginCount() > before);
		// An unknown user gets the same 401 as a wrong password.
		assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("nobody", encryptedPassword)).getStatusCode());
	}

	/** AAA settings that cannot be saved (the server sections left out) are not answered as saved. */
	@Test
	public void settingsThatCannotBeSavedAreNotAnsweredAsSaved() throws Exception {
		writeAuthProperties("auth.primary", "Local Database", "auth.secondary", "None");
		String sessionId = call("/auth/login", HttpMethod.POST, basic("admin", encryptedPassword)).getBody().get("sessionId").asText();
		HttpHeaders update = new HttpHeaders();
		update.add("Authorization", sessionId);
		update.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		// Passes on any status other than 200; the body lists primaryAuthType LDAP Server without
		// any LDAP server section.
		assertTrue(HttpStatus.OK != rest.exchange("/auth/configuration", HttpMethod.PUT, new HttpEntity<Object>(
				"{\"primaryAuthType\":\"LDAP Server\",\"secondaryAuthType\":\"None\"}", update), String.class).getStatusCode());
	}

	/** An account without a password that the user manager locked is refused like any locked account. */
	@Test
	public void lockedAccountWithoutPasswordIsRefused() throws Exception {
		writeAuthProperties("auth.primary", "Local Database", "auth.secondary", "None");
		seedExternalUser(7, "ivan");
		// Turns ivan into a LOCAL account with status 0 and no password; the Basic header then
		// carries "ivan:" with an empty password.
		RBAC.getUser("ivan").setSourceOfCreation("LOCAL");
		RBAC.getUser("ivan").setStatus(0);
		assertEquals(HttpStatus.UNAUTHORIZED, call("/auth/login", HttpMethod.POST, basic("ivan", "")).getStatusCode());
	}
}
