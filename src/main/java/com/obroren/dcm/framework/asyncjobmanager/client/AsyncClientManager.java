package com.obroren.dcm.framework.asyncjobmanager.client;

import com.obroren.dcm.framework.asyncjobmanager.JobResult;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncManagerRemote;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncTask;
import com.obroren.dcm.framework.asyncjobmanager.common.util.AsyncFwResult;
import com.obroren.dcm.framework.asyncjobmanager.common.util.TaskEvent;
import com.obroren.dcm.framework.asyncjobmanager.ejb.AsyncManagerBean;
import com.obroren.dcm.framework.asyncjobmanager.util.AsyncJobUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.swing.SwingWorker;

/**
 * This client manger is used by clients to submit tasks and listen to the events 
 * triggered by the client manager.
 * 
 * Creates a swing worker thread for every task submitted.
 *
 * @param <T> return payload
 * @param <V> intermediate job message
 */
public class AsyncClientManager<T, V extends JobResult>  {

	private static final Logger LOG = LoggerFactory.getLogger(AsyncClientManager.class );

	private static final long DEFAULT_TIMEOUT = 300000; // 5 minutes

	private enum Mode {
		INVOKE_LATER_WITH_MESSAGING, INVOLE_AND_WAIT_WITH_MESSAGING, INVOLE_LATER_NO_MESSAGING
	}

	private final List<AsyncManagerListener<T, V>> listeners;
	/**
	 * Only the most recently submitted task's worker is kept, so close() cancels just that one.
	 */
	private AsyncClientWorkerThread worker;
	/**
	 * A completed batch ends once this many completed messages have been counted; the default of 1
	 * ends it on the first one.
	 */
	private int maxJobCompletedMessageCount=1;
	private int curJobCompletedMessageCount=0;
	/**
	 * Counts completed messages across process() calls and goes back to zero when the limit is
	 * reached; only the exact limit resets it, so a limit of zero or less never does.
	 */
	int curJobCompProcCnt = 0;
	private AsyncClientManager() {
		this.listeners = new ArrayList<AsyncManagerListener<T, V>>();

	}

	public static <K, M extends JobResult> AsyncClientManager<K, M> newInstance() {
		return new AsyncClientManager<K, M>();
	}

	private void invokeTaskAndWait(final AsyncTask task, final AsyncManagerListener<T, V> listener) {
		addTaskListener(listener);

		worker = new AsyncClientWorkerThread(task, Mode.INVOLE_AND_WAIT_WITH_MESSAGING, DEFAULT_TIMEOUT);
		worker.execute(); 


	}

	/**
	 * Submit a task to client manager
	 * @param task Task to be submitted
	 * @param listener Listener for this task
	 * @param timeout This is the timeout of the task
	 */
	public void invokeTask(final AsyncTask task, final AsyncManagerListener<T, V> listener, final long timeout) {

		// A null listener is skipped, so the invokeTask overload without a listener only reuses
		// listeners already registered.
		if (listener != null) {	addTaskListener(listener); }

		worker = new AsyncClientWorkerThread(task, Mode.INVOKE_LATER_WITH_MESSAGING, timeout);
		worker.execute(); 

	}

	public void invokeTask(final AsyncTask task, final AsyncManagerListener<T, V> listener) {
		invokeTask(task, listener, DEFAULT_TIMEOUT);
	}

	public void invokeTask(final AsyncTask task) {


		invokeTask(task, null, DEFAULT_TIMEOUT);
	}

	/**
	 * Submits a task without messaging.
	 * @param task Task to be submitted
	 */
	public void invokeTaskNoMessaging(final AsyncTask task) {


		worker = new AsyncClientWorkerThread(task, Mode.INVOLE_LATER_NO_MESSAGING,DEFAULT_TIMEOUT);
		worker.execute(); 

	}


	/**
	 * Clears the registered listeners.
	 */
	public void clearListeners() {

		listeners.clear();
	}

	public void addTaskListener(final AsyncManagerListener<T, V> listener) {

		// Keeps each listener once, so a listener passed with several tasks is not notified twice
		// per event.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeTaskListener(final AsyncManagerListener<T, V> listener) {


		listeners.remove(listener);
	}

	public void close() {
		 
			// Nothing to cancel if no task was ever submitted.
			if(worker!=null)
			{
				worker.cancel(true);
				worker.cleanup();
			}
	}
	
		// -- Event Methods --
	private void fireTaskSubmitted(final AsyncTask task) {

		for (final AsyncManagerListener<T, V> l : listeners) {
			l.taskSubmitted(new TaskEvent(this, task));
		}
	}

	private void fireTaskStarted(final AsyncTask task) {

		for (final AsyncManagerListener<T, V> l : listeners) {
			l.taskStarted(new TaskEvent(this, task));
		}
	}

	private void fireTaskAccepted(final AsyncTask task) {

		for (final AsyncManagerListener<T, V> l : listeners) {
			l.taskAccepted(new TaskEvent(this, task));
		}
	}

	private void fireTaskRejected(final AsyncTask task) {

		for (final AsyncManagerListener<T, V> l : listeners) {
			l.taskRejected(new TaskEvent(this, task));
		}
	}

	private void fireTaskCompleted(final AsyncTask task) {

		for (final AsyncManagerListener<T, V> l : listeners) {
			l.taskCompleted(new TaskEvent(this, task));
		}
	}

	private void fireJobMessageRecieved(final V chunk) {
		for (final AsyncManagerListener<T, V> l : listeners) {
			l.jobMessageReceived(chunk);
		}
	}

	private void fireMessageRecievedTimeout(final AsyncTask task) {
		for (final AsyncManagerListener<T, V> l : listeners) {
			l.messageReceiveTimedout(new TaskEvent(this, task));
		}
	}

	private void fireReturnPayloadReceived(final T payload) {

		for (final AsyncManagerListener<T, V> l : listeners) {
			l.taskReturnPayloadReceieved(payload);
		}
	}


	
	public int getMaxJobCompletedMessageCount() {
		return maxJobCompletedMessageCount;
	}

	public void setMaxJobCompletedMessageCount(int maxJobCompletedMessageCount) {
		this.maxJobCompletedMessageCount = maxJobCompletedMessageCount;
	}
	
	public void resetCurJobCompletedMessageCount() {
		curJobCompletedMessageCount=0;
		 
	}
	/**
	 * This class controls the lifecycle of asynchronous invocation call.
	 */
	private class AsyncClientWorkerThread extends SwingWorker<String, V> {

		private final AsyncTask task;
		private Mode mode;
		private long timeout;
		private AsyncManagerClientQueueReciever queueReceiver;
		private String queueName;
		private Destination temporaryQueue;
		/**
		 * Constructor for making a worker thread for task processing.
		 * 
		 * @param task Task to be processed
		 * @param mode The way the task is to process
		 * @param timeout TImeout of the task
		 */
		public AsyncClientWorkerThread(final AsyncTask task, final Mode mode, final long timeout) {
			this.task = task;
			this.mode = mode;
			this.timeout = timeout;
			 
			 
		}

		/**
		 * Submits the task to the async manager of this JVM and, with messaging, publishes each
		 * message of its temporary reply queue until the completed count is reached, the task is
		 * rejected or no message comes within the timeout.
		 */
		@Override
		@SuppressWarnings("unchecked")
		protected String doInBackground() throws Exception {
			fireTaskSubmitted(task);
			AsyncManagerRemote asyncManager = new AsyncManagerBean();
			if (mode == Mode.INVOLE_LATER_NO_MESSAGING) {
				asyncManager.invokeLaterNoMessaging(task);
				return null;
			}
			try {
				Session session = AsyncJobUtil.getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
				try {
					temporaryQueue = session.createTemporaryQueue();
				} finally {
					session.close();
				}
				queueName = ((TemporaryQueue) temporaryQueue).getQueueName();
				queueReceiver = new AsyncManagerClientQueueReciever(temporaryQueue);
				if (mode == Mode.INVOKE_LATER_WITH_MESSAGING) {
					asyncManager.invokeLater(task, temporaryQueue);
				} else {
					asyncManager.invokeAndWait(task, temporaryQueue);
				}
				while (!isCancelled()) {
					ObjectMessage message = queueReceiver.getMessage(timeout);
					if (message == null) {
						LOG.debug("No message within {0} ms on queue:{1}", new Object[]{timeout, queueName});
						fireMessageRecievedTimeout(task);
						break;
					}
					V result = (V) message.getObject();
					publish(result);
					if (result instanceof AsyncFwResult) {
						AsyncFwResult fwResult = (AsyncFwResult) result;
						if (fwResult.isRejected()
								|| (fwResult.isCompleted() && ++curJobCompletedMessageCount >= maxJobCompletedMessageCount)) {
							break;
						}
					}
				}
			} finally {
				// The count is per task, so the next task on this manager starts from zero.
				curJobCompletedMessageCount = 0;
				cleanup();
			}
			return null;
		}

		private void cleanup() {
			try {
				if (queueReceiver != null) {
					queueReceiver.stop();
					queueReceiver = null;
				}
				if (temporaryQueue != null) {
					((TemporaryQueue) temporaryQueue).delete();
					temporaryQueue = null;
				}
			} catch (JMSException ex) {
				LOG.error("JMS Exception while closing the reply queue:{0}. Exception message: {1}", queueName, ex.getMessage());
			}
		}

		/**
		 * A failure of doInBackground (session, submission or a reply that is no job result) is
		 * told to the listeners as a rejected task; a worker cancelled by close() tells nothing.
		 */
		@Override
		protected void done() {
			if (!isCancelled()) {
				try {
					get();
				} catch (InterruptedException | ExecutionException ex) {
					LOG.error("Task failed for queue:{0}. Exception message: {1}", queueName, ex.getMessage());
					fireTaskRejected(task);
				}
			}
		}

		@Override
		protected void process(final List<V> chunks) {
			// Once the worker is cancelled, later chunks are dropped without notifying listeners.
			LOG.debug("Is Process Cancelled : {0} for queue:{1}",new Object[]{isCancelled(),queueName});
			if (!isCancelled()) {
				for (final V value : chunks) {
					// Only AsyncFwResult chunks drive the task lifecycle events; any other
					// JobResult is passed to listeners as a plain job message.
					if(value instanceof AsyncFwResult)
					{
					AsyncFwResult result = (AsyncFwResult) value;
					LOG.debug("Result to be processed : {0} for queue:{1}",new Object[]{result,queueName});
					// The checks run in this order, so a result flagged both accepted and
					// completed fires only the accepted event.
					if (result.isAccepted()) {
						LOG.debug("Fire Task Accepted : {0} for queue:{1}",new Object[]{result.getErrorCode(),queueName});
						fireTaskAccepted(task);
					}
					else if (result.isStarted()) {
						LOG.debug("Fire Task Started : {0} for queue:{1}",new Object[]{result.getErrorCode(),queueName});
						fireTaskStarted(task);
					} else if (result.isCompleted()) {
						LOG.debug("Processing completed message and the return pay load is : {0} for queue:{1}",new Object[]{result.getReturnPayload(),queueName});
						curJobCompProcCnt++;
						// The payload event fires before the completed event, so listeners already
						// have the payload when they see completion.
						if (result.getReturnPayload() != null) {
							fireReturnPayloadReceived((T) result.getReturnPayload());
						}
						fireTaskCompleted(task);
						if(curJobCompProcCnt==maxJobCompletedMessageCount)
						{
							LOG.debug("Finishing process and resting curJobCompProcCnt for queue:{0}",new Object[]{queueName});
							
							curJobCompProcCnt=0;
							// The remaining chunks in this batch are skipped once the completed
							// limit is reached.
							break;
						}
					} else if (result.isRejected()) {
						LOG.debug("Fire Task Rejected : {0} for queue:{1}",new Object[]{result.getErrorCode(),queueName});
						fireTaskRejected(task);
						// A rejection ends this batch; later chunks in the same list are not
						// delivered.
						break;
					}
					} else {
						LOG.debug("Fire Job Message Received : {0} for queue:{1}",value.getException(),new Object[]{queueName});
						fireJobMessageRecieved(value);
					}
				}
			}
		}
	}

}
