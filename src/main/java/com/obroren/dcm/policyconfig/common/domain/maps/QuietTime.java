package com.obroren.dcm.policyconfig.common.domain.maps;

import java.io.Serializable;

/**
 * The quiet time of a MapsPolicyRule.
 */
public class QuietTime implements Serializable {
    /**
     * Holds no fields, so only the serialization version is declared.
     */
    private static final long serialVersionUID = 1L;
}
