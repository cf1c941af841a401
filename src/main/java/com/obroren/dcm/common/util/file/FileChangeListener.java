package com.obroren.dcm.common.util.file;

/**
 * Notified when a tracked file has changed.
 */
public interface FileChangeListener {

    /**
     * Called on the tracker thread while the tracked-file list is locked, so a slow listener
     * delays checks of every other file.
     */
    void fileChanged();
}
