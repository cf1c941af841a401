package com.obroren.dcm.mon.amp.shared.common.flowstats;

import com.obroren.dcm.mon.amp.shared.common.ErrorCounter;
import com.obroren.dcm.mon.amp.shared.common.MeasureData;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasure;
import com.obroren.dcm.mon.amp.shared.common.measure.Counter;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The Class amp flow measure data.<br>
 * Contains the measure details and its associated counter with its respective data.<br>
 * Allows the addition of multiple counters(counter type) for each measure. <br>
 * Data information will be always in double datatype. <br>
 */

public class AmpFlowMeasureData implements MeasureData<AmpMeasure> {

    /**
     * Unparsable values are stored as 0 rather than dropped, so every counter added through
     * add(Counter, String) appears in the data map.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger log = LoggerFactory.getLogger(AmpFlowMeasureData.class.getName());

    private AmpMeasure measure;
    /**
     * Holds one value per counter. Adding the same counter again replaces the earlier value.
     */
    private Map<Counter, Double> data;
    private ErrorCounter errorCode = ErrorCounter.OK;

    /**
     * Instantiates a new AmpFlowMeasureData.
     *
     * @param measure the measure
     */
    public AmpFlowMeasureData(AmpMeasure measure) {

        if (measure == null) {
            throw new IllegalArgumentException("Measure Data: measure cannot be null");
        }

        this.measure = measure;
        data = new HashMap<Counter, Double>();
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.MeasureData#getMeasure()
     */
    @Override
    public AmpMeasure getMeasure() {

        return measure;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.MeasureData#getData()
     */
    public Map<Counter, Double> getData() {

        // Callers get a read-only view, so values can only enter through add(Counter, String),
        // which applies the unit conversion.
        return Collections.unmodifiableMap(data);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        return "Measure: " + measure + " value: " + data;
    }

    /**
     * Adds the measure data for given counter type.
     *
     * @param c the c
     * @param value the value
     */
    public void add(Counter c, String value) {

        // Stays 0 when parsing fails, so the put below still runs and records 0 for that counter.
        double convertedVal = 0;
        
        try {

            // Parsing accepts any text Double.parseDouble accepts, including "NaN" and "Infinity".
            // Those are passed on to the conversion unchanged.
            double parsedVal = Double.parseDouble(value);
            convertedVal = measure.getMeasureGroup().convertTo(parsedVal);
        } catch (NumberFormatException e) {

            // Only NumberFormatException is caught. A null value makes parseDouble throw
            // NullPointerException, which reaches the caller and leaves the map unchanged.
            log.warn("Cannot parse measure data to double. Measure: {0} - Counter: {1} - Data:{2}", new Object[] { measure, c, value });
        }

        // The converted value is stored, not the raw parsed value.
        data.put(c, convertedVal);
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.MeasureData#getErrorCode()
     */
    @Override
    public ErrorCounter getErrorCode() {

        return this.errorCode;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.MeasureData#setErrorCode(com.obroren.dcm.mon.amp.shared.common.
     * ErrorCounter)
     */
    @Override
    public void setErrorCode(ErrorCounter errorCode) {

        this.errorCode = errorCode;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.MeasureData#add(java.lang.Object)
     */
    @Override
    public void add(String value) {

        // Single-value access is not supported here. Data must go through the counter-keyed add
        // and getData.
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.MeasureData#get()
     */
    @Override
    public String get() {

        // Single-value access is not supported here. Read per-counter values through getData
        // instead.
        throw new UnsupportedOperationException();
    }
}
