/*
 * Defines a background unit of work that runs through the resource adapter Work contract and
 * carries an integer ID and a JobResult. release() only sets a flag; the job's own processing has
 * to poll shouldRelease() to stop. Subclasses implement workSucceeded and workFailed, and both
 * receive a JobResult. equals and hashCode look only at the ID, so two jobs of different classes
 * with the same ID are equal.
 */
package com.obroren.dcm.framework.asyncjobmanager;

import javax.resource.spi.work.Work;

/**
 * A job to be performed in background.
 * Release method could be used to flag the job that it should stop its processing.
 */
public abstract class Job implements Work {

    /**
     * Stays -1 until setJobID is called, so two jobs that never got an ID compare equal.
     */
    private int JobID=-1;
    private boolean shouldRelease = false;
    private JobResult objAsyncJobResult=null;
    /**
     * Package-private flag; volatile so a write on one thread is seen by reads on another.
     */
    private volatile boolean addedToRunningJobCount = false;


    public void release() {
        shouldRelease = true;
    }

    public final Boolean shouldRelease() {
        return shouldRelease;
    }

    public abstract void workSucceeded(JobResult jobResult);
    public abstract void workFailed(JobResult jobResult);
    
    boolean isAddedToRunningJobCount() {
		return addedToRunningJobCount;
	}
   void setAddedToRunningJobCount(boolean addedToRunningJobCount) {
		this.addedToRunningJobCount = addedToRunningJobCount;
	}
    public int getJobID() {
		return JobID;
	}
	public void setJobID(int jobID) {
		JobID = jobID;
	}
	
	public final JobResult getJobResult()
	{
	    // Creates an empty result on first read, so this getter never returns null, even after
	    // setJobResult(null).
	    if(objAsyncJobResult==null)
	    {
	        objAsyncJobResult= new JobResult();
	    }
	    return objAsyncJobResult;
	}
	
	public void setJobResult(JobResult objAsyncJobResult)
	{
	    this.objAsyncJobResult = objAsyncJobResult;
	}
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Job)) {
			return false;
		}
        return JobID == ((Job)obj).JobID;
	}
	
	@Override
	public int hashCode() {
		// consistent with equals, which compares the job IDs only
		return Integer.hashCode(JobID);
	}
 	
	@Override
	public String toString() {

        // Reads the field directly so that printing never creates a result the way getJobResult
        // would.
        String jobResultString = (objAsyncJobResult != null) ? objAsyncJobResult.toString() : "";
        return " Job Name : " + this.getClass().getName() + "; Job ID : " + JobID + jobResultString;
	}
	
}
