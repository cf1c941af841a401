package com.obroren.dcm.http;

import java.net.URL;

/**
 * The AuthToken is used to provide an authorization token. This class and 
 * implementations based on this interface are used to create tokens which will 
 * then be placed in the authorization header of a server request. This will 
 * generally be wrapped within a Session object rather than used directly.
 * 
 */
public interface AuthToken {

    /**
     * Gets the authorization header value to send to the specified <code>URL</code>.
     * 
     * @param url the <code>URL</code> to send the authorization header to.
     * @return <code>String</code> the <code>String</code> value for the 
     * authorization header.
     */
    public String getAuthorizationHeader(URL url);
}
