/*
 * Stand-in for the RADIUS client library com.theorem.radius3, which no registry serves: only the members that
 * RadiusAuthenticator calls, written from those calls. The protocol is handed to tinyradius (Maven Central).
 */
package com.theorem.radius3;

public class RADIUSException extends Exception {

    private static final long serialVersionUID = 1L;

    public RADIUSException(String message) {
        super(message);
    }
}
