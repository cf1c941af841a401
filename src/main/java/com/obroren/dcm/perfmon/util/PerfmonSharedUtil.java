/*
 * Gathers static helpers for the performance module. A static initializer builds lookup tables
 * once, at class load: which measure types and measure ids need rx/tx handling, and which database
 * aggregation function names go with widget aggregation types. Later methods only read these
 * tables. Other helpers check whether a switch's model and firmware allow streaming or secure
 * streaming, and read a CA certificate file from a directory named by an environment variable. The
 * remaining helpers fetch extension tunnels, circuits and switches through repository beans
 * obtained from ContextProvider on each call.
 */
package com.obroren.dcm.perfmon.util;

import com.obroren.dcm.common.util.StringUtil;
import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.common.util.VersionRange;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnCircuitInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfDashboardMeasureConstants;
import com.obroren.dcm.perfmon.model.TargetType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/** Shared utility for the performance module */
public final class PerfmonSharedUtil {

  /**
   * This system property is read by isDataStreamingEnabled. Its default string, "true", is also
   * the only value that counts as enabled.
   */
  private static final String CONFIGURE_SWITCH_DATA_STREAMING = "configure.switch.data.streaming";
  private static final String DEFAULT_SWITCH_DATA_STREAMING_ENABLED = "true";

  public static final String KESSELRUN_PATCH_VERSION = "v8.2.1b-";
  public static final String PROP_KAFKA_CA_NAME = "kafka.ca.name";
  private static final String DCM_CONTAINER_HOME = "DCM_CONTAINER_HOME";

  /**
   * Holds the measure types that need rx/tx processing. The set is filled in the static block,
   * which then uses it to build the id set below.
   */
  private static Collection<MeasureType> rxtxneeded_lookup = new HashSet<>();
  /**
   * This initial empty set is replaced in the static block by the measure ids mapped from the
   * rx/tx types.
   */
  private static Collection<Integer> rxtxneeded_reverse_lookup = new HashSet<>();
  /**
   * Only AVG and SUM receive entries, so getDBAggFunction returns null for any other aggregation
   * type.
   */
  private static Map<WidgetPreference.AggregationTypeEnum, String> dbAggregationFnction = new HashMap<>();

  private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonSharedUtil.class);

  static {

    //for widget
    dbAggregationFnction.put(WidgetPreference.AggregationTypeEnum.AVG, "avg");
    dbAggregationFnction.put(WidgetPreference.AggregationTypeEnum.SUM, "sum");

    //for processing related to rxtx
    rxtxneeded_lookup.add(MeasureType.PORT_PERCENT_UTILIZATION);
    rxtxneeded_lookup.add(MeasureType.PORT_TRAFFIC);
    rxtxneeded_lookup.add(MeasureType.PORT_ERRORS);
    rxtxneeded_lookup.add(MeasureType.PORT_DISCARDS);
    rxtxneeded_lookup.add(MeasureType.SFP_POWER);
    rxtxneeded_lookup.add(MeasureType.MAC_ERRORS);
    rxtxneeded_lookup.add(MeasureType.LINK_RESETS);
    rxtxneeded_lookup.add(MeasureType.CIRCUIT_FC_TRAFFIC);
    rxtxneeded_lookup.add(MeasureType.CIRCUIT_FC_UTILIZATION);
    rxtxneeded_lookup.add(MeasureType.CIRCUIT_IPEX_TRAFFIC);
    rxtxneeded_lookup.add(MeasureType.CIRCUIT_IPEX_UTILIZATION);
    // Entries are copied into a new map, so the retainAll below trims only this copy and not the
    // mapping returned by PerfDashboardMeasureConstants.
    Map<MeasureType, Map<TargetType, List<Integer>>> mappings = new HashMap<>();
    mappings.putAll(PerfDashboardMeasureConstants.getPMDashboardMeasureMapping());
    // Drops every measure type that is not in rxtxneeded_lookup. Afterwards only rx/tx types and
    // their per-target id lists remain.
    mappings.keySet().retainAll(rxtxneeded_lookup);
    // Flattens each remaining type's per-TargetType id lists into one set, so duplicate ids
    // collapse. For example, lists [a, b] and [b, c] yield {a, b, c}.
    rxtxneeded_reverse_lookup = mappings.values().stream().map(map -> map.values().stream().flatMap(Collection::stream).collect(Collectors.toList())).collect(Collectors.toList()).stream().flatMap(Collection::stream).collect(Collectors.toSet());

  }
  
  /**
   * isFormatValueRequired returns true exactly for these ids. Because Arrays.asList returns a
   * fixed-size list, add and remove throw at runtime.
   */
  public static final List<Integer> FORMAT_REQUIRE = Arrays.asList(189, 188, 186, 187, 82, 83,
          197, 198, 199, 200, 717, 718, 719, 720, 723, 724, 725, 726,
          193, 194, 195, 196, 201, 202, 203, 204
  );

  /**
   * isTxMeasure returns true exactly for these ids. Each of them also appears in FORMAT_REQUIRE.
   */
  public static final List<Integer> TX_MEASURES = Arrays.asList(
          188, 187, 83, 198, 200, 718, 720, 724, 726, 194, 195, 202, 204
  );

  /**
   * Following Switch Model supports streaming and streaming secure.
   */

  public static final List<Integer> STREAMING_SUPPORTED_FOS_SWITCHES = Arrays.asList(
    SwitchType.WEDGE_SWITCH_TYPE.getSwBdType(),
    SwitchType.VENATOR_SWITCH_TYPE.getSwBdType(), SwitchType.ALLEGIANCE_SWITCH_TYPE.getSwBdType(),
    SwitchType.CHEWBACCA_SWITCH_TYPE_24.getSwBdType(),
    SwitchType.TYR_SWITCH_TYPE.getSwBdType(),
    SwitchType.AWING_SWITCH_TYPE.getSwBdType());

  /**
   * Two gates apply in order. First the switch type, which must be non-null, must be in
   * STREAMING_SUPPORTED_FOS_SWITCHES. Then the firmware version must satisfy
   * VersionRange.isInRange for the spec "8.2.1-". A type outside the list returns false without
   * parsing the firmware.
   */
  public static boolean isStreamingSupportedSwitch(SwitchInfo switchInfo) {
    if (!STREAMING_SUPPORTED_FOS_SWITCHES.contains(switchInfo.getType().intValue())) {
      return false;
    }

    boolean isStreamingSupported = false;
    String firmwareVersion = switchInfo.getFirmwareVersion();
    VersionRange streamSupportedVersion = new VersionRange("8.2.1-");
    if (streamSupportedVersion.isInRange(new Version(firmwareVersion))) {
      LOGGER.debug(
          "Streaming supported: firmwareVersion:{} ,streamSupportedVersion:{}, switch:{}[{}]",
          new Object[] {firmwareVersion, streamSupportedVersion.toString(),
              switchInfo.getName(), switchInfo.getIpAddress()});
      isStreamingSupported = true;
    } else {
      LOGGER.debug(
          "Streaming not supported: firmwareVersion:{} ,streamSupportedVersion:{}, switch:{}[{}]",
          new Object[] {firmwareVersion, streamSupportedVersion.toString(),
              switchInfo.getName(), switchInfo.getIpAddress()});
    }
    return isStreamingSupported;
  }


  /**
   * Uses the same model gate as isStreamingSupportedSwitch, but the firmware must fall in the
   * range built from KESSELRUN_PATCH_VERSION. Both outcomes are logged at info level rather than
   * debug.
   */
  public static boolean isSecureStreamingSupportedSwitch(SwitchInfo switchInfo) {
    if (!STREAMING_SUPPORTED_FOS_SWITCHES.contains(switchInfo.getType().intValue())) {
      return false;
    }

    boolean isSecureStreamingSupported = false;
    String firmwareVersion = switchInfo.getFirmwareVersion();
    VersionRange secureStreamSupportedVersion = new VersionRange(KESSELRUN_PATCH_VERSION);
    if (secureStreamSupportedVersion.isInRange(new Version(firmwareVersion))) {
      LOGGER.info(
          "Secure Streaming supported: firmwareVersion:{} ,streamSupportedVersion:{}, switch:{}[{}]",
          new Object[] {firmwareVersion, secureStreamSupportedVersion.toString(),
              switchInfo.getName(), switchInfo.getIpAddress()});
      isSecureStreamingSupported = true;
    } else {
      LOGGER.info(
          "Secure Streaming not supported: firmwareVersion:{} ,streamSupportedVersion:{}, switch:{}[{}]",
          new Object[] {firmwareVersion, secureStreamSupportedVersion.toString(),
              switchInfo.getName(), switchInfo.getIpAddress()});
    }
    return isSecureStreamingSupported;
  }

  /**
   * The file path is DCM_CONTAINER_HOME/kafkacerts/<name>. The name comes from the environment
   * variable kafka.ca.name, or is "ca-cert.pem" when that variable is empty. The whole file is
   * read at once, and read failures surface as IOException.
   */
  public static String readKafkaSSLRootCert() throws IOException {
    String dcmContHome = System.getenv(DCM_CONTAINER_HOME);
    String caCertName = System.getenv(PROP_KAFKA_CA_NAME);
    if (StringUtil.isStringEmpty(caCertName)) {
      caCertName = "ca-cert.pem";
    }
    String certContent = null;
    Path certPath1 = Paths.get(dcmContHome, "kafkacerts", caCertName);
    File certFile = certPath1.toFile();
    LOGGER.info("Kafka Cert Path is {}", certFile.getAbsolutePath());
    byte[] readAllBytes = Files.readAllBytes(certFile.toPath());
    // new String(byte[]) decodes the bytes with the platform default charset.
    certContent = new String(readAllBytes);
    LOGGER.info("KAFKA SSL Certificate Content is {}", certContent);
    return certContent;
  }

  /**
   * The int argument is autoboxed to Integer, so contains matches by value against TX_MEASURES.
   */
  public static boolean isTxMeasure(int measureId) {

    if (TX_MEASURES.contains(measureId)) {
      return true;
    }

    return false;
  }

  /**
   * This overload checks by measure type against the static type set.
   */
  public static boolean isRxTxNeeded(MeasureType type) {
    return rxtxneeded_lookup.contains(type);
  }

  /**
   * This overload checks by measure id against the id set derived in the static block from the
   * dashboard measure mapping.
   */
  public static boolean isRxTxNeeded(int measureId) {
    return rxtxneeded_reverse_lookup.contains(measureId);
  }

  public static String getDBAggFunction(WidgetPreference.AggregationTypeEnum type) {
    return dbAggregationFnction.get(type);
  }

  /**
   * Loads one tunnel through the repository bean fetched for this call.
   */
  public static ExtnTunnelInfo getExtnTunnelInfoById(int tunnelId) {
    ExtnTunnelInfoRepository extnTunnelInfoRepository =
        ContextProvider.getBean(ExtnTunnelInfoRepository.class);
    return extnTunnelInfoRepository.findById(tunnelId);
  }

  public static List<ExtnTunnelInfo> getExtnTunnelInfoById(Integer[] tunnelIds) {
    ExtnTunnelInfoRepository extnTunnelInfoRepository =
        ContextProvider.getBean(ExtnTunnelInfoRepository.class);
    return extnTunnelInfoRepository.getAllExtnTunnelsByTunnelIds(tunnelIds);
  }

  /**
   * Collects tunnels whose source switch id is in the first array and tunnels whose destination
   * switch id is in the second. A null array skips that query.
   */
  public static List<ExtnTunnelInfo> getAllTunnelsBySwitchIds(
      Integer[] arrayOfSrcSwitchIds, Integer[] arrayOfDrcSwitchIds) {
    ExtnTunnelInfoRepository extnTunnelInfoRepository =
        ContextProvider.getBean(ExtnTunnelInfoRepository.class);
    List<ExtnTunnelInfo> lstOfExtensionTunnels = new ArrayList<>();

    if (arrayOfSrcSwitchIds != null) {
      lstOfExtensionTunnels.addAll(
          extnTunnelInfoRepository.getTunnelBySrcSwitchId(arrayOfSrcSwitchIds));
    }
    if (arrayOfDrcSwitchIds != null) {
      lstOfExtensionTunnels.addAll(
          extnTunnelInfoRepository.getTunnelByDstSwitchId(arrayOfDrcSwitchIds));
    }
    // Deduplicates by tunnel id and keeps the first occurrence, so a tunnel matched by both
    // queries appears once. The result order is not guaranteed to follow the query order.
    Map<Integer, ExtnTunnelInfo> mapOfTunnels =
        lstOfExtensionTunnels
            .stream()
            .collect(Collectors.toMap(x -> x.getId(), Function.identity(), (e1, e2) -> e1));
    return mapOfTunnels.values()
        .stream()
        .collect(Collectors.toList());
  }

  /**
   * Copies the repository's Iterable into a new list.
   */
  public static List<ExtnTunnelInfo> getAllExtnTunnels() {
    List<ExtnTunnelInfo> tunnels = new ArrayList<ExtnTunnelInfo>();
    ExtnTunnelInfoRepository extnTunnelInfoRepository =
        ContextProvider.getBean(ExtnTunnelInfoRepository.class);
    Iterable<ExtnTunnelInfo> itr_tunnels = extnTunnelInfoRepository.findAll();
    itr_tunnels.forEach(tunnels::add);
    return tunnels;
  }

  public static List<ExtnCircuitInfo> getExtnCircuitInfoById(Integer[] circuitIds) {
    ExtnCircuitInfoRepository extnCircuitInfoRepository =
        ContextProvider.getBean(ExtnCircuitInfoRepository.class);
    return extnCircuitInfoRepository.getAllExtnCircuitsByCircuitIds(circuitIds);
  }

  /**
   * Runs one repository lookup per id and skips ids with no match, so the result can be shorter
   * than circuitIds. The list itself must be non-null.
   */
  public static List<ExtnCircuitInfo> getExtnCircuitInfoBySrcOrDstCircuitId(
      List<Integer> circuitIds) {
    List<ExtnCircuitInfo> circuits = new ArrayList<>();
    ExtnCircuitInfoRepository extnCircuitInfoRepository =
        ContextProvider.getBean(ExtnCircuitInfoRepository.class);
	    for (Integer circuitId : circuitIds) {
	      ExtnCircuitInfo circuit = extnCircuitInfoRepository.findBySrcOrDestCircuitId(circuitId);
	      if (circuit != null) {
	        circuits.add(circuit);
	      }
	    }
    return circuits;
  }

  public static List<ExtnCircuitInfo> getAllExtnCircuits(int tunnelId) {
    List<ExtnCircuitInfo> circuits = new ArrayList<ExtnCircuitInfo>();
    ExtnCircuitInfoRepository extnCircuitInfoRepository =
        ContextProvider.getBean(ExtnCircuitInfoRepository.class);
    // A tunnelId of -1 returns every circuit. Any other value limits the result to that tunnel's
    // circuits.
    if (tunnelId == -1) {
      LOGGER.info("Returning all circuits");
      extnCircuitInfoRepository.findAll().forEach(circuits::add);
    } else {
      extnCircuitInfoRepository.findByTunnelId(tunnelId).forEach(circuits::add);
    }
    LOGGER.info("No of circuits for tunnel id {} is {} ", tunnelId, circuits.size());
    return circuits;
  }

  /**
   * Returns the first switch from the lookup, or null when the list is null or empty.
   */
  public static SwitchInfo getSwitchInfo(Integer id) {
    SwitchInfoRepository switchInfoRepository =
        ContextProvider.getBean(SwitchInfoRepository.class);
    List<SwitchInfo> switchInfoList = switchInfoRepository.findById(id);
    SwitchInfo switchInfo = null;
    if (!CollectionUtils.isEmpty(switchInfoList)) {
      switchInfo = switchInfoList.get(0);
    }
    return switchInfo;
  }

  public static void main(String[] arg) {
    System.out.println(isRxTxNeeded(83));
    System.out.println(isRxTxNeeded(MeasureType.LINK_RESETS));

  }
  /**
   * Returns true only for ids listed in FORMAT_REQUIRE, and false otherwise.
   */
  public static boolean isFormatValueRequired(int measureId) {
    boolean isFormatValueRequired = false;
    if(FORMAT_REQUIRE.contains(measureId)){
      return true;
    }
   return isFormatValueRequired;
  }

  /**
   * Returns true when the property is unset or is exactly "true". The comparison is
   * case-sensitive, so "TRUE" or any other value gives false.
   */
  public static boolean isDataStreamingEnabled() {
    String dataStreaming =
        System.getProperty(CONFIGURE_SWITCH_DATA_STREAMING, DEFAULT_SWITCH_DATA_STREAMING_ENABLED);
    return DEFAULT_SWITCH_DATA_STREAMING_ENABLED.equals(dataStreaming);
  }
}
