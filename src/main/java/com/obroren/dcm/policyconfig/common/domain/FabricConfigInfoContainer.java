package com.obroren.dcm.policyconfig.common.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Class represents Fabric Configuration Information.
 * 
 */
public class FabricConfigInfoContainer implements Serializable {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -8863950789581791698L;

    /**
     * FabricConfigContainer.
     */
    FabricConfigContainer fabricConfigContainer;
            
    /**
     * Map of FabricConfigurationContainer groups based on Category.
     */
    Map<Integer, FabricConfigurationContainer> fabricConfigMap = 
            new HashMap<Integer, FabricConfigurationContainer>();

    /**
     * Method that returns FabricConfigContainer.
     * 
     * @return FabricConfigContainer.
     */
    public FabricConfigContainer getFabricConfigContainer() {
        return fabricConfigContainer;
    }

    /**
     * Method sets FabricConfigContainer. 
     * 
     * @param fabricConfigContainer FabricConfigContainer
     */
    public void setFabricConfigContainer(FabricConfigContainer fabricConfigContainer) {
        this.fabricConfigContainer = fabricConfigContainer;
    }

    /**
     * Method returns Map of FabricConfigurationContainer groups based on Category.
     * 
     * @return Map of FabricConfigurationContainer groups.
     */
    public Map<Integer, FabricConfigurationContainer> getFabricConfigMap() {
        return fabricConfigMap;
    }

    /**
     * Method sets Map of FabricConfigurationContainer groups based on Category.
     * 
     * @param fabricConfigMap Map of FabricConfigurationContainer groups.
     */
    public void setFabricConfigMap(Map<Integer, FabricConfigurationContainer> fabricConfigMap) {
        // The given map replaces the default one and is stored as-is, not copied.
        this.fabricConfigMap = fabricConfigMap;
    }
    
}
