/*
 * Jackson model of an import request: two Boolean flags choose whether COMPASS and MAPS
 * configuration are taken from a switch, and a list names the MAPS policies to bring in. The flags
 * start null, so each can be true, false or unset. Every property has a fluent setter returning
 * this, plus a bean getter and setter. equals, hashCode and toString use all three fields.
 */
package com.obroren.swagger.model.policyconfiguration;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Describes which configuration should be imported from a switch.
 */
public class ConfigurationImportParameters implements Serializable {

    /**
     * A null flag means unset, and unboxing getImportCOMPASS() into a boolean throws
     * NullPointerException in that case.
     */
    @JsonProperty("importCOMPASS")
    private Boolean importCOMPASS = null;

    @JsonProperty("importMAPS")
    private Boolean importMAPS = null;

    /**
     * Starts as an empty ArrayList so addMapsPolicyListItem works on a fresh object; passing null
     * to mapsPolicyList or setMapsPolicyList replaces it and makes a later add throw
     * NullPointerException.
     */
    @JsonProperty("mapsPolicyList")
    private List<String> mapsPolicyList = new ArrayList<String>();

    public ConfigurationImportParameters importCOMPASS(Boolean importCOMPASS) {
        this.importCOMPASS = importCOMPASS;
        return this;
    }

    /**
     * Flag to indicate if COMPASS configuration should be imported from the switch.
     *
     * @return importCOMPASS
     **/
    @ApiModelProperty("Flag to indicate if COMPASS configuration should be imported from the switch.")


    public Boolean getImportCOMPASS() {
        return importCOMPASS;
    }

    public void setImportCOMPASS(Boolean importCOMPASS) {
        this.importCOMPASS = importCOMPASS;
    }

    public ConfigurationImportParameters importMAPS(Boolean importMAPS) {
        this.importMAPS = importMAPS;
        return this;
    }

    /**
     * Flag to indicate if MAPS configuration should be imported from the switch.
     *
     * @return importMAPS
     **/
    @ApiModelProperty("Flag to indicate if MAPS configuration should be imported from the switch.")


    public Boolean getImportMAPS() {
        return importMAPS;
    }

    public void setImportMAPS(Boolean importMAPS) {
        this.importMAPS = importMAPS;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes on either side show on both;
     * if the list is immutable, addMapsPolicyListItem will throw UnsupportedOperationException.
     */
    public ConfigurationImportParameters mapsPolicyList(List<String> mapsPolicyList) {
        this.mapsPolicyList = mapsPolicyList;
        return this;
    }

    /**
     * Duplicates are kept: adding "p1" twice gives ["p1", "p1"].
     */
    public ConfigurationImportParameters addMapsPolicyListItem(String mapsPolicyListItem) {
        this.mapsPolicyList.add(mapsPolicyListItem);
        return this;
    }

    /**
     * MAPS policies to be imported from the switch.
     *
     * @return mapsPolicyList
     **/
    @ApiModelProperty("MAPS policies to be imported from the switch.")


    public List<String> getMapsPolicyList() {
        // Returns the live list, so callers that modify it change this object's state, along with
        // its equals and hashCode.
        return mapsPolicyList;
    }

    public void setMapsPolicyList(List<String> mapsPolicyList) {
        this.mapsPolicyList = mapsPolicyList;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationImportParameters configurationImportParameters = (ConfigurationImportParameters) o;
        // The lists are compared with List.equals, so order counts: ["a", "b"] does not equal
        // ["b", "a"].
        return Objects.equals(this.importCOMPASS, configurationImportParameters.importCOMPASS) &&
                Objects.equals(this.importMAPS, configurationImportParameters.importMAPS) &&
                Objects.equals(this.mapsPolicyList, configurationImportParameters.mapsPolicyList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(importCOMPASS, importMAPS, mapsPolicyList);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigurationImportParameters {\n");

        sb.append("    importCOMPASS: ").append(toIndentedString(importCOMPASS)).append("\n");
        sb.append("    importMAPS: ").append(toIndentedString(importMAPS)).append("\n");
        sb.append("    mapsPolicyList: ").append(toIndentedString(mapsPolicyList)).append("\n");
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
        // Continuation lines get four extra spaces so they line up under the field's own line.
        return o.toString().replace("\n", "\n    ");
    }
}
