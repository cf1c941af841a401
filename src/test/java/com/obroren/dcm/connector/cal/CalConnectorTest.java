package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.cal.dto.AsyncResponse;
import com.obroren.dcm.connector.cal.dto.Chassis;
import com.obroren.dcm.connector.cal.dto.KafkaSSLCertificate;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.OpProperties;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.dto.TelemetryServer;
import com.obroren.dcm.connector.cal.facade.ACLFacade;
import com.obroren.dcm.connector.cal.facade.CeeSwitchFacade;
import com.obroren.dcm.connector.cal.facade.DiagnosticsFacade;
import com.obroren.dcm.connector.cal.facade.FcipFacade;
import com.obroren.dcm.connector.cal.facade.LogicalSwitchFacade;
import com.obroren.dcm.connector.cal.facade.SwitchFacade;
import com.obroren.dcm.connector.cal.facade.TelemetryStreamingFacade;
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.domain.model.fcip.FcipTunnelInfo;
import com.obroren.dcm.domain.model.traceroute.FCPingInfo;
import com.obroren.dcm.connector.cal.factory.CALFacadeFactory;
import com.obroren.dcm.connector.cal.util.TransactionUtil;
import com.obroren.dcm.http.Scheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.cal.CalStandIn;
import stubs.switchweb.SwitchWebStandIn;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.groups.Tuple.tuple;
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
		// Logging in opens exactly one session on the switch, and close is expected to remove it
		// again.
		assertThat(sw.getSessions()).hasSize(1);

		// Fabric 20 is one of the two set up in startSwitch, and the switch shows up as the
		// session's current VF id.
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
			// A rejected login surfaces as a CALException with error code 1008 and leaves no
			// session open on the switch.
			assertThat(e.getErrorCode()).isEqualTo("1008");
			assertThat(sw.getSessions()).isEmpty();
		}
	}

	@Test
	public void createsReadsChangesAndDeletesObjects() throws Exception {
		// Name is the only key property of this class, so a key map holding just Name is enough to
		// find the instance later.
		cal.setKeys("Obroren_Fabric", "Name");
		Connection conn = CALConnector.getConnection(IP, "admin", "password");

		Map<String, Property> fabric = new LinkedHashMap<String, Property>();
		fabric.put("Name", new Property("Name", "string", "fab1"));
		fabric.put("Domain", new Property("Domain", "uint8", "1"));
		conn.createObject("Obroren_Fabric", fabric);
		assertThat(cal.get("Obroren_Fabric")).hasSize(1);

		// Only Domain changes, from 1 to 2, while the Name key stays fab1, so setObject updates
		// the same instance rather than adding one, as the size check shows.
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
		// Reading the deleted key fails with a No such instance error instead of returning null.
		try {
			conn.getObject("Obroren_Fabric", key);
			fail("read a deleted object");
		} catch (CALException e) {
			assertThat(e.getMessage()).contains("No such instance");
		}
		conn.close();
	}

	@Test
	public void kafkaCertificatesWithTheSameContentAreOneInASet() {
		// The names differ but the hex content is the same; equality and hashing follow the
		// content, so the HashSet keeps a single entry.
		KafkaSSLCertificate first = new KafkaSSLCertificate("kafka1", "30820122300d");
		KafkaSSLCertificate second = new KafkaSSLCertificate("kafka2", "30820122300d");
		assertThat(first).isEqualTo(second);
		assertThat(new HashSet<KafkaSSLCertificate>(Arrays.asList(first, second))).hasSize(1);
	}

	@Test
	public void readsTelemetryServerConfiguration() throws Exception {
		Map<String, CalStandIn.Prop> telemetry = new LinkedHashMap<String, CalStandIn.Prop>();
		// Each string_array value is written as name;address, which the facade splits into the
		// name and ipAddress fields.
		telemetry.put("streamServer", new CalStandIn.Prop("string_array", "kafka1;10.0.0.5"));
		telemetry.put("schemaServer", new CalStandIn.Prop("string_array", "schema1;10.0.0.6"));
		cal.put("Obroren_telemetryServer", telemetry);
		Connection conn = CALConnector.getConnection(IP, "admin", "password");

		TelemetryStreamingFacade facade = CALFacadeFactory.createTelemetryStreamingFacade(conn);
		List<TelemetryServer> servers = facade.getAllServerConfigs();

		// The expected order, schemaServer before streamServer, is not the order in which the
		// properties were stored above.
		assertThat(servers).extracting("serverType", "name", "ipAddress")
				.containsExactly(org.assertj.core.groups.Tuple.tuple("schemaServer", "schema1", "10.0.0.6"),
						org.assertj.core.groups.Tuple.tuple("streamServer", "kafka1", "10.0.0.5"));
		conn.close();
	}

	private static final String SWITCH = "Obroren_Switch";
	private static final String PORT = "Obroren_SwitchFCPort";

	/** A stored instance from name, value pairs (string properties). */
	private static Map<String, CalStandIn.Prop> inst(String... nameValues) {
		Map<String, CalStandIn.Prop> instance = new LinkedHashMap<String, CalStandIn.Prop>();
		// Reads two arguments per step; an odd trailing argument has no value and is dropped, so
		// inst("a", "1", "b") yields just a=1.
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			instance.put(nameValues[i], new CalStandIn.Prop("string", nameValues[i + 1]));
		}
		return instance;
	}

	/**
	 * Builds a lookup key from pairs the same way as inst, but as connector Property objects typed
	 * string, ready to pass to Connection and facade calls.
	 */
	private static Map<String, Property> key(String... nameValues) {
		Map<String, Property> key = new HashMap<String, Property>();
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			key.put(nameValues[i], new Property(nameValues[i], "string", nameValues[i + 1]));
		}
		return key;
	}

	/**
	 * Seeds one switch keyed by CreationClassName and Name, plus the given number of ports keyed
	 * by DeviceID, each linked to the switch through the SwitchFCPort association. Port i gets
	 * DeviceID 20:0i:00:05:1e:00:00:01 and PortNumber i, so port 1 is 20:01:00:05:1e:00:00:01, and
	 * every port starts with RequestedState 2. Returns the stored switch instance.
	 */
	private Map<String, CalStandIn.Prop> aSwitchWithPorts(int ports) {
		cal.setKeys(SWITCH, "CreationClassName", "Name");
		cal.setKeys(PORT, "DeviceID");
		Map<String, CalStandIn.Prop> sw1 = inst("CreationClassName", SWITCH, "Name", "10:00:00:05:1e:00:00:01",
				"Domain", "1", "SysLogAddressList", "127.0.0.1", "BoundApplication", "");
		cal.put(SWITCH, sw1);
		for (int i = 0; i < ports; i++) {
			Map<String, CalStandIn.Prop> port = inst("DeviceID", "20:0" + i + ":00:05:1e:00:00:01", "PortNumber",
					String.valueOf(i), "RequestedState", "2");
			cal.put(PORT, port);
			// cal.get(PORT).get(i) is the port just added, which holds while ports keep insertion
			// order and none were stored before this call.
			cal.associate(SWITCH, cal.get(SWITCH).get(0), "SwitchFCPort", PORT, cal.get(PORT).get(i));
		}
		return cal.get(SWITCH).get(0);
	}

	/**
	 * A tunnel with id 3 between two fixed addresses and no communication rate; tests that need a
	 * rate set one themselves.
	 */
	private static FcipTunnelInfo aTunnel() {
		FcipTunnelInfo tunnel = new FcipTunnelInfo();
		tunnel.setTunnelId((short) 3);
		tunnel.setSourceIp("192.168.1.1");
		tunnel.setDestIp("192.168.2.1");
		tunnel.setLocalWwn("10:00:00:27:f8:00:00:01");
		return tunnel;
	}

	@Test
	public void enumeratesKeysAssociationsAndRunsExtrinsicOperations() throws Exception {
		aSwitchWithPorts(2);
		// The handler copies Domain from the Obroren_DomainParams argument into the stored switch
		// and returns that switch under its class name, the map that executeExtrinsicOperation
		// hands back.
		cal.operation(SWITCH, "SetDomain", (target, op) -> {
			Map<String, CalStandIn.Prop> sw = cal.get(SWITCH).get(0);
			sw.put("Domain", op.get("Obroren_DomainParams").get("Domain"));
			return Collections.singletonMap(SWITCH, Collections.singletonList(sw));
		});
		Connection conn = CALConnector.getConnection(IP, "admin", "password");

		// The true flag asks for key properties only, so just CreationClassName and Name come
		// back.
		List<Response> keys = conn.getObjects(SWITCH, true);
		assertThat(keys.get(0).getProperties().keySet()).containsOnly("CreationClassName", "Name");

		// The key properties read back serve as the switch reference for the association walk, and
		// the ports arrive in PortNumber order 0, 1.
		List<Response> ports = conn.getAssociatedObjects(SWITCH, keys.get(0).getProperties(), "SwitchFCPort", PORT);
		assertThat(ports).extracting(r -> r.getProperty("PortNumber").getValue()).containsExactly("0", "1");

		OpProperties domain = new OpProperties();
		domain.setOpSpecificClassName("Obroren_DomainParams");
		domain.setProperties(key("Domain", "7"));
		Map<String, List<Response>> result = conn.executeExtrinsicOperation(SWITCH, keys.get(0).getProperties(),
				"SetDomain", Arrays.asList(domain), false);
		assertThat(result.get(SWITCH).get(0).getProperty("Domain").getValue()).isEqualTo("7");
		// Only SetDomain is registered for the switch, so any other operation name is rejected
		// with Unsupported operation followed by that name.
		try {
			conn.executeExtrinsicOperation(SWITCH, keys.get(0).getProperties(), "Reboot", new ArrayList<OpProperties>(), false);
			fail("ran an operation the switch does not have");
		} catch (CALException e) {
			assertThat(e.getMessage()).contains("Unsupported operation Reboot");
		}
		conn.close();
	}

	@Test
	public void pollsAnAsyncRequestAndPagesItsResult() throws Exception {
		aSwitchWithPorts(3);
		Connection conn = CALConnector.getConnection(IP, "admin", "password");
		Map<String, Property> sw = key("CreationClassName", SWITCH, "Name", "10:00:00:05:1e:00:00:01");

		// With these arguments the call starts an asynchronous request, and its first response
		// carries the request id, which is read through AsyncResponse.
		List<Response> started = conn.getAssociatedObjects(SWITCH, sw, Arrays.asList("SwitchFCPort"), Arrays.asList(PORT),
				null, true, 0, 2, 0);
		long id = new AsyncResponse(started.get(0).getProperties()).getId();
		assertThat(id).isPositive();
		assertThat(CALUtil.getAsyncOperationStatus(id, conn).getStatus()).isEqualTo("Done");

		// The three ports come back in pages of two: page 1 holds ports 0 and 1, page 2 holds port
		// 2.
		assertThat(conn.getObjects(SWITCH, PORT, sw, id, 1)).extracting(r -> r.getProperty("PortNumber").getValue())
				.containsExactly("0", "1");
		assertThat(conn.getObjects(SWITCH, PORT, sw, id, 2)).extracting(r -> r.getProperty("PortNumber").getValue())
				.containsExactly("2");
		conn.close();
	}

	@Test
	public void administersSyslogSnmpPortsAndTheBoundServer() throws Exception {
		aSwitchWithPorts(1);
		// Trap slot 1 stores only its Index, so it is the free slot the new destination is
		// expected to fill.
		cal.setKeys("Obroren_SNMPV1Trap", "Index");
		Map<String, CalStandIn.Prop> trap0 = inst("Index", "0", "HostIP", "10.0.0.5", "SeverityLevel", "2", "SystemName", "sw1");
		cal.put("Obroren_SNMPV1Trap", trap0);
		cal.put("Obroren_SNMPV1Trap", inst("Index", "1"));
		Connection conn = CALConnector.getConnection(IP, "admin", "password");
		SwitchFacade facade = CALFacadeFactory.createSwitchFacade(conn);

		facade.addSyslogAddress("10.0.0.9", 514, false, false);
		assertThat(facade.getSyslogAddressList()).containsExactly("10.0.0.9");

		facade.addSnmpTrapAddress("10.0.0.7", 3, 162);
		assertThat(facade.getSnmpV1TrapDestinationList()).extracting("index", "trapDestination")
				.containsExactly(tuple(0, "10.0.0.5"), tuple(1, "10.0.0.7"));

		// The WWN is given in upper case while the stored DeviceID is lower case, and the port
		// still matches; disabling changes RequestedState from 2 to 6.
		facade.enableOrDisablePort("20:00:00:05:1E:00:00:01", false);
		assertThat(CalStandIn.value(cal.get(PORT).get(0), "RequestedState")).isEqualTo("6");

		// After unbinding, the bound address reads back as an empty string, not null, since
		// isEmpty is asserted on the string.
		facade.boundBnaIPAddress("10:00:00:05:1e:00:00:01", "10.0.0.2", false);
		assertThat(facade.getBindedBnaIpAddress("10:00:00:05:1e:00:00:01")).isEqualTo("10.0.0.2");
		facade.unBoundBnaIPAddress("10:00:00:05:1e:00:00:01");
		assertThat(facade.getBindedBnaIpAddress("10:00:00:05:1e:00:00:01")).isEmpty();
		conn.close();
	}

	@Test
	public void readsPoliciesRoutesAndFcipTunnels() throws Exception {
		// Policies are keyed by Name and Status, and the Members valuemap of the fabric-wide
		// policy is expected back as name, value pairs in stored order.
		cal.setKeys("Obroren_ACLPolicy", "Name", "Status");
		Map<String, CalStandIn.Prop> fwPolicy = inst("Name", "FABWIDE_POLICY");
		fwPolicy.put("Status", new CalStandIn.Prop("uint16", "1"));
		fwPolicy.put("Members", CalStandIn.Prop.map("valuemap_array", "SCC", "S", "DCC", "S"));
		cal.put("Obroren_ACLPolicy", fwPolicy);
		cal.put("Obroren_FCRRoute", inst("EdgeFabricID", "12", "Cost", "1000", "NeighborSwitchWWN", "10:00:00:27:f8:00:00:02"));
		cal.setKeys("Obroren_FCIPTunnelCfg", "Index");
		Connection conn = CALConnector.getConnection(IP, "admin", "password");

		assertThat(CALFacadeFactory.createACLFacade(conn).getFabricWidePolicy()).extracting("policiesList")
				.flatExtracting(l -> (List<?>) l).extracting("name", "value").containsExactly(tuple("SCC", "S"), tuple("DCC", "S"));

		// The argument 5 comes back as bbFabricId, next to the stored EdgeFabricID 12 and Cost
		// 1000.
		assertThat(CALFacadeFactory.createFCRFacade(conn).getFcrRouteDetails(5))
				.extracting("bbFabricId", "fcrFabricId", "fcrpCost").containsExactly(tuple(5, 12, 1000));

		FcipFacade fcip = CALFacadeFactory.createFCIPFacade(conn);
		FcipTunnelInfo tunnel = new FcipTunnelInfo();
		tunnel.setTunnelId((short) 3);
		tunnel.setSourceIp("192.168.1.1");
		tunnel.setDestIp("192.168.2.1");
		tunnel.setLocalWwn("10:00:00:27:f8:00:00:01");
		tunnel.setCommunicationRate(1000000d);
		assertThat(fcip.addFcipTunnel(tunnel).getDestIp()).isEqualTo("192.168.2.1");
		// The configuration map is grouped under the key "" and then by tunnel id, so tunnel 3 is
		// read with get("").get(3).
		assertThat(fcip.getFCIPTunnelCfg(false).get("").get(3).getSourceIp()).isEqualTo("192.168.1.1");
		fcip.removeFcipTunnel(tunnel);
		assertThat(cal.get("Obroren_FCIPTunnelCfg")).isEmpty();
		conn.close();
	}

	@Test
	public void iodDelayIsReadFromTheFirstSwitchThatHasIt() throws Exception {
		// The first switch has no IODDelaySetReset property, so the list is expected to come from
		// the second switch.
		cal.put(SWITCH, inst("Name", "10:00:00:05:1e:00:00:01"));
		Map<String, CalStandIn.Prop> sw2 = inst("Name", "10:00:00:05:1e:00:00:02");
		sw2.put("IODDelaySetReset", new CalStandIn.Prop("string_array", "1,500", "2,600"));
		cal.put(SWITCH, sw2);
		Connection conn = CALConnector.getConnection(IP, "admin", "password");
		assertThat(CALFacadeFactory.createACLFacade(conn).getIODDelayTime()).extracting("iODDelayList")
				.containsExactly(Arrays.asList("1,500", "2,600"));
		conn.close();
	}

	@Test
	public void fcipFacadeOnAnAddressAddsAndRemovesTunnels() throws Exception {
		cal.setKeys("Obroren_FCIPTunnelCfg", "Index");
		// The facade is built from an address and credentials rather than a Connection, and no
		// switch session is expected to remain after its calls.
		FcipFacade fcip = CALFacadeFactory.createFCIPFacade(IP, new LoginCredentials("admin", "password", LoginCredentials.DEFAULT_AD));
		FcipTunnelInfo tunnel = aTunnel();
		assertThat(fcip.addFcipTunnel(tunnel).getDestIp()).isEqualTo("192.168.2.1");
		fcip.removeFcipTunnel(tunnel);
		assertThat(cal.get("Obroren_FCIPTunnelCfg")).isEmpty();
		assertThat(sw.getSessions()).isEmpty();
	}

	@Test
	public void logicalSwitchFacadeOnAnAddressOpensAConnectionForEachCall() throws Exception {
		// One logical switch is stored, so one virtual switch named ls10 and one set of partition
		// properties are expected.
		cal.put("Obroren_LogicalSwitch", inst("FabricID", "10", "ElementName", "ls10"));
		LogicalSwitchFacade ls = CALFacadeFactory.createLogicalSwitchFacade(IP,
				new LoginCredentials("admin", "password", LoginCredentials.DEFAULT_AD));
		assertThat(ls.getVirtualSwitches()).extracting("name").containsExactly("ls10");
		assertThat(ls.getPartitionProperties()).hasSize(1);
		assertThat(sw.getSessions()).isEmpty();
	}

	@Test
	public void aclFacadeOnAnAddressLogsInWithItsCredentials() throws Exception {
		cal.setKeys("Obroren_ACLPolicy", "Name", "Status");
		Map<String, CalStandIn.Prop> fwPolicy = inst("Name", "FABWIDE_POLICY");
		fwPolicy.put("Status", new CalStandIn.Prop("uint16", "1"));
		fwPolicy.put("Members", CalStandIn.Prop.map("valuemap_array", "SCC", "S"));
		cal.put("Obroren_ACLPolicy", fwPolicy);
		// Built directly with credentials instead of through the factory; it must read the same
		// policy as the connection-based facade and leave no session behind.
		ACLFacade acl = new ACLFacade(IP, new LoginCredentials("admin", "password", LoginCredentials.DEFAULT_AD));
		assertThat(acl.getFabricWidePolicy()).extracting("policiesList").flatExtracting(l -> (List<?>) l)
				.extracting("name", "value").containsExactly(tuple("SCC", "S"));
		assertThat(sw.getSessions()).isEmpty();
	}

	@Test
	public void fcoeFacadeOnAnAddressStartsItsTransactionOnTheSwitch() throws Exception {
		CeeSwitchFacade cee = new CeeSwitchFacade(IP, new LoginCredentials("admin", "password", LoginCredentials.DEFAULT_AD));
		try {
			cee.deleteFCoELoginGroup(key("Name", "group1"));
			fail("deleted a login group without a transaction");
		} catch (CALException e) {
			// the stand-in answers START with the request alone, so no transaction Id comes back
			assertThat(e.getMessage()).contains("Transaction ID missing");
		}
		// Exactly one transaction record was written, with action START, before the delete failed.
		assertThat(cal.get("Obroren_Txn")).extracting(t -> CalStandIn.value(t, "action")).containsExactly("START");
		assertThat(sw.getSessions()).isEmpty();
	}

	@Test
	public void fcipTunnelRateIsSentAsAnIntegerAndCommunitiesByTheirReadOnlyFlag() throws Exception {
		cal.setKeys("Obroren_FCIPTunnelCfg", "Index");
		// IsReadOnly 0 puts an account's community in the write field and 1 puts it in the read
		// field, leaving the other field null.
		cal.put("Obroren_SNMPV1Account", inst("Index", "0", "Community", "private", "IsReadOnly", "0"));
		cal.put("Obroren_SNMPV1Account", inst("Index", "3", "Community", "public", "IsReadOnly", "1"));
		Connection conn = CALConnector.getConnection(IP, "admin", "password");
		FcipTunnelInfo tunnel = aTunnel();
		// A rate of 10000000 given as a double must be stored as the integer text 10000000, with
		// no decimal part.
		tunnel.setCommunicationRate(10000000d);
		CALFacadeFactory.createFCIPFacade(conn).addFcipTunnel(tunnel);
		assertThat(CalStandIn.value(cal.get("Obroren_FCIPTunnelCfg").get(0), "CommunicationRate")).isEqualTo("10000000");

		assertThat(CALFacadeFactory.createSwitchFacade(conn).getSnmpV1Accounts())
				.extracting("readCommunityString", "writeCommunityString")
				.containsExactly(tuple(null, "private"), tuple("public", null));
		conn.close();
	}

	/**
	 * The 10 s timeout fails the test instead of letting the wait run on.
	 */
	@Test(timeout = 10000)
	public void anOperationErrorEndsTheWaitForATransactionClose() throws Exception {
		cal.setKeys("Obroren_Txn", "Id");
		cal.put("Obroren_Txn", inst("Id", "7"));
		// The response for transaction 7, sequence 1, is still Open but has status Error; the
		// detail sits in an associated Obroren_TxnError instance whose reason the exception must
		// carry.
		cal.put("Obroren_TxnResponse", inst("Id", "7", "sequenceNum", "1", "txnStatus", "Open", "status", "Error"));
		cal.associate("Obroren_TxnResponse", cal.get("Obroren_TxnResponse").get(0), "Obroren_TxnData",
				"Obroren_TxnError", inst("reason", "zone database full"));
		Connection conn = CALConnector.getConnection(IP, "admin", "password");
		TransactionUtil txn = new TransactionUtil(conn);
		// The error class name tells TransactionUtil which associated class holds the error
		// reason.
		txn.setErrorClassName("Obroren_TxnError");
		try {
			txn.waitForAsyncOperation(7, "1", "commit", true, "zone");
			fail("an operation error was not reported");
		} catch (CALException e) {
			assertThat(e.getMessage()).contains("zone database full");
		}
		conn.close();
	}

	@Test(timeout = 10000)
	public void anAclOperationErrorWithAMessageStopsTheTransaction() throws Exception {
		cal.setKeys("Obroren_ACLPolicy", "Name", "Status");
		Map<String, CalStandIn.Prop> scc = inst("Name", "SCC_POLICY", "sequenceNum", "1");
		scc.put("Status", new CalStandIn.Prop("uint16", "0"));
		cal.put("Obroren_ACLPolicy", scc);
		cal.setKeys("Obroren_Txn", "Id");
		cal.put("Obroren_Txn", inst("Id", "7"));
		// Here the error text is in the response's own statusMessage, with no associated error
		// instance.
		cal.put("Obroren_TxnResponse", inst("Id", "7", "sequenceNum", "1", "txnStatus", "Open", "status", "Error",
				"statusMessage", "policy database full"));
		NameValue member = new NameValue();
		member.setName("SCC");
		member.setValue("10:00:00:05:1e:00:00:02");
		Connection conn = CALConnector.getConnection(IP, "admin", "password");
		StringBuffer errorMsg = new StringBuffer();
		// setSCCPolicy reports failure by returning false and writing the message into errorMsg,
		// after which the transaction record's action is STOP.
		assertThat(CALFacadeFactory.createACLFacade(conn).setSCCPolicy(conn, 7, new ArrayList<NameValue>(Arrays.asList(member)),
				"append", errorMsg, true)).isFalse();
		assertThat(CalStandIn.value(cal.get("Obroren_Txn").get(0), "action")).isEqualTo("STOP");
		assertThat(errorMsg.toString()).contains("Error : policy database full");
		conn.close();
	}

	@Test
	public void readsInventoryStatisticsAndPingsPorts() throws Exception {
		cal.put("Obroren_Chassis", inst("ElementName", "chassis1", "Manufacturer", "maker"));
		cal.setKeys("Obroren_SwitchFCPortStats", "DeviceID");
		// Statistics are keyed by DeviceID, so one port's entry can be fetched by its WWN, here
		// the one with FramesTx 7.
		cal.put("Obroren_SwitchFCPortStats", inst("DeviceID", "20:00:00:05:1e:00:00:01", "FramesTx", "42"));
		cal.put("Obroren_SwitchFCPortStats", inst("DeviceID", "20:01:00:05:1e:00:00:01", "FramesTx", "7"));
		// the switch's FC ping: one round trip per port pinged, zoned when both ports are in the zone it is given
		List<String> zone = Arrays.asList("20:00:00:05:1e:00:00:01", "50:00:00:05:1e:00:00:09");
		cal.operation("Obroren_FCPingZoneParams", "FCPing", (target, op) -> {
			Map<String, List<Map<String, CalStandIn.Prop>>> result = new LinkedHashMap<String, List<Map<String, CalStandIn.Prop>>>();
			List<Map<String, CalStandIn.Prop>> times = new ArrayList<Map<String, CalStandIn.Prop>>();
			for (String wwn : Arrays.asList(CalStandIn.value(target, "srcPortWWN"), CalStandIn.value(target, "dstPortWWN"))) {
				times.add(inst("PortWWN", wwn, "roundTripMin", "10", "roundTripMax", "30", "roundTripAvg", "20"));
			}
			result.put("Obroren_FCPingResponse", times);
			// Both WWNs pinged below are in the zone list, so isZoned becomes 1 and the result is
			// expected to read zoned.
			boolean zoned = zone.contains(CalStandIn.value(target, "srcPortWWN")) && zone.contains(CalStandIn.value(target, "dstPortWWN"));
			// The target's properties are copied before isZoned is added, so the stored target
			// itself is left unchanged.
			Map<String, CalStandIn.Prop> params = new LinkedHashMap<String, CalStandIn.Prop>(target);
			params.put("isZoned", new CalStandIn.Prop("boolean", zoned ? "1" : "0"));
			result.put("Obroren_FCPingZoneParams", Collections.singletonList(params));
			return result;
		});
		Connection conn = CALConnector.getConnection(IP, "admin", "password");

		List<Chassis> chassis = CALFacadeFactory.createReportsfacade(conn).getChassis();
		assertThat(chassis).extracting("elementName", "manufacturer").containsExactly(tuple("chassis1", "maker"));

		com.obroren.dcm.connector.cal.facade.PortStatisticsFacade stats = new com.obroren.dcm.connector.cal.facade.PortStatisticsFacade(conn);
		assertThat(stats.getFCPortStats()).hasSize(2);
		assertThat(stats.getFCPortStats("20:01:00:05:1e:00:00:01").getProperty("FramesTx").getValue()).isEqualTo("7");

		DiagnosticsFacade diagnostics = CALFacadeFactory.createDiagnosticsFacade(conn);
		// The ping runs as a transaction: its id is polled until Done, and the result then holds
		// one time statistics entry per pinged port, source first and destination second.
		long txn = diagnostics.getFCPingTransaction("20:00:00:05:1e:00:00:01", "50:00:00:05:1e:00:00:09");
		assertThat(diagnostics.getTraceRouteFCPingStatus(txn).getStatus()).isEqualTo("Done");
		FCPingInfo ping = diagnostics.getFCPingResult(txn);
		assertThat(ping).extracting("zoningInformation", "statusMessage").containsExactly("zoned", "Success");
		assertThat(ping).extracting("timeStatisticsObjects").flatExtracting(l -> (List<?>) l).extracting("devicePortWWN")
				.containsExactly("20:00:00:05:1e:00:00:01", "50:00:00:05:1e:00:00:09");
		conn.close();
	}
}
