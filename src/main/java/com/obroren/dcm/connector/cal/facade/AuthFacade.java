package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;

import java.util.HashMap;
import java.util.Map;

/**
 * Authentication class to perform some authentication operations.
 * 
 *
 */
public class AuthFacade
{
   /**
    * Private so the facade cannot be built with neither a connection nor an address.
    */
   private AuthFacade()
   {
      
   }
   
   private Connection userConn = null;
   
   private String address = null;
   
   private LoginCredentials credentials = null;
   
   /**
    * Create a new context with the supplied connection. This connection will
    * be reused across all subsequent requests from this object but needs to be
    * explicitly closed when all requests are over. Caller may close/re-open
    * the connection to allow connection pooling if required.
    * @param userConn A connection object allowing access to the CAL layer
    */
   public AuthFacade(Connection userConn)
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
   public AuthFacade(String address, LoginCredentials credentials)
   {
      if (address == null)
      {
         throw new IllegalArgumentException("address is null");
      }
      // A null credentials object reaches getUsername and throws NullPointerException instead of
      // the argument error.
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
    * Update the password of the named user from the supplied old password
    * to the new password.
    * @param userid The userid for which to change password
    * @param oldPassword The old password
    * @param newPassword The new password
    * @throws ConnectException When a connection cannot be established to the switch
    * @throws ConnectionFailedException When login credential are incorrect
    * @throws CALException
    */
   public void setPassword(String userid, String oldPassword, String newPassword) 
   throws ConnectException, ConnectionFailedException, CALException
   {
      Connection conn = null;
      // When a connection was supplied it is left open for the caller; otherwise one is opened for
      // this single call and closed in finally.
      boolean isConnSupplied = userConn != null;
      try
      {
         conn = isConnSupplied ? userConn   : CALConnector.getConnection(address, credentials);
         Map<String, Property> properties = new HashMap<String, Property>();
         // Both Name and UserID carry the same userid value, so the account is addressed by either
         // key.
         properties.put("Name", new Property("Name", "string" , userid));
         properties.put("UserID", new Property("UserID", "string" , userid));
         properties.put("OldPassword", new Property("OldPassword", "string" , oldPassword));
         properties.put("NewPassword", new Property("NewPassword", "string" , newPassword));

         // Success is silent; any rejection of the old password arrives only as an exception from
         // setObject.
         conn.setObject("Obroren_Account", properties);
      }
      finally
      {
         if (!isConnSupplied && conn != null)
         {
            conn.close();
         }
      }
   }
}
