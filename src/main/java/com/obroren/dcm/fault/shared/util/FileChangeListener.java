package com.obroren.dcm.fault.shared.util;

/**
 * Listener interface. When a tracked file's timestamp change, implementers implementation of this
 * interface get their fileChanged() method called.
 */
public interface FileChangeListener {
  /**
   * Called on the tracker thread while the tracked list is locked. A slow listener delays every
   * other check.
   */
  void fileChanged();
}
