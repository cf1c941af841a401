/*
 * Stand-in for the filter service of the platform (not in this code base), which PMFilter calls: a small HTTP
 * server on the JDK's com.sun.net.httpserver, bound to loopback. PUT /filters/getFilteredIdListByUserId takes an
 * ApplyFilter as JSON (filterObjectType, fabricGuids, filter: [{type, criteria}]) and answers the JSON list of the
 * guids of the inventory objects it is given that are of filterObjectType, in one of fabricGuids (when any are
 * sent) and pass every criteria text of the filter (each object is given the criteria texts it passes). Its address
 * is the program's settings filters.middleware.host / filters.middleware.port (system properties).
 */
package stubs.perfmon;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterServiceStandIn {

	private final ObjectMapper mapper = new ObjectMapper();
	private final List<Object[]> objects = new ArrayList<Object[]>();
	private HttpServer server;

	/** Starts on the given loopback port (0: any free one); returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/filters/getFilteredIdListByUserId", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** An inventory object of a filter object type, in a fabric, with the criteria texts it passes. */
	public synchronized void object(int filterObjectType, String guid, String fabricGuid, String... criteria) {
		objects.add(new Object[] { filterObjectType, guid, fabricGuid, new HashSet<String>(Arrays.asList(criteria)) });
	}

	@SuppressWarnings("unchecked")
	private synchronized void handle(HttpExchange exchange) throws IOException {
		if (!"PUT".equals(exchange.getRequestMethod())) {
			answer(exchange, 405, mapper.createArrayNode());
			return;
		}
		JsonNode request;
		try {
			request = mapper.readTree(exchange.getRequestBody());
		} catch (IOException e) {
			answer(exchange, 400, mapper.createArrayNode().add(e.getMessage()));
			return;
		}
		Set<String> fabrics = new HashSet<String>();
		request.path("fabricGuids").forEach(f -> fabrics.add(f.asText()));
		ArrayNode guids = mapper.createArrayNode();
		for (Object[] o : objects) {
			boolean passes = (Integer) o[0] == request.path("filterObjectType").asInt(-1)
					&& (fabrics.isEmpty() || fabrics.contains(o[2]));
			for (JsonNode f : request.path("filter")) {
				passes &= !f.hasNonNull("criteria") || ((Set<String>) o[3]).contains(f.get("criteria").asText());
			}
			if (passes) {
				guids.add((String) o[1]);
			}
		}
		answer(exchange, 200, guids);
	}

	private void answer(HttpExchange exchange, int status, JsonNode body) throws IOException {
		byte[] bytes = mapper.writeValueAsString(body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
