/*
 * Checks the session rules under the facades and how switch error replies surface. A facade call
 * made before openConnection or after closeConnection is refused with access-denied, and a wrong
 * password makes openConnection throw. JSON and XML error bodies both arrive as RestException
 * carrying the parsed error list, while a normal JSON body that happens to contain the word errors
 * is read as data.
 */
package com.obroren.dcm.connector.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.obroren.dcm.connector.rest.dto.logging.SyslogServer;
import com.obroren.dcm.connector.rest.facade.ChassisFacade;
import com.obroren.dcm.connector.rest.facade.LoggingFacade;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.switchrest.SwitchRestStandIn;

/**
 * The session rules the jobs rest on (the Authorization header from login, refused without it) and error replies of
 * the switch arriving as RestException with the switch's errors parsed.
 */
public class SwitchRestSessionTest {

	/**
	 * Seeded in every test with vf-enabled true, the value the facades read back.
	 */
	private static final String CHASSIS = "/rest/running/obroren-chassis/chassis";

	private SwitchRestStandIn standIn;
	private String address;

	@Before
	public void startSwitch() throws Exception {
		standIn = new SwitchRestStandIn(Collections.singletonMap("admin", "password"));
		address = standIn.start(0);
		standIn.put(CHASSIS, "{\"chassis\":{\"vf-enabled\":true}}");
	}

	@After
	public void stopSwitch() {
		standIn.stop();
	}

	@Test
	public void sessionHeaderFromLoginCarriesRequestsUntilLogout() throws Exception {
		ChassisFacade chassis = new ChassisFacade(address, "admin", "password", "-1", "http");
		// Before login the facade has no session, so the first call is refused.
		assertRefused(chassis, "access-denied");
		chassis.openConnection();
		assertEquals(Boolean.TRUE, chassis.getChassisInfo().getChassis().getVfEnabled());
		chassis.closeConnection();
		// After closeConnection the same facade is refused again, just as before login.
		assertRefused(chassis, "access-denied");
	}

	@Test
	public void wrongPasswordFailsLoginWithTheSwitchError() throws Exception {
		// The password does not match the server's only user, so login fails.
		ChassisFacade chassis = new ChassisFacade(address, "admin", "wrong", "-1", "http");
		try {
			chassis.openConnection();
			fail("login with a wrong password passed");
		} catch (RestException e) {
			// The exception message is the connector's own text, and the error list carries the
			// switch's message.
			assertEquals("Login Failed", e.getMessage());
			assertEquals("Invalid user name or password", e.getErrors().getErrorList().get(0).getErrorMessage());
		}
	}

	@Test
	public void jsonErrorReplyArrivesAsRestException() throws Exception {
		LoggingFacade logging = new LoggingFacade(address, "admin", "password", "-1", "http");
		logging.openConnection();
		SyslogServer syslog = new SyslogServer();
		syslog.setServer("10.0.0.1");
		// The first add stores the server, and the identical second add gets a data-exists error.
		logging.addSyslogServer(Collections.singletonList(syslog));
		try {
			logging.addSyslogServer(Collections.singletonList(syslog));
			fail("adding an existing syslog server passed");
		} catch (RestException e) {
			assertEquals("data-exists", e.getErrors().getErrorList().get(0).getErrorTag());
			assertEquals("syslog-server 10.0.0.1 exists already", e.getErrors().getErrorList().get(0).getErrorMessage());
		}
		// The failed add changed nothing, so there is still one server.
		assertEquals(1, logging.getSyslogServer().getSyslogServers().size());
		logging.closeConnection();
	}

	@Test
	public void jsonReplyHoldingTheWordErrorsIsNoError() throws Exception {
		// The product name contains the word errors. The facade must still parse the body as
		// chassis data, so error detection cannot rest on the body text alone.
		standIn.put(CHASSIS, "{\"chassis\":{\"product-name\":\"errors lab\",\"vf-enabled\":true}}");
		ChassisFacade chassis = new ChassisFacade(address, "admin", "password", "-1", "http");
		chassis.openConnection();
		assertEquals(Boolean.TRUE, chassis.getChassisInfo().getChassis().getVfEnabled());
		chassis.closeConnection();
	}

	@Test
	public void xmlErrorReplyArrivesAsRestException() throws Exception {
		// The default XML session needs no open call.
		RestSession xml = RestConnectionFactory.getSession(address, "admin", "password");
		try {
			// The time-zone resource was never seeded, so the server answers with a data-missing
			// error.
			xml.get("http://" + address + "/rest/running/obroren-time/time-zone", String.class);
			fail("reading missing data passed");
		} catch (RestException e) {
			assertEquals("data-missing", e.getErrors().getErrorList().get(0).getErrorTag());
		}
	}

	/**
	 * Expects the call to throw RestException whose first parsed error has the given tag. A normal
	 * return fails the test.
	 */
	private static void assertRefused(ChassisFacade chassis, String errorTag) {
		try {
			chassis.getChassisInfo();
			fail("a request without a live session passed");
		} catch (RestException e) {
			assertEquals(errorTag, e.getErrors().getErrorList().get(0).getErrorTag());
		}
	}
}
