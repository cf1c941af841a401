package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;

/**
 * This class represents response of Rx or Tx performance data fetched from datastore.
 */
class RxTxResponse {

  /**
   * Carries the measure id with its response so the joiner can key results by measure.
   */
  Integer measureId;
  TopNByMeasureDataResponse response;

  /**
   * Conatructor.
   * @param measureId
   * @param response
   */
  RxTxResponse(Integer measureId, TopNByMeasureDataResponse response) {
    this.measureId = measureId;
    this.response = response;
  }

  public Integer getMeasureId() {
    return this.measureId;
  }

  public TopNByMeasureDataResponse getResponse() {
    return this.response;
  }
}
