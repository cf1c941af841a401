/*
 * Drives each facade of the switch REST connector against SwitchRestStandIn, an in-process HTTP
 * server on loopback that is started fresh for every test with one known user. Each test seeds the
 * resources the server returns, or leaves them empty. It then opens a facade with address,
 * credentials, a VF id and a scheme, writes through set, add or remove methods, and reads back to
 * prove the change was stored. openConnection comes before any call, and closeConnection ends the
 * session. The last test uses RestConnectionFactory sessions directly, once with JSON payloads and
 * once with the default XML session.
 */
package com.obroren.dcm.connector.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.connector.rest.authentication.RestConfAuthenticator;
import com.obroren.dcm.connector.rest.dto.fcconfig.FPortConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FabricConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcPortConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcSwitchConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.ZoneConfig;
import com.obroren.dcm.connector.rest.dto.fcinterface.FcInterfaceResponse;
import com.obroren.dcm.connector.rest.dto.fcinterface.Fibrechannel;
import com.obroren.dcm.connector.rest.dto.fcswitch.FibreChannelSwitch;
import com.obroren.dcm.connector.rest.dto.logging.SyslogServer;
import com.obroren.dcm.connector.rest.dto.ntp.NTPConfig;
import com.obroren.dcm.connector.rest.dto.ntp.NTPServer;
import com.obroren.dcm.connector.rest.dto.ntp.TimezoneConfig;
import com.obroren.dcm.connector.rest.dto.security.AuthSpec;
import com.obroren.dcm.connector.rest.dto.security.IPFilterPolicyConfig;
import com.obroren.dcm.connector.rest.dto.security.IPFilterRuleConfig;
import com.obroren.dcm.connector.rest.dto.security.LDAPConfig;
import com.obroren.dcm.connector.rest.dto.security.LDAPRoleMap;
import com.obroren.dcm.connector.rest.dto.security.PasswordConfig;
import com.obroren.dcm.connector.rest.dto.security.RADIUSConfig;
import com.obroren.dcm.connector.rest.dto.security.TACACSConfig;
import com.obroren.dcm.connector.rest.dto.security.UserConfig;
import com.obroren.dcm.connector.rest.dto.chassis.ChassisResponse;
import com.obroren.dcm.connector.rest.facade.ChassisFacade;
import com.obroren.dcm.connector.rest.facade.FcInterfaceFacade;
import com.obroren.dcm.connector.rest.facade.FibrechannelConfigurationFacade;
import com.obroren.dcm.connector.rest.facade.LoggingFacade;
import com.obroren.dcm.connector.rest.facade.NTPFacade;
import com.obroren.dcm.connector.rest.facade.SecurityFacade;
import com.obroren.dcm.connector.rest.facade.SwitchFacade;
import com.obroren.dcm.connector.rest.response.JsonResponseProcessor;
import com.obroren.dcm.connector.rest.response.Response;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.switchrest.SwitchRestStandIn;

/**
 * The connector's jobs, each through its facade (or RestSession) against the switch REST stand-in on loopback.
 */
public class SwitchRestFacadeTest {

	/**
	 * Created per test, so data written by one test never reaches another.
	 */
	private SwitchRestStandIn standIn;
	/**
	 * The value returned by start, used both as the facade target and inside full URLs.
	 */
	private String address;

	@Before
	public void startSwitch() throws Exception {
		// The map lists the only user name and password that the server's login accepts.
		standIn = new SwitchRestStandIn(Collections.singletonMap("admin", "password"));
		address = standIn.start(0);
	}

	@After
	public void stopSwitch() {
		// Stops the server so the next test starts with an empty one.
		standIn.stop();
	}

	@Test
	public void readsAndModifiesChassisHaAndSwitchData() throws Exception {
		// Keys are full REST paths, and values are the JSON the server returns for them.
		standIn.put("/rest/running/obroren-chassis/chassis", "{\"chassis\":{\"product-name\":\"X6\",\"vf-enabled\":false,\"vf-supported\":true}}");
		standIn.put("/rest/running/obroren-chassis/ha-status", "{\"ha-status\":{\"active-cp\":\"CP0\",\"ha-enabled\":false}}");
		standIn.put("/rest/running/switch/fibrechannel-switch",
				"{\"fibrechannel-switch\":[{\"name\":\"10:00:00:00:00:00:00:01\",\"domain-id\":1,\"user-friendly-name\":\"sw1\"}]}");
		// The query string is part of the key. FcInterfaceFacade built with VF id 128 reads this
		// exact path, which shows how its fourth constructor argument reaches the request.
		standIn.put("/rest/running/obroren-interface/fibrechannel?vf-id=128",
				"{\"fibrechannel\":[{\"name\":\"0/1\",\"user-friendly-name\":\"port1\"},{\"name\":\"0/2\"}]}");

		ChassisFacade chassis = new ChassisFacade(address, "admin", "password", "-1", "http");
		// Logs in, and later calls use that session.
		chassis.openConnection();
		assertFalse(chassis.getChassisInfo().getChassis().getVfEnabled());
		// Turns vf-enabled on. vf-supported keeps its seeded value on the read that follows, so
		// the write is a partial update.
		chassis.setChassisInfo(true);
		chassis.setHaStatusInfo(true);
		assertTrue(chassis.getChassisInfo().getChassis().getVfEnabled());
		assertTrue(chassis.getChassisInfo().getChassis().getVfSupported());
		// ha-enabled was seeded false, so true here proves that setHaStatusInfo wrote it.
		// active-cp stays as seeded.
		assertTrue(chassis.getHaStatusInfo().getHaStatus().getHaEnabled());
		assertEquals("CP0", chassis.getHaStatusInfo().getHaStatus().getActiveCp());
		chassis.closeConnection();

		SwitchFacade fcSwitch = new SwitchFacade(address, "admin", "password", "-1", "http");
		fcSwitch.openConnection();
		// Only the name of the seeded switch and the new friendly name are set, and the seeded
		// domain id must survive the update.
		FibreChannelSwitch rename = new FibreChannelSwitch();
		rename.setName("10:00:00:00:00:00:00:01");
		rename.setUserFriendlyName("core1");
		fcSwitch.setFCSwitchInfo(rename);
		FibreChannelSwitch read = fcSwitch.getFCSwitchInfo().getFcSwitch().get(0);
		assertEquals("core1", read.getUserFriendlyName());
		assertEquals(Integer.valueOf(1), read.getDomainId());
		fcSwitch.closeConnection();

		FcInterfaceFacade ports = new FcInterfaceFacade(address, "admin", "password", "128", "http");
		ports.openConnection();
		FcInterfaceResponse portsRead = ports.getPorts();
		// The seed holds two ports, 0/1 and 0/2.
		assertEquals(2, portsRead.getFcPorts().size());
		Fibrechannel port = new Fibrechannel();
		port.setName("0/2");
		port.setUserFriendlyName("port2");
		// The change carries only port 0/2. The read afterwards still lists both ports in seeded
		// order, with the new name on the second one.
		FcInterfaceResponse change = new FcInterfaceResponse();
		change.setFcPorts(Collections.singletonList(port));
		ports.setPorts(change);
		assertEquals("port2", ports.getPorts().getFcPorts().get(1).getUserFriendlyName());
		ports.closeConnection();
	}

	@Test
	public void readsAndModifiesFibrechannelConfiguration() throws Exception {
		// Only switch-configuration is seeded. The other four settings start unseeded and can
		// still be read back after their set calls.
		standIn.put("/rest/running/obroren-fibrechannel-configuration/switch-configuration",
				"{\"switch-configuration\":{\"edge-hold-time\":220,\"area-mode\":0}}");
		FibrechannelConfigurationFacade fc = new FibrechannelConfigurationFacade(address, "admin", "password", "-1", "http");
		fc.openConnection();
		// Each DTO sets a single field before it is written.
		FcSwitchConfig switchConfig = new FcSwitchConfig();
		switchConfig.setEdgeHoldTime(500);
		fc.setFcCfg(switchConfig);
		FPortConfig fPort = new FPortConfig();
		fPort.setMaxLogins(4000);
		fc.setFPortCfg(fPort);
		FcPortConfig portConfig = new FcPortConfig();
		portConfig.setPortnameMode("dynamic");
		fc.setFcPortCfg(portConfig);
		ZoneConfig zone = new ZoneConfig();
		zone.setNodeNameZoningEnabled(true);
		fc.setZoneCfg(zone);
		FabricConfig fabric = new FabricConfig();
		fabric.setInsistentDomainIdEnabled(true);
		fc.setFabricCfg(fabric);

		assertEquals(Integer.valueOf(500), fc.getFcSwitchCfg().getFcSwitchConfig().getEdgeHoldTime());
		// area-mode keeps its seeded 0 although the update carried only edge-hold-time, so fields
		// left unset do not overwrite stored ones.
		assertEquals(Integer.valueOf(0), fc.getFcSwitchCfg().getFcSwitchConfig().getAreaMode());
		assertEquals(Integer.valueOf(4000), fc.getFPortCfg().getFPortConfig().getMaxLogins());
		assertEquals("dynamic", fc.getPortCfg().getFcPortConfig().getPortnameMode());
		assertTrue(fc.getZoneCfg().getZoneConfig().getNodeNameZoningEnabled());
		assertTrue(fc.getFabricCfg().getFabricConfig().getInsistentDomainIdEnabled());
		fc.closeConnection();
	}

	@Test
	public void configuresLoggingSyslogNtpAndTimeZone() throws Exception {
		// No syslog data is seeded, so the list starts empty.
		LoggingFacade logging = new LoggingFacade(address, "admin", "password", "-1", "http");
		logging.openConnection();
		// Adds two servers, then set changes the port of the second one.
		logging.addSyslogServer(Arrays.asList(syslog("10.0.0.1", 514), syslog("10.0.0.2", 514)));
		logging.setSyslogServer(Collections.singletonList(syslog("10.0.0.2", 6514)));
		// The entry has no port, so the server must match syslog entries by address alone. One
		// server with the new port remains.
		logging.removeSyslogServer(Collections.singletonList(syslog("10.0.0.1", null)));
		assertEquals(1, logging.getSyslogServer().getSyslogServers().size());
		assertEquals("10.0.0.2", logging.getSyslogServer().getSyslogServers().get(0).getServer());
		assertEquals(Integer.valueOf(6514), logging.getSyslogServer().getSyslogServers().get(0).getPort());
		// The facility level is a single value that is written and then read back.
		logging.setSyslogFacilityLevelServer("log_local7");
		assertEquals("log_local7", logging.getLogSetting().getLogSetting().getSyslogFacilityLevel());
		logging.closeConnection();

		NTPFacade ntp = new NTPFacade(address, "admin", "password", "-1", "http");
		ntp.openConnection();
		TimezoneConfig zone = new TimezoneConfig();
		zone.setName("Europe/Berlin");
		// The time zone name is written, then read back unchanged.
		ntp.setTimezoneConfig(zone);
		assertEquals("Europe/Berlin", ntp.getTimezoneConfig().getTimezoneConfig().getName());
		// Writes two NTP addresses, then removes the first, which leaves a one-element list.
		ntp.setNTPServerConfig(ntp("10.0.0.5", "10.0.0.6"));
		ntp.removeNTPServerConfig(ntp("10.0.0.5"));
		assertEquals(Collections.singletonList("10.0.0.6"),
				ntp.getNTPServerConfig().getNtpConfig().getNtpServers().getServerAddress());
		ntp.closeConnection();
	}

	@Test
	public void configuresSecurity() throws Exception {
		SecurityFacade security = new SecurityFacade(address, "admin", "password", "-1", "http");
		security.openConnection();
		AuthSpec authSpec = new AuthSpec();
		authSpec.setAuthenticationMode("radius-local");
		// Authentication mode is a single value replaced by set.
		security.setAuthSpec(authSpec);
		assertEquals("radius-local", security.getAuthSpec().getAuthSpec().getAuthenticationMode());

		RADIUSConfig radius = new RADIUSConfig();
		radius.setServer("10.0.0.7");
		radius.setPort(1812);
		// add creates the RADIUS entry. set with the same object and a changed port updates it,
		// and the first entry then shows the new port.
		security.addRADIUSConfig(Collections.singletonList(radius));
		radius.setPort(1645);
		security.setRADIUSConfig(Collections.singletonList(radius));
		assertEquals(Integer.valueOf(1645), security.getRADIUSConfig().getRadiusConfigs().get(0).getPort());

		LDAPConfig ldap = new LDAPConfig();
		ldap.setServer("10.0.0.8");
		ldap.setDomain("example.org");
		// LDAP and TACACS follow the same add pattern.
		security.addLDAPConfig(Collections.singletonList(ldap));
		assertEquals("example.org", security.getLDAPConfig().getLdapConfigs().get(0).getDomain());
		TACACSConfig tacacs = new TACACSConfig();
		tacacs.setServer("10.0.0.9");
		security.addTACACSConfig(Collections.singletonList(tacacs));
		security.removeTACACSConfig(Collections.singletonList(tacacs));
		// Removing the TACACS entry just added leaves an empty list that can be checked directly,
		// not a null.
		assertTrue(security.getTACACSConfig().getTacacsConfigs().isEmpty());

		UserConfig user = new UserConfig();
		user.setName("operator1");
		user.setRole("user");
		// Adds the user with one role, then set changes the role of the same named user.
		security.addUserConfig(Collections.singletonList(user));
		user.setRole("operator");
		security.setUserConfig(Collections.singletonList(user));
		assertEquals("operator", security.getUserConfig().getUserConfigs().get(0).getRole());

		PasswordConfig password = new PasswordConfig();
		password.setMinimumLength(12);
		// Password rules are one object, and only the minimum length is set here.
		security.setPasswordConfig(password);
		assertEquals(Integer.valueOf(12), security.getPasswordConfig().getPasswordConfig().getMinimumLength());

		IPFilterPolicyConfig policy = new IPFilterPolicyConfig();
		policy.setName("mgmt_v4");
		policy.setIpVersion("IPv4");
		security.addIPFilterPolicyConfig(policy);
		// Rules refer to the policy by name. Two are added and the one with index 1 is removed, so
		// only the rule with index 2 and port 443 remains.
		security.addIPFilterRule(Arrays.asList(rule("mgmt_v4", 1, 22), rule("mgmt_v4", 2, 443)));
		security.removeIPFilterRule(Collections.singletonList(rule("mgmt_v4", 1, 22)));
		assertEquals("IPv4", security.getIPFilterPolicyConfig().getIpFilterPolicyConfigs().get(0).getIpVersion());
		assertEquals(1, security.getIPFilterRule().getIpFilterRules().size());
		assertEquals(Integer.valueOf(443), security.getIPFilterRule().getIpFilterRules().get(0).getDestinationStartPort());

		LDAPRoleMap roleMap = new LDAPRoleMap();
		roleMap.setLDAPRole("storage-admins");
		roleMap.setSwitchRole("admin");
		// Maps an LDAP group to a switch role.
		security.addLDAPRoleMap(Collections.singletonList(roleMap));
		assertEquals("admin", security.getLDAPRoleMap().getLDAPRoleMaps().get(0).getSwitchRole());
		security.closeConnection();
	}

	@Test
	public void makesAGenericRestCall() throws Exception {
		// RestSession calls take full URLs, not paths.
		String chassisUrl = "http://" + address + "/rest/running/obroren-chassis/chassis";
		// A JSON session with RestConf login and JSON parsing. open logs in before the patch and
		// the get.
		RestSession json = RestConnectionFactory.getSession(address, "admin", "password", RESTPayload.JSON,
				new RestConfAuthenticator(), new JsonResponseProcessor(), "http");
		json.open();
		// PATCH changes one chassis field, and the reply body is read as a plain String.
		json.patch(chassisUrl, new JSONObject("{\"chassis\":{\"chassis-user-friendly-name\":\"lab\"}}"), String.class);
		// Adds an Accept header. The Response keeps the status, the raw body and the parsed DTO,
		// whose toString shows the field under its Java name.
		Response<ChassisResponse> read = json.get(chassisUrl,
				Collections.singletonMap("Accept", "application/yang-data+json"), ChassisResponse.class);
		assertEquals(200, read.getStatusCode());
		assertTrue(read.getRawBody().contains("\"lab\""));
		assertTrue(read.getParsedObject().toString().contains("chassisUserFriendlyName=lab"));
		json.close();

		// the default session: XML payloads, HTTP Basic credentials on every call
		RestSession xml = RestConnectionFactory.getSession(address, "admin", "password");
		Response<String> raw = xml.get(chassisUrl, String.class);
		// The XML session wraps the same chassis data in a Response element. It holds the friendly
		// name written by the JSON session, since both sessions reach the same server data.
		assertEquals("<Response><chassis><chassis-user-friendly-name>lab</chassis-user-friendly-name></chassis></Response>",
				raw.getParsedObject());
	}

	/**
	 * port may be null, as in the removal call that matches by address.
	 */
	private static SyslogServer syslog(String server, Integer port) {
		SyslogServer syslog = new SyslogServer();
		syslog.setServer(server);
		syslog.setPort(port);
		return syslog;
	}

	/**
	 * Wraps the given addresses in an NTPServer list inside an NTPConfig, the shape that both set
	 * and remove take.
	 */
	private static NTPConfig ntp(String... servers) {
		NTPServer addresses = new NTPServer();
		addresses.setServerAddress(Arrays.asList(servers));
		NTPConfig config = new NTPConfig();
		config.setNtpServers(addresses);
		return config;
	}

	/**
	 * A rule identified by policy name and index, with only the destination start port set.
	 */
	private static IPFilterRuleConfig rule(String policy, int index, int port) {
		IPFilterRuleConfig rule = new IPFilterRuleConfig();
		rule.setPolicyName(policy);
		rule.setIndex(index);
		rule.setDestinationStartPort(port);
		return rule;
	}
}
