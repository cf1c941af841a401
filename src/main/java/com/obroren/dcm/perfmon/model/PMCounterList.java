/*
 * Gson-mapped wrapper whose JSON "PMCounters" array becomes a list of PMCounters; the list stays
 * null when that key is absent.
 */
package com.obroren.dcm.perfmon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PMCounterList {

    @SerializedName("PMCounters")
    @Expose
    private List<PMCounters> pMCounters = null;

    public List<PMCounters> getpMCounters() {
        return pMCounters;
    }

    public void setpMCounters(List<PMCounters> pMCounters) {
        this.pMCounters = pMCounters;
    }
}
