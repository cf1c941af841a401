/*
 * Static helpers for the connector: Base64 and URL encoding of strings, lenient boolean and number
 * parsing with defaults, key/value extraction from a marked block of text, sorting error codes
 * into reachable or unreachable, and finding the first caller outside HttpConnector and HttpUtil
 * on the stack. The encoding and number helpers catch their exceptions and return a fallback
 * rather than throwing.
 */
package com.obroren.dcm.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class HttpUtil {
	
	/**
	 * Indexed by role id: 0 root, 1 factory, 2 admin, 3 user.
	 */
	private static final String[] ROLE_NAMES = new String[] {"root", "factory", "admin", "user"};
	
	private HttpUtil() {
	} // constructor
	
	/**
	 * Uses the platform default charset both for the input bytes and for the output string;
	 * returns null if writing throws.
	 */
	public static String base64Encode(String value) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Base64OutputStream b64os = new Base64OutputStream(baos);
		String ret = null;
		try {
			b64os.write(value.getBytes());
			b64os.flush();
			ret = baos.toString();
		} catch (IOException e) {
		} finally {
			try {
				b64os.close();
			} catch (IOException e) {
			}
		}
		return ret;
	} // base64Encode
	
	/**
	 * Form-encodes as UTF-8, e.g. "a b&c" becomes "a+b%26c"; the input comes back unchanged if
	 * UTF-8 is unsupported.
	 */
	public static String utfEncode(String value) {
		try {
			return URLEncoder.encode(value, HttpConstants.UTF_8);
		} catch (UnsupportedEncodingException e) {
		}
		return value;
	} // utfEncode
	
	/**
	 * Only the charset exception is caught; a malformed escape such as "%zz" still throws
	 * IllegalArgumentException.
	 */
	public static String utfDecode(String value) {
		try {
			return URLDecoder.decode(value, HttpConstants.UTF_8);
		} catch (UnsupportedEncodingException e) {
		}
		return value;
	} // utfDecode

	public static String roleIdToString(int value) {
		// E.g. 2 gives "admin"; -1 or 4 give "unknown".
		return value >= 0 && value < ROLE_NAMES.length ? ROLE_NAMES[value] : "unknown";
	}
	
	public static boolean parseBoolean(String value, boolean defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		// The default applies only to null: parseBoolean("no", true) and parseBoolean("maybe",
		// true) both return false.
		return value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on") || value.equalsIgnoreCase("1");
	} // parseBoolean
	
	public static int parseInt(String value, int defaultValue) {
		int retval = defaultValue;
		try {
			if (value != null) {
				// Integer.parseInt does not trim, so " 42" falls back to the default, as do "abc"
				// and values beyond int range.
				retval = Integer.parseInt(value);
			}
		} catch (Exception ex) {
		}
		return retval;
	} // parseInt
	
	public static long parseLong(String value, long defaultValue) {
		long retval = defaultValue;
		try {
			if (value != null) {
				retval = Long.parseLong(value);
			}
		} catch (Exception ex) {
		}
		return retval;
	} // parseLong

	/**
	 * Parses key/value entries found between the begin and end markers.
	 */
	public static Map<String, String> parseBlock(String content, String beginMarker,
			String endMarker,
			String delimEntry,
			String delimKey) {
		// Null content gives null rather than an empty map.
		if (content == null) {
			return null;
		}
		Map<String, String> out = new HashMap<String, String>();
		int beginMarkerPos = content.indexOf(beginMarker);
		int endMarkerPos = content.indexOf(endMarker);
		// Only the first occurrence of each marker counts; a missing marker, an end marker before
		// the begin marker, or an empty block yields an empty map.
		if (beginMarkerPos == -1 || endMarkerPos == -1 || beginMarkerPos + beginMarker.length() >= endMarkerPos) {
			return out;
		}
		// Trace with content "[a=1;b=2]", markers "[" and "]", entry ";" and key "=": start 1, "="
		// at 2, ";" at 4 gives a=1; start 5, "=" at 6, no ";" so the value runs to "]" at 8 giving
		// b=2; start 9 ends the loop.
		for (int start = beginMarkerPos + beginMarker.length(), end = endMarkerPos, delimLen = delimKey.length(); start < end;) {
			int pos1 = content.indexOf(delimKey, start);
			if (pos1 == -1 || pos1 > end) {
				break;
			}
			int pos2 = content.indexOf(delimEntry, pos1 + delimLen);
			if (pos2 == -1 || pos2 > end) {
				pos2 = end;
			}
			out.put(content.substring(start, pos1).trim(), content.substring(pos1 + delimLen, pos2).trim());
			// Start skips one character past the entry delimiter; a repeated key overwrites the
			// earlier value.
			start = pos2 + 1;
		}
		return out;
	} // parseBlock
	
	/**
	 * Returns false for 500 to 505, 3000 to 3003 and 4003; every other code, 404 and 4001
	 * included, counts as reachable.
	 */
	public static boolean processReachability(int httpErrorCode) {	
	
		boolean isReachable = true;
		
		switch (httpErrorCode) {
		
			case HttpURLConnection.HTTP_INTERNAL_ERROR:
			case HttpURLConnection.HTTP_BAD_GATEWAY:
			case HttpURLConnection.HTTP_UNAVAILABLE:
			case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
			case HttpURLConnection.HTTP_VERSION:
			case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
		
			case HttpConstants.GENERAL_IO_FAILURE:
			case HttpConstants.CONNECTION_FAILURE:
			case HttpConstants.CONNECTION_TIMEOUT_ERROR:
			case HttpConstants.UNKNOWN_HOST_ERROR:
		
			case HttpConstants.CERTIFICATE_VALIDATION_FAILURE:
				
				isReachable = false;
				break;
				
			default:
				isReachable = true;
				break;
		}
		return isReachable;
	} // end
	
	public static String getCallingClassName() {
		String className = HttpConnector.class.getName();
		StackTraceElement[] stackTrace = (new Throwable()).fillInStackTrace().getStackTrace();
		try {
			for (StackTraceElement stackTraceElement : stackTrace) {
				// Frame 0 is this method, so HttpUtil must be skipped; if every frame belongs to
				// these two classes, HttpConnector's name is returned.
				if (!stackTraceElement.getClassName().equals(HttpConnector.class.getName()) && !stackTraceElement.getClassName().equals(HttpUtil.class.getName())) {
					className = stackTraceElement.getClassName();
					break;
				}
			}
		} catch (Exception e) {
				
		}
		return className;
		
	} // end
	
}
