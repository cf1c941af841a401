/*
 * Stand-in for the RADIUS client library com.theorem.radius3, which no registry serves: only the members that
 * RadiusAuthenticator calls, written from those calls. The protocol is handed to tinyradius (Maven Central).
 */
package com.theorem.radius3.eap;

import com.theorem.radius3.EAPException;
import com.theorem.radius3.EAPPacket;

import java.net.InetAddress;

/** EAP-MD5: not carried by tinyradius, so authenticate always fails with an EAPException. */
public class EAPMD5Client {

    public EAPMD5Client(byte[] userName, InetAddress server, int port, String secret, int timeout, InetAddress local,
            Object listener) {
    }

    public void setDebug(boolean debug) {
    }

    public boolean authenticate(byte[] password) throws EAPException {
        throw new EAPException("EAP-MD5 is not supported");
    }

    /**
     * Null here; the library gives the exchange's packet.
     */
    public EAPPacket getEAPPacket() {
        return null;
    }
}
