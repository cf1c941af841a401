/*
 * Serializable holder for the outcome of one operation on a group: the group's name and type, the
 * operation, a status message, an error code and any exception, each set and read through plain
 * accessors. The constructor starts the group name as an empty string; the other fields stay null
 * until set.
 */
package com.obroren.dcm.maps.shared.async;

import com.obroren.dcm.maps.shared.GroupType;
import com.obroren.dcm.maps.shared.MapsConstants;
import com.obroren.dcm.maps.shared.MapsException;
import com.obroren.dcm.maps.shared.dto.MapsConfigMessage;

import java.io.Serializable;

public class MapsGroupSetOpStatusMessage  implements Serializable {

    private static final long serialVersionUID = 1L;
    private String groupName;
    private GroupType groupType;
    private MapsConstants.MapsOperationType operationPerformed;
    private MapsConfigMessage statusMessage;
    private MapsConstants.ErrorCode errCode;
    /**
     * Carries a MapsException along with the message, so serializing this object also serializes
     * that exception.
     */
    private MapsException exception;

    
    public MapsGroupSetOpStatusMessage() {
        super();
        // Starting with "" means getGroupName and toString show an empty name, not null, until
        // setGroupName(null) is called.
        this.setGroupName("");
    }
    
    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }
    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    /**
     * @return the groupType
     */
    public GroupType getGroupType() {
        return groupType;
    }
    /**
     * @param groupType the groupType to set
     */
    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }
    /**
     * @return the operationPerformed
     */
    public MapsConstants.MapsOperationType getOperationPerformed() {
        return operationPerformed;
    }
    /**
     * @param operationPerformed the operationPerformed to set
     */
    public void setOperationPerformed(MapsConstants.MapsOperationType operationPerformed) {
        this.operationPerformed = operationPerformed;
    }
    /**
     * @return the statusMessage
     */
    public MapsConfigMessage getStatusMessage() {
        return statusMessage;
    }
    /**
     * @param statusMessage the statusMessage to set
     */
    public void setStatusMessage(MapsConfigMessage statusMessage) {
        this.statusMessage = statusMessage;
    }
	/**
	 * @return the errCode
	 */
	public MapsConstants.ErrorCode getErrCode() {
		return errCode;
	}
	/**
	 * @param errCode the errCode to set
	 */
	public void setErrCode(MapsConstants.ErrorCode errCode) {
		this.errCode = errCode;
	}
	/**
	 * @return the exception
	 */
	public MapsException getException() {
		return exception;
	}
	/**
	 * @param exception the exception to set
	 */
	public void setException(MapsException exception) {
		this.exception = exception;
	}

    public String toString() {
    	// Labels and values are appended with no separator, so a message with group name "g1" and
    	// nothing else set prints "groupNama: g1groupType: operationPerformed: statusMessage: ".
    	StringBuffer sb = new StringBuffer();

		sb.append("groupNama: ");
		// A null field still prints its label, just with nothing after it.
		if (groupName != null)
    		sb.append(groupName);

		sb.append("groupType: ");
		if (groupType != null)
    		sb.append(groupType.toString());

		sb.append("operationPerformed: ");
		if (operationPerformed != null)
    		sb.append(operationPerformed.toString());

		sb.append("statusMessage: ");
		if (statusMessage != null)
    		sb.append(statusMessage.toString());

		// Unlike the other fields, the exception label appears only when an exception is set, and
		// only its message is shown; errCode never appears in the output.
		if (exception != null) {
			sb.append("exception: ");
    		sb.append(exception.getMessage());
		}

		return sb.toString();
    }
}
