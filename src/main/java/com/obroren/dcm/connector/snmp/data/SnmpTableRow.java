package com.obroren.dcm.connector.snmp.data;

import java.util.ArrayList;
import java.util.List;

/**
 * This POJO represents one row of SNMP table
 *
 *
 */
public class SnmpTableRow {

    private List<SnmpVariable> columns;     //columns of this row

    private List<String> indices;           //unique indices identifying this row

    private String       index;             //un-decoded versions of indices of this row

    /**
     * Both lists start empty, so getAllColumns and getAllIndices never return null; index stays
     * null until setIndex is called.
     */
    public SnmpTableRow() {
        columns = new ArrayList<SnmpVariable>();
        indices = new ArrayList<String>();
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this row.
     */
    public List<SnmpVariable> getAllColumns() {
        return columns;
    }

    public void addColumn(SnmpVariable snmpVariable) {
        columns.add(snmpVariable);
    }

    /**
     * Returns the live list; indices keep the order in which addIndice was called.
     */
    public List<String> getAllIndices() {
        return indices;
    }

    public void addIndice(String indice) {
        indices.add(indice);
    }
}
