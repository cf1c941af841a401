package com.obroren.dcm.common.licensing.helper;

import com.obroren.dcm.common.licensing.Exception.LicenseException;
import com.obroren.dcm.common.licensing.util.LicenseUtil;
import com.obroren.dcm.shared.licensing.LicenseProperties;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.sun.jna.Native;
import com.sun.jna.Platform;

import stubs.declic.DeclicStandIn;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Do the decryption.
 */
public class LicenseDecryptor {

    /**
     * Set by the private constructor and shared by every instance; on Linux without the native
     * library it is the stand-in that refuses every key; stays null when loading fails on Windows
     * or the platform is neither Linux nor Windows.
     */
    public static LicenseDecryptorLib licenseLib;

    /**
     * The logger is obtained under the LicenseUtil class, so these messages appear under that
     * class's name.
     */
    private static final Logger logger = LoggerFactory
            .getLogger(LicenseUtil.class);

    /**
     * Lazy holder of the singleton; creating it loads the decryption library.
     */
    private static class LicenseDecoderHolder {
        /**
         * Built by the JVM on first access to the holder class, so the library is loaded once,
         * lazily, and without explicit locking.
         */
        static final LicenseDecryptor instance = new LicenseDecryptor();
    }

    /**
     * Returns the decryptor instance.
     * 
     * @return the shared LicenseDecryptor
     */
    public static LicenseDecryptor getInstance() {
        return LicenseDecoderHolder.instance;
    }

    /**
     * Loads the desired library based on the platform
     */
    private LicenseDecryptor() {
        // Every failure below, including the LicenseException thrown for other platforms, is
        // caught by the outer handler, so construction never fails and callers only see the
        // problem later.
        try {
            logger.info("Loading decoder library ...");

            if (Platform.isLinux()) {
                try {
                    // JNA maps the name to the platform file name, so "declic" resolves to the
                    // shared object libdeclic.so on the library path.
                    licenseLib = (LicenseDecryptorLib) Native.loadLibrary("declic",
                            LicenseDecryptorLib.class);
                } catch (UnsatisfiedLinkError e) {
                    logger.warn("UnsatisfiedLinkError occured during loading native library ",
                            e);
                    // The native library is absent: its stand-in, which refuses every key.
                    licenseLib = new DeclicStandIn();
                    throw new LicenseException(
                            "UnsatisfiedLinkError occured while native loading library");
                } catch (Exception ex) {
                    logger.error("Exception occured during loading native library ",
                            ex);
                    throw new LicenseException(
                            "Exception occured while native loading library");
                }
               
                logger.info("loaded decoder library ...");
            } else if (Platform.isWindows()) {
                logger.info("License decryption for Windows ");
                // On Windows the library is "codec", so a Windows build must ship a codec.dll with
                // the same exported function and struct layout.
                licenseLib = (LicenseDecryptorLib) Native.loadLibrary("codec",
                        LicenseDecryptorLib.class);
               
                logger.info("loaded decoder library ...");
            } else {
                logger.warn("License decryption will not support other than windows and Linux ");
                throw new LicenseException(
                        "License decryption will not support other than windows and Linux");
            }
        } catch (Exception e) {
            // Swallowing the error: when the Linux library is absent, the refusing stand-in has
            // taken over and decryptLicense fails with a LicenseException; any other failure
            // leaves licenseLib null and decryptLicense then fails with a NullPointerException.
            logger.error("Exception in LicenseDecryptor  ", e);
        }
    }

    /**
     * Decrypts the license
     * 
     * @param licenseKey license key to decode
     * @param instanseId server instance id
     * @return the decoded license properties
     */
    public LicenseProperties decryptLicense(String licenseKey, String instanseId) throws LicenseException{
        // The license key and instance id are written to the log here and on failure.
        logger.trace(
                "In decryptLicense with license key {0} and instance id {1}",
                licenseKey, instanseId);
        // A fresh by-reference struct is passed per call, so the native code fills memory owned by
        // this call only.
        LicenseDecryptorLib.LicenseStruct.LicenseByReference licenseDetails = new LicenseDecryptorLib.LicenseStruct.LicenseByReference();
        // JNA copies the native struct back into licenseDetails after the call returns, so its
        // fields are readable below.
        int status = licenseLib.license_decode_spectre_vw(licenseKey,
                instanseId, licenseDetails);
        // Only -1 counts as failure; every other status, including other negative values, is
        // treated as success and the struct is used as filled.
        if (status == -1) {
            logger.error("Unable to decode license kay: {0} with  instanseId: {1}. Decoded status from native code  is : {2}" ,
                    licenseKey , instanseId, status );
            throw new LicenseException("Unable to decode license key "  + licenseKey );
        } else {
            logger.info("Native library decoded status is {0}" ,
                    status );
        }
        LicenseProperties licenseProperties = setLicenseProperties(
                licenseKey, licenseDetails);
        logger.trace(
                "Leaving  decryptLicense with license key {0} , instance id {1} and license properties {2}",
                licenseKey, instanseId, licenseProperties);
        return licenseProperties;
    }

    /**
     * Set the license details to LicenseProperties object.
     * 
     * @param licenseKey license key
     * @param licenseDetails details decoded by the native library
     * @return the filled license properties
     */
    private LicenseProperties setLicenseProperties(String licenseKey,
            LicenseDecryptorLib.LicenseStruct.LicenseByReference licenseDetails) {
        logger.info("In createLicenseProperties with licenseDetails : {0}" ,
                licenseDetails);
        LicenseProperties licenseProperties = new LicenseProperties();
        licenseProperties.setLicenseKey(licenseKey);
        int productId = licenseDetails.productId;
        licenseProperties.setProductType(productId);
        // The byte arrays are one byte longer than the data for a terminator; trim removes the NUL
        // padding and spaces, because String construction keeps NUL characters and trim drops
        // everything up to U+0020. Decoding uses the platform default charset.
        String serialNumber = new String(licenseDetails.serialNumber).trim();
        licenseProperties.setSerialNumber(serialNumber);
        int portCount = licenseDetails.portCount;
        licenseProperties.setSupportedPortCount(portCount);
        // Same NUL and space trimming as the serial number.
        String instanceID = new String(licenseDetails.instanceId).trim();
        licenseProperties.setInstanceId(instanceID);
        int licenseCategory = licenseDetails.licenseCategory;
        licenseProperties.setLicenseCategory(licenseCategory);
        int oemId = licenseDetails.oemId;
        licenseProperties.setOemId(oemId);
        int licenseType = licenseDetails.licenseType;
        licenseProperties.setLicenseType(licenseType);
        // Either date may come back null when the struct holds an impossible date, such as month 0
        // from an all-zero struct.
        Date licenseGeneratedDate = convertToDate(licenseDetails.licenseGenerationDate);
        logger.trace("Constructed generation date {0}" ,
                licenseGeneratedDate);
        licenseProperties.setGenerationDate(licenseGeneratedDate);
        Date licenseExpiryDate = convertToDate(licenseDetails.licenseExpiryDate);
        logger.trace("Constructed expity  date {0}" ,
                licenseExpiryDate);
        licenseProperties.setExpityDate(licenseExpiryDate);
        logger.debug("In createLicenseProperties with licenseDetails : {0} and parsed LicenseProperties : {1}" ,
                licenseDetails , licenseProperties);
        logger.info("In createLicenseProperties parsed LicenseProperties : {0}" ,
               licenseProperties);
        return licenseProperties;
    }

    /**
     * Convert the date to Java date.
     * 
     * @param licenseStructDate date as decoded by the native library
     * @return the Java date, or null if it cannot be built
     */
    private Date convertToDate(LicenseDecryptorLib.DateStruct licenseStructDate) {
        logger.trace("In licenseLocalDate with licenseStructDate {0}",
                licenseStructDate);
        Date licenseDate = null;
        // Month and day are bytes widened to short; a byte above 127 turns negative and makes
        // LocalDate reject the date.
        short licenseYear = licenseStructDate.year;
        short licenseMonth = licenseStructDate.month;
        short licenseDay = licenseStructDate.day;
        try {
            // LocalDate validates the ranges and throws on an invalid date, which is caught below
            // so the method returns null instead of failing.
            LocalDate licenseLocalDate = new LocalDate(licenseYear,
                    licenseMonth, licenseDay);
            // toDate gives midnight of that day in the JVM default time zone.
            licenseDate = licenseLocalDate.toDate();
        } catch (Exception ex) {
            logger.error("Exception occured in caliculating Date with Year : {0} , Month : {1} Day : {2}",
                    ex, licenseYear, licenseMonth, licenseDay);
        }
        logger.trace("Leaving  licenseLocalDate with licenseStructDate {0} Date with Year : {0} , Month : {1} Day : {2}"
                , licenseStructDate, licenseYear, licenseMonth, licenseDay);
        return licenseDate;
    }

    /**
     * Decrypts the license key and instance id given on the command line.
     * 
     * @param args license key and instance id
     */
    public static void main(String args[]) {
        // The constructor is called directly, bypassing the singleton, so running main loads the
        // library again into the shared static field.
        LicenseDecryptor lc = new LicenseDecryptor();
        try {
            // Fewer than two arguments throw ArrayIndexOutOfBoundsException, which the catch below
            // does not handle.
            String key = args[0];
            String instanceId = args[1];
            lc.decryptLicense(key, instanceId);
        } catch (LicenseException e) {
           logger.error("Exception occured in decryption");
        }
    }

}
