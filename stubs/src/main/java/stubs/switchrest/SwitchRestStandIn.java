/*
 * Stand-in for a switch's REST API (a switch is a device and is not rebuilt here): a small HTTP server on the
 * JDK's com.sun.net.httpserver, bound to loopback, that serves what the REST connector calls:
 *  - POST /rest/login with HTTP Basic credentials of the users it is given: replies a session token in the
 *    Authorization header; POST /rest/logout with that header ends the session;
 *  - GET/HEAD, POST, PATCH, PUT, DELETE of /rest/running/<module>/<container>[?vf-id=N], each call carrying a live
 *    session token (or Basic credentials) in the Authorization header;
 *  - a resource store: GET returns {"Response":{...}} (XML when the Accept header asks for no JSON) from what was
 *    put, POSTed or PATCHed; PATCH merges fields and list entries (matched by their key), POST adds list entries,
 *    DELETE removes the list entries, leaf-list values or leaves named in its body;
 *  - error replies in the switch's errors format: {"errors":{"error":[{"error-type","error-tag","error-message"}]}}
 *    or <errors><error>...</error></errors>.
 */
package stubs.switchrest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SwitchRestStandIn {

	private static final ObjectMapper JSON = new ObjectMapper();

	/** Key leaves of the switch lists that are matched by more (or other) than their first leaf. */
	private static final Map<String, List<String>> LIST_KEYS = new HashMap<String, List<String>>();
	static {
		LIST_KEYS.put("ipfilter-rule", Arrays.asList("policy-name", "index"));
		LIST_KEYS.put("fibrechannel", Collections.singletonList("name"));
		LIST_KEYS.put("fibrechannel-switch", Collections.singletonList("name"));
		LIST_KEYS.put("user-config", Collections.singletonList("name"));
		LIST_KEYS.put("ipfilter-policy", Collections.singletonList("name"));
		LIST_KEYS.put("ldap-role-map", Collections.singletonList("ldap-role"));
		LIST_KEYS.put("syslog-server", Collections.singletonList("server"));
		LIST_KEYS.put("radius-server", Collections.singletonList("server"));
		LIST_KEYS.put("ldap-server", Collections.singletonList("server"));
		LIST_KEYS.put("tacacs-server", Collections.singletonList("server"));
	}

	private final Map<String, String> users;
	private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	private final Map<String, ObjectNode> store = new HashMap<String, ObjectNode>();
	private HttpServer server;

	/** @param users user name to password of the accounts that may log in */
	public SwitchRestStandIn(Map<String, String> users) {
		this.users = users;
	}

	/** Starts on loopback (port 0: any free port) and returns the address to hand the connector, host:port. */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/rest", this::handle);
		server.start();
		return server.getAddress().getHostString() + ":" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Puts a resource as the switch holds it: the content of the Response envelope, e.g. {"chassis":{...}}. */
	public synchronized void put(String resourcePath, String json) throws IOException {
		store.put(resourcePath, (ObjectNode) JSON.readTree(json));
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
			String method = exchange.getRequestMethod();
			String authorization = exchange.getRequestHeaders().getFirst("Authorization");
			if ("/rest/login".equals(path) && "POST".equals(method)) {
				if (basicUser(authorization) == null) {
					throw new StandInError(401, "protocol", "access-denied", "Invalid user name or password");
				}
				String token = "Session " + UUID.randomUUID();
				sessions.put(token, basicUser(authorization));
				exchange.getResponseHeaders().add("Authorization", token);
				exchange.sendResponseHeaders(200, -1);
			} else if ("/rest/logout".equals(path) && "POST".equals(method)) {
				if (authorization == null || sessions.remove(authorization) == null) {
					throw new StandInError(401, "protocol", "access-denied", "No session for this Authorization header");
				}
				exchange.sendResponseHeaders(204, -1);
			} else {
				if (basicUser(authorization) == null && (authorization == null || !sessions.containsKey(authorization))) {
					throw new StandInError(401, "protocol", "access-denied", "Authentication required: log in first");
				}
				if (!path.startsWith("/rest/running/")) {
					throw new StandInError(404, "protocol", "invalid-value", "Unknown resource " + path);
				}
				String query = exchange.getRequestURI().getQuery();
				String resource = query != null && query.startsWith("vf-id=") ? path + "?" + query : path;
				serve(exchange, method, resource);
			}
		} catch (StandInError e) {
			ObjectNode error = JSON.createObjectNode();
			error.put("error-type", e.type).put("error-tag", e.tag).put("error-message", e.getMessage());
			ObjectNode errors = JSON.createObjectNode();
			errors.putArray("error").add(error);
			reply(exchange, e.status, "errors", errors);
		} finally {
			exchange.close();
		}
	}

	private synchronized void serve(HttpExchange exchange, String method, String resource) throws IOException, StandInError {
		ObjectNode current = store.get(resource);
		if ("GET".equals(method) || "HEAD".equals(method)) {
			if (current == null) {
				throw new StandInError(404, "application", "data-missing", "No data at " + resource);
			}
			reply(exchange, 200, "Response", current);
			return;
		}
		ObjectNode given;
		try {
			JsonNode body = JSON.readTree(readBody(exchange.getRequestBody()));
			given = (ObjectNode) body;
		} catch (Exception e) {
			throw new StandInError(400, "protocol", "malformed-message", "The body is no JSON object");
		}
		if ("PUT".equals(method)) {
			store.put(resource, given);
		} else if ("POST".equals(method) || "PATCH".equals(method) || "DELETE".equals(method)) {
			if (current == null && "DELETE".equals(method)) {
				throw new StandInError(404, "application", "data-missing", "No data at " + resource);
			}
			// worked on a copy, so a call that fails part way changes nothing
			ObjectNode changed = current == null ? JSON.createObjectNode() : current.deepCopy();
			apply(changed, given, method);
			store.put(resource, changed);
		} else {
			throw new StandInError(405, "protocol", "operation-not-supported", method + " is not supported");
		}
		exchange.sendResponseHeaders(204, -1);
	}

	private void apply(ObjectNode target, ObjectNode given, String method) throws StandInError {
		boolean delete = "DELETE".equals(method);
		for (Iterator<Map.Entry<String, JsonNode>> it = given.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> field = it.next();
			String name = field.getKey();
			JsonNode value = field.getValue();
			JsonNode current = target.get(name);
			if (delete && current == null) {
				throw new StandInError(404, "application", "data-missing", "No " + name + " to delete");
			}
			if (value.isObject()) {
				if (delete && value.size() == 0) {
					target.remove(name);
				} else {
					ObjectNode child = current != null && current.isObject() ? (ObjectNode) current : target.putObject(name);
					apply(child, (ObjectNode) value, method);
				}
			} else if (value.isArray() && value.size() > 0 && value.get(0).isObject()) {
				ArrayNode list = current != null && current.isArray() ? (ArrayNode) current : target.putArray(name);
				for (JsonNode entry : value) {
					int index = indexOf(list, name, entry);
					if ("POST".equals(method) && index >= 0) {
						throw new StandInError(409, "application", "data-exists", name + " " + key(name, entry) + " exists already");
					} else if (delete && index < 0) {
						throw new StandInError(404, "application", "data-missing", "No " + name + " " + key(name, entry));
					} else if (delete) {
						list.remove(index);
					} else if (index >= 0) {
						apply((ObjectNode) list.get(index), (ObjectNode) entry, method);
					} else {
						list.add(entry.deepCopy());
					}
				}
			} else if (value.isArray() && !"PATCH".equals(method) && current != null && current.isArray()) {
				// a leaf-list: POST adds values, DELETE removes them
				ArrayNode leafList = (ArrayNode) current;
				for (JsonNode item : value) {
					int index = -1;
					for (int i = 0; i < leafList.size(); i++) {
						if (leafList.get(i).equals(item)) {
							index = i;
						}
					}
					if (delete && index < 0) {
						throw new StandInError(404, "application", "data-missing", "No " + item.asText() + " in " + name);
					} else if (delete) {
						leafList.remove(index);
					} else if (index < 0) {
						leafList.add(item);
					}
				}
			} else if (delete) {
				target.remove(name);
			} else {
				target.set(name, value.deepCopy());
			}
		}
	}

	private static int indexOf(ArrayNode list, String name, JsonNode entry) throws StandInError {
		List<String> keys = keyLeaves(name, entry);
		for (int i = 0; i < list.size(); i++) {
			boolean same = true;
			for (String key : keys) {
				same &= list.get(i).has(key) && list.get(i).get(key).asText().equals(entry.get(key).asText());
			}
			if (same) {
				return i;
			}
		}
		return -1;
	}

	private static List<String> keyLeaves(String name, JsonNode entry) throws StandInError {
		List<String> keys = LIST_KEYS.containsKey(name) ? LIST_KEYS.get(name)
				: Collections.singletonList(entry.fieldNames().hasNext() ? entry.fieldNames().next() : "");
		for (String key : keys) {
			if (!entry.has(key)) {
				throw new StandInError(400, "application", "missing-element", "An entry of " + name + " lacks its key " + key);
			}
		}
		return keys;
	}

	private static String key(String name, JsonNode entry) throws StandInError {
		StringBuilder sb = new StringBuilder();
		for (String key : keyLeaves(name, entry)) {
			sb.append(sb.length() == 0 ? "" : ",").append(entry.get(key).asText());
		}
		return sb.toString();
	}

	private String basicUser(String authorization) {
		if (authorization == null || !authorization.startsWith("Basic ")) {
			return null;
		}
		String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8)
				.split(":", 2);
		return pair.length == 2 && pair[1].equals(users.get(pair[0])) ? pair[0] : null;
	}

	/** Replies {root: content} as JSON when the Accept header names JSON, else as XML. */
	private static void reply(HttpExchange exchange, int status, String root, ObjectNode content) throws IOException {
		String accept = exchange.getRequestHeaders().getFirst("Accept");
		boolean json = accept != null && accept.contains("json");
		String body;
		if (json) {
			body = JSON.createObjectNode().set(root, content).toString();
		} else {
			StringBuilder sb = new StringBuilder();
			xml(sb, root, content);
			body = sb.toString();
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", json ? "application/yang-data+json" : "application/yang-data+xml");
		if ("HEAD".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(status, -1);
			return;
		}
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static void xml(StringBuilder sb, String name, JsonNode node) {
		if (node.isArray()) {
			for (JsonNode item : node) {
				xml(sb, name, item);
			}
			return;
		}
		sb.append('<').append(name).append('>');
		if (node.isObject()) {
			for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext();) {
				Map.Entry<String, JsonNode> field = it.next();
				xml(sb, field.getKey(), field.getValue());
			}
		} else {
			sb.append(node.asText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</").append(name).append('>');
	}

	private static String readBody(InputStream in) throws IOException {
		byte[] buffer = new byte[4096];
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	private static class StandInError extends Exception {
		private static final long serialVersionUID = 1L;
		private final int status;
		private final String type;
		private final String tag;

		StandInError(int status, String type, String tag, String message) {
			super(message);
			this.status = status;
			this.type = type;
			this.tag = tag;
		}
	}
}
