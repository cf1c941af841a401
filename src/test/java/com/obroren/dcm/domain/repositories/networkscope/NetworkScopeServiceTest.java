/*
 * Integration tests for NetworkScopeService, run against the Ignite server node started in this
 * JVM. Each test seeds fabric, AOR, switch, switch-port, device-port, zone and user-defined scope
 * rows through repositories, then compares the scopes, fabrics, switches and ports the service
 * returns. The helpers fabric() and aor() give user 50 access to a fabric, sw() writes a switch
 * whose managed element id is ten times its id, and switchPort() and devicePort() build an F-Port
 * with a device of a given role attached. Each test keeps to its own fabric numbers (51-52, 55,
 * 56).
 */
package com.obroren.dcm.domain.repositories.networkscope;

import static org.junit.Assert.assertEquals;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.model.dashboard.UserdefinedNetworkScope;
import com.obroren.dcm.domain.model.dashboard.UserdefinedNetworkScopeMembership;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfo;
import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfoKey;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.rbac.UserAorRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.domain.repositories.zoning.ZoneAliasRepository;
import com.obroren.dcm.domain.repositories.zoning.ZoneDevicePortInfoRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Network scope resolution for a user (all / fabric / user-defined) by the program's NetworkScopeService,
 * on the data of the Ignite server node started in this JVM.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class NetworkScopeServiceTest
{
    @Autowired
    private ApplicationContext context;

    @BeforeClass
    public static void startIgniteServer()
    {
        // Runs before the Spring context is prepared, so the program's node has a server to join.
        IgniteTestServer.start();
    }

    @Test
    public void resolvesTheAllFabricAndUserDefinedScopesOfAUser()
    {
        // user 50 sees fabric 51 (managed) and 52 (not managed) through its AOR
        fabric(51, (short) 1);
        // Fabric 52 is not managed, and the results expect it to get neither a fabric scope nor a
        // place in the fabric list.
        fabric(52, (short) 0);
        aor(51);
        aor(52);
        // Only switch 5101 is monitored, and the switch lists below contain only its managed
        // element id.
        sw(5101, 51, (short) 1);
        sw(5102, 51, (short) 0);
        UserdefinedNetworkScope mine = new UserdefinedNetworkScope();
        mine.setId(53);
        mine.setName("my switches");
        mine.setUserId(50);
        context.getBean(UserdefinedNetworkScopeRepository.class).save(53, mine);
        UserdefinedNetworkScopeMembership oneSwitch = new UserdefinedNetworkScopeMembership();
        oneSwitch.setScopeId(53);
        // No switch exists with managed element id 7777; the user-defined scope is still expected
        // to return that id as stored.
        oneSwitch.setProductMeId(7777);
        context.getBean(UserdefinedNetworkScopeMembershipRepository.class).save(54, oneSwitch);

        NetworkScopeService service = context.getBean(NetworkScopeService.class);
        // The result is copied into a list to index it: ALL first, then fabric-51, then "my
        // switches", for 3 scopes in all.
        List<NetworkScope> scopes = new ArrayList<NetworkScope>(service.getNetworkScopes(50));
        assertEquals(3, scopes.size());
        assertEquals(NetworkScopeType.ALL, scopes.get(0).getScopeType());
        assertEquals("fabric-51", scopes.get(1).getName());
        assertEquals(NetworkScopeType.USER_DEFINED, scopes.get(2).getScopeType());
        assertEquals("my switches", service.getNetworkScope(50, new NetworkScopeKey(53, 3)).getName());

        // For the ALL scope the key id is -1 and does not name a fabric.
        NetworkScopeKey all = new NetworkScopeKey(-1, NetworkScopeType.ALL.getId());
        assertEquals(Collections.singletonList(51), service.getFabrics(50, all));
        // 5101 * 10 = 51010, the managed element id that sw() gives switch 5101; unmonitored
        // switch 5102 is left out.
        assertEquals(Collections.singletonList(5101 * 10), new ArrayList<Integer>(service.getSwitches(50, all)));
        NetworkScopeKey fabric = new NetworkScopeKey(51, NetworkScopeType.FABRIC.getId());
        assertEquals(Collections.singletonList(5101 * 10), new ArrayList<Integer>(service.getSwitches(50, fabric)));
        NetworkScopeKey userDefined = new NetworkScopeKey(53, NetworkScopeType.USER_DEFINED.getId());
        // Compared with a set, because the returned collection is checked for equality with a
        // HashSet here.
        assertEquals(new HashSet<Integer>(Arrays.asList(7777)), service.getSwitches(50, userDefined));
    }

    @Test
    public void aSwitchPortWithAHostAndAStorageDeviceListsEachDeviceUnderItsOwnRole()
    {
        // Switch port 5501 on switch 5500 of fabric 55 carries two device ports: 5511 with the
        // Initiator role and 5512 with the Target role.
        switchPort(5501, 55, 5500);
        devicePort(5511, 55, 5500, 5501, "Initiator");
        devicePort(5512, 55, 5500, 5501, "Target");

        // Asked for host and storage devices in fabric 55, the service is expected to put the
        // Initiator under FC_DEVICE_HOST and the Target under FC_DEVICE_STORAGE.
        Map<PortType, Collection<PortTypeContainer>> ports = context.getBean(NetworkScopeService.class).getPorts(50,
                new NetworkScopeKey(55, NetworkScopeType.FABRIC.getId()),
                new PortTypeCriteria(Arrays.asList(PortType.FC_DEVICE_HOST, PortType.FC_DEVICE_STORAGE)));
        assertEquals(Collections.singletonList(5511), localPortIds(ports.get(PortType.FC_DEVICE_HOST)));
        assertEquals(Collections.singletonList(5512), localPortIds(ports.get(PortType.FC_DEVICE_STORAGE)));
    }

    @Test
    public void zoneAndZoneAliasMembersOfAUserDefinedScopeAddTheSwitchPortsOfTheirDevices()
    {
        // switch 5600 of fabric 56: port 5601 leads to host 5611 (zone z1), port 5602 to host 5612 (alias a2)
        sw(5600, 56, (short) 1);
        // Device port ids are the switch port id plus 10, so ports 5601 and 5602 carry devices
        // 5611 and 5612.
        for (int id = 5601; id <= 5602; id++)
        {
            switchPort(id, 56, 5600);
            devicePort(id + 10, 56, 5600, id, "Initiator");
        }
        ZoneDevicePortInfoKey zoneKey = new ZoneDevicePortInfoKey();
        zoneKey.setFabricId(56);
        zoneKey.setZoneName("z1");
        // The wwn must match the one devicePort() builds for device 5611, so the zone member can
        // be matched to that device.
        zoneKey.setDevicePortWwn("10:00:00:00:c9:00:5611");
        ZoneDevicePortInfo zoneMember = new ZoneDevicePortInfo();
        zoneMember.setFabricId(56);
        zoneMember.setZoneName("z1");
        zoneMember.setDevicePortWwn("10:00:00:00:c9:00:5611");
        zoneMember.setDevicePortId(5611);
        context.getBean(ZoneDevicePortInfoRepository.class).save(zoneKey, zoneMember);
        // The alias repository stores, per fabric, a map from a member's wwn to its alias name.
        HashMap<String, String> aliasOfMember = new HashMap<String, String>();
        aliasOfMember.put("10:00:00:00:c9:00:5612", "a2");
        context.getBean(ZoneAliasRepository.class).save(56, aliasOfMember);

        UserdefinedNetworkScope zones = new UserdefinedNetworkScope();
        zones.setId(57);
        zones.setName("my zones");
        zones.setUserId(56);
        context.getBean(UserdefinedNetworkScopeRepository.class).save(57, zones);
        // One membership names zone z1 and the other names alias a2; each is expected to add the
        // switch port of its device.
        UserdefinedNetworkScopeMembership zone = new UserdefinedNetworkScopeMembership();
        zone.setScopeId(57);
        zone.setFabricId(56);
        zone.setZoneName("z1");
        context.getBean(UserdefinedNetworkScopeMembershipRepository.class).save(58, zone);
        UserdefinedNetworkScopeMembership alias = new UserdefinedNetworkScopeMembership();
        alias.setScopeId(57);
        alias.setFabricId(56);
        alias.setZoneAlias("a2");
        context.getBean(UserdefinedNetworkScopeMembershipRepository.class).save(59, alias);

        Map<PortType, Collection<PortTypeContainer>> ports = context.getBean(NetworkScopeService.class).getPorts(56,
                new NetworkScopeKey(57, NetworkScopeType.USER_DEFINED.getId()),
                new PortTypeCriteria(Arrays.asList(PortType.FC_DEVICE_HOST)));
        // Compared as sets because the order of the two hosts is not asserted.
        assertEquals(new HashSet<Integer>(Arrays.asList(5611, 5612)),
                new HashSet<Integer>(localPortIds(ports.get(PortType.FC_DEVICE_HOST))));
    }

    private void switchPort(int id, int fabricId, int switchId)
    {
        // Builds a monitored F-Port with a fresh guid and a wwn ending in the port id.
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(id);
        port.setGuid(UUID.randomUUID());
        port.setFabricId(fabricId);
        port.setVirtualSwitchId(switchId);
        port.setType("F-Port");
        port.setWwn("20:01:00:05:1e:00:" + id);
        port.setMonitored((short) 1);
        port.setFabricMonitored((short) 1);
        context.getBean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(id, fabricId), port);
    }

    private void devicePort(int id, int fabricId, int switchId, int switchPortId, String role)
    {
        // The wwn ends in the device id, and the missing, proxy and access gateway flags are all
        // 0.
        DevicePortInfo devicePort = new DevicePortInfo();
        devicePort.setId(id);
        devicePort.setWwn("10:00:00:00:c9:00:" + id);
        devicePort.setFabricId(fabricId);
        devicePort.setSwitchId(switchId);
        devicePort.setSwitchPortId(switchPortId);
        devicePort.setPortRole(role);
        devicePort.setMissing((short) 0);
        devicePort.setProxyDevice((short) 0);
        devicePort.setAgPort((short) 0);
        context.getBean(DevicePortInfoRepository.class).save(id, devicePort);
    }

    /**
     * Collects the local port id of each container in iteration order, so a single-element result
     * can be compared with a one-element list.
     */
    private static List<Integer> localPortIds(Collection<PortTypeContainer> containers)
    {
        List<Integer> ids = new ArrayList<Integer>();
        for (PortTypeContainer container : containers)
        {
            ids.add(container.getLocalPortKey().getPortID());
        }
        return ids;
    }

    private void fabric(int id, short managed)
    {
        // The name "fabric-<id>" is what the fabric scope of the first test is expected to carry.
        FabricInfo fabric = new FabricInfo();
        fabric.setId(id);
        fabric.setName("fabric-" + id);
        fabric.setManaged(managed);
        context.getBean(FabricInfoRepository.class).save(id, fabric);
    }

    private void aor(int fabricId)
    {
        // Key and value both carry user 50, AOR 2 and the given fabric, so every call grants that
        // fabric to user 50.
        UserAorInfo aor = new UserAorInfo();
        aor.setUserId(50);
        aor.setAorId(2);
        aor.setFabricId(fabricId);
        UserAorInfoKey key = new UserAorInfoKey();
        key.setUserId(50);
        key.setAorId(2);
        key.setFabricId(fabricId);
        context.getBean(UserAorRepository.class).save(key, aor);
    }

    private void sw(int id, int fabricId, short monitored)
    {
        // The managed element id is the id times 10, for example 5101 becomes 51010, and the short
        // monitored flag is widened to int.
        SwitchInfo info = new SwitchInfo();
        info.setId(id);
        info.setFabricId(fabricId);
        info.setManagedElementId(id * 10);
        info.setMonitored((int) monitored);
        context.getBean(SwitchInfoRepository.class).save(new SwitchInfoKey(id, fabricId), info);
    }
}
