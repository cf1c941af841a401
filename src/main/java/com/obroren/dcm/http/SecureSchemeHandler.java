package com.obroren.dcm.http;

/**
 * Marks the handler that prepares HTTPS connections.
 */
public interface SecureSchemeHandler extends SchemeHandler {
} // end
