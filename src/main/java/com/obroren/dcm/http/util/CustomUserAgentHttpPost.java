/*
 * Wraps the static HttpPost.postData overloads so that each request carries a user agent, Fabric
 * Manager by default, and optionally an AD context id. The short overloads fill in the default
 * agent and a null adId, then delegate to one of three full forms. Each full form sets the agent
 * (and a non-blank id) through inherited static setters, calls the matching HttpPost.postData, and
 * clears the agent in a finally block. As a result, the agent is set just before the post and
 * cleared right after, whether the post returns or throws.
 */
package com.obroren.dcm.http.util;

import java.util.Hashtable;

public class CustomUserAgentHttpPost extends HttpPost {
	/**
	 * Agent sent when a caller uses an overload without an agentName parameter.
	 */
	private static String DEFAULT_USER_AGENT = "Fabric Manager";

	public CustomUserAgentHttpPost(String[] args) {
		super(args);
	}

	public static int postData(String url, Hashtable nvp, StringBuffer rData, String userName, String password) {
		return postData(url, nvp, rData, userName, password, DEFAULT_USER_AGENT);
	}

	/**
	 * The finally block runs clearAgentName even when HttpPost.postData throws.
	 */
	public static int postData(String url, Hashtable nvp, StringBuffer rData, String userName, String password,
			String agentName) {
		try {
			setUserAgent(agentName);
			return HttpPost.postData(url, nvp, rData, userName, password);
		} finally {
			clearAgentName();
		}
	}

	public static int postData(String url, String[] names, String[] values, boolean read, boolean write,
			boolean usePW, String user, String passwd, StringBuffer rData, String searchString) {
		return postData(url, names, values, read, write, usePW, user, passwd, rData, searchString, DEFAULT_USER_AGENT,
				null);
	}

	/**
	 * Same as the ten-argument postData, but passes adId through to the full form, which applies
	 * it only when it is non-blank.
	 */
	public static int postDataInADContext(String url, String[] names, String[] values, boolean read, boolean write,
			boolean usePW, String user, String passwd, StringBuffer rData, String searchString, String adId) {
		return postData(url, names, values, read, write, usePW, user, passwd, rData, searchString, DEFAULT_USER_AGENT,
				adId);
	}

	public static int postData(String url, String[] names, String[] values, boolean read, boolean write,
			boolean usePW, String user, String passwd, StringBuffer rData, String searchString, String agentName,
			String adId) {
		try {
			setUserAgent(agentName);
			// Blank ids are skipped: an adId of two spaces trims to length 0, so setAdId is not
			// called.
			if (adId != null && adId.trim().length() > 0) {
				setAdId(adId);
			}
			return HttpPost.postData(url, names, values, read, write, usePW, user, passwd, rData, searchString);
		} finally {
			clearAgentName();
		}
	}

	/**
	 * Adds readTillEnd and testAuthentication, which are passed unchanged to the matching HttpPost
	 * overload.
	 */
	public static int postData(String url, String[] names, String[] values, boolean read, boolean write,
			boolean usePW, String user, String passwd, StringBuffer rData, String searchString, boolean readTillEnd,
			boolean testAuthentication) {
		return postData(url, names, values, read, write, usePW, user, passwd, rData, searchString, readTillEnd,
				testAuthentication, DEFAULT_USER_AGENT, null);
	}

	public static int postDataInADContext(String url, String[] names, String[] values, boolean read, boolean write,
			boolean usePW, String user, String passwd, StringBuffer rData, String searchString, boolean readTillEnd,
			boolean testAuthentication, String adId) {
		return postData(url, names, values, read, write, usePW, user, passwd, rData, searchString, readTillEnd,
				testAuthentication, DEFAULT_USER_AGENT, adId);
	}

	/**
	 * Follows the same sequence as the twelve-argument form; only the HttpPost overload it
	 * forwards to differs.
	 */
	public static int postData(String url, String[] names, String[] values, boolean read, boolean write,
			boolean usePW, String user, String passwd, StringBuffer rData, String searchString, boolean readTillEnd,
			boolean testAuthentication, String agentName, String adId) {
		try {
			setUserAgent(agentName);
			if (adId != null && adId.trim().length() > 0) {
				setAdId(adId);
			}
			return HttpPost.postData(url, names, values, read, write, usePW, user, passwd, rData, searchString,
					readTillEnd, testAuthentication);
		} finally {
			clearAgentName();
		}
	}
}
