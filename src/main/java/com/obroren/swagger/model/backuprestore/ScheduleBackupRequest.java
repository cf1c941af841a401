/*
 * Carries a client's request to save backup schedules: a target location, a list of
 * ScheduleRequest entries, and a list of integer ids under deleted. Both lists start empty and
 * grow through the add methods, or are replaced wholesale through the fluent or plain setters.
 * equals, hashCode and toString cover all three fields.
 */
package com.obroren.swagger.model.backuprestore;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ScheduleBackupRequest
 */

public class ScheduleBackupRequest {

    /**
     * Marked required in the API description, but nothing in this class enforces it; the field
     * stays null until set.
     */
    private String scheduleLocation = null;

    /**
     * Starts as an empty ArrayList so addScheduleRequestItem works on a new object without any
     * setup.
     */
    private List<ScheduleRequest> scheduleRequest = new ArrayList<ScheduleRequest>();

    private List<Integer> deleted = new ArrayList<Integer>();

    public ScheduleBackupRequest scheduleLocation(String scheduleLocation) {
        this.scheduleLocation = scheduleLocation;
        return this;
    }

    /**
     * Location on disk where the backup file to be stored.
     * @return scheduleLocation
     **/
    @ApiModelProperty(required = true, value = "Location on disk where the backup file to be stored.")
    public String getScheduleLocation() {
        return scheduleLocation;
    }

    public void setScheduleLocation(String scheduleLocation) {
        this.scheduleLocation = scheduleLocation;
    }

    /**
     * Stores the caller's list reference itself, so later changes by the caller show up here;
     * passing null makes a later addScheduleRequestItem throw NullPointerException, and an
     * unmodifiable list makes it throw UnsupportedOperationException.
     */
    public ScheduleBackupRequest scheduleRequest(List<ScheduleRequest> scheduleRequest) {
        this.scheduleRequest = scheduleRequest;
        return this;
    }

    public ScheduleBackupRequest addScheduleRequestItem(ScheduleRequest scheduleRequestItem) {
        this.scheduleRequest.add(scheduleRequestItem);
        return this;
    }

    /**
     * Core model for holding the backupRequest payload.
     * @return scheduleRequest
     **/
    @ApiModelProperty(required = true, value = "Core model for holding the backupRequest payload.")
    public List<ScheduleRequest> getScheduleRequest() {
        // Returns the live list, not a copy, so adding to it changes this request and its
        // hashCode.
        return scheduleRequest;
    }

    public void setScheduleRequest(List<ScheduleRequest> scheduleRequest) {
        this.scheduleRequest = scheduleRequest;
    }

    public ScheduleBackupRequest deleted(List<Integer> deleted) {
        this.deleted = deleted;
        return this;
    }

    public ScheduleBackupRequest addDeletedItem(Integer deletedItem) {
        this.deleted.add(deletedItem);
        return this;
    }

    /**
     * This property is responsible for holding backupId:scheduleEntryId as an map object to remove scheduled clock run and backup.
     * @return deleted
     **/
    @ApiModelProperty(value = "This property is responsible for holding backupId:scheduleEntryId as an map object to remove scheduled clock run and backup.")
    public List<Integer> getDeleted() {
        return deleted;
    }

    public void setDeleted(List<Integer> deleted) {
        this.deleted = deleted;
    }


    /**
     * List fields compare by element order and each element's equals, so the same entries in a
     * different order make two requests unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScheduleBackupRequest scheduledBackupRequest = (ScheduleBackupRequest) o;
        return Objects.equals(this.scheduleLocation, scheduledBackupRequest.scheduleLocation) &&
                Objects.equals(this.scheduleRequest, scheduledBackupRequest.scheduleRequest) &&
                Objects.equals(this.deleted, scheduledBackupRequest.deleted);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheduleLocation, scheduleRequest, deleted);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScheduleBackupRequest {\n");

        sb.append("    scheduleLocation: ").append(toIndentedString(scheduleLocation)).append("\n");
        sb.append("    scheduleRequest: ").append(toIndentedString(scheduleRequest)).append("\n");
        sb.append("    deleted: ").append(toIndentedString(deleted)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Nested ScheduleRequest entries print on several lines inside the list's brackets; this
        // indents those lines four extra spaces so they sit under the scheduleRequest label.
        return o.toString().replace("\n", "\n    ");
    }
}
