package com.obroren.dcm.domain.container;

import java.io.Serializable;

/**
 * The licensed features of a physical (core) switch, sent in the licensed-feature messages.
 */
public class LicensedFeatureContainer implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null means no core switch id was set, which is distinct from zero.
     */
    private Integer coreSwitchId;

    public Integer getCoreSwitchId() {
        return coreSwitchId;
    }

    public void setCoreSwitchId(Integer coreSwitchId) {
        this.coreSwitchId = coreSwitchId;
    }
}
