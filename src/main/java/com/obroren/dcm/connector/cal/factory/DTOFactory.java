/*
 * Converts between the CAL property maps exchanged with a switch and the application's domain
 * objects, in both directions. Inbound create* methods take a Map<String, Property> keyed by
 * property name, read typed values through the CALUtil getters, and fill a fresh or
 * caller-supplied domain object. Outbound construct* methods do the reverse: they build a new map
 * of name, type-string and value triples that can be handed to one of the Request factory
 * overloads at the top. No state is shared between calls except the static logger. The SFP path in
 * createPortSFPParams relies on private bit-string helpers that must run in a set order.
 */
package com.obroren.dcm.connector.cal.factory;

import com.obroren.dcm.common.util.PortType;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.dto.EncryptionGroup;
import com.obroren.dcm.connector.cal.dto.KafkaSSLCertificate;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Request;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.dto.Role;
import com.obroren.dcm.connector.cal.dto.TelemetryProfile;
import com.obroren.dcm.connector.cal.dto.TelemetryServer;
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.domain.UserAccount;
import com.obroren.dcm.domain.model.acl.DCCPolicy;
import com.obroren.dcm.domain.model.acl.FCSPolicy;
import com.obroren.dcm.domain.model.acl.FWPolicy;
import com.obroren.dcm.domain.model.acl.IODDelayTime;
import com.obroren.dcm.domain.model.acl.SCCPolicy;
import com.obroren.dcm.domain.model.collector.SecurityPolicy;
import com.obroren.dcm.domain.model.config.ConfigResponse;
import com.obroren.dcm.domain.model.fcip.FcipTunnelInfo;
import com.obroren.dcm.domain.model.fcip.FcipVexPortDetails;
import com.obroren.dcm.domain.model.fcoe.CeePort;
import com.obroren.dcm.domain.model.fcoe.DevicePortGigePortLink;
import com.obroren.dcm.domain.model.fcoe.DevicePortMacAddressMap;
import com.obroren.dcm.domain.model.fcoe.FcoeDevice;
import com.obroren.dcm.domain.model.fcoe.Lag;
import com.obroren.dcm.domain.model.ipfilter.IPFilterPolicy;
import com.obroren.dcm.domain.model.ipfilter.IPFilterRule;
import com.obroren.dcm.domain.model.metasan.FcRouter;
import com.obroren.dcm.domain.model.metasan.FcrRoute;
import com.obroren.dcm.domain.model.metasan.Ifl;
import com.obroren.dcm.domain.model.metasan.LsanZoneDetails;
import com.obroren.dcm.domain.model.metasan.PhantomPort;
import com.obroren.dcm.domain.model.net.IpInterface;
import com.obroren.dcm.domain.model.net.IpRoute;
import com.obroren.dcm.domain.model.others.AccessGateway;
import com.obroren.dcm.domain.model.others.PortSFPParams;
import com.obroren.dcm.domain.model.others.UnmanagedSwitchPort;
import com.obroren.dcm.domain.model.sw.FportTrunkGroup;
import com.obroren.dcm.domain.model.sw.FportTrunkMember;
import com.obroren.dcm.domain.model.sw.GigePort;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.model.traceroute.FCPingInfo;
import com.obroren.dcm.domain.model.traceroute.FCPingTimeStatistics;
import com.obroren.dcm.domain.model.traceroute.Hop;
import com.obroren.dcm.domain.model.traceroute.TraceInfo;
import com.obroren.dcm.domain.model.zoning.LsanZoneMemberKey;
import com.obroren.dcm.util.Base64;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Holds only static methods and cannot be instantiated. Each method works only on its arguments
 * and the shared logger, except getDirectAttachFlag, which also reads a JVM system property.
 */
public class DTOFactory
{
    /**
     * Logger for DtoFactory.
     */
    protected static final Logger _logger = LoggerFactory.getLogger(DTOFactory.class.getName());

    private DTOFactory()
    {
        // private to prevent instantiation
    }

    /**
     * This method returns the Request DTO.
     * @param operation the rest operation.
     * @param calClassName the cal ClassName.
     * @return the Request DTO.
     */
    public static Request createCALRequest(String operation, String calClassName)
    {
        // This is the simplest Request, carrying only the operation and the class name. The other
        // overloads differ only in which Request constructor they reach, and none of them checks
        // or alters the arguments before passing them on.
        return new Request(operation, calClassName);
    }

    /**
     * This method returns the Request DTP.
     * @param operation the Rest operation.
     * @param calClassName the cal ClassName.
     * @param properties the cal property.
     * @return the Request DTO.
     */
    public static Request createCALRequest(String operation, String calClassName,
            Map<String, Property> properties)
    {
        // Single-instance form, in which one property map identifies or describes the target
        // object.
        return new Request(operation, calClassName, properties);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the Rest operation.
     * @param calClassName the cal ClassName.
     * @param propertiesList the cal property list.
     * @return the Request DTO.
     */
    public static Request createCALRequest(String operation, String calClassName,
            List<Map<String, Property>> propertiesList, String requestedOperation, boolean async)
    {
        // Multi-instance form that carries a list of property maps, the requested operation and an
        // async flag, passed to Request in the same order.
        return new Request(operation, calClassName, propertiesList, requestedOperation, async);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the Rest operation.
     * @param calClassName the cal ClassName.
     * @param propertiesList the cal property list.
     * @return the Request DTO.
     */
    public static Request createCALRequest(String operation, String calClassName,
            List<Map<String, Property>> propertiesList)
    {
        // List form without a requested operation or async flag. Whatever Request does for those
        // missing values happens inside Request, not here.
        return new Request(operation, calClassName, propertiesList);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the Rest operation.
     * @param calClassName the cal ClassName.
     * @param properties the cal property.
     * @param txnID the transaction ID.
     * @return Request DTO.
     */
    public static Request createCALRequest(String operation, String calClassName,
            Map<String, Property> properties, long txnID)
    {
        // Single-map form that also carries a long transaction ID, forwarded unchanged.
        return new Request(operation, calClassName, properties, txnID);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the rest operation.
     * @param calClassName the cal ClassName.
     * @param properties the cal property.
     * @param assocName the association className.
     * @param targetClassName the cal targetClassName.
     * @return Request DTO.
     */
    public static Request createCALAssocRequest(String operation, String calClassName,
            Map<String, Property> properties, String assocName, String targetClassName)
    {
        // Association request that names one association class and one target class alongside the
        // source object's property map.
        return new Request(operation, calClassName, properties, assocName, targetClassName);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the rest operation.
     * @param calClassName the cal ClassName.
     * @param propertiesList the cal propertylist.
     * @param assocName the cal association ClassName.
     * @param targetClassName the cal target ClassName.
     * @return Request DTO.
     */
    public static Request createCALAssocRequest(String operation, String calClassName,
            List<Map<String, Property>> propertiesList, String assocName, String targetClassName)
    {
        // List variant of the single association request, where several source instances share one
        // association name and one target class name.
        return new Request(operation, calClassName, propertiesList, assocName, targetClassName);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the associationOperation.
     * @param calClassName the cal ClassName.
     * @param properties the cal property.
     * @param assocNames the association className.
     * @param targetClassNames cal target ClassName.
     * @return Request DTO.
     */
    public static Request createCALAssocRequest(String operation, String calClassName,
            Map<String, Property> properties, List<String> assocNames, List<String> targetClassNames)
    {
        // Accepts lists of association names and target class names in place of single names, with
        // one source property map.
        return new Request(operation, calClassName, properties, assocNames, targetClassNames);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the associationOperation.
     * @param calClassName the cal ClassName.
     * @param properties the cal property.
     * @param assocNames the association className.
     * @param targetClassNames cal target ClassName.
     * @param requestedOperation the requestedOperation.
     * @param pageId the pageId.
     * @param paginate for checking pagination.
     * @param async for checking an async call.
     * @return Request DTO.
     */
    public static Request createCALAssocRequest(String operation, String calClassName,
            Map<String, Property> properties, List<String> assocNames,
            List<String> targetClassNames, String requestedOperation, int pageId, int paginate,
            boolean async)
    {
        // Paged association request. pageId and paginate are plain ints forwarded to Request,
        // which is where they take effect.
        return new Request(operation, calClassName, properties, assocNames, targetClassNames,
                requestedOperation, pageId, paginate, async);
    }

    /**
     * This method returns the Request DTO.
     * @param calClassName the cal ClassName.
     * @param requestedOperation the requestedOperation.
     * @param properties the cal property.
     * @param responseClassName the response ClassName.
     * @param pageId the pageId.
     * @param asyncId the asyncId.
     * @param async for checking an async call.
     * @return Request DTO.
     */
    public static Request createCALAssocRequest(String calClassName, String requestedOperation,
            Map<String, Property> properties, String responseClassName, int pageId, long asyncId,
            boolean async)
    {
        // The parameter order differs from the other createCALAssocRequest overloads: the class
        // name comes first and no operation string is taken. A response class name, page ID and
        // async ID are forwarded instead.
        return new Request(calClassName, requestedOperation, properties, responseClassName, pageId,
                asyncId, async);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the associationOperation.
     * @param calClassName the cal ClassName.
     * @param properties the cal property.
     * @param assocName the association className.
     * @param targetClassName the cal target ClassName.
     * @param txnID the transaction ID.
     * @return Request DTO.
     */
    public static Request createCALAssocRequest(String operation, String calClassName,
            Map<String, Property> properties, String assocName, String targetClassName, long txnID)
    {
        // Single association request that adds a transaction ID, passed through unchanged.
        return new Request(operation, calClassName, properties, assocName, targetClassName, txnID);
    }

    /**
     * @param operation the associationOperation.
     * @param calClassName the cal ClassName.
     * @param properties the cal property.
     * @param assocNames the cal association ClassName.
     * @param assocPropertiesList the cal association properties.
     * @param targetClassName the cal target ClassName.
     * @param txnID the transaction ID.
     * @return Request DTO.
     */
    public static Request createCALAssocRequest(String operation, String calClassName,
            Map<String, Property> properties, List<String> assocNames,
            List<Map<String, Property>> assocPropertiesList, String targetClassName, long txnID)
    {
        // Carries a list of association names with a list of per-association property maps, plus
        // one target class name and a transaction ID.
        return new Request(operation, calClassName, properties, assocNames, assocPropertiesList,
                targetClassName, txnID);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the extrinsic.
     * @param calClassName the cal ClassName.
     * @param properties the cal property.
     * @param requestedAction the requestedAction.
     * @param opSpecificProperties the operation Specific properties.
     * @param async .
     * @return Request DTO.
     */
    public static Request createExtrinsicRequest(String operation, String calClassName,
            Map<String, Property> properties, String requestedAction,
            List opSpecificProperties, boolean async)
    {
        // Extrinsic request for a single instance. opSpecificProperties is a raw List, so its
        // element type is not checked at compile time.
        return new Request(operation, calClassName, properties, requestedAction,
                opSpecificProperties, async);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the extrinsic.
     * @param calClassName the cal ClassName.
     * @param propertiesList the cal PropertiesList.
     * @param requestedAction the requestedAction.
     * @param opSpecificProperties the operationSpecificProperties.
     * @param async .
     * @return Request DTO.
     */
    public static Request createExtrinsicRequest(String operation, String calClassName,
            List<Map<String, Property>> propertiesList, String requestedAction,
            List opSpecificProperties, boolean async)
    {
        // Extrinsic request for several instances given as a list of property maps. Otherwise it
        // is the same as the single-map overload above.
        return new Request(operation, calClassName, propertiesList, requestedAction,
                opSpecificProperties, async);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the extrinsic.
     * @param calClassName the cal ClassName.
     * @param txnid the cal Transcation Id.
     * @return Request DTO.
     */
    public static Request createCALAsyncRequest(String operation, String calClassName, long txnid)
    {
        // Async request identified only by operation, class name and transaction ID, with no
        // property map.
        return new Request(operation, calClassName, txnid);
    }

    /**
     * This method returns the Request DTO.
     * @param operation the extrinsic.
     * @param calClassName the cal ClassName.
     * @param responseClassName the response ClassName.
     * @param properties the cal Properties.
     * @param asyncid the cal async Id.
     * @return Request DTO.
     */
    public static Request createCALAsyncRequest(String operation, String calClassName,
            String responseClassName, Map<String, Property> properties, long asyncid)
    {
        // Async request that names a response class and carries an async ID together with a
        // property map.
        return new Request(operation, calClassName, responseClassName, properties, asyncid);
    }

    /**
     * This method returns the GigePort object.
     * @param properties
     * @return GigePort
     */
    public static GigePort createGigePort(Map<String, Property> properties)
    {
        // Builds a GigePort from one port's property map. Boolean properties become short flags,
        // and the capability flags are derived from the Capabilities list.
        GigePort gige = new GigePort();
        gige.setSlotNumber(CALUtil.getPropertyIntValue(properties, "SlotNumber"));
        gige.setPortNumber(CALUtil.getPropertyIntValue(properties, "GigEPortNumber"));
        boolean isenabled = CALUtil.getPropertyBooleanValue(properties, "Enabled");
        // Enabled is stored as 1 when the property reads true and as 0 otherwise.
        if (isenabled)
        {
            gige.setEnabled((short) 1);
        }
        else
        {
            gige.setEnabled((short) 0);
        }
        gige.setSpeed(CALUtil.getPropertyLongValue(properties, "Speed"));
        gige.setMaxSpeed(CALUtil.getPropertyLongValue(properties, "MaxSpeed"));
        // The MAC address is stored upper-cased, so aa:bb:cc:00:11:22 is kept as
        // AA:BB:CC:00:11:22. The toUpperCase call needs a non-null string back from CALUtil.
        gige.setMacAddress(CALUtil.getPropertyStringValue(properties, "MACAddress").toUpperCase());
        gige.setPortName(CALUtil.getPropertyStringValue(properties, "PortName"));
        gige.setOperationalStatus(CALUtil.getPropertyIntValue(properties, "OperationalStatus"));
        gige.setLedState((short) CALUtil.getPropertyIntValue(properties, "LedState"));
        gige.setSpeedLedState((short) CALUtil.getPropertyIntValue(properties, "SpeedLedState"));
        gige.setPortType(CALUtil.getPropertyStringValue(properties, "PortType"));
        boolean isPersistentDisabled = CALUtil.getPropertyBooleanValue(properties,
                "IsPersistentlyDisabled");
        // isPropertyFound tells a missing InBandMgmtEnabled apart from one that is present but
        // false. These two lookups feed the three-way status set below.
        boolean isInbandMgmtFound = CALUtil.isPropertyFound(properties, "InBandMgmtEnabled");
        boolean isInbandMgmtEnabled = CALUtil.getPropertyBooleanValue(properties,
                "InBandMgmtEnabled");
        _logger.debug("isInbandMgmtFound : {0}  isInbandMgmtEnabled  : {1}", isInbandMgmtFound,
                isInbandMgmtEnabled);
        if (isPersistentDisabled)
        {
            gige.setPersistentlyDisabled((short) 0);
        }
        else
        {
            gige.setPersistentlyDisabled((short) 1);
        }

        // Inband management status is 1 when the property is present and true, and 0 when it is
        // present and false. It is 2 when the property is absent, so an absent value is not
        // confused with a disabled one.
        if (isInbandMgmtFound)
        {
            if (isInbandMgmtEnabled)
            {
                gige.setInbandManagementStatus((short) 1);
            }
            else
            {
                gige.setInbandManagementStatus((short) 0);
            }
        }
        else
        {
            gige.setInbandManagementStatus((short) 2);
        }
        String mode = CALUtil.getPropertyStringValue(properties, "Mode");
        // Interface type is 1 only when Mode equals ISCSI in any letter case. Every other mode,
        // including an empty string, gives 0.
        if (mode.equalsIgnoreCase("ISCSI"))
        {
            gige.setInterfaceType((short) 1);
        }
        else
        {
            gige.setInterfaceType((short) 0);
        }
        List<String> capabilites = CALUtil.getPropertyStringListValues(properties, "Capabilities");
        // An empty Capabilities list sets both capability flags to 2, a value distinct from the 0
        // and 1 used when capabilities are reported.
        if (capabilites.size() == 0)
        {
            gige.setFcipCapable((short) 2);
            gige.setIscsiCapable((short) 2);
        }
        else
        {
            // When any capabilities are reported, the two flags exclude each other. A list
            // containing FCIP gives FCIP 1 and iSCSI 0, while a list without FCIP, such as [ISCSI]
            // or [X], gives FCIP 0 and iSCSI 1.
            if (capabilites.contains("FCIP"))
            {
                gige.setFcipCapable((short) 1);
                gige.setIscsiCapable((short) 0);
            }
            else
            {
                gige.setFcipCapable((short) 0);
                gige.setIscsiCapable((short) 1);
            }
        }
        return gige;
    }

    /**
     * This method returns the SwitchPortIpInterface object.
     * @param properties
     * @return IpInterface
     */
    public static IpInterface createSwitchPortIPInterface(Map<String, Property> properties)
    {
        // Copies the interface properties one to one with no parsing or fallback values.
        // GigEPortType is read as a short and the rest as strings or ints.
        IpInterface ipInterface = new IpInterface();
        ipInterface.setIpAddress(CALUtil.getPropertyStringValue(properties, "IPAddress"));
        ipInterface.setNetMask(CALUtil.getPropertyStringValue(properties, "NetMask"));
        ipInterface.setMtuSize(CALUtil.getPropertyIntValue(properties, "MTUSize"));
        ipInterface.setGigePortType(CALUtil.getPropertyShortValue(properties, "GigEPortType"));
        ipInterface.setVlanId(CALUtil.getPropertyIntValue(properties, "Vlan"));
        ipInterface.setDpNumber(CALUtil.getPropertyIntValue(properties, "DP"));
        return ipInterface;
    }

    /**
     * This method returns the IpRoute object.
     * @param properties
     * @return IpRoute
     */
    public static IpRoute createIPRoute(Map<String, Property> properties)
    {
        // Same one-to-one copy for a route entry. Slot and port come from SlotNumber and
        // GigEPortNumber, the same keys createGigePort reads.
        IpRoute ipr = new IpRoute();
        ipr.setSlotNumber(CALUtil.getPropertyIntValue(properties, "SlotNumber"));
        ipr.setPortNumber(CALUtil.getPropertyIntValue(properties, "GigEPortNumber"));
        ipr.setIpAddress(CALUtil.getPropertyStringValue(properties, "IPAddress"));
        ipr.setNetMask(CALUtil.getPropertyStringValue(properties, "NetMask"));
        ipr.setGateway(CALUtil.getPropertyStringValue(properties, "Gateway"));
        ipr.setMetric(CALUtil.getPropertyIntValue(properties, "Metric"));
        ipr.setFlag(CALUtil.getPropertyIntValue(properties, "Flag"));
        ipr.setGigePortType(CALUtil.getPropertyShortValue(properties, "GigEPortType"));
        ipr.setDpNumber(CALUtil.getPropertyIntValue(properties, "DP"));
        return ipr;
    }

    /**
     * Creates UnmanagedSwitchPort Object.
     * @param properties
     * @return UnmanagedSwitchPort
     */
    public static UnmanagedSwitchPort createUnmanagedSwitchPort(Map<String, Property> properties)
    {
        // A null map fails fast with IllegalArgumentException before any property is read or
        // logged.
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        _logger.debug("CreateUnmanagedSwitchPort properties={0}", properties);

        UnmanagedSwitchPort port = new UnmanagedSwitchPort();

        port.setType(CALUtil.getPropertyStringValue(properties, "type"));

        // The WWN is upper-cased only when present, so a null WWN is stored as null.
        String wwn = CALUtil.getPropertyStringValue(properties, "WWN");

        if (wwn != null)
        {
            wwn = wwn.toUpperCase();
        }

        port.setWwn(wwn);

        List<NameValue> nameValues = CALUtil.getPropertyNameValue(properties, "member");

        // Each member pair is dispatched by name: Slot/Port sets slot and port, UserPort sets the
        // user port number, and other names are ignored. A later pair with the same name
        // overwrites the values from an earlier one.
        if (nameValues.size() > 0)
        {
            for (NameValue nameValue : nameValues)
            {
                String name = nameValue.getName();
                if (name.equals("Slot/Port"))
                {
                    // A value such as 3/12 splits into slot 3 and port 12. A value without exactly
                    // two parts, or with a negative number such as -1/4, leaves slot and port
                    // unset. Non-numeric parts make Short.valueOf throw NumberFormatException out
                    // of this method.
                    String[] strArr = nameValue.getValue().split("/");
                    if (strArr.length == 2)
                    {
                        short slotNumber = Short.valueOf(strArr[0]);
                        short portNumber = Short.valueOf(strArr[1]);
                        if (slotNumber >= 0 && portNumber >= 0)
                        {
                            port.setSlotNumber(slotNumber);
                            port.setPortNumber(portNumber);
                        }
                    }
                }
                else if (name.equals("UserPort"))
                {
                    // UserPort is parsed as a short, so text above 32767 or a non-number throws
                    // NumberFormatException.
                    port.setUserPortNumber(Short.valueOf(nameValue.getValue()));
                }
            }
        }
        return port;
    }

    /**
     * This method returns map containg port type, slot number & port number.
     * @param portPropertiesList
     * @return Slot/Port, Type
     */
    public static Map<String, Map<String, String>> getSlotPortTypeMap(
            List<Map<String, Property>> portPropertiesList)
    {

        if (portPropertiesList == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        // The result always holds two inner maps, under the keys FCPort and GEPort, even when the
        // input list is empty. Callers can therefore look up either key without a null check.
        Map<String, Map<String, String>> portTypeSlotPortMap = new HashMap<>();
        Map<String, String> fcSlotPortNumberMap = new HashMap<>();
        Map<String, String> gigeSlotPortNumberMap = new HashMap<>();
        for (Map<String, Property> portPropertyMap : portPropertiesList)
        {

            // A blank or whitespace-only type falls back to GEPort. The type text must not be
            // null, because trim is called on it.
            String portTypeName = "GEPort";
            String tempType = CALUtil.getPropertyStringValue(portPropertyMap, "type");
            if (!tempType.trim().equals(""))
            {
                portTypeName = tempType;
            }

            List<NameValue> nameValues = CALUtil.getPropertyNameValue(portPropertyMap, "member");
            if (nameValues.size() > 0)
            {
                for (NameValue nameValue : nameValues)
                {
                    // Only members named Slot/Port contribute. Any other member leaves
                    // slotPortNumber empty and is skipped by the blank check below.
                    String slotPortNumber = "";
                    String name = nameValue.getName();
                    if (name.equals("Slot/Port"))
                    {
                        slotPortNumber = nameValue.getValue();
                    }
                    if (!slotPortNumber.trim().equals(""))
                    {
                        // Keys are slot/port strings and values are the port type. For example, a
                        // blank-typed entry with member Slot/Port=2/5 adds 2/5 -> GEPort to the
                        // GEPort map, while an entry of any other type goes to the FCPort map. A
                        // repeated slot/port overwrites the earlier entry in the same map.
                        if ("GEPort".equals(portTypeName))
                        {
                            gigeSlotPortNumberMap.put(slotPortNumber, portTypeName);
                        }
                        else
                        {
                            fcSlotPortNumberMap.put(slotPortNumber, portTypeName);
                        }
                    }
                }
            }
        }
        portTypeSlotPortMap.put("FCPort", fcSlotPortNumberMap);
        portTypeSlotPortMap.put("GEPort", gigeSlotPortNumberMap);
        return portTypeSlotPortMap;
    }

    /**
     * This method returns the UnmanagedSwitchPort object.
     * @param properties
     * @return UnmanagedSwitchPort
     */
    public static UnmanagedSwitchPort createFullUnmanagedSwitchFCPort(
            Map<String, Property> properties)
    {

        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        _logger.trace("Create full UnmanagedSwitchPort - properties: {0}:", properties);

        UnmanagedSwitchPort port = new UnmanagedSwitchPort();

        // Get the address of the port
        String address = CALUtil.getPropertyStringValue(properties, "PID");

        // PID arrives as a decimal string and is stored as lower-case hex without a prefix, so
        // 66560 becomes 10400. A non-numeric PID is only logged, and the address stays unset.
        try
        {
            int portAddr = Integer.parseInt(address, 10);
            port.setAddress(Integer.toHexString(portAddr));
            _logger.trace("[address: {0}]", address);
        }
        catch (NumberFormatException nfe)
        {
            _logger.trace("Invalid adderss: {0} (cannot be converted to hex value]", address);
        }

        // Get the portIndex of the port
        int portIndex = CALUtil.getPropertyIntValue(properties, "Index");
        port.setPortIndex(portIndex);

        _logger.trace("[PortIndex = : {0}]", portIndex);

        // Get the Port location of the port
        String location = CALUtil.getPropertyStringValue(properties, "Location");

        // Slot and port start at -1 as a not-parsed marker, which the check before building the
        // rest of the port relies on.
        Short portNumber = (short) -1;
        Integer slotNumber = -1;
        if (location != null)
        {
            // Location is split on slashes and needs at least three parts, with the slot first and
            // the port third. For 1/0/15 the slot is 1, the port is 15, and the middle part is
            // ignored.
            String[] strArr = location.split("/");
            if (strArr.length >= 3)
            {
                portNumber = new Short(strArr[2]);
                port.setPortNumber(portNumber);

                slotNumber = new Integer(strArr[0]);
                port.setSlotNumber(slotNumber);
            }
        }

        _logger.trace("[slot/port: {0}/{1}]", slotNumber, portNumber);

        // When slot or port is still -1, the method returns null instead of a port, so every
        // caller must handle a null result.
        if ((portNumber != -1) && (slotNumber != -1))
        {
            // get if port locked
            boolean portLocked = CALUtil.getPropertyBooleanValue(properties, "IsEXPortLocked");

            // IsEXPortLocked true gives blocked 1, and false gives blocked 0.
            short blocked = portLocked ? (short) 1 : (short) 0;
            port.setBlocked(blocked);

            _logger.trace("[blocked: {0}]", blocked);

            // get the Name of the port
            String name = CALUtil.getPropertyStringValue(properties, "PortName");
            port.setName(name);

            _logger.trace("[name: {0}]", name);

            // get the Speed of the port
            long speed = CALUtil.getPropertyLongValue(properties, "MaxSpeed");
            // Speed is stored as the decimal text of MaxSpeed; for example, 16000000000 is stored
            // as the string 16000000000.
            port.setSpeed(Long.toString(speed));

            _logger.trace("[speed: {0}]", speed);

            // get the Status of the port
            boolean portEnabled = CALUtil.getPropertyBooleanValue(properties, "IsEnabled");

            String status = "";

            // A disabled port always shows the status Disabled. Only enabled ports take the
            // reported physical state text.
            if (portEnabled == true)
            {
                status = CALUtil.getPropertyStringValue(properties, "PhysicalStateString");
            }
            else
            {
                status = "Disabled";
            }

            port.setStatus(status);

            _logger.trace("[status: {0}]", status);

            // Get the State of the port
            int enabledState = CALUtil.getPropertyIntValue(properties, "EnabledState");
            String state = "Offline";
            // EnabledState values 2, 6, 7 and 20 map to Online, Offline, Testing and Faulty. Every
            // other value becomes Unknown, so the initial Offline is always replaced.
            switch (enabledState)
            {
                case 2:
                    state = "Online";
                    break;
                case 6:
                    state = "Offline";
                    break;
                case 7:
                    state = "Testing";
                    break;
                case 20:
                    state = "Faulty";
                    break;
                default:
                    state = "Unknown";
            }
            port.setState(state);

            _logger.trace("[state: {0}]", state);

            // Get the user port number
            int userPortNumber = CALUtil.getPropertyIntValue(properties, "PortNumber");
            // The user port number is narrowed to a short, so values above 32767 wrap around.
            port.setUserPortNumber((short) userPortNumber);

            _logger.trace("[userPortNumber: {0}]", userPortNumber);

            // Get the port type
            int type = CALUtil.getPropertyIntValue(properties, "PortType");

            // For the LB_PORT type, the type text gets -> and the user port number appended; a
            // type name N with user port 12 becomes N->12. Other types use the plain name.
            // setUserPortNumber must run before this step, because the suffix is read back from
            // the port.
            String portTypeName = PortType.getPortType(type).getName();
            if (type == PortType.LB_PORT.getId())
            {
                StringBuffer portType = new StringBuffer();
                port.setType(portType.append(portTypeName).append("->").append(port
                        .getUserPortNumber()).toString());
            }
            else
            {
                port.setType(portTypeName);
            }

            _logger.trace("[type: {0}]", port.getType());

            // Get the Port's WWN
            String wwn = CALUtil.getPropertyStringValue(properties, "PermanentAddress");

            // PermanentAddress supplies the WWN, which is upper-cased when present.
            if (wwn != null)
            {
                wwn = wwn.toUpperCase();
            }

            port.setWwn(wwn);

            _logger.trace("[wwn: {0}]", wwn);

            int switchDomainId = CALUtil.getPropertyIntValue(properties, "EXPortDomainID");
            // The EX-port domain ID is read as an int and narrowed to a short.
            port.setSwitchDomainId((short) switchDomainId);

            _logger.trace("[switch domain id: {0}]", switchDomainId);

            int linkDistance = CALUtil.getPropertyIntValue(properties, "LinkDistance");
            port.setLinkDistance(linkDistance);

            _logger.trace("[Port linkDistance: {0}]", linkDistance);

            return port;
        }
        else
        {
            _logger.trace("Slot number or port number is -1. Skip the logical port {0}.", address);
            return null;
        }
    }

    /**
     * This method returns the UnmanagedSwitchPort object.
     * @param properties
     * @return UnmanagedSwitchPort
     */
    public static UnmanagedSwitchPort createFullUnmanagedSwitchGigePort(
            Map<String, Property> properties)
    {

        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        _logger.trace("Create full UnmanagedSwitchPort - properties: {0}:", properties);

        UnmanagedSwitchPort port = new UnmanagedSwitchPort();

        // The slot comes from a short property widened to int. The GigE port number is used as
        // both the port number and the user port number.
        int slotNumber = CALUtil.getPropertyShortValue(properties, "SlotNumber");
        port.setSlotNumber(slotNumber);

        short portNumber = CALUtil.getPropertyShortValue(properties, "GigEPortNumber");
        port.setPortNumber(portNumber);
        port.setUserPortNumber(portNumber);

        // get the Speed of the port
        long speed = CALUtil.getPropertyLongValue(properties, "Speed");
        port.setSpeed(Long.toString(speed));

        // get the Name of the port
        String name = CALUtil.getPropertyStringValue(properties, "PortName");
        port.setName(name);

        // The type is fixed to the GIGE_PORT name, and the address holds the MAC text rather than
        // a hex PID. This lets GigE and FC ports share the one UnmanagedSwitchPort shape.
        port.setType(PortType.GIGE_PORT.getName());

        port.setAddress(CALUtil.getPropertyStringValue(properties, "MACAddress"));

        // GigE ports get an empty WWN and a link distance of -1 instead of values read from the
        // map.
        port.setWwn("");

        port.setLinkDistance(-1);
        return port;
    }

    /**
     * This method returns the UserAccount object.
     * @param properties
     * @return UserAccount
     */
    public static UserAccount createUserAccount(Map<String, Property> properties)
    {
        // Copies the account fields one to one. Status, ageing and lockout values are read as
        // ints, and PromptChange and Locked as booleans.
        UserAccount user = new UserAccount();
        user.setName(CALUtil.getPropertyStringValue(properties, "Name"));
        user.setUserId(CALUtil.getPropertyStringValue(properties, "UserID"));
        user.setOldPassword(CALUtil.getPropertyStringValue(properties, "OldPassword"));
        user.setNewPassword(CALUtil.getPropertyStringValue(properties, "NewPassword"));
        user.setRole(CALUtil.getPropertyStringValue(properties, "Role"));
        user.setDescription(CALUtil.getPropertyStringValue(properties, "Description"));
        user.setStatus(CALUtil.getPropertyIntValue(properties, "Status"));
        user.setPromptChange(CALUtil.getPropertyBooleanValue(properties, "PromptChange"));
        user.setLocked(CALUtil.getPropertyBooleanValue(properties, "Locked"));
        user.setMinAge(CALUtil.getPropertyIntValue(properties, "MinAge"));
        user.setMaxAge(CALUtil.getPropertyIntValue(properties, "MaxAge"));
        user.setWarningPeriod(CALUtil.getPropertyIntValue(properties, "Warning"));
        user.setLastChange(CALUtil.getPropertyIntValue(properties, "LastChange"));
        user.setLockThresh(CALUtil.getPropertyIntValue(properties, "LockThresh"));
        user.setLockDuration(CALUtil.getPropertyIntValue(properties, "LockDuration"));
        user.setLoginFailCount(CALUtil.getPropertyIntValue(properties, "LoginFailCount"));
        user.setHomeAD(CALUtil.getPropertyStringValue(properties, "HomeAD"));
        // IsPhysicalFabricAdmin is read as an int. Only 1 gives true; any other value, such as 0
        // or 2, gives false.
        int pfAdmin = CALUtil.getPropertyIntValue(properties, "IsPhysicalFabricAdmin");
        if (pfAdmin == 1)
        {
            user.setPfAdmin(true);
        }
        else
        {
            user.setPfAdmin(false);
        }

        // ADList is read straight from the map, so an absent property can be detected. An absent
        // property or an empty pair list yields an empty AD list.
        Property prop = properties.get("ADList");
        List<String> listOfAd = new ArrayList<>();
        if (prop != null)
        {
            List<NameValue> adList = prop.getNameValues();
            if (adList != null && adList.size() > 0)
            {
                for (NameValue nv : adList)
                {
                    // An entry whose name is ALL, in any case, appends ALL and ends the loop. For
                    // pairs [(a,1),(b,2),(all,x),(c,3)] the list is [1, 2, ALL], and the trailing
                    // entry is dropped. Entries with a null name are added by their value.
                    if (nv.getName() != null && nv.getName().equalsIgnoreCase("ALL"))
                    {
                        listOfAd.add("ALL");
                        break;
                    }
                    listOfAd.add(nv.getValue());
                }
            }
        }

        user.setAdList(listOfAd);
        return user;
    }

    /**
     * Creates an Hop Object.
     * @param properties .
     * @return Hop
     */
    public static Hop createHopFromCALPropertyMap(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        Hop hop = new Hop();

        // Copies one hop of a trace route. The switch name comes from the Name property, and
        // linkCost fills the cost field.
        hop.setSwitchName(CALUtil.getPropertyStringValue(properties, "Name"));
        hop.setHop(CALUtil.getPropertyIntValue(properties, "hop"));
        hop.setDomainId(CALUtil.getPropertyIntValue(properties, "domainID"));
        hop.setInPort(CALUtil.getPropertyIntValue(properties, "inPort"));
        hop.setOutPort(CALUtil.getPropertyIntValue(properties, "outPort"));
        hop.setBandwidth(CALUtil.getPropertyIntValue(properties, "bandWidth"));
        hop.setCost(CALUtil.getPropertyIntValue(properties, "linkCost"));

        return hop;
    }

    /**
     * This method returns the FCPingTimeStatistics object.
     * @param properties
     * @return FCPingTimeStatistics
     */
    public static FCPingTimeStatistics createTimeStatisticsFromCalPropertyMap(
            Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        FCPingTimeStatistics fcPingTimeStatistics = new FCPingTimeStatistics();

        // Copies the per-port ping statistics. All round-trip times and frame counters are read as
        // ints.
        fcPingTimeStatistics.setDevicePortWWN(CALUtil.getPropertyStringValue(properties, "PortWWN"));
        fcPingTimeStatistics.setMaxRoundTripTime(CALUtil.getPropertyIntValue(properties,
                "roundTripMax"));
        fcPingTimeStatistics.setMinRoundTripTime(CALUtil.getPropertyIntValue(properties,
                "roundTripMin"));
        fcPingTimeStatistics.setAvgRoundTripTime(CALUtil.getPropertyIntValue(properties,
                "roundTripAvg"));
        fcPingTimeStatistics.setNoFramesReceived(CALUtil.getPropertyIntValue(properties,
                "nFramesReceived"));
        fcPingTimeStatistics.setNoFramesRejected(CALUtil.getPropertyIntValue(properties,
                "nFramesRejected"));
        fcPingTimeStatistics.setNoFramesSent(CALUtil.getPropertyIntValue(properties, "nFramesSent"));
        fcPingTimeStatistics.setNoFramesTimedout(CALUtil.getPropertyIntValue(properties,
                "nFramesTimedout"));
        return fcPingTimeStatistics;
    }

    /**
     * This method returns the ConfigResponse object.
     * @param properties
     * @return ConfigResponse
     */
    public static ConfigResponse createConfigDownloadResponse(Map<String, Property> properties)
    {
        ConfigResponse response = new ConfigResponse();
        List<String> reasonCodes = null;

        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        response.setStatus(CALUtil.getPropertyStringValue(properties, "Status"));
        if (_logger.isDebugEnabled())
        {
            _logger.debug(" The status is "
                    + CALUtil.getPropertyStringValue(properties, "Status"), new Object[0]);
        }

        // ReasonCodes is read straight from the map. When it is absent, a new empty list is stored
        // rather than null.
        Property reason_codes = properties.get("ReasonCodes");

        if (reason_codes != null)
        {
            reasonCodes = reason_codes.getValues();
        }
        else
        {
            reasonCodes = new ArrayList<>();
        }
        if (_logger.isDebugEnabled())
        {
            _logger.debug(" The Reason Codes is " + reasonCodes, new Object[0]);
        }

        response.setReasonCodes(reasonCodes);

        // StatusDetails arrives Base64-encoded and is decoded into text using the platform default
        // charset. The decoded bytes are turned into a String once for the response and again for
        // the debug log.
        String det = CALUtil.getPropertyStringValue(properties, "StatusDetails");
        byte[] decoded = Base64.decode(det);
        response.setStatusDetails(new String(decoded));
        if (_logger.isDebugEnabled())
        {
            _logger.debug(" The Status Details decoded is " + new String(decoded), new Object[0]);
        }

        return response;
    }

    /**
     * This method returns the TraceInfo object.
     * @param hopsForward
     * @param hopsReverse
     * @param statusCode
     * @param statusMessage
     * @return TraceInfo
     */
    public static TraceInfo createTraceRoute(List<Hop> hopsForward, List<Hop> hopsReverse,
            int statusCode, String statusMessage)
    {
        // Both hop lists are required and are checked together. The status code and message are
        // stored as given.
        if (hopsForward == null || hopsReverse == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        TraceInfo traceInfo = new TraceInfo();
        traceInfo.setForwardHopObjects(hopsForward);
        traceInfo.setReverseHopObjects(hopsReverse);
        traceInfo.setStatusCode(statusCode);
        traceInfo.setStatusMessage(statusMessage);
        return traceInfo;
    }

    /**
     * This method returns the FCPingInfo object.
     * @param timeStats
     * @param zoneProperties
     * @param statusCode
     * @param statusMessage
     * @return FcPingInfo
     */
    public static FCPingInfo createFCPingInfo(List<FCPingTimeStatistics> timeStats,
            Map<String, Property> zoneProperties, int statusCode, String statusMessage)
    {
        if (timeStats == null || zoneProperties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        FCPingInfo fcPingInfo = new FCPingInfo();
        fcPingInfo.setTimeStatisticsObjects(timeStats);

        // An isZoned value of 0 gives the text not zoned; any other value, such as 1 or -1, gives
        // zoned.
        if (CALUtil.getPropertyIntValue(zoneProperties, "isZoned") == 0)
        {
            fcPingInfo.setZoningInformation("not zoned");
        }
        else
        {
            fcPingInfo.setZoningInformation("zoned");
        }

        fcPingInfo.setStatusCode(statusCode);
        fcPingInfo.setStatusMessage(statusMessage);
        return fcPingInfo;
    }

    /**
     * This method returns the SCCPolicy object.
     * @param properties
     * @return SCCPolicy
     */
    public static SCCPolicy createSCCPolicy(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        SCCPolicy scc = new SCCPolicy();
        // The switch list is the Members property's name-value pairs, taken with no conversion, so
        // Members must be present. The FCS, DCC and fabric-wide policy builders below follow the
        // same pattern.
        scc.setSwitchList(properties.get("Members").getNameValues());
        scc.setPolicyStatus(CALUtil.getPropertyIntValue(properties, "Status"));
        return scc;
    }

    /**
     * This method returns the FCSPolicy object.
     * @param properties
     * @return FCSPolicy
     */
    public static FCSPolicy createFCSPolicy(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        FCSPolicy fcs = new FCSPolicy();

        // Same shape as the SCC policy, plus a policy name taken from Name.
        fcs.setFcsPolicyName(CALUtil.getPropertyStringValue(properties, "Name"));
        fcs.setFcsMemberList(properties.get("Members").getNameValues());
        fcs.setPolicyStatus(CALUtil.getPropertyIntValue(properties, "Status"));
        return fcs;
    }

    /**
     * This method returns the DCCPolicy object.
     * @param properties
     * @return DCCPolicy
     */
    public static DCCPolicy createDCCPolicy(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }
        DCCPolicy dcc = new DCCPolicy();
        dcc.setDccPolicyName(CALUtil.getPropertyStringValue(properties, "Name"));
        dcc.setDccMemberList(properties.get("Members").getNameValues());
        dcc.setPolicyStatus(CALUtil.getPropertyIntValue(properties, "Status"));
        return dcc;
    }

    /**
     * This method returns the IPFilterPolicy object.
     * @param properties
     * @return IPFilterPolicy
     */
    public static IPFilterPolicy createIpFilterPolicy(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }
        IPFilterPolicy ipFilterPolicy = new IPFilterPolicy();
        // Name, type, status and action are kept as strings, and ActionParam stays as name-value
        // pairs.
        ipFilterPolicy.setIpFilterPolicyName(CALUtil.getPropertyStringValue(properties, "Name"));
        ipFilterPolicy.setIpFilterPolicyType(CALUtil.getPropertyStringValue(properties, "Type"));
        ipFilterPolicy.setIpFilterPolicyStatus(CALUtil.getPropertyStringValue(properties, "Status"));
        ipFilterPolicy.setIpFilterPolicyAction(CALUtil.getPropertyStringValue(properties, "Action"));
        ipFilterPolicy.setActionParam(properties.get("ActionParam").getNameValues());
        return ipFilterPolicy;
    }

    /**
     * This method returns the IPFilterRule object.
     * @param properties
     * @return IPFilterRule
     */
    public static IPFilterRule createIpFilterRule(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }
        IPFilterRule ipFilterRule = new IPFilterRule();
        ipFilterRule.setRuleNumber(CALUtil.getPropertyIntValue(properties, "RuleNumber"));
        ipFilterRule.setSourceIP(CALUtil.getPropertyStringValue(properties, "SourceIP"));
        ipFilterRule.setDestinationPort(properties.get("DestPort").getNameValues());
        // Only the first DestService pair is kept, so that property must hold at least one pair.
        ipFilterRule.setDestService(properties.get("DestService").getNameValues().get(0));
        ipFilterRule.setIpFilterRuleProtocol(CALUtil.getPropertyStringValue(properties, "Protocol"));
        ipFilterRule.setIpFilterRulePermission(CALUtil.getPropertyStringValue(properties,
                "Permission"));
        return ipFilterRule;
    }

    /**
     * This method returns the FWPolicy object.
     * @param properties
     * @return FWPolicy
     */
    public static FWPolicy createFabWidePolicy(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }
        FWPolicy fw = new FWPolicy();
        // The fabric-wide policy list is likewise the raw Members pairs, with the status read as
        // an int.
        fw.setPoliciesList(properties.get("Members").getNameValues());
        fw.setPolicyStatus(CALUtil.getPropertyIntValue(properties, "Status"));
        return fw;
    }

    /**
     * This method returns FCIP tunnel info.
     * @param properties
     * @return FcipTunnelInfo
     */
    public static FcipTunnelInfo createFcipTunnel(Map<String, Property> properties)
    {
        FcipTunnelInfo tunnelInfo = new FcipTunnelInfo();

        // Index is read as an int and narrowed to a short tunnel ID. Values above 32767 wrap
        // around.
        tunnelInfo.setTunnelId((short) CALUtil.getPropertyIntValue(properties, "Index"));
        tunnelInfo.setSourceIp(CALUtil.getPropertyStringValue(properties, "LocalIPAddress"));
        tunnelInfo.setDestIp(CALUtil.getPropertyStringValue(properties, "RemoteIPAddress"));
        tunnelInfo.setLocalWwn(CALUtil.getPropertyStringValue(properties, "LocalWWN"));
        tunnelInfo.setRemoteWwnRestrict(CALUtil.getPropertyStringValue(properties, "RemoteWWN"));
        tunnelInfo.setCommunicationRate(CALUtil.getPropertyLongValue(properties,
                "CommunicationRate"));

        CALUtil.getPropertyBooleanValue(properties, "IsCompressionEnabled");
        CALUtil.getPropertyBooleanValue(properties, "IsTurboWriteEnabled");
        CALUtil.getPropertyBooleanValue(properties, "IsTapeAccelerationEnabled");

        boolean isSelectAckEnabled = CALUtil
                .getPropertyBooleanValue(properties, "IsSelectiveACKEnabled");
        // Selective ACK is stored as 1 for true and 0 for false.
        if (isSelectAckEnabled)
        {
            tunnelInfo.setSelectiveAckEnabled((short) 1);
        }
        else
        {
            tunnelInfo.setSelectiveAckEnabled((short) 0);
        }

        tunnelInfo.setKeepAliveTimeout(CALUtil.getPropertyIntValue(properties, "KeepAliveTimeout"));
        tunnelInfo.setMaxRetransmission(CALUtil.getPropertyIntValue(properties,
                "MaxRetransmission"));
        tunnelInfo
                .setMinRetransmitTime(CALUtil.getPropertyIntValue(properties, "MinRetransmitTime"));
        CALUtil.getPropertyBooleanValue(properties, "PathMTUDiscoveryEnabled");

        boolean isWanTovEnabled = CALUtil.getPropertyBooleanValue(properties, "IsWANTOVEnabled");
        if (isWanTovEnabled)
        {
            tunnelInfo.setWanTovEnabled((short) 0);
        }
        else
        {
            tunnelInfo.setWanTovEnabled((short) 1);
        }

        final int DEFAULT_VLAN_TAG = -1;
        // VLanTag falls back to -1 when the property is absent, and Description falls back to an
        // empty string.
        tunnelInfo.setVlanTag(CALUtil.getPropertyIntValue(properties, "VLanTag", DEFAULT_VLAN_TAG));
        tunnelInfo.setTunnelStatus(CALUtil.getPropertyIntValue(properties, "TunnelStatus"));
        tunnelInfo.setDescription(CALUtil.getPropertyStringValue(properties, "Description", ""));

        return tunnelInfo;
    }

    /**
     * This method returns FcipTunnelInfo object.
     * @param properties
     * @param tunnelInfo the FcipTunnelInfo object.
     * @return FcipTunnelInfo
     */
    public static FcipTunnelInfo createFcipTunnel(Map<String, Property> properties,
            FcipTunnelInfo tunnelInfo)
    {
        // This overload writes into a caller-supplied FcipTunnelInfo and returns that same object.
        // Fields not set here, such as the FICON parameters from addFiconEmulParametersToTunnel,
        // keep their earlier values.
        tunnelInfo.setTunnelId((short) CALUtil.getPropertyIntValue(properties, "Index"));
        tunnelInfo.setSourceIp(CALUtil.getPropertyStringValue(properties, "LocalIPAddress"));
        tunnelInfo.setDestIp(CALUtil.getPropertyStringValue(properties, "RemoteIPAddress"));
        tunnelInfo.setLocalWwn(CALUtil.getPropertyStringValue(properties, "LocalWWN"));
        tunnelInfo.setRemoteWwnRestrict(CALUtil.getPropertyStringValue(properties, "RemoteWWN"));
        tunnelInfo.setCommunicationRate(CALUtil.getPropertyLongValue(properties,
                "CommunicationRate"));

        CALUtil.getPropertyBooleanValue(properties, "IsCompressionEnabled");
        CALUtil.getPropertyBooleanValue(properties, "IsTurboWriteEnabled");
        CALUtil.getPropertyBooleanValue(properties, "IsTapeAccelerationEnabled");

        boolean isSelectAckEnabled = CALUtil
                .getPropertyBooleanValue(properties, "IsSelectiveACKEnabled");
        if (isSelectAckEnabled)
        {
            tunnelInfo.setSelectiveAckEnabled((short) 1);
        }
        else
        {
            tunnelInfo.setSelectiveAckEnabled((short) 0);
        }

        tunnelInfo.setKeepAliveTimeout(CALUtil.getPropertyIntValue(properties, "KeepAliveTimeout"));
        tunnelInfo.setMaxRetransmission(CALUtil.getPropertyIntValue(properties,
                "MaxRetransmission"));
        tunnelInfo
                .setMinRetransmitTime(CALUtil.getPropertyIntValue(properties, "MinRetransmitTime"));
        CALUtil.getPropertyBooleanValue(properties, "PathMTUDiscoveryEnabled");

        boolean isWanTovEnabled = CALUtil.getPropertyBooleanValue(properties, "IsWANTOVEnabled");
        if (isWanTovEnabled)
        {
            tunnelInfo.setWanTovEnabled((short) 0);
        }
        else
        {
            tunnelInfo.setWanTovEnabled((short) 1);
        }

        final int DEFAULT_VLAN_TAG = -1;
        tunnelInfo.setVlanTag(CALUtil.getPropertyIntValue(properties, "VLanTag", DEFAULT_VLAN_TAG));
        tunnelInfo.setTunnelStatus(CALUtil.getPropertyIntValue(properties, "TunnelStatus"));
        tunnelInfo.setDescription(CALUtil.getPropertyStringValue(properties, "Description", ""));

        return tunnelInfo;
    }

    /**
     * Construct FCIP Tunnel properties which involves parameters like the Tunnel Index,
     * LocalIPAddress, RemoteIPAddress etc.
     * @param fcipTunnelInfo
     * @param onlyKeys
     * @return Properties
     */
    public static Map<String, Property> constructFcipTunnelProperties(FcipTunnelInfo fcipTunnelInfo,
            boolean onlyKeys)
    {
        // Index is always included; for example, tunnel ID 3 gives Index=3 with type uint16. When
        // onlyKeys is true, the map holds nothing else.
        Map<String, Property> properties = new HashMap<>();
        properties.put("Index", new Property("Index", "uint16", Short.toString(fcipTunnelInfo
                .getTunnelId())));
        if (!onlyKeys)
        {
            properties.put("LocalIPAddress", new Property("LocalIPAddress", "string",
                    fcipTunnelInfo.getSourceIp()));
            properties.put("RemoteIPAddress", new Property("RemoteIPAddress", "string",
                    fcipTunnelInfo.getDestIp()));

            // RemoteWWN is sent only when it is non-empty. An empty restriction is left out rather
            // than sent as an empty string.
            String rWwn = fcipTunnelInfo.getRemoteWwnRestrict();
            if (rWwn != null && rWwn.length() > 0)
            {
                properties.put("RemoteWWN", new Property("RemoteWWN", "string", fcipTunnelInfo
                        .getRemoteWwnRestrict()));
            }
            properties.put("LocalWWN", new Property("LocalWWN", "string", fcipTunnelInfo
                    .getLocalWwn()));

            /* CommunicationRate */
            Double commRate = fcipTunnelInfo.getCommunicationRate();
            // The double rate is truncated to a whole number, so 1500000.9 is sent as 1500000. A
            // null rate is left out.
            if (commRate != null)
            {
                properties.put("CommunicationRate", new Property("CommunicationRate", "uint32",
                        Long.toString(commRate.longValue())));
            }

            /* Selective Acknowdelgement */
            short enabled = fcipTunnelInfo.getSelectiveAckEnabled();
            // For the short and int fields here, -1 marks a value that is not set, and such fields
            // are left out of the map. Flags that are set go out as the text 0 or 1 with the type
            // boolean.
            if (enabled != -1)
            {
                properties.put("IsSelectiveACKEnabled", new Property("IsSelectiveACKEnabled",
                        "boolean", Integer.toString(enabled)));
            }

            /* KeepAliveTimeout */
            int value = fcipTunnelInfo.getKeepAliveTimeout();
            if (value != -1)
            {
                properties.put("KeepAliveTimeout", new Property("KeepAliveTimeout", "uint16",
                        Integer.toString(value)));
            }

            /* MaxRetransmission */
            value = fcipTunnelInfo.getMaxRetransmission();
            if (value != -1)
            {
                properties.put("MaxRetransmission", new Property("MaxRetransmission", "uint16",
                        Integer.toString(value)));
            }

            /* MinRetransmitTime */
            value = fcipTunnelInfo.getMinRetransmitTime();
            if (value != -1)
            {
                properties.put("MinRetransmitTime", new Property("MinRetransmitTime", "uint16",
                        Integer.toString(value)));
            }

            /* WanTovEnabled */
            enabled = fcipTunnelInfo.getWanTovEnabled();
            if (enabled != -1)
            {
                properties.put("IsWANTOVEnabled", new Property("IsWANTOVEnabled", "boolean",
                        Integer.toString(enabled)));
            }

            /* VlanTag */
            Integer vlanTag = fcipTunnelInfo.getVlanTag();
            // VlanTag is an Integer here, so only null is left out, and any number is sent as
            // sint16 text.
            if (vlanTag != null)
            {
                properties.put("VLanTag", new Property("VLanTag", "sint16", Integer
                        .toString(vlanTag)));
            }

            /* Description */
            if (fcipTunnelInfo.getDescription() != null
                    && !fcipTunnelInfo.getDescription().equals(""))
            {
                // Description is sent only when it is neither null nor empty.
                properties.put("Description", new Property("Description", "string", fcipTunnelInfo
                        .getDescription()));
            }
        }
        return properties;
    }

    /**
     * Add Ficon Emaulation Parameters of a Fcip Tunnel to the Provided TunnelInfo Object.
     * @param properties
     * @param existingTunnelInfo
     * @return FcipTunnelInfo
     */
    public static FcipTunnelInfo addFiconEmulParametersToTunnel(Map<String, Property> properties,
            FcipTunnelInfo existingTunnelInfo)
    {
        // Changes the passed tunnel object in place and returns the same reference. The local
        // alias does not make a copy.
        FcipTunnelInfo tunnelInfoToHaveFiconEmulParameters = existingTunnelInfo;

        // Index is read again and overwrites the tunnel ID, so the properties must describe the
        // same tunnel as existingTunnelInfo.
        tunnelInfoToHaveFiconEmulParameters.setTunnelId((short) CALUtil.getPropertyIntValue(
                properties, "Index"));
        tunnelInfoToHaveFiconEmulParameters.setFiconTapeWriteMaxPipe(CALUtil.getPropertyIntValue(
                properties, "FiconTapeWriteMaxPipe"));
        tunnelInfoToHaveFiconEmulParameters.setFiconTapeReadMaxPipe(CALUtil.getPropertyIntValue(
                properties, "FiconTapeReadMaxPipe"));
        tunnelInfoToHaveFiconEmulParameters.setFiconTapeWriteMaxOps(CALUtil.getPropertyIntValue(
                properties, "FiconTapeWriteMaxOps"));
        tunnelInfoToHaveFiconEmulParameters.setFiconTapeReadMaxOps(CALUtil.getPropertyIntValue(
                properties, "FiconTapeReadMaxOps"));
        tunnelInfoToHaveFiconEmulParameters.setFiconTapeWriteTimer(CALUtil.getPropertyIntValue(
                properties, "FiconTapeWriteTimer"));
        tunnelInfoToHaveFiconEmulParameters.setFiconTapeMaxWriteChain(CALUtil.getPropertyIntValue(
                properties, "FiconTapeMaxWriteChain"));
        tunnelInfoToHaveFiconEmulParameters.setFiconOxidBase(CALUtil.getPropertyIntValue(
                properties, "FiconOxidBase"));
        // Debug flags are read as a long, while the other FICON limits are ints.
        tunnelInfoToHaveFiconEmulParameters.setFiconDebugFlags(CALUtil
                .getPropertyLongValue(properties, "FiconDebugFlags"));

        boolean isFiconXrcEmulSet = CALUtil.getPropertyBooleanValue(properties, "FiconXrcEmul");
        // Each FICON emulation boolean becomes 1 when true and 0 when false.
        // constructFiconEmulProperties later sends these flags back and leaves out any that are
        // still -1.
        if (isFiconXrcEmulSet)
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconXrcEmulationEnabled((short) 1);
        }
        else
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconXrcEmulationEnabled((short) 0);
        }

        boolean isFiconTapeWriteEmulSet = CALUtil.getPropertyBooleanValue(properties,
                "FiconTapeWriteEmul");
        if (isFiconTapeWriteEmulSet)
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconTapeWriteEmulationEnabled((short) 1);
        }
        else
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconTapeWriteEmulationEnabled((short) 0);
        }

        boolean isFiconTapeReadEmulSet = CALUtil.getPropertyBooleanValue(properties,
                "FiconTapeReadEmul");
        if (isFiconTapeReadEmulSet)
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconTapeReadEmulationEnabled((short) 1);
        }
        else
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconTapeReadEmulationEnabled((short) 0);
        }

        boolean isFiconTinTirEmulSet = CALUtil.getPropertyBooleanValue(properties,
                "FiconTinTirEmul");
        if (isFiconTinTirEmulSet)
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconTinTirEmulationEnabled((short) 1);
        }
        else
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconTinTirEmulationEnabled((short) 0);
        }

        boolean isFiconDvcLvlAckEmulSet = CALUtil.getPropertyBooleanValue(properties,
                "FiconDvcLvlAckEmul");
        if (isFiconDvcLvlAckEmulSet)
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconDeviceLevelAckEmulationEnabled((short) 1);
        }
        else
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconDeviceLevelAckEmulationEnabled((short) 0);
        }

        boolean isFiconTapeReadBlockIdSet = CALUtil.getPropertyBooleanValue(properties,
                "FiconTapeReadBlockId");
        if (isFiconTapeReadBlockIdSet)
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconTapeReadBlockIdEnabled((short) 1);
        }
        else
        {
            tunnelInfoToHaveFiconEmulParameters.setFiconTapeReadBlockIdEnabled((short) 0);
        }

        return tunnelInfoToHaveFiconEmulParameters;
    }

    /**
     * This method returns SecurityPolicy object of a given FCIP tunnel.
     * @param properties
     * @param policyType the policy type.
     * @param virtualSwitchId the virtual switch Id.
     * @return SecurityPolicy
     */
    public static SecurityPolicy createSecurityPolicy(Map<String, Property> properties,
            int policyType, int virtualSwitchId)
    {
        SecurityPolicy policy = new SecurityPolicy();
        // The policy number is narrowed to a short, and PFS and DHGroup default to 0 when absent.
        // Policy type and virtual switch ID come from the caller rather than the map.
        policy.setPolicyNumber((short) CALUtil.getPropertyIntValue(properties, "PolicyNumber"));
        policy.setEncryptionAlgorithm(CALUtil.getPropertyStringValue(properties,
                "EncryptionAlgorithm"));
        policy.setAuthenticationAlgorithm(CALUtil.getPropertyStringValue(properties,
                "AuthenticationAlgorithm"));
        policy.setSecurityAssocLife(CALUtil.getPropertyLongValue(properties, "SecLife"));
        policy.setSecurityAssocLifeInMb(CALUtil.getPropertyLongValue(properties,
                "SecLifeInMB"));
        policy.setPerfectForwardPolicyEnabled((short) CALUtil.getPropertyIntValue(properties, "PFS",
                0));
        policy.setDiffieHellmanGroup((short) CALUtil.getPropertyIntValue(properties, "DHGroup", 0));
        policy.setVirtualSwitchId(virtualSwitchId);
        policy.setPolicyType((short) policyType);
        return policy;
    }

    /**
     * This method returns the PortSFPParams object.
     * @param properties
     * @param isThMonitorSupported whether TH Monitoring supported or not.
     * @return PortSFPParams
     */
    public static PortSFPParams createPortSFPParams(Map<String, Property> properties,
            boolean isThMonitorSupported)
    {
        // Builds the SFP transceiver data in two phases. First the plain fields are copied from
        // the map; then five health statuses and the monitoring flags are decoded from the
        // DigitalDiag, DigitalStatus and DigitalMonitor bit masks.
        PortSFPParams portSFPParams = new PortSFPParams();
        portSFPParams.setSystemCreationClassName(CALUtil.getPropertyStringValue(properties,
                "SystemCreationClassName"));
        portSFPParams.setCreationClassName(CALUtil.getPropertyStringValue(properties,
                "CreationClassName"));
        portSFPParams.setSystemName(CALUtil.getPropertyStringValue(properties, "SystemName"));
        portSFPParams.setDeviceId(CALUtil.getPropertyStringValue(properties, "DeviceID"));
        portSFPParams.setIdentifier(CALUtil.getPropertyStringValue(properties, "Identifier"));
        portSFPParams.setConnector(CALUtil.getPropertyStringValue(properties, "Connector"));
        portSFPParams.setSpeed(CALUtil.getPropertyStringValue(properties, "Speed"));
        portSFPParams.setMedia(CALUtil.getPropertyStringValue(properties, "Media"));
        portSFPParams.setName(CALUtil.getPropertyStringValue(properties, "Name"));
        portSFPParams.setEncoding(CALUtil.getPropertyStringValue(properties, "Encoding"));
        portSFPParams.setBaudrate((short) CALUtil.getPropertyIntValue(properties, "Baudrate"));
        portSFPParams.setBaudrateMax((short) CALUtil.getPropertyIntValue(properties, "BaudrateMax"));
        portSFPParams.setBaudrateMin((short) CALUtil.getPropertyIntValue(properties, "BaudrateMin"));
        portSFPParams.setOptions(CALUtil.getPropertyStringValue(properties, "Options"));
        // Length9u_km is used when the key is present; otherwise the Distance text is stored. Only
        // one of the two is filled from this map.
        if (properties.containsKey("Length9u_km"))
        {
            portSFPParams.setLength9u_km((short) CALUtil.getPropertyIntValue(properties, "Length9u_km"));
        }
        else
        {
            portSFPParams.setDistance(CALUtil.getPropertyStringValue(properties, "Distance"));
        }
        portSFPParams.setLength9u((short) CALUtil.getPropertyIntValue(properties, "Length9u"));
        portSFPParams.setLength50u((short) CALUtil.getPropertyIntValue(properties, "Length50u"));
        portSFPParams.setLength625u((short) CALUtil.getPropertyIntValue(properties, "Length625u"));
        portSFPParams.setLengthCU((short) CALUtil.getPropertyIntValue(properties, "LengthCU"));
        portSFPParams.setVendorName(CALUtil.getPropertyStringValue(properties, "VendorName"));
        portSFPParams.setVendorOUI(CALUtil.getPropertyStringValue(properties, "VendorOUI"));
        portSFPParams.setVendorPN(CALUtil.getPropertyStringValue(properties, "VendorPN"));
        portSFPParams.setVendorRev(CALUtil.getPropertyStringValue(properties, "VendorRev"));
        portSFPParams.setSerialNo(CALUtil.getPropertyStringValue(properties, "SerialNo"));

        portSFPParams.setDateCode(CALUtil.getPropertyStringValue(properties, "DateCode"));

        // Temperature is read as an int, while Rx power, Tx power, current and voltage are
        // doubles.
        portSFPParams.setTemperature(CALUtil.getPropertyIntValue(properties, "Temperature"));
        portSFPParams.setRxPower(CALUtil.getPropertyDoubleValue(properties, "RxPower"));
        portSFPParams.setTxPower(CALUtil.getPropertyDoubleValue(properties, "TxPower"));
        portSFPParams.setCurrent(CALUtil.getPropertyDoubleValue(properties, "Current"));
        portSFPParams.setVoltage(CALUtil.getPropertyDoubleValue(properties, "Voltage"));

        portSFPParams.setLocation(CALUtil.getPropertyStringValue(properties, "Location"));
        portSFPParams.setConnectorGender(CALUtil.getPropertyStringValue(properties,
                "ConnectorGender"));
        portSFPParams.setNumPhysicalPins((short) CALUtil.getPropertyIntValue(properties,
                "NumPhysicalPins"));
        portSFPParams.setWaveLength(CALUtil.getPropertyIntValue(properties, "Wavelength"));

        // threshold monitoring
        portSFPParams.setPowerOnTime(CALUtil.getPropertyIntValue(properties, "PowerOnTime", -1));
        // DigitalDiag, DigitalStatus and DigitalMonitor each default to -1 when absent, and each
        // step below skips its value when it is -1.
        int digitalOptics = CALUtil.getPropertyIntValue(properties, "DigitalDiag", -1);

        // When DigitalDiag is 0 and the error-code property holds -1, DigitalDiag becomes -1 as
        // well. Either value sends the port into the no-diagnostics branch.
        if (digitalOptics == 0)
        {
            int thmonitor = CALUtil.getPropertyIntValue(properties,
                    "cal_property.fos_error_rc.DigitalDiag", 0);
            if (thmonitor == -1)
            {
                digitalOptics = thmonitor;
            }

        }

        int digitalStatus = CALUtil.getPropertyIntValue(properties, "DigitalStatus", -1);

        int monitoringStatus = CALUtil.getPropertyIntValue(properties, "DigitalMonitor", -1);

        _logger.debug(
                "SerialNo: {0}, DigitalDiag: {1}, digitalStatus: {2}, DigitalMonitor: {3} ",
                portSFPParams.getSerialNo(), digitalOptics, digitalStatus, monitoringStatus);

        // Decoding runs only when DigitalDiag is neither 0 nor -1. Otherwise all five statuses and
        // the threshold monitoring status are set to -1.
        if ((digitalOptics != -1) && (digitalOptics != 0))
        {
            try
            {
                // DigitalStatus must be decoded first, because it sets the per-kind supported
                // flags that setDigitalDiagValues and setDiagMonitoringStatus check. When it is
                // -1, those flags keep the values the new object started with.
                if (digitalStatus != -1)
                {
                    StringBuffer digitalStatusStringBuffer = binaryStringMaxSize(digitalStatus, 5);
                    setPortEnabledForDigitalMonitor(digitalStatusStringBuffer, portSFPParams);
                }

                // digitalOptics value is  binary integer which has different bits represents
                // some values like temperature,txpower,rxpower,current,voltage
                String binaryValue = Integer.toBinaryString(digitalOptics);
                StringBuffer binaryStringBuffer = new StringBuffer(binaryValue);

                int lengthOfBinary = binaryStringBuffer.length();
                // toBinaryString drops leading zeros, so the length tells the format. Exactly 31
                // digits means bit 30 is the highest set bit, and the status bits are the last
                // five characters. A value up to 31 fits in five digits and is left-padded.
                // Lengths 6 to 30, or 32 for a negative value, are logged and leave the statuses
                // unset.
                if (lengthOfBinary == 31)
                {
                    if (isThMonitorSupported)
                    {
                        // Even after upgrading to Fabric OS 7.x.0, when device enables TH Monitoring
                        // its digitalDiag bit is 31 bit.
                        _logger
                                .info(
                                        "Switch is MAPS Enabled running Fabric OS 7.2.0 or greater - still digitalDiag is 31 bit:  {0} ",
                                        digitalOptics);
                    }

                    // binaryStringMaxSizeForThMonitor stores the threshold monitoring status
                    // before setDigitalDiagValues reads it. Because a non-zero binary string never
                    // starts with 0, the 31-digit case always yields status 1.
                    StringBuffer digitalOpticsStringBuffer = binaryStringMaxSizeForThMonitor(
                            binaryStringBuffer, 31, portSFPParams);
                    setDigitalDiagValues(digitalOpticsStringBuffer, portSFPParams, true);
                }
                else if (lengthOfBinary <= 5)
                {
                    // For example, DigitalDiag 5 becomes 101 and is padded to 00101. Temperature
                    // then reads 1, Rx power 0, Tx power 1, current 0 and voltage 0, each applied
                    // only where the port supports that kind.
                    binaryStringBuffer = binaryStringMaxSize(digitalOptics, 5);
                    StringBuffer digitalOpticsStringBuffer = binaryStringMaxSizeForThMonitor(
                            binaryStringBuffer, 5, portSFPParams);
                    setDigitalDiagValues(digitalOpticsStringBuffer, portSFPParams, false);
                }
                else
                {
                    _logger.error("Recieved unexpected binary for port object {0}", portSFPParams);
                }
                // DigitalMonitor is decoded only when it was reported. Its five bits, in the same
                // layout, say whether each supported kind is being monitored.
                if (monitoringStatus != -1)
                {
                    try
                    {
                        if (isThMonitorSupported)
                        {
                            // When threshold monitoring is supported, a DigitalMonitor of 0 is
                            // replaced by 31 (binary 11111), so every supported kind is treated as
                            // monitored.
                            if (monitoringStatus == 0)
                            {
                                // Even after upgrading to Fabric OS 7.x.0, when device enables TH
                                // Monitoring its DigitalMonitor has 0 value.
                                monitoringStatus = 31;
                                _logger.info(
                                        "MonitoringStatus changed to 31 having DigitalDiag {0}",
                                        digitalOptics);
                            }
                            else
                            {
                                _logger
                                        .info(
                                                "Switch is MAPS Enabled running Fabric OS 7.2.0 or greater - still DigitalMonitor value is non zero:  {0} ",
                                                monitoringStatus);
                            }
                        }
                        StringBuffer digitalMonitorStringBuffer = binaryStringMaxSize(
                                monitoringStatus, 5);
                        setDiagMonitoringStatus(digitalMonitorStringBuffer, portSFPParams);
                    }
                    catch (Exception e)
                    {
                        // Any exception while decoding the monitor bits sets all statuses to -2,
                        // which is kept apart from the -1 used when diagnostics are absent.
                        portSFPParams.setTemperatureStatus(-2);
                        portSFPParams.setRxPowerStatus(-2);
                        portSFPParams.setTxPowerStatus(-2);
                        portSFPParams.setTransceiverCurrentStatus(-2);
                        portSFPParams.setVoltageStatus(-2);
                        portSFPParams.setThMonitoringStatus(-2);
                        e.printStackTrace();
                    }
                }

            }
            catch (Exception e)
            {
                // The outer handler covers the DigitalStatus and DigitalDiag decoding and sets the
                // same -2 values.
                portSFPParams.setTemperatureStatus(-2);
                portSFPParams.setRxPowerStatus(-2);
                portSFPParams.setTxPowerStatus(-2);
                portSFPParams.setTransceiverCurrentStatus(-2);
                portSFPParams.setVoltageStatus(-2);
                portSFPParams.setThMonitoringStatus(-2);
                e.printStackTrace();
            }

        }
        else
        {
            portSFPParams.setTemperatureStatus(-1);
            portSFPParams.setRxPowerStatus(-1);
            portSFPParams.setTxPowerStatus(-1);
            portSFPParams.setTransceiverCurrentStatus(-1);
            portSFPParams.setVoltageStatus(-1);
            portSFPParams.setThMonitoringStatus(-1);
        }

        _logger.debug("returning the created SFP param obj:" + portSFPParams);

        return portSFPParams;
    }

    /**
     * Construct FCIP Tunnel properties which involves parameters like the Tunnel Index,
     * FiconTapeWriteMaxPipe, FiconTapeReadMaxPipe etc.
     * @param fcipTunnelInfo
     * @param onlyKeys
     * @return Properties
     */
    public static Map<String, Property> constructFiconEmulProperties(FcipTunnelInfo fcipTunnelInfo,
            boolean onlyKeys)
    {
        // Index is always sent, built from the tunnel ID widened to int. When onlyKeys is false,
        // all eight numeric FICON values are sent as uint32 text unconditionally. The six
        // emulation flags are sent only when they are not -1.
        Map<String, Property> properties = new HashMap<>();
        properties.put("Index", new Property("Index", "uint16", Integer.toString(fcipTunnelInfo
                .getTunnelId())));
        if (!onlyKeys)
        {
            properties.put("FiconTapeWriteMaxPipe", new Property("FiconTapeWriteMaxPipe", "uint32",
                    Integer.toString(fcipTunnelInfo.getFiconTapeWriteMaxPipe())));

            properties.put("FiconTapeReadMaxPipe", new Property("FiconTapeReadMaxPipe", "uint32",
                    Integer.toString(fcipTunnelInfo.getFiconTapeReadMaxPipe())));

            properties.put("FiconTapeWriteMaxOps", new Property("FiconTapeWriteMaxOps", "uint32",
                    Integer.toString(fcipTunnelInfo.getFiconTapeWriteMaxOps())));

            properties.put("FiconTapeReadMaxOps", new Property("FiconTapeReadMaxOps", "uint32",
                    Integer.toString(fcipTunnelInfo.getFiconTapeReadMaxOps())));

            properties.put("FiconTapeWriteTimer", new Property("FiconTapeWriteTimer", "uint32",
                    Integer.toString(fcipTunnelInfo.getFiconTapeWriteTimer())));

            properties.put("FiconTapeMaxWriteChain", new Property("FiconTapeMaxWriteChain",
                    "uint32", Integer.toString(fcipTunnelInfo.getFiconTapeMaxWriteChain())));

            properties.put("FiconOxidBase", new Property("FiconOxidBase", "uint32", Integer
                    .toString(fcipTunnelInfo.getFiconOxidBase())));

            // FiconDebugFlags is unwrapped through longValue, so the tunnel info must have it set
            // before this call.
            properties.put("FiconDebugFlags", new Property("FiconDebugFlags", "uint32", Long
                    .toString(fcipTunnelInfo.getFiconDebugFlags().longValue())));

            short enabled = fcipTunnelInfo.getFiconXrcEmulationEnabled();
            if (enabled != -1)
            {
                properties.put("FiconXrcEmul", new Property("FiconXrcEmul", "boolean", Short
                        .toString(enabled)));
            }

            enabled = fcipTunnelInfo.getFiconTapeWriteEmulationEnabled();
            if (enabled != -1)
            {
                properties.put("FiconTapeWriteEmul", new Property("FiconTapeWriteEmul", "boolean",
                        Short.toString(enabled)));
            }

            enabled = fcipTunnelInfo.getFiconTapeReadEmulationEnabled();
            if (enabled != -1)
            {
                properties.put("FiconTapeReadEmul", new Property("FiconTapeReadEmul", "boolean",
                        Short.toString(enabled)));
            }

            enabled = fcipTunnelInfo.getFiconTinTirEmulationEnabled();
            if (enabled != -1)
            {
                properties.put("FiconTinTirEmul", new Property("FiconTinTirEmul", "boolean", Short
                        .toString(enabled)));
            }

            enabled = fcipTunnelInfo.getFiconDeviceLevelAckEmulationEnabled();
            if (enabled != -1)
            {
                properties.put("FiconDvcLvlAckEmul", new Property("FiconDvcLvlAckEmul", "boolean",
                        Short.toString(enabled)));
            }

            enabled = fcipTunnelInfo.getFiconTapeReadBlockIdEnabled();
            if (enabled != -1)
            {
                properties.put("FiconTapeReadBlockId", new Property("FiconTapeReadBlockId",
                        "boolean", Short.toString(enabled)));
            }
        }
        return properties;
    }

    /**
     * This method returns Configupload response.
     * @param properties
     * @return the uploaded configuration buffer
     */
    public static String createConfigUploadResponse(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        // Returns the Buffer property text unchanged, with no Base64 decoding, unlike
        // StatusDetails in createConfigDownloadResponse.
        return CALUtil.getPropertyStringValue(properties, "Buffer");
    }

    /**
     * This method returns the AccessGateway object.
     * @param properties
     * @return AccessGateway
     */
    public static AccessGateway createAccessGateway(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        _logger.debug("createAccessGateway properties= " + properties);

        AccessGateway ag = new AccessGateway();

        ag.setSwitchName(CALUtil.getPropertyStringValue(properties, "Name"));
        ag.setSwitchWwn(CALUtil.getPropertyStringValue(properties, "NodeName"));

        // Get the IP address
        _logger.debug("createAccessGateway ip= " + properties.get("IPAddress"));
        // IPAddress holds name-value pairs named ipv4 or ipv6, in any case, and the property must
        // be present. When several pairs share a family, the last one wins; pairs with other names
        // are ignored.
        List<NameValue> lstValues = properties.get("IPAddress").getNameValues();

        for (NameValue val : lstValues)
        {
            if (val.getName().equalsIgnoreCase("ipv4"))
            {
                String ipStr = val.getValue();
                if (ipStr.indexOf(",") > 0)
                {
                    ipStr = ipStr.substring(0, ipStr.indexOf(","));
                }
                ag.setSwitchIpv4(ipStr);
            }
            else if (val.getName().equalsIgnoreCase("ipv6"))
            {
                String ipStr = val.getValue();
                if (ipStr.indexOf(",") > 0)
                {
                    ipStr = ipStr.substring(0, ipStr.indexOf(","));
                }
                ag.setSwitchIpv6(ipStr);
            }
        }

        // Switch type
        ag.setSwitchType(CALUtil.getPropertyIntValue(properties, "SwitchType", 34));

        // Firmware version
        ag.setFirmwareVersion(CALUtil.getPropertyStringValue(properties, "FirmwareVersion"));
        ag.setNumPorts(CALUtil.getPropertyIntValue(properties, "NumPorts"));
        // Connectivity
        ag.setConnectivity(CALUtil.getPropertyStringValue(properties, "Connectivity"));
        ag.setIsEdgeAG(CALUtil.getPropertyBooleanValue(properties, "IsEdgeAG"));
        return ag;
    }

    /**
     * This method returns the VirtualSwitch object.
     * @param properties
     * @return VirtualSwitch
     */
    public static VirtualSwitch createVirtualSwitch(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        _logger.debug("CreateVirutalSwitch properties={0}", properties);

        VirtualSwitch vs = new VirtualSwitch();
        vs.setName(CALUtil.getPropertyStringValue(properties, "ElementName"));
        // FabricID is read as an int and narrowed to a short virtual fabric ID.
        vs.setVirtualFabricId((short) CALUtil.getPropertyIntValue(properties, "FabricID"));

        boolean isBaseSwitch = CALUtil.getPropertyBooleanValue(properties, "IsBaseSwitch");

        // Comparing Boolean.TRUE with the primitive unboxes it, so this is a plain test: base
        // switch is 1 when true and 0 otherwise.
        short baseSwitch = (Boolean.TRUE == isBaseSwitch) ? (short) 1 : (short) 0;

        vs.setBaseSwitch(baseSwitch);
        // The switch WWN comes from the Name property, while the display name comes from
        // ElementName.
        vs.setWwn(CALUtil.getPropertyStringValue(properties, "Name"));

        // Partition ID
        vs.setLogicalId((short) CALUtil.getPropertyIntValue(properties, "PartitionID"));

        vs.setDefaultLogicalSwitch(CALUtil.getPropertyShortValue(properties, "IsDefaultSwitch"));

        return vs;
    }

    /**
     * Construct Switch Properties for an SwiFcPort which involves parameters like the Switch
     * systemName & DeviceId.
     * @param vexDetails
     * @param onlyKeys
     * @return Properties
     */
    public static Map<String, Property> constructSwitchFcrPortProperties(
            FcipVexPortDetails vexDetails, boolean onlyKeys)
    {
        // The four identity properties (system class, switch WWN, port class and port WWN) are
        // always sent, as is IsEXPortLocked, whatever onlyKeys is. Only the fabric ID and interop
        // mode depend on onlyKeys, and each is skipped when it is -1.
        Map<String, Property> properties = new HashMap<>();
        properties.put("SystemCreationClassName", new Property("SystemCreationClassName", "string",
                "Obroren_Switch"));
        String switchNode = vexDetails.getSwitchWwn();
        properties.put("SystemName", new Property("SystemName", "string", switchNode));
        properties.put("CreationClassName", new Property("CreationClassName", "string",
                "Obroren_SwitchFCPort"));
        String deviceId = vexDetails.getPortWwn();
        properties.put("DeviceID", new Property("DeviceID", "string", deviceId));
        if (!onlyKeys)
        {
            if (vexDetails.getPortFabricId() != -1)
            {
                properties.put("EXPortFabricID", new Property("EXPortFabricID", "uint16", Integer
                        .toString(vexDetails.getPortFabricId())));
            }
            if (vexDetails.getPortInteropmode() != -1)
            {
                properties.put("EXPortInteropmode", new Property("EXPortInteropmode", "uint8",
                        Integer.toString(vexDetails.getPortInteropmode())));
            }
        }
        // getEnableVEX true sends IsEXPortLocked as 1, and false sends 0.
        if (vexDetails.getEnableVEX())
        {
            properties.put("IsEXPortLocked", new Property("IsEXPortLocked", "boolean", "1"));
        }
        else
        {
            properties.put("IsEXPortLocked", new Property("IsEXPortLocked", "boolean", "0"));
        }
        return properties;
    }

    /**
     * This method returns the LsanZoneDetails object.
     * @param properties
     * @return LsanZoneDetails
     */
    public static LsanZoneDetails createLsanZoneDetails(Map<String, Property> properties)
    {
        // Builds one LSAN zone, setting ID 0 on the zone and on each member.
        LsanZoneDetails lsanZone = new LsanZoneDetails();
        lsanZone.setId(0);
        lsanZone.setBbFabricId(CALUtil.getPropertyIntValue(properties, "backboneFabricId"));
        lsanZone.setEdgeFabricId(CALUtil.getPropertyIntValue(properties, "fabricId"));
        lsanZone.setName(CALUtil.getPropertyStringValue(properties, "lsanZoneName"));

        // wwnList must be present. Each value is upper-cased and null entries become N/A, so
        // [10:00:aa, null] gives the members 10:00:AA and N/A.
        List<String> members = properties.get("wwnList").getValues();
        _logger.debug("Lsan Zone Members " + members);
        for (String member : members)
        {
            LsanZoneMemberKey lsanMember = new LsanZoneMemberKey();
            if (member != null)
            {
                member = member.toUpperCase();
            }
            lsanMember.setMemberPortWwn(member);
            lsanMember.setLsanZoneId(0);
            if (lsanMember.getMemberPortWwn() == null)
            {
                lsanMember.setMemberPortWwn("N/A");
            }
            _logger.debug("Lsan Zone Member after Conversion --> " + lsanMember.getMemberPortWwn());
            lsanZone.addMember(lsanMember);

        }
        // A missing zone name is stored as N/A.
        if (lsanZone.getName() == null)
        {
            lsanZone.setName("N/A");
        }
        return lsanZone;
    }

    /**
     * @param responses
     * @param backboneFabricId
     * @return LsanZoneDetails
     */
    public static List<LsanZoneDetails> createLsanZoneDetails(List<Response> responses,
            int backboneFabricId)
    {
        List<LsanZoneDetails> lsanZones = new ArrayList<>();
        LsanZoneDetails lsanZone = null;
        Map<String, Property> properties = new HashMap<>();
        HashMap<Integer, LsanZoneDetails> edgeFabricIdMap = new HashMap<>();
        // Groups the responses by edge fabric ID. The first response for a fabric creates its
        // LsanZoneDetails, and later ones append their zone text to its name. The result is one
        // object per fabric whose name holds every zone as segments built by createLsanZoneStr.
        for (Response response : responses)
        {
            properties = response.getProperties();
            // backboneFabricId is written into each response's own property map, so the caller's
            // Response objects are changed. The value is read back a few lines later as uint16
            // text.
            properties.put("backboneFabricId", new Property("backboneFabricId", "uint16", Integer
                    .toString(backboneFabricId)));

            Integer edgeFabricId = CALUtil.getPropertyIntValue(properties, "fabricId");

            lsanZone = edgeFabricIdMap.get(edgeFabricId);
            if (lsanZone == null)
            {
                lsanZone = new LsanZoneDetails();
                lsanZone.setId(0);
                lsanZone.setBbFabricId(CALUtil.getPropertyIntValue(properties, "backboneFabricId"));
                lsanZone.setEdgeFabricId(edgeFabricId);
                lsanZone.setName(createLsanZoneStr(properties));
                edgeFabricIdMap.put(edgeFabricId, lsanZone);
            }
            else
            {
                StringBuffer sb = new StringBuffer(lsanZone.getName());
                sb.append(createLsanZoneStr(properties));
                lsanZone.setName(sb.toString());
            }

        }
        // The output order follows HashMap iteration over fabric IDs, not the order of the input
        // responses.
        Collection<LsanZoneDetails> lzc = edgeFabricIdMap.values();
        if (lzc != null)
        {
            for (LsanZoneDetails lz : lzc)
            {
                lsanZones.add(lz);
            }
        }
        return lsanZones;
    }

    /**
     * This method returns the LSAN zone as a string.
     * @param properties
     * @return String
     */
    public static String createLsanZoneStr(Map<String, Property> properties)
    {
        // Each segment is laid out as the character 0x02, then the name, a space, the members
        // joined by semicolons, and a final space. Zone z1 with members [10:00:aa, null] gives
        // 0x02 z1 10:00:AA;N/A and a space. With no members, the segment ends in two spaces.
        StringBuffer lsanZone = new StringBuffer();

        String lsanZoneName = CALUtil.getPropertyStringValue(properties, "lsanZoneName");
        if (lsanZoneName == null)
        {
            lsanZoneName = "N/A";
        }

        // 0x02 indicates the start of each lsan zone
        lsanZone.append((char) 2 + lsanZoneName + ' ');

        // wwnList must be present in the map, and its values are appended in list order.
        List<String> members = properties.get("wwnList").getValues();
        _logger.debug("Lsan Zone Members " + members);
        for (int i = 0; i < members.size(); i++)
        {
            String member = members.get(i);

            if (member != null)
            {
                member = member.toUpperCase();
            }
            else // a null member is represented as N/A
            {
                member = "N/A";
            }
            lsanZone.append(member);

            lsanZone.append(';');
        }

        // Drops the trailing semicolon left by the loop. This is skipped for an empty list, where
        // no semicolon was added.
        if (members.size() > 0)
        {
            lsanZone.deleteCharAt(lsanZone.length() - 1);
        }
        lsanZone.append(' ');

        return lsanZone.toString();
    }

    /**
     * Reads the BackboneFid key, which is a different key from the backboneFabricId that
     * createLsanZoneDetails injects.
     */
    public static Integer getBackboneFabricId(Map<String, Property> properties)
    {
        return (CALUtil.getPropertyIntValue(properties, "BackboneFid"));
    }

    /**
     * This method returns the Ifl object.
     * @param properties
     * @return Ifl
     */
    public static Ifl createIflDetails(Map<String, Property> properties)
    {
        // The backbone port WWN is upper-cased, so PermanentAddress must be present. The two
        // timeouts are read as ints and the PID format is narrowed to a short.
        Ifl ifl = new Ifl();
        ifl.setId(0);
        ifl.setBbFabricId(CALUtil.getPropertyIntValue(properties, "backboneFabricId"));
        ifl.setEdgeFabricId(CALUtil.getPropertyIntValue(properties, "EXPortFabricID"));
        ifl.setBbPidFormat((short) CALUtil.getPropertyIntValue(properties, "EXPortPIDFormat"));
        ifl.setBbPortWwn(CALUtil.getPropertyStringValue(properties, "PermanentAddress")
                .toUpperCase());
        ifl.setBbEdTov(CALUtil.getPropertyIntValue(properties, "EXPortEDTOV"));
        ifl.setBbRaTov(CALUtil.getPropertyIntValue(properties, "EXPortRATOV"));
        // The edge port WWN is not read from the map; if it is still null here, it becomes N/A.
        if (ifl.getEdgePortWwn() == null)
        {
            ifl.setEdgePortWwn("N/A");
        }
        if (ifl.getBbPortWwn() == null)
        {
            ifl.setBbPortWwn("N/A");
        }
        return ifl;
    }

    /**
     * This method returns the FcrRoute object.
     * @param properties
     * @return FcrRoute
     */
    public static FcrRoute createFcrRouteDetails(Map<String, Property> properties)
    {
        // Copies the route fields with ID 0. NeighborSwitchWWN and RouterWWN are upper-cased, so
        // both must be present.
        FcrRoute fcrRoute = new FcrRoute();
        fcrRoute.setId(0);
        fcrRoute.setBbFabricId(CALUtil.getPropertyIntValue(properties, "backboneFabricId"));
        fcrRoute.setFcrFabricId(CALUtil.getPropertyIntValue(properties, "EdgeFabricID"));
        fcrRoute.setNrPortId(CALUtil.getPropertyIntValue(properties, "routerPID"));
        fcrRoute.setFcrpCost(CALUtil.getPropertyIntValue(properties, "Cost"));
        fcrRoute.setSwitchWwn(CALUtil.getPropertyStringValue(properties, "NeighborSwitchWWN")
                .toUpperCase());
        fcrRoute.setEdgeSwitchIpaddress(CALUtil
                .getPropertyStringValue(properties, "NeighborSwitchIP"));
        fcrRoute.setEdgeSwitchIpv6address(CALUtil.getPropertyStringValue(properties,
                "NeighborSwitchIPv6"));
        fcrRoute.setEdgeSwitchName(CALUtil
                .getPropertyStringValue(properties, "NeighborSwitchName"));
        fcrRoute.setRouterWwn(CALUtil.getPropertyStringValue(properties, "RouterWWN")
                .toUpperCase());
        if (fcrRoute.getSwitchWwn() == null)
        {
            fcrRoute.setSwitchWwn("N/A");
        }

        return fcrRoute;
    }

    /**
     * This method returns the FcRouter object.
     * @param properties
     * @return FcRouter
     */
    public static FcRouter createFcRouterDetails(Map<String, Property> properties)
    {
        FcRouter fcRouter = new FcRouter();
        StringBuilder neighbourIpadresses = new StringBuilder();
        fcRouter.setFabricId(CALUtil.getPropertyIntValue(properties, "fabricId"));
        fcRouter.setVirtualSwitchId(CALUtil.getPropertyIntValue(properties, "virtualSwitchId"));
        // The backbone fabric ID comes from getBackboneFabricId, that is, from the BackboneFid
        // key.
        fcRouter.setBbFabricId(getBackboneFabricId(properties));
        fcRouter.setRouterWwn(CALUtil.getPropertyStringValue(properties, "RouterWWN")
                .toUpperCase());
        List<NameValue> ipAddressesList = CALUtil.getPropertyNameValue(properties, "IPAddresses");
        if (ipAddressesList != null && ipAddressesList.size() > 0)
        {
            ipAddressesList.forEach(nameValue -> neighbourIpadresses.append(nameValue.getValue())
                    .append(","));
        }
        if (neighbourIpadresses.length() > 0)
        {
            neighbourIpadresses.deleteCharAt(neighbourIpadresses.length() - 1);
        }
        fcRouter.setNeighbourIpadresses(neighbourIpadresses.toString());
        return fcRouter;
    }

    public static EncryptionGroup createEncryptionGroup(Map<String, Property> properties)
    {
        // Copies the blade properties one to one. Booleans stay booleans, counts are ints, and
        // dates and identifiers are kept as text.
        EncryptionGroup encryptionGroup = new EncryptionGroup();
        encryptionGroup.setEnable(CALUtil.getPropertyBooleanValue(properties, "Enable"));
        encryptionGroup.setSlotNumber(CALUtil.getPropertyIntValue(properties, "SlotNumber"));
        encryptionGroup.setID(CALUtil.getPropertyIntValue(properties, "ID"));
        encryptionGroup.setIsRemovable(CALUtil.getPropertyBooleanValue(properties, "IsRemovable"));
        encryptionGroup.setManufactureDate(CALUtil.getPropertyStringValue(properties,
                "ManufactureDate"));
        encryptionGroup.setManufacturer(CALUtil.getPropertyStringValue(properties, "Manufacturer"));
        encryptionGroup.setNumGigEPorts(CALUtil.getPropertyIntValue(properties, "NumGigEPorts"));
        encryptionGroup.setNumPorts(CALUtil.getPropertyIntValue(properties, "NumPorts"));
        encryptionGroup.setPartNumber(CALUtil.getPropertyStringValue(properties, "PartNumber"));
        encryptionGroup.setPoweredOn(CALUtil.getPropertyBooleanValue(properties, "PoweredOn"));
        encryptionGroup.setSerialNumber(CALUtil.getPropertyStringValue(properties, "SerialNumber"));
        encryptionGroup.setSlotOn(CALUtil.getPropertyBooleanValue(properties, "SlotOn"));
        encryptionGroup.setUpdateDate(CALUtil.getPropertyStringValue(properties, "UpdateDate"));
        encryptionGroup.setVendorEquipmentType(CALUtil.getPropertyStringValue(properties,
                "VendorEquipmentType"));
        encryptionGroup.setVendorPartNumber(CALUtil.getPropertyStringValue(properties,
                "VendorPartNumber"));
        encryptionGroup.setVendorSerialNumber(CALUtil.getPropertyStringValue(properties,
                "VendorSerialNumber"));
        encryptionGroup.setVersion(CALUtil.getPropertyStringValue(properties, "Version"));
        return encryptionGroup;
    }

    /**
     * This method returns the FportTrunkGroup object.
     * @param properties .
     * @param virtualSwitchId .
     * @return FportTrunkGroup
     */
    public static FportTrunkGroup createFportTrunkGroup(Map<String, Property> properties,
            int virtualSwitchId)
    {
        FportTrunkGroup fptGroup = new FportTrunkGroup();
        // TrunkMaster and TrunkArea arrive as text and are parsed to shorts, so a non-numeric
        // value throws NumberFormatException.
        fptGroup.setMasterUserPort(Short
                .valueOf(CALUtil.getPropertyStringValue(properties, "TrunkMaster")));
        String fptGroupWwn = CALUtil.getPropertyStringValue(properties, "lgcWWN");
        if (fptGroupWwn != null)
        {
            fptGroupWwn = fptGroupWwn.toUpperCase();
        }
        fptGroup.setWwn(fptGroupWwn);
        fptGroup.setTrunkArea(Short.valueOf(CALUtil
                .getPropertyStringValue(properties, "TrunkArea")));
        fptGroup.setVirtualSwitchId(virtualSwitchId);

        List<String> memberWwnList = CALUtil.getPropertyStringListValues(properties,
                "PhyPWWNMembers");
        // Member WWNs and port numbers come from separate properties and are paired by position.
        // WWNs [a, b] with PhyPortNumList 4,5 give the members (A, 4) and (B, 5), so the port list
        // needs at least as many entries as the WWN list.
        List<Short> memberPortNumList = getNumPortList(CALUtil.getPropertyStringValue(properties,
                "PhyPortNumList"));
        if (memberWwnList != null)
        {
            int size = memberWwnList.size();
            for (int i = 0; i < size; i++)
            {
                FportTrunkMember aMem = new FportTrunkMember();
                aMem.setWwn(memberWwnList.get(i).toUpperCase());
                aMem.setPortNumber(memberPortNumList.get(i));
                fptGroup.addMember(aMem);
            }
        }

        return fptGroup;
    }

    /**
     * @param numList .
     * @return Short
     */
    private static List<Short> getNumPortList(String numList)
    {
        // Splits the text on commas; StringTokenizer skips empty tokens. Parsing stops at the
        // first token that is not a short and keeps what came before, so 1,2,x,4 gives [1, 2].
        List<Short> result = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(numList, ",");
        while (st.hasMoreTokens())
        {
            try
            {
                result.add(Short.valueOf(st.nextToken()));
            }
            catch (NumberFormatException nfe)
            {
                _logger.warn("Error while parsing port num list in FPort class");
                break;
            }
        }
        return result;
    }

    /**
     * This method returns the IODDelayTime object.
     * @param properties
     * @return IODDelayTime
     */
    public static IODDelayTime createIODDelay(Map<String, Property> properties)
    {
        if (properties == null)
        {
            throw new IllegalArgumentException("properties is null");
        }

        IODDelayTime Iod = new IODDelayTime();

        _logger.debug("", properties.get("IODDelaySetReset").getClass());
        for (String str : properties.get("IODDelaySetReset").getValues())
        {
            _logger.debug("values: " + str);
        }

        // Stores the IODDelaySetReset values as the delay list. That property must be present,
        // because it is used without a null check.
        Iod.setIODDelayList(properties.get("IODDelaySetReset").getValues());

        if (_logger.isDebugEnabled())
        {
        }

        return Iod;
    }

    /**
     * Returns the Direct attach flag.
     * @param properties
     * @return IsDirectlyConnected flag of device
     */
    public static Short getDirectAttachFlag(Map<String, Property> properties)
    {
        String strDebug = System.getProperty("com.obroren.ui.DEBUG");

        // When the system property com.obroren.ui.DEBUG is "true", every device is reported as
        // directly attached, whatever the device says.
        if (strDebug != null && strDebug.equals("true"))
        {
            return 1;
        }
        else
        {
            // Otherwise IsDirectlyConnected decides: 1 when true and 0 when false, returned boxed
            // as a Short.
            if (CALUtil.getPropertyBooleanValue(properties, "IsDirectlyConnected")== true)
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
    }

    /**
     * This method returns the DevicePortGigePortLink object.
     * @param iGigePortId .
     * @param iDevicePortId .
     * @param properties .
     * @return DevicePortGigePortLink
     */
    public static DevicePortGigePortLink createDevicePortGigePortLink(int iGigePortId,
            int iDevicePortId, Map<String, Property> properties)
    {
        // Links a GigE port ID to a device port ID, both given by the caller. Only the
        // direct-attach flag is read from the map.
        DevicePortGigePortLink objLink = new DevicePortGigePortLink();
        objLink.setGigePortId(iGigePortId);
        objLink.setDevicePortId(iDevicePortId);
        objLink.setDirectAttach(getDirectAttachFlag(properties));

        return objLink;
    }

    /**
     * This method returns the DevicePortMacAddressMap object.
     * @param iDevicePortId .
     * @param properties .
     * @return DevicePortMacAddressMap
     */
    public static DevicePortMacAddressMap createDevicePortMacAddressMap(int iDevicePortId,
            Map<String, Property> properties)
    {
        // Reads DeviceMAC with a capital D. createDevicePortMacAddressMapForTyrAndAnakin reads
        // deviceMAC instead, and both convert the value the same way.
        DevicePortMacAddressMap objMap = new DevicePortMacAddressMap();
        objMap.setDevicePortId(iDevicePortId);
        String deviceMAC = CALUtil.getPropertyStringValue(properties, "DeviceMAC");
        objMap.setMacAddress(convertMACFormat(deviceMAC));
        return objMap;
    }

    /**
     * @param iDevicePortId .
     * @param properties .
     * @return DevicePortMacAddressMap
     */
    public static DevicePortMacAddressMap createDevicePortMacAddressMapForTyrAndAnakin(
            int iDevicePortId, Map<String, Property> properties)
    {
        DevicePortMacAddressMap objMap = new DevicePortMacAddressMap();
        objMap.setDevicePortId(iDevicePortId);
        String deviceMAC = CALUtil.getPropertyStringValue(properties, "deviceMAC");
        objMap.setMacAddress(convertMACFormat(deviceMAC));
        return objMap;
    }

    /**
     * @param iDeviceNodeId .
     * @param iAttachId .
     * @param properties .
     * @return FcoeDevice
     */
    public static FcoeDevice createFcoeDeviceForTyrAndAnakin(int iDeviceNodeId, int iAttachId,
            Map<String, Property> properties)
    {
        // Same as createFcoeDevice, except that the MAC is read from deviceMAC instead of
        // DeviceMAC.
        FcoeDevice objFcoeDevice = new FcoeDevice();
        objFcoeDevice.setDeviceNodeId(iDeviceNodeId);
        objFcoeDevice.setDirectAttach(getDirectAttachFlag(properties));
        objFcoeDevice.setAttachId(iAttachId);
        String macAddress = CALUtil.getPropertyStringValue(properties, "deviceMAC");
        objFcoeDevice.setMacAddress(convertMACFormat(macAddress));
        return objFcoeDevice;
    }

    /**
     * This method returns the FcoeDevice object.
     * @param iDeviceNodeId .
     * @param iAttachId .
     * @param properties .
     * @return FcoeDevice
     */
    public static FcoeDevice createFcoeDevice(int iDeviceNodeId, int iAttachId,
            Map<String, Property> properties)
    {
        FcoeDevice objFcoeDevice = new FcoeDevice();
        objFcoeDevice.setDeviceNodeId(iDeviceNodeId);
        objFcoeDevice.setDirectAttach(getDirectAttachFlag(properties));
        objFcoeDevice.setAttachId(iAttachId);
        String macAddress = CALUtil.getPropertyStringValue(properties, "DeviceMAC");
        objFcoeDevice.setMacAddress(convertMACFormat(macAddress));
        return objFcoeDevice;
    }

    /**
     * This method is used to modify the MAC format.
     * @param macAddress .
     * @return String
     */
    private static String convertMACFormat(String macAddress)
    {
        // Colon-separated input is regrouped into pairs of parts joined by dots, keeping the
        // original letter case, so aa:bb:cc:dd:ee:ff becomes aabb.ccdd.eeff. Input without colons
        // is upper-cased instead, so aabbccddeeff becomes AABBCCDDEEFF. Null stays null.
        if (macAddress != null)
        {
            String[] macBytes = macAddress.split(":");
            if (macBytes.length > 1)
            {
                StringBuilder sb = new StringBuilder();
                // Steps two parts at a time and appends a dot each round; the final dot is removed
                // after the loop.
                for (int i = 0; i < macBytes.length; i += 2)
                {
                    sb.append(macBytes[i]).append(macBytes[i + 1]).append('.');
                }
                sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            }
        }
        if (macAddress != null && !macAddress.isEmpty())
        {
            macAddress = macAddress.toUpperCase();
        }
        return macAddress;
    }

    /**
     * This method returns the PhantomPort object.
     * @param properties
     * @param coreSwitchType
     * @param phantomSwitchId
     * @return PhantomPort
     */
    public static PhantomPort createPhantomPort(Map<String, Property> properties,
            Short coreSwitchType, Integer phantomSwitchId)
    {
        // PortType text E Port or L Port, in any case, becomes E-Port or L-Port, and any other
        // text becomes Unknown. PortType must not be null.
        String portType = CALUtil.getPropertyStringValue(properties, "PortType");
        String type = "Unknown";

        if (portType.equalsIgnoreCase("E Port"))
        {
            type = "E-Port";
        }
        else if (portType.equalsIgnoreCase("L Port"))
        {
            type = "L-Port";
        }

        PhantomPort phantomPort = new PhantomPort();
        phantomPort.setId(0);
        phantomPort.setBbFabricId(CALUtil.getPropertyIntValue(properties, "bbFabricId"));
        // DeviceID gives the upper-cased WWN. PID is shown as lower-case hex, so 66560 becomes
        // 10400.
        phantomPort.setWwn((CALUtil.getPropertyStringValue(properties, "DeviceID"))
                .toUpperCase());
        phantomPort.setVirtualSwitchId(phantomSwitchId);
        phantomPort.setPortNumber(CALUtil.getPropertyShortValue(properties, "PortNumber"));
        phantomPort.setPortId(Integer.toHexString(CALUtil.getPropertyIntValue(properties, "PID")));
        phantomPort.setType(type);
        // The phantom type is the caller's core switch type widened to an Integer. Speed and max
        // speed are fixed at 2 rather than read from the map.
        phantomPort.setPhantomType(new Integer(coreSwitchType));
        phantomPort.setSpeed(new Integer(2));
        phantomPort.setMaxSpeed(new Integer(2));
        return phantomPort;
    }

    /**
     * This method returns the Lag object.
     * @param properties
     * @param virtualSwitchId
     * @return Lag
     */
    public static Lag createLag(Map<String, Property> properties, int virtualSwitchId)
    {
        Lag lag = new Lag();

        lag.setVirtualSwitchId(virtualSwitchId);

        lag.setLagId(CALUtil.getPropertyIntValue(properties, "LAGID"));

        lag.setIfIndex(CALUtil.getPropertyIntValue(properties, "IfIndex"));

        lag.setIfName(CALUtil.getPropertyStringValue(properties, "LagName"));

        boolean enabled = CALUtil.getPropertyBooleanValue(properties, "Enabled");

        // Enabled and IsActive both map true to 1 and false to 0.
        lag.setEnabled(enabled ? (short) 1 : (short) 0);

        lag.setLagMode(CALUtil.getPropertyShortValue(properties, "Mode"));

        boolean active = CALUtil.getPropertyBooleanValue(properties, "IsActive");

        lag.setActive(active ? (short) 1 : (short) 0);

        lag.setType(CALUtil.getPropertyShortValue(properties, "Type"));
        lag.setIfMode(CALUtil.getPropertyStringValue(properties, "IfMode"));
        lag.setL2Mode(CALUtil.getPropertyStringValue(properties, "L2Mode"));
        lag.setMacAddress(CALUtil.getPropertyStringValue(properties, "MACAddress"));

        List<String> vlanList = CALUtil.getPropertyStringListValues(properties, "VlanList");

        // A missing or empty VLAN list becomes a single empty entry, so the join below yields an
        // empty string. A list [1, 20, 30] yields 1,20,30.
        if (vlanList == null || vlanList.size() == 0)
        {
            vlanList = new ArrayList<>();
            vlanList.add("");
        }

        StringBuffer sb = new StringBuffer();
        int length = vlanList.size();
        int count = 0;
        for (String vlan : vlanList)
        {
            sb.append(vlan);
            // The pre-increment puts a comma after every entry except the last.
            if (++count < length)
            {
                sb.append(",");
            }
        }
        String vlanString = sb.toString();
        lag.setVlanList(vlanString);
        // The MAC ACL policy is decoded by CALUtil, and a null result is stored as an empty
        // string.
        lag.setMacAclPolicy(CALUtil.getDecodedStringProperty(properties, "MACAclPolicy"));
        if (lag.getMacAclPolicy() == null)
        {
            lag.setMacAclPolicy("");
        }

        String ipNetMask = CALUtil.getPropertyStringValue(properties, "PrimaryIP");
        if (ipNetMask.contains("/"))
        {
            String[] ipNetMaskArr = ipNetMask.split("/");
            lag.setIpAddress(ipNetMaskArr[0]);
            lag.setNetMask(ipNetMaskArr[1]);
        }

        // The AMPP profile mode is always 0 here and is not read from the map.
        lag.setAmppProfileMode((short) 0);

        return lag;
    }

    /**
     * This method returns the CeePort Object.
     * @param properties
     * @param virtualSwitchId
     * @return CeePort
     */
    public static CeePort createCeePort(Map<String, Property> properties, int virtualSwitchId)
    {
        CeePort ceePort = new CeePort();
        ceePort.setVirtualSwitchId(virtualSwitchId);
        // CEE ports read Ifindex with a lower-case i, unlike the IfIndex key read for LAGs.
        ceePort.setIfIndex(CALUtil.getPropertyIntValue(properties, "Ifindex"));
        ceePort.setIfMode(CALUtil.getPropertyStringValue(properties, "Mode"));
        ceePort.setIfName(CALUtil.getPropertyStringValue(properties, "IfName"));
        ceePort.setL2Mode(CALUtil.getPropertyStringValue(properties, "L2Mode"));
        int lagId = CALUtil.getPropertyIntValue(properties, "LagID");
        // LagID is read as an int and narrowed to a short.
        ceePort.setLagId((short) lagId);
        ceePort.setEnabled(CALUtil.getPropertyShortValue(properties, "Enabled"));
        ceePort.setMacAddress(CALUtil.getPropertyStringValue(properties, "MACAddress")
                .toUpperCase());
        ceePort.setMacAclPolicy(CALUtil.getDecodedStringProperty(properties, "MACAclPolicy"));
        long maxSpeed = CALUtil.getPropertyLongValue(properties, "MaxSpeed");
        // Port speed is MaxSpeed divided by 10^9 with integer division, so 10000000000 gives 10
        // and 2500000000 gives 2.
        ceePort.setPortSpeed((int) (maxSpeed / 1000000000));
        List<Short> vlanIdList = CALUtil.getPropertyShortListValues(properties, "VlanID");
        // The VLAN IDs are flattened into comma-separated text by makeShortListString.
        String vlanIds = makeShortListString(vlanIdList);
        ceePort.setVlanId(vlanIds);
        ceePort.setOccupied((short) 0);

        if (ceePort.getMacAclPolicy() == null)
        {
            ceePort.setMacAclPolicy("");
        }

        String ipNetMask = CALUtil.getPropertyStringValue(properties, "PrimaryIP");
        if (ipNetMask.contains("/"))
        {
            String[] ipNetMaskArr = ipNetMask.split("/");
            ceePort.setIpAddress(ipNetMaskArr[0]);
            ceePort.setNetMask(ipNetMaskArr[1]);
        }

        // ProtDownReason is read only for interface names that start with ExT; the check is
        // case-sensitive.
        if (ceePort.getIfName() != null && ceePort.getIfName().startsWith("ExT"))
        {
            ceePort.setProtocolDownReason(CALUtil.getPropertyStringValue(properties,
                    "ProtDownReason"));
        }
        String qosPriorityGrp = CALUtil.getDecodedStringProperty(properties, "Ceemap");
        String tcMap = CALUtil.getDecodedStringProperty(properties, "TCMap");
        String fcoeMap = CALUtil.getDecodedStringProperty(properties, "FCoEMap");
        String qosName = "";
        String qosType = "";
        // QoS comes from the first non-empty decoded map, in the order Ceemap, TCMap, FCoEMap, and
        // the QoS type records which one was used. When none is set, both name and type stay empty
        // strings.
        if (qosPriorityGrp != null && qosPriorityGrp.length() > 0)
        {
            qosName = qosPriorityGrp;
            qosType = "Ceemap";
        }
        else if (tcMap != null && tcMap.length() > 0)
        {
            qosName = tcMap;
            qosType = "TCMap";
        }
        else if (fcoeMap != null && fcoeMap.length() > 0)
        {
            qosName = fcoeMap;
            qosType = "FCoEMap";
        }
        ceePort.setQosName(qosName);
        ceePort.setQosType(qosType);

        // Port role, AMPP mode, edge type and connected storage type are fixed defaults, not read
        // from the map.
        ceePort.setPortRole("");
        ceePort.setAmppProfileMode((short) 0);
        ceePort.setEdgeType(-1);
        ceePort.setConnectedStorageType(0);

        return ceePort;
    }

    /**
     * This method is used to modify the Short list.
     * @param vlanIdList .
     * @return String
     */
    private static String makeShortListString(List<Short> vlanIdList)
    {
        // [1, 20] gives 1,20, and null gives an empty string. The length check means an empty list
        // keeps its empty buffer, while [5] trims 5, to 5.
        StringBuffer sb = new StringBuffer();
        if (vlanIdList == null)
        {
            return "";
        }
        for (Short value : vlanIdList)
        {
            sb.append(value).append(',');
        }
        if (sb.length() > 1)
        {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * @param properties .
     * @return SnmpCredentials
     */
    public static SnmpCredentials convertToSnmpCredentials(Map<String, Property> properties)
    {
        // Returns null when there is no Index property. Otherwise exactly one of the read or write
        // community strings is set, and Community and IsReadOnly must then be present.
        SnmpCredentials creds = null;

        Property indexProperty = properties.get("Index");
        Property communityProperty = properties.get("Community");
        Property readOnlyProperty = properties.get("IsReadOnly");

        if (indexProperty != null)
        {
            creds = new SnmpCredentials();
            String readOnlyStr = readOnlyProperty.getValue();
            // Only the exact text "1" routes the community to the read string. Any other value,
            // including null, sets the write string.
            boolean isReadOnly = String.valueOf("1").equals(readOnlyStr);
            if (isReadOnly)
            {
                creds.setReadCommunityString(communityProperty.getValue());
            }
            else
            {
                creds.setWriteCommunityString(communityProperty.getValue());
            }
        }
        return creds;
    }

    /**
     * @param properties .
     * @return Role
     */
    public static Role createRole(Map<String, Property> properties)
    {
        Role result = new Role();
        result.setRoleName(CALUtil.getPropertyStringValue(properties, "RoleName"));
        _logger.debug("Parsed RoleName value: {0}", result.getRoleName());
        result.setDefault(CALUtil.getPropertyBooleanValue(properties, "IsDefault"));
        _logger.debug("Parsed IsDefault value: {0}", result.isDefault());
        // IsAdminRole is text, and only yes in any case gives true, so values such as true or 1
        // give false.
        result.setAdminRole("yes".equalsIgnoreCase(CALUtil.getPropertyStringValue(properties,
                "IsAdminRole")));
        _logger.debug("Parsed IsAdminRole value: {0}", result.isAdminRole());
        return result;
    }

    /**
     * Returns the binary string format.
     * @param binaryValue
     * @param size
     * @return the binary string, left-padded with zeros to the given size
     */
    private static StringBuffer binaryStringMaxSize(int binaryValue, int size)
    {
        // Left-pads the binary form with zeros to at least size digits, so 3 with size 5 gives
        // 00011. Longer results are not trimmed, so a negative value keeps all 32 digits.
        String integerToBinary = Integer.toBinaryString(binaryValue);
        StringBuffer sb = new StringBuffer(integerToBinary);

        char[] integerToBinaryArray = integerToBinary.toCharArray();
        int len = integerToBinaryArray.length;
        if (len < size)
        {
            for (char i = 0; i < size - len; i++)
            {
                // insert(0, 0) inserts the int 0, which puts the character 0 at the front.
                sb.insert(0, 0);
            }
        }
        return sb;
    }

    /**
     * Sets the threshold monitoring status and returns the binary string.
     * @param binaryString
     * @param size
     * @param portSFPParams
     * @return the given binary string
     */
    private static StringBuffer binaryStringMaxSizeForThMonitor(StringBuffer binaryString, int size,
            PortSFPParams portSFPParams)
    {

        // Sets the threshold monitoring status from the size. For 31 it is the first digit of the
        // string, for 5 it is always 1, and for any other size it is 0. The string itself is
        // returned unchanged.
        int thMonitorStatusIndex = 0;
        if (size == 31)
        {
            Character thMonitorStatus = new Character(binaryString.charAt(0));
            String thMonitorStatusStr = thMonitorStatus.toString();
            thMonitorStatusIndex = Integer.parseInt(thMonitorStatusStr);
        }
        if (size == 5)
        {
            thMonitorStatusIndex = 1;
        }
        portSFPParams.setThMonitoringStatus(thMonitorStatusIndex);
        return binaryString;
    }

    /**
     * Sets which monitorings the port supports.
     * @param digitalStatusStringBuffer
     * @param portSFPParams
     */
    private static void setPortEnabledForDigitalMonitor(StringBuffer digitalStatusStringBuffer,
            PortSFPParams portSFPParams)
    {

        // Reads a five-digit string from index 4, the lowest bit, upward. Temperature is at index
        // 4, then Rx power, Tx power and current, with voltage at index 0. A 0 bit marks that kind
        // as supported, so DigitalStatus 2, padded to 00010, marks only Rx power as unsupported.
        Character temperatureMonitoringStatus = new Character(digitalStatusStringBuffer
                .charAt(4));
        String temperatureMonitoringStatusStr = temperatureMonitoringStatus.toString();
        int temperatureMonitoringStatusIndex = Integer.parseInt(temperatureMonitoringStatusStr);
        portSFPParams.setPortSupportsTemperatureMonitoring(temperatureMonitoringStatusIndex == 0);

        Character receivePowerMonitoringStatus = new Character(digitalStatusStringBuffer
                .charAt(3));
        String receivePowerMonitoringStatusStr = receivePowerMonitoringStatus.toString();
        int receivePowerMonitoringStatusIndex = Integer.parseInt(receivePowerMonitoringStatusStr);
        portSFPParams.setPortSupportsRxPowerMonitoring(receivePowerMonitoringStatusIndex == 0);

        Character transmitPowerMonitoringStatus = new Character(digitalStatusStringBuffer
                .charAt(2));
        String transmitPowerMonitoringStatusStr = transmitPowerMonitoringStatus.toString();
        int transmitPowerMonitoringStatusIndex = Integer.parseInt(transmitPowerMonitoringStatusStr);
        portSFPParams.setPortSupportsTxPowerMonitoring(transmitPowerMonitoringStatusIndex == 0);

        Character laserBiasCurrentMonitoringStatus = new Character(digitalStatusStringBuffer
                .charAt(1));
        String laserBiasCurrentMonitoringStatusStr = laserBiasCurrentMonitoringStatus.toString();
        int laserBiasCurrentMonitoringStatusIndex = Integer
                .parseInt(laserBiasCurrentMonitoringStatusStr);
        portSFPParams.setPortSupportsCrrentMonitoring(laserBiasCurrentMonitoringStatusIndex == 0);

        Character supplyVoltageMonitoringStatus = new Character(digitalStatusStringBuffer
                .charAt(0));
        String supplyVoltageMonitoringStatusStr = supplyVoltageMonitoringStatus.toString();
        int supplyVoltageMonitoringStatusIndex = Integer
                .parseInt(supplyVoltageMonitoringStatusStr);
        portSFPParams.setPortSupportsVoltageMonitoring(supplyVoltageMonitoringStatusIndex == 0);

    }

    /**
     * Sets the Digital Diag values.
     * @param digitalOpticsStringBuffer
     * @param portSFPParams
     * @param is31bitBinary
     */
    private static void setDigitalDiagValues(StringBuffer digitalOpticsStringBuffer,
            PortSFPParams portSFPParams, boolean is31bitBinary)
    {

        // Picks five status digits with temperature at the lowest bit. These are the last five of
        // a 31-digit string (indexes 30 down to 26) or all five of a padded one (indexes 4 down to
        // 0).
        Character temperatureStatus = null;
        Character receivePowerStatus = null;
        Character transmitPowerStatus = null;
        Character laserBiasCurrentStatus = null;
        Character supplyVoltageStatus = null;

        if (is31bitBinary)
        {
            temperatureStatus = new Character(digitalOpticsStringBuffer.charAt(30));
            receivePowerStatus = new Character(digitalOpticsStringBuffer.charAt(29));
            transmitPowerStatus = new Character(digitalOpticsStringBuffer.charAt(28));
            laserBiasCurrentStatus = new Character(digitalOpticsStringBuffer.charAt(27));
            supplyVoltageStatus = new Character(digitalOpticsStringBuffer.charAt(26));
        }
        else
        {
            temperatureStatus = new Character(digitalOpticsStringBuffer.charAt(4));
            receivePowerStatus = new Character(digitalOpticsStringBuffer.charAt(3));
            transmitPowerStatus = new Character(digitalOpticsStringBuffer.charAt(2));
            laserBiasCurrentStatus = new Character(digitalOpticsStringBuffer.charAt(1));
            supplyVoltageStatus = new Character(digitalOpticsStringBuffer.charAt(0));
        }

        // A status is written only when the port supports that kind and the threshold monitoring
        // status is 1; otherwise the field keeps its earlier value.
        if (portSFPParams.isPortSupportsTemperatureMonitoring()
                && portSFPParams.getThMonitoringStatus() == 1)
        {
            String temperatureStatusStr = temperatureStatus.toString();
            int temperatureIndex = Integer.parseInt(temperatureStatusStr);
            portSFPParams.setTemperatureStatus(temperatureIndex);
        }

        if (portSFPParams.isPortSupportsRxPowerMonitoring()
                && portSFPParams.getThMonitoringStatus() == 1)
        {
            String receivePowerStatusStr = receivePowerStatus.toString();
            int receivePowerIndex = Integer.parseInt(receivePowerStatusStr);
            portSFPParams.setRxPowerStatus(receivePowerIndex);
        }

        if (portSFPParams.isPortSupportsTxPowerMonitoring()
                && portSFPParams.getThMonitoringStatus() == 1)
        {
            String transmitPowerStatusStr = transmitPowerStatus.toString();
            int transmitPowerIndex = Integer.parseInt(transmitPowerStatusStr);
            portSFPParams.setTxPowerStatus(transmitPowerIndex);
        }

        if (portSFPParams.isPortSupportsCrrentMonitoring()
                && portSFPParams.getThMonitoringStatus() == 1)
        {
            String laserBiasCurrentStatusStr = laserBiasCurrentStatus.toString();
            int laserBiasCurrentIndex = Integer.parseInt(laserBiasCurrentStatusStr);
            portSFPParams.setTransceiverCurrentStatus(laserBiasCurrentIndex);
        }

        if (portSFPParams.isPortSupportsVoltageMonitoring()
                && portSFPParams.getThMonitoringStatus() == 1)
        {
            String supplyVoltageStatusStr = supplyVoltageStatus.toString();
            int supplyVoltageIndex = Integer.parseInt(supplyVoltageStatusStr);
            portSFPParams.setVoltageStatus(supplyVoltageIndex);
        }
    }

    /**
     * Sets the MonitoringStatus.
     * @param sb the StringBuffer.
     * @param portSFPParams Port SFP parameter.
     */
    private static void setDiagMonitoringStatus(StringBuffer sb, PortSFPParams portSFPParams)
    {
        // Uses the same bit layout as DigitalStatus. A 1 bit sets that kind's monitoring flag to
        // TRUE and a 0 bit to FALSE, while unsupported kinds are left untouched.
        if (portSFPParams.isPortSupportsTemperatureMonitoring())
        {
            Character temperatureStatus = new Character(sb.charAt(4));
            String str = temperatureStatus.toString();
            int temperatureIndex = Integer.parseInt(str);
            portSFPParams
                    .setTempMonitoringStatus((temperatureIndex == 1) ? Boolean.TRUE : Boolean.FALSE);
        }

        if (portSFPParams.isPortSupportsRxPowerMonitoring())
        {
            Character receivePowerStatus = new Character(sb.charAt(3));
            String str = receivePowerStatus.toString();
            int receivePowerIndex = Integer.parseInt(str);
            portSFPParams.setRxPowerMonitoringStatus((receivePowerIndex == 1) ? Boolean.TRUE
                    : Boolean.FALSE);
        }

        if (portSFPParams.isPortSupportsTxPowerMonitoring())
        {
            Character transmitPowerStatus = new Character(sb.charAt(2));
            String str = transmitPowerStatus.toString();
            int transmitPowerIndex = Integer.parseInt(str);
            portSFPParams.setTxPowerMonitoringStatus(transmitPowerIndex == 1 ? Boolean.TRUE
                    : Boolean.FALSE);
        }

        if (portSFPParams.isPortSupportsCrrentMonitoring())
        {
            Character laserBiasCurrentStatus = new Character(sb.charAt(1));
            String str = laserBiasCurrentStatus.toString();
            int laserBiasCurrentIndex = Integer.parseInt(str);
            portSFPParams.setCrrentMonitoringStatus(laserBiasCurrentIndex == 1 ? Boolean.TRUE
                    : Boolean.FALSE);
        }

        if (portSFPParams.isPortSupportsVoltageMonitoring())
        {
            Character supplyVoltageStatus = new Character(sb.charAt(0));
            String str = supplyVoltageStatus.toString();
            int supplyVoltageIndex = Integer.parseInt(str);
            portSFPParams.setVoltageMonitoringStatus(supplyVoltageIndex == 1 ? Boolean.TRUE
                    : Boolean.FALSE);
        }
    }

	public static Request createCALRequest(String getInstanceOp, String calClassName,
			List<Map<String, Property>> propertiesList, long asyncId) {

		// List form with an async ID, forwarded to Request unchanged.
		return new Request(getInstanceOp,calClassName,propertiesList, asyncId);
	}
	/**
  	 * This method returns the TelemetryProfile object.
	 * @param properties
	 * @return TelemetryProfile object.
	 */
	public static TelemetryProfile createTelemetryProfile (Map<String, Property> properties)
	{
		// Copies the profile settings, with interval, cfgState and OpStatus read as ints. OpStatus
		// is not sent back by constructTelemetryProfileProperties.
		TelemetryProfile profile = new TelemetryProfile();
		profile.setProfileName(CALUtil.getPropertyStringValue(properties, "profileName"));
		profile.setSchemaServer(CALUtil.getPropertyStringValue(properties, "schemaServer"));
		profile.setStreamServer(CALUtil.getPropertyStringValue(properties, "streamServer"));
		profile.setFeature(CALUtil.getPropertyStringValue(properties, "feature"));
		profile.setInterval(CALUtil.getPropertyIntValue(properties, "interval"));
		profile.setCfgState(CALUtil.getPropertyIntValue(properties, "cfgState"));
		profile.setOpStatus(CALUtil.getPropertyIntValue(properties, "OpStatus"));
		return profile;
	}

	public static Map<String, Property> constructTelemetryProfileProperties(TelemetryProfile profile)
	{
		// Builds the outbound profile map from the name, servers, feature, interval and cfgState.
		// Interval and cfgState are objects converted with toString, so both must be set.
		Map<String, Property> props = new HashMap<String, Property>();
		Property prop = new Property("profileName", "string", profile.getProfileName());
		props.put("profileName", prop);

		prop = new Property("schemaServer", "string", profile.getSchemaServer());
		props.put("schemaServer", prop);

		prop = new Property("streamServer", "string", profile.getStreamServer());
		props.put("streamServer", prop);

		prop = new Property("feature", "string", profile.getFeature());
		props.put("feature", prop);

		prop = new Property("interval", "uint16", profile.getInterval().toString());
		props.put("interval", prop);

		prop = new Property("cfgState", "uint16", profile.getCfgState().toString());
		props.put("cfgState", prop);

		return props;
	}

	public static Map<String, Property> constructTelemetryServerconfigProperties(TelemetryServer serverConfig)
	{
		Map<String, Property> props = new HashMap<String, Property>();
		String value = serverConfig.getName() + ";" + serverConfig.getIpAddress();
		if(serverConfig.getIsSecuredSupported() && serverConfig.getServerType().equals("streamServer"))
		{
			value = value.concat(";");
			value = value.concat("3");
		}
		Property prop = new Property(serverConfig.getServerType(), "string_array", value);
		props.put(serverConfig.getServerType(), prop);
		return props;
	}

	public static List<TelemetryServer> createTelemetryServerConfigs(Map<String, Property> properties)
	{
		List<TelemetryServer> serverList = new ArrayList<TelemetryServer>();
		List<String> serverTypes = new ArrayList<String>();
		serverTypes.add("schemaServer");
		serverTypes.add("streamServer");

		for(String serverType : serverTypes)
		{
			List<String> strServerList = CALUtil.getPropertyStringListValues(properties, serverType);
			for(String serverString : strServerList)
			{
				String[] values = serverString.split(";");
				TelemetryServer server = new TelemetryServer();
				server.setServerType(serverType);
				server.setName(values[0]);
				server.setIpAddress(values[1]);
				serverList.add(server);
			}
		}
		return serverList;
	}

	public static Map<String, Property> constructKafaCertObject(KafkaSSLCertificate kafkaCert) {
		// The five certificate fields go out as string properties keyed by their own names. The
		// delete variant below sends only the entity and the type.
		Map<String, Property> props = new HashMap<String, Property>();
		Property certificateEntity = new Property("certificateEntity",
                "string", kafkaCert.getCertificateEntity());
		Property certificateType = new Property("certificateType",
                "string", kafkaCert.getCertificateType());
		Property certificateName = new Property("certificateName",
                "string", kafkaCert.getCertificateName());
		Property certificateHexdump = new Property("certificateHexdump",
                "string", kafkaCert.getCertificateHexdump());
		Property seccertmgmtOperation = new Property("seccertmgmtOperation",
                "string", kafkaCert.getSeccertmgmtOperation());


		props.put("certificateEntity", certificateEntity);
		props.put("certificateType", certificateType);
		props.put("certificateName", certificateName);
		props.put("certificateHexdump", certificateHexdump);
		props.put("seccertmgmtOperation", seccertmgmtOperation);

		return props;
	}

	public static Map<String, Property> constructKafaCertObjectForDelete(KafkaSSLCertificate kafkaCert) {
		// The delete request identifies the certificate by entity and type only.
		Map<String, Property> props = new HashMap<String, Property>();
		Property certificateEntity = new Property("certificateEntity",
                "string", kafkaCert.getCertificateEntity());
		Property certificateType = new Property("certificateType",
                "string", kafkaCert.getCertificateType());
		props.put("certificateEntity", certificateEntity);
		props.put("certificateType", certificateType);
		return props;
	}

}
