/*
 * Calls BackupUtility's static helpers inside the running Spring Boot program, with an Ignite
 * server node and a Kafka broker started once in this JVM and the backup directory created in
 * class setup. The tests cover validating a backup location, zipping a folder into the backup
 * directory and deleting it, and backup events. Those events take their description from texts
 * seeded into the Ignite AppEventsCache and arrive on the dcm_traps topic. The last test covers
 * how REST client and server errors become response entities. code and seed are the shared helpers
 * for reading response codes and storing event texts.
 */
package com.obroren.dcm.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.backuprestore.constants.CommonConstants;
import com.obroren.dcm.backuprestore.util.BackupRestoreResponseCodes;
import com.obroren.dcm.backuprestore.util.BackupRestoreResponseCodes.ResponseCodes;
import com.obroren.dcm.backuprestore.util.BackupUtility;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fault.shared.model.SnmpRawTrapWrapper;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.apache.ignite.Ignite;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.UnknownHttpStatusCodeException;
import org.springframework.test.context.junit4.SpringRunner;
import org.zeroturnaround.zip.ZipUtil;

/**
 * The backup jobs of com.obroren.dcm.backuprestore in the running program. Hosts: the local file system and the helper scripts of
 * bin/backuprestore (stand-ins for the docker helpers); for the events Kafka and the Ignite server node, in-process.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class BackupJobsTest {

    /**
     * The program's Ignite bean named igniteInstance, used here only by seed.
     */
    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    @BeforeClass
    public static void startHosts() throws Exception {
        IgniteTestServer.start();
        KafkaTestBroker.start();
        // The zip target and the .containers path checked below sit under this directory, and
        // mkdirs just returns false when it already exists.
        new File(CommonConstants.DCM_BACKUP_DIR).mkdirs();
    }

    /**
     * Casts the body to a raw Map and reads its RESPONSE_CODE entry, so a body that isn't a Map
     * fails with ClassCastException.
     */
    private static Object code(ResponseEntity response) {
        return ((Map) response.getBody()).get(BackupRestoreResponseCodes.RESPONSE_CODE);
    }

    @Test
    public void backupLocationIsValidatedByTheHelperScripts() throws Exception {
        File location = Files.createTempDirectory("backup-location").toFile();
        // A freshly created, empty temp directory is expected to pass on-demand validation with OK
        // and the success code.
        ResponseEntity onDemand = BackupUtility.validateBackupLocation(location.getPath(), CommonConstants.VALIDATE_ON_DEMAND_LOCATION);
        assertEquals(HttpStatus.OK, onDemand.getStatusCode());
        assertEquals(ResponseCodes.VALIDATE_LOCATION_SUCCESS.getResponseCode(), code(onDemand));
        // The helper's temporary container directory must be gone once validation finishes.
        assertFalse("temp container removed", new File(CommonConstants.DCM_BACKUP_DIR, ".containers/validatebkcontainer").exists());

        // Appending "|" to an existing path is enough to be refused with FORBIDDEN.
        assertEquals(HttpStatus.FORBIDDEN, BackupUtility.validateBackupLocation(location.getPath() + "|x", 1).getStatusCode());
        // A directory that doesn't exist is refused the same way and with the same code as a bad
        // character.
        ResponseEntity missing = BackupUtility.validateBackupLocation(new File(location, "none").getPath(), 1);
        assertEquals(HttpStatus.FORBIDDEN, missing.getStatusCode());
        assertEquals(ResponseCodes.INVALID_CHARACTERS_OR_DIRECTORY.getResponseCode(), code(missing));
    }

    @Test
    public void backupFolderIsZippedAndCleanedUp() throws Exception {
        File folder = Files.createTempDirectory("backup-folder").toFile();
        Files.write(new File(folder, "db.dump").toPath(), "rows".getBytes(StandardCharsets.UTF_8));
        BackupUtility.zipDirectory(folder, "dcm-ondemand-backup-test");
        // The name is concatenated without a separator, so this relies on DCM_BACKUP_DIR ending in
        // one.
        File zip = new File(CommonConstants.DCM_BACKUP_DIR + "dcm-ondemand-backup-test.zip");
        // The entry is read by its bare name, so files are stored relative to the zipped folder.
        assertEquals("rows", new String(ZipUtil.unpackEntry(zip, "db.dump"), StandardCharsets.UTF_8));
        BackupUtility.cleanup(folder);
        assertFalse(folder.exists());
        // delete() returning true proves the zip was there and also removes it, so a rerun starts
        // without it.
        assertTrue(zip.delete());
    }

    @Test
    public void backupEventsCarryTheirStoredTexts() throws Exception {
        // The texts hold placeholders that the event helpers fill: {0} becomes "disk full" here,
        // giving "On-demand backup failed. disk full". The scheduled text gets the schedule and
        // reason, as the expected string below shows.
        seed(CommonConstants.ONDEMAND_BACKUP_FAILED, "On-demand backup failed. {0}");
        seed(CommonConstants.SCHEDULED_BACKUP_FAILED, "Scheduled backup failed{0}{1}");
        BackupUtility.doOnDemandFailureEvent(3, "disk full");
        BackupUtility.doScheduledFailureEvent(3, "nightly", "no space");
        BackupUtility.doOnDemandSuccessEvent(3); // no stored text: "NA"

        ConsumerConfig config = new ConsumerConfig();
        config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        config.setConsumerValueDeserializerClass(SnmpRawTrapWrapper.class.getName());
        Map<String, EventDetails> events = new HashMap<String, EventDetails>();
        // The explicit type arguments give the loop typed records, because an enhanced for's
        // expression offers no target type for inference. Up to 10 records are asked for.
        for (ConsumerRecord<String, SnmpRawTrapWrapper> r : KafkaTestBroker.<String, SnmpRawTrapWrapper>receive(
                config.getConsumerConfig(), "dcm_traps", 10, 20)) {
            events.put(r.value().getApplicationEvent().getMessageId(), r.value().getApplicationEvent());
        }
        EventDetails failed = events.get(CommonConstants.ONDEMAND_BACKUP_FAILED);
        // Printing the received ids shows which events did arrive when the on-demand failure is
        // missing.
        assertNotNull(events.keySet().toString(), failed);
        assertEquals("On-demand backup failed. disk full", failed.getDescription());
        assertEquals(EventTypeConstants.EventSeverity.ERROR.getDisplayString(), failed.getSeverity());
        assertEquals(EventTypeConstants.Module.BACKUP.getDisplayString(), failed.getModule());
        // The user id is the first argument passed to doOnDemandFailureEvent.
        assertEquals(3, failed.getUserID());
        assertEquals("Scheduled backup failed[Schedule: nightly] [Reason: no space]",
                events.get(CommonConstants.SCHEDULED_BACKUP_FAILED).getDescription());
        assertEquals("NA", events.get(CommonConstants.ONDEMAND_BACKUP_SUCCESS).getDescription());
    }

    @Test
    public void middlewareRestErrorsAreMappedToResponses() {
        // The error body carries ResponseCode and ResponseMessage elements; with status 507 the
        // status is kept and the body's message "Only 1 GB left" is copied into the response.
        String body = "<ResponseCode>BACKUP_5007</ResponseCode><ResponseMessage>Only 1 GB left</ResponseMessage>";
        ResponseEntity space = BackupUtility.handleRestException(new HttpServerErrorException(
                HttpStatus.INSUFFICIENT_STORAGE, "full", body.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        assertEquals(HttpStatus.INSUFFICIENT_STORAGE, space.getStatusCode());
        assertEquals("Only 1 GB left", ((Map) space.getBody()).get(BackupRestoreResponseCodes.RESPONSE_MESSAGE));

        String denied = "<ResponseCode>BACKUP_5008</ResponseCode><ResponseMessage>x</ResponseMessage>";
        // Here the body's own message "x" is not used: the fixed SCHEDULE_WRITE_PERMISSION_DENIED
        // response becomes the body.
        ResponseEntity write = BackupUtility.handleRestException(new HttpClientErrorException(
                HttpStatus.NOT_ACCEPTABLE, "denied", denied.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        assertEquals(ResponseCodes.SCHEDULE_WRITE_PERMISSION_DENIED.getResponse(), write.getBody());

        // An error with no body keeps its status, 403 here.
        assertEquals(HttpStatus.FORBIDDEN,
                BackupUtility.handleRestException(new HttpClientErrorException(HttpStatus.FORBIDDEN)).getStatusCode());
        // 599 matches no HttpStatus constant and headers, body and charset are null; the result is
        // 500 with the FAILURE code.
        ResponseEntity unknown = BackupUtility.handleRestException(
                new UnknownHttpStatusCodeException(599, "odd", null, null, null));
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, unknown.getStatusCode());
        assertEquals(ResponseCodes.FAILURE.getResponseCode(), code(unknown));
    }

    /**
     * Writes the text straight into AppEventsCache under the message id's hashCode as an Integer
     * key, with the id also set on the event.
     */
    private void seed(String messageId, String description) {
        AppEvents event = new AppEvents();
        event.setMessageId(messageId);
        event.setDescription(description);
        ignite.<Integer, AppEvents>cache("AppEventsCache").put(messageId.hashCode(), event);
    }
}
