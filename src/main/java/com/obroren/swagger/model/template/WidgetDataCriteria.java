/*
 * Carries the parameters that select and shape the data behind one template widget: instance and
 * widget ids, chosen measure and collection ids, an aggregation mode, a top-N limit, threshold
 * settings and several lists of report, bucket and extra configuration objects. Jackson maps each
 * field by its @JsonProperty name, and the nested AggregationTypeEnum converts between its
 * constants and JSON text. Each property has a fluent method returning this, a getter and a
 * setter, and every list also has an add*Item method that appends to the list currently held. Six
 * getters carry @NotNull and one carries @Size(max=5). These limits are checked only by a
 * validator, never by the setters.
 */
package com.obroren.swagger.model.template;

import com.obroren.dcm.dashboard.common.model.DistributionRangeBucket;
import com.obroren.swagger.model.common.AdditionalConfiguration;
import com.obroren.swagger.model.common.AdditionalReportDisplayConfig;
import com.obroren.swagger.model.common.WidgetReportConfig;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class WidgetDataCriteria  {
  
  /**
   * instanceId and widgetId start null, so a freshly built object has neither id until one is set
   * or read from JSON.
   */
  @JsonProperty("instanceId")
  private Integer instanceId = null;

  @JsonProperty("widgetId")
  private Integer widgetId = null;

  /**
   * Like every list field here, starts as an empty mutable ArrayList so the matching add*Item
   * method can append without a null check; JSON that omits the key keeps this empty list.
   */
  @JsonProperty("measureIds")
  private List<Integer> measureIds = new ArrayList<Integer>();

  /**
   * Aggregation Type for the widget - MAX/AVG
   */
  public enum AggregationTypeEnum {
    /**
     * Each constant stores the exact text it is read from and written as.
     */
    AVG("AVG"),
    
    MAX("MAX");

    private String value;

    AggregationTypeEnum(String value) {
      this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
      // Marked @JsonValue, so Jackson writes the constant as this stored text; MAX is written as
      // "MAX".
      return String.valueOf(value);
    }

    @JsonCreator
    public static AggregationTypeEnum fromValue(String text) {
      // Scans both constants in declaration order and matches the text exactly, case included:
      // "AVG" gives AVG, while "avg" or null matches nothing.
      for (AggregationTypeEnum b : AggregationTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Unknown text yields null instead of an exception, so a JSON aggregationType such as "MIN"
      // leaves the field null, which only the @NotNull check on the getter reports.
      return null;
    }
  }

  @JsonProperty("aggregationType")
  private AggregationTypeEnum aggregationType = null;

  /**
   * topNlimit has no range check anywhere in this class, so zero or a negative value is stored as
   * given.
   */
  @JsonProperty("topNlimit")
  private Integer topNlimit = null;

  @JsonProperty("collectionIds")
  private List<Integer> collectionIds = new ArrayList<Integer>();

  @JsonProperty("selectedColumns")
  private List<String> selectedColumns = new ArrayList<String>();

  @JsonProperty("flowType")
  private String flowType = null;

  /**
   * thresholdValue and thresholdOperator are stored as two independent raw values; nothing here
   * checks that both are set together or that the operator text belongs to a known set.
   */
  @JsonProperty("thresholdValue")
  private Integer thresholdValue = null;

  @JsonProperty("thresholdOperator")
  private String thresholdOperator = null;

  @JsonProperty("widgetReportConfig")
  private List<WidgetReportConfig> widgetReportConfig = new ArrayList<WidgetReportConfig>();

  /**
   * portType is a plain Integer with no allowed-value check here; whatever number arrives is
   * stored.
   */
  @JsonProperty("portType")
  private Integer portType = null;

  @JsonProperty("distributionRangeBuckets")
  private List<DistributionRangeBucket> distributionRangeBuckets = new ArrayList<DistributionRangeBucket>();

  @JsonProperty("additionalConfigurations")
  private List<AdditionalConfiguration> additionalConfigurations = new ArrayList<AdditionalConfiguration>();

  @JsonProperty("additionalReportDisplayConfigs")
  private List<AdditionalReportDisplayConfig> additionalReportDisplayConfigs = new ArrayList<AdditionalReportDisplayConfig>();

  /**
   * Fluent setter: assigns and returns this, so calls chain as in new
   * WidgetDataCriteria().instanceId(1).widgetId(2).topNlimit(10).
   */
  public WidgetDataCriteria instanceId(Integer instanceId) {
    this.instanceId = instanceId;
    return this;
  }

   /**
   * template widget map id for the given widget
   * @return instanceId
  **/
  @ApiModelProperty(required = true, value = "template widget map id for the given widget")
  @NotNull
  public Integer getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(Integer instanceId) {
    this.instanceId = instanceId;
  }

  public WidgetDataCriteria widgetId(Integer widgetId) {
    this.widgetId = widgetId;
    return this;
  }

   /**
   * widget id for the given widget
   * @return widgetId
  **/
  @ApiModelProperty(required = true, value = "widget id for the given widget")
  @NotNull
  public Integer getWidgetId() {
    return widgetId;
  }

  public void setWidgetId(Integer widgetId) {
    this.widgetId = widgetId;
  }

  public WidgetDataCriteria measureIds(List<Integer> measureIds) {
    // Stores the caller's list itself, not a copy; the same holds for every list-valued fluent
    // method and setter in this class, so outside changes to that list show up here.
    this.measureIds = measureIds;
    return this;
  }

  public WidgetDataCriteria addMeasureIdsItem(Integer measureIdsItem) {
    // Appends to the list currently held; if measureIds(...) or setMeasureIds installed null this
    // throws a NullPointerException, and on an unmodifiable list an UnsupportedOperationException.
    this.measureIds.add(measureIdsItem);
    return this;
  }

   /**
   * measureIds selected for the widget
   * @return measureIds
  **/
  @ApiModelProperty(required = true, value = "measureIds selected for the widget")
  @NotNull
  public List<Integer> getMeasureIds() {
    // Returns the live list, so changes made by the caller alter this object and its equals and
    // hashCode results.
    return measureIds;
  }

  public void setMeasureIds(List<Integer> measureIds) {
    this.measureIds = measureIds;
  }

  public WidgetDataCriteria aggregationType(AggregationTypeEnum aggregationType) {
    this.aggregationType = aggregationType;
    return this;
  }

   /**
   * Aggregation Type for the widget - MAX/AVG
   * @return aggregationType
  **/
  @ApiModelProperty(required = true, value = "Aggregation Type for the widget - MAX/AVG")
  @NotNull
  public AggregationTypeEnum getAggregationType() {
    // Returns null until a value is set or a known aggregation text is read, despite the @NotNull
    // mark.
    return aggregationType;
  }

  /**
   * Only the two constants or null can be passed, since the parameter is the enum type.
   */
  public void setAggregationType(AggregationTypeEnum aggregationType) {
    this.aggregationType = aggregationType;
  }

  public WidgetDataCriteria topNlimit(Integer topNlimit) {
    this.topNlimit = topNlimit;
    return this;
  }

   /**
   * topNlimit for the given widget
   * @return topNlimit
  **/
  @ApiModelProperty(required = true, value = "topNlimit for the given widget")
  @NotNull
  public Integer getTopNlimit() {
    return topNlimit;
  }

  public void setTopNlimit(Integer topNlimit) {
    this.topNlimit = topNlimit;
  }

  /**
   * Replaces the collection ids wholesale; to extend the existing list use addCollectionIdsItem
   * instead.
   */
  public WidgetDataCriteria collectionIds(List<Integer> collectionIds) {
    this.collectionIds = collectionIds;
    return this;
  }

  public WidgetDataCriteria addCollectionIdsItem(Integer collectionIdsItem) {
    this.collectionIds.add(collectionIdsItem);
    return this;
  }

   /**
   * collections selected for the widget
   * @return collectionIds
  **/
  @ApiModelProperty(required = true, value = "collections selected for the widget")
  @NotNull
  public List<Integer> getCollectionIds() {
    return collectionIds;
  }

  public void setCollectionIds(List<Integer> collectionIds) {
    this.collectionIds = collectionIds;
  }

  public WidgetDataCriteria selectedColumns(List<String> selectedColumns) {
    this.selectedColumns = selectedColumns;
    return this;
  }

  public WidgetDataCriteria addSelectedColumnsItem(String selectedColumnsItem) {
    this.selectedColumns.add(selectedColumnsItem);
    return this;
  }

   /**
   * Get selectedColumns
   * @return selectedColumns
  **/
  @ApiModelProperty(value = "")
  public List<String> getSelectedColumns() {
    return selectedColumns;
  }

  public void setSelectedColumns(List<String> selectedColumns) {
    this.selectedColumns = selectedColumns;
  }

  public WidgetDataCriteria flowType(String flowType) {
    this.flowType = flowType;
    return this;
  }

   /**
   * will hold whether flow is an IT or ITL
   * @return flowType
  **/
  @ApiModelProperty(value = "will hold whether flow is an IT or ITL")
  public String getFlowType() {
    return flowType;
  }

  public void setFlowType(String flowType) {
    this.flowType = flowType;
  }

  public WidgetDataCriteria thresholdValue(Integer thresholdValue) {
    this.thresholdValue = thresholdValue;
    return this;
  }

   /**
   * threshold value given for composite report widget
   * @return thresholdValue
  **/
  @ApiModelProperty(value = "threshold value given for composite report widget")
  public Integer getThresholdValue() {
    return thresholdValue;
  }

  public void setThresholdValue(Integer thresholdValue) {
    this.thresholdValue = thresholdValue;
  }

  public WidgetDataCriteria thresholdOperator(String thresholdOperator) {
    this.thresholdOperator = thresholdOperator;
    return this;
  }

   /**
   * thresholdOperator for composite report widget
   * @return thresholdOperator
  **/
  @ApiModelProperty(value = "thresholdOperator for composite report widget")
  public String getThresholdOperator() {
    return thresholdOperator;
  }

  public void setThresholdOperator(String thresholdOperator) {
    this.thresholdOperator = thresholdOperator;
  }

  public WidgetDataCriteria widgetReportConfig(List<WidgetReportConfig> widgetReportConfig) {
    this.widgetReportConfig = widgetReportConfig;
    return this;
  }

  /**
   * Appends one report config to the held list; insertion order is kept, and it matters for
   * equals.
   */
  public WidgetDataCriteria addWidgetReportConfigItem(WidgetReportConfig widgetReportConfigItem) {
    this.widgetReportConfig.add(widgetReportConfigItem);
    return this;
  }

   /**
   * Get widgetReportConfig
   * @return widgetReportConfig
  **/
  @ApiModelProperty(value = "")
  public List<WidgetReportConfig> getWidgetReportConfig() {
    return widgetReportConfig;
  }

  public void setWidgetReportConfig(List<WidgetReportConfig> widgetReportConfig) {
    this.widgetReportConfig = widgetReportConfig;
  }

  public WidgetDataCriteria portType(Integer portType) {
    this.portType = portType;
    return this;
  }

   /**
   * Used by Generic Widgets to get Port Type Param.
   * @return portType
  **/
  @ApiModelProperty(value = "Used by Generic Widgets to get Port Type Param.")
  public Integer getPortType() {
    return portType;
  }

  public void setPortType(Integer portType) {
    this.portType = portType;
  }

  public WidgetDataCriteria distributionRangeBuckets(List<DistributionRangeBucket> distributionRangeBuckets) {
    this.distributionRangeBuckets = distributionRangeBuckets;
    return this;
  }

  public WidgetDataCriteria addDistributionRangeBucketsItem(DistributionRangeBucket distributionRangeBucketsItem) {
    // Adds without any cap, so a sixth bucket is accepted here and reported only when a validator
    // applies @Size(max=5).
    this.distributionRangeBuckets.add(distributionRangeBucketsItem);
    return this;
  }

   /**
   * Get distributionRangeBuckets
   * @return distributionRangeBuckets
  **/
  @ApiModelProperty(value = "")
  @Size(max=5)  public List<DistributionRangeBucket> getDistributionRangeBuckets() {
    // Under Bean Validation a list of zero to five buckets passes @Size(max=5), and a null list
    // passes too, since size constraints ignore null.
    return distributionRangeBuckets;
  }

  public void setDistributionRangeBuckets(List<DistributionRangeBucket> distributionRangeBuckets) {
    this.distributionRangeBuckets = distributionRangeBuckets;
  }

  public WidgetDataCriteria additionalConfigurations(List<AdditionalConfiguration> additionalConfigurations) {
    this.additionalConfigurations = additionalConfigurations;
    return this;
  }

  public WidgetDataCriteria addAdditionalConfigurationsItem(AdditionalConfiguration additionalConfigurationsItem) {
    this.additionalConfigurations.add(additionalConfigurationsItem);
    return this;
  }

   /**
   * Get additionalConfigurations
   * @return additionalConfigurations
  **/
  @ApiModelProperty(value = "")
  public List<AdditionalConfiguration> getAdditionalConfigurations() {
    return additionalConfigurations;
  }

  public void setAdditionalConfigurations(List<AdditionalConfiguration> additionalConfigurations) {
    this.additionalConfigurations = additionalConfigurations;
  }

  public WidgetDataCriteria additionalReportDisplayConfigs(List<AdditionalReportDisplayConfig> additionalReportDisplayConfigs) {
    this.additionalReportDisplayConfigs = additionalReportDisplayConfigs;
    return this;
  }

  public WidgetDataCriteria addAdditionalReportDisplayConfigsItem(AdditionalReportDisplayConfig additionalReportDisplayConfigsItem) {
    this.additionalReportDisplayConfigs.add(additionalReportDisplayConfigsItem);
    return this;
  }

   /**
   * Get additionalReportDisplayConfigs
   * @return additionalReportDisplayConfigs
  **/
  @ApiModelProperty(value = "")
  public List<AdditionalReportDisplayConfig> getAdditionalReportDisplayConfigs() {
    return additionalReportDisplayConfigs;
  }

  public void setAdditionalReportDisplayConfigs(List<AdditionalReportDisplayConfig> additionalReportDisplayConfigs) {
    this.additionalReportDisplayConfigs = additionalReportDisplayConfigs;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison keeps subclass instances from ever equaling an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WidgetDataCriteria widgetDataCriteria = (WidgetDataCriteria) o;
    // Compares all fifteen fields with null-safe Objects.equals; the lists must match in length,
    // order and element equality, so measureIds of [1, 2] and [2, 1] make two criteria unequal.
    return Objects.equals(this.instanceId, widgetDataCriteria.instanceId) &&
        Objects.equals(this.widgetId, widgetDataCriteria.widgetId) &&
        Objects.equals(this.measureIds, widgetDataCriteria.measureIds) &&
        Objects.equals(this.aggregationType, widgetDataCriteria.aggregationType) &&
        Objects.equals(this.topNlimit, widgetDataCriteria.topNlimit) &&
        Objects.equals(this.collectionIds, widgetDataCriteria.collectionIds) &&
        Objects.equals(this.selectedColumns, widgetDataCriteria.selectedColumns) &&
        Objects.equals(this.flowType, widgetDataCriteria.flowType) &&
        Objects.equals(this.thresholdValue, widgetDataCriteria.thresholdValue) &&
        Objects.equals(this.thresholdOperator, widgetDataCriteria.thresholdOperator) &&
        Objects.equals(this.widgetReportConfig, widgetDataCriteria.widgetReportConfig) &&
        Objects.equals(this.portType, widgetDataCriteria.portType) &&
        Objects.equals(this.distributionRangeBuckets, widgetDataCriteria.distributionRangeBuckets) &&
        Objects.equals(this.additionalConfigurations, widgetDataCriteria.additionalConfigurations) &&
        Objects.equals(this.additionalReportDisplayConfigs, widgetDataCriteria.additionalReportDisplayConfigs);
  }

  @Override
  public int hashCode() {
    // Hashes the same fifteen fields that equals compares, keeping equal objects at equal hashes;
    // since the lists are live, mutating one after storing this object in a hash-based collection
    // strands it under its old hash.
    return Objects.hash(instanceId, widgetId, measureIds, aggregationType, topNlimit, collectionIds, selectedColumns, flowType, thresholdValue, thresholdOperator, widgetReportConfig, portType, distributionRangeBuckets, additionalConfigurations, additionalReportDisplayConfigs);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WidgetDataCriteria {\n");
    
    sb.append("    instanceId: ").append(toIndentedString(instanceId)).append("\n");
    sb.append("    widgetId: ").append(toIndentedString(widgetId)).append("\n");
    sb.append("    measureIds: ").append(toIndentedString(measureIds)).append("\n");
    // The enum prints through its toString, so aggregationType shows as AVG or MAX, or null when
    // unset.
    sb.append("    aggregationType: ").append(toIndentedString(aggregationType)).append("\n");
    sb.append("    topNlimit: ").append(toIndentedString(topNlimit)).append("\n");
    sb.append("    collectionIds: ").append(toIndentedString(collectionIds)).append("\n");
    sb.append("    selectedColumns: ").append(toIndentedString(selectedColumns)).append("\n");
    sb.append("    flowType: ").append(toIndentedString(flowType)).append("\n");
    sb.append("    thresholdValue: ").append(toIndentedString(thresholdValue)).append("\n");
    sb.append("    thresholdOperator: ").append(toIndentedString(thresholdOperator)).append("\n");
    sb.append("    widgetReportConfig: ").append(toIndentedString(widgetReportConfig)).append("\n");
    sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
    sb.append("    distributionRangeBuckets: ").append(toIndentedString(distributionRangeBuckets)).append("\n");
    sb.append("    additionalConfigurations: ").append(toIndentedString(additionalConfigurations)).append("\n");
    sb.append("    additionalReportDisplayConfigs: ").append(toIndentedString(additionalReportDisplayConfigs)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a list whose elements print on several
    // lines stays nested under its label; "[a\nb]" becomes "[a\n    b]".
    return o.toString().replace("\n", "\n    ");
  }
}
