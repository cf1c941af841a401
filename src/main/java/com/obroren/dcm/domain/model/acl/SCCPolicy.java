/*
 * Holds the SCC policy of a switch: a status code, plus the switches it lists as name/value pairs.
 */
package com.obroren.dcm.domain.model.acl;

import java.io.Serializable;
import com.obroren.dcm.domain.NameValue;
import java.util.List;

/**
 * Access-control policy data read from a switch.
 */
public class SCCPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    private int policyStatus;
    private List<NameValue> switchList;

    public void setPolicyStatus(int policyStatus) {
        this.policyStatus = policyStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this policy.
     * It returns null if the list was never set.
     */
    public List<NameValue> getSwitchList() {
        return switchList;
    }

    public void setSwitchList(List<NameValue> switchList) {
        this.switchList = switchList;
    }
}
