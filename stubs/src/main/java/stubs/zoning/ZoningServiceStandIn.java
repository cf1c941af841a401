/*
 * Stand-in for the zoning service of the platform (not in this code base) that the topology middleware calls
 * (TopologyRestHelper, at the fixed name fe-consolidated-2:8022): a small HTTP server on the JDK's com.sun.net.httpserver,
 * bound to loopback, answering from the data it is given. Paths (GET, JSON):
 *   /zoning/fabric/{fabricId}/util/getConnectedDevicePorts?hostPortId={id}     the device ports zoned with that host
 *   /zoning/fabric/{fabricId}/util/getConnectedDevicePorts?storagePortId={id}  port (or storage port), as given ([] for none);
 *   /zoning/fabrics/{fabricId}/zones/{zoneId}                                    the zone given under that name.
 * Any other path answers 404. The requests' Authorization headers are kept.
 */
package stubs.zoning;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZoningServiceStandIn {

	private static final Pattern CONNECTED_PATH = Pattern.compile("/zoning/fabric/([^/]+)/util/getConnectedDevicePorts");
	private static final Pattern ZONE_PATH = Pattern.compile("/zoning/fabrics/([^/]+)/zones/([^/]+)");

	private final ObjectMapper mapper = new ObjectMapper();
	private final Map<String, ArrayNode> connected = new ConcurrentHashMap<String, ArrayNode>();
	private final Map<String, JsonNode> zones = new ConcurrentHashMap<String, JsonNode>();
	private final List<String> authorizations = new CopyOnWriteArrayList<String>();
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

	/**
	 * A device port zoned with the port {@code portId} of the fabric: {@code portParam} is hostPortId (the port is a
	 * host port) or storagePortId; the member is given as the zoning service describes it.
	 */
	public void addConnectedDevicePort(String fabricId, String portParam, String portId, int id, String guid,
			String fabricGuid, String wwn, String type, String aliasName) {
		ObjectNode member = connected.computeIfAbsent(fabricId + "|" + portParam + "=" + portId,
				key -> mapper.createArrayNode()).addObject();
		member.put("id", id).put("guid", guid).put("fabricGuid", fabricGuid).put("devicePortWwn", wwn)
				.put("devicePortType", type).put("aliasName", aliasName);
	}

	/** The zone (JSON) answered for that fabric and zone id. */
	public void putZone(String fabricId, String zoneId, JsonNode zone) {
		zones.put(fabricId + "|" + zoneId, zone);
	}

	/** The Authorization headers of the requests so far. */
	public List<String> authorizations() {
		return authorizations;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization != null) {
			authorizations.add(authorization);
		}
		Matcher connectedPorts = CONNECTED_PATH.matcher(path);
		Matcher zone = ZONE_PATH.matcher(path);
		String answer = null;
		if ("GET".equals(exchange.getRequestMethod())) {
			if (connectedPorts.matches() && query != null) {
				ArrayNode members = connected.get(connectedPorts.group(1) + "|" + URLDecoder.decode(query, "UTF-8"));
				answer = members == null ? "[]" : mapper.writeValueAsString(members);
			} else if (zone.matches()) {
				JsonNode found = zones.get(zone.group(1) + "|" + URLDecoder.decode(zone.group(2), "UTF-8"));
				answer = found == null ? null : mapper.writeValueAsString(found);
			}
		}
		byte[] out = (answer != null ? answer : "{\"error\":\"nothing at " + path + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(answer != null ? 200 : 404, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}
}
