/*
 * Stand-in for the fault management backend (a service of the platform that is not in this code base), which
 * FaultBackendRestClientImpl calls at http://faultmanagement-backend:9091/fm/backend/... and HealthSummaryHandler
 * at FAULT_BE_SERVICE_NAME: a small HTTP server on the JDK's com.sun.net.httpserver, bound to loopback. It holds the
 * events it is given (JSON as the backend keeps them; a MAPS violation is one with a violationCategory) and answers
 * each POST from them (JSON):
 *   /fm/backend/events/healthSummary      the events and MAPS violations (events / mapsEvents) whose fields equal those
 *                                         the criteria sets (sourceGuid, sourceType, fabricGuid, portType and the flags
 *                                         configDriftEvent, vcenterEvent, false where the event has none);
 *   /fm/backend/dashboard/eventsummary    the events in the widget's time range counted by category and severity;
 *   /fm/backend/mapsporthealth            the Port Health violations in the widget's time range counted per port;
 *   /fm/backend/event/mapsReport, /Report a table of the MAPS violations / of the events in the report's time range, the
 *                                         columns its widget selects (the events report inside a composite).
 * Widget answers carry the widget and instance of the request; a time range is the dateRange of its timeScope (epoch
 * ms, against lastOccurrenceHostTime). Any other path answers 404. It keeps each request (path, Authorization header,
 * JSON body) in order. The program reaches it as its HTTP proxy (system properties http.proxyHost / http.proxyPort,
 * which the plain RestTemplate of the client honours): the request line then carries the whole backend URL.
 */
package stubs.faultbackend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultBackendStandIn {

	private static final List<String> CRITERIA = Arrays.asList("sourceGuid", "sourceType", "fabricGuid", "portType",
			"configDriftEvent", "vcenterEvent");

	private final ObjectMapper mapper = new ObjectMapper();
	private final List<JsonNode> events = new ArrayList<JsonNode>();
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

	/** An event or MAPS violation the backend holds (EventDetailsv1Info / ViolationsDetail fields). */
	public synchronized void addEvent(String json) throws IOException {
		events.add(mapper.readTree(json));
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
		JsonNode answer;
		synchronized (this) {
			requests.add(request);
			answer = "POST".equals(exchange.getRequestMethod()) ? answer(path, request.path("body")) : null;
		}
		byte[] out = (answer != null ? mapper.writeValueAsString(answer) : "{\"error\":\"nothing at " + path + "\"}")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(answer != null ? 200 : 404, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private JsonNode answer(String path, JsonNode body) {
		ObjectNode answer = mapper.createObjectNode();
		switch (path) {
		case "/fm/backend/events/healthSummary":
			for (JsonNode event : events) {
				if (matches(event, body)) {
					answer.withArray(event.has("violationCategory") ? "mapsEvents" : "events").add(event);
				}
			}
			return answer;
		case "/fm/backend/dashboard/eventsummary":
			ObjectNode categories = widget(answer, body).putObject("eventCategorySummary");
			ObjectNode severities = answer.putObject("eventSeveritySummary");
			for (JsonNode event : inTimeRange(false, body.path("timeScope"))) {
				count(categories, event.path("eventCategory").asText() + "Count");
				count(severities, event.path("severity").asText() + "EventCount");
			}
			return answer;
		case "/fm/backend/mapsporthealth":
			Map<Integer, ObjectNode> ports = new HashMap<Integer, ObjectNode>();
			ArrayNode summary = widget(answer, body).putArray("summaryData");
			for (JsonNode violation : inTimeRange(true, body.path("timeScope"))) {
				if ("Port Health".equals(violation.path("violationCategory").asText())) {
					ObjectNode count = ports.computeIfAbsent(violation.path("switchPortId").asInt(), id -> {
						ObjectNode port = summary.addObject().putObject("mapsPortHealthViolationCount");
						port.putObject("mapsViolationsPort").put("portId", id)
								.put("portName", violation.path("objectName").asText());
						return port;
					});
					count.put("totalCount", count.path("totalCount").asLong() + 1);
				}
			}
			return answer;
		case "/fm/backend/event/mapsReport":
			return table(true, body);
		case "/fm/backend/event/Report":
			JsonNode table = table(false, body);
			answer.put("type", "composite").put("widgetId", table.get("widgetId").asLong())
					.put("instanceId", table.get("instanceId").asLong());
			answer.putArray("data").addObject().putArray("widgetsData").add(table);
			return answer;
		default:
			return null;
		}
	}

	/** Each criterion the request sets equals the event's field (a flag the event lacks is false). */
	private static boolean matches(JsonNode event, JsonNode criteria) {
		for (String name : CRITERIA) {
			JsonNode wanted = criteria.path(name);
			JsonNode held = wanted.isBoolean() ? BooleanNode.valueOf(event.path(name).asBoolean()) : event.path(name);
			if (!wanted.isMissingNode() && !wanted.isNull() && !wanted.equals(held)) {
				return false;
			}
		}
		return true;
	}

	private List<JsonNode> inTimeRange(boolean maps, JsonNode timeScope) {
		JsonNode range = timeScope.path("dateRange");
		List<JsonNode> found = new ArrayList<JsonNode>();
		for (JsonNode event : events) {
			long time = event.path("lastOccurrenceHostTime").asLong();
			if (event.has("violationCategory") == maps && time >= range.path("startDate").asLong(Long.MIN_VALUE)
					&& time <= range.path("endDate").asLong(Long.MAX_VALUE)) {
				found.add(event);
			}
		}
		return found;
	}

	private static ObjectNode widget(ObjectNode answer, JsonNode request) {
		answer.set("widgetId", request.get("widgetId"));
		answer.set("instanceId", request.get("instanceId"));
		return answer.put("dataRetrieved", true);
	}

	/** "Product Event" + "Count" counts under productEventCount. */
	private static void count(ObjectNode counts, String name) {
		String key = Character.toLowerCase(name.charAt(0)) + name.substring(1).replace(" ", "");
		counts.put(key, counts.path(key).asInt() + 1);
	}

	/** The report's rows: the columns its widget selects of each event (or MAPS violation) in its time range. */
	private ObjectNode table(boolean maps, JsonNode request) {
		JsonNode criteria = request.path("templateWidgetPreference").path("widgetDataCriteria");
		ObjectNode table = mapper.createObjectNode().put("type", "table").put("widgetId", criteria.path("widgetId").asLong())
				.put("instanceId", criteria.path("instanceId").asLong());
		ObjectNode model = table.putArray("data").addObject();
		ArrayNode columns = model.putArray("columnDefinitions");
		criteria.path("selectedColumns").forEach(column -> columns.addObject().put("displayName", column.asText()));
		ArrayNode rows = model.putArray("data");
		for (JsonNode event : inTimeRange(maps, request.path("timeScope"))) {
			ArrayNode row = rows.addArray();
			criteria.path("selectedColumns").forEach(column -> row.add(event.get(column.asText())));
		}
		model.put("recordCount", rows.size());
		return table;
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
