/*
 * Converts between XML and objects with JAXB, building a new JAXBContext for the target class on
 * every call. Reading goes through a StAX reader whose factory has DTD and external-entity support
 * switched off. Writing marshals to indented text with no XML declaration.
 */
package com.obroren.dcm.connector.rest.objectmapper;

import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * @see ObjectMapper
 */
public class XMLObjectMapper implements ObjectMapper {

	@Override
	public <T> T getObjectFromString(String value, Class<T> valueType) {
		return null;
	}

	@Override
	public <T> T getObjectFromString(InputStream value, Class<T> valueType) {
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(valueType);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			// DTDs and external entities are disabled to keep the parser safe
			XMLInputFactory inputFactory = XMLInputFactory.newFactory();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader reader = inputFactory.createXMLStreamReader(value);
			// A root element that maps to another class makes cast throw ClassCastException, which
			// is wrapped in RuntimeException like the other failures.
			return valueType.cast(jaxbUnmarshaller.unmarshal(reader));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getStringFromObject(Object value) {
		try {
			// A null value throws NullPointerException here, and it is not wrapped because only
			// JAXBException is caught.
			JAXBContext contextObj = JAXBContext.newInstance(value.getClass());

			Marshaller marshallerObj = contextObj.createMarshaller();
			marshallerObj.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshallerObj.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);

			StringWriter sw = new StringWriter();
			marshallerObj.marshal(value, sw);
			return sw.toString();
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}

}
