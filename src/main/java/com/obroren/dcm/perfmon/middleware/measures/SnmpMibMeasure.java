/*
 * Represents a measure read from a single SNMP OID, which is kept as the measure's detail string.
 * Each constructor stores that OID and parses it into integer components held in oidArray, logging
 * an error when the text is not in dotted-number form. The copy constructor re-parses the OID from
 * the copied detail. The static helpers parse OID text and test a result OID against a static list
 * of string-based prefixes.
 */
package com.obroren.dcm.perfmon.middleware.measures;

import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.perfmon.common.measures.MeasureType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SnmpMibMeasure extends AbstractMeasure {
    public static final short UNSUPPORTED = -1;
    public static final short INTEGER = 1;
    public static final short COUNTER = 2;

    public static final String INTEGER_STR = "INTEGER";
    public static final String COUNTER_STR = "COUNTER";

    private static final List<String> stringBasedCounter = new ArrayList<>();

    /**
     * Whole-string check: an optional leading dot, then one or more digit groups joined by single
     * dots, with no trailing dot, so "1..3" or "1.3." fail.
     */
    private static final Pattern OID_PATTERN = Pattern.compile("\\.?([0-9]+\\.)*[0-9]+");
    private static final Pattern NUM_PATTERN = Pattern.compile("([0-9]+)");

    private static final long serialVersionUID = 1L;

    /**
     * Copy constructor
     * 
     * @param src
     */
    public SnmpMibMeasure(SnmpMibMeasure src) {
        super(src);
        oidArray = parseOidArray(getOid());
        if (null == oidArray) {
            LOG.error("Invalid OID detected {0}, {1}", getOid(), getName());
        }

    }

    /**
     * Maps the persisted model's id, name, detail (the OID), unit and description into the
     * measure.
     */
    public SnmpMibMeasure(Measure measure) {
        this(measure.getId().intValue(), measure.getName(), measure.getDetail(), measure.getUnit(), measure.getDescription());
    }

    public SnmpMibMeasure(int measureId, String name, String oid, String measurementUnit) {
        this(measureId, name, oid, measurementUnit, null);
    }

    public SnmpMibMeasure(int measureId, String name, String oid, String measurementUnit, String description) {
        super(MeasureType.SNMP_MIB, measureId, name, oid, measurementUnit, description);
        // Also appends the OID to the inherited oids list, so getOids holds the single OID this
        // measure collects.
        addOid(getOid());
        oidArray = parseOidArray(getOid());
        if (null == oidArray) {
            LOG.error("Invalid OID detected {0}, {1}", getOid(), getName());
        }

    }

    public String getOid() {
        return this.getDetail();
    }

    /**
     * Stays null when the OID text fails OID_PATTERN.
     */
    int[] oidArray = null;

    public int[] getOidArray() {
        return oidArray;
    }

    /**
     * Returns null unless OID_PATTERN matches; otherwise each digit run becomes one element, e.g.
     * ".1.3.6" gives {1, 3, 6}. A component above Integer.MAX_VALUE makes parseInt throw
     * NumberFormatException.
     */
    public static int[] parseOidArray(String oidBase) {

        Matcher matcher = OID_PATTERN.matcher(oidBase);
        boolean matches = matcher.matches();
        if (matches) {
            Matcher m = NUM_PATTERN.matcher(oidBase);
            List<Integer> comps = new ArrayList<>(12);

            while (m.find()) {
                comps.add(Integer.parseInt(m.group()));
            }
            return ArrayUtils.toPrimitive(comps.toArray(new Integer[comps.size()]));
        }

        return null;
    }

    private static final Logger LOG = LoggerFactory.getLogger(SnmpMibMeasure.class);

    /**
     * True as soon as resultOID starts with any entry of stringBasedCounter; returns false when
     * the list holds no entries.
     */
    public static boolean isStringBasedOid(String resultOID) {
        for (String measure : stringBasedCounter) {
            if (resultOID.startsWith(measure)) {
                return true;
            }
        }
        return false;
    }

}
