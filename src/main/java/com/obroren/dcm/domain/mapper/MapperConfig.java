/*
 * Builds, once when the class loads, a registry from each mapper interface to one of two things: a
 * handler bound to a cache name, a bean class and a key function, or a hand-written query object.
 * getMapper serves instances from that registry. A handler-backed interface gets a fresh
 * java.lang.reflect.Proxy over its one shared handler, and a custom interface gets the single
 * object stored for it. A custom entry wins when an interface is in both maps. After each Spring
 * context refresh, the nested listener walks every handler to open its cache and then its ids,
 * while the transaction methods only forward to IgniteTransactionUtil.
 */
package com.obroren.dcm.domain.mapper;

import com.obroren.dcm.domain.mapper.sw.VirtualSwitchMapper;
import com.obroren.dcm.domain.mapper.device.DeviceConnectionMapper;
import com.obroren.dcm.domain.model.device.DeviceConnection;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.configuration.transaction.IgniteTransactionUtil;
import com.obroren.dcm.domain.mapper.ach.AchCallCenterConfigMapper;
import com.obroren.dcm.domain.mapper.config.FtpServerMapper;
import com.obroren.dcm.domain.mapper.collector.CollectionEndTimestampMapper;
import com.obroren.dcm.domain.mapper.collector.CollectorMapper;
import com.obroren.dcm.domain.mapper.collector.CoreSwitchChecksumMapper;
import com.obroren.dcm.domain.mapper.collector.FabricChecksumMapper;
import com.obroren.dcm.domain.mapper.collector.FabricCollectionMapper;
import com.obroren.dcm.domain.mapper.collector.VirtualSwitchChecksumMapper;
import com.obroren.dcm.domain.mapper.dashboard.DashboardTemplateMapper;
import com.obroren.dcm.domain.mapper.dashboard.DashboardTemplatePreferencesMapper;
import com.obroren.dcm.domain.mapper.dashboard.DashboardTemplatePreferencesScopeMapMapper;
import com.obroren.dcm.domain.mapper.dashboard.DashboardWidgetMapper;
import com.obroren.dcm.domain.mapper.dashboard.PmDashboardWidgetMapper;
import com.obroren.dcm.domain.mapper.dashboard.TemplateOutputDetailsMapper;
import com.obroren.dcm.domain.mapper.dashboard.FabricHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.HealthScoreConfigMapper;
import com.obroren.dcm.domain.mapper.dashboard.HealthSummaryCustomMapper;
import com.obroren.dcm.domain.mapper.dashboard.HealthSummaryCustomMapperImpl;
import com.obroren.dcm.domain.mapper.dashboard.HostHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.ReportOutputInfoMapper;
import com.obroren.dcm.domain.mapper.dashboard.StorageHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.SwitchHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.device.DeviceEnclosureInfoMapper;
import com.obroren.dcm.domain.mapper.device.DeviceEnclosureMapper;
import com.obroren.dcm.domain.mapper.device.DevicePortInfoMapper;
import com.obroren.dcm.domain.mapper.event.EventDescriptionMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnCircuitConfigMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnCircuitInfoMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnTunnelConfigMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnTunnelInfoMapper;
import com.obroren.dcm.domain.mapper.fabric.FabricInfoMapper;
import com.obroren.dcm.domain.mapper.fabric.FabricMapper;
import com.obroren.dcm.domain.mapper.fabric.SanMapper;
import com.obroren.dcm.domain.mapper.isl.IslConnectionInfoMapper;
import com.obroren.dcm.domain.mapper.license.LicenseMapper;
import com.obroren.dcm.domain.mapper.license.LicenseRuleMapper;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.mapper.perfmon.MeasureMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmCollectorMeasureSettingMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmDataCollectorMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmScheduledCollectorMapper;
import com.obroren.dcm.domain.mapper.rbac.AdGroupMapMapper;
import com.obroren.dcm.domain.mapper.rbac.RbacCustomMapper;
import com.obroren.dcm.domain.mapper.rbac.RbacCustomMapperImpl;
import com.obroren.dcm.domain.mapper.rbac.RolePrivilegeMapMapper;
import com.obroren.dcm.domain.mapper.rbac.UserMapper;
import com.obroren.dcm.domain.mapper.rbac.UserRoleMapMapper;
import com.obroren.dcm.domain.mapper.schedule.ScheduleEntryMapper;
import com.obroren.dcm.domain.mapper.isl.IslConnectionMapper;
import com.obroren.dcm.domain.mapper.isl.IslTrunkInfoMapper;
import com.obroren.dcm.domain.mapper.isl.IslTrunkGroupMemberInfoMapper;
import com.obroren.dcm.domain.mapper.others.OuiVendorMapper;
import com.obroren.dcm.domain.mapper.sw.CoreSwitchDetailsMapper;
import com.obroren.dcm.domain.mapper.sw.CoreSwitchMapper;
import com.obroren.dcm.domain.mapper.sw.FportTrunkConnectionInfoMapper;
import com.obroren.dcm.domain.mapper.sw.GigePortInfoMapper;
import com.obroren.dcm.domain.mapper.sw.GigePortMapper;
import com.obroren.dcm.domain.mapper.sw.NicProfileMapper;
import com.obroren.dcm.domain.mapper.sw.SnmpCredentialsMapper;
import com.obroren.dcm.domain.mapper.sw.SnmpProfileMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchCustomMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchCustomQueries;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoQueries;
import com.obroren.dcm.domain.mapper.sw.SwitchModelMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortDetailsInventoryInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchSnmpInfoMapper;
import com.obroren.dcm.domain.mapper.topology.TopologyDefinitionCustomizationsMapper;
import com.obroren.dcm.domain.mapper.topology.TopologyDefinitionMapper;
import com.obroren.dcm.domain.model.ach.AchCallCenterConfig;
import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampKey;
import com.obroren.dcm.domain.model.collector.Collector;
import com.obroren.dcm.domain.model.collector.CoreSwitchChecksum;
import com.obroren.dcm.domain.model.collector.FabricChecksum;
import com.obroren.dcm.domain.model.collector.FabricChecksumKey;
import com.obroren.dcm.domain.model.collector.FabricCollection;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksum;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksumKey;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplate;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferences;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferencesScopeMapKey;
import com.obroren.dcm.domain.model.dashboard.DashboardWidget;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.domain.model.dashboard.TemplateOutputDetails;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.HealthScoreConfig;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.dashboard.ReportOutputInfo;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.device.DeviceEnclosure;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.event.EventDescription;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.San;
import com.obroren.dcm.domain.model.isl.IslConnection;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.license.License;
import com.obroren.dcm.domain.model.license.LicenseRule;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSetting;
import com.obroren.dcm.domain.model.perfmon.PmDataCollector;
import com.obroren.dcm.domain.model.perfmon.PmScheduledCollector;
import com.obroren.dcm.domain.model.rbac.AdGroupMap;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMap;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserRoleMapKey;
import com.obroren.dcm.domain.model.schedule.ScheduleEntryWithBLOBs;
import com.obroren.dcm.domain.model.isl.IslTrunkGroupMemberInfo;
import com.obroren.dcm.domain.model.isl.IslTrunkInfo;
import com.obroren.dcm.domain.model.others.OuiVendor;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.CoreSwitchDetails;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.GigePort;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.NicProfile;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SnmpProfile;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchModel;
import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.SwitchPortDetailsInventoryInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfo;
import com.obroren.dcm.domain.model.topology.TopologyDefinition;
import com.obroren.dcm.domain.model.topology.TopologyDefinitionCustomizations;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

/**
 * Hands out the XxxMapper data-access objects. Each mapper runs on the Ignite cache that holds its bean, the
 * same cache the repositories of com.obroren.dcm.domain.repositories use: one generic handler
 * (IgniteMapperHandler) behind a java.lang.reflect.Proxy of the mapper interface. A mapper is added by one
 * map(..) line: the mapper interface, the cache name (defined in ignite-server-conf.xml), the bean class
 * and how to make the cache key of a bean. A custom mapper (own queries) is one CUSTOM_MAPPERS.put(..) line
 * with its implementation. The transaction calls go to IgniteTransactionUtil.
 */
public final class MapperConfig
{
    /**
     * Keyed by mapper interface and written only from map(..) inside the static block. The JVM
     * finishes that block before any other thread can use the class, so the plain HashMap is
     * filled before getMapper or CacheOpener read it. A second map(..) for the same interface
     * would replace the earlier handler without any error.
     */
    private static final Map<Class<?>, IgniteMapperHandler<?>> MAPPERS = new HashMap<Class<?>, IgniteMapperHandler<?>>();
    /** The custom mappers: hand-written queries, one object each. */
    private static final Map<Class<?>, Object> CUSTOM_MAPPERS = new HashMap<Class<?>, Object>();

    /**
     * Order matters only where an entry reads the registry while it is still being filled, as the
     * SwitchInfoMapper custom entry does. Any exception thrown in this block, such as getMapper's
     * IllegalArgumentException, surfaces as ExceptionInInitializerError and leaves MapperConfig
     * unusable for the rest of the run.
     */
    static
    {
        // Each key lambda receives the bean already typed as the bean class given in the same
        // call, so naming a getter that class lacks fails at compile time. With getId() the row's
        // id becomes its cache key.
        map(DashboardTemplateMapper.class, "DashboardTemplateCache", DashboardTemplate.class, b -> b.getId());
        map(DashboardTemplatePreferencesMapper.class, "DashboardTemplatePreferencesCache", DashboardTemplatePreferences.class, b -> b.getId());
        // The bean class here is the key class DashboardTemplatePreferencesScopeMapKey itself, and
        // only its template preference id is used as the cache key, so two rows with the same
        // template preference id map to the same key.
        map(DashboardTemplatePreferencesScopeMapMapper.class, "DashboardTemplatePreferencesScopeMapCache", DashboardTemplatePreferencesScopeMapKey.class, b -> b.getTemplatePreferenceId());
        map(DashboardWidgetMapper.class, "DashboardWidgetCache", DashboardWidget.class, b -> b.getId());
        map(PmDashboardWidgetMapper.class, "PmDashboardWidgetCache", PmDashboardWidget.class, b -> b.getId());
        // Not every key is an id: this one is the output file path, and SystemProperty,
        // HealthScoreConfig, Collector and SnmpProfile key on a name.
        map(TemplateOutputDetailsMapper.class, "TemplateOutputDetailsCache", TemplateOutputDetails.class, b -> b.getOutputFilePath());
        map(FabricHealthSummaryMapper.class, "FabricHealthSummaryCache", FabricHealthSummary.class, b -> b.getId());
        map(HostHealthSummaryMapper.class, "HostHealthSummaryCache", HostHealthSummary.class, b -> b.getId());
        map(StorageHealthSummaryMapper.class, "StorageHealthSummaryCache", StorageHealthSummary.class, b -> b.getId());
        map(SwitchHealthSummaryMapper.class, "SwitchHealthSummaryCache", SwitchHealthSummary.class, b -> b.getId());
        map(SystemPropertyMapper.class, "SystemPropertyCache", SystemProperty.class, b -> b.getName());
        // The handler works on ScheduleEntryWithBLOBs, so that is the bean class its key lambda
        // and cache see.
        map(ScheduleEntryMapper.class, "ScheduleEntryCache", ScheduleEntryWithBLOBs.class, b -> b.getScheduleEntryId());
        map(FtpServerMapper.class, "FtpServerCache", FtpServer.class, b -> b.getId());
        map(LicenseMapper.class, "LicenseCache", License.class, b -> b.getId());
        map(LicenseRuleMapper.class, "LicenseRuleCache", LicenseRule.class, b -> b.getId());
        map(MeasureMapper.class, "MeasureCache", Measure.class, b -> b.getId());
        map(PmDataCollectorMapper.class, "PmDataCollectorCache", PmDataCollector.class, b -> b.getId());
        map(PmScheduledCollectorMapper.class, "PmScheduledCollectorCache", PmScheduledCollector.class, b -> b.getId());
        // Two-part keys are joined into one String with a colon. Collector id 3 and measure id 7
        // give "3:7", and a null part is written as "null" by string concatenation.
        map(PmCollectorMeasureSettingMapper.class, "PmCollectorMeasureSettingCache", PmCollectorMeasureSetting.class, b -> b.getCollectorId() + ":" + b.getMeasureId());
        map(ReportOutputInfoMapper.class, "ReportOutputInfoCache", ReportOutputInfo.class, b -> b.getId());
        map(RolePrivilegeMapMapper.class, "RolePrivilegeMapCache", RolePrivilegeMap.class, b -> b.getRoleId() + ":" + b.getPrivilegeId());
        // The bean class is the key class UserRoleMapKey. User 12 and role 4 give the key "12:4",
        // built the same way as the role privilege key above.
        map(UserRoleMapMapper.class, "UserRoleMapCache", UserRoleMapKey.class, b -> b.getUserId() + ":" + b.getRoleId());
        map(AdGroupMapMapper.class, "AdGroupMapCache", AdGroupMap.class, b -> b.getId());
        map(EventDescriptionMapper.class, "EventDescriptionCache", EventDescription.class, b -> b.getId());
        map(HealthScoreConfigMapper.class, "HealthScoreConfigCache", HealthScoreConfig.class, b -> b.getName());
        map(AchCallCenterConfigMapper.class, "AchCallCenterConfigCache", AchCallCenterConfig.class, b -> b.getCallCenterId() + ":" + b.getKey());
        // Custom objects are created here exactly once, and getMapper hands this same instance to
        // every caller, so any state they hold is shared by all users. They have no map(..) line,
        // so CacheOpener opens nothing for them.
        CUSTOM_MAPPERS.put(HealthSummaryCustomMapper.class, new HealthSummaryCustomMapperImpl());
        CUSTOM_MAPPERS.put(RbacCustomMapper.class, new RbacCustomMapperImpl());
        map(DeviceEnclosureInfoMapper.class, "DeviceEnclosureInfoCache", DeviceEnclosureInfo.class, b -> b.getId());
        map(DevicePortInfoMapper.class, "DevicePortInfoCache", DevicePortInfo.class, b -> b.getId());
        map(ExtnCircuitInfoMapper.class, "ExtnCircuitInfoCache", ExtnCircuitInfo.class, b -> b.getCircuitId());
        map(ExtnTunnelInfoMapper.class, "ExtnTunnelInfoCache", ExtnTunnelInfo.class, b -> b.getId());
        map(FabricInfoMapper.class, "FabricInfoCache", FabricInfo.class, b -> b.getId());
        map(IslConnectionInfoMapper.class, "IslConnectionInfoCache", IslConnectionInfo.class, b -> b.getId());
        map(UserMapper.class, "UserCache", User.class, b -> b.getId());
        map(FportTrunkConnectionInfoMapper.class, "FporTrunkConnectionCache", FportTrunkConnectionInfo.class, b -> b.getId());
        // GigePortInfo rows use SwitchPortInfoKey, the same key class as SwitchPortInfo, holding
        // the pair of id and fabric id rather than the id alone.
        map(GigePortInfoMapper.class, "GigePortInfoCache", GigePortInfo.class, b -> new SwitchPortInfoKey(b.getId(), b.getFabricId()));
        map(SnmpCredentialsMapper.class, "SnmpCredentialsCache", SnmpCredentials.class, b -> b.getId());
        // This line must stay above the SwitchInfoQueries line that follows. That line calls
        // getMapper(SwitchInfoMapper.class) while the custom entry is not yet in place, so it
        // finds this handler and gets a proxy; with the order swapped, getMapper would throw.
        // After that put, getMapper returns the SwitchInfoQueries object for this interface. This
        // handler stays in MAPPERS, so CacheOpener still opens SwitchesCache.
        map(SwitchInfoMapper.class, "SwitchesCache", SwitchInfo.class, b -> new SwitchInfoKey(b.getId(), b.getFabricId()));
        // a switch row is made from its virtual and core switch rows, on its SwitchesCache entry (the mapper just put)
        CUSTOM_MAPPERS.put(SwitchInfoMapper.class, new SwitchInfoQueries(getMapper(SwitchInfoMapper.class)));
        map(SwitchModelMapper.class, "SwitchModelCache", SwitchModel.class, b -> b.getId());
        map(SwitchPortDetailsInventoryInfoMapper.class, "SwitchPortDetailsInventoryInfoCache", SwitchPortDetailsInventoryInfo.class, b -> b.getSwitchPortDbId());
        map(SwitchPortInfoMapper.class, "SwitchPortInfoCache", SwitchPortInfo.class, b -> new SwitchPortInfoKey(b.getId(), b.getFabricId()));
        // SwitchSnmpInfo reuses SwitchInfoKey, so its key is the same id and fabric id pair as a
        // switch row's.
        map(SwitchSnmpInfoMapper.class, "SwitchSnmpInfoCache", SwitchSnmpInfo.class, b -> new SwitchInfoKey(b.getId(), b.getFabricId()));
        map(TopologyDefinitionCustomizationsMapper.class, "TopologyDefinitionCustomizationsCache", TopologyDefinitionCustomizations.class, b -> b.getId());
        map(TopologyDefinitionMapper.class, "TopologyDefinitionCache", TopologyDefinition.class, b -> b.getId());
        map(CoreSwitchMapper.class, "CoreSwitchCache", CoreSwitch.class, b -> b.getId());
        // Keyed by its core switch id rather than an id of its own, as IslTrunkGroupMemberInfo
        // below is keyed by its switch port id.
        map(CoreSwitchDetailsMapper.class, "CoreSwitchDetailsCache", CoreSwitchDetails.class, b -> b.getCoreSwitchId());
        map(FabricMapper.class, "FabricCache", Fabric.class, b -> b.getId());
        map(SanMapper.class, "SanCache", San.class, b -> b.getId());
        map(SwitchPortMapper.class, "SwitchPortCache", SwitchPort.class, b -> b.getId());
        map(GigePortMapper.class, "GigePortCache", GigePort.class, b -> b.getId());
        map(IslConnectionMapper.class, "IslConnectionCache", IslConnection.class, b -> b.getId());
        map(IslTrunkInfoMapper.class, "IslTrunkInfoCache", IslTrunkInfo.class, b -> b.getId());
        map(IslTrunkGroupMemberInfoMapper.class, "IslTrunkGroupMemberInfoCache", IslTrunkGroupMemberInfo.class, b -> b.getSwitchPortId());
        map(DeviceEnclosureMapper.class, "DeviceEnclosureCache", DeviceEnclosure.class, b -> b.getId());
        // The name key is a String, matching the String parameter of
        // CollectorMapper.deleteByPrimaryKey and selectByPrimaryKey.
        map(CollectorMapper.class, "CollectorCache", Collector.class, b -> b.getName());
        // The key is a new CollectionEndTimestampKey filled through setters with only collector
        // name and source. Any other fields the key class has keep their defaults.
        map(CollectionEndTimestampMapper.class, "CollectionEndTimestampCache", CollectionEndTimestamp.class, b -> {
            CollectionEndTimestampKey key = new CollectionEndTimestampKey();
            key.setCollectorName(b.getCollectorName());
            key.setCollectorSource(b.getCollectorSource());
            return key;
        });
        // This checksum key is a "coreSwitchId:checksumKey" String, while the fabric and virtual
        // switch checksums below use key objects.
        map(CoreSwitchChecksumMapper.class, "CoreSwitchChecksumCache", CoreSwitchChecksum.class, b -> b.getCoreSwitchId() + ":" + b.getChecksumKey());
        // Built like the CollectionEndTimestamp key, from fabric id and checksum key.
        // FabricChecksumMapper.selectByPrimaryKey takes this same FabricChecksumKey type.
        map(FabricChecksumMapper.class, "FabricChecksumCache", FabricChecksum.class, b -> {
            FabricChecksumKey key = new FabricChecksumKey();
            key.setFabricId(b.getFabricId());
            key.setChecksumKey(b.getChecksumKey());
            return key;
        });
        // Same pattern with virtual switch id and checksum key.
        // VirtualSwitchChecksumMapper.selectByPrimaryKey takes this key type.
        map(VirtualSwitchChecksumMapper.class, "VirtualSwitchChecksumCache", VirtualSwitchChecksum.class, b -> {
            VirtualSwitchChecksumKey key = new VirtualSwitchChecksumKey();
            key.setVirtualSwitchId(b.getVirtualSwitchId());
            key.setChecksumKey(b.getChecksumKey());
            return key;
        });
        // Fabric 5 and collector "perf" give "5:perf". FabricCollectionMapper.selectByPrimaryKey
        // takes a whole FabricCollection as its key argument.
        map(FabricCollectionMapper.class, "FabricCollectionCache", FabricCollection.class, b -> b.getFabricId() + ":" + b.getCollectorName());
        map(OuiVendorMapper.class, "OuiVendorCache", OuiVendor.class, b -> b.getOui());
        map(NicProfileMapper.class, "NicProfileCache", NicProfile.class, b -> b.getId());
        map(SnmpProfileMapper.class, "SnmpProfileCache", SnmpProfile.class, b -> b.getName());
        map(ExtnTunnelConfigMapper.class, "ExtnTunnelConfigCache", ExtnTunnelConfig.class, b -> b.getId());
        map(ExtnCircuitConfigMapper.class, "ExtnCircuitConfigCache", ExtnCircuitConfig.class, b -> b.getId());
        // SwitchCustomMapper exists only as this object. With no handler and no cache entry in
        // MAPPERS, getMapper serves it through CUSTOM_MAPPERS alone.
        CUSTOM_MAPPERS.put(SwitchCustomMapper.class, new SwitchCustomQueries());
        map(VirtualSwitchMapper.class, "VirtualSwitchCache", VirtualSwitch.class, b -> b.getId());
        map(DeviceConnectionMapper.class, "DeviceConnectionCache", DeviceConnection.class, b -> b.getId());
    }

    /**
     * Together with the final class, this keeps MapperConfig from being instantiated or extended,
     * so it is used only through its static methods.
     */
    private MapperConfig()
    {
    }

    /**
     * T ties the bean class to the key lambda's parameter type. The mapper interface is a plain
     * Class<?> and is not checked against the bean class. Each call builds one
     * IgniteMapperHandler, which every proxy getMapper makes for that interface then shares.
     */
    private static <T> void map(Class<?> mapperType, String cacheName, Class<T> beanType, Function<T, Object> key)
    {
        MAPPERS.put(mapperType, new IgniteMapperHandler<T>(cacheName, beanType, key));
    }

    /**
     * The cast is unchecked because both maps store untyped values. A stored object that does not
     * implement the requested type shows up not here but as a ClassCastException where the caller
     * uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getMapper(Class<T> mapperType)
    {
        // Custom objects are checked first, so an interface present in both maps, like
        // SwitchInfoMapper, resolves to its custom object once that put has run.
        if (CUSTOM_MAPPERS.containsKey(mapperType))
        {
            return (T) CUSTOM_MAPPERS.get(mapperType);
        }
        IgniteMapperHandler<?> handler = MAPPERS.get(mapperType);
        if (handler == null)
        {
            // An unregistered interface fails here. For a null mapperType, HashMap accepts the
            // null key, both lookups miss, and getName() throws NullPointerException instead.
            throw new IllegalArgumentException("No mapper " + mapperType.getName());
        }
        // Each call makes a new proxy that implements only mapperType and is loaded by
        // mapperType's class loader, and every method call on it goes to the shared handler.
        // Proxy.newProxyInstance throws IllegalArgumentException if mapperType is not an
        // interface.
        return (T) Proxy.newProxyInstance(mapperType.getClassLoader(), new Class<?>[] { mapperType }, handler);
    }

    /**
     * Opens the mappers' caches and id sequences on the program's Ignite node once it has started: Ignite opens no
     * cache inside a transaction, where a mapper may be first used.
     */
    @Component
    static class CacheOpener implements ApplicationListener<ContextRefreshedEvent>
    {
        /**
         * Reading MAPPERS here also triggers MapperConfig's static block if nothing has loaded it
         * yet, so every handler exists before the loops run. Spring publishes
         * ContextRefreshedEvent on each refresh, and a parent context's listeners also receive a
         * child's events, so this method can run more than once.
         */
        @Override
        public void onApplicationEvent(ContextRefreshedEvent event)
        {
            // Every cache is opened in this pass before any ids are opened in the next, so no
            // handler's ids() runs before another handler's cache(). Custom objects are not in
            // MAPPERS and are skipped.
            MAPPERS.values().forEach(IgniteMapperHandler::cache);
            MAPPERS.values().forEach(IgniteMapperHandler::ids);
        }
    }

    /**
     * MapperConfig keeps no transaction state of its own. This method and the three below only
     * report or change whatever IgniteTransactionUtil tracks.
     */
    public static boolean isInTransaction()
    {
        return IgniteTransactionUtil.isInTransaction();
    }

    public static void startTransaction()
    {
        IgniteTransactionUtil.startTransaction();
    }

    public static void commitTransaction()
    {
        IgniteTransactionUtil.commitTransaction();
    }

    public static void rollbackTransaction()
    {
        IgniteTransactionUtil.rollbackTransaction();
    }
}
