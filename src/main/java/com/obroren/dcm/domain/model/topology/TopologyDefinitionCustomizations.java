/*
 * Holds customization values tied to a topology definition id as a serializable Ignite cache bean.
 * The scalar values are QuerySqlField columns, with id indexed. The three PGobject fields carry no
 * annotation, so they travel with the entry but are not SQL-visible columns.
 */
package com.obroren.dcm.domain.model.topology;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;
import org.postgresql.util.PGobject;

/**
 * Bean of the Ignite data grid.
 */
public class TopologyDefinitionCustomizations implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * It has no index annotation, so a lookup of customizations by definition id gets no index
     * from this class.
     */
    @QuerySqlField
    private Integer topologyDefinitionId;
    @QuerySqlField
    private Short alarmBadging;
    /**
     * context, entityCustomizations and navigatedContexts have no QuerySqlField, so SQL queries on
     * the cache cannot select or filter by them; they are reached only through the getters.
     */
    private PGobject context;
    private PGobject entityCustomizations;
    /**
     * A Short here, whereas SwitchPortInfo.health is a String.
     */
    @QuerySqlField
    private Short health;
    @QuerySqlField(index = true)
    private Integer id;
    private PGobject navigatedContexts;
    @QuerySqlField
    private Short visualization;

    public Integer getTopologyDefinitionId() {
        return topologyDefinitionId;
    }

    public void setTopologyDefinitionId(Integer topologyDefinitionId) {
        this.topologyDefinitionId = topologyDefinitionId;
    }

    public Short getAlarmBadging() {
        return alarmBadging;
    }

    public void setAlarmBadging(Short alarmBadging) {
        this.alarmBadging = alarmBadging;
    }

    public PGobject getContext() {
        return context;
    }

    public void setContext(PGobject context) {
        this.context = context;
    }

    public PGobject getEntityCustomizations() {
        return entityCustomizations;
    }

    public void setEntityCustomizations(PGobject entityCustomizations) {
        this.entityCustomizations = entityCustomizations;
    }

    public Short getHealth() {
        return health;
    }

    public void setHealth(Short health) {
        this.health = health;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public PGobject getNavigatedContexts() {
        return navigatedContexts;
    }

    public void setNavigatedContexts(PGobject navigatedContexts) {
        this.navigatedContexts = navigatedContexts;
    }

    public Short getVisualization() {
        return visualization;
    }

    public void setVisualization(Short visualization) {
        this.visualization = visualization;
    }
}
