/*
 * Resolves a product-level widget's network scope to core switch ids for the template creator and
 * builds a core-switch ResourceList from them. It reports FOS_PRODUCT as its target, so measures
 * are chosen at product level.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.swagger.model.pm.ResourceList;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class AbstractProductDataProvider extends AbstractPmReportDataProvider {

	private static final long serialVersionUID = 1L;

	public static final Logger LOGGER = LoggerFactory.getLogger(AbstractProductDataProvider.class);




	@Override
	protected ResourceList resolveNetworkScopeToResourceList() throws Exception {
		// Switches are resolved as seen by the user who created the template.
		Integer userId = getReportDataRequest().getTemplateCreatedBy();
		Collection<Integer> coreSwitchIds = null;
		coreSwitchIds = WidgetProviderUtil.resolveNetworkScopeToCoreSwitches(userId, getNetworkScope());
		LOGGER.debug(">summarize: Resolved Network Scope of Core Switch Ids: {}", coreSwitchIds);

		// A null or empty id collection stops the report with an exception that names the scope.
		if (CollectionUtils.isEmpty(coreSwitchIds)) {
			throw new Exception("No core switches were found in Network Scope: " + getNetworkScope().getName());
		}

		ResourceList resourceList = WidgetProviderUtil.makeCoreSwitchResourceList(coreSwitchIds);
		LOGGER.debug(">summarize: Resolved resource List: {}", resourceList);

		return resourceList;
	}


	@Override
	protected TargetType getTargetType() {
		return TargetType.FOS_PRODUCT;
	}
}
