package com.obroren.dcm;

import com.obroren.dcm.asyncjobexecutor.AsyncJobExecutorWorker;
import com.obroren.dcm.asyncjobexecutor.common.AsyncJobExecutorConstants;
import com.obroren.dcm.asyncjobexecutor.common.AsyncManagerExecutionMode;
import com.obroren.dcm.asyncjobexecutor.common.AsyncManagerResultMode;
import com.obroren.dcm.asyncjobexecutor.execption.InvalidWorkerConfigurationException;

import java.util.ArrayList;
import java.util.List;

import org.apache.ignite.Ignite;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.event.EventListener;

/**
 * The program's start: one Spring Boot application that scans com.obroren and so joins every
 * configuration, controller, service and listener of the parts in the build.
 */
@SpringBootApplication(scanBasePackages = "com.obroren")
public class DcmApplication {

	private final List<AsyncJobExecutorWorker> asyncJobWorkers = new ArrayList<>();

	public static void main(String[] args) {
		SpringApplication.run(DcmApplication.class, args);
	}

	/** The async job worker runs the jobs queued on the perfmon queues, once the Ignite client node has joined. */
	@EventListener(ApplicationReadyEvent.class)
	public void startAsyncJobWorkers(ApplicationReadyEvent event) throws InvalidWorkerConfigurationException {
		// Startup fails if no Ignite bean named igniteInstance exists.
		Ignite ignite = event.getApplicationContext().getBean("igniteInstance", Ignite.class);
		for (String queueName : new String[] { "perfmonjobqueue", "perfmonrealtimejobqueue" }) {
			// One worker per queue, each with four taker threads and capacity QUEUE_SIZE_1K,
			// publishing results to Kafka. If a later worker fails to start, the earlier one is
			// already running.
			asyncJobWorkers.add(new AsyncJobExecutorWorker(ignite, queueName, AsyncJobExecutorConstants.QUEUE_SIZE_1K,
					AsyncManagerExecutionMode.IGNITE, AsyncManagerResultMode.KAFKA, 4).start());
		}
	}

	/**
	 * ContextClosedEvent comes before the beans are destroyed, so the workers stop while the
	 * Ignite bean still exists.
	 */
	@EventListener(ContextClosedEvent.class)
	public void stopAsyncJobWorkers() {
		asyncJobWorkers.forEach(AsyncJobExecutorWorker::stop);
	}
}
