/*
 * Checks the MAPS helpers in MapsCommonUtil and the MAPS domain types without any running
 * services. It covers action bitmasks converted to and from CLI text, firmware version and system
 * group checks, case-insensitive equality of rules and policies, the policy container, JSON export
 * as a stream resource, and lookup of response codes by their code. Each test builds its own
 * objects, so tests share no state and may run in any order. Rules come from the rule helper, so
 * only the name and group vary between them.
 */
package com.obroren.dcm.maps.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.springframework.core.io.InputStreamResource;

import com.obroren.dcm.domain.model.maps.MapsPolicy;
import com.obroren.dcm.maps.shared.domain.MapsPolicyContainer;
import com.obroren.dcm.maps.shared.domain.MapsPolicyDto;
import com.obroren.dcm.maps.shared.domain.MapsRule;
import com.obroren.dcm.maps.shared.util.MapsCommonUtil;
import com.obroren.dcm.maps.shared.util.MapsResponseCodes;
import com.obroren.dcm.maps.shared.util.MapsResponseCodes.ResponseCodes;

/** The MAPS jobs: rule actions, firmware and feature checks, the policy/rule model, policy export. */
public class MapsSharedJobsTest {

    @Test
    public void convertsRuleActionsBetweenBitmaskAndCliText() {
        // Three action bits are OR-ed together. The SW_DOWN bit renders as SW_CRITICAL in the CLI
        // text, and passing true as the second argument switches the separator from comma to
        // space.
        int mask = RuleAction.RASLOG.getValue() | RuleAction.EMAIL.getValue() | RuleAction.SW_DOWN.getValue();
        assertEquals("raslog,email,SW_CRITICAL", MapsCommonUtil.convertActions(mask));
        assertEquals("raslog email SW_CRITICAL", MapsCommonUtil.convertActions(mask, true));
        assertEquals("NONE", MapsCommonUtil.convertActions(0));
        // Parsing is the inverse and ignores case, so the lower-case and mixed-case spellings give
        // the same mask. NONE parses to 0, just as 0 renders as NONE.
        assertEquals(Integer.valueOf(mask), MapsCommonUtil.parseActions("raslog,email,SW_CRITICAL"));
        assertEquals(Integer.valueOf(mask), MapsCommonUtil.parseActions("RASLOG EMAIL sw_critical"));
        assertEquals(Integer.valueOf(0), MapsCommonUtil.parseActions("NONE"));
        // The generated list ends with a comma, which replaceAll strips before the comparison.
        assertEquals("raslog,snmp,fence,email,NONE", MapsCommonUtil.createActionsForRoR(ViolationsCategory.EXTN_HEALTH).replaceAll(",$", ""));
    }

    @Test
    public void checksFirmwareAndGroupSupport() {
        // The version v7.4.1 passes both isDagobahFirmware and isCoruscantFirmware, so these
        // checks overlap rather than split versions into separate ranges.
        assertTrue(MapsCommonUtil.isDagobahFirmware("v7.4.1"));
        assertTrue(MapsCommonUtil.isCoruscantFirmware("v7.4.1"));
        assertFalse(MapsCommonUtil.isTatooineAndAbove("v7.4.1"));
        assertTrue(MapsCommonUtil.isFpiNeedToBeEnabled("v7.4.1"));
        assertFalse(MapsCommonUtil.isFpiNeedToBeEnabled("v8.2.0"));
        assertTrue(MapsCommonUtil.isHothFirmware("v8.2.0"));
        assertFalse(MapsCommonUtil.isHothFirmware("v8.1.0"));
        assertTrue(MapsCommonUtil.isFirmware("v8.2.1"));
        assertFalse(MapsCommonUtil.isFirmware("v8.1.0"));
        // A string that is not a version gives false rather than an exception.
        assertFalse(MapsCommonUtil.isDagobahFirmware("not a version"));
        assertTrue(MapsCommonUtil.isPreDagobahRelease("v7.2.1"));

        // A user-defined group name passes the Dagobah support check. ALL_2K_QSFP passes only the
        // patch-level check.
        assertTrue(MapsCommonUtil.isSystemGroupDagobahSupported(rule("r1", "ALL_D_PORTS")));
        assertTrue(MapsCommonUtil.isSystemGroupDagobahSupported(rule("r1", "my_own_group")));
        assertFalse(MapsCommonUtil.isSystemGroupDagobahSupported(rule("r1", "ALL_2K_QSFP")));
        assertTrue(MapsCommonUtil.isSystemGroupDagobahPatchSupported(rule("r1", "ALL_2K_QSFP")));
    }

    @Test
    public void policiesAndRulesCompareAndTheContainerHoldsTheActivePolicy() {
        MapsRule a = rule("Rule1", "ALL_PORTS");
        MapsRule b = rule("RULE1", "all_ports");
        // Rule equality ignores the case of the rule and group names but not the actions: giving b
        // the SNMP action bits makes it differ from a.
        assertEquals(a, b);
        b.setActions(RuleAction.SNMP.getValue());
        assertNotEquals(a, b);

        MapsPolicy row = new MapsPolicy();
        row.setName("dflt_base_policy");
        row.setVirtualSwitchId(3);
        row.setIsActive(1);
        row.setIsDefault(1);
        MapsPolicyDto fromRow = new MapsPolicyDto(row);
        Map<String, MapsRule> rules = new LinkedHashMap<String, MapsRule>();
        rules.put("Rule1", a);
        fromRow.setRuleMap(rules);

        // The copy constructor yields a policy equal to its source, and renaming it in upper case
        // keeps it equal. A different rule map, or a null map with the active flag cleared, makes
        // it differ.
        MapsPolicyDto copy = new MapsPolicyDto(fromRow);
        copy.setName("DFLT_BASE_POLICY");
        assertEquals(fromRow, copy);
        copy.setRuleMap(Collections.singletonMap("Rule1", b));
        assertNotEquals(fromRow, copy);
        copy.setRuleMap(null);
        copy.setIsActive(0);
        assertNotEquals(fromRow, copy);

        MapsPolicyContainer container = new MapsPolicyContainer();
        container.setSwitchId(3);
        container.setPolicyList(Arrays.asList(fromRow, copy));
        container.setActivePolicy(fromRow);
        // The container keeps the very instance passed to setActivePolicy. Its toString reports
        // that policy's name and the size of the policy list, which is 2 here.
        assertSame(fromRow, container.getActivePolicy());
        assertTrue(container.toString().contains("ActivePolicy=dflt_base_policy"));
        assertTrue(container.toString().contains("PolicyCount=2"));
    }

    @Test
    public void equalRulesShareAHash() {
        // Two equal rules must hash alike to collapse into one HashSet element, so hashCode has to
        // fold case the same way equals does.
        assertEquals(1, new HashSet<MapsRule>(Arrays.asList(rule("Rule1", "ALL_PORTS"), rule("RULE1", "all_ports"))).size());
    }

    @Test
    public void aRuleWithUnsetFieldsComparesUnequal() {
        // Setting only the name and group leaves operand, value, time base and actions unset. That
        // is enough for this rule to differ from one built by the rule helper.
        MapsRule unset = new MapsRule();
        unset.setRuleName("Rule1");
        unset.setGroupName("ALL_PORTS");
        assertNotEquals(unset, rule("Rule1", "ALL_PORTS"));
    }

    @Test
    public void exportsAPolicyAsAFile() throws Exception {
        InputStreamResource resource = MapsCommonUtil.getFileForExport("{\"policyName\":\"p1\"}");
        // The delimiter \A makes Scanner return the whole stream as one token. The
        // try-with-resources closes the stream before the finally block deletes
        // /policyDetails.json, and the delete runs even if the assertion fails.
        try (InputStream in = resource.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            assertEquals("{\"policyName\":\"p1\"}", scanner.useDelimiter("\\A").next());
        } finally {
            new File("/policyDetails.json").delete();
        }
    }

    @Test
    public void aFailedCustomGroupSaveIsFoundByItsOwnCode() {
        ResponseCodes saveFailed = ResponseCodes.SAVE_CUSTOM_GROUP_DETAILS_FAILED;
        // Looking the numeric code up through getResponse(int) returns the same response as the
        // constant's own getResponse().
        assertEquals(saveFailed.getResponse(), saveFailed.getResponse(saveFailed.getResponseCode()));
        ResponseCodes fetchFailed = ResponseCodes.FETCH_POLICY_DETAILS_FAILED;
        // The response is a map, and its RESPONSE_ID entry holds the message key.
        assertEquals("maps.policy.details.failed",
                fetchFailed.getResponse(fetchFailed.getResponseCode()).get(MapsResponseCodes.RESPONSE_ID));
    }

    /**
     * Every rule built here gets the GREATERTHAN operand, value 10, time base 1 and the RASLOG
     * action, so rules differ only in name and group unless a test changes them.
     */
    private static MapsRule rule(String name, String group) {
        MapsRule rule = new MapsRule();
        rule.setRuleName(name);
        rule.setGroupName(group);
        rule.setOperand(Operand.GREATERTHAN.ordinal());
        rule.setOpValue("10");
        rule.setTimeBase(1);
        rule.setActions(RuleAction.RASLOG.getValue());
        return rule;
    }
}
