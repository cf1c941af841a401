/*
 * Turns an HTTP response into a Response holding the status, status text, body and, when a class
 * is given, the body parsed by the supplied mapper. Error detection runs first and throws
 * RestException carrying Errors and the raw text. A parse failure for the requested class is only
 * logged and leaves the parsed object unset, so callers still get the status and body.
 */
package com.obroren.dcm.connector.rest.response;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.Errors;
import com.obroren.dcm.connector.rest.objectmapper.ObjectMapper;
import com.mashape.unirest.http.HttpResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * @see {@link ResponseProcessor}
 */
public class JsonResponseProcessor implements ResponseProcessor {

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonResponseProcessor.class.getName());

    @Override
    public <T> Response<T> processResponse(HttpResponse<String> response, ObjectMapper objectMapper, Class<T> clazz) throws RestException {
        Response<T> r = new Response<>();
        r.setStatusCode(response.getStatus());
        r.setStatusText(response.getStatusText());
        r.setRawBody(response.getBody());
        // Only non-2xx responses are checked; for those a body containing "errors" is treated as
        // an error response.
        if (response.getBody() != null && (response.getStatus() < 200 || response.getStatus() >= 300)
                && response.getBody().contains("errors")) {
            // For example, status 200 with an "errors" field still parses normally, while 404 with
            // the same body throws here.
            processErrorResponse(response, objectMapper);
        }
        if (null != clazz) {
            if (String.class.equals(clazz)) {
                r.setParsedObject(response.getBody());
                return r;
            }
            try {
                if (objectMapper != null) {
                    // The string overload is used here, unlike the stream read in the default
                    // processor.
                    r.setParsedObject(objectMapper.getObjectFromString(response.getBody().toString(), clazz));
                }
            } catch (Exception e) {
                LOGGER.error("Exception in parsing response: ", e);
            }
        }
        return r;
    }

    private void processErrorResponse(HttpResponse<String> response, ObjectMapper objectMapper) throws RestException {
        Errors errorList = objectMapper.getObjectFromString(response.getBody().toString(), Errors.class);
        throw new RestException(errorList, response.getBody());
    }

}
