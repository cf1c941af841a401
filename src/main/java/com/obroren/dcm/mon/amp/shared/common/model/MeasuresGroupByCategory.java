/*
 * Pairs one category name with the AmpMeasureData views that belong to it, as a serializable
 * holder. The constructor and setter store the given list reference itself, so a null argument
 * leaves supportedMeasures null.
 */
package com.obroren.dcm.mon.amp.shared.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc : class to hold category and its corresponding measures
 */
public class MeasuresGroupByCategory implements Serializable {


    private static final long serialVersionUID = 1L;
    public String measureCategory;
    /**
     * The empty default is replaced by whatever list the only constructor receives.
     */
    public List<AmpMeasureData> supportedMeasures = new ArrayList<>();

    public MeasuresGroupByCategory(String measureCategory, List<AmpMeasureData> supportedMeasures) {
        this.measureCategory = measureCategory;
        this.supportedMeasures = supportedMeasures;
    }

    public String getMeasureCategory() {
        return measureCategory;
    }

    public void setMeasureCategory(String measureCategory) {
        this.measureCategory = measureCategory;
    }

    public List<AmpMeasureData> getSupportedMeasures() {
        return supportedMeasures;
    }

    public void setSupportedMeasures(List<AmpMeasureData> supportedMeasures) {
        this.supportedMeasures = supportedMeasures;
    }
}
