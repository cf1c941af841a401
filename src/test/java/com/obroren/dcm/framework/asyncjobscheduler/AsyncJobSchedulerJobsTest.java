/*
 * Runs the full program against an Ignite server node started in this JVM. One test sends a
 * schedulable job to the server node through Ignite compute and checks its status. Another stores
 * two schedules, filters them by module and by ID, updates one (disabled, new minutes), checks the
 * stored status row, and deletes both; deleting twice shows the returned row counts. A third
 * expects storing to fail when a constructor parameter value cannot be stored.
 */
package com.obroren.dcm.framework.asyncjobscheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.asyncjobscheduler.common.model.ConstructorParamsClassMap;
import com.obroren.dcm.asyncjobscheduler.common.model.ConstructorParamsValueMap;
import com.obroren.dcm.asyncjobscheduler.common.model.CronEntry;
import com.obroren.dcm.asyncjobscheduler.common.model.JobDetails;
import com.obroren.dcm.asyncjobscheduler.common.model.ScheduleEntry;
import com.obroren.dcm.asyncjobscheduler.common.model.ScheduleFilterCriteria;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.framework.asyncjobscheduler.model.AsyncJobExecutionStatus;
import com.obroren.dcm.framework.asyncjobscheduler.model.JobExecutionStatus;
import com.obroren.dcm.framework.asyncjobscheduler.persistence.AsyncJobSchedulerPersistenceManager;
import com.obroren.dcm.framework.asyncjobscheduler.testjob.TestJob;

import java.util.Arrays;
import java.util.List;

import org.apache.ignite.Ignite;
import org.apache.ignite.cluster.ClusterNode;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The async job scheduler's jobs in the started program, against the Ignite server node in this JVM: a schedulable
 * job runs on the grid; schedules are stored, listed, updated and deleted through the mappers on the grid's cache.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class AsyncJobSchedulerJobsTest {

    /**
     * The program's Ignite node, used here to reach the server node for compute.
     */
    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    @BeforeClass
    public static void startIgniteServer() {
        // Runs before SpringRunner builds the context, so the program finds the server node when
        // it starts.
        IgniteTestServer.start();
    }

    @Test
    public void schedulableJobRunsOnTheGridServerNode() {
        TestJob job = new TestJob("nightly config backup");
        job.setScheduleID(42);
        // The compute is pinned to the server node, so the job runs there and not on the program's
        // client node.
        ClusterNode server = ignite.cluster().forServers().node();
        // call blocks until the job returns its execution status.
        AsyncJobExecutionStatus status = ignite.compute(ignite.cluster().forNode(server)).call(job);
        assertEquals(JobExecutionStatus.SUCCESS, status.getJobStatus());
    }

    @Test
    public void schedulesAreStoredListedUpdatedAndDeleted() {
        // The class map and value map pair up by parameter name, here "str", naming a String
        // parameter with the value "nightly".
        ConstructorParamsClassMap classes = new ConstructorParamsClassMap();
        classes.put("str", String.class.getName());
        ConstructorParamsValueMap values = new ConstructorParamsValueMap();
        values.put("str", "nightly");
        JobDetails job = new JobDetails().moduleName("configmgmt").jobIdentity("configUpload").userId(7)
                .jobClassName(TestJob.class.getName()).constructorParamsClassMap(classes).constructorParamsValueMap(values);
        CronEntry cron = new CronEntry();
        // Hours 1 and 13 with minutes 0 and 30 give four times per matching day, limited by the
        // single weekday.
        cron.setHours(Arrays.asList(1, 13));
        cron.setMinutes(Arrays.asList(0, 30));
        cron.setWeekdays(Arrays.asList(2));

        // insertSchedule returns the generated schedule ID, which every later filter, update and
        // delete uses.
        Integer id = AsyncJobSchedulerPersistenceManager.insertSchedule(job, cron);
        // A schedule in another module, so the module filter below must return only the first one.
        Integer other = AsyncJobSchedulerPersistenceManager.insertSchedule(
                new JobDetails().moduleName("perfmon").jobIdentity("purge").jobClassName(TestJob.class.getName()), cron);
        assertTrue("generated id " + id + ", " + other, id != null && id > 0 && other != null && !other.equals(id));

        ScheduleFilterCriteria byModule = new ScheduleFilterCriteria();
        byModule.setModuleName("configmgmt");
        List<ScheduleEntry> found = AsyncJobSchedulerPersistenceManager.getCurrentSchedules(byModule);
        assertEquals(1, found.size());
        ScheduleEntry entry = found.get(0);
        assertEquals(id, entry.getScheduleId());
        assertEquals("configUpload", entry.getJobIdentity());
        assertEquals(Integer.valueOf(7), entry.getUserId());
        // The cron entry and both parameter maps must come back equal to what was stored.
        assertEquals(cron, entry.getCronEntry());
        assertEquals(classes, entry.getConstructorParamsClassMap());
        assertEquals(values, entry.getConstructorParamsValueMap());
        // both new schedules are listed beside the ones the program's start stores
        assertEquals(2, AsyncJobSchedulerPersistenceManager.getCurrentSchedules(null).stream()
                .filter(s -> s.getScheduleId().equals(id) || s.getScheduleId().equals(other)).count());

        // The update both disables the schedule and replaces the minutes with 45.
        cron.setIsEnabled(false);
        cron.setMinutes(Arrays.asList(45));
        // The update returns the number of rows changed: 1 for an existing ID.
        assertEquals(Integer.valueOf(1), AsyncJobSchedulerPersistenceManager.updateSchedule(job, cron, id));
        ScheduleFilterCriteria byId = new ScheduleFilterCriteria();
        byId.setScheduleId(id);
        byId.setJobIdentity("configUpload");
        assertEquals(Arrays.asList(45), AsyncJobSchedulerPersistenceManager.getCurrentSchedules(byId).get(0).getCronEntry().getMinutes());
        String status = null;
        // Reads the stored rows directly, to see the status column that the ScheduleEntry view
        // does not expose.
        for (com.obroren.dcm.domain.model.schedule.ScheduleEntryWithBLOBs row : AsyncJobSchedulerPersistenceManager.getCurrentSchedulesFromDb()) {
            // Keeps the status from the row matching the updated ID and leaves it unchanged for
            // every other row.
            status = row.getScheduleEntryId().equals(id) ? row.getStatus() : status;
        }
        assertEquals("disabled schedule", "0", status);

        // The first delete removes one row; the second finds none and returns 0.
        assertEquals(Integer.valueOf(1), AsyncJobSchedulerPersistenceManager.deleteSchedule(id));
        assertEquals(Integer.valueOf(0), AsyncJobSchedulerPersistenceManager.deleteSchedule(id));
        assertTrue(AsyncJobSchedulerPersistenceManager.getCurrentSchedules(byModule).isEmpty());
        // Removes the other schedule as well, so later runs don't see it.
        AsyncJobSchedulerPersistenceManager.deleteSchedule(other);
    }

    /**
     * A bare Object as a parameter value cannot be stored, so insertSchedule must throw
     * UncheckedIOException rather than return an ID.
     */
    @Test(expected = java.io.UncheckedIOException.class)
    public void scheduleWhoseParameterValueCannotBeStoredIsNotSaved() {
        ConstructorParamsValueMap values = new ConstructorParamsValueMap();
        values.put("lock", new Object());
        AsyncJobSchedulerPersistenceManager.insertSchedule(new JobDetails().moduleName("backup").jobIdentity("unstorable")
                .jobClassName(TestJob.class.getName()).constructorParamsValueMap(values), new CronEntry());
    }
}
