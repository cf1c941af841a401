package com.obroren.dcm.helper;

import com.obroren.dcm.exception.UniqueKeyConflictException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.common.ErrorResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestClientResponseException;

/**
 * RestExceptionHandler is a class for custom error handling to be shown to the
 * end user at the time of exception in REST Service call by web component
 * implementation.
 */
public class RestExceptionHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(RestExceptionHandler.class);

    /**
     * return exception as entity based on response type
     *
     * @param e rest call exception
     * @return entity response message & status code
     */
    public static ResponseEntity handleAndParseException(Exception e) {
        // With no custom message or URL, the error text comes only from the exception or response
        // body.
        return handleAndParseException(null, null, e);
    }
    /**
     * return exception as entity based on response type
     *
     * @param url   rest call url
     * @param e     exception occurs during rest call
     * @return entity response message
     */
    public static ResponseEntity handleAndParseException(String url, Exception e) {
        return handleAndParseException(null, url, e);
    }
    /**
     * return exception response as entity based on http response code and
     * response message
     *
     * @param e     rest call exception
     * @param message custom error message to be returned
     * @return entity response message & status code
     */
    public static ResponseEntity handleAndParseException(Exception e, String message) {
        return handleAndParseException(message, null, e);
    }


    /**
     * return exception as entity based on response type
     *
     * @param message custom error message to be returned
     * @param url   rest call url
     * @param e     rest call exception
     * @return entity response message & status code
     */
    public static ResponseEntity handleAndParseException(String message, String url, Exception e) {
        LOGGER.error("Error occurs while invoking service through rest template message: {0}, URL:{1}", e, message, url);
        String messageBody = null;
        HttpStatus statusCode = HttpStatus.INTERNAL_SERVER_ERROR;
        // The checks go from most specific to most general; HttpClientErrorException must come
        // before RestClientResponseException, which it extends.
        if (e instanceof UniqueKeyConflictException) {
            LOGGER.debug(" Unique key error");
            statusCode = HttpStatus.CONFLICT;
            messageBody = e.getMessage();
        } else if ((e instanceof HttpClientErrorException)) {
            HttpClientErrorException hc = (HttpClientErrorException) e;
            messageBody = hc.getResponseBodyAsString();
            statusCode = hc.getStatusCode();
        } else if (e instanceof RestClientResponseException) {
            // The cast assumes every RestClientResponseException reaching here is an
            // HttpStatusCodeException.
            HttpStatusCodeException httpEx = (HttpStatusCodeException) e;
            statusCode = httpEx.getStatusCode();
            messageBody = httpEx.getResponseBodyAsString();
        } else if (e instanceof ResourceAccessException) {
            // A connection or I/O failure has no HTTP status, so it is reported as a gateway
            // timeout.
            statusCode = HttpStatus.GATEWAY_TIMEOUT;
            messageBody = e.getMessage();
        } else {
            messageBody = e.getMessage();
        }
        ErrorResponse errorMessage = null;

        // Parsing is tried in order: JSON as ErrorResponse, JSON as a map holding
        // "ResponseMessage", then XML-like tags; each failure is only logged and the next form is
        // tried.
        try {
            ObjectMapper mapper = new ObjectMapper();
            errorMessage = mapper.readValue(messageBody, ErrorResponse.class);

        } catch (Exception exp) {

            LOGGER.debug("Error occurs while parsing exception response body as object: {0}", exp, messageBody);
        }
        /***
         * Read Response body as Map
         */

        if (errorMessage == null) {
            try {
                ObjectMapper mapper = new ObjectMapper();
                Map<String, String> response = mapper.readValue(messageBody, Map.class);
                if (response != null && response.get("ResponseMessage") != null && errorMessage == null) {
                    errorMessage = new ErrorResponse();
                    // A caller-supplied message takes priority over the one in the body.
                    errorMessage.setErrorMessage(message != null ? message : response.get("ResponseMessage"));
                    errorMessage.setDetailedErrorMessage(response.get("ResponseMessage") + "..");
                    errorMessage.setCode(statusCode.value());
                }
            } catch (Exception exp) {

                LOGGER.debug("Error occurs while parsing exception response body as object: {0}", exp, messageBody);
            }
        }
        /***
         * Read Response body as String
         */
        if (errorMessage == null && messageBody != null && messageBody.contains("<ResponseMessage>")) {
            try {
                errorMessage = new ErrorResponse();
                // responseCode is extracted but not used; a body without a "<ResponseCode>" tag
                // throws here and falls through to the default response.
                String responseCode = messageBody.split("<ResponseCode>")[1].split("</ResponseCode>")[0];
                // Overwrites the caller's message with the text between the ResponseMessage tags.
                message = messageBody.split("<ResponseMessage>")[1].split("</ResponseMessage>")[0];
                errorMessage.setErrorMessage(message != null ? message : messageBody);
                errorMessage.setDetailedErrorMessage(messageBody + "..");
                errorMessage.setCode(statusCode.value());
            } catch (Exception exp) {
                errorMessage = null;
                LOGGER.debug("Error occurs while parsing exception response body as object: {0}", exp, messageBody);
            }
        }
        // Fallback so a response is always returned, even when the body is null or unparseable.
        if (errorMessage == null) {
            errorMessage = new ErrorResponse();
            errorMessage.setErrorMessage(message != null ? message : messageBody);
            errorMessage.setDetailedErrorMessage(messageBody + "..");
            errorMessage.setCode(statusCode.value());
        }
        LOGGER.error("Generated Error message from handle and parse method : {0}", errorMessage);
        return new ResponseEntity(errorMessage, statusCode);
    }
}
