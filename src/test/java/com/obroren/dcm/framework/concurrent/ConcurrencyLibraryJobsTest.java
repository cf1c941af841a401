/*
 * Exercises the concurrency framework without the Spring application. A ConcurrencyService starts
 * and stops named pools, ParallelExecutor runs PartialTasks and folds their results through a
 * Joiner, and two queue classes are checked on their own. Each test builds its own pools and
 * helpers.
 */
package com.obroren.dcm.framework.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.framework.concurrent.common.AbstractConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.common.Joiner;
import com.obroren.dcm.framework.concurrent.common.ParallelExecutor;
import com.obroren.dcm.framework.concurrent.common.PartialTask;
import com.obroren.dcm.framework.concurrent.common.PartialTaskException;
import com.obroren.dcm.framework.concurrent.common.queue.InterlacingQueue;
import com.obroren.dcm.framework.concurrent.common.queue.QueueElement;
import com.obroren.dcm.framework.concurrent.common.queue.RestrictedPriorityBlockingQueueForRunnable;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.exception.runtime.QueueFullException;
import com.obroren.dcm.framework.concurrent.service.ConcurrencyService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The thread pools as a library, without the program and its system_property overrides
 * (loadConfiguration(null, false)), and the fork/join helper.
 */
public class ConcurrencyLibraryJobsTest {

    @Test
    public void poolsAreCreatedFromExecutorConfigAndStopped() throws Exception {
        ConcurrentExecutionContext.loadConfiguration(null, false);
        ConcurrencyService service = new ConcurrencyService();
        service.start();
        // With the configuration loaded here, the test expects a total provision of 100 threads.
        assertEquals(100, service.getTotalThreadCountProvision());
        assertEquals(Integer.valueOf(7),
                ConcurrentExecutionContext.getConcurrentExecutionController().submit("policyThreadPool", () -> 7).get(10, TimeUnit.SECONDS));

        AbstractConcurrentExecutionController controller =
                (AbstractConcurrentExecutionController) ConcurrentExecutionContext.getConcurrentExecutionController();
        String[] pools = { "policyThreadPool", "jobExecutorThreadPool", "defaultThreadPool" };
        List<ThreadPoolExecutor> executors = new ArrayList<ThreadPoolExecutor>();
        for (String pool : pools) {
            // The executors are captured before the stop, because afterwards getExecutor returns
            // null for each name.
            executors.add((ThreadPoolExecutor) controller.getExecutor(pool));
        }

        service.stop();
        for (int i = 0; i < pools.length; i++) {
            // The pool name is the assertion message, so a failure shows which pool was not shut
            // down.
            assertTrue(pools[i], executors.get(i).isShutdown());
            assertNull(pools[i], controller.getExecutor(pools[i]));
        }
    }

    @Test
    public void partialTasksRunOnTheirOwnThreadsAndAreJoined() throws Exception {
        Joiner<Integer, Integer> sum = new Joiner<Integer, Integer>() {
            @Override
            protected Integer join(Integer partialResult) {
                // The current result is null before the first part arrives and is treated as 0; 1
                // + 2 + 39 gives 42 in any order.
                return (getCurrentResult() == null ? 0 : getCurrentResult()) + partialResult;
            }
        };
        new ParallelExecutor(Arrays.<PartialTask>asList(() -> 1, () -> 2, () -> 39), sum).executeTasks();
        assertEquals(Integer.valueOf(42), sum.getResult());
    }

    @Test
    public void aFailedPartialTaskMakesTheJoinedResultFail() {
        Joiner<Integer, Integer> sum = new Joiner<Integer, Integer>() {
            @Override
            protected Integer join(Integer partialResult) {
                return (getCurrentResult() == null ? 0 : getCurrentResult()) + partialResult;
            }
        };
        IllegalStateException failure = new IllegalStateException("no result");
        PartialTask<Integer> failing = () -> {
            throw failure;
        };
        // executeTasks returns normally despite the failing part; the failure is expected to
        // surface when the result is read.
        new ParallelExecutor(Arrays.<PartialTask>asList(() -> 1, failing, () -> 39), sum).executeTasks();
        try {
            fail("a result without one part: " + sum.getResult());
        } catch (PartialTaskException expected) {
            // The cause is the same exception instance the task threw.
            assertEquals(failure, expected.getCause());
        }
    }

    @Test
    public void aBoundedPoolQueueRefusesTasksBeyondItsSize() {
        // With these arguments the queue accepts three elements, counting both add and put.
        RestrictedPriorityBlockingQueueForRunnable queue = new RestrictedPriorityBlockingQueueForRunnable(3, 3);
        queue.add(() -> { });
        queue.put(() -> { });
        queue.add(() -> { });
        try {
            // The fourth add is expected to throw QueueFullException, and the size stays at 3.
            queue.add(() -> { });
            fail("queue full");
        } catch (QueueFullException expected) {
        }
        assertEquals(3, queue.size());
    }

    @Test
    public void aPoolWithABoundedQueueRejectsTasksBeyondItsSize() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // One thread and a queue of one: the first task blocks the only worker and the second
        // waits in the queue. The third is expected to be rejected through the executor's default
        // abort policy.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new RestrictedPriorityBlockingQueueForRunnable(1, 1));
        try {
            pool.execute(() -> {
                try {
                    release.await();
                } catch (InterruptedException e) {
                }
            });
            pool.execute(() -> { });
            pool.execute(() -> { });
            fail("tasks waiting beyond the queue size: " + pool.getQueue().size());
        } catch (RejectedExecutionException expected) {
            assertEquals(1, pool.getQueue().size());
        } finally {
            // Releasing the latch lets the blocked worker finish so that shutdown can complete.
            release.countDown();
            pool.shutdown();
        }
    }

    @Test
    public void retainAllChecksTheSuccessorOfARemovedGroupHead() {
        InterlacingQueue<QueueElement> queue = new InterlacingQueue<QueueElement>();
        // Elements are grouped by the string they return, so a1 and a2 share "a". Keeping x1 and
        // b1 removes a1, the head of group "a", and its successor a2 must also be checked and
        // removed.
        QueueElement x1 = () -> "x", a1 = () -> "a", b1 = () -> "b", a2 = () -> "a";
        queue.addAll(Arrays.asList(x1, a1, b1, a2));
        queue.retainAll(Arrays.asList(x1, b1));
        assertEquals(2, queue.size());
        assertTrue(queue.contains(x1) && queue.contains(b1) && !queue.contains(a2));
    }
}
