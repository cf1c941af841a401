package com.obroren.dcm.helper;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLPropertyUtil {
    private static final String XPATHPropertyFlavor = "descendant::property/value-item[@target-id='FLAVOR' and not(@edition)]/value";
    private static final String XPATHPropertyFlavorSE = "descendant::property/value-item[@target-id='FLAVOR' and @edition='SE']/value";

    private static final Logger log = LoggerFactory.getLogger(XMLPropertyUtil.class);

    /**
     * Method to read property xml files and transform to hashmap
     * 
     * @param stream
     *            property xml file stream
     * @param hashData:
     *            Targeted container for storing the property values of the
     *            given flavor of the property files
     *
     *            Note: This method will get all the properties from the an
     *            xmlResourceBundle Property file and stores that in hashmap
     *            based on the priority and only with the attribute
     *            target-id=FLAVOR from that file.
     */
    public static Map findXmlResources(InputStream stream, String flavor, Map hashData) {
        Map props;
        // When a map is passed in it is filled in place and returned, so recursive include calls
        // all write into one map.
        if (hashData == null) {
            props = new HashMap();
        } else {
            props = hashData;
        }

        // Any parse or query failure is only logged; the caller gets back whatever the map held
        // before the failure, never an exception.
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities or DTDs
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();
            Document doc = builder.parse(stream);
            props = readProperties(doc, flavor, props);
        } catch (Exception e) {
            // Logging uses String.valueOf(stream), so a null stream is logged as "null" rather
            // than throwing from this handler.
            log.error("Exception occured while finding XmlResources for stream {0}::", e,
                    new Object[] { String.valueOf(stream) });
        }
        return props;
    }

    /**
     * Helper method to read property xml files and transform to hashmap. This
     * method will recursively inspect "includes" in the given "doc". It will
     * then use XPATHPropertyDefault to first load the property values and
     * then override any properties defined in target-id=FLAVOR.
     * 
     * @param doc
     *            property xml document object
     * @param flavor:
     *            Flavor information used to query the xml document
     * @param hashData:
     *            Targeted container for storing the property values of the
     *            given flavor of the property doc
     */
    private static Map readProperties(Document doc, String flavor, Map hashData) throws TransformerException, XPathExpressionException {
        // The flavor name is used as a regex replacement, so a flavor containing "$" or "\" would
        // be read as a group reference or escape.
        String XPATHPropertyDefault = XPATHPropertyFlavor.replaceAll("FLAVOR", "Default");
        String XPATHPropertyOption = XPATHPropertyFlavor.replaceAll("FLAVOR", flavor);
        InputStream stream = null;
        NodeList propertyNodeList;

        // Includes are loaded before this document's own values, so a property defined here
        // overrides the same name from any included file.
        NodeList includeFileList = (NodeList) XPathFactory.newInstance().newXPath().evaluate("descendant::include/text()", doc, XPathConstants.NODESET);

        for (int i = 0; i < includeFileList.getLength(); i++) {
            String filename = includeFileList.item(i).getNodeValue();
            ClassLoader loader = XMLPropertyUtil.class.getClassLoader();
            // An include name such as "a.b.c" becomes the resource path "a/b/c.xml"; every dot is
            // replaced, so the name cannot carry its own extension.
            stream = loader.getResourceAsStream(filename.replace('.', '/') + ".xml");
            // recursive call here will handle one property definition file at a
            // time
            hashData = findXmlResources(stream, flavor, hashData);
        }

        // Find the default flavor selected property values and
        // put these into hashData
        propertyNodeList = (NodeList) XPathFactory.newInstance().newXPath().evaluate(XPATHPropertyDefault, doc, XPathConstants.NODESET);
        // Default values go in first so that the flavor query below replaces them for any property
        // that both define.
        processXPATHResult(propertyNodeList, hashData);

        // Find the selected flavor-specific property values to add to hashData;
        // this adds flavor specific properties and effectively
        // overrides/reassigns default specific properties
        // which were set earlier as a result of the default query.
        propertyNodeList = (NodeList) XPathFactory.newInstance().newXPath().evaluate(XPATHPropertyOption, doc, XPathConstants.NODESET);
        processXPATHResult(propertyNodeList, hashData);

        return hashData;
    }

    /**
     * Same two-pass order as readProperties, but only for value-items marked edition SE, and
     * includes are not followed.
     */
    private static Map readSEProperties(Document doc, String flavor, Map hashData) throws Exception {

        String XPATHPropertyDefaultSE = XPATHPropertyFlavorSE.replaceAll("FLAVOR", "Default");

        String XPATHPropertySE = XPATHPropertyFlavorSE.replaceAll("FLAVOR", flavor);

        NodeList propertyNodeList;

        propertyNodeList = (NodeList) XPathFactory.newInstance().newXPath().evaluate(XPATHPropertyDefaultSE, doc, XPathConstants.NODESET);
        processXPATHResult(propertyNodeList, hashData);

        propertyNodeList = (NodeList) XPathFactory.newInstance().newXPath().evaluate(XPATHPropertySE, doc, XPathConstants.NODESET);
        processXPATHResult(propertyNodeList, hashData);

        return hashData;
    }

    /**
     * Each selected node is a value element; its grandparent is the property element, whose child
     * named "Name" (case-insensitive) gives the key.
     */
    private static void processXPATHResult(NodeList propertyNodeList, Map hashdata) {
        for (int i = 0; i < propertyNodeList.getLength(); i++) {
            Node valueNode = propertyNodeList.item(i).getFirstChild();
            Node parent = propertyNodeList.item(i).getParentNode().getParentNode();
            NodeList nodelist = parent.getChildNodes();
            Node nameNode = null;
            for (int m = 0; m < nodelist.getLength(); m++) {
                Node node = nodelist.item(m);
                if (node.getNodeName().equalsIgnoreCase("Name")) {
                    nameNode = node.getFirstChild();
                    break;
                }
            }
            // A property without a Name child leaves nameNode null and throws here; an empty value
            // element is stored as "".
            hashdata.put(nameNode.getNodeValue(), ((valueNode == null) ? "" : valueNode.getNodeValue()));

        }
    }

    /**
     * Helper method to validate two property files of the same name, one with an xml
     * extension and one with a .properties extension. This gives confidence
     * that the first property file can be converted to the second one;
     * it reports on all differences between the two files, ideally finding
     * no differences and therefore no risk of concern that the first property
     * xml file converts properly 
     */
    public static void main(String argv[]) {
        // Expects two arguments: the bundle name, then the flavor written into the "smp.flavor"
        // system property before either bundle is loaded.
        String bundleName = argv[0];
        InputStream stream = null;
        ClassLoader loader = CommonPropertyResourceBundle.class.getClassLoader();
        CommonPropertyResourceBundle xmlResourceBundle = null;
        CommonPropertyResourceBundle textResourceBundle = null;

        // 
        // other logic; comparing xml resource bundle vs .properties
        // resource bundle.
        //
        int matching = 0;
        int xmlAdditional = 0;
        int textAdditional = 0;
        int xmltextDiff = 0;

        //
        // Adjust the system property for the flavor.
        //
        System.setProperty("smp.flavor", argv[1]);

        //
        // Search the xml resource bundle
        //
        try {

            stream = loader.getResourceAsStream(bundleName.replace('.', '/') + ".xml");
            if (stream != null) {
                xmlResourceBundle = new CommonPropertyResourceBundle(stream, bundleName, true);
            }
        } catch (IOException e) {
            // squash the exception
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
            }
        }

        //
        // Now search the .properties resource bundle
        //
        try {
            stream = loader.getResourceAsStream(bundleName.replace('.', '/') + ".properties");
            if (stream != null) {
                stream = new BufferedInputStream(stream);
                textResourceBundle = new CommonPropertyResourceBundle(stream, bundleName);
            }
        } catch (IOException e) {
            // squash the exception
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
            }
        }

        // The comparison runs only when both bundles were found; otherwise just the first missing
        // one is reported.
        if (textResourceBundle == null) {
            System.out.println("textResourceBundle is NULL!");
        } else if (xmlResourceBundle == null) {
            System.out.println("xmlResourceBundle is NULL!");
        } else {

            Enumeration testEnum = textResourceBundle.getKeys();
            Enumeration xmlEnum = xmlResourceBundle.getKeys();
            Vector vector = new Vector();

            while (testEnum.hasMoreElements()) {
                String key = (String) testEnum.nextElement();
                vector.add(key);

                String textValue = textResourceBundle.getString(key);
                String xmlValue = null;
                try {
                    // A key absent from the XML bundle counts as text-only rather than stopping
                    // the comparison.
                    xmlValue = xmlResourceBundle.getString(key);
                } catch (MissingResourceException e) {
                    xmlValue = null;
                }

                if (xmlValue == null) {
                    textAdditional++;
                    System.out.println("key=" + key + "\n\ttextValue=" + textValue);
                } else if (xmlValue.equals(textValue)) {
                    matching++;
                } else {
                    xmltextDiff++;
                    System.out.println("key=" + key + "\n\ttextValue=" + textValue + "\n\txmlValue=" + xmlValue);
                }
            }

            while (xmlEnum.hasMoreElements()) {
                String key = (String) xmlEnum.nextElement();
                // Keys already seen in the .properties bundle were counted above, so only XML-only
                // keys are counted here.
                if (vector.contains(key) == false) {
                    String xmlValue = xmlResourceBundle.getString(key);
                    xmlAdditional++;
                    System.out.println("key=" + key + "\n\txmlValue=" + xmlValue);
                }
            }

            System.out.println("Summary=========");
            System.out.println("matching=" + matching);
            System.out.println("xmlAdditional=" + xmlAdditional);
            System.out.println("textAdditional=" + textAdditional);
            System.out.println("xmltextDiff=" + xmltextDiff);
        }
    } // main()
}
