package com.obroren.dcm.http;

/**
 * Marks the handler that prepares connections of one scheme.
 */
public interface SchemeHandler {
} // end
