/*
 * Groups a context, a list of per-entity customizations and a list of navigated contexts with
 * three integer flags, as one JSON object bound by Jackson. The getters carry @NotNull for context
 * and @Min(0)/@Max(1) for the flags. These limits act only when a Bean Validation validator checks
 * the object, because the setters and chained methods store any value. equals, hashCode and
 * toString reach into ContextIdentifier and EntityCustomization for the nested values.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

public class DefinitionCustomization {
    @JsonProperty("context")
    private ContextIdentifier context = null;

    /**
     * Both lists start empty so the add methods work on a fresh object; setting either list to
     * null makes its add method throw NullPointerException.
     */
    @JsonProperty("entityCustomizations")
    private List<EntityCustomization> entityCustomizations = new ArrayList<EntityCustomization>();

    @JsonProperty("navigatedContexts")
    private List<ContextIdentifier> navigatedContexts = new ArrayList<ContextIdentifier>();

    @JsonProperty("visualization")
    private Integer visualization = null;

    @JsonProperty("health")
    private Integer health = null;

    @JsonProperty("alarmBadging")
    private Integer alarmBadging = null;

    /**
     * Get context
     * @return context
     **/
    @ApiModelProperty(required = true, value = "")
    @NotNull
    public ContextIdentifier getContext() {
        return context;
    }

    public void setContext(ContextIdentifier context) {
        this.context = context;
    }

    public DefinitionCustomization context(ContextIdentifier context) {
        this.context = context;
        return this;
    }

    /**
     * Get entityCustomizations
     * @return entityCustomizations
     **/
    @ApiModelProperty(value = "")
    public List<EntityCustomization> getEntityCustomizations() {
        return entityCustomizations;
    }

    public void setEntityCustomizations(List<EntityCustomization> entityCustomizations) {
        this.entityCustomizations = entityCustomizations;
    }

    public DefinitionCustomization entityCustomizations(List<EntityCustomization> entityCustomizations) {
        this.entityCustomizations = entityCustomizations;
        return this;
    }

    public DefinitionCustomization addEntityCustomizationsItem(EntityCustomization entityCustomizationsItem) {
        entityCustomizations.add(entityCustomizationsItem);
        return this;
    }

    /**
     * Get navigatedContexts
     * @return navigatedContexts
     **/
    @ApiModelProperty(value = "")
    public List<ContextIdentifier> getNavigatedContexts() {
        // Returns the live list, so a caller's changes to it change this object's equality and
        // hash.
        return navigatedContexts;
    }

    public void setNavigatedContexts(List<ContextIdentifier> navigatedContexts) {
        this.navigatedContexts = navigatedContexts;
    }

    public DefinitionCustomization navigatedContexts(List<ContextIdentifier> navigatedContexts) {
        this.navigatedContexts = navigatedContexts;
        return this;
    }

    /**
     * Stores the given ContextIdentifier reference, not a copy, so later setter calls on that same
     * object also change what this list holds and this object's hash.
     */
    public DefinitionCustomization addNavigatedContextsItem(ContextIdentifier navigatedContextsItem) {
        navigatedContexts.add(navigatedContextsItem);
        return this;
    }

    /**
     * Get visualization
     * minimum: 0
     * maximum: 1
     * @return visualization
     **/
    @ApiModelProperty(value = "")
    @Min(0L)
    @Max(1L)
    public Integer getVisualization() {
        return visualization;
    }

    public void setVisualization(Integer visualization) {
        this.visualization = visualization;
    }

    public DefinitionCustomization visualization(Integer visualization) {
        this.visualization = visualization;
        return this;
    }

    /**
     * Get health
     * minimum: 0
     * maximum: 1
     * @return health
     **/
    @ApiModelProperty(value = "")
    @Min(0L)
    @Max(1L)
    public Integer getHealth() {
        return health;
    }

    public void setHealth(Integer health) {
        this.health = health;
    }

    public DefinitionCustomization health(Integer health) {
        this.health = health;
        return this;
    }

    /**
     * Get alarmBadging
     * minimum: 0
     * maximum: 1
     * @return alarmBadging
     **/
    @ApiModelProperty(value = "")
    @Min(0L)
    @Max(1L)
    public Integer getAlarmBadging() {
        return alarmBadging;
    }

    public void setAlarmBadging(Integer alarmBadging) {
        this.alarmBadging = alarmBadging;
    }

    public DefinitionCustomization alarmBadging(Integer alarmBadging) {
        this.alarmBadging = alarmBadging;
        return this;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DefinitionCustomization definitionCustomization = (DefinitionCustomization) o;
        // Nested values compare through their own equals: the context through
        // ContextIdentifier.equals, and both lists element by element in order.
        return Objects.equals(this.context, definitionCustomization.context) &&
            Objects.equals(this.entityCustomizations, definitionCustomization.entityCustomizations) &&
            Objects.equals(this.navigatedContexts, definitionCustomization.navigatedContexts) &&
            Objects.equals(this.visualization, definitionCustomization.visualization) &&
            Objects.equals(this.health, definitionCustomization.health) &&
            Objects.equals(this.alarmBadging, definitionCustomization.alarmBadging);
    }

    @Override
    public int hashCode() {
        // Mixes in the nested objects' hash codes, so changing a field inside the context or
        // inside any list element also changes this object's hash.
        return Objects.hash(context, entityCustomizations, navigatedContexts, visualization, health, alarmBadging);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DefinitionCustomization {\n");
        
        // The nested ContextIdentifier prints over several lines, and toIndentedString shifts
        // every line after the first four spaces right, so its fields sit under the "context:"
        // label.
        sb.append("    context: ").append(toIndentedString(context)).append("\n");
        // ArrayList.toString joins each element's multi-line text with ", " inside brackets, and
        // the same four-space shift then applies to all of it after the first line.
        sb.append("    entityCustomizations: ").append(toIndentedString(entityCustomizations)).append("\n");
        sb.append("    navigatedContexts: ").append(toIndentedString(navigatedContexts)).append("\n");
        sb.append("    visualization: ").append(toIndentedString(visualization)).append("\n");
        sb.append("    health: ").append(toIndentedString(health)).append("\n");
        sb.append("    alarmBadging: ").append(toIndentedString(alarmBadging)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null context or list prints as "null" instead of calling toString on null.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
