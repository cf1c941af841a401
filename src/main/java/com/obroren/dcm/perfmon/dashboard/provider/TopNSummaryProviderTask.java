package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.framework.concurrent.common.PartialTask;
import com.obroren.dcm.perfmon.dao.PmDataGetterDAO;
import com.obroren.swagger.model.pm.TopNByMeasureDataRequest;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;

/**
 * This class represents a task to fetch Rx or Tx performance data from datastore.
 */
class TopNSummaryProviderTask implements PartialTask<RxTxResponse> {

  private String wsID;
  private TopNByMeasureDataRequest topnRequest;

  /**
   * constructor.
   *
   * @param wsID
   * @param topnRequest
   */
  TopNSummaryProviderTask(String wsID, TopNByMeasureDataRequest topnRequest) {
    this.wsID = wsID;
    this.topnRequest = topnRequest;
  }

  @Override
  public RxTxResponse perform() {
    // Every outcome returns a non-null response, so callers never have to check for null.
    TopNByMeasureDataResponse topnResponse = null;
    try {
      PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);
      topnResponse = pmDataGetterDao.getTopNPortDataByMeasure(this.wsID, this.topnRequest);
    } catch (Throwable e) {
      // a failed fetch still yields an empty response so that all results can be joined
      return new RxTxResponse(this.topnRequest.getMeasureId(),
          topnResponse != null ? topnResponse : new TopNByMeasureDataResponse());
    }
    // The DAO may return null; an empty response is used in its place.
    return new RxTxResponse(this.topnRequest.getMeasureId(),
        topnResponse != null ? topnResponse : new TopNByMeasureDataResponse());
  }
}
