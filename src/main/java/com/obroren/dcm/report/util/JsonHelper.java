/*
 * Reads a resource through the given class loader and binds its JSON to the requested type with a
 * new Jackson ObjectMapper. Parse and mapping errors reach the caller as IOException subclasses.
 */
package com.obroren.dcm.report.util;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

public class JsonHelper {

	private JsonHelper() {
		
	}
	
    public static <T> T readJsonFromFile(ClassLoader classLoader, String filePath, Class<T> asClass) throws JsonParseException, JsonMappingException, IOException {
    	InputStream jsonInput = classLoader.getResourceAsStream(filePath);		
		ObjectMapper mapper = new ObjectMapper();		
	    return mapper.readValue(jsonInput, asClass);
    }
}
