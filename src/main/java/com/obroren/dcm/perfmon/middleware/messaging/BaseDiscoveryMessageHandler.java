package com.obroren.dcm.perfmon.middleware.messaging;

import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricMember;
import com.obroren.dcm.domain.model.sw.CoreSwitchDetails;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * All hooks are no-ops by default, so subclasses override only the events they handle.
 */
public class BaseDiscoveryMessageHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseDiscoveryMessageHandler.class);

    /**
     * Executed when a switch is Added to Monitoring
     * 
     * @param switchInfo
     */
    public void switchMonitored(SwitchInfo switchInfo) {
    }

    /**
     * Executed when a switch is removed from Monitoring
     * 
     * @param switchInfo
     */
    public void switchUnMonitored(SwitchInfo switchInfo) {
    }

    /**
     * Executed when a switch is first Discovered
     * 
     * @param switchInfo
     */
    public void switchCreated(SwitchInfo switchInfo) {
    }

    /**
     * Executed when a persistent attribute of a switch may have changed.
     * Handlers should not expect that the attributes have actually changed when
     * this is called
     * 
     * @param switchInfo
     */
    public void switchModified(SwitchInfo switchInfo) {
    }

    /**
     * Executed when a switch entry is removed
     * 
     * @param switchInfo
     */
    public void switchDeleted(SwitchInfo switchInfo) {
    }

    /**
     * Executed when a virtual switch's persistent attributes have been modified
     * 
     * @param virtualSwitch
     */
    public void virtualSwitchModified(VirtualSwitch virtualSwitch) {
    }

    /**
     * Executed when a CoreSwitch's persistent attributes have been modified
     * 
     * @param coreSwitchDetails
     */
    public void coreSwitchDetailsModified(CoreSwitchDetails coreSwitchDetails) {
    }

    /**
     * Executed when CoreSwitch details have been created
     * 
     * @param coreSwitchDetails
     */
    public void coreSwitchDetailsCreated(CoreSwitchDetails coreSwitchDetails) {
    }

    /**
     * This is invoked when a new fabric is discovered
     *
     * @param fabric
     */
    public void fabricCreated(Fabric fabric) {
    }

    /**
     * Invoked when a fabric transitions to monitored state
     * 
     * @param fabric
     */
    public void fabricMonitored(Fabric fabric) {
    }

    /**
     * Local cache clean up of switch info belonging to this fabric.
     * 
     * @param fabric
     */
    public void fabricUnMonitored(Fabric fabric) {
        // A null fabric is logged and ignored.
        if (null == fabric) {
            LOGGER.error("Cache not cleared as Fabric is null");
            return;
        }
        // Treats each switch of the fabric as deleted, so an override of switchDeleted also runs
        // its cleanup for every switch here.
        List<SwitchInfo> switchList = PerfmonPersistenceManager.getSwitchInfos(fabric.getId());
        if (CollectionUtils.isNotEmpty(switchList)) {
            switchList.forEach(e -> switchDeleted(e));
        }
    }

    /**
     * Executed when <code>fabricMember</code> has left the fabric
     *
     * @param fabricMember
     */
    public void switchLeft(FabricMember fabricMember) {
        if (null == fabricMember) {
            LOGGER.error("Skip UnRegistration process. FabricMember is null");
            return;
        }

        SwitchInfo switchInfo = null;
        // A lookup failure is logged and the cleanup is skipped, so the departure is not
        // propagated to switchDeleted.
        try {
            switchInfo = PerfmonPersistenceManager.getSwitchFromDatabase(fabricMember.getVirtualSwitchId());
        } catch (Exception e) {
            LOGGER.error("Exception while retrieving SwitchInfo. Cleanup will not be done.");
        }
        if (switchInfo != null) {
            switchDeleted(switchInfo);
        }
    }

    /**
     * Executed when <code>fabricMember</code> has joined the fabric.
     * 
     * @param fabricMember
     */
    public void switchJoined(FabricMember fabricMember) {
    }

    /**
     * A switch is found (created).
     * 
     * @param fabricMember
     */
    public void switchFound(FabricMember fabricMember) {
    }
}
