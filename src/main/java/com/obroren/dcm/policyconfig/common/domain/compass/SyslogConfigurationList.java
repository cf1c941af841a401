/*
 * A configuration element of type 4 under the key "SyslogConfigurationList" that holds syslog
 * destinations and a facility string. addSysLogConfig creates the list on first use and skips
 * nulls. equals first compares the facility without regard to case, then compares the entries as a
 * multiset. hashCode combines the sum of the entry hashes with the lowercased facility. The
 * setting-complete flag is part of neither method, and toString leaves the facility out.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SyslogConfigurationList extends ConfigurationElement {

	private static final long serialVersionUID = 4005811767112520899L;
	
	private static final String SYSLOG_CONFIG_KEY = "SyslogConfigurationList";
	
	private static final int CONFIG_SETTING_TYPE_ID=4;
	
	
	private List<SyslogConfiguration> sysLogConfigEntries;
	
	private String facility;
	
	private boolean isSettingComplete;
	
	@Override
	public String getConfigKey() {
		 
		return SYSLOG_CONFIG_KEY;
	}

	@Override
	public int getConfigSettingTypeId() {
		 
		return CONFIG_SETTING_TYPE_ID;
	}
	
	public List<SyslogConfiguration> getSysLogConfigEntries() {
		return sysLogConfigEntries;
	}

	/**
	 * A null argument is ignored, and the list is created on the first non-null add.
	 */
	public void addSysLogConfig(SyslogConfiguration sysLogConfig){
		if(sysLogConfig!=null){
			if(sysLogConfigEntries==null){
			sysLogConfigEntries=new ArrayList<>();
			}
			sysLogConfigEntries.add(sysLogConfig);
		}
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setSysLogConfigEntries(List<SyslogConfiguration> sysLogConfigEntries) {
		this.sysLogConfigEntries = sysLogConfigEntries;
	}

	public String getFacility() {
		return facility;
	}

	public void setFacility(String facility) {
		this.facility = facility;
	}

	@Override
	public boolean isSettingComplete() {
		 
		return isSettingComplete;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete=isSettingComplete;
		
	}
	
	/**
	 * Summing the element hashes makes the result independent of order. The facility hash
	 * ignores case, as equals does when it compares facility.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		final int prime1 = 17;
		int result = 1;
		
		int sumOfElementHashCodes=0;	
		if(sysLogConfigEntries!=null){
			for(final SyslogConfiguration sysLogConfig: sysLogConfigEntries){
				sumOfElementHashCodes += Objects.hashCode(sysLogConfig);
			}		
		}		
		
		// Here prime1 * prime = 527. With a null or empty list and a null facility, the result is
		// 527 * 31 + 0 = 16337.
		result = prime1 * prime + sumOfElementHashCodes;
		
		result = prime * result + ((facility == null) ? 0 : facility.toLowerCase().hashCode());				
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		
		// A null argument is rejected before the identity and class checks.
		if (obj == null)
            return false;
		
		if (this == obj)
            return true;

        if (getClass() != obj.getClass())
            return false;

        SyslogConfigurationList other = (SyslogConfigurationList) obj;
        
        if (this.facility == null) {
            if (other.facility != null)
                return false;
        } else if (!this.facility.equalsIgnoreCase(other.facility))
            return false;
        
        // A null entry list equals only a null list.
        if (sysLogConfigEntries == null) {
            if (other.sysLogConfigEntries != null)
                return false;
            return true;
        } else if (other.sysLogConfigEntries == null)
            return false;
        
        // The sizes must match, and each entry is matched to one distinct entry of the other
        // list, so duplicates are counted.
        if (sysLogConfigEntries.size() != other.sysLogConfigEntries.size()) {
            return false;
        }
        
        try{ 
        	// Copying the other list lets matched entries be removed without touching the other
        	// object. remove returns false once no equal entry is left, for example on the second
        	// x when [x, x] is matched against [x, y].
        	final List<SyslogConfiguration> remaining = new ArrayList<>(other.getSysLogConfigEntries());
        	for (final SyslogConfiguration entry : this.getSysLogConfigEntries()) {
        		if (!remaining.remove(entry))
        			return false;
        	}
        	return true;
        }catch(final ClassCastException|NullPointerException exception){
        	return false;
        }        
	}

	@Override
	public String toString() {
		
		final StringBuilder builder = new StringBuilder();
		builder.append("SyslogConfigurationList [sysLogConfigEntries=");
		builder.append(Objects.toString(sysLogConfigEntries)).append("]");
		return builder.toString();
	}
	
}
