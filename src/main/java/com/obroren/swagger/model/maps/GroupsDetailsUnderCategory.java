/*
 * Collects one category's data under a string group type: a list of GroupNameAndTypeList entries
 * and two lists of MeasureDetailsUnderCategory, one for measure details and one for ROR details.
 * The three lists start empty and groupType starts null. Each list can be replaced as a whole
 * through its chaining method or setter, or grown one element at a time with its add...Item
 * method. equals, hashCode and toString use all four fields.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * switch maps details for category
 **/
public class GroupsDetailsUnderCategory {

    /**
     * A free-form String with no validation here. In CustomGroupDetails, groupType is an Integer
     * code instead.
     */
    private String groupType = null;
    private List<GroupNameAndTypeList> groupList = new ArrayList<GroupNameAndTypeList>();
    private List<MeasureDetailsUnderCategory> measureDetails = new ArrayList<MeasureDetailsUnderCategory>();
    /**
     * Has the same element type as measureDetails. Which list an item ends up in depends only on
     * which add or set method the caller uses.
     */
    private List<MeasureDetailsUnderCategory> rorDetails = new ArrayList<MeasureDetailsUnderCategory>();

    public GroupsDetailsUnderCategory groupType(String groupType) {
        this.groupType = groupType;
        return this;
    }

    /**
     * group type for category
     *
     * @return groupType
     **/
    @ApiModelProperty(value = "group type for category")
    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Stores the caller's list without copying it. Passing null makes a later addGroupListItem
     * throw a NullPointerException.
     */
    public GroupsDetailsUnderCategory groupList(List<GroupNameAndTypeList> groupList) {
        this.groupList = groupList;
        return this;
    }

    /**
     * Appends to the held list, so elements appear in the order the calls were made. That order
     * matters to equals.
     */
    public GroupsDetailsUnderCategory addGroupListItem(GroupNameAndTypeList groupListItem) {
        this.groupList.add(groupListItem);
        return this;
    }

    /**
     * group details for category
     *
     * @return groupList
     **/
    @ApiModelProperty(value = "group details for category")
    public List<GroupNameAndTypeList> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupNameAndTypeList> groupList) {
        this.groupList = groupList;
    }

    public GroupsDetailsUnderCategory measureDetails(List<MeasureDetailsUnderCategory> measureDetails) {
        this.measureDetails = measureDetails;
        return this;
    }

    public GroupsDetailsUnderCategory addMeasureDetailsItem(MeasureDetailsUnderCategory measureDetailsItem) {
        this.measureDetails.add(measureDetailsItem);
        return this;
    }

    /**
     * measure details for category
     *
     * @return measureDetails
     **/
    @ApiModelProperty(value = "measure details for category")
    public List<MeasureDetailsUnderCategory> getMeasureDetails() {
        return measureDetails;
    }

    public void setMeasureDetails(List<MeasureDetailsUnderCategory> measureDetails) {
        this.measureDetails = measureDetails;
    }

    public GroupsDetailsUnderCategory rorDetails(List<MeasureDetailsUnderCategory> rorDetails) {
        this.rorDetails = rorDetails;
        return this;
    }

    public GroupsDetailsUnderCategory addRorDetailsItem(MeasureDetailsUnderCategory rorDetailsItem) {
        this.rorDetails.add(rorDetailsItem);
        return this;
    }

    /**
     * measure details for ROR category
     *
     * @return rorDetails
     **/
    @ApiModelProperty(value = "measure details for ROR category")
    public List<MeasureDetailsUnderCategory> getRorDetails() {
        return rorDetails;
    }

    public void setRorDetails(List<MeasureDetailsUnderCategory> rorDetails) {
        this.rorDetails = rorDetails;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupsDetailsUnderCategory groupsDetailsUnderCategory = (GroupsDetailsUnderCategory) o;
        // Each list is compared element by element with the elements' own equals. Two objects
        // holding the same items in a different order are not equal.
        return Objects.equals(this.groupType, groupsDetailsUnderCategory.groupType) &&
                Objects.equals(this.groupList, groupsDetailsUnderCategory.groupList) &&
                Objects.equals(this.measureDetails, groupsDetailsUnderCategory.measureDetails) &&
                Objects.equals(this.rorDetails, groupsDetailsUnderCategory.rorDetails);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields, and list hashes depend on order, which keeps hashCode
        // consistent with equals.
        return Objects.hash(groupType, groupList, measureDetails, rorDetails);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GroupsDetailsUnderCategory {\n");

        sb.append("    groupType: ").append(toIndentedString(groupType)).append("\n");
        // The group list prints through its own toString. Any line breaks in that output are
        // indented one more level by toIndentedString.
        sb.append("    groupList: ").append(toIndentedString(groupList)).append("\n");
        sb.append("    measureDetails: ").append(toIndentedString(measureDetails)).append("\n");
        sb.append("    rorDetails: ").append(toIndentedString(rorDetails)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline, so multi-line element output nests under its field
        // label while the first line stays on the label's own line.
        return o.toString().replace("\n", "\n    ");
    }
}
