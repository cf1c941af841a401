/*
 * Holds the topology service's fixed values: request keys, fault-management service paths,
 * device-type text and enums that turn numeric ids or string codes for contexts, entities, links,
 * switches, ports and devices into typed values. The context and entity enums each keep an
 * id-to-constant map, built once when the enum class loads, and each of their constants creates a
 * new TopologyContextDataProvider on request. LinkTypeEnum reads the PortTypeEnum strings, and
 * DeviceTypeEnum matches against the HBA_HOST, ESXI_HOST and STORAGE_ARRAY strings declared at the
 * end of the class. TOPOLOGY_DATA_FETCH_RESPONSE is a single object created when the class loads.
 */
package com.obroren.dcm.topology.middleware.common;

import com.obroren.dcm.topology.middleware.provider.DevicePortTopologyEntityDataProvider;
import com.obroren.dcm.topology.middleware.provider.DeviceTopologyContextDataProvider;
import com.obroren.dcm.topology.middleware.provider.DeviceTopologyEntityDataProvider;
import com.obroren.dcm.topology.middleware.provider.FabricTopologyContextDataProvider;
import com.obroren.dcm.topology.middleware.provider.FabricTopologyEntityDataProvider;
import com.obroren.dcm.topology.middleware.provider.HostPortTopologyContextDataProvider;
import com.obroren.dcm.topology.middleware.provider.StoragePortTopologyContextDataProvider;
import com.obroren.dcm.topology.middleware.provider.SwitchPortTopologyContextDataProvider;
import com.obroren.dcm.topology.middleware.provider.SwitchTopologyContextDataProvider;
import com.obroren.dcm.topology.middleware.provider.SwitchTopologyEntityDataProvider;
import com.obroren.dcm.topology.middleware.provider.ZoneTopologyContextDataProvider;
import com.obroren.swagger.model.topology.TopologyContext;
import com.obroren.swagger.model.topology.TopologyDataFetchResponse;
import com.obroren.swagger.model.topology.TopologyEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Devised keep all the enums, constants & pre-defined values for topology
 * service in this class.
 *
 */
public final class TopologyConstants {

    /**
     * Avoid instantiation
     */
    private TopologyConstants() {
        // Throwing here also stops instances made through reflection, not just plain construction.
        throw new AssertionError("This is a static util!");
    }

    public static final String MODULE_ID_KEY = "module";
    public static final String SUB_MODULE_ID_KEY = "submodule";

    public static final String MODULE_ID_VALUE = "topology";
    public static final String SUB_MODULE_ID_VALUE = "view";
    public static final String STATUS_SUB_MODULE_ID_VALUE = "status";
    public static final String ALARMS_SUB_MODULE_ID_VALUE = "badge";

    public static final String BATCH_CNT_KEY = "batchcount";

    /**
     * Each constant pairs a unique context type id (1 to 10) with a display name and picks the
     * provider class used for that context.
     */
    public static enum TopologyContextEnum {

        SWITCH(1, "Switch") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                // Every call builds a new provider, so no provider state is shared between callers
                // through the enum.
                return new SwitchTopologyContextDataProvider();
            }

        },
        SWITCH_PORT(2, "Switch Port") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new SwitchPortTopologyContextDataProvider();
            }

        },
        HOST(3, "Host") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                // HOST and STORAGE both use the device context provider; each call still returns
                // its own instance.
                return new DeviceTopologyContextDataProvider();
            }

        },
        HOST_PORT(4, "Host Port") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new HostPortTopologyContextDataProvider();
            }

        },
        STORAGE(5, "Storage") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new DeviceTopologyContextDataProvider();
            }

        },
        STORAGE_PORT(6, "Storage Port") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new StoragePortTopologyContextDataProvider();
            }

        },
        FABRIC(7, "Fabric") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new FabricTopologyContextDataProvider();
            }

        },
        ZONE(8, "Zone") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new ZoneTopologyContextDataProvider();
            }

        },
        COLLECTION(9, "Collection") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                // COLLECTION and IT_FLOW use the same switch-port provider class as SWITCH_PORT.
                return new SwitchPortTopologyContextDataProvider();
            }

        },
        IT_FLOW(10, "IT Flow") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new SwitchPortTopologyContextDataProvider();
            }

        };

        /**
         * The lookup map is keyed by the id held when the class loaded, so a later
         * setContextTypeId call changes what asTopologyContext reports but does not re-key the
         * map.
         */
        private Integer contextTypeId;

        private String contextName;

        /**
         * Filled once in the static block below and only read after that; because the ids are
         * unique, it holds one entry per constant.
         */
        private static final Map<Integer, TopologyContextEnum> CONTEXT_TYPE_ID_TOPOLOGY_CONTEXT_ENUM_MAP;

        static {
            CONTEXT_TYPE_ID_TOPOLOGY_CONTEXT_ENUM_MAP = new HashMap<>();

            // The static block runs after all constants are built, so values() is complete here. A
            // repeated id would overwrite the earlier constant's entry.
            for (final TopologyContextEnum topologyContextEnum : values()) {
                CONTEXT_TYPE_ID_TOPOLOGY_CONTEXT_ENUM_MAP.put(topologyContextEnum.getContextTypeId(),
                        topologyContextEnum);
            }
        }

        TopologyContextEnum(final Integer contextTypeId, final String contextName) {
            this.contextTypeId = contextTypeId;
            this.contextName = contextName;
        }

        public abstract TopologyContextDataProvider getTopologyContextDataProvider();

        public final Integer getContextTypeId() {
            return contextTypeId;
        }

        public final void setContextTypeId(final Integer contextTypeId) {
            this.contextTypeId = contextTypeId;
        }

        public final String getContextName() {
            return contextName;
        }

        public final void setContextName(final String contextName) {
            this.contextName = contextName;
        }

        /**
         * Builds a new model object from the current id and name, so any setter changes show up in
         * later results.
         */
        public final TopologyContext asTopologyContext() {
            return new TopologyContext().contextTypeId(contextTypeId).contextName(contextName);
        }

        /**
         * Looks up by numeric value, for example 3 gives HOST and 10 gives IT_FLOW. An id with no
         * constant, such as 11, returns null rather than throwing.
         */
        public static final TopologyContextEnum getTopologyContextEnum(final Integer contextTypeId) {

            // Only a null id is rejected; unknown ids are left for the caller to handle as null.
            if (contextTypeId == null) {
                throw new IllegalArgumentException("Invalid contextTypeId passed!");
            }

            return CONTEXT_TYPE_ID_TOPOLOGY_CONTEXT_ENUM_MAP.get(contextTypeId);
        }

    }

    /**
     * Each constant pairs a unique entity type id (1 to 12) with a display name and picks the
     * provider class for that entity.
     */
    public static enum TopologyEntityEnum {

        SWITCH_ENTITY(1, "Switch") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new SwitchTopologyEntityDataProvider();
            }

        },
        /**
         * Switch and switch-port entities share the switch entity provider class.
         */
        SWITCH_PORT_ENTITY(2, "Switch Port") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new SwitchTopologyEntityDataProvider();
            }

        },
        HOST_ENTITY(3, "Host") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new DeviceTopologyEntityDataProvider();
            }

        },
        HOST_ADAPTER_ENTITY(4, "Host Adapter") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                // Both adapter entities and both port entities use the device-port entity provider
                // class.
                return new DevicePortTopologyEntityDataProvider();
            }

        },
        HOST_PORT_ENTITY(5, "Host Port") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new DevicePortTopologyEntityDataProvider();
            }

        },
        STORAGE_ENTITY(6, "Storage") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new DeviceTopologyEntityDataProvider();
            }

        },
        STORAGE_ADAPTER_ENTITY(7, "Storage Adapter") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new DevicePortTopologyEntityDataProvider();
            }

        },
        STORAGE_PORT_ENTITY(8, "Storage Port") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new DevicePortTopologyEntityDataProvider();
            }

        },
        LINK_ENTITY(9, "Link") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                // Link entities use the device entity provider class, the same one used for host
                // and storage entities.
                return new DeviceTopologyEntityDataProvider();
            }

        },
        FABRIC_ENTITY(10, "Fabric") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new FabricTopologyEntityDataProvider();
            }

        },
        ZONE_ENTITY(11, "Zone") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                // Fabric, zone and collection entities share the fabric entity provider class.
                return new FabricTopologyEntityDataProvider();
            }

        },
        COLLECTION_ENTITY(12, "Collection") {

            @Override
            public TopologyContextDataProvider getTopologyContextDataProvider() {
                return new FabricTopologyEntityDataProvider();
            }

        };

        /**
         * As with contexts, changing this through the setter leaves the lookup map keyed by the
         * original id.
         */
        private Integer entityTypeId;

        private String entityName;

        private static final Map<Integer, TopologyEntityEnum> ENTITY_TYPE_ID_TOPOLOGY_ENTITY_CONTEXT_ENUM_MAP;

        static {
            ENTITY_TYPE_ID_TOPOLOGY_ENTITY_CONTEXT_ENUM_MAP = new HashMap<>();

            // Runs once when the class loads, after every constant exists.
            for (final TopologyEntityEnum topologyEntityEnum : values()) {
                ENTITY_TYPE_ID_TOPOLOGY_ENTITY_CONTEXT_ENUM_MAP.put(topologyEntityEnum.getEntityTypeId(),
                        topologyEntityEnum);
            }
        }

        TopologyEntityEnum(Integer entityTypeId, String entityName) {
            this.entityTypeId = entityTypeId;
            this.entityName = entityName;
        }

        public abstract TopologyContextDataProvider getTopologyContextDataProvider();

        public final Integer getEntityTypeId() {
            return entityTypeId;
        }

        public final void setEntityTypeId(final Integer entityTypeId) {
            this.entityTypeId = entityTypeId;
        }

        public final String getEntityName() {
            return entityName;
        }

        public final void setEntityName(final String entityName) {
            this.entityName = entityName;
        }

        public final TopologyEntity asTopologyEntity() {
            return new TopologyEntity().entityTypeId(entityTypeId).entityName(entityName);
        }

        /**
         * For example 9 gives LINK_ENTITY, while 13 or 0 returns null; only a null id throws.
         */
        public static final TopologyEntityEnum getTopologyEntityEnum(final Integer entityTypeId) {

            if (entityTypeId == null) {
                throw new IllegalArgumentException("Invalid entityTypeId passed!");
            }

            return ENTITY_TYPE_ID_TOPOLOGY_ENTITY_CONTEXT_ENUM_MAP.get(entityTypeId);
        }

    }

    /**
     * Each constant carries the numeric link type id reported for it, from -1 for OTHER up to 5
     * for FCIP_TUNNEL.
     */
    public static enum LinkTypeEnum {
        OTHER(-1),
        INTER_SWITCH_LINK(0),
        LOGICAL_INTER_SWITCH_LINK(1),
        SWITCH_AMP_LINK(2),
        TRUNK(3),
        GIGE_LINK(4),
        FCIP_TUNNEL(5);

        private Integer linkTypeId;

        LinkTypeEnum(final Integer linkTypeId) {
            this.linkTypeId = linkTypeId;
        }

        public final Integer getLinkTypeId() {
            return linkTypeId;
        }

        /**
         * Trims the port type and compares it to the PortTypeEnum strings, ignoring case. For
         * example " e-port " with physical port 0 gives LOGICAL_INTER_SWITCH_LINK, and with port 5
         * gives INTER_SWITCH_LINK; "vex-port" gives FCIP_TUNNEL; any unmatched text, such as
         * "F-Port", falls through to INTER_SWITCH_LINK. A null port type throws
         * NullPointerException at trim. physicalPort is only read on the E-Port branch, so a null
         * there throws only for E-Ports.
         */
        public static final LinkTypeEnum getLinkTypeEnum(final String portTypeStr, final Integer physicalPort) {
            final String portType = portTypeStr.trim();
            if (PortTypeEnum.E_PORT.getPortType().equalsIgnoreCase(portType)) {
                // A physical port of 0 marks the E-Port link as logical; any other number is
                // treated as physical.
                if ((physicalPort.intValue()) == 0) {
                    return LOGICAL_INTER_SWITCH_LINK;
                } else {
                    return INTER_SWITCH_LINK;
                }
            } else if (PortTypeEnum.AE_PORT.getPortType().equalsIgnoreCase(portType)) {
                return SWITCH_AMP_LINK;
            } else if (PortTypeEnum.GIGE_PORT.getPortType().equalsIgnoreCase(portType)) {
                return GIGE_LINK;
            } else if (PortTypeEnum.VE_PORT.getPortType().equalsIgnoreCase(portType) || PortTypeEnum.VEX_PORT.getPortType().equalsIgnoreCase(portType)) {
                return FCIP_TUNNEL;
            }
            return INTER_SWITCH_LINK;
        }

    }

    public static enum ManagementStateEnum {

        OK(0L),
        NOT_REACHABLE(1L);

        private Long managementState;

        ManagementStateEnum(final Long managementState) {
            this.managementState = managementState;
        }

        public Long getManagementState() {
            return managementState;
        }

        /**
         * The code read here is not the stored value: an input of 16 gives NOT_REACHABLE, whose
         * getManagementState is 1. Every other input, 0 and 1 included, gives OK. A null input
         * throws NullPointerException when it is unboxed for the comparison.
         */
        public static final ManagementStateEnum getManagementStateEnum(final Long managementState) {

            if (managementState == 16) {
                return NOT_REACHABLE;
            }

            return OK;
        }

    }

    public static enum SwitchTypeEnum {

        SWITCH(0),
        DIRECTOR(1),
        ACCESS_GATEWAY(2),
        ANANLYTICS_MONITORING_PLATFORM(4);

        private Integer switchMode;

        SwitchTypeEnum(final Integer switchMode) {
            this.switchMode = switchMode;
        }

        public Integer getSwitchMode() {
            return switchMode;
        }

        /**
         * Maps the numeric switch mode to a constant, for example 4 gives the analytics platform
         * type. A mode with no case, such as 3, returns null, and a null mode throws
         * NullPointerException when the switch unboxes it.
         */
        public static final SwitchTypeEnum getSwitchTypeEnum(final Integer switchMode) {

            switch (switchMode) {
            case 0:
                return SWITCH;
            case 1:
                return DIRECTOR;
            case 2:
                return ACCESS_GATEWAY;
            case 4:
                return ANANLYTICS_MONITORING_PLATFORM;
            default:
                return null;
            }

        }

    }

    public static enum DevicePortTypeEnum {

        PHYSICAL(0, "Physical"),
        VIRTUAL(2, "Virtual");

        private int devicePortTypeId;
        private String devicePortTypeName;

        DevicePortTypeEnum(final int devicePortTypeId, final String devicePortTypeName) {
            this.devicePortTypeId = devicePortTypeId;
            this.devicePortTypeName = devicePortTypeName;
        }

        public final int getDevicePortTypeId() {
            return devicePortTypeId;
        }

        public final String getDevicePortTypeName() {
            return devicePortTypeName;
        }

        /**
         * @param devicePortTypeIntVal integer value
         * @return enum type
         */
        public static final DevicePortTypeEnum getDeviceTypeEnum(final Integer devicePortTypeIntVal) {

            // Only 2 gives VIRTUAL; 0 and every other value, for example 1, give PHYSICAL. A null
            // input throws NullPointerException on unboxing.
            switch (devicePortTypeIntVal) {
            case 0:
                return PHYSICAL;
            case 2:
                return VIRTUAL;
            default:
                return PHYSICAL;
            }

        }

    }

    /**
     * getLinkTypeEnum compares against these strings ignoring case, which is why their mixed
     * casing is harmless there.
     */
    public static enum PortTypeEnum {

        E_PORT("E-Port"),
        AE_PORT("AE-Port"),
        VE_PORT("VE-PORT"),
        VEX_PORT("VEX-PORT"),
        VF_PORT("VF-Port"),
        ETH_PORT("ETH-Port"),
        GIGE_PORT("GigE-Port");

        private String portType;

        PortTypeEnum(final String portType) {
            this.portType = portType;
        }

        public final String getPortType() {
            return portType;
        }

    }

    public static enum DeviceTypeEnum {

        HOST(0),
        STORAGE(1),
        HYBRID(2);

        private int deviceTypeId;

        DeviceTypeEnum(final int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public final int getDeviceTypeId() {
            return deviceTypeId;
        }

        /**
         * @param deviceTypeStrVal device type string value
         * @param baseDeviceTypeStrVal base device type string value
         * @return enum type
         */
        public static final DeviceTypeEnum getDeviceTypeEnum(final String deviceTypeStrVal, final String baseDeviceTypeStrVal) {

            // HYBRID requires both strings to be non-null and to differ under case-sensitive
            // equals, so ("Storage Array", "HBA Host") gives HYBRID, while ("Storage Array",
            // "storage array") also counts as differing.
            if (deviceTypeStrVal != null && baseDeviceTypeStrVal != null && !deviceTypeStrVal.equals(baseDeviceTypeStrVal)) {
                return HYBRID;
            } else {

                // Checks substrings in order, so a value containing both "HBA Host" and "Storage
                // Array" gives HOST. For example ("Storage Array", null) gives STORAGE, and
                // ("Tape", null) falls to the default HOST. A null deviceTypeStrVal reaches this
                // line and throws NullPointerException.
                if (deviceTypeStrVal.contains(HBA_HOST) || deviceTypeStrVal.contains(ESXI_HOST)) {
                    return HOST;
                } else if (deviceTypeStrVal.contains(STORAGE_ARRAY)) {
                    return STORAGE;
                } else {
                    return HOST;
                }
            }

        }

    }

    /**
     * A single response object built when the class loads. It tells the caller that the request
     * was accepted and the data will follow over websocket.
     */
    public static final TopologyDataFetchResponse TOPOLOGY_DATA_FETCH_RESPONSE = new TopologyDataFetchResponse()
            .status(
                    "This asynchronous topology data request has been submitted for processing & the data will be sent over websocket.")
            .estimate("Data can be expected within 5 minutes.");

    public static final String DEVICE_TYPE_INITIATOR = "Initiator";
    public static final String DEVICE_TYPE_TARGET = "Target";
    public static final String DEVICE_TYPE_SW = "Switch";
    public static final String DEVICE_TYPE_AMP = "Analytics Monitoring Platform";
    public static final String DEVICE_TYPE_AG = "Access Gateway";

    /**
     * The fault-management service's label and port, with port kept as a string. The paths start
     * with a slash, so base path plus suffix joins directly, e.g. /fm/topology/eventscount.
     */
    public static final String FM_SERVICE_LABEL = "faultmanagement";
    public static final String FM_SERVICE_PORT = "8085";
    public static final String FM_TOPOLOGY_SERVICE_BASE_PATH = "/fm/topology";
    public static final String FM_EVENSTCOUNT_PATH = "/eventscount";
    public static final String FM_EVEN_SUMMARY_DETAIL_PATH = "/eventsummarydetail";

    public static final short NPV_PHYSICAL_PORT = 0;
    public static final int LOGGED_TO_AG = 1;
    /**
     * DeviceTypeEnum matches these three strings as case-sensitive substrings, so editing their
     * text changes how devices are classified.
     */
    public static final String HBA_HOST = "HBA Host";
    public static final String ESXI_HOST = "ESXi Host";
    public static final String STORAGE_ARRAY = "Storage Array";

    public static final String NOT_REACHABLE = "Not Reachable";

}
