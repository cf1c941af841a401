/*
 * Stand-in for the RADIUS client library com.theorem.radius3, which no registry serves: only the members that
 * RadiusAuthenticator calls, written from those calls. The protocol is handed to tinyradius (Maven Central).
 */
package com.theorem.radius3;

/** A vendor-specific attribute of a reply: the vendor id and its sub-attributes. */
public class VendorSpecific {

    private final int vendorId;
    private final AttributeList subAttributes = new AttributeList();

    VendorSpecific(int vendorId) {
        this.vendorId = vendorId;
    }

    int getVendorId() {
        return vendorId;
    }

    void add(Attribute attribute) {
        subAttributes.addAttribute(attribute);
    }

    public Attribute[] getAttributes() {
        return subAttributes.getAttributes();
    }

    /** The sub-attributes of the given type. */
    public AttributeList getAttributeList(int tag) {
        AttributeList list = new AttributeList();
        for (Attribute a : subAttributes.getAttributes()) {
            if (a.getTag() == tag) {
                list.addAttribute(a);
            }
        }
        return list;
    }
}
