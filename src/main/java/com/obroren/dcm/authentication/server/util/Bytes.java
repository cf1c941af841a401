package com.obroren.dcm.authentication.server.util;

/**
 * Bytes operation utility
 * 
 */
public class Bytes {
	/**
	 * Given an integer, return a byte array representation
	 * 
	 * @param v
	 *            int
	 * @return byte[]
	 */
	public static byte[] Int2Bytes(int v) {
		// Big-endian: for example 0x01020304 gives {1, 2, 3, 4}. Negative values keep their
		// two's-complement bytes.
		byte[] bytes = new byte[4];
		bytes[0] = (byte) (((v) & (255 << 24)) >>> 24);
		bytes[1] = (byte) (((v) & (255 << 16)) >>> 16);
		bytes[2] = (byte) (((v) & (255 << 8)) >>> 8);
		bytes[3] = (byte) (((v) & (255)));
		return bytes;
	}

	/**
	 * Given a integer (0-255), return a byte
	 */
	public static byte Int2Byte(int v) {
		// Keeps only the low 8 bits, so 256 becomes 0 and 255 becomes the byte -1.
		return (byte) ((v) & 255);
	}

	/**
	 * Given an short, return a byte array representation
	 * 
	 * @param v
	 *            short
	 * @return byte[]
	 */
	public static byte[] Short2Bytes(short v) {
		byte[] bytes = new byte[2];
		// Big-endian two-byte form. The short is sign-extended to int first, but the mask keeps
		// only bits 8 to 15.
		bytes[0] = (byte) (((v) & (255 << 8)) >>> 8);
		bytes[1] = (byte) (((v) & (255)));
		return bytes;
	}

	/**
	 * Given a four byte array, return an integer; 0 if the array is shorter
	 */
	public static int IntByte2Int(byte[] bytes) {
		// A short array returns 0, which is indistinguishable from a real zero value. Bytes beyond
		// index 3 are ignored.
		if (bytes.length < 4)
			return 0;
		// Each byte is sign-extended when shifted, so the masks are needed. Without them, a byte
		// of -1 at index 3 would set all high bits. For example {0, 0, 0, -1} gives 255.
		return ((bytes[0] << 24) & (255 << 24))
				| ((bytes[1] << 16) & (255 << 16))
				| ((bytes[2] << 8) & (255 << 8)) | ((bytes[3]) & (255));
	}

	/**
	 * Given four byte, return an integer
	 */
	public static int IntByte2Int(byte byte1, byte byte2, byte byte3, byte byte4) {
		// Same masking as the array form; byte1 is the most significant byte.
		return ((byte1 << 24) & (255 << 24))
				| ((byte2 << 16) & (255 << 16))
				| ((byte3 << 8) & (255 << 8)) | ((byte4) & (255));
	}

	/**
	 * Given a two byte array, return the unsigned short value; 0 if the array is shorter
	 */
	public static int ShortByte2Int(byte[] bytes) {
		if (bytes.length < 2)
			return 0;
		// The result stays within 0 to 65535. For example {-1, -1} gives 65535, not -1.
		return ((bytes[0] << 8) & (255 << 8)) | ((bytes[1]) & (255));
	}

	/**
	 * Given two bytes, return the unsigned short value
	 */
	public static int ShortByte2Int(byte byte1, byte byte2) {
		return ((byte1 << 8) & (255 << 8)) | ((byte2) & (255));
	}

	/**
	 * Given a byte, return its unsigned value
	 */
	public static int Byte2Int(byte byte1) {
		// The mask turns a signed byte into 0 to 255. For example -1 gives 255.
		return ((byte1) & (255));
	}
}
