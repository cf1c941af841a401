/*
 * Checks the shared Ipv4AddressValidator instance. A full dotted address passes validate, a
 * shortened one passes only validatePartial, and empty or overlong input ends in the project's own
 * exception types.
 */
package com.obroren.dcm.common.util.validators;

import org.junit.Test;

import com.obroren.dcm.common.util.exceptions.IllegalFormatException;
import com.obroren.dcm.common.util.exceptions.IllegalLengthException;
import com.obroren.dcm.common.util.exceptions.NullArgumentException;

public class Ipv4AddressValidatorTest {

    @Test
    public void wholeAddressIsAccepted() {
        Ipv4AddressValidator.getInstance().validate("switchIp", "10.24.48.1");
        Ipv4AddressValidator.getInstance().validatePartial("switchIp", "10.24");
    }

    @Test(expected = IllegalFormatException.class)
    public void partialAddressIsRejected() {
        Ipv4AddressValidator.getInstance().validate("switchIp", "10.24.48");
    }

    @Test(expected = NullArgumentException.class)
    public void emptyValueIsRejected() {
        // Empty text is expected to be rejected as a missing value, not as a badly formed one.
        Ipv4AddressValidator.getInstance().validate("switchIp", "");
    }

    @Test(expected = IllegalLengthException.class)
    public void tooLongTextIsRejected() {
        // fabric01 has eight characters, more than the last argument, 4, so the test expects a
        // length failure and not a format failure.
        Ipv4AddressValidator.getInstance().validateAlphaNum("fabricName", "fabric01", 1, 4);
    }
}
