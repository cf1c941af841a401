package com.obroren.dcm.framework.concurrent.common;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionManagement;
import com.obroren.dcm.framework.concurrent.contract.diag.ConcurrentExecutionDiagnosticsProvider;
import com.obroren.dcm.framework.concurrent.contract.diag.DiagnosticsNotSupportedException;
import com.obroren.dcm.framework.concurrent.contract.exception.DuplicateNameException;
import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidConcurrentExecutorParameterException;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidPoolSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.framework.concurrent.contract.exception.runtime.NoSuchConcurrentExecutorException;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.TimeUnit;

/**
 * The abstract class has the common implementation for {@link ConcurrentExecutionController}. Sub classes decide how
 * the concrete {@link ConcurrentExecutor} instances are created.
 * 
 */
public abstract class AbstractConcurrentExecutionController implements ConcurrentExecutionController,
      ConcurrentExecutionManagement {

   /**
    * Logger
    */
   private static final Logger LOG = LoggerFactory.getLogger(AbstractConcurrentExecutionController.class);

   /**
    * A thread safe collection of {@link ConcurrentExecutor} objects. The key values are the names of the executors and
    * are the same values as that of the {@link ConcurrentExecutorParam} given at the time of creating an executor.
    */
   protected Map<String, ConcurrentExecutor> executors;
   /**
    * This denotes the name of the default executor. This is the same value as that of the
    * {@link ConcurrentExecutorParam} given at the time of creating an executor. A {@link ConcurrentExecutor} is
    * optionally created as default by setting the parameter {@link ConcurrentExecutorParam#isExecutorDefault()}.
    */
   protected String defaultExecutorName;
   /**
    * The sum of the maximum pool sizes of the {@link ConcurrentExecutor} instances currently allocated in this
    * context.
    */
   protected int maxThreadCountConsumedSoFar;
   /**
    * The sum of the maximum pool sizes across all the concurrent executor instances within this execution controller
    * cannot exceed the total thread count provision.
    */
   protected int totalThreadCountProvision;
   /**
    * A dummy object to lock the thread count variables
    */
   private Object threadCountLock;

   /**
    * A protected constructor which initializes internal variables like {@link #totalThreadCountProvision}
    * 
    * @param totalThreadCountProvision
    *           The maximum thread count that can be consumed by the {@link ConcurrentExecutor} instances created in this
    *           context.
    * @throws IllegalArgumentException
    *            If {@code totalThreadCountProvision} is less than 1
    */
   protected AbstractConcurrentExecutionController(int totalThreadCountProvision) {
      // A provision below 1 could never admit an executor, since every executor's maximum pool
      // size is charged against it.
      if (totalThreadCountProvision < 1) {
         throw new IllegalArgumentException("Total Thread Count Provision must be a positive integer value");
      }
      // The synchronized wrapper makes single get, put and remove calls thread safe, but iterating
      // its key set is not covered by it.
      executors = Collections.synchronizedMap(new HashMap<String, ConcurrentExecutor>());
      this.totalThreadCountProvision = totalThreadCountProvision;
      maxThreadCountConsumedSoFar = 0;
      threadCountLock = new Object();
      LOG.info("Total provision of maximum thread count is set at {0}", totalThreadCountProvision);
   }

   /**
    * Constructor. It is protected to control access by application code. The total thread count provision is taken
    * from the concurrent execution configuration.
    */
   protected AbstractConcurrentExecutionController() {
      // The provision is read once here; later configuration changes reach this controller only
      // through setTotalThreadCountProvision.
      this(ConcurrentExecutionContext.getConfiguration().getProvision());
   }

   /**
    * Derived classes should implement this method to create ConcurrentExecutor instances. They should have a minimal
    * set of considerations to create concurrent executors. The assumption is that other services within this
    * {@link ConcurrentExecutionController} do these services on behalf of this method. For e.g. Checking for null
    * values, duplicate names etc.
    * 
    * @param concExecParams
    *           Concurrent Executor parameter. Never null.
    * @return A concurrent executor instance
    */
   protected abstract ConcurrentExecutor createConcurrentExecutorImpl(ConcurrentExecutorParam concExecParams);

   /**
    * This method returns management interface which essentially is a part of {@link ConcurrentExecutionController}
    * functionality.
    */
   public ConcurrentExecutionManagement getManagement() {
      return this;
   }

   /**
    * {@inheritDoc}
    */
   public final int getMaxThreadsConsumed() {
      return maxThreadCountConsumedSoFar;
   }

   /**
    * {@inheritDoc}
    */
   public final void schedule(String threadPoolName, Runnable task, int priority, Object... otherExecutionArguments) {
      if (task == null) {
         throw new IllegalArgumentException("Runnable task is null");
      }
      ConcurrentExecutor theExecutor = getExecutor(threadPoolName);
      theExecutor.schedule(threadPoolName, task, priority, otherExecutionArguments);

   }

   /**
    * {@inheritDoc}
    */
   public final void schedule(Runnable task, int priority) {
      // The default name may be null when no default executor exists or the default was shut down;
      // getExecutor then looks up a null key.
      schedule(defaultExecutorName, task, priority, (Object) null);
   }

   /**
    * {@inheritDoc}
    */
   public final void schedule(Runnable task) {
      // 5 is the priority used for every task scheduled without an explicit one, matching
      // scheduleBulk(Collection).
      schedule(task, 5);
   }

   /**
    * {@inheritDoc}
    */
   public void schedule(Runnable task, ClassOfService cos) {
      schedule(null, task, cos);
   }

   /**
    * {@inheritDoc}
    */
   public void schedule(String identifier, Runnable task, ClassOfService cos) {
      // This overload ignores the identifier when picking the executor and always uses the default
      // executor; the identifier is only passed through.
      ConcurrentExecutor executor = executors.get(defaultExecutorName);
      executor.schedule(identifier, task, cos);
   }


   public void schedule(String identifier, List<Runnable> tasks, ClassOfService cos) {
      // Like the single-task overload, the whole list goes to the default executor, and each task
      // is scheduled separately in list order.
      ConcurrentExecutor executor = executors.get(defaultExecutorName);
      for(Runnable runnable : tasks){
         executor.schedule(identifier, runnable, cos);
      }
   }

   /**
    * {@inheritDoc}
    */
   public final void scheduleBulk(String threadPoolName, Map<Runnable, Integer> tasksWithPiorities) {
      // A null or empty map is a no-op rather than an error.
      if (tasksWithPiorities != null && tasksWithPiorities.size() > 0) {
         Set<Runnable> rSet = tasksWithPiorities.keySet();
         for (Runnable r : rSet) {
            // Each priority is unboxed, so a null priority value throws NullPointerException part
            // way through, after earlier tasks were scheduled.
            schedule(threadPoolName, r, tasksWithPiorities.get(r).intValue());
         }
      }

   }

   /**
    * {@inheritDoc}
    */
   public final void scheduleBulk(Map<Runnable, Integer> tasksWithPiorities) {
      scheduleBulk(defaultExecutorName, tasksWithPiorities);
   }

   /**
    * {@inheritDoc}
    */
   public final void scheduleBulk(Collection<Runnable> tasks) {
      if (tasks != null && tasks.size() > 0) {
         // A map keyed by task collapses duplicate Runnable instances, so a task listed twice is
         // scheduled once, and iteration order is not the collection's order.
         Map<Runnable, Integer> tasksWithDefaultPriority = new HashMap<Runnable, Integer>();
         for (Runnable r : tasks) {
            // Every task gets the default priority 5, the same value schedule(Runnable) uses.
            tasksWithDefaultPriority.put(r, Integer.valueOf(5));
         }
         scheduleBulk(tasksWithDefaultPriority);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <T> Future<T> submit(String threadPoolName, Callable<T> task) {
      ConcurrentExecutor executor = getExecutor(threadPoolName);

      // Tasks submitted without a class of service run as REGULAR.
      return executor.submit(threadPoolName, task, ClassOfService.REGULAR);
   }

   /**
    * Returns the executor of the given name, or the default executor if there is none of that name.
    */
   public ConcurrentExecutor getExecutor(String threadPoolName) {
      // An unknown name silently falls back to the default executor; the result is null if neither
      // exists, and callers here dereference it without checking.
      ConcurrentExecutor executor = executors.get(threadPoolName);
      if (executor == null) {
         executor = executors.get(defaultExecutorName);
      }
      return executor;
   }

   public <T> Future<T> submit(String identifier, Callable<T> task, ClassOfService cos) {
      ConcurrentExecutor executor = getExecutor(identifier);
      return executor.submit(identifier, task, cos);
   }

   @Override
   public <T> List<Future<T>> invokeAll(String threadPoolName, Collection<? extends Callable<T>> tasks)
         throws InterruptedException {
      ConcurrentExecutor executor = getExecutor(threadPoolName);

      // Tasks run as REGULAR class of service when none is given, as in submit.
      return executor.invokeAll(threadPoolName, tasks, ClassOfService.REGULAR);
   }

   @Override
   public <T> List<Future<T>> invokeAll(String threadPoolName, Collection<? extends Callable<T>> tasks, long timeout,
         TimeUnit unit) throws InterruptedException {
      ConcurrentExecutor executor = getExecutor(threadPoolName);

      return executor.invokeAll(threadPoolName, tasks, ClassOfService.REGULAR, timeout, unit);
   }

   public <T> List<Future<T>> invokeAll(String identifier, Collection<? extends Callable<T>> tasks, ClassOfService cos)
         throws InterruptedException {
      ConcurrentExecutor executor = getExecutor(identifier);
      return executor.invokeAll(identifier, tasks, cos);
   }

   public <T> List<Future<T>> invokeAll(String identifier, Collection<? extends Callable<T>> tasks, ClassOfService cos,
         long timeout, TimeUnit unit) throws InterruptedException {
      ConcurrentExecutor executor = getExecutor(identifier);
      return executor.invokeAll(identifier, tasks, cos, timeout, unit);
   }

   /**
    * {@inheritDoc}
    */
   public final synchronized void createConcurrentExecutor(ConcurrentExecutorParam concExecParams)
         throws DuplicateNameException, ThreadCountProvisionExceededException,
         InvalidConcurrentExecutorParameterException {
      if (concExecParams == null) {
         throw new IllegalArgumentException("Null parameter");
      }
      String threadPoolName = concExecParams.getThreadPoolName();
      // Validation runs before the duplicate check, so an invalid parameter set with a taken name
      // reports the invalid configuration.
      if (!concExecParams.isValidConfiguration()) {
         throw new InvalidConcurrentExecutorParameterException("Invalid Concurrent execution parameters");
      }
      // This check and the later put are atomic only because the method is synchronized; the
      // shutdown methods take the same monitor and remove names.
      if (executors.containsKey(threadPoolName)) {
         throw new DuplicateNameException(threadPoolName);
      }
      ConcurrentExecutor ce = null;
      synchronized (threadCountLock) {
         int maxPoolSize = concExecParams.getMaximumPoolSize();
         // Admission rule: the sum of all maximum pool sizes stays within the provision. With a
         // provision of 100 and 80 consumed, a pool of 20 is accepted and a pool of 21 is
         // rejected.
         if (totalThreadCountProvision < (maxThreadCountConsumedSoFar + maxPoolSize)) {
            throw new ThreadCountProvisionExceededException(maxPoolSize, maxThreadCountConsumedSoFar,
                  totalThreadCountProvision);
         } else {
            // The executor is created before the count is charged; if creation throws, nothing has
            // been charged and nothing is registered.
            ce = createConcurrentExecutorImpl(concExecParams);
            maxThreadCountConsumedSoFar += maxPoolSize;
         }
      }
      executors.put(threadPoolName, ce);
      // A later executor created as default replaces the current default name.
      if (concExecParams.isExecutorDefault()) {
         defaultExecutorName = threadPoolName;
      }
      LOG.debug("Created concurrency executor {0}", ce);
   }

   /**
    * Default implementation throws an instance of {@link DiagnosticsNotSupportedException} as the derived implementors
    * of this abstract class may not support diagnostics
    * 
    */
   public ConcurrentExecutionDiagnosticsProvider getDiagnosticsProvider() throws DiagnosticsNotSupportedException {
      throw new DiagnosticsNotSupportedException();
   }

   // ------------------------------------------- Management methods

   /**
    * {@inheritDoc}
    */
   public boolean isValidConcurrentExecutorName(String threadPoolName) {
      boolean result = false;
      if (threadPoolName != null) {
         result = executors.containsKey(threadPoolName);
      }
      return result;
   }

   /**
    * {@inheritDoc}
    */
   public final synchronized void setDefaultConcurrentExecutor(String threadPoolName)
         throws NoSuchConcurrentExecutorException {
      // A null or unknown name throws, so the default can only point at a registered executor
      // through this method.
      if (threadPoolName != null && executors.containsKey(threadPoolName)) {
         defaultExecutorName = threadPoolName;
         LOG.info("New default executor is {0}", threadPoolName);
      } else {
         throw new NoSuchConcurrentExecutorException("There is no executor  of the name " + threadPoolName);
      }
   }

   /**
    * {@inheritDoc}
    */
   public final void setRejectedExecutionHandler(String threadPoolName, RejectedExecutionHandler newHandler) {
      if (threadPoolName != null) {
         ConcurrentExecutor ce = executors.get(threadPoolName);
         if (ce != null) {
            // Changes to one executor lock on that executor, so they serialize with the other
            // per-executor setters here.
            synchronized (ce) {
               ce.setRejectedExecutionHandler(newHandler);
            }
            LOG.info("Set rejection execution handler for executor {0} to new value {1} ", threadPoolName, newHandler);
         }
      }

   }

   /**
    * {@inheritDoc}
    */
   public synchronized void shutdown(String threadPoolName) {
      if (threadPoolName != null) {
         // Removing the name first stops new work from being routed to it by name, though unknown
         // names still fall back to the default executor.
         ConcurrentExecutor ce = executors.remove(threadPoolName);
         if (ce != null) {
            // The sizes are read before shutdown so the thread count to release is known even
            // after the executor is gone.
            int corePoolSize = ce.getConfigParam().getCorePoolSize();
            int maxPoolSize = ce.getConfigParam().getMaximumPoolSize();
            Integer activeTasks = null;
            try {
               // getActiveCount is optional for an executor; a missing count only changes which
               // message is logged.
               activeTasks = ce.getActiveCount();
            } catch (UnsupportedOperationException exp) {
               LOG.warn("The executor {0} does not provide number of actively running tasks", threadPoolName);
            }
            ce.shutdown();
            // If the removed executor was the default, no default remains until one is set again.
            resetDefaultExecutor(threadPoolName);
            if (activeTasks != null) {
               LOG.warn(
                     "Invoked shutdown on executor {0} with core pool size is {1} and the number of active tasks is {2}",
                     threadPoolName, corePoolSize, activeTasks);
            } else {
               LOG.warn("Invoked shutdown on executor {0} with core pool size is {1} ", threadPoolName, corePoolSize);
            }
            try {
               // The thread count is given back only when termination completes; on timeout or
               // interrupt it stays charged, though the executor is no longer registered.
               if (ce.awaitTermination()) {
                  synchronized (threadCountLock) {
                     maxThreadCountConsumedSoFar -= maxPoolSize;
                  }
                  LOG.info(
                        "Shutdown of the executor {0} is complete and thread count of {1} is added back as available",
                        threadPoolName, maxPoolSize);
               } else {
                  LOG.warn("Could not complete shutdown of the executor {0} within the stipulated time period",
                        threadPoolName);
               }
            } catch (InterruptedException e) {
               // The interrupt is logged and not re-asserted on the current thread.
               LOG.warn("Could not complete shutdown of the executor {0} since it got interrupted.", threadPoolName);
            }
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   public synchronized List<Runnable> shutdownNow(String threadPoolName) {
      List<Runnable> result = null;
      if (threadPoolName != null) {
         ConcurrentExecutor ce = executors.remove(threadPoolName);
         if (ce != null) {
            // Here the default is cleared before the counts are read, unlike shutdown; both end
            // with the same state.
            resetDefaultExecutor(threadPoolName);
            int corePoolSize = ce.getConfigParam().getCorePoolSize();
            int maxPoolSize = ce.getConfigParam().getMaximumPoolSize();
            Integer activeTasks = null;
            try {
               activeTasks = ce.getActiveCount();
            } catch (UnsupportedOperationException exp) {
               LOG.warn("The executor {0} does not provide number of actively running tasks", threadPoolName);
            }
            // The tasks that never started are handed back to the caller; the result is null when
            // the name is null or unknown.
            result = ce.shutdownNow();
            if (activeTasks != null) {
               LOG.warn(
                     "Invoked shutdownNow on executor {0} with core pool size is {1} and the number of active tasks is {2}",
                     threadPoolName, corePoolSize, activeTasks);
            } else {
               LOG.warn("Invoked shutdownNow on executor {0} with core pool size is {1} ", threadPoolName, corePoolSize);
            }
            try {
               // As in shutdown, the thread count is released only after termination completes
               // within the executor's wait.
               if (ce.awaitTermination()) {
                  synchronized (threadCountLock) {
                     maxThreadCountConsumedSoFar -= maxPoolSize;
                  }
                  int countOfReturnedTasks = 0;
                  if (result != null) {
                     countOfReturnedTasks = result.size();
                  }
                  LOG.info(
                        "Shutdown of the executor {0} is complete, returned {1} tasks back and thread count of {2} is added back as available",
                        threadPoolName, countOfReturnedTasks, maxPoolSize);
               } else {
                  LOG.warn("Could not complete shutdown of the executor {0} within the stipulated time period",
                        threadPoolName);
               }
            } catch (InterruptedException e) {
               LOG.warn("Could not complete shutdown of the executor {0} since it got interrupted.", threadPoolName);
            }
         }
      }
      return result;
   }

   /**
    * {@inheritDoc}
    */
   public final void setCorePoolSize(String threadPoolName, int newCorePoolSize) throws InvalidPoolSizeException {
      if (threadPoolName != null) {
         ConcurrentExecutor ce = executors.get(threadPoolName);
         if (ce != null) {
            // Sizes must satisfy 1 <= core <= max, checked against the current maximum pool size.
            if (newCorePoolSize < 1) {
               throw new InvalidPoolSizeException("Core pool size should be greater than one");
            }
            // This check reads the maximum outside the executor lock, so a concurrent
            // setMaxPoolSize can change it between the check and the update.
            if (newCorePoolSize > ce.getConfigParam().getMaximumPoolSize()) {
               throw new InvalidPoolSizeException("Core pool size cannot be greater than max pool size");
            }
            synchronized (ce) {
               ce.setCorePoolSize(newCorePoolSize);
               LOG.info("Changed the core pool size of {0} to {1}", threadPoolName, newCorePoolSize);
            }
         } else {
            LOG.info("Cannot find executor with name {0} to change the core pool size!", threadPoolName);
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   public final void setKeepAliveTime(String threadPoolName, long newKeepAliveTime) {
      if (threadPoolName != null) {
         ConcurrentExecutor ce = executors.get(threadPoolName);
         if (ce != null) {
            synchronized (ce) {
               ce.setKeepAliveTime(newKeepAliveTime);
            }
            // The keep alive value is interpreted in the configured time unit, which is logged
            // alongside it.
            LOG.info("Set keep alive time to {0} for executor {1} where TimeUnit is {2}", newKeepAliveTime,
                  threadPoolName, ConcurrentExecutionContext.getConfiguration().getTimeUnit());
         } else {
            LOG.info("Cannot find executor with name {0} to change the keep alive time!", threadPoolName);
         }
      }

   }

   /**
    * {@inheritDoc}
    */
   public final void setMaxPoolSize(String threadPoolName, int newMaxPoolSize) throws InvalidPoolSizeException,
         ThreadCountProvisionExceededException {
      if (threadPoolName != null) {
         ConcurrentExecutor ce = executors.get(threadPoolName);
         if (ce != null) {
            if (newMaxPoolSize < 1) {
               throw new InvalidPoolSizeException("Max pool size should be greater than one");
            }
            // The maximum may not go below the current core size; lower the core size first to
            // shrink both.
            if (newMaxPoolSize < ce.getConfigParam().getCorePoolSize()) {
               throw new InvalidPoolSizeException("Max pool size cannot be less than core pool size");
            }
            synchronized (ce) {
               // The executor lock is taken before threadCountLock; this order keeps this path
               // from deadlocking with other holders of both locks.
               int existingMaxPoolSize = (ce.getConfigParam().getMaximumPoolSize());
               synchronized (threadCountLock) {
                  // Worked number: consumed 60, this pool's max 10, new max 25 gives (60 - 10) +
                  // 25 = 75, which must not exceed the provision.
                  int whatCouldBeNewTotalMaxCount = (maxThreadCountConsumedSoFar - existingMaxPoolSize)
                        + newMaxPoolSize;
                  // Shrinking never needs a provision check since it can only lower the total.
                  if (newMaxPoolSize < existingMaxPoolSize) {
                     ce.setMaximumPoolSize(newMaxPoolSize);
                     maxThreadCountConsumedSoFar = whatCouldBeNewTotalMaxCount;
                     LOG.info("Changed max thread pool size of executor {0} to {1}", threadPoolName, newMaxPoolSize);
                  } else if (newMaxPoolSize == existingMaxPoolSize) {
                     // Ignore. No requirement to change
                     return;
                  } else {
                     // existingMaxPoolSize<newMaxPoolSize
                     if (whatCouldBeNewTotalMaxCount > totalThreadCountProvision) {
                        // The exception reports the total before the change, not the projected
                        // total.
                        throw new ThreadCountProvisionExceededException(newMaxPoolSize, maxThreadCountConsumedSoFar,
                              totalThreadCountProvision);
                     }
                     ce.setMaximumPoolSize(newMaxPoolSize);
                     maxThreadCountConsumedSoFar = whatCouldBeNewTotalMaxCount;
                     LOG.info("Changed max thread pool size of executor {0} to {1}", threadPoolName, newMaxPoolSize);
                  }
               }
            }
         } else {
            LOG.info("Cannot find executor with name {0} to change the max pool size!", threadPoolName);
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   public final void setQueueSize(String threadPoolName, int queueSize) throws FailedToAlterQueueSizeException {
      if (threadPoolName != null) {
         ConcurrentExecutor ce = executors.get(threadPoolName);
         if (ce != null) {
            synchronized (ce) {
               ce.setQueueSize(queueSize);
            }
            LOG.info("Changed queue size of executor {0} to new value {1} ", threadPoolName, queueSize);
         } else {
            LOG.info("Cannot find executor with name {0} to change the queue size!", threadPoolName);
         }
      }
   }

   /**
    * Returns the concurrent executor name (key) corresponding to the given executor. If
    * no registered executor equals the given one, then it will return null.
    */
   public String getConcurrentExecutorName(ConcurrentExecutor ce) {
      // Names are compared with equals, so the first matching key wins; the iteration holds the
      // map's lock so concurrent changes to the map wait for it.
      synchronized (executors) {
         Set<String> execNames = executors.keySet();
         for (String aName : execNames) {
            if ((executors.get(aName)).equals(ce)) {
               return aName;
            }
         }
      }
      return null;
   }

   /**
    * Returns true if any executor has a number of active threads greater than zero
    */
   public boolean isActive() {
      boolean result = false;
      synchronized (executors) {
         Set<String> names = executors.keySet();
         for (String s : names) {
            ConcurrentExecutor ce = executors.get(s);
            // An executor that does not support getActiveCount makes this throw
            // UnsupportedOperationException rather than be skipped.
            if (ce.getActiveCount() > 0) {
               result = true;
               break;
            }
         }
      }
      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int getTotalThreadCountProvision() {
      return totalThreadCountProvision;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setTotalThreadCountProvision(int totalThreadCount) {
      // The provision may not drop below what is already charged, so the admission rule stays true
      // for existing executors; the check is not made under threadCountLock.
      if (totalThreadCount < maxThreadCountConsumedSoFar) {
         throw new IllegalArgumentException(
               "Total thread provision cannot be made lower than allocated thread count");
      }
      totalThreadCountProvision = totalThreadCount;
   }

   /**
    * Resets default executor name if the particular executor that is being deleted happens to the default executor
    * 
    * @param executorName
    *           Name of the executor that is being deleted
    */
   private void resetDefaultExecutor(String executorName) {
      // Only clears the default when it is the executor being removed; other defaults are left
      // intact.
      if (defaultExecutorName != null && defaultExecutorName.equals(executorName)) {
         defaultExecutorName = null;
      }
   }

   /**
    * This method returns the concurrent executor that is set as default
    * 
    * @return default concurrent executor object if one is set;else null
    */
   public ConcurrentExecutor getDefaultExecutor() {
      // With no default set, this looks up a null key and returns null unless an executor was
      // registered under null.
      return getExecutor(defaultExecutorName);

   }
}
