package com.obroren.swagger.model.policyconfiguration;

/**
 * One sync schedule of a ConfigurationMonitor.
 */
public class ConfigPolicySyncSchedule {
}
