/*
 * Records how one entity is shown: an entity reference, four integer flags limited to 0 or 1, and
 * an x and y position, bound to JSON keys by Jackson. DefinitionCustomization keeps a list of
 * these and compares, hashes and prints them through the methods here. The flag limits are
 * @Min(0)/@Max(1) on the getters and apply only when a Bean Validation validator runs, since the
 * setters accept any Integer. x and y have no limits.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

public class EntityCustomization {
    /**
     * equals and hashCode depend on EntityIdentifier's own equals and hashCode for this field.
     */
    @JsonProperty("entity")
    private EntityIdentifier entity = null;

    @JsonProperty("expanded")
    private Integer expanded = null;

    @JsonProperty("connectedDevices")
    private Integer connectedDevices = null;

    @JsonProperty("connectedVirtualDevices")
    private Integer connectedVirtualDevices = null;

    @JsonProperty("showEndDevices")
    private Integer showEndDevices = null;

    /**
     * Boxed Double, so an unset position stays null, which is different from 0.0 in equals and
     * printed as null.
     */
    @JsonProperty("x")
    private Double x = null;

    @JsonProperty("y")
    private Double y = null;

    /**
     * Get entity
     * @return entity
     **/
    @ApiModelProperty(value = "")
    public EntityIdentifier getEntity() {
        return entity;
    }

    public void setEntity(EntityIdentifier entity) {
        this.entity = entity;
    }

    public EntityCustomization entity(EntityIdentifier entity) {
        this.entity = entity;
        return this;
    }

    /**
     * Get expanded
     * minimum: 0
     * maximum: 1
     * @return expanded
     **/
    @ApiModelProperty(value = "")
    @Min(0L)
    @Max(1L)
    public Integer getExpanded() {
        return expanded;
    }

    public void setExpanded(Integer expanded) {
        this.expanded = expanded;
    }

    public EntityCustomization expanded(Integer expanded) {
        this.expanded = expanded;
        return this;
    }

    /**
     * Get connectedDevices
     * minimum: 0
     * maximum: 1
     * @return connectedDevices
     **/
    @ApiModelProperty(value = "")
    @Min(0L)
    @Max(1L)
    public Integer getConnectedDevices() {
        return connectedDevices;
    }

    public void setConnectedDevices(Integer connectedDevices) {
        this.connectedDevices = connectedDevices;
    }

    public EntityCustomization connectedDevices(Integer connectedDevices) {
        this.connectedDevices = connectedDevices;
        return this;
    }

    /**
     * Get connectedVirtualDevices
     * minimum: 0
     * maximum: 1
     * @return connectedVirtualDevices
     **/
    @ApiModelProperty(value = "")
    @Min(0L)
    @Max(1L)
    public Integer getConnectedVirtualDevices() {
        return connectedVirtualDevices;
    }

    public void setConnectedVirtualDevices(Integer connectedVirtualDevices) {
        this.connectedVirtualDevices = connectedVirtualDevices;
    }

    public EntityCustomization connectedVirtualDevices(Integer connectedVirtualDevices) {
        this.connectedVirtualDevices = connectedVirtualDevices;
        return this;
    }

    /**
     * Get showEndDevices
     * minimum: 0
     * maximum: 1
     * @return showEndDevices
     **/
    @ApiModelProperty(value = "")
    @Min(0L)
    @Max(1L)
    public Integer getShowEndDevices() {
        return showEndDevices;
    }

    public void setShowEndDevices(Integer showEndDevices) {
        this.showEndDevices = showEndDevices;
    }

    public EntityCustomization showEndDevices(Integer showEndDevices) {
        this.showEndDevices = showEndDevices;
        return this;
    }

    /**
     * Get x
     * @return x
     **/
    @ApiModelProperty(value = "")
    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public EntityCustomization x(Double x) {
        this.x = x;
        return this;
    }

    /**
     * Get y
     * @return y
     **/
    @ApiModelProperty(value = "")
    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public EntityCustomization y(Double y) {
        this.y = y;
        return this;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        EntityCustomization entityCustomization = (EntityCustomization) o;
        // For x and y, Objects.equals falls to Double.equals, which compares bit patterns: NaN
        // equals NaN, but 0.0 and -0.0 are unequal, so two objects that differ only by x=0.0 and
        // x=-0.0 are not equal.
        return Objects.equals(this.entity, entityCustomization.entity) &&
            Objects.equals(this.expanded, entityCustomization.expanded) &&
            Objects.equals(this.connectedDevices, entityCustomization.connectedDevices) &&
            Objects.equals(this.connectedVirtualDevices, entityCustomization.connectedVirtualDevices) &&
            Objects.equals(this.showEndDevices, entityCustomization.showEndDevices) &&
            Objects.equals(this.x, entityCustomization.x) &&
            Objects.equals(this.y, entityCustomization.y);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals; Double.hashCode agrees with Double.equals, so the
        // 0.0 and -0.0 case above keeps equal objects hashing alike.
        return Objects.hash(entity, expanded, connectedDevices, connectedVirtualDevices, showEndDevices, x, y);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class EntityCustomization {\n");
        
        sb.append("    entity: ").append(toIndentedString(entity)).append("\n");
        sb.append("    expanded: ").append(toIndentedString(expanded)).append("\n");
        sb.append("    connectedDevices: ").append(toIndentedString(connectedDevices)).append("\n");
        sb.append("    connectedVirtualDevices: ").append(toIndentedString(connectedVirtualDevices)).append("\n");
        sb.append("    showEndDevices: ").append(toIndentedString(showEndDevices)).append("\n");
        // Double values print through Double.toString, so a position of 12 shows as 12.0.
        sb.append("    x: ").append(toIndentedString(x)).append("\n");
        sb.append("    y: ").append(toIndentedString(y)).append("\n");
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
        // Only a multi-line value, such as the entity field's own toString output, is changed;
        // Integer and Double text has no newline and passes through unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
