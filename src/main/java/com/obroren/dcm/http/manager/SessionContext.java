/*
 * Holds the state kept for one session: timestamps, a stale flag, the auth token and type, and a
 * Session whose id is cached next to it. Attribute maps from callers flow through
 * setUserSessionAttributes into the nested UserSession, which merges them with any earlier
 * attributes and stamps the renewal time. UserSession stores flat string attributes and parses
 * comma-separated id lists, booleans and numbers out of them on every read, so each accessor
 * reflects the map as it stands at that moment. equals and hashCode compare the timestamps, stale
 * flag, session and session id, and leave out the token and auth type.
 */
package com.obroren.dcm.http.manager;

import com.obroren.dcm.http.AuthToken;
import com.obroren.dcm.http.BasicAuthTokenFactory.AuthenticationType;
import com.obroren.dcm.http.HttpUtil;
import com.obroren.dcm.http.Session;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class SessionContext implements Serializable {
    private static final long serialVersionUID = -4836521652257670826L;

    private long creationTime;
    private long lastAccessedTime;
    /**
     * Stays 0 until setUserSession or setLastRenewedTime runs, so toString then prints the epoch
     * date.
     */
    private long lastRenewedTime;
    private AuthToken authToken;
    private AuthenticationType authType;
    private Session session;
    /**
     * Copy of the session's id, taken only when setSession runs.
     */
    private String sessionId;
    private static final String QUOTE_COMMA = "', ";
    private boolean isStaleSession = false;

    /**
     * Creation and last-access times come from two separate Calendar reads, so they can differ by
     * a millisecond; every other field starts at its default.
     */
    public SessionContext() {
        this.creationTime = Calendar.getInstance().getTimeInMillis();
        this.lastAccessedTime = Calendar.getInstance().getTimeInMillis();
    }

    public AuthToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
    }

    public void setAuthType(AuthenticationType authType) {
        this.authType = authType;
    }

    public AuthenticationType getAuthType() {
        return authType;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * Delegates to the synchronized setUserSession, so concurrent updates to the same context run
     * one after another on this object instead of each merging from the same old map.
     */
    public void setUserSessionAttributes(Map<String, String> sessionAttribs) {
        setUserSession(sessionAttribs);
    }

    /**
     * Either replaces session with a new UserSession holding attrs as given, or, when a
     * UserSession is already present, builds a fresh map from the old attributes and then attrs,
     * so the new value wins on a duplicate key; for example, old {user=a, valid=false} plus
     * {valid=true} gives {user=a, valid=true}.
     */
    private synchronized void setUserSession(Map<String, String> attrs) {
        // If session is not set or session not instance of userSession, initialize session
        // else update userSession attribute map
        if (session == null || !(session instanceof UserSession)) {
            // Goes through setSession, so the cached sessionId is read from the new attribute map;
            // a session of any other Session type is discarded here.
            setSession(new UserSession(attrs));
        } else {
            // A null attrs leaves an existing UserSession untouched. This branch does not call
            // setSession, so the cached sessionId keeps its earlier value even when attrs carry a
            // new sessionId entry.
            if (attrs != null) {
                // A new map is built rather than writing into the old one, so the map object
                // handed in earlier is not modified.
                Map<String, String> sessionAttrs = new HashMap<String, String>();
                Map<String, String> oldAttrs = ((UserSession) session).getSessionAttributes();
                if (oldAttrs != null) {
                    sessionAttrs.putAll(oldAttrs);
                }
                sessionAttrs.putAll(attrs);
                ((UserSession) session).setSessionAttributes(sessionAttrs);
            }
        }
        // Runs on every call, including when attrs is null.
        this.lastRenewedTime = System.currentTimeMillis();

    }

    public Session getSession() {
        return session;
    }

    /**
     * Sets the Session
     * @param session
     */
    public void setSession(Session session) {
        // The id is read before the field is assigned, so a null session throws
        // NullPointerException and leaves both fields unchanged; for a UserSession the id is its
        // sessionId attribute.
        setSessionId(session.getId());
        this.session = session;
    }

    /**
     * @return the lastaccessedTime
     */
    public long getLastAccessedTime() {
        return lastAccessedTime;
    }

    /**
     * @param lastaccessedTime the lastaccessedTime to set
     */
    public void setLastAccessedTime(long lastaccessedTime) {
        this.lastAccessedTime = lastaccessedTime;
    }

    /**
     * False when no auth type has been set, because null never equals CUSTOM_BASIC.
     */
    public boolean isAuthTypeCustomBasic() {
        return getAuthType() == AuthenticationType.CUSTOM_BASIC;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    
    public void setStaleSession(boolean isStaleSession){
    	this.isStaleSession = isStaleSession;
    }

    public boolean isStaleSession(){
    	return this.isStaleSession;
    }

    /**
	 * @return the lastRenewedTime
	 */
	public long getLastRenewedTime() {
		return lastRenewedTime;
	}

	/**
	 * @param lastRenewedTime the lastRenewedTime to set
	 */
	public void setLastRenewedTime(long lastRenewedTime) {
		this.lastRenewedTime = lastRenewedTime;
	}

	/**
	 * Folds the high 32 bits of each long onto the low 32 and maps the flag to 1231 or 1237, the
	 * same scheme Long and Boolean use for their hash codes. The timestamps are mutable and
	 * included, so touching a context changes its hash; authToken and authType are left out,
	 * matching equals.
	 */
	@Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (this.creationTime ^ (this.creationTime >>> 32));
        result = prime * result + (this.isStaleSession ? 1231 : 1237);
        result = prime * result + (int) (this.lastAccessedTime ^ (this.lastAccessedTime >>> 32));
        result = prime * result + (int) (this.lastRenewedTime ^ (this.lastRenewedTime >>> 32));
        result = prime * result + (this.session == null ? 0 : this.session.hashCode());
        result = prime * result + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        return result;
    }

    /**
     * Two contexts that differ only in token or auth type compare equal; the session check uses
     * the Session's own equals, which for UserSession compares the attribute maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SessionContext other = (SessionContext) obj;
        if (this.creationTime != other.creationTime) {
            return false;
        }
        if (this.isStaleSession != other.isStaleSession) {
            return false;
        }
        if (this.lastAccessedTime != other.lastAccessedTime) {
            return false;
        }
        if (this.lastRenewedTime != other.lastRenewedTime) {
            return false;
        }
        if (this.session == null) {
            if (other.session != null) {
                return false;
            }
        } else if (!this.session.equals(other.session)) {
            return false;
        }
        if (this.sessionId == null) {
            if (other.sessionId != null) {
                return false;
            }
        } else if (!this.sessionId.equals(other.sessionId)) {
            return false;
        }
        return true;
    }

    /**
     * Prints the id, the three dates and the stale flag, each closed by a quote and a comma, so
     * the text ends with a trailing separator; the token is not printed.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("sesion id='").append(getSessionId()).append("', ");
        sb.append("created='").append(new Date(getCreationTime())).append(QUOTE_COMMA);
        sb.append("last accessed='").append(new Date(getLastAccessedTime())).append(QUOTE_COMMA);
        sb.append("last renewed='").append(new Date(getLastRenewedTime())).append(QUOTE_COMMA);
        sb.append("stale='").append(isStaleSession()).append(QUOTE_COMMA);

        return sb.toString();
    }

    /**
     * Session backed by a plain string map. The map passed in is stored by reference, so
     * setAttribute and removeAttribute write into the caller's map, and the reader methods parse
     * values afresh on each call.
     */
    public static class UserSession implements Session, Serializable {

        private static final long serialVersionUID = 1L;
        private Map<String, String> sessionAttributes;

        public UserSession(Map<String, String> attributes) {
            setSessionAttributes(attributes);
        }

        public Map<String, String> getSessionAttributes() {
            return sessionAttributes;
        }

        public final void setSessionAttributes(Map<String, String> attributes) {
            this.sessionAttributes = attributes;
        }

        /**
         * Like the other readers, this needs a non-null map; a UserSession built with null throws
         * NullPointerException here.
         */
        public String getAttribute(String name) {
            return sessionAttributes.get(name);
        }

        /**
         * Read-only view of the live map, not a copy: later setAttribute calls show up through it,
         * while writes through the view throw UnsupportedOperationException.
         */
        public Map<String, String> getAttributes() {
            return Collections.unmodifiableMap(sessionAttributes);
        }

        /**
         * Depends only on the attribute map, matching equals.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((sessionAttributes == null) ? 0 : sessionAttributes.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            UserSession other = (UserSession) obj;
            if (sessionAttributes == null) {
                if (other.sessionAttributes != null) {
                    return false;
                }
            } else if (!sessionAttributes.equals(other.sessionAttributes)) {
                return false;
            }
            return true;
        }

        /**
         * Returns a map of VF Id to Role mapping describing role for each authorized VF. Note: VF Ids defined but
         * unauthorized to this user will not be in this map.
         *
         * @return a Map of authorized VF Ids to Role Strings, or an empty map if no VFs are authorized to this user.
         *
         * @see getDefinedVfIds()
         */
        public Map<Integer, String> getAuthorizedVfIdRoleMap() {
            // TreeMap keeps entries in numeric VF id order. For example, userAccessibleLFList
            // "128,1" with userAccessibleLFRoleList "user,admin" gives {1=admin, 128=user};
            // pairing is by position, so a repeated id keeps the role of its last occurrence.
            Map<Integer, String> vfIdRoleMap = new TreeMap<Integer, String>();
            if (sessionAttributes.containsKey("userAccessibleLFList")
                    && sessionAttributes.containsKey("userAccessibleLFRoleList")) {
                String authorizedVfList = sessionAttributes.get("userAccessibleLFList").trim();
                String authorizedVfRoleList = sessionAttributes.get("userAccessibleLFRoleList").trim();
                // If either list is empty after trimming, the result is an empty map rather than
                // an error.
                if ((authorizedVfList.length() > 0) && (authorizedVfRoleList.length() > 0)) {
                    // split drops trailing empty tokens, so "1,2," yields two ids; tokens must be
                    // bare integers, because a space as in "1, 2" makes Integer.valueOf throw
                    // NumberFormatException.
                    String[] authorizedVfIds = authorizedVfList.split(",");
                    String[] authorizedVfRoles = authorizedVfRoleList.split(",");
                    // Counts must match: ids "1,2" with roles "admin" throws IllegalStateException
                    // instead of pairing only part of the lists.
                    if (authorizedVfIds.length != authorizedVfRoles.length) {
                        throw new IllegalStateException("Incorrect VF id to role list mapping");
                    }
                    for (int i = 0; i < authorizedVfIds.length; i++) {
                        vfIdRoleMap.put(Integer.valueOf(authorizedVfIds[i]), authorizedVfRoles[i]);
                    }
                }
            }
            return vfIdRoleMap;
        }

        public String getChassisAccessRole() {
            return sessionAttributes.get("ChassisAccess");
        }

        public int getCurrentVfId() {
            return HttpUtil.parseInt(sessionAttributes.get("sessionLFId"), 0);
        }

        /**
         * @return a Set of VF Ids that are defined in this switch/virtual context. Note: The user does not necessarily
         *         have authorization for all of these VFs.
         *
         * @see getAuthorizedVfIdRoleMap()
         */
        public Set<Integer> getDefinedVfIds() {
            // The numeric TreeSet returns ids sorted and collapses duplicates, so "10,2,2" gives
            // [2, 10]; a missing or blank activeLFList gives an empty set.
            Set<Integer> vfIds = new TreeSet<Integer>();
            if (sessionAttributes.containsKey("activeLFList")) {
                String definedVfList = sessionAttributes.get("activeLFList").trim();
                if (definedVfList.length() > 0) {
                    String[] definedVfIds = definedVfList.split(",");
                    for (String vfId : definedVfIds) {
                        vfIds.add(Integer.valueOf(vfId));
                    }
                }
            }
            return vfIds;
        }

        /**
         * @return a Set of AD Ids that are defined in this context.
         */
        public Set<Integer> getDefinedAdIds() {
            // Parsed the same way as getDefinedVfIds, but from definedADIdList.
            Set<Integer> adIds = new TreeSet<Integer>();
            if (sessionAttributes.containsKey("definedADIdList")) {
                String definedAdList = sessionAttributes.get("definedADIdList").trim();
                if (definedAdList.length() > 0) {
                    String[] definedAdIds = definedAdList.split(",");
                    for (String adId : definedAdIds) {
                        adIds.add(Integer.valueOf(adId));
                    }
                }
            }
            return adIds;
        }

        /**
         * @return a Set of AD Ids that are could be manageable to any logical switcho AD
         */
        public Set<String> getEffectiveAdIds() {
            // Ids stay strings, so the TreeSet sorts them lexically: "2,10" gives [10, 2]; no
            // token is parsed, so non-numeric entries pass through.
            Set<String> adIds = new TreeSet<String>();
            if (sessionAttributes.containsKey("effectiveADList")) {
                String effectiveAdList = sessionAttributes.get("effectiveADList").trim();
                if (effectiveAdList.length() > 0) {
                    String[] effectiveAdIds = effectiveAdList.split(",");
                    for (String adId : effectiveAdIds) {
                        adIds.add(adId);
                    }
                }
            }
            return adIds;
        }

        /**
         * @return a Set of VF Ids that can be managed from this virtual context.
         */
        public Set<Integer> getManageableVfIds() {
            // Parsed the same way as getDefinedVfIds, but from manageableLFList.
            Set<Integer> vfIds = new TreeSet<Integer>();
            if (sessionAttributes.containsKey("manageableLFList")) {
                String manageableVfList = sessionAttributes.get("manageableLFList").trim();
                if (manageableVfList.length() > 0) {
                    String[] manageableVfIds = manageableVfList.split(",");
                    for (String vfId : manageableVfIds) {
                        vfIds.add(Integer.valueOf(vfId));
                    }
                }
            }
            return vfIds;
        }

        /**
         * @return the user's "home" VF;
         */
        public int getHomeVfId() {
            return HttpUtil.parseInt(sessionAttributes.get("HomeVF"), 0);
        }

        public String getId() {
            // setSession caches this attribute as the outer context's sessionId.
            return sessionAttributes.get("sessionId");
        }

        public String getRole() {
            // Falls back to the username when userRole is absent. A value that HttpUtil.parseInt
            // reads as a number other than -1 is replaced by HttpUtil.roleIdToString of that
            // number; any other value, including "-1" itself, is returned as stored.
            String role = sessionAttributes.get("userRole");
            if (role == null) {
                role = getUsername();
            }
            int roleId = HttpUtil.parseInt(role, -1);
            if (roleId != -1) {
                role = HttpUtil.roleIdToString(roleId);
            }
            return role;
        }

        public String getUsername() {
            return sessionAttributes.get("user");
        }

        public void invalidate() {
            // Nothing to invalidate
        }

        public boolean isAdEnabled() {
            return HttpUtil.parseBoolean(sessionAttributes.get("trueADEnvironment"), false);
        }

        public boolean isValid() {
            return HttpUtil.parseBoolean(sessionAttributes.get("valid"), false);
        }

        public boolean isContextManageable() {
            // Unlike the other flags, this one passes true as the default, not false.
            return HttpUtil.parseBoolean(sessionAttributes.get("isContextManageable"), true);
        }

        public boolean isVfEnabled() {
            return HttpUtil.parseBoolean(sessionAttributes.get("vfEnabled"), false);
        }

        public boolean isVfSupported() {
            return HttpUtil.parseBoolean(sessionAttributes.get("vfSupported"), false);
        }

        public boolean isAdminRole() {
            return HttpUtil.parseBoolean(sessionAttributes.get("isAdminRole"), false);
        }

        public void removeAttribute(String name) {
            sessionAttributes.remove(name);
        }

        public void setAttribute(String name, String value) {
            // Writes go straight into the stored map, which may be the same object the caller
            // supplied.
            sessionAttributes.put(name, value);
        }

        @Override
        public String toString() {
            // Calls every parsing accessor, so it can throw whatever they throw, such as
            // IllegalStateException for mismatched VF lists or NumberFormatException for a bad id
            // token.
            StringBuilder sb = new StringBuilder();

            sb.append("id='").append(getId()).append("', ");
            sb.append("username='").append(getUsername()).append("', ");
            sb.append("role='").append(getRole()).append("', ");
            sb.append("isAdminRole").append(isAdminRole()).append("', ");
            sb.append("valid='").append(isValid()).append(QUOTE_COMMA);
            sb.append("contextManageable='").append(isContextManageable()).append(QUOTE_COMMA);
            sb.append("adEnabled='").append(isAdEnabled()).append(QUOTE_COMMA);
            sb.append("vfSupported='").append(isVfSupported()).append(QUOTE_COMMA);
            sb.append("vfEnabled='").append(isVfEnabled()).append(QUOTE_COMMA);
            sb.append("homeVfId='").append(getHomeVfId()).append(QUOTE_COMMA);
            sb.append("currentVfId='").append(getCurrentVfId()).append(QUOTE_COMMA);
            sb.append("chassAccessRole='").append(getChassisAccessRole()).append(QUOTE_COMMA);
            sb.append("definedVfIds='").append(getDefinedVfIds()).append(QUOTE_COMMA);
            sb.append("manageableVfIds='").append(getManageableVfIds()).append(QUOTE_COMMA);
            sb.append("authorizedVfIdRoleMap='").append(getAuthorizedVfIdRoleMap()).append(QUOTE_COMMA);

            return sb.toString();
        }
    }
}
