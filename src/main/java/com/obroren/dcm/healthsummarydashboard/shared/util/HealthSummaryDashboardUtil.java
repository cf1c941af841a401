/*
 * Converts between Java objects and PostgreSQL jsonb values through one shared Jackson
 * ObjectMapper: convertToJSONB serializes an object to a JSON string wrapped in a PGobject typed
 * jsonb, and convertFromJSONB parses that text back using a Jackson TypeReference. Both methods
 * turn their checked exceptions into JsonException, which is thrown without a throws clause and so
 * must be unchecked.
 */
package com.obroren.dcm.healthsummarydashboard.shared.util;

import com.obroren.dcm.exception.JsonException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.SQLException;

import org.postgresql.util.PGobject;

public class HealthSummaryDashboardUtil {
    private static final Logger log = LoggerFactory.getLogger(HealthSummaryDashboardUtil.class.getName());
    private static final ObjectMapper mapper = new ObjectMapper();

    public static final PGobject convertToJSONB(Object obj) {
        try {
            PGobject dataObject = new PGobject();
            dataObject.setType("jsonb");
            dataObject.setValue(mapper.writeValueAsString(obj));
            return dataObject;
        } catch (SQLException e) {
            throw new JsonException("SQLException while converting Java object to JsonB");
        } catch (JsonProcessingException e) {
            log.error("Error occured in HealthSummaryDashboardUtil: convertToJSONB method", e);
            throw new JsonException("Exception while converting Java object to JsonB");
        }
    }

    public static final <T> T convertFromJSONB(PGobject dataObject, TypeReference typeRef) {
        T t = null;
        try {
            String jsonString = dataObject.getValue();
            // The cast to T is unchecked and erased, so a TypeReference that does not match the
            // caller's target type fails with ClassCastException at the caller's assignment, not
            // here; a null dataObject fails with NullPointerException, which this catch does not
            // cover.
            t = (T) mapper.readValue(jsonString, typeRef);
        } catch (IOException e) {
            log.error("Error occured in HealthSummaryDashboardUtil: convertFromJSONB method", e);
            throw new JsonException("Exception while converting JsonB to Java object");
        }
        return t;
    }

}
