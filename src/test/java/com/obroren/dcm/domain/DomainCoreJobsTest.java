/*
 * Integration tests that boot the whole program against an Ignite server node started for the
 * class. Each test writes rows through the Spring Data repositories or straight into named caches,
 * then reads them back through repository finders, the example-based mappers from MapperConfig,
 * the session and filter lookups, or the transaction helpers. Every test keeps to its own ids
 * (fabrics 10/11, 20, 30, 41, 43, 91-92, users 7 and 60-61, circuits 801-803). Rows stay in the
 * shared caches between tests, so this keeps the counts asserted in one test from being changed by
 * another. bean() fetches collaborators from the context, and switchInfo() builds a minimal switch
 * row.
 */
package com.obroren.dcm.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;

import com.obroren.dcm.configuration.transaction.DCMReadWriteTransaction;
import com.obroren.dcm.configuration.transaction.IgniteTransactionUtil;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortInfoMapper;
import com.obroren.dcm.domain.mapper.topology.TopologyDefinitionMapper;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfoKey;
import com.obroren.dcm.domain.model.rbac.UserRoleInfo;
import com.obroren.dcm.domain.model.rbac.UserRoleInfoKey;
import com.obroren.dcm.domain.model.session.PrivilegeInfo;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.UserSessionDetailsInfo;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.model.sw.SanConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.model.topology.TopologyDefinition;
import com.obroren.dcm.domain.model.topology.TopologyDefinitionExample;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnCircuitInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.filters.FilterRepositoryCustomImpl;
import com.obroren.dcm.domain.repositories.isl.IslConnectionInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.rbac.UserAorRepository;
import com.obroren.dcm.domain.repositories.rbac.UserRepository;
import com.obroren.dcm.domain.repositories.rbac.UserRoleRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustom;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.domain.repositories.sw.SanConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.springdata.repository.IgniteRepository;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The Ignite data layer, run by the program (as its client node) against the Ignite server
 * node of ignite-server-conf.xml started in this JVM.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class DomainCoreJobsTest
{
    /**
     * Context of the booted program; every repository and the TransactionalWriter below is fetched
     * from it through bean() rather than injected one field at a time.
     */
    @Autowired
    private ApplicationContext context;

    @BeforeClass
    public static void startIgniteServer()
    {
        // Started in @BeforeClass, which runs before the test instance and its Spring context are
        // prepared, so the server is up when the program's node joins it.
        IgniteTestServer.start();
    }

    @Test
    public void programJoinsServerAsClientAndBuildsEveryRepository()
    {
        IgniteSpringBean ignite = context.getBean(IgniteSpringBean.class);
        // The program's own node must be a client, and the cluster must hold exactly one server
        // node, the one started above.
        assertTrue(ignite.cluster().localNode().isClient());
        assertEquals(1, ignite.cluster().forServers().nodes().size());
        // Raw type because IgniteRepository is generic; a non-empty map shows that repository
        // beans were created against the client node.
        @SuppressWarnings("rawtypes")
        Map<String, IgniteRepository> repositories = context.getBeansOfType(IgniteRepository.class);
        assertFalse(repositories.isEmpty());
    }

    @Test
    public void sanInventoryIsCreatedQueriedAndDeletedThroughTheRepositories()
    {
        // Fabric 10's guid is shared by switches 1 and 2, while switch 3 sits in fabric 11 with an
        // unrelated guid, so a filter on fabric 10 must leave it out.
        UUID fabricGuid = UUID.randomUUID();
        FabricInfo fabric = new FabricInfo();
        fabric.setId(10);
        fabric.setGuid(fabricGuid);
        fabric.setName("fabric-a");
        bean(FabricInfoRepository.class).save(10, fabric);

        SwitchInfoRepository switches = bean(SwitchInfoRepository.class);
        // Switch keys are (id, fabricId); two switches in fabric 10 and one in fabric 11 give the
        // 2-versus-3 counts asserted below.
        switches.save(new SwitchInfoKey(1, 10), switchInfo(1, 10, fabricGuid));
        switches.save(new SwitchInfoKey(2, 10), switchInfo(2, 10, fabricGuid));
        switches.save(new SwitchInfoKey(3, 11), switchInfo(3, 11, UUID.randomUUID()));
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(100);
        port.setFabricId(10);
        port.setGuid(UUID.randomUUID());
        port.setVirtualSwitchId(1);
        port.setType("E_PORT");
        port.setWwn("20:00:00:05:1e:00:00:01");
        bean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(100, 10), port);
        DevicePortInfo devicePort = new DevicePortInfo();
        devicePort.setId(200);
        devicePort.setFabricId(10);
        // The device port refers to its switch port only by guid, and
        // selectDevicePortBySwitchPortGuid is expected to follow that guid back to device 200.
        devicePort.setSwitchPortGuid(port.getGuid());
        devicePort.setWwn("10:00:00:00:00:00:00:01");
        devicePort.setManaged((short) 1);
        devicePort.setAgPort((short) 0);
        bean(DevicePortInfoRepository.class).save(200, devicePort);
        IslConnectionInfo isl = new IslConnectionInfo();
        isl.setId(300);
        isl.setFabricId(10);
        isl.setSourceSwitchId(1);
        isl.setDestSwitchId(2);
        bean(IslConnectionInfoRepository.class).save(300, isl);
        IflConnection ifl = new IflConnection();
        ifl.setEdgeFabricId(10);
        ifl.setBbFabricId(11);
        // No id is set on the IflConnection, so the cache key 400 is its only identifier; it links
        // edge fabric 10 to backbone fabric 11.
        bean(IflConnectionRepository.class).save(400, ifl);
        SanConnection san = new SanConnection();
        san.setId(500);
        san.setSourceSwitchId(1);
        san.setDestinationSwitchId(2);
        bean(SanConnectionsRepository.class).save(500, san);
        ExtnTunnelInfo tunnel = new ExtnTunnelInfo();
        tunnel.setId(600);
        tunnel.setSrcSwitchId(1);
        tunnel.setDstSwitchId(2);
        bean(ExtnTunnelInfoRepository.class).save(600, tunnel);
        ExtnCircuitInfo circuit = new ExtnCircuitInfo();
        circuit.setCircuitId(700);
        circuit.setTunnelId(600);
        // The circuit points at tunnel 600, which findByTunnelId must resolve to exactly this one
        // circuit.
        bean(ExtnCircuitInfoRepository.class).save(700, circuit);

        // Each assertion exercises one finder against the rows just written: fabric by guid,
        // switches by fabric (2 in fabric 10), switch by id and fabric, switches over fabrics 10
        // and 11 (3), and one row per connection type.
        assertEquals("fabric-a", bean(FabricInfoRepository.class).findByGuid(fabricGuid).getName());
        assertEquals(2, switches.findByFabricId(10).size());
        assertEquals(Integer.valueOf(2), switches.findByIdAndFabricId(2, 10).getId());
        assertEquals(3, switches.getSwitchDetailsByFabricIds(Arrays.asList(10, 11)).size());
        assertEquals(1, bean(SwitchPortInfoRepository.class).getSimpleSwitchPortInfoByVirtualSwitchId(1).size());
        assertEquals(Integer.valueOf(200), bean(DevicePortInfoRepository.class)
                .selectDevicePortBySwitchPortGuid(Collections.singletonList(port.getGuid())).get(0).getId());
        assertEquals(1, bean(IslConnectionInfoRepository.class).findBySourceSwitchId(1).size());
        assertEquals(1, bean(IflConnectionRepository.class).findByEdgeFabricId(10).size());
        assertEquals(1, bean(SanConnectionsRepository.class).findBySourceSwitchId(1).size());
        assertEquals(1, bean(ExtnTunnelInfoRepository.class).findBySrcSwitchId(1).size());
        assertEquals(1, bean(ExtnCircuitInfoRepository.class).findByTunnelId(600).size());

        // Deleting switch 3 drops the two-fabric count from 3 to 2, and deleting ports by fabric
        // 10 removes port 100, so its virtual switch 1 then has no ports.
        switches.delete(new SwitchInfoKey(3, 11));
        bean(SwitchPortInfoRepository.class).deleteSwitchePortsByFabricId(10);
        assertEquals(2, switches.getSwitchDetailsByFabricIds(Arrays.asList(10, 11)).size());
        assertTrue(bean(SwitchPortInfoRepository.class).findByVirtualSwitchId(1).isEmpty());
    }

    @Test
    public void sanInventoryIsCreatedQueriedAndDeletedThroughTheMappers()
    {
        // The mapper comes from MapperConfig, not the Spring context, yet it must see the rows the
        // repository writes.
        SwitchInfoMapper switchMapper = MapperConfig.getMapper(SwitchInfoMapper.class);
        // Fabric 20 holds switches 21 and 22, and only switch 22 gets a wwn.
        bean(SwitchInfoRepository.class).save(new SwitchInfoKey(21, 20), switchInfo(21, 20, UUID.randomUUID()));
        SwitchInfo other = switchInfo(22, 20, UUID.randomUUID());
        other.setWwn("10:00:00:05:1e:00:00:22");
        bean(SwitchInfoRepository.class).save(new SwitchInfoKey(22, 20), other);

        SwitchInfoExample byFabric = new SwitchInfoExample();
        byFabric.createCriteria().andFabricIdEqualTo(20);
        assertEquals(2, switchMapper.selectByExample(byFabric).size());
        SwitchInfoExample byWwn = new SwitchInfoExample();
        // Conditions chained on one criteria are combined: the fabric must be in {19, 20} and the
        // wwn must match, which leaves only switch 22.
        byWwn.createCriteria().andFabricIdIn(Arrays.asList(19, 20)).andWwnEqualTo("10:00:00:05:1e:00:00:22");
        assertEquals(Integer.valueOf(22), switchMapper.selectByExample(byWwn).get(0).getId());
        // a second createCriteria() is not part of the example
        byWwn.createCriteria().andIdEqualTo(21);
        // Had the id = 21 condition been OR-ed in, switch 21 would raise the count to 2; had it
        // been AND-ed, no row would match.
        assertEquals(1, switchMapper.selectByExample(byWwn).size());

        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(120);
        port.setFabricId(20);
        port.setVirtualSwitchId(21);
        port.setName("port0");
        bean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(120, 20), port);
        SwitchPortInfoExample ports = new SwitchPortInfoExample();
        ports.createCriteria().andVirtualSwitchIdIn(Arrays.asList(21, 22));
        // Port 120 belongs to virtual switch 21, so an IN list of 21 and 22 finds it.
        assertEquals("port0", MapperConfig.getMapper(SwitchPortInfoMapper.class).selectByExample(ports).get(0).getName());

        TopologyDefinitionMapper topologies = MapperConfig.getMapper(TopologyDefinitionMapper.class);
        TopologyDefinition topology = new TopologyDefinition();
        topology.setId(1);
        topology.setName("core view");
        topology.setCreatedBy(7);
        // Mapper writes return the number of rows affected, here one inserted row.
        assertEquals(1, topologies.insert(topology));
        TopologyDefinitionExample sameName = new TopologyDefinitionExample();
        // Like uses % as the wildcard, so "core view" matches "core%".
        sameName.createCriteria().andCreatedByEqualTo(7).andNameLike("core%");
        assertEquals(1, topologies.countByExample(sameName));
        topology.setName("edge view");
        // After renaming to "edge view", the same example counts 0, which shows the update
        // replaced the stored row.
        assertEquals(1, topologies.updateByPrimaryKey(topology));
        assertEquals(0, topologies.countByExample(sameName));
        // The first delete removes the row; the second finds nothing and returns 0 instead of
        // failing.
        assertEquals(1, topologies.deleteByPrimaryKey(1));
        assertEquals(0, topologies.deleteByPrimaryKey(1));
    }

    @Test
    public void usersRolesAorAndSessionsMakeTheSessionDetails()
    {
        User user = new User();
        user.setId(7);
        user.setUserAlias("alice");
        bean(UserRepository.class).save(7, user);
        UserRoleInfo role = new UserRoleInfo();
        role.setUserId(7);
        role.setRoleId(1);
        role.setPrivilegeId(11);
        role.setPrivilegeName("Zoning");
        role.setPermission((short) 1);
        // The role is saved under an empty UserRoleInfoKey, so the session lookup must find it
        // through the user id in the value.
        bean(UserRoleRepository.class).save(new UserRoleInfoKey(), role);
        UserAorInfo aor = new UserAorInfo();
        aor.setUserId(7);
        aor.setAorId(1);
        aor.setFabricGuid(UUID.randomUUID());
        // AOR 1 is tied to a random fabric guid; the details below are still expected to report
        // all fabrics.
        bean(UserAorRepository.class).save(new UserAorInfoKey(), aor);
        SessionInfoCache session = new SessionInfoCache();
        session.setSessionId("s-1");
        session.setUserId(7);
        session.setUserAlias("alice");
        session.setType(1);
        bean(SessionRepository.class).save("s-1", session);
        // The WebSocketCache entry ties websocket ws-1 to HTTP session s-1, the same session id
        // the details are requested for.
        bean(WebSocketSessionRepository.class).save("ws-1", new WebSocketCache("ws-1", "s-1"));

        assertEquals(Integer.valueOf(7), bean(UserRepository.class).findByUserAlias("alice").getId());
        // The session details are expected to combine the session, the user's roles, the AOR and
        // the websocket entries for session s-1 of user 7.
        UserSessionDetailsInfo details = bean(SessionRepositoryCustom.class).getSessionDetails("s-1");
        assertEquals(Integer.valueOf(7), details.getUserId());
        assertTrue(details.isAllFabrics());
        // Privileges are keyed by privilege name, and the stored permission 1 reads back as
        // READ_ONLY.
        assertEquals(PrivilegeInfo.Permission.READ_ONLY, details.getPrivilegeMap().get("Zoning").getPermission());
        assertEquals("ws-1", details.getWebsocketSession().get(0).getWebsocketSessionId());
        assertEquals(Collections.singletonList(1), bean(UserAorRepository.class).selectAorId(7));
    }

    @Test
    public void deletingAUserOrARoleRemovesItsRoleLinks()
    {
        UserRoleRepository roles = bean(UserRoleRepository.class);
        // Each pair is (userId, roleId): user 60 holds roles 62 and 63, and user 61 holds role 63.
        int[][] links = { { 60, 62 }, { 60, 63 }, { 61, 63 } };
        for (int[] link : links)
        {
            // The key is built from the same pair as the value, so each link is a separate cache
            // entry.
            UserRoleInfoKey key = new UserRoleInfoKey();
            key.setUserId(link[0]);
            key.setRoleId(link[1]);
            UserRoleInfo role = new UserRoleInfo();
            role.setUserId(link[0]);
            role.setRoleId(link[1]);
            roles.save(key, role);
        }
        // Deleting user 60 removes both of its links but leaves user 61's link to role 63.
        roles.deleteByUserId(60);
        assertTrue(roles.findByUserId(60).isEmpty());
        assertEquals(1, roles.findByUserId(61).size());
        // Deleting role 63 then removes user 61's remaining link.
        roles.deleteByRoleId(63);
        assertTrue(roles.findByUserId(61).isEmpty());
    }

    @Test
    public void aCircuitIsFoundByItsTunnelAndItsCircuitNumber()
    {
        ExtnCircuitInfoRepository circuits = bean(ExtnCircuitInfoRepository.class);
        // Each row is {circuitId, tunnelId, circuitNumber}, and the one number is used for both
        // the source and destination circuit numbers.
        int[][] rows = { { 801, 810, 0 }, { 802, 810, 1 }, { 803, 811, 1 } };
        for (int[] row : rows)
        {
            ExtnCircuitInfo circuit = new ExtnCircuitInfo();
            circuit.setCircuitId(row[0]);
            circuit.setTunnelId(row[1]);
            circuit.setSrcCircuitNumber(row[2]);
            circuit.setDstCircuitNumber(row[2]);
            circuits.save(row[0], circuit);
        }
        // Tunnel 811 with number 1 matches only circuit 803; tunnel 810 with number 1 matches 802,
        // and not 801, whose number is 0.
        assertEquals(Integer.valueOf(803), circuits.findCircuitByTunnelIDSrcCircuitNumber(811, 1).getCircuitId());
        assertEquals(Integer.valueOf(802), circuits.findCircuitByTunnelIDDstCircuitNumber(810, 1).getCircuitId());
    }

    @Test
    public void switchPortsAreReadByTheirFabricIdsAlone()
    {
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(140);
        port.setFabricId(41);
        // The monitored and fabric-monitored flags are set to 1 and the fake-port flag to 0.
        port.setMonitored((short) 1);
        port.setFabricMonitored((short) 1);
        port.setFakePort((short) 0);
        bean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(140, 41), port);
        // The switch id list is empty and the third argument is null, and the fabric list alone
        // must still select port 140.
        assertEquals(1, bean(SwitchPortInfoRepository.class)
                .getSwitchPortInfoById(Collections.singletonList(41), Collections.<Integer>emptyList(), null).size());
    }

    @Test
    public void switchPortsOfASwitchAreReadWithOrWithoutPortNumbers()
    {
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(150);
        port.setFabricId(43);
        port.setVirtualSwitchId(4300);
        port.setPortNumber(7);
        SwitchPortInfoRepository ports = bean(SwitchPortInfoRepository.class);
        ports.save(new SwitchPortInfoKey(150, 43), port);
        // The port is found both with a port-number list of [7] and with an empty list, so an
        // empty list does not filter by port number.
        assertEquals(1, ports.getSwitchPortInfoByVswId(4300, Collections.singletonList((short) 7)).size());
        assertEquals(1, ports.getSwitchPortInfoByVswId(4300, Collections.<Short>emptyList()).size());
    }

    @Test
    public void switchPortSuggestionsComeOnlyFromTheFabricsOfTheAor()
    {
        // Fabric, virtual switch and switch port rows are put straight into the caches named here,
        // not saved through repositories.
        IgniteSpringBean ignite = context.getBean(IgniteSpringBean.class);
        // Ids 91 and 92 each get a fabric, a virtual switch, a switch row and a switch port with
        // the same id, and the port's wwn is "typeahead-<id>".
        for (int id = 91; id <= 92; id++)
        {
            Fabric fabric = new Fabric();
            fabric.setId(id);
            ignite.cache("FabricCache").put(id, fabric);
            VirtualSwitch vs = new VirtualSwitch();
            vs.setId(id);
            ignite.cache("VirtualSwitchCache").put(id, vs);
            bean(SwitchInfoRepository.class).save(new SwitchInfoKey(id, id), switchInfo(id, id, UUID.randomUUID()));
            SwitchPort port = new SwitchPort();
            port.setId(id);
            port.setVirtualSwitchId(id);
            port.setWwn("typeahead-" + id);
            ignite.cache("SwitchPortCache").put(id, port);
        }
        // The prefix "typeahead-" matches both ports, but the fabric list [91] keeps only port 91;
        // the result is a list of rows, each a list of column values.
        assertEquals(Collections.singletonList(Collections.singletonList("typeahead-91")), bean(FilterRepositoryCustomImpl.class)
                .getTypeAheadColumnsForFlowFilter("SwitchPort_WWN", "typeahead-", Arrays.asList(91)).getAll());
    }

    @Test
    public void explicitTransactionsCommitAndRollBack()
    {
        SwitchInfoRepository switches = bean(SwitchInfoRepository.class);
        // A transaction opened through MapperConfig covers the repository save that follows.
        MapperConfig.startTransaction();
        assertTrue(MapperConfig.isInTransaction());
        switches.save(new SwitchInfoKey(31, 30), switchInfo(31, 30, UUID.randomUUID()));
        MapperConfig.rollbackTransaction();
        // After the rollback through MapperConfig, IgniteTransactionUtil reports no transaction
        // either, so both helpers see the same transaction state.
        assertFalse(IgniteTransactionUtil.isInTransaction());
        // The rolled-back save leaves switch 31 absent.
        assertNull(switches.findByIdAndFabricId(31, 30));

        IgniteTransactionUtil.startTransaction();
        switches.save(new SwitchInfoKey(32, 30), switchInfo(32, 30, UUID.randomUUID()));
        // The commit makes switch 32 visible to the next read.
        IgniteTransactionUtil.commitTransaction();
        assertEquals(Integer.valueOf(32), switches.findByIdAndFabricId(32, 30).getId());

        // The writer is taken from the context, where it lives as a @Component.
        TransactionalWriter writer = bean(TransactionalWriter.class);
        try
        {
            // The write of switch 33 happens before the exception, and the test expects that write
            // to be undone.
            writer.saveThenFail(switchInfo(33, 30, UUID.randomUUID()));
        }
        catch (IllegalStateException expected)
        {
            // the annotated transaction rolls back
        }
        assertNull(switches.findByIdAndFabricId(33, 30));
        // A method that returns normally commits its write, so switch 34 can be read back.
        writer.save(switchInfo(34, 30, UUID.randomUUID()));
        assertEquals(Integer.valueOf(34), switches.findByIdAndFabricId(34, 30).getId());
    }

    /**
     * Type-based lookup; it fails if the context holds no bean of that type or more than one.
     */
    private <T> T bean(Class<T> type)
    {
        return context.getBean(type);
    }

    /**
     * Builds a switch row named "switch-<id>" with a fresh guid on each call, so no two switches
     * share a guid.
     */
    private static SwitchInfo switchInfo(int id, int fabricId, UUID fabricGuid)
    {
        SwitchInfo info = new SwitchInfo();
        info.setId(id);
        info.setFabricId(fabricId);
        info.setFabricGuid(fabricGuid);
        info.setGuid(UUID.randomUUID());
        info.setName("switch-" + id);
        return info;
    }

    /** A service of the program's kind that writes in a @DCMReadWriteTransaction. */
    @Component
    public static class TransactionalWriter
    {
        /**
         * Used to fetch the repository on each call rather than holding it in a field.
         */
        @Autowired
        private ApplicationContext context;

        @DCMReadWriteTransaction
        public void save(SwitchInfo info)
        {
            // The key is rebuilt from the row's own id and fabric id, matching the (id, fabricId)
            // keys used elsewhere in the test.
            context.getBean(SwitchInfoRepository.class).save(new SwitchInfoKey(info.getId(), info.getFabricId()), info);
        }

        @DCMReadWriteTransaction
        public void saveThenFail(SwitchInfo info)
        {
            // The write comes first and the exception second, so the rollback expected for switch
            // 33 must cover this inner save as well.
            save(info);
            throw new IllegalStateException("fails after the write");
        }
    }
}
