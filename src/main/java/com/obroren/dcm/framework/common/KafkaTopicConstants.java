/*
 * Holds the three topic name strings, all sharing the dcm. prefix, as constants of a final class.
 */
package com.obroren.dcm.framework.common;

public final class KafkaTopicConstants {
    public static final String DISCOVERY_TOPIC_NAME = "dcm.discovery";
    public static final String INVENTORY_TOPIC_NAME = "dcm.inventory";
    public static final String TOPOLOGY_TOPIC_NAME = "dcm.topology";

}
