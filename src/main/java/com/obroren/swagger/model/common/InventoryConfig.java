/*
 * Holds one inventory configuration: a resource type string plus six sub-configuration objects,
 * each null until set. Every property can be set through a chained method that returns this or
 * through a plain void setter; both write the same field, and nothing is validated. equals,
 * hashCode and toString all read the same seven fields, so a new field must be added to all three
 * to keep equal objects hashing alike and printing fully.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class InventoryConfig {

    /**
     * The setters store any string as given, null included; the two values named in the annotation
     * on its getter are not checked here.
     */
    private String resourcType = null;
    private BulkConfig bulkConfig = null;
    private DeviceConfig deviceConfig = null;
    private DevicePortConfig devicePortConfig = null;
    private SwitchPortConfig switchPortConfig = null;
    private FabricConfig fabricConfig = null;
    private SwitchConfig switchConfig = null;

    /**
     * Chained form of setResourcType: stores the value and returns this object, so new
     * InventoryConfig().resourcType("Host").bulkConfig(b) builds a configuration in one
     * expression.
     */
    public InventoryConfig resourcType(String resourcType) {
        this.resourcType = resourcType;
        return this;
    }

     /**
      * Host, Storage 
      * @return resourcType
      **/
            @ApiModelProperty(value = "Host, Storage")
            public String getResourcType() {
        return resourcType;
    }

    public void setResourcType(String resourcType) {
        this.resourcType = resourcType;
    }

    public InventoryConfig bulkConfig(BulkConfig bulkConfig) {
        this.bulkConfig = bulkConfig;
        return this;
    }

     /**
      * Get bulkConfig
      * @return bulkConfig
      **/
            @ApiModelProperty(value = "")
            public BulkConfig getBulkConfig() {
        return bulkConfig;
    }

    public void setBulkConfig(BulkConfig bulkConfig) {
        this.bulkConfig = bulkConfig;
    }

    public InventoryConfig deviceConfig(DeviceConfig deviceConfig) {
        this.deviceConfig = deviceConfig;
        return this;
    }

     /**
      * Get deviceConfig
      * @return deviceConfig
      **/
            @ApiModelProperty(value = "")
            public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public void setDeviceConfig(DeviceConfig deviceConfig) {
        this.deviceConfig = deviceConfig;
    }

    public InventoryConfig devicePortConfig(DevicePortConfig devicePortConfig) {
        this.devicePortConfig = devicePortConfig;
        return this;
    }

     /**
      * Get devicePortConfig
      * @return devicePortConfig
      **/
            @ApiModelProperty(value = "")
            public DevicePortConfig getDevicePortConfig() {
        return devicePortConfig;
    }

    public void setDevicePortConfig(DevicePortConfig devicePortConfig) {
        this.devicePortConfig = devicePortConfig;
    }

    public InventoryConfig switchPortConfig(SwitchPortConfig switchPortConfig) {
        this.switchPortConfig = switchPortConfig;
        return this;
    }

     /**
      * Get switchPortConfig
      * @return switchPortConfig
      **/
            @ApiModelProperty(value = "")
            public SwitchPortConfig getSwitchPortConfig() {
        return switchPortConfig;
    }

    public void setSwitchPortConfig(SwitchPortConfig switchPortConfig) {
        this.switchPortConfig = switchPortConfig;
    }

    public InventoryConfig fabricConfig(FabricConfig fabricConfig) {
        this.fabricConfig = fabricConfig;
        return this;
    }

     /**
      * Get fabricConfig
      * @return fabricConfig
      **/
            @ApiModelProperty(value = "")
            public FabricConfig getFabricConfig() {
        return fabricConfig;
    }

    public void setFabricConfig(FabricConfig fabricConfig) {
        this.fabricConfig = fabricConfig;
    }

    public InventoryConfig switchConfig(SwitchConfig switchConfig) {
        this.switchConfig = switchConfig;
        return this;
    }

     /**
      * Get switchConfig
      * @return switchConfig
      **/
            @ApiModelProperty(value = "")
            public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public void setSwitchConfig(SwitchConfig switchConfig) {
        this.switchConfig = switchConfig;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // an InventoryConfig, even with identical fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InventoryConfig inventoryConfig = (InventoryConfig) o;
        // Objects.equals treats two nulls as equal, so two fresh instances with every field null
        // are equal; nested configurations are compared through their own equals.
        return Objects.equals(this.resourcType, inventoryConfig.resourcType) &&
            Objects.equals(this.bulkConfig, inventoryConfig.bulkConfig) &&
            Objects.equals(this.deviceConfig, inventoryConfig.deviceConfig) &&
            Objects.equals(this.devicePortConfig, inventoryConfig.devicePortConfig) &&
            Objects.equals(this.switchPortConfig, inventoryConfig.switchPortConfig) &&
            Objects.equals(this.fabricConfig, inventoryConfig.fabricConfig) &&
            Objects.equals(this.switchConfig, inventoryConfig.switchConfig);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hashes; because
        // every field is mutable, changing one after the object is used as a set element or map
        // key changes its hash and the entry can no longer be found.
        return Objects.hash(resourcType, bulkConfig, deviceConfig, devicePortConfig, switchPortConfig, fabricConfig, switchConfig);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The result is a header line, one line per field indented four spaces, then a closing
        // brace with no trailing newline.
        sb.append("class InventoryConfig {\n");
        
        sb.append("    resourcType: ").append(toIndentedString(resourcType)).append("\n");
        sb.append("    bulkConfig: ").append(toIndentedString(bulkConfig)).append("\n");
        sb.append("    deviceConfig: ").append(toIndentedString(deviceConfig)).append("\n");
        sb.append("    devicePortConfig: ").append(toIndentedString(devicePortConfig)).append("\n");
        sb.append("    switchPortConfig: ").append(toIndentedString(switchPortConfig)).append("\n");
        sb.append("    fabricConfig: ").append(toIndentedString(fabricConfig)).append("\n");
        sb.append("    switchConfig: ").append(toIndentedString(switchConfig)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Every newline in the nested text gains four spaces, so a nested value printing "class X
        // {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", placing its inner lines one
        // level below this object's field lines.
        return o.toString().replace("\n", "\n    ");
    }
}
