/*
 * Holds the parameters of a top-N query: how many entities to return, the measure to rank by,
 * extra measure IDs, the resource set, a time window, an aggregation selector and a zero-sample
 * flag. Jackson binds each field through its @JsonProperty key, not through the Java field name.
 * Callers fill it either with chained fluent methods that return this or with plain setters, and
 * both write the same fields. equals, hashCode and toString each cover the same eight fields, so a
 * new field has to be added to all three to keep them consistent.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TopNByMeasureDataRequestModel
 **/
public class TopNByMeasureDataRequest implements Serializable{
	  /**
	   * The JSON key comes from this annotation and must stay spelled exactly as written here, or
	   * payloads using the existing spelling no longer bind to the field.
	   */
	  @JsonProperty("numberOfEntitesForTopN")
	  private Integer numberOfEntitesForTopN = null;
	  
	  
	  @JsonProperty("measureId")
	  private Integer measureId = null;
	  
	  /**
	   * Starts as an empty mutable list so addAssociatedMeasureIdListItem can append at once; if
	   * the setter or fluent method stores null here, a later add throws NullPointerException.
	   */
	  @JsonProperty("associatedMeasureIdList")
	  private List<Integer> associatedMeasureIdList = new ArrayList<Integer>();

	  
	  @JsonProperty("resourceList")
	  private ResourceList resourceList = null;

	  
	  @JsonProperty("startTime")
	  private Long startTime = null;
	  
	  @JsonProperty("endTime")
	  private Long endTime = null;
	  
	  /**
	   * Kept as a raw Integer with no range check in this class, so any value, including null,
	   * passes straight through to whatever reads the request.
	   */
	  @JsonProperty("aggregationType")
	  private Integer aggregationType = null;
	  
	  /**
	   * The boxed Boolean starts as true, so a JSON body that omits the key keeps true, while an
	   * explicit JSON null or a setter call with null leaves it null.
	   */
	  @JsonProperty("includeZeroValueSamples")
	  private Boolean includeZeroValueSamples = true;
	  
	  /**
	   * Returns this so calls chain, e.g. new
	   * TopNByMeasureDataRequest().numberOfEntitesForTopN(5).measureId(12), and writes the same
	   * field as the matching setter.
	   */
	  public TopNByMeasureDataRequest numberOfEntitesForTopN(Integer numberOfEntitesForTopN) {
	    this.numberOfEntitesForTopN = numberOfEntitesForTopN;
	    return this;
	  }

	  /**
	   * number of entities to pick from top
	   * @return numberOfEntitesForTopN
	  **/
	  @ApiModelProperty("number of entities to pick from top")
	  public Integer getNumberOfEntitesForTopN() {
	    return numberOfEntitesForTopN;
	  }

	  public void setNumberOfEntitesForTopN(Integer numberOfEntitesForTopN) {
	    this.numberOfEntitesForTopN = numberOfEntitesForTopN;
	  }
	  
	  public TopNByMeasureDataRequest measureId(Integer measureId) {
		    this.measureId = measureId;
		    return this;
		  }

		  /**
		   * A measure ID for which to compute topN
		   * @return measureId
		  **/
		  @ApiModelProperty("A measure ID for which to compute topN")
		  public Integer getMeasureId() {
		    return measureId;
		  }

		  public void setMeasureId(Integer measureId) {
		    this.measureId = measureId;
		  }
		  
	  /**
	   * Stores the caller's list reference rather than a copy, so later changes the caller makes
	   * to that list also change this request and its equals and hashCode results.
	   */
	  public TopNByMeasureDataRequest associatedMeasureIdList(List<Integer> associatedMeasureIdList) {
		    this.associatedMeasureIdList = associatedMeasureIdList;
		    return this;
		  }

		  /**
		   * Appends in call order and keeps duplicates; order matters because List.equals compares
		   * element by element.
		   */
		  public TopNByMeasureDataRequest addAssociatedMeasureIdListItem(Integer associatedMeasureIdListItem) {
		    this.associatedMeasureIdList.add(associatedMeasureIdListItem);
		    return this;
		  }
		  
		/**
		   * A list of metric IDs, separated by commas (&quot;,&quot;). At least one must be provided. Limited to at most 10 metrics. 
		   * @return associatedMeasureIdList
		  **/
		  @ApiModelProperty("A list of metric IDs, separated by commas (\",\"). At least one must be provided. Limited to at most 10 metrics. ")
		  public List<Integer> getAssociatedMeasureIdList() {
		    return associatedMeasureIdList;
		  }

		  public void setAssociatedMeasureIdList(List<Integer> associatedMeasureIdListList) {
		    this.associatedMeasureIdList = associatedMeasureIdListList;
		  }
		  
		   
	  public TopNByMeasureDataRequest resourceList(ResourceList resourceList) {
		    this.resourceList = resourceList;
		    return this;
		  }

		  /**
		   * A List of resources for which stats are requested 
		   * @return resourceList
		  **/
		  @ApiModelProperty("A List of resources for which stats are requested ")
		  public ResourceList getResourceList() {
		    return resourceList;
		  }

		  public void setResourceList(ResourceList resourceList) {
		    this.resourceList = resourceList;
		  }
		  
	  public TopNByMeasureDataRequest startTime(Long startTime) {
		    this.startTime = startTime;
		    return this;
		  }

		  /**
		   * The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
		   * @return startTime
		  **/
		  @ApiModelProperty("The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
		  public Long getStartTime() {
		    return startTime;
		  }

		  public void setStartTime(Long startTime) {
		    this.startTime = startTime;
		  }
		  
	  public TopNByMeasureDataRequest endTime(Long endTime) {
		    this.endTime = endTime;
		    return this;
		  }

		  /**
		   * The end timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
		   * @return endTime
		  **/
		  @ApiModelProperty("The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
		  public Long getEndTime() {
		    return endTime;
		  }

		  public void setEndTime(Long endTime) {
		    this.endTime = endTime;
		  }
		  
		  public TopNByMeasureDataRequest aggregationType(Integer aggregationType) {
			    this.aggregationType = aggregationType;
			    return this;
			  }

			  /**
			   * type to choose for computing topN - avg (default) or high 
			   * @return aggregationType
			  **/
			  @ApiModelProperty("type to choose for computing topN - avg (default) or high ")
			  public Integer getAggregationType() {
			    return aggregationType;
			  }

			  public void setAggregationType(Integer aggregationType) {
			    this.aggregationType = aggregationType;
			  }
			  
			  public TopNByMeasureDataRequest includeZeroValueSamples(Boolean includeZeroValueSamples) {
				    this.includeZeroValueSamples = includeZeroValueSamples;
				    return this;
				  }

				  /**
				   * This indicates if the zero value samples to be included in the response or not. The default for this property is TRUE. 
				   * @return includeZeroValueSamples
				  **/
				  @ApiModelProperty("This indicates if the zero value samples to be included in the response or not. The default for this property is TRUE. ")
				  public Boolean getIncludeZeroValueSamples() {
				    return includeZeroValueSamples;
				  }

				  public void setIncludeZeroValueSamples(Boolean includeZeroValueSamples) {
				    this.includeZeroValueSamples = includeZeroValueSamples;
				  }
	  
	  
	  
	  
	  /**
	   * Comparing with getClass rather than instanceof means a subclass instance is never equal to
	   * a plain instance, even when every field matches.
	   */
	  @Override
	  public boolean equals(java.lang.Object o) {
	    if (this == o) {
	      return true;
	    }
	    if (o == null || getClass() != o.getClass()) {
	      return false;
	    }
	    TopNByMeasureDataRequest topNByMeasureDataRequest = (TopNByMeasureDataRequest) o;
	    // Objects.equals treats two nulls as equal; the list comparison is order-sensitive, so ID
	    // lists [1, 2] and [2, 1] make two requests unequal.
	    return Objects.equals(this.numberOfEntitesForTopN, topNByMeasureDataRequest.numberOfEntitesForTopN) &&
	    		Objects.equals(this.measureId, topNByMeasureDataRequest.measureId) &&
	    		Objects.equals(this.associatedMeasureIdList, topNByMeasureDataRequest.associatedMeasureIdList) &&
	    		Objects.equals(this.resourceList, topNByMeasureDataRequest.resourceList) &&
	    		Objects.equals(this.startTime, topNByMeasureDataRequest.startTime) &&
	    		Objects.equals(this.endTime, topNByMeasureDataRequest.endTime) &&
	    		Objects.equals(this.aggregationType, topNByMeasureDataRequest.aggregationType) &&
	    		Objects.equals(this.includeZeroValueSamples, topNByMeasureDataRequest.includeZeroValueSamples);
	  }

	  @Override
	  public int hashCode() {
		    // Hashes exactly the fields that equals compares, so equal requests always produce
		    // equal hash codes.
		    return Objects.hash(numberOfEntitesForTopN,measureId,associatedMeasureIdList,resourceList,startTime,endTime,aggregationType,includeZeroValueSamples);
		  }

	  @Override
	  public String toString() {
	    StringBuilder sb = new StringBuilder();
	    // Each field is printed on its own line under a four-space indent, with its value passed
	    // through toIndentedString so nested multi-line output stays aligned.
	    sb.append("class TopNByMeasureDataRequest {\n");
	    sb.append("    numberOfEntitesForTopN: ").append(toIndentedString(numberOfEntitesForTopN)).append("\n");
	    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
	    sb.append("    associatedMeasureIdList: ").append(toIndentedString(associatedMeasureIdList)).append("\n");
	    sb.append("    resourceList: ").append(toIndentedString(resourceList)).append("\n");
	    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
	    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
	    sb.append("    aggregationType: ").append(toIndentedString(aggregationType)).append("\n");
	    sb.append("    includeZeroValueSamples: ").append(toIndentedString(includeZeroValueSamples)).append("\n");
	    sb.append("}");
	    return sb.toString();
	  }

	  /**
	   * Convert the given object to string with each line indented by 4 spaces
	   * (except the first line).
	   */
	  private String toIndentedString(java.lang.Object o) {
	    // A null field prints as the text "null" instead of throwing.
	    if (o == null) {
	      return "null";
	    }
	    // Adds four spaces after every line break, so "a\nb" becomes "a\n    b" and a nested
	    // object's later lines sit under the field label.
	    return o.toString().replace("\n", "\n    ");
	  }
	   
}
