/*
 * Reads and writes fabric health summary records, and looks up the fabric, zoning and link data
 * that a health summary dashboard needs. Most methods get their repository from the Spring context
 * held statically by HealthSummaryContextManager, so that context must be set before any call.
 * Score details take two forms: on read, the stored text is parsed with the shared Gson instance
 * into HealthSummaryScoreDetails; on write, it is turned back into text before saving. Most
 * methods catch their own exceptions, log them, and return whatever default or partial result they
 * had built instead of throwing.
 */
package com.obroren.dcm.healthsummarydashboard.shared.cacheutil;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.dashboard.HealthSummaryCustomMapper;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.repositories.dashboard.FabricHealthSummaryRepository;
import com.obroren.dcm.domain.repositories.dashboard.HealthSummaryRepositoryCustom;
import com.obroren.dcm.domain.repositories.dashboard.HealthSummaryRepositoryCustomImpl;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.zoning.ZoneDataBaseRepository;
import com.obroren.dcm.healthsummarydashboard.shared.util.HSDZoneDetails;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryScoreDetails;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.ignite.cache.query.QueryCursor;
import org.postgresql.util.PGobject;

public class FabricHealthSummaryCacheUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(FabricHealthSummaryCacheUtil.class.getName());
    /**
     * Shared by the read paths, which parse stored JSON into HealthSummaryScoreDetails, and by the
     * update path, which serialises it back to JSON.
     */
    private Gson converterObj = new Gson();

    public List<FabricHealthSummary> getFabricHealthSummary() {
        Iterable<FabricHealthSummary> healthSummary = null;
        List<FabricHealthSummary> healthSummaryList = null;
        try {
            // If the context is not yet set or the repository is missing, the exception is caught
            // and null is returned, because the list has not been created yet.
            FabricHealthSummaryRepository fabricHealthSummaryRepository = HealthSummaryContextManager.getAppContext()
                    .getBean(FabricHealthSummaryRepository.class);
            healthSummary = fabricHealthSummaryRepository.findAll();
            Iterator<FabricHealthSummary> itr = healthSummary.iterator();
            healthSummaryList = new ArrayList<>();
            while (itr.hasNext()) {
                FabricHealthSummary data = itr.next();
                // The stored details come back as raw text, possibly wrapped in a database object.
                // Its string form is parsed and written back into the same entity, so callers get
                // structured score details instead of JSON.
                HealthSummaryScoreDetails scoredetails = converterObj.fromJson(data.getDetails().toString(), HealthSummaryScoreDetails.class);
                data.setDetails(scoredetails);
                healthSummaryList.add(data);
            }
        }catch (Exception e) {
            LOGGER.error("Error occured while getting fabric health summary", e);
        }
        // The result is null if the failure happened before the list was created, and partly
        // filled if a record failed to parse partway through.
        return healthSummaryList;
    }
    public List<FabricHealthSummary> getFabricHealthSummaryByGuids(List<String> guids) {
        // guids must not be null: it is dereferenced here, outside the try block.
        LOGGER.debug("In getFabricHealthSummaryByGuids. GuidList : {0}", guids.toString());
        List<FabricHealthSummary> healthSummaryList = new ArrayList<>();
        try {
            // An empty guid list skips the repository entirely and returns the empty list made
            // above.
            if (!guids.isEmpty()) {
                final HealthSummaryRepositoryCustom fabricHealthSummaryRepository = HealthSummaryContextManager.getAppContext()
                        .getBean(HealthSummaryRepositoryCustomImpl.class);
                healthSummaryList = fabricHealthSummaryRepository.getFabricDetailsByGuids(guids);
                for (FabricHealthSummary info: healthSummaryList) {
                    // Each entity returned by the custom query is converted in place, the same way
                    // as in getFabricHealthSummary.
                    info.setDetails(converterObj.fromJson(info.getDetails().toString(), HealthSummaryScoreDetails.class));
                }
            }
        } catch (Exception e) {
            // On failure the list is either still empty or is the query result with only some
            // entries converted.
            LOGGER.error("Error In getFabricHealthSummaryByGuids. GuidList : {0}", guids.toString());
        }
        LOGGER.debug("Out getFabricHealthSummaryByGuids. Retrieved size : {0}", healthSummaryList.size());
        return healthSummaryList;
    }
    public FabricHealthSummary getAnFabricEntityDetails(final String entityId) {
        FabricHealthSummary healthSummary = null;
        try {
            FabricHealthSummaryRepository fabricHealthSummaryRepository = HealthSummaryContextManager.getAppContext()
                    .getBean(FabricHealthSummaryRepository.class);
            // A string that is not a valid UUID throws IllegalArgumentException here, which is
            // caught, so the method returns null.
            healthSummary = fabricHealthSummaryRepository.findByGuid(UUID.fromString(entityId));
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING FABRICHEALTHSUMMARYREPOSIORY.", e);
        }
        return healthSummary;
    }

    public int insertFabricHealthSummary(FabricHealthSummary summaryDetails) {
        LOGGER.debug("IN INSERT Fabric HEALTH SUMMARY IGNITE IMPLEMENTATION: {}" + summaryDetails.getId());
        try {
            FabricHealthSummaryRepository fabricHealthSummaryRepository = HealthSummaryContextManager.getAppContext()
                    .getBean(FabricHealthSummaryRepository.class);
            // The details must be a PGobject at this point. Any other value, including already
            // parsed score details, goes through convertToString and is saved as an empty string.
            summaryDetails.setDetails(convertToString(summaryDetails.getDetails()));
            fabricHealthSummaryRepository.save(summaryDetails.getId(), summaryDetails);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
        }

        LOGGER.debug("OUT INSERT Fabric HEALTH SUMMARY IGNITE IMPLEMENTATION: {}" + summaryDetails.getId());
        // The entity's own id is returned whether or not the save succeeded.
        return (int) summaryDetails.getId();
    }

    public void updateFabricHealthSummary(Integer id, FabricHealthSummary summaryDetails) {
        LOGGER.debug("IN UPDATE Fabric HEALTH SUMMARY IGNITE IMPLEMENTATION: {}" + id);
        try {
            FabricHealthSummaryRepository fabricHealthSummaryRepository = HealthSummaryContextManager.getAppContext()
                    .getBean(FabricHealthSummaryRepository.class);
            // This mutates summaryDetails the same way as the insert path; details already held as
            // text stay as they are, and parsed score details are written back as JSON text. The id
            // argument is the save key, independent of summaryDetails.getId().
            Object details = summaryDetails.getDetails();
            if (details instanceof HealthSummaryScoreDetails) {
                summaryDetails.setDetails(converterObj.toJson(details));
            } else if (!(details instanceof String)) {
                summaryDetails.setDetails(convertToString(details));
            }
            fabricHealthSummaryRepository.save(id, summaryDetails);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
        }

        LOGGER.debug("OUT UPDATE Fabric HEALTH SUMMARY IMPLEMNTATION: {}" + id);
    }

    public void deleteFabricHealthSummary(int id) {
        LOGGER.debug("IN DELETE Fabric HEALTH SUMMARY IMPLEMNTATION: {}" + id);
        try {
            FabricHealthSummaryRepository fabricHealthSummaryRepository = HealthSummaryContextManager.getAppContext()
                    .getBean(FabricHealthSummaryRepository.class);

            // A failed delete is only logged, so the caller cannot tell success from failure.
            fabricHealthSummaryRepository.delete(id);
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
        }
        LOGGER.debug("OUT DELTE Fabric HEALTH SUMMARY IMPLEMNTATION: {}" + id);
    }
    /**
     * Unwraps a database object to its text value. The cast fails for any other type, and the
     * exception is caught, so the method returns an empty string instead of throwing.
     */
    public static final String convertToString(final Object object) {
        try {
            PGobject postgresObject = ((PGobject) object);
            return postgresObject.getValue();
        } catch (Exception e) {
            // not a PGobject (or null): fall back to an empty string
        }
        return "";
    }
    public String getFabricName(String guid) {
        // "-" is the fallback name when the guid is not a valid UUID, no fabric matches (null info
        // throws on getName), or the lookup fails.
        String name = "-";
        List<String> guidList = new ArrayList<>();
        guidList.add(guid);
        LOGGER.debug("Inside getFabricName Input guid : "+guid);
        try {
            FabricInfoRepository fabricInfoRepository = HealthSummaryContextManager.getAppContext()
                    .getBean(FabricInfoRepository.class);
            FabricInfo info = fabricInfoRepository.findByGuid(UUID.fromString(guid));
            name = info.getName();
        } catch (Exception e) {
            LOGGER.error("ERROR ACCESSING FabricInfoRepository.", e);
        }
        return name;
    }
    public Map<Integer, HSDZoneDetails> getZoneDetails(){
        LOGGER.debug("*****Inside getZoneDetails method*****");
        // Keyed by fabric id. If two zone databases share a fabric id, the later one read replaces
        // the earlier one.
        Map<Integer, HSDZoneDetails> zoneDatabaseMap=new HashMap<>();
        try {
            ZoneDataBaseRepository zoneDataBaseRepository= HealthSummaryContextManager.getAppContext()
                    .getBean(ZoneDataBaseRepository.class);
            Iterable<ZoneDatabase> zoneDataList=zoneDataBaseRepository.findAll();
            Iterator<ZoneDatabase> i = zoneDataList.iterator();
            while(i.hasNext()) {
                ZoneDatabase zoneData=i.next();
                HSDZoneDetails hsdZoneDetails=new HSDZoneDetails();
                hsdZoneDetails.setFabricId(zoneData.getFabricId());
                hsdZoneDetails.setDefaultZoneStatus(zoneData.getDefaultZoneStatus());
                hsdZoneDetails.setZoneConfigSize(zoneData.getZoneConfigSize());
                hsdZoneDetails.setZoneAvailableSize(zoneData.getZoneAvailableSize());
                zoneDatabaseMap.put(hsdZoneDetails.getFabricId(), hsdZoneDetails);
            }
        } catch (Exception e) {
            // If the read fails partway, the entries already put into the map are still returned.
            LOGGER.error("ERROR ACCESSING ZoneDataBaseRepository.", e.getMessage());
        }
        LOGGER.debug("*****Out getZoneDetails method*****");
        return zoneDatabaseMap;
    }
    public List<Integer> getRedundantISLs(){
        LOGGER.debug("*****Inside getRedundantISLs method*****");
        List<Integer> redundantISLsFabricList=new ArrayList<>();
        try{
            HealthSummaryCustomMapper healthSummaryCustomMapper=MapperConfig.getMapper(HealthSummaryCustomMapper.class);
            // The fabric ids come from a mapper query instead of the Spring context. On failure
            // the empty list made above is returned.
            redundantISLsFabricList= healthSummaryCustomMapper.getRedundantISLFabricIds();
        }catch (Exception exception){
            LOGGER.error("ERROR IN getRedundantISLs ",exception);
        }
        LOGGER.debug("*****redundantISLsFabricList*****"+redundantISLsFabricList);
        return redundantISLsFabricList;
    }
    public List<Integer> getRedundantIFLs(){
        LOGGER.debug("*****Inside getRedundantIFLs method*****");
        // The list is final so the lambda below can add to it.
        final List<Integer> redundantIFLsFabricList=new ArrayList<>();
        try{
            HealthSummaryRepositoryCustom healthSummaryRepositoryCustom = HealthSummaryContextManager.getAppContext()
                    .getBean(HealthSummaryRepositoryCustomImpl.class);
            QueryCursor<List<?>> queryCursor=healthSummaryRepositoryCustom.getRedundantIFLs();
            queryCursor.forEach(fabric -> {
                // The first column of each row is a fabric id. If it is not numeric, parsing
                // throws and stops the loop, and the rows added so far are kept.
                redundantIFLsFabricList.add(Integer.parseInt(fabric.get(0).toString()));
            });
        }catch (Exception exception){
            LOGGER.error("ERROR IN getRedundantIFLs ",exception);
        }
        LOGGER.debug("*****redundantIFLsFabricList*****"+redundantIFLsFabricList);
        return redundantIFLsFabricList;
    }
    public List<FabricInfo> getAllFabrics(){
        LOGGER.debug("*****Inside getAllFabrics method*****");
        List<FabricInfo> fabricList=new ArrayList<>();
        try {
            FabricInfoRepository fabricInfoRepository=HealthSummaryContextManager.getAppContext()
                    .getBean(FabricInfoRepository.class);
            Iterable<FabricInfo> fabrics=fabricInfoRepository.findAll();
            Iterator<FabricInfo> i= fabrics.iterator();
            while(i.hasNext()){
                FabricInfo fabricInfo= i.next();
                // only managed fabrics are returned
                if (fabricInfo.getManaged()==1){
                    fabricList.add(fabricInfo);
                }
            }
            LOGGER.debug("FabricList : "+ fabricList);
        }catch (Exception e){
            LOGGER.error("ERROR ACCESSING FabricInfoRepository.", e.getMessage());
        }
        return fabricList;
    }
    public Map<String, Integer> getEdgeSwitchEHTMap(Integer fabricId){
        LOGGER.debug("***** getEdgeSwitchEHTMap method started*****");
        Map<String, Integer> edgeSwitchEHTMap=new HashMap<>();
        try{
            HealthSummaryRepositoryCustom healthSummaryRepositoryCustom=HealthSummaryContextManager.getAppContext()
                    .getBean(HealthSummaryRepositoryCustomImpl.class);
            QueryCursor<List<?>> queryCursor = healthSummaryRepositoryCustom.getEdgeSwitchEHTMap(fabricId);
            queryCursor.forEach(eht -> {
                // Rows whose second column is null are skipped, so only switches with a value get
                // a map entry. Column 0 becomes the string key.
                if(eht.get(1) !=null) {
                    // Rows that repeat a key overwrite the earlier value.
                    edgeSwitchEHTMap.put(eht.get(0).toString(), Integer.parseInt(eht.get(1).toString()));
                }
            });
        }catch(Exception exception){
            LOGGER.error("ERROR IN getEdgeSwitchEHTMap ",exception);
        }
        LOGGER.debug("*****Edge Switch EHT Map : "+ edgeSwitchEHTMap);
        LOGGER.debug("*****getEdgeSwitchEHTMap method completed*****");
        return edgeSwitchEHTMap;
    }
}
