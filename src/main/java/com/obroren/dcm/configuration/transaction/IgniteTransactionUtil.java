/*
 * Tracks explicitly started Ignite transactions per thread and watches them for excessive age.
 * startTransaction opens a pessimistic, repeatable-read Ignite transaction and records it in
 * activeTransactions under the calling thread. A later commitTransaction or rollbackTransaction on
 * that same thread removes the record and finishes the transaction, warning when it ran longer
 * than a minute. A second start on a thread that already holds one only logs warnings and leaves
 * the first in place. Class initialization looks up the IgniteSpringBean and starts a daemon timer
 * that drops records of dead threads and reports transactions open a minute or more.
 */
package com.obroren.dcm.configuration.transaction;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.transactions.Transaction;
import org.apache.ignite.transactions.TransactionConcurrency;
import org.apache.ignite.transactions.TransactionIsolation;

/**
 * Provides a manager for the current Ignite transaction.
 */
public class IgniteTransactionUtil
{
    private static final Logger LOG = LoggerFactory.getLogger(IgniteTransactionUtil.class);

    /**
     * Default Ignite transaction timeout in milliseconds: 300,000 ms is 300 s, the same span as
     * the 300-second timeout on the DCM transaction annotations.
     */
    private static final int DEFAULT_TX_TIMEOUT = 300000; // 5 mins
    /**
     * Age in seconds from which long-transaction reports include a stack trace and the monitor
     * stops repeating them.
     */
    private static final int MAX_TXACT_TIME = 240; // 4 mins, in seconds
    /**
     * Age in seconds from which a transaction counts as long, both for the monitor and for the
     * commit and rollback warnings.
     */
    private static final int LOG_LONG_TX_CHECK = 60; // 1 min, in seconds
    private static final int TXACT_CHECK_INTERVAL = 30; // 30 secs, in seconds

    // active transaction per thread; transactions of dead threads are removed by the monitor
    private static Map<Thread, StackTrace> activeTransactions =
        Collections.synchronizedMap(new HashMap<Thread, StackTrace>());

    /**
     * Resolved once during class initialization, before the static block below runs, so the Spring
     * context from SpringContextManager must be available when this class is first used.
     */
    private static final IgniteSpringBean igniteSpringBean =
            SpringContextManager.getAppContext().getBean(IgniteSpringBean.class);

    static 
    {
        LOG.info("Initializing SqlSessionManager", new Object[0]);
        init();
        LOG.info("SqlSessionManager initialized", new Object[0]);
    }
    
    /**
     * Starts the transaction using default timeout.
     */
    static public void startTransaction()
    {
        startTransaction(DEFAULT_TX_TIMEOUT);
    }
    
    /**
     * Starts the transaction with specified timeout.
     * 
     * @param timeout transaction timeout in milliseconds
     */
    static public void startTransaction(long timeout)
    {
        // tx() returns the Ignite transaction already bound to this thread. When one exists
        // without a record here, nothing is recorded, so isInTransaction stays false. A later
        // commitTransaction or rollbackTransaction on this thread then only logs and leaves that
        // transaction to its owner.
        if (!isInTransaction() && igniteSpringBean.transactions().tx() != null)
        {
            // joins the Ignite transaction that the caller's @DCMReadWriteTransaction (Spring) began on this thread;
            // Spring commits or rolls it back
            return;
        }
        if (!isInTransaction())
        {
            // The last argument is the expected number of entries, given as 0; timeout is in
            // milliseconds.
            Transaction igniteTx = igniteSpringBean.transactions().txStart(TransactionConcurrency.PESSIMISTIC,
                    TransactionIsolation.REPEATABLE_READ, timeout, 0);
            String callerDetails = getCallerDetails();
            LOG.debug("Ignite transaction started by caller {0}", new Object[] { callerDetails });
            
            // Because the record is an Exception, it captures the stack at this point, so logging
            // it shows where the transaction was opened.
            StackTrace newTx = new StackTrace("Transaction started. Batch ", timeout, igniteTx);
            newTx.setCallerDetails(callerDetails);
            activeTransactions.put(Thread.currentThread(), newTx);
        }
        else
        {
            // log all Nested transactions 
            StackTrace newTx = new StackTrace("Nested transaction.");
            // No second Ignite transaction is opened: work continues in the outer one, and the
            // nested timeout is only logged. oldTx is present because this thread's entry is
            // removed only by its own commit or rollback, or by the monitor once the thread is
            // dead.
            StackTrace oldTx = activeTransactions.get(Thread.currentThread());
            LOG.warn("IGNITE_TX_WARN: Nested transaction started: ...", new Object[0]);
            LOG.warn("... new transaction: {0}. timeout:{1}", newTx, new Object[] { timeout });
            LOG.warn("... existing transaction started at {0,date,yyyy-MM-dd HH:mm:ss,SSS}: with timeout {1}",
                oldTx, new Object[] { oldTx.getCreationTime(), oldTx.getTimeout() });
        }
    }
    
    /**
     * Commits the current transaction.
     */
    static public void commitTransaction()
    {
        if (isInTransaction())
        {
            // Removing the record before committing means that, even when commit fails, the thread
            // is no longer tracked and its next startTransaction opens a fresh transaction.
            StackTrace tx = activeTransactions.remove(Thread.currentThread());
            Transaction igniteTx = null;
            try
            {   
                if (tx != null)
                {
                    igniteTx = tx.getIgniteTx();
                    igniteTx.commit();
                    igniteTx.close();
                    // Measured after commit and close, so the duration includes the commit itself.
                    long duration = System.currentTimeMillis() - tx.getCreationTime().getTime();
                    
                    long durationInSecs = duration / 1000L;
                    // Whole seconds from integer division. For example, 90,500 ms gives 90 s,
                    // which exceeds 60 but not 240 and logs one warning with the caller, while 250
                    // s also logs the stack of this commit. Exactly 60 s is not reported here,
                    // though the monitor reports it.
                    if (durationInSecs > LOG_LONG_TX_CHECK)
                    {
                        // long transactions
                        if (durationInSecs >= MAX_TXACT_TIME)
                        {
                            StackTrace here = new StackTrace("Long transaction committed.");
                            LOG.warn("IGNITE_TX_WARN: Long transaction committed after {0} milliseconds. "
                                + " Started at {1,date,yyyy-MM-dd HH:mm:ss,SSS}: and timeout {2}", 
                                    tx, new Object[] { duration, tx.getCreationTime(), tx.getTimeout() });
                            LOG.warn("... long transaction committed here:", here, new Object[0]); // trace the long running code path.
                        }
                        else
                        {
                            LOG.warn("IGNITE_TX_WARN: Long transaction committed after {0} milliseconds. "
                                    + " Started by caller {1} at {2,date,yyyy-MM-dd HH:mm:ss,SSS}: and timeout {3}", 
                                    new Object[] { duration, tx.getCallerDetails(), tx.getCreationTime(), tx.getTimeout() });
                        }
                    }
                }
            }
            catch(Exception e)
            {
                LOG.error("Failed to commit transaction started by: ", tx, new Object[0]);
                // either commit or close failed: roll back and close
                if (igniteTx != null)
                {
                    igniteTx.rollback();
                    igniteTx.close();
                }
                // Precise rethrow: the try block throws only unchecked exceptions, so rethrowing
                // the caught Exception needs no throws clause.
                throw e;
            }
        }
        else
        {
            StackTrace newTx = new StackTrace("Commit without active transaction.");
            LOG.warn("IGNITE_TX_WARN: Commit without active transaction: ", newTx, new Object[0]);
        }
    }

    /**
     * Mirrors commitTransaction: the record is removed first, the same 60 and 240 second
     * thresholds decide the warnings, and a call with no recorded transaction is logged at info
     * level.
     */
    static public void rollbackTransaction()
    {
        if (isInTransaction())
        {
            StackTrace tx = activeTransactions.remove(Thread.currentThread());
            Transaction igniteTx = null;
            try
            {
                if (tx != null)
                {
                    igniteTx = tx.getIgniteTx();
                    igniteTx.rollback();
                    long duration = System.currentTimeMillis() - tx.getCreationTime().getTime();
                    long durationInSecs = duration / 1000L;
                    if (durationInSecs > LOG_LONG_TX_CHECK)
                    {
                        // long transactions
                        if (durationInSecs >= MAX_TXACT_TIME)
                        {
                            StackTrace here = new StackTrace("Long transaction aborted.");
                            LOG.warn("IGNITE_TX_WARN: Long transaction aborted after {0} milliseconds. "
                                + "Started at {1,date,yyyy-MM-dd HH:mm:ss,SSS}:", 
                                    tx, new Object[] { duration, tx.getCreationTime() });
                            LOG.warn("... long transaction aborted here:", here, new Object[0]); // trace the long running code path.
                        }
                        else
                        {
                            LOG.warn("IGNITE_TX_WARN: Long transaction aborted after {0} milliseconds. "
                                    + "Started by caller {1} at {2,date,yyyy-MM-dd HH:mm:ss,SSS}:", 
                                    new Object[] { duration, tx.getCallerDetails(), tx.getCreationTime() });
                        }
                    }
                }
            }
            catch(Exception e)
            {
                LOG.error("Failed to rollback transaction started by: ", tx, new Object[0]);
                if (igniteTx != null)
                {
                    igniteTx.close();
                }
                throw e;
            }
        }
        else
        {
            StackTrace newTx = new StackTrace("Rollback without active transaction.");
            LOG.info("IGNITE_TX_WARN: Rollback without active transaction: ", newTx, new Object[0]);
        }
    }

    /**
     * Only transactions recorded by startTransaction count; one begun elsewhere on this thread
     * gives false.
     */
    static public boolean isInTransaction()
    {
        return activeTransactions.containsKey(Thread.currentThread());
    }

    /**
     * Walks the current thread's stack from the innermost frame and returns the first frame whose
     * class name contains none of the three substrings. That is normally the caller of
     * startTransaction, as text such as pkg.Service.save(Service.java:42). The walk skips the
     * Thread frame of getStackTrace and this class's own frames, and returns null when every frame
     * matches.
     */
    private static String getCallerDetails()
    {
        String result = null;
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements != null && elements.length > 0)
        {
            for (StackTraceElement element: elements)
            {
                String className = element.getClassName();
                // These are substring tests, so any class whose name merely contains one of these
                // strings, such as java.lang.ThreadLocal, is skipped as well.
                if (!(className.contains("TransactionsUtil") ||
                      className.contains("IgniteTransactionUtil") ||
                      className.contains("java.lang.Thread")))
                {
                    result = element.toString();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The daemon timer thread does not keep the JVM alive; init runs once, from the static
     * initializer.
     */
    private static void init()
    {
        // initialize the monitor for possible long running or orphan transactions
        Timer timer = new Timer("Ignite Transaction Monitor", true); // create thread as Daemon
        TimerTask task = new TimerTask()
        {
            public void run()
            {
                checkActiveTransactions();
            }
        };
        long period = TXACT_CHECK_INTERVAL * 1000L /* millisecond */;
        // Fixed-delay scheduling: the first check runs 30,000 ms after class initialization, and
        // each later one is scheduled 30,000 ms after the actual start of the previous one.
        timer.schedule(task, period, period);
        LOG.info("Check long ignite transactions: check every {0} sec, log after {1} sec.",
            new Object[] { TXACT_CHECK_INTERVAL, MAX_TXACT_TIME });
    }
    
    /**
     * Orphans are removed first, so threads already dead are dropped from activeTransactions
     * before the long-transaction scan and are not also reported as long.
     */
    private static void checkActiveTransactions()
    {
        Map<Thread, StackTrace> orphanTransactions = findOrphanTransactions();
        if ( ! orphanTransactions.isEmpty() )
        {
            logAndRemoveOrphanTransactions( orphanTransactions );
        }
        
        Map<Thread, StackTrace> longTransactions = findNewLongTransactions();
        if ( ! longTransactions.isEmpty() )
        {
            logLongTransactions(longTransactions);
        }
    }

    /**
     * Returns a snapshot of live records aged 60 s or more that are not yet marked logged. Such a
     * record is reported again on each 30 s check from 60 s until logLongTransactions marks it at
     * 240 s.
     */
    private static Map<Thread, StackTrace> findNewLongTransactions()
    {
        // The shared immutable empty map is returned when nothing qualifies; a HashMap is
        // allocated only on the first hit, and callers only read the result.
        Map<Thread, StackTrace> longTransactions = Collections.emptyMap(); /* note empty map is immutable */
        long now = System.currentTimeMillis();
        // Iterating a synchronizedMap requires holding its lock; otherwise a concurrent start,
        // commit or rollback could change the map mid-iteration.
        synchronized (activeTransactions)
        {
            for (Thread thread : activeTransactions.keySet())
            {
                // get thread's transaction information
                StackTrace transaction = activeTransactions.get(thread);
                // if STACK TRACE is previously logged for a long running Transaction, skip stack trace logging.
                if (!transaction.isLogged())
                {
                    // For example, a record created 75,400 ms before now gives 75 s, which is at
                    // least 60, so it is reported.
                    long duration = (now - transaction.getCreationTime().getTime()) / 1000L; // transaction run time in seconds
                    if (duration >= LOG_LONG_TX_CHECK)
                    {
                        if (longTransactions.isEmpty()) // ensure that only if 'at least one long-running' transaction is found, map is instantiated.
                        {
                            longTransactions = new HashMap<Thread, StackTrace>();
                        }
                        longTransactions.put(thread, transaction);
                    }
                }
            }
        }
        return longTransactions;
    }
    
    private static Map<Thread, StackTrace> findOrphanTransactions()
    {
        Map<Thread, StackTrace> orphanTransactions = Collections.emptyMap(); /* note empty map is immutable */
        synchronized (activeTransactions)
        {
            for (Thread thread : activeTransactions.keySet())
            {
                // A record whose thread has ended can no longer be committed or rolled back
                // through this class, since those methods act on the calling thread.
                if (!thread.isAlive())
                {
                    if (orphanTransactions.isEmpty()) // ensure that only if 'at least one orphan' transaction is found, map is instantiated.
                    {
                        orphanTransactions = new HashMap<Thread, StackTrace>();
                    }
                    orphanTransactions.put(thread, activeTransactions.get(thread));
                }
            }
        }
        return orphanTransactions;
    }

    private static void logAndRemoveOrphanTransactions(Map<Thread, StackTrace> orphanTransactions)
    {
        for (Thread thread : orphanTransactions.keySet())
        {
            StackTrace transaction = orphanTransactions.get(thread);
            LOG.warn("Thread {0} [threadId: {1}] terminated without closing the ignite "
                    + "transaction it started at {2,date,yyyy-MM-dd HH:mm:ss,SSS}:",
                    transaction, new Object[] { thread.getName(), thread.getId(), transaction.getCreationTime() });
            activeTransactions.remove(thread);
        }
    }

    /**
     * Runs outside the lock on the snapshot from findNewLongTransactions; each record's duration
     * is recomputed at log time.
     */
    private static void logLongTransactions(Map<Thread, StackTrace> longTransactions)
    {
        for (Thread thread : longTransactions.keySet())
        {
            StackTrace transaction = longTransactions.get(thread);
            long now = System.currentTimeMillis();
            long duration = (now - transaction.getCreationTime().getTime()); // transaction run time in milliseconds
            long durationInSecs = duration / 1000L;
            Thread.State currentThreadState = thread.getState();
            LOG.warn( "IGNITE_TX_WARN: Transaction started by thread {0} [threadId: {1}] has been open for {2} "
                    + "milliseconds.Current Thread State is {3}. Started by caller {4} at {5,date,yyyy-MM-dd HH:mm:ss,SSS}:",
                    new Object[] { thread.getName(), thread.getId(), duration, 
                    currentThreadState, transaction.getCallerDetails(), transaction.getCreationTime() });
            
            boolean logStackTrace = false; 
            // Example: a record at 130 s whose thread is BLOCKED gets a stack trace but is not
            // marked, so later checks keep reporting it. From 240 s the trace is logged whatever
            // the thread state.
            if (durationInSecs >= MAX_TXACT_TIME  /* for long transactions */
                || currentThreadState == Thread.State.BLOCKED /* for possibly deadlocked threads */ )
            {
                logStackTrace = true;
            }
                
            if (thread.isAlive() && logStackTrace)
            {
                // current execution stack
                StackTrace currentState = new StackTrace("Starting thread's current state");
                // This marker was created on the monitor thread, so its own captured stack is
                // replaced with the target thread's, making the logged trace show where that
                // thread is now.
                currentState.setStackTrace(thread.getStackTrace());
                LOG.warn("Current state of thread {0} [threadId: {1}}]: ", currentState, new Object[] { thread.getName(), thread.getId() }); // trace the long running code path.
            } 
            
            // ensure stacktrace for long running transaction is logged only once.
            if ( durationInSecs >= MAX_TXACT_TIME) 
            {
                // From now on findNewLongTransactions skips this record for as long as it stays in
                // activeTransactions.
                transaction.setLogged(true);
            }
        }
    }

    /**
     * Allows tracking when transaction bounds are created.
     */
    private static class StackTrace extends Exception
    {
        private static final long serialVersionUID = 1L;
        /**
         * Set at construction; for records made by startTransaction this is the transaction start
         * from which every duration is measured.
         */
        private final Date creationTime = new Date();
        private boolean logged = false;
        /**
         * -1 for marker instances made by the one-argument constructor; otherwise the milliseconds
         * given to startTransaction.
         */
        private long timeout = -1 ;
        /**
         * Null for markers; for tracked records, the transaction that commit and rollback finish.
         */
        private Transaction igniteTx = null;
        /**
         * Filled only for records from startTransaction, with the result of getCallerDetails,
         * which may itself be null.
         */
        private String callerDetails = null;

        StackTrace(String title)
        {
            super(title);
        }

        StackTrace(String title, long timeout, Transaction igniteTx)
        {
            super(title);
            this.timeout = timeout;
            this.igniteTx = igniteTx;
        }
        
        public long getTimeout()
        {
            return timeout;
        }
        
        public Transaction getIgniteTx()
        {
            return igniteTx;
        }

        Date getCreationTime()
        {
            return creationTime;
        }

        boolean isLogged()
        {
            return logged;
        }

        void setLogged(boolean b)
        {
            logged = b;
        }

        public String getCallerDetails()
        {
            return callerDetails;
        }

        public void setCallerDetails(String callerDetails)
        {
            this.callerDetails = callerDetails;
        }
    }
}
