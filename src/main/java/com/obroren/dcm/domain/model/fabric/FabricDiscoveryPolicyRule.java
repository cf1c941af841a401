/*
 * One discovery-policy filter: a filter string plus an excluded flag. No field carries
 * @QuerySqlField, so the rule is not exposed to Ignite SQL.
 */
package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;

/**
 * One address filter of a fabric discovery policy, excluded (1) or allowed (0).
 */
public class FabricDiscoveryPolicyRule implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A Short wrapper, so it stays null until set. The class comment describes only 1 and 0, and
     * the setter stores any value.
     */
    private Short excluded;

    private String filter;

    public Short getExcluded() {
        return excluded;
    }

    public void setExcluded(Short excluded) {
        this.excluded = excluded;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
