/*
 * Collects switch-level (product) statistics over SNMP for one request and publishes the result on
 * the "perfmon.statistics" topic. The constructor creates the message producer, and process()
 * validates the request and reads every requested OID with one SNMP get. It stores each converted
 * value under its original OID and sends a HISTORICAL response stamped with the collection time.
 * Error paths go through logErrorAndPostErrorToBroker, which publishes a FAILED response. The
 * finally block closes the producer whenever process() returns.
 */
package com.obroren.dcm.perfmon.core;

import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.connector.snmp.SnmpConnectorFactory;
import com.obroren.dcm.connector.snmp.data.SnmpVariable;
import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.interfaces.SnmpConnector;
import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.interfaces.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.messaging.PerfmonStatisticsProducer;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse.ResponseStatus;
import com.obroren.dcm.perfmon.model.ProductPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchInfo;
import com.obroren.dcm.perfmon.util.PerfmonUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The Class PerfmonProductStatsCollector.
 */

public class PerfmonProductStatsCollector implements PerfmonStatsCollector {

    /** The Logger. */
    private static Logger LOGGER = LoggerFactory.getLogger(PerfmonProductStatsCollector.class);
    /**
     * Instance suffix added to each requested OID before the get and removed again from each
     * returned OID.
     */
    private static final String APPEND_PRODUCT_MEASURES = ".0"; 

    /** The request. */
    private ProductPerfmonStatsCollectionRequest request;

    /** The job key. */
    private String jobKey;

    /**
     * Created once per collector, so each instance has its own client id and is closed at the end
     * of process().
     */
    private PerfmonStatisticsProducer messageProducer;

    /**
     * Instantiates a new perfmon statistics collector.
     *
     * @param request the request
     * @param jobKey the job key
     */
    public PerfmonProductStatsCollector(ProductPerfmonStatsCollectionRequest request, String jobKey) {
        this.request = request;
        this.jobKey = jobKey;
        // The client id is the WWN with its colons removed plus a random UUID, so two collectors
        // for the same switch still get different ids.
        String clientid = request.getSwitchInfo().getSwitchWWN().replace(":", "").trim() + UUID.randomUUID();
        messageProducer = new PerfmonStatisticsProducer("perfmon.statistics", clientid);
    }

    /** 
     * Process.
     *
     * @return the async job execution result
     */
    @Override
    public AsyncJobExecutionResult process() {
        try {
            LOGGER.info("Received a job with Job Key: {0} and product statistics request {1}", jobKey, request);

            PerformanceStatisticsResponse responseObj = new PerformanceStatisticsResponse(this.request,
                    ResponseStatus.SUCCESS, null, null, null);
            // The response carries the job key and the HISTORICAL type so that consumers can link
            // it back to the job.
            responseObj.setCollectionType(PerfmonDataCollectionType.HISTORICAL);
            responseObj.setJobKey(jobKey);

            Map<Integer, List<String>> measureIdToOidMap = request.getmeasureIdToOidMap();

            if (measureIdToOidMap == null || measureIdToOidMap.isEmpty()) {
                String msg = "OID List cannot be empty in Product stats collection request";
                return logErrorAndPostErrorToBroker(responseObj, msg);
            }
            // Collects the OIDs of every measure; a map whose lists are all empty still fails the
            // next check.
            List<String> oidList = new ArrayList<>();
            Iterator<Integer> measureIdItr = measureIdToOidMap.keySet().iterator();
            while (measureIdItr.hasNext()) {
                oidList.addAll(measureIdToOidMap.get(measureIdItr.next()));
            }

            if (oidList == null || oidList.isEmpty()) {
                String msg = "OID List cannot be empty in Product stats collection request";
                return logErrorAndPostErrorToBroker(responseObj, msg);
            }
            
            List<String> oidLstToSnmp = new ArrayList<String>();
            // Adds the ".0" instance suffix to every requested OID, for example ".1.2.3" becomes
            // ".1.2.3.0".
            oidList.forEach(oid -> oidLstToSnmp.add(oid + APPEND_PRODUCT_MEASURES));

            SnmpCredentials snmpCreds = request.getSnmpCredentials();
            LOGGER.debug("** SnmpCredentials: {0}", snmpCreds);
            
            if( snmpCreds == null ){
                String msg = "SNMP Credentials of the switch cannot be null for data collection";
                return logErrorAndPostErrorToBroker(responseObj, msg);
            }     
            
            SnmpConnector snmpSession = null;
            try {
                snmpSession = SnmpConnectorFactory.getSnmpConnector(request.getSwitchInfo().getSwitchIPAddress(), PerfmonUtil.getDeviceSnmpCredentials(request.getSnmpCredentials()));
            } catch (SnmpException e) {
                String msg = "Failed to create SNMP Session to switch"+request.getSwitchInfo().getSwitchIPAddress()+" Reason: "+e.getMessage();
                return logErrorAndPostErrorToBroker(responseObj, msg);
            }

            try {
                LOGGER.info("Retreiving the Product stats for {0}", oidLstToSnmp);
                
                // A single get fetches every OID, so one SnmpException fails the whole job.
                List<SnmpVariable> snmpVariableLst =  snmpSession.get(oidLstToSnmp);
                
                // Only one switch key is used: the request's own switch, whose value map is filled
                // below.
                Map<SwitchInfo,  Map<String ,  String>> switchToMeasureValue = new HashMap<SwitchInfo,  Map<String ,  String>>();
                Map<String ,  String> oidToValueMap = new HashMap<String ,  String>();
                switchToMeasureValue.put(request.getSwitchInfo(), oidToValueMap);
               
                for(SnmpVariable snmpVar: snmpVariableLst){
                    String oid = snmpVar.getOid();
                    
                    // Cuts the OID at its last ".0", so ".1.2.3.0" maps back to ".1.2.3", the key
                    // the request used. An OID with no ".0" makes lastIndexOf return -1 and
                    // substring throw.
                    String strippedOid = oid.substring( 0, oid.lastIndexOf(APPEND_PRODUCT_MEASURES ));
                    snmpVar.getValue();
                    // The value is turned into its string form by PerfmonUtil.convertVar before it
                    // is stored.
                    String valueToSend = PerfmonUtil.convertVar(snmpVar);
                    LOGGER.debug("\nSNMP Variable: {0}\n\t Converted value: {1}", snmpVar, valueToSend);
                    switchToMeasureValue.get(request.getSwitchInfo() ).put(strippedOid, valueToSend);  
                }
               
                responseObj.setSwitchToMeasureValue(switchToMeasureValue);
                
                LOGGER.info("Final Value set for product stats is {0}", switchToMeasureValue);
                
            } catch (SnmpException e) {
                String msg = "Failed to retreive the product statistics for switch: " + request.getSwitchInfo().getSwitchIPAddress() + " Reason: "+e.getMessage();
                return logErrorAndPostErrorToBroker(responseObj, msg);
            }
            
            // The timestamp is set only once data has been collected, just before publishing.
            responseObj.setStatsCollectionTimestamp(new Timestamp(System.currentTimeMillis()));
            LOGGER.info("*** RESPONSE IS *** {0}" ,responseObj);
            messageProducer.sendPerfmonStatistics(responseObj);

            // Success is reported as COMPLETED along with an Exception whose message is empty.
            return new AsyncJobExecutionResult(AsyncJobResult.COMPLETED, jobKey, new Exception(""));
        }
        finally {
            // Runs on every return path, including the early error returns that have already
            // closed the producer.
            messageProducer.closeProducer();
        }
    }

    /**
     * Marks the response FAILED with the message, publishes it, closes the producer, and returns a
     * FAILED job result that carries the same message.
     */
    private AsyncJobExecutionResult logErrorAndPostErrorToBroker(PerformanceStatisticsResponse responseObj ,String msg ) {
        
        LOGGER.error(msg);
        AsyncJobExecutionResult result = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey, new Exception(msg));
        responseObj.setResponseStatus(ResponseStatus.FAILED);
        responseObj.setErrorMessage(msg);
        messageProducer.sendPerfmonStatistics(responseObj);
        messageProducer.closeProducer();
        return result;
    }

}
