package com.obroren.dcm.collection.jms;

import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Maps message ids to sets of collector class names. Subclasses supply start and stop for the
 * transport.
 */
public abstract class AbstractJMSInterpreter implements JMSInterpreter {

	private static Logger log = LoggerFactory
			.getLogger(AbstractJMSInterpreter.class.getName());

	/**
	 * Hashtable, so null keys and values throw. The add, remove and put calls are synchronized one
	 * by one, but compound updates are not atomic.
	 */
	protected Map<String, Set<String>> messageCollectorMap;
	protected String topicName = null;
	protected String filter = null;

	private static String EVENT_NODE_TAG = "Event";
	private static String FMCOLLECTOR_NODE_TAG = "FMCollector";
	private static String ID_ATTRIB = "id";
	private static String IDS_ATTRIB = "ids";
	private static String ID_DELIM = ",";
	private static String CLASS_NAME_ATTRIB = "className";

    public AbstractJMSInterpreter() {
        this(null, null);
    }

	public AbstractJMSInterpreter(String topic, String filter) {
		this(topic, filter, null);
	}

	/**
	 * 
	 * @param topic
	 * @param filter
	 * @param fileName
	 *            of the event-collectors file. It will be used only for the
	 *            initial population of the map and later the map will be updated
	 *            via the interface methods. The file is loaded as a class path
	 *            resource. Can be null.
	 */
	public AbstractJMSInterpreter(String topic, String filter, String fileName) {
		this.topicName = topic;
		this.filter = filter;
		// The map must exist before loadMapFile fills it.
		messageCollectorMap = new Hashtable<String, Set<String>>();
		loadMapFile(fileName);
	}

	/**
	 * Loads the Map with the messageId-collectors mapping.
	 * 
	 * @param fileName
	 */
	private void loadMapFile(String fileName) {
		// A null or blank file name leaves the map empty.
		if (fileName != null && fileName.trim().length() > 0) {
			SAXBuilder saxBldr = new SAXBuilder();
			try {
				// The name is resolved as a class path resource relative to this class's package
				// unless it starts with a slash.
				InputStream is = getClass().getResourceAsStream(fileName); 
				Document doc = saxBldr.build(is);
				Element root = doc.getRootElement();
				List<Element> eventNodes = root.getChildren(EVENT_NODE_TAG);
				for (Element anEvent : eventNodes) {
					List<Element> collectorNodes = anEvent
							.getChildren(FMCOLLECTOR_NODE_TAG);
					int collectorCount = collectorNodes.size();
					// Events with no FMCollector children are skipped and add no mapping.
					if (collectorCount > 0) {
						Set<String> collClassNames = new HashSet<String>(
								collectorCount);
						for (Element aCollector : collectorNodes) {
							String className = aCollector
									.getAttributeValue(CLASS_NAME_ATTRIB);
							// Each collector needs a className attribute, or trim throws
							// NullPointerException.
							collClassNames.add(className.trim());
						}
						// Can have either ID or IDs.
						String eventId = anEvent.getAttributeValue(ID_ATTRIB);
						// An event may carry id, ids, or both. Every id it names gets its own
						// copy of the collector set.
						if (eventId != null && !eventId.trim().isEmpty()) {
							messageCollectorMap.put(eventId.trim(),
									new HashSet<String>(collClassNames));
						}
						String eventIdList = anEvent
								.getAttributeValue(IDS_ATTRIB);
						if (eventIdList != null && !eventIdList.trim().isEmpty()) {
							// For example, ids "A, B" gives the keys "A" and "B", each mapping to
							// its own copy of the set.
							String[] eventIds = eventIdList.split(ID_DELIM);
							if (eventIds != null) {
								for (int i = 0; i < eventIds.length; ++i) {
									messageCollectorMap.put(
											eventIds[i].trim(), new HashSet<String>(collClassNames));
								}
							}
						}
					}
				}
			} catch (JDOMException e) {
				// A parse or read error is logged only. Mappings put before the error stay in the
				// map.
				log.error(
						"Error while initial loading of Map of events to collections to be triggered. "
								+ e.getMessage(), e);
			} catch (IOException e) {
				log.error(
						"Error while initial loading of Map of events to collections to be triggered. "
								+ e.getMessage(), e);
			}
			// The dump runs even after a load error, showing what loaded.
			dumpEventCollectorMap();
		}
	}

	public void dumpEventCollectorMap() {
		log.debug("Event-Collector Map");
		Set<String> keySet = messageCollectorMap.keySet();
		for (String key : keySet) {
			log.debug("Event msg id:" + key + ". Applicable collectors:"
					+ messageCollectorMap.get(key));
		}
	}

	@Override
	public void addMessageIdCollectorsMapping(String messageId,
			Collection<String> collectors) {
		// Null ids and null or empty collections are ignored.
		if ((messageId != null) && (collectors != null)
				&& (collectors.size() > 0)) {
			Set<String> collectorList = messageCollectorMap.get(messageId);
			if (collectorList == null) {
				collectorList = new HashSet<String>();
				messageCollectorMap.put(messageId, collectorList);
			}
			// New names merge into any existing set, and duplicates collapse.
			collectorList.addAll(collectors);
		}
	}

	@Override
	public void removeMessageId(String messageId) {
		messageCollectorMap.remove(messageId);
	}

	@Override
	public void removeMessageIdCollectorsMapping(String messageId,
			Collection<String> collectors) {
		Set<String> collectorList = messageCollectorMap.get(messageId);
		if (collectorList != null) {
			// Collectors must be non-null when the id is mapped.
			for (String collectorClassName : collectors) {
				if (collectorList.contains(collectorClassName)) {
					collectorList.remove(collectorClassName);
				}
			}
			// An emptied set drops its id, so the map never keeps empty entries.
			if (collectorList.size() == 0) {
				messageCollectorMap.remove(messageId);
			}
		}
	}

	@Override
	public String getTopicName() {
		return topicName;
	}

	@Override
	public Map<String, Set<String>> getMessageIdCollectorsMap() {
		// The live map is returned, so changes made by callers affect the interpreter.
		return messageCollectorMap;
	}

	@Override
	public abstract void start() throws DCMMessageException;

	@Override
	public abstract void stop() throws DCMMessageException ;


}
