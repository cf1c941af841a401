/*
 * Supplies two capture helpers. One runs an external command and collects its combined output as
 * text. The other builds a thread report from the JVM's thread management bean: summary counts and
 * a timestamp, then for each thread a header, any lock it waits on with its owner, and its stack
 * frames with each locked monitor printed under its frame.
 */
package com.obroren.dcm.supportsave.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SharedUtil {

    private static final String NEW_LINE = "\n";
    private static final String INDENT = "    ";

    private final static Logger LOG = LoggerFactory.getLogger(SharedUtil.class.getName());

    public static StringBuilder triggerScript(ProcessBuilder params) throws Exception {
        String cmd = Arrays.toString(params.command().toArray());

        LOG.info("Support Save trigger started for {0}", cmd);
        Process p;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            final ProcessBuilder builder = params;
            // Merging stderr into stdout lets one reader drain all output, so the child cannot
            // stall on a full, unread error pipe.
            builder.redirectErrorStream(true);
            p = builder.start();


            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            // Reading stops at end of stream, which comes when the child closes its output,
            // normally when it exits.
            while (true) {
                line = r.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line + NEW_LINE);
            }
            LOG.debug("Dump Info : {0}", stringBuilder.toString());
        } catch (Exception e) {
            LOG.error("Exception in executing the given command - {0}", e);
        }
        LOG.info("Support Save trigger completed for {0}", cmd);
        return stringBuilder;
    }

    public static StringBuilder getThreadDump() {
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = formatter.format(new Date());
        ThreadMXBean threadMXBean = ManagementFactory.getThreadMXBean();
        builder.append("Total Threads:").append(threadMXBean.getThreadCount()).append(NEW_LINE);
        builder.append("Total Started Threads:").append(threadMXBean.getTotalStartedThreadCount()).append(NEW_LINE);
        builder.append("Total Daemon Threads:").append(threadMXBean.getDaemonThreadCount()).append(NEW_LINE);
        builder.append("Total Peak Threads:").append(threadMXBean.getPeakThreadCount()).append(NEW_LINE);
        builder.append("Timestamp: ").append(timestamp).append(NEW_LINE).append(NEW_LINE);
        // Both flags request locked monitors and ownable synchronizers; dumpThreadInfo uses the
        // monitor data to mark the frames that hold locks.
        ThreadInfo[] allThreads = threadMXBean.dumpAllThreads(true, true);
        for (ThreadInfo threadInfo : allThreads) {
            dumpThreadInfo(threadInfo, builder);
        }
        return builder;
    }

    private static void dumpThreadInfo(ThreadInfo ti, StringBuilder builder) {

        dumpBaseThreadInfo(ti, builder);
        StackTraceElement[] stacktrace = ti.getStackTrace();
        MonitorInfo[] monitors = ti.getLockedMonitors();
        // Keying monitors by locked stack depth lets the frame loop look them up by frame index. A
        // monitor reported at depth -1 has no frame and is never printed.
        Map<Integer, MonitorInfo> monitorStackDepthMap = new HashMap<Integer, MonitorInfo>();
        for (MonitorInfo monitorInfo : monitors) {
            monitorStackDepthMap.put(monitorInfo.getLockedStackDepth(), monitorInfo);
        }

        for (int i = 0; i < stacktrace.length; i++) {
            StackTraceElement ste = stacktrace[i];
            builder.append(ste.toString()).append(NEW_LINE);
            MonitorInfo mi = monitorStackDepthMap.get(i);
            if (mi != null) {
                builder.append(INDENT).append("  - locked ").append(mi).append(NEW_LINE);
            }
        }
        builder.append("\n");
    }

    private static void dumpBaseThreadInfo(ThreadInfo ti, StringBuilder builder) {
        // Header example: Thread:main, threadId:1, threadStateRUNNABLE, then a newline.
        builder.append("Thread:").append(ti.getThreadName()).append(", threadId:").append(ti.getThreadId()).append(", threadState").append(ti.getThreadState()).append(NEW_LINE);
        // The waiting line appears only when getLockName is non-null. The owner clause then
        // extends that line; otherwise a newline ends it, which leaves a blank line after the
        // header for a thread that is not waiting.
        if (ti.getLockName() != null) {
            builder.append(NEW_LINE).append("- waiting on ").append(ti.getLockName());
        }
        if (ti.getLockOwnerName() != null) {
            builder.append(INDENT).append(" owned by ").append(ti.getLockOwnerName()).append(", Id=").
                    append(ti.getLockOwnerId()).append(NEW_LINE);
        } else {
            builder.append(NEW_LINE);
        }
    }
}
