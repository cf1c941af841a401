/*
 * Each test starts a fresh local switch web server on an ephemeral loopback port, with one admin
 * user, virtual fabrics 1 and 2, and admin domains 0 and 3. Setup points the connector's port
 * properties at it and clears the protocol remembered for the loopback IP. Tests then drive
 * HttpConnector, HttpSessionManager, HttpPost, HttpUtil and Scheme, and check the sessions and
 * posted bodies the server recorded. System properties stay set across tests, so setup resets the
 * ones a test changes. Caching on the shared HttpSessionManager singleton is enabled per test and
 * always disabled again in finally.
 */
package com.obroren.dcm.http;

import com.obroren.dcm.http.manager.HttpSessionManager;
import com.obroren.dcm.http.util.HttpPost;

import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.switchweb.SwitchWebStandIn;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.Assert.fail;

/**
 * The web-interface connector's jobs against the switch web stand-in on loopback: the session (login, VF/AD
 * context, share, renew, close), page get/post, the legacy form post and the trust-all HTTPS scheme.
 */
public class SwitchWebSessionTest {

	private static final String IP = "127.0.0.1";

	private SwitchWebStandIn sw;
	private int port;

	@Before
	public void startSwitch() throws Exception {
		sw = new SwitchWebStandIn();
		sw.addUser("admin", "password", "admin");
		sw.setVirtualFabrics(Arrays.asList(1, 2));
		sw.setAdminDomains(Arrays.asList(0, 3));
		// start(0) binds an ephemeral port and returns it.
		port = sw.start(0);
		// Connectors built with a bare IP, as in the HTTPS test, take their ports from these
		// properties.
		System.setProperty("connector.http.port", String.valueOf(port));
		// A free port with nothing listening, so HTTPS attempts fail to connect unless a test
		// starts HTTPS itself.
		System.setProperty("connector.http.ssl.port", String.valueOf(freePort()));
		// Reset because the HTTPS test changes it to 2, and the property would otherwise leak into
		// later tests.
		System.setProperty("dcm.server.switch.comm.preference", "0");
		// Scheme remembers a protocol per IP (the HTTPS test asserts this), so one test's choice
		// must not carry into the next.
		Scheme.removeIpProtocolMap(IP);
	}

	@After
	public void stopSwitch() {
		sw.stop();
	}

	@Test
	public void opensSwitchesContextRenewsAndClosesASession() throws Exception {
		HttpConnector connector = new HttpConnector("http", IP + ":" + port, true);
		// The last argument opens virtual fabric 2. The switch records that as sessionLFId "2",
		// and the session lists every fabric the switch defines.
		connector.setUserCredentials("admin", "password", 2);
		Session session = connector.getSession();
		assertThat(session.getUsername()).isEqualTo("admin");
		assertThat(session.getCurrentVfId()).isEqualTo(2);
		assertThat(session.getManageableVfIds()).containsExactly(1, 2);
		assertThat(sw.getSessions().get(session.getId())).containsEntry("sessionLFId", "2");

		// Renewing keeps the same session id and only marks it on the switch.
		connector.renewSession();
		assertThat(sw.getSessions().get(session.getId())).containsKey("renewed");

		connector.setUserVfContext(1);
		assertThat(connector.getSession().getCurrentVfId()).isEqualTo(1);
		// Switching the fabric replaces the session: the switch still holds exactly one session,
		// but no longer the old id.
		assertThat(sw.getSessions()).hasSize(1).doesNotContainKey(session.getId());

		connector.setUserAdContext(3);
		String adSession = connector.getSession().getId();
		assertThat(sw.getSessions().get(adSession)).containsEntry("currentADId", "3");
		try {
			// Only domains 0 and 3 are defined on the switch, so 7 gives INVALID_CONTEXT_ID_ERROR.
			connector.setUserAdContext(7);
			fail("AD 7 is not defined on the switch");
		} catch (AuthenticationException e) {
			assertThat(e.getErrorCode()).isEqualTo(HttpConstants.INVALID_CONTEXT_ID_ERROR);
		}

		connector.logout();
		assertThat(sw.getSessions()).doesNotContainKey(adSession);
	}

	/** A connector to the switch that may share a cached session, with the admin's credentials. */
	private HttpConnector adminConnector() throws Exception {
		HttpConnector connector = new HttpConnector("http", IP + ":" + port);
		connector.setUserCredentials("admin", "password");
		return connector;
	}

	@Test
	public void sharesACachedSessionUntilForcedOut() throws Exception {
		// With caching on, connectors with the same credentials share one switch session.
		HttpSessionManager manager = HttpSessionManager.getInstance();
		manager.enableCaching();
		try {
			HttpConnector first = adminConnector();
			HttpConnector second = adminConnector();
			assertThat(second.getSession().getId()).isEqualTo(first.getSession().getId());
			assertThat(sw.getSessions()).hasSize(1);

			// A plain logout by one sharer leaves the shared session open; forceLogout closes it
			// on the switch.
			first.logout();
			assertThat(sw.getSessions()).hasSize(1);
			second.forceLogout();
			assertThat(sw.getSessions()).isEmpty();
		} finally {
			manager.disableCaching();
		}
	}

	@Test
	public void aSharedConnectorSeesTheSessionAnotherConnectorReplaced() throws Exception {
		HttpSessionManager manager = HttpSessionManager.getInstance();
		manager.enableCaching();
		try {
			HttpConnector first = adminConnector();
			HttpConnector second = adminConnector();
			// After first closes the shared session, second must still hand out a session the
			// switch holds.
			first.forceLogout();
			String id = second.getSession().getId();
			assertThat(sw.getSessions()).containsKey(id);
			second.forceLogout();
		} finally {
			manager.disableCaching();
		}
	}

	@Test
	public void aCachedSessionInvalidatedAsNotSharedLeavesTheCache() throws Exception {
		HttpSessionManager manager = HttpSessionManager.getInstance();
		manager.enableCaching();
		try {
			HttpConnector first = adminConnector();
			String closed = first.getSession().getId();
			// Passing false closes the session on the switch and drops it from the cache, so the
			// next connector logs in anew.
			manager.invalidateSessionContext(first.getAuthTokenFactory().getSessionContextKey(), false);
			assertThat(sw.getSessions()).doesNotContainKey(closed);
			HttpConnector second = adminConnector();
			assertThat(sw.getSessions()).containsKey(second.getSession().getId());
			second.forceLogout();
		} finally {
			manager.disableCaching();
		}
	}

	@Test
	public void refusesWrongCredentialsAndAMissingWebLicense() throws Exception {
		HttpConnector connector = new HttpConnector("http", IP + ":" + port, true);
		try {
			connector.setUserCredentials("admin", "wrong");
			fail("wrong password accepted");
		} catch (AuthenticationException e) {
			assertThat(e.getErrorCode()).isEqualTo(HttpConstants.INVALID_CREDENTIALS_ERROR);
		}
		// Turning the web license off makes even correct credentials fail, with a separate error
		// code.
		sw.setWebLicense(false);
		try {
			connector.setUserCredentials("admin", "password");
			fail("login without the switch's web license");
		} catch (AuthenticationException e) {
			assertThat(e.getErrorCode()).isEqualTo(HttpConstants.WEB_TOOLS_LICENSE_ERROR);
		}
		// Neither failed login leaves a session open on the switch.
		assertThat(sw.getSessions()).isEmpty();
	}

	@Test
	public void logsInWithAPasswordHoldingTheFieldSeparator() throws Exception {
		// The password contains the ':' separator, so it tests that login splits fields correctly.
		sw.addUser("ops", "pa:ss", "user");
		for (int version : new int[] { 3, 1 }) { // user:password, then user:password:random
			sw.setAuthVersion(version);
			HttpConnector connector = new HttpConnector("http", IP + ":" + port, true);
			connector.setUserCredentials("ops", "pa:ss");
			assertThat(connector.getSession().getUsername()).isEqualTo("ops");
			connector.logout();
		}
	}

	@Test
	public void getsAndPostsPagesWithTheSessionToken() throws Exception {
		sw.put("/switch.html", "--BEGIN SWITCH\nname=sw1\n--END SWITCH\n");
		HttpConnector connector = new HttpConnector("http", IP + ":" + port, true);
		connector.setUserCredentials("admin", "password");

		HttpResponse page = connector.get("/switch.html");
		// Arguments are text, begin marker, end marker, entry separator and key/value separator;
		// the block yields name=sw1.
		assertThat(HttpUtil.parseBlock(page.getResponseBodyAsString(), "--BEGIN SWITCH", "--END SWITCH", "\n", "="))
				.containsEntry("name", "sw1");
		// The switch records the raw request body, so it must match the string passed here
		// exactly.
		connector.post(new URL("http://" + IP + ":" + port + "/switch.html"), "name=sw2");
		assertThat(sw.getPosted("/switch.html")).isEqualTo("name=sw2");
		try {
			connector.get("/missing.html");
			fail("404 expected");
		} catch (ResourceNotFoundException e) {
			assertThat(e.getErrorCode()).isEqualTo(404);
			// The error carries the switch's response body, which names the missing path.
			assertThat(e.getResponseBody()).contains("/missing.html");
		}

		connector.logout();
		try {
			// Once logged out, the connector's requests are refused with 401.
			connector.get("/switch.html");
			fail("page served without a session");
		} catch (AuthenticationException e) {
			assertThat(e.getErrorCode()).isEqualTo(401);
		}
	}

	@Test
	public void theLastEntryOfABlockEndsAtTheEndMarker() {
		// Example: "b=2--END" still yields b=2 because the entry ends at the end marker, and "c=3"
		// after it is ignored. That gives exactly two entries.
		assertThat(HttpUtil.parseBlock("--BEGIN\na=1\nb=2--END\nc=3\n", "--BEGIN", "--END", "\n", "="))
				.containsEntry("a", "1").containsEntry("b", "2").hasSize(2);
	}

	@Test
	public void unreachableSwitchGivesTheConnectionFailureCode() throws Exception {
		// The server is stopped before login, so the connect attempt fails and yields
		// CONNECTION_FAILURE.
		sw.stop();
		HttpConnector connector = new HttpConnector("http", IP + ":" + port, true);
		try {
			connector.setUserCredentials("admin", "password");
			fail("no switch there");
		} catch (AuthenticationException e) {
			assertThat(e.getErrorCode()).isEqualTo(HttpConstants.CONNECTION_FAILURE);
		}
	}

	@Test
	public void aSwitchWithoutSecInfoIsLoggedInWithBasicAuthentication() throws Exception {
		sw.setSecInfo(false);
		sw.put("/SwitchSetting.html", "settings");
		HttpConnector connector = new HttpConnector("http", IP + ":" + port, true);
		connector.setUserCredentials("admin", "password");
		assertThat(connector.getSession().getUsername()).isEqualTo("admin");
	}

	@Test
	public void legacyFormPostCarriesTheSessionAndTheFields() throws Exception {
		sw.put("/config.html", "done");
		sw.put("/license.htm", "licensed"); // the page HttpPost reads first to test the credentials
		Hashtable<String, String> fields = new Hashtable<String, String>();
		fields.put("name", "a b");
		StringBuffer reply = new StringBuffer();

		// The form fields are URL-encoded, so "a b" is posted as "name=a+b". The reply body is
		// written into reply.
		int rc = HttpPost.postData("http://" + IP + ":" + port + "/config.html", fields, reply, "admin", "password");

		assertThat(rc).isEqualTo(HttpPost.SUCCESS);
		assertThat(reply.toString()).isEqualTo("done");
		assertThat(sw.getPosted("/config.html")).isEqualTo("name=a+b");
		// The same call with a wrong password returns URLOPEN_FAILED instead of SUCCESS.
		assertThat(HttpPost.postData("http://" + IP + ":" + port + "/config.html", fields, reply, "admin", "wrong"))
				.isEqualTo(HttpPost.URLOPEN_FAILED);
	}

	@Test
	public void httpsWithASelfSignedCertificateAndFallbackToHttp() throws Exception {
		System.setProperty("tls.protocol.version", "TLSv1.2");
		System.setProperty("dcm.server.switch.comm.preference", "2");
		// nothing listens on the HTTPS port yet: preference 2 falls back to HTTP
		HttpConnector connector = new HttpConnector("http", IP, true);
		connector.setUserCredentials("admin", "password");
		// The login protocol recorded in the session context key shows the fallback to HTTP took
		// place.
		assertThat(connector.getAuthTokenFactory().getSessionContextKey().getLoginProtocol()).isEqualTo("http");
		connector.logout();

		// Cleared so the next connector does not reuse the http choice remembered by the first
		// login.
		Scheme.removeIpProtocolMap(IP);
		// startHttps returns the port of the HTTPS listener, and the property now points there, so
		// the connector can log in over HTTPS.
		System.setProperty("connector.http.ssl.port", String.valueOf(sw.startHttps(0)));
		connector = new HttpConnector("https", IP, true);
		connector.setUserCredentials("admin", "password");
		assertThat(connector.getAuthTokenFactory().getSessionContextKey().getLoginProtocol()).isEqualTo("https");
		// A successful HTTPS login records https as the protocol for this IP.
		assertThat(Scheme.getProtocolForIP(IP)).isEqualTo("https");
		assertThat(sw.getSessions()).hasSize(1);
		connector.logout();
		assertThat(sw.getSessions()).isEmpty();
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system choose a free port; the socket closes on exit, leaving nothing
		// listening there.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
}
