/*
 * Converts perfmon SNMP credentials into connector credentials, renders SNMP variables as strings,
 * and maps switch ports to interface indexes read from the switch over SNMP. Each ifindex helper
 * walks a table through the supplied SnmpConnector, flattens the rows into variables and matches
 * them against the caller's SwitchPort list. getPortsIfIndexes keys ports by "slot/port" through
 * getGigePortLookUpMap. The tunnel and circuit helpers decode bit fields of an ifindex with the
 * shared shift and mask constants. The four methods that read from the switch each catch
 * SnmpException, log it and return whatever map or list they had filled so far.
 */
package com.obroren.dcm.perfmon.util;

import com.obroren.dcm.common.util.StringUtil;
import com.obroren.dcm.connector.snmp.data.SnmpTableRow;
import com.obroren.dcm.connector.snmp.data.SnmpVariable;
import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.interfaces.SnmpConnector;
import com.obroren.dcm.connector.snmp.models.DeviceSnmpCredentials;
import com.obroren.dcm.perfmon.common.exception.FailedToLoadPerfmonMetadataException;
import com.obroren.dcm.perfmon.common.util.PerfmonMetaDataLoader;
import com.obroren.dcm.perfmon.model.Counter;
import com.obroren.dcm.perfmon.model.FcipCircuitInfo;
import com.obroren.dcm.perfmon.model.InterfaceType;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchPort;
import com.obroren.dcm.perfmon.model.TunnelKey;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.smi.AbstractVariable;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;

public class PerfmonUtil {
  private static Logger LOGGER = LoggerFactory.getLogger(PerfmonUtil.class);

  /**
   * Leading bytes of an Opaque payload that resolvOpaque checks before reading a float (length 4)
   * or a double (length 8).
   */
  private static final byte TAG1 = (byte)0x9f;
  private static final byte TAG_FLOAT = (byte)0x78;
  private static final byte TAG_DOUBLE = (byte)0x79;
  
  /**
   * The patterns come in pairs: the PREFIX form selects an interface description, and the
   * REPLACE_STRING form strips that prefix so only the slot/port text remains, e.g. "FC port 2/14"
   * becomes "2/14".
   */
  public static final String REGEX_FC_PORT_PREFIX = "^FC\\s+port\\s.*";
  public static final String REGEX_FC_PORT_REPLACE_STRING = "^FC\\s+port\\s+";
  public static final String REGEX_ETH_PORT_PREFIX = "^ETH\\s+port\\s.*";
  public static final String REGEX_ETH_PORT_REPLACE_STRING = "^ETH\\s+port\\s+";
  public static final String REGEX_GIGE_PORT_PREFIX = "^FCIP\\s+(xGIGE|GIGE)\\s+port\\s.*";
  public static final String REGEX_GIGE_PORT_REPLACE_STRING = "^FCIP\\s+(xGIGE|GIGE)\\s+port\\s+";  
  
  /**
   * Zero-based token positions used with getValue on a "slot/port" string.
   */
  public static final int SLOT_NUM_INDEX = 0;
  public static final int PORT_NUM_INDEX = 1;
  public static final int SLOT_PORT_NUM_INDEX = 1;
  public static final String IF_DESCR_OID = ".1.3.6.1.2.1.2.2.1.2";
  
  public static final String IF_INDEX_OID = ".1.3.6.1.2.1.2.2.1.1";
  
  public static final String XFCIP_LINK_IF_INDEX_OID = "1.3.6.1.4.1.1588.4.2.1.2";

  /**
   * Bit layout of an ifindex as decoded in this class: bits 26 and up give the interface type,
   * bits 4 to 25 the port index, and bits 0 to 3 the tunnel number; low bits 0x53 give port index
   * 5 and tunnel 3.
   */
  public static final int portTypeShiftCount = 26;
  public static final int tunnelBitmask = 0xf;
  public static final int portIndexBitmask = 0x03ffffff;

  public static final int portIndexShiftCount = 4;
  
  /**
   * Looks the type up in the metadata loader's protocol-type map, so a type with no entry yields
   * null, not an empty list; the loader call itself may throw
   * FailedToLoadPerfmonMetadataException.
   */
  public static List<Counter> getCountersByType(String counterType) throws FailedToLoadPerfmonMetadataException {
    Map<String,List<Counter>> protocolTypeToCounters = new HashMap<>();
    protocolTypeToCounters = PerfmonMetaDataLoader.getInstance().getProtocolTypeToCounters();
    List<Counter> list = new ArrayList<Counter>();
    list = protocolTypeToCounters.get(counterType);
    return list;

  }

  /**
   * The result is always SNMPv3; engine ID and user name are copied only when non-empty, while the
   * context name is copied whenever it is non-null, even if empty.
   */
  public static DeviceSnmpCredentials getDeviceSnmpCredentials(SnmpCredentials snmpCreds) {

    DeviceSnmpCredentials deviceSnmpCreds = new DeviceSnmpCredentials();

    deviceSnmpCreds.setSnmpVersion(DeviceSnmpCredentials.SnmpVersion.V3);

    if (snmpCreds.getSnmpEngineID() != null && !snmpCreds.getSnmpEngineID().isEmpty()) {
      deviceSnmpCreds.setSnmpV3AuthratativeEngineID(snmpCreds.getSnmpEngineID());
    }

    if (snmpCreds.getUserName() != null && !snmpCreds.getUserName().isEmpty()) {
      deviceSnmpCreds.setSecurityName(snmpCreds.getUserName());
    }

    if (snmpCreds.getContextName() != null) {
      deviceSnmpCreds.setContextName(snmpCreds.getContextName());
    }


    // A passphrase is copied only when its protocol is set, so a password given without a protocol
    // is dropped.
    SnmpCredentials.SNMP_AUTH_PROTOCOL authProtocol = snmpCreds.getAuthProtocol();
    if (authProtocol != null) {
      switch (authProtocol) {
        case MD5:
          deviceSnmpCreds.setAuthProtocol("MD5");
          break;
        case SHA:
          deviceSnmpCreds.setAuthProtocol("SHA");
          break;
      }

      deviceSnmpCreds.setAuthPassphrase(snmpCreds.getAuthPassword());
    }


    SnmpCredentials.SNMP_PRIV_PROTOCOL privProtocol = snmpCreds.getPrivProtocol();
    if (privProtocol != null) {
      switch (privProtocol) {
        case AES_128:
          deviceSnmpCreds.setPrivacyProtocol("AES128");
          break;
        case AES_256:
          deviceSnmpCreds.setPrivacyProtocol("AES256");
          break;
        case DES:
          deviceSnmpCreds.setPrivacyProtocol("DES");
          break;
      }

      deviceSnmpCreds.setPrivacyPassphrase(snmpCreds.getPrivPassword());

    }

    // Retries are always copied from the retry count, narrowed to short.
    deviceSnmpCreds.setRetries(snmpCreds.getRetryCount().shortValue());

    // Timeout is given in seconds and stored in milliseconds, e.g. 5 becomes 5000; a null or
    // non-positive timeout leaves the DeviceSnmpCredentials default.
    if (snmpCreds.getTimeout() != null && snmpCreds.getTimeout().shortValue() > 0) {
      deviceSnmpCreds.setTimeout(snmpCreds.getTimeout().shortValue() * 1000);
    }

    LOGGER.debug("Converted SNMP Credentials are {0}",deviceSnmpCreds.toString());
    return deviceSnmpCreds;
  }

  /**
   * First maps the variable's syntax to a Java value, then returns that value's toString; a
   * missing value gives an empty string and an unknown syntax is logged and falls back to the
   * variable's own text.
   */
  public static String convertVar(SnmpVariable snmpVariable) {

    Variable valueAsVar = snmpVariable.getValue();
    Object retvalue = null;

    if (valueAsVar == null) {
      return "";
    }

    int type = valueAsVar.getSyntax();
    switch (valueAsVar.getSyntax()) {
      case SMIConstants.SYNTAX_INTEGER:
      case SMIConstants.SYNTAX_COUNTER32:
        retvalue = valueAsVar.toInt();
        break;
      case SMIConstants.SYNTAX_OCTET_STRING:
        try {
          // values under this OID are sent as decimal text
          if (snmpVariable.getOid().startsWith("1.3.6.1.4.1.1588.2.1.1.1.28.1")) {
            retvalue = Double.parseDouble(valueAsVar.toString().trim());
            break;
          }

          // Other octet strings are read as an unsigned big-endian number and rendered as a
          // double, e.g. bytes 0x01 0x00 give 256 and "256.0"; if either parse fails, the catch
          // uses the raw text instead.
          BigInteger bigValue = new BigInteger(1, ((OctetString) valueAsVar).toByteArray());
          retvalue = Double.toString(bigValue.doubleValue());
          break;
        } catch (Exception ex) {
          retvalue = valueAsVar.toString();
        }
        break;
      case SMIConstants.SYNTAX_NULL:
        retvalue = "";
        break;
      case SMIConstants.SYNTAX_OBJECT_IDENTIFIER:
        retvalue = valueAsVar;
        break;
      case SMIConstants.SYNTAX_COUNTER64:
      case SMIConstants.SYNTAX_GAUGE32:
      case SMIConstants.SYNTAX_TIMETICKS:
        retvalue = valueAsVar.toLong();
        break;
      case SMIConstants.SYNTAX_IPADDRESS:
        retvalue = ((IpAddress) valueAsVar).getInetAddress();
        break;
      case SMIConstants.SYNTAX_OPAQUE:
        // The result is a Float, a Double or the raw payload, whichever resolvOpaque returns.
        retvalue = resolvOpaque((Opaque) valueAsVar);
        break;
      default:
        LOGGER.warn("Unknown variable syntax: {0} ",AbstractVariable.getSyntaxString(type));
        retvalue = valueAsVar.toString();
        break;
    }

    return retvalue.toString();
  }

  /**
   * Reads two tag bytes and a BER length from the start of the payload; only TAG1 followed by
   * TAG_FLOAT with length 4, or TAG1 followed by TAG_DOUBLE with length 8, is decoded, as a
   * big-endian float or double. Any other shape returns opaque.getValue() unchanged.
   */
  public static Object resolvOpaque(Opaque opaque) {
    Object value = opaque.getValue();
    try {
      byte[] bytesArray = (byte[]) opaque.getValue();
      ByteBuffer bais = ByteBuffer.wrap(bytesArray);

      // The stream reads from the same buffer, so decodeLength continues right after the two tag
      // bytes, and getFloat or getDouble then reads right after the length.
      BERInputStream beris = new BERInputStream(bais);

      byte t1 = bais.get();
      byte t2 = bais.get();
      int l = BER.decodeLength(beris);
      if (t1 == TAG1) {
        if (t2 == TAG_FLOAT && l == 4) {
          value = new Float(bais.getFloat());
        } else if (t2 == TAG_DOUBLE && l == 8) {
          value = new Double(bais.getDouble());
        }
      }
    } catch (IOException e) {
      LOGGER.warn(opaque.toString());
    }
    return value;
  }

  /**
   * Returns port DB id to ifindex for the ports whose interface description matches
   * regexPortPrefix. Each matching description is stripped to its slot/port text, turned into the
   * same "slot/port" key that getGigePortLookUpMap builds, and looked up there.
   */
  public static Map<Integer, String> getPortsIfIndexes(SnmpConnector snmpSession,
      List<SwitchPort> portList, String regexPortPrefix, String regExPortPrefixReplace) {

    Map<String, SwitchPort> gigePortLookupMap = getGigePortLookUpMap(portList);
    LOGGER.info(">getTEPortsIfIndexes IN gigePortLookupMap: {0}", gigePortLookupMap.toString());
    Map<Integer, String> portIdToIfIndexMap = new HashMap<Integer, String>();

    try {
      // getting all the interface descriptors matching the port prefix
      List<SnmpTableRow> tableRowList = snmpSession.getTableValues(IF_DESCR_OID);
      // Keys are the last OID component, the row's index; values are the descriptions with the
      // prefix removed. Two variables with the same last component make toMap throw
      // IllegalStateException, which the catch below logs, leaving the result empty.
      Map<String, String> varifDescMap =
          tableRowList.stream().map(row -> row.getAllColumns()).flatMap(List::stream)
              .filter(s -> s.getValue().toString().matches(regexPortPrefix))
              .collect(Collectors.toMap(s -> s.getOid().substring(s.getOid().lastIndexOf(".") + 1),
                  s -> s.getValue().toString().replaceAll(regExPortPrefixReplace, "")));

      for (Map.Entry<String, String> entry : varifDescMap.entrySet()) {
        String ifIndex = entry.getKey();
        String slotPortNum = entry.getValue();
        String slotNum;
        String portNum;

        if (StringUtil.isStringEmpty(slotPortNum)) {
          LOGGER.error("Port's slot and Port Number string is either empty or null");
          continue;
        }

        LOGGER.debug("slotPortNum {0}", slotPortNum);

        // A description without "/" is treated as slot 0, so "7" becomes key "0/7". With "/",
        // "2/14" gives slot "2" and port "14"; a missing part is logged but the key is still
        // built, e.g. "2/".
        slotNum = "0";
        portNum = null;
        if (slotPortNum.indexOf("/") != -1) {
          slotNum = getValue(slotPortNum, "/", SLOT_NUM_INDEX);
          portNum = getValue(slotPortNum, "/", PORT_NUM_INDEX);
          if (slotNum.equals("") || portNum.equals(""))
            LOGGER.error("TE port missing slot or port number: {0} / {1} ", slotNum, portNum);
        } else {
          portNum = slotPortNum;
        }

        LOGGER.debug("slot {0}  /  port {1}", slotNum, portNum);
        // Key is the two numbers joined by "/", matching getGigePortLookUpMap, so slot 1 port 12
        // and slot 11 port 2 stay apart.
        String gePortKey = slotNum.concat("/").concat(portNum);

        if (gigePortLookupMap != null && gigePortLookupMap.get(gePortKey) != null) {
          SwitchPort geDb = gigePortLookupMap.get(gePortKey);
          // If two ifindexes resolve to the same port DB id, the later one overwrites the earlier.
          portIdToIfIndexMap.put(geDb.getPortDbID(), ifIndex);
        }
      }
      LOGGER.info(">getTEPortsIfIndexes OUT gigePortLookupMap: {0}", gigePortLookupMap.toString());
    } catch (Exception ex) {
      LOGGER.error(">getTEPortsIfIndexes: Exception occured while getting TE Port interface Indexes", ex);
    }
    LOGGER.debug(">getTEPortsIfIndexes OUT indexList: {0}", portIdToIfIndexMap.toString());
    return portIdToIfIndexMap;
  }



  /**
   * Returns the token at the zero-based index, or "" when there are fewer tokens; StringTokenizer
   * skips empty tokens, so "/5" yields "5" at index 0.
   */
  private static String getValue(String value, String delimiter, int index) {
    StringTokenizer tokens = new StringTokenizer(value, delimiter);
    int i = 0;
    while (tokens.hasMoreTokens()) {
      String val = tokens.nextToken();
      if (i++ == index) {
        return val;
      }
    }

    return "";
  }

  /**
   * Maps each listed port to the ifindex string of an FCIP or xFCIP tunnel whose port-index bits
   * match it. The port list is indexed before the try, so two ports with the same port index make
   * toMap throw to the caller instead of being logged.
   */
  public static Map<SwitchPort, String> getTunnelKeys(SnmpConnector snmpSession,
      List<SwitchPort> portList) {
    Map<Short, SwitchPort> portIndexToPortMap = new HashMap<Short, SwitchPort>();
    portIndexToPortMap =
        portList.stream().collect(Collectors.toMap(SwitchPort::getPortIndex, Function.identity()));

    Map<SwitchPort, String> portToTunnelKeyMap = new HashMap<SwitchPort, String>();

    try {
      // get all ifindex from the switch
      List<SnmpTableRow> snmpTableRows = snmpSession.getTableValues(PerfmonUtil.IF_INDEX_OID);
      List<SnmpVariable> snmpVarList =
          snmpTableRows.stream().map(row -> row.getAllColumns()).flatMap(List::stream)
              .collect(Collectors.toList());

      for (final SnmpVariable snmpVariable : snmpVarList) {
        String strIfindex = snmpVariable.getValue().toString();
        LOGGER.debug("Ifindex snmp variable: {0}", snmpVariable);
        int ifIndex = Integer.parseInt(strIfindex);
        // The top bits select the InterfaceType; any type other than the two tunnel cases is
        // skipped.
        int portType = ifIndex >>> portTypeShiftCount;
        InterfaceType iftype = InterfaceType.getById(portType);
        switch (iftype) {
        // Extract the port index form ifindex for FCIP_tunnel and X FCIP_Tunnel type
          case XFCIP_TUNNEL:
          case FCIP_TUNNEL:
            Integer tunnelNumber = ifIndex & tunnelBitmask;
            // The port index is narrowed to short to match the Short keys of the port map; when
            // several tunnels share one port, the last one read wins.
            Integer portIndex = (ifIndex & portIndexBitmask) >>> portIndexShiftCount;
            SwitchPort switchPort = portIndexToPortMap.get(portIndex.shortValue());
            TunnelKey key = new TunnelKey(strIfindex, switchPort);
            key.setTunnelNumner(tunnelNumber);
            portToTunnelKeyMap.put(switchPort, strIfindex);
            break;

        }
      }
    } catch (Exception ex) {
      LOGGER.error(">Exception occured while getting FCIP Tunnels from switch.", ex);
    }
    LOGGER.debug(">FCIP Tunnels:  {0}", portToTunnelKeyMap);
    return portToTunnelKeyMap;
  }

  /**
   * Keys each port by "slot/port". For a name matching "xge" plus digits, e.g. slot 1, port 12,
   * name "xge12", the key is "1/2". A later port with the same key replaces the earlier one.
   */
  public static HashMap<String, SwitchPort> getGigePortLookUpMap(List<SwitchPort> portList) {
    HashMap<String, SwitchPort> portLookUpMap = new HashMap<String, SwitchPort>();

    String key;

    // iterate the portList and get the slot + port as the key and populate the
    // HashMap
    for (SwitchPort gePort : portList) {
      StringBuffer sb = new StringBuffer();
      sb.append(gePort.getSlotNumber());
      sb.append("/");
      int portNo = gePort.getPortNumber().shortValue();
      // xGigE port numbers are reduced modulo 10
      if (gePort.getName() != null && gePort.getName().matches("xge\\d+")) {
        portNo = gePort.getPortNumber().shortValue() % 10;
        LOGGER.info("Found an xGigE port {0} return port no as {1} MOD 10 of {2}",
            gePort.getName(), portNo, gePort.getPortNumber());
      } else {
        LOGGER.warn("Found no xGigE port name for {0} ", portNo);
      }

      sb.append(portNo);
      key = sb.toString();
      portLookUpMap.put(key, gePort);
    }

    return portLookUpMap;
  }

  /**
   * Decodes each xFCIP link entry into circuit details and maps every listed port whose port
   * index, tunnel number and circuit number all match to that circuit's index suffix. Only
   * SnmpException is caught, so a malformed index raises NumberFormatException to the caller.
   */
  public static Map<SwitchPort, String> getCircuitIndexes(SnmpConnector snmpSession,
      List<SwitchPort> portList) {
    Map<SwitchPort, String> portToCircuitIfIndexMap = new HashMap<SwitchPort, String>();
    try {
      // getting the tunnel ifindex of every xFCIP link
      List<SnmpTableRow> snmpTableRows = snmpSession.getTableValues(XFCIP_LINK_IF_INDEX_OID);
      List<SnmpVariable> linkIfindexVarList =
          snmpTableRows.stream().map(row -> row.getAllColumns()).flatMap(List::stream)
              .collect(Collectors.toList());
      List<FcipCircuitInfo> circuitInfoList = getFcipCircuits(linkIfindexVarList);
      for (FcipCircuitInfo circuitInfo : circuitInfoList) {
        for (SwitchPort port : portList) {
          if (circuitInfo.getPortIndex().intValue() == port.getPortIndex().intValue()
              && circuitInfo.getTunnelNumber() == port.getTunnelNumber()
              && circuitInfo.getCircuitNumber() == port.getCircuitNumner()) {
            portToCircuitIfIndexMap.put(port, circuitInfo.getCircuitIndex());
          }
        }
      }
    } catch (SnmpException e) {
      LOGGER.error("Exception occured while fetching FCIP Tunnel Circuit indexes.", e);
    }
    return portToCircuitIfIndexMap;
  }

  /**
   * Keeps only the entries that getCircuitInfoFromLinkIfIndex accepts, in table order.
   */
  private static List<FcipCircuitInfo> getFcipCircuits(List<SnmpVariable> linkIfindexVarList) {

    List<FcipCircuitInfo> circuitList = new ArrayList<>();

    for (SnmpVariable snmpVariable : linkIfindexVarList) {
      FcipCircuitInfo circuitInfo = getCircuitInfoFromLinkIfIndex(snmpVariable);

      if (circuitInfo != null) {
        circuitList.add(circuitInfo);
      }
    }
    return circuitList;
  }

  /**
   * Only entries whose OID ends in component 1 are used; all others return null and are dropped by
   * getFcipCircuits.
   */
  private static FcipCircuitInfo getCircuitInfoFromLinkIfIndex(SnmpVariable snmpVariable) {
    FcipCircuitInfo circuitInfo = new FcipCircuitInfo();
    String xfcipLinkIndex =
        snmpVariable.getOid().substring(snmpVariable.getOid().lastIndexOf(".") + 1);
    if (!xfcipLinkIndex.equals("1")) {
      return null;
    }
    // now extract the Tunnel number, Port Index and Circuit Index from xFCIPLinkIfIndex
    String ifIndex = snmpVariable.getOid().substring(XFCIP_LINK_IF_INDEX_OID.length() + 1);

    String[] indexes = ifIndex.split("\\.");
    char tunno1 = (char) Integer.parseInt(indexes[1]);
    char tunno2 = (char) Integer.parseInt(indexes[2]);
    char tunno3 = (char) Integer.parseInt(indexes[3]);
    char tunno4 = (char) Integer.parseInt(indexes[4]);

    // Components 5 and 6 are treated as character codes, joined into text and parsed, e.g. 48 and
    // 51 become "03" and circuit number 3.
    char circuit1 = (char) Integer.parseInt(indexes[5]);
    char circuit2 = (char) Integer.parseInt(indexes[6]);

    StringBuilder tunno = new StringBuilder();
    StringBuilder circuitno = new StringBuilder();
    tunno.append(tunno1);
    tunno.append(tunno2);
    tunno.append(tunno3);
    tunno.append(tunno4);

    circuitno.append(circuit1);
    circuitno.append(circuit2);

    int circuitNumber = Integer.parseInt(circuitno.toString());
    circuitInfo.setCircuitNumber(circuitNumber);
    circuitInfo.setCircuitIndex(ifIndex);
    circuitInfo.setTunnelIfindex(snmpVariable.getValue().toString());
    // The variable's value is the tunnel ifindex, decoded with the same bit layout as in
    // getTunnelKeys; low bits 0x53 give tunnel 3 and port index 5.
    Integer tunnelIfIndex = Integer.valueOf(snmpVariable.getValue().toString());
    circuitInfo.setTunnelNumber(getTunnelNumber(tunnelIfIndex));
    circuitInfo.setPortIndex(getPortIndexFromTunnelIfIndex(tunnelIfIndex));
    return circuitInfo;

  }

  private static int getTunnelNumber(Integer tunnelIfIndex) {

    int tunnelBitmask = 0xF; // lowest four bits hold the tunnel number
    return tunnelIfIndex & tunnelBitmask;
  }

  /**
   * Masks to the low 26 bits, then drops the 4 tunnel bits, as in getTunnelKeys.
   */
  private static int getPortIndexFromTunnelIfIndex(Integer ifIndex) {


    return (ifIndex & portIndexBitmask) >>> portIndexShiftCount;

  }

  /**
   * Lists, in table order, the ifindex strings whose type bits mark an FCIP or xFCIP tunnel. An
   * SNMP or number-format failure ends the walk early, and the tunnels found so far are returned.
   */
  public static List<String> getFcipTunnelIfIndexes(SnmpConnector snmpSession) {
    List<String> tunnelIfindexList = new ArrayList<>();
    try {
      // get all ifindex from the switch
      List<SnmpTableRow> snmpTableRows = snmpSession.getTableValues(PerfmonUtil.IF_INDEX_OID);
      List<SnmpVariable> ifindexVarList =
          snmpTableRows.stream().map(row -> row.getAllColumns()).flatMap(List::stream)
              .collect(Collectors.toList());

      for (final SnmpVariable snmpVariable : ifindexVarList) {
        String strIfindex = snmpVariable.getValue().toString();
        int ifIndex = Integer.parseInt(strIfindex);
        int portType = ifIndex >>> portTypeShiftCount;
        InterfaceType iftype = InterfaceType.getById(portType);
        switch (iftype) {
        // Collect the ifindex of FCIP_tunnel and X FCIP_Tunnel type
          case XFCIP_TUNNEL:
          case FCIP_TUNNEL:
            tunnelIfindexList.add(strIfindex);
            break;
        }
      }
    } catch (SnmpException ex) {
      LOGGER.error("Exception occured while fetching FCIP Tunnel Circuit indexes.", ex);
    } catch (NumberFormatException e) {
      LOGGER.error("Exception occured while fetching FCIP Tunnel Circuit indexes.", e);
    }
    return tunnelIfindexList;
  }

  /**
   * Same lookup as getPortsIfIndexes, with patterns written out as literals equal to the
   * REGEX_ETH_PORT constants.
   */
  public static Map<Integer, String> getEthPortIfIndexes(SnmpConnector snmpSession,
      List<SwitchPort> portList) {
    return getPortsIfIndexes(snmpSession, portList, "^ETH\\s+port\\s.*", "^ETH\\s+port\\s+");
  }

  /**
   * Same lookup with the GIGE patterns, which accept both the GIGE and xGIGE description forms.
   */
  public static Map<Integer, String> getGigePortIfIndexes(SnmpConnector snmpSession,
      List<SwitchPort> portList) {
    return getPortsIfIndexes(snmpSession, portList, "^FCIP\\s+(xGIGE|GIGE)\\s+port\\s.*",
        "^FCIP\\s+(xGIGE|GIGE)\\s+port\\s+");
  }

}
