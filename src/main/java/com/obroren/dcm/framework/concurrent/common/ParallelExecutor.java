/*
 * Starts one new thread per partial task, all sharing a CyclicBarrier sized to the task count with
 * the joiner as its barrier action. The joiner's run therefore fires once, after as many threads
 * as there are tasks have awaited the barrier.
 */
package com.obroren.dcm.framework.concurrent.common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

public class ParallelExecutor {
   private int degree = 1;
   private List<PartialTask> tasks = new ArrayList<PartialTask>();
   private CyclicBarrier barrier;
   Joiner joiner;

   public ParallelExecutor(){
   }

   public ParallelExecutor(List<PartialTask> tasks, Joiner joiner) {
      this.degree = tasks.size();
      this.barrier = new CyclicBarrier(this.degree, joiner);
      this.joiner = joiner;
      this.tasks.addAll(tasks);
   }

   public void executeTasks() {
      for (PartialTask task : tasks) {
         new ParallelExecutorThread(barrier, task, joiner).start();
      }
   }
}
