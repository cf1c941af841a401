/*
 * Treats each managed fabric visible to a user as its own network scope, with the scope id equal
 * to the fabric id. getNetworkScopes builds the scope list from the RBAC repository, and the other
 * lookups take the fabric id from the scope key's network scope id. Switches and ports for that
 * fabric come from helpers inherited from AbstractScopeHandler. getNetworkScopeById reuses
 * getNetworkScopes to find one scope.
 */
package com.obroren.dcm.domain.repositories.networkscope;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.repositories.rbac.RbacCustomRepository;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FabricScopeHandler extends AbstractScopeHandler{
	private static final Logger LOGGER = LoggerFactory.getLogger(FabricScopeHandler.class);
	
	@Override
	public Collection<NetworkScope> getNetworkScopes(Integer userId) {
		List<NetworkScope> scopes = new ArrayList<>();
		RbacCustomRepository rbacCustomRepository = SpringContextManager.getAppContext()
				.getBean(RbacCustomRepository.class);
		Iterable<FabricInfo> fabrics = rbacCustomRepository.getFabricsByUserId(userId);
		LOGGER.debug("Fabrics visible to user {} are {}", userId, fabrics);
		// Only fabrics with a managed value above zero become scopes. Each scope carries the
		// fabric's name and id.
		scopes = StreamSupport.stream(fabrics.spliterator(), true).filter(fabric -> {
			return fabric.getManaged().shortValue() > 0;
		}).map(fabric -> {
			return new NetworkScope(getNetworkScopeType(), fabric.getName(), fabric.getId());
		}).collect(Collectors.toList());
		LOGGER.debug("Fabrics Scopes: \n {}", scopes);
		return scopes;
	}

	@Override
	public Collection<Integer> getSwitches(Integer userId, NetworkScopeKey networkScopeKey) {
		
		// The scope key's id is used directly as the fabric id.
		final Collection<Integer> products = findSwitchesByFabricId(userId, networkScopeKey.getNetworkScopeId());
		
		return products;
	}

	@Override
	public Map<PortType, Collection<PortTypeContainer>> getPorts(Integer userId, NetworkScopeKey networkScope,
			PortTypeCriteria criteria) {
		LOGGER.info("Retreving the ports for Fabric ID {} and network Scope {}", networkScope.getNetworkScopeId(), networkScope);
		// Fetches all SAN ports of the fabric whose id is the scope id.
		return getAllSanPorts(userId,networkScope.getNetworkScopeId(), criteria);
	}
	
	@Override
	public Collection<Integer> getFabrics(Integer userId, NetworkScopeKey networkScope) {
		// Returns a one-element list with the fabric's id when the fabric is found, or an empty
		// list when it is not.
		FabricInfo fabric = fabricInfoRepository.findOne(networkScope.getNetworkScopeId());
		List<Integer> list = new ArrayList<>();
		if (fabric == null) {
			LOGGER.error("Not able to get fabric object from Switches Cache for the id {}", networkScope.getNetworkScopeId());
		} else {
			list.add(fabric.getId());
		}
		return list;
	}

	@Override
	public NetworkScopeType getNetworkScopeType() {
		return NetworkScopeType.FABRIC;
	}
	
	@Override
	public List<GigePortInfo> getGigePorts(Integer userId, NetworkScopeKey networkScopeKey){
		return null;
	}

	/**
	 * Rebuilds the user's scope list and returns the first scope whose id equals the key's id.
	 * With key id 5 and scopes 3 and 5, the scope with id 5 is returned. When nothing matches or
	 * an exception occurs, it returns a newly constructed empty NetworkScope instead of null.
	 */
	public NetworkScope getNetworkScopeById(Integer userId, NetworkScopeKey networkScopeKey){
		NetworkScope networkScope = new NetworkScope();
		try{
			// The cast holds because getNetworkScopes collects into a List.
			List<NetworkScope> networkScopeList = (List<NetworkScope>)getNetworkScopes(userId);
			List<NetworkScope> filteredNetworkScope = networkScopeList.stream().filter(nwScope -> networkScopeKey.getNetworkScopeId().intValue() == nwScope.getId()).collect(Collectors.toList());
			if( filteredNetworkScope != null && !filteredNetworkScope.isEmpty()){
				networkScope = filteredNetworkScope.get(0);
			}
		}catch (Exception e){
			LOGGER.error("FabricScopeHandler getNetworkScopeById failed");
			e.printStackTrace();
		}
		return networkScope;
	}
}
