/*
 * Describes one fabric, either built empty and filled through setters or built from a property
 * map. The map constructor fills only the fabric ID, principal WWN, requested fabric ID and type.
 * The switch WWN, IP and name start null and must be set separately. isBackbone and isEdge
 * classify the fabric by comparing type with the two constants, and toString prints every field.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.Map;

public class Fabric implements Serializable {

    private static final long serialVersionUID = 3546922498035103798L;
    /**
     * The two recognised values of type. Any other integer makes both isBackbone and isEdge return
     * false.
     */
    public static final int BACKBONE_FABRIC = 0;
    public static final int EDGE_FABRIC = 1;

    private int fabricId;
    private String principalWwn;
    private int requestedFabricId;
    private int type;
    private String switchWwn;
    private String switchIP;
    private String switchName;

    public Fabric() {

    }

    /**
     * A null map is rejected before any lookup. Note that the principal WWN comes from the
     * abbreviated key "PrincWWN".
     */
    public Fabric(final Map<String, Property> properties) {
        if (properties == null) {
            throw new IllegalArgumentException("properties is null");
        }
        setFabricId(CALUtil.getPropertyIntValue(properties, "FabricID"));
        setPrincipalWwn(CALUtil.getPropertyStringValue(properties, "PrincWWN"));
        setRequestedFabricId(CALUtil.getPropertyIntValue(properties, "RequestedFabricID"));
        // Type is stored as the raw integer; for example, 1 makes isEdge true and isBackbone
        // false.
        setType(CALUtil.getPropertyIntValue(properties, "Type"));
    }

    public boolean isBackbone() {
        return type == BACKBONE_FABRIC;
    }

    public boolean isEdge() {
        return type == EDGE_FABRIC;
    }

    public int getFabricId() {
        return fabricId;
    }

    public void setFabricId(final int fabricId) {
        this.fabricId = fabricId;
    }

    public String getPrincipalWwn() {
        return principalWwn;
    }

    public void setPrincipalWwn(final String principalWwn) {
        this.principalWwn = principalWwn;
    }

    public int getRequestedFabricId() {
        return requestedFabricId;
    }

    public void setRequestedFabricId(final int requestedFabricId) {
        this.requestedFabricId = requestedFabricId;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public String getSwitchIP() {
        return switchIP;
    }

    public void setSwitchIP(final String switchIP) {
        this.switchIP = switchIP;
    }

    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(final String switchName) {
        this.switchName = switchName;
    }

    public String getSwitchWwn() {
        return switchWwn;
    }

    public void setSwitchWwn(final String switchWwn) {
        this.switchWwn = switchWwn;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equal only to the same instance, and hashCode is a constant 0.
        return this == obj;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Output starts with the fully qualified class name and lists all seven fields, with type
        // last and printed as its number.
        StringBuilder sb = new StringBuilder();
        sb.append(Fabric.class.getName()).append(": ");
        sb.append("fabricId='").append(fabricId).append("', ");
        sb.append("principalWwn='").append(principalWwn).append("', ");
        sb.append("requestedFabricId='").append(requestedFabricId).append("', ");
        sb.append("switchWwn='").append(switchWwn).append("', ");
        sb.append("switchIP='").append(switchIP).append("', ");
        sb.append("switchName='").append(switchName).append("', ");
        sb.append("type='").append(type).append("'");

        return sb.toString();
    }
}
