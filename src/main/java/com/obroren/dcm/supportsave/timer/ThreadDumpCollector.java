/*
 * Owns the periodic capture schedule as a lazily created singleton. Construction reads two
 * intervals, in hours, from a scheduler.properties classpath resource, and the setters can replace
 * them with millisecond values. schedule() then starts one daemon timer for the thread-info task
 * and another for the thread-dump task. Call the setters before schedule(), because the periods
 * are read only when the timers are created.
 */
package com.obroren.dcm.supportsave.timer;

import com.obroren.dcm.supportsave.tasks.ThreadDumpTask;
import com.obroren.dcm.supportsave.tasks.ThreadInfoTask;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.InputStream;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public class ThreadDumpCollector {

    private static final Logger LOG = LoggerFactory.getLogger(ThreadDumpCollector.class.getName());
    private Properties schedulerProperties = null;
    private String threadDumpIntervalKey = "threaddumpinterval";
    private String threadInfoIntervalKey = "threadinfointerval";
    private long oneMin = 60 * 1000L;
    private long sixtyMin = 60 * oneMin;
    private long threadDumpInterval = 0;
    private long threadInfoInterval = 0;

    public void setThreadDumpInterval(long threadDumpInterval) {
        this.threadDumpInterval = threadDumpInterval;
    }

    public void setThreadInfoInterval(long threadInfoInterval) {
        this.threadInfoInterval = threadInfoInterval;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that happen once.
     */
    private static class ThreadAndHeapDumpCollectorHolder {
        final static ThreadDumpCollector instance = new ThreadDumpCollector();
    }

    public static ThreadDumpCollector getInstance() {
        return ThreadAndHeapDumpCollectorHolder.instance;
    }

    private ThreadDumpCollector() {

        schedulerProperties = new Properties();

        //load the shared properties
        try {
            InputStream inStream = ThreadDumpCollector.class.getResourceAsStream("/scheduler.properties");
            schedulerProperties.load(inStream);
            // Values are whole hours, e.g. threaddumpinterval=2 gives 2 × 3,600,000 = 7,200,000
            // ms. A missing resource, a missing key or a non-integer value throws; the catch logs
            // it, and any interval not yet set stays 0.
            threadDumpInterval = Integer.valueOf(schedulerProperties.getProperty(threadDumpIntervalKey)) * sixtyMin;
            threadInfoInterval = Integer.valueOf(schedulerProperties.getProperty(threadInfoIntervalKey)) * sixtyMin;
        } catch (Exception e) {
            LOG.error("Exception in loading shared details from properties - {0}", e);
        }
    }

    /**
     * Schedules the thread info task (threadInfoInterval) and the thread dump task (threadDumpInterval),
     * each first run 10 s after the call.
     */
    public void schedule() {
        try {
            TimerTask ThreadInfoTimerTask = new ThreadInfoTask();
            // Daemon timers do not keep the JVM alive. Timer rejects a period of 0 or less with
            // IllegalArgumentException, and because both timers share one try, such a failure here
            // also skips the thread-dump timer.
            Timer ThreadInfoTimer = new Timer(true);
            ThreadInfoTimer.scheduleAtFixedRate(ThreadInfoTimerTask, 10 * 1000L, threadInfoInterval);
            LOG.info("Started thread info scheduler...");
            Timer threadDumpTimer = new Timer(true);
            threadDumpTimer.scheduleAtFixedRate(new ThreadDumpTask(), 10 * 1000L, threadDumpInterval);
            LOG.info("Started thread dump scheduler...");

        } catch (Exception e) {
            LOG.error("Exception in scheduling Thread dump collection - {0}", e);
        }
    }
}
