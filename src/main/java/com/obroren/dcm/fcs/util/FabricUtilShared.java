package com.obroren.dcm.fcs.util;

import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.exception.CollectionException;
import com.obroren.dcm.collection.jms.CollectionJmsConstants;
import com.obroren.dcm.collection.jms.CollectionMessage;
import com.obroren.dcm.collection.jms.CollectionMessagePublisher;
import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.common.util.VersionInfo;
import com.obroren.dcm.common.util.VersionRange;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.others.OuiVendorMapper;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.domain.model.others.OuiVendor;
import com.obroren.dcm.domain.model.others.OuiVendorExample;
import com.obroren.dcm.domain.model.session.UserSessionDetailsInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.repositories.fault.AppEventsRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustomImpl;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.helper.FabricMonitorStatusCache;
import com.obroren.dcm.san.collection.SwitchCollectionSource;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * This class contains common fabric utility methods.
 *
 */
public class FabricUtilShared {

    // WWN Regex
    public static final String WWN_REGEX = "([0-9a-fA-F]{2}\\:){7}[0-9a-fA-F]{2}";
    public static final String INVALID_WWN = "00:00:00:00:00:00:00:00";
    private static final String MACE_AG_SEED_SWITCH_SUPPORTED_FW_VER = "v6.4.0";
    private static final int MCDATA_PRODUCT_BEGIN_INDEX = 10;
    private static final int MCDATA_PRODUCT_END_INDEX = 12;

    private static final String OBROREN_5000_NI = "90";
    public static final String DISCOVERY_SUPPORT_RANGE = "7.4-";

    private static String[] MCDATA_IDS = null;
    private static String[] OBROREN_IDS = null;

    private static final String OBROREN_CATEGORY = "obroren";
    private static final String MCDATA_CATEGORY = "mcdata";

    private static final int MCDATA_PRODUCT_TYPE_CHAR_INDEX = 10;
    private static final String MCDATA_ECLIPSE_IP_PROXY = "00";
    private static final char MCDATA_ECLIPSE_IP = '8';

    private static final String ICL_KIND = "ICL";

    //switch busy title in html response
    public static final String SWITCH_BUSY_TITLE = "Status: 503";

    private RestTemplate restTemplate;

    private static final Logger LOG = LoggerFactory.getLogger(FabricUtilShared.class);

    static {
        // Runs once when the class loads and reads the vendor OUI lists for the two categories
        // from the database into static arrays.
        try {
            OuiVendorMapper dao = (OuiVendorMapper) MapperConfig.getMapper(OuiVendorMapper.class);
            OuiVendorExample example = new OuiVendorExample();
            example.createCriteria().andVendorCategoryEqualTo(OBROREN_CATEGORY);
            List<OuiVendor> obrorenOuiList = dao.selectByExample(example);
            List<String> obrorenOuiIdList = new ArrayList<>();
            for (OuiVendor vendor : obrorenOuiList) {
                obrorenOuiIdList.add(vendor.getOui());
            }

            // This null test comes after the loop has already iterated the list, so it only guards
            // the array assignment.
            if (obrorenOuiList != null) {
                OBROREN_IDS = obrorenOuiIdList.toArray(new String[obrorenOuiIdList.size()]);
            }
            example = new OuiVendorExample();
            example.createCriteria().andVendorCategoryEqualTo(MCDATA_CATEGORY);
            List<OuiVendor> mcDataOuiList = dao.selectByExample(example);
            List<String> mcDataOuiIdList = new ArrayList<>();
            for (OuiVendor vendor : mcDataOuiList) {
                mcDataOuiIdList.add(vendor.getOui());
            }
            if (mcDataOuiList != null) {
                MCDATA_IDS = mcDataOuiIdList.toArray(new String[mcDataOuiIdList.size()]);
            }
        } catch (Exception e) {
            // A failure here is only logged, so OBROREN_IDS and MCDATA_IDS stay null for the life
            // of the class and every later vendor check depends on that.
            LOG.warn("Exception in populating OUIs: {0}", e, e.getMessage());
        }

    }

    /**
     * Return the recommended seed switches, preferring VF enabled and then VF
     * supported switches
     */
    public static Map<String, SwitchInfo> getRecommendedSeedSwitchesForFabric(Collection<SwitchInfo> switches) {
        // Only the switches on the highest firmware version are considered. Within that group, VF
        // enabled switches win over VF supported switches, which win over the rest.
        LOG.trace("Entering getRecommendedSeedSwitchesForFabric");
        Map<String, SwitchInfo> recommendSwitches = new HashMap<String, SwitchInfo>();
        try {
            Set<Version> versions = new HashSet<Version>();
            Map<String, List<SwitchInfo>> switchVersionMap = new HashMap<String, List<SwitchInfo>>();
            for (SwitchInfo sw : switches) {
                LOG.trace("Checking firmware on switch: {0}", sw.getIpAddress());

                LOG.trace("Management state of switch {0} is {1} ", sw.getIpAddress(), sw.getManagementState());

                if (isSeedSwitchCapable(sw)) {

                    // Firmware version string on VF switch will contain XPath
                    // version.
                    // Need to use some logic to construct the Version as such
                    // that
                    // we get the proper firmware version on VF capable switches.
                    // In order to do that construct the Version object with
                    // SWITCH_FIRMWARE and if that does not work then construct
                    // the
                    // Version object with FABRIC_VERSION.
                    Version version = null;
                    try {
                        // Parsing is tried as SWITCH_FIRMWARE first and falls back to
                        // FABRIC_VERSION. If the fallback also throws, the outer catch turns it
                        // into an IllegalStateException.
                        version = new Version(sw.getFirmwareVersion(), Version.NamingConvention.SWITCH_FIRMWARE);
                        LOG.trace("Using switch firmware version for switch with ip:{0} and version:{1}",
                                sw.getIpAddress(), sw.getFirmwareVersion());
                    } catch (Exception e) {
                        version = new Version(sw.getFirmwareVersion(), Version.NamingConvention.FABRIC_VERSION);
                        LOG.trace("Using switch fabric version for switch with ip:{0} and version:", sw.getIpAddress(),
                                sw.getFirmwareVersion());
                    }
                    versions.add(version);
                    // Switches are grouped by the version string, so the lookup of the highest
                    // version below must use the same toString key.
                    List<SwitchInfo> switchSet = switchVersionMap.get(version.toString());
                    if (switchSet == null) {
                        switchVersionMap.put(version.toString(), switchSet = new ArrayList<SwitchInfo>());
                    }
                    switchSet.add(sw);
                }
            }
            if (versions.size() > 0) {

                LOG.debug("Version set: {0}", versions);
                LOG.debug("SwitchInfo collection by version: {0}", switchVersionMap.entrySet());

                Map<String, SwitchInfo> vfEnabledSwitches = new HashMap<String, SwitchInfo>();
                Map<String, SwitchInfo> vfSupportedSwitches = new HashMap<String, SwitchInfo>();
                Map<String, SwitchInfo> legacySwitches = new HashMap<String, SwitchInfo>();

                // An empty or fully ineligible input skips this block and returns an empty map.
                Version[] va = versions.toArray(new Version[versions.size()]);

                // Find highest version
                Version fos = new VersionRange("*").highestVersion(va);

                LOG.debug("Highest version:{0}", fos);

                LOG.debug("Mixed XPATH/FOS or pure FOS fabric");
                List<SwitchInfo> sws = switchVersionMap.get(fos.toString());
                LOG.debug("List of recommended switches: {0}", sws);
                for (SwitchInfo s : sws) {
                    if (s.getVfEnabled() == 1) {
                        // Results are keyed by WWN, so switches sharing a WWN keep only the last
                        // one seen.
                        vfEnabledSwitches.put(s.getWwn(), s);
                    } else if (s.getVfSupported() == 1 && s.getVfEnabled() == 0) {
                        vfSupportedSwitches.put(s.getWwn(), s);
                    } else {
                        legacySwitches.put(s.getWwn(), s);
                    }
                }
                if (vfEnabledSwitches.size() > 0) {
                    recommendSwitches.putAll(vfEnabledSwitches);
                } else if (vfSupportedSwitches.size() > 0) {
                    recommendSwitches.putAll(vfSupportedSwitches);
                } else {
                    recommendSwitches.putAll(legacySwitches);
                }

                LOG.debug("Recommended seed switches:{0}", recommendSwitches);

            }
        } catch (Exception e) {
            LOG.warn("Failed to construct recommended seed switches - ", e);
            // Any failure, including a null collection, is rethrown unchecked instead of returning
            // a partial map.
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            LOG.trace("Exiting getRecommendedSeedSwitchesForFabric");
        }
        return recommendSwitches;
    }

    /**
     * Returns whether a switch is a seed switch capable or not
     */
    public static boolean isSeedSwitchCapable(SwitchInfo sw) {
        boolean isValidSeedSwitch = false;
        if (sw == null) {
            return false;
        }
        // The conditions short-circuit in order. Note that getFcsRole is dereferenced without a
        // null test and getType is unboxed.
        if (sw.getTrusted() == 1 && sw.getMissing() == 0 && sw.isManaged()
                && ((isSkipAccessGatewayModeCheck(sw.getType(), sw.getFirmwareVersion()))
                        || (!isAccessGatewayMode(sw.getSwitchMode())))
                && !isAnalyticsMonitoringMode(sw.getSwitchMode())
                && sw.getFirmwareVersion() != null
                && sw.getType() != SwitchType.FCR_FD_SWITCH_TYPE.getSwBdType()
                && sw.getType() != SwitchType.FCR_XD_SWITCH_TYPE.getSwBdType()
                && sw.getType() != SwitchType.UNKNOWN_SWITCH_TYPE.getSwBdType()
                && !isVendorMcDATA(sw.getWwn())
                && isValidSeedSwFirmware(sw.getFirmwareVersion(), sw.getType().shortValue())
                && (!sw.getFcsRole().equalsIgnoreCase("Secondary"))
                && sw.getMonitored() == 1) {
            isValidSeedSwitch = true;
        }
        return isValidSeedSwitch;
    }

    /**
     * Method to decide whether a switch with given firmware version is a
     * capable for seed switch. The firmware version will be at per with
     * DISCOVERY_SUPPORT_RANGE
     */
    private static boolean isValidSeedSwFirmware(String firmware, int swType) {
        boolean isValidSeedSwitch = false;
        Version[] version = new Version[1];
        try {
            version[0] = new Version(firmware.trim(), Version.NamingConvention.SWITCH_FIRMWARE);
            LOG.trace("Parsed switch firmware version: {0}", version[0]);
        } catch (Exception e) {
            version[0] = new Version(firmware.trim(), Version.NamingConvention.FABRIC_VERSION);
            LOG.trace("Parsed switch firmware version (using fabric version): {0}", version[0]);
        }
        // With a single candidate, highestVersion returns non-null only when that version lies in
        // DISCOVERY_SUPPORT_RANGE. XPATH versions are then rejected anyway.
        Version valid = new VersionRange(FabricUtilShared.DISCOVERY_SUPPORT_RANGE).highestVersion(version);
        if (valid != null) {
            if (!VersionRange.isXPATHVersion(version[0], swType)) {
                isValidSeedSwitch = true;
            }
        }
        return isValidSeedSwitch;
    }

    /**
     * Server needs to discover mace switch in AG mode from FOS version v6.4.0
     * onwards.
     *
     */
    private static boolean isSkipAccessGatewayModeCheck(int swType, String fwVersion) {
        boolean result = false;
        VersionInfo fwVersionInfo = new VersionInfo(fwVersion);

        if (swType == SwitchType.MACE_SWITCH_TYPE.getSwBdType()
                && fwVersionInfo.compareTo(MACE_AG_SEED_SWITCH_SUPPORTED_FW_VER) >= 0) {
            result = true;
        }
        return result;
    }

    /**
     * Checks if the switch is in AG mode or not
     */
    private static boolean isAccessGatewayMode(int swMode) {
        // Bit 1 (value 2) of the switch mode marks AG mode. Other bits are ignored.
        return ((swMode & 2) == 2);
    }

    /**
     * Checks if the switch is in Analytics Monitoring Mode or not
     */
    public static boolean isAnalyticsMonitoringMode(int swMode) {
        // Bit 2 (value 4) of the switch mode marks analytics monitoring mode.
        return ((swMode & 4) == 4);
    }

    public static boolean isVendorMcDATA(String wwn) {
        // This is true only for WWNs with an MCDATA_IDS OUI that are neither of the two excluded
        // product forms checked below.
        return isVendorForWwn(MCDATA_IDS, wwn) && !isObroren5000Ni(wwn) && !(isMcDATAEclipseProxy(wwn));
    }

    /**
     * The vendors array is iterated directly, so it must not be null whenever the WWN yields an
     * OUI. An unparsable or all-zero WWN returns false without touching the array.
     */
    public static boolean isVendorForWwn(String[] vendors, String wwn) {
        String oui = parseOuiFromWwn(wwn);
        if (oui != null) {
            for (String vendor : vendors) {
                if (oui.equalsIgnoreCase(vendor)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks whether the switch is Obroren 5000 NI switch or not
     *
     * @param switchWwn
     * @return true for Obroren 5000 NI switch
     */
    public static boolean isObroren5000Ni(String switchWwn) {
        String wwn = switchWwn;
        if (isVendorForWwn(MCDATA_IDS, wwn)) {
            // removing the colon in the wwn if present
            if (wwn.contains(":")) {
                wwn = wwn.replaceAll(":", "").trim();
            }
            // Chars 10 and 11 of the colonless WWN are its sixth byte. The WWN has already matched
            // WWN_REGEX through isVendorForWwn, so 16 hex digits are present.
            String productTypeSubstring = wwn.substring(MCDATA_PRODUCT_BEGIN_INDEX, MCDATA_PRODUCT_END_INDEX);
            if (OBROREN_5000_NI.equals(productTypeSubstring)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether the switch is McDATA Eclipse proxy or not
     *
     * @param switchWwn
     * @return true for McDATA Eclipse proxy. False for non McDATA eclipse proxy
     */
    public static boolean isMcDATAEclipseProxy(String switchWwn) {
        String wwn = switchWwn;
        if (isVendorForWwn(MCDATA_IDS, wwn)) {
            // removing the colon in the wwn if present
            if (wwn.contains(":")) {
                wwn = wwn.replaceAll(":", "").trim();
            }
            String productTypeSubstring = wwn.substring(MCDATA_PRODUCT_BEGIN_INDEX, MCDATA_PRODUCT_END_INDEX);
            // This matches when the sixth byte equals MCDATA_ECLIPSE_IP_PROXY, or when its first
            // nibble alone equals MCDATA_ECLIPSE_IP.
            if (productTypeSubstring.equals(MCDATA_ECLIPSE_IP_PROXY)
                    || wwn.charAt(MCDATA_PRODUCT_TYPE_CHAR_INDEX) == MCDATA_ECLIPSE_IP) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parse OUI from given WWN
     *
     * @param wwn
     * @return the OUI in upper case, or null if it cannot be parsed
     */
    public static String parseOuiFromWwn(String wwn) {
        // The WWN must be eight colon-separated hex bytes. The first hex digit selects where the
        // OUI sits, and any other leading digit gives null.
        String oui = null;
        String wwnInUpperCase = wwn != null ? wwn.toUpperCase() : null;
        if (wwnInUpperCase != null && !wwnInUpperCase.equals(INVALID_WWN)
                && wwnInUpperCase.matches(WWN_REGEX)) {
            switch (wwnInUpperCase.charAt(0)) {
            case '1':
            case '2':
                // For leading '1' or '2', chars 6 to 13 are bytes three to five. For example
                // "10:00:00:01:23:45:67:89" gives "00:01:23", which becomes "000123".
                oui = wwnInUpperCase.substring(6, 14).replaceAll(":", "");
                break;
            case '5':
            case '6':
                // For leading '5' or '6', the OUI starts one nibble in. For example
                // "50:01:23:45:..." gives "0:01:23:4", which becomes "001234".
                oui = wwnInUpperCase.substring(1, 10).replaceAll(":", "");
                break;
            case 'C':
            case 'D':
            case 'E':
            case 'F':
                oui = parseOUIFromEUI64WWN(wwnInUpperCase);
                break;
            default:
                break;
            }
        }
        return oui != null ? oui.toUpperCase() : null;
    }

    /**
     * Parse OUI from EUI64 WWN
     *
     * @param wwn
     * @return the parsed OUI
     */
    private static String parseOUIFromEUI64WWN(String wwn) {
        // The first byte is shifted left by two bits and only its low eight bits are kept. It is
        // padded to two hex digits, and then the next two bytes are appended.
        StringBuilder oui = new StringBuilder();
        String wwnWithoutColons = wwn.replaceAll(":", "");
        // Retrieve first byte of wwn
        Integer extractedFirstByte = Integer.parseInt(wwnWithoutColons.substring(0, 2), 16);
        // Left shift by 2 bits
        int bitmask = 0x00FF;
        // For example, 0xC4 << 2 is 0x310, and masking with 0xFF leaves 0x10. So "C4:01:02:..."
        // yields "100102", while 0xC0 yields "00" and "000102".
        String ouiFirstByte = Integer.toString(extractedFirstByte << 2 & bitmask, 16).toUpperCase();
        if (ouiFirstByte.length() < 2) {
            oui.append(0); // if hexadecimal representation of the left shifted
            // value is a single digit, then prepend the same with
            // zero
        }
        oui = oui.append(ouiFirstByte).append(wwnWithoutColons.substring(2, 6));
        LOG.debug("The parsed OUI is {0} for WWN - {1}", oui.toString(), wwn);
        return oui.toString();
    }

    /**
     * Set the specified state in the passed VirtualSwitch
     *
     * @param vSw
     * @param newState
     */
    public static void setManagementState(VirtualSwitch vSw, long newState) {
        long managementState = vSw.getManagementState();
        // Adds the given bits while leaving others. For example, state 0b0101 with newState 0b0010
        // becomes 0b0111.
        managementState |= newState;
        vSw.setManagementState(managementState);
    }

    /**
     * Unset the specified state in the passed VirtualSwitch
     *
     * @param vSw
     * @param state
     */
    public static void unsetManagementState(VirtualSwitch vSw, long state) {
        long managementState = vSw.getManagementState();
        // Clears only the given bits. For example, 0b0111 with state 0b0010 becomes 0b0101.
        managementState &= ~state;
        vSw.setManagementState(managementState);
    }

    /**
     * Returns whether a switch is a Phantom switch type or not
     *
     * @param type
     * @return true for FCR front or translate domain switch types
     */
    public static boolean isPhantomSwitchType(int type) {
        boolean isValid = false;
        if (type == SwitchType.FCR_FD_SWITCH_TYPE.getSwBdType()
                || type == SwitchType.FCR_XD_SWITCH_TYPE.getSwBdType()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Publishes a collection message to trigger the connection collector for
     * the given virtual switches.
     *
     * @param virtualSwitchIds
     * @throws DCMMessageException
     */
    public static void triggerConnectionCollector(ArrayList<Integer> virtualSwitchIds) throws DCMMessageException {
        LOG.debug("Publishing Collection message to trigger ConnectionCollector");

        // A null or empty list publishes nothing.
        if (virtualSwitchIds != null && !virtualSwitchIds.isEmpty()) {

            CollectionMessage collMessage = new CollectionMessage(
                    CollectionJmsConstants.ObjectType.PERSISTENCE_ID, "CONNECTION-1001", virtualSwitchIds, false);

            LOG.debug("Created a Connection Collector message for Virtual SwitchInfo Ids - {0}", virtualSwitchIds);
            CollectionMessagePublisher.getInstance().publishMessage(collMessage);
        }
    }

    /**
     * Triggers AG collector as an on-demand collection. This is
     * required as FOS switches which are part of AG do not manage the
     * connections topology and hence when a switch is monitored/Unmonitored,
     * the AG switch need to be synced with the topology change.
     *
     * @param fabricId Id of fabric
     */
    public static void triggerAgConnectionCollector(Integer fabricId) throws DCMMessageException {
        LOG.debug("Triggering AG Connection collector as an onDemand Collection for fabric id - {0}", fabricId);
        // A null fabric id does nothing. Collection errors are logged, not propagated.
        if (fabricId != null) {
            try {
                // Normal onDemandCollection will not work since, no new data will be available when a switch
                // is unmonitored/monitored, hence we are trying to run the agConnection collector on-demand
                // explicitly.
                String collectionSource = SwitchCollectionSource.getFabricPersistenceIdRepresentation(fabricId);
                // This names the collector explicitly, so it runs even when no new data has
                // arrived.
                CollectionFrameworkManager.getInstance().onDemandCollection(collectionSource,
                        "com.obroren.dcm.fas.core.AGConnectionCollector");
            } catch (CollectionException ex) {
                LOG.error("Error while triggering AG Connection Collector for the fabric - {0}", ex, fabricId);
            }
        }
    }

    /**
     * Calculate relative Domain ID based on fabric configuration, domain ID,
     * Offset.
     *
     * @param domainId - Domain ID returned by switch.
     * @param didOffset - Fabric Domain ID offset.
     * @param interopmode - Interop mode of fabric.
     * @return - Returns same domain ID if there are invalid input arguments.
     */
    public static short getRelativeDomainId(short domainId, short didOffset, short interopmode) {
        // Negative inputs are returned unchanged after a warning.
        if (domainId < 0 || didOffset < 0 || interopmode < 0) {
            LOG.warn("Invalid arguments in CalculateDomainId. Domain ID: {0}, offset: {1}, interopmode: {2}", domainId,
                    didOffset, interopmode);
            return domainId;
        }

        LOG.debug("CalculateDomainId Domainid: {0}, Offset: {1}, interopmode: {2}", domainId, didOffset, interopmode);
        short relativeDID = domainId;

        // The offset is applied only in interop mode 2 and only when the domain is strictly
        // greater. For example, domain 100 with offset 96 gives 4, while domain 96 stays 96.
        if (2 == interopmode) {
            if (domainId > didOffset) {
                relativeDID = (short) (domainId - didOffset);
                LOG.debug("Calculated DomainId: {0}", relativeDID);
            }
        }
        return relativeDID;
    }

    public static boolean isSwitchBusy(String content) {
        boolean isSwitchBusy = false;
        // Plain substring match on SWITCH_BUSY_TITLE anywhere in the content. Null or empty
        // content means not busy.
        if (content != null && !content.isEmpty() && content.contains(SWITCH_BUSY_TITLE)) {
            isSwitchBusy = true;
        }
        return isSwitchBusy;
    }

    /**
     * Requests the discovery middleware to run the fabric aggregator for the
     * given fabrics.
     *
     * @param fabricIds
     * @throws DCMMessageException
     */
    public static void triggerFabricAggregator(Set<Integer> fabricIds) throws DCMMessageException {
        // The bean is looked up on every call. REST failures are logged and swallowed, so callers
        // get no signal.
        RestTemplate restTemplate = (RestTemplate)SpringContextManager.getAppContext().getBean("restTemplate");
        LOG.trace("Triggering fabric status collector ::for  {0}", fabricIds);
        try {
            HttpEntity<Object> request = new HttpEntity<Object>(fabricIds);
            final String FABRIC_STATUS_QUERY_PATH = "/discovery/middleware/triggerFabricAggregator";
            LOG.info("Triggering fabric status collector for fabricIds {0}", fabricIds);
            String url = ServiceHelper.uriBuilder("DISCOVERY_MW_SERVICE_NAME", FABRIC_STATUS_QUERY_PATH);
            restTemplate.exchange(url, HttpMethod.POST, request, Object.class);
        } catch (RestClientException e) {
            LOG.error("Exception occured  in triggerFabricAggregator task for fabricIds :{0}", e, fabricIds);
        }
    }

    /**
     * Publishes a collection message to trigger the fake port async task for
     * the given virtual switches.
     *
     * @param virtualSwitchIds
     * @throws DCMMessageException
     */
    public static void triggerFakePortAsyncTask(ArrayList<Integer> virtualSwitchIds) throws DCMMessageException {
        LOG.debug("Publishing Collection message to trigger FakePortAsyncTask");

        if (virtualSwitchIds != null && !virtualSwitchIds.isEmpty()) {

            CollectionMessage collMessage = new CollectionMessage(
                    CollectionJmsConstants.ObjectType.PERSISTENCE_ID, "CONNECTION-1002",
                    virtualSwitchIds, false);

            LOG.debug("Created a FakePortAsyncTask message for Virtual SwitchInfo Ids - {0}", virtualSwitchIds);
            CollectionMessagePublisher.getInstance().publishMessage(collMessage);
        }
    }

    /**
     * Returns Configured Device Node Type of given node wwn
     *
     * @param wwn
     * @return Device Node type based on OUI, or null if none is configured
     */
    public static String getConfiguredDeviceNodeType(String wwn) {

        LOG.debug("In getConfiguredDeviceNodeType with wwn: {0}", wwn);
        String type = null;

        try {
            String oui = parseOuiFromWwn(wwn);
            LOG.debug("In getConfiguredDeviceNodeType with oui: {0}", oui);
            // The map is keyed by the colonless upper-case OUI, which matches the form
            // parseOuiFromWwn returns. A null OUI simply finds no entry.
            List<OuiDeviceTypeMapping> configuredEntries = OuiDeviceTypeMapping.ouiVsDeviceTypeMap.get(oui);
            LOG.debug("Configured Device node type for OUI {0} is {1}", oui, configuredEntries);
            if (configuredEntries != null) {
                for (OuiDeviceTypeMapping entry : configuredEntries) {
                    String colonlessWwn = wwn.replaceAll(":", "");
                    int index = colonlessWwn.indexOf(oui);
                    // Only the hex digits after the first occurrence of the OUI are range-checked.
                    // For example, "10:00:00:14:38:C8:60:01" leaves "C86001", which lies between
                    // C85400 and C9E3FF.
                    String wwnAfterOui = colonlessWwn.substring(index + oui.length());
                    if (wwnIsInRange(wwnAfterOui, entry.getStartWwn(), entry.getEndWwn())) {
                        type = entry.getType();
                        // The first matching range wins, in enum declaration order.
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            // Any parse failure is logged at debug and yields null rather than an exception.
            LOG.debug("Exception while getting the configured device type", exception);
        }
        LOG.debug("In getConfiguredDeviceNodeType with type: {0} for wwn is {1}", type, wwn);
        return type;
    }

    /**
     * Determine if wwn is in between start and end wwn
     *
     * @param wwn - wwn to be checked
     * @param startWwn - start range WWN
     * @param endWwn - end range wwn
     * @return true if wwn lies within the range, inclusive
     */
    public static boolean wwnIsInRange(String wwn, String startWwn, String endWwn) {
        // Colons are removed and the values compared as hex, with both ends inclusive. A non-hex
        // string throws NumberFormatException.
        BigInteger min = new BigInteger(startWwn.replace(":", ""), 16);
        BigInteger max = new BigInteger(endWwn.replace(":", ""), 16);
        BigInteger test = new BigInteger(wwn.replace(":", ""), 16);

        return ((min.compareTo(test) <= 0) && (max.compareTo(test) >= 0));
    }

    /**
     * Enum to store the required oui information and corresponding wwn addresses to determine the device type for a node
     * wwn
     */
    static enum OuiDeviceTypeMapping {
        HP_1("00:11:0A", "00:00:00", "00:FF:FF", "Initiator"),
        HP_2("00:14:38", "C8:54:00", "C9:E3:FF", "Initiator");

        /**
         * Groups entries by OUI so that one OUI can carry several WWN ranges. It is filled once in
         * the static block.
         */
        public static final Map<String, List<OuiDeviceTypeMapping>> ouiVsDeviceTypeMap = new HashMap<>();

        static {
            for (OuiDeviceTypeMapping deviceTypeMap : EnumSet.allOf(OuiDeviceTypeMapping.class)) {
                List<OuiDeviceTypeMapping> ouiList = ouiVsDeviceTypeMap.get(deviceTypeMap.getOui());
                if (ouiList == null) {
                    List<OuiDeviceTypeMapping> ouiDeviceList = new ArrayList<OuiDeviceTypeMapping>();
                    ouiDeviceList.add(deviceTypeMap);
                    ouiVsDeviceTypeMap.put(deviceTypeMap.getOui(), ouiDeviceList);
                } else {
                    ouiList.add(deviceTypeMap);
                    ouiVsDeviceTypeMap.put(deviceTypeMap.getOui(), ouiList);
                }
            }
        }

        private String oui;
        private String startWwn;
        private String endWwn;
        private String type;

        OuiDeviceTypeMapping(String oui, String startWwn, String endWwn, String type) {
            // The OUI is stored without colons so it can be used as the lookup key. The range
            // bounds keep their colons, because wwnIsInRange strips them itself.
            this.oui = oui.replaceAll(":", "");
            this.startWwn = startWwn;
            this.endWwn = endWwn;
            this.type = type;
        }

        public String getOui() {
            return oui;
        }

        public String getStartWwn() {
            return startWwn;
        }

        public String getEndWwn() {
            return endWwn;
        }

        public String getType() {
            return type;
        }
    }

    public static boolean isVendorObroren(String wwn) {
        return isVendorForWwn(OBROREN_IDS, wwn);
    }

    public static void raiseAppEvent(String webSocketId, EventTypeConstants.EventSeverity severity, EventTypeConstants.Module module,
            String description, String messageId, UUID sourceGuid, SourceType sourceType) {
        // Falls back to user id 1 when no session is found for the websocket or its user id is not
        // positive.
        int userId = 1;
        SessionRepositoryCustomImpl sessionRepository = (SessionRepositoryCustomImpl)DiscoveryContextManager.getAppContext().getBean(SessionRepositoryCustomImpl.class);
            UserSessionDetailsInfo userDetails = sessionRepository.getSessionDetailsByWebSocketId(webSocketId);
            if (userDetails!= null && userDetails.getUserId() > 0) {
                userId = userDetails.getUserId();
            }
        Date now = new Date();
        ApplicationEventDetails event = new ApplicationEventDetails();

        event.setSeverity(severity);
        event.setModule(module);
        event.setEventCategory(EventTypeConstants.EventCategory.USER_ACTION_EVENT);
        event.setEventOccurenceTime(now.getTime());
        event.setDescription(description);
        event.setMessageId(messageId);
        event.setSourceGuid(sourceGuid);
        event.setSourceType(sourceType);
        event.setUserID(userId);
        ApplicationEventUtil.getInstance().raiseEvent(event);
    }

    public static String getEventMessage(String messageId) {
        // Returns "NA" when the message id is unknown or the lookup throws.
        String message = "NA";

        try {
            AppEventsRepository appEventsRepository=(AppEventsRepository)DiscoveryContextManager.getAppContext()
                    .getBean(AppEventsRepository.class);
                AppEvents event = appEventsRepository.findByMessageId(messageId);
                if(event != null) {
                    message = event.getDescription();
                }
        } catch (Exception e) {
            LOG.error("Error during get Event message", e);
        }
        return message;
    }

    public static boolean isSupportedFirmware(String firmwareVersion) {
        // Any parse failure counts as unsupported instead of propagating.
        boolean isRunningInSupportedRange = false;
        try {
            VersionRange supportedRange = new VersionRange(DISCOVERY_SUPPORT_RANGE);
            Version switchVersion = new Version(firmwareVersion);
            if (supportedRange.isInRange(switchVersion)) {
                isRunningInSupportedRange = true;
            }
        } catch (Exception e) {
            LOG.warn("Unable to check if firmware running in supported range or not ", e);
        }
        return isRunningInSupportedRange;
    }

    /**
     * Raises a management server event.
     *
     * @param description
     * @param messageId
     * @param module
     * @param eventSeverity
     * @param sourceGUID
     * @param sourceType
     */
    public static void raiseManagementEvent(String description, String messageId, EventTypeConstants.Module module,
            EventTypeConstants.EventSeverity eventSeverity, UUID sourceGUID, SourceType sourceType) {
        Date now = new Date();
        ApplicationEventDetails appEvent = new ApplicationEventDetails();
        appEvent.setDescription(description);
        appEvent.setMessageId(messageId);
        appEvent.setModule(module);
        appEvent.setEventOccurenceTime(now.getTime());
        appEvent.setSeverity(eventSeverity);
        appEvent.setSourceGuid(sourceGUID);
        appEvent.setSourceType(sourceType);
        // Management server events carry user id -1 rather than a real user.
        appEvent.setUserID(-1);
        appEvent.setEventCategory(EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT);

        LOG.info("Management server Event with data {0}", appEvent);
        ApplicationEventUtil.getInstance().raiseEvent(appEvent);
    }

    /**
     * Checks whether the fabric is currently being monitored or unmonitored.
     *
     * @param fabricId
     * @return true if a monitor or unmonitor operation is in progress
     */
    public static boolean isFabricOperationInProgress(int fabricId) {
        boolean status = false;
        String cacheStatus = FabricMonitorStatusCache.getFabricMonitorCache(fabricId);
        // Only the exact strings "Monitoring" and "Unmonitoring" count. A missing cache entry
        // means no operation is in progress.
        if (cacheStatus != null && (cacheStatus.equals("Monitoring")
                || cacheStatus.equals("Unmonitoring"))) {
            LOG.debug("This fabric {0} is already {1} by another client.", fabricId, cacheStatus);
            status = true;
        }
        return status;
    }

    public static boolean isFabricMonitoring(int fabricId) {
        boolean isMonitoring = false;
        String cacheStatus = FabricMonitorStatusCache.getFabricMonitorCache(fabricId);
        if (cacheStatus != null) {
            isMonitoring = cacheStatus.equals("Monitoring");
            LOG.debug("This fabric {0} is in {1} state.", fabricId, cacheStatus);
        }
        return isMonitoring;
    }

    /**
     * Checks whether the port is an ICL port.
     *
     * @param swPort
     * @param switchType
     * @return true for ICL ports
     */
    public static boolean isIclPort(SwitchPortInfo swPort, short switchType) {

        boolean result = false;
        int slotNumber = swPort.getSlotNumber();
        String portKind = swPort.getKind();
        // On DCX, slots 5 and 8 are treated as ICL regardless of the port kind. Elsewhere only the
        // kind "ICL" counts, matched case-sensitively.
        if (switchType == SwitchType.DCX_SWITCH_TYPE.getSwBdType() && (slotNumber == 5 || slotNumber == 8)) {
            result = true;
        } else if ( (portKind != null) && (ICL_KIND.equals(portKind)) ) {
            result = true;
        }
        return result;
    }
}
