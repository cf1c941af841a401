package com.obroren.dcm.dashboard.shared.util;

import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.TimeScopeTypeEnum;
import com.obroren.dcm.exception.JsonException;
import com.obroren.dcm.report.common.TimeScopeType;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.postgresql.util.PGobject;

public class DashboardUtils {
    public static final String PM_DATASTORE_PATH_PREFIX = "/datastore/data";
    public static final String PM_DATASTORE_TOP_N_BY_MEASURE_QUERY_PATH = "/datastore/data/topNByMeasure";
    public static final String PM_DATASTORE_DISTRIBUTION_BY_MEASURE_QUERY_PATH = "/datastore/data/distributionDataByMeasure";
    public static final String PM_DATASTORE_PORT_CONGESTION_QUERY_PATH = "/datastore/data/congestionPortsTimeseries";
    public static final String PM_DATASTORE_TIME_SERIES_PATH = "/datastore/data/timeseries";
    public static final String PM_DATASTORE_GET_FILTERED_PORTS = "/datastore/data/filter";
    public static final String PM_DATASTORE_HOST = "performancemanagement-datastore";
    public static final String PM_DATASTORE_HOST_PORT = "7051";
    /**
     * One day in milliseconds (24 * 60 * 60 * 1000 = 86400000); compareDate
     * subtracts it from Date.getTime() values.
     */
    public static long ONE_DAY_MILLISEC = 86400000;

    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * Method for resolving Relative Time Range
     * @param timeScope
     * @return
     */
    public static TimeScopeDateRange resolveRelativeTime (TimeScope timeScope){

        // Both bounds are epoch milliseconds. The end is taken once so every case measures back
        // from the same instant.
        TimeScopeDateRange dateRange = new TimeScopeDateRange();
        TimeScopeTypeEnum timeScopeEnum = timeScope.getTimeScopeId();
        Instant startDateTime;
        Instant endDateTime = Instant.now();

        // A ONEMONTH range is a fixed 30 days, not a calendar month. Any enum value without its
        // own case falls back to the last 30 minutes.
        switch (timeScopeEnum){
            case ONEHOUR:
                startDateTime = endDateTime.minus(Duration.ofHours(1));
                break;
            case TWOHOURS:
                startDateTime = endDateTime.minus(Duration.ofHours(2));
                break;
            case SIXHOURS:
                startDateTime = endDateTime.minus(Duration.ofHours(6));
                break;
            case TWELVEHOURS:
                startDateTime = endDateTime.minus(Duration.ofHours(12));
                break;
            case ONEDAY:
                startDateTime = endDateTime.minus(Duration.ofDays(1));
                break;
            case THREEDAYS:
                startDateTime = endDateTime.minus(Duration.ofDays(3));
                break;
            case ONEWEEK:
                startDateTime = endDateTime.minus(Duration.ofDays(7));
                break;
            case SIXWEEKS:
                startDateTime = endDateTime.minus(Duration.ofDays(42));
                break;
            case ONEMONTH:
                startDateTime = endDateTime.minus(Duration.ofDays(30));
                break;
            default:
                startDateTime = endDateTime.minus(Duration.ofMinutes(30));
        }
        dateRange.endDate(endDateTime.toEpochMilli());
        dateRange.startDate(startDateTime.toEpochMilli());

        return dateRange;
    }

    /**
     * Method for resolving Custom Start and End Date and Time
     * @param timeRange
     * @return
     */
    public static TimeScopeDateRange resolveRelativeCustomTimeRange (TimeScopeDateRange timeRange){

        // Request Date and Time
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy.MM.dd hh:mm a");
        // Formatted only to the minute in the default time zone, so seconds in "now" are dropped
        // before comparing.
        String requestDate = formatDate.format(new Date());

        // Schedule Date
        SimpleDateFormat scheuleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // Only today's date is kept. The calendar dates of the requested range are discarded and
        // just its clock times are reused.
        String ScheduleDateString = scheuleDateFormat.format(new Date());

        // Start and End Time Scope
        Date startTimeScope = new Date(timeRange.getStartDate());
        Date endTimeScope = new Date(timeRange.getEndDate());

        // To get start date and time
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTimeScope);
        // HOUR is the 12-hour field (0-11), so it must be paired with AM_PM. For example, 13:05
        // becomes "1", "5", "PM", which the "hh:mm a" parser reads back as 13:05.
        String startHours = String.valueOf(cal.get(Calendar.HOUR));
        String startMinutes = String.valueOf (cal.get(Calendar.MINUTE));
        String startMerdian = cal.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";

        // To get end date and time
        cal.setTime(endTimeScope);
        String endHours = String.valueOf(cal.get(Calendar.HOUR));
        String endMinutes = String.valueOf (cal.get(Calendar.MINUTE));
        String endMerdian = cal.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";

        // Builds strings like "2024.03.07 1:5 PM". The lenient parse of compareDate accepts
        // single-digit hours and minutes.
        String startDate1 = ScheduleDateString+" "+startHours+":"+startMinutes+" "+startMerdian;
        String endDate1 = ScheduleDateString+" "+endHours+":"+endMinutes+" "+endMerdian;

        // Compare end date and time with current date and time
        Date formattedEndDate = compareDate(endDate1, requestDate);
        String formattedEndDateString = formatDate.format(formattedEndDate);

        // Compare end date and time with start date and time
        Date formattedStartDate = compareDate(startDate1, formattedEndDateString);

        TimeScopeDateRange dRange = new TimeScopeDateRange();
        dRange.setStartDate(formattedStartDate.toInstant().toEpochMilli());
        dRange.setEndDate(formattedEndDate.toInstant().toEpochMilli());

        return dRange;
    }

    /**
     * Method to compare the given dates
     * @param date1
     * @param date2
     * @return
     */
    private static Date compareDate(String date1, String date2) {

        // Request Date and Time
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy.MM.dd hh:mm a");

        // This is returned only when parsing fails, so on bad input the result silently becomes
        // the current time.
        Date requiredDate = new Date();
        try {
            // Converting string dates to Date format
            Date startDate = formatDate.parse(date1);
            Date endDate = formatDate.parse(date2);

            // compare method of Date class will compare 2 dates.
            if (startDate.compareTo(endDate) > 0) {
                //Subtract 1 day from start date
                return new Date(startDate.getTime() - ONE_DAY_MILLISEC);

            } else if (startDate.compareTo(endDate) < 0) {
                return startDate;
            } else {
                return startDate;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return requiredDate;
    }

    /**
     * Creates writable folder with the given directory name
     * @param directoryName
     * @return the given directory name
     */
    public static String createWritableDirectory(String directoryName) {
        // A null or empty name is rejected before any file system access.
        if(null == directoryName || directoryName.isEmpty()) {
            throw new IllegalArgumentException("Given DirectoryName is null or empty");
        }

        File directory = new File(directoryName);
        if(!directory.exists()) {
            // The false flag grants write access to everyone, not only the owner.
            boolean ownerOnly = false;
            directory.mkdir();
            directory.setWritable(true, ownerOnly);
        }
        return directoryName;
    }

    /**
     * Method to convert POJO to JsonB
     * @param obj POJO object
     * @return PGOBject as JsonB
     */
    public static final PGobject convertToJSONB(Object obj){
        try{
            PGobject dataObject=new PGobject();
            dataObject.setType("jsonb");
            dataObject.setValue(mapper.writeValueAsString(obj));
            return dataObject;
        } catch (SQLException e) {
            throw new JsonException("SQLException while converting Java object to JsonB");
        } catch (JsonProcessingException e) {
            throw new JsonException("Exception while converting Java object to JsonB");
        }
    }

    /**
     * Method to convert JsonB to required Object
     * @param data JsonB
     * @param typeRef type of the required object
     * @param <T> required object type
     * @return Required object from JsonB
     */
    public static final <T> T convertFromJSONB(PGobject data, TypeReference typeRef){
        T t = null;
        try {
            // Throws NullPointerException if data is null; only IOException is wrapped.
            String jsonString =data.getValue();
            // Unknown JSON properties are ignored, so stored JSONB with extra fields still reads.
            // This setting is applied to the shared static mapper, so it also affects later calls.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            t = (T) mapper.readValue(jsonString, typeRef);
        } catch (IOException e) {
            throw new JsonException("Exception while converting JsonB to Java object");
        }
        return t;
    }

    /**
     * Method to check the timescope type
     * @param timeScope
     * @return
     */
    public static List<TimeScopeDateRange> getTimeScopeDateRange(TimeScope timeScope) {

        List<TimeScopeDateRange> dateRangesList = new ArrayList<>();
        // The numeric type is mapped through TimeScopeType.valueOf(int). An unknown number gives
        // null, and switching on null throws NullPointerException rather than reaching the
        // default.
        TimeScopeType selectedTimeScopeType = TimeScopeType.valueOf(timeScope.getTimeScopeType().intValue());
        TimeScopeDateRange dateRange;

        switch (selectedTimeScopeType) {
            case RELATIVE:

                // Resolving Relative Time
                TimeScopeDateRange customTimeRange = DashboardUtils.resolveRelativeTime(timeScope);
                // RELATIVE always yields exactly one range, measured back from now.
                dateRangesList.add(customTimeRange);
                break;

            case RANGE:

                // Resolving Custom Start and End Date and Time
                TimeScopeDateRange requestedTimeRange = timeScope.getDateRange();
                dateRange = DashboardUtils.resolveRelativeCustomTimeRange(requestedTimeRange);
                dateRangesList.add(dateRange);
                break;

            case MULTIPLE_RANGE:

                // Resolving Custom Start and End Date and Time
                List<TimeScopeDateRange> multipleDateRanges = timeScope.getMultipleTimeRange();
                // Each range is resolved on its own, and output order matches input order. A null
                // list throws; an empty list gives an empty result.
                for (int i = 0; i < multipleDateRanges.size(); i++) {
                    TimeScopeDateRange multipleDateRange = DashboardUtils.resolveRelativeCustomTimeRange(multipleDateRanges.get(i));
                    dateRangesList.add(multipleDateRange);
                }
                break;

            default:
                // Only reachable if a new TimeScopeType constant is added without a case here.
                throw new IllegalStateException("Given TimeScopeType does not match.");
        }

        return dateRangesList;
    }
}
