/*
 * Pairs two SwitchActions objects, one for the actions a switch supports and one for the actions
 * turned on, with a firmware flag, as a mutable bean with chainable methods, void setters and
 * Swagger-annotated getters. Comparison, hashing and printing descend into the two nested objects
 * through their own equals, hashCode and toString.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SwitchActionsDetails {
    /**
     * Both nested objects start as null and are held by reference: later changes made through a
     * stored SwitchActions show up in this object too.
     */
    private SwitchActions supportedActions = null;
    private SwitchActions enabledActions = null;
    /**
     * Starts false rather than null, so a fresh instance reports false until set; null may still
     * be stored through the setter.
     */
    private Boolean isLatestFirmware = false;

    /**
     * List of Actions Supported.
     **/
    public SwitchActionsDetails supportedActions(SwitchActions supportedActions) {
        this.supportedActions = supportedActions;
        return this;
    }

    @ApiModelProperty(value = "List of Actions Supported.")
    public SwitchActions getSupportedActions() {
        return supportedActions;
    }

    public void setSupportedActions(SwitchActions supportedActions) {
        this.supportedActions = supportedActions;
    }

    /**
     * List of Actions Enabled.
     **/
    public SwitchActionsDetails enabledActions(SwitchActions enabledActions) {
        this.enabledActions = enabledActions;
        return this;
    }

    @ApiModelProperty(value = "List of Actions Enabled.")
    public SwitchActions getEnabledActions() {
        return enabledActions;
    }

    public void setEnabledActions(SwitchActions enabledActions) {
        this.enabledActions = enabledActions;
    }

    /**
     * True,if the given switch is greater than 8.1 version.
     **/
    public SwitchActionsDetails isLatestFirmware(Boolean isLatestFirmware) {
        this.isLatestFirmware = isLatestFirmware;
        return this;
    }

    @ApiModelProperty(value = "True,if the given switch is greater than 8.1 version.")
    public Boolean getIsLatestFirmware() {
        return isLatestFirmware;
    }

    public void setIsLatestFirmware(Boolean isLatestFirmware) {
        this.isLatestFirmware = isLatestFirmware;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchActionsDetails switchActionsDetails = (SwitchActionsDetails) o;
        // Objects.equals calls SwitchActions.equals on the nested objects, so two details are
        // equal only when every field in both nested objects matches, or when both sides are null.
        return Objects.equals(this.supportedActions, switchActionsDetails.supportedActions) &&
               Objects.equals(this.enabledActions, switchActionsDetails.enabledActions) &&
               Objects.equals(this.isLatestFirmware, switchActionsDetails.isLatestFirmware);
    }

    @Override
    public int hashCode() {
        return Objects.hash(supportedActions, enabledActions, isLatestFirmware);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SwitchActionsDetails {\n");

        // A nested SwitchActions prints its full block, and toIndentedString shifts its inner
        // lines so they read as children of this block.
        sb.append("    supportedActions: ").append(toIndentedString(supportedActions)).append("\n");
        sb.append("    enabledActions: ").append(toIndentedString(enabledActions)).append("\n");
        sb.append("    isLatestFirmware: ").append(toIndentedString(isLatestFirmware)).append("\n");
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
