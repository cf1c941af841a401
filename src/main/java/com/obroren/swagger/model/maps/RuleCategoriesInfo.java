/*
 * Holds one rule's data together with the group it belongs to as a mutable bean for the REST
 * model. Each property is stored in a private field, written either by a chainable method named
 * after the field or by a void setter, and read by a getter annotated for Swagger documentation.
 * Equality, hashing and the text form all walk the same ten fields. A field added here must
 * therefore be added to equals, hashCode and toString together, or equal objects could hash
 * differently or print incompletely.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class RuleCategoriesInfo {
    private String groupName = null;
    /**
     * Starts as false rather than null, so a new instance reports false until told otherwise; the
     * setter still accepts null, and equals then treats null and false as different values.
     */
    private Boolean isDefaultGroup = false;
    private String ruleName = null;
    private Integer ruleType = null;
    private String baseRuleName = null;
    private Integer severityType = null;
    /**
     * Nested object: comparison, hashing and printing of this instance delegate to its own equals,
     * hashCode and toString.
     */
    private MeasureDetailsInformation measureDetails = null;

    private Integer quietTime = null;
    /**
     * Like isDefaultGroup, defaults to false, so two freshly built instances compare equal with
     * every other field null.
     */
    private Boolean isDefaultRule = false;
    private Integer groupType = null;

    /**
     * name of the group.
     **/
    public RuleCategoriesInfo groupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    @ApiModelProperty(value = "name of the group.")
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Type of the group - true: system group, false: custom group
     **/
    public RuleCategoriesInfo isDefaultGroup(Boolean isDefaultGroup) {
        this.isDefaultGroup = isDefaultGroup;
        return this;
    }

    @ApiModelProperty(value = "Type of the group - true: system group, false: custom group      ")
    public Boolean getIsDefaultGroup() {
        return isDefaultGroup;
    }

    public void setIsDefaultGroup(Boolean isDefaultGroup) {
        this.isDefaultGroup = isDefaultGroup;
    }

    /**
     * name of the rule.
     **/
    public RuleCategoriesInfo ruleName(String ruleName) {
        this.ruleName = ruleName;
        return this;
    }

    @ApiModelProperty(value = "name of the rule.")
    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * type of the rule. 0: Base, 1: RoR
     **/
    public RuleCategoriesInfo ruleType(Integer ruleType) {
        this.ruleType = ruleType;
        return this;
    }

    @ApiModelProperty(value = "type of the rule. 0: Base, 1: RoR")
    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * base rule name for the current rule.
     **/
    public RuleCategoriesInfo baseRuleName(String baseRuleName) {
        this.baseRuleName = baseRuleName;
        return this;
    }

    @ApiModelProperty(value = "base rule name for the current rule.")
    public String getBaseRuleName() {
        return baseRuleName;
    }

    public void setBaseRuleName(String baseRuleName) {
        this.baseRuleName = baseRuleName;
    }

    /**
     * type of the severity . 0: default,1: critical, 2: error ,3: warning ,4: info.
     **/
    public RuleCategoriesInfo severityType(Integer severityType) {
        this.severityType = severityType;
        return this;
    }

    @ApiModelProperty(value = "type of the severity . 0: default,1: critical, 2: error ,3: warning ,4: info.")
    public Integer getSeverityType() {
        return severityType;
    }

    public void setSeverityType(Integer severityType) {
        this.severityType = severityType;
    }

    /**
     * consists of measure details information.
     **/
    public RuleCategoriesInfo measureDetails(MeasureDetailsInformation measureDetails) {
        this.measureDetails = measureDetails;
        return this;
    }

    @ApiModelProperty(value = "consists of measure details information.")
    public MeasureDetailsInformation getMeasureDetails() {
        return measureDetails;
    }

    public void setMeasureDetails(MeasureDetailsInformation measureDetails) {
        this.measureDetails = measureDetails;
    }

    /**
     * consists of measures for time.
     **/
    public RuleCategoriesInfo quietTime(Integer quietTime) {
        this.quietTime = quietTime;
        return this;
    }

    @ApiModelProperty(value = "consists of measures for time.")
    public Integer getQuietTime() {
        return quietTime;
    }

    public void setQuietTime(Integer quietTime) {
        this.quietTime = quietTime;
    }

    /**
     * indicates custom or default rule name.
     **/
    public RuleCategoriesInfo isDefaultRule(Boolean isDefaultRule) {
        this.isDefaultRule = isDefaultRule;
        return this;
    }

    @ApiModelProperty(value = "indicates custom or default rule name.")
    public Boolean getIsDefaultRule() {
        return isDefaultRule;
    }

    public void setIsDefaultRule(Boolean isDefaultRule) {
        this.isDefaultRule = isDefaultRule;
    }

    /**
     * type of the group.
     **/
    public RuleCategoriesInfo groupType(Integer groupType) {
        this.groupType = groupType;
        return this;
    }

    @ApiModelProperty(value = "type of the group.")
    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The exact class test, rather than instanceof, means a subclass instance never equals a
        // RuleCategoriesInfo even with identical fields; a null argument returns false here before
        // any cast.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RuleCategoriesInfo ruleCategoriesInfo = (RuleCategoriesInfo) o;
        // Objects.equals treats two null fields as equal and one null field as unequal, so no
        // field needs a separate null check; the && chain stops at the first mismatch.
        return Objects.equals(this.groupName, ruleCategoriesInfo.groupName) &&
               Objects.equals(this.isDefaultGroup, ruleCategoriesInfo.isDefaultGroup) &&
               Objects.equals(this.ruleName, ruleCategoriesInfo.ruleName) &&
               Objects.equals(this.ruleType, ruleCategoriesInfo.ruleType) &&
               Objects.equals(this.baseRuleName, ruleCategoriesInfo.baseRuleName) &&
               Objects.equals(this.severityType, ruleCategoriesInfo.severityType) &&
               Objects.equals(this.measureDetails, ruleCategoriesInfo.measureDetails) &&
               Objects.equals(this.quietTime, ruleCategoriesInfo.quietTime) &&
               Objects.equals(this.isDefaultRule, ruleCategoriesInfo.isDefaultRule) &&
               Objects.equals(this.groupType, ruleCategoriesInfo.groupType);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, which keeps equal objects on equal hash
        // codes; changing one list without the other breaks use in hash sets and maps.
        return Objects.hash(groupName, isDefaultGroup, ruleName, ruleType, baseRuleName, severityType, measureDetails, quietTime, isDefaultRule, groupType);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces one labelled line per field inside a class-style block; null fields print as
        // the word null through toIndentedString.
        sb.append("class RuleCategoriesInfo {\n");

        sb.append("    groupName: ").append(toIndentedString(groupName)).append("\n");
        sb.append("    isDefaultGroup: ").append(toIndentedString(isDefaultGroup)).append("\n");
        sb.append("    ruleName: ").append(toIndentedString(ruleName)).append("\n");
        sb.append("    ruleType: ").append(toIndentedString(ruleType)).append("\n");
        sb.append("    baseRuleName: ").append(toIndentedString(baseRuleName)).append("\n");
        sb.append("    severityType: ").append(toIndentedString(severityType)).append("\n");
        // A nested object prints its own multi-line text, which toIndentedString shifts right so
        // it sits inside this block.
        sb.append("    measureDetails: ").append(toIndentedString(measureDetails)).append("\n");
        sb.append("    quietTime: ").append(toIndentedString(quietTime)).append("\n");
        sb.append("    isDefaultRule: ").append(toIndentedString(isDefaultRule)).append("\n");
        sb.append("    groupType: ").append(toIndentedString(groupType)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Checked before calling toString so a missing field prints as null instead of throwing a
        // NullPointerException.
        if (o == null) {
            return "null";
        }
        // Only line breaks are rewritten, so the first line stays where the caller appends it: a
        // nested text "class X {", "    a: 1", "}" becomes "class X {", "        a: 1", "    }",
        // pushing every later line one level deeper.
        return o.toString().replace("\n", "\n    ");
    }
}
