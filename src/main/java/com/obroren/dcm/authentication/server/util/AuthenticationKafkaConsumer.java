/*
 * Listens on the RBAC Kafka topic and, when users are configured or deleted, signs out their open
 * sessions. start builds the consumer with this class as its callback. onMessage then reads user
 * ids from each record, finds their cached sessions and web sockets, publishes a status message to
 * each socket, and removes both the socket and session entries.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.authentication.common.interfaces.AuthenticationConstants;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustomImpl;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.rbac.shared.jms.RbacJmsConstants;
import com.obroren.dcm.rbac.shared.jms.RbacJmsMessage;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;

public class AuthenticationKafkaConsumer implements ConsumerMessageCallback<String, RbacJmsMessage> {
	private static final Logger logger = LoggerFactory.getLogger(AuthenticationKafkaConsumer.class);

	public void start() {

		// Only "topic_dcm_rbac" is subscribed, and the value deserializer is set to the
		// RbacJmsMessage class.
		List<String> topic = new ArrayList<String>();
		topic.add("topic_dcm_rbac");

		ConsumerConfig consumerConfig = new ConsumerConfig();
		// setting the key deserializer
		consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
		// setting the value deserializer
		consumerConfig.setConsumerValueDeserializerClass("com.obroren.dcm.rbac.shared.jms.RbacJmsMessage");

		@SuppressWarnings("unchecked")
		DCMMessageConsumer<String, RbacJmsMessage> dcmMessageConsumer = new DCMMessageConsumer(this,
				consumerConfig.getConsumerConfig(), topic);
		dcmMessageConsumer.receive();
	}

	/*
	 * Based on the action in the kafka message the notification will be triggered
	 * to a registered client.
	 * 
	 */
	@Override
	public void onMessage(ConsumerRecords<String, RbacJmsMessage> rbacMessage) {
		Iterator<ConsumerRecord<String, RbacJmsMessage>> message = rbacMessage.iterator();
		while (message.hasNext()) {
			ConsumerRecord<String, RbacJmsMessage> record = message.next();
			RbacJmsMessage rbacJmsMessage = record.value();
			// The payload is cast to a list of user ids outside the try block, so a non-list
			// payload throws out of onMessage instead of being logged.
			List<Integer> userList = (List<Integer>) rbacJmsMessage.getObject();
			Map<String, Object> response;
			try {
				// sessionId is shared across the loops and always holds the session currently
				// being cleared.
				String sessionId = null;
				SessionRepository sessionCache = AuthenticationContextManager.getAppContext()
						.getBean(SessionRepository.class);

				SessionRepositoryCustomImpl webSocketCache = AuthenticationContextManager.getAppContext()
						.getBean(SessionRepositoryCustomImpl.class);

				WebSocketSessionRepository webSocketRepo = AuthenticationContextManager.getAppContext()
						.getBean(WebSocketSessionRepository.class);

				// Example: user 7 with two cached sessions, each holding two sockets, and action
				// USER_CONFIGURED gives four status-1 messages, then both sessions are removed.
				for (Integer userId : userList) {

					List<SessionInfoCache> cacheList = sessionCache.findByUserId(userId);
					if (cacheList != null) {
						for (SessionInfoCache cache : cacheList) {
							sessionId = cache.getSessionId();
							List<WebSocketCache> webSocketList = webSocketRepo.findBySessionId(sessionId);
							// Only USER_CONFIGURED (status 1) and USER_CONFIGURED_DELETE (status
							// 2) publish anything. Any other action sends no message, but the
							// session is still removed below.
							for (WebSocketCache webSocket : webSocketList) {

								if (rbacJmsMessage.getAction().equals(RbacJmsConstants.Action.USER_CONFIGURED)) {

									response = AuthenticationSessionWebSocketUtil.generateDynamicSessionResponse(1,
											AuthenticationConstants.USER_CONFIGURED);
									AuthenticationSessionWebSocketUtil.publishUserConfiguredMessage(
											webSocket.getWebsocketSessionId(), (Serializable) response);
									logger.info(
											"Publishing the websocket message for configuration changed for user with status id 1 and remove the websocket id {0} from cache",
											webSocket.getWebsocketSessionId());
								} else if (rbacJmsMessage.getAction()
										.equals(RbacJmsConstants.Action.USER_CONFIGURED_DELETE)) {
									response = AuthenticationSessionWebSocketUtil.generateDynamicSessionResponse(2,
											AuthenticationConstants.USER_CONFIGURED_DELETE);
									AuthenticationSessionWebSocketUtil.publishUserDeletedMessage(
											webSocket.getWebsocketSessionId(), (Serializable) response);
									logger.info(
											"Publishing the websocket message for deleting the user with status id 2 and remove the websocket id {0} from cache",
											webSocket.getWebsocketSessionId());
								}
							}
							// Removal runs once per session after all its sockets are notified, so
							// messages are published before the entries are gone.
							webSocketCache.removeWebSocketBySessionId(sessionId);
							sessionCache.delete(sessionId);
						}
					}
				}
			} catch (Exception e) {
				// A failure stops the rest of this record only; the while loop moves on to the
				// next record.
				logger.error("Exception occured while publishing the user configuration message: ", e);
			}
		}
	}

	// setting the client id
	public String setConsumerClientId() {
		// Client id under which the framework registers this consumer.
		return "rbac_configuration_consumer";
	}
}
