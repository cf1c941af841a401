/*
 * Resolves an AsyncTask to its AsyncJobHandler by class name, asks the handler for its listener
 * and jobs, and stamps the reply destination on every job. It then submits the jobs to the
 * JobExecutorFramework's JobManager with the handler's batch size and timeout. A private
 * WorkListener turns the JobManager's work events into calls on the handler's AsyncTaskListener.
 * When a destination exists, it also sends AsyncFwResult object messages over one lazily opened
 * JMS connection, with a fresh session for each send. A null destination switches messaging off,
 * which is how invokeLaterNoMessaging works.
 */
package com.obroren.dcm.framework.asyncjobmanager.util;

import com.obroren.dcm.framework.asyncjobmanager.Job;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncJobHandler;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncTask;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncTaskListener;
import com.obroren.dcm.framework.asyncjobmanager.common.util.AsyncFwResult;
import com.obroren.dcm.framework.asyncjobmanager.common.util.AsyncJob;
import com.obroren.dcm.framework.asyncjobmanager.common.util.TaskEvent;
import com.obroren.dcm.framework.jobexecutor.JobExecutorFramework;
import com.obroren.dcm.framework.jobexecutor.interfaces.JobManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.resource.spi.work.WorkEvent;
import javax.resource.spi.work.WorkListener;

import org.apache.activemq.ActiveMQConnectionFactory;

public class AsyncJobUtil {
	private static final Logger LOG = LoggerFactory.getLogger(AsyncJobUtil.class);

	/**
	 * System property with the URL of the JMS broker that carries the reply messages.
	 */
	public static final String JMS_BROKER_URL = "jms.broker.url";
	/**
	 * Used when the jms.broker.url system property is unset; the property is read only while no
	 * connection exists yet.
	 */
	public static final String DEFAULT_JMS_BROKER_URL = "tcp://127.0.0.1:61616";

	/**
	 * Shared by all senders and assigned only after createConnection and start succeed, so a
	 * failed attempt leaves it null and the next call tries again.
	 */
	private static Connection connection;

	/**
	 * The one JMS connection of this JVM (started), opened at first use to the broker at
	 * {@value #JMS_BROKER_URL}. Object messages of the com.obroren classes may be read from it.
	 */
	public static synchronized Connection getConnection() throws JMSException {
		if (connection == null) {
			ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(System.getProperty(JMS_BROKER_URL, DEFAULT_JMS_BROKER_URL));
			// Adds com.obroren to a copy of the factory's trusted list, not to the list returned
			// by getTrustedPackages.
			List<String> trustedPackages = new ArrayList<String>(factory.getTrustedPackages());
			trustedPackages.add("com.obroren");
			factory.setTrustedPackages(trustedPackages);
			Connection newConnection = factory.createConnection();
			newConnection.start();
			connection = newConnection;
		}
		return connection;
	}

	/**
	 * Sends the message as an ObjectMessage to replyTo; a null replyTo (no messaging) sends nothing.
	 */
	public static void sendObject(Destination replyTo, Serializable message) throws JMSException {
		if (replyTo == null) {
			return;
		}
		// Each message gets its own non-transacted, auto-acknowledge session, closed in finally so
		// a failed createProducer or send does not leave it open; the connection stays open.
		Session session = getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			session.createProducer(replyTo).send(session.createObjectMessage(message));
		} finally {
			session.close();
		}
	}

	/**
	 * Both flag values take this path: invokeLater passes true and invokeAndWait passes false. The
	 * handler picks the listener, jobs, batch size and timeout, and the flag only chooses between
	 * JobManager.invoke and JobManager.invokeAndWait. A null listener means nothing is prepared or
	 * submitted; the method only logs an info line.
	 */
	public static void invoke(AsyncTask work, Destination replyTo, boolean invokeLater) {
		LOG.trace("Entered invoke");
		AsyncJobHandler handler = getHandlerInstance(work);
		AsyncTaskListener listener = handler.getAsyncTaskListener(work);
		if (listener != null) {
			List<AsyncJob> jobList = handler.prepareJobs(work);
			// Stamps replyTo on every job, so AsyncJob.sendObject targets the same destination as
			// the status messages.
			List<Job> jobs = getJobs(jobList, replyTo);
			LOG.info("Job returned by async handler :{0}. Job size :{1}", work.getAsyncJobHandlerClassName(), jobs.size());
			
			JobManager jobManager = JobExecutorFramework.getInstance().getJobManager();
			WorkListener jobManagerListener = new AsyncWorkListener(replyTo, listener, work, handler);
			if (invokeLater) {
				jobManager.invoke(jobs, handler.getBatchSize(work), handler.getTimeout(work), jobManagerListener);
			} else {
				jobManager.invokeAndWait(jobs, handler.getBatchSize(work), handler.getTimeout(work), jobManagerListener);
			}
		} else {
			LOG.info("Listener creation failed for the class name: {0}", work.getAsyncJobHandlerClassName());
		}
		LOG.trace("Exiting invoke");

	}

	/**
	 * Same flow as invoke with invokeLater true, but the jobs and the work listener get a null
	 * destination. The handler's AsyncTaskListener is still called, while the status callbacks and
	 * AsyncJob.sendObject send nothing.
	 */
	public static void invokeLaterNoMessaging(AsyncTask work) {
		LOG.trace("Entered invokeLaterNoMessaging");
		AsyncJobHandler handler = getHandlerInstance(work);
		AsyncTaskListener listener = handler.getAsyncTaskListener(work);
		if (listener != null) {
			List<AsyncJob> jobList = handler.prepareJobs(work);
			List<Job> jobs = getJobs(jobList, null);
			LOG.info("Job returned by async handler :{0}. Job size :{1}", work.getAsyncJobHandlerClassName(), jobs.size());
			
			WorkListener jobManagerListener = new AsyncWorkListener(null, listener, work, handler);
			JobManager jobManager = JobExecutorFramework.getInstance().getJobManager();
			jobManager.invoke(jobs, handler.getBatchSize(work), handler.getTimeout(work), jobManagerListener);
		} else {
			LOG.info("Listener creation failed for the class name: {0}", work.getAsyncJobHandlerClassName());
		}
		LOG.trace("Exiting invokeLaterNoMessaging");

	}

	/**
	 * Creates a new handler on every call through the named class's accessible no-argument
	 * constructor. Failures in lookup, access or instantiation are logged and yield null.
	 */
	private static AsyncJobHandler getHandlerInstance(AsyncTask work) {
		AsyncJobHandler listener = null;
		try {
			LOG.trace("Entered invokeLaterNoMessaging");
			listener = (AsyncJobHandler) Class.forName(work.getAsyncJobHandlerClassName()).newInstance();
		} catch (ClassNotFoundException ex) {
			LOG.error("Class not found exception for class: {0}", work.getAsyncJobHandlerClassName());
		} catch (IllegalAccessException ex) {
			LOG.error("Illegal access exception for class: {0}", work.getAsyncJobHandlerClassName());
		} catch (InstantiationException ex) {
			LOG.error("Instantiation access exception for class: {0}", work.getAsyncJobHandlerClassName());
		}

		return listener;
	}

	/**
	 * Copies into a List<Job> because List<AsyncJob> is not assignable to it. setDestination
	 * changes the handler's own job objects, and an empty input gives an empty submission.
	 */
	private static List<Job> getJobs(List<AsyncJob> jobList, Destination replyTo) {
		List<Job> jobs = new ArrayList<Job>();
		for (AsyncJob job : jobList) {
			job.setDestination(replyTo);
			jobs.add(job);
		}
		return jobs;
	}

	/**
	 * Bridges JobManager work events to the handler's AsyncTaskListener and the reply destination.
	 * Each callback first notifies the listener with a TaskEvent whose source is this object, then
	 * sends the AsyncFwResult with the matching token. JMS errors are logged and not rethrown.
	 */
	private static class AsyncWorkListener implements WorkListener {

		/**
		 * Null when messaging is off; every send below checks it first.
		 */
		Destination replyQueue;
		AsyncJobHandler jobHandler;
		AsyncTaskListener serverListener;
		AsyncTask asyncTask;

		AsyncWorkListener(Destination replyTo, AsyncTaskListener serverListener, AsyncTask task, AsyncJobHandler jobHandler) {
			this.replyQueue = replyTo;
			this.serverListener = serverListener;
			this.asyncTask = task;
			this.jobHandler = jobHandler;
		}

		@Override
		public void workAccepted(WorkEvent we) {
			serverListener.taskAccepted(new TaskEvent(this, asyncTask));
			// Send back the response when a reply destination was given.
			if (replyQueue != null) {
				try {
					AsyncFwResult message = new AsyncFwResult(AsyncFwResult.ASYNC_JOB_PROCESSING_ACCEPTED);
					AsyncJobUtil.sendObject(replyQueue, message);
				} catch (JMSException ex) {
					LOG.error("JMS Exception occured during workAccepted for the job handler: {0}. Exception message: {1}", asyncTask.getAsyncJobHandlerClassName(), ex.getMessage());

				}
			}

		}

		@Override
		public void workCompleted(WorkEvent we) {
			serverListener.taskCompleted(new TaskEvent(this, asyncTask));
			// Requested after taskCompleted has run, even when there is no destination. Only the
			// completed message carries a payload; the other three send the token alone.
			Serializable returnPayload = jobHandler.getReturnPayload(asyncTask);
			// Send back the response when a reply destination was given.
			if (replyQueue != null) {
				try {
					AsyncFwResult message = new AsyncFwResult(AsyncFwResult.ASYNC_JOB_PROCESSING_COMPLETED, returnPayload);
					AsyncJobUtil.sendObject(replyQueue, message);
				} catch (JMSException ex) {
					LOG.error("JMS Exception occured during workCompleted for the job handler: {0}. Exception message: {1}", asyncTask.getAsyncJobHandlerClassName(), ex.getMessage());

				}
			}

		}

		@Override
		public void workRejected(WorkEvent we) {
			serverListener.taskRejected(new TaskEvent(this, asyncTask));
			// Send back the response when a reply destination was given.
			if (replyQueue != null) {
				try {
					AsyncFwResult message = new AsyncFwResult(AsyncFwResult.ASYNC_JOB_PROCESSING_REJECTED);
					AsyncJobUtil.sendObject(replyQueue, message);
				} catch (JMSException ex) {
					LOG.error("JMS Exception occured during workRejected for the job handler: {0}. Exception message: {1}", asyncTask.getAsyncJobHandlerClassName(), ex.getMessage());

				}
			}

		}

		@Override
		public void workStarted(WorkEvent we) {
			serverListener.taskStarted(new TaskEvent(this, asyncTask));
			// Send back the response when a reply destination was given.
			if (replyQueue != null) {
				try {
					AsyncFwResult message = new AsyncFwResult(AsyncFwResult.ASYNC_JOB_PROCESSING_STARTED);
					AsyncJobUtil.sendObject(replyQueue, message);
				} catch (JMSException ex) {
					LOG.error("JMS Exception occured during workStarted for the job handler: {0}. Exception message: {1}", asyncTask.getAsyncJobHandlerClassName(), ex.getMessage());

				}
			}

		}

	}

}
