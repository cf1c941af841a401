package com.obroren.dcm.util;

import java.io.Serializable;

/**
 * Wraps one value so it can be stored in a cache; its text is the wrapped value's text.
 */
public class ObjectWrapper<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // String.valueOf gives the text "null" for a null value instead of throwing.
        return String.valueOf(value);
    }
}
