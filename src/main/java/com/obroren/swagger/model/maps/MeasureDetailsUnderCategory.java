/*
 * Describes one measure within a category. It holds the measure's name and identifier and several
 * forms of threshold data: objects, value objects, plain strings, validation details and a unit.
 * It also holds time-base values, switch actions, a quiet-time value, a ror time-base mapping and
 * a read-only flag. The five list fields start as empty lists and the other fields start as null,
 * except quietTimeValue, which starts at 0, and isReadOnly, which starts at false. Each field has
 * a chained method that returns this instance, a plain setter and an annotated getter, and each
 * list also has an add method that appends to whichever list is currently held. Equality, hashing
 * and toString all cover the same twelve fields.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeasureDetailsUnderCategory {
  private String measureName = null;

  private String measureId = null;

  /**
   * Starts as an empty list, so addThresholdDetailsItem can append without a set call first.
   */
  private List<ThresholdObject> thresholdDetails = new ArrayList<ThresholdObject>();

  private List<ThresholdValueObject> thresholdValueDetails = new ArrayList<ThresholdValueObject>();

  private List<String> thresholdValueList = new ArrayList<String>();

  private List<String> timeBaseDetails = new ArrayList<String>();

  private SwitchActions switchActions = null;

  private String thresholdUnit = null;

  /**
   * Starts at 0 rather than null, so a fresh instance already reports a quiet-time value; the
   * getter's annotation gives -1 as the not-supported value.
   */
  private Integer quietTimeValue = 0;

  private List<RorTimeBaseDetails> rorTimeBaseMap = new ArrayList<RorTimeBaseDetails>();

  private ThresholdValidationDetails thresholdValidationDetails = null;

  /**
   * Starts at false, so a flag that was never set compares equal to one set explicitly to false.
   */
  private Boolean isReadOnly = false;

  public MeasureDetailsUnderCategory measureName(String measureName) {
    this.measureName = measureName;
    return this;
  }

  /**
   * name of the measure.
   * @return measureName
  **/
  @ApiModelProperty("name of the measure.")
  public String getMeasureName() {
    return measureName;
  }

  public void setMeasureName(String measureName) {
    this.measureName = measureName;
  }

  public MeasureDetailsUnderCategory measureId(String measureId) {
    this.measureId = measureId;
    return this;
  }

  /**
   * Unique identifier of the measure
   * @return measureId
  **/
  @ApiModelProperty("Unique identifier of the measure")
  public String getMeasureId() {
    return measureId;
  }

  public void setMeasureId(String measureId) {
    this.measureId = measureId;
  }

  /**
   * Stores the caller's list reference itself, so later changes made through that reference or
   * through addThresholdDetailsItem are visible on both sides.
   */
  public MeasureDetailsUnderCategory thresholdDetails(List<ThresholdObject> thresholdDetails) {
    this.thresholdDetails = thresholdDetails;
    return this;
  }

  /**
   * Calls add directly on the held list, so it needs that list to be non-null; after a set call it
   * appends to the caller's list.
   */
  public MeasureDetailsUnderCategory addThresholdDetailsItem(ThresholdObject thresholdDetailsItem) {
    this.thresholdDetails.add(thresholdDetailsItem);
    return this;
  }

  /**
   * threshold details for category.
   * @return thresholdDetails
  **/
  @ApiModelProperty("threshold details for category.")
  public List<ThresholdObject> getThresholdDetails() {
    // Returns the held list itself, so a caller that changes it also changes this object's
    // equality and hash code.
    return thresholdDetails;
  }

  public void setThresholdDetails(List<ThresholdObject> thresholdDetails) {
    this.thresholdDetails = thresholdDetails;
  }

  public MeasureDetailsUnderCategory thresholdValueDetails(List<ThresholdValueObject> thresholdValueDetails) {
    this.thresholdValueDetails = thresholdValueDetails;
    return this;
  }

  /**
   * Appends in call order, and that order matters to equals because lists are compared position by
   * position.
   */
  public MeasureDetailsUnderCategory addThresholdValueDetailsItem(ThresholdValueObject thresholdValueDetailsItem) {
    this.thresholdValueDetails.add(thresholdValueDetailsItem);
    return this;
  }

  /**
   * threshold details for enum datatype.
   * @return thresholdValueDetails
  **/
  @ApiModelProperty("threshold details for enum datatype.")
  public List<ThresholdValueObject> getThresholdValueDetails() {
    return thresholdValueDetails;
  }

  public void setThresholdValueDetails(List<ThresholdValueObject> thresholdValueDetails) {
    this.thresholdValueDetails = thresholdValueDetails;
  }

  public MeasureDetailsUnderCategory thresholdValueList(List<String> thresholdValueList) {
    this.thresholdValueList = thresholdValueList;
    return this;
  }

  /**
   * Same rule as the other add methods: it appends to the currently held list, which must be
   * non-null.
   */
  public MeasureDetailsUnderCategory addThresholdValueListItem(String thresholdValueListItem) {
    this.thresholdValueList.add(thresholdValueListItem);
    return this;
  }

  /**
   * list of threshold Values.
   * @return thresholdValueList
  **/
  @ApiModelProperty("list of threshold Values.")
  public List<String> getThresholdValueList() {
    return thresholdValueList;
  }

  public void setThresholdValueList(List<String> thresholdValueList) {
    this.thresholdValueList = thresholdValueList;
  }

  public MeasureDetailsUnderCategory timeBaseDetails(List<String> timeBaseDetails) {
    this.timeBaseDetails = timeBaseDetails;
    return this;
  }

  /**
   * Appends one time-base string to the held list; calling it twice with the same value stores two
   * entries.
   */
  public MeasureDetailsUnderCategory addTimeBaseDetailsItem(String timeBaseDetailsItem) {
    this.timeBaseDetails.add(timeBaseDetailsItem);
    return this;
  }

  /**
   * list of timeBase Values.
   * @return timeBaseDetails
  **/
  @ApiModelProperty("list of timeBase Values.")
  public List<String> getTimeBaseDetails() {
    return timeBaseDetails;
  }

  public void setTimeBaseDetails(List<String> timeBaseDetails) {
    this.timeBaseDetails = timeBaseDetails;
  }

  public MeasureDetailsUnderCategory switchActions(SwitchActions switchActions) {
    this.switchActions = switchActions;
    return this;
  }

  /**
   * Get switchActions
   * @return switchActions
  **/
  @ApiModelProperty("")
  public SwitchActions getSwitchActions() {
    return switchActions;
  }

  public void setSwitchActions(SwitchActions switchActions) {
    this.switchActions = switchActions;
  }

  public MeasureDetailsUnderCategory thresholdUnit(String thresholdUnit) {
    this.thresholdUnit = thresholdUnit;
    return this;
  }

  /**
   * unit for the threshold
   * @return thresholdUnit
  **/
  @ApiModelProperty("unit for the threshold")
  public String getThresholdUnit() {
    return thresholdUnit;
  }

  public void setThresholdUnit(String thresholdUnit) {
    this.thresholdUnit = thresholdUnit;
  }

  /**
   * Accepts null, which replaces the 0 default; equals and toString then treat the field as null.
   */
  public MeasureDetailsUnderCategory quietTimeValue(Integer quietTimeValue) {
    this.quietTimeValue = quietTimeValue;
    return this;
  }

  /**
   * Type of the QuietTime, -1: not supported .
   * @return quietTimeValue
  **/
  @ApiModelProperty("Type of the QuietTime, -1: not supported .")
  public Integer getQuietTimeValue() {
    return quietTimeValue;
  }

  public void setQuietTimeValue(Integer quietTimeValue) {
    this.quietTimeValue = quietTimeValue;
  }

  public MeasureDetailsUnderCategory rorTimeBaseMap(List<RorTimeBaseDetails> rorTimeBaseMap) {
    this.rorTimeBaseMap = rorTimeBaseMap;
    return this;
  }

  /**
   * Appends one mapping entry to the held list, which must be non-null for the add to run.
   */
  public MeasureDetailsUnderCategory addRorTimeBaseMapItem(RorTimeBaseDetails rorTimeBaseMapItem) {
    this.rorTimeBaseMap.add(rorTimeBaseMapItem);
    return this;
  }

  /**
   * consists of ror timebase mapping.
   * @return rorTimeBaseMap
  **/
  @ApiModelProperty("consists of ror timebase mapping.")
  public List<RorTimeBaseDetails> getRorTimeBaseMap() {
    return rorTimeBaseMap;
  }

  public void setRorTimeBaseMap(List<RorTimeBaseDetails> rorTimeBaseMap) {
    this.rorTimeBaseMap = rorTimeBaseMap;
  }

  public MeasureDetailsUnderCategory thresholdValidationDetails(ThresholdValidationDetails thresholdValidationDetails) {
    this.thresholdValidationDetails = thresholdValidationDetails;
    return this;
  }

  /**
   * consists of threshold values and datatype.
   * @return thresholdValidationDetails
  **/
  @ApiModelProperty("consists of threshold values and datatype.")
  public ThresholdValidationDetails getThresholdValidationDetails() {
    return thresholdValidationDetails;
  }

  public void setThresholdValidationDetails(ThresholdValidationDetails thresholdValidationDetails) {
    this.thresholdValidationDetails = thresholdValidationDetails;
  }

  /**
   * Chained setter for the flag, named after the field, so it sits beside getIsReadOnly without a
   * get or set prefix.
   */
  public MeasureDetailsUnderCategory isReadOnly(Boolean isReadOnly) {
    this.isReadOnly = isReadOnly;
    return this;
  }

  /**
   * indicates active or not. false: Custom cannot be created , true: Custom can be created
   * @return isReadOnly
  **/
  @ApiModelProperty("indicates active or not. false: Custom cannot be created , true: Custom can be created")
  public Boolean getIsReadOnly() {
    return isReadOnly;
  }

  public void setIsReadOnly(Boolean isReadOnly) {
    this.isReadOnly = isReadOnly;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means a subclass instance never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MeasureDetailsUnderCategory measureDetailsUnderCategory = (MeasureDetailsUnderCategory) o;
    // List fields are compared with List.equals, which requires the same elements in the same
    // order, so the same thresholds in a different order make two instances unequal.
    return Objects.equals(this.measureName, measureDetailsUnderCategory.measureName) &&
        Objects.equals(this.measureId, measureDetailsUnderCategory.measureId) &&
        Objects.equals(this.thresholdDetails, measureDetailsUnderCategory.thresholdDetails) &&
        Objects.equals(this.thresholdValueDetails, measureDetailsUnderCategory.thresholdValueDetails) &&
        Objects.equals(this.thresholdValueList, measureDetailsUnderCategory.thresholdValueList) &&
        Objects.equals(this.timeBaseDetails, measureDetailsUnderCategory.timeBaseDetails) &&
        Objects.equals(this.switchActions, measureDetailsUnderCategory.switchActions) &&
        Objects.equals(this.thresholdUnit, measureDetailsUnderCategory.thresholdUnit) &&
        Objects.equals(this.quietTimeValue, measureDetailsUnderCategory.quietTimeValue) &&
        Objects.equals(this.rorTimeBaseMap, measureDetailsUnderCategory.rorTimeBaseMap) &&
        Objects.equals(this.thresholdValidationDetails, measureDetailsUnderCategory.thresholdValidationDetails) &&
        Objects.equals(this.isReadOnly, measureDetailsUnderCategory.isReadOnly);
  }

  @Override
  public int hashCode() {
    // Hashes all twelve fields that equals compares; list hashes depend on element order, matching
    // the ordered comparison above.
    return Objects.hash(measureName, measureId, thresholdDetails, thresholdValueDetails, thresholdValueList, timeBaseDetails, switchActions, thresholdUnit, quietTimeValue, rorTimeBaseMap, thresholdValidationDetails, isReadOnly);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MeasureDetailsUnderCategory {\n");
    
    sb.append("    measureName: ").append(toIndentedString(measureName)).append("\n");
    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
    // A list prints through its own toString, and any newline inside that text is indented by
    // toIndentedString.
    sb.append("    thresholdDetails: ").append(toIndentedString(thresholdDetails)).append("\n");
    sb.append("    thresholdValueDetails: ").append(toIndentedString(thresholdValueDetails)).append("\n");
    sb.append("    thresholdValueList: ").append(toIndentedString(thresholdValueList)).append("\n");
    sb.append("    timeBaseDetails: ").append(toIndentedString(timeBaseDetails)).append("\n");
    sb.append("    switchActions: ").append(toIndentedString(switchActions)).append("\n");
    sb.append("    thresholdUnit: ").append(toIndentedString(thresholdUnit)).append("\n");
    // Prints the number as is, for example 0 for an instance where it was never set.
    sb.append("    quietTimeValue: ").append(toIndentedString(quietTimeValue)).append("\n");
    sb.append("    rorTimeBaseMap: ").append(toIndentedString(rorTimeBaseMap)).append("\n");
    sb.append("    thresholdValidationDetails: ").append(toIndentedString(thresholdValidationDetails)).append("\n");
    sb.append("    isReadOnly: ").append(toIndentedString(isReadOnly)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field, such as a list replaced by null, prints as the word null.
    if (o == null) {
      return "null";
    }
    // "x\ny" becomes "x\n    y", so nested lines sit four spaces deeper than this object's field
    // labels.
    return o.toString().replace("\n", "\n    ");
  }
}
