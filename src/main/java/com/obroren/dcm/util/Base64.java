package com.obroren.dcm.util;

/**
 * Base64 with the standard alphabet and padding, without line breaks; decoding also takes MIME input.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * Copies the range first. An offset or length outside data throws IndexOutOfBoundsException
     * from arraycopy.
     */
    public static String encode(byte[] data, int offset, int length) {
        byte[] part = new byte[length];
        System.arraycopy(data, offset, part, 0, length);
        return encode(part);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
