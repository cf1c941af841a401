/*
 * Holds one received syslog message text with its length, sending host address, a header flag, a
 * UUID and a server time value. All are set through setters after the default constructor. Unset
 * object fields stay null, while isMsgHdrAdded starts false and serverTime starts at 0.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * This class represents a raw syslog message together with its length and the sending host.
 */
public class SyslogRawMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String syslogMessage;
	/**
	 * Boxed Integer, so it is null when no length was set; unboxing it then throws
	 * NullPointerException.
	 */
	private Integer msgLength;
	private String hostAddress;
	private boolean isMsgHdrAdded;
	private UUID uuid;
	private long serverTime;
	
	
	public String getHostAddress() {
		return hostAddress;
	}
	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
	}
	
	public String getSyslogMessage() {
		return syslogMessage;
	}
	public void setSyslogMessage(String syslogMessage) {
		this.syslogMessage = syslogMessage;
	}
	public Integer getMsgLength() {
		return msgLength;
	}
	public void setMsgLength(Integer msgLength) {
		this.msgLength = msgLength;
	}
	public boolean isMsgHdrAdded() {
		return isMsgHdrAdded;
	}
	public void setMsgHdrAdded(boolean isMsgHdrAdded) {
		this.isMsgHdrAdded = isMsgHdrAdded;
	}
	public UUID getUuid() {
		return uuid;
	}
	public void setUuid(UUID uuid) {
		this.uuid = uuid;
	}
	public long getServerTime() {
		return serverTime;
	}
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
	@Override
	public String toString() {
		// Includes the whole message text and the host address.
		return "SyslogRawMessage [syslogMessage=" + syslogMessage
				+ ", msgLength=" + msgLength + ", hostAddress=" + hostAddress
				+ ", isMsgHdrAdded=" + isMsgHdrAdded + ", uuid=" + uuid
				+ ", serverTime=" + serverTime + "]";
	}
}
