/*
 * Builds two read-only maps once, at class load, from upper-case syslog names to numeric codes.
 * Each code is the name's position in a fixed array.
 */
package com.obroren.dcm.fault.shared.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Syslog priority (severity) and facility codes by upper-case name, as SyslogUtil.getPriority / getFacility look them up.
 */
public class SyslogConstants {

    public static final Map<String, Integer> priHash;

    public static final Map<String, Integer> facHash;

    static {
        Map<String, Integer> pri = new HashMap<String, Integer>();
        // The index is the code: EMERG gives 0, WARNING 4 and DEBUG 7, so reordering the names
        // changes the codes.
        String[] priNames = { "EMERG", "ALERT", "CRIT", "ERR", "WARNING", "NOTICE", "INFO", "DEBUG" };
        for (int i = 0; i < priNames.length; i++) {
            pri.put(priNames[i], i);
        }
        // Keys are case-sensitive, so "err" finds no entry.
        priHash = Collections.unmodifiableMap(pri);

        Map<String, Integer> fac = new HashMap<String, Integer>();
        // KERN gives 0, LOCAL0 16 and LOCAL7 23; ALERT here gives 14, separate from its value of 1
        // in the priority map.
        String[] facNames = { "KERN", "USER", "MAIL", "DAEMON", "AUTH", "SYSLOG", "LPR", "NEWS", "UUCP", "CRON",
                "AUTHPRIV", "FTP", "NTP", "AUDIT", "ALERT", "CLOCK", "LOCAL0", "LOCAL1", "LOCAL2", "LOCAL3", "LOCAL4",
                "LOCAL5", "LOCAL6", "LOCAL7" };
        for (int i = 0; i < facNames.length; i++) {
            fac.put(facNames[i], i);
        }
        facHash = Collections.unmodifiableMap(fac);
    }
}
