/*
 * Reads thread pool sizing and overflow settings from the system property table and copies them
 * onto a ConcurrentExecutorParam. One lazily created instance loads, at construction, every
 * property whose name starts with "Collection." and the total thread count, and keeps both for its
 * lifetime. applyDBValues first looks for the pool's keys in that cached map in the
 * Collection.<pool>.<setting> form. If the pool's corePoolSize key is absent there, it queries the
 * table again for <pool>.<setting> names. Only settings that are present overwrite the param, so
 * values already in it act as defaults.
 */
package com.obroren.dcm.framework.concurrent.conf;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.others.SystemPropertyExample;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadPoolParameterReader {

	private static final String COLLECTION_PREFIX = "Collection";

	private static final String SEPARATOR = ".";

	// Parameter names
	private static final String CORE_POOL_SIZE = "corePoolSize";
	private static final String MAX_POOL_SIZE = "maxPoolSize";
	private static final String KEEP_ALIVE_TIME = "keepAliveTime";
	private static final String QUEUE_SIZE = "queueSize";

	private static final String OVERFLOW = "overflow";
	private static final String OVERFLOW_WATERMARK = "overflowMultiplier";
	private static final String OVERFLOW_BATCH = "overflowBatchSize";

	/**
	 * SQL LIKE pattern where % matches any suffix, so this selects every property named
	 * Collection.<anything>.
	 */
	private static final String WHERE_CLAUSE = "Collection.%";

	private static final String TOTAL_THREAD_COUNT = "Concurrency.totalThreadCount";

	private static final Logger LOG = LoggerFactory.getLogger(ThreadPoolParameterReader.class);

	/**
	 * Cache of all Collection.* properties, name to raw string value, filled once by the
	 * constructor; table changes made later are not seen here.
	 */
	private Map<String, String> threadPoolProperties;

	/**
	 * Value of Concurrency.totalThreadCount, or 0 when that row is missing.
	 */
	private int totalThreadCount;

	private static ThreadPoolParameterReader reader;

	/**
	 * Private so that instances come only from getInstance; both database reads happen here,
	 * during the first getInstance call.
	 */
	private ThreadPoolParameterReader() {
		populateParametersFromDb();
	}

	/**
	 * Synchronized so that two threads calling at once cannot build two instances and query the
	 * database twice.
	 */
	public static synchronized ThreadPoolParameterReader getInstance()  {
		if (reader == null) {
			reader = new ThreadPoolParameterReader();
		}
		return reader;
	}

	/**
	 * Builds the cached-form name; for example, pool "Orders" and corePoolSize give
	 * "Collection.Orders.corePoolSize".
	 */
	private String constructPropertyWithCollectionPrefix(final String threadGroupName, final String property) {
		final StringBuffer buff = new StringBuffer();
		buff.append(COLLECTION_PREFIX);
		buff.append(SEPARATOR);
		buff.append(constructProperty(threadGroupName, property));
		LOG.debug("Property name:{0}", new Object[] { buff });
		return buff.toString();
	}

	/**
	 * Joins pool and setting with a dot, as in "Orders.queueSize"; used alone for the unprefixed
	 * lookup and inside the prefixed one.
	 */
	private String constructProperty(final String threadGroupName, final String property) {
		final StringBuffer buff = new StringBuffer();
		buff.append(threadGroupName);
		buff.append(SEPARATOR);
		buff.append(property);
		LOG.debug("Property name:{0}", new Object[] { buff });
		return buff.toString();
	}

	/**
	 * Overwrites the param's settings with database values for the pool named by
	 * param.getThreadPoolName(); a value that does not parse as an int throws
	 * NumberFormatException out of this method.
	 */
	public void applyDBValues(final ConcurrentExecutorParam param) {

		final String threadPoolName = param.getThreadPoolName();
		// Constructing parameter names
		// These parameter names start with Collection.
		String corePoolProp = constructPropertyWithCollectionPrefix(threadPoolName, CORE_POOL_SIZE);
		String maxPoolProp = constructPropertyWithCollectionPrefix(threadPoolName, MAX_POOL_SIZE);
		String keepAliveProp = constructPropertyWithCollectionPrefix(threadPoolName, KEEP_ALIVE_TIME);
		String queueSizeProp = constructPropertyWithCollectionPrefix(threadPoolName, QUEUE_SIZE);
		String overflowProp = constructPropertyWithCollectionPrefix(threadPoolName, OVERFLOW);
		String overflowWatermarkProp = constructPropertyWithCollectionPrefix(threadPoolName,
				OVERFLOW_WATERMARK);
		String overflowBatchProp = constructPropertyWithCollectionPrefix(threadPoolName, OVERFLOW_BATCH);

		// Check if the prefixed parameters were already loaded for this thread pool

		final boolean alreadyLoaded = threadPoolProperties.containsKey(corePoolProp);
		Map<String, String> systemPropertyMap = null;

		if (alreadyLoaded) {
			systemPropertyMap = threadPoolProperties;
			applyFromSysPropertyMap(param, systemPropertyMap, corePoolProp, maxPoolProp, keepAliveProp, queueSizeProp,
					overflowProp, overflowWatermarkProp, overflowBatchProp);
		} else {
			// Fetch the parameter from DB
			// For that construct the parameter name without prefix as it from DB
			LOG.debug("No DB parameters for thread pool {0} in Collection.{0}.* format", new Object[] { threadPoolName });
			LOG.debug("Looking for {0}.* format", new Object[] { threadPoolName });
			// LIKE pattern such as "Orders.%" that matches every unprefixed setting of this pool;
			// this query runs on every call that takes this branch, because its result is not
			// cached.
			final String whereClause = new StringBuffer().append(threadPoolName).append(".%").toString();

			systemPropertyMap = getSystemPropertyMap(whereClause);

			// Names are rebuilt without the Collection prefix so that they match the keys just
			// fetched.
			corePoolProp = constructProperty(threadPoolName, CORE_POOL_SIZE);
			maxPoolProp = constructProperty(threadPoolName, MAX_POOL_SIZE);
			keepAliveProp = constructProperty(threadPoolName, KEEP_ALIVE_TIME);
			queueSizeProp = constructProperty(threadPoolName, QUEUE_SIZE);
			overflowProp = constructProperty(threadPoolName, OVERFLOW);
			overflowWatermarkProp = constructProperty(threadPoolName, OVERFLOW_WATERMARK);
			overflowBatchProp = constructProperty(threadPoolName, OVERFLOW_BATCH);

			applyFromSysPropertyMap(param, systemPropertyMap, corePoolProp, maxPoolProp, keepAliveProp, queueSizeProp,
					overflowProp, overflowWatermarkProp, overflowBatchProp);
		}

	}

	/**
	 * Each setting is applied only when its key is present, so a partial set of rows leaves the
	 * other fields of param unchanged.
	 */
	private void applyFromSysPropertyMap(final ConcurrentExecutorParam param, final Map<String, String> sysPropMap,
			final String corePoolProp, final String maxPoolProp, final String keepAliveProp,
			final String queueSizeProp, final String overflowProp, final String overflowWatermarkProp,
			final String overflowBatchProp) {
		// Apply each parameter present in the given map

		if (sysPropMap.containsKey(corePoolProp)) {
			int corePoolSize = Integer.parseInt(sysPropMap.get(corePoolProp));
			LOG.debug("{0}:{1}", new Object[] { corePoolProp, corePoolSize });
			param.setCorePoolSize(corePoolSize);
		}
		if (sysPropMap.containsKey(maxPoolProp)) {
			int maxPoolSize = Integer.parseInt(sysPropMap.get(maxPoolProp));
			LOG.debug("{0}:{1}", new Object[] { maxPoolProp, maxPoolSize });
			param.setMaximumPoolSize(maxPoolSize);
		}
		if (sysPropMap.containsKey(keepAliveProp)) {
			int keepAliveTime = Integer.parseInt(sysPropMap.get(keepAliveProp));
			// Keep alive time is stored in minutes; hence convert it to millis
			LOG.debug("{0}:{1}", new Object[] { keepAliveProp, keepAliveTime });
			// Minutes to milliseconds: a stored 5 becomes 5 * 60 * 1000 = 300000.
			param.setKeepAliveTime(keepAliveTime * 60 * 1000);
		}
		if (sysPropMap.containsKey(queueSizeProp)) {
			int queueSize = Integer.parseInt(sysPropMap.get(queueSizeProp));
			LOG.debug("{0}:{1}", new Object[] { queueSizeProp, queueSize });
			param.setQueueSize(queueSize);
		}

		if (sysPropMap.containsKey(overflowProp)) {
			// Stored as an integer flag: 1 enables overflow and any other integer disables it.
			boolean overflow = (Integer.parseInt(sysPropMap.get(overflowProp)) == 1);
			LOG.debug("{0}:{1}", new Object[] { overflowProp, overflow });
			param.setOverflow(overflow);
		}
		if (sysPropMap.containsKey(overflowWatermarkProp)) {
			int overflowWatermarkMultiplier = Integer.parseInt(sysPropMap.get(overflowWatermarkProp));
			LOG.debug("{0}:{1}", new Object[] { overflowWatermarkProp, overflowWatermarkMultiplier });
			param.setOverflowWatermarkMultiplier(overflowWatermarkMultiplier);
		}
		if (sysPropMap.containsKey(overflowBatchProp)) {
			int overflowBatchSize = Integer.parseInt(sysPropMap.get(overflowBatchProp));
			LOG.debug("{0}:{1}", new Object[] { overflowBatchProp, overflowBatchSize });
			param.setOverflowBatchSize(overflowBatchSize);
		}
	}

	private void populateParametersFromDb() {
		threadPoolProperties = getSystemPropertyMap(WHERE_CLAUSE);
		totalThreadCount = getTotalThreadCountFromDb();
	}

	/**
	 * Reads the first row named exactly Concurrency.totalThreadCount and returns 0 when there is
	 * none; a non-integer value throws NumberFormatException.
	 */
	private int getTotalThreadCountFromDb() {
		int threadCnt = 0;
		final SystemPropertyMapper sysPropDAO =  MapperConfig.getMapper(SystemPropertyMapper.class);
		final SystemPropertyExample sysPropertyExample = new SystemPropertyExample();
		sysPropertyExample.createCriteria().andNameEqualTo(TOTAL_THREAD_COUNT);
		final List<SystemProperty> sysProps = sysPropDAO.selectByExample(sysPropertyExample);
		if (sysProps != null && !sysProps.isEmpty()) {
			final SystemProperty prop = sysProps.get(0);
			threadCnt = Integer.parseInt(prop.getValue());

		}
		return threadCnt;
	}

	/**
	 * Runs a LIKE query on property names and maps each name to its value; if two rows share a
	 * name, the later one in the result wins.
	 */
	private Map<String, String> getSystemPropertyMap(final String whereClause) {
		final Map<String, String> sysPropertyMap = new HashMap<String, String>();
		final SystemPropertyMapper sysPropDAO = MapperConfig.getMapper(SystemPropertyMapper.class);
		final SystemPropertyExample sysPropertyExample = new SystemPropertyExample();
		sysPropertyExample.createCriteria().andNameLike(whereClause);
		final List<SystemProperty> sysProperties = sysPropDAO.selectByExample(sysPropertyExample);
		for (final SystemProperty aSP : sysProperties) {
			sysPropertyMap.put(aSP.getName(), aSP.getValue());
		}
		return sysPropertyMap;
	}

	/**
	 * Value read at construction and never refreshed.
	 */
	public int getTotalThreadCount() {
		return totalThreadCount;
	}
}
