/*
 * All four values are fixed by the constructor, because the class offers only getters.
 */
package com.obroren.dcm.healthsummarydashboard.shared.message;

import java.io.Serializable;

import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryConstants;

/**
 * A change of an entity's health status, published on topic_dcm_HSD_SCORE_DETAILS keyed by the entity type.
 */
public class HSDScoreMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	private HealthSummaryConstants.EntityType entityType;
	private String oldStatus;
	private String newStatus;
	/**
	 * Typed as Object, so Java serialisation succeeds only if the runtime value is itself
	 * Serializable; otherwise writing the message throws NotSerializableException.
	 */
	private Object details;

	/**
	 * No checks are made: null statuses or details are stored as given, and an old status equal to
	 * the new one is accepted.
	 */
	public HSDScoreMessage(HealthSummaryConstants.EntityType entityType, String oldStatus, String newStatus, Object details) {
		this.entityType = entityType;
		this.oldStatus = oldStatus;
		this.newStatus = newStatus;
		this.details = details;
	}

	public HealthSummaryConstants.EntityType getEntityType() {
		return entityType;
	}
	public String getOldStatus() {
		return oldStatus;
	}
	public String getNewStatus() {
		return newStatus;
	}
	public Object getDetails() {
		return details;
	}

	@Override
	public String toString() {
		return "HSDScoreMessage [entityType=" + entityType + ", oldStatus=" + oldStatus + ", newStatus=" + newStatus
				+ ", details=" + details + "]";
	}
}
