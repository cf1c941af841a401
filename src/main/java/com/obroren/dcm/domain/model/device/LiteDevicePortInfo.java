/*
 * Carries a reduced device port record of seventeen fields. Each field has the same name and type
 * as a field of DevicePortInfo, and each is annotated for Ignite SQL, though none is marked as
 * indexed. An instance is either built empty and filled through the setters, or built in one step
 * by the seventeen-argument constructor. The accessors store and return values unchanged, and
 * getConnectedPortId reads the same field as getSwitchPortId.
 */
package com.obroren.dcm.domain.model.device;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * A device port with only the fields the network-scope views read.
 */
public class LiteDevicePortInfo implements Serializable {
    /**
     * Fixed value; it must stay the same for stored or transmitted serialized forms to be read
     * back.
     */
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private UUID deviceEnclosureGuid;
    @QuerySqlField
    private Integer deviceEnclosureId;
    @QuerySqlField
    private Integer fabricId;
    /**
     * Unlike in DevicePortInfo, guid and id here carry no index = true, so queries on this type
     * filter these columns without a declared index.
     */
    @QuerySqlField
    private UUID guid;
    @QuerySqlField
    private Integer id;
    @QuerySqlField
    private String portRole;
    @QuerySqlField
    private UUID switchPortGuid;
    /**
     * switchPortId is also exposed through getConnectedPortId.
     */
    @QuerySqlField
    private Integer switchPortId;
    @QuerySqlField
    private String wwn;
    @QuerySqlField
    private UUID fabricGuid;
    @QuerySqlField
    private Integer switchId;
    @QuerySqlField
    private UUID switchGuid;
    @QuerySqlField
    private String switchPortWwn;
    /**
     * portId is a String here while switchPortId is an Integer; they are separate fields, and
     * nothing converts between them.
     */
    @QuerySqlField
    private String portId;
    @QuerySqlField
    private String portState;
    @QuerySqlField
    private Integer nodeId;
    @QuerySqlField
    private Integer virtualFcoePortId;

    /**
     * Leaves every field null, so code using it must call the setters for whatever it later reads.
     */
    public LiteDevicePortInfo() {
    }

    /**
     * The parameters follow a different order from the field declarations: id, guid, wwn,
     * fabricId, fabricGuid, switchId, switchGuid, switchPortId, switchPortWwn, switchPortGuid,
     * portId, portRole, deviceEnclosureId, deviceEnclosureGuid, portState, nodeId,
     * virtualFcoePortId. Several parameters share a type, for example the Integers switchId and
     * switchPortId, so swapping two at a call site still compiles but stores wrong values.
     */
    public LiteDevicePortInfo(Integer id, UUID guid, String wwn, Integer fabricId, UUID fabricGuid, Integer switchId, UUID switchGuid, Integer switchPortId, String switchPortWwn, UUID switchPortGuid, String portId, String portRole, Integer deviceEnclosureId, UUID deviceEnclosureGuid, String portState, Integer nodeId, Integer virtualFcoePortId) {
        this.id = id;
        this.guid = guid;
        this.wwn = wwn;
        this.fabricId = fabricId;
        this.fabricGuid = fabricGuid;
        this.switchId = switchId;
        this.switchGuid = switchGuid;
        this.switchPortId = switchPortId;
        this.switchPortWwn = switchPortWwn;
        this.switchPortGuid = switchPortGuid;
        this.portId = portId;
        this.portRole = portRole;
        this.deviceEnclosureId = deviceEnclosureId;
        this.deviceEnclosureGuid = deviceEnclosureGuid;
        this.portState = portState;
        this.nodeId = nodeId;
        this.virtualFcoePortId = virtualFcoePortId;
    }

    public UUID getDeviceEnclosureGuid() {
        return deviceEnclosureGuid;
    }

    public void setDeviceEnclosureGuid(UUID deviceEnclosureGuid) {
        this.deviceEnclosureGuid = deviceEnclosureGuid;
    }

    public Integer getDeviceEnclosureId() {
        return deviceEnclosureId;
    }

    public void setDeviceEnclosureId(Integer deviceEnclosureId) {
        this.deviceEnclosureId = deviceEnclosureId;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public UUID getGuid() {
        return guid;
    }

    public void setGuid(UUID guid) {
        this.guid = guid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPortRole() {
        return portRole;
    }

    public void setPortRole(String portRole) {
        this.portRole = portRole;
    }

    public UUID getSwitchPortGuid() {
        return switchPortGuid;
    }

    public void setSwitchPortGuid(UUID switchPortGuid) {
        this.switchPortGuid = switchPortGuid;
    }

    public Integer getSwitchPortId() {
        return switchPortId;
    }

    public void setSwitchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public UUID getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(UUID fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    public Integer getSwitchId() {
        return switchId;
    }

    public void setSwitchId(Integer switchId) {
        this.switchId = switchId;
    }

    public UUID getSwitchGuid() {
        return switchGuid;
    }

    public void setSwitchGuid(UUID switchGuid) {
        this.switchGuid = switchGuid;
    }

    public String getSwitchPortWwn() {
        return switchPortWwn;
    }

    public void setSwitchPortWwn(String switchPortWwn) {
        this.switchPortWwn = switchPortWwn;
    }

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public String getPortState() {
        return portState;
    }

    public void setPortState(String portState) {
        this.portState = portState;
    }

    public Integer getNodeId() {
        return nodeId;
    }

    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }

    public Integer getVirtualFcoePortId() {
        return virtualFcoePortId;
    }

    public void setVirtualFcoePortId(Integer virtualFcoePortId) {
        this.virtualFcoePortId = virtualFcoePortId;
    }

    /** The switch port this device port is connected to. */
    public Integer getConnectedPortId() {
        // Returns switchPortId itself, not a separate field, so setSwitchPortId or the
        // constructor's switchPortId argument changes this result too; for example, after
        // setSwitchPortId(7) both getters return 7.
        return switchPortId;
    }
}
