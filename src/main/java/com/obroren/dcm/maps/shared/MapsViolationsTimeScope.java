/*
 * Defines reporting windows, each with an id, a label, a message key and a length in milliseconds.
 * fromString, getTimeScope and getTimeScopeByDescription turn a token, an id or a label into a
 * constant, and each falls back to ThirtyMinutes. Because enum constants are single shared
 * instances, the public setters change the values every caller sees for that constant.
 */
package com.obroren.dcm.maps.shared;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public enum MapsViolationsTimeScope implements Serializable {

    /**
     * Ids are not in duration order: FiveMinutes is 9 and TwoHours is 10, added after the 1–8 run.
     * Treat ids as keys, not ranks.
     */
    FiveMinutes(9,"5 Minutes","time.scope.5.minutes" , TimeUnit.MINUTES.toMillis(5)),
    ThirtyMinutes(1,"30 Minutes","time.scope.30.minutes" , TimeUnit.MINUTES.toMillis(30)),
    OneHour(2,"1 Hour", "time.scope.1.hour" , TimeUnit.HOURS.toMillis(1)),
    TwoHours(10,"2 Hours", "time.scope.2.hours" , TimeUnit.HOURS.toMillis(2)),
    SixHours(3,"6 Hours", "time.scope.6.hours" , TimeUnit.HOURS.toMillis(6)),
    TwelveHours(4,"12 Hours", "time.scope.12.hours" , TimeUnit.HOURS.toMillis(12)),
    OneDay(5,"1 Day", "time.scope.1.day" , TimeUnit.DAYS.toMillis(1)),
    ThreeDays(6,"3 Days", "time.scope.3.days" , TimeUnit.DAYS.toMillis(3)),
    OneWeek(7,"1 Week", "time.scope.1.week" , TimeUnit.DAYS.toMillis(7)),
    /**
     * A month is taken as 30 days: 30 × 86,400,000 = 2,592,000,000 ms, which is above the int
     * maximum, so the length is a long.
     */
    OneMonth(8,"1 Month", "time.scope.1.month" ,TimeUnit.DAYS.toMillis(30));

    private int id;
    private String description;
    private String messageId;
    private long milliSeconds;

    MapsViolationsTimeScope(int id, String description, String messageId, long milliSeconds) {
        this.id = id;
        this.description = description;
        this.messageId = messageId;
        this.setMilliSeconds(milliSeconds);
    }

    /**
     * Matching is exact and case-sensitive on upper-case tokens. There is no token for FiveMinutes
     * or TwoHours, so "FIVE_MINUTES", "one_hour" and null all give ThirtyMinutes.
     */
    public static MapsViolationsTimeScope fromString(final String type) {
        if (type != null) {
            if (type.equals("THIRTY_MINUTES")) {
                return ThirtyMinutes;
            } else if (type.equals("ONE_HOUR")) {
                return OneHour;
            } else if (type.equals("SIX_HOURS")) {
                return SixHours;
            } else if (type.equals("TWELVE_HOURS")) {
                return TwelveHours;
            } else if (type.equals("ONE_DAY")) {
                return OneDay;
            } else if (type.equals("THREE_DAYS")) {
                return ThreeDays;
            } else if (type.equals("ONE_WEEK")) {
                return OneWeek;
            } else if (type.equals("ONE_MONTH")) {
                return OneMonth;
            }
        }
        return ThirtyMinutes;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * For example, getTimeScope(10) returns TwoHours, and an id outside 1–10 returns
     * ThirtyMinutes.
     */
    public static MapsViolationsTimeScope getTimeScope(int timeScopeId) {
        for (MapsViolationsTimeScope timeScope : MapsViolationsTimeScope.values()) {
            if (timeScope.getId() == timeScopeId)
                return timeScope;
        }
        return ThirtyMinutes;
    }

    /**
     * Compares with each constant's current description, so "6 Hours" gives SixHours, while null
     * or "6 hours" falls through to ThirtyMinutes.
     */
    public static MapsViolationsTimeScope getTimeScopeByDescription(String desc) {
        for (MapsViolationsTimeScope timeScope : MapsViolationsTimeScope.values()) {
            if (timeScope.getDescription().equals(desc))
                return timeScope;
        }
        return ThirtyMinutes;
    }

    public long getMilliSeconds() {
        return milliSeconds;
    }

    public void setMilliSeconds(long milliSeconds) {
        this.milliSeconds = milliSeconds;
    }

    /**
     * Returns the label, such as "1 Hour", rather than the constant name. Use name() when the
     * identifier is needed; getTimeScopeByDescription reverses this text.
     */
    @Override
    public String toString() {
        return description;
    }
}
