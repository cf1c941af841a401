/*
 * Checked exception that reports failures per monitor in two maps whose values are FCPReasonCode:
 * one keyed by FabricConfigurationMonitor objects, the other by Integer keys. It declares no
 * constructor, and both maps stay null until set, so a catcher must null-check each getter. The
 * setters store the caller's map reference as given.
 */
package com.obroren.dcm.policyconfig.common.exceptions;

import com.obroren.dcm.domain.model.fcp.FabricConfigurationMonitor;
import com.obroren.dcm.policyconfig.common.exceptions.FabricConfigurationException.FCPReasonCode;

import java.util.Map;

public class PolicyConfigMonitorException extends Exception {

	private static final long serialVersionUID = 6334014321421924955L;
	
    private Map<FabricConfigurationMonitor, FCPReasonCode> linkedFabricConfigMonitorErrorMap;
    private Map<Integer, FCPReasonCode> unlinkedFabricConfigMonitorErrorMap;
    
	public Map<FabricConfigurationMonitor, FCPReasonCode> getLinkedFabricConfigMonitorErrorMap() {
		return linkedFabricConfigMonitorErrorMap;
	}
	public void setLinkedFabricConfigMonitorErrorMap(
			Map<FabricConfigurationMonitor, FCPReasonCode> linkedFabricConfigMonitorErrorMap) {
		this.linkedFabricConfigMonitorErrorMap = linkedFabricConfigMonitorErrorMap;
	}
	public Map<Integer, FCPReasonCode> getUnlinkedFabricConfigMonitorErrorMap() {
		return unlinkedFabricConfigMonitorErrorMap;
	}
	public void setUnlinkedFabricConfigMonitorErrorMap(
			Map<Integer, FCPReasonCode> unlinkedFabricConfigMonitorErrorMap) {
		this.unlinkedFabricConfigMonitorErrorMap = unlinkedFabricConfigMonitorErrorMap;
	} 
}
