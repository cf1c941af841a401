/*
 * Holds one FCS policy from a switch: its name, a status code and its members as name/value pairs.
 * The member list is kept by reference. The status is a primitive, so it reads 0 when never set.
 */
package com.obroren.dcm.domain.model.acl;

import java.io.Serializable;
import com.obroren.dcm.domain.NameValue;
import java.util.List;

/**
 * Access-control policy data read from a switch.
 */
public class FCSPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<NameValue> fcsMemberList;
    private String fcsPolicyName;
    private int policyStatus;

    public void setFcsMemberList(List<NameValue> fcsMemberList) {
        this.fcsMemberList = fcsMemberList;
    }

    public void setFcsPolicyName(String fcsPolicyName) {
        this.fcsPolicyName = fcsPolicyName;
    }

    public void setPolicyStatus(int policyStatus) {
        this.policyStatus = policyStatus;
    }
}
