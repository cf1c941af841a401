package com.obroren.dcm.domain.mapper.topology;

import com.obroren.dcm.domain.model.topology.TopologyDefinitionCustomizations;

/**
 * Mapper of TopologyDefinitionCustomizations rows, run by MapperConfig on the Ignite cache TopologyDefinitionCustomizationsCache.
 */
public interface TopologyDefinitionCustomizationsMapper
{
    /**
     * Adds a new row; updateByPrimaryKey instead targets the row with the record's key.
     */
    int insert(TopologyDefinitionCustomizations record);
    int updateByPrimaryKey(TopologyDefinitionCustomizations record);
}
