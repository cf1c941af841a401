/*
 * Reads, writes and deletes storage health summary rows through repositories that each method
 * looks up from HealthSummaryContextManager's application context on every call, so that context
 * must be set before any method runs. Readers turn each row's details into
 * HealthSummaryScoreDetails with Gson. Writers turn details back into text before saving, through
 * convertToString or Gson. Two list methods pick enclosures whose type is "Storage Array" and
 * fetch one summary per enclosure by guid. Every failure is logged and swallowed, and the method
 * then returns whatever it had built so far or its default.
 */
package com.obroren.dcm.healthsummarydashboard.shared.cacheutil;

import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.repositories.dashboard.HealthSummaryRepositoryCustom;
import com.obroren.dcm.domain.repositories.dashboard.HealthSummaryRepositoryCustomImpl;
import com.obroren.dcm.domain.repositories.dashboard.StorageHealthSummaryRepository;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepositoryCustom;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepositoryImpl;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryScoreDetails;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.postgresql.util.PGobject;

public class StorageHealthSummaryCacheUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(StorageHealthSummaryCacheUtil.class.getName());
	/**
	 * One Gson instance, shared by all instance methods, both parses details text and serializes
	 * parsed details back to JSON.
	 */
	private Gson converterObj = new Gson();
	
	/**
	 * Gets the storage health summary.
	 *
	 * @return the storage health summary
	 */
	public List<StorageHealthSummary> getStorageHealthSummary(){
		Iterable<StorageHealthSummary> healthSummary = null;
		List<StorageHealthSummary> healthSummaryList = null;
		try{
			StorageHealthSummaryRepository storageHealthSummaryRepository  = HealthSummaryContextManager.getAppContext().getBean(StorageHealthSummaryRepository.class);
			// Rows arrive with details in their stored form; the loop below replaces each with the
			// result of parsing its toString() text, so that text has to be JSON.
			healthSummary = storageHealthSummaryRepository.findAll();
			
			Iterator<StorageHealthSummary> itr = healthSummary.iterator(); 
			// The list is created only after findAll succeeds, so a failed bean lookup or query
			// returns null. A parse failure partway through returns only the rows added before it.
			healthSummaryList = new ArrayList<StorageHealthSummary>();
			HealthSummaryScoreDetails scoredetails = null;
			while (itr.hasNext()) 
			{ 
				StorageHealthSummary data = itr.next(); 
				scoredetails = converterObj
						.fromJson(data.getDetails().toString(), HealthSummaryScoreDetails.class);

				data.setDetails(scoredetails);
				healthSummaryList.add(data);
			}
		}catch(Exception e){
			LOGGER.error("Error occured while getting storage health summary",e);
		}
		return healthSummaryList;
	}
	
	/**
	 * get cached storage summary details from cache based on guids
	 *
	 * @param guids the storage guid list
	 * @return List
	 */
	public List<StorageHealthSummary> getStorageHealthSummaryByGuids(final List<String> guids) {
		// A null guid list throws NullPointerException here, outside the try block.
		LOGGER.debug("In getStorageHealthSummaryByGuids. GuidList : {0}", guids.toString());
		List<StorageHealthSummary> healthSummaryList = new ArrayList<StorageHealthSummary>();
		try {
			// An empty list skips the query and returns an empty list.
			if (!guids.isEmpty()) {
				HealthSummaryRepositoryCustom storageHealthSummaryRepository  = HealthSummaryContextManager.getAppContext().getBean(HealthSummaryRepositoryCustomImpl.class);
				// The repository's list replaces the empty default. If parsing throws inside the
				// loop, that same list is returned with earlier entries parsed and later ones
				// still raw.
				healthSummaryList = storageHealthSummaryRepository.getStorageDetailsByGuids(guids);
				for (StorageHealthSummary info : healthSummaryList) {
					info.setDetails(converterObj
							.fromJson(info.getDetails().toString(), HealthSummaryScoreDetails.class));
				}
			}
		} catch (Exception e) {
			LOGGER.error("Error In getStorageHealthSummaryByGuids. GuidList : {0}", guids.toString());
		}
		LOGGER.debug("Out getStorageHealthSummaryByGuids. Retrieved size : {0}", healthSummaryList.size());
		return healthSummaryList;
	}
	
	/**
	 * Gets the an storage entity details.
	 *
	 * @param entityId the entity id
	 * @return the an storage entity details
	 */
	public StorageHealthSummary getAnStorageEntityDetails(final UUID entityId){
		// This default is returned only if the bean lookup or query throws; otherwise findByGuid's
		// result replaces it, including for a guid with no row. Details are left in stored form,
		// unlike in the list readers.
		StorageHealthSummary healthSummary = new StorageHealthSummary();
		try{
			StorageHealthSummaryRepository storageHealthSummaryRepository  = HealthSummaryContextManager.getAppContext().getBean(StorageHealthSummaryRepository.class);
			healthSummary = storageHealthSummaryRepository.findByGuid(entityId);
		}
		catch(Exception e){
			LOGGER.error("ERROR ACCESSING STORAGEHEALTHSUMMARYREPOSIORY.", e);
		}
		return healthSummary;
	}

	/**
	 * Gets the an storage entity id.
	 *
	 * @param entityId the entity id
	 * @return the an storage entity id
	 */
	public Integer getAnStorageEntityId(final String entityId){
		// Zero comes back when no row matches, when lookup fails, or when entityId is not a valid
		// UUID, because UUID.fromString throws IllegalArgumentException and the catch below takes
		// it.
		Integer id = 0;
		try{
			StorageHealthSummaryRepository storageHealthSummaryRepository  = HealthSummaryContextManager.getAppContext().getBean(StorageHealthSummaryRepository.class);
			StorageHealthSummary healthSummary = storageHealthSummaryRepository.findByGuid(UUID.fromString(entityId));
			if(healthSummary != null){
				id = healthSummary.getId();
			}
		}
		catch(Exception e){
			LOGGER.error("ERROR ACCESSING STORAGEHEALTHSUMMARYREPOSIORY.", e);
		}
		return id;
	}
	
	/**
	 * Insert storage health summary.
	 *
	 * @param summaryDetails the summary details
	 * @return the int
	 */
	public int insertStorageHealthSummary(final StorageHealthSummary summaryDetails){
		LOGGER.debug("IN INSERT Storage HEALTH SUMMARY IMPLEMNTATION: {}"+ summaryDetails.getId());
		try{
			StorageHealthSummaryRepository storageHealthSummaryRepository  = HealthSummaryContextManager.getAppContext().getBean(StorageHealthSummaryRepository.class);
			// Details pass through convertToString, so only a PGobject keeps its text. Parsed
			// score details or a plain String become "", and that empty text is saved.
			summaryDetails.setDetails(convertToString(summaryDetails.getDetails()));
			// The row is keyed by the summary's own id, and that id is returned below whether or
			// not the save succeeded.
			storageHealthSummaryRepository.save(summaryDetails.getId(), summaryDetails);
		}
		catch(Exception e){
			LOGGER.error("ERROR ACCESSING STORAGEHEALTHSUMMARYREPOSIORY.", e);
		}
		LOGGER.debug("IN INSERT Storage HEALTH SUMMARY IMPLEMNTATION: {}"+ summaryDetails.getId());
		return summaryDetails.getId();
	}
	
	/**
	 * Update storage health summary.
	 *
	 * @param id the summary id
	 * @param summaryDetails the summary details
	 */
	public void updateStorageHealthSummary(final Integer id, final StorageHealthSummary summaryDetails){
		LOGGER.debug("IN UPDATE Storage HEALTH SUMMARY IGNITE IMPLEMENTATION: {}"+ id);
		try{
		StorageHealthSummaryRepository storageHealthSummaryRepository  = HealthSummaryContextManager.getAppContext().getBean(StorageHealthSummaryRepository.class);
		// Mutates the caller's object: after this call its details hold a string, not the original
		// PGobject; details already held as text stay, and parsed score details become JSON text.
		Object details = summaryDetails.getDetails();
		// Parsed details, the form the readers produce, are serialized back to JSON, so a summary
		// read through getStorageHealthSummary can be passed straight in.
		if (details instanceof HealthSummaryScoreDetails) {
			summaryDetails.setDetails(converterObj.toJson(details));
		} else if (!(details instanceof String)) {
			// Any other non-String value goes through convertToString: a PGobject yields its text,
			// and anything else, including null, yields "".
			summaryDetails.setDetails(convertToString(details));
		}
		storageHealthSummaryRepository.save(id, summaryDetails);
		}
		catch(Exception e){
			LOGGER.error("ERROR ACCESSING STORAGEHEALTHSUMMARYREPOSIORY.", e);
		}
		LOGGER.debug("OUT UPDATE Storage HEALTH SUMMARY IMPLEMNTATION: {}"+ id);
	}
	
	/**
	 * Delete storage health summary.
	 *
	 * @param id the summary id
	 */
	public void deleteStorageHealthSummary(final int id){
		LOGGER.debug("IN DELETE Storage HEALTH SUMMARY IMPLEMNTATION: {}"+ id);
		try{
			StorageHealthSummaryRepository storageHealthSummaryRepository  = HealthSummaryContextManager.getAppContext().getBean(StorageHealthSummaryRepository.class);
			// If the delete throws, for example for an unknown id, the error is only logged.
			storageHealthSummaryRepository.delete(id);
		}
		catch(Exception e){
			LOGGER.error("ERROR ACCESSING STORAGEHEALTHSUMMARYREPOSIORY.", e);
		}
		LOGGER.debug("OUT DELTE Storage HEALTH SUMMARY IMPLEMNTATION: {}"+ id);
	}
	
	/**
	 * Convert to string.
	 *
	 * @param obj the obj
	 * @return the string
	 */
	public static final String convertToString(final Object obj) {    
		try {    
			// A non-PGobject fails this cast and yields "". A null passes the cast, then getValue
			// throws NullPointerException, which also yields "".
			PGobject postgresObject = (PGobject) obj;    
			return postgresObject.getValue();    
		}
		catch (Exception e) {   
			return "";
		}    
	}

	public String getStorageName(UUID guid) {
		LOGGER.debug("*****Inside getStorageName method*****");
		// "-" is returned when lookup fails or no enclosure matches the guid; the null result
		// makes getName throw, and the catch keeps the default.
		String name="-";
		DeviceEnclosureInfoRepository deviceEnclosureRepository;
		try{
			deviceEnclosureRepository = HealthSummaryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepository.class);
			DeviceEnclosureInfo deviceEnclosure = deviceEnclosureRepository.findByGuid(guid);
			name = deviceEnclosure.getName();
			LOGGER.debug("*****StorageName : " + name);
		} catch(Exception e){
			LOGGER.error("ERROR ACCESSING DeviceEnclosureInfoRepository.", e.getMessage());
		}
		return name;
	}

	public List<StorageHealthSummary> getStorageHealthSummaryList(List<Integer> deviceEnclosureIds) {
		LOGGER.debug("*****Inside getStorageHealthSummaryList method*****");
		List<StorageHealthSummary> storageHealthSummaryList = new ArrayList<>();
		DeviceEnclosureInfoRepositoryCustom deviceEnclosureRepository;
		List<String> storageTypeList = new ArrayList<>();
		try{
			// Only enclosures whose type is exactly "Storage Array" are queried.
			storageTypeList.add("Storage Array");
			deviceEnclosureRepository = HealthSummaryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepositoryImpl.class);
			// All storage enclosures are loaded and then filtered in memory. Each match costs one
			// more findByGuid query through getAnStorageEntityDetails. An exception stops the loop
			// and returns what has been collected.
			List<DeviceEnclosureInfo> deviceEnclosures = deviceEnclosureRepository.getDeviceEnclosureByType(storageTypeList);
			for(DeviceEnclosureInfo deviceEnclosure : deviceEnclosures){
				// Output follows the repository's order, not the order of deviceEnclosureIds. A
				// repeated id adds nothing extra, because each enclosure is visited once. An
				// enclosure with no summary row adds whatever findByGuid returns.
				if(deviceEnclosureIds.contains(deviceEnclosure.getId())){
					StorageHealthSummary storageHealthSummary = getAnStorageEntityDetails(deviceEnclosure.getGuid());
					storageHealthSummaryList.add(storageHealthSummary);
				}
			}
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING DeviceEnclosureInfoRepositoryCustom.",e);
		}
		LOGGER.debug("*****Out getStorageHealthSummaryList method*****");
		return storageHealthSummaryList;
	}

	public List<StorageHealthSummary> getStorageHealthSummaryListByEnclosureInfo(List<DeviceEnclosureInfo> deviceEnclosureInfo) {
		LOGGER.debug("*****Inside getStorageHealthSummaryListByDeviceEnclosureInfo method*****");
		List<StorageHealthSummary> storageHealthSummaryList = new ArrayList<>();
		List<String> storageTypeList = new ArrayList<>();
		try{
			storageTypeList.add("Storage Array");
			for(DeviceEnclosureInfo deviceEnclosure : deviceEnclosureInfo){
				// The caller's enclosures are filtered by type with no repository query for the
				// list itself. Each enclosure whose type equals "Storage Array" adds one summary,
				// in input order. An enclosure appearing twice adds its summary twice.
				if(storageTypeList.contains(deviceEnclosure.getType())){
					StorageHealthSummary storageHealthSummary = getAnStorageEntityDetails(deviceEnclosure.getGuid());
					storageHealthSummaryList.add(storageHealthSummary);
				}
			}
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING DeviceEnclosureInfoRepositoryCustom.",e);
		}
		LOGGER.debug("*****Out getStorageHealthSummaryListByDeviceEnclosureInfo method*****");
		return storageHealthSummaryList;
	}
}
