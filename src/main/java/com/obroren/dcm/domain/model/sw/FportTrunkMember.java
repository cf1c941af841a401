/*
 * Holds one member port of a trunk group, its port number and its wwn, filled through setters and
 * added to a group by FportTrunkGroup.addMember.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;

/**
 * Switch data read from a switch.
 */
public class FportTrunkMember implements Serializable {
    private static final long serialVersionUID = 1L;

    private Short portNumber;
    private String wwn;

    public void setPortNumber(Short portNumber) {
        this.portNumber = portNumber;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }
}
