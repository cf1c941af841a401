/*
 * Immutable pair of an entity identifier and a task identifier, used as a value key: equals and
 * hashCode both compare the two strings and treat nulls as equal to each other. toString joins
 * them with a colon.
 */
package com.obroren.dcm.framework.jobexecutor.util;

/**
 * This class represents composite key of 
 * entity Identifier and task identifier.
 *
 */
public class JobKey {
	private static final long serialVersionUID = 1L;
	private String entityIdentifier;
	private String taskIdentifier;

	/**
	 * Constructor.
	 * @param entityIdentifier : identifier of dcm objects
	 * @param taskIdentifier : jobId representing operation
	 */
	public JobKey(String entityIdentifier,String taskIdentifier){
		this.entityIdentifier = entityIdentifier;
		this.taskIdentifier = taskIdentifier;
	}
	
	/**
	 * @return the entityId
	 */
	public String getEntityIdentifier() {
		return entityIdentifier;
	}

	/**
	 * @return the taskId
	 */
	public String getTaskIdentifier() {
		return taskIdentifier;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Standard 31-multiplier combination; with both fields null the result is 31 * (31 * 1 +
		// 0) + 0 = 961.
		result = prime * result + ((entityIdentifier == null) ? 0 : entityIdentifier.hashCode());
		result = prime * result	+ ((taskIdentifier == null) ? 0 : taskIdentifier.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so an instance of a subclass never equals a JobKey.
		if (getClass() != obj.getClass())
			return false;
		JobKey other = (JobKey) obj;
		if (entityIdentifier == null) {
			if (other.entityIdentifier != null)
				return false;
		} else if (!entityIdentifier.equals(other.entityIdentifier))
			return false;
		if (taskIdentifier == null) {
			if (other.taskIdentifier != null)
				return false;
		} else if (!taskIdentifier.equals(other.taskIdentifier))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		StringBuffer str = new StringBuffer();
		// A null field is appended as the text "null", e.g. ("e1", null) gives "e1:null".
		str.append(this.entityIdentifier);
		str.append(":");
		str.append(this.taskIdentifier);
		return str.toString();
	}
}
