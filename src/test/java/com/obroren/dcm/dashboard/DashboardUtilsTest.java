/*
 * Checks DashboardUtils: relative time scopes turned into ranges that end at the current time,
 * custom multi-range scopes, conversion of objects to and from PostgreSQL jsonb PGobjects, and
 * creation of a directory others can write to. Relative ranges are checked by their length in
 * milliseconds, because their end is the moment of the call.
 */
package com.obroren.dcm.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.TimeScopeTypeEnum;
import com.obroren.dcm.dashboard.shared.util.DashboardUtils;
import com.obroren.dcm.exception.JsonException;
import com.obroren.swagger.model.template.TemplatePreference;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.postgresql.util.PGobject;

/**
 * Time scopes resolved to date ranges, and objects to and from the JSONB column form.
 */
public class DashboardUtilsTest {

    @Test
    public void relativeScopesEndNowAndReachBackByTheirLength() {
        long before = System.currentTimeMillis();
        TimeScopeDateRange hour = DashboardUtils.getTimeScopeDateRange(new TimeScope().timeScopeType(0).timeScopeId(TimeScopeTypeEnum.ONEHOUR)).get(0);
        // The end must fall between the clock readings taken before and after the call, and the
        // hour range must be exactly 3600000 ms long.
        assertTrue(hour.getEndDate() >= before && hour.getEndDate() <= System.currentTimeMillis());
        assertEquals(3600000L, hour.getEndDate() - hour.getStartDate());
        TimeScopeDateRange sixWeeks = DashboardUtils.resolveRelativeTime(new TimeScope().timeScopeId(TimeScopeTypeEnum.SIXWEEKS));
        // Six weeks is 42 days of 86400000 ms each.
        assertEquals(42L * 86400000L, sixWeeks.getEndDate() - sixWeeks.getStartDate());
        // a scope without its own case is the last 30 minutes
        TimeScopeDateRange thirty = DashboardUtils.resolveRelativeTime(new TimeScope().timeScopeId(TimeScopeTypeEnum.THIRTYMINUTES));
        assertEquals(1800000L, thirty.getEndDate() - thirty.getStartDate());
    }

    @Test
    public void customRangesKeepTheirClockTimesOnTodayAndAStartAfterTheEndMovesBackADay() {
        long now = System.currentTimeMillis();
        TimeScope multiple = new TimeScope().timeScopeType(2);
        // The first range runs from 2 h ago to 1 h ago; the second starts 1 min ago but ends 2 h
        // ago.
        multiple.setMultipleTimeRange(Arrays.asList(new TimeScopeDateRange().startDate(now - 7200000L).endDate(now - 3600000L),
                new TimeScopeDateRange().startDate(now - 60000L).endDate(now - 7200000L)));
        List<TimeScopeDateRange> ranges = DashboardUtils.getTimeScopeDateRange(multiple);
        assertEquals(2, ranges.size());
        assertTrue(ranges.get(0).getStartDate() < ranges.get(0).getEndDate());
        // the second range starts after it ends: its start goes back one day
        long span = ranges.get(1).getEndDate() - ranges.get(1).getStartDate();
        // Moving the start back one day gives 24 h minus 1 h 59 min, about 22 h 1 min, which lies
        // within the bounds of 20 h and 24 h.
        assertTrue(span > 20 * 3600000L && span < 24 * 3600000L);
        try {
            // Type 7 matches no known scope type, and the call is expected to throw a
            // NullPointerException.
            DashboardUtils.getTimeScopeDateRange(new TimeScope().timeScopeType(7));
            fail("an unknown time scope type has no range");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void objectsGoToJsonbAndBackAndUnreadableJsonbIsAJsonException() throws Exception {
        PGobject tags = DashboardUtils.convertToJSONB(Arrays.asList("daily", "fabric"));
        assertEquals("jsonb", tags.getType());
        List<String> back = DashboardUtils.convertFromJSONB(tags, new TypeReference<List<String>>() { });
        assertEquals(Arrays.asList("daily", "fabric"), back);

        PGobject stored = new PGobject();
        stored.setType("jsonb");
        // addedLater is not a field of TemplatePreference, yet reading succeeds, so unknown fields
        // are skipped.
        stored.setValue("{\"timeScope\":{\"timeScopeType\":0,\"timeScopeId\":\"ONEDAY\"},\"addedLater\":1}");
        TemplatePreference preference = DashboardUtils.convertFromJSONB(stored, new TypeReference<TemplatePreference>() { });
        assertEquals(TimeScopeTypeEnum.ONEDAY, preference.getTimeScope().getTimeScopeId());

        // Malformed JSON is reported as the project's JsonException rather than a Jackson
        // exception.
        stored.setValue("{not json");
        try {
            DashboardUtils.convertFromJSONB(stored, new TypeReference<TemplatePreference>() { });
            fail("unreadable JSONB");
        } catch (JsonException expected) {
        }
    }

    @Test
    public void aNewWritableDirectoryIsWritableByAll() throws Exception {
        File directory = new File(Files.createTempDirectory("dashboard").toFile(), "reports");
        DashboardUtils.createWritableDirectory(directory.getPath());
        // Reading POSIX permissions needs a POSIX file system; on other file systems this call
        // throws UnsupportedOperationException.
        assertTrue(Files.getPosixFilePermissions(directory.toPath()).contains(PosixFilePermission.OTHERS_WRITE));
    }
}
