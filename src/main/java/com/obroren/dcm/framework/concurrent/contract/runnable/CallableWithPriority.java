/*
 * Callable that also reports a priority, creation time, class of service and identifier, so queued
 * work can be ordered and named.
 */
package com.obroren.dcm.framework.concurrent.contract.runnable;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;

import java.util.concurrent.Callable;

public interface CallableWithPriority<V> extends Callable<V> {

    int getPriority();

    long getCreationTime();

    ClassOfService getClassOfService();

    String getIdentifier();
}
