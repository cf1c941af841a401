/*
 * Builds a serializable view of one measure group, like the data view but keyed by AmpMeasure
 * ordinals. The constructor copies the group's display name and its category and unit strings,
 * then fills two parallel maps keyed by dataSize_N slots: mapOfSupportedDataSizes holds sub-type
 * display names and dataSizeWithOrdinal holds the ordinal at the matching position in the sorted
 * ordinal list. ALL, TOTAL and NONE each fill a fixed set of slots; any other sub-type leaves both
 * maps empty. Getters and setters expose every field.
 */
package com.obroren.dcm.mon.amp.shared.common.model;

import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasure;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasureCategory;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasureGroup;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasureSubType;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasureUnit;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/*
 * AmpMeasure Object class to hold single object of AmpMeasures
 */

public class AmpMeasureObject implements Serializable {

    /**
     * Starts at 0, but the constructor always overwrites it with objectID, which may be null.
     */
    public Integer id = 0;
    public String measureName;
    public String measureCategory;
    public String measureUnit;
    public AmpMeasureSubType supportedDataSizes;

    /**
     * Slot keys shared by both maps; LinkedHashMap keeps them in the order they are put.
     */
    final String dataSize_1 = "dataSize_1";
    final String dataSize_2 = "dataSize_2";
    final String dataSize_3 = "dataSize_3";
    final String dataSize_4 = "dataSize_4";
    final String dataSize_5 = "dataSize_5";
    final String dataSize_6 = "dataSize_6";
    final String dataSize_7 = "dataSize_7";
    final String dataSize_8 = "dataSize_8";
    final String dataSize_9 = "dataSize_9";
    final String dataSize_10 = "dataSize_10";
    final String dataSize_11 = "dataSize_11";
    final String dataSize_12 = "dataSize_12";
    final String dataSize_13 = "dataSize_13";
    final String dataSize_14 = "dataSize_14";

    /**
     * Public and replaceable through setters, so the maps a caller sees need not be those the
     * constructor built.
     */
    public Map<String, String> mapOfSupportedDataSizes = new LinkedHashMap<>();
    public Map<String, String> dataSizeWithOrdinal = new LinkedHashMap<>();

    /**
     * Unlike the data view, which groups by enum ID, this groups by enum ordinal; the keys are
     * sorted, so the array order follows ascending ordinal.
     */
    public AmpMeasureObject(Integer objectID, AmpMeasureGroup measure, AmpMeasureCategory measureCategory, AmpMeasureUnit measureUnit, AmpMeasureSubType supportedDataSizes) {
        this.id = objectID;
        this.measureName = measure.getDisplayName();
        this.measureCategory = measureCategory.getMeasureCategory();
        this.measureUnit = measureUnit.getMeasureUnit();
        this.supportedDataSizes = supportedDataSizes;
        Set<AmpMeasure> measureByMeasureGroup = AmpMeasure.getMeasureByMeasureGroup(measure);
        // Each enum constant has a distinct ordinal, so every list holds one measure and the key
        // count equals the group's size.
        Map<Integer, List<AmpMeasure>> measures = measureByMeasureGroup.stream().collect(Collectors.groupingBy(AmpMeasure::ordinal, TreeMap::new, Collectors.toList()));
        // The fixed indexes below need at least 5 ordinals for ALL, 14 for TOTAL and 1 for NONE,
        // or indexing throws ArrayIndexOutOfBoundsException.
        Object[] array = measures.keySet().toArray();
        // supportedDataSizes must be non-null, since equals is called on it.
        if (supportedDataSizes.equals(AmpMeasureSubType.ALL)) {
            // Here the four size ranges come first and ALL last, so display order matches
            // ascending ordinal order.
            mapOfSupportedDataSizes.put(dataSize_1, AmpMeasureSubType.LE_8K.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_2, AmpMeasureSubType.BTW_8K_TO_64K.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_3, AmpMeasureSubType.BTW_64K_TO_512K.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_4, AmpMeasureSubType.GE_512K.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_5, AmpMeasureSubType.ALL.getDisplayName());
            //Note - We are using these ordinal values to get proper AmpMeasureSubtype
            dataSizeWithOrdinal.put(dataSize_1, array[0].toString());
            dataSizeWithOrdinal.put(dataSize_2, array[1].toString());
            dataSizeWithOrdinal.put(dataSize_3, array[2].toString());
            dataSizeWithOrdinal.put(dataSize_4, array[3].toString());
            dataSizeWithOrdinal.put(dataSize_5, array[4].toString());
        } else if (supportedDataSizes.equals(AmpMeasureSubType.TOTAL)) {
            mapOfSupportedDataSizes.put(dataSize_1, AmpMeasureSubType.TOTAL.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_2, AmpMeasureSubType.ABORTS.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_3, AmpMeasureSubType.TIMEOUTS.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_4, AmpMeasureSubType.CHECK_CONDITION.getDisplayName());
            // Slot 5 is filled here, unlike the TOTAL case of the data view; slots 8, 9 and 11
            // stay empty, so the ordinals at indexes 7, 8 and 10 are left out.
            mapOfSupportedDataSizes.put(dataSize_5, AmpMeasureSubType.SCSI_IO_ERRORS.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_6, AmpMeasureSubType.CONDITION_MET.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_7, AmpMeasureSubType.BUSY.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_10, AmpMeasureSubType.RESERVATION_CONFLICT.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_12, AmpMeasureSubType.QUEUE_FULL.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_13, AmpMeasureSubType.CMD_ACA.getDisplayName());
            mapOfSupportedDataSizes.put(dataSize_14, AmpMeasureSubType.CMD_TASK_ABORTED.getDisplayName());
            //Note - We are using these ordinal values to get proper AmpMeasureSubtype
            dataSizeWithOrdinal.put(dataSize_1, array[0].toString());
            dataSizeWithOrdinal.put(dataSize_2, array[1].toString());
            dataSizeWithOrdinal.put(dataSize_3, array[2].toString());
            dataSizeWithOrdinal.put(dataSize_4, array[3].toString());
            dataSizeWithOrdinal.put(dataSize_5, array[4].toString());
            dataSizeWithOrdinal.put(dataSize_6, array[5].toString());
            dataSizeWithOrdinal.put(dataSize_7, array[6].toString());
            dataSizeWithOrdinal.put(dataSize_10, array[9].toString());
            dataSizeWithOrdinal.put(dataSize_12, array[11].toString());
            dataSizeWithOrdinal.put(dataSize_13, array[12].toString());
            dataSizeWithOrdinal.put(dataSize_14, array[13].toString());
        } else if (supportedDataSizes.equals(AmpMeasureSubType.NONE)) {
            // NONE shows the ALL display name and maps its single slot to the smallest ordinal.
            mapOfSupportedDataSizes.put(dataSize_1, AmpMeasureSubType.ALL.getDisplayName());
            //Note - We are using these ordinal values to get proper AmpMeasureSubtype
            dataSizeWithOrdinal.put(dataSize_1, array[0].toString());
        }
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public String getMeasureCategory() {
        return measureCategory;
    }

    public void setMeasureCategory(String measureCategory) {
        this.measureCategory = measureCategory;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public AmpMeasureSubType getSupportedDataSizes() {
        return supportedDataSizes;
    }

    public void setSupportedDataSizes(AmpMeasureSubType supportedDataSizes) {
        this.supportedDataSizes = supportedDataSizes;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Map<String, String> getMapOfSupportedDataSizes() {
        return mapOfSupportedDataSizes;
    }

    public void setMapOfSupportedDataSizes(Map<String, String> mapOfSupportedDataSizes) {
        this.mapOfSupportedDataSizes = mapOfSupportedDataSizes;
    }

    public Map<String, String> getDataSizeWithOrdinal() {
        return dataSizeWithOrdinal;
    }

    public void setDataSizeWithOrdinal(Map<String, String> dataSizeWithOrdinal) {
        this.dataSizeWithOrdinal = dataSizeWithOrdinal;
    }
}
