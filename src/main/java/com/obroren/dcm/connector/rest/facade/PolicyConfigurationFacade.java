/*
 * Gives typed Java calls for reading and changing a switch's chassis, Fibre Channel, logging, time
 * and security settings over a JSON REST interface. Each call joins a module path constant to a
 * resource suffix, turns the result into a full URL with the inherited buildRestURL, and sends the
 * request through the inherited session with getDefaultHeaders. Reads use GET and return the body
 * parsed into a *Response envelope type. Writes wrap the caller's data in that same envelope type
 * and send it by PATCH for set, POST for add and DELETE for remove. The reply to a write is
 * requested as a String and dropped. All methods share the session and credentials that the
 * constructor hands to BaseJsonFacade.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.dto.chassis.Chassis;
import com.obroren.dcm.connector.rest.dto.chassis.ChassisResponse;
import com.obroren.dcm.connector.rest.dto.chassis.HaStatus;
import com.obroren.dcm.connector.rest.dto.chassis.HaStatusResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.FPortConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FPortConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.FabricConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FabricConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcPortConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcPortConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcSwitchConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.FcSwitchConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcconfig.ZoneConfig;
import com.obroren.dcm.connector.rest.dto.fcconfig.ZoneConfigResponse;
import com.obroren.dcm.connector.rest.dto.fcswitch.FibreChannelSwitch;
import com.obroren.dcm.connector.rest.dto.fcswitch.FibreChannelSwitchResponse;
import com.obroren.dcm.connector.rest.dto.logging.AuditLogConfig;
import com.obroren.dcm.connector.rest.dto.logging.AuditLogConfigResponse;
import com.obroren.dcm.connector.rest.dto.logging.LogSetting;
import com.obroren.dcm.connector.rest.dto.logging.LogSettingResponse;
import com.obroren.dcm.connector.rest.dto.logging.SyslogServer;
import com.obroren.dcm.connector.rest.dto.logging.SyslogServerResponse;
import com.obroren.dcm.connector.rest.dto.ntp.NTPConfig;
import com.obroren.dcm.connector.rest.dto.ntp.NTPConfigResponse;
import com.obroren.dcm.connector.rest.dto.ntp.TimezoneConfig;
import com.obroren.dcm.connector.rest.dto.ntp.TimezoneConfigResponse;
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
 * The only fields are the logger and the path strings, and no method reassigns any of them, so any
 * state that changes between calls lives in the inherited session.
 */
public class PolicyConfigurationFacade extends BaseJsonFacade{

	private static final Logger LOGGER = LoggerFactory.getLogger(PolicyConfigurationFacade.class);

	private String CHASSIS_PATH = "rest/running/obroren-chassis";
	private String CHASSIS = "/chassis";
	private String HA_STATUS = "/ha-status";

	/**
	 * Root for the Fibre Channel configuration resources. The five suffixes below are joined only
	 * to this root; for example, FCCONFIG_PATH + FPORT_CONFIG gives
	 * rest/running/obroren-fibrechannel-configuration/f-port-login-settings.
	 */
	private String FCCONFIG_PATH = "rest/running/obroren-fibrechannel-configuration";
	private String SWITCH_CONFIG = "/switch-configuration";
	private String FPORT_CONFIG = "/f-port-login-settings";
	private String PORT_CONFIG = "/port-configuration";
	private String ZONE_CONFIG = "/zone-configuration";
	private String FABRIC_CONFIG = "/fabric";

	/**
	 * Root for the logging resources. Of the three suffixes, only SYSLOG_SERVER has add and remove
	 * calls; AUDITLOG_CONFIG and LOG_SETTING are only read and patched.
	 */
	private String LOGGING_PATH = "rest/running/obroren-logging";
	private String AUDITLOG_CONFIG = "/audit";
	private String SYSLOG_SERVER = "/syslog-server";
	private String LOG_SETTING = "/log-setting";

	/**
	 * Root for the time resources. CLOCKSERVER is the suffix the NTP server methods use, so the
	 * Java method names and the URL suffix do not match.
	 */
	private String TIME_PATH = "rest/running/obroren-time";
	private String TIMEZONE = "/time-zone";
	private String CLOCKSERVER = "/clock-server";

	/**
	 * Root for the nine security suffixes below. AUTH_SPEC and PASSWORD_CONFIG have only get and
	 * set calls. The other seven also have add (POST) and remove (DELETE) calls, and every one of
	 * them except IPFILTER_RULE has a set (PATCH) call as well.
	 */
	private String SECURITY_PATH = "rest/running/obroren-security";
	private String AUTH_SPEC = "/auth-spec";
	private String RADIUS = "/radius-server";
	private String LDAP = "/ldap-server";
	private String TACACS = "/tacacs-server";
	private String USER_CONFIG = "/user-config";
	private String PASSWORD_CONFIG = "/password-cfg";
	private String IPFILTER_POLICY = "/ipfilter-policy";
	private String IPFILTER_RULE = "/ipfilter-rule";
	private String LDAP_ROLE_MAP = "/ldap-role-map";
	
	private String SWITCH_PATH = "rest/running/switch";
	private String FIBRE_CHANNEL_SWITCH = "/fibrechannel-switch";

	/**
	 * Wraps the user name and password in a new UserCredentials and passes it, along with address,
	 * vfId and protocolForSwitch, to BaseJsonFacade. Nothing is checked or converted here, so null
	 * or empty values reach the base class exactly as given.
	 */
	public PolicyConfigurationFacade(String address, String userName, String decryptedPassword, String vfId, String protocolForSwitch) {
		super(address, new UserCredentials(userName, decryptedPassword), vfId, protocolForSwitch);
	}

	/**
	 * Sends a GET to the chassis resource and returns the reply parsed as ChassisResponse. Nothing
	 * in this class catches a RestException from the session, so it reaches the caller; the same
	 * holds for every method below.
	 */
	public ChassisResponse getChassisInfo() throws RestException {

		// The URL is the module path plus a resource suffix, for example
		// "rest/running/obroren-chassis" + "/chassis". Each path constant starts without a slash
		// and each suffix starts with one, so adding a constant must keep that split or the joined
		// path breaks.
		Response<ChassisResponse> response = this.session.get(buildRestURL(CHASSIS_PATH +CHASSIS),getDefaultHeaders(), ChassisResponse.class) ;
		// getParsedObject returns the object the session decoded using the ChassisResponse class.
		// setChassisInfo uses that same type to build its request body.
		return response.getParsedObject();

	}
	/**
	 * Changes only the vfEnabled flag. A new Chassis gets just that value, including null if null
	 * is passed, and is sent by PATCH to the same URL that getChassisInfo reads.
	 */
	public void setChassisInfo(Boolean vfEnabled) throws RestException {
		Chassis chassis = new Chassis();
		chassis.setVfEnabled(vfEnabled);
		// The request reuses the reply's envelope type, so the body has the same structure that
		// the GET reply is parsed from.
		ChassisResponse request = new ChassisResponse();
		request.setChassis(chassis);
		// Every write call in this class passes null for the two middle parameters of the session
		// method. String.class asks for the reply as raw text, which is discarded here because the
		// method returns void.
		this.session.patch(buildRestURL(CHASSIS_PATH +CHASSIS), null, null, getDefaultHeaders(), request, String.class) ;
	}
	/**
	 * Reads the HA status resource under the chassis root and returns it parsed as
	 * HaStatusResponse.
	 */
	public HaStatusResponse getHaStatusInfo() throws RestException {
		Response<HaStatusResponse> response = this.session.get(buildRestURL(CHASSIS_PATH + HA_STATUS), getDefaultHeaders(), HaStatusResponse.class);
		return response.getParsedObject();
	}
	/**
	 * Works like setChassisInfo but for the HA flag: a new HaStatus gets only haEnabled and is
	 * patched to CHASSIS_PATH + HA_STATUS.
	 */
	public void setHaStatusInfo(Boolean haEnabled) throws RestException {
		HaStatus haStatus = new HaStatus();
		haStatus.setHaEnabled(haEnabled);
		HaStatusResponse request = new HaStatusResponse();
		request.setHaStatus(haStatus);
		this.session.patch(buildRestURL(CHASSIS_PATH + HA_STATUS), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Reads the Fibre Channel switch configuration. setFcCfg writes to the same URL.
	 */
	public FcSwitchConfigResponse getFcSwitchCfg() throws RestException {

		Response<FcSwitchConfigResponse> response = this.session.get(buildRestURL(FCCONFIG_PATH + SWITCH_CONFIG), getDefaultHeaders(), FcSwitchConfigResponse.class) ;
		return response.getParsedObject();
	}
	/**
	 * Unlike the chassis setters, the caller supplies the whole FcSwitchConfig. It is wrapped
	 * unchanged, so whatever the caller has set in it is what the PATCH carries.
	 */
	public void setFcCfg(FcSwitchConfig config) throws RestException {
		FcSwitchConfigResponse request = new  FcSwitchConfigResponse() ;
		request.setFcSwitchConfig(config);
		this.session.patch(buildRestURL(FCCONFIG_PATH + SWITCH_CONFIG), null, null, getDefaultHeaders(), request, String.class ) ;
	}
	/**
	 * Reads the F-port login settings, which setFPortCfg patches at the same suffix.
	 */
	public FPortConfigResponse getFPortCfg() throws RestException {

		Response<FPortConfigResponse>  response = this.session.get(buildRestURL(FCCONFIG_PATH + FPORT_CONFIG), getDefaultHeaders(), FPortConfigResponse.class ) ;
		return response.getParsedObject();
	}
	/**
	 * Wraps the caller's FPortConfig as it is and patches the f-port-login-settings resource.
	 */
	public void setFPortCfg(FPortConfig config) throws RestException {
		FPortConfigResponse request = new FPortConfigResponse();
		request.setFPortConfig(config);
		this.session.patch(buildRestURL(FCCONFIG_PATH +FPORT_CONFIG), null, null,getDefaultHeaders(), request,String.class) ;
	}
	/**
	 * Reads the port configuration resource. It pairs with setFcPortCfg even though the two names
	 * differ, and both use PORT_CONFIG.
	 */
	public FcPortConfigResponse getPortCfg() throws RestException {

		Response<FcPortConfigResponse>  response = this.session.get(buildRestURL(FCCONFIG_PATH +PORT_CONFIG), getDefaultHeaders(), FcPortConfigResponse.class) ;
		return response.getParsedObject();
	}
	/**
	 * Sends the given FcPortConfig unchanged inside its envelope by PATCH.
	 */
	public void setFcPortCfg(FcPortConfig config) throws RestException {
		FcPortConfigResponse request = new FcPortConfigResponse();
		request.setFcPortConfig(config);
		this.session.patch(buildRestURL(FCCONFIG_PATH + PORT_CONFIG), null, null, getDefaultHeaders(), request,String.class) ;
	}
	/**
	 * Reads the zone configuration under the Fibre Channel root.
	 */
	public ZoneConfigResponse getZoneCfg() throws RestException {

		Response<ZoneConfigResponse>  response = this.session.get(buildRestURL(FCCONFIG_PATH + ZONE_CONFIG), getDefaultHeaders(), ZoneConfigResponse.class) ;
		return response.getParsedObject();
	}
	/**
	 * Patches the zone configuration with the caller's ZoneConfig wrapped in a ZoneConfigResponse.
	 */
	public void setZoneCfg(ZoneConfig config) throws RestException {
		ZoneConfigResponse request = new ZoneConfigResponse();
		request.setZoneConfig(config);
		this.session.patch(buildRestURL(FCCONFIG_PATH +ZONE_CONFIG), null, null, getDefaultHeaders(), request,String.class) ;
	}
	/**
	 * Reads the fabric resource. Its suffix, /fabric, is the only one in this group that does not
	 * end in "configuration" or "settings".
	 */
	public FabricConfigResponse getFabricCfg() throws RestException{
		Response<FabricConfigResponse>  response = this.session.get(buildRestURL(FCCONFIG_PATH + FABRIC_CONFIG), getDefaultHeaders(), FabricConfigResponse.class) ;
		return response.getParsedObject();
	}
	/**
	 * Patches the fabric resource with the caller's FabricConfig, wrapped in its envelope without
	 * change.
	 */
	public void setFabricCfg(FabricConfig config) throws RestException {
		FabricConfigResponse request = new FabricConfigResponse();
		request.setFabricConfig(config);
		this.session.patch(buildRestURL(FCCONFIG_PATH + FABRIC_CONFIG), null, null, getDefaultHeaders(), request, String.class) ;
	}
	/*
	 * Logging APIs
	 * */

	public AuditLogConfigResponse getAuditLogConfig() throws RestException {
		// Reads the audit log configuration from the logging root.
		Response<AuditLogConfigResponse>  response = this.session.get(buildRestURL(LOGGING_PATH + AUDITLOG_CONFIG), getDefaultHeaders(), AuditLogConfigResponse.class);
		return response.getParsedObject();
	}

	/**
	 * Sends the caller's AuditLogConfig by PATCH. This resource has no add or remove call.
	 */
	public void setAuditLogConfig(AuditLogConfig config) throws RestException {
		AuditLogConfigResponse request = new AuditLogConfigResponse();
		request.setAuditLogConfig(config);
		this.session.patch(buildRestURL(LOGGING_PATH + AUDITLOG_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Reads the syslog server resource. The envelope carries a list, which is the same shape the
	 * three write calls below send.
	 */
	public SyslogServerResponse getSyslogServer() throws RestException {
		Response<SyslogServerResponse>  response = this.session.get(buildRestURL(LOGGING_PATH + SYSLOG_SERVER), getDefaultHeaders(), SyslogServerResponse.class);
		return response.getParsedObject();
	}

	/**
	 * The add, set and remove calls for syslog servers all build the same envelope around the
	 * caller's list. They differ only in the verb: POST here, PATCH in setSyslogServer and DELETE
	 * in removeSyslogServer.
	 */
	public void addSyslogServer(List<SyslogServer> syslogServers) throws RestException {
		SyslogServerResponse request = new SyslogServerResponse();
		request.setSyslogServers(syslogServers);
		this.session.post(buildRestURL(LOGGING_PATH + SYSLOG_SERVER), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the caller's list of syslog servers by PATCH to the same collection URL that add uses.
	 */
	public void setSyslogServer(List<SyslogServer> syslogServers) throws RestException {
		SyslogServerResponse request = new SyslogServerResponse();
		request.setSyslogServers(syslogServers);
		this.session.patch(buildRestURL(LOGGING_PATH + SYSLOG_SERVER), null, null, getDefaultHeaders(), request, String.class);
	}

	/**
	 * The servers to remove travel in the DELETE request body, not in the URL, which is the same
	 * collection path that add and set use.
	 */
	public void removeSyslogServer(List<SyslogServer> syslogServers) throws RestException {
		SyslogServerResponse request = new SyslogServerResponse();
		request.setSyslogServers(syslogServers);
		this.session.delete(buildRestURL(LOGGING_PATH + SYSLOG_SERVER), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Reads the log setting resource, which is the one that carries the syslog facility level.
	 */
	public LogSettingResponse getLogSetting() throws RestException {
		Response<LogSettingResponse> response = this.session.get(buildRestURL(LOGGING_PATH + LOG_SETTING), getDefaultHeaders(), LogSettingResponse.class);
		return response.getParsedObject();
	}
	/**
	 * Despite the name, this writes to the log setting resource, not the syslog server one. A new
	 * LogSetting gets only the facility string, which is not validated here, and is sent by PATCH.
	 */
	public void setSyslogFacilityLevelServer(String facility) throws RestException {
		LogSetting logSetting = new LogSetting();
		logSetting.setSyslogFacilityLevel(facility);
		LogSettingResponse request = new LogSettingResponse();
		request.setLogSetting(logSetting);
		this.session.patch(buildRestURL(LOGGING_PATH + LOG_SETTING), null, null, getDefaultHeaders(), request, String.class);
	}

	/*
	 * Time APIs
	 * */
	public TimezoneConfigResponse getTimezoneConfig() throws RestException {
		// Reads the time zone configuration under the time root.
		Response<TimezoneConfigResponse> response = this.session.get(buildRestURL(TIME_PATH + TIMEZONE), getDefaultHeaders(), TimezoneConfigResponse.class);
		return response.getParsedObject();
	}
	public void setTimezoneConfig(TimezoneConfig config) throws RestException {
		TimezoneConfigResponse request = new TimezoneConfigResponse();
		request.setTimezoneConfig(config);
		// The time zone is set by PATCH under the obroren-time module path.
		this.session.patch(buildRestURL(TIME_PATH + TIMEZONE), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Reads the NTP server configuration from the clock-server suffix.
	 */
	public NTPConfigResponse getNTPServerConfig() throws RestException {
		Response<NTPConfigResponse> response = this.session.get(buildRestURL(TIME_PATH + CLOCKSERVER), getDefaultHeaders(), NTPConfigResponse.class);
		return response.getParsedObject();
	}
	/**
	 * Sends one NTPConfig by PATCH. Unlike the list-based setters, the envelope here is filled
	 * through setNtpConfig with a single object.
	 */
	public void setNTPServerConfig(NTPConfig config) throws RestException {
		NTPConfigResponse request = new NTPConfigResponse();
		request.setNtpConfig(config);
		this.session.patch(buildRestURL(TIME_PATH + CLOCKSERVER), null, null, getDefaultHeaders(), request, String.class);
	}

	/**
	 * Removal takes a single NTPConfig rather than a list, unlike the syslog and most security
	 * remove calls, and sends it as the body of a DELETE to the clock-server URL.
	 */
	public void removeNTPServerConfig(NTPConfig config) throws RestException {
		NTPConfigResponse request = new NTPConfigResponse();
		request.setNtpConfig(config);
		this.session.delete(buildRestURL(TIME_PATH + CLOCKSERVER), null, null, getDefaultHeaders(), request, String.class);
	}

	/*
	 * Security APIs
	 * */

	public AuthSpecResponse getAuthSpec() throws RestException {
		// Reads the authentication spec, one of the two security resources that have no add or
		// remove call.
		Response<AuthSpecResponse> response = this.session.get(buildRestURL(SECURITY_PATH + AUTH_SPEC), getDefaultHeaders(), AuthSpecResponse.class);
		return response.getParsedObject();
	}

	/**
	 * Wraps the caller's AuthSpec and patches it. This is the only write call for this resource.
	 */
	public void setAuthSpec(AuthSpec authSpec) throws RestException {
		AuthSpecResponse request = new AuthSpecResponse();
		request.setAuthSpec(authSpec);
		this.session.patch(buildRestURL(SECURITY_PATH + AUTH_SPEC), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Reads the LDAP server entries under the security root.
	 */
	public LDAPConfigResponse getLDAPConfig() throws RestException {
		Response<LDAPConfigResponse> response = this.session.get(buildRestURL(SECURITY_PATH + LDAP), getDefaultHeaders(), LDAPConfigResponse.class);
		return response.getParsedObject();
	}

	/**
	 * Sends the caller's LDAP entries by POST. The set and remove calls below use the same
	 * envelope with PATCH and DELETE.
	 */
	public void addLDAPConfig(List<LDAPConfig> ldapConfigs) throws RestException {
		LDAPConfigResponse request = new LDAPConfigResponse();
		request.setLdapConfigs(ldapConfigs);
		this.session.post(buildRestURL(SECURITY_PATH + LDAP), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the caller's LDAP list by PATCH to the same URL that add and remove use.
	 */
	public void setLDAPConfig(List<LDAPConfig> ldapConfigs) throws RestException {
		LDAPConfigResponse request = new LDAPConfigResponse();
		request.setLdapConfigs(ldapConfigs);
		this.session.patch(buildRestURL(SECURITY_PATH + LDAP), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the LDAP entries to remove as a DELETE body.
	 */
	public void removeLDAPConfig(List<LDAPConfig> ldapConfigs) throws RestException {
		LDAPConfigResponse request = new LDAPConfigResponse();
		request.setLdapConfigs(ldapConfigs);
		this.session.delete(buildRestURL(SECURITY_PATH + LDAP), null, null, getDefaultHeaders(), request, String.class);
	}

	/**
	 * Reads the RADIUS server entries.
	 */
	public RADIUSConfigResponse getRADIUSConfig() throws RestException {
		Response<RADIUSConfigResponse> response = this.session.get(buildRestURL(SECURITY_PATH + RADIUS), getDefaultHeaders(), RADIUSConfigResponse.class);
		return response.getParsedObject();
	}

	/**
	 * Follows the same add pattern as LDAP: the caller's list is wrapped in a RADIUSConfigResponse
	 * and sent by POST.
	 */
	public void addRADIUSConfig(List<RADIUSConfig> radiusConfigs) throws RestException {
		RADIUSConfigResponse request = new RADIUSConfigResponse();
		request.setRadiusConfigs(radiusConfigs);
		this.session.post(buildRestURL(SECURITY_PATH + RADIUS), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the RADIUS list by PATCH.
	 */
	public void setRADIUSConfig(List<RADIUSConfig> radiusConfigs) throws RestException {
		RADIUSConfigResponse request = new RADIUSConfigResponse();
		request.setRadiusConfigs(radiusConfigs);
		this.session.patch(buildRestURL(SECURITY_PATH + RADIUS), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the RADIUS entries to remove in the body of a DELETE.
	 */
	public void removeRADIUSConfig(List<RADIUSConfig> radiusConfigs) throws RestException {
		RADIUSConfigResponse request = new RADIUSConfigResponse();
		request.setRadiusConfigs(radiusConfigs);
		this.session.delete(buildRestURL(SECURITY_PATH + RADIUS), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Reads the TACACS server entries.
	 */
	public TACACSConfigResponse getTACACSConfig() throws RestException {
		Response<TACACSConfigResponse> response = this.session.get(buildRestURL(SECURITY_PATH + TACACS), getDefaultHeaders(), TACACSConfigResponse.class);
		return response.getParsedObject();
	}

	/**
	 * Wraps the TACACS list in its envelope and sends it by POST.
	 */
	public void addTACACSConfig(List<TACACSConfig> tacacsConfigs) throws RestException {
		TACACSConfigResponse request = new TACACSConfigResponse();
		request.setTacacsConfigs(tacacsConfigs);
		this.session.post(buildRestURL(SECURITY_PATH + TACACS), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the TACACS list by PATCH to the same URL.
	 */
	public void setTACACSConfig(List<TACACSConfig> tacacsConfigs) throws RestException {
		TACACSConfigResponse request = new TACACSConfigResponse();
		request.setTacacsConfigs(tacacsConfigs);
		this.session.patch(buildRestURL(SECURITY_PATH + TACACS), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the TACACS entries to remove in a DELETE body.
	 */
	public void removeTACACSConfig(List<TACACSConfig> tacacsConfigs) throws RestException {
		TACACSConfigResponse request = new TACACSConfigResponse();
		request.setTacacsConfigs(tacacsConfigs);
		this.session.delete(buildRestURL(SECURITY_PATH + TACACS), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Reads the user configuration list.
	 */
	public UserConfigResponse getUserConfig() throws RestException {
		Response<UserConfigResponse> response = this.session.get(buildRestURL(SECURITY_PATH + USER_CONFIG), getDefaultHeaders(), UserConfigResponse.class);
		return response.getParsedObject();
	}

	/**
	 * Sends new user entries by POST. Set and remove below use the same envelope with PATCH and
	 * DELETE.
	 */
	public void addUserConfig(List<UserConfig> userConfigs) throws RestException {
		UserConfigResponse request = new UserConfigResponse();
		request.setUserConfigs(userConfigs);
		this.session.post(buildRestURL(SECURITY_PATH + USER_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the given user entries by PATCH.
	 */
	public void setUserConfig(List<UserConfig> userConfigs) throws RestException{
		UserConfigResponse request = new UserConfigResponse();
		request.setUserConfigs(userConfigs);
		this.session.patch(buildRestURL(SECURITY_PATH + USER_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Sends the user entries to remove as the body of a DELETE.
	 */
	public void removeUserConfig(List<UserConfig> userConfigs) throws RestException {
		UserConfigResponse request = new UserConfigResponse();
		request.setUserConfigs(userConfigs);
		this.session.delete(buildRestURL(SECURITY_PATH + USER_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}

	/**
	 * Reads the password configuration, a single-object resource.
	 */
	public PasswordConfigResponse getPasswordConfig() throws RestException {
		Response<PasswordConfigResponse> response = this.session.get(buildRestURL(SECURITY_PATH + PASSWORD_CONFIG), getDefaultHeaders(), PasswordConfigResponse.class);
		return response.getParsedObject();
	}

	/**
	 * Wraps the caller's PasswordConfig and patches it. This resource has no add or remove call.
	 */
	public void setPasswordConfig(PasswordConfig passwordConfig) throws RestException {
		PasswordConfigResponse request = new PasswordConfigResponse();
		request.setPasswordConfig(passwordConfig);
		this.session.patch(buildRestURL(SECURITY_PATH + PASSWORD_CONFIG), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Reads the IP filter policies. The envelope holds a list even though the write calls below
	 * each take one policy.
	 */
	public IPFilterPolicyConfigResponse getIPFilterPolicyConfig() throws RestException {
		Response<IPFilterPolicyConfigResponse> response = this.session.get(buildRestURL(SECURITY_PATH + IPFILTER_POLICY), getDefaultHeaders(), IPFilterPolicyConfigResponse.class);
		return response.getParsedObject();
	}

	/**
	 * The envelope needs a list, so the single policy is placed in a new one-element ArrayList. A
	 * null argument therefore becomes a list holding one null, not an empty list.
	 */
	public void addIPFilterPolicyConfig(IPFilterPolicyConfig ipFilterPolicyConfig) throws RestException {
		IPFilterPolicyConfigResponse request = new IPFilterPolicyConfigResponse();
		List<IPFilterPolicyConfig> ipFilterPolicyConfigs = new ArrayList<>();
		ipFilterPolicyConfigs.add(ipFilterPolicyConfig);
		request.setIpFilterPolicyConfigs(ipFilterPolicyConfigs);
		this.session.post(buildRestURL(SECURITY_PATH + IPFILTER_POLICY), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Patches one policy, wrapped in a one-element list the same way as in
	 * addIPFilterPolicyConfig.
	 */
	public void setIPFilterPolicyConfig(IPFilterPolicyConfig ipFilterPolicyConfig) throws RestException{
		IPFilterPolicyConfigResponse request = new IPFilterPolicyConfigResponse();
		List<IPFilterPolicyConfig> ipFilterPolicyConfigs = new ArrayList<>();
		ipFilterPolicyConfigs.add(ipFilterPolicyConfig);
		request.setIpFilterPolicyConfigs(ipFilterPolicyConfigs);
		this.session.patch(buildRestURL(SECURITY_PATH + IPFILTER_POLICY), null, null, getDefaultHeaders(), request, String.class);
	}
	/**
	 * Deletes one policy, which is sent as a one-element list in the DELETE body.
	 */
	public void removeIPFilterPolicyConfig(IPFilterPolicyConfig ipFilterPolicyConfig) throws RestException {
		IPFilterPolicyConfigResponse request = new IPFilterPolicyConfigResponse();
		List<IPFilterPolicyConfig> ipFilterPolicyConfigs = new ArrayList<>();
		ipFilterPolicyConfigs.add(ipFilterPolicyConfig);
		request.setIpFilterPolicyConfigs(ipFilterPolicyConfigs);
		this.session.delete(buildRestURL(SECURITY_PATH + IPFILTER_POLICY), null, null, getDefaultHeaders(), request, String.class);
	}

	/**
	 * Reads the IP filter rules. This resource has add and remove calls here but no set call.
	 */
	public IPFilterRuleResponse getIPFilterRule() throws RestException {
		Response<IPFilterRuleResponse> response = this.session.get(buildRestURL(SECURITY_PATH + IPFILTER_RULE), getDefaultHeaders(), IPFilterRuleResponse.class);
		return response.getParsedObject();
	}

	/**
	 * Sends the caller's rule list by POST, wrapped in an IPFilterRuleResponse.
	 */
	public void addIPFilterRule(List<IPFilterRuleConfig> ipFilterRules) throws RestException {
		IPFilterRuleResponse request = new IPFilterRuleResponse();
		request.setIpFilterRules(ipFilterRules);
		this.session.post(buildRestURL(SECURITY_PATH + IPFILTER_RULE), null, null, getDefaultHeaders(), request, String.class);
	}

	/**
	 * Sends the rules to remove as the DELETE body, at the same URL that add uses.
	 */
	public void removeIPFilterRule(List<IPFilterRuleConfig>  ipFilterRules) throws RestException {
		IPFilterRuleResponse request = new IPFilterRuleResponse();
		request.setIpFilterRules(ipFilterRules);
		this.session.delete(buildRestURL(SECURITY_PATH + IPFILTER_RULE), null, null, getDefaultHeaders(), request, String.class);
	}

	/**
	 * Reads the LDAP role map entries.
	 */
	public LDAPRoleMapResponse getLDAPRoleMap() throws RestException {
		Response<LDAPRoleMapResponse> response = this.session.get(buildRestURL(SECURITY_PATH + LDAP_ROLE_MAP), getDefaultHeaders(), LDAPRoleMapResponse.class);
		return response.getParsedObject();		
	}

	/**
	 * Sends the caller's role maps by POST. Set and remove below reuse the same envelope.
	 */
	public void addLDAPRoleMap(List<LDAPRoleMap> ldapRoleMaps) throws RestException {
		LDAPRoleMapResponse request = new LDAPRoleMapResponse();
		request.setLDAPRoleMaps(ldapRoleMaps);
		this.session.post(buildRestURL(SECURITY_PATH + LDAP_ROLE_MAP), null, null, getDefaultHeaders(), request, String.class);

	}
	/**
	 * Sends the role map list by PATCH.
	 */
	public void setLDAPRoleMap(List<LDAPRoleMap> ldapRoleMaps) throws RestException {
		LDAPRoleMapResponse request = new LDAPRoleMapResponse();
		request.setLDAPRoleMaps(ldapRoleMaps);
		this.session.patch(buildRestURL(SECURITY_PATH + LDAP_ROLE_MAP), null, null, getDefaultHeaders(), request, String.class);
	}

	/**
	 * Sends the role maps to remove in the body of a DELETE.
	 */
	public void removeLDAPRoleMap(List<LDAPRoleMap> ldapRoleMaps) throws RestException {
		LDAPRoleMapResponse request = new LDAPRoleMapResponse();
		request.setLDAPRoleMaps(ldapRoleMaps);
		this.session.delete(buildRestURL(SECURITY_PATH + LDAP_ROLE_MAP), null, null, getDefaultHeaders(), request, String.class);
	}


	/**
	 * Fibre Channel switch APIs
	 * */

	public FibreChannelSwitchResponse getFCSwitchInfo() throws RestException {
		// This resource sits under "rest/running/switch", not a obroren-* module path like the
		// others.
		Response<FibreChannelSwitchResponse> response = this.session.get(buildRestURL(SWITCH_PATH + FIBRE_CHANNEL_SWITCH), getDefaultHeaders(), FibreChannelSwitchResponse.class);
		return response.getParsedObject();
	}

	/**
	 * The envelope takes a list of switches, so the one switch passed in is placed in a
	 * one-element list first. Every PATCH sent from this method therefore carries exactly one
	 * entry.
	 */
	public void setFCSwitchInfo(FibreChannelSwitch fcswitch) throws RestException{
		List<FibreChannelSwitch> switches = new ArrayList<>();
		switches.add(fcswitch);
		FibreChannelSwitchResponse request = new FibreChannelSwitchResponse();
		request.setFcSwitch(switches);
		this.session.patch(buildRestURL(SWITCH_PATH + FIBRE_CHANNEL_SWITCH), null, null, getDefaultHeaders(), request, String.class);
	}
}
