package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.model.ZoneDbInfoEx;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides a facility of generating parameters and relevant zone config content
 * for switch Apis based on zone db.
 * 
 *
 */
public class ZoneConfigGenerator {

    private static final Logger log = LoggerFactory
            .getLogger(ZoneConfigGenerator.class);
    private ZoneDbInfoEx zoneDbInfo;

    public ZoneConfigGenerator(final ZoneDbInfoEx zoneDbInfo) {
        this.zoneDbInfo = zoneDbInfo;
    }

    public String createSaveEnableActiveContent() {
        return ZoneDatabaseConverter.buildActiveContentStringFrom(zoneDbInfo);
    }

    public String createDeactivateActiveContent() {
        return "|";
    }

    public String createClearAllActiveContent() {
        return "|";
    }

    public String createNullActiveContent() {
        return null;
    }

    public Map<String, String> createSaveOnlyMap() {
        String content = zoneDbInfo.getDefinedContent();
        StringBuffer raw = new StringBuffer(content);
        int azsEnable = content.indexOf('\u0007');
        int azsNull = content.indexOf(" null ");
        if (azsEnable > -1 && azsNull > -1) {
            raw.replace(azsEnable, azsNull + " null ".length(), "");
        }
        return createParamMap(raw, Boolean.TRUE);
    }

    public Map<String, String> createSaveEnableMap() {
        StringBuffer raw = new StringBuffer(zoneDbInfo.getDefinedContent());
        String name = zoneDbInfo.getActiveZoneSetName();
        if (name != null) {
            appendActiveZoneSetName(raw, name);
        }
        return createParamMap(raw, Boolean.FALSE);
    }
    
    public Map<String, String> createSaveEnableMapWithData(String data) {
    	StringBuffer sb = new StringBuffer(data);
    	appendActiveZoneSetName(sb, zoneDbInfo.getActiveZoneSetName());
        return createParamMap(sb, Boolean.FALSE);
    }
    
    public Map<String, String> createSaveEnableMapWithData(String data, String activeZfgName) {
    	StringBuffer sb = new StringBuffer(data);
    	appendActiveZoneSetName(sb, activeZfgName);
    	zoneDbInfo.setDefinedContent(sb.toString());
        return createParamMap(sb, Boolean.FALSE);
    }
    
    public Map<String, String> createTiZoneConfigMap() {
    	Map<String, String> map = new HashMap<String, String>();
    	String tiZoneString = zoneDbInfo.getTiZoneContent();
    	map.put("zonecfginfo", tiZoneString);
    	return map;
    }

    public Map<String, String> createParamMap(StringBuffer raw,
            Boolean saveOnly) {
        appendIfNeeds(raw, ' ');
        // just to make sure a terminating char is present
        appendIfNeedsCfgEnd(raw);

        /* remove space if any at the start */
        if (raw.charAt(0) == ' ') {
            raw.deleteCharAt(0);
        }
        checkRawLength(raw);
        return populateParamMap(raw.toString(), saveOnly);
    }

    public Map<String, String> createDeactivateMap() {
        String definedZDBcontent = zoneDbInfo.getDefinedContent();
        String content = definedZDBcontent;
        StringBuffer raw = null;
        int index = definedZDBcontent.indexOf('\u0007');
        if(index > -1) {
        	content = definedZDBcontent.substring(0, index);
        	raw = new StringBuffer(content);
            content = raw.toString();
        } else {
        	raw = new StringBuffer(content);
        }
        
        return createParamMap(raw, Boolean.FALSE);
    }

    public Map<String, String> createClearAllMap() {
        StringBuffer raw = new StringBuffer();
        return createParamMap(raw, Boolean.FALSE);
    }

    public Map<String, String> createDefaultAccessMap(final Boolean access) {
        return new HashMap<>();
    }

    private Map<String, String> populateParamMap(final String raw,
            final Boolean saveOnly) {
        Map<String, String> map = new HashMap<>();
        map.put("zonecfginfo", raw);
        map.put("saveonly", saveOnly.toString());
        log.debug("populateParamMap: {0}", new Object[]{map});
        return map;
    }

    public String createDefaultAccessValue(final Boolean defAccess) {
        return "defZoneNoAccess=" + defAccess;
    }

    public String createMcDataSafeZoneValue(final Boolean safeZone) {
        return "McDataSafeZone=" + safeZone;
    }

    public String createMcDataDefaultZoneValue(final Boolean defaultZone) {
        return "McDataDefaultZone=" + defaultZone;
    }

    public static String extractZoneInfo(String raw) {
        int beginTag = raw.indexOf("--BEGIN ZONE INFO");
        int endTag = raw.indexOf("--END ZONE INFO");
        String zoneInfo = raw.substring(
                beginTag + "--BEGIN ZONE INFO".length(), endTag);
        if (zoneInfo.startsWith("\n") || zoneInfo.startsWith("\r")) {
            zoneInfo = zoneInfo.substring(1, zoneInfo.length());
        }
        int cfgEnd = zoneInfo.indexOf('\u0005');
        if (cfgEnd > 0) {
            zoneInfo = zoneInfo.substring(0, cfgEnd - 1);
        }
        int azsIndex = zoneInfo.indexOf('\u0007');
        if (azsIndex > 0) {
            zoneInfo = zoneInfo.substring(0, azsIndex - 1);
        }

        log.debug("Extracted zone info: [{0}]", new Object[]{zoneInfo});
        return zoneInfo;
    }

    public static String extractDefinedZDBContent(final String raw) {
        int beginTag = raw.indexOf("--BEGIN ZONE INFO");
        int endTag = raw.indexOf("--END ZONE INFO");
        String definedContent = raw.substring(
                beginTag + "--BEGIN ZONE INFO".length(), endTag);
        definedContent = definedContent.replaceAll("\\n|\\r", "");
        return definedContent;
    }

    // Other private utilities
    private void appendActiveZoneSetName(final StringBuffer sb,final String name) {
        if (name != null && !name.isEmpty()) {
            if (sb.length() > 0 && !hasDelimiter(sb, '\u0007')) {
                appendIfNeeds(sb, ' ');
                sb.append('\u0007').append(name).append(" null ");
            }
        } else {
            // no active zone set name; only ensure a trailing space
            appendIfNeeds(sb, ' ');
        }
    }

    private void checkRawLength(final StringBuffer raw) {
        String zoneDbMaxLimit = zoneDbInfo.getMaxZoneDbSize();
        if (zoneDbMaxLimit != null && !" null ".equals(zoneDbMaxLimit)
        		&& !"null".equals(zoneDbMaxLimit)
        		&& !"".equals(zoneDbMaxLimit.trim())) {
        	try{
        		if (raw.length() > Integer.parseInt(zoneDbInfo.getMaxZoneDbSize())) {
                    throw ZoningAdminException.createWithMessage(
                            CategoryKey.CONFIG_BUF_SIZE, OperationKey.SAVE_TO_SW,
                            "zone config buffer too large: " + raw.length());
                }
        	} catch (NumberFormatException exception) {
        		log.error("Number Format Exception occured while parsing Zone Db Max Size : {0}", new Object[]{zoneDbMaxLimit});
        	}
            
        }
    }

    private static boolean hasDelimiter(StringBuffer sb, char value) {
        return sb.indexOf("" + value) != -1;
    }

    private static void appendIfNeedsCfgEnd(StringBuffer sb) {
        if (!hasDelimiter(sb, '\u0005')) {
            sb.append('\u0005');
        }
    }

    private static void appendIfNeeds(StringBuffer sb, char value) {
        if (!endsWith(sb, value)) {
            sb.append(value);
        }
    }

    private static boolean endsWith(StringBuffer sb, char value) {
        return sb.length() > 0 && sb.charAt(sb.length() - 1) == value;
    }

}
