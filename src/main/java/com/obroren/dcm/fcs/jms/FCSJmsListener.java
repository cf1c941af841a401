package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricMember;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.vcs.FabricVcsClusterMapKey;

/**
 * The Interface FCSJmsListener.
 */
public interface FCSJmsListener {

    /**
     * Fabric created.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricCreated(Fabric fabric);

    /**
     * Fabric modified.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricModified(Fabric fabric);

    /**
     * Fabric monitored.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricMonitored(Fabric fabric);

    /**
     * Fabric un monitored.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricUnMonitored(Fabric fabric);

    /**
     * Fabric deleted.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricDeleted(Fabric fabric);

    /**
     * Switch created.
     *
     * @param sw
     *        the sw
     */
    public void switchCreated(SwitchInfo sw);

    /**
     * Switch modified.
     *
     * @param sw
     *        the sw
     */
    public void switchModified(SwitchInfo sw);

    /**
     * Switch deleted.
     *
     * @param sw
     *        the sw
     */
    public void switchDeleted(SwitchInfo sw);

    /**
     * Core switch deleted.
     *
     * @param sw
     *        the sw
     */
    public void coreSwitchDeleted(SwitchInfo sw);

    /**
     * Switch joined fabric.
     *
     * @param info
     *        the info
     */
    public void switchJoinedFabric(FabricMember info);

    /**
     * Switch left fabric.
     *
     * @param info
     *        the info
     */
    public void switchLeftFabric(FabricMember info);

    /**
     * Switch found in fabric.
     *
     * @param info
     *        the info
     */
    public void switchFoundInFabric(FabricMember info);

    /**
     * Switch missing from fabric.
     *
     * @param info
     *        the info
     */
    public void switchMissingFromFabric(FabricMember info);

    /**
     * Fabric membership discovery done.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricMembershipDiscoveryDone(Fabric fabric);

    /**
     * Snmp credentials created.
     *
     * @param snmpCredentials
     *        the snmp credentials
     */
    public void snmpCredentialsCreated(SnmpCredentials snmpCredentials);

    /**
     * Snmp credentials deleted.
     *
     * @param snmpCredentials
     *        the snmp credentials
     */
    public void snmpCredentialsDeleted(SnmpCredentials snmpCredentials);

    /**
     * Snmp credentials modified.
     *
     * @param snmpCredentials
     *        the snmp credentials
     */
    public void snmpCredentialsModified(SnmpCredentials snmpCredentials);

    /**
     * Fabric merged.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricMerged(Fabric fabric);

    /**
     * Fabric segmented.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricSegmented(Fabric fabric);

    /**
     * Fabric converted to full fabric.
     *
     * @param fabric
     *        the fabric
     */
    public void fabricConvertedToFull(Fabric fabric);

    /**
     * Cluster mode changed.
     *
     * @param sw
     *        the sw
     */
    public void clusterModeChanged(SwitchInfo sw);

    /**
     * Cluster type changed.
     *
     * @param sw
     *        the sw
     */
    public void clusterTypeChanged(SwitchInfo sw);

    /**
     * Cluster fabric map created.
     *
     * @param fabricClusterMap
     *        the fabric cluster map
     */
    public void clusterFabricMapCreated(FabricVcsClusterMapKey fabricClusterMap);

    /**
     * Cluster fabric map deleted.
     *
     * @param fabricClusterMap
     *        the fabric cluster map
     */
    public void clusterFabricMapDeleted(FabricVcsClusterMapKey fabricClusterMap);

    /**
     * Switch get Monitored.
     *
     * @param sw
     *        the sw
     */
    public void switchMonitored(SwitchInfo sw);

    /**
     * Switch get UnMonitored.
     *
     * @param sw
     *        the sw
     */
    public void switchUnMonitored(SwitchInfo sw);

    /**
     * Switch credentials edited by user.
     *
     * @param sw
     *        the sw
     */
    public void switchCredentialsEditedByUser(SwitchInfo sw);
    
    /**
     * Fabric UDD Attributes created by user.
     *
     * @param fabricInfo
     *        the fabric info
     */
    public void fabricUDDCreated(FabricInfo fabricInfo);
    
    /**
     * Fabric UDD Attributes updated by user.
     *
     * @param fabricInfo
     *        the fabric info
     */    
	public void fabricUDDUpdated(FabricInfo fabricInfo);
	
	/**
     * Fabric UDD Attributes deleted by user.
     *
     * @param fabricInfo
     *        the fabric info 
     */    
	public void fabricUDDDeleted(FabricInfo fabricInfo);
	
	/**
     * Switch UDD Attributes created by user.
     *
     * @param switchInfo
     *        the sw info
     */
	public void switchUDDCreated(SwitchInfo switchInfo);

	/**
     * Switch UDD Attributes updated by user.
     *
     * @param switchInfo
     *        the sw info
     */
	public void switchUDDUpdated(SwitchInfo switchInfo);
	
	/**
     * Switch UDD Attributes deleted by user.
     *
     * @param switchInfo
     *        the sw info
     */	
	public void switchUDDDeleted(SwitchInfo switchInfo);
	
	/**
     * Zone port mapping modified.
     *
     * @param fabricInfo
     *        the fabric info
     */	
	public void zonePortMappingModified(FabricInfo fabricInfo);
    
	/**
     * Accept changes completed.
     *
     * @param fabricId
     *        the fabric id
     */
    public void acceptChangesCompleted(int fabricId);
}
