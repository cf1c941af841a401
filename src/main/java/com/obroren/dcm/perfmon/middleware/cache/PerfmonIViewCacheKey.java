/*
 * Identifies one cached measurement by session, switch, port, measure and sub-measure. The cache
 * uses it as the middle map key and reads its session id to pick the outer map. Equality compares
 * all five fields, while the hash uses only the first four, so keys that differ only in
 * subMeasureId share a hash but still compare unequal.
 */
package com.obroren.dcm.perfmon.middleware.cache;

import java.io.Serializable;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerfmonIViewCacheKey implements Serializable{
	private static Logger LOGGER = LoggerFactory.getLogger(PerfmonIViewCacheKey.class);
	
	private final static String KEY_DELIMITER=":";
	private String webSockerId;
	private String switchId;
	private String portId;
	private String measureId;
	/**
	 * Defaults to "-1" when the four-argument constructor is used.
	 */
	private String subMeasureId = "-1";

	public PerfmonIViewCacheKey(String webSockerId,String switchId,String portId,String measureId){
		this.webSockerId = webSockerId;
		this.switchId = switchId;
		this.portId = portId;
		this.measureId = measureId;
	}
	
	public PerfmonIViewCacheKey(String webSockerId,String switchId,String portId,String measureId, String subMeasureId){
		this.webSockerId = webSockerId;
		this.switchId = switchId;
		this.portId = portId;
		this.measureId = measureId;
		this.subMeasureId = subMeasureId;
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
	
	public String getSubMeasureId() {
		return subMeasureId;
	}

	/**
	 * subMeasureId takes part in equals, so changing it on a key already stored in a map changes
	 * which lookups match that entry.
	 */
	public void setSubMeasureId(String subMeasureId) {
		this.subMeasureId = subMeasureId;
	}	
	

	/**
	 * The fields are compared with their own equals; when any of them differs, the result falls
	 * back to Object identity, so it is true only if obj is this same instance.
	 */
	@Override
	public boolean equals(Object obj){
		if (! (obj instanceof PerfmonIViewCacheKey)) {
			LOGGER.debug("** Calling the equals and not an instance of PerfmonIViewCacheKey");
			return false;
		}
		
		PerfmonIViewCacheKey object = (PerfmonIViewCacheKey) obj;
		
		if(webSockerId.equals(object.getWebSockerId()) && switchId.equals(object.getSwitchId()) 
				&& portId.equals(object.getPortId()) && measureId.equals(object.getMeasureId()) && subMeasureId.equals(object.getSubMeasureId()))  {
			LOGGER.debug("** Returning true");
			return true;
		}
		LOGGER.debug("** Calling the equals and returning false");
		return super.equals(obj);
	}
	
	/**
	 * subMeasureId is left out here, which is consistent with equals because keys equal in all
	 * five fields also agree on these four.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(webSockerId,switchId,portId,measureId);
	}
		
	/**
	 * Joins the first four fields with ":", for example "ws1:sw1:p1:m1"; subMeasureId is omitted,
	 * so keys differing only in it print identically.
	 */
	public String toString(){
		StringBuffer sb= new StringBuffer();
		sb.append(webSockerId);
		sb.append(KEY_DELIMITER);
		sb.append(switchId);
		sb.append(KEY_DELIMITER);
		sb.append(portId);
		sb.append(KEY_DELIMITER);
		sb.append(measureId);
		return sb.toString();
	}	
}
