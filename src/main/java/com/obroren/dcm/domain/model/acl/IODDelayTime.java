/*
 * Holds a list of delay values, as strings, read from a switch. The list is stored by reference
 * and stays null until it is set.
 */
package com.obroren.dcm.domain.model.acl;

import java.io.Serializable;
import java.util.List;

/**
 * Access-control policy data read from a switch.
 */
public class IODDelayTime implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> iODDelayList;

    public void setIODDelayList(List<String> iODDelayList) {
        this.iODDelayList = iODDelayList;
    }
}
