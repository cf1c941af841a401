package com.obroren.dcm.collection.interfaces;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.core.CollectionSourceKey;
import com.obroren.dcm.collection.core.CollectionSourceLock;
import com.obroren.dcm.collection.core.CollectionSourceQueueManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Enables locking of collection sources across multiple collectors in all flows
 * (discovery-time/on-demand/event-based).<br/>
 * 
 * Responsibilities: <br/>
 * <ol>
 * <li>Holds a concurrency control map using ConcurrentHashMap that contains
 * <code>CollectionSourceKey</code>/<code>CollectionSourceLock</code> value pairs.</li>
 * <li>If there's an entry for a key, another collector task is already operating
 * on this collection source, so the newly submitted task waits until the source is
 * released. If no entry is found, a new entry is made.</li>
 * <li>Provides an unlock method to be invoked when the collector task completes.</li>
 * <li>Implements lock timeout for collection sources. If a lock is held longer than the
 * timeout period, it is forcefully released. The timeout period can be
 * collection-source-specific.</li>
 * </ol>
 */
public class CollectionSourceLockManager {
    private static final Logger log = LoggerFactory.getLogger(CollectionSourceLockManager.class.getName());

    /** Holds locks for uniqueness according to coll src key */
	private ConcurrentHashMap<CollectionSourceKey, CollectionSourceLock> collectionSourceLocks = 
	                                                                 new ConcurrentHashMap<CollectionSourceKey, CollectionSourceLock>();
	
    /**
     * Holder idiom: the instance, and with it the Timer, is created on the first getInstance call,
     * and class initialization makes that creation thread-safe.
     */
    private static class CollectionSourceLockManagerHolder {
        static final CollectionSourceLockManager instance = new CollectionSourceLockManager();
    }

    /**
     * @return The singleton instance.
     */
    public static CollectionSourceLockManager getInstance()
    {
        return CollectionSourceLockManagerHolder.instance;
    }
	
	/**
	 * 60000 ms, so held locks are inspected once a minute.
	 */
	private static final long INSPECTION_PERIOD = 60 * 1000;

	//Private constructor to make class singleton
	private CollectionSourceLockManager() {
        // The first inspection runs one default timeout after construction, for example 600000 ms,
        // which is 10 minutes.
        long timeout = CollectionFramework.getSingletonInstance().getParameters().getLockTimeOut();
	    CollectionSourceLockTimer timerTask = new CollectionSourceLockTimer(timeout);
		// A non-daemon Timer thread is created and is never cancelled here.
		Timer timer = new Timer();
		timer.schedule(timerTask, timeout,
		                 INSPECTION_PERIOD);
        log.trace("Scheduled CollectionSourceLockTimer with initial delay of {0} and periodicity of {1}",
                                               new Object[] {timeout, INSPECTION_PERIOD});
	}

	public void lock(CollectionSource collectionSource) throws InterruptedException
	{
		CollectionSourceKey key = new CollectionSourceKey(collectionSource);
		
		//================== LOCK CSK ====================//
		// check if there was another thread that already entered 
		//the lock for this key

		log.trace("Attempting to lock collection source {0}",new  Object[] { key });
		CollectionSourceLock lock = null;
		// putIfAbsent makes sure that threads racing on the same key all end up with the single
		// lock stored in the map.
		CollectionSourceLock temp = collectionSourceLocks.putIfAbsent(key, new CollectionSourceLock(key));
		if (temp == null) {
			// entry made
            log.trace("New entry made in collectionSourceLocks for key {0}", new Object[] { key });
			// Reads the lock back from the map instead of using the new object. Between the insert
			// and this read, the timer or forceUnlock can remove the entry, so lock may be null
			// here.
			lock = collectionSourceLocks.get(key);
		} else {
			lock = temp;
		}

		//If calling thread is not the owner of lock, i.e. if thread
		//has not called lock.lock() for this source already, then
		//obtain the lock
        log.trace("Checking if lock is held by calling thread for source {0}", new Object[] { key });
		// Lets a thread that already holds the lock call lock again without blocking, and without
		// taking a second hold on it.
		if(!lock.isHeldByCurrentThread())
		{
            log.debug("Lock not held by calling thread for source {0}...attempting to lock", new Object[] { key });
			//This step is blocking.  One of the threads will acquire the
			//lock and the following statements; the others will wait for
			//the lock.
			lock.lockInterruptibly();

			// unlock may have removed this entry before this thread queued on it; keep only a
			// lock that the map holds for this key, otherwise release it and try again.
			CollectionSourceLock mapped = collectionSourceLocks.putIfAbsent(key, lock);
			if (mapped != null && mapped != lock) {
				lock.unlock();
				lock(collectionSource);
				return;
			}

			//the calling thread is the new owner of the lock
			lock.setLockTimeStamp(System.currentTimeMillis());
            log.debug("Successfully locked source {0}", new Object[] { key });
		} else {
		    log.trace("Lock already held by calling thread for source {0}", new Object[] { key });
		}
	}

	/**This can be called by the application or the Service
	* whenever the collection has been collected for that 
	* collector.
	*/
	public void unlock(CollectionSource collectionSource) {
        CollectionSourceKey key = new CollectionSourceKey(collectionSource);
        log.trace("Attempting to unlock the source {0}", new Object[] { key });
		//================== UNLOCK CSK ====================//
		//Extract corresponding lock to this CSK
		CollectionSourceLock lock = collectionSourceLocks.get(key);
		if(null != lock)
		{
            log.debug("Unlocking the source {0}", new Object[] { key });

			//check if any threads were waiting on this lock
            boolean canRemove = (0 == lock.getQueueLength());
			
			//mark the lock as available
			long timestamp = lock.getLockTimeStamp();
            try {
                // The timestamp is cleared before unlock, so the timer cannot see a released lock
                // as still held.
                lock.setLockTimeStamp(0); // mark lock as not held
                lock.unlock();
            }
			catch (IllegalMonitorStateException e) {
                // unlock() may fail and so mark this lock as being held by other thread
                lock.setLockTimeStamp(timestamp);
				throw e;
			}

			//==== START of optimization of storage if not required ===//
            log.debug("Successfully unlocked the source {0}", new Object[] { key });
			// Even when canRemove is true, a thread that fetched this lock just before removal may
			// still lock the now-unmapped object. lock() re-checks the map after acquiring: it puts
			// this lock back, or releases it and retries on the lock the map now holds.
			if(canRemove)
			{
                //no threads were queued on this lock, so its entry can go
                collectionSourceLocks.remove(key);
				log.trace("Removed entry of the lock from hashtable for source {0}", new Object[] { key });
			}
            //==== END of optimization of storage if not required ===//

            log.debug("Indicating to CollectionSourceQueueManager that source {0} is free", new Object[] { key });
			//Informing CollectionSourceQueueManager to take appropriate 
			//action if required on collector tasks that were awaiting for
			//the unlocked collection source
			CollectionSourceQueueManager.getInstance().lockReleased(key);
		}
		else {
		    log.trace("Lock not held by any thread on source {0}", new Object[] { key });
		}
	}

	/**
	 * Use this method with caution as it forcefully unlocks the collection source. Use this 
	 * if the thread holding the lock is in wait state but the expectation of the lock 
	 * holding thread getting scheduled soon is very slim. 
	 * @param collectionSource
	 */
    public void forceUnlock(CollectionSource collectionSource) {
        CollectionSourceKey key = new CollectionSourceKey(collectionSource);
        log.trace("Attempting to unlock the source {0}", new Object[] { key });

        // ================== UNLOCK CSK ====================//
        // Extract corresponding lock to this CSK
        CollectionSourceLock lock = collectionSourceLocks.get(key);
        if (null != lock) {
            log.debug("Unlocking the source {0}", new Object[] { key });

            // perform forceful unlock by removing lock from collectionSourceLocks
            // collectors waiting on the same collection source will be able to move ahead now
            collectionSourceLocks.remove(key);

            log.debug("Indicating to CollectionSourceQueueManager that source {0} is free", new Object[] { key });
            // Informing CollectionSourceQueueManager to take appropriate
            // action if required on collector tasks that were awaiting for
            // the unlocked collection source
            CollectionSourceQueueManager.getInstance().lockReleased(key);
            
            log.info("Collection source {0} forcefully unlocked", new Object[] { key });

        }
        else {
            log.info("Lock not held by any thread on source {0}", new Object[] { key });
        }
        
    }

	/**
	 * This TimerTask checks for any CollectionSources
	 * for which locks are held for a considerable time.
	 * Such locks are forcefully taken out. 
	 */
	class CollectionSourceLockTimer extends TimerTask {

		private long lockTimeOut;
		
		/**
		 * Constructor for the class.
		 * The CollectionSourceLockManager creates an instance of this
		 * class and schedules it.
		 * 
		 * @param timeout
		 */
		CollectionSourceLockTimer(long timeout) {
			lockTimeOut = timeout;
            log.trace("Created CollectionSourceLockTimer with timeout:{0}",
                                      new Object[]{lockTimeOut});

		}
		
		/**
		 * run method gets executed when timer expires. 
		 * We remove the old lock from internal cache and at the same time interrupt all 
		 * the threads waiting on this lock. Thus enabling other eligible collectors to take over
		 * for even the lock which is held for long duration.
		 */
		public void run() {
	        try {
                log.trace("Checking if any locks are being held for time more than specified timeout {0}",
                                                       new Object[] {lockTimeOut});

	            // The key set is a live view of the ConcurrentHashMap, so iterating it does not
	            // throw on concurrent changes.
	            Set<CollectionSourceKey> keySet = collectionSourceLocks.keySet();
                long currentTimestamp;
                long ifEarlierThan;
                log.trace("Number of pending locks {0}", new Object[]{keySet.size()});
                for (Iterator<CollectionSourceKey> itr = keySet.iterator(); itr.hasNext(); ) {
                    CollectionSourceKey collectionSrcKey = itr.next();
                    log.trace("Checking the lock timestamp for key {0}", new Object[] {collectionSrcKey});
                    CollectionSourceLock lock = collectionSourceLocks.get(collectionSrcKey);
                    // The entry may have been removed by unlock between reading the key and this
                    // lookup.
                    if (lock == null) {
                        log.debug("No lock found for key {0} in collectionSourceLocks map", new Object[] { collectionSrcKey });
                        continue;
                    }
                    long timestamp = lock.getLockTimeStamp();
                    log.trace("Time at which lock for collecton source {0} was acquired is {1}", new Object[] {collectionSrcKey,
                                                                                                                               timestamp
                    });
                    // Zero marks a free lock. Such locks are skipped, however long they have sat
                    // in the map.
                    if (timestamp > 0) { // that means lock being held
                    log.debug("Checking if lock for collection source {0} is held for time more than specified timeout",
                              new Object[] {collectionSrcKey});
                    currentTimestamp = System.currentTimeMillis();
                    ifEarlierThan = currentTimestamp - lockTimeOut;

                    if (collectionSrcKey.getCollectionSource() == null) {
                        log.debug("Collection Source key has null collection source object {0}",
                                                               new Object[] {collectionSrcKey});
                    }
                    else if (!collectionSrcKey.getCollectionSource().useDefaultLockTimeOut()) {
                        // depending on collectionSource custom timeout, get the value of
                        // ifEarlierThan
                        log.debug("Collection Source {0} has customized lock timeout of {1}, hence using that",
                                  new Object[] {
                                      collectionSrcKey,
                                      collectionSrcKey.getCollectionSource()
                                                      .getLockTimeOut()
                                  });
                        // A source may set its own timeout. For example, at now = 1,000,000 with a
                        // timeout of 300,000, any lock taken at or before 700,000 has expired.
                        ifEarlierThan = currentTimestamp
                                        - collectionSrcKey.getCollectionSource()
                                                        .getLockTimeOut();
                    }

                        log.debug("Lock was held at {0}, checking if it is less than current time minus lock timeout {1}",
                                  new Object[] {timestamp,
                                                ifEarlierThan});
                    if (timestamp <= ifEarlierThan) {
                        // This means the lock was held for time more than
                        // specified timeout

                            Throwable lockOwnerTrace = null;
                            String lockOwnerThreadName = null;
                            // The owner's stack is captured only so it can be logged; the owner
                            // thread itself is not interrupted.
                            Thread owner = lock.getOwnerThread();
                            if (owner != null) {
                                StackTraceElement[] elements = owner.getStackTrace();
                                lockOwnerThreadName = owner.getName();
                                if (elements != null) {
                                    lockOwnerTrace = new Throwable();
                                    lockOwnerTrace.setStackTrace(elements); //thus if we log it, we get to know the stack trace of thread that is holding the lock
                                }
                            }

                        log.info("Lock for source {0} is held by {1}  for time more than specified timeout...scheduling the next eligible collector",
                                 lockOwnerTrace,
                                 new Object[] {collectionSrcKey,
                                               lockOwnerThreadName});
                        
                        log.debug("Interrupting all threads that were waiting on this lock", new Object[] {});
                        Collection<Thread> waitingThreads = lock.getWaitingThreads();
                        log.debug("Number of threads waiting on collection source {0} are {1}", new Object[] {collectionSrcKey, 
                                                                                                                                waitingThreads.size()});
                        for (Thread thread : waitingThreads) {
                            thread.interrupt();
                        }

                        log.debug("Remove the lock from internal cache...thus enabling other eligible threads to take over", new Object[] {});

                        //Don't call unlock() here as the CollectionJob that holds this lock might return much later 
                        //and mess up with what we do here
                        itr.remove();

                            log.debug("Indicating to CollectionSourceQueueManager that source {0} is free",
                                      new Object[] {collectionSrcKey});
                        //Informing CollectionSourceQueueManager to take appropriate 
                        //action if required on collector tasks that were awaiting for
                        //the unlocked collection source
                        CollectionSourceQueueManager.getInstance().lockReleased(collectionSrcKey);
                            continue; //we have already removed the entry from metadata cache, time to run the next lock
                        }

                        log.debug("Lock for source {0} is held for time less than specified timeout",
                                  new Object[] {collectionSrcKey});
                    }
                }

            }
			catch (Exception e) {
                log.warn("Exception while checking lock time out: {0}", e, new Object[] { e.getMessage() });
                log.debug("Exception in CollectionSourceLockTimer run method", e, new Object[] {});
			}
		}
	}
}
