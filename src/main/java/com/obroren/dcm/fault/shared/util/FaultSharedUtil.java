/*
 * Static helpers for fault handling: Jackson conversion between objects and JsonNode trees through
 * one shared ObjectMapper, SNMP engine id construction, hex formatting, ApplicationEventDetails
 * builders, Java-style escaping, display-name fallbacks, and port and timeout values read from
 * system properties with fixed defaults. getDcfmServerEngineId is the one multi-step path:
 * getMacAddress picks a hardware address (or the local IP stands in), getHexString renders it as
 * hex, and StringToByte turns the prefixed hex text back into bytes.
 */
package com.obroren.dcm.fault.shared.util;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.util.EventTypeConstants.ApplicationEventSubType;
import com.obroren.dcm.fault.shared.util.EventTypeConstants.EventCategory;
import com.obroren.dcm.fault.shared.util.EventTypeConstants.EventSeverity;
import com.obroren.dcm.fault.shared.util.EventTypeConstants.Module;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.UUID;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.smi.OctetString;

public class FaultSharedUtil {

  private static final Logger LOG = LoggerFactory.getLogger(FaultSharedUtil.class);

  /**
   * Leading hex digits of the engine id; the 0X prefix is what makes StringToByte parse the
   * assembled string as hex rather than as characters.
   */
  private static final String HEX_ORG_ID = "0X80000634";

  /**
   * Two hex digits, giving one byte, placed between HEX_ORG_ID and the address.
   */
  private static final String INFO_ID = "03";

  private static ObjectMapper objectMapper = new ObjectMapper();

  public static JsonNode convertToJson(Object object) {
    return objectMapper.valueToTree(object);
  }

  public static <T> T getObjectFromJson(JsonNode jsonNode, Class<T> valueType)
      throws JsonProcessingException {
    return objectMapper.treeToValue(jsonNode, valueType);
  }

  /**
   * Example: address bytes 00 1a 2b 3c 4d 5e become "001a2b3c4d5e", giving 22 hex digits after 0X
   * and an 11-byte result: four from the prefix, one from INFO_ID and six from the address.
   */
  public static byte[] getDcfmServerEngineId() throws UnknownHostException, SocketException {
    byte[] macAddress = FaultSharedUtil.getMacAddress();
    String hexMacAddress = null;
    if (macAddress != null) {
      hexMacAddress = FaultSharedUtil.getHexString(macAddress, false);
    } else {
      LOG.error("Unable to find the MACAddress: It is returned as null");
      InetAddress ip;
      try {
        ip = InetAddress.getLocalHost();
        if (ip != null) {
          hexMacAddress = OctetString.fromByteArray(ip.getAddress()).toHexString();
        }
      } catch (UnknownHostException e) {
        LOG.error("Unable to find the localHost address: ", e);
        throw e;
      }
    }

    if (hexMacAddress == null) {
      throw new UnknownHostException("Unable to find localHost InetAddress");
    }
    StringBuffer snmpEngId = new StringBuffer(HEX_ORG_ID);
    snmpEngId.append(INFO_ID);
    snmpEngId.append(hexMacAddress);
    return StringToByte(snmpEngId.toString());
  }

  /**
   * Walks interfaces in the order the platform lists them and returns the first non-null hardware
   * address; returns null when there are no interfaces or none has an address.
   */
  private static byte[] getMacAddress() throws SocketException {
    NetworkInterface interFace = null;
    byte[] hardwareAddr = null;
    Enumeration<NetworkInterface> networkIntList = NetworkInterface.getNetworkInterfaces();
    if (networkIntList != null) {
      while (networkIntList.hasMoreElements()) {
        interFace = networkIntList.nextElement();
        hardwareAddr = interFace.getHardwareAddress();
        if (hardwareAddr != null) {
          return hardwareAddr;
        }
      }
    }
    return null;
  }


  public static String getHexString(byte[] b, boolean display) {
    StringBuffer hexaString = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, leaving a
      // zero-padded pair: byte 0x0a gives "10a" then "0a", and byte -1 gives 0x1ff, "1ff", then
      // "ff".
      hexaString.append(Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1));
    }
    char[] array = hexaString.toString().toCharArray();
    StringBuffer HexDecimal = new StringBuffer();
    for (int i = 0; i < array.length; i++) {
      // With display on, a colon goes before every pair except the first, so {0x0a, 0xff} gives
      // "0a:ff" instead of "0aff".
      if (display && i % 2 == 0 && i != 0) {
        HexDecimal.append(':');
      }
      HexDecimal.append(array[i]);
    }
    return HexDecimal.toString();
  }

  private static byte[] StringToByte(String text) {
    // Text without a 0x or 0X prefix is returned as its bytes in the platform default charset, not
    // parsed.
    if (!text.startsWith("0x") && !text.startsWith("0X")) {
      return text.getBytes();
    }
    int len = text.length() - 2;
    // len counts the digits after the prefix and must be even, e.g. "0X0aff" has 4 digits and
    // gives 2 bytes.
    if (len % 2 != 0) {
      throw new IllegalArgumentException("Illegal hex string");
    }
    byte[] ret = new byte[len / 2];
    int j = 0;
    for (int i = 0; i < len; i += 2) {
      // Offsets shift by 2 to skip the prefix; a non-hex pair makes parseInt throw
      // NumberFormatException.
      String s = text.substring(i + 2, i + 4);
      int value = Integer.parseInt(s, 16);
      // The cast keeps the low 8 bits, so "ff" (255) is stored as -1.
      ret[j++] = (byte) value;
    }
    return ret;
  }


  public static String trimOid(String oid) {
    if (oid.contains(":")) {
      oid = oid.substring(oid.indexOf(":") + 1);
    }
    return oid;
  }

  /**
   * Sets source and subtype but leaves message id and user id unset.
   */
  public static ApplicationEventDetails createAppEvent(String description,
      EventSeverity eventSeverity, EventCategory eventCategory, Module module,
      SourceType sourceType, ApplicationEventSubType applicationEventSubType, UUID sourceUuid) {
    final ApplicationEventDetails event = new ApplicationEventDetails();
    event.setDescription(description);
    event.setSeverity(eventSeverity);
    event.setEventCategory(eventCategory);
    event.setModule(module);
    event.setSourceType(sourceType);
    event.setApplicationEventSubType(applicationEventSubType);
    event.setSourceGuid(sourceUuid);
    return event;
  }

  /**
   * Unlike createAppEvent, sets message id and user id and leaves the subtype unset.
   */
  public static ApplicationEventDetails createApplicationEvent(String description, String messageID,
      EventSeverity eventSeverity, EventCategory eventCategory, Module module,
      SourceType sourceType, UUID sourceUuid, int userID) {
    ApplicationEventDetails event = new ApplicationEventDetails();
    event.setDescription(description);
    event.setMessageId(messageID);
    event.setSeverity(eventSeverity);
    event.setEventCategory(eventCategory);
    event.setModule(module);
    event.setSourceType(sourceType);
    event.setSourceGuid(sourceUuid);
    event.setUserID(userID);
    return event;
  }

  /**
   * For events with no specific source: the source type is fixed to OTHERS and no source guid is
   * set.
   */
  public static ApplicationEventDetails createAppEvent(String description,
      EventSeverity eventSeverity, EventCategory eventCategory, Module module,
      ApplicationEventSubType applicationEventSubType) {
    final ApplicationEventDetails event = new ApplicationEventDetails();
    event.setDescription(description);
    event.setSeverity(eventSeverity);
    event.setEventCategory(eventCategory);
    event.setModule(module);
    event.setSourceType(SourceType.OTHERS);
    event.setApplicationEventSubType(applicationEventSubType);
    return event;
  }

  public static String escapeString(String s) {
    // Null, empty and whitespace-only input comes back as is; otherwise quotes, backslashes and
    // control characters become Java escapes, e.g. a newline becomes backslash-n.
    if (StringUtils.isNotBlank(s)) {
      s = StringEscapeUtils.escapeJava(s);
      return s;
    }
    return s;
  }

  public static String unEscapeString(String s) {
    if (StringUtils.isNotBlank(s)) {
      s = StringEscapeUtils.unescapeJava(s);
      return s;
    }
    return s;
  }
  
  public static long getSnmpTimeOut(Short stimeOut) {
    long  timeOut= FaultSharedConstants.DEFAULT_SNMP_TIMEOUT;
    // Only 1 to 5 seconds are accepted and turned into milliseconds, e.g. 3 gives 3000; null, 0,
    // negatives and 6 or more keep the 10000 ms default.
    if (stimeOut!= null && stimeOut > 0 && stimeOut < 6) {
      timeOut = stimeOut * 1000;
    }
    return timeOut;
  }
  
  public static String getSwitchPortDisplayName(SwitchPortInfo switchPortInfo) {
    String displayName = null;
    // Fallback order is a non-blank name, then slot and port, then port alone, then WWN; e.g. slot
    // 2 port 5 gives "Slot2/Port5" and slot 0 port 5 gives "Port5".
    if (StringUtils.isNotBlank(switchPortInfo.getName())) {
      displayName = switchPortInfo.getName();
    } else if (switchPortInfo.getSlotNumber() != null) {
      if (switchPortInfo.getSlotNumber() > 0) {
        displayName = "Slot" + switchPortInfo.getSlotNumber() + "/" + "Port"
            + switchPortInfo.getPortNumber();
      } else {
        displayName = "Port" + switchPortInfo.getPortNumber();
      }
    } else if (switchPortInfo.getPortNumber() != null) {
      displayName = "Port" + switchPortInfo.getPortNumber();
    } else {
      displayName = switchPortInfo.getWwn();
    }
    return displayName;
  }

  public static String getDevicePortDisplayName(DevicePortInfo devicePortInfo) {
    String displayName = null;
    // Port id wins, then zone alias, then WWN; the alias is only null-checked, so an empty alias
    // is used.
    if (devicePortInfo.getPortId() != null) {
      displayName = String.valueOf(devicePortInfo.getPortId());
    } else if (devicePortInfo.getZoneAlias() != null) {
      displayName = devicePortInfo.getZoneAlias();
    }
    else {
      displayName = devicePortInfo.getWwn();
    }
    return displayName;
  }

  public static String getSwitchDisplayName(SwitchInfo switchInfo) {
    String displayName = null;
    if (StringUtils.isNotBlank(switchInfo.getName())) {
      displayName = switchInfo.getName();
    } else {
      displayName = switchInfo.getWwn();
    }
    return displayName;
  }

  /**
   * @return snmp port - snmp.trap.port system property or the default snmp port 162.
   */
  public static int getSNMPPort() {
    int trapListeningPort = FaultSharedConstants.DEFAULT_SNMP_PORT;
    String portProp = System.getProperty(FaultSharedConstants.SNMP_PORT_PROP_NAME);
    if (portProp != null) {
      try {
        // Any value that parses as an int is returned as is; one that does not parse is logged and
        // the default is kept.
        trapListeningPort = Integer.parseInt(portProp);
      } catch (Exception e) {
        LOG.error("Error parsing system property {}", portProp, e);
      }
    }
    return trapListeningPort;
  }

  /**
   * @return Syslog port - syslog.port system property or the default syslog port 514.
   */
  public static int getSyslogPort() {
    int syslogPort = FaultSharedConstants.DEFAULT_SYSLOG_PORT;
    String portProp = System.getProperty(FaultSharedConstants.SYSLOG_PORT_PROP_NAME);
    if (portProp != null) {
      try {
        syslogPort = Integer.parseInt(portProp);
      } catch (Exception e) {
        LOG.error("Error parsing system property {}", portProp, e);
      }
    }
    return syslogPort;
  }

  /**
   * Same lookup as getSyslogPort but for secure.syslog.port, defaulting to 6514.
   */
  public static int getSecureSyslogPort() {
    int syslogPort = FaultSharedConstants.DEFAULT_SECURE_SYSLOG_PORT;
    String portProp = System.getProperty(FaultSharedConstants.SECURE_SYSLOG_PORT_PROP_NAME);
    if (portProp != null) {
      try {
        syslogPort = Integer.parseInt(portProp);
      } catch (Exception e) {
        LOG.error("Error parsing system property {}", portProp, e);
      }
    }
    return syslogPort;
  }

}
