package com.obroren.dcm.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.CryptoUtil;
import com.obroren.dcm.util.security.PbeEncryptionUtil;
import com.obroren.dcm.util.security.exception.CryptoException;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Decryption Util to decrypt passed encrypted string
 *
 */
public class DecryptionUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(DecryptionUtil.class);

	/**
	 * Decrypts the passed encrypted string
	 * It will first try to decrypt using CryptoUtil then will try with PbeEncryptionUtil
	 * @param encryptedString encrypted String
	 * @return the decrypted value, or null if the passed string is null or empty
	 * @throws GeneralSecurityException
	 */
	public static String decrypt(String encryptedString) throws GeneralSecurityException{
		String decryptedValue = null;

		// Null and empty input return null without trying either decryptor; whitespace-only input
		// is trimmed and still attempted.
		if (encryptedString != null && !encryptedString.isEmpty()) {
			try {
				//First try CryptoUtil to decrypt. else will decrypt using PbeEncryptionUtil
				decryptedValue = CryptoUtil.decrypt(encryptedString.trim());
			} catch (BadPaddingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
					| IllegalBlockSizeException e) {
				// Only these cipher failures trigger the fallback; other exceptions from
				// CryptoUtil propagate unchanged.
				LOGGER.warn("Unable to decrypt using CryptoUtil. encrypted String:{0}", e,
						new Object[] { encryptedString });
				// The fallback trims the input the same way as the first attempt.
				try {
					// CryptoUtil to decrypt failed, try to decrypt using PbeEncryptionUtil
					decryptedValue = PbeEncryptionUtil
							.decrypt(encryptedString.trim());
				} catch (CryptoException e1) {
					LOGGER.error("Unable to decrypt using PbeEncryptionUtil. encrypted String:{0}", e1,
							new Object[] { encryptedString });
					// The first CryptoUtil failure is rethrown, not the PBE one, so callers see a
					// GeneralSecurityException; the PBE cause is only logged.
					throw e;
				}
			}
		}
		return decryptedValue;
	}
}
