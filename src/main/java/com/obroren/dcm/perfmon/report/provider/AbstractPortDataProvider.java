/*
 * Resolves a port widget's network scope into a ResourceList of ports. It asks the
 * NetworkScopeService bean for the ports of the widget's port type that the template creator can
 * see in that scope, then collects their ids. Finally it wraps those ids as resource items typed
 * by the same port type. It depends on init having set the request and dashboardWidget.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.dcm.report.model.response.table.ColumnDefinition;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPortDataProvider extends AbstractPmReportDataProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPortDataProvider.class);

	private static final long serialVersionUID = 1L;

	@Override
	protected ResourceList resolveNetworkScopeToResourceList() throws Exception {
		NetworkScopeService networkScopeService = ContextProvider.getBean(NetworkScopeService.class);
		NetworkScope networkScope = getNetworkScope();

		// fall back to an empty scope when none is given
		if (networkScope == null) {
			LOGGER.error("NetworkScope is Empty/Null");
			networkScope = new NetworkScope();
		}

		NetworkScopeKey nsKey = new NetworkScopeKey(networkScope.getId(), networkScope.getScopeType().getId());

		// Ports are looked up as the user who created the template.
		Integer userId = getReportDataRequest().getTemplateCreatedBy();

		Set<Integer> portIdSet = new HashSet<>();

		final PortType portType = getPortType();
		final PortTypeCriteria portTypeCriteria = new PortTypeCriteria(portType);

		LOGGER.info("portTypeCriteria: {}", portTypeCriteria);
		LOGGER.info("NetworkScope:  {}", nsKey);

		Map<PortType, Collection<PortTypeContainer>> portMap = null;
		portMap = networkScopeService.getPorts(userId, nsKey, portTypeCriteria);
		// Gathered into a set, so a port id listed under several port types appears only once.
		portIdSet = WidgetProviderUtil.getPortIdSet(portMap);

		if (LOGGER.isDebugEnabled()) {
			portMap.entrySet().forEach(entry -> {
				LOGGER.debug("Port Type: {}", entry.getKey());
				entry.getValue().stream().forEach(value -> LOGGER.debug("{}", value));
			});
		}

		// Resolve
		final List<ResourceListItems> resourceListItems = WidgetProviderUtil.getResourceListItems(portIdSet);
		// The resource type comes from the same widget port type used for the lookup criteria, so
		// items and type agree.
		final ResourceType resourceType = WidgetProviderUtil.getResourceType(getPortType());

		ResourceList resourceList = new ResourceList();
		resourceList = resourceList.resourceType(resourceType).items(resourceListItems);

		return resourceList;
	}


	@Override
	protected PortType getPortType() {
		return PortType.getPortType(dashboardWidget.getPortType());
	}


	protected boolean isDateTimeColumn(ColumnDefinition colDef) {
		// Matches the fixed column label exactly, including case.
		return "Date & Time".equals(colDef.getDisplayName());
	}


}
