/*
 * Holds the settings for one thread pool: its name, core and maximum sizes, keep-alive time with
 * its unit, queue size, whether it is the default pool, core-thread timeout, overflow settings,
 * class of service and long-running-thread tracking. The shorter constructors chain into the
 * longest one. They fill in allowCoreTimeout false, overflow true, class REGULAR, a watermark
 * multiplier of 3 and a batch size equal to corePoolSize. Every field can be changed afterwards
 * through setters, and isValidConfiguration reads the values current at the time of its call.
 */
package com.obroren.dcm.framework.concurrent.contract.param;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.concurrent.TimeUnit;

public class ConcurrentExecutorParam {

    /**
     * Default for overflowWatermarkMultiplier, used by the nine-argument constructor; with
     * corePoolSize 4 it gives a watermark of 12.
     */
    public static final int DEFAULT_OVERFLOW_WATERMARK_MULTIPLIER = 3;

    private String threadPoolName;

    private int corePoolSize;

    private int maximumPoolSize;

    private long keepAliveTime;

    /**
     * Must be positive, and when overflow is on it must be at least getOverflowWatermark(), for
     * isValidConfiguration to pass.
     */
    private int queueSize;

    private boolean isExecutorDefault;

    /**
     * Set to MILLISECONDS by the constructors and changed only by setUnit; nothing here converts
     * keepAliveTime when the unit changes.
     */
    private TimeUnit unit;

    private boolean allowCoreThreadTimeout;

    /**
     * Turns on the two overflow checks in isValidConfiguration; it is true unless the nine- or
     * eleven-argument constructor is given false.
     */
    private boolean overflow;

    private ClassOfService classOfService;

    /**
     * Multiplied by corePoolSize on each read of getOverflowWatermark rather than stored as a
     * product, so later changes to either value show up at once.
     */
    private int overflowWatermarkMultiplier;

    /**
     * Must be positive when overflow is on; the shorter constructors set it to corePoolSize.
     */
    private int overflowBatchSize;

    private boolean trackLongRunningThreads;

    /**
     * Starts at 1000 * 60 * 10 = 600000, which the inline comment reads as ten minutes in
     * milliseconds; unlike keepAliveTime it is not paired with unit.
     */
    private long longRunningThreadThreshold;
    
    /**
     * Shared by all instances and used only by isValidConfiguration to report the first check that
     * fails.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ConcurrentExecutorParam.class);

    /**
     * Six-argument form: passes allowCoreTimeout false, overflow true and ClassOfService.REGULAR
     * on to the nine-argument form, which adds its own defaults.
     */
    public ConcurrentExecutorParam(String threadPoolName, int corePoolSize, int maxPoolSize, long keepAliveTime,
            int queueSize, boolean isDefault) {
        this(threadPoolName, corePoolSize, maxPoolSize, keepAliveTime, queueSize, isDefault, false, true,
                ClassOfService.REGULAR);
    }

    /**
     * Fills in DEFAULT_OVERFLOW_WATERMARK_MULTIPLIER and reuses corePoolSize as overflowBatchSize;
     * e.g. core 4 gives multiplier 3, batch 4 and watermark 12.
     */
    public ConcurrentExecutorParam(String threadPoolName, int corePoolSize, int maxPoolSize, long keepAliveTime,
            int queueSize, boolean isDefault, boolean allowCoreTimeout, boolean overflow, ClassOfService classOfService) {
        this(threadPoolName, corePoolSize, maxPoolSize, keepAliveTime, queueSize, isDefault, allowCoreTimeout, overflow,
                classOfService,
                ConcurrentExecutorParam.DEFAULT_OVERFLOW_WATERMARK_MULTIPLIER, corePoolSize);

    }

    public ConcurrentExecutorParam(String threadPoolName, int corePoolSize, int maxPoolSize, long keepAliveTime,
            int queueSize, boolean isDefault, boolean allowCoreTimeout, boolean overflow, ClassOfService classOfService,
            int overflowWatermarkMultiplier, int overflowBatchSize) {
        // Values are stored as given with no checks, so a bad combination is only found when
        // isValidConfiguration is called.
        this.threadPoolName = threadPoolName;
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.queueSize = queueSize;
        this.isExecutorDefault = isDefault;
        this.unit = TimeUnit.MILLISECONDS;
        this.allowCoreThreadTimeout = allowCoreTimeout;
        this.overflow = overflow;
        this.classOfService = classOfService;
        this.overflowWatermarkMultiplier = overflowWatermarkMultiplier;

        this.overflowBatchSize = overflowBatchSize;

        // Neither value is a constructor parameter, so every instance starts with tracking on and
        // the ten-minute threshold until the setters change them.
        trackLongRunningThreads = true;
        longRunningThreadThreshold = 1000 * 60 * 10; // Default 10 min

    }

    /**
     * @return the corePoolSize
     */
    public int getCorePoolSize() {
        return corePoolSize;
    }

    /**
     * @return the keepAliveTime
     */
    public long getKeepAliveTime() {
        return keepAliveTime;
    }

    /**
     * @return the maximumPoolSize
     */
    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    /**
     * @return the queueSize
     */
    public int getQueueSize() {
        return queueSize;
    }

    /**
     * @return the threadPoolName
     */
    public String getThreadPoolName() {
        return threadPoolName;
    }

    /**
     * @return the unit
     */
    public TimeUnit getUnit() {
        return unit;
    }

    /**
     * @return the isExecutorDefault
     */
    public boolean isExecutorDefault() {
        return isExecutorDefault;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        // Lists every instance field in declaration order except the logger; the derived watermark
        // is not printed.
        final StringBuilder builder = new StringBuilder();
        builder.append("ConcurrentExecutorParam [threadPoolName=");
        builder.append(threadPoolName);
        builder.append(", corePoolSize=");
        builder.append(corePoolSize);
        builder.append(", maximumPoolSize=");
        builder.append(maximumPoolSize);
        builder.append(", keepAliveTime=");
        builder.append(keepAliveTime);
        builder.append(", queueSize=");
        builder.append(queueSize);
        builder.append(", isExecutorDefault=");
        builder.append(isExecutorDefault);
        builder.append(", unit=");
        builder.append(unit);
        builder.append(", allowCoreThreadTimeout=");
        builder.append(allowCoreThreadTimeout);
        builder.append(", overflow=");
        builder.append(overflow);
        builder.append(", classOfService=");
        builder.append(classOfService);
        builder.append(", overflowWatermarkMultiplier=");
        builder.append(overflowWatermarkMultiplier);
        builder.append(", overflowBatchSize=");
        builder.append(overflowBatchSize);
        builder.append(", trackLongRunningThreads=");
        builder.append(trackLongRunningThreads);
        builder.append(", longRunningThreadThreshold=");
        builder.append(longRunningThreadThreshold);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @param corePoolSize the corePoolSize to set
     */
    public void setCorePoolSize(int corePoolSize) {
        // Also moves getOverflowWatermark, since that is computed from corePoolSize. It does not
        // change overflowBatchSize, even when that was defaulted from the old core size.
        this.corePoolSize = corePoolSize;
    }

    /**
     * @param isExecutorDefault the isExecutorDefault to set
     */
    public void setExecutorDefault(boolean isExecutorDefault) {
        this.isExecutorDefault = isExecutorDefault;
    }

    /**
     * @param keepAliveTime the keepAliveTime to set
     */
    public void setKeepAliveTime(long keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }

    /**
     * @param maxPoolSize the maximumPoolSize to set
     */
    public void setMaximumPoolSize(int maxPoolSize) {
        this.maximumPoolSize = maxPoolSize;
    }

    /**
     * @param queueSize the queueSize to set
     */
    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }

    /**
     * @param threadPoolName the threadPoolName to set
     */
    public void setThreadPoolName(String threadPoolName) {
        this.threadPoolName = threadPoolName;
    }

    /**
     * @param unit the unit to set
     */
    public void setUnit(TimeUnit unit) {
        this.unit = unit;
    }

    /**
     * @return the allowCoreThreadTimeout
     */
    public boolean isAllowCoreThreadTimeout() {
        return allowCoreThreadTimeout;
    }

    /**
     * @param allowCoreThreadTimeout the allowCoreThreadTimeout to set
     */
    public void setAllowCoreThreadTimeout(boolean allowCoreThreadTimeout) {
        this.allowCoreThreadTimeout = allowCoreThreadTimeout;
    }

    /**
     * @return the overflow
     */
    public boolean isOverflow() {
        return overflow;
    }

    /**
     * @param overflow the overflow to set
     */
    public void setOverflow(boolean overflow) {
        this.overflow = overflow;
    }

    /**
     * @return the classOfService
     */
    public ClassOfService getClassOfService() {
        return classOfService;
    }

    /**
     * @param classOfService the classOfService to set
     */
    public void setClassOfService(ClassOfService classOfService) {
        this.classOfService = classOfService;
    }

    /**
     * Computed on each call, e.g. multiplier 3 times core 4 = 12. When overflow is on,
     * isValidConfiguration requires this not to exceed queueSize.
     */
    public int getOverflowWatermark() {
        return this.overflowWatermarkMultiplier * this.corePoolSize;
    }

    /**
     * @return the overflowWatermarkMultiplier
     */
    public int getOverflowWatermarkMultiplier() {
        return overflowWatermarkMultiplier;
    }

    /**
     * @param overflowWatermarkMultiplier the overflowWatermarkMultiplier to set
     */
    public void setOverflowWatermarkMultiplier(int overflowWatermarkMultiplier) {
        this.overflowWatermarkMultiplier = overflowWatermarkMultiplier;
    }

    /**
     * @return the overflowBatchSize
     */
    public int getOverflowBatchSize() {
        return overflowBatchSize;
    }

    /**
     * @param overflowBatchSize the overflowBatchSize to set
     */
    public void setOverflowBatchSize(int overflowBatchSize) {
        this.overflowBatchSize = overflowBatchSize;
    }

    /**
     * @return the trackLongRunningThreads
     */
    public boolean isTrackLongRunningThreads() {
        return trackLongRunningThreads;
    }

    /**
     * @param trackLongRunningThreads the trackLongRunningThreads to set
     */
    public void setTrackLongRunningThreads(boolean trackLongRunningThreads) {
        this.trackLongRunningThreads = trackLongRunningThreads;
    }

    /**
     * @return the longRunningThreadThreshold
     */
    public long getLongRunningThreadThreshold() {
        return longRunningThreadThreshold;
    }

    /**
     * @param longRunningThreadThreshold the longRunningThreadThreshold to set
     */
    public void setLongRunningThreadThreshold(long longRunningThreadThreshold) {
        this.longRunningThreadThreshold = longRunningThreadThreshold;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so only one warning is
     * logged even when several values are wrong. It returns true only if no check fails.
     */
    public boolean isValidConfiguration() {
        boolean isValid = true;
        
        if(threadPoolName == null || threadPoolName.isEmpty()) {
            LOG.warn("Thread pool name cannot be null or empty");
            isValid = false;
        } else if(corePoolSize <= 0) {
            LOG.warn("Core pool size cannot be 0 or negative: {0}", corePoolSize);
            isValid = false;
        } else if(maximumPoolSize <= 0) {
            LOG.warn("Max pool size cannot be 0 or negative: {0}", maximumPoolSize);
            isValid = false;
        } else if(queueSize <= 0) {
            LOG.warn("Queue size cannot be 0 or negative: {0}", queueSize);
            isValid = false;
        } else if(keepAliveTime <= 0) {
            LOG.warn("Keep alive time cannot be 0 or negative: {0}", keepAliveTime);
            isValid = false;
        } else if(overflow && overflowBatchSize <= 0) {
            LOG.warn("Overflow batch size cannot be 0 or negative: {0}", overflowBatchSize);
            isValid = false;
        } else if(overflow && getOverflowWatermark() > queueSize) {
            LOG.warn("Overflow watermark {0} cannot be greater than queue size {1}", getOverflowWatermark(), queueSize);
            isValid = false;
        }
        
        return isValid;
    }
}
