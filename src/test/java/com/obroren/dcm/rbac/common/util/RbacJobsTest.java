/*
 * Checks the RBAC utility's password rules against a fixed policy and a dated history, and its AD
 * group lookup against an in-memory LDAP directory that the second test builds, starts and shuts
 * down itself. History entries are dated relative to the current clock, so the age checks hold
 * whenever the test runs. The directory's root entry names the naming context, and its groups
 * carry objectCategory group while the one person entry does not.
 */
package com.obroren.dcm.rbac.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.domain.model.rbac.AdGroup;
import com.obroren.dcm.domain.model.rbac.PasswordHistory;
import com.obroren.dcm.rbac.common.interfaces.RbacException;
import com.obroren.dcm.rbac.shared.domain.PasswordPolicy;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Entry;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * RBAC library (com.obroren.dcm.rbac): the password rules, and the AD groups fetched over LDAP (host: UnboundID's in-memory
 * directory in the manner of Active Directory: root DSE with defaultNamingContext and dnsHostName, groups with
 * objectCategory=group).
 */
public class RbacJobsTest {

    private final RbacUtil rbac = new RbacUtil();

    /**
     * Makes a history entry whose update time lies the given number of days before now.
     */
    private static PasswordHistory history(String password, int daysAgo) {
        PasswordHistory h = new PasswordHistory();
        h.setPreviousPassword(password);
        h.setPasswordUpdatedDatetime(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
        return h;
    }

    @Test
    public void passwordFormatHistoryAndAgeRules() {
        PasswordPolicy policy = new PasswordPolicy();
        policy.setMinimumLength(8);
        policy.setMinUpperCaseChars(1);
        policy.setMinLowerCaseChars(1);
        policy.setMinimumDigits(1);
        policy.setMinPunctuations(1);
        policy.setMaximumRepeats(2);
        policy.setMaximumSequences(3);
        // Gr8t!pwd has 8 characters: one upper case letter, five lower case, one digit and one
        // punctuation mark, no letter more than twice and no run longer than three, so it passes.
        assertFalse(rbac.isPwdFormatPolicyViolated(policy, "Gr8t!pwd"));
        assertTrue(rbac.isPwdFormatPolicyViolated(policy, "Gr8t!"));        // too short
        assertTrue(rbac.isPwdFormatPolicyViolated(policy, "great!pwd8"));   // no upper case
        assertTrue(rbac.isPwdFormatPolicyViolated(policy, "Gr8t!abcd"));    // sequence of 4
        assertTrue(rbac.isPwdFormatPolicyViolated(policy, "Gr8t!pwdpp"));   // 'p' more than twice

        // Listed oldest first: 30, 20 and 10 days old.
        List<PasswordHistory> passwords = new ArrayList<>(Arrays.asList(history("old1", 30), history("old2", 20), history("old3", 10)));
        // With a depth of 2 the last two passwords are old2 and old3, so reusing old3 is a
        // violation.
        assertTrue(rbac.isPwdHistoryPolicyViolated(passwords, 2, "old3", true));
        assertFalse(rbac.isPwdHistoryPolicyViolated(passwords, 2, "old1", true)); // outside the last 2
        // The age is taken from the newest change, 10 days ago: a 10-day limit is reached and an
        // 11-day one is not; measuring from the oldest, 30 days, would make the 11-day check fail
        // too.
        assertTrue(rbac.isPwdExpPolicyViolated(passwords, 10));
        assertFalse(rbac.isPwdExpPolicyViolated(passwords, 11));
    }

    @Test
    public void adGroupsAreFetchedFromTheDirectoryByNameFilter() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        // With no schema the directory skips schema checking, so AD attributes such as
        // objectCategory are accepted.
        config.setSchema(null);
        // Port 0 lets the listener take a free loopback port, read back later with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
        config.addAdditionalBindCredentials("cn=reader,dc=example,dc=com", "readerpw");
        Entry rootDse = new Entry("");
        rootDse.addAttribute("objectClass", "top");
        rootDse.addAttribute("defaultNamingContext", "dc=example,dc=com");
        rootDse.addAttribute("dnsHostName", "localhost");
        config.setRootDSEEntry(rootDse);
        InMemoryDirectoryServer ldap = new InMemoryDirectoryServer(config);
        ldap.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
        ldap.add("dn: cn=SAN Operators,dc=example,dc=com", "objectClass: group", "objectCategory: group", "cn: SAN Operators",
                "name: SAN Operators", "mail: san-ops@example.com");
        ldap.add("dn: cn=Storage Admins,dc=example,dc=com", "objectClass: group", "objectCategory: group", "cn: Storage Admins",
                "name: Storage Admins");
        // A person whose name also contains Operators; it lacks the group category, so it must
        // stay out of the results.
        ldap.add("dn: cn=Operators Person,dc=example,dc=com", "objectClass: person", "objectCategory: person", "cn: Operators Person",
                "name: Operators Person");
        ldap.startListening();
        try {
            List<AdGroup> groups = rbac.getLDAPADGroups("127.0.0.1", ldap.getListenPort(), "simple", "cn=reader,dc=example,dc=com",
                    "readerpw", false, "operator,");
            // Only SAN Operators is expected for this filter: Storage Admins lacks the word, and
            // the person entry is no group.
            assertEquals(1, groups.size());
            assertEquals("SAN Operators", groups.get(0).getName());
            assertEquals("san-ops@example.com", groups.get(0).getEmail());
            // Each group records the host it was fetched from, exactly as passed in.
            assertEquals("127.0.0.1", groups.get(0).getSourceServerNetworkAddress());
            // Both group names start with S, so the wildcard returns two.
            assertEquals(2, rbac.getLDAPADGroups("127.0.0.1", ldap.getListenPort(), "simple", "cn=reader,dc=example,dc=com",
                    "readerpw", false, "s*").size());
            try {
                rbac.getLDAPADGroups("127.0.0.1", ldap.getListenPort(), "simple", "cn=reader,dc=example,dc=com", "wrong", false, "s*");
                throw new AssertionError("a wrong password must fail");
            } catch (RbacException expected) {
                // the bind is refused
            }
        } finally {
            // In finally so the listener is released even when an assertion fails; true also
            // closes open client connections.
            ldap.shutDown(true);
        }
    }
}
