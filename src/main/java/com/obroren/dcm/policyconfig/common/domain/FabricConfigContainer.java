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
public class FabricConfigContainer implements Serializable {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 8534004092511559293L;
    
    private FabricConfiguration fabricConfig;
    private List<FabricConfigurationEntry> fabricConfigEntries;
    /**
     * Defaults to true, so a container counts as complete until a caller explicitly clears the
     * flag.
     */
    private boolean isConfigDetailsComplete = true;
    
    /**
     * FabricConfigContainer Constructor.
     */
    public FabricConfigContainer() {
        
    }

    /**
     * FabricConfigContainer Constructor.
     * 
     * @param fabricConfig a FabricConfiguration.
     * @param fabricConfigEntries a list of FabricConfigurationEntry.
     */
    public FabricConfigContainer(FabricConfiguration fabricConfig,
            List<FabricConfigurationEntry> fabricConfigEntries) {
        super();
        this.fabricConfig = fabricConfig;
        this.fabricConfigEntries = fabricConfigEntries;
    }

    /**
     * Method to get fabric configuration.
     * 
     * @return the fabricConfig a FabricConfiguration.
     */
    public FabricConfiguration getFabricConfig() {
        return fabricConfig;
    }

    /**
     * Method to set fabric configuration.
     * 
     * @param fabricConfig a FabricConfiguration.
     */
    public void setFabricConfig(FabricConfiguration fabricConfig) {
        this.fabricConfig = fabricConfig;
    }

    /**
     * Method to get a list of fabric configuration entries.
     * 
     * @return the fabricConfigEntries a list of FabricConfigurationEntry.
     */
    public List<FabricConfigurationEntry> getFabricConfigEntries() {
        return fabricConfigEntries;
    }

    /**
     * Method to set a list of fabric configuration.
     * 
     * @param fabricConfigEntries a list of FabricConfigurationEntry.
     */
    public void setFabricConfigEntries(List<FabricConfigurationEntry> fabricConfigEntries) {
        this.fabricConfigEntries = fabricConfigEntries;
    }
    
    /**
     * Method to add fabric configuration to the list of fabric configuration's entries.
     * 
     * @param fabricConfigEntry a FabricConfigurationEntry.
     */
    public void addFabricConfigEntry(FabricConfigurationEntry fabricConfigEntry) {
        // The entry list is created lazily, so a container built with the no-arg constructor
        // accepts entries without a setter call.
        if (this.fabricConfigEntries == null) {
            fabricConfigEntries = new ArrayList<FabricConfigurationEntry>();
        }
        // The list passed to the constructor or setter is stored as given, so adds go into the
        // caller's list and fail if that list is unmodifiable.
        fabricConfigEntries.add(fabricConfigEntry);
    }
    
    /**
     * Get isConfigDetailsComplete flag value.
     * 
     * @return boolean true or false.
     */
    public boolean isConfigDetailsComplete() {
        return isConfigDetailsComplete;
    }

    /**
     * Set isConfigDetailsComplete flag value.
     * 
     * @param isConfigDetailsComplete flag value.
     */
    public void setConfigDetailsComplete(boolean isConfigDetailsComplete) {
        this.isConfigDetailsComplete = isConfigDetailsComplete;
    }
    
    /**
     * Method to get String representation of the FabricConfig container.
     * 
     * @return a String representation of the FabricConfig container.
     */
    @Override
    public String toString() {
        StringBuffer fabricConfigBuff =  new StringBuffer();
        if (fabricConfig != null) {
            // With a null fabricConfig the output starts with ", FabricConfigEntries Size: "
            // because the separator is always written.
            fabricConfigBuff.append("FabricConfig Id:").append(fabricConfig.getId());
            fabricConfigBuff.append(", Name:").append(fabricConfig.getName());
            fabricConfigBuff.append(", Description:").append(fabricConfig.getDescription());
        } 
        
        if (fabricConfigEntries != null) {
            fabricConfigBuff.append(", FabricConfigEntries Size: ").append(fabricConfigEntries.size());
        }
        
        return fabricConfigBuff.toString();
    }
    
    /**
     * Method to get hashCode of the FabricConfig container.
     * 
     * @return a hashCode of the FabricConfig.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only fabricConfig feeds the hash; the entries and the completeness flag never affect it.
        result = prime * result
                + ((fabricConfig == null) ? 0 : fabricConfig.hashCode());
        return result;
    }

    /**
     * compares supplied object with current instance and says whether they are equal or not.
     * 
     * @return a boolean true or false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FabricConfigContainer other = (FabricConfigContainer) obj;
        // Equality looks only at the configuration id and ignores entries and the flag.
        if (fabricConfig == null) {
            if (other.fabricConfig != null)
                return false;
        } else if (other.fabricConfig == null
                || !Objects.equals(fabricConfig.getId(), other.fabricConfig.getId()))
            return false;
        return true;
    }
    
}
