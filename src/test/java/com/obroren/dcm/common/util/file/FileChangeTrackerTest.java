/*
 * Checks that FileChangeTracker calls a registered listener once a tracked file's modification
 * time moves forward. The listener runs on the tracker's side, and the latch hands the result back
 * to the test thread.
 */
package com.obroren.dcm.common.util.file;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChangeTrackerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listenerHearsOfAChangedFile() throws Exception {
        File conf = tmp.newFile("server.properties");
        // Setting times explicitly, rather than rewriting the file, gives a fixed baseline before
        // tracking starts and a later value that differs from it by sixty seconds.
        conf.setLastModified(1000000000000L);
        // The listener counts this down, and await returns true only if that happened within the
        // timeout.
        final CountDownLatch changed = new CountDownLatch(1);
        FileChangeTracker.trackNewFile(conf, new FileChangeListener() {
            @Override
            public void fileChanged() {
                changed.countDown();
            }
        });

        conf.setLastModified(1000000060000L);

        // the tracker looks every 5 seconds
        assertTrue(changed.await(12, TimeUnit.SECONDS));
    }
}
