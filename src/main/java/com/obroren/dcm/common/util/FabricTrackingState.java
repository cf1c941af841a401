/*
 * Maps fabric tracking conditions to single-bit integer codes, with HEALTHY_FABRIC_GROUP as 0, so
 * several conditions can be OR-ed into one status int. getFabricTrakingState turns one exact code
 * back into a constant, and doesContainsTrackingState tests a combined status for one condition.
 */
package com.obroren.dcm.common.util;

public enum FabricTrackingState {
    /**
     * HEALTHY_FABRIC_GROUP
     */
    HEALTHY_FABRIC_GROUP(0),
    /**
     * MISSING_SWICTH_GROUP
     */
    MISSING_SWICTH_GROUP(1),
    /**
     * UNTRUSTED_SWITCH_GROUP
     */
    UNTRUSTED_SWITCH_GROUP(2),
    /**
     * MISSING_HOST_GROUP
     */
    MISSING_HOST_GROUP(4),

    /**
     * UNTRUSTED_HOST_GROUP
     */
    UNTRUSTED_HOST_GROUP(8),

    /**
     * MISSING_TARGET_GROUP
     */
    MISSING_TARGET_GROUP(16),

    /**
     * UNTRUSTED_TARGET_GROUP
     */

    UNTRUSTED_TARGET_GROUP(32);

    int value;

    private FabricTrackingState(int bitMask) {
        this.value = bitMask;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only an exact match is found, so a combined status such as 10 (8 | 2) falls back to
     * HEALTHY_FABRIC_GROUP, as does any unknown value.
     */
    public static FabricTrackingState getFabricTrakingState(int bitMask) {
        FabricTrackingState trackingState = HEALTHY_FABRIC_GROUP;
        for (FabricTrackingState state : FabricTrackingState.values()) {
            if (state.getValue() == bitMask) {
                trackingState = state;
            }
        }
        return trackingState;
    }

    /**
     * Status 10 holds UNTRUSTED_SWITCH_GROUP and UNTRUSTED_HOST_GROUP but not MISSING_HOST_GROUP.
     */
    public static boolean doesContainsTrackingState(int status, FabricTrackingState trackingState) {
        boolean containsTrackingState = false;
        for (FabricTrackingState state : FabricTrackingState.values()) {
            if ((status & state.getValue()) != 0) {
                containsTrackingState = state == trackingState;
                if (containsTrackingState)
                    return containsTrackingState;
            }
        }
        return containsTrackingState;
    }
}
