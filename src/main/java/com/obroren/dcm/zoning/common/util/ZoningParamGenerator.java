/*
 * Converts an in-memory zone database into the flat configuration text and parameter map used for
 * save, enable, deactivate and clear requests, and reads switch-returned text back into strings or
 * a new database. The instance methods share the bound zoneDatabase and the includeTiZones flag.
 * buildConfigString writes zone sets, TI config, zones with their members, TI properties and
 * aliases in that order. createParamMap then appends a terminator character, checks the length
 * against the database's maximum size and wraps the text in a two-entry map. Static helpers cut
 * tagged sections out of raw output, and other methods update and render TI zone flags.
 */
package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.common.util.Vendor;
import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.model.ActiveZoneSet;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberType;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;
import com.obroren.dcm.zoning.common.model.ZoningAction;
import com.obroren.dcm.zoning.common.model.ZoningElementType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Each instance serves one ZoneDatabase. createDefinedContentWithSpecials turns includeTiZones on
 * and never turns it off, so every later build from the same instance also writes all zone types.
 */
public class ZoningParamGenerator {

  private static final Logger log = LoggerFactory.getLogger(ZoningParamGenerator.class);
  /**
   * Every instance-level build reads from this database. It is set only in the constructor.
   */
  private ZoneDatabase zoneDatabase;
  /**
   * When false, zone passes write only ZONE and LSAN_ZONE types. When true, they write every zone
   * that getZones returns.
   */
  private boolean includeTiZones = false;
  /**
   * Holds each member value that appendMembers writes, with WWNs lowercased. The set removes
   * duplicates, and each zone pass clears it before starting.
   */
  private Set<String> memberValues = new HashSet<String>();

  public ZoningParamGenerator(ZoneDatabase zdb) {
    zoneDatabase = zdb;
  }

  public void setIncludeTiZones(boolean flag) {
    this.includeTiZones = flag;
  }

  /**
   * Writes the set name, then one "zone name:" entry per zone with each member value followed by
   * ';', and a '|' after each zone. A set "A" with zone "z1" holding m1 and m2 gives "A|zone
   * z1:m1;m2;|". Aliases are not read here. A null set gives just "|".
   */
  public static String buildActiveZoneSetConfigString(ActiveZoneSet activeZoneSet) {
    StringBuffer sb = new StringBuffer();

    if (activeZoneSet == null) {
      return sb.append('|').toString();
    }

    sb.append(activeZoneSet.getName()).append('|');
    for (ZoneEx zone: activeZoneSet.getZones()) {
      sb.append("zone ").append(zone.getName()).append(':');
      for(ZoneMemberEx zmx: zone.getZoneMembers()) {
        sb.append(zmx.getValue()).append(';');
      }
      sb.append('|');
    }
    return sb.toString();
  }

  /**
   * Builds the same layout from the database's effective zone set, and parseActiveString reads
   * this layout back. A null or blank effective name, or a name with no matching set, gives "|".
   * Alias members are expanded to their values rather than written as alias names.
   */
  public static String buildActiveZoneSetConfigString(ZoneDatabase zoneDatabase) {

    StringBuilder zoneMembers = new StringBuilder();
    int count =0;

    String effZoneSetName = zoneDatabase.getEffectiveZoneSetName();
    if (effZoneSetName == null || effZoneSetName.trim().isEmpty()) {
      return zoneMembers.append('|').toString();
    }

    ZoneSetEx zsx = zoneDatabase.getZoneSet(effZoneSetName);
    if (zsx == null) {
      return zoneMembers.append('|').toString();
    }

    zoneMembers.append(zsx.getName()).append('|');

    for (ZoneEx zone: zsx.getZones()) {
      // Reset for each zone so that non-principal values stay with the zone they belong to.
      StringBuilder peerMembers = new StringBuilder();
      zoneMembers.append("zone ").append(zone.getName()).append(':');
      for(ZoneMemberEx zmx: zone.getZoneMembers()) {
        if (zmx.isPrincipalMember()) {
          zoneMembers.append(zmx.getValue()).append(';');
        } else {
          peerMembers.append(zmx.getValue()).append(';');
        }
      }
      for(ZoneAliasEx zax: zone.getZoneAliases()) {
        for(ZoneAliasMemberEx zam: zax.getZoneAliasMembers()) {
          if (zam.isPrincipalMember()) {
            zoneMembers.append(zam.getValue()).append(';');
          } else {
            peerMembers.append(zam.getValue()).append(';');
          }
        }
      }
      // Writing the peer list after the principal values puts principals first, for example "zone
      // z:p1;n1;|".
      zoneMembers.append(peerMembers).append('|');
    }
    return zoneMembers.toString();
  }


  /**
   * Reads only the first ZONE INFO section. When raw has no such section the array is empty, and
   * index 0 throws ArrayIndexOutOfBoundsException. The LinkedHashMap keeps entries in the order
   * they are inserted.
   */
  public static LinkedHashMap<String,String> extractTiZoneConfigs(String raw) {
    LinkedHashMap<String,String> tiConfig = new LinkedHashMap<String,String>();
    String[] zoneInfos = extractConfigInfo(raw, "--BEGIN ZONE INFO", "--END ZONE INFO");
    String[] splits = zoneInfos[0].split("");
    for (int i=0; i<splits.length; i++) {
      if (splits[i].startsWith("")){
	  tiConfig.put("",splits[i].trim());
      }else if (splits[i].startsWith(""))  {
	  tiConfig.put("",splits[i].trim());
      }         
    }
    return tiConfig;
  }
  
  /**
   * Takes the text between the begin and end tags and drops one leading line break. Both tags must
   * be present with begin before end, otherwise substring throws StringIndexOutOfBoundsException.
   */
  public static String extractZoneInfo(String raw) {
    int beginTag = raw.indexOf("--BEGIN ZONE INFO"); 
    int endTag = raw.indexOf("--END ZONE INFO");
    String zoneInfo = raw.substring(beginTag + "--BEGIN ZONE INFO".length(), endTag);

    if (zoneInfo.startsWith("\n") || zoneInfo.startsWith("\r")) {
      zoneInfo = zoneInfo.substring(1, zoneInfo.length());
    }

    // createParamMap always puts a space before character 5. Cutting at cfgEnd-1 therefore also
    // removes that space. The cut happens only when the marker is past position 0.
    int cfgEnd = zoneInfo.indexOf(0x05);
    if (cfgEnd>0) {
      zoneInfo = zoneInfo.substring(0, cfgEnd-1);
    }

    // appendActiveZoneSetName writes a space before character 7. Cutting at azsIndex-1 removes
    // that space together with the active set name that follows.
    int azsIndex = zoneInfo.indexOf(0x07);
    if (azsIndex >0) {
      zoneInfo = zoneInfo.substring(0, azsIndex-1);
    }

    log.debug("Extracted zone info: [{0}]", zoneInfo);
    return zoneInfo;
  }

  /**
   * Renders each RDCFG section through appendRdCfg, then each RDZONE section through appendRdZone.
   * Entries are separated by single spaces and the final space is removed. The result uses the
   * same leading marker characters, 1 and 2, that the zone set and zone entries of
   * buildConfigString use.
   */
  public static String extractRedirectionConfig(String raw) {

    StringBuffer sb = new StringBuffer();

    log.debug("Incoming raw red zone string:\n{0}", raw);

    String[] rdCfgInfo = extractRdCfgInfo(raw);
    for (int i=0; i<rdCfgInfo.length; i++) {
      appendRdCfg(sb, rdCfgInfo[i]);
      sb.append(' ');
    }

    String[] rdZones = extractRdZoneInfo(raw);
    for (int i=0; i<rdZones.length; i++) {
      appendRdZone(sb, rdZones[i]);
      sb.append(' ');
    }

    removeSpaceDelimiter(sb);
    String redZones = sb.toString();
    log.debug("Extracted red zone string:\n{0}", redZones);
    return redZones;
  }

  /**
   * Follows the same steps as extractRedirectionConfig, applied to the MSFR configuration sections
   * and the MSFR_ZONE sections.
   */
  public static String extractMsfrConfig(String raw) {

    StringBuffer sb = new StringBuffer();

    log.debug("Incoming raw red zone string:\n{0}", raw);

    String[] msfrCfgInfo = extractMsfrCfgInfo(raw);
    for (int i=0; i<msfrCfgInfo.length; i++) {
      appendMsfrCfg(sb, msfrCfgInfo[i]);
      sb.append(' ');
    }

    String[] msfrZones = extractMsfrZoneInfo(raw);
    for (int i=0; i<msfrZones.length; i++) {
      appendMsfrZone(sb, msfrZones[i]);
      sb.append(' ');
    }

    removeSpaceDelimiter(sb);
    String msfrZonesString = sb.toString();
    log.debug("Extracted red zone string:\n{0}", msfrZonesString);
    return msfrZonesString;    
 }


  private static void appendRdCfg(StringBuffer sb, String rawRdCfg) {
    String[] lines = rawRdCfg.split("");
    for (int i=0; i<lines.length; i++) {
      String[] split = lines[i].trim().split("=");
      if (split.length > 1) {
        if ("cfgname".equals(split[0])) {
          sb.append((char) 1);
          sb.append(split[1]);
        } else if ("zone_set".equals(split[0])) {
          sb.append(' ');
          sb.append(split[1]);
        }
      }
    }
  }

  private static void appendMsfrCfg(StringBuffer sb, String rawsfrCfg) {
    String[] lines = rawsfrCfg.split("");
    for (int i=0; i<lines.length; i++) {
      String[] split = lines[i].trim().split("=");
      if (split.length > 1) {
        if ("cfgname".equals(split[0])) {
          sb.append((char) 1);
          sb.append(split[1]);
        } else if ("zone_set".equals(split[0])) {
          sb.append(' ');
          sb.append(split[1]);
        }
      }
    }
  }

  /**
   * Unlike appendRdCfg, this does not check the split length. A matched key line with nothing
   * after '=' makes split[1] throw ArrayIndexOutOfBoundsException. A "name" key opens the entry
   * with character 2, and a "target_wwn" key is joined with ';'.
   */
  private static void appendRdZone(StringBuffer sb, String rawRdZone) {
    String[] lines = rawRdZone.split("");
    for (int i=0; i<lines.length; i++) {
      String[] split = lines[i].trim().split("=");
      if ("name".equals(split[0])) {
        sb.append((char) 2);
        sb.append(split[1]);
      } else if ("".equals(split[0])) {
        sb.append(' ');
        sb.append(split[1]);
      } else if ("target_wwn".equals(split[0])) {
        sb.append(';');
        sb.append(split[1]);
      } else if ("".equals(split[0])) {
        sb.append(';');
        sb.append(split[1]);
      } else if ("".equals(split[0])) {
        sb.append(';');
        sb.append(split[1]);
      }
    }
  }

  /**
   * Mirrors appendRdZone for MSFR zone sections and follows the same key handling and separators.
   */
  private static void appendMsfrZone(StringBuffer sb, String rawMsfrZone) {
    String[] lines = rawMsfrZone.split("");
    for (int i=0; i<lines.length; i++) {
      String[] split = lines[i].trim().split("=");
      if ("name".equals(split[0])) {
        sb.append((char) 2);
        sb.append(split[1]);
      } else if ("".equals(split[0])) {
        sb.append(' ');
        sb.append(split[1]);
      } else if ("target_wwn".equals(split[0])) {
        sb.append(';');
        sb.append(split[1]);
      } else if ("".equals(split[0])) {
        sb.append(';');
        sb.append(split[1]);
      } else if ("".equals(split[0])) {
        sb.append(';');
        sb.append(split[1]);
      }
    }
  }


  private static String[] extractRdCfgInfo(String raw){
    return extractConfigInfo(raw, "--BEGIN RDCFG_INFO", "");
  }

  private static String[] extractMsfrCfgInfo(String raw) {
    return extractConfigInfo(raw, "","");
  }

  /**
   * Each RDZONE section becomes one trimmed string, in the order it appears in raw.
   */
  private static String[] extractRdZoneInfo(String raw){
    return extractConfigInfo(raw, "--BEGIN RDZONE", "--END RDZONE");
  }

  private static String[] extractMsfrZoneInfo(String raw) {
    return extractConfigInfo(raw, "--BEGIN MSFR_ZONE", "--END MSFR_ZONE");
  }

  /**
   * Searches for both tags from the same offset and collects the trimmed text between them. It
   * stops once no further begin tag is found. "--BEGIN RDZONE a --END RDZONE --BEGIN RDZONE b
   * --END RDZONE" yields ["a","b"]. A begin tag with no end tag after it leaves endIndex at -1,
   * and substring then throws.
   */
  private static String[] extractConfigInfo(String raw, String beginTag, String endTag) {
    int offset = 0;
    List<String> list = new ArrayList<String>();
    while (true) {
      int beginIndex = raw.indexOf(beginTag, offset);
      int endIndex = raw.indexOf(endTag, offset);
      if (beginIndex < 0) {
        break;
      }

      // Moving the offset past the end tag makes the next search start after the section just
      // read.
      offset = endIndex + endTag.length();
      String extract = raw.substring(beginIndex + beginTag.length(), endIndex).trim();
      list.add(extract);
    }

    return list.toArray(new String[0]);
  }

  /**
   * Builds the save-only map, which also runs the maximum-size check and can throw. The database
   * then sizes the zonecfginfo text, including the terminator character.
   */
  public int computeConfigStringLength() {
    Map<String, String> map = createSaveOnlyMap();
    String config = map.get("zonecfginfo");
    int size = zoneDatabase.computeZoneDbSize(config);

    log.debug("Computed ZoneDb config size={0}", size);
    return size;
  }

  /**
   * Uses the same content as createSaveOnlyMap but sets saveonly to false, and appends no active
   * set name.
   */
  public Map<String, String> createDeactivateMap() {
    StringBuffer raw = buildConfigString();
    return createParamMap(raw, Boolean.FALSE);
  }

  /**
   * Returns a new empty map whatever the argument is.
   */
  public Map<String, String> createDefaultAccessMap(Boolean access) {
    return new HashMap<String, String>();
  }

  /**
   * Produces "defZoneNoAccess=true" or "defZoneNoAccess=false". A null argument throws
   * NullPointerException, and the two methods below do the same.
   */
  public String createDefaultAccessValue(Boolean defAccess) {
    return "defZoneNoAccess=" +defAccess.toString();
  }

  public String createMcDataSafeZoneValue(Boolean safeZone) {
    return "McDataSafeZone=" +safeZone.toString();
  }

  public String createMcDataDefaultZoneValue(Boolean defaultZone) {
    return "McDataDefaultZone=" +defaultZone.toString();
  }

  public Map<String, String> createSaveOnlyMap() {
    StringBuffer raw = buildConfigString();
    return createParamMap(raw, Boolean.TRUE);
  }

  /**
   * A null or blank effective name only adds a trailing space, so no active set marker is written.
   */
  public Map<String, String> createSaveEnableMap() {
    return createSaveEnableMap(zoneDatabase.getEffectiveZoneSetName());
  }

  public Map<String, String> createSaveEnableMap(String enableConfigName) {
    StringBuffer raw = buildConfigString();
    appendActiveZoneSetName(raw, enableConfigName);
    return createParamMap(raw, Boolean.FALSE);
  }

  /**
   * Returns the text with no terminator and no length check. Only SAVE_ENABLE adds the effective
   * set name.
   */
  public String createConfigString(ZoningAction action) {
    StringBuffer raw = buildConfigString();
    if (action == ZoningAction.SAVE_ENABLE) {
      appendActiveZoneSetName(raw, zoneDatabase.getEffectiveZoneSetName());
    }
    return raw.toString();
  }

  /**
   * Always appends either the active set block or, for a blank name, a single space, so the result
   * always ends in a space.
   */
  public String createDefinedContent() {
    StringBuffer raw = buildConfigString();
    String name = zoneDatabase.getEffectiveZoneSetName();
    if (name == null || name.trim().isEmpty()) {
      name = "";
    }
    appendActiveZoneSetName(raw, name);
    return raw.toString();
  }

  /**
   * Turning includeTiZones on here persists for the instance, so later builds also include TI and
   * other zone types.
   */
  public String createDefinedContentWithSpecials() {
    setIncludeTiZones(true);
    StringBuffer raw = buildConfigStringWithSpecials();
    String name = zoneDatabase.getEffectiveZoneSetName();
    if (name == null || name.trim().isEmpty()) {
      name = "";
    }
    appendActiveZoneSetName(raw, name);
    return raw.toString();
  }

  /**
   * Writes the sections in the same order as buildConfigString, but does not filter out
   * redirection or MSFR zone sets and zones.
   */
  private StringBuffer buildConfigStringWithSpecials() {

    StringBuffer sb = new StringBuffer();
    appendZoneSetsAndZonesWithSpecials(sb);
    appendTiZoneConfig(sb);
    appendZonesAndMembersWithSpecials(sb);
    appendTiPropZoneConfig(sb);
    appendZoneAliasInfo(sb);
    return sb;
  }


  /**
   * Unlike appendZoneSetsAndZones, this writes every zone set, including redirection and MSFR
   * sets.
   */
  private void appendZoneSetsAndZonesWithSpecials(StringBuffer sb) {
    List<ZoneSetEx> zoneSets = new ArrayList<ZoneSetEx>();
    zoneSets.addAll(zoneDatabase.getZoneSets());
    Collections.sort(zoneSets, new ZoningElementComparator());
   
    //"<zoneset> <zone1;zone2;...>"
    for (ZoneSetEx zsx: zoneSets) {
      appendConfigInfo(zsx, sb);
      // A space separates the entries, and removeSpaceDelimiter drops the one after the last set.
      sb.append(' ');
    }

    removeSpaceDelimiter(sb);
  }


  /**
   * Uses the caller's configuration text instead of building it, then adds the effective set name,
   * the terminator and the length check.
   */
  public Map<String, String> createSaveEnableMapWithData(String data) {
    StringBuffer sb = new StringBuffer(data);
    appendActiveZoneSetName(sb, zoneDatabase.getEffectiveZoneSetName());
    return createParamMap(sb, Boolean.FALSE);
  }

  /**
   * An empty buffer gets no added space, so zonecfginfo holds only character 5 and saveonly is
   * "false".
   */
  public Map<String, String> createClearAllMap() {
    StringBuffer raw = new StringBuffer();
    return createParamMap(raw, Boolean.FALSE);
  }

  /**
   * Clears both runtime flags on every TI zone, whatever their configured values are.
   */
  public void markTiZonesForDeactivation() {
    for (ZoneEx tiz: zoneDatabase.getTiZones()) {
      tiz.setActivateEnabled(false);
      tiz.setFailoverEnabled(false);
    }
  }

  /**
   * Activation follows the configured activate flag. Failover is enabled only when both activate
   * and failover are configured. For example, activate not configured with failover configured
   * gives failover disabled.
   */
  public void markTiZonesForActivation() {
    for (ZoneEx tiz: zoneDatabase.getTiZones()) {
      tiz.setActivateEnabled(tiz.isActivateConfigured());
      tiz.setFailoverEnabled(tiz.isActivateConfigured() ? tiz.isFailoverConfigured() : false);
    }
  }

  /**
   * Copies the configured values into the enabled values through the getter and setter pair that
   * carries the stored values rather than the boolean flags.
   */
  public void setupTiZoneParameters() {
    for (ZoneEx tiz: zoneDatabase.getTiZones()) {
      tiz.setEnabledActivate(tiz.getConfiguredActivate());
      tiz.setEnabledFailover(tiz.getConfiguredFailover());
    }
  }

  /**
   * A missing version is treated as new, and two warnings are logged. Versions containing '.' use
   * the default naming, and others use FABRIC_VERSION. The result is true when the version
   * compares equal to or above the threshold version.
   */
  private boolean usingNewParameterNames() {
    Version version = null;
    String fosVersion = zoneDatabase.getSeedSwitchFosVersion();
    if (fosVersion == null) {
      log.warn("Seed switch FOS version is not set in ZoneDatabase, assuming post 6.2.0");
      log.warn("If incorrect, TI zoning parameters will not be applied correctly");
      return true;
    }

    if (fosVersion.contains(".")) {
      version = new Version(fosVersion);
    } else {
      version = new Version(fosVersion, Version.NamingConvention.FABRIC_VERSION);
    }

    Version minRed = new Version("");
    int compare = version.compareTo(minRed);
    log.debug("FOS version {0}.compareTo({1})={2}", version, minRed, compare);

    return(compare >= 0);
  }

  /**
   * The map holds only zonecfginfo. No saveonly entry, terminator or length check is added.
   */
  public Map<String, String> createTiZoneConfigMap() {
    Map<String, String> map = new HashMap<String, String> ();
    String tiZoneString = createTiZoneConfigString();
    map.put("zonecfginfo", tiZoneString);
    return map;
  }

  /**
   * Writes a header with the database's TI zone count, then one TIZONE_INFO block per TI zone,
   * sorted by ZoningElementComparator so the order does not depend on the database.
   */
  public String createTiZoneConfigString() {
    StringBuffer sb = new StringBuffer();
    sb.append("--BEGIN TI_ZONE_INFO").append('\n');
    sb.append("zonesCount=" +zoneDatabase.getTiZoneCount()).append('\n');
    sb.append("--END TI_ZONE_INFO").append('\n');

    List<ZoneEx> tiZones = new ArrayList<ZoneEx>();
    tiZones.addAll(zoneDatabase.getTiZones());
    Collections.sort(tiZones, new ZoningElementComparator());
    for (ZoneEx tiz: tiZones) {
      wrapTiZoneInfo(sb, tiz);
    }

    return sb.toString();
  }

  
  /**
   * First writes the defined TI zones with their configured fields, then a second header and
   * ACTIVE_TIZONE_INFO blocks with the enabled fields. Both count lines come from the database
   * counters, not from the sizes of the lists.
   */
  public String createTiZoneConfigString_6_3() {
    StringBuffer sb = new StringBuffer();

    sb.append("--BEGIN TI_ZONE_INFO").append('\n');
    sb.append("zonesCount=" +zoneDatabase.getTiZoneCount()).append('\n');
    sb.append("--END TI_ZONE_INFO").append('\n');

    List<ZoneEx> tiZones = new ArrayList<ZoneEx>();
    tiZones.addAll(zoneDatabase.getTiZones());
    Collections.sort(tiZones, new ZoningElementComparator());
    for (ZoneEx tiz: tiZones) {
      wrapTiZoneInfo_6_3(sb, tiz);
    }
    
    sb.append("--BEGIN ACTIVE_TI_ZONE_INFO").append('\n');
    sb.append("zonesCount=" +zoneDatabase.getActiveTiZoneCount()).append('\n');
    sb.append("--END ACTIVE_TI_ZONE_INFO").append('\n');

    List<ZoneEx> activeTiZones = new ArrayList<ZoneEx>();
    activeTiZones.addAll(zoneDatabase.getActiveTiZones());
    Collections.sort(activeTiZones, new ZoningElementComparator());
    for (ZoneEx tiz: activeTiZones) {
      wrapActiveTiZoneInfo(sb, tiz);
    }
    return sb.toString();

  }
  
  /**
   * Lines are written in a fixed order. Because true is passed, the activate and failoverEnabled
   * lines repeat the configured values. A zone "ti1" with failover configured but activate not
   * configured gives "Configured_failover=1", "Configured_activate=0", "activate=0" and
   * "failoverEnabled=1".
   */
  public void wrapTiZoneInfo(StringBuffer sb, ZoneEx tiZone) {
    sb.append("--BEGIN TIZONE_INFO").append('\n');
    sb.append(makeName(tiZone)).append('\n');
    sb.append(makePortList(tiZone)).append('\n');
    sb.append(makeConfiguredFailover(tiZone)).append('\n');
    sb.append(makeEnabledFailover(tiZone)).append('\n');
    sb.append(makeConfiguredActivate(tiZone)).append('\n');
    sb.append(makeEnabledActivate(tiZone)).append('\n');
    sb.append(makeActivate(tiZone, true)).append('\n');
    sb.append(makeFailoverEnabled(tiZone, true)).append('\n');
    sb.append("--END TIZONE_INFO").append('\n');

  }
  
  /**
   * This block carries only the configured flags. The enabled state is written separately by
   * wrapActiveTiZoneInfo.
   */
  public void wrapTiZoneInfo_6_3(StringBuffer sb, ZoneEx tiZone) {
    sb.append("--BEGIN TIZONE_INFO").append('\n');
    sb.append(makeName(tiZone)).append('\n');
    sb.append(makePortList(tiZone)).append('\n');
    sb.append(makeFailoverEnabled(tiZone, true)).append('\n');
    sb.append(makeActivate(tiZone, true)).append('\n');
    sb.append(makeConfiguredFailover(tiZone)).append('\n');
    sb.append(makeConfiguredActivate(tiZone)).append('\n');
    sb.append("--END TIZONE_INFO").append('\n');

  }
  
  /**
   * This block carries only the enabled flags, taken from the current runtime state of the zone.
   */
  public void wrapActiveTiZoneInfo(StringBuffer sb, ZoneEx tiZone) {
    sb.append("--BEGIN ACTIVE_TIZONE_INFO").append('\n');
    sb.append(makeName(tiZone)).append('\n');
    sb.append(makePortList(tiZone)).append('\n');
    sb.append(makeEnabledFailover(tiZone)).append('\n');
    sb.append(makeEnabledActivate(tiZone)).append('\n');
    sb.append("--END ACTIVE_TIZONE_INFO").append('\n');
  }
  
  private String makeName(ZoneEx tiZone) {
    return "name=" +tiZone.getName();
  }

  /**
   * Joins the member values with ';' and removes the trailing one. A zone with no members gives
   * "port_list=".
   */
  private String makePortList(ZoneEx tiZone) {
    StringBuffer sb = new StringBuffer("port_list=");
    for (ZoneMemberEx zmx: tiZone.getZoneMembers()) {
      sb.append(zmx.getValue()).append(';');
    }
    removeSemiDelimiter(sb);
    return sb.toString();
  }
  
  private String makeConfiguredFailover(ZoneEx tiZone) {
    return makeTiBoolean("Configured_failover=", tiZone.isFailoverConfigured());
  }

  private String makeEnabledFailover(ZoneEx tiZone) {
    return makeTiBoolean("Enabled_failover=", tiZone.isFailoverEnabled());
  }
  
  private String makeConfiguredActivate(ZoneEx tiZone) {
    return makeTiBoolean("Configured_activate=", tiZone.isActivateConfigured());
  }

  private String makeEnabledActivate(ZoneEx tiZone) {
    return makeTiBoolean("Enabled_activate=", tiZone.isActivateEnabled());
  }

  /**
   * A true flag reports the configured value, and a false flag reports the enabled value.
   * makeFailoverEnabled uses the same rule.
   */
  private String makeActivate(ZoneEx tiZone, boolean isPre6_2) {
    if (isPre6_2) {
      return makeTiBoolean("activate=", tiZone.isActivateConfigured());
    } else {
      return makeTiBoolean("activate=", tiZone.isActivateEnabled());
    }
  }

  
  public String makeFailoverEnabled(ZoneEx tiZone, boolean isPre6_2) {
    if (isPre6_2) {
      return makeTiBoolean("failoverEnabled=", tiZone.isFailoverConfigured());
    } else {
      return makeTiBoolean("failoverEnabled=", tiZone.isFailoverEnabled());
    }
  }
  /**
   * Booleans are written as "1" or "0" after the prefix.
   */
  private String makeTiBoolean(String prefix, boolean flag) {
    return prefix + (flag ? "1" : "0");
  }

  public Map<String, String> createParamMap(StringBuffer raw, Boolean saveOnly) {

    // A space is added before the terminator unless the buffer is empty or already ends in one.
    if (raw.length() > 0 && raw.charAt(raw.length()-1) != ' ') {
      raw.append(' ');
    }
    raw.append((char) 5);
    checkRawLength(raw);

    // Remove space from beginning of the stream
    if (raw.length() > 0 && raw.charAt(0) == ' ') {
      // buildConfigString starts with a space when there are no zone sets, because every later
      // section begins with one.
      raw.deleteCharAt(0);
    }

    return populateParamMap(raw.toString(), saveOnly);
  }

  /**
   * saveonly is stored as "true" or "false". A null saveOnly throws NullPointerException.
   */
  public static Map<String, String> populateParamMap(String raw, Boolean saveOnly) {
    Map<String, String> map = new HashMap<String, String> ();
    map.put("zonecfginfo", raw.toString());
    map.put("saveonly", saveOnly.toString());
    log.debug("populateParamMap: {0}" , map);
    return map;
  }

  /**
   * The limit comes from the database as text. It is ignored when null, "null", " null " or blank,
   * and a non-numeric value is logged and skipped. Only a length strictly greater than the limit
   * throws ZoningAdminException.
   */
  private void checkRawLength(StringBuffer raw) {

    String zoneDbMaxLimit = zoneDatabase.getMaxZoneDBSizeValue();
    if (zoneDbMaxLimit != null && !" null ".equals(zoneDbMaxLimit) && !"null".equals(zoneDbMaxLimit) && !"".equals(zoneDbMaxLimit.trim())) {
      try {
        if (raw.length() > Integer.parseInt(zoneDbMaxLimit)) {
          throw ZoningAdminException.createWithMessage(CategoryKey.CONFIG_BUF_SIZE, OperationKey.SAVE_TO_SW, "zone config buffer too large: " +raw.length());
        }
      } catch(NumberFormatException exception) {
        log.error("Number Format Exception occured while parsing Zone Db Max Size : {0}", zoneDbMaxLimit);
      }
    }
  }


  /**
   * Lowercases every alias member value, whereas zone members are lowercased only when they are
   * WWNs. An alias with no members leaves only the added space, and that space is then removed.
   */
  private void appendZoneAliasMemberInfo(ZoneAliasEx zax, StringBuffer sb) {

    sb.append(' ');

    for (ZoneAliasMemberEx amx: zax.getZoneAliasMembers()) {

      String value = amx.getValue().toLowerCase();
      sb.append(value);
      sb.append(';');
    }

    removeSemiDelimiter(sb);
    removeSpaceDelimiter(sb);
  }


  /**
   * Writes principal and property members first. Other members are held in addSb and appended
   * after them. Aliases are written by name, placed according to their first member. A principal
   * "10:00:00:00:C9:AA:BB:CC", a non-principal "1,4" and an alias "hostA" whose first member is
   * non-principal give " 10:00:00:00:c9:aa:bb:cc;1,4;hostA" when Vendor.isWWN accepts the WWN.
   */
  private void appendMembers(ZoneEx zone, StringBuffer sb) {

    sb.append(' ');
    StringBuffer addSb = new StringBuffer();

    for (ZoneMemberEx zmx: zone.getZoneMembers()) {

      String value = "";
      String zoneMember = zmx.getValue();
      if (Vendor.isWWN(zoneMember)) {
        value = zoneMember.toLowerCase();
      } else {
        value = zoneMember;
      }

      if (zmx.isPropertyMember() || zmx.isPrincipalMember()) {

        memberValues.add(value);
        sb.append(value);
        sb.append(';');

      } else {

        memberValues.add(value);
        addSb.append(value);
        addSb.append(';');
      }
    }

    for (ZoneAliasEx zax: zone.getZoneAliases()) {

      String value = zax.getName();
      // Only the first member decides where the alias goes. An alias with no members makes next()
      // throw NoSuchElementException.
      if (zax.getZoneAliasMembers().iterator().next().isPrincipalMember()) {

        sb.append(value).append(';');
      } else {

        addSb.append(value).append(';');
      }
    }

    sb.append(addSb.toString());

    // With no members and no aliases, this drops the lone space. Otherwise the following call
    // drops the trailing ';'.
    removeSpaceDelimiter(sb);
    removeSemiDelimiter(sb);
  }

  private void appendConfigInfo(ZoneSetEx zoneSet, StringBuffer sb) {
    sb.append((char) 1).append(zoneSet.getName());
    sb.append(' ');

    for(String name: zoneSet.getZoneNames()) {
      sb.append(name).append(';');
    }

    removeSemiDelimiter(sb);
    removeSpaceDelimiter(sb);
  }

  private void appendActiveZoneSetName(StringBuffer sb, String name) {
    if (name == null || name.trim().isEmpty()) {
      sb.append(' ');
      return;
    }

    sb.append(' ').append((char) 7)
    .append(name)
    .append(" null ");
  }

  /**
   * Zone set entries are joined by spaces with no leading space. Each later entry begins with its
   * own space, which is why createParamMap may have to strip a leading one.
   */
  private StringBuffer buildConfigString() {

    StringBuffer sb = new StringBuffer();

    appendZoneSetsAndZones(sb);
    appendTiZoneConfig(sb);
    appendZonesAndMembers(sb);
    appendTiPropZoneConfig(sb);
    appendZoneAliasInfo(sb);

    return sb;
  }

  /**
   * Written only when the database has TI zones and the stored value is non-blank. It uses the
   * same character 1 marker as zone sets.
   */
  private void appendTiZoneConfig(StringBuffer sb) {
    Map<String, String> tiConfigMap = zoneDatabase.getTiZoneConfigs();
    if (zoneDatabase.hasTiZones() && tiConfigMap != null) {
      String tiConfig = tiConfigMap.get("");
      if (tiConfig != null && tiConfig.trim().length() > 0) {
        sb.append(' ');
        sb.append((char) 1);
        sb.append(tiConfig);
      }
    }
  }

  /**
   * Uses character 2, the same marker that zone entries use, and follows the same conditions as
   * appendTiZoneConfig.
   */
  private void appendTiPropZoneConfig(StringBuffer sb) {
    Map<String, String> tiConfigMap = zoneDatabase.getTiZoneConfigs();
    if (zoneDatabase.hasTiZones() && tiConfigMap != null) {
      String tiProp = tiConfigMap.get("");
      if (tiProp != null && tiProp.trim().length() > 0) {
        sb.append(' ');
        sb.append((char) 2);
        sb.append(tiProp);
      }
    }
  }

  /**
   * Appends the stored redirection text as it is, after a space, when that text is non-empty.
   */
  private void appendRedirectionZoneString(StringBuffer sb) {
    String redZoneConfig = zoneDatabase.getRedirectionZoneConfig();
    if (redZoneConfig != null && redZoneConfig.length() > 0) {
      sb.append(' ');
      sb.append(zoneDatabase.getRedirectionZoneConfig());
    }
  }

  private void appendMSFRZoneString(StringBuffer sb) {
    String msfrZoneConfig = zoneDatabase.getMSFRZoneConfig();
    if (msfrZoneConfig != null && msfrZoneConfig.length() > 0) {
      sb.append(' ');
      sb.append(zoneDatabase.getMSFRZoneConfig());
    }
  }

  /**
   * Skips redirection and MSFR sets. Sorting makes the output order independent of the order in
   * which the database holds its sets.
   */
  private void appendZoneSetsAndZones(StringBuffer sb) {
    List<ZoneSetEx> zoneSets = new ArrayList<ZoneSetEx>();
    zoneSets.addAll(zoneDatabase.getZoneSets());
    Collections.sort(zoneSets, new ZoningElementComparator());

    //"<zoneset> <zone1;zone2;...>"
    for (ZoneSetEx zsx: zoneSets) {

      if (zsx.isRedirectionElement() || zsx.isMSFRElement()) {
        continue;
      }

      appendConfigInfo(zsx, sb);
      sb.append(' ');
    }

    // Removes the space after the last set. With no sets the buffer stays empty.
    removeSpaceDelimiter(sb);
  }

  private void appendZonesAndMembers(StringBuffer sb) {
    List<ZoneEx> zones = new ArrayList<ZoneEx>();
    if (includeTiZones) {
      zones.addAll(zoneDatabase.getZones());
    } else {
      zones.addAll(zoneDatabase.getZonesOfType(ZoningElementType.ZONE));
      zones.addAll(zoneDatabase.getZonesOfType(ZoningElementType.LSAN_ZONE));
    }
    Collections.sort(zones, new ZoningElementComparator());

    // -------------------------------------------
    // "<zone> <member pwwn;member wwn;alias> <member fcalias; alias2;>
    // -------------------------------------------
    memberValues.clear();
    for (ZoneEx zone: zones) {

      if (zone.isRedirectionElement() || zone.isMSFRElement()) {
        continue;
      }

      sb.append(' ').append((char) 2).append(zone.getName());
      appendMembers(zone, sb);
    }
  }
  
  /**
   * Writes every collected zone, including redirection and MSFR zones, because no element check is
   * made here.
   */
  private void appendZonesAndMembersWithSpecials(StringBuffer sb) {
    List<ZoneEx> zones = new ArrayList<ZoneEx>();
    if (includeTiZones) {
      zones.addAll(zoneDatabase.getZones());
    } else {
      zones.addAll(zoneDatabase.getZonesOfType(ZoningElementType.ZONE));
      zones.addAll(zoneDatabase.getZonesOfType(ZoningElementType.LSAN_ZONE));
    }
    Collections.sort(zones, new ZoningElementComparator());

    // -------------------------------------------
    // "<zone> <member pwwn;member wwn;alias> <member fcalias; alias2;>
    // -------------------------------------------
    memberValues.clear();
    for (ZoneEx zone: zones) {
      sb.append(' ').append((char) 2).append(zone.getName());
      appendMembers(zone, sb);
    }
  }

  /**
   * Each alias entry uses character 3 as its marker, followed by its lowercased members.
   */
  private void appendZoneAliasInfo(StringBuffer sb) {
    List<ZoneAliasEx> zoneAliases = new ArrayList<ZoneAliasEx>();
    zoneAliases.addAll(zoneDatabase.getZoneAliases());
    Collections.sort(zoneAliases, new ZoningElementComparator());
    
    // -------------------------------------------
    // "<zone alias> <member1;member2;...;..>"
    // -------------------------------------------
    for (ZoneAliasEx zax: zoneAliases) {
      sb.append(' ').append((char) 3).append(zax.getName());
      appendZoneAliasMemberInfo(zax, sb);
    }
  }

  private static void removeSpaceDelimiter(StringBuffer sb) {
    removeDelimiter(sb, ' ');
  }

  private static void removeSemiDelimiter(StringBuffer sb) {
    removeDelimiter(sb, ';');
  }

  /**
   * Removes at most one trailing delimiter and does nothing on an empty buffer.
   */
  private static void removeDelimiter(StringBuffer sb, char delimiter) {
    if ((sb.length() > 0) && (sb.charAt(sb.length() - 1) == delimiter)) {
      sb.deleteCharAt(sb.length() - 1);
    }
  }

  /**
   * StringTokenizer drops empty tokens, so "|" gives zero tokens and null is returned. "cfgA|zone
   * z1:m1;m2;|" produces active set cfgA, which becomes the effective set, with zone z1 holding m1
   * and m2.
   */
  public static ZoneDatabase parseActiveString(String activeConfig) {
    StringTokenizer tokenize = new StringTokenizer(activeConfig, "|");
    ZoneDatabase zdb = null;
    if(tokenize.countTokens() == 0)
    {
      log.debug("active zone info collector has no enabled zone");
    }
    else
    {
      zdb = new ZoneDatabase();
      ZoneSetEx zoneSet = new ZoneSetEx();
      if(tokenize.hasMoreTokens())
      {
        String zoneSetName = tokenize.nextToken();
        zoneSet.setName(zoneSetName);
      }
      while(tokenize.hasMoreTokens())
      {
        String nxtElt = tokenize.nextToken();
        int spaceIndex = nxtElt.indexOf(' ');
        // Tokens with no space are skipped, and no zone is created for them.
        if(spaceIndex != -1)
        {
          String zone = nxtElt.substring(0, spaceIndex);
          ZoneEx newZone = new ZoneEx();
          if(zone.startsWith("zone"))
          {
            String tempZoneStr = nxtElt.substring(spaceIndex+1);
            int colonIndex = tempZoneStr.indexOf(":");
            if(colonIndex != -1)
            {
              zone = tempZoneStr.substring(0, colonIndex);
              newZone.setName(zone);
              String members = tempZoneStr.substring(colonIndex+1).trim();
              // A member list without a trailing ';' is not parsed, so the zone is added with no
              // members.
              if(members.endsWith(";"))
              {
                members = members.substring(0,members.length()-1);
                String[] memberList = members.split(";");
                for(String member:memberList)
                {
                  ZoneMemberEx zoneMember = new ZoneMemberEx();
                  zoneMember.setValue(member);
                  zoneMember.setMemberType(getMemberType(member));
                  newZone.addZoneMember(zoneMember);
                }
              }
            }
          }
          // The same zone object is added to both the set and the database. A token that does not
          // start with "zone" still adds a nameless zone.
          zoneSet.addZone(newZone);
          zdb.addZone(newZone);
        }
      }
      zoneSet.setActive((short) 1);
      zdb.addZoneSet(zoneSet);
      zdb.setEffectiveZoneSetName(zoneSet.getName());
    }
    return zdb;
  }

  /**
   * A value containing a comma is typed D_P, for example "1,4". Any other value is typed WWN.
   */
  private static ZoneMemberType getMemberType(String member)
  {
    ZoneMemberType zoneMemberType = ZoneMemberType.WWN;
    if(member.indexOf(",") > -1)
    {
      zoneMemberType = ZoneMemberType.D_P;
    }
    return zoneMemberType;
  }

}
