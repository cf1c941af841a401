/*
 * Declares the two kinds of user session, local and remote.
 */
package com.obroren.dcm.authentication.common.interfaces;

/**
 * Session constants.
 */
public class SessionConstants {

	public enum SessionType {
		LOCAL, REMOTE
	}
}
