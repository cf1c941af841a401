/*
 * Runs a transaction over a CAL connection. createTransaction starts it by creating an
 * "Obroren_Txn" object with action START, and endTransaction sets that object to another action;
 * for COMMIT it then blocks in waitForAsyncOperation. waitForAsyncOperation re-polls pollForStatus
 * every three seconds while the status is Progress or Queued. On Error or TopLevelError it sends
 * STOP, builds a report from associated response objects and throws. Connector exceptions from
 * every call are rewrapped as CALException, and the connection and errorClassName are the only
 * state the methods share.
 */
package com.obroren.dcm.connector.cal.util;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransactionUtil {
	
	/**
	 * Every create, get and set request goes through this connection; the public constructor
	 * rejects null, so it is set for any instance built that way.
	 */
	protected Connection userConn =null;
	/**
	 * Passed as the associated-object class name in getErrorReport; it keeps its initial value
	 * unless setErrorClassName is called first.
	 */
	private String errorClassName="";
	
	/**
	 * Private, so outside code can only build an instance through the constructor that checks the
	 * connection.
	 */
	private TransactionUtil(){
	}
	
	public TransactionUtil(Connection userConn){
		if(userConn != null){
		 this.userConn = userConn;
		}else{
			throw new IllegalArgumentException("User Connection cannot be null");
		}
	}
	
	private static final Logger logger = LoggerFactory.getLogger(TransactionUtil.class.getName());

	public Response createTransaction(String txnType) throws CALException {
		Response retResponse = null;
		try {
			Map<String, Property> properties = new HashMap<String, Property>();
			properties.put("action", new Property("action","string","START"));
			properties.put("type", new Property("type","string",txnType));
			retResponse = userConn.createObject("Obroren_Txn", properties, 0);
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(),ide);
		} catch (ConnectException ce) {
			throw new CALException(ce.getMessage(),ce);
		} catch (ConnectionFailedException cfe) {
			throw new CALException(cfe.getMessage(),cfe);
		} catch (Exception e) {
			throw new CALException("Error while starting transaction : " + e.getMessage(), e);
		}
		// Reached only after createObject returned without throwing, and it reads the response's
		// properties for logging.
		logger.info("Transaction create response is {0} : value =  {1}", new Object[] {retResponse.getProperties().keySet().toString(),
				retResponse.getProperties().values().toString() });
		return retResponse;
	}
	
	/**
	 * Returns true only when the final status is Done; every other outcome throws, so a caller
	 * never sees false.
	 */
	public boolean waitForAsyncOperation(long txnID, String sequenceNum, String opnName, boolean isTransactionClose, String txnType) throws CALException {
		boolean ret = false;
		String opStatus = pollForStatus(txnID, sequenceNum, opnName,isTransactionClose).trim();
		while (opStatus.equalsIgnoreCase("Progress") || opStatus.equalsIgnoreCase("Queued")) {
			try {
				// There is no timeout: the loop ends only when a poll returns something other than
				// Progress or Queued.
				Thread.sleep(3000);
				opStatus = pollForStatus(txnID, sequenceNum, opnName,isTransactionClose);
			} catch (InterruptedException e) {
			}
		}
		if (opStatus.equalsIgnoreCase("Done")) {
			ret = true;
		} else if ((opStatus.equalsIgnoreCase("Error")) || (opStatus.equalsIgnoreCase("TopLevelError"))) {
			// endTransaction waits only for COMMIT, so this STOP call returns right after the set
			// and cannot loop back into this method.
			boolean abortTransaction = endTransaction(txnID, sequenceNum, "STOP", txnType, opnName);
			if (abortTransaction) {
				logger.error("Transaction aborted successfully for {0}", new Object[] { opnName });
			} else {
				logger.error("Transaction abort failed for {0}", new Object[] { opnName });
			}
			// The report is read after the STOP request has been sent.
			String errorDetails = getErrorReport(txnID, sequenceNum);
			throw new CALException("Error closing transaction: " + errorDetails);
		} else {
			logger.error("Error : Unknown status received for transaction", new Object[] {});
			throw new CALException("Error : Unknown status received for transaction");
		}
		return ret;
	}
	
	/**
	 * Reads the response object for this transaction and sequence number, and requires both the
	 * status and txnStatus properties. Example: with isTransactionClose true, txnStatus "Open" and
	 * status "Done", it returns "Progress" so the caller keeps waiting; once txnStatus is
	 * "Closed", it returns "Done".
	 */
	public String pollForStatus(long txnID, String sequenceNum, String opnName, boolean isTransactionClose) throws CALException {
		Response retResponse = null;
		Map<String, Property> properties = new HashMap<String, Property>();
		String opStatus = null;
		Property propType = null;
		logger.debug("pollForStatus Entered for Txn Id : {0}, Sequence Num: {1}", new Object[] { txnID, sequenceNum });
		try {
			properties.put("sequenceNum", new Property("sequenceNum","sint32",sequenceNum));
			// Sends the id as decimal text, so txnID 42 becomes "42".
			properties.put("Id", new Property("Id","uint32",String.valueOf(txnID).toString()));
			retResponse = userConn.getObject("Obroren_TxnResponse", properties, txnID);
		} catch (ConnectException ce) {
			throw new CALException(ce.getMessage(),ce);
		} catch (ConnectionFailedException cfe) {
			throw new CALException(cfe.getMessage(),cfe);
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(),ide);
		}
		// From here properties holds the response's map, not the request map.
		properties = retResponse.getProperties();
		logger.debug("pollForStatus properties: {0}", new Object[] { properties });
		logger.debug("pollForStatus properties - status: {0}", new Object[] { properties.get("status") });
		String tempTxnStatus = "";
		if ((properties.get("status") == null) || (properties.get("txnStatus") == null)) {
			throw new CALException("Incorrect response returned while polling for " + opnName + " status - Status missing");
		} else {
			propType = properties.get("txnStatus");
			tempTxnStatus = propType.getValue().trim();
			propType = properties.get("status");
			opStatus = propType.getValue().trim();
			// When waiting for a close, keep reporting progress until the transaction itself is closed,
			// unless the operation has reported an error
			if ((!tempTxnStatus.trim().equalsIgnoreCase("Closed")) && (isTransactionClose)
					&& !opStatus.equalsIgnoreCase("Error") && !opStatus.equalsIgnoreCase("TopLevelError")) {
				opStatus = "Progress";				
			}
			// At this point propType holds the status property, not txnStatus.
			logger.debug("pollForStatus: transaction status : {0}", new Object[] { propType });
			logger.debug("pollForStatus: opStatus:" + opStatus, new Object[] {});
			if (opStatus.equalsIgnoreCase("Error") || opStatus.equalsIgnoreCase("TopLevelError")) {
				logger.debug("pollForStatus recieved error response for operation {0}", new Object[] { opnName });
				// The status message is only logged; the caller gets just the status word.
				if (properties.get("statusMessage") != null) {
					propType = properties.get("statusMessage");
					logger.debug("The operation {0} status is {1}", new Object[] { opnName, propType.getValue() });
				}
			}
		}
		return opStatus;
	}

	/**
	 * For COMMIT it waits with isTransactionClose true, so it returns only after the transaction
	 * reports Closed or an error is thrown; any other action returns false right after the set.
	 */
	public boolean endTransaction(long txnID, String sequenceNum, String action, String txnType, String opnName)
			throws CALException {
		boolean ret = false;
		Map<String, Property> properties = new HashMap<String, Property>();
		try{
			properties.put("action", new Property("action","string",action));
			properties.put("type", new Property("type","string",txnType));
			properties.put("Id", new Property("Id","uint32",String.valueOf(txnID)));
			userConn.setObject("Obroren_Txn", properties, 0);
		} catch (ConnectException ce) {
			throw new CALException(ce.getMessage(),ce);
		} catch (ConnectionFailedException cfe) {
			throw new CALException(cfe.getMessage(),cfe);
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(),ide);
        }
		if (action.equalsIgnoreCase("COMMIT")) {
			ret = waitForAsyncOperation(txnID, sequenceNum, opnName, true, txnType);
		}
		return ret;
	}

	/**
	 * Uses only the first associated response and turns each of its properties into "name:value",
	 * with each entry preceded by "Details:\n" and nothing between entries. Two properties a=1 and
	 * b=2 give "Details:\na:1Details:\nb:2", in the map's iteration order.
	 */
	private String getErrorReport(long txnID, String sequenceNum) throws CALException {
		StringBuffer errorMsg = new StringBuffer();
		List<Response> retResponses = null;
		try {
			Map<String, Property> properties = new HashMap<String, Property>();
			properties.put("sequenceNum", new Property("sequenceNum","sint32",sequenceNum));
			properties.put("Id", new Property("Id","uint32",String.valueOf(txnID)));
			retResponses = userConn.getAssociatedObjects("Obroren_TxnResponse", properties, "Obroren_TxnData", errorClassName, txnID);
		} catch (ConnectException ce) {
			throw new CALException(ce.getMessage(),ce);
		} catch (ConnectionFailedException cfe) {
			throw new CALException(cfe.getMessage(),cfe);
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(),ide);
		}
		// Assumes the lookup returned at least one response.
		Response responseObj = retResponses.get(0);
		Map<String, Property> properties = responseObj.getProperties();
		Iterator<Property> propIter = properties.values().iterator();
		Property propType = null;
		while (propIter.hasNext()) {
			propType = propIter.next();
			errorMsg.append("Details:\n");
			errorMsg.append(propType.getName() + ":" + propType.getValue());
		}
		return errorMsg.toString();
	}
	
	/**
	 * Must be called before an error is handled for the report query to use this class name.
	 */
	public void setErrorClassName(String errorClassName) {
		this.errorClassName = errorClassName;
	}
}
