/*
 * Keeps the Ignite-backed caches of fabrics, switches, switch ports, gige ports, device ports,
 * enclosures and the several connection types in step with the database, and guards those writes
 * with per-fabric locks held by the calling thread. A caller first takes lock on one or more
 * fabric ids, then calls update, reload, insert or delete methods, and finally calls unlock with
 * the same ids. Most update methods read fresh rows through the persistence manager and save them
 * through repositories looked up in the Spring context; most writers first check that the calling
 * thread holds some fabric lock. Each fabric has one fair ReentrantLock in a static map, and each
 * thread holding fabrics has one record in activeLocks. A daemon timer started by the singleton
 * constructor scans those records every 30 seconds: it drops records of dead threads, warns about
 * holds of a minute or more, and interrupts owners past six minutes.
 */
package com.obroren.dcm.san.cache;

import javax.cache.CacheException;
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
import com.obroren.dcm.domain.model.device.DeviceConnection;
import com.obroren.dcm.domain.model.device.DeviceEnclosure;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.SanConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.repositories.sw.SanConnectionsRepository;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfoExample;
import com.obroren.dcm.domain.model.isl.IslConnection;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfo;
import com.obroren.dcm.domain.repositories.isl.IslConnectionInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.sw.FportTrunkConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchSnmpInfoRepository;
import java.util.function.Function;
import java.util.stream.Collectors;
import com.obroren.dcm.domain.model.isl.IslConnectionInfoExample;
import com.obroren.dcm.domain.model.sw.GigePortInfoExample;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfoExample;
import com.obroren.dcm.domain.model.fabric.FabricInfoExample;
import com.obroren.dcm.domain.model.sw.GigePort;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfoExample;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfoExample;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.sw.GigePortInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.model.sw.Card;
import com.obroren.dcm.domain.model.sw.CardKey;
import com.obroren.dcm.domain.repositories.sw.CardRepository;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Singleton reached through getInstance. The lock maps, the wait duration and the monitor are
 * static state, so every caller shares one lock table whichever reference it uses. Instance fields
 * hold only the Ignite lock cache and the persistence manager handle.
 */
public class CacheUpdateUtil {
	private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class
			.getName());

	/**
	 * Name of the Ignite cache opened in the constructor. It holds one FabricLock per fabric id,
	 * written by createFabricLock and deleteFabricLock. The lock and unlock methods never read
	 * this cache; they use the FabricKeyLock objects in fabricVsLockedThreads.
	 */
	private static final String FABRIC_LOCK_CACHE = "XFabricLockCache";

	/**
	 * System property read once in the constructor with Long.getLong, as a wait in seconds. When
	 * the property is absent or cannot be parsed as a long, Long.getLong returns the supplied
	 * default of 120 seconds.
	 */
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
	 * Evaluates to 60 / 2 = 30 seconds, the same value as WARN_CHECK_LOCK_INTERVAL. The
	 * constructor uses WARN_CHECK_LOCK_INTERVAL when it schedules the monitor.
	 */
	private static final int LOCK_CHECK_INTERVAL = LOG_LONG_LOCK_CHECK / 2;

	/**
	 * 2 * 60 = 120 seconds. Inside lock(Set) this is the total budget for acquiring every
	 * requested fabric together, not a separate wait for each fabric.
	 */
	private static final long DEFAULT_LOCK_WAIT_DURATION = 2 * 60;// 2 mins default

	/**
	 * Static, yet assigned in the private instance constructor. Only the singleton's construction
	 * writes it, and that happens before any caller can reach lock through getInstance.
	 */
	private static long lockWaitDuration = DEFAULT_LOCK_WAIT_DURATION;

	/**
	 * Assigned once in the constructor. Only createFabricLock and deleteFabricLock use it.
	 */
	private IgniteCache<Integer, FabricLock> fabricLockCache = null;

	private int maxLockAttempts = 0;

	/**
	 * Maps each thread that currently holds fabric locks to one StackTrace record listing its
	 * fabric ids, when the record was made and who called. The synchronized wrapper makes single
	 * get, put and remove calls atomic, but iterating its keySet needs an explicit synchronized
	 * (activeLocks) block, which each find* scan takes. isCacheLocked tests only whether the
	 * current thread is a key here.
	 */
	private static Map<Thread, StackTrace> activeLocks = Collections
			.synchronizedMap(new HashMap<Thread, StackTrace>());

	/**
	 * One FabricKeyLock per fabric id. Entries are created on demand by lock(Set) and never
	 * removed, so a fabric keeps the same lock object for the life of the JVM. Plain reads outside
	 * SYNC_LOCK, as in getLockedThreadDetails, are allowed by ConcurrentHashMap.
	 */
	private static Map<Integer, FabricKeyLock> fabricVsLockedThreads = new ConcurrentHashMap<Integer, FabricKeyLock>();

	/**
	 * Makes the get-then-create step in lock(Set) atomic, so two threads asking for the same new
	 * fabric id end up sharing one FabricKeyLock. It also serialises the bookkeeping changes made
	 * in unlock, on the success path of lock and in releaseOverDueLocks.
	 */
	private static final Object SYNC_LOCK = new Object();

	/**
	 * Persistence manager singleton. The update* helpers read fresh rows through it before handing
	 * them to a repository.
	 */
	private IgnitePersistenceManager ipm = null;

	/**
	 * MessageFormat template: {0} is filled with the fabric id and {1} with the FabricKeyLock's
	 * text by logDoubleLock.
	 */
	private static final String DOUBLE_LOCK_MESSAGE = "Multi fabric Lock: Lock for fabric {0} is already held by another thread. Ignite is allowing second lock here. Lock owner {1}.  Unlock and return";

	/**
	 * Initialize Ignite Cache for intermediate results and start
	 * transaction/lock monitor to track abandoned transactions/locks.
	 */
	 
	private static class CacheUpdateUtilHolder {

		/**
		 * Created when CacheUpdateUtilHolder is first initialised, which happens on the first
		 * getInstance call. JVM class-initialisation rules make this lazy and run it exactly once,
		 * even with concurrent callers. If the constructor throws, class initialisation fails: the
		 * first caller gets ExceptionInInitializerError and later callers NoClassDefFoundError.
		 */
		private static CacheUpdateUtil instance = new CacheUpdateUtil();
	}

	/**
	 * Returns the single shared instance; no instance exists until this is first called.
	 */
	public static CacheUpdateUtil getInstance() {

		return CacheUpdateUtilHolder.instance;
		
	}
	
	/**
	 * Steps run in order: read the wait property, fetch the persistence manager, look up the
	 * Ignite bean in the Spring context, open the fabric lock cache, then start the monitor timer.
	 * Any failure, an Error included, is logged and rethrown as IllegalStateException, so no
	 * half-built singleton is ever published.
	 */
	private CacheUpdateUtil() {

		LOG.trace("Initializing Cache Update util");
		try {
			// Overwrites the static default with the property value in seconds. For example,
			// -Dfabric.cache.lock.wait.duration=30 gives lock(Set) a 30 000 ms budget for the
			// whole set.
			lockWaitDuration = Long.getLong(FABRIC_KEY_LOCK_PROP_NAME, DEFAULT_LOCK_WAIT_DURATION);
			ipm = IgnitePersistenceManager.getInstance();
			IgniteSpringBean igniteSpringBean = (IgniteSpringBean) DiscoveryContextManager
					.getAppContext().getBean(IgniteSpringBean.class);
			fabricLockCache = igniteSpringBean.cache(FABRIC_LOCK_CACHE);
			// The second argument true makes this a daemon timer, so its thread does not keep the
			// JVM alive. One timer thread runs every check in turn, so two scans never overlap.
			Timer timer = new Timer("Ignite Fabric Lock Monitor", true);
			TimerTask task = new TimerTask() {
				@Override
				public void run() {

					try {
						// Catching Throwable keeps the TimerTask alive. An exception escaping run
						// would kill the Timer thread and silently cancel every later check.
						checkActiveLocks();
					} catch (Throwable th) {
						LOG.error("Error while checking active locks ",
								th);
					}
				}
			};
			// 30 * 1000 = 30 000 ms is used both as the first delay and as the repeat period. The
			// first scan therefore happens 30 seconds after construction and then every 30
			// seconds.
			long period = WARN_CHECK_LOCK_INTERVAL * 1000;
			timer.schedule(task, period, period);
		} catch (Throwable th) {
			LOG.error("Exception/Error while initializing CacheUpdateUtil", th);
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
		// Runs on the timer thread only. Each of the three scans returns a snapshot map, so the
		// handlers below can act without holding the activeLocks monitor.
		if (!orphanLocks.isEmpty()) {
			logAndRemoveOrphanLocks(orphanLocks);
		}

		// Picks up records 60 s old or more that are not yet marked logged. logLongLockedLocks
		// sets that flag only at 360 s, so a hold of, say, 90 s is reported again on every
		// 30-second pass until then.
		Map<Thread, StackTrace> longLocks = findNewLongLockedLocks();
		if (!longLocks.isEmpty()) {
			logLongLockedLocks(longLocks);
		}

		// The overdue scan runs last and uses a strict > 360 s test. A record seen at exactly 360
		// s is stack-dumped and marked logged by the long-lock pass, but it is interrupted only on
		// a later pass.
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
		// Starts as the shared immutable empty map, so the usual no-result case allocates nothing.
		// Callers only read the result, and they check isEmpty first.
		Map<Thread, StackTrace> longLocks = Collections.emptyMap();
		long now = System.currentTimeMillis();
		// The wrapper's per-call synchronisation does not cover iteration, so the whole loop holds
		// the map's monitor. Without it, a concurrent lock or unlock could change the map mid-loop
		// and cause a ConcurrentModificationException.
		synchronized (activeLocks) {
			for (Thread thread : activeLocks.keySet()) {
				StackTrace transaction = activeLocks.get(thread);
				if (!transaction.isLogged()) {
					// Age in whole seconds since the StackTrace was built, that is, since this
					// thread's first successful lock call. For example, created at 10 000 ms with
					// now at 75 500 ms gives 65 s, which passes the 60 s test.
					long duration = (now - transaction.getCreationTime()
							.getTime()) / 1000;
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
				// Integer division truncates, so 360.9 s counts as 360 and is not yet overdue; 361
				// s is the first age that qualifies. Unlike the long-lock scan, the logged flag is
				// ignored here.
				long duration = (now - transaction.getCreationTime().getTime()) / 1000;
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
				// isAlive is false once the thread's run has ended, so a thread that returned or
				// threw while still listed leaves its record behind. Because a ReentrantLock owned
				// by a terminated thread is never released by the JVM, its fabrics remain locked
				// for other threads.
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

	/**
	 * Runs on the timer thread over a snapshot map, so removing entries from activeLocks inside
	 * this loop does not disturb the iteration.
	 */
	private static void logAndRemoveOrphanLocks(
			Map<Thread, StackTrace> orphanLocks) {
		for (Thread thread : orphanLocks.keySet()) {
			StackTrace lock = orphanLocks.get(thread);
			// The StackTrace record itself is passed with the arguments. Being an Exception, it
			// carries the stack captured when the dead thread first took its locks.
			LOG.warn(
					"Thread {0} [threadId: {1}] which was holding locks for fabrics {2} terminated without closing the lock it started at {3,date,yyyy-MM-dd HH:mm:ss,SSS}:",
					lock,
					new Object[] { thread.getName(),
							Long.toString(thread.getId()), lock.getFabricIds(),
							lock.getCreationTime() });
			// Goes through the wrapper's own synchronized remove. Only the activeLocks record is
			// dropped; the FabricKeyLock objects and their bookkeeping are left as they are.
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
		// Takes one pass per record. Each pass logs the age in milliseconds, the thread state and
		// the caller frame saved at lock time, optionally dumps the owner's live stack, and marks
		// the record once it reaches the overdue age.
		for (Thread thread : longLocks.keySet()) {
			StackTrace lock = longLocks.get(thread);
			long now = System.currentTimeMillis();
			Set<Integer> fabricIds = lock.getFabricIds();
			long duration = now - lock.getCreationTime().getTime();
			long durationInSecs = duration / 1000;
			// Sampled once, so the warning text and the BLOCKED test below see the same state even
			// if the thread moves on meanwhile.
			Thread.State currentThreadState = thread.getState();
			boolean logStackTrace = false;
			LOG.warn(
					"LOCK_WARN: Cache Lock for fabrics {0} initiated by thread {1} [threadId: {2}] has been locked for {3} milliseconds. Current Thread State is {4}. Started by caller {5} at {6,date,yyyy-MM-dd HH:mm:ss,SSS}:",
					new Object[] { lock.getFabricIds(), thread.getName(),
							Long.toString(thread.getId()), duration,
							currentThreadState, lock.getCallerDetails(),
							lock.getCreationTime() });
			// A live stack dump is taken only when the hold has reached 360 s or the owner is
			// BLOCKED on a monitor. For example, a RUNNABLE thread holding for 120 s gets only the
			// one-line warning.
			if (durationInSecs >= OVERDUE_LOCK_TIME
					|| currentThreadState == Thread.State.BLOCKED) {
				logStackTrace = true;
			}
			
			// This is to dump the thread details to the log file if lock
			// exceeds the timeout.
			// I.e. thread has being doing something for the last X seconds
			// seconds go ahead and see what that something is.
			if (thread.isAlive() && logStackTrace) {
				// A fresh StackTrace serves only as a carrier. Its own captured stack, which
				// belongs to the timer thread, is replaced with the owner's current frames, and
				// the fabric ids are added with null locks so toString lists them.
				StackTrace currentState = new StackTrace(
						"Starting thread's current state " + fabricIds);
				currentState.setStackTrace(thread.getStackTrace());
				for (Integer fabId : fabricIds) {
					currentState.addFabricLock(fabId, null);
				}
				LOG.warn("Current state of thread {0} [threadId: {1}]: ",
						currentState, thread.getName(), thread.getId());
			}
			// From 360 s on, findNewLongLockedLocks skips this record. Shorter holds are warned
			// about again on every pass.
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
		// Walks the current thread's stack from the top and returns the first frame whose class
		// name contains none of the three substrings. That skips frames of this class, of any
		// class whose name includes TransactionsUtil, and of java.lang.Thread, which includes the
		// getStackTrace frame at the top. Returns null when every frame is skipped or the stack is
		// empty.
		String result =null;
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		if(elements != null && elements.length > 0){
			for(StackTraceElement element:elements){
				String className = element.getClassName();
				// contains is a substring test. Any class whose name merely includes one of these
				// words, such as this class's nested classes, is skipped as well.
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
		// Handles each record held more than 360 s. A live owner's record stays in activeLocks, so
		// while that thread keeps running it is found overdue again and interrupted again on every
		// 30-second pass.
		for (Thread thread : overDueLocks.keySet()) {
			StackTrace lock = overDueLocks.get(thread);
			long now = System.currentTimeMillis();
			Set<Integer> fabricIds = lock.getFabricIds();
			// Age in whole seconds for the warning; it is at least 361 here because of the scan's
			// strict test.
			long duration = (now - lock.getCreationTime().getTime()) / 1000;
			LOG.warn(
					"LOCK_OVERDUE_WARN: Cache Lock for fabrics {0} has been locked for {1} seconds which is overdue to be released. Started by thread {2} [threadId: {3}] at {4,date,yyyy-MM-dd HH:mm:ss,SSS}:",
					lock, lock.getFabricIds(), duration, thread.getName(),
					Long.toString(thread.getId()), lock.getCreationTime());
			// The owner's stack is dumped only while it is alive; a terminated thread has no
			// frames to show.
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
			// The owning thread is only interrupted here. Its FabricKeyLock state is cleared
			// whether or not the interrupt succeeds, and its activeLocks entry is removed only once
			// the thread has terminated, so a live owner can still unlock. The lock
			// object itself is not unlocked from this thread.
			try {
				// Interrupt the thread holding the overdue lock
				thread.interrupt(); 
				
			} catch (Exception excp) {
				LOG.warn("Error while interrpting thread which is holding lock {0}",
						excp, thread.getName());
			} finally {
				// The bookkeeping reset runs under SYNC_LOCK so it cannot interleave with lock or
				// unlock. Afterwards FabricKeyLock.isLocked reports false, even though the owner
				// may still hold the underlying ReentrantLock.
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
				
				// Clear this only when the owning thread has terminated
				synchronized (activeLocks) {
					
					if (!thread.isAlive()) {
						activeLocks.remove(thread);
					}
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
		// putIfAbsent keeps an existing entry, so a second call for the same fabric leaves the
		// first FabricLock in place; the info line is logged either way. This does not create or
		// touch the FabricKeyLock that lock uses.
		FabricLock fabricLock = new FabricLock(fabricId);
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
		// Removing an absent key leaves the cache unchanged. The FabricKeyLock for this fabric, if
		// any, stays in fabricVsLockedThreads.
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
		// Only the single-id forms reject ids below 1; lock(Set) accepts any Integer values.
		if (fabricId < 1) {
			throw new IllegalArgumentException(" Invalid fabric id");
		}
		Set<Integer> fabricIds = new HashSet<Integer>();
		fabricIds.add(fabricId);

		// Delegates with a one-element set. The caller must later unlock exactly this id, or the
		// full union if the thread already had other fabrics locked, because unlock matches the
		// thread's whole record.
		return lock(fabricIds);
	}

	private void logDoubleLock(int fabricId, FabricKeyLock keyLock,
			boolean debug) {
		// Chooses between debug and warn for the same message; the two trailing arguments fill {0}
		// and {1}.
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
	 * @return : whether every fabric in the set is now held by this thread
	 */
	public boolean lock(Set<Integer> fabricIds) {
		// Rejected before any lock is touched, so there is nothing to release.
		if (fabricIds == null || fabricIds.isEmpty()) {
			throw new IllegalArgumentException(" Fabric Id List cannot be null or empty ");
		}	
		// locked only holds the latest tryLock result. The method's return value comes from
		// failedLocking.
		boolean locked = false;
		boolean failedLocking = false ;
		// Collects only locks taken by this call. The rollback in finally therefore never releases
		// a fabric this thread already held before the call.
		Set<FabricKeyLock> lockedFabrics = new HashSet<>();
		try {
			// The comparator is plain ascending Integer order. Sorting plus the TreeSet's
			// de-duplication means {7, 3, 7} is locked as 3 then 7. Every caller taking fabrics in
			// the same order is what stops two threads from each holding a fabric the other is
			// waiting for.
			SortedSet<Integer> sortedFabricIds = new TreeSet<>(new Comparator<Integer>() {
				@Override
				public int compare(Integer o1, Integer o2) {
					return o1.compareTo(o2);
				}
			});
			sortedFabricIds.addAll(fabricIds);
			LOG.debug("Lock Fabrics Asending Order {0} ", sortedFabricIds );

			// One shared budget in milliseconds for the whole set. With the 120 s default this is
			// 120 000 ms; if fabric 3 takes 100 000 ms to acquire, fabric 7 may wait at most the
			// remaining 20 000 ms.
			long waitDuration  = lockWaitDuration*1000;
			FabricKeyLock keyLock = null;
			Set<Integer> tempLockedFabricIds = new HashSet<>() ;
			for (Integer fabricId : sortedFabricIds) {
				// Checked before each fabric. Once the budget is spent, the next fabric is not
				// attempted at all. A budget that runs out during the last fabric's successful
				// tryLock still leads to a true result.
				if(waitDuration <=0){
					LOG.warn("Fabric lock skipped for fabric {0} as previous fabric locks took more than {1}secs. Previously locked fabrics {2} by this thread will be unlocked",
							fabricId ,lockWaitDuration, tempLockedFabricIds);
					failedLocking = true ;
					break;
				}
				// Wrap this in a sync block to avoid missing an fabric id to FabricLock 
				//map while checking and creating
				synchronized (SYNC_LOCK) {
					// The get-or-create must be atomic. Without SYNC_LOCK, two threads could each
					// put a different FabricKeyLock for a new id, both acquire, and both believe
					// they held the fabric.
					keyLock = fabricVsLockedThreads.get(fabricId);
					if(keyLock == null){
						keyLock = new FabricKeyLock(fabricId);
						fabricVsLockedThreads.put(fabricId, keyLock);
					}

				}

				// A fabric this thread already holds is skipped. It is not tryLock'ed again and
				// not added to lockedFabrics, so a failure later in the loop will not release it.
				if (keyLock.isHeldByCurrentThread()) {
					continue;
				}
				long timeBeforeLock = System.currentTimeMillis();
				// On a fair lock, a timed tryLock waits its turn behind earlier waiters. It
				// returns false after waitDuration ms, or throws InterruptedException if the
				// thread is interrupted while waiting; the catch below turns that into a failure.
				locked = keyLock.tryLock(waitDuration,TimeUnit.MILLISECONDS);	
				long timeTakenToLock = System.currentTimeMillis() - timeBeforeLock;
				// Subtracts the real elapsed time, for example 120 000 - 100 000 = 20 000 ms. This
				// lets the check at the top of the loop stop later fabrics once the budget is used
				// up.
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
				// Logs budget minus remainder, which is the total milliseconds spent acquiring
				// across all fabrics. It is logged on failure too.
				LOG.debug("Locking fabrics {0} took {1} milliseconds ", sortedFabricIds,(lockWaitDuration*1000 -waitDuration));
			    // The activeLocks record is written only when every fabric succeeded. On failure
			    // nothing is registered, and the finally block releases what this call took.
			    if(!failedLocking){
			  // Locks acquired for all fabric,now add this to activeLocks.
					synchronized (SYNC_LOCK) {
						for (FabricKeyLock fabricKeyLock : lockedFabrics) {
							int fabricId = fabricKeyLock.getFabricId();
							Thread currentThread = Thread.currentThread();
							StackTrace newTx = activeLocks.get(currentThread);
							// A thread that already holds fabrics from an earlier call reuses its
							// record: new ids are appended, while the title and creation time stay
							// from the first call. For example, lock({3}) followed by lock({5})
							// leaves ids {3, 5}; unlock({5}) then throws, and unlock({3, 5}) is
							// required.
							if (newTx == null) {
								String callerDetails = getCallerDetails();
								LOG.debug("Lock for fabrics {0} acquired by caller {1}",
										sortedFabricIds, callerDetails);
								// Being an Exception, the new StackTrace captures this thread's
								// stack at this point. The monitor later prints it as the place
								// where the lock was taken.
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
			// An interrupt while waiting ends the attempt as a failure instead of propagating.
			// Fabrics acquired earlier in this call are then released in finally.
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
						// unlock comes before clearLockState, as in unlock(Set). Each fabric here
						// was acquired once by this call, so one unlock brings its hold count back
						// to zero.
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

		// True when no fabric failed to lock or ran out of wait time; a fabric this thread
		// already held counts as locked.
		return !failedLocking;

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
		// Rejected before the thread's record is consulted, so its locks stay held.
		if (fabricIds == null || fabricIds.isEmpty()) {
			throw new IllegalArgumentException(" Fabric Id List cannot be null or empty ");
		}
		// Descending order releases fabrics in the reverse of acquisition order; for example, {3,
		// 7} is unlocked as 7 then 3.
		SortedSet<Integer> sortedListDesc = new TreeSet<>(new Comparator<Integer>() {
			@Override
			public int compare(Integer o1, Integer o2) {
				return o1.compareTo(o2)*-1;
			}
		});
		sortedListDesc.addAll(fabricIds);		
		LOG.debug("sortedListDesc List unLock Fabrics {0} ",sortedListDesc );
	
		// Set.equals compares contents only, so this TreeSet can match the record's
		// insertion-ordered key set. The ids passed must be exactly the union of what this thread
		// locked, no more and no fewer; for example, holding {3, 5} and passing {5, 3} matches.
		StackTrace cacheLock = activeLocks.get(Thread.currentThread());
		if(cacheLock != null && cacheLock.getFabricIds().equals(sortedListDesc)){
			// The record is removed before any lock is released, so isCacheLocked is already false
			// for this thread during the loop, and the monitor cannot report it half-released.
			cacheLock = activeLocks.remove(Thread.currentThread());
			synchronized (SYNC_LOCK) {
				for (Integer fabricId : sortedListDesc) {
					FabricKeyLock keyLock = fabricVsLockedThreads.get(fabricId);
					try {
						// Entries are never removed from fabricVsLockedThreads, so a null here
						// means the fabric never went through lock(Set) on this JVM.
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
				// Measured from when this thread's record was created, that is, its first
				// successful lock call, not from the lock call that added the last fabric.
				long duration = System.currentTimeMillis() -cacheLock.getCreationTime().getTime();
				long durationInSecs = duration / 1000;
				// Holds of 30 s up to 180 s get a one-line warning that includes the caller saved
				// at lock time. From 180 s on, a StackTrace captured here is logged as well,
				// showing where the release happened. For example, a 200 s hold logs both the
				// long-lock warning and the release-site stack; a 20 s hold logs nothing.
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
		// Same id check as lock(int). The one-element set must equal the thread's whole record, so
		// this succeeds only when the thread holds just this one fabric.
		if (fabricId < 1) {
			throw new IllegalArgumentException(" Invalid fabric id");
		}
		Set<Integer> fabricIds = new HashSet<Integer>();
		fabricIds.add(fabricId);

		unlock(fabricIds);
	}

	/**
	 * True when this thread holds any fabric, whichever it is. The cache writers call this rather
	 * than checking the particular fabric they write.
	 */
	public boolean isCacheLocked() {
		return activeLocks.containsKey(Thread.currentThread());
		
	}

	/**
	 * Refreshes from the database the fabric row and its switches, switch ports, gige ports and
	 * device ports, in that order. Each step writes only when its query returns rows. Writing
	 * requires this thread to hold a fabric lock; otherwise IllegalStateException comes from the
	 * first step that found rows, and the later steps do not run.
	 */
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



    /**
     * Update port caches associated with the fabric (Switch Ports and Device
     * Ports).
     *
     * @param fabricGuid GUID of the fabric
     * @throws CacheException in case of exceptions
     */
    public void updatePortCachesByFabric(UUID fabricGuid) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updatePortCachesByFabric with fabric Guid {0}", new Object[]{fabricGuid});

        Stopwatch s = new Stopwatch();
        s.start();

        updateSwitchPortCacheByFabricGuid(fabricGuid);
        updateDevicePortCacheByFabricGuid(fabricGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating updatePortCachesByFabric for fabric {0} took  {1} ms", new Object[]{fabricGuid, s.getTime()});

    }


    /**
     * The id is resolved through the fabric cache, not the database, so a fabric not yet cached
     * only produces a trace line. Unlike updateCacheByFabric, device ports are left alone.
     */
    public void updateCacheByFabricMember(Integer fabricId) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByFabricMember with fabric Guid {0}", new Object[]{fabricId});

        FabricInfo fabric = findFabricDetailsbyId(fabricId);

        if (fabric != null) {
            UUID guid = fabric.getGuid();
            Stopwatch s = new Stopwatch();
            s.start();

            updateFabricCache(guid);
            updateSwitcheCacheByFabricGuid(guid);
            updateSwitchPortCacheByFabricGuid(guid);
            updateGigePortCacheByFabricGuid(guid);

            s.stop();
            LOG.debug("CacheUpdateUtil: Updating FABRIC_MEMBER entity related cache took  {0} ms", new Object[]{s.getTime()});
        } else {
            LOG.trace("CacheUpdateUtil: No fabric found with fabric id  {0} in DB", new Object[]{fabricId});
        }


    }

    /**
     * Refreshes only the fabric entry itself.
     */
    public void updateCacheByFabricUDD(UUID fabricGuid) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByFabricUDD with fabric Guid {0}", new Object[]{fabricGuid});

        Stopwatch s = new Stopwatch();
        s.start();

        updateFabricCache(fabricGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating FABRIC_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

    }

    /**
     * The id is resolved through the fabric cache; a missing fabric is a trace-logged no-op.
     */
    public void updateCacheByFabricUDD(Integer fabricId) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByFabricUDD with fabric id {0}", new Object[]{fabricId});

        FabricInfo fabric = findFabricDetailsbyId(fabricId);

        if (fabric != null) {
            UUID guid = fabric.getGuid();
            Stopwatch s = new Stopwatch();
            s.start();

            updateFabricCache(guid);

            s.stop();
            LOG.debug("CacheUpdateUtil: Updating FABRIC_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});
        } else {
            LOG.trace("CacheUpdateUtil: No fabric found with fabric id  {0} in DB", new Object[]{fabricId});
        }


    }

    /**
     * Loads every listed fabric with one IN query and saves them in a single call.
     */
    public void updateCacheByFabricUDD(List<UUID> fabricGuids) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByFabricUDD with list of fabric Guid {0}", new Object[]{fabricGuids});

        Stopwatch s = new Stopwatch();
        s.start();

        updateFabricCache(fabricGuids);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating FABRIC_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

    }

    /**
     * Each step keys on the core switch id. The switch port, gige port and ISL steps each fetch
     * the core switch row again through ipm. Fabrics are found from the GUID list ipm returns for
     * this core switch, and ISLs from the core switch's IP address on the source side.
     */
    public void updateCacheByCoreSwitch(Integer cswId) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheByCoreSwitch with core switch  {0}", new Object[]{cswId});
        Stopwatch s = new Stopwatch();
        s.start();

        updateFabricsCacheByCoreSwitchId(cswId);
        updateSwitchesCacheByCoreSwitchId(cswId);
        updateSwitchPortCacheByCoreSwitchId(cswId);
        updateGigePortCacheByCoreSwitchId(cswId);
        updateIslsCachebyCoreSwitchId(cswId);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating CORE_SWITCH entity related cache took  {0} ms", new Object[]{s.getTime()});
    }

    /**
     * Resolves the switch through the switch cache's managed-switch lookup, then runs the GUID
     * variant. A CacheException from that variant is logged at trace and not rethrown. An
     * IllegalStateException from a missing lock is not a CacheException and still propagates.
     */
    public void updateCacheBySwitch(Integer swId) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitch with  switch id {0}", new Object[]{swId});

        Stopwatch s = new Stopwatch();
        s.start();
        SwitchInfo switchInfo = getSwitchDetailsbyId(swId);

        try {
            updateCacheBySwitch(switchInfo.getGuid());
        } catch (CacheException e) {
            LOG.trace("Error while updating switches cache for switch ", new Object[]{swId});
        }

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH entity related cache took  {0} ms", new Object[]{s.getTime()});
    }

    /**
     * Refreshes everything tied to one switch: its fabrics, its own entry, switch ports, gige
     * ports, device ports, ISLs where it is the source, F-port trunks and extension tunnels. Each
     * step queries the database independently, so a step that finds no rows does not stop the
     * later ones.
     */
    public void updateCacheBySwitch(UUID swGuid) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitch with  switch guid {0}", new Object[]{swGuid});

        Stopwatch s = new Stopwatch();
        s.start();

        updateFabricsCacheBySwitchGuid(swGuid);
        updateSwitchesCacheBySwitchGuid(swGuid);
        updateSwitchPortCacheBySwitchGuid(swGuid);
        updateGigePortCacheBySwitchGuid(swGuid);
        updateDevicePortCacheBySwitchGuid(swGuid);
        updateIslCachebySwitchGuid(swGuid);
        updateFPortTrunkConnectionsbySwitchGuid(swGuid);
        updateXTunnelConnectionsbySwitchGuid(swGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH entity related cache took  {0} ms", new Object[]{s.getTime()});
    }


    /**
     * Runs the full eight-step refresh once per GUID, so a duplicate GUID is refreshed twice. The
     * first exception stops the loop, and later switches are not refreshed.
     */
    public void updateCacheBySwitch(Collection<UUID> swGuids) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitch with  switch guids {0}", new Object[]{swGuids});

        Stopwatch s = new Stopwatch();
        s.start();
        for (UUID uuid : swGuids) {
            updateCacheBySwitch(uuid);
        }
        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH entity related cache took  {0} ms", new Object[]{s.getTime()});

    }

    /**
     * Only the switch entry is refreshed; its ports and connections stay as cached.
     */
    public void updateCacheBySwitchUDD(UUID swGuid) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitchUDD with  switch guid {0}", new Object[]{swGuid});

        Stopwatch s = new Stopwatch();
        s.start();

        updateSwitchesCacheBySwitchGuid(swGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating VIRTUAL_SWITCH_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});
    }

    /**
     * Resolves the core switch through ipm to get its GUID, then refreshes the logical switches
     * and switch ports whose physical switch GUID matches.
     */
    public void updateCacheByCoreSwitchDetails(Integer cswId) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheByCoreSwitchDetails with  core switch id {0}", new Object[]{cswId});

        Stopwatch s = new Stopwatch();
        s.start();

        CoreSwitch cw = ipm.getCoreSwitchById(cswId);
        UUID cwGuid = cw.getGuid();

        updateSwitchesCacheByCoreSwitchGuid(cwGuid);
        updateSwitchPortCacheByCoreSwitchGuid(cwGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating CORE_SWITCH_DETAILS entity related cache took  {0} ms", new Object[]{s.getTime()});
    }

    /**
     * Reloads every switch port whose physical switch GUID equals the core switch GUID.
     */
    private void updateSwitchPortCacheByCoreSwitchGuid(UUID cwGuid) {

        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheBySwitchGuid with core Guid {0}", new Object[]{cwGuid});


        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria().andPhysicalSwitchGuidEqualTo(cwGuid);

        Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);

        LOG.trace("CacheUpdateUtil: SwitchePortsInfoMap  from DB {0} with core Guid {1}", new Object[]{switchePortsInfoMap, cwGuid});


        if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
            reloadSwitchPortCache(switchePortsInfoMap);

        } else {
            LOG.trace("CacheUpdateUtil: No switche ports found with core guid  {0} in DB", new Object[]{cwGuid});
        }


        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheBySwitchGuid with core switch Guid {0}", new Object[]{cwGuid});


    }

    /**
     * Reloads every logical switch whose physical switch GUID equals the given core switch GUID.
     */
    private void updateSwitchesCacheByCoreSwitchGuid(UUID cwGuid) {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchesCacheByCoreSwitchGuid with switch Guid {0}", new Object[]{cwGuid});

        SwitchInfoExample switchInfoExample = new SwitchInfoExample();
        switchInfoExample.createCriteria().andPhysicalSwitchGuidEqualTo(cwGuid);

        Map<SwitchInfoKey, SwitchInfo> switchesInfoMap = ipm.getSwtchesByCriteria(switchInfoExample);

        LOG.trace("CacheUpdateUtil: SwitchesInfoMap  from DB {0} with switch Guid {1}", new Object[]{switchesInfoMap, cwGuid});


        if (switchesInfoMap != null && !switchesInfoMap.isEmpty()) {
            reloadSwitchCache(switchesInfoMap);

        } else {
            LOG.trace("CacheUpdateUtil: No switches found with switch guid  {0} in DB", new Object[]{cwGuid});
        }


        LOG.trace("CacheUpdateUtil: Leaving updateSwitchesCacheByCoreSwitchGuid with switch Guid {0}", new Object[]{cwGuid});
    }


    /**
     * Resolves the port through the switch port cache's managed entries. An id not found there is
     * a silent no-op.
     */
    public void updateCacheBySwitchPort(Integer swPortId) {
        SwitchPortInfo switchPortInfo = getSwitchPortById(swPortId);

        if (switchPortInfo != null) {
            updateCacheBySwitchPort(switchPortInfo.getGuid());
        }

    }

    /**
     * Refreshes a switch port and everything that hangs off it: gige ports on it, device ports
     * attached to it, ISLs where it is the source, and F-port trunks.
     */
    public void updateCacheBySwitchPort(UUID swPortGuid) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitchPort with  swPortGuid {0}", new Object[]{swPortGuid});


        Stopwatch s = new Stopwatch();
        s.start();
        updateSwitchPortCacheByPortGuid(swPortGuid);
        updateGigePortCacheBySwitchPort(swPortGuid);
        updateDevicePortCacheBySwitchPort(swPortGuid);
        updateIslConnectionCacheBySwitchPort(swPortGuid);
        updateFportTrunkConnectionCacheBySwitchPort(swPortGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheBySwitchPort with  swPortGuid {0}", new Object[]{swPortGuid});

    }


    /**
     * The same five refreshes as the single-GUID form, but each runs one IN query over the whole
     * list instead of one query per port.
     */
    public void updateCacheBySwitchPort(List<UUID> swPortGuids) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitchPort with  swPortGuids {0}", new Object[]{swPortGuids});
        Stopwatch s = new Stopwatch();
        s.start();
        updateSwitchPortCacheByPortGuid(swPortGuids);
        updateGigePortCacheBySwitchPort(swPortGuids);
        updateDevicePortCacheBySwitchPort(swPortGuids);
        updateIslConnectionCacheBySwitchPort(swPortGuids);
        updateFportTrunkConnectionCacheBySwitchPort(swPortGuids);
        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});
        LOG.trace("CacheUpdateUtil: Leaving updateCacheBySwitchPort with  swPortGuids {0}", new Object[]{swPortGuids});
    }

    /**
     * Refreshes only the switch port entry.
     */
    public void updateCacheBySwitchPortUDD(UUID swPortGuid) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitchPortUDD with  swPortGuid {0}", new Object[]{swPortGuid});

        Stopwatch s = new Stopwatch();
        s.start();
        updateSwitchPortCacheByPortGuid(swPortGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH_PORT_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheBySwitchPortUDD with  swPortGuid {0}", new Object[]{swPortGuid});

    }

    /**
     * The owning switch port is refreshed before the gige port itself. Both lookups start from the
     * gige port id.
     */
    public void updateCacheByGigePort(Integer gigePortId) throws CacheException {


        LOG.trace("CacheUpdateUtil: Entering updateCacheByGigePort with  gigePortId {0}", new Object[]{gigePortId});


        Stopwatch s = new Stopwatch();
        s.start();

        //Update switch port corresponding to the Gige port
        updateSwitchPortCacheByGigePortId(gigePortId);

        //Update gigeCache
        updateGigePortCacheByGigePortId(gigePortId);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating GIGE_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByGigePort with  gigePortId {0}", new Object[]{gigePortId});

    }


    /**
     * Unlike most updaters, the gige entries are saved exactly as passed rather than re-read from
     * the database; only their switch ports are reloaded. A switch port id that repeats in the
     * collected list is harmless in the IN query.
     */
    public void updateGigePorts(Map<SwitchPortInfoKey, GigePortInfo> gigePortInfos) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateGigePorts with  GigE Port Info {0}", new Object[]{gigePortInfos});
        Stopwatch s = new Stopwatch();
        s.start();

        //Update switch port corresponding to the Gige ports

        Collection<GigePortInfo> gigePorts = gigePortInfos.values();
        List<Integer> swPortIds = new ArrayList<Integer>();
        for (GigePortInfo gigePort : gigePorts) {
            swPortIds.add(gigePort.getSwitchPortId());
        }

        updateSwitchPortsCache(swPortIds);

        //Update gigeCache
        reloadGigePortCache(gigePortInfos);

        s.stop();
        LOG.trace("CacheUpdateUtil: Leaving updateGigePorts with  GigE Port Info {0}", new Object[]{gigePortInfos});

    }

    /**
     * A card change refreshes only the gige ports whose physical switch is the given core switch.
     */
    public void updateCacheByCard(Integer coreSwitchId) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByCard with  coreSwitchId {0}", new Object[]{coreSwitchId});
        Stopwatch s = new Stopwatch();
        s.start();

        //Update gigeCache
        updateGigePortCacheByCoreSwitchId(coreSwitchId);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating GIGE_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByCard with  coreSwitchId {0}", new Object[]{coreSwitchId});
    }

    /**
     * The switch port is found through the device port's edge switch port WWN, read from the
     * device port cache. Then the device port row is reloaded from the database by id.
     */
    public void updateCacheByDevicePort(Integer devicePortId) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByDevicePort with  devicePortId {0}", new Object[]{devicePortId});

        Stopwatch s = new Stopwatch();
        s.start();
        //Update switch port corresponding device port
        updateSwitchPortCacheByDevicePortId(devicePortId);
        //Update device cache
        updateDevicePortCacheById(devicePortId);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating DEVICE_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByDevicePort with  devicePortId {0}", new Object[]{devicePortId});


    }

    /**
     * Both lookups start from the port GUID. The switch port is found through the cached device
     * port's edge switch port WWN, and the device port is reloaded by GUID.
     */
    public void updateCacheByDevicePortUDD(UUID portGuid) throws CacheException {


        LOG.trace("CacheUpdateUtil: Entering updateCacheByDevicePortUDD with  portGuid {0}", new Object[]{portGuid});

        Stopwatch s = new Stopwatch();
        s.start();
        //Update switch port corresponding device port
        updateSwitchPortCacheByDevicePortGuid(portGuid);
        //Update device cache
        updateDevicePortCacheByWWN(portGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating DEVICE_PORT_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByDevicePortUDD with  portGuid {0}", new Object[]{portGuid});

    }

    /**
     * This variant matches the switch port on the device port's switch port WWN, not the edge WWN
     * used by the id and GUID variants.
     */
    public void updateCacheByDevicePortUDD(String portWWN) throws CacheException {


        LOG.trace("CacheUpdateUtil: Entering updateCacheByDevicePortUDD with  devicePortId {0}", new Object[]{portWWN});

        Stopwatch s = new Stopwatch();
        s.start();
        //Update switch port corresponding device port
        updateSwitchPortCacheByDevicePortWWN(portWWN);
        //Update device cache
        updateDevicePortCacheByWWN(portWWN);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating DEVICE_PORT_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByDevicePortUDD with  devicePortId {0}", new Object[]{portWWN});

    }

    /**
     * Reloads every device port whose FDMI serial number equals the given value.
     */
    public void updateCacheByDeviceFdmiDetails(String serialNumber) throws CacheException {

        updateDevicePortCacheByDeviceFdmiSerialNumber(serialNumber);

    }

    /**
     * Reloads every ISL connection in the trunk group.
     */
    public void updateCacheByIslTrunkGroup(Integer islTunkGroupId) throws CacheException {

        updateIslConnectionByTrunkGroup(islTunkGroupId);

    }

    /**
     * The enclosure's device ports are refreshed before the enclosure entry.
     */
    public void updateCacheByEnclosure(UUID enclosureGuid) throws CacheException {

        updateDevicePortCacheByEnclosureGuid(enclosureGuid);
        updateDeviceEnclosureCacheGuid(enclosureGuid);

    }


    /**
     * Restricts the device port reload to the given fabrics. The enclosure entry is refreshed
     * whatever its fabric.
     */
    public void updateCacheByEnclosure(UUID enclosureGuid, Set<Integer> fabricIds) throws CacheException {

        updateDevicePortCacheByEnclosureGuid(enclosureGuid, fabricIds);
        updateDeviceEnclosureCacheGuid(enclosureGuid);

    }

    /**
     * Same as the GUID form but over several enclosure ids, each step as a single IN query.
     */
    public void updateCacheByEnclosure(List<Integer> enclosureIds, Set<Integer> fabricIds) throws CacheException {

        updateDevicePortCacheByEnclosures(enclosureIds, fabricIds);
        updateDeviceEnclosureCache(enclosureIds);

    }


    /**
     * Resolves the enclosure through ipm; an unknown id does nothing.
     */
    public void updateCacheByEnclosure(Integer enclosureId) throws CacheException {

        DeviceEnclosure deviceEnclosure = ipm.getEnclosureById(enclosureId);

        if (deviceEnclosure != null) {
            updateCacheByEnclosure(deviceEnclosure.getGuid());
        }

    }


    /**
     * Refreshes the enclosure entry only, leaving its device ports as cached.
     */
    public void updateCacheByEnclosureUDD(UUID enclosureGuid) throws CacheException {
        updateDeviceEnclosureCacheGuid(enclosureGuid);

    }

    /**
     * Resolves the enclosure through ipm and refreshes only its entry; an unknown id does nothing.
     */
    public void updateCacheByEnclosureUDD(int enclosureId) throws CacheException {

        DeviceEnclosure deviceEnclosure = ipm.getEnclosureById(enclosureId);

        if (deviceEnclosure != null) {
            updateDeviceEnclosureCacheGuid(deviceEnclosure.getGuid());
        }

    }


    /**
     * Refreshes device ports whose switch port WWN equals the given virtual FCoE port WWN.
     */
    public void updateCacheByVirtualFcoePort(String portWWN) throws CacheException {

        updateDevicePortCacheByVirtualFcoePort(portWWN);

    }

    /**
     * Refreshes the switch ports referenced by the connection with this id, read through ipm.
     */
    public void updateCacheByDeviceConnection(Integer connId) throws CacheException {

        updateSwitchPortCacheByDeviceConnectionId(connId);

    }

    /**
     * Same refresh, using the connection object supplied by the caller.
     */
    public void updateCacheByDeviceConnection(DeviceConnection deviceConnection) throws CacheException {

        updateSwitchPortCacheByDeviceConnectionId(deviceConnection);

    }

    public void updateSanConnections(Map<Integer, SanConnection> sanConnectionsMap) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateSanConnections with san connections {0}", new Object[]{sanConnectionsMap});

        // Requires this thread to hold a fabric lock. The map is saved as given, keyed by
        // connection id, without re-reading the database.
        if (isCacheLocked()) {

            SanConnectionsRepository sanConnectionsCache = DiscoveryContextManager.getAppContext().getBean(SanConnectionsRepository.class);
            sanConnectionsCache.save(sanConnectionsMap);

        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }

        LOG.trace("CacheUpdateUtil: Leaving updateSanConnections after updating cache: san connections {0}", new Object[]{sanConnectionsMap});
    }



    /** Logger */


    /**
     * requires the cache lock and deletes all the records from SAN_CONNECTIONS
     * for the given list of sanconnection ids
     * 
     * @param sanConnectionIds
     * @throws CacheException
     */
    public void deleteSanConnections(List<Integer> sanConnectionIds) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering deleteSanConnections with san connections {0}",
                new Object[]{sanConnectionIds});
        // Same lock requirement as the update methods. Without it, nothing is deleted and
        // IllegalStateException is thrown.
        if (isCacheLocked()) {
            SanConnectionsRepository sanConnectionsCache = DiscoveryContextManager.getAppContext()
                    .getBean(SanConnectionsRepository.class);
            // The ids are deleted directly; no switch ports are refreshed, unlike in
            // deleteIflConnections.
            sanConnectionsCache.deleteAll(sanConnectionIds);
            LOG.trace("CacheUpdateUtil: Leaving deleteSanConnections after updating cache: san connections {0}",
                    new Object[]{sanConnectionIds});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * requires the cache lock and deletes all the records from ISLCONNECTION
     * Info for the given list of islconnection Id's
     * 
     * @param islConnectionIds
     * @throws CacheException
     */
    public void deleteIslConnections(List<Integer> islConnectionIds) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering deleteIslConnections with ISL connections {0}",
                new Object[]{islConnectionIds});
        if (isCacheLocked()) {
            IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext()
                    .getBean(IslConnectionInfoRepository.class);
            // Only the ISL entries are removed; their switch ports are not refreshed here.
            islConnectionInfoCache.deleteAll(islConnectionIds);
            LOG.trace("CacheUpdateUtil: Leaving deleteIslConnections after updating cache: ISL connections {0}",
                    new Object[]{islConnectionIds});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * requires the cache lock and inserts or replaces the IFL connection cache
     * with the incoming map keyed by connection id, after refreshing the
     * switch ports of those connections
     * 
     * @param iflConnectionsMap
     * @throws CacheException
     */
    public void updateIflConnections(Map<Integer, IflConnection> iflConnectionsMap) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateIflConnections with IFL connections {0}",
                new Object[]{iflConnectionsMap});
        if (isCacheLocked()) {
            // An empty map skips the repository lookup entirely, but the lock is still required.
            if (!iflConnectionsMap.isEmpty()) {
                IflConnectionRepository iflConnectionCache = DiscoveryContextManager.getAppContext()
                        .getBean(IflConnectionRepository.class);
                // Collect unique switch port id's
                Set<Integer> switchPortIds = new HashSet<>();
                // A set removes duplicates when connections share a backbone or edge port. For
                // example, connections with ports (10, 20) and (10, 30) reload ports 10, 20 and 30
                // once each.
                for (IflConnection iflConnection : iflConnectionsMap.values()) {
                    switchPortIds.add(iflConnection.getBbPortId());
                    switchPortIds.add(iflConnection.getEdgePortId());
                }
                // Ports are refreshed from the database before the connections are saved. If the
                // port reload throws, the IFL map is not saved.
                updateSwitchPortsCache(new ArrayList<>(switchPortIds));
                iflConnectionCache.save(iflConnectionsMap);
            }
            LOG.trace("CacheUpdateUtil: Leaving updateIflConnections after updating cache: IFL connections {0}",
                    new Object[]{iflConnectionsMap});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * requires the cache lock and deletes the IFL connections from the IFL
     * connection cache by the list of connection Id's
     * 
     * @param iflConnectionIds
     * @throws CacheException
     */
    public void deleteIflConnections(List<Integer> iflConnectionIds) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering deleteIflConnections with IFL connections {0}",
                new Object[]{iflConnectionIds});
        if (isCacheLocked()) {
            // An empty id list skips both the port refresh and the delete.
            if (!iflConnectionIds.isEmpty()) {
                IflConnectionRepository iflConnectionCache = DiscoveryContextManager.getAppContext()
                        .getBean(IflConnectionRepository.class);
                // The connections must be read before they are deleted, because their port ids
                // decide which switch ports to refresh.
                Iterable<IflConnection> iflConnections = iflConnectionCache.findAll(iflConnectionIds);
                Set<Integer> switchPortIds = new HashSet<>();
                // Ids not present in the cache simply contribute no ports.
                if (iflConnections != null) {
                    for (IflConnection iflConnection : iflConnections) {
                        switchPortIds.add(iflConnection.getBbPortId());
                        switchPortIds.add(iflConnection.getEdgePortId());
                    }
                }
                // The switch ports are reloaded while the IFL entries still exist; the entries are
                // deleted only after this succeeds.
                updateSwitchPortsCache(new ArrayList<>(switchPortIds));
                iflConnectionCache.deleteAll(iflConnectionIds);
            }
            LOG.trace("CacheUpdateUtil: Leaving deleteIflConnections after updating cache: IFL connections {0}",
                    new Object[]{iflConnectionIds});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * requires the cache lock and updates the switch snmp info cache with the
     * new Switch Snmp Info Object
     * 
     * @param swSnmpInfo
     * @throws CacheException
     */
    public void updateSwitchSnmpCredentials(SwitchSnmpInfo swSnmpInfo) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchSnmpCredentials with Switch Snmp Info {0}",
                new Object[]{swSnmpInfo});
        if (isCacheLocked()) {
            SwitchSnmpInfoRepository switchSnmpInfoCache = DiscoveryContextManager.getAppContext()
                    .getBean(SwitchSnmpInfoRepository.class);
            // SNMP info is keyed like a switch, by (switch id, fabric id), so it replaces any
            // entry for that switch in that fabric.
            SwitchInfoKey swSnmpInfoKey = new SwitchInfoKey(swSnmpInfo.getId(), swSnmpInfo.getFabricId());
            switchSnmpInfoCache.save(swSnmpInfoKey, swSnmpInfo);
            LOG.trace("CacheUpdateUtil: Leaving updateSwitchSnmpCredentials with Switch Snmp Info {0}",
                    new Object[]{swSnmpInfo});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * inserts the incoming switchsnmpinfo object into the switchsnmpinfo
     * cache without checking the cache lock
     * 
     * @param swSnmpInfo
     * @throws CacheException
     */
    public void insertSwitchSnmpCredentials(SwitchSnmpInfo swSnmpInfo) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchSnmpCredentials with Switch Snmp Info {0}",
                new Object[]{swSnmpInfo});
        // Same write as updateSwitchSnmpCredentials, but with no isCacheLocked check, so it works
        // outside a fabric lock.
        SwitchSnmpInfoRepository switchSnmpInfoCache = DiscoveryContextManager.getAppContext()
                .getBean(SwitchSnmpInfoRepository.class);
        SwitchInfoKey swSnmpInfoKey = new SwitchInfoKey(swSnmpInfo.getId(), swSnmpInfo.getFabricId());
        switchSnmpInfoCache.save(swSnmpInfoKey, swSnmpInfo);
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchSnmpCredentials with Switch Snmp Info {0}",
                new Object[]{swSnmpInfo});
    }

    /**
     * update switch port cache by using the connection id and the fetched
     * device connection and switch ports data from database
     * 
     * @param connId
     * @throws CacheException
     */
    private void updateSwitchPortCacheByDeviceConnectionId(Integer connId) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDeviceConnectionId with device connection id {0}",
                new Object[]{connId});
        // The connection is read through ipm; if it is missing, nothing is refreshed.
        DeviceConnection deviceConn = ipm.getDeviceConnection(connId);
        if (deviceConn != null) {
            SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
            // Only the first createCriteria of an example is applied, so the lookup matches both
            // the aggregation port and the switch port.
            switchPortInfoExample.createCriteria()
                    .andIdIn(Arrays.asList(deviceConn.getAgPortId(), deviceConn.getSwitchPortId()));
            switchPortInfoExample.createCriteria().andIdEqualTo(deviceConn.getAgPortId());
            Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                    .getSwtchesPortsByCriteria(switchPortInfoExample);
            LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  connId {1}",
                    new Object[]{switchePortsInfoMap, connId});
            if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
                reloadSwitchPortCache(switchePortsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No switch ports found with  device connection id  {0} in DB",
                        new Object[]{connId});
            }
        }
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDeviceConnectionId with device connection id {0}",
                new Object[]{connId});
    }

    /**
     * update the device port cache by using the incoming port guid and fetch
     * the required device ports data from database, if data found update in
     * the cache
     * 
     * @param portGuid
     */
    private void updateDevicePortCacheByWWN(UUID portGuid) {
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByWWN with portGuid {0}", new Object[]{portGuid});
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        // This overload matches device ports by GUID.
        devicePortInfoExample.createCriteria().andGuidEqualTo(portGuid);
        Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        LOG.trace("CacheUpdateUtil: Fetched device ports from db {0}", new Object[]{devicePortsMap});
        if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
            reloadDevicePortCache(devicePortsMap);
        } else {
            LOG.trace("CacheUpdateUtil: No device ports found with portWWN  {0} in DB", new Object[]{portGuid});
        }
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByWWN with portGuid {0}", new Object[]{portGuid});
    }

    /**
     * update switch port cache with incoming port guid and fetch the switch
     * port data info from database if found data update in the cache
     * 
     * @param portGuid
     */
    private void updateSwitchPortCacheByDevicePortGuid(UUID portGuid) {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDevicePortId with portGuid {0}",
                new Object[]{portGuid});
        // The device port is read from the device port cache, so it must already be cached. The
        // switch port is then found by a WWN equal to the device port's edge switch port WWN.
        DevicePortInfo dp = getDevicePortByGuid(portGuid);
        if (dp != null) {
            SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
            switchPortInfoExample.createCriteria().andWwnEqualTo(dp.getEdgeSwitchPortWwn());
            Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                    .getSwtchesPortsByCriteria(switchPortInfoExample);
            LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  devicePortId {1}",
                    new Object[]{switchePortsInfoMap, portGuid});
            if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
                reloadSwitchPortCache(switchePortsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No switch ports found with  guid  {0} in DB", new Object[]{portGuid});
            }
        }
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDevicePortId with portGuid {0}",
                new Object[]{portGuid});
    }

    /**
     * update the switch port cache using the switch port ids held by the
     * given device connection
     * 
     * @param deviceConn
     */
    private void updateSwitchPortCacheByDeviceConnectionId(DeviceConnection deviceConn) {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDeviceConnectionId with device connection id {0}",
                new Object[]{deviceConn.getId()});
        // Takes the connection object directly and skips the ipm read done by the id overload.
        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria()
                .andIdIn(Arrays.asList(deviceConn.getAgPortId(), deviceConn.getSwitchPortId()));
        switchPortInfoExample.createCriteria().andIdEqualTo(deviceConn.getAgPortId());
        Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                .getSwtchesPortsByCriteria(switchPortInfoExample);
        LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  connId {1}",
                new Object[]{switchePortsInfoMap, deviceConn.getId()});
        if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
            reloadSwitchPortCache(switchePortsInfoMap);
        } else {
            LOG.trace("CacheUpdateUtil: No switch ports found with  device connection id  {0} in DB",
                    new Object[]{deviceConn.getId()});
        }
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDeviceConnectionId with device connection id {0}",
                new Object[]{deviceConn.getId()});
    }

    /**
     * update device port cache with the device ports attached to the given
     * switch port wwn, fetched from the database
     * 
     * @param portWWN
     */
    private void updateDevicePortCacheByVirtualFcoePort(String portWWN) {
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByVirtualFcoePort with VirtualFcoePort wwn {0}",
                new Object[]{portWWN});
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        // Matches device ports by the WWN of the switch port they attach to.
        devicePortInfoExample.createCriteria().andSwitchPortWwnEqualTo(portWWN);
        Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        LOG.trace("CacheUpdateUtil: Fetched device ports from db {0}", new Object[]{devicePortsMap});
        if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
            reloadDevicePortCache(devicePortsMap);
        } else {
            LOG.trace("CacheUpdateUtil: No device ports found with portWWN  {0} in DB", new Object[]{portWWN});
        }
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByVirtualFcoePort with VirtualFcoePort WWN {0}",
                new Object[]{portWWN});
    }

    /**
     * updating switch port cache for the source switch ports of the incoming
     * ISL connections, fetching the switch port info from the database and
     * updating the cache with the new values
     * 
     * @param islConnectionInfoList
     * @throws CacheException
     */
    public void updateSwitchPortCacheByIslConnections(List<IslConnectionInfo> islConnectionInfoList)
            throws CacheException {
        // Only the source side of each ISL is refreshed, and repeated port ids are passed to the
        // IN query as they are. No lock is checked until reloadSwitchPortCache writes, so a query
        // with no rows succeeds even without a lock.
        if ((islConnectionInfoList != null) && (!islConnectionInfoList.isEmpty())) {
            List<Integer> sourceSwitchPortIds = islConnectionInfoList.stream()
                    .map(ic -> ic.getSourceSwitchPortId())
                    .collect(Collectors.toList());
            SwitchPortInfoExample example = new SwitchPortInfoExample();
            example.createCriteria().andIdIn(sourceSwitchPortIds);
            Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                    .getSwtchesPortsByCriteria(example);
            if ((switchePortsInfoMap != null) && !(switchePortsInfoMap.isEmpty())) {
                reloadSwitchPortCache(switchePortsInfoMap);
                LOG.debug(
                        "CACHE UPDATE: SwitchPortInfo ->Modified Connections Count - {0} Modified connections are {1} ",
                        new Object[]{switchePortsInfoMap.size(), switchePortsInfoMap});
            }
        }
    }

    /**
     * updating ISL connection cache with the incoming list of islConnection
     * information, after updating the switch port cache for the source switch
     * ports of those connections
     * 
     * @param islConnectionInfoList
     * @throws CacheException
     */
    public void updateIslConnectionCache(List<IslConnectionInfo> islConnectionInfoList) throws CacheException {
        if ((islConnectionInfoList != null) && (!islConnectionInfoList.isEmpty())) {
            // Collect source switch port id's from all ISL Connection objects.
            List<Integer> sourceSwitchPortIds = islConnectionInfoList.stream()
                    .map(ic -> ic.getSourceSwitchPortId())
                    .collect(Collectors.toList());
            // Update switchportInfo for respective source switch ports
            updateSwitchPortsCache(sourceSwitchPortIds);
            // toMap is keyed by connection id, and the merge function keeps the first of two
            // entries with the same id. For example, ids [4, 9, 4] give a two-entry map holding
            // the first id-4 entry. Without a merge function, toMap would throw
            // IllegalStateException on the duplicate key.
            Map<Integer, IslConnectionInfo> islConnectionMap = islConnectionInfoList.stream()
                    .collect(Collectors.toMap(IslConnectionInfo::getId,
                            Function.identity(), (islCon1, islCon2) -> {
                                LOG.debug(
                                        "Found duplicate ISLConnections for switchPortId are {1} and {2}: {0} ",
                                        new Object[]{islCon1.getSourceSwitchPortId(), islCon1,
                                        islCon2});
                                // keep the first of the duplicates
                                return islCon1;
                            }));

            // Finally update ISL connection cache with the map
            if (!(islConnectionMap == null) && !(islConnectionMap.isEmpty())) {
                reloadIslCache(islConnectionMap);
                // The logged count is the input list size, which can exceed the number of entries
                // saved when duplicates were merged.
                LOG.debug(
                        "CACHE UPDATE: IslConnectionInfo ->Added Connections Count - {0} Added connections are {1}",
                        new Object[]{islConnectionInfoList.size(), islConnectionInfoList});
            }
        }
    }

    /**
     * updating Fport trunk connections cache with the incoming list of fport
     * trunk information
     * 
     * @param fPortTrunkConnections
     * @throws CacheException
     */
    public void updateFportTrunkConnectionCache(List<FportTrunkConnectionInfo> fPortTrunkConnections) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateFportTrunkConnectionCache FPort TrunkConnections {0}",
                new Object[]{fPortTrunkConnections});
        // Unlike updateIslConnectionCache, switch ports are not refreshed here; only the trunk
        // entries are saved.
        if ((fPortTrunkConnections != null) && (!fPortTrunkConnections.isEmpty())) {
            // Map connections by id, keeping the first of any duplicates
            Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = fPortTrunkConnections.stream()
                    .collect(Collectors.toMap(FportTrunkConnectionInfo::getId,
                            Function.identity(), (fPortTrunkConnection1, fPortTrunkConnection2) -> {
                                // Keeps the first of two trunks with the same id, as the ISL
                                // version does, so a duplicate id does not make toMap throw.
                                LOG.debug("Found duplicate FportTrunkConnections for switchPortId are {1} and {2}: {0} ",
                                        new Object[]{fPortTrunkConnection1.getSourceSwitchPortId(), fPortTrunkConnection1,
                                        fPortTrunkConnection2});
                                return fPortTrunkConnection1;
                            }));

            // Finally update Fport trunk connection cache with the map
            if (!(fPortTrunkConnectionsMap == null)
                    && !(fPortTrunkConnectionsMap.isEmpty())) {
                reloadFporttrunkCache(fPortTrunkConnectionsMap);
                LOG.debug("CACHE UPDATE: FportTrunkConnectionInfo ->Added Connections Count - {0} Added connections are {1}",
                        new Object[]{fPortTrunkConnectionsMap.size(), fPortTrunkConnectionsMap});
            }
        }
        LOG.trace("CacheUpdateUtil: Leaving updateFportTrunkConnectionCache FPort TrunkConnections {0}",
                new Object[]{fPortTrunkConnections});
    }

    /**
     * requires the cache lock and deletes the Fport trunk connection
     * information by the list of trunk connection id's
     * 
     * @param fportTrunkConnectionIds
     * @throws CacheException
     */
    public void deleteFporttrunkConnections(List<Integer> fportTrunkConnectionIds) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering deleteFporttrunkConnections with Fport Trunk Connection Ids {0}",
                new Object[]{fportTrunkConnectionIds});
        if (isCacheLocked()) {
            FportTrunkConnectionsRepository fportTrunkConnectionsCache = DiscoveryContextManager.getAppContext()
                    .getBean(FportTrunkConnectionsRepository.class);
            // Only the trunk entries are removed; their switch ports stay as cached.
            fportTrunkConnectionsCache.deleteAll(fportTrunkConnectionIds);
            LOG.trace("CacheUpdateUtil: Leaving deleteFporttrunkConnections after updating cache: Fport Trunk ConnectionIds {0}",
                    new Object[]{fportTrunkConnectionIds});
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * Deletes the Fport trunk connections attached to the given switch ports
     * from the cache
     * 
     * @param switchPortIds
     */
    private void deleteFPortTrunksBySwitchPorts(Set<Integer> switchPortIds) {
        // Has no lock check of its own. It is reached through deleteConnectionByPortKeys, and the
        // public methods that call that check isCacheLocked first.
        LOG.trace("CacheUpdateUtil: Entering deleteFPortTrunksBySwitchPorts with sw port ids {0}",
                new Object[]{switchPortIds});
        List<FportTrunkConnectionInfo> fPortTrunkConnections = new ArrayList<>();
        FportTrunkConnectionsRepository fportTrunkConnectionsCache = DiscoveryContextManager.getAppContext()
                .getBean(FportTrunkConnectionsRepository.class);
        fPortTrunkConnections = fportTrunkConnectionsCache.getTrunkConnectionsBySwitchPortIds(switchPortIds);
        if (fPortTrunkConnections != null && !fPortTrunkConnections.isEmpty()) {
            LOG.debug("CacheUpdateUtil: FPortTrunk Connection count {0} for switche port ids {1}",
                    new Object[]{fPortTrunkConnections.size(), switchPortIds});
            // Collected into a set so a trunk found through several of the ports is deleted once.
            Set<Integer> fPortTrunkConnectionIds = fPortTrunkConnections.stream().map(FportTrunkConnectionInfo::getId).collect(Collectors.toSet());
            fportTrunkConnectionsCache.deleteAll(fPortTrunkConnectionIds);
            LOG.debug("CacheUpdateUtil: Deleted Fport trunk connection for switche port ids {0}",
                    new Object[]{fPortTrunkConnectionIds, switchPortIds});
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteFPortTrunksBySwitchPorts with sw port ids {0}",
                new Object[]{switchPortIds});

    }

    /**
     * update the switch port cache with the incoming isl connection id, get the
     * required switch port information by passing the connection id & fetch
     * switch port information from database and update the cache.
     * 
     * @param islConnectionId
     */
    private void updateSwitchPortCacheByIslConnId(Integer islConnectionId) {
        // Reads the ISL from the database through ipm and refreshes only its source switch port.
        IslConnection islConn = ipm.getIslConnectionById(islConnectionId);
        if (islConn != null) {
            getIslConnectionById(islConnectionId);
            SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
            switchPortInfoExample.createCriteria().andIdEqualTo(islConn.getSourceSwitchPortId());
            Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                    .getSwtchesPortsByCriteria(switchPortInfoExample);
            LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  devicePortId {1}",
                    new Object[]{switchePortsInfoMap, islConnectionId});
            if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
                reloadSwitchPortCache(switchePortsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No switch ports found with  isl connection id  {0} in DB",
                        new Object[]{islConnectionId});
            }
        }
    }
    
	
    private void updateSwitchPortCacheByDevicePortId(Integer devicePortId) {
        
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDevicePortId with devicePortId {0}", new Object[]{devicePortId});
        
        // The device port is read from the device port cache, not the database. On the delete path
        // its entry must therefore still be cached for the switch port to be found.
        DevicePortInfo dp = getDevicePortById(devicePortId);
        
		if (null != dp){
			SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
			switchPortInfoExample.createCriteria().andWwnEqualTo(dp.getEdgeSwitchPortWwn());
			final Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
			if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
				LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  devicePortId {1}", new Object[]{switchePortsInfoMap, devicePortId});
				reloadSwitchPortCache(switchePortsInfoMap);
			} else {
				LOG.trace("CacheUpdateUtil: No switch ports found with  guid  {0} in DB", new Object[]{devicePortId});
			}
		}
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDevicePortId with devicePortId {0}", new Object[]{devicePortId});
    }

    /**
     *  
     * @param portWWN the portWWN
     */
    private void updateSwitchPortCacheByDevicePortWWN(String portWWN) {
        
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDevicePortWWN with devicePortId {0}", new Object[]{portWWN});
        
        // The repository result is passed through DiscoverySwitchesCache.findManagedDevicePort
        // before use. A null result skips the refresh.
        DevicePortInfo dp = getDevicePortByWWN(portWWN);
        if (null != dp) {
            SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
            switchPortInfoExample.createCriteria().andWwnEqualTo(dp.getSwitchPortWwn());
            final Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
            
            LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  devicePortId {1}", new Object[]{switchePortsInfoMap, portWWN});
            if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
                reloadSwitchPortCache(switchePortsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No switch ports found with  guid  {0} in DB", new Object[]{portWWN});
            }
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDevicePortWWN with devicePortId {0}", new Object[]{portWWN});
    }

    private void updateDevicePortCacheByWWN(String portWWN) {
        
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByWWN with port wwn {0}", new Object[]{portWWN});
        
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
            // Matches on the device port's own WWN.
            devicePortInfoExample.createCriteria().andWwnEqualTo(portWWN);
        final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched device ports from db {0}", new Object[]{devicePortsMap});
        
        if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
            reloadDevicePortCache(devicePortsMap);
        }else {
            LOG.trace("CacheUpdateUtil: No device ports found with portWWN  {0} in DB", new Object[]{portWWN});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByWWN with port wwn {0}", new Object[]{portWWN});
    }
    
    /**
     * 
     * @param devicePortId the device port id
     */
    private void updateDevicePortCacheById(Integer devicePortId) {
        
        // A null id is ignored without any logging.
        if (null != devicePortId) {
            LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheById with device port wwn {0}", new Object[]{devicePortId});
            
            final DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
            devicePortInfoExample.createCriteria().andIdEqualTo(devicePortId);
            final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
            
            LOG.trace("CacheUpdateUtil: Fetched device ports  {0}", new Object[]{devicePortsMap});
            if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
                reloadDevicePortCache(devicePortsMap);
            }else {
                LOG.trace("CacheUpdateUtil: No device ports found with devicePortId  {0} in DB", new Object[]{devicePortId});
            }
            
            LOG.trace("CacheUpdateUtil: Leaving  updateDevicePortCacheById with device port wwn {0}", new Object[]{devicePortId});
        }
        
    }
    
    public void updateOnlyDevicePortCache(Set<Integer> devicePortIds) {
        
        // Only device ports are refreshed, with one IN query. Null or empty input does nothing,
        // not even the trace lines.
        if (null != devicePortIds  && !devicePortIds.isEmpty() ) {
            LOG.trace("CacheUpdateUtil: Entering updateOnlyDevicePortCache with device port Ids {0}", new Object[]{devicePortIds});
            
            DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
            devicePortInfoExample.createCriteria().andIdIn( new ArrayList<>(devicePortIds));
            Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
            
            LOG.trace("CacheUpdateUtil: Fetched device ports  {0}", new Object[]{devicePortsMap});
            if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
                reloadDevicePortCache(devicePortsMap);
            }else {
                LOG.trace("CacheUpdateUtil: No device ports found with devicePortIds  {0} in DB", new Object[]{devicePortIds});
            }
            
            LOG.trace("CacheUpdateUtil: Leaving  updateOnlyDevicePortCache with device port ids {0}", new Object[]{devicePortIds});
        }
        
    }
    
    private void updateDevicePortCacheByDeviceFdmiSerialNumber(String serialNumber) {
        
        LOG.trace("CacheUpdateUtil: Entering updateCacheByDeviceFdmiSerialNumber serialNumber {0}", new Object[]{serialNumber});
        
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        devicePortInfoExample.createCriteria().andFdmiSerialNumberEqualTo(serialNumber);
        final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched device ports {0} by  FdmiSerialNumber {1}", new Object[]{devicePortsMap, serialNumber});
        
        if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
            reloadDevicePortCache(devicePortsMap);
        }else {
            LOG.trace("CacheUpdateUtil: No device ports found with fdmi serial number  {0} in DB", new Object[]{serialNumber});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateCacheByDeviceFdmiSerialNumber serialNumber {0}", new Object[]{serialNumber});
    }
    
    /**
     * 
     * @param islTunkGroupId  the ISL trunk group Id
     */
    private void updateIslConnectionByTrunkGroup(Integer islTunkGroupId) {
        
        LOG.trace("CacheUpdateUtil: Entering updateIslConnectionByTrunkGroup with islTunkGroupId {0}", new Object[]{islTunkGroupId});
        
        IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
        // Every ISL of the trunk group is saved in one call.
        islConnectionInfoExample.createCriteria().andTrunkIdEqualTo(islTunkGroupId);
        final Map<Integer, IslConnectionInfo> islConnectionsInfoMap  = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched islConnectionsInfoMap{0} by  islTunkGroupId {1}", new Object[]{islConnectionsInfoMap, islTunkGroupId});
        
        if(islConnectionsInfoMap!= null && !islConnectionsInfoMap.isEmpty()){
            reloadIslCache(islConnectionsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No isl connections  found with isltrunk id  {0} in DB", new Object[]{islTunkGroupId});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateIslConnectionByTrunkGroup with islTunkGroupId {0}", new Object[]{islTunkGroupId});
    }
    
    private void updateIslConnectionCacheBySwitchPort(UUID swPortGuid) {
        
        LOG.trace("CacheUpdateUtil: Entering updateIslConnectionCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
        
        IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
        // Only ISLs whose source switch port has this GUID are reloaded.
        islConnectionInfoExample.createCriteria().andSrcSwitchPortGuidEqualTo(swPortGuid);
        final Map<Integer, IslConnectionInfo> islConnectionsInfoMap  = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched islConnectionsInfoMap{0} by  swPortGuid {1}", new Object[]{islConnectionsInfoMap, swPortGuid});
        
        if(islConnectionsInfoMap!= null && !islConnectionsInfoMap.isEmpty()){
            reloadIslCache(islConnectionsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No Isl connection found with switch port guid  {0} in DB", new Object[]{swPortGuid});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateIslConnectionCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
    }
    
    private void updateIslConnectionCacheBySwitchPort(List<UUID> swPortGuids) {
        
        LOG.trace("CacheUpdateUtil: Entering updateIslConnectionCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuids});
        
        IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
        // Reloads ISLs whose source switch port is any of the listed GUIDs, in one query.
        islConnectionInfoExample.createCriteria().andSrcSwitchPortGuidIn(swPortGuids);
        final Map<Integer, IslConnectionInfo> islConnectionsInfoMap  = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched islConnectionsInfoMap{0} by  swPortGuid {1}", new Object[]{islConnectionsInfoMap, swPortGuids});
        
        if(islConnectionsInfoMap!= null && !islConnectionsInfoMap.isEmpty()){
            reloadIslCache(islConnectionsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No Isl connection found with switch port guid  {0} in DB", new Object[]{swPortGuids});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateIslConnectionCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuids});
    }
    
    public void updateOnlyIslConnectionCacheBySwitchPortIds(Set<Integer> swPortIds) {
        
        // Null or empty input is a silent no-op.
        if (null != swPortIds && !swPortIds.isEmpty()) {
            LOG.trace("CacheUpdateUtil: Entering updateOnlyIslConnectionCacheBySwitchPortIds with swPortIds {0}", new Object[]{swPortIds});
            
            IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
            islConnectionInfoExample.createCriteria().andSourceSwitchPortIdIn(new ArrayList<>(swPortIds));
            islConnectionInfoExample.createCriteria().andTargetSwitchPortIdIn(new ArrayList<>(swPortIds));
            final Map<Integer, IslConnectionInfo> islConnectionsInfoMap = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
            
            LOG.trace("CacheUpdateUtil: Fetched islConnectionsInfoMap:{0} by  swPortIds {1}", new Object[]{islConnectionsInfoMap, swPortIds});
            
            if (islConnectionsInfoMap != null && !islConnectionsInfoMap.isEmpty()) {
                reloadIslCache(islConnectionsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No Isl connection found with switch port ids  {0} in DB", new Object[]{swPortIds});
            }
            
            LOG.trace("CacheUpdateUtil: Leaving updateOnlyIslConnectionCacheBySwitchPortIds with swPortIds {0}", new Object[]{swPortIds});
        }
        
    }
    
    private void updateDevicePortCacheBySwitchPort(UUID swPortGuid) {
        
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
        
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        // Reloads device ports attached to the switch port with this GUID.
        devicePortInfoExample.createCriteria().andSwitchPortGuidEqualTo(swPortGuid);
        final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched devicePortsMap{0} by  swPortGuid {1}", new Object[]{devicePortsMap, swPortGuid});
        
        if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
            reloadDevicePortCache(devicePortsMap);
        }else {
            LOG.trace("CacheUpdateUtil: No device ports found with switch port guid  {0} in DB", new Object[]{swPortGuid});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
    }
    
    private void updateDevicePortCacheBySwitchPort(List<UUID> swPortGuids) {
        
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheBySwitchPort with swPortGuids {0}", new Object[]{swPortGuids});
        
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        // One IN query covers every listed switch port GUID.
        devicePortInfoExample.createCriteria().andSwitchPortGuidIn(swPortGuids);
        final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched devicePortsMap{0} by  swPortGuids {1}", new Object[]{devicePortsMap, swPortGuids});
        
        if(devicePortsMap!= null && !devicePortsMap.isEmpty()) {
            reloadDevicePortCache(devicePortsMap);
        }else {
            LOG.trace("CacheUpdateUtil: No device ports found with switch port swPortGuids  {0} in DB", new Object[]{swPortGuids});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheBySwitchPort with swPortGuids {0}", new Object[]{swPortGuids});
    }
    
    private void updateGigePortCacheBySwitchPort(UUID swPortGuid) {
        
        LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
        
        GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
        // Reloads gige ports belonging to the switch port with this GUID.
        gigePortInfoExample.createCriteria().andSwitchPortGuidEqualTo(swPortGuid);
        final Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap  = ipm.getGigePortsByCriteria(gigePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched gigePortsInfoMap{0} by  swPortGuid {1}", new Object[]{gigePortsInfoMap, swPortGuid});
        
        if(gigePortsInfoMap!= null && !gigePortsInfoMap.isEmpty()){
            reloadGigePortCache(gigePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No gige ports found with switch port swPortGuid  {0} in DB", new Object[]{swPortGuid});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
    }

    private void updateGigePortCacheBySwitchPort(List<UUID> swPortGuids) {

        LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheBySwitchPort with swPortGuids {0}", new Object[]{swPortGuids});

        GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
        // One IN query covers every listed switch port GUID.
        gigePortInfoExample.createCriteria().andSwitchPortGuidIn(swPortGuids);
        final Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap  = ipm.getGigePortsByCriteria(gigePortInfoExample);

        LOG.trace("CacheUpdateUtil: Fetched gigePortsInfoMap{0} by  swPortGuid {1}", new Object[]{gigePortsInfoMap, swPortGuids});

        if(gigePortsInfoMap!= null && !gigePortsInfoMap.isEmpty()){
            reloadGigePortCache(gigePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No gige ports found with switch port guid  {0} in DB", new Object[]{swPortGuids});
        }

        LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuids});
    }
    
    private void updateSwitchPortCacheByPortGuid(UUID swPortGuid) {
        
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByPortGuid with swPortGuid {0}", new Object[]{swPortGuid});
        
        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        // Reloads the one switch port row with this GUID, if the database has it.
        switchPortInfoExample.createCriteria().andGuidEqualTo(swPortGuid);
        final Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap  = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  swPortGuid {1}", new Object[]{switchePortsInfoMap, swPortGuid});
        
        if(switchePortsInfoMap!= null && !switchePortsInfoMap.isEmpty()){
            reloadSwitchPortCache(switchePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No switche ports found with  guid  {0} in DB", new Object[]{swPortGuid});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByPortGuid with swPortGuid {0}", new Object[]{swPortGuid});
    }

    private void updateSwitchPortCacheByPortGuid(List<UUID> swPortGuids) {

        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByPortGuid with swPortGuids {0}", new Object[]{swPortGuids});

        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        // One IN query covers every listed GUID; GUIDs with no row are simply absent from the
        // result.
        switchPortInfoExample.createCriteria().andGuidIn(swPortGuids);
        final Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);

        LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  swPortGuid {1}", new Object[]{switchePortsInfoMap, swPortGuids});

        if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
            reloadSwitchPortCache(switchePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No switche ports found with  swPortGuids  {0} in DB", new Object[]{swPortGuids});
        }

        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByPortGuid with swPortGuids {0}", new Object[]{swPortGuids});
    }
    
    private void updateGigePortCacheByGigePortId(Integer gigePortId) {
        
        LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheByGigePortId with gigePortId {0}", new Object[]{gigePortId});
        
        GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
        // Reloads the gige port row by its id.
        gigePortInfoExample.createCriteria().andIdEqualTo(gigePortId);
        Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap = ipm.getGigePortsByCriteria(gigePortInfoExample);
		
        LOG.trace("CacheUpdateUtil: Fetched gigePortsInfoMap {0} by  gigePortId {1}", new Object[]{gigePortsInfoMap, gigePortId});
        
        if(gigePortsInfoMap!= null && !gigePortsInfoMap.isEmpty()){
            reloadGigePortCache(gigePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No gige ports found with gige port guid  {0} in DB", new Object[]{gigePortId});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheByGigePortId with gigePortId {0}", new Object[]{gigePortId});
    }
    



    /**
    * Reloads the switch port cache entry of the switch port that the given gige port belongs to.
    * @param gigePortId
    */
   private void updateSwitchPortCacheByGigePortId(Integer gigePortId) {
       LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByGigePortId with gigePortId {0}",
               new Object[] { gigePortId });
       // The gige port is fetched through ipm by id. If it is missing the refresh is skipped;
       // otherwise only its parent switch port, found by switch port id, is reloaded.
       GigePort gigePort = ipm.getGigePortByGuid(gigePortId);
       if (gigePort != null) {

           SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
           switchPortInfoExample.createCriteria().andIdEqualTo(gigePort.getSwitchPortId());

           Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                   .getSwtchesPortsByCriteria(switchPortInfoExample);
           LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap {0} by  gigePortId {1}",
                   new Object[] { switchePortsInfoMap, gigePortId });
           if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
               reloadSwitchPortCache(switchePortsInfoMap);
           } else {
               LOG.trace("CacheUpdateUtil: No switche ports found with  gige port id  {0} in DB",
                       new Object[] { gigePortId });
           }
       }
       LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByGigePortId with gigePortId {0}",
               new Object[] { gigePortId });
   }

   /**
    * updates switch port cache with given switch port IDs
    * @param switchPortIds
    */
   public void updateSwitchPortsCache(List<Integer> switchPortIds) {
       // Null or empty input is a no-op with no logging. IFL, ISL and gige updates use this shared
       // helper to refresh switch port rows by id.
       if(switchPortIds != null && !switchPortIds.isEmpty()) {
           LOG.trace("CacheUpdateUtil: Entering updateSwitchPortsCache with switch port ids {0}", new Object[] {switchPortIds});

           SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
           switchPortInfoExample.createCriteria().andIdIn(switchPortIds);

           Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
           LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap {0} by  switch port ids {1}", new Object[] {switchePortsInfoMap, switchPortIds});
           if(switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
               reloadSwitchPortCache(switchePortsInfoMap);
           } else {
               LOG.trace("CacheUpdateUtil: No switch ports found with switch port ids {0} in DB", new Object[] {switchPortIds});
           }
           LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortsCache with switch port ids {0}", new Object[] {switchPortIds});
       }
   }


   /**
    *
    * @param enclosureGuid
    */
   private void updateDeviceEnclosureCacheGuid(UUID enclosureGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateDeviceEnclosureCacheGuid with enclosureGuid {0}",
               new Object[] { enclosureGuid });

       DeviceEnclosureInfoExample enclosureExample = new DeviceEnclosureInfoExample();
       // Matches the single enclosure with this GUID.
       enclosureExample.createCriteria().andGuidEqualTo(enclosureGuid);

       Map<Integer, DeviceEnclosureInfo> enclosureMap = ipm.getEnclosureDetailsByByCriteria(enclosureExample);
       LOG.trace("CacheUpdateUtil: Fetched enclosureMap {0} by  enclosureGuid {1}",
               new Object[] { enclosureMap, enclosureGuid });
       if (enclosureMap != null && !enclosureMap.isEmpty()) {
           // reloadDeviceEnclosureCache has no isCacheLocked check, so this refresh succeeds
           // without a fabric lock.
           reloadDeviceEnclosureCache(enclosureMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device ports found with enclosure guid  {0} in DB",
                   new Object[] { enclosureGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDeviceEnclosureCacheGuid with enclosureGuid {0}",
               new Object[] { enclosureGuid });
   }

   /**
    *
    * @param enclosureIds
    */
   private void updateDeviceEnclosureCache(List<Integer> enclosureIds) {
       LOG.trace("CacheUpdateUtil: Entering updateDeviceEnclosureCache {0}", new Object[] { enclosureIds });

       DeviceEnclosureInfoExample enclosureExample = new DeviceEnclosureInfoExample();
       // One IN query covers every listed enclosure id.
       enclosureExample.createCriteria().andIdIn(enclosureIds);

       Map<Integer, DeviceEnclosureInfo> enclosureMap = ipm.getEnclosureDetailsByByCriteria(enclosureExample);
       LOG.trace("CacheUpdateUtil: Fetched enclosureMap {0} by  enclosureIds {1}",
               new Object[] { enclosureMap, enclosureIds });
       if (enclosureMap != null && !enclosureMap.isEmpty()) {
           reloadDeviceEnclosureCache(enclosureMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device enclosures found with enclosureids  {0} in DB",
                   new Object[] { enclosureIds });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDeviceEnclosureCache with enclosureIds {0}",
               new Object[] { enclosureIds });

   }

   /**
    *
    * @param enclosureGuid
    */
   private void updateDevicePortCacheByEnclosureGuid(UUID enclosureGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByEnclosureGuid with EnclosureGuid {0}",
               new Object[] { enclosureGuid });
       DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
       // Reloads every device port in the enclosure, across all fabrics.
       devicePortInfoExample.createCriteria().andDeviceEnclosureGuidEqualTo(enclosureGuid);

       Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
       LOG.trace("CacheUpdateUtil: Fetched devicePortsMap {0} by  enclosureGuid {1}",
               new Object[] { devicePortsMap, enclosureGuid });
       if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
           reloadDevicePortCache(devicePortsMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device ports found with enclosure guid  {0} in DB",
                   new Object[] { enclosureGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByEnclosureGuid with EnclosureGuid {0}",
               new Object[] { enclosureGuid });
   }

   /**
    *
    * @param enclosureGuid
    * @param fabricIds
    */
   private void updateDevicePortCacheByEnclosureGuid(UUID enclosureGuid, Set<Integer> fabricIds) {
       LOG.trace(
               "CacheUpdateUtil: Entering updateDevicePortCacheByEnclosureGuid with enclosureId {0} and fabricIds {1}",
               new Object[] { enclosureGuid, fabricIds });
       List<Integer> fabricList = new ArrayList<Integer>(fabricIds);
       DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
       // Both conditions are added to the same criteria object, narrowing the enclosure's device
       // ports to the given fabrics.
       devicePortInfoExample.createCriteria().andDeviceEnclosureGuidEqualTo(enclosureGuid).andFabricIdIn(fabricList);

       Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
       LOG.trace("CacheUpdateUtil: Fetched devicePortsMap {0} by  enclosureGuid {1} and fabricIds {2}",
               new Object[] { devicePortsMap, enclosureGuid, fabricIds });
       if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
           reloadDevicePortCache(devicePortsMap);
       } else {
           LOG.trace(
                   "CacheUpdateUtil: No device ports found with enclosure guid  {0} and fabricIds {1} in DB",
                   new Object[] { enclosureGuid, fabricIds });
       }
       LOG.trace(
               "CacheUpdateUtil: Leaving updateDevicePortCacheByEnclosureGuid with enclosureId {0} and fabricIds {1}",
               new Object[] { enclosureGuid, fabricIds });
   }

   /**
    *
    * @param enclosureIds
    * @param fabricIds
    */
   private void updateDevicePortCacheByEnclosures(List<Integer> enclosureIds, Set<Integer> fabricIds) {
       LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByEnclosures with enclosureId {0} and fabricIds {1}",
               new Object[] { enclosureIds, fabricIds });
       List<Integer> fabricList = new ArrayList<Integer>(fabricIds);
       DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
       // As in the GUID form, but the enclosure condition is an IN list of ids.
       devicePortInfoExample.createCriteria().andDeviceEnclosureIdIn(enclosureIds).andFabricIdIn(fabricList);

       Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
       LOG.trace("CacheUpdateUtil: Fetched devicePortsMap {0} by  enclosureIds {1} and fabricIds {2}",
               new Object[] { devicePortsMap, enclosureIds, fabricIds });
       if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
           reloadDevicePortCache(devicePortsMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device ports found with enclosure id {0} and fabricIds {1} in DB",
                   new Object[] { enclosureIds, fabricIds });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByEnclosures with enclosureId {0} and fabricIds {1}",
               new Object[] { enclosureIds, fabricIds });
   }

   /**
    * Reloads the cache of the given fabric; ids that are not positive are ignored.
    * @param fabricId
    */
   public void updateFabricDetals(int fabricId) {
       LOG.trace("CacheUpdateUtil: Entering updateFabricDetals with FabricId {0}", new Object[] { fabricId });
       // Ids of 0 or below are skipped, but both trace lines are still written.
       if (fabricId > 0) {
           updateCacheByFabricUDD(Integer.valueOf(fabricId));
       }
       LOG.trace("CacheUpdateUtil: Entering updateFabricDetals with FabricId {0}", new Object[] { fabricId });
   }

   /**
    *
    * @param fabricGuids
    */
   public void updateFabricCache(List<UUID> fabricGuids) {
       LOG.trace("CacheUpdateUtil: Entering updateFabricCache with list of fabric Guids {0}",
               new Object[] { fabricGuids });

       FabricInfoExample fabricInfoExample = new FabricInfoExample();
       // One IN query for every listed GUID. An empty result leaves the cache unchanged and, with
       // no else branch, logs nothing extra.
       fabricInfoExample.createCriteria().andGuidIn(fabricGuids);
       Map<Integer, FabricInfo> fabricInfoMap = ipm.getFabricsByCriteria(fabricInfoExample);
       LOG.trace("CacheUpdateUtil: Fabrics from DB {0} with fabric Guids  {1}",
               new Object[] { fabricInfoMap, fabricGuids });
       if (fabricInfoMap != null && !fabricInfoMap.isEmpty()) {
           reloadFabricCache(fabricInfoMap);
       }
       LOG.trace("CacheUpdateUtil: returning  updateFabricCache with fabrics map {0}", new Object[] { fabricInfoMap });
   }

   /**
    *
    * @param fabricGuid
    */
   public void updateFabricCache(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateFabricCache with fabric Guid {0}", new Object[] { fabricGuid });
       FabricInfoExample fabricInfoExample = new FabricInfoExample();
       // Loads the one fabric row with this GUID; an empty result changes nothing.
       fabricInfoExample.createCriteria().andGuidEqualTo(fabricGuid);
       Map<Integer, FabricInfo> fabricInfoMap = ipm.getFabricsByCriteria(fabricInfoExample);
       LOG.trace("CacheUpdateUtil: Fabrics from DB {0} with fabric Guid {1}",
               new Object[] { fabricInfoMap, fabricGuid });
       if (fabricInfoMap != null && !fabricInfoMap.isEmpty()) {
           reloadFabricCache(fabricInfoMap);
       }
       LOG.trace("CacheUpdateUtil: returning  updateFabricCache with fabrics map {0}", new Object[] { fabricInfoMap });
   }

   /**
    *
    * @param fabricGuid
    */
   public void updateSwitcheCacheByFabricGuid(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateSwitcheCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
       SwitchInfoExample switchInfoExample = new SwitchInfoExample();
       // Reloads every logical switch whose fabric GUID matches.
       switchInfoExample.createCriteria().andFabricGuidEqualTo(fabricGuid);
       Map<SwitchInfoKey, SwitchInfo> switchesInfoMap = ipm.getSwtchesByCriteria(switchInfoExample);
       LOG.trace("CacheUpdateUtil: Switches from DB {0} with fabric Guid {1}",
               new Object[] { switchesInfoMap, fabricGuid });
       if (switchesInfoMap != null && !switchesInfoMap.isEmpty()) {
           reloadSwitchCache(switchesInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No switches found with fabric guid  {0} in DB", new Object[] { fabricGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateSwitcheCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
   }

   /**
    *
    * @param fabricGuid
    */
   public void updateGigePortCacheByFabricGuid(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
       GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
       // Reloads every gige port whose fabric GUID matches.
       gigePortInfoExample.createCriteria().andFabricGuidEqualTo(fabricGuid);
       Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap = ipm.getGigePortsByCriteria(gigePortInfoExample);
       LOG.trace("CacheUpdateUtil: gige ports  from DB {0} with fabric Guid {1}",
               new Object[] { gigePortsInfoMap, fabricGuid });
       if (gigePortsInfoMap != null && !gigePortsInfoMap.isEmpty()) {
           reloadGigePortCache(gigePortsInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No gige ports found with fabric guid  {0} in DB", new Object[] { fabricGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
   }

   /**
    *
    * @param fabricGuid
    */
   public void updateSwitchPortCacheByFabricGuid(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
       SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
       // Reloads every switch port whose fabric GUID matches.
       switchPortInfoExample.createCriteria().andFabricGuidEqualTo(fabricGuid);
       Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
               .getSwtchesPortsByCriteria(switchPortInfoExample);
       LOG.trace("CacheUpdateUtil: Switches ports  from DB {0} with fabric Guid {1}",
               new Object[] { switchePortsInfoMap, fabricGuid });
       if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
           reloadSwitchPortCache(switchePortsInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No switche ports found with fabric guid  {0} in DB",
                   new Object[] { fabricGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
   }

   /**
    *
    * @param fabricGuid
    */
   private void updateDevicePortCacheByFabricGuid(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
       DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
       // Reloads every device port whose fabric GUID matches. deleteSwitch also calls this after
       // removing a switch.
       devicePortInfoExample.createCriteria().andFabricGuidEqualTo(fabricGuid);
       Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
       LOG.trace("CacheUpdateUtil: Device ports  from DB {0} with fabric Guid {1}",
               new Object[] { devicePortsMap, fabricGuid });
       if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
           reloadDevicePortCache(devicePortsMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device ports found with fabric guid  {0} in DB",
                   new Object[] { fabricGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
   }

   /**
    * Reloads the ISL connections whose source switch has the IP address of the given core switch.
    * @param cswId
    */
   private void updateIslsCachebyCoreSwitchId(Integer cswId) {
       // Matches ISLs by the core switch's IP address on the source side, so only ISLs leaving
       // this core switch are refreshed.
       LOG.trace("CacheUpdateUtil: Entering updateIslsCachebyCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
       CoreSwitch csw = ipm.getCoreSwitchById(cswId);
       String ipaddress = csw.getIpAddress();
       IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
       islConnectionInfoExample.createCriteria().andSrcSwitchIpAddressEqualTo(ipaddress);
       Map<Integer, IslConnectionInfo> islConnectionsInfoMap = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
       LOG.trace("CacheUpdateUtil: IslConnectionsInfoMap  from DB {0} with core switch id {1}",
               new Object[] { islConnectionsInfoMap, cswId });
       if (islConnectionsInfoMap != null && !islConnectionsInfoMap.isEmpty()) {
           reloadIslCache(islConnectionsInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No gige ports found with core switch id  {0} in DB", new Object[] { cswId });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateIslsCachebyCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
   }

   /**
    *
    * @param cswId
    */
   private void updateGigePortCacheByCoreSwitchId(Integer cswId) {
       LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheByCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
       CoreSwitch csw = ipm.getCoreSwitchById(cswId);
       UUID coreSwitchGuid = csw.getGuid();
       GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
       // Gige ports are matched by physical switch GUID, which is read from the core switch row
       // fetched just above.
       gigePortInfoExample.createCriteria().andPhysicalSwitchGuidEqualTo(coreSwitchGuid);
       Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap = ipm.getGigePortsByCriteria(gigePortInfoExample);
       LOG.trace("CacheUpdateUtil: GigePortsInfoMap  from DB {0} with core switch id {1}",
               new Object[] { gigePortsInfoMap, cswId });
       if (gigePortsInfoMap != null && !gigePortsInfoMap.isEmpty()) {
           reloadGigePortCache(gigePortsInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No gige ports found with core switch id  {0} in DB", new Object[] { cswId });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheByCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
   }

   /**
    *
    * @param cswId
    */
   private void updateSwitchPortCacheByCoreSwitchId(Integer cswId) {
       LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
       CoreSwitch cw = ipm.getCoreSwitchById(cswId);
       UUID cwGuid = cw.getGuid();
       // A core switch without a GUID skips the refresh.
       if (cwGuid != null) {
           SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
           switchPortInfoExample.createCriteria().andPhysicalSwitchGuidEqualTo(cwGuid);
           Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                   .getSwtchesPortsByCriteria(switchPortInfoExample);
           LOG.trace("CacheUpdateUtil: SwitchePortsInfoMap  from DB {0} with core switch id {1}",
                   new Object[] { switchePortsInfoMap, cswId });
           if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
               reloadSwitchPortCache(switchePortsInfoMap);
           } else {
               LOG.trace("CacheUpdateUtil: No switche ports found with core switch id  {0} in DB",
                       new Object[] { cswId });
           }
       }
       LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
   }

	
	/**
	 * Update switches cache by core switch id.
	 *
	 * @param cswId the csw id
	 */
	private void updateSwitchesCacheByCoreSwitchId(Integer cswId) {
		LOG.trace("CacheUpdateUtil: Entering updateSwitchesCacheByCoreSwitchId with core switch id {0}", new Object[]{cswId});
		SwitchInfoExample switchInfoExample = new SwitchInfoExample();
		// Queries by physical switch id directly, without reading the core switch row first.
		switchInfoExample.createCriteria().andPhysicalSwitchIdEqualTo(cswId);
		Map<SwitchInfoKey, SwitchInfo> switchesInfoMap = ipm.getSwtchesByCriteria(switchInfoExample);
		LOG.trace("CacheUpdateUtil: SwitchesInfoMap  from DB {0} with core switch id {1}", new Object[]{switchesInfoMap, cswId});
		if(switchesInfoMap != null && !switchesInfoMap.isEmpty()) {
			reloadSwitchCache(switchesInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No switches found with Core switch id {0} in DB", new Object[]{cswId});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateSwitchesCacheByCoreSwitchId with core switch id {0}", new Object[]{cswId});
	}
	
	/**
	 * Update isl cacheby switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateIslCachebySwitchGuid(UUID swGuid) {
		// Only ISLs whose source is this switch are refreshed; this helper writes no entry or exit
		// trace.
		IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
		islConnectionInfoExample.createCriteria().andSrcSwitchGuidEqualTo(swGuid);
		Map<Integer, IslConnectionInfo> islConnectionsInfoMap = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
		if(islConnectionsInfoMap != null && !islConnectionsInfoMap.isEmpty()) {
			reloadIslCache(islConnectionsInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No isl connections found with  switch guid  {0} in DB", new Object[]{swGuid});
		}
	}
	
	/**
	 * Update F port trunk connectionsby switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateFPortTrunkConnectionsbySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateFPortTrunkConnectionsbySwitchGuid with switch id {0}", new Object[]{swGuid});
		FportTrunkConnectionInfoExample FPortTrunkConnectionsInfoExample = new FportTrunkConnectionInfoExample();
		
		// Criteria are built from the switch GUID on the trunk's source side.
		FPortTrunkConnectionsInfoExample.createCriteria().andSourceSwitchGuidEqualTo(swGuid);
		FPortTrunkConnectionsInfoExample.createCriteria().andTargetSwitchGuidEqualTo(swGuid);
		Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = ipm.getFportTrunkConnectionsByCriteria(FPortTrunkConnectionsInfoExample);
		LOG.trace("CacheUpdateUtil: FPort TrunkConnections Map  from DB {0} with switch guid {1}", new Object[]{fPortTrunkConnectionsMap, swGuid});
		if(fPortTrunkConnectionsMap != null && !fPortTrunkConnectionsMap.isEmpty()) {
			reloadFporttrunkCache(fPortTrunkConnectionsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No Fport trunk connections  found with switch guid {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateFPortTrunkConnectionsbySwitchGuid with switch id {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update X tunnel connectionsby switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateXTunnelConnectionsbySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateXTunnelConnectionsbySwitchGuid with switch id {0}", new Object[]{swGuid});
		ExtnTunnelInfoExample example = new ExtnTunnelInfoExample();
		
		// Criteria are built from the switch GUID on the tunnel's source side.
		example.createCriteria().andSrcSwitchGuidEqualTo(swGuid);
		example.createCriteria().andDstSwitchGuidEqualTo(swGuid);
		Map<Integer, ExtnTunnelInfo> ConnectionsMap = ipm.getXTunnelConnectionsByCriteria(example);
		LOG.trace("CacheUpdateUtil: ExtnTunnelInfo Map  from DB {0} with switch guid {1}", new Object[]{ConnectionsMap, swGuid});
		if(ConnectionsMap != null && !ConnectionsMap.isEmpty()) {
			reloadExtnTunnelCache(ConnectionsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No Extn Tunnel connections  found with switch guid {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateXTunnelConnectionsbySwitchGuid with switch id {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update fport trunk connection cache by switch port.
	 *
	 * @param swPortGuids the sw port guids
	 */
	private void updateFportTrunkConnectionCacheBySwitchPort(List<UUID> swPortGuids) {
		LOG.trace("CacheUpdateUtil: Entering updateFportTrunkConnectionCacheBySwitchPort with switch port guids {0}", new Object[]{swPortGuids});
		FportTrunkConnectionInfoExample FPortTrunkConnectionsInfoExample = new FportTrunkConnectionInfoExample();
		// Criteria are built from the listed GUIDs on the trunk's source switch port side.
		FPortTrunkConnectionsInfoExample.createCriteria().andSourceSwitchPortGuidIn(swPortGuids);
		FPortTrunkConnectionsInfoExample.createCriteria().andTargetSwitchPortGuidIn(swPortGuids);
		Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = ipm.getFportTrunkConnectionsByCriteria(FPortTrunkConnectionsInfoExample);
		LOG.trace("CacheUpdateUtil: FPort TrunkConnections Map  from DB {0} with  switch port guids {1}", new Object[]{fPortTrunkConnectionsMap, swPortGuids});
		if(fPortTrunkConnectionsMap != null && !fPortTrunkConnectionsMap.isEmpty()) {
			reloadFporttrunkCache(fPortTrunkConnectionsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No No Fport trunk connections found with  switch port guids {0} in DB", new Object[]{swPortGuids});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateFportTrunkConnectionCacheBySwitchPort with switch guids {0}", new Object[]{swPortGuids});
	}
	
	/**
	 * Update fport trunk connection cache by switch port.
	 *
	 * @param swPortGuid the sw port guid
	 */
	private void updateFportTrunkConnectionCacheBySwitchPort(UUID swPortGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateFportTrunkConnectionCacheBySwitchPort with switch id {0}", new Object[]{swPortGuid});
		FportTrunkConnectionInfoExample FPortTrunkConnectionsInfoExample = new FportTrunkConnectionInfoExample();
		// Criteria are built from the single GUID on the trunk's source switch port side.
		FPortTrunkConnectionsInfoExample.createCriteria().andSourceSwitchPortGuidEqualTo(swPortGuid);
		FPortTrunkConnectionsInfoExample.createCriteria().andTargetSwitchPortGuidEqualTo(swPortGuid);
		Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = ipm.getFportTrunkConnectionsByCriteria(FPortTrunkConnectionsInfoExample);
		LOG.trace("CacheUpdateUtil: FPort TrunkConnections Map  from DB {0} with switch port guid {1}", new Object[]{fPortTrunkConnectionsMap, swPortGuid});
		if(fPortTrunkConnectionsMap != null && !fPortTrunkConnectionsMap.isEmpty()) {
			reloadFporttrunkCache(fPortTrunkConnectionsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No No Fport trunk connections found with  switch port guid {0} in DB", new Object[]{swPortGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateFportTrunkConnectionCacheBySwitchPort with switch guid {0}", new Object[]{swPortGuid});
	}
	
	/**
	 * Update device port cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateDevicePortCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
		// Reloads every device port attached to this switch.
		devicePortInfoExample.createCriteria().andSwitchGuidEqualTo(swGuid);
		Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
		LOG.trace("CacheUpdateUtil: DevicePortsMap  from DB {0} with switch Guid {1}", new Object[]{devicePortsMap, swGuid});
		if(devicePortsMap != null && !devicePortsMap.isEmpty()) {
			reloadDevicePortCache(devicePortsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No device ports found with switch guid  {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update gige port cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateGigePortCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
		// Reloads every gige port of this switch.
		gigePortInfoExample.createCriteria().andSwitchGuidEqualTo(swGuid);
		Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap = ipm.getGigePortsByCriteria(gigePortInfoExample);
		LOG.trace("CacheUpdateUtil: GigePortsInfoMap  from DB {0} with switch Guid {1}", new Object[]{gigePortsInfoMap, swGuid});
		if(gigePortsInfoMap != null && !gigePortsInfoMap.isEmpty()) {
			reloadGigePortCache(gigePortsInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No gige ports found with switch guid  {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update switch port cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateSwitchPortCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
		// Reloads every switch port of this switch.
		switchPortInfoExample.createCriteria().andSwitchGuidEqualTo(swGuid);
		Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
		LOG.trace("CacheUpdateUtil: SwitchePortsInfoMap  from DB {0} with switch Guid {1}", new Object[]{switchePortsInfoMap, swGuid});
		if(switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
			reloadSwitchPortCache(switchePortsInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No switche ports found with switch guid  {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update switches cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	public void updateSwitchesCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateSwitchesCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		SwitchInfoExample switchInfoExample = new SwitchInfoExample();
		// Reloads the switch entries with this GUID; the result is keyed by (switch id, fabric
		// id).
		switchInfoExample.createCriteria().andGuidEqualTo(swGuid);
		Map<SwitchInfoKey, SwitchInfo> switchesInfoMap = ipm.getSwtchesByCriteria(switchInfoExample);
		LOG.trace("CacheUpdateUtil: SwitchesInfoMap  from DB {0} with switch Guid {1}", new Object[]{switchesInfoMap, swGuid});
		if(switchesInfoMap != null && !switchesInfoMap.isEmpty()) {
			reloadSwitchCache(switchesInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No switches found with switch guid  {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateSwitchesCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update fabrics cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateFabricsCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateFabricsCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		FabricInfoExample fabricInfoExample = new FabricInfoExample();
		// Reloads the fabrics the switch belongs to; an empty result changes nothing and logs no
		// extra line.
		fabricInfoExample.createCriteria().andSwitchGuidEqualTo(swGuid);
		Map<Integer, FabricInfo> fabricInfoMap = ipm.getFabricsByCriteria(fabricInfoExample);
		LOG.trace("CacheUpdateUtil: FabricInfoMap  from DB {0} with switch Guid {1}", new Object[]{fabricInfoMap, swGuid});
		if(fabricInfoMap != null && !fabricInfoMap.isEmpty()) {
			reloadFabricCache(fabricInfoMap);
		}
		LOG.trace("CacheUpdateUtil: Leaving updateFabricsCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update fabrics cache by core switch id.
	 *
	 * @param cswId the csw id
	 */
	private void updateFabricsCacheByCoreSwitchId(Integer cswId) {
		LOG.trace("CacheUpdateUtil: Entering updateFabricsCacheByCoreSwitchId with core switch id {0}", new Object[]{cswId});
		// ipm returns the fabric GUIDs for the core switch; they are then loaded with a single IN
		// query.
		List<UUID> fabricGUids = ipm.getFabrIdsByCoreSwitch(cswId);
		if(fabricGUids != null && !fabricGUids.isEmpty()) {
			FabricInfoExample fabricInfoExample = new FabricInfoExample();
			fabricInfoExample.createCriteria().andGuidIn(fabricGUids);
			Map<Integer, FabricInfo> fabricInfoMap = ipm.getFabricsByCriteria(fabricInfoExample);
			LOG.trace("CacheUpdateUtil: FabricInfoMap  from DB {0} with core switch id {1}", new Object[]{fabricInfoMap, cswId});
			if(fabricInfoMap != null && !fabricInfoMap.isEmpty()) {
				reloadFabricCache(fabricInfoMap);
			}
		} else {
			LOG.trace("CacheUpdateUtil: No fabrics found with Core switch id {0} in DB", new Object[]{cswId});
		}
		LOG.trace("CacheUpdateUtil: Entering updateFabricsCacheByCoreSwitchId with core switch id {0}", new Object[]{cswId});
	}
	
	/**
	 * Find fabric detailsby id.
	 *
	 * @param fabricId the fabric id
	 * @return the fabric info
	 */
	private FabricInfo findFabricDetailsbyId(Integer fabricId) {
		// Reads from the fabric cache, not the database, so callers find only fabrics that are
		// already cached.
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		return fabricsCache.getFabricInfoById(fabricId);
	}
	
	/**
	 * Reload fabric cache.
	 *
	 * @param fabricInfoMap the fabric info map
	 */
	private void reloadFabricCache(Map<Integer, FabricInfo> fabricInfoMap) {
		LOG.trace("CacheUpdateUtil: Entering reloadFabricCache with fabrics {0}", new Object[]{fabricInfoMap});
		// Every reload* writer in this class except reloadDeviceEnclosureCache has this guard. It
		// checks only that this thread holds some fabric lock, not the fabric whose data is being
		// written.
		if(isCacheLocked()) {
			FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
			fabricsCache.save(fabricInfoMap);
			LOG.trace("CacheUpdateUtil: Leaving reloadFabricCache after updating cache: fabrics {0}", new Object[]{fabricInfoMap});
		} else {
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		} 
	}
	
	/**
	 * Gets the switch detailsby id.
	 *
	 * @param swId the sw id
	 * @return the switch detailsby id
	 */
	public SwitchInfo getSwitchDetailsbyId(Integer swId) {
		// Looked up in the switch cache's managed entries, not in the database.
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findManagedSwitch(swId);
	}
	
	/**
	 * Gets the fabric.
	 *
	 * @param fabricId the fabric id
	 * @return the fabric
	 */
	private FabricInfo getFabric(Integer fabricId) {
		// Reads the fabric cache by fabric id; deleteSwitch uses the result for the fabric GUID.
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		return fabricsCache.findOne(fabricId);
	}
	
	/**
	 * Reload switch cache.
	 *
	 * @param switchesInfoMap the switches info map
	 */
	private void reloadSwitchCache(Map<SwitchInfoKey, SwitchInfo> switchesInfoMap) {
		LOG.trace("CacheUpdateUtil: Entering reloadSwitchCache with switches {0}", new Object[]{switchesInfoMap});
		// Same lock guard as reloadFabricCache; the whole map, keyed by (switch id, fabric id), is
		// saved in one call.
		if(isCacheLocked()) {
			SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			switchesCache.save(switchesInfoMap);
			LOG.trace("CacheUpdateUtil: Leaving reloadSwitchCache after updating cache: switches {0}", new Object[]{switchesInfoMap});
		} else {
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		} 
	}
	
	/**
	 * Reload switch port cache.
	 *
	 * @param switchePortsInfoMap the switche ports info map
	 */
	private void reloadSwitchPortCache(Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap) {
		LOG.trace("CacheUpdateUtil: Entering reloadSwitchPortCache with switch ports {0}", new Object[]{switchePortsInfoMap});
		// Same lock guard; the map is keyed by (switch port id, fabric id).
		if(isCacheLocked()) {
			SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext().getBean(SwitchPortInfoRepository.class);
			switchePortCache.save(switchePortsInfoMap);
			LOG.trace("CacheUpdateUtil: Leaving reloadSwitchPortCache with switch ports {0}", new Object[]{switchePortsInfoMap});
		} else {
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		}
	}

	
	/**
	 * Reload gige port cache.
	 *
	 * @param gigePortsInfoMap the gige ports info map
	 */
	private void reloadGigePortCache(Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap) {
		LOG.trace("CacheUpdateUtil: Entering reloadGigePortCache with gige ports {0}", new Object[]{gigePortsInfoMap});
		// Same lock guard; gige entries share the switch port key type.
		if(isCacheLocked()) {
			GigePortInfoRepository gigePortsCache = DiscoveryContextManager.getAppContext().getBean(GigePortInfoRepository.class);
			gigePortsCache.save(gigePortsInfoMap);
			LOG.trace("CacheUpdateUtil: Leaving reloadGigePortCache with gige ports {0}", new Object[]{gigePortsInfoMap});
		} else {
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		}
	}
	
	/**
	 * Gets the device port by id.
	 *
	 * @param devicePortId the device port id
	 * @return the device port by id
	 */
	private DevicePortInfo getDevicePortById(Integer devicePortId) {
		// Cache lookup by device port id.
		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		return devicePortsCache.findById(devicePortId);
	}
	
	/**
	 * Gets the device port by WWN.
	 *
	 * @param portWWN the port WWN
	 * @return the device port by WWN
	 */
	private DevicePortInfo getDevicePortByWWN(String portWWN) {
		// Cache lookup by WWN, filtered through DiscoverySwitchesCache.findManagedDevicePort
		// before it is returned.
		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		return com.obroren.dcm.san.cache.DiscoverySwitchesCache.findManagedDevicePort(devicePortsCache.findByWwn(portWWN));
	}


    private void reloadDevicePortCache(final Map<Integer, DevicePortInfo> devicePortsMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadDevicePortCache with device ports {0}", new Object[] { devicePortsMap });
        // Same lock guard; device ports are keyed by id alone.
        if (isCacheLocked()) {
            DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(
                DevicePortInfoRepository.class);
            devicePortsCache.save(devicePortsMap);
            LOG.trace("CacheUpdateUtil: Leaving reloadDevicePortCache with device ports {0}", new Object[] { devicePortsMap });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    private void reloadDeviceEnclosureCache(final Map<Integer, DeviceEnclosureInfo> deviceEnclosureDetailsMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadDeviceEnclosureCache with device enclosures {0}", new Object[] { deviceEnclosureDetailsMap });
        // Unlike the other reload methods, this one does not call isCacheLocked, so enclosure
        // entries can be saved outside a fabric lock.
        DeviceEnclosureInfoRepository deviceEnclosureCache = DiscoveryContextManager.getAppContext().getBean(
            DeviceEnclosureInfoRepository.class);
        deviceEnclosureCache.save(deviceEnclosureDetailsMap);
        LOG.trace("CacheUpdateUtil: Leaving reloadDeviceEnclosureCache with device enclosures {0}", new Object[] { deviceEnclosureDetailsMap });

    }

    private void reloadIslCache(final Map<Integer, IslConnectionInfo> islConnectionsInfoMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadIslCache with ISL connections {0}", new Object[] { islConnectionsInfoMap });
        // Same lock guard; ISL entries are keyed by connection id.
        if (isCacheLocked()) {
            IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext().getBean(
                IslConnectionInfoRepository.class);

            islConnectionInfoCache.save(islConnectionsInfoMap);
            LOG.trace("CacheUpdateUtil: Leaving  reloadIslCache with ISL connections {0}", new Object[] { islConnectionsInfoMap });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    private void reloadFporttrunkCache(final Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadFporttrunkCache with ISL connections {0}", new Object[] { fPortTrunkConnectionsMap });
        // Same lock guard; trunk entries are keyed by connection id.
        if (isCacheLocked()) {
            FportTrunkConnectionsRepository fportTrunkConnectionsCache = DiscoveryContextManager.getAppContext().getBean(
                FportTrunkConnectionsRepository.class);

            fportTrunkConnectionsCache.save(fPortTrunkConnectionsMap);
            LOG.trace("CacheUpdateUtil: Leaving  reloadFporttrunkCache with ISL connections {0}", new Object[] { fPortTrunkConnectionsMap });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    private void reloadExtnTunnelCache(Map<Integer, ExtnTunnelInfo> tunnelInfoMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadExtnTunnelCache with tunnel connections {0}", new Object[] { tunnelInfoMap });
        // Same lock guard; tunnel entries are keyed by tunnel id.
        if (isCacheLocked()) {
            ExtnTunnelInfoRepository tunnelCache = DiscoveryContextManager.getAppContext().getBean(ExtnTunnelInfoRepository.class);
            tunnelCache.save(tunnelInfoMap);
            LOG.trace("CacheUpdateUtil: Leaving  reloadExtnTunnelCache with tunnel connections {0}", new Object[] { tunnelInfoMap });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    private IslConnectionInfo getIslConnectionById(int islconnectionId) {
        IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext().getBean(IslConnectionInfoRepository.class);
        // Cache lookup by ISL connection id.
        return islConnectionInfoCache.findById(islconnectionId);
    }


    public void insertFabric(int fabId) {

        LOG.trace("Cache :Entering  In insertFabric cache for fabric ID ", new Object[] { fabId });

        // Reads the fabric through ipm and saves it under fabId, with no lock check. A missing row
        // is logged at trace and nothing is written.
        FabricInfo fabricInfo = ipm.getFabricInfo(fabId);
        LOG.trace("Cache : Going to insert fabric details  {0} for fabric ID {1}", new Object[] { fabId, fabricInfo });

        if (fabricInfo != null) {
            LOG.debug("Cache : Updating fabrics cache for fabric Unmonitor task for fabric ID:{0} ", new Object[] { fabId });
            FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
            fabricsCache.save(fabId, fabricInfo);
            LOG.info("Inserting fabric to cache with id {0}", new Object[] { fabId });

        } else {
            LOG.trace("Cache : FabricInfo is null while inserting fabric  for fabric ID : {0}", new Object[] { fabId });
        }
        LOG.trace("Cache :Leaving  In insertFabric cache for fabric ID ", new Object[] { fabId });

    }

    public void insertSwitch(int switchId, int fabricId) {
        LOG.trace("Cache :Entering In insertSwitch cache for switchId {0} and fabricId {1}  ", new Object[] { switchId, fabricId });
        SwitchInfoExample swExample = new SwitchInfoExample();
        // Loads the one switch row matching both switch id and fabric id, then saves it without a
        // lock check.
        swExample.createCriteria().andIdEqualTo(switchId).andFabricIdEqualTo(fabricId);

        Map<SwitchInfoKey, SwitchInfo>   switchDetailsMap = ipm.getSwtchesByCriteria(swExample);
        if (switchDetailsMap != null && !switchDetailsMap.isEmpty()) {
            SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
            switchesCache.save(switchDetailsMap);
            LOG.info("Inserting switch records to cache {0}", new Object[] { switchDetailsMap.keySet() });
        }
        LOG.trace("Cache :Leaving insertSwitch cache for switchId {0} and fabricId {1}", new Object[] { switchId, fabricId });
    }


    public void deleteSwitch(int switchId, int fabricId) {
        LOG.trace("CacheUpdateUtil: Entering deleteSwitch with id {0} and fabricId {1}", new Object[] { switchId, fabricId });
        // Removes the switch entry first, then its switch ports, gige ports, and every ISL, SAN,
        // IFL and F-port trunk connection tied to it in this fabric. Finally it reloads the
        // fabric's device ports from the database. The helpers it calls carry no lock check of
        // their own, so this one check covers them all.
        if (isCacheLocked()) {
            deleteSwitchFromCache(switchId, fabricId);
            deleteSwitchPorts(switchId, fabricId);
            deleteGigePorts(switchId, fabricId);
            deleteIslConnections(switchId, fabricId);
            deleteSanConnections(switchId, fabricId);
            deleteIflConnections(switchId, fabricId);
            deleteFportTrunkConnections(switchId, fabricId);
            // Read after all the deletions have run. The fabric must be in the fabric cache so its
            // GUID can drive the device port reload.
            FabricInfo fabric = getFabric(fabricId);
            // update device port cache for the fabric impacted by removal of
            // SWITCH
            updateDevicePortCacheByFabricGuid(fabric.getGuid());
            LOG.info("Deleted switch entry from cache with switch id {0} and fabric id {1}", new Object[] { switchId, fabricId });
            LOG.trace("Cache :Leaving  In deleteSwitch with id {0} and fabricId {1}", new Object[] { switchId, fabricId });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    public void deleteSwitch(int switchId) throws IllegalAccessException {
        LOG.trace("CacheUpdateUtil: Entering deleteSwitch with id {0}", new Object[] { switchId });
        // A switch id can appear in several fabrics. This form resolves the fabric only when
        // exactly one cached entry exists: none does nothing, and two or more throws
        // IllegalAccessException before anything is deleted.
        if (isCacheLocked()) {
            SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
            List<SwitchInfo> switches = switchesCache.getAllSwitches(switchId);
            if (switches != null && !switches.isEmpty()) {
                // check there is more than one switch impacted with deleted
                // switch id
                if (switches.size() > 1) {
                    throw new IllegalAccessException(" More than one switch record exit for given switch id " + switchId);
                }
                // Ideally expected only one switch record in this case now we
                // delete switch from cache
                SwitchInfo sw = switches.get(0);
                // The delegate repeats the lock check, which passes because this thread already
                // holds a lock.
                deleteSwitch(sw.getId(), sw.getFabricId());
            }
            LOG.trace("Cache :Leaving  In deleteSwitch with id {0}", new Object[] { switchId });

        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }


    public void deleteSwitchPortsAndConnections(final List<SwitchPortInfoKey> switchPortKeys) {
        LOG.trace("CacheUpdateUtil: Entering deleteSwitchPortsAndConnections with keys {0}", new Object[] { switchPortKeys });
        // Port entries are deleted before their connections. The connection deletes use only the
        // switch port ids from the keys, so they still work once the ports are gone.
        if (isCacheLocked()) {
            deleteSwitchPorts(switchPortKeys);
            deleteConnectionByPortKeys(switchPortKeys);
            LOG.trace("CacheUpdateUtil :Leaving  In deleteSwitchPortsAndConnections with keys {0}", new Object[] { switchPortKeys });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }


    public void deleteSwitchPorts(final List<SwitchPortInfoKey> switchPortKeys) {

        LOG.trace("CacheUpdateUtil: Entering deleteSwitchPorts with keys {0}", new Object[] { switchPortKeys });
        if (isCacheLocked()) {
            SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext().getBean(SwitchPortInfoRepository.class);
            // Deletes by composite key. Connections of these ports are left unless the caller uses
            // deleteSwitchPortsAndConnections.
            switchePortCache.deleteAll(switchPortKeys);
            LOG.trace("CacheUpdateUtil :Leaving  In deleteSwitchPorts with keys {0}", new Object[] { switchPortKeys });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    private void deleteConnectionByPortKeys(final List<SwitchPortInfoKey> switchPortKeys) {
        LOG.trace("CacheUpdateUtil: Entering deleteConnectionByPortKeys with keys {0}", new Object[] { switchPortKeys });
        // Keys are reduced to switch port ids and de-duplicated, so the fabric part of each key
        // plays no role in the connection lookups.
        Set<Integer> switchPortIds = switchPortKeys.stream().map(SwitchPortInfoKey::getSwitchPortId).collect(Collectors.toSet());
        deleteIslConnectionsBySwitchPorts(switchPortIds);
        deleteIflConnectionsBySwitchPorts(switchPortIds);
        deleteSanConnectionsBySwitchPorts(switchPortIds);
        deleteFPortTrunksBySwitchPorts(switchPortIds);
        LOG.trace("CacheUpdateUtil :Leaving  In deleteConnectionByPortKeys with keys {0}", new Object[] { switchPortKeys });
    }

    private void deleteIslConnectionsBySwitchPorts(Set<Integer> switchPortIds) {
        LOG.trace("CacheUpdateUtil: Entering deleteIslConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });
        List<IslConnectionInfo> islConnections = new ArrayList<>();
        IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext().getBean(
            IslConnectionInfoRepository.class);
        // Finds ISLs referencing any of the ports, with a repository query by port id.
        islConnections = islConnectionInfoCache.getIslConnectionsBySwitchPortIds(switchPortIds);
        if (islConnections != null && !islConnections.isEmpty()) {
            LOG.debug("CacheUpdateUtil: Islconnection count {0} for switche port ids {0}", new Object[] { islConnections.size(), switchPortIds });
            // A set so an ISL matched through both of its ports is deleted once.
            Set<Integer> islConnectionIds = islConnections.stream().map(IslConnectionInfo::getId).collect(Collectors.toSet());
            islConnectionInfoCache.deleteAll(islConnectionIds);
            LOG.debug("CacheUpdateUtil: Deleted islconnections for switche port ids {0}", new Object[] { islConnectionIds, switchPortIds });
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteIslConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });

    }

    private void deleteIflConnectionsBySwitchPorts(Set<Integer> switchPortIds) {
        LOG.trace("CacheUpdateUtil: Entering deleteIflConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });
        List<IflConnection> iflConnections = new ArrayList<>();
        IflConnectionRepository iflConnectionCache = DiscoveryContextManager.getAppContext().getBean(IflConnectionRepository.class);
        // Finds IFL connections referencing any of the ports.
        iflConnections = iflConnectionCache.getIflConnectionsBySwitchPortIds(switchPortIds);
        if (iflConnections != null && !iflConnections.isEmpty()) {
            LOG.debug("CacheUpdateUtil: Iflconnection count {0} for switche port ids {0}", new Object[] { iflConnections.size(), switchPortIds });
            Set<Integer> iflConnectionIds = iflConnections.stream().map(IflConnection::getId).collect(Collectors.toSet());
            iflConnectionCache.deleteAll(iflConnectionIds);
            LOG.debug("CacheUpdateUtil: Deleted iflconnections for switche port ids {0}", new Object[] { iflConnectionIds, switchPortIds });
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteIflConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });

    }

    private void deleteSanConnectionsBySwitchPorts(Set<Integer> switchPortIds) {
        LOG.trace("CacheUpdateUtil: Entering deleteSanConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });
        List<SanConnection> sanConnections = new ArrayList<>();
        SanConnectionsRepository sanConnectionCache = DiscoveryContextManager.getAppContext().getBean(SanConnectionsRepository.class);
        // Finds SAN connections referencing any of the ports.
        sanConnections = sanConnectionCache.getSanConnectionsBySwitchPortIds(switchPortIds);
        if (sanConnections != null && !sanConnections.isEmpty()) {
            LOG.debug("CacheUpdateUtil: sanConnections count {0} for switche port ids {0}", new Object[] { sanConnections.size(), switchPortIds });
            Set<Integer> sanConnectionIds = sanConnections.stream().map(SanConnection::getId).collect(Collectors.toSet());
            sanConnectionCache.deleteAll(sanConnectionIds);
            LOG.debug("CacheUpdateUtil: Deleted sanConnections for switche port ids {0}", new Object[] { sanConnectionIds, switchPortIds });
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteSanConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });
    }

    private void deleteIslConnections(int switchId, int fabricId) {

        LOG.trace("CacheUpdateUtil: Entering deleteIslConnections with switch id  {0} and fabric id {1}", new Object[] { switchId, fabricId });

        IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext().getBean(IslConnectionInfoRepository.class);
        Set<Integer> islConnectionIds = null;
        int connectionCount = 0;
        List<IslConnectionInfo> islConnections = new ArrayList<>();

        // Both directions are gathered: ISLs where the switch is the source and ISLs where it is
        // the destination.
        List<IslConnectionInfo> srcIslConnections = islConnectionInfoCache.findBySourceSwitchIdAndFabricId(switchId, fabricId);
        List<IslConnectionInfo> dstIslConnections = islConnectionInfoCache.findByDestSwitchIdAndFabricId(switchId, fabricId);

        if (srcIslConnections != null && !srcIslConnections.isEmpty()) {
            islConnections.addAll(srcIslConnections);
        }

        if (dstIslConnections != null && !dstIslConnections.isEmpty()) {
            islConnections.addAll(dstIslConnections);
        }


        if (!islConnections.isEmpty()) {
            // A set removes the double entry for an ISL that shows up in both lists, for example
            // one running from the switch to itself. deleteAll then gets each id once and the
            // logged count is exact.
            islConnectionIds = islConnections.stream().map(IslConnectionInfo::getId).collect(Collectors.toSet());
            islConnectionInfoCache.deleteAll(islConnectionIds);
            connectionCount = islConnectionIds.size();
        }

        LOG.trace("CacheUpdateUtil: Leaving deleteIslConnections with switch id  {0} , fabric id {1} and ISL connection count {2}",
            new Object[] { switchId, fabricId, connectionCount });

    }

    private void deleteSanConnections(int switchId, int fabricId) {

        LOG.trace("CacheUpdateUtil: Entering deleteSanConnections with switch id  {0} and fabric id {1}", new Object[] { switchId, fabricId });

        SanConnectionsRepository sanConnectionCache = DiscoveryContextManager.getAppContext().getBean(SanConnectionsRepository.class);
        List<SanConnection> sanConnections = new ArrayList<>();
        int connectionCount = 0;        
        // SAN connections are gathered where the switch is the source and where it is the
        // destination.
        List<SanConnection> agSanConnections = sanConnectionCache.findBySourceSwitchIdAndFabricId(switchId, fabricId);
        List<SanConnection> swSanConnections = sanConnectionCache.findByDestinationSwitchIdAndFabricId(switchId, fabricId);

        if (agSanConnections != null && !agSanConnections.isEmpty()) {
            sanConnections.addAll(agSanConnections);
        }

        if (swSanConnections != null && !swSanConnections.isEmpty()) {
            sanConnections.addAll(swSanConnections);
        }

        Set<Integer> sanConnectionIds = null;
        if (!sanConnections.isEmpty()) {
            // De-duplicated as with ISLs before the single deleteAll call.
            sanConnectionIds = sanConnections.stream().map(SanConnection::getId).collect(Collectors.toSet());
            sanConnectionCache.deleteAll(sanConnectionIds);
            connectionCount = sanConnectionIds.size();
        }


        LOG.trace("CacheUpdateUtil: Leaving deleteSanConnections with switch id  {0} , fabric id {1} and SAN connection count {2}",
            new Object[] { switchId, fabricId, connectionCount });
    }

    private void deleteGigePorts(int switchId, int fabricId) {

        LOG.trace("CacheUpdateUtil: Entering deleteGigePortsBySwitchId with fabrics {0} and fabric {1}", new Object[] { switchId, fabricId });

        GigePortInfoRepository gigePortsCache = DiscoveryContextManager.getAppContext().getBean(GigePortInfoRepository.class);
        // Gige ports of the logical switch in this fabric. Each key pairs the gige port id with
        // its fabric id, the same key type the switch port cache uses.
        List<GigePortInfo> gigePorts = gigePortsCache.findByVirtualSwitchIdAndFabricId(switchId, fabricId);
        int portCount = 0;
        if (gigePorts != null && !gigePorts.isEmpty()) {
            List<SwitchPortInfoKey> portKeys = new ArrayList<>();
            for (GigePortInfo gigePortInfo : gigePorts) {
                SwitchPortInfoKey gigePortKey = new SwitchPortInfoKey(gigePortInfo.getId(), gigePortInfo.getFabricId());
                portKeys.add(gigePortKey);
            }
            gigePortsCache.deleteAll(portKeys);
            portCount = portKeys.size();
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteGigePortsBySwitchId with fabrics {0} and fabric {1} with gige port count {2}",
            new Object[] { switchId, fabricId, portCount });

    }




	// Every Fabric gets its own instance of the lock object, dictionary maintains fabric id as primary key

	private void deleteSwitchPorts(int switchId, int fabricId) {
		LOG.trace("CacheUpdateUtil: Entering deleteSwitchPorts with switch {0} and fabric {1}", new Object[] { switchId,fabricId});

		SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext().getBean(SwitchPortInfoRepository.class);
		// Switch ports of the logical switch in this fabric, read from the cache.
		List<SwitchPortInfo> swPorts = switchePortCache.findByVirtualSwitchIdAndFabricId(switchId, fabricId);
		int deletedCount = 0;
		if (!(swPorts == null || swPorts.isEmpty())) {
			List<SwitchPortInfoKey> portKeys = new ArrayList<>();
			for (SwitchPortInfo switchPortInfo : swPorts) {
				// intValue unboxes the Integer id and fabric id for the int key constructor.
				SwitchPortInfoKey swPortKey = new SwitchPortInfoKey(switchPortInfo.getId().intValue(),
						switchPortInfo.getFabricId().intValue());
				portKeys.add(swPortKey);
			}
			//Deleting switch port keys
			switchePortCache.deleteAll(portKeys);
			deletedCount = portKeys.size();
		}
		LOG.trace("CacheUpdateUtil: Leaving deleteSwitchPorts with switch {0} and fabric {1} with switch port count {2}", new Object[] { switchId,fabricId,deletedCount});
	}

	private void deleteSwitchFromCache(int switchId, int fabricId) {
		LOG.trace("CacheUpdateUtil: Entering deleteSwitchFromCache with switch {0} and fabric {1}", new Object[] { switchId,fabricId});

		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		// The switch entry is keyed by (switchId, fabricId), so entries for the same switch id in
		// other fabrics are untouched.
		SwitchInfoKey swKey = new SwitchInfoKey(switchId, fabricId);
		switchesCache.delete(swKey);

		LOG.trace("CacheUpdateUtil: Leaving deleteSwitchFromCache with switch {0} and fabric {1}", new Object[] { switchId,fabricId});
	}

	public void deleteFabric(int fabricId) {
		LOG.trace("CacheUpdateUtil: Entering deleteFabric with id {0}", new Object[] { fabricId });
		// Removes only the fabric entry and its device ports. Switches and switch ports of the
		// fabric stay unless they are deleted separately.
		if(isCacheLocked())		{
			deleteFabricByFabricId(fabricId);
			deleteDevicePortsByFabricId(fabricId);
			LOG.info("Deleted fabric entry from cache with fabric id {0}", new Object[] {fabricId});
			LOG.trace("Cache :Leaving  In deleteFabric with id {0}", new Object[] { fabricId });
		} else	{
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		}
	}

	private void deleteFabricByFabricId(int fabricId) {
		LOG.trace("CacheUpdateUtil: Entering deleteFabricByFabricId with fabric id {0}", new Object[] { fabricId });
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		fabricsCache.delete(fabricId);
		LOG.trace("CacheUpdateUtil: Leaving deleteFabricByFabricId with fabric id {0}", new Object[] { fabricId });
	}

	private void deleteDevicePortsByFabricId(int fabricId)	{
		LOG.trace("CacheUpdateUtil: Entering deleteDevicePortsByFabricId with fabric id  {0}", new Object[] { fabricId });
		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		// Every device port cached for the fabric is collected so that one deleteAll removes them
		// all.
		List<DevicePortInfo> devicePorts = devicePortsCache.findByFabricId(fabricId);
		int devicePortCount = 0;
		Set<Integer> devicePortIds = null;
		if (!(devicePorts == null || devicePorts.isEmpty())) {
			// collecting all device port keys, under one fabric to delete them at once
			devicePortIds = devicePorts.stream().map(DevicePortInfo::getId).collect(Collectors.toSet());
			devicePortsCache.deleteAll(devicePortIds);
			devicePortCount = devicePortIds.size();

		}
		LOG.trace("CacheUpdateUtil: Leaving deleteDevicePortsByFabricId with fabric id {0} and port count {1}", new Object[] { fabricId, devicePortCount });
	}

	private void deleteIflConnections(int switchId, int fabricId)	{
		LOG.trace("CacheUpdateUtil: Entering deleteIflConnections with switch id  {0} and fabric id {1}", new Object[] { switchId,fabricId });
		IflConnectionRepository iflConnectionsCache = DiscoveryContextManager.getAppContext().getBean(IflConnectionRepository.class);
		List<IflConnection>	iflConnections = new ArrayList<>();
		int connctionCount = 0;
		// Gathers connections where the switch is on the backbone side or the edge side in this
		// fabric.
		List<IflConnection> bbIflConnections = iflConnectionsCache.findByBbSwitchIdAndBbFabricId(switchId, fabricId);
		List<IflConnection> edgeIflConnections = iflConnectionsCache.findByEdgeSwitchIdAndEdgeFabricId(switchId, fabricId);
		if (!(edgeIflConnections == null || edgeIflConnections.isEmpty())) {
			iflConnections.addAll(edgeIflConnections);
		}
		if (!(bbIflConnections == null || bbIflConnections.isEmpty())) {
			iflConnections.addAll(bbIflConnections);
		}
		Set<Integer> iflConnectionIds =null;
		if (!iflConnections.isEmpty()) {
			// A set so a connection matched on both sides is deleted once.
			iflConnectionIds = iflConnections.stream().map(IflConnection::getId).collect(Collectors.toSet());
			iflConnectionsCache.deleteAll(iflConnectionIds);
			connctionCount =iflConnectionIds.size();
		}
		LOG.trace("CacheUpdateUtil: Leaving deleteIflConnections with switch id  {0} , fabric id {1} and IFL connection count {2}", new Object[] {switchId, fabricId, connctionCount });
	}

	private void deleteFportTrunkConnections(int switchId, int fabricId)	{
		LOG.trace("CacheUpdateUtil: Entering deleteFportTrunkConnections with switch id  {0} and fabric id {1}", new Object[] { switchId,fabricId });
		FportTrunkConnectionsRepository fportTrunkConnectionsCache = DiscoveryContextManager.getAppContext().getBean(FportTrunkConnectionsRepository.class);
		int connctionCount = 0;
		// Only trunks with this switch as the source are found and deleted.
		List<FportTrunkConnectionInfo> fPortTrunkConnections = fportTrunkConnectionsCache.findBySourceSwitchIdAndFabricId(switchId, fabricId);
		Set<Integer> fPortTrunkConnectionIds =null;
		if (!(fPortTrunkConnections == null || fPortTrunkConnections.isEmpty())) {
			// collecting all fport connection keys, under one fabric, to delete them at once
			fPortTrunkConnectionIds = fPortTrunkConnections.stream().map(FportTrunkConnectionInfo::getId).collect(Collectors.toSet());
			fportTrunkConnectionsCache.deleteAll(fPortTrunkConnectionIds);
			connctionCount =fPortTrunkConnectionIds.size();
		}
			LOG.trace("CacheUpdateUtil: Leaving deleteFportTrunkConnections with switch id  {0} , fabric id {1} and Fport Trunk connection count {2}", new Object[] {switchId, fabricId, connctionCount });
	}

	private DevicePortInfo getDevicePortByGuid(UUID portGuid)	{

		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		// Cache lookup by device port GUID.
		return devicePortsCache.findByGuid(portGuid);
	}

	public SwitchPortInfo getSwitchPortById(int portId)	{

		SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext().getBean(SwitchPortInfoRepository.class);
		// Looked up among the switch port cache's managed entries.
		return switchePortCache.findManagedSwitchPortById(portId);
	}

	/** Update Switch Port cache by DEVICE_PORT_ID when the device port is deleted
	 * @param devicePortId
	 * @throws CacheException
	 */
    public void updateCacheByDevicePortOnDelete(Integer devicePortId) throws CacheException {

    	// Refreshes only the switch port the deleted device port was attached to, and does not
    	// reload the device port itself. Because the lookup reads the device port from the cache,
    	// this must run before that entry is removed.
    	LOG.trace("CacheUpdateUtil: Entering updateCacheByDevicePortOnDelete with  devicePortId {0}", new Object[] {devicePortId});

		Stopwatch s = new Stopwatch();
		s.start();
		updateSwitchPortCacheByDevicePortId(devicePortId);
		s.stop();
		LOG.debug("CacheUpdateUtil: Updating DEVICE_PORT entity related cache took  {0} ms", new Object[] { s.getTime() });

		LOG.trace("CacheUpdateUtil: Leaving updateCacheByDevicePortOnDelete with  devicePortId {0}", new Object[] {devicePortId});
	}

	/** Update Switch Port and device port caches of the fabric with the given id
	 * @param fabricId
	 * @throws RuntimeException when the fabric is not found in the cache
	 */
	public void updatePortCacheByZoneAlias(int fabricId) {

		// The fabric is resolved through the fabric cache. Unlike the other id-based updaters, a
		// missing fabric is logged at error and throws RuntimeException.
		LOG.trace("CacheUpdateUtil: Entering updateSwPortAndDevicePortCache with fabric id {0}", new Object[] {fabricId});

		FabricInfo fabric = findFabricDetailsbyId(fabricId);

		if (fabric != null ) {

			Stopwatch s = new Stopwatch();
			s.start();
			UUID fabricGuid = fabric.getGuid();
			updatePortCachesByFabric(fabricGuid);
			s.stop();
			LOG.debug("CacheUpdateUtil: Updating updateSwPortAndDevicePortCache for fabric {0} took  {1} ms",
				new Object[] { fabricId, s.getTime() });
		}
		else {
			LOG.error("CacheUpdateUtil: Error in finding fabric in cahe for fabric id : {0} " , new Object[]{fabricId});
			throw new RuntimeException("Error in finding fabric in cahe for fabric id " + fabricId);
		}
	}

    /**
     * Extends Exception only so that constructing one records the stack of the constructing
     * thread, which the logger can print as where a lock was taken or released. It also carries
     * the fabric ids held, the creation time used for every age check, a logged flag and the
     * caller frame.
     */
    private static class StackTrace extends Exception {
		private static final long serialVersionUID = 1L;
		/**
		 * Set at construction; every duration check in the monitor and in unlock measures from
		 * here.
		 */
		private final java.util.Date creationTime = new java.util.Date();
		private boolean logged = false;
		/**
		 * Insertion-ordered. Values are FabricKeyLocks in a real holder record, and null in the
		 * reporting copies built by the monitor and by unlock.
		 */
		private Map<Integer, Lock> fabricLocks = new LinkedHashMap<>();
		private String callerDetails = null;

		StackTrace(String title) {
			super(title);
		}

		java.util.Date getCreationTime() {
			return creationTime;
		}

		void addFabricLock(Integer fabricId, Lock fabricLock) {
			// A null id is ignored, so the map never holds a null key.
			if (fabricId != null)
			{
				fabricLocks.put(fabricId, fabricLock);
			}
		}

		boolean isLogged() {
			// Once true, findNewLongLockedLocks stops returning this record; only
			// logLongLockedLocks sets it.
			return logged;
		}

		void setLogged(boolean b) {
			logged = b;
		}

		/**
		 * Returns the live key set, not a copy, so it grows as lock adds fabrics. unlock compares
		 * it with Set.equals.
		 */
		public Set<Integer> getFabricIds(){
			return fabricLocks.keySet();
		}

		public String getCallerDetails() {
			return callerDetails;
		}

		public void setCallerDetails(String callerDetails) {
			this.callerDetails = callerDetails;
		}

		@Override
		public String toString()
		{
			// Example output: "Fabric IDs: [3, 5], Caller Details: ..., Creation Time: ...". The
			// caller part is omitted when no caller was recorded.
			StringBuilder builder = new StringBuilder();
			builder.append("Fabric IDs: "+getFabricIds());
			if(callerDetails != null) {
				builder.append(", Caller Details: "+callerDetails);
			}
			builder.append(", Creation Time: "+creationTime);

			return builder.toString();
		}
	}

    /**
     * A fair ReentrantLock for one fabric id, plus a record of its last holder. The record is
     * written by setLockState after a successful tryLock and reset by clearLockState, separately
     * from the lock's real ownership.
     */
    private static class FabricKeyLock extends ReentrantLock {
    	/**
    	 * NEVER_LOCKED until the first setLockState; after that it alternates between LOCKED and
    	 * RELEASED.
    	 */
    	public static enum LockStatus {
			LOCKED, NEVER_LOCKED, RELEASED
    	}
	    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		private int fabricId = -1;
		private Thread lockedThread = null;
		private String lastLockedThreadName = null;
		private long lastLockedThreadId = -1;
		private long lastLockedTime = -1;
		private long lastReleasedTime = -1;
		private long lastLockDuration = -1;
		private LockStatus currentLockStatus = LockStatus.NEVER_LOCKED;

		FabricKeyLock(int fabricId)
		{
			// true selects a fair lock: waiting threads acquire in arrival order, so a steady
			// stream of short holders cannot starve a thread that has been waiting.
			super(true);
			this.fabricId = fabricId;
		}

		public void setLockState() {
			// Called by the new owner right after tryLock succeeds; it records who holds the lock
			// and since when, for toString.
			lockedThread = Thread.currentThread();
			lastLockedThreadName = lockedThread.getName();
			lastLockedThreadId = lockedThread.getId();
			lastLockedTime = System.currentTimeMillis();
			currentLockStatus = LockStatus.LOCKED;
		}

		public void clearLockState() {
			lockedThread = null;
			lastReleasedTime = System.currentTimeMillis();
			// lastLockDuration is release time minus lock time; for example, locked at 1 000 ms
			// and released at 4 500 ms gives 3 500 ms.
			lastLockDuration = lastReleasedTime - lastLockedTime;
			currentLockStatus = LockStatus.RELEASED;
		}

		@Override
		public boolean isLocked() {
			// Overrides ReentrantLock.isLocked to report the bookkeeping status. It therefore
			// turns false after clearLockState even if a thread still owns the underlying lock, as
			// happens after releaseOverDueLocks.
			return (currentLockStatus == LockStatus.LOCKED ? true : false);
		}

		public int getFabricId()
		{
			return fabricId;
		}
		@Override
		public String toString()
		{
			StringBuilder lockBuilder = new StringBuilder();
			lockBuilder.append("FabricKeyLock [Fabric ID: "+fabricId);
			lockBuilder.append(", LockStatus: "+currentLockStatus);
			// A lock never taken prints only its fabric id and status.
			if(currentLockStatus != LockStatus.NEVER_LOCKED)
			{
				lockBuilder.append(", lastLockedThread: "+lastLockedThreadName);
				lockBuilder.append(" [ThreadId: "+lastLockedThreadId+"]");
				lockBuilder.append(", Last Locked Time: "+getDateString(lastLockedTime));
				// Release details appear once the lock has been released at least once, and show
				// the last release even while a later hold is LOCKED.
				if (lastReleasedTime > -1)
				{
					lockBuilder.append(", Last Release Time: "+getDateString(lastReleasedTime));
					lockBuilder.append(", Last Lock Duration: "+lastLockDuration+" ms");
				}
			}

			// lockedThread is set whenever the status is LOCKED, because setLockState writes both
			// together and clearLockState clears both together.
			if(currentLockStatus == LockStatus.LOCKED)
			{
				lockBuilder.append(", Current Thread State: "+lockedThread.getState());
				lockBuilder.append(", Lock Duration: "+ (System.currentTimeMillis()-lastLockedTime)+" ms");
			}

			return lockBuilder.toString();
		}

		/**
		 * Formats an epoch-millisecond value with the shared pattern, for example 2 500 ms past a
		 * second as ".500" in the milliseconds field.
		 */
		private String getDateString(long epoch)
		{
			Date dateTime = new Date(epoch);
			return sdf.format(dateTime);
		}
    }
    
    public void testCache() {
    	CardRepository cardCache = DiscoveryContextManager.getAppContext().getBean(CardRepository.class);
		Card card = cardCache.findByCoreSwitchIdAndSlotNumber(6, (short) 6);
		System.out.println(card);
	}
    
    public void deleteCardCache(Integer physicalSwitchId) {
    	CardRepository cardCache = DiscoveryContextManager.getAppContext().getBean(CardRepository.class);
		// Collects a (core switch id, slot number) key for every card of the physical switch and
		// deletes them in one call; no fabric lock is required.
		List<Card> cards = cardCache.findByCoreSwitchId(physicalSwitchId);
		Set<CardKey> cardKeys = new HashSet<>();
		if (!(cards == null || cards.isEmpty())) {
			for (Card card : cards) {
                CardKey cardKey = new CardKey(card.getCoreSwitchId(), card.getSlotNumber());
                cardKeys.add(cardKey);
            }
           cardCache.deleteAll(cardKeys);
		}
    }

	public void deleteSwitchPortsByIds(List<Integer> portsToDelete) {
		LOG.trace("CacheUpdateUtil: Entering deleteSwitchPortsByIds with keys {0}", new Object[] { portsToDelete });
		// Null or empty input is only logged at trace, without the lock check.
		if (portsToDelete == null || portsToDelete.isEmpty()) {
			LOG.trace("Switch ports ids cant be bull or empty", new Object[] { portsToDelete });
		} else {
			if (isCacheLocked()) {

				SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext()
						.getBean(SwitchPortInfoRepository.class);
				List<SwitchPortInfoKey> switchPortKeys = new ArrayList<>();
				// Port details are read from the cache first because the delete needs composite
				// (id, fabric) keys. Ids not in the cache contribute no key.
				List<SwitchPortInfo> portDetailsByIds = switchePortCache.getSwitchPortDetailsByIds(portsToDelete);
				for (SwitchPortInfo switchPortInfo : portDetailsByIds) {
					SwitchPortInfoKey swPortKey = new SwitchPortInfoKey(switchPortInfo.getId().intValue(),
							switchPortInfo.getFabricId().intValue());
					switchPortKeys.add(swPortKey);
				}
				// Deleting switch port keys and their connections as part of switch port
				// delete operation
				switchePortCache.deleteAll(switchPortKeys);
				// Connections are deleted after the ports, using only the port ids taken from the
				// keys.
				deleteConnectionByPortKeys(switchPortKeys);
			} else {
				throw new IllegalStateException(
						"Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
			}
		}
		LOG.trace("CacheUpdateUtil :Leaving  In deleteSwitchPortsByIds with keys {0}", new Object[] { portsToDelete });
	}

	public void deleteDeviceEnclosures(List<Integer> enclosureIdsToDelete) {
		LOG.trace("CacheUpdateUtil: Entering deleteDeviceEnclosures with enclosure ids {0}", new Object[] {enclosureIdsToDelete});
		DeviceEnclosureInfoRepository deviceEnclosureCache = DiscoveryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepository.class);
		// No lock check; the ids are deleted as given.
		deviceEnclosureCache.deleteAll(enclosureIdsToDelete);
		LOG.trace("CacheUpdateUtil: Leaving deleteDeviceEnclosures with enclosure ids {0}", new Object[] {enclosureIdsToDelete});
	}

	public void deleteDevicePorts(List<Integer> devicePortIdsToDelete) {
		LOG.trace("CacheUpdateUtil: Entering deleteDevicePorts with device port ids {0}", new Object[] {devicePortIdsToDelete});
		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		// No lock check; the ids are deleted as given, and switch ports are not refreshed.
		devicePortsCache.deleteAll(devicePortIdsToDelete);
		LOG.trace("CacheUpdateUtil: Leaving deleteDevicePorts with device port ids {0}", new Object[] {devicePortIdsToDelete});
	}

	/**
	 * Used in warnings when a tryLock times out or an unlock is rejected. It reads the map without
	 * SYNC_LOCK and appends "]," after the lock's own text.
	 */
	private static String getLockedThreadDetails(Integer fabricId) {
		StringBuilder lockBuilder = new StringBuilder();
		FabricKeyLock fabricKeyLock = fabricVsLockedThreads.get(fabricId);
		if (fabricKeyLock != null) {
			lockBuilder.append(fabricKeyLock);
		} else {
			lockBuilder.append("Fabric ID: " + fabricId + " not locked by any thread");
		}
		lockBuilder.append("],");
		return lockBuilder.toString();
	}
}
