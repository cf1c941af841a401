/*
 * Combines the outputs of parallel partial tasks into one result: each partial result passed to
 * submitPartialResult is folded in by join under this object's lock, and partialTaskFailed keeps
 * only the first failure. run releases a one-count latch, so getResult blocks until run has been
 * called, then either throws a PartialTaskException wrapping the failure or returns the combined
 * value.
 */
package com.obroren.dcm.framework.concurrent.common;

import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Joiner<E, T> implements Runnable {

   private static final Logger LOGGER = LoggerFactory.getLogger(Joiner.class);

   private T currentResult;
   private Throwable failure;
   /**
    * With a count of one, a single run call releases every caller waiting in getResult.
    */
   CountDownLatch completionLatch = new CountDownLatch(1);

   protected abstract T join(E partialResult);

   synchronized void submitPartialResult(E partialResult) {
      LOGGER.debug("Submitted by " + (Thread.currentThread()).getName() + " at " + System.currentTimeMillis());
      currentResult = join(partialResult);
   }

   /**
    * Keeps the first failure of a partial task, which getResult then throws.
    */
   synchronized void partialTaskFailed(Throwable t) {
      if (failure == null) {
         failure = t;
      }
   }

   public T getResult() throws PartialTaskException {
      try {
         completionLatch.await();
      } catch (InterruptedException e) {
         LOGGER.error("The getResult operation failed while retrieving the final result ", e);
      }
      if (failure != null) {
         throw new PartialTaskException("A partial task failed", failure);
      }
      return currentResult;
   }

   protected T getCurrentResult() {
      return currentResult;
   }

   @Override
   public void run() {
      completionLatch.countDown();
   }
}
