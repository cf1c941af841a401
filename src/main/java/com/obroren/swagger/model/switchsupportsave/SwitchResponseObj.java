/*
 * Groups a list of SwitchResponse entries with one serverEnabled flag. The list starts empty and
 * grows through addSwitchResponseItem, or a new list can be swapped in through the fluent method
 * or the setter. equals, hashCode and toString cover both fields, and list comparison relies on
 * the list's own equals, which is ordered and calls SwitchResponse.equals on each element.
 */
package com.obroren.swagger.model.switchsupportsave;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel(description = "List of all switches")

public class SwitchResponseObj {
    /**
     * Starts as an empty ArrayList so that addSwitchResponseItem works without setup. Replacing it
     * with null makes a later add throw NullPointerException.
     */
    private List<SwitchResponse> switchResponse = new ArrayList<>();
    private Boolean serverEnabled = null;

    public SwitchResponseObj switchResponse(List<SwitchResponse> switchResponse) {
        // Stores the given list reference itself, so later changes the caller makes to that list
        // show up here.
        this.switchResponse = switchResponse;
        return this;
    }

    public SwitchResponseObj addSwitchResponseItem(SwitchResponse switchResponseItem) {
        // Appends to whichever list is currently held, which may be a list the caller passed in
        // earlier.
        this.switchResponse.add(switchResponseItem);
        return this;
    }

    /**
     * Get switchResponse.
     * @return switchResponse
    */
    @ApiModelProperty("")
    public List<SwitchResponse> getSwitchResponse() {
        // Returns the held list itself, so changes made through it alter this object.
        return switchResponse;
    }

    public void setSwitchResponse(List<SwitchResponse> switchResponse) {
        this.switchResponse = switchResponse;
    }

    public SwitchResponseObj serverEnabled(Boolean serverEnabled) {
        this.serverEnabled = serverEnabled;
        return this;
    }

    /**
     * Get serverEnabled.
     * @return serverEnabled
    */
    @ApiModelProperty("")
    public Boolean getServerEnabled() {
        return serverEnabled;
    }

    public void setServerEnabled(Boolean serverEnabled) {
        this.serverEnabled = serverEnabled;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchResponseObj switchResponseObj = (SwitchResponseObj) o;
        return Objects.equals(this.switchResponse, switchResponseObj.switchResponse) &&
                Objects.equals(this.serverEnabled, switchResponseObj.serverEnabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(switchResponse, serverEnabled);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class SwitchResponseObj {\n");
        
        // The list prints its SwitchResponse elements in multi-line form, and toIndentedString
        // pushes their inner lines four more spaces in.
        sb.append("    switchResponse: ").append(toIndentedString(switchResponse)).append("\n");
        sb.append("    serverEnabled: ").append(toIndentedString(serverEnabled)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
