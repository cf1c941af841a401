package com.obroren.dcm.framework.asyncjobscheduler;

import static org.junit.Assert.assertEquals;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.framework.asyncjobscheduler.model.AsyncJobExecutionStatus;
import com.obroren.dcm.framework.asyncjobscheduler.model.JobExecutionStatus;
import com.obroren.dcm.framework.asyncjobscheduler.testjob.TestJob;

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
 * job runs on the grid.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
public class AsyncJobSchedulerJobsTest {

    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    @BeforeClass
    public static void startIgniteServer() {
        IgniteTestServer.start();
    }

    @Test
    public void schedulableJobRunsOnTheGridServerNode() {
        TestJob job = new TestJob("nightly config backup");
        job.setScheduleID(42);
        ClusterNode server = ignite.cluster().forServers().node();
        AsyncJobExecutionStatus status = ignite.compute(ignite.cluster().forNode(server)).call(job);
        assertEquals(JobExecutionStatus.SUCCESS, status.getJobStatus());
    }
}
