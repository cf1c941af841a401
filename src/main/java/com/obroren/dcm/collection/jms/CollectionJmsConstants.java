package com.obroren.dcm.collection.jms;

/**
 * <code>CollectionJMSConstants</code> class has constants used in messages
 * within collection related Kafka messaging. 
 *  
 */
public class CollectionJmsConstants {
    
    // Topic name definition
    public static final String TOPIC_COLLECTION = "topic_dcfm_Collection";

    // Message property names.
    public static final String MESSAGE_ID = "messageId";
    public static final String DISCOVERY_TIME = "discoveryTime";
    public static final String COLLECTION_ACTION = "collectionAction";
    public static final String OBJECT_TYPE = "objectType";

    /**
     * Object type of the message body
     */
    public enum ObjectType {

        UNKNOWN, PERSISTENCE_ID, MANAGED_ELEMENT_ID;

        /**
         * Unlike Enum.valueOf(String), this looks up by ordinal. Out of range gives UNKNOWN, so
         * for example 7 yields UNKNOWN. Reordering the constants changes what the wire values
         * mean.
         */
        public static ObjectType valueOf(int ordinal) {
            for (ObjectType objType : ObjectType.values()) {
                if (ordinal == objType.ordinal()) {
                    return objType;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Collection action to be handled on this message
     */
    public enum CollectionAction {
        UNKNOWN, CREATED, DELETED;

        /**
         * Ordinal lookup. 1 gives CREATED, 2 gives DELETED, and any other value gives UNKNOWN.
         */
        public static CollectionAction valueOf(int ordinal) {
            for (CollectionAction collAction : CollectionAction.values()) {
                if (ordinal == collAction.ordinal()) {
                    return collAction;
                }
            }
            return UNKNOWN;
        }
    };

    // Prevent direct instantiations of this class
    private CollectionJmsConstants() {

    }
}
