/*
 * Collects job executor statistics: four plain int counters for submitted, completed, canceled and
 * rejected jobs, a list of per-job completion times, and a lifetime Counter holding a min, max and
 * average. Callers bump the counters, append times with addTimeTakenToComplete, fold a period's
 * min/max/avg into the lifetime Counter with updateLiftTimeCounter, and can then empty the time
 * list with clearTimeDetails.
 */
package com.obroren.dcm.framework.jobexecutor.metrics;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobMetrics")
public class JobMetrics {
    private int submittedJobsCount = 0;
    private int completedJobsCount = 0;
    private int canceledJobsCount = 0;
    private int rejectedJobsCount = 0;

    /**
     * getTimeTakenToComplete returns this same list, so callers read and change the live contents.
     */
    private final List<Long> timeTakenToComplete = new ArrayList<>();
    private final Counter lifeTimeCounter = new Counter();

    public void clearTimeDetails() {
        this.timeTakenToComplete.clear();
    }

    public void incrementCanceledJobsCount() {
        canceledJobsCount++;

    }

    public Counter getLifeTimeCounter() {
        return lifeTimeCounter;
    }

    public void incrementRejectedJobsCount() {
        rejectedJobsCount++;
    }

    public int  getCanceledJobsCount() {
        return canceledJobsCount;
    }

    public int  getRejectedJobsCount() {
        return rejectedJobsCount;
    }

    public int getSubmittedJobsCount() {
        return submittedJobsCount;
    }

    public void incrementSubmittedJobsCount() {
        submittedJobsCount++;
    }

    public void incrementCompletedJobsCount() {
        completedJobsCount++;
    }

    public int getCompletedJobsCount() {
        return completedJobsCount;
    }

    public List<Long> getTimeTakenToComplete() {
        return timeTakenToComplete;
    }

    public void addTimeTakenToComplete(Long value) {
        timeTakenToComplete.add(value);
    }

    /**
     * Only one bound changes per call: max is compared only when min did not replace the stored
     * minimum. The average moves halfway toward the new value instead of being weighted by count,
     * e.g. stored 100 and avg 40 give (100 + 40) / 2 = 70.
     */
    public void updateLiftTimeCounter(long min, long max, long avg) {
        if (lifeTimeCounter.getMin() > min) {
            lifeTimeCounter.setMin(min);
        } else if (lifeTimeCounter.getMax() < max) {
            lifeTimeCounter.setMax(max);
        }
        long currentAvg = lifeTimeCounter.getAvg();
        long newAvg = (currentAvg + avg) / 2;
        lifeTimeCounter.setAvg(newAvg);
    }
}
