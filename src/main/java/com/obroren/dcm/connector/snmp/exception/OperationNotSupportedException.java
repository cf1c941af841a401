package com.obroren.dcm.connector.snmp.exception;

/**
 * Thrown when an SNMP value cannot be read in the asked form (for example an OctetString as int).
 */
public class OperationNotSupportedException extends SnmpException {

    /**
     * The message is passed unchanged to the SnmpException constructor.
     */
    public OperationNotSupportedException(String msg) {
        super(msg);
    }
}
