/*
 * Authenticates a user against a list of RADIUS servers and then extracts role and AOR
 * authorization from the last server's reply. authenticate() walks the configured servers in order
 * and calls authenticate(server) on each. That call builds a new RADIUSClient, stores it and the
 * server in fields, and dispatches on the server's auth type to one protocol helper. Send, receive
 * and socket failures carry RADIUS_SERVER_NOT_REACHABLE, so the loop moves on to the next server;
 * other errors end the attempt. getAuthorizationDetails depends on the client left in the field by
 * the last authenticate(server) call, so it must be called afterwards.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.authentication.common.domain.RadiusServerInfo;
import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.theorem.radius3.Attribute;
import com.theorem.radius3.AttributeList;
import com.theorem.radius3.ClientReceiveException;
import com.theorem.radius3.ClientSendException;
import com.theorem.radius3.EAPException;
import com.theorem.radius3.EAPPacket;
import com.theorem.radius3.RADIUSClient;
import com.theorem.radius3.RADIUSException;
import com.theorem.radius3.VendorSpecific;
import com.theorem.radius3.eap.EAPMD5Client;
import com.theorem.radius3.module.LEAPCLIENT;
import com.theorem.radius3.module.RADIUSModuleException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadiusAuthenticator extends AbstractAuthenticator {
    
    /***
     * Logger for this class
     */
    private static final Logger logger = LoggerFactory.getLogger(RadiusAuthenticator.class);

    /*
     * Server Info
     */
    List<RadiusServerInfo> serverInfoList;

    /*
     * Radius Client
     */
    RADIUSClient radiusClient;

    /*
     * Foundry Specific Details
     */
    public static final int FOUNDRY_SPECIFIC_VENDOR_ID = 1991;
    public static final int FOUNDRY_AUTHORIZATION_ATTRIBUTE_SEQUENCE = 9;

    /*
     * Obroren Specific Details
     */
    public static final int OBROREN_SPECIFIC_VENDOR_ID = 1588;
    /**
     * This is the default tag for the OBROREN vendor lookup. getAuthorizationDetails overrides it
     * locally when a reply attribute carries both role and AOR markers.
     */
    public static int OBROREN_AUTHORIZATION_ATTRIBUTE_SEQUENCE = 1;

    /*
     * Radius Error Code
     */
    public static final int RADIUS_SERVER_NOT_REACHABLE = 1000;
    
    public static String serverAddress = null;
    
    private static  String  clientIp = null;

    /**
     * Only the four-argument constructor sets this. When it is null, PAP and CHAP send the
     * computed local address as attribute 31 instead.
     */
    private String callingStationIp = null;

    /**
     * authenticate(server) sets this before dispatching, because the PAP, CHAP and EAP helpers
     * read the server address, port and secret from it.
     */
    private RadiusServerInfo currentServerInfo = null;
    
    /**
     * Shortcut constructor taking user name and password
     * @param user
     * @param passwd
     */ 
    public RadiusAuthenticator(String user, String passwd) {
        super(user, passwd, null);
        initialize();
    }


    public RadiusAuthenticator(String username, String password, Map<String, ?> options, String clientIP) {
        super(username, password, options);
        callingStationIp = clientIP;
    }
    
    public RadiusAuthenticator(String username, String password, Map<String, ?> options) {
        super(username, password, options);
    }

    @Override
    protected void initialize() {
        // The options map must hold the server list under the key host. The order of the list is
        // the order in which servers are tried.
        serverInfoList = (List<RadiusServerInfo>)getOptions().get("host");
        logger.trace("Initialized hosts for authentication. List of RADIUS servers: {0}", serverInfoList);
    }

    @Override
    public boolean authenticate() throws AuthenticationException {
        boolean authStatus = false; 

            // Try each server in turn
            for (RadiusServerInfo server : serverInfoList) {
                logger.trace("Testing authentication for RADIUS Server:{0}", server);
                try {
                    // Authenticate against server
                    logger.trace("Authenticating against RADIUS server:{0}", server.getServerAddress());
                    authStatus = authenticate(server);
                    logger.info("Authention status for RADIUS server:{0} is {1}", server.getServerAddress(), authStatus);
                    // A rejection (false) does not stop the loop, so later servers are still
                    // asked. An empty list, or one where every server is unreachable, returns
                    // false.
                    if (authStatus) {
                        break;
                    }
                } catch (AuthenticationException ae) {
                    // Only connectivity failures move on. Any other AuthenticationException, such
                    // as an EAP or MSCHAP protocol error, ends the whole attempt.
                    int errorCode = ae.getErrorCode();
                    // In case of connectivity issues try the next server
                    if (RADIUS_SERVER_NOT_REACHABLE == errorCode) {
                        logger.debug("RADIUS Server {0} reachable ? {1}", server.getServerAddress(), false);
                        continue;
                    } else {
                        throw ae;
                    }
                } catch (Exception e) {
                    logger.error("Error:{0}", e.getMessage());
                    // This catches exceptions that were not already mapped. For example, a null
                    // authType throws NullPointerException in the dispatch and is reported here
                    // with a generic message.
                    throw new AuthenticationException("Invalid User Name or Password");
                }
            }
        return authStatus;
    }

    /**
     * Authenticate against RADIUS Server
     * @param serverInfo RadiusServerInfo instance
     * @return true if success
     * @throws AuthenticationException 
     */
    public boolean authenticate(RadiusServerInfo serverInfo) throws AuthenticationException {
        boolean authStatus = false; 
        currentServerInfo = serverInfo;
        String serverAddress = serverInfo.getServerAddress();
        int port = serverInfo.getPortNumber();
        int timeout = serverInfo.getTimeout();
        String authType = serverInfo.getAuthType();
        String secret = serverInfo.getSharedSecret();
        try {
            logger.info("Authentication ..........authType {0} timeout: {1}",authType, timeout);
            // A new client is made for each server and kept in the field, so
            // getAuthorizationDetails later reads the reply of the last server tried.
            radiusClient =  new RADIUSClient(serverAddress, port, secret, timeout);
            // The type match ignores case. An unrecognised type matches no branch, so the server
            // counts as a rejection and returns false.
            if ( authType.equalsIgnoreCase("PAP")) {
                authStatus = authenticateUsingPAP();
                logger.debug("Authentication status using PAP for server {0} is : {1}", serverAddress, authStatus);  
            } else if ( authType.equalsIgnoreCase("CHAP")) {
                authStatus = authenticateUsingCHAP();
                logger.debug("Authentication status using CHAP for server {0} is : {1}", serverAddress, authStatus);  
            } else if ( authType.equalsIgnoreCase("MSCHAP")) {
                authStatus = authenticateUsingMSCHAP();
                logger.debug("Authentication status using MSCHAP for server {0} is : {1}", serverAddress, authStatus);  
            } else if ( authType.equalsIgnoreCase("MSCHAPV2")) {
                authStatus = authenticateUsingMSCHAPV2();
                logger.debug("Authentication status using MSCHAPV2 for server {0} is : {1}", serverAddress, authStatus);  
            } else if ( authType.equalsIgnoreCase("EAP")) {
                authStatus = authenticateUsingEAP();
                logger.debug("Authentication status using EAP for server {0} is : {1}", serverAddress, authStatus);  
            } else if ( authType.equalsIgnoreCase("LEAP")) {
                // LEAP uses the local interface address that faces this server, which the helper
                // sends as attribute 4, instead of the computed NAS address.
                String clientIp = IPAddressUtil.getSouthboundInterface(serverAddress, port, true);
                authStatus = authenticateUsingLEAP(clientIp);
                logger.debug("Authentication status using LEAP for server {0} is : {1}", serverAddress, authStatus);  
            }
        } catch (IOException ie) {
            logger.error("Socket error:{0}", ie);
            throw new AuthenticationException("Socket Error"+ie.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        }finally{
            // The client is closed on every path, but the field is not cleared, so
            // getAuthorizationDetails still sees it.
            if ( radiusClient != null ) {
                radiusClient.close();
            }
        }
        logger.info("RADIUS Authentication status for server {0} is : {1}", serverInfo, authStatus);  
        return authStatus;
    }

    /**
     * Authenticate using PAP (Password Authentication Protocol)
     * @return
     * @throws AuthenticationException 
     */
    private boolean authenticateUsingPAP() throws AuthenticationException {
        int result = -1;
        boolean authStatus = false; 
        AttributeList list = new AttributeList();
        try {
            // Attribute 4 gets the local address computed for this server. Attribute 31 gets the
            // caller's IP when it is known, otherwise that same local address as text.
            InetAddress computedLocalAddress = AuthenticationUtil.getNasIpaddress(currentServerInfo.getServerAddress());
            list.addAttribute(4, computedLocalAddress);
            if( callingStationIp != null){
                list.addAttribute(31, callingStationIp);
            }else{
                list.addAttribute(31, computedLocalAddress.getHostAddress());
            }

            result = radiusClient.authenticate(username, password, list );
            // Only a result of 2 counts as success; any other value, including the initial -1,
            // gives false.
            authStatus = (result == 2);
        } catch (ClientSendException cse) {
            logger.error("Authentication Send error:{0}", cse.getMessage());
            throw new AuthenticationException("Unable to send the packet : "+cse.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        } catch (ClientReceiveException cre) {
            logger.error("Authentication receive error:{0}", cre.getMessage());
            throw new AuthenticationException("Unable to Receive the packet :"+cre.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        } 
        return authStatus;
    }


    /**
     * Authenticate using CHAP (Challenge Handshake Authentication Protocol)
     * @return
     * @throws AuthenticationException 
     */
    private boolean authenticateUsingCHAP() throws AuthenticationException {
        int result = -1;
        boolean authStatus = false; 
        AttributeList list = new AttributeList();
        try {
            InetAddress computedLocalAddress = AuthenticationUtil.getNasIpaddress(currentServerInfo.getServerAddress());
            list.addAttribute(4, computedLocalAddress);
            if( callingStationIp != null){
                list.addAttribute(31, callingStationIp);
            }else{
                list.addAttribute(31, computedLocalAddress.getHostAddress());
            }
            // Unlike PAP, the user name goes into the list explicitly. createCHAP fills the same
            // list from the password, and the one-argument authenticate then sends it.
            list.addAttribute(1, username);        
            radiusClient.createCHAP(password.getBytes(), list);
            result = radiusClient.authenticate(list);
            authStatus = (result == 2);
        } catch (ClientSendException cse) {
            logger.error("Authentication Send error:{0}", cse.getMessage());
            throw new AuthenticationException("Unable to send the packet  : "+cse.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        } catch (ClientReceiveException cre) {
            logger.error("Authentication receive error:{0}", cre.getMessage());
            throw new AuthenticationException("Unable to Receive the packet : "+cre.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        } 
        return authStatus;
    }
    
    /**
     * Authenticate using MSCHAP (Microsoft Challenge Handshake Authentication Protocol)
     * @return
     * @throws AuthenticationException 
     */
    private boolean authenticateUsingMSCHAP() throws AuthenticationException {
        int result = -1;
        boolean authStatus = false;
        AttributeList list = new AttributeList();
        // MSCHAP sends the user name attribute without the address attributes that PAP and CHAP
        // add.
        list.addAttribute(1, username);
        try {
            radiusClient.createMSCHAP(password.getBytes(), list);   
            result = radiusClient.authenticate(password.getBytes(),list);
            authStatus = (result == 2);
        } catch (RADIUSException re) {
            logger.error("Authentication error:{0}", re.getMessage());
            throw new AuthenticationException("Radius Exception "+re.getMessage());
        } catch (ClientSendException cse) {
            logger.error("Authentication Send error:{0}", cse.getMessage());
            throw new AuthenticationException("Unable to send the packet : "+cse.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        } catch (ClientReceiveException cre) {
            logger.error("Authentication receive error:{0}", cre.getMessage());
            throw new AuthenticationException("Unable to Receive the packet : "+cre.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        }
        return authStatus;
    }
    
    /**
     * Authenticate using MSCHAPV2 (Microsoft Challenge Handshake Authentication Protocol)
     * @return
     * @throws AuthenticationException 
     */
    private boolean authenticateUsingMSCHAPV2() throws AuthenticationException {
        int result = -1;
        boolean authStatus = false;
        AttributeList list = new AttributeList();
        list.addAttribute(1, username);
        try {
            // MSCHAPV2 is given both the user name and the password bytes. The reply is judged as
            // with MSCHAP, where only 2 means success.
            radiusClient.createMSCHAP2(username.getBytes(), password.getBytes(), list); 
            result = radiusClient.authenticate(password.getBytes(),list);
            authStatus = (result == 2);
        } catch (RADIUSException re) {
            logger.error("Authentication error:{0}", re.getMessage());
            throw new AuthenticationException("Radius Exception  : "+re.getMessage());
        } catch (ClientSendException cse) {
            logger.error("Authentication Send error:{0}", cse.getMessage());
            throw new AuthenticationException("Unable to send the packet : "+cse.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        } catch (ClientReceiveException cre) {
            logger.error("Authentication receive error:{0}", cre.getMessage());
            throw new AuthenticationException("Unable to Receive the packet : "+cre.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        }
        
        return authStatus;
    }
    
    /**
     * Authenticate using EAP
     * @return
     * @throws AuthenticationException 
     */
     private boolean authenticateUsingEAP() throws AuthenticationException {
        EAPMD5Client client = null ;
        EAPPacket eapPacket = null;
        boolean authStatus = false;
        try {
            // EAP-MD5 runs through its own client, addressed from currentServerInfo with the
            // locally computed NAS address, rather than through the RADIUSClient built by
            // authenticate(server).
            InetAddress serverIp = InetAddress.getByName(currentServerInfo.getServerAddress());
            InetAddress ourIp = AuthenticationUtil.getNasIpaddress(currentServerInfo.getServerAddress());
            client = new EAPMD5Client(username.getBytes(), serverIp, currentServerInfo.getPortNumber(), currentServerInfo.getSharedSecret(), 100000, ourIp, null);
            client.setDebug(true);
           
            authStatus = client.authenticate(password.getBytes());
            if ( authStatus) {
               eapPacket = client.getEAPPacket();
            }
        } catch ( UnknownHostException uhe) {
            logger.error("UnknownHostException error:{0}", uhe.getMessage());
            throw new AuthenticationException("UnKnown Host Exception : "+uhe.getMessage());
        } catch ( EAPException eape) {
            logger.error("EAPException error:{0}", eape.getMessage());
            throw new AuthenticationException("EAPException : "+eape.getMessage()); 
        }
        radiusClient.getAttributes();
        return authStatus;
    }
    
     /**
      * Authenticate using LEAP
      * @param clientIP
      * @return
      * @throws AuthenticationException 
      */
    private boolean authenticateUsingLEAP(String clientIP) throws AuthenticationException {
        AttributeList list = new AttributeList();
        boolean authStatus = false;
        LEAPCLIENT leap = null;
        try {
            list.addAttribute(4, clientIP);
            // The LEAP module is fetched by name and bound to the current client. It receives the
            // credentials and the attribute 4 list before authenticate runs the exchange.
            leap = ( LEAPCLIENT) radiusClient.getModuleInstance("LEAPCLIENT", radiusClient);
            leap.setUserName(username);
            leap.setPassword(password.getBytes());
            leap.setCommonAttributes(list);
            authStatus = leap.authenticate();
        } catch(EAPException eape) {
            logger.error("Authentication error:{0}", eape.getMessage());
            throw new AuthenticationException("Invalid User Name or Password");
        }catch(SocketException se){
            logger.error("Authentication error:{0}", se.getMessage());
            throw new AuthenticationException("Invalid User Name or Password");
        }catch(RADIUSModuleException rme){
            logger.error("Authentication error:{0}", rme.getMessage());
            throw new AuthenticationException("Invalid User Name or Password");
        }catch(ClientSendException cse){
            logger.error("Authentication error:{0}", cse.getMessage());
            throw new AuthenticationException("Unable to send the packet : "+cse.getMessage(), RADIUS_SERVER_NOT_REACHABLE); 
        }catch(ClientReceiveException cre){
            logger.error("Authentication error:{0}", cre.getMessage());
            throw new AuthenticationException("Unable to Receive the packet : "+cre.getMessage(), RADIUS_SERVER_NOT_REACHABLE);
        }
        return authStatus;
    }
 
    /**
     * Get Authorization Details for user trying to login.
     * @return authorizationMap
     */
    public Map<String, List<String>> getAuthorizationDetails()
            throws AuthenticationException {

       // The reply attributes come from the client left by the last authenticate(server) call. If
       // that has not run yet, radiusClient is null and the resulting exception becomes
       // AuthenticationException.
       AttributeList replyAttrList = null;
       Map<String, List<String>> authorizationMap = new HashMap<String, List<String>>();
       try {

          replyAttrList = radiusClient.getAttributes();

          if (replyAttrList != null) {

             // The FOUNDRY_SPECIFIC_VENDOR_ID lookup with sequence 9 runs first. The OBROREN
             // vendor is consulted only when that lookup gives an empty map.
             authorizationMap = getRolesAndAORs(replyAttrList,FOUNDRY_SPECIFIC_VENDOR_ID, FOUNDRY_AUTHORIZATION_ATTRIBUTE_SEQUENCE);
             if (authorizationMap.isEmpty()) {
                logger.info("Look up for vendor specific details are failed for RADIUS authorization. The Vendor Id={0}, User Name={1}",
                            FOUNDRY_SPECIFIC_VENDOR_ID, username);
                VendorSpecific[] vendorSpecific = replyAttrList.getVendorSpecific(OBROREN_SPECIFIC_VENDOR_ID);
                int obrorenTag = OBROREN_AUTHORIZATION_ATTRIBUTE_SEQUENCE;

                // To get the tag number For OBROREN_SPECIFIC_VENDOR_ID.
                for (VendorSpecific vSpecific : vendorSpecific) {
                   Attribute[] vAttribute = vSpecific.getAttributes();

                   // Every attribute of every OBROREN block is checked. The last one whose text
                   // contains both nmroles and nmaors sets the tag; if none does, the default tag
                   // stays.
                   for (int i = 0; i < vAttribute.length; i++) {
                      String roles_aors = vAttribute[i].getString();
                      if (roles_aors.contains("nmroles") && roles_aors.contains("nmaors")) {
                         obrorenTag = vAttribute[i].getTag();       
                      }
                   }
                }

              logger.info("Tag Number:  {0}",obrorenTag);
              authorizationMap = getRolesAndAORs(replyAttrList,OBROREN_SPECIFIC_VENDOR_ID, obrorenTag);

           }
          }

          // An empty map is logged but still returned rather than thrown. This includes the case
          // where the reply had no attributes at all.
          if (authorizationMap.isEmpty()) {
             logger.error("Look up for vendor specific details are failed for RADIUS authorization. The Vendor Ids ={0},{1}, User Name={2}",
                    OBROREN_SPECIFIC_VENDOR_ID,FOUNDRY_SPECIFIC_VENDOR_ID, username);
          }

       } catch (Exception e) {
          logger.error("Error while getting authorization details for the user {0} :{1}", username, e.getMessage());
          throw new AuthenticationException(e.getMessage());
       }
    return authorizationMap;
  }


  
   /**
    * Each vendor block is asked for its attribute list under the given sequence. The first
    * attribute string of a non-empty list is parsed into the map, and a later matching block
    * overwrites an earlier one. If nothing matches, the map is empty.
    */
   private Map<String, List<String>> getRolesAndAORs(AttributeList replyAttrList,int vendorId, int authAttributeSequence){
       
      Map<String, List<String>> authorizationMap = new HashMap<String, List<String>>();
      logger.info("Retriving Roles and AOR's for vendor id {0}", vendorId);

      VendorSpecific[] vendor = replyAttrList.getVendorSpecific(vendorId);

      if (vendor != null) {
         for (int i = 0; i < vendor.length; i++) {

            AttributeList aList = vendor[i]
                    .getAttributeList(authAttributeSequence);

            if (aList != null && aList.getSize() > 0) {
               logger.info("RADIUS Role / AOR List = {0}", aList.toString());
               Attribute[] roles_aors = aList.getAttributes();
               if (roles_aors != null && roles_aors.length > 0) {
                  AuthenticationUtil authUtil = new AuthenticationUtil();
                  authorizationMap = authUtil.getAuthorizationDetails(roles_aors[0].getString());
               }
            }
         }
      }
      return authorizationMap;
   }

}
