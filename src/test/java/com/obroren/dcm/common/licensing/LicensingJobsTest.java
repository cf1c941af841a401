/*
 * Runs licensing code inside the full DcmApplication, whose Ignite client and Kafka producer reach
 * a server node and a broker started once in this JVM. Tests cover the rejected key decoding,
 * status from expiry and the stored trial row, and port counting for switches put into
 * SwitchesCache. Others cover UpdateLicenseTask storing statuses and broadcasting them on the
 * licence topic, licence file encryption with instance id and trial-end reading, and call-home
 * centre visibility. The tests share LicenseRepository and the Ignite caches, and the counting
 * test's switches are never removed, so one test's rows can be seen by another.
 */
package com.obroren.dcm.common.licensing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.common.licensing.Exception.LicenseException;
import com.obroren.dcm.common.licensing.util.CallHomeVisiblityChecker;
import com.obroren.dcm.common.licensing.util.DiscoveredCountInfo;
import com.obroren.dcm.common.licensing.util.FabricCountInfo;
import com.obroren.dcm.common.licensing.util.LicenseConstants;
import com.obroren.dcm.common.licensing.util.LicenseUtil;
import com.obroren.dcm.common.licensing.util.UpdateLicenseTask;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.ach.AchCallCenterConfigMapper;
import com.obroren.dcm.domain.model.ach.AchCallCenterConfig;
import com.obroren.dcm.domain.model.ach.AchCallCenterConfigExample;
import com.obroren.dcm.domain.model.license.LicenseStatusInfoProperties;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.repositories.license.LicenseRepository;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.shared.licensing.LicenseStatusInfo;
import com.obroren.dcm.shared.licensing.jms.LicenseJmsConstants;
import com.obroren.dcm.shared.licensing.jms.LicenseJmsMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

import org.apache.ignite.Ignite;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Licensing, through the whole program (its start seeds the licence rows and schedules the
 * enforcement) on an Ignite server node and a Kafka broker in this JVM.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class LicensingJobsTest {

    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /**
     * A fresh folder for each test, deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Autowired
    private LicenseRepository licenses;

    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    @BeforeClass
    public static void startHosts() throws Exception {
        IgniteTestServer.start();
        KafkaTestBroker.start();
    }

    @Test
    public void everyLicenceKeyIsRefusedWithoutTheNativeDecoder() {
        try {
            // Any key fails here; only the message prefix is checked, so the text after it may
            // vary.
            LicenseUtil.decodeLicense("AAAA-BBBB-CCCC-DDDD", "0123456789abcdef");
            fail("a key was accepted");
        } catch (LicenseException e) {
            assertTrue(e.getMessage().startsWith("Unable to decode license key"));
        }
    }

    @Test
    public void statusIsComputedFromExpiryAndGraceAndTheTrialIsStored() throws Exception {
        Date now = new Date();
        // Only two points are pinned: 200 days ahead is IN_CONTROL and 60 days ahead is WARNING,
        // so the switch lies somewhere between them.
        assertEquals(LicenseStatusInfo.LICENSE_STATUS.IN_CONTROL.ordinal(), LicenseUtil.getLicenseStatus(new Date(now.getTime() + 200 * DAY)));
        assertEquals(LicenseStatusInfo.LICENSE_STATUS.WARNING.ordinal(), LicenseUtil.getLicenseStatus(new Date(now.getTime() + 60 * DAY)));
        // 30 days of grace (license.expired.grace.period): 10 days past expiry is in grace, 40 days is expired
        assertEquals(LicenseStatusInfo.LICENSE_STATUS.GRACE_PERIOD.ordinal(), LicenseUtil.getLicenseStatus(new Date(now.getTime() - 10 * DAY)));
        assertEquals(LicenseStatusInfo.LICENSE_STATUS.EXPIRED.ordinal(), LicenseUtil.getLicenseStatus(new Date(now.getTime() - 40 * DAY)));

        // no licence: the trial, 90 days from the install day (no registry file: today), 15000 ports
        LicenseUtil.updateLicenseIgniteCache(null, true, 1);
        // The trial row is stored under the TRIAL_LICENSE key, not under a real licence key.
        LicenseStatusInfoProperties trial = licenses.findByLicenseKey(LicenseConstants.TRIAL_LICENSE);
        assertNotNull(trial);
        assertEquals(15000, (int) trial.getSupportedPortCount());
        assertEquals(LicenseStatusInfo.LICENSE_STATUS.WARNING.ordinal(), (int) trial.getLicenseStatus());
        Calendar end = Calendar.getInstance();
        end.setTime(trial.getExpityDate());
        // The end is cut to midnight, so no time of day survives.
        assertEquals(0, end.get(Calendar.HOUR_OF_DAY));
        // Midnight 90 days from today lies between 89 and 90 days from now. For example, at 15:00
        // the gap is 89 days 9 hours, and the 88-day lower bound leaves a further day of slack.
        assertTrue(trial.getExpityDate().getTime() - now.getTime() > 88 * DAY && trial.getExpityDate().getTime() - now.getTime() <= 90 * DAY);
    }

    @Test
    public void portsOfDiscoveredSwitchesAreCountedPerFabricAndAgainstTheLimits() throws Exception {
        // Fabric 170 gets two switches with 48 + 24 = 72 ports and fabric 171 one switch with 64.
        putSwitch(1701, 170, "10:00:00:05:1e:00:17:01", 48);
        putSwitch(1702, 170, "10:00:00:05:1e:00:17:02", 24);
        putSwitch(1711, 171, "10:00:00:05:1e:00:17:11", 64);

        DiscoveredCountInfo info = LicenseUtil.getDiscoveredCountInfo(Arrays.asList(170));
        // Only fabric 170 was asked for, so the first entry is that fabric.
        FabricCountInfo fabric = info.getFabricCountInfo().iterator().next();
        assertEquals(170, fabric.getFabricId());
        assertEquals(2, fabric.getSwitchCount());
        assertEquals(72, fabric.getPortCount());
        // One entry per switch of fabric 170. The total that follows adds fabric 171, 72 + 64 =
        // 136, and holds only if no other switch is in the cache.
        assertEquals(2, info.getSwitchCountInfo().size());
        // the licence counts every fabric
        assertEquals(136, LicenseUtil.getDiscoveredPortCount());

        // Only the first argument changes while 136 ports are cached: 1000 gives IN_CONTROL, 150
        // THRESHOLD and 100 COUNT_EXCEEDED.
        assertEquals(LicenseStatusInfo.LICENSE_COUNT_STATUS.IN_CONTROL.ordinal(), LicenseUtil.getManagedCountStatus(1000, 0));
        assertEquals(LicenseStatusInfo.LICENSE_COUNT_STATUS.THRESHOLD.ordinal(), LicenseUtil.getManagedCountStatus(150, 0));
        assertEquals(LicenseStatusInfo.LICENSE_COUNT_STATUS.COUNT_EXCEEDED.ordinal(), LicenseUtil.getManagedCountStatus(100, 0));
        try {
            // A fabric with no switches is refused with LicenseException rather than counted as
            // empty.
            LicenseUtil.getDiscoveredCountInfo(Arrays.asList(999));
            fail("no switches, yet counted");
        } catch (LicenseException expected) {
        }
    }

    @Test
    public void enforcementStoresTheStatusAndBroadcastsExpiredThenPortExceeded() throws Exception {
        // Clears every row, the trial row included, so the task sees only K1.
        licenses.deleteAll();
        // Expired 100 days ago, well past the 30-day grace, so EXPIRED is expected.
        licenses.save("K1", licence("K1", new Date(System.currentTimeMillis() - 100 * DAY), 500));
        // run() is called on this thread, so the result is stored before the next line, without
        // waiting for the scheduled run.
        new UpdateLicenseTask().run();
        assertEquals(LicenseStatusInfo.LICENSE_STATUS.EXPIRED.ordinal(), (int) licenses.findByLicenseKey("K1").getLicenseStatus());

        // in date, but the discovered ports reach the grace limit (license.premium.grace.portcount 16500)
        putSwitch(1790, 179, "10:00:00:05:1e:00:17:90", 16500);
        // K1 goes, so the second run sees only K2, which is in date and supports 500 ports.
        licenses.deleteAll();
        // 200 days ahead, which the status test showed to be IN_CONTROL, so only the port count
        // can change.
        licenses.save("K2", licence("K2", new Date(System.currentTimeMillis() + 200 * DAY), 500));
        try {
            new UpdateLicenseTask().run();
        } finally {
            // In finally, so the 16500-port switch leaves the cache even if run throws and never
            // reaches other tests.
            ignite.cache("SwitchesCache").remove(new SwitchInfoKey(1790, 179));
        }
        LicenseStatusInfoProperties stored = licenses.findByLicenseKey("K2");
        assertEquals(LicenseStatusInfo.LICENSE_STATUS.IN_CONTROL.ordinal(), (int) stored.getLicenseStatus());
        assertEquals(LicenseStatusInfo.LICENSE_COUNT_STATUS.GRACE_LIMIT_REACHED.ordinal(), (int) stored.getPortCountStatus());
        // At least 16500, because switches put by other tests may still be cached.
        assertTrue(stored.getManagedPortCount() >= 16500);

        ConsumerConfig config = new ConsumerConfig();
        config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        config.setConsumerValueDeserializerClass(LicenseJmsMessage.class.getName());
        // Up to 3 records, whose keys are the broadcast action names.
        List<ConsumerRecord<String, LicenseJmsMessage>> records = KafkaTestBroker.receive(config.getConsumerConfig(),
                LicenseJmsConstants.LICENSE_TOPIC, 3, 15);
        List<String> actions = records.stream().map(ConsumerRecord::key).collect(Collectors.toList());
        // EXPIRED comes from the first run and so comes first, while PORT_EXCEEDED only has to
        // appear somewhere in the list.
        assertEquals("EXPIRED", actions.get(0));
        assertTrue(actions.toString(), actions.contains("PORT_EXCEEDED"));
    }

    @Test
    public void licenceFilesAreEncryptedAndTheInstanceIdAndTrialEndAreRead() throws Exception {
        File plain = folder.newFile("license.properties");
        Files.write(plain.toPath(), "license.key=K1\n".getBytes("UTF-8"));
        File enc = new File(folder.getRoot(), "license.enc");
        File back = new File(folder.getRoot(), "license.back");
        LicenseUtil.fileProcessor(Cipher.ENCRYPT_MODE, LicenseConstants.LICENSE_CIPHER_KEY, plain, enc);
        // The encrypted bytes must differ from the plain ones, and the decryption below must give
        // them back byte for byte.
        assertTrue(!Arrays.equals(Files.readAllBytes(plain.toPath()), Files.readAllBytes(enc.toPath())));
        LicenseUtil.fileProcessor(Cipher.DECRYPT_MODE, LicenseConstants.LICENSE_CIPHER_KEY, enc, back);
        assertArrayEquals(Files.readAllBytes(plain.toPath()), Files.readAllBytes(back.toPath()));

        File server = folder.newFile("server.properties");
        Files.write(server.toPath(), "dcm.host.uuid=4c4c4544-0042-3510-8052-b4c04f4d3832\n".getBytes("UTF-8"));
        String serverFile = LicenseConstants.SERVER_FILE_PATH_STRING;
        // SERVER_FILE_PATH_STRING is a mutable static, pointed at the temp file and restored in
        // finally so other tests see the original path.
        LicenseConstants.SERVER_FILE_PATH_STRING = server.getPath();
        try {
            // The expected id is the uuid's last two groups joined without the dash, "8052" +
            // "b4c04f4d3832".
            assertEquals("8052b4c04f4d3832", LicenseUtil.getServerInstanceId());
        } finally {
            LicenseConstants.SERVER_FILE_PATH_STRING = serverFile;
        }

        Calendar installed = Calendar.getInstance();
        // The install time carries an afternoon time of day, and the expected end drops it:
        // midnight 90 days after the install day, counting a 29-day February.
        installed.set(2024, Calendar.JANUARY, 10, 15, 30, 0);
        Calendar end = Calendar.getInstance();
        // The install time is passed as its milliseconds written in decimal.
        end.setTime(LicenseUtil.getSpectreTrialEndDate(String.valueOf(installed.getTimeInMillis())));
        assertEquals(2024, end.get(Calendar.YEAR));
        assertEquals(Calendar.APRIL, end.get(Calendar.MONTH));
        assertEquals(9, end.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, end.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void callHomeCentersAreShownByOem() {
        // Rows are written straight into AchCallCenterConfigCache and read back through this
        // mapper.
        AchCallCenterConfigMapper centers = MapperConfig.getMapper(AchCallCenterConfigMapper.class);
        for (int id : new int[] { 3, 8, 10, 11 }) {
            AchCallCenterConfig row = new AchCallCenterConfig();
            row.setCallCenterId(id);
            row.setKey("enable");
            row.setValue("True");
            // The cache key is the centre id plus ":enable", for example "3:enable".
            ignite.cache("AchCallCenterConfigCache").put(id + ":enable", row);
        }
        // With 3, only centre 3 should stay "True" and every other "enable" row becomes "False".
        CallHomeVisiblityChecker.updateAchCallCenterVisibility(3);
        AchCallCenterConfigExample enabled = new AchCallCenterConfigExample();
        enabled.createCriteria().andKeyEqualTo("enable");
        for (AchCallCenterConfig row : centers.selectByExample(enabled)) {
            assertEquals("center " + row.getCallCenterId(), row.getCallCenterId() == 3 ? "True" : "False", row.getValue());
        }
        // With 1, every "enable" row reads "True" again, including those set to "False" just
        // before.
        CallHomeVisiblityChecker.updateAchCallCenterVisibility(1);
        for (AchCallCenterConfig row : centers.selectByExample(enabled)) {
            assertEquals("True", row.getValue());
        }
    }

    /**
     * Category 0 and both statuses start at IN_CONTROL, so any other stored status comes from
     * UpdateLicenseTask.
     */
    private static LicenseStatusInfoProperties licence(String key, Date expiry, int ports) {
        LicenseStatusInfoProperties licence = new LicenseStatusInfoProperties();
        licence.setLicenseKey(key);
        licence.setExpityDate(expiry);
        licence.setSupportedPortCount(ports);
        licence.setLicenseCategory(0);
        licence.setLicenseStatus(LicenseStatusInfo.LICENSE_STATUS.IN_CONTROL.ordinal());
        licence.setPortCountStatus(LicenseStatusInfo.LICENSE_COUNT_STATUS.IN_CONTROL.ordinal());
        return licence;
    }

    private void putSwitch(int id, int fabricId, String wwn, int ports) {
        SwitchInfo sw = new SwitchInfo();
        sw.setId(id);
        sw.setFabricId(fabricId);
        sw.setFabricName("fabric" + fabricId);
        sw.setName("switch" + id);
        sw.setWwn(wwn);
        sw.setSeedSwitchWwn(wwn);
        sw.setDiscoveredPortCount(ports);
        sw.setIpAddress("127.0.0." + (id % 250));
        sw.setMonitored(1);
        sw.setManaged(true);
        // The key holds both id and fabric, so removing a switch needs both, as the enforcement
        // test does.
        ignite.cache("SwitchesCache").put(new SwitchInfoKey(id, fabricId), sw);
    }
}
