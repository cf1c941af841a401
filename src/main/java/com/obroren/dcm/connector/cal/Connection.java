package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.dto.OpProperties;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.http.Session;

import java.util.List;
import java.util.Map;

/**
 * USAGE:
 * Some rules must be followed to use this API correctly.  Below are some
 * examples that will be helpful that cover most of the use cases
 * 
 * The user needs to create Property instances for the key properties for an
 * object and this needs to be cached and can be reused for any necessary accesses
 * to the object.
 * 
 * Get all the object instances for the object type "VSanTrunk" in VF ID 0:
 * setVFContext(0);
 * getObjects("VSanTrunk");
 * 
 * Get all the object instances in any VF:
 * getObjects("VSanTrunk", <Property instances for VF ID>);
 * 
 */
public interface Connection {
	/**
	 * Closes the underlying connection
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public void close() throws ConnectException, ConnectionFailedException,
	            CALException;

	/**
	 * A separate call from close(). Implementations decide how it differs.
	 */
	public void closeForcefully() throws ConnectException, ConnectionFailedException,
	CALException;	
	
	/**
	 * Can be used to change/alter the VF context for the underlying connection
	 * @param vfId
	 * @return returns the updated VF context
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public Map<String, String> setVFContext(int vfId) throws ConnectException,
	               ConnectionFailedException, CALException;
	
	/**
	 * Returns the underlying session.
	 * @return
	 */
	public Session getSession()  throws ConnectException,
	ConnectionFailedException, CALException;

	/**
	 * Returns true if the connection is closed otherwise false
	 * @return
	 */
	public boolean isClosed();
	
	/**
	 * Creates an object in the server for the className and the key properties specified.
	 *  
	 * @param className
	 * @param keyProperties
	 * @return / returns the newly created object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public Response createObject(String className,
                                 Map<String, Property> keyProperties, long timeout)
	   throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Creates an object associated with another object in the server. 
	 * Support the case where the created object is associated with multiple other object instances. 
	 * Parameter associatedClassNames must be list of class names of associated objects  
	 * Parameter associatedKeyProperties must be map with key properties for each instance of
	 * associated object. In the map, key is class name of the associated object instance 
	 * and value is the list of Property object for that class.
	 *  
	 * @param className
	 * @param keyProperties
	 * @return / returns the newly created object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public Response createAssociatedObjects(String className,
			Map<String, Property> keyProperties, List<String> associatedClassNames,
			List<Map<String, Property>> associatedKeyProperties, String associationName, long timeout)
	   throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Creates an object associated with another object in the server. 
	 * Support the case where the created object is associated with multiple other object instances. 
	 * Parameter associatedClassNames must be list of class names of associated objects  
	 * Parameter associatedKeyProperties must be Iist of list of Property objects. Each list of Property object will be for different instance of 
	 * an associated object. All the associated object instances will be for same class.
	 * Caller must invoke this to multiple associated objects belonging to same class.  
	 *  
	 * @param className
	 * @param keyProperties
	 * @return / returns the newly created object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public List<Response> createMultiAssociatedObjects(String className,
			Map<String, Property> keyProperties, List<String> associatedClassNames,
			List<Map<String, Property>> associatedKeyProperties, String associationName, long timeout)
	   throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Creates an object in the server for the className and the key properties specified.
	 * Does not return the newly created object
	 *  
	 * @param className
	 * @param keyProperties
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public void createObject(String className,
			Map<String, Property> keyProperties)
	   throws ConnectException, ConnectionFailedException, CALException;
	
	// Creates one or more instances of the same class 
	/**
	 * Creates an object in the server for the className and the list of key properties specified.
	 *  
	 * @param className - Class name of new objects to be created
	 * @param keyPropertiesList - List of Key Properties (Property objects)
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public List<Response> createObject(String className, List<Map<String, Property>> keyPropertiesList)
	   throws ConnectException, ConnectionFailedException, CALException;
	
	// Remove
	/**
	 * Removes an object in the server for the className and the key properties specified.
	 * Does not return the deleted object
	 *  
	 * @param className
	 * @param keyProperties
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public void deleteObject(String className,
						   Map<String, Property> keyProperties)
	   throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Takes only a class name and no key properties.
	 */
	public void deleteObjects(String className)
    throws ConnectException, ConnectionFailedException, CALException;
	/**
	 * Removes an object in the server for the className and the key properties specified.
	 * Also returns the deleted object
	 * 
	 * @param className
	 * @param keyProperties
	 * @return Returns the deleted object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public Response deleteObject(String className,
			Map<String, Property> keyProperties, long timeout)
	   throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Removes multiple instances of the className with the specified key properties
	 *  
	 * @param className - Class name of the instances to be deleted
	 * @param keyPropertiesList - List of Key Properties to be deleted
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */	
	public List<Response> deleteObject(String className,
									 List<Map<String, Property>> keyPropertiesList)
	   throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Removes multiple instances of the className with the specified key properties
	 * 
	 * @param className - Class name of the instances to be deleted
	 * @param keyPropertiesList - List of Key Properties to be deleted
	 * @param associationName - Optional parameter. If parameter specified then
	 * 						   only the instances of the class specified in the 
	 * 						  first parameter will be deleted if it matches a keypropreties 
	 * 						  from the FIRST KeyPropertyList and associated with the parent
	 * 						  specified by the associationName with the second KeyPropertyList
	 * 						  and throws a CALException if not. 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */	
	public List<Response> deleteObject(String className,
			List<Map<String, Property>> keyPropertiesList, String associationName, boolean ignoreNotFound)
	   throws ConnectException, ConnectionFailedException, CALException;
	
   /**
    * Delete association
 * @throws CALException 
    */
   	public Response deleteAssociatedObjects(String className,
			Map<String, Property> keyProperties, List<String> associatedClassNames,
			List<Map<String, Property>> associatedKeyProperties, String associationName, long timeout)
    throws ConnectException, ConnectionFailedException, CALException;

	public List<Response> deleteAssociatedObjects(String className,
			Map<String, Property> keyProperties, List<String> associatedClassNames,
			List<Map<String, Property>> associatedKeyProperties, String associationName)
    throws ConnectException, ConnectionFailedException, CALException;

	
	/**
	 * Modifies values in an object in the server for the className and the key 
	 * properties specified.
	 *   	 
	 * @param className
	 * @param properties - the class-specific properties to modify
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
   	public Response setObject(String className, Map<String, Property> properties, long timeout)
    			   throws ConnectException, ConnectionFailedException, CALException;
	
	/**
	 * Modifies values in an object in the server for the className and the key 
	 * properties specified.
	 *   	 
	 * @param className
	 * @param properties - the class-specific properties to modify
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */
	public Response setObject(String className, Map<String, Property> properties)
			   throws ConnectException, ConnectionFailedException, CALException;


	/**
	 * Modifies values in multiple instances of the className with the specified key properties
	 *  
	 * @param className - Class name of the instances to be modified
	 * @param propertiesList - List of Properties to be modified
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */	
	public List<Response> setObject(String className, List<Map<String, Property>> propertiesList)
    throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Modifies values in multiple instances of the className with the specified key properties
	 * 
	 * @param className - Class name of the instances to be modified
	 * @param keyPropertiesList - List of Key Properties to be modified
	 * @param associationName - Optional parameter. If parameter specified then
	 * 						   only the instances of the class specified in the 
	 * 						  first parameter will be modified if it matches a keypropreties 
	 * 						  from the FIRST KeyPropertyList and associated with the parent
	 * 						  specified by the associationName with the second KeyPropertyList. 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException 
	 */	
	public List<Response> setObject(String className,
			List<Map<String, Property>> keyPropertiesList, String associationName, boolean ignoreNotFound)
	throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Gives no timeout argument, unlike the overload below.
	 */
	public Response renameObject(String className,
			Map<String, Property> properties)
	   throws ConnectException, ConnectionFailedException, CALException;
	
	/**
    * Renames values in an object in the server for the className and the key 
    * properties specified.
    *    
    * @param className
    * @param properties - the class-specific properties to modify
    * @throws ConnectException
    * @throws ConnectionFailedException
	* @throws CALException 
    */
	public Response renameObject(String className,
			Map<String, Property> properties, long timeout)
	   throws ConnectException, ConnectionFailedException, CALException;

	
	/**
	 * The timeout is a long, like the other timeout parameters except in the propCount overload.
	 */
	public Response getObject(String className,
			Map<String, Property> keyProperties, long timeout)
	   throws ConnectException, ConnectionFailedException, CALException;

	public Response getObject(String className,
			Map<String, Property> keyProperties)
	   throws ConnectException, ConnectionFailedException, CALException;
	
	/**
	 * Uses the VF context currently set on the connection, as the usage note above says.
	 */
	public List<Response> getObjects(String className)
	   throws ConnectException, ConnectionFailedException, CALException;

	public List<Response> getObjects(String className,
			String associationName, Map<String, Property> properties,
			long timeout)
	   throws ConnectException, ConnectionFailedException, CALException;
	
	public List<Response> getObjects(String className,
			            Map<String, Property> properties)
	   throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * includeNullValues follows the meaning documented on getObject below: true keeps properties
	 * whose value is not set.
	 */
	public List<Response> getObjects(String className,
			boolean includeNullValues)
			throws ConnectException, ConnectionFailedException, CALException;

 // Gets multiple instances of the same class. 
 /**
  * Gets the object properties for the list of key properties specified.
  *  
  * @param className - Class name of the instances to be queried
  * @param keyPropertiesList - List of Key Properties to be queried 
  * @throws ConnectException
  * @throws ConnectionFailedException
  * @throws CALException 
  */
	public List<Response> getObjects(String className, List<Map<String, Property>> keyPropertiesList)
	throws ConnectException, ConnectionFailedException, CALException;  

 // Gets multiple instances of the same class. 
 /**
  * Gets the object properties for the list of key properties specified.
  *  
  * @param className - Class name of the instances to be queried
  * @param keyPropertiesList - List of Key Properties to be queried 
  * @param associationName - Optional parameter. If parameter specified then
  * 						   only the instances of the class specified in the 
  * 						  first parameter will be returned if it matches a keypropreties 
  * 						  from the FIRST KeyPropertyList and associated with the parent
  * 						  specified by the associationName with the second KeyPropertyList. 
  * @param includeNullValues If this is set to true then properties where the value is not set 
  * 							will be returned. Otherwise, properties with null value will be excluded
  * 							from the response 
  * @throws ConnectException
  * @throws ConnectionFailedException
  * @throws CALException
  */
	public List<Response> getObject(String className, List<Map<String, Property>> keyPropertiesList, String associationName, boolean includeNullValues)
	throws ConnectException, ConnectionFailedException, CALException;
	
	/**
	 * Gets the list of objects properties (which are referenced) for the object
	 * returned by properly initializing the properties in the keyProperties 
	 * for the class property.
	 * 
	 * This operation fails if the properties are not initialized properly.
	 * 
	 * e.g: getting the zone set instance for which a zone is under wild card zoning
	 * will throw an error. But getting the zone set instance for which the specified
	 * zone is not under wild card zoning works fine. 
	 * @param className
	 * @param keyProperties
	 * @param associationName
	 * @param resultClassName
	 * @return returns a list of responses back for the associated objects
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public List<Response> getAssociatedObjects(String className,
		Map<String, Property> keyProperties, String associationName,
		String resultClassName) throws ConnectException, ConnectionFailedException, 
    CALException;
	
	/**
	 * Takes parallel association-name and result-class lists in place of single names.
	 */
	public List<Response> getAssociatedObjects(String className,
			            Map<String, Property> keyProperties,
			            List<String> associationNames, List<String> resultClassNames,
			            boolean includeNullValues)
	   throws ConnectException, ConnectionFailedException, CALException;
	
	public List<Response> getAssociatedObjects(String className,
			Map<String, Property> keyProperties, String associationName,
			String resultClassName, long timeout) throws ConnectException, ConnectionFailedException, CALException;
	
	public List<Response> getAssociatedObjects(String className,
			Map<String, Property> keyProperties, String associationName,
			String resultClassName, boolean includeNullValues) throws ConnectException, ConnectionFailedException, CALException;

	public List<Response> getAssociatedObjects(String className,
			Map<String, Property> keyProperties, String associationName,
			String resultClassName, boolean includeNonInitOps, boolean includeNullValues) throws ConnectException, ConnectionFailedException, CALException;
	/**
	 * With async true, the result map is keyed by class name. CALUtil reads
	 * "Obroren_AsyncResponse" from it to get the transaction id.
	 */
	public Map<String, List<Response>> executeExtrinsicOperation(String className,
			Map<String, Property> keyProperties, String action,
			List<OpProperties> opSpecificProperties, boolean async)
			throws ConnectException, ConnectionFailedException, CALException;
	
	public Map<String, List<Response>>  executeExtrinsicOperation(String className, List<Map<String, Property>> keyPropertiesList, 
			String action, List<OpProperties> opSpecificProperties, boolean async)
	                                       throws ConnectException, ConnectionFailedException, CALException;	
	
	/**
	 * Takes the id returned through getAsyncOperationTransaction.
	 */
	public Response retrieveAsyncRequestStatus(long transactionId)
		        throws ConnectException, ConnectionFailedException, CALException;

	public Response retrieveAsyncRequestResponse (String className, 
			            String action, long transactionId)
	                throws ConnectException, ConnectionFailedException, CALException;

	public Map<String, List<Response>> retrieveAsyncRequestResult(String className, String action, 
			long timeout) throws ConnectException, ConnectionFailedException, CALException;

	public List<Response> retrieveAsyncRequestResult(String className,
			String action, Map<String, Property> keyProperties,
			List<String> foreignKeyClasses, List<String> associationNames, long timeout, boolean all) throws ConnectException,
			ConnectionFailedException, CALException;
	
	/**
	 * Reconnects the existing connection object rather than creating a new one.
	 */
	public void renewConnection() throws ConnectException, ConnectionFailedException, CALException;
	public List<Response> getObjects(String className, List<Map<String, Property>> keyPropertiesList, long timeout) throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * offset and limit page the results.
	 */
	public List<Response> getAssociatedObjects(String className,
			Map<String, Property> queryForeignKeys, List<String> associationClassNames,
			List<String> associationNames, String resultClassName, boolean includeNonInitOps, int offset, int limit, long timeout)
		                        throws ConnectException, ConnectionFailedException, CALException;

	/**
	 * Here timeout is an int, while the other overloads take a long.
	 */
	public List<Response> getObjects(String className,
			String associationName, Map<String, Property> properties, long propCount,
			int timeout) throws ConnectException, ConnectionFailedException, CALException;
	
	// Gets multiple instances of the same class. 
	/**
	 * Gets the object properties for the list of key properties specified.
	 *  
	 * @param className - Class name of the instances to be queried
	 * @param keyPropertiesList - List of Key Properties to be queried 
	 * @param associationName - Optional parameter. If parameter specified then
	 * 						   only the instances of the class specified in the 
	 * 						  first parameter will be returned if it matches a keypropreties 
	 * 						  from the FIRST KeyPropertyList and associated with the parent
	 * 						  specified by the associationName with the second KeyPropertyList. 
	 * @param associatedKeyPropertiesList -  List of KeyProperties for the associated class
	 * @param resultClassName - Class name of the instances to be retrieved
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
		public List<Response> getAssociatedInstance(String className, 
					List<Map<String, Property>> keyPropertiesList, String associationName,
					List<Map<String, Property>> associatedKeyPropertiesList, String resultClassName)
		throws ConnectException, ConnectionFailedException, CALException;
		
		/**
		 * Takes only a class name and no key properties.
		 */
		public Response getObject(String cls)
				   throws ConnectException, ConnectionFailedException, CALException;

}
