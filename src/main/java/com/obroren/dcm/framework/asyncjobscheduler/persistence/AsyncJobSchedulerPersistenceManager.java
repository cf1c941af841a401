/*
 * Translates between the scheduler's JobDetails, CronEntry and ScheduleEntry objects and
 * ScheduleEntryWithBLOBs rows, reached through a ScheduleEntryMapper fetched from MapperConfig on
 * each database call. On write, buildScheduleEntry flattens each cron field list into a
 * comma-separated string and Java-serializes the constructor parameter maps into byte arrays. On
 * read, getCurrentSchedules reverses this with buildCronEntry,
 * convertCommaSeperatedStringToIntArray and convertByteArrayToObject. The class holds no state
 * beyond its logger and every member is static, so calls need no set-up order.
 */
package com.obroren.dcm.framework.asyncjobscheduler.persistence;

import com.obroren.dcm.asyncjobscheduler.common.model.ConstructorParamsClassMap;
import com.obroren.dcm.asyncjobscheduler.common.model.ConstructorParamsValueMap;
import com.obroren.dcm.asyncjobscheduler.common.model.CronEntry;
import com.obroren.dcm.asyncjobscheduler.common.model.JobDetails;
import com.obroren.dcm.asyncjobscheduler.common.model.ScheduleEntry;
import com.obroren.dcm.asyncjobscheduler.common.model.ScheduleFilterCriteria;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.schedule.ScheduleEntryMapper;
import com.obroren.dcm.domain.model.schedule.ScheduleEntryExample;
import com.obroren.dcm.domain.model.schedule.ScheduleEntryWithBLOBs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds Persistence APIs used for AsyncJob Scheduler
 */
public final class AsyncJobSchedulerPersistenceManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(AsyncJobSchedulerPersistenceManager.class);

    /**
     * Private so this static-only utility is never instantiated.
     */
    private AsyncJobSchedulerPersistenceManager() {
    }

    /**
     * Builds a row from the job and cron data and inserts it with insertSelective. The ID returned
     * and logged is read from the entry after the insert; the mapper's return value, kept in
     * scheduleId, is not returned.
     */
    public static Integer insertSchedule(JobDetails jobDetails, CronEntry cronEntry) {

        Integer scheduleId = -1;

        ScheduleEntryMapper scheduleEntryMapper = MapperConfig
                .getMapper(ScheduleEntryMapper.class);

        ScheduleEntryWithBLOBs scheduleEntry = buildScheduleEntry(jobDetails, cronEntry);

        scheduleId = scheduleEntryMapper.insertSelective(scheduleEntry);

        LOGGER.info("Inserted a scheduler with ID {}", scheduleEntry.getScheduleEntryId());

        return scheduleEntry.getScheduleEntryId();

    }

    /**
     * Replaces the row keyed by scheduleId with a freshly built entry, using the update that also
     * writes the BLOB columns, and returns whatever the mapper's update call returns.
     */
    public static Integer updateSchedule(JobDetails jobDetails, CronEntry cronEntry, Integer scheduleId) {
        Integer updatedScheduleId = -1;
        ScheduleEntryMapper scheduleEntryMapper = MapperConfig
                .getMapper(ScheduleEntryMapper.class);
        ScheduleEntryWithBLOBs scheduleEntry = buildScheduleEntry(jobDetails, cronEntry);
        // The key must be set on the entry because the update finds the row by the entry's own
        // primary key.
        scheduleEntry.setScheduleEntryId(scheduleId);

        ScheduleEntryExample example = new ScheduleEntryExample();
        example.createCriteria().andScheduleEntryIdEqualTo(scheduleId);

        updatedScheduleId = scheduleEntryMapper.updateByPrimaryKeyWithBLOBs(scheduleEntry);
        LOGGER.info("Updated Schedule {} successfully", updatedScheduleId);
        return updatedScheduleId;
    }

    /**
     * Deletes by primary key and returns the mapper's delete result unchanged.
     */
    public static Integer deleteSchedule(Integer scheduleId) {
        Integer deletedScheduleId = -1;

        ScheduleEntryMapper scheduleEntryMapper = MapperConfig
                .getMapper(ScheduleEntryMapper.class);

        deletedScheduleId = scheduleEntryMapper.deleteByPrimaryKey(scheduleId);

        return deletedScheduleId;
    }

    /**
     * Reads the matching rows and converts each one into a ScheduleEntry. Its CronEntry is rebuilt
     * from the stored strings, and the two parameter maps are deserialized from their BLOBs.
     */
    public static List<ScheduleEntry> getCurrentSchedules(ScheduleFilterCriteria scheduleFilterCriteria) {

        List<ScheduleEntry> scheduleEntryList = new ArrayList<ScheduleEntry>();
        ScheduleEntryMapper scheduleEntryMapper = MapperConfig
                .getMapper(ScheduleEntryMapper.class);
        ScheduleEntryExample example = new ScheduleEntryExample();

        LOGGER.info("ScheduleFilterCriteria: {}", scheduleFilterCriteria);

        // With null criteria the example carries no conditions, so every schedule row is returned.
        if (scheduleFilterCriteria != null) {
            Integer scheduleId = scheduleFilterCriteria.getScheduleId();
            String moduleName = scheduleFilterCriteria.getModuleName();
            String jobIdentity = scheduleFilterCriteria.getJobIdentity();

            // All conditions go into one Criteria, so any filters given combine with AND. A null
            // ID or a null or empty string adds no condition; for example, a module name alone
            // with no ID or identity matches every job of that module.
            ScheduleEntryExample.Criteria createCriteria = example.createCriteria();
            if (scheduleId != null) {
                createCriteria.andScheduleEntryIdEqualTo(scheduleId);
            }

            if (moduleName != null && !moduleName.isEmpty()) {
                createCriteria.andModuleEqualTo(moduleName);
            }

            if (jobIdentity != null && !jobIdentity.isEmpty()) {
                createCriteria.andIdentityEqualTo(jobIdentity);
            }

        }

        List<ScheduleEntryWithBLOBs> selectByExampleWithBLOBs = scheduleEntryMapper.selectByExampleWithBLOBs(example);
        LOGGER.info("Number of Schedules retreived is {}", selectByExampleWithBLOBs.size());

        for (ScheduleEntryWithBLOBs schEntry : selectByExampleWithBLOBs) {
            ScheduleEntry entry = new ScheduleEntry();
            entry.setScheduleId(schEntry.getScheduleEntryId());
            entry.setJobClassName(schEntry.getJobClassName());
            entry.setJobIdentity(schEntry.getIdentity());
            entry.setModuleName(schEntry.getModule());
            entry.setCronEntry(buildCronEntry(schEntry));
            entry.setUserId(schEntry.getUserId());

            // A null or zero-length BLOB leaves the map unset. If deserialization fails,
            // convertByteArrayToObject returns null and the map is set to null.
            if (schEntry.getJobConstParamClassNames() != null && schEntry.getJobConstParamClassNames().length > 0) {
                byte[] jobConstParamClassNames = schEntry.getJobConstParamClassNames();
                entry.setConstructorParamsClassMap(
                        (ConstructorParamsClassMap) convertByteArrayToObject(jobConstParamClassNames));
            }

            if (schEntry.getJobConstParamValueNames() != null && schEntry.getJobConstParamValueNames().length > 0) {
                byte[] jobConstParamValueNames = schEntry.getJobConstParamValueNames();
                entry.setConstructorParamsValueMap(
                        (ConstructorParamsValueMap) convertByteArrayToObject(jobConstParamValueNames));
            }

            scheduleEntryList.add(entry);
        }

        return scheduleEntryList;
    }

    /**
     * Collects the primary keys of all schedule rows, using an example with no conditions.
     */
    private static List<Integer> getCurrentScheduleIds() {
        List<Integer> scheduleIds = new ArrayList<>();

        ScheduleEntryMapper scheduleEntryMapper = MapperConfig
                .getMapper(ScheduleEntryMapper.class);
        ScheduleEntryExample example = new ScheduleEntryExample();
        List<ScheduleEntryWithBLOBs> selectByExampleWithBLOBs = scheduleEntryMapper.selectByExampleWithBLOBs(example);
        LOGGER.info("Number of Schedules retreived is {}", selectByExampleWithBLOBs.size());

        for (ScheduleEntryWithBLOBs schEntry : selectByExampleWithBLOBs) {
            scheduleIds.add(schEntry.getScheduleEntryId());
        }
        return scheduleIds;
    }

    /**
     * Returns every schedule row as the database model, with no conversion or filtering.
     */
    public static List<ScheduleEntryWithBLOBs> getCurrentSchedulesFromDb() {

        ScheduleEntryMapper scheduleEntryMapper = MapperConfig
                .getMapper(ScheduleEntryMapper.class);
        ScheduleEntryExample example = new ScheduleEntryExample();
        return scheduleEntryMapper.selectByExampleWithBLOBs(example);
    }

    /**
     * Turns the string columns written by buildScheduleEntry back into integer lists; for example,
     * hours "0,12" becomes [0, 12]. A null or empty column leaves that CronEntry list as
     * CronEntry's constructor set it, and a non-numeric piece throws NumberFormatException.
     */
    private static CronEntry buildCronEntry(com.obroren.dcm.domain.model.schedule.ScheduleEntry schEntry) {
        CronEntry cronEntry = new CronEntry();

        if (schEntry.getYears() != null && !schEntry.getYears().isEmpty()) {
            cronEntry.setYears(convertCommaSeperatedStringToIntArray(schEntry.getYears()));
        }

        if (schEntry.getMonths() != null && !schEntry.getMonths().isEmpty()) {
            cronEntry.setMonths(convertCommaSeperatedStringToIntArray(schEntry.getMonths()));
        }

        if (schEntry.getDays() != null && !schEntry.getDays().isEmpty()) {
            cronEntry.setDays(convertCommaSeperatedStringToIntArray(schEntry.getDays()));
        }

        if (schEntry.getWeekDays() != null && !schEntry.getWeekDays().isEmpty()) {
            cronEntry.setWeekdays(convertCommaSeperatedStringToIntArray(schEntry.getWeekDays()));
        }

        if (schEntry.getHours() != null && !schEntry.getHours().isEmpty()) {
            cronEntry.setHours(convertCommaSeperatedStringToIntArray(schEntry.getHours()));
        }

        if (schEntry.getMinutes() != null && !schEntry.getMinutes().isEmpty()) {
            cronEntry.setMinutes(convertCommaSeperatedStringToIntArray(schEntry.getMinutes()));

        }

        return cronEntry;
    }

    /**
     * Maps JobDetails and CronEntry onto a new row. Only non-null, non-empty values are set, so
     * missing cron fields and parameter maps stay null in the entry.
     */
    private static ScheduleEntryWithBLOBs buildScheduleEntry(JobDetails jobDetails, CronEntry cronEntry) {

        ScheduleEntryWithBLOBs scheduleEntry = new ScheduleEntryWithBLOBs();

        scheduleEntry.setModule(jobDetails.getModuleName());
        scheduleEntry.setUserId(jobDetails.getUserId());
        scheduleEntry.setIdentity(jobDetails.getJobIdentity());

        // Status is "0" only when isEnabled is explicitly false; a null flag is stored as enabled,
        // "1".
        if (cronEntry.getIsEnabled() != null && !cronEntry.getIsEnabled()) {
            scheduleEntry.setStatus("0");
        } else {
            scheduleEntry.setStatus("1");
        }

        // Duration is set to 0 on every build, so both inserts and updates store 0.
        scheduleEntry.setDuration(0L);

        scheduleEntry.setJobClassName(jobDetails.getJobClassName());

        // convert list of contructor's param types to byte array of param
        // types
        ConstructorParamsClassMap constructorParamsClassMap = jobDetails.getConstructorParamsClassMap();
        // Empty maps are skipped, so the column stays null and getCurrentSchedules reads it back
        // as unset rather than as an empty map.
        if (constructorParamsClassMap != null && !constructorParamsClassMap.isEmpty()) {
            scheduleEntry.setJobConstParamClassNames(
                    convertConstructorParamsClassMapToByteArray(constructorParamsClassMap));
        }

        // convert list of contructor's param values to byte array of
        // param values
        ConstructorParamsValueMap constructorParamsValueMap = jobDetails.getConstructorParamsValueMap();
        if (constructorParamsValueMap != null && !constructorParamsValueMap.isEmpty()) {
            scheduleEntry.setJobConstParamValueNames(
                    convertConstructorParamsValueMapToByteArray(constructorParamsValueMap));
        }

        // Each non-empty cron list is stored as a comma-separated string; for example, minutes [0,
        // 15, 30] becomes "0,15,30". The empty check is needed because
        // convertIntArrayToCommaSeperatedString requires a non-empty list.
        List<Integer> years = cronEntry.getYears();
        if (years != null && !years.isEmpty()) {
            scheduleEntry.setYears(convertIntArrayToCommaSeperatedString(years));
        }

        List<Integer> months = cronEntry.getMonths();
        if (months != null && !months.isEmpty()) {
            scheduleEntry.setMonths(convertIntArrayToCommaSeperatedString(months));
        }

        List<Integer> days = cronEntry.getDays();
        if (days != null && !days.isEmpty()) {
            scheduleEntry.setDays(convertIntArrayToCommaSeperatedString(days));
        }

        List<Integer> weekdays = cronEntry.getWeekdays();
        if (weekdays != null && !weekdays.isEmpty()) {
            scheduleEntry.setWeekDays(convertIntArrayToCommaSeperatedString(weekdays));
        }

        List<Integer> hours = cronEntry.getHours();
        if (hours != null && !hours.isEmpty()) {
            scheduleEntry.setHours(convertIntArrayToCommaSeperatedString(hours));
        }

        List<Integer> minutes = cronEntry.getMinutes();
        if (minutes != null && !minutes.isEmpty()) {
            scheduleEntry.setMinutes(convertIntArrayToCommaSeperatedString(minutes));
        }

        return scheduleEntry;
    }

    /**
     * Java-serializes the class map. On IOException it logs and returns null, and the caller then
     * stores a null column.
     */
    public static byte[] convertConstructorParamsClassMapToByteArray(ConstructorParamsClassMap classMap) {
        byte[] byteArray = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out = null;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(classMap);
            // The flush pushes the ObjectOutputStream's buffered bytes into bos; without it,
            // toByteArray could miss the tail of the stream.
            out.flush();
            byteArray = bos.toByteArray();
        } catch (IOException ex) {
            LOGGER.error("Failed to convert contructor Map to byte array. {}", ex);
        } finally {
            try {
                bos.close();
            } catch (IOException ex) {
                LOGGER.error("Failed to close object stream. {}", ex);
            }
        }

        return byteArray;
    }

    /**
     * Uses the same serialization as the class-map method, but an IOException is rethrown as
     * UncheckedIOException instead of yielding null. That exception propagates out of
     * insertSchedule or updateSchedule.
     */
    public static byte[] convertConstructorParamsValueMapToByteArray(ConstructorParamsValueMap classMap) {
        byte[] byteArray = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out = null;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(classMap);
            out.flush();
            byteArray = bos.toByteArray();
        } catch (IOException ex) {
            LOGGER.error("Failed to convert contructor Map to byte array. {}", ex);
            throw new UncheckedIOException("Failed to convert contructor Map to byte array.", ex);
        } finally {
            try {
                bos.close();
            } catch (IOException ex) {
                LOGGER.error("Failed to close object stream. {}", ex);
            }
        }

        return byteArray;
    }

    /**
     * Reads one object written by the two serializers above, and the caller casts it to the
     * expected map type. A null array throws from the ByteArrayInputStream constructor, so callers
     * check it first. An IOException or ClassNotFoundException is logged and yields null.
     */
    public static Object convertByteArrayToObject(byte[] byteArray) {
        Object obj = null;
        ByteArrayInputStream bis = new ByteArrayInputStream(byteArray);
        ObjectInput in = null;
        try {
            in = new ObjectInputStream(bis);
            obj = in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            LOGGER.error("Failed to convert byte array to contructor Map. {}", ex);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                LOGGER.error("Failed to convert byte array to contructor Map. {}", ex);
            }
        }

        return obj;
    }

    /**
     * Appends each number followed by a comma, then cuts at the last comma: [1, 2] gives "1,2,"
     * and then "1,2". The list must be non-empty, because an empty list gives lastIndexOf -1 and
     * substring throws. A null element throws when its toString is called.
     */
    public static String convertIntArrayToCommaSeperatedString(List<Integer> intArray) {

        StringBuffer sb = new StringBuffer();

        for (Integer number : intArray) {
            sb.append(number.toString() + ',');
        }

        String finalStr = sb.toString();
        finalStr = finalStr.substring(0, finalStr.lastIndexOf(","));
        return finalStr;
    }

    /**
     * Splits on commas and parses each piece, so "3,7" gives [3, 7]. Null or empty input gives an
     * empty list. A piece with spaces or other non-digits throws NumberFormatException, and so
     * does the empty piece in "1,,2".
     */
    public static List<Integer> convertCommaSeperatedStringToIntArray(String str) {
        List<Integer> intArry = new ArrayList<>();
        if (str != null && !str.isEmpty()) {
            List<String> asList = Arrays.asList(str.split(","));
            for (String string : asList) {
                intArry.add(Integer.parseInt(string));
            }
        }
        return intArry;
    }
}
