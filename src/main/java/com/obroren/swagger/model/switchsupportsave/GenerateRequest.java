/*
 * Carries the settings for a switch support save generate request: host, path, protocol,
 * credentials, location, flags for saving the login and resetting counters, and a list of switch
 * addresses. Like ConfigureTraceDump it is a mutable bean with chaining methods that return this
 * beside plain setters. equals, hashCode and toString cover all nine fields. The scalar fields
 * start as null, while switchIpDetails starts as an empty list so items can be appended at once.
 */
package com.obroren.swagger.model.switchsupportsave;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request object to generate switch support save
 **/
@ApiModel(description = "Request object to generate switch support save")
public class GenerateRequest {

    private String path= null;
    private String protocol= null;
    private String userName= null;
    private String password= null;
    /**
     * saveLogin and resetCounter are Boolean wrappers, so null (not supplied) is distinct from
     * false and must be checked before unboxing.
     */
    private Boolean saveLogin= null;
    private String host= null;
    private String location= null;
    private Boolean resetCounter= null;
    /**
     * Starts as an empty ArrayList rather than null, so addSwitchIpDetailsItem works on a new
     * object and toString shows [] for an untouched request.
     */
    private List<String> switchIpDetails= new ArrayList<String>();

    public GenerateRequest path(String path) {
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

    public GenerateRequest protocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    @ApiModelProperty(value = "")
    public String getProtocol() {
        return protocol;
    }
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public GenerateRequest userName(String userName) {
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

    public GenerateRequest password(String password) {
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

    public GenerateRequest saveLogin(Boolean saveLogin) {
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

    public GenerateRequest host(String host) {
        this.host = host;
        return this;
    }

    @ApiModelProperty(value = "")
    public String getHost() {
        return host;
    }
    public void setHost(String host) {
        this.host = host;
    }

    public GenerateRequest location(String location) {
        this.location = location;
        return this;
    }

    @ApiModelProperty(value = "")
    public String getLocation() {
        return location;
    }
    public void setLocation(String location) {
        this.location = location;
    }

    public GenerateRequest resetCounter(Boolean resetCounter) {
        this.resetCounter = resetCounter;
        return this;
    }

    @ApiModelProperty(value = "")
    public Boolean getResetCounter() {
        return resetCounter;
    }
    public void setResetCounter(Boolean resetCounter) {
        this.resetCounter = resetCounter;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list, or later
     * addSwitchIpDetailsItem calls, are seen through both references. Passing null replaces the
     * default empty list, after which addSwitchIpDetailsItem throws NullPointerException.
     */
    public GenerateRequest switchIpDetails(List<String> switchIpDetails) {
        this.switchIpDetails = switchIpDetails;
        return this;
    }

    /**
     * Appends to whichever list is currently held. Duplicates are kept, so adding the same address
     * twice yields a two-item list. If the held list came from the caller and is unmodifiable,
     * such as Arrays.asList or List.of, add throws UnsupportedOperationException.
     */
    public GenerateRequest addSwitchIpDetailsItem(String switchIpDetailsItem) {
        this.switchIpDetails.add(switchIpDetailsItem);
        return this;
    }

    @ApiModelProperty(value = "")
    public List<String> getSwitchIpDetails() {
        return switchIpDetails;
    }
    /**
     * Same rules as switchIpDetails(...): the reference is kept as given, including null.
     */
    public void setSwitchIpDetails(List<String> switchIpDetails) {
        this.switchIpDetails = switchIpDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a GenerateRequest, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GenerateRequest generateRequest = (GenerateRequest) o;
        // List.equals compares elements in order, so [a, b] and [b, a] differ, and an empty list
        // never equals a null list, even when every other field matches.
        return Objects.equals(path, generateRequest.path) &&
                Objects.equals(protocol, generateRequest.protocol) &&
                Objects.equals(userName, generateRequest.userName) &&
                Objects.equals(password, generateRequest.password) &&
                Objects.equals(saveLogin, generateRequest.saveLogin) &&
                Objects.equals(host, generateRequest.host) &&
                Objects.equals(location, generateRequest.location) &&
                Objects.equals(resetCounter, generateRequest.resetCounter) &&
                Objects.equals(switchIpDetails, generateRequest.switchIpDetails);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal requests always share a hash
        // code; the list contributes its element-order-dependent hash.
        return Objects.hash(path, protocol, userName, password, saveLogin, host, location, resetCounter, switchIpDetails);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class GenerateRequest {\n");

        sb.append("    path: ").append(toIndentedString(path)).append("\n");
        sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
        sb.append("    userName: ").append(toIndentedString(userName)).append("\n");
        sb.append("    password: ").append(toIndentedString(password)).append("\n");
        sb.append("    saveLogin: ").append(toIndentedString(saveLogin)).append("\n");
        sb.append("    host: ").append(toIndentedString(host)).append("\n");
        sb.append("    location: ").append(toIndentedString(location)).append("\n");
        sb.append("    resetCounter: ").append(toIndentedString(resetCounter)).append("\n");
        // An ArrayList prints as [a, b]; toIndentedString changes that only if an element itself
        // contains a newline.
        sb.append("    switchIpDetails: ").append(toIndentedString(switchIpDetails)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field, including a switchIpDetails list set to null, prints as the text null
        // instead of throwing.
        if (o == null) {
            return "null";
        }
        // For example "x\ny" becomes "x\n    y", keeping nested multi-line output indented under
        // its field name.
        return o.toString().replace("\n", "\n    ");
    }
}
