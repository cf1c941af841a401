package com.obroren.dcm.connector.snmp.data;

import com.obroren.dcm.connector.snmp.exception.OperationNotSupportedException;

import org.snmp4j.smi.Variable;

/**
 * This POJO represents an OID variable
 *
 *
 */
public class SnmpVariable {

    private String oid;

    private Variable value;

    public SnmpVariable() {
    }

    public SnmpVariable(String oid) {
        this.oid = oid;
    }

    public SnmpVariable(String oid, Variable value) {
        this.oid = oid;
        this.value = value;
    }

    public String getOid() {
        return this.oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public Variable getValue() {
        return value;
    }
    public void setValue(Variable value) {
        this.value = value;
    }

    /**
     * Get the INT value of the OID
     * @return Returns the Value if the OID value is convertable
     * @throws OperationNotSupportedException if {@link Variable#toInt()} throws {@link UnsupportedOperationException}
     */
    public int getInt() throws OperationNotSupportedException {
        // Throws NullPointerException if no value has been set; only UnsupportedOperationException
        // is mapped to the checked exception.
        try {
            return value.toInt();
        } catch (UnsupportedOperationException e) {
            throw new OperationNotSupportedException(e.getMessage());
        }
    }

    /**
     * Get the LONG value of the OID
     * @return Returns the Value if the OID value is convertable
     * @throws OperationNotSupportedException if {@link Variable#toLong()} throws {@link UnsupportedOperationException}
     */
    public long getLong() throws OperationNotSupportedException {
        // As with getInt, a null value is not caught and fails with NullPointerException.
        try {
            return value.toLong();
        } catch (UnsupportedOperationException e) {
            throw new OperationNotSupportedException(e.getMessage());
        }
    }

    /**
     * Get the String value of the OID
     * @return Returns the Value if the OID value is convertable
     */
    public String getString() {
        // Never throws the checked exception, since every Variable has a text form; it fails only
        // when value is null.
        return value.toString();
    }

    @Override
    public String toString() {
        // Uses string concatenation, so a missing oid or value prints as "null" rather than
        // throwing.
        return oid + "=" + value;
    }
}
