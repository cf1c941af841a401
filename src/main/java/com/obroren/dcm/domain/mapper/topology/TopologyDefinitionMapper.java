package com.obroren.dcm.domain.mapper.topology;

import com.obroren.dcm.domain.model.topology.TopologyDefinition;
import com.obroren.dcm.domain.model.topology.TopologyDefinitionExample;

/**
 * Mapper of TopologyDefinition rows, run by MapperConfig on the Ignite cache TopologyDefinitionCache.
 */
public interface TopologyDefinitionMapper
{
    /**
     * Counts the matching rows without returning them.
     */
    long countByExample(TopologyDefinitionExample example);
    /**
     * Deletes the row whose primary key is the given id.
     */
    int deleteByPrimaryKey(Integer key);
    int insert(TopologyDefinition record);
    int updateByPrimaryKey(TopologyDefinition record);
}
