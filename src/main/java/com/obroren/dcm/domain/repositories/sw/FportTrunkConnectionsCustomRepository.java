/*
 * Declares the hand-written lookup of trunk connections by a set of switch port ids, which
 * FportTrunkConnectionsRepositoryImpl implements.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;

import java.util.List;
import java.util.Set;

public interface FportTrunkConnectionsCustomRepository {
    List<FportTrunkConnectionInfo> getTrunkConnectionsBySwitchPortIds(Set<Integer> switchPortIds);
}
