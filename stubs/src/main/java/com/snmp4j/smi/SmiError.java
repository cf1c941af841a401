/* Stand-in (see SmiManager): one MIB compilation error. */
package com.snmp4j.smi;

public class SmiError {

    private final String message;

    public SmiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
