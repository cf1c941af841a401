package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.domain.model.others.AccessGateway;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Facade class for accessing the AccessGateway object on the AccessGateway.
 * 
 *
 */
public class AccessGatewayFacade 
{   
   /**
    * Exactly one of userConn or the address/credentials pair is set, depending on which public
    * constructor ran; each request uses that choice to decide whether it owns the connection.
    */
   private Connection userConn = null;
   
   private String address = null;
   
   private LoginCredentials credentials = null;
   
   /**
    * Private so the facade cannot be built with neither a connection nor an address.
    */
   private AccessGatewayFacade()
   {
      
   }
   
   /**
    * Create a new context with the supplied connection. This connection will
    * be reused across all subsequent requests from this object but needs to be
    * explicitly closed when all requests are over. Caller may close/re-open
    * the connection to allow connection pooling if required.
    * @param userConn A connection object allowing access to the CAL layer
    */
   public AccessGatewayFacade(Connection userConn)
   {
      if (userConn == null)
      {
         throw new IllegalArgumentException("userConn is null");
      }
      this.userConn = userConn;
   }
   
   /**
    * Create an new context with the supplied switch IP address and login 
    * credentials. This will cause the object to create a new connection 
    * for every request.
    * @param address The IP address of the switch
    * @param credentials The login credentials for this switch. This should be a
    * root user.
    */
   public AccessGatewayFacade(String address, LoginCredentials credentials)
   {
      if (address == null)
      {
         throw new IllegalArgumentException("address is null");
      }
      // Credentials themselves are not null-checked, so a null object fails here with
      // NullPointerException rather than IllegalArgumentException.
      if (credentials.getUsername() == null)
      {
         throw new IllegalArgumentException("username can't be null");
      }
      if (credentials.getPassword() == null)
      {
         throw new IllegalArgumentException("password can't be null");
      }
      this.address = address;
      this.credentials = credentials;
   }
   
   /**
    * Return a list of access gateways available for this connection. If a connection 
    * was supplied when this object was created, it will be used instead.
    * @return List of AccessGateway
    * @throws ConnectException When a connection cannot be established to the switch
    * @throws ConnectionFailedException When login credential are incorrect
    * @throws CALException When the request returns a null value or a 
    * response from the switch is invalid
    * 
    */
   public List<AccessGateway> getAccessGateways() throws ConnectException,ConnectionFailedException, CALException
   {
      List<AccessGateway> agList = new ArrayList<AccessGateway>();
      Connection conn = null;
      // A supplied connection belongs to the caller and is never closed here; only a connection
      // opened by this call is closed in finally.
      boolean isConnSupplied = userConn != null;
      try
      {
         conn  = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);         
         List<Response> responses = conn.getObjects("Obroren_AG");
         for(Response response:responses)
         {
        	 // Each response is converted in order; an exception from the factory aborts the whole
        	 // list, though the finally block still closes an owned connection.
        	 agList.add(DTOFactory.createAccessGateway(response.getProperties()));
         }
      }
      finally 
      {
         // The conn null check covers getConnection throwing before anything was assigned.
         if (!isConnSupplied && conn != null)
         {
            conn.close();
         }         
      }
      return agList;
   }
   
   
   /**
    * Return the F-port list of every AG
    * @return Map of AG node WWN (upper case) to its list of F-ports
    * @throws ConnectException
    * @throws ConnectionFailedException
    * @throws CALException
    */
   @SuppressWarnings("unchecked")
   public Map<String, List<String> > getFPortDetails() throws ConnectException,ConnectionFailedException, CALException
   {
      Map<String, List<String> > fPortDetails  = new HashMap<String, List<String> >();
      Connection conn = null;
      boolean isConnSupplied = userConn != null;
      try
      {
         conn  = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);         
         List<Response> responses = conn.getObjects("Obroren_AG");
                 
         for(Response response : responses)
         {        	  
        	  Map<String, Property> properties = response.getProperties();        	  
        	  // Keys are upper-cased, so two nodes whose names differ only in case collapse into
        	  // one entry and the later response wins.
        	  List<String> portListValue = CALUtil.getPropertyStringListValues(properties, "AGFPortList");
        	  String agNodeWwn = CALUtil.getPropertyStringValue(properties, "NodeName");
        	  // A response without NodeName would make toUpperCase throw and abandon the map built
        	  // so far.
        	  fPortDetails.put(agNodeWwn.toUpperCase(), portListValue);
        	 
         }
      }
      finally 
      {
         if (!isConnSupplied && conn != null)
         {
            conn.close();
         }         
      }      
      return fPortDetails;
   }
   
   
   /**
    * Manual test entry point with fixed addresses and credentials; not used by the facade methods.
    */
   @SuppressWarnings("unused")
   public static void main(String[] args){
	
		System.setProperty("connector.bind.address","10.32.149.43");
		LoginCredentials c = new LoginCredentials();
		c.setUsername("root");
		c.setPassword("changeme");
		Connection con = null;
		String switchIP = "10.32.149.16";
		
		try {
			con=  CALConnector.getConnection(switchIP, c);
			
			AccessGatewayFacade facade = new AccessGatewayFacade(con);
				
			List<AccessGateway> ags = facade.getAccessGateways();
			for(int i=0;i<ags.size();i++){
				AccessGateway ag = ags.get(i);
				System.out.println(ag.toString());
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				// Only this method opened the connection, so it closes it; closing errors are
				// printed, not rethrown.
				if(con != null)
					con.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
   }
}
