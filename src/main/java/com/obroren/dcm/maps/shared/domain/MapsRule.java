package com.obroren.dcm.maps.shared.domain;

import com.obroren.dcm.maps.shared.Severity;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.Objects;

/**
 * POJO representing the attributes of a MAPS Rule on the switch.
 */
public class MapsRule implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger LOG = LoggerFactory.getLogger(MapsRule.class.getName());

	/**
	 * String fields start as "" so that equals can call equalsIgnoreCase on them; passing null to
	 * one of their setters makes equals throw NullPointerException.
	 */
	private String ruleName = "";
	private String groupName = "";
	private Integer groupType;
	private Integer thresholdType;
	private Integer operand;
	private String operandValue = "";
	private Integer timeBase;
	/**
	 * Severity is stored as the enum ordinal, so reordering the Severity constants changes the
	 * meaning of every stored value.
	 */
	private Integer severity = Severity.DEFAULT.ordinal();
	private Integer actions;
	private boolean isDefault = false;
	private Integer toggleTime;
	private Integer quietTime;
	private Integer unquarTimeout;
	private boolean isRoR = false;
	private String monitorName = "";
	private String feature = "";
	private String pattern = "";
	private boolean isDefaultSeverity = false;

	/**
	 * Gets the value for the feature
	 *
	 * @return the feature of the rule
	 */
	public String getFeature() {
		return feature;
	}

	/**
	 * Sets the value for the feature
	 *
	 * @param feature
	 *            the feature of the rule
	 */
	public void setFeature(String feature) {
		this.feature = feature;
	}

	/**
	 * Returns the pattern.
	 *
	 */
	public String getPattern() {
		return this.pattern;
	}

	/**
	 * Sets the pattern.
	 *
	 */
	public void setPattern(String Ipattern) {
		this.pattern = Ipattern;
	}

	/**
	 * Gets the MAPS Rule name on the switch. This is the alpha-numeric name of the
	 * Rule as shown on the switch.
	 *
	 * @return the MAPS Rule name
	 */
	public String getRuleName() {
		return ruleName;
	}

	/**
	 * Sets the MAPS Rule name on the switch.
	 *
	 * @param ruleName
	 *            The value to be assigned to the MAPS Rule name
	 */
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	/**
	 * Gets the MAPS Group name that is associated to the Rule
	 *
	 * @return the group name
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * Sets the value for MAPS Group associated with the Rule
	 *
	 * @param groupName
	 *            is used to set the group name
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Gets the threshold type for the rule. This is needed for rules which trigger
	 * on a threshold breach.
	 *
	 * @return the type of threshold represented as an integer
	 */
	public Integer getThresholdType() {
		return thresholdType;
	}

	/**
	 * Sets the value for threshold breach type needed for rules which trigger on a
	 * threshold breach.
	 *
	 * @param thresholdType
	 *            used to set type of value
	 */
	public void setThresholdType(Integer thresholdType) {
		this.thresholdType = thresholdType;
	}

	/**
	 * Gets the operator for the Rule. This defines the conditions to trigger on a
	 * threshold breach.
	 *
	 * @return this is the operator for the rule represented as an integer
	 */
	public Integer getOperand() {
		return operand;
	}

	/**
	 * Sets the operator for the rule.
	 *
	 * @param operand
	 *            The value to be assigned to the operator
	 */
	public void setOperand(Integer operand) {
		this.operand = operand;
	}

	/**
	 * Gets the value for the operand which defines the value to which the CTR is
	 * evaluated against for a breach
	 *
	 * @return the operand value
	 */
	public String getOpValue() {
		return operandValue;
	}

	/**
	 * Sets the value against which the operator evaluates to trigger a threshold
	 * breach
	 *
	 * @param operandValue
	 *            used to set the operator value
	 */
	public void setOpValue(String operandValue) {
		this.operandValue = operandValue;
	}

	/**
	 * Gets the timeBase for the rule.
	 *
	 * @return timebase represented as an Integer
	 */
	public Integer getTimeBase() {
		return timeBase;
	}

	/**
	 * Sets the time base for the rule.
	 *
	 * @param timeBase
	 *            is used to set the timebase for the rule
	 */
	public void setTimeBase(Integer timeBase) {
		this.timeBase = timeBase;
	}

	/**
	 * Gets the severity for the Rule.
	 *
	 * @return value shows the severity of policy breach represented as an integer
	 */
	public Integer getSeverity() {
		return severity;
	}

	/**
	 * Sets the value for the severity for the rule.
	 *
	 * @param severity
	 *            This is used to set the severity value
	 */
	public void setSeverity(Integer severity) {
		this.severity = severity;
	}

	/**
	 * This is the action that can be taken on the offending port, like quarantine
	 * the port, disable port etc..
	 *
	 * @return the action on offending port represented as Integer
	 */
	public Integer getActions() {
		return actions;
	}

	/**
	 * Action on the offending port, like quarantine the port, disable port etc..
	 *
	 * @param actions
	 *            It contains the value of action type
	 */
	public void setActions(Integer actions) {
		this.actions = actions;
	}

	/**
	 * Boolean value denoting whether the Rule is a "default" rule.
	 *
	 * @return true if the rule is a default rule
	 */
	public boolean getIsDefault() {
		return isDefault;
	}

	/**
	 * Used to set the value for the default rule
	 *
	 * @param isDefault
	 *            used to set the default rule value
	 */
	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Gets the toggle time for the rule.
	 *
	 * @return time represented as an Integer
	 */
	public Integer getToggleTime() {
		return toggleTime;
	}

	/**
	 * Sets the toggle time for the rule.
	 *
	 * @param toggleTime
	 *            is used to set the toggle time
	 */
	public void setToggleTime(Integer toggleTime) {
		this.toggleTime = toggleTime;
	}

	/**
	 * Gets the quiet time for the rule.
	 *
	 * @return time represented as an Integer
	 */
	public Integer getQuietTime() {
		return quietTime;
	}

	/**
	 * Sets the quiet time interval for the rule.
	 *
	 * @param quietTime
	 *            used to set the value of quiet time interval for the rule
	 */
	public void setQuietTime(Integer quietTime) {
		this.quietTime = quietTime;
	}

	/**
	 * Gets the unquarantine time for the rule.
	 *
	 * @return time represented as an Integer
	 */
	public Integer getUnquarTimeout() {
		return unquarTimeout;
	}

	/**
	 * This sets the value of unquarantine timeout
	 *
	 * @param unquarTimeout
	 *            used to set the value of un-quarantine time
	 */
	public void setUnquarTimeout(Integer unquarTimeout) {
		this.unquarTimeout = unquarTimeout;
	}

	/**
	 * This method is used to check the equality of two mapsRule objects.
	 *
	 * @param obj
	 *            MapsRule Object
	 * @return true if equal false otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality ignores thresholdType, groupType, feature, pattern and isDefaultSeverity. Names
		// and the operand value compare without case, so "Rule1" equals "RULE1".
		if (this == obj) {
			LOG.debug("Same object, return TRUE");
			return true;
		}
		if (obj == null) {
			LOG.debug("Object null, return FALSE");
			return false;
		}
		if (!(obj instanceof MapsRule)) {
			LOG.debug("Object not instanceof, return FALSE");
			return false;
		}
		MapsRule rhs = (MapsRule) obj;
		if (!ruleName.equalsIgnoreCase(rhs.ruleName)) {
			LOG.debug("Rulename not equal, return FALSE({0},{1})", ruleName, rhs.ruleName);
			return false;
		}
		if (!groupName.equalsIgnoreCase(rhs.groupName)) {
			LOG.debug("Groupname not equal, return FALSE({0},{1})", groupName, rhs.groupName);
			return false;
		}
		// Operand, timeBase and actions compare by value; null equals only null.
		if (!Objects.equals(operand, rhs.operand)) {
			LOG.debug("Operand not equal, return FALSE({0},{1})", operand, rhs.operand);
			return false;
		}
		if (!operandValue.equalsIgnoreCase(rhs.operandValue)) {
			LOG.debug("OperandValue not equal, return FALSE({0},{1})", operandValue, rhs.operandValue);
			return false;
		}
		if (!Objects.equals(timeBase, rhs.timeBase)) {
			LOG.debug("Timebase not equal, return FALSE({0},{1})", timeBase, rhs.timeBase);
			return false;
		}
		if (!Objects.equals(actions, rhs.actions)) {
			LOG.debug("Actions not equal, return FALSE({0},{1})", actions, rhs.actions);
			return false;
		}
		if (isDefault != rhs.isDefault) {
			LOG.debug("isDefault not equal, return FALSE({0},{1})", isDefault, rhs.isDefault);
			return false;
		}
		// The timing fields and severity are compared only when both sides are non-null. A null on
		// either side counts as a match, so a null toggleTime equals any toggleTime.
		if ((toggleTime != null && rhs.toggleTime != null) && (toggleTime.intValue() != rhs.toggleTime.intValue())) {
			LOG.debug("ToggleTime not equal, return FALSE({0},{1})", toggleTime, rhs.toggleTime);
			return false;
		}
		if ((quietTime != null && rhs.quietTime != null) && (quietTime.intValue() != rhs.quietTime.intValue())) {
			LOG.debug("quietTime not equal, return FALSE({0},{1})", quietTime, rhs.quietTime);
			return false;
		}
		if ((unquarTimeout != null && rhs.unquarTimeout != null)
				&& (unquarTimeout.intValue() != rhs.unquarTimeout.intValue())) {
			LOG.debug("unquarTimeout not equal, return FALSE({0},{1})", unquarTimeout, rhs.unquarTimeout);
			return false;
		}

		if ((severity != null && rhs.severity != null) && (severity.intValue() != rhs.severity.intValue())) {
			LOG.debug("Severity not equal, return FALSE({0},{1})", severity, rhs.severity);

			return false;
		}
		if (isRoR != rhs.isRoR) {
			LOG.debug("isRoR not equal, return FALSE({0},{1})", isRoR, rhs.isRoR);
			return false;
		}
		if (!monitorName.equalsIgnoreCase(rhs.monitorName)) {
			LOG.debug("monitorName not equal, return FALSE({0},{1})", monitorName, rhs.monitorName);
			return false;
		}

		LOG.debug("Rules EQUAL, return TRUE");
		return true;
	}

	// hashCode leaves out the fields where a null matches anything and ignores case where
	// equals does, so equal rules share a hash.
	@Override
	public int hashCode() {
		return Objects.hash(ignoreCaseHash(ruleName), ignoreCaseHash(groupName), operand,
				ignoreCaseHash(operandValue), timeBase, actions, isDefault, isRoR, ignoreCaseHash(monitorName));
	}

	private static int ignoreCaseHash(String s) {
		int h = 0;
		for (int i = 0; i < s.length(); i += Character.charCount(s.codePointAt(i))) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.codePointAt(i)));
		}
		return h;
	}

	/**
	 * Gives the string representation of mapsRule type object
	 *
	 * @return a string value
	 */
	@Override
	public String toString() {
		// Null Integer fields are printed as "null", except severity, which is left out entirely
		// when it is null.
		StringBuffer sb = new StringBuffer();
		sb.append("RuleName=").append(ruleName);
		sb.append(",GroupName=").append(groupName);
		sb.append(",ThresholdType=").append(thresholdType);
		sb.append(",Operand=").append(operand);
		sb.append(",OpValue=").append(operandValue);
		sb.append(",TimeBase=").append(timeBase);
		sb.append(",Actions=").append(actions);
		sb.append(",ToggleTime=").append(toggleTime);
		sb.append(",QuietTime=").append(quietTime);
		sb.append(",UnquarTimeOut=").append(unquarTimeout);
		sb.append(",IsDefault=").append(isDefault);
		sb.append(",feature=").append(feature);
		// The label is "Ipattern" rather than "pattern", so anything that parses this output must
		// look for that key.
		sb.append(",Ipattern=").append(pattern);
		if (severity != null) {
			sb.append(",Severity=").append(severity);
		}
		sb.append(",IsRoR=").append(isRoR);
		sb.append(",monitorName=").append(monitorName);
		return sb.toString();
	}

	/**
	 * Used to set the groupType for the rule
	 *
	 * @param groupType
	 */
	public void setGroupType(Integer groupType) {
		this.groupType = groupType;

	}

	/**
	 * Used to get the groupType for the rule
	 *
	 * @return groupType
	 */
	public Integer getGroupType() {
		return groupType;
	}

	/**
	 * Returns the value for default severity
	 *
	 * @return boolean (as true or false) value for default severity
	 */
	public boolean isDefaultSeverity() {
		return isDefaultSeverity;
	}

	/**
	 * Sets the value for default severity
	 *
	 * @param isDefaultSeverity
	 *            the value for default severity
	 */
	public void setDefaultSeverity(boolean isDefaultSeverity) {
		this.isDefaultSeverity = isDefaultSeverity;
	}

	/**
	 * Returns the RoR flag.
	 *
	 */
	public boolean isRoR() {
		return this.isRoR;
	}

	/**
	 * Sets the RoR flag.
	 *
	 */
	public void setRoR(boolean isRoR) {
		this.isRoR = isRoR;
	}

	/**
	 * Returns the monitor name.
	 *
	 */
	public String getMonitorName() {
		return this.monitorName;
	}

	/**
	 * Sets the monitor name.
	 *
	 */
	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}

}
