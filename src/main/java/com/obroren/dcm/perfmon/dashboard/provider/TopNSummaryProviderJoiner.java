package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.framework.concurrent.common.Joiner;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This joiner combines the each Rx or Tx performace result and put into a single output.
 */
class TopNSummaryProviderJoiner extends Joiner<RxTxResponse, Map<Integer, TopNByMeasureDataResponse>> {

  /**
   * Constructor.
   */
  public TopNSummaryProviderJoiner() {
    super();
  }

  @Override
  protected Map<Integer, TopNByMeasureDataResponse> join(RxTxResponse resp) {
    // The first join sees no result yet and creates the map; later joins add to it. A repeated
    // measure id replaces the earlier response.
    Map<Integer, TopNByMeasureDataResponse> currentMap = getCurrentResult();
    if (currentMap == null) {
      currentMap = Collections.synchronizedMap(new HashMap<>());
    }
    currentMap.put(resp.getMeasureId(), resp.getResponse());
    return currentMap;
  }
}
