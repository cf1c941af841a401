package com.obroren.dcm.common.util;

/**
 *
 * To check for the firmware version ranges
 *
 */
public class VersionUtil {
	/**
	 * Checks for the firmware version 8.0.1 and above
	 *
	 * @param firmwareVersion current firmware version
	 * @return true for 8.0.1 firmware or above, false otherwise
	 */

	public static boolean is801AndAbove(String firmwareVersion) {
		boolean is801FirmwareAbove = false;

		// The whole range check, including how the string is parsed, depends on Version.
		Version version = new Version(firmwareVersion);
		// The range "8.0.1-" has no upper bound, so every later release also passes.
		VersionRange versionRange = new VersionRange(VersionRange.TATOOINE_PLUS_SUPPORTED);

		if (versionRange.isInRange(version)) {
			is801FirmwareAbove = true;
		}

		return is801FirmwareAbove;
	}

}
