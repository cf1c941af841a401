/*
 * Carries two lists of filter conditions, criteriaDefinition and measureDetails, each starting as
 * an empty ArrayList. A list can be replaced whole through its setter or fluent method, or grown
 * one element at a time through its add method. The add method appends to whichever list is
 * currently stored. equals, hashCode and toString compare, hash and print the two lists.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Object to get the filter conditions
 */
@ApiModel(description = "Object to get the filter conditions")
public class InventoryCondtionsDetails  implements Serializable {

    /**
     * Because both lists start empty rather than null, the add methods work on a new object
     * without any prior setup call.
     */
    private List<InventoryDropDownInfo> criteriaDefinition = new ArrayList<InventoryDropDownInfo>();
    private List<MeasureCriteria> measureDetails =  new ArrayList<MeasureCriteria>();

    /**
     * Stores the caller's list itself, not a copy, so later changes through either reference are
     * shared. After passing null, the next addCriteriaDefinitionItem throws NullPointerException;
     * after passing an unmodifiable list, it throws UnsupportedOperationException.
     */
    public InventoryCondtionsDetails criteriaDefinition(List<InventoryDropDownInfo> criteriaDefinition) {
        this.criteriaDefinition = criteriaDefinition;
        return this;
    }

    public InventoryCondtionsDetails addCriteriaDefinitionItem(InventoryDropDownInfo criteriaDefinitionItem) {
        this.criteriaDefinition.add(criteriaDefinitionItem);
        return this;
    }

    /**
     * Get criteriaDefinition
     * @return criteriaDefinition
     **/
    @ApiModelProperty(value = "")
    public List<InventoryDropDownInfo> getCriteriaDefinition() {
        return criteriaDefinition;
    }

    public void setCriteriaDefinition(List<InventoryDropDownInfo> criteriaDefinition) {
        this.criteriaDefinition = criteriaDefinition;
    }

    public InventoryCondtionsDetails measureDetails(List<MeasureCriteria> measureDetails) {
        this.measureDetails = measureDetails;
        return this;
    }

    /**
     * Appends to the stored list and returns this, so several items can be chained; an ArrayList
     * keeps duplicates and null items exactly as given.
     */
    public InventoryCondtionsDetails addMeasureDetailsItem(MeasureCriteria measureDetailsItem) {
        this.measureDetails.add(measureDetailsItem);
        return this;
    }

    /**
     * List of measures.
     * @return measureDetails
     **/
    @ApiModelProperty(value = "List of measures.")
    public List<MeasureCriteria> getMeasureDetails() {
        return measureDetails;
    }

    public void setMeasureDetails(List<MeasureCriteria> measureDetails) {
        this.measureDetails = measureDetails;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InventoryCondtionsDetails inventoryCondtionsDetails = (InventoryCondtionsDetails) o;
        // List equality is order-sensitive, so the same items in a different order make the two
        // objects unequal.
        return Objects.equals(this.criteriaDefinition, inventoryCondtionsDetails.criteriaDefinition) &&
                Objects.equals(this.measureDetails, inventoryCondtionsDetails.measureDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(criteriaDefinition, measureDetails);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class InventoryCondtionsDetails {\n");

        sb.append("    criteriaDefinition: ").append(toIndentedString(criteriaDefinition)).append("\n");
        sb.append("    measureDetails: ").append(toIndentedString(measureDetails)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
