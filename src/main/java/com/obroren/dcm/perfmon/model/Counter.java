/*
 * Holds one counter entry as Gson reads it from JSON, with each field bound to its JSON key by
 * @SerializedName, plain getters and setters, and a toString that lists every field.
 */
package com.obroren.dcm.perfmon.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A performance counter of the counter metadata (PMCountersMetaData.json).
 */
public class Counter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson maps the JSON key "id" to this field through the annotation, so renaming the field
     * keeps reading working, while changing the annotation value breaks it.
     */
    @SerializedName("id")
    private String iD;
    @SerializedName("name")
    private String name;
    @SerializedName("columnName")
    private String columnName;
    @SerializedName("oid")
    private String oID;
    @SerializedName("tableName")
    private String tableName;
    @SerializedName("type")
    private String type;

    /**
     * The accessor names getiD/setiD and getoID/setoID follow the field spelling as it stands, so
     * code that resolves these properties by name depends on that exact spelling.
     */
    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getoID() {
        return oID;
    }

    public void setoID(String oID) {
        this.oID = oID;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Counter [iD=" + iD + ", name=" + name + ", columnName=" + columnName + ", oID=" + oID + ", tableName=" + tableName + ", type=" + type + "]";
    }
}
