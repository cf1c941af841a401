/*
 * Holds a request to rename switch ports: a method string, a name template object and a list of
 * per-port name entries. Each can be set by a chained method returning this or by a void setter,
 * and the list can also grow one entry at a time through addPortObjectItem. The class only stores
 * the three fields and uses all of them to compare, hash and print.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SwitchPortsNameConfig {

    /**
     * Any string is stored as given, so values other than the two named in the annotation,
     * different casing or null are accepted here.
     */
    private String method = null;
    private NameTemplateConfig templateObject = null;
    /**
     * Starts as an empty mutable list so addPortObjectItem works without a prior setPortObject
     * call.
     */
    private List<PortNameConfig> portObject = new ArrayList<PortNameConfig>();

    public SwitchPortsNameConfig method(String method) {
        this.method = method;
        return this;
    }

     /**
      * Method to update switch port names. Supported methods Automatically, Manually 
      * @return method
      **/
            @ApiModelProperty(value = "Method to update switch port names. Supported methods Automatically, Manually")
            public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public SwitchPortsNameConfig templateObject(NameTemplateConfig templateObject) {
        this.templateObject = templateObject;
        return this;
    }

     /**
      * This Object Will Carry Port id, Template attributes to create Name Pattern. Template attributes like FDMI, Switch Name, Port Index etc 
      * @return templateObject
      **/
            @ApiModelProperty(value = "This Object Will Carry Port id, Template attributes to create Name Pattern. Template attributes like FDMI, Switch Name, Port Index etc")
            public NameTemplateConfig getTemplateObject() {
        return templateObject;
    }

    public void setTemplateObject(NameTemplateConfig templateObject) {
        this.templateObject = templateObject;
    }

    /**
     * Stores the given list reference rather than a copy; after passing null or an unmodifiable
     * list, later addPortObjectItem calls fail.
     */
    public SwitchPortsNameConfig portObject(List<PortNameConfig> portObject) {
        this.portObject = portObject;
        return this;
    }

    public SwitchPortsNameConfig addPortObjectItem(PortNameConfig portObjectItem) {
        this.portObject.add(portObjectItem);
        return this;
    }

     /**
      * This Object Will Carry the Port Id, Port Name 
      * @return portObject
      **/
            @ApiModelProperty(value = "This Object Will Carry the Port Id, Port Name")
            public List<PortNameConfig> getPortObject() {
        return portObject;
    }

    public void setPortObject(List<PortNameConfig> portObject) {
        this.portObject = portObject;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchPortsNameConfig switchPortsNameConfig = (SwitchPortsNameConfig) o;
        // Null-safe comparison of all three fields; the portObject entries must match in the same
        // order for two configurations to be equal.
        return Objects.equals(this.method, switchPortsNameConfig.method) &&
            Objects.equals(this.templateObject, switchPortsNameConfig.templateObject) &&
            Objects.equals(this.portObject, switchPortsNameConfig.portObject);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method, templateObject, portObject);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SwitchPortsNameConfig {\n");
        
        sb.append("    method: ").append(toIndentedString(method)).append("\n");
        sb.append("    templateObject: ").append(toIndentedString(templateObject)).append("\n");
        sb.append("    portObject: ").append(toIndentedString(portObject)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
