/*
 * Groups enums that each pair a settings choice with an integer code and, for most of them, a
 * display string, along with static lookups that convert between the two forms. Every lookup is a
 * switch that repeats the constants' values as literals instead of reading the fields. Adding or
 * renumbering a constant therefore means editing the constant and its switch cases together. Input
 * that matches no case falls back to a per-enum default: a fixed constant, 0, -1 or the empty
 * string.
 */
package com.obroren.dcm.policyconfig.common.util;

public class SettingsConstants {
	
	public enum ProtocolType {
		FTP(0),
		SCP(1),
		SFTP(2);
		
		/**
		 * The code each constant is built with; getProtocolType matches literal cases rather than
		 * this field, so the two must be kept in step.
		 */
		int protocolCode;
		
		private ProtocolType(int arg) {
			this.protocolCode = arg;
		}
		
		/**
		 * A code that matches no case, such as 7 or -1, keeps the initial FTP, so the result is
		 * never null and an unknown code reads as FTP.
		 */
		public static ProtocolType getProtocolType(int type) {
			ProtocolType protocol = FTP;
			switch(type) {
				case 0 :
					protocol = FTP;
					break;
				case 1:
					protocol = SCP;
					break;
				case 2:
					protocol = SFTP;
					break;
				
			}
			return protocol;
		}
	}
	
	public enum TrapLevel {
		NONE("0-None", 0),
		CRITICAL("1-Critical", 1),
		ERROR("2-Error", 2),
		WARNING("3-Warning", 3),
		INFORMATIONAL("4-Info", 4),
		DEBUG("5-Debug", 5);
		
		String trap;
		int level;
		
		private TrapLevel(String trap, int level) {
			this.trap = trap;
			this.level = level;
		}
		
		public String getTrapName() {
			return trap;
		}
		
		public int getLevel() {
			return level;
		}

		/**
		 * Matching is exact and case sensitive, so "1-critical" falls through and returns 0, the
		 * same result as "0-None"; a null name makes the string switch throw NullPointerException.
		 */
		public static int getTrapLevel(String trapName) {
			int level = 0;
			switch(trapName) {
				case "0-None":
					level = 0;
					break;
				case "1-Critical":
					level = 1;
					break;	
				case "2-Error":
					level = 2;
					break;	
				case "3-Warning":
					level = 3;
					break;	
				case "4-Info":
					level = 4;
					break;	
				case "5-Debug":
					level = 5;
					break;	
			}
			return level;
		}
		
		/**
		 * Inverse of getTrapLevel for 0 through 5, so getTrapLevelName(getTrapLevel("3-Warning"))
		 * gives "3-Warning" back; any other number, e.g. 6, returns the empty string.
		 */
		public static String getTrapLevelName(int trapLevel) {
			String levelName = "";
			switch(trapLevel) {
				case 0:
					levelName = "0-None";
					break;
				case 1:
					levelName = "1-Critical";
					break;	
				case 2:
					levelName = "2-Error";
					break;	
				case 3:
					levelName = "3-Warning";
					break;	
				case 4:
					levelName = "4-Info";
					break;	
				case 5:
					levelName = "5-Debug";
					break;	
			}
			return levelName;
		}
		
	}
	
	public enum Authentication {
		CHAP("CHAP", 0),
		PAP("PAP", 1),
		PEAP_MSCHAPV2("PEAP-MSCHAPV2", 2);
		
		String auth;
		
		int value;
		
		private Authentication(String auth, int value) {
			this.auth = auth;
			this.value = value;
		}
		
		public String getAuthName() {
			return auth;
		}

		public int getAuthValue() {
			return value;
		}
		
		/**
		 * An unknown name returns 0, which cannot be told apart from "CHAP"; null throws
		 * NullPointerException from the string switch.
		 */
		public static int getAuthLevel(String authName) {
			int level = 0;
			switch(authName) {
				case "CHAP":
					level = 0;
					break;
				case "PAP":
					level = 1;
					break;	
				case "PEAP-MSCHAPV2":
					level = 2;
					break;	
			}
			return level;
		}
		
		/**
		 * This static overload maps a number to a name, while the instance getAuthValue() returns
		 * the number; codes outside 0 to 2 give the empty string.
		 */
		public static String getAuthValue(int authLevel) {
			String authValue = "";
			switch(authLevel) {
				case 0:
					authValue = "CHAP";
					break;
				case 1:
					authValue = "PAP";
					break;	
				case 2:
					authValue = "PEAP-MSCHAPV2";
					break;	
			}
			return authValue;
		}
		
	}
	
	public enum NotifyType {
		TRAP("TRAP", 0),
		INFORM("INFORM", 1);
		
		String type;
		
		int value;
		
		private NotifyType(String type, int value) {
			this.type = type;
			this.value = value;
		}
		
		public String getTypeName() {
			return type;
		}

		public int getTypeValue() {
			return value;
		}
		
		/**
		 * Unlike getAuthLevel, this starts at -1, so an unknown type such as "trap" returns -1 and
		 * is not mistaken for TRAP (0).
		 */
		public static int getNotifyValue(String authName) {
			int level = -1;
			switch(authName) {
				case "TRAP":
					level = 0;
					break;
				case "INFORM":
					level = 1;
					break;	
			}
			return level;
		}
		
		/**
		 * Any number other than 0 or 1 gives the empty string.
		 */
		public static String getNotifyType(int authLevel) {
			String authValue = "";
			switch(authLevel) {
				case 0:
					authValue = "TRAP";
					break;
				case 1:
					authValue = "INFORM";
					break;	
			}
			return authValue;
		}
		
	}
	
	public enum EncryptionLevel {
		NONE("NONE", 0),
		AES256("AES256", 1);
		
		/**
		 * For both constants this string matches the constant's own name, e.g. "AES256".
		 */
		String name;
		
		int value;
		
		private EncryptionLevel(String name, int value) {
			this.name = name;
			this.value = value;
		}
		
		public String getName() {
			return name;
		}

		public int getValue() {
			return value;
		}
		
		/**
		 * An unknown name returns -1, which is kept apart from NONE (0).
		 */
		public static int getEncryptionValue(String name) {
			int level = -1;
			switch(name) {
				case "NONE":
					level = 0;
					break;
				case "AES256":
					level = 1;
					break;	
			}
			return level;
		}
		
		public static String getEncryption(int level) {
			String authValue = "";
			switch(level) {
				case 0:
					authValue = "NONE";
					break;
				case 1:
					authValue = "AES256";
					break;	
			}
			return authValue;
		}
		
	}
	
	public enum AccessLevel {
		READ_ONLY("Read Only", 0),
		READ_WRITE("Read/Write", 1);
		
		int level;
		
		String levelName;
		
		private AccessLevel(String levelName, int level) {
			this.level = level;
			this.levelName = levelName;
		}
		
		public String getLevelName() {
			return levelName;
		}
		
		public int getLevel() {
			return level;
		}
		
		/**
		 * Any number other than 1, e.g. 5, yields READ_ONLY, so unknown input maps to the narrower
		 * access.
		 */
		public static AccessLevel getAccessLevel(int level) {
			AccessLevel access = READ_ONLY;
			switch(level) {
				case 0:
					access = READ_ONLY;
					break;
				case 1:
					access = READ_WRITE;
					break;	
			}
			return access;
		}
	}
	
	public enum ConfigurationStatus {
		EMPTY(0),
		INCOMPLETE(1),
		COMPLETE(2);
		
		int mode;
		
		private ConfigurationStatus(int mode) {
			this.mode = mode;
		}
		
		public int getMode() {
			return mode;
		}
		
		/**
		 * An unknown mode, e.g. 5, yields INCOMPLETE rather than EMPTY, because that is the
		 * initial value of status.
		 */
		public static ConfigurationStatus getConfigurationStatus(int mode) {
			ConfigurationStatus status = INCOMPLETE;
			switch(mode) {
				case 0:
					status = EMPTY;
					break;
				case 1:
					status = INCOMPLETE;
					break;
				case 2:
					status = COMPLETE;
					break;
			}
			return status;
		}
	}

}
