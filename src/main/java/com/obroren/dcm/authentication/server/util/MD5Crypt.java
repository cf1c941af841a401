package com.obroren.dcm.authentication.server.util;

import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.digest.Md5Crypt;

/**
 * MD5-based crypt ("$1$salt$hash") of a password file entry; the salt is taken from the stored hash.
 */
public class MD5Crypt {

	public static String crypt(String password, String saltOrHash) throws NoSuchAlgorithmException {
		// A null salt or one without the "$1$" prefix yields an empty string instead of throwing.
		if (saltOrHash == null || !saltOrHash.startsWith("$1$")) {
			return "";
		}
		return Md5Crypt.md5Crypt(password.getBytes(), saltOrHash);
	}
}
