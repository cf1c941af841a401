/*
 * Gson-mapped entry pairing a protocolType string with the list read from the JSON "CounterList"
 * key.
 */
package com.obroren.dcm.perfmon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PMCounters {

    @SerializedName("protocolType")
    @Expose
    private String protocolType;
    /**
     * The JSON key differs from the field name, so parsing depends on this annotation value rather
     * than the field name; the list stays null when the key is missing.
     */
    @SerializedName("CounterList")
    @Expose
    private List<Counter> counterLst = null;

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public List<Counter> getCounterLst() {
        return counterLst;
    }

    public void setCounterLst(List<Counter> counterLst) {
        this.counterLst = counterLst;
    }
}
