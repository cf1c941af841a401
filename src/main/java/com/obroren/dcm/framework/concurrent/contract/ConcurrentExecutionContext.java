/*
 * Static entry point that owns one ConcurrentExecutionController, its configuration, the chosen
 * implementation and the thread factory. The implementation and thread factory can be changed only
 * before the controller exists, and the configuration file only before any configuration is
 * loaded; afterwards those setters throw. The first request for the controller loads the default
 * configuration if needed and instantiates the implementation class by reflection. createExecutors
 * and shutdownExecutors walk the configured pools through the controller's management object, and
 * the remaining methods tune the default executor's CosRoundRobinQueue.
 */
package com.obroren.dcm.framework.concurrent.contract;

import com.obroren.dcm.framework.concurrent.common.AbstractConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.common.ConcurrentExecutor;
import com.obroren.dcm.framework.concurrent.common.ConcurrentThreadFactory;
import com.obroren.dcm.framework.concurrent.common.queue.CosRoundRobinQueue;
import com.obroren.dcm.framework.concurrent.conf.ConcurrentExecutionConfiguration;
import com.obroren.dcm.framework.concurrent.contract.exception.ConcurrentExecutionContextException;
import com.obroren.dcm.framework.concurrent.contract.exception.DuplicateNameException;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidConcurrentExecutorParameterException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;
import com.obroren.dcm.framework.concurrent.impl.basic.BasicConcurrentExecutionController;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * ConcurrentExecutionContext provides access to ConcurrentExecutionControllers.
 */
public final class ConcurrentExecutionContext {

	/**
	 * Factory handed out when no named custom factory applies; setThreadFactory can replace it
	 * until the controller is created.
	 */
	private static ThreadFactory threadFactoryInUse = Executors.defaultThreadFactory();
	/**
	 * Implementation whose class name createControllerInstance instantiates; BASIC unless changed
	 * before that.
	 */
	private static ConcurrentExecutionSupportedImpl implementationInUse = ConcurrentExecutionSupportedImpl.BASIC;
	/**
	 * Loaded at most once; loadConfiguration returns early and setConfiguration throws when it is
	 * already set.
	 */
	private static ConcurrentExecutionConfiguration concExecConfig;
	private static ConcurrentExecutionController concurrentExecutioncontroller;
	private static final Logger LOG = LoggerFactory.getLogger(ConcurrentExecutionContext.class);

	/**
	 * Method interact with the ConcurrentExecutionsControllers.
	 *
	 * @return ConcurrentExecutionController concurrentExecutioncontrller
	 * @throws ConcurrentExecutionContextException
	 *
	 */
	public static ConcurrentExecutionController getConcurrentExecutionController()
			throws ConcurrentExecutionContextException {
		// The controller is built on first use, which also loads the configuration.
		if (concurrentExecutioncontroller == null) {
			createControllerInstance();
		}
		return concurrentExecutioncontroller;
	}

	/**
	 * Loads the configuration with no file name and database override enabled when none has been
	 * loaded yet.
	 */
	public static synchronized ConcurrentExecutionConfiguration getConfiguration() {
		if (concExecConfig == null) {
			loadConfiguration(null, true);
		}
		return concExecConfig;
	}

	/**
	 * Method used to get Current implementation details.
	 */
	public static ConcurrentExecutionSupportedImpl getImplementation() {
		return implementationInUse;
	}

	/**
	 * Method used to get threadfactory in use.
	 */
	public static ThreadFactory getThreadFactory() {
		return threadFactoryInUse;
	}

	/**
	 * Returns a new ConcurrentThreadFactory for name only when a configuration is loaded, name is
	 * non-null and the configured factory name equals "CUSTOM" exactly, case included; in every
	 * other case it returns the shared factory in use. Each matching call builds a fresh factory.
	 */
	public static ThreadFactory getThreadFactory(final String name) {
		ThreadFactory result = threadFactoryInUse;

		if (null != concExecConfig) {
			if (null != name) {
				final String configurationThreadFactoryName = concExecConfig.getThreadFactoryName();
				if (null != configurationThreadFactoryName) {
					if (configurationThreadFactoryName.equals("CUSTOM")) {
						LOG.debug("Creating customized new thread factory of name {0}", new Object[] { name });
						result = new ConcurrentThreadFactory(name);
					} else {
						LOG.debug("Configuration for ConcurrentExecution indicated Thread Factory name {0}; which is not "
								+ "the expected value {1}. Hence, will return ThreadFactory in use.",
								new Object[] { configurationThreadFactoryName, "CUSTOM" });
					}
				} else {
					LOG.debug("Configuration for ConcurrentExecution does not provide any non-null "
								+ "thread factory name; will return ThreadFactory in use.",
							new Object[] {});
				}
			} else {
				LOG.debug("Argument Thread Factory Name is null, will return ThreadFactory in use.", new Object[] {});
			}
		} else {
			LOG.debug("Configuration for ConcurrentExecution is null; will return ThreadFactory in use.",
					new Object[] {});
		}

		return result;

	}

	/**
	 * Fails once any configuration exists, including the default one that getConfiguration or
	 * controller creation loads, so it must be called before either.
	 */
	public static synchronized void setConfiguration(final String configFileName)
			throws ConcurrentExecutionContextException {

		if (concExecConfig == null) {
			loadConfiguration(configFileName, true);
		} else {
			throw new ConcurrentExecutionContextException(
					"ConcurrencyController is already created, underlying configuration can not be changed.");
		}

	}

	/**
	 * Method used to change the underline implementation details.
	 */
	public static void setImplementation(final ConcurrentExecutionSupportedImpl implementationInUse)
			throws ConcurrentExecutionContextException {
		// Allowed only while no controller exists, because createControllerInstance reads
		// implementationInUse just once.
		if (concurrentExecutioncontroller == null) {
			ConcurrentExecutionContext.implementationInUse = implementationInUse;
		} else {
			throw new ConcurrentExecutionContextException(
					"ConcurrencyController is already created, underlying implementation can not be changed.");
		}

	}

	/**
	 * Method used to set the Thread factory to use. If the ConcurrentExecutor is
	 * already created, calling this method will throw
	 * ConcurrentExecutionContextException.
	 */
	public static void setThreadFactory(final ThreadFactory threadFactoryToUse)
			throws ConcurrentExecutionContextException {
		// A null argument is ignored without error, even after the controller exists.
		if (threadFactoryToUse != null) {
			if (concurrentExecutioncontroller == null) {
				ConcurrentExecutionContext.threadFactoryInUse = threadFactoryToUse;
			} else {
				throw new ConcurrentExecutionContextException(
						"ConcurrencyController is already created, underlying thread factory can not be changed.");
			}
		}

	}

	/**
	 * Loads the configuration before instantiating, so concExecConfig is set whenever a controller
	 * exists; reflection failures are wrapped in ConcurrentExecutionContextException.
	 */
	private static void createControllerInstance() throws ConcurrentExecutionContextException {
		if (concurrentExecutioncontroller != null) {
			return;
		}

		try {
			getConfiguration();
			final String className = ConcurrentExecutionContext.implementationInUse.getClassName();
			// The cast requires the named class to be BasicConcurrentExecutionController or a
			// subclass; any other type fails with ClassCastException, which is not wrapped.
			ConcurrentExecutionContext.concurrentExecutioncontroller = (BasicConcurrentExecutionController) Class
					.forName(className).newInstance();
		} catch (final InstantiationException e) {
			throw new ConcurrentExecutionContextException(e);
		} catch (final IllegalAccessException e) {
			throw new ConcurrentExecutionContextException(e);
		} catch (final ClassNotFoundException e) {
			throw new ConcurrentExecutionContextException(e);
		}
	}

	/**
	 * A second call only logs a warning and keeps the first configuration, so the file name and
	 * dbOverride of later calls have no effect.
	 */
	public static synchronized void loadConfiguration(final String configFileName, final boolean dbOverride) {
		if (concExecConfig != null) {
			LOG.warn("Attempt to create Concurrent Exection Configuration when one such configuration is already created and is in use.", new Object[]{});
			return;
		}
		concExecConfig = new ConcurrentExecutionConfiguration(configFileName, dbOverride);

	}

	/**
	 * Instantiates and initializes the executors
	 */
	public static void createExecutors() throws DuplicateNameException, ThreadCountProvisionExceededException,
			InvalidConcurrentExecutorParameterException, ConcurrentExecutionContextException {
		LOG.debug("Creating thread pool executors", new Object[]{});
		// Fetching the management object creates the controller if needed, and that loads the
		// concExecConfig read below.
		final ConcurrentExecutionManagement management = getConcurrentExecutionManagement();
		LOG.debug("Creating default/overflow thread pool", new Object[]{});
		// The default pool is created first and the named pools follow in the map's key order; an
		// exception from any pool stops the loop, and pools already created stay in place.
		management.createConcurrentExecutor(concExecConfig.getDefaultPoolConfiguration());
		LOG.info("Created {0} thread pool", new Object[] { concExecConfig.getDefaultPoolConfiguration().getThreadPoolName() });

		final Map<String, ConcurrentExecutorParam> executors = concExecConfig.getExecutors();
		for (final String threadPoolName : executors.keySet()) {
			LOG.debug("Creating {0} thread pool", new Object[] { threadPoolName });
			final ConcurrentExecutorParam param = executors.get(threadPoolName);
			management.createConcurrentExecutor(param);
			LOG.info("Created {0} thread pool", new Object[] { threadPoolName });
		}

		// additional 1 for default pool
		LOG.info("Created {0} thread pools", new Object[] { executors.size() + 1 });
	}

	/**
	 * Shutdown the executors
	 */
	public static void shutdownExecutors() throws ConcurrentExecutionContextException {
		final ConcurrentExecutionManagement management = getConcurrentExecutionManagement();
		final Map<String, ConcurrentExecutorParam> executors = concExecConfig.getExecutors();
		for (final String threadPoolName : executors.keySet()) {
			LOG.info("Shutting down {0} thread pool", new Object[] { threadPoolName });
			management.shutdown(threadPoolName);
		}

		// The default pool, created first, is shut down last, after every named pool.
		final String defaultThreadPoolName = concExecConfig.getDefaultPoolConfiguration().getThreadPoolName();
		LOG.info("Shutting down {0} thread pool", new Object[] { defaultThreadPoolName });
		management.shutdown(defaultThreadPoolName);
	}

	private static ConcurrentExecutionManagement getConcurrentExecutionManagement()
			throws ConcurrentExecutionContextException {
		// The cast requires the controller to extend AbstractConcurrentExecutionController, which
		// exposes the management object.
		final ConcurrentExecutionManagement management = ((AbstractConcurrentExecutionController) getConcurrentExecutionController())
				.getManagement();
		return management;
	}

	public static void setBorrowingEnabled(final boolean enabled) {
		final ConcurrentExecutor defaultExecutor = getDefaultExecutor();
		if (defaultExecutor != null) {
			// The cast requires the default executor's queue to be a CosRoundRobinQueue, otherwise
			// it throws ClassCastException.
			final CosRoundRobinQueue queue = (CosRoundRobinQueue) defaultExecutor.getQueue();
			queue.setAllowBorrowing(enabled);
			LOG.info("Borrowing enabled set to {0} for default executor", new Object[] { enabled });

		} else {
			LOG.info("Could not get default executor reference to set borrowing enabled", new Object[]{});
		}
	}

	/**
	 * Returns null instead of throwing when the controller cannot be obtained; the error is
	 * logged, and callers fall back to their own defaults.
	 */
	private static ConcurrentExecutor getDefaultExecutor() {
		try {
			return ((AbstractConcurrentExecutionController) getConcurrentExecutionController()).getDefaultExecutor();
		} catch (final ConcurrentExecutionContextException e) {
			LOG.error("Unable to get default executor", e, new Object[]{});
		}
		return null;
	}

	public static boolean getBorrowing() {
		// Reported as true when the default executor is unavailable.
		boolean borrowing = true;
		final ConcurrentExecutor defaultExecutor = getDefaultExecutor();
		if (defaultExecutor != null) {
			final CosRoundRobinQueue queue = (CosRoundRobinQueue) defaultExecutor.getQueue();
			borrowing = queue.isAllowBorrowing();
		}

		return borrowing;
	}

	public static double getReservedPercentage() {
		// Reported as 0.0 when the default executor is unavailable.
		double rPercent = 0.00;
		final ConcurrentExecutor defaultExecutor = getDefaultExecutor();
		if (defaultExecutor != null) {
			final CosRoundRobinQueue queue = (CosRoundRobinQueue) defaultExecutor.getQueue();
			rPercent = queue.getReservedPercentage();
		}

		return rPercent;
	}

	public static void setReservedPercentage(final double reservedPercentage) {
		final ConcurrentExecutor defaultExecutor = getDefaultExecutor();
		if (defaultExecutor != null) {
			final CosRoundRobinQueue queue = (CosRoundRobinQueue) defaultExecutor.getQueue();
			queue.setReservedPercentage(reservedPercentage);
			LOG.info("Reserved percentage set to {0} for default executor", new Object[] { reservedPercentage });
		} else {
			LOG.info("Could not get default executor reference to set reserved percentage", new Object[]{});
		}
	}

	public static void setWeightByCos(final float crWeight, final float imWeight, final float rgWeight, final float lwWeight) {
		final ConcurrentExecutor defaultExecutor = getDefaultExecutor();
		if (defaultExecutor != null) {
			final CosRoundRobinQueue queue = (CosRoundRobinQueue) defaultExecutor.getQueue();
			// One entry per class of service; the four weights reach the queue together as one
			// map, and their sum is not checked here.
			final Map<ClassOfService, Float> weightByCos = new HashMap<ClassOfService, Float>();
			weightByCos.put(ClassOfService.CRITICAL, crWeight);
			weightByCos.put(ClassOfService.IMPORTANT, imWeight);
			weightByCos.put(ClassOfService.REGULAR, rgWeight);
			weightByCos.put(ClassOfService.LOW, lwWeight);
			queue.setWeight(weightByCos);
			LOG.info("Weight by ClassOfService set to {0} for default executor", new Object[] { weightByCos});
		} else {
			LOG.info("Could not get default executor reference to set weight", new Object[]{});
		}
	}
}
