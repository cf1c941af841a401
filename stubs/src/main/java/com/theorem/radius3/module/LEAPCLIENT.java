/*
 * Stand-in for the RADIUS client library com.theorem.radius3, which no registry serves: only the members that
 * RadiusAuthenticator calls, written from those calls. The protocol is handed to tinyradius (Maven Central).
 */
package com.theorem.radius3.module;

import com.theorem.radius3.AttributeList;
import com.theorem.radius3.ClientReceiveException;
import com.theorem.radius3.ClientSendException;
import com.theorem.radius3.EAPException;

import java.net.SocketException;

/** The LEAP module; never made (RADIUSClient.getModuleInstance refuses it: LEAP is not supported). */
public class LEAPCLIENT {

    private LEAPCLIENT() {
    }

    public void setCommonAttributes(AttributeList attributes) {
    }

    public void setUserName(String userName) {
    }

    public void setPassword(byte[] password) {
    }

    public boolean authenticate() throws EAPException, SocketException, ClientSendException, ClientReceiveException {
        throw new EAPException("LEAP is not supported");
    }
}
