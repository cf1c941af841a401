/*
 * Describes audit logging for the configuration element with type id 19: an optional on/off flag,
 * a severity level string and a list of filter class names. equals compares the severity ignoring
 * case, the flag by value and the filter list as a collection without regard to order. hashCode is
 * kept coarse enough to agree with that. The completeness flag is stored separately and plays no
 * part in either.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.io.Serializable;
import java.util.List;

public class AuditLogConfiguration extends ConfigurationElement implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private static final String AUDITLOG_CONFIG_KEY = "AuditLogConfiguration";
	public static final int CONFIG_SETTING_TYPE_ID = 19;

	private boolean isSettingComplete;
	/**
	 * A Boolean, so null (not set) stays distinct from false; equals treats null and false as
	 * different.
	 */
	private Boolean auditEnabled;
	private String severityLevel;
	private List<String> filterClasses;

	@Override
	public String getConfigKey() {
		return AUDITLOG_CONFIG_KEY;
	}

	@Override
	public int getConfigSettingTypeId() {
		return CONFIG_SETTING_TYPE_ID;
	}

	@Override
	public boolean isSettingComplete() {		
		return isSettingComplete;
	}
	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete = isSettingComplete;
	}

	public Boolean getAuditEnabled() {
		return auditEnabled;
	}

	public void setAuditEnabled(Boolean auditEnabled) {
		this.auditEnabled = auditEnabled;
	}

	public String getSeverityLevel() {
		return severityLevel;
	}

	public void setSeverityLevel(String severityLevel) {
		this.severityLevel = severityLevel;
	}

	public List<String> getFilterClasses() {
		return filterClasses;
	}

	public void setFilterClasses(List<String> filterClasses) {
		this.filterClasses = filterClasses;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("auditEnabled: ").append(auditEnabled).append(", severityLevel: ").append(severityLevel)
		.append(", filterClasses: ").append(filterClasses);
		return sb.toString();
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 11;
		// Lower-casing the severity keeps the hash consistent with the equalsIgnoreCase check in
		// equals, so "INFO" and "info" hash alike.
		result = prime * result + ((severityLevel == null) ? 0 : severityLevel.toLowerCase().hashCode());
		result = prime * result + ((auditEnabled == null) ? 0 : auditEnabled.hashCode());
		// Only the list size is hashed, because equals below ignores order and tolerates duplicates.
		result = prime * result + ((filterClasses == null) ? 0 : filterClasses.size());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || (this.getClass() != obj.getClass())) {
			return false;
		}
		
		AuditLogConfiguration other = (AuditLogConfiguration) obj;
		if (severityLevel == null) {
			if (other.severityLevel != null)
				return false;
		} else if (!severityLevel.equalsIgnoreCase(other.severityLevel))
			return false;
		if (auditEnabled == null) {
			if (other.auditEnabled != null)
				return false;
		} else {
			if ( (other.auditEnabled == null) || (!auditEnabled.equals(other.auditEnabled)))
				return false;
		}	
		// Both lists null counts as a match; a null on only one side does not.
		if (filterClasses == null) {
			if (other.filterClasses != null)
				return false;
		} else {
			if (other.filterClasses == null ) {
				return false;			
			}
			else {
				// Sizes are checked first so that a shorter list wholly contained in this one is
				// rejected: ["a", "b"] against ["a"] fails here. ["a", "b"] and ["b", "a"] pass
				// both checks and compare equal.
				if (filterClasses.size() != other.filterClasses.size()) {
					return false;
				}
				if (!filterClasses.containsAll(other.filterClasses)) {
					return false;
				}
			}
		}	
			
		return true;
	}
	

}
