/*
 * Keeps the last two samples of every time series in memory and turns each new raw counter reading
 * into an absolute, delta or per-second rate value. Callers get the shared instance through
 * getInstance and call getValue, which finds or creates the series record under a four-part key
 * and passes it to TimeSeriesRawDataUtil.getValue. That method updates the record in place and
 * computes the result. purgeMeIds drops every record whose key carries one of the given meIds.
 * Both instance methods lock on the singleton, so updates to one record run one at a time.
 */
package com.obroren.dcm.perfmon.middleware.util;

import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure.CalculationType;
import com.obroren.dcm.perfmon.model.TSDataKey;
import com.obroren.dcm.perfmon.model.TimeSeriesRawData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class MeasureDataCacheUtil {
	private static final Logger LOG = LoggerFactory.getLogger(MeasureDataCacheUtil.class);

	public static class TimeSeriesRawDataUtil {

		/**
		 * Returns null when no value can be given yet: DELTA or RATE with no previous time above
		 * zero, a negative delta, or an unknown type. Example: previous (100 s, 500) and new (110
		 * s, 800) gives DELTA 300 and RATE 300 / 10 = 30.
		 */
		public static Double getValue(TimeSeriesRawData tsData, int time, double value, CalculationType valueType,
				int measureId) {
			// Shift the current sample to previous only when at least 10 seconds have passed
			if (time >= tsData.getCurrentTime() + 10) {
				// A sample less than 10 seconds after the stored one is not recorded, so DELTA and
				// RATE still reflect the older stored pair.
				tsData.setPreTime(tsData.getCurrentTime());
				tsData.setPreValue(tsData.getCurrentValue());

				tsData.setCurrentTime(time);
				tsData.setCurrentValue(value);
			}

			if (valueType == CalculationType.ABS) {
				// ABS returns the incoming value even when the sample was not stored.
				return value;
			}

			if (valueType == CalculationType.DELTA) {

				if (tsData.getPreTime() > 0) {
					double del = getDelta(tsData, measureId);
					return del < 0 ? null : del;
				}
			} else if (valueType == CalculationType.RATE) {
				if (tsData.getPreTime() > 0) {
					double del = getDelta(tsData, measureId);
					return del < 0 ? null : del / (tsData.getCurrentTime() - tsData.getPreTime());
				}
			}
			return null;

		}

		/**
		 * Can return a negative difference after the warning; getValue maps that to null.
		 */
		private static double getDelta(TimeSeriesRawData tsData, int measureId) {

			if (tsData.getCurrentValue() < tsData.getPreValue()) {
				LOG.warn(new StringBuilder("Measure ID #").append(measureId).append(" wraps. Previous Value: ")
						.append(tsData.getPreValue()).append(" Current Value: ").append(tsData.getCurrentValue())
						.toString());
			}
			return tsData.getCurrentValue() - tsData.getPreValue();
		}

		@SuppressWarnings("unused")
		private static double getAbsolute(TimeSeriesRawData tsData, int measureId) {
			LOG.debug("measureId : {0} currentValue : {1} preValue : {2}", measureId, tsData.getCurrentValue(),
					tsData.getPreValue());
			return Math.abs(tsData.getCurrentValue() - tsData.getPreValue());
		}

	}

	/**
	 * True only for measure IDs 25 through 32 inclusive.
	 */
	public boolean is64BitCounter(int measureId) {
		if (measureId >= 25 && measureId <= 32)
			return true;

		return false;
	}

	/**
	 * Holds one record per TSDataKey; read and written only inside the synchronized methods below.
	 */
	private Map<TSDataKey, TimeSeriesRawData> cache = new HashMap<TSDataKey, TimeSeriesRawData>();

	private MeasureDataCacheUtil() {

	}

	/**
	 * The holder class is initialised on the first getInstance call, and the JVM makes that
	 * initialisation thread-safe.
	 */
	private static class SingletonHelper {
		private static final MeasureDataCacheUtil INSTANCE = new MeasureDataCacheUtil();
	}

	public static MeasureDataCacheUtil getInstance() {
		return SingletonHelper.INSTANCE;
	}

	public synchronized Double getValue(int meId, int measureId, short targetType, int targetId, double value,
			int timeInSec, CalculationType valueType) {
		TSDataKey dataKey = new TSDataKey(meId, measureId, targetType, targetId);
		TimeSeriesRawData tsData = cache.get(dataKey);
		// The first reading for a key creates its record, so the result comes from that new
		// record's default state.
		if (tsData == null) {
			tsData = new TimeSeriesRawData();
			cache.put(dataKey, tsData);
		}
		return TimeSeriesRawDataUtil.getValue(tsData, timeInSec, value, valueType, measureId);
	}

	public synchronized void purgeMeIds(Set<Integer> meIds) {
		// A null or empty set is a no-op.
		if (CollectionUtils.isEmpty(meIds)) {
			return;
		}
		try {
			// Removing through the iterator avoids the ConcurrentModificationException a direct
			// cache.remove would raise during iteration.
			Iterator<Map.Entry<TSDataKey, TimeSeriesRawData>> iter = cache.entrySet().iterator();
			while (iter.hasNext()) {
				int meId = iter.next().getKey().getMeId();
				if (meIds.contains(meId)) {
					iter.remove();
				}
			}
		} catch (Exception e) {
			// Failures are logged and swallowed, so some matching entries may remain.
			LOG.error("Exception when clearing the cache for {}", meIds);
		}
	}

}
