package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.dto.TelemetryServer;
import com.obroren.dcm.connector.cal.facade.TelemetryStreamingFacade;
import com.obroren.dcm.connector.cal.factory.CALFacadeFactory;
import com.obroren.dcm.http.Scheme;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.cal.CalStandIn;
import stubs.switchweb.SwitchWebStandIn;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.Assert.fail;

/**
 * The CAL connector's jobs against the switch web stand-in serving /cal.xml from its object store.
 */
public class CalConnectorTest {

	private static final String IP = "127.0.0.1";

	private SwitchWebStandIn sw;
	private CalStandIn cal;

	@Before
	public void startSwitch() throws Exception {
		sw = new SwitchWebStandIn();
		sw.addUser("admin", "password", "admin");
		sw.setVirtualFabrics(Arrays.asList(10, 20));
		cal = new CalStandIn(sw);
		int port = sw.start(0);
		System.setProperty("connector.http.port", String.valueOf(port));
		System.setProperty("connector.http.ssl.port", String.valueOf(port));
		System.setProperty("dcm.server.switch.comm.preference", "0");
		Scheme.removeIpProtocolMap(IP);
	}

	@After
	public void stopSwitch() {
		sw.stop();
	}

	@Test
	public void logsInSwitchesVfAndCloses() throws Exception {
		Connection conn = CALConnector.getConnection(IP, "admin", "password");
		assertThat(conn.getSession().getUsername()).isEqualTo("admin");
		assertThat(sw.getSessions()).hasSize(1);

		conn.setVFContext(20);
		assertThat(conn.getSession().getCurrentVfId()).isEqualTo(20);

		conn.close();
		assertThat(conn.isClosed()).isTrue();
		assertThat(sw.getSessions()).isEmpty();
	}

	@Test
	public void wrongPasswordFailsTheConnection() throws Exception {
		try {
			CALConnector.getConnection(IP, "admin", "wrong");
			fail("connected with a wrong password");
		} catch (CALException e) {
			assertThat(e.getErrorCode()).isEqualTo("1008");
			assertThat(sw.getSessions()).isEmpty();
		}
	}

	@Test
	public void createsReadsChangesAndDeletesObjects() throws Exception {
		cal.setKeys("Obroren_Fabric", "Name");
		Connection conn = CALConnector.getConnection(IP, "admin", "password");

		Map<String, Property> fabric = new LinkedHashMap<String, Property>();
		fabric.put("Name", new Property("Name", "string", "fab1"));
		fabric.put("Domain", new Property("Domain", "uint8", "1"));
		conn.createObject("Obroren_Fabric", fabric);
		assertThat(cal.get("Obroren_Fabric")).hasSize(1);

		fabric.put("Domain", new Property("Domain", "uint8", "2"));
		conn.setObject("Obroren_Fabric", fabric);
		List<Response> all = conn.getObjects("Obroren_Fabric");
		assertThat(all).hasSize(1);
		assertThat(all.get(0).getProperty("Domain").getValue()).isEqualTo("2");

		Map<String, Property> key = new HashMap<String, Property>();
		key.put("Name", new Property("Name", "string", "fab1"));
		assertThat(conn.getObject("Obroren_Fabric", key).getProperty("Name").getValue()).isEqualTo("fab1");
		conn.deleteObject("Obroren_Fabric", key);
		assertThat(cal.get("Obroren_Fabric")).isEmpty();
		try {
			conn.getObject("Obroren_Fabric", key);
			fail("read a deleted object");
		} catch (CALException e) {
			assertThat(e.getMessage()).contains("No such instance");
		}
		conn.close();
	}

	@Test
	public void readsTelemetryServerConfiguration() throws Exception {
		Map<String, CalStandIn.Prop> telemetry = new LinkedHashMap<String, CalStandIn.Prop>();
		telemetry.put("streamServer", new CalStandIn.Prop("string_array", "kafka1;10.0.0.5"));
		telemetry.put("schemaServer", new CalStandIn.Prop("string_array", "schema1;10.0.0.6"));
		cal.put("Obroren_telemetryServer", telemetry);
		Connection conn = CALConnector.getConnection(IP, "admin", "password");

		TelemetryStreamingFacade facade = CALFacadeFactory.createTelemetryStreamingFacade(conn);
		List<TelemetryServer> servers = facade.getAllServerConfigs();

		assertThat(servers).extracting("serverType", "name", "ipAddress")
				.containsExactly(org.assertj.core.groups.Tuple.tuple("schemaServer", "schema1", "10.0.0.6"),
						org.assertj.core.groups.Tuple.tuple("streamServer", "kafka1", "10.0.0.5"));
		conn.close();
	}
}
