/*
 * Loads product version and build details from `version.properties` in the `conf` folder under the
 * directory named by the `DCM_CONTAINER_HOME` environment variable, and formats them into version
 * strings. A single instance is created lazily through a holder class. Its properties are loaded
 * once, by the field initializer, during construction. Every getter reads that one `Properties`
 * object. The numeric getters parse their values on each call. The string builders combine those
 * numbers with the name, label, tag and time entries.
 */
package com.obroren.dcm.system;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

/**
 * Utility class that loads the product properties from version.properties and
 * builds the version string.
 */
public final class Version {

    private static final Logger log = LoggerFactory.getLogger(Version.class.getName());

    /**************************************************************************
     * Property keys of server version and build information.
     *************************************************************************/

    /** The major version number property key version.major. */
    public static final String VERSION_MAJOR = "version.major";

    /** The minor version number property key version.minor. */
    public static final String VERSION_MINOR = "version.minor";

    /** The revision number property key version.revision. */
    public static final String VERSION_REVISION = "version.revision";

    /** The version name. */
    public static final String VERSION_NAME = "version.name";

    /** The build label such as an increment, eg. "b34". */
    public static final String BUILD_LABEL = "build.label";

    /** The build tag that was used to build this product. */
    public static final String BUILD_TAG = "build.tag";

    /** The build timestamp as a string. */
    public static final String BUILD_TIME = "build.time";

    /** The build increment number. */
    public static final String BUILD_NUMBER = "build.number";

    /**
     * The string that is used to deliver server brand name.
     */
    public static final String PRODUCT_BRAND_NAME = "product.brand.name";

    /**
     * Name of the environment variable read once during loading; if it is unset, no file is read
     * and every property stays empty.
     */
    private static final String DCM_HOME = "DCM_CONTAINER_HOME";

    // The version.properties from the conf directory
    private Properties properties = loadProperties();

    /**
     * The JVM initialises this nested class only on the first `getInstance` call, and class
     * initialisation is serialised, so the file is read once even under concurrent first calls.
     */
    private static class VersionHolder {
        static final Version instance = new Version();
    }

    public static Version getInstance() {
        return VersionHolder.instance;
    }

    /**
     * Returns a read-only view over the loaded properties rather than a snapshot.
     */
    public Map<Object, Object> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    /**
     * Yields -1 when `version.major` is absent or not an integer, as do `getMinor` and
     * `getRevision`.
     */
    public int getMajor() {
        return getIntProperty(VERSION_MAJOR);
    }

    public int getMinor() {
        return getIntProperty(VERSION_MINOR);
    }

    public int getRevision() {
        return getIntProperty(VERSION_REVISION);
    }

    public String getName() {
        return properties.getProperty(VERSION_NAME);
    }

    public String getBuildLabel() {
        return properties.getProperty(BUILD_LABEL);
    }

    public String getBuildTag() {
        return properties.getProperty(BUILD_TAG);
    }

    public String getProductBrandName() {
        return properties.getProperty(PRODUCT_BRAND_NAME);
    }

    public String getBuildTime() {
        return properties.getProperty(BUILD_TIME);
    }

    public String getBuildNumber() {
        return properties.getProperty(BUILD_NUMBER);
    }

    /**
     * Reads the key `product.name`; because a `StringBuilder` is built from the value, a missing
     * entry throws `NullPointerException` instead of returning null.
     */
    public String getApplicationShortName() {
        StringBuilder shortNameKey = new StringBuilder("product.");
        shortNameKey.append("name");
        StringBuilder applicationName = new StringBuilder(properties.getProperty(shortNameKey.toString()));
        return applicationName.toString();
    }

    /**
     * Reads the key `product.displayname` and returns null if it is absent.
     */
    public String getApplicationDisplayName() {
        StringBuilder displayNameKey = new StringBuilder("product.");
        displayNameKey.append("displayname");
        return properties.getProperty(displayNameKey.toString());
    }

    /**
     * For example, with name `app`, major 3, minor 1 and revision 0, the result is `app 3.1.0`; it
     * fails like `getApplicationShortName` when the name is missing.
     */
    public String getDisplayVersionString() {
        StringBuilder version = new StringBuilder();
        version.append(getMajor()).append(".");
        version.append(getMinor()).append(".");
        version.append(getRevision());
        StringBuilder displayName = new StringBuilder(getApplicationShortName());
        displayName.append(" ").append(version.toString());
        return displayName.toString();
    }

    /**
     * Same layout as `getDisplayVersionString`, but prefixed with the display name, so a missing
     * `product.displayname` throws `NullPointerException`.
     */
    public String getApplicationAndVerionName() {
        StringBuilder version = new StringBuilder();
        version.append(getMajor()).append(".");
        version.append(getMinor()).append(".");
        version.append(getRevision());
        StringBuilder displayName = new StringBuilder(getApplicationDisplayName());
        displayName.append(" ").append(version.toString());
        return displayName.toString();
    }

    /**
     * For example, 3, 1, 0 and label `b34` give `3.1.0.b34`; a missing label is appended as the
     * text `null`.
     */
    public String getVersionNumber() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(getMajor()).append(".");
        buffer.append(getMinor()).append(".");
        buffer.append(getRevision()).append(".");
        buffer.append(getBuildLabel());
        return buffer.toString();
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(getVersionNumber());
        buffer.append(" (build: Tag=").append(getBuildTag());
        buffer.append(" date=").append(getBuildTime()).append(")");
        return buffer.toString();
    }

    /**
     * For example, 3, 1, 0 and `b34` give `3.1.0 build b34`.
     */
    public String getDisplayString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(getMajor()).append(".");
        buffer.append(getMinor()).append(".");
        buffer.append(getRevision()).append(" build ");
        buffer.append(getBuildLabel());
        return buffer.toString();
    }

    /**
     * `Integer.valueOf` throws `NumberFormatException` for both null and non-numeric text, so a
     * single catch maps every bad value to -1.
     */
    private int getIntProperty(String name) {
        try {
            return Integer.valueOf(properties.getProperty(name));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Runs from the field initializer; the object returned here is the same one it assigns to the
     * field.
     */
    private Properties loadProperties() {
        properties = new Properties();
        properties = loadFromConfDir();
        return properties;
    }

    /**
     * Returns an empty set if the variable is unset or the file cannot be opened; if reading fails
     * partway, it returns whatever was loaded before the error.
     */
    private Properties loadFromConfDir() {

        String dcmHomeDir = System.getenv(DCM_HOME);
        Properties prop = new Properties();
        log.info("Load server Properties from {0}, {1}", dcmHomeDir, DCM_HOME);

        if (dcmHomeDir != null) {
            String confDirectory = dcmHomeDir + File.separator + "conf";
            log.info("Conf directory {0}", confDirectory);
            try {
                File versionPropsFile = new File(confDirectory, "version.properties");
                // `getCanonicalPath` can itself throw `IOException`, which the catch below also
                // handles.
                log.info("version Properties File {0}", versionPropsFile.getCanonicalPath());
                InputStream in = new BufferedInputStream(new FileInputStream(versionPropsFile));
                prop.load(in);
                in.close();
            } catch (IOException ioe) {
                log.error("Failed to Load version Properties from {0}", confDirectory);
            }
        }
        return prop;
    }
}
