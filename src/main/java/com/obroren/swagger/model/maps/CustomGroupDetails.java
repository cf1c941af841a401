/*
 * Describes a custom group on a switch: identifying strings, integer codes for the group type and
 * feature name, a feature value, and included and excluded lists of integers. Each property has a
 * chaining method that returns this, a getter annotated for the Swagger model, and a setter. The
 * two lists also have add...Item methods that append in place. The lists start as empty ArrayLists
 * and isCustom starts false, while every other field starts null. equals, hashCode and toString
 * cover all eleven fields, including the list contents.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * custom group detailed info
 **/
public class CustomGroupDetails {

    private String virSwId = null;
    private String name = null;
    private String tag = null;
    private String description = null;
    private String switchName = null;
    /**
     * Stores the integer code exactly as given. Nothing here checks it against the documented
     * codes, so any other number is kept unchanged.
     */
    private Integer groupType = null;
    /**
     * Starts empty rather than null so that addIncludedListItem works on a new object. As an
     * ArrayList it keeps insertion order and allows duplicates.
     */
    private List<Integer> includedList = new ArrayList<Integer>();
    private Integer featureName = null;
    private String featureValue = null;
    private List<Integer> excludedList = new ArrayList<Integer>();
    /**
     * Defaults to false, but the type is Boolean, so setIsCustom(null) can still make it null. A
     * null value prints as "null" and compares equal only to another null.
     */
    private Boolean isCustom = false;

    public CustomGroupDetails virSwId(String virSwId) {
        this.virSwId = virSwId;
        return this;
    }

    /**
     * Switch unique identifier.
     *
     * @return virSwId
     **/
    @ApiModelProperty(value = "Switch unique identifier.")
    public String getVirSwId() {
        return virSwId;
    }

    public void setVirSwId(String virSwId) {
        this.virSwId = virSwId;
    }

    public CustomGroupDetails name(String name) {
        this.name = name;
        return this;
    }

    /**
     * name of the custom group.
     *
     * @return name
     **/
    @ApiModelProperty(value = "name of the custom group.")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CustomGroupDetails tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * tags info for the group .
     *
     * @return tag
     **/
    @ApiModelProperty(value = "tags info for the group .")
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CustomGroupDetails description(String description) {
        this.description = description;
        return this;
    }

    /**
     * description for the custom group .
     *
     * @return description
     **/
    @ApiModelProperty(value = "description for the custom group .")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CustomGroupDetails switchName(String switchName) {
        this.switchName = switchName;
        return this;
    }

    /**
     * switch name.
     *
     * @return switchName
     **/
    @ApiModelProperty(value = "switch name.")
    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public CustomGroupDetails groupType(Integer groupType) {
        this.groupType = groupType;
        return this;
    }

    /**
     * Type of the group, 0 : Port, 1 : Circuit, 2 : SFP.
     *
     * @return groupType
     **/
    @ApiModelProperty(value = "Type of the group, 0 : Port, 1 : Circuit, 2 : SFP. ")
    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    /**
     * Replaces the list reference without copying it, so later changes made through the caller's
     * list appear here. After includedList(null), addIncludedListItem throws a
     * NullPointerException until a list is set again.
     */
    public CustomGroupDetails includedList(List<Integer> includedList) {
        this.includedList = includedList;
        return this;
    }

    /**
     * Appends to whatever list is currently held. For example, calling it with 3 and then 5 on a
     * new object gives [3, 5]. If the held list does not support add, this call throws.
     */
    public CustomGroupDetails addIncludedListItem(Integer includedListItem) {
        this.includedList.add(includedListItem);
        return this;
    }

    /**
     * list of included ports details.
     *
     * @return includedList
     **/
    @ApiModelProperty(value = "list of included ports details.")
    public List<Integer> getIncludedList() {
        // Returns the live list, not a copy. A caller that modifies it changes this object and
        // therefore the results of equals and hashCode.
        return includedList;
    }

    public void setIncludedList(List<Integer> includedList) {
        this.includedList = includedList;
    }

    public CustomGroupDetails featureName(Integer featureName) {
        this.featureName = featureName;
        return this;
    }

    /**
     * name of the feature, 0: nodeWWN, 1: portName, 2 : None.
     *
     * @return featureName
     **/
    @ApiModelProperty(value = "name of the feature, 0: nodeWWN, 1: portName, 2 : None.")
    public Integer getFeatureName() {
        return featureName;
    }

    public void setFeatureName(Integer featureName) {
        this.featureName = featureName;
    }

    public CustomGroupDetails featureValue(String featureValue) {
        this.featureValue = featureValue;
        return this;
    }

    /**
     * value of the feature.
     *
     * @return featureValue
     **/
    @ApiModelProperty(value = "value of the feature.")
    public String getFeatureValue() {
        return featureValue;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    /**
     * Follows the same sharing and null rules as includedList(...).
     */
    public CustomGroupDetails excludedList(List<Integer> excludedList) {
        this.excludedList = excludedList;
        return this;
    }

    /**
     * Appends even if the same value is already in includedList. Nothing here keeps the two lists
     * apart.
     */
    public CustomGroupDetails addExcludedListItem(Integer excludedListItem) {
        this.excludedList.add(excludedListItem);
        return this;
    }

    /**
     * list of excluded ports details.
     *
     * @return excludedList
     **/
    @ApiModelProperty(value = "list of excluded ports details.")
    public List<Integer> getExcludedList() {
        return excludedList;
    }

    public void setExcludedList(List<Integer> excludedList) {
        this.excludedList = excludedList;
    }

    public CustomGroupDetails isCustom(Boolean isCustom) {
        this.isCustom = isCustom;
        return this;
    }

    /**
     * True, if the given Group is custom.
     *
     * @return isCustom
     **/
    @ApiModelProperty(value = "True, if the given Group is custom.")
    public Boolean getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(Boolean isCustom) {
        this.isCustom = isCustom;
    }


    /**
     * Compares the exact class and then all eleven fields with Objects.equals. The lists are
     * compared element by element in order, so [1, 2] and [2, 1] differ, and an empty list does
     * not equal a null list.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomGroupDetails customGroupDetails = (CustomGroupDetails) o;
        return Objects.equals(this.virSwId, customGroupDetails.virSwId) &&
                Objects.equals(this.name, customGroupDetails.name) &&
                Objects.equals(this.tag, customGroupDetails.tag) &&
                Objects.equals(this.description, customGroupDetails.description) &&
                Objects.equals(this.switchName, customGroupDetails.switchName) &&
                Objects.equals(this.groupType, customGroupDetails.groupType) &&
                Objects.equals(this.includedList, customGroupDetails.includedList) &&
                Objects.equals(this.featureName, customGroupDetails.featureName) &&
                Objects.equals(this.featureValue, customGroupDetails.featureValue) &&
                Objects.equals(this.excludedList, customGroupDetails.excludedList) &&
                Objects.equals(this.isCustom, customGroupDetails.isCustom);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields. A list's hash depends on its element order, which matches
        // how equals compares lists.
        return Objects.hash(virSwId, name, tag, description, switchName, groupType, includedList, featureName, featureValue, excludedList, isCustom);
    }


    /**
     * Prints each field on its own line. Lists use their own toString, so a list holding 3 and 5
     * appears as "    includedList: [3, 5]".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CustomGroupDetails {\n");

        sb.append("    virSwId: ").append(toIndentedString(virSwId)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    tag: ").append(toIndentedString(tag)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
        sb.append("    groupType: ").append(toIndentedString(groupType)).append("\n");
        sb.append("    includedList: ").append(toIndentedString(includedList)).append("\n");
        sb.append("    featureName: ").append(toIndentedString(featureName)).append("\n");
        sb.append("    featureValue: ").append(toIndentedString(featureValue)).append("\n");
        sb.append("    excludedList: ").append(toIndentedString(excludedList)).append("\n");
        sb.append("    isCustom: ").append(toIndentedString(isCustom)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returns the literal text "null" so that a field cleared by a setter does not cause a
        // NullPointerException.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
