/*
 * Holds eight values (server name, SMTP port, reply address, user name, password and three Short
 * flags), each annotated for Ignite SQL and none indexed. They are read and written through plain
 * accessors that neither validate nor convert.
 */
package com.obroren.dcm.domain.model.event;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class EmailSetup implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String password;
    @QuerySqlField
    private String replyAddress;
    @QuerySqlField
    private String serverName;
    /**
     * smtpPort is a boxed Integer: null means no port was set, and no range check, such as 1 to
     * 65535, happens here.
     */
    @QuerySqlField
    private Integer smtpPort;
    /**
     * sslEnabled, status and tlsEnabled are Shorts rather than booleans; the class gives no
     * meaning to their values, and unboxing a null one throws a NullPointerException.
     */
    @QuerySqlField
    private Short sslEnabled;
    @QuerySqlField
    private Short status;
    @QuerySqlField
    private Short tlsEnabled;
    @QuerySqlField
    private String userName;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReplyAddress() {
        return replyAddress;
    }

    public void setReplyAddress(String replyAddress) {
        this.replyAddress = replyAddress;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public Integer getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(Integer smtpPort) {
        this.smtpPort = smtpPort;
    }

    public Short getSslEnabled() {
        return sslEnabled;
    }

    public void setSslEnabled(Short sslEnabled) {
        this.sslEnabled = sslEnabled;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Short getTlsEnabled() {
        return tlsEnabled;
    }

    public void setTlsEnabled(Short tlsEnabled) {
        this.tlsEnabled = tlsEnabled;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
