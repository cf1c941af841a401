/*
 * Stand-in for the performance datastore (a service of the platform that is not in this code base), to which
 * PmDataGetterDAOBean posts: a small HTTP server on the JDK's com.sun.net.httpserver, bound to loopback, answering
 * from the samples it is given (resource id, measure id, epoch seconds, value) and the congestion events it is given
 * (port id, epoch seconds, congestion category). Its address (host:port) is the setting PERFMON_DATASTORE_SERVICE_NAME
 * of the program. Any Authorization value is accepted. Paths (POST, JSON):
 *   /datastore/data/topNByMeasure              per resource of resourceList, the samples of measureId in
 *                                              [startTime, endTime] aggregated (aggregationType 0 avg, 1 max, 2 sum),
 *                                              highest first, numberOfEntitesForTopN of them, with the associated measures
 *                                              aggregated the same way;
 *   /datastore/data/timeseries                 per resource and measure of measureIdList, the samples in the range;
 *   /datastore/data/distributionDataByMeasure  the range buckets it is sent (minValue, maxValue), each with the count
 *                                              of resources of resourceList whose samples of measureId, aggregated as
 *                                              for topNByMeasure, fall in [minValue, maxValue) (a missing bound is open);
 *   /datastore/data/congestionPortsTimeseries  per granularity step of the range, how many ports of portIdList had an
 *                                              event of each category (frameLoss, ioPerfImpact, medium, low, info);
 *   /datastore/data/congestionPortsSummary     per port of resourceIdList (all ports when it is empty) that had a
 *                                              congestion event in the range, how many events of each category;
 *   /datastore/data/filter                     the portIds that have a sample of each measure of measureCriteriaList in
 *                                              the range.
 * An unknown path answers 404, a body it cannot read 400.
 */
package stubs.perfmon;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PerfmonDatastoreStandIn {

	private static final String[] CATEGORIES = { "frameLossCount", "ioPerfImpactCount", "mediumCount", "lowCount", "infoCount" };

	private final ObjectMapper mapper = new ObjectMapper();
	private final List<long[]> congestion = new ArrayList<long[]>();
	private final List<Object[]> samples = new ArrayList<Object[]>();
	private final List<String> paths = new ArrayList<String>();
	private HttpServer server;

	/** Starts on the given loopback port (0: any free one); returns "127.0.0.1:port". */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/datastore/data/", this::handle);
		server.start();
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** A sample of a measure of a resource (port, tunnel, circuit, switch) at epoch seconds. */
	public synchronized void sample(int resourceId, int measureId, long time, double value) {
		samples.add(new Object[] { resourceId, measureId, time, value });
	}

	/** A congestion event of a port at epoch seconds; category: frameLoss, ioPerfImpact, medium, low or info. */
	public synchronized void congestion(int portId, long time, String category) {
		for (int i = 0; i < CATEGORIES.length; i++) {
			if (CATEGORIES[i].equals(category + "Count")) {
				congestion.add(new long[] { portId, time, i });
				return;
			}
		}
		throw new IllegalArgumentException(category);
	}

	/** The paths posted to so far, in order. */
	public synchronized List<String> getPaths() {
		return new ArrayList<String>(paths);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		paths.add(path);
		JsonNode request;
		try {
			request = mapper.readTree(exchange.getRequestBody());
		} catch (IOException e) {
			answer(exchange, 400, mapper.createObjectNode().put("error", e.getMessage()));
			return;
		}
		long start = request.path("startTime").asLong(Long.MIN_VALUE);
		long end = request.path("endTime").asLong(Long.MAX_VALUE);
		ObjectNode reply = mapper.createObjectNode();
		switch (path) {
		case "/datastore/data/topNByMeasure":
			reply.set("topNList", topN(request, start, end));
			break;
		case "/datastore/data/timeseries":
			reply.set("timeSeriesList", timeseries(request, start, end));
			reply.put("startTime", start).put("endTime", end);
			if (request.hasNonNull("granularity")) {
				reply.put("currentGranularity", request.get("granularity").asText());
			}
			break;
		case "/datastore/data/distributionDataByMeasure":
			reply.set("distributionRangeBuckets", distribution(request, start, end));
			break;
		case "/datastore/data/congestionPortsTimeseries":
			reply.set("congestionPortsTimeseriesDataList", congestion(request, start, end));
			break;
		case "/datastore/data/congestionPortsSummary":
			reply.set("congestionPortsSummaryDataList", congestionSummary(request, start, end));
			break;
		case "/datastore/data/filter":
			reply.set("portIds", filter(request, start, end));
			break;
		default:
			answer(exchange, 404, mapper.createObjectNode().put("error", "unknown path " + path));
			return;
		}
		answer(exchange, 200, reply);
	}

	private Set<Integer> ids(JsonNode resourceList) {
		Set<Integer> ids = new LinkedHashSet<Integer>();
		for (JsonNode item : resourceList.path("items")) {
			for (JsonNode id : item.path("resourceIdList")) {
				ids.add(id.asInt());
			}
		}
		return ids;
	}

	private List<Double> values(int resourceId, int measureId, long start, long end) {
		List<Double> values = new ArrayList<Double>();
		for (Object[] s : samples) {
			long t = (Long) s[2];
			if ((Integer) s[0] == resourceId && (Integer) s[1] == measureId && t >= start && t <= end) {
				values.add((Double) s[3]);
			}
		}
		return values;
	}

	private Double aggregate(List<Double> values, int type) {
		if (values.isEmpty()) {
			return null;
		}
		double sum = 0, max = Double.NEGATIVE_INFINITY;
		for (double v : values) {
			sum += v;
			max = Math.max(max, v);
		}
		return type == 1 ? max : type == 2 ? sum : sum / values.size();
	}

	private ArrayNode topN(JsonNode request, long start, long end) {
		int measureId = request.path("measureId").asInt();
		int type = request.path("aggregationType").asInt(0);
		List<ObjectNode> rows = new ArrayList<ObjectNode>();
		for (int id : ids(request.path("resourceList"))) {
			List<Double> values = values(id, measureId, start, end);
			Double value = aggregate(values, type);
			if (value == null) {
				continue;
			}
			ObjectNode row = mapper.createObjectNode().put("resourceId", id).put("measureId", measureId).put("value", value);
			row.put("maxValue", aggregate(values, 1));
			ArrayNode associated = row.putArray("associatedMeasuresList");
			for (JsonNode am : request.path("associatedMeasureIdList")) {
				Double amValue = aggregate(values(id, am.asInt(), start, end), type);
				associated.addObject().put("measureId", am.asInt()).put("value", amValue == null ? 0d : amValue);
			}
			rows.add(row);
		}
		rows.sort((a, b) -> Double.compare(b.get("value").asDouble(), a.get("value").asDouble()));
		int limit = request.path("numberOfEntitesForTopN").asInt(Integer.MAX_VALUE);
		ArrayNode list = mapper.createArrayNode();
		rows.stream().limit(limit).forEach(list::add);
		return list;
	}

	private ArrayNode distribution(JsonNode request, long start, long end) {
		List<Double> values = new ArrayList<Double>();
		for (int id : ids(request.path("resourceList"))) {
			Double value = aggregate(values(id, request.path("measureId").asInt(), start, end),
					request.path("aggregationType").asInt(0));
			if (value != null) {
				values.add(value);
			}
		}
		ArrayNode buckets = mapper.createArrayNode();
		for (JsonNode bucket : request.path("distributionRangeBuckets")) {
			double min = bucket.hasNonNull("minValue") ? bucket.get("minValue").asDouble() : Double.NEGATIVE_INFINITY;
			double max = bucket.hasNonNull("maxValue") ? bucket.get("maxValue").asDouble() : Double.POSITIVE_INFINITY;
			ObjectNode answer = buckets.addObject();
			answer.set("minValue", bucket.get("minValue"));
			answer.set("maxValue", bucket.get("maxValue"));
			answer.put("count", values.stream().filter(v -> v >= min && v < max).count());
		}
		return buckets;
	}

	private ArrayNode timeseries(JsonNode request, long start, long end) {
		ArrayNode list = mapper.createArrayNode();
		for (int id : ids(request.path("resourceList"))) {
			for (JsonNode measure : request.path("measureIdList")) {
				ObjectNode ts = list.addObject().put("resourceId", id).put("measureId", measure.asInt());
				ArrayNode series = ts.putArray("series");
				for (Object[] s : samples) {
					long t = (Long) s[2];
					if ((Integer) s[0] == id && (Integer) s[1] == measure.asInt() && t >= start && t <= end) {
						series.addObject().put("timestamp", t).put("value", (Double) s[3]);
					}
				}
			}
		}
		return list;
	}

	private ArrayNode congestion(JsonNode request, long start, long end) {
		long step = Math.max(1, request.path("granularity").asLong(60));
		Set<Integer> ports = new LinkedHashSet<Integer>();
		request.path("portIdList").forEach(p -> ports.add(p.asInt()));
		ArrayNode list = mapper.createArrayNode();
		if (start == Long.MIN_VALUE || end == Long.MAX_VALUE) {
			return list;
		}
		for (long t = start; t < end; t += step) {
			List<Set<Long>> perCategory = new ArrayList<Set<Long>>();
			for (int i = 0; i < CATEGORIES.length; i++) {
				perCategory.add(new LinkedHashSet<Long>());
			}
			boolean any = false;
			for (long[] e : congestion) {
				if (ports.contains((int) e[0]) && e[1] >= t && e[1] < t + step) {
					perCategory.get((int) e[2]).add(e[0]);
					any = true;
				}
			}
			if (any) {
				ObjectNode data = list.addObject().put("timestamp", t);
				for (int i = 0; i < CATEGORIES.length; i++) {
					data.put(CATEGORIES[i], perCategory.get(i).size());
				}
			}
		}
		return list;
	}

	private ArrayNode congestionSummary(JsonNode request, long start, long end) {
		Set<Integer> ports = new LinkedHashSet<Integer>();
		request.path("resourceIdList").forEach(p -> ports.add(p.asInt()));
		java.util.Map<Long, ObjectNode> perPort = new java.util.LinkedHashMap<Long, ObjectNode>();
		for (long[] e : congestion) {
			if ((ports.isEmpty() || ports.contains((int) e[0])) && e[1] >= start && e[1] <= end) {
				ObjectNode data = perPort.computeIfAbsent(e[0], id -> {
					ObjectNode counts = mapper.createObjectNode().put("portId", id);
					for (String category : CATEGORIES) {
						counts.put(category, 0);
					}
					return counts;
				});
				data.put(CATEGORIES[(int) e[2]], data.get(CATEGORIES[(int) e[2]]).asInt() + 1);
			}
		}
		return mapper.createArrayNode().addAll(perPort.values());
	}

	private ArrayNode filter(JsonNode request, long start, long end) {
		ArrayNode ids = mapper.createArrayNode();
		for (JsonNode port : request.path("portIds")) {
			boolean passes = true;
			for (JsonNode criterion : request.path("measureCriteriaList")) {
				passes &= !values(port.asInt(), criterion.path("measureId").asInt(), start, end).isEmpty();
			}
			if (passes) {
				ids.add(port.asInt());
			}
		}
		return ids;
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
