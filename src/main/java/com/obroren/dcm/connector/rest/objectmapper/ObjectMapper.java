/*
 * Declares two-way conversion between text, given as a string or stream, and typed objects.
 */
package com.obroren.dcm.connector.rest.objectmapper;

import java.io.InputStream;

/**
 * Class that transforms objects
 */
public interface ObjectMapper {

	<T> T getObjectFromString(String content, Class<T> valueType);

	<T> T getObjectFromString(InputStream content, Class<T> valueType);

	String getStringFromObject(Object value);

}
