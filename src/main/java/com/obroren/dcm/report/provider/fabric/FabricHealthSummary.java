package com.obroren.dcm.report.provider.fabric;

import java.util.ArrayList;
import java.util.List;

/**
 * Mock health summary row of the POJO chart example: a health group and the number of fabrics in it.
 */
public class FabricHealthSummary {

    public FabricHealthSummary(String group, long count) {
        this.group = group;
        this.count = count;
    }
    private String group;
    private long count;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /**
     * Ten fabrics in all: 6 Healthy, 3 Normal, 1 Poor. Each call returns a new mutable list, so
     * callers may change it freely.
     */
    public static List<FabricHealthSummary> mockData() {
        List<FabricHealthSummary> data = new ArrayList<>();
        data.add(new FabricHealthSummary("Healthy", 6));
        data.add(new FabricHealthSummary("Normal", 3));
        data.add(new FabricHealthSummary("Poor", 1));
        return data;
    }

}
