package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneDbInfoEx;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberType;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;
import com.obroren.dcm.zoning.common.model.ZoningElementType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A ZoneDatabase built from the zone content strings of a switch.
 * <ul>
 * <li>Defined content (activeOnly false): records that each start with a control character, as
 * ZoningParamGenerator writes them: CFG (1) "cfg zone1;zone2", ZONE (2) "zone member;alias;..",
 * ALIAS (3) "alias member;..", ENABLE (7) "effectiveCfg null"; CFG_END (5) ends the content.</li>
 * <li>Active content (activeOnly true): "cfg|zone z1:m1;m2;|zone z2:m3;|", the effective zone set
 * with its zones and their members (aliases already expanded).</li>
 * <li>TI zone content: "--BEGIN TIZONE_INFO" blocks with name=, port_list= and the failover and
 * activate flags, and (from v6.3) "--BEGIN ACTIVE_TIZONE_INFO" blocks of the enabled TI zones.</li>
 * </ul>
 * Members are WWNs (xx:..:xx), "domain,port" pairs or alias names. In a peer zone the first member
 * is the property member; the principal members and aliases follow it, as many as it counts.
 */
public class ParsedZoneDatabase extends ZoneDatabase {

    private static final long serialVersionUID = 1L;
    private static final Logger log = LoggerFactory.getLogger(ParsedZoneDatabase.class.getName());

    private ZoneSetEx activeZoneSet;
    /** zone name -> member tokens in content order, resolved once every alias is known */
    private Map<String, List<String>> zoneTokens = new LinkedHashMap<String, List<String>>();
    /** zone set name -> its zone names, joined to the zones once every zone is known */
    private Map<String, List<String>> zoneSetTokens = new LinkedHashMap<String, List<String>>();

    public ParsedZoneDatabase(String zdbStr, String tiZoneStr, boolean activeOnly, int fabricId,
            ZoneDbInfoEx zoneDbInfo) {
        if (zoneDbInfo != null) {
            initialize(zoneDbInfo);
            setSeedSwitchFosVersion(zoneDbInfo.getSeedSwitchFosVersion());
            setMaxZoneDBSizeValue(zoneDbInfo.getMaxZoneDbSize());
        }
        // setFabricId is skipped for a negative fabricId.
        if (fabricId >= 0) {
            setFabricId(fabricId);
        }
        // TI zones are parsed first so that a ZONE record carrying a TI zone's name is recognised
        // and skipped.
        parseTiZones(tiZoneStr);
        if (activeOnly) {
            parseActiveContent(zdbStr);
        } else {
            parseDefinedContent(zdbStr);
        }
        log.debug("Parsed zone database: {0}", this);
    }

    /**
     * The effective zone set: the one the ENABLE record names, or the zone set of the active
     * content; null when none is effective.
     */
    public ZoneSetEx getActiveZoneSet() {
        return activeZoneSet;
    }

    private void parseDefinedContent(String content) {
        if (content == null) {
            return;
        }
        String effectiveName = null;
        int type = 0;
        StringBuilder record = new StringBuilder();
        // The loop runs one step past the end, where a CFG_END is supplied, so the last record is
        // flushed even when the content has no terminator of its own.
        for (int i = 0; i <= content.length(); i++) {
            char c = i < content.length() ? content.charAt(i) : (char) ZoneInfoPageUtil.CFG_END;
            if (c == ZoneInfoPageUtil.CFG || c == ZoneInfoPageUtil.ZONE || c == ZoneInfoPageUtil.ALIAS
                    || c == ZoneInfoPageUtil.ENABLE || c == ZoneInfoPageUtil.CFG_END) {
                // The text gathered so far belongs to the previous marker; text before the first
                // marker has type 0 and is only logged.
                String name = addRecord(type, record.toString().trim());
                if (type == ZoneInfoPageUtil.ENABLE && name != null) {
                    effectiveName = name;
                }
                // A CFG_END inside the content stops parsing, and anything after it is ignored.
                if (c == ZoneInfoPageUtil.CFG_END) {
                    break;
                }
                // The marker's char code becomes the type of the record that follows.
                type = c;
                record.setLength(0);
            } else {
                record.append(c);
            }
        }
        // Members are resolved after every record is read, so a zone may name an alias that is
        // defined later in the content.
        resolveZoneMembers();
        for (Map.Entry<String, List<String>> entry : zoneSetTokens.entrySet()) {
            ZoneSetEx zoneSet = getZoneSet(entry.getKey());
            for (String zoneName : entry.getValue()) {
                if (getZone(zoneName) != null) {
                    zoneSet.addZone(getZone(zoneName));
                } else {
                    // A zone the content does not define is kept in the set only as a name.
                    zoneSet.addZoneName(zoneName);
                }
            }
        }
        // An ENABLE record naming a cfg that the content lacks leaves no set effective.
        if (effectiveName != null && getZoneSet(effectiveName) != null) {
            activeZoneSet = getZoneSet(effectiveName);
            activeZoneSet.setActiveFlag(true);
            activeZoneSet.setIsInActiveZoneCfg(true);
            setEffectiveZoneSetName(effectiveName);
        }
    }

    /**
     * Adds one record of the defined content; returns its name (the first word), or null for an
     * empty record.
     */
    private String addRecord(int type, String record) {
        if (record.isEmpty()) {
            return null;
        }
        int space = indexOfWhitespace(record);
        // "effectiveCfg null" gives the name "effectiveCfg"; a record without whitespace has a
        // name and no tokens.
        String name = space < 0 ? record : record.substring(0, space);
        List<String> tokens = space < 0 ? new ArrayList<String>() : splitMembers(record.substring(space + 1), ';');
        if (type == ZoneInfoPageUtil.CFG) {
            setZoneSets(Collections.singletonList(new ZoneSetEx(name)));
            zoneSetTokens.put(name, tokens);
        } else if (type == ZoneInfoPageUtil.ZONE) {
            // a TI zone also stands as a zone of the defined content; the TI content describes it
            if (getZone(name) == null || !getZone(name).isTiZoneType()) {
                addZone(new ZoneEx(name, ZoningElementType.ZONE));
                zoneTokens.put(name, tokens);
            }
        } else if (type == ZoneInfoPageUtil.ALIAS) {
            ZoneAliasEx alias = new ZoneAliasEx(name);
            for (String value : tokens) {
                ZoneAliasMemberEx member = new ZoneAliasMemberEx();
                member.setValue(value);
                member.setMemberType(memberTypeOf(value));
                alias.addZoneAliasMember(member);
            }
            addZoneAlias(alias);
        } else if (type != ZoneInfoPageUtil.ENABLE) {
            log.debug("Skipped zone info record of type {0}: {1}", type, record);
        }
        return name;
    }

    /**
     * Gives each parsed zone its members and aliases. In a peer or target driven zone the property
     * member comes first, then its principal members and principal aliases, then the peers.
     */
    private void resolveZoneMembers() {
        for (Map.Entry<String, List<String>> entry : zoneTokens.entrySet()) {
            ZoneEx zone = getZone(entry.getKey());
            List<String> tokens = entry.getValue();
            int principalMembers = 0;
            int principalAliases = 0;
            // Only the first token can be the property member.
            if (!tokens.isEmpty() && isPropertyMember(tokens.get(0))) {
                String property = tokens.get(0);
                zone.setIsPeerZone(PeerZoneUtil.isPeerZonePropertyMember(property));
                zone.setIsTargetDrivenZone(PeerZoneUtil.isTargetDrivenZonePropertyMember(property));
                principalAliases = PeerZoneUtil.getAliasPrincipalMembersCount(property);
                principalMembers = PeerZoneUtil.getActualPrincipalMembersCount(property);
                // the principal count also counts the members of the principal aliases
                for (String token : tokens.subList(1, tokens.size())) {
                    ZoneAliasEx alias = getZoneAlias(token);
                    // The alias check comes first, so only known aliases use up the principal
                    // alias count.
                    if (alias != null && principalAliases-- > 0) {
                        principalMembers -= alias.getZoneAliasMembers().size();
                    }
                }
                // Restored because the loop above used it up.
                principalAliases = PeerZoneUtil.getAliasPrincipalMembersCount(property);
            }
            boolean first = true;
            for (String token : tokens) {
                ZoneAliasEx alias = getZoneAlias(token);
                if (alias != null) {
                    zone.addZoneAlias(alias, principalAliases-- > 0);
                } else if (memberTypeOf(token) == ZoneMemberType.ALIAS) {
                    // an alias the content does not define
                    zone.addZoneAliasName(token);
                } else {
                    ZoneMemberEx member = newZoneMember(token);
                    if (first && isPropertyMember(token)) {
                        member.setIsPropertyMember(true);
                    } else if (principalMembers > 0) {
                        member.setIsPrincipalMember(true);
                        principalMembers--;
                    }
                    zone.addZoneMember(member);
                }
                // Cleared after any token, so a property member in a later position is treated as
                // an ordinary member.
                first = false;
            }
        }
    }

    private boolean isPropertyMember(String value) {
        return PeerZoneUtil.isPeerZonePropertyMember(value) || PeerZoneUtil.isTargetDrivenZonePropertyMember(value);
    }

    private void parseActiveContent(String content) {
        // No "|", or a "|" at the start (an empty set name), leaves the database without an active
        // set.
        if (content == null || content.indexOf('|') < 1) {
            return;
        }
        // split drops trailing empty parts, so the closing "|" adds nothing.
        String[] parts = content.split("\\|");
        activeZoneSet = new ZoneSetEx(parts[0].trim());
        activeZoneSet.setActiveFlag(true);
        activeZoneSet.setIsInActiveZoneCfg(true);
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            int colon = part.indexOf(':');
            if (!part.startsWith("zone ") || colon < 0) {
                continue;
            }
            String zoneName = part.substring("zone ".length(), colon).trim();
            // A zone that is already known, such as a TI zone, is reused with its members left
            // untouched.
            ZoneEx zone = getZone(zoneName);
            if (zone == null) {
                zone = new ZoneEx(zoneName, ZoningElementType.ZONE);
                List<String> members = splitMembers(part.substring(colon + 1), ';');
                boolean first = true;
                int principalMembers = 0;
                for (String value : members) {
                    ZoneMemberEx member = newZoneMember(value);
                    if (first && isPropertyMember(value)) {
                        member.setIsPropertyMember(true);
                        zone.setIsPeerZone(PeerZoneUtil.isPeerZonePropertyMember(value));
                        zone.setIsTargetDrivenZone(PeerZoneUtil.isTargetDrivenZonePropertyMember(value));
                        principalMembers = PeerZoneUtil.getActualPrincipalMembersCount(value);
                    } else if (principalMembers-- > 0) {
                        member.setIsPrincipalMember(true);
                    }
                    zone.addZoneMember(member);
                    first = false;
                }
                addZone(zone);
            }
            zone.setIsInActiveZoneCfg(true);
            activeZoneSet.addZone(zone);
        }
        // The set is added once, after all its zones are in it.
        addZoneSet(activeZoneSet);
        setEffectiveZoneSetName(activeZoneSet.getName());
    }

    /**
     * Parses the TI zone blocks into TI zones, and marks the TI zones that are enabled active.
     */
    private void parseTiZones(String tiContent) {
        if (tiContent == null) {
            return;
        }
        for (Map<String, String> block : blocks(tiContent, ZoneInfoPageUtil.BEGIN_TIZONE_LABEL,
                ZoneInfoPageUtil.END_TIZONE_LABEL)) {
            // A block without a name line is skipped.
            String name = block.get("name");
            if (name == null) {
                continue;
            }
            ZoneEx tiZone = new ZoneEx(name, ZoningElementType.TI_ZONE);
            for (String value : splitMembers(block.get(ZoneInfoPageUtil.TI_ZONE_MEMBERS), ';')) {
                tiZone.addZoneMember(newZoneMember(value));
            }
            tiZone.setActivateConfigured(flag(block, ZoneInfoPageUtil.TI_ZONE_CONFIGURED_ACTIVATE,
                    ZoneInfoPageUtil.TI_ZONE_ACTIVATE));
            tiZone.setFailoverConfigured(flag(block, ZoneInfoPageUtil.TI_ZONE_CONFIGURED_FAILOVER,
                    ZoneInfoPageUtil.TI_ZONE_FAILOVER_ENABLED));
            tiZone.setActivateEnabled(flag(block, ZoneInfoPageUtil.TI_ZONE_ENABLED_ACTIVATE, null));
            tiZone.setFailoverEnabled(flag(block, ZoneInfoPageUtil.TI_ZONE_ENABLED_FAILOVER, null));
            addZone(tiZone);
            if (tiZone.isActivateEnabled()) {
                addActiveTIZone(tiZone);
            }
        }
        for (Map<String, String> block : blocks(tiContent, ZoneInfoPageUtil.BEGIN_ACTIVE_TIZONE_LABEL,
                ZoneInfoPageUtil.END_ACTIVE_TIZONE_LABEL)) {
            // Names in active blocks that no earlier block defined are ignored.
            ZoneEx tiZone = getZone(block.get("name"));
            if (tiZone != null) {
                tiZone.setActivateEnabled(flag(block, ZoneInfoPageUtil.TI_ZONE_ENABLED_ACTIVATE, null));
                tiZone.setFailoverEnabled(flag(block, ZoneInfoPageUtil.TI_ZONE_ENABLED_FAILOVER, null));
                addActiveTIZone(tiZone);
            }
        }
    }

    /**
     * The "key=value" lines of each block between the begin and end label (the begin label
     * followed by a line end, so that "--BEGIN TIZONE_INFO" does not take a TI_ZONE_INFO block).
     */
    private static List<Map<String, String>> blocks(String content, String beginLabel, String endLabel) {
        List<Map<String, String>> blocks = new ArrayList<Map<String, String>>();
        int offset = 0;
        while (true) {
            int begin = content.indexOf(beginLabel, offset);
            if (begin < 0) {
                break;
            }
            // The end label is searched from the begin label; a missing end stops the scan and
            // drops that block and any after it.
            int end = content.indexOf(endLabel, begin);
            if (end < 0) {
                break;
            }
            // Moving past the end label means the text of a skipped block is never searched again.
            offset = end + endLabel.length();
            String body = content.substring(begin + beginLabel.length(), end);
            if (!body.isEmpty() && !Character.isWhitespace(body.charAt(0))) {
                continue;
            }
            Map<String, String> block = new LinkedHashMap<String, String>();
            for (String line : body.split("[\\r\\n]+")) {
                int eq = line.indexOf('=');
                // Lines with no key before "=" are dropped, and a later duplicate key overwrites
                // the earlier one.
                if (eq > 0) {
                    block.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
            blocks.add(block);
        }
        return blocks;
    }

    /** "1" under the key, else under the older key where one is given. */
    private static boolean flag(Map<String, String> block, String key, String olderKey) {
        String value = block.get(key);
        if (value == null && olderKey != null) {
            value = block.get(olderKey);
        }
        // Values are trimmed, so only the exact text "1" counts; a missing key gives false.
        return "1".equals(value);
    }

    private static ZoneMemberEx newZoneMember(String value) {
        ZoneMemberEx member = new ZoneMemberEx();
        member.setValue(value);
        member.setMemberType(memberTypeOf(value));
        return member;
    }

    /** WWN for "xx:xx:xx:xx:xx:xx:xx:xx", D_P for "domain,port", otherwise an alias name. */
    private static ZoneMemberType memberTypeOf(String value) {
        // A comma is checked first, so any value containing one is D_P.
        if (value.indexOf(',') > -1) {
            return ZoneMemberType.D_P;
        }
        // Needs both a valid WWN and a colon; anything else falls through to ALIAS.
        if (ZoningUtil.isValidWWNValue(value) && value.indexOf(':') > -1) {
            return ZoneMemberType.WWN;
        }
        return ZoneMemberType.ALIAS;
    }

    private static List<String> splitMembers(String members, char separator) {
        List<String> list = new ArrayList<String>();
        if (members == null) {
            return list;
        }
        // The separator is used as a regex; the ';' passed here has no special meaning in one.
        for (String member : members.split(String.valueOf(separator))) {
            // Empty pieces from ";;" or a trailing ";" are dropped.
            if (!member.trim().isEmpty()) {
                list.add(member.trim());
            }
        }
        return list;
    }

    private static int indexOfWhitespace(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Any whitespace, tabs included, ends the name.
            if (Character.isWhitespace(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
