/*
 * Talks the TACACS+ protocol over TCP to check a user's password and to fetch authorization
 * attributes from a server. Each public query calls connect, which resets the sequence number to
 * 1, draws a new random session id and opens the socket. An inner packet class then lays out a
 * body, masks it through Header.encrypt when the header flags are 0, prepends the 12-byte header
 * from makeHeader and writes both to the socket; the matching reply class reads a header, then the
 * body length it states, unmasks the body the same way and parses it. All inner packets share the
 * outer instance's socket, session id, sequence number, key, version and flags, so connect must
 * run before any send, and each public method calls closeConnection in a finally block.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

/**
 * Class TacacsPlusClient - creates and manages TACACS+
 * Client connection to a TACACS+ Server, used as an external server for authentication and
 * authorization.
 * <p>
 * Initialize the class:
 * <p>
 * TacacsPlusClient client = new TacacsPlusClient();
 * <p>
 * client.setHostname(address_of_tacacs_server);
 * <p>
 * client.setSecretKey(shared_secret_with_tacacsserver);
 * <p>
 * isAuthenticated(username,password) can be used for authentication
 * <p>
 * getAuthorizationPrivilegeLevel(username) can be used for authorization
 * <p>
 * getAuthorizationDetails(username) returns the map of roles and aors
 */

public class TacacsPlusClient {

    private static final Logger logger = LoggerFactory.getLogger(TacacsPlusClient.class);

    /**
     * Milliseconds allowed for the TCP connect in connect; past that Socket.connect throws an
     * IOException.
     */
    public static final int CONNECTION_TIMEOUT = 15 * 1000;

    /**
     * Milliseconds passed to setSoTimeout, so a reply read that blocks this long throws
     * SocketTimeoutException, an IOException, which the public methods turn into their own
     * exceptions.
     */
    public static final int READ_TIMEOUT = 30 * 1000;

    //TACACS+ Header
    public static final byte VERSION_13_0 = (byte) (0xc0);
    /**
     * Version byte with minor version 1; both constructors start with VERSION_13_0, and setVersion
     * can choose this one instead.
     */
    public static final byte VERSION_13_1 = (byte) (0xc1);

    // TACACS+ version=0xc>>4, major version=0x1 | minor version 0x0
    public static final int TACACS_HDR_LENGTH = 12;
    public static final int TACACS_SESSION_START_ID = 1;
    /**
     * Default server port, used by the no-argument constructor.
     */
    public static final int TACACS_AUTH_PORT = 49;

    //TACACS+ Client Port
    private static final String INM_TACACS_CLIENT = "inm0";
    private static final byte ZEROBYTE = 0;

    /**
     * Searched for anywhere inside each raw authorization argument, and the text after it is
     * parsed as the level, so "priv-lvl=15" yields 15.
     */
    private static final String TACACS_PRIV_LEVEL_PREFIX = "priv-lvl=";

    // Tacacs+ packet header flag
    private byte m_header_flags = 0;

    // TACACS+ server authentication key
    private byte[] m_secret_key;

    // Authentication reponse message from TACACS+ server
    private String m_auth_data_msg = null;
    // Client remote address
    private String m_remote_addr = "UNKNOWN";
    // Tacacs+ debug dump packet flag
    private boolean m_bDumpPkt = false;

    private static final String EMPTY_STRING = "";
    /**
     * Regex character class that matches only '=', used to split the authorization reply text into
     * attribute tokens.
     */
    private static final String DELIMS = "[=]";
    private static final String EQUAL = "=";
    /**
     * Separates the roles value from the AORs value, both when a value is cut and when the two are
     * joined into one string.
     */
    private static final String SEMICOLON = ";";

    /**
     * TACACS+ major version number
     **/
    public static final byte TAC_PLUS_MAJOR_VER = 0xc;
    /**
     * TACACS+ minor version number
     **/
    public static final byte TAC_PLUS_MINOR_VER_ONE = 0x1;
    public static final byte TAC_PLUS_MINOR_VER_DEFAULT = 0x0;

    /**
     * TACACS+ packet types
     **/
    public static final byte TAC_PLUS_AUTHEN = 0x01;
    public static final byte TAC_PLUS_AUTHOR = 0x02;
    public static final byte TAC_PLUS_ACCT = 0x03;

    /**
     * TACACS+ packet flag task
     **/
    public static final byte TAC_PLUS_UNENCRYPTED_FLAG = 0x01;
    /**
     * Flag value 0 means the body is masked with the MD5 pad; m_header_flags starts at 0, so every
     * send encrypts and every get expects an encrypted reply unless the flags change.
     */
    public static final byte TAC_PLUS_ENCRYPTED = 0x00;
    public static final byte TAC_PLUS_SINGLE_CONNECT_FLAG = 0x04;

    /**
     * TACACS+ authentication actions
     **/
    public static final byte TAC_PLUS_AUTHEN_LOGIN = 0x01;
    public static final byte TAC_PLUS_AUTHEN_CHPASS = 0x02;
    public static final byte TAC_PLUS_AUTHEN_SENDPASS = 0x03;
    public static final byte TAC_PLUS_AUTHEN_SENDAUTH = 0x04;

    /**
     * TACACS+ authentication privilege level
     **/
    public static final byte TAC_PLUS_PRIV_LVL_MAX = 0x0f;
    public static final byte TAC_PLUS_PRIV_LVL_ROOT = 0x0f;
    public static final byte TAC_PLUS_PRIV_LVL_USER = 0x01;
    public static final byte TAC_PLUS_PRIV_LVL_MIN = 0x00;

    /**
     * TACACS+ authentication type
     **/
    public static final byte TAC_PLUS_AUTHEN_TYPE_ASCII = 0x01;
    public static final byte TAC_PLUS_AUTHEN_TYPE_PAP = 0x02;
    public static final byte TAC_PLUS_AUTHEN_TYPE_CHAP = 0x03;
    public static final byte TAC_PLUS_AUTHEN_TYPE_ARAP = 0x04;
    public static final byte TAC_PLUS_AUTHEN_TYPE_MSCHAP = 0x05;

    /**
     * TACACS+ authentication service
     **/
    public static final byte TAC_PLUS_AUTHEN_SVC_NONE = 0x00;
    public static final byte TAC_PLUS_AUTHEN_SVC_LOGIN = 0x01;
    public static final byte TAC_PLUS_AUTHEN_SVC_ENABLE = 0x02;
    public static final byte TAC_PLUS_AUTHEN_SVC_PPP = 0x03;
    public static final byte TAC_PLUS_AUTHEN_SVC_ARAP = 0x04;
    public static final byte TAC_PLUS_AUTHEN_SVC_PT = 0x05;
    public static final byte TAC_PLUS_AUTHEN_SVC_RCMD = 0x06;
    public static final byte TAC_PLUS_AUTHEN_SVC_X25 = 0x07;
    public static final byte TAC_PLUS_AUTHEN_SVC_NASI = 0x08;
    public static final byte TAC_PLUS_AUTHEN_SVC_FWPROXY = 0x09;

    /**
     * TACACS+ authentication REPLY status
     **/
    public static final byte TAC_PLUS_AUTHEN_STATUS_PASS = 0x01;
    public static final byte TAC_PLUS_AUTHEN_STATUS_FAIL = 0x02;
    public static final byte TAC_PLUS_AUTHEN_STATUS_GETDATA = 0x03;
    public static final byte TAC_PLUS_AUTHEN_STATUS_GETUSER = 0x04;
    public static final byte TAC_PLUS_AUTHEN_STATUS_GETPASS = 0x05;
    public static final byte TAC_PLUS_AUTHEN_STATUS_RESTART = 0x06;
    public static final byte TAC_PLUS_AUTHEN_STATUS_ERROR = 0x07;
    public static final byte TAC_PLUS_AUTHEN_STATUS_FOLLOW = 0x21;

    /**
     * TACACS+ authentication REPLY flag
     **/
    public static final byte TAC_PLUS_REPLY_FLAG_NOECHO = 0x01;

    /**
     * TACACS+ authentication CONTINUE flag
     **/
    public static final byte TAC_PLUS_CONTINUE_FLAG_ABORT = 0x01;

    /**
     * TACACS+ authorization authentication method
     **/
    public static final byte TAC_PLUS_AUTHEN_METH_NOT_SET = 0x00;
    public static final byte TAC_PLUS_AUTHEN_METH_NONE = 0x01;
    public static final byte TAC_PLUS_AUTHEN_METH_KRB5 = 0x02;
    public static final byte TAC_PLUS_AUTHEN_METH_LINE = 0x03;
    public static final byte TAC_PLUS_AUTHEN_METH_ENABLE = 0x04;
    public static final byte TAC_PLUS_AUTHEN_METH_LOCAL = 0x05;
    public static final byte TAC_PLUS_AUTHEN_METH_TACACSPLUS = 0x06;
    public static final byte TAC_PLUS_AUTHEN_METH_GUEST = 0x08;
    public static final byte TAC_PLUS_AUTHEN_METH_RADIUS = 0x10;
    public static final byte TAC_PLUS_AUTHEN_METH_KRB4 = 0x11;
    public static final byte TAC_PLUS_AUTHEN_METH_RCMD = 0x20;

    /**
     * TACACS+ authorization REPLY status
     **/
    public static final byte TAC_PLUS_AUTHOR_STATUS_PASS_ADD = 0x01;
    public static final byte TAC_PLUS_AUTHOR_STATUS_PASS_REPL = 0x02;
    public static final byte TAC_PLUS_AUTHOR_STATUS_FAIL = 0x10;
    public static final byte TAC_PLUS_AUTHOR_STATUS_ERROR = 0x11;
    public static final byte TAC_PLUS_AUTHOR_STATUS_FOLLOW = 0x21;

    private String m_hostname; // TACACS+ server hostname
    private Integer m_port; // TACACS+ server TCP port number

    private Byte m_version; // TACACS+ version;
    /**
     * Sequence number for the next outgoing header; connect sets it to 1 and the authentication
     * loop adds 2 per round, because the server's reply uses the number in between.
     */
    private Integer m_tacacs_seq;

    /**
     * Four random bytes drawn in each connect and copied into every header of that exchange;
     * closeConnection sets it back to null, so makeHeader only works between connect and
     * closeConnection.
     */
    private byte[] m_session_id; // session id in TACACS+ packet
    /**
     * Length of the session id field, also used for the body-length field since both take four
     * bytes of the header.
     */
    private static final int SESSION_ID_LENGTH = 4;

    /**
     * Opened in connect only when null and set to null again in closeConnection, so each public
     * query gets a new TCP connection.
     */
    private Socket m_socket = null; // client socket

    /**
     * Default constructor
     **/
    public TacacsPlusClient() {
        super();

        // Defaults are version byte 0xc0, port 49, an empty host and an empty key; setHostname and
        // setSecretKey must be called before a query can reach a server.
        m_version = VERSION_13_0;
        m_port = TACACS_AUTH_PORT;

        m_hostname = EMPTY_STRING;
        m_secret_key = EMPTY_STRING.getBytes();

        m_socket = null;
    }

    /**
     * Constructor for a specific hostname and secrete key
     *
     * @param hostname     TACACS+ server hostname
     * @param port_number  TACACS+ server TCP port number
     * @param secret TACACS+ server secret key
     **/
    public TacacsPlusClient(String hostname, int port_number, String secret) {
        super();

        m_version = VERSION_13_0;
        m_port = port_number;

        // Null host or secret become empty values, so later getBytes calls and the socket address
        // never see null.
        m_hostname = (hostname == null) ? EMPTY_STRING : hostname;
        m_secret_key = (secret == null) ? EMPTY_STRING.getBytes() : secret.getBytes();

        m_socket = null;
    }

//---------------------------------------------------------------------------
// public setters to change client settings.
//---------------------------------------------------------------------------

    /**
     * Method to change the hostname value set in class.
     *
     * @param hostname : TACACS+ server hostname
     **/
    public void setHostname(String hostname) {
        // The new host is used by the next connect; a socket that is already open keeps its host.
        synchronized (m_hostname) {
            m_hostname = hostname;
        }
    }

    /**
     * Method to change the version value set in class.
     *
     * @param version : TACACS+ version number
     **/
    public void setVersion(byte version) {
        synchronized (m_version) {
            m_version = version;
        }
    }

    /**
     * Method to change the remote user address value set in class.
     *
     * @param remote_addr : remote user address
     **/
    public void setRemoteUserAddress(String remote_addr) {
        synchronized (m_remote_addr) {
            m_remote_addr = remote_addr;
        }
    }

    /**
     * Method to change the secret key value set in class.
     *
     * @param secretKey : Tacacs+ server secret key
     **/
    public void setSecretKey(String secretKey) {
        synchronized (m_secret_key) {
            // The key is kept as bytes in the platform default charset and mixed into every pad in
            // Header.encrypt; a null argument makes getBytes throw NullPointerException.
            m_secret_key = secretKey.getBytes();
        }
    }

    /**
     * Method to set TACACS+ port number.
     *
     * @param port_number : TACACS+ port number
     **/
    public void setPortNumber(int port_number) {
        synchronized (m_port) {
            m_port = port_number;
        }
    }

    /**
     * Method to turn on TACACS+ packet dumping.
     **/
    public void setDebugTacPlusPacketOn() {
        // From here on every send and get also builds a text dump of its header and body through
        // dumpTacPlusHeader and generatePacketDumpString.
        m_bDumpPkt = true;
    }

    public void connect() throws IOException {

        // A new exchange always starts at sequence 1 with a new session id, even when the socket
        // is still open.
        m_tacacs_seq = 1;
        // A Header is created only to reach generateSessionID; its packet type plays no part here.
        m_session_id = (new Header()).generateSessionID();

        // The socket is opened only if none is open, with the connect timeout first and then the
        // read timeout for all later reads.
        if (m_socket == null) {
            SocketAddress sockaddr = new InetSocketAddress(m_hostname, m_port);

            m_socket = new Socket();
            m_socket.connect(sockaddr, CONNECTION_TIMEOUT);
            m_socket.setSoTimeout(READ_TIMEOUT);
        }

    }

    /**
     * This will close Tcp connection.
     */
    public void closeConnection() {
        // Errors from close are ignored because the socket is dropped either way.
        if (m_socket != null) {
            try {
                m_socket.close();
            } catch (IOException io) {
                // do nothing
            }
            m_socket = null;
        }
        // The session id is cleared even when no socket was open, so a later send without connect
        // cannot reuse it.
        m_session_id = null;
    }

    /**
     * checks whether given username and password are authenticated using TACACS+ server
     *
     * @param username : String containing user name.
     * @param password : String containing password.
     * @return <code>true</code> if valid username and password is specified.
     * @throws TacacsPlusAuthenticateException An error occured while connecting to the TACACS+ server, does not have correct message
     *                                         format, or otherwise.
     */
    public synchronized boolean isAuthenticated(String username, String password) throws TacacsPlusAuthenticateException {
        // Runs one full authentication exchange: a START packet carrying both username and
        // password, then a loop that answers GETDATA and GETUSER with the username, GETPASS with
        // the password, and RESTART by sending START again. The method is synchronized, so on one
        // instance it never runs at the same time as getAuthorizationPrivilegeLevel over the
        // shared socket and sequence number.
        boolean ret;

        // A null or empty username returns false at once, without contacting the server.
        if (username == null || username.length() == 0) {
            return false;
        }

        boolean exit_loop;
        String msg;
        // Created before the try block so its last status and data can still be read after the
        // finally block has closed the socket.
        AuthREPLYPacket auth_reply = new AuthREPLYPacket();

        try {
            connect();

            AuthSTARTPacket auth_start = new AuthSTARTPacket();
            // In this ASCII login the password is already sent in the START data field; a server
            // that asks for it again is answered in the loop below.
            auth_start.send(username, password);

            auth_reply.get();

            exit_loop = false;
            // The loop goes on only while the status is not final (PASS, FAIL, ERROR or FOLLOW)
            // and no unknown status has ended it.
            while (((auth_reply.getStatus() != TAC_PLUS_AUTHEN_STATUS_PASS) &&
                    (auth_reply.getStatus() != TAC_PLUS_AUTHEN_STATUS_FAIL) &&
                    (auth_reply.getStatus() != TAC_PLUS_AUTHEN_STATUS_ERROR) &&
                    (auth_reply.getStatus() != TAC_PLUS_AUTHEN_STATUS_FOLLOW)) &&
                    (exit_loop == false)) {
                synchronized (m_tacacs_seq) {
                    // Example: START goes out as 1 and its reply is 2, so the CONTINUE goes out as
                    // 3 and its reply is 4; the next round sends 5.
                    m_tacacs_seq = m_tacacs_seq + 1 + 1; // seq_no increased by 2, even for CONTINUATIVE packets
                }

                // The same CONTINUE packet answers both a data prompt and a username prompt with
                // the username.
                if ((auth_reply.getStatus() == TAC_PLUS_AUTHEN_STATUS_GETDATA) ||
                        (auth_reply.getStatus() == TAC_PLUS_AUTHEN_STATUS_GETUSER)) {
                    AuthCONTPacket auth_cont = new AuthCONTPacket();
                    auth_cont.send(username);

                    auth_reply.get();
                } else if (auth_reply.getStatus() == TAC_PLUS_AUTHEN_STATUS_GETPASS) {
                    AuthCONTPacket auth_cont = new AuthCONTPacket();
                    auth_cont.send(password);

                    auth_reply.get();
                } else if (auth_reply.getStatus() == TAC_PLUS_AUTHEN_STATUS_RESTART) {
                    // server requested to start over again
                    synchronized (m_tacacs_seq) {
                        // After RESTART the exchange starts over at sequence 1 with the same
                        // session id and socket.
                        m_tacacs_seq = 1;
                    }
                    auth_start.send(username, password);

                    auth_reply.get();
                } else {
                    // Any status not handled above ends the loop; it then reaches the default
                    // branch of the switch below and throws.
                    if (m_tacacs_seq > 5) {
                        // something wrong to prevent from going into infinite loop once
                        exit_loop = true;
                    } else {
                        exit_loop = true;
                    }
                }
            } // end of while
        } catch (NoSuchAlgorithmException md5_ex) {
            // Both failure kinds become TacacsPlusAuthenticateException; the finally block still
            // closes the socket before the exception leaves.
            logger.error("TACACS+ authentication at NoSuchAlgorithmException: {0} ", md5_ex.getMessage());
            throw new TacacsPlusAuthenticateException("External server authentication failed.");
        } catch (IOException io) {
            logger.error("TACACS+ authentication at IOException, ", io);
            throw new TacacsPlusAuthenticateException("External server not running.", io);
        } finally {
            closeConnection();
        }

        // The data field of the last reply is kept in m_auth_data_msg and put into the failure
        // message.
        m_auth_data_msg = auth_reply.getData();
        // Only PASS gives true; every other status is logged at info level with the user name and
        // status code.
        ret = (auth_reply.getStatus() == TAC_PLUS_AUTHEN_STATUS_PASS);

        msg = EMPTY_STRING;
        if (ret != true) {
            msg = "TACACS+ authentication failed for " + username + " with status=" +
                    auth_reply.getStatus() + " at " + m_auth_data_msg + ".";

            logger.info(msg);
        }

        // FAIL returns false and PASS returns true; ERROR, FOLLOW and any other status throw with
        // the logged message, so callers can tell a rejected password from a server problem.
        switch (auth_reply.getStatus()) {
            case TAC_PLUS_AUTHEN_STATUS_PASS:
            case TAC_PLUS_AUTHEN_STATUS_FAIL:
                break;
            default:
                throw new TacacsPlusAuthenticateException(msg);
        }

        return ret;
    }

    /**
     * Return map of roles and aors
     *
     * @param username : user name
     * @return the map containing roles and aors
     * @throws TacacsPlusAuthorizeException
     */
    public Map<String, List<String>> getAuthorizationDetails(String username) throws TacacsPlusAuthorizeException {
        // Sends one authorization REQUEST with the arguments service=shell and cmd*, then hands
        // the role and AOR strings that the reply parser built to AuthenticationUtil and returns
        // the map it makes. Unlike the other queries, an empty or null username throws here
        // instead of returning a default.
        if (username == null || username.length() == 0) {
            throw new TacacsPlusAuthorizeException("Username is null");
        }

        Map<String, List<String>> rolesAndAorsMap = null;
        AuthenticationUtil authUtil = new AuthenticationUtil();
        AuthorRESPONSEPacket author_response = new AuthorRESPONSEPacket();

        // Holds the two request arguments first; when the reply carried arguments, the array is
        // replaced by the parsed role and AOR strings.
        String[] arr_list = new String[2];

        try {
            connect();
            // sending new parameters to the tacacs server
            arr_list[0] = "service=shell";
            arr_list[1] = "cmd*";

            AuthorREQUESTPacket author_request = new AuthorREQUESTPacket();
            author_request.send(username, arr_list);

            author_response.get();

            if (author_response.getReturnArgList() != null) {
                arr_list = new String[author_response.getReturnArgList().length];
                arr_list = author_response.getReturnArgList();
                logger.info("Length: {0} ", arr_list.length);
            }

            if ((arr_list != null) && (arr_list.length > 0)) {
                // A single argument holds roles and AORs joined by a semicolon, so the one-string
                // overload of AuthenticationUtil is used; two or more entries go to the array
                // overload.
                if (arr_list.length == 1) {
                    logger.info("NMRoles and NMAORs List: {0} ", arr_list[0]);
                    rolesAndAorsMap = authUtil.getAuthorizationDetails(arr_list[0]);
                } else if (arr_list.length > 1) {
                    logger.info("NMRoles and NMAORs List: ");
                    for (int argCount = 0; argCount < arr_list.length; argCount++) {
                        logger.info("Arg[ {0} ] - Value : {1}", argCount, arr_list[argCount]);
                    }

                    rolesAndAorsMap = authUtil.getAuthorizationDetails(arr_list);
                }
            }
            if (rolesAndAorsMap == null) {
                logger.info("Tacacs+ authorization details : null");
            }
        } catch (Exception ex) {
            // Every exception, runtime ones from parsing included, is reported as
            // TacacsPlusAuthorizeException; one without a message gets a text saying no roles and
            // AORs are configured for the user.
            String errorMessage = (ex.getMessage() == null) ?
                    "No Roles and Aors configured for user " + username : ex.getMessage();
            logger.error(errorMessage);
            throw new TacacsPlusAuthorizeException(errorMessage);
        } finally {
            // Runs after the catch block, so the socket is closed whether the map was built or an
            // exception is on its way out.
            closeConnection();
        }

        return rolesAndAorsMap;
    }

    /**
     * Return privilege level for a given user
     *
     * @param username : user name
     * @return privilege level returned by the TACACS+ server
     * @throws TacacsPlusAuthorizeException
     */
    public synchronized byte getAuthorizationPrivilegeLevel(String username) throws TacacsPlusAuthorizeException {
        // The result starts at level 0 and stays 0 for an empty username, a reply without a
        // priv-lvl argument, a value that does not parse, or a status other than the four handled
        // below.
        byte tacacs_priv_level = TacacsPlusClient.TAC_PLUS_PRIV_LVL_MIN;
        String msg;

        if (username == null || username.length() == 0) {
            return tacacs_priv_level;
        }

        AuthorRESPONSEPacket author_response = new AuthorRESPONSEPacket();
        // Request arguments are the same pair getAuthorizationDetails sends, so both queries ask
        // the server the same question.
        String[] arr_list = new String[2];

        try {
            connect();

            arr_list[0] = "service=shell";
            arr_list[1] = "cmd*";

            AuthorREQUESTPacket author_request = new AuthorREQUESTPacket();
            author_request.send(username, arr_list);

            author_response.get();
        } catch (NoSuchAlgorithmException md5_ex) {
            msg = "TACACS+ authorization at NoSuchAlgorithmException: " + md5_ex.getMessage();
            logger.error(msg);
            throw new TacacsPlusAuthorizeException(msg);
        } catch (IOException io) {
            logger.error("TACACS+ authorization at IOExceptio: {0}", io.getMessage());
            throw new TacacsPlusAuthorizeException("TACACS+ server not running.");
        } finally {
            closeConnection();
        }

        // Uses the raw arguments, cut apart by the reply's per-argument length bytes, not the role
        // and AOR strings; the packet object still holds them after closeConnection.
        arr_list = author_response.m_raw_arg_list;

        String priv_level = null;
        int k;

        //search through args to find priv-lvl attribute
        if ((arr_list != null) && (arr_list.length > 0)) {
            for (int i = 0; i < arr_list.length; i++) {
                // The first argument that contains priv-lvl= wins, wherever the prefix sits in it;
                // for "priv-lvl=15" the substring after the prefix is "15".
                if ((k = arr_list[i].indexOf(TACACS_PRIV_LEVEL_PREFIX)) != -1) {
                    priv_level = arr_list[i].substring(k + TACACS_PRIV_LEVEL_PREFIX.length());
                    break;
                }
            }
        }

        // Both PASS statuses use the level found; FAIL and ERROR throw; any other status returns
        // the current level.
        switch (author_response.getStatus()) {
            case TAC_PLUS_AUTHOR_STATUS_PASS_ADD:
            case TAC_PLUS_AUTHOR_STATUS_PASS_REPL:
                if ((priv_level != null) && (priv_level.length() > 0)) {
                    try {
                        // Byte.parseByte takes -128 to 127, so "200" or "abc" throws
                        // NumberFormatException, is logged, and level 0 is returned.
                        tacacs_priv_level = Byte.parseByte(priv_level);
                    } catch (NumberFormatException ex) {
                        logger.error("TACACS+ authorization got invalid priv_level ", priv_level);
                    }
                }
                break;
            case TAC_PLUS_AUTHOR_STATUS_FAIL:
            case TAC_PLUS_AUTHOR_STATUS_ERROR:
                msg = "TACACS+ authorization failed for " + username + " at status "
                        + author_response.getStatus();

                logger.info(msg);
                throw new TacacsPlusAuthorizeException(msg);
            default:
                break;
        }

        return tacacs_priv_level;
    }

    // -------------------------------------------- //
    //                                              //
    // TACACS+ finialize statement                  //
    //                                              //
    // -------------------------------------------- //

    @Override
    protected void finalize() {
        // Releases the socket if an instance is collected while a connection is still open.
        closeConnection();
    }

    // -------------------------------------------- //
    //                                              //
    // TACACS+ Common packet handling functions     //
    //                                              //
    // -------------------------------------------- //

    /**
     * TACACS+ packet header handling: builds the 12 byte header (version, type, sequence no, flags,
     * session id, body length), extracts its fields and encrypts/decrypts packet bodies.
     **/
    class Header {
        /**
         * Defaults to the authentication packet type; authorization packets pass TAC_PLUS_AUTHOR
         * to the one-argument constructor so makeHeader writes the right type byte.
         */
        private byte m_type = TacacsPlusClient.TAC_PLUS_AUTHEN;

        private Header() {
            super();
        }

        private Header(byte type) {
            m_type = type;
        }

        /**
         * Encryption/Deccryption of the contents of the packet(except header) happens using RFC1321 MD5 digest
         * algorithm
         *
         * @param session_id   TACACS+ packet session id
         * @param version_num TACACS+ packet version number
         * @param sequence_num TACACS+ packet sequence number
         * @param pkt_body Tacacs+ packet body contents
         * @return encrypted Tacacs+packet body contents
         **/
        private byte[] encrypt(byte[] session_id, byte version_num, byte sequence_num, byte[] pkt_body)
                throws NoSuchAlgorithmException, IOException {

            // Builds the pad as MD5 over session id, key, version and sequence, then again over
            // the same fields plus the previous digest, adding 16 bytes each round, and XORs the
            // body with the pad. Since XOR undoes itself, the reply classes call this same method
            // to decode.
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] pad = null;
            byte[] last_pad = null;
            byte[] encrypted_body;

            boolean finished = false;
            ByteArrayOutputStream byte_arr_out = new ByteArrayOutputStream();

            // Example: for a 20-byte body the first round gives 16 pad bytes, not more than 20,
            // and the second gives 32, so two digests are used; an empty body still runs one round
            // since 16 is more than 0.
            while (!finished) {
                byte_arr_out.reset();

                byte_arr_out.write(session_id);
                byte_arr_out.write(m_secret_key);
                byte_arr_out.write(version_num);
                byte_arr_out.write(sequence_num);

                if (last_pad != null) {
                    byte_arr_out.write(last_pad);
                }

                // digest also resets md, so each round hashes only the bytes written in that
                // round.
                last_pad = md.digest(byte_arr_out.toByteArray());

                byte_arr_out.reset();

                if (pad != null) {
                    byte_arr_out.write(pad);
                }

                byte_arr_out.write(last_pad);
                pad = byte_arr_out.toByteArray();

                // The test is strict, so a 16-byte body needs a second round and a 32-byte pad.
                if (pad.length > pkt_body.length) {
                    finished = true;
                }
            } // end of while

            // The result has the body's length; pad bytes past that length are not used.
            encrypted_body = new byte[pkt_body.length];

            for (int i = 0; i < pkt_body.length; i++) {
                encrypted_body[i] = Bytes.Int2Byte(Bytes.Byte2Int(pkt_body[i]) ^ Bytes.Byte2Int(pad[i]));
            }

            return encrypted_body;
        }

        /**
         * makes header fragment of the packet by composing body lengths, version numbers,types and flags
         *
         * @param pkt_body Tacacs+ packet body contents
         * @return packet header
         **/
        private byte[] makeHeader(byte[] pkt_body) throws IOException {

            // Lays out the 12-byte header in the order the extract methods read it back: version,
            // type, sequence and flags one byte each, then the session id and the body length from
            // Bytes.Int2Bytes.
            ByteArrayOutputStream byte_arr_out = new ByteArrayOutputStream();

            byte_arr_out.write(m_version);
            byte_arr_out.write(m_type);
            // write(int) keeps only the low 8 bits, so a sequence number of 256 would go out as 0.
            byte_arr_out.write(m_tacacs_seq);
            byte_arr_out.write(m_header_flags);

            byte_arr_out.write(m_session_id);
            // The length is of the final body, after encryption, which has the same length as the
            // plain body.
            byte_arr_out.write(Bytes.Int2Bytes(pkt_body.length));

            return byte_arr_out.toByteArray();
        }

        // --- Methods to get and process/compute header field elementes

        private byte extractVersionNumber(byte[] header) {
            // Fixed header offsets, matching makeHeader: 0 version, 1 type, 2 sequence, 3 flags, 4
            // to 7 session id, 8 to 11 body length.
            return header[0];
        }

        private byte extractType(byte[] header) {
            return header[1];
        }

        private byte extractFlags(byte[] header) {
            return header[3];
        }

        private byte extractSeqNum(byte[] header) {
            return header[2];
        }

        private byte[] extractSessionID(byte[] header) {
            byte[] sessionID = new byte[SESSION_ID_LENGTH];
            sessionID[0] = header[4];
            sessionID[1] = header[5];
            sessionID[2] = header[6];
            sessionID[3] = header[7];

            return sessionID;
        }

        private int extractBodyLen(byte[] header) {
            // Copies bytes 8 to 11 and hands them to Bytes.IntByte2Int, which gives the body
            // length that the readers use as their read count.
            byte[] len = new byte[SESSION_ID_LENGTH];
            len[0] = header[8];
            len[1] = header[9];
            len[2] = header[10];
            len[3] = header[11];

            return Bytes.IntByte2Int(len);
        }

        private byte[] generateSessionID() {

            SecureRandom sr;

            try {
                // If this algorithm or provider is not available, the platform default generator
                // is used, so creating a session id does not fail.
                sr = SecureRandom.getInstance("SHA1PRNG", "SUN");
            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                sr = new SecureRandom(); // fall back to the default algorithm
            }

            byte[] bytes = new byte[SESSION_ID_LENGTH];
            sr.nextBytes(bytes);

            return bytes;

        }

        // -- Functions to support packet dumping
        protected StringBuffer dumpTacPlusHeader(byte[] pkt_header) {
            // Renders each header field in decimal, with the session id shown in hex, for the
            // packet dump.
            return new StringBuffer().
                    append("version=").append(extractVersionNumber(pkt_header)).append(", ").
                    append("type=").append(extractType(pkt_header)).append(", ").
                    append("seq no=").append(extractSeqNum(pkt_header)).append(", ").
                    append("flags=").append(extractFlags(pkt_header)).append(", ").
                    append("session id=").
                    append(TacacsPlusUtil.formatBinaryStringAsHex(new String(extractSessionID(pkt_header)), null)).
                    append(", ").
                    append("body length=").append(extractBodyLen(pkt_header)).append("\n");
        }
    }

    /**
     * TACACS+ START AUTHEN packet sending class
     **/
    class AuthSTARTPacket {
        /**
         * Starts as an ASCII login at privilege 0 for the login service; the private setters can
         * change these before send.
         */
        private byte m_action;
        private byte m_auth_type;
        private byte m_priv_lvl;
        private byte m_service;
        private byte m_tacacs_type = TacacsPlusClient.TAC_PLUS_AUTHEN;

        private AuthSTARTPacket() {
            super();

            m_action = TAC_PLUS_AUTHEN_LOGIN;
            m_auth_type = TAC_PLUS_AUTHEN_TYPE_ASCII;
            m_priv_lvl = TAC_PLUS_PRIV_LVL_MIN;
            m_service = TAC_PLUS_AUTHEN_SVC_LOGIN;
        }

        private void setPrivilegeLevel(byte priv_level) {
            m_priv_lvl = priv_level;
        }

        private void setService(byte service) {
            m_service = service;
        }

        private void setAuthType(byte type) {
            m_auth_type = type;
        }

        private void setAction(byte action) {
            m_action = action;
        }

        private void send(String user, String pass) throws NoSuchAlgorithmException, IOException {
            // Body layout: action, privilege, auth type and service, then one length byte each for
            // username, port, remote address and data, then those four fields in that order; the
            // password goes in the data field.
            byte[] username = user.getBytes();
            byte[] data = pass.getBytes();
            byte[] port = INM_TACACS_CLIENT.getBytes();
            byte[] remote_addr = m_remote_addr.getBytes();

            Header header = new Header(m_tacacs_type);

            ByteArrayOutputStream byte_arr_out = new ByteArrayOutputStream();

            byte_arr_out.write(m_action);
            byte_arr_out.write(m_priv_lvl);
            byte_arr_out.write(m_auth_type);
            byte_arr_out.write(m_service);

            // Each length takes one byte, so only fields up to 255 bytes are described exactly;
            // the cast keeps the low 8 bits.
            byte_arr_out.write((byte) username.length);
            byte_arr_out.write((byte) port.length);
            byte_arr_out.write((byte) remote_addr.length);
            byte_arr_out.write((byte) data.length);

            byte_arr_out.write(username);
            byte_arr_out.write(port);
            byte_arr_out.write(remote_addr);
            byte_arr_out.write(data);

            byte[] pkt_body = byte_arr_out.toByteArray();
            if (m_header_flags == TAC_PLUS_ENCRYPTED) {
                // The pad is built from the same sequence byte that makeHeader writes into the
                // header, so the server can rebuild it from the header fields.
                pkt_body = header.encrypt(m_session_id, m_version, m_tacacs_seq.byteValue(), pkt_body);
            }

            // The header is made after encryption so its length field matches the body that is
            // sent.
            byte[] pkt_hdr = header.makeHeader(pkt_body);

            if (m_bDumpPkt) {
                StringBuffer output = new StringBuffer("----Authentication START packet-----\n");
                output.append(header.dumpTacPlusHeader(pkt_hdr));
                output.append(dumpTacPlusAuthSTARTPacket(pkt_body));
            }

            byte_arr_out.reset();

            byte_arr_out.write(pkt_hdr);
            byte_arr_out.write(pkt_body);
            // Header and body are written together in one write to the socket stream.
            byte_arr_out.writeTo(m_socket.getOutputStream());
        }

        protected StringBuffer dumpTacPlusAuthSTARTPacket(byte[] pkt_body) {
            return generatePacketDumpString(pkt_body);
        }

    }

    /**
     * TACACS+ AUTHEN REPLY packet class
     **/
    class AuthREPLYPacket {
        private byte m_REPLY_status;
        private byte m_REPLY_flags;
        /**
         * Both arrays are reset on each get, so after a reply without a message or data the
         * getters return null.
         */
        private byte[] m_server_msg = null;
        private byte[] m_data = null;

        private AuthREPLYPacket() {
            super();
        }

        private byte getStatus() {
            return m_REPLY_status;
        }

        private byte getFlags() {
            return m_REPLY_flags;
        }

        private String getServerMessage() {
            return (m_server_msg != null) ? (new String(m_server_msg)) : null;
        }

        private String getData() {
            return (m_data != null) ? (new String(m_data)) : null;
        }

        private void get() throws NoSuchAlgorithmException, SocketException, IOException {
            DataInputStream data_in = null;
            ByteArrayOutputStream byte_arr_out = new ByteArrayOutputStream();
            byte[] pkt_body = null;
            byte[] pkt_hdr = null;
            Header header = new Header();

            // Cleared first so a reply that lacks these fields does not keep the previous round's
            // values.
            m_data = null;
            m_server_msg = null;

            data_in = new DataInputStream(m_socket.getInputStream());

            // Reads exactly 12 header bytes, blocking until they arrive or the read timeout fires;
            // readByte throws EOFException if the server closes the stream early.
            for (int i = 0; i < TACACS_HDR_LENGTH; i++) {
                byte_arr_out.write(data_in.readByte());
            }

            pkt_hdr = byte_arr_out.toByteArray();
            byte_arr_out.reset();

            // The body length comes from the header, so the read stops at the packet boundary and
            // leaves any later bytes on the stream.
            int body_len = header.extractBodyLen(pkt_hdr);
            for (int i = 0; i < body_len; i++) {
                byte_arr_out.write(data_in.readByte());
            }

            pkt_body = byte_arr_out.toByteArray();
            byte reply_flags = header.extractFlags(pkt_hdr);
            // A reply whose unencrypted bit differs from the request's is rejected with an
            // IOException before any decoding.
            if ((reply_flags & TAC_PLUS_UNENCRYPTED_FLAG) != (m_header_flags & TAC_PLUS_UNENCRYPTED_FLAG)) {
                throw new IOException("TACACS+ authentication REPLY packet encryption flag does not match request.");
            }
            if ((reply_flags & TAC_PLUS_UNENCRYPTED_FLAG) == 0) {
                // Decoding uses the session id, version and sequence from the reply's own header,
                // because the reply carries the next sequence number, not the one sent.
                pkt_body = header.encrypt(header.extractSessionID(pkt_hdr), header.extractVersionNumber(pkt_hdr), header.extractSeqNum(pkt_hdr), pkt_body);
            }

            if (m_bDumpPkt) {
                StringBuffer output = new StringBuffer("----Authentication REPLY packet-----\n");
                output.append(header.dumpTacPlusHeader(pkt_hdr));
                output.append(dumpTacPlusAuthREPLYPacket(pkt_body));
            }

            // Body layout: status, flags, a two-byte server message length, a two-byte data
            // length, then the message and the data.
            m_REPLY_status = pkt_body[0];
            m_REPLY_flags = pkt_body[1];

            int server_msg_len = Bytes.ShortByte2Int(pkt_body[2], pkt_body[3]);
            int data_len = Bytes.ShortByte2Int(pkt_body[4], pkt_body[5]);

            // Message and data must fit in the bytes after the six fixed ones; for example a
            // 10-byte body leaves 4, so message 3 plus data 1 passes while 3 plus 2 throws.
            if ((server_msg_len > (body_len - 6)) ||
                    (data_len > (body_len - 6)) ||
                    ((server_msg_len + data_len) > (body_len - 6))) {
                throw new IOException("TACACS+ authentication REPLY packet corrupted.");
            }

            if (server_msg_len > 0) {
                m_server_msg = new byte[server_msg_len];
            }

            if (data_len > 0) {
                m_data = new byte[data_len];
            }

            if (m_server_msg != null) {
                System.arraycopy(pkt_body, 6, m_server_msg, 0, server_msg_len);
            }

            if (m_data != null) {
                // Data starts right after the server message, which itself starts at offset 6.
                System.arraycopy(pkt_body, 6 + server_msg_len, m_data, 0, data_len);
            }
        }

        protected StringBuffer dumpTacPlusAuthREPLYPacket(byte[] pkt_body) {
            return generatePacketDumpString(pkt_body);
        }
    }

    /**
     * TACACS+ START AUTHEN CONTINUE packet sending class
     **/
    class AuthCONTPacket {
        private byte m_tacacs_type = TacacsPlusClient.TAC_PLUS_AUTHEN;

        private AuthCONTPacket() {
            super();
        }

        /**
         * Sends an authentication CONTINUE packet to the TACACS+ Server
         *
         * @throws NoSuchAlgorithmException, IOException
         **/
        private void send(String user_msg_data) throws NoSuchAlgorithmException, IOException {
            // Body layout: a two-byte user message length, a two-byte data length, a flags byte,
            // then the user message and the fixed data text.
            byte[] user_msg = user_msg_data.getBytes();
            byte[] CONT_data = "NONE".getBytes();

            Header header = new Header(m_tacacs_type);

            ByteArrayOutputStream byte_arr_out = new ByteArrayOutputStream();

            // Lengths are cast to short, so only values up to 32767 keep their sign.
            byte_arr_out.write(Bytes.Short2Bytes((short) user_msg.length));
            byte_arr_out.write(Bytes.Short2Bytes((short) CONT_data.length));
            // The flags byte is written as 0, so the abort flag 0x01 is never set and the server
            // goes on with the exchange.
            byte_arr_out.write(TAC_PLUS_ENCRYPTED);
            byte_arr_out.write(user_msg);
            byte_arr_out.write(CONT_data);

            byte[] pkt_body = byte_arr_out.toByteArray();
            // Encrypted with the current sequence byte, which isAuthenticated has already moved on
            // by 2 before calling send.
            if (m_header_flags == TAC_PLUS_ENCRYPTED) {
                pkt_body = header.encrypt(m_session_id, m_version, m_tacacs_seq.byteValue(), pkt_body);
            }

            byte[] pkt_hdr = header.makeHeader(pkt_body);

            if (m_bDumpPkt) {
                StringBuffer output = new StringBuffer("----Authentication CONT packet-----\n");
                output.append(header.dumpTacPlusHeader(pkt_hdr));
                output.append(dumpTacPlusAuthCONTPacket(pkt_body));
            }

            byte_arr_out.reset();
            byte_arr_out.write(pkt_hdr);
            byte_arr_out.write(pkt_body);
            byte_arr_out.writeTo(m_socket.getOutputStream());
        }

        protected StringBuffer dumpTacPlusAuthCONTPacket(byte[] pkt_body) {
            return generatePacketDumpString(pkt_body);
        }
    }

    /**
     * class AuthorREQUESTPacket
     **/
    class AuthorREQUESTPacket {

        // media dependent
        private byte m_authen_method;
        private byte m_priv_level;
        private byte m_authen_type;
        private byte m_authen_serivce;

        private AuthorREQUESTPacket() {
            super();

            // Fixed request fields: authenticated by TACACS+, privilege 0, ASCII type and login
            // service.
            m_authen_method = TAC_PLUS_AUTHEN_METH_TACACSPLUS;
            m_priv_level = TAC_PLUS_PRIV_LVL_MIN;
            m_authen_type = TAC_PLUS_AUTHEN_TYPE_ASCII;
            m_authen_serivce = TAC_PLUS_AUTHEN_SVC_LOGIN;
        }

        private void send(String username, String[] arr_list)
                throws NoSuchAlgorithmException, IOException {
            // Body layout: method, privilege, type and service, the lengths of user, port and
            // remote address, the argument count, one length byte per argument, then user, port,
            // remote address and the arguments in order.
            byte[] user = username.getBytes();
            byte[] port = INM_TACACS_CLIENT.getBytes();
            byte[] remote_addr = m_remote_addr.getBytes();

            byte arg_cnt = (byte) 0;
            byte[] args_len = null;

            Header header = new Header(TacacsPlusClient.TAC_PLUS_AUTHOR);

            // setup dynamical values
            if (arr_list != null) {
                // Count and lengths are single bytes; the two arguments from the callers give a
                // count of 2 with lengths 13 and 4 for "service=shell" and "cmd*".
                arg_cnt = (byte) arr_list.length;
                args_len = new byte[arg_cnt];
                for (byte i = 0; i < arg_cnt; i++) {
                    args_len[i] = (byte) arr_list[i].length();
                }
            }

            ByteArrayOutputStream byte_arr_out = new ByteArrayOutputStream();

            byte_arr_out.write(m_authen_method);
            byte_arr_out.write(m_priv_level);
            byte_arr_out.write(m_authen_type);
            byte_arr_out.write(m_authen_serivce);

            // As in the START packet, each of these lengths keeps only its low 8 bits.
            byte_arr_out.write((byte) user.length);
            byte_arr_out.write((byte) port.length);
            byte_arr_out.write((byte) remote_addr.length);
            byte_arr_out.write(arg_cnt);
            byte i;

            // The argument length bytes come before the user field, matching the layout the server
            // reads.
            for (i = 0; i < arg_cnt; i++) {
                byte_arr_out.write(args_len[i]);
            }

            byte_arr_out.write(user);
            byte_arr_out.write(port);
            byte_arr_out.write(remote_addr);

            // Argument bytes use the platform charset while the lengths above count characters;
            // for ASCII arguments the two match.
            for (i = 0; i < arg_cnt; i++) {
                byte_arr_out.write(arr_list[i].getBytes());
            }

            byte[] pkt_body = byte_arr_out.toByteArray();
            if (m_header_flags == TAC_PLUS_ENCRYPTED) {
                pkt_body = header.encrypt(m_session_id, m_version, m_tacacs_seq.byteValue(), pkt_body);
            }

            byte[] pkt_hdr = header.makeHeader(pkt_body);

            if (m_bDumpPkt) {
                StringBuffer output = new StringBuffer("----Authorization REQUEST packet-----\n");
                output.append(header.dumpTacPlusHeader(pkt_hdr));
                output.append(dumpTacPlusAuthorREQUESTPacket(pkt_body));
            }

            byte_arr_out.reset();
            byte_arr_out.write(pkt_hdr);
            byte_arr_out.write(pkt_body);
            byte_arr_out.writeTo(m_socket.getOutputStream());
        }

        protected StringBuffer dumpTacPlusAuthorREQUESTPacket(byte[] pkt_body) {
            return generatePacketDumpString(pkt_body);
        }

    }

    /**
     * class AuthorRESPONSEPacket
     **/
    class AuthorRESPONSEPacket {
        private byte m_REPLY_status;
        private byte[] m_server_msg = null;
        private byte[] m_data = null;
        /**
         * Role and AOR strings built by parseAuthorizationValues, returned by getReturnArgList.
         */
        private String[] m_arr_list = null;
        /**
         * Arguments cut out one by one using the per-argument length bytes;
         * getAuthorizationPrivilegeLevel reads this field directly.
         */
        private String[] m_raw_arg_list = null;

        private AuthorRESPONSEPacket() {
            super();
        }

        private String[] getReturnArgList() {
            return m_arr_list;
        }

        private byte getStatus() {
            return m_REPLY_status;
        }

        private String getServerMessageInReply() {
            return (m_server_msg != null) ?
                    (new String(m_server_msg)) : null;
        }

        private String getDataInReply() {
            return (m_data != null) ?
                    (new String(m_data)) : null;
        }

        private void get() throws NoSuchAlgorithmException, SocketException, IOException {
            DataInputStream data_in = null;
            ByteArrayOutputStream byte_arr_out = new ByteArrayOutputStream();
            byte[] pkt_body = null;
            byte[] pkt_hdr = null;
            Header header = new Header(TacacsPlusClient.TAC_PLUS_AUTHOR);

            // Server message and data are cleared first, so a reply without them leaves these two
            // fields null.
            m_data = null;
            m_server_msg = null;

            data_in = new DataInputStream(m_socket.getInputStream());

            for (int i = 0; i < TACACS_HDR_LENGTH; i++) {
                byte_arr_out.write(data_in.readByte());
            }
            pkt_hdr = byte_arr_out.toByteArray();
            byte_arr_out.reset();

            int body_len = header.extractBodyLen(pkt_hdr);
            for (int i = 0; i < body_len; i++) {
                byte_arr_out.write(data_in.readByte());
            }
            pkt_body = byte_arr_out.toByteArray();

            byte reply_flags = header.extractFlags(pkt_hdr);
            // Same check as the authentication reply: the unencrypted bit must match the request's
            // before the body is decoded.
            if ((reply_flags & TAC_PLUS_UNENCRYPTED_FLAG) != (m_header_flags & TAC_PLUS_UNENCRYPTED_FLAG)) {
                throw new IOException("TACACS+ authorization RESPONSE packet encryption flag does not match request.");
            }
            if ((reply_flags & TAC_PLUS_UNENCRYPTED_FLAG) == 0) {
                pkt_body = header.encrypt(header.extractSessionID(pkt_hdr),
                        header.extractVersionNumber(pkt_hdr),
                        header.extractSeqNum(pkt_hdr),
                        pkt_body);
            }

            if (m_bDumpPkt) {
                StringBuffer output = new StringBuffer("----Authorization RESPONSE packet-----\n");
                output.append(header.dumpTacPlusHeader(pkt_hdr));
                output.append(dumpTacPlusAuthorRESPONSEPacket(pkt_body));
            }

            // Body layout: status, argument count, a two-byte server message length, a two-byte
            // data length, one length byte per argument, then the server message, the data and the
            // arguments.
            m_REPLY_status = pkt_body[0];
            // The count is a signed byte; only a positive count makes the argument block below
            // run.
            byte arg_cnt = pkt_body[1];

            int server_msg_len = Bytes.ShortByte2Int(pkt_body[2], pkt_body[3]);
            int data_len = Bytes.ShortByte2Int(pkt_body[4], pkt_body[5]);

            // Server message and data must fit in the bytes after the six fixed ones, the same
            // bound the authentication reply uses.
            if ((server_msg_len > (body_len - 6)) ||
                    (data_len > (body_len - 6)) ||
                    ((server_msg_len + data_len) > (body_len - 6))) {
                throw new IOException("TACACS+ authorization RESPONSE packet corrupted.");
            }

            if (server_msg_len > 0)
                m_server_msg = new byte[server_msg_len];
            if (data_len > 0)
                m_data = new byte[data_len];

            // Variable fields start after the fixed six bytes and the argument length bytes; for
            // example with 2 arguments the server message starts at offset 8.
            int start_i = 6 + arg_cnt;

            if (m_server_msg != null) {
                System.arraycopy(pkt_body, start_i, m_server_msg, 0, server_msg_len);
            }

            if (m_data != null) {
                System.arraycopy(pkt_body, (start_i + server_msg_len), m_data, 0, data_len);
            }

            if (arg_cnt > 0) {
                m_raw_arg_list = new String[arg_cnt];
                int arg_off = start_i + server_msg_len + data_len;
                for (int a = 0; a < arg_cnt; a++) {
                    // Masking with 0xff reads each length byte as 0 to 255 rather than as a
                    // negative number.
                    int arg_len = pkt_body[6 + a] & 0xff;
                    // Each argument starts where the previous one ended, after the server message
                    // and the data.
                    m_raw_arg_list[a] = new String(pkt_body, arg_off, arg_len);
                    arg_off += arg_len;
                }

                logger.debug("Packet Body {0} ", new String(pkt_body));

                // The whole body, fixed fields and length bytes included, is decoded as text and
                // handed to the role and AOR parser along with the argument count.
                m_arr_list = parseAuthorizationValues(new String(pkt_body), arg_cnt);

                for (int iCount = 0; iCount < m_arr_list.length; iCount++) {
                    logger.debug("[ {0} ] - > {1}", iCount, m_arr_list[iCount]);
                }
            }

        }

        protected StringBuffer dumpTacPlusAuthorRESPONSEPacket(byte[] pkt_body) {
            return generatePacketDumpString(pkt_body);
        }
    }

    /**
     * Parse function to parse the authorization args (nmRoles and nmAORs) from the response packet body
     *
     * @param packet_body
     * @param arg_count
     * @return String[]
     */
    private String[] parseAuthorizationValues(String packet_body, int arg_count) {
        // Splits the body text at each '=' and checks, ignoring case, whether the first token
        // mentions nmRoles or nmAORs to decide which attribute comes first. Example: text ending
        // in "nmRoles=admin;nmAORs=east" gives tokens "...nmRoles", "admin;nmAORs" and "east"; the
        // roles value is token 1 cut before "nmAORs" and then at the semicolon, giving
        // "nmroles=admin", and the AORs value is all of token 2, giving "nmaors=east". Attribute
        // names always come out in lower case.
        String[] auth_values = new String[arg_count];

        StringBuilder roles = new StringBuilder(EMPTY_STRING);
        StringBuilder aors = new StringBuilder(EMPTY_STRING);

        // String.split drops trailing empty tokens, so a body ending in '=' gives fewer tokens.
        String[] tokens = packet_body.split(DELIMS);
        boolean isnmRolesFirst = false;

        if (null != tokens) {
            // The first token holds everything before the first '=', so it contains the name of
            // whichever attribute appears first.
            if (tokens[0].toLowerCase().indexOf("nmRoles".toLowerCase()) != -1) {
                isnmRolesFirst = true;
                roles.append("nmRoles".toLowerCase());
                roles.append(EQUAL);
            } else if (tokens[0].toLowerCase().indexOf("nmAORs".toLowerCase()) != -1) {
                aors.append("nmAORs".toLowerCase());
                aors.append(EQUAL);
            }

            // Token 1 holds the first value followed by the second attribute's name, and token 2
            // holds the second value.
            if (isnmRolesFirst && tokens[1] != null && tokens[2] != null) {
                // The first value ends where the second attribute's name begins; any text after a
                // semicolon is dropped below.
                String nmRolesValue = tokens[1].substring(0, tokens[1].toLowerCase().indexOf("nmAORs".toLowerCase()));
                if (nmRolesValue.indexOf(SEMICOLON) != -1) {
                    roles.append(nmRolesValue.substring(0, nmRolesValue.indexOf(SEMICOLON)));
                } else {
                    roles.append(nmRolesValue);
                }

                aors.append("nmAORs".toLowerCase());
                aors.append(EQUAL);
                aors.append(tokens[2]);
            } else if (tokens[1].toLowerCase().indexOf("nmRoles".toLowerCase()) != -1) {
                String nmAorsValue = tokens[1].substring(0, tokens[1].toLowerCase().indexOf("nmRoles".toLowerCase()));

                if (nmAorsValue.indexOf(SEMICOLON) != -1) {
                    aors.append(nmAorsValue.substring(0, nmAorsValue.indexOf(SEMICOLON)));
                } else {
                    aors.append(nmAorsValue);
                }

                roles.append("nmRoles".toLowerCase());
                roles.append(EQUAL);
                roles.append(tokens[2]);
            }
        }

        // With two or more arguments, roles and AORs are returned as separate entries 0 and 1.
        if (arg_count > 1) {
            auth_values[0] = roles.toString().trim();
            auth_values[1] = aors.toString().trim();
        } else {
            // With one argument both go into entry 0 joined by a semicolon, for example
            // "nmroles=admin;nmaors=east", the form the single-string overload of
            // AuthenticationUtil receives.
            auth_values[0] = roles.toString().trim() + SEMICOLON + aors.toString().trim();
        }

        return auth_values;
    }

    /**
     * Goes through the byte[] of packet dump to get it into a string buffer to print in a clean format
     *
     * @param packet unprocessed packet contents
     * @return a string buffer containing proper formatted output
     */
    private StringBuffer generatePacketDumpString(byte[] packet) {
        StringBuffer pkt = new StringBuffer();

        // Converts the bytes 16 at a time, each chunk formatted by
        // TacacsPlusUtil.formatBinaryStringAsHex with a comma separator and followed by four
        // spaces.
        int len = packet.length;
        int lineLen, start;

        start = 0;

        while (len > 0) {
            // The last chunk takes whatever remains; for example 40 bytes give chunks of 16, 16
            // and 8, and an empty array gives an empty buffer.
            lineLen = ((len >= 16) ? 16 : len);
            pkt.append(TacacsPlusUtil.formatBinaryStringAsHex(new String(packet, start, lineLen), ",") + "    ");
            start += lineLen;
            len -= lineLen;
        }

        return pkt;
    }

    public static void main(String[] args) {

        // Sample run that tries one authentication and logs the result at debug level, or the
        // exception message at error level.
        TacacsPlusClient client = new TacacsPlusClient();
        client.setHostname("203.0.113.3");
        client.setSecretKey("<secret>");

        try {
            logger.debug("Authentication status: {0}", client.isAuthenticated("example-user", "<password>"));
        } catch (Exception ex) {
            logger.error("Exception in Tacacs client: " + ex.getMessage());
        }

    }

}
