/*
 * Bundles one SwitchActions object with a list of VSwitchId values, as a mutable bean with
 * chainable methods, void setters and Swagger-annotated getters. The list can be replaced whole or
 * grown one item at a time. equals, hashCode and toString cover both fields.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SwitchActionsWithSwitchIds {
    private SwitchActions switchActions = null;
    /**
     * Starts as an empty ArrayList so addVirtualSwitchesListItem works on a new instance; after a
     * null list has been set, that method throws NullPointerException.
     */
    private List<VSwitchId> virtualSwitchesList = new ArrayList<>();

    public SwitchActionsWithSwitchIds switchActions(SwitchActions switchActions) {
        this.switchActions = switchActions;
        return this;
    }

    @ApiModelProperty(value = "")
    public SwitchActions getSwitchActions() {
        return switchActions;
    }

    public void setSwitchActions(SwitchActions switchActions) {
        this.switchActions = switchActions;
    }

    /**
     * List of switches.
     **/
    public SwitchActionsWithSwitchIds virtualSwitchesList(List<VSwitchId> virtualSwitchesList) {
        // Stores the caller's list itself, not a copy, so later changes to that list show here; an
        // unmodifiable list makes addVirtualSwitchesListItem throw.
        this.virtualSwitchesList = virtualSwitchesList;
        return this;
    }

    public SwitchActionsWithSwitchIds addVirtualSwitchesListItem(VSwitchId virtualSwitchesListItem) {
        this.virtualSwitchesList.add(virtualSwitchesListItem);
        return this;
    }

    @ApiModelProperty(value = "List of switches. ")
    public List<VSwitchId> getVirtualSwitchesList() {
        // Returns the live list, so a caller that adds or removes items changes this object's
        // state and its hash code.
        return virtualSwitchesList;
    }

    public void setVirtualSwitchesList(List<VSwitchId> virtualSwitchesList) {
        this.virtualSwitchesList = virtualSwitchesList;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchActionsWithSwitchIds switchActionsWithSwitchIds = (SwitchActionsWithSwitchIds) o;
        // List equality goes element by element in order, so the same switch ids in a different
        // order make two instances unequal.
        return Objects.equals(this.switchActions, switchActionsWithSwitchIds.switchActions) &&
               Objects.equals(this.virtualSwitchesList, switchActionsWithSwitchIds.virtualSwitchesList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(switchActions, virtualSwitchesList);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SwitchActionsWithSwitchIds {\n");

        sb.append("    switchActions: ").append(toIndentedString(switchActions)).append("\n");
        sb.append("    virtualSwitchesList: ").append(toIndentedString(virtualSwitchesList)).append("\n");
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
