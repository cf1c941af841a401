package com.obroren.dcm.authentication.server.util;

/**
 * Checked failure from a TACACS+ authentication attempt. The authenticator rethrows it as
 * AuthenticationException, passing on only its message.
 */
public class TacacsPlusAuthenticateException extends Exception{

    /**
     * Exception string constructor
     * @param msg 
     */
    public TacacsPlusAuthenticateException(String msg) {
        super(msg);
    }

    /**
     * Exception string and throwable constructor
     * @param message
     * @param cause 
     */
    public TacacsPlusAuthenticateException(String message, Throwable cause) {
        super(message, cause);
    }
}
