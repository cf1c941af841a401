package com.obroren.dcm.connector.snmp.core;

import com.obroren.dcm.common.util.DecryptionUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.SecureTarget;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.event.AuthenticationFailureListener;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StateReference;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TcpAddress;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.AbstractTransportMapping;
import org.snmp4j.transport.DefaultTcpTransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.MultiThreadedMessageDispatcher;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableListener;
import org.snmp4j.util.TableUtils;
import org.snmp4j.util.ThreadPool;

/**
 * The SnmpHandler class performs all core SNMP functions like sending PDU
 * requests, security authentication, timeout handling and transport
 * session management.
 * SnmpHandler uses the SNMP4j libraries for these operations.
 */
public final class SnmpHandler {
    private static final Logger LOG = LoggerFactory.getLogger(SnmpHandler.class);
    /*
     * Snmp session for SNMP protocol operations.
     */

    private static Snmp snmp;

    /*
     * Message dispatchers.
     * The MultiThreadedMessageDispatcher wraps the MessageDispatcherImpl and processes
     * responses and traps/informs on a thread pool.
     */
    private static MessageDispatcherImpl messageDispatcherImpl;
    private static MultiThreadedMessageDispatcher multiThreadedMessageDispatcher;

    /*
     * The USM allows the managing of SNMPv3 users and provides methods for adding/removing SNMPv3 users.
     */
    private static USM usm;

    /**
     * Engine id for this manager.
     */
    private static OctetString engineID;

    private AbstractTransportMapping<?> transportMapping;

    private Address address;
    private int transportUsage;

    private static MPv3 mpv3;

    /**
     * SnmpHandler static fields Initialization
     */
    static {
        messageDispatcherImpl = new MessageDispatcherImpl();

        int threadCount = SnmpConfig.getMessageDispatcherThreadCount();

        ThreadPool threadPool = ThreadPool.create("SnmpMessageDispatcher", threadCount);

        multiThreadedMessageDispatcher = new MultiThreadedMessageDispatcher(threadPool, messageDispatcherImpl);

        engineID = SnmpConfig.getInstance().getEngineID();
        LOG.info("Snmp Handler initialized with engineID: {0}", engineID);

        int bootCount = SnmpConfig.getSnmpAuthoritativeEngineBoots();
        int bootTime = SnmpConfig.getSnmpAuthoritativeEngineTime();

        // USM and the local engine share the engine ID read from SnmpConfig, so the class cannot
        // initialise properly if that ID was never set.
        usm = new USM(SecurityProtocols.getInstance(), engineID, bootCount);
        usm.setLocalEngine(new OctetString(engineID), bootCount, bootTime);

        //RFC3414 USM_ENGINEID_DISCO
        usm.setEngineDiscoveryEnabled(true);

        // The default protocols must be registered before USM can build users with MD5/SHA or
        // DES/AES.
        SecurityProtocols.getInstance().addDefaultProtocols();
        SecurityModels.getInstance().addSecurityModel(usm);

        mpv3 = new MPv3(usm);
        // Only MPv3 is registered here, so v1/v2c messages have no processing model on this
        // dispatcher.
        multiThreadedMessageDispatcher.addMessageProcessingModel(mpv3);

        // A single static Snmp session is shared by every handler; each handler only adds its own
        // transport mapping to it.
        snmp = new Snmp(multiThreadedMessageDispatcher);

        // Close the Snmp session on shutdown
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                try {
                    closeSnmp();
                } catch (Exception e) {
                    LOG.error("Failed to close the Snmp Transport.", e);
                }
            }
        });
    }

    /**
     * SnmpHandler Constructor.
     */
    SnmpHandler(Address address) throws IOException {
        this.address = address;

        // Any address that is not a UdpAddress is cast to TcpAddress, so other address types fail
        // here with ClassCastException.
        if (address instanceof UdpAddress) {
            transportMapping = new DefaultUdpTransportMapping((UdpAddress) address);
            ((DefaultUdpTransportMapping) transportMapping).setReceiveBufferSize(
                    SnmpConfig.getBufferSize());
        } else {
            transportMapping = new DefaultTcpTransportMapping((TcpAddress) address);
        }

        snmp.addTransportMapping(transportMapping);

        // The constructor starts listening but leaves transportUsage at 0; the factory counts the
        // first owner after construction.
        transportMapping.listen();
        LOG.info("Started listening SNMP transport at Address {0}", address);
    }

    void incrementTransportUsage() {
        transportUsage++;
    }

    /**
     * Enables listening over Snmp transport.
     * @return true if transport is in listening state or was successfully made.
     * false if the transport has multiple owners
     * @throws IOException if error occurs while making the transport changes.
     */

    public synchronized boolean listenTransport() throws IOException {
        // A listening transport reports success without changing the owner count.
        if (transportMapping.isListening())
            return true;

        // Restarting is only allowed with no recorded owners; a stopped transport that still has a
        // nonzero count is left closed and false is returned.
        if (transportUsage == 0) {
            transportMapping.listen();
            transportUsage++;
            LOG.info("Started listening SNMP transport at Address {0}", address);
            return true;
        }
        return false;
    }

    /**
     * Closes the transport.
     * @return true if no one else has ownership and the transport is closed.
     * false if there are more owners and the transport is not closed.
     * @throws IOException if error occurs while making the transport changes.
     */

    public synchronized boolean closeTransport() throws IOException {
        if (!transportMapping.isListening())
            return true;
        // The last owner (count 0 or 1) closes the transport. With more owners only the count
        // drops, so the transport keeps listening.
        if (transportUsage < 2) {
            transportMapping.close();
            transportUsage--;
            LOG.info("Stopped listening SNMP transport at Address {0}", address);
            return true;
        }
        transportUsage--;
        return false;
    }

    static void closeSnmp() throws IOException {
        LOG.info("Closing Snmp");
        snmp.close();
    }

    /**
     * The addCommandResponder is used to set a listener object that listens for SNMP response messages.
     *
     * @param commandResponder instance of CommandResponder.
     */
    public static void addCommandResponder(CommandResponder commandResponder) {
        snmp.addCommandResponder(commandResponder);
    }

    public static void addAuthFailListener(AuthenticationFailureListener authFailListener) {
        messageDispatcherImpl.addAuthenticationFailureListener(authFailListener);
    }
    /**
     * The discoverAuthoritativeEngineID method is used to discover the agent's authoritative engine id.
     *
     * @param addr    address is the address for the SNMPv3 agent we want to discover the engine id for.
     * @param timeout timeout is the elapsed time before the discover method will return null.
     * @return engineID Returns the agent's engine id.
     */
    public static byte[] discoverAuthoritativeEngineID(Address addr, long timeout) {
        return snmp.discoverAuthoritativeEngineID(addr, timeout);
    }

    /**
     * Discovers the engine id of a node. Drops any engine id cached for the node address,
     * then sends an empty unauthenticated GET request so that the engine id is learned again.
     * @param nodeAddress - the target address on which the SNMP operations to perform.
     * @param timeout     - timeout of the discovery request
     * @return - the engine id for this node, or null if it could not be discovered.
     */
    public byte[] discoverEngineID(Address nodeAddress, long timeout) {
        // Clearing the cached engine ID and engine time first makes the send below rediscover them
        // instead of reusing stale values.
        OctetString engineID = mpv3.removeEngineID(nodeAddress);
        if (engineID != null) {
            snmp.getUSM().removeEngineTime(engineID);
        }

        // Send empty PDU message to the switch to discover engineID
        ScopedPDU scopedPDU = new ScopedPDU();
        scopedPDU.setType(PDU.GET);
        SecureTarget target;
        target = new UserTarget();
        target.setTimeout(timeout);
        target.setAddress(nodeAddress);
        // Discovery needs no credentials, so the request is sent without authentication or
        // privacy.
        target.setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);

        try {
            snmp.send(scopedPDU, target, transportMapping);
            // The reply itself is ignored; the engine ID is read from the MPv3 cache filled during
            // the exchange. It stays null on timeout.
            OctetString authoritativeEngineID = mpv3.getEngineID(nodeAddress);
            if (authoritativeEngineID == null)
                return null;
            return new OctetString(authoritativeEngineID.getValue()).getValue();

        } catch (IOException ex) {
            LOG.error("IO error while trying to discover authoritative engine ID for switch:{0}: ", ex, nodeAddress);

        }
        return null;
    }

    /**
     * Add snmp Version 3 users.
     *
     * @param userName               - the user name for the users.
     * @param engineID               - the engine id.
     * @param authenticationProtocol - the authentication protocol.
     * @param privacyProtocol        - the privacy protocol.
     * @param privacyPassphrase      - the privacy password.
     */

    public static void addUser(OctetString userName, OctetString engineID, OID authenticationProtocol, OID privacyProtocol,
                               OctetString authenticationPassphrase, OctetString privacyPassphrase) {
        snmp.getUSM().addUser(userName, engineID, new UsmUser(userName, authenticationProtocol, authenticationPassphrase,
                privacyProtocol, privacyPassphrase));
    }

    public void removeUser(String userName, String ipAddress, long timeOut) throws IOException {
        if (userName == null || userName.isEmpty()) {
            throw new IllegalArgumentException("Username should not be empty." );
        }
        if (ipAddress == null || ipAddress.isEmpty()) {
            throw new IllegalArgumentException("IpAddress should not be empty.");
        }

        // The user is looked up against the agent address (UDP port 161 unless set otherwise).
        Address address = GenericAddress.parse("udp:"+ipAddress+"/"+SnmpConfig.getAgentPort());
        byte[] agentEngineID = getEngineId(timeOut, address);
        if (agentEngineID == null) {
            throw new IOException("Could not discover engineID for switch. "
                    + ipAddress);
        }
        // Entries are removed under the agent engine ID, the IP-address bytes and this manager's
        // engine ID, because addInformsUser registers the informs user under the manager engine ID.
        removeUser(agentEngineID, userName);
        byte[] ipAddr = ipAddress.getBytes();
        removeUser(ipAddr,userName);
        removeUser(engineID.getValue(), userName);

    }

    /**
     * Add users as part of the credential model.
     *
     * @param userName       - the user name.
     * @param authProtocol   - the authorization protocol.
     * @param authPassword   - the authorization password.
     * @param privProtocol   - the privacy protocol.
     * @param privPassword   - the privacy password.
     * @param nodeIpAddress  - the ip address of the user.
     * @param requestTimeOut - the timeout valid for the user.
     * @throws IOException          - If some IO Error occurs.
     */

    public void addUser(String userName, String authProtocol, String authPassword, String privProtocol,
                        String privPassword, String nodeIpAddress, long requestTimeOut)
            throws IllegalArgumentException, IOException, GeneralSecurityException {

        LOG.debug("Adding User: userName:[{0}], authprotocol:[{1}],authPassword:[{2}],privProtocol:[{3}], privPassword:[{4}], ipAddress:[{5}], timeOut[{6}]", userName, authProtocol, "****", privProtocol, "****", nodeIpAddress, requestTimeOut);

        // Validate username
        if (userName == null || userName.isEmpty()) {
            throw new IllegalArgumentException("Username should not be empty." );
        }
        // Get Authentication password and protocol
        OctetString authPass = null;
        OctetString privPass = null;
        OID authOID = null;
        // Any protocol text containing NONE (any case), or no text at all, means no authentication
        // and no password is needed.
        if (authProtocol == null || authProtocol.isEmpty() || authProtocol.toUpperCase().contains("NONE")) {
            authOID = SnmpConstants.usmNoAuthProtocol;
        } else {

            if (authPassword == null || authPassword.isEmpty()) {
                throw new IllegalArgumentException("AuthPassword should not be null/empty");
            }

            // Matching is by substring and case sensitive; text that matches neither MD5 nor SHA
            // leaves authOID null.
            if (authProtocol.contains("MD5")) {
                authOID = SnmpConstants.usmHMACMD5AuthProtocol;
            } else if (authProtocol.contains("SHA")) {
                authOID = SnmpConstants.usmHMACSHAAuthProtocol;
            }
            // The passwords arrive encrypted and are decrypted before they are stored in USM.
            authPass = new OctetString(DecryptionUtil.decrypt(authPassword));
        }

        // Get Privacy password and protocol
        OID privOID = null;
        if (privProtocol == null || privProtocol.isEmpty() || privProtocol.toUpperCase().contains("NONE")) {
            privOID = SnmpConstants.usmNoPrivProtocol;
        } else {

            if (privPassword == null || privPassword.isEmpty()) {
                throw new IllegalArgumentException("PrivPassword should not be null/empty");
            }

            // DES is checked first, so any text containing DES maps to DES; unmatched text leaves
            // privOID null.
            if (privProtocol.contains("DES")) {
                privOID = PrivDES.ID;
            } else if (privProtocol.contains("AES128")) {
                privOID = PrivAES128.ID;
            } else if (privProtocol.contains("AES256")) {
                privOID = PrivAES256.ID;
            }
            privPass = new OctetString(DecryptionUtil.decrypt(privPassword));
        }

        OctetString engineIDOct = null;
        Address address = GenericAddress.parse("udp:"+ nodeIpAddress +"/"+SnmpConfig.getAgentPort());
        // This can block up to about 10 × (timeout + 15s) while it retries discovery.
        byte[] agentEngineID = getEngineId(requestTimeOut, address);
        if (agentEngineID == null) {
            /*
             * The engine id cannot be discovered if the switch
             * doesn't support SNMPv3 or if it reloads while
             * the user is being added.
             */
            throw new IOException("Could not discover engineID for switch:"
                    + nodeIpAddress);
        }
        engineIDOct = new OctetString(agentEngineID);

        addUser(new OctetString(userName), engineIDOct, authOID, privOID,
                authPass, privPass);

        // Also register the user for informs sent from the node address
        addInformsUser(new OctetString(userName), new OctetString(nodeIpAddress),
                authOID, privOID, authPass, privPass);

        LOG.debug("Addded User: userName:[{0}], authprotocol:[{1}],authPassword:[{2}],privProtocol:[{3}], privPassword:[{4}], ipAddress:[{5}], timeOut[{6}], engineIDManager:[{7}], engineIDAgent:[{8}]", userName, authOID, "****", privOID, "****", nodeIpAddress, requestTimeOut, engineID, engineIDOct);
    }

    private byte[] getEngineId(long requestTimeOut, Address address) {
        short retry = 0;
        byte[] agentEngineID = null;
        // The post-increment allows exactly 10 tries. The 15-second sleep also runs after the last
        // failed try.
        while(agentEngineID == null && retry++ < 10) {
            agentEngineID = discoverEngineID(address,
                    requestTimeOut);
            if(agentEngineID == null) {
                LOG.warn("Could not discover engineID for switch: {0}. Tried {1}time(s). Scheduling a delay of 15sec for next retry", address, retry);
                try {
                    Thread.sleep(15000);
                } catch (InterruptedException e) {
                    LOG.error("InterruptedException during sleep for discovering engine ID of switch {0}", address);
                }
            }
        }
        return agentEngineID;
    }

    /**
     * The addInformsUser method is used to add a SNMPv3 inform user to the USM table of the SNMP4j class.
     *
     * @param userName               - the user name.
     * @param ipEngineId             - ipEngineId is the ipAddress or engine ID associated with this user.
     * @param authenticationProtocol - authenticationProtocol is the OID of the authentication algorithm (usmNoAuthProtocol, usmHMACMD5AuthProtocol, usmHMACSHAAuthProtocol).
     * @param privacyProtocol        - privacyProtocol is the OID of the encryption algorithm (usmNoPrivProtocol, PrivDES.ID)
     * @param authenticationPassphrase     - authenticationPassphrase is the authentication passphrase.
     * @param privacyPassphrase       - privacyPassphrase is the privacy key or the passphrase associated.
     */
    public static void addInformsUser(OctetString userName, OctetString ipEngineId, OID authenticationProtocol, OID privacyProtocol,
                                      OctetString authenticationPassphrase, OctetString privacyPassphrase) {
        // An inform's authoritative engine is this manager, so the user's keys are localized to
        // this manager's engine ID.
        snmp.getUSM().addUser(userName, engineID, new UsmUser(userName, authenticationProtocol, authenticationPassphrase,
                privacyProtocol, privacyPassphrase));
    }

    /**
     * The addUser method is used to add a SNMPv3 user to the USM table of the SNMP4j class.
     *
     * @param user     - the user name.
     * @param engineId - engineId is the engine ID associated with this user.
     * @param usmUser  - The USM user to be added.
     */
    public static void addUser(OctetString user, OctetString engineId, UsmUser usmUser) {
        snmp.getUSM().addUser(user, engineId, usmUser);
    }

    /**
     * The removeUser method is used to remove a SNMPv3 user from the USM table of the SNMP class.
     *
     * @param ipEngineId - the Ip address /engine id.
     * @param securityName - securityName is the security name of the SNMPv3 user to remove from the USM table.
     * @return SNMPv3 user or the list of users associated with securityName or null, if no such USM entry exists.
     */
    public static List<UsmUser> removeUser(byte[] ipEngineId, String securityName) {
        return snmp.getUSM().removeAllUsers(new OctetString(securityName), new OctetString(ipEngineId));
    }

    /**
     * The send(PDU pdu, Target target) method is used to send the snmp request to the specified target device and
     * waits until a response (and if desired until a report) is received or a timeout occurs.
     *
     * @param pdu    the PDU to send.
     * @param target the target device, with its authentication information, retry and timeout counts.
     * @return responseEvent returns the request response.
     * @throws IOException - if error occurs while sending PDU through the transport.
     */
    public ResponseEvent send(PDU pdu, Target target) throws IOException {
        return snmp.send(pdu, target, transportMapping);

    }

    /**
     * Checks if SNMP is listening over the transport.
     */
    public boolean isListening() {
        return transportMapping.isListening();
    }

    /**
     * Gets the address associated with the transport.
     * @return Address - transport address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Gets the transport usage.
     * @return arbitrary integer used to identify transport ownership.
     */
    public int getTransportUsage() {
        return transportUsage;
    }

    /**
     * Used for debugging purposes.
     * Calls the printSecurityTables() of the SNMPConfig to print the security tables from the USM.
     */
    public static void printSecurityTables() {
        SnmpConfig.printSecurityTables(snmp.getUSM().getUserTable());
    }

    public static void removeEngineTime(OctetString engineID) {
        snmp.getUSM().removeEngineTime(engineID);
    }

    /**
     * This method specifies the columns of the table about which we want information.
     * The lowerBoundIndex and upperBoundIndex will specify the row of the table.
     *
     * @param pduFactory object of pduFactory
     * @param maxNumOfRowsPerPDU specifies the max number of rows per PDU request
     * @param maxNumColumnsPerPDU specifies the max number of columns per PDU request
     * @param target the target node to send this snmp request
     * @param columnOIDs the columns of the table about which we want information
     * @param listener the listener that receives the table rows
     * @param userObject the request userObject
     * @param lowerBoundIndex the lower bound index of the rows or null
     * @param upperBoundIndex the upper bound index of the rows or null
     */
    public static void getTable(PDUFactory pduFactory, int maxNumOfRowsPerPDU, int maxNumColumnsPerPDU,
                                Target target, OID[] columnOIDs, TableListener listener, Object userObject,
                                OID lowerBoundIndex, OID upperBoundIndex) {
        TableUtils tableUtil = new TableUtils(snmp, pduFactory);
        // A row or column limit below 1 falls back to 10.
        tableUtil.setMaxNumRowsPerPDU(maxNumOfRowsPerPDU < 1 ? 10 : maxNumOfRowsPerPDU);
        tableUtil.setMaxNumColumnsPerPDU(maxNumColumnsPerPDU < 1 ? 10 : maxNumColumnsPerPDU);
        tableUtil.getTable(target, columnOIDs, listener, userObject, lowerBoundIndex, upperBoundIndex);
    }

    public static List<TableEvent> getTable(PDUFactory pduFactory, int maxNumOfRowsPerPDU, int maxNumColumnsPerPDU,
                                            Target target, OID[] columnOIDs, OID lowerBoundIndex, OID upperBoundIndex) {
        TableUtils tableUtil = new TableUtils(snmp, pduFactory);
        tableUtil.setMaxNumRowsPerPDU(maxNumOfRowsPerPDU < 1 ? 10 : maxNumOfRowsPerPDU);
        tableUtil.setMaxNumColumnsPerPDU(maxNumColumnsPerPDU < 1 ? 10 : maxNumColumnsPerPDU);
        return tableUtil.getTable(target, columnOIDs, lowerBoundIndex, upperBoundIndex);
    }

    /**
     * To send a PDU message to a target device using the transport protocol associated with this class instance
     * @param pdu the PDU to send.
     * @param target the target node to send this snmp request
     * @param userObject the request userObject
     * @param listener the listener who listens for the async response
     * @throws IOException any errors occured during the operation
     */
    public void send(PDU pdu, Target target, Object userObject, ResponseListener listener) throws IOException {
        snmp.send(pdu, target, transportMapping, userObject, listener);
    }

    /**
     * To cancel an asynchronous request.
     * @param request the request PDU to cancel.
     * @param listener the listener that was registered for the request.
     */
    public static void cancel(PDU request, ResponseListener listener) {
        snmp.cancel(request, listener);
    }

    /**
     * To send the response for a received inform request.
     * @param event the CommandResponderEvent instance
     * @throws MessageException any errors occured during the operation
     */
    public static void sendInformResponse(CommandResponderEvent event) throws MessageException {
        // Clone the PDU contained in the event object
        PDU responsePDU = (PDU) event.getPDU().clone();
        // Set the PDU type as response
        responsePDU.setType(PDU.RESPONSE);
        // Set error status and index to 0
        responsePDU.setErrorStatus(0);
        responsePDU.setErrorIndex(0);
        // the state reference through which the message dispatcher returns the response
        StateReference stateReference = event.getStateReference();
        StatusInformation statusInformation = new StatusInformation();
        // The reply is returned through the dispatcher with the inform's state reference, so it
        // goes back over the same security context and transport.
        messageDispatcherImpl.returnResponsePdu(event.getMessageProcessingModel(),
                event.getSecurityModel(),
                event.getSecurityName(),
                event.getSecurityLevel(),
                responsePDU,
                event.getMaxSizeResponsePDU(),
                stateReference,
                statusInformation);
    }
}
