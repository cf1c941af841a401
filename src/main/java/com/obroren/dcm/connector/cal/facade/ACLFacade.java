/*
 * Reads and changes ACL policies and related switch settings through a CAL Connection, using
 * Obroren_* objects: fabric-wide, SCC, DCC and FCS policies, ACL distribution flags, admin-domain
 * and ACL expunge, IOD delay and addressing mode. Methods without a Connection parameter use the
 * supplied userConn or open one from address and the credentials or username and password, and
 * close only a connection they opened. SCC changes run in a fixed order: start an ACL_TXN
 * transaction, create or set the policy to get a sequenceNum, poll its status every three seconds,
 * commit or stop, then activate in a second transaction. One StringBuffer collects error text
 * along that path, and IllegalDataException is rethrown as CALException.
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
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.domain.model.acl.ACLPolicies;
import com.obroren.dcm.domain.model.acl.DCCPolicy;
import com.obroren.dcm.domain.model.acl.FCSPolicy;
import com.obroren.dcm.domain.model.acl.FWPolicy;
import com.obroren.dcm.domain.model.acl.IODDelayTime;
import com.obroren.dcm.domain.model.acl.SCCPolicy;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Wraps ACL, admin-domain, IOD-delay and addressing-mode calls on one switch. A Connection passed
 * to the constructor is shared and never closed here. Otherwise each public call opens its own
 * connection from address and the credentials, or username and password, and closes it in a
 * finally block.
 */
public class ACLFacade {

    private static final Logger _logger = LoggerFactory.getLogger(ACLFacade.class.getName());

    /**
     * Set only by the Connection constructor. When it is non-null, methods without a Connection
     * parameter use it and never close it, so its lifetime belongs to whoever built this facade.
     */
    private Connection userConn = null;
    /**
     * address is set by both address constructors. username and password below are set only by the
     * three-argument one. Connection choice checks credentials first, so the username and password
     * pair is used only when credentials is null.
     */
    private String address = null;
    private String username = null;
    private String password = null;
    /**
     * Set only by the LoginCredentials constructor. Whenever it is non-null it takes precedence
     * over the username and password fields when a connection is opened.
     */
    private LoginCredentials credentials = null;

    /**
     * Private, so callers must use one of the public constructors below. Each of them leaves a way
     * to get a connection.
     */
    private ACLFacade() {
    }

    /**
     * Null is rejected so that userConn != null can serve later as the sign that the connection
     * was supplied and must not be closed here.
     */
    public ACLFacade(Connection userConn) {
        if (userConn == null) {
            throw new IllegalArgumentException("userConn can't be null");
        }
        this.userConn = userConn;
    }

    /**
     * All three values must be non-null. credentials stays null, so every self-opened connection
     * takes the getConnection(address, username, password) branch.
     */
    public ACLFacade(String address, String username, String password) {

        if (address == null) {
            throw new IllegalArgumentException("address can't be null");
        }

        if (username == null) {
            throw new IllegalArgumentException("username can't be null");
        }

        if (password == null) {
            throw new IllegalArgumentException("password can't be null");
        }
        this.address = address;
        this.username = username;
        this.password = password;
    }

    /**
     * credentials is checked before its getters are called, so a null object fails with its own
     * message rather than on getUsername. The username and password fields stay null in this mode.
     */
    public ACLFacade(String address, LoginCredentials credentials) {
        if (credentials == null) {
            throw new IllegalArgumentException("LoginCredentials can't be null");
        }

        if (address == null) {
            throw new IllegalArgumentException("address can't be null");
        }

        if (credentials.getUsername() == null) {
            throw new IllegalArgumentException("username can't be null");
        }

        if (credentials.getPassword() == null) {
            throw new IllegalArgumentException("password can't be null");
        }
        this.address = address;
        this.credentials = credentials;
    }

    /**
     * Reads every Obroren_ACLPolicy once and sorts the results into two ACLPolicies, returned
     * under the keys "Active" and "Defined". Fabric-wide goes to Active whatever its Status. Any
     * other policy is sorted by Status: "0" goes to Defined and "1" goes to Active.
     */
    public Map<String, ACLPolicies> getAllACLPolicies() throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        ACLPolicies nonActiveACLPolicies = new ACLPolicies();
        ACLPolicies activeACLPolicies = new ACLPolicies();
        ArrayList<DCCPolicy> activeDCCPolicyList = new ArrayList<DCCPolicy>();
        ArrayList<DCCPolicy> definedDCCPolicyList = new ArrayList<DCCPolicy>();
        ArrayList<FCSPolicy> activeFCSPolicyList = new ArrayList<FCSPolicy>();
        ArrayList<FCSPolicy> definedFCSPolicyList = new ArrayList<FCSPolicy>();
        Map<String, ACLPolicies> policiesMap = new HashMap<String, ACLPolicies>();

        Property propType;
        Property propStatus;
        // Captured once, so the finally block closes only a connection that this call opened.
        boolean isConnSupplied = (this.userConn != null);

        try {
            // A supplied connection wins. Otherwise credentials, when present, is preferred over
            // the username and password pair.
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            List<Response> responses = conn.getObjects("Obroren_ACLPolicy");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                // Responses without a Type property are skipped entirely.
                if (properties.get("Type") != null) {
                    propType = properties.get("Type");
                    propStatus = properties.get("Status");

                    //Fabric-wide policy is always treated as active
                    if (propType.getValue().equals("FabWide")) {
                        // A later FabWide response replaces an earlier one, because the policy
                        // holds a single fabric-wide entry.
                        activeACLPolicies.setFwPolicy(DTOFactory.createFabWidePolicy(response.getProperties()));
                    //Creating Defined ACL Policy List
                    } else if (propStatus.getValue().equals("0")) {
                        // SCC is a single slot, so the last defined SCC seen wins, while DCC and
                        // FCS collect into lists. Types other than SCC, DCC and FCS are dropped.
                        if (propType.getValue().equals("SCC")) {
                            nonActiveACLPolicies.setSccPolicy(DTOFactory.createSCCPolicy(response.getProperties()));
                        } else if (propType.getValue().equals("DCC")) {
                            definedDCCPolicyList.add(DTOFactory.createDCCPolicy(response.getProperties()));
                        } else if (propType.getValue().equals("FCS")) {
                            definedFCSPolicyList.add(DTOFactory.createFCSPolicy(response.getProperties()));
                        }
                     //Creating Active ACL Policy List
                    } else if (propStatus.getValue().equals("1")){
                        // Status values other than "0" and "1" fall through every branch and are
                        // ignored.
                        if (propType.getValue().equals("SCC")) {
                            activeACLPolicies.setSccPolicy(DTOFactory.createSCCPolicy(response.getProperties()));
                        } else if (propType.getValue().equals("DCC")) {
                            activeDCCPolicyList.add(DTOFactory.createDCCPolicy(response.getProperties()));
                        } else if (propType.getValue().equals("FCS")) {
                            activeFCSPolicyList.add(DTOFactory.createFCSPolicy(response.getProperties()));
                        }
                    }
                }
            }

            // The lists are attached after the loop, so both results carry DCC and FCS lists even
            // when they are empty. Example: responses {FabWide}, {SCC,0}, {DCC,1}, {DCC,1} give
            // Active a fabric-wide policy, two DCCs and an empty FCS list, and give Defined the
            // SCC with empty DCC and FCS lists.
            nonActiveACLPolicies.setDccPolicyList(definedDCCPolicyList);
            activeACLPolicies.setDccPolicyList(activeDCCPolicyList);
            nonActiveACLPolicies.setFcsPolicy(definedFCSPolicyList);
            activeACLPolicies.setFcsPolicy(activeFCSPolicyList);

            // Callers look the two groups up by these exact keys. The map always holds both once
            // the scan finishes.
            policiesMap.put("Active", activeACLPolicies);
            policiesMap.put("Defined", nonActiveACLPolicies);

        } catch (IllegalDataException ide) {
            // Only IllegalDataException is converted. ConnectException, ConnectionFailedException
            // and CALException propagate as they are, and the finally block still runs.
            throw new CALException(ide.getMessage(), ide);
        } finally {
            // A supplied connection is left open for its owner, and the null check covers a
            // failure inside getConnection.
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return policiesMap;
    }

    /**
     * Same scan as getAllACLPolicies, but it builds only the active group. Fabric-wide is taken
     * whatever its Status, while SCC, DCC and FCS need Status "1".
     */
    public ACLPolicies getActiveACLPolicies() throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        ACLPolicies aclPolicies = new ACLPolicies();
        ArrayList<DCCPolicy> dccPolicyList = new ArrayList<DCCPolicy>();
        ArrayList<FCSPolicy> fcsPolicyList = new ArrayList<FCSPolicy>();

        Property propStatus;
        Property propType;
        boolean isConnSupplied = (this.userConn != null);

        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            List<Response> responses = conn.getObjects("Obroren_ACLPolicy");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                if (properties.get("Type") != null) {
                    propStatus = properties.get("Status");
                    propType = properties.get("Type");

                    //Creating active FW Policy List
                    if (propType.getValue().equals("FabWide")) {
                        // A later FabWide response overwrites an earlier one here too.
                        aclPolicies.setFwPolicy(DTOFactory.createFabWidePolicy(response.getProperties()));
                        //Creating active SCC Policy List
                    } else if (propType.getValue().equals("SCC")
                            && propStatus.getValue().equals("1")) {
                        // Status is compared only after the Type matches, and a later active SCC
                        // replaces an earlier one.
                        aclPolicies.setSccPolicy(DTOFactory.createSCCPolicy(response.getProperties()));
                    } else if (propType.getValue().equals("DCC")
                            && propStatus.getValue().equals("1")) {
                        dccPolicyList.add(DTOFactory.createDCCPolicy(response.getProperties()));
                    } else if (propType.getValue().equals("FCS")
                            && propStatus.getValue().equals("1")) {
                        fcsPolicyList.add(DTOFactory.createFCSPolicy(response.getProperties()));
                    }
                }
            }
            // Attached even when empty, so callers get lists rather than whatever ACLPolicies
            // holds by default.
            aclPolicies.setDccPolicyList(dccPolicyList);
            aclPolicies.setFcsPolicy(fcsPolicyList);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return aclPolicies;
    }

    /**
     * Returns only policies with Type DCC and Status "1". When there are none, the result is an
     * empty list.
     */
    public ArrayList<DCCPolicy> getActiveDCCPolicies() throws ConnectException, ConnectionFailedException, CALException {
        ArrayList<DCCPolicy> dccPoliciesList = null;
        DCCPolicy dccPolicy = null;
        Connection conn = null;
        Property propType;
        Property propStatus;
        boolean isConnSupplied = (this.userConn != null);
        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            // The list is created after the connection is obtained. If getConnection throws, the
            // exception leaves the method and the null initial value is never returned.
            dccPoliciesList = new ArrayList<DCCPolicy>();
            List<Response> responses = conn.getObjects("Obroren_ACLPolicy");
            for (Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                if (properties.get("Type") != null) {
                    propType = properties.get("Type");
                    propStatus = properties.get("Status");
                    if (propType.getValue().equals("DCC")
                            && propStatus.getValue().equals("1")) {
                        dccPolicy = DTOFactory.createDCCPolicy(response.getProperties());
                        dccPoliciesList.add(dccPolicy);
                    }
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return dccPoliciesList;
    }

    /**
     * Runs on the caller's connection and never closes it. It sets the VF context, starts an
     * ACL_TXN, creates and commits the SCC policy, then activates it in a separate transaction.
     * The result is true only when both the committed create and the activation succeed.
     */
    public boolean createSCCPolicy(final Connection conn, int VFID, final ArrayList<NameValue> members, StringBuffer errorMsg) throws ConnectException, ConnectionFailedException, CALException {
        if (_logger.isInfoEnabled()) {
            _logger.info("Entered createSCCPolicy", new Object[0]);
        }
        long txnID = 0;
        Response responseObj = null;
        for (NameValue nv : members) {
            _logger.debug("createSCCPolicy - members:name= {0}, value= {1}", new Object[]{nv.getName(), nv.getValue()});
        }
        boolean operationStatus = false;
        try {
            // Set on the caller's connection before any transaction call, and not reset
            // afterwards.
            conn.setVFContext(VFID);
            Map<String, Property> properties = null;
            responseObj = createTransaction(conn, errorMsg, "ACL_TXN");
            if(_logger.isInfoEnabled()) _logger.info("createSCCPolicy - createTransaction resp:: {0}",new Object[]{responseObj});
            properties = responseObj.getProperties();
            // Without an Id there is no transaction to stop, so the method records the message in
            // errorMsg and throws at once.
            if (properties.get("Id") == null) {
                _logger.info("createSCCPolicy - error - invalid transaction id - null::", new Object[0]);
                errorMsg.append("Start Transaction returned incorrect response while trying to create SCC policy(createSCCPolicy) - Transaction ID missing");
                throw new CALException("CALException - Start Transaction returned incorrect response while trying to create SCC policy(createSCCPolicy) - Transaction ID missing");
            }
            txnID = CALUtil.getPropertyLongValue(properties, "Id");
            if(_logger.isInfoEnabled()) _logger.info("createSCCPolicy - txnID::{0}",new Object[]{txnID});
            _logger.info("createSCCPolicy - calling create SCC policy", new Object[0]);
            // true makes the inner method commit. With false it would return false even after a
            // successful create, because its result requires the commit.
            operationStatus = createSCCPolicy(conn, txnID, members, errorMsg, true);
            if (operationStatus) {
                // Activation is attempted only after the create was committed, and its own
                // transaction decides the final status.
                operationStatus = activatePolicy(conn, errorMsg);
                _logger.info("In createSCCPolicy - After activate SCC policy operationStatus:{0}", new Object[]{operationStatus});
            }
        } catch (IllegalDataException ide) {
            _logger.error("IllegalDataException- createSCCPolicy: {0}",
                    new Object[]{ide.getMessage()});
             throw new CALException(ide.getMessage(), ide);
        }
        _logger.info("Create SCC Policy: Operation Status:{0}, errorMsg:{1}", new Object[]{operationStatus,  errorMsg});
        return operationStatus;
    }

    /**
     * When isSCCDefined is set, reads the defined SCC policy and, in one transaction, removes its
     * current non-EMPTY members, then appends the requested ones. Otherwise, or if that read fails
     * with CALException, it creates the policy. After a successful change it activates.
     * Self-opened connections are closed at the end.
     */
    public boolean replaceOrCreateSCCPolicy(int VFID, final ArrayList<NameValue> members, StringBuffer errorMsg, boolean isSCCDefined) throws ConnectException, ConnectionFailedException, CALException {

        if(_logger.isInfoEnabled()) _logger.info("Entered replaceOrCreateSCCPolicy",new Object[0]);
        Connection conn = null;
        long txnID = 0;
        Property propType = null;
        Response responseObj = null;
        ArrayList<NameValue> removeMemberList = new ArrayList<NameValue>();
        ArrayList<NameValue> appendMemberList = new ArrayList<NameValue>();

        for (NameValue nv : members) {
            _logger.info("appendMemberList - members:name= {0},value= {1}", new Object[]{nv.getName(), nv.getValue()});
        }
        // appendMemberList is a copy of members, so it is empty only when members is empty.
        appendMemberList.addAll(members);
        boolean operationStatus = false;
        boolean isConnSupplied = (this.userConn != null);
        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            conn.setVFContext(VFID);
            if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy - Got connection:",new Object[0]);
            if (isSCCDefined) {
                try {
                    if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy - isSCCDefined:",new Object[0]);
                    // Status "0" selects the defined policy, not the active one, on the same
                    // connection whose VF context was just set.
                    SCCPolicy sccPolicyObj = getSCCPolicy(conn, "0");
                    List<NameValue> switchList = sccPolicyObj.getSwitchList();
                    NameValue nameValueObj = null;
                    for (int i = 0; i < switchList.size(); ++i) {
                        nameValueObj = switchList.get(i);
                        // Entries whose value equals EMPTY, ignoring case, are kept out of the
                        // removal list. The index i is used only for logging.
                        if (!nameValueObj.getValue().equalsIgnoreCase("EMPTY")) {
                            removeMemberList.add(nameValueObj);
                            _logger.info("removeMemberList : {0} members:name= :{1}, value= {2}", new Object[]{i, nameValueObj.getName(), nameValueObj.getValue()});
                        }
                    }
                    if(_logger.isInfoEnabled()){
                        _logger.info("replaceOrCreateSCCPolicy - appendMemberList:{0}", new Object[]{appendMemberList.size()});
                        _logger.info("replaceOrCreateSCCPolicy - removeMemberList:{0}", new Object[]{removeMemberList.size()});
                    }
                } catch (CALException calex) {
                    // A failed read switches to the create path, so the later branch builds a new
                    // policy from members.
                    isSCCDefined = false;
                }
            }
            Map<String, Property> properties = null;

            // Nothing to remove and nothing to append: no transaction is started and no activation
            // runs, but true is returned. Example: the defined SCC holds only an EMPTY entry and
            // members is empty.
            if (isSCCDefined && removeMemberList.size() == 0 && appendMemberList.size() == 0) {
                operationStatus = true;
                if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy !isSCCDefined- operationStatus set to true:",new Object[0]);
            }
            else {
                if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy - isSCCDefined:{0}, removeMemberList:{1}, appendMemberList:{2}",new Object[]{isSCCDefined, removeMemberList, appendMemberList});
                // A single transaction covers both the remove and the append steps, or the create
                // step.
                responseObj = createTransaction(conn, errorMsg, "ACL_TXN");
                if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy - createTransaction resp::{0}",new Object[]{responseObj});
                properties = responseObj.getProperties();
                if (properties.get("Id") == null) {
                    if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy - error - invalid transaction id - null::",new Object[0]);
                    errorMsg.append("Start Transaction returned incorrect response while trying to create SCC policy - Transaction ID missing");
                    throw new CALException("Start Transaction returned incorrect response while trying to create SCC policy - Transaction ID missing");
                }
                txnID = CALUtil.getPropertyLongValue(properties, "Id");
                if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy - txnID::{0}",new Object[]{txnID});
                if (!isSCCDefined) {
                    if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy - create SCC policy",new Object[0]);
                    // The create path uses members directly and commits inside createSCCPolicy.
                    operationStatus = createSCCPolicy(conn, txnID, members, errorMsg, true);

                    if(_logger.isInfoEnabled()) { _logger.info("replaceOrCreateSCCPolicy - create SCC policy operationStatus:{0}",new Object[]{operationStatus});
                        _logger.info("replaceOrCreateSCCPolicy - create SCC policy :{0}", new Object[]{errorMsg});
                    }
                    }
                    else {
                    // The remove step commits only when no append follows, so remove and append
                    // land in one commit.
                    boolean shouldEndTransaction = false;
                    if (appendMemberList.isEmpty()) {
                        shouldEndTransaction = true;
                    }
                    // Example: 2 members to remove and 3 to append. Remove runs with
                    // shouldEndTransaction false, so its result is false, and append then
                    // overwrites operationStatus and commits. With 2 to remove and 0 to append,
                    // remove commits itself.
                    if (!removeMemberList.isEmpty() && removeMemberList.size() != 0) {
                        operationStatus = setSCCPolicy(conn, txnID, removeMemberList, "remove", errorMsg, shouldEndTransaction);
                        if(_logger.isInfoEnabled()) { _logger.info("replaceOrCreateSCCPolicy - remove SCC policy operationStatus:{0}",new Object[]{operationStatus});
                            _logger.info("replaceOrCreateSCCPolicy - remove SCC policy {0}:", new Object[]{errorMsg});  }
                        }
                            // When this runs, its result replaces the remove step's result, so
                            // operationStatus reflects the committed step.
                            if(!appendMemberList.isEmpty() && appendMemberList.size() != 0){
                            shouldEndTransaction = true;
                            operationStatus = setSCCPolicy(conn, txnID, appendMemberList, "append", errorMsg, shouldEndTransaction);
                            if(_logger.isInfoEnabled()) { _logger.info("replaceOrCreateSCCPolicy - append SCC policy operationStatus:{0}",new Object[]{operationStatus});
                                _logger.info("replaceOrCreateSCCPolicy - append SCC policy :{0}", new Object[]{errorMsg});}
                            }
                        }
                        // Runs for both the create and the modify paths, but only if the committed
                        // step reported success. Activation uses its own new transaction.
                        if (operationStatus) {
                        operationStatus = activatePolicy(conn, errorMsg);
                        if(_logger.isInfoEnabled()) _logger.info("replaceOrCreateSCCPolicy - activate SCC policy operationStatus:{0}",new Object[]{operationStatus});
                    }
            }
        } catch (IllegalDataException ide) {
            _logger.error("replaceOrCreateSCCPolicy IllegalDataException:{0}", new Object[]{ide.getMessage()});
             throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return operationStatus;
    }

    /**
     * Creates an Obroren_Txn with action START and the given type. It passes transaction id 0
     * because no transaction exists yet. Any exception other than IllegalDataException, including
     * CALException from createObject, gets a note in errorMsg and is rethrown as CALException. The
     * response is not checked here, so callers must test it for Id.
     */
    private Response createTransaction(final Connection conn, StringBuffer errorMsg, String txnType) throws ConnectException, ConnectionFailedException, CALException {
        Response retResponse = null;
        try {
            Map<String, Property> properties = new  HashMap<String, Property>();
            properties.put("action", new Property("action", "string", "START"));
            properties.put("type", new Property("type", "string", txnType));
            retResponse = conn.createObject("Obroren_Txn", properties, 0);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (Exception e) {
            errorMsg.append("Error while starting transaction : " + e.getMessage());
            throw new CALException("Error while starting transaction : ", e);
        }
        // Logs all property keys and values of the start response. This also dereferences the
        // response, so a null one fails here.
        _logger.info("Transaction response 8888888888888 {0}      :   val   {1} ", new Object[]{retResponse.getProperties().keySet().toString(), retResponse.getProperties().values().toString()});
        return retResponse;
    }

    /**
     * Reads the Obroren_ACLPolicy named SCC_POLICY with the given Status: this code passes "0" for
     * defined, while the getters elsewhere treat "1" as active. Without a Members property, an
     * empty SCCPolicy is returned. The caller's connection is not closed.
     */
    public SCCPolicy getSCCPolicy(final Connection conn, String policyType) throws ConnectException, ConnectionFailedException, CALException {
        SCCPolicy sccPolicy = new SCCPolicy();
        try {
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("Name", new Property("Name", "string", "SCC_POLICY"));
            properties.put("Status", new Property("Status", "uint16", policyType));
            Response response = conn.getObject("Obroren_ACLPolicy", properties);
            if (response.getProperties().get("Members") != null) {
                sccPolicy = DTOFactory.createSCCPolicy(response.getProperties());
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }
        return sccPolicy;
    }

    /**
     * Returns a map from the name in each Distribution entry to an accept flag. Only the first
     * Obroren_ACLReject response is read, so an empty response list throws before anything is
     * read. The map is empty when there is no Distribution property.
     */
    public Map<String, Boolean> getACLAcceptDistributionOnSwitch() throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        Map<String, Boolean> ret = new HashMap<String, Boolean>();
        boolean isConnSupplied = (this.userConn != null);
        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            List<Response> responseList = conn.getObjects("Obroren_ACLReject");
            Response response = responseList.get(0);
            if (response.getProperties().get("Distribution") != null) {
                // Each NameValue becomes one map entry, and a repeated name keeps the last flag.
                List<NameValue> aclAcceptDistributions = response.getProperties().get("Distribution").getNameValues();
                NameValue nameValueObj = null;
                for (int i = 0; i < aclAcceptDistributions.size(); ++i) {
                    nameValueObj = aclAcceptDistributions.get(i);
                    // The switch reports rejection; a "yes" here means distributions are not accepted
                    Boolean acceptDistributionFlag = new Boolean(!nameValueObj.getValue().equalsIgnoreCase("yes"));
                    // Example: entry (SCC, "Yes") stores SCC mapped to false, and (DCC, "no")
                    // stores DCC mapped to true.
                    ret.put(nameValueObj.getName(), acceptDistributionFlag);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return ret;
    }

    /**
     * Creates SCC_POLICY with Type SCC and Status "0", the defined state, inside txnID. It waits
     * for the switch to finish and commits when shouldEndTransaction is set. Because ret requires
     * the commit, a call with shouldEndTransaction false returns false even when the create
     * succeeds.
     */
    public boolean createSCCPolicy(final Connection conn, long txnID, final ArrayList<NameValue> members, StringBuffer errorMsg, boolean shouldEndTransaction) throws ConnectException, ConnectionFailedException, CALException {
        boolean ret = false;
        boolean hasCreatSCCPolicy = false;
        boolean hasCommittedTxn = false;
        boolean hasAbortTxn = false;
        String sequenceNum = null;
        Property propType = null;
        Response response = null;
        try {
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("Type", new Property("Type", "string", "SCC"));
            properties.put("Members", new Property("Members", "valuemap_array", members, true));
            properties.put("Status", new Property("Status", "uint16", "0"));
            properties.put("Name", new Property("Name", "string", "SCC_POLICY"));
            response = conn.createObject("Obroren_ACLPolicy", properties, txnID);
            // Appended whatever the outcome, before the sequence number or status is checked, so
            // errorMsg is written even when the create later succeeds.
            errorMsg.append("Error performing the operation : " + "Creating SCC policy" + ":\n" + response.getErrorMessage() + "\n");
            properties = response.getProperties();
            // sequenceNum names this operation within the transaction. Polling and the commit both
            // need it, so without it the method throws.
            if (properties.get("sequenceNum") == null) {
                errorMsg.append("Incorrect response returned while creating SCC policy - Sequence ID missing(createSCCPolicy)");
                throw new CALException("CALException - Incorrect response returned while creating SCC policy - Sequence ID missing(createSCCPolicy)");
            }
            propType = properties.get("sequenceNum");
            sequenceNum = propType.getValue();
            // false for isTransactionClose: a "Done" status counts at once, without waiting for
            // the transaction to be Closed.
            hasCreatSCCPolicy = waitForAsyncOperation(conn, txnID, sequenceNum, errorMsg, "Creating SCC policy", "Obroren_ACLPolicy", false);

            if (hasCreatSCCPolicy && shouldEndTransaction) {
                hasCommittedTxn = endTransaction(conn, txnID, sequenceNum, "COMMIT", errorMsg);
            }

        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }
        ret = (hasCreatSCCPolicy && hasCommittedTxn);
        return ret;
    }

    /**
     * Deletes the defined (Status "0") policy with this name, outside any transaction, then runs
     * activatePolicy. The result is the activation result. Activation messages go to a local
     * buffer that is not returned, so callers see only the log line.
     */
    public boolean deleteAclPolicy(Connection conn, String policyName) throws ConnectException, ConnectionFailedException, CALException {
        new HashMap<String, Object>();
        Map<String, Property> properties = new HashMap<String, Property>();
        properties.put("Name", new Property("Name", "string", policyName));
        properties.put("Status", new Property("Status", "uint16", "0"));
        conn.deleteObject("Obroren_ACLPolicy", properties);
        StringBuffer errorMsg = new StringBuffer();
        boolean activated = activatePolicy(conn, errorMsg);
        _logger.info("In deleteAclPolicy, PolicyName: {0}, activated: {1}", new Object[]{ policyName, activated});
        return activated;
    }

    /**
     * Opens its own ACL_TXN transaction, sends "activate" to Obroren_ACLConfig, waits for it, and
     * commits. Returns true only if both the activate and the commit finish with "Done". A start
     * response without an Id throws after appending to errorMsg.
     */
    public boolean activatePolicy(final Connection conn, StringBuffer errorMsg) throws ConnectException, ConnectionFailedException, CALException {

        boolean ret = false;
        boolean hasActivatedPolicy = false;
        boolean hasCommittedTxn = false;
        boolean hasAbortTxn = true;
        String sequenceNum = null;
        Property propType = null;
        long txnID = 0;
        Response responseObj = null;

        // Starts a new transaction even when the caller's own transaction has just been committed.
        // Activation is never folded into the caller's transaction.
        responseObj = createTransaction(conn, errorMsg, "ACL_TXN");
        Map<String, Property> properties = responseObj.getProperties();
        if (properties.get("Id") != null) {
            txnID = CALUtil.getPropertyLongValue(properties, "Id");
            _logger.info("Activate policy txnId:{0}", new Object[]{txnID});
            try {
                properties = new HashMap<String, Property>();
                properties.put("Action", new Property("Action", "string", "activate"));
                // Sends Action activate to Obroren_ACLConfig within the new transaction. The
                // switch answers with a sequenceNum that is then polled.
                responseObj = conn.setObject("Obroren_ACLConfig", properties, txnID);
                properties = responseObj.getProperties();
                if (properties.get("sequenceNum") == null) {
                    errorMsg.append("Incorrect response returned while activating policy - Sequence ID missing(activatePolicy)");
                    throw new CALException("CALException - Incorrect response returned while activating policy - Sequence ID missing(activatePolicy)");
                }

                propType = properties.get("sequenceNum");
                sequenceNum = propType.getValue();
                hasActivatedPolicy = waitForAsyncOperation(conn, txnID, sequenceNum, errorMsg, "Activating policy", "Obroren_ACLConfig", false);
                if (hasActivatedPolicy) {
                    _logger.debug("hasActivatedPolicy: {0}", new Object[]{hasActivatedPolicy});
                    // Commits with the sequence number of the activate operation. A failed wait
                    // skips the commit, and waitForAsyncOperation has already stopped the
                    // transaction in that case.
                    hasCommittedTxn = endTransaction(conn, txnID, sequenceNum, "COMMIT", errorMsg);
                }
            } catch (IllegalDataException ide) {
                throw new CALException(ide.getMessage(), ide);
            }
            ret = (hasActivatedPolicy && hasCommittedTxn);
            return ret;
        }

        // Reached only when the start response had no Id, after errorMsg is extended.
        errorMsg.append("Start Transaction returned incorrect response while trying to activate policy - Transaction ID missing(activatePolicy)");
        throw new CALException("CALException - Start Transaction returned incorrect response while trying to activate policy- Transaction ID missing(activatePolicy)");
    }

    /**
     * Appends every property of the first Obroren_TxnResponse for this sequence number to
     * errorMsg, each preceded by "Details:". An empty result throws on get(0).
     */
    private void getErrorReport(final Connection conn, Long txnID, String sequenceNum, String targetClassName, StringBuffer errorMsg) throws ConnectException, ConnectionFailedException, CALException {
        List<Response> retResponses = null;
        try {
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("sequenceNum", new Property("sequenceNum", "sint32", sequenceNum));
            properties.put("Id", new Property("Id", "uint32", String.valueOf(txnID)));
            // Looks up the Obroren_TxnResponse objects tied to this transaction and sequence
            // number through Obroren_TxnData. The transaction id goes both in the Id key and in
            // the call's own transaction argument.
            retResponses = conn.getAssociatedObjects("Obroren_TxnResponse", properties, "Obroren_TxnData", "", txnID.longValue());
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }
        Response responseObj = retResponses.get(0);
        Map<String, Property> properties = responseObj.getProperties();
        Iterator<Property> propIter = properties.values().iterator();
        Property propType = null;
        while (propIter.hasNext()) {
            propType = propIter.next();
            // No separator follows each value. Example: two properties give
            // "Details:\nstatus:ErrorDetails:\nstatusMessage:...".
            errorMsg.append("Details:\n");
            errorMsg.append(propType.getName() + ":" + propType.getValue());
        }
    }

    /**
     * Like the transactional createSCCPolicy, but sends setObject with an Action, which
     * replaceOrCreateSCCPolicy passes as "remove" or "append". It changes the defined SCC_POLICY,
     * waits, and commits when asked. The result is true only when the commit also happened.
     */
    public boolean setSCCPolicy(final Connection conn, long txnID, final ArrayList<NameValue> members, String action, StringBuffer errorMsg, boolean shouldEndTransaction) throws ConnectException, ConnectionFailedException, CALException {
        boolean ret = false;
        _logger.info("Entered setSCCPolicy with txnId:{0}", new Object[]{txnID});
        boolean hasSetSCCPolicy = false;
        boolean hasCommittedTxn = false;
        boolean hasAbortTxn = false;
        String sequenceNum = null;
        Property propType = null;
        Response response = null;
        try {
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("Type", new Property("Type", "string", "SCC"));
            properties.put("Members", new Property("Members", "valuemap_array", members, true));
            properties.put("Status", new Property("Status", "uint16", "0"));
            properties.put("Name", new Property("Name", "string", "SCC_POLICY"));
            properties.put("Action", new Property("Action", "string", action));
            response = conn.setObject("Obroren_ACLPolicy", properties, txnID);
            properties = response.getProperties();
            if (properties.get("sequenceNum") == null) {
                errorMsg.append("Incorrect response returned while setting SCC policy - Sequence ID missing(setSCCPolicy)");
                throw new CALException("CALException - Incorrect response returned while setting SCC policy - Sequence ID missing(setSCCPolicy)");
            }
            propType = properties.get("sequenceNum");
            sequenceNum = propType.getValue();
            // The description contains "SCC", so pollForStatus adds no "Error performing the
            // operation" prefix on failure; only the statusMessage detail is recorded.
            hasSetSCCPolicy = waitForAsyncOperation(conn, txnID, sequenceNum, errorMsg, "Creating SCC policy", "Obroren_ACLPolicy", false);

            if (hasSetSCCPolicy && shouldEndTransaction) {
                hasCommittedTxn = endTransaction(conn, txnID, sequenceNum, "COMMIT", errorMsg);
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }
        ret = (hasSetSCCPolicy && hasCommittedTxn);
        return ret;
    }

    /**
     * Replaces the members of the active (Status "1") FABWIDE_POLICY in one setObject call, with
     * no transaction, polling or activation. The response is discarded, so only exceptions signal
     * failure.
     */
    public void setFWCPPolicy(List<NameValue> members) throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (this.userConn != null);

        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("Name", new Property("Name", "string", "FABWIDE_POLICY"));
            properties.put("Type", new Property("Type", "string", "FabWide"));
            properties.put("Status", new Property("Status", "uint16", "1"));
            properties.put("Action", new Property("Action", "string", "replace"));
            properties.put("Members", new Property("Members", "valuemap_array", members, true));
            conn.setObject("Obroren_ACLPolicy", properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

    }

    /**
     * Sends the same key set as setFWCPPolicy, Action replace included, but as a deleteObject on
     * Obroren_ACLPolicy. There is no transaction or activation.
     */
    public void deleteFWCPPolicy(List<NameValue> members) throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (this.userConn != null);

        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("Name", new Property("Name", "string", "FABWIDE_POLICY"));
            properties.put("Type", new Property("Type", "string", "FabWide"));
            properties.put("Status", new Property("Status", "uint16", "1"));
            properties.put("Action", new Property("Action", "string", "replace"));
            properties.put("Members", new Property("Members", "valuemap_array", members, true));
            conn.deleteObject("Obroren_ACLPolicy", properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

    }

    /**
     * Sets one Distribution entry, policyType mapped to parameterValue, on the Obroren_ACLReject
     * object of the given switch. The WWN is lower-cased here, and in pollForFabricStability,
     * before being used as the Name key.
     */
    public void setDistributionParameter(String switchWWN, String policyType, String parameterValue) throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (this.userConn != null);

        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            Map<String, Property> properties = new HashMap<String, Property>();
            ArrayList<NameValue> nameValueList = new ArrayList<NameValue>();
            NameValue distProp = new NameValue();
            distProp.setName(policyType);
            distProp.setValue(parameterValue);
            nameValueList.add(distProp);
            properties.put("Distribution", new Property("Distribution", "valuemap_array", nameValueList, true));
            properties.put("Name", new Property("Name", "string", switchWWN.toLowerCase()));
            conn.setObject("Obroren_ACLReject", properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

    }

    /**
     * Sends action expunge to Obroren_ADConfig. status becomes true once setObject returns, and
     * every failure leaves as an exception, so the method returns true or throws.
     */
    public boolean clearAdminDomainConfiguration() throws ConnectException, ConnectionFailedException, CALException {
        boolean status = false;
        Connection conn = null;
        boolean isConnSupplied = (this.userConn != null);
        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("action", new Property("action", "string", "expunge"));
            conn.setObject("Obroren_ADConfig", properties);
            status = true;
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return status;
    }

    /**
     * Same pattern as clearAdminDomainConfiguration, aimed at Obroren_ACLConfig: it returns true
     * or throws.
     */
    public boolean clearACLConfiguration() throws ConnectException, ConnectionFailedException, CALException {
        boolean status = false;
        Connection conn = null;
        boolean isConnSupplied = (this.userConn != null);
        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("action", new Property("action", "string", "expunge"));
            conn.setObject("Obroren_ACLConfig", properties);
            status = true;
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return status;
    }

    /**
     * Polls the operation until its status is no longer Progress or Queued, sleeping 3000 ms
     * between polls. The loop has no iteration limit. Example: Queued, Progress, Done means two
     * sleeps, about six seconds, then true. Error and TopLevelError stop the transaction and
     * return false. Any other status is written to errorMsg and returns false.
     */
    private boolean waitForAsyncOperation(final Connection conn, long txnID, String sequenceNum, StringBuffer errorMsg, String operationDes, String targetClassName, boolean isTransactionClose) throws ConnectException, ConnectionFailedException, CALException {
        boolean ret = false;
        String opStatus = pollForStatus(conn, txnID, sequenceNum, errorMsg, operationDes, isTransactionClose).trim();
        while (opStatus.equalsIgnoreCase("Progress") || opStatus.equalsIgnoreCase("Queued")) {
            try {
                Thread.sleep(3000L);
                // Later results are not trimmed here. The comparisons are case-insensitive, and
                // pollForStatus trims its own value.
                opStatus = pollForStatus(conn, txnID, sequenceNum, errorMsg, operationDes, isTransactionClose);
            } catch (InterruptedException e) {
            }
        }

        if (opStatus.equalsIgnoreCase("Done")) {
            ret = true;
        } else if (opStatus.equalsIgnoreCase("Error")) {
            // endTransaction returns true for STOP once setObject returns, so "success" here means
            // only that the STOP request was accepted.
            boolean abortTransaction = endTransaction(conn, txnID, sequenceNum, "STOP",errorMsg);
            if (abortTransaction) {
                errorMsg.append("Abort transaction - success\n");
            } else {
                errorMsg.append("Abort transaction - Failed\n");
            }
        } else if (opStatus.equalsIgnoreCase("TopLevelError")) {
            boolean abortTransaction = endTransaction(conn, txnID, sequenceNum, "STOP",errorMsg);
            if (abortTransaction) {
                errorMsg.append("Abort transaction - success\n");
            } else {
                errorMsg.append("Abort transaction - Failed\n");
            }

        } else {
            // Covers statuses such as an empty string, where no transaction stop is sent.
            errorMsg.append("Error : Unknown status received for transaction \n");
            errorMsg.append(opStatus);
        }
            return ret;
    }

    /**
     * Reads Obroren_TxnResponse for this transaction and sequence number and returns its trimmed
     * "status". Both "status" and "txnStatus" must be present, otherwise a CALException is thrown.
     * On Error or TopLevelError, a non-blank statusMessage goes into errorMsg; the status itself is
     * still returned, so the caller stops the transaction.
     */
    private String pollForStatus(final Connection conn, long txnID, String sequenceNum, StringBuffer errorMsg, String operationDes, boolean isTransactionClose) throws ConnectException, ConnectionFailedException, CALException {
        Response retResponse = null;
        Map<String, Property> properties = new HashMap<String, Property>();
        String opStatus = null;
        Property propType = null;
        _logger.info("pollForStatus Entered for Txn Id:{0}", new Object[]{txnID});
        try {
            if (_logger.isDebugEnabled()) {
                _logger.debug("pollForStatus Entered for sequenceNum:{0}", new Object[]{sequenceNum});
            }
            properties.put("sequenceNum", new Property("sequenceNum", "sint32", sequenceNum));
            // The transaction id is sent as an unsigned 32-bit string, matching the Id key used in
            // endTransaction.
            properties.put("Id", new Property("Id", "uint32", String.valueOf(txnID).toString()));
            retResponse = conn.getObject("Obroren_TxnResponse", properties, txnID);

        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }
        properties = retResponse.getProperties();
        _logger.debug("pollForStatus properties:{0}", new Object[]{properties});
        _logger.debug("pollForStatus properties - status:{0}", new Object[]{properties.get("status")});
        String tempTxnStatus = "";
        // Both values are required. If either is missing, the branch below records a message and
        // throws instead of returning a status.
        if (properties.get("status") != null && properties.get("txnStatus") != null) {
            propType = properties.get("txnStatus");
            tempTxnStatus = propType.getValue().trim();
            propType = properties.get("status");
            opStatus = propType.getValue().trim();
            // When closing a transaction, keep polling until the transaction itself reports Closed
            if( !tempTxnStatus.trim().equalsIgnoreCase("Closed") && isTransactionClose && ( !opStatus.equalsIgnoreCase("Error") && !opStatus.equalsIgnoreCase("TopLevelError"))){
                _logger.debug("In pollforStatus:opStatus {0},tempTxnStatus {1}, sessionID: {2}", new Object[]{opStatus, tempTxnStatus, conn.getSession()});
                // Example: during a COMMIT wait, status Done with txnStatus Open is reported as
                // Progress, so the caller keeps polling. Done with txnStatus Closed is returned as
                // Done, and Error is never masked.
                opStatus = "Progress";
            }
            if (_logger.isDebugEnabled()) {
                _logger.debug("In pollForStatus for opStatus: {0}, sessionID: {1}", new Object[]{opStatus,conn.getSession()});
                _logger.debug("In pollForStatus for propType:{0}", new Object[]{propType});
            }
            if (opStatus.equalsIgnoreCase("Error") || opStatus.equalsIgnoreCase("TopLevelError")) {
                _logger.info("pollForStatus recieved error response:opStatus{0},tempTxnStatus {1}, sessionID: {2}", new Object[]{opStatus, tempTxnStatus, conn.getSession()});
                // Every call from endTransaction and the SCC methods passes a description
                // containing "SCC", so this prefix appears only for "Activating policy".
                if (!operationDes.contains("SCC")) {
                       errorMsg.append("Error performing the operation : " + operationDes);
                }
                if (properties.get("statusMessage") != null) {
                    propType = properties.get("statusMessage");
                    String value = propType.getValue();
                    // Example: status Error with a blank statusMessage records "Error : Error". A
                    // missing statusMessage records no detail at all.
                    if (value == null || value.trim().equals("")) {
                        value = opStatus;
                    }
                    errorMsg.append("Error : " + value + "\n");
                }
            }
        } else {
            errorMsg.append("Incorrect response returned while pooling for " + operationDes + " status - Status missing\n");
            throw new CALException("Incorrect response returned while pooling for " + operationDes + " status - Status missing");
        }


        return opStatus;
    }

    /**
     * Reads the Obroren_Switch keyed by the lower-cased WWN once, with no loop and no sleep, and
     * returns its trimmed DomainIdConfirmed value for the caller to interpret. If the property is
     * missing, it records a message and throws. The caller's connection is not closed.
     */
    public String pollForFabricStability(final Connection conn, String switchWWN, StringBuffer errorMsg) throws ConnectException, ConnectionFailedException, CALException {
        Response retResponse = null;
        Map<String, Property> properties = new HashMap<String, Property>();
        String opStatus = null;
        Property propType = null;
        try {
            properties.put("CreationClassName", new Property("CreationClassName", "string", "Obroren_Switch"));
            properties.put("Name", new Property("Name", "string", switchWWN.toLowerCase()));
            retResponse = conn.getObject("Obroren_Switch", properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }

        properties = retResponse.getProperties();
        if (_logger.isDebugEnabled()) {
            _logger.debug("pollForStatus properties:{0}", new Object[]{properties});
            _logger.debug("pollForStatus properties - DomainIdConfirmed:{0}", new Object[]{properties.get("DomainIdConfirmed")});
        }
        String tempTxnStatus = "";
        if (properties.get("DomainIdConfirmed") != null) {
            propType = properties.get("DomainIdConfirmed");
            opStatus = propType.getValue().trim();
            if (_logger.isDebugEnabled()) {
                _logger.debug("pollForStatus propType:{0}", new Object[]{propType});
                _logger.debug("pollForStatus opStatus:{0}", new Object[]{opStatus});
            }

        } else {
            errorMsg.append("Incorrect response returned while pooling for DomainIdConfirmed - DomainIdConfirmed missing\n");
            throw new CALException("Incorrect response returned while pooling for DomainIdConfirmed - DomainIdConfirmed missing");
        }


        return opStatus;
    }

    /**
     * Sends action ("COMMIT" or "STOP") for ACL_TXN transaction txnID. A COMMIT then waits with
     * isTransactionClose true, so the wait also requires txnStatus "Closed" before "Done" counts.
     * A STOP, sent after an Error, returns true once the switch accepts it: polling the same
     * sequence number would read that Error again and send STOP without end.
     */
    private boolean endTransaction(Connection conn, long txnID, String sequenceNum, String action, StringBuffer errorMsg) throws ConnectException, ConnectionFailedException, CALException {
        boolean ret = false;
        _logger.info("Entered endTransaction with txnId:{0}", new Object[]{txnID});
        Response retResponse = null;
        Map<String, Property> properties = new HashMap<String, Property>();
        String opStatus = null;
        Property propType = null;
        try {
            properties.put("action", new Property("action", "string", action));
            properties.put("type", new Property("type", "string", "ACL_TXN"));
            properties.put("Id", new Property("Id", "uint32", String.valueOf(txnID)));
            // The transaction is named in the Id property, and the call's own transaction argument
            // is 0, as in createTransaction.
            retResponse = conn.setObject("Obroren_Txn", properties, 0);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }
        // The short circuit means STOP returns true without polling. COMMIT polls with
        // isTransactionClose true until the switch reports the transaction Closed or an error.
        ret = action.equalsIgnoreCase("STOP") || waitForAsyncOperation(conn, txnID, sequenceNum, errorMsg, "Creating SCC policy", "Obroren_Txn", true);
        return ret;
    }

    /**
     * Reads the active (Status "1") FABWIDE_POLICY. Without a Members property, an empty FWPolicy
     * is returned instead of null.
     */
    public FWPolicy getFabricWidePolicy() throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        int active = 1;
        FWPolicy fwPolicy = new FWPolicy();
        boolean isConnSupplied = (this.userConn != null);
        try {
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("Name", new Property("Name", "string", "FABWIDE_POLICY"));
            properties.put("Status", new Property("Status", "uint16", Integer.toString(active)));
            Response response = conn.getObject("Obroren_ACLPolicy", properties);
            if (response.getProperties().get("Members") != null) {
                fwPolicy = DTOFactory.createFabWidePolicy(response.getProperties());
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return fwPolicy;
    }

    /**
     * Writes IODDelaySetReset on the switch named by wwn as the single string domainIp + "," +
     * value; for example, "d" and "v" give "d,v". switchIp is only logged. It returns true or
     * throws, since the setObject response is not inspected.
     */
    public boolean setIODDelayTime(String switchIp, String domainIp, String value, String wwn) throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (this.userConn != null);
        Connection conn = null;
        try {
            _logger.debug("values from session bean  switchIp {0}   domainIp >>>{1}  value >>>{2}   wwn >>{3} ", new Object[]{switchIp, domainIp, value, wwn});
            _logger.debug("login credetials {0} >>>{1} >>> {2}", new Object[]{address, username, "****"});
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("CreationClassName", new Property("CreationClassName", "string", "Obroren_Switch"));
            properties.put("name", new Property("Name", "string", wwn));
            properties.put("IODDelaySetReset", new Property("IODDelaySetReset", "string_array", (domainIp + "," + value).toString()));
            if (_logger.isDebugEnabled()) {
                _logger.debug(" List of CreationClassName setting into object   {0}", new Object[]{properties.get("CreationClassName")});
                _logger.debug(" List of IOD_DELAY setting into object   {0}", new Object[]{properties.get("IODDelaySetReset")});
                _logger.debug(" List of whole properties setting into object   {0}", new Object[]{properties});
            }
            conn.setObject("Obroren_Switch", properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return true;
    }

    /**
     * Returns the IOD delay built from the first Obroren_Switch response whose IODDelaySetReset
     * property is found. If the list is empty, the result is null.
     */
    public IODDelayTime getIODDelayTime() throws ConnectException, ConnectionFailedException, CALException {
        IODDelayTime iodDelayTime = null;
        Connection conn = null;
        boolean isConnSupplied = (this.userConn != null);
        if (_logger.isDebugEnabled()) {
            _logger.debug("Inside ACL Facade   1111", new Object[0]);
        }
        try {
            if (_logger.isDebugEnabled()) {
                _logger.debug("ACL FACADE  address {0} >username>> {1}   >password>>{2} ", new Object[]{address, username, "****"});
            }
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            // Scans every switch the connection reports. The break keeps later switches from
            // replacing the first match.
            List<Response> responses = conn.getObjects("Obroren_Switch");
            Iterator iterator = responses.iterator();
            while (iterator.hasNext()) {
                Response response = (Response) iterator.next();
                Map<String, Property> properties = response.getProperties();
                if (_logger.isDebugEnabled()) {
                    _logger.debug("ACL FACADE   properties.get(CALConstants.IOD_Name)     {0}", new Object[]{properties.get("Name")});
                }
                Property propname = properties.get("IODDelaySetReset");
                if (propname != null && propname.getName().equals("IODDelaySetReset")) {
                    if (_logger.isDebugEnabled()) {
                        _logger.debug(" Property name  {0} /n ACL FACADE create IOD Delay {1} ", new Object[]{"IODDelaySetReset", response.getProperties()});
                    }
                    iodDelayTime = DTOFactory.createIODDelay(properties);
                    break;
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return iodDelayTime;
    }

   /**
    * Sets AddressingMode as a uint8 on the switch named by switchWWN, with no transaction or wait.
    * Unlike setDistributionParameter, the WWN is passed as given, not lower-cased.
    */
   public void setAddressingMode(Short addressingMode, String switchWWN) throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (this.userConn != null);
        if(_logger.isDebugEnabled()) _logger.debug("Inside ACL Facade  setAddressingMode",new Object[0]);
        try {
            if(_logger.isDebugEnabled()) _logger.debug("ACL FACADE  address {0}  >username>> {1}   >password>> {2} ",new Object[]{address,username,"****"});
            conn = (isConnSupplied) ? this.userConn : (credentials != null) ? CALConnector.getConnection(address, credentials) : CALConnector.getConnection(address, username, password);
            _logger.debug("values from  addressingMode {0}", new Object[]{addressingMode});
            _logger.debug("login credetials {0} >>> {1} >>> {2}", new Object[]{address, username, "****"});
            Map<String, Property> keyProperties = new HashMap<String, Property>();
            // String.valueOf turns the Short into its decimal text, and a null Short becomes the
            // text "null".
            Property addressingModeProperty = new Property("AddressingMode", "uint8", String.valueOf(addressingMode));
            keyProperties.put("CreationClassName", new Property("CreationClassName", "string", "Obroren_Switch"));
            keyProperties.put("Name", new Property("Name", "string", switchWWN));
            keyProperties.put("AddressingMode", addressingModeProperty);
            conn.setObject("Obroren_Switch", keyProperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }

}
