/*
 * Stand-in for the report middleware (a service of the platform that is not in this code base), to which
 * ReportUtils posts report generation: a small HTTP server on the JDK's com.sun.net.httpserver, bound to
 * loopback. It takes POST <any path>?reportTimeZoneId=..&reportLocation=..&viewAsHtmlForPreview=..&byScheduler=..
 * &scheduleTime=..&emails=..[&attachmentFormats=F]*&scheduleInfo=.. with the headers sessionId and userId and the
 * template as the JSON body, and generates the report from that request into reportLocation: report.html (the
 * template's name, description and tags, the requesting user and the schedule time), and for the attachment
 * format CSV the folder CSV/ with report.csv (the same fields). It answers 200 with a JSON account of what it
 * wrote; 400 when sessionId, userId, reportLocation or the template name is missing, or reportLocation is no
 * existing folder. Its address is the setting REPORT_ENDPOINT of the program.
 */
package stubs.reportmiddleware;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportMiddlewareStandIn {

	private final ObjectMapper mapper = new ObjectMapper();
	private HttpServer server;
	private final List<JsonNode> requests = new ArrayList<JsonNode>();

	/** Starts on the given loopback port (0: any free one); returns "http://127.0.0.1:port". */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The accounts of the reports generated so far, in order. */
	public synchronized List<JsonNode> getRequests() {
		return new ArrayList<JsonNode>(requests);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				answer(exchange, 405, error("POST only"));
				return;
			}
			Map<String, List<String>> params = query(exchange.getRequestURI().getRawQuery());
			String sessionId = exchange.getRequestHeaders().getFirst("sessionId");
			String userId = exchange.getRequestHeaders().getFirst("userId");
			JsonNode template = mapper.readTree(exchange.getRequestBody());
			String location = first(params, "reportLocation");
			String name = template == null ? null : template.path("name").asText(null);
			if (sessionId == null || userId == null || name == null || location == null) {
				answer(exchange, 400, error("sessionId, userId, reportLocation and the template name are required"));
				return;
			}
			File dir = new File(location);
			if (!dir.isDirectory()) {
				answer(exchange, 400, error("reportLocation is no folder: " + location));
				return;
			}
			String fields = "template=" + name + "\ndescription=" + template.path("description").asText("")
					+ "\ntags=" + template.path("tags") + "\nuser=" + userId + "\nscheduleTime=" + first(params, "scheduleTime") + "\n";
			ObjectNode account = mapper.createObjectNode();
			account.put("template", name);
			account.put("userId", userId);
			account.put("reportLocation", location);
			account.put("byScheduler", first(params, "byScheduler"));
			account.put("emails", first(params, "emails"));
			account.set("request", template);
			File html = new File(dir, "report.html");
			Files.write(html.toPath(), ("<html><body><pre>" + fields + "</pre></body></html>").getBytes(StandardCharsets.UTF_8));
			account.putArray("files").add(html.getAbsolutePath());
			List<String> formats = params.containsKey("attachmentFormats") ? params.get("attachmentFormats") : new ArrayList<String>();
			account.putPOJO("attachmentFormats", formats);
			if (formats.contains("CSV")) {
				File csvDir = new File(dir, "CSV");
				csvDir.mkdirs();
				File csv = new File(csvDir, "report.csv");
				Files.write(csv.toPath(), fields.replace('=', ',').getBytes(StandardCharsets.UTF_8));
				((com.fasterxml.jackson.databind.node.ArrayNode) account.get("files")).add(csv.getAbsolutePath());
			}
			synchronized (this) {
				requests.add(account);
			}
			answer(exchange, 200, account);
		} catch (IOException | RuntimeException e) {
			answer(exchange, 400, error(String.valueOf(e.getMessage())));
		}
	}

	private static String first(Map<String, List<String>> params, String name) {
		List<String> values = params.get(name);
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	private static Map<String, List<String>> query(String raw) throws IOException {
		Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
		if (raw == null) {
			return params;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			params.computeIfAbsent(key, k -> new ArrayList<String>()).add(value);
		}
		return params;
	}

	private ObjectNode error(String message) {
		ObjectNode node = mapper.createObjectNode();
		node.put("errorMessage", message);
		return node;
	}

	private void answer(HttpExchange exchange, int status, JsonNode body) throws IOException {
		byte[] bytes = mapper.writeValueAsBytes(body);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
