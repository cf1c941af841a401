/*
 * Exercises the inventory mappers obtained from MapperConfig.getMapper against rows kept in the
 * Ignite caches of a server node that IgniteTestServer starts in this JVM. Most checks seed rows
 * with put, which writes straight into a named cache, then read them back through
 * selectByPrimaryKey or selectByExample. In selectByExample the criteria chained after
 * createCriteria must all hold for a row to match. Other checks write through the mapper with
 * insert, update or delete and assert the row count it returns. The caches outlive each test, and
 * no two tests in the class write the same key into the same cache.
 */
package com.obroren.dcm.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.criteria.SwitchSearchCriteria;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.collector.CollectionEndTimestampMapper;
import com.obroren.dcm.domain.mapper.collector.CollectorMapper;
import com.obroren.dcm.domain.mapper.collector.FabricChecksumMapper;
import com.obroren.dcm.domain.mapper.collector.FabricCollectionMapper;
import com.obroren.dcm.domain.mapper.collector.VirtualSwitchChecksumMapper;
import com.obroren.dcm.domain.mapper.device.DeviceEnclosureMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnCircuitConfigMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnTunnelConfigMapper;
import com.obroren.dcm.domain.mapper.fabric.FabricMapper;
import com.obroren.dcm.domain.mapper.fabric.SanMapper;
import com.obroren.dcm.domain.mapper.isl.IslTrunkInfoMapper;
import com.obroren.dcm.domain.mapper.others.OuiVendorMapper;
import com.obroren.dcm.domain.mapper.sw.CoreSwitchMapper;
import com.obroren.dcm.domain.mapper.sw.NicProfileMapper;
import com.obroren.dcm.domain.mapper.sw.SnmpProfileMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchCustomMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortMapper;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampExample;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampKey;
import com.obroren.dcm.domain.model.collector.Collector;
import com.obroren.dcm.domain.model.collector.CollectorExample;
import com.obroren.dcm.domain.model.collector.FabricChecksum;
import com.obroren.dcm.domain.model.collector.FabricChecksumExample;
import com.obroren.dcm.domain.model.collector.FabricChecksumKey;
import com.obroren.dcm.domain.model.collector.FabricCollection;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksumKey;
import com.obroren.dcm.domain.model.device.DeviceEnclosure;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfigExample;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfigExample;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricExample;
import com.obroren.dcm.domain.model.fabric.San;
import com.obroren.dcm.domain.model.fabric.SanExample;
import com.obroren.dcm.domain.model.isl.IslTrunkInfo;
import com.obroren.dcm.domain.model.isl.IslTrunkInfoExample;
import com.obroren.dcm.domain.model.others.OuiVendor;
import com.obroren.dcm.domain.model.others.OuiVendorExample;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.CoreSwitchExample;
import com.obroren.dcm.domain.model.sw.NicProfile;
import com.obroren.dcm.domain.model.sw.SnmpProfile;
import com.obroren.dcm.domain.model.sw.SnmpProfileExample;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.SwitchPortExample;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.ignite.IgniteSpringBean;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The inventory mappers with no repository behind them (MapperConfig.getMapper(XxxMapper.class)), reading and writing
 * their rows on the Ignite server node started in this JVM, the program being its client.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class DomainInventoryMappersTest
{
    /**
     * Used by put to reach the IgniteSpringBean and by the first test to get SwitchInfoRepository.
     */
    @Autowired
    private ApplicationContext context;

    /**
     * JUnit runs this before SpringRunner builds the application context, so the server node is
     * already up when the program joins it as a client.
     */
    @BeforeClass
    public static void startIgniteServer()
    {
        IgniteTestServer.start();
    }

    @Test
    public void switchesFabricsAndSans()
    {
        CoreSwitch core = new CoreSwitch();
        core.setId(81);
        core.setModel((short) 0);
        // Model 0 and type 118 satisfy the criteria below: 0 is in {0, 1} and 118 is not in {64}.
        core.setType((short) 118);
        core.setWwn("10:00:00:05:1e:00:00:81");
        put("CoreSwitchCache", 81, core);
        CoreSwitchMapper cores = MapperConfig.getMapper(CoreSwitchMapper.class);
        CoreSwitchExample byModel = new CoreSwitchExample();
        byModel.createCriteria().andModelIn(Arrays.asList((short) 0, (short) 1)).andTypeNotIn(Collections.singletonList((short) 64));
        assertEquals(Integer.valueOf(81), cores.selectByExample(byModel).get(0).getId());
        // Only the id and IP address are set, so the selective update writes only the IP address;
        // the WWN check below shows the other fields are kept.
        CoreSwitch newAddress = new CoreSwitch();
        newAddress.setId(81);
        newAddress.setIpAddress("127.0.0.81");
        assertEquals(1, cores.updateByPrimaryKeySelective(newAddress));
        assertEquals("10:00:00:05:1e:00:00:81", cores.selectByPrimaryKey(81).getWwn());
        assertEquals("127.0.0.81", cores.selectByPrimaryKey(81).getIpAddress());

        FabricMapper fabrics = MapperConfig.getMapper(FabricMapper.class);
        // fabric() marks both fabrics as managed; fabric 82 carries the partial-fabric type that
        // the licence count below excludes.
        put("FabricCache", 80, fabric(80, (short) 5));
        put("FabricCache", 82, fabric(82, (short) Fabric.FabricType.PARTIAL_FABRIC.ordinal()));
        Fabric stats = fabrics.selectByPrimaryKey(80);
        stats.setStatsCollection((short) 2);
        // A null field is skipped by the selective update, so managed stays 1 and the managed=1
        // AND statsCollection=2 query still finds fabric 80.
        stats.setManaged(null);
        assertEquals(1, fabrics.updateByPrimaryKeySelective(stats));
        FabricExample managed = new FabricExample();
        managed.createCriteria().andManagedEqualTo((short) 1).andStatsCollectionEqualTo((short) 2);
        assertEquals(Integer.valueOf(80), fabrics.selectByExample(managed).get(0).getId());
        assertTrue(fabrics.selectByPrimaryKey(80).isFabricManaged());

        San san = new San();
        san.setId(1);
        put("SanCache", 1, san);
        san.setStatsCollection((short) 1);
        // updateByPrimaryKey writes the whole row, including statsCollection 1, which
        // selectByExample with an empty example then reads back.
        assertEquals(1, MapperConfig.getMapper(SanMapper.class).updateByPrimaryKey(san));
        assertEquals(Short.valueOf((short) 1), MapperConfig.getMapper(SanMapper.class).selectByExample(new SanExample()).get(0).getStatsCollection());

        // the licence count: switches of the given fabrics, less partial fabrics, missing and unmonitored ones
        SwitchInfoRepository switches = context.getBean(SwitchInfoRepository.class);
        // Worked count: 801 is in fabric 80, monitored and not missing, so it is counted; 802 is
        // missing, 803 is unmonitored, and 821 belongs to partial fabric 82. That leaves one
        // switch, 801. These rows are saved through the repository with their composite (id,
        // fabricId) key rather than through put.
        switches.save(new SwitchInfoKey(801, 80), switchInfo(801, 80, (short) 1, (short) 0));
        switches.save(new SwitchInfoKey(802, 80), switchInfo(802, 80, (short) 1, (short) 1));
        switches.save(new SwitchInfoKey(803, 80), switchInfo(803, 80, (short) 0, (short) 0));
        switches.save(new SwitchInfoKey(821, 82), switchInfo(821, 82, (short) 1, (short) 0));
        SwitchSearchCriteria criteria = new SwitchSearchCriteria();
        criteria.setFabricIdList(Arrays.asList(80, 82));
        // The exclusion is checked against each switch's fabric type, which is how fabric 82's
        // switches drop out.
        criteria.setExcludeFabricTypeList(Collections.singletonList((short) Fabric.FabricType.PARTIAL_FABRIC.ordinal()));
        criteria.setExcludeMissing(true);
        criteria.setMonitored(true);
        List<SwitchInfo> counted = MapperConfig.getMapper(SwitchCustomMapper.class).selectInfoByCriteria(criteria);
        assertEquals(1, counted.size());
        assertEquals(Integer.valueOf(801), counted.get(0).getId());
    }

    @Test
    public void portsIslTrunksAndEnclosures()
    {
        // Ports 901 and 902 are on virtual switch 90, and 903 is on 91. Virtual switch 90 AND id
        // in (902, 903) leaves only 902.
        put("SwitchPortCache", 901, switchPort(901, 90));
        put("SwitchPortCache", 902, switchPort(902, 90));
        put("SwitchPortCache", 903, switchPort(903, 91));
        SwitchPortExample ofSwitch = new SwitchPortExample();
        ofSwitch.createCriteria().andVirtualSwitchIdEqualTo(90).andIdIn(Arrays.asList(902, 903));
        assertEquals(Integer.valueOf(902), MapperConfig.getMapper(SwitchPortMapper.class).selectByExample(ofSwitch).get(0).getId());

        IslTrunkInfo trunk = new IslTrunkInfo();
        trunk.setId(904);
        trunk.setSourceSwitchName("edge");
        put("IslTrunkInfoCache", 904, trunk);
        IslTrunkInfoExample trunks = new IslTrunkInfoExample();
        // The IN list may name ids that do not exist; 905 simply matches nothing.
        trunks.createCriteria().andIdIn(Arrays.asList(904, 905));
        assertEquals("edge", MapperConfig.getMapper(IslTrunkInfoMapper.class).selectByExample(trunks).get(0).getSourceSwitchName());

        DeviceEnclosure host = new DeviceEnclosure();
        host.setId(906);
        host.setName("host-a");
        host.setType("HBA Host");
        put("DeviceEnclosureCache", 906, host);
        assertEquals("host-a", MapperConfig.getMapper(DeviceEnclosureMapper.class).selectByPrimaryKey(906).getName());
        // A key with no row yields null, not an exception.
        assertNull(MapperConfig.getMapper(DeviceEnclosureMapper.class).selectByPrimaryKey(907));
    }

    @Test
    public void collectorsChecksumsAndTimestamps()
    {
        CollectorMapper collectors = MapperConfig.getMapper(CollectorMapper.class);
        Collector collector = new Collector();
        collector.setName("fabric");
        collector.setClassName("com.example.FabricCollector");
        collector.setServiceName("dcm");
        // A successful insert reports one row; the collector's primary key is its name, as the
        // delete below shows.
        assertEquals(1, collectors.insert(collector));
        CollectorExample registered = new CollectorExample();
        registered.createCriteria().andClassNameIsNotNull().andServiceNameEqualTo("dcm");
        assertEquals("com.example.FabricCollector", collectors.selectByExample(registered).get(0).getClassName());
        assertEquals(1, collectors.deleteByPrimaryKey("fabric"));
        assertNull(collectors.selectByPrimaryKey("fabric"));

        CollectionEndTimestampMapper timestamps = MapperConfig.getMapper(CollectionEndTimestampMapper.class);
        // All three rows belong to collector "asset" and are keyed by collector name and source.
        timestamps.insert(endTimestamp("switch:1", (short) 1));
        timestamps.insert(endTimestamp("switch:2", (short) 0));
        timestamps.insert(endTimestamp("fabric:1", (short) 1));
        CollectionEndTimestampExample failedSwitches = new CollectionEndTimestampExample();
        // "switch:%" matches switch:1 and switch:2, and status 0 then leaves only switch:2.
        failedSwitches.createCriteria().andCollectorNameEqualTo("asset").andCollectorSourceLike("switch:%")
                .andLastCollectedStatusEqualTo((short) 0);
        assertEquals("switch:2", timestamps.selectByExample(failedSwitches).get(0).getCollectorSource());
        CollectionEndTimestampKey key = new CollectionEndTimestampKey();
        key.setCollectorName("asset");
        key.setCollectorSource("fabric:1");
        // Deleting fabric:1 by key leaves the two switch rows, so the delete by collector name
        // below removes exactly 2.
        assertEquals(1, timestamps.deleteByPrimaryKey(key));
        CollectionEndTimestampExample ofCollector = new CollectionEndTimestampExample();
        ofCollector.createCriteria().andCollectorNameEqualTo("asset");
        assertEquals(2, timestamps.deleteByExample(ofCollector));

        FabricChecksumMapper checksums = MapperConfig.getMapper(FabricChecksumMapper.class);
        FabricChecksum checksum = new FabricChecksum();
        checksum.setFabricId(70);
        checksum.setChecksumKey("ZONE");
        checksum.setChecksum("1f");
        checksums.insert(checksum);
        FabricChecksumKey checksumKey = new FabricChecksumKey();
        checksumKey.setFabricId(70);
        checksumKey.setChecksumKey("ZONE");
        // The stored row is changed and written back with a full update, which reports one row.
        FabricChecksum stored = checksums.selectByPrimaryKey(checksumKey);
        stored.setChecksum("2e");
        assertEquals(1, checksums.updateByPrimaryKey(stored));
        FabricChecksumExample zone = new FabricChecksumExample();
        zone.createCriteria().andFabricIdEqualTo(70).andChecksumKeyEqualTo("ZONE");
        assertEquals("2e", checksums.selectByExample(zone).get(0).getChecksum());
        VirtualSwitchChecksumKey unknown = new VirtualSwitchChecksumKey();
        unknown.setVirtualSwitchId(70);
        unknown.setChecksumKey("ZONE");
        // Same numbers, but a different mapper and key type, so no row is found.
        assertNull(MapperConfig.getMapper(VirtualSwitchChecksumMapper.class).selectByPrimaryKey(unknown));

        FabricCollectionMapper fabricCollections = MapperConfig.getMapper(FabricCollectionMapper.class);
        FabricCollection seen = new FabricCollection();
        seen.setFabricId(70);
        seen.setCollectorName("asset");
        // The FabricCollection serves as its own key; nothing has been stored yet, so the select
        // returns null.
        assertNull(fabricCollections.selectByPrimaryKey(seen));
        // insertSelective stores only the non-null key fields; the full update then sets the
        // timestamp that the last assert reads back.
        fabricCollections.insertSelective(seen);
        seen.setLastSeedSwModification(new Date(1000L));
        assertEquals(1, fabricCollections.updateByPrimaryKey(seen));
        assertEquals(new Date(1000L), fabricCollections.selectByPrimaryKey(seen).getLastSeedSwModification());
    }

    @Test
    public void profilesAndVendors()
    {
        OuiVendor vendor = new OuiVendor();
        vendor.setOui("00051E");
        vendor.setVendorCategory("OBROREN");
        // OUI vendors are keyed by the OUI string.
        put("OuiVendorCache", "00051E", vendor);
        OuiVendorExample obroren = new OuiVendorExample();
        obroren.createCriteria().andVendorCategoryEqualTo("OBROREN");
        assertEquals("00051E", MapperConfig.getMapper(OuiVendorMapper.class).selectByExample(obroren).get(0).getOui());

        NicProfile nic = new NicProfile();
        nic.setId(3);
        nic.setIpAddress("127.0.0.3");
        put("NicProfileCache", 3, nic);
        assertEquals("127.0.0.3", MapperConfig.getMapper(NicProfileMapper.class).selectByPrimaryKey(3).getIpAddress());

        SnmpProfile profile = new SnmpProfile();
        profile.setName("default_v3");
        profile.setPortNumber((short) 161);
        profile.setUserName("snmpadmin1");
        put("SnmpProfileCache", "default_v3", profile);
        // An example with no criteria applies no filter, so it selects every stored profile.
        List<SnmpProfile> profiles = MapperConfig.getMapper(SnmpProfileMapper.class).selectByExample(new SnmpProfileExample());
        assertEquals(Short.valueOf((short) 161), profiles.get(0).getPortNumber());
    }

    @Test
    public void extensionTunnelsAndCircuits()
    {
        ExtnTunnelConfig tunnel = new ExtnTunnelConfig();
        tunnel.setId(60);
        tunnel.setVirtualSwitchId(6);
        tunnel.setSwitchPortId(600);
        put("ExtnTunnelConfigCache", 60, tunnel);
        ExtnTunnelConfigExample ofSwitch = new ExtnTunnelConfigExample();
        ofSwitch.createCriteria().andVirtualSwitchIdEqualTo(6);
        // The tunnel is found by its virtual switch, and its switch port id, 600, is read back.
        assertEquals(Integer.valueOf(600), MapperConfig.getMapper(ExtnTunnelConfigMapper.class).selectByExample(ofSwitch).get(0).getSwitchPortId());

        ExtnCircuitConfig circuit = new ExtnCircuitConfig();
        circuit.setId(61);
        circuit.setTunnelId(60);
        circuit.setCircuitNumber(0);
        circuit.setMaxCommRate(1000000L);
        put("ExtnCircuitConfigCache", 61, circuit);
        ExtnCircuitConfigExample ofTunnel = new ExtnCircuitConfigExample();
        // Circuits are selected by a one-element IN list of tunnel ids.
        ofTunnel.createCriteria().andTunnelIdIn(Collections.singletonList(60));
        assertEquals(Long.valueOf(1000000L), MapperConfig.getMapper(ExtnCircuitConfigMapper.class).selectByExample(ofTunnel).get(0).getMaxCommRate());
        ExtnCircuitConfigExample none = new ExtnCircuitConfigExample();
        // An empty IN list produces an empty result rather than an error.
        none.createCriteria().andIdIn(Collections.<Integer>emptyList());
        assertTrue(MapperConfig.getMapper(ExtnCircuitConfigMapper.class).selectByExample(none).isEmpty());
    }

    /** Rows the program's other parts write (discovery, asset collection) go straight into the cache. */
    private void put(String cache, Object key, Object value)
    {
        // Writes straight into the named cache, bypassing both mappers and repositories.
        context.getBean(IgniteSpringBean.class).cache(cache).put(key, value);
    }

    private static Fabric fabric(int id, short type)
    {
        Fabric fabric = new Fabric();
        fabric.setId(id);
        fabric.setType(type);
        // Every fabric built here is managed, which the managed=1 criterion in the first test
        // relies on.
        fabric.setManaged((short) 1);
        return fabric;
    }

    private static SwitchInfo switchInfo(int id, int fabricId, short monitored, short missing)
    {
        SwitchInfo info = new SwitchInfo();
        info.setId(id);
        info.setFabricId(fabricId);
        // monitored is stored as an int and missing as a short; the licence criteria read both.
        info.setMonitored((int) monitored);
        info.setMissing(missing);
        return info;
    }

    private static SwitchPort switchPort(int id, int virtualSwitchId)
    {
        SwitchPort port = new SwitchPort();
        port.setId(id);
        // Only the id and virtual switch are set, which is all the port criteria compare.
        port.setVirtualSwitchId(virtualSwitchId);
        return port;
    }

    private static CollectionEndTimestamp endTimestamp(String source, short status)
    {
        CollectionEndTimestamp timestamp = new CollectionEndTimestamp();
        // Every timestamp belongs to collector "asset" and is stamped with the current time; only
        // the source and status vary.
        timestamp.setCollectorName("asset");
        timestamp.setCollectorSource(source);
        timestamp.setLastCollectedStatus(status);
        timestamp.setTimestamp(new Date());
        return timestamp;
    }
}
