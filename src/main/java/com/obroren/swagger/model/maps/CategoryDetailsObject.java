/*
 * Holds one optional detail record for each of fifteen monitoring categories. Fourteen fields use
 * CategoryDetailInfo, and backendPort alone uses BeCategoryDetailInfo. Each field has three entry
 * points: a fluent method that assigns the value and returns this so calls can chain, a getter
 * whose @ApiModelProperty text feeds the Swagger model description, and a plain setter for code
 * that binds by bean properties. Fields start null, and nothing here validates or copies what is
 * assigned, so the object shares whatever instances callers pass in. equals, hashCode and toString
 * all read the same fifteen fields, so a new category has to be added to all three to keep
 * comparison and debug output complete.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * switch maps details for category
 **/
public class CategoryDetailsObject {

    /**
     * A null field means the category is absent. toString prints it as "null", and equals treats
     * two absent entries as equal.
     */
    private CategoryDetailInfo port = null;
    private CategoryDetailInfo switchStatus = null;
    private CategoryDetailInfo fabric = null;
    private CategoryDetailInfo fru = null;
    private CategoryDetailInfo securitycat = null;
    private CategoryDetailInfo resource = null;
    private CategoryDetailInfo trafficOrFlows = null;
    private CategoryDetailInfo fpi = null;
    private CategoryDetailInfo extensionTunnel = null;
    private CategoryDetailInfo extensionGePort = null;
    /**
     * This is the only field of type BeCategoryDetailInfo, so backendPort(...) and setBackendPort
     * take that type rather than CategoryDetailInfo.
     */
    private BeCategoryDetailInfo backendPort = null;
    private CategoryDetailInfo ioLatency = null;
    private CategoryDetailInfo ioPerformance = null;
    private CategoryDetailInfo ioSCSI = null;
    private CategoryDetailInfo ampHealth = null;

    /**
     * Stores the reference as given and returns this. For example, new
     * CategoryDetailsObject().port(a).fabric(b) sets two categories and leaves the other thirteen
     * null.
     */
    public CategoryDetailsObject port(CategoryDetailInfo port) {
        this.port = port;
        return this;
    }

    /**
     * port category
     *
     * @return port
     **/
    @ApiModelProperty(value = "port category")
    public CategoryDetailInfo getPort() {
        return port;
    }

    /**
     * Makes the same assignment as port(...) but returns nothing. Passing null clears the
     * category.
     */
    public void setPort(CategoryDetailInfo port) {
        this.port = port;
    }

    public CategoryDetailsObject switchStatus(CategoryDetailInfo switchStatus) {
        this.switchStatus = switchStatus;
        return this;
    }

    /**
     * switchStatus category
     *
     * @return switchStatus
     **/
    @ApiModelProperty(value = "switchStatus category")
    public CategoryDetailInfo getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(CategoryDetailInfo switchStatus) {
        this.switchStatus = switchStatus;
    }

    public CategoryDetailsObject fabric(CategoryDetailInfo fabric) {
        this.fabric = fabric;
        return this;
    }

    /**
     * fabric category
     *
     * @return fabric
     **/
    @ApiModelProperty(value = "fabric category")
    public CategoryDetailInfo getFabric() {
        return fabric;
    }

    public void setFabric(CategoryDetailInfo fabric) {
        this.fabric = fabric;
    }

    public CategoryDetailsObject fru(CategoryDetailInfo fru) {
        this.fru = fru;
        return this;
    }

    /**
     * fru category
     *
     * @return fru
     **/
    @ApiModelProperty(value = "fru category")
    public CategoryDetailInfo getFru() {
        return fru;
    }

    public void setFru(CategoryDetailInfo fru) {
        this.fru = fru;
    }

    public CategoryDetailsObject securitycat(CategoryDetailInfo securitycat) {
        this.securitycat = securitycat;
        return this;
    }

    /**
     * security category
     *
     * @return securitycat
     **/
    @ApiModelProperty(value = "security category")
    public CategoryDetailInfo getSecuritycat() {
        return securitycat;
    }

    public void setSecuritycat(CategoryDetailInfo securitycat) {
        this.securitycat = securitycat;
    }

    public CategoryDetailsObject resource(CategoryDetailInfo resource) {
        this.resource = resource;
        return this;
    }

    /**
     * resource category
     *
     * @return resource
     **/
    @ApiModelProperty(value = "resource category")
    public CategoryDetailInfo getResource() {
        return resource;
    }

    public void setResource(CategoryDetailInfo resource) {
        this.resource = resource;
    }

    public CategoryDetailsObject trafficOrFlows(CategoryDetailInfo trafficOrFlows) {
        this.trafficOrFlows = trafficOrFlows;
        return this;
    }

    /**
     * traffic/flows category
     *
     * @return trafficOrFlows
     **/
    @ApiModelProperty(value = "traffic/flows category")
    public CategoryDetailInfo getTrafficOrFlows() {
        return trafficOrFlows;
    }

    public void setTrafficOrFlows(CategoryDetailInfo trafficOrFlows) {
        this.trafficOrFlows = trafficOrFlows;
    }

    public CategoryDetailsObject fpi(CategoryDetailInfo fpi) {
        this.fpi = fpi;
        return this;
    }

    /**
     * fpi category
     *
     * @return fpi
     **/
    @ApiModelProperty(value = "fpi category")
    public CategoryDetailInfo getFpi() {
        return fpi;
    }

    public void setFpi(CategoryDetailInfo fpi) {
        this.fpi = fpi;
    }

    public CategoryDetailsObject extensionTunnel(CategoryDetailInfo extensionTunnel) {
        this.extensionTunnel = extensionTunnel;
        return this;
    }

    /**
     * extensionTunnel category
     *
     * @return extensionTunnel
     **/
    @ApiModelProperty(value = "extensionTunnel category")
    public CategoryDetailInfo getExtensionTunnel() {
        return extensionTunnel;
    }

    public void setExtensionTunnel(CategoryDetailInfo extensionTunnel) {
        this.extensionTunnel = extensionTunnel;
    }

    public CategoryDetailsObject extensionGePort(CategoryDetailInfo extensionGePort) {
        this.extensionGePort = extensionGePort;
        return this;
    }

    /**
     * extensionGePort category
     *
     * @return extensionGePort
     **/
    @ApiModelProperty(value = "extensionGePort category")
    public CategoryDetailInfo getExtensionGePort() {
        return extensionGePort;
    }

    public void setExtensionGePort(CategoryDetailInfo extensionGePort) {
        this.extensionGePort = extensionGePort;
    }

    /**
     * Chaining for the one category whose type is BeCategoryDetailInfo, so a CategoryDetailInfo
     * value cannot be passed here.
     */
    public CategoryDetailsObject backendPort(BeCategoryDetailInfo backendPort) {
        this.backendPort = backendPort;
        return this;
    }

    /**
     * backendPort category
     *
     * @return backendPort
     **/
    @ApiModelProperty(value = "backendPort category")
    public BeCategoryDetailInfo getBackendPort() {
        return backendPort;
    }

    public void setBackendPort(BeCategoryDetailInfo backendPort) {
        this.backendPort = backendPort;
    }

    public CategoryDetailsObject ioLatency(CategoryDetailInfo ioLatency) {
        this.ioLatency = ioLatency;
        return this;
    }

    /**
     * ioLatency category
     *
     * @return ioLatency
     **/
    @ApiModelProperty(value = "ioLatency category")
    public CategoryDetailInfo getIoLatency() {
        return ioLatency;
    }

    public void setIoLatency(CategoryDetailInfo ioLatency) {
        this.ioLatency = ioLatency;
    }

    public CategoryDetailsObject ioPerformance(CategoryDetailInfo ioPerformance) {
        this.ioPerformance = ioPerformance;
        return this;
    }

    /**
     * ioPerformance category
     *
     * @return ioPerformance
     **/
    @ApiModelProperty(value = "ioPerformance category")
    public CategoryDetailInfo getIoPerformance() {
        return ioPerformance;
    }

    public void setIoPerformance(CategoryDetailInfo ioPerformance) {
        this.ioPerformance = ioPerformance;
    }

    public CategoryDetailsObject ioSCSI(CategoryDetailInfo ioSCSI) {
        this.ioSCSI = ioSCSI;
        return this;
    }

    /**
     * ioSCSI category
     *
     * @return ioSCSI
     **/
    @ApiModelProperty(value = "ioSCSI category")
    public CategoryDetailInfo getIoSCSI() {
        return ioSCSI;
    }

    public void setIoSCSI(CategoryDetailInfo ioSCSI) {
        this.ioSCSI = ioSCSI;
    }

    /**
     * This is the last category in declaration order. Any field added after it must also be added
     * to equals, hashCode and toString, or two objects that differ only in that field would
     * compare equal.
     */
    public CategoryDetailsObject ampHealth(CategoryDetailInfo ampHealth) {
        this.ampHealth = ampHealth;
        return this;
    }

    /**
     * ampHealth category
     *
     * @return ampHealth
     **/
    @ApiModelProperty(value = "ampHealth category")
    public CategoryDetailInfo getAmpHealth() {
        return ampHealth;
    }

    public void setAmpHealth(CategoryDetailInfo ampHealth) {
        this.ampHealth = ampHealth;
    }


    /**
     * First checks for the same reference. It then rejects null and any object whose exact class
     * differs, and finally compares the fifteen fields pairwise with Objects.equals. That call
     * counts two nulls as equal and otherwise uses each field type's own equals.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a CategoryDetailsObject, even when every field matches, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategoryDetailsObject categoryDetailsObject = (CategoryDetailsObject) o;
        // The && chain stops at the first category that differs. The order of the checks affects
        // only how early it stops, not the result.
        return Objects.equals(this.port, categoryDetailsObject.port) &&
                Objects.equals(this.switchStatus, categoryDetailsObject.switchStatus) &&
                Objects.equals(this.fabric, categoryDetailsObject.fabric) &&
                Objects.equals(this.fru, categoryDetailsObject.fru) &&
                Objects.equals(this.securitycat, categoryDetailsObject.securitycat) &&
                Objects.equals(this.resource, categoryDetailsObject.resource) &&
                Objects.equals(this.trafficOrFlows, categoryDetailsObject.trafficOrFlows) &&
                Objects.equals(this.fpi, categoryDetailsObject.fpi) &&
                Objects.equals(this.extensionTunnel, categoryDetailsObject.extensionTunnel) &&
                Objects.equals(this.extensionGePort, categoryDetailsObject.extensionGePort) &&
                Objects.equals(this.backendPort, categoryDetailsObject.backendPort) &&
                Objects.equals(this.ioLatency, categoryDetailsObject.ioLatency) &&
                Objects.equals(this.ioPerformance, categoryDetailsObject.ioPerformance) &&
                Objects.equals(this.ioSCSI, categoryDetailsObject.ioSCSI) &&
                Objects.equals(this.ampHealth, categoryDetailsObject.ampHealth);
    }

    /**
     * Hashes exactly the fields that equals compares, so two objects that equals reports as equal
     * always get the same hash.
     */
    @Override
    public int hashCode() {
        // Objects.hash combines the values in declaration order, and null fields contribute 0. If
        // a field is reassigned while the object is a HashMap key or HashSet member, its hash
        // changes and the entry can no longer be found.
        return Objects.hash(port, switchStatus, fabric, fru, securitycat, resource, trafficOrFlows, fpi, extensionTunnel, extensionGePort, backendPort, ioLatency, ioPerformance, ioSCSI, ampHealth);
    }


    /**
     * Builds a multi-line dump: a header line, one "    name: value" line per field in declaration
     * order, then a closing brace. Each value goes through toIndentedString so that nested
     * multi-line output stays under its field.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CategoryDetailsObject {\n");

        sb.append("    port: ").append(toIndentedString(port)).append("\n");
        sb.append("    switchStatus: ").append(toIndentedString(switchStatus)).append("\n");
        sb.append("    fabric: ").append(toIndentedString(fabric)).append("\n");
        sb.append("    fru: ").append(toIndentedString(fru)).append("\n");
        sb.append("    securitycat: ").append(toIndentedString(securitycat)).append("\n");
        sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
        sb.append("    trafficOrFlows: ").append(toIndentedString(trafficOrFlows)).append("\n");
        sb.append("    fpi: ").append(toIndentedString(fpi)).append("\n");
        sb.append("    extensionTunnel: ").append(toIndentedString(extensionTunnel)).append("\n");
        sb.append("    extensionGePort: ").append(toIndentedString(extensionGePort)).append("\n");
        sb.append("    backendPort: ").append(toIndentedString(backendPort)).append("\n");
        sb.append("    ioLatency: ").append(toIndentedString(ioLatency)).append("\n");
        sb.append("    ioPerformance: ").append(toIndentedString(ioPerformance)).append("\n");
        sb.append("    ioSCSI: ").append(toIndentedString(ioSCSI)).append("\n");
        sb.append("    ampHealth: ").append(toIndentedString(ampHealth)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returns the literal text "null" instead of calling toString on a null reference, which
        // would throw a NullPointerException.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline, so a nested value's later lines shift one level
        // right while its first line stays after the field label. For example, "class A {\n    x:
        // 1\n}" becomes "class A {\n        x: 1\n    }".
        return o.toString().replace("\n", "\n    ");
    }
}
