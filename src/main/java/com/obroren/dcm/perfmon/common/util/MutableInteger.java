/*
 * Int holder changed in place, usable wherever a Number is accepted; equality and hash follow the
 * current value.
 */
package com.obroren.dcm.perfmon.common.util;

public class MutableInteger extends Number {
    
    private static final long serialVersionUID = 1L;
    private int m_value;

    public MutableInteger(int value) {
        m_value = value;
    }

    public MutableInteger(String str) throws NumberFormatException {
        // Accepts only base-ten text; input such as "12a" throws NumberFormatException.
        m_value = Integer.parseInt(str, 10);
    }

    public int intValue() {
        return m_value;
    }

    public long longValue() {
        return (long) m_value;
    }

    public float floatValue() {
        return (float) m_value;
    }

    public double doubleValue() {
        return (double) m_value;
    }

    public int getValue() {
        return m_value;
    }

    public void setValue(int value) {
        m_value = value;
    }

    /**
     * Plain int arithmetic, so incrementing Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    public void increment() {
        m_value++;
    }

    public void decrement() {
        m_value--;
    }

    public String toString() {
        return Integer.toString(m_value);
    }

    /**
     * Only another MutableInteger can be equal, so an Integer with the same number is unequal;
     * since the hash follows the value, do not change an instance while it is a hash map key.
     */
    public boolean equals(Object obj) {
        if (obj instanceof MutableInteger) {
            return (m_value == ((MutableInteger) obj).m_value);
        }
        return false;
    }

    public int hashCode() {
        return m_value;
    }
}
