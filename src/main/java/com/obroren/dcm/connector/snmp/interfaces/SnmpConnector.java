package com.obroren.dcm.connector.snmp.interfaces;

import com.obroren.dcm.connector.snmp.data.SnmpTableRow;
import com.obroren.dcm.connector.snmp.data.SnmpVariable;
import com.obroren.dcm.connector.snmp.exception.SnmpException;

import java.util.List;

/**
 * This interface represents a SNMP connector to communicate with a target device
 *
 */
public interface SnmpConnector {

    /**
     * Shuts down this connector
     * @throws SnmpException when unable to close the connection
     */
    public void shutdown() throws SnmpException;

    /**
     * Calls SNMP GET method on the passed OID to get to its value
     * @param oid OID from which value is to be retrieved
     * @return The OID specified object
     * @throws {@link SnmpException}
     */
    public SnmpVariable get(String oid) throws SnmpException;

    /**
     * Calls SNMP GET method on the passed OIDs to get to their values
     * @param oids A list of OIDs from which value is to be retrieved
     * @return A list of SnmpVariables for the passed OIDs
     * @throws SnmpException The method throws {@link SnmpException} in case
     * the operation against device fails
     */
    public List<SnmpVariable> get(List<String> oids) throws SnmpException;

    /**
     * Calls SNMP GET NEXT method on the passed OID to get the next element from SNMP tree
     * @param oid The oid from which walking in the SNMP tree is to be done
     * @return The next OID in the tree after the given OID
     * @throws SnmpException The method throws {@link SnmpException} in case
     * the operation against device fails
     */
    public SnmpVariable getNext(String oid) throws SnmpException;

    /**
     * Calls SNMP GET NEXT method on the passed OIDs to get the next elements from SNMP tree
     * @param oids A list of OIDs for which value is to be retrieved
     * @return A list of SnmpVariables for the passed OIDs
     * @throws SnmpException The method throws {@link SnmpException} in case
     * the operation against device fails
     */
    public List<SnmpVariable> getNext(List<String> oids) throws SnmpException;

    /**
     * Retrieves details of an entire row in a SNMP table
     * This looks for OIDs start with the passed OID and discovers OID below them
     * @param oid The OID from which the walk will be done
     * @return List of individual rows
     * @throws SnmpException The method throws {@link SnmpException} in case
     * the operation against device fails
     */
    public List<SnmpTableRow> getTableValues(String oid) throws SnmpException;

    /**
     * Retrieves details of a range of entire SNMP tables
     * This looks for OIDs start with the passed OID and discovers OID below them
     * @param oids range of OIDS
     * @return List of {@link SnmpTableRow}
     * @throws SnmpException The method throws {@link SnmpException} in case
     * the operation against device fails
     */
    public List<SnmpTableRow> getTableValues(List<String> oids) throws SnmpException;

    /**
     * Calls SNMP SET method on the passed OID to set its value
     * @param var OID and its value to set
     * @return The acknowledgement for the set request
     * @throws {@link SnmpException}
     */
    public SnmpVariable set(SnmpVariable var) throws SnmpException;

    /**
     * Calls SNMP SET method on the passed OIDs to set their values
     * @param vars OIDs and their values to set
     * @return The acknowledgement for the set request
     * @throws {@link SnmpException}
     */
    public List<SnmpVariable> set(List<SnmpVariable> vars) throws SnmpException;
}
