/*
 * Pairs a Long timestamp with the list of CongestionPortDetail entries for it, each mapped by
 * Jackson under its own key. Fluent setters return this, so both fields can be set in one chain,
 * e.g. new CongestionPortDetailData().timestamp(t).congestedPortList(list).
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Congested ports of a scope, at one time.
 */
public class CongestionPortDetailData implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("timestamp")
  private Long timestamp = null;

  /**
   * Starts null, not empty, so getCongestedPortList returns null until a list is set or
   * deserialized.
   */
  @JsonProperty("congestedPortList")
  private List<CongestionPortDetail> congestedPortList = null;

  public CongestionPortDetailData timestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  public CongestionPortDetailData congestedPortList(List<CongestionPortDetail> congestedPortList) {
    this.congestedPortList = congestedPortList;
    return this;
  }

  public List<CongestionPortDetail> getCongestedPortList() {
    return congestedPortList;
  }

  public void setCongestedPortList(List<CongestionPortDetail> congestedPortList) {
    this.congestedPortList = congestedPortList;
  }
}
