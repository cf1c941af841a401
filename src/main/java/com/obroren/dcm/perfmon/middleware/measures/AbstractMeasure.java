package com.obroren.dcm.perfmon.middleware.measures;

import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
import com.obroren.dcm.perfmon.common.measures.MeasureType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Measure is the logical unit of the data collection and data aggregation in Perfmon Framework. Every measure has a
 * unique collection [data = dbId, measurementType = SNMP ] . Each collector collects data against a single data matrix
 * [value = dbId,]. Here the ‘dbId’ is database primary key of the measure and ‘value’ is the data collected for the
 * measure.
 *
 *
 */
public abstract class AbstractMeasure implements Comparable<AbstractMeasure>, Serializable {

    private static final long serialVersionUID = -8528254990256904162L;

    /**
     * Codes 0 to 3 follow declaration order and are what valueOf(int) maps back from, so a new
     * constant needs both a fresh code and a matching case.
     */
    public static enum CalculationType implements Serializable {
        ABS("ABS".intern(), (short) 0), DELTA("DELTA".intern(), (short) 1), RATE("RATE".intern(), (short) 2), UNDEFINED("UNKNOWN".intern(),
                (short) 3);

        String name;
        short code;

        private CalculationType(String name, short i) {
            this.name = name;
            code = i;
        }

        /**
         * Returns null, not an exception, for any code outside 0 to 3, so callers must check the
         * result.
         */
        public static CalculationType valueOf(int i) {
            switch (i) {
            case 0:
                return ABS;
            case 1:
                return DELTA;
            case 2:
                return RATE;
            case 3:
                return UNDEFINED;
            default:
                return null;
            }
        }

        /**
         * Matching ignores case, so "rate" and "RATE" both give RATE. UNDEFINED is found by the
         * text "UNKNOWN", not by its constant name. A null or unmatched name gives null.
         */
        public static CalculationType getOp(String name) {
            if (null != name) {
                name = name.intern();
                for (CalculationType op : CalculationType.values()) {
                    if (op.name.equalsIgnoreCase(name)) {
                        return op;
                    }
                }
            }
            return null;
        }
    }

    /*
     * For a SnmpMibMeasure type measure, all oids to collect data for the measure
     */
    List<String> oids = new ArrayList<String>();

    /**
     * Copy constructor.
     * 
     * @param src
     */
    public AbstractMeasure(AbstractMeasure src) {
        // Copies identity and descriptive fields only. valueMode and the oids list are not copied,
        // so a copy has a null valueMode and an empty oids list.
        this.dbId = src.dbId;
        this.isSystemMeasure = src.isSystemMeasure;
        measureType = src.measureType;
        name = src.name;
        detail = src.detail;
        unit = src.unit;
        description = src.description;
    }

    /**
     * Constructor. @param measureType @param dbId @param name
     */
    public AbstractMeasure(MeasureType measureType, int dbId, String name) {
        this(measureType, dbId, name, null, null, null);
    }

    /**
     * Constructor. @param measureType @param dbId @param name @param detail
     */
    public AbstractMeasure(MeasureType measureType, int dbId, String name, String detail) {
        this(measureType, dbId, name, detail, null, null);
    }

    /**
     * Constructor. @param measureType @param dbId @param name @param detail @param unit
     */
    public AbstractMeasure(MeasureType measureType, int dbId, String name, String detail, String unit) {
        this(measureType, dbId, name, detail, unit, null);
    }

    /**
     * Constructor. @param measureType @param dbId @param name @param detail @param unit @param description
     */
    public AbstractMeasure(MeasureType measureType, int dbId, String name, String detail, String unit, String description) {
        this.measureType = measureType;
        this.dbId = dbId;
        this.name = name;
        this.detail = detail;
        this.unit = unit;
        this.description = description;
        // Every measure built through these constructors starts as ABS. createMeasure changes this
        // afterwards for SNMP measures.
        this.valueMode = CalculationType.ABS;
    }

    int dbId;
    String name;
    String detail;
    String unit;
    String description;
    CalculationType valueMode;
    MeasureType measureType;
    boolean isSystemMeasure;

    /**
     * @return the id
     */
    public int getDbId() {
        return dbId;
    }

    /**
     * @param id the id to set
     */
    public void setDbId(int id) {
        this.dbId = id;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param unit the unit to set
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * @return the unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * @return the detail
     */
    public String getDetail() {
        return detail;
    }

    /**
     * @param detail the detail to set
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the valueMode
     */
    public CalculationType getValueMode() {
        return valueMode;
    }

    /**
     * @param valueType the type to set
     */
    public void setValueMode(CalculationType valueType) {
        this.valueMode = valueType;
    }

    /**
     * @return the measureType
     */
    public MeasureType getMeasureType() {
        return measureType;
    }

    /**
     * @return the isSystemMeasure
     */
    public boolean isSystemMeasure() {
        return isSystemMeasure;
    }

    /**
     * @param isSystemMeasure the isSystemMeasure to set
     */
    public void setIsSystemMeasure(boolean isSystemMeasure) {
        this.isSystemMeasure = isSystemMeasure;
    }

    /**
     * @return the oids
     */
    public List<String> getOids() {
        return oids;
    }

    /**
     * @param oids the oids to set
     */
    public void setOids(List<String> oids) {
        this.oids = oids;
    }

    public void addOid(String oid) {
        oids.add(oid);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(AbstractMeasure o) {
        // Orders by dbId alone, which matches equals and hashCode, so sorted sets treat two
        // measures with the same dbId as one.
        return this.dbId < o.dbId ? -1 : (this.dbId > o.dbId ? 1 : 0);
    }

    /**
     * Create corresponding measure model object based on {@link Measure} model.
     * 
     * @param measure
     * @return
     */
    public static AbstractMeasure createMeasure(Measure measure) {
        // MeasureType.valueOf(String) throws if the stored type name matches no constant.
        MeasureType measureType = MeasureType.valueOf(measure.getMeasureType());
        AbstractMeasure measureModel = null;

        // Returns null for any measure type other than SNMP_MIB or EXPRESSION.
        if (measureType == MeasureType.SNMP_MIB) {

            measureModel = new SnmpMibMeasure(measure);

            // The order of checks matters: an error measure becomes DELTA even when its OID is
            // also a counter OID, and only other counter OIDs become RATE.
            if (PerfmonMeasureConstants.isErrorMeasure(measure.getId())) {
                // error counter
                measureModel.setValueMode(CalculationType.DELTA);
            } else if (isCounter(measure.getDetail())) {
                // counter
                measureModel.setValueMode(CalculationType.RATE);
            } else {
                measureModel.setValueMode(CalculationType.ABS);
            }

        } else if (measureType == MeasureType.EXPRESSION) {

            ExpressionMeasure expMeasure = new ExpressionMeasure(measure);
            // Expressions are parsed once here, so the returned measure is ready to use.
            expMeasure.parse();

            measureModel = expMeasure;

        }

        return measureModel;
    }

    /**
     * Check oid to determine if it is a counter, for column representation, counter type is a table oid plus a column
     * oid base
     * 
     * @param oidBase
     * @return
     */
    public static boolean isCounter(final String oidBase) {
        boolean isCounterType = false;
        // Matching is by OID prefix. Under 1.3.6.1.2.1.31.1.1.1 every column counts as a counter
        // except the exact OID ending in .15. A longer OID under .15 still matches. Null or empty
        // input gives false.
        if (StringUtils.isNotEmpty(oidBase) && (oidBase.startsWith("1.3.6.1.3.94.4.5.1") || oidBase.startsWith("1.3.6.1.4.1.1588.2.1.1.1.27.1")
                || oidBase.startsWith("1.3.6.1.4.1.1588.4.2.1.19") || oidBase.startsWith("1.3.6.1.4.1.1588.4.2.1.20")
                || oidBase.startsWith("1.3.6.1.4.1.1588.4.2.1.22") || oidBase.startsWith("1.3.6.1.4.1.1588.4.2.1.23")
                || oidBase.startsWith("1.3.6.1.4.1.1588.4.1.1.6") || oidBase.startsWith("1.3.6.1.4.1.1588.4.1.1.7")
                || (oidBase.startsWith("1.3.6.1.2.1.31.1.1.1") && !oidBase.equals("1.3.6.1.2.1.31.1.1.1.15")))) {
            isCounterType = true;
        }
        return isCounterType;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public int hashCode() {
        // Hash and equality depend only on dbId, so changing dbId while the object is in a hash
        // set or map makes it unreachable there.
        return dbId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AbstractMeasure && ((AbstractMeasure) obj).dbId == dbId) {
            return true;
        }
        return false;
    }
}
