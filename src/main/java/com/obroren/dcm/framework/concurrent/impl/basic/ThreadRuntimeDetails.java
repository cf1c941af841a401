/*
 * Records one task's run on a worker thread: the thread id and name, the task's text and a start
 * time in milliseconds, plus the end time and total run time once recordEndTime is called. Until
 * then the total run time stays at the INFINITY marker. ThreadComparator orders records by total
 * run time, which lets a sorted set keep the longest-running finished tasks. The JAXB annotations
 * let a record be written out field by field.
 */
package com.obroren.dcm.framework.concurrent.impl.basic;

import java.util.Comparator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/*
 * The <code>ThreadRuntimeDetails</code> class implements the details required to track every running thread and its execution time.		
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ThreadRuntimeDetails") 
public class ThreadRuntimeDetails
{
	/**
	 * Marks a run time that is not known yet; ThreadComparator sorts it after every finished run.
	 */
	private static final int INFINITY = -1;

	private long threadId;
	private String threadName;
	private long startTime;
	private String runnable;
	private long endTime;
	private long totalRunTime;

	/**
	 * JAXB needs a no-argument constructor to rebuild records from their fields.
	 */
	public ThreadRuntimeDetails() {
		
	}
	public ThreadRuntimeDetails(long id, String threadName, long startTime, String runnable) {
		this.threadId = id;
		this.threadName = threadName;
		this.startTime = startTime;
		this.runnable = runnable;
		this.endTime = 0;
		this.totalRunTime = INFINITY;
	}


	public long getThreadId() {
		return threadId;
	}
	public long getStartTime() {
		return startTime;
	}

	public String getRunnable() {
		return runnable;
	}

	public String getThreadName() {
		return threadName;
	}



	/*
    * Call upon every thread completion
    * */
	public void recordEndTime() {
		this.endTime = System.currentTimeMillis();
		// For example, a start of 1000 and an end of 1750 give a total run time of 750 ms.
		this.totalRunTime = endTime - startTime;
	}

	public long getTotalRunTime() {
		return totalRunTime;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (endTime ^ (endTime >>> 32));
		result = prime * result
				+ ((runnable == null) ? 0 : runnable.hashCode());
		result = prime * result + (int) (startTime ^ (startTime >>> 32));
		result = prime * result + (int) (threadId ^ (threadId >>> 32));
		result = prime * result
				+ ((threadName == null) ? 0 : threadName.hashCode());
		result = prime * result + (int) (totalRunTime ^ (totalRunTime >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ThreadRuntimeDetails other = (ThreadRuntimeDetails) obj;
		if (endTime != other.endTime) {
			return false;
		}
		if (runnable == null) {
			if (other.runnable != null) {
				return false;
			}
		} 
		else if (!runnable.equals(other.runnable)) {
			return false;
		}
		if (startTime != other.startTime) {
			return false;
		}
		if (threadId != other.threadId) {
			return false;
		}
		if (threadName == null) {
			if (other.threadName != null) {
				return false;
			}
		} 
		else if (!threadName.equals(other.threadName)) {
			return false;
		}
		if (totalRunTime != other.totalRunTime) {
			return false;
		}
		return true;
	}

	static class ThreadComparator implements Comparator<ThreadRuntimeDetails> {
		@Override
		public int compare(ThreadRuntimeDetails t1, ThreadRuntimeDetails t2)
		{
			// Equal run times compare as 0, so a TreeSet ordered by this comparator keeps only one
			// record per run time, and only one unfinished record.
			if(t1.getTotalRunTime() == t2.getTotalRunTime()){
				return 0;
			}
			if(t1.getTotalRunTime() == INFINITY)
				return 1;
			if(t2.getTotalRunTime() == INFINITY)
				return -1;
			// Finished runs sort ascending, so 300 comes before 750, and pollFirst on such a set
			// removes the shortest run.
			return (t1.getTotalRunTime() < t2.getTotalRunTime() ? -1 : 1);
		}
	}
}
