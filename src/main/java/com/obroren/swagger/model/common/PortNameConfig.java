package com.obroren.swagger.model.common;

/**
 * PortNameConfig: a model that SwitchPortsNameConfig names only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class PortNameConfig {
}
