/*
 * Flattened, serializable view of one tunnel between two switches. For each end (src and dst) it
 * holds the switch id, GUID and name, the port id, index, number and slot, a status text and a
 * tunnel id, plus a tunnel name, a port GUID and a tunnel-id string. Every field carries
 * @QuerySqlField, so Ignite SQL can filter on any of them, but only id is indexed.
 * ExtnTunnelInfoExample builds its conditions on srcSwitchGuid and dstSwitchGuid. The getters and
 * setters only store and return references, and null stands for an unset value.
 */
package com.obroren.dcm.domain.model.extensiontunnel;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class ExtnTunnelInfo implements Serializable {
    /**
     * Explicit serialization version; a change to the stored form that breaks compatibility needs
     * a new value.
     */
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer dstSwitchId;
    /**
     * The only indexed field in this class; the other fields can be queried but carry no index.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer srcSwitchId;
    @QuerySqlField
    private Integer srcTunnelId;
    /**
     * A single port GUID with no src/dst split, unlike the paired fields that follow.
     */
    @QuerySqlField
    private UUID switchPortGuid;
    /**
     * Several tunnel ids are held here as one String and not as a list, so anyone who reads it
     * must split it.
     */
    @QuerySqlField
    private String tunnelIds;
    @QuerySqlField
    private Integer dstPortId;
    /**
     * Port indexes are Short, while port and slot numbers are Integer. Every setter takes the
     * wrapper, so null can be stored.
     */
    @QuerySqlField
    private Short dstPortIndex;
    @QuerySqlField
    private Integer dstPortNumber;
    @QuerySqlField
    private Integer dstSlotNumber;
    /**
     * The status of each end is kept as free text and not as a numeric code.
     */
    @QuerySqlField
    private String dstStatusString;
    /**
     * Matched by andDstSwitchGuidEqualTo in ExtnTunnelInfoExample.
     */
    @QuerySqlField
    private UUID dstSwitchGuid;
    @QuerySqlField
    private String dstSwitchName;
    @QuerySqlField
    private Integer dstTunnelId;
    /**
     * One name for the whole tunnel, not one for each end.
     */
    @QuerySqlField
    private String name;
    @QuerySqlField
    private Integer srcPortId;
    @QuerySqlField
    private Short srcPortIndex;
    @QuerySqlField
    private Integer srcPortNumber;
    @QuerySqlField
    private Integer srcSlotNumber;
    @QuerySqlField
    private String srcStatusString;
    /**
     * Matched by andSrcSwitchGuidEqualTo in ExtnTunnelInfoExample.
     */
    @QuerySqlField
    private UUID srcSwitchGuid;
    @QuerySqlField
    private String srcSwitchName;

    public Integer getDstSwitchId() {
        return dstSwitchId;
    }

    public void setDstSwitchId(Integer dstSwitchId) {
        this.dstSwitchId = dstSwitchId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSrcSwitchId() {
        return srcSwitchId;
    }

    public void setSrcSwitchId(Integer srcSwitchId) {
        this.srcSwitchId = srcSwitchId;
    }

    public Integer getSrcTunnelId() {
        return srcTunnelId;
    }

    public void setSrcTunnelId(Integer srcTunnelId) {
        this.srcTunnelId = srcTunnelId;
    }

    public UUID getSwitchPortGuid() {
        return switchPortGuid;
    }

    public void setSwitchPortGuid(UUID switchPortGuid) {
        this.switchPortGuid = switchPortGuid;
    }

    public String getTunnelIds() {
        return tunnelIds;
    }

    /**
     * Stores the string as given; it is not parsed or checked here.
     */
    public void setTunnelIds(String tunnelIds) {
        this.tunnelIds = tunnelIds;
    }

    public Integer getDstPortId() {
        return dstPortId;
    }

    public void setDstPortId(Integer dstPortId) {
        this.dstPortId = dstPortId;
    }

    public Short getDstPortIndex() {
        return dstPortIndex;
    }

    public void setDstPortIndex(Short dstPortIndex) {
        this.dstPortIndex = dstPortIndex;
    }

    public Integer getDstPortNumber() {
        return dstPortNumber;
    }

    public void setDstPortNumber(Integer dstPortNumber) {
        this.dstPortNumber = dstPortNumber;
    }

    public Integer getDstSlotNumber() {
        return dstSlotNumber;
    }

    public void setDstSlotNumber(Integer dstSlotNumber) {
        this.dstSlotNumber = dstSlotNumber;
    }

    public String getDstStatusString() {
        return dstStatusString;
    }

    public void setDstStatusString(String dstStatusString) {
        this.dstStatusString = dstStatusString;
    }

    public UUID getDstSwitchGuid() {
        return dstSwitchGuid;
    }

    public void setDstSwitchGuid(UUID dstSwitchGuid) {
        this.dstSwitchGuid = dstSwitchGuid;
    }

    public String getDstSwitchName() {
        return dstSwitchName;
    }

    public void setDstSwitchName(String dstSwitchName) {
        this.dstSwitchName = dstSwitchName;
    }

    public Integer getDstTunnelId() {
        return dstTunnelId;
    }

    public void setDstTunnelId(Integer dstTunnelId) {
        this.dstTunnelId = dstTunnelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSrcPortId() {
        return srcPortId;
    }

    public void setSrcPortId(Integer srcPortId) {
        this.srcPortId = srcPortId;
    }

    public Short getSrcPortIndex() {
        return srcPortIndex;
    }

    public void setSrcPortIndex(Short srcPortIndex) {
        this.srcPortIndex = srcPortIndex;
    }

    public Integer getSrcPortNumber() {
        return srcPortNumber;
    }

    public void setSrcPortNumber(Integer srcPortNumber) {
        this.srcPortNumber = srcPortNumber;
    }

    public Integer getSrcSlotNumber() {
        return srcSlotNumber;
    }

    public void setSrcSlotNumber(Integer srcSlotNumber) {
        this.srcSlotNumber = srcSlotNumber;
    }

    public String getSrcStatusString() {
        return srcStatusString;
    }

    public void setSrcStatusString(String srcStatusString) {
        this.srcStatusString = srcStatusString;
    }

    public UUID getSrcSwitchGuid() {
        return srcSwitchGuid;
    }

    public void setSrcSwitchGuid(UUID srcSwitchGuid) {
        this.srcSwitchGuid = srcSwitchGuid;
    }

    public String getSrcSwitchName() {
        return srcSwitchName;
    }

    /**
     * Like every other setter here, it accepts null and keeps the reference unchanged.
     */
    public void setSrcSwitchName(String srcSwitchName) {
        this.srcSwitchName = srcSwitchName;
    }
}
