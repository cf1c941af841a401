/*
 * Holds a list of MAPS groups with a getter but no setter. The getter returns the stored list
 * itself, which is null until something assigns the field.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import java.io.Serializable;
import java.util.List;

/**
 * The MAPS groups of a MapsGroupsConfigurationElement.
 */
public class MapsGroupConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MapsGroup> groups;

    public List<MapsGroup> getGroups() {
        return groups;
    }
}
