/*
 * Sends named CAL operations to a device as XML over HTTP and turns the replies into response
 * objects or `CALException`s. `authenticate` builds an `HttpConnector` and stores a
 * `SessionContext` in the `context` field, and every later call reads that field, so it must run
 * before any other operation. Each other operation sets the last-accessed time first, so without
 * it they fail on the null field. A `Request` goes from `invoke` to one of three execute methods,
 * each calling `executeCALOp`. That posts the XML to `cal.xml` via `sendCALRequest`, and
 * `parseXMLResponse` parses the reply into a `CALResponse`. The execute method then either throws
 * on reported errors or pulls out the matching responses.
 */
package com.obroren.dcm.connector.cal.handler;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.SessionContext;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Request;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.dto.ResponseCollection;
import com.obroren.dcm.connector.cal.factory.ParserFactory;
import com.obroren.dcm.http.AuthenticationException;
import com.obroren.dcm.http.HttpConnector;
import com.obroren.dcm.http.HttpConnectorException;
import com.obroren.dcm.http.Scheme;
import com.obroren.dcm.http.Session;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;

import org.xml.sax.SAXException;

/**
 * Custom invocation handler for CALConnector.
 */
public class CALInvocationHandler {

    /**
     * System property name for the maximum inactive interval.
     */
    public static final String MAX_INACTIVE_INTERVAL = "max.inactive.interval";

    /**
     * System property name for the default connect timeout.
     */
    public static final String DEFAULT_CONNECT_TIMEOUT = "sun.net.client.defaultConnectTimeout";

    /**
     * System property name for the default read timeout.
     */
    public static final String DEFAULT_READ_TIMEOUT = "sun.net.client.defaultReadTimeout";

    /**
     * Resource watch interval in milliseconds.
     */
    public static final long RESOURCE_WATCH_PERIOD = 30 * 60 * 1000L; // 30
                                                                      // minutes

    /**
     * Default maximum inactivity interval in milliseconds.
     */
    public static final long DEFAULT_MAX_INACTIVITY_INTERVAL = 30 * 60 * 1000L; // 30 minutes

    /**
     * Session shared by all operations after `authenticate`, which replaces it on each successful
     * call; `logout` uses it but does not clear it.
     */
    private SessionContext context;

    /**
     * Created as a daemon `Timer`, so its thread does not keep the JVM running on its own.
     */
    private Timer timer = new Timer(true);

    /**
     * Read once per class load from the `max.inactive.interval` system property; if it is absent
     * or not a number, `Long.getLong` falls back to 30 * 60 * 1000 = 1800000 ms.
     */
    private static long maxInactiveInterval = Long.getLong(MAX_INACTIVE_INTERVAL,
            DEFAULT_MAX_INACTIVITY_INTERVAL);

    // default connect and read timeout values
    private static int defaultConnectTimeout = Integer.getInteger(DEFAULT_CONNECT_TIMEOUT, 30000);
    /**
     * Like the connect timeout on the line above, taken from the `sun.net` system property with a
     * default of 90000 ms when the property is absent or not an integer.
     */
    private static int defaultReadTimeout = Integer.getInteger(DEFAULT_READ_TIMEOUT, 90000);

    private static final Logger log = LoggerFactory.getLogger(CALInvocationHandler.class.getName());

    /**
     * Each construction sets the static `HttpConnector` defaults anew, so the last handler created
     * decides them for all connectors.
     */
    public CALInvocationHandler() {
        // Connect timeout 30 * 1000 = 30000 ms and read timeout 3 * 60 * 1000 = 180000 ms, passed
        // as fixed values.
        HttpConnector.setDefaultConnectTimeout(30 * 1000);
        HttpConnector.setDefaultReadTimeout(3 * 60 * 1000);

        if (log.isDebugEnabled())
            log.debug("ConnectTimeout: " + defaultConnectTimeout + ", readTimeout: "
                    + defaultReadTimeout);
    }

    /**
     * Invokes a CAL request on the device.
     * 
     * Returns an <code>Object</code> value after successful execution of the CAL operation.
     * 
     * @param methodName
     * @param request
     * 
     * @return Object
     * 
     * @throws CALException
     */
    public Object invoke(String methodName, Request request) throws CALException {
        // Wraps the single request as `params[0]` with its class name as the signature, which is
        // the slot the generic dispatch path reads.
        Object[] params = {request};
        String[] signatures = {Request.class.getName()};
        return invoke(methodName, params, signatures);
    }

    /**
     * @param methodName
     * @param params
     * @param signatures
     * @return Object
     * @throws CALException
     */
    public Object invoke(String methodName, Object[] params, String[] signatures)
            throws CALException {
        // Reuses any existing HTTP session; only the four-argument form can ask `authenticate` for
        // a new one.
        return invoke(methodName, params, signatures, false);
    }

    /**
     * @param methodName
     * @param params
     * @param signatures
     * @param needsNewSession
     * @return Object
     * @throws CALException
     */
    public Object invoke(String methodName, Object[] params, String[] signatures,
            boolean needsNewSession) throws CALException {

        // Checked once so the request and response text is only formatted when debug logging is
        // on.
        boolean debug = log.isDebugEnabled();
        if (debug)
            log.debug("Methodname: " + methodName);
        Object response = null;
        // Session management names are matched first and skip the last-accessed update;
        // `authenticate` returns the auth id of the context it has just created.
        if (methodName.equals("authenticate")) {
            authenticate(params, needsNewSession);
            response = context.getAuthId();
        } else if (methodName.equals("logout")) {
            // The auth id is read before logging out so the caller still gets the id of the
            // session that was ended.
            response = context.getAuthId();
            logout(context);
        } else if (methodName.equals("logoutForcefully")) {
            response = context.getAuthId();
            logoutForcefully();
        } else {
            // Stamps the session in epoch milliseconds before the request runs, so a failing
            // request still counts as activity.
            context.setLastAccessedTime(Calendar.getInstance().getTimeInMillis());

            // `setVFContext` returns a map, `getSession` the session, and `renewConnection` leaves
            // `response` null.
            if (methodName.equals("setVFContext")) {
                response = setVfContext(context, params);
            } else if (methodName.equals("getSession")) {
                response = getSession(context);
            } else if (methodName.equals("renewConnection")) {
                context.renewConnection();
            } else {
                // Every remaining operation needs a `Request` in `params[0]`; anything else fails
                // with `ClassCastException`.
                Request request = (Request) params[0];
                if (debug)
                    log.debug("request: " + request.format());

                // A request flagged for multiple responses takes the list path whatever its
                // operation name.
                if (request.isMultipleResponse()) {
                    response = new ResponseCollection(executeMultipleResponseOp(context, request));

                } else if ((methodName.equals("CreateInstance")
                        || methodName.equals("DeleteInstance") || methodName.equals("SetInstance"))
                        && request.getPropertiesList() == null
                        || methodName.equals("GetInstance")
                        || methodName.equals("RenameInstance")
                        || (methodName.equals("DeleteAssociatedInstances") && request.getTxnID() > 0)) {

                    // Because `&&` binds tighter than `||`, this branch covers: CreateInstance,
                    // DeleteInstance or SetInstance with a null property list; GetInstance;
                    // RenameInstance; and DeleteAssociatedInstances with a transaction id above
                    // zero.
                    response = executeSingleResponseOp(context, request);
                } else if (methodName.equals("EnumerateInstances")
                        || methodName.equals("EnumerateInstanceKeys")
                        || methodName.equals("EnumerateSelectedInstances")
                        || methodName.equals("EnumerateAssociatedInstances")
                        || methodName.equals("EnumerateAssociatedInstanceKeys")
                        || methodName.equals("DeleteAssociatedInstances")) {

                    // DeleteAssociatedInstances reaches here only with a transaction id of zero or
                    // less, since positive ids were taken by the single-response branch.
                    response = new ResponseCollection(executeMultipleResponseOp(context, request));

                } else if (methodName.equals("Extrinsic")) {

                    // Extrinsic results keep all CAL classes, grouped as a map from class name to
                    // responses.
                    response = new ResponseCollection(executeMultiMapResponseOp(context, request));

                } else if (methodName.equals("CreateAssociatedInstances")) {
                    // Each of these calls must return exactly one valid instance, or one error
                    // response when errors are ignored.
                    response = executeSingleResponseOp(context, request);

                } else if (methodName.equals("CreateMultiAssociatedInstances")
                        || ((methodName.equals("SetInstance") || methodName.equals("CreateInstance") || methodName
                                .equals("DeleteInstance")) && request.getPropertiesList() != null)) {

                    // The instance operations with a non-null property list land here, as the
                    // earlier branch only took them when the list was null.
                    response = new ResponseCollection(executeMultipleResponseOp(context, request));

                } else {
                    // Unknown operation names are logged and rejected rather than sent to the
                    // device.
                    log.warn("Invalid invocation: " + methodName);
                    throw new CALException("Invalid invocation: " + methodName);
                }
            }

            // Null here means `renewConnection`, or an empty result from a session call.
            if ((null != response) && debug) {
                log.debug("response: " + response);
            }
        }

        // Returns the auth id, the VF map, the `Session`, a single `Response`, a
        // `ResponseCollection`, or null, depending on the operation.
        return response;
    }

    /**
     * Authenticates user against the device.
     * 
     */
    private void authenticate(Object[] params, boolean needsNewSession) throws CALException {
        // Positional parameters are address, username and password, all required as `String`s.
        String address = (String) params[0];
        String username = (String) params[1];
        String password = (String) params[2];
        String adId = null;
        int requestedvfId = -1;
        // An admin-domain id in slot 3 is optional and only logged; a VF id in slot 4 must be an
        // `Integer`. For example, four parameters set `adId` and leave the VF id at -1.
        if (params.length > 3) {
            adId = (String) params[3];
        }
        if (params.length > 4) {
            requestedvfId = (Integer) params[4];
        }

        if (log.isDebugEnabled())
            log.debug("authenticate: address='" + address + "', username='" + username
                    + "', adID='" + adId + "', vfID='" + requestedvfId);

        HttpConnector connector = null;
        try {
            // The connector targets the formatted address plus the default scheme's port, the same
            // host that `sendCALRequest` later builds its URL from.
            Scheme defaultScheme = Scheme.getDefaultScheme();
            connector = new HttpConnector(defaultScheme.getName(),
                    IPAddressUtil.formatIPforURL(address) + ":" + defaultScheme.getDefaultPort(),
                    needsNewSession);

            connector.setUserCredentials(username, password, requestedvfId);
            // `context` is assigned only after credentials are set without error, so a failed
            // login leaves the previous session in place.
            context = new SessionContext(connector, address);
            context.setUsername(username);

            if (log.isDebugEnabled())
                log.debug("authenticate succeeded for: " + context);

        } catch (AuthenticationException ae) {
            // The connector is logged out if it was created, so a half-opened session is not left
            // behind.
            log.error(" Error Details " + ae + "(error code: " + ae.getErrorCode() + ")");

            /*
             * ignore status. process as per CAL defined error code
             */
            if (connector != null)
                connector.logout();

            // The numeric error code is passed on as a decimal string.
            throw new CALException(ae.getMessage(), "" + ae.getErrorCode());

        }
    }

    /**
     * Returns an empty map when there is no session. `params[0]` must be an `Integer` VF id, and a
     * wrong type becomes a `CALException`.
     */
    private Map<String, String> setVfContext(SessionContext context, Object[] params)
            throws CALException {
        Map<String, String> sessionMap = new HashMap<String, String>();
        if (log.isDebugEnabled())
            log.debug("change VF Context: " + context);
        if (context != null) {
            try {
                int vfid = (Integer) params[0];
                sessionMap = context.setVFContext(vfid);
                log.debug("Successfully changed the VF Context to : " + vfid);
            } catch (AuthenticationException ae) {
                throw new CALException(ae.getMessage(), "" + ae.getErrorCode());
            } catch (ClassCastException ex) {
                throw new CALException("Invalid parameters when setting new VF for session: "
                        + context);
            }
        }
        return sessionMap;
    }

    /**
     * Needs a non-null context; `invoke` has already dereferenced it before calling this.
     */
    private Session getSession(SessionContext context) {
        return context.getSession();
    }

    /**
     * Logs out user from the device and cleans up user resources.
     * 
     */
    private void logout(SessionContext context) {
        if (log.isDebugEnabled())
            log.debug("logout: " + context);

        if (context != null) {
            context.getConnector().logout();
        }
    }

    /**
     * Executes a CAL operation on the device.
     * 
     * @param context
     * @param request
     * @return Response
     * @throws CALException
     */
    private Response executeSingleResponseOp(SessionContext context, Request request)
            throws CALException {

        // Four outcomes: no reply throws; a request-level error throws its description; instance
        // errors are looked up under the request's class; otherwise exactly one valid instance is
        // expected. `getValidInstanceResponse` throws `IllegalDataException` for any other count.
        CALResponse response = executeCALOp(context, request);
        Response validResponse = null;
        boolean ignoreError = request.isIgnoreError();
        String parentCALClassName;

        if (response == null) {
            log.warn("Null CAL/XML response");
            throw new CALException("CAL/XML request failed (null response)");
        } else if (response.isErrorResponse()) {
            throw new CALException("CAL/XML request failed ("
                    + response.getError().getDescription() + ")");
        } else if (response.hasError()) {

            // `isErrorResponse` already took the request-level case, so reaching here means the
            // error-response map is not empty.
            log.warn("CAL/XML error response (instance): " + response);

            parentCALClassName = request.getCalClassName();
            List<Response> er = response.getErrorResponses(parentCALClassName);

            // An empty list means every error sits under another class name, which is reported as
            // a failure even when errors are ignored.
            if (er.size() > 0) {

                // The message is chosen from the first error response: its error message if
                // non-empty, then the first property whose key contains `error_desc` in map
                // iteration order, and finally a generic text with a null code.
                if (!ignoreError) {
                    String message = er.get(0).getErrorMessage();

                    if (message != null && message.length() > 0) {
                        throw new CALException("CAL/XML request failed (error: " + message + ")",
                                er.get(0).getErrorCode(), er);
                    } else {

                        Map<String, Property> propertyMap = er.get(0).getProperties();
                        Set<String> keys = propertyMap.keySet();

                        for (String key : keys) {
                            if (key.contains("error_desc")) {
                                Property errProperty = propertyMap.get(key);

                                throw new CALException("CAL/XML request failed (error: "
                                        + errProperty.getValue() + ")", er.get(0).getErrorCode(),
                                        er);
                            }
                        }

                        throw new CALException("CAL/XML request failed for unknown reason", null,
                                er);
                    }
                }
                // With `ignoreError`, the first error response under the request's class is
                // returned as the result and any others are dropped.
                validResponse = er.get(0); // errors are ignored, return the error response
            } else {
                throw new CALException("CAL/XML request failed (contains multiple instances)");
            }
        } else {
            // success response
            validResponse = response.getValidInstanceResponse();
        }

        return validResponse;
    }

    /**
     * Executes a CAL operation on the device.
     * 
     * @param context
     * @param request
     * @return List
     * @throws CALException
     */
    private List<Response> executeMultipleResponseOp(SessionContext context, Request request)
            throws CALException {

        // Association is judged from the request's operation, not the method name passed to
        // `invoke`.
        CALResponse response = executeCALOp(context, request);
        List<Response> validResponses = new ArrayList<Response>();
        boolean association = isAssociationRequest(request);
        boolean isAsynch = request.isAsync();
        boolean ignoreError = request.isIgnoreError();

        if (response == null) {
            log.warn("Null CAL/XML response");
            throw new CALException("CAL/XML request failed (null response)");
        } else if (response.isErrorResponse()) {
            throw new CALException("CAL/XML request failed ("
                    + response.getError().getDescription() + ")");
        } else if (response.hasError() && !ignoreError) {
            log.warn("CAL/XML error response (enumeration): " + response);

            // The first error with a non-empty message wins, searched under the request's class
            // first and then, for association requests only, under the target classes.
            List<Response> er = response.getErrorResponses(request.getCalClassName());
            // Stays empty unless the association lookup below replaces it.
            List<Response> err = Collections.emptyList();
            Response erResponse = findResponseWithMessage(er);
            if (erResponse != null) {
                throw new CALException("CAL/XML request failed (error: "
                        + erResponse.getErrorMessage() + ")", erResponse.getErrorCode(), er);
            } else {
                if (association) {
                    err = response.getErrorResponses(request.getTargetClassNames());
                    Response errResponse = findResponseWithMessage(err);
                    if (errResponse != null) {
                        throw new CALException("CAL/XML request failed (error: "
                                + errResponse.getErrorMessage() + ")", errResponse.getErrorCode(),
                                err);
                    }
                }
            }
            // If both lists are empty an exception without an error code is thrown, since the
            // response reported errors.
            log.warn("No erorr message found in parent and association classes!");
            // Falls back to the first error code from the request's class, then from the target
            // classes. For example, an association request with no errors under its own class but
            // two message-less target errors takes the code of the first target error.
            if (!er.isEmpty()) {
                throw new CALException("CAL/XML request failed (error: UNKNOWN)",
                        er.get(0).getErrorCode(), er);
            } else {
                if (!err.isEmpty()) {
                    throw new CALException("CAL/XML request failed (error: UNKNOWN)",
                            err.get(0).getErrorCode(), err);
                } else {
                    throw new CALException("CAL/XML request failed (error: UNKNOWN)");
                }
            }
        } else {
            // True here only when `ignoreError` let an erroneous response reach the success
            // branch.
            boolean hasError = response.hasError();

            // success response
            if (isAsynch) {
                String calResponseClassName = request.getCalResponseClassName();
                // Asynchronous replies default to the `Obroren_AsyncResponse` class when the
                // request names none.
                if (calResponseClassName == null)
                    calResponseClassName = "Obroren_AsyncResponse";
                // When the class is present, this is the list held inside the `CALResponse` map
                // itself, so `addAll` appends into it.
                validResponses = response.getValidResponses(calResponseClassName);
                if (hasError) {
                    validResponses.addAll(response.getErrorResponses(calResponseClassName));
                }

            } else if (association) {
                // Target class lookups build a new list that concatenates the classes in the order
                // the request lists them.
                validResponses = response.getValidResponses(request.getTargetClassNames());
                if (hasError) {
                    validResponses.addAll(response.getErrorResponses(request.getTargetClassNames()));
                }

            } else {
                validResponses = response.getValidResponses(request.getCalClassName());
                if (hasError) {
                    validResponses.addAll(response.getErrorResponses(request.getCalClassName()));
                }
            }
        }

        return validResponses;
    }

    /**
     * Returns the first response, in list order, whose error message is non-null and non-empty, or
     * null when there is none, including for an empty list.
     */
    private Response findResponseWithMessage(List<Response> responses) {
        for (Response r : responses) {
            String message = r.getErrorMessage();
            if (message != null && !message.isEmpty())
                return r;
        }
        return null;
    }

    /**
     * Executes a CAL operation on the device.
     * 
     * @param context
     * @param request
     * @return Map
     * @throws CALException
     */
    private Map<String, List<Response>> executeMultiMapResponseOp(SessionContext context,
            Request request) throws CALException {

        // Works like the list variant but keeps every CAL class, keyed by class name, instead of
        // filtering by the request's classes.
        CALResponse response = executeCALOp(context, request);
        Map<String, List<Response>> validResponses = null;
        boolean ignoreError = request.isIgnoreError();

        if (response == null) {
            // invalid response
            log.warn("Null CAL/XML response");
            throw new CALException("CAL/XML request failed (null response)");
        } else if (response.isErrorResponse()) {
            throw new CALException("CAL/XML request failed ("
                    + response.getError().getDescription() + ")");
        } else if (response.hasError() && !ignoreError) {
            log.warn("CAL/XML error response (Extrinsic): " + response);

            Map<String, List<Response>> errorResponse = response.getErrorResponses();

            // Throws for the first class in map iteration order with a non-empty name and at least
            // one error. If no key qualifies, the loop ends and the method returns null.
            for (String classname : errorResponse.keySet()) {

                if (classname != null && classname.length() > 0) {
                    List<Response> er = response.getErrorResponses(classname);
                    if (er != null && er.size() > 0) {
                        throw new CALException(
                                "CAL/XML request failed (error: " + er.get(0).getErrorMessage()
                                        + ")", er.get(0).getErrorCode(), er);
                    }
                }

            }
        } else {
            boolean hasError = response.hasError();

            // success response
            validResponses = response.getValidResponses();
            // Merges the error lists into the valid map; a class present in both ends up with only
            // its error list. The valid map is the one held by the `CALResponse`.
            if (hasError) {
                validResponses.putAll(response.getErrorResponses());
            }
        }

        return validResponses;
    }

    /**
     * Executes a CAL operation on the device.
     * 
     * @param context
     * @param request
     * @return CALResponse
     * @throws CALException
     */
    private CALResponse executeCALOp(SessionContext context, Request request) throws CALException {
        // Transport failures become a `CALException` carrying the HTTP error code as a string;
        // parse failures come from `parseXMLResponse` already wrapped.
        String response = null;
        try {
            response = sendCALRequest(context, request);

            return parseXMLResponse(response);

        } catch (HttpConnectorException ex) {
            log.debug("HttpConnectorException: " + ex.getMessage() + ": (error code "
                    + ex.getErrorCode() + ")");
            log.trace("CAL response: \n" + response);
            StringBuilder message = new StringBuilder();
            log.warn("null response (error code:" + ex.getErrorCode() + "):" + ex.getMessage());
            message.append("No response from switch (" + ex.getMessage() + ")");
            throw new CALException(message.toString(), Integer.toString(ex.getErrorCode()));
        }
    }

    /**
     * Parses XML response and builds internal response object.
     * 
     * @param response
     * @return CALResponse
     * @throws CALException
     */
    private CALResponse parseXMLResponse(String response) throws CALException {
        // A null body occurs, for instance, when `sendCALRequest` could not build its URL.
        if (response == null)
            throw new CALException("Invalid CAL/XML response (null)");

        try {

            // The handler collects parsed elements into a `CALResponse` during parsing.
            // `getBytes()` encodes with the platform default charset.
            SAXParser parser = ParserFactory.getInstance().getParser();
            CALResponseHandler calHandler = new CALResponseHandler();
            parser.parse(new ByteArrayInputStream(response.getBytes()), calHandler);
            return calHandler.getResponse();

        } catch (IOException ioe) {
            throw new CALException(ioe.getMessage(), ioe);
        } catch (SAXException se) {
            log.error("Failed to parse XML from the response [{0}]", se, response);
            throw new CALException(se.getMessage(), se);
        } catch (ParserConfigurationException pce) {
            throw new CALException(pce.getMessage(), pce);
        } catch (Exception e) {
            throw new CALException("Failed to parse XML response", e);
        }
    }

    /**
     * Sends CAL request over HTTP and waits for a response.
     * 
     * This is a blocking method.
     * 
     * @param context
     * @param request
     * @return String
     * @throws HttpConnectorException
     */
    private String sendCALRequest(SessionContext context, Request request)
            throws HttpConnectorException {
        boolean debug = log.isDebugEnabled();
        String response = null;

        String xmlRequest = request.format();
        if (debug) {
            log.debug("Sending request to: " + context);
            log.debug("Request: " + xmlRequest);
        }

        URL requestUrl = null;

        // Builds `<scheme>://<formatted address>:<default port>/cal.xml` from the session's node
        // address.
        StringBuilder urlString = new StringBuilder();
        String nodeAddress = context.getNodeAddress();
        Scheme defaultScheme = Scheme.getDefaultScheme();
        urlString.append(defaultScheme.getName());
        urlString.append("://").append(IPAddressUtil.formatIPforURL(nodeAddress));
        urlString.append(":").append(defaultScheme.getDefaultPort());

        urlString.append("/").append("cal.xml");

        try {
            // A malformed URL is only logged, and the method then returns null.
            requestUrl = new URL(urlString.toString());
            // Blocks until the device answers or the connector's timeouts expire.
            response = context.getConnector().post(requestUrl, xmlRequest).getResponseBodyAsString();
        } catch (MalformedURLException e) {
            log.error("could not construct url to " + urlString, e);
        }

        if (debug) {
            log.debug("Received response from: " + context);
            log.debug("Response data: " + response);
        }

        return response;
    }

    /**
     * Checks if a specified request is an association request or not.
     * 
     * @param request
     * @return boolean
     */
    private boolean isAssociationRequest(Request request) {

        // DeleteAssociatedInstances counts as an association only with a transaction id of exactly
        // 0. A negative id still takes the list path in `invoke` but filters by the request's own
        // class.
        return request.getOperation().equals("EnumerateAssociatedInstances")
                || request.getOperation().equals("EnumerateAssociatedInstanceKeys")
                || request.getOperation().equals("CreateMultiAssociatedInstances")
                || request.getOperation().equals("CreateAssociatedInstances")
                || (request.getOperation().equals("DeleteAssociatedInstances") && (request
                        .getTxnID() == 0));
    }

    /**
     * Same as `logout` but calls the connector's forced logout, and is also callable directly; the
     * session field is kept.
     */
    public void logoutForcefully() {
        if (log.isDebugEnabled())
            log.debug("logout: " + context);

        if (context != null) {
            context.getConnector().forceLogout();
        }

    }

    /**
     * @param args
     */
    public static void main(String[] args) {
    }

}
