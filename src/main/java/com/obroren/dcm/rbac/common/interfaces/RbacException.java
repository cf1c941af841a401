package com.obroren.dcm.rbac.common.interfaces;

/**
 * A failure of an RBAC operation (e.g. fetching AD groups).
 */
public class RbacException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Takes only a message. No cause can be attached through this constructor.
     */
    public RbacException(String message) {
        super(message);
    }
}
