/*
 * Identifies one port's statistics by the trio of element id, port address and port type, and
 * gives that identity a single string form. The constructor rejects any null part and renders the
 * string once. Because equals, hashCode and toString all read that cached value, a key can serve
 * as a map or set entry.
 */
package com.obroren.dcm.mon.amp.shared.common.portstats;

import com.obroren.dcm.mon.amp.shared.common.AmpStatsKey;

import java.text.MessageFormat;

public class AmpPortStatsKey implements AmpStatsKey {

    private static final long serialVersionUID = 1L;

    private static final String KEY_FORMAT = "AmpPortStatsKey:MEID=%s,FC_ADDR=%s,TYPE=%s";

    private String portAddress;

    private String portType;

    private Integer meId;

    private String key;

    /**
     * A null in any of the three parts throws IllegalArgumentException before any field is set, so
     * every built key has a non-null cached string.
     */
    public AmpPortStatsKey(String portAddress, String portType, Integer meId) {
        if (portAddress == null || portType == null || meId == null) {
            throw new IllegalArgumentException(
                            MessageFormat
                                            .format("Illegal AmpFlowKey. Either of FC_ADDRESS-{0}, TYPE-{1}, MeId-{2} is Null.",
                                                            portAddress, portType, meId));
        }
        this.portAddress = portAddress;
        this.portType = portType;
        this.meId = meId;
        this.key = generateKey();
    }

    /**
     * @return the portAddress
     */
    public String getPortAddress() {
        return portAddress;
    }

    /**
     * @return the portType
     */
    public String getPortType() {
        return portType;
    }

    public Integer getMeId() {
        return meId;
    }

    /**
     * With meId 7, address "010200" and type "F" this yields
     * "AmpPortStatsKey:MEID=7,FC_ADDR=010200,TYPE=F".
     */
    private String generateKey() {
        return String.format(KEY_FORMAT, getMeId(), getPortAddress(), getPortType());
    }

    private String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj == this) {
            isEqual = true;
        } else if (obj instanceof AmpPortStatsKey) {
            AmpPortStatsKey other = (AmpPortStatsKey) obj;
            // Two keys are equal exactly when their rendered strings match, and hashCode uses the
            // same string, so the two stay consistent.
            isEqual = this.getKey().equals(other.getKey());
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return getKey();
    }
}
