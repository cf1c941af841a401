/*
 * Holds the firewall policy of a switch as name/value entries plus a status code. The list is kept
 * by reference, and the status is 0 until it is set.
 */
package com.obroren.dcm.domain.model.acl;

import java.io.Serializable;
import com.obroren.dcm.domain.NameValue;
import java.util.List;

/**
 * Access-control policy data read from a switch.
 */
public class FWPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<NameValue> policiesList;
    private int policyStatus;

    public void setPoliciesList(List<NameValue> policiesList) {
        this.policiesList = policiesList;
    }

    public void setPolicyStatus(int policyStatus) {
        this.policyStatus = policyStatus;
    }
}
