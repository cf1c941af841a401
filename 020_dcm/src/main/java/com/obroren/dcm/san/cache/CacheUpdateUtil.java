package com.obroren.dcm.san.cache;

import com.obroren.dcm.common.util.Stopwatch;
import com.obroren.dcm.domain.model.fabric.FabricLock;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;

public class CacheUpdateUtil {
	private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class
			.getName());

	private static final String FABRIC_LOCK_CACHE = "XFabricLockCache";

	private static final String  FABRIC_KEY_LOCK_PROP_NAME = "fabric.cache.lock.wait.duration";
	// Maximum seconds a caller should hold the lock before its released.
	private static final int MAX_CACHE_LOCK_TIME = 180;

	
	// Maximum seconds how long a caller can hold the lock before its released
	// even if it it alive.
	private static final int OVERDUE_LOCK_TIME = 360;
	
	// Seconds a lock may be held before it is logged as a long lock.
	private static final int LOG_LONG_LOCK_CHECK = 60;

	// I.e. how often we check
	// for orphaned locks (seconds).
	private static final int WARN_CHECK_LOCK_INTERVAL = LOG_LONG_LOCK_CHECK / 2;

	/**
	 * This has the same value as WARN_CHECK_LOCK_INTERVAL, which is the one the timer uses.
	 */
	private static final int LOCK_CHECK_INTERVAL = LOG_LONG_LOCK_CHECK / 2;

	private static final long DEFAULT_LOCK_WAIT_DURATION = 2 * 60;// 2 mins default

	private static long lockWaitDuration = DEFAULT_LOCK_WAIT_DURATION;

	private IgniteCache<Integer, FabricLock> fabricLockCache = null;

	private int maxLockAttempts = 0;

	private static Map<Thread, StackTrace> activeLocks = Collections
			.synchronizedMap(new HashMap<Thread, StackTrace>());

	private static Map<Integer, FabricKeyLock> fabricVsLockedThreads = new ConcurrentHashMap<Integer, FabricKeyLock>();

	private static final Object SYNC_LOCK = new Object();

	private IgnitePersistenceManager ipm = null;

	private static final String DOUBLE_LOCK_MESSAGE = "Multi fabric Lock: Lock for fabric {0} is already held by another thread. Ignite is allowing second lock here. Lock owner {1}.  Unlock and return";

	/**
	 * Initialize Ignite Cache for intermediate results and start
	 * transaction/lock monitor to track abandoned transactions/locks.
	 */
	 
	private static class CacheUpdateUtilHolder {

		/**
		 * The holder idiom creates the singleton lazily, and class initialization makes that
		 * creation thread-safe.
		 */
		private static CacheUpdateUtil instance = new CacheUpdateUtil();
	}

	public static CacheUpdateUtil getInstance() {

		return CacheUpdateUtilHolder.instance;
		
	}
	
	private CacheUpdateUtil() {

		LOG.trace("Initializing Cache Update util");
		try {
			// This is read from the system property in seconds, for example
			// -Dfabric.cache.lock.wait.duration=60. If the property is absent or not a number, the
			// default of 120 seconds is used.
			lockWaitDuration = Long.getLong(FABRIC_KEY_LOCK_PROP_NAME, DEFAULT_LOCK_WAIT_DURATION);
			ipm = IgnitePersistenceManager.getInstance();
			IgniteSpringBean igniteSpringBean = (IgniteSpringBean) DiscoveryContextManager
					.getAppContext().getBean(IgniteSpringBean.class);
			fabricLockCache = igniteSpringBean.cache(FABRIC_LOCK_CACHE);
			// A daemon timer is used so the monitor does not keep the JVM alive. Its first run and
			// every run after it come 30 seconds apart, half of LOG_LONG_LOCK_CHECK.
			Timer timer = new Timer("Ignite Fabric Lock Monitor", true);
			TimerTask task = new TimerTask() {
				@Override
				public void run() {

					// Throwable is caught so that a single failed check does not cancel the Timer,
					// which would stop all future checks.
					try {
						checkActiveLocks();
					} catch (Throwable th) {
						LOG.error("Error while checking active locks ",
								th);
					}
				}
			};
			long period = WARN_CHECK_LOCK_INTERVAL * 1000;
			timer.schedule(task, period, period);
		} catch (Throwable th) {
			LOG.error("Exception/Error while initializing CacheUpdateUtil", th);
			// The holder class creates the instance, so this failure surfaces on the first call to
			// getInstance().
			throw new IllegalStateException(
					"Failed to initialize CacheUpdateUtil", th);
		}
		LOG.info("Check long transactions: check every {0} sec, log after {1} sec.", new Object[] { WARN_CHECK_LOCK_INTERVAL, MAX_CACHE_LOCK_TIME });
	}

	/**
	 * Check active locks: remove the ones of terminated threads, log the
	 * long held ones and release the overdue ones.
	 */
	private static void checkActiveLocks() {
		// First log and clear orphaned locks to make sure they don't show up
		// with the long locks which will dump the stack traces.
		Map<Thread, StackTrace> orphanLocks = findOrphanLocks();
		if (!orphanLocks.isEmpty()) {
			logAndRemoveOrphanLocks(orphanLocks);
		}

		Map<Thread, StackTrace> longLocks = findNewLongLockedLocks();
		if (!longLocks.isEmpty()) {
			logLongLockedLocks(longLocks);
		}

		Map<Thread, StackTrace> overDueLocks = findOverDueLocks();
		if (!overDueLocks.isEmpty()) {
			releaseOverDueLocks(overDueLocks);
		}
	}

	/**
	 * Get a list of threads along with the locks which has been suspended for a
	 * long time, but have not been previously reported. I.e. only outstanding
	 * long transactions that have not been logged.
	 */
	private static Map<Thread, StackTrace> findNewLongLockedLocks() {
		Map<Thread, StackTrace> longLocks = Collections.emptyMap();
		long now = System.currentTimeMillis();
		synchronized (activeLocks) {
			for (Thread thread : activeLocks.keySet()) {
				StackTrace transaction = activeLocks.get(thread);
				if (!transaction.isLogged()) {
					long duration = (now - transaction.getCreationTime()
							.getTime()) / 1000;
					// The long-lock threshold is 60 seconds. Entries already marked as logged are
					// skipped, so each lock is reported only until it is flagged at the overdue
					// mark.
					if (duration >= LOG_LONG_LOCK_CHECK) {
						// Replace the empty map with a writable one.
						if (longLocks.isEmpty()) {
							longLocks = new HashMap<Thread, StackTrace>();
						}
						longLocks.put(thread, transaction);
					}
				}
			}
		}
		return longLocks;
	}

	/**
	 * Get a list of locked threads that have exceeded the over due timeout.
	 */
	private static Map<Thread, StackTrace> findOverDueLocks() {
		Map<Thread, StackTrace> overDueLocks = Collections.emptyMap();
		long now = System.currentTimeMillis();
		synchronized (activeLocks) {
			for (Thread thread : activeLocks.keySet()) {
				StackTrace transaction = activeLocks.get(thread);
				long duration = (now - transaction.getCreationTime().getTime()) / 1000;
				// Overdue means strictly more than 360 seconds. The monitor runs every 30 seconds,
				// so a lock is released somewhere between 360 and about 390 seconds after it was
				// taken.
				if (duration > OVERDUE_LOCK_TIME) {
					if (overDueLocks.isEmpty()) {
						overDueLocks = new HashMap<Thread, StackTrace>();
					}
					overDueLocks.put(thread, transaction);
				}
			}
		}
		return overDueLocks;
	}

	/**
	 * Find locks that have been forgotten about (the thread has terminated).
	 */
	private static Map<Thread, StackTrace> findOrphanLocks() {
		Map<Thread, StackTrace> orphanLocks = Collections.emptyMap();
		synchronized (activeLocks) {
			for (Thread thread : activeLocks.keySet()) {
				if (!thread.isAlive()) {
					if (orphanLocks.isEmpty()) {
						orphanLocks = new HashMap<Thread, StackTrace>();
					}
					orphanLocks.put(thread, activeLocks.get(thread));
				}
			}
		}
		return orphanLocks;
	}

	private static void logAndRemoveOrphanLocks(
			Map<Thread, StackTrace> orphanLocks) {
		for (Thread thread : orphanLocks.keySet()) {
			StackTrace lock = orphanLocks.get(thread);
			LOG.warn(
					"Thread {0} [threadId: {1}] which was holding locks for fabrics {2} terminated without closing the lock it started at {3,date,yyyy-MM-dd HH:mm:ss,SSS}:",
					lock,
					new Object[] { thread.getName(),
							Long.toString(thread.getId()), lock.getFabricIds(),
							lock.getCreationTime() });
			activeLocks.remove(thread);
		}
	}

	/**
	 * Logs thread information about threads that have exceeded the long lock
	 * timeout. Tries to get the current thread information also if thread is is
	 * running.
	 * NOTE: only log the current thread details if its really being an error
	 * condition, i.e. thread holds the lock for the overdue time or thread is
	 * blocked.
	 * 
	 * @param longLocks
	 *            - the locks that exceed the long lock timeout
	 */
	private static void logLongLockedLocks(Map<Thread, StackTrace> longLocks) {
		for (Thread thread : longLocks.keySet()) {
			StackTrace lock = longLocks.get(thread);
			long now = System.currentTimeMillis();
			Set<Integer> fabricIds = lock.getFabricIds();
			long duration = now - lock.getCreationTime().getTime();
			long durationInSecs = duration / 1000;
			Thread.State currentThreadState = thread.getState();
			boolean logStackTrace = false;
			LOG.warn(
					"LOCK_WARN: Cache Lock for fabrics {0} initiated by thread {1} [threadId: {2}] has been locked for {3} milliseconds. Current Thread State is {4}. Started by caller {5} at {6,date,yyyy-MM-dd HH:mm:ss,SSS}:",
					new Object[] { lock.getFabricIds(), thread.getName(),
							Long.toString(thread.getId()), duration,
							currentThreadState, lock.getCallerDetails(),
							lock.getCreationTime() });
			if (durationInSecs >= OVERDUE_LOCK_TIME
					|| currentThreadState == Thread.State.BLOCKED) {
				logStackTrace = true;
			}
			
			// This is to dump the thread details to the log file if lock
			// exceeds the timeout.
			// I.e. thread has being doing something for the last X seconds
			// seconds go ahead and see what that something is.
			if (thread.isAlive() && logStackTrace) {
				StackTrace currentState = new StackTrace(
						"Starting thread's current state " + fabricIds);
				currentState.setStackTrace(thread.getStackTrace());
				for (Integer fabId : fabricIds) {
					currentState.addFabricLock(fabId, null);
				}
				LOG.warn("Current state of thread {0} [threadId: {1}]: ",
						currentState, thread.getName(), thread.getId());
			}
			// A lock is marked as logged only once it reaches the overdue time. Below that, it is
			// reported again on every 30-second check.
			if (durationInSecs >= OVERDUE_LOCK_TIME) {
				lock.setLogged(true);
			}
		}
	}

	/**
	 * Find  who attempted to acquire the lock.
	 * @return String containing caller information.
	 */
	private static String getCallerDetails() {
		String result =null;
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		if(elements != null && elements.length > 0){
			// Frames belonging to the locking utilities and to java.lang.Thread are skipped, so
			// the first remaining frame is the code that asked for the lock. The method returns
			// null if every frame is skipped.
			for(StackTraceElement element:elements){
				String className = element.getClassName();
				if((className.contains("TransactionsUtil") 
						|| className.contains("CacheUpdateUtil")
						|| className.contains("java.lang.Thread"))
						){
						continue;
				}else{
					result = element.toString();
					break;
				}
				
			}
		}
		return result;
	}
	
	/**
	 * Release locks which have exceeded over due timeout.
	 * @param overDueLocks - thread to lock map.
	 */
	private static void releaseOverDueLocks(
			Map<Thread, StackTrace> overDueLocks) {
		for (Thread thread : overDueLocks.keySet()) {
			StackTrace lock = overDueLocks.get(thread);
			long now = System.currentTimeMillis();
			Set<Integer> fabricIds = lock.getFabricIds();
			long duration = (now - lock.getCreationTime().getTime()) / 1000;
			LOG.warn(
					"LOCK_OVERDUE_WARN: Cache Lock for fabrics {0} has been locked for {1} seconds which is overdue to be released. Started by thread {2} [threadId: {3}] at {4,date,yyyy-MM-dd HH:mm:ss,SSS}:",
					lock, lock.getFabricIds(), duration, thread.getName(),
					Long.toString(thread.getId()), lock.getCreationTime());
			if (thread.isAlive()) {
				StackTrace currentState = new StackTrace(
						"Starting thread's current state " + fabricIds);
				currentState.setStackTrace(thread.getStackTrace());
				for (Integer fabId : fabricIds) {
					currentState.addFabricLock(fabId, null);
				}
				LOG.warn(
						"Current state of thread which is holding overdue lock {0}:",
						currentState, thread.getName());
			}
			// The owning thread is only interrupted here. Its FabricKeyLock state is cleared and
			// its activeLocks entry is removed whether or not the interrupt succeeds. The lock
			// object itself is not unlocked from this thread.
			try {
				// Interrupt the thread holding the overdue lock
				thread.interrupt(); 
				
			} catch (Exception excp) {
				LOG.warn("Error while interrpting thread which is holding lock {0}",
						excp, thread.getName());
			} finally {
				synchronized (SYNC_LOCK) {
					for (Integer fabricId : fabricIds) {
						FabricKeyLock keyLock = fabricVsLockedThreads.get(fabricId);
						if (keyLock != null) {
							keyLock.clearLockState();;
						} else {
							LOG.warn("Lock object missing for fabric id {0}",
									fabricId);
						}
					}
				}
				
				// Make sure we clear this inside tight loop anyway
				synchronized (activeLocks) {
					
					activeLocks.remove(thread);
				}
				LOG.info("Lock {0} owned by thread {1} is interrupted and removed from cache",
						lock.toString(), thread.getName());
			}
		}
	}
	
	/**
	 * Creates an empty lock in cache for given fabric id.
	 * 
	 * @param fabricId
	 *            
	 */
	public void createFabricLock(int fabricId) {
		FabricLock fabricLock = new FabricLock(fabricId);
		// putIfAbsent leaves an existing FabricLock for this fabric in place.
		fabricLockCache.putIfAbsent(fabricId, fabricLock);
		LOG.info("Fabric Lock is added to cache for fabric {0}", fabricId);
	}
	
	/**
	 * Deletes a lock from cache for given fabric id.
	 * 
	 * @param fabricId
	 *            
	 */
	public void deleteFabricLock(int fabricId) {
		fabricLockCache.remove(fabricId);
		LOG.info("Fabric Lock is deleted from cache for fabric {0}", fabricId);
	}
	
	/**
	 * This is not using Ignite Pessimistic locks, instead using an
	 * locking mechanism that we want based on the object 'FabricKeyLock'.
	 * Locks a fabric.
	 * 
	 * @param fabricId
	 *            the fabric we are locking
	 * @return boolean - true if fabric was locked, else false
	 */
	public boolean lock(int fabricId) {
		// Fabric ids must be 1 or greater.
		if (fabricId < 1) {
			throw new IllegalArgumentException(" Invalid fabric id");
		}
		Set<Integer> fabricIds = new HashSet<Integer>();
		fabricIds.add(fabricId);

		return lock(fabricIds);
	}

	private void logDoubleLock(int fabricId, FabricKeyLock keyLock,
			boolean debug) {
		if (debug) {
			LOG.debug(DOUBLE_LOCK_MESSAGE, fabricId, keyLock);
		} else {
			LOG.warn(DOUBLE_LOCK_MESSAGE, fabricId, keyLock);
		}
	}

	/**
	 * Get the fabric locks needed in ascending order.
	 * Wait for up to the wait duration. Get locks in ascending order else 
	 * there may be a dead lock scenerio if multiple threads try and acquire 
	 * fabric lock in different  fabric id order.
	 * Wrap this in a sync block to avoid missing an fabric id to FabricLock 
	 * mapping while checking and creating
	 * @param fabricIds : the fabric ids which needs to be locked
	 * @return : whether the last lock attempt succeeded
	 */
	public boolean lock(Set<Integer> fabricIds) {
		// A null or empty set is rejected before any lock is taken.
		if (fabricIds == null || fabricIds.isEmpty()) {
			throw new IllegalArgumentException(" Fabric Id List cannot be null or empty ");
		}	
		boolean locked = false;
		boolean failedLocking = false ;
		Set<FabricKeyLock> lockedFabrics = new HashSet<>();
		try {
			// Fabrics are always locked in ascending id order, so two threads locking overlapping
			// sets reach the shared lowest id first and cannot deadlock waiting on each other in
			// opposite order.
			SortedSet<Integer> sortedFabricIds = new TreeSet<>(new Comparator<Integer>() {
				@Override
				public int compare(Integer o1, Integer o2) {
					int ret = o1.compareTo(o2);
					return ret;
				}
			});
			sortedFabricIds.addAll(fabricIds);
			LOG.debug("Lock Fabrics Asending Order {0} ", sortedFabricIds );

			// A single time budget covers the whole set, not each fabric. With the default of 120
			// seconds, if the first fabric takes 90 seconds to lock, the second gets at most 30
			// seconds; once the budget reaches zero, the remaining fabrics are skipped and the
			// call fails.
			long waitDuration  = lockWaitDuration*1000;
			FabricKeyLock keyLock = null;
			Set<Integer> tempLockedFabricIds = new HashSet<>() ;
			for (Integer fabricId : sortedFabricIds) {
				if(waitDuration <=0){
					LOG.warn("Fabric lock skipped for fabric {0} as previous fabric locks took more than {1}secs. Previously locked fabrics {2} by this thread will be unlocked",
							fabricId ,lockWaitDuration, tempLockedFabricIds);
					failedLocking = true ;
					break;
				}
				// Wrap this in a sync block to avoid missing an fabric id to FabricLock 
				//map while checking and creating
				synchronized (SYNC_LOCK) {
					keyLock = fabricVsLockedThreads.get(fabricId);
					if(keyLock == null){
						keyLock = new FabricKeyLock(fabricId);
						fabricVsLockedThreads.put(fabricId, keyLock);
					}

				}

				// A fabric this thread already holds is skipped. It is not tryLock'ed again and
				// not added to lockedFabrics, so a failure later in the loop will not release it.
				// Note that "locked" keeps its value from the previous fabric, which is false if
				// this is the first one.
				if (keyLock.isHeldByCurrentThread()) {
					continue;
				}
				long timeBeforeLock = System.currentTimeMillis();
				locked = keyLock.tryLock(waitDuration,TimeUnit.MILLISECONDS);	
				long timeTakenToLock = System.currentTimeMillis() - timeBeforeLock;
				// The time actually waited is charged against the remaining budget, so the next
				// tryLock gets only what is left.
				waitDuration = waitDuration - timeTakenToLock;
				if(!locked){
					LOG.warn("Unable to acquire lock for fabric {0} fabric is locked by other threads. Details {1}. Previously locked fabrics {2} by this thread will be unlocked",
							fabricId,getLockedThreadDetails(fabricId) ,tempLockedFabricIds);
					failedLocking = true;
					break;
				}
				//lock sucessfull,now updating the activeLocks with lock state.
				keyLock.setLockState();
				lockedFabrics.add(keyLock);
				tempLockedFabricIds.add(fabricId);
				LOG.debug("successfully locked the fabric {0} ",keyLock.getFabricId());
			}
				LOG.debug("Locking fabrics {0} took {1} milliseconds ", sortedFabricIds,(lockWaitDuration*1000 -waitDuration));
			    // The locks are registered in activeLocks only after every fabric is held. A
			    // partial set is never visible to the monitor or to unlock.
			    if(!failedLocking){
			  // Locks acquired for all fabric,now add this to activeLocks.
					synchronized (SYNC_LOCK) {
						for (FabricKeyLock fabricKeyLock : lockedFabrics) {
							int fabricId = fabricKeyLock.getFabricId();
							Thread currentThread = Thread.currentThread();
							StackTrace newTx = activeLocks.get(currentThread);
							// One StackTrace is kept per thread. A later lock call from the same
							// thread adds its fabrics to the existing entry, so unlock must then
							// name the combined set.
							if (newTx == null) {
								String callerDetails = getCallerDetails();
								LOG.debug("Lock for fabrics {0} acquired by caller {1}",
										sortedFabricIds, callerDetails);
								newTx = new StackTrace("Locked fabric "
										+ sortedFabricIds);
								newTx.setCallerDetails(callerDetails);
								activeLocks.put(currentThread, newTx);
							}
							newTx.addFabricLock(fabricId,
									fabricKeyLock);
						}
					}
			    }			
		} catch (InterruptedException e) {
			LOG.warn("Exception while trying to acquire fabric lock for {0}",e, fabricIds);
			failedLocking = true;
			locked = false;

		}finally{
			//it is important to ensure that no locks are held as a result of a failure
			// or exception thrown by a method after which there is no access
			// to the lock, E.g. thread interrupt. 
			if(failedLocking && !lockedFabrics.isEmpty()){
				//unlock all the fabrics locks
				for (FabricKeyLock fabricKeyLock : lockedFabrics) {
					try{
						LOG.debug("attempt to unlock the fabric {0} since lock for one fabric failed ",fabricKeyLock.getFabricId());
						fabricKeyLock.unlock();
						fabricKeyLock.clearLockState();
						LOG.debug("successfully unlock the fabric {0} since lock for one fabric failed ",fabricKeyLock.getFabricId());

					}catch (IllegalMonitorStateException e) {
						LOG.warn("Unable to unlock fabricLock {0} as current thread is not the owner for this lock",
								fabricKeyLock, getLockedThreadDetails(fabricKeyLock.getFabricId()));
					}
				}
				

			}
		}

		// The result reflects only the last tryLock attempt. If every id in the set was already
		// held by this thread, this returns false even though the thread holds all of them.
		return locked;

	}

	/**
	 * Unlocks fabric locks in reverse order.
	 * 
	 * @param fabricIds
	 *            the fabrics to unlock
	 * 
	 * @throws IllegalStateException
	 *             if the current thread does not hold the lock for exactly
	 *             these fabrics.
	 * 
	 **/
	public void unlock(Set<Integer> fabricIds) {
		if (fabricIds == null || fabricIds.isEmpty()) {
			throw new IllegalArgumentException(" Fabric Id List cannot be null or empty ");
		}
		SortedSet<Integer> sortedListDesc = new TreeSet<>(new Comparator<Integer>() {
			@Override
			public int compare(Integer o1, Integer o2) {
				int ret = o1.compareTo(o2)*-1;
				return ret;
			}
		});
		sortedListDesc.addAll(fabricIds);		
		LOG.debug("sortedListDesc List unLock Fabrics {0} ",sortedListDesc );
	
		StackTrace cacheLock = activeLocks.get(Thread.currentThread());
		// The set must match the thread's locked fabrics exactly. TreeSet equality ignores the
		// descending comparator, so {1,2} equals {2,1}. Unlocking a subset throws below and leaves
		// every lock held.
		if(cacheLock != null && cacheLock.getFabricIds().equals(sortedListDesc)){
			cacheLock = activeLocks.remove(Thread.currentThread());
			// Fabrics are released in descending order, the reverse of the acquisition order.
			synchronized (SYNC_LOCK) {
				for (Integer fabricId : sortedListDesc) {
					FabricKeyLock keyLock = fabricVsLockedThreads.get(fabricId);
					try {
						if (keyLock != null) {
							keyLock.unlock();// this will throw IllegalMonitorStateException if the current thread does not own the lock
							keyLock.clearLockState();
							LOG.debug("successfully unlock the fabric {0} ",keyLock.getFabricId());
						} else {
							LOG.warn("Lock object missing for fabric id {0}",fabricId);
						}
					} catch (Exception e) {
						LOG.warn("Unable to unlock fabricLock {0} ",e, keyLock);
					}
				}
			}
			if(cacheLock != null){
				long duration = System.currentTimeMillis() -cacheLock.getCreationTime().getTime();
				long durationInSecs = duration / 1000;
				// Locks held at least 30 seconds are logged. Those held 180 seconds or more also
				// get the release point's stack trace attached.
				if(durationInSecs >= WARN_CHECK_LOCK_INTERVAL){
					if(durationInSecs >= MAX_CACHE_LOCK_TIME){
						StackTrace here = new StackTrace(
								"Long locking released. " + sortedListDesc);
						for(Integer fabId:sortedListDesc){
							here.addFabricLock(fabId, null);
						}	

						LOG.warn("CACHE_LOCK_WARN: Long cache locking for fabrics {0} is released after {1} milliseconds. Started by thread id {2} at {3,date,yyyy-MM-dd HH:mm:ss,SSS}:",
								cacheLock, cacheLock.getFabricIds(), duration,
								Long.toString(Thread.currentThread().getId()),
								cacheLock.getCreationTime());
						LOG.warn(
								"... long locking released here for fabrics {0}",
								here, sortedListDesc);
					}else{
					LOG.warn("CACHE_LOCK_WARN: Long cache locking for fabrics {0} released after {1} milliseconds.  Started by thread id {2} caller {3} at {4,date,yyyy-MM-dd HH:mm:ss,SSS}:",
							new Object[] { cacheLock.getFabricIds(), duration,
									Long.toString(Thread.currentThread().getId()),cacheLock.getCallerDetails(), cacheLock.getCreationTime() });
					}
				}				
			}
			
			return;
		}

		// Some one holds in current thread but different fabrics
		if (cacheLock != null) {
			LOG.warn("Current thread holds the lock. But the fabrics are different. Currently locked fabrics {0} and attempting to unlock fabrics {1}",cacheLock.getFabricIds(),sortedListDesc);
			throw new IllegalStateException(
					"Attempting to unlock different set of fabrics "+ sortedListDesc+ " from Current Thread "+ Thread.currentThread().getName());
		}
		// No one holds the lock for the current thread
		throw new IllegalStateException("Current Thread "+ Thread.currentThread().getName()+ " do not hold the fabric cache lock "+ sortedListDesc);
	
				
	}
	
	/**
	 * Unlocks fabric lock.
	 * 
	 * @param fabricId
	 *            the fabric to unlock
	 * 
	 * @throws IllegalStateException
	 *             if this thread does not hold the lock for given fabric
	 */
	public void unlock(int fabricId) {
		if (fabricId < 1) {
			throw new IllegalArgumentException(" Invalid fabric id");
		}
		Set<Integer> fabricIds = new HashSet<Integer>();
		fabricIds.add(fabricId);

		unlock(fabricIds);
	}

	public boolean isCacheLocked() {
		// This is true only for the calling thread, and only after a lock call that fully
		// succeeded.
		return activeLocks.containsKey(Thread.currentThread());
		
	}

	public void updateCacheByFabric(UUID fabricGuid) throws CacheException  {
		LOG.trace("CacheUpdateUtil: Entering updateCacheByFabric with fabric Guid {0}",fabricGuid);

		Stopwatch s = new Stopwatch();
		s.start();
		updateFabricCache(fabricGuid);
		updateSwitcheCacheByFabricGuid(fabricGuid);
		updateSwitchPortCacheByFabricGuid(fabricGuid);
		updateGigePortCacheByFabricGuid(fabricGuid);
		updateDevicePortCacheByFabricGuid(fabricGuid);
		s.stop();
		LOG.debug("CacheUpdateUtil: Updating FABRIC entity related cache for fabric {0} took  {1} ms",fabricGuid,s.getTime());		
	}
}
