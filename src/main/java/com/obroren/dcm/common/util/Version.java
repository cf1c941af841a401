package com.obroren.dcm.common.util;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class represents the version of a particular deliverable (e.g. the array firmware,
 * the Array Manager web application, the Agent web application, HDS, etc.).
 */
public class Version implements Comparable, Serializable {

    /**
     * Enumeration class used to specify which naming convention is used to represent
     * a particular version (example: 5.0.2 - GENERIC format or V5.0.2 - SWITCH_FIRMWARE format')
     */
    public enum NamingConvention {
        GENERIC,
        SWITCH_FIRMWARE,
        FABRIC_VERSION;
    }

    /**
     * Parsed with GENERIC so the single digit "0" is accepted; the firmware pattern would reject
     * it.
     */
    public static final Version ZERO = new Version("0", NamingConvention.GENERIC);

    /**
     * Needs all three dotted numbers; anything after an optional single lowercase letter is
     * ignored, so "v7.4.1a_rc1_bld04" gives 7.4.1 with patch "a".
     */
    private static final String FIRMWARE_VERSION_PATTERN =
        "^([v]?)([\\d]+)\\.([\\d]+)\\.([\\d]+)([a-z]?)";

    /**
     * Exactly three single digits with no dots and nothing trailing, e.g. "v440" gives 4.4.0.
     */
    private static final String FABRIC_VERSION_PATTERN =
        "^([v]?)(\\d)(\\d)(\\d)([a-z]?)$";

    /**
     * Minor and maintenance may be empty; parseInt turns empty groups into 0, so "5" gives 5.0.0.
     */
    private static final String GENERIC_VERSION_PATTERN =
        "^([v]?)([\\d]+)[\\.]?([\\d]*)[\\.]?([\\d]*)([a-z]?)";

    private static final String PERIOD = ".";
    private static final int VALID_GROUP_COUNT = 5;
    private static final int MAJOR_INDEX = 2;
    private static final int MINOR_INDEX = 3;
    private static final int MAINTENANCE_INDEX = 4;
    private static final int PATCH_INDEX = 5;

    private int major;
    private int minor;
    private int maintenance;
    private String patch;
    private String version;
    private NamingConvention namingConvention;

    /**
     * Creates a new Version instance as representation of the supplied String.  The
     * supplied String will be parsed for the version information accordingly.
     * @param version the version in String format
     * @throws IllegalArgumentException if the version String cannot be parsed
     */
    public Version(String version) {
        // The one-argument form uses SWITCH_FIRMWARE, so plain "5" without dots is rejected.
        init(version, NamingConvention.SWITCH_FIRMWARE);
    }

    /**
     * Creates a new Version instance as representation of the supplied String using
     * the specified naming convention.
     * @param version the version in String format
     * @param nc the naming convention
     * @throws IllegalArgumentException if the version String cannot be parsed
     */
    public Version(String version, NamingConvention nc) {
        init(version, nc);
    }

    /**
     * Creates a new Version instance from the supplied version parts.
     * @param major the major number
     * @param minor the minor number
     * @param maintenance the maintenance number
     * @param patch the patch suffix
     * @throws IllegalArgumentException if a number is negative or the patch is null
     */
    public Version(int major, int minor, int maintenance, String patch) {
        if (major < 0 || minor < 0 || maintenance < 0) {
            throw new IllegalArgumentException("major, minor, and maintenance must be positive " +
                "integers");
        } else if (patch == null) {
            throw new IllegalArgumentException("patch cannot be null");
        } else {
            this.major = major;
            this.minor = minor;
            this.maintenance = maintenance;
            this.patch = patch;

            // namingConvention stays null for instances built from parts.
            this.version = toString();
        }
    }

    /**
     * Parses the supplied version String according to the naming convention
     * @param version the version in String format
     * @param nc the naming convention
     * @throws IllegalArgumentException if the version String cannot be parsed
     */
    private void init(String version, NamingConvention nc) {
        if (version != null) {
            this.version = version.trim();
            this.namingConvention = nc;

            String patternStr;
            if (nc == NamingConvention.GENERIC) {
                patternStr = GENERIC_VERSION_PATTERN;
            } else if (nc == NamingConvention.FABRIC_VERSION) {
                patternStr = FABRIC_VERSION_PATTERN;
            } else {
                patternStr = FIRMWARE_VERSION_PATTERN;
            }

            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(this.version);

            // find() rather than matches() lets trailing text after the version follow, except in
            // FABRIC_VERSION, whose pattern is anchored at the end.
            if (matcher.find() && matcher.groupCount() == VALID_GROUP_COUNT) {
                major = parseInt(matcher.group(MAJOR_INDEX));
                minor = parseInt(matcher.group(MINOR_INDEX));
                maintenance = parseInt(matcher.group(MAINTENANCE_INDEX));
                patch = matcher.group(PATCH_INDEX);

                // The patterns admit digits only, so this can trip only on values parseInt maps
                // from overflow, which become 0 instead; it is kept as a guard.
                if (major < 0 || minor < 0 || maintenance < 0) {
                    throw new IllegalArgumentException("major, minor, and maintenance must be " +
                        "positive integers");
                }
            } else {
                throw new IllegalArgumentException("Invalid version [" + version + "]");
            }
        } else {
            throw new IllegalArgumentException("version cannot be null");
        }
    }

    /**
     * Returns the maintenance
     * @return an int
     */
    public int getMaintenance() {
        return maintenance;
    }

    /**
     * Returns the major
     * @return an int
     */
    public int getMajor() {
        return major;
    }

    /**
     * Returns the minor
     * @return an int
     */
    public int getMinor() {
        return minor;
    }

    /**
     * Returns the patch
     * @return an String
     */
    public String getPatch() {
        return patch;
    }

    /**
     * Returns the full version string
     * @return the full version string
     */
    public String getVersion() {
        return version;
    }

    /**
     * Returns the naming convention used to represent the version
     * @return the NamingConvention
     * @see NamingConvention
     */
    public NamingConvention getNamingConvention() {
        return namingConvention;
    }

    /**
     * Compares a given object for equality with this Version, returning
     * <code>true</code> if the supplied Object is a Version instance with
     * identical version information as this Version
     * @param other the Object with which to compare with.
     * @return <code>true</code> if they are equal.
     * @see java.lang.Object#equals
     */
    public boolean equals(Object other) {
        if (this == other)  {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        }

        Version version = (Version)other;
        if (major != version.major) {
            return false;
        } else if (minor != version.minor) {
            return false;
        } else if (maintenance != version.maintenance) {
            return false;
        } else if (!patch.equals(version.patch)) {
            return false;
        } else {
            return true;
        }

    }

    public int hashCode() {
        // Uses the same four fields as equals, so equal versions always hash alike.
        int hashCode = major;
        hashCode = 29 * hashCode + minor;
        hashCode = 29 * hashCode + maintenance;
        if (patch != null) {
            hashCode = 29 * hashCode + patch.hashCode();
        }
        return hashCode;
    }

    /**
     * Compares a given object for order, returning a negative, zero or
     * positive number as this Version is numerically less than, equal to,
     * or greater than the supplied Version.  If the Object supplied is not
     * a Version an IllegalArgumentException will be thrown.
     * @param o the Object to be compared.
     * @return a negative integer, zero, or a positive integer as this Version is less than,
     *         equal to, or greater than the specified Version.
     */
    public int compareTo(Object o) {
        if (!(o instanceof Version)) {
            throw new IllegalArgumentException("Cannot compare Version to [" + o + "]");
        }

        Version other = (Version)o;
        if (major == other.major) {
            if (minor == other.minor) {
                if (maintenance == other.maintenance) {
                    // Patch letters compare lexically, so "" sorts before "a" before "b".
                    return patch.compareTo(other.patch);
                }

                // Subtraction cannot overflow because every part is non-negative.
                return maintenance - other.maintenance;
            }

            return minor - other.minor;
        }

        return major - other.major;
    }

    /**
     * Returns the String representation of this Version (basically this alphanumeric
     * version represented as a generic Version).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(major).append(PERIOD).append(minor);
        // The patch is appended with no separator, e.g. 4.4.0b.
        sb.append(PERIOD).append(maintenance).append(patch);
        return sb.toString();
    }

    private static int parseInt(String value) {
        int retValue = 0;

        try {
            // Empty or overflowing groups become 0 rather than failing the parse.
            retValue = Integer.parseInt(value);
        } catch(Exception e) {
            //Do Nothing
        }

        return retValue;
    }

    /**
     * Manual demonstration of parsing and ordering; not used by the class itself.
     */
    public static void main(String[] args) {
        Version v0 = new Version("5", NamingConvention.GENERIC);
        Version v1 = new Version("v5.1.0ironman_scimitar_pit_05091fmsw65");
        Version v2 = new Version("v5.1.0_main_bld35");
        Version v3 = new Version("v5.0.2");
        Version v4 = new Version("v4.4.0b");
        Version v5 = new Version("v440", NamingConvention.FABRIC_VERSION);
        Version v6 = new Version("v7.4.1a_rc1_bld04");
        Version v7 = new Version("4.4.0a");
        Version v8 = new Version("7.4.1b");
        System.out.println("Zero version constant: " + Version.ZERO);
        System.out.println(v0.getVersion() + " parsed as: " + v0);
        System.out.println(v1.getVersion() + " parsed as: " + v1);
        System.out.println(v2.getVersion() + " parsed as: " + v2);
        System.out.println(v3.getVersion() + " parsed as: " + v3);
        System.out.println(v4.getVersion() + " parsed as: " + v4);
        System.out.println(v5.getVersion() + " parsed as: " + v5);
        System.out.println(v6.getVersion() + " parsed as: " + v6);
        System.out.println(v7.getVersion() + " parsed as: " + v7);
        System.out.println(v8.getVersion() + " parsed as: " + v8);
        System.out.println(v1 + " compared to " + v2 + ": " + v1.compareTo(v2));
        System.out.println(v2 + " compared to " + v1 + ": " + v2.compareTo(v1));
        System.out.println(v1 + " compared to " + v3 + ": " + v1.compareTo(v3));
        System.out.println(v1 + " compared to " + v4 + ": " + v1.compareTo(v4));
        System.out.println(v4 + " compared to " + v2 + ": " + v4.compareTo(v2));
        System.out.println(v3 + " compared to " + v2 + ": " + v3.compareTo(v2));
        System.out.println(v2 + " compared to " + v6 + ": " + v2.compareTo(v6));
        System.out.println(v7 + " compared to " + v8 + ": " + v7.compareTo(v8));
        System.out.println(v0 + " compared to " + v3 + ": " + v0.compareTo(v3));
        System.out.println(v6 + " compared to " + v8 + ": " + v6.compareTo(v8));
    }
}
