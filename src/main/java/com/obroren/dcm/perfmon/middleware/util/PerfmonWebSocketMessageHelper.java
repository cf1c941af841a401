/*
 * Sends perfmon response objects to a websocket session by wrapping each one in a WebsocketMessage
 * and handing it to the shared Kafka producer. Summary and time-series data go through
 * publishData, which sets two header entries: module set to "perfmon" and type set to the payload
 * type name. publishError sends only the module header and catches any exception from building or
 * sending, while publishData lets exceptions reach the caller.
 */
package com.obroren.dcm.perfmon.middleware.util;

import com.obroren.dcm.common.kafka.messaging.WebsocketKafkaMessageProducer;
import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.common.ErrorResponse;
import com.obroren.swagger.model.pm.SummaryDataResponse;
import com.obroren.swagger.model.pm.TimeseriesDataResponse;

import java.util.HashMap;
import java.util.Map;

public final class PerfmonWebSocketMessageHelper {

	public enum PayloadType {
		/**
		 * Each constant's type string matches its name and becomes the value of the type header.
		 */
		SUMMARY_DATA("SUMMARY_DATA"), TIME_SERIES_DATA("TIME_SERIES_DATA");

		PayloadType(String type) {
			this.type = type;
		}

		private String type;

		public String getType() {
			return type;
		}
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonWebSocketMessageHelper.class);

	public static final String HEADER_KEY_MODULE = "module".intern();
	public static final String HEADER_VALUE_PERFMON = "perfmon".intern();
	public static final String HEADER_KEY_PAYLOAD_TYPE = "type".intern();

	private PerfmonWebSocketMessageHelper() {

	}

	public static void publishTimeSeriesStats(String webScoketSessionId, TimeseriesDataResponse timeSeriesResponse) {
		if (webScoketSessionId == null || timeSeriesResponse == null) {
			// The null check only logs; the publish below runs in either case.
			LOGGER.error("Websocker session ID or Time Stats is empty. session ID {0} TimeseriesDataResponse {1}",
					webScoketSessionId, timeSeriesResponse);
		}
		publishData(webScoketSessionId, timeSeriesResponse, PayloadType.TIME_SERIES_DATA);
	}

	public static void publishData(String webSocketSessionId, Object responseObj, PayloadType payloadType) {
		// A new header map is built for each message, so no map is shared between sends.
		Map<String, String> header = new HashMap<>();
		header.put(HEADER_KEY_MODULE, HEADER_VALUE_PERFMON);
		header.put(HEADER_KEY_PAYLOAD_TYPE, payloadType.getType());
		WebsocketMessage websocketMsg = new WebsocketMessage(webSocketSessionId, header, responseObj);
		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
	}

	public static void publishSummaryData(String webSocketSessionId, SummaryDataResponse summaryDataResponse) {
		if (webSocketSessionId == null || summaryDataResponse == null) {
			// As in publishTimeSeriesStats, this check logs and does not stop the publish below.
			LOGGER.error("Websocker session ID or Time Stats is empty. session ID {0} SummaryDataResponse {1}",
					webSocketSessionId, summaryDataResponse);
		}

		publishData(webSocketSessionId, summaryDataResponse, PayloadType.SUMMARY_DATA);
	}

	public static void publishError(String wsSessionId, ErrorResponse errorResponse) {
		try {
			// Error messages carry no payload type header, unlike data messages.
			Map<String, String> header = new HashMap<>();
			header.put(HEADER_KEY_MODULE, HEADER_VALUE_PERFMON);
			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, errorResponse);
			WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
		} catch (Exception ex) {
			LOGGER.error("Exception occured while publishing message to websocket.", ex);
		}
	}
}
