package com.obroren.dcm.perfmon.middleware.measures;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

/*
 * For special measure types that need to be computed insides perfmon, not by collector, such as the number 
 * of unused ports in this switch 
 */
public class CustomMeasure extends AbstractMeasure {
    private static final Logger LOG = LoggerFactory.getLogger(CustomMeasure.class);

    /**
     * Copies only the identity and descriptive fields, using the AbstractMeasure copy constructor.
     */
    public CustomMeasure(AbstractMeasure src) {
        super(src);
    }
    
    /**
     * Measures that perfmon computes itself rather than receiving from a collector.
     */
    public enum CustomMeasureType {
        PORTS_NOT_IN_USE,
        PING_RESPONSE_TIME,
        PERCENTAGE_PING_PACKET_LOSS,
        AP_CLIENT_COUNT,
        VM_DISK_RESETS,
        VM_DISK_ABORTS,
        VM_DISK_USAGE,
        VM_TOTAL_DISK_LATENCY,
        CPU_UTILIZATION,
        VM_BYTES_RX,
        VM_BYTES_TX,
        VM_DROPPED_RX,
        VM_DROPPED_TX
    }

}
