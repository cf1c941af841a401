package com.obroren.dcm.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Decodes Base64 text (as a switch returns an uploaded configuration).
 */
public class Base64Converter {

	/**
	 * The MIME decoder skips line breaks, so wrapped Base64 text decodes. The bytes are read as
	 * UTF-8.
	 */
	public static String decode(String data) {
		return new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
	}
}
