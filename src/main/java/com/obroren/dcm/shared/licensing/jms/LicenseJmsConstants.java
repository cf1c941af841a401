/*
 * Fixed names for the license topic and message keys, plus Action and Category enums that map
 * numeric ids back to constants.
 */
package com.obroren.dcm.shared.licensing.jms;

public final class LicenseJmsConstants {

	public static final String LICENSE_TOPIC = "topic_dcm_license";
	public static final String ACTION = "action";
	public static final String CATEGORY = "category";

	public enum Action {

		UNKNOWN,
		EXPIRED,
		PORT_EXCEEDED,
		LICENSE_CATEGORY_CHANGED,
		;

		/**
		 * Matches by ordinal, so declaration order is the code: 2 gives PORT_EXCEEDED, while -1 or
		 * 9 give UNKNOWN instead of throwing.
		 */
		public static Action valueOf(int id) {

			for (Action action : Action.values()) {
				if (id == action.ordinal()) {
					return action;
				}
			}

			return UNKNOWN;
		}
	}

	public enum Category {

		UNKNOWN,
		USER_MULTIPLE,
		USER_SINGLE,
		;

		public static Category valueOf(int id) {

			for (Category category : Category.values()) {
				if (id == category.ordinal()) {
					return category;
				}
			}

			return UNKNOWN;
		}
	}

	private LicenseJmsConstants() {

	}
}
