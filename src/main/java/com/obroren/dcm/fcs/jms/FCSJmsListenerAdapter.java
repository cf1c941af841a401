/*
 * Gives every FCSJmsListener callback an empty body, so a subclass can override only the events it
 * cares about and then register through FCSJmsDispatcher.addFCSJmsListener. A callback that is not
 * overridden returns at once and throws nothing. Events of that kind are therefore silently
 * ignored for that listener and never reach the dispatcher's per-listener catch block. The class
 * is concrete and keeps no state, so one instance can be registered as a listener that ignores
 * every event.
 */
package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricMember;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.vcs.FabricVcsClusterMapKey;

/**
 * The Class FCSJmsListenerAdapter.
 */
public class FCSJmsListenerAdapter implements FCSJmsListener {

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricCreated(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricCreated(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricDeleted(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricDeleted(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricModified(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricModified(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchCreated(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void switchCreated(SwitchInfo sw) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchDeleted(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void switchDeleted(SwitchInfo sw) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#coreSwitchDeleted(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void coreSwitchDeleted(SwitchInfo sw) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchFoundInFabric(com.obroren.dcm.domain.model.fabric.FabricMember)
     */
    @Override
    public void switchFoundInFabric(FabricMember info) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchJoinedFabric(com.obroren.dcm.domain.model.fabric.FabricMember)
     */
    @Override
    public void switchJoinedFabric(FabricMember info) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchLeftFabric(com.obroren.dcm.domain.model.fabric.FabricMember)
     */
    @Override
    public void switchLeftFabric(FabricMember info) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchMissingFromFabric(com.obroren.dcm.domain.model.fabric.FabricMember)
     */
    @Override
    public void switchMissingFromFabric(FabricMember info) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchModified(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void switchModified(SwitchInfo sw) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricMonitored(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricMonitored(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricUnMonitored(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricUnMonitored(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricMembershipDiscoveryDone(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricMembershipDiscoveryDone(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricMerged(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricMerged(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricSegmented(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricSegmented(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#snmpCredentialsCreated(com.obroren.dcm.domain.model.sw.SnmpCredentials)
     */
    @Override
    public void snmpCredentialsCreated(SnmpCredentials snmpCredentials) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#snmpCredentialsDeleted(com.obroren.dcm.domain.model.sw.SnmpCredentials)
     */
    @Override
    public void snmpCredentialsDeleted(SnmpCredentials snmpCredentials) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#snmpCredentialsModified(com.obroren.dcm.domain.model.sw.SnmpCredentials)
     */
    @Override
    public void snmpCredentialsModified(SnmpCredentials snmpCredentials) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricConvertedToFull(com.obroren.dcm.domain.model.fabric.Fabric)
     */
    @Override
    public void fabricConvertedToFull(Fabric fabric) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#clusterModeChanged(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void clusterModeChanged(SwitchInfo sw) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#clusterTypeChanged(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void clusterTypeChanged(SwitchInfo sw) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#clusterFabricMapCreated(com.obroren.dcm.domain.model.vcs.FabricVcsClusterMapKey)
     */
    @Override
    public void clusterFabricMapCreated(FabricVcsClusterMapKey fabricClusterMap) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#clusterFabricMapDeleted(com.obroren.dcm.domain.model.vcs.FabricVcsClusterMapKey)
     */
    @Override
    public void clusterFabricMapDeleted(FabricVcsClusterMapKey fabricClusterMap) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchMonitored(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void switchMonitored(SwitchInfo sw) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchUnMonitored(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void switchUnMonitored(SwitchInfo sw) {

    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#switchCredentialsEditedByUser(com.obroren.dcm.domain.model.sw.SwitchInfo)
     */
    @Override
    public void switchCredentialsEditedByUser(SwitchInfo sw) {
    }

    /* (non-Javadoc)
     * @see com.obroren.dcm.fcs.jms.FCSJmsListener#fabricUDDUpdated(com.obroren.dcm.domain.model.fabric.FabricInfo)
     */
    @Override
    public void fabricUDDUpdated(FabricInfo fabricInfo) {

    }

    /**
     * Fabric UDD Attributes Created.
     *
     * @param fabricInfo
     *        the fabric info
     */
    @Override
    public void fabricUDDCreated(FabricInfo fabricInfo) {

    }

    /**
     * Fabric UDD Attributes deleted.
     *
     * @param fabricInfo
     *        the fabric info
     */
    @Override
    public void fabricUDDDeleted(FabricInfo fabricInfo) {

    }

    /**
     * Switch UDD Attributes created.
     *
     * @param switchInfo
     *        the sw info
     */
    @Override
    public void switchUDDCreated(SwitchInfo switchInfo) {

    }

    /**
     * Switch UDD Attributes Updated.
     *
     * @param switchInfo
     *        the sw info
     */
    @Override
    public void switchUDDUpdated(SwitchInfo switchInfo) {

    }

    /**
     * Switch UDD Attributes deleted.
     *
     * @param switchInfo
     *        the sw info
     */
    @Override
    public void switchUDDDeleted(SwitchInfo switchInfo) {

    }

	/**
	 * The dispatcher calls this for the ZONE_MAPPING category on CREATED, MODIFIED and DELETED
	 * alike, so an override cannot tell from the call which of the three happened; this default
	 * ignores all of them.
	 */
	@Override
	public void zonePortMappingModified(FabricInfo fabricInfo) {
		/*
		 * Default empty implementation
		 */

	}

    /**
     * Accept Changes completed.
     *
     * @param fabricId
     *        the fabric id
     */
    @Override
    public void acceptChangesCompleted(int fabricId) {

    }
}
