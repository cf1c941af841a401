/*
 * Wraps an ordered list of ACLConfiguration entries as the configuration element with type id 5,
 * built through setAclConfigList or addAclConfig. equals and hashCode look only at the list,
 * comparing entries pairwise in order through ACLConfiguration.equals. areConfigsInSync applies a
 * looser prefix match between a template element and a switch element. The completeness flag is
 * set from outside and takes no part in equality.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class ACLConfigurationList extends ConfigurationElement {
	private static final long serialVersionUID = -8703098646808572779L;
	private static final String ACL_CONFIG_KEY = "ACLConfigurationList";
	public static final int CONFIG_SETTING_TYPE_ID = 5;

	/**
	 * Stays null until it is set or until the first non-null entry is added; under equals a null
	 * list and an empty list are not equal.
	 */
	private List<ACLConfiguration> aclConfigList;
	private boolean isSettingComplete;
	@Override
	public String getConfigKey() {
		return ACL_CONFIG_KEY;
	}

	@Override
	public int getConfigSettingTypeId() {
		return CONFIG_SETTING_TYPE_ID;
	}
	
	public List<ACLConfiguration> getAclConfigList() {
		return aclConfigList;
	}

	public void setAclConfigList(List<ACLConfiguration> aclConfigList) {
		this.aclConfigList = aclConfigList;
	}

	@Override
	public boolean isSettingComplete() {
		return isSettingComplete;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete = isSettingComplete;
	}
	
	/**
	 * Null entries are dropped, and the list is created on first use, so callers need not
	 * initialise it.
	 */
	public void addAclConfig(ACLConfiguration aclConfig) {
		if (aclConfig != null) {
			if (aclConfigList == null) {
				aclConfigList = new ArrayList<>();
			}
			aclConfigList.add(aclConfig);
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Objects.hashCode(aclConfigList);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		if (this == obj) {
			//lets get in as self
			return true;
		}
		
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		ACLConfigurationList other = (ACLConfigurationList) obj;		
		return Objects.equals(aclConfigList, other.aclConfigList);
	}
	
	@Override
	public boolean areConfigsInSync( ConfigurationElement templateConfigElement, ConfigurationElement switchConfigElement ) {
		//in sync when the template entries match the leading switch entries in order
		if( ( templateConfigElement == null ) || ( switchConfigElement == null ) ||
				( templateConfigElement.getClass() != switchConfigElement.getClass() ) ) {
			return false;
		}
		
		if ( templateConfigElement == switchConfigElement ) {
			return true;
		}
		
		ACLConfigurationList templateACLConfig = ( ACLConfigurationList ) templateConfigElement;
		ACLConfigurationList switchACLConfig = ( ACLConfigurationList ) switchConfigElement;
		// Two null lists count as in sync, while a null on only one side does not; an empty
		// template list against any non-null switch list skips the loop and returns true.
		if ( templateACLConfig.aclConfigList == null ) {
			if ( switchACLConfig.aclConfigList != null )
				return false;
			else
				return true;
		}
		else if ( switchACLConfig.aclConfigList == null ) {
			return false;
		}
		// Example: template [A, B] against switch [A, B, C] is in sync, because the extra switch
		// entry is never read. Against [B, A] it fails at the first pair. A three-entry template
		// against a two-entry switch fails here on size alone.
		if( templateACLConfig.aclConfigList.size() > switchACLConfig.aclConfigList.size() ) {
			return false;
		}
		else {
			ListIterator<ACLConfiguration> lstIter = templateACLConfig.aclConfigList.listIterator();
			ListIterator<ACLConfiguration> lstIterOther = switchACLConfig.aclConfigList.listIterator();
			// Once the size check has passed, the template iterator runs out first or at the same
			// time, so every template entry is compared exactly once.
			while(lstIter.hasNext() && lstIterOther.hasNext() ) {
				if( lstIter.next().equals( lstIterOther.next() ) == false ) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ACLConfigurationList [aclConfigList=").append(Objects.toString(aclConfigList)).append("]");
		return builder.toString();
	}
	
}
