/*
 * Holds the shared constants for FAS messaging: a topic name, a map-file path, consumer names, a
 * bundle size and string keys. Three enums describe a message's action, category and object type.
 * Each enum has an int-based valueOf that turns an ordinal back into a constant and falls back to
 * UNKNOWN for any number it does not match. The private constructor keeps the class from being
 * instantiated, so every member is reached statically.
 */
package com.obroren.dcm.constants.fas;

public class FASJmsConstants {

    public static final String              FAS_TOPIC                  = "topic_dcm_FAS";

    /**
     * Unlike the other constants this field is not final. Any code can reassign it at run time,
     * and every later reader then sees the new path.
     */
    public static String                    MAP_FILE_NAME              = "/xml/CollectionEventMap.xml";

    /**
     * These key strings spell the field names of FASMessage: action, category, objectType, dbId,
     * fabricId, discoveryTime and bulkMessage.
     */
    public static final String              ACTION                     = "action";

    public static final String              CATEGORY                   = "category";

    public static final String              OBJECT_TYPE                = "objectType";

    public static final String              DBID                       = "dbId";

    public static final String              FABRIC_ID                  = "fabricId";

    public static final String              DISCOVERY_TIME             = "discoveryTime";

    public static final String              BULK_MESSAGE               = "bulkMessage";

    public static final String              FAS_MESSAGE_CONSUMER       = "FAS_Message_Consumer";

    public static final String              EVENT_MESSAGE_CONSUMER     = "EVENT_Messages_Consumer";

    public static final int                 MESSAGE_BUNDLE_SIZE        = 20;

    /**
     * FAS Action. Enums used to identify FAS Actions
     *
     */
    public enum Action {
        /**
         * The integer form of each constant is its position: UNKNOWN is 0, CREATED 1, MODIFIED 2,
         * DELETED 3, and so on up to APPLIED 8. Inserting or reordering constants shifts every
         * later number, so an integer stored or sent earlier would decode to a different action.
         * Appending at the end keeps existing numbers intact.
         */
        UNKNOWN, CREATED, MODIFIED, DELETED, MEMBERSHIP_MODIFIED, DEVICE_DISCOVERY_DONE, LAUNCH_SWITCH_DISCOVERY_DONE, PORT_COMMISSIONED, APPLIED;

        /**
         * Scans values() linearly and returns the constant whose ordinal equals the argument. For
         * example, 3 gives DELETED, while -1 or 9 matches nothing and yields UNKNOWN instead of
         * throwing. Because it takes an int it sits beside the built-in valueOf(String), which
         * still throws for an unknown name.
         */
        public static Action valueOf(int ordinal) {
            for (Action action : values()) {
                if (ordinal == action.ordinal()) {
                    return action;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * FAS category. Enums to identify FAS categories
     * 
     */
    public enum Category {
        /**
         * The same positional rule applies: there are 42 constants, from UNKNOWN at 0 through
         * FPORT_TRUNK_CONNECTION_MESSAGE at 41. For example, SWITCH_PORT is 3, so valueOf(3)
         * returns it and valueOf(42) returns UNKNOWN.
         */
        UNKNOWN, SWITCH_ASSET_MESSAGE, SWITCH_PORT_MEMBERSHIP, SWITCH_PORT, SWITCH_PORT_UDD, PORT_COMMISSION_STATE, FABRIC_ZONE_MESSAGE, FABRIC_ZONE_DB_MESSAGE, FABRIC_TOPOLOGY_MESSAGE, FABRIC_NAMESERVER_MESSAGE, SWITCH_TRUNKINFO_MESSAGE, FABRIC_DETAIL_MESSAGE, FABRIC_ACTIVE_ZONE_MESSAGE, FABRIC_FDMI_COLLECTION_MESSAGE, SWITCH_CAPABILITY_MESSAGE, DEVICE_ENCLOSURE_MESSAGE, DEVICE_ENCLOSURE_UDD, DEVICE_HBA_MESSAGE, N2F_MAP_MESSAGE, FPORT_TRUNKING_MESSAGE, LICENSED_FEATURE_MESSAGE, FCOE_MESSAGE, VIRTUAL_FCOE_PORT, CEE_MESSAGE, LAG_MESSAGE, FAN_FRU_MESSAGE, PS_FRU_MESSAGE, WWN_FRU_MESSAGE, FAN_SENSOR_MESSAGE, VOLTAGE_SENSOR_MESSAGE, TEMPERATURE_SENSOR_MESSAGE, BOTTLENECK_DETECTION_MESSAGE, NPORT_WNN_MAP_MESSAGE, DEVICE_FDMI_DETAILS_MESSAGE, DEVICE_CONNECTION_MESSAGE, ISL_CONNECTION_MESSAGE, IFL_CONNECTION_MESSAGE, DEVICE_PORT_MAPPING, DEVICE_PORT_UDD, REMOTE_PORT_MAPPING, CED_MESSAGE, FPORT_TRUNK_CONNECTION_MESSAGE;

        /**
         * Only 0 through 41 map to a real category. Any other int, including negative ones, comes
         * back as UNKNOWN.
         */
        public static Category valueOf(int ordinal) {
            for (Category category : values()) {
                if (ordinal == category.ordinal()) {
                    return category;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * FAS Object Type. Enums used to identify Object Types
     *
     */
    public enum ObjectType {
        /**
         * The positional numbering holds here too, for example SWITCH is 1 and CARD is 4. Names
         * such as VIRTUAL_FCOE_PORT and REMOTE_PORT_MAPPING also exist in Category, but they are
         * separate types with different ordinals, so one cannot be passed where the other is
         * expected.
         */
        UNKNOWN, SWITCH, CORE_SWITCH_DETAILS, VIRTUAL_SWITCH, CARD, SWITCH_PORT, SWITCH_PORT_INFO, SWITCH_PORT_COLLECTION, PORT_COMMISSION, DEVICE, DEVICE_PORT, FABRIC_DETAIL, ISL_IMAGE, ZONE_CONFIG, ISL_TRUNK_INFO, ZONE_SET, ZONE_SET_ID, ZONE_ALIAS_NAME, GIGE_PORT, PHYSICAL_INVENTORY_ALERT, DEVICE_ENCLOSURE, SWITCH_COLLECTION, FABRIC_COLLECTION, CAPABILITY_CONTAINER, ISL_COLLECTION, ISL_ID_COLLECTION, ISL_TRUNK_CONTAINER_COLLECTION, ISL_TRUNK_GROUP_ID_COLLECTION, DB_ID_COLLECTION, DEVICE_NODE_COLLECTION, DEVICE_ENCLOSURE_CONTAINER_COLLECTION, DEVICE_ENCLOSURE_ID_COLLECTION, DEVICE_PORT_COLLECTION, DEVICE_NODE_INFO_COLLECTION, DEVICE_PORT_INFO_COLLECTION, ZONE_DB, DB_ID, CORE_SWITCH_CAPABILITY, VIRTUAL_SWITCH_CAPABILITY, N2F_PORT_MAP_COLLECTION, FPORT_TRUNK_GROUP_COLLECTION, FPORT_TRUNK_GROUP_ID_COLLECTION, LICENSED_FEATURE_CONTAINER, IFL_COLLECTION, IFL_ID_COLLECTION, FCIP_TUNNEL_COLLECTION, FCIP_TUNNEL_ID_COLLECTION, VIRTUAL_FCOE_PORT, DEVICEPORT_GIGEPORT_LINK_INFO, FCOE_DEVICE_INFO, ETHERNET_ISL, ETHERNET_CLOUD, ETHERNET_CLOUD_LINK, CEE_PORT, LAG, CEE_PORT_INFO, FCIP_CIRCUIT_COLLECTION, FCIP_CIRCUIT_ID_COLLECTION, FRU, SENSOR, SWITCH_BOTTLENECK_CONFIG, SWITCH_BOTTLENECK_CONFIG_ID, PORT_BOTTLENECK_CONFIG_INFO_COLLECTION,PORT_BOTTLENECK_STATUS_INFO_COLLECTION,NPORT_WNN_MAP_COLLECTION, N2_DEVICE_PORT_MAP_COLLECTION, SAN_CONNECTION_COLLECTION, SAN_CONNECTION_ID_COLLECTION, DEVICE_FDMI_DETAILS_COLLECTION, DEVICE_CONNECTION_COLLECTION, ISL_CONNECTION_COLLECTION, IFL_CONNECTION_COLLECTION, IFL_CONNECTION_ID_COLLECTION, REMOTE_PORT_MAPPING, DEVICE_PORT_MAPPING, CED_APPLICATION, CED_APPLICATION_MEMBERS, DEVICE_PORT_INFO, DEVICE_ENCLOSURE_INFO, FPORT_TRUNK_CONNECTION_COLLECTION;

        /**
         * Like the other two lookups, an out-of-range ordinal returns UNKNOWN rather than null, so
         * callers never need a null check on the result.
         */
        public static ObjectType valueOf(int ordinal) {
            for (ObjectType objType : values()) {
                if (ordinal == objType.ordinal()) {
                    return objType;
                }
            }
            return UNKNOWN;
        }
    }

    private FASJmsConstants() {
        // Private Constructor for preventing the instantiation of the object.
    }
}
