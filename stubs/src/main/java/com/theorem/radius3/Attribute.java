/*
 * Stand-in for the RADIUS client library com.theorem.radius3, which no registry serves: only the members that
 * RadiusAuthenticator calls, written from those calls. The protocol is handed to tinyradius (Maven Central).
 */
package com.theorem.radius3;

import java.nio.charset.StandardCharsets;

/** A RADIUS attribute: its type (tag) and value. */
public class Attribute {

    private final int tag;
    private final byte[] data;

    public Attribute(int tag, byte[] data) {
        this.tag = tag;
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public String getString() {
        return new String(data, StandardCharsets.UTF_8);
    }

    byte[] getData() {
        return data;
    }
}
