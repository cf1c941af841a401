package com.obroren.dcm.util.security;

import com.obroren.dcm.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;


/**
 * Blowfish encryption under a key derived at first use from a number sieve, plus an HMAC-SHA1
 * helper. The sieve state lives in static fields shared by all callers.
 */
public class CryptoUtil {

    /**
     * Algorithm used for Message Authentication Code
     */
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    private static String secretKey = null;

    private static boolean[] mMap;
    private static int mTop;
    private static int mSize;

    private static final Object LOCK = new Object();

    /**
     * Encrypt the data using a key
     *
     * @param secret
     *            the data to encrypt
     * @return A BASE64 encoded, encrypted String
     *
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String encrypt(String secret) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return encrypt(secret.getBytes());
    }

    /**
     * Encrypt the data using a key
     *
     * @param secret
     *            the data to encrypt
     * @return A BASE64 encoded, encrypted String
     *
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String encrypt(byte[] secret) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        try {
            // The derived key is computed once and kept for the life of the class. Any failure
            // while deriving it is reported as InvalidKeyException.
            if (secretKey == null) {
                synchronized (LOCK) {
                    if (secretKey == null) {
                        secretKey = getSecretKey();
                    }
                }
            }
        } catch (Exception e) {
            throw new InvalidKeyException(e.getMessage());
        }

        // getBytes uses the platform default charset, both here and on the plain text. Encrypt and
        // decrypt must therefore run under the same default charset.
        byte[] keybytes = secretKey.getBytes();
        SecretKeySpec key = new SecretKeySpec(keybytes, "Blowfish");

        // "Blowfish" alone leaves mode and padding to the provider default, so encrypt and decrypt
        // must name the same transformation.
        Cipher cipher = Cipher.getInstance("Blowfish");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] encoding = cipher.doFinal(secret);

        return Base64.encode(encoding);
    }

    /**
     * Decrypt the data using a key
     *
     * @param secret
     *            the data to decrypt
     * @return The decrypted String
     *
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String decrypt(String secret) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        byte[] decode = null;
        try {
            if (secretKey == null) {
                synchronized (LOCK) {
                    if (secretKey == null) {
                        secretKey = getSecretKey();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidKeyException(e.getMessage());
        }

        // Checked exceptions are rethrown unchanged. Any unchecked exception from Base64.decode or
        // the cipher propagates as is.
        try {

            Cipher cipher = Cipher.getInstance("Blowfish");

            byte[] keybytes = secretKey.getBytes();
            SecretKeySpec key = new SecretKeySpec(keybytes, "Blowfish");

            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] encoding = Base64.decode(secret);
            decode = cipher.doFinal(encoding);
        } catch (NoSuchAlgorithmException ex) {
            throw ex;
        } catch (NoSuchPaddingException ex) {
            throw ex;
        } catch (InvalidKeyException ex) {
            throw ex;
        } catch (IllegalBlockSizeException ex) {
            throw ex;
        } catch (BadPaddingException ex) {
            throw ex;
        }

        return new String(decode);
    }

    /**
     * Compute the Message Authentication Code on the data using a key
     *
     * @param data
     *            the String for which we will compute the MAC
     * @param key
     *            the key used to compute the MAC
     * @return A String with the Base64 encoded MAC computed
     *
     * @throws SignatureException
     */
    public static String calculateRFC2104HMACSHA1(String data, String key) throws SignatureException {
        String result = null;
        try {
            // A null key or null data throws inside the try and surfaces as SignatureException
            // carrying only the message.
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(data.getBytes());
            // Uses the JDK encoder, not the project's Base64 used by encrypt and decrypt.
            result = java.util.Base64.getEncoder().encodeToString(rawHmac);
        } catch (Exception e) {
            throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
        }
        return result;
    }

    /*
     * Derive the secret key. The resulting key is a 16 character String.
     */
    private final static String getSecretKey() throws Exception {

        // The sieve must be built before numKeys, which reads mMap and mSize.
        keySieve(1000000);

        long n1 = 15000;
        long n2 = 25000;
        long n3 = 35000;

        try {
            n1 = numKeys(115196, 319199);
            n2 = numKeys(319199, 724199);
            n3 = numKeys(n1, n2);
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        // Each number has at least 7 digits, since nextNthKey never returns less than its start.
        // The concatenation therefore has at least 21 characters, and the substring cannot fail.
        String key = new String(String.valueOf(nextNthKey(1151964, (int) n1))
                + String.valueOf(nextNthKey(7241998, (int) n2)) + String.valueOf(nextNthKey(3191994, (int) n3)));

        return (key.substring(0, 16));
    }

    /*
     * Build the sieve; sieve_size is the upper limit for numbers in the sieve
     */
    private static void keySieve(int sieve_size) {

        int i, k, top, map_size, square_size;
        int incr1 = 4;

        // A size of 0 keeps the previous mSize.
        if (sieve_size != 0)
            mSize = sieve_size;
        top = (toIndex(mSize) + (mSize % 2));
        // One flag per number of the form 6k±1 up to mSize; for 1000000 that is 333334 entries.
        // false means not yet marked composite.
        map_size = toIndex(mSize) + 1;
        mMap = new boolean[map_size];
        for (i = 0; i < map_size; i++) {
            mMap[i] = false; /* assume all primes */
        }
        square_size = (int) Math.sqrt(mSize);
        // i steps 5, 7, 11, 13, ... (alternating +2, +4), and k is toIndex(i). Factors above the
        // square root need no pass, since their composite multiples have a smaller factor.
        for (i = 5, k = 1; i <= square_size; i += (incr1 = 6 - incr1), k++) {
            if (!mMap[k]) /* mark all multiples of i as composite */
            {
                // Marking starts at i*i because smaller multiples were already marked by a smaller
                // factor. For i = 5, n starts at 8 and incr2 alternates 3 and 7, marking indices
                // 8, 11, 18, 21, i.e. 25, 35, 55, 65.
                int n = toIndex(i * i);
                int incr2 = 2 * i - (toIndex(i * (i + 6 - incr1)) - n);
                while (n < top) {
                    mMap[n] = true;
                    incr2 = 2 * i - incr2;
                    n += incr2;
                }
            }
        }

    }

    /*
     * How many keys are between start and stop
     */
    private static long numKeys(long start, long stop) throws Exception {
        long count = 0;

        // Arguments may come in either order.
        if (stop < start) {
            long temp = start;
            start = stop;
            stop = temp;
        }
        if (stop < 2)
            return 0;
        if (stop < 3)
            return 1;
        if (stop < 5)
            return 2;

        if (start <= 2)
            count++;
        else if (start <= 3)
            count += 2;

        // Moves both ends onto numbers of the form 6k±1, the only ones the map holds.
        while ((start % 2 == 0) || (start % 3 == 0)) {
            start++;
        }
        while ((stop % 2 == 0) || (stop % 3 == 0)) {
            stop--;
        }

        // Within the sieve the flags are counted directly; beyond it each candidate is tested on
        // its own.
        if (stop < mSize) {
            int i, strt = toIndex((int) start), stp = toIndex((int) stop);

            for (i = strt; i <= stp; i++) {
                if (!mMap[i])
                    count++;
            }
        } else {

            int incr = 4;
            // incr alternates 2 and 4 from start, so i stays on the 6k±1 numbers.
            if (((start / 3) % 2) == 0)
                incr = 2;

            long i = start;
            while (i <= stop) {
                incr = 6 - incr;
                if (_isKey(i))
                    count++;
                i += incr;
            }
        }
        return count;
    }

    /*
     * Get the n-th next key after start
     */
    private static long nextNthKey(long start, int n) {
        long key = start;
        for (int num = 0; num < n; num++) {
            try {
                key = nextKey(key);
            } catch (Exception ex) {
                // On failure the last key reached is returned, so fewer than n steps may have been
                // taken.
                return key;
            }
        }
        return key;
    }

    private static long nextKey(long x) throws Exception {

        int loops = 0;

        // Below 2 the answer is 2; otherwise only odd numbers are tried.
        if (x < 2)
            return 2;

        if (x % 2 == 0)
            x++;
        else
            x += 2;

        while (true) {
            if (isKey(x)) {
                break;
            }
            loops++;
            x += 2;
        }

        return x;
    }

    private static boolean isKey(long x) throws Exception {

        if (x < 2) {
            return false;
        }
        if ((x == 2) || (x == 3)) {
            return true;
        }

        // Only 6k±1 values get past here, which is what the map indexes.
        if ((x % 2 == 0) || (x % 3 == 0)) {
            return false;
        }
        return _isKey(x);
    }

    /*
     * Simple check to see if x is in sieve.
     */
    private static boolean _isKey(long x) throws Exception {

        if (x < mTop) {
            return (!(mMap[toIndex((int) x)]));
        } else {
            return (_smallestFactor(x) == 1);
        }
    }

    private static int _smallestFactor(long x) throws Exception {

        long sqrtx = (long) Math.sqrt(x);

        // Trial division reads the map up to sqrt(x), so it must stay within the sieve.
        if (sqrtx > mSize) {

            throw new Exception("smallestFactor: too big");
        }

        int sqtx = (int) sqrtx;

        int incr1 = 4;

        // Only divisors of the form 6k±1 not marked composite are tried, since callers have
        // already excluded 2 and 3. Returns 1 when none divides x.
        for (int i = 5, n = 1; i <= sqtx; i += (incr1 = 6 - incr1), n++) {
            if (mMap[n])
                continue;
            if ((x % i) == 0)
                return i;
        }
        return 1;
    }

    /*
     * only need to store odd values: we start at 3 and alternate incrementing by 2 then 4. Core result:
     * Since the odds only increment by 2 then 4, the index increments by 0 then 1 Therefore, we can divide by three
     * and get the index
     */
    private static int toIndex(int x) {
        // For example 5→1, 7→2, 11→3, 13→4.
        return (x / 3);
    }

    /**
     * Round-trip demo that encrypts the argument, or a fixed sentence, and prints both forms.
     */
    public static void main(String[] args) throws Exception {
        String secret = "If you can read this, the test passed!";
        if (args.length > 0) {
            secret = args[0];
        }
        String encryptedKey = encrypt(secret);
        System.out.println("Encrypted key is: " + encryptedKey);
        String decryptedKey = decrypt(encryptedKey);
        System.out.println("Decrypted key is: " + decryptedKey);
    }

}
