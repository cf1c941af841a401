/*
 * Stand-in for the policy configuration middleware and the zoning middleware (services of the platform that are not in
 * this code base), which HealthSummaryHandler reads: a small HTTP server on the JDK's com.sun.net.httpserver,
 * bound to loopback, answering from the data it is given. Its address (host:port) is the settings
 * POLICYCONFIG_MW_SERVICE_NAME and ZONING_MW_SERVICE_NAME of the program. Paths (GET, JSON):
 *   /policyconfig/middleware/healthSummaryConfigurationMonitors  the configuration monitors given (switchUuid, driftCount);
 *   /zoning/fabrics/{fabricId}/zones/activeZones                 the active zones given for that fabric ([] for none).
 * Any other path answers 404.
 */
package stubs.healthsummary;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolicyConfigZoningStandIn {

	private static final String MONITORS_PATH = "/policyconfig/middleware/healthSummaryConfigurationMonitors";
	private static final Pattern ACTIVE_ZONES_PATH = Pattern.compile("/zoning/fabrics/(\\d+)/zones/activeZones");

	private final ObjectMapper mapper = new ObjectMapper();
	private final ArrayNode monitors = mapper.createArrayNode();
	private final Map<Integer, ArrayNode> activeZones = new ConcurrentHashMap<Integer, ArrayNode>();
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

	/** A configuration monitor of the switch with the given number of configuration drifts. */
	public synchronized void addConfigurationMonitor(String switchUuid, int driftCount) {
		ObjectNode monitor = monitors.addObject();
		monitor.put("switchUuid", switchUuid);
		monitor.put("driftCount", driftCount);
	}

	/** An active zone of the fabric, with its members (device port WWNs). */
	public void addActiveZone(int fabricId, String zoneName, String... memberWwns) {
		ObjectNode zone = activeZones.computeIfAbsent(fabricId, id -> mapper.createArrayNode()).addObject();
		zone.put("zonename", zoneName);
		ArrayNode members = zone.putArray("members");
		for (String wwn : memberWwns) {
			members.addObject().put("wwn", wwn);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Matcher zones = ACTIVE_ZONES_PATH.matcher(path);
		String answer = null;
		if ("GET".equals(exchange.getRequestMethod())) {
			if (MONITORS_PATH.equals(path)) {
				synchronized (this) {
					answer = mapper.writeValueAsString(monitors);
				}
			} else if (zones.matches()) {
				ArrayNode fabricZones = activeZones.get(Integer.valueOf(zones.group(1)));
				answer = fabricZones == null ? "[]" : mapper.writeValueAsString(fabricZones);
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
