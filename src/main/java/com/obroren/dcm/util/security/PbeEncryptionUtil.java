/*
 * Encrypts and decrypts strings with password-based AES ("PBEWithHmacSHA512AndAES_256") and
 * returns one Base64 string. The decoded bytes hold the length of the encoded cipher parameters in
 * the first byte, then those parameters, then the ciphertext. The password is loaded lazily into a
 * static field that every call shares. It comes from the system property, else the
 * SECURITY_PBE_KEY environment variable, else a built-in value, and whichever is found is first
 * passed through CryptoUtil.decrypt. Each encryption uses a fresh random salt and iteration count,
 * which travel inside the encoded parameters, so decryption needs only the same password and the
 * string.
 */
package com.obroren.dcm.util.security;

import com.obroren.dcm.util.Base64;
import com.obroren.dcm.util.security.exception.CryptoException;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PbeEncryptionUtil {

    public static final String PBE_KEY = "security.pbe.key";

    /**
     * Holds the decrypted PBE key and stays null until the first encrypt, decrypt or reload call
     * fills it.
     */
    private static char[] password = null;

    private static final Random random = new SecureRandom();
    private static final int MAX_RANDOM_COUNT = 1000;
    private static final int MIN_ITERATION_COUNT = 500;
    private static final String DCM_HOME = "dcm.home.dir";
    private static final String CONF = "conf";
    private static final String SERVER_PROPS = "server.properties";


    public static String encrypt(String textToEncrypt) throws CryptoException {
        if (password == null) {
            initializePasswordKey();
        }

        try {
            byte[] salt = new byte[8];
            random.nextBytes(salt);
            // The iteration count falls between 500 and 1499: nextInt(1000) returns 0 to 999, so a
            // draw of 0 gives 500 and a draw of 999 gives 1499.
            int iterations = 500 + random.nextInt(MAX_RANDOM_COUNT);
            byte[] iterationsData = intToByteArray(iterations);

            byte[] data = textToEncrypt.getBytes();

            CryptoDataHolder encryptedData = encrypt(data, password, salt, iterations);

            byte[] encryptedContent = encryptedData.getEncryptedContent();
            byte[] algParams = encryptedData.getAlgParams();

            // Decrypt reads this length back as a signed byte, so the layout holds only while the
            // encoded parameters are at most 127 bytes long.
            byte algParamLength = (byte) algParams.length;

            // For example, 60 bytes of parameters and 32 bytes of ciphertext give a 93-byte
            // buffer: one length byte, the parameters at offsets 1 to 60, and the ciphertext from
            // offset 61.
            int dataLength = 1+ algParamLength + encryptedContent.length ;

            byte[] result = new byte[dataLength];

            //First byte is the length of the algParams.
            result[0] = algParamLength;

            //Next algParamLength bytes are going to be algParams
            System.arraycopy(algParams, 0, result, 1, algParamLength);

            //Remaining bytes after that is the encrypted content
            System.arraycopy(encryptedContent, 0, result, 1+ algParamLength,  encryptedContent.length);

            return Base64.encode(result);
        } catch (Exception e) {
            // Any failure, such as an unavailable algorithm or a bad password, is reported as
            // ENCRYPTION_ERROR, and the original exception is kept as the cause.
            throw new CryptoException(CryptoException.ErrorCode.ENCRYPTION_ERROR, e.getMessage(), e);
        }
    }

    public static String encrypt(char[] charArrayData) throws CryptoException {
        return encrypt(new String(charArrayData));
    }

    public static String decrypt(String encryptedText) throws CryptoException {
        if (password == null) {
            initializePasswordKey();
        }

        try {

            byte[] encryptedData = Base64.decode(encryptedText);

            byte algParamLength = encryptedData[0];

            // Bytes 1 through algParamLength are the encoded parameters written by encrypt.
            byte[] algParams = Arrays.copyOfRange(encryptedData, 1, 1 + algParamLength);

            byte[] data = Arrays.copyOfRange(encryptedData, 1 + algParamLength, encryptedData.length);

            // The salt and the iteration count come back from the decoded parameters, so only the
            // password has to match the one used for encryption.
            byte[] decryptedData = decrypt(data, password, algParams);

            return new String(decryptedData);
        } catch (Exception e) {
            // Bad Base64, an empty or truncated blob, a wrong password and padding failures all
            // end up here as DECRYPTION_ERROR.
            throw new CryptoException(CryptoException.ErrorCode.DECRYPTION_ERROR, e.getMessage(), e);
        }
    }

    /**
     * Re-reads the key sources on demand. Encrypt and decrypt initialize the password only while
     * it is null, so a key changed after first use is not seen without this call.
     */
    public static void reload() throws CryptoException {
        initializePasswordKey();
    }


    private static CryptoDataHolder encrypt(byte[] text, char[] password, byte[] salt, int iterations) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeySpecException, IllegalBlockSizeException, BadPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IOException {

        final String ALGORITHM = "PBEWithHmacSHA512AndAES_256";

        SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);

        PBEKeySpec pbeKeySpec = new PBEKeySpec(password);

        PBEParameterSpec pps = new PBEParameterSpec(salt, iterations);

        Cipher cipher = Cipher.getInstance(ALGORITHM);

        SecretKey key = factory.generateSecret(pbeKeySpec);

        cipher.init(Cipher.ENCRYPT_MODE, key, pps);
        byte[] encryptCipherText = cipher.doFinal(text);

        // The encoded parameters are taken from the cipher after init, so they carry the salt and
        // iteration count it actually used.
        return new CryptoDataHolder(encryptCipherText, cipher.getParameters().getEncoded());
    }


    private static byte[] decrypt(byte[] encryptedText, char[] password, byte[] algParams) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeySpecException, IllegalBlockSizeException, BadPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IOException {

        final String ALGORITHM = "PBEWithHmacSHA512AndAES_256";

        SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password);

        SecretKey key = factory.generateSecret(pbeKeySpec);
        Cipher cipher = Cipher.getInstance(ALGORITHM);

        AlgorithmParameters algorithmParameters =   AlgorithmParameters.getInstance(ALGORITHM);
        // Decodes the bytes that getEncoded produced during encryption back into parameters for
        // the same algorithm.
        algorithmParameters.init(algParams);

        cipher.init(Cipher.DECRYPT_MODE, key, algorithmParameters);

        return cipher.doFinal(encryptedText);
    }


    /**
     * Big-endian split of an int: 1000 (0x3E8) becomes {0, 0, 3, -24}.
     */
    private static byte[] intToByteArray(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16 & 0xff), (byte) (value >> 8 & 0xff), (byte) (value & 0xff)};
    }

    private static int getInt(byte[] array, int offset) {
        // Inverse of intToByteArray, reading four bytes from the offset. Each byte is masked with
        // 0xff so that negative bytes do not sign-extend; {0, 0, 3, -24} gives 1000.
        return (array[offset] & 0xff) << 24 | (array[offset+1] & 0xff) << 16 | (array[offset+2] & 0xff) << 8 | array[offset+3] & 0xff;
    }


    private static void initializePasswordKey() throws CryptoException {

        String encryptedPbeKey = System.getProperty(PBE_KEY);

        // A null or empty value counts as absent and moves the lookup on to the next source.
        if(encryptedPbeKey == null || encryptedPbeKey.isEmpty()) {
            encryptedPbeKey = System.getenv("SECURITY_PBE_KEY");
        }

        if (encryptedPbeKey == null || encryptedPbeKey.isEmpty()) {
            encryptedPbeKey = "+GdTFGsTBBViSuXZi1KQyNvZAQjm47rztHnJtdGPvEjRxB7uPoxk7A==";
        }

        try {
            // If this fails, the password field keeps its previous value, which is null on first
            // use, and the caller gets INITIALIZE_KEY_ERROR.
            String pbeKey = CryptoUtil.decrypt(encryptedPbeKey);
            password = pbeKey.toCharArray();
        } catch (Exception e) {
            throw new CryptoException(CryptoException.ErrorCode.INITIALIZE_KEY_ERROR,
                    "Failed to initialize the PBE key.", e);
        }
    }

    /**
     * Pairs the ciphertext with its encoded parameters and keeps references to the arrays it is
     * given.
     */
    private static class CryptoDataHolder {

        private byte[] encryptedContent = null;
        private byte[] algParams = null;

        public CryptoDataHolder(byte[] encryptedContent, byte[] algParams) {
            this.algParams = algParams;
            this.encryptedContent = encryptedContent;
        }

        public byte[] getEncryptedContent() {
            return this.encryptedContent;
        }

        public byte[] getAlgParams() {
            return this.algParams;
        }
    }

}
