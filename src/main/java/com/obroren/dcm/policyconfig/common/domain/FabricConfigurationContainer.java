/*
 * Pairs one fabric configuration with its list of configuration entries, lets callers append
 * entries one at a time, and finds the first entry whose setting type id is 21. When no list was
 * set, the entry list is created lazily on the first add, while the lookup expects a list to be
 * present already. Containers compare on the configuration's id and ignore the entries, so two
 * containers holding different entries can still be equal.
 */
package com.obroren.dcm.policyconfig.common.domain;

import com.obroren.dcm.domain.model.fcp.FabricConfiguration;
import com.obroren.dcm.domain.model.fcp.FabricConfigurationEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * A wrapper POJO class to hold the FabricConfiguration information and the set of associated fabric 
 * configuration entries in a single container.
 * </p>
 * 
 */
public class FabricConfigurationContainer implements Serializable {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
    
    private FabricConfiguration fabricConfiguration;
    private List<FabricConfigurationEntry> fabricConfigurationEntries;
    
    /**
     * FabricConfigurationContainer Constructor.
     */
    public FabricConfigurationContainer() {
        
    }

    /**
     * FabricConfigurationContainer Constructor.
     * 
     * @param fabricConfiguration a FabricConfiguration.
     * @param fabricConfigurationEntries a list of FabricConfigurationEntry.
     */
    public FabricConfigurationContainer(FabricConfiguration fabricConfiguration,
            List<FabricConfigurationEntry> fabricConfigurationEntries) {
        super();
        this.fabricConfiguration = fabricConfiguration;
        this.fabricConfigurationEntries = fabricConfigurationEntries;
    }

    public FabricConfiguration getFabricConfiguration() {
        return fabricConfiguration;
    }

    public void setFabricConfiguration(FabricConfiguration fabricConfiguration) {
        this.fabricConfiguration = fabricConfiguration;
    }

    public List<FabricConfigurationEntry> getFabricConfigurationEntries() {
        return fabricConfigurationEntries;
    }

    public void addFabricConfigurationEntry(FabricConfigurationEntry fabricConfigurationEntry) {
        // Creates an ArrayList only when no list exists yet; a list given through the constructor
        // or setter is appended to directly, so the caller's list grows too and must allow add.
        if (this.fabricConfigurationEntries == null) {
            fabricConfigurationEntries = new ArrayList<FabricConfigurationEntry>();
        }
        fabricConfigurationEntries.add(fabricConfigurationEntry);
    }

    public void setFabricConfigurationEntries(List<FabricConfigurationEntry> fabricConfigurationEntries) {
        this.fabricConfigurationEntries = fabricConfigurationEntries;
    }
    
    /**
     * Scans the entries in list order and returns the first match, or null when none matches, so
     * later duplicates are ignored; the list must be non-null, and every entry checked before a
     * match must have a non-null setting type id, because intValue is called on it.
     */
    public FabricConfigurationEntry getPortSettingsEntry() {
        FabricConfigurationEntry portSettingsEntry = null;
        for (FabricConfigurationEntry entry : fabricConfigurationEntries) {
            // 21 is the setting type id of the port settings entry
            if (entry.getFabricConfigSettingTypeId().intValue() == 21) {
                portSettingsEntry = entry;
                break;
            }
        }
        return portSettingsEntry;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Each part is written only when its field is set, so with no configuration and two
        // entries the text is just ", FabricConfigurationEntries Size: 2", leading comma included,
        // and with neither set it is empty.
        StringBuffer fabricConfigBuff =  new StringBuffer();
        if (fabricConfiguration != null) {
            fabricConfigBuff.append("FabricConfiguration Id:").append(fabricConfiguration.getId());
            fabricConfigBuff.append(", Name:").append(fabricConfiguration.getName());
            fabricConfigBuff.append(", Description:").append(fabricConfiguration.getDescription());
        } 
        
        if (fabricConfigurationEntries != null) {
            fabricConfigBuff.append(", FabricConfigurationEntries Size: ").append(fabricConfigurationEntries.size());
        }
        
        return fabricConfigBuff.toString();
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With a null configuration the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the
        // configuration's own hashCode.
        result = prime * result
                + ((fabricConfiguration == null) ? 0 : fabricConfiguration.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // As in FabricConfigContainer, equality and the hash use only the configuration; a
        // configuration present on only one side is unequal.
        boolean isEqual = true;
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FabricConfigurationContainer other = (FabricConfigurationContainer) obj;
        // Two null configurations count as equal; otherwise both must be present and their ids are
        // compared with Objects.equals, so two configurations whose ids are both null also match.
        if (fabricConfiguration == null) {
            if (other.fabricConfiguration != null)
                isEqual = false;
        } else if (other.fabricConfiguration == null
                || !Objects.equals(fabricConfiguration.getId(), other.fabricConfiguration.getId()))
            isEqual = false;
        return isEqual;
    }
    
}
