/*
 * Drives the async job manager inside the full application, with an Ignite test server and an
 * ActiveMQ broker running in this JVM. Each Task names the nested Handler, which turns the task
 * into as many jobs as it asks for. Each job records "job" and sends one progress message, and the
 * handler's task listener records accepted and completed. All these server-side events go into
 * EVENTS, keyed by task name. Tests read results there, on a reply queue through a JMS consumer,
 * or on the client side through ClientListener, which logs callbacks in order. Task names differ
 * per test so their EVENTS entries stay apart.
 */
package com.obroren.dcm.framework.asyncjobmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.framework.asyncjobmanager.client.AsyncClientManager;
import com.obroren.dcm.framework.asyncjobmanager.client.AsyncManagerAdapter;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncJobHandler;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncTask;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncTaskListener;
import com.obroren.dcm.framework.asyncjobmanager.common.util.AsyncFwResult;
import com.obroren.dcm.framework.asyncjobmanager.common.util.AsyncJob;
import com.obroren.dcm.framework.asyncjobmanager.common.util.AsyncTaskAdapter;
import com.obroren.dcm.framework.asyncjobmanager.common.util.TaskEvent;
import com.obroren.dcm.framework.asyncjobmanager.ejb.AsyncManagerBean;
import com.obroren.dcm.framework.asyncjobmanager.util.AsyncJobUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

import org.apache.activemq.broker.BrokerService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Async tasks, expanded into jobs by the handler the task names and run by the program's job
 * executor; the reply messages go through an ActiveMQ broker started in this JVM, reached through
 * the jms.broker.url setting.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class AsyncJobManagerJobsTest {

    /** The server-side listener events, by task name. */
    static final Map<String, List<String>> EVENTS = new ConcurrentHashMap<String, List<String>>();

    @BeforeClass
    public static void startHosts() throws Exception {
        IgniteTestServer.start();
        // Persistence and JMX are off, so the broker writes nothing to disk. Port 0 picks a free
        // port, and getPublishableConnectString gives the address actually bound, which is set as
        // a system property before the Spring context loads.
        BrokerService broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector("tcp://127.0.0.1:0");
        broker.start();
        System.setProperty(AsyncJobUtil.JMS_BROKER_URL, broker.getTransportConnectors().get(0).getPublishableConnectString());
    }

    @Test
    public void aTaskIsExpandedIntoJobsWithListenerCallbacksAndNoMessages() throws Exception {
        Task task = new Task("quiet", 3);
        new AsyncManagerBean().invokeLaterNoMessaging(task);
        // Three jobs fall between accepted and completed; events waits for all five entries before
        // the comparison.
        assertEquals("[accepted, job, job, job, completed]", events(task, 5));
    }

    @Test
    public void aTaskSendsItsProgressToTheReplyQueue() throws Exception {
        Session session = AsyncJobUtil.getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
        TemporaryQueue replyTo = session.createTemporaryQueue();
        MessageConsumer consumer = session.createConsumer(replyTo);
        Task task = new Task("replied", 2);
        new AsyncManagerBean().invokeLater(task, replyTo);

        List<String> messages = new ArrayList<String>();
        Serializable payload = null;
        // receive returns null after ten seconds without a message, which ends the loop; the
        // completed message breaks out earlier.
        for (ObjectMessage message; (message = (ObjectMessage) consumer.receive(10000)) != null;) {
            JobResult result = (JobResult) message.getObject();
            // Framework results mark the accepted and completed states, while the jobs send plain
            // JobResults whose error message is "progress". Two jobs therefore give accepted,
            // progress, progress, completed.
            if (result instanceof AsyncFwResult) {
                AsyncFwResult fw = (AsyncFwResult) result;
                messages.add(fw.isAccepted() ? "accepted" : fw.isCompleted() ? "completed" : fw.getMessageToken());
                // Overwritten on each framework message, so the value kept is from the completed
                // message: the handler's payload, "replied: 2 jobs done".
                payload = fw.getReturnPayload();
                if (fw.isCompleted()) {
                    break;
                }
            } else {
                messages.add(result.getErrorMessage().toString());
            }
        }
        session.close();
        assertEquals("[accepted, progress, progress, completed]", messages.toString());
        assertEquals("replied: 2 jobs done", payload);
        assertEquals("[accepted, job, job, completed]", events(task, 4));
    }

    @Test
    public void aClientSubmitsATaskAndFollowsItsProgress() throws Exception {
        ClientListener listener = new ClientListener();
        // The last argument is how long the client waits for a reply: 10000 here and 1000 in the
        // timeout case.
        AsyncClientManager.<String, JobResult>newInstance().invokeTask(new Task("client", 2), listener, 10000);
        assertTrue(listener.done.await(20, TimeUnit.SECONDS));
        // Job messages reach jobMessageReceived, and the handler's payload arrives through
        // taskReturnPayloadReceieved before completed.
        assertEquals("[submitted, accepted, message progress, message progress, payload client: 2 jobs done, completed]",
                listener.events.toString());
    }

    @Test
    public void aClientIsToldWhenNoReplyComesInTime() throws Exception {
        ClientListener listener = new ClientListener();
        // a task without jobs is never accepted, so no message comes
        AsyncClientManager.<String, JobResult>newInstance().invokeTask(new Task("nothing", 0), listener, 1000);
        assertTrue(listener.done.await(20, TimeUnit.SECONDS));
        assertEquals("[submitted, timed out]", listener.events.toString());
    }

    @Test
    public void aClientIsToldWhenItsTaskCannotBeSubmitted() throws Exception {
        ClientListener listener = new ClientListener();
        // The handler name is replaced by one the test expects cannot be found, so the client is
        // told the task was rejected.
        Task task = new Task("unhandled", 1) {
            @Override
            public String getAsyncJobHandlerClassName() {
                return "com.obroren.dcm.NoSuchHandler";
            }
        };
        AsyncClientManager.<String, JobResult>newInstance().invokeTask(task, listener, 10000);
        assertTrue(listener.done.await(20, TimeUnit.SECONDS));
        assertEquals("[submitted, rejected]", listener.events.toString());
    }

    @Test
    public void aClientWaitingForTwoCompletionsGetsBothOfItsSecondTask() throws Exception {
        AsyncClientManager<String, JobResult> client = AsyncClientManager.<String, JobResult>newInstance();
        // Each "twice" task sends two completed messages, the job's "part" and the task's own, so
        // the client is told to wait for two.
        client.setMaxJobCompletedMessageCount(2);
        ClientListener listener = null;
        for (String name : new String[] { "first twice", "second twice" }) {
            listener = new ClientListener();
            // Clearing first means the listener of the first task is not notified about the second
            // task.
            client.clearListeners();
            client.invokeTask(new Task(name, 1), listener, 10000);
            long deadline = System.currentTimeMillis() + 20000;
            // Copies the list before counting, because the copy takes the synchronized list's lock
            // while iterating it directly would not.
            while (Collections.frequency(new ArrayList<String>(listener.events), "completed") < 2
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
        }
        // Only the second task's listener is checked. The job's completed "part" arrives as a
        // payload rather than a job message, and is followed by the task's own payload and
        // completion.
        assertEquals("[submitted, accepted, payload part, completed, payload second twice: 1 jobs done, completed]",
                listener.events.toString());
    }

    /**
     * Polls every 20 ms for up to ten seconds. String.valueOf yields "null" if no event was ever
     * recorded, so the caller's comparison fails instead of throwing.
     */
    private static String events(Task task, int count) throws InterruptedException {
        List<String> events = EVENTS.get(task.name);
        long deadline = System.currentTimeMillis() + 10000;
        while ((events == null || events.size() < count) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            events = EVENTS.get(task.name);
        }
        return String.valueOf(events);
    }

    private static void event(AsyncTask task, String event) {
        // computeIfAbsent gives all jobs of a task the same list even when they start together,
        // and the synchronized list tolerates concurrent adds.
        EVENTS.computeIfAbsent(((Task) task).name, k -> Collections.synchronizedList(new ArrayList<String>())).add(event);
    }

    /** A task of a given number of jobs, for the handler below. */
    static class Task implements AsyncTask {
        private static final long serialVersionUID = 1L;
        final String name;
        final int jobs;

        Task(String name, int jobs) {
            this.name = name;
            this.jobs = jobs;
        }

        @Override
        public String getAsyncJobHandlerClassName() {
            // The handler is named by class name; the rejected case shows that an unknown name
            // prevents submission.
            return Handler.class.getName();
        }
    }

    /** Makes the task's jobs; each job sends one progress message. */
    public static class Handler implements AsyncJobHandler {

        @Override
        public List<AsyncJob> prepareJobs(final AsyncTask work) {
            List<AsyncJob> jobs = new ArrayList<AsyncJob>();
            // Zero jobs gives an empty list, which the "nothing" case relies on to get no accepted
            // message.
            for (int i = 0; i < ((Task) work).jobs; i++) {
                jobs.add(new AsyncJob() {
                    @Override
                    public void run() {
                        event(work, "job");
                        // a task named "... twice" reports a completed part of its own before the task completes
                        JobResult progress = ((Task) work).name.endsWith("twice")
                                ? new AsyncFwResult(AsyncFwResult.ASYNC_JOB_PROCESSING_COMPLETED, "part") : new JobResult();
                        // The error message field carries the "progress" text, which receivers
                        // read back through getErrorMessage.
                        progress.setErrMessage("progress");
                        try {
                            sendObject(progress);
                        } catch (JMSException e) {
                            // Rethrown unchecked so that a failed send ends the job with an
                            // exception instead of being ignored.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void workSucceeded(JobResult result) {
                    }

                    @Override
                    public void workFailed(JobResult result) {
                    }
                });
            }
            return jobs;
        }

        @Override
        public int getBatchSize(AsyncTask work) {
            return 2;
        }

        @Override
        public long getTimeout(AsyncTask work) {
            return 0;
        }

        @Override
        public AsyncTaskListener getAsyncTaskListener(AsyncTask work) {
            return new AsyncTaskAdapter() {
                @Override
                public void taskAccepted(TaskEvent e) {
                    event(e.getAsyncTask(), "accepted");
                }

                @Override
                public void taskCompleted(TaskEvent e) {
                    event(e.getAsyncTask(), "completed");
                }
            };
        }

        @Override
        public Serializable getReturnPayload(AsyncTask work) {
            // For example, Task("replied", 2) yields "replied: 2 jobs done".
            return ((Task) work).name + ": " + ((Task) work).jobs + " jobs done";
        }
    }

    private static class ClientListener extends AsyncManagerAdapter<String, JobResult> {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        /**
         * Counted down by completed, rejected or timed out. In the two-completion case it opens on
         * the first completion, so that test polls events instead.
         */
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void taskSubmitted(TaskEvent event) {
            events.add("submitted");
        }

        @Override
        public void taskAccepted(TaskEvent event) {
            events.add("accepted");
        }

        @Override
        public void jobMessageReceived(JobResult message) {
            events.add("message " + message.getErrorMessage());
        }

        @Override
        public void taskReturnPayloadReceieved(String payload) {
            events.add("payload " + payload);
        }

        @Override
        public void taskCompleted(TaskEvent event) {
            events.add("completed");
            done.countDown();
        }

        @Override
        public void taskRejected(TaskEvent event) {
            events.add("rejected");
            done.countDown();
        }

        @Override
        public void messageReceiveTimedout(TaskEvent event) {
            events.add("timed out");
            done.countDown();
        }
    }
}
