/*
 * Produces PBE keys in the form that PbeEncryptionUtil reads from security.pbe.key: a UUID derived
 * from a given string or from the local host's hardware address, encrypted with CryptoUtil. The
 * command-line entry point chooses its action by argument count. No arguments makes a key from the
 * local hardware address, and one argument makes a key from that value, or returns the bare UUID
 * when the argument starts with UUID_. Two or three arguments encrypt or decrypt the first
 * argument, and more than three are rejected. The result is printed with a "Valid value:" prefix,
 * or as the exception text on failure.
 */
package com.obroren.dcm.util.security;

import com.obroren.dcm.util.security.exception.CryptoException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.UUID;

public class PbeKeyGenEncryptDecryptHandler {

    private static String ENCRYPT = "encrypt";
    private static String DECRYPT = "decrypt";
    private static String PBE_SECURITY_KEY = "security.pbe.key";
    private static String VALID_VALUE = "Valid value:";
    private static String UUID_ = "UUID_";

    /**
     * Name-based UUIDs are deterministic, so the same input string or hardware address always
     * gives the same UUID. Any failure, for example a lookup that yields no interface or no
     * hardware address, falls back to a random UUID, and that result cannot be reproduced later.
     */
    public static String getUUIDGeneratedValue(String macAddress) {

        UUID uuid = null;
        InetAddress ip = null;
        NetworkInterface network = null;
        byte[] macAddressArr = null;

        try {

            if (macAddress != null && !macAddress.equals("")) {
            	uuid = UUID.nameUUIDFromBytes(macAddress.getBytes());
            } else {
                //
                //Get MAC-Address for localhost
                //
                ip = InetAddress.getLocalHost();
                network = NetworkInterface.getByInetAddress(ip);
                macAddressArr = network.getHardwareAddress();
                uuid = UUID.nameUUIDFromBytes(macAddressArr);
            }
        } catch (Exception e) {
            uuid = UUID.randomUUID();
        }
        return uuid.toString();
    }

    /**
     * The output is what initializePasswordKey decrypts, so it can be supplied as
     * security.pbe.key. Any failure is reported as ENCRYPTION_ERROR.
     */
    public static String generatePbeKey(String macAddress) throws CryptoException {
        try {
            //
            //Construct a UUID
            //
            String generatedPbeKey = getUUIDGeneratedValue(macAddress);

            //
            //Encrypt the uuid generatedValue
            //
            return CryptoUtil.encrypt(generatedPbeKey);

        } catch (Exception e) {
            throw new CryptoException(CryptoException.ErrorCode.ENCRYPTION_ERROR, e.getMessage(), e);
        }
    }

    /*
     * Generates new PBE Key Encrypts text or Decrypts text
     */
    public static void main(String[] args) {

        String returnValue = "";
        String pbeKey = "";

        String textToEncryptOrDecrypt = "";
        String operation = "";

        try {
            if (args == null || args.length == 0) {
                //
                // Generate a new PBE key
                //
                returnValue = generatePbeKey("");
                returnValue = VALID_VALUE + returnValue;

            } else if (args.length == 1) {
                //
                //Looks for UUID_
                //
                if (args[0].indexOf(UUID_) == 0) {

                    String[] split = args[0].split("_");
                    // "UUID_ab" splits into ["UUID", "ab"], so the address is "ab", and "UUID_a_b"
                    // yields only "a". A bare "UUID_" leaves no second element, and the resulting
                    // exception is printed by the catch below.
                    String macAddress = split[1];
                    returnValue = getUUIDGeneratedValue(macAddress);
                    returnValue = VALID_VALUE + returnValue;
                } else {
                    //
                    // Generate a new PBE key from the given value
                    //
                    returnValue = generatePbeKey(args[0]);
                    returnValue = VALID_VALUE + returnValue;
                }
            } else if (args.length > 1 && args.length < 4) {
                //
                // Encrypt or decrypt text with the given or a generated key
                //
                if (args.length == 2) {
                    //
                    // Generate a new PBE key
                    //
                    pbeKey = generatePbeKey("");

                } else if (args.length == 3) {
                    pbeKey = args[2];
                }

                // Has to be set before the first PbeEncryptionUtil call, because that class loads
                // its password only once. With two arguments the key is regenerated from the local
                // hardware address, so decrypting works only where that gives the same UUID as it
                // did at encryption.
                System.setProperty(PBE_SECURITY_KEY, pbeKey);

                textToEncryptOrDecrypt = args[0];
                operation = args[1];
                if (operation.equalsIgnoreCase(ENCRYPT)) {
                    returnValue = PbeEncryptionUtil.encrypt(textToEncryptOrDecrypt);
                } else if (operation.equalsIgnoreCase(DECRYPT)) {
                    returnValue = PbeEncryptionUtil.decrypt(textToEncryptOrDecrypt);
                }
                // An operation other than encrypt or decrypt leaves the result empty, so only the
                // prefix is printed.
                returnValue = VALID_VALUE + returnValue;

            } else {
                //
                // Invalid args
                //
                StringBuilder buildStr = new StringBuilder();
                for (String arg : args) {
                    buildStr.append(arg).append(",");
                }
                returnValue = "Invalid arguments:" + buildStr.toString();
            }

        } catch (Exception ex) {
            // Failures are printed rather than thrown, so the printed text is the only sign that
            // something went wrong.
            returnValue = ex.toString();
        }

        System.out.println(returnValue);
    }

}
