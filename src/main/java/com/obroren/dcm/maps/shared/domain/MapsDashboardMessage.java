/*
 * Carries one MAPS violations dashboard update as a serializable bean. It holds the fabric IDs,
 * the managed-element IDs and the violation categories, plus a one-line toString for logs.
 */
package com.obroren.dcm.maps.shared.domain;

import com.obroren.dcm.maps.shared.ViolationsCategory;

import java.io.Serializable;
import java.util.List;

public class MapsDashboardMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The setters store the given lists as they are, so later changes the caller makes to a list
     * show through the getters.
     */
    private List<Integer> fcFabricList;
    private List<Integer> managedElementList;
    private List<ViolationsCategory> categories;

    /**
     * @return the fcFabricList
     */
    public List<Integer> getFcFabricList() {
        return fcFabricList;
    }

    /**
     * @param fcFabricList the fcFabricList to set
     */
    public void setFcFabricList(List<Integer> fcFabricList) {
        this.fcFabricList = fcFabricList;
    }

    /**
     * @return the managedElementList
     */
    public List<Integer> getManagedElementList() {
        return managedElementList;
    }

    /**
     * @param managedElementList the managedElementList to set
     */
    public void setManagedElementList(List<Integer> managedElementList) {
        this.managedElementList = managedElementList;
    }

    /**
     * @return the categories
     */
    public List<ViolationsCategory> getCategories() {
        return categories;
    }

    /**
     * @param categories the categories to set
     */
    public void setCategories(List<ViolationsCategory> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        // Each list is printed with its own toString, so IDs 1 and 2 appear as "[1, 2]" and an
        // unset list prints as "null".
        StringBuilder buf = new StringBuilder();
        buf.append("Dashboard message payload: Fabric ID List:").append(this.fcFabricList);
        buf.append(", ME ID List:").append(this.managedElementList);
        buf.append(", Categories:").append(this.categories);

        return buf.toString();
    }

}
