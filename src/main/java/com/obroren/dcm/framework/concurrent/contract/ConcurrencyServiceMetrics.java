/*
 * Collects per-executor metrics in a list that JAXB serializes under the root element
 * ConcurrencyService, binding the field directly rather than through getters.
 */
package com.obroren.dcm.framework.concurrent.contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This object is intended to store the metrics of all the individual executor used for task execution.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ConcurrencyService") 
public class ConcurrencyServiceMetrics {
	
	private List<ConcurrentExecutorMetrics> concurrentExecutorMetrics;
	
	/**
	 * The public no-argument constructor lets JAXB create instances when unmarshalling; it starts
	 * with an empty list.
	 */
	public ConcurrencyServiceMetrics() {
		concurrentExecutorMetrics = new ArrayList<ConcurrentExecutorMetrics>();
	}

	/**
	 * Null metrics are dropped without error.
	 */
	public void addConcurrentExecutorMetrics(ConcurrentExecutorMetrics metrics) {
		if(metrics!=null) {
			concurrentExecutorMetrics.add(metrics);
		}
	}

	/**
	 * Returns a read-only view, so callers cannot add or remove entries but do see entries added
	 * later.
	 */
	public List<ConcurrentExecutorMetrics> getConcurrentExecutorMetrics() {
		return Collections.unmodifiableList(concurrentExecutorMetrics);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ConcurrencyServiceMetrics [concurrentExecutorMetrics=");
		builder.append(concurrentExecutorMetrics);
		builder.append("]");
		return builder.toString();
	}
}
