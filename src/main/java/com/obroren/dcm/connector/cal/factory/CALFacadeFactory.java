package com.obroren.dcm.connector.cal.factory;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.facade.ACLFacade;
import com.obroren.dcm.connector.cal.facade.AccessGatewayFacade;
import com.obroren.dcm.connector.cal.facade.AuthFacade;
import com.obroren.dcm.connector.cal.facade.CeeSwitchFacade;
import com.obroren.dcm.connector.cal.facade.DiagnosticsFacade;
import com.obroren.dcm.connector.cal.facade.EncryptionFacade;
import com.obroren.dcm.connector.cal.facade.FCRFacade;
import com.obroren.dcm.connector.cal.facade.FCSPAuthFacade;
import com.obroren.dcm.connector.cal.facade.FabricWatchFacade;
import com.obroren.dcm.connector.cal.facade.FcipFacade;
import com.obroren.dcm.connector.cal.facade.GigePortFacade;
import com.obroren.dcm.connector.cal.facade.LogicalSwitchFacade;
import com.obroren.dcm.connector.cal.facade.PhysicalInventoryFacade;
import com.obroren.dcm.connector.cal.facade.PortStatisticsFacade;
import com.obroren.dcm.connector.cal.facade.RBACFacade;
import com.obroren.dcm.connector.cal.facade.SwitchFacade;
import com.obroren.dcm.connector.cal.facade.SystemFacade;
import com.obroren.dcm.connector.cal.facade.TTFacade;
import com.obroren.dcm.connector.cal.facade.TelemetryStreamingFacade;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.util.security.CryptoUtil;
import com.obroren.dcm.util.security.PbeEncryptionUtil;
import com.obroren.dcm.util.security.exception.CryptoException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Static factory for CAL facades. Each facade usually has two entry points: one wraps an existing
 * Connection, and the other passes an address and credentials to the facade's own constructor. The
 * SwitchInfo and newSession variants of createSwitchFacade open the Connection here instead.
 */
public class CALFacadeFactory {

    /**
     * Private constructor, because the class holds only static factory methods.
     */
    private CALFacadeFactory() {

    }

    /**
     * Factory method to create FCRFacade instance
     * 
     * @param conn
     * @return FCRFacade instance
     */
    public static FCRFacade createFCRFacade(Connection conn) {
        return new FCRFacade(conn);
    }

    /**
     * The address and credentials are handed to the FCRFacade constructor; this factory opens no
     * connection for them.
     */
    public static FCRFacade createFCRFacade(String address, LoginCredentials credentials) {
        return new FCRFacade(address, credentials);
    }

    public static FcipFacade createFCIPFacade(Connection conn) {
        return new FcipFacade(conn);
    }

    public static FcipFacade createFCIPFacade(String address, LoginCredentials credentials) {
        return new FcipFacade(address, credentials);
    }

    /**
     * Factory method to create DiagnosticsFacade
     * 
     * @param conn
     * @return DiagnosticsFacade instance
     */
    public static DiagnosticsFacade createDiagnosticsFacade(Connection conn) {
        return new DiagnosticsFacade(conn);
    }

    public static DiagnosticsFacade createDiagnosticsFacade(String address,
            LoginCredentials credentials) {
        return new DiagnosticsFacade(address, credentials);
    }

    public static AuthFacade createAuthFacade(Connection conn) {
        return new AuthFacade(conn);
    }

    public static AuthFacade createAuthFacade(String address, LoginCredentials credentials) {
        return new AuthFacade(address, credentials);
    }

    /**
     * Factory method to create ACLFacade
     * 
     * @param address
     * @param username
     * @param password
     * @return ACLFacade instance exposing ACL CAL calls
     */
    public static ACLFacade createACLFacade(String address, String username, String password) {
        // This is the only factory here that takes the username and password as separate strings
        // rather than a LoginCredentials object.
        return new ACLFacade(address, username, password);
    }

    public static ACLFacade createACLFacade(Connection conn) {
        return new ACLFacade(conn);
    }

    /**
     * Factory method to create SystemFacade
     * 
     * @param address
     * @param credentials
     * @return SystemFacade instance
     */
    public static SystemFacade createSystemFacade(String address, LoginCredentials credentials) {
        return new SystemFacade(address, credentials);
    }

    public static SystemFacade createSystemFacade(Connection con) {
        return new SystemFacade(con);
    }

    /**
     * Factory method to create GigePortFacade instance
     * 
     * @param con
     * @return GigePortFacade instance
     */
    public static GigePortFacade createGigePortFacade(Connection con) {
        return new GigePortFacade(con);
    }

    /**
     * createSwitchFacade by passing Connection as argument
     * 
     * @param con
     * @return SwitchFacade instance
     */

    public static SwitchFacade createSwitchFacade(Connection con) {
        return new SwitchFacade(con);
    }

    /**
     * Factory method to create SwitchFacade instance
     * 
     * @param switchDetails
     * @return SwitchFacade instance
     * @throws ConnectionFailedException
     * @throws ConnectException
     * @throws CALException 
     * @throws NoSuchPaddingException 
     * @throws NoSuchAlgorithmException 
     */
    public static SwitchFacade createSwitchFacade(SwitchInfo switchDetails)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, ConnectException, ConnectionFailedException, CALException, CryptoException {
        // The stored password is trimmed before decryption, so surrounding whitespace never
        // reaches either decryptor. A null password from SwitchInfo throws NullPointerException
        // here, before any connection is attempted.
        String decryptedPassword = switchDetails.getPassword().trim();
        // Decryption is tried with CryptoUtil first. Any exception from it, checked or unchecked,
        // triggers one retry with PbeEncryptionUtil on the same trimmed text. If that second call
        // also throws, its exception propagates and no connection is opened.
        try {
            decryptedPassword = CryptoUtil.decrypt(decryptedPassword);
        } catch (Exception e) {
            decryptedPassword = PbeEncryptionUtil.decrypt(decryptedPassword);
        }
        // A null third argument means no adId. The otherwise identical overload passes a
        // caller-supplied adId in this position.
        LoginCredentials credentials = new LoginCredentials(switchDetails.getUserName(),
                decryptedPassword, null);
        // The connection is opened here, before the facade exists, so connect and CAL failures
        // surface from this factory call rather than from later facade calls.
        Connection con = CALConnector.getConnection(switchDetails.getIpAddress(), credentials);
        return createSwitchFacade(con);
    }

    /**
     * Factory method to create SwitchFacade instance
     * 
     * @param switchDetails
     * @param adId
     * @return SwitchFacade instance
     * @throws ConnectionFailedException
     * @throws ConnectException
     * @throws CALException 
     * @throws NoSuchPaddingException 
     * @throws NoSuchAlgorithmException 
     */
    public static SwitchFacade createSwitchFacade(SwitchInfo switchDetails, String adId)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, ConnectException, ConnectionFailedException, CALException, CryptoException {
        // Same decrypt sequence as the SwitchInfo-only overload: trim, try CryptoUtil, and fall
        // back to PbeEncryptionUtil on any exception. Keep the two overloads in step when either
        // one changes.
        String decryptedPassword = switchDetails.getPassword().trim();
        try {
            decryptedPassword = CryptoUtil.decrypt(decryptedPassword);
        } catch (Exception e) {
            decryptedPassword = PbeEncryptionUtil.decrypt(decryptedPassword);
        }
        // The adId is the only difference from the single-argument SwitchInfo overload and is
        // passed through unchanged, including null.
        LoginCredentials credentials = new LoginCredentials(switchDetails.getUserName(),
                decryptedPassword, adId);
        Connection con = CALConnector.getConnection(switchDetails.getIpAddress(), credentials);
        return createSwitchFacade(con);
    }

    /**
     * Factory method to create SwitchFacade instance
     * 
     * @param address
     * @param credentials
     * @return SwitchFacade instance
     */
    public static SwitchFacade createSwitchFacade(String address, LoginCredentials credentials) {
        // Unlike the SwitchInfo and newSession overloads, this one opens no connection here and
        // leaves that to the SwitchFacade constructor.
        return new SwitchFacade(address, credentials);
    }

    /**
     * Creating SwitchFacade instance with newSession property
     * 
     * @param address
     * @param credentials
     * @param newSession
     * @return switchFacade object
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public static SwitchFacade createSwitchFacade(String address, LoginCredentials credentials,
            boolean newSession) throws ConnectException, ConnectionFailedException, CALException {
        // The newSession flag is forwarded to CALConnector.getConnection unchanged. The facade is
        // then built over that connection through the Connection overload.
        Connection conn = CALConnector.getConnection(address, credentials, newSession);
        return createSwitchFacade(conn);
    }

    /**
     * Factory method to create AccessGatewayFacade instance
     * 
     * @param address
     * @param credentials
     * @return AccessGatewayFacade instance
     */
    public static AccessGatewayFacade createAccessGatewayFacade(String address,
            LoginCredentials credentials) {
        return new AccessGatewayFacade(address, credentials);
    }

    public static AccessGatewayFacade createAccessGatewayFacade(Connection con) {
        return new AccessGatewayFacade(con);
    }

    /**
     * Factory method to create LogicalSwitchFacade instance
     * @param address
     * @param credentials
     * @return LogicalSwitchFacade instance
     */
    public static LogicalSwitchFacade createLogicalSwitchFacade(String address,
            LoginCredentials credentials) {
        return new LogicalSwitchFacade(address, credentials);
    }

    public static LogicalSwitchFacade createLogicalSwitchFacade(Connection con) {
        return new LogicalSwitchFacade(con);
    }

    /**
     * Factory method to create ReportsFacade instance
     * @param address
     * @param credentials
     * @return ReportsFacade instance
     */
    public static PhysicalInventoryFacade createReportsFacade(String address,
            LoginCredentials credentials) {
        return new PhysicalInventoryFacade(address,credentials);
    }

    /**
     * Note the lowercase "facade" in this name, which differs from the address-based overload;
     * callers must use the exact spelling.
     */
    public static PhysicalInventoryFacade createReportsfacade(Connection con) {
        return new PhysicalInventoryFacade(con);
    }

    /**
     * Factory method to create EncryptionFacade instance
     * 
     * @param conn
     * @return EncryptionFacade instance
     */
    public static EncryptionFacade createEncryptionFacade(Connection conn) {
        return new EncryptionFacade(conn);
    }

    public static EncryptionFacade createEncryptionFacade(String address, LoginCredentials credentials) {
        return new EncryptionFacade(address, credentials);
    }

    /**
     * Factory method to create TTFacade instance
     * 
     * @param conn
     * @return TTFacade instance
     */
    public static TTFacade createTTFacade(Connection conn) {
        // Only Connection-based factories exist for TTFacade, CeeSwitchFacade, GigePortFacade and
        // TelemetryStreamingFacade.
        return new TTFacade(conn);
    }

    /**
     * Factory method to create CeeSwitchFacade instance
     * @param conn is the connection object
     * @return CEESwitchFacade instance that exposes all the CEE APIs
     */
    public static CeeSwitchFacade createCeeSwitchFacade(Connection conn) {
    	return new CeeSwitchFacade(conn);
    }

    /**
     * Facotory method to create the PortStatisticsFacade
     * @param ipAddress is the IP Address of the switch
     * @param credentials is the login credentials of the switch that is needed for login authentication
     * @return an instance of PortStatisticsFacade
     */
    public static PortStatisticsFacade createPortStatisticsFacade(String ipAddress, LoginCredentials credentials) {
        // Only an address-based factory exists for PortStatisticsFacade, so there is no Connection
        // variant.
        return new PortStatisticsFacade(ipAddress, credentials);
    }

    /**
     * Factory method to create FCSPAuthFacade instance
     * @param conn
     * @param switchIpAddress
     * @param credentials
     * @return FCSPAuthFacade instance
     */

    public static FCSPAuthFacade createFCSPAuthFacade(Connection conn, String switchIpAddress, LoginCredentials credentials) {
        // FCSPAuthFacade takes both a Connection and the switch address with credentials, all
        // passed through unchanged.
        return new FCSPAuthFacade(conn, switchIpAddress, credentials);
    }

    /**
     * Facotory method to create the FabricWatchFacade
     * @param ipAddress is the IP Address of the switch
     * @param credentials is the login credentials of the switch that is needed for login authentication
     * @return an instance of FabricWatchFacade
     */
    public static FabricWatchFacade createFabricWatchFacade(String ipAddress, LoginCredentials credentials) {
        return new FabricWatchFacade(ipAddress, credentials);
    }

    public static FabricWatchFacade createFabricWatchFacade(Connection con) {
        return new FabricWatchFacade(con);
    }

    /**
     * Facotory method to create the RBACFacade
     * @param ipAddress is the IP Address of the switch
     * @param credentials is the login credentials of the switch that is needed for login authentication
     * @return an instance of RBACFacade
     */
    public static RBACFacade createRBACFacade(String ipAddress, LoginCredentials credentials) {
        return new RBACFacade(ipAddress, credentials);

    }

    public static RBACFacade createRBACFacade(Connection con) {
        return new RBACFacade(con);
    }

    public static TelemetryStreamingFacade createTelemetryStreamingFacade(Connection con) {
        return new TelemetryStreamingFacade(con);
    }
}
