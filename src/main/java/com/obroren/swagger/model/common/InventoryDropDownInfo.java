/*
 * Describes one criterion shown to a user: a name, a value, a Boolean choosing drop-down versus
 * text input, and a list of drop-down choices. Values are set by chained methods returning this or
 * by void setters, and all four fields are compared, hashed and printed. The class is
 * Serializable, so every DropdownValue placed in the list must also be serializable for the whole
 * object to serialize.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InventoryDropDownInfo implements Serializable {
    private String criterianame = null;
    private String criteriavalue = null;
    /**
     * Boxed Boolean with three states: null until set, true or false; unboxing it into a boolean
     * while it is null throws NullPointerException.
     */
    private Boolean isDropDown = null;
    /**
     * Starts as an empty mutable list so addDropdownValuesItem works on a fresh object; equals
     * treats this empty list as different from a list field set to null.
     */
    private List<DropdownValue> dropdownValues = new ArrayList<DropdownValue>();

    public InventoryDropDownInfo criterianame(String criterianame) {
        this.criterianame = criterianame;
        return this;
    }

        @ApiModelProperty(value = "name of criteria")
        public String getCriterianame() {
        return criterianame;
    }

    public void setCriterianame(String criterianame) {
        this.criterianame = criterianame;
    }

    public InventoryDropDownInfo criteriavalue(String criteriavalue) {
        this.criteriavalue = criteriavalue;
        return this;
    }

        @ApiModelProperty(value = "value of criteria")
        public String getCriteriavalue() {
        return criteriavalue;
    }

    public void setCriteriavalue(String criteriavalue) {
        this.criteriavalue = criteriavalue;
    }

    public InventoryDropDownInfo isDropDown(Boolean isDropDown) {
        this.isDropDown = isDropDown;
        return this;
    }

        @ApiModelProperty(value = "specify dropdown or text field")
        public Boolean getIsDropDown() {
        return isDropDown;
    }

    public void setIsDropDown(Boolean isDropDown) {
        this.isDropDown = isDropDown;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here; after passing null, addDropdownValuesItem throws NullPointerException, and
     * after passing an unmodifiable list it throws UnsupportedOperationException.
     */
    public InventoryDropDownInfo dropdownValues(List<DropdownValue> dropdownValues) {
        this.dropdownValues = dropdownValues;
        return this;
    }

    /**
     * Appends to whichever list is currently held, keeping insertion order, which matters because
     * list equality depends on element order.
     */
    public InventoryDropDownInfo addDropdownValuesItem(DropdownValue dropdownValuesItem) {
        this.dropdownValues.add(dropdownValuesItem);
        return this;
    }

        @ApiModelProperty(value = "")
        public List<DropdownValue> getDropdownValues() {
        return dropdownValues;
    }

    public void setDropdownValues(List<DropdownValue> dropdownValues) {
        this.dropdownValues = dropdownValues;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InventoryDropDownInfo inventoryDropDownInfo = (InventoryDropDownInfo) o;
        return Objects.equals(this.criterianame, inventoryDropDownInfo.criterianame) &&
            Objects.equals(this.criteriavalue, inventoryDropDownInfo.criteriavalue) &&
            Objects.equals(this.isDropDown, inventoryDropDownInfo.isDropDown) &&
            Objects.equals(this.dropdownValues, inventoryDropDownInfo.dropdownValues);
    }

    @Override
    public int hashCode() {
        return Objects.hash(criterianame, criteriavalue, isDropDown, dropdownValues);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class InventoryDropDownInfo {\n");
        
        sb.append("    criterianame: ").append(toIndentedString(criterianame)).append("\n");
        sb.append("    criteriavalue: ").append(toIndentedString(criteriavalue)).append("\n");
        sb.append("    isDropDown: ").append(toIndentedString(isDropDown)).append("\n");
        sb.append("    dropdownValues: ").append(toIndentedString(dropdownValues)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
