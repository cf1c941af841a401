/*
 * Routes network-scope queries to one of three scope handlers, chosen by the scope-type id carried
 * in each NetworkScopeKey. init fills handlerMap once the lazily injected handler references are
 * set, and cleaUp empties it on shutdown, so lookups only work between those two callbacks.
 * getNetworkScopes does not route by key: it asks every registered handler and merges the results
 * into one sorted list, which getNetworkScope then searches. Every other public method follows one
 * path: resolveHandler picks the handler, the inputs are logged, the call is passed on unchanged,
 * and the handler's result is logged and returned as is.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class NetworkScopeService {

	private static final Logger LOGGER = LoggerFactory.getLogger(NetworkScopeService.class);

	@Lazy @Autowired
    private AllScopeHandler allScopeHandler;
	@Lazy @Autowired
    private FabricScopeHandler fabricScopeHandler;
	@Lazy @Autowired
	private UserdefinedScopeHandler userdefinedScopeHandler;

	/**
	 * Filled only in init, with one entry for each of ALL, FABRIC and USER_DEFINED; being a
	 * HashMap, its iteration order in getNetworkScopes is unspecified.
	 */
	Map<NetworkScopeType, NetworkScopeHandler> handlerMap = new HashMap<NetworkScopeType, NetworkScopeHandler>();

	/**
	 * Runs after field injection, so the three handler fields are already set (as lazy proxies)
	 * when they are stored here.
	 */
	@PostConstruct
	public void init() {
		handlerMap.put(NetworkScopeType.ALL, allScopeHandler);
		handlerMap.put(NetworkScopeType.FABRIC, fabricScopeHandler);
		handlerMap.put(NetworkScopeType.USER_DEFINED, userdefinedScopeHandler);
	}

	/**
	 * After this runs, getNetworkScopes returns an empty list and resolveHandler returns null for
	 * every key.
	 */
	@PreDestroy
	public void cleaUp()
	{
		handlerMap.clear();
	}

	/**
	 * Collects the scopes of all handlers for the user, then sorts them by NetworkScope's natural
	 * ordering, so the result does not depend on the HashMap's iteration order.
	 */
	public Collection<NetworkScope> getNetworkScopes(Integer userId) {
		List<NetworkScope> scopeList = new ArrayList<NetworkScope>();
		for (NetworkScopeHandler handler : handlerMap.values()) {
			scopeList.addAll(handler.getNetworkScopes(userId));
		}
		return scopeList.stream().sorted(Comparator.naturalOrder()).collect(Collectors.toList());
	}

	/**
	 * Rebuilds the full scope list on every call and indexes it by a key made from each scope's id
	 * and scope-type id, so each lookup queries every handler. Collectors.toMap throws
	 * IllegalStateException if two scopes give equal keys, and a key that matches no scope returns
	 * null.
	 */
	public NetworkScope getNetworkScope(Integer userId, NetworkScopeKey nsKey) {
		Collection<NetworkScope> scopes = getNetworkScopes(userId);
		Map<NetworkScopeKey, NetworkScope> scopeMap = scopes.stream().collect(Collectors.toMap(scope -> new NetworkScopeKey(scope.getId(), scope.getScopeType().getId()), scope -> scope));
		return scopeMap.get(nsKey);
	}

	/**
	 * As in the key-routed methods below, the handler is resolved before logging; if the key's
	 * type has no handler, the debug lines still print a null handler and the call on the next
	 * handler line throws NullPointerException.
	 */
	public Collection<Integer> getFabrics(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug("> getFabrics Userid: {} ",userId);
		LOGGER.debug("> getFabrics Network Scope: {} ",networkScopeKey);
		LOGGER.debug("> getFabrics Handler Resolved {} ",handler);
		Collection<Integer> fabricIdList = handler.getFabrics(userId,networkScopeKey);
		LOGGER.debug("> getFabrics   {} ",fabricIdList);
		return fabricIdList;
	}

	public List<UUID> getFabricGuids(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug("> getFabricGuids Userid: {} ",userId);
		LOGGER.debug("> getFabricGuids Network Scope: {} ",networkScopeKey);
		LOGGER.debug("> getFabricGuids Handler Resolved {} ",handler);
		List<UUID> fabricGuidList = handler.getFabricGuids(userId,networkScopeKey);
		LOGGER.debug("> getFabric UUIDs:   {} ",fabricGuidList);
		return fabricGuidList;
	}
	
	public Collection<Integer> getSwitches(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug("> getSwitches Userid: {} ",userId);
		LOGGER.debug("> getSwitches Network Scope: {} ",networkScopeKey);
		LOGGER.debug("> getSwitches Handler Resolved {} ",handler);
		Collection<Integer> switchMeIdList = handler.getSwitches(userId,networkScopeKey);
		LOGGER.debug("> getSwitches switch list {} ",switchMeIdList);
		return switchMeIdList;
	}

	public List<UUID> getSwitcheGuids(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug(">getSwitcheGuids Userid: {} ",userId);
		LOGGER.debug(">getSwitcheGuids Network Scope: {} ",networkScopeKey);
		LOGGER.debug(">getSwitcheGuids Handler Resolved {} ",handler);
		List<UUID> switchGuidList = handler.getSwitchGuids(userId,networkScopeKey);
		LOGGER.debug(">getSwitcheGuids switch list {} ",switchGuidList);
		return switchGuidList;
	}

	/**
	 * Returns the handler's switch GUIDs grouped by SwitchType; its log lines reuse the
	 * getSwitcheGuids prefix, so entries from the two methods look alike.
	 */
	public Map<SwitchType,List<UUID>> getAllSwitchGuids(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug(">getSwitcheGuids Userid: {} ",userId);
		LOGGER.debug(">getSwitcheGuids Network Scope: {} ",networkScopeKey);
		LOGGER.debug(">getSwitcheGuids Handler Resolved {} ",handler);
		Map<SwitchType, List<UUID>> switchGuidList = handler.getAllSwitchGuids(userId, networkScopeKey);
		LOGGER.debug(">getSwitcheGuids switch list {} ",switchGuidList);
		return switchGuidList;
	}

	/**
	 * The criteria are passed through unchanged, and any filtering by them happens in the handler.
	 */
	public Map<PortType, Collection<PortTypeContainer>> getPorts(Integer userId, NetworkScopeKey networkScopeKey, PortTypeCriteria criteria) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug("> getPorts: Userid: {} ",userId);
		LOGGER.debug("> getPorts: Network Scope: {} ",networkScopeKey);
		LOGGER.debug("> getPorts: Port Criteria: {} ",criteria);
		LOGGER.debug("> getPorts: Handler Resolved {} ",handler);
		
		Map<PortType, Collection<PortTypeContainer>> portMap = handler.getPorts(userId,networkScopeKey,criteria);
		LOGGER.debug("< getPorts ports  {} ",portMap);
		return portMap;
	}


	/**
	 * Unlike the other methods, this one logs at info level, so its inputs and the full port list
	 * appear without debug logging enabled.
	 */
	public List<GigePortInfo> getGigePorts(Integer userId, NetworkScopeKey networkScopeKey)
	{
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.info("> getGigePorts Userid: {} ",userId);
		LOGGER.info("> getGigePorts Network Scope: {} ",networkScopeKey);
		LOGGER.info("> getGigePorts Handler Resolved {} ",handler);
		List<GigePortInfo> portList = handler.getGigePorts(userId,networkScopeKey);
		LOGGER.info("> getGigePorts ports  {} ",portList);
		return portList;
	}

	public List<Integer> getExtnTunnels(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug(">getExtnTunnels Userid: {} ",userId);
		LOGGER.debug(">getExtnTunnels Network Scope: {} ",networkScopeKey);
		LOGGER.debug(">getExtnTunnels Handler Resolved {} ",handler);
		List<Integer> tunnelIdList = handler.getExtnTunnels(userId,networkScopeKey);
		LOGGER.debug(">getExtnTunnels tunnels list {} ",tunnelIdList);
		return tunnelIdList;
	}

	public List<Integer> getExtnTunnelConfigIds(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug(">getExtnTunnelConfigIds Userid: {} ",userId);
		LOGGER.debug(">getExtnTunnelConfigIds Network Scope: {} ",networkScopeKey);
		LOGGER.debug(">getExtnTunnelConfigIds Handler Resolved {} ",handler);
		List<Integer> tunnelIdList = handler.getExtnTunnelConfigIds(userId,networkScopeKey);
		LOGGER.debug(">getExtnTunnels tunnels list {} ",tunnelIdList);
		return tunnelIdList;
	}

	public List<Integer> getExtnCircuits(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug(">getExtnCircuits Userid: {} ",userId);
		LOGGER.debug(">getExtnCircuits Network Scope: {} ",networkScopeKey);
		LOGGER.debug(">getExtnCircuits Handler Resolved {} ",handler);
		List<Integer> circuitIdList = handler.getExtnCircuits(userId,networkScopeKey);
		LOGGER.debug(">getExtnCircuits circuits list {} ",circuitIdList);
		return circuitIdList;
	}

	public List<Integer> getExtnCircuitConfigIds(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScopeHandler handler = resolveHandler(networkScopeKey);
		LOGGER.debug(">getExtnCircuitConfigIds Userid: {} ",userId);
		LOGGER.debug(">getExtnCircuitConfigIds Network Scope: {} ",networkScopeKey);
		LOGGER.debug(">getExtnCircuitConfigIds Handler Resolved {} ",handler);
		List<Integer> circuitIdList = handler.getExtnCircuitConfigIds(userId,networkScopeKey);
		LOGGER.debug(">getExtnCircuits circuits list {} ",circuitIdList);
		return circuitIdList;
	}

	/**
	 * Converts the key's scope-type id to a NetworkScopeType and returns the handler registered
	 * for it, or null when the map has none for that type; a null key throws NullPointerException
	 * here.
	 */
	private NetworkScopeHandler resolveHandler(NetworkScopeKey networkScopeKey)
	{
		NetworkScopeType type = NetworkScopeType.getNetworkScopeType(networkScopeKey.getNetworkScopeTypeId());
		LOGGER.debug("NetworkScope Resolved to {} ",type);
		return handlerMap.get(type);
	}
}
