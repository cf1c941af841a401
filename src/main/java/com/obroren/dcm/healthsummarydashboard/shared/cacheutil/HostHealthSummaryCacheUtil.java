/*
 * Reads and writes host health summary rows for the health summary dashboard, and gathers related
 * device enclosure, device port, zone and VM connectivity rows into lists, maps and sets. Most
 * methods fetch their repository from HealthSummaryContextManager's application context on every
 * call, so that context must be set before use. They catch and log any failure and return a
 * fallback value instead, such as null, an empty collection, 0, "-" or whatever was built before
 * the failure. Score details have two forms: the list reads parse stored text into
 * HealthSummaryScoreDetails with the shared Gson, and insert and update flatten them back to text
 * before saving. ESXi hosts are handled apart: getDeviceEnclosureMapForESXiHosts builds an
 * enclosure-id-to-port-ids map, and the offline, enclosure and port-map methods take that map to
 * add ESXi enclosures and ports beside those found by type.
 */
package com.obroren.dcm.healthsummarydashboard.shared.cacheutil;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.dashboard.HealthSummaryCustomMapper;
import com.obroren.dcm.domain.model.dashboard.ESXiHostDeviceEnclosure;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.LiteDevicePortInfo;
import com.obroren.dcm.domain.model.vm.VmConnectivityInfo;
import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfo;
import com.obroren.dcm.domain.repositories.dashboard.HealthSummaryRepositoryCustom;
import com.obroren.dcm.domain.repositories.dashboard.HealthSummaryRepositoryCustomImpl;
import com.obroren.dcm.domain.repositories.dashboard.HostHealthSummaryRepository;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepositoryCustom;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepositoryImpl;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.vm.VmConnectivityInfoRepository;
import com.obroren.dcm.domain.repositories.zoning.ZoneDevicePortInfoRepository;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryScoreDetails;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.ignite.cache.query.QueryCursor;
import org.postgresql.util.PGobject;

public class HostHealthSummaryCacheUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(HostHealthSummaryCacheUtil.class.getName());
    /**
     * One Gson instance per utility object, used for parsing stored details text in the read
     * methods and for writing score details back as JSON in update.
     */
    private Gson converterObj = new Gson();

    /**
     * @ Function to return Host Health Summary table entries.
     * @return List of HostHealthSummary objects
     */
    public List<HostHealthSummary> getHostHealthSummary() {
        // Both locals start as null, so if the bean lookup or findAll fails before the list is
        // created, the caller gets null rather than an empty list.
        Iterable<HostHealthSummary> healthSummary = null;
        List<HostHealthSummary> healthSummaryList = null;
        try {
            HostHealthSummaryRepository hostHealthSummaryRepository = HealthSummaryContextManager.getAppContext().getBean(HostHealthSummaryRepository.class);
            healthSummary = hostHealthSummaryRepository.findAll();
            // If a row fails to parse partway through, the loop stops and the rows converted so
            // far are returned.
            Iterator<HostHealthSummary> itr = healthSummary.iterator();
            healthSummaryList = new ArrayList<>();
            while (itr.hasNext()) {
                HostHealthSummary data = itr.next();
                // The stored details are taken as text and parsed as JSON, and the entity's
                // details are then replaced by the parsed object. The repository's entity objects
                // are changed in place.
                HealthSummaryScoreDetails scoredetails = converterObj.fromJson(data.getDetails().toString(), HealthSummaryScoreDetails.class);
                data.setDetails(scoredetails);
                healthSummaryList.add(data);
            }
        } catch (Exception e) {
            LOGGER.error("Error occured while getting host health summary", e);
        }
        return healthSummaryList;
    }

    /**
     * @ Function to return Host Health Summary data by given guids.
     * @param guids
     * @return List of HostHealthSummary objects
     */
    public List<HostHealthSummary> getHostHealthSummaryByGuids(List<String> guids) {
        // guids must not be null: this debug call dereferences it outside the try, so a null list
        // throws to the caller.
        LOGGER.debug("In getHostHealthSummaryByGuids. GuidList : {0}", guids.toString());
        List<HostHealthSummary> healthSummaryList = new ArrayList<>();
        try {
            // An empty guid list returns an empty list without touching the repository.
            if (!guids.isEmpty()) {
                HealthSummaryRepositoryCustom hostHealthSummaryRepository =
                        HealthSummaryContextManager.getAppContext().getBean(HealthSummaryRepositoryCustomImpl.class);
                // The repository's list is kept and its entries are converted in place. If a parse
                // fails midway, that partly converted list is what gets returned.
                healthSummaryList = hostHealthSummaryRepository.getHostDetailsByGuids(guids);
                for (HostHealthSummary info : healthSummaryList) {
                    info.setDetails(converterObj.fromJson(info.getDetails().toString(), HealthSummaryScoreDetails.class));
                }
            }
        } catch (Exception e) {
            LOGGER.error("Error In getHostHealthSummaryByGuids. GuidList : {0}", guids.toString());
        }
        LOGGER.debug("Out getHostHealthSummaryByGuids. Retrieved size : {0}",  healthSummaryList.size());
        return healthSummaryList;
    }

    /**
     * @ Function to access HostHealthSummary entity based on the given primary key Guid.
     * @param entityId
     * @return HostHealthSummary
     */
    public HostHealthSummary getAnHostEntityDetails(UUID entityId) {
        // Starts as an empty entity, which is returned only if the lookup throws. If findByGuid
        // itself returns null, null is returned. Details are left as stored and are not parsed as
        // in getHostHealthSummary.
        HostHealthSummary healthSummary = new HostHealthSummary();
        try {
            HostHealthSummaryRepository hostHealthSummaryRepository = HealthSummaryContextManager.getAppContext().getBean(HostHealthSummaryRepository.class);
            healthSummary = hostHealthSummaryRepository.findByGuid(entityId);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING HOSTHEALTHSUMMARYREPOSIORY.", e);
        }
        return healthSummary;
    }

    /**
     * @ Function to access HostHealthSummary entity id based on the given primary key Guid.
     * @param entityId
     * @return Integer
     */
    public Integer getAnHostEntityId(String entityId) {
        // 0 is the fallback for three cases: no row for the guid, an entityId that is not a valid
        // UUID string (UUID.fromString throws and the exception is caught), or a failed repository
        // lookup.
        Integer id = 0;
        try {
            HostHealthSummaryRepository hostHealthSummaryRepository = HealthSummaryContextManager.getAppContext().getBean(HostHealthSummaryRepository.class);
            HostHealthSummary healthSummary = hostHealthSummaryRepository.findByGuid(UUID.fromString(entityId));
            if (healthSummary != null) {
                id = healthSummary.getId();
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING HOSTHEALTHSUMMARYREPOSIORY.", e);
        }
        return id;
    }

    /**
     * @ Function to insert Host into HostHealthSummary table.
     * @param summaryDetails
     * @return integer
     */
    public int insertHostHealthSummary(HostHealthSummary summaryDetails) {
        LOGGER.debug("IN INSERT Host HEALTH SUMMARY IGNITE IMPLEMENTATION: {}" + summaryDetails.getId());
        try {
            HostHealthSummaryRepository hostHealthSummaryRepository = HealthSummaryContextManager.getAppContext().getBean(HostHealthSummaryRepository.class);
            // Details are flattened through convertToString before saving, so a details value that
            // is not a PGobject is stored as an empty string.
            summaryDetails.setDetails(convertToString(summaryDetails.getDetails()));
            // The entity's own id is the cache key, and the same id is returned even when the save
            // failed.
            hostHealthSummaryRepository.save(summaryDetails.getId(), summaryDetails);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING HOSTHEALTHSUMMARYREPOSIORY.", e);
        }
        LOGGER.debug("OUT INSERT Host HEALTH SUMMARY IGNITE IMPLEMENTATION: {}" + summaryDetails.getId());
        return summaryDetails.getId();
    }

    /**
     * @ Function to update HostHealthSummary table based on the given update values.
     * @param id
     * @param summaryDetails
     */
    public void updateHostHealthSummary(Integer id, HostHealthSummary summaryDetails) {
        LOGGER.debug("IN UPDATE Host HEALTH SUMMARY IGNITE IMPLEMENTATION: {}" + id);
        try {
            HostHealthSummaryRepository hostHealthSummaryRepository = HealthSummaryContextManager.getAppContext().getBean(HostHealthSummaryRepository.class);
            // Flattened to text as in insert; details already held as text stay as they are, and
            // parsed score details are written back as JSON text. The caller's summaryDetails is
            // changed, and the id argument, not summaryDetails.getId(), chooses the row written.
            Object details = summaryDetails.getDetails();
            if (details instanceof HealthSummaryScoreDetails) {
                summaryDetails.setDetails(converterObj.toJson(details));
            } else if (!(details instanceof String)) {
                // Any other details value goes through convertToString. A PGobject is saved as its
                // text value, and anything else, including null, is saved as an empty string.
                summaryDetails.setDetails(convertToString(details));
            }
            hostHealthSummaryRepository.save(id, summaryDetails);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING HOSTHEALTHSUMMARYREPOSIORY.", e);
        }
        LOGGER.debug("OUT UPDATE Host HEALTH SUMMARY IMPLEMNTATION: {}" + id);
    }

    /**
     * @ Function to delete the HostHealthSummary row based on the given id.
     * @param id
     */
    public void deleteHostHealthSummary(int id) {
        LOGGER.debug("IN DELETE Host HEALTH SUMMARY IMPLEMNTATION: {}" + id);
        try {
            HostHealthSummaryRepository hostHealthSummaryRepository = HealthSummaryContextManager.getAppContext().getBean(HostHealthSummaryRepository.class);
            // The row is removed by its integer id key. A failure is only logged, so callers
            // cannot tell whether the delete happened.
            hostHealthSummaryRepository.delete(id);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING HOSTHEALTHSUMMARYREPOSIORY.", e);
        }
        LOGGER.debug("OUT DELTE Host HEALTH SUMMARY IMPLEMNTATION: {}" + id);
    }

    /**
     * @Function to convert given Postgres Object to string value.
     * @param obj
     * @return String
     */
    public static final String convertToString(final Object obj) {
        try {
            // The cast and the getValue call share one try. A non-PGobject throws
            // ClassCastException, and a null obj throws NullPointerException at getValue, so both
            // return "". A PGobject whose value is unset returns null, not "".
            PGobject postgresObject = (PGobject) obj;
            return postgresObject.getValue();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @ Function to access DeviceEnclosureInfo entity offline enclosure ids.
     * @param esxiHostdeviceEnclosureMap
     * @return List<Integer>
     */
    public List<Integer> getOfflineDeviceEnclosures(Map<Integer, List<Integer>> esxiHostdeviceEnclosureMap) {
        LOGGER.debug("*****Inside getOfflineDeviceEnclosures method*****");
        List<Integer> offlineDeviceEnclosuresList = new ArrayList<>();
        try {
            HealthSummaryRepositoryCustom healthSummaryRepositoryCustom = HealthSummaryContextManager.getAppContext().getBean(HealthSummaryRepositoryCustomImpl.class);
            // The first query supplies enclosures already counted as offline. The first column of
            // each row is read as text and parsed to an Integer enclosure id.
            QueryCursor<List<?>> queryCursor = healthSummaryRepositoryCustom.getOfflineDeviceEnclosures();
            queryCursor.forEach(
                deviceEnclosure -> offlineDeviceEnclosuresList.add(Integer.parseInt(deviceEnclosure.get(0).toString()))
            );
            // ESXi hosts are judged by their ports. A host enclosure is offline if any of its
            // mapped ports comes back from the offline-port query.
            if (esxiHostdeviceEnclosureMap != null && esxiHostdeviceEnclosureMap.size() > 0) {
                LOGGER.debug("***** OfflineDeviceEnclosures for ESXi Hosts block started*****");
                Set<Integer> devicePortSet = new HashSet<>();
                List<Integer> devicePortList = new ArrayList<>();
                // All ports of all mapped hosts are merged into one set, so the offline query runs
                // once. A null port list in the map makes addAll throw, and the method then
                // returns only the enclosure ids from the first query.
                for (Integer deviceEnclosureId : esxiHostdeviceEnclosureMap.keySet()) {
                    devicePortSet.addAll(esxiHostdeviceEnclosureMap.get(deviceEnclosureId));
                }
                QueryCursor<List<?>> queryCursorESXiHost = healthSummaryRepositoryCustom.getOfflineDevicePortsForESXiHosts(devicePortSet);
                queryCursorESXiHost.forEach(devicePort -> devicePortList.add(Integer.parseInt(devicePort.get(0).toString())));
                for (Integer deviceEnclosureId : esxiHostdeviceEnclosureMap.keySet()) {
                    List<Integer> devPortList = esxiHostdeviceEnclosureMap.get(deviceEnclosureId);
                    // Example: map {10:[1,2], 11:[3]} with offline ports [2]. Enclosure 10
                    // contains port 2, so 10 is added once and the break stops further checks.
                    // Enclosure 11 holds no offline port and is not added.
                    for (Integer devicePortId : devicePortList) {
                        if (devPortList.contains(devicePortId)) {
                            offlineDeviceEnclosuresList.add(deviceEnclosureId);
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            LOGGER.error("ERROR IN getOfflineDeviceEnclosures ", exception);
        }
        LOGGER.debug("*****offlineDeviceEnclosuresList*****" + offlineDeviceEnclosuresList);
        return offlineDeviceEnclosuresList;
    }

    /**
     * @ Function to access All DeviceEnclosureInfo entity details.
     * @param esxiHostdeviceEnclosureMap
     * @return List<DeviceEnclosureInfo>
     */
    public List<DeviceEnclosureInfo> getAllDeviceEnclosures(Map<Integer, List<Integer>> esxiHostdeviceEnclosureMap) {
        LOGGER.debug("*****Inside getAllDeviceEnclosures method*****");
        List<DeviceEnclosureInfo> deviceEnclosureList = new ArrayList<>();
        List<String> hsdDeviceEnclosures = new ArrayList<>();
        try {
            // Only these three enclosure types are kept from the full scan. ESXi hosts are added
            // separately below from the map keys.
            hsdDeviceEnclosures.add("HBA Host");
            hsdDeviceEnclosures.add("Server");
            hsdDeviceEnclosures.add("Storage Array");

            DeviceEnclosureInfoRepository deviceEnclosureRepository = HealthSummaryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepository.class);
            // Every enclosure row is read and then filtered in memory by exact type string match.
            Iterable<DeviceEnclosureInfo> deviceEnclosures = deviceEnclosureRepository.findAll();
            Iterator<DeviceEnclosureInfo> i = deviceEnclosures.iterator();
            while (i.hasNext()) {
                DeviceEnclosureInfo deviceEnclosure = i.next();
                if (hsdDeviceEnclosures.contains(deviceEnclosure.getType())){
                    deviceEnclosureList.add(deviceEnclosure);
                }
            }
            // Each ESXi enclosure id from the map is looked up by id and appended after the
            // type-filtered enclosures. The result keeps that order: filtered rows first, then
            // ESXi rows.
            if (esxiHostdeviceEnclosureMap != null && esxiHostdeviceEnclosureMap.size() > 0) {
                for (Integer deviceEnclosureId : esxiHostdeviceEnclosureMap.keySet()) {
                    deviceEnclosureList.add(deviceEnclosureRepository.findById(deviceEnclosureId));
                }
            }

        } catch (Exception e) {
            // Only the exception message is logged here, not the stack trace. The list holds
            // whatever was added before the failure.
            LOGGER.error("ERROR ACCESSING DeviceEnclosureRepository.", new Object[]{e.getMessage()});
        }
        LOGGER.debug("*****Out getAllDeviceEnclosures method*****");
        return deviceEnclosureList;
    }

    /**
     * @ Function to access DeviceEnclosureInfo entity host name based on the given primary key GuId.
     * @param guid
     * @return String
     */
    public String getHostName(UUID guid) {
        LOGGER.debug("*****Inside getHostName method*****");
        // "-" is returned when the lookup throws or yields no enclosure, because calling getName
        // on a null result throws inside the try. An enclosure with a null name returns null.
        String name = "-";
        try {
            DeviceEnclosureInfoRepository deviceEnclosureRepository = HealthSummaryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepository.class);
            DeviceEnclosureInfo deviceEnclosure = deviceEnclosureRepository.findByGuid(guid);
            name = deviceEnclosure.getName();
            LOGGER.debug("*****HostName : " + name);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING DeviceEnclosureInfoRepository.", new Object[]{e.getMessage()});
        }
        return name;
    }

    /**
     * @ Function to access DevicePortInfoList entity based on the given SwitchPortId.
     * @param switchPortId
     * @return List<DevicePortInfo>
     */
    public List<DevicePortInfo> getDevicePortInfo(Integer switchPortId) {
        LOGGER.debug("*****Inside getDevicePortInfo method*****");
        List<DevicePortInfo> devicePortInfoList = new ArrayList<>();
        try {
            DevicePortInfoRepository devicePortInfoRepository = HealthSummaryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
            // The repository's list is returned as is. The empty list is kept only when the lookup
            // fails.
            devicePortInfoList = devicePortInfoRepository.findBySwitchPortId(switchPortId);
            LOGGER.debug("*****DevicePortInfoList : " + devicePortInfoList);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING DevicePortInfoRepository.", new Object[]{e.getMessage()});
        }
        return devicePortInfoList;
    }

    /**
     * @ Function to get Device Port details for each device enclosure id.
     * @param esxiHostdeviceEnclosureMap
     * @return Map<Integer, List<LiteDevicePortInfo>>
     */
    public Map<Integer, List<LiteDevicePortInfo>> getDeviceEncDevPortMap(Map<Integer, List<Integer>> esxiHostdeviceEnclosureMap) {
        LOGGER.debug("*****Inside getDeviceEncDevPortMap method*****");
        Map<Integer, List<LiteDevicePortInfo>> deviceEncDevPortMap = new HashMap<>();
        try {
            DevicePortInfoRepository devicePortInfoRepository = HealthSummaryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
            // The enclosure set comes from getAllDeviceEnclosures with the same map, so ESXi hosts
            // reach this loop only through the map keys.
            List<DeviceEnclosureInfo> deviceEnclosureList = getAllDeviceEnclosures(esxiHostdeviceEnclosureMap);
            for (DeviceEnclosureInfo deviceEnclosure : deviceEnclosureList) {
                List<LiteDevicePortInfo> devicePortList = new ArrayList<>();
                // Enclosures whose type is exactly "ESXi Host" take their ports from the map.
                // Every other type is queried by enclosure id. A null type throws here, and the
                // map built so far is returned.
                if (deviceEnclosure.getType().equals("ESXi Host")) {
                    if (esxiHostdeviceEnclosureMap != null && esxiHostdeviceEnclosureMap.size() > 0) {
                        List<Integer> devicePortIdList = esxiHostdeviceEnclosureMap.get(deviceEnclosure.getId());
                        if (devicePortIdList != null && devicePortIdList.size() > 0) {
                            for (Integer devicePortId : devicePortIdList) {
                                // Each mapped port is loaded in full and copied into a
                                // LiteDevicePortInfo carrying only these nine fields, so ESXi
                                // ports match the lite rows returned for the other types.
                                DevicePortInfo devicePortInfo = devicePortInfoRepository.findById(devicePortId);
                                LiteDevicePortInfo liteDevicePortInfo = new LiteDevicePortInfo();
                                liteDevicePortInfo.setId(devicePortInfo.getId());
                                liteDevicePortInfo.setFabricId(devicePortInfo.getFabricId());
                                liteDevicePortInfo.setPortRole(devicePortInfo.getPortRole());
                                liteDevicePortInfo.setDeviceEnclosureId(devicePortInfo.getDeviceEnclosureId());
                                liteDevicePortInfo.setDeviceEnclosureGuid(devicePortInfo.getDeviceEnclosureGuid());
                                liteDevicePortInfo.setFabricGuid(devicePortInfo.getFabricGuid());
                                liteDevicePortInfo.setPortState(devicePortInfo.getPortState());
                                liteDevicePortInfo.setSwitchGuid(devicePortInfo.getSwitchGuid());
                                liteDevicePortInfo.setSwitchPortId(devicePortInfo.getSwitchPortId());
                                devicePortList.add(liteDevicePortInfo);
                            }
                        }
                    }
                } else {
                    Set<Integer> enclosureIds = new HashSet<>();
                    enclosureIds.add(deviceEnclosure.getId());
                    // A one-element id set reuses the batch query for a single enclosure, which
                    // costs one query per non-ESXi enclosure.
                    devicePortList = devicePortInfoRepository.selectLiteDevicePortByEnclosureIds(enclosureIds);
                }
                // Every enclosure gets an entry, even one with no ports (an empty list). If an
                // enclosure id appears twice, the later list replaces the earlier one.
                deviceEncDevPortMap.put(deviceEnclosure.getId(), devicePortList);
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING DevicePortInfoRepository.", new Object[]{e.getMessage()});
        }
        LOGGER.debug("*****Out getDeviceEncDevPortMap method*****");
        return deviceEncDevPortMap;
    }

    /**
     * @ Function to get Device Ports for each zone.
     * @return Map<String, List<ZoneDevicePortInfo>>
     */
    public Map<String, List<ZoneDevicePortInfo>> getZoneDevPortMap() {
        LOGGER.debug("*****Inside getZoneDevPortMap method*****");
        Map<String, List<ZoneDevicePortInfo>> zoneDevPortMap = new HashMap<>();
        try {
            ZoneDevicePortInfoRepository zoneDevicePortInfoRepository = HealthSummaryContextManager.getAppContext().getBean(ZoneDevicePortInfoRepository.class);
            // Rows are grouped by zone name in the order findAll returns them. Example: rows
            // (zA,p1), (zA,p2), (zB,p1) give {zA:[row1,row2], zB:[row3]}.
            Iterable<ZoneDevicePortInfo> zoneDevPortList = zoneDevicePortInfoRepository.findAll();
            Iterator<ZoneDevicePortInfo> i = zoneDevPortList.iterator();

            while (i.hasNext()) {
                ZoneDevicePortInfo zoneDevicePortInfo = i.next();
                List<ZoneDevicePortInfo> devPortList = new ArrayList<>();
                if (zoneDevPortMap.containsKey(zoneDevicePortInfo.getZoneName())) {
                    devPortList = zoneDevPortMap.get(zoneDevicePortInfo.getZoneName());
                    devPortList.add(zoneDevicePortInfo);
                    // The list was taken from the map and changed in place, so this put stores the
                    // same list again.
                    zoneDevPortMap.put(zoneDevicePortInfo.getZoneName(), devPortList);
                } else {
                    devPortList.add(zoneDevicePortInfo);
                    zoneDevPortMap.put(zoneDevicePortInfo.getZoneName(), devPortList);
                }
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING ZoneDevicePortInfoRepository.", e);
        }
        LOGGER.debug("*****Out getZoneDevPortMap method*****");
        return zoneDevPortMap;
    }

    /**
     * @ Function to get Zones for Device ports.
     * @return Map<Integer, List<String>>
     */
    public Map<Integer, List<String>> getDevPortZoneMap() {
        LOGGER.debug("*****Inside getDevPortZoneMap method*****");
        Map<Integer, List<String>> devPortZoneMap = new HashMap<>();
        try {
            ZoneDevicePortInfoRepository zoneDevicePortInfoRepository = HealthSummaryContextManager.getAppContext().getBean(ZoneDevicePortInfoRepository.class);
            // This is the inverse of getZoneDevPortMap: device port id maps to zone names.
            // Example: rows (zA,p1), (zB,p1), (zA,p2) give {p1:[zA,zB], p2:[zA]}. A port listed
            // twice in one zone gets that zone name twice.
            Iterable<ZoneDevicePortInfo> zoneDevPortList = zoneDevicePortInfoRepository.findAll();
            Iterator<ZoneDevicePortInfo> i = zoneDevPortList.iterator();

            while (i.hasNext()) {
                ZoneDevicePortInfo zoneDevicePortInfo = i.next();
                List<String> zoneList = new ArrayList<>();
                if (devPortZoneMap.containsKey(zoneDevicePortInfo.getDevicePortId())) {
                    zoneList = devPortZoneMap.get(zoneDevicePortInfo.getDevicePortId());
                    zoneList.add(zoneDevicePortInfo.getZoneName());
                    devPortZoneMap.put(zoneDevicePortInfo.getDevicePortId(), zoneList);
                } else {
                    zoneList.add(zoneDevicePortInfo.getZoneName());
                    devPortZoneMap.put(zoneDevicePortInfo.getDevicePortId(), zoneList);
                }
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING ZoneDevicePortInfoRepository.", e);
        }
        LOGGER.debug("*****Out getDevPortZoneMap method*****");
        return devPortZoneMap;
    }

    /**
     * @ Function to get all Port map.
     * @return Map<Integer, LiteDevicePortInfo>
     */
    public Map<Integer, LiteDevicePortInfo> getDevicePortInfoMap() {
        LOGGER.debug("*****Inside getDevicePortInfoMap method*****");
        Map<Integer, LiteDevicePortInfo> devicePortInfoMap = new HashMap<>();
        try {
            DevicePortInfoRepository devicePortInfoRepository = HealthSummaryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
            List<LiteDevicePortInfo> devicePortInfoList = devicePortInfoRepository.selectAllLiteDevicePorts();
            for (LiteDevicePortInfo liteDevicePortInfo : devicePortInfoList) {
                // Keyed by port id. If two rows share an id, the later row replaces the earlier
                // one.
                devicePortInfoMap.put(liteDevicePortInfo.getId(), liteDevicePortInfo);
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING DevicePortInfoRepository.", e);
        }
        LOGGER.debug("*****Out getDevicePortInfoMap method*****");
        return devicePortInfoMap;
    }

    /**
     * @ Function to get all distinct Fabrics in Device Enclosures.
     * @return Set<Integer>
     */
    public Set<Integer> getDistinctFabricsInDeviceEnclosures() {
        LOGGER.debug("*****Inside getDistinctFabricsInDeviceEnclosures method*****");
        Set<Integer> fabricSet = new HashSet<>();
        try {
            DevicePortInfoRepository devicePortInfoRepository = HealthSummaryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
            List<LiteDevicePortInfo> devicePortInfoList = devicePortInfoRepository.selectAllLiteDevicePorts();
            for (LiteDevicePortInfo liteDevicePortInfo : devicePortInfoList) {
                // Only ports tied to an enclosure count. Their fabric ids are gathered without
                // duplicates. Example: ports (enc 5, fabric 1), (enc null, fabric 2), (enc 7,
                // fabric 1) give {1}. A null fabric id on a counted port is added as a null
                // element.
                if (liteDevicePortInfo.getDeviceEnclosureId() != null) {
                    fabricSet.add(liteDevicePortInfo.getFabricId());
                }
            }
            LOGGER.debug("*****FabricSet : " + fabricSet);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING DevicePortInfoRepository.", e);
        }
        return fabricSet;
    }

    /**
     * @ Function to access HostHealthSummary entity.
     * @param deviceEnclosureIds
     * @return List<HostHealthSummary>
     */
    public List<HostHealthSummary> getHostHealthSummaryList(List<Integer> deviceEnclosureIds) {
        LOGGER.debug("*****Inside getHostHealthSummaryList method*****");
        List<HostHealthSummary> hostHealthSummaryList = new ArrayList<>();
        List<String> hostTypeList = new ArrayList<>();
        try {
            // These host types differ from getAllDeviceEnclosures: ESXi Host is included and
            // Storage Array is not.
            hostTypeList.add("Server");
            hostTypeList.add("HBA Host");
            hostTypeList.add("ESXi Host");

            DeviceEnclosureInfoRepositoryCustom deviceEnclosureRepository = HealthSummaryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepositoryImpl.class);
            // The result follows the order of the enclosures returned for these types, not the
            // order of deviceEnclosureIds. An id with no matching host enclosure adds nothing.
            List<DeviceEnclosureInfo> deviceEnclosures = deviceEnclosureRepository.getDeviceEnclosureByType(hostTypeList);
            for (DeviceEnclosureInfo deviceEnclosure : deviceEnclosures) {
                if (deviceEnclosureIds.contains(deviceEnclosure.getId())) {
                    // Each entry is whatever getAnHostEntityDetails returns: possibly null for a
                    // guid with no summary row, or an empty entity if the lookup failed. Details
                    // stay as stored text.
                    HostHealthSummary hostHealthSummary = getAnHostEntityDetails(deviceEnclosure.getGuid());
                    hostHealthSummaryList.add(hostHealthSummary);
                }
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING DeviceEnclosureInfoRepositoryCustom.", e);
        }
        LOGGER.debug("*****Out getHostHealthSummaryList method*****");
        return hostHealthSummaryList;
    }

    /**
     * @ Function to access HostHealthSummary entity.
     * @param deviceEnclosureInfo
     * @return List<HostHealthSummary>
     */
    public List<HostHealthSummary> getHostHealthSummaryListByEnclosureInfo(List<DeviceEnclosureInfo> deviceEnclosureInfo) {
        LOGGER.debug("*****Inside getHostHealthSummaryListByEnclosureInfo method*****");
        List<HostHealthSummary> hostHealthSummaryList = new ArrayList<>();
        List<String> hostTypeList = new ArrayList<>();
        try {
            hostTypeList.add("Server");
            hostTypeList.add("HBA Host");
            hostTypeList.add("ESXi Host");
            // The same host-type filter as getHostHealthSummaryList is applied in memory to the
            // caller's enclosures, with no enclosure query.
            for (DeviceEnclosureInfo deviceEnclosure : deviceEnclosureInfo) {
                if (hostTypeList.contains(deviceEnclosure.getType())) {
                    HostHealthSummary hostHealthSummary = getAnHostEntityDetails(deviceEnclosure.getGuid());
                    hostHealthSummaryList.add(hostHealthSummary);
                }
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING HostHealthSummaryRepository.", e);
        }
        LOGGER.debug("*****Out getHostHealthSummaryListByEnclosureInfo method*****");
        return hostHealthSummaryList;
    }

    /**
     * @ Function to get List of Device Port Ids for ESXi Hosts.
     * @return Map<Integer, List<Integer>>
     */
    public Map<Integer, List<Integer>> getDeviceEnclosureMapForESXiHosts() {
        LOGGER.debug("*****getDeviceEnclosureMapForESXiHosts method started*****");
        Map<Integer, List<Integer>> deviceEncMap = new HashMap<>();
        List<ESXiHostDeviceEnclosure> devEncList = new ArrayList<>();
        String hostType = "ESXi Host";
        try {
            HealthSummaryCustomMapper healthSummaryCustomMapper = MapperConfig.getMapper(HealthSummaryCustomMapper.class);
            // Each row pairs an ESXi host enclosure id with one of its device port ids. Example:
            // rows (10,1), (10,2), (11,3) give {10:[1,2], 11:[3]}. This is the map shape that
            // getOfflineDeviceEnclosures, getAllDeviceEnclosures and getDeviceEncDevPortMap take.
            devEncList = healthSummaryCustomMapper.selectDevicePortsForESXiHost(hostType);
            if (devEncList != null && devEncList.size() > 0) {
                for (ESXiHostDeviceEnclosure deviceEnclosure : devEncList) {
                    List<Integer> devicePortIdList = new ArrayList<>();
                    // The enclosure id is unboxed to int, so a row with a null enclosure id throws
                    // and the map built so far is returned.
                    int deviceEnclosureId = deviceEnclosure.getDeviceEnclosureId();
                    if (deviceEncMap.containsKey(deviceEnclosureId)) {
                        devicePortIdList = deviceEncMap.get(deviceEnclosureId);
                        devicePortIdList.add(deviceEnclosure.getDevicePortId());
                        deviceEncMap.put(deviceEnclosureId, devicePortIdList);
                    } else {
                        devicePortIdList.add(deviceEnclosure.getDevicePortId());
                        deviceEncMap.put(deviceEnclosureId, devicePortIdList);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING HealthSummaryCustomMapper.", e);
        }
        LOGGER.debug("*****DeviceEnclosureMapForESXiHosts : " + deviceEncMap);
        LOGGER.debug("*****getDeviceEnclosureMapForESXiHosts method completed*****");
        return deviceEncMap;
    }

    /**
     * @ Function to get List of Device Guids for ESXi Hosts.
     * @return List<String>
     */
    public List<String> getESXiHostsGuidList() {
        LOGGER.debug("*****getESXiHostGuidList method started*****");
        List<String> esxiHostsGuidList = new ArrayList<>();
        try {
            // The ESXi map is rebuilt on every call. Its keys come out in HashMap order, so the
            // guid list has no set order.
            Map<Integer, List<Integer>> esxiHostMap = getDeviceEnclosureMapForESXiHosts();
            DeviceEnclosureInfoRepository deviceEnclosureRepository = HealthSummaryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepository.class);
            if (esxiHostMap != null && esxiHostMap.size() > 0) {
                for (Integer deviceEnclosureId : esxiHostMap.keySet()) {
                    DeviceEnclosureInfo deviceEnclosure = deviceEnclosureRepository.findById(deviceEnclosureId);
                    // Enclosure ids that the repository cannot resolve are skipped, so the list
                    // can be shorter than the map.
                    if (deviceEnclosure != null) {
                        // Guids are returned as strings, the form that getHostHealthSummaryByGuids
                        // takes.
                        esxiHostsGuidList.add(deviceEnclosure.getGuid().toString());
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING HealthSummaryCustomMapper.", e);
        }
        LOGGER.debug("*****ESXiHostsGuidList : " + esxiHostsGuidList);
        LOGGER.debug("*****getESXiHostGuidList method completed*****");
        return esxiHostsGuidList;
    }

    /**
     * @ Function to get connected VM Guids for each Host Guid.
     * @return Map<String, List<String>>
     */
    public Map<String, List<String>> getHostConnectedVmMap() {
        LOGGER.debug("*****getHostConnectedVmMap method started*****");
        Map<String, List<String>> hostConnVmMap = new HashMap<>();
        try {
            VmConnectivityInfoRepository vmConnectivityInfoRepository = HealthSummaryContextManager.getAppContext().getBean(VmConnectivityInfoRepository.class);
            Iterable<VmConnectivityInfo> vmConnectivityInfoList = vmConnectivityInfoRepository.findAll();
            Iterator<VmConnectivityInfo> i = vmConnectivityInfoList.iterator();

            while (i.hasNext()) {
                VmConnectivityInfo vmConnectivityInfo = i.next();
                List<String> vmGuidList = new ArrayList<>();
                // Rows missing either guid are skipped. Duplicate host-VM pairs are kept, so a VM
                // can appear more than once under a host.
                if (vmConnectivityInfo.getHostGuid() != null && vmConnectivityInfo.getVmGuid() != null) {
                    String hostGuid = vmConnectivityInfo.getHostGuid().toString();
                    String vmGuid = vmConnectivityInfo.getVmGuid().toString();
                    if (hostConnVmMap.containsKey(hostGuid)) {
                        // The existing list is taken from the map and grown in place. Example:
                        // rows (h1,v1), (h1,v2), (h2,v1) give {h1:[v1,v2], h2:[v1]}.
                        vmGuidList = hostConnVmMap.get(hostGuid);
                        vmGuidList.add(vmGuid);
                        hostConnVmMap.put(hostGuid, vmGuidList);
                    } else {
                        vmGuidList.add(vmGuid);
                        hostConnVmMap.put(hostGuid, vmGuidList);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING VmConnectivityInfoRepository.", e);
        }
        LOGGER.debug("*****Host Connected Vm Map : " + hostConnVmMap);
        LOGGER.debug("*****getHostConnectedVmMap method completed*****");
        return hostConnVmMap;
    }
}
