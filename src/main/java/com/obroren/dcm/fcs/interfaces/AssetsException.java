package com.obroren.dcm.fcs.interfaces;

/**
 * Failure of an asset update (database, caches or messages) of the discovery service.
 */
public class AssetsException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * This is the only constructor, so every AssetsException carries both a message and a cause.
     */
    public AssetsException(String message, Throwable cause) {
        super(message, cause);
    }
}
