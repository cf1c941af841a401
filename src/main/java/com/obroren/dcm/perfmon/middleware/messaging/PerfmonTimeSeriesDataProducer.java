/*
 * Publishes processed time-series data to the "perfmon.timeseriesdata.processed" topic through one
 * shared, lazily created instance. Each typed send method builds a key of the form "<id>:<target
 * type code>:<timeInSeconds>". It wraps the data in a ProcessedTimeSeriesData tagged with a
 * TargetType and passes both to the generic sendTimeSeriesData. Port and extension tunnel or
 * circuit data bring their own target type. Switch and trunk data use fixed types. Send failures
 * are logged, not thrown to callers.
 */
package com.obroren.dcm.perfmon.middleware.messaging;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.perfmon.model.ProcessedExtnTunnelOrCircuitTimeSeriesData;
import com.obroren.dcm.perfmon.model.ProcessedPortTimeSeriesData;
import com.obroren.dcm.perfmon.model.ProcessedSwitchTimeSeriesData;
import com.obroren.dcm.perfmon.model.ProcessedTimeSeriesData;
import com.obroren.dcm.perfmon.model.ProcessedTrunkTimeSeriesData;
import com.obroren.dcm.perfmon.model.TargetType;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerfmonTimeSeriesDataProducer {
    private static Logger LOGGER = LoggerFactory.getLogger(PerfmonTimeSeriesDataProducer.class);

    /**
     * Key and value serializers are set in the constructor; values are serialized as Java objects,
     * with no schema registry.
     */
    ProducerConfig producerConfig = new ProducerConfig();
    DCMMessageProducer<String, ProcessedTimeSeriesData> messageProducer;

    private static PerfmonTimeSeriesDataProducer instance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private PerfmonTimeSeriesDataProducer() {
        this.producerConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
        this.producerConfig.setProducerValueSerializer("com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer");
        this.producerConfig.useAvroSchmemaRegistryForMessage(false);
        messageProducer = new DCMMessageProducer<String, ProcessedTimeSeriesData>(
                Arrays.asList(new String[]{"perfmon.timeseriesdata.processed"}));
    }

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static PerfmonTimeSeriesDataProducer getInstance() {
        if (instance == null) {
            instance = new PerfmonTimeSeriesDataProducer();
        }

        return instance;
    }

    public void sendTimeSeriesData(ProcessedPortTimeSeriesData timeSeriesData) {
        // Example: virtualSwitchMeId 12, target type 3 and timeInSeconds 600 give the key
        // "12:3:600".
        StringBuilder key = new StringBuilder().append(timeSeriesData.getVirtualSwitchMeId());
        key.append(":");
        key.append(timeSeriesData.getTargetType()).append(":").append(timeSeriesData.getTimeInSeconds());
        // The wrapper's TargetType comes from the same numeric target type used in the key; a null
        // target type would throw NullPointerException on shortValue.
        ProcessedTimeSeriesData response = new ProcessedTimeSeriesData(TargetType.valueOf(timeSeriesData
                .getTargetType().shortValue()));
        response.setPortTimeSeriesData(timeSeriesData);
        sendTimeSeriesData(response, key.toString());
    }

    public void sendSwitchTimeSeriesData(ProcessedSwitchTimeSeriesData switchTimeSeriesData) {
        // Switch data is keyed by core switch id rather than virtual switch id, and always uses
        // the FOS_PRODUCT code.
        StringBuilder key = new StringBuilder().append(switchTimeSeriesData.getCoreSwitchId());
        key.append(":");
        key.append(TargetType.FOS_PRODUCT.getCode()).append(":").append(switchTimeSeriesData.getTimeInSeconds());
        ProcessedTimeSeriesData response = new ProcessedTimeSeriesData(TargetType.FOS_PRODUCT);
        response.setSwitchTimeSeriesData(switchTimeSeriesData);
        sendTimeSeriesData(response, key.toString());
    }

    public void sendTrunkTimeSeriesData(ProcessedTrunkTimeSeriesData trunkTimeSeriesData) {
        StringBuilder key = new StringBuilder().append(trunkTimeSeriesData.getVirtualSwitchMeId());
        key.append(":");
        // Trunk data always uses the E_F_PORT_TRUNK code in both the key and the wrapper.
        key.append(TargetType.E_F_PORT_TRUNK.getCode()).append(":").append(trunkTimeSeriesData.getTimeInSeconds());
        ProcessedTimeSeriesData response = new ProcessedTimeSeriesData(TargetType.E_F_PORT_TRUNK);
        response.setTrunkTimeSeriesData(trunkTimeSeriesData);
        sendTimeSeriesData(response, key.toString());
    }

    public void sendExtnTunnelOrCircuitTimeSeriesData(ProcessedExtnTunnelOrCircuitTimeSeriesData extnTunnelOrCircuitTimeSeriesData) {
        StringBuilder key = new StringBuilder().append(extnTunnelOrCircuitTimeSeriesData.getVirtualSwitchMeId());
        key.append(":");
        // Built the same way as the port key, with the target type taken from the data itself.
        key.append(extnTunnelOrCircuitTimeSeriesData.getTargetType()).append(":").append(
                extnTunnelOrCircuitTimeSeriesData.getTimeInSeconds());
        ProcessedTimeSeriesData response = new ProcessedTimeSeriesData(TargetType.valueOf(extnTunnelOrCircuitTimeSeriesData
                .getTargetType().shortValue()));
        response.setExtnTunnelOrCircuitTimeSeriesData(extnTunnelOrCircuitTimeSeriesData);
        sendTimeSeriesData(response, key.toString());
    }

    /**
     * Public, so callers can also send a prebuilt wrapper under a key of their own.
     */
    public void sendTimeSeriesData(ProcessedTimeSeriesData response, String messageKey) {
        try {
            messageProducer.sendMessage(messageKey, response);
            LOGGER.debug("Published the ProcessedTimeSeriesData: {}", response);
        } catch (InterruptedException e) {
            LOGGER.error("Failed to produce the TimeSeriesData. Reason: {}", e.getMessage());
            e.printStackTrace();
        } catch (ExecutionException e) {
            LOGGER.error("Failed to produce the TimeSeriesData. Reason: {}", e.getMessage());
            e.printStackTrace();
        }
    }
}
