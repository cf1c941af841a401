/*
 * Reads thread-pool settings from an XML classpath resource, checks it against a bundled schema
 * and can overlay values from ThreadPoolParameterReader. The result is a map of named executor
 * parameters plus one extra overflow pool. The constructor does all the work in a fixed order.
 * load parses the document. unmarshallExecutorConfig fills the map and adds up sumMaxSize.
 * unmarshallTotalThreadCount sets provision and raises it above that sum. Only then does
 * realizeOverflowExecutor size the overflow pool from the gap between the two fields. Any parse,
 * validation or number error is logged and ends the chain, keeping whatever was built so far.
 */
package com.obroren.dcm.framework.concurrent.conf;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

public class ConcurrentExecutionConfiguration {


    /**
     * Keep-alive of the overflow pool in milliseconds. Configured executors give keepAliveTime in
     * seconds in the XML instead, and those values are multiplied by 1000.
     */
    private static final int DEFAULT_KEEP_ALIVE_TIME = 600000;  // ten minutes
    public static final String THREAD_FACTORY_CUSTOMIZED = "CUSTOM";
    public static final String DEFAULT_THREAD_POOL_NAME = "defaultThreadPool";
    private static final String OVERFLOW_BATCH_SIZE_TAG = "overflowBatchSize";
    private static final String OVERFLOW_WATERMARK_MULTIPLIER_TAG = "overflowWatermarkMultiplier";
    private static final String TOTAL_THREAD_COUNT_TAG = "totalThreadCount";
    private static final String OVERFLOW_TAG = "overflow";
    private static final String ALLOW_CORE_THREAD_TIMEOUT_TAG = "allowCoreThreadTimeout";
    private static final String KEEP_ALIVE_TIME_TAG = "keepAliveTime";
    private static final String QUEUE_SIZE_TAG = "queueSize";
    private static final String MAX_SIZE_TAG = "maxSize";
    private static final String CORE_SIZE_TAG = "coreSize";
    private static final String COS_TAG = "cos";
    private static final String NAME_TAG = "name";
    private static final String EXECUTOR_TAG = "executor";
    private static final String TRACK_LONG_RUNNING_THREADS = "trackLongRunningThreads";
    private static final String LONG_RUNNING_THREAD_THRESHOLD = "longRunningThreadThreshold";

    /**
     * Both files are opened with Class.getResourceAsStream, so the leading slash resolves them
     * from the classpath root rather than from this class's package.
     */
    private static final String DEFAULT_CONFIG_FILE = "/executorconfig.xml";
    private static final String DEFAULT_SCHEMA_FILE = "/executorconfig.xsd";

    private static final String DEFAULT_CLASS_OF_SERVICE = "REGULAR";

    /**
     * Only handed out by getInitialQueueCapacity; nothing in this class uses it to size a queue
     * itself.
     */
    private static final int INITIAL_QUEUE_CAPACITY = 3;
    private static final int TERMINATION_AWAIT_TIMEOUT = 100;   // 100ms await timeout

    // increase the total thread-count by this value over the sum of max
    // pool sizes of the configured thread pools
    private static final int DEFAULT_TOTAL_THREAD_COUNT_ADDEND = 20;
    /**
     * Used when an executor omits longRunningThreadThreshold: 10 * 60 * 1000 = 600000 ms, kept as
     * a long so getTagValueLong can parse it back.
     */
    public static final long DEFAULT_LONG_RUNNING_THRESHOLD_TIME = 10 * 60 * 1000l; // 10 mins


    // configuration for the overall thread count
    private int provision;

    // we allocate in milliseconds for now
    private TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    // we wait for 100 ms in case of termination
    private long terminationAwaitTimeout = TERMINATION_AWAIT_TIMEOUT;

    // always custom now
    private String threadFactoryName = THREAD_FACTORY_CUSTOMIZED;

    // map containing executor entries
    private Map<String, ConcurrentExecutorParam> executors;

    // default pool
    private ConcurrentExecutorParam defaultPoolConfiguration;

    // sum of maximum pool sizes for all the executors specified in the XML config file
    private int sumMaxSize = 0;

    private static final Logger LOG = LoggerFactory.getLogger(ConcurrentExecutionConfiguration.class);

    /**
     * Same as the two-argument form with dbOverride set to true, so database values are always
     * applied on this path.
     */
    public ConcurrentExecutionConfiguration(String xmlFileName) {
        this (xmlFileName, true);
    }

    /**
     * The map must exist before load runs, because unmarshallExecutorConfig writes into it. load
     * logs its failures rather than throwing, so construction returns even when nothing could be
     * read.
     */
    public ConcurrentExecutionConfiguration(String xmlFileName, boolean dbOverride) {
        executors = new HashMap<String, ConcurrentExecutorParam>();
        load(xmlFileName, dbOverride);
    }

    /**
     * Falls back to DEFAULT_CONFIG_FILE only for a null or empty name. A name that matches no
     * resource gives a null stream, and DocumentBuilder.parse rejects that with
     * IllegalArgumentException, which lands in the generic catch.
     */
    private void load(String xmlFileName, boolean dbOverride) {
        LOG.debug("XML file {0} specified", new Object[] {xmlFileName});
        boolean useDefault = false;
        // Set to true and never changed, so the schema block below runs every time.
        boolean performValidation = true;
        InputStream xmlFileStream = null;
        InputStream schemaFileStream = null;

        try {
            if (xmlFileName == null || xmlFileName.isEmpty()) {
                useDefault = true;
                LOG.debug("Empty xmlFile name specified, hence using default {0}", new Object[] { DEFAULT_CONFIG_FILE });
            } else {
                xmlFileStream = getClass().getResourceAsStream(xmlFileName);
            }

            if (useDefault) {
                LOG.info("Using default config file {0}", new Object[] { DEFAULT_CONFIG_FILE });
                xmlFileStream = getClass().getResourceAsStream(DEFAULT_CONFIG_FILE);
            }

            // set up the schema file
            schemaFileStream = getClass().getResourceAsStream(DEFAULT_SCHEMA_FILE);
            DocumentBuilderFactory docFactory = null;
            SchemaFactory schemaFactory = null;
            Schema schema = null;
            Source schemaSource = null;
            docFactory = DocumentBuilderFactory.newInstance();
            // reject DOCTYPE declarations so no external entities are resolved
            docFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

            // set up validations
            if (performValidation) {
                LOG.debug("Schema validation will be performed", new Object[0]);
                // Selects the W3C XML Schema language. setValidating(false) below only turns off
                // DTD validation; schema checking still happens through setSchema.
                schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
                schemaSource = new StreamSource(schemaFileStream);
                schema = schemaFactory.newSchema(schemaSource);
                docFactory.setSchema(schema);
                docFactory.setValidating(false);	// not DTD
                docFactory.setNamespaceAware(true);
            }

            // now start parsing nodes
            DocumentBuilder builder = docFactory.newDocumentBuilder();
            // Because a schema is attached, a document that breaks the schema raises SAXException
            // here and goes to the first catch.
            Document doc = builder.parse(xmlFileStream);
            LOG.debug("Config file {0} read and validated", new Object[] {(xmlFileName == null ? DEFAULT_CONFIG_FILE:xmlFileName)});
            // Must come before realizeOverflowExecutor, which reads the provision and sumMaxSize
            // values set during unmarshalling.
            unmarshallConfig(doc, dbOverride);
            LOG.info("Successfully loaded the thread pool configuration", new Object[0]);

            // generate a default overflow pool
            realizeOverflowExecutor();
        } catch (SAXException saxEx) {
            // On any failure the overflow step is skipped. defaultPoolConfiguration then stays
            // null, and executors keeps only the entries added before the error.
            LOG.warn("Error while validating config file: {0}, cannot read configuration!", saxEx, new Object[] {saxEx.getLocalizedMessage()});
        } catch (Exception e) {
            LOG.warn("Error while parsing config file, cannot read configuration!", e, new Object[0]);
        } finally {
            // Both streams are closed in finally, whether or not parsing succeeded. A failed close
            // is only logged, so it never hides the parse outcome.
            if (xmlFileStream != null) {
                try {
                    xmlFileStream.close();
                } catch (IOException e) {
                    LOG.info("Exception while closing the input stream for XML file: {0}",
                            new Object[] { e.getMessage() });
                }
            }
            if (schemaFileStream != null) {
                try {
                    schemaFileStream.close();
                } catch (IOException e) {
                    LOG.info("Exception while closing the input stream for XML schema file: {0}",
                            new Object[] { e.getMessage() });
                }
            }
        }
    }

    // system executor. Its pool size is whatever remains of the total thread
    // count after the sum of max pool sizes of the configured executors.
    private void realizeOverflowExecutor() {
        LOG.debug("Realizing default/overflow thread pool", new Object[0]);

        // Example: executors with max sizes 10 and 30 give sumMaxSize 40, and a provision of 50
        // leaves 10 threads. On the load path unmarshallTotalThreadCount has already made
        // provision exceed sumMaxSize, so this is at least 1.
        int defaultPoolSize = provision - sumMaxSize;

        LOG.info("Thread pool size of default/overflow thread pool is {0}", new Object[] { defaultPoolSize });
        // Core and maximum size are both defaultPoolSize, so the pool does not grow past that
        // count. The queue capacity is Integer.MAX_VALUE and the class of service is fixed at
        // REGULAR.
        defaultPoolConfiguration = new ConcurrentExecutorParam(DEFAULT_THREAD_POOL_NAME,
                defaultPoolSize, defaultPoolSize,
                DEFAULT_KEEP_ALIVE_TIME, Integer.MAX_VALUE,
                true, true,
                false, ClassOfService.REGULAR);

        LOG.debug("Default thread pool configuration: {0}", new Object[] { defaultPoolConfiguration});

    }
    /**
     * Unmarshall the configuration file
     * into ConcurrentExecutionConfiguration file.
     *
     * @param doc
     */
    private void unmarshallConfig(Document doc, boolean dbOverride) {
        // Executors are read before the total count because the total-count check compares against
        // the sumMaxSize that the executor pass builds up.
        LOG.debug("Unmarshalling the config file", new Object[0]);

        // unmarshall the executors tag
        unmarshallExecutorConfig(doc, dbOverride);
        LOG.debug("Sum of max sizes of all the executor is {0}", new Object[] { sumMaxSize });

        // read the total thread count
        unmarshallTotalThreadCount(doc, dbOverride);
        LOG.debug("Done unmarshalling config file and applying DB values", new Object[0]);
    }

    /**
     * Reads the text of every totalThreadCount element, so with several the last one wins. An
     * element with no child makes childNodes.item(0) null and throws, which ends load.
     */
    private void unmarshallTotalThreadCount(Document doc, boolean dbOverride) {
        LOG.debug("Unmarshalling the total thread count tag", new Object[0]);
        NodeList totalThreadCntNodes = doc.getElementsByTagName(TOTAL_THREAD_COUNT_TAG);
        NodeList childNodes;
        Node node;
        String nodeValue;

        for (int indx = 0; indx < totalThreadCntNodes.getLength(); indx++) {
            node = totalThreadCntNodes.item(indx);
            childNodes = node.getChildNodes();
            nodeValue = childNodes.item(0).getNodeValue();
            LOG.trace("{0}:{1}", new Object[] {TOTAL_THREAD_COUNT_TAG, nodeValue});
            // Integer.valueOf throws NumberFormatException for non-numeric or out-of-range text;
            // load catches it.
            provision = Integer.valueOf(nodeValue);
            LOG.debug("Total thread count: {0}", new Object[] { provision});
        }

        if (dbOverride) {
            LOG.debug("Checking if total thread count is configured in DB", new Object[0]);
            ThreadPoolParameterReader threadPoolParameterReader = ThreadPoolParameterReader.getInstance();

            // Only a positive database value replaces the XML count; zero or a negative value
            // keeps the XML number.
            if (threadPoolParameterReader.getTotalThreadCount() > 0) {
                provision = threadPoolParameterReader.getTotalThreadCount();
                LOG.debug("Total thread count as configured in DB is {0}", new Object[] { provision});
            } else {
                LOG.debug("Total thread count not specified in DB, using the value specified in XML", new Object[0]);
            }
        }

        // validate the provision for thread count
        if (sumMaxSize >= provision) {
            // Example: sumMaxSize 50 with provision 40, or exactly 50, becomes 70. With no tag and
            // no database value provision stays 0, so 0 >= 0 holds and it becomes 20.
            LOG.info("Invalid configuration - total thread count provisioned: {0} is less than sum of max size for all executors: {1}", new Object[] { provision, sumMaxSize });
            provision = sumMaxSize + DEFAULT_TOTAL_THREAD_COUNT_ADDEND;
            LOG.info("Auto adjusting the total thread count to {0}", new Object[] { provision });
        }
    }

    /**
     * Builds one ConcurrentExecutorParam per executor element. Only those that pass
     * isValidConfiguration are stored, and each stored one adds its maximum pool size to
     * sumMaxSize.
     */
    private void unmarshallExecutorConfig(Document doc, boolean dbOverride) {
        LOG.debug("Unmarshalling the executor tags", new Object[0]);

        // This local hides the field of the same name, so the code below reaches the map through
        // this.executors.
        NodeList executors = doc.getElementsByTagName(EXECUTOR_TAG);
        Node node;

        // get DB override values if any
        ThreadPoolParameterReader threadPoolParameterReader = null;
        ConcurrentExecutorParam cparam;
        String name;
        String cos;
        ClassOfService classOfService;
        int coreSize;
        int maxSize;
        int queueSize;
        int keepAliveTime;
        boolean allowCoreThreadTimeout;
        boolean overflow;
        boolean trackLongRunning;
        long longRunningThreshold;
        int overflowWatermarkMultiplier;
        int overflowBatchSize;

        if (dbOverride) {
            // Fetched once and reused for every executor in the loop.
            threadPoolParameterReader = ThreadPoolParameterReader.getInstance();
        }

        for (int indx = 0; indx < executors.getLength(); indx++) {
            node = executors.item(indx);

            if (node.getNodeType() == Node.ELEMENT_NODE) {
                final Element executorElement = (Element) node;

                // the name and class of service tags first
                name = getTagValueString(NAME_TAG, executorElement, null);

                // validate the name
                if (name == null || name.isEmpty()) {
                    LOG.warn("Invalid value for name tag {0}, skipping this executor config", new Object[] { name});
                    continue;
                }

                // check for duplicates
                if (this.executors.containsKey(name)) {
                    // The duplicate test sees only stored entries. If the first entry with a name
                    // failed validation, a later entry with that name can still be accepted.
                    LOG.warn("Duplicate thread pool name {0}, retaining the first config and ignoring the later ones", new Object[] { name});
                    continue;
                }

                // check for the system thread pool
                if (DEFAULT_THREAD_POOL_NAME.equalsIgnoreCase(name)) {
                    // The reserved-name test ignores case, so "DefaultThreadPool" is refused as
                    // well.
                    LOG.warn("{0} is reserved for system thread pool, skipping this executor config", new Object[] { name});
                    continue;
                }

                LOG.debug("Reading {0} executor configuration", new Object[] { name});
                // When the cos tag is absent this falls back to "REGULAR" before conversion to
                // ClassOfService.
                cos = getTagValueString(COS_TAG, executorElement, DEFAULT_CLASS_OF_SERVICE);
                classOfService = ClassOfService.getClassOfService(cos);
                LOG.trace("Class of service for executor {0} is {1}", new Object[] { name, classOfService});

                // now all the other config parameters
                coreSize = getTagValueInt(CORE_SIZE_TAG, executorElement, 0);
                // Missing size tags default to 0. Whether zeros are acceptable is left to
                // isValidConfiguration.
                maxSize = getTagValueInt(MAX_SIZE_TAG, executorElement, 0);
                queueSize = getTagValueInt(QUEUE_SIZE_TAG, executorElement, 0);
                keepAliveTime = getTagValueInt(KEEP_ALIVE_TIME_TAG, executorElement, 0);
                // XML keep-alive is in seconds: a value of 60 becomes 60000 ms.
                keepAliveTime *= 1000;  // convert to milliseconds

                allowCoreThreadTimeout = getTagValueBool(ALLOW_CORE_THREAD_TIMEOUT_TAG, executorElement, false);
                // overflow and trackLongRunningThreads default to true, while
                // allowCoreThreadTimeout defaults to false.
                overflow = getTagValueBool(OVERFLOW_TAG, executorElement, true);
                trackLongRunning = getTagValueBool(TRACK_LONG_RUNNING_THREADS, executorElement, true);
                longRunningThreshold = getTagValueLong(LONG_RUNNING_THREAD_THRESHOLD, executorElement, DEFAULT_LONG_RUNNING_THRESHOLD_TIME);
                overflowWatermarkMultiplier = getTagValueInt(OVERFLOW_WATERMARK_MULTIPLIER_TAG, executorElement, 3);
                // The default batch size is the coreSize read above, so coreSize must be parsed
                // before this line.
                overflowBatchSize = getTagValueInt(OVERFLOW_BATCH_SIZE_TAG, executorElement, coreSize);

                cparam = new ConcurrentExecutorParam(name, coreSize,
                    maxSize, keepAliveTime, queueSize, false,
                    allowCoreThreadTimeout, overflow,
                    classOfService, overflowWatermarkMultiplier,
                    overflowBatchSize);
                // The long-running settings are set through setters because the constructor call
                // above does not take them.
                cparam.setTrackLongRunningThreads(trackLongRunning);
                cparam.setLongRunningThreadThreshold(longRunningThreshold);

                LOG.debug("Read the default configuration from XML: {0}", new Object[] { cparam });

                // now apply the DB overides if any
                if (dbOverride) {
                    LOG.debug("Now applying DB values if executors are customized based on network size", new Object[0]);
                    // Database values are applied after XML parsing and before validation, so they
                    // can change the maximum size that gets added to sumMaxSize.
                    threadPoolParameterReader.applyDBValues(cparam);
                    LOG.debug("Applied DB values to executor {0}", new Object[] { name });
                }

                // if its a valid configuration then add to the internal map
                // along with the sum of max pool size
                LOG.debug("Checking for validity of the executor {0} configuration", new Object[] { name });
                if (cparam.isValidConfiguration()) {
                    this.executors.put(name, cparam);
                    LOG.debug("Added executor {0} config to internal map", new Object[] { name });
                    // Rejected executors add nothing here, so their threads stay available to the
                    // overflow pool.
                    sumMaxSize += cparam.getMaximumPoolSize();
                }
            }
        }
    }
    /**
     * getElementsByTagName searches all descendants, so the first matching element at any depth is
     * used. The method returns that element's first child, or null when the tag is absent or
     * empty; callers then fall back to their default.
     */
    private Node getNode(String tag, Element pNode) {

        Node node = null;
        NodeList elementsByTagName = pNode.getElementsByTagName(tag);
        if (elementsByTagName.getLength() > 0) {
            NodeList childNodes = pNode.getElementsByTagName(tag).item(0)
                .getChildNodes();
            node = childNodes.item(0);
        }
        return node;
    }

    /**
     * For a text child the node value is the raw text, not trimmed, and that is what reaches the
     * number parsers.
     */
    private String getTagValueString(String tag, Element elem, String defaultVal){
        String val = defaultVal;
        final Node node = getNode(tag, elem);
        if (node != null) {
            val = node.getNodeValue();
        }

        LOG.trace("{0}:{1}", new Object[] {tag, val});
        return val;
    }

    private int getTagValueInt(String tag, Element elem, int defaultVal){
        // The default goes through a string and is parsed back, so absent and present tags take
        // the same path. Bad text throws NumberFormatException.
        final String val = getTagValueString(tag, elem, Integer.toString(defaultVal));
        return Integer.valueOf(val);
    }

    private long getTagValueLong(String tag, Element elem, long defaultVal){
        final String val = getTagValueString(tag, elem, Long.toString(defaultVal));
        return Long.valueOf(val);
    }

    private boolean getTagValueBool(String tag, Element elem, boolean defaultVal){
        // Boolean.valueOf gives true only for "true", ignoring case; any other text, such as
        // "yes", gives false. The null branch covers a first child whose node value is null, such
        // as a nested element.
        final String val = getTagValueString(tag, elem, Boolean.toString(defaultVal));
        if (val == null) {
            return false;
        }
        return Boolean.valueOf(val);
    }

    public int getInitialQueueCapacity() {
        return INITIAL_QUEUE_CAPACITY;
    }

    /**
     * After a successful load this is greater than sumMaxSize.
     */
    public int getProvision() {
        return provision;
    }

    /**
     * Does not rebuild defaultPoolConfiguration, whose size was fixed from provision during load.
     */
    public void setProvision(int provision) {
        this.provision = provision;
    }

    public long getTerminationAwaitTimeout() {
        return terminationAwaitTimeout;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public String getThreadFactoryName() {
        return threadFactoryName;
    }

    public ConcurrentExecutorParam getDefaultPoolConfiguration() {
        return defaultPoolConfiguration;
    }

    /**
     * Returns the internal map itself, so changes made by a caller show up here. It holds only
     * named, non-reserved executors that passed validation.
     */
    public Map<String, ConcurrentExecutorParam> getExecutors() {
        return executors;
    }

    /**
     * Configured pools are looked up first. The overflow pool is returned only for the exact name
     * "defaultThreadPool", and only after load has built it. Unknown names give null.
     */
    public ConcurrentExecutorParam getExecutorParam(String threadPoolName) {
        ConcurrentExecutorParam param = executors.get(threadPoolName);

        if (param == null && DEFAULT_THREAD_POOL_NAME.equals(threadPoolName)) {
            param = defaultPoolConfiguration;
        }

        return param;
    }

    @Override
    public String toString() {
        // Lists every field, including the full executors map and the overflow pool, so the output
        // can be long.
        StringBuilder builder = new StringBuilder();
        builder.append("ConcurrentExecutionConfiguration [provision=")
        .append(provision).append(", timeUnit=").append(timeUnit)
        .append(", terminationAwaitTimeout=")
        .append(terminationAwaitTimeout).append(", threadFactoryName=")
        .append(threadFactoryName).append(", executors=")
        .append(executors).append(", defaultPoolConfiguration=")
        .append(defaultPoolConfiguration)
        .append(", sumMaxSize=").append(sumMaxSize).append("]");
        return builder.toString();
    }
}
