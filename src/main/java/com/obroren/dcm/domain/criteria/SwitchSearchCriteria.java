package com.obroren.dcm.domain.criteria;

import java.io.Serializable;
import java.util.List;

/**
 * Criteria of a switch search (SwitchCustomMapper.selectInfoByCriteria): the fabric ids to include (all when null), the
 * fabric types to leave out, and whether missing, access-gateway or unmonitored switches are left out.
 */
public class SwitchSearchCriteria implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The lists stay null until set; null here means every fabric is included.
     */
    private List<Integer> fabricIdList;
    private List<Short> excludeFabricTypeList;
    /**
     * The three flags default to false when never set.
     */
    private boolean excludeMissing;
    private boolean excludeAG;
    private boolean monitored;

    public List<Integer> getFabricIdList() {
        return fabricIdList;
    }

    public void setFabricIdList(List<Integer> fabricIdList) {
        this.fabricIdList = fabricIdList;
    }

    public List<Short> getExcludeFabricTypeList() {
        return excludeFabricTypeList;
    }

    public void setExcludeFabricTypeList(List<Short> excludeFabricTypeList) {
        this.excludeFabricTypeList = excludeFabricTypeList;
    }

    public boolean isExcludeMissing() {
        return excludeMissing;
    }

    public void setExcludeMissing(boolean excludeMissing) {
        this.excludeMissing = excludeMissing;
    }

    public boolean isExcludeAG() {
        return excludeAG;
    }

    public void setExcludeAG(boolean excludeAG) {
        this.excludeAG = excludeAG;
    }

    public boolean isMonitored() {
        return monitored;
    }

    public void setMonitored(boolean monitored) {
        this.monitored = monitored;
    }
}
