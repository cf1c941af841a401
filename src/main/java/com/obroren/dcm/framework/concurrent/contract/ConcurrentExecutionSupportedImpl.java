/*
 * Maps each supported implementation constant to a fully qualified class name by indexing a
 * per-constant array of names.
 */
package com.obroren.dcm.framework.concurrent.contract;

/**
 * Enum which consists of implementations of ConcurrentExecutionFramework supported.
 * 
 */

public enum ConcurrentExecutionSupportedImpl {

    BASIC(0);

    private final String[] implementationClassNames = { "com.obroren.dcm.framework.concurrent.impl.basic.BasicConcurrentExecutionController"};

    private final int index;

    ConcurrentExecutionSupportedImpl(int index) {
        this.index = index;
    }

    /**
     * The index must lie within the array; BASIC passes 0, which selects its single entry.
     */
    public String getClassName() {
        return implementationClassNames[index];
    }
    
}
