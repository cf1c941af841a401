/*
 * Periodic timer job that recomputes the license's expiry status and, on the local product, its
 * port-count status, then stores them back and reacts to changes. It reads all stored license
 * records and works on the last one. It saves the new status and raises an application event only
 * when a status differs from the stored one. Finally it publishes an expired or port-exceeded
 * message when the state calls for logging sessions out. The repositories come from the shared
 * application context when the task is built, so that context must be ready before
 * UpdateLicenseStatusInfo.schedule() creates the task.
 */
package com.obroren.dcm.common.licensing.util;

import com.obroren.dcm.common.licensing.Exception.LicenseException;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.domain.model.license.LicenseStatusInfoProperties;
import com.obroren.dcm.domain.repositories.fault.AppEventsRepository;
import com.obroren.dcm.domain.repositories.license.LicenseRepository;
import com.obroren.dcm.shared.licensing.LicenseStatusInfo;
import com.obroren.dcm.shared.licensing.jms.LicenseJmsConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class UpdateLicenseTask extends TimerTask {
	
	private static final Logger logger = LoggerFactory.getLogger(UpdateLicenseTask.class);
	/**
	 * Looked up once per task instance, at construction.
	 */
	LicenseRepository licenseRepo = LicenseContextManager.getAppContext().getBean(LicenseRepository.class);
	AppEventsRepository appEventsRepo = LicenseContextManager.getAppContext().getBean(AppEventsRepository.class);
	
 	@Override
    public void run() {
		LicenseStatusInfoProperties licenseInfo = null;
		// The findAll results are copied into a list so they can be walked; a null result leaves
		// the list empty.
		Iterable<LicenseStatusInfoProperties> licenseList = licenseRepo.findAll();
		List<LicenseStatusInfoProperties> LicenseInfoProperties = new ArrayList<LicenseStatusInfoProperties>();
		if (licenseList != null) {
			licenseList.forEach(LicenseInfoProperties::add);
		}
		if (LicenseInfoProperties != null) {
			// Only the last record returned by findAll is kept; with no records licenseInfo stays
			// null and the calls below throw NullPointerException, which the catch logs; the timer
			// keeps running.
			for (LicenseStatusInfoProperties license : LicenseInfoProperties) {
				licenseInfo = license;
			}
		}
		try {
			int licenseStatus = LicenseUtil.getLicenseStatus(licenseInfo.getExpityDate());
			int portCountStatus = LicenseUtil.getManagedCountStatus(licenseInfo.getSupportedPortCount(), licenseInfo.getLicenseCategory());
			
			int productType = LicenseUtil.getProductType();
			// The previously stored status is captured before it is overwritten, so the event
			// check below can detect a transition.
			int oldLicenseStatus = licenseInfo.getLicenseStatus();
			licenseInfo.setLicenseStatus(licenseStatus);
			if (licenseInfo.getLicenseKey() != null) {
				// A trial license gets no grace period, so a computed GRACE_PERIOD is stored as
				// EXPIRED. The local licenseStatus keeps the computed value, and the later checks
				// use that value.
				if (licenseInfo.getLicenseKey().equalsIgnoreCase(LicenseConstants.TRIAL_LICENSE)) {
					if (licenseStatus == LicenseStatusInfo.LICENSE_STATUS.GRACE_PERIOD.ordinal()) {
						licenseInfo.setLicenseStatus(LicenseStatusInfo.LICENSE_STATUS.EXPIRED.ordinal());
					}
				}
				licenseRepo.save(licenseInfo.getLicenseKey(), licenseInfo);
			} else {
				// A record without a key is saved under the id "Trial".
				licenseRepo.save("Trial", licenseInfo);
			}
			// Events fire only on a change. EXPIRED or GRACE_PERIOD raises SSMP-LCNS-1014, WARNING
			// raises SSMP-LCNS-1015, and any other new status raises nothing.
			if (oldLicenseStatus != licenseStatus) {
				AppEvents appEvents = null;
				if ((licenseStatus == LicenseStatusInfo.LICENSE_STATUS.EXPIRED.ordinal() || licenseStatus == LicenseStatusInfo.LICENSE_STATUS.GRACE_PERIOD.ordinal())) {
	        		appEvents = appEventsRepo.findByMessageId("SSMP-LCNS-1014");
	        		LicenseUtil.raiseApplicationEvent(appEvents.getDescription(), -1, appEvents, "SSMP-LCNS-1014");
	            } else if (licenseStatus == LicenseStatusInfo.LICENSE_STATUS.WARNING.ordinal()) {
	            	appEvents = appEventsRepo.findByMessageId("SSMP-LCNS-1015");
	            	LicenseUtil.raiseApplicationEvent(appEvents.getDescription(), -1, appEvents, "SSMP-LCNS-1015");
	            }
			}
        	
			// Port counting applies only to the LOCAL product type; portCountStatus is computed
			// above for every type but stored only here.
			if (productType == LicenseStatusInfo.PRODUCT_TYPE.LOCAL.ordinal()) {
				int managedPortCount = LicenseUtil.getDiscoveredPortCount();
				int oldPortCountStatus = licenseInfo.getPortCountStatus();
				licenseInfo.setPortCountStatus(portCountStatus);
				licenseInfo.setManagedPortCount(managedPortCount);
				licenseRepo.save(licenseInfo.getLicenseKey(), licenseInfo);
				if (oldPortCountStatus != portCountStatus) {
					AppEvents appEvents = null;
					// COUNT_EXCEEDED and GRACE_LIMIT_REACHED share SSMP-LCNS-1013, and THRESHOLD
					// raises SSMP-LCNS-1012, again only when the stored count status changed.
					if (portCountStatus == LicenseStatusInfo.LICENSE_COUNT_STATUS.COUNT_EXCEEDED.ordinal() || portCountStatus == LicenseStatusInfo.LICENSE_COUNT_STATUS.GRACE_LIMIT_REACHED.ordinal()) {
						appEvents = appEventsRepo.findByMessageId("SSMP-LCNS-1013");
						// The event text is a MessageFormat pattern: {0} gets the supported port
						// count and {1} the managed count. MessageFormat groups digits, so 1000
						// appears as 1,000 in an English locale.
						String description = MessageFormat.format(appEvents.getDescription(), licenseInfo.getSupportedPortCount(), managedPortCount);
						LicenseUtil.raiseApplicationEvent(description, -1, appEvents, "SSMP-LCNS-1013");
					} else if (portCountStatus == LicenseStatusInfo.LICENSE_COUNT_STATUS.THRESHOLD.ordinal()) {
						appEvents = appEventsRepo.findByMessageId("SSMP-LCNS-1012");
		            	LicenseUtil.raiseApplicationEvent(appEvents.getDescription(), -1, appEvents, "SSMP-LCNS-1012");
					}
				}
			}
			
			// Sessions are forced out when the license is expired or a trial license is in grace.
			// Otherwise they are forced out only when a local product has reached the port grace
			// limit. This check runs on every cycle, not just on a change.
			if ((licenseStatus == LicenseStatusInfo.LICENSE_STATUS.EXPIRED.ordinal() || (licenseStatus == LicenseStatusInfo.LICENSE_STATUS.GRACE_PERIOD.ordinal() && licenseInfo.getLicenseKey().equalsIgnoreCase(LicenseConstants.TRIAL_LICENSE)))) {
				logger.info("Sending license expired web socket message to log out all the session");
				LicenseUtil.sendLicenseKafkaMessage("License Expired", LicenseJmsConstants.Action.EXPIRED);
			} else {
				if (productType == LicenseStatusInfo.PRODUCT_TYPE.LOCAL.ordinal() && portCountStatus == LicenseStatusInfo.LICENSE_COUNT_STATUS.GRACE_LIMIT_REACHED.ordinal()) {
					logger.info("Sending port count exceeded web socket message to log out all the session");
					LicenseUtil.sendLicenseKafkaMessage("Port Count Exceeded", LicenseJmsConstants.Action.PORT_EXCEEDED);
				}
			}
		} catch (LicenseException | IOException | RuntimeException e) {
			logger.error("Error while getting the license status:", e);
		}
    }
    
}
