/*
 * Pairs manufacturer codes with short display names and looks up a name from a code.
 */
package com.obroren.dcm.common.util;

public enum OEMType {

    IBM_MAPPING("IBM0000","IBM"),

    EMC_MAPPING("EMC0000","EMC");

    private final String manufacturerName;

    private final String description;

    private OEMType(String manufacturerName,String description) {
        this.manufacturerName = manufacturerName;
        this.description = description;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The match ignores case, so "ibm0000" yields "IBM". An unmatched code yields an empty string,
     * and a null argument throws NullPointerException.
     */
    public static String getManufacturerName(String manufacturerName) {
        String description = "";

        for (OEMType manufacturer : OEMType.values()) {

            if (manufacturerName.equalsIgnoreCase(manufacturer
                    .getManufacturerName()))

            {
                description = manufacturer.getDescription();
                break;
            }
        }
        return description;
    }
}
