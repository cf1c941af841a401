/*
 * Enumerates fault and status messages, each pairing a numeric code with a text pattern whose
 * numbered placeholders {0}, {1} and so on are left unfilled here. The constructor stores both
 * values and the two getters return them unchanged. Codes are grouped by leading digits: 1xxx
 * general, 2xxx SNMP trap registration, 3xxx CAL connection, 4xxx syslog, 5xx dashboard and 7xx
 * other errors. They are not unique: several constants share one code, and some syslog constants
 * reuse 2009 to 2012 from the trap group.
 */
package com.obroren.dcm.fault.shared.util;

public enum FaultMessage {

  /**
   * In the constants that follow, REGISTRATION_SETTINGS_MODIFIED fills {0} to {2} and its syslog
   * twin adds {3}, and TRAP_REG_FAILED_RETRY and SYSLOG_REG_FAILED_RETRY take five arguments with
   * the try count at {2}. Failed and skipped variants share one code (2001, 2004, 4001), so only
   * the constant tells them apart. SYSLOG_REG_SUCCESS puts {1} directly between "as" and "Syslog",
   * so that argument must supply its own spacing.
   */
  AUTH_FAIL(1001, "Authentication failure"), INVALID_USM_INDEX(1003,
      "SNMP v3 user:{0} does not exist."), CONNECTION_TIMED_OUT(1004,
          "Connection timed out."), DECRYPT_PASSWORD_ERROR(1005,
              "Error in decrypting password for switch:{0}"), UNKNOWN(1006,
                  "Internal server error"), REGISTRATION_SETTINGS_MODIFIED(1007,
                      "{0} registration settings updated, Status: {1}, Port: {2}."), SYSLOG_REGISTRATION_SETTINGS_MODIFIED(
                          1008,
                          "{0} registration settings updated, Status: {1}, Port: {2}, isSecure: {3}."),
  // Trap registration messages
  TRAP_REG_SUCCESS(2000,
      "Server {0} is successfully registered as SNMP trap recipient to the switch:{1} RegMode:{2}"), TRAP_REG_FAILED(
          2001,
          "Registering Server {0} as SNMP trap recipient to the switch {1} failed. RegMode:{2} Reason: {3}"), TRAP_REG_SKIPPED(
              2001,
              "Registering Server {0} as SNMP trap recipient to the switch {1} skipped. RegMode:{2} Reason: {3}"), TRAP_REG_FAILED_RETRY(
                  2002,
                  "Registering Server {0} as SNMP trap recipient to the switch {1} failed. Tried {2} time(s) RegMode:{3}. Reason:{4}"), TRAP_UNREG_SUCCESS(
                      2003,
                      "Server {0} is successfully un-registered from SNMP trap recipients table of the switch:{1} UnRegMode:{2}"), TRAP_UNREG_FAILED(
                          2004,
                          "Unregistering Server {0} from SNMP trap recipients table of the product {1} failed. UnRegMode:{2} Reason: {3}"), TRAP_UNREG_SKIPPED(
                              2004,
                              "Unregistering Server {0} from SNMP trap recipients table of the product {1} skipped. UnRegMode:{2} Reason: {3}"), TRAP_TRAP_RECIEVER_SUCCESSFUL_START(
                                  2005,
                                  "SNMP Trap Receiver started successfully at port {0}"), TRAP_TRAP_RECIEVER_FAILED_TO_START(
                                      2006,
                                      "SNMP Trap Receiver failed to start at port {0}"), USM_USER_REG_FAILED(
                                          2007,
                                          "Adding user credentials in USM table failed for switch"), USM_USER_REMOVAL_FAILED(
                                              2008,
                                              "Usm user removal failed for switch:{0} during unregistration. Reason: {1}"), TRAP_REG_FAILED_UNREG_FAIL(
                                                  2009,
                                                  "Trap registration failed due to trap Unregistration failure. Reason:{0}"), TRAP_RECIPIENT_EXISTS(
                                                      2010,
                                                      "Recipient entry {0} already exists in the SNMP trap table for switch {1}"), TRAP_RECP_TABLE_FULL(
                                                          2011,
                                                          "The Trap Recipient table is full"),

  // CAL Exceptions: 3001
  CAL_EXCEPTION(3001,
      "An error/failure (including partial failure) occurred in CAL or the associated instrumentation with switch {0}"), CAL_CONN_NOT_ESTABLISHED(
          3002,
          "Not able to establish the connection from switch {0}"), CAL_CONN_LOST_IN_OPERATION(
              3003,
              "Connection is lost while an operation is in progress with switch {0}"), CLOSE_CONN_FAILED(
                  3004,
                  "Failed to close connection with switch {0}"),

  // syslog registration messages
  SYSLOG_REG_FAILED(4001,
      "Registering Server {0} as Syslog recipient to the switch {1} failed. RegMode:{2} Reason:{3}"), SYSLOG_REG_SKIPPED(
          4001,
          "Registering Server {0} as Syslog recipient to the switch {1} skipped. RegMode:{2} Reason:{3}"), SYSLOG_REG_SUCCESS(
              4002,
              "Server {0} is successfully registered as{1}Syslog recipient to the switch {2}. RegMode:{3}"), SYSLOG_UNREG_FAILED(
                  4001,
                  "UnRegistering Server {0} as Syslog recipient from the switch {1} failed. RegMode:{2} Reason:{3}"), SYSLOG_UNREG_SKIPPED(
                      4001,
                      "UnRegistering Server {0} as Syslog recipient from the switch {1} skipped. RegMode:{2} Reason:{3}"), SYSLOG_UNREG_SUCCESS(
                          4002,
                          "Server {0} is successfully Unregistered as Syslog recipient from the switch:{1} RegMode:{2}"), SYSLOG_REG_FAILED_UNREG_FAIL(
                              2009,
                              "Syslog registration failed due to syslog unregistration failure. Reason:{0}"), SYSLOG_REG_FAILED_RETRY(
                                  2010,
                                  "Registering Server {0} as syslog recipient to the switch {1} failed. Tried {2} time(s). RegMode:{3} Reason:{4}"), SYSLOG_RECIPIENT_EXISTS(
                                      2011,
                                      "Recipient entry {0} already exists in the syslog table for switch {1}"), SYSLOG_DEST_TABLE_FULL(
                                          2012,
                                          "The syslog destination table is full."),

  /**
   * Fixed text with no placeholders; 9999 sits outside every numbered group.
   */
  ENTRY_NOT_EXIST(9999, "Entered IP Address does not exist."),

  /**
   * These three share code 501 and a single {0} reason, e.g. reason "timeout" gives "Error in
   * fetching Events Summary. Reason: timeout".
   */
  MAPS_VIOLATION_SUMMARY_ERROR(501,
      "Error in fetching Maps violation Summary. Reason: {0}"), EVENTS_DASHBOARD_SUMMARY_ERROR(501,
          "Error in fetching Events Summary. Reason: {0}"), EVENTS_DASHBOARD_TOPNENTITY_ERROR(501,
              "Error in fetching Events Summary for top N entities. Reason: {0}"),


  // ------------------------- Error Codes -----------------------------------
  // Error codes - Get raslog events details
  ERROR_FETCHING_RASLOG_CACHE(701,
      "Error in fetching Raslog message details from cache. Reason: {0}"),

  // Error codes for application message
  ERROR_FETCHING_APPEVENTS_CACHE(702,
      "Error in fetching application message details from cache. Reason: {0}"),

  /**
   * Takes two arguments: with {0} = "Name" and {1} = "name" the text reads "Name already exists.
   * Choose a different name."
   */
  INPUT_FIELD_ALREADY_EXISTS(703, "{0} already exists. Choose a different {1}."),

  /**
   * {0} is a leading sentence given without its final period, since the pattern adds ". " before
   * the fixed tail.
   */
  SERVICE_NA(704, "{0}. Service is not available at this time."),

  /**
   * Same shape as SERVICE_NA; code 712 follows 704 in the source, so codes are not in declaration
   * order.
   */
  EMAIL_USERS_NA(712, "{0}. No user is enabled for email notification."),

  /**
   * This constant and those below carry fixed text with no placeholders.
   */
  INVALID_SERVER(705, "Invalid server. Enter a valid email server."),

  INVALID_SERVER_PORT(706, "Invalid server or port. Enter a valid email server and port."),

  INVALID_EMAIL_CREDENTIALS(707, "Incorrect ID or password."),

  SWITCH_CONNECTION_ERROR(708, "Error connecting to switch"),

  INTERNAL_SERVER_ERROR(709, "Internal Server error"),

  BULK_PROCESS_INITIATED(710, "Informs bulk process initiated"),

  /**
   * Last constant: the list ends with the semicolon below, so a new constant after this one needs
   * a comma here.
   */
  INFORMS_IN_PROGRESS(711, "Informs processing already in progress")

  ;

  /**
   * Set only by the constructor; nothing in the enum reassigns code or message.
   */
  private int code;
  private String message;

  /**
   * Enum constructors are implicitly private, so only the constants above create instances.
   */
  FaultMessage(int code, String message) {
    this.code = code;
    this.message = message;
  }

  /**
   * The code is not a unique key: a lookup by code can match several constants, e.g. 501 matches
   * three.
   */
  public int getCode() {
    return code;
  }

  /**
   * Returns the raw pattern with its placeholders unfilled; nothing in this enum substitutes them.
   */
  public String getMessage() {
    return message;
  }

}
