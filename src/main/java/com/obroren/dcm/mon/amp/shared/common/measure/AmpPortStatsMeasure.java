/*
 * Defines the catalogue of port statistics measures as enum constants, each carrying a numeric
 * measure ID, display name, calculation property name, database column name, unit and unit
 * conversion. Each Max and Avg variant shares one measure ID, so a single ID selects a pair of
 * constants. The static lookups scan values() in declaration order to map IDs to constants or
 * column names, and to list the distinct IDs in first-seen order. convertTo applies a constant's
 * own conversion to a raw value.
 */
package com.obroren.dcm.mon.amp.shared.common.measure;

import com.obroren.dcm.mon.amp.shared.common.util.AmpStatsDataUtil;

import java.util.ArrayList;
import java.util.List;

public enum AmpPortStatsMeasure implements Measure {
    /**
     * Only the read demand rate pair is built with BYTES_TO_MB; every other constant is built with
     * RAW_VALUE.
     */
    RD_DEMAND_RATE_MAX(
            801, "Read Demand Rate Max", "RD_DEMAND_RATE_MAX", "RD_DEMAND_RATE_MAX", AmpMeasureUnit.MBPS, AmpStatsDataUtil.BYTES_TO_MB
    ),
    RD_DEMAND_RATE_AVG(
            801, "Read Demand Rate Avg", "RD_DEMAND_RATE_AVG", "RD_DEMAND_RATE_AVG", AmpMeasureUnit.MBPS, AmpStatsDataUtil.BYTES_TO_MB
    ),

    /**
     * The over-subscription pair reuses the read demand rate calculation property names but keeps
     * its own column names, so a search by calPropName alone finds two constants for each of these
     * names.
     */
    RD_OVER_SUB_MAX(
            802, "Request Over Subscription Max", "RD_DEMAND_RATE_MAX", "RD_OVER_SUB_MAX", AmpMeasureUnit.PERCENTAGE, AmpStatsDataUtil.RAW_VALUE
    ),
    RD_OVER_SUB_AVG(
            802, "Request Over Subscription Avg", "RD_DEMAND_RATE_AVG", "RD_OVER_SUB_AVG", AmpMeasureUnit.PERCENTAGE, AmpStatsDataUtil.RAW_VALUE
    ),

    RD_PEND_IOS_MAX(
            803, "Read Pending IOs Max", "RD_PEND_IOS_MAX", "RD_PEND_IOS_MAX", AmpMeasureUnit.IOS, AmpStatsDataUtil.RAW_VALUE
    ),
    RD_PEND_IOS_AVG(
            803, "Read Pending IOs Avg", "RD_PEND_IOS_AVG", "RD_PEND_IOS_AVG", AmpMeasureUnit.IOS, AmpStatsDataUtil.RAW_VALUE
    ),
    WR_PEND_IOS_MAX(
            804, "Write Pending IOs Max", "WR_PEND_IOS_MAX", "WR_PEND_IOS_MAX", AmpMeasureUnit.IOS, AmpStatsDataUtil.RAW_VALUE
    ),
    WR_PEND_IOS_AVG(
            804, "Write Pending IOs Avg", "WR_PEND_IOS_AVG", "WR_PEND_IOS_AVG", AmpMeasureUnit.IOS, AmpStatsDataUtil.RAW_VALUE
    ),
    OTHER_PEND_IOS_MAX(
            805, "Other Pending IOs Max", "OTHER_PEND_IOS_MAX", "OTHER_PEND_IOS_MAX", AmpMeasureUnit.IOS, AmpStatsDataUtil.RAW_VALUE
    ),
    OTHER_PEND_IOS_AVG(
            805, "Other Pending IOs Avg", "OTHER_PEND_IOS_AVG", "OTHER_PEND_IOS_AVG", AmpMeasureUnit.IOS, AmpStatsDataUtil.RAW_VALUE
    ),
    ALL_PEND_IOS_MAX(
            806, "All Pending IOs Max", "ALL_PEND_IOS_MAX", "ALL_PEND_IOS_MAX", AmpMeasureUnit.IOS, AmpStatsDataUtil.RAW_VALUE
    ),
    ALL_PEND_IOS_AVG(
            806, "All Pending IOs Avg", "ALL_PEND_IOS_AVG", "ALL_PEND_IOS_AVG", AmpMeasureUnit.IOS, AmpStatsDataUtil.RAW_VALUE
    ),
    ;

    private Integer measureId;
    private String measureName;
    private String calPropName;
    private String dbColName;
    private AmpMeasureUnit measureUnit;
    private AmpStatsDataUtil.UnitConvertion unitConvertion;


    AmpPortStatsMeasure ( Integer measureId,
                       String measureName,
                       String calPropName,
                       String dbColName,
                       AmpMeasureUnit measureUnit,
                       AmpStatsDataUtil.UnitConvertion unitConvertion) {
        this.measureId = measureId;
        this.measureName = measureName;
        this.calPropName = calPropName;
        this.dbColName = dbColName;
        this.measureUnit = measureUnit;
        this.unitConvertion = unitConvertion;
    }

    public Integer getMeasureID() {
        return measureId;
    }

    public String getMeasureName() {
        return measureName;
    }

    public String getCalPropName() {
        return calPropName;
    }

    public String getDbColName() {
        return dbColName;
    }

    public AmpMeasureUnit getMeasureUnit() {
        return measureUnit;
    }

    public AmpStatsDataUtil.UnitConvertion getUnitConvertion() {
        return unitConvertion;
    }

    /**
     * Delegates to the conversion chosen in the constructor, so the same raw value converts
     * differently per constant.
     */
    public double convertTo(double val) {
        return unitConvertion.convert(val);
    }

    /**
     * Returns every constant with the given ID in declaration order, e.g. 803 gives
     * RD_PEND_IOS_MAX then RD_PEND_IOS_AVG; an unknown or null code yields an empty list, since
     * equals(null) is false.
     */
    public static List<AmpPortStatsMeasure> getEnumByMeasureId(Integer code){
        List<AmpPortStatsMeasure> measureList =new ArrayList<AmpPortStatsMeasure>();
        for ( AmpPortStatsMeasure e : values())
            if (e.measureId.equals(code))
                measureList.add(e);
        return measureList;
    }

    /**
     * Output follows enum declaration order, not the order of measureIds, and duplicate IDs in the
     * input add no extra names, e.g. [806, 801] gives RD_DEMAND_RATE_MAX, RD_DEMAND_RATE_AVG,
     * ALL_PEND_IOS_MAX, ALL_PEND_IOS_AVG.
     */
    public static String[] getMeasureDColNamesByMeasureId(List<Integer> measureIds){
        List<String> measureDBColNameList =new ArrayList<String>();
        for ( AmpPortStatsMeasure e : values())
            if (measureIds.contains(e.measureId))
                measureDBColNameList.add(e.dbColName);
        return measureDBColNameList.toArray(new String[measureDBColNameList.size()]);
    }

    /**
     * Deduplicates with a linear contains check; with the declared constants this gives the six
     * IDs 801 to 806 in ascending order.
     */
    public static List<Integer> getSupportedMeasureIdList(){
        List<Integer> measureIdList = new ArrayList<Integer>();
        for(AmpPortStatsMeasure e : values()){
            if(!measureIdList.contains(e.getMeasureID())){
                measureIdList.add(e.getMeasureID());
            }
        }
        return measureIdList;
    }
}
