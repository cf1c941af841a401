package com.obroren.dcm.common.util;

/**
 * Exception thrown for a malformed WWN.
 *
 */
public class WWNFormatException extends Exception {
    /**
     * The message is passed to Exception unchanged, for getMessage to return.
     */
    public WWNFormatException (String errMsg) {
        super(errMsg);
    }
}
