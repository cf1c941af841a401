package com.obroren.dcm.rbac.shared.jms;

/**
 * Constants used for rebac jms messages
 */
public final class RbacJmsConstants {
    /**
     * Private constructor for utility class
     */

    private RbacJmsConstants() {
    }

    /**
     * All messages from Rbac published to this topic
     */
    public static final String RBAC_TOPIC = "topic_dcm_rbac";

    /**
     * Message property keys
     */
    public static final String CATEGORY = "category";

    public static final String ACTION = "action";

    /**
     * Action for each messages published form RBAC
     */
    public enum Action {
        /**
         * Order matters: valueOf(int) maps by ordinal, so inserting or reordering constants
         * changes what each received int means.
         */
        UNKNOWN, CREATED, MODIFIED, DELETED, USER_CONFIGURED, USER_CONFIGURED_DELETE;
        /**
         * Converts int value to Action enum
         * 
         * @param intAction
         * @return matching action, or UNKNOWN if none matches
         */
        public static Action valueOf(int intAction) {
            for (Action action : values()) {
                // Any int outside 0..5, including negatives, matches nothing and falls through to
                // UNKNOWN.
                if (intAction == action.ordinal()) {
                    return action;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Category for each messages published form RBAC
     */
    public enum Category {
        /**
         * Same ordinal rule as Action. 1 maps to USER_MULTIPLE and 2 to USER_SINGLE, so keep this
         * order.
         */
        UNKNOWN, USER_MULTIPLE, USER_SINGLE;
        /**
         * Converts int value to Category enum
         * 
         * @param intCategory
         * @return matching category, or UNKNOWN if none matches
         */
        public static Category valueOf(int intCategory) {
            for (Category category : values()) {
                if (intCategory == category.ordinal()) {
                    return category;
                }
            }
            return UNKNOWN;
        }
    }

}
