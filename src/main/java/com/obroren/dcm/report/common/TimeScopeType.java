/*
 * Maps the integer codes 0, 1 and 2 to time-scope constants through a map filled once when the
 * class loads; DashboardUtils.getTimeScopeDateRange picks its resolution path from the result.
 */
package com.obroren.dcm.report.common;

import java.util.HashMap;
import java.util.Map;

public enum TimeScopeType{

    RELATIVE(0),
    RANGE(1),
    MULTIPLE_RANGE(2);

    private final int timescopeType;
    private static Map<Integer, TimeScopeType> timescopeEnumMap = new HashMap<>();

    static
    {
        for(TimeScopeType timescopeType : TimeScopeType.values())
            timescopeEnumMap.put(timescopeType.timescopeType, timescopeType);
    }

    TimeScopeType(int timescopeType) {
        this.timescopeType = timescopeType;
    }

    public int getTimescopeType()
    {
        return this.timescopeType;
    }

    /**
     * Codes other than 0, 1 or 2 yield null, not an exception.
     */
    public static TimeScopeType valueOf(int timescopeType)
    {
        return timescopeEnumMap.get(timescopeType);
    }
}
