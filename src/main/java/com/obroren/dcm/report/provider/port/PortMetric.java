/*
 * Holds one timestamped sample of port and host metrics as plain bean properties, and offers a
 * static generator of five random samples. The chart provider passes these property names to
 * ProviderResultHelper to build its series.
 */
package com.obroren.dcm.report.provider.port;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample POJO class used to test the POJO utility methods in the ProviderResultHelper class
 * That holds the sample metric data from a imaginary source System
 *
 */
public class PortMetric {
	private long time;
	private int readRate;
	private int writeRate;
	private int readErrors;
	private int writeErrors;
	private int cpuUtilization;
	private int memoryUtilization;

	
	public int getReadRate() {
		return readRate;
	}

	public void setReadRate(int readRate) {
		this.readRate = readRate;
	}

	public int getWriteRate() {
		return writeRate;
	}

	public void setWriteRate(int writeRate) {
		this.writeRate = writeRate;
	}

	public int getReadErrors() {
		return readErrors;
	}

	public void setReadErrors(int readErrors) {
		this.readErrors = readErrors;
	}

	public int getWriteErrors() {
		return writeErrors;
	}

	public void setWriteErrors(int writeErrors) {
		this.writeErrors = writeErrors;
	}

	public int getCpuUtilization() {
		return cpuUtilization;
	}

	public void setCpuUtilization(int cpuUtilization) {
		this.cpuUtilization = cpuUtilization;
	}

	public int getMemoryUtilization() {
		return memoryUtilization;
	}

	public void setMemoryUtilization(int memoryUtilization) {
		this.memoryUtilization = memoryUtilization;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}


	public static List<PortMetric> mockData() {
		List<PortMetric> data = new ArrayList<>();
		// Consecutive reading times differ by 60000.
		long[] readingTime = new long[] {1527615727230L, 1527615787230L, 1527615847230L, 1527615907230L, 1527615967230L};
		// The bound of 5 must match the length of readingTime.
		for(int index=0; index < 5; index++) {
			PortMetric portMetric = new PortMetric();
			portMetric.setTime(readingTime[index]);
			// Math.round(Math.random()*10) gives 0 to 10, so at index 2 the write rate falls in
			// 12..22 and the read rate in 22..32.
			portMetric.setWriteRate((int) (index+10 + Math.round(Math.random()*10)));
			portMetric.setReadRate((int) (index+20 + Math.round(Math.random()*10)));
			// Read errors fall in 1000..1500 and write errors in 2000..2500; CPU falls in 80..100
			// and memory in 60..80.
			portMetric.setReadErrors((int)(1000 + Math.round(Math.random()*500)));
			portMetric.setWriteErrors((int)(2000 + Math.round(Math.random()*500)));
			portMetric.setCpuUtilization((int)(80 + Math.round(Math.random()*20)));
			portMetric.setMemoryUtilization((int)(60 + Math.round(Math.random()*20)));
			data.add(portMetric);
		}
		return data;
	}
			
}
