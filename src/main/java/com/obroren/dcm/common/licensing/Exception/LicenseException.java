package com.obroren.dcm.common.licensing.Exception;

/**
 * Raised when a license key cannot be decoded or the license counts cannot be computed.
 */
public class LicenseException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Carries only a message; no cause is chained.
     */
    public LicenseException(String message) {
        super(message);
    }
}
