/*
 * Runs the CAL connector in mock mode against a PostgreSQL monitoring database and checks the
 * flow-metrics CSV it returns. Before each test, the three tables are dropped, recreated from
 * amp-flow-schema.sql and filled with two switches, two switch ports and three device ports. Mock
 * mode and the flow count are then switched on by system property and cleared after the test. The
 * test starts an asynchronous metrics request, polls the async-response object with the returned
 * id until a buffer arrives, and checks that only core-1's device pair appears.
 */
package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.cal.dto.AsyncResponse;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The CAL connector's mock mode (-Dcal.mock.usage=true, no switch): an asynchronous Obroren_AMP_Metrics request,
 * polled until the flow CSV that AmpFlowCSVGenerator builds from the monitoring database is handed back.
 * Needs PostgreSQL at -Dcal.mock.amp.jdbc.url (user dcmadmin); .ci/run starts a throwaway cluster and sets it.
 */
public class MockAmpFlowTest {

	/**
	 * Name of the system property holding the JDBC URL. Without it, Assume skips every test
	 * instead of failing it.
	 */
	private static final String URL = "cal.mock.amp.jdbc.url";

	@Before
	public void loadMonitoringDatabase() throws Exception {
		Assume.assumeTrue("no PostgreSQL given (-D" + URL + ")", System.getProperty(URL) != null);
		try (java.sql.Connection db = DriverManager.getConnection(System.getProperty(URL), "dcmadmin", "");
				Statement st = db.createStatement()) {
			// Dropping first lets repeated runs start from the same rows. The schema script then
			// recreates the tables.
			st.execute("DROP TABLE IF EXISTS SWITCH_DETAILS_INFO, SWITCH_PORT_INFO, DEVICE_PORT_DETAILS_INFO");
			try (InputStream in = getClass().getResourceAsStream("/amp-flow-schema.sql")) {
				// The \A delimiter makes Scanner return the whole resource as one string, which is
				// passed to execute in a single call.
				st.execute(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
			}
			// Each row is the table name followed by the column values in table order. The 128 in
			// core-1's row is the value the test later expects in the fifth CSV column. 010100 and
			// 010200 are the switch-port values expected as VTAP, and only device row 12 carries a
			// Target role.
			Object[][] rows = { { "SWITCH_DETAILS_INFO", 1, "core-1", 5, 128 }, { "SWITCH_DETAILS_INFO", 2, "other", 6, 1 },
					{ "SWITCH_PORT_INFO", 1, "20:00:00:05:1e:00:00:01", "010100" },
					{ "SWITCH_PORT_INFO", 2, "20:01:00:05:1e:00:00:01", "010200" },
					{ "DEVICE_PORT_DETAILS_INFO", 11, 5, "010101", "20:00:00:05:1e:00:00:01", "Initiator", null },
					{ "DEVICE_PORT_DETAILS_INFO", 12, 5, "010201", "20:01:00:05:1e:00:00:01", "Initiator", "Target" },
					{ "DEVICE_PORT_DETAILS_INFO", 13, 6, "020101", "20:01:00:05:1e:00:00:01", "Initiator", null } };
			for (Object[] row : rows) {
				// Builds one placeholder per value: the first ? plus one more for each value after
				// the first. For example, a device row of seven entries yields six placeholders
				// for its six values.
				StringBuilder sql = new StringBuilder("INSERT INTO " + row[0] + " VALUES (?");
				for (int i = 2; i < row.length; i++) {
					sql.append(", ?");
				}
				try (PreparedStatement ps = db.prepareStatement(sql.append(")").toString())) {
					// Parameter index i matches row[i], because row[0] holds the table name and
					// JDBC parameters count from 1.
					for (int i = 1; i < row.length; i++) {
						ps.setObject(i, row[i]);
					}
					ps.executeUpdate();
				}
			}
		}
		// Both are read as system properties. mockOff clears them so they do not reach later tests
		// in the same JVM.
		System.setProperty("cal.mock.usage", "true");
		System.setProperty("cal.mock.flow.count", "8");
	}

	@After
	public void mockOff() {
		System.clearProperty("cal.mock.usage");
		System.clearProperty("cal.mock.flow.count");
	}

	@Test
	public void generatesTheCoreSwitchsFlowMetricsAsync() throws Exception {
		// Chooses the switch whose devices the generator uses. Device row 13 belongs to the other
		// switch and must not show up.
		MockFabricContext.setCoreSwitchID("core-1");
		Connection conn = CALConnector.getConnection("127.0.0.1", "admin", "password");

		// The first request returns an async handle instead of data, and its id keys every later
		// poll.
		long id = new AsyncResponse(conn.getObjects("Obroren_AMP_Metrics").get(0).getProperties()).getId();
		Map<String, Property> key = new HashMap<String, Property>();
		key.put("asyncId", new Property("asyncId", "uint32", String.valueOf(id)));
		List<Response> metrics = Collections.emptyList();
		// Polls up to 100 times with 100 ms pauses, about ten seconds, and stops at the first
		// non-empty answer. If nothing arrives, metrics stays empty and get(0) fails the test.
		for (int poll = 0; poll < 100 && metrics.isEmpty(); poll++) {
			metrics = conn.getObjects("Obroren_AsyncResponse", "Obroren_AMP_Metrics", key, id, 1);
			Thread.sleep(100);
		}
		conn.close();

		// The Buffer property holds the whole CSV. trim drops the trailing newline before the
		// split into a header line and one line per flow.
		List<String> lines = Arrays.asList(metrics.get(0).getProperty("Buffer").getValue().trim().split("\n"));
		assertThat(lines.get(0)).startsWith("SRC_DEV,DST_DEV,LUNID,VTAP,VF_ID,STATS_TIME,SUBFLOW_KEY,");
		List<String> flows = new ArrayList<String>();
		for (String line : lines.subList(1, lines.size())) {
			String[] f = line.split(",");
			// Every flow goes from device 010101 to 010201 with VF id 128.
			assertThat(Arrays.asList(f[0], f[1], f[4])).containsExactly("010101", "010201", "128");
			// LUN and VTAP together tell the flows apart. Eight entries are expected, the same
			// number set in cal.mock.flow.count.
			flows.add(f[2] + "@" + f[3]);
		}
		// the initiator to target flow seen at each end's switch port: all LUNs (*) and LUNs 0..2 at each
		assertThat(flows).containsExactlyInAnyOrder("*@010100", "0@010100", "1@010100", "2@010100",
				"*@010200", "0@010200", "1@010200", "2@010200");
	}
}
