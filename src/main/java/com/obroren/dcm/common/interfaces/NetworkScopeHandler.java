/*
 * Declares what a network-scope source returns for a client ID: its scopes, and for one
 * NetworkScopeKey the integer IDs of its switches and fabrics plus ports keyed by PortType under a
 * PortTypeCriteria.
 */
package com.obroren.dcm.common.interfaces;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.keys.NetworkScopeKey;

import java.util.Collection;
import java.util.Map;

public interface NetworkScopeHandler {

	public Collection<NetworkScope> getNetworkScopes(Integer clientId);

	public Collection<Integer> getSwitches(Integer clientId, NetworkScopeKey scopeKey);

	public Map<PortType, Collection<PortTypeContainer>> getPorts(Integer clientId, NetworkScopeKey scopeKey,
			PortTypeCriteria portCriteria);

	public Collection<Integer> getFabrics(Integer clientId, NetworkScopeKey key);

	/**
	 * Tells callers which kind of scope an implementation serves.
	 */
	public NetworkScopeType getNetworkScopeType();

}
