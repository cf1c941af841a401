/*
 * Builds one realtime port statistics request by hand and runs it once. A map of measure ids to
 * OID lists, the switch, SNMP v3 credentials and a single port are packed into a
 * PortPerfmonStatsCollectionRequest and wrapped in a PerfmonStatsCollector. That job is submitted
 * to a single-thread executor, and the main thread blocks on the Future to print the result or the
 * stack trace of a failure.
 */
package com.obroren.dcm.perfmon;

import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.core.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchInfo;
import com.obroren.dcm.perfmon.model.SwitchPort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TestSnmpStatsCollector {

    public static void main(String[] args) {

        // Each measure id maps to its own list of OIDs, wrapped in ArrayList so the list can grow,
        // which a fixed-size Arrays.asList view would not allow.
        Map<Integer, List<String>> measureIdToOidMap = new HashMap<Integer, List<String>>();
            measureIdToOidMap.put(27, new ArrayList<String>(Arrays.asList("1.3.6.1.2.1.31.1.1.1.6")));
            measureIdToOidMap.put(28, new ArrayList<String>(Arrays.asList("1.3.6.1.2.1.31.1.1.1.10")));

        SwitchInfo switchInfo = new SwitchInfo("10.24.43.205", "10:00:c4:f5:7c:01:23:40");
        SnmpCredentials snmpCredentials = new SnmpCredentials();

        snmpCredentials.setVersion(SnmpCredentials.SNMP_VERSION.V3);
        snmpCredentials.setUserName("snmpadmin1");
        // Auth protocol, priv protocol and security level are left null here, so the credentials
        // carry no value for them.
        snmpCredentials.setAuthProtocol(null);
        snmpCredentials.setPrivProtocol(null);
        // These setters take shorts, and 10000 fits because a short holds up to 32767.
        snmpCredentials.setTimeout((short) 10000);
        snmpCredentials.setPortNumber((short) 162);
        snmpCredentials.setRetryCount((short) 0);
        snmpCredentials.setSecurityLevel(null);
        snmpCredentials.setContextName("VF:128");


        // The request carries one port, whose protocol type matches the TE type given to the
        // request.
        List<SwitchPort> portList = new ArrayList<>();
        SwitchPort port = new SwitchPort();
        port.setProtocolType(ProtocolType.TE);
        port.setPortSpeed("32");
        port.setUserPortIndex((short) 50);
        port.setPortNumber((short) 50);
        port.setSlotNumber(0);
        portList.add(port);

        ExecutorService service = Executors.newSingleThreadExecutor();
        PortPerfmonStatsCollectionRequest portReq = new PortPerfmonStatsCollectionRequest(ProtocolType.TE, measureIdToOidMap, switchInfo, snmpCredentials, portList, PerfmonDataCollectionType.REALTIME);
        PerfmonStatsCollector portJob = new PerfmonStatsCollector(portReq, "Hello");
        Future<AsyncJobExecutionResult> submit = service.submit(portJob);
        try {
            // get() blocks until the job ends. An exception thrown inside the job arrives wrapped
            // in ExecutionException, and an interrupt of the waiting thread arrives as
            // InterruptedException.
            AsyncJobExecutionResult asyncJobExecutionResult = submit.get();
            System.out.println("*** " + asyncJobExecutionResult);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }
}
