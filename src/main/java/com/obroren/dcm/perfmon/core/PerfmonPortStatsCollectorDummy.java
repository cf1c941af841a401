/*
 * Collects per-port SNMP counters for a switch from a port statistics request and records them in
 * a PerformanceStatisticsResponse. process() gathers the requested OIDs from the request's measure
 * map, loads counter metadata, and keeps only the FC-port counters whose OIDs were requested. It
 * then opens one SNMP session and, for each non-trunk port, builds a port-specific OID set through
 * populateOidListAndMap and reads it through populatePortStats. Each port's values land in the
 * response's port map, and a failure on one port is logged without stopping the others. Validation
 * failures go through logErrorAndPostErrorToBroker, which marks the response FAILED and returns a
 * FAILED job result.
 */
package com.obroren.dcm.perfmon.core;

import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.connector.snmp.SnmpConnectorFactory;
import com.obroren.dcm.connector.snmp.data.SnmpVariable;
import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.interfaces.SnmpConnector;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.common.exception.FailedToLoadPerfmonMetadataException;
import com.obroren.dcm.perfmon.common.util.PerfmonMetaDataLoader;
import com.obroren.dcm.perfmon.interfaces.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.model.Counter;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse.ResponseStatus;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PortStatisticsResponse;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchPort;
import com.obroren.dcm.perfmon.util.PerfmonUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

public class PerfmonPortStatsCollectorDummy implements PerfmonStatsCollector{
    
    /** The Logger. */
    private static Logger LOGGER = LoggerFactory.getLogger(PerfmonPortStatsCollectorDummy.class);
    /**
     * Fallback speed used when a port reports zero or a negative speed.
     */
    private static final double DEFAULT_SPEED = 1.0;
    /**
     * Key into the metadata map returned by PerfmonMetaDataLoader that selects the counters used
     * for FC ports.
     */
    private static final String FC_PORT = "ALL_SAN_FC_PORT";
    
    /**
     * Request and job key are fixed at construction and read by process() and by the error helper.
     */
    private PortPerfmonStatsCollectionRequest request;
    private String jobKey;
    
    
    
    public PerfmonPortStatsCollectorDummy(PortPerfmonStatsCollectionRequest request,String jobKey){
        this.request=request;
        this.jobKey=jobKey;
    }
    /* (non-Javadoc)
     * @see com.obroren.dcm.perfmon.interfaces.PerfmonStatsCollector#process()
     */
    @Override
    public AsyncJobExecutionResult process() {
        AsyncJobExecutionResult jobResult= null;
        
        // Starts as SUCCESS with no data; later steps downgrade the status or fill in per-port
        // values.
        PerformanceStatisticsResponse responseObj = new PerformanceStatisticsResponse(this.request, ResponseStatus.SUCCESS, null, null,null);
        
        List<String> oidLst = new ArrayList<String>();
        Map<Integer,List<String>> measureIdToOidMap = request.getmeasureIdToOidMap();
        
        LOGGER.info("** measureIdToOidMap is: {0}", measureIdToOidMap);
        
        if(measureIdToOidMap == null || measureIdToOidMap.isEmpty()){
            String msg = "OID List cannot be empty in Product stats collection request";
            return  logErrorAndPostErrorToBroker(responseObj,  msg) ;
        }else{
            // Flattens every measure's OID list into one list, which is used only to filter the
            // counter metadata below.
            Iterator<Integer> measureIdItr =  measureIdToOidMap.keySet().iterator();
            while(measureIdItr.hasNext()){
                oidLst.addAll(measureIdToOidMap.get(measureIdItr.next()));
            }
        }
        
        // A non-empty map can still yield no OIDs when each measure carries an empty list, so this
        // second check is needed.
        if(oidLst==null || oidLst.isEmpty()){
            String msg = "OID List cannot be empty in Product stats collection request";
            return  logErrorAndPostErrorToBroker(responseObj,  msg) ;
        }
        LOGGER.info("** Requested following OIDs: {0}", oidLst.toString());
        
        SnmpCredentials snmpCreds = request.getSnmpCredentials();
        LOGGER.info("** SnmpCredentials: {0}", snmpCreds);
        
        if( snmpCreds == null ){
            String msg = "SNMP Credentials of the switch cannot be null for data collection";
            LOGGER.error("** "+msg);
            return  logErrorAndPostErrorToBroker(responseObj,  msg) ;
        }
        
        // The loaded metadata replaces this empty map, and a load failure ends the job before any
        // SNMP work starts.
        Map<String, List<Counter>> protocolTypeToCounters = new HashMap<String, List<Counter>>();
        try {
            protocolTypeToCounters = PerfmonMetaDataLoader.getInstance().getProtocolTypeToCounters();
            LOGGER.info("** Protocols loaded from JSON are {0}", protocolTypeToCounters);
        } catch (FailedToLoadPerfmonMetadataException e1) {
            String msg = "Failed to load the meta data for the OM statistics. Reason: "+e1.getMessage();
            LOGGER.error("** Failed to load from JSON are {0}", msg);
            return  logErrorAndPostErrorToBroker(responseObj,  msg) ;
        }
        
        List<Counter> list = new ArrayList<Counter>();
        
        // Only the FC protocol selects metadata counters; for any other protocol type the list
        // stays empty.
        if (request.getProtocolType().equals(ProtocolType.FC)) {
            list = protocolTypeToCounters.get(FC_PORT);
        } 
        
        LOGGER.info("** Measures for FCPort is {0}",  list.toString());
        
        // Iterates over a copy because unrequested counters are removed from list itself, and
        // removing from the list being iterated would throw a ConcurrentModificationException.
        List<Counter> counterListToItr = new ArrayList<Counter>(list);
        
        for(Counter counter: counterListToItr){
            // keep only the counters whose OID was requested
            String oid = counter.getoID();
            if( !oidLst.contains(oid)){
                list.remove(counter);
            }
        }
        
        LOGGER.info("** Left over counters are {0}", list.size());
        
        // Counters are keyed by their numeric id, so populateOidListAndMap can substitute a paired
        // counter, for example id 4 for id 2.
        Map<Integer, Counter> counterIdToCounterObjMap = getcounterIdToCounterObjMap(list);
        LOGGER.info("** counterIdToCounterObjMap : {0}", counterIdToCounterObjMap);
        
        Map<Integer, Double> portStats = null;
        String[] oids = null;
        Map<String, Integer> counterOID2IDMap = null;
        SnmpConnector snmpSession = null;
        
        try {
            // All ports share this single session, which is built from the switch IP and the
            // converted request credentials.
            snmpSession = SnmpConnectorFactory.getSnmpConnector(request.getSwitchInfo().getSwitchIPAddress(), PerfmonUtil.getDeviceSnmpCredentials(request.getSnmpCredentials()));
        } catch (SnmpException e) {
            String msg = "Failed to create SNMP Session to switch"+request.getSwitchInfo().getSwitchIPAddress()+" Reason: "+e.getMessage();
            return  logErrorAndPostErrorToBroker(responseObj,  msg) ;
        }
        
        // Turns the switch WWN into the dotted decimal prefix that every FC port OID starts with.
        String switchOID = getSwitchOid(request.getSwitchInfo().getSwitchWWN());
        if(switchOID==null){
            String msg = "Failed to build the Switch OID for switch "+request.getSwitchInfo().getSwitchIPAddress();
            return  logErrorAndPostErrorToBroker(responseObj,  msg) ;
        }
        LOGGER.info("Switch OID is {0}", switchOID);
        
        List<SwitchPort> portList = request.getPortList();
        // The OID list, the OID-to-id map and the stats map are rebuilt for every port, so no OIDs
        // carry over between ports.
        for(SwitchPort port : portList){
            portStats = new HashMap<>();
            ArrayList<String> oidList = new ArrayList<>();
            counterOID2IDMap = new HashMap<String, Integer>();
            String snmpOid = switchOID;
            Double portSpeed = 1.0;
            if (port.getProtocolType().equals(ProtocolType.FC)) {
                // User port indexes are 0-based here and 1-based in the OID, so index 3 with
                // switch OID "16.0.0.5." gives "16.0.0.5.0.0.0.0.0.0.0.0.4".
                snmpOid = switchOID+"0.0.0.0.0.0.0.0."+(port.getUserPortIndex().shortValue()+1);
                portSpeed = Double.parseDouble(port.getPortSpeed());
            }
            
            // Zero or negative speeds fall back to DEFAULT_SPEED.
            if (portSpeed <= 0.0) portSpeed = DEFAULT_SPEED;
            
            LOGGER.info("Starting the port stats collection for switch: {0} - port: {1}",request.getSwitchInfo().getSwitchIPAddress(), port.getUserPortIndex() );
            // Trunk ports are skipped entirely and get no entry in the response's port map.
            if(!port.getProtocolType().equals(ProtocolType.TRUNK_PORT)){
                // An empty ifIndex is passed, so the interface-table OIDs added for counters 25–28
                // end in a bare trailing dot.
                populateOidListAndMap(oidList, counterOID2IDMap, list, counterIdToCounterObjMap, snmpOid, ""/*ifIndex*/);
                oids = oidList.toArray(new String[0]);
                try {
                    populatePortStats(snmpSession, counterOID2IDMap, oids, responseObj, port, request.getSwitchInfo().getSwitchIPAddress() );
                } 
                catch (Exception e) {
                    // Catching here confines a failed port to a log entry, and the loop goes on to
                    // the next port.
                    LOGGER.error("Failed to collect the statistics {0}",e.toString());
                }
            }
            
        }
        
        LOGGER.info("*** Response Object is {0}" ,responseObj.toString() );
        
        return  jobResult;
    }
    
    /**
     * Reads one port's OIDs in a single SNMP get and stores each value, as a decimal string, in
     * the response's entry for that port. A get failure marks the whole response PARTIAL_FAILURE
     * and gives this port a FAILED entry. An unmapped OID or the credentials-error OID marks it
     * FAILED and throws.
     */
    private void populatePortStats( SnmpConnector snmpSession, Map<String, Integer> counterOID2IDMap, String[] oids, PerformanceStatisticsResponse responseObj, SwitchPort port, String switchIP  ) throws SnmpException{
        
        LOGGER.info("Retreiving values for {0}" , Arrays.asList(oids));
        Map<SwitchPort, PortStatisticsResponse> switchPortToMeasureValue = responseObj.getSwitchPortToMeasureValue();
        // Creates the port map on first use so that later ports add to the same map.
        if(switchPortToMeasureValue==null){
            switchPortToMeasureValue = new HashMap<SwitchPort, PortStatisticsResponse>();
            responseObj.setSwitchPortToMeasureValue( switchPortToMeasureValue);
        }
        
        LOGGER.info("counterOID2IDMap is : {0}" ,counterOID2IDMap);
        List<SnmpVariable> snmpVariableLst = new ArrayList<SnmpVariable>();
        
        try {
            snmpVariableLst = snmpSession.get(  Arrays.asList(oids) );
        } catch (SnmpException e) {
            LOGGER.error("Failed to retreive port statistics. Reason: {0}", e.getMessage());
            responseObj.setResponseStatus(ResponseStatus.PARTIAL_FAILURE);
            responseObj.setErrorMessage(e.getMessage());
            // The FAILED port entry has an empty value map, so a consumer still sees every
            // attempted port.
            PortStatisticsResponse response = new PortStatisticsResponse(ResponseStatus.FAILED, new HashMap<String, String>());
            responseObj.getSwitchPortToMeasureValue().put(port, response);
            return; 
        }
        // The SUCCESS entry is stored before the values are read, so if a later OID throws, the
        // port keeps a SUCCESS status with only part of its values.
        PortStatisticsResponse response = new PortStatisticsResponse(ResponseStatus.SUCCESS, new HashMap<String, String>());
        responseObj.getSwitchPortToMeasureValue().put(port, response);
        for(SnmpVariable snmpVariable : snmpVariableLst){
            String oid = snmpVariable.getOid();
            Variable value = snmpVariable.getValue();
            LOGGER.info("value from SNMP is {0}", value.toString()); 
            // The value's text form is parsed as colon-separated hex bytes, so "01:00" gives the
            // bytes 0x01 0x00.
            OctetString fromHexString = OctetString.fromHexString(value.toString(), ':');
            // Signum 1 reads the bytes as an unsigned big-endian number, so 0x01 0x00 becomes 256,
            // and a value with the high bit set never turns negative.
            BigInteger bigValue = new BigInteger(1, fromHexString.toByteArray());
            
            LOGGER.info("OID from SNMP is {0} and variable value is {1}", oid.toString() ,bigValue.doubleValue()); 
            // Map keys carry a leading dot, so the OID returned by the agent is looked up with one
            // prepended. The code treats a reply on this fixed OID as a sign of rejected
            // credentials.
            if ((counterOID2IDMap.get("."+oid.toString()) == null) || oid.toString().equals(".1.3.6.1.6.3.15.1.1.3.0")) {
                responseObj.setResponseStatus(ResponseStatus.FAILED);
                if(oid.toString().equals(".1.3.6.1.6.3.15.1.1.3.0")){
                    responseObj.setResponseStatus(ResponseStatus.FAILED);
                    responseObj.setErrorMessage("Invalid SNMP Credentials");
                    LOGGER.error("Failed to retreive port statistics, Invalid SNMP Credentials");
                    throw new SnmpException("Invalid SNMP Credentials");
                }
                responseObj.setResponseStatus(ResponseStatus.FAILED);
                responseObj.setErrorMessage("Failed to retreive port measures from the switch "+ switchIP);
                LOGGER.error("Failed to retreive port measures from the switch {0} ", switchIP);
                throw new SnmpException("Failed to retreive port measures from the switch "+ switchIP);
            }
            responseObj.getSwitchPortToMeasureValue().get(port).getOidToValueMap().put(oid, Double.toString(bigValue.doubleValue()))  ;
        }
        
    }
    
    /**
     * Indexes counters by their string id parsed as an integer; with duplicate ids the last
     * counter wins, and a non-numeric id throws NumberFormatException.
     */
    private Map<Integer, Counter> getcounterIdToCounterObjMap(List<Counter> list){
        Map<Integer, Counter> counterIdToCounterObjMap = new HashMap<Integer, Counter>();
        for(Counter counter: list){
            counterIdToCounterObjMap.put(new Integer(counter.getiD()), counter);
        }
        return counterIdToCounterObjMap;
    }
    
    /**
     * Converts each colon-separated hex group of a WWN to decimal and ends each one with a dot, so
     * "10:00:00:05" becomes "16.0.0.5.". A group that is not valid hex throws
     * NumberFormatException.
     */
    public static String getSwitchOid(String wwn) {
        
        StringTokenizer sToken=new StringTokenizer(wwn,":");
        StringBuffer tempOid=new StringBuffer();
        
        while(sToken.hasMoreTokens()){
            tempOid.append( Long.parseLong( sToken.nextToken(), 16 )+ "." );
        }
        
        return tempOid.toString();
    }
    
    /**
     * Appends the OIDs to fetch to oidList and records each one's counter id in counterOID2IDMap,
     * both passed in by the caller. When counterList is null or empty, every counter in
     * snmpCounters is used.
     */
    private static void populateOidListAndMap(ArrayList<String> oidList, Map<String, Integer> counterOID2IDMap, 
            List<Counter> counterList, Map<Integer, Counter> snmpCounters, String snmpOid, String ifIndex) {
        if (counterList == null || counterList.isEmpty()) {
            counterList = new ArrayList<Counter>(snmpCounters.values());
        }
        
        LOGGER.info("** Number of counters requested from client {0} ", counterList.size());
        
        String tempStr;
        // These flags make each id pair add its OIDs once, so asking for both 2 and 4 adds one
        // OID.
        boolean includedTERx = false, includedTETx = false, includedTx = false, includedRx = false;
        Counter counter = null;
        int counterId = -1;
        for (Counter ctr : counterList) {
            counterId = Integer.parseInt(ctr.getiD());
            // Ids 2 and 4 both resolve to counter 4, and ids 1 and 3 both resolve to counter 3, so
            // both members of a pair fetch the same counter.
            if (counterId == 2 || counterId == 4) {
                if (includedTx)
                    continue;
                includedTx = true;
                counter = snmpCounters.get(4);
            } else if (counterId == 1 || counterId == 3) {
                if (includedRx)
                    continue;
                includedRx = true;
                counter = snmpCounters.get(3);
            } else if (counterId == 25 || counterId == 27) {
                if (includedTERx)
                    continue;
                includedTERx = true;
                // fixed interface OIDs, indexed by ifIndex
                tempStr = ".1.3.6.1.2.1.2.2.1.17."+ ifIndex;
                oidList.add(tempStr);
                counterOID2IDMap.put(tempStr, new Integer(281));

                tempStr = ".1.3.6.1.2.1.31.1.1.1.4."+ ifIndex;
                oidList.add(tempStr);
                counterOID2IDMap.put(tempStr, new Integer(282));

                tempStr = ".1.3.6.1.2.1.31.1.1.1.5."+ ifIndex;
                oidList.add(tempStr);
                counterOID2IDMap.put(tempStr, new Integer(283));
                continue;
            } else if (counterId == 26 || counterId == 28) {
                if (includedTETx)
                    continue;
                includedTETx = true;
                // This pair works like 25/27 but maps its three OIDs to ids 271–273.
                tempStr = ".1.3.6.1.2.1.2.2.1.11."+ ifIndex;
                oidList.add(tempStr);
                counterOID2IDMap.put(tempStr, new Integer(271));
                tempStr = ".1.3.6.1.2.1.31.1.1.1.2."+ ifIndex;
                oidList.add(tempStr);
                counterOID2IDMap.put(tempStr, new Integer(272));

                tempStr = ".1.3.6.1.2.1.31.1.1.1.3."+ ifIndex;
                oidList.add(tempStr);
                counterOID2IDMap.put(tempStr, new Integer(273));

                continue;
            } else {
                // All
                // as
                // OIDs
                // Have
                // Same
                // index
                // For
                // FC
                counter = snmpCounters.get(counterId);
            }

            // The counter OID and the port suffix are joined with a dot, and the result is the key
            // that populatePortStats looks up.
            tempStr = counter.getoID() + "." + snmpOid;
            oidList.add(tempStr);
            counterOID2IDMap.put(tempStr, new Integer(counter.getiD()));
        }
    }
    
    /**
     * Logs the message, marks the response FAILED with that message, and returns a FAILED job
     * result that wraps it in an Exception.
     */
    private AsyncJobExecutionResult logErrorAndPostErrorToBroker(PerformanceStatisticsResponse responseObj ,String msg ) {
        
        LOGGER.error("** Error Msg: "+msg);
        AsyncJobExecutionResult result = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey, new Exception(msg));
        responseObj.setResponseStatus(ResponseStatus.FAILED);
        responseObj.setErrorMessage(msg);
        return result;
    }
    
}
