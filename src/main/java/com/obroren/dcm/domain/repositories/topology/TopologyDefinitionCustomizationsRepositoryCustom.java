/*
 * Declares the hand-written lookup that fetches the customizations for a whole list of topology
 * definition ids in one SQL query.
 */
package com.obroren.dcm.domain.repositories.topology;

import com.obroren.dcm.domain.model.topology.TopologyDefinitionCustomizations;

import java.util.List;

public interface TopologyDefinitionCustomizationsRepositoryCustom {
    public List<TopologyDefinitionCustomizations> getTopologyDefinitionCustomizationsForTopologyDefinitionIds(List<Integer> topologyDefinitionIds);
}
