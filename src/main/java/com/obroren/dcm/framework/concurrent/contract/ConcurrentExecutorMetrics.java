/*
 * Holds a mutable snapshot of one executor's pool settings, task counters and long-running thread
 * records, the type returned by ConcurrentExecutionController.getMetrics(String). Field access for
 * JAXB binds the private fields themselves, not the getters and setters, so renaming a field
 * changes the XML, whose root element is ConcurrentExecutor. Every value comes in through a
 * setter; the class computes nothing, and toString renders all fields on one line.
 */
package com.obroren.dcm.framework.concurrent.contract;

import com.obroren.dcm.framework.concurrent.impl.basic.ThreadRuntimeDetails;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
* Contains metrics for ConcurrentExecutor instance.
* 
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ConcurrentExecutor")
public class ConcurrentExecutorMetrics {
    
    private String name;
    
    private int coreSize;
    
    private int maxSize;
    
    private long keepAliveTime;
    
    /**
     * Counters are stored exactly as given, with no range checks, and the class does not relate
     * the active, waiting, scheduled and completed counts to each other.
     */
    private long activeTaskCount;
    
    private long waitingTaskCount;
    
    private long scheduledTaskCount;
    
    private long completedTaskCount;
    
    private long overflowCount;
    
    /**
     * Starts as an empty list, so an instance whose setter was never called reports no threads
     * rather than null.
     */
    private List<ThreadRuntimeDetails> longRunningCompletedThreads = new ArrayList<>();
    
    private List<ThreadRuntimeDetails> longRunningThreads = new ArrayList<>();
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public int getCoreSize() {
        return coreSize;
    }
    
    public void setCoreSize(int coreSize) {
        this.coreSize = coreSize;
    }
    
    public int getMaxSize() {
        return maxSize;
    }
    
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
    
    public long getKeepAliveTime() {
        return keepAliveTime;
    }
    
    public void setKeepAliveTime(long keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }
    
    public long getActiveTaskCount() {
        return activeTaskCount;
    }
    
    public void setActiveTaskCount(long activeTaskCount) {
        this.activeTaskCount = activeTaskCount;
    }
    
    public long getWaitingTaskCount() {
        return waitingTaskCount;
    }
    
    public void setWaitingTaskCount(long waitingTaskCount) {
        this.waitingTaskCount = waitingTaskCount;
    }
    
    public long getScheduledTaskCount() {
        return scheduledTaskCount;
    }
    
    public void setScheduledTaskCount(long scheduledTaskCount) {
        this.scheduledTaskCount = scheduledTaskCount;
    }
    
    public long getCompletedTaskCount() {
        return completedTaskCount;
    }
    
    public void setCompletedTaskCount(long completedTaskCount) {
        this.completedTaskCount = completedTaskCount;
    }

    public void setOverflowCount(long overflowCount) {
        this.overflowCount = overflowCount;
    }
    
    public long getOverflowCount() {
        return overflowCount;
    }
    
    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in toString.
     */
    public List<ThreadRuntimeDetails> getLongRunningCompletedThreads() {
        return longRunningCompletedThreads;
    }

    /**
     * Keeps the passed reference without copying it; passing null makes the getter return null and
     * toString print null.
     */
    public void setLongRunningCompletedThreads(List<ThreadRuntimeDetails> longRunningCompletedThreads) {
        this.longRunningCompletedThreads = longRunningCompletedThreads;
    }
    
    public List<ThreadRuntimeDetails> getLongRunningThreads() {
        return longRunningThreads;
    }

    public void setLongRunningThreads(List<ThreadRuntimeDetails> longRunningThreads) {
        this.longRunningThreads = longRunningThreads;
    }

    @Override
    public String toString() {
        // Appends every field in declaration order; each list is rendered through its own
        // toString, so the text for each ThreadRuntimeDetails depends on that class.
        StringBuilder builder = new StringBuilder();
        builder.append("ConcurrentExecutorMetrics [");
        builder.append("name=");
        builder.append(name);
        builder.append(", coreSize=");
        builder.append(coreSize);
        builder.append(", maxSize=");
        builder.append(maxSize);
        builder.append(", keepAliveTime=");
        builder.append(keepAliveTime);
        builder.append(", activeTaskCount=");
        builder.append(activeTaskCount);
        builder.append(", waitingTaskCount=");
        builder.append(waitingTaskCount);
        builder.append(", scheduledTaskCount=");
        builder.append(scheduledTaskCount);
        builder.append(", completedTaskCount=");
        builder.append(completedTaskCount);
        builder.append(", overflowCount=");
        builder.append(overflowCount);
        builder.append(", longRunningCompletedThreads=");
        builder.append(longRunningCompletedThreads);
        builder.append(", longRunningThreads=");
        builder.append(longRunningThreads);
        builder.append("]");
        return builder.toString();
    }
}
