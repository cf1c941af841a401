/*
 * Bundles one fabric configuration monitor with the fabric configuration it is linked to and a map
 * of per-vSwitch drift summaries, each held in the nested FabricConfigSwitchDriftSummaryDetails.
 * The summaries are keyed by an Integer id and are added or replaced one at a time through
 * updatevSwitchIdFabricConfigSwitchDriftSummaryDetailsMap, which writes into whatever map the
 * constructor or setter supplied. The id, name and linked-time accessors read straight through to
 * the monitor and configuration objects, so both must be set before those accessors are called.
 * The no-argument constructor leaves every field null.
 */
package com.obroren.dcm.policyconfig.common.domain;

import com.obroren.dcm.domain.model.fcp.FabricConfiguration;
import com.obroren.dcm.domain.model.fcp.FabricConfigurationMonitor;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A wrapper POJO class to hold the FabricConfigurationMonitor information as well as the drift history details of the 
 * same in a single container.
 * 
 */
public class FabricConfigMonitorInfoContainer implements Serializable {

    /**
     * Inner class to hold the drift history summary details on a per vSwitch basis. 
     * 
     */
    public static final class FabricConfigSwitchDriftSummaryDetails implements Serializable {

        private Integer fabricConfigMonitorId;
        private Integer vSwitchId;
        private Date vSwitchDriftCheckTime;
        private PolicyConfigConstants.SwitchDriftSummaryStatusEnum vSwitchDriftSummaryStatus;
        /**
         * Stored separately from vSwitchDriftList: the five-argument constructor derives it from
         * the list size, but setvSwitchDriftList and setvSwitchDriftCount each change one without
         * touching the other, so the two can differ after later updates.
         */
        private Integer vSwitchDriftCount;
        private List<PolicyConfigurationElementSwitchDrift> vSwitchDriftList;

        /**
         * Leaves every field null, including the count and the drift list; the summary is then
         * filled only through its setters.
         */
        public FabricConfigSwitchDriftSummaryDetails(){
            
        }

        /**
         * Takes the drift count as given, so it need not equal the size of vSwitchDriftList, and
         * the list may be null here.
         */
        public FabricConfigSwitchDriftSummaryDetails(Integer fabricConfigMonitorId, Integer vSwitchId, Date vSwitchDriftCheckTime,
                                                     PolicyConfigConstants.SwitchDriftSummaryStatusEnum vSwitchDriftSummaryStatus,
                                                     Integer vSwitchDriftCount, List<PolicyConfigurationElementSwitchDrift> vSwitchDriftList) {
            super();
            this.fabricConfigMonitorId = fabricConfigMonitorId;
            this.vSwitchId = vSwitchId;
            this.vSwitchDriftCheckTime = vSwitchDriftCheckTime;
            this.vSwitchDriftSummaryStatus = vSwitchDriftSummaryStatus;
            this.vSwitchDriftCount = vSwitchDriftCount;
            this.vSwitchDriftList = vSwitchDriftList;
        }
        /**
         * Derives the count from the list, so vSwitchDriftList must not be null or the size call
         * fails; for example, a list holding three drift records gives a vSwitchDriftCount of 3,
         * and an empty list gives 0.
         */
        public FabricConfigSwitchDriftSummaryDetails(Integer fabricConfigMonitorId, Integer vSwitchId, Date vSwitchDriftCheckTime,
                                                     PolicyConfigConstants.SwitchDriftSummaryStatusEnum vSwitchDriftSummaryStatus, 
                                                     List<PolicyConfigurationElementSwitchDrift> vSwitchDriftList) {
            super();
            this.fabricConfigMonitorId = fabricConfigMonitorId;
            this.vSwitchId = vSwitchId;
            this.vSwitchDriftCheckTime = vSwitchDriftCheckTime;
            this.vSwitchDriftSummaryStatus = vSwitchDriftSummaryStatus;
            this.vSwitchDriftCount = vSwitchDriftList.size();
            this.vSwitchDriftList = vSwitchDriftList;

        }
        /**
         * @return the fabricConfigMonitorId
         */
        public final Integer getFabricConfigMonitorId() {
            return fabricConfigMonitorId;
        }

        /**
         * @param fabricConfigMonitorId the fabricConfigMonitorId to set
         */
        public final void setFabricConfigMonitorId(Integer fabricConfigMonitorId) {
            this.fabricConfigMonitorId = fabricConfigMonitorId;
        }

        /**
         * @return the vSwitchId
         */
        public final Integer getvSwitchId() {
            return vSwitchId;
        }

        /**
         * @param vSwitchId the vSwitchId to set
         */
        public final void setvSwitchId(Integer vSwitchId) {
            this.vSwitchId = vSwitchId;
        }

        /**
         * @return the vSwitchDriftCheckTime
         */
        public final Date getvSwitchDriftCheckTime() {
            return vSwitchDriftCheckTime;
        }

        /**
         * @param vSwitchDriftCheckTime the vSwitchDriftCheckTime to set
         */
        public final void setvSwitchDriftCheckTime(Date vSwitchDriftCheckTime) {
            this.vSwitchDriftCheckTime = vSwitchDriftCheckTime;
        }

        /**
         * @return the vSwitchDriftSummaryStatus
         */
        public final PolicyConfigConstants.SwitchDriftSummaryStatusEnum getvSwitchDriftSummaryStatus() {
            return vSwitchDriftSummaryStatus;
        }

        /**
         * @param vSwitchDriftSummaryStatus the vSwitchDriftSummaryStatus to set
         */
        public final void setvSwitchDriftSummaryStatus(PolicyConfigConstants.SwitchDriftSummaryStatusEnum vSwitchDriftSummaryStatus) {
            this.vSwitchDriftSummaryStatus = vSwitchDriftSummaryStatus;
        }

        /**
         * @return the vSwitchDriftCount
         */
        public final Integer getvSwitchDriftCount() {
            return vSwitchDriftCount;
        }

        /**
         * @param vSwitchDriftCount the vSwitchDriftCount to set
         */
        public final void setvSwitchDriftCount(Integer vSwitchDriftCount) {
            // Changes only the stored count; the drift list keeps its current contents.
            this.vSwitchDriftCount = vSwitchDriftCount;
        }
        /**
         * @return the vSwitchDriftList
         */
        public final List<PolicyConfigurationElementSwitchDrift> getvSwitchDriftList() {
            return vSwitchDriftList;
        }
        /**
         * @param vSwitchDriftList the vSwitchDriftList to set
         */
        public final void setvSwitchDriftList(List<PolicyConfigurationElementSwitchDrift> vSwitchDriftList) {
            // Replaces the list without recomputing vSwitchDriftCount, which keeps the value from
            // the constructor or the last setvSwitchDriftCount call.
            this.vSwitchDriftList = vSwitchDriftList;
        }

    }
    
    private FabricConfigurationMonitor fabricConfigMonitor;
    private FabricConfiguration associatedFabricConfig;
    /**
     * Holds one summary per Integer key; putting a second summary under an existing key replaces
     * the first.
     */
    private Map<Integer, FabricConfigSwitchDriftSummaryDetails> vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap;

    /**
     * Leaves the summary map null, so updatevSwitchIdFabricConfigSwitchDriftSummaryDetailsMap
     * cannot be used until setvSwitchIdFabricConfigSwitchDriftSummaryDetailsMap supplies a map.
     */
    public FabricConfigMonitorInfoContainer() {
        
    }

    /**
     * Keeps the caller's map by reference, so entries later put through this container are visible
     * to any other holder of the same map, and the reverse.
     */
    public FabricConfigMonitorInfoContainer(FabricConfigurationMonitor fabricConfigMonitor,
            FabricConfiguration associatedFabricConfig, 
            Map<Integer, FabricConfigSwitchDriftSummaryDetails> vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap) {
        super();
        this.fabricConfigMonitor = fabricConfigMonitor;
        this.associatedFabricConfig = associatedFabricConfig;
        this.vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap = vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap;
    }

    /**
     * @return the fabricConfigMonitor
     */
    public final FabricConfigurationMonitor getFabricConfigMonitor() {
        return fabricConfigMonitor;
    }

    /**
     * @param fabricConfigMonitor the fabricConfigMonitor to set
     */
    public final void setFabricConfigMonitor(FabricConfigurationMonitor fabricConfigMonitor) {
        this.fabricConfigMonitor = fabricConfigMonitor;
    }

    /**
     * @return the associatedFabricConfig
     */
    public final FabricConfiguration getAssociatedFabricConfig() {
        return associatedFabricConfig;
    }

    /**
     * @param associatedFabricConfig the associatedFabricConfig to set
     */
    public final void setAssociatedFabricConfig(FabricConfiguration associatedFabricConfig) {
        this.associatedFabricConfig = associatedFabricConfig;
    }

    /**
     * @return the vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap
     */
    public final Map<Integer, FabricConfigSwitchDriftSummaryDetails> getvSwitchIdFabricConfigSwitchDriftSummaryDetailsMap() {
        return vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap;
    }

    /**
     * @param vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap the vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap to set
     */
    public final void setvSwitchIdFabricConfigSwitchDriftSummaryDetailsMap(Map<Integer, FabricConfigSwitchDriftSummaryDetails> vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap) {
        this.vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap = vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap;
    }

    /**
     * @param id -> the vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap key to set/update
     * @param fabricConfigSwitchDriftSummaryDetails the drift summary details stored under the key
     */
    public final void updatevSwitchIdFabricConfigSwitchDriftSummaryDetailsMap(Integer id, 
            FabricConfigSwitchDriftSummaryDetails fabricConfigSwitchDriftSummaryDetails) {
        // Writes into the held map rather than a copy, so the map must be non-null; the key need
        // not equal the vSwitchId inside the summary, since nothing here compares them.
        this.vSwitchIdFabricConfigSwitchDriftSummaryDetailsMap.put(id, fabricConfigSwitchDriftSummaryDetails);
    }

    /**
     * Reads through to the monitor, so this and getFabricConfigLinkedTime both need
     * fabricConfigMonitor to be set first.
     */
    public final Integer getFabricConfigMonitorId() {
        return this.fabricConfigMonitor.getId();
    }

    /**
     * This and getAssociatedFabricConfigName dereference associatedFabricConfig, so it must be set
     * before either is called.
     */
    public final Integer getAssociatedFabricConfigId() {
        return this.associatedFabricConfig.getId();
    }

    public final String getAssociatedFabricConfigName() {
        return this.associatedFabricConfig.getName();
    }

    /**
     * The link time reported here is whatever the monitor holds as its last update time; this
     * container stores no separate link timestamp.
     */
    public final Date getFabricConfigLinkedTime() {
        return this.fabricConfigMonitor.getLastUpdateTime();
    }
    
}
