/*
 * Converts between JSON text and objects through one Jackson mapper configured once in the
 * constructor. Parsing a string reads a typed value, and serializing returns JSONObject and String
 * values directly while sending anything else to Jackson. Jackson's checked exceptions are
 * rethrown wrapped in RuntimeException.
 */
package com.obroren.dcm.connector.rest.objectmapper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * @see ObjectMapper
 */
public class JSONObjectMapper implements ObjectMapper {

    private com.fasterxml.jackson.databind.ObjectMapper jacksonObjectMapper = new com.fasterxml.jackson.databind.ObjectMapper();

    public JSONObjectMapper() {
        jacksonObjectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // With root unwrapping on, readValue expects the value nested inside a single wrapping
        // root field rather than at the top level.
        jacksonObjectMapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, true);
        jacksonObjectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
    }

    @Override
    public <T> T getObjectFromString(String value, Class<T> valueType) {
        try {
            return jacksonObjectMapper.readValue(value, valueType);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T> T getObjectFromString(InputStream value, Class<T> valueType) {
        return null;
    }

    @Override
    public String getStringFromObject(Object value) {
        try {
            // JSONObject and String inputs bypass Jackson, so a String comes back as-is rather
            // than quoted as a JSON string literal.
            if (value instanceof JSONObject)
                return value.toString();
            if (value instanceof String)
                return (String) value;
            return jacksonObjectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}
