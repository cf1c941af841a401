package com.obroren.dcm.perfmon.middleware.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure.CalculationType;

import org.junit.Test;

/**
 * The rules the collected counters are turned into measure values by (B1, B2): ABS as read, DELTA and RATE from the
 * previous sample, none for a first sample or a counter that went down, samples less than 10 s apart not shifted.
 */
public class MeasureDataCacheUtilTest {

    /**
     * The instance is shared, so each block below uses its own second argument to keep its samples
     * apart from those of the other blocks.
     */
    private final MeasureDataCacheUtil cache = MeasureDataCacheUtil.getInstance();

    @Test
    public void countersGiveDeltasAndRatesFromThePreviousSampleAndNoneOnAWrap() {
        assertEquals(5.0, cache.getValue(1, 1, (short) 1, 1, 5, 100, CalculationType.ABS), 0);

        assertNull(cache.getValue(1, 2, (short) 1, 1, 1000, 100, CalculationType.RATE));
        // from 1000 to 1600 over 60 s
        assertEquals(10.0, cache.getValue(1, 2, (short) 1, 1, 1600, 160, CalculationType.RATE), 0);
        // 5 s later: the pair is not shifted, the rate stays that of the last two samples kept
        assertEquals(10.0, cache.getValue(1, 2, (short) 1, 1, 9999, 165, CalculationType.RATE), 0);

        // A first sample has no previous one to subtract from.
        assertNull(cache.getValue(1, 3, (short) 1, 1, 50, 100, CalculationType.DELTA));
        // 75 - 50 = 25; a DELTA is not divided by the 20 s between the samples.
        assertEquals(25.0, cache.getValue(1, 3, (short) 1, 1, 75, 120, CalculationType.DELTA), 0);
        // the counter went down (wrapped or reset): no value
        assertNull(cache.getValue(1, 3, (short) 1, 1, 10, 140, CalculationType.DELTA));
    }
}
