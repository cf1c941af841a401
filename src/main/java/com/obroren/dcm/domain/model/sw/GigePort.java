/*
 * Describes one port as an Ignite cache value in which every field is SQL-queryable and only the
 * id is indexed. The bean has no logic: each getter returns the stored value, each setter replaces
 * it, and wrapper types let any field stay null.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class GigePort implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Indexed for SQL lookups by id; the other columns are queryable without an index.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer switchPortId;
    /**
     * State flags such as enabled, fcipCapable and iscsiCapable are Shorts rather than booleans,
     * so they can hold null or values other than 0 and 1, and no mapping between these values is
     * enforced here.
     */
    @QuerySqlField
    private Short enabled;
    @QuerySqlField
    private Short fcipCapable;
    /**
     * inbandManagementStatus and interfaceType are Short codes whose meanings are not defined in
     * this class.
     */
    @QuerySqlField
    private Short inbandManagementStatus;
    @QuerySqlField
    private Short interfaceType;
    @QuerySqlField
    private Short iscsiCapable;
    @QuerySqlField
    private Short ledState;
    @QuerySqlField
    private String macAddress;
    /**
     * maxSpeed and speed are Longs with no unit fixed here; the bean only stores the number.
     */
    @QuerySqlField
    private Long maxSpeed;
    /**
     * An Integer, unlike the Short state fields around it, so it allows a wider range.
     */
    @QuerySqlField
    private Integer operationalStatus;
    @QuerySqlField
    private Short persistentlyDisabled;
    /**
     * portName, portNumber and slotNumber are stored side by side with no check that they agree.
     */
    @QuerySqlField
    private String portName;
    @QuerySqlField
    private Integer portNumber;
    /**
     * Free text rather than an enum, so any String is accepted.
     */
    @QuerySqlField
    private String portType;
    @QuerySqlField
    private Integer slotNumber;
    @QuerySqlField
    private Long speed;
    /**
     * Kept separate from ledState, and each is set on its own.
     */
    @QuerySqlField
    private Short speedLedState;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSwitchPortId() {
        return switchPortId;
    }

    public void setSwitchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
    }

    public Short getEnabled() {
        return enabled;
    }

    public void setEnabled(Short enabled) {
        this.enabled = enabled;
    }

    public Short getFcipCapable() {
        return fcipCapable;
    }

    public void setFcipCapable(Short fcipCapable) {
        this.fcipCapable = fcipCapable;
    }

    public Short getInbandManagementStatus() {
        return inbandManagementStatus;
    }

    public void setInbandManagementStatus(Short inbandManagementStatus) {
        this.inbandManagementStatus = inbandManagementStatus;
    }

    public Short getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(Short interfaceType) {
        this.interfaceType = interfaceType;
    }

    public Short getIscsiCapable() {
        return iscsiCapable;
    }

    public void setIscsiCapable(Short iscsiCapable) {
        this.iscsiCapable = iscsiCapable;
    }

    public Short getLedState() {
        return ledState;
    }

    public void setLedState(Short ledState) {
        this.ledState = ledState;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Long getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Long maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public Integer getOperationalStatus() {
        return operationalStatus;
    }

    public void setOperationalStatus(Integer operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    public Short getPersistentlyDisabled() {
        return persistentlyDisabled;
    }

    public void setPersistentlyDisabled(Short persistentlyDisabled) {
        this.persistentlyDisabled = persistentlyDisabled;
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

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    public Long getSpeed() {
        return speed;
    }

    public void setSpeed(Long speed) {
        this.speed = speed;
    }

    public Short getSpeedLedState() {
        return speedLedState;
    }

    public void setSpeedLedState(Short speedLedState) {
        this.speedLedState = speedLedState;
    }
}
