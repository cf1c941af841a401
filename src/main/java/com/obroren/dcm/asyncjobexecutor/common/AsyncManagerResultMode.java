package com.obroren.dcm.asyncjobexecutor.common;

/**
 * Asynchronous Job Manager result mode.
 */
public enum AsyncManagerResultMode {
    /**
     * Publish job results to Kafka.
     */
    KAFKA,
    /**
     * Save job results to the database.
     */
    SAVETODB;
}
