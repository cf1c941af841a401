/*
 * Holds descriptive fabric settings as seven nullable strings and four Boolean flags, each with a
 * getter, a void setter and a fluent method that returns this for chaining. equals, hashCode and
 * toString all walk the same eleven fields in the same order, with toIndentedString formatting
 * each value for printing. Nothing in the class ties a flag to its matching string. For example,
 * isFabricNameEmpty can be true while fabricName holds text, so keeping such pairs consistent is
 * up to the caller.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * FabricDetails
 */
public class FabricDetails {
    /**
     * The seven string fields start as null while the four Boolean flags below start as false, so
     * a fresh object reports false for every flag but null for every string.
     */
    private String fabricName = null;
    private String fabricDecription = null;
    private String fabricTags = null;
    private String tracking = null;
    private String monitoring = null;
    private String contact = null;
    private String location = null;
    /**
     * Declared as Boolean rather than boolean, so a setter can still store null, and a caller that
     * unboxes getIsFabricNameEmpty() in a condition then throws NullPointerException.
     */
    private Boolean isFabricNameEmpty = false;
    private Boolean isFabricTagsEmpty = false;
    private Boolean isFabricDescriptionEmpty = false;
    /**
     * raiseEvent is stored, compared and printed like the other flags; nothing in this class acts
     * on its value.
     */
    private Boolean raiseEvent = false;

    /**
     * Get fabricName
     *
     * @return fabricName
     **/
    @ApiModelProperty(value = "")
    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    /**
     * Fluent counterpart of setFabricName; both write the same field, so mixing them on one object
     * keeps whichever value was written last.
     */
    public FabricDetails fabricName(String fabricName) {
        this.fabricName = fabricName;
        return this;
    }

    /**
     * Get fabricDecription
     *
     * @return fabricDecription
     **/
    @ApiModelProperty(value = "")
    public String getFabricDecription() {
        return fabricDecription;
    }

    /**
     * Bean introspection derives the property name fabricDecription from these accessors, which
     * differs from the spelling used in isFabricDescriptionEmpty.
     */
    public void setFabricDecription(String fabricDecription) {
        this.fabricDecription = fabricDecription;
    }

    public FabricDetails fabricDecription(String fabricDecription) {
        this.fabricDecription = fabricDecription;
        return this;
    }

    /**
     * Get fabricTags
     *
     * @return fabricTags
     **/
    @ApiModelProperty(value = "")
    public String getFabricTags() {
        return fabricTags;
    }

    public void setFabricTags(String fabricTags) {
        this.fabricTags = fabricTags;
    }

    public FabricDetails fabricTags(String fabricTags) {
        this.fabricTags = fabricTags;
        return this;
    }

    /**
     * Get tracking
     *
     * @return tracking
     **/
    @ApiModelProperty(value = "")
    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public FabricDetails tracking(String tracking) {
        this.tracking = tracking;
        return this;
    }

    /**
     * Get monitoring
     *
     * @return monitoring
     **/
    @ApiModelProperty(value = "")
    public String getMonitoring() {
        return monitoring;
    }

    public void setMonitoring(String monitoring) {
        this.monitoring = monitoring;
    }

    public FabricDetails monitoring(String monitoring) {
        this.monitoring = monitoring;
        return this;
    }

    /**
     * Get contact
     *
     * @return contact
     **/
    @ApiModelProperty(value = "")
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public FabricDetails contact(String contact) {
        this.contact = contact;
        return this;
    }

    /**
     * Get location
     *
     * @return location
     **/
    @ApiModelProperty(value = "")
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public FabricDetails location(String location) {
        this.location = location;
        return this;
    }

    /**
     * Get isFabricNameEmpty
     *
     * @return isFabricNameEmpty
     **/
    @ApiModelProperty(value = "")
    public Boolean getIsFabricNameEmpty() {
        return isFabricNameEmpty;
    }

    public void setIsFabricNameEmpty(Boolean isFabricNameEmpty) {
        this.isFabricNameEmpty = isFabricNameEmpty;
    }

    public FabricDetails isFabricNameEmpty(Boolean isFabricNameEmpty) {
        this.isFabricNameEmpty = isFabricNameEmpty;
        return this;
    }

    /**
     * Get isFabricTagsEmpty
     *
     * @return isFabricTagsEmpty
     **/
    @ApiModelProperty(value = "")
    public Boolean getIsFabricTagsEmpty() {
        return isFabricTagsEmpty;
    }

    public void setIsFabricTagsEmpty(Boolean isFabricTagsEmpty) {
        this.isFabricTagsEmpty = isFabricTagsEmpty;
    }

    public FabricDetails isFabricTagsEmpty(Boolean isFabricTagsEmpty) {
        this.isFabricTagsEmpty = isFabricTagsEmpty;
        return this;
    }

    /**
     * Get isFabricDescriptionEmpty
     *
     * @return isFabricDescriptionEmpty
     **/
    @ApiModelProperty(value = "")
    public Boolean getIsFabricDescriptionEmpty() {
        return isFabricDescriptionEmpty;
    }

    public void setIsFabricDescriptionEmpty(Boolean isFabricDescriptionEmpty) {
        this.isFabricDescriptionEmpty = isFabricDescriptionEmpty;
    }

    public FabricDetails isFabricDescriptionEmpty(Boolean isFabricDescriptionEmpty) {
        this.isFabricDescriptionEmpty = isFabricDescriptionEmpty;
        return this;
    }

    /**
     * Get raiseEvent
     *
     * @return raiseEvent
     **/
    @ApiModelProperty(value = "")
    public Boolean getRaiseEvent() {
        return raiseEvent;
    }

    public void setRaiseEvent(Boolean raiseEvent) {
        this.raiseEvent = raiseEvent;
    }

    public FabricDetails raiseEvent(Boolean raiseEvent) {
        this.raiseEvent = raiseEvent;
        return this;
    }


    /**
     * Equality needs the same runtime class and all eleven fields equal by Objects.equals; a flag
     * left at its default false does not equal one explicitly set to null.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FabricDetails fabricDetails = (FabricDetails) o;
        return Objects.equals(this.fabricName, fabricDetails.fabricName) &&
                Objects.equals(this.fabricDecription, fabricDetails.fabricDecription) &&
                Objects.equals(this.fabricTags, fabricDetails.fabricTags) &&
                Objects.equals(this.tracking, fabricDetails.tracking) &&
                Objects.equals(this.monitoring, fabricDetails.monitoring) &&
                Objects.equals(this.contact, fabricDetails.contact) &&
                Objects.equals(this.location, fabricDetails.location) &&
                Objects.equals(this.isFabricNameEmpty, fabricDetails.isFabricNameEmpty) &&
                Objects.equals(this.isFabricTagsEmpty, fabricDetails.isFabricTagsEmpty) &&
                Objects.equals(this.isFabricDescriptionEmpty, fabricDetails.isFabricDescriptionEmpty) &&
                Objects.equals(this.raiseEvent, fabricDetails.raiseEvent);
    }

    /**
     * Uses the same eleven fields as equals so equal objects hash alike. Changing a field after
     * using the object as a hash key leaves it under its old hash, where lookups no longer find
     * it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(fabricName, fabricDecription, fabricTags, tracking, monitoring, contact, location, isFabricNameEmpty, isFabricTagsEmpty, isFabricDescriptionEmpty, raiseEvent);
    }

    /**
     * Prints a header, then one indented "name: value" line per field, then a closing brace;
     * Boolean flags appear as true, false or null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FabricDetails {\n");

        sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
        sb.append("    fabricDecription: ").append(toIndentedString(fabricDecription)).append("\n");
        sb.append("    fabricTags: ").append(toIndentedString(fabricTags)).append("\n");
        sb.append("    tracking: ").append(toIndentedString(tracking)).append("\n");
        sb.append("    monitoring: ").append(toIndentedString(monitoring)).append("\n");
        sb.append("    contact: ").append(toIndentedString(contact)).append("\n");
        sb.append("    location: ").append(toIndentedString(location)).append("\n");
        sb.append("    isFabricNameEmpty: ").append(toIndentedString(isFabricNameEmpty)).append("\n");
        sb.append("    isFabricTagsEmpty: ").append(toIndentedString(isFabricTagsEmpty)).append("\n");
        sb.append("    isFabricDescriptionEmpty: ").append(toIndentedString(isFabricDescriptionEmpty)).append("\n");
        sb.append("    raiseEvent: ").append(toIndentedString(raiseEvent)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returns the text null for a missing value rather than dereferencing it.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each newline so a nested multi-line value stays indented under
        // its field label.
        return o.toString().replace("\n", "\n    ");
    }
}
