/*
 * Holds the SNMP settings of one virtual switch as a serializable Ignite bean: community strings,
 * user, context, authentication and privacy protocols and passwords, port, retry count, timeout
 * and version. It carries the same settings as SnmpProfile but adds its own indexed id and a
 * virtualSwitchId, which SnmpCredentialsExample can filter on. Twelve of the fields are SQL
 * columns; timeout and version are not, so they travel with the bean when it is serialized but
 * cannot appear in Ignite SQL queries.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SnmpCredentials implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The column SnmpCredentialsExample filters on, by one value or by a list; it has no index, so
     * those queries scan.
     */
    @QuerySqlField
    private Integer virtualSwitchId;
    @QuerySqlField
    private String authPassword;
    @QuerySqlField
    private String authProtocol;
    @QuerySqlField
    private String contextName;
    @QuerySqlField(index = true)
    private Integer id;
    /**
     * As a Short it holds values from -32768 to 32767, and the setter stores whatever it is given
     * without a range check.
     */
    @QuerySqlField
    private Short portNumber;
    @QuerySqlField
    private String privPassword;
    @QuerySqlField
    private String privProtocol;
    @QuerySqlField
    private Short retryCount;
    @QuerySqlField
    private String userName;
    @QuerySqlField
    private String readCommunityString;
    @QuerySqlField
    private String writeCommunityString;

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public String getAuthProtocol() {
        return authProtocol;
    }

    public void setAuthProtocol(String authProtocol) {
        this.authProtocol = authProtocol;
    }

    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Short getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(Short portNumber) {
        this.portNumber = portNumber;
    }

    public String getPrivPassword() {
        return privPassword;
    }

    public void setPrivPassword(String privPassword) {
        this.privPassword = privPassword;
    }

    public String getPrivProtocol() {
        return privProtocol;
    }

    public void setPrivProtocol(String privProtocol) {
        this.privProtocol = privProtocol;
    }

    public Short getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(Short retryCount) {
        this.retryCount = retryCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReadCommunityString() {
        return readCommunityString;
    }

    public void setReadCommunityString(String readCommunityString) {
        this.readCommunityString = readCommunityString;
    }

    public String getWriteCommunityString() {
        return writeCommunityString;
    }

    public void setWriteCommunityString(String writeCommunityString) {
        this.writeCommunityString = writeCommunityString;
    }

    private Integer timeout;
    private String version;

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
