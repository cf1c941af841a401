/*
 * Default telemetry streaming settings: feature name, interval in seconds, and the schema and
 * stream server names.
 */
package com.obroren.dcm.perfmon.util;

public class TelemetryStreamingUtil {

    public static final String DEFAULT_STREAMING_FEATURE = "PortMetrics";

    public static final Integer DEFAULT_STREAMING_INTERVAL_IN_SECONDS = 2;

    public static final String DEFAULT_SCHEMA_SERVER_NAME = "spectre_schema_server";

    public static final String DEFAULT_STREAM_SERVER_NAME = "spectre_stream_server";

}
