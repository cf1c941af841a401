/*
 * Encodes trunk member changes as bit flags, where MEMBER_ADDED_DELETED (3) is MEMBER_ADDED (1)
 * OR-ed with MEMBER_DELETED (2).
 */
package com.obroren.dcm.common.util;

public enum IslTrunkTrackingStatus {

	/**
	 * NO_CHANGE.
	 */
	NO_CHANGE(0),

	/**
	 * MEMBER_ADDED
	 */
	MEMBER_ADDED(1),
	
	/**
     * MEMBER_DELETED
     */
    MEMBER_DELETED(2),
	
	/**
     * MEMBER_ADDED_DELETED
     */
    MEMBER_ADDED_DELETED(3);    
	
	int value;
	
	
	private IslTrunkTrackingStatus(int bitMask) {
		this.value = bitMask;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Exact-match lookup, so 3 yields MEMBER_ADDED_DELETED and any value outside 0 to 3 yields
	 * NO_CHANGE.
	 */
	public static IslTrunkTrackingStatus getFabricTrakingStatus(int bitMask){
		IslTrunkTrackingStatus trackingState = NO_CHANGE;
		for (IslTrunkTrackingStatus status : IslTrunkTrackingStatus.values()){
			if(status.getValue() == bitMask){
				trackingState = status;
			}
		}
		return trackingState;
	}
	
	/**
	 * Status 3 reports true for MEMBER_ADDED and for MEMBER_DELETED, since each of their bits is
	 * set in 3.
	 */
	public static boolean doesContainsTrackingStatus(int status, IslTrunkTrackingStatus trackingStatus){
		boolean containsTrackingStatus = false;
		for (IslTrunkTrackingStatus state : IslTrunkTrackingStatus.values()){
			if((status & state.getValue()) != 0){
				containsTrackingStatus = state == trackingStatus;
				if(containsTrackingStatus)
					return containsTrackingStatus;
			}
		}
		return containsTrackingStatus;
	}
}
