/*
 * Stand-in for the RADIUS client library com.theorem.radius3, which no registry serves: only the members that
 * RadiusAuthenticator calls, written from those calls. The protocol is handed to tinyradius (Maven Central).
 */
package com.theorem.radius3;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.tinyradius.attribute.RadiusAttribute;
import org.tinyradius.attribute.VendorSpecificAttribute;
import org.tinyradius.packet.AccessRequest;
import org.tinyradius.packet.RadiusPacket;
import org.tinyradius.util.RadiusClient;
import org.tinyradius.util.RadiusException;

import com.theorem.radius3.module.RADIUSModuleException;

/**
 * A RADIUS client for one server: Access-Request with PAP, CHAP or MS-CHAPv2 (through tinyradius); the
 * return value is the reply's packet code (2 = Access-Accept, 3 = Access-Reject). MS-CHAP v1, EAP and LEAP
 * are not carried by tinyradius: they fail with an exception.
 */
public class RADIUSClient {

    private final RadiusClient client;
    private String protocol = AccessRequest.AUTH_PAP;
    private String challengePassword;
    private AttributeList replyAttributes = new AttributeList();

    /** timeout: seconds to wait for a reply (the AAA settings' server timeout). */
    public RADIUSClient(String host, int port, String secret, int timeout) throws SocketException {
        client = new RadiusClient(host, secret);
        client.setAuthPort(port);
        client.setSocketTimeout(Math.max(timeout, 1) * 1000);
    }

    /** PAP: user name and password. */
    public int authenticate(String userName, String password, AttributeList attributes)
            throws ClientSendException, ClientReceiveException {
        return send(AccessRequest.AUTH_PAP, userName, password, attributes);
    }

    /** Prepares a CHAP request with the password; authenticate(AttributeList) sends it. */
    public void createCHAP(byte[] password, AttributeList attributes) {
        protocol = AccessRequest.AUTH_CHAP;
        challengePassword = new String(password, StandardCharsets.UTF_8);
    }

    /** Sends the request prepared by createCHAP; the user name is attribute 1 of the list. */
    public int authenticate(AttributeList attributes) throws ClientSendException, ClientReceiveException {
        return send(protocol, userName(attributes), challengePassword, attributes);
    }

    public void createMSCHAP(byte[] password, AttributeList attributes) throws RADIUSException {
        throw new RADIUSException("MS-CHAP v1 is not supported");
    }

    public void createMSCHAP2(byte[] userName, byte[] password, AttributeList attributes) throws RADIUSException {
        protocol = AccessRequest.AUTH_MS_CHAP_V2;
    }

    /** Sends the request prepared by createMSCHAP2 with the password. */
    public int authenticate(byte[] password, AttributeList attributes) throws ClientSendException, ClientReceiveException {
        return send(protocol, userName(attributes), new String(password, StandardCharsets.UTF_8), attributes);
    }

    /** The attributes of the last reply. */
    public AttributeList getAttributes() {
        return replyAttributes;
    }

    /**
     * Every module name is refused in this stub, whereas the library hands back the named module,
     * such as the LEAP client.
     */
    public Object getModuleInstance(String moduleName, RADIUSClient radiusClient) throws RADIUSModuleException {
        throw new RADIUSModuleException("RADIUS module " + moduleName + " is not supported");
    }

    public void close() {
        client.close();
    }

    private static String userName(AttributeList attributes) {
        for (Attribute a : attributes.getAttributes()) {
            if (a.getTag() == 1) {
                return a.getString();
            }
        }
        return null;
    }

    private int send(String authProtocol, String userName, String password, AttributeList attributes)
            throws ClientSendException, ClientReceiveException {
        AccessRequest request = new AccessRequest(userName, password);
        request.setAuthProtocol(authProtocol);
        for (Attribute a : attributes.getAttributes()) {
            if (a.getTag() != 1) {
                request.addAttribute(new RadiusAttribute(a.getTag(), a.getData()));
            }
        }
        RadiusPacket reply;
        try {
            reply = client.authenticate(request);
        } catch (SocketTimeoutException e) {
            throw new ClientReceiveException(e.getMessage());
        } catch (IOException e) {
            throw new ClientSendException(e.getMessage());
        } catch (RadiusException e) {
            throw new ClientReceiveException(e.getMessage());
        }
        replyAttributes = new AttributeList();
        for (Object o : reply.getAttributes()) {
            RadiusAttribute attribute = (RadiusAttribute) o;
            if (attribute instanceof VendorSpecificAttribute) {
                VendorSpecificAttribute vsa = (VendorSpecificAttribute) attribute;
                VendorSpecific vendorSpecific = new VendorSpecific(vsa.getChildVendorId());
                for (Object s : vsa.getSubAttributes()) {
                    RadiusAttribute sub = (RadiusAttribute) s;
                    vendorSpecific.add(new Attribute(sub.getAttributeType(), sub.getAttributeData()));
                }
                replyAttributes.addVendorSpecific(vendorSpecific);
            } else {
                replyAttributes.addAttribute(new Attribute(attribute.getAttributeType(), attribute.getAttributeData()));
            }
        }
        return reply.getPacketType();
    }
}
