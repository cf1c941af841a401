/*
 * Holds the query for a paged event search. It covers paging by start index and page size, a
 * severity group, a time window given through start and end times and a named scope string, a
 * network scope, and a sort field and order. It also holds filter lists of violation categories,
 * port GUIDs and switch GUIDs, plus three search-after values. Every property has a fluent method
 * that assigns the value and returns this, along with a getter and setter, and each list also has
 * an add method that appends to the list held at that moment. Values are stored exactly as given,
 * without validation or cross-field checks, and equals, hashCode and toString read all fifteen
 * fields.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Defines the event search criteria like time duration, network scope, sort by field, and sort order. Result set controlling options like start event index, and results display page size.
 */

@ApiModel(description = "Defines the event search criteria like time duration, network scope, sort by field, and sort order. Result set controlling options like start event index, and results display page size.")
public class MapsEventCriteria implements Serializable {

    /**
     * The paging fields default to null rather than a number, so an unset page size stays null
     * here; this class does not apply the default of 100 that its getter mentions.
     */
    @JsonProperty("startIndex")
    private Integer startIndex = null;

    @JsonProperty("pageSize")
    private Integer pageSize = null;

    @JsonProperty("severityGroup")
    private SeverityGroup severityGroup = null;

    /**
     * Both times are Long values that the class never compares: a start after the end, or a span
     * longer than the limit described on getEndTime, is stored without complaint.
     */
    @JsonProperty("startTime")
    private Long startTime = null;

    @JsonProperty("endTime")
    private Long endTime = null;

    /**
     * A free String, so a misspelled scope name is kept as is. Nothing here matches it against the
     * listed values or decides which one wins when it and startTime/endTime are both set.
     */
    @JsonProperty("timeScope")
    private String timeScope = null;

    /**
     * Holds a whole NetworkScopeDetails object rather than a scalar key, and equals compares it
     * through that type's own equals.
     */
    @JsonProperty("networkScopeId")
    private NetworkScopeDetails networkScopeId = null;

    @JsonProperty("orderBy")
    private SortableFieldMaps orderBy = null;

    @JsonProperty("sortOrder")
    private SortOrder sortOrder = null;

    /**
     * The three filter lists start empty and mutable, so the add methods work on a fresh instance
     * and the getters return an empty list rather than null.
     */
    @JsonProperty("violationCategory")
    private List<ViolationCategory> violationCategory = new ArrayList<>();

    @JsonProperty("portGuids")
    private List<String> portGuids = new ArrayList<>();

    @JsonProperty("productGuids")
    private List<String> productGuids = new ArrayList<>();

    /**
     * The three search-after fields are independent nullable values; nothing in this class sets
     * one from another or requires them to be supplied together.
     */
    @JsonProperty("searchAfterValue")
    private String searchAfterValue = null;

    @JsonProperty("searchAfterId")
    private String searchAfterId = null;

    @JsonProperty("searchAfterTime")
    private Long searchAfterTime = null;

    /**
     * Example: new MapsEventCriteria().startIndex(0).pageSize(100).sortOrder(order) chains three
     * assignments and leaves every other field at its default.
     */
    public MapsEventCriteria startIndex(Integer startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    /**
     * Indicates the start index of results set.
     *
     * @return startIndex
     **/
    @ApiModelProperty(value = "Indicates the start index of results set.")
    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * Any Integer is accepted, including zero, a negative number or null; the class does not clamp
     * the page size.
     */
    public MapsEventCriteria pageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Results set Page Size. Default is 100 events
     *
     * @return pageSize
     **/
    @ApiModelProperty(value = "Results set Page Size. Default is 100 events")
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public MapsEventCriteria severityGroup(SeverityGroup severityGroup) {
        // severityGroup, orderBy and sortOrder are held by reference as given and default to null,
        // so equals treats two unset criteria as matching on them.
        this.severityGroup = severityGroup;
        return this;
    }

    /**
     * Get severityGroup
     *
     * @return severityGroup
     **/
    @ApiModelProperty(value = "")
    public SeverityGroup getSeverityGroup() {
        return severityGroup;
    }

    public void setSeverityGroup(SeverityGroup severityGroup) {
        this.severityGroup = severityGroup;
    }

    public MapsEventCriteria startTime(Long startTime) {
        // Passing null returns the field to its unset default; no range is checked.
        this.startTime = startTime;
        return this;
    }

    /**
     * Start time of the Events occured. Use this field to specify custom start time for events.
     *
     * @return startTime
     **/
    @ApiModelProperty(value = "Start time of the Events occured. Use this field to specify custom start time for events.")
    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public MapsEventCriteria endTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * End time of the Events occured. Use this field to specify custom end time for events. The max time duration between start and end times can't be more than 30 days.
     *
     * @return endTime
     **/
    @ApiModelProperty(value = "End time of the Events occured. Use this field to specify custom end time for events. The max time duration between start and end times can't be more than 30 days.")
    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public MapsEventCriteria timeScope(String timeScope) {
        this.timeScope = timeScope;
        return this;
    }

    /**
     * Time scope is last 30 min to last 30 days. Use one of the hardcoded time scope strings set value. Values THIRTY_MINUTES, ONE_HOUR, SIX_HOURS,TWELVE_HOURS, ONE_DAY,THREE_DAYS,ONE_WEEK, or ONE_MONTH.
     *
     * @return timeScope
     **/
    @ApiModelProperty(value = "Time scope is last 30 min to last 30 days. Use one of the hardcoded time scope strings set value. Values THIRTY_MINUTES, ONE_HOUR, SIX_HOURS,TWELVE_HOURS, ONE_DAY,THREE_DAYS,ONE_WEEK, or ONE_MONTH.")
    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public MapsEventCriteria networkScopeId(NetworkScopeDetails networkScopeId) {
        // Stores the caller's NetworkScopeDetails object itself, so later changes made to that
        // object show up here.
        this.networkScopeId = networkScopeId;
        return this;
    }

    /**
     * Get networkScopeId
     *
     * @return networkScopeId
     **/
    @ApiModelProperty(value = "")
    public NetworkScopeDetails getNetworkScopeId() {
        return networkScopeId;
    }

    public void setNetworkScopeId(NetworkScopeDetails networkScopeId) {
        this.networkScopeId = networkScopeId;
    }

    public MapsEventCriteria orderBy(SortableFieldMaps orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * Get orderBy
     *
     * @return orderBy
     **/
    @ApiModelProperty(value = "")
    public SortableFieldMaps getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(SortableFieldMaps orderBy) {
        this.orderBy = orderBy;
    }

    public MapsEventCriteria sortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * Get sortOrder
     *
     * @return sortOrder
     **/
    @ApiModelProperty(value = "")
    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public MapsEventCriteria violationCategory(List<ViolationCategory> violationCategory) {
        // Keeps the caller's list reference rather than a copy, so later edits to that list alter
        // this criteria and its hash code.
        this.violationCategory = violationCategory;
        return this;
    }

    public MapsEventCriteria addViolationCategoryItem(ViolationCategory violationCategoryItem) {
        // Appends to the list held now. After violationCategory(null) or
        // setViolationCategory(null) this throws NullPointerException, and after an unmodifiable
        // list such as List.of(...) it throws UnsupportedOperationException.
        this.violationCategory.add(violationCategoryItem);
        return this;
    }

    /**
     * Violation category of the event.
     *
     * @return violationCategory
     **/
    @ApiModelProperty(value = "Violation category of the event.")
    public List<ViolationCategory> getViolationCategory() {
        // Returns the live list, so a caller that adds to it changes this object; getPortGuids and
        // getProductGuids behave the same way.
        return violationCategory;
    }

    public void setViolationCategory(List<ViolationCategory> violationCategory) {
        this.violationCategory = violationCategory;
    }

    public MapsEventCriteria portGuids(List<String> portGuids) {
        this.portGuids = portGuids;
        return this;
    }

    public MapsEventCriteria addPortGuidsItem(String portGuidsItem) {
        // Duplicates are not filtered: adding the same GUID twice leaves two equal entries, and
        // the list keeps insertion order.
        this.portGuids.add(portGuidsItem);
        return this;
    }

    /**
     * A list of port UUIDs.
     *
     * @return portGuids
     **/
    @ApiModelProperty(value = "A list of port UUIDs.")
    public List<String> getPortGuids() {
        return portGuids;
    }

    public void setPortGuids(List<String> portGuids) {
        this.portGuids = portGuids;
    }

    public MapsEventCriteria productGuids(List<String> productGuids) {
        this.productGuids = productGuids;
        return this;
    }

    public MapsEventCriteria addProductGuidsItem(String productGuidsItem) {
        // The held productGuids list has the same non-null, modifiable precondition as
        // addViolationCategoryItem.
        this.productGuids.add(productGuidsItem);
        return this;
    }

    /**
     * A list of switch UUIDs.
     *
     * @return productGuids
     **/
    @ApiModelProperty(value = "A list of switch UUIDs.")
    public List<String> getProductGuids() {
        return productGuids;
    }

    public void setProductGuids(List<String> productGuids) {
        this.productGuids = productGuids;
    }

    public MapsEventCriteria searchAfterValue(String searchAfterValue) {
        this.searchAfterValue = searchAfterValue;
        return this;
    }

    /**
     * Search after specified feild value.
     *
     * @return searchAfterValue
     **/
    @ApiModelProperty(value = "Search after specified feild value.")
    public String getSearchAfterValue() {
        return searchAfterValue;
    }

    public void setSearchAfterValue(String searchAfterValue) {
        this.searchAfterValue = searchAfterValue;
    }

    public MapsEventCriteria searchAfterId(String searchAfterId) {
        this.searchAfterId = searchAfterId;
        return this;
    }

    /**
     * Search after specified event id.
     *
     * @return searchAfterId
     **/
    @ApiModelProperty(value = "Search after specified event id.")
    public String getSearchAfterId() {
        return searchAfterId;
    }

    public void setSearchAfterId(String searchAfterId) {
        this.searchAfterId = searchAfterId;
    }

    public MapsEventCriteria searchAfterTime(Long searchAfterTime) {
        // Stored apart from searchAfterValue and searchAfterId; setting this one leaves the other
        // two untouched.
        this.searchAfterTime = searchAfterTime;
        return this;
    }

    /**
     * Last occurred time for the specified field value.
     *
     * @return searchAfterTime
     **/
    @ApiModelProperty(value = "Last occurred time for the specified field value.")
    public Long getSearchAfterTime() {
        return searchAfterTime;
    }

    public void setSearchAfterTime(Long searchAfterTime) {
        this.searchAfterTime = searchAfterTime;
    }

    /**
     * Field-by-field value equality across all fifteen fields. The getClass check makes a subclass
     * instance unequal even when its values match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MapsEventCriteria mapsEventCriteria = (MapsEventCriteria) o;
        // Lists compare in order through List.equals, so portGuids [a, b] and [b, a] make two
        // otherwise identical criteria unequal; a null list and an empty one also differ.
        return Objects.equals(this.startIndex, mapsEventCriteria.startIndex) &&
                Objects.equals(this.pageSize, mapsEventCriteria.pageSize) &&
                Objects.equals(this.severityGroup, mapsEventCriteria.severityGroup) &&
                Objects.equals(this.startTime, mapsEventCriteria.startTime) &&
                Objects.equals(this.endTime, mapsEventCriteria.endTime) &&
                Objects.equals(this.timeScope, mapsEventCriteria.timeScope) &&
                Objects.equals(this.networkScopeId, mapsEventCriteria.networkScopeId) &&
                Objects.equals(this.orderBy, mapsEventCriteria.orderBy) &&
                Objects.equals(this.sortOrder, mapsEventCriteria.sortOrder) &&
                Objects.equals(this.violationCategory, mapsEventCriteria.violationCategory) &&
                Objects.equals(this.portGuids, mapsEventCriteria.portGuids) &&
                Objects.equals(this.productGuids, mapsEventCriteria.productGuids) &&
                Objects.equals(this.searchAfterValue, mapsEventCriteria.searchAfterValue) &&
                Objects.equals(this.searchAfterId, mapsEventCriteria.searchAfterId) &&
                Objects.equals(this.searchAfterTime, mapsEventCriteria.searchAfterTime);
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so equal criteria share a hash
        // code. List contents feed the hash, so adding a GUID to a criteria already used as a
        // HashMap key changes its hash, and the map can no longer find it.
        return Objects.hash(startIndex, pageSize, severityGroup, startTime, endTime, timeScope, networkScopeId, orderBy, sortOrder, violationCategory, portGuids, productGuids, searchAfterValue, searchAfterId, searchAfterTime);
    }


    @Override
    public String toString() {
        // Produces one "name: value" line per field in declaration order, wrapped in "class
        // MapsEventCriteria {" and a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class MapsEventCriteria {\n");

        sb.append("    startIndex: ").append(toIndentedString(startIndex)).append("\n");
        sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
        sb.append("    severityGroup: ").append(toIndentedString(severityGroup)).append("\n");
        sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
        sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
        sb.append("    timeScope: ").append(toIndentedString(timeScope)).append("\n");
        // networkScopeId and the other object fields print through their own toString, and
        // toIndentedString indents any line breaks in that text one level deeper.
        sb.append("    networkScopeId: ").append(toIndentedString(networkScopeId)).append("\n");
        sb.append("    orderBy: ").append(toIndentedString(orderBy)).append("\n");
        sb.append("    sortOrder: ").append(toIndentedString(sortOrder)).append("\n");
        // Lists print through the list's toString, such as [a, b]; an empty list prints as [] and
        // a null one as null.
        sb.append("    violationCategory: ").append(toIndentedString(violationCategory)).append("\n");
        sb.append("    portGuids: ").append(toIndentedString(portGuids)).append("\n");
        sb.append("    productGuids: ").append(toIndentedString(productGuids)).append("\n");
        sb.append("    searchAfterValue: ").append(toIndentedString(searchAfterValue)).append("\n");
        sb.append("    searchAfterId: ").append(toIndentedString(searchAfterId)).append("\n");
        sb.append("    searchAfterTime: ").append(toIndentedString(searchAfterTime)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field becomes the text null, so toString still works when every optional field is
        // unset.
        if (o == null) {
            return "null";
        }
        // Each newline in the value's text gains four spaces after it, so "x\ny" becomes "x\n
        // y" and nested blocks sit inside the outer braces; the first line is left for the
        // caller's prefix.
        return o.toString().replace("\n", "\n    ");
    }
}
