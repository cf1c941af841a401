/*
 * Holds one user account as a serializable grid bean. Every field is visible to Ignite SQL and the
 * id is indexed, while UserExample looks users up by userAlias, which is not indexed here. All
 * fields are boxed or reference types, so any of them may be null when unset.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import java.util.Date;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class User implements Serializable {
    /**
     * Pins the serialized version; changing it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String userAlias;
    @QuerySqlField
    private String description;
    @QuerySqlField
    private String email;
    @QuerySqlField
    private String firstName;
    /**
     * A boxed Integer that starts as null rather than 0, so code that increments it must handle
     * the unset case.
     */
    @QuerySqlField
    private Integer invalidLoginCount;
    @QuerySqlField
    private String lastName;
    /**
     * java.util.Date is mutable and the getter returns this same instance, so a caller that
     * changes the returned Date changes the user.
     */
    @QuerySqlField
    private Date lockedOutDatetime;
    /**
     * A flag-like value held as a String; the bean does not interpret it, so its allowed values
     * are set by the code that writes it.
     */
    @QuerySqlField
    private String notificationEnabled;
    @QuerySqlField
    private String password;
    /**
     * An Integer holds at most 2,147,483,647 and keeps no leading zeros, so a value written as
     * 0123 is stored as 123.
     */
    @QuerySqlField
    private Integer phoneNumber;
    /**
     * Another String-held flag; like notificationEnabled, it is stored exactly as given.
     */
    @QuerySqlField
    private String skipPasswordPolicy;
    @QuerySqlField
    private String sourceOfCreation;
    /**
     * A boxed Integer status code to which this bean assigns no meaning.
     */
    @QuerySqlField
    private Integer status;
    /**
     * A single String; any list structure inside it is left to the code that writes it.
     */
    @QuerySqlField
    private String tags;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Integer getInvalidLoginCount() {
        return invalidLoginCount;
    }

    public void setInvalidLoginCount(Integer invalidLoginCount) {
        this.invalidLoginCount = invalidLoginCount;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getLockedOutDatetime() {
        return lockedOutDatetime;
    }

    public void setLockedOutDatetime(Date lockedOutDatetime) {
        this.lockedOutDatetime = lockedOutDatetime;
    }

    public String getNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(String notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Integer phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSkipPasswordPolicy() {
        return skipPasswordPolicy;
    }

    public void setSkipPasswordPolicy(String skipPasswordPolicy) {
        this.skipPasswordPolicy = skipPasswordPolicy;
    }

    public String getSourceOfCreation() {
        return sourceOfCreation;
    }

    public void setSourceOfCreation(String sourceOfCreation) {
        this.sourceOfCreation = sourceOfCreation;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
