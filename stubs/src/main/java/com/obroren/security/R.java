/*
 * Stand-in for the cipher wrapper of a security library that is not part of this code base and that
 * no package registry serves. Only what 027 AuthenticationTask calls: getCipherInstance, init and
 * doFinal, handed on to the JDK's javax.crypto.Cipher ("RSA" is RSA/ECB/PKCS1Padding there).
 */
package com.obroren.security;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;

public class R {

    private final Cipher cipher;

    private R(Cipher cipher) {
        this.cipher = cipher;
    }

    public static R getCipherInstance(String transformation) throws GeneralSecurityException {
        return new R(Cipher.getInstance(transformation));
    }

    public void init(int mode, Key key) throws GeneralSecurityException {
        cipher.init(mode, key);
    }

    public byte[] doFinal(byte[] input) throws GeneralSecurityException {
        return cipher.doFinal(input);
    }
}
