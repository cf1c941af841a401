package com.obroren.dcm.dashboard.shared;

import java.io.File;

public final class DashboardSharedConstants {

    /**
     * Root of the generated report folders, under DCM_CONTAINER_HOME.
     */
    public static final String REPORT_GLOBAL_PATH = File.separator + "reports";

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private DashboardSharedConstants() {
    }
}
