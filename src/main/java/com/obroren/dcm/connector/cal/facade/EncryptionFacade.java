package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.EncryptionGroup;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Facade class for accessing the Encryption object on a blade.
 * 
 *
 */
public class EncryptionFacade 
{    
	/**
	 * To Enable Logging
	 */
	private static Logger _logger = LoggerFactory.getLogger(EncryptionFacade.class.getName());

	private Connection userConn = null;
	private String address = null;
	private LoginCredentials credentials = null;		
   
	/**
	 * Private so the facade cannot be built with neither a connection nor an address.
	 */
	private EncryptionFacade()
   {
      
   }
   
	/**
    * Create a new context with the supplied connection. This connection will
    * be reused across all subsequent requests from this object but needs to be
    * explicitly closed when all requests are over. Caller may close/re-open
    * the connection to allow connection pooling if required.
    * @param userConn A connection object allowing access to the CAL layer
    */
	public EncryptionFacade(Connection userConn)
   {
      if (userConn == null)
      {
         throw new IllegalArgumentException("userConn can't be null");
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
   public EncryptionFacade(String address, LoginCredentials credentials)
   {
      if (address == null)
      {
         throw new IllegalArgumentException("address can't be null");
      }
      // A null credentials object throws NullPointerException here, before the username check can
      // report.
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
    * Return a list of Encryption Groups available for this connection. If a connection 
    * was supplied when this object was created, it will be used instead.
    * @return List of EncryptionGroups
    * @throws ConnectException When a connection cannot be established to the blade
    * @throws ConnectionFailedException When login credential are incorrect
    * @throws CALException When the request for blade returns a null value or a 
    * response from the switch is invalid
    * 
    */
   public ArrayList<EncryptionGroup> getEncryptionGroups() 
   throws ConnectException,ConnectionFailedException, CALException
   {
      ArrayList<EncryptionGroup> encryptionGroupList = new ArrayList<EncryptionGroup>();
      Connection conn = null;
      _logger.info("Invoked getEncryptionGroups");
      // Decides ownership: a supplied connection stays open, a self-opened one is closed in
      // finally.
      boolean isConnSupplied = userConn != null;
      try
      {
         conn = isConnSupplied ? userConn  : CALConnector.getConnection(address, credentials);         
         List<Response> responses = conn.getObjects("Obroren_Blade");
         for(Response response:responses)
         {   
				// Null entries in the response list are skipped and logged at debug level instead
				// of failing the whole list.
				if (response != null) {					
					encryptionGroupList.add(DTOFactory.createEncryptionGroup(response.getProperties()));
				} else {
					if (_logger.isDebugEnabled()) {
						_logger.debug("Response from the Switch was Empty");
					}
				}
		}
	}
	catch (IllegalDataException ide)
	{
		// Bad data from the factory is rethrown as CALException so callers only handle the
		// declared exceptions; the finally block still runs.
		throw new CALException(ide.getMessage(), ide);
	}
      
	finally 
      {
         if (!isConnSupplied && conn != null)
         {
            conn.close();
         }               
      }
      // Logging happens after the connection is closed, so it only reads the already built groups.
      for (int index = 0; index < encryptionGroupList.size(); index++) {
    	  _logger.info("Manufacturer name " + encryptionGroupList.get(index).getManufacturer()); 
    	  _logger.info("NumPorts " + encryptionGroupList.get(index).getNumPorts());    	  
      }
      return encryptionGroupList;
      
   }
      
   /**
    * Main method for testing classes and methods.
    */
   @SuppressWarnings("unused")
   public static void main(String[] args){
		
		LoginCredentials c = new LoginCredentials();
		c.setUsername("root");
		c.setPassword("changeme");
		
		Connection con = null;
		_logger.info("Credentials Set");
		String switchIP = "10.33.10.112";
		
		try {
			con=  CALConnector.getConnection(switchIP, c);
			_logger.info ("Connection to the CAL Layer @ Switch  " + switchIP);
			EncryptionFacade facade = new EncryptionFacade(con);
				
			List<EncryptionGroup> ags = facade.getEncryptionGroups();
			for(int i=0;i<ags.size();i++){
				EncryptionGroup ag = ags.get(i);
				_logger.info(ag.toString());
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				// The test connection was opened here, so it is closed here; close errors are
				// printed and swallowed.
				if(con != null)
					con.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
   		
	}
}
