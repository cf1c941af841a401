/*
 * Holds one context record that Jackson reads from and writes to a JSON object, with each field
 * tied to the key named in its @JsonProperty annotation. The scalar fields start as null and stay
 * null until a setter, a chained method or the JSON gives them a value. The two string lists start
 * empty, so their add methods work on a fresh object. Each field has a plain setter and a
 * same-named method that sets it and returns this, so calls can be chained. equals, hashCode and
 * toString all read the same twelve fields.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * DefinitionCustomization holds one of these as its context and a list of them as
 * navigatedContexts, so its equals, hashCode and toString call into the methods below.
 */
public class ContextIdentifier {
    @JsonProperty("contextTypeId")
    private Integer contextTypeId = null;

    @JsonProperty("contextId")
    private String contextId = null;

    @JsonProperty("contextName")
    private String contextName = null;

    @JsonProperty("parentId")
    private String parentId = null;

    @JsonProperty("entityTypeId")
    private Integer entityTypeId = null;

    @JsonProperty("entityId")
    private String entityId = null;

    /**
     * Boxed Boolean rather than boolean, so a missing key leaves null, which is kept apart from
     * false in equals and printed as null.
     */
    @JsonProperty("isPortLevel")
    private Boolean isPortLevel = null;

    /**
     * Starts as an empty ArrayList rather than null so addEntityIdsItem can append at once; if
     * setEntityIds or entityIds is given null, the next addEntityIdsItem throws
     * NullPointerException.
     */
    @JsonProperty("entityIds")
    private List<String> entityIds = new ArrayList<String>();

    @JsonProperty("isDeviceOnly")
    private Boolean isDeviceOnly = null;

    @JsonProperty("portLevelEntityIds")
    private List<String> portLevelEntityIds = new ArrayList<String>();

    /**
     * Neither batch size has a range check here; zero, negative numbers and null are all stored
     * exactly as given.
     */
    @JsonProperty("hostBatchSize")
    private Integer hostBatchSize = null;

    @JsonProperty("storageBatchSize")
    private Integer storageBatchSize = null;

    /**
     * Get contextTypeId
     * @return contextTypeId
     **/
    @ApiModelProperty(value = "")
    public Integer getContextTypeId() {
        return contextTypeId;
    }

    public void setContextTypeId(Integer contextTypeId) {
        this.contextTypeId = contextTypeId;
    }

    /**
     * Does the same assignment as setContextTypeId but returns this, so new
     * ContextIdentifier().contextTypeId(3).contextId("a") sets both fields on the same object.
     */
    public ContextIdentifier contextTypeId(Integer contextTypeId) {
        this.contextTypeId = contextTypeId;
        return this;
    }

    /**
     * Get contextId
     * @return contextId
     **/
    @ApiModelProperty(value = "")
    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public ContextIdentifier contextId(String contextId) {
        this.contextId = contextId;
        return this;
    }

    /**
     * Get contextName
     * @return contextName
     **/
    @ApiModelProperty(value = "")
    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public ContextIdentifier contextName(String contextName) {
        this.contextName = contextName;
        return this;
    }

    /**
     * Get parentId
     * @return parentId
     **/
    @ApiModelProperty(value = "")
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public ContextIdentifier parentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    /**
     * Get entityTypeId
     * @return entityTypeId
     **/
    @ApiModelProperty(value = "")
    public Integer getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(Integer entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public ContextIdentifier entityTypeId(Integer entityTypeId) {
        this.entityTypeId = entityTypeId;
        return this;
    }

    /**
     * Get entityId
     * @return entityId
     **/
    @ApiModelProperty(value = "")
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public ContextIdentifier entityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    /**
     * Get isPortLevel
     * @return isPortLevel
     **/
    @ApiModelProperty(value = "")
    public Boolean getIsPortLevel() {
        return isPortLevel;
    }

    public void setIsPortLevel(Boolean isPortLevel) {
        this.isPortLevel = isPortLevel;
    }

    public ContextIdentifier isPortLevel(Boolean isPortLevel) {
        this.isPortLevel = isPortLevel;
        return this;
    }

    /**
     * Get entityIds
     * @return entityIds
     **/
    @ApiModelProperty(value = "")
    public List<String> getEntityIds() {
        // Returns the live list, not a copy, so a caller that adds to or clears it changes this
        // object, its equals result and its hashCode.
        return entityIds;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here. If the list passed in is unmodifiable, addEntityIdsItem throws
     * UnsupportedOperationException.
     */
    public void setEntityIds(List<String> entityIds) {
        this.entityIds = entityIds;
    }

    public ContextIdentifier entityIds(List<String> entityIds) {
        this.entityIds = entityIds;
        return this;
    }

    /**
     * Appends to whatever list entityIds refers to at that moment, keeping duplicates and call
     * order; e.g. adding "a", "a", "b" leaves three elements in that order.
     */
    public ContextIdentifier addEntityIdsItem(String entityIdsItem) {
        entityIds.add(entityIdsItem);
        return this;
    }

    /**
     * Get isDeviceOnly
     * @return isDeviceOnly
     **/
    @ApiModelProperty(value = "")
    public Boolean getIsDeviceOnly() {
        return isDeviceOnly;
    }

    public void setIsDeviceOnly(Boolean isDeviceOnly) {
        this.isDeviceOnly = isDeviceOnly;
    }

    public ContextIdentifier isDeviceOnly(Boolean isDeviceOnly) {
        this.isDeviceOnly = isDeviceOnly;
        return this;
    }

    /**
     * Get portLevelEntityIds
     * @return portLevelEntityIds
     **/
    @ApiModelProperty(value = "")
    public List<String> getPortLevelEntityIds() {
        return portLevelEntityIds;
    }

    public void setPortLevelEntityIds(List<String> portLevelEntityIds) {
        this.portLevelEntityIds = portLevelEntityIds;
    }

    public ContextIdentifier portLevelEntityIds(List<String> portLevelEntityIds) {
        this.portLevelEntityIds = portLevelEntityIds;
        return this;
    }

    /**
     * Works like addEntityIdsItem but on portLevelEntityIds; the two lists are separate, so adding
     * here never changes entityIds.
     */
    public ContextIdentifier addPortLevelEntityIdsItem(String portLevelEntityIdsItem) {
        portLevelEntityIds.add(portLevelEntityIdsItem);
        return this;
    }

    /**
     * Get hostBatchSize
     * @return hostBatchSize
     **/
    @ApiModelProperty(value = "")
    public Integer getHostBatchSize() {
        return hostBatchSize;
    }

    public void setHostBatchSize(Integer hostBatchSize) {
        this.hostBatchSize = hostBatchSize;
    }

    public ContextIdentifier hostBatchSize(Integer hostBatchSize) {
        this.hostBatchSize = hostBatchSize;
        return this;
    }

    /**
     * Get storageBatchSize
     * @return storageBatchSize
     **/
    @ApiModelProperty(value = "")
    public Integer getStorageBatchSize() {
        return storageBatchSize;
    }

    public void setStorageBatchSize(Integer storageBatchSize) {
        this.storageBatchSize = storageBatchSize;
    }

    public ContextIdentifier storageBatchSize(Integer storageBatchSize) {
        this.storageBatchSize = storageBatchSize;
        return this;
    }


    /**
     * The getClass test makes an instance of any subclass unequal to a plain ContextIdentifier.
     * Objects.equals treats two nulls as equal. The lists compare element by element in order, so
     * ["a","b"] and ["b","a"] differ.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ContextIdentifier contextIdentifier = (ContextIdentifier) o;
        return Objects.equals(this.contextTypeId, contextIdentifier.contextTypeId) &&
            Objects.equals(this.contextId, contextIdentifier.contextId) &&
            Objects.equals(this.contextName, contextIdentifier.contextName) &&
            Objects.equals(this.parentId, contextIdentifier.parentId) &&
            Objects.equals(this.entityTypeId, contextIdentifier.entityTypeId) &&
            Objects.equals(this.entityId, contextIdentifier.entityId) &&
            Objects.equals(this.isPortLevel, contextIdentifier.isPortLevel) &&
            Objects.equals(this.entityIds, contextIdentifier.entityIds) &&
            Objects.equals(this.isDeviceOnly, contextIdentifier.isDeviceOnly) &&
            Objects.equals(this.portLevelEntityIds, contextIdentifier.portLevelEntityIds) &&
            Objects.equals(this.hostBatchSize, contextIdentifier.hostBatchSize) &&
            Objects.equals(this.storageBatchSize, contextIdentifier.storageBatchSize);
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal objects get equal hashes. Every
     * field can change, so altering one after the object is put in a HashSet or used as a HashMap
     * key leaves it under its old hash, and lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(contextTypeId, contextId, contextName, parentId, entityTypeId, entityId, isPortLevel, entityIds, isDeviceOnly, portLevelEntityIds, hostBatchSize, storageBatchSize);
    }


    /**
     * Writes one "name: value" line per field inside "class ContextIdentifier { ... }". The output
     * is not JSON, and a null field prints as the word null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ContextIdentifier {\n");
        
        sb.append("    contextTypeId: ").append(toIndentedString(contextTypeId)).append("\n");
        sb.append("    contextId: ").append(toIndentedString(contextId)).append("\n");
        sb.append("    contextName: ").append(toIndentedString(contextName)).append("\n");
        sb.append("    parentId: ").append(toIndentedString(parentId)).append("\n");
        sb.append("    entityTypeId: ").append(toIndentedString(entityTypeId)).append("\n");
        sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
        sb.append("    isPortLevel: ").append(toIndentedString(isPortLevel)).append("\n");
        sb.append("    entityIds: ").append(toIndentedString(entityIds)).append("\n");
        sb.append("    isDeviceOnly: ").append(toIndentedString(isDeviceOnly)).append("\n");
        sb.append("    portLevelEntityIds: ").append(toIndentedString(portLevelEntityIds)).append("\n");
        sb.append("    hostBatchSize: ").append(toIndentedString(hostBatchSize)).append("\n");
        sb.append("    storageBatchSize: ").append(toIndentedString(storageBatchSize)).append("\n");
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
        // Example: a nested value whose toString is "class X {\n    a: 1\n}" becomes "class X {\n
        // a: 1\n    }", so its inner lines sit four spaces deeper than the label before it; a
        // one-line value such as "[a, b]" passes through unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
