/*
 * Wraps a CAL connection: each constructor path picks an invocation handler, either mock or real
 * depending on a system property, and authenticates through it before returning. Every data
 * operation follows one pattern. DTOFactory turns the class name, key or property maps and options
 * into a Request. The handler is invoked with an operation name, and the result is cast to a
 * Response, or to a ResponseCollection whose list or map is returned. Session-level calls such as
 * setVFContext, getSession, renewConnection and logout pass raw parameter and type-name arrays
 * instead. The closed flag only records whether close or closeForcefully has finished, and only
 * isClosed reads it.
 */
package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.OpProperties;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Request;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.dto.ResponseCollection;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.connector.cal.handler.CALInvocationHandler;
import com.obroren.dcm.connector.cal.handler.MockCALInvocationHandler;
import com.obroren.dcm.http.Session;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionImpl implements Connection {
	
	/**
	 * The logger is obtained for the Connection interface, not this class, so its messages appear
	 * under the interface's name.
	 */
	private static final Logger log = LoggerFactory
        .getLogger(Connection.class);

	/**
	 * Evaluates to 180000. The constructors that take no timeout pass this value on as their
	 * timeout argument.
	 */
	public static final long DEFAULT_SOCKET_TIMEOUT = 180*1000;

	/**
	 * Assigned once per constructor by getCALInvocationHandler before authentication. Every later
	 * operation, including logout, goes through this same instance.
	 */
	private CALInvocationHandler calInvocationHandler;

	/**
	 * Set to false only after authentication returns, and set to true only after a logout call
	 * returns without throwing. If logout throws, the flag stays false.
	 */
	private boolean closed;
	
	/**
	 * System property read through Boolean.getBoolean, so only a value of "true", in any letter
	 * case, selects the mock handler.
	 */
	private static final String MOCK_USAGE_PROP_NAME = "cal.mock.usage";

	/**
	 * Delegates with the default timeout and needsNewSession set to false.
	 */
	public ConnectionImpl(String address, String username, String password)
			throws ConnectException,
			ConnectionFailedException, CALException {
		this(address, username, password, DEFAULT_SOCKET_TIMEOUT, false);
	
	}
	
	public ConnectionImpl(String address, String username, String password, long timeout, boolean needsNewSession)
			throws ConnectException,
			ConnectionFailedException, CALException {
		
		// A null password is rejected before any handler is created or contacted. Other credential
		// values are not checked here.
		if (password == null)
			throw new CALException("Invalid password");
		
		// Must run before authenticate, because authenticate calls calInvocationHandler and would
		// fail on a null field.
		getCALInvocationHandler();
		authenticate(address, username, password, needsNewSession);
		
		closed = false;
	}

	/**
	 * Delegates with the default timeout and needsNewSession set to false.
	 */
	public ConnectionImpl(String address, LoginCredentials credentials)
			throws ConnectException,
			ConnectionFailedException, CALException {
		this(address, credentials, DEFAULT_SOCKET_TIMEOUT, false);
	}
	
	public ConnectionImpl(String address, LoginCredentials credentials, long timeout, boolean needsNewSession)
			throws ConnectException,
			ConnectionFailedException, CALException {
		// A null credentials object fails here with a NullPointerException before the password
		// check can raise CALException.
		if (credentials.getPassword() == null)
			throw new CALException("Invalid password");
		
		getCALInvocationHandler();
		// Sends username, password, adid and vfId, unlike the string constructor, which sends only
		// username and password.
		authenticate(address, credentials, needsNewSession);

		closed = false;
	}
	
	/**
	 * Lets callers request a new session without choosing a timeout; the default timeout is used.
	 */
	public ConnectionImpl(String address, LoginCredentials credentials, boolean needsNewSession)
			throws ConnectException,
			ConnectionFailedException, CALException {
		this(address,credentials,DEFAULT_SOCKET_TIMEOUT,needsNewSession);
	}

	/**
	 * closed becomes true only if logout returns normally, so a failed logout leaves isClosed
	 * reporting false.
	 */
	public void close() throws ConnectException,
			ConnectionFailedException, CALException {
		logout();
		closed = true;
	}


	/**
	 * Same flow as close, but the handler receives "logoutForcefully" instead of "logout".
	 */
	public void closeForcefully() throws ConnectException,
	ConnectionFailedException, CALException {
		logoutForcefully();
		closed = true;
	}

	public boolean isClosed() {
		return closed;
	}

	public Map<String, String> setVFContext(int vfid) throws ConnectException,
			ConnectionFailedException, CALException {
		// The vfid is boxed and paired with the type name "java.lang.Integer", so the parameter
		// and signature arrays stay aligned. The handler's result is cast without a check to a
		// string map of session parameters.
		Map<String, String> sessionParamsMap = (Map<String, String>) calInvocationHandler.invoke("setVFContext",
				new Object[] { new Integer(vfid) }, new String[] { Integer.class.getName() });
		if(log.isDebugEnabled()) {
			log.debug("Change VF Context in session succeeded for connection " + this, new Object[0]);
		}
		return sessionParamsMap;
	}

	public Session getSession() throws ConnectException,
			ConnectionFailedException, CALException {
		// Null parameter and signature arrays are passed because this handler operation takes no
		// arguments.
		return (Session) calInvocationHandler.invoke("getSession", null, null);
	}

	public Response createObject(String calClassName,
			Map<String, Property> properties, long txnID) throws ConnectException,
			ConnectionFailedException,  CALException {
		// The txnID overload returns the handler's Response. The overload below discards the
		// handler's result.
		Request request = DTOFactory.createCALRequest("CreateInstance", calClassName, properties,txnID);
		return (Response) calInvocationHandler.invoke("CreateInstance", request);
	}
	
	public void createObject(String calClassName,
			Map<String, Property> properties) throws ConnectException,
			ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("CreateInstance", calClassName, properties);
		calInvocationHandler.invoke("CreateInstance", request);
	}

	public List<Response> createObject(String calClassName,
			List<Map<String, Property>> propertiesList) throws ConnectException,
			ConnectionFailedException,  CALException {
		// The factory builds one request from a list of property maps, one map per instance. The
		// handler's answer is a ResponseCollection, whose list is returned.
		Request request = DTOFactory.createCALRequest("CreateInstance", calClassName, propertiesList);
		ResponseCollection re = (ResponseCollection) calInvocationHandler.invoke("CreateInstance", request);
		return re.getResponses();
	}
	
	public Response createAssociatedObjects(String calClassName,
			Map<String, Property> properties, List<String> associationNameList,
			List<Map<String, Property>> associationProperties,
			String targetClassName, long txnID) throws ConnectException,
			ConnectionFailedException,  CALException {
		// The association request carries the source instance properties together with parallel
		// lists of association names and association property maps, aimed at targetClassName.
		Request request = DTOFactory.createCALAssocRequest("CreateAssociatedInstances", calClassName,
				properties, associationNameList, associationProperties, targetClassName, txnID);
		return (Response) calInvocationHandler.invoke("CreateAssociatedInstances", request);
	}
	
	public List<Response> createMultiAssociatedObjects(String calClassName,
			Map<String, Property> properties, List<String> associationNameList,
			List<Map<String, Property>> associationProperties,
			String targetClassName, long txnID) throws ConnectException,
			ConnectionFailedException,  CALException {
		// The request is built with the operation "CreateAssociatedInstances" but dispatched under
		// "CreateMultiAssociatedInstances". The result is read as a collection rather than as a
		// single Response.
		Request request = DTOFactory.createCALAssocRequest("CreateAssociatedInstances", calClassName,
				properties, associationNameList, associationProperties,targetClassName, txnID);
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke("CreateMultiAssociatedInstances",
				request);
		return rc.getResponses();
	}
	
	public void deleteObject(String calClassName, Map<String, Property> keyProperties) throws ConnectException,
		ConnectionFailedException,  CALException {
		// keyProperties identify the instance to remove. This overload returns nothing, while the
		// txnID overload returns the handler's Response.
		Request request = DTOFactory.createCALRequest("DeleteInstance", calClassName, keyProperties);
		calInvocationHandler.invoke("DeleteInstance", request);
	}

	public Response deleteObject(String calClassName, Map<String, Property> keyProperties, long txnID)throws ConnectException,
        ConnectionFailedException, CALException {
		Request request = DTOFactory.createCALRequest("DeleteInstance", calClassName,
			keyProperties, txnID);
		return (Response) calInvocationHandler.invoke("DeleteInstance", request);
	}
	
	public List<Response> deleteObject(String calClassName, List<Map<String, Property>> propertiesList)
			throws ConnectException, ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("DeleteInstance", calClassName,
				propertiesList);
		ResponseCollection re = (ResponseCollection) calInvocationHandler.invoke("DeleteInstance", request);
		return re.getResponses();
	}

	
	public List<Response> deleteObject(String calClassName,
			List<Map<String, Property>> keyPropertiesList, String action, boolean async)
			throws ConnectException, ConnectionFailedException,  CALException {
		// Besides the key maps, action and async are passed into the request, and the per-instance
		// results come back as a list.
		Request request = DTOFactory.createCALRequest("DeleteInstance", calClassName,
				keyPropertiesList, action, async);
		ResponseCollection re = (ResponseCollection) calInvocationHandler.invoke("DeleteInstance", request);
		return re.getResponses();
	}
	
	public List<Response> deleteAssociatedObjects(String calClassName, Map<String, Property> properties, 
			List<String> associationNameList,	List<Map<String, Property>> associationProperties,
			String targetClassName) throws ConnectException, ConnectionFailedException,  CALException {
		
		// A transaction id of 0 is passed to the factory because this overload has no txnID
		// parameter. The result is read as a collection, whereas the txnID overload below reads a
		// single Response.
		Request request = DTOFactory.createCALAssocRequest("DeleteAssociatedInstances", calClassName, properties, 		
				associationNameList, associationProperties, targetClassName, 0);
		
		ResponseCollection responseCollection = (ResponseCollection) calInvocationHandler.
			invoke("DeleteAssociatedInstances", request);
		return responseCollection.getResponses();
	}
	
	public Response deleteAssociatedObjects(String calClassName,
			Map<String, Property> properties, List<String> associationNameList,
			List<Map<String, Property>> associationProperties,
			String targetClassName, long txnID) throws ConnectException,
			ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALAssocRequest("DeleteAssociatedInstances", calClassName, properties, 
				associationNameList, associationProperties, targetClassName, txnID);
		Response response = (Response) calInvocationHandler.
			invoke("DeleteAssociatedInstances", request);
		
		return response;
	}

	public Response setObject(String calClassName,
			Map<String, Property> properties, long txnID) throws ConnectException,
			ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("SetInstance", calClassName, properties, txnID);
		return (Response) calInvocationHandler.invoke("SetInstance", request);
	}
	
	public  Response setObject(String calClassName, Map<String, Property> properties)
			throws ConnectException, ConnectionFailedException,
							 CALException {
		// Unlike the list overloads, the handler's result is cast to a single Response.
		Request request = DTOFactory.createCALRequest("SetInstance", calClassName, properties);
		return (Response) calInvocationHandler.invoke("SetInstance", request);
	}

	public List<Response> setObject(String calClassName, List<Map<String, Property>> propertiesList,
			String action, boolean async) throws ConnectException,
			ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("SetInstance", calClassName, propertiesList,
				action, async);
		ResponseCollection re = (ResponseCollection) calInvocationHandler.invoke("SetInstance", request);
		return re.getResponses();
	}
	
	public List<Response> getObject(String calClassName, List<Map<String, Property>> propertiesList,
			String action, boolean async) throws ConnectException,
			ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("GetInstance", calClassName, propertiesList,
				action, async);
		// Marks the request as expecting several responses before dispatch. The handler's result
		// is then read as a ResponseCollection.
		request.setMultipleResponse(true);
		ResponseCollection re = (ResponseCollection) calInvocationHandler.invoke("GetInstance", request);
		return re.getResponses();
	}
		
	public List<Response> setObject(String calClassName, List<Map<String, Property>> propertiesList)
			throws ConnectException, ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("SetInstance", calClassName, propertiesList);
		ResponseCollection re = (ResponseCollection) calInvocationHandler.invoke("SetInstance", request);
		return re.getResponses();
	}

	
	public Response renameObject(String calClassName, Map<String, Property> properties) throws ConnectException,
			ConnectionFailedException,  CALException {
		// The properties map carries whatever identifies the instance and its new name. Both
		// overloads return the handler's single Response.
		Request request = DTOFactory.createCALRequest("RenameInstance", calClassName, properties);
		return (Response) calInvocationHandler.invoke("RenameInstance", request);
	}

	public Response renameObject(String calClassName, Map<String, Property> properties, long txnID)
			throws ConnectException, ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("RenameInstance", calClassName, properties, txnID);
		return (Response) calInvocationHandler.invoke("RenameInstance", request);
	}
	
	public Response getObject(String calClassName, Map<String, Property> keyProperties, long txnID)
			throws ConnectException, ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("GetInstance", calClassName, keyProperties, txnID);
		return (Response) calInvocationHandler.invoke("GetInstance", request);
	}
	
	public List<Response> getObjects(String calClassName,List<Map<String, Property>> propertiesList, long txnID)
		throws ConnectException, ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("GetInstance", calClassName, propertiesList, txnID);
		// As with the other list reads, the multiple-response flag is set before invoke, so one
		// GetInstance request yields a collection.
		request.setMultipleResponse(true);
		ResponseCollection re = (ResponseCollection) calInvocationHandler.invoke("GetInstance", request);
		return re.getResponses();
    }

	public Response getObject(String calClassName, Map<String, Property> keyProperties)
			throws ConnectException, ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("GetInstance", calClassName, keyProperties);
		return (Response) calInvocationHandler.invoke("GetInstance", request);
	}
	
	public List<Response> getObjects(String calClassName) 
				throws ConnectException, ConnectionFailedException,  CALException {
		// A request with only a class name enumerates every instance of that class. It also serves
		// as the fallback for the selected-properties overload.
		Request request = DTOFactory.createCALRequest("EnumerateInstances", calClassName);
		ResponseCollection rc = (ResponseCollection)calInvocationHandler.invoke("EnumerateInstances", request);
		return rc.getResponses();
	}
	
	public List<Response> getObjects(String calClassName,String responseClassName,Map<String, Property> keyProperties, long asyncId)throws ConnectException, ConnectionFailedException,  CALException{
	// Async enumeration: responseClassName, keyProperties and asyncId go into an async request,
	// and the collection's list is returned.
	Request request = DTOFactory.createCALAsyncRequest("EnumerateInstances", calClassName, responseClassName, keyProperties, asyncId);
	ResponseCollection rc =(ResponseCollection)calInvocationHandler.invoke("EnumerateInstances", request);
	return rc.getResponses();
}
	
	public List<Response> getObjects(String calClassName, String responseClassName,Map<String, Property> keyProperties, long asyncId, int pageId)
			throws ConnectException, ConnectionFailedException,  CALException {
		// This factory overload takes the class name before the operation name, followed by the
		// response class, pageId, asyncId and a true flag.
		Request request = DTOFactory.createCALAssocRequest(calClassName, "EnumerateInstances",
				keyProperties, responseClassName, pageId, asyncId,true);
		ResponseCollection rc = (ResponseCollection)calInvocationHandler.invoke("EnumerateInstances", request);
		return rc.getResponses();
	}
	
	public List<Response> getObjects(String calClassName,Map<String, Property> selectedProperties)
			throws ConnectException, ConnectionFailedException,  CALException 
	{
		List<Response> responses = null;
		// Only a non-empty map selects "EnumerateSelectedInstances". A null map or an empty map,
		// for example, falls back to a plain EnumerateInstances of the whole class.
		if(selectedProperties != null && !selectedProperties.isEmpty()){
			Request request = DTOFactory.createCALRequest("EnumerateSelectedInstances", calClassName, selectedProperties);
			ResponseCollection rc = (ResponseCollection)calInvocationHandler.invoke("EnumerateSelectedInstances", request);
			responses = rc.getResponses();
		}else{
			responses = getObjects(calClassName);
		}
		return responses;
	}
	public List<Response> getObjects(String calClassName, boolean keyPropertiesOnly) 
	throws ConnectException, ConnectionFailedException,  CALException {
		// Sends "EnumerateInstanceKeys" with only the class name, so no key or selection map is
		// included.
		Request request = DTOFactory.createCALRequest("EnumerateInstanceKeys", calClassName);
		ResponseCollection rc = (ResponseCollection)calInvocationHandler.invoke("EnumerateInstanceKeys", request);
		return rc.getResponses();
	}

	public List<Response> getObjects(String calClassName,List<Map<String, Property>> propertiesList)
			throws ConnectException, ConnectionFailedException,  CALException {
		Request request = DTOFactory.createCALRequest("GetInstance", calClassName, propertiesList);
		request.setMultipleResponse(true);
		ResponseCollection re = (ResponseCollection) calInvocationHandler.invoke("GetInstance", request);
		return re.getResponses();
	}
	
	public List<Response> getAssociatedObjects(String calClassName, Map<String, Property> keyProperties,
			String assocName, String targetClassName) throws ConnectException, ConnectionFailedException, CALException {
		// Fills in the defaults isAsynch = false and, through the next overload, ignoreError =
		// false.
		return getAssociatedObjects(calClassName, keyProperties, assocName, targetClassName, false);
	}
	
	public List<Response> getAssociatedObjects(String calClassName, Map<String, Property> keyProperties,
			 String assocName, String targetClassName, boolean isAsynch) throws ConnectException, ConnectionFailedException,  CALException {
		return getAssociatedObjects(calClassName, keyProperties, assocName, targetClassName, isAsynch, false);
	}
	
	public List<Response> getAssociatedObjects(String calClassName, Map<String, Property> keyProperties,
			 String assocName, String targetClassName, boolean isAsynch, boolean ignoreError) throws ConnectException,
					ConnectionFailedException,  CALException{
		Request request = DTOFactory.createCALAssocRequest("EnumerateAssociatedInstances", calClassName,
				keyProperties, assocName, targetClassName);
		// Both flags are set on the request after the factory builds it and before invoke, so the
		// handler sees them with the request.
		request.setAsync(isAsynch);
		request.setIgnoreError(ignoreError);
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke("EnumerateAssociatedInstances",
				request);
		return rc.getResponses();
	}
	
	public List<Response> getAssociatedObjects(String calClassName, Map<String, Property> keyProperties,
			List<String> assocNames, List<String> targetClassNames, boolean isAsynch) throws ConnectException, ConnectionFailedException, CALException {
		// Parallel lists allow several associations in one request; element i of assocNames pairs
		// with element i of targetClassNames.
		Request request = DTOFactory.createCALAssocRequest("EnumerateAssociatedInstances", calClassName, keyProperties,
				assocNames, targetClassNames);
		request.setAsync(isAsynch);
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke("EnumerateAssociatedInstances", request);
		return rc.getResponses();
	}
	
	public List<Response> getAssociatedObjects(String calClassName, Map<String, Property> keyProperties,
			List<String> assocNames, List<String> targetClassNames,
			String responseClassName, boolean isAsynch, int pageId, int paginate, long asyncId) throws ConnectException,
			ConnectionFailedException, CALException {
		Request request = null;
		// A positive paginate, for example 50, builds a paging request from assocNames,
		// targetClassNames, pageId and paginate. A value of 0 or less takes the else branch, which
		// uses responseClassName, pageId and asyncId and ignores the name lists.
		if(paginate >0){
			request = DTOFactory.createCALAssocRequest("EnumerateAssociatedInstances", calClassName, keyProperties, assocNames, targetClassNames,"EnumerateAssociatedInstances",pageId,paginate,isAsynch);	
		
		}else{
			request = DTOFactory.createCALAssocRequest(calClassName,"EnumerateAssociatedInstances", keyProperties, responseClassName,pageId, asyncId,isAsynch);	

		}
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke("EnumerateAssociatedInstances", request);
		// Logged after the handler call, so the request is formatted only after it has been sent.
		log.debug("AMP SOLO Request:{0}"+request.format(), new Object[0]);
	    return rc.getResponses();
	}
	
	public List<Response> getAssociatedObjects(String calClassName, Map<String, Property> keyProperties,
			 String assocName, String targetClassName, long txnID) throws ConnectException,
					ConnectionFailedException,  CALException{
			// The txnID variant goes into the factory; no async or ignoreError flags are set.
			Request request = DTOFactory.createCALAssocRequest("EnumerateAssociatedInstances", calClassName,
					keyProperties, assocName, targetClassName, txnID);
			ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke("EnumerateAssociatedInstances",
					request);
			return rc.getResponses();
	}

	public Map<String, List<Response>> executeExtrinsicOperation(String calClassName,
			 Map<String, Property> keyProperties, String action,
			 List<OpProperties> opSpecificClassProperties, boolean async) throws ConnectException,
					ConnectionFailedException,  CALException {
		
		// The extrinsic request combines the instance keys, the action to run and per-class
		// operation properties. Results come back as a map from string keys to response lists,
		// taken from getResponsesMap.
		Request request = DTOFactory.createExtrinsicRequest("Extrinsic", calClassName, keyProperties, action, opSpecificClassProperties, async);
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke("Extrinsic", request);
		return rc.getResponsesMap();
	}
	
	public Map<String, List<Response>> executeExtrinsicOperation(String calClassName,
			 List<Map<String, Property>> propertiesList, String action,
			 List<OpProperties> opSpecificClassProperties, boolean async) throws ConnectException,
					ConnectionFailedException,  CALException {
		
		// The same as the single-key overload, but several instances are addressed through a list
		// of property maps.
		Request request = DTOFactory.createExtrinsicRequest("Extrinsic", calClassName, propertiesList, action, opSpecificClassProperties, async);
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke("Extrinsic", request);
		return rc.getResponsesMap();
	}

	/**
	 * Polls the status of an asynchronous request. The transaction id is sent as the uint32 "Id"
	 * key of the "Obroren_AsyncResponse" class.
	 */
	public Response retrieveAsyncRequestStatus(long txnID)throws ConnectException, ConnectionFailedException,  CALException {
		Map<String, Property> properties = new HashMap<>();
		// String.valueOf writes the long in decimal, so txnID 42 is sent as "42".
		properties.put("Id", new Property("id", "uint32", String.valueOf(txnID)));
		Request request = DTOFactory.createCALRequest("GetInstance", "Obroren_AsyncResponse", properties);
		return (Response) calInvocationHandler.invoke("GetInstance", request);
	}
	
	public Map<String, List<Response>> retrieveAsyncRequestResult(String calClass, String operation,
			long txnID) throws ConnectException, ConnectionFailedException,  CALException {
		// The caller's operation string is used both inside the request and as the dispatch name.
		// The result is read as a map of response lists.
		Request request = DTOFactory.createCALAsyncRequest(operation, calClass, txnID);
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke(operation, request);
		return rc.getResponsesMap();
	}
	
	public List<Response> retrieveAsyncRequestResult(String calClass,String operation,
			 Map<String, Property> keyProperties, List<String> assocNames,	List<String> targetClassNames,
			long txnID, boolean asyncPartialResponse) throws ConnectException, ConnectionFailedException,  CALException {
		// The factory sets only the class, the operation and txnID. All four setters must run
		// before invoke, because the handler receives the request only at that call.
		Request request = DTOFactory.createCALAsyncRequest(operation, calClass, txnID);
		request.setProperties(keyProperties);
		request.setAssocNames(assocNames);
		request.setTargetClassNames(targetClassNames);
		request.setAsyncPartialResponse(asyncPartialResponse);
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke(operation, request);
		return rc.getResponses();
	}
	
	public Response retrieveAsyncRequestResponse(String calClass, String operation, long txnID)throws ConnectException, 
					ConnectionFailedException,  CALException{
		// Same request as retrieveAsyncRequestResult, but the handler's result is cast to a single
		// Response instead of a collection.
		Request request = DTOFactory.createCALAsyncRequest(operation, calClass, txnID);
		return (Response)calInvocationHandler.invoke(operation, request);
	}
	
	public List<Response> getAssociatedInstance(String calClassName, List<Map<String, Property>> keyProperties,
			String assocName, List<Map<String, Property>> associationProperties, String targetClassName)
					throws ConnectException, ConnectionFailedException,  CALException {
		// The factory receives the list of key maps. Association properties are attached
		// afterwards with a setter, still before dispatch.
		Request request = DTOFactory.createCALAssocRequest("GetAssociatedInstance", calClassName,
				keyProperties, assocName, targetClassName);
		request.setAssociationProperties(associationProperties);
		ResponseCollection rc = (ResponseCollection) calInvocationHandler.invoke("GetAssociatedInstance", request);
		return rc.getResponses();
	}
	

	
	public void deleteObjects(String calClassName)
			throws ConnectException, ConnectionFailedException,  CALException {
		// A class-only DeleteInstance request carries no key maps.
		Request request = DTOFactory.createCALRequest("DeleteInstance", calClassName);
		calInvocationHandler.invoke("DeleteInstance", request);
	}
	
	public Response getObject(String calClassName)
			throws ConnectException, ConnectionFailedException,  CALException {
		// Class-only GetInstance request with no keys.
		Request request = DTOFactory.createCALRequest("GetInstance", calClassName);
		return (Response) calInvocationHandler.invoke("GetInstance", request);
	}

	public void renewConnection() throws ConnectException,
					ConnectionFailedException,  CALException {
		// Null parameter and signature arrays are passed, as with getSession.
		calInvocationHandler.invoke("renewConnection", null, null);
	}
	
	private void authenticate(String address, String username, String password, boolean needsNewSession)
			throws ConnectException,ConnectionFailedException, CALException {
		
		// The params and signatures arrays must stay the same length and in the same order,
		// because index i of signatures names the type of params[i]. params[0] is the address,
		// which the debug messages reuse as the peer.
		Object[] params = new Object[] { address, username, password};
		String[] signatures = new String[] { String.class.getName(),
				String.class.getName(), String.class.getName() };
		authenticate(params, signatures, needsNewSession);
	}

	private void authenticate(String address, LoginCredentials credentails, boolean needsNewSession)
			throws ConnectException,
			ConnectionFailedException, CALException {
		// The vfId is boxed as an Integer and paired with the name "java.lang.Integer", giving
		// five aligned entries.
		Object[] params = new Object[] { address, credentails.getUsername(),
				credentails.getPassword(), credentails.getAdid(),
				new Integer(credentails.getVfId()) };
		
		String[] signatures = new String[] { String.class.getName(),
				String.class.getName(), String.class.getName(), 
				String.class.getName(), Integer.class.getName() };
		authenticate(params, signatures, needsNewSession);
	}
	
	private void authenticate(Object[] params, String[] signatures, boolean needsNewSession)
			throws CALException, ConnectException, ConnectionFailedException {
		// needsNewSession is passed to the handler as an extra argument. The returned auth id is
		// cast to String.
		String authId = (String) calInvocationHandler.invoke(
				"authenticate", params, signatures, needsNewSession);
		// When debug logging is on, getSession() adds a further handler call after authentication,
		// along with a stack dump of the calling path.
		if(log.isDebugEnabled()) {
			log.debug("Acquired session [id=" + getSession().getId()
					+ ", peer=" + params[0] + "]", new Object[0]);
			String stackTrace = getFullStackTraceOfCallingMethod();
			log.debug(stackTrace, new Object[0]);
			log.debug("Authentication succeeded for '" + params[0] + "', Auth Id: "
					+ authId, new Object[0]);
		}
	}

	private void logout() throws ConnectException,
			ConnectionFailedException, CALException {
		// getSession() is called before the logout invocation, so the logged id is the one held
		// before logout.
		if(log.isDebugEnabled()) {
			log.debug("Released session [id=" + getSession().getId()
					+ "]", new Object[0]);
			String stackTrace = getFullStackTraceOfCallingMethod();
			log.debug(stackTrace, new Object[0]);
		}
		// Empty arrays are sent because logout takes no parameters. The handler's return value is
		// logged as the auth id.
		String authId = (String) calInvocationHandler.invoke("logout", new Object[0], new String[0]);
		log.debug("Logged out for Auth Id: " + authId, new Object[0]);
	}
	
	private void logoutForcefully() throws ConnectException, ConnectionFailedException, CALException {
				// Same order as logout: the session id and stack dump are logged before the
				// handler is told to log out.
				if(log.isDebugEnabled()) {
					log.debug("Released session [id=" + getSession().getId()
							+ "]", new Object[0]);
					String stackTrace = getFullStackTraceOfCallingMethod();
					log.debug(stackTrace, new Object[0]);
				}
		String authId = (String) calInvocationHandler.invoke("logoutForcefully",new Object[0],new String[0]);
		log.debug("Forcefull logged out for Auth Id: " + authId, new Object[0]);	
	}

	private String getFullStackTraceOfCallingMethod() {
		// A new Exception captures the current thread's stack without being thrown. Element 0 is
		// this method, followed by its callers outward.
		StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
		StringBuilder buff = new StringBuilder();
		for(int i=0;i<stackTraceElements.length;i++) {
			StackTraceElement stackTraceElement = stackTraceElements[i];
			// Each frame becomes "File.java:method():line" plus a newline. A missing file name is
			// appended as "null", and an unknown line appears as a negative number.
			buff.append(stackTraceElement.getFileName());
			buff.append(":");
			buff.append(stackTraceElement.getMethodName());
			buff.append("():");
			buff.append(stackTraceElement.getLineNumber());
			buff.append("\n");
		}
		return buff.toString();
	}
	
	private void getCALInvocationHandler() {
		// The choice is made on every construction, so changing the property affects only
		// connections created afterwards.
		if(Boolean.getBoolean(MOCK_USAGE_PROP_NAME)) {
			calInvocationHandler = new MockCALInvocationHandler();
		} else {
			calInvocationHandler = new CALInvocationHandler();
		}
	}
		
	public static void main(String[] args) {		
	}
}
