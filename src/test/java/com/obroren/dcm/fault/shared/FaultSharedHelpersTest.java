/*
 * Checks helpers that need no broker, host or context: syslog name-to-code lookups and the
 * combined code, hex formatting of the server engine ID, the fallback for switch display names,
 * and how an application events payload read from JSON is mapped onto EventDetails.
 */
package com.obroren.dcm.fault.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventsPayload;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.obroren.dcm.fault.shared.util.SyslogUtil;

import java.text.ParseException;

import org.junit.Test;

/** Syslog codes, the SNMP engine id, display names and the application-event payload conversion (no host). */
public class FaultSharedHelpersTest {

    @Test
    public void syslogPriorityAndFacilityNamesGiveTheirCodes() throws Exception {
        // Name lookup ignores case, as "err" and "DEBUG" both resolve.
        assertEquals(3, SyslogUtil.getPriority("err"));
        assertEquals(7, SyslogUtil.getPriority("DEBUG"));
        assertEquals(0, SyslogUtil.getFacility("kern"));
        assertEquals(23, SyslogUtil.getFacility("local7"));
        // local0 is 16 and info is 6, so the combined code is 16 * 8 + 6 = 134.
        assertEquals(134, SyslogUtil.computeCode(SyslogUtil.getFacility("LOCAL0"), SyslogUtil.getPriority("info")));
        try {
            // Facility names stop at local7 (23), so local8 must raise ParseException with this
            // exact message.
            SyslogUtil.getFacility("local8");
            fail();
        } catch (ParseException e) {
            assertEquals("unknown facility 'local8'", e.getMessage());
        }
    }

    @Test
    public void engineIdCarriesTheEnterpriseAndTheMacAndDisplayNamesFallBack() throws Exception {
        // With false the bytes come out as plain hex digits; with true they are joined by colons,
        // as the "0a:ff" line shows.
        String engineId = FaultSharedUtil.getHexString(FaultSharedUtil.getDcfmServerEngineId(), false);
        assertTrue(engineId, engineId.startsWith("8000063403"));
        assertEquals("0a:ff", FaultSharedUtil.getHexString(new byte[] { 0x0a, (byte) 0xff }, true));

        SwitchInfo sw = new SwitchInfo();
        sw.setWwn("10:00:00:05:1e:00:00:01");
        // With no name set, the WWN is shown; once a name is set it wins.
        assertEquals("10:00:00:05:1e:00:00:01", FaultSharedUtil.getSwitchDisplayName(sw));
        sw.setName("core1");
        assertEquals("core1", FaultSharedUtil.getSwitchDisplayName(sw));
    }

    @Test
    public void appPayloadBecomesEventDetailsWithTheProductWwnAsSource() throws Exception {
        ApplicationEventsPayload payload = new ObjectMapper().readValue("{\"description\":\"Fan failed\",\"meId\":4,"
                + "\"nodeWwn\":\"n1\",\"productWwn\":\"p1\",\"firstOccurrenceSwitchTime\":99,\"sourceType\":\"FABRIC\"}",
                ApplicationEventsPayload.class);
        EventDetails event = ApplicationEventUtil.convertAppPayloadToEventDetailsPayload(payload);
        assertEquals("Fan failed", event.getDescription());
        assertEquals(4, event.getMeId());
        // The source WWN is taken from productWwn, not from nodeWwn.
        assertEquals("p1", event.getSourceWwn());
        // firstOccurrenceSwitchTime ends up as the product time.
        assertEquals(99L, event.getProductTime());
        assertEquals(SourceType.FABRIC, event.getSourceType());
    }
}
