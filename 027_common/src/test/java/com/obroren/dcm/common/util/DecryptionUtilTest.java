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
        // not Blowfish: falls back to PBE
        assertEquals("ftp-password", DecryptionUtil.decrypt(PbeEncryptionUtil.encrypt("ftp-password")));
        assertNull(DecryptionUtil.decrypt(""));
    }

    @Test(expected = GeneralSecurityException.class)
    public void textThatNeitherDecryptsIsRefused() throws Exception {
        DecryptionUtil.decrypt("AAAAAAAAAAAAAAAAAAAAAA==");
    }
}
