package com.obroren.dcm.framework.concurrent.common;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs one partial task, hands its result to the joiner, then waits at the shared barrier so the
 * caller can tell when every part is done.
 */
public class ParallelExecutorThread extends Thread {
	private static final Logger LOGGER  = LoggerFactory
            .getLogger(ParallelExecutorThread.class);
	
	private CyclicBarrier barrier;
	private PartialTask task;
	private Joiner joiner;
	
	public ParallelExecutorThread(CyclicBarrier barrier, PartialTask task, Joiner joiner) {
		this.barrier = barrier;
		this.task = task;
		this.joiner = joiner;
		setName("ParallelExecutorThread_" + task.getClass().getName() + "_" +getId());	
	}

	@Override
	public void run() {
		LOGGER.debug("Parallel task being executed by " + Thread.currentThread().getName());
		// A failed task submits nothing; its failure is handed to the joiner, whose getResult then
		// throws it instead of returning a result that lacks this part.
		try {
			joiner.submitPartialResult(task.perform());
		} catch (Throwable t) {
			LOGGER.error("Patial task failed for " + task.getClass().getName(), t);
			joiner.partialTaskFailed(t);
		}
		
		// Reached even after a failure, so the other parties are not left waiting forever.
		try {
			barrier.await();
		} catch (InterruptedException | BrokenBarrierException e) {
			LOGGER.error("Barrier failed for " + task.getClass().getName(), e);
		}
	}
}
