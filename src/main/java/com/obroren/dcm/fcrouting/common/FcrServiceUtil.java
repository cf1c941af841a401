package com.obroren.dcm.fcrouting.common;

import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.common.util.VersionRange;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class FcrServiceUtil {

	/**
	 * Only ever returns an empty 200 response; the authorization argument is not read.
	 */
	public static ResponseEntity getAllFcrSwitches(String authorization) {
		
	return new ResponseEntity(HttpStatus.OK);
	}
	
	/**
	 * Validate actual version against allowed version range
	 * @param firmwareVersion
	 * @param allowedRange
	 * @param namingConvention
	 * @return true if the firmware version is within the allowed range
	 */
	public static  boolean validateVersion(String firmwareVersion, String allowedRange,  Version.NamingConvention namingConvention) {
		// Builds the switch version with the given naming convention, then checks it against the
		// range string; any parsing rules and failures belong to Version and VersionRange.
		Version switchVersion = new Version(
				firmwareVersion,namingConvention);
		VersionRange range = new VersionRange(allowedRange);
		return range.isInRange(switchVersion);
	}


	
}
