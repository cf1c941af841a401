package com.obroren.dcm.fault.shared.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factory which prefixes threads with the supplied thread name prefix. For each thread the
 * default assigned name is prepended with the threadNamePrefix.
 */
public class FaultThreadFactory implements ThreadFactory {

  private final String threadNamePrefix;
  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

  public FaultThreadFactory(String threadNamePrefix) {
    this.threadNamePrefix = threadNamePrefix;
  }

  @Override
  public Thread newThread(Runnable r) {
    // Keeps the default factory's naming, daemon flag and priority. Only the prefix is added, for
    // example prefix "trap-" gives "trap-pool-1-thread-1".
    Thread t = defaultFactory.newThread(r);
    t.setName(threadNamePrefix + t.getName());
    return t;
  }
}
