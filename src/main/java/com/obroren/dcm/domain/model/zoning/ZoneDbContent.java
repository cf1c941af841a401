/*
 * Holds the active, defined and TI zone content strings of a zone database. It has no id of its
 * own, so the caller must keep track of which database the contents belong to, and each string
 * stays null until it is set.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * The zone content strings of a zone database: active, defined and TI zones.
 */
public class ZoneDbContent implements Serializable {
    private static final long serialVersionUID = 1L;

    private String active;
    private String defined;
    private String tiContent;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getDefined() {
        return defined;
    }

    public void setDefined(String defined) {
        this.defined = defined;
    }

    public String getTiContent() {
        return tiContent;
    }

    public void setTiContent(String tiContent) {
        this.tiContent = tiContent;
    }
}
