/*
 * Defines the time tiers used when aging and purging stored statistics, and maps each tier to
 * table names and timings. AgingTable orders the tiers from five-minute samples to daily rows. For
 * each tier, ageTo names the next tier, dataPointInterval gives the row spacing and width gives a
 * span equal to the next tier's spacing. The getter methods turn a tier into the base table name
 * of each statistics family, and the UnitConvertion lambdas rescale raw values.
 */
package com.obroren.dcm.mon.amp.shared.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.math.BigDecimal;

public class AmpStatsDataUtil {

    public final static int SEVEN_DAYS_IN_SEC = 604800; // 7 days to
                                                                               // sec
    public final static int ONE_DAY_IN_SEC = 86400; // 24 hours to sec
    public final static int TWO_HR_IN_SEC = 7200; // 2 hrs to sec
    public final static int THIRTY_MIN_IN_SEC = 1800; // 30 min to sec
    public final static int FIVE_MIN_IN_SEC = 300; // 5 min to sec
    private static final Logger LOG = LoggerFactory.getLogger(AmpStatsDataUtil.class);

    /* Aging and Purging Utility */

    public enum AgingTable {
        SAMPLING_TABLE, THIRTY_MIN_TABLE, TWO_HR_TABLE, ONE_DAY_TABLE;

        /**
         * Each tier ages into the next coarser one; ONE_DAY_TABLE is last and returns null, which
         * marks the end of the chain.
         */
        public AgingTable ageTo() {
            return this == SAMPLING_TABLE ? THIRTY_MIN_TABLE
                            : this == THIRTY_MIN_TABLE ? TWO_HR_TABLE : this == TWO_HR_TABLE ? ONE_DAY_TABLE : null;
        }

        /**
         * In seconds, each tier's width equals the row spacing of the tier it ages to. For
         * example, SAMPLING_TABLE spans 1800 s, which holds six 300 s samples and matches one
         * THIRTY_MIN_TABLE row. ONE_DAY_TABLE, with no next tier, gets seven days.
         */
        public int width() {
            return this == SAMPLING_TABLE ? THIRTY_MIN_IN_SEC : this == THIRTY_MIN_TABLE ? TWO_HR_IN_SEC
                            : this == TWO_HR_TABLE ? ONE_DAY_IN_SEC : this == ONE_DAY_TABLE ? SEVEN_DAYS_IN_SEC : 0;
        }

        /*
         * Interval between data points in a table
         */
        public int dataPointInterval() {
            // Row spacing in seconds is 300, 1800, 7200 and 86400 for the four tiers in
            // declaration order.
            return this == SAMPLING_TABLE ? FIVE_MIN_IN_SEC : this == THIRTY_MIN_TABLE ? THIRTY_MIN_IN_SEC
                            : this == TWO_HR_TABLE ? TWO_HR_IN_SEC : this == ONE_DAY_TABLE ? ONE_DAY_IN_SEC : 0;
        }

        /**
         * The three coarser tiers get "_30min", "_2hour" or "_1day"; SAMPLING_TABLE falls through
         * to the last branch and gets no suffix.
         */
        public String getTableAppendix() {
            return this == THIRTY_MIN_TABLE ? "_30min" : this == TWO_HR_TABLE ? "_2hour" : this == ONE_DAY_TABLE
                            ? "_1day" : "";
        }

        /**
         * Looks a tier up by position rather than by name: a linear scan returns the constant
         * whose ordinal matches, so 0 gives SAMPLING_TABLE, 3 gives ONE_DAY_TABLE, and any other
         * number, such as 4 or -1, gives null.
         */
        public static AgingTable valueOf(int ord) {
            AgingTable ret = null;
            for (AgingTable v : values()) {
                if (v.ordinal() == ord) {
                    ret = v;
                    break;
                }
            }
            return ret;
        }
    };

    /**
     * Shared mutable statics, one per tier, that hold -1 until some code assigns a time.
     */
    public static long stagingPartitionCreationTime = -1;
    public static long thirtyMinPartitionCreationTime = -1;
    public static long twoHourPartitionCreationTime = -1;
    public static long oneDayPartitionCreationTime = -1;

    public static final String TIME_IN_SEC = "timeInSec";
    public static final String PARTITION_NAME = "partitionName";
    public static final String NEXT_PARTITION_TIME_IN_SEC = "nextPartitionSec";
    public static final String BASE_TABLE_NAME = "baseTableName";

    public static final String AMP_STATS_5MIN = "amp_stats_5min";
    public static final String AMP_STATS_30MIN = "amp_stats_30min";
    public static final String AMP_STATS_2HOUR = "amp_stats_2hour";
    public static final String AMP_STATS_1DAY = "amp_stats_1day";
    public static final String AMP_PORT_STATS_5MIN = "amp_port_stats_5min";
    public static final String AMP_PORT_STATS_30MIN = "amp_port_stats_30min";
    public static final String AMP_PORT_STATS_2HOUR = "amp_port_stats_2hour";
    public static final String AMP_PORT_STATS_1DAY = "amp_port_stats_1day";
    public static final String AMP_STATS_AGGR_5MIN = "amp_stats_aggr_5min";
    public static final String AMP_STATS_AGGR_30MIN = "amp_stats_aggr_30min";
    public static final String AMP_STATS_AGGR_2HOUR = "amp_stats_aggr_2hour";
    public static final String AMP_STATS_AGGR_1DAY = "amp_stats_aggr_1day";
    public static final String COLLECTION_FLOW_STATS_5MIN = "collection_flow_stats_5min";
    public static final String COLLECTION_FLOW_STATS_30MIN = "collection_flow_stats_30min";
    public static final String COLLECTION_FLOW_STATS_2HOUR = "collection_flow_stats_2hour";
    public static final String COLLECTION_FLOW_STATS_1DAY = "collection_flow_stats_1day";
    public static final String DB_USER_NAME = "dbUserName";
    public static final String DB_PASSWORD = "dbPassword";


    /**
     * Switching on a null tier throws NullPointerException; the default branch falls back to the
     * five-minute table.
     */
    public static String getBaseTableName(AgingTable tableType) {
        String baseTableName;
        switch (tableType) {
        case SAMPLING_TABLE:
            baseTableName = AMP_STATS_5MIN;
            break;
        case THIRTY_MIN_TABLE:
            baseTableName = AMP_STATS_30MIN;
            break;
        case TWO_HR_TABLE:
            baseTableName = AMP_STATS_2HOUR;
            break;
        case ONE_DAY_TABLE:
            baseTableName = AMP_STATS_1DAY;
            break;
        default:
            baseTableName = AMP_STATS_5MIN;
        }
        return baseTableName;
    }

    /**
     * Same tier-to-table mapping as getBaseTableName, but for the port statistics tables; a null
     * tier also throws NullPointerException.
     */
    public static String getPortStatsBaseTableName(AgingTable tableType) {
        String baseTableName;
        switch (tableType) {
        case SAMPLING_TABLE:
            baseTableName = AMP_PORT_STATS_5MIN;
            break;
        case THIRTY_MIN_TABLE:
            baseTableName = AMP_PORT_STATS_30MIN;
            break;
        case TWO_HR_TABLE:
            baseTableName = AMP_PORT_STATS_2HOUR;
            break;
        case ONE_DAY_TABLE:
            baseTableName = AMP_PORT_STATS_1DAY;
            break;
        default:
            baseTableName = AMP_PORT_STATS_5MIN;
        }
        return baseTableName;
    }

    /**
     * Same mapping for the aggregation tables, with the five-minute table as fallback.
     */
    public static String getAggregationBaseTableName(AgingTable tableType) {

        String baseTableName;
        switch (tableType) {
        case SAMPLING_TABLE:
            baseTableName = AMP_STATS_AGGR_5MIN;
            break;
        case THIRTY_MIN_TABLE:
            baseTableName = AMP_STATS_AGGR_30MIN;
            break;
        case TWO_HR_TABLE:
            baseTableName = AMP_STATS_AGGR_2HOUR;
            break;
        case ONE_DAY_TABLE:
            baseTableName = AMP_STATS_AGGR_1DAY;
            break;
        default:
            baseTableName = AMP_STATS_AGGR_5MIN;
        }
        return baseTableName;
    }

    public static enum Mode {
        AGE, PURGE
    }

    /**
     * Divides by 1000 and rounds half up to three decimals, so 1234.5678 becomes 1.235. new
     * BigDecimal(double) throws NumberFormatException for NaN or infinity, so those inputs fail
     * here.
     */
    public static UnitConvertion MICRO_TO_MILLI_SECOND = (val) -> {
        return new BigDecimal(val / 1000).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    };
    /**
     * Positive values below 5 are raised to 5 before the same division and rounding, so 2 yields
     * 0.005, while 0 and negatives pass through unchanged.
     */
    public static UnitConvertion DEFAULT_AND_MICRO_TO_MILLI = (val) -> {
        val =  (val > 0 && val < 5) ? 5 : val;
        return new BigDecimal(val / 1000).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    };
    /**
     * Divides by 1000 with three-decimal half-up rounding, so 1500 becomes 1.5.
     */
    public static final UnitConvertion TO_THOUSANDS = (val) -> {
        Double deltaValue = new Double(0);
        long megaByte = 1000;
        deltaValue = new BigDecimal(val/megaByte).setScale (3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return deltaValue;
    };
    public static final UnitConvertion RAW_VALUE = (val) -> {
        return val;
    };
    /**
     * Divides by 1024 × 1024 with no rounding, so 3145728 becomes 3.0 and 1000000 becomes about
     * 0.9537.
     */
    public static final UnitConvertion BYTES_TO_MB = (val) -> {
        Double deltaValue = new Double(0);
        long megaByte = 1024 * 1024;
        deltaValue = Double.valueOf((val) / megaByte);
        return deltaValue;
    };

    /**
     * Decimal counterpart of BYTES_TO_MB: it divides by 1,000,000 and rounds half up to three
     * decimals, so 2500000 becomes 2.5.
     */
    public static final UnitConvertion BYTES_TO_MEGA = (val) -> {
        Double deltaValue = new Double(0);
        long megaByte = 1000 * 1000;
        deltaValue = new BigDecimal(val/megaByte).setScale (3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return deltaValue;
    };

    /**
     * Has a single method, which lets each converter above be written as a lambda.
     */
    public interface UnitConvertion {
        public double convert(double value);
    }

    /**
     * Maps a tier to the collection flow statistics table, falling back to the five-minute table;
     * a null tier throws NullPointerException.
     */
    public static String getCollectionFlowStatsBaseTableName(AgingTable tableType) {

        String baseTableName;
        switch (tableType) {
        case SAMPLING_TABLE:
            baseTableName = COLLECTION_FLOW_STATS_5MIN;
            break;
        case THIRTY_MIN_TABLE:
            baseTableName = COLLECTION_FLOW_STATS_30MIN;
            break;
        case TWO_HR_TABLE:
            baseTableName = COLLECTION_FLOW_STATS_2HOUR;
            break;
        case ONE_DAY_TABLE:
            baseTableName = COLLECTION_FLOW_STATS_1DAY;
            break;
        default:
            baseTableName = COLLECTION_FLOW_STATS_5MIN;
        }
        return baseTableName;
    }
}
