/*
 * Standalone entry point that assembles sample inputs for a port statistics collection by hand. It
 * builds SNMP v3 credentials with MD5 authentication and AES-128 privacy, a switch described by
 * two strings, two counters and two FC ports. main keeps these only in local variables and then
 * prints a banner line.
 */
package com.obroren.dcm.perfmon.core;

import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.model.Counter;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchInfo;
import com.obroren.dcm.perfmon.model.SwitchPort;

import java.util.ArrayList;
import java.util.List;

public class PerfmonStatsCollectorClient {

	public static void main(String[] args) {
		List<String> oidLst = new ArrayList<String>();
		oidLst.add(".1.3.6.1.3.94.4.5.1.40");oidLst.add(".1.3.6.1.3.94.4.5.1.43");oidLst.add(".1.3.6.1.3.94.4.5.1.44");
		// Replacing oidLst drops the three OIDs added above, so only the two added on the next
		// line remain.
		oidLst = new ArrayList<String>();
		oidLst.add(".1.3.6.1.4.1.1588.2.1.1.1.26.1.0");oidLst.add(".1.3.6.1.4.1.1588.2.1.1.1.26.6.0");
		SwitchInfo switchInfo = new SwitchInfo("10.24.50.4", "10:00:50:eb:1a:45:a9:92");
		SnmpCredentials snmpCredentials = new SnmpCredentials();
		snmpCredentials.setVersion(SnmpCredentials.SNMP_VERSION.V3);
		snmpCredentials.setSnmpEngineID("00:00:00:00:00:00:00:00:00");
		snmpCredentials.setUserName("snmpadmin1");
		snmpCredentials.setAuthProtocol(SnmpCredentials.SNMP_AUTH_PROTOCOL.MD5);
		snmpCredentials.setAuthPassword("password");
		snmpCredentials.setPrivProtocol(SnmpCredentials.SNMP_PRIV_PROTOCOL.AES_128);
		snmpCredentials.setPrivPassword("password");
		// Timeout, port number and retry count are stored as shorts; 10000 fits because a short
		// holds values up to 32767.
		snmpCredentials.setTimeout((short)10000);
		snmpCredentials.setPortNumber((short)162);
		snmpCredentials.setRetryCount((short)0);
		snmpCredentials.setSecurityLevel("0");
		// Both counters use the same table, connUnitPortStatTable, and differ in id, name, column
		// name and OID; their OIDs match the first two entries of the replaced OID list.
		List<Counter> counterList = new ArrayList<Counter>();
		Counter counter = new Counter();
		counter.setiD("5");
		counter.setName("CRC Errors");
		counter.setColumnName("CRCERRORS");
		counter.setoID(".1.3.6.1.3.94.4.5.1.40");
		counter.setTableName("connUnitPortStatTable");
		counter.setType("1");
		counterList.add(counter);
		Counter counter2 = new Counter();
		counter2.setiD("6");
		counter2.setName("Signal Losses");
		counter2.setColumnName("SIGNALLOSSES");
		counter2.setoID(".1.3.6.1.3.94.4.5.1.43");
		counter2.setTableName("connUnitPortStatTable");
		counter2.setType("1");
		counterList.add(counter2);
		// The two ports share protocol FC and speed string and differ only in user port index, 1
		// and 2.
		List<SwitchPort> portList = new ArrayList<SwitchPort>();
		SwitchPort port = new SwitchPort();
		port.setProtocolType(ProtocolType.FC);
		port.setPortSpeed("1");
		port.setUserPortIndex((short)1);
		portList.add(port);
		SwitchPort port2 = new SwitchPort();
		port2.setProtocolType(ProtocolType.FC);
		port2.setPortSpeed("1");
		port2.setUserPortIndex((short)2);
		portList.add(port2);
		
		System.out.println("************** PROD ***************");
	}
}
