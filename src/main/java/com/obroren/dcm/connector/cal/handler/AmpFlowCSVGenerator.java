/*
 * Writes a CSV file of randomly generated flow statistics for the devices found in a monitoring
 * database for one core switch. The constructor fixes the flow count, the output path and a single
 * timestamp; generateFlows registers the JDBC driver, loads fabrics and device ports into the
 * instance maps, works out how many rows each initiator–target–VTAP combination gets, and then
 * writes them. Each combination gives one row with LUN "*" followed by numbered LUN rows, and
 * writing stops once the numbered rows reach the flow count. The random value range is held in
 * static fields and moves up by 1000 after every run, so later runs in the same JVM produce larger
 * values.
 */
package com.obroren.dcm.connector.cal.handler;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Utility to generate a mock AMP flow CSV file with random measures for the devices of a core switch.
 */

public class AmpFlowCSVGenerator {

    /** Logger. */
    private static final Logger LOG = LoggerFactory.getLogger(AmpFlowCSVGenerator.class);
    /**
     * System property that sets the number of numbered-LUN rows to write; if it is absent the
     * default below is parsed instead.
     */
    private static final String FLOWCOUNT_KEY = "cal.mock.flow.count";
    private static final String DEFAULT_FLOW_COUNT = "20000";
    private static final String DELIM = ";";
    private static final String INITIATOR = "Initiator";
    private static final String COMMA = ",";
    /**
     * Key for one combination in the form initiator#target#VTAP, built from device IDs and a
     * switch port ID, for example "7#9#1".
     */
    private static final String COMBI = "%s#%s#%s";
    /**
     * Wrapped in double quotes so that the commas inside the key stay within the one SUBFLOW_KEY
     * CSV column.
     */
    private static final String SUBFLOWKEY = "\"SID=%s,DID=%s,LUNID=%s,VTAP=%s\"";
    /**
     * LUN ID of the extra row written once for each combination before its numbered LUN rows.
     */
    private static final String LUN_ALL = "*";
    
    public final static char NEWLINE = '\n';
    
    /**
     * Static, so the range is shared by every instance in the JVM and keeps the shift from earlier
     * runs; values are drawn from origin inclusive to bound exclusive.
     */
    static long randomNumberOrigin = 0;
    static long randomNumberBound=1000;
    

    // HEADER
    private static final String[] HEADER = {"SRC_DEV", "DST_DEV", "LUNID",
        "VTAP", "VF_ID", "STATS_TIME", "SUBFLOW_KEY"
    };
    // MEASURES
    private static final String[] MEASURES = {
        "RCT_LT_8K_MIN", "RCT_LT_8K_MAX", "RCT_LT_8K_AVG", "RCT_LT_8K_CNT",
        "RCT_8K_64K_MIN", "RCT_8K_64K_MAX", "RCT_8K_64K_AVG",
        "RCT_8K_64K_CNT", "RCT_64K_512K_MIN", "RCT_64K_512K_MAX",
        "RCT_64K_512K_AVG", "RCT_64K_512K_CNT", "RCT_GT_512K_MIN",
        "RCT_GT_512K_MAX", "RCT_GT_512K_AVG", "RCT_GT_512K_CNT",
        "WCT_LT_8K_MIN", "WCT_LT_8K_MAX", "WCT_LT_8K_AVG", "WCT_LT_8K_CNT",
        "WCT_8K_64K_MIN", "WCT_8K_64K_MAX", "WCT_8K_64K_AVG",
        "WCT_8K_64K_CNT", "WCT_64K_512K_MIN", "WCT_64K_512K_MAX",
        "WCT_64K_512K_AVG", "WCT_64K_512K_CNT", "WCT_GT_512K_MIN",
        "WCT_GT_512K_MAX", "WCT_GT_512K_AVG", "WCT_GT_512K_CNT",
        "RD_FRT_LT_8K_MIN", "RD_FRT_LT_8K_MAX", "RD_FRT_LT_8K_AVG",
        "RD_FRT_LT_8K_CNT", "RD_FRT_8K_64K_MIN", "RD_FRT_8K_64K_MAX",
        "RD_FRT_8K_64K_AVG", "RD_FRT_8K_64K_CNT", "RD_FRT_64K_512K_MIN",
        "RD_FRT_64K_512K_MAX", "RD_FRT_64K_512K_AVG",
        "RD_FRT_64K_512K_CNT", "RD_FRT_GT_512K_MIN", "RD_FRT_GT_512K_MAX",
        "RD_FRT_GT_512K_AVG", "RD_FRT_GT_512K_CNT", "WR_FRT_LT_8K_MIN",
        "WR_FRT_LT_8K_MAX", "WR_FRT_LT_8K_AVG", "WR_FRT_LT_8K_CNT",
        "WR_FRT_8K_64K_MIN", "WR_FRT_8K_64K_MAX", "WR_FRT_8K_64K_AVG",
        "WR_FRT_8K_64K_CNT", "WR_FRT_64K_512K_MIN", "WR_FRT_64K_512K_MAX",
        "WR_FRT_64K_512K_AVG", "WR_FRT_64K_512K_CNT",
        "WR_FRT_GT_512K_MIN", "WR_FRT_GT_512K_MAX", "WR_FRT_GT_512K_AVG",
        "WR_FRT_GT_512K_CNT", "RD_PEND_IOS_LT_8K_MIN",
        "RD_PEND_IOS_LT_8K_MAX", "RD_PEND_IOS_LT_8K_AVG",
        "RD_PEND_IOS_LT_8K_CNT", "RD_PEND_IOS_8K_64K_MIN",
        "RD_PEND_IOS_8K_64K_MAX", "RD_PEND_IOS_8K_64K_AVG",
        "RD_PEND_IOS_8K_64K_CNT", "RD_PEND_IOS_64K_512K_MIN",
        "RD_PEND_IOS_64K_512K_MAX", "RD_PEND_IOS_64K_512K_AVG",
        "RD_PEND_IOS_64K_512K_CNT", "RD_PEND_IOS_GT_512K_MIN",
        "RD_PEND_IOS_GT_512K_MAX", "RD_PEND_IOS_GT_512K_AVG",
        "RD_PEND_IOS_GT_512K_CNT", "WR_PEND_IOS_LT_8K_MIN",
        "WR_PEND_IOS_LT_8K_MAX", "WR_PEND_IOS_LT_8K_AVG",
        "WR_PEND_IOS_LT_8K_CNT", "WR_PEND_IOS_8K_64K_MIN",
        "WR_PEND_IOS_8K_64K_MAX", "WR_PEND_IOS_8K_64K_AVG",
        "WR_PEND_IOS_8K_64K_CNT", "WR_PEND_IOS_64K_512K_MIN",
        "WR_PEND_IOS_64K_512K_MAX", "WR_PEND_IOS_64K_512K_AVG",
        "WR_PEND_IOS_64K_512K_CNT", "WR_PEND_IOS_GT_512K_MIN",
        "WR_PEND_IOS_GT_512K_MAX", "WR_PEND_IOS_GT_512K_AVG",
        "WR_PEND_IOS_GT_512K_CNT", "OTHER_CMD_LATENCY_MIN",
        "OTHER_CMD_LATENCY_MAX", "OTHER_CMD_LATENCY_AVG",
        "OTHER_CMD_LATENCY_CNT", "OTHER_CMD_LATENCY_IO_CNT",
        "FIO_LAT_STATUS_TIME_MIN", "FIO_LAT_STATUS_TIME_MAX",
        "FIO_LAT_STATUS_TIME_AVG", "FIO_LAT_STATUS_TIME_CNT",
        "FF_LATENCY_MIN", "FF_LATENCY_MAX", "FF_LATENCY_AVG",
        "FF_LATENCY_CNT", "FAB_IT_LATENCY_MIN", "FAB_IT_LATENCY_MAX",
        "FAB_IT_LATENCY_AVG", "FAB_IT_LATENCY_CNT",
        "FAB_TI_FF_LATENCY_MIN", "FAB_TI_FF_LATENCY_MAX",
        "FAB_TI_FF_LATENCY_CNT", "FAB_TI_SF_LATENCY_MIN",
        "FAB_TI_SF_LATENCY_MAX", "FAB_TI_SF_LATENCY_CNT",
        "FAB_TI_SF_LATENCY_AVG", "RD_IOPS_LT_8K_MIN", "RD_IOPS_LT_8K_MAX",
        "RD_IOPS_LT_8K_AVG", "RD_IOPS_LT_8K_CNT", "RD_IOPS_8K_64K_MIN",
        "RD_IOPS_8K_64K_MAX", "RD_IOPS_8K_64K_AVG", "RD_IOPS_8K_64K_CNT",
        "RD_IOPS_64K_512K_MIN", "RD_IOPS_64K_512K_MAX",
        "RD_IOPS_64K_512K_AVG", "RD_IOPS_64K_512K_CNT",
        "RD_IOPS_GT_512K_MIN", "RD_IOPS_GT_512K_MAX", "RD_IOPS_GT_512K_AVG",
        "RD_IOPS_GT_512K_CNT", "WR_IOPS_LT_8K_MIN", "WR_IOPS_LT_8K_MAX",
        "WR_IOPS_LT_8K_AVG", "WR_IOPS_LT_8K_CNT", "WR_IOPS_8K_64K_MIN",
        "WR_IOPS_8K_64K_MAX", "WR_IOPS_8K_64K_AVG", "WR_IOPS_8K_64K_CNT",
        "WR_IOPS_64K_512K_MIN", "WR_IOPS_64K_512K_MAX",
        "WR_IOPS_64K_512K_AVG", "WR_IOPS_64K_512K_CNT",
        "WR_IOPS_GT_512K_MIN", "WR_IOPS_GT_512K_MAX", "WR_IOPS_GT_512K_AVG",
        "WR_IOPS_GT_512K_CNT", "RD_DR_LT_8K_MIN", "RD_DR_LT_8K_MAX",
        "RD_DR_LT_8K_AVG", "RD_DR_LT_8K_CNT", "RD_DR_8K_64K_MIN",
        "RD_DR_8K_64K_MAX", "RD_DR_8K_64K_AVG", "RD_DR_8K_64K_CNT",
        "RD_DR_64K_512K_MIN", "RD_DR_64K_512K_MAX", "RD_DR_64K_512K_AVG",
        "RD_DR_64K_512K_CNT", "RD_DR_GT_512K_MIN", "RD_DR_GT_512K_MAX",
        "RD_DR_GT_512K_AVG", "RD_DR_GT_512K_CNT", "WR_DR_LT_8K_MIN",
        "WR_DR_LT_8K_MAX", "WR_DR_LT_8K_AVG", "WR_DR_LT_8K_CNT",
        "WR_DR_8K_64K_MIN", "WR_DR_8K_64K_MAX", "WR_DR_8K_64K_AVG",
        "WR_DR_8K_64K_CNT", "WR_DR_64K_512K_MIN", "WR_DR_64K_512K_MAX",
        "WR_DR_64K_512K_AVG", "WR_DR_64K_512K_CNT", "WR_DR_GT_512K_MIN",
        "WR_DR_GT_512K_MAX", "WR_DR_GT_512K_AVG", "WR_DR_GT_512K_CNT",
        "SCSI_RD_CMD_TOTAL", "SCSI_RD_CMD_ABORTS", "SCSI_RD_CMD_TIMEOUTS",
        "SCSI_RD_CMD_CHK_CONDS", "SCSI_WR_CMD_TOTAL", "SCSI_WR_CMD_ABORTS",
        "SCSI_WR_CMD_TIMEOUTS", "SCSI_WR_CMD_CHK_CONDS",
        "SCSI_INQ_CMD_TOTAL", "SCSI_INQ_CMD_ABORTS", "SCSI_INQ_CMD_TIMEOUTS",
        "SCSI_INQ_CMD_CHK_CONDS", "SCSI_REQ_SENSE_CMD_TOTAL",
        "SCSI_REQ_SENSE_CMD_ABORTS", "SCSI_REQ_SENSE_CMD_TIMEOUTS",
        "SCSI_REQ_SENSE_CMD_CHK_CONDS", "SCSI_TUR_CMD_TOTAL",
        "SCSI_TUR_CMD_ABORTS", "SCSI_TUR_CMD_TIMEOUTS",
        "SCSI_TUR_CMD_CHK_CONDS", "SCSI_RSRV_CMD_CMD_TOTAL",
        "SCSI_RSRV_CMD_CMD_ABORTS", "SCSI_RSRV_CMD_CMD_TIMEOUTS",
        "SCSI_RSRV_CMD_CMD_CHK_CONDS", "SCSI_REL_CMD_CMD_TOTAL",
        "SCSI_REL_CMD_CMD_ABORTS", "SCSI_REL_CMD_CMD_TIMEOUTS",
        "SCSI_REL_CMD_CMD_CHK_CONDS", "SCSI_OTH_CMD_CMD_TOTAL",
        "SCSI_OTH_CMD_CMD_ABORTS", "SCSI_OTH_CMD_CMD_TIMEOUTS",
        "SCSI_OTH_CMD_CMD_CHK_CONDS", "NUM_IOS", "RD_IO_SIZE_LT_8K_MIN",
        "RD_IO_SIZE_LT_8K_MAX", "RD_IO_SIZE_LT_8K_AVG",
        "RD_IO_SIZE_LT_8K_CNT", "RD_IO_SIZE_8K_64K_MIN",
        "RD_IO_SIZE_8K_64K_MAX", "RD_IO_SIZE_8K_64K_AVG",
        "RD_IO_SIZE_8K_64K_CNT", "RD_IO_SIZE_64K_512K_MIN",
        "RD_IO_SIZE_64K_512K_MAX", "RD_IO_SIZE_64K_512K_AVG",
        "RD_IO_SIZE_64K_512K_CNT", "RD_IO_SIZE_GT_512K_MIN",
        "RD_IO_SIZE_GT_512K_MAX", "RD_IO_SIZE_GT_512K_AVG",
        "RD_IO_SIZE_GT_512K_CNT", "WR_IO_SIZE_LT_8K_MIN",
        "WR_IO_SIZE_LT_8K_MAX", "WR_IO_SIZE_LT_8K_AVG",
        "WR_IO_SIZE_LT_8K_CNT", "WR_IO_SIZE_8K_64K_MIN",
        "WR_IO_SIZE_8K_64K_MAX", "WR_IO_SIZE_8K_64K_AVG",
        "WR_IO_SIZE_8K_64K_CNT", "WR_IO_SIZE_64K_512K_MIN",
        "WR_IO_SIZE_64K_512K_MAX", "WR_IO_SIZE_64K_512K_AVG",
        "WR_IO_SIZE_64K_512K_CNT", "WR_IO_SIZE_GT_512K_MIN",
        "WR_IO_SIZE_GT_512K_MAX", "WR_IO_SIZE_GT_512K_AVG",
        "WR_IO_SIZE_GT_512K_CNT", "FLOW_CREATE_TIME"
    };

    // Postgres DB URL (the system property cal.mock.amp.jdbc.url overrides it)
    private static final String JDBC_URL = "jdbc:postgresql://localhost:5433/dcmmondb";

    // Postgres DB user name
    private static final String DB_USER_NAME = "dcmadmin";

    // Postgres DB password
    private static final String DB_PASSWORD = "<DB_PASSWORD>";

    // JDBC Driver class
    private static final String JDBC_DRIVER = "org.postgresql.Driver";

    // SQL Queries
    private static final String STMT_VIRT_SWIT_ID = "SELECT SWITCH_DETAILS_INFO.ID, SWITCH_DETAILS_INFO.FABRIC_ID, "
        + "SWITCH_DETAILS_INFO.VIRTUAL_FABRIC_ID FROM SWITCH_DETAILS_INFO WHERE "
        + "PHYSICAL_SWITCH_ID = '%s'";
    /**
     * Joins device ports to switch ports by WWN for one fabric and keeps only rows whose switch
     * port ID is not empty; a user-defined device type takes precedence over the detected one.
     */
    private static final String STMT_AMP_DATA = "SELECT dp.ID, dp.PORT_ID AS DEV_PRT_ID, sp.PORT_ID AS SWITCH_PRT_ID, "
        + "COALESCE(dp.USER_DEFINED_TYPE, dp.DEVICE_TYPE) as DEVICE_TYPE FROM DEVICE_PORT_DETAILS_INFO dp, "
        + "SWITCH_PORT_INFO sp WHERE (dp.SWITCH_PORT_WWN = sp.WWN) AND dp.FABRIC_ID = "
        + "'%s' AND sp.PORT_ID <> ''";

    // SQL column names
    private static final String COL_FAB_ID = "FABRIC_ID";
    private static final String COL_VIRT_FAB_ID = "VIRTUAL_FABRIC_ID";
    private static final String COL_DEV_ID = "ID";
    private static final String COL_DEV_PRT_ID = "DEV_PRT_ID";
    private static final String COL_SWIT_PRT_ID = "SWITCH_PRT_ID";
    private static final String COL_DEV_TYPE = "DEVICE_TYPE";

    /**
     * Device ID to switch port ID; the switch port ID is used as the VTAP value.
     */
    private Map<Integer, String> vtapMap = new HashMap<>();
    /**
     * Device ID to device port ID, written as the SRC_DEV and DST_DEV columns.
     */
    private Map<Integer, String> port_map = new HashMap<>();
    /**
     * Virtual fabric ID to the initiators and targets found in it.
     */
    private Map<Integer, VirtFabCollection> fab_map = new HashMap<>();
    private String coreSwitchID = null;
    private long timeInSecs = 0;
    private Path filePath = null;
    private Random random = new Random();
    private int totalflow = 0;
    private int flowCount = 0;
    /**
     * The default is replaced in the constructor by flowCount / 4, e.g. 5000 for the default of
     * 20000; it caps how many combinations are collected.
     */
    private int combiCount = 5000;

    /**
     * Constructs an instance of com.obroren.dcm.connector.cal.handler.AmpFlowCSVGenerator.
     * @param coreSwID - Core Switch ID (MO ID)
     * @param path - Output CSV file
     */
    public AmpFlowCSVGenerator(String coreSwID, Path path) {
        // path.toString() runs before any check, so a null path throws here.
        LOG.info("AmpFlowCSVGenerator - Core Switch ID: {0} | Path {1}", coreSwID, path.toString());
        if (coreSwID == null || coreSwID.isEmpty()) {
            LOG.info("Core Switch ID has not been specified");
            // A missing core switch ID ends the whole JVM rather than throwing.
            System.exit(-1);
        }
        // A non-numeric property value makes parseInt throw NumberFormatException.
        flowCount = Integer.parseInt(System.getProperty(FLOWCOUNT_KEY, DEFAULT_FLOW_COUNT));
        coreSwitchID = coreSwID;
        filePath = path;
        // Taken once, so every row written by this instance has the same STATS_TIME.
        timeInSecs = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Example: a flow count of 20000 caps the combinations at 5000, which leaves at least
        // about two rows per combination.
        combiCount = flowCount / 4;

    }

    /**
     * Joins the seven key columns and then every measure name with commas, so the column count
     * matches the data rows, which are built from the same seven fields and one random value per
     * measure.
     */
    private String constructHeader() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < HEADER.length; i++) {
            if (i != 0) {
                sb.append(COMMA);
            }
            sb.append(HEADER[i]);
        }
        for (String measure : MEASURES) {
            sb.append(COMMA);
            sb.append(measure);
        }
        sb.append(NEWLINE);
        return sb.toString();
    }

    private void initialize() throws Exception {
        // Loads the PostgreSQL driver class reflectively and registers a new instance with
        // DriverManager so that getConnection can resolve the jdbc:postgresql URL.
        DriverManager.registerDriver((Driver) Class.forName(JDBC_DRIVER)
            .newInstance());
    }

    /**
     * Generates the AMP flow records and writes them as CSV to the output file.
     *
     * @throws Exception if the database or the output file cannot be accessed
     */
    public void generateFlows() throws Exception {
        LOG.trace("Generating Flows..");
        // Must run before prepareFlowGenerator, because every query opens its connection through
        // DriverManager.
        initialize();
        // Fills vtapMap, port_map and fab_map; calcFlowsPerCombi and the loops below read only
        // these maps.
        prepareFlowGenerator();
        BufferedWriter bw = null;
        File file = null;
        try {
            file = new File(filePath.toString());
            // An existing file is replaced; otherwise missing parent directories are created. A
            // path with no parent directory has none to create.
            if (file.exists()) {
                file.delete();
            } else if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // FileWriter creates the file, or truncates it if it is still present.
            bw = new BufferedWriter(new FileWriter(file));

            StringBuilder record = new StringBuilder();
            record.append(constructHeader());
            bw.write(record.toString());
            // The builder is emptied after each write and reused for the next record.
            record.delete(0, record.length());
            // Also fills each collection's combination set as a side effect, so it has to be
            // called before the loop reads getITCombination().
            int threshold = calcFlowsPerCombi();
            LOG.debug("threshold: {0}", threshold);
            // Zero means no combinations, or more combinations than flows under integer division;
            // the file then holds only the header.
            if (threshold == 0) {
                return;
            }
            for (VirtFabCollection vFabColl : fab_map.values()) {
                int count = 0;
                // This is the collection's own set, not a copy, so the remove further down changes
                // it.
                Set<String> itFlowSet = vFabColl.getITCombination();
                List<Integer> initiators = vFabColl.getInitiators();
                List<Integer> targets = vFabColl.getTargets();
                int vfID = vFabColl.getVf_ID();
                // Minus one because 1 flow is generated along with all
                // LUNS
                int lunCount = threshold - 1;
                Integer initiatorObj;
                for (Integer initiator : initiators) {
                    initiatorObj = initiator;
                    for (Integer target : targets) {
                        Integer targetObj = target;
                        // Run 0 takes the VTAP from the initiator's switch port and run 1 from the
                        // target's, which matches the two entries calcITCombination adds for each
                        // pair.
                        for (int i = 0; i < 2; i++) {
                            String vTap = getVTAP(i, initiatorObj, targetObj);
                            String combi = String.format(COMBI,
                                initiatorObj, targetObj, vTap);
                            // Combinations left out by the cap, or from collections that were
                            // never counted, are skipped here.
                            if (itFlowSet.contains(combi)) {
                                LOG.debug("itFlowSet contains: {0}", combi);
                                // The "*" row stays in the builder and is written out together
                                // with the first numbered row by the write in the loop below.
                                String initiatorAddr = port_map.get(initiatorObj);
                                String targetAddr = port_map.get(targetObj);
                                // Add one subflow with LUNID "*"
                                record.append(initiatorAddr)
                                        .append(COMMA)
                                        .append(targetAddr)
                                        .append(COMMA)
                                        .append(LUN_ALL)
                                        .append(COMMA)
                                        .append(vTap)
                                        .append(COMMA)
                                        .append(vfID)
                                        .append(COMMA)
                                        .append(timeInSecs)
                                        .append(COMMA)
                                        .append(String.format(SUBFLOWKEY,
                                                initiatorAddr, targetAddr, LUN_ALL, vTap))
                                        .append(COMMA)
                                        .append(getRandomMeasures())
                                        .append(NEWLINE);
                                // Removal keeps a pair whose initiator and target share a switch
                                // port from being emitted a second time on the next pass of i.
                                itFlowSet.remove(combi);
                                // count starts at zero for every combination because it is reset
                                // after the loop and again after each target.
                                for (; count < lunCount; count++) {
                                    // Checked before appending, so exactly flowCount numbered rows
                                    // are written; "*" rows are not counted. Returning still runs
                                    // the finally block, which closes the writer and shifts the
                                    // range.
                                    if (totalflow == flowCount) {
                                        LOG.info("Total of {0} flows generated for Core Switch ID {1}",
                                            flowCount, coreSwitchID);
                                        return;
                                    }
                                    // The LUN column is count, from 0 to lunCount - 1; in this
                                    // row's SUBFLOW_KEY the SID and DID are the device IDs.
                                    record.append(port_map.get(initiatorObj)).append(COMMA)
                                        .append(port_map.get(targetObj)).append(COMMA).append(count)
                                        .append(COMMA).append(vTap).append(COMMA).append(vfID)
                                        .append(COMMA).append(timeInSecs).append(COMMA)
                                        .append(String.format(
                                                SUBFLOWKEY,
                                                initiatorObj, targetObj,
                                                count, vTap))
                                            .append(COMMA)
                                            .append(getRandomMeasures())
                                            .append(NEWLINE);
                                    totalflow++;
                                    bw.write(record.toString());
                                    record.delete(0, record.length());
                                }
                                count = 0;
                            }
                        }
                        // Flushed after each target so the written output grows steadily while the
                        // loops run.
                        bw.flush();
                        count = 0;
                    }
                }
                bw.flush();
            }
            // Logs the configured flowCount, not totalflow.
            LOG.info("Total of {0} flows generated for Core Switch ID {1}",
                flowCount, coreSwitchID);
        } finally {
            if (bw != null) {
                bw.close();
            }
            // Shift the random value range for the next run, wrapping around near Long.MAX_VALUE
            if (randomNumberOrigin < 9223372036854773807L)
                randomNumberOrigin += 1000;
            else
                randomNumberOrigin = 1;
            
            // Both limits move by the same 1000, so the first run draws from [0, 1000), the second
            // from [1000, 2000), and so on; each test keeps the addition within the long range.
            if (randomNumberBound < 9223372036854774807L)
                randomNumberBound += 1000;
            else
                randomNumberBound = 1000;
        }
    }

    /**
     * Adds up the combination counts of the collections until the cap is reached, then divides the
     * flow count by that total. Example: 20000 flows over 150 combinations gives 133 rows per
     * combination.
     */
    private int calcFlowsPerCombi() {
        int totalCombi = 0;
        for (VirtFabCollection vFabColl : fab_map.values()) {
            totalCombi += vFabColl.getCombiCount();
            // Collections after the break never fill their combination set, so generateFlows
            // writes no rows for them.
            if (totalCombi >= combiCount) {
                break;
            }
        }
        if (totalCombi == 0) {
            LOG.info("The Core Switch ID: {0} does not contain initiators and targets", coreSwitchID);
            return totalCombi;
        }
        LOG.debug("calcFlowsPerCombi: {0}", (flowCount / totalCombi));
        return (flowCount / totalCombi);

    }

    /**
     * i == 0 picks the initiator's switch port ID and any other value picks the target's; a device
     * missing from vtapMap gives null.
     */
    private String getVTAP(int i, int initiator, int target) {
        return i == 0 ? vtapMap.get(initiator) : vtapMap.get(target); // Switch port ID of the
                                                                      // initiator or target
    }

    /**
     * Populates the maps by first querying the fabric pairs and then querying the ports of each
     * pair.
     */
    private void prepareFlowGenerator() throws Exception {

        // Retrieve fabric and virtual fabric IDs of the core switch
        Set<String> virt_Fab_Set = getVirtualFabricID();

        for (String record : virt_Fab_Set) {
            // Use fabric ID to obtain a list of ports
            getPortInfo(record);
        }
    }

    private Set<String> getVirtualFabricID() throws Exception {

        // Create the SQL statement and replace %s with the
        // coreSwitchID, quotes escaped
        final String query_Str = String.format(STMT_VIRT_SWIT_ID,
            coreSwitchID.replace("'", "''"));
        // Single quotes in the ID are doubled so that the value stays inside the SQL string
        // literal.
        ResultSet rs = executeQuery(query_Str);
        LOG.debug("Executing query: {0}", query_Str);
        if (rs == null) {
            return null;
        }

        Set<String> virtFab_Set = new HashSet<>();
        try {

            // Iterate until no rows
            while (rs.next()) {
                // Stores each pair as "fabricID;virtualFabricID", e.g. "12;128", which getPortInfo
                // splits again; the set removes duplicate rows.
                virtFab_Set.add(rs.getInt(COL_FAB_ID) + DELIM
                        + rs.getInt(COL_VIRT_FAB_ID));
            }
        } finally {
            rs.close();
        }
        return virtFab_Set;
    }

    /**
     * Expects a "fabric;virtualFabric" string from getVirtualFabricID; a value without the
     * delimiter makes the index fabric_Info[1] throw.
     */
    private void getPortInfo(final String record) throws Exception {

        // Split to separate the record into: Fabric ID + Virtual
        // Fabric ID
        final String[] fabric_Info = record.split(DELIM);
        final int fab_ID = Integer.parseInt(fabric_Info[0]);
        final int vfabric_ID = Integer.parseInt(fabric_Info[1]);

        // Create the SQL statement and replace %s with the value
        // of
        // fab_id
        final String query_Str = String.format(STMT_AMP_DATA, fab_ID);
        LOG.debug("Executing query: {0}", query_Str);
        ResultSet rs = executeQuery(query_Str);
        if (rs == null) {
            return;
        }
        try {

            // Iterate until no rows
            while (rs.next()) {

                // Retrieve device details
                int device_ID = rs.getInt(COL_DEV_ID);
                String dev_port_ID = rs.getString(COL_DEV_PRT_ID);
                String switch_port_ID = rs.getString(COL_SWIT_PRT_ID);
                String device_Type = rs.getString(COL_DEV_TYPE);

                // Keyed only by device ID, so a device that appears in several rows or fabrics
                // keeps the values from the last row read.
                vtapMap.put(device_ID, switch_port_ID);
                port_map.put(device_ID, dev_port_ID);

                // Create map with db vf_id as key
                if (fab_map.containsKey(vfabric_ID)) {
                    VirtFabCollection vFabCol = fab_map.get(vfabric_ID);
                    vFabCol.add(device_Type, device_ID);
                } else {
                    VirtFabCollection vFabCol = new VirtFabCollection(vfabric_ID);
                    vFabCol.add(device_Type, device_ID);
                    fab_map.put(vfabric_ID, vFabCol);
                }
            }
        } finally {
            rs.close();
        }
    }

    private String getRandomMeasures() {
        
        LogUtil.methodIn();
        // Draws one value per MEASURES column from [origin, bound) and joins them with commas; the
        // origin has to stay below the bound, or longs() throws IllegalArgumentException.
        String val = random.longs(MEASURES.length, randomNumberOrigin, randomNumberBound).mapToObj(Long::toString).collect(Collectors.joining(","));
        LogUtil.methodOut();
        return val;
    }
    
    /**
     * Opens a new connection for every query and closes it in the finally block, whether the query
     * succeeds or throws.
     */
    private ResultSet executeQuery(String query) throws Exception {
        LogUtil.methodIn();
        Connection conn = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            Statement stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
        } finally {
            closeConnection(conn);
        }
        LogUtil.methodOut();
        return rs;
    }

    private Connection getConnection() throws SQLException {
        LogUtil.methodIn();
        // The system property cal.mock.amp.jdbc.url replaces the built-in URL; the user name and
        // password are fixed.
        Connection conn = DriverManager
            .getConnection(System.getProperty("cal.mock.amp.jdbc.url", JDBC_URL), DB_USER_NAME, DB_PASSWORD);
        LogUtil.methodOut();
        return conn;
    }

    /**
     * A failure to close is only printed and is not passed on to the caller.
     */
    private void closeConnection(Connection con) {
        try {
            if (con != null) {
                con.close();
            }
        } catch (SQLException sqlEX) {
            sqlEX.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so it reads the outer instance's vtapMap and combiCount when it
     * builds combinations. It holds the initiators and targets of one virtual fabric.
     */
    private class VirtFabCollection {
        private List<Integer> initiators;
        private List<Integer> targets;
        private int vfID = -1;
        private Set<String> itSet = new HashSet<>();

        public VirtFabCollection(final int virtFabricID) {
            vfID = virtFabricID;
            initiators = new ArrayList<>();
            targets = new ArrayList<>();
        }

        /**
         * Only a type equal to "Initiator", ignoring case, counts as an initiator; every other
         * type is added as a target.
         */
        public void add(final String type, final int portID) {
            if (type.equalsIgnoreCase(INITIATOR)) {
                initiators.add(portID);
            } else {
                targets.add(portID);
            }
        }

        public List<Integer> getInitiators() {
            return initiators;
        }

        public List<Integer> getTargets() {
            return targets;
        }

        public int getVf_ID() {
            return vfID;
        }

        /**
         * Fills the combination set before returning its size, so the first call is the one that
         * does the work; later calls add the same strings again, which the set ignores.
         */
        public int getCombiCount() {
            calcITCombination();
            LOG.debug("getCombiCount: {0}", itSet.size());
            return itSet.size();
        }

        public Set<String> getITCombination() {
            return itSet;
        }

        /**
         * Each pair adds up to two combinations, one per VTAP; identical VTAPs collapse into one
         * entry. Collection stops once combiCount is reached or passed.
         */
        private void calcITCombination() {
            // Example: initiator 7 on switch port 1 and target 9 on switch port 4 add "7#9#1" and
            // "7#9#4"; if both are on port 1, only "7#9#1" is added.
            for (Integer initiator : initiators) {
                for (Integer target : targets) {
                    itSet.add(String.format(COMBI, initiator, target, vtapMap.get(initiator)));
                    itSet.add(String.format(COMBI, initiator, target, vtapMap.get(target)));
                    // The size is checked only after both adds, so the set can exceed combiCount
                    // by one.
                    if (itSet.size() >= combiCount) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Console tracing of method entry, exit and elapsed time, keyed by method name in a static
     * map.
     */
    private static class LogUtil {
        private static Map<String, Long> time = new HashMap<>();
        /**
         * Fixed at false, so methodIn and methodOut return at once and print nothing.
         */
        private static boolean isDebug = false;
        private static void methodIn() {
            if (!isDebug) {
                return;
            }
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            // Uses the stack frame at index 3 as the method name, both for the message and as the
            // key for the start time.
            System.out.println("Entering Method: " + elements[3].getMethodName());
            time.put(elements[3].getMethodName(), System.currentTimeMillis());
        }
        
        private static void methodOut() {
            if (!isDebug) {
                return;
            }
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            // Elapsed milliseconds since the methodIn stored under the same name; the entry is
            // then removed so the map does not keep growing.
            long endTime = System.currentTimeMillis() - time.get(elements[3].getMethodName());
            time.remove(elements[3].getMethodName());
            System.out.println("Exiting Method: " + elements[3].getMethodName() + " after " + endTime + "ms");
        }
    }
}
