/*
 * Holds one measure's identifier together with its threshold, time-base and switch-action detail
 * objects, and each of these starts as null until it is set. Every field can be set through a
 * chained method that returns this instance or through a plain setter, and read back through a
 * getter that carries a Swagger model annotation. Equality, hashing and the text form all cover
 * the same four fields, so two instances holding equal parts compare equal and hash alike.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class MeasureDetailsInformation {
  private String measureId = null;

  private ThresholdDetailsInfo thresholdDtls = null;

  private TimeBaseDetailsInfo timeBaseDtls = null;

  private SwitchActions swActions = null;

  /**
   * Chained form of the setter: it stores the value and returns this same instance, so several
   * fields can be set in one expression.
   */
  public MeasureDetailsInformation measureId(String measureId) {
    this.measureId = measureId;
    return this;
  }

  /**
   * unique identifier of the measure.
   * @return measureId
  **/
  @ApiModelProperty("unique identifier of the measure.")
  public String getMeasureId() {
    return measureId;
  }

  public void setMeasureId(String measureId) {
    this.measureId = measureId;
  }

  public MeasureDetailsInformation thresholdDtls(ThresholdDetailsInfo thresholdDtls) {
    this.thresholdDtls = thresholdDtls;
    return this;
  }

  /**
   * consists threshold details.
   * @return thresholdDtls
  **/
  @ApiModelProperty("consists threshold details.")
  public ThresholdDetailsInfo getThresholdDtls() {
    return thresholdDtls;
  }

  public void setThresholdDtls(ThresholdDetailsInfo thresholdDtls) {
    this.thresholdDtls = thresholdDtls;
  }

  public MeasureDetailsInformation timeBaseDtls(TimeBaseDetailsInfo timeBaseDtls) {
    this.timeBaseDtls = timeBaseDtls;
    return this;
  }

  /**
   * consists time base details.
   * @return timeBaseDtls
  **/
  @ApiModelProperty("consists time base details.")
  public TimeBaseDetailsInfo getTimeBaseDtls() {
    return timeBaseDtls;
  }

  public void setTimeBaseDtls(TimeBaseDetailsInfo timeBaseDtls) {
    this.timeBaseDtls = timeBaseDtls;
  }

  public MeasureDetailsInformation swActions(SwitchActions swActions) {
    this.swActions = swActions;
    return this;
  }

  /**
   * consists of available switch actions
   * @return swActions
  **/
  @ApiModelProperty("consists of available switch actions")
  public SwitchActions getSwActions() {
    return swActions;
  }

  public void setSwActions(SwitchActions swActions) {
    this.swActions = swActions;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // instance of this class, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MeasureDetailsInformation measureDetailsInformation = (MeasureDetailsInformation) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances with no field set
    // compare equal.
    return Objects.equals(this.measureId, measureDetailsInformation.measureId) &&
        Objects.equals(this.thresholdDtls, measureDetailsInformation.thresholdDtls) &&
        Objects.equals(this.timeBaseDtls, measureDetailsInformation.timeBaseDtls) &&
        Objects.equals(this.swActions, measureDetailsInformation.swActions);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the four fields that equals compares, so equal instances always get equal
    // hash codes, as hash-based collections require.
    return Objects.hash(measureId, thresholdDtls, timeBaseDtls, swActions);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MeasureDetailsInformation {\n");
    
    // Each value goes through toIndentedString, so a nested object's multi-line text lines up
    // under this field's label.
    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
    sb.append("    thresholdDtls: ").append(toIndentedString(thresholdDtls)).append("\n");
    sb.append("    timeBaseDtls: ").append(toIndentedString(timeBaseDtls)).append("\n");
    sb.append("    swActions: ").append(toIndentedString(swActions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A field that was never set prints as the word null instead of causing an exception.
    if (o == null) {
      return "null";
    }
    // Four spaces go after every newline, so "a\nb" becomes "a\n    b"; the first line is left
    // alone because it follows the caller's label.
    return o.toString().replace("\n", "\n    ");
  }
}
