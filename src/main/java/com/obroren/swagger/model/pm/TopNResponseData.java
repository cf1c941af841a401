/*
 * Carries one ranked entry of a top-N result: the resource and measure IDs, the computed value, an
 * optional maximum and the values of associated measures. Fields bind to JSON through their
 * @JsonProperty keys and can be filled either by chained fluent methods returning this or by
 * setters. equals, hashCode and toString cover the same five fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * TopN value of a measure for one resource, with the values of its associated measures.
 **/
public class TopNResponseData implements Serializable{
	@JsonProperty("resourceId") 
	private Integer resourceId = null;
	
	@JsonProperty("measureId") 
	private Integer measureId = null;
	
	@JsonProperty("value") 
	private BigDecimal value = null;
	
	/**
	 * Boxed Double that stays null when no maximum applies; Double.equals treats two NaN values as
	 * equal and 0.0 and -0.0 as different.
	 */
	@JsonProperty("maxValue")
	private Double maxValue = null;
	
	/**
	 * Starts empty so addAssociatedMeasuresListItem works at once; replacing it with null through
	 * the setter or fluent method makes a later add throw NullPointerException.
	 */
	@JsonProperty("associatedMeasuresList")
	private List<TopNAssociatedMeasureData> associatedMeasuresList = new ArrayList<TopNAssociatedMeasureData>();
	
	  public TopNResponseData resourceId(Integer resourceId) {
		    this.resourceId = resourceId;
		    return this;
		  }

		  /**
		   * Identifies the resource the statistics are from.           
		   * @return resourceId
		  **/
		  @ApiModelProperty("Identifies the resource the statistics are from.           ")
		  public Integer getResourceId() {
		    return resourceId;
		  }

		  public void setResourceId(Integer resourceId) {
		    this.resourceId = resourceId;
		  }
		  
	  public TopNResponseData measureId(Integer measureId) {
		    this.measureId = measureId;
		    return this;
		  }

		  /**
		   * Identifies the metric for which the summary need to be calculated.
		   * @return measureId
		  **/
		  @ApiModelProperty("Identifies the metric for which the summary need to be calculated.")
		  public Integer getMeasureId() {
		    return measureId;
		  }

		  public void setMeasureId(Integer measureId) {
		    this.measureId = measureId;
		  }
		  
	  
	  public TopNResponseData value(BigDecimal value) {
		    this.value = value;
		    return this;
		  }

		  /**
		   * Generally is the average for regular counters and sum for the error counters over an interval. 
		   * @return value
		  **/
		  @ApiModelProperty(required = true, value = "Generally is the average for regular counters and sum for the error counters over an interval. ")
		  @NotNull
		  public BigDecimal getValue() {
		    return value;
		  }

		  public void setValue(BigDecimal value) {
		    this.value = value;
		  }
		  
	  public TopNResponseData maxValue(Double maxValue) {
		    this.maxValue = maxValue;
		    return this;
		  }

		  /**
		   * The maximum value during the interval for applicable counters
		   * @return maxValue
		  **/
		  @ApiModelProperty("The maximum value during the interval for applicable counters")
		  public Double getMaxValue() {
		    return maxValue;
		  }

		  public void setMaxValue(Double maxValue) {
		    this.maxValue = maxValue;
		  }
		  
	  /**
	   * Keeps the caller's list reference, so later changes to that list show up in this entry.
	   */
	  public TopNResponseData associatedMeasuresList(List<TopNAssociatedMeasureData> associatedMeasuresList) {
		    this.associatedMeasuresList = associatedMeasuresList;
		    return this;
		  }

		  /**
		   * Appends in call order; duplicates are kept and order affects equals.
		   */
		  public TopNResponseData addAssociatedMeasuresListItem(TopNAssociatedMeasureData associatedMeasuresListItem) {
		    this.associatedMeasuresList.add(associatedMeasuresListItem);
		    return this;
		  }
		  
		  /**
		   * The list of avg values for the associated measures 
		   * @return associatedMeasuresList
		  **/
		  @ApiModelProperty("The list of avg values for the associated measures ")
		  public List<TopNAssociatedMeasureData> getAssociatedMeasuresList() {
		    return associatedMeasuresList;
		  }

		  public void setAssociatedMeasuresList(List<TopNAssociatedMeasureData> associatedMeasuresList) {
		    this.associatedMeasuresList = associatedMeasuresList;
		  }
	  
	  @Override
	  public boolean equals(java.lang.Object o) {
	    if (this == o) {
	      return true;
	    }
	    if (o == null || getClass() != o.getClass()) {
	      return false;
	    }
	    TopNResponseData topNResponseData = (TopNResponseData) o;
	    // BigDecimal.equals also compares scale, so values 1.0 and 1.00 make two entries unequal
	    // even though compareTo gives 0 for them.
	    return Objects.equals(this.resourceId, topNResponseData.resourceId) &&
	    		Objects.equals(this.measureId, topNResponseData.measureId) &&
	    		Objects.equals(this.value, topNResponseData.value) &&
	    		Objects.equals(this.maxValue, topNResponseData.maxValue) &&
	    		Objects.equals(this.associatedMeasuresList, topNResponseData.associatedMeasuresList);
	  }

		@Override
		public int hashCode() {
			// Hashes the same fields equals compares; BigDecimal's hash also depends on scale, so
			// it stays consistent with that equals.
			return Objects.hash(resourceId, measureId, value, maxValue, associatedMeasuresList);
		}

		
		@Override
		  public String toString() {
		    StringBuilder sb = new StringBuilder();
		    sb.append("class TopNResponseData {\n");
		    // Each field is printed on its own line, indented four spaces, with nested list output
		    // indented by toIndentedString.
		    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
		    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
		    sb.append("    value: ").append(toIndentedString(value)).append("\n");
		    sb.append("    maxValue: ").append(toIndentedString(maxValue)).append("\n");
		    sb.append("    associatedMeasuresList: ").append(toIndentedString(associatedMeasuresList)).append("\n");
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
		    // Adds four spaces after every line break, e.g. "a\nb" becomes "a\n    b", so
		    // multi-line nested values line up under their label.
		    return o.toString().replace("\n", "\n    ");
		  }
}
