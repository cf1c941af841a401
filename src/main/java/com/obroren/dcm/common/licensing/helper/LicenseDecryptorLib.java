/*
 * Maps a native license-decoding function and its output record through JNA, so Java can pass a
 * key and an instance id and read back the decoded fields. LicenseStruct mirrors the native layout
 * in its getFieldOrder order, with two DateStruct values embedded inside it.
 */
package com.obroren.dcm.common.licensing.helper;

import com.sun.jna.Library;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public interface LicenseDecryptorLib extends Library {
	/**
	 * The arrays below are one byte longer than these lengths, e.g. 13 bytes for the serial number
	 * and 17 for the instance id.
	 */
	public final static int MAX_SERIAL_LEN = 12;
	public final static int INST_ID_LEN = 16;

	/**
	 * The native call fills ld1 in place; LicenseDecryptor treats a return of -1 as failure.
	 */
	public int license_decode_spectre_vw(String lb,String iid,LicenseStruct.LicenseByReference ld1);

	public static class LicenseStruct extends Structure {
		public byte version;
		public byte productId;
		public byte serialNumber[] = new byte[MAX_SERIAL_LEN + 1];
		public byte instanceId[] = new byte[INST_ID_LEN + 1];
		public int oemId;
		public int licenseType;
		public int licenseCategory;
		public int portCount;
		public DateStruct licenseGenerationDate;
		public DateStruct licenseExpiryDate;

		public static class LicenseByReference extends LicenseStruct implements
				Structure.ByReference {
		}

		/**
		 * JNA lays out the fields in this list's order, and each name must match a public field;
		 * reordering the list shifts every later field's offset.
		 */
		protected List getFieldOrder() {
			return Arrays.asList(new String[] {
                    "version",
					"productId",
					"serialNumber",
					"instanceId",
					"oemId",
					"licenseType",
					"licenseCategory",
					"portCount",
					"licenseGenerationDate",
					"licenseExpiryDate"
            });
		}
	}

	/**
	 * The year is a short, while the month and day are single bytes.
	 */
	public static class DateStruct extends Structure {
		public short year;
		public byte month;
		public byte day;

		protected List getFieldOrder() {
			return Arrays.asList(new String[] { "year", "month", "day" });
		}
	}
}
