/*
 * A configuration element of type 10 under the key "TACACSConfigurationList" that holds TACACS
 * server entries. addTacacsConfig creates the list on first use and skips nulls. Unlike the other
 * list classes, equals and hashCode pass straight to the list's own methods. Under the List
 * contract this makes entry order count, so [a, b] does not equal [b, a]. The setting-complete
 * flag is ignored.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TACACSConfigurationList extends ConfigurationElement {


	private static final long serialVersionUID = -1168877970398555104L;

	private static final String TACACS_CONFIG_KEY = "TACACSConfigurationList";
	
	private static final int CONFIG_SETTING_TYPE_ID = 10;
	
	private List<TACACSConfiguration> tacacsConfigEntries;
	
	private boolean isSettingComplete;

	@Override
	public String getConfigKey() {
		 
		return TACACS_CONFIG_KEY ;
	}

	@Override
	public int getConfigSettingTypeId() {
		
		return CONFIG_SETTING_TYPE_ID;
	}	

	public List<TACACSConfiguration> getTacacsConfigEntries() {
		return tacacsConfigEntries;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setTacacsConfigEntries(List<TACACSConfiguration> tacacsConfigEntries) {
		this.tacacsConfigEntries = tacacsConfigEntries;
	}

	@Override
	public boolean isSettingComplete() {
		 
		return isSettingComplete;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete=isSettingComplete;
	}	
	
	/**
	 * A null argument is ignored, and the list is created on the first non-null add.
	 */
	public void addTacacsConfig(TACACSConfiguration tacacsConfig){
		if(tacacsConfig!=null){
			if(tacacsConfigEntries==null){
				tacacsConfigEntries=new ArrayList<>();
			}
			tacacsConfigEntries.add(tacacsConfig);
		}
	}

	@Override
	public int hashCode() {
		
		final int prime = 31;
		int result = 1;
		// A null list hashes to 0, giving 31 * 1 + 0 = 31; otherwise the list's order-dependent
		// hash is used.
		result = prime * result
				+ Objects.hashCode(tacacsConfigEntries);

		return result;
	}

	@Override
	public boolean equals(Object obj) {
		
		if (this == obj)
            return true;
		if (obj == null || getClass() != obj.getClass())
            return false;
		
		TACACSConfigurationList other = (TACACSConfigurationList) obj;
        
        // Both lists null counts as equal, while null against an empty list does not. Two lists
        // are compared element by element in order.
        return Objects.equals(this.tacacsConfigEntries, other.tacacsConfigEntries);
	}

	@Override
	public String toString() {
		
		final StringBuilder builder = new StringBuilder();
		builder.append("TACACSConfigurationList [tacacsConfigEntries=");
		builder.append(Objects.toString(tacacsConfigEntries)).append("]");
		return builder.toString();
	}
	
	
}
