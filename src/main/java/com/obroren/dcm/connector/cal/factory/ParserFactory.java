/*
 * Keeps one shared ParserFactory whose SAXParserFactory is set up once, with external entities and
 * external DTD loading turned off, and hands out SAX parsers built from it. Callers get the
 * instance from getInstance and then call getParser for each parse.
 */
package com.obroren.dcm.connector.cal.factory;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class ParserFactory {
    private SAXParserFactory spf;
    private static ParserFactory xmlParserFactory = null ;
    
    /**
     * Synchronized so that threads racing on the first call create only one instance.
     */
    public static synchronized ParserFactory getInstance() {
        if(xmlParserFactory == null ){
            xmlParserFactory = new ParserFactory() ;
        }
        return xmlParserFactory ;
    }
    
    private ParserFactory() {
        spf = SAXParserFactory.newInstance() ;
        // keep parsers from resolving external entities and external DTDs
        try {
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException | SAXException e) {
            // the underlying parser does not support these features
        }
    }

    /**
     * Builds a new parser on every call, so callers need not share one.
     */
    public SAXParser getParser() throws ParserConfigurationException, SAXException {
        return spf.newSAXParser() ;
    }
}
