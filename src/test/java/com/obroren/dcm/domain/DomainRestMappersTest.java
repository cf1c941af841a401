/*
 * Runs the mappers obtained from MapperConfig.getMapper against one Ignite server node, which
 * startIgniteServer starts once for the whole class. Each test puts its data in one of two ways:
 * it writes model objects straight into named server caches, keyed by id, by name or by a
 * composite "a:b" string, or it inserts them through the mapper. It then builds *Example criteria
 * and checks the rows that selects, counts, updates and deletes report. The private static
 * factories at the bottom set only the fields each test filters or asserts on. Nothing in this
 * class clears the caches between tests, so every test sees the same cache contents.
 */
package com.obroren.dcm.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.ach.AchCallCenterConfigMapper;
import com.obroren.dcm.domain.mapper.config.FtpServerMapper;
import com.obroren.dcm.domain.mapper.dashboard.HealthScoreConfigMapper;
import com.obroren.dcm.domain.mapper.dashboard.HealthSummaryCustomMapper;
import com.obroren.dcm.domain.mapper.dashboard.ReportOutputInfoMapper;
import com.obroren.dcm.domain.mapper.event.EventDescriptionMapper;
import com.obroren.dcm.domain.mapper.license.LicenseMapper;
import com.obroren.dcm.domain.mapper.license.LicenseRuleMapper;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.mapper.perfmon.MeasureMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmCollectorMeasureSettingMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmDataCollectorMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmScheduledCollectorMapper;
import com.obroren.dcm.domain.mapper.rbac.RbacCustomMapper;
import com.obroren.dcm.domain.mapper.rbac.RolePrivilegeMapMapper;
import com.obroren.dcm.domain.mapper.rbac.UserRoleMapMapper;
import com.obroren.dcm.domain.mapper.schedule.ScheduleEntryMapper;
import com.obroren.dcm.domain.model.ach.AchCallCenterConfig;
import com.obroren.dcm.domain.model.ach.AchCallCenterConfigExample;
import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.domain.model.config.FtpServerExample;
import com.obroren.dcm.domain.model.dashboard.HealthScoreConfig;
import com.obroren.dcm.domain.model.dashboard.HealthScoreConfigExample;
import com.obroren.dcm.domain.model.dashboard.ReportOutputInfo;
import com.obroren.dcm.domain.model.dashboard.ReportOutputInfoExample;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.event.EventDescription;
import com.obroren.dcm.domain.model.event.EventDescriptionExample;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.license.License;
import com.obroren.dcm.domain.model.license.LicenseExample;
import com.obroren.dcm.domain.model.license.LicenseRule;
import com.obroren.dcm.domain.model.license.LicenseRuleExample;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.others.SystemPropertyExample;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.perfmon.MeasureExample;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSetting;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSettingExample;
import com.obroren.dcm.domain.model.perfmon.PmDataCollector;
import com.obroren.dcm.domain.model.perfmon.PmDataCollectorExample;
import com.obroren.dcm.domain.model.perfmon.PmScheduledCollector;
import com.obroren.dcm.domain.model.perfmon.PmScheduledCollectorExample;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMap;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMapExample;
import com.obroren.dcm.domain.model.rbac.UserRoleMapExample;
import com.obroren.dcm.domain.model.rbac.UserRoleMapKey;
import com.obroren.dcm.domain.model.rbac.UserStateMapKey;
import com.obroren.dcm.domain.model.schedule.ScheduleEntryExample;
import com.obroren.dcm.domain.model.schedule.ScheduleEntryWithBLOBs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.ignite.Ignite;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The mappers of the tables with no repository behind them, run by the program (the Ignite client node) through
 * MapperConfig against the Ignite server node of ignite-server-conf.xml. Rows the code base only reads are put
 * straight into the server's caches.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class DomainRestMappersTest
{
    /**
     * The single server node, shared by every test and used to put rows into caches without going
     * through any mapper.
     */
    private static Ignite server;

    /**
     * JUnit runs this once before any test method, so each test finds the server already started.
     */
    @BeforeClass
    public static void startIgniteServer()
    {
        server = IgniteTestServer.start();
    }

    @Test
    public void systemPropertiesAreReadByNameListAndPatternAndUpdated()
    {
        // Properties are keyed by their name. Two of the three names share the "Collection."
        // prefix, and the LIKE query below relies on that.
        server.cache("SystemPropertyCache").put("Collection.shortTick", property("Collection.shortTick", "5"));
        server.cache("SystemPropertyCache").put("Collection.longTick", property("Collection.longTick", "60"));
        server.cache("SystemPropertyCache").put("Concurrency.totalThreadCount", property("Concurrency.totalThreadCount", "40"));
        SystemPropertyMapper mapper = MapperConfig.getMapper(SystemPropertyMapper.class);

        SystemPropertyExample like = new SystemPropertyExample();
        like.createCriteria().andNameLike("Collection.%");
        // The "%" wildcard matches any suffix, so only the two Collection.* names match and the
        // third is left out: 2 of 3.
        assertEquals(2, mapper.selectByExample(like).size());
        SystemPropertyExample in = new SystemPropertyExample();
        in.createCriteria().andNameIn(Arrays.asList("Collection.longTick", "Concurrency.totalThreadCount"));
        // andNameIn matches exact names. longTick and totalThreadCount are both present, so 2 rows
        // come back.
        assertEquals(2, mapper.selectByExample(in).size());

        // updateByPrimaryKey returns the number of rows it changed: 1 here, because the name
        // exists.
        assertEquals(1, mapper.updateByPrimaryKey(property("Collection.shortTick", "10")));
        assertEquals("10", mapper.selectByPrimaryKey("Collection.shortTick").getValue());
        // A name that is not in the cache updates 0 rows, and the next assertion shows that the
        // update does not create the row either.
        assertEquals(0, mapper.updateByPrimaryKey(property("no.such.property", "1")));
        assertNull(mapper.selectByPrimaryKey("no.such.property"));
    }

    @Test
    public void schedulesGetAGeneratedIdOnInsertAndAreSelectedUpdatedAndDeleted()
    {
        // Takes id 1 before any insert, so the ids generated below have to avoid it.
        ScheduleEntryWithBLOBs taken = schedule("taken");
        taken.setScheduleEntryId(1);
        server.cache("ScheduleEntryCache").put(1, taken);
        ScheduleEntryMapper mapper = MapperConfig.getMapper(ScheduleEntryMapper.class);
        ScheduleEntryWithBLOBs first = schedule("reports");
        ScheduleEntryWithBLOBs second = schedule("reports");
        // Only first gets a byte payload, so the check below can compare it byte for byte after
        // the round trip.
        first.setJobConstParamClassNames(new byte[] { 1, 2, 3 });

        // Neither entry has an id set, so the assertions below depend on insertSelective writing a
        // generated id back into each object.
        mapper.insertSelective(first);
        mapper.insertSelective(second);
        // The id must be greater than 1 because the entry put in the cache holds 1. The two
        // inserts must also get different ids.
        assertTrue(first.getScheduleEntryId() > 1);
        assertNotEquals(first.getScheduleEntryId(), second.getScheduleEntryId());

        ScheduleEntryExample byModule = new ScheduleEntryExample();
        // Both entries have module "reports", so the id criterion alone narrows the result to one
        // row. Criteria chained on one createCriteria must all hold.
        byModule.createCriteria().andModuleEqualTo("reports").andScheduleEntryIdEqualTo(first.getScheduleEntryId());
        // Uses the WithBLOBs select so that the byte-array column can be compared below.
        List<ScheduleEntryWithBLOBs> found = mapper.selectByExampleWithBLOBs(byModule);
        assertEquals(1, found.size());
        assertArrayEquals(new byte[] { 1, 2, 3 }, found.get(0).getJobConstParamClassNames());

        first.setMinutes("0,30");
        // The full update writes every column of first, including the new minutes value, and
        // changes exactly 1 row.
        assertEquals(1, mapper.updateByPrimaryKeyWithBLOBs(first));
        assertEquals("0,30", mapper.selectByExampleWithBLOBs(byModule).get(0).getMinutes());
        // After the delete by id, the example that matched one row before now matches none.
        assertEquals(1, mapper.deleteByPrimaryKey(first.getScheduleEntryId()));
        assertTrue(mapper.selectByExampleWithBLOBs(byModule).isEmpty());
    }

    @Test
    public void fileTransferServersAreInsertedFoundByTypeAndUserAndUpdatedSelectively()
    {
        FtpServerMapper mapper = MapperConfig.getMapper(FtpServerMapper.class);
        // Sets id 1 explicitly. The next server is built with a null id, which leaves the id to
        // the insert.
        FtpServer internal = ftpServer(1, (short) 3, 0);
        internal.setUserName("dcm");
        mapper.insert(internal);
        FtpServer external = ftpServer(null, (short) 0, 5);
        mapper.insert(external);
        // Id 1 is taken by the first insert, so the insert with a null id is expected to get 2.
        assertEquals(Integer.valueOf(2), external.getId());

        FtpServerExample byTypeAndUser = new FtpServerExample();
        // userId 5 with type 0 matches only the external server, because the internal one has
        // userId 0 and type 3.
        byTypeAndUser.createCriteria().andUserIdEqualTo(5).andTypeEqualTo((short) 0);
        assertEquals(Integer.valueOf(2), mapper.selectByExample(byTypeAndUser).get(0).getId());
        // An Example with no criteria selects every row, which here means the two servers inserted
        // above.
        assertEquals(2, mapper.selectByExample(new FtpServerExample()).size());

        // change has only id, ip and port set, so the selective update should write just those
        // non-null fields.
        FtpServer change = new FtpServer();
        change.setId(1);
        change.setIp("127.0.0.1");
        change.setPort(2222);
        assertEquals(1, mapper.updateByPrimaryKeySelective(change));
        FtpServer updated = mapper.selectByPrimaryKey(1);
        assertEquals("127.0.0.1", updated.getIp());
        // change leaves userName unset, so the selective update keeps the "dcm" written by the
        // first insert.
        assertEquals("dcm", updated.getUserName());
        assertEquals(1, mapper.deleteByPrimaryKey(2));
    }

    @Test
    public void licencesAreSelectedByStatusAndRulesByCategoryAndEnable()
    {
        // License 1 has status 2 and license 2 has status 5. Only the first falls in the set {2,
        // 3, 4} queried below.
        server.cache("LicenseCache").put(1, license(1, 2));
        server.cache("LicenseCache").put(2, license(2, 5));
        // Only rule 1 has both category 2 and enable 1. Rule 2 fails on enable and rule 3 fails on
        // category.
        server.cache("LicenseRuleCache").put(1, licenseRule(1, "SwitchPort", (short) 2, (short) 1));
        server.cache("LicenseRuleCache").put(2, licenseRule(2, "Disabled", (short) 2, (short) 0));
        server.cache("LicenseRuleCache").put(3, licenseRule(3, "Server", (short) 1, (short) 1));

        LicenseExample inUse = new LicenseExample();
        inUse.createCriteria().andStatusIn(Arrays.asList(2, 3, 4));
        List<License> licences = MapperConfig.getMapper(LicenseMapper.class).selectByExample(inUse);
        assertEquals(1, licences.size());
        assertEquals(Integer.valueOf(1), licences.get(0).getId());
        LicenseRuleExample switchRules = new LicenseRuleExample();
        switchRules.createCriteria().andCategoryEqualTo((short) 2).andEnableEqualTo((short) 1);
        List<LicenseRule> rules = MapperConfig.getMapper(LicenseRuleMapper.class).selectByExample(switchRules);
        assertEquals(1, rules.size());
        assertEquals("SwitchPort", rules.get(0).getName());
    }

    @Test
    public void perfmonMeasuresAndCollectorsAreSelectedAndScheduledCollectorsCountedAndDeleted()
    {
        // Measure 2 is CrcErrors, and both the name lookup and the collector setting below resolve
        // to it.
        server.cache("MeasureCache").put(1, measure(1, "UtilizationPercentage"));
        server.cache("MeasureCache").put(2, measure(2, "CrcErrors"));
        // Both collectors are system collectors, so only status tells them apart: collector 1 has
        // 1 and collector 2 has 0.
        server.cache("PmDataCollectorCache").put(1, dataCollector(1, (short) 1, (short) 1));
        server.cache("PmDataCollectorCache").put(2, dataCollector(2, (short) 0, (short) 1));
        // Settings are keyed "collectorId:measureId". Collector 1 links to measure 2 and collector
        // 2 links to measure 1.
        server.cache("PmCollectorMeasureSettingCache").put("1:2", measureSetting(1, 2));
        server.cache("PmCollectorMeasureSettingCache").put("2:1", measureSetting(2, 1));

        MeasureExample byName = new MeasureExample();
        byName.createCriteria().andNameIn(Collections.singletonList("CrcErrors"));
        // A one-element IN list works like an equality test on name, and CrcErrors is measure 2.
        assertEquals(Integer.valueOf(2), MapperConfig.getMapper(MeasureMapper.class).selectByExample(byName).get(0).getId());
        MeasureExample byId = new MeasureExample();
        byId.createCriteria().andIdIn(Arrays.asList(1, 2));
        assertEquals(2, MapperConfig.getMapper(MeasureMapper.class).selectByExample(byId).size());
        PmDataCollectorExample enabled = new PmDataCollectorExample();
        enabled.createCriteria().andStatusEqualTo((short) 1).andIsSystemEqualTo((short) 1);
        List<PmDataCollector> collectors = MapperConfig.getMapper(PmDataCollectorMapper.class).selectByExample(enabled);
        assertEquals(1, collectors.size());
        assertEquals(Integer.valueOf(1), collectors.get(0).getId());
        PmCollectorMeasureSettingExample settings = new PmCollectorMeasureSettingExample();
        // Only collector 1's setting matches, and its measure id is 2.
        settings.createCriteria().andCollectorIdIn(Collections.singletonList(1));
        assertEquals(Integer.valueOf(2), MapperConfig.getMapper(PmCollectorMeasureSettingMapper.class)
                .selectByExample(settings).get(0).getMeasureId());

        PmScheduledCollectorMapper scheduled = MapperConfig.getMapper(PmScheduledCollectorMapper.class);
        // Neither scheduled collector has an id set. The delete by example below uses first's id,
        // so the insert must assign one.
        PmScheduledCollector first = scheduledCollector("ports-1");
        PmScheduledCollector second = scheduledCollector("ports-2");
        scheduled.insert(first);
        scheduled.insert(second);
        // countByExample returns a long, hence 2L. An empty example counts every row.
        assertEquals(2L, scheduled.countByExample(new PmScheduledCollectorExample()));
        PmScheduledCollectorExample one = new PmScheduledCollectorExample();
        one.createCriteria().andIdEqualTo(first.getId());
        // Deleting by first's id removes one row and leaves only ports-2, which the unfiltered
        // select then returns first.
        assertEquals(1, scheduled.deleteByExample(one));
        assertEquals("ports-2", scheduled.selectByExample(new PmScheduledCollectorExample()).get(0).getName());
        PmScheduledCollectorExample none = new PmScheduledCollectorExample();
        // The test expects an empty IN list to delete nothing, not every row.
        none.createCriteria().andIdIn(Collections.<Integer>emptyList());
        assertEquals(0, scheduled.deleteByExample(none));
    }

    @Test
    public void reportsRbacMapsEventsAndHealthConfigAreReadAndCallCentersUpdated()
    {
        // Report 1 was generated by user 7 and report 2 by user 8, so the select by user 7 returns
        // id 1.
        server.cache("ReportOutputInfoCache").put(1, report(1, 7));
        server.cache("ReportOutputInfoCache").put(2, report(2, 8));
        // Keys are "roleId:privilegeId". Both roles hold privilege 29, but only role 3 has
        // permission 2.
        server.cache("RolePrivilegeMapCache").put("3:29", rolePrivilege(3, 29, (short) 2));
        server.cache("RolePrivilegeMapCache").put("4:29", rolePrivilege(4, 29, (short) 1));
        // User 7 holds role 3 and has state 2. User 8 has neither, and the empty-result check
        // below relies on that.
        server.cache("UserRoleMapCache").put("7:3", userRole(7, 3));
        server.cache("UserStateMapCache").put("7:2", userState(7, 2));
        server.cache("EventDescriptionCache").put(11, eventDescription(11, "Switch offline"));
        server.cache("HealthScoreConfigCache").put("Fabric.BestPractices.enable", healthScore("Fabric.BestPractices.enable", "true"));
        // Call-center settings are keyed "callCenterId:key", one row per setting, and each value
        // is stored as a string.
        server.cache("AchCallCenterConfigCache").put("1:enable", callCenter(1, "enable", "False"));
        server.cache("AchCallCenterConfigCache").put("1:name", callCenter(1, "name", "center-1"));

        ReportOutputInfoExample byUser = new ReportOutputInfoExample();
        byUser.createCriteria().andGeneratedByEqualTo(7);
        assertEquals(Integer.valueOf(1), MapperConfig.getMapper(ReportOutputInfoMapper.class).selectByExample(byUser).get(0).getId());
        RolePrivilegeMapExample userManagement = new RolePrivilegeMapExample();
        userManagement.createCriteria().andPermissionEqualTo((short) 2).andPrivilegeIdEqualTo(29);
        List<RolePrivilegeMap> roles = MapperConfig.getMapper(RolePrivilegeMapMapper.class).selectByExample(userManagement);
        assertEquals(Integer.valueOf(3), roles.get(0).getRoleId());
        UserRoleMapExample userRoles = new UserRoleMapExample();
        // Feeds the role found above into the user-role query. User 7 with role 3 gives exactly
        // one mapping.
        userRoles.createCriteria().andUserIdEqualTo(7).andRoleIdIn(Collections.singletonList(roles.get(0).getRoleId()));
        assertEquals(1, MapperConfig.getMapper(UserRoleMapMapper.class).selectByExample(userRoles).size());
        assertEquals(Integer.valueOf(2), MapperConfig.getMapper(RbacCustomMapper.class).selectUserStatesByName(7).get(0).getState());
        // User 8 has no state row, so the custom select returns an empty list rather than null.
        assertTrue(MapperConfig.getMapper(RbacCustomMapper.class).selectUserStatesByName(8).isEmpty());
        // These two asserts read the first row of an unfiltered select, so each relies on the
        // single row put into its cache above.
        assertEquals("Switch offline", MapperConfig.getMapper(EventDescriptionMapper.class)
                .selectByExample(new EventDescriptionExample()).get(0).getDescription());
        assertEquals("true", MapperConfig.getMapper(HealthScoreConfigMapper.class)
                .selectByExample(new HealthScoreConfigExample()).get(0).getValue());

        AchCallCenterConfigMapper callCenters = MapperConfig.getMapper(AchCallCenterConfigMapper.class);
        AchCallCenterConfigExample enable = new AchCallCenterConfigExample();
        enable.createCriteria().andKeyEqualTo("enable");
        // Fetches the whole row, so the selective update below has its key fields set along with
        // the new value.
        AchCallCenterConfig visibility = callCenters.selectByExample(enable).get(0);
        visibility.setValue("True");
        // Changes the stored value from "False" to "True", and the read that follows confirms the
        // write reached the cache.
        assertEquals(1, callCenters.updateByPrimaryKeySelective(visibility));
        assertEquals("True", callCenters.selectByExample(enable).get(0).getValue());
    }

    @Test
    public void healthSummaryFindsFabricsWithoutRedundantIslsAndTheDevicePortsOfHosts()
    {
        // Fabric 90 has one ISL between switches 1 and 2. Fabric 91 has two ISLs between the same
        // pair.
        server.cache("IslConnectionInfoCache").put(9001, isl(9001, 90, 1, 2));
        server.cache("IslConnectionInfoCache").put(9002, isl(9002, 91, 1, 2));
        server.cache("IslConnectionInfoCache").put(9003, isl(9003, 91, 1, 2));
        // Enclosure 95 has type "ESXi Host" and owns ports 9501 and 9502. Enclosure 96 has type
        // "Storage" and owns port 9601.
        server.cache("DeviceEnclosureInfoCache").put(95, enclosure(95, "ESXi Host"));
        server.cache("DeviceEnclosureInfoCache").put(96, enclosure(96, "Storage"));
        server.cache("DevicePortInfoCache").put(9501, devicePort(9501, 95));
        server.cache("DevicePortInfoCache").put(9502, devicePort(9502, 95));
        server.cache("DevicePortInfoCache").put(9601, devicePort(9601, 96));
        HealthSummaryCustomMapper mapper = MapperConfig.getMapper(HealthSummaryCustomMapper.class);

        // The test expects fabric 90, which has a single link, in the result, and fabric 91, which
        // has two parallel links, left out.
        List<Integer> fabrics = mapper.getRedundantISLFabricIds();
        assertTrue(fabrics.contains(90));
        assertFalse(fabrics.contains(91));
        // Only the two ports of enclosure 95 match the "ESXi Host" type, and the port from the
        // Storage enclosure is left out.
        assertEquals(2, mapper.selectDevicePortsForESXiHost("ESXi Host").size());
        assertEquals(Integer.valueOf(95), mapper.selectDevicePortsForESXiHost("ESXi Host").get(0).getDeviceEnclosureId());
    }

    /**
     * Builds a property row. Callers also use the name as its cache key.
     */
    private static SystemProperty property(String name, String value)
    {
        SystemProperty property = new SystemProperty();
        property.setName(name);
        property.setValue(value);
        return property;
    }

    /**
     * Sets module, an identity derived from it ("reports" gives "reports-job") and a job class
     * name. The id stays null for the insert to assign.
     */
    private static ScheduleEntryWithBLOBs schedule(String module)
    {
        ScheduleEntryWithBLOBs entry = new ScheduleEntryWithBLOBs();
        entry.setModule(module);
        entry.setIdentity(module + "-job");
        entry.setJobClassName("com.example.Job");
        return entry;
    }

    private static FtpServer ftpServer(Integer id, short type, int userId)
    {
        FtpServer server = new FtpServer();
        server.setId(id);
        server.setType(type);
        server.setUserId(userId);
        server.setIp("10.0.0.1");
        return server;
    }

    /**
     * Sets only id and status, the field the status IN query filters on.
     */
    private static License license(int id, int status)
    {
        License license = new License();
        license.setId(id);
        license.setStatus(status);
        return license;
    }

    /**
     * Sets the name so tests can read it back, plus the category and enable flags the rule query
     * filters on.
     */
    private static LicenseRule licenseRule(int id, String name, short category, short enable)
    {
        LicenseRule rule = new LicenseRule();
        rule.setId(id);
        rule.setName(name);
        rule.setCategory(category);
        rule.setEnable(enable);
        return rule;
    }

    private static Measure measure(int id, String name)
    {
        Measure measure = new Measure();
        measure.setId(id);
        measure.setName(name);
        return measure;
    }

    /**
     * Sets status and isSystem, the two fields the collector query filters on.
     */
    private static PmDataCollector dataCollector(int id, short status, short isSystem)
    {
        PmDataCollector collector = new PmDataCollector();
        collector.setId(id);
        collector.setStatus(status);
        collector.setIsSystem(isSystem);
        return collector;
    }

    private static PmCollectorMeasureSetting measureSetting(int collectorId, int measureId)
    {
        PmCollectorMeasureSetting setting = new PmCollectorMeasureSetting();
        setting.setCollectorId(collectorId);
        setting.setMeasureId(measureId);
        return setting;
    }

    /**
     * Only the name is set. The mapper's insert supplies the id.
     */
    private static PmScheduledCollector scheduledCollector(String name)
    {
        PmScheduledCollector collector = new PmScheduledCollector();
        collector.setName(name);
        return collector;
    }

    private static ReportOutputInfo report(int id, int generatedBy)
    {
        ReportOutputInfo report = new ReportOutputInfo();
        report.setId(id);
        report.setGeneratedBy(generatedBy);
        return report;
    }

    /**
     * Callers store this row under "roleId:privilegeId".
     */
    private static RolePrivilegeMap rolePrivilege(int roleId, int privilegeId, short permission)
    {
        RolePrivilegeMap map = new RolePrivilegeMap();
        map.setRoleId(roleId);
        map.setPrivilegeId(privilegeId);
        map.setPermission(permission);
        return map;
    }

    /**
     * Only userId and roleId are set. Callers store the key object under "userId:roleId".
     */
    private static UserRoleMapKey userRole(int userId, int roleId)
    {
        UserRoleMapKey key = new UserRoleMapKey();
        key.setUserId(userId);
        key.setRoleId(roleId);
        return key;
    }

    /**
     * Callers store this row under "userId:state"; the RBAC test reads the state back through the
     * custom mapper.
     */
    private static UserStateMapKey userState(int userId, int state)
    {
        UserStateMapKey key = new UserStateMapKey();
        key.setUserId(userId);
        key.setState(state);
        return key;
    }

    private static EventDescription eventDescription(int id, String description)
    {
        EventDescription event = new EventDescription();
        event.setId(id);
        event.setDescription(description);
        return event;
    }

    private static HealthScoreConfig healthScore(String name, String value)
    {
        HealthScoreConfig config = new HealthScoreConfig();
        config.setName(name);
        config.setValue(value);
        return config;
    }

    private static AchCallCenterConfig callCenter(int callCenterId, String key, String value)
    {
        AchCallCenterConfig config = new AchCallCenterConfig();
        config.setCallCenterId(callCenterId);
        config.setKey(key);
        config.setValue(value);
        return config;
    }

    /**
     * Builds a link between two switches. The tests reuse the same switch pair and change only the
     * id and the fabric.
     */
    private static IslConnectionInfo isl(int id, int fabricId, int sourceSwitchId, int destSwitchId)
    {
        IslConnectionInfo isl = new IslConnectionInfo();
        isl.setId(id);
        isl.setFabricId(fabricId);
        isl.setSourceSwitchId(sourceSwitchId);
        isl.setDestSwitchId(destSwitchId);
        return isl;
    }

    private static DeviceEnclosureInfo enclosure(int id, String type)
    {
        DeviceEnclosureInfo enclosure = new DeviceEnclosureInfo();
        enclosure.setId(id);
        enclosure.setType(type);
        return enclosure;
    }

    /**
     * The test reads back the enclosure id to check that the selected ports belong to enclosure
     * 95.
     */
    private static DevicePortInfo devicePort(int id, int deviceEnclosureId)
    {
        DevicePortInfo port = new DevicePortInfo();
        port.setId(id);
        port.setDeviceEnclosureId(deviceEnclosureId);
        return port;
    }
}
