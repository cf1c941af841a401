/*
 * Holds one entity's name, guid and four integer scores (overall, status, events and config
 * violations) as a serializable data holder. Each field can be written through a fluent method
 * that returns the same object for chaining, or through a plain setter, and is read through a
 * getter annotated for the Swagger API description. equals, hashCode and toString all cover the
 * same six fields, so two instances with matching values compare equal and hash alike. Every field
 * starts null and nothing here checks ranges, so a caller may leave any score unset or give it any
 * integer.
 */
package com.obroren.swagger.model.healthsummarydashboard;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class BottomNHealthSummaryData   implements Serializable {
  
  private String name = null;
  private String guid = null;
  private Integer overAllScore = null;
  private Integer statusScore = null;
  private Integer eventsScore = null;
  private Integer configViolationsScore = null;

	/**
	 * Fluent setter: stores the value and returns this instance so calls can be chained, e.g. new
	 * BottomNHealthSummaryData().name(n).guid(g).overAllScore(80).
	 */
	public BottomNHealthSummaryData name(String name) {
		this.name = name;
		return this;
	}

 	/**
	 * name for the entity
	 * @return name
	**/
	@ApiModelProperty(value = "")
	  public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BottomNHealthSummaryData guid(String guid) {
		this.guid = guid;
		return this;
	}

 	/**
	 * id that represents the entity
	 * @return guid
	**/
	@ApiModelProperty(value = "")
	  public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public BottomNHealthSummaryData overAllScore(Integer overAllScore) {
		this.overAllScore = overAllScore;
		return this;
	}

 	/**
	 * over all health score for the entity
	 * @return overAllScore
	**/
	@ApiModelProperty(value = "")
	  public Integer getOverAllScore() {
		return overAllScore;
	}

	public void setOverAllScore(Integer overAllScore) {
		this.overAllScore = overAllScore;
	}

	public BottomNHealthSummaryData statusScore(Integer statusScore) {
		this.statusScore = statusScore;
		return this;
	}

 	/**
	 * status score for the entity
	 * @return statusScore
	**/
	@ApiModelProperty(value = "")
	  public Integer getStatusScore() {
		return statusScore;
	}

	public void setStatusScore(Integer statusScore) {
		this.statusScore = statusScore;
	}

	public BottomNHealthSummaryData eventsScore(Integer eventsScore) {
		this.eventsScore = eventsScore;
		return this;
	}

 	/**
	 * events score for the entity
	 * @return eventsScore
	**/
	@ApiModelProperty(value = "")
	  public Integer getEventsScore() {
		return eventsScore;
	}

	public void setEventsScore(Integer eventsScore) {
		this.eventsScore = eventsScore;
	}

	public BottomNHealthSummaryData configViolationsScore(Integer configViolationsScore) {
		this.configViolationsScore = configViolationsScore;
		return this;
	}


	/**
	 * configViolationsScore for the entity
	 * @return configViolationsScore
	 **/
	@ApiModelProperty(value = "")
	public Integer getConfigViolationsScore() {
		return configViolationsScore;
	}

	public void setConfigViolationsScore(Integer configViolationsScore) {
		this.configViolationsScore = configViolationsScore;
	}

	@Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to an instance of this class, even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BottomNHealthSummaryData bottomNHealthSummaryData = (BottomNHealthSummaryData) o;
    // Objects.equals treats two null fields as equal, so two freshly built instances with nothing
    // set compare equal.
    return Objects.equals(this.name, bottomNHealthSummaryData.name) &&
        Objects.equals(this.guid, bottomNHealthSummaryData.guid) &&
        Objects.equals(this.overAllScore, bottomNHealthSummaryData.overAllScore) &&
        Objects.equals(this.statusScore, bottomNHealthSummaryData.statusScore) &&
        Objects.equals(this.eventsScore, bottomNHealthSummaryData.eventsScore) &&
				Objects.equals(this.configViolationsScore, bottomNHealthSummaryData.configViolationsScore);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects give equal hashes;
    // changing a field after the object is used as a HashSet entry or HashMap key changes its
    // hash.
    return Objects.hash(name, guid, overAllScore, statusScore, eventsScore, configViolationsScore);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BottomNHealthSummaryData {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    guid: ").append(toIndentedString(guid)).append("\n");
    sb.append("    overAllScore: ").append(toIndentedString(overAllScore)).append("\n");
    sb.append("    statusScore: ").append(toIndentedString(statusScore)).append("\n");
    sb.append("    eventsScore: ").append(toIndentedString(eventsScore)).append("\n");
    sb.append("    configViolationsScore: ").append(toIndentedString(configViolationsScore)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break so a multi-line nested value lines up under its field
    // label; e.g. "a\nb" becomes "a\n    b", while a single-line value such as 42 is returned
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
