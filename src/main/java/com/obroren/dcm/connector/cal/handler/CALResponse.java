/*
 * Collects the parsed responses of one CAL request. Each `Response` passed to `add` goes by its
 * own `hasError` flag into a valid map or an error map, keyed by CAL class name. `error` holds a
 * request-level failure. `isErrorResponse` reports only that failure, while `hasError` also counts
 * instance errors. Lookups by class return the stored list itself, or a new empty list when the
 * class is absent.
 */
package com.obroren.dcm.connector.cal.handler;

import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the valid and error responses of a CAL request, grouped by CAL class name.
 */
public class CALResponse {

    /**
     * Maps a CAL class name to its responses in the order they were added; a null class name is
     * allowed as a `HashMap` key.
     */
    private Map<String, List<Response>> validResponses = new HashMap<String, List<Response>>();
    private Map<String, List<Response>> errorResponses = new HashMap<String, List<Response>>();
    /**
     * Request-level error, separate from the per-instance error responses.
     */
    private com.obroren.dcm.connector.cal.dto.Error error;
    private static final Logger log = LoggerFactory.getLogger(CALResponse.class);
    /**
     * Sampled once per instance, so a later change of log level does not affect it.
     */
    private boolean trace = log.isTraceEnabled();
    private String nextPageId;

    /**
     * Returns the live map, so callers that add to it change this object.
     */
    public Map<String, List<Response>> getValidResponses() {
        return this.validResponses;
    }

    public Map<String, List<Response>> getErrorResponses() {
        return this.errorResponses;
    }

    /**
     * @param calClassName
     * @return List<Response>
     */
    public List<Response> getValidResponses(String calClassName) {
        // An absent class yields a fresh empty list, so adding to that list changes nothing here.
        return getCALClassResponses(validResponses, calClassName);
    }

    /**
     * @param calClassNames
     * @return List<Response>
     */
    public List<Response> getValidResponses(List<String> calClassNames) {
        // Concatenates the lists in the order of the names given; a name listed twice adds its
        // responses twice.
        List<Response> responses = new ArrayList<Response>();
        for (String calClassName : calClassNames) {
            responses.addAll(getCALClassResponses(validResponses, calClassName));
        }

        return responses;
    }

    /**
     * @param calClassName
     * @return List<Response>
     */
    public List<Response> getErrorResponses(String calClassName) {
        return getCALClassResponses(errorResponses, calClassName);
    }

    /**
     * @param calClassNames
     * @return List<Response>
     */
    public List<Response> getErrorResponses(List<String> calClassNames) {
        List<Response> responses = new ArrayList<Response>();
        for (String calClassName : calClassNames) {
            responses.addAll(getCALClassResponses(errorResponses, calClassName));
        }

        return responses;
    }

    /**
     * Requires exactly one class with exactly one response. For example, two responses under one
     * class throw "Invalid instance response", and an empty map throws "Invalid class response".
     */
    public Response getValidInstanceResponse() {
        Set<String> calClasses = validResponses.keySet();
        List<Response> classResponses;

        if (calClasses.size() == 0) {
            throw new IllegalDataException("Invalid class response");
        }

        if (calClasses.size() > 1) {
            throw new IllegalDataException("Multiple classes found in the response");
        }

        Iterator<String> iterator = calClasses.iterator();
        String calClassName = iterator.next();
        classResponses = getValidResponses(calClassName);

        if (classResponses.size() != 1) {
            throw new IllegalDataException("Invalid instance response");
        }
        return classResponses.get(0);
    }

    /**
     * Counts classes, not responses: three responses under one class give 1.
     */
    public int getValidResponseCount() {
        return validResponses.size();
    }

    public int getErrorResponseCount() {
        return errorResponses.size();
    }

    public int getValidResponseCount(String calClassName) {
        return getValidResponses(calClassName).size();
    }

    public int getErrorResponseCount(String calClassName) {
        return getErrorResponses(calClassName).size();
    }

    /**
     * True when any error response was added or a request-level error was set.
     */
    public boolean hasError() {
        return (errorResponses.isEmpty()) ? (error != null) : true;
    }

    /**
     * Responses of the two phantom classes are logged at trace level, while other errors are
     * logged at debug level.
     */
    public void add(Response response) {
        if (response.hasError()) {
            updateMultimap(errorResponses, response);
            String calClassName = response.getCalClassName();
            if (calClassName.equalsIgnoreCase("Obroren_PhantomSwitch")
                    || calClassName.equalsIgnoreCase("Obroren_PhantomPort")) {
                log.trace("Error response added to the map: " + response);
            } else {
                log.debug("Error response added to the map: " + response);
            }
        } else {
            updateMultimap(validResponses, response);
            if (trace) {
                log.trace("Valid response added: " + response);
            }
        }
    }

    public void setError(com.obroren.dcm.connector.cal.dto.Error error) {
        this.error = error;
    }

    public com.obroren.dcm.connector.cal.dto.Error getError() {
        return this.error;
    }

    public boolean isErrorResponse() {
        return (error != null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Prints the request-level error if set, then, for each valid and each error class, its
        // name, count and responses.
        sb.append(CALResponse.class.getName()).append(": ");

        if (error != null) {
            sb.append("\nCAL request level error - ").append(error);
        }

        Set<String> validSet = validResponses.keySet();
        List<Response> vrl;
        sb.append("\nValid Classes: ").append(validSet.size());
        Iterator<String> iterator = validSet.iterator();
        String className;
        while (iterator.hasNext()) {
            className = iterator.next();
            sb.append("\nCAL Class: ").append(className);
            vrl = getValidResponses(className);
            sb.append("\nResponse Count: ").append(vrl.size()).append("\n");
            sb.append(vrl.toString()).append("\n");
        }

        Set<String> errorSet = errorResponses.keySet();
        List<Response> erl;
        sb.append("\nError Classes: ").append(errorSet.size());
        iterator = errorSet.iterator();
        while (iterator.hasNext()) {
            className = iterator.next();
            sb.append("\nCAL Class: ").append(className);
            erl = getErrorResponses(className);
            sb.append("\nResponse Count: ").append(erl.size()).append("\n");
            sb.append(erl.toString()).append("\n");
        }

        return sb.toString();
    }

    /**
     * @param map
     * @param calClassName
     * @return List<Response>
     */
    private List<Response> getCALClassResponses(Map<String, List<Response>> map, String calClassName) {
        if (map.containsKey(calClassName)) {
            return map.get(calClassName);
        } else {
            return new ArrayList<Response>();
        }
    }

    /**
     * @param map
     * @param response
     */
    private void updateMultimap(Map<String, List<Response>> map, Response response) {
        // Creates the list on the first response of a class, then appends.
        String calClassName = response.getCalClassName();
        List<Response> rl = map.get(calClassName);
        if (rl == null) {
            map.put(calClassName, rl = new ArrayList<Response>());
        }
        rl.add(response);
    }

    public String getNextPageId() {
        return nextPageId;
    }

    public void setNextPageId(String nextPageId) {
        this.nextPageId = nextPageId;
    }
}
