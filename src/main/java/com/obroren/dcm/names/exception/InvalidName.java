/*
 * Holds one rejected name with its wwn, an optional free-text reason and an optional
 * NamesErrorConstants code. The wwn and name are fixed at construction, while the reason and the
 * code can still be set afterwards.
 */
package com.obroren.dcm.names.exception;

import java.io.Serializable;

public class InvalidName implements Serializable {

    private static final long serialVersionUID = -2773105825922333667L;

    private final String wwn;
    private final String name;
    private String reason;
    private NamesErrorConstants errorConstant;

    public InvalidName(String wwn, String name, NamesErrorConstants errorConstant) {
        this.wwn = wwn;
        this.name = name;
        this.errorConstant = errorConstant;
    }

    /**
     * This constructor leaves errorConstant null until setErrorConstant is called, and neither
     * constructor sets reason, so getReason returns null until setReason runs.
     */
    public InvalidName(String wwn, String name) {
        this.wwn = wwn;
        this.name = name;
    }

    public String getWwn() {
        return wwn;
    }

    public String getName() {
        return name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setErrorConstant(NamesErrorConstants errorConstant) {
        this.errorConstant = errorConstant;
    }

    public NamesErrorConstants getErrorConstant() {
        return errorConstant;
    }
}
