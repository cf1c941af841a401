/*
 * Holds the fields of one request to a CAL service and renders them as an XML document through
 * format. The constructors each fill a different subset of fields: a single property map, or a
 * list of maps for several objects, association names with target classes, transaction or async
 * ids, pagination values and op-specific classes. The setters reject a null operation, class name,
 * property map or property list, and reject empty association lists. format reads the fields in a
 * fixed order: Request attributes, the Audit header, optional Authentication, one Class per
 * object, associations nested in the last Class, then op-specific Class elements. toString gives a
 * one-line summary.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.SessionContext;
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Instances of this class represent CAL object to be sent in the request.
 * 
 */
public class Request implements Serializable {
	private static final long serialVersionUID = 3618133438071584308L;
	/**
	 * Used only by getLocalHostIP, to record a failed local address lookup.
	 */
	private static final Logger log = LoggerFactory.getLogger(Request.class
			.getName());

	private String operation;
	private String calClassName;
	private String calResponseClassName;
	/**
	 * Single property map. When it is non-null and non-empty, format renders it for every object,
	 * even if propertiesList is also set.
	 */
	private Map<String, Property> properties;
	/**
	 * One property map per object. format reads entry i for object i, so the list needs at least
	 * objectCount entries whenever properties is null.
	 */
	private List<Map<String, Property>> propertiesList;
	/**
	 * Each map becomes a nested Class of the target class inside every Association element, in
	 * place of a targetClassName attribute.
	 */
	private List<Map<String, Property>> associationProperties;

	/**
	 * Parallel to targetClassNames: association i is paired with target class i. When the target
	 * list is shorter, the association gets an empty target name.
	 */
	private List<String> assocNames;
	private List<String> targetClassNames;
	private boolean async;
	/**
	 * Number of top-level Class elements format emits. It stays 1 unless a multi-object
	 * constructor or setObjectCount changes it.
	 */
	private int objectCount = 1;
	private String opName;
	private String type;
	/**
	 * Written as the asyncId attribute when non-zero. The enqueue constructor stores its
	 * transaction id here rather than in txnID.
	 */
	private long id;
	/**
	 * Both this and paginateCount reach the XML only when positive and the request is async.
	 */
	private int pageId;
	/**
	 * When non-zero, format adds type="txn" and a txnId attribute.
	 */
	private long txnID;
	private boolean asyncPartialResponse = false;

	/**
	 * Each entry renders as an extra top-level Class after the main object.
	 */
	private List<OpProperties> opSpecificProperties;
	/**
	 * Carried with the request; format does not read it.
	 */
	private boolean ignoreError;
	private boolean isMultipleResponse;
	private int paginateCount;

	/*** BEGIN: Header. ***/
	private String appName = "Fabric Manager";
	private String appUser = "FMServer";
	/**
	 * Evaluated once per instance during construction, so every request records the address of the
	 * host that built it.
	 */
	private String appHost = getLocalHostIP();

	/**
	 * Returns the textual local host address. If the lookup throws, the error is logged and the
	 * empty string is returned, so a failed lookup never stops construction.
	 */
	private String getLocalHostIP() {
		String ip = "";
		InetAddress address = null;
		try {
			address = InetAddress.getLocalHost();
			if (address != null) {
				ip = address.getHostAddress();
			}
		} catch (Exception e) {
			log.error("Exception in getting the local host IP", e);
		}
		return ip;
	}

	/*** END: Header. ***/

	/**
	 * Single Object request 
	 */
	public Request(String operation, String calClassName) {
		// A fresh mutable map, so addProperty can fill it after construction.
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(new HashMap<String, Property>());
	}
	
	/**
	 * Single Object request with properties
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties) {
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
	}

	/**
	 * Multiple Object request with single Property
	 */
	public Request(String operation, String calClassName,
			List<Map<String, Property>> propertiesList, String requestedOperation, boolean async) {
		// objectCount comes from the list size, so format emits one Class per map. For example,
		// three maps give objectCount="3" and three Class elements.
		int objectCount = propertiesList.size();
		setObjectCount(objectCount);
		setOperation(operation);
		setCalClassName(calClassName);
		setPropertiesList(propertiesList);
		setOpName(requestedOperation);
		setAsync(async);
		// setAsync already stores "async" as the type when async is true. That type value is what
		// format writes in the type attribute.
		if(async)
			this.setType("async");
	}

	/**
	 * Multiple Object request with multiple Property
	 */
	public Request(String operation, String calClassName,
			List<Map<String, Property>> propertiesList) {
		int objectCount = propertiesList.size();
		setObjectCount(objectCount);
		setOperation(operation);
		setCalClassName(calClassName);
		setPropertiesList(propertiesList);
	}

	/**
	 * Association Request with single Property and single association.
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties, String assocName,
			String targetClassName) {
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		// The single name is wrapped in a one-element list because setAssocNames and
		// setTargetClassNames accept only non-empty lists.
		List<String> assocNameList = new ArrayList<String>();
		assocNameList.add(assocName);
		setAssocNames(assocNameList);
		List<String> targetClassNameList = new ArrayList<String>();
		targetClassNameList.add(targetClassName);
		setTargetClassNames(targetClassNameList);
	}

	/**
	 * Multiple Object request with single Property and single association.
	 */
	public Request(String operation, String calClassName,
			List<Map<String, Property>> properties, String assocName,
			String targetClassName) {
		setOperation(operation);
		setCalClassName(calClassName);
		setPropertiesList(properties);
		List<String> assocNameList = new ArrayList<String>();
		assocNameList.add(assocName);
		setAssocNames(assocNameList);
		List<String> targetClassNameList = new ArrayList<String>();
		targetClassNameList.add(targetClassName);
		setTargetClassNames(targetClassNameList);
	}

	/**
	 * Association Request with single Property and multiple association.
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties, List<String> assocNames,
			List<String> targetClassNames) {
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		setAssocNames(assocNames);
		setTargetClassNames(targetClassNames);
	}

	/**
	 * Association Request with single Property and multiple associations.
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties, List<String> assocNames,
			List<String> targetClassNames, String requestedOperation, int pageId, int paginate, boolean async) {
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		setAssocNames(assocNames);
		setTargetClassNames(targetClassNames);
		// pageId and paginate appear in the XML only when async is true and the value is positive.
		setPageId(pageId);
		setPaginateCount(paginate);
		setOpName(requestedOperation);
		setAsync(async);
		if(async)
			setType("async");
		
	}

	/**
	 * Association Request with single Property and single association for transaction.
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties, String assocName,
			String targetClassName, long txnID) {
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		List<String> assocNameList = new ArrayList<String>();
		assocNameList.add(assocName);
		setAssocNames(assocNameList);
		List<String> targetClassNameList = new ArrayList<String>();
		targetClassNameList.add(targetClassName);
		setTargetClassNames(targetClassNameList);
		// A non-zero txnID makes format tag the request as a transaction.
		setTxnID(txnID);
	}

	/**
	 * Association Request with targetclass properties and single association for transaction.
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties, String assocName, List<Map<String, Property>> associationProperties,
			String targetClassName, long txnID) {
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		// With association properties set, each Association is rendered with nested Class elements
		// named after targetClassName.
		setAssociationProperties(associationProperties);
		List<String> assocNameList = new ArrayList<String>();
		assocNameList.add(assocName);
		setAssocNames(assocNameList);
		List<String> targetClassNameList = new ArrayList<String>();
		targetClassNameList.add(targetClassName);
		setTargetClassNames(targetClassNameList);
		setTxnID(txnID);
	}
	
	/**
	 * Association Request with targetclass properties and multiple associations for transaction.
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties, List<String> associatedNameList, List<Map<String, Property>> associationProperties,
			String targetClassName, long txnID) {
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		setAssociationProperties(associationProperties);
		// The caller's names are copied into a new list, so later changes to that list do not
		// alter this request. An empty caller list is still rejected by setAssocNames.
		List<String> assocNameList = new ArrayList<String>();
		assocNameList.addAll(associatedNameList);
		setAssocNames(assocNameList);
		List<String> targetClassNameList = new ArrayList<String>();
		targetClassNameList.add(targetClassName);
		setTargetClassNames(targetClassNameList);
		setTxnID(txnID);
	}
	
	/**
	 * Request for enqueue operation.
	 * @param operation
	 * @param calClassName
	 * @param txnID
	 */
	public Request(String operation, String calClassName, long txnID) {
		setOperation(operation);
		setCalClassName(calClassName);
		// The transaction id is stored as id, so format writes it as asyncId, not as txnId.
		setId(txnID);
		setProperties(new HashMap<String,Property>());
	}
	
	/**
	 * Request for dequeue operation.
	 * @param operation
	 * @param calClassName
	 * @param responseClassName
	 * @param properties
	 * @param asyncID
	 */
	public Request(String operation, String calClassName, 
			String responseClassName, Map<String,Property> properties, long asyncID) {
		// The response class name is only stored here; format does not write it. Passing async
		// true also sets the type to "async".
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		setId(asyncID);
		setAsync(true);
		setCalResponseClassName(responseClassName);
	}

	/**
	 * Single Object request with properties for transaction.
	 * @param operation
	 * @param calClassName
	 * @param properties
	 * @param txnID
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties, long txnID) {
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		setTxnID(txnID);
	}

	/**
	 * Single Object request with properties
	 */
	public Request(String operation, String calClassName,
			Map<String, Property> properties, String requestedOperation,
			List opSpecificProperties, boolean async) {
		// The list is raw. format casts each entry to OpProperties, so any other element type
		// fails at rendering time.
		setOperation(operation);
		setCalClassName(calClassName);
		setProperties(properties);
		setOpName(requestedOperation);
		setOpSpecificProperties(opSpecificProperties);
		setAsync(async);
		if(async)
			setType("async");
	}

	/**
	 * Multiple Object request with single Property
	 */
	public Request(String operation, String calClassName,
			List<Map<String, Property>> propertiesList,
			String requestedOperation, List opSpecificProperties, boolean async) {
		int objectCount = propertiesList.size();
		setObjectCount(objectCount);
		setOperation(operation);
		setCalClassName(calClassName);
		setPropertiesList(propertiesList);
		setOpName(requestedOperation);
		setOpSpecificProperties(opSpecificProperties);
		setAsync(async);
		if(async)
			this.setType("async");
	}
	
	/**
	 * Build a request which is pagination request
	 * @param calClassName
	 * @param requestedOperation
	 * @param properties
	 * @param responseClassName
	 * @param pageId
	 * @param asyncId
	 * @param async
	 */
	public Request(String calClassName, String requestedOperation,
			Map<String, Property> properties, String responseClassName,
			int pageId, long asyncId, boolean async) {
		
		// The requested operation serves as both opcode and opname. The type is forced to "async",
		// but format writes type only when async is true.
		setOperation(requestedOperation);
		setCalClassName(calClassName);
		setOpName(requestedOperation);
		setProperties(properties);
		setPageId(pageId);
		setId(asyncId);
		setAsync(async);
		this.setType("async");
		setCalResponseClassName(responseClassName);
	}

	/**
	 * Multiple Object request with multiple Property
	 */
	public Request(String operation, String calClassName,
			List<Map<String, Property>> propertiesList,long asyncId) {
		// The type is set to "async" while async stays false, so format emits asyncId but no type
		// attribute.
		setOperation(operation);
		setCalClassName(calClassName);
		setPropertiesList(propertiesList);
		setId(asyncId);
		this.setType("async");
	}


	public String getOperation() {
		return operation;
	}

	/**
	 * format writes opcode unconditionally, so a null operation is rejected here.
	 */
	public void setOperation(String operation) {
		if (operation == null) {
			throw new IllegalArgumentException("operation is null.");
		}
		this.operation = operation;
	}

	public String getCalClassName() {
		return calClassName;
	}

	public void setCalClassName(String calClassName) {
		if (calClassName == null) {
			throw new IllegalArgumentException("calClassName is null.");
		}
		this.calClassName = calClassName;
	}

	public String getCalResponseClassName() {
		return calResponseClassName;
	}

	public void setCalResponseClassName(String calResponseClassName) {
		this.calResponseClassName = calResponseClassName;
	}

	public Map<String, Property> getProperties() {
		return properties;
	}

	/**
	 * Constructors that take a property list never call this method, which leaves properties null.
	 * format relies on that null to switch to propertiesList.
	 */
	public void setProperties(Map<String, Property> properties) {
		if (properties == null) {
			throw new IllegalArgumentException("properties is null.");
		}
		this.properties = properties;
	}

	/**
	 * Empties the map in place but keeps it non-null. format then still takes the single-map
	 * branch and writes propertyCount="0".
	 */
	public void clearProperties() {
		if (properties != null)
			properties.clear();
	}

	/**
	 * Entries are keyed by name, so adding a second property with the same name replaces the
	 * first. This needs the single map to exist; on a list-built request, properties is null and
	 * put would throw.
	 */
	public void addProperty(Property property) {
		if (property == null || property.getName() == null) {
			throw new IllegalArgumentException("Invalid property.");
		}
		properties.put(property.getName(), property);
	}

	public Property getProperty(String name) {
		return properties.get(name);
	}

	public List<Map<String, Property>> getPropertiesList() {
		return propertiesList;
	}

	public void setPropertiesList(List<Map<String, Property>> propertiesList) {
		if (propertiesList == null) {
			throw new IllegalArgumentException("propertiesList is null.");
		}
		this.propertiesList = propertiesList;
	}

	public List<String> getAssocNames() {
		return assocNames;
	}

	public void setAssocNames(List<String> assocNames) {
		// Emptiness is rejected too, so associationRequest can rely on a non-empty list once this
		// setter has run.
		if (assocNames == null || assocNames.size() == 0) {
			throw new IllegalArgumentException(
					"assocNames is null, or empty.");
		}
		this.assocNames = assocNames;
	}

	public List<String> getTargetClassNames() {
		return targetClassNames;
	}

	public void setTargetClassNames(List<String> targetClassNames) {
		if (targetClassNames == null || targetClassNames.size() == 0) {
			throw new IllegalArgumentException(
					"targetClassName is null.");
		}
		this.targetClassNames = targetClassNames;
	}

	/**
	 * True only when both association lists are present and non-empty. format and toString emit
	 * association output only on this condition.
	 */
	public boolean associationRequest() {
		return (assocNames != null && assocNames.size() > 0 && targetClassNames != null && targetClassNames.size() > 0);
	}

	/**
	 * Replaces the five XML special characters with entities. String.valueOf turns null into the
	 * text "null". For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&apos;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Renders the request without an Authentication element.
	 */
	public String format() {
		return format(null);
	}

	/**
	 * Builds the XML by appending text directly. Each attribute ends with a trailing space, so the
	 * next one can be appended without a separator. The exceptions are objectCount and the later
	 * txn and partial-response blocks, which add their own leading space.
	 */
	public String format(SessionContext context) {
		StringBuilder sb = new StringBuilder();

		sb.append("<?xml version=\"1.0\"?>").append('\n');
		sb.append("<Request "); // start of an opening Request tag.
		sb.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(' ');
		sb.append("xsi:noNamespaceSchemaLocation=\"calobject.xsd\"").append(' ');
		sb.append("opcode").append('=');
		sb.append('"').append(escapeXml(operation));
		sb.append('"').append(' ');

		// The type attribute carries whatever type holds. After setAsync(true), that value is
		// "async".
		if(isAsync()) {
			sb.append("type").append('=');
			sb.append('"').append(escapeXml(type));
			sb.append('"').append(' ');
		}
		
		// A null or whitespace-only opName leaves out the opname attribute.
		if (opName != null && opName.trim().length() > 0) {
			sb.append("opname").append('=');
			sb.append('"').append(escapeXml(opName));
			sb.append('"').append(' ');
		}

		// An id of 0 means no async id, so the attribute is left out.
		if (id != 0) {
			sb.append("asyncId").append('=');
			sb.append('"').append(id);
			sb.append('"').append(' ');
			
		}
		if(getPaginateCount() > 0 && isAsync()) {
			sb.append("paginate").append('=');
			sb.append('"').append(getPaginateCount())
					.append('"').append(' ');
			
		}		
		if(getPageId() > 0 && isAsync()) {
			sb.append("pageId").append('=');
			sb.append('"').append(getPageId()).append('"').append(' ');
			
		}
		// objectCount is always written and has no trailing space. The optional blocks that follow
		// begin with a space instead.
		sb.append("objectCount").append('=');		
		sb.append('"').append(getObjectCount()).append('"');
		
		if (getTxnID() != 0) {
			sb.append(' ').append("type").append('=');
			sb.append('"').append("txn");
			sb.append('"').append(' ');
			sb.append("txnId").append('=');
			sb.append('"').append(getTxnID());
			sb.append('"').append(' ');
		}
		
		// When the flag is set, the request asks for partial async responses with
		// asyncPartialResp="1".
		if(getAsyncPartialResponse()) {
			sb.append(' ').append("asyncPartialResp").append('=');
			sb.append('"').append(1).append('"')
					.append(' ');
		}
		sb.append('>').append('\n');

		/*** BEGIN: Header. ***/
		sb.append("  ");
		// The Audit values come from the per-instance header fields.
		sb.append("<Audit "); // start of an opening Audit tag.
		sb.append("appName").append('=');
		sb.append('"').append(appName).append('"');
		sb.append(' ');
		sb.append("appUser").append('=');
		sb.append('"').append(appUser).append('"');
		sb.append(' ');
		sb.append("appHost").append('=');
		sb.append('"').append(appHost).append('"');
		sb.append(' ');
		sb.append("/>").append('\n');
		/*** END: Header. ***/

		/*** BEGIN: Authentication Header. ***/
		if (context != null) {
			sb.append("  ");
			sb.append("<Authentication"); // start of an opening Authentication tag.
			sb.append(' ');
			sb.append("AuthId").append('=');
			sb.append('"').append(escapeXml(context.getAuthId())).append(
					'"');
			sb.append(' ');
			sb.append("AuthType").append('=');
			sb.append('"').append(escapeXml(context.getAuthRole())).append(
					'"');
			sb.append('>');
			sb.append("</Authentication>").append('\n');
		}
		/*** END: Authentication Header. ***/

		for (int i = 0; i < objectCount; i++) {
			sb.append("  ");
			sb.append("<Class ");
			sb.append("name").append('=');
			sb.append('"').append(escapeXml(calClassName)).append('"');
			sb.append(' ').append("majorVersion=\"1\"");
			sb.append(' ').append("minorVersion=\"1\"");
			sb.append(' ').append("propertyCount").append('=');
			// The count comes from the single map when one exists, otherwise from the i-th map of
			// the list.
			if (properties != null) {
				sb.append('"').append(properties.size()).append('"');
			} else if(propertiesList != null) {
				sb.append('"').append(propertiesList.get(i).size()).append('"');			}			
			sb.append('>').append('\n');
			
			Iterator<Property> propIter = null;
			// An empty single map falls through to the list, so that list entry's properties are
			// rendered. The propertyCount above still reports 0 in that case.
			if (properties != null && !properties.isEmpty()) {
				propIter = properties.values().iterator();
			}
			else if (propertiesList != null && !propertiesList.isEmpty()) {
				propIter = propertiesList.get(i).values().iterator();
			}

			// A null iterator means no source had properties, so the Class is written without
			// Property children.
			while (propIter != null && propIter.hasNext()) {
				Property prop = propIter.next();
				sb.append("  ").append("  ");
				sb.append("<Property "); // start of an opening Property tag.
				sb.append("name").append('=');
				sb.append('"');
				sb.append(escapeXml(prop.getName())).append('"');
				sb.append(' ');
				sb.append("type").append('=');
				sb.append('"');
				sb.append(escapeXml(prop.getType())).append('"');
				sb.append(' ');
				sb.append("encoding");
				sb.append('=').append('"');
				sb.append(escapeXml(prop.getEncoding())).append('"');
				
				// For valuemap and valuemap_array types, itemCount and the Value elements come
				// from getNameValues, each tagged with a mapId. For example, two name-value pairs
				// give itemCount="2" and two mapId-tagged Values. All other types take plain
				// Values from getValues.
				if (prop.getType().trim().equals("valuemap")
						|| prop.getType().trim().equals("valuemap_array")) {
					sb.append(' ');					
					sb.append("itemCount");
					sb.append('=').append('"');
					sb.append(prop.getNameValues().size()).append('"');
					
					sb.append(' ');					
					sb.append("typeLength");
					sb.append('=').append('"');
					sb.append(prop.getTypeLength()).append('"');
					
					sb.append('>').append('\n');
					Iterator<NameValue> valuesIter = prop.getNameValues()
							.iterator();
					while (valuesIter.hasNext()) {
						sb.append("  ").append("  ").append("  ");
						NameValue nv = valuesIter.next();
						sb.append("<Value ").append("mapId");
						sb.append('=').append(
								'"').append(escapeXml(nv.getName()))
								.append('"');
						sb.append('>');
						sb.append(escapeXml(nv.getValue()));
						sb.append("</Value>").append('\n');
					}
				} else {
					sb.append(' ');
					sb.append("itemCount");
					sb.append('=').append('"');
					sb.append(prop.getValues().size()).append('"');
					
					sb.append(' ');					
					sb.append("typeLength");
					sb.append('=').append('"');
					sb.append(prop.getTypeLength()).append('"');
					
					sb.append('>').append('\n');
				
					Iterator<String> valuesIter = prop.getValues().iterator();
					while (valuesIter.hasNext()) {
						sb.append("  ").append("  ").append("  ");
						sb.append("<Value>");
						sb.append(escapeXml(valuesIter.next()));
						sb.append("</Value>").append('\n');
					}
				}
				sb.append("  ").append("  ");
				sb.append("</Property>");
				sb.append('\n');
			}

			// Not a multiple object request or last object of multiple object request 
			if (objectCount == 1 || (i == objectCount - 1)) {
				continue;
			}
			sb.append("  ");
			sb.append("</Class>").append('\n');
		}
		
		// Associations are written inside the still-open last Class, one element per association
		// name.
		if (associationRequest() && assocNames != null) {
			int assocNameSize = assocNames.size();
			
			for (int i = 0; i < assocNameSize; ++i) {
				sb.append("  ").append("  ");
				sb.append("<Association "); // start of an opening Association tag.
				sb.append("name").append('=');

				int targetClassNameSize = 0;
				if (targetClassNames != null) {
					targetClassNameSize = targetClassNames.size();
				}

				String assocName = assocNames.get(i);

				sb.append('"').append(escapeXml(assocName)).append(
						'"');
				sb.append(' ');
				String targetClassName = "";
								
				// A missing target class leaves targetClassName as "", which selects the
				// objectCount="0" form below.
				if (i < targetClassNameSize) {
					targetClassName = targetClassNames.get(i);
				}
				
				// objectCount is the number of association property maps. The same list of maps is
				// rendered under every association name, each map as a Class of the target class.
				if (associationProperties != null && associationProperties.size() != 0) {						
					sb.append("objectCount").append('=');						
					sb.append('"').append(associationProperties.size()).append('"');
					sb.append(' ');
					sb.append('>');
					sb.append('\n');
					for (Map<String, Property> assProps : associationProperties) {
						sb.append("  ").append("  ").append("  ");
						sb.append("<Class ");
						sb.append("name").append('=');
						sb.append('"').append(escapeXml(targetClassName)).append('"');
						sb.append(' ').append("majorVersion=\"1\"");
						sb.append(' ').append("minorVersion=\"1\"");
						sb.append(' ').append("propertyCount");
						sb.append('=');
						sb.append('"').append(assProps.size()).append('"');
						sb.append('>').append('\n');
						
						if (!assProps.isEmpty()) {
							Iterator<Property> propIterCls = assProps.values().iterator();						
							while (propIterCls.hasNext()) {
								Property prop = propIterCls.next();								
								sb.append("  ").append(
										"  ").append(
										"  ").append("  ");
								sb.append("<Property "); // start of an opening Property tag.
								sb.append("name").append('=');
								sb.append('"');
								sb.append(escapeXml(prop.getName())).append('"');
								sb.append(' ');
								sb.append("type").append('=');
								sb.append('"');
								sb.append(escapeXml(prop.getType())).append('"');
								sb.append(' ');
								sb.append("encoding");
								sb.append('=').append('"');
								sb.append(escapeXml(prop.getEncoding()))
										.append('"');
								
								// The same rule applies as for the main object: valuemap types
								// render mapId-tagged Values, other types render plain Values.
								if (prop.getType().trim().equals("valuemap") || 
										prop.getType().trim().equals("valuemap_array")) {
									sb.append(' ');					
									sb.append("itemCount");
									sb.append('=').append('"');
									sb.append(prop.getNameValues().size()).append('"');
									
									sb.append(' ');					
									sb.append("typeLength");
									sb.append('=').append('"');
									sb.append(prop.getTypeLength()).append('"');
									
									sb.append('>').append('\n');
									Iterator<NameValue> valuesIter = prop.getNameValues().iterator();
									while (valuesIter.hasNext()) {
										sb.append("  ").append("  ").append("  ").append("  ").append("  ");
										NameValue nv = valuesIter.next();
										sb.append("<Value ").append("mapId");
										sb.append('=').append('"').append(escapeXml(nv.getName())).append('"');
										sb.append('>');
										sb.append(escapeXml(nv.getValue()));
										sb.append("</Value>").append('\n');
									}
								} else {
									sb.append(' ');
									sb.append("itemCount");
									sb.append('=').append('"');
									sb.append(prop.getValues().size()).append('"');
									
									sb.append(' ');					
									sb.append("typeLength");
									sb.append('=').append('"');
									sb.append(prop.getTypeLength()).append('"');
									
									sb.append('>').append('\n');
								
									Iterator<String> valuesIter = prop.getValues().iterator();
									while (valuesIter.hasNext()) {
										sb.append("  ").append("  ").append("  ").append("  ").append("  ");
										sb.append("<Value>");
										sb.append(escapeXml(valuesIter.next()));
										sb.append("</Value>").append('\n');
									}
								}
								
								sb.append("  ").append(
										"  ").append(
										"  ").append("  ");
								sb.append("</Property>");
								sb.append('\n');
							}
						}
						sb.append("  ").append("  ").append("  ");
						sb.append("</Class>").append('\n');
					}
					sb.append("  ").append("  ");
					sb.append("</Association>");
				} else {					
					// Without association properties, the Association element is empty. It carries
					// objectCount="0" when there is no target class, otherwise a targetClassName
					// attribute.
					if ((targetClassName.length() == 0)) {
						sb.append("objectCount").append('=');						
						sb.append('"').append(0).append('"');
						sb.append(' ');
					} 	
					
					if ((targetClassName.length() != 0)) {
						sb.append("targetClassName").append('=');
						sb.append('"').append(escapeXml(targetClassName))
								.append('"');
					}					

					sb.append('>').append("</Association>");
				}
				sb.append('\n');
			}
		}
		// Closes the Class left open by the object loop.
		sb.append("  ");
		sb.append("</Class>").append('\n');
		
		// Each op-specific entry becomes a sibling Class after the main one. Its Values always
		// come from getValues, and it has no itemCount or typeLength attributes, even for valuemap
		// types.
		if (opSpecificProperties != null && opSpecificProperties.size() > 0) {

			for (int i = 0; i < opSpecificProperties.size(); ++i) {
				OpProperties op = opSpecificProperties.get(i);
				Map opProperties = op.getProperties();
				sb.append("  ");
				sb.append("<Class ");
				sb.append("name").append('=');
				sb.append('"').append(escapeXml(op.getOpSpecificClassName())).append('"');
				sb.append(' ').append("majorVersion=\"1\"");
				sb.append(' ').append("minorVersion=\"1\"");
				sb.append(' ').append("propertyCount").append('=');
				sb.append('"').append(opProperties.size()).append('"');				
				sb.append('>').append('\n');

				if (!opProperties.isEmpty()) {
					Iterator it = opProperties.values().iterator();
					while (it.hasNext()) {
						Property prop = (Property) it.next();
						sb.append("  ").append("  ");
						sb.append("<Property ");// start of an opening Property tag.
						sb.append("name").append('=');
						sb.append('"');
						sb.append(escapeXml(prop.getName())).append('"');
						sb.append(' ');
						sb.append("type").append('=');
						sb.append('"');
						sb.append(escapeXml(prop.getType())).append('"');
						sb.append(' ');
						sb.append("encoding");
						sb.append('=').append('"');
						sb.append(escapeXml(prop.getEncoding())).append('"');
											
						sb.append('>').append('\n');
						Iterator<String> valuesIter = prop.getValues().iterator();
						while (valuesIter.hasNext()) {
							sb.append("  ").append("  ").append("  ");
							sb.append("<Value>");
							sb.append(escapeXml(valuesIter.next()));
							sb.append("</Value>").append('\n');
						}

						sb.append("  ").append("  ");
						sb.append("</Property>");
						sb.append('\n');
					}
				}
				sb.append("  ");
				sb.append("</Class>").append('\n');
			}
		}
		sb.append("</Request>");
		return sb.toString();
	}

	/**
	 * Gives a one-line summary: operation, class name, the property map's own string form, and
	 * each association name with its target when one exists at the same index.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(Request.class.getName()).append(": ");
		sb.append("calOperation='").append(operation).append("'").append(
				", ");
		sb.append("calClassName='").append(calClassName).append("'").append(
				", ");
		sb.append("properties='").append(properties).append("'");

		if (associationRequest() && assocNames != null) {

			int assocNameSize = assocNames.size();
			int targetClassNameSize = 0;

			if (targetClassNames != null) {
				targetClassNameSize = targetClassNames.size();
			}

			for (int i = 0; i < assocNameSize; ++i) {
				String assocName = assocNames.get(i);
				sb.append(", ").append("assocName='").append(
						assocName).append("', ");
				if (i < targetClassNameSize) {
					String targetClassName = targetClassNames.get(i);
					sb.append("targetClassName='").append(targetClassName)
							.append("'");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public int getObjectCount() {
		return objectCount;
	}

	/**
	 * Drives the Class loop in format. When properties is null, this value must not exceed the
	 * size of propertiesList, or get(i) throws IndexOutOfBoundsException.
	 */
	public void setObjectCount(int objectCount) {
		this.objectCount = objectCount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public List<OpProperties> getOpSpecificProperties() {
		return opSpecificProperties;
	}

	public void setOpSpecificProperties(List<OpProperties> opSpecificProperties) {
		this.opSpecificProperties = opSpecificProperties;
	}

	public boolean isAsync() {
		return async;
	}

	/**
	 * Setting true also sets the type to "async". Setting false leaves any existing type
	 * unchanged.
	 */
	public void setAsync(boolean async) {
		this.async = async;
		if (async)
			this.setType("async");
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public long getTxnID() {
		return txnID;
	}

	public void setAsyncPartialResponse(boolean value) {
		this.asyncPartialResponse = value;
	}

	public boolean getAsyncPartialResponse() {
		return this.asyncPartialResponse;
	}

	public void setTxnID(long txndId) {
		this.txnID = txndId;
	}

	public List<Map<String, Property>> getAssociationProperties() {
		return associationProperties;
	}

	public void setAssociationProperties(
			List<Map<String, Property>> associationProperties) {
		this.associationProperties = associationProperties;
	}

	public boolean isIgnoreError() {
		return ignoreError;
	}

	public void setIgnoreError(boolean ignoreError) {
		this.ignoreError = ignoreError;
	}

	/**
	 * Only this flag is read and written under the instance lock; the other accessors are
	 * unsynchronized.
	 */
	public synchronized boolean isMultipleResponse() {
		return isMultipleResponse;
	}

	public synchronized void setMultipleResponse(boolean isMultipleResponse) {
		this.isMultipleResponse = isMultipleResponse;
	}

	public int getPageId() {
		return pageId;
	}

	/**
	 * format emits pageId only when it is positive and the request is async.
	 */
	public void setPageId(int pageId) {
		this.pageId = pageId;
	}

	public int getPaginateCount() {
		return paginateCount;
	}

	/**
	 * format emits paginate only when the count is positive and the request is async.
	 */
	public void setPaginateCount(int paginateCount) {
		this.paginateCount = paginateCount;
	}
	
}
