package com.obroren.dcm.framework.jobexecutor.metrics;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Minimum, maximum and running average of a measured value; the minimum starts at Long.MAX_VALUE
 * so the first value sets it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Counter")
public class Counter {

    /**
     * An unused counter still reports min as Long.MAX_VALUE and max and avg as 0, so readers must
     * not treat those as measured values.
     */
    private long min = Long.MAX_VALUE;
    private long max = 0;
    private long avg = 0;

    public long getMin() {
        return min;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public long getAvg() {
        return avg;
    }

    public void setAvg(long avg) {
        this.avg = avg;
    }

    @Override
    public String toString() {
        return "Counter [min=" + min + ", max=" + max + ", avg=" + avg + "]";
    }
}
