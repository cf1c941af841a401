/*
 * Adds a single shouldDedup flag to the collector contract for asynchronous tasks.
 */
package com.obroren.dcm.collection.interfaces;

public interface ControllableAsyncTask extends ControllableCollector {
    boolean shouldDedup();
}
