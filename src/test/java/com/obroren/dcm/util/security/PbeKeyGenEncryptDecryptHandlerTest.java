/*
 * Runs PbeKeyGenEncryptDecryptHandler's main as a command-line tool and checks what it prints. One
 * argument generates a key. A value plus encrypt or decrypt plus a key converts the value. Bad
 * input is reported as text rather than thrown.
 */
package com.obroren.dcm.util.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PbeKeyGenEncryptDecryptHandlerTest {

    private static final String VALID = "Valid value:";

    /**
     * Swaps System.out for an in-memory stream while main runs and restores it in finally, so a
     * main that throws cannot leave the console redirected. Returns the output trimmed.
     */
    private static String run(String... args) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            PbeKeyGenEncryptDecryptHandler.main(args);
        } finally {
            System.setOut(stdout);
        }
        return out.toString().trim();
    }

    @Test
    public void generatedKeyEncryptsAndDecryptsAStoredPassword() throws Exception {
        String key = run("00:11:22:33:44:55");
        assertTrue(key, key.startsWith(VALID));
        // Strips the "Valid value:" prefix to leave the bare key used by the later calls.
        key = key.substring(VALID.length());
        // the key is the Blowfish-encrypted UUID of the MAC address
        assertEquals(PbeKeyGenEncryptDecryptHandler.getUUIDGeneratedValue("00:11:22:33:44:55"), CryptoUtil.decrypt(key));

        String encrypted = run("s3cret", "encrypt", key).substring(VALID.length());
        assertNotEquals("s3cret", encrypted);
        assertEquals(VALID + "s3cret", run(encrypted, "decrypt", key));
    }

    @Test
    public void badInputIsReportedNotDecrypted() {
        assertTrue(run("not-encrypted", "decrypt", "somekey").contains("CryptoException"));
        // Four arguments fit no mode; the reply echoes them, each followed by a comma.
        assertTrue(run("a", "b", "c", "d").startsWith("Invalid arguments:a,b,c,d,"));
    }
}
