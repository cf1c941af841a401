/*
 * Stand-in for the fault management backend (a service of the platform that is not in this code base), which 011's
 * FaultBackendRestClientImpl calls at http://faultmanagement-backend:9091/fm/backend/...: a small HTTP server on the
 * JDK's com.sun.net.httpserver, bound to loopback. It serves POSTs to any path from its store: the JSON put for that path
 * is the answer (200), a path with nothing put answers 404. It keeps each request (path, Authorization header, JSON
 * body) in order. The program reaches it as its HTTP proxy (system properties http.proxyHost / http.proxyPort, which
 * the plain RestTemplate of the client honours): the request line then carries the whole backend URL, whose path is
 * looked up.
 */
package stubs.faultbackend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FaultBackendStandIn {

	private final ObjectMapper mapper = new ObjectMapper();
	private final Map<String, String> answers = new ConcurrentHashMap<String, String>();
	private final List<JsonNode> requests = new ArrayList<JsonNode>();
	private HttpServer server;

	/** Starts on the given loopback port (0: any free one); returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The JSON that a POST to path (e.g. /fm/backend/mapsporthealth) answers. */
	public void put(String path, String json) {
		answers.put(path, json);
	}

	/** The requests so far: {"path":..,"authorization":..,"body":..}. */
	public synchronized List<JsonNode> getRequests() {
		return new ArrayList<JsonNode>(requests);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] in = readAll(exchange);
		ObjectNode request = mapper.createObjectNode();
		request.put("path", path);
		request.put("authorization", exchange.getRequestHeaders().getFirst("Authorization"));
		request.set("body", in.length == 0 ? null : mapper.readTree(in));
		synchronized (this) {
			requests.add(request);
		}
		String answer = "POST".equals(exchange.getRequestMethod()) ? answers.get(path) : null;
		byte[] out = (answer != null ? answer : "{\"error\":\"nothing at " + path + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(answer != null ? 200 : 404, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static byte[] readAll(HttpExchange exchange) throws IOException {
		java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = exchange.getRequestBody().read(chunk)) > 0) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}
}
