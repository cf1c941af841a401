package com.obroren.dcm.perfmon.middleware.collection;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.model.SnmpCredentials;

/**
 * The Class represents the collection task factory implementation.
 * 
 */
public class CollectionTaskFactory {

    /**
     * Private so the only instance is the one held by SingletonHelper, though createCollectionTask
     * is static and needs no instance.
     */
    private CollectionTaskFactory() {
    }

    /**
     * Gets the single instance of CollectionTaskFactory.
     * 
     * @return single instance of CollectionTaskFactory
     */
    public static CollectionTaskFactory getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * Creates and returns the collection task.
     * 
     * @param collectorType
     * @param dbSwitchInfo
     * @param switchSnmpCredentials
     * @return collection task
     */
    public static CollectionTask createCollectionTask(CollectorType collectorType,
            SwitchInfo dbSwitchInfo, SnmpCredentials switchSnmpCredentials) {

        CollectionTask collectionTask = null;

        // A null collectorType throws a NullPointerException from the switch.
        switch (collectorType) {
            case FC_PORT:
            case TE_PORT:
            case GE_PORT:
                collectionTask =
                        new PortCollectionTask(dbSwitchInfo, switchSnmpCredentials, collectorType);
                break;

            case SWITCH:
                collectionTask = new SwitchCollectionTask(dbSwitchInfo, switchSnmpCredentials);
                break;

            case FCIP_TUNNEL:
            // Tunnel and circuit share one task class, which picks its port source from the
            // collector type.
            case FCIP_CIRCUIT:
                collectionTask = new ExtnTunnelCollectionTask(dbSwitchInfo, switchSnmpCredentials,
                        collectorType);
                break;
            // E_F_PORT_TRUNK and any other type yield null, so callers must check the result.
            default:
                break;
        }

        return collectionTask;
    }

    /**
     * The Class represents the single instance holder of CollectionTaskFactory.
     * 
     */
    private static class SingletonHelper {
        private static final CollectionTaskFactory INSTANCE = new CollectionTaskFactory();
    }
}
