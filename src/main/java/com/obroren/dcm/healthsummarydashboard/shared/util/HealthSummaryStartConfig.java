/*
 * On Spring's ready event, loads healthSummaryStart.properties from the classpath, writes the rows
 * built from its keys into two Ignite caches, and then schedules a computation job on one daemon
 * thread at a fixed rate. Seeding finishes before the scheduler exists, so every job run comes
 * after it. The scheduler field is the only state the two listeners share: the ready listener
 * creates it and the context-closed listener shuts it down. The first run starts one interval
 * after the ready event, not at once.
 */
package com.obroren.dcm.healthsummarydashboard.shared.util;

import com.obroren.dcm.domain.model.dashboard.HealthScoreConfig;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.ignite.Ignite;
import org.apache.ignite.IgniteCache;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.event.EventListener;

/**
 * Starts the health summary computation with the program, once the Ignite client node has joined: puts the rows
 * HealthSummaryHandler reads (health_score_config, the SSMP-HLTH-1001 event; healthSummaryStart.properties) where
 * they are absent, and runs HealthSummaryComputationJob on the grid (this node, where the program's Spring context is)
 * every interval.minutes.
 */
@Configuration
public class HealthSummaryStartConfig {

    private static final Logger LOG = LoggerFactory.getLogger(HealthSummaryStartConfig.class);
    /**
     * Passed to every HealthSummaryComputationJob this class creates.
     */
    private static final String JOB_KEY = "HSD";

    /**
     * Null until the ready listener reaches the scheduling step, which is why the stop listener
     * checks it before shutting down.
     */
    private ScheduledExecutorService scheduler;

    @EventListener(ApplicationReadyEvent.class)
    public void startHealthSummaryComputation(ApplicationReadyEvent event) throws IOException {
        // The context must hold an Ignite bean named igniteInstance; without it getBean throws and
        // nothing is seeded or scheduled.
        Ignite ignite = event.getApplicationContext().getBean("igniteInstance", Ignite.class);
        Properties start = new Properties();
        try (InputStream in = HealthSummaryStartConfig.class.getResourceAsStream("/healthSummaryStart.properties")) {
            start.load(in);
        }
        seed(ignite, start);
        // interval.minutes must be present and a whole number, otherwise parseInt throws after
        // seeding has already run; e.g. 15 gives a first run 15 minutes after start, then one
        // every 15 minutes.
        int interval = Integer.parseInt(start.getProperty("interval.minutes"));
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "HealthSummaryComputation");
            // A daemon thread does not keep the JVM alive on its own.
            thread.setDaemon(true);
            return thread;
        });
        // With one thread and a fixed rate, a run longer than the interval delays the next run but
        // never overlaps it.
        scheduler.scheduleAtFixedRate(() -> {
            // Catching here matters because an exception escaping a scheduleAtFixedRate task
            // cancels all later runs; Errors are not caught and would stop the schedule.
            try {
                // forLocal() keeps the job on this node, and call() blocks the scheduler thread
                // until the job returns.
                ignite.compute(ignite.cluster().forLocal()).call(new HealthSummaryComputationJob(JOB_KEY));
            } catch (RuntimeException e) {
                LOG.error("Health Summary Computation JOB failed", e);
            }
        }, interval, interval, TimeUnit.MINUTES);
    }

    @EventListener(ContextClosedEvent.class)
    public void stopHealthSummaryComputation() {
        if (scheduler != null) {
            // shutdownNow interrupts a running job and drops the pending runs.
            scheduler.shutdownNow();
        }
    }

    private static void seed(Ignite ignite, Properties start) {
        IgniteCache<String, HealthScoreConfig> healthScoreConfig = ignite.cache("HealthScoreConfigCache");
        IgniteCache<Integer, AppEvents> appEvents = ignite.cache("AppEventsCache");
        // Keys with neither prefix, such as interval.minutes, are ignored here.
        for (String key : start.stringPropertyNames()) {
            if (key.startsWith("healthscoreconfig.")) {
                HealthScoreConfig config = new HealthScoreConfig();
                config.setName(key.substring("healthscoreconfig.".length()));
                config.setValue(start.getProperty(key));
                // putIfAbsent never overwrites a row already cached under that name, so values
                // already in the grid win over the file.
                healthScoreConfig.putIfAbsent(config.getName(), config);
            } else if (key.startsWith("appevent.")) {
                // The limit of 3 keeps any further '|' in the description, e.g. "A|B|C|D" gives
                // severity A, type B, description "C|D"; a value with fewer than two '|' throws
                // ArrayIndexOutOfBoundsException and stops the seeding at that key.
                String[] row = start.getProperty(key).split("\\|", 3);
                AppEvents appEvent = new AppEvents();
                appEvent.setMessageId(key.substring("appevent.".length()));
                appEvent.setSeverity(row[0]);
                appEvent.setEventType(row[1]);
                appEvent.setDescription(row[2]);
                // Rows are keyed by the message id's hashCode, so a second id with the same hash
                // is skipped by putIfAbsent.
                appEvents.putIfAbsent(appEvent.getMessageId().hashCode(), appEvent);
            }
        }
        LOG.info("Health summary rows seeded where absent");
    }
}
