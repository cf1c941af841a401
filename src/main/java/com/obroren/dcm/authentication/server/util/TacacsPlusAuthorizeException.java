package com.obroren.dcm.authentication.server.util;

/**
 * Caught in getAuthorizationDetails and rethrown as AuthenticationException with only its message.
 */
public class TacacsPlusAuthorizeException extends Exception {

    /**
     * Exception string constructor
     * @param msg 
     */
    public TacacsPlusAuthorizeException(String msg) {
        super(msg);
    }
}
