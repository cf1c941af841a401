/*
 * Lists counter kinds, each pairing a display name with a token used in calculation requests; the
 * camel-case pair reuses the Minimum and Maximum names with capitalised tokens, and NONE holds
 * empty strings.
 */
package com.obroren.dcm.mon.amp.shared.common.measure;

public enum Counter {
    MINIMUM("Minimum","min"),
    MAXIMUM("Maximum","max"),
    COUNT("Count","Cnt"),
    AVERAGE("Average","avg"),
    IO_COUNT("IoCount","ioCnt"),
    MIN_CAMEL_CASE("Minimum","Min"),
    MAX_CAMEL_CASE("Maximum","Max"),
    NONE("",""),
	
    ;
    /**
     * Preset set of the four basic counters, in this order.
     */
    public static final Counter[] MIN_MAX_CNT_AVG = {
        MINIMUM, MAXIMUM, COUNT, AVERAGE
    };

    public static final Counter[] NO_COUNTERS = {};

    private String name;
    private String calReqName;


    Counter(String name, String calReqName) {
        this.name = name;
        this.calReqName = calReqName;
    }

    public String getName() {
        return name;
    }

    public String getCalReqName() {
        return calReqName;
    }
}
