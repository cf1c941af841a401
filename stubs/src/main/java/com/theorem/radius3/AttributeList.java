/*
 * Stand-in for the RADIUS client library com.theorem.radius3, which no registry serves: only the members that
 * RadiusAuthenticator calls, written from those calls. The protocol is handed to tinyradius (Maven Central).
 */
package com.theorem.radius3;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The attributes of a RADIUS request or reply, with the vendor-specific ones of a reply. */
public class AttributeList {

    private final List<Attribute> attributes = new ArrayList<>();
    private final List<VendorSpecific> vendorSpecifics = new ArrayList<>();

    public void addAttribute(int tag, String value) {
        attributes.add(new Attribute(tag, value.getBytes(StandardCharsets.UTF_8)));
    }

    public void addAttribute(int tag, InetAddress value) {
        attributes.add(new Attribute(tag, value.getAddress()));
    }

    void addAttribute(Attribute attribute) {
        attributes.add(attribute);
    }

    void addVendorSpecific(VendorSpecific vendorSpecific) {
        vendorSpecifics.add(vendorSpecific);
    }

    public Attribute[] getAttributes() {
        return attributes.toArray(new Attribute[0]);
    }

    public int getSize() {
        return attributes.size();
    }

    /** The vendor-specific attributes of the given vendor id (none: an empty array). */
    public VendorSpecific[] getVendorSpecific(int vendorId) {
        List<VendorSpecific> found = new ArrayList<>();
        for (VendorSpecific v : vendorSpecifics) {
            if (v.getVendorId() == vendorId) {
                found.add(v);
            }
        }
        return found.toArray(new VendorSpecific[0]);
    }
}
