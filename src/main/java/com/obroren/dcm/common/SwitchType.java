package com.obroren.dcm.common;

/**
 * Kind of switch a GUID belongs to in a network scope's switch GUID map (NetworkScopeService.getAllSwitchGuids):
 * the physical (core) switch or the virtual (logical) switch. Not the switch-board type of common.util.SwitchType.
 */
public enum SwitchType {
	CORE_SWITCH,
	VIRTUAL_SWITCH
}
