package com.obroren.dcm.authentication.server.util;

import org.apache.commons.codec.digest.UnixCrypt;

/**
 * Traditional Unix DES crypt(3) of a password file entry.
 */
public class Crypt {

	public static String crypt(String salt, String password) {
		return UnixCrypt.crypt(password, salt);
	}
}
