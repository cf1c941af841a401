package com.obroren.dcm.common.util;

/**
 * Represent a unit of a metric such as kilobyte, byte etc. The value is specified
 * as a power of ten. Unit of computation data such as kibibyte i.e multiple of
 * 1024 is also specified to support such kind of use cases. 
 */
public enum MetricUnit {
    
    /**
     * Base unit of a metric.
     */
    BASE(1L, "", false),
    
    /**
     * Kilo unit of a metric i.e. 10^3
     */
    KILO(1000L, "K", false),
    
    /**
     * Mega unit of a metric i.e. 10^6
     */
    MEGA(1000L * 1000, "M", false),
    
    /**
     * Giga unit of a metric i.e. 10^9
     */
    GIGA(1000L * 1000 * 1000, "G", false),
    
    /**
     * Kilo unit of a metric i.e. 2^10
     */
    COMPUTATION_KILO(1024L, "K", true),
    
    /**
     * Mega unit of a metric i.e. 2^20
     */
    COMPUTATION_MEGA(1024L * 1024, "M", true),
    
    /**
     * Giga unit of a metric i.e. 2^30
     */
    COMPUTATION_GIGA(1024L * 1024 * 1024, "G", true);
    
    private long value;
    
    private String shortName;
    
    private boolean computationalUnit;
    
    private MetricUnit(long value, String shortName, boolean computationalUnit) {
        this.value = value;
        this.shortName = shortName;
        this.computationalUnit = computationalUnit;
    }

    /**
     * Gets the absolute value of this unit.
     * 
     * @return the absolute value
     */
    public long getValue() {
        return value;
    }
    
    /**
     * Converts a value given in this unit to the base unit. For instance, we can
     * use this method on KILO to convert value in kilobytes to bytes.  
     * 
     * @param value the value in this unit to be converted to the base unit
     * @return value of the data in the base unit
     */
    public double getBaseValue(double value) {
        // Rejects values whose product with this unit would exceed Double.MAX_VALUE.
        if(value > maxValue()) {
            throw new IllegalArgumentException("value: " + value);
        }
        return value * this.value;
    }
    
    /**
     * Gets the value of the data stored in this unit from a value in base unit. For instance, we can
     * use this method to convert the value from bytes to kilobytes.  
     * 
     * @param value the base unit value to be converted to this unit
     * @return value in this unit
     */
    public double getValueInUnit(double value) {
        // Plain division, e.g. 1536 bytes in COMPUTATION_KILO gives 1.5.
        return (value / this.value);
    }
    
    /**
     * Gets the value of the data stored in this unit from a value in other unit. For instance, we can
     * use this method to convert the value from kilobytes to megabytes.  
     * 
     * @param value the value of the data stored in the specified unit
     * @param unit the unit of the value given to calculate value in this unit 
     * @return value of the data in this unit system
     */
    public double getValueInUnit(double value, MetricUnit unit) {
        // A null unit means value is already in the base unit.
        if(unit != null) {
            double max = unit.maxValue();
            if(value > max) {
                throw new IllegalArgumentException("value " + value + " > max " + max);
            }
            value = unit.getBaseValue(value);
        }
        return getValueInUnit(value);
    }
    
    /**
     * Finds the maximum value stored in this unit. 
     * 
     * @return the maximum value stored in this unit
     */
    public double maxValue() {
        // Largest value that can be multiplied by this unit without passing Double.MAX_VALUE.
        return Double.MAX_VALUE / value;
    }
    
    /**
     * Gets shortname
     * 
     * @return shortname
     */
    public String shortName() {
        return shortName;
    }
    
    /**
     * Gets the unit representing the shorthand notation provided.
     * 
     * @param shortName unit shortname
     * @return corresponing unit
     */
    public static MetricUnit getUnit(String shortName) {
        return getUnit(shortName, false);
    }
    
    /**
     * Gets the unit representing the shorthand notation provided.
     * 
     * @param shortName unit shortname
     * @param computationalUnit is this a computational unit
     * 
     * @return corresponing unit
     */
    public static MetricUnit getUnit(String shortName, boolean computationalUnit) {
        // Only the first character counts, case-insensitive, so "kB" and "Kilo" both select kilo;
        // an empty name selects BASE and null throws NullPointerException.
        MetricUnit retval = null;
        
        if(shortName.length() == 0) {
            retval = BASE;
        } else {
            char c = shortName.charAt(0);
            char unit = Character.toLowerCase(c);
            
            switch(unit) {
                
                case 'k' :
                    retval = computationalUnit ? COMPUTATION_KILO : KILO;
                    break;
                    
                case 'm' :
                    retval = computationalUnit ? COMPUTATION_MEGA : MEGA;
                    break;
                    
                case 'g' :
                    retval = computationalUnit ? COMPUTATION_GIGA : GIGA;
                    break;
                    
                default:
                    throw new IllegalArgumentException("Unrecognized unit: " + shortName);
            }
        }
        return retval;
    }
    
    /**
     * Gets closely matching unit for the value given.
     * 
     * @param value base value
     * @return closest matching unit for the value
     */
    public static String getClosestSuffix(double value) {
        return getClosestSuffix(value, false);
    }
    
    /**
     * Gets closely matching unit for the value given.
     * 
     * @param value base value
     * @param computationalUnit is a computational unit
     * @return closest matching unit for the value
     */
    public static String getClosestSuffix(double value, boolean computationalUnit) {
        // Tests run largest first so the biggest unit not above the value wins, e.g. 1500000 gives
        // "M"; values below a kilo, including negatives, give "".
        String suffix = "";
        
        if(computationalUnit) {
            
            if(value >= COMPUTATION_GIGA.getValue()) {
                suffix = "G";
            } else if(value >= COMPUTATION_MEGA.getValue()) {
                suffix = "M";
            } else if(value >= COMPUTATION_KILO.getValue()) {
                suffix = "K";
            }
        } else {
            
            if(value >= GIGA.getValue()) {
                suffix = "G";
            } else if(value >= MEGA.getValue()) {
                suffix = "M";
            } else if(value >= KILO.getValue()) {
                suffix = "K";
            }
        }
        
        return suffix;
    }
    
    /**
     * @return true if computational unit
     */
    public boolean isComputationalUnit() {
        return computationalUnit;
    }
}
