package com.obroren.dcm.policyconfig.common.util;

import com.obroren.dcm.util.security.CryptoUtil;

import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for policy configuration manager.
 */
public class PolicyConfigUtil {
    /** Default shared secret value, returned as it is without decryption.
     */
    public static final String SECRET_DEFAULT = "sharedsecret";
    private static final Logger LOGGER = LoggerFactory.getLogger(PolicyConfigUtil.class);

    /**
     * Gets Decrypted string using CryptoUtil.
     * @param encryptedString Encrypted String
     * @return Decrypted and Base64 encoded string.
     */
    public static String getDecryptedAndBase64EncodedString(String encryptedString) {

        // On any failure the exception is only logged and the empty string is returned, not null.
        String decryptedAndDecodeString = "";

        try {

            // The default shared secret is not encrypted.
            if (encryptedString.equalsIgnoreCase(SECRET_DEFAULT)) {
                // The match ignores case, so "SharedSecret" is also returned unchanged. A null
                // input throws here and falls through to the empty result.
                return encryptedString;
            }

            // The decrypted text becomes bytes in the platform default charset and is then
            // Base64-encoded. For example, decrypted "abc" becomes "YWJj".
            decryptedAndDecodeString = new String(Base64.getEncoder().encode(CryptoUtil.decrypt(encryptedString).getBytes()));
        } catch (Exception e) {
            LOGGER.error("Unable to decrypt and encode the string. Reason: ", e);
        }
        return decryptedAndDecodeString;
    }

    /**
     * Gets Encrypted string using CryptoUtil.
     * @param encodedString Base64 encoded string.
     * @return Base64 Decoded and Encrypted string.
     */
    public static String getBase64DecodedAndEncryptedString(String encodedString) {

        // A null or empty input returns the empty string without calling encrypt.
        String decodedAndEncryptedString = "";
        try {
        	
        	if(encodedString != null && !encodedString.isEmpty())
        	{
        		// Invalid Base64 throws IllegalArgumentException, which is rethrown below as
        		// IllegalStateException. The decoded bytes become text in the platform default
        		// charset.
        		decodedAndEncryptedString = CryptoUtil.encrypt(new String(Base64.getDecoder().decode(encodedString)));
        	}

        } catch (Exception e) {
            LOGGER.error("Unable to decode and encrypt the string. Reason: ", e);
            // Unlike the decrypt direction, failures here propagate to the caller.
            throw new IllegalStateException("Unable to decode and encrypt the string.", e);
        }

        return decodedAndEncryptedString;
    }
}
