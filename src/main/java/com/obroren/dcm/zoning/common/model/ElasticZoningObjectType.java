/*
 * Names the zoning object kinds zone, zone alias and zone configuration, plus ALL.
 */
package com.obroren.dcm.zoning.common.model;

public enum ElasticZoningObjectType {
	ZONE,
	ZONEALIAS,
	ZONECONFIGURATION,
	ALL
}
