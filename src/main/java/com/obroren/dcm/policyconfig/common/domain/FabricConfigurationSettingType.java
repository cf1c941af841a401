package com.obroren.dcm.policyconfig.common.domain;

import java.io.Serializable;

/**
 * The setting type of a PolicyConfigurationElementSwitchDrift.
 */
public class FabricConfigurationSettingType implements Serializable {
    /**
     * Declares no fields; the serialized form carries only the class and this id.
     */
    private static final long serialVersionUID = 1L;
}
