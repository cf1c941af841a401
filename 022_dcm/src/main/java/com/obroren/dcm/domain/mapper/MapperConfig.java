package com.obroren.dcm.domain.mapper;

import com.obroren.dcm.configuration.transaction.IgniteTransactionUtil;
import com.obroren.dcm.domain.mapper.config.FtpServerMapper;
import com.obroren.dcm.domain.mapper.dashboard.FabricHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.HostHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.StorageHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.dashboard.SwitchHealthSummaryMapper;
import com.obroren.dcm.domain.mapper.device.DeviceEnclosureInfoMapper;
import com.obroren.dcm.domain.mapper.device.DevicePortInfoMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnCircuitInfoMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnTunnelInfoMapper;
import com.obroren.dcm.domain.mapper.fabric.FabricInfoMapper;
import com.obroren.dcm.domain.mapper.isl.IslConnectionInfoMapper;
import com.obroren.dcm.domain.mapper.license.LicenseMapper;
import com.obroren.dcm.domain.mapper.license.LicenseRuleMapper;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.mapper.perfmon.MeasureMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmCollectorMeasureSettingMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmDataCollectorMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmScheduledCollectorMapper;
import com.obroren.dcm.domain.mapper.rbac.UserMapper;
import com.obroren.dcm.domain.mapper.schedule.ScheduleEntryMapper;
import com.obroren.dcm.domain.mapper.sw.FportTrunkConnectionInfoMapper;
import com.obroren.dcm.domain.mapper.sw.GigePortInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SnmpCredentialsMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchModelMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortDetailsInventoryInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchSnmpInfoMapper;
import com.obroren.dcm.domain.mapper.topology.TopologyDefinitionCustomizationsMapper;
import com.obroren.dcm.domain.mapper.topology.TopologyDefinitionMapper;
import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.license.License;
import com.obroren.dcm.domain.model.license.LicenseRule;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSetting;
import com.obroren.dcm.domain.model.perfmon.PmDataCollector;
import com.obroren.dcm.domain.model.perfmon.PmScheduledCollector;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.schedule.ScheduleEntryWithBLOBs;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchModel;
import com.obroren.dcm.domain.model.sw.SwitchPortDetailsInventoryInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfo;
import com.obroren.dcm.domain.model.topology.TopologyDefinition;
import com.obroren.dcm.domain.model.topology.TopologyDefinitionCustomizations;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Hands out the XxxMapper data-access objects. Each mapper runs on the Ignite cache that holds its bean, the
 * same cache the repositories of com.obroren.dcm.domain.repositories use: one generic handler
 * (IgniteMapperHandler) behind a java.lang.reflect.Proxy of the mapper interface. A mapper is added by one
 * map(..) line: the mapper interface, the cache name (defined in ignite-server-conf.xml), the bean class
 * and how to make the cache key of a bean. The transaction calls go to IgniteTransactionUtil.
 */
public final class MapperConfig
{
    private static final Map<Class<?>, IgniteMapperHandler<?>> MAPPERS = new HashMap<Class<?>, IgniteMapperHandler<?>>();

    static
    {
        map(FabricHealthSummaryMapper.class, "FabricHealthSummaryCache", FabricHealthSummary.class, b -> b.getId());
        map(HostHealthSummaryMapper.class, "HostHealthSummaryCache", HostHealthSummary.class, b -> b.getId());
        map(StorageHealthSummaryMapper.class, "StorageHealthSummaryCache", StorageHealthSummary.class, b -> b.getId());
        map(SwitchHealthSummaryMapper.class, "SwitchHealthSummaryCache", SwitchHealthSummary.class, b -> b.getId());
        map(SystemPropertyMapper.class, "SystemPropertyCache", SystemProperty.class, b -> b.getName());
        map(ScheduleEntryMapper.class, "ScheduleEntryCache", ScheduleEntryWithBLOBs.class, b -> b.getScheduleEntryId());
        map(FtpServerMapper.class, "FtpServerCache", FtpServer.class, b -> b.getId());
        map(LicenseMapper.class, "LicenseCache", License.class, b -> b.getId());
        map(LicenseRuleMapper.class, "LicenseRuleCache", LicenseRule.class, b -> b.getId());
        map(MeasureMapper.class, "MeasureCache", Measure.class, b -> b.getId());
        map(PmDataCollectorMapper.class, "PmDataCollectorCache", PmDataCollector.class, b -> b.getId());
        map(PmScheduledCollectorMapper.class, "PmScheduledCollectorCache", PmScheduledCollector.class, b -> b.getId());
        map(PmCollectorMeasureSettingMapper.class, "PmCollectorMeasureSettingCache", PmCollectorMeasureSetting.class, b -> b.getCollectorId() + ":" + b.getMeasureId());
        map(DeviceEnclosureInfoMapper.class, "DeviceEnclosureInfoCache", DeviceEnclosureInfo.class, b -> b.getId());
        map(DevicePortInfoMapper.class, "DevicePortInfoCache", DevicePortInfo.class, b -> b.getId());
        map(ExtnCircuitInfoMapper.class, "ExtnCircuitInfoCache", ExtnCircuitInfo.class, b -> b.getCircuitId());
        map(ExtnTunnelInfoMapper.class, "ExtnTunnelInfoCache", ExtnTunnelInfo.class, b -> b.getId());
        map(FabricInfoMapper.class, "FabricInfoCache", FabricInfo.class, b -> b.getId());
        map(IslConnectionInfoMapper.class, "IslConnectionInfoCache", IslConnectionInfo.class, b -> b.getId());
        map(UserMapper.class, "UserCache", User.class, b -> b.getId());
        map(FportTrunkConnectionInfoMapper.class, "FporTrunkConnectionCache", FportTrunkConnectionInfo.class, b -> b.getId());
        map(GigePortInfoMapper.class, "GigePortInfoCache", GigePortInfo.class, b -> new SwitchPortInfoKey(b.getId(), b.getFabricId()));
        map(SnmpCredentialsMapper.class, "SnmpCredentialsCache", SnmpCredentials.class, b -> b.getId());
        map(SwitchInfoMapper.class, "SwitchesCache", SwitchInfo.class, b -> new SwitchInfoKey(b.getId(), b.getFabricId()));
        map(SwitchModelMapper.class, "SwitchModelCache", SwitchModel.class, b -> b.getId());
        map(SwitchPortDetailsInventoryInfoMapper.class, "SwitchPortDetailsInventoryInfoCache", SwitchPortDetailsInventoryInfo.class, b -> b.getSwitchPortDbId());
        map(SwitchPortInfoMapper.class, "SwitchPortInfoCache", SwitchPortInfo.class, b -> new SwitchPortInfoKey(b.getId(), b.getFabricId()));
        map(SwitchSnmpInfoMapper.class, "SwitchSnmpInfoCache", SwitchSnmpInfo.class, b -> new SwitchInfoKey(b.getId(), b.getFabricId()));
        map(TopologyDefinitionCustomizationsMapper.class, "TopologyDefinitionCustomizationsCache", TopologyDefinitionCustomizations.class, b -> b.getId());
        map(TopologyDefinitionMapper.class, "TopologyDefinitionCache", TopologyDefinition.class, b -> b.getId());
    }

    private MapperConfig()
    {
    }

    private static <T> void map(Class<?> mapperType, String cacheName, Class<T> beanType, Function<T, Object> key)
    {
        MAPPERS.put(mapperType, new IgniteMapperHandler<T>(cacheName, beanType, key));
    }

    @SuppressWarnings("unchecked")
    public static <T> T getMapper(Class<T> mapperType)
    {
        IgniteMapperHandler<?> handler = MAPPERS.get(mapperType);
        if (handler == null)
        {
            throw new IllegalArgumentException("No mapper " + mapperType.getName());
        }
        return (T) Proxy.newProxyInstance(mapperType.getClassLoader(), new Class<?>[] { mapperType }, handler);
    }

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
