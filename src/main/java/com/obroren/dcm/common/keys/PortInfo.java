/*
 * Holds port-attribute map keys, port-type texts and two threshold flags as interface constants,
 * plus two tables of raw-to-display label pairs. Each row in both tables is a two-element array,
 * raw text first and display text second. The partial table pairs fragments such as "-Port" with "
 * Port"; the full table pairs whole keys, port types and state codes with their labels.
 */
package com.obroren.dcm.common.keys;

public interface PortInfo {
	public static final String PORT_NAME_KEY = "jPortName";
	public static final String PORT_DESC_KEY = "portDesc";
	public static final String LIGHT_STATE_KEY = "jlightState";
	public static final String PORT_MODULE_KEY = "jPortMod";
	public static final String PORT_THRUPUT_KEY = "jPortThroughput";
	public static final String PORT_STATUS_KEY = "jPortStatus";
	/**
	 * PORT_TYPE_KEY and PORT_NUMBER_KEY share names with constants in NSInfo but hold different
	 * texts, so the imported class decides which key is used.
	 */
	public static final String PORT_TYPE_KEY = "jPortType";
	public static final String PORT_WWN_KEY = "jPortWwn";
	public static final String PORT_SPEED_KEY = "jPortSpeed";
	public static final String PORT_TRUNKED = "jPortTrunked";
	public static final String PORT_MASTER = "jPortMaster";
	public static final String BLADE_NUMBER_KEY = "SlotNum";
	public static final String PORT_NUMBER_KEY = "PortNum";
	public static final String USER_PORT_KEY = "UserPortNum";
	public static final String AREA_ID_KEY = "jAreaID";
	public static final String PORT_PROTOCOL_KEY = "jPortProtocol";
	public static final String FCIP_TUNNELUP_KEY = "jFcipTunnelUp";
	public static final String THRESHOLD_KEY = "FmThreshold";
	public static final String PORT_DATA_CHANGE_KEY = "PORT_DATA_CHANGE";
	public static final String LICENSED_PORT = "licensedPort";
	public static final String PORT_PERSISTENT_DISABLE = "persistentDisable";

	/*
	 * Port type values :
	 */
	public static final String F_PORT = "F-Port";
	public static final String L_PORT = "L-Port";
	public static final String E_PORT = "E-Port";
	public static final String AE_PORT = "AE-Port";
	public static final String AF_PORT = "AF-Port";
	public static final String G_PORT = "G-Port";
	public static final String U_PORT = "U-Port";
	/**
	 * EX_PORT uses the mixed case "Ex-Port", while VEX_PORT is in capitals before the hyphen;
	 * exact matching against these texts depends on that case.
	 */
	public static final String EX_PORT = "Ex-Port";
	public static final String VE_PORT = "VE-Port";
	public static final String VEX_PORT = "VEX-Port";
	public static final String GIGE_PORT = "GigE-Port";
	public static final String VIRTUAL_PORT = "Virtual-Port";
	public static final String TE_PORT = "TE-Port";
	public static final String N_PORT = "N-Port";
	public static final String UNKNOWN = "Unknown";
	public static final String VIRTUAL_PORT_DISPLAY = "Virtual Port";
	/**
	 * The threshold flags are Boolean values typed as Object: within threshold is TRUE, crossed is
	 * FALSE.
	 */
	public static final Object WITHIN_THRESHOLD = Boolean.TRUE;
	public static final Object CROSS_THRESHOLD = Boolean.FALSE;

	/*
	 * Conversion for port status labels
	 */
	public final static String[][] portInfoTranslationPartialStrings = { { "-Port", " Port" },
			{ "STEADY_", "Steady " }, { "SLOW_", "Slow " },
			{ "FAST_", "Fast " } };

	/**
	 * Several raw codes are padded with trailing spaces to nine characters, such as "No_Port  "
	 * and "Lock_Ref ", so a lookup must use the padded text. Not every port type above has a row:
	 * E_PORT does, but TE_PORT and N_PORT do not.
	 */
	public static final String[][] portInfoTranslationStrings = {
			{ LIGHT_STATE_KEY, "Light state" }, { PORT_MODULE_KEY, "Port mode" },
			{ PORT_THRUPUT_KEY, "Port throughput" }, { PORT_STATUS_KEY, "Port status" },
			{ PORT_TYPE_KEY, "Port type" }, { PORT_WWN_KEY, "Port WWN" }, { PORT_SPEED_KEY, "Port speed" },
			{ BLADE_NUMBER_KEY, "Slot number" }, { PORT_NUMBER_KEY, "Port number" },

			{ L_PORT, "L Port" }, { F_PORT, "F Port" }, { E_PORT, "E Port" }, { G_PORT, "G Port" },
			{ U_PORT, "U Port" }, { VIRTUAL_PORT, VIRTUAL_PORT_DISPLAY }, { "Isolated", "Isolated Port" },
			{ GIGE_PORT, "GigE Port" },
			{ "STEADY_BLACK", "Steady Black" }, { "STEADY_YELLOW", "Steady Yellow" },
			{ "SLOW_YELLOW", "Slow Yellow" }, { "FAST_YELLOW", "Fast Yellow" },
			{ "STEADY_GREEN", "Steady Green" }, { "SLOW_GREEN", "Slow Green" },
			{ "FAST_GREEN", "Fast Green" }, { "FLICKERING", "Flickering" }, { "No_Port  ", "No port" },
			{ "No_Module", "No module" }, { "Laser_Flt", "Laser fault" }, { "No_Light ", "No light" },
			{ "No_Sync  ", "No sync" }, { "In_Sync  ", "In sync" }, { "Port_Flt ", "Port fault" },
			{ "Diag_Flt ", "Diag fault" }, { "Lock_Ref ", "Lock ref" }, { "SW_BLADE", "Switch Blade" },
			{ "CP_BLADE", "CP Blade" } };
}
