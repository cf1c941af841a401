/*
 * Holds shared names and defaults: message topic names, system property keys for listening ports
 * and SSL settings, fallback port numbers, REST paths and host for the fault management backend,
 * and the default SNMP timeout. FaultSharedUtil reads the port and timeout values.
 */
package com.obroren.dcm.fault.shared.util;

/**
 * Interface fields are implicitly public static final, so each entry is a compile-time constant
 * whatever modifiers are written.
 */
public interface FaultSharedConstants {

  // Topic names
  static final String RAW_TRAPS_TOPIC = "dcm_traps";
  static final String RAW_EVENTS_TOPIC = "dcm_raw_events";
  static final String DCM_EVENTS_TOPIC = "dcm_events";
  static final String SYSLOG_COLLECTOR_TOPIC_NAME = "dcm_syslog";
  static final String RAW_MAPS_TOPIC = "dcm_raw_maps_events";
  static final String MAPS_EVENTS_TOPIC = "dcm_maps_events";

  static final String SNMP_REG_TOPIC = "dcm_snmp_reg";

  // Constants for SNMP Trap Receiver
  static final String MIBS_DIR = "mibs.dir";
  static final int DEFAULT_THREADPOOL_SIZE = 5;
  static final int DEFAULT_QUEUE_SIZE = 500;
  static final String SNMP_PORT_PROP_NAME = "snmp.trap.port";
  static final String SERVER_IP_MANAGER = "dcm.switch.to.server.preferred.ip.manager";

  /**
   * 162 is the standard SNMP trap port; getSNMPPort falls back to it when snmp.trap.port is unset
   * or cannot be parsed.
   */
  static final int DEFAULT_SNMP_PORT = 162;
  static final String DEFAULT_LISTEN_ADDR = "0.0.0.0";

  // Secure Syslog
  static final String SECURE_SYSLOG_PORT_PROP_NAME = "secure.syslog.port";
  static final int DEFAULT_SECURE_SYSLOG_PORT = 6514;

  // Syslog
  static final String SYSLOG_PORT_PROP_NAME = "syslog.port";
  static final int DEFAULT_SYSLOG_PORT = 514;

  // Constants for rest client
  static final String FM_BE_PATH = "fm/backend";
  /**
   * Each of these paths begins with the FM_BE_PATH value, written out in full rather than joined
   * from it.
   */
  static final String MAPS_PORT_HEALTH_SUMMARY = "fm/backend/mapsporthealth";
  static final String MAPS_OUT_OF_RANGE_SUMMARY = "fm/backend/mapsoutofrange";
  static final String EVENTS_COUNT_SUMMARY = "fm/backend/dashboard/eventsummary";
  static final String EVENTS_COUNT_TOP_N_SUMMARY = "fm/backend/dashboard/eventsummarytopNentity";
  static final String EVENTS_REPORT = "fm/backend/event/Report";

  static final String MAPS_VM_SUMMARY = "fm/backend/mapsvmviolation";
  static final String FM_BE_HOST = "faultmanagement-backend";
  static final String FM_BE_PORT = "9091";
  static final String SNMP_INFORMS_PATH = "fm/backend/snmpInforms";
  /**
   * Milliseconds, i.e. 10 seconds; getSnmpTimeOut returns it for any timeout outside 1 to 5.
   */
  static final long DEFAULT_SNMP_TIMEOUT = 10000L;

  static final String DEVICE_TYPE_INITIATOR = "Initiator";
  static final String DEVICE_TYPE_TARGET = "Target";

  static final String VIOLATIONS_REPORT = "fm/backend/event/mapsReport";

  //SSL arguments
  static final String SSL_CERT_NAME = "ssl.certificate.name";
  static final String SSL_CERT_KEY = "ssl.certificate.key";
  static final String SSL_CA_CERT_CHAIN_NAME = "ssl.ca.certificate.chain.name";

}
