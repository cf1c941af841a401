/*
 * Holds shared string constants used as names, translation keys, format names, unit names, help
 * keys and message keys. Each value repeats its constant's name except NUMBER. When such a key
 * goes through ResMgr.getResString and the loaded locale bundles lack it, the key text itself
 * comes back, so a missing entry shows on screen as the raw value.
 */
package com.obroren.dcm.common;

/**
 * This is a repository of strings used throughout the FM Products for various purposes such as naming things, translation codes, etc
 */

public class FmCommonDefStrings {
	/**
	 * Use to represent a THING
	 */
	public static final String ITEM = "ITEM";
	public static final String ITEMS = "ITEMS";
	public static final String FABRIC_MANAGER = "FABRIC_MANAGER";
	public static final String FABRICS = "FABRICS";
	public static final String SWITCHES = "SWITCHES";
	public static final String TASKS = "TASKS";
	/**
	 * The only value that differs from its constant name, so a locale entry for it must be keyed
	 * by "#" and not by the word NUMBER.
	 */
	public static final String NUMBER = "#";
	public static final String NAME = "NAME";
	public static final String STATUS = "STATUS";
	public static final String SUMMARY = "SUMMARY";
	public static final String DETAIL = "DETAIL";
	public static final String SELECTED = "SELECTED";

	/*
	 * Translation codes
	 */
	public static final String OF = "OF";
	/**
	 * ResMgr.getResOnOff looks up the literal keys "ON" and "OFF" and falls back to them, so these
	 * values must stay equal to those literals to name the same locale entries.
	 */
	public static final String ON = "ON";
	public static final String OFF = "OFF";
	/**
	 * Same pairing as ON and OFF: ResMgr.getResYesNo reads "YES" and "NO", and getResTrueFalse
	 * reads "TRUE" and "FALSE".
	 */
	public static final String YES = "YES";
	public static final String NO = "NO";
	public static final String TRUE = "TRUE";
	public static final String FALSE = "FALSE";
	public static final String PAGE_SIZE = "PAGE_SIZE";
	public static final String GET_ALL_ENTRIES = "GET_ALL_ENTRIES";
	public static final String GOTO_NEXT_PAGE = "GOTO_NEXT_PAGE";
	public static final String GOTO_PREV_PAGE = "GOTO_PREV_PAGE";
	public static final String SET_PAGE_SIZE_ = "SET_PAGE_SIZE_";

	public static final String ABORT = "ABORT";

	/*
	 * Formats
	 */

	public static final String BANDWIDTH_FORMAT = "BANDWIDTH_FORMAT";
	public static final String IP4_ADDR_FORMAT = "IP4_ADDR_FORMAT";
	public static final String WWN_FORMAT = "WWN_FORMAT";

	/*
	 * Bandwidth DefStrings
	 */
	public static final String KBITS_PER_SEC = "KBITS_PER_SEC";
	public static final String MBITS_PER_SEC = "MBITS_PER_SEC";
	public static final String GBITS_PER_SEC = "GBITS_PER_SEC";

	public static final String KBYTES_PER_SEC = "KBYTES_PER_SEC";
	public static final String MBYTES_PER_SEC = "MBYTES_PER_SEC";
	public static final String GBYTES_PER_SEC = "GBYTES_PER_SEC";

	public static final String BITS_PER_SEC = "BITS_PER_SEC";
	public static final String BYTES_PER_SEC = "BYTES_PER_SEC";

	/*
	 * Help strings
	 */
	public static final String BW_HELP_TEXT_WITH_ARGS = "BW_HELP_TEXT_WITH_ARGS";
	public static final String WWN_HELP = "WWN_HELP";
	public static final String IP4_ADDR_HELP = "IP4_ADDR_HELP";

	/**
	 * Error messages
	 */

	public static final String TASKS_ABORT = "TASKS_ABORT";
	public static final String TASKS_ABORT_CONFIRM = "TASKS_ABORT_CONFIRM";

	public static final String REFRESH_NEEDED = "REFRESH_NEEDED";

	public static final String STARTING_TASK_WITH_ARGS = "STARTING_TASK_WITH_ARGS";
}
