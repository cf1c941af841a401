package com.obroren.dcm.framework.concurrent.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory of one named thread pool: its threads are named {@code <pool>-<n>}, are not
 * daemons and run at normal priority.
 */
public class ConcurrentThreadFactory implements ThreadFactory {

    private final String poolName;
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public ConcurrentThreadFactory(String poolName) {
        this.poolName = poolName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Numbers start at 1 and getAndIncrement keeps them unique across concurrent calls, so a
        // pool named workers yields workers-1, workers-2.
        Thread thread = new Thread(runnable, poolName + "-" + threadNumber.getAndIncrement());
        thread.setDaemon(false);
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
