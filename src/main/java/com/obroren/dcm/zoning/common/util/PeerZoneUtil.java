/*
 * Recognises peer zones and target-driven zones by a zone's first member, which serves as a
 * property member: a string of eight colon-separated hex octets whose fixed layout encodes the
 * zone kind and the member counts. Three regular expressions built from the shared octet constants
 * classify that string, and the Property enum's ordinals give each octet's position after the
 * string is split on colons. The public checks read the first member through
 * getPotentialPropertyMemberValue and test it against one pattern, and the count helpers parse the
 * GG and HH octets as hex. The private validators also check aliases and member types.
 */
package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Peer zoning utility
 *
 */
public class PeerZoneUtil {

    /**
     * Zero octet used in the fixed positions of all three patterns and as the default of most
     * Property octets.
     */
    public static String WWN_OCTET_ZERO = "00";
    /**
     * Separator used both to build the patterns and to split a property member, so index i of the
     * split array holds octet i.
     */
    public static String COLLON = ":";
    /**
     * The patterns and the input are both upper-cased before matching, which makes this class
     * [A-F0-9], so an octet such as "0a" matches.
     */
    public static final String RESERVERVED_PEER_ZONE_WWN_OCTET = "([A-f0-9]{2})";
    // PEER ZONE GENERATION RULE
    private static final String RESERVED_PEER_ZONE_NAME = "^" + WWN_OCTET_ZERO + COLLON + "(0[1-2])" + COLLON + WWN_OCTET_ZERO + COLLON + WWN_OCTET_ZERO
            + COLLON + WWN_OCTET_ZERO + COLLON + "0[1-3]" + COLLON + RESERVERVED_PEER_ZONE_WWN_OCTET + COLLON
            + RESERVERVED_PEER_ZONE_WWN_OCTET;

    // IMPLICIT PEER ZONE GENERATION RULE
    private static final String PEER_ZONE_NAME = "^" + WWN_OCTET_ZERO + COLLON + "(0[2])" + COLLON + WWN_OCTET_ZERO + COLLON + WWN_OCTET_ZERO
            + COLLON + WWN_OCTET_ZERO + COLLON + "0[1-3]" + COLLON + RESERVERVED_PEER_ZONE_WWN_OCTET + COLLON
            + RESERVERVED_PEER_ZONE_WWN_OCTET;
    // TARGET DRIVEN ZONING GENERATION RULE

    private static final String TARGET_DRIVEN_ZONE_NAME = "^" + WWN_OCTET_ZERO + COLLON + "(0[1])" + COLLON + WWN_OCTET_ZERO + COLLON + WWN_OCTET_ZERO
            + COLLON + WWN_OCTET_ZERO + COLLON + "0[1-3]" + COLLON + RESERVERVED_PEER_ZONE_WWN_OCTET + COLLON
            + RESERVERVED_PEER_ZONE_WWN_OCTET;

    /**
     * Values are the second octet (BB) of a property member: "02" for a peer zone and "01" for a
     * target-driven zone, the same values the peer and target-driven patterns require; toString
     * returns that octet.
     */
    public enum Peer_Zone_Type {

        PEER_ZONE("02"), TARGET_DRIVEN_ZONE("01");

        private String peerZoneType = "";

        private Peer_Zone_Type(String peerZoneType) {
            this.peerZoneType = peerZoneType;
        }

        public String getValue() {
            return peerZoneType;
        }
        
        @Override
        public String toString(){
            return peerZoneType;
        }

    }

    /**
     * Values are candidates for the sixth octet (FF, split index 5), which the patterns limit to
     * 01-03; the validators treat "03" as all-WWN membership and any other value as mixed members
     * that are checked one by one.
     */
    public enum Peer_Zone_Member_Type {

        DPI("02"), WWN("03");

        private String peerZoneMemberType;

        private Peer_Zone_Member_Type(String peer_Zone_Member_Type) {
            this.peerZoneMemberType = peer_Zone_Member_Type;
        }

        public String getValue() {
            return this.peerZoneMemberType;
        }
        
        public String toString(){
            return this.peerZoneMemberType;
        }
    }
    
    public enum PEER_ZONE_MEMBER_CATEGORY {
        PROPERTY,PRINCIPAL,PEER
    }

    /**
     * Ordinal i names octet i of a property member, from AA=0 to HH=7, and the validators and
     * count helpers index the split array with ordinal(), so reordering or inserting constants
     * changes which octet is read. Values are default octet contents; BB, for example, defaults to
     * the peer zone type "02".
     */
    public enum Property {

        PROPERTY_MEMBER_OCTET_AA(PeerZoneUtil.WWN_OCTET_ZERO), // Peer ZOne
                                                               // Rule
        PROPERTY_MEMBER_OCTET_BB(Peer_Zone_Type.PEER_ZONE.getValue()), // The
                                                                       // Type
                                                                       // of
                                                                       // Property
        PROPERTY_MEMBER_OCTET_CC(PeerZoneUtil.WWN_OCTET_ZERO), PROPERTY_MEMBER_OCTET_DD(PeerZoneUtil.WWN_OCTET_ZERO), PROPERTY_MEMBER_OCTET_EE(
                PeerZoneUtil.WWN_OCTET_ZERO), PROPERTY_MEMBER_OCTET_FF(PeerZoneUtil.WWN_OCTET_ZERO), PROPERTY_MEMBER_OCTET_GG(
                PeerZoneUtil.WWN_OCTET_ZERO), PROPERTY_MEMBER_OCTET_HH(PeerZoneUtil.WWN_OCTET_ZERO);

        private Property(String property) {
            this.property = property;
        }

        private String property;

        public String getValue() {
            return property;
        }
        
        public String toString(){
            return property;
        }

    }

    /**
     * Validate Peer Zone
     * 
     * @param zoneEx
     * @return true if the first member is a peer zone property member
     */
    public static boolean isValidPeerZone(final ZoneEx zoneEx) {
        String propertyMember = "" ;
        // Only the first member is examined; a zone with no members yields "", which never
        // matches, so the result is false.
        propertyMember = getPotentialPropertyMemberValue(zoneEx);
        return isPeerZonePropertyMember(propertyMember); 
    }

    /**
     * Validate Target Driven Peer Zone
     * 
     * @param zone
     * @return true if the first member is a target driven zone property member
     */
    public static boolean isValidTargetDrivenZone(final ZoneEx zone) {
        String propertyMember = "" ;
        propertyMember = getPotentialPropertyMemberValue(zone);
        // Same first-member check against the target-driven pattern, which needs "01" as the
        // second octet, as in "00:01:00:00:00:03:00:01".
        return isTargetDrivenZonePropertyMember(propertyMember);
    }

    /**
     * Rejects any zone that has aliases and then checks its members against the sixth property
     * octet. The first member needs at least six colon-separated octets, because index 5 is read
     * without a length check.
     */
    private static boolean validatePeerZone(final ZoneEx zone) {
        boolean isValid = true;
        Collection<ZoneAliasEx> aliases = zone.getZoneAliases();
        if (aliases != null && !aliases.isEmpty()) {
            isValid = false;
        }
        if (isValid) {
            String propertyMember = getPotentialPropertyMemberValue(zone);
            String[] propertiesArray = propertyMember.split(COLLON);
            ArrayList<String> propertiesList = new ArrayList<>(
                    Arrays.asList(propertiesArray));
            String memberTypeProperty = propertiesList.get(Property.PROPERTY_MEMBER_OCTET_FF.ordinal());
            // When FF is "03", the zone's own WWN-only check decides; otherwise every member, the
            // property member included, must either match the peer zone pattern or report
            // isOfTypeD_P, and the first member that does neither ends the loop.
            if (Peer_Zone_Member_Type.WWN.getValue().equals(memberTypeProperty)) {
                isValid = zone.hasOnlyWwnMemberTypes();
            } else {
                Collection<ZoneMemberEx> members = zone.getZoneMembers();
                for (ZoneMemberEx member : members) {
                    if (!isPeerZonePropertyMember(member.getValue()) && !member.isOfTypeD_P()) {
                        isValid = false;
                        break;
                    }
                }
                if (isValid) {
                    String principalMembersCount = propertiesList.get(Property.PROPERTY_MEMBER_OCTET_HH.ordinal());
                }
            }
        }
        return isValid;
    }

    /**
     * Succeeds only when FF is "03", the zone holds only WWN members, HH gives exactly one
     * principal and validatePeerZone also passes; each step runs only if the one before it held.
     */
    private static boolean validateTargetDrivenZone(final ZoneEx zone) {
        boolean isValid = false;
        String propertyMember = getPotentialPropertyMemberValue(zone);
        String[] propertiesArray = propertyMember.split(COLLON);
        ArrayList<String> propertiesList = new ArrayList<>(
                Arrays.asList(propertiesArray));
        String memberTypeProperty = propertiesList.get(Property.PROPERTY_MEMBER_OCTET_FF.ordinal());
        if (Peer_Zone_Member_Type.WWN.getValue().equals(memberTypeProperty)) {
            isValid = zone.hasOnlyWwnMemberTypes();
        } else {
            isValid = false;
        }
        if (isValid) {
            String principalMembersCount = propertiesList.get(Property.PROPERTY_MEMBER_OCTET_HH.ordinal());
            // Parsed in base 10, so "01" gives 1 and the equality test on the next line passes.
            Integer principalCountInNumber = Integer.valueOf(principalMembersCount);
            isValid = (principalCountInNumber == 1);
            if (isValid) {
                isValid = validatePeerZone(zone);
            }
        }
        return isValid;
    }

    /**
     * Returns the value of the member that the collection's iterator yields first, so which member
     * counts as the property member depends on the order of the collection from getZoneMembers.
     */
    private static String getPotentialPropertyMemberValue(final ZoneEx zoneEx) {
        String propertyMember = "" ;
        Collection<ZoneMemberEx> zoneMembers = zoneEx.getZoneMembers();
        Iterator<ZoneMemberEx> iterator = zoneMembers.iterator();
        if (iterator.hasNext()) {
            ZoneMemberEx member = iterator.next();
            propertyMember = member.getValue();
         }
        return propertyMember;
    }

    /**
     * is Reserved Peer Zone
     * 
     * @param propertyMember
     * @return true if the value matches the reserved peer zone pattern
     */
    public static boolean isReservedPeerZonePropertyMember(final String propertyMember) {
        // The reserved pattern accepts 01 or 02 as the second octet, so it covers both peer and
        // target-driven property members; null input returns false rather than throwing.
        boolean isMatch = false;
        if (propertyMember != null) {
            // The pattern is compiled again on every call. Because ^ anchors only the start and
            // find() is used, trailing text after the eight octets still matches, as in
            // "00:02:00:00:00:03:00:01:FF".
            Pattern peerZoneZonePattern = Pattern
                    .compile(RESERVED_PEER_ZONE_NAME.toUpperCase());
            Matcher peerZoneZoneMatcher = peerZoneZonePattern
                    .matcher(propertyMember.toUpperCase());
            isMatch = peerZoneZoneMatcher.find();
        }
        return isMatch;
    }

    /**
     * is Implicit Peer Zone
     * 
     * @param propertyMember
     * @return true if the value matches the peer zone pattern
     */
    public static boolean isPeerZonePropertyMember(final String propertyMember) {
        boolean isMatch = false;
        if (propertyMember != null) {
            // Same shape as the reserved pattern, but the second octet must be 02:
            // "00:02:00:00:00:02:00:03" matches and "00:01:00:00:00:02:00:03" does not.
            Pattern peerZoneZonePattern = Pattern.compile(PEER_ZONE_NAME
                    .toUpperCase());
            Matcher peerZoneZoneMatcher = peerZoneZonePattern
                    .matcher(propertyMember.toUpperCase());
            isMatch = peerZoneZoneMatcher.find();
        }
        return isMatch;
    }

    /**
     * is Target Driven Zone
     * 
     * @param propertyMember
     * @return true if the value matches the target driven zone pattern
     */
    public static boolean isTargetDrivenZonePropertyMember(final String propertyMember) {
        boolean isMatch = false;
        if (propertyMember != null) {
            // Differs from the peer zone check only in requiring 01 as the second octet.
            Pattern targetDrvnZoneZonePattern = Pattern
                    .compile(TARGET_DRIVEN_ZONE_NAME.toUpperCase());
            Matcher targetDrvnZoneZoneMatcher = targetDrvnZoneZonePattern
                    .matcher(propertyMember.toUpperCase());
            isMatch = targetDrvnZoneZoneMatcher.find();
        }
        return isMatch;
    }

    /**
     * An empty zone gives "", whose split array has a single element, so reading index 7 throws
     * IndexOutOfBoundsException; the first member must carry all eight octets.
     */
    public static int getPrincipalMembersCount(final ZoneEx zone) {
        String propertyMember = getPotentialPropertyMemberValue(zone);
        return getPrincipalMembersCount(propertyMember);
    }

    /**
     * Parses GG and HH as hex. For example, "00:02:00:00:00:03:00:0A" gives HH 10 and GG 0, so the
     * result is 10; with GG "02" the result would be 2.
     */
    public static int getPrincipalMembersCount(final String propertyMemberValue) {
        Integer principalMembersCount = Integer.valueOf(0);
        Integer aliasPrincipalMembersCount = Integer.valueOf(0);
        String[] propertiesArray = propertyMemberValue.split(COLLON);
        ArrayList<String> propertiesList = new ArrayList<>(Arrays
                .asList(propertiesArray));
        String principalMemberCountProperty = propertiesList
                .get(Property.PROPERTY_MEMBER_OCTET_HH.ordinal());
        String aliasMemberCountProperty = propertiesList
                .get(Property.PROPERTY_MEMBER_OCTET_GG.ordinal());
        try {
            // HH is parsed first. If HH is not hex, the exception also skips GG and the method
            // returns 0; if HH parses but GG does not, the alias count stays 0 and HH is returned.
            principalMembersCount = Integer.parseInt(
                    principalMemberCountProperty, 16);
            aliasPrincipalMembersCount = Integer.parseInt(
                    aliasMemberCountProperty, 16);
        } catch (NumberFormatException e) {
        }
        // A non-zero alias principal count (GG) takes precedence over the principal count (HH).
        return principalMembersCount = aliasPrincipalMembersCount.intValue() != 0 ? aliasPrincipalMembersCount :
                principalMembersCount;
    }

    /**
     * Returns the GG octet alone, read as hex, or 0 if it is not valid hex; for example "1F" gives
     * 31, and HH is ignored.
     */
    public static int getAliasPrincipalMembersCount(final String propertyMemberValue) {
        Integer aliasPrincipalMembersCount = Integer.valueOf(0);
        String[] propertiesArray = propertyMemberValue.split(COLLON);
        ArrayList<String> propertiesList = new ArrayList<>(Arrays
                .asList(propertiesArray));
        String aliasMemberCountProperty = propertiesList
                .get(Property.PROPERTY_MEMBER_OCTET_GG.ordinal());
        try {
            aliasPrincipalMembersCount = Integer.parseInt(
                    aliasMemberCountProperty, 16);
        } catch (NumberFormatException e) {
        }
        return aliasPrincipalMembersCount;
    }

    /**
     * Returns HH as hex even when GG is non-zero, so it gives the raw principal count that
     * getPrincipalMembersCount may override; invalid hex gives 0.
     */
    public static int getActualPrincipalMembersCount(final String propertyMemberValue) {
        Integer actualPrincipalMembersCount = Integer.valueOf(0);
        String[] propertiesArray = propertyMemberValue.split(COLLON);
        ArrayList<String> propertiesList = new ArrayList<>(Arrays
                .asList(propertiesArray));
        String actualMemberCountProperty = propertiesList
                .get(Property.PROPERTY_MEMBER_OCTET_HH.ordinal());
        try {
            actualPrincipalMembersCount = Integer.parseInt(
            		actualMemberCountProperty, 16);
        } catch (NumberFormatException e) {
        }
        return actualPrincipalMembersCount;
    }

}
