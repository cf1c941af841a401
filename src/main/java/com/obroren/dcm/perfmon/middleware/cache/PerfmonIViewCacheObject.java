/*
 * Bundles a measurement's session, switch, port and measure ids with its oid-to-data map as one
 * serialisable value. The map passed to the constructor is stored as given, so updates through
 * updateCacheObject are seen by anyone else holding that map.
 */
package com.obroren.dcm.perfmon.middleware.cache;

import com.obroren.dcm.perfmon.model.TimeSeriesRawData;

import java.io.Serializable;
import java.util.Map;

public class PerfmonIViewCacheObject implements Serializable{
	
	private String webSockerId;
	private String switchId;
	private String portId;
	private String measureId;
	private Map<String, TimeSeriesRawData> oidToTimeSeriesRawData;
	
	public PerfmonIViewCacheObject(String webSockerId,String switchId,String portId,String measureId,
			Map<String, TimeSeriesRawData> oidToTimeSeriesRawData){
		this.webSockerId = webSockerId;
		this.switchId = switchId;
		this.portId = portId;
		this.measureId = measureId;
		this.oidToTimeSeriesRawData = oidToTimeSeriesRawData;
	}	
	
	/**
	 * @return the webSockerId
	 */
	public final String getWebSockerId() {
		return webSockerId;
	}
	
	/**
	 * @return the switchId
	 */
	public final String getSwitchId() {
		return switchId;
	}
	/**
	 * @return the portId
	 */
	public final String getPortId() {
		return portId;
	}
	/**
	 * @return the measureId
	 */
	public final String getMeasureId() {
		return measureId;
	}
	
	/**
	 * @return the oidToTimeSeriesRawData
	 */
	public final Map<String, TimeSeriesRawData> getOidToTimeSeriesRawData() {
		return oidToTimeSeriesRawData;
	}
	

	/**
	 * Writes into the map supplied at construction; an existing oid is replaced.
	 */
	public void updateCacheObject(String oId,TimeSeriesRawData timeSeriesRawData){
		Map<String, TimeSeriesRawData> map =  this.getOidToTimeSeriesRawData();
		map.put(oId, timeSeriesRawData);
	}
	
	/**
	 * Labels are appended without separators, giving output such as "webSockerId: ws1switchId:
	 * sw1…"; the map uses its own toString.
	 */
	public String toString(){
		StringBuffer sb= new StringBuffer();
		sb.append("webSockerId: ");
		sb.append(webSockerId);
		sb.append("switchId: ");
		sb.append(switchId);
		sb.append("portId: ");
		sb.append(portId);
		sb.append("measureId: ");
		sb.append(measureId);
		sb.append("oidToTimeSeriesRawData: ");
		sb.append(oidToTimeSeriesRawData);
		return sb.toString();
	}	
}
