package com.obroren.dcm.authentication.server.util;

import org.apache.commons.codec.digest.UnixCrypt;

/**
 * Traditional Unix DES crypt(3) of a password file entry.
 */
public class Crypt {

	public static String crypt(String salt, String password) {
		try {
			// Arguments go in reverse order here: UnixCrypt takes the password before the salt.
			return UnixCrypt.crypt(password, salt);
		} catch (IllegalArgumentException e) {
			// not a DES salt (such as "$1" of an MD5 entry): crypt(3)'s failure token, which matches no entry
			return "*0";
		}
	}
}
