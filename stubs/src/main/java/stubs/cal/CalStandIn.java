/*
 * Stand-in for a switch's CAL endpoint /cal.xml (a switch is a device and is not rebuilt here), served by the
 * switch web stand-in (stubs.switchweb.SwitchWebStandIn) for callers with a live session. It reads the CAL/XML
 * requests the CAL connector writes (Request.format(): <Request opcode=..><Class name=..><Property name type
 * encoding><Value [mapId]>..) and answers in the form the connector's CALResponseHandler reads (<Response><Class
 * name hasError><Property ..><Value>..), from a store of objects it is given:
 *  - GetInstance / Enumerate*: the stored instances of the class whose properties match those the request names
 *    (none for GetInstance: an error class with msg / severity / reasonCode);
 *  - CreateInstance adds the instance; SetInstance changes the instances matching the class's key properties
 *    (setKeys); DeleteInstance removes the matching instances. Where a class has key properties, Get, Enumerate,
 *    Set and Delete match on those alone (other properties of a request name what to read) and
 *    EnumerateInstanceKeys answers them alone;
 *  - EnumerateAssociatedInstances: the instances linked (associate) to the matching source by each named association;
 *  - Extrinsic: the operation given for the class and opname (operation), run on the request's properties and its
 *    op-specific classes; an error class for an operation it does not know;
 *  - type="async": the request is run at once and its result kept under a new id; the answer is an
 *    Obroren_AsyncResponse (id, status Done), GetInstance of Obroren_AsyncResponse by id gives its status, and a
 *    request carrying asyncId gets the kept result - page pageId (from 1) of paginate instances when the first
 *    request asked for pages, with NextpageId (-1 on the last page).
 */
package stubs.cal;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.switchweb.SwitchWebStandIn;

public class CalStandIn implements SwitchWebStandIn.PageHandler {

	/** A property of a stored instance: type and values (with the map ids of a valuemap, else null). */
	public static class Prop {
		final String type;
		final List<String> values;
		final List<String> mapIds = new ArrayList<String>();

		public Prop(String type, String... values) {
			this.type = type;
			this.values = new ArrayList<String>(Arrays.asList(values));
			for (int i = 0; i < values.length; i++) {
				mapIds.add(null);
			}
		}

		/** A valuemap property from map id and value pairs. */
		public static Prop map(String type, String... idValues) {
			Prop p = new Prop(type);
			for (int i = 0; i + 1 < idValues.length; i += 2) {
				p.mapIds.add(idValues[i]);
				p.values.add(idValues[i + 1]);
			}
			return p;
		}

		public List<String> values() {
			return values;
		}
	}

	/** An extrinsic operation of the switch: the result instances by class, from the request's properties. */
	public interface Operation {
		Map<String, List<Map<String, Prop>>> run(Map<String, Prop> target, Map<String, Map<String, Prop>> opClasses);
	}

	private static class Link {
		final String sourceClass, assocName, targetClass;
		final Map<String, Prop> source, target;

		Link(String sourceClass, Map<String, Prop> source, String assocName, String targetClass, Map<String, Prop> target) {
			this.sourceClass = sourceClass;
			this.source = source;
			this.assocName = assocName;
			this.targetClass = targetClass;
			this.target = target;
		}
	}

	private static class Job {
		final List<String> classes;
		final int paginate;

		Job(List<String> classes, int paginate) {
			this.classes = classes;
			this.paginate = paginate;
		}
	}

	private static final String ASYNC_CLASS = "Obroren_AsyncResponse";
	private final List<Link> links = Collections.synchronizedList(new ArrayList<Link>());
	private final Map<String, Operation> operations = new ConcurrentHashMap<String, Operation>();
	private final Map<String, Job> jobs = new ConcurrentHashMap<String, Job>();
	private final AtomicLong jobIds = new AtomicLong(1000);

	private final Map<String, List<Map<String, Prop>>> store = new ConcurrentHashMap<String, List<Map<String, Prop>>>();
	private final Map<String, List<String>> keys = new ConcurrentHashMap<String, List<String>>();

	/** Serves /cal.xml on the given switch web stand-in. */
	public CalStandIn(SwitchWebStandIn sw) {
		sw.handle("/cal.xml", this);
	}

	/** The properties that identify an instance of the class for SetInstance. */
	public void setKeys(String className, String... names) {
		keys.put(className, Arrays.asList(names));
	}

	/** Links the target instance to the source instance by the association. */
	public void associate(String sourceClass, Map<String, Prop> source, String assocName, String targetClass,
			Map<String, Prop> target) {
		links.add(new Link(sourceClass, source, assocName, targetClass, target));
	}

	/** The switch's extrinsic operation opname on the class. */
	public void operation(String className, String opname, Operation operation) {
		operations.put(className + "." + opname, operation);
	}

	public void put(String className, Map<String, Prop> instance) {
		instances(className).add(new LinkedHashMap<String, Prop>(instance));
	}

	public List<Map<String, Prop>> get(String className) {
		return instances(className);
	}

	public static String value(Map<String, Prop> instance, String name) {
		Prop p = instance.get(name);
		return p == null || p.values.isEmpty() ? null : p.values.get(0);
	}

	private synchronized List<Map<String, Prop>> instances(String className) {
		List<Map<String, Prop>> list = store.get(className);
		if (list == null) {
			list = Collections.synchronizedList(new ArrayList<Map<String, Prop>>());
			store.put(className, list);
		}
		return list;
	}

	@Override
	public String answer(Map<String, String> session, String method, String body) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
		Element request = doc.getDocumentElement();
		String opcode = request.getAttribute("opcode");
		Element target = firstChild(request, "Class");
		String className = target.getAttribute("name");
		Map<String, Prop> props = properties(target);
		String asyncId = request.getAttribute("asyncId");
		List<String> out;
		String pageAttrs = "";
		if (!asyncId.isEmpty()) {
			Job job = jobs.get(asyncId);
			if (job == null) {
				out = Collections.singletonList(errorXml(className, "No such asynchronous request " + asyncId, "2", "1"));
			} else if (job.paginate > 0) {
				int page = Math.max(1, number(request.getAttribute("pageId")));
				int from = Math.min((page - 1) * job.paginate, job.classes.size());
				int to = Math.min(from + job.paginate, job.classes.size());
				out = job.classes.subList(from, to);
				pageAttrs = " pageId=\"" + page + "\" NextpageId=\"" + (to < job.classes.size() ? page + 1 : -1) + "\"";
			} else {
				out = job.classes;
			}
		} else if (className.equals(ASYNC_CLASS) && opcode.equals("GetInstance")) {
			String id = value(props, "id");
			out = Collections.singletonList(jobs.containsKey(id) ? asyncXml(id)
					: errorXml(className, "No such asynchronous request " + id, "2", "1"));
		} else {
			out = run(opcode, request, className, props);
			if (out.isEmpty() && !opcode.startsWith("Enumerate")) {
				out = Collections.singletonList(errorXml(className, "No such instance of " + className, "2", "1"));
			}
			if ("async".equals(request.getAttribute("type"))) {
				String id = String.valueOf(jobIds.incrementAndGet());
				jobs.put(id, new Job(out, number(request.getAttribute("paginate"))));
				out = Collections.singletonList(asyncXml(id));
			}
		}
		StringBuilder sb = new StringBuilder();
		for (String cls : out) {
			sb.append(cls);
		}
		return "<?xml version=\"1.0\"?>\n<Response opcode=\"" + opcode + "\"" + pageAttrs + ">\n" + sb + "</Response>";
	}

	private List<String> run(String opcode, Element request, String className, Map<String, Prop> props) {
		List<String> out = new ArrayList<String>();
		Map<String, Prop> keyProps = keyed(className, props);
		if (opcode.equals("CreateInstance")) {
			put(className, props);
			out.add(instanceXml(className, props));
		} else if (opcode.equals("SetInstance")) {
			for (Map<String, Prop> instance : matching(className, keyProps)) {
				instance.putAll(props);
				out.add(instanceXml(className, instance));
			}
		} else if (opcode.equals("DeleteInstance")) {
			for (Iterator<Map<String, Prop>> it = instances(className).iterator(); it.hasNext();) {
				Map<String, Prop> instance = it.next();
				if (matches(instance, keyProps)) {
					it.remove();
					out.add(instanceXml(className, instance));
				}
			}
		} else if (opcode.equals("EnumerateAssociatedInstances")) {
			NodeList assocs = request.getElementsByTagName("Association");
			for (int i = 0; i < assocs.getLength(); i++) {
				String assocName = ((Element) assocs.item(i)).getAttribute("name");
				synchronized (links) {
					for (Link link : links) {
						if (link.sourceClass.equals(className) && link.assocName.equals(assocName)
								&& matches(link.source, keyProps)) {
							out.add(instanceXml(link.targetClass, link.target));
						}
					}
				}
			}
		} else if (opcode.equals("Extrinsic")) {
			Operation operation = operations.get(className + "." + request.getAttribute("opname"));
			if (operation == null) {
				out.add(errorXml(className, "Unsupported operation " + request.getAttribute("opname"), "2", "1"));
				return out;
			}
			Map<String, Map<String, Prop>> opClasses = new LinkedHashMap<String, Map<String, Prop>>();
			NodeList children = request.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i) instanceof Element && ((Element) children.item(i)).getTagName().equals("Class")
						&& children.item(i) != firstChild(request, "Class")) {
					Element cls = (Element) children.item(i);
					opClasses.put(cls.getAttribute("name"), properties(cls));
				}
			}
			for (Map.Entry<String, List<Map<String, Prop>>> result : operation.run(props, opClasses).entrySet()) {
				for (Map<String, Prop> instance : result.getValue()) {
					out.add(instanceXml(result.getKey(), instance));
				}
			}
		} else {
			boolean keysOnly = opcode.equals("EnumerateInstanceKeys") && keys.containsKey(className);
			for (Map<String, Prop> instance : matching(className, keyProps)) {
				out.add(instanceXml(className, keysOnly ? keyed(className, instance) : instance));
			}
		}
		return out;
	}

	/** The class's key properties among the given ones (all of them for a class without keys). */
	private Map<String, Prop> keyed(String className, Map<String, Prop> props) {
		if (!keys.containsKey(className)) {
			return props;
		}
		Map<String, Prop> keyProps = new LinkedHashMap<String, Prop>();
		for (String k : keys.get(className)) {
			if (props.containsKey(k)) {
				keyProps.put(k, props.get(k));
			}
		}
		return keyProps;
	}

	private static int number(String s) {
		return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
	}

	private static String asyncXml(String id) {
		Map<String, Prop> async = new LinkedHashMap<String, Prop>();
		async.put("id", new Prop("uint32", id));
		async.put("status", new Prop("string", "Done"));
		return instanceXml(ASYNC_CLASS, async);
	}

	private List<Map<String, Prop>> matching(String className, Map<String, Prop> props) {
		List<Map<String, Prop>> found = new ArrayList<Map<String, Prop>>();
		synchronized (instances(className)) {
			for (Map<String, Prop> instance : instances(className)) {
				if (matches(instance, props)) {
					found.add(instance);
				}
			}
		}
		return found;
	}

	private static boolean matches(Map<String, Prop> instance, Map<String, Prop> props) {
		for (Map.Entry<String, Prop> e : props.entrySet()) {
			Prop have = instance.get(e.getKey());
			if (have == null || !have.values.equals(e.getValue().values)) {
				return false;
			}
		}
		return true;
	}

	private static Element firstChild(Element parent, String name) {
		NodeList nodes = parent.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
	}

	private static Map<String, Prop> properties(Element cls) {
		Map<String, Prop> props = new LinkedHashMap<String, Prop>();
		NodeList nodes = cls.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && ((Element) nodes.item(i)).getTagName().equals("Property")) {
				Element p = (Element) nodes.item(i);
				Prop prop = new Prop(p.getAttribute("type"));
				NodeList values = p.getElementsByTagName("Value");
				for (int v = 0; v < values.getLength(); v++) {
					Element value = (Element) values.item(v);
					prop.values.add(value.getTextContent());
					prop.mapIds.add(value.hasAttribute("mapId") ? value.getAttribute("mapId") : null);
				}
				props.put(p.getAttribute("name"), prop);
			}
		}
		return props;
	}

	private static String instanceXml(String className, Map<String, Prop> instance) {
		StringBuilder sb = new StringBuilder("  <Class name=\"").append(esc(className)).append("\" hasError=\"0\">\n");
		for (Map.Entry<String, Prop> e : instance.entrySet()) {
			Prop p = e.getValue();
			sb.append("    <Property name=\"").append(esc(e.getKey())).append("\" type=\"").append(esc(p.type))
					.append("\" encoding=\"\" itemCount=\"").append(p.values.size()).append("\" typeLength=\"0\">");
			for (int v = 0; v < p.values.size(); v++) {
				String mapId = v < p.mapIds.size() ? p.mapIds.get(v) : null;
				sb.append(mapId == null ? "<Value>" : "<Value mapId=\"" + esc(mapId) + "\">").append(esc(p.values.get(v)))
						.append("</Value>");
			}
			sb.append("</Property>\n");
		}
		return sb.append("  </Class>\n").toString();
	}

	private static String errorXml(String className, String msg, String severity, String reasonCode) {
		Map<String, Prop> error = new LinkedHashMap<String, Prop>();
		error.put("msg", new Prop("string", msg));
		error.put("severity", new Prop("sint16", severity));
		error.put("reasonCode", new Prop("uint32", reasonCode));
		return instanceXml(className, error).replace("hasError=\"0\"", "hasError=\"1\"");
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
