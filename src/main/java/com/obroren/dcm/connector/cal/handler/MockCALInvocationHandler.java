/*
 * Answers CAL invocations in-process with built responses, keeping login values and a map of
 * asynchronous job results for each handler. invoke sends GetInstance and EnumerateInstances to
 * executeSingleResponseOp or executeMultipleResponseOp. Both call executeCALOp and then run the
 * same error checks on the CALResponse it returns. executeCALOp starts a job, answers a status
 * poll or reads a page of a CSV file, depending on the class name, operation and request id.
 * Obroren_AMP_Metrics jobs move through In Progress, Queued, Ready and Done markers in
 * aSyncJobsResult, and a background thread writes the CSV file between Queued and Ready.
 */
package com.obroren.dcm.connector.cal.handler;

import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.MockFabricContext;
import com.obroren.dcm.connector.cal.SessionContext;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Request;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.dto.ResponseCollection;
import com.obroren.dcm.connector.cal.factory.ParserFactory;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;

import org.xml.sax.SAXException;

/**
 * This class will invoke the CAL method.
 * 
 */

public class MockCALInvocationHandler extends CALInvocationHandler {
	/** Logger */
	private static final Logger LOG = LoggerFactory.getLogger(MockCALInvocationHandler.class);

	/** SessionContext */
	private SessionContext context = null;

	/**
	 * Supplies the AMP base directory, reads one page of the CSV file at a time, and deletes the
	 * file after its last page.
	 */
	private FileHelpper fileHelpper = new FileHelpper();
	/** IP address */
	private String ipAddress = "";

	/** Action domain id */
	private int adId = 255;

	/** Virtual fabric */
	private int vfId = -1;
	
	/**
	 * Passed to the file reader on every page read. Only an Obroren_AMP_Metrics enumeration with a
	 * paginate count above zero overwrites it, so the last such value stays for later reads on
	 * this handler.
	 */
	private int paginate_Count = 0;

	private static final String CSV_EXT = ".csv";
	private static final String FAB_MGR = "Fabric Manager";
	private static final String CURL = "curl/7.12.1 (i3)";
	private static final String BRO_AMP_METRICS = "Obroren_AMP_Metrics";
	private static final String BRO_AsyncResponse = "Obroren_AsyncResponse";
	private static final String IN_PROGRESS = "In Progress";
	private static final String QUEUED = "Queued";
	private static final String READY = "Ready";
	private static final String DONE = "Done";
	private static final String ASYNC_OP_STATUS = "asyncOperationStatus";

	private static final long SLEEP_MOCK = 30000;
	
	private static final String RESPONSE_START_TAG = "<Response";
	private static final String RESPONSE_END_TAG = "</Response>";

	/**
	 * Keyed by async id string, it holds either a job's full result or a status-only marker. It is
	 * concurrent because the thread started in generateAMPFile writes to it while request threads
	 * read it.
	 */
	private ConcurrentHashMap<String, CALResponse> aSyncJobsResult = new ConcurrentHashMap<String, CALResponse>();
	/**
	 * Each new job takes incrementAndGet, so the first id handed out is 100001, then 100002, and
	 * so on.
	 */
	private AtomicInteger aSyncCounter = new AtomicInteger(100000);

	private String coreSwitchID = null;

	/**
	 * Constructor.
	 * 
	 */
	public MockCALInvocationHandler() {
		// Read once here, then used both in the CSV file name and by the flow generator.
		coreSwitchID = MockFabricContext.getCoreSwitchID();
	}

	/**
	 * Invokes the CAL instance level method.
	 * 
	 * @param methodName
	 *            CAL method name.
	 * @param params
	 *            Operation parameters.
	 * @param signatures
	 *            Operation signatures.
	 * @return Response objects.
	 * @throws CALException
	 * 
	 */
	@Override
	public Object invoke(String methodName, Object[] params, String[] signatures) throws CALException {
		Object response = null;
		Request request = null;
		// Only GetInstance and EnumerateInstances reach the mock data; renewConnection and any
		// unknown name return null.
		switch (methodName) {
		case "authenticate":
			// Kept for the CSV path that generateAMPFilePath builds.
			ipAddress = (String) params[0];
			// The trailing parameters are optional: a fourth sets the action domain id from its
			// string form, and a fifth must be an Integer virtual fabric id.
			if (params.length > 3) {
				Object paramVal = params[3];
				// AD id (Action domain) may be null
				if (paramVal == null) {
					adId = 0;
				} else {
					// Integer.valueOf throws NumberFormatException if the value's text is not a
					// whole number.
					adId = Integer.valueOf(paramVal.toString());
				}
			}
			if (params.length > 4) {
				vfId = (Integer) params[4];
			}
			// Each login replaces any earlier session; that session is what the execute methods
			// receive.
			context = new SessionContext();
			response = "Logged_in";
			break;
		case "setVFContext":
			vfId = (Integer) params[0];
			break;
		case "logout":
			response = "Logout";
			break;
		case "getSession":
			response = new com.obroren.dcm.http.manager.SessionContext.UserSession(new HashMap<String, String>());
			break;
		case "GetInstance":
			request = (Request) params[0];
			response = executeSingleResponseOp(context, request);
			break;
		case "EnumerateInstances":
			request = (Request) params[0];
			// The list is wrapped so that callers receive a ResponseCollection rather than a bare
			// list.
			response = new ResponseCollection(executeMultipleResponseOp(context, request));
			break;
		case "renewConnection":
		default:
			break;
		}
		return response;
	}

	/** The connection logs in through this form: answered in-process like every other call. */
	@Override
	public Object invoke(String methodName, Object[] params, String[] signatures, boolean needsNewSession)
			throws CALException {
		return invoke(methodName, params, signatures);
	}

	/**
	 * Gets an array of responses list for the given CalRequest. In case of validation failure, this method will not
	 * validate the response (it expects this to be a valid response)
	 * 
	 * @param context
	 *            Session context.
	 * @param request
	 *            CAL instance request.
	 * @return array of instance responses
	 * @throws CALException
	 *             Failed request or error response.
	 */
	private List<Response> executeMultipleResponseOp(SessionContext context, Request request) throws CALException {
		CALResponse response = null;

		// Get the response.
		response = executeCALOp(context, request);

		List<Response> validResponses = new ArrayList<Response>();
		boolean association = false;
		// This is read after executeCALOp for a reason: getASyncResp sets the async flag on the
		// request, so a new Obroren_AMP_Metrics job counts as async here even if the caller did
		// not set it.
		boolean isAsynch = request.isAsync();

		// When true, error entries are kept in the result instead of raising an exception.
		boolean ignoreError = request.isIgnoreError();

		// null response (expect as a valid response)
		if (response == null) {
			LOG.trace("Null CAL/XML response");
			throw new CALException("CAL/XML request failed (null response)");
		}

		// An error on the whole response is raised before any check on single instances.
		if (response.isErrorResponse()) {
			throw new CALException("CAL/XML request failed (" + response.getError().getDescription() + ")");
		}

		// Throw error exception if multiset response contains error. All error should be into the root class.
		if (response.hasError() && !ignoreError) {
			LOG.debug("CAL/XML error response (enumeration): " + response);

			// Check error in parent classes
			List<Response> er = response.getErrorResponses(request.getCalClassName());
			List<Response> err = Collections.emptyList();
			// The first error entry with a non-empty message sets the exception text, and its code
			// and the full error list travel with it.
			Response erResponse = findResponseWithMessage(er);
			if (erResponse != null) {
				throw new CALException("CAL/XML request failed (error: " + erResponse.getErrorMessage() + ")",
						erResponse.getErrorCode(), er);
			}

			// Check error in association classes
			if (association) {
				err = response.getErrorResponses(request.getTargetClassNames());
				Response errResponse = findResponseWithMessage(err);
				if (errResponse != null) {
					throw new CALException("CAL/XML request failed (error: " + errResponse.getErrorMessage() + ")",
							errResponse.getErrorCode(), err);
				}
			}
			// if error messages are not found in error-responses, then use just the first error-response to report
			// error.
			// This will at least provide the error code.
			LOG.trace("No erorr message found in parent and association classes!");
			// Without any message, the first error entry still supplies the code; only when the
			// class has no error entry at all does the bare UNKNOWN exception follow.
			if (!er.isEmpty()) {
				throw new CALException("CAL/XML request failed (error: UNKNOWN)", er.get(0).getErrorCode(), er);
			}

			if (!err.isEmpty()) {
				throw new CALException("CAL/XML request failed (error: UNKNOWN)", err.get(0).getErrorCode(), err);
			}
			throw new CALException("CAL/XML request failed (error: UNKNOWN)");
		} else {
			// At this point there is either no error or errors are ignored, so error entries are
			// appended after the valid ones of the same class.
			boolean hasError = response.hasError();

			// Example: starting a metrics job yields a single Obroren_AsyncResponse entry with
			// status Queued, and that entry is the one list item returned.
			if (isAsynch) {
				String calResponseClassName = request.getCalResponseClassName();
				LOG.debug("calResponseClassName: {0}", calResponseClassName);
				// Async requests that name no response class read Obroren_AsyncResponse entries.
				calResponseClassName = (calResponseClassName == null) ? "Obroren_AsyncResponse"
						: calResponseClassName;
				validResponses = response.getValidResponses(calResponseClassName);
				LOG.debug("validResponses: {0}", validResponses.toString());
				if (hasError) {
					validResponses.addAll(response.getErrorResponses(calResponseClassName));
				}

			} else if (association) {
				validResponses = response.getValidResponses(request.getTargetClassNames());
				if (hasError) {
					validResponses.addAll(response.getErrorResponses(request.getTargetClassNames()));
				}

			} else {
				// Synchronous requests keep only entries of the requested class, with valid ones
				// first.
				validResponses = response.getValidResponses(request.getCalClassName());
				if (hasError) {
					validResponses.addAll(response.getErrorResponses(request.getCalClassName()));
				}
			}
		}

		LOG.debug("validResponses: {0}", validResponses.toString());

		return validResponses;
	}

	/**
	 * Gets the first instance response from the given CalRequest. In case of validation failure, this method will not
	 * validate the response (it expects this to be a valid response)
	 * 
	 * @param context
	 *            Session context.
	 * @param request
	 *            CAL instance request.
	 * @return client instance response
	 * @throws CALException
	 *             Failed request or error response.
	 */
	private Response executeSingleResponseOp(SessionContext context, Request request) throws CALException {
		CALResponse response = null;
		Response validResponse = null;

		boolean ignoreError = request.isIgnoreError();

		// Get the response.
		response = executeCALOp(context, request);

		// null response (expect as a valid response)
		if (response == null) {
			LOG.trace("Null CAL/XML response");
			throw new CALException("CAL/XML request failed (null response)");
		}

		if (response.isErrorResponse()) {
			throw new CALException("CAL/XML request failed (" + response.getError().getDescription() + ")");
		}

		if (response.hasError()) {
			LOG.debug("CAL/XML error response (instance): " + response);

			List<Response> er = response.getErrorResponses(request.getCalClassName());
			// An error flag with no error entry for the requested class is reported with this
			// fixed message.
			if (er.size() <= 0) {
				throw new CALException("CAL/XML request failed (contains multiple instances)");
			}
			if (!ignoreError) {
				String message = er.get(0).getErrorMessage();
				if (message != null && message.length() > 0) {
					throw new CALException("CAL/XML request failed (error: " + message + ")", er.get(0).getErrorCode(),
							er);
				} else {
					// With no error message, the first property whose key contains error_desc
					// supplies the text; with no such property, the exception carries a null error
					// code.
					Map<String, Property> propertyMap = er.get(0).getProperties();
					Set<String> keys = propertyMap.keySet();
					for (String key : keys) {
						if (key.contains("error_desc")) {
							Property errProperty = propertyMap.get(key);
							throw new CALException("CAL/XML request failed (error: " + errProperty.getValue() + ")",
									er.get(0).getErrorCode(), er);
						}
					}
					throw new CALException("CAL/XML request failed for unknown reason", null, er);
				}
			}

			// With ignoreError set, the first error entry is returned as the result instead of
			// being thrown.
			validResponse = er.get(0);
		} else {
			// Get the first response.
			validResponse = response.getValidInstanceResponse();
		}

		return validResponse;
	}

	/**
	 * Looks-up for a response with an error message in it.
	 * 
	 * @param responses
	 *            Collections of error responses
	 * @return Response with error-message, null if none of the response in the list has error-message.
	 */
	private Response findResponseWithMessage(List<Response> responses) {
		// Returns the first entry in list order with a non-empty message; an empty list gives
		// null.
		for (Response r : responses) {
			String message = r.getErrorMessage();
			if (message != null && !message.isEmpty()) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Executes the specified CAL/XML request against mocked data and returns the response.
	 * 
	 * @param context
	 *            Session context.
	 * @param request
	 *            CAL/XML request.
	 * @return CAL/XML response.
	 * @throws CALException
	 *             Failed to read/parse response.
	 */
	public CALResponse executeCALOp(SessionContext context, Request request) throws CALException {
		CALResponse response = null;
		String requestClass = request.getCalClassName();
		
		// Example: EnumerateInstances on Obroren_AMP_Metrics, or any async request with id 0,
		// starts a new job here and gets back a Queued reply.
		if (requestClass.equalsIgnoreCase(BRO_AMP_METRICS) || (request.isAsync() && request.getId() < 1)) {
			LOG.debug("Mocking Obroren_AMP_Metrics flow request");
			response = getASyncResp(request);
		} else if (requestClass.equalsIgnoreCase(BRO_AsyncResponse)
				&& request.getOperation().equalsIgnoreCase("GetInstance")) {

			// The id property is looked up as id, then as Id. With neither, response stays null
			// and the caller throws its null-response exception.
			Property id = request.getProperties().get("id");
			if (id == null) {
				id = request.getProperties().get("Id");
			}

			if (id != null) {
				// Done means some result, whether a full job result or a marker, is stored under
				// that id; until then the status is Progress.
				response = getASyncResponse(id.getValue(),
						aSyncJobsResult.containsKey(id.getValue()) ? DONE : "Progress");
			}
		} else if (requestClass.equalsIgnoreCase(BRO_AsyncResponse)
				&& request.getOperation().equalsIgnoreCase("EnumerateInstances")) {
			LOG.debug("Framing response for " + BRO_AMP_METRICS);
			String asyncID = null;
			if (request.getProperties().get("asyncId") != null) {
				asyncID = request.getProperties().get("asyncId").getValue();
			}
			LOG.debug("Processing FLOW request for asyncID: " + asyncID);

			// The job must already be registered under asyncId, and the status of its first
			// Obroren_AsyncResponse entry picks the step below.
			CALResponse calResp = aSyncJobsResult.get(asyncID);
			List<Response> respList = calResp.getValidResponses(BRO_AsyncResponse);
			Response resp = respList.get(0);

			String status = resp.getProperty("status").getValue();

			// In Progress is the marker left when the job started, so the first poll launches file
			// generation, which at once moves the marker to Queued.
			if (status.equalsIgnoreCase(IN_PROGRESS)) {
				generateAMPFile(asyncID);
				response = getASyncResponse(asyncID, "Progress", CURL);
				LOG.debug("AMP file generation in progress");
			} else if (status.equalsIgnoreCase(QUEUED)) {
				response = getASyncResponse(asyncID, "Progress", CURL);
			} else if (status.equalsIgnoreCase(READY)) {
				// The generator thread sets Ready. This poll reports Done and stores a Done
				// marker, so the next poll falls through to reading the file.
				response = getASyncResponse(asyncID, DONE, CURL);
				aSyncJobsResult.put(asyncID, getASyncResponse(DONE));
				LOG.debug("AMP file generation is queued");
			} else {
				// Any other status, normally Done, serves a page of the CSV file; the file is
				// named from the request's own id and page id.
				response = getAsyncResp(request, String.valueOf(request.getId()), request.getPageId());
			}
		} else {
			// A positive id asks for a stored result: the job's result if present, otherwise a
			// Progress reply.
			if (request.getId() > 0) {
				// Check if the operation status is complete for an asynchronous operation
				response = getAsyncResp(String.valueOf(request.getId()));
			} else {
				response = getResponse(request);
			}
		}
		return response;
	}

	/**
	 * Returns the stored result for the id as it is, or a new Progress status reply when none is
	 * stored.
	 */
	private CALResponse getAsyncResp(String id) {
		CALResponse response = new CALResponse();
		if (aSyncJobsResult.containsKey(id)) {
			response = aSyncJobsResult.get(id);
		} else {
			response = getASyncResponse(id, "Progress");
		}
		return response;
	}

	/**
	 * Reads one page of the CSV file named by asyncID and wraps it as an Obroren_AMP_Metrics
	 * Buffer property inside a Done response. If the file is absent, it throws CALException.
	 */
	private CALResponse getAsyncResp(Request req, String asyncID, int pageID) throws CALException {
		CALResponse response = new CALResponse();
		Path filePath = generateAMPFilePath(asyncID);
		LOG.debug("Generating XML response from AMP file in path {0} for pageID {1}", filePath.toString(), pageID);
		if (Files.exists(filePath)) {
		
		Object[] result = new Object[2];
		try {
			// Page ids below 1, such as 0 or -1, are read as page 1.
			pageID = pageID < 1 ? 1 : pageID;
			// result[0] holds the page text and result[1] holds the next page id as an Integer.
			result = fileHelpper.getFileAsString(filePath, pageID, paginate_Count);
			int nextPageID = (Integer) result[1];
			// -1 marks the last page. The file is deleted at that point, so any later read for the
			// same id fails with the missing-file exception.
			if (nextPageID == -1) {
				fileHelpper.deleteFile(filePath);
			}
			String data = (String) result[0];

			Property prop = new Property("Buffer", "string", data);
			Map<String, Property> map = new HashMap<String, Property>();
			map.put("Buffer", prop);
			data = formatToXmlClass(BRO_AMP_METRICS, map);
			String xmlResp = formatToResponseXml(req.getOperation(), req.getOpName(), req.getObjectCount(), pageID,
					nextPageID, data, DONE);
			response = parseXMLResponse(xmlResp);
			LOG.debug("AMP metrics response provided {0}", new Object[] { response.toString() });
		} catch (IOException e) {
			throw new CALException("Failed to read/write data to file ", e);
		}
		}else {
			throw new CALException("The required file does not exist");
		}

		return response;
	}

	/**
	 * Shares the instance lock with getResponse, which it calls through excuteAsyncTask while
	 * still holding the lock; Java locks are reentrant, so this does not block.
	 */
	private synchronized CALResponse getASyncResp(Request request) {
		CALResponse response = null;

		// Marks the request async so that executeMultipleResponseOp reads its
		// Obroren_AsyncResponse entries.
		request.setAsync(true);

		String id = String.valueOf(aSyncCounter.incrementAndGet());

		// Metrics jobs report the curl-style application name, and every other job reports Fabric
		// Manager.
		String appName = request.getCalClassName().equalsIgnoreCase(BRO_AMP_METRICS) ? CURL : FAB_MGR;

		response = getASyncResponse(id, QUEUED, appName);

		// Runs the job to completion on this thread before the Queued reply is returned, so its
		// result is already stored when the caller first polls.
		excuteAsyncTask(request, id);
		return response;
	}

	private CALResponse getASyncResponse(String id, String status) {
		return getASyncResponse(id, status, FAB_MGR);
	}

	/**
	 * Builds a one-entry status reply with six properties; elapsedTime is always 0 and context
	 * repeats the class name.
	 */
	private CALResponse getASyncResponse(String id, String status, String appName) {
		CALResponse response = new CALResponse();

		Map<String, Property> properties = new HashMap<String, Property>();
		properties.put("CreationClassName", new Property("CreationClassName", "string", BRO_AsyncResponse));
		properties.put("id", new Property("id", "uint32", id));
		properties.put("status", new Property("status", "string", status));
		properties.put("elapsedTime", new Property("elapsedTime", "uint64", "0"));
		properties.put("applicationName", new Property("applicationName", "string", appName));
		properties.put("context", new Property("context", "string", BRO_AsyncResponse));

		response.add(new Response(BRO_AsyncResponse, false, properties));
		return response;
	}

	/**
	 * Builds the status-only marker kept in aSyncJobsResult; it carries no id and is read back
	 * only through its status property.
	 */
	private CALResponse getASyncResponse(String status) {
		CALResponse response = new CALResponse();
		Map<String, Property> properties = new HashMap<String, Property>();
		properties.put("CreationClassName", new Property("CreationClassName", "string", BRO_AsyncResponse));
		properties.put("status", new Property("status", "string", status));
		response.add(new Response(BRO_AsyncResponse, false, properties));
		return response;
	}

	/**
	 * Builds the mocked response for the operation of the given request.
	 * 
	 * @param request
	 *            CAL/XML request.
	 */
	private synchronized CALResponse getResponse(Request request) throws CALException {

		CALResponse response = null;

		// Only EnumerateInstances produces a response; every other operation leaves null and ends
		// in the exception below.
		switch (request.getOperation()) {
		case "EnumerateInstances":
			response = getEnumerateInstances(request);
			break;
		case "EnumerateSelectedInstances":
			break;
		case "EnumerateInstanceKeys":
			break;
		case "GetInstance":
			break;
		case "EnumerateAssociatedInstances":
			break;
		case "CreateInstance":
			break;
		case "CreateMultiAssociatedInstances":
			break;
		case "CreateAssociatedInstances":
			break;
		case "DeleteInstance":
			break;
		case "DeleteAssociatedInstances":
			break;
		case "SetInstance":
			break;
		case "RenameInstance":
			break;
		case "Extrinsic":
			break;
		default:
			break;
		}
		if (response == null) {
			throw new CALException("Invalid CAL/XML response (null)");
		}
		return response;
	}

	private CALResponse getEnumerateInstances(Request request) throws CALException {
		CALResponse response = null;
		if (request.getCalClassName().equalsIgnoreCase(BRO_AMP_METRICS)) {

			// A count of zero or less keeps the previous paginate count.
			if (request.getPaginateCount() > 0) {
				paginate_Count = request.getPaginateCount();
			}
			// The job result is just an In Progress marker, and the CSV file is produced later on
			// the first status poll.
			response = getASyncResponse(IN_PROGRESS);
		} else {
			// For other classes the file lookup yields no data, so an empty CALResponse comes
			// back.
			response = getResponseFromFile(request.getCalClassName(), request.getTxnID());
		}

		return response;
	}

	/**
	 * Stores the job's outcome under asyncId. A failure is stored as an error entry instead of
	 * being thrown, so the start request still gets its Queued reply.
	 */
	private void excuteAsyncTask(Request request, String asyncId) {

		try {
			CALResponse response = getResponse(request);
			aSyncJobsResult.put(asyncId, response);
		} catch (CALException e) {
			CALResponse res = new CALResponse();

			// A CALException gets severity 1 and reason code 00000; any other exception gets
			// severity 2 and reason code 100000.
			res.add(getErrorResponse(request.getCalClassName(), e.toString(), "1", "00000"));
			aSyncJobsResult.put(asyncId, res);
		} catch (Exception e) {
			CALResponse res = new CALResponse();
			res.add(getErrorResponse(request.getCalClassName(), e.toString(), "2", "100000"));
			aSyncJobsResult.put(asyncId, res);
		}

	}

	private CALResponse generateAMPFile(String asyncID) {
		Path filePath = generateAMPFilePath(asyncID);
		LOG.debug("Generating AMP file for IPAddress {0} in path {1}", ipAddress, filePath);
		// Set before the thread starts, so polls during generation see Queued and answer Progress.
		aSyncJobsResult.put(asyncID, getASyncResponse(QUEUED));
		LOG.debug("fabID: {0}", coreSwitchID);
		new Thread() {
			@Override
			public void run() {
				try {
					AmpFlowCSVGenerator ampGen = new AmpFlowCSVGenerator(coreSwitchID, filePath);
					ampGen.generateFlows();
					// Set only after generateFlows returns. If it throws, the stack trace is
					// printed and the marker stays Queued, so polls keep answering Progress.
					aSyncJobsResult.put(asyncID, getASyncResponse(READY));
					LOG.debug("AMP file generated for IPAddress {0} in path {1}",
							new Object[] { ipAddress, filePath });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

		// The caller does not use this empty response.
		return new CALResponse();
	}

	private Path generateAMPFilePath(String asyncID) {
		StringBuilder pathBuilder = new StringBuilder();
		String filePath = fileHelpper.getAMPBaseDir(ipAddress);
		// Example: base directory B, IP address H, core switch S and id 100001 give
		// BH_S_100001.csv. No separator is added after the base directory, so that string must end
		// with one.
		pathBuilder.append(filePath).append(ipAddress).append("_").append(coreSwitchID).append("_").append(asyncID)
				.append(CSV_EXT);
		return Paths.get(pathBuilder.toString());
	}

	/**
	 * Gets the CAL/XML response from the given file (for the specified class name).
	 * 
	 * @param className
	 *            CAL/XML class name.
	 * @param tranId
	 *            Transaction ID.
	 * @return CAL/XML response.
	 * @throws CALException
	 *             Error reading/parsing file.
	 */
	private CALResponse getResponseFromFile(String className, long tranId) throws CALException {
		CALResponse resp = new CALResponse();
		String fileData = getResponseFromFileAsString(className, tranId);
		// An empty string skips parsing and leaves the empty response.
		if (fileData.length() > 0) {
			resp = parseXMLResponse(fileData);
		}
		return resp;
	}

	
	/** Returns no file data; responses from files are not mocked */
	private String getResponseFromFileAsString(String className, long tranId) throws CALException {
		String fileData = "";
	
		return fileData;
	}

	/**
	 * Format the content that was read from the file in CAL/XML format
	 * 
	 * @param operation
	 *            request operation
	 * @param opName
	 *            operation name
	 * @param count
	 *            object count
	 * @param pageID
	 *            page id
	 * @return CAL/XML formatted xml message
	 */
	private String formatToResponseXml(String operation, String opName, int count, int pageID, int nextPageID,
			String data, String status) {
		LOG.debug("Inside formatToResponseXml");
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\"?>").append('\n');
		sb.append(RESPONSE_START_TAG).append(' ');
		sb.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
		sb.append(' ');
		sb.append("xsi:noNamespaceSchemaLocation=\"calobject.xsd\"");
		sb.append(' ');
		sb.append("opcode").append('=');
		sb.append('\"').append(operation);
		sb.append('\"').append(' ');
		// A null or blank opName leaves out the opname attribute.
		if (opName != null && opName.trim().length() > 0) {
			sb.append("opname").append('=');
			sb.append('\"').append(opName);
			sb.append('\"').append(' ');
		}
		// Example: pageID 1, nextPageID -1, count -1 and status Done give pageId="1"
		// NextpageId="-1" asyncOperationStatus="Done" and no objectCount attribute.
		if (pageID != -1) {
			sb.append("pageId").append('=');
			sb.append('\"').append(pageID);
			sb.append('\"').append(' ');
			sb.append("NextpageId").append('=');
			sb.append('\"').append(nextPageID);
			sb.append('\"').append(' ');

		}
		if (count != -1) {
			sb.append("objectCount").append('=');
			sb.append('\"').append(count).append('\"').append(' ');
		}
		if (status != null) {
			sb.append(ASYNC_OP_STATUS).append('=');
			sb.append('\"').append(status);
			sb.append('\"').append(' ');
		}

		sb.append('>').append('\n');
		// data goes in exactly as given, so it must already be a well-formed XML fragment for the
		// parser.
		sb.append(data).append('\n');
		sb.append(RESPONSE_END_TAG);
		LOG.trace("Existing formatToResponseXml");
		return sb.toString();

	}

	private String formatToXmlClass(String className, Map<String, Property> reqProp) {
		LOG.debug("In formatToXmlClass");
		StringBuilder sb = new StringBuilder();
		sb.append("  ");
		sb.append("<Class ");
		sb.append("name").append('=');

		sb.append('\"').append(className).append('\"');
		sb.append(' ').append("majorVersion=\"1\"");
		sb.append(' ').append("minorVersion=\"1\"");
		sb.append(' ').append("propertyCount");
		sb.append('=');
		if (reqProp != null) {
			sb.append('\"').append(reqProp.size()).append('\"');
		}
		sb.append('>').append('\n');

		// Only the Buffer entry is written, whatever else the map holds, while propertyCount still
		// counts every entry.
		Property prop = reqProp.get("Buffer");
		sb.append("  ").append("  ");
		sb.append("<Property ");
		sb.append("name").append('=');
		sb.append('\"');
		sb.append(prop.getName()).append('\"');
		sb.append(' ');
		sb.append("type").append('=');
		sb.append('\"');
		sb.append(prop.getType()).append('\"');
		sb.append(' ');
		sb.append("encoding");
		sb.append('=').append('\"');
		sb.append(prop.getEncoding()).append('\"');
		sb.append(' ');
		sb.append("typeLength");
		sb.append('=').append('\"');
		sb.append(prop.getTypeLength()).append('\"');
		sb.append('>').append('\n');

		sb.append("<Value>");
		sb.append(prop.getValue());
		sb.append("</Value>");

		sb.append("  ").append("  ");
		sb.append("</Property>");
		sb.append('\n');

		sb.append("  ");
		sb.append("</Class>").append('\n');
		LOG.trace("Exiting formatToXmlClass");
		return sb.toString();
	}

	private Response getErrorResponse(String calClassName, String errorMessage, String severity, String reasonCode) {
		Response response = null;
		Map<String, Property> resProp = new HashMap<String, Property>();
		resProp.put("msg", new Property("msg", "string", errorMessage));
		resProp.put("severity", new Property("msg", "sint16", severity));
		resProp.put("reasonCode", new Property("msg", "uint32", reasonCode));
		// Built with the error flag set, unlike the status replies.
		response = new Response(calClassName, true, resProp);
		return response;
	}
	
	private CALResponse parseXMLResponse(String response) throws CALException {
		LOG.trace("Inside parseXMLResponse method");

		if (response == null) {
			throw new CALException("Invalid CAL/XML response (null)");
		}
		try {
			// Each call gets a fresh CALResponseHandler to collect the parsed entries. Every
			// failure, checked or not, is rethrown as CALException with the original cause.
			SAXParser parser = ParserFactory.getInstance().getParser();
			CALResponseHandler calHandler = new CALResponseHandler();
			parser.parse(new ByteArrayInputStream(response.getBytes()), calHandler);
			LOG.trace("Exiting parseXMLResponse method");
			return calHandler.getResponse();
		} catch (IOException ioe) {
			throw new CALException(ioe.getMessage(), ioe);
		} catch (SAXException se) {
			throw new CALException(se.getMessage(), se);
		} catch (ParserConfigurationException pce) {
			throw new CALException(pce.getMessage(), pce);
		} catch (Exception e) {
			throw new CALException("Failed to parse XML response", e);
		}
	}

}
