/*
 * Gives a query-friendly record of one port as an Ignite cache value, carrying the identifiers of
 * its switch, virtual switch and fabric both as integer ids and as UUIDs. Every field is
 * SQL-queryable and only id is indexed. GigePortInfoExample builds the matching filters, for
 * example by switch guid plus slot and port number.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class GigePortInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The fabric appears as fabricId here and as fabricGuid further down, and the setters keep the
     * two independent.
     */
    @QuerySqlField
    private Integer fabricId;
    @QuerySqlField
    private String macAddress;
    /**
     * The physical and virtual switches each appear by a wwn String, and the physical one also
     * appears by physicalSwitchGuid; no format is checked.
     */
    @QuerySqlField
    private String physicalSwitchWwn;
    /**
     * portIndex, portNumber and userPortNumber are three separate Integers, and nothing here
     * derives one from another.
     */
    @QuerySqlField
    private Integer portIndex;
    @QuerySqlField
    private String portName;
    @QuerySqlField
    private Integer portNumber;
    @QuerySqlField
    private Integer slotNumber;
    @QuerySqlField
    private Integer switchPortId;
    @QuerySqlField
    private Integer userPortNumber;
    /**
     * A nullable Integer here, unlike the primitive int in FportTrunkGroup, so an unset value
     * reads as null.
     */
    @QuerySqlField
    private Integer virtualSwitchId;
    @QuerySqlField
    private String virtualSwitchWwn;
    /**
     * fabricManaged, missing and monitored are Short flags rather than booleans, and each may be
     * null.
     */
    @QuerySqlField
    private Short fabricManaged;
    /**
     * The only field Ignite indexes; the other fields are queryable but not indexed.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Short missing;
    @QuerySqlField
    private Short monitored;
    @QuerySqlField
    private String portType;
    /**
     * switchGuid and switchPortGuid below are UUID identities that GigePortInfoExample filters on
     * by equality, and switchPortGuid also by list.
     */
    @QuerySqlField
    private UUID switchGuid;

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getPhysicalSwitchWwn() {
        return physicalSwitchWwn;
    }

    public void setPhysicalSwitchWwn(String physicalSwitchWwn) {
        this.physicalSwitchWwn = physicalSwitchWwn;
    }

    public Integer getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(Integer portIndex) {
        this.portIndex = portIndex;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public Integer getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(Integer portNumber) {
        this.portNumber = portNumber;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    public Integer getSwitchPortId() {
        return switchPortId;
    }

    public void setSwitchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
    }

    public Integer getUserPortNumber() {
        return userPortNumber;
    }

    public void setUserPortNumber(Integer userPortNumber) {
        this.userPortNumber = userPortNumber;
    }

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public String getVirtualSwitchWwn() {
        return virtualSwitchWwn;
    }

    public void setVirtualSwitchWwn(String virtualSwitchWwn) {
        this.virtualSwitchWwn = virtualSwitchWwn;
    }

    public Short getFabricManaged() {
        return fabricManaged;
    }

    public void setFabricManaged(Short fabricManaged) {
        this.fabricManaged = fabricManaged;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Short getMissing() {
        return missing;
    }

    public void setMissing(Short missing) {
        this.missing = missing;
    }

    public Short getMonitored() {
        return monitored;
    }

    public void setMonitored(Short monitored) {
        this.monitored = monitored;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public UUID getSwitchGuid() {
        return switchGuid;
    }

    public void setSwitchGuid(UUID switchGuid) {
        this.switchGuid = switchGuid;
    }

    /**
     * These three UUID fields are declared after the accessors but carry the same annotation, so
     * they are queryable like the rest; where a field is declared has no effect on that.
     */
    @QuerySqlField
    private UUID fabricGuid;

    public UUID getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(UUID fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    @QuerySqlField
    private UUID physicalSwitchGuid;

    public UUID getPhysicalSwitchGuid() {
        return physicalSwitchGuid;
    }

    public void setPhysicalSwitchGuid(UUID physicalSwitchGuid) {
        this.physicalSwitchGuid = physicalSwitchGuid;
    }

    @QuerySqlField
    private UUID switchPortGuid;

    public UUID getSwitchPortGuid() {
        return switchPortGuid;
    }

    public void setSwitchPortGuid(UUID switchPortGuid) {
        this.switchPortGuid = switchPortGuid;
    }
}
