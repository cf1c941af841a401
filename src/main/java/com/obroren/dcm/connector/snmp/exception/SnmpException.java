/*
 * Checked exception that every method of the SNMP connector interface declares for failed
 * operations. Each constructor passes its arguments unchanged to Exception.
 */
package com.obroren.dcm.connector.snmp.exception;

public class SnmpException extends Exception {

    public SnmpException() {
        super();
    }

    public SnmpException(String msg) {
        super(msg);
    }

    public SnmpException(Throwable throwable) {
        super(throwable);
    }

    public SnmpException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    /**
     * Both flags keep the meaning they have in Throwable's four-argument constructor.
     */
    public SnmpException(String msg, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(msg, throwable, enableSuppression, writableStackTrace);
    }
}
