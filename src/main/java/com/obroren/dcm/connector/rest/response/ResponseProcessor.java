package com.obroren.dcm.connector.rest.response;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.objectmapper.ObjectMapper;
import com.mashape.unirest.http.HttpResponse;

/**
 * Utility interface for processing responses
 */
public interface ResponseProcessor {

    /**
     * Parses the response and outputs the object
     *
     * @param response http response
     * @param objectMapper object mapper
     * @param clazz object class
     */
    <T> Response<T> processResponse(HttpResponse<String> response, ObjectMapper objectMapper, Class<T> clazz) throws RestException;

}
