/*
 * Reads and writes switch health summary records and switch inventory records for the health
 * dashboard, looking up the needed repository bean from HealthSummaryContextManager's application
 * context on every call. The details column travels as text: read methods parse its string form
 * with the shared Gson instance into HealthSummaryScoreDetails, and write methods turn it back
 * into a string before saving. Every public method wraps its work in a catch-all, logs the failure
 * and returns a fallback value (null, zero, an empty or partial list, "-" or an empty string)
 * instead of throwing. getAllSwitches filters the inventory with monitoring, fabric management,
 * maintenance and phantom checks, and getSwitchHealthSummaryByFabricId chains an inventory lookup
 * into per-switch summary lookups.
 */
package com.obroren.dcm.healthsummarydashboard.shared.cacheutil;

import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.dashboard.HealthSummaryRepositoryCustom;
import com.obroren.dcm.domain.repositories.dashboard.HealthSummaryRepositoryCustomImpl;
import com.obroren.dcm.domain.repositories.dashboard.SwitchHealthSummaryRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryScoreDetails;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.postgresql.util.PGobject;

public class SwitchHealthSummaryCacheUtil {

	private final short FRONT_DOMAIN = 40;
	private final short TRANSLATE_DOMAIN = 41;
	private static final Logger LOGGER = LoggerFactory.getLogger(SwitchHealthSummaryCacheUtil.class.getName());
	/**
	 * One Gson instance per utility object, used to parse details text and, in
	 * updateSwitchHealthSummary, to serialize parsed details.
	 */
	private Gson converterObj = new Gson();

	/**
	 * 
	 * @return List<SwitchHealthSummary>
	 */
	public List<SwitchHealthSummary> getSwitchHealthSummary() {

		Iterable<SwitchHealthSummary> healthSummary = null;
		// Stays null if the bean lookup or findAll throws, so callers can receive null rather than
		// an empty list from this method.
		List<SwitchHealthSummary> healthSummaryList = null;
		HealthSummaryScoreDetails scoredetails = new HealthSummaryScoreDetails();

		try {
			final SwitchHealthSummaryRepository switchHealthSummaryRepository =   HealthSummaryContextManager.getAppContext().getBean(SwitchHealthSummaryRepository.class);
			healthSummary = switchHealthSummaryRepository.findAll();

			Iterator<SwitchHealthSummary> itr = healthSummary.iterator();
			healthSummaryList = new ArrayList<SwitchHealthSummary>();
			while (itr.hasNext()) {
				SwitchHealthSummary data = itr.next();
				// The stored details are replaced in place by their parsed form, so the returned
				// entities carry HealthSummaryScoreDetails rather than raw text; a parse failure
				// on one row stops the loop and returns the rows converted so far.
				scoredetails = converterObj.fromJson(data.getDetails().toString(), HealthSummaryScoreDetails.class);
				data.setDetails(scoredetails);
				healthSummaryList.add(data);
			}
		} catch (Exception e) {
			LOGGER.error("Error occured while getting switch health summary",e);
		}
		return healthSummaryList;
	}
	
	public List<SwitchHealthSummary> getSwitchHealthSummaryByGuids(final List<String> guids)
	{
		LOGGER.debug("In getSwitchHealthSummaryByGuids. GuidList : {0}", guids.toString());
		List<SwitchHealthSummary> healthSummaryList =  new ArrayList<SwitchHealthSummary>();
		try {
			// An empty guid list skips the repository entirely and returns the empty list created
			// above.
			if (!guids.isEmpty()) {
				// The bean is fetched by its implementation class but used through the custom
				// repository interface.
				final HealthSummaryRepositoryCustom switchHealthSummaryRepository = HealthSummaryContextManager.getAppContext().getBean(HealthSummaryRepositoryCustomImpl.class);
				healthSummaryList = switchHealthSummaryRepository.getSwitchDetailsByGuids(guids);
				
				for(SwitchHealthSummary info : healthSummaryList){
					info.setDetails(converterObj.fromJson(info.getDetails().toString(), HealthSummaryScoreDetails.class));
				}
				
			} 
		} catch (Exception e) {
			// After a failure, healthSummaryList holds whatever was last assigned: the empty list,
			// or the repository result with only some entries parsed.
			LOGGER.error("Error In getSwitchHealthSummaryByGuids. GuidList : {0}", guids.toString());
		} 
		LOGGER.debug("Out getSwitchHealthSummaryByGuids. Retrieved size : {0}", healthSummaryList.size());
		
		return healthSummaryList ;
	}
	
	
	
	/**
	 * 
	 * @param entityId
	 * @return SwitchHealthSummary
	 */
	public SwitchHealthSummary getAnSwitchEntityDetails(UUID entityId) {

		// If the bean lookup or query throws, this blank object, not null, is returned; otherwise
		// the result is whatever findByGuid yields.
		SwitchHealthSummary healthSummary = new SwitchHealthSummary();
		
		try {
			final SwitchHealthSummaryRepository switchHealthSummaryRepository = HealthSummaryContextManager.getAppContext().getBean(SwitchHealthSummaryRepository.class);
			// Details are left as stored here, unlike in the list readers above.
			healthSummary = switchHealthSummaryRepository.findByGuid(entityId);

			
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
		} 

		
		return healthSummary;
	}
	
	/**
	 * 
	 * @param entityId
	 * @return Integer
	 */
	public Integer getAnSwitchEntityId(UUID entityId) {

		// Zero is the result both when no record matches the guid and when the lookup fails.
		Integer id = 0;
		
		try {
			final SwitchHealthSummaryRepository  switchHealthSummaryRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchHealthSummaryRepository.class);
			SwitchHealthSummary healthSummary = switchHealthSummaryRepository.findByGuid(entityId);
			
			if(healthSummary!=null){
				
				
				id = healthSummary.getId();
				
			}
			
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
		} 
		
		LOGGER.debug("ID -------------------- "+ id);
		return id;
	}

	
	/**
	 * 
	 * @param entityId
	 * @return Integer
	 */
	public Integer getAnSwitchStatusScore(UUID entityId) {

		// Falls back to zero on a missing record or a failure; otherwise the score column is
		// returned without parsing details.
		Integer statusScore = 0;
		HealthSummaryScoreDetails scoredetails = new HealthSummaryScoreDetails();

		try {
			final SwitchHealthSummaryRepository switchHealthSummaryRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchHealthSummaryRepository.class);
			SwitchHealthSummary healthSummary = switchHealthSummaryRepository.findByGuid(entityId);
			if (healthSummary != null) {
				statusScore = healthSummary.getStatusScore();

			}

		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
		} 
		LOGGER.debug("Status Score -------------------- " + statusScore);
		return statusScore;

	}
	
	/**
	 * 
	 * @param entityId
	 * @return String
	 */
	public String getAnSwitchStatusReasonCode(UUID entityId) {

		// Stays empty when the record is missing, its status array is null or empty, or anything
		// throws.
		String statusReasonCode = "";

		HealthSummaryScoreDetails scoredetails = new HealthSummaryScoreDetails();
		
		try {

			final SwitchHealthSummaryRepository  switchHealthSummaryRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchHealthSummaryRepository.class);
			SwitchHealthSummary healthSummary = switchHealthSummaryRepository.findByGuid(entityId);
			if (healthSummary != null) {
				scoredetails = converterObj.fromJson(healthSummary.getDetails().toString(),
						HealthSummaryScoreDetails.class);
				if (scoredetails.getStatus() != null) {
					String[] statusCode = scoredetails.getStatus();
					// Only the first entry is used: a status array of {"A","B"} yields "A"; an
					// empty array throws inside the try and leaves the empty string.
					statusReasonCode = statusCode[0];
				}

			}
			
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
		} 
		
		LOGGER.debug("Status Reason Code -------------------- "+ statusReasonCode);

		return statusReasonCode;
	}
	
	
	public int insertSwitchHealthSummary(SwitchHealthSummary summaryDetails) {
		LOGGER.debug("IN INSERT SWITCH HEALTH SUMMARY IGNITE IMPLEMENTATION: {}"
				+ summaryDetails.getId());
		
		try {
			final SwitchHealthSummaryRepository  switchHealthSummaryRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchHealthSummaryRepository.class);
			// convertToString keeps only a PGobject's value; details of any other type, or null,
			// are saved as the empty string.
			summaryDetails.setDetails(convertToString(summaryDetails.getDetails()));

			// The entity's own id is used as the save key.
			switchHealthSummaryRepository.save(summaryDetails.getId(), summaryDetails);
		
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
		} 	
		
		LOGGER.debug("OUT INSERT SWITCH HEALTH SUMMARY IMPLEMNTATION: {}"
				+ summaryDetails.getId());

		// The id is returned even if the save failed, since the failure is only logged.
		return summaryDetails.getId();
	}

	
	public void updateSwitchHealthSummary(Integer id, SwitchHealthSummary summaryDetails) {
		LOGGER.debug("IN UPDATE SWITCH HEALTH SUMMARY IGNITE IMPLEMENTATION: {}"	+ id);
		
		try {
			final SwitchHealthSummaryRepository  switchHealthSummaryRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchHealthSummaryRepository.class);
			// Details already held as text stay as they are; parsed score details are written back
			// as JSON text.
			Object details = summaryDetails.getDetails();
			if (details instanceof HealthSummaryScoreDetails) {
				summaryDetails.setDetails(converterObj.toJson(details));
			} else if (!(details instanceof String)) {
				summaryDetails.setDetails(convertToString(details));
			}

			// The caller's id, not the entity's, is the save key.
			switchHealthSummaryRepository.save(id, summaryDetails);

		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
		} 		
		
		LOGGER.debug("OUT UPDATE SWITCH HEALTH SUMMARY IMPLEMNTATION: {}"+ id);


	}

	public void deleteSwitchHealthSummary(int id) {
		LOGGER.debug("IN DELETE SWITCH HEALTH SUMMARY IMPLEMNTATION: {}"+ id);

		try {
			final SwitchHealthSummaryRepository  switchHealthSummaryRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchHealthSummaryRepository.class);
			// A failed delete is only logged; callers get no signal.
			switchHealthSummaryRepository.delete(id);
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SWITCHHEALTHSUMMARYREPOSIORY.", e);
		} 	
		
		LOGGER.debug("OUT DELTE SWITCH HEALTH SUMMARY IMPLEMNTATION: {}"+ id);
	}
	
	/**
	 * Static so it can be called without an instance; the cast and the read share one catch, so a
	 * null or non-PGobject argument yields "" instead of an exception.
	 */
	public static final String convertToString(Object obj) {
		try {
			PGobject postgresObject = (PGobject) obj;
			return postgresObject.getValue();		
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Method to get Switch Name with guid as parameter.
	 * 
	 * @param guid
	 * @return String
	 */
	public String getSwitchName(UUID guid) {
		// Stays "-" if the lookup finds no switch, since getName on a null result throws and is
		// caught.
		String name = "-";
		try {

			final SwitchInfoRepository switchInfoRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			SwitchInfo switchInfo = switchInfoRepository.findManagedSwitchByGuid(guid);
			name = switchInfo.getName();
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SwitchInfoRepository.", e.getMessage());
		}

		return name;
	}

	/**
	 * Method to get all monitored, fabric managed, non-phantom Switches that are not in maintenance mode.
	 * 
	 * @return List<SwitchInfo>
	 */
	public List<SwitchInfo> getAllSwitches() {
		LOGGER.debug("*****Inside getAllSwitches method*****");
		List<SwitchInfo> switchList = new ArrayList<SwitchInfo>();

		try {

			final SwitchInfoRepository switchInfoRepository =   HealthSummaryContextManager.getAppContext().getBean(SwitchInfoRepository.class);

			Iterable<SwitchInfo> switches = switchInfoRepository.findAll();
			Iterator<SwitchInfo> i = switches.iterator();
			while (i.hasNext()) {
				// Reset per switch so one phantom does not mark later ones.
				boolean isPhantomSwitch = false;
				SwitchInfo switchInfo = i.next();
				LOGGER.debug("Switch Info From SwitchInfoRepository : " + switchInfo);
				if (switchInfo.getType() == FRONT_DOMAIN || switchInfo.getType() == TRANSLATE_DOMAIN
						|| switchInfo.getIpAddress().equals("0.0.0.0")) {
					isPhantomSwitch = true;
				}
				
				
				// Example: a monitored, fabric-managed switch with maintenance mode 0 and type 40
				// is still dropped as phantom; the same switch with another type and a real IP is
				// kept.
				if (switchInfo.getMonitored() == 1 && !isPhantomSwitch && switchInfo.getFabricManaged() == 1
						&& switchInfo.getMaintenanceMode() != 1) {
					switchList.add(switchInfo);
				}
			}

			LOGGER.debug("switchList : " + switchList);

		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SwitchInfoRepository.", e.getMessage());
		}

		return switchList;
	}

	/**
	 * Method to get Switch Health Summaries of the Switches in the given fabric.
	 * 
	 * @param fabricId
	 * @return List<SwitchHealthSummary>
	 */
	public List<SwitchHealthSummary> getSwitchHealthSummaryByFabricId(Integer fabricId) {
		LOGGER.debug("*****Inside getSwitchHealthSummaryByFabricId method*****");
		List<SwitchHealthSummary> switchList = new ArrayList<SwitchHealthSummary>();

		try {

			final SwitchInfoRepository switchInfoRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchInfoRepository.class);

			List<SwitchInfo> switches = switchInfoRepository.findByFabricId(fabricId);
			for(SwitchInfo switchInfo : switches){
				// Reuses the single-guid lookup, which catches its own errors; when its repository
				// access fails it returns a blank SwitchHealthSummary that passes the null check
				// and is added.
				SwitchHealthSummary switchHealthSummary = getAnSwitchEntityDetails(switchInfo.getGuid());
				if(switchHealthSummary != null)
				{
					switchList.add(switchHealthSummary);
				}
			}

			LOGGER.debug("switchList : " + switchList);

		} catch (Exception e) {
			// A failure in findByFabricId returns an empty list; a later failure returns the
			// summaries gathered so far.
			LOGGER.error("ERROR ACCESSING SwitchInfoRepository.", e);
		}

		return switchList;
	}
	
	public SwitchInfo getSwitchInfo(UUID guid) {
		SwitchInfo switchInfo = null;
		try {
			final SwitchInfoRepository switchInfoRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			// Null on failure, so callers must check before use.
			switchInfo = switchInfoRepository.findManagedSwitchByGuid(guid);
		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SwitchInfoRepository.", e.getMessage());
		}

		return switchInfo;
	}

	public String getSwitchDisplayName(UUID guid) {
			
		String displayName = null;
		try {
			final SwitchInfoRepository switchInfoRepository =  HealthSummaryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			SwitchInfo switchInfo = switchInfoRepository.findManagedSwitchByGuid(guid);
			// Blank or missing names fall back to the WWN; a null switch throws here and leaves
			// displayName null.
			if (StringUtils.isNotBlank(switchInfo.getName())) {
				displayName = switchInfo.getName();
		} else {
			displayName = switchInfo.getWwn();
		}
			
			LOGGER.debug("switchDisplayName : " + displayName);

		} catch (Exception e) {
			LOGGER.error("ERROR ACCESSING SwitchInfoRepository.", e.getMessage());
		}

		return displayName;
	}
}
