package com.obroren.dcm.names.exception;

/**
 * The first group describes request-level failures; constants from INVALID_USERNAME_PASSWORD on
 * mark a specific name as invalid.
 */
public enum NamesErrorConstants {
	REQUEST_FAILED,
	NOT_CAPABLE,//names feature is not present on LF device
	INVALID_SESSION,//no session found on the input DatabaseDocument object
	NOT_MANAGEABLE,
	LINK_UNAVAILABLE,
	SWITCH_UNREACHABLE,
	BMODEL_AUTH_FAILS,
	BMODEL_INVALID_URL,
	
	/* below constants are used for indicating the name is invalid */
	/* returned from local model*/
	INVALID_USERNAME_PASSWORD,
	INVALID_NAME,
	INVALID_SWITCH_NAME_FOS,
	INVALID_SWITCH_NAME_TATOONIE_PLUS_FOS,
	INVALID_SWITCH_NAME_EOS,
	INVALID_PORT_NAME,
	INVALID_PORT_NAME_FOS,
	INVALID_PORT_NAME_EOS,
	INVALID_ECLIPSE_ROUTER_NAME,
	INVALID_ECLIPSE_ROUTER_PORT_NAME,
	EMPTY_SWITCH_NAME,
	/*Error Code from firmware*/
	UNAUTHORIZED_WWN,
	NAME_EXCEED_MAX_LEN,
	DUPLICATE_NAME,
	DUPLICATE_FABRIC_NAME,/*During revert operation duplicate info recieved is different from modify operation*/
	DUPLICATE_NAME_KEY,
	INVALID_WWN,
	DUPLICATE_WWN,
	INVALID_IMPORT_FILE,
	INVALID_IMPORT_WWN,
	EMPTY_NAME,
	ECLIPSE_ROUTER_INVALID_RESPONSE,
	INVALID_FOS_NAME,
    INVALID_FABRIC_NAME,
    EMPTY_FOSNAME
}
