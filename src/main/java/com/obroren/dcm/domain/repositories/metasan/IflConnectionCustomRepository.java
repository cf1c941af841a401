/*
 * Declares the extra IFL connection operations that go beyond derived finders: bulk deletes by
 * switch and fabric, and lookups by sets of port ids.
 */
package com.obroren.dcm.domain.repositories.metasan;

import com.obroren.dcm.domain.model.metasan.IflConnection;

import java.util.List;
import java.util.Set;

public interface IflConnectionCustomRepository {
    public void deleteIflConnections(int switchMEIid, int fabricId);

    public void deleteByFabricId(int id);

    public List<IflConnection> getIflConnectionsBySwitchPortIds(Set<Integer> edgePortIds);

    public List<IflConnection> getIflConnectionsByBbPortIds(Set<Integer> bbPortIds);
}
