/*
 * Contract for working out, per user, what a network scope contains. It covers the scopes
 * themselves, plus the fabric, switch, port, GigE port and extension tunnel or circuit ids and
 * GUIDs that fall within a given scope key. Each implementation reports the one NetworkScopeType
 * it serves through getNetworkScopeType. Every method takes the user id first. The shown
 * implementations use it to restrict results to fabrics the RBAC repository reports for that user.
 */
package com.obroren.dcm.domain.repositories.networkscope;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.SwitchType;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.domain.model.sw.GigePortInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface NetworkScopeHandler {

	/**
	 * Lists the scopes of this handler's type that the user can see. The "all" handler returns a
	 * single scope, and the fabric handler returns one scope per managed fabric.
	 */
	public Collection<NetworkScope> getNetworkScopes(Integer userId);

	public Collection<Integer> getFabrics(Integer userId, NetworkScopeKey networkScope); 
	
	public List<UUID> getFabricGuids(Integer userId, NetworkScopeKey networkScope);
	
	public Collection<Integer> getSwitches(Integer userId, NetworkScopeKey networkScopeKey); 

	public List<UUID> getSwitchGuids(Integer userId,NetworkScopeKey networkScopeKey);
	
	public Map<PortType, Collection<PortTypeContainer>> getPorts(Integer userId, NetworkScopeKey networkScope,
			PortTypeCriteria criteria);

	NetworkScopeType getNetworkScopeType();

	List<GigePortInfo> getGigePorts(Integer userId, NetworkScopeKey networkScopeKey);

	List<Integer> getExtnTunnels(Integer userId, NetworkScopeKey networkScopeKey);

	List<Integer> getExtnCircuits(Integer userId, NetworkScopeKey networkScopeKey);

	Map<SwitchType, List<UUID>> getAllSwitchGuids(Integer userId, NetworkScopeKey networkScopeKey);

	List<Integer> getExtnTunnelConfigIds(Integer userId,NetworkScopeKey networkScopeKey);

	List<Integer> getExtnCircuitConfigIds(Integer userId,NetworkScopeKey networkScopeKey);
}
