package com.obroren.dcm.policyconfig.common.domain.maps;

import java.io.Serializable;

/**
 * One MAPS policy of a MapsPolicyConfig.
 */
public class MapsPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Compares the class only (the class holds no fields), so any two instances are equal when
     * drift detection compares template and switch entries with equals.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        // Derived from the class name alone, so it matches equals and all instances hash alike.
        return getClass().getName().hashCode();
    }
}
