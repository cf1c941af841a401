/*
 * Resolves the single "all" network scope: what it covers is every fabric the RBAC repository
 * reports as visible to the user. Each call looks up the user's fabrics again through the Spring
 * context. Fabric ids and ports are limited to fabrics whose managed flag is positive, while
 * switches are gathered from every visible fabric. Port and switch lookups are delegated to
 * helpers inherited from AbstractScopeHandler.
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
public class AllScopeHandler extends AbstractScopeHandler {
	private static final Logger LOGGER = LoggerFactory.getLogger(AllScopeHandler.class);
	/**
	 * Id given to the one scope this handler produces. It does not come from any fabric.
	 */
	private static final Integer ALL_SCOPE_ID = -1;

	@Override
	public Collection<NetworkScope> getNetworkScopes(Integer userId) {
        List<NetworkScope> scopes = new ArrayList<>();

        NetworkScopeType type = getNetworkScopeType();
        NetworkScope scope = new NetworkScope(type, type.getScopeName(), ALL_SCOPE_ID);
        scopes.add(scope);
        return scopes;
	}

	@Override
	public Collection<Integer> getFabrics(Integer userId, NetworkScopeKey networkScope) {

		final Iterable<FabricInfo> fabrics = getFabrics(userId);

		// Keeps only fabrics whose managed value is above zero. A fabric with managed 0 is left
		// out of the result.
		List<Integer> fabricIdList = StreamSupport.stream(fabrics.spliterator(), true).filter(fabric -> {
			return fabric.getManaged().shortValue() > 0;
		}).map(FabricInfo::getId).collect(Collectors.toList());
		return fabricIdList;
	}
	
	@Override
	public Collection<Integer> getSwitches(Integer userId, NetworkScopeKey networkScopeKey) {

		List<Integer> switchMeIdList = new ArrayList<>();
		final Iterable<FabricInfo> fabrics = getFabrics(userId);
		// Unlike getFabrics and getPorts, no managed filter is applied here. Switch ids from each
		// visible fabric are appended in turn, so a switch reported by two fabrics appears twice.
		fabrics.forEach(fabric -> {
			switchMeIdList.addAll(findSwitchesByFabricId(userId, fabric.getId()));
		});

		return switchMeIdList;
	}

	@Override
	public Map<PortType, Collection<PortTypeContainer>> getPorts(Integer userId, NetworkScopeKey networkScope,
			PortTypeCriteria criteria) {
		final Iterable<FabricInfo> fabrics = getFabrics(userId);

		// Applies the same managed filter as getFabrics, then fetches ports for the resulting
		// fabric ids in one call.
		List<Integer> fabricIdList = StreamSupport.stream(fabrics.spliterator(), false)
				.filter(fabric -> fabric.getManaged() > 0).map(FabricInfo::getId).collect(Collectors.toList());

		return getPortsByFabric(userId, fabricIdList, criteria);
	}

	@Override
	public NetworkScopeType getNetworkScopeType() {
		return NetworkScopeType.ALL;
	}

	@Override
	public List<GigePortInfo> getGigePorts(Integer userId, NetworkScopeKey networkScopeKey){
		return null;
	}

	private Iterable<FabricInfo> getFabrics(Integer userId) {
		// Fetches the RBAC repository from the application context on every call rather than
		// holding an injected field.
		RbacCustomRepository rbacCustomRepository = SpringContextManager.getAppContext()
				.getBean(RbacCustomRepository.class);
		Iterable<FabricInfo> fabrics = rbacCustomRepository.getFabricsByUserId(userId);
		LOGGER.debug("Fabrics visible to user {} are {}", userId, fabrics);
		return fabrics;

	}
	
}
