/*
 * Holds the latest value of one port measure together with an error status. add parses a raw text
 * sample, lets the measure convert it, trims the result to at most three decimals and stores it.
 * Each call overwrites the stored value rather than accumulating.
 */
package com.obroren.dcm.mon.amp.shared.common.portstats;

import com.obroren.dcm.mon.amp.shared.common.ErrorCounter;
import com.obroren.dcm.mon.amp.shared.common.MeasureData;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpPortStatsMeasure;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.text.DecimalFormat;

public class AmpPortStatsMeasureData implements MeasureData<AmpPortStatsMeasure> {

    private static final long serialVersionUID = 1L;

    private static final Logger log = LoggerFactory.getLogger(AmpPortStatsMeasureData.class.getName());

    private AmpPortStatsMeasure measure;

    private double data;

    /**
     * Starts as OK and changes only through setErrorCode.
     */
    private ErrorCounter errorCode = ErrorCounter.OK;

    private DecimalFormat decimalFormat = new DecimalFormat("#.###");

    public AmpPortStatsMeasureData(AmpPortStatsMeasure measure) {
        if (measure == null) {
            throw new IllegalArgumentException("Measure Data: measure cannot be null");
        }
        this.measure = measure;
    }

    @Override
    public AmpPortStatsMeasure getMeasure() {
        return measure;
    }

    @Override
    public Double get() {
        return data;
    }

    @Override
    public String toString() {
        return "Measure: " + measure + " value: " + data;
    }

    @Override
    public void add(String value) {
        // When parsing throws NumberFormatException this stays 0 and is still stored, so a bad
        // sample resets the data to 0 after the warning.
        double convertedVal = 0;
        try {
            final double parsedVal = Double.parseDouble(value);
            convertedVal = measure.convertTo(parsedVal);
            // The "#.###" pattern keeps at most three decimals and drops trailing zeros, so a
            // converted 12.34567 is formatted as "12.346" and read back as 12.346.
            convertedVal = Double.valueOf(decimalFormat.format(convertedVal));
        } catch (NumberFormatException e) {
            log.warn("Cannot parse measure data to double. Measure: {0} - Data:{1}", new Object[] { measure, value });
        }
        this.data = convertedVal;
    }

    @Override
    public ErrorCounter getErrorCode() {
        return errorCode;
    }

    @Override
    public void setErrorCode(ErrorCounter errorCode) {
        this.errorCode = errorCode;
    }
}
