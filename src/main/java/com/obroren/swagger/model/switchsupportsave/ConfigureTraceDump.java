/*
 * Holds the trace dump settings for one switch as a mutable bean, the type both accepted by the
 * configureTraceDump endpoint and documented as returned by the details endpoint. Each field can
 * be set through a chaining method that returns this or through a plain setter. All fields start
 * as null, so a property missing from the input stays null. equals, hashCode and toString all
 * cover the same seven fields.
 */
package com.obroren.swagger.model.switchsupportsave;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class ConfigureTraceDump {

    private String host= null;
    private String path= null;
    private String userName= null;
    private String password= null;
    /**
     * Boolean rather than boolean, so null (not supplied) is distinct from false; code that
     * unboxes it must check for null first, and saveLogin below follows the same rule.
     */
    private Boolean enableTraceDump= null;
    private String switchIP= null;
    private Boolean saveLogin= null;

    /**
     * Chaining form of setHost: returning this lets new ConfigureTraceDump().host(h).path(p) build
     * an object in one expression; the other chaining methods work the same way.
     */
    public ConfigureTraceDump host(String host) {
        this.host = host;
        return this;
    }

    /**
     * An empty value lists the property in the generated model documentation without a
     * description.
     */
    @ApiModelProperty(value = "")
    public String getHost() {
        return host;
    }
    public void setHost(String host) {
        this.host = host;
    }

    public ConfigureTraceDump path(String path) {
        this.path = path;
        return this;
    }

    @ApiModelProperty(value = "")
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }

    public ConfigureTraceDump userName(String userName) {
        this.userName = userName;
        return this;
    }

    @ApiModelProperty(value = "")
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ConfigureTraceDump password(String password) {
        this.password = password;
        return this;
    }

    @ApiModelProperty(value = "")
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }

    public ConfigureTraceDump enableTraceDump(Boolean enableTraceDump) {
        this.enableTraceDump = enableTraceDump;
        return this;
    }

    @ApiModelProperty(value = "")
    public Boolean getEnableTraceDump() {
        return enableTraceDump;
    }
    public void setEnableTraceDump(Boolean enableTraceDump) {
        this.enableTraceDump = enableTraceDump;
    }

    public ConfigureTraceDump switchIP(String switchIP) {
        this.switchIP = switchIP;
        return this;
    }

    @ApiModelProperty(value = "")
    public String getSwitchIP() {
        return switchIP;
    }
    public void setSwitchIP(String switchIP) {
        this.switchIP = switchIP;
    }

    public ConfigureTraceDump saveLogin(Boolean saveLogin) {
        this.saveLogin = saveLogin;
        return this;
    }

    @ApiModelProperty(value = "")
    public Boolean getSaveLogin() {
        return saveLogin;
    }
    public void setSaveLogin(Boolean saveLogin) {
        this.saveLogin = saveLogin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a ConfigureTraceDump,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigureTraceDump configureTraceDump = (ConfigureTraceDump) o;
        // Objects.equals treats two nulls as equal, so two new objects with no fields set compare
        // equal.
        return Objects.equals(host, configureTraceDump.host) &&
                Objects.equals(path, configureTraceDump.path) &&
                Objects.equals(userName, configureTraceDump.userName) &&
                Objects.equals(password, configureTraceDump.password) &&
                Objects.equals(enableTraceDump, configureTraceDump.enableTraceDump) &&
                Objects.equals(switchIP, configureTraceDump.switchIP) &&
                Objects.equals(saveLogin, configureTraceDump.saveLogin);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, so equal objects always hash alike; Objects.hash
        // accepts null fields.
        return Objects.hash(host, path, userName, password, enableTraceDump, switchIP, saveLogin);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigureTraceDump {\n");

        sb.append("    host: ").append(toIndentedString(host)).append("\n");
        sb.append("    path: ").append(toIndentedString(path)).append("\n");
        sb.append("    userName: ").append(toIndentedString(userName)).append("\n");
        sb.append("    password: ").append(toIndentedString(password)).append("\n");
        sb.append("    enableTraceDump: ").append(toIndentedString(enableTraceDump)).append("\n");
        sb.append("    switchIP: ").append(toIndentedString(switchIP)).append("\n");
        sb.append("    saveLogin: ").append(toIndentedString(saveLogin)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // For example the value "a\nb" becomes "a\n    b", so later lines of nested output line up
        // under the field name.
        return o.toString().replace("\n", "\n    ");
    }
}
