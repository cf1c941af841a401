package com.obroren.dcm.fault.shared.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Starts a thread tracking changes in files. When a file last modified timestamp changes, the
 * listener registered for that file gets its fileChanged() method called.
 */
public final class FileChangeTracker {

  /** Busy loop check interval. */
  private static final int REFRESH_INTERVAL = 5;

  /** Class logger. */
  private static final Logger LOG = LoggerFactory.getLogger(FileChangeTracker.class);

  /** Tracked files list, checked by the background thread. */
  private static final List trackedFiles = Collections.synchronizedList(new LinkedList());

  /** Started flag. Only one thread gets created, no need to create it several times. */
  private static boolean started = false;

  /** Private constructor to avoid instantiating this class. */
  private FileChangeTracker() {}

  /** Starts the checker thread. */
  public static void startChangeTracking() {
    // Every call starts a new thread. The started flag is neither volatile nor checked under a
    // lock, so concurrent first registrations can start two trackers.
    Thread tracker = new Thread(new Runnable() {
      @Override
      public void run() {
        trackChanges();
      }
    }, "FileChangeTracker");
    tracker.start();
    started = true;
  }

  /** Registers new file and the associated listener. */
  public static void trackNewFile(File file, FileChangeListener listener) {
    if (!started) {
      startChangeTracking();
    }
    trackedFiles.add(new TrackedFile(file, listener));
  }

  /** Indefinitely checks tracked files for change and (if) calls the associated listener. */
  private static void trackChanges() {
    while (true) {
      // Iterating a synchronizedList requires holding its lock. Otherwise, an add during iteration
      // throws ConcurrentModificationException.
      synchronized (trackedFiles) {
        Iterator it = trackedFiles.iterator();
        while (it.hasNext()) {
          TrackedFile trackedFile = (TrackedFile) it.next();
          try {
            trackedFile.checkHasChanged();
          } catch (Exception e) {
            LOG.error("Loading changes to " + trackedFile.getFileName() + " failed: " + e.getMessage(),
                e);
          }
        }
      }
      try {
        Thread.sleep(REFRESH_INTERVAL * 1000);
      } catch (InterruptedException e) {
        LOG.error("Tracker thread interrupted!");
      }
    }
  }

  /** Keeps track of a file and the listener associated with it. */
  private static class TrackedFile {

    /** Reference to the tracked file. */
    private final File trackedFile;

    /** Reference to the listener registered for the tracked file. */
    private final FileChangeListener listener;

    /** Last timestamp when the file changed. */
    private long lastCheckedModificationTime;

    /** Constructor. */
    public TrackedFile(File file, FileChangeListener listener) {
      this.trackedFile = file;
      this.listener = listener;
      // The baseline is the time of registration, so an existing file does not fire. lastModified
      // returns 0 for a missing file, so creating the file later fires.
      this.lastCheckedModificationTime = trackedFile.lastModified();
    }

    /** Checks for change and (if so) calls the listener. */
    public void checkHasChanged() {
      // The listener fires on any change to the timestamp, including a timestamp that moves
      // backwards or a deleted file.
      if (trackedFile.lastModified() != lastCheckedModificationTime) {
        lastCheckedModificationTime = trackedFile.lastModified();
        System.out.println("File changed " + trackedFile.getAbsolutePath());
        LOG.debug("File changed " + trackedFile.getAbsolutePath());
        listener.fileChanged();
      }
    }

    /** Returns the tracked file name. */
    private String getFileName() {
      return trackedFile.getAbsolutePath();
    }
  }
}
