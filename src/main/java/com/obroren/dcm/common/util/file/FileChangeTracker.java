package com.obroren.dcm.common.util.file;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is monitoring changes in multiple files by periodically checking their modification time signatures against
 * saved values.
 */
public final class FileChangeTracker {

    /**
     * Default file refresh interval in seconds.
     */
    private static final int REFRESH_INTERVAL = 5;

    private static final Logger LOG = LoggerFactory.getLogger(FileChangeTracker.class);

    /**
     * A synchronised list is suitable for the usage pattern in this class: fast access, but rare updates
     */
    private static final List trackedFiles = Collections.synchronizedList(new LinkedList());

    /**
     * This flag is neither volatile nor guarded, so two threads calling trackNewFile together may
     * both start a tracker thread.
     */
    private static boolean started = false;

    private FileChangeTracker() {
    }

    public static void startChangeTracking() {
        Thread tracker = new Thread(new Runnable() {
            @Override
            public void run() {
                trackChanges();
            }
        }, "FileChangeTracker");
        tracker.start();
        // The flag is set only after the thread starts; calling this method directly starts
        // another loop over the same list.
        started = true;
    }

    public static void trackNewFile(File file, FileChangeListener listener) {
        if (!started)
            startChangeTracking();

        // The file's modification time is read when it is added, so a change made before this
        // point is not reported.
        trackedFiles.add(new TrackedFile(file, listener));
    }

    private static void trackChanges() {
        while (true) {
            // The list is locked for the whole pass, so adding a file waits until every file has
            // been checked.
            synchronized (trackedFiles) {
                for (Iterator it = trackedFiles.iterator(); it.hasNext();) {
                    TrackedFile trackedFile = (TrackedFile) it.next();
                    try {
                        trackedFile.checkHasChanged();
                    } catch (Exception e) {
                        LOG.error("Loading changes to " + trackedFile.getFileName() + " failed: " + e.getMessage(),
                                e);
                        // continue the for loop to reload other files if possible
                    }
                }
            }
            try {
                // The loop sleeps about 5000 ms between passes.
                Thread.sleep(REFRESH_INTERVAL * 1000);
            } catch (InterruptedException e) {
                LOG.error("Tracker thread interrupted!");
            }
        }
    }

    /**
     * Notifies its listener when the tracked file has been changed.
     */
    private static class TrackedFile {

        private final File trackedFile;
        private final FileChangeListener listener;

        /**
         * This holds the last modification time seen; lastModified gives 0 for a file that is
         * missing.
         */
        private long lastCheckedModificationTime = 0;

        public TrackedFile(File file, FileChangeListener listener) {
            this.trackedFile = file;
            this.listener = listener;
            lastCheckedModificationTime = trackedFile.lastModified();
        }

        public void checkHasChanged() {
            // Any difference counts as a change, including a file that is deleted (time becomes 0)
            // or replaced by an older one.
            if (this.trackedFile.lastModified() != lastCheckedModificationTime) {
                // The time is stored before the listener runs, so a listener that throws is not
                // called again for the same change.
                lastCheckedModificationTime = trackedFile.lastModified();
                System.out.println("File changed " + trackedFile.getAbsolutePath());
                LOG.debug("File changed " + trackedFile.getAbsolutePath());
                listener.fileChanged();
            }
        }

        private String getFileName() {
            return trackedFile.getAbsolutePath();
        }
    }
}
