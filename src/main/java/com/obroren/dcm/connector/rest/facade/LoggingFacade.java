/*
 * Manages logging settings: the audit log configuration, the syslog server list and the syslog
 * facility level, each at its own sub-path under one base. Reads return the parsed wrapper. Writes
 * build a new wrapper around the caller's data and send it over the shared JSON session. The
 * syslog server list is the only resource here with three write verbs: POST adds entries, PATCH
 * updates them and DELETE removes them, and each takes a list in the body.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.dto.logging.AuditLogConfig;
import com.obroren.dcm.connector.rest.dto.logging.AuditLogConfigResponse;
import com.obroren.dcm.connector.rest.dto.logging.LogSetting;
import com.obroren.dcm.connector.rest.dto.logging.LogSettingResponse;
import com.obroren.dcm.connector.rest.dto.logging.SyslogServer;
import com.obroren.dcm.connector.rest.dto.logging.SyslogServerResponse;
import com.obroren.dcm.connector.rest.response.Response;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//{protocol}://{switch_ip}/rest/running/obroren-logging
//DELETE	{protocol}://{switch_ip}/rest/running/obroren-logging/syslog-server
public class LoggingFacade extends BaseJsonFacade {
	private static final Logger LOGGER = LoggerFactory.getLogger(LoggingFacade.class);
	
	/**
	 * Sub-paths are appended without a separator of their own, so each one begins with a slash.
	 */
	private String BASE_URL = "rest/running/obroren-logging";
	private String AUDITLOG_CONFIG_PATH = "/audit";
	private String SYSLOG_SERVER_PATH = "/syslog-server";
	private String LOG_SETTING_PATH = "/log-setting";	

	public LoggingFacade(String address, String userName, String decryptedPassword, String vfId, final String protocolForSwitch) {
		super(address, new UserCredentials(userName, decryptedPassword), vfId, protocolForSwitch);		
	}
	
	/**
	 * The audit config is read from the audit sub-path and written back by setAuditLogConfig as a
	 * PATCH of the wrapped object.
	 */
	public AuditLogConfigResponse getAuditLogConfig() throws RestException {
		final Response<AuditLogConfigResponse> response = this.session.get(buildRestURL(BASE_URL+AUDITLOG_CONFIG_PATH), getDefaultHeaders(), AuditLogConfigResponse.class);
		return response.getParsedObject();
	}
	
	public void setAuditLogConfig(final AuditLogConfig config) throws RestException {		
		AuditLogConfigResponse request = new AuditLogConfigResponse();
		request.setAuditLogConfig(config);
		this.session.patch(buildRestURL(BASE_URL+AUDITLOG_CONFIG_PATH), null, null, getDefaultHeaders(), request, String.class);
	}
	
	public SyslogServerResponse getSyslogServer() throws RestException {
		final Response<SyslogServerResponse> response = this.session.get(buildRestURL(BASE_URL+SYSLOG_SERVER_PATH), getDefaultHeaders(), SyslogServerResponse.class);
		return response.getParsedObject();
	}
	
	/**
	 * Uses POST rather than PATCH, so the listed servers are sent as new entries; an empty or null
	 * list is not checked here.
	 */
	public void addSyslogServer(final List<SyslogServer> syslogServers) throws RestException {		
		SyslogServerResponse request = new SyslogServerResponse();
		request.setSyslogServers(syslogServers);		
		this.session.post(buildRestURL(BASE_URL+SYSLOG_SERVER_PATH), null, null, getDefaultHeaders(), request, String.class);
	}
	
	public void setSyslogServer(final List<SyslogServer> syslogServers) throws RestException {		
		SyslogServerResponse request = new SyslogServerResponse();
		request.setSyslogServers(syslogServers);		
		this.session.patch(buildRestURL(BASE_URL+SYSLOG_SERVER_PATH), null, null, getDefaultHeaders(), request, String.class);
	}
	
	/**
	 * The DELETE carries a body naming the servers to remove, and it uses the same wrapper type as
	 * the add and set calls.
	 */
	public void removeSyslogServer(final List<SyslogServer> syslogServers) throws RestException {
		SyslogServerResponse request = new SyslogServerResponse();
		request.setSyslogServers(syslogServers);	
		this.session.delete(buildRestURL(BASE_URL+SYSLOG_SERVER_PATH), null, null, getDefaultHeaders(), request, String.class);
	}
	
	public LogSettingResponse getLogSetting() throws RestException {
		final Response<LogSettingResponse> response = this.session.get(buildRestURL(BASE_URL+LOG_SETTING_PATH), getDefaultHeaders(), LogSettingResponse.class);
		return response.getParsedObject();
	}
	
	/**
	 * Only the facility level is set on the new LogSetting, while the request goes to the general
	 * log-setting sub-path.
	 */
	public void setSyslogFacilityLevelServer(final String facility) throws RestException {
		LogSetting logSetting = new LogSetting();
		logSetting.setSyslogFacilityLevel(facility);
		LogSettingResponse request = new LogSettingResponse();
		request.setLogSetting(logSetting);
		this.session.patch(buildRestURL(BASE_URL+LOG_SETTING_PATH), null, null, getDefaultHeaders(), request, String.class);
	}
	
}
