/*
 * Maps a numeric priority or a name to one of four service classes, each with a default weight;
 * the weights 0.4, 0.3, 0.2 and 0.1 add up to 1.0.
 */
package com.obroren.dcm.framework.concurrent.contract;

public enum ClassOfService {

	CRITICAL(1, 2, "CRITICAL", 0.4f),
	IMPORTANT(3, 4, "IMPORTANT", 0.3f),
	REGULAR(5, 8, "REGULAR", 0.2f),
	LOW(9, 10, "LOW", 0.1f);

	/**
	 * upperBound holds the smaller number of each range (1 for CRITICAL) and lowerBound the larger
	 * (2).
	 */
	private int upperBound;
	private int lowerBound;
	private String value;
	private float weight;

	private ClassOfService(int upper, int lower, String strVal, float defaultWeight) {
		this.upperBound = upper;
		this.lowerBound = lower;
		this.value = strVal;
		this.weight= defaultWeight;
	}

	/**
	 * Returns the class whose inclusive range upperBound..lowerBound holds priority; for example,
	 * 7 falls in 5..8 and gives REGULAR, and values outside 1..10 also give REGULAR.
	 */
	public static ClassOfService getClassOfService(int priority) {
		ClassOfService cos = ClassOfService.REGULAR;
        for(ClassOfService cosVar : ClassOfService.values()){
        	if((priority <= cosVar.lowerBound) && (priority >= cosVar.upperBound)) {
        		cos = cosVar;
        		break;
        	}
        }
       return cos;
	}

	/**
	 * Case-insensitive match on the name; an unknown name or null gives REGULAR.
	 */
	public static ClassOfService getClassOfService(String strVal) {
		ClassOfService cos = ClassOfService.REGULAR;
        for(ClassOfService cosVar : ClassOfService.values()){
        	if(cosVar.value.equalsIgnoreCase(strVal)) {
        		cos = cosVar;
        		break;
        	}
        }
       return cos;
	}

	public int getUpperBound() {
		return upperBound;
	}

	public int getLowerBound() {
		return lowerBound;
	}
	
	public float getWeight(){
	    return weight;
	}
}
