/*
 * Describes one TACACS server entry: the server address, port, timeout, authentication value,
 * authentication protocol, secret, encryption string and encryption level, plus a position. Port,
 * timeout and authentication start at 49, 3 and 0, and the encryption level starts at 0. equals
 * compares the server, protocol and encryption strings without regard to case, the boxed numbers
 * with Objects.equals, and the encryption level exactly. hashCode uses a subset of the fields that
 * equals compares, so equal objects still get equal hashes. toString leaves out the secret,
 * protocol, position and encryption level.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import java.io.Serializable;
import java.util.Objects;

public class TACACSConfiguration implements Serializable{
	
	private static final long serialVersionUID = -8525793624221108203L;
	private String server;
	/**
	 * These defaults last until a setter replaces them. A setter may also store null, which equals
	 * treats as different from any number.
	 */
	private Integer port=49;
	private Integer timeout=3;
	private Integer authentication = 0;
	private String authProtocol;
	private String secretString;
	private String encryption;
	private Short position;
	private int encryptionLevel=0;

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	public String getAuthProtocol() {
		return authProtocol;
	}

	public void setAuthProtocol(String authProtocol) {
		this.authProtocol = authProtocol;
	}

	public Integer getAuthentication() {
		return authentication;
	}

	public void setAuthentication(Integer authentication) {
		this.authentication = authentication;
	}

	public String getSecretString() {
		return secretString;
	}

	public void setSecretString(String secretString) {
		this.secretString = secretString;
	}

	public String getEncryption() {
		return encryption;
	}

	public void setEncryption(String encryption) {
		this.encryption = encryption;
	}

	
	public final int getEncryptionLevel() {
		return encryptionLevel;
	}

	public final void setEncryptionLevel(int encryptionLevel) {
		this.encryptionLevel = encryptionLevel;
	}

	public Short getPosition() {
		return position;
	}

	public void setPosition(Short position) {
		this.position = position;
	}	
	
	/**
	 * Static accessor that returns the class's serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	/**
	 * authProtocol and encryptionLevel are compared in equals but not hashed; the secret and
	 * position are neither hashed nor compared.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The server and encryption strings are lowercased before hashing so that the hash agrees
		// with the case-insensitive checks in equals.
		result = prime * result
				+ ((server == null) ? 0 : server.toLowerCase().hashCode());
		result = prime * result + Objects.hashCode(port);
		result = prime * result + Objects.hashCode(timeout);
		result = prime * result + Objects.hashCode(authentication);
		result = prime * result
				+ ((encryption == null) ? 0 : encryption.toLowerCase().hashCode());
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		
		if (this == obj)
            return true;
		if (obj == null || getClass() != obj.getClass())
            return false;
		
		TACACSConfiguration other = (TACACSConfiguration) obj;
        
		// A null server equals only a null server; otherwise the comparison ignores case.
		if (this.server == null) {
            if (other.server != null)
                return false;
        } else if (!this.server.equalsIgnoreCase(other.server))
            return false;
		
		
		// Objects.equals treats two nulls as equal and a null paired with a value as unequal.
		if (!Objects.equals(this.port, other.port)) {
			return false;
		}
		if (!Objects.equals(this.timeout, other.timeout)) {
			return false;
		}
		// Both the authentication values and the protocols must match; the protocol is compared
		// without regard to case.
		if (!Objects.equals(this.authentication, other.authentication)
				|| !(this.authProtocol == null ? other.authProtocol == null
						: this.authProtocol.equalsIgnoreCase(other.authProtocol))) {
			return false;
		}
		// The same rule applies to the encryption level and the encryption string.
		if (!(this.encryptionLevel == other.encryptionLevel)
				|| !(this.encryption == null ? other.encryption == null
						: this.encryption.equalsIgnoreCase(other.encryption))) {
			return false;
		}		
				
		return true;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// The secret is never written to the string, so the output can be logged without it.
		builder.append("TACACSConfiguration [server=").append(Objects.toString(server));
		builder.append(", port=").append(Objects.toString(port));
		builder.append(", timeout=").append(Objects.toString(timeout));
		builder.append(", authentication=").append(Objects.toString(authentication))
				.append(", encryption=").append(Objects.toString(encryption))
				.append("]");
		return builder.toString();
	}
	
	
}
