/*
 * Picks the connector class from the credentials' SNMP version: V1 gives SnmpConnectorV1, V3 gives
 * SnmpConnectorV3, and any other version returns null, which callers must check.
 */
package com.obroren.dcm.connector.snmp;

import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.interfaces.SnmpConnector;
import com.obroren.dcm.connector.snmp.models.DeviceSnmpCredentials;

public class SnmpConnectorFactory {

	public static SnmpConnector getSnmpConnector(String ip,
			DeviceSnmpCredentials credentials) throws SnmpException {
		if (credentials.getSnmpVersion()
				.equals(DeviceSnmpCredentials.SnmpVersion.V1)) {
			return new SnmpConnectorV1(ip, credentials);
		} else if (credentials.getSnmpVersion()
				.equals(DeviceSnmpCredentials.SnmpVersion.V3)) {
			return new SnmpConnectorV3(ip, credentials);
		}
		return null;
	}
}
