/*
 * Handles Shiro session events, but only expiration does any work; start and stop are left empty.
 * On expiration it reads the system property "expired.session.dashboard.notification.enabled" and
 * looks up three session repositories from the application context. It then publishes a dashboard
 * message to every web socket cached for the expired session id. When the property is anything
 * other than "true" (any case), it also removes that session's web sockets and the session itself
 * from the caches after the messages are sent.
 */
package com.obroren.dcm.authentication.server.shiro;

import com.obroren.dcm.authentication.common.interfaces.AuthenticationConstants;
import com.obroren.dcm.authentication.server.util.AuthenticationSessionWebSocketUtil;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustomImpl;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.SessionListener;

public class ShiroSessionListner implements SessionListener {
	private static final Logger logger = LoggerFactory.getLogger(ShiroSessionListner.class.getName());

	@Override
	public void onStart(Session session) {

	}

	@Override
	public void onStop(Session session) {

	}

	/**
	 * Notifies the web sockets of the expired session; when dashboard keep alive
	 * is disabled, the session and its web sockets are also removed from cache.
	 */

	@Override
	public void onExpiration(Session session) {
		// The Shiro session id is turned into a string because the web socket and session
		// repositories are keyed by string session ids.
		String sessionId = session.getId().toString();
		logger.info("Expired session after time out{0}", sessionId);
		SystemPropertyMapper systemPropertyMapper = MapperConfig.getMapper(SystemPropertyMapper.class);
		// The property value decides which branch below runs: "true", "TRUE" or "True" keep the
		// dashboard alive, and any other value leads to cache removal.
		SystemProperty isDashboardKeepAliveValue = systemPropertyMapper
				.selectByPrimaryKey("expired.session.dashboard.notification.enabled");
		String isDashboardKeepAlive = isDashboardKeepAliveValue.getValue();
		logger.info("isDashboardKeepAlive status:{0}", isDashboardKeepAlive);
		// Three lookups are needed: the custom implementation removes web sockets by session id,
		// SessionRepository deletes the session entry, and WebSocketSessionRepository lists the
		// sockets to notify.
		SessionRepositoryCustomImpl webSocketRepository = AuthenticationContextManager.getAppContext()
				.getBean(SessionRepositoryCustomImpl.class);
		SessionRepository sessionRepository = AuthenticationContextManager.getAppContext()
				.getBean(SessionRepository.class);

		WebSocketSessionRepository webSocketRepo = AuthenticationContextManager.getAppContext()
				.getBean(WebSocketSessionRepository.class);

		// send WS message to update on dash auth page
		if (isDashboardKeepAlive.equalsIgnoreCase("true")) {
			// Keep-alive branch: each socket bound to the session gets status 4 with the enabled
			// constant, and nothing is removed, so the session and its sockets stay cached.
			List<WebSocketCache> webSocketList = webSocketRepo.findBySessionId(sessionId);
			Map<String, Object> response;
			for (WebSocketCache webSocket : webSocketList) {
				logger.info("Dashboad keep alive status is enabled and publishing the websocket with status id 4 for wsID:{0}", webSocket.getWebsocketSessionId());
				// A new response map is built for every socket rather than shared, so each publish
				// call gets its own payload.
				response = AuthenticationSessionWebSocketUtil.generateDynamicSessionResponse(4,
						AuthenticationConstants.DASHBOARD_UPDATE_ENABLED);
				AuthenticationSessionWebSocketUtil.publishDashboardEnabledMessage(webSocket.getWebsocketSessionId(),
						(Serializable) response);

			}

		} else {

			// Disabled branch: the socket list is read before anything is deleted, so every socket
			// can still be messaged before its cache entry disappears.
			List<WebSocketCache> webSocketList = webSocketRepo.findBySessionId(sessionId);
			Map<String, Object> response;
			for (WebSocketCache webSocket : webSocketList) {
				// Status 3 with the disabled constant marks the session as ended for the
				// dashboard, unlike status 4 in the keep-alive branch.
				response = AuthenticationSessionWebSocketUtil.generateDynamicSessionResponse(3,
						AuthenticationConstants.DASHBOARD_UPDATE_DISABLED);
				AuthenticationSessionWebSocketUtil.publishDashboardDisabledMessage(webSocket.getWebsocketSessionId(),
						(Serializable) response);
				logger.info("Dashboad keep alive status is disabled and publishing the websocket with status id 4 and remove the websocket id {0} from cache", webSocket.getWebsocketSessionId());
			}
			logger.info("Removed the seesion id :{0} from cache", sessionId);
			// Removal runs only after the loop has published to every socket. The web socket
			// entries go first, then the session entry by the same id. With an empty socket list,
			// no messages are sent, but both removals still run.
			webSocketRepository.removeWebSocketBySessionId(sessionId);
			// remving the expired session from spring repository
			sessionRepository.delete(sessionId);

		}
	}
}
