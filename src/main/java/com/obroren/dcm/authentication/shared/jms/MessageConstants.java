/*
 * Holds the topic name the publisher sends to, string keys for message attributes, and the three
 * enums that classify an AuthenticationMessage. Each enum overloads valueOf with an int version
 * that maps an ordinal back to its constant. Any number outside the range returns UNKNOWN.
 * Ordinals follow declaration order, so inserting a constant mid-list shifts the number of every
 * later one.
 */
package com.obroren.dcm.authentication.shared.jms;

public class MessageConstants{
	public final static String TOPIC_AUTHENTICATION = "topic_dcm_auth";
	public static final String COMMON_DESTINATION = "/topic/dcfm/Common";

	public static final String ACTION = "action";
	public static final String CATEGORY = "category";
	public static final String OBJECT_TYPE = "objectType";

	public static final String OBJECT_ID = "objectId";

	
	public enum Action {
		UNKNOWN,
		CREATED,
		MODIFIED,
		DEVIATED,
		DELETED,
		SESSION_CLEANED,
		SYSTEM_DISK_USAGE_THRESHOLD_ABOVE,
		SYSTEM_DISK_USAGE_THRESHOLD_BELOW,
		SCHEDULE_RUN,
		SERVER_OVERALL_HEALTH;
		
		/**
		 * A linear scan over the ten constants, ordinals 0 to 9. valueOf(1) returns CREATED, and
		 * valueOf(10) or valueOf(-1) returns UNKNOWN.
		 */
		public static Action valueOf(int ordinal) {

			for (Action act : values()) {
				if (ordinal == act.ordinal())
					return act;
			}
			return UNKNOWN;
		}
}
	public enum Category {
		UNKNOWN,
		CLIENT_VIEW_MESSAGE,
		CLIENT_VIEW_COLUMN_MESSAGE,
		END_DEVICE_DISPLAY_MESSAGE,
		DETACHED_NAMES_MESSAGE,
		USER_SESSION_MESSAGE,
		BACKUP_RESTORE_MESSAGE,
		HISTORICAL_DATA_COLLECTION_MESSAGE,
		MA_THRESHOLD_UPDATED_MESSAGE,
		CALL_HOME_MESSAGE,
		PORT_STATUS_MESSAGE,
		LICENSE_STATUS,
		CFG_IS_DEVIATED,
		SFLOW_STATS_MESSAGE,
		MAPS_DASHBOARD_REFRESH_MESSAGE,
		MAPS_EVENT_MESSAGE,
		SYSTEM_DISK_USAGE,
		MASTERLOG_FILTER_MESSAGE,
		REPORT_TEMPLATE_MESSAGE,
		SERVER_OVERALL_HEALTH;
		
		/**
		 * There are twenty constants, so valueOf(19) gives SERVER_OVERALL_HEALTH and valueOf(20)
		 * falls back to UNKNOWN.
		 */
		public static Category valueOf(int ordinal) {
			
			for (Category cat : values()){
				if(ordinal == cat.ordinal())
					return cat;
			}
			return UNKNOWN;
		}
	}
	public enum ObjectType {
		UNKNOWN,
		CLIENT_VIEW_CONTAINER,
		CLIENT_VIEW_COLUMN,
		END_DEVICE_DISPLAY_CONTAINER,
		USER_SESSION_TYPE,
		BACKUP_RESTORE_TYPE,
		HISTORICAL_DATA_COLLECTION_STATE,
		CALL_HOME_TYPE,
		PORT_STATUS_TYPE,
		CONFIG_DEVIATED_TYPE,
		LICENSE_INFO,
		SFLOW_STATS_TYPE,
		MAPS_DASHBOARD_REFRESH_MESSAGE_TYPE,
		MAPS_EVENT_MESSAGE_TYPE,
		DISK_USAGE,
		MASTERLOG_FILTER_MESSAGE_TYPE,	
		SERVER_OVERALL_HEALTH_TYPE;
		
		/**
		 * There are seventeen constants with ordinals 0 to 16. valueOf(16) gives
		 * SERVER_OVERALL_HEALTH_TYPE.
		 */
		public static ObjectType valueOf(int ordinal) {
			for (ObjectType objtype : values()){
				if(ordinal == objtype.ordinal())
					return objtype;
			}
			return UNKNOWN;
		}
	}	
	
}
