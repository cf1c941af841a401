/*
 * Exposes an HTTP endpoint that starts an on-demand capture. The request thread hands the work to
 * a background executor and answers at once. The worker first runs the external thread-dump
 * gathering and then logs an in-process thread report, both tagged as on-demand and aimed at the
 * shared thread-dump directory.
 */
package com.obroren.dcm.supportsave.controller;

import com.obroren.dcm.supportsave.tasks.TaskExecutor;
import com.obroren.dcm.supportsave.util.SharedConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/threaddump")
public class ThreadDumpController {

    private final static Logger LOG = LoggerFactory.getLogger(ThreadDumpController.class.getName());

    @RequestMapping(value = "/trigger")
    public ResponseEntity triggerThreadAndHeapDump() {
        // Each request builds its own single-thread executor, so captures from overlapping
        // requests can run at the same time rather than queueing.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        pool.submit(new Runnable() {
            @Override
            public void run() {
                LOG.info("Going to trigger thread dump on demand");
                //Trigger thread dump
                TaskExecutor.executeTask(SharedConstants.THREAD_DUMP_DIR, SharedConstants.ON_DEMAND);
                LOG.info("Going to trigger thread info on demand");
                //Trigger thread info
                TaskExecutor.writeThreadInfo(SharedConstants.THREAD_DUMP_DIR, SharedConstants.ON_DEMAND);
            }
        });
        // The reply is sent as soon as the task is submitted, so a 200 does not mean the dump has
        // finished or succeeded.
        return new ResponseEntity("Thread dump triggered Successfully", HttpStatus.OK);
    }
}
