/*
 * Derives a 64-bit value from an object by Java-serialising its `toString()` text and hashing
 * those bytes with SHA-1.
 */
package com.obroren.dcm.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class CheckSumUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(CheckSumUtil.class.getName());

	public static long getCheckSum(Object obj) {
		long csresult = -1;
		try {
			// Hashes the serialised string, including the stream header, not the raw characters; a
			// null `obj` fails here and the method returns -1.
			byte[] oByteArr = toByteArray(obj.toString());

			// Create MessageDigest object for SHA-1 and calculate Hash value
			MessageDigest hasher = MessageDigest.getInstance("SHA-1");
			hasher.reset();
			hasher.update(oByteArr);
			byte[] hash = hasher.digest();

			// create BigInteger from hash value
			BigInteger bi = new BigInteger(hash);
			// `longValue` keeps only the low 64 bits, that is, the last 8 digest bytes, so the
			// result may be negative and can legitimately equal -1.
			csresult = bi.longValue();

		} catch (Exception e) {
			LOGGER.error("Error in creating checksum.", e);
		}
		return csresult;
	}

	private static byte[] toByteArray(String obj) throws IOException {
		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
		ObjectOutputStream oostream = new ObjectOutputStream(ostream);
		oostream.reset();
		oostream.writeObject(obj);
		return ostream.toByteArray();
	}
}
