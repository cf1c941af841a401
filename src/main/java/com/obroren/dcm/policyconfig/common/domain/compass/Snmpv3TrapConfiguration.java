/*
 * Holds one SNMPv3 trap recipient entry: the recipient address, port, trap level, notify type and
 * user index. The user index starts at 6 and the other numbers start at 0 until a setter changes
 * them. equals and hashCode use all five fields. They compare the address without regard to case,
 * and the hash uses the lowercased address so both methods agree. toString prints every field, so
 * two entries that differ only in address case print differently yet are equal.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import java.io.Serializable;
import java.util.Objects;

public class Snmpv3TrapConfiguration implements Serializable{
	private static final long serialVersionUID = -1933184433903471082L;
	private String recipientIp;
	private int portNumber;
	private int trapLevel;
	private int notifyType;
	/**
	 * A new entry has user index 6, not 0, unless setUserIndex is called.
	 */
	private int userIndex=6;

	public String getRecipientIp() {
		return recipientIp;
	}
	public void setRecipientIp(String recipientIp) {
		this.recipientIp = recipientIp;
	}
	public int getPortNumber() {
		return portNumber;
	}
	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}
	public int getTrapLevel() {
		return trapLevel;
	}
	public void setTrapLevel(int trapLevel) {
		this.trapLevel = trapLevel;
	}
	public final int getNotifyType() {
		return notifyType;
	}
	public final void setNotifyType(int notifyType) {
		this.notifyType = notifyType;
	}
	public int getUserIndex() {
		return userIndex;
	}
	public void setUserIndex(int userIndex) {
		this.userIndex = userIndex;
	}
	

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("Snmpv3TrapConfiguration [recipientIP=")
				.append(Objects.toString(getRecipientIp())).append(", notifyType=")
				.append(notifyType).append(", userIndex=")
				.append(userIndex).append(", level=").append(getTrapLevel())
				.append(" , port#=").append(getPortNumber()).append("]");
		return builder.toString();
	}
	
	 @Override
	    public int hashCode() {
	    	
	        final int prime = 31;
	        
	        int result = 1;
	        
	        // The lowercased address is hashed so that addresses differing only in case, which
	        // equals treats as equal, also get equal hashes; a null address adds 0.
	        result = prime * result
	                + ((getRecipientIp() == null) ? 0 : getRecipientIp().toLowerCase().hashCode());
	        result = prime * result + notifyType;
	        result = prime * result + userIndex;
	        result = prime * result + getTrapLevel();
	        result = prime * result + getPortNumber();

	        
	        return result;	        
	    }
	 
	    @Override
	    public boolean equals(Object obj) {
	    	
	        if (this == obj)
	            return true;
	        
	        // Comparing exact classes means an instance of a subclass is never equal to an
	        // instance of this class, in either direction.
	        if (obj == null || getClass() != obj.getClass())
	            return false;
	        
	        Snmpv3TrapConfiguration other = (Snmpv3TrapConfiguration) obj;
	        
	        // A null address equals only a null address. A non-null address given a null other
	        // gets false from equalsIgnoreCase.
	        if (getRecipientIp() == null) {
	            if (other.getRecipientIp() != null)
	                return false;
	        } else if (!getRecipientIp().equalsIgnoreCase(other.getRecipientIp()))
	            return false;
	        if (this.notifyType != other.notifyType)
	            return false;
	        if (this.userIndex != other.userIndex)
	            return false;
	        if (!(this.getTrapLevel() == other.getTrapLevel()))
	            return false;	        
	        if (!(this.getPortNumber() == other.getPortNumber()))
	            return false;
	        
	        return true;
	    }		
}
