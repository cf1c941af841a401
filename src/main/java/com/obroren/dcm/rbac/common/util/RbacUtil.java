/*
 * Implements password-policy checks and an Active Directory group lookup for role-based access
 * control, plus helpers tied to a fixed installed package. The counting helpers (upper case, lower
 * case, digits, repeats, sequences) feed isPwdFormatPolicyViolated. getLastNPasswords,
 * getLastOrOldestModifiedDate and daysBetweenDates feed the history and age checks.
 * getLDAPADGroups stands alone: it reads the directory root entry anonymously, then rebinds with
 * the caller's credentials and pages through matching groups. The class has only static constant
 * fields, so instances carry no state between calls, and the reserved-name and exclusive-id
 * helpers branch on getInstalledPackage.
 */
package com.obroren.dcm.rbac.common.util;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.domain.model.rbac.AdGroup;
import com.obroren.dcm.domain.model.rbac.PasswordHistory;
import com.obroren.dcm.http.ssl.CustomSSLSocketFactory;
import com.obroren.dcm.rbac.common.interfaces.RbacException;
import com.obroren.dcm.rbac.shared.domain.PasswordPolicy;
import com.obroren.dcm.rbac.shared.interfaces.RbacConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

public class RbacUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(RbacUtil.class);
    private static final String LDAP_PROTOCOL_STRING = "ldap://";
    private static final String LDAPS_PROTOCOL_STRING = "ldaps://";
    /**
     * JNDI LDAP provider factory shipped with the JDK, set as the initial context factory for both
     * connections.
     */
    private static final String LDAP_CONTEXT_STRING = "com.sun.jndi.ldap.LdapCtxFactory";
    private static final String SEPARATOR = "/";
    private static final String COLON = ":";
    /**
     * Provider property giving the connect timeout in milliseconds; it is set only for the
     * authenticated connection.
     */
    private static final String LDAP_CONNECTION_TIMEOUT_STRING  = "com.sun.jndi.ldap.connect.timeout";

    /**
     * Rejects a name containing any semicolon, equals sign or comma by looking for a first match
     * of the character class; e.g. "ops,admin" finds ',' and returns false while "ops admin"
     * returns true.
     */
    public boolean isValidName(String roleName) {
        boolean isValid = false;

        String pattern = "[;=,]";

        Pattern p = Pattern.compile(pattern);
        roleName.matches(pattern);

        Matcher m = p.matcher(roleName);
        isValid = !m.find();
        return isValid;
    }

    /**
     * Starts from the first entry's update time; only when isToGetLatest is true and there are at
     * least two entries does it scan for a later date, so with false it returns the first entry's
     * date. A null or empty list yields null.
     */
    public Date getLastOrOldestModifiedDate(List<PasswordHistory> passwords, boolean isToGetLatest) {
        Date lastModifiedDate = null;

        if (passwords != null && !passwords.isEmpty()) {
            lastModifiedDate = passwords.get(0).getPasswordUpdatedDatetime();
            if (passwords.size() > 1 && isToGetLatest) {
                for (PasswordHistory pwd : passwords) {
                    Date tempDate = pwd.getPasswordUpdatedDatetime();
                    if (tempDate.after(lastModifiedDate)) {
                        lastModifiedDate = tempDate;
                    }
                }
            }
        }
        return lastModifiedDate;
    }

    /**
     * Keeps the N newest entries in one pass: the first N are taken as they come while tempMin
     * tracks the oldest of them, then any newer entry evicts tempMin. Example with N=2 and dates
     * 1,3,2,5: keeps [1,3], then 2 evicts 1 giving [3,2], then 5 evicts 2 giving [3,5]; the result
     * is not sorted.
     */
    public List<PasswordHistory> getLastNPasswords(List<PasswordHistory> historyPasswords, int N) {
        List<PasswordHistory> lastNPasswords = new ArrayList<>();
        int count = 0;
        PasswordHistory tempMin = null;

        for (PasswordHistory pwdHistory : historyPasswords) {
            if (count < N) {
                lastNPasswords.add(pwdHistory);

                if (tempMin == null) {
                    tempMin = pwdHistory;
                } else if (tempMin.getPasswordUpdatedDatetime().getTime() > pwdHistory.getPasswordUpdatedDatetime().getTime()) {
                    tempMin = pwdHistory;
                }
                count++;
            } else {

                // An entry equal in time to the current oldest is not newer, so it leaves the list
                // unchanged.
                if (tempMin.getPasswordUpdatedDatetime().getTime() < pwdHistory.getPasswordUpdatedDatetime().getTime()) {
                    lastNPasswords.remove(tempMin);
                    lastNPasswords.add(pwdHistory);
                    tempMin = pwdHistory;

                    // The newcomer need not be the oldest kept entry, so the whole list is
                    // rescanned to find the one to evict next.
                    for (PasswordHistory history : lastNPasswords) {
                        if (tempMin.getPasswordUpdatedDatetime().getTime() > history.getPasswordUpdatedDatetime().getTime()) {
                            tempMin = history;
                        }
                    }
                }
            }
        }
        return lastNPasswords;
    }

    /**
     * Counts total occurrences of each character anywhere in the password, not consecutive runs,
     * and returns the highest count; e.g. "abcab" gives 2, "aXaYa" gives 3 and an empty password
     * gives 0.
     */
    public int getMaximumRepeats(String password) {
        Map<Character, Integer> countMap = new HashMap<>();
        int maxCount = 0;

        for (int i = 0; i < password.length(); i++) {
            Character character = password.charAt(i);

            if (countMap != null && !countMap.isEmpty()) {
                if (!countMap.containsKey(character)) {
                    countMap.put(character, 1);
                    if (maxCount == 0) {
                        maxCount = 1;
                    }
                } else {
                    int count = countMap.get(character);
                    count++;

                    if (maxCount < count) {
                        maxCount = count;
                    }
                    countMap.remove(character);
                    countMap.put(character, count);
                }
            } else {
                // Only the first character reaches this branch, because the map is never empty
                // after it.
                countMap.put(character, 1);
                maxCount = 1;
            }
        }

        return maxCount;
    }

    /**
     * Finds the longest run whose code points rise by exactly one per step ("abc", "123") or fall
     * by one ("cba"), rescanning from every index. Runs are measured in steps, so one is added to
     * count characters: "xabcd9" has three steps from 'a' and returns 4. A password without such a
     * pair, a single character or an empty one returns 1.
     */
    public int getMaximumSequenceLength(String password) {
        int ascendingLength = 0;
        int descendingLength = 0;

        for (int i = 0; i < password.length(); i++) {

            int length1 = 0;
            char character = password.charAt(i); // getting the character at index i
            int asciiValue1 = character;

            // Ascending sequence detection loop
            for (int j = i + 1; j < password.length(); j++) {
                int asciiValue2 = password.charAt(j);

                if (asciiValue2 - asciiValue1 == 1) {
                    // j - i is the step count so far; asciiValue1 moves along so each character is
                    // compared with its neighbour, not with the run's start.
                    length1 = j - i;
                    asciiValue1 = asciiValue2;
                } else {
                    break;
                }
            }
            if (ascendingLength < length1) {
                ascendingLength = length1;
            }

            // asciiValue1 was advanced by the ascending loop, so it is reset to the starting
            // character before the descending scan.
            int length2 = 0;
            // Descending sequence detection loop
            asciiValue1 = character;
            for (int j = i + 1; j < password.length(); j++) {
                int asciiValue2 = password.charAt(j);
                if (asciiValue1 - asciiValue2 == 1) {
                    length2 = j - i;
                    asciiValue1 = asciiValue2;
                } else {
                    break;
                }
            }

            if (descendingLength < length2) {
                descendingLength = length2;
            }
        }

        // On a tie both values are equal, so the larger step count plus one is returned either
        // way.
        return (ascendingLength > descendingLength) ? ascendingLength+1: descendingLength+1;
    }

    /**
     * Counts as punctuation every character that is not upper case, lower case or a digit, so
     * spaces, symbols and caseless letters all count; e.g. "Ab1 #" gives 5 - (1+1+1) = 2.
     */
    public int getMinPuntuationCount(String password) {
        int pwdLength = password.length();
        int pwdUpperCharsCount = getUpperCaseCharacters(password);
        int pwdLowerCharsCount = getLowerCaseCharacters(password);
        int pwdDigitsCount = getNumOfDigits(password);

        int punctuationCount = pwdLength - (pwdUpperCharsCount + pwdLowerCharsCount + pwdDigitsCount);

        return punctuationCount;
    }

    /**
     * Character.isUpperCase accepts capitals from any script, such as 'É', not only A-Z.
     */
    public int getUpperCaseCharacters(String password) {
        int upperCharCount = 0;
        for (int i = 0; i < password.length(); i++) {
            char chart = password.charAt(i);
            if (Character.isUpperCase(chart)) {
                upperCharCount++;
            }
        }
        return upperCharCount;
    }

    public int getLowerCaseCharacters(String password) {
        int lowerCharCount = 0;
        for (int i = 0; i < password.length(); i++) {
            char chart = password.charAt(i);
            if (Character.isLowerCase(chart)) {
                lowerCharCount++;
            }
        }
        return lowerCharCount;
    }

    public int getNumOfDigits(String password) {
        int digitsCount = 0;
        for (int i = 0; i < password.length(); i++) {
            char chart = password.charAt(i);
            // Character.isDigit accepts any Unicode decimal digit, not only 0-9.
            if (Character.isDigit(chart)) {
                digitsCount++;
            }
        }
        return digitsCount;
    }

    /**
     * Counts calendar days between two dates in either order by comparing only year and
     * day-of-year in the default time zone, so the time of day is ignored. Example, 1 Jan 2020 to
     * 1 Jan 2021: 365 days reach 31 Dec 2020, still 2020, so another 365 reach 31 Dec 2021; the
     * day-of-year step 1 - 365 = -364 brings the total to 366.
     */
    public long daysBetweenDates(Date firstDate, Date secondDate) {
        int tempDifference = 0;
        int difference = 0;
        Calendar earlier = Calendar.getInstance();
        Calendar later = Calendar.getInstance();

        if (firstDate.compareTo(secondDate) < 0) {
            earlier.setTime(firstDate);
            later.setTime(secondDate);
        } else {
            earlier.setTime(secondDate);
            later.setTime(firstDate);
        }

        // Repeats while the years differ, because a leap day can leave 365-day steps one day short
        // of the later year.
        while (earlier.get(Calendar.YEAR) != later.get(Calendar.YEAR)) {
            tempDifference = 365 * (later.get(Calendar.YEAR) - earlier.get(Calendar.YEAR));
            difference += tempDifference;
            earlier.add(Calendar.DAY_OF_YEAR, tempDifference);
        }

        // This difference is negative when the year loop passed the later date, which pulls the
        // total back.
        if (earlier.get(Calendar.DAY_OF_YEAR) != later.get(Calendar.DAY_OF_YEAR)) {
            tempDifference = later.get(Calendar.DAY_OF_YEAR) - earlier.get(Calendar.DAY_OF_YEAR);
            difference += tempDifference;
            earlier.add(Calendar.DAY_OF_YEAR, tempDifference);
        }

        return difference;
    }

    /**
     * Looks only at the newest historyCount entries and counts exact equals matches between stored
     * previous passwords and latestPwd, so both must be in the same form. For an existing password
     * one match is tolerated and a second means reuse; for a new one any match violates. Example:
     * "p1" stored once fails for a new "p1" but passes when isNewPwd is false.
     */
    public boolean isPwdHistoryPolicyViolated(List<PasswordHistory> historyPwds, int historyCount, String latestPwd, boolean isNewPwd) {

        List<PasswordHistory> lastNPasswords = getLastNPasswords(historyPwds, historyCount);

        int pwdRepeated = 0;

        for (PasswordHistory password : lastNPasswords) {
            if (password.getPreviousPassword().equals(latestPwd)) {
                pwdRepeated++;
            }
        }

        if ((!isNewPwd && pwdRepeated > 1) || (isNewPwd && pwdRepeated > 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Computes every metric first, then reports a violation only when empty passwords are
     * disallowed and at least one limit fails: too short, too few upper, lower, digit or
     * punctuation characters, or too many repeats or too long a sequence. When
     * isEmptyPasswordAllowed is true it returns false for any password.
     */
    public boolean isPwdFormatPolicyViolated(PasswordPolicy pwdPolicy, String password) {

        int pwdLength = password.length();
        int pwdUpperCharsCount = getUpperCaseCharacters(password);
        int pwdLowerCharsCount = getLowerCaseCharacters(password);
        int pwdDigitsCount = getNumOfDigits(password);
        int punctuationCount = pwdLength - (pwdUpperCharsCount + pwdLowerCharsCount + pwdDigitsCount);
        // Repeats and sequences are compared with '>', so a value equal to the maximum passes;
        // with maximum repeats 2, "aab" passes and "aaab" fails.
        int pwdMaxRepeats = getMaximumRepeats(password);
        int pwdMaxSequences = getMaximumSequenceLength(password);

        if (!pwdPolicy.isEmptyPasswordAllowed() && ((pwdLength < pwdPolicy.getMinimumLength())
                || (pwdUpperCharsCount < pwdPolicy.getMinUpperCaseChars())
                || (pwdLowerCharsCount < pwdPolicy.getMinLowerCaseChars())
                || (pwdDigitsCount < pwdPolicy.getMinimumDigits())
                || (punctuationCount < pwdPolicy.getMinPunctuations())
                || (pwdMaxRepeats > pwdPolicy.getMaximumRepeats())
                || (pwdMaxSequences > pwdPolicy.getMaximumSequences()))) {

                return true;
            } else {
                return false;
            }
    }

    /**
     * Measures age in days from the newest history entry to now and reports a violation once it
     * reaches minAge, boundary included; with minAge 90, day 90 is a violation. With null or empty
     * history the age stays 0, so only a minAge of zero or less is violated.
     */
    public boolean isPwdExpPolicyViolated(List<PasswordHistory> passwords, int minAge) {
        Date lastModifiedDate = getLastOrOldestModifiedDate(passwords, true);

        int pwdAge = 0;  
        if(lastModifiedDate != null) {
            pwdAge =  (int)daysBetweenDates(lastModifiedDate, new Date());
        }

        if (pwdAge >= minAge) {
            return true;
        } else {
            return false;
        }
    }

    public List<AdGroup> getLDAPADGroups(String serverAddress, int port, String authType, String userName,
                                         String password, boolean isSecurityEnabled, String grpFilter) throws RbacException {
                                             
        String searchBase = "";
        List<AdGroup> groups = new ArrayList<>();
        Hashtable<String,String> env = new Hashtable<>();
        String serverDNS = "";
        String ldapUrl = "";
        // This formatted address is used only for the first connection; the second uses the DNS
        // host name the server reports.
        String ldpaUrlServerAddress = IPAddressUtil.formatIPforURL(serverAddress);        
        if (isSecurityEnabled) {
            ldapUrl =  LDAPS_PROTOCOL_STRING + ldpaUrlServerAddress +  COLON + port + SEPARATOR;
            env.put(Context.SECURITY_PROTOCOL, "ssl");
            // The JNDI LDAP provider instantiates the class named here as its socket factory for
            // the ldaps connection.
            env.put("java.naming.ldap.factory.socket", CustomSSLSocketFactory.class.getName());
        } else {
           // Non-secure URL
           ldapUrl =  LDAP_PROTOCOL_STRING + ldpaUrlServerAddress +  COLON + port + SEPARATOR;
        }

        env.put(Context.INITIAL_CONTEXT_FACTORY, LDAP_CONTEXT_STRING);
        env.put(Context.PROVIDER_URL, ldapUrl);
        // Anonymous bind to read the root DSE
        env.put(Context.SECURITY_AUTHENTICATION, "none");
        // env is reused for the authenticated bind, so referral following applies to the group
        // search too.
        env.put(Context.REFERRAL, "follow");
        
        try {
           LdapContext context = new InitialLdapContext(env, null);
           String base = "";
           String filter = "(objectclass=*)";
        
           SearchControls controls = new SearchControls();
           // An empty base with OBJECT_SCOPE reads only the root entry, whose defaultNamingContext
           // and dnsHostName drive the second connection.
           controls.setSearchScope(SearchControls.OBJECT_SCOPE);
           
           NamingEnumeration<SearchResult> answer = context.search( base, filter, controls);
           while (answer.hasMoreElements()) {
               SearchResult sr = (SearchResult)answer.next();
               Attributes attrs = sr.getAttributes();
               if (attrs != null) {
                  // attrs.get returns null for an attribute the server lacks, and calling get on
                  // it throws NullPointerException, which the outer catch turns into an
                  // RbacException pointing to troubleshooting.
                  searchBase = (String)attrs.get("defaultNamingContext").get();
                  serverDNS = (String)attrs.get("dnsHostName").get();
               }
           }
         
           context.close();
           
           // Rebuilds the URL from the reported DNS host name; the SSL entries are put again
           // though env already holds them.
           if (isSecurityEnabled) {
              ldapUrl =  LDAPS_PROTOCOL_STRING + serverDNS +  COLON + port + SEPARATOR;
              env.put(Context.SECURITY_PROTOCOL, "ssl");
              env.put("java.naming.ldap.factory.socket", CustomSSLSocketFactory.class.getName());
           } else {
              ldapUrl =  LDAP_PROTOCOL_STRING + serverDNS +  COLON + port + SEPARATOR;
           }
           env.put(Context.PROVIDER_URL, ldapUrl);
           // authType replaces the anonymous "none" set earlier and is passed to JNDI as the
           // authentication mechanism.
           env.put(Context.SECURITY_AUTHENTICATION, authType);
           // Connection timeout is 10 seconds
           env.put(RbacUtil.LDAP_CONNECTION_TIMEOUT_STRING, "10000");
           // Specify the username /password
           env.put(Context.SECURITY_PRINCIPAL, userName);
           env.put(Context.SECURITY_CREDENTIALS, password);
           
           // Builds one CN clause per non-blank comma-separated pattern: a pattern containing '*'
           // is used as given, any other becomes a substring match. Example: "user,opera*," yields
           // (CN=*user*)(CN=opera*), and the trailing empty entry is skipped.
           String[] filterArray = grpFilter.split(",");
           StringBuilder filterBuilder = new StringBuilder();
           
           for (int j = 0; j < filterArray.length; j++) {
              if (filterArray[j] != null && ! filterArray[j].trim().isEmpty()) {
                 // Escaping leaves '*' untouched, so the wildcard check below still sees the
                 // caller's wildcards.
                 String filterValue = escapeLdapFilterValue(filterArray[j]);
                 if (filterArray[j].contains("*")) {
                    filterBuilder.append("(CN=").append(filterValue).append(")");
                 } else {
                    filterBuilder.append("(CN=*").append(filterValue).append("*)");
                 }
              }
           }
           
           // The InitialLdapContext constructor with null as control requests connects ldap using LDAPv3.
           // When the control is null, the constructor requests that the connection use a default control.
           // Using LDAPv3 is tied to the use of controls, so it linked together
           // LDAPv3 is by default and it allows the use of controls
           // LDAPv2 :  javax.naming.Context.LDAP_VERSION to 2 
           LdapContext newContext = new InitialLdapContext(env, null);
           
           // Requires objectCategory=group and any one CN clause, e.g.
           // (&(objectCategory=group)(|(CN=*user*)(CN=opera*))).
           String searchFilter = "(&(objectCategory=group)(|" + filterBuilder.toString() + "))";
           
           SearchControls searchCtls = new SearchControls();
           
           searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
       
           // Only name and mail are requested, matching the two fields copied into each AdGroup.
           String[] returnedAtts = {"name", "mail"};
           searchCtls.setReturningAttributes(returnedAtts);

           /* Constant defines the number of the returned entries per page. */
           try {
               // Pages hold up to 1000 entries; the first request is non-critical, so a server
               // without paging support can still answer.
               int pageSize = 1000;
               byte[] cookie = null;
               
               /* Controls the result size of the Context.search(Ex: at a time)  */
               newContext.setRequestControls(new Control[] { new PagedResultsControl(pageSize, false) });
               
               do {
    
                   // Each pass repeats the same search; the request controls set at the end of the
                   // previous pass carry the cookie that selects the next page.
                   NamingEnumeration<SearchResult> results = newContext.search(searchBase, searchFilter, searchCtls);
               
                   while (results != null && results.hasMoreElements()) {
                       SearchResult sr = (SearchResult)results.next();
                       AdGroup adGroup = new AdGroup();
                       Attributes attr = sr.getAttributes();
                       Attribute name = attr.get("name");
                       Attribute email = attr.get("mail");
                       

                       if (name != null) {
                           // Attribute.toString renders as "name: value", so the second
                           // colon-separated piece is taken and trimmed.
                           adGroup.setName(name.toString().split(COLON)[1].trim());
                       }
                       if (email != null) {
                           adGroup.setEmail(email.toString().split(COLON)[1].trim());
                       }
                       // Each group records the address the caller passed, not the DNS name used
                       // for the search.
                       adGroup.setSourceServerNetworkAddress(serverAddress);

                       groups.add(adGroup);                
                   }
                   
               // The paging cookie comes back in the response controls of the last search; the
               // loop ends when no cookie is returned.
               Control[] responseControls = newContext.getResponseControls();
                   
               if (responseControls != null) {
                   
                   for(int i = 0; i < responseControls.length; i++) { 
                       if (responseControls[i] instanceof PagedResultsResponseControl) {
                           PagedResultsResponseControl prrc = (PagedResultsResponseControl)responseControls[i]; 
                           cookie = prrc.getCookie();
                       }
                   }
               }
                     
               // Later pages are requested with the cookie and marked critical.
               newContext.setRequestControls(new Control[] { new PagedResultsControl(pageSize, cookie, true) } );
               
               } while (cookie != null);
               
           } catch (IOException ioEx) {

              // IOException here comes from building a PagedResultsControl.
              LOGGER.error("Error Fetching AD Groups ", ioEx);
              throw new RbacException("Failed to load the Active Directory Groups.");
            } finally {
               // newContext is closed on every exit from the paging block, failures included.
               if (newContext != null) {
                  newContext.close();
               }
           }
       } catch (NullPointerException npe)
         
       {
           LOGGER.error("Error Fetching AD Groups because of attributes ", npe);
           throw new RbacException("Unable to fetch AD groups. Refer the User Manual Troubleshooting Section for more information.");
       } catch (NamingException e) {
           // NamingException covers connection, bind and search failures on either context.
           LOGGER.error("Error Fetching AD Groups ", e);
           throw new RbacException("Failed to load the Active Directory Groups. Make sure the LDAP server is up and running.");
       } 

       return groups;
    }
 
    
    /*
     * Escapes LDAP filter special characters (RFC 4515) in a group name pattern,
     * keeping '*' as the wildcard.
     */
    private static String escapeLdapFilterValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                // Each character is handled on its own, so "a(b)" becomes "a\28b\29" and a lone
                // backslash becomes "\5c".
                case '\\': sb.append("\\5c"); break;
                case '(': sb.append("\\28"); break;
                case ')': sb.append("\\29"); break;
                case '\0': sb.append("\\00"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /*
     * This method returns the package type installed in the server.
     */    
    public List<Short> getInstalledPackageType() {
        
        // A new mutable list is built on each call, so callers may change it freely.
        List<Short> installedPackageType = new ArrayList<>();
        
        // Hardcoded to SAN
        installedPackageType.add((short)0);        
        return installedPackageType;
    }   
 
    /*
     * This method returns the package type name installed in the server.
     */    
    public String getInstalledPackage() {
        
        String packageName = "";
        // Always "SAN", so the SAN branches in the helpers below are the ones that run.
        packageName = "SAN";
        
        return packageName;
    }  
    
    /*
     * Helper method for getting the Exclusive AorIds. This method also return the 
     * SAN Exclusive AorIds if its IP & vice versa.
     * @return List<Integer> exclusive aorIds
     */ 
    public List<Integer> getExclusiveAorIds() {
        // With the fixed "SAN" package the result is Arrays.asList over IP_AOR_LIST[1], a
        // fixed-size list that rejects add and remove; this empty ArrayList is returned only for a
        // package that is neither SAN nor IP.
        List<Integer> aorIds = new ArrayList<Integer>();
        String installedPackage = getInstalledPackage();
        if ("SAN".equalsIgnoreCase(installedPackage)) {
            aorIds = Arrays.asList(RbacConstants.IP_AOR_LIST[1]);
        } else if ("IP".equalsIgnoreCase(installedPackage)) {
            aorIds = Arrays.asList(RbacConstants.SAN_AOR_LIST[1]);
        }        
        return aorIds;
    } 
    
    /**
     * Checks the name case-insensitively against the other package's role names, IP_ROLE_NAME_LIST
     * when SAN is installed; a null name matches nothing and returns false.
     */
    public boolean isReservedRoleName(String name) {
        boolean isReservedRole = false;
        List<String> reservedNameList = new ArrayList<String>();
        if ("SAN".equalsIgnoreCase(getInstalledPackage())) {
            reservedNameList = RbacConstants.IP_ROLE_NAME_LIST;
        } else if ("IP".equalsIgnoreCase(getInstalledPackage())) {
            reservedNameList = RbacConstants.SAN_ROLE_NAME_LIST;
        }
        for (String reservedName: reservedNameList) {
            if (reservedName.equalsIgnoreCase(name)) {
                isReservedRole = true;
                break;
            }
        }
        return isReservedRole;
    }
    
    /**
     * With SAN installed the reserved name is "All IP Products", compared ignoring case, so "all
     * ip products" is reserved too.
     */
    public boolean isReservedAorName(String name) {
        boolean isReservedAor = false;
        String reservedAorName = "";
        if ("SAN".equalsIgnoreCase(getInstalledPackage())) {
            reservedAorName = "All IP Products";
        } else if ("IP".equalsIgnoreCase(getInstalledPackage())) {
            reservedAorName = "All Fabrics";
        }
        if (reservedAorName.equalsIgnoreCase(name)) {
            isReservedAor = true;
        }
        return isReservedAor;
    }
    
    /**
     * Runs one plain-LDAP group lookup with fixed arguments, including the pattern list
     * "user,opera*,", and prints each group's name and source address.
     */
    public static void main(String args[]) throws Exception {
      RbacUtil r = new RbacUtil();
      List<AdGroup> groups = r.getLDAPADGroups("203.0.113.10", 389, "DIGEST-MD5", "ldapuser", "<password>",false , "user,opera*,");
      System.out.println("List " + groups);
      for (AdGroup ag : groups) {
         System.out.println(" Group Name " + ag.getName() + "  Type " + ag.getSourceServerNetworkAddress());
      }
      
    }    
}
