package com.obroren.dcm.policyconfig.common.domain;

import com.obroren.dcm.domain.model.fcp.FabricConfigurationMonitor;

import java.io.Serializable;
import java.util.List;

/**
 * Class represents Container to store List of linked and Unlinked Fabric Configuration Monitors.
 * 
 */
public class FabricConfigMonitorContainer implements Serializable {
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -4429682732027191026L;	

    /**
    * List containing Ids of vswitches or Lfs on which Monitor is not set.
    */
    private List<Integer> unlinkedMonitorIdList;
    /**
    * List containing configuration monitor linked to vSwitches or Lfs.
    */
    private List<FabricConfigurationMonitor> linkedFabricConfigMonitorList;

    /**************************************** Getters/Setters **********************************************/
    /**
    * returns the unlinked Monitor Ids
    * 
    * @return the unlinkedMonitorIdList
    */
   public List<Integer> getUnlinkedMonitorIdList() {
        return unlinkedMonitorIdList;
    }

    /**
    * sets the list containing Ids of vswitches or Lfs on which montior is not set.
    * 
    * @param unlinkedMonitorIdList the unlinkedMonitorIdList to set
    */
    public void setUnlinkedMonitorIdList(List<Integer> unlinkedMonitorIdList) {
        this.unlinkedMonitorIdList = unlinkedMonitorIdList;
    }

    /**
    * 
    * @return the linkedFabricConfigMonitorList
    */
    public List<FabricConfigurationMonitor> getLinkedFabricConfigMonitorList() {
        return linkedFabricConfigMonitorList;
    }

    /**
    * sets the List containing linked configuration monitor.
    * 
    * @param linkedFabricConfigMonitorList the linkedFabricConfigMonitorList to set
    */
    public void setLinkedFabricConfigMonitorList(
        List<FabricConfigurationMonitor> linkedFabricConfigMonitorList) {
        this.linkedFabricConfigMonitorList = linkedFabricConfigMonitorList;
    }
    
    /**
     * Method to get String representation of the FabricConfigMonitor container.
     * 
     * @return a String representation of the FabricConfigMonitor container.
     */
    @Override
    public String toString() {
        StringBuffer fabricConfigTemplateBuff =  new StringBuffer();
        if (unlinkedMonitorIdList != null) {
            // The whole id list is printed, while the linked list only shows its size; the two
            // parts are joined with no separator.
            fabricConfigTemplateBuff.append("UnlinkedMonitorIdList : ").append(unlinkedMonitorIdList);
        } 
        if (linkedFabricConfigMonitorList != null) {
            fabricConfigTemplateBuff.append("linkedFabricConfigMonitorList size: ").
            append(linkedFabricConfigMonitorList.size());
        }
        
        return fabricConfigTemplateBuff.toString();
    }
}
