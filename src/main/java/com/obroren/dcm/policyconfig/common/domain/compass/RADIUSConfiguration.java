package com.obroren.dcm.policyconfig.common.domain.compass;

import java.io.Serializable;
import java.util.Objects;

/**
 * Holds one RADIUS server entry; it is not a ConfigurationElement itself and is grouped under
 * RADIUSConfigurationList.
 */
public class RADIUSConfiguration implements Serializable {
	private static final long serialVersionUID = -7074634183425079246L;

	/**
	 * host - Specifies the host. The host_name is either an IP address of any one of the RADIUS servers or the
	 *  host name of the RADIUS server.
	 */
	private String server;

	/**
	 * port <port> Specifies the port number to use for the RADIUS server. The default value is 1812.
	 */
	private Integer port = 1812;

	/**
	 * timeout <timeout> Specifies the number of seconds to wait for a response from the RADIUS server before classifying
	 * the RADIUS server as unresponsive. The timeout value can be 1-30 seconds. By default, the timeout 
	 * value is set to 3 seconds.
	 */
	private Integer timeout = 3;

	/**
	 * Authentication setting of the RADIUS server. The default value is 0.
	 */
	private Integer authentication = 0;
	
	/**
	 * Authentication protocol used with the RADIUS server.
	 * @nodeattribute
	 */
	private String authProtocol;
	
	
    /**
     * Enable encryption level
     * @nodeattribute
     */
    private int encryptionLevel = 0;

    /**
     * encryption-type :  CHAP type required as Input parameter(PAP, CHAP)
     * @nodeattribute
     */
    private String encryptionType;

    /**
     * secret - Specifies the shared secret text string used for authenticating and encrypting all RADIUS communication between the switch and the RADIUS server.
     * @nodeAttribute
     */
    private String secretString;
    
    /**
     * position <1-7>
     * @attribute
     */
    private Short position;

	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}

	/**
	 * @param server the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @return the port
	 */
	public Integer getPort() {
		return port;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(Integer port) {
		this.port = port;
	}

	/**
	 * @return the timeout
	 */
	public Integer getTimeout() {
		return timeout;
	}

	/**
	 * @param timeout the timeout to set
	 */
	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	/**
	 * @return the authentication
	 */
	public Integer getAuthentication() {
		return authentication;
	}

	/**
	 * @param authentication the authentication to set
	 */
	public void setAuthentication(Integer authentication) {
		this.authentication = authentication;
	}
	
	/**
	 * @return the authProtocol
	 */
	public String getAuthProtocol() {
		return authProtocol;
	}

	/**
	 * @param authProtocol the authProtocol to set
	 */
	public void setAuthProtocol(String authProtocol) {
		this.authProtocol = authProtocol;
	}

	/**
	 * @return the encryptionLevel
	 */
	public final int getEncryptionLevel() {
		return encryptionLevel;
	}

	/**
	 * @param encryptionLevel the encryptionLevel to set
	 */
	public final void setEncryptionLevel(int encryptionLevel) {
		this.encryptionLevel = encryptionLevel;
	}

	/**
	 * @return the encryptionType
	 */
	public String getEncryptionType() {
		return encryptionType;
	}

	/**
	 * @param encryptionType the encryptionType to set
	 */
	public void setEncryptionType(String encryptionType) {
		this.encryptionType = encryptionType;
	}

	/**
	 * @return the secretString
	 */
	public String getSecretString() {
		return secretString;
	}

	/**
	 * @param secretString the secretString to set
	 */
	public void setSecretString(String secretString) {
		this.secretString = secretString;
	}

	public Short getPosition() {
		return position;
	}

	public void setPosition(Short position) {
		this.position = position;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Server is lowercased to match the case-insensitive compare in equals, so "Host" and "host"
	 * hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((server == null) ? 0 : server.toLowerCase().hashCode());
		result = prime * result + Objects.hashCode(port);
		// secretString, position, authentication and encryptionLevel are left out of the hash
		// because equals does not always compare them.
		result = prime * result + Objects.hashCode(timeout);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || getClass() != obj.getClass())
			return false;

		RADIUSConfiguration other = (RADIUSConfiguration) obj;
		// equalsIgnoreCase returns false for a null argument, so a non-null server never matches a
		// null one.
		if (this.server == null) {
			if (other.server != null)
				return false;
		} else if (!this.server.equalsIgnoreCase(other.server))
			return false;
		
		if (!Objects.equals(this.port, other.port))
			return false;
		
		if (!Objects.equals(this.timeout, other.timeout))
			return false;
		
		// Differing authentication values still count as equal when authProtocol matches ignoring
		// case; a null authProtocol on this side never matches.
		if (!Objects.equals(this.authentication, other.authentication)) {
			if (this.authProtocol == null || !this.authProtocol.equalsIgnoreCase(other.authProtocol))
				return false;
		}
			
		
		// Differing encryptionLevel still counts as equal when encryptionType matches ignoring
		// case; a null encryptionType on this side never matches.
		if (this.encryptionLevel != other.encryptionLevel) {
			if (this.encryptionType == null || !this.encryptionType.equalsIgnoreCase(other.encryptionType))
				return false;
		}
		
		return true;
	}
	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RADIUSConfiguration [server=");
		builder.append(Objects.toString(server));
		builder.append(", port=");
		builder.append(Objects.toString(port));
		builder.append(", timeout=");
		builder.append(Objects.toString(timeout));
		builder.append(", authentication=");
		builder.append(Objects.toString(authentication));
		builder.append(", encryptionLevel=");
		builder.append(encryptionLevel);
		// Position is appended with no label right after encryptionLevel, so level 0 with position
		// 2 prints "encryptionLevel=02".
		builder.append(Objects.toString(position));
		builder.append("]");
		return builder.toString();
	}

}
