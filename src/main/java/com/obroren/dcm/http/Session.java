package com.obroren.dcm.http;

import java.util.Map;
import java.util.Set;

/**
 * An authenticated user session on a switch, as the switch describes it (user, role, virtual
 * fabric and admin domain context).
 */
public interface Session {

	String getAttribute(String name);

	Map<String, String> getAttributes();

	/**
	 * Keyed by integer VF id, with a string value for each id.
	 */
	Map<Integer, String> getAuthorizedVfIdRoleMap();

	String getChassisAccessRole();

	int getCurrentVfId();

	Set<Integer> getDefinedVfIds();

	Set<Integer> getDefinedAdIds();

	/**
	 * Effective AD ids are strings, while the defined AD and VF id sets hold integers.
	 */
	Set<String> getEffectiveAdIds();

	Set<Integer> getManageableVfIds();

	int getHomeVfId();

	String getId();

	String getRole();

	String getUsername();

	void invalidate();

	boolean isAdEnabled();

	boolean isValid();

	boolean isContextManageable();

	boolean isVfEnabled();

	boolean isVfSupported();

	boolean isAdminRole();

	void removeAttribute(String name);

	void setAttribute(String name, String value);

} // end
