/*
 * Loads named job configurations from an XML classpath resource into a static map keyed by module
 * name. initialize resets the map and calls load, which opens the XML and the XSD, parses the
 * document with schema validation and hands it to unmarshallConfig. That method builds one
 * JobConfiguration per jobconfiguration element, filling each field from a child tag or from the
 * public DEFAULT_* values. Errors are logged, not thrown, so getJobConfigurationMap returns null
 * before initialize is called, and an empty or partly filled map after a failed load.
 */
package com.obroren.dcm.framework.jobexecutor.util;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class JobExecutorConfigManager {

    private static final Logger log = LoggerFactory.getLogger(JobExecutorConfigManager.class.getName());

    /**
     * The path and name of the parameters configuration XML.
     */
    private static final String JOB_PARAMS_XML = "/JobParams.xml";
    private static final String JOB_PARAMS_XSD = "/JobParams.xsd";

    /**
     * Replaced on each initialize call and filled only by unmarshallConfig; callers get this live
     * map.
     */
    private static Map<String, JobConfiguration> jobConfigurationMap = null;

    /**
     * Configuration XML elements.
     */
    private static final String JOBCONFIGURATION_TAG = "jobconfiguration";
    private static final String NAME_TAG = "name";
    private static final String COS_TAG = "cos";
    private static final String THREADPOOL_TAG = "threadpool";
    private static final String LOCKINGPOLICY_TAG = "lockingpolicy";
    private static final String ORDER_TAG = "order";
    private static final String DEDUP_TAG = "dedup";
    private static final String BATCHSIZE_TAG = "batchsize";
    private static final String TIMEOUT_TAG = "timeout";

    /**
     * These are public and non-final, and JobConfiguration's field initializers read them each
     * time an instance is created, so changing them affects configurations built later.
     */
    public static String DEFAULT_MODULE_NAME = "DEFAULT";
    public static String DEFAULT_CLASS_OF_SERVICE = "REGULAR";
    public static String DEFAULT_THREAD_POOL = "defaultThreadPool";
    public static boolean DEFAULT_LOCKING_POLICY = true;
    public static int DEFAULT_ORDER = Integer.MAX_VALUE;
    public static boolean DEFAULT_DEDUP = true;
    public static int DEFAULT_BATCH_SIZE = 10;
    public static long DEFAULT_TIMEOUT = 0;

    /**
     * Initialize the configuration from the XML file.
     * @param xmlFileName
     */
    public static void initialize(String xmlFileName) {
    	// Because the map is created before loading, a load that fails leaves an empty map rather
    	// than null or the earlier contents.
    	jobConfigurationMap = new HashMap<String, JobConfiguration>();
        log.debug("XML file {0} specified", xmlFileName);
        load(xmlFileName);
    }

   /**
     * Load configuration from the XML file.
     * @param xmlFileName
     */
    private static void load(String xmlFileName) {
        log.debug("XML file {0} specified", xmlFileName);
        InputStream xmlFileStream = null;
        InputStream schemaFileStream = null;
        boolean performValidation = true;
        try 
        {      
            // Both a null and an empty name fall through to the default resource.
            if ((xmlFileName != null) && (!xmlFileName.isEmpty())) {
                // Read file, validate schema, and then unmarshall the packet
                // The XML file is looked up as a classpath resource
            	xmlFileStream = JobExecutorConfigManager.class.getResourceAsStream(xmlFileName);
            }
            else {
            	// If the resource is not on the classpath, the stream is null and the later parse
            	// fails into the generic catch below.
            	xmlFileStream = JobExecutorConfigManager.class.getResourceAsStream(JOB_PARAMS_XML);
                log.debug("Empty xmlFile name specified, hence using default {0}", JOB_PARAMS_XML);
            }
           
            schemaFileStream = JobExecutorConfigManager.class.getResourceAsStream(JOB_PARAMS_XSD);

            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Together with the two feature flags above, this stops entity references from being
            // expanded into the parsed document.
            docFactory.setExpandEntityReferences(false);
            if (performValidation) {
                log.debug("Schema validation will be performed");
                SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
                Source schemaSource = new StreamSource(schemaFileStream);
                // Compiling the XSD can throw SAXException, which is caught by the first handler
                // below, the same as a validation error in the document.
                Schema schema = schemaFactory.newSchema(schemaSource);
                docFactory.setSchema(schema);
                docFactory.setValidating(false);    //No DTD validation
                docFactory.setNamespaceAware(true); //Namespace aware parsing
            }
            DocumentBuilder builder = docFactory.newDocumentBuilder();
            // With a schema set, a document that does not match the XSD is rejected here with
            // SAXException before any configuration is read.
            Document doc = builder.parse(xmlFileStream);
            
            log.debug("Config file {0} read and validated", ((xmlFileName == null ) ? JOB_PARAMS_XML : xmlFileName));
                // Parse the validated XML configuration and create configuration hash map
            unmarshallConfig(doc);
            log.info("Successfully loaded the jobexecutor configuration");
        }
        catch (SAXException e) {
            // SAXException has to be caught before Exception, because Exception would also match
            // it.
            log.warn("Error while validating config file: {0}, cannot read configuration!", e, e.getLocalizedMessage());
        }
        catch (Exception e) {
            // This also catches number format errors raised while unmarshalling, so any
            // configurations put into the map before the bad element stay in it.
            log.warn("Error while parsing config file, cannot read configuration!", e);
        } finally {
        	// The streams are closed whether or not parsing succeeded; a failure to close is only
        	// logged.
        	if (xmlFileStream != null) {
        		try {
					xmlFileStream.close();
				} catch (IOException e) {
            		log.info("Exception while closing the input stream for XML file: {0}", e.getMessage());
				}
        	}
        	if (schemaFileStream != null) {
        		try {
        			schemaFileStream.close();
				} catch (IOException e) {
            		log.info("Exception while closing the input stream for XML schema file: {0}", e.getMessage());
				}
        	}
        }
    }

/**
 * Parse the validated XML configuration into a DOM document, and create a hash map of the available configurations.
 * @param doc
 */
    private static void unmarshallConfig(Document doc) {
        log.debug("Unmarshalling the executor tags");                                  
        
        // Searches the whole document, so jobconfiguration elements at any depth are included, in
        // document order.
        NodeList jobConfigs = doc.getElementsByTagName(JOBCONFIGURATION_TAG);
        for (int indx = 0; indx < jobConfigs.getLength(); indx++) {
        	Node node = jobConfigs.item(indx);
        	if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element jobConfigurationElement = (Element) node;
            	// A null default means a missing name tag yields null, which sends this element to
            	// the warning branch below.
            	String name = getTagValueString(NAME_TAG, jobConfigurationElement, null);
                if ((null != name) && (!name.isEmpty())) {
                	// The first definition of a name wins; later ones are skipped entirely, not
                	// merged.
                	if (jobConfigurationMap.containsKey(name)) {
                		log.warn("Duplicate module name {0}, retaining the first config and ignoring the later ones", name);
                	}
                	else {
                    	log.debug("Reading {0} module configuration", name );
                		JobConfiguration jobConfig = new JobConfiguration ();
                		jobConfig.setName(name);
                		// Each optional tag falls back to its DEFAULT_* value when the tag is
                		// absent or empty.
                		jobConfig.setCos(ClassOfService.getClassOfService(getTagValueString(COS_TAG, jobConfigurationElement, DEFAULT_CLASS_OF_SERVICE)));
                    	log.trace("Class of service for module {0} is {1}", name, jobConfig.getCos() );
                		jobConfig.setThreadPool(getTagValueString(THREADPOOL_TAG, jobConfigurationElement, DEFAULT_THREAD_POOL));
                    	log.trace("Threadpool for module {0} is {1}", name, jobConfig.getThreadPool() );
                		jobConfig.setLockingPolicy(getTagValueBool(LOCKINGPOLICY_TAG, jobConfigurationElement, DEFAULT_LOCKING_POLICY));
                    	log.trace("LockingPolicy for module {0} is {1}", name, jobConfig.getLockingPolicy());
                		jobConfig.setOrder(getTagValueInt(ORDER_TAG, jobConfigurationElement, DEFAULT_ORDER));
                        log.trace("Order for module {0} is {1}", name, jobConfig.getOrder());
                		jobConfig.setDedup(getTagValueBool(DEDUP_TAG, jobConfigurationElement, DEFAULT_DEDUP));
                        log.trace("Dedup for module {0} is {1}", name, jobConfig.isDedup());
                		jobConfig.setBatchSize(getTagValueInt(BATCHSIZE_TAG, jobConfigurationElement, DEFAULT_BATCH_SIZE));
                    	log.trace("Batch size for module {0} is {1}", name, jobConfig.getBatchSize() );
                		jobConfig.setTimeout(getTagValueLong(TIMEOUT_TAG, jobConfigurationElement, DEFAULT_TIMEOUT));
                    	log.trace("Timeout for module {0} is {1}", name, jobConfig.getTimeout() );

                		jobConfigurationMap.put(jobConfig.getName(), jobConfig);
                	}
                }
                else {
                	// The whole element is dropped, so none of its other tags are read.
                	log.warn("Null or empty module name {0}, ignoring this config", name);
                }
        	}
        }
    }

    /**
     * Get string value from a configuration XML tag.
     * @param tag
     * @param elem
     * @param defaultVal
     * @return
     */
    private static String getTagValueString(String tag, Element elem, String defaultVal)
    {
    	// The default is returned when the tag is missing or empty; otherwise it is the first
    	// child's value, which may be null if that child is an element rather than text.
    	String val = defaultVal;
        Node node = getNode(tag, elem);
        if(node != null) {
            val = node.getNodeValue();
        }
        log.trace("{0}:{1}", tag, val);
		return val;
    }
    
    /**
     * Get Boolean value from a configuration XML tag.
     * @param tag
     * @param elem
     * @param defaultVal
     * @return
     */
    private static boolean getTagValueBool(String tag, Element elem, boolean defaultVal)
    {
        // The default is passed as a string so that a missing tag parses back to the same boolean.
        String val = getTagValueString(tag, elem, Boolean.toString(defaultVal));
        if (val == null) {
            return false;
        }
        // Boolean.valueOf returns true only for "true" in any letter case, so a value such as
        // "yes" gives false.
        return Boolean.valueOf(val);
    }

    /**
     * Get Integer value from a configuration XML tag.
     * @param tag
     * @param elem
     * @param defaultVal
     * @return
     */
    private static int getTagValueInt(String tag, Element elem, int defaultVal)
    {
    	String val = getTagValueString(tag, elem, Integer.toString(defaultVal));
        // A non-numeric value, or a null one, throws NumberFormatException here; it ends the whole
        // unmarshalling and is caught in load.
        return Integer.valueOf(val);
    }

    /**
     * Get long value from a configuration XML tag.
     * @param tag
     * @param elem
     * @param defaultVal
     * @return
     */
    private static long getTagValueLong(String tag, Element elem, long defaultVal)
    {
    	String val = getTagValueString(tag, elem, Long.toString(defaultVal));
        // Same rule as getTagValueInt: a bad value throws and stops the rest of the configuration
        // from loading.
        return Long.valueOf(val);
    }

    private static Node getNode(String tag, Element pNode) {
        Node node = null;
        // getElementsByTagName matches descendants at any depth, and only the first match is used.
        NodeList elementsByTagName = pNode.getElementsByTagName(tag);
        if (elementsByTagName.getLength() > 0) {
            NodeList childNodes = pNode.getElementsByTagName(tag).item(0).getChildNodes();
            // For <timeout>500</timeout> this is the text node "500"; for an empty element item(0)
            // returns null, so the caller falls back to its default.
            node = childNodes.item(0);
        }
        return node;
    }

    /**
     * Get the hash map of the configurations loaded from the configuration XML.
     * @return
     */
	public static Map<String, JobConfiguration> getJobConfigurationMap() {
		// Null until initialize has been called.
		return jobConfigurationMap;
	}
	
}
