/*
 * Describes one file-transfer server as an Ignite bean: its address, port, root directory, a
 * numeric type, and the user id, name and password used to log in. Every field can be queried by
 * SQL, and only the id is indexed, so lookups by id can use that index. All fields are boxed or
 * object types, so any of them can be null until set.
 */
package com.obroren.dcm.domain.model.config;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a file-transfer (FTP/SFTP/SCP) server; row 1 is the internal SSH server.
 */
public class FtpServer implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String ip;
    /**
     * A boxed Integer, so the port can be null. Code that unboxes it into an int must check for
     * null first.
     */
    @QuerySqlField
    private Integer port;
    @QuerySqlField
    private String rootDirectory;
    /**
     * A short numeric code for the server kind. The bean stores it as given and does not check it
     * against any set of values.
     */
    @QuerySqlField
    private Short type;
    /**
     * The user id and user name are separate fields, and nothing in this bean keeps them in
     * agreement with each other.
     */
    @QuerySqlField
    private Integer userId;
    @QuerySqlField
    private String userName;
    @QuerySqlField
    private String password;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
