/*
 * Stand-in for the RBAC middleware (a service of the platform that is not in this code base) that the login
 * calls at rbac-middleware:7089: a small HTTP server on the JDK's com.sun.net.httpserver, bound to loopback. It
 * holds the users and the password policy it is given and answers from them:
 *   GET  /rbac/middleware/user/{alias}            the user (JSON), 404 when there is none;
 *   PUT  /rbac/middleware/users/{id}              stores the user of the body;
 *   PUT  /rbac/middleware/applypasswordpolicy     a failed login of the user of the body: its invalid login count grows by one;
 *   GET  /rbac/middleware/passwordpolicy          the password policy;
 *   GET  /rbac/middleware/userwaringperiod/{id}   the days left before the user's password expires, as given (0 when not).
 */
package stubs.rbacmiddleware;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.rbac.shared.domain.PasswordPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RbacMiddlewareStandIn {

	private static final String PREFIX = "/rbac/middleware/";

	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	private final Map<String, User> users = new ConcurrentHashMap<String, User>();
	private final Map<Integer, Integer> warningDays = new ConcurrentHashMap<Integer, Integer>();
	private volatile PasswordPolicy policy = new PasswordPolicy();
	private HttpServer server;

	/** Starts on the given loopback port (0: any free one); returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PREFIX, this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public void putUser(User user) {
		users.put(user.getUserAlias(), user);
	}

	public User getUser(String alias) {
		return users.get(alias);
	}

	public void setPasswordPolicy(PasswordPolicy policy) {
		this.policy = policy;
	}

	public void setPasswordWarningDays(int userId, int days) {
		warningDays.put(userId, days);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
		String method = exchange.getRequestMethod();
		try {
			if ("GET".equals(method) && path.startsWith("user/")) {
				User user = users.get(path.substring("user/".length()));
				answer(exchange, user == null ? 404 : 200, user);
			} else if ("PUT".equals(method) && path.startsWith("users/")) {
				User user = mapper.readValue(exchange.getRequestBody(), User.class);
				putUser(user);
				answer(exchange, 200, null);
			} else if ("PUT".equals(method) && path.equals("applypasswordpolicy")) {
				User failed = mapper.readValue(exchange.getRequestBody(), User.class);
				User user = users.get(failed.getUserAlias());
				if (user != null) {
					int count = user.getInvalidLoginCount() == null ? 0 : user.getInvalidLoginCount();
					user.setInvalidLoginCount(count + 1);
				}
				answer(exchange, user == null ? 404 : 200, null);
			} else if ("GET".equals(method) && path.equals("passwordpolicy")) {
				answer(exchange, 200, policy);
			} else if ("GET".equals(method) && path.startsWith("userwaringperiod/")) {
				Integer days = warningDays.get(Integer.valueOf(path.substring("userwaringperiod/".length())));
				answer(exchange, 200, days == null ? 0 : days);
			} else {
				answer(exchange, 404, null);
			}
		} catch (Exception e) {
			answer(exchange, 400, e.getMessage());
		}
	}

	private void answer(HttpExchange exchange, int status, Object body) throws IOException {
		byte[] bytes = body == null ? new byte[0] : mapper.writeValueAsString(body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		}
		exchange.close();
	}
}
