/*
 * Stand-in for a switch's CAL endpoint /cal.xml (a switch is a device and is not rebuilt here), served by the
 * switch web stand-in (stubs.switchweb.SwitchWebStandIn) for callers with a live session. It reads the CAL/XML
 * requests the 028 connector writes (Request.format(): <Request opcode=..><Class name=..><Property name type
 * encoding><Value [mapId]>..) and answers in the form the connector's CALResponseHandler reads (<Response><Class
 * name hasError><Property ..><Value>..), from a store of objects it is given:
 *  - GetInstance / Enumerate*: the stored instances of the class whose properties match those the request names
 *    (none for GetInstance: an error class with msg / severity / reasonCode);
 *  - CreateInstance adds the instance; SetInstance changes the instances matching the class's key properties
 *    (setKeys); DeleteInstance removes the matching instances.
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

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.switchweb.SwitchWebStandIn;

public class CalStandIn implements SwitchWebStandIn.PageHandler {

	/** A property of a stored instance: type and values. */
	public static class Prop {
		final String type;
		final List<String> values;

		public Prop(String type, String... values) {
			this.type = type;
			this.values = new ArrayList<String>(Arrays.asList(values));
		}
	}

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
		StringBuilder out = new StringBuilder();
		if (opcode.equals("CreateInstance")) {
			put(className, props);
			out.append(instanceXml(className, props));
		} else if (opcode.equals("SetInstance")) {
			List<String> keyNames = keys.containsKey(className) ? keys.get(className) : new ArrayList<String>(props.keySet());
			Map<String, Prop> keyProps = new LinkedHashMap<String, Prop>();
			for (String k : keyNames) {
				if (props.containsKey(k)) {
					keyProps.put(k, props.get(k));
				}
			}
			for (Map<String, Prop> instance : matching(className, keyProps)) {
				instance.putAll(props);
				out.append(instanceXml(className, instance));
			}
		} else if (opcode.equals("DeleteInstance")) {
			for (Iterator<Map<String, Prop>> it = instances(className).iterator(); it.hasNext();) {
				Map<String, Prop> instance = it.next();
				if (matches(instance, props)) {
					it.remove();
					out.append(instanceXml(className, instance));
				}
			}
		} else {
			for (Map<String, Prop> instance : matching(className, props)) {
				out.append(instanceXml(className, instance));
			}
		}
		if (out.length() == 0 && !opcode.startsWith("Enumerate")) {
			out.append(errorXml(className, "No such instance of " + className, "2", "1"));
		}
		return "<?xml version=\"1.0\"?>\n<Response opcode=\"" + opcode + "\">\n" + out + "</Response>";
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
					prop.values.add(values.item(v).getTextContent());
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
			for (String v : p.values) {
				sb.append("<Value>").append(esc(v)).append("</Value>");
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
