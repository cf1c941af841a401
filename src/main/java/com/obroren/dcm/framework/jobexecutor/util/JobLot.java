/*
 * Holds a set of CallableJobs keyed by JobKey and feeds them to JobExecutorFramework in a bounded
 * window. submitJobsForExecution sends up to batchSize NOT_SCHEDULED jobs to the named thread pool
 * and records each key in submittedJobs under sjLock. Each jobCompleted call then drops the
 * finished job and submits at most one more, so the number in flight stays near the batch size.
 * Futures registered through setJobResult let cancel interrupt running work, mark jobs TIMED_OUT
 * or CANCELLED, and free entities when the locking policy is on. When the last job leaves jobMap,
 * the WorkListener and the framework are told once that the lot is complete.
 */
package com.obroren.dcm.framework.jobexecutor.util;

import com.obroren.dcm.framework.asyncjobmanager.JobResult.JobStatus;
import com.obroren.dcm.framework.asyncjobmanager.JobResult.TaskStatus;
import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.jobexecutor.JobExecutorFramework;
import com.obroren.dcm.framework.jobexecutor.impl.CallableJob;
import com.obroren.dcm.framework.jobexecutor.impl.CallableJob.CallableJobStatus;
import com.obroren.dcm.framework.jobexecutor.interfaces.JobListener;
import com.obroren.dcm.framework.jobexecutor.metrics.ActiveJobLotMetrics;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import javax.resource.spi.work.WorkEvent;
import javax.resource.spi.work.WorkListener;

/**
 * A group of jobs submitted and tracked together.
 *
 */
public class JobLot {

	/** Instance for Logger */
	private static final Logger log = LoggerFactory.getLogger(JobLot.class.getName());

	/** Unique Identifier for the JobLot **/
	private UUID uniqueIdentifier;

	/**
	 * Name for JobLot. By default Module name is used
	 */
	private String name;

	/**
	 * Batch Size
	 */
	private int batchSize;

	/**
	 * Class Of Service
	 */
	private ClassOfService cos;

	/**
	 * Dedup flag
	 */
	private boolean dedup;
	
	/**
	 * Locking flag
	 */
	private boolean lockingPolicy;
	
	/**
	 * Order
	 */
	private int order;

	/**
	 * threadpool name
	 */
	private String threadpool;

	/**
	 * Timeout
	 */
	private long timeout;

	/**
	 * Jobs keyed by JobKey
	 */
	private ConcurrentHashMap<JobKey, CallableJob> jobMap;

	/**
	 * Futures keyed by JobKey
	 */
	private ConcurrentHashMap<JobKey, Future<Object>> jobResultsMap;

	/**
	 * List of Jobs Submitted
	 */
	private List<JobKey> submittedJobs;

	/**
	 * Joblot submission start time
	 */
	private long timeSubmitted;

	/**
	 * Joblot completion time.
	 */
	private long timeCompleted;

	/**
	 * Listener
	 */
	private WorkListener workListener;

	/** Private lock object guarding the submitted jobs */
	private Object sjLock;

	/** Set once the lot-completed notification has been issued, guarded by sjLock */
	private boolean lotCompletedNotified;

	/**
	 * FSM for Joblot
	 */
	public enum JobLotStatus {

		/**
		 * Lot-level states; fromValue maps back from the display strings given here.
		 */
		NOT_SCHEDULED("Not Scheduled"), STARTED("Started"), COMPLETED("Completed"), TIMED_OUT("Timed Out");

		private final String value;

		private JobLotStatus(String v) {
			value = v;
		}

		public String value() {
			return value;
		}

		/**
		 * Matches v against the display strings ignoring case, so "timed out" yields TIMED_OUT;
		 * null or any unmatched text falls back to NOT_SCHEDULED rather than throwing.
		 */
		public static JobLotStatus fromValue(String v) {
			if (null != v) {
				for (JobLotStatus c : JobLotStatus.values()) {
					if (c.value.equalsIgnoreCase(v)) {
						return c;
					}
				}
			}
			return NOT_SCHEDULED;
		}
	}

	/**
	 * Constructor
	 */
	public JobLot() {
		// Builds an empty lot from the JobExecutorConfigManager defaults with no listener; jobs
		// can be added later through setJobList or addJob.
		initialize(
				JobExecutorConfigManager.DEFAULT_MODULE_NAME,
				JobExecutorConfigManager.DEFAULT_BATCH_SIZE,
				ClassOfService.getClassOfService(JobExecutorConfigManager.DEFAULT_CLASS_OF_SERVICE),
				JobExecutorConfigManager.DEFAULT_DEDUP,
				JobExecutorConfigManager.DEFAULT_ORDER,
				JobExecutorConfigManager.DEFAULT_THREAD_POOL,
				JobExecutorConfigManager.DEFAULT_TIMEOUT,
				JobExecutorConfigManager.DEFAULT_LOCKING_POLICY,
				null,
				null);
	}


	/**
	 * 
	 * Constructor
	 * @param module
	 * @param batchSize
	 * @param cos
	 * @param dedup
	 * @param threadpool
	 * @param timeout
	 * @param workListener
	 * @param callableJobList
	 */
	public JobLot(String module, int batchSize,
			ClassOfService cos,
			boolean dedup,
			int order,
			String threadpool,
			long timeout,
			boolean lockingPolicy,
			WorkListener workListener,
			List<CallableJob> callableJobList) {
		initialize(module, batchSize, cos, dedup, order, threadpool, timeout, lockingPolicy, workListener, callableJobList);
	}

	private void initialize(String module, int batchSize,
			ClassOfService cos,
			boolean dedup,
			int order,
			String threadpool,
			long timeout,
			boolean lockingPolicy,
			WorkListener workListener,
			List<CallableJob> callableJobList) {

		// A fresh random id per lot; setJobList stamps it onto every job, so it must be assigned
		// before the job list is applied below.
		this.uniqueIdentifier = UUID.randomUUID();
		this.jobMap = new ConcurrentHashMap<JobKey, CallableJob>();
		this.jobResultsMap = new ConcurrentHashMap<JobKey, Future<Object>>();
		this.submittedJobs = new ArrayList<JobKey>();
		this.sjLock = new Object();
		this.name = module;
		this.batchSize = batchSize;
		this.cos = cos;
		this.dedup = dedup;
		this.lockingPolicy = lockingPolicy;
		this.threadpool = threadpool;
		this.timeout = timeout;
		this.order = order;
		this.workListener = workListener;
		// -1 marks a time not yet recorded; getTimeInSecFromSubmitToComplete checks for it, while
		// timedOut does not.
		this.timeSubmitted = -1;
		this.timeCompleted = -1;
		// Runs last so each job sees the lot id and lot order set above.
		setJobList(callableJobList);
	}


	/**
	 * @return the uniqueIdentifier
	 */
	public UUID getUniqueIdentifier() {
		return uniqueIdentifier;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the batchSize
	 */
	public int getBatchSize() {
		return batchSize;
	}

	/**
	 * @param batchSize the batchSize to set
	 */
	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}

	/**
	 * @return the cos
	 */
	public ClassOfService getCos() {
		return cos;
	}

	/**
	 * @param cos the cos to set
	 */
	public void setCos(ClassOfService cos) {
		this.cos = cos;
	}

	/**
	 * @return the order
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * @return the jobList
	 */
	public List<CallableJob> getJobList() {

		// Builds a fresh list on every call: jobs with a set order come first in ascending order,
		// then jobs still on DEFAULT_ORDER in the map's iteration order. For orders 3, 1 and two
		// defaults the result is 1, 3, then the two defaults. submitJobsForExecution and
		// jobCompleted rely on this order to pick what runs next.
		ArrayList<CallableJob> userOrderedJobs = new  ArrayList<CallableJob>();
		ArrayList<CallableJob> defaultOrderJobs = new  ArrayList<CallableJob>();

		for(JobKey jobKey : jobMap.keySet()) {
			CallableJob job = jobMap.get(jobKey);
			if(job.getOrder() == JobExecutorConfigManager.DEFAULT_ORDER) {
				defaultOrderJobs.add(job);
			} else {
				userOrderedJobs.add(job);
			}
		}

		if(!userOrderedJobs.isEmpty()) {
			Collections.sort(userOrderedJobs, new JobOrderComparator());
		}

		if(!defaultOrderJobs.isEmpty()) {
			userOrderedJobs.addAll(defaultOrderJobs);
		}

		return userOrderedJobs;
	}

	/**
	 * @param jobList the jobList to set
	 */
	public void setJobList(List<CallableJob> jobList) {

		// A null list is ignored. Each job is bound to this lot, and a later job with an equal
		// JobKey replaces the earlier one in jobMap.
		if (null != jobList) {

			for(CallableJob job : jobList) {
				job.setJobLotID(uniqueIdentifier);

				// jobs still on the default order take the Joblot order
				if(job.getOrder() == JobExecutorConfigManager.DEFAULT_ORDER) {
					// Only jobs still on DEFAULT_ORDER adopt the lot's order, so explicitly
					// ordered jobs keep their own value; if the lot order is itself the default,
					// these jobs stay in the trailing group of getJobList.
					job.setOrder(this.order); 
				}
				jobMap.put(job.getJobKey(), job);
			}
		}
	}

	public boolean hasJobs() {
		return !jobMap.isEmpty(); 
	}

	public int getNoOfJobs() {
		return jobMap.size();
	}
	
	public long getTimeSubmitted() {
		return timeSubmitted;
	}

	/**
	 * Also copies the time onto every job currently in jobMap, which getMetrics uses to find
	 * long-pending jobs; jobs added afterwards keep their own submission time.
	 */
	public void setTimeSubmitted(long timeSubmitted) {
		log.debug("JobLot {0} timeSubmitted {1}", uniqueIdentifier, new Date(timeSubmitted).toString());
		this.timeSubmitted = timeSubmitted;
		for(JobKey jobKey : jobMap.keySet()) {
			CallableJob job = jobMap.get(jobKey);
			job.setTimeSubmitted(timeSubmitted);
		}
	}

	public long getTimeCompleted() {
		return timeCompleted;
	}

	public void setTimeCompleted(long timeCompleted) {
		log.debug("JobLot {0} timeCompleted {1}", uniqueIdentifier,  new Date(timeCompleted).toString());
		this.timeCompleted = timeCompleted;
	}
	
	/**
	 * Despite the name, the result is in milliseconds: completion minus submission, or 0 while
	 * either time is still -1. Example: submitted at 10,000 and completed at 12,500 gives 2,500.
	 */
	public long getTimeInSecFromSubmitToComplete() {
		long timeInmSecs = 0;
		if(-1 != this.timeSubmitted && -1 != this.timeCompleted) {
			timeInmSecs = this.timeCompleted - this.timeSubmitted;
		}
		return timeInmSecs;
	}

	public WorkListener getWorkListener() {
		return workListener;
	}

	public void setWorkListener(WorkListener workListener) {
		this.workListener = workListener;
	}

	public CallableJob getJob(JobKey jobKey) {
		return this.jobMap.get(jobKey);
	}

	/**
	 * Unlike setJobList, this neither stamps the lot id nor applies the lot order; an equal JobKey
	 * replaces the existing job.
	 */
	public void addJob(CallableJob job) {
		this.jobMap.put(job.getJobKey(),job);
	}

	public void removeJob(JobKey jobKey) {
		this.jobMap.remove(jobKey);
	}

	/**
	 * @return the dedup
	 */
	public boolean isDedup() {
		return dedup;
	}

	/**
	 * @param dedup the dedup to set
	 */
	public void setDedup(boolean dedup) {
		this.dedup = dedup;
	}

	/**
	 * @return the threadpool
	 */
	public String getThreadpool() {
		return threadpool;
	}

	/**
	 * @param threadpool the threadpool to set
	 */
	public void setThreadpool(String threadpool) {
		this.threadpool = threadpool;
	}

	/**
	 * @return the timeout
	 */
	public long getTimeout() {
		return timeout;
	}

	/**
	 * @param timeout the timeout to set
	 */
	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}
	
	
	
	/**
	 * @return the lockingPolicy
	 */
	public boolean isLockingPolicy() {
		return lockingPolicy;
	}

	/**
	 * @param lockingPolicy the lockingPolicy to set
	 */
	public void setLockingPolicy(boolean lockingPolicy) {
		this.lockingPolicy = lockingPolicy;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "JobLot [uniqueIdentifier=" + uniqueIdentifier+ ", name=" + name + ", batchSize=" + batchSize + ", cos=" + cos
				+ ", dedup=" + dedup +  ", lockingPolicy=" + lockingPolicy  + ", order=" + order + ", threadpool=" + threadpool + ", timeout=" + timeout
				+ ", timeSubmitted=" + timeSubmitted + ", timeCompleted=" + timeCompleted
				+ "TimeInSecFromSubmitToComplete=" + getTimeInSecFromSubmitToComplete() + "]";
	}

	public ActiveJobLotMetrics getMetrics() {

		log.debug("Capturing the Metrics for JobLot {0}", this.getName());
		ActiveJobLotMetrics details = new ActiveJobLotMetrics();
		// Counts are written into the map owned by details, so the returned metrics carry them
		// without a separate setter.
		Map<String, Integer>  jobCountByJobType = details.getJobsCountByType();
		details.setName(this.getName());
		details.setDetails(toString());
		details.setTotalJobs(jobMap.size());
		// submittedJobs is read here without taking sjLock, so the count is only a snapshot.
		details.setSubmittedJobs(submittedJobs.size());
		details.setWaitingJobResults(jobResultsMap.size());

		long currentTime = System.currentTimeMillis();

		for (JobKey jobKey : this.jobMap.keySet()) {

			CallableJob job = this.jobMap.get(jobKey);
			String identifier = job.getJobKey().getTaskIdentifier();
			int count = 0;
			// Counts per task identifier: the first job seen sets 1 and each further one
			// increments, so three jobs of the same task give 3.
			if (jobCountByJobType.keySet().contains(identifier)) {
				count = jobCountByJobType.get(identifier);
				count++;
			} else {
				count = 1;
			}
			jobCountByJobType.put(identifier, count);

			long timeTaken = currentTime - job.getTimeSubmitted();
			// One hour in milliseconds, 3,600,000; any job submitted at least that long before
			// currentTime is listed by its entity identifier.
			if (timeTaken >= 1 * 60 * 60 * 1000) {
				details.addLongPendingJobs(job.getJobKey().getEntityIdentifier());
			}
		}

		log.debug("Job count taking more than 60 min {0}", details.toString());

		log.debug("End of Capturing the Metrics for JobLot {0}", this.getName());

		return details;
	}

	/**
	 * Futures registered here are what cancel can interrupt; without one, cancel treats the job as
	 * not yet started.
	 */
	public void setJobResult(JobKey jobKey, Future<Object> jobResult) {
		jobResultsMap.put(jobKey, jobResult);
	}

	public void submitJobsForExecution() {

		// Walks jobs in getJobList order; i counts only jobs submitted in this call, so keys
		// already in submittedJobs do not use up the batch.
		List<CallableJob> totalJobs = this.getJobList();
		int i=0;

		for (CallableJob job : totalJobs) {

			synchronized (sjLock) {

				// Stops once batchSize jobs have gone out in this call. With batchSize 2 and five
				// fresh jobs, the first two in order are submitted and the rest wait for
				// jobCompleted; a batchSize of 0 or less submits nothing.
				boolean isbatchSizeExceeded = ((i >= this.batchSize) ? true : false);
				if(isbatchSizeExceeded) {
					log.debug("Current submit count {0} batch size : {1}; isexceeds {2}",  i, this.batchSize, 
							isbatchSizeExceeded);
					break;
				}

				boolean isSubmitted = submittedJobs.contains(job.getJobKey());
				log.debug("Did job got added already to submitted list: {0}, job entity name: {1}, job status {2}",  isSubmitted, job
						.getJobKey().getEntityIdentifier(), job.getStatus());
				// Only a job not yet recorded and still NOT_SCHEDULED is sent, so repeated calls
				// do not resubmit it.
				boolean canJobBeAdded = (isSubmitted == false 
						&& CallableJobStatus.NOT_SCHEDULED == job.getStatus());

				if (canJobBeAdded) {
					// The key is recorded before the hand-off, inside the lock, so a concurrent
					// jobCompleted scanning submittedJobs will not pick the same job.
					submittedJobs.add(job.getJobKey());
					log.debug("Submitting job for execution {0}, job name: {1},  job status {2}",  this.threadpool,
							job.getJobKey(), job.getStatus());
					JobExecutorFramework.getInstance().submitJobForExecution(this.threadpool,job);
					i++;
				}
			}
		}
	}

	/**
	 *  Cancel all the jobs in the JobLot
	 */
	public List<CallableJob> cancel(boolean shouldNotifyListener) {

		// A true flag means a timeout: the listener hears TIMED_OUT before any job is touched, and
		// jobs end TIMED_OUT with a failed result. False means a user cancel with no lot
		// notification.
		if(true == shouldNotifyListener) {
			this.notifyListener(JobLotStatus.TIMED_OUT);
			log.debug("Joblot {0} timed out", this.uniqueIdentifier);
		} else {
			log.debug("Joblot {0} cancelled by user", this.uniqueIdentifier); 	
		}
		List<String> entityIdsForNextSubmission = new ArrayList<String>();
		List<CallableJob> cancelledJobs = new ArrayList<CallableJob>();

		// Jobs already CANCELLED are skipped; the others stay in jobMap after this loop, and only
		// their status and bookkeeping change.
		for(CallableJob job : jobMap.values()) {

			if( CallableJobStatus.CANCELLED != job.getStatus() ) {

				log.debug("Job Status {0} {1}", job.getJobKey(), job.getStatus());
				Future<Object> jobResult = jobResultsMap.get(job.getJobKey());

				if(null != jobResult) {
					// The status is switched before Future.cancel and restored if cancel returns
					// false, which happens when the task has already completed or cannot be
					// cancelled.
					CallableJobStatus oldStatus = job.getStatus(); 
					if(true == shouldNotifyListener) {
						job.setStatus(CallableJobStatus.TIMED_OUT);
					} else {
						job.setStatus(CallableJobStatus.CANCELLED);
					}

					// cancel(true) may interrupt a running task; on success the key leaves
					// submittedJobs and jobResultsMap and the framework counts the cancellation.
					if(jobResult.cancel(true)) {
						// if job was submitted; remove in submitted collection
						synchronized(sjLock) {
							submittedJobs.remove(job.getJobKey());
						}
						jobResultsMap.remove(job.getJobKey());
						JobExecutorFramework.getInstance().setCancelledJobsCount(job);
						setJobStatus(job, shouldNotifyListener);

						log.debug("Running job with future cancelled {0}", job.getJobKey());

					} else {
						job.setStatus(oldStatus);
						log.debug("Could NOT cancel Running job {0}", job.getJobKey()); 
					}
					// Recorded whether or not the future was cancelled, so with the locking policy
					// on the entity is freed either way.
					entityIdsForNextSubmission.add(job.getJobKey().getEntityIdentifier());

				} else {

					// if job was submitted; remove in submitted collection
					if(submittedJobs.contains(job.getJobKey())) {
						// submitted but not started
						synchronized(sjLock) {
							submittedJobs.remove(job.getJobKey());
						}
						// No future means the job never started: submitted ones are dropped from
						// submittedJobs and returned to the caller, while never-submitted ones
						// only get their status set.
						cancelledJobs.add(job);
						JobExecutorFramework.getInstance().setCancelledJobsCount(job);
						log.debug("Unscheduled but submitted job cancelled {0}", job.getJobKey()); 

					} else {
						log.debug("Unscheduled and unsubmitted job cancelled {0}", job.getJobKey());
					}
					setJobStatus(job, shouldNotifyListener);
				}
			} else {
				log.debug("Job is already cancelled {0}", job.getJobKey());
			}
		}

		
		// Entities are released only under the locking policy and only for jobs that had a
		// registered future.
		if(true == this.lockingPolicy) {
			for(String entityId : entityIdsForNextSubmission) {
				log.debug("FREEING THIS ENTITY {0}", entityId);
				JobExecutorFramework.getInstance().entityFree(entityId);
			}
		}
		
		log.debug("Cleaning up joblot {0}", this.uniqueIdentifier);
		// The completion time is stamped on every cancel, even though the jobs remain in jobMap.
		this.setTimeCompleted(System.currentTimeMillis());
		// Holds only submitted jobs without a future; jobs whose futures were cancelled are not
		// included.
		return cancelledJobs;
	}

	/**
	 * Checks whether the time since submission, in seconds, exceeds a non-zero timeout.
	 */
	public boolean timedOut() {

		// A timeout of 0 disables the check. Elapsed time is truncated to whole seconds before
		// comparing, so with timeout 30 the lot times out only at 31 s or more. If
		// setTimeSubmitted was never called, submissionTime is -1 and any non-zero timeout counts
		// as exceeded.
		if(0 != this.getTimeout()) {
			long submissionTime = this.getTimeSubmitted();
			long currentTime = System.currentTimeMillis();
			long durationInSecs = (currentTime - submissionTime)/1000;
			if(durationInSecs > this.getTimeout()) {
				return true;
			}
		}
		return false;
	}


	public void jobCompleted(JobKey jobKey) {

		// An unknown key skips removal, but the refill and completion check below still run.
		CallableJob cJob = jobMap.get(jobKey);
		if(null != cJob) {
			synchronized (sjLock) {
				log.debug("Removing {0} from joblot {1} submittedJobs", jobKey, this.uniqueIdentifier);
				submittedJobs.remove(jobKey);
				jobResultsMap.remove(jobKey);
				jobMap.remove(jobKey);
				// The finished job is removed from all three collections under the lock, so later
				// submissions and cancels no longer see it.
				JobExecutorFramework.getInstance().setCompletedJobsCount(1);
			} 
		}

		if(!jobMap.isEmpty() ) {

			synchronized (sjLock) {
				// Refills the window by at most one job, regardless of batchSize; if every
				// remaining job is already submitted or not NOT_SCHEDULED, nothing is submitted.
				List<CallableJob> totalJobs = this.getJobList();
				for (CallableJob job : totalJobs) {
					
					// The first job not already in submittedJobs and still NOT_SCHEDULED is recorded,
					// handed to the executor and the loop stops. Jobs in any other status are skipped.
					if(submittedJobs.contains(job.getJobKey())) {
						continue;
					} else if (CallableJobStatus.NOT_SCHEDULED == job.getStatus()) {
						log.debug("Adding {0} to joblot submittedJobs", job.getJobKey());
						submittedJobs.add(job.getJobKey());
						JobExecutorFramework.getInstance().submitJobForExecution(this.threadpool, job);
						break;
					}
				}
			}
		} else {
			
			synchronized (sjLock) {
				// The flag is tested and set under sjLock so that concurrent completions of the
				// last jobs notify the listener and the framework only once; the notifications
				// themselves run outside the lock.
				if (lotCompletedNotified) {
					return;
				}
				lotCompletedNotified = true;
			}
			log.debug("All jobs in lot done, so cleaning up joblot {0}", this.uniqueIdentifier);
			this.setTimeCompleted(System.currentTimeMillis());
			this.notifyListener(JobLotStatus.COMPLETED);	
			JobExecutorFramework.getInstance().jobLotCompleted(this.uniqueIdentifier);
		}
	}

	public void jobRejected( CallableJob job) {
		log.debug("Removed rejected job {0} from JobLot {1}", job.getJobKey(), this.uniqueIdentifier);
		// Only jobMap is updated; the key stays in submittedJobs and jobResultsMap, and no
		// replacement job or completion check follows.
		jobMap.remove(job.getJobKey());
		JobExecutorFramework.getInstance().setRejectedJobsCount(job);
	}

	private void setJobStatus(CallableJob job, boolean shouldNotifyListener) {

		// For a timeout, the job's result is filled with a FAILED task status, the timeout message
		// and a TIMED_OUT job status before notifyJob, so whoever waits on the job sees the
		// failure.
		if(true == shouldNotifyListener) {
			job.getJobResult().setErrorCode(TaskStatus.FAILED.toString());
			job.getJobResult().setErrMessage("The job has timed out.");
			job.getJobResult().setTaskStatus(TaskStatus.FAILED);
			job.getJobResult().setJobStatus(JobStatus.TIMED_OUT);
			job.notifyJob();
			job.setStatus(CallableJobStatus.TIMED_OUT);

		} else {
			job.setStatus(CallableJobStatus.CANCELLED); 
		}
	}

	public void notifyListener(JobLotStatus status) {

		// A null listener gets nothing. A JobListener hears STARTED, COMPLETED and TIMED_OUT, the
		// last through timedoutJobCancelled with a WORK_REJECTED event; a plain WorkListener hears
		// only STARTED and COMPLETED. NOT_SCHEDULED is never reported.
		if (null != this.workListener) {
			if (this.workListener instanceof JobListener) {
				JobListener jobListener = (JobListener) this.workListener;
				if (JobLotStatus.STARTED == status) {
					jobListener.workStarted(new WorkEvent(this, WorkEvent.WORK_STARTED, null, null));
				} else if (JobLotStatus.COMPLETED == status) {
					jobListener.workCompleted(new WorkEvent(this, WorkEvent.WORK_COMPLETED, null, null));
				} else if (JobLotStatus.TIMED_OUT == status) {
					jobListener.timedoutJobCancelled(new WorkEvent(this,
							WorkEvent.WORK_REJECTED, null, null));
				} else if (JobLotStatus.NOT_SCHEDULED == status) {
				}
			} else {
				if (JobLotStatus.STARTED == status) {
					this.workListener.workStarted(new WorkEvent(this,
							WorkEvent.WORK_STARTED, null, null));
				} else if (JobLotStatus.COMPLETED == status) {
					this.workListener.workCompleted(new WorkEvent(this,
							WorkEvent.WORK_COMPLETED, null, null));
				}
			}
		}
	}

	//Compare job on Order
	private class JobOrderComparator implements Comparator<CallableJob>{

		@Override
		public int compare(CallableJob o1, CallableJob o2) {
			// Negative when o1 has the lower order, which gives ascending order in getJobList.
			return o1.getOrder() - o2.getOrder();
		}
	}
}
