/*
 * Returns backup schedule state to a client: a status flag for the last on-demand request, the
 * storage location, and a list with one BackupTemplateResponse per entry. The list starts empty
 * and is filled with addResponseListItem or replaced through responseList or setResponseList.
 * equals, hashCode and toString each cover all three fields.
 */
package com.obroren.swagger.model.backuprestore;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ScheduledBackupResponse
 */

public class ScheduledBackupResponse {

    /**
     * Null until set, so a client can tell an unknown status from an explicit true or false.
     */
    private Boolean onDemandRequestStatus = null;

    private String scheduleLocation = null;

    /**
     * Initialized empty so addResponseListItem can append on a new object, and a response with no
     * schedules still returns an empty list from getResponseList rather than null.
     */
    private List<BackupTemplateResponse> responseList = new ArrayList<BackupTemplateResponse>();

    public ScheduledBackupResponse onDemandRequestStatus(Boolean onDemandRequestStatus) {
        this.onDemandRequestStatus = onDemandRequestStatus;
        return this;
    }

    /**
     * This property is responsible for handling client menu with respect to server side status of last given onDemandRequest.
     * @return onDemandRequestStatus
     **/
    @ApiModelProperty(value = "This property is responsible for handling client menu with respect to server side status of last given onDemandRequest.")
    public Boolean getOnDemandRequestStatus() {
        return onDemandRequestStatus;
    }

    public void setOnDemandRequestStatus(Boolean onDemandRequestStatus) {
        this.onDemandRequestStatus = onDemandRequestStatus;
    }

    public ScheduledBackupResponse scheduleLocation(String scheduleLocation) {
        this.scheduleLocation = scheduleLocation;
        return this;
    }

    /**
     * Location on disk where the backup file to be stored.
     * @return scheduleLocation
     **/
    @ApiModelProperty(value = "Location on disk where the backup file to be stored.")
    public String getScheduleLocation() {
        return scheduleLocation;
    }

    public void setScheduleLocation(String scheduleLocation) {
        this.scheduleLocation = scheduleLocation;
    }

    /**
     * Keeps the caller's list by reference; passing null makes later addResponseListItem calls
     * throw NullPointerException.
     */
    public ScheduledBackupResponse responseList(List<BackupTemplateResponse> responseList) {
        this.responseList = responseList;
        return this;
    }

    public ScheduledBackupResponse addResponseListItem(BackupTemplateResponse responseListItem) {
        this.responseList.add(responseListItem);
        return this;
    }

    /**
     * This property holds array of available scheduled backup responses.
     * @return responseList
     **/
    @ApiModelProperty(value = "This property holds array of available scheduled backup responses.")
    public List<BackupTemplateResponse> getResponseList() {
        // Returns the live list, so changes made through it alter this response's equals and
        // hashCode results.
        return responseList;
    }

    public void setResponseList(List<BackupTemplateResponse> responseList) {
        this.responseList = responseList;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // responseList compares element by element in order using BackupTemplateResponse.equals,
        // so two responses with the same schedules in a different order are unequal.
        ScheduledBackupResponse scheduledBackupResponse = (ScheduledBackupResponse) o;
        return Objects.equals(this.onDemandRequestStatus, scheduledBackupResponse.onDemandRequestStatus) &&
                Objects.equals(this.scheduleLocation, scheduledBackupResponse.scheduleLocation) &&
                Objects.equals(this.responseList, scheduledBackupResponse.responseList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(onDemandRequestStatus, scheduleLocation, responseList);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScheduledBackupResponse {\n");

        sb.append("    onDemandRequestStatus: ").append(toIndentedString(onDemandRequestStatus)).append("\n");
        sb.append("    scheduleLocation: ").append(toIndentedString(scheduleLocation)).append("\n");
        sb.append("    responseList: ").append(toIndentedString(responseList)).append("\n");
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
        // The list's toString puts each BackupTemplateResponse's multi-line text inside brackets;
        // adding four spaces after each newline nests those lines under the responseList label.
        return o.toString().replace("\n", "\n    ");
    }
}
