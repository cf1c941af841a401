package com.obroren.dcm.domain.model.fcp;

import java.io.Serializable;

/**
 * One setting of a fabric configuration, by its setting type id.
 */
public class FabricConfigurationEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only the setting type id is exposed, and it may be null.
     */
    private Integer fabricConfigSettingTypeId;

    public Integer getFabricConfigSettingTypeId() {
        return fabricConfigSettingTypeId;
    }
}
