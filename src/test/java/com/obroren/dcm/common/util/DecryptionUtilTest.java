/*
 * Checks that DecryptionUtil.decrypt reads text produced by both CryptoUtil and PbeEncryptionUtil,
 * gives null for an empty input, and throws GeneralSecurityException when neither scheme decrypts.
 */
package com.obroren.dcm.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.security.GeneralSecurityException;

import org.junit.Test;

import com.obroren.dcm.util.security.CryptoUtil;
import com.obroren.dcm.util.security.PbeEncryptionUtil;

public class DecryptionUtilTest {

    @Test
    public void blowfishAndPbeSecretsAreBothDecrypted() throws Exception {
        assertEquals("snmp-community", DecryptionUtil.decrypt(CryptoUtil.encrypt("snmp-community")));
        // not Blowfish: falls back to PBE (a random salt lets about one PBE text in 256 pass as Blowfish; skip those)
        String pbe;
        // Encrypts again until CryptoUtil refuses the text, so the fallback path is the one really
        // tested.
        do {
            pbe = PbeEncryptionUtil.encrypt("ftp-password");
        } while (blowfishAccepts(pbe));
        assertEquals("ftp-password", DecryptionUtil.decrypt(pbe));
        assertNull(DecryptionUtil.decrypt(""));
    }

    /**
     * Any exception from CryptoUtil counts as refusal.
     */
    private static boolean blowfishAccepts(String text) {
        try {
            CryptoUtil.decrypt(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test(expected = GeneralSecurityException.class)
    public void textThatNeitherDecryptsIsRefused() throws Exception {
        // A fixed text that both schemes refuse.
        DecryptionUtil.decrypt("AAAAAAAAAAAAAAAAAAAAAA==");
    }
}
