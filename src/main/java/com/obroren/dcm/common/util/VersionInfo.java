package com.obroren.dcm.common.util;

/**
 * Version Information class.
 * <p>
 * Version string consists of:
 * <ul>
 * <li>major - major version number</li>
 * <li>minor - minor version number</li>
 * <li>mainteance - maintenance version number</li>
 * <li>patch - patch alphabet</li>
 * </ul>
 * <p>
 * Both 'major' and 'minor' are used for all the firmware versions. 'maintainance' and 'patch'
 * version numbers could be absent sometimes.
 * <p>
 * This class is pretty basic, please use VersionRange and Version class for all the firmware version related
 * comperisms.
 *
 */
public class VersionInfo
{
    private String version = "";
    private int major = 0;
    private int minor = 0;
    private int maintenance = 0;
    private String patch = "";

    /**
     * Create version information class
     *
     * @param ver - version string (such as vX.Y.Zabcd)
     */
    public VersionInfo(String ver)
    {
        // A null string leaves every field at its default, since the index helpers return -1 for
        // null and the substring call then fails and is swallowed.
        this.version = ver;

        // Each field takes the next run of digits after the previous one, so any non-digit works
        // as a separator. For example, "v7.4.1b" gives major 7, minor 4, maintenance 1 and patch
        // "b".
        int start = getFirstIndexOfNextInt(version, 0);
        int end = getLastIndexOfNextInt(version, 0);

        try {
            // When no digit is found, start and end are both -1 and substring throws, so major
            // stays 0.
            major = Integer.parseInt(version.substring(start, end + 1));
        } catch (Exception e) {
            // swallow
        }

        // Once a lookup returns -1, every later stage is skipped and keeps its default of 0 or "".
        if (end != -1) {
            start = getFirstIndexOfNextInt(version, end + 1);
            end = getLastIndexOfNextInt(version, end + 1);

            try {
                minor = Integer.parseInt(version.substring(start, end + 1));
            } catch (Exception e) {
                // swallow
            }
        }

        if (end != -1) {
            start = getFirstIndexOfNextInt(version, end + 1);
            end = getLastIndexOfNextInt(version, end + 1);

            try {
                // A digit run too long for an int throws, is swallowed and leaves the field at 0,
                // yet parsing still goes on after it.
                maintenance = Integer.parseInt(version.substring(start, end + 1));
            } catch (Exception e) {
                // swallow
            }
        }

        // The patch is the first letter after the maintenance digits, lowercased, with anything
        // between skipped. For example, "v6.4.1_fcoe" gives patch "f".
        if (end != -1) {
            end++;

            while (end < version.length()) {
                if (Character.isLetter(version.charAt(end))) {
                    patch = String.valueOf(Character.toLowerCase(version.charAt(end)));
                    break;
                }

                end++;
            }
        }
    }

    /**
     * Get the next occurance of a integer in the string from specific start index
     *
     * @param version - the string to search for the integer
     * @param start - the index from where the search is to be initiated
     *
     * @return the index of the occurance of next integer
     */
    private int getFirstIndexOfNextInt(String version, int start)
    {
        // A start past the end returns -1 rather than throwing, so a version that ends in a digit
        // stops cleanly at the next stage.
        if (version == null || version.length() == 0 || start < 0 || start > (version.length() - 1)) {
            return -1;
        }

        for (int index = start; index < version.length(); index++) {
            if (Character.isDigit(version.charAt(index))) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Get the last index of the next integer in the string from specific start index
     *
     * @param version - the string to search for the integer
     * @param start - the index from where the search is to be initiated
     *
     * @return the index of the last digit of the next integer
     */
    private int getLastIndexOfNextInt(String version, int start)
    {
        int begin = getFirstIndexOfNextInt(version, start);

        if (begin == -1) {
            return -1;
        }

        for (int index = begin; index < version.length(); index++) {
            if (!Character.isDigit(version.charAt(index))) {
                // This is the index of the last digit, so callers pass end + 1 to resume after it.
                return (index - 1);
            }
        }

        return (version.length() - 1);
    }

    /**
     * Compare two version info classes
     *
     * @param ver - version class to compare with
     * @param ignoreMinor - ignore minor portion
     * @param ignoreMaintenance - ignore maintenance portion
     * @param ignorePatch - ignore patch portion
     *
     * @return 0 - equal
     *         positive - this class is newer than 'ver'
     *         negative - this class is older than 'ver'
     */
    public int compareTo(VersionInfo ver,
                         boolean ignoreMinor,
                         boolean ignoreMaintenance,
                         boolean ignorePatch)
    {

        // Each ignore flag also stops the check of every finer level below it. Integer subtraction
        // gives the sign, so callers should test only its sign, not its size.
        if (major == ver.getMajor() && !ignoreMinor) {
            if (minor == ver.getMinor() && !ignoreMaintenance) {
                if (maintenance == ver.getMaintenance() && !ignorePatch) {
                    // String order is used here, so "" sorts before any letter and "a" before "b".
                    return patch.compareTo(ver.getPatch());
                } else {
                    return (maintenance - ver.getMaintenance());
                }
            } else {
                return (minor - ver.getMinor());
            }
        } else {
            return (major - ver.getMajor());
        }
    }

    /**
     * Compare two version info classes only at Major, Minor and Maintenance levels, Excluding the Patch level.
     *
     * @param ver - version class to compare with
     *
     * @return 0 - equal
     *         positive - this class is newer than 'ver'
     *         negative - this class is older than 'ver'
     */
    public int compareToIgnorePatch(VersionInfo ver)
    {
        // This resolves to the two-argument overload, which compares major, minor and maintenance
        // and skips the patch.
        return compareTo(ver, true);
    }

    /**
     * Compare two version info classes only at Major, Minor levels, Excluding the Maintenance and Patch level.
     *
     * @param ver - version class to compare with
     *
     * @return 0 - equal
     *         positive - this class is newer than 'ver'
     *         negative - this class is older than 'ver'
     */
    public int compareToIgnoreMaintenance(VersionInfo ver)
    {
        return compareTo(ver, false, true, true);
    }

    /**
     * Compare two version info classes only at Major level, Excluding the Minor, Maintenance and Patch level.
     *
     * @param ver - version class to compare with
     *
     * @return 0 - equal
     *         positive - this class is newer than 'ver'
     *         negative - this class is older than 'ver'
     */
    public int compareToIgnoreMinor(VersionInfo ver)
    {
        // Only major is compared here, whatever the method name says about minor.
        return compareTo(ver, true, true, true);
    }

    /**
     * Compare two version info classes at major, minor and maintenance levels
     *
     * @param ver - version class to compare with
     *
     * @return 0 - equal
     *         positive - this class is newer than 'ver'
     *         negative - this class is older than 'ver'
     */
    public int compareTo(VersionInfo ver)
    {
        // The patch is ignored here, since the overload it calls always passes true for
        // ignorePatch.
        return compareTo(ver, false);
    }

    /**
     * Compare two version info classes at major, minor and maintenance levels; the patch level is always ignored.
     */
    public int compareTo(VersionInfo ver, boolean ignorePatch)
    {
        // The ignorePatch argument is not read; the patch is ignored either way.
        return compareTo(ver, false, false, true);
    }

    /**
     * Compare two version info classes at major, minor, maintenance and patch levels
     *
     * @param ver - version string (MUST be in vX.Y.Zabcd FORMAT) to compare with
     *
     * @return 0 - equal
     *         positive - this class is newer than 'ver'
     *         negative - this class is older than 'ver'
     */
    public int compareTo(String ver)
    {
        // This is the only public path that also compares the patch.
        return compareTo( new VersionInfo(ver), false, false, false );
    }

    public int getMajor()
    {
        return major;
    }

    public int getMinor()
    {
        return minor;
    }

    public int getMaintenance()
    {
        return maintenance;
    }

    public String getPatch()
    {
        return patch;
    }

    public String getVersion()
    {
        return version;
    }

    @Override
    public String toString()
    {
        return version;
    }

    /**
     * Checks whether the FOS version is v5.2.0 or later, XPATH images excluded.
     */
    public static boolean isQuantumPlusFos(String fosVersion, short switchType)
    {
        if(fosVersion == null || fosVersion.equals("")){
        	return false;
        }else if(fosVersion.indexOf(".") == -1) {
        	// Dotless strings are read as one number after the first character. For example,
        	// "v520" gives 520. A string with no digits after that character throws
        	// NumberFormatException.
        	int iFosVersion = Integer.parseInt(fosVersion.substring(1));
        	if (iFosVersion >= 520 && iFosVersion < 700)
        		return true; //Quantum+ for FVT
            else
            	return false; 
        }else{
        	VersionInfo quantumVersionInfo = new VersionInfo("v5.2.0");
            VersionInfo ver = new VersionInfo(fosVersion);
        // Any 7.x version counts as supported unless it is an XPATH image on a MARS switch.
        if( ver.getMajor() == 7 ) {
            Version version = new Version( fosVersion, Version.NamingConvention.GENERIC );

            if( VersionRange.isXPATHVersion(version, switchType) ) {
                return false;// XPATH image unsupported as fvt switch
                    }

            return true; // FVT switch support FOS version >= 7.x
        }

        // This also accepts 8.x and later, because only major 7 has special handling.
        if( quantumVersionInfo.compareTo(ver) > 0 ) {
            return false; // fos versions below than "v5.2.0" are not supported
                }
                return true;
            }
    }

    /*
     * Based on the switch version we check VERSION_CMD and LOGIN_CMD is
     * being called in OfflineConfigUpload and SecureOfflineConfigUpload.
     *
     * @param switchVersion
     */
    public static boolean checkVerCALInvocationForConfigUpload(String switchVersion) {
	boolean chkVersion = false;
	if (switchVersion == null || switchVersion.equals("")) {
	    return false;
	} else if (switchVersion.indexOf(".") == -1) {
	    // Only dotless strings can return true; any dotted version returns false.
	    int iFosVersion = Integer.parseInt(switchVersion.substring(1));
	    if (iFosVersion >= 530 && iFosVersion < 700) {
		chkVersion = true;
	    } else {
		chkVersion = false;
	    }
	}
	return chkVersion;
    }

    /*
     * Based on the switch version we check VERSION_CMD and LOGIN_CMD is
     * being called in OfflineConfigDownload and SecureOfflineConfigDownload.
     *
     * @param switchVersion
     */
    public static boolean checkVerCALInvocationForConfigDownload(String switchVersion) {
	boolean chkVersion = false;
	if (switchVersion == null || switchVersion.equals("")) {
	    return false;
	} else if (switchVersion.indexOf(".") == -1) {
	    // The bound here starts at 520, where the upload check starts at 530.
	    int iFosVersion = Integer.parseInt(switchVersion.substring(1));
	    if (iFosVersion >= 520 && iFosVersion < 700) {
		chkVersion = true;
	    } else {
		chkVersion = false;
	    }
	}
	return chkVersion;
    }
}
