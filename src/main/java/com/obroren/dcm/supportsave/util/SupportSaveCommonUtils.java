/*
 * Sends support-save results to a websocket session and raises application events for each
 * support-save step. Each event helper loads the message text for its fixed id from the events
 * repository, fills in file names or locations with MessageFormat, and passes the text to
 * raiseEvents. raiseEvents builds the event record and hands it to the shared event utility. All
 * helpers are static and keep no state between calls.
 */
package com.obroren.dcm.supportsave.util;

import com.obroren.dcm.common.kafka.messaging.WebsocketKafkaMessageProducer;
import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.domain.repositories.fault.AppEventsRepository;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.supportsave.constants.CommonConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SupportSaveCommonUtils {
	 private static final Logger LOG = LoggerFactory.getLogger(SupportSaveCommonUtils.class);
	 
	 /**
	  * Header key under which the caller's message type travels with the websocket payload.
	  */
	 private static final String HEADER_SUPPORTSAVE_TYPE = "type".intern();
	 public static void sendWebSocketMessage(String wsSessionId, Serializable response, String type) {
			LOG.info("Entering sendWebSocketMessage to send...");

			// A null session id or null response is logged and dropped with no error. A null type
			// is still accepted and stored as the header value.
			if (wsSessionId == null || response == null) {
				LOG.warn("Error in sending websocket message. Session Id : {0}, Response : {1} ", wsSessionId, response);
				return;
			}

			// Every exception from building or sending the message is caught and logged, so
			// callers never learn whether delivery failed.
			try {
				Map<String, String> header = new HashMap<String, String>();
				header.put(HEADER_SUPPORTSAVE_TYPE, type);
				WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);

				WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);

				LOG.info("Websocket message sent.  wsSessionId : {0}, Header : {1} , Response : {2} ", wsSessionId,
						header, response);
			} catch (Exception ex) {
				LOG.error("Exception occured while publishing message to websocket.", ex);
			}
		}	    
	    /**
	     * Every event gets module SUPPORT_SAVE, source type OTHERS, a null source GUID and the
	     * current time in epoch milliseconds. Only the user, id, text, severity and category come
	     * from the caller.
	     */
	    public static void raiseEvents(int userId, String messageId, String description,
				EventTypeConstants.EventSeverity eventSeverity, EventTypeConstants.EventCategory eventCategory) {
			ApplicationEventDetails event = new ApplicationEventDetails();
			Date date = new java.util.Date();
			event.setUserID(userId);
			event.setSeverity(eventSeverity);
			event.setDescription(description);
			event.setEventCategory(eventCategory);
			event.setModule(EventTypeConstants.Module.SUPPORT_SAVE);
			event.setSourceType(SourceType.OTHERS);
			event.setSourceGuid(null);
			event.setEventOccurenceTime(date.getTime());
			event.setMessageId(messageId);
			ApplicationEventUtil.getInstance().raiseEvent(event);
		}
	    
	    /**
	     * The repository bean is fetched from the Spring context on every call, so a Spring
	     * context must exist. If no row matches the id, or any exception occurs, the result is
	     * "NA" and no exception is thrown.
	     */
	    public static String getEventMessage(String messageId) {
			String message = "NA";
			try {
				AppEventsRepository appEventsRepository = (AppEventsRepository) SpringContextManager.getAppContext()
						.getBean(AppEventsRepository.class);
				AppEvents event = appEventsRepository.findByMessageId(messageId);
				if (event != null) {
					message = event.getDescription();
				}
			} catch (Exception e) {
				LOG.error("Error during get Event message", e);
			}
			return message;
		}
	    
	    public static void generateInitiatedEvent(int userId) {
			LOG.info("User id for generateInitiatedEvent is {0}", userId);
			// The id is used twice: once to look up the text and once as the event's message id,
			// so both always agree.
			String messageDescription = getEventMessage(CommonConstants.SS_INITIALIZED);

			raiseEvents(userId, CommonConstants.SS_INITIALIZED, messageDescription,
					EventTypeConstants.EventSeverity.INFO, EventTypeConstants.EventCategory.USER_ACTION_EVENT);
		}

		public static void generateSuccessEvent(int userId, String fileName) {
			// If the stored description is "Successfully generated support data collection {0}."
			// and fileName is "a.zip", the event text ends in "a.zip.". If the lookup returned
			// "NA", the result is just "NA" because it has no slots. MessageFormat treats single
			// quotes in the stored text as quoting.
			String messageDescription = MessageFormat
					.format(getEventMessage(CommonConstants.SS_GENERATE_SUCCESS), fileName);

			raiseEvents(userId, CommonConstants.SS_GENERATE_SUCCESS, messageDescription,
					EventTypeConstants.EventSeverity.INFO, EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT);
		}

		public static void generateFailedEvent(int userId) {
			String messageDescription = getEventMessage(CommonConstants.SS_GENERATE_FAILED);

			// Failure events also use INFO severity; only the category differs from the initiated
			// event.
			raiseEvents(userId, CommonConstants.SS_GENERATE_FAILED, messageDescription,
					EventTypeConstants.EventSeverity.INFO, EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT);
		}

		public static void deleteFileSuccessEvent(int userId, String fileName) {
			LOG.info("User id for deleteFileSuccessEvent event is {0}", userId);
			String messageDescription = MessageFormat
					.format(getEventMessage(CommonConstants.SS_DELETE_FILE), fileName);

			raiseEvents(userId, CommonConstants.SS_DELETE_FILE, messageDescription,
					EventTypeConstants.EventSeverity.INFO, EventTypeConstants.EventCategory.USER_ACTION_EVENT);
		}

		/**
		 * fileNames fills one slot, so a list of names must already be joined into a single
		 * string.
		 */
		public static void deleteFilesSuccessEvent(int userId, String fileNames) {
			LOG.info("User id for deleteFilesSuccessEvent event is {0}", userId);
			String messageDescription = MessageFormat.format(getEventMessage(CommonConstants.SS_DELETE_FILES),
					fileNames);

			raiseEvents(userId, CommonConstants.SS_DELETE_FILES, messageDescription,
					EventTypeConstants.EventSeverity.INFO, EventTypeConstants.EventCategory.USER_ACTION_EVENT);
		}

		public static void sendInitiatedEvent(int userId) {
			LOG.info("User id for sendInitiatedEvent event is {0}", userId);
			String messageDescription = getEventMessage(CommonConstants.SS_SEND_INITIALAIZED);

			raiseEvents(userId, CommonConstants.SS_SEND_INITIALAIZED, messageDescription, EventTypeConstants.EventSeverity.INFO,
					EventTypeConstants.EventCategory.USER_ACTION_EVENT);
		}

		public static void sendSuccessEvent(int userId, String fileName, String location) {
			String messageDescription = MessageFormat
					.format(getEventMessage(CommonConstants.SS_SEND_SUCCESS), fileName, location);

			raiseEvents(userId, CommonConstants.SS_SEND_SUCCESS, messageDescription,
					EventTypeConstants.EventSeverity.INFO, EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT);
		}

		public static void sendFailedEvent(int userId, String fileName, String location,
				String message) {
			// fileName, location and message fill slots {0}, {1} and {2} in that order.
			String messageDescription = MessageFormat
					.format(getEventMessage(CommonConstants.SS_SEND_FAILED), fileName, location, message);

			raiseEvents(userId, CommonConstants.SS_SEND_FAILED, messageDescription,
					EventTypeConstants.EventSeverity.INFO, EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT);
		}

		public static void downloadSuccessEvent(int userId, String fileName) {
			String messageDescription = MessageFormat
					.format(getEventMessage(CommonConstants.SS_DOWNLOAD_SUCCESS), fileName);

			raiseEvents(userId, CommonConstants.SS_DOWNLOAD_SUCCESS, messageDescription,
					EventTypeConstants.EventSeverity.INFO, EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT);
		}		
		
		 
    }
