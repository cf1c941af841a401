/*
 * Gives callers one object for reading and changing switch configuration classes through a
 * Connection: VLANs, link aggregation groups, QoS maps, spanning tree, LLDP, L2 ACLs, 802.1X,
 * RADIUS and FCoE. Each public method either uses the Connection given at construction, which it
 * never closes, or opens one from the stored address and credentials and closes it before
 * returning. Checked connector exceptions come back wrapped in CALException. Writes go through the
 * inner ConnectionAction, ResponseAction and ResponseListAction runners, each of which takes a
 * small callback holding the single Connection call. FCoE login-group changes also run inside a
 * device transaction: createFCoETransaction gets an id from the shared txnUtil, the operation
 * carries that id, and commitAndEndTransaction waits on its sequence number and commits, while a
 * failed operation stops the transaction instead.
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
import com.obroren.dcm.connector.cal.factory.CALFacadeFactory;
import com.obroren.dcm.connector.cal.util.TransactionUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CeeSwitchFacade
{
    /**
     * Caller-owned connection. When it is non-null, every method uses it and none closes it. When
     * it is null, each call opens and closes its own connection from address and credentials.
     */
    protected Connection m_objUserConn = null;
    /**
     * Set only by the address-based constructor, and read only when m_objUserConn is null.
     */
    protected String address = null;
    protected LoginCredentials credentials = null;

    protected final static Logger logger = LoggerFactory.getLogger(CeeSwitchFacade.class.getName());

    /**
     * This is used by the FCoE login-group methods to start, stop, wait on and commit
     * transactions. The Connection constructor sets it once; built from an address and
     * credentials, ConnectionAction and ResponseAction set it on each connection they open.
     */
    private TransactionUtil txnUtil = null;

    /**
     * Transaction type passed to createTransaction, waitForAsyncOperation and every endTransaction
     * call in the FCoE login-group methods, so all those steps name the same type.
     */
    private static String FCOE_TXN = "FCoE_Txn";

    /**
     * Because the no-argument constructor is private, outside code must use one of the two public
     * constructors, and that choice fixes how connections are obtained.
     */
    private CeeSwitchFacade()
    {
    }



    /**
     * Binds the facade to a caller-owned connection and rejects a null one at once. txnUtil is
     * built on that same connection here, and the action runners leave it alone because they only
     * replace it when they open a connection of their own.
     */
    public CeeSwitchFacade(Connection conn)
    {
        if (conn == null)
        {
            throw new IllegalArgumentException("User Connection cannot be null");
        }
        m_objUserConn = conn;
        txnUtil = new TransactionUtil(conn);
    }

    /**
     * Validates in a fixed order (credentials, address, username, password), so when several are
     * null the first one in that order is reported. No connection is opened here; each later call
     * opens its own, and txnUtil stays null until a ConnectionAction or ResponseAction has run.
     */
    public CeeSwitchFacade(String address, LoginCredentials credentials)
    {

        if (credentials == null)
        {
            throw new IllegalArgumentException("LoginCredentials cannot be null");
        }
        if (address == null)
        {
            throw new IllegalArgumentException("IpAddress cannot be null");
        }
        if (credentials.getUsername() == null)
        {
            throw new IllegalArgumentException("Username cannot be null");
        }
        if (credentials.getPassword() == null)
        {
            throw new IllegalArgumentException("Password cannot be null");
        }

        this.address = address;
        this.credentials = credentials;
    }

    /**
     * Looks up the trunk identified by slot and trunk index and returns the peer objects linked to
     * it. Both ints are sent as uint16 text; for example, slot 2 and trunk 5 become "2" and "5".
     * Values outside 0..65535 are not checked here.
     */
    public List<Response> getObrorenFcoePeerCALInstances(int slotNumber, int trunkIndex) throws CALException
    {
        // Pattern shared by all the hand-written readers: use the supplied connection if there is
        // one, else open a new one, and let the finally block close only a connection this call
        // opened.
        boolean bConnSupplied = (m_objUserConn != null);
        Connection objConn = null;
        List<Response> objResponseList = null;
        try
        {
            objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("SlotNumber",new Property("SlotNumber", "uint16", Integer.toString(slotNumber)));
            properties.put("TrunkIndex", new Property("TrunkIndex", "uint16", Integer.toString(trunkIndex)));
            // Follows the ConnectedDevice association from the matched trunk to peer-class objects
            // in one call.
            objResponseList = objConn.getAssociatedObjects("Obroren_FCOETrunk", properties, "ConnectedDevice", "Obroren_FCOEPeer");
        }
        catch (IllegalDataException ide)
        {
            throw new CALException(ide.getMessage(), ide);
        }
        catch (ConnectException ce)
        {
            throw new CALException(ce.getMessage(), ce);
        }
        catch (ConnectionFailedException cfe)
        {
            throw new CALException(cfe.getMessage(), cfe);
        }
        finally
        {
            // objConn can still be null when getConnection itself threw, hence the null test. A
            // close failure is rethrown as CALException, and because it is thrown from finally it
            // replaces any exception already in flight.
            if (!bConnSupplied && objConn != null)
            {
                try
                {
                    objConn.close();
                }
                catch (ConnectException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
                catch (ConnectionFailedException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
            }
        }
        return objResponseList;
    }

    /**
     * Lists every instance of the trunk class; the steps are the same as in getObjects for that
     * class name.
     */
    public List<Response> getObrorenFcoeTrunkCALInstances() throws CALException
    {
        boolean bConnSupplied = (m_objUserConn != null);
        Connection objConn = null;
        List<Response> objResponseList = null;
        try
        {
            objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
            objResponseList = objConn.getObjects("Obroren_FCOETrunk");
        }
        catch (IllegalDataException ide)
        {
            throw new CALException(ide.getMessage(), ide);
        }
        catch (ConnectException ce)
        {
            throw new CALException(ce.getMessage(), ce);
        }
        catch (ConnectionFailedException cfe)
        {
            throw new CALException(cfe.getMessage(), cfe);
        }
        finally
        {
            if (!bConnSupplied && objConn != null)
            {
                try
                {
                    objConn.close();
                }
                catch (ConnectException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
                catch (ConnectionFailedException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
            }
        }
        return objResponseList;
    }

    /**
     * Same flow as the trunk reader, for the connected-device class.
     */
    public List<Response> getObrorenFcoeConnectedDeviceCALInstances() throws CALException
    {
        boolean bConnSupplied = (m_objUserConn != null);
        Connection objConn = null;
        List<Response> objResponseList = null;
        try
        {
            objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
            objResponseList = objConn.getObjects("Obroren_FCoEConnectedDevice");
        }
        catch (IllegalDataException ide)
        {
            throw new CALException(ide.getMessage(), ide);
        }
        catch (ConnectException ce)
        {
            throw new CALException(ce.getMessage(), ce);
        }
        catch (ConnectionFailedException cfe)
        {
            throw new CALException(cfe.getMessage(), cfe);
        }
        finally
        {
            if (!bConnSupplied && objConn != null)
            {
                try
                {
                    objConn.close();
                }
                catch (ConnectException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
                catch (ConnectionFailedException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
            }
        }
        return objResponseList;
    }

    /**
     * Same flow again, for the physical interface class; getCEEPhysicalInterfaces reaches the same
     * class through getObjects.
     */
    public List<Response> getObrorenCEEPhysicalInterfaceInstances() throws CALException
    {
        boolean bConnSupplied = (m_objUserConn != null);
        Connection objConn = null;
        List<Response> objResponseList = null;
        try
        {
            objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
            objResponseList = objConn.getObjects("Obroren_CEEPhysicalInterface");
        }
        catch (IllegalDataException ide)
        {
            throw new CALException(ide.getMessage(), ide);
        }
        catch (ConnectException ce)
        {
            throw new CALException(ce.getMessage(), ce);
        }
        catch (ConnectionFailedException cfe)
        {
            throw new CALException(cfe.getMessage(), cfe);
        }
        finally
        {
            if (!bConnSupplied && objConn != null)
            {
                try
                {
                    objConn.close();
                }
                catch (ConnectException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
                catch (ConnectionFailedException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
            }
        }
        return objResponseList;
    }

   
    /**
     * Sends the whole map to setObject on the physical interface class in one call, on the
     * connection the ConnectionAction runner picks.
     */
    public void updatePhysicalInterface(final Map<String, Property> properties) throws CALException {

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_CEEPhysicalInterface", properties);
            }
        });
    }

    /**
     * Thin wrappers: each reads all instances of one class through getObjects, so connection
     * handling is the same as there.
     */
    public List<Response> getVLANs() throws CALException {
        return getObjects("Obroren_VLAN");
    }

    public List<Response> getVLANClassifierRules() throws CALException {
        return getObjects("Obroren_VlanClassifierRule");
    }

    public List<Response> getVLANClassifierGroups() throws CALException {
        return getObjects("Obroren_VlanClassifierGroup");
    }

    /**
     * Reads one VLAN by its id, sent as a uint16 property; for example, vlanId 100 becomes "100".
     * The map is built outside the callback and captured by the anonymous class, which is why it
     * is final.
     */
    public Response getVLAN(final int vlanId) throws CALException {
        final Map<String, Property> properties = new HashMap<>();
        properties.put("VlanID", new Property("VlanID", "uint16", String.valueOf(vlanId)));

        return new ResponseAction().execute(new IResponseAction() {
            public Response perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                return connection.getObject("Obroren_VLAN", properties);
            }
        });
    }

    /**
     * createVLAN, modifyVLAN and deleteVLAN differ only in the Connection method used
     * (createObject, setObject or deleteObject) on the VLAN class with the caller's map. Any
     * result is ignored.
     */
    public void createVLAN(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.createObject("Obroren_VLAN", properties);
            }
        });
    }

    public void modifyVLAN(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_VLAN", properties);
            }
        });
    }

    public void deleteVLAN(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteObject("Obroren_VLAN", properties);
            }
        });
    }

    /**
     * Reads every login group through getObjects.
     */
    public List<Response> getFCoELoginGroups() throws CALException
    {
        return getObjects("Obroren_FCOELoginGroup");
    }

    /**
     * Finds a login group by name and returns the member objects reached through its AllMembers
     * association. The name is passed as given, with no encoding, unlike the L2 ACL policy lookups
     * further down.
     */
    public List<Response> getFCoELoginMembers(String loginGrpName) throws CALException {
        boolean bConnSupplied = (m_objUserConn != null);
        Connection objConn = null;
        List<Response> objResponseList = null;
        try
        {
            objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("LoginName", new Property("LoginName", "string", loginGrpName));
            // Two keys select the group: LoginName from the argument and Source, which is fixed to
            // SAVED.
            properties.put("Source", new Property("Source", "string", "SAVED"));
            objResponseList = objConn.getAssociatedObjects("Obroren_FCOELoginGroup", properties, "AllMembers", "Obroren_FCOELoginGrpMember");
        }
        catch (IllegalDataException ide)
        {
            throw new CALException(ide.getMessage(), ide);
        }
        catch (ConnectException ce)
        {
            throw new CALException(ce.getMessage(), ce);
        }
        catch (ConnectionFailedException cfe)
        {
            throw new CALException(cfe.getMessage(), cfe);
        }
        finally
        {
            if (!bConnSupplied && objConn != null)
            {
                try
                {
                    objConn.close();
                }
                catch (ConnectException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
                catch (ConnectionFailedException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
            }
        }
        return objResponseList;
    }

    /**
     * Always starts its own transaction, creates the group inside it, and always ends it: COMMIT
     * through commitAndEndTransaction on success, or STOP with sequence "-1" on failure. If
     * starting the transaction throws, the group is never sent.
     */
    public long createFCoELoginGroup(final Map<String, Property> properties) throws CALException {
        // For an address-based facade this opens and closes one connection just to start the
        // transaction; the create below then runs on a second connection carrying the same id.
        final long txnId = createFCoETransaction("createFCoELoginGroup", FCOE_TXN);

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                // success is set only after createObject returns, so the finally block can tell a
                // failed call from a passed one without inspecting the exception.
                boolean success = false;
                Response txnResponse = null;
                try {
                    // The createObject overload with txnId tags the creation with that
                    // transaction. Its response carries the sequence number that
                    // commitAndEndTransaction waits on.
                    txnResponse = connection.createObject("Obroren_FCOELoginGroup", properties, txnId);
                    success = true;
                } catch (CALException calE)
                {
                    // The CALException is logged and rethrown unchanged; the finally block below
                    // still runs and stops the transaction before the exception propagates.
                    logger.error("Aborting failed CreateFCoELoginGroup operation: Reason - {0}",calE.getMessage());
                    throw calE;
                }
                finally
                {
                    if(success)
                    {
                        commitAndEndTransaction(txnResponse, "createFCoELoginGroup", txnId, "Obroren_FCOELoginGroup");
                    }
                    else
                    {
                        // No successful response exists to take a sequence number from, so STOP is
                        // sent with "-1" in that place.
                        txnUtil.endTransaction(txnId, "-1", "STOP", FCOE_TXN,"createFCoELoginGroup");
                    }

                }
            }
        });

        return txnId;
        }

    /**
     * Adds members to a group inside a transaction the caller can share: txnId -1 starts a new
     * one, and any other value is used as given. With endTxn false, a successful call leaves the
     * transaction open so more calls can join it; with endTxn true it is committed. On failure the
     * transaction is stopped whatever endTxn says. Example: call with -1 and false and get back id
     * 42, then pass 42 with true to a later call to commit both steps together.
     */
    public long createFCoELoginGroupMembers(final Map<String, Property> grpProps,
                                            final List<Map<String, Property>> properties,
                                            final List<String> assocNameList, long txnId, final boolean endTxn) throws CALException {

        // -1L is the only sentinel; any other value, including 0, is treated as an existing
        // transaction id and no new transaction is started.
        if (txnId == -1L) {
            txnId = createFCoETransaction("createFCoELoginGroupMembers", FCOE_TXN);
        }
        // The parameter txnId may be reassigned above, so the anonymous class needs this final
        // copy to capture.
        final long transactionId = txnId;
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                boolean success = false;
                Response txnResponse = null;
                String opn = "createFCoELoginGroupMembers";
                try {
                    // grpProps selects the group; assocNameList and properties are passed through
                    // as the association names and the per-member property maps, all tagged with
                    // transactionId.
                    txnResponse = connection.createAssociatedObjects("Obroren_FCOELoginGroup", grpProps, assocNameList, properties, "Obroren_FCOELoginGrpMember", transactionId);
                    success = true;
                }catch(CALException calE){
                    logger.error(calE.getMessage());
                    throw calE;
                }
                finally
                {
                    if(success)
                    {
                        // endTxn matters only on success. Leaving it false keeps the transaction
                        // open and uncommitted for a later call that uses the same id.
                        if(endTxn)
                        {
                            commitAndEndTransaction(txnResponse, opn, transactionId, "Obroren_FCOELoginGroup");
                        }
                    }else
                    {
                        // STOP here passes null as the sequence number, whereas
                        // createFCoELoginGroup passes "-1".
                        txnUtil.endTransaction(transactionId, null, "STOP", FCOE_TXN,opn);
                    }
                }

            }
        });
        return transactionId;
    }

    
    /**
     * Deletes a group in its own transaction, ending it the same way as createFCoELoginGroup:
     * commit on success, STOP with a null sequence on failure. It returns nothing, so callers
     * cannot chain further steps onto this transaction.
     */
    public void deleteFCoELoginGroup(final Map<String, Property> properties) throws CALException {
        final long txnId = createFCoETransaction("deleteFCoELoginGroup", FCOE_TXN);

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                String opnName = "deleteFCoELoginGroup";
                Response txnResponse = null;
                boolean success = false;
                try {
                    txnResponse = connection.deleteObject("Obroren_FCOELoginGroup", properties, txnId);
                    success = true;
                    logger.debug(txnResponse.toString());
                } catch (CALException calE) {
                    throw calE;
                }finally
                {
                    if(success)
                    {
                        commitAndEndTransaction(txnResponse, opnName, txnId, "Obroren_FCOELoginGroup");
                    }else
                    {
                        txnUtil.endTransaction(txnId, null, "STOP", FCOE_TXN, opnName);
                    }
                }

            }
        });
    }


    /**
     * Removes members under the same txnId and endTxn rules as createFCoELoginGroupMembers. The
     * returned txnId is the value after any -1 replacement, so it equals transactionId.
     */
    public long removeFCoELoginGroupMembers(final Map<String, Property> grpProps, final List<Map<String, Property>> properties,
                                            final List<String> assocNameList, long txnId, final boolean endTxn) throws CALException {
        if (txnId == -1L) {
            txnId = createFCoETransaction("removeFCoELoginGroupMember", FCOE_TXN);
        }
        final long transactionId = txnId;

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                String opn = "removeFCoELoginGroupMember";
                Response response = null;
                boolean success = false;
                try {
                    // Same shape as the create path, with deleteAssociatedObjects removing the
                    // listed members under transactionId.
                    response = connection.deleteAssociatedObjects("Obroren_FCOELoginGroup", grpProps, assocNameList, properties, "Obroren_FCOELoginGrpMember", transactionId);
                    success = true;
                } catch (CALException calE)
                {
                    throw calE;
                }finally
                {
                    if(success)
                    {
                        if(endTxn)
                        {
                            commitAndEndTransaction(response, opn, transactionId, "Obroren_FCOELoginGroup");
                        }
                    }else
                    {
                        txnUtil.endTransaction(transactionId, null, "STOP", FCOE_TXN,opn);
                    }
                }
            }
        });
        return txnId;
    }

  
    /**
     * Renames a group under the same -1 and endTxn transaction rules; the properties map goes to
     * renameObject unchanged, together with the transaction id.
     */
    public long renameFCoELoginGroup(final Map<String, Property> properties, long txnId, final boolean endTxn) throws CALException {
        if (txnId == -1L) {
            txnId = createFCoETransaction("renameFCoELoginGroup", FCOE_TXN);
        }
        final long transactionId = txnId;

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                String opnName = "renameFCoELoginGroup";
                boolean success = false;
                Response txnResponse = null;
                try {
                    txnResponse = connection.renameObject("Obroren_FCOELoginGroup", properties, transactionId);
                    success = true;
                } catch (CALException calE)
                {
                    throw calE;
                }finally
                {
                    if(success)
                    {
                        if(endTxn)
                        {
                            commitAndEndTransaction(txnResponse, opnName, transactionId, "Obroren_FCOELoginGroup");
                        }
                    }else{
                        txnUtil.endTransaction(transactionId, null, "STOP", FCOE_TXN,opnName);
                    }
                }
            }
        });
        return txnId;
    }

  
    /**
     * Purge is carried out as a setObject on the FCoE management class inside a transaction. Its
     * commit names that management class as the error class, not the login-group class.
     */
    public long purgeFCoELoginGroup(final Map<String, Property> properties, long txnId, final boolean endTxn) throws CALException {

        if (txnId == -1L) {
            txnId = createFCoETransaction("purgeFCoELoginGroup", FCOE_TXN);
        }

        final long transactionId = txnId;

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                String opnName = "purgeFCoELoginGroup";
                boolean success = false;
                Response txnResponse = null;
                try {
                    txnResponse = connection.setObject("Obroren_FCOEMgmt", properties, transactionId);
                    success = true;
                } catch (CALException calE)
                {
                    throw calE;
                }finally
                {
                    if(success)
                    {
                        if(endTxn)
                        {
                            commitAndEndTransaction(txnResponse, opnName, transactionId, "Obroren_FCOEMgmt");
                        }
                    }else{
                        txnUtil.endTransaction(transactionId, null, "STOP", FCOE_TXN,opnName);
                    }
                }
            }
        });
        return txnId;
    }

    /**
     * Reads the FCoE management object matched by the caller's key map. It is the class that
     * purgeFCoELoginGroup and configureFCoEManagement write.
     */
    public Response getMergeStatus(Map<String, Property> properties) throws CALException
    {
        boolean bConnSupplied = (m_objUserConn != null);
        Connection objConn = null;
        Response objResponse = null;
        try
        {
            objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
            objResponse = objConn.getObject("Obroren_FCOEMgmt", properties);
        }
        catch (IllegalDataException ide)
        {
            throw new CALException(ide.getMessage(), ide);
        }
        catch (ConnectException ce)
        {
            throw new CALException(ce.getMessage(), ce);
        }
        catch (ConnectionFailedException cfe)
        {
            throw new CALException(cfe.getMessage(), cfe);
        }
        finally
        {
            if (!bConnSupplied && objConn != null)
            {
                try
                {
                    objConn.close();
                }
                catch (ConnectException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
                catch (ConnectionFailedException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
            }
        }
        return objResponse;
    }

    /**
     * Starts a transaction of txnType through the shared txnUtil, run inside ResponseAction so
     * that an address-based facade first gets a txnUtil bound to a freshly opened connection. The
     * id is read as a long from the Id property. A response without Id raises CALException, and an
     * IllegalDataException from this block is logged and wrapped. The boxed Long result is unboxed
     * by callers into long.
     */
    private Long createFCoETransaction(String operation, String txnType) throws CALException {

        long txnId = 0L;
        Response responseObj = null;

        try {
            responseObj = new ResponseAction().execute(new IResponseAction() {
                // The callback ignores its connection argument and goes through txnUtil, which
                // ResponseAction has just rebound when it opened the connection itself.
                public Response perform(Connection connection) throws CALException {
                    return txnUtil.createTransaction(txnType);
                }
            });
            logger.debug("FCoE - createTransaction response : {0}", responseObj);

            Map<String, Property> txnProps = responseObj.getProperties();

            // Checked before conversion, so a missing id fails with this explicit message naming
            // the operation in the log.
            if (txnProps.get("Id") == null)
            {
                logger.error("Invalid transaction id created for {0} operation", operation);
                String error = "Start Transaction returned incorrect response - Transaction ID missing";
                throw new CALException(error);
            }

            // Reached only after the null check above, so getPropertyLongValue always finds an Id
            // property here.
            txnId = CALUtil.getPropertyLongValue(txnProps, "Id");
            logger.info("Transaction ID {0} created for operation {1}", txnId, operation);

        } catch (IllegalDataException ide) {
            logger.error("IllegalDataException on {0} operation: {1} ", operation, ide.getMessage());
            throw new CALException(ide.getMessage(), ide);
        }
        return txnId;
    }


    /**
     * Reads the sequence number from the operation's response, records errorClassName on the
     * shared txnUtil, waits for the asynchronous operation, and sends COMMIT only when the wait
     * reports completion. If the wait returns false, the method returns without ending the
     * transaction. Errors are logged and rethrown unchanged.
     */
    public void commitAndEndTransaction(Response txnResponse, String operation, long txnID, String errorClassName)throws CALException
    {
        String sequenceNum = null;
        try {
            sequenceNum = getTransactionSequenceNumber(txnResponse, operation);
            // Stored on the shared txnUtil before the wait, so it applies to the wait and the
            // commit below; each call overwrites the value left by the previous one.
            txnUtil.setErrorClassName(errorClassName);

            // Passes FCOE_TXN as the type, the same type used when the transaction was created,
            // along with the sequence number taken from the operation response.
            boolean opnCompleted = txnUtil.waitForAsyncOperation(txnID, sequenceNum, operation, false,FCOE_TXN);

            if (opnCompleted)
            {
                //commit the transaction
                txnUtil.endTransaction(txnID, sequenceNum, "COMMIT", FCOE_TXN,operation);
            }

        } catch (CALException calE)
        {
            // Logged here and rethrown unchanged, so callers see the original CALException rather
            // than a wrapper.
            logger.error("Commit transaction fails with error: {0}", calE.getMessage());
            throw calE;
        }
    }

    /**
     * Takes the sequenceNum property from an operation response. Without it the wait and commit
     * have nothing to track, so a missing property raises CALException naming the operation.
     */
    private String getTransactionSequenceNumber(Response txnResponse, String opn)throws CALException
    {
        String sequenceNum = null;

        Map<String, Property> properties = txnResponse.getProperties();
        Property propType = properties.get("sequenceNum");

        if (propType != null)
        {
            sequenceNum = propType.getValue();
        }
        else
        {
            throw new CALException("Incorrect response returned for" + opn + ": Sequence ID missing");
        }
        return sequenceNum;
    }

    /**
     * Writes to the trunk class, the same class the trunk readers above list.
     */
    public void updateVirtualFCoEPort(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_FCOETrunk", properties);
            }
        });
    }

    /**
     * The single-map writers from here on share one shape: one createObject, setObject or
     * deleteObject call on a fixed class with the caller's map, run by ConnectionAction, with no
     * transaction and any result ignored.
     */
    public void createQoSCEEMap(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.createObject("Obroren_QosCEEMap", properties);
            }
        });
    }

    public void createSTPGlobalConfig(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.createObject("Obroren_xSTP", properties);
            }
        });
    }

    public void deleteSTPGlobalConfig(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteObject("Obroren_xSTP", properties);
            }
        });
    }

    public void updateSTPGlobalConfig(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_xSTP", properties);
            }
        });
    }

    public void updateSTPPortConfig(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_xSTPPortConfig", properties);
            }
        });
    }

    public void createMSTPInstanceConfig(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.createObject("Obroren_MSTPInstance", properties);
            }
        });
    }

    public void deleteQoSCEEMap(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteObject("Obroren_QosCEEMap", properties);
            }
        });
    }

    public void deleteMSTPInstanceConfig(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteObject("Obroren_MSTPInstance", properties);
            }
        });
    }

    public void updateQoSCEEMap(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_QosCEEMap", properties);
            }
        });
    }

    public void updateQoSFCoEMap(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_FCOEMap", properties);
            }
        });
    }

    public void updateMSTPInstanceConfig(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_MSTPInstance", properties);
            }
        });
    }

    public void createLLDPProfile(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.createObject("Obroren_LLDPProfile", properties);
            }
        });
    }

    public void deleteLLDPProfile(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteObject("Obroren_LLDPProfile", properties);
            }
        });
    }

    public void updateLLDPProfile(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_LLDPProfile", properties);
            }
        });
    }

    public void createLag(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.createObject("Obroren_LAG", properties);
            }
        });
    }

    public void deleteLag(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteObject("Obroren_LAG", properties);
            }
        });
    }

    public void updateLag(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_LAG", properties);
            }
        });
    }

    /**
     * Traffic classes are stored in the CoS map class, so these three methods and getQosCosMap act
     * on the same objects.
     */
    public void createQoSTrafficClass(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.createObject("Obroren_QosCosMap", properties);
            }
        });
    }

    public void deleteQoSTrafficClass(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteObject("Obroren_QosCosMap", properties);
            }
        });
    }

    public void updateQoSTrafficClass(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_QosCosMap", properties);
            }
        });
    }

    /**
     * The classifier writers take a list of property maps and use the list overloads of
     * createObject, setObject and deleteObject. They return the responses through
     * ResponseListAction, which does not rebind txnUtil; these calls do not use txnUtil.
     */
    public List<Response> createClassifierGroups(final List<Map<String, Property>> propertiesList) throws CALException {
        return new ResponseListAction().execute(new IResponseListAction() {
            public List<Response> perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                return connection.createObject("Obroren_VlanClassifierGroup", propertiesList);
            }
        });
    }

    public List<Response> createClassifierRules(final List<Map<String, Property>> propertiesList) throws CALException {
        return new ResponseListAction().execute(new IResponseListAction() {
            public List<Response> perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                return connection.createObject("Obroren_VlanClassifierRule", propertiesList);
            }
        });
    }

    public List<Response> updateClassifierGroups(final List<Map<String, Property>> propertiesList) throws CALException {
        return new ResponseListAction().execute(new IResponseListAction() {
            public List<Response> perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                return connection.setObject("Obroren_VlanClassifierGroup", propertiesList);
            }
        });
    }

    public List<Response> deleteClassifierGroups(final List<Map<String, Property>> propertiesList) throws CALException {
        return new ResponseListAction().execute(new IResponseListAction() {
            public List<Response> perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                return connection.deleteObject("Obroren_VlanClassifierGroup", propertiesList);
            }
        });
    }

    public List<Response> deleteClassifierRules(final List<Map<String, Property>> propertiesList) throws CALException {
        return new ResponseListAction().execute(new IResponseListAction() {
            public List<Response> perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                return connection.deleteObject("Obroren_VlanClassifierRule", propertiesList);
            }
        });
    }

    /**
     * Writes the same management class that purgeFCoELoginGroup changes, but without a
     * transaction.
     */
    public void configureFCoEManagement(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_FCOEMgmt", properties);
            }
        });
    }

    public void createL2ACLPolicy(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.createObject("Obroren_L2ACLPolicy", properties);
            }
        });
    }

    public void deleteL2ACLPolicy(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteObject("Obroren_L2ACLPolicy", properties);
            }
        });
    }

    public void updateL2ACLPolicy(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_L2ACLPolicy", properties);
            }
        });
    }

    /**
     * Creates rules linked to the policy chosen by properties. rules and ruleProperties are passed
     * side by side to createMultiAssociatedObjects, with 0L as the transaction argument rather
     * than an id from createFCoETransaction.
     */
    public List<Response> createL2ACLPolicyRules(final Map<String, Property> properties, final List<String> rules, final List<Map<String, Property>> ruleProperties) throws CALException {
        return new ResponseListAction().execute(new IResponseListAction() {
            public List<Response> perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                return connection.createMultiAssociatedObjects("Obroren_L2ACLPolicy", properties, rules, ruleProperties, "Obroren_L2ACLRule", 0L);
            }
        });
    }

    /**
     * Removes policy rules through the deleteAssociatedObjects overload that takes no transaction
     * id, so nothing is waited on or committed here.
     */
    public void deleteL2ACLPolicyRules(final Map<String, Property> properties, final List<String> rules, final List<Map<String, Property>> ruleProperties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.deleteAssociatedObjects("Obroren_L2ACLPolicy", properties, rules, ruleProperties, "Obroren_L2ACLRule");
            }
        });
    }

    /**
     * Callback for operations with no result. Implementations may throw any of the three checked
     * connector exceptions and leave wrapping to ConnectionAction.
     */
    interface IObjectAction {
        void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException;
    }

    /**
     * An inner, non-static class, so it can read the facade's connection fields and reassign
     * txnUtil. It opens a connection only when none was supplied, rebinds txnUtil to that
     * connection before perform runs so transaction calls inside the callback use it, and closes
     * the connection afterwards.
     */
    class ConnectionAction {
        public void execute(IObjectAction action) throws CALException {
            boolean bConnSupplied = (m_objUserConn != null);
            Connection objConn = null;
            try {
                objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
                if (!bConnSupplied) {
                    // Replaced on each call, so for an address-based facade txnUtil refers to the
                    // connection most recently opened by ConnectionAction or ResponseAction.
                    txnUtil = new TransactionUtil(objConn);
                }
                // A CALException from perform is not caught here and passes through unchanged; the
                // three connector exceptions are wrapped with their cause kept.
                action.perform(objConn);
            } catch (IllegalDataException ide) {
                throw new CALException(ide.getMessage(), ide);
            } catch (ConnectException ce) {
                throw new CALException(ce.getMessage(), ce);
            } catch (ConnectionFailedException cfe) {
                throw new CALException(cfe.getMessage(), cfe);
            } finally {
                if (!bConnSupplied && objConn != null) {
                    try {
                        objConn.close();
                    } catch (ConnectException exp) {
                        throw new CALException(exp.getMessage(), exp);
                    } catch (ConnectionFailedException exp) {
                        throw new CALException(exp.getMessage(), exp);
                    }
                }
            }
        }
    }

    /**
     * Callback for operations that return a single Response; createFCoETransaction and getVLAN use
     * it.
     */
    interface IResponseAction {
        Response perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException;
    }

    /**
     * Same connection and txnUtil handling as ConnectionAction, returning perform's result. A
     * close failure in finally replaces that result with a CALException.
     */
    class ResponseAction {
        public Response execute(IResponseAction action) throws CALException {
            boolean bConnSupplied = (m_objUserConn != null);
            Connection objConn = null;
            try {
                objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
                if (!bConnSupplied) {
                    txnUtil = new TransactionUtil(objConn);
                }
                return action.perform(objConn);
            } catch (IllegalDataException ide) {
                throw new CALException(ide.getMessage(), ide);
            } catch (ConnectException ce) {
                throw new CALException(ce.getMessage(), ce);
            } catch (ConnectionFailedException cfe) {
                throw new CALException(cfe.getMessage(), cfe);
            } finally {
                if (!bConnSupplied && objConn != null) {
                    try {
                        objConn.close();
                    } catch (ConnectException exp) {
                        throw new CALException(exp.getMessage(), exp);
                    } catch (ConnectionFailedException exp) {
                        throw new CALException(exp.getMessage(), exp);
                    }
                }
            }
        }
    }

    /**
     * Callback for operations that return a list of responses.
     */
    interface IResponseListAction {
        List<Response> perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException;
    }

    /**
     * Same connection handling as the other runners, but it never touches txnUtil, so callbacks
     * run through it must not rely on txnUtil being bound.
     */
    class ResponseListAction {
        public List<Response> execute(IResponseListAction action) throws CALException {
            boolean bConnSupplied = (m_objUserConn != null);
            Connection objConn = null;
            try {
                objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
                return action.perform(objConn);
            } catch (IllegalDataException ide) {
                throw new CALException(ide.getMessage(), ide);
            } catch (ConnectException ce) {
                throw new CALException(ce.getMessage(), ce);
            } catch (ConnectionFailedException cfe) {
                throw new CALException(cfe.getMessage(), cfe);
            } finally {
                if (!bConnSupplied && objConn != null) {
                    try {
                        objConn.close();
                    } catch (ConnectException exp) {
                        throw new CALException(exp.getMessage(), exp);
                    } catch (ConnectionFailedException exp) {
                        throw new CALException(exp.getMessage(), exp);
                    }
                }
            }
        }
    }

    /**
     * Getters from here on are mostly one-line delegates: getObjects for a whole class, or
     * getObject for one instance chosen by the caller's key map.
     */
    public List<Response> getLinkAggregationGroups() throws CALException {
        return getObjects("Obroren_LAG");
    }

    public Response getLinkAggregationGroup(Map<String, Property> props) throws CALException {
        return getObject("Obroren_LAG", props);
    }

    public List<Response> getQosCeeMap() throws CALException {
        return getObjects("Obroren_QosCEEMap");
    }

    public List<Response> getQosCosMap() throws CALException {
        return getObjects("Obroren_QosCosMap");
    }

    public List<Response> getQosFCoEMap() throws CALException {
        return getObjects("Obroren_FCOEMap");
    }

    public List<Response> getLldpProfile() throws CALException {
        return getObjects("Obroren_LLDPProfile");
    }

    public List<Response> getCEEPhysicalInterfaces() throws CALException {
        return getObjects("Obroren_CEEPhysicalInterface");
    }

    public Response getCeePhysicalInterface(Map<String, Property> keyProperties) throws CALException {
        return getObject("Obroren_CEEPhysicalInterface", keyProperties);
    }

    public List<Response> getxSTPGlobalConfig() throws CALException
    {
        return getObjects("Obroren_xSTP");
    }

    public List<Response> getMSTPInstances() throws CALException
    {
        return getObjects("Obroren_MSTPInstance");
    }

    public List<Response> getL2ACLPolicies() throws CALException {
        return getObjects("Obroren_L2ACLPolicy");
    }

    /**
     * The policy name is wrapped by CALUtil.getEncodedStringProperty inside the callback, and then
     * the policy's RulesInPolicy association is followed to its rule objects.
     */
    public List<Response> getL2ACLRulesForPolicyNamed(final String policyName) throws CALException {

        return new ResponseListAction().execute(new IResponseListAction() {
            public List<Response> perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                Map<String, Property> properties = new HashMap<>();
                properties.put("PolicyName", CALUtil.getEncodedStringProperty("PolicyName", policyName));
                return connection.getAssociatedObjects("Obroren_L2ACLPolicy", properties, "RulesInPolicy", "Obroren_L2ACLRule");
            }
        });
    }

    /**
     * Uses the same encoded-name key as getL2ACLRulesForPolicyNamed, so both methods select the
     * policy the same way.
     */
    public Response getL2ACLPolicyNamed(final String policyName) throws CALException {

        Map<String, Property> properties = new HashMap<>();
        properties.put("PolicyName", CALUtil.getEncodedStringProperty("PolicyName", policyName));

        return getObject("Obroren_L2ACLPolicy", properties);
    }

    public List<Response> getDOT1XInterfaces() throws CALException
    {
        return getObjects("Obroren_DOT1xInterface");
    }

    public Response getDOT1XInterface(Map<String, Property> keyProperties) throws CALException {
        return getObject("Obroren_DOT1xInterface", keyProperties);
    }

    public Response getSTPPortConfig(Map<String, Property> keyProperties) throws CALException {
        return getObject("Obroren_xSTPPortConfig", keyProperties);
    }

    /**
     * This overload, with no keys, lists all port configs; the one above fetches a single one by
     * key.
     */
    public List<Response> getSTPPortConfig() throws CALException {

        return getObjects("Obroren_xSTPPortConfig");
    }

    public Response getDOT1XGlobal(Map<String, Property> keyProperties) throws CALException {

        return getObject("Obroren_DOT1XGlobal", keyProperties);
    }

    public void updateDOT1XGlobal(final Map<String, Property> properties) throws CALException {
        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                connection.setObject("Obroren_DOT1XGlobal", properties);
            }
        });
    }

    /**
     * properties is not declared final, but it is effectively final, which is enough for the
     * anonymous class to capture it.
     */
    public void updateDOT1XInterface(Map<String, Property> properties) throws CALException {

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
               connection.setObject("Obroren_DOT1xInterface", properties);
            }
        });

    }
    public List<Response> getRadiusServerInfo() throws CALException{

        return getObjects("Obroren_RadiusServer");
    }

    public void createRadiusServer(final Map<String, Property> properties) throws CALException {

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                 connection.createObject("Obroren_RadiusServer", properties);
            }
        });
    }

    public void updateRadiusServer(final Map<String, Property> properties) throws CALException {

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                 connection.setObject("Obroren_RadiusServer", properties);
            }
        });
    }

    public void deleteRadiusServer(final Map<String, Property> properties) throws CALException {

        new ConnectionAction().execute(new IObjectAction() {
            public void perform(Connection connection) throws CALException, ConnectException, ConnectionFailedException {
                 connection.deleteObject("Obroren_RadiusServer", properties);
            }
        });
    }

    /**
     * Joins two reads (all physical interfaces and all 802.1X interfaces) and adds a boolean
     * dot1xEnabled property, "1" or "0", to each physical interface response before returning the
     * same list. For an address-based facade the two reads use two separate connections.
     */
    public List<Response> getCEEPhysicalInterfacesExt() throws CALException
    {
        // The reads run one after the other; if the second throws, the first result is discarded
        // along with it.
        List<Response> intfs = getCEEPhysicalInterfaces();
        List<Response> dot1xIntfs = getDOT1XInterfaces();

        Set<String> dot1xEnabledIntfs = new HashSet<String>();
        for(Response r : dot1xIntfs)
        {
            Map<String,Property> props = r.getProperties();
            String name = CALUtil.getPropertyStringValue(props, "InterfaceName");
            // Only interfaces whose isEnabled is 1 count, with 0 passed as the fallback when the
            // property is absent; null or empty names are skipped.
            int dot1xEnabled = CALUtil.getPropertyIntValue(props, "isEnabled", 0);
            if(name != null && !name.isEmpty() && dot1xEnabled == 1)
            {
                dot1xEnabledIntfs.add(name);
            }
        }

        // Logs the collected set before the merge, showing exactly which names the matching below
        // compares against.
        logger.debug("802.1x authentication enabled interfaces: {0}", dot1xEnabledIntfs);

        //Add dot1x information to the response
        for(Response r : intfs)
        {
            // Matches either the name as read, or the name with spaces removed and lowercased; the
            // 802.1X names are not normalized. Example: IfName "Te 0/1" becomes "te0/1", so an
            // 802.1X entry named "te0/1" gives "1", while one named "Te0/1" matches neither form
            // and gives "0".
            String name = CALUtil.getPropertyStringValue(r.getProperties(), "IfName", "");
            String nameWithoutSpaces = name.replaceAll(" ","").toLowerCase();
            String dot1xEnabledValue = (dot1xEnabledIntfs.contains(name) || dot1xEnabledIntfs.contains(nameWithoutSpaces)) ? "1" : "0";
            // The property is added to the response objects that are then returned, so callers see
            // it on the same list getCEEPhysicalInterfaces produced.
            r.addProperty(new Property("dot1xEnabled", "boolean", dot1xEnabledValue));
        }

        return intfs;
    }

    /**
     * Shared reader: fetches every instance of className on the supplied connection or a per-call
     * one, with the same open, wrap and close steps as the hand-written readers above.
     */
    private List<Response> getObjects(String className) throws CALException
    {
        boolean bConnSupplied = (m_objUserConn != null);
        Connection objConn = null;
        List<Response> objResponseList = null;
        try
        {
            objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
            objResponseList = objConn.getObjects(className);
        }
        catch (IllegalDataException ide)
        {
            throw new CALException(ide.getMessage(), ide);
        }
        catch (ConnectException ce)
        {
            throw new CALException(ce.getMessage(), ce);
        }
        catch (ConnectionFailedException cfe)
        {
            throw new CALException(cfe.getMessage(), cfe);
        }
        finally
        {
            if (!bConnSupplied && objConn != null)
            {
                try
                {
                    objConn.close();
                }
                catch (ConnectException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
                catch (ConnectionFailedException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
            }
        }
        return objResponseList;
    }

    /**
     * Fetches one instance of className matched by keyProperties, with the same connection
     * handling as getObjects.
     */
    private Response getObject(String className, Map<String, Property> keyProperties) throws CALException
    {
        boolean bConnSupplied = (m_objUserConn != null);
        Connection objConn = null;
        Response response = null;

        try
        {
            objConn = bConnSupplied ? m_objUserConn : CALConnector.getConnection(address, credentials);
            response = objConn.getObject(className, keyProperties);
        }
        catch (IllegalDataException ide)
        {
            throw new CALException(ide.getMessage(), ide);
        }
        catch (ConnectException ce)
        {
            throw new CALException(ce.getMessage(), ce);
        }
        catch (ConnectionFailedException cfe)
        {
            throw new CALException(cfe.getMessage(), cfe);
        }
        finally
        {
            if (!bConnSupplied && objConn != null)
            {
                try
                {
                    objConn.close();
                }
                catch (ConnectException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
                catch (ConnectionFailedException exp)
                {
                    throw new CALException(exp.getMessage(), exp);
                }
            }
        }
        return response;
    }

    /**
     * Manual run: sets the connector's bind address and port as system properties before
     * connecting, then prints VLANs, link aggregation groups, FCoE login groups and the members of
     * a group named test.
     */
    public static void main(String[] args)
    {

        System.setProperty("connector.bind.address", "localhost");
        System.setProperty("connector.bind.port", "24615");
        LoginCredentials c = new LoginCredentials();
        c.setUsername("root");
        c.setPassword("<password>");
        Connection conn = null;

        String switchIP = "10.32.151.217";
        try
        {
            // The facade is built from this supplied connection, so none of its calls close it;
            // the finally block below closes it once.
            conn = CALConnector.getConnection(switchIP, c);
            CeeSwitchFacade facade = CALFacadeFactory.createCeeSwitchFacade(conn);
            List<Response> list = null;

            list = facade.getVLANs();
            print("VLAN",list);

            // getObjects is private but reachable here because main belongs to the same class.
            list = facade.getObjects("Obroren_LAG");
            print("LAG ",list);

            list = facade.getObjects("Obroren_FCOELoginGroup");
            print("FCOELoginGroup ",list);

            list = facade.getFCoELoginMembers("test");
            print("FCOELoginGroupMember ",list);
        }
        catch (Exception e)
        {
            // Any failure, including a CALException from the facade, is printed and ends the run;
            // the connection is still closed in finally.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prints each response's properties by key with all their values, one block per response, and
     * a separator line after the whole list. A null list throws NullPointerException at the loop.
     */
    private static void print(String message, List<Response> list)
    {
        for (Response response : list)
        {
            System.out.println(message);
            Map<String, Property> properties = response.getProperties();
            for (String key : properties.keySet())
            {
                Property property = properties.get(key);
                System.out.println("   " + key + " : " + property.getValues());
            }
        }

        System.out.println("-------------------------------------------------------------------------------------");
    }
}
