package com.obroren.dcm.profiling.contract;

import java.io.Serializable;

/**
 * The profiling data a profiling enabled task carries. Nothing in the code base reads or fills
 * one yet, so it holds no members.
 */
public class ProfileContainer implements Serializable {

    /**
     * Holds no fields, so every serialized instance carries no data.
     */
    private static final long serialVersionUID = 1L;
}
