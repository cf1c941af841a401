/*
 * Loads counter metadata from the JSON classpath resource and groups counter lists by protocol
 * type. The shared Gson parser is a static field set by the private constructor, so it exists once
 * any instance does; getInstance creates that instance lazily on first use. The resource is read
 * and parsed afresh on every call rather than cached, and parse or read failures are wrapped in
 * FailedToLoadPerfmonMetadataException.
 */
package com.obroren.dcm.perfmon.common.util;

import com.obroren.dcm.perfmon.common.exception.FailedToLoadPerfmonMetadataException;
import com.obroren.dcm.perfmon.model.Counter;
import com.obroren.dcm.perfmon.model.PMCounterList;
import com.obroren.dcm.perfmon.model.PMCounters;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;

public class PerfmonMetaDataLoader {

	private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonMetaDataLoader.class);
	private static final String PM_COUNTERS_META_DATA = "PMCountersMetaData.json";
	private static Gson gson = null;
	private static PerfmonMetaDataLoader instance = null;

    private PerfmonMetaDataLoader() {
        gson = new Gson();
    }

    public static PerfmonMetaDataLoader getInstance() {
        if (instance == null) {
            instance = new PerfmonMetaDataLoader();
        }
        return instance;
    }

    /**
     * Each PMCounters entry becomes one map key; if two entries share a protocol type, the later
     * one replaces the earlier, since HashMap.put overwrites.
     */
    public Map<String,List<Counter>> getProtocolTypeToCounters() throws FailedToLoadPerfmonMetadataException {
		Map<String,List<Counter>>	protocolTypeToCountersMap = new HashMap<>();
		ClassLoader classLoader = PerfmonMetaDataLoader.class.getClassLoader();
		try {
			PMCounterList pmMetadataCounterLst =
					gson.fromJson(IOUtils.toString(classLoader.getResourceAsStream(PM_COUNTERS_META_DATA)), PMCounterList.class);

			List<PMCounters> pmCounters = pmMetadataCounterLst.getpMCounters();
			for (PMCounters counters : pmCounters) {
				protocolTypeToCountersMap.put(counters.getProtocolType(), counters.getCounterLst());
			}
		} catch (JsonSyntaxException e) {
			LOGGER.error("Failed to parse the JSON Object {0}", new Object[]{e.getMessage()});
			throw new FailedToLoadPerfmonMetadataException(e);
		} catch (IOException e) {
			LOGGER.error("Failed to parse the JSON Object {0}", new Object[]{e.getMessage()});
			throw new FailedToLoadPerfmonMetadataException(e);
		}
		return protocolTypeToCountersMap;
	}

	/**
	 * Manual check that prints each counter's name and OID for every protocol; it calls the
	 * constructor directly rather than getInstance, which also replaces the shared Gson.
	 */
	public static void main(String[] args) {
		PerfmonMetaDataLoader loader = new PerfmonMetaDataLoader();
		try {
			Map<String, List<Counter>> protocolTypeToCounters = loader.getProtocolTypeToCounters();
			Set<String> keySet = protocolTypeToCounters.keySet();
			for (String key : keySet) {
				List<Counter> list = protocolTypeToCounters.get(key);
				for (Counter counter : list) {
					System.out.println("**Name: " + counter.getName() + " **OID: " + counter.getoID());
				}
			}
		} catch (FailedToLoadPerfmonMetadataException e) {
			e.printStackTrace();
		}
	}

}
