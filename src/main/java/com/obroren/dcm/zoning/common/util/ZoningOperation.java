/*
 * Mutable holder describing one zoning operation: its type, a cascaded-delete flag, a
 * multi-operation flag, the name of the entity acted on, and a map of extra string pairs. The
 * constructor sets every field except the map, which starts empty, and each field has a plain
 * getter and setter.
 */
package com.obroren.dcm.zoning.common.util;

import java.util.HashMap;

public class ZoningOperation {
    private ZoningOperationType type;
    private boolean isCascadedDelete;
    private boolean isMultiOperation;
    private String operatedEntityName;
    /**
     * getCustomValueMap hands out this same instance, so callers add entries through it directly
     * rather than through a setter.
     */
    private HashMap<String, String> customValueMap;

    public ZoningOperation(ZoningOperationType type, boolean isCascadedDelete, boolean isMultiOperation,
            String operatedEntityName) {
        super();
        this.type = type;
        this.isCascadedDelete = isCascadedDelete;
        this.isMultiOperation = isMultiOperation;
        this.operatedEntityName = operatedEntityName;
        customValueMap = new HashMap<String, String>();
    }

    public ZoningOperationType getType() {
        return type;
    }

    public void setType(ZoningOperationType type) {
        this.type = type;
    }

    public boolean isCascadedDelete() {
        return isCascadedDelete;
    }

    public void setCascadedDelete(boolean isCascadedDelete) {
        this.isCascadedDelete = isCascadedDelete;
    }

    public boolean isMultiOperation() {
        return isMultiOperation;
    }

    public void setMultiOperation(boolean isMultiOperation) {
        this.isMultiOperation = isMultiOperation;
    }

    public String getOperatedEntityName() {
        return operatedEntityName;
    }

    public void setOperatedEntityName(String operatedEntityName) {
        this.operatedEntityName = operatedEntityName;
    }

    public HashMap<String, String> getCustomValueMap() {
        return customValueMap;
    }

    /**
     * Replaces the map outright; passing null makes getCustomValueMap return null and toString
     * print customValueMap=null.
     */
    public void setCustomValueMap(HashMap<String, String> customValueMap) {
        this.customValueMap = customValueMap;
    }

    @Override
    public String toString() {
        // The map prints through HashMap.toString, e.g. {key=value}, in no fixed order.
        return "ZoningOperation [type=" + type + ", isCascadedDelete=" + isCascadedDelete + ", isMultiOperation="
                + isMultiOperation + ", operatedEntityName=" + operatedEntityName + ", customValueMap=" + customValueMap
                + "]";
    }

}
