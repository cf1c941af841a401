/*
 * Marks a collector as a Runnable task and adds no methods of its own.
 */
package com.obroren.dcm.collection.interfaces;

public interface Collector extends Runnable {
}
