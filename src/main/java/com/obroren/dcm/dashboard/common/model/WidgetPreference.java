/*
 * WidgetPreference holds one dashboard widget's settings as a mutable bean whose fields map to
 * JSON keys of the same names through Jackson annotations. Callers fill it through fluent methods
 * that return this for chaining, through plain setters, or through add*Item methods for the list
 * fields. Every list field starts as an empty ArrayList, so the add*Item methods work on a fresh
 * instance until that list is replaced. The three nested enums turn into their string value when
 * written and are parsed back by fromValue, which yields null for unknown text. equals, hashCode
 * and toString all cover the same sixteen fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.obroren.dcm.common.NetworkScope;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * When an instance is written with Java serialization, the ViewMode, TimeScope, NetworkScope,
 * Filter and DistributionRangeBucket values it holds are written too.
 */
public class WidgetPreference implements Serializable{

    /**
     * Defaults to null, like every scalar field here, so a missing JSON key leaves it null rather
     * than zero.
     */
    @JsonProperty("instanceId")
    private Integer instanceId = null;

    @JsonProperty("widgetId")
    private Integer widgetId = null;

    /**
     * Starts as an empty list so addMeasureIdsItem can append at once; after measureIds(null) or
     * setMeasureIds(null), that append throws NullPointerException.
     */
    @JsonProperty("measureIds")
    private List<Integer> measureIds = new ArrayList<Integer>();

    /**
     * The JSON key keeps the same mixed case as the field, "topNlimit", so a client sending
     * "topNLimit" would not fill it.
     */
    @JsonProperty("topNlimit")
    private Integer topNlimit = null;

    /**
     * Aggregation Type for the widget - MAX/AVG/SUM
     */
    public enum AggregationTypeEnum {

        /**
         * Each constant's value string equals its name, so AVG is written and read as "AVG".
         */
        AVG("AVG"),
        MAX("MAX"),
        SUM("SUM");

        private String value;
        private AggregationTypeEnum(String value) {
            this.value = value;
        }
        @Override
        @JsonValue
        public String toString() {
            return String.valueOf(value);
        }
        /**
         * Jackson calls this to parse the JSON string; it scans all constants in declaration order
         * and returns the first exact match, so "SUM" gives SUM while "sum" or an unknown word
         * gives null instead of an error.
         */
        @JsonCreator
        public static AggregationTypeEnum fromValue(String text) {
            for (AggregationTypeEnum b : AggregationTypeEnum.values()) {
                // The comparison is case-sensitive, and a null text never matches, so
                // fromValue(null) falls through to the null return.
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }
    /**
     * Stays null when the client sends no aggregation type or an unrecognised one.
     */
    @JsonProperty("aggregationType")
    private AggregationTypeEnum aggregationType = null;

    /**
     * Additional Criteria MODEL, VERSION, CATEGORY
     */
    public enum ProductCriteriaEnum {

        /**
         * Same string-per-constant pattern as AggregationTypeEnum; this CATEGORY is a different
         * type from SummaryCriteriaEnum.CATEGORY, so the two never compare equal.
         */
        MODEL("MODEL"),
        VERSION("VERSION"),
        CATEGORY("CATEGORY");

        private String value;
        private ProductCriteriaEnum(String value) {
            this.value = value;
        }
        @Override
        @JsonValue
        public String toString() {
            return String.valueOf(value);
        }
        /**
         * Unknown or differently cased text, for example "Model", returns null rather than
         * throwing.
         */
        @JsonCreator
        public static ProductCriteriaEnum fromValue(String text) {
            for (ProductCriteriaEnum b : ProductCriteriaEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }
    @JsonProperty("productCriteria")
    private ProductCriteriaEnum productCriteria = null;

    /**
     * Additional Criteria for fetching widget details
     */
    public enum SummaryCriteriaEnum {

        /**
         * Four grouping choices, each written to JSON as its own name, for example FABRIC as
         * "FABRIC".
         */
        SEVERITY("SEVERITY"),
        CATEGORY("CATEGORY"),
        FABRIC("FABRIC"),
        SWITCH("SWITCH");

        private String value;
        private SummaryCriteriaEnum(String value) {
            this.value = value;
        }
        @Override
        @JsonValue
        public String toString() {
            return String.valueOf(value);
        }
        /**
         * Returns null for text that matches no constant, so summaryCriteria deserializes as null
         * in that case.
         */
        @JsonCreator
        public static SummaryCriteriaEnum fromValue(String text) {
            for (SummaryCriteriaEnum b : SummaryCriteriaEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }
    @JsonProperty("summaryCriteria")
    private SummaryCriteriaEnum summaryCriteria = null;

    @JsonProperty("viewMode")
    private ViewMode viewMode = null;

    @JsonProperty("timeScope")
    private TimeScope timeScope = null;

    @JsonProperty("networkScope")
    private NetworkScope networkScope = null;

    /**
     * Empty by default, so addCollectionIdsItem works on a new instance.
     */
    @JsonProperty("collectionIds")
    private List<Integer> collectionIds = new ArrayList<Integer>();

    @JsonProperty("filterIds")
    private List<Integer> filterIds = new ArrayList<Integer>();

    /**
     * A single Filter object, held alongside the id list filterIds; nothing here links or checks
     * the two against each other.
     */
    @JsonProperty("filterDefinitions")
    private Filter filterDefinitions = null;

    @JsonProperty("portType")
    private Integer portType = null;

    /**
     * Empty by default; the five-element cap on this list is declared on its getter, not here.
     */
    @JsonProperty("distributionRangeBuckets")
    private List<DistributionRangeBucket> distributionRangeBuckets = new ArrayList<DistributionRangeBucket>();

    @JsonProperty("localScope")
    private List<String> localScope = new ArrayList<String>();

    /**
     * Fluent form of setInstanceId: assigns the value and returns this so calls can chain, for
     * example new WidgetPreference().widgetId(3).topNlimit(10).
     */
    public WidgetPreference instanceId(Integer instanceId) {
        this.instanceId = instanceId;
        return this;
    }

    /**
     * Unique identifier for the widget instance | Required if same widget is placed multiple times in the view
     * @return instanceId
     */
    @ApiModelProperty(value = "Unique identifier for the widget instance | Required if same widget is placed multiple times in the view")


    public Integer getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    public WidgetPreference widgetId(Integer widgetId) {
        this.widgetId = widgetId;
        return this;
    }

    /**
     * Identifier of the widget
     * @return widgetId
     */
    @NotNull
    @ApiModelProperty(required = true, value = "Identifier of the widget")


    public Integer getWidgetId() {
        // The @NotNull above is checked only when a Bean Validation validator runs on the object;
        // this getter itself may still return null.
        return widgetId;
    }

    public void setWidgetId(Integer widgetId) {
        this.widgetId = widgetId;
    }

    /**
     * Stores the caller's list reference, so later addMeasureIdsItem calls also change the
     * caller's list, and the caller's changes show up here.
     */
    public WidgetPreference measureIds(List<Integer> measureIds) {
        this.measureIds = measureIds;
        return this;
    }

    /**
     * Appends to whatever list is currently stored; duplicates and null items are kept as given.
     */
    public WidgetPreference addMeasureIdsItem(Integer measureIdsItem) {
        this.measureIds.add(measureIdsItem);
        return this;
    }

    /**
     * List of measure identifiers for which the summary need to be calculated.
     * @return measureIds
     */
    @ApiModelProperty(value = "List of measure identifiers for which the summary need to be calculated.")


    public List<Integer> getMeasureIds() {
        // Returns the stored list itself, so changes made through it alter this object's equals
        // and hashCode results.
        return measureIds;
    }

    public void setMeasureIds(List<Integer> measureIds) {
        this.measureIds = measureIds;
    }

    public WidgetPreference topNlimit(Integer topNlimit) {
        this.topNlimit = topNlimit;
        return this;
    }

    /**
     * Maximum number of results to return
     * @return topNlimit
     */
    @ApiModelProperty(value = "Maximum number of results to return")


    public Integer getTopNlimit() {
        return topNlimit;
    }

    public void setTopNlimit(Integer topNlimit) {
        this.topNlimit = topNlimit;
    }

    public WidgetPreference aggregationType(AggregationTypeEnum aggregationType) {
        this.aggregationType = aggregationType;
        return this;
    }

    /**
     * Aggregation Type for the widget - MAX/AVG/SUM
     * @return aggregationType
     */
    @ApiModelProperty(value = "Aggregation Type for the widget - MAX/AVG/SUM")


    public AggregationTypeEnum getAggregationType() {
        return aggregationType;
    }

    public void setAggregationType(AggregationTypeEnum aggregationType) {
        this.aggregationType = aggregationType;
    }

    public WidgetPreference productCriteria(ProductCriteriaEnum productCriteria) {
        this.productCriteria = productCriteria;
        return this;
    }

    /**
     * Additional Criteria MODEL, VERSION, CATEGORY
     * @return productCriteria
     */
    @ApiModelProperty(value = "Additional Criteria MODEL, VERSION, CATEGORY")


    public ProductCriteriaEnum getProductCriteria() {
        return productCriteria;
    }

    public void setProductCriteria(ProductCriteriaEnum productCriteria) {
        this.productCriteria = productCriteria;
    }

    public WidgetPreference summaryCriteria(SummaryCriteriaEnum summaryCriteria) {
        this.summaryCriteria = summaryCriteria;
        return this;
    }

    /**
     * Additional Criteria for fetching widget details
     * @return summaryCriteria
     */
    @ApiModelProperty(value = "Additional Criteria for fetching widget details")


    public SummaryCriteriaEnum getSummaryCriteria() {
        return summaryCriteria;
    }

    public void setSummaryCriteria(SummaryCriteriaEnum summaryCriteria) {
        this.summaryCriteria = summaryCriteria;
    }

    public WidgetPreference viewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
        return this;
    }

    /**
     * Get viewMode
     * @return viewMode
     */
    @ApiModelProperty(value = "")


    public ViewMode getViewMode() {
        return viewMode;
    }

    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public WidgetPreference timeScope(TimeScope timeScope) {
        this.timeScope = timeScope;
        return this;
    }

    /**
     * Get timeScope
     * @return timeScope
     */
    @ApiModelProperty(value = "")


    public TimeScope getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(TimeScope timeScope) {
        this.timeScope = timeScope;
    }

    public WidgetPreference networkScope(NetworkScope networkScope) {
        this.networkScope = networkScope;
        return this;
    }

    /**
     * Get networkScope
     * @return networkScope
     */
    @ApiModelProperty(value = "")


    public NetworkScope getNetworkScope() {
        return networkScope;
    }

    public void setNetworkScope(NetworkScope networkScope) {
        this.networkScope = networkScope;
    }

    /**
     * Replaces the whole list with the caller's reference; items added earlier through
     * addCollectionIdsItem are dropped.
     */
    public WidgetPreference collectionIds(List<Integer> collectionIds) {
        this.collectionIds = collectionIds;
        return this;
    }

    /**
     * Throws NullPointerException if the list was set to null beforehand.
     */
    public WidgetPreference addCollectionIdsItem(Integer collectionIdsItem) {
        this.collectionIds.add(collectionIdsItem);
        return this;
    }

    /**
     * collections selected for the widget
     * @return collectionIds
     */
    @ApiModelProperty(value = "collections selected for the widget")


    public List<Integer> getCollectionIds() {
        return collectionIds;
    }

    public void setCollectionIds(List<Integer> collectionIds) {
        this.collectionIds = collectionIds;
    }

    public WidgetPreference filterIds(List<Integer> filterIds) {
        this.filterIds = filterIds;
        return this;
    }

    /**
     * Appends one filter id; the same id may be added twice.
     */
    public WidgetPreference addFilterIdsItem(Integer filterIdsItem) {
        this.filterIds.add(filterIdsItem);
        return this;
    }

    /**
     * List of filters to be applied on the scope
     * @return filterIds
     */
    @ApiModelProperty(value = "List of filters to be applied on the scope")


    public List<Integer> getFilterIds() {
        return filterIds;
    }

    public void setFilterIds(List<Integer> filterIds) {
        this.filterIds = filterIds;
    }

    /**
     * Stores the reference given; passing null clears the definitions.
     */
    public WidgetPreference filterDefinitions(Filter filterDefinitions) {
        this.filterDefinitions = filterDefinitions;
        return this;
    }

    /**
     * Get filterDefinitions
     * @return filterDefinitions
     */
    @ApiModelProperty(value = "")


    public Filter getFilterDefinitions() {
        return filterDefinitions;
    }

    public void setFilterDefinitions(Filter filterDefinitions) {
        this.filterDefinitions = filterDefinitions;
    }

    public WidgetPreference portType(Integer portType) {
        this.portType = portType;
        return this;
    }

    /**
     * Used by Generic Widgets to get Port Type Param.
     * @return portType
     */
    @ApiModelProperty(value = "Used by Generic Widgets to get Port Type Param.")


    public Integer getPortType() {
        return portType;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    /**
     * Replaces the bucket list; the list passed in is not checked against the size limit here.
     */
    public WidgetPreference distributionRangeBuckets(List<DistributionRangeBucket> distributionRangeBuckets) {
        this.distributionRangeBuckets = distributionRangeBuckets;
        return this;
    }

    public WidgetPreference addDistributionRangeBucketsItem(DistributionRangeBucket distributionRangeBucketsItem) {
        this.distributionRangeBuckets.add(distributionRangeBucketsItem);
        return this;
    }

    /**
     * Get distributionRangeBuckets
     * @return distributionRangeBuckets
     */
    @Size(max=5)
    @ApiModelProperty(value = "")

    public List<DistributionRangeBucket> getDistributionRangeBuckets() {
        // @Size(max=5) allows zero to five buckets when validated; a null list passes that check.
        return distributionRangeBuckets;
    }

    public void setDistributionRangeBuckets(List<DistributionRangeBucket> distributionRangeBuckets) {
        this.distributionRangeBuckets = distributionRangeBuckets;
    }

    public WidgetPreference localScope(List<String> localScope) {
        this.localScope = localScope;
        return this;
    }

    /**
     * Appends one entry to localScope; throws NullPointerException if localScope was set to null.
     */
    public WidgetPreference addLocalScopeItem(String localScopeItem) {
        this.localScope.add(localScopeItem);
        return this;
    }

    /**
     * Get localScope
     * @return localScope
     */
    @ApiModelProperty(value = "")


    public List<String> getLocalScope() {
        return localScope;
    }

    public void setLocalScope(List<String> localScope) {
        this.localScope = localScope;
    }


    /**
     * getClass comparison, not instanceof, so an instance of a subclass never equals a plain
     * WidgetPreference.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WidgetPreference widgetPreference = (WidgetPreference) o;
        // Compares all sixteen fields with the null-safe Objects.equals; lists match only with
        // equal elements in the same order, so measureIds [1,2] and [2,1] make two preferences
        // unequal.
        return Objects.equals(this.instanceId, widgetPreference.instanceId) &&
                Objects.equals(this.widgetId, widgetPreference.widgetId) &&
                Objects.equals(this.measureIds, widgetPreference.measureIds) &&
                Objects.equals(this.topNlimit, widgetPreference.topNlimit) &&
                Objects.equals(this.aggregationType, widgetPreference.aggregationType) &&
                Objects.equals(this.productCriteria, widgetPreference.productCriteria) &&
                Objects.equals(this.summaryCriteria, widgetPreference.summaryCriteria) &&
                Objects.equals(this.viewMode, widgetPreference.viewMode) &&
                Objects.equals(this.timeScope, widgetPreference.timeScope) &&
                Objects.equals(this.networkScope, widgetPreference.networkScope) &&
                Objects.equals(this.collectionIds, widgetPreference.collectionIds) &&
                Objects.equals(this.filterIds, widgetPreference.filterIds) &&
                Objects.equals(this.filterDefinitions, widgetPreference.filterDefinitions) &&
                Objects.equals(this.portType, widgetPreference.portType) &&
                Objects.equals(this.distributionRangeBuckets, widgetPreference.distributionRangeBuckets) &&
                Objects.equals(this.localScope, widgetPreference.localScope);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, keeping the two consistent; since
        // the lists are mutable, changing one after the object is used as a HashMap key or HashSet
        // member changes its hash.
        return Objects.hash(instanceId, widgetId, measureIds, topNlimit, aggregationType, productCriteria, summaryCriteria, viewMode, timeScope, networkScope, collectionIds, filterIds, filterDefinitions, portType, distributionRangeBuckets, localScope);
    }


    @Override
    public String toString() {
        // Builds one line per field inside "class WidgetPreference { ... }", each field indented
        // four spaces.
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class WidgetPreference {\n");

        // Every value goes through toIndentedString so nested objects whose toString spans several
        // lines stay indented under their field name.
        sb.append("    instanceId: ").append(toIndentedString(instanceId)).append("\n");
        sb.append("    widgetId: ").append(toIndentedString(widgetId)).append("\n");
        sb.append("    measureIds: ").append(toIndentedString(measureIds)).append("\n");
        sb.append("    topNlimit: ").append(toIndentedString(topNlimit)).append("\n");
        sb.append("    aggregationType: ").append(toIndentedString(aggregationType)).append("\n");
        sb.append("    productCriteria: ").append(toIndentedString(productCriteria)).append("\n");
        sb.append("    summaryCriteria: ").append(toIndentedString(summaryCriteria)).append("\n");
        sb.append("    viewMode: ").append(toIndentedString(viewMode)).append("\n");
        sb.append("    timeScope: ").append(toIndentedString(timeScope)).append("\n");
        sb.append("    networkScope: ").append(toIndentedString(networkScope)).append("\n");
        sb.append("    collectionIds: ").append(toIndentedString(collectionIds)).append("\n");
        sb.append("    filterIds: ").append(toIndentedString(filterIds)).append("\n");
        sb.append("    filterDefinitions: ").append(toIndentedString(filterDefinitions)).append("\n");
        sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
        sb.append("    distributionRangeBuckets: ").append(toIndentedString(distributionRangeBuckets)).append("\n");
        sb.append("    localScope: ").append(toIndentedString(localScope)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of throwing from o.toString().
        if (o == null) {
            return "null";
        }
        // Indents every line after the first, for example "a\nb" becomes "a\n    b", so nested
        // output lines up under the four-space field indentation.
        return o.toString().replace("\n", "\n    ");
    }
}
