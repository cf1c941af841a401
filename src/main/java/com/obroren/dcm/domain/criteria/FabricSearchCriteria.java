/*
 * Groups the filters of a fabric search: fabric ids, fabric types to include or exclude and
 * principal switch WWNs, each a list that stays null until set, plus a monitored flag.
 */
package com.obroren.dcm.domain.criteria;

import java.io.Serializable;
import java.util.List;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Criteria of a fabric search: the fabric ids, fabric types to include or exclude and principal switch WWNs to match.
 */
public class FabricSearchCriteria implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Integer> fabricIdList;
    private List<Short> fabricTypeList;
    private List<Short> excludeFabricTypeList;
    private List<String> principalSwitchWwnList;
    /**
     * Only this field carries QuerySqlField, which exposes it to Ignite SQL; the lists have no
     * such annotation.
     */
    @QuerySqlField
    private boolean monitored;

    public List<Integer> getFabricIdList() {
        return fabricIdList;
    }

    public void setFabricIdList(List<Integer> fabricIdList) {
        this.fabricIdList = fabricIdList;
    }

    public List<Short> getFabricTypeList() {
        return fabricTypeList;
    }

    public void setFabricTypeList(List<Short> fabricTypeList) {
        this.fabricTypeList = fabricTypeList;
    }

    public List<Short> getExcludeFabricTypeList() {
        return excludeFabricTypeList;
    }

    public void setExcludeFabricTypeList(List<Short> excludeFabricTypeList) {
        this.excludeFabricTypeList = excludeFabricTypeList;
    }

    public List<String> getPrincipalSwitchWwnList() {
        return principalSwitchWwnList;
    }

    public void setPrincipalSwitchWwnList(List<String> principalSwitchWwnList) {
        this.principalSwitchWwnList = principalSwitchWwnList;
    }

    public boolean isMonitored() {
        return monitored;
    }

    public void setMonitored(boolean monitored) {
        this.monitored = monitored;
    }
}
