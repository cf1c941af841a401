/*
 * Captures an IP filter policy read from a switch: its name, type, status, action and a list of
 * action parameters. All are filled through setters, and the class has no getters.
 */
package com.obroren.dcm.domain.model.ipfilter;

import java.io.Serializable;
import com.obroren.dcm.domain.NameValue;
import java.util.List;

/**
 * IP filter data read from a switch.
 */
public class IPFilterPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<NameValue> actionParam;
    private String ipFilterPolicyAction;
    private String ipFilterPolicyName;
    private String ipFilterPolicyStatus;
    private String ipFilterPolicyType;

    /**
     * Stores the caller's list reference as given, without a copy, so later changes the caller
     * makes to that list show up in this policy. A null argument is accepted.
     */
    public void setActionParam(List<NameValue> actionParam) {
        this.actionParam = actionParam;
    }

    public void setIpFilterPolicyAction(String ipFilterPolicyAction) {
        this.ipFilterPolicyAction = ipFilterPolicyAction;
    }

    public void setIpFilterPolicyName(String ipFilterPolicyName) {
        this.ipFilterPolicyName = ipFilterPolicyName;
    }

    public void setIpFilterPolicyStatus(String ipFilterPolicyStatus) {
        this.ipFilterPolicyStatus = ipFilterPolicyStatus;
    }

    public void setIpFilterPolicyType(String ipFilterPolicyType) {
        this.ipFilterPolicyType = ipFilterPolicyType;
    }
}
