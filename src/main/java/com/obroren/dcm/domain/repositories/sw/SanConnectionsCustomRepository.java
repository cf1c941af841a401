/*
 * Declares hand-written SAN connection operations: deletes by fabric or by switch within a fabric,
 * and a lookup by a set of switch port ids.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SanConnection;

import java.util.List;
import java.util.Set;

public interface SanConnectionsCustomRepository {

    void deleteByFabricId(int fabricId);

    void deleteSanConnections(int switchId, int fabricId);

    List<SanConnection> getSanConnectionsBySwitchPortIds(Set<Integer> managedFcPorts);
}
