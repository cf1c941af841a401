package com.obroren.dcm.mon.amp.shared.common.measure;

/**
 * The Enum AmpMeasureCategory defines the AmpMeasure's category <br>
 */
public enum AmpMeasureCategory {
    /**
     * Each constant carries its own display text, which can differ from the constant name, as
     * IOEXCEPTIONS shows.
     */
    UNKNOWN("Unknown"), LATENCY("Latency"), PERFORMANCE("Performance"), IOEXCEPTIONS("IO Exceptions");

    private final String category;

    /**
     * Instantiates a new amp measure category.
     *
     * @param measureCategory the measure category
     */
    private AmpMeasureCategory(String measureCategory) {

        category = measureCategory;
    }

    /**
     * Gets the measure category.
     *
     * @return the measureCategory
     */
    public String getMeasureCategory() {

        // Returns the display text, not name(). Use valueOf with the constant name, not with this
        // text.
        return category;
    }

}
