package com.obroren.dcm.maps.shared.dto;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * Response message definitions for Maps Config messages.
 */
public enum MapsConfigMessage implements Serializable {

	// Group Management Response
	SUCCESS_RETREIVAL_GROUP("Successfully retreived the Groups for the switch"),
	SUCCESS_CREATE_OR_MODIFY_GROUP("Successfully created / modfied the group(s) on the switch."),
	SWITCH_NOT_FOUND("Specified switch ID not found in database"),
	/**
	 * Two constants are declared on this line, and every constant's message is used as a
	 * MessageFormat pattern when format is given arguments.
	 */
	SWITCH_NOT_MANAGEABLE("Switch is not manageable"), DATABASE_OPERATION_FAILED("Database operation is failed"),
	CAL_EXCEPTION("Failed to get a CAL Connection"),
	FAIL_RETREIVAL_GROUP("Failed to retreive the group(s) from the switch"),
	FAIL_CREATE_OR_MODIFY_GROUP("Failed to create / modify group(s) on the switch"),
	NO_GROUPS_ON_SWITCH("No Groups present on the switch"),
	NO_FC_CIRCUIT_GROUPS("No FC or Circuit Groups present on the switch"),
	FAIL_DELETE_GROUP("Failed to delete the groups"),
	SUCCESS_DELETE_GROUP("Successfully deleted the group from the switch"),

	SUCCESS_REMOVE_FLOW("Successfully deimported the flow from the switch"),

	UNKNOWN_EXCEPTION("Unknown Exception");

	/**
	 * Enum constants are serialized by name, so this UID has no effect, and renaming a constant
	 * breaks any stored or sent value that uses the old name.
	 */
	private static final long serialVersionUID = 1L;
	private String messageStr;

	MapsConfigMessage(String messageStr) {
		this.messageStr = messageStr;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		return messageStr;
	}

	/**
	 * Formats the message with the given arguments.
	 *
	 * @param arguments
	 *            the arguments
	 * @return the message itself if no arguments are given, the formatted message otherwise
	 */
	public String format(Object... arguments) {
		// With no arguments the text is returned unchanged. With arguments it goes through
		// MessageFormat, where a single quote starts a quoted section and "{0}" is replaced, so a
		// message text containing an apostrophe would lose it.
		return (arguments.length == 0 ? messageStr : MessageFormat.format(messageStr, arguments));
	}
}
