/*
 * Identifies a session by application name, login protocol, domain, credentials, port, AD id and
 * VF id. It is the key type passed to HttpSessionManagement and the map key in SessionKeyLocks.
 * The constructors chain, each adding fields on top of the three-string base and leaving the rest
 * at their defaults. equals and hashCode cover all eight non-final fields, including the password,
 * so two keys that differ only in password are distinct. Every one of those fields has a setter,
 * so a key must not change while it sits in a hash map; clone gives an equal copy that can be
 * changed instead.
 */
package com.obroren.dcm.http.manager;

import com.obroren.dcm.http.Scheme;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;

public class SessionContextKey implements Serializable {

    private static final long serialVersionUID = -8732725006903761938L;
    /**
     * Used only for the trace lines in hashCode and equals.
     */
    protected static final Logger log = LoggerFactory.getLogger(SessionContextKey.class);

    /**
     * -1 and 255 are only the starting values of vfId and adId for keys that never set them.
     */
    private final int DEFAULT_VF_ID = -1;
    private final int DEFAULT_AD_ID = 255;

    private String applicationName;
    private String loginProtocol;
    private String domainName;
    private String username;
    private String password;
    /**
     * Field initializers run before any constructor body, so port starts at the default scheme's
     * port and only the port-taking constructors or setPort change it; no constructor sets adId,
     * only setAdId does.
     */
    private int port = Scheme.getDefaultScheme().getDefaultPort();
    private int adId = DEFAULT_AD_ID;
    private int vfId = DEFAULT_VF_ID;

    /**
     * Constructor for SessionContextKey.
     *
     * @param applicationName
     * @param loginProtocol
     * @param domainName
     */
    public SessionContextKey(String applicationName, String loginProtocol, String domainName) {
        this.applicationName = applicationName;
        this.loginProtocol = loginProtocol;
        this.domainName = domainName;
    }

    /**
     * Constructor for SessionContextKey.
     *
     * @param applicationName
     * @param loginProtocol
     * @param domainName
     * @param port
     */
    public SessionContextKey(String applicationName, String loginProtocol, String domainName, int port) {
        // Runs the base constructor first, then overrides the default port.
        this(applicationName, loginProtocol, domainName);
        this.port = port;
    }

    /**
     * Constructor for SessionContextKey.
     *
     * @param applicationName
     * @param loginProtocol
     * @param domainName
     * @param username
     * @param password
     */
    public SessionContextKey(String applicationName, String loginProtocol, String domainName, String username,
            String password) {
        this(applicationName, loginProtocol, domainName);
        this.username = username;
        this.password = password;
    }

    /**
     * Constructor for SessionContextKey.
     *
     * @param applicationName
     * @param loginProtocol
     * @param domainName
     * @param username
     * @param password
     * @param vfId
     */
    public SessionContextKey(String applicationName, String loginProtocol, String domainName, String username,
            String password, int vfId) {
        // Builds on the credentials constructor, then replaces the default VF id.
        this(applicationName, loginProtocol, domainName, username, password);
        this.vfId = vfId;
    }

    /**
     * Constructor for SessionContextKey.
     *
     * @param applicationName
     * @param loginProtocol
     * @param domainName
     * @param port
     * @param username
     * @param password
     * @param vfId
     */
    public SessionContextKey(String applicationName, String loginProtocol, String domainName, int port,
            String username, String password, int vfId) {
        // Runs the six-argument chain first, then overrides the default port.
        this(applicationName, loginProtocol, domainName, username, password, vfId);
        this.port = port;
    }

    /**
     * @return the applicationName
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * @param applicationName the applicationName to set
     */
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * @return the loginProtocol
     */
    public String getLoginProtocol() {
        return loginProtocol;
    }

    /**
     * @param loginProtocol the loginProtocol to set
     */
    public void setLoginProtocol(String loginProtocol) {
        this.loginProtocol = loginProtocol;
    }

    /**
     * @return the domainName
     */
    public String getDomainName() {
        return domainName;
    }

    /**
     * @param domainName the domainName to set
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username the username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the vfId
     */
    public int getVfId() {
        return vfId;
    }

    /**
     * @param vfId the vfId to set
     */
    public void setVfId(int vfId) {
        this.vfId = vfId;
    }

    /**
     * @return the adId
     */
    public int getAdId() {
        return this.adId;
    }

    /**
     * @param aDId the adId to set
     */
    public void setAdId(int aDId) {
        this.adId = aDId;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @param port the port to set
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Combines all eight fields with the multiplier 31, so keys that are equal by equals hash the
     * same. The trace call builds toString on every invocation, before the logger decides whether
     * to emit it; the logged text leaves out the password.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((applicationName == null) ? 0 : applicationName.hashCode());
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        result = prime * result + ((loginProtocol == null) ? 0 : loginProtocol.hashCode());
        result = prime * result + ((password == null) ? 0 : password.hashCode());
        result = prime * result + ((username == null) ? 0 : username.hashCode());
        result = prime * result + vfId;
        result = prime * result + adId;
        result = prime * result + port;
        log.trace("hash code for {0} is {1}", new Object[]{this.toString(), result});
        return result;
    }

    /**
     * Checks every field instead of stopping at the first mismatch, so the trace line reports the
     * final result; any difference, including in password, adId or port, makes it false.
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
        boolean result = true;
        SessionContextKey other = (SessionContextKey) obj;
        if (applicationName == null) {
            if (other.applicationName != null) {
                result = false;
            }
        } else if (!applicationName.equals(other.applicationName)) {
            result = false;
        }
        if (domainName == null) {
            if (other.domainName != null) {
                result = false;
            }
        } else if (!domainName.equals(other.domainName)) {
            result = false;
        }
        if (loginProtocol == null) {
            if (other.loginProtocol != null) {
                result = false;
            }
        } else if (!loginProtocol.equals(other.loginProtocol)) {
            result = false;
        }
        if (password == null) {
            if (other.password != null) {
                result = false;
            }
        } else if (!password.equals(other.password)) {
            result = false;
        }
        if (username == null) {
            if (other.username != null) {
                result = false;
            }
        } else if (!username.equals(other.username)) {
            result = false;
        }
        if (vfId != other.vfId) {
            result = false;
        }
        if(adId != other.adId){
        	result = false;
        }
        if (port != other.port) {
            result = false;
        }
        log.trace("equals for {0} and {1} is {2}", new Object[]{this.toString(), other.toString(), result});
        return result;
    }

    /**
     * Leaves out the password and labels the domain name as the switch.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Switch : ").append(getDomainName());
        builder.append(" Protocol : ").append(getLoginProtocol());
        builder.append(" Port : ").append(getPort());
        builder.append(" User Name : ").append(getUsername());
        builder.append(" VF Context : ").append(getVfId());
        builder.append(" AD Context : ").append(getAdId());
        builder.append(" Application name : ").append(getApplicationName());
        return builder.toString();
    }

    /**
     * Builds a new key through the base constructor and setters instead of Object.clone, copying
     * all eight fields so the copy equals this key and hashes the same; the String references are
     * shared.
     */
    @Override
    public SessionContextKey clone() {
        SessionContextKey clone = new SessionContextKey(getApplicationName(), getLoginProtocol(), getDomainName());
        clone.setVfId(getVfId());
        clone.setAdId(getAdId());
        clone.setUsername(getUsername());
        clone.setPassword(getPassword());
        clone.setPort(getPort());
        return clone;
    }

}
