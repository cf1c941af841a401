/*
 * Central store of literal values for the HTTP connector: method names, request and response
 * header names and values, charset and media-type names, request defaults, and integer error codes
 * grouped by thousands (1000s authentication, 2000 context, 3000s I/O and connection, 4000s SSL
 * and certificates, 5000s fabric and license). The error codes lie above the HTTP status range,
 * and this package's exceptions keep either kind in one error code, as
 * HttpUtil.processReachability's switch over both shows. Every field is a compile-time constant,
 * so Java inlines the values into callers and a changed value takes effect only after callers are
 * recompiled.
 */
package com.obroren.dcm.http;

public class HttpConstants {
	
	/**
	 * These match the RequestType constant names in HttpRequest one for one, so RequestType.name()
	 * yields the same strings.
	 */
	public static final String GET_METHOD = "GET"; 
	public static final String POST_METHOD = "POST"; 
	public static final String HEAD_METHOD = "HEAD"; 
	public static final String OPTIONS_METHOD = "OPTIONS"; 
	public static final String PUT_METHOD = "PUT"; 
	public static final String DELETE_METHOD = "DELETE"; 
	public static final String TRACE_METHOD = "TRACE"; 
	
	/**
	 * Base of the authentication group; the specific authentication codes follow from 1001.
	 */
	public static final int GENERAL_AUTH_FAILURE = 1000;
	
	public static final int INVALID_AUTH_REQUEST_ERROR = 1001;
	public static final int MISSING_AUTHENTICATION_ERROR = 1002;
	public static final int INVALID_ENCRYPTION_DATA_ERROR = 1003;
	public static final int INVALID_USER_ERROR = 1004;
	public static final int INVALID_ACL_ERROR = 1005;
	public static final int INVALID_SESSION_ERROR = 1006;
	public static final int INVALID_AUTH_TYPE_ERROR = 1007;
	public static final int INVALID_CREDENTIALS_ERROR = 1008;
	public static final int INVALID_RANDOM_NUMBER_ERROR = 1009;
	public static final int INVALID_AUTH_FORMAT_ERROR = 1010;
	public static final int NOT_AUTHENTICATED_ERROR = 1011;
	public static final int AUTH_SERVER_NOT_REACHABLE_ERROR = 1012;
	public static final int SESSION_LIMIT_REACHED_ERROR = 1013;
	public static final int INVALID_SESSION_IP_ERROR = 1014;
	public static final int PASSWORD_EXPIRED_ERROR = 1015;
	public static final int ACCOUNT_LOCKED_ERROR = 1016;
	public static final int PASSWORD_INVALIDATED_ERROR = 1017;
	public static final int INVALID_PASSWORD_WARN_PERIOD_ERROR = 1018;
	public static final int INVALID_PASSWORD_LOWERCASE_ERROR = 1019;
	public static final int INVALID_PASSWORD_UPPERCASE_ERROR = 1020;
	public static final int INVALID_PASSWORD_DIGITS_ERROR = 1021;
	public static final int INVALID_PASSWORD_SPECIAL_CHARS_ERROR = 1022;
	public static final int INVALID_PASSWORD_LENGTH_ERROR = 1023;
	public static final int INVALID_PASSWORD_HISTORY_ERROR = 1024;
	public static final int INVALID_PASSWORD_POLICY_ERROR = 1025;
	public static final int MISC_PASSWORD_ERROR_ERROR = 1026;
	public static final int NOT_AUTHORIZED_CONTEXT_ERROR = 1027;
	public static final int INVALID_CONTEXT_ID_ERROR = 1028;
	/**
	 * No constant holds 1029. Codes used as case labels, as in processReachability, must differ
	 * from each other and from the HTTP statuses beside them, or the switch will not compile.
	 */
	public static final int ACCOUNT_DISABLED_ERROR = 1030;
	public static final int INVALID_AUTHORIZATION_ERROR = 1031;
	public static final int NON_PREFERRED_IP_ADDRESS_ERROR = 1032; 
	
	public static final int INVALID_AD_CONTEXT_ERROR = 2000; 
	
	/**
	 * HttpUtil.processReachability treats all four of these I/O codes as the host being
	 * unreachable.
	 */
	public static final int GENERAL_IO_FAILURE = 3000;
	public static final int CONNECTION_FAILURE = 3001;
	public static final int CONNECTION_TIMEOUT_ERROR = 3002;
	public static final int UNKNOWN_HOST_ERROR = 3003;
	
	/**
	 * Of the SSL and certificate codes, only CERTIFICATE_VALIDATION_FAILURE makes
	 * processReachability report unreachable.
	 */
	public static final int GENERAL_SSL_COMMUNICATION_ERROR = 4000;
	public static final int SSL_HANDSHAKE_ERROR = 4001;
	public static final int GENERAL_CERTIFICATE_ERROR = 4002;
	public static final int CERTIFICATE_VALIDATION_FAILURE = 4003;
	public static final int CERTIFICATE_ENCODING_ERROR = 4004;
	public static final int CERTIFICATE_EXPIRED = 4005;
	public static final int CERTIFICATE_NOT_YET_VALID = 4006;
	public static final int CERTIFICATE_PARSING_ERROR = 4007;
	public static final int HOSTNAME_VERIFICATION_FAILURE = 4008;
	
	public static final int FABRIC_UNSTABLE_ERROR = 5000; 
	/**
	 * LicenseException sets this code when its constructor is given none.
	 */
	public final static int WEB_TOOLS_LICENSE_ERROR = 5001;
	
	
	
	public static final String AUTHORIZATION_HEADER = "Authorization";
	public static final String CACHE_CONTROL_HEADER = "Cache-Control";
	public static final String CONNECTION_HEADER = "Connection";
	public static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
	public static final String CONTENT_LENGTH_HEADER = "Content-Length";
	public static final String CONTENT_TYPE_HEADER = "Content-Type";
	public static final String DATE_HEADER = "Date";
	public static final String HOST_HEADER = "Host";
	public static final String IF_MODIFIED_SINCE_HEADER = "If-Modified-Since";
	public static final String IF_UNMODIFIED_SINCE_HEADER = "If-Unmodified-Since";
	public static final String LAST_MODIFIED_HEADER = "Last-Modified";
	public static final String PRAGMA_HEADER = "Pragma";
	public static final String USER_AGENT_HEADER = "User-Agent";

	public static final String AD_ID_HEADER = "AdId";
	public static final String AD_NAME_HEADER = "AdName";
	
	public static final String SW_ROLE_HEADER = "swRole";
	public static final String SW_ROLE_DISABLED_VALUE = "Disabled";
	
	public static final String FABRIC_STATE_HEADER = "FabricState";
	public static final String FABRIC_STATE_REQUEST_HEADER = "FabricStateRequest"; 
	public static final String FABRIC_RECONFIGURING_RESPONSE_HEADER = "FabricReconfiguringResponse"; 
	
	public static final String WEB_LICENSE_HEADER = "Weblicense";
	public static final String WEB_LICENSE_REASON = "Reason";
	public static final String WEB_LICENSE_REASON_TEXT = "ReasonText";
	public static final String WEB_LICENSE_LOST_VALUE = "Lost";
	
	public static final String WEB_LICENSE_MISSING_HEADER = "WEB_LICENSE_MISSING";
	public static final String FABRIC_LICENSE_MISSING_HEADER = "FABRIC_LICENSE_MISSING";
	
	/**
	 * Charset names, passed as strings to APIs such as URLEncoder in HttpUtil.
	 */
	public static final String UTF_8 = "UTF-8";
	public static final String UTF_16 = "UTF-16";
	public static final String US_ASCII = "US-ASCII";
	public static final String ASCII = "ASCII";
	public static final String ISO_8859_1 = "ISO-8859-1";
	
	public static final String OCTET_STREAM_TYPE = "application/octet-stream";
	public static final String PLAIN_TEXT_TYPE = "text/plain";
	public static final String FORM_URLENCODED_TYPE = "application/x-www-form-urlencoded"; 
	
	public static final String DEFAULT_USER_AGENT = "Fabric Manager/5.x";
	public static final String LEGACY_USER_AGENT = "Application";
	public static final String DEFAULT_CACHE_CONTROL = "max-age=0";
	/**
	 * DEFAULT_CONTENT_CHARSET and DEFAULT_PROTOCOL_CHARSET alias the charset constants above, so
	 * changing a charset value changes these defaults too.
	 */
	public static final String DEFAULT_CONTENT_CHARSET = ISO_8859_1;
	public static final String DEFAULT_PRAGMA = "no-cache";
	public static final String DEFAULT_PROTOCOL_CHARSET = US_ASCII;
	/**
	 * Form encoding is the default body type, the same format URLEncoder produces in
	 * HttpUtil.utfEncode.
	 */
	public static final String DEFAULT_CONTENT_TYPE = FORM_URLENCODED_TYPE;
	/**
	 * Holds a configuration property name, not a numeric limit.
	 */
	public static final String BUFFER_WARN_TRIGGER_LIMIT = "http.connector.response.buffer.warnlimit";
	/**
	 * 5242880 is 5 × 1024 × 1024, i.e. 5 MiB when counted in bytes.
	 */
	public static final int MAX_CONTENT_LENGTH = 5242880;
	
	/**
	 * Private so the class is never instantiated; it serves only its static fields.
	 */
	private HttpConstants() {
	} // constructor
	
}
