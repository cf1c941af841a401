package com.obroren.dcm.domain;

import java.io.Serializable;

/**
 * A name and its value, as a switch lists them.
 */
public class NameValue implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both fields are plain strings with no checks; null is kept as given.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
