/*
 * Records one previous password of a user and the time it was set, as a plain serializable bean
 * without Ignite SQL annotations.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean: a previous password of a user and when it was set.
 */
public class PasswordHistory implements Serializable {
    private static final long serialVersionUID = 1L;

    private String previousPassword;
    private Date passwordUpdatedDatetime;

    public String getPreviousPassword() {
        return previousPassword;
    }

    public void setPreviousPassword(String previousPassword) {
        this.previousPassword = previousPassword;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the returned reference
     * changes this record.
     */
    public Date getPasswordUpdatedDatetime() {
        return passwordUpdatedDatetime;
    }

    public void setPasswordUpdatedDatetime(Date passwordUpdatedDatetime) {
        this.passwordUpdatedDatetime = passwordUpdatedDatetime;
    }
}
