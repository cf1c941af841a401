package com.obroren.dcm.framework.jobexecutor.metrics;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The jobs metrics of a particular lot
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobLotMetrics")
public class JobLotMetrics {

    private final Counter lifeTimeCounter = new Counter();
    private final Counter currentItrCounter = new Counter();
    private int size = 0;

    /**
     * Get the counter of the statics from the start of the system
     *
     * @return the counter
     * @see com.obroren.dcm.framework.jobexecutor.metrics.Counter
     */
    public Counter getLifeTimeCounter() {
        return lifeTimeCounter;
    }

    /**
     * Get the counter of the statics from the start of the iteration
     *
     * @return the counter
     * @see com.obroren.dcm.framework.jobexecutor.metrics.Counter
     */
    public Counter getCurrentItrCounter() {
        return currentItrCounter;
    }

    /**
     * Set the size of the current job lot
     *
     * @param size the size of the job lot
     */
    public void setJobLotSize(int size) {
        // The size is stored first because both counter updates read the field.
        this.size = size;
        calcualteLifeTimeCounters();
        calcualteCurrentCounters();
    }

    //Update the min, max and avg of the life time counter with the current size
    private void calcualteLifeTimeCounters() {
        // The max branch is skipped whenever the min branch fires, so a size that is both a new
        // min and a new max only updates the min.
        if (lifeTimeCounter.getMin() > size) {
            lifeTimeCounter.setMin(size);
        } else if (lifeTimeCounter.getMax() < size) {
            lifeTimeCounter.setMax(size);
        }
        long currentAvg = lifeTimeCounter.getAvg();
        // Halves toward each new size rather than a true mean, so older lots fade quickly; avg 10
        // then size 20 gives 15.
        long newAvg = (currentAvg + size) / 2;
        lifeTimeCounter.setAvg(newAvg);
    }

    //Update the min, max and avg of the current iteration counter with the current size
    private void calcualteCurrentCounters() {
        // Same rule as the lifetime counter: a new min suppresses the max update for this size.
        if (currentItrCounter.getMin() > size) {
            currentItrCounter.setMin(size);
        } else if (currentItrCounter.getMax() < size) {
            currentItrCounter.setMax(size);
        }
        long currentAvg = currentItrCounter.getAvg();
        // Integer division truncates; avg 5 then size 2 gives 3.
        long newAvg = (currentAvg + size) / 2;
        currentItrCounter.setAvg(newAvg);
    }

}
