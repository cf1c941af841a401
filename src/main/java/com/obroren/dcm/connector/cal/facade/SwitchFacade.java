/*
 * Drives one switch through a management connection, reading and writing managed classes as maps
 * of named, typed properties. Most public methods pick their connection the same way: they use the
 * Connection given at construction if there is one, otherwise they open a fresh one from the
 * stored address and credentials, and in finally they close only the one they opened. Readers call
 * getObjects or getObject and turn each Response into a DTO such as a security policy, SNMP
 * account, trap destination or trunk group. Writers build a property map whose key properties pick
 * the instance and then call setObject. Several writers call the public list readers of this class
 * first, and those readers open a connection of their own when the facade has none.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.OpProperties;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.dto.SnmpV1TrapDestination;
import com.obroren.dcm.connector.cal.dto.SnmpV3Account;
import com.obroren.dcm.connector.cal.dto.SnmpV3TrapDestination;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.domain.model.collector.SecurityPolicy;
import com.obroren.dcm.domain.model.sw.FportTrunkGroup;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A facade works in one of two modes, fixed by its constructor: with a borrowed connection
 * (userConn set, address and credentials null) or with an address and credentials (userConn null).
 * Every connection-using method checks userConn to pick the mode and to decide whether it must
 * close the connection.
 */
public class SwitchFacade {
    /**
     * The policy kinds. Each constant's text is used as the PolicyType filter value in requests,
     * as the value that sorts responses in getIpsecIkePolicies, and as the keys of that method's
     * result map.
     */
    public enum PolicyType {
        UNKNOWN("Unknown"), IKE_POLICY("IKE"), IPSEC_POLICY("IPSec");

        /**
         * The text for this kind ("IKE" or "IPSec" for the real kinds). It is compared with
         * equals, so its case must match what the switch returns.
         */
        String policyString;

        PolicyType(String stringValue) {
            this.policyString = stringValue;
        }

        public String getPolicyString() {
            return policyString;
        }

        /**
         * Overloads the built-in valueOf(String) with a search by ordinal over values(). Any
         * number outside the declared range gives UNKNOWN. For example 1 gives IKE_POLICY, 2 gives
         * IPSEC_POLICY and 7 gives UNKNOWN. Ordinals follow declaration order, so reordering the
         * constants changes the numbers that the policy readers pass to
         * DTOFactory.createSecurityPolicy.
         */
        public static PolicyType valueOf(int ordinal) {
            for (PolicyType type : values()) {
                if (ordinal == type.ordinal()) {
                    return type;
                }
            }

            return UNKNOWN;
        }
    }

    /**
     * The borrowed connection. When it is non-null, every method uses it and leaves it open, and
     * only closeConnection closes it. When it is null, each call opens and closes a connection of
     * its own.
     */
    protected Connection userConn = null;
    /**
     * Used only when userConn is null, as the target passed to CALConnector.getConnection. The
     * constructor that takes a Connection leaves it null, so log lines in that mode print null for
     * it.
     */
    protected String address = null;
    /**
     * Passed together with address to CALConnector.getConnection on each call that opens its own
     * connection. The address constructor checks that it and its username and password are
     * non-null.
     */
    protected LoginCredentials credentials = null;
    /**
     * One logger shared by all instances. Most calls pass MessageFormat-style {0} placeholders
     * with an Object array of arguments.
     */
    protected static final Logger log = LoggerFactory.getLogger(SwitchFacade.class.getName());

    /**
     * Private and unused, so code outside this class cannot build a facade that has neither a
     * connection nor an address and credentials.
     */
    @SuppressWarnings("unused")
    private SwitchFacade() {
        // Do nothing
    }

    /**
     * Rejects null before storing it, so a facade built here always has a connection. The caller
     * keeps ownership: no method here closes it except closeConnection.
     */
    public SwitchFacade(Connection con) {
        if (con == null) {
            throw new IllegalArgumentException("userConn can't be null");
        }
        this.userConn = con;
    }

    /**
     * Constructor to setup switchfacade with an ip address and
     * credentials.
     *
     * @param addr The ip address of the switch
     * @param credentials The login credentials for the switch
     */
    public SwitchFacade(String addr, LoginCredentials credentials) {
        // All four checks run before any field is set, so a failed construction leaves no
        // half-built facade. Only null is rejected, so empty strings pass here and fail later, if
        // at all, when a connection is opened.
        if (credentials == null) {
            throw new IllegalArgumentException("LoginCredentials can't be null");
        }
        if (addr == null) {
            throw new IllegalArgumentException("address can't be null");
        }
        if (credentials.getUsername() == null) {
            throw new IllegalArgumentException("username can't be null");
        }
        if (credentials.getPassword() == null) {
            throw new IllegalArgumentException("password can't be null");
        }

        // No connection is opened here. Each method opens one lazily per call, so a bad address or
        // bad credentials show up only on the first real operation.
        this.address = addr;
        this.credentials = credentials;
    }

    /**
     *
     * @return Map of policy id to properties
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public Map<Short, SecurityPolicy> getIpsecPolicies(int virtualSwitchId, String calClass) throws ConnectException,
            ConnectionFailedException,
            CALException {
        // Keyed by policy number. If two responses carry the same number, the later one replaces
        // the earlier one in the map.
        Map<Short, SecurityPolicy> policies = new HashMap<Short, SecurityPolicy>();
        // Records whether the connection is borrowed. The finally block tests this flag rather
        // than the conn variable's identity to decide whether to close.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            // If opening fails, the ConnectException or ConnectionFailedException propagates
            // unchanged. conn stays null, so the finally block has nothing to close.
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            // A single filter property restricts the query to instances whose PolicyType is the
            // IPSec text. This is the same string that getIpsecIkePolicies uses to sort unfiltered
            // results.
            properties.put("PolicyType", new Property("PolicyType", "string", PolicyType.IPSEC_POLICY.getPolicyString()));
            List<Response> responses = conn.getObjects(calClass, properties);

            for (Response response : responses) {
                // The ordinal of IPSEC_POLICY, which is 2 in the current declaration order, tells
                // the factory which kind of policy it is building. The virtual switch id is passed
                // through unchanged.
                SecurityPolicy ipsecPolicy = DTOFactory.createSecurityPolicy(response.getProperties(),
                        PolicyType.IPSEC_POLICY.ordinal(), virtualSwitchId);
                policies.put(ipsecPolicy.getPolicyNumber(), ipsecPolicy);
            }
        } catch (IllegalDataException ide) {
            // Keeps the message and the cause. Connection exceptions are not caught here and reach
            // the caller as thrown.
            throw new CALException(ide.getMessage(), ide);
        } finally {
            // Closes only a connection this call opened. A borrowed connection stays open for the
            // caller's next request.
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        return policies;
    }

    /**
     * @param cardOne
     * @param cardTwo
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public Map<String, String> swapBlades(Integer cardOne, Integer cardTwo) throws ConnectException, ConnectionFailedException,
            CALException {

        // Maps each returned reason code to its message. It stays empty when the operation reports
        // no errors or when the response map is null, so an empty result means no error entries
        // were returned.
        Map<String, String> reasonCodeMessages = new HashMap<String, String>();

        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // The operation takes a list of key maps, one per blade, in the order cardOne then
            // cardTwo. Each map carries only the SlotNumber as a uint16 text value.
            List<Map<String, Property>> calClassPropertiesList = new ArrayList<Map<String, Property>>();
            Map<String, Property> cardOnePropertiesMap = new HashMap<String, Property>();
            Map<String, Property> cardTwoPropertiesMap = new HashMap<String, Property>();
            // An empty list, so the SwapBlade operation is sent without extra operation
            // properties.
            List<OpProperties> opProperties = new ArrayList<OpProperties>();
            // The slot numbers are turned into text with toString, so a null cardOne or cardTwo
            // throws NullPointerException before any request is sent.
            Property cardOneProperty = new Property("SlotNumber", "uint16", cardOne.toString());
            cardOnePropertiesMap.put("SlotNumber", cardOneProperty);
            Property cardTwoProperty = new Property("SlotNumber", "uint16", cardTwo.toString());
            cardTwoPropertiesMap.put("SlotNumber", cardTwoProperty);
            calClassPropertiesList.add(cardOnePropertiesMap);
            calClassPropertiesList.add(cardTwoPropertiesMap);
            // One extrinsic call on the blade class carries both slots. Its result groups
            // responses by class name, and only the error group is read below.
            Map<String, List<Response>> responseMap = conn.executeExtrinsicOperation("Obroren_Blade", calClassPropertiesList,

            "SwapBlade", opProperties, false);
            // A null map is treated like a clean run and leads to an empty result.
            if (responseMap != null) {
                // Failures come back under the "Obroren_Error" key. Any other key in the response
                // map is ignored.
                List<Response> responses = responseMap.get("Obroren_Error");
                if (responses != null && !responses.isEmpty()) {
                    // The request list is logged once as a whole, before each error entry is
                    // logged on its own.
                    log.warn("Blade swap operation fails with errors: Request: {0}", new Object[] { calClassPropertiesList
                            .toString() });
                    for (Response response : responses) {
                        log.warn("Resonse we got after performing swap blde opration on {0} and {1} on switch {2} is {3}",
                                new Object[] { cardOne, cardTwo, this.address, response.toString() });
                        // Each error response supplies a reasonCode and a msg property. If two
                        // entries share a code, the message read last is the one kept.
                        Map<String, Property> pros = response.getProperties();
                        Property reasonCodeProperty = pros.get("reasonCode");
                        Property msgProperty = pros.get("msg");
                        reasonCodeMessages.put(reasonCodeProperty.getValue(), msgProperty.getValue());
                    }
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        return reasonCodeMessages;
    }

    /**
     *
     * @return Map of policy id to properties
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public Map<Short, SecurityPolicy> getIkePolicies(int virtualSwitchId, String calClass) throws ConnectException,
            ConnectionFailedException,
            CALException {
        // Same flow as getIpsecPolicies, but it filters on the IKE text and passes the ordinal of
        // IKE_POLICY, which is 1, to the factory.
        Map<Short, SecurityPolicy> policies = new HashMap<Short, SecurityPolicy>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("PolicyType", new Property("PolicyType", "string", PolicyType.IKE_POLICY.getPolicyString()));
            List<Response> responses = conn.getObjects(calClass, properties);

            for (Response response : responses) {
                SecurityPolicy policy = DTOFactory.createSecurityPolicy(response.getProperties(),
                        PolicyType.IKE_POLICY.ordinal(), virtualSwitchId);
                // Keyed by policy number, so if two responses share a number, the later one wins.
                policies.put(policy.getPolicyNumber(), policy);
            }

        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        return policies;
    }

    /**
     * This method retrieves both Ike and Ipsec Policies
     *
     * @param calClass
     *            -> CalClass for which retrieval is required
     * @return Map Of Type <String Ike/Ipsec, Map <Short policy Number,
     *         SecurityPolicy Object>/
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public Map<String, Map<Short, SecurityPolicy>> getIpsecIkePolicies(int virtualSwitchId, String calClass) throws ConnectException,
            ConnectionFailedException, CALException {

        // Both inner maps go into resultMap before any request is made, so the result always holds
        // both the IKE and the IPSec keys, even when a map stays empty or the fetch fails halfway.
        Map<Short, SecurityPolicy> ikePolicies = new HashMap<Short, SecurityPolicy>();
        Map<Short, SecurityPolicy> ipsecPolicies = new HashMap<Short, SecurityPolicy>();
        Map<String, Map<Short, SecurityPolicy>> resultMap = new HashMap<String, Map<Short, SecurityPolicy>>();
        resultMap.put(PolicyType.IKE_POLICY.getPolicyString(), ikePolicies);
        resultMap.put(PolicyType.IPSEC_POLICY.getPolicyString(), ipsecPolicies);

        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            // One unfiltered query fetches every instance of the class. Each instance is then
            // sorted locally, instead of running two filtered queries.
            List<Response> responses = conn.getObjects(calClass);
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                // Only an exact, case-sensitive match with the IKE text goes to the IKE map.
                // Everything else, including a missing PolicyType or one reading "ike", is built
                // as an IPSec policy.
                String policyType = CALUtil.getPropertyStringValue(properties, "PolicyType");
                if (policyType != null && policyType.equals(PolicyType.IKE_POLICY.getPolicyString())) {
                    SecurityPolicy policy = DTOFactory.createSecurityPolicy(response.getProperties(),
                            PolicyType.IKE_POLICY.ordinal(), virtualSwitchId);
                    ikePolicies.put(policy.getPolicyNumber(), policy);
                } else {
                    SecurityPolicy policy = DTOFactory.createSecurityPolicy(response.getProperties(),
                            PolicyType.IPSEC_POLICY.ordinal(), virtualSwitchId);
                    // As in the single-kind readers, an IPSec policy whose number repeats replaces
                    // the earlier one.
                    ipsecPolicies.put(policy.getPolicyNumber(), policy);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        return resultMap;
    }

    /**
     * Get the syslog address list on the switch. Just get all of it.
     *
     * @return the list from the switch
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public List<String> getSyslogAddressList() throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // Starts from the key properties of the switch instance (the last one, if there are
            // several) and adds the attribute to fetch. The "0" value only marks SysLogAddressList
            // as wanted, in the string_array type.
            Map<String, Property> properties = this.getProperties(conn);
            properties.put("SysLogAddressList", new Property("SysLogAddressList", "string_array", "0"));
            // A single-instance read keyed by the map built above. The reply carries the requested
            // attribute.
            Response res = conn.getObject("Obroren_Switch", properties);
            Property syslogAddresses = res.getProperty("SysLogAddressList");
            // The list comes straight from the property and is returned as is, and the return
            // inside try still runs the finally close.
            List<String> syslogAddressList = syslogAddresses.getValues();

            return syslogAddressList;
        } catch (IllegalDataException ide) {
            // Only the message is passed to the logger, before the exception is rewrapped.
            log.error("Unable to get Syslog Address List", ide.getMessage());
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Gets the list of SNMP V3 users
     *
     * @return A list of SNMP V3 users
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public List<SnmpV3Account> getSnmpV3UserList() throws ConnectException, ConnectionFailedException, CALException {
        // A LinkedList that keeps the accounts in the order the switch returns them.
        List<SnmpV3Account> results = new LinkedList<SnmpV3Account>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // Reads every SNMPv3 account instance at once. Each Response becomes one SnmpV3Account
            // if it has the required properties.
            List<Response> responses = conn.getObjects("Obroren_SNMPV3Account");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                Property indexProperty = properties.get("Index");
                Property nameProperty = properties.get("Name");
                Property readOnlyProperty = properties.get("IsReadOnly");
                Property authProtocolProperty = properties.get("AuthProtocol");
                Property privProtocolProperty = properties.get("PrivProtocol");
                Property authSecretProperty = properties.get("AuthSecret");
                Property privSecretProperty = properties.get("PrivSecret");
                Property systemNameProperty = properties.get("SystemName");
                Property managerEngineIdProperty = properties.get("managerEngineId");

                // Only Index and Name decide whether an entry is kept. Entries without either are
                // skipped without a log line.
                if ((indexProperty != null) && (nameProperty != null)) {
                    SnmpV3Account account = new SnmpV3Account();
                    // Integer.parseInt throws NumberFormatException on non-numeric text. That is
                    // not an IllegalDataException, so it is not caught here and reaches the caller
                    // directly.
                    account.setIndex(Integer.parseInt(indexProperty.getValue()));
                    account.setSystemName(systemNameProperty.getValue());
                    account.setName(nameProperty.getValue());
                    // Boolean.parseBoolean is true only for "true" in any case, so a value such as
                    // "1" reads as false.
                    account.setReadOnly(Boolean.parseBoolean(readOnlyProperty.getValue()));
                    account.setAuthProtocol(Integer.parseInt(authProtocolProperty.getValue()));
                    account.setPrivProtocol(Integer.parseInt(privProtocolProperty.getValue()));
                    account.setAuthSecret(authSecretProperty.getValue());
                    account.setPrivSecret(privSecretProperty.getValue());
                    // The engine id is read only in this public reader. The private overload that
                    // takes a Connection leaves it unset.
                    account.setManagerEngineId(managerEngineIdProperty.getValue());

                    results.add(account);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        // Logged after the finally block, so the list is printed only when the read succeeded.
        log.debug("SNMP V3 Users list {0}", new Object[] { results });
        return results;
    }

    /**
     * Retrieves a list of SNMPV1 Accounts
     *
     * @return List of SNMPV1 Accounts
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public List<SnmpCredentials> getSnmpV1Accounts() throws ConnectException, ConnectionFailedException, CALException {

        // V1 accounts keep the switch's order, like the V3 list.
        List<SnmpCredentials> results = new LinkedList<SnmpCredentials>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            List<Response> responses = conn.getObjects("Obroren_SNMPV1Account");

            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                // Turning the raw properties into credentials is left to DTOFactory. A null result
                // means the entry was not usable and it is left out.
                SnmpCredentials creds = DTOFactory.convertToSnmpCredentials(properties);
                if (creds != null) {
                    results.add(creds);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        log.debug("SNMP V1 Accounts Retrieved: {0}", new Object[] { results });
        return results;
    }

    /**
     * Gets the index for the given SNMP V3 user
     *
     * @param accounts The list of SNMP V3 user
     * @param userName SNMP User name
     *
     * @return -1 if not found else the index of the user
     */
    public int getUsmIndexForUser(List<SnmpV3Account> accounts, String userName) {
        // A linear search that returns the stored Index of the first account whose name matches,
        // not its position in the list. For example, with accounts [(Index 3, "a"), (Index 0,
        // "b")] and userName "b" it returns 0. It returns -1 when nothing matches, which callers
        // test with <= -1 or > -1.
        int index = -1;

        for (int i = 0; i < accounts.size(); i++) {
            SnmpV3Account account = accounts.get(i);
            String tmpName = account.getName();

            // equals is case-sensitive, and a null userName never matches, so that case returns
            // -1.
            if (tmpName.equals(userName)) {
                return account.getIndex();
            }
        }

        return index;
    }

    /**
     * Gets a list of SNMP V1 destinations on the switch
     *
     * @return A list of SNMPV1 destinations
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public List<SnmpV1TrapDestination> getSnmpV1TrapDestinationList() throws ConnectException, ConnectionFailedException,
            CALException {
        // Destinations keep the switch's order. Callers build index lists from it to pick free or
        // existing trap rows.
        List<SnmpV1TrapDestination> results = new LinkedList<SnmpV1TrapDestination>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            List<Response> responses = conn.getObjects("Obroren_SNMPV1Trap");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                Property indexProperty = properties.get("Index");
                Property ipProperty = properties.get("HostIP");
                Property severityProperty = properties.get("SeverityLevel");
                Property systemNameProperty = properties.get("SystemName");
                Property portNumberProperty = properties.get("Port");

                // An entry needs Index, HostIP and SeverityLevel to be kept. Port is optional and
                // setPortNumber is skipped when it is missing.
                if ((indexProperty != null) && (ipProperty != null) && (severityProperty != null)) {
                    SnmpV1TrapDestination destination = new SnmpV1TrapDestination();
                    // Both numeric fields go through Integer.parseInt, so non-numeric text raises
                    // NumberFormatException to the caller.
                    destination.setIndex(Integer.parseInt(indexProperty.getValue()));
                    destination.setTrapDestination(ipProperty.getValue());
                    destination.setSeverity(Integer.parseInt(severityProperty.getValue()));
                    destination.setSystemName(systemNameProperty.getValue());
                    if (portNumberProperty != null) {
                        destination.setPortNumber(Integer.parseInt(portNumberProperty.getValue()));
                    }
                    results.add(destination);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        return results;
    }

    /**
     * Gets a list of SNMP V3 destinations on the switch
     *
     * @return A list of SNMP V3 destinations
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public List<SnmpV3TrapDestination> getSnmpV3TrapDestinationList() throws ConnectException, ConnectionFailedException,
            CALException {
        // Same reading as the V1 list, plus the USM index and the informs flag of each V3 trap
        // row.
        List<SnmpV3TrapDestination> results = new LinkedList<SnmpV3TrapDestination>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            List<Response> responses = conn.getObjects("Obroren_SNMPV3Trap");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                Property indexProperty = properties.get("Index");
                Property ipProperty = properties.get("HostIP");
                Property severityProperty = properties.get("SeverityLevel");
                Property systemNameProperty = properties.get("SystemName");
                // The add and update methods write UsmIndex as the account Index plus one, and
                // setUpSnmpInforms subtracts one again. So this value is one higher than the
                // matching account's Index: account Index 2 is stored as UsmIndex 3.
                Property usmIndexProperty = properties.get("UsmIndex");
                Property portNumberProperty = properties.get("Port");
                Property informEnabledProperty = properties.get("InformEnabled");
                // The same three required properties as for V1 rows. Other entries are skipped
                // without a log line.
                if ((indexProperty != null) && (ipProperty != null) && (severityProperty != null)) {
                    SnmpV3TrapDestination destination = new SnmpV3TrapDestination();
                    destination.setIndex(Integer.parseInt(indexProperty.getValue()));
                    destination.setTrapDestination(ipProperty.getValue());
                    destination.setSeverity(Integer.parseInt(severityProperty.getValue()));
                    destination.setSystemName(systemNameProperty.getValue());
                    destination.setUsmIndex(Integer.parseInt(usmIndexProperty.getValue()));
                    if (portNumberProperty != null) {
                        destination.setPortNumber(Integer.parseInt(portNumberProperty.getValue()));
                    }

                    // Informs count as enabled only when the value is exactly "1".
                    destination.setInformsEnabled("1".equals(informEnabledProperty.getValue()));

                    results.add(destination);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        return results;
    }


	/**
	 * Adds one syslog server to each Obroren_Switch instance. With isFirmware801Above it edits the
	 * SysLogServerInfo map of address to "port,secure,facility"; otherwise it edits the plain
	 * SysLogAddressList. An address already present is left unchanged, but the property is still
	 * written back.
	 */
	public void addSyslogAddress(String syslogAddress, int port, boolean isFirmware801Above, boolean  isSecureSyslogEnabled) throws ConnectException, ConnectionFailedException,
			CALException {
		// Edits each switch instance in turn by reading the current attribute, changing it in
		// memory and writing back the whole attribute.
		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;
		try {
			log.debug("Adding SYSLOG detination on the switch {0}", new Object[] { this.address });
			conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
			Response res = null;
			Property syslogAddInfo = null;
			// Each returned instance supplies its own key properties, so the read and the write
			// below are repeated once per instance.
			List<Response> responses = conn.getObjects("Obroren_Switch", true);
			for (Response response : responses) {
				// The instance's key map is reused as the read key, with the requested attribute
				// added to it as a placeholder.
				Map<String, Property> keyProperties = response.getProperties();
				if (isFirmware801Above) {
					// The "0" value only asks for SysLogServerInfo, in the valuemap_array type,
					// which comes back as name/value pairs of address and "port,secure,facility".
					keyProperties.put("SysLogServerInfo", new Property("SysLogServerInfo", "valuemap_array", "0"));
					res = conn.getObject("Obroren_Switch", keyProperties);
					syslogAddInfo = res.getProperty("SysLogServerInfo");

					List<NameValue> nameValueList = new LinkedList<NameValue>();
				    // The facility default, used when no existing entry supplies one.
				    int facilityOption = 7;

					NameValue newEntry = new NameValue();
					if (syslogAddInfo != null) {
						nameValueList = syslogAddInfo.getNameValues();
						boolean syslogAddressExist = false;
						String lastVal = null;
						// Scans every entry. An exact, case-sensitive name match marks the address
						// as present, and lastVal ends up holding the value of the last entry in
						// the list whether or not that entry matched.
						for (NameValue nameValue : nameValueList) {
							String address = nameValue.getName();
							if (address != null && !address.isEmpty() && address.equals(syslogAddress)) {
								syslogAddressExist = true;
							}
							lastVal = nameValue.getValue();
						}

						// Copies the facility from the third comma field of the last entry. For
						// example, a last value of "514,0,3" splits into ["514","0","3"], so
						// facilityOption becomes 3. A new secure entry on port 6514 is then
						// written as "6514,1,3".
						if (lastVal != null && !lastVal.isEmpty()) {
							String[] splitter = lastVal.split(",");
							if (splitter[2] != null && !splitter[2].isEmpty())
								facilityOption = Integer.valueOf(splitter[2]);
						}

						// A present address leaves the list untouched, yet the property is still
						// put into the write below.
						if (!syslogAddressExist) {
							String value = null;
							if (isSecureSyslogEnabled) {
								value = String.valueOf(port) + "," + 1 + "," + facilityOption;
							} else {
								value = String.valueOf(port) + "," + 0 + "," + facilityOption;
							}
							newEntry.setName(syslogAddress);
							newEntry.setValue(value);
							// The new entry is appended to the list taken from the property, and
							// that list is set back on the same property before it is written.
							nameValueList.add(newEntry);
							syslogAddInfo.setNameValues(nameValueList);
						}

					} else {
						/* Prepare SysLogServerInfo value as port number , forwarding method , Facility number  example : 121,0,7*/

						String value = null;
						if (isSecureSyslogEnabled) {
							value = String.valueOf(port) + "," + 1 + "," + facilityOption;
						} else {
							value = String.valueOf(port) + "," + 0 + "," + facilityOption;
						}
						newEntry.setName(syslogAddress);
						newEntry.setValue(value);
						nameValueList.add(newEntry);
						// With no existing attribute, a new property holding only the new entry is
						// built with the default facility. For example, non-secure port 514 gives
						// "514,0,7".
						syslogAddInfo = (new Property("SysLogServerInfo", "valuemap_array", nameValueList));
					}
				} else {
					// The plain-list format, which holds addresses only, so the port and secure
					// arguments are not used on this path.
					keyProperties.put("SysLogAddressList", new Property("SysLogAddressList", "string_array", "0"));
					res = conn.getObject("Obroren_Switch", keyProperties);
					syslogAddInfo = res.getProperty("SysLogAddressList");

					List<String> addresses = null;
					if (syslogAddInfo != null) {
						addresses = syslogAddInfo.getValues();
					}

					// A missing attribute or a missing list is treated as empty, so the first
					// address creates the list.
					if (addresses == null) {
						addresses = new LinkedList<String>();
					}
					// Duplicates are not added. contains and remove use String.equals, so matching
					// is exact and case-sensitive.
					if (!addresses.contains(syslogAddress)) {
						addresses.add(syslogAddress);
						// The loopback entry is dropped only when a new address is added. remove
						// deletes only its first occurrence.
						if (addresses.contains("127.0.0.1")) {
							addresses.remove("127.0.0.1");
						}
						if (syslogAddInfo != null) {
							syslogAddInfo.setValues(addresses);
						} else {
							syslogAddInfo = (new Property("SysLogAddressList", "string_array", addresses));
						}
					}
				}

				// The write carries the two key properties from the read reply plus the edited
				// attribute.
				Map<String, Property> newProperties = new HashMap<String, Property>();
				newProperties.put("CreationClassName", res.getProperty("CreationClassName"));
				newProperties.put("Name", res.getProperty("Name"));

				// The property name written matches the format chosen above, so the flag must be
				// the same for the read and the write.
				if (isFirmware801Above) {
					newProperties.put("SysLogServerInfo", syslogAddInfo);
				} else {
					newProperties.put("SysLogAddressList", syslogAddInfo);
				}
				conn.setObject("Obroren_Switch", newProperties);
			}
		} catch (IllegalDataException ide) {
			log.error("addSyslogAddress(): ", ide);
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if ((!isConnSupplied) && (conn != null)) {
				conn.close();
			}
		}
	}

    /**
     * Caps the first-free-index search in addSnmpTrapAddress at six increments. With existing
     * indexes {0,1,2} it yields 3. With 0 to 5 all taken, the loop ends at 6, which is not checked
     * against the list.
     */
    private static final int DEFAULT_MAX_PC_SIZE = 6;



    /**
     * Adds a destination for snmp trap address
     *
     * @param snmpTrapAddress
     * @param severity
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void addSnmpTrapAddress(String snmpTrapAddress, int severity, int port) throws ConnectException, ConnectionFailedException, CALException {
        // Adds a V1 destination without sending a trapFilter property.
        addSnmpTrapAddress(snmpTrapAddress, severity, port, false);
    }

    /**
     * @param severity
     * @param port
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void addSnmpTrapAddress(String snmpTrapAddress, int severity, int port, boolean configureAMSTrapFilter) throws ConnectException, ConnectionFailedException, CALException {
        // Picks or opens the connection for the single V1 trap write below.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Adding Snmp destination {0} on the switch {1}", new Object[] { snmpTrapAddress, this.address });
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // Starts from the common trap properties. Index and the optional trapFilter are added
            // below.
            Map<String, Property> properties = setTrapProperty(snmpTrapAddress, severity, port);

            int trapIndex = 0;

            // The public list reader is called, not the connection above. In address mode it opens
            // and closes a second connection while this one is open.
            List<SnmpV1TrapDestination> trapDestinationList = getSnmpV1TrapDestinationList();
            ArrayList<Integer> indexList = new ArrayList<Integer>();
            for (int i = 0; i < trapDestinationList.size(); i++) {
                indexList.add(trapDestinationList.get(i).getIndex());
            }

            // With no destinations on the switch, the index stays 0.
            if (indexList.size() > 0) {
                // Walks up from 0 and stops at the first index not in use, within the
                // DEFAULT_MAX_PC_SIZE limit.
                for (int i= 0; i < DEFAULT_MAX_PC_SIZE; i++) {
                    if (indexList.contains(trapIndex)) {
                        trapIndex++;
                    } else {
                        break;
                    }
                }
            }

            Property index = new Property("Index", "uint16", Integer.toString(trapIndex));
            properties.put("Index", index);

            // trapFilter is sent as 1 only when asked. Otherwise the property is left out of the
            // request altogether.
            if (configureAMSTrapFilter) {
                Property trapFilter = new Property("trapFilter", "uint16", Integer.toString(1));
                properties.put("trapFilter", trapFilter);
            }

            // One write of the whole row at the chosen Index.
            conn.setObject("Obroren_SNMPV1Trap", properties);
            log.debug("Inserting trap destination IP: {0} Index: {1}", new Object[] { snmpTrapAddress, trapIndex });
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Updates a destination for snmp trap address
     *
     * @param snmpTrapAddress
     * @param severity
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void updateSnmpTrapAddress(String snmpTrapAddress, int severity, int port, int indexVal) throws ConnectException, ConnectionFailedException, CALException {
        // Updates a V1 destination without sending a trapFilter property.
        updateSnmpTrapAddress(snmpTrapAddress, severity, port, false, indexVal);
    }

    /**
     * @param severity
     * @param port
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void updateSnmpTrapAddress(String snmpTrapAddress, int severity, int port, boolean configureAMSTrapFilter, int indexVal) throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Updating Snmp destination {0} on the switch {1} with Severity Level {2}", new Object[] { snmpTrapAddress, this.address, severity });
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // Sends the same common trap properties as the add, so the whole row at the chosen
            // index is replaced by the given address, severity and port.
            Map<String, Property> properties = setTrapProperty(snmpTrapAddress, severity, port);

            int trapIndex = 0;

            // As in the add, the list is read through the public reader, which uses its own
            // connection in address mode.
            List<SnmpV1TrapDestination> trapDestinationList = getSnmpV1TrapDestinationList();
            ArrayList<Integer> indexList = new ArrayList<Integer>();
            for (int i = 0; i < trapDestinationList.size(); i++) {
                indexList.add(trapDestinationList.get(i).getIndex());
            }

            // Reuse the given index only if it already exists on the switch
            if (!indexList.isEmpty() && indexList.contains(indexVal)) {
                // For example, with existing indexes {0,2}, indexVal 2 writes index 2. With
                // indexVal 5, trapIndex stays 0, so the update is written at index 0.
                trapIndex = indexVal;
            }

            Property index = new Property("Index", "uint16", Integer.toString(trapIndex));
            properties.put("Index", index);

            // As in the add, trapFilter goes into the request only when asked.
            if (configureAMSTrapFilter) {
                Property trapFilter = new Property("trapFilter", "uint16", Integer.toString(1));
                properties.put("trapFilter", trapFilter);
            }

            conn.setObject("Obroren_SNMPV1Trap", properties);
            log.debug("Updating trap destination IP: {0} Index: {1} with Severity Level {2}", new Object[] { snmpTrapAddress, trapIndex, severity });
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Builds a fresh map on each call, so callers can add Index, UsmIndex or flags without
     * affecting one another. SystemName is sent empty. Severity and port are turned into decimal
     * text with no range check here, so a port of 70000 is sent as "70000" under the uint16 type.
     */
    private Map<String, Property> setTrapProperty(String snmpTrapAddress, int severity, int port) {
        Map<String, Property> properties = new HashMap<String, Property>();

        Property creationClass = new Property("SystemCreationClassName", "string", "ObrorenSwitch");
        properties.put("SystemCreationClassName", creationClass);

        Property systemName = new Property("SystemName", "string", "");
        properties.put("SystemName", systemName);

        Property ipAddress = new Property("HostIP", "string", snmpTrapAddress);
        properties.put("HostIP", ipAddress);

        Property severityLevel = new Property("SeverityLevel", "uint32", Integer.toString(severity));
        properties.put("SeverityLevel", severityLevel);

        Property portNumber = new Property("Port", "uint16", Integer.toString(port));
        properties.put("Port", portNumber);
        return properties;
    }

    /**
     * Resets the port statistics counters for a given physical
     * port of a switch
     *
     * @param switchWWN Switch WWN
     * @param portWWN Port WWN
     * @return
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public int resetPortStatsCounters(String switchWWN, String portWWN) throws CALException, ConnectException, ConnectionFailedException {
        // A single write to the port statistics class. The instance is picked by the switch and
        // port WWN together with both creation class names, and Reset is set to 1.
        boolean ret = false;
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        Response responseObj = null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            Map<String, Property> properties = new HashMap<String, Property>();
            // The switch WWN goes in as SystemName and the port WWN as DeviceID. Both are passed
            // through without checks.
            Property systemName = new Property("SystemName", "string", switchWWN);
            properties.put("SystemName", systemName);

            Property deviceID = new Property("DeviceID", "string", portWWN);
            properties.put("DeviceID", deviceID);

            Property reset = new Property("Reset", "uint64", "1");
            properties.put("Reset", reset);

            Property systemCreationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
            properties.put("SystemCreationClassName", systemCreationClass);

            Property creationClass = new Property("CreationClassName", "string", "Obroren_SwitchFCPort");
            properties.put("CreationClassName", creationClass);

            // The response is stored but not read, so success is known only from the absence of an
            // exception.
            responseObj = conn.setObject("Obroren_SwitchFCPortStats", properties);

            log.debug("SwitchFacade -> resetPortStatsCounters -> after setting the object for switch: {0} and port: {1} .", new Object[] {
                    switchWWN, portWWN });

        } catch (IllegalDataException ide) {
            log.error("IllegalDataException :", ide);
            throw new CALException(ide.getMessage(), ide);

        } catch (ConnectException e) {
            log.error("ConnectException :", e);
            throw new ConnectException(e.getMessage(), e);

        } catch (ConnectionFailedException e) {
            log.error("ConnectionFailedException :", e);
            throw new ConnectionFailedException(e.getMessage(), e);

        } catch (CALException e) {
            log.error("CALException :", e);
            throw new CALException(e.getMessage(), e);

        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        // The result is 0 whenever no exception was thrown. Failures surface only as exceptions.
        return 0;
    }

    /**
     * Performs group stat clear operation on the switch.
     *
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void groupStatsClear() throws ConnectException, ConnectionFailedException, CALException {

        // A chassis-level write that carries no key properties, only the statsClear attribute set
        // to 0.
        Connection conn = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        try {

            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            // Logged after the connection is obtained, so an open failure produces no start line.
            log.info("group Stats clear started : {0}", new Object[] { this.address });

            Map<String, Property> calRequestprops = new HashMap<String, Property>();

            Property statsClearProperty = new Property("statsClear", "uint16", "0");
            calRequestprops.put("statsClear", statsClearProperty);

            conn.setObject("Obroren_Chassis", calRequestprops);

        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
                log.info("group Stats clear completed : {0}", new Object[] { this.address });
            }
        }
    }

    /**
     * Adds a SNMP V3 user on the device.
     *
     * @param userName
     * @param userIndex
     * @param authProtocolValue
     * @param privProtocolValue
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void addSnmpV3User(String userName, String userIndex, String authProtocolValue, String privProtocolValue)
    throws ConnectException, ConnectionFailedException,
            CALException {
        // Adds one SNMPv3 account row. Its SystemName is copied from an existing account, and the
        // index and protocol values are passed in as text.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        List<Response> responses = new LinkedList<Response>();
        Property systemNameProperty = null;
        try {
            log.debug("Adding Snmp V3 user on the switch " + this.address);
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            //Get System name
            responses = conn.getObjects("Obroren_SNMPV3Account");
            // Only the first account's SystemName is taken before the loop breaks. With no
            // accounts it stays null, and null is put under SystemName below.
            for (Iterator iterator = responses.iterator(); iterator.hasNext(); ) {
                Response response = (Response) iterator.next();
                Map<String, Property> properties = response.getProperties();
                systemNameProperty = properties.get("SystemName");
                break;
            }

            Map<String, Property> properties = new HashMap<String, Property>();

            Property creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
            properties.put("SystemCreationClassName", creationClass);
            properties.put("SystemName", systemNameProperty);

            Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMPV3Account");
            properties.put("CreationClassName", creationClassProperty);

            // userIndex and both protocol values are sent as given, with no parsing or range
            // check, under uint16 types.
            Property index = new Property("Index", "uint16", userIndex);
            properties.put("Index", index);

            Property user = new Property("Name", "string", userName);
            properties.put("Name", user);

            Property authProtocol = new Property("AuthProtocol", "uint16", authProtocolValue);
            properties.put("AuthProtocol", authProtocol);

            Property privProtocol = new Property("PrivProtocol", "uint16", privProtocolValue);
            properties.put("PrivProtocol", privProtocol);

            Property authSecret = new Property("AuthSecret", "string", "");
            properties.put("AuthSecret", authSecret);

            Property privSecret = new Property("PrivSecret", "string", "");
            properties.put("PrivSecret", privSecret);


            // One write creates or replaces the account row at the given Index.
            conn.setObject("Obroren_SNMPV3Account", properties);

            log.debug("Inserting V3 user");
        } catch (IllegalDataException ide) {
            log.error("Exception adding SNMP V3 user", ide.getMessage());
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Adds a destination for snmp trap address
     *
     * @param snmpTrapAddress
     * @param severity
     * @param port
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void addSnmpV3TrapAddress(String snmpTrapAddress, int severity, String userName, int port, boolean enableInforms,
            String engineId) throws ConnectException,
            ConnectionFailedException, CALException {
        // Adds a V3 destination without sending a trapFilter property.
        addSnmpV3TrapAddress(snmpTrapAddress, severity, userName, port, false, enableInforms, engineId);
    }

    /**
     * Adds a destination for snmp trap address
     *
     * @param recepientAddress
     * @param severity
     * @param port
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void addSnmpV3TrapAddress(String recepientAddress, int severity, String userName, int port,
            boolean configureAMSTrapFilter, boolean enableInforms,
            String engineId) throws ConnectException, ConnectionFailedException,
            CALException {
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Adding Snmp V3 destination {0} on the switch {1}", new Object[] { recepientAddress, this.address });
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            // Starts from the common trap properties. UsmIndex, Index, InformEnabled and an
            // optional trapFilter are added below.
            Map<String, Property> properties = setTrapProperty(recepientAddress, severity, port);

            int trapIndex = 0;
            int usmIndex = 0;

            // Both lists are read through the public readers, each opening its own connection in
            // address mode. They are read before the user check, so an unknown user fails only
            // after two reads.
            List<SnmpV3Account> userList = getSnmpV3UserList();
            usmIndex = getUsmIndexForUser(userList, userName);
            ArrayList<Integer> indexList = new ArrayList<Integer>();
            List<SnmpV3TrapDestination> trapDestinationList = getSnmpV3TrapDestinationList();

            // throw an exception if the user is not valid
            if (usmIndex <= -1) {
                // The error names the user and the switch address, and nothing is written.
                String errMsg = MessageFormat.format("Couldnt find an index associated with the user:{0} on switch:{1}", userName, this.address);
                throw new CALException(errMsg);
            }

            for (int i = 0; i < trapDestinationList.size(); i++) {
                indexList.add(trapDestinationList.get(i).getIndex());
            }

            // Prefers a trap index equal to the user's USM index when it is free, and otherwise
            // takes the first free index from 0. For example, with user index 2 and trap indexes
            // {0,1}, it picks 2. With {0,1,2}, 2 is taken, so the scan picks 3. With no rows, it
            // picks the USM index.
            if (!indexList.isEmpty()) {
                trapIndex = 0;
                if (!indexList.contains(usmIndex)) {
                    trapIndex = usmIndex;
                } else {
                    // Find the first free index
                    for (int i = 0; i < indexList.size(); i++) {
                        if (indexList.contains(trapIndex)) {
                            trapIndex++;
                        } else {
                            break;
                        }
                    }
                }
            } else {
                trapIndex = usmIndex;
            }

            // The trap row stores the account Index plus one, so account Index 2 is written as
            // "3". setUpSnmpInforms relies on this offset and subtracts one.
            Property usmIndexProp = new Property("UsmIndex", "uint16", Integer.toString(usmIndex + 1));
            properties.put("UsmIndex", usmIndexProp);

            Property index = new Property("Index", "uint16", Integer.toString(trapIndex));
            properties.put("Index", index);

            if (configureAMSTrapFilter) {
                Property trapFilter = new Property("trapFilter", "uint16", Integer.toString(1));
                properties.put("trapFilter", trapFilter);
            }

            // The row records informs as "1" or "0". getSnmpInformsStatus and
            // getSnmpV3TrapDestinationList read it back as true only for "1".
            Property informEnabled = new Property("InformEnabled", "uint16", (enableInforms) ? "1" : "0");
            properties.put("InformEnabled", informEnabled);

            // The trap row is written first. The switch-wide flag and the engine id follow only
            // for informs, and a failure in a later write leaves the earlier ones in place.
            conn.setObject("Obroren_SNMPV3Trap", properties);
            if (enableInforms) {
                // Reuses the SystemName property from setTrapProperty, so both follow-up writes
                // send the same empty SystemName.
                Property systemNameProperty = properties.get("SystemName");

                Map<String, Property> mainFlagproperties = new HashMap<String, Property>();

                Property creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
                mainFlagproperties.put("SystemCreationClassName", creationClass);
                mainFlagproperties.put("SystemName", systemNameProperty);

                Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMP");
                mainFlagproperties.put("CreationClassName", creationClassProperty);

                Property isInformsEnabled = new Property("IsInformsEnabled", "boolean", "1");
                mainFlagproperties.put("IsInformsEnabled", isInformsEnabled);

                conn.setObject("Obroren_SNMP", mainFlagproperties);

                Map<String, Property> accountProperties = new HashMap<String, Property>();

                creationClass = new Property("SystemCreationClassName", "string", "SystemCreationClassName");
                accountProperties.put("SystemCreationClassName", creationClass);
                accountProperties.put("SystemName", systemNameProperty);

                creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMPV3Account");
                accountProperties.put("CreationClassName", creationClassProperty);

                // The account is addressed by its own Index, without the +1 used in the trap row,
                // and receives the given engine id.
                Property indexProperty = new Property("Index", "uint16", Integer.toString(usmIndex));
                accountProperties.put("Index", indexProperty);

                Property engineIdProperty = new Property("managerEngineId", "string", engineId);
                accountProperties.put("managerEngineId", engineIdProperty);

                conn.setObject("Obroren_SNMPV3Account", accountProperties);
            }
            log.debug("Inserting V3 trap destination IP: {0} at Index: {1}", new Object[] { recepientAddress, trapIndex });
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Updates a destination for snmp trap address
     *
     * @param snmpTrapAddress
     * @param severity
     * @param port
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void updateSnmpV3TrapAddress(String snmpTrapAddress, int severity, String userName, int port, int indexVal,
            boolean enableInforms, String engineId) throws ConnectException,
            ConnectionFailedException, CALException {
        // Updates a V3 destination without sending a trapFilter property.
        updateSnmpV3TrapAddress(snmpTrapAddress, severity, userName, port, false, indexVal, enableInforms,
                engineId);
    }

    /**
     * Updates a destination for snmp trap address
     *
     * @param recepientAddress
     * @param severity
     * @param port
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void updateSnmpV3TrapAddress(String recepientAddress, int severity, String userName, int port,
            boolean configureAMSTrapFilter, int indexVal,
            boolean enableInforms, String engineId) throws ConnectException,
            ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Updating Snmp V3 destination {0} on the switch {1} with severity level {2}", new Object[] { recepientAddress,
                    this.address, severity });
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            // Sends the same common properties as the add, so the row is rewritten whole with the
            // given address, severity and port.
            Map<String, Property> properties = setTrapProperty(recepientAddress, severity, port);

            int trapIndex = 0;
            int usmIndex = 0;

            // Both lists are read through the public readers, as in the add, before the user is
            // checked.
            List<SnmpV3Account> userList = getSnmpV3UserList();
            usmIndex = getUsmIndexForUser(userList, userName);
            ArrayList<Integer> indexList = new ArrayList<Integer>();
            List<SnmpV3TrapDestination> trapDestinationList = getSnmpV3TrapDestinationList();

            // throw an exception if the user is not valid
            if (usmIndex <= -1) {
                String errMsg = MessageFormat.format("Couldnt find an index associated with the user:{0} on switch:{1}", userName, this.address);
                throw new CALException(errMsg);
            }

            for (int i = 0; i < trapDestinationList.size(); i++) {
                indexList.add(trapDestinationList.get(i).getIndex());
            }

            // For example, with rows {1,4}: indexVal 4 writes row 4, while indexVal 7 leaves
            // trapIndex at 0. With no rows at all, the USM index is used instead, as the add does.
            if (!indexList.isEmpty())
            {
                if (indexList.contains(indexVal)) {
                    trapIndex = indexVal;
                }
            } else {
                trapIndex = usmIndex;
            }

            // The same +1 offset as the add, so the update keeps the trap row and setUpSnmpInforms
            // in step.
            Property usmIndexProp = new Property("UsmIndex", "uint16", Integer.toString(usmIndex + 1));
            properties.put("UsmIndex", usmIndexProp);

            Property index = new Property("Index", "uint16", Integer.toString(trapIndex));
            properties.put("Index", index);

            if (configureAMSTrapFilter) {
                Property trapFilter = new Property("trapFilter", "uint16", Integer.toString(1));
                properties.put("trapFilter", trapFilter);
            }

            Property informEnabled = new Property("InformEnabled", "uint16", (enableInforms) ? "1" : "0");
            properties.put("InformEnabled", informEnabled);

            conn.setObject("Obroren_SNMPV3Trap", properties);
            // For informs, the same two follow-up writes as the add: the switch-wide flag first,
            // then the engine id on the account, with no undo if a later write fails.
            if (enableInforms) {
                Property systemNameProperty = properties.get("SystemName");

                Map<String, Property> mainFlagproperties = new HashMap<String, Property>();

                Property creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
                mainFlagproperties.put("SystemCreationClassName", creationClass);
                mainFlagproperties.put("SystemName", systemNameProperty);

                Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMP");
                mainFlagproperties.put("CreationClassName", creationClassProperty);

                Property isInformsEnabled = new Property("IsInformsEnabled", "boolean", "1");
                mainFlagproperties.put("IsInformsEnabled", isInformsEnabled);

                conn.setObject("Obroren_SNMP", mainFlagproperties);

                Map<String, Property> accountProperties = new HashMap<String, Property>();

                creationClass = new Property("SystemCreationClassName", "string", "SystemCreationClassName");
                accountProperties.put("SystemCreationClassName", creationClass);
                accountProperties.put("SystemName", systemNameProperty);

                creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMPV3Account");
                accountProperties.put("CreationClassName", creationClassProperty);

                Property indexProperty = new Property("Index", "uint16", Integer.toString(usmIndex));
                accountProperties.put("Index", indexProperty);

                Property engineIdProperty = new Property("managerEngineId", "string", engineId);
                accountProperties.put("managerEngineId", engineIdProperty);

                conn.setObject("Obroren_SNMPV3Account", accountProperties);
            }
            log.debug("Updating V3 trap destination IP: {0} at Index: {1} with severity level {2}", new Object[] { recepientAddress,
                    trapIndex, severity });
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Parses accounts like the public reader but on the caller's connection, so no second
     * connection is opened and none is closed here. It does not read managerEngineId.
     * setSnmpV3EngineId uses it so that the lookup and the write share one connection.
     */
    private List<SnmpV3Account> getSnmpV3UserList(Connection conn) throws ConnectException,
            ConnectionFailedException,
            CALException {
        List<SnmpV3Account> results = new LinkedList<SnmpV3Account>();
        try {
            List<Response> responses = conn.getObjects("Obroren_SNMPV3Account");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                Property indexProperty = properties.get("Index");
                Property nameProperty = properties.get("Name");
                Property readOnlyProperty = properties.get("IsReadOnly");
                Property authProtocolProperty = properties.get("AuthProtocol");
                Property privProtocolProperty = properties.get("PrivProtocol");
                Property authSecretProperty = properties.get("AuthSecret");
                Property privSecretProperty = properties.get("PrivSecret");
                Property systemNameProperty = properties.get("SystemName");

                // As in the public reader, an entry is kept only when both Index and Name are
                // present.
                if ((indexProperty != null) && (nameProperty != null) && (indexProperty != null)) {
                    SnmpV3Account account = new SnmpV3Account();
                    account.setIndex(Integer.parseInt(indexProperty.getValue()));
                    account.setSystemName(systemNameProperty.getValue());
                    account.setName(nameProperty.getValue());
                    account.setReadOnly(Boolean.parseBoolean(readOnlyProperty.getValue()));
                    account.setAuthProtocol(Integer.parseInt(authProtocolProperty.getValue()));
                    account.setPrivProtocol(Integer.parseInt(privProtocolProperty.getValue()));
                    account.setAuthSecret(authSecretProperty.getValue());
                    account.setPrivSecret(privSecretProperty.getValue());

                    results.add(account);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }

        return results;
    }

    /**
     * Returns Snmp Access Control List
     *
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public List<String> getSnmpAccessControl() throws ConnectException, ConnectionFailedException, CALException {
        // Collects the HostIP of each SNMP ACL entry in the switch's order. Entries without HostIP
        // are skipped.
        List<Response> responses = new LinkedList<Response>();
        List<String> aclList = new LinkedList<String>();
        Property hostIpProperty = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Returning the access control to the switch " + this.address);
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            // There is no catch block here, so any failure from the read reaches the caller as
            // thrown, after the finally close.
            responses = conn.getObjects("Obroren_SNMPACL");
            for (Response response : responses) {

                Map<String, Property> properties = response.getProperties();
                hostIpProperty = properties.get("HostIP");

                if (hostIpProperty != null) {
                    aclList.add(hostIpProperty.getValue());
                }

            }

        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
        return aclList;
    }

    /**
     * Set Informs flag for a trap entry
     *
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void setUpSnmpInforms(boolean isEnabled, String hostAddress, String engineId)
    throws ConnectException,
            ConnectionFailedException,
            CALException {
        // Finds the V3 trap row for one host and switches informs on that row on or off. When
        // enabling, it also sets the switch-wide flag and the account's engine id.
        List<Response> responses = new LinkedList<Response>();
        Property systemNameProperty = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Setting Snmp Informs Flag on the switch " + this.address);
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            responses = conn.getObjects("Obroren_SNMPV3Trap");
            Property trapEntryIndex = null;
            Property userIndex = null;
            Property severityLevel = null;
            Property port = null;
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                Property hostIp = properties.get("HostIP");
                // The first row whose HostIP equals hostAddress exactly wins. equals is called on
                // hostAddress, so it must not be null.
                if (hostAddress.equals(hostIp.getValue())) {
                    systemNameProperty = properties.get("SystemName");
                    trapEntryIndex = properties.get("Index");
                    userIndex = properties.get("UsmIndex");
                    severityLevel = properties.get("SeverityLevel");
                    port = properties.get("Port");
                    break;
                }
            }

            // All five properties must have come from a matching row. If no row matched, or the
            // match lacked one of them, a CALException naming the host is thrown and nothing is
            // written.
            if ((systemNameProperty != null) && (trapEntryIndex != null) && (userIndex != null) &&
                    (severityLevel != null) && (port != null)) {
                Map<String, Property> mainFlagproperties = new HashMap<String, Property>();

                Property creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
                mainFlagproperties.put("SystemCreationClassName", creationClass);
                mainFlagproperties.put("SystemName", systemNameProperty);

                Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMP");
                mainFlagproperties.put("CreationClassName", creationClassProperty);

                Property isInformsEnabled = new Property("IsInformsEnabled", "boolean", (isEnabled) ? "1" : "0");
                mainFlagproperties.put("IsInformsEnabled", isInformsEnabled);

                Map<String, Property> accountProperties = new HashMap<String, Property>();

                creationClass = new Property("SystemCreationClassName", "string", "SystemCreationClassName");
                accountProperties.put("SystemCreationClassName", creationClass);
                accountProperties.put("SystemName", systemNameProperty);

                creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMPV3Account");
                accountProperties.put("CreationClassName", creationClassProperty);

                // Undoes the +1 offset that the add and update methods put into UsmIndex, so the
                // account write targets the right row. For example, UsmIndex "3" gives account
                // Index 2. Non-numeric text raises NumberFormatException.
                int userIndexInt = Integer.parseInt(userIndex.getValue());
                userIndexInt--;

                Property indexProperty = new Property("Index", "uint16", Integer.toString(userIndexInt));
                accountProperties.put("Index", indexProperty);

                Property engineIdProperty = new Property("managerEngineId", "string", engineId);
                accountProperties.put("managerEngineId", engineIdProperty);

                // The rewrite reuses the Index, SeverityLevel and Port properties read above, so
                // only trapFilter and InformEnabled get new values. UsmIndex is not part of this
                // request.
                Map<String, Property> trapEntryproperties = new HashMap<String, Property>();
                trapEntryproperties.put("Index", trapEntryIndex);
                trapEntryproperties.put("SystemName", systemNameProperty);
                creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
                trapEntryproperties.put("SystemCreationClassName", creationClass);

                trapEntryproperties.put("HostIP", new Property("HostIP", "string", hostAddress));
                creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMPV3Trap");
                trapEntryproperties.put("CreationClassName", creationClassProperty);
                trapEntryproperties.put("SeverityLevel", severityLevel);
                trapEntryproperties.put("Port", port);

                // Here trapFilter follows the informs switch and is set to 1 or 0, unlike the add
                // methods, which send it only when asked.
                Property trapFilterProperty = new Property("trapFilter", "uint16", (isEnabled) ? "1" : "0");
                trapEntryproperties.put("trapFilter", trapFilterProperty);

                Property informEnabled = new Property("InformEnabled", "uint16", (isEnabled) ? "1" : "0");
                trapEntryproperties.put("InformEnabled", informEnabled);

                // Enabling writes the switch-wide flag, then the engine id, then the trap row.
                // Disabling writes only the trap row and leaves the switch-wide flag and the
                // engine id as they were.
                if (isEnabled) {
                    conn.setObject("Obroren_SNMP", mainFlagproperties);
                    conn.setObject("Obroren_SNMPV3Account", accountProperties);
                    conn.setObject("Obroren_SNMPV3Trap", trapEntryproperties);
                } else {
                    conn.setObject("Obroren_SNMPV3Trap", trapEntryproperties);
                }

                log.debug("Sucessfully setup SNMP informs");
            } else {
                throw new CALException("Trap entry not found for given host: " + hostAddress);
            }
        } catch (IllegalDataException ide) {
            log.error("Exception adding SNMP V3 user : {0}", ide.getMessage());
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Set Informs flag at the switch level
     *
     * @param isEnabled
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void setUpSwitchLevelInforms(boolean isEnabled) throws ConnectException,
            ConnectionFailedException,
            CALException {

        // Sets only the switch-wide informs flag. SystemName is copied from the first SNMP
        // instance, or left null if there is none.
        List<Response> responses = new LinkedList<Response>();
        Property systemNameProperty = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Setting Snmp Informs Flag on the switch:{0} flag:{1}", new Object[] { this.address, isEnabled });
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            //Get System Name
            responses = conn.getObjects("Obroren_SNMP");
            for (Iterator iterator = responses.iterator(); iterator.hasNext(); ) {
                Response response = (Response) iterator.next();
                Map<String, Property> properties = response.getProperties();
                systemNameProperty = properties.get("SystemName");
                break;
            }

            Map<String, Property> mainFlagproperties = new HashMap<String, Property>();

            Property creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
            mainFlagproperties.put("SystemCreationClassName", creationClass);
            mainFlagproperties.put("SystemName", systemNameProperty);

            Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMP");
            mainFlagproperties.put("CreationClassName", creationClassProperty);

            // The boolean type is sent as "1" or "0", the same encoding used by the other informs
            // writers.
            Property isInformsEnabled = new Property("IsInformsEnabled", "boolean", (isEnabled) ? "1" : "0");
            mainFlagproperties.put("IsInformsEnabled", isInformsEnabled);

            conn.setObject("Obroren_SNMP", mainFlagproperties);
        } catch (IllegalDataException ide) {
            // Passes the exception and both values to the logger before rewrapping.
            log.error("Exception setUpSwitchLevelInforms ip:{0} flag:{1}", ide, this.address, isEnabled);
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Get the Snmp informs status of a particular host entry
     *
     * @param hostAddress
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public boolean getSnmpInformsStatus(String hostAddress)
    throws ConnectException,
            ConnectionFailedException,
            CALException {
        // Finds the host's V3 trap row the same way as setUpSnmpInforms and reports its
        // InformEnabled flag.
        Boolean isInformsEnabled = null;
        List<Response> responses = new LinkedList<Response>();
        Property systemNameProperty = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Setting Snmp Informs Flag on the switch " + this.address);
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            responses = conn.getObjects("Obroren_SNMPV3Trap");
            Property trapEntryIndex = null;
            Property userIndex = null;
            Property severityLevel = null;
            Property port = null;
            Property informsRecepientFlag = null;
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                Property hostIp = properties.get("HostIP");
                // The first exact, case-sensitive HostIP match is used, so hostAddress must not be
                // null.
                if (hostAddress.equals(hostIp.getValue())) {
                    systemNameProperty = properties.get("SystemName");
                    trapEntryIndex = properties.get("Index");
                    userIndex = properties.get("UsmIndex");
                    severityLevel = properties.get("SeverityLevel");
                    port = properties.get("Port");
                    informsRecepientFlag = properties.get("InformEnabled");

                    break;
                }
            }

            // A missing or incomplete row raises the unchecked IllegalStateException here, unlike
            // setUpSnmpInforms, which throws CALException. Callers that catch only the declared
            // exceptions will not catch it.
            if ((systemNameProperty != null) && (trapEntryIndex != null) && (userIndex != null) &&
                    (severityLevel != null) && (port != null)) {
                // Only the exact value "1" counts as enabled.
                isInformsEnabled = "1".equals(informsRecepientFlag.getValue());
                return isInformsEnabled;
            } else {
                throw new IllegalStateException("Trap entry not found for given host: " + hostAddress);
            }
        } catch (IllegalDataException ide) {
            log.error("Exception adding SNMP V3 user : {0}", ide.getMessage());
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Enable or disable SNMP informs flag on the switch
     *
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void setSnmpInformsFlag(boolean isEnabled) throws ConnectException,
            ConnectionFailedException,
            CALException {
        // Builds and sends the same switch-wide request as setUpSwitchLevelInforms: SystemName
        // from the first SNMP instance and IsInformsEnabled as "1" or "0".
        List<Response> responses = new LinkedList<Response>();
        Property systemNameProperty = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Setting Snmp Informs Flag on the switch " + this.address);
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            //Get System Name
            responses = conn.getObjects("Obroren_SNMP");
            for (Iterator iterator = responses.iterator(); iterator.hasNext(); ) {
                Response response = (Response) iterator.next();
                Map<String, Property> properties = response.getProperties();
                systemNameProperty = properties.get("SystemName");
                break;
            }

            Map<String, Property> properties = new HashMap<String, Property>();

            Property creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
            properties.put("SystemCreationClassName", creationClass);
            properties.put("SystemName", systemNameProperty);

            Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMP");
            properties.put("CreationClassName", creationClassProperty);
            Property isInformsEnabled = null;
            if (isEnabled) {
                isInformsEnabled = new Property("IsInformsEnabled", "boolean", "1");
            } else {
                isInformsEnabled = new Property("IsInformsEnabled", "boolean", "0");
            }

            properties.put("IsInformsEnabled", isInformsEnabled);

            conn.setObject("Obroren_SNMP", properties);

            log.debug("Sucessfully done Enabling/Disabling SNMP informs");
        } catch (IllegalDataException ide) {
            log.error("Exception adding SNMP V3 user : {0}", ide.getMessage());
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Sets engine id for a SNMP V3 User
     *
     * @param userName
     * @param engineId
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void setSnmpV3EngineId(String userName, String engineId) throws ConnectException, ConnectionFailedException, CALException {
        // Sets the manager engine id on the account for one user name, using a single connection
        // for both the lookup and the write.
        Property systemNameProperty = null;
        List<Response> responses = new LinkedList<Response>();
        List<SnmpV3Account> userList = new LinkedList<SnmpV3Account>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Setting engine ID {0} to the switch {1}", new Object[] { engineId, address });

            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);

            // The private overload reuses this connection, so address mode opens only one
            // connection for the whole call.
            userList = getSnmpV3UserList(conn);
            int usmIndex = getUsmIndexForUser(userList, userName);

            // Only a found user leads to a write. getUsmIndexForUser returns -1 when the name is
            // absent.
            if (usmIndex > -1) {
                log.debug("Setting Engine ID for the user {0} at USM index {1}", new Object[] { userName, usmIndex });
                // Accounts are read a second time only to copy the first one's SystemName into the
                // write key.
                responses = conn.getObjects("Obroren_SNMPV3Account");
                for (Iterator iterator = responses.iterator(); iterator.hasNext(); ) {
                    Response response = (Response) iterator.next();
                    Map<String, Property> properties = response.getProperties();
                    systemNameProperty = properties.get("SystemName");
                    break;
                }

                Map<String, Property> properties = new HashMap<String, Property>();

                Property creationClass = new Property("SystemCreationClassName", "string", "SystemCreationClassName");
                properties.put("SystemCreationClassName", creationClass);
                properties.put("SystemName", systemNameProperty);

                Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMPV3Account");
                properties.put("CreationClassName", creationClassProperty);

                // The account is addressed by its own Index, without the +1 offset that trap rows
                // store.
                Property indexProperty = new Property("Index", "uint16", Integer.toString(usmIndex));
                properties.put("Index", indexProperty);

                Property engineIdProperty = new Property("managerEngineId", "string", engineId);
                properties.put("managerEngineId", engineIdProperty);

                conn.setObject("Obroren_SNMPV3Account", properties);

                log.debug("Engine ID set successfully");
            } else {
                // An unknown user is only logged. The method returns normally, so callers cannot
                // tell from the result whether a write happened.
                log.info("Unable to set engine ID: User {0} found in USM table ", userName);
            }
        } catch (IllegalDataException ide) {
            log.error("Error while setting engine ID for the user {0}, switch:{1} Reason: {2}", new Object[] { userName, this.address,
                    ide.getMessage() });
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }


        /**
         * Removes a syslog server from each Obroren_Switch instance, using the same two formats as
         * addSyslogAddress. The port argument is not used in the match.
         */
        public void removeSyslogAddress(String syslogAddress, int port, boolean isFirmware801Above) throws ConnectException, ConnectionFailedException,
            CALException {
        // Edits each switch instance in turn, in the format chosen by the flag, and writes the
        // attribute back even when nothing was removed.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            log.debug("Removing SYSLOG destination on the switch " + this.address);
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            List<Response> responses = conn.getObjects("Obroren_Switch", true);
            for (Response response : responses) {
                Map<String, Property> keyProperties = response.getProperties();
                Response res;
                Property syslogAddInfo;
                if(isFirmware801Above) {
                    // As in addSyslogAddress, the "0" value only marks SysLogServerInfo as wanted.
                    keyProperties.put("SysLogServerInfo", new Property("SysLogServerInfo", "valuemap_array", "0"));
                    res = conn.getObject("Obroren_Switch", keyProperties);
                    syslogAddInfo = res.getProperty("SysLogServerInfo");

                    List<NameValue> nameValueList  = new LinkedList<NameValue>();

                    String value = null;
                    NameValue newEntry = new NameValue();
                    if (syslogAddInfo != null) {
                        nameValueList = syslogAddInfo.getNameValues();
                        boolean syslogSecureFlag = false;
                        // Remembers the value of the matching entry. If the address appears more
                        // than once, the last match's value is kept.
                        for (NameValue nameValue : nameValueList) {
                            String address = nameValue.getName();
                            if (address != null && !address.isEmpty() && (address.equals(syslogAddress))) {
                                 value = nameValue.getValue();
                                String[] splitter = value.split(",");
                                String secureSyslogvalue = null;
                                if (splitter[1] != null && !splitter[1].isEmpty())
                                    secureSyslogvalue = splitter[1];
                                if (secureSyslogvalue != null && secureSyslogvalue.equals("1")) {
                                    syslogSecureFlag = true;
                                }
                            }
                        }

                        // The probe entry carries the address and the value found above.
                        // List.remove drops the first element that NameValue.equals considers
                        // equal to it. When no name matched, the probe's value is null.
                        newEntry.setName(syslogAddress);
                        newEntry.setValue(value);
                        nameValueList.remove(newEntry);
                        syslogAddInfo.setNameValues(nameValueList);
                    } else {
                        // With no existing attribute, an empty valuemap is written back.
                        syslogAddInfo = (new Property("SysLogServerInfo", "valuemap_array", nameValueList));
                    }
                } else {
                    keyProperties.put("SysLogAddressList", new Property("SysLogAddressList", "string_array", "0"));
                    res = conn.getObject("Obroren_Switch", keyProperties);
                    syslogAddInfo = res.getProperty("SysLogAddressList");

                    List<String> addresses = null;
                    if ( syslogAddInfo != null)
                        addresses = syslogAddInfo.getValues();

                    if(addresses == null) {
                        addresses = new LinkedList<String>();
                    }
                    // Removal happens only when the address is present, and the loopback entry is
                    // then dropped too. remove takes out only the first occurrence of each.
                    if(addresses.contains(syslogAddress)) {
                        addresses.remove(syslogAddress);
                        if (addresses.contains("127.0.0.1")) {
                            addresses.remove("127.0.0.1");
                        }
                        if(syslogAddInfo != null) {
                            syslogAddInfo.setValues(addresses);
                        } else {
                            syslogAddInfo = (new Property("SysLogAddressList", "string_array", addresses));
                        }
                    }
                }

                // The same write shape as addSyslogAddress: the two key properties from the read
                // reply plus the edited attribute.
                Map<String, Property> newProperties = new HashMap<String, Property>();
                newProperties.put("CreationClassName", res.getProperty("CreationClassName"));
                newProperties.put("Name", res.getProperty("Name"));

                if(isFirmware801Above) {
                    newProperties.put("SysLogServerInfo", syslogAddInfo);
                } else {
                    newProperties.put("SysLogAddressList", syslogAddInfo);
                }
                conn.setObject("Obroren_Switch", newProperties);
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Removes the SNMP trap destination address from the switch
     *
     * @param snmpTrapAddress The destination IP address
     * @param port The port number
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void removeSnmpTrapAddress(String snmpTrapAddress, int port) throws ConnectException,
    ConnectionFailedException, CALException {
        // Turns a V1 trap row into a blank entry rather than deleting it. The row is found by
        // address and port.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            if (log.isDebugEnabled()) {
                log.debug("Removing SNMP trap destination on the switch " + this.address);
            }
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            Property creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
            properties.put("SystemCreationClassName", creationClass);
            Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMPV1Trap");
            properties.put("CreationClassName", creationClassProperty);

            // Read through the public reader, which opens its own connection in address mode.
            List<SnmpV1TrapDestination> destinationList = getSnmpV1TrapDestinationList();
            int index = -1;
            String systemName = "";
            String ipAddress = "";
            int portNo = -1;
            // A match needs a case-insensitive address and the exact port. The loop does not
            // break, so if several rows match, the last one is used.
            for (int i = 0; i < destinationList.size(); i++) {
                SnmpV1TrapDestination destination = destinationList.get(i);
                ipAddress = destination.getTrapDestination();
                portNo = destination.getPortNumber();
                if(ipAddress.equalsIgnoreCase(snmpTrapAddress) && port == portNo) {
                    index = destination.getIndex();
                    systemName = destination.getSystemName();
                }
            }
            // With no match, nothing is written and the method returns normally.
            if (index > -1) {
                Property indexProperty = new Property("Index", "uint16", Integer.toString(index));
                properties.put("Index", indexProperty);

                properties.put("HostIP", new Property("HostIP", "string", "0.0.0.0"));
                properties.put("Port", new Property("Port", "uint16", "162"));

                Property systemNameProp = new Property("SystemName", "string", systemName);
                properties.put("SystemName", systemNameProp);

                Property severityLevel = new Property("SeverityLevel", "uint32", Integer.toString(0));
                properties.put("SeverityLevel", severityLevel);

                Property trapFilterProperty = new Property("trapFilter", "uint16", Integer.toString(0));
                properties.put("trapFilter", trapFilterProperty);

                conn.setObject("Obroren_SNMPV1Trap", properties);
            }
        } catch (ConnectException | ConnectionFailedException ide) {
            throw ide;
        } catch (Exception ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

    }
    /**
     * Removes the SNMP V3 trap destination address from the switch
     *
     * @param snmpTrapAddress The destination IP address
     * @param port The port number
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void removeSnmpV3TrapAddress(String snmpTrapAddress, int port) throws ConnectException,
    ConnectionFailedException, CALException {
        // Blanks a V3 trap row the same way removeSnmpTrapAddress blanks a V1 row.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            if (log.isDebugEnabled()) {
                log.debug("Removing SNMP V3 trap destination on the switch {0}", new Object[] {this.address});
            }
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            Property creationClass = new Property("SystemCreationClassName", "string", "Obroren_Switch");
            properties.put("SystemCreationClassName", creationClass);
            Property creationClassProperty = new Property("CreationClassName", "string", "Obroren_SNMPV3Trap");
            properties.put("CreationClassName", creationClassProperty);

            // Read through the public V3 reader, which uses its own connection in address mode.
            List<SnmpV3TrapDestination> destinationList = getSnmpV3TrapDestinationList();
            int index = -1;
            String systemName = "";
            String ipAddress = "";
            int portNo = -1;
            for (int i = 0; i < destinationList.size(); i++) {
                SnmpV3TrapDestination destination = destinationList.get(i);
                ipAddress = destination.getTrapDestination();
                portNo = destination.getPortNumber();
                // The same match rule as the V1 removal: case-insensitive address, exact port,
                // last match wins.
                if(ipAddress.equalsIgnoreCase(snmpTrapAddress) && port == portNo) {
                    index = destination.getIndex();
                    systemName = destination.getSystemName();
                }
            }
            if (index > -1) {
                Property indexProperty = new Property("Index", "uint16", Integer.toString(index));
                properties.put("Index", indexProperty);

                properties.put("HostIP", new Property("HostIP", "string", "0.0.0.0"));
                properties.put("Port", new Property("Port", "uint16", "162"));

                Property systemNameProp = new Property("SystemName", "string", systemName);
                properties.put("SystemName", systemNameProp);

                Property severityLevel = new Property("SeverityLevel", "uint32", Integer.toString(0));
                properties.put("SeverityLevel", severityLevel);

                Property trapFilterProperty = new Property("trapFilter", "uint16", Integer.toString(0));
                properties.put("trapFilter", trapFilterProperty);

                // UsmIndex and InformEnabled are not part of this blanking write. Only the fields
                // listed above are sent.
                conn.setObject("Obroren_SNMPV3Trap", properties);
            }
        } catch (ConnectException | ConnectionFailedException ide) {
            throw ide;
        } catch (Exception ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

    }

    /**
     * Updates the switch time on the switch
     */
    public void setSwitchTime(String time) throws ConnectException, ConnectionFailedException, CALException {
        // Writes the given time to every switch instance, keyed by each instance's
        // CreationClassName and Name.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;

        if (log.isDebugEnabled()) {
            log.debug("Setting switch time:" + time);
        }

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // Without the flag argument used by the syslog methods, this read returns the
            // instances with their full property maps, which supply the keys.
            List<Response> responses = conn.getObjects("Obroren_Switch");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                Property creationClassName = properties.get("CreationClassName");
                if (log.isDebugEnabled()) {
                    log.debug("Setting switch time for:" + creationClassName);
                }
                Property name = properties.get("Name");
                Map<String, Property> newProperties = new HashMap<String, Property>();
                newProperties.put("CreationClassName", creationClassName);
                newProperties.put("Name", name);
                // The time text is sent as given under the datetime type, with no format check
                // here.
                newProperties.put("SwitchTime", new Property("SwitchTime", "datetime", time));
                conn.setObject("Obroren_Switch", newProperties);
            }
        } finally {
            // There is no catch block, so every failure reaches the caller as thrown once the
            // connection is closed.
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Returns the list of fptgs associated with the switch.
     *
     * @param virtualSwitchId
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public List<FportTrunkGroup> getFportTrunkGroups(int virtualSwitchId) throws ConnectException, ConnectionFailedException, CALException {

        // One FportTrunkGroup per trunk response, in the switch's order. Each is built by
        // DTOFactory with the given virtual switch id.
        List<FportTrunkGroup> fptGroups = new ArrayList<FportTrunkGroup>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            List<Response> responses = conn.getObjects("Obroren_FPortTrunk");

            // A null response list leaves the result empty and is only traced.
            if (responses != null) {
                log.trace("Cal response {0}", new Object[] { responses });
                for (Response response : responses) {
                    log.trace("Fport Response: {0}", new Object[] { response });
                    Map<String, Property> properties = response.getProperties();
                    FportTrunkGroup aFptg = DTOFactory.createFportTrunkGroup(properties, virtualSwitchId);

                    fptGroups.add(aFptg);
                }

            } else {
                log.trace("Cal response is null");
            }

        } catch (IllegalDataException ide) {
            log.error("Error {0}", new Object[] { ide.toString() });
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();

            }
        }

        return fptGroups;

    }

    /**
     * This method returns the status of FwAlarmFilter attribute
     * on the switch
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public boolean isFwAlarmFilterEnabled() throws ConnectException, ConnectionFailedException, CALException {
        // Reads the FwAlarmsFiltered attribute of the switch instance (the last one, if there are
        // several) and reports true only for the value "1".
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        boolean isEnabled = false;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            Map<String, Property> newProperties = getProperties(conn);
            // The "0" value only marks the attribute as wanted in the read. It does not set
            // anything.
            newProperties.put("FwAlarmsFiltered", new Property("FwAlarmsFiltered", "boolean", "0"));
            Response res = conn.getObject("Obroren_Switch", newProperties);
            Property fwAlarmProperty = res.getProperty("FwAlarmsFiltered");
            // A missing attribute, or any value other than "1", leaves isEnabled false.
            if ((fwAlarmProperty != null) &&  fwAlarmProperty.getValue().toString().equals("1")) {
                log.debug("FW alaram filter is enabled in {0}", new Object[] { this.address });
                isEnabled = true;
            }
        } catch (IllegalDataException ide) {
            log.error("Exception occur while enabiling FW alaram filter {0}", new Object[] { ide.toString() });
            // An IllegalDataException is logged and reported as false, so callers cannot tell a
            // failed read from a disabled filter. Connection exceptions still propagate.
            return false;
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
        return isEnabled;
    }

    /**
     * This method sets the value of FwAlarmFilter attribute
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void setFwAlarmFilter(boolean enabled) throws ConnectException, ConnectionFailedException, CALException {
        // The boolean is encoded as "1" or "0" before the write.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        String isEnable = "0";
        if(enabled)
            isEnable = "1";
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // The key properties come from getProperties, so with several switch instances only
            // the last one is written.
            Map<String, Property> newProperties = getProperties(conn);
            newProperties.put("FwAlarmsFiltered", new Property("FwAlarmsFiltered", "boolean", isEnable));
            conn.setObject("Obroren_Switch", newProperties);
        } catch (IllegalDataException ide) {
            log.error("Exception occur while enabiling FW alaram filter switch IP: {0} ", new Object[] { this.address });
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Collects only the key properties of Obroren_Switch. With several instances, the last one's
     * CreationClassName and Name are kept. With none, the map is empty.
     */
    private Map<String, Property> getProperties(Connection conn) throws ConnectException, ConnectionFailedException, CALException {
        // Returns a new map on each call, so callers can add the attribute they want to read or
        // write without affecting other calls.
        Map<String, Property> newProperties = new HashMap<String, Property>();

        List<Response> responses = conn.getObjects("Obroren_Switch", true);
        for (Response response : responses) {
            Map<String, Property> properties = response.getProperties();
            Property creationClassName = properties.get("CreationClassName");
            Property name = properties.get("Name");

            newProperties.put("CreationClassName", creationClassName);
            newProperties.put("Name", name);
        }
        return newProperties;
    }

    /**
     * This method updates properties in the Obroren_SwitchFCPort table
     * @param padProperties
     * @param vfId
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public List<Response> updatePADConfiguration(List<Map<String, Property>> padProperties, int vfId) throws ConnectException, ConnectionFailedException, CALException {

        // Writes a batch of port property maps in one request within a virtual fabric context.
        Connection conn = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // The context is set before the write, so the write applies to that virtual fabric.
            conn.setVFContext(vfId);
            log.debug("Going to make CAL call ");
            // The list of maps is sent in one setObject call, and its responses are returned as
            // is. The finally close still runs after this return.
            return conn.setObject("Obroren_SwitchFCPort", padProperties);
        } catch (IllegalDataException ide) {
            log.error("Exception occured while updating PAD configuration {0} ", new Object[] { ide.toString() });
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * This method updates the Pad mode on the switch.
     * @param padProperties   Pad mode properties to set on the switch
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public List<Response> updatePADModeConfiguration(List<Map<String, Property>> padProperties) throws ConnectException, ConnectionFailedException, CALException {

        // A batch write of switch-level property maps. Unlike updatePADConfiguration, it does not
        // call setVFContext.
        Connection conn = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            log.debug("Going to make CAL call to update PAD Mode on switch");
            return conn.setObject("Obroren_Switch", padProperties);
        } catch (IllegalDataException ide) {
            log.error("Exception occured while updating PAD configuration {0} ", new Object[] { ide.toString() });
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

    }

    /**
     *  This method get the PAD confuguraiton of a  given virtual swicth.
     * @param vfId  vfid of virtual switch
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public  List<Map<String, Property>>  getPADConfiguration(int vfId) throws ConnectException, ConnectionFailedException, CALException {

        // Returns the raw property map of every port instance in the given virtual fabric, in the
        // switch's order, without turning them into DTOs.
        Connection conn = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        List<Map<String, Property>> padProperties = new ArrayList<Map<String, Property>>();
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // The context must be set before the read so that the ports come from that virtual
            // fabric.
            conn.setVFContext(vfId);
            List<Response> responses = conn.getObjects("Obroren_SwitchFCPort");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                padProperties.add(properties);
            }
        } catch (IllegalDataException ide) {
            log.error("Exception occured while getting PAD configuration {0} ", new Object[] { ide.toString() });
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }

        return padProperties;
    }

    /**
     * Update the persistently disabled state of the port on the switch
     *
     * @param enabled
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void setPortPersistentlyDisabled(String switchWwn, String portWwn, int slotNumber, int portNumber, boolean enabled) throws ConnectException,
            ConnectionFailedException, CALException {
        // Writes the IsPersistentlyDisabled flag of one port, which is identified by the switch
        // WWN, the port WWN and its slot/port text.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        log.debug("Setting isPersistentlyDisabled for port:{0} and state:{1}", new Object[] { portWwn, enabled });
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            Map<String, Property> properties = new HashMap<String, Property>();

            properties.put("SystemCreationClassName", new Property("SystemCreationClassName", "string", "Obroren_Switch"));
            properties.put("SystemName", new Property("SystemName", "string", switchWwn));
            properties.put("CreationClassName", new Property("CreationClassName", "string", "Obroren_SwitchFCPort"));
            properties.put("DeviceID", new Property("DeviceID", "string", portWwn));
            // Slot and port are joined as "slot/port". For example, slot 3 and port 12 give
            // "3/12".
            properties.put("SlotPort", new Property("SlotPort", "string", slotNumber + "/" + portNumber));
            // true is sent as "1", so passing enabled=true sets IsPersistentlyDisabled to 1.
            String value = enabled ? "1" : "0";
            properties.put("IsPersistentlyDisabled", new Property("IsPersistentlyDisabled", "boolean", value));
            conn.setObject("Obroren_SwitchFCPort", properties);
        } catch (IllegalDataException ide) {
            log.error("Exception occur while enabling / disabling PersistentlyDisabled status {0} ", new Object[] { ide.toString() });
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Writes the G-port lock and E-port disable flags of one port, and the L-port lock when the
     * caller says it can be configured.
     */
    public void setSwitchPortLockedPortType(String switchWwn,
            String portWwn, int gPortLocked, int lPortLocked, int ePortDisable, boolean isLPortLockedConfigurable)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        log.info("Setting setSwitchPortLockedPortType for port:{0} and states g l e :{1}:{2}:{3}", new Object[] { portWwn, gPortLocked, lPortLocked, ePortDisable });
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // A LinkedHashMap, so the properties go into the request in the order they are put.
            Map<String, Property> properties = new LinkedHashMap<String, Property>();
            properties.put("SystemCreationClassName", new Property("SystemCreationClassName", "string", "Obroren_Switch"));
            properties.put("SystemName", new Property("SystemName", "string", switchWwn));
            properties.put("CreationClassName", new Property("CreationClassName", "string", "Obroren_SwitchFCPort"));
            properties.put("DeviceID", new Property("DeviceID", "string", portWwn));
            // Any non-zero value counts as set. For example, 2 is sent as "1".
            String value1 = (gPortLocked == 0) ? "0" : "1";
            properties.put("IsGPortLocked", new Property("IsGPortLocked", "boolean", value1));

            String value = (ePortDisable == 0) ? "0" : "1";
            properties.put("IsEPortDisabled", new Property("IsEPortDisabled", "boolean", value));

            // lPortLocked is sent unchanged as a uint8 number, not reduced to 0 or 1. When not
            // configurable, the property is left out.
            if (isLPortLockedConfigurable) {
                properties.put("IsLPortLocked", new Property("IsLPortLocked", "uint8", Integer.toString(lPortLocked)));
            }

            conn.setObject("Obroren_SwitchFCPort", properties);
        } catch (IllegalDataException ide) {
            log.error("Exception occur while setting the locked port status for switch {0} and port {1}", new Object[] { switchWwn, portWwn });
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**

     * @param facade
     * @param wwn
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void enableFCR(LogicalSwitchFacade facade, String wwn, String isFcrEnabled) throws ConnectException, ConnectionFailedException,
            CALException {
        // Writes IsFCREnabled on the switch named by wwn through the given LogicalSwitchFacade.
        // The connection opened here is only closed again.
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            Map<String, Property> lsProperties = new HashMap<String, Property>();
            //Setting creation class name
            Property className = new Property("CreationClassName", "string", "Obroren_Switch");
            lsProperties.put("CreationClassName", className);
            //Setting switch name
            Property name = new Property("Name", "string", wwn);
            lsProperties.put("Name", name);
            //"IsFCREnabled" is set to the given flag value
            Property enableProperty = new Property("IsFCREnabled", "boolean", isFcrEnabled);
            lsProperties.put("IsFCREnabled", enableProperty);
            log.debug("Created logical switch facade for core switch {0}", new Object[] { this.address });
            // The write goes through facade.setSwitchProperties, not through conn.
            facade.setSwitchProperties(lsProperties);

            log.info("FCR disabled on switch : {0}", new Object[] { this.address });
        } catch (CALException ce) {
            log.error("Failed to get CAL connection for core switch {0}: {1} ", new Object[] { this.address, ce.getMessage() });
            throw new CALException(ce.getMessage(), ce);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * @param portWwn
     * @param enable
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void enableOrDisablePort(String portWwn, boolean enable) throws ConnectException,
            ConnectionFailedException, CALException {
        // Sets the RequestedState of one port, picked by DeviceID alone. No switch key properties
        // are sent.
        Connection conn = null;
        boolean isConnSupplied = (userConn != null) ? true : false;

        Map<String, Property> propertiesMap = new HashMap<String, Property>() ;

        if (portWwn != null) {
            // The WWN is lower-cased before it is sent. A null WWN is kept as null in the DeviceID
            // property.
            portWwn = portWwn.toLowerCase();
        }
        propertiesMap.put("DeviceID" , new Property("DeviceID", "string", portWwn));

        //For enabling port, requested state should be 2
        if (enable) {
            propertiesMap.put("RequestedState",new Property("RequestedState", "uint16", "2"));
        } else {
            //For disabling port, requested state should be 6
            propertiesMap.put("RequestedState",new Property("RequestedState", "uint16", "6"));
        }

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            // One write to the port class. IllegalDataException is rewrapped, and connection
            // exceptions propagate.
            conn.setObject("Obroren_SwitchFCPort", propertiesMap);

        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * binds a BNA IP Address to a switch
     *
     * @param switchWwn the Switch Wwn
     * @param bnaIPAddress the BNA IP Address
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void boundBnaIPAddress(String switchWwn, String bnaIPAddress, boolean isForcefulBinding) throws ConnectException, ConnectionFailedException,
            CALException {
        // Sets the switch's BoundApplication to the given address, keyed by CreationClassName and
        // the switch WWN as Name.
        Connection conn = null;
        log.debug("bound application addrress {0}", new Object[] { bnaIPAddress });
        boolean isConnSupplied = (userConn != null) ? true : false;
        Map<String, Property> propertiesMap = new HashMap<String, Property>();
        Property creationClass = new Property("CreationClassName", "string", "Obroren_Switch");
        propertiesMap.put("CreationClassName", creationClass);
        propertiesMap.put("Name", new Property("Name", "string", switchWwn));
        propertiesMap.put("BoundApplication", new Property("BoundApplication", "string", bnaIPAddress));
        // Force is sent only for a forced binding. Otherwise the property is left out of the
        // request.
        if (isForcefulBinding) {
            propertiesMap.put("Force", new Property("Force", "boolean", "1"));
        }
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            conn.setObject("Obroren_Switch", propertiesMap);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Unbounds the BNA IP address form the Switch
     *
     * @param switchWwn the Switch wwn
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void unBoundBnaIPAddress(String switchWwn) throws ConnectException, ConnectionFailedException, CALException {
        // Uses the same key as the bind, with BoundApplication set to an empty string and no Force
        // property.
        Connection conn = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        Map<String, Property> propertiesMap = new HashMap<String, Property>();
        Property creationClass = new Property("CreationClassName", "string", "Obroren_Switch");
        propertiesMap.put("CreationClassName", creationClass);
        propertiesMap.put("Name", new Property("Name", "string", switchWwn));
        propertiesMap.put("BoundApplication", new Property("BoundApplication", "string", ""));
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            conn.setObject("Obroren_Switch", propertiesMap);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
    }

    /**
     * Reads BoundApplication of the switch named by switchWwn and returns "" when the reply has no
     * such property.
     */
    public String getBindedBnaIpAddress(String switchWwn) throws ConnectException, ConnectionFailedException, CALException {
        String boundBnaIpAddress = "";
        Connection conn = null;
        boolean isConnSupplied = (userConn != null) ? true : false;
        Map<String, Property> propertiesMap = new HashMap<String, Property>();
        Property creationClass = new Property("CreationClassName", "string", "Obroren_Switch");
        propertiesMap.put("CreationClassName", creationClass);
        propertiesMap.put("Name", new Property("Name", "string", switchWwn));
        // In this read, the BoundApplication entry only marks the attribute as wanted in the
        // reply.
        propertiesMap.put("BoundApplication", new Property("BoundApplication", "string", ""));

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(this.address, this.credentials);
            Response res = conn.getObject("Obroren_Switch", propertiesMap);
            Property bindedBnaIpAddress = res.getProperty("BoundApplication");
            if (bindedBnaIpAddress != null) {
                // The value is turned into text with toString before it is returned.
                boundBnaIpAddress = bindedBnaIpAddress.getValue().toString();
            } else {
                boundBnaIpAddress = "";
            }
            log.debug("getBindedBnaIpAddress {0}", bindedBnaIpAddress);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if ((!isConnSupplied) && (conn != null)) {
                conn.close();
            }
        }
        return boundBnaIpAddress;
    }

    /**
     * Closes the connection associated with the switch
     *
     * @throws CALException
     * @throws ConnectionFailedException
     * @throws ConnectException
     */
    public void closeConnection() throws ConnectException, ConnectionFailedException, CALException {
        // Closes only a borrowed connection. In address mode there is nothing to close, because
        // each method has already closed the connection it opened.
        if (this.userConn != null) {
            this.userConn.close();
        }

    }
}
