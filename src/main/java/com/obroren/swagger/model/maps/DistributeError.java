/*
 * Reports a failed distribution to one switch with three fields: a switch id, a failure-reason
 * string, and a Boolean flag that separates the "policy already exists" case from other failures.
 * Chaining methods return this, getters carry Swagger descriptions, and setters assign directly.
 * The flag starts false and the two strings start null. equals and hashCode use all three fields,
 * and toString prints them one per line.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Distribution failure reason information.
 **/
public class DistributeError {

    private String switchId = null;
    private String failureReason = null;
    /**
     * The default of false selects the "other error" meaning described on the getter. Because the
     * type is Boolean, the flag can also be set to null, and then it equals only another null
     * flag.
     */
    private Boolean isPolicyAlreadyExists = false;

    public DistributeError switchId(String switchId) {
        this.switchId = switchId;
        return this;
    }

    /**
     * Switch Id where the policy distribution got failed
     *
     * @return switchId
     **/
    @ApiModelProperty(value = "Switch Id where the policy distribution got failed")
    public String getSwitchId() {
        return switchId;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    public DistributeError failureReason(String failureReason) {
        this.failureReason = failureReason;
        return this;
    }

    /**
     * Reason on why distribution failed in switch
     *
     * @return failureReason
     **/
    @ApiModelProperty(value = "Reason on why distribution failed in switch")
    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    /**
     * Chaining lets a caller build a complete error in one expression, for example new
     * DistributeError().switchId(id).failureReason(text).isPolicyAlreadyExists(true).
     */
    public DistributeError isPolicyAlreadyExists(Boolean isPolicyAlreadyExists) {
        this.isPolicyAlreadyExists = isPolicyAlreadyExists;
        return this;
    }

    /**
     * indicates the type of error. false: if policy doesn't exist, but some other error has occurred. true: policy already exists, get user confirmation.
     *
     * @return isPolicyAlreadyExists
     **/
    @ApiModelProperty(value = "indicates the type of error. false: if policy doesn't exist, but some other error has occurred. true: policy already exists, get user confirmation.")
    public Boolean getIsPolicyAlreadyExists() {
        return isPolicyAlreadyExists;
    }

    public void setIsPolicyAlreadyExists(Boolean isPolicyAlreadyExists) {
        this.isPolicyAlreadyExists = isPolicyAlreadyExists;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a DistributeError.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DistributeError distributeError = (DistributeError) o;
        return Objects.equals(this.switchId, distributeError.switchId) &&
                Objects.equals(this.failureReason, distributeError.failureReason) &&
                Objects.equals(this.isPolicyAlreadyExists, distributeError.isPolicyAlreadyExists);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal errors always get equal
        // hashes.
        return Objects.hash(switchId, failureReason, isPolicyAlreadyExists);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DistributeError {\n");

        sb.append("    switchId: ").append(toIndentedString(switchId)).append("\n");
        sb.append("    failureReason: ").append(toIndentedString(failureReason)).append("\n");
        sb.append("    isPolicyAlreadyExists: ").append(toIndentedString(isPolicyAlreadyExists)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returns "null" for an unset field instead of throwing a NullPointerException.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
