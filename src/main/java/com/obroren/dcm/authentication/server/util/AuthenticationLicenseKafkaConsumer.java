/*
 * Listens on the license Kafka topic and broadcasts license events to every cached web socket.
 * start registers this class as the callback. onMessage loads all socket entries for each record
 * and publishes a message chosen by the record's action: status 5 for expired, 7 for port
 * exceeded, 8 for category changed. Afterwards it clears the whole web socket and session caches,
 * whatever the action was.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.authentication.common.interfaces.AuthenticationConstants;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.shared.licensing.jms.LicenseJmsConstants;
import com.obroren.dcm.shared.licensing.jms.LicenseJmsMessage;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;

public class AuthenticationLicenseKafkaConsumer implements ConsumerMessageCallback<String, LicenseJmsMessage> {
	private static final Logger logger = LoggerFactory.getLogger(AuthenticationKafkaConsumer.class);

	public void start() {

		List<String> topic = new ArrayList<String>();
		// Only "topic_dcm_license" is subscribed, and values are deserialized as
		// LicenseJmsMessage.
		topic.add("topic_dcm_license");

		ConsumerConfig consumerConfig = new ConsumerConfig();
		// setting the key deserializer
		consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
		// setting the value deserializer
		consumerConfig.setConsumerValueDeserializerClass("com.obroren.dcm.shared.licensing.jms.LicenseJmsMessage");

		@SuppressWarnings("unchecked")
		DCMMessageConsumer<String, LicenseJmsMessage> dcmMessageConsumer = new DCMMessageConsumer(this,
				consumerConfig.getConsumerConfig(), topic);
		dcmMessageConsumer.receive();
	}

	@Override
	public void onMessage(ConsumerRecords<String, LicenseJmsMessage> licenseMessage) {
		Iterator<ConsumerRecord<String, LicenseJmsMessage>> message = licenseMessage.iterator();

		while (message.hasNext()) {
			ConsumerRecord<String, LicenseJmsMessage> record = message.next();
			LicenseJmsMessage licenseJmsMessage = record.value();
			Map<String, Object> response;
			try {

				WebSocketSessionRepository webSocketRepo = AuthenticationContextManager.getAppContext()
						.getBean(WebSocketSessionRepository.class);
				SessionRepository sessionCache = AuthenticationContextManager.getAppContext()
						.getBean(SessionRepository.class);
				// Every socket in the cache is targeted, not only those of a particular user or
				// session.
				Iterable<WebSocketCache> webSocketList = webSocketRepo.findAll();

				// The repository's Iterable is copied into a list; when findAll returns null the
				// list simply stays empty.
				List<WebSocketCache> webSocketCacheList = new ArrayList<>();
				if (webSocketList != null) {
					webSocketList.forEach(webSocketCacheList::add);
				}
				if (webSocketCacheList != null) {
					for (WebSocketCache webSocketCache : webSocketCacheList) {

						// The action is compared against each constant in turn. An action matching
						// none of them publishes nothing, but still leads to the full cache clear
						// below.
						if (licenseJmsMessage.getAction().equals(LicenseJmsConstants.Action.EXPIRED)) {
							response = AuthenticationSessionWebSocketUtil.generateDynamicSessionResponse(5,
									AuthenticationConstants.LICENSE_EXPIRED);

							AuthenticationSessionWebSocketUtil.publishLicenseExpiredMessage(
									webSocketCache.getWebsocketSessionId(), (Serializable) response);
							logger.info(
									"Publishing the websocket message for configuration changed for user with status id 5 and remove the websocket id {0} from cache",
									webSocketCache.getWebsocketSessionId());

						} else if (licenseJmsMessage.getAction().equals(LicenseJmsConstants.Action.PORT_EXCEEDED)) {
							// Example: three cached sockets and a PORT_EXCEEDED record give three
							// status-7 messages, then both caches are emptied.
							response = AuthenticationSessionWebSocketUtil.generateDynamicSessionResponse(7,
									AuthenticationConstants.LICENSE_PORT_EXCEEDED);
							AuthenticationSessionWebSocketUtil.publishPortExceededMessage(
									webSocketCache.getWebsocketSessionId(), (Serializable) response);
							logger.info(
									"Publishing the websocket message for configuration changed for user with status id 7 and remove the websocket id {0} from cache",
									webSocketCache.getWebsocketSessionId());
						} else if (licenseJmsMessage.getAction()
								.equals(LicenseJmsConstants.Action.LICENSE_CATEGORY_CHANGED)) {
							response = AuthenticationSessionWebSocketUtil.generateDynamicSessionResponse(8,
									AuthenticationConstants.LICENSE_CATEGORY_CHANGED);
							AuthenticationSessionWebSocketUtil.publishLicenseCategoryChangeMessage(
									webSocketCache.getWebsocketSessionId(), (Serializable) response);
							logger.info(
									"Publishing the websocket message for configuration changed for user with status id 8 and remove the websocket id {0} from cache",
									webSocketCache.getWebsocketSessionId());

						}
					}

					// Both caches are emptied after the loop. A second record in the same batch
					// therefore finds no sockets, publishes nothing, and only clears the already
					// empty caches again.
					webSocketRepo.deleteAll();
					sessionCache.deleteAll();
				}

			} catch (Exception e) {
				// Errors are logged per record, so one failing record does not stop the rest of
				// the batch.
				logger.error("Exception occured while publishing the license configuration message: ", e);
			}

		}

	}

	@Override
	public String setConsumerClientId() {
		// Client id under which the framework registers this consumer.
		return "license_configuration_consumer";
	}

}
