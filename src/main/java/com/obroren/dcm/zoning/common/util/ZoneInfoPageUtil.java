/*
 * Holds the marker strings, type codes, default names and keys for zone info text, and converts
 * between strings and UTF-8 bytes. getBytes encodes a string with DEFAULT_CHARSET, and
 * getBufferedReader wraps a byte array in a reader that decodes with that same charset, so text
 * written by one is read back line by line by the other. Both return null on null input, and also
 * return null after logging if the charset is rejected.
 */
package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class ZoneInfoPageUtil {

    /* zone info types */
    public static final int CFG = 1;
    public static final int ZONE = 2;
    public static final int ALIAS = 3;
    public static final int QLP = 4;
    public static final int CFG_END = 5;
    public static final int IPO = 6;
    public static final int ENABLE = 7;
    /**
     * Prefix shared by BEGINLABEL and ENDLABEL, which put "--BEGIN " or "--END " in front of it.
     */
    public static final String ZONE_PREFIX = "ZONE INFO";
    /**
     * The labels below come in BEGIN/END pairs that differ only in that leading word.
     */
    public static final String BEGINLABEL = "--BEGIN ZONE INFO";
    public static final String ENDLABEL = "--END ZONE INFO";
    public static final String END_ZONE_CHANGE_LABEL = "--END ZONE CHANGE";
    public static final String BEGIN_ZONE_CHANGE_LABEL = "--BEGIN ZONE CHANGE";
    public static final String BEGIN_TIZONE_LABEL = "--BEGIN TIZONE_INFO";
    public static final String END_TIZONE_LABEL = "--END TIZONE_INFO";
    /**
     * Differs from BEGIN_TIZONE_LABEL only by the underscore after TI, and both start with
     * "--BEGIN TI", so they must be told apart by their full text.
     */
    public static final String BEGIN_TIZONECOUNT_LABEL = "--BEGIN TI_ZONE_INFO";
    public static final String END_TIZONECOUNT_LABEL = "--END TI_ZONE_INFO";
    public static final String BEGIN_ACTIVE_TIZONE_LABEL = "--BEGIN ACTIVE_TIZONE_INFO";
    public static final String END_ACTIVE_TIZONE_LABEL = "--END ACTIVE_TIZONE_INFO";
    public static final String BEGIN_ACTIVE_TIZONECOUNT_LABEL = "--BEGIN ACTIVE_TI_ZONE_INFO";
    public static final String END_ACTIVE_TIZONECOUNT_LABEL = "--END ACTIVE_TI_ZONE_INFO";
    public static final String DEFAULT_ZONECFG = "d__efault__Cfg";
    /**
     * The one charset used for both encoding and decoding, so the two methods stay symmetric.
     */
    public static final String DEFAULT_CHARSET = "UTF-8";
    public static final String DEFAULT_TI_CFG =
                                              "t_r_a_f_f_i_c_i_s_o_c__fg";

    public static final String DEFAULT_TI_ZONE =
                                               "t_r_a_f_f_i_c_i_s_o_prop__zn";

    public static final String TI_ZONE_CONFIGURED_ACTIVATE = "Configured_activate";
    public static final String TI_ZONE_CONFIGURED_FAILOVER = "Configured_failover";
    public static final String TI_ZONE_ENABLED_ACTIVATE = "Enabled_activate";
    public static final String TI_ZONE_ENABLED_FAILOVER = "Enabled_failover";
    public static final String TI_ZONE_FAILOVER_ENABLED = "failoverEnabled";
    public static final String TI_ZONE_ACTIVATE = "activate";
    public static final String TI_ZONE_MEMBERS = "port_list";

    private static Logger logger = LoggerFactory.getLogger(ZoneInfoPageUtil.class.getName());

    /**
     * Convert the input string to a byte array, used default charset encoding
     * "UTF-8"
     *
     * @param str
     * @return byte array contain string input
     */
    public static byte[] getBytes(String str) {
        try {
            // Null input returns before str.getBytes is reached, so no NullPointerException is
            // raised.
            if (str == null) {
                return null;
            } else {
                // Non-ASCII characters take several bytes, e.g. "ab" gives 2 bytes but "é" also
                // gives 2.
                return str.getBytes(DEFAULT_CHARSET);
            }
        } catch (UnsupportedEncodingException e) {
            // After logging, control falls through to the final return null, so a caller sees the
            // same null as for null input.
            logger.error("Error parsing string {0} because default charset is not supported {1}.",
                         new Object[] {str, DEFAULT_CHARSET});
        }
        return null;
    }

    /**
     * Returns a reader over the bytes decoded as UTF-8, or null for null input or a rejected
     * charset.
     */
    public static BufferedReader getBufferedReader(byte[] bytes) {
        if (bytes == null) {
            logger.debug("Got NULL bytes, return NULL reader", new Object[] {});
            return null;
        }
        // Stays null if the InputStreamReader constructor throws, and that null is what gets
        // returned.
        BufferedReader br = null;
        try {
            // ByteArrayInputStream reads the caller's array without copying it, so changes made to
            // the array before reading show through.
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            br = new BufferedReader(new InputStreamReader(bais, DEFAULT_CHARSET));
        } catch (UnsupportedEncodingException e) {
            logger.error("Error while converting byte array to BufferedReader because the predefined charset {0} is not supported",
                         new Object[] {DEFAULT_CHARSET});
        }
        return br;
    }

}
