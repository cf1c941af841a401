/*
 * Holds one virtual switch record as a serializable Ignite cache bean, with every field a
 * QuerySqlField and id and guid indexed; VirtualSwitchExample filters it by id or coreSwitchId.
 * Fields are independent values set through plain accessors, with no validation. The only fields
 * that start with a value are the four primitive booleans, which start false.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class VirtualSwitch implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * VirtualSwitchExample filters on this column with =, but it carries no index annotation.
     */
    @QuerySqlField
    private Integer coreSwitchId;
    /**
     * The Short flag fields (defaultLogicalSwitch, monitored, baseSwitch, bound, clusterMode) can
     * be null. The primitive boolean fields below cannot; they read false when never set, or when
     * deserialized from a stream that lacks them.
     */
    @QuerySqlField
    private Short defaultLogicalSwitch;
    @QuerySqlField
    private Integer domainId;
    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField(index = true)
    private Integer id;
    /**
     * managementState is the only Long field in the class, and nothing here interprets its value.
     */
    @QuerySqlField
    private Long managementState;
    @QuerySqlField
    private Short monitored;
    @QuerySqlField
    private String name;
    /**
     * password and userName are plain Strings carried in the bean and, like every other annotated
     * field, visible to SQL queries on the cache.
     */
    @QuerySqlField
    private String password;
    @QuerySqlField
    private String state;
    @QuerySqlField
    private String status;
    /**
     * status, state and statusReason are kept as three separate Strings, and none is derived from
     * another.
     */
    @QuerySqlField
    private String statusReason;
    @QuerySqlField
    private String userName;
    /**
     * Copying from SwitchPortInfo.virtualFabricId, an Integer, needs a narrowing step;
     * shortValue() keeps the low 16 bits, so 40000 becomes 40000 − 65536 = −25536.
     */
    @QuerySqlField
    private Short virtualFabricId;
    @QuerySqlField
    private String wwn;
    /**
     * Primitive booleans take JavaBeans isX getters, such as isCryptoEnabledSwitch; a field
     * explicitly set to false cannot be told apart from one never set.
     */
    @QuerySqlField
    private boolean cryptoEnabledSwitch;
    @QuerySqlField
    private boolean fcipCircuitSupported;
    @QuerySqlField
    private boolean fcipSupported;
    @QuerySqlField
    private boolean fcoeSupported;
    @QuerySqlField
    private Short baseSwitch;
    @QuerySqlField
    private Short bound;
    /**
     * A plain String; the address is not parsed or checked here.
     */
    @QuerySqlField
    private String boundBnaIpAddress;
    @QuerySqlField
    private Short logicalId;

    public Integer getCoreSwitchId() {
        return coreSwitchId;
    }

    public void setCoreSwitchId(Integer coreSwitchId) {
        this.coreSwitchId = coreSwitchId;
    }

    public Short getDefaultLogicalSwitch() {
        return defaultLogicalSwitch;
    }

    public void setDefaultLogicalSwitch(Short defaultLogicalSwitch) {
        this.defaultLogicalSwitch = defaultLogicalSwitch;
    }

    public Integer getDomainId() {
        return domainId;
    }

    public void setDomainId(Integer domainId) {
        this.domainId = domainId;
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

    public Long getManagementState() {
        return managementState;
    }

    public void setManagementState(Long managementState) {
        this.managementState = managementState;
    }

    public Short getMonitored() {
        return monitored;
    }

    public void setMonitored(Short monitored) {
        this.monitored = monitored;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Short getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(Short virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public boolean isCryptoEnabledSwitch() {
        return cryptoEnabledSwitch;
    }

    public void setCryptoEnabledSwitch(boolean cryptoEnabledSwitch) {
        this.cryptoEnabledSwitch = cryptoEnabledSwitch;
    }

    public boolean isFcipCircuitSupported() {
        return fcipCircuitSupported;
    }

    public void setFcipCircuitSupported(boolean fcipCircuitSupported) {
        this.fcipCircuitSupported = fcipCircuitSupported;
    }

    public boolean isFcipSupported() {
        return fcipSupported;
    }

    public void setFcipSupported(boolean fcipSupported) {
        this.fcipSupported = fcipSupported;
    }

    public boolean isFcoeSupported() {
        return fcoeSupported;
    }

    public void setFcoeSupported(boolean fcoeSupported) {
        this.fcoeSupported = fcoeSupported;
    }

    public Short getBaseSwitch() {
        return baseSwitch;
    }

    public void setBaseSwitch(Short baseSwitch) {
        this.baseSwitch = baseSwitch;
    }

    public Short getBound() {
        return bound;
    }

    public void setBound(Short bound) {
        this.bound = bound;
    }

    public String getBoundBnaIpAddress() {
        return boundBnaIpAddress;
    }

    public void setBoundBnaIpAddress(String boundBnaIpAddress) {
        this.boundBnaIpAddress = boundBnaIpAddress;
    }

    public Short getLogicalId() {
        return logicalId;
    }

    public void setLogicalId(Short logicalId) {
        this.logicalId = logicalId;
    }

    /**
     * Declared after the other accessors but annotated like the rest, so it is a query column too.
     */
    @QuerySqlField
    private Short clusterMode;

    public Short getClusterMode() {
        return clusterMode;
    }

    public void setClusterMode(Short clusterMode) {
        this.clusterMode = clusterMode;
    }
}
