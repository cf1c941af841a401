package com.obroren.dcm.framework.jobexecutor;

import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.contract.exception.ConcurrentExecutionContextException;
import com.obroren.dcm.framework.concurrent.contract.exception.runtime.NoSuchConcurrentExecutorException;
import com.obroren.dcm.framework.jobexecutor.impl.CallableJob;
import com.obroren.dcm.framework.jobexecutor.impl.JobManagerImpl;
import com.obroren.dcm.framework.jobexecutor.impl.JobRejectionHandler;
import com.obroren.dcm.framework.jobexecutor.impl.JobSubmitter;
import com.obroren.dcm.framework.jobexecutor.impl.JobTimeoutHandler;
import com.obroren.dcm.framework.jobexecutor.interfaces.JobManager;
import com.obroren.dcm.framework.jobexecutor.metrics.ActiveJobLotMetrics;
import com.obroren.dcm.framework.jobexecutor.metrics.JobExecutorMetrics;
import com.obroren.dcm.framework.jobexecutor.metrics.JobLotMetrics;
import com.obroren.dcm.framework.jobexecutor.metrics.JobMetrics;
import com.obroren.dcm.framework.jobexecutor.util.JobConfiguration;
import com.obroren.dcm.framework.jobexecutor.util.JobExecutorConfigManager;
import com.obroren.dcm.framework.jobexecutor.util.JobLot;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * JobExecutorFramework. This is a singleton class. One per JVM is created.
 */

public class JobExecutorFramework {

    /**
     * Shared by every instance; there is only one instance through getInstance.
     */
    private static final Logger log                                      = LoggerFactory.getLogger(JobExecutorFramework.class.getName());

    private static int          MAX_NO_OF_JOBS_FOR_DIAGNOSTICS_LOGGING   = 32000;

    private Map<String, JobManager> jobManagerMap                              = new HashMap<String, JobManager>();

    /**
     * Holds every joblot accepted by invoke until it is cancelled or reported complete; metrics
     * and pending counts read from here.
     */
    private ConcurrentHashMap<UUID,JobLot>   jobLotMap                        = new ConcurrentHashMap<UUID,JobLot>();

    /**
     * One priority queue per entity identifier, used only for joblots with a locking policy; jobs
     * wait here while their entity is busy.
     */
    private ConcurrentHashMap<String, PriorityQueue<CallableJob>> jobQueueMap = new ConcurrentHashMap<String, PriorityQueue<CallableJob>>();

    /**
     * Entities that currently have a job handed to the controller; guarded by this object's
     * monitor through markEntityBusy.
     */
    private HashSet<String>     entityBusyList                           = new HashSet<String>();

    /**
     * Identifiers of joblots waiting for JobSubmitter; getNextSubmittedJobLot blocks on this
     * queue.
     */
    private LinkedBlockingQueue<UUID>     submittedJobLots                  = new LinkedBlockingQueue<UUID>();

    private LinkedBlockingQueue<CallableJob>     rejectedJobs              = new LinkedBlockingQueue<CallableJob>();

    /**
     * Jobs cancelled with their joblot; entries are removed when a scheduling step sees them, and
     * getMetrics splits the remainder into timed out and cancelled.
     */
    private ConcurrentLinkedQueue<CallableJob>     cancelledJobs              = new ConcurrentLinkedQueue<CallableJob>();

    private ConcurrentExecutionController               theController         = null;

    public final String                                JOB_EXECUTOR_THREAD_POOL = "jobExecutorThreadPool";
    
    // Object for locking while cancelling jobs.
    private Object                cjLock                                  = new Object();

    private AtomicInteger       submittedJobsCount                       = new AtomicInteger(0);

    private AtomicInteger       rejectedJobsCount                        = new AtomicInteger(0);

    // This does not include the job timed out count.
    private AtomicInteger cancelledJobsCount = new AtomicInteger(0);

    private AtomicInteger       completedJobsCount                       = new AtomicInteger(0);

    // Jobs by task id
    private final ConcurrentHashMap<String, JobMetrics>  jobsMetrics            = new ConcurrentHashMap<String, JobMetrics>();
    
    // Joblots by jobLot name.
    private final ConcurrentHashMap<String, JobLotMetrics>  jobsLotMetrics       = new ConcurrentHashMap<String, JobLotMetrics>();
   
    /**
     * CACNELED is spelled this way and is referenced under that name.
     */
    public enum OptType {COMPLETED, CACNELED, REJECTED};
    // Singleton instance.
    private static JobExecutorFramework instance                             = null;

    /**
     * Get the only instance of the JobExecutorFramework ... retuns the same
     * instance for all calls, even from multiple threads
     * 
     * @return
     */
    public static synchronized JobExecutorFramework getInstance() {
        // The method is synchronized, so two threads calling at once still get the same instance.
        if (null == instance) {
            instance = new JobExecutorFramework();
        }
        return instance;
    }

    /*
     * Private constructor
     */
    private JobExecutorFramework() {
    }

    /**
     * Initialize
     * @param xmlFileName
     */
    public void initialize(String xmlFileName) {

        // init the concurrent execution context and start the worker threads ...
        try {
            // If this fails theController stays null and every schedule call below throws a
            // NullPointerException, which the catch blocks do not handle.
            theController = ConcurrentExecutionContext.getConcurrentExecutionController();
        } catch (ConcurrentExecutionContextException e) {
            log.warn("Error in creating concurrent execution context", e);
        }

        // start the worker threads ...
        try {
            // The three handlers run on the same named pool; a missing pool is only logged, so the
            // framework starts without that handler.
            theController.schedule(JOB_EXECUTOR_THREAD_POOL, JobSubmitter.getInstance(), 5, new Object[] {});
        } catch (NoSuchConcurrentExecutorException e) {
            log.error("Error in scheduling JobSubmitter", e);
        }

        // start the worker threads ...
        try {
            theController.schedule(JOB_EXECUTOR_THREAD_POOL, JobRejectionHandler.getInstance(), 5, new Object[] {});
        } catch (NoSuchConcurrentExecutorException e) {
            log.error("Error in scheduling JobRejectionHandler", e);
        }
        
        try {
            theController.schedule(JOB_EXECUTOR_THREAD_POOL, JobTimeoutHandler.getInstance(), 5,
                    new Object[] {});
        } catch (NoSuchConcurrentExecutorException e) {
            log.error("Error in scheduling JobTimeoutHandler", e);
        }

        log.debug("Completed starting up the JobExecutorFramework worker threads");

        // Construct JobConfiguration map here from XML
        JobExecutorConfigManager.initialize(xmlFileName);
        
        // Each configured module gets its own JobManager keyed by module name; the default module
        // entry is what getJobManager() returns.
        Map<String, JobConfiguration> jobConfigurationMap = JobExecutorConfigManager.getJobConfigurationMap();
        
        // Construct JobManager Map from JobConfiguration map
        for (String name : jobConfigurationMap.keySet()) {
            JobManager jobManager = new JobManagerImpl(jobConfigurationMap.get(name));
            jobManagerMap.put(name, jobManager);
        }

        log.debug("Completed creating JobManager per module. No of JobManagers {0}", jobManagerMap.size());
    }

    /**
     * @return int
     */
    public int getSubmittedJobsCount() {
        // Includes jobs from both invoke and invokeAndWait.
        return submittedJobsCount.intValue();
    }

    /**
     * @param submittedJobsCount
     */
    public void incrementSubmittedJobsCount(int submittedJobsCount) {
        this.submittedJobsCount.addAndGet(submittedJobsCount);
    }

    /**
     * @return int
     */
    public int getRejectedJobsCount() {
        return rejectedJobsCount.intValue();
    }

    /**
     * @param rejectedJob The CallableJob rejected
     */
    public void setRejectedJobsCount(CallableJob rejectedJob) {
        // Also bumps the per-task rejected count, so the job must carry a job key.
        rejectedJobsCount.addAndGet(1);
        this.updateJobMetrics(rejectedJob, OptType.REJECTED);
    }

    /**
     * @return int
     */
    public int getCancelledJobsCount() {
        return cancelledJobsCount.intValue();
    }

    /**
     * @param canceledJob The CallableJob cancelled
     */
    public void setCancelledJobsCount(CallableJob canceledJob) {
        // Also bumps the per-task cancelled count; timed out jobs go through the cancelledJobs
        // queue instead and are not counted here.
        cancelledJobsCount.addAndGet(1);
        this.updateJobMetrics(canceledJob, OptType.CACNELED);
        
    }

    /**
     * @return int
     */
    public int getCompletedJobsCount() {
        return completedJobsCount.intValue();
    }

    /**
     * @param completedJobsCount
     */
    public void setCompletedJobsCount(int completedJobsCount) {
        this.completedJobsCount.addAndGet(completedJobsCount);
    }

    /**
     * @return a default JobManager for the JobExecutorFramework
     */
    public JobManager getJobManager() {
        log.debug("No of JobManagers {0} {1}", jobManagerMap.size(), jobManagerMap.toString());
        // Returns null if the configuration has no default module.
        return jobManagerMap.get(JobExecutorConfigManager.DEFAULT_MODULE_NAME);
    }

    /**
     * @return a JobManager for the JobExecutorFramework given a module name
     */
    public JobManager getJobManager(String module) {
        
        JobManager jobManager = jobManagerMap.get(module);
        
        // If module name is not found, return default.
        if(null == jobManager) {
            // Unknown or null module names fall back to the default manager, which may itself be
            // null.
            jobManager = getJobManager();
        }
        
        return jobManager;
    }

    /**
     * Invoke a joblot against the JobExecutorFramework for execution ...
     * just stores the joblot details and queues its identifier for submission.
     * 
     * @param jobLot (JobLot will be modified)
     */
    public void invoke(JobLot jobLot) {

        // The joblot is stored before its identifier is queued, so a submitter taking the
        // identifier always finds it in jobLotMap.
        UUID jobLotID = jobLot.getUniqueIdentifier();

        jobLot.setTimeSubmitted(System.currentTimeMillis());
        
        // Store the JobLot
        jobLotMap.put(jobLotID, jobLot);
        
        // Store the JobLotID
        submittedJobLots.add(jobLotID);
        
        // Counts every job in the lot at once, before any of them runs.
        submittedJobsCount.addAndGet(jobLot.getJobList().size());
        
        this.updateSubmittedJobCountsByTask(jobLot);
        
        this.updateJobLotJobCountDetails(jobLot);
    }

    /**
     * Invoke and wait.
     * 
     * @param jobLot
     */
    public void invokeAndWait(JobLot jobLot) {

        // The joblot is never stored in jobLotMap, so it does not show in metrics, pending lots or
        // cancel.
        this.updateSubmittedJobCountsByTask(jobLot);
        
        submittedJobsCount.addAndGet(jobLot.getJobList().size());
        
        List<CallableJob> totalJobs = jobLot.getJobList();
        List<CallableJob> batchJobs = new ArrayList<CallableJob>();
        int noOfTotalJobs = totalJobs.size();
        // A batch size of zero or less would never advance i, so callers must supply a positive
        // size.
        int batchSize     = jobLot.getBatchSize();

        log.debug("Total jobs {0} Batch size {1}", noOfTotalJobs, batchSize);
        
        // Submit synchronous jobs in batches.
        for (int i = 0; i < noOfTotalJobs; i = i + batchSize) {

            int begIndex = i;
            // Inclusive end index; for 10 jobs with batch size 4 the batches are 0-3, 4-7 and 8-9.
            int endIndex = i + batchSize - 1;

            
            if (endIndex >= noOfTotalJobs) {
                endIndex = noOfTotalJobs - 1;
            }

            log.debug("begIndex {0} endIndex {1}", begIndex, endIndex);
            
            // create the batch sublist of jobs
            for (int j = begIndex; j <= endIndex; j++) {
                CallableJob batchJob = totalJobs.get(j);
                batchJob.setTimeScheduled(System.currentTimeMillis());
                batchJobs.add(batchJob);
            }

            try {
                log.debug("Calling ConcurrentExecutionController.invokeAll {0} {1} {2}",
                                batchJobs.size(), jobLot.getCos(),jobLot.getTimeout());   
                // A timeout of zero means wait for the batch without a limit.
                if(0 == jobLot.getTimeout()) {
                    theController.invokeAll(jobLot.getThreadpool(), batchJobs, jobLot.getCos());
                } else {
                    //Value from jobLot is in seconds.
                    theController.invokeAll(jobLot.getThreadpool(), batchJobs, jobLot.getCos(),
                            jobLot.getTimeout(), TimeUnit.SECONDS);
                }
            } catch (InterruptedException exp) {
                // An interrupt is only logged; the loop goes on with the next batch and the
                // interrupt flag is not restored.
                log.debug("InterruptedException during synchronous job execution {0}", exp);
            }
            
            // The list is reused, so it must be emptied before the next batch is built.
            batchJobs.clear();
        }
    }

    /**
     * Get JobExecutorFramework Metrics.
     * 
     * @return JobExecutorMetrics
     */
    public JobExecutorMetrics getMetrics() {
       
        log.info("Capturing the JobExecutor Metrics");
       
        JobExecutorMetrics metrics = new JobExecutorMetrics();
       
        try {
            metrics.setJobManagerCount(jobManagerMap.size());
            metrics.setJobLotsCount(jobLotMap.size());
            metrics.setSubmittedJobsCount(submittedJobsCount.intValue());
            metrics.setRejectedJobsCount(rejectedJobsCount.intValue());
            metrics.setCompletedJobsCount(completedJobsCount.intValue());
            metrics.setBusyEntitiesCount(entityBusyList.size());

            int timedoutJobCount = 0;
            int canceledJobCount = 0;
            
            // Timed out jobs sit in the same queue as cancelled ones and are told apart by status.
            for(CallableJob job : cancelledJobs) {
                if(CallableJob.CallableJobStatus.TIMED_OUT == job.getStatus()) {
                    timedoutJobCount++;
                } else {
                    canceledJobCount++;
                }
            }
            
            metrics.setTimedOutJobCount(timedoutJobCount);
            metrics.setCancelledJobsCount(canceledJobCount);
            
            Map<String, Integer> jobCountByManager = metrics.getJobCountByManager();
            Map<String, Integer> jobLotstByManager = metrics.getJobLotCountByManager();
            List<ActiveJobLotMetrics> jobLotDetails = metrics.getJoblotDetails();
            Map<String, Integer> pendingInJEFramework = metrics.getPendingInJEFramework();
            Map<String, Integer> pendingInCEFramework = metrics.getPendingInCEFramework();
            Map<String, Integer> blockedJobs  = metrics.getBlockedJobs();
           
            metrics.setJobsMetrics(this.jobsMetrics);
            
            metrics.setJobLotsMetrics(this.jobsLotMetrics);
            
            // Calculate the total pending jobs
            int pendingJobCount = 0;
            int runningJobCount = 0;
    
            for (JobLot jobLot : jobLotMap.values()) {
                List<CallableJob> jobs = jobLot.getJobList();
                for(CallableJob job : jobs) {
                    if(job.getStatus() == CallableJob.CallableJobStatus.NOT_SCHEDULED) {
                        // A scheduled time of -1 means the job never left this framework;
                        // otherwise it has been handed to the controller but not started.
                        if(job.getTimeScheduled() == -1) {
                            this.calculateJobCountsByTask(pendingInJEFramework, job.getJobKey().getTaskIdentifier());
                        } else {
                            this.calculateJobCountsByTask(pendingInCEFramework, job.getJobKey().getTaskIdentifier());
                        }
                        
                        pendingJobCount++;
                    } else if(job.getStatus() == CallableJob.CallableJobStatus.STARTED) {
                        
                        runningJobCount++;
                        
                        long timeTaken = System.currentTimeMillis() - job.getTimeScheduled();
                        
                        // Jobs running for an hour or more count as blocked.
                        if(timeTaken >= 3600000L) {
                            this.calculateJobCountsByTask(blockedJobs, job.getJobKey().getTaskIdentifier());
                        }
                    }
                }
            }
            
            // Running jobs are subtracted from the not scheduled count and the result is floored
            // at zero.
            int pendingJobs = pendingJobCount - runningJobCount; 
            if(pendingJobs > 0) {
                metrics.setPendingJobCount(pendingJobs);
            } else {
                metrics.setPendingJobCount(0);
            }
            
            for (JobLot jobLot : jobLotMap.values()) {
                
                // Calculate the job count and joblots count for each manager
                String name = jobLot.getName();
                int jobCount = 0;
                
                // Joblots are grouped by joblot name, which serves as the manager key here.
                if (jobCountByManager.keySet().contains(name)) {
                    Integer count = jobCountByManager.get(name);
                    jobCount = count +jobLot.getNoOfJobs();    
                } else {
                    jobCount = jobLot.getNoOfJobs();
                }
                jobCountByManager.put(name, jobCount);
              
                int jobLotsCount = 1;
                if(jobLotstByManager.keySet().contains(name)) {
                    jobLotsCount = jobLotstByManager.get(name);
                    jobLotsCount++;
                }
                
                jobLotstByManager.put(name, jobLotsCount);
              
                //Adding the details of the JobLot.
                jobLotDetails.add(jobLot.getMetrics());
            }
        } catch (Exception e) {
            log.error("Failed to calculate JobExecutorMetrics ", e);
        }
        
        if(log.isDebugEnabled()) {
            log.debug(metrics.toString());
        }
        
        log.info("=============== End of JobExecutor Metrics Details==========");
        
        return metrics;
    }

    /**
     * Method to check if a job exists in the Q
     * 
     * @param job
     * @return
     */
    public synchronized boolean jobAlreadyExists(CallableJob job) {
        // Jobs with a null entity identifier are never queued, so they are never reported as
        // existing.
        String entityIdentifier = job.getJobKey().getEntityIdentifier();
        PriorityQueue<CallableJob> entityJobs = null;
        
        if(null != entityIdentifier) {
            entityJobs = jobQueueMap.get(entityIdentifier);
            
            // Relies on CallableJob equality to spot a duplicate.
            if(null != entityJobs && entityJobs.contains(job)) {
                return true;
            }
        }
        
        return false;
        
    }
    
    /**
     * Returns a snapshot of the joblots currently held by the framework.
     * 
     * @return
     */
    public List<JobLot> getPendingJobLots() {
        
        return new ArrayList<JobLot>(jobLotMap.values());
    }

    /**
     * Returns the Next JobLot that was submitted for execution,
     * blocking until one is available.
     * 
     * @return
     */
    public JobLot getNextSubmittedJobLot() {
        
        try {
            log.debug("Trying to get the next submitted joblot");
            UUID jobLotIdentifier = submittedJobLots.take();
            
            log.debug("Got the next submitted joblot {0}", jobLotIdentifier);
            // May return null if the joblot was cancelled or completed between being queued and
            // taken.
            return jobLotMap.get(jobLotIdentifier);
        } catch (InterruptedException exp) {
            log.debug("InterruptedException when polling submittedJobLots {0}", exp);
            // A null return tells the caller the wait was interrupted; the interrupt flag is not
            // restored.
            return null;
        }
    }


    /**
     * Returns the Next Job that was rejected by the JobExecutorFramework,
     * blocking until one is available.
     * 
     * @return
     */
    public CallableJob getNextRejectedJob() {
        CallableJob job = null;
        try {
            
            log.debug("Blocked trying to get the next rejected job");
            job = rejectedJobs.take();
            
            log.debug("Unblocked got the next rejected job {0}", job.getJobKey());
        } catch (InterruptedException exp) {
            log.debug("InterruptedException when polling rejectedJobs {0}", exp);
        }
        
        // Null when interrupted.
        return job;
    }

    /**
     * Submits a job for execution, honouring the locking and
     * deduplication policies of its joblot.
     */
    public synchronized void submitJobForExecution(String threadPoolName, CallableJob job) {
        
        // A null joblot is not treated as unlocked; the job goes down the locking path.
        JobLot jobLot = this.getJobLot(job.getJobLotID());
        
        // If there is no lock policy associated, submit immediately.
        if( (null != jobLot) && (false == jobLot.isLockingPolicy())) { 
        
            log.debug("No locking policy, so submitting job immediately {0}", job.getJobKey());
            
            submitJob(threadPoolName, job, jobLot);
            
            return;
        }
        
        // If there is locking based on joblot  
        String entityIdentifier = job.getJobKey().getEntityIdentifier();
        PriorityQueue<CallableJob> pQueue = null;
        
        // Jobs of a lot with a locking policy are serialized per entity; a null identifier shares
        // one queue key with the other null-keyed jobs.
        pQueue = jobQueueMap.get(entityIdentifier);
        
        if(null == pQueue) {
            
            pQueue = new PriorityQueue<CallableJob>();
            
            jobQueueMap.put(entityIdentifier, pQueue);
            
            log.debug("Created new priority queue for entity {0}", entityIdentifier);
        }
        
        // If joblot has deduplicaiton policy, check if job already submitted.
        // If submitted, do not submit again.
        if( (null != jobLot) && (true == jobLot.isDedup()) ) {
            // Check if job identifier is present. If so, reject the job.
            if(pQueue.contains(job)) {
                // Only jobs still waiting in the queue count as duplicates; a running job with the
                // same key is not detected.
                log.debug("Queue already contains job {0}, so rejected", job.getJobKey());
                this.jobRejected(job);
                return;
            }
        }
        
        // No one is waiting on the entity
        if(pQueue.isEmpty() && ! entityBusyList.contains(job.getJobKey().getEntityIdentifier())) {
            
            log.debug("Scheduling job {0} right away", job.getJobKey());
            
            // Marked busy before the checks below so the entity is claimed while this monitor is
            // held; every early exit clears it again.
            markEntityBusy(job.getJobKey().getEntityIdentifier(), true);
            
            // Do not submit a job that has been cancelled.
            if(true == isJobCancelled(job)) {
                // Don't schedule the job.
                log.debug("Job is canceled, NOT submitting job {0}", job.getJobKey());
                markEntityBusy(job.getJobKey().getEntityIdentifier(), false);
                return;
            }
            
            if(null != jobLot) {
                if(true == isJobLotTimedOutForJob(jobLot)) {
                    // Don't schedule the job.
                    log.debug("Joblot is timed out, NOT submitting job {0}", job.getJobKey());
                    markEntityBusy(job.getJobKey().getEntityIdentifier(), false);
                    return;
                }
                // The entity stays busy until jobCompleted or entityFree releases it.
                submitJob(threadPoolName, job, jobLot);
                return;
            }
            // The joblot is gone (cancelled or completed), so the job is not queued.
            log.debug("JobLot is NULL, NOT submitting job {0}", job.getJobKey());
            markEntityBusy(job.getJobKey().getEntityIdentifier(), false);
            return;
        }
        
        log.debug("Adding job {0} to entity priority queue", job.getJobKey());
        // otherwise ...queue it up !
        pQueue.add(job);
    }

    /**
     * Callback
     * Call this method when the entity for which a job was submitted, is now free
     */
    public void entityFree(String entityIdentifier) {
        
        // Hands the entity's next eligible job to the controller, or marks the entity free if none
        // remains.
        submitNextJobInQueueForExecution(entityIdentifier);
    }

    /**
     * Interface that the application programmer may call to cancel 
     * a jobLot that had been submitted for execution
     * 
     * @param jobLotIdentifier
     */
    public void cancel(UUID jobLotIdentifier, boolean shouldNotifyListener) {

        log.debug("Start cjLock");
        
        synchronized(cjLock) {
            // Removing the joblot first means later lookups of its jobs return null, so queued
            // jobs are skipped even without being in cancelledJobs.
            JobLot jobLot = jobLotMap.remove(jobLotIdentifier); 

            if(null != jobLot) {
                
                log.debug("Trying to cancel JobLot {0}", jobLotIdentifier);

                // Try cancel already running jobs, and get the list of
                // cancelled jobs.
                List<CallableJob> jobsCancelled = jobLot.cancel(shouldNotifyListener);
                // Added under cjLock so isJobCancelled sees either none or all of this lot's jobs.
                cancelledJobs.addAll(jobsCancelled);
            }
        }
        
        log.debug("End cjLock");
    }

    /**
     * Callback
     * Upon successful completion of a job, the jobIdentifier must be notified ,
     * so that the controller will manage the subsequent submission of eligible jobs
     * in the queue
     * 
     * @param job
     */
    public void jobCompleted(CallableJob job) {

        if (null != job) {

            JobLot jobLot = this.getJobLot(job.getJobLotID());

            if (null != jobLot) {
                // The joblot must still be stored; jobs of cancelled or completed lots are not
                // counted and do not release their entity.
                jobLot.jobCompleted(job.getJobKey());
                
                this.updateJobMetrics(job, OptType.COMPLETED);
                
                // Only locked lots hold an entity, so only they must pass it on to the next
                // waiting job.
                if (true == jobLot.isLockingPolicy()) {

                    // Submit the next job based on the locking policy.
                    submitNextJobInQueueForExecution(job.getJobKey().getEntityIdentifier());
                }
            }
        }
    }

    /**
     * Removes a completed joblot from the framework.
     * @param jobLotID
     */
    public void jobLotCompleted(UUID jobLotID) {
        // Queued jobs of this lot are later skipped because their joblot can no longer be found.
        jobLotMap.remove(jobLotID);
    }
    
    /**
     * Callback
     * Notifies the joblot of a rejected job and adds the job
     * to the rejected job queue.
     * 
     * @param job
     */
    public void jobRejected(CallableJob job) {
        
        if (null != job) {
            JobLot jobLot = this.getJobLot(job.getJobLotID());
            if (null != jobLot) {
                jobLot.jobRejected(job);
            }
            // Queued even when its joblot is gone so JobRejectionHandler still sees it.
            this.addRejectedJob(job);
        }
    }

    /**
     * @param job add to the rejected job queue
     */
    public void addRejectedJob(CallableJob job) {
        rejectedJobs.add(job);
    }
    
    /**
     * @param identifier
     * @return JobLot
     */
    public JobLot getJobLot(UUID identifier) {
        return jobLotMap.get(identifier);
    }
    
    /************** private APIs to communicate with the framework ********************/
    
    /**
     * @param jobLot
     * @return
     */
    private boolean isJobLotTimedOutForJob(JobLot jobLot) {
        if((null != jobLot) && (true == jobLot.timedOut())) {
            return true;
        }
        
        return false;
    }
    
    /**
     * @return boolean
     */
    private boolean isJobCancelled(CallableJob job) {

        boolean jobCancelled = false;
        log.debug("Start cjLock");

        /*
         * remove is used so that a cancelled job is taken out of the
         * cancelled jobs Q once it has been picked up for scheduling.
         */
        synchronized(cjLock) {
            log.debug("End cjLock");
            // Removing rather than checking means each cancelled job stops scheduling only once.
            jobCancelled = cancelledJobs.remove(job);
        }

        return jobCancelled;
    }

    
    /**
     * Mark entity as busy or free
     * 
     * @param entityIdentifier
     * @param busy
     */
    private synchronized void markEntityBusy(String entityIdentifier, boolean busy) {
        
        log.debug("Marking {0} busy {1}", entityIdentifier, busy);
        
        if(true == busy) {
            entityBusyList.add(entityIdentifier);
        } else {
            entityBusyList.remove(entityIdentifier);
        }
    }

    private void submitJob(String threadPoolName, CallableJob job, JobLot jobLot) {
        
        log.debug("Submitting job to theController {0}", job.getJobKey());
        
        try {
            job.setTimeScheduled(System.currentTimeMillis());
            // On failure the job is rejected and, under a locking policy, its entity is passed on
            // to the next waiting job.
            Future<Object> jobResult = theController.submit(threadPoolName, job);

            if (null != jobResult) {
                log.debug("Storing Future for job {0}", job.getJobKey());
                jobLot.setJobResult(job.getJobKey(), jobResult);
            }
        } catch (Exception exp) {
            log.debug("Exception submitting job to concurrent framework {0}", job.getJobKey());
            this.jobRejected(job);
            if (true == jobLot.isLockingPolicy()) {
                submitNextJobInQueueForExecution(job.getJobKey().getEntityIdentifier());
            }
        }
        
    }
    
    /**
     * real work horse
     * manages the submission of eligible jobs in the job queue
     * to the controller for submission to the thread pool ...
     * 
     * @param entityIdentifier
     */
    private synchronized  void submitNextJobInQueueForExecution(String entityIdentifier)  {
        
        log.debug("submitNextJobInQueueForExecution {0}", entityIdentifier);
        
        PriorityQueue<CallableJob> pQueue = null;
        pQueue = jobQueueMap.get(entityIdentifier);
       
        while(true) {
            CallableJob job = null;
            // poll takes the highest priority job under CallableJob ordering.
            boolean nextJobNotEligible = (null == pQueue) || ( null == (job = pQueue.poll()) );
            
            if(nextJobNotEligible) {
                if(null == pQueue) {
                    log.debug("No priority queue found for {0}. Marking entity as free", entityIdentifier);
                } else {
                    if(pQueue.isEmpty()) {
                        log.debug("PriorityQueue is empty for entity {0} and hence removing from jobQueueMap", entityIdentifier);
                        // The empty queue is dropped so the map does not keep one entry per entity
                        // ever seen.
                        jobQueueMap.remove(entityIdentifier);
                    }
                    
                    log.debug("No more waiting jobs in p queue found for {0}. Marking entity as free", entityIdentifier);
                }
                
                markEntityBusy(entityIdentifier, false);
                return;
            }

            if(true == isJobCancelled(job)){
                log.debug("Job {0} is canceled, getting next one in pqueue", job.getJobKey());
                // Skipped jobs are dropped from the queue and the loop tries the next one while
                // the entity remains busy.
                continue;
            }
            
            // find the next placed in the job queue
            JobLot jobLot = this.getJobLot(job.getJobLotID());
           
            if(null == jobLot) {
                log.debug("JobLot is NULL for {0}", job.getJobLotID());
                continue;
            }
            
            if(true == isJobLotTimedOutForJob(jobLot)) {
                log.debug("Job {0} is timed out, getting next one in pqueue", job.getJobKey());
                continue;
            }
            
            submitJob(jobLot.getThreadpool(), job, jobLot);
            // Exactly one job is submitted per call; the entity stays busy until it completes.
            break;
        }
    }  
    
    private void updateSubmittedJobCountsByTask(JobLot jobLot) {

        List<CallableJob> jobs = jobLot.getJobList();

        for (CallableJob job : jobs) {

            String identifier = job.getJobKey().getTaskIdentifier();
            JobMetrics metrics  = jobsMetrics.get(identifier);
            
            // The get-then-put is not atomic, so concurrent calls for one task can lose counts.
            if(metrics == null){
                metrics = new JobMetrics();
            }
            metrics.incrementSubmittedJobsCount();
            if(metrics != null) {
                jobsMetrics.put(identifier, metrics);
            }
        }
    }
    
    private void calculateJobCountsByTask(Map<String, Integer> jobCountByJobType, String identifier) {
        int count = 0;
        // Starts a missing identifier at zero, so its first call stores 1.
        if (jobCountByJobType.keySet().contains(identifier)) {
            count = jobCountByJobType.get(identifier);
        }

        count++;
        jobCountByJobType.put(identifier, count);
    }
    
    /**
     * Update a specific metrics for the jobs based on the type of operation.
     * @param job
     * @param type
     */
    private void updateJobMetrics(CallableJob job, OptType type) {
        String identifier = job.getJobKey().getTaskIdentifier();
        JobMetrics metrics  = jobsMetrics.get(identifier);
        
        if(metrics == null){
            metrics = new JobMetrics();
        }
        
        switch(type) {
            case COMPLETED:
                metrics.incrementCompletedJobsCount();
                // Elapsed time from submit to completion is added to the task's running total.
                metrics.addTimeTakenToComplete(job.getTimeInMSecFromSubmitToComplete());
                break;
            case CACNELED:
                metrics.incrementCanceledJobsCount();
                break;
            case REJECTED:
                metrics.incrementRejectedJobsCount();
                break;
            default:
                break;
        }
        
        if(metrics != null) {
            jobsMetrics.put(job.getJobKey().getTaskIdentifier(), metrics);
        }
    }
    
    /**
     * 
     * @param jobLot
     */
    private void updateJobLotJobCountDetails(JobLot jobLot) {
        String jobLotName = jobLot.getName();
        JobLotMetrics jobLotMetrics = null;
        
        // Only the latest lot size per name is kept; earlier lots with the same name are
        // overwritten.
        if(jobsLotMetrics.keySet().contains(jobLotName)) {
            jobLotMetrics = jobsLotMetrics.get(jobLotName);
        } else {
            jobLotMetrics = new JobLotMetrics();
        }
        
        jobLotMetrics.setJobLotSize(jobLot.getNoOfJobs());
        
        jobsLotMetrics.put(jobLotName, jobLotMetrics);
    }
}
