/*
 * SAX callbacks build one CALResponse: startElement opens classes, properties and values,
 * characters gathers value text, and endElement hangs each value on the current property, each
 * property on the innermost open class, and each closed class on the result. Because the fields
 * track the parse position and the result accumulates, use one handler per document.
 */
package com.obroren.dcm.connector.cal.handler;

import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.domain.NameValue;

import java.util.ArrayDeque;
import java.util.Deque;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a CAL/XML reply into a CALResponse:
 * {@code <Response NextpageId=".."><Class name=".." hasError=".."><Property name type encoding ..><Value [mapId]>..</Value>
 * </Property></Class></Response>}; an error class carries its message and reason in the properties "msg" and
 * "reasonCode"; a request-level {@code <Error code description/>} fails the whole request.
 */
public class CALResponseHandler extends DefaultHandler {

	private final CALResponse calResponse = new CALResponse();
	/**
	 * Open Class elements, innermost on top; a nested class closes first and so is added to the
	 * result before its enclosing class.
	 */
	private final Deque<Response> classes = new ArrayDeque<Response>();
	private Property property;
	private String mapId;
	/**
	 * Non-null only between a Value start and its end, so text outside Value elements is ignored.
	 */
	private StringBuilder text;

	public CALResponse getResponse() {
		return calResponse;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ("Response".equals(qName)) {
			if (attributes.getValue("NextpageId") != null) {
				calResponse.setNextPageId(attributes.getValue("NextpageId"));
			}
		} else if ("Class".equals(qName)) {
			classes.push(new Response(attributes));
		} else if ("Property".equals(qName)) {
			property = new Property(attributes);
		} else if ("Value".equals(qName)) {
			mapId = attributes.getValue("mapId");
			text = new StringBuilder();
		} else if ("Error".equals(qName)) {
			calResponse.setError(new com.obroren.dcm.connector.cal.dto.Error(attributes.getValue("code"),
					attributes.getValue("description")));
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (text != null) {
			// SAX may split one value across several characters calls, so the pieces are appended,
			// not assigned.
			text.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("Value".equals(qName) && property != null) {
			// A mapId turns the value into a name/value pair, e.g. <Value mapId="a">1</Value>
			// becomes name a, value 1.
			if (mapId != null) {
				NameValue nameValue = new NameValue();
				nameValue.setName(mapId);
				nameValue.setValue(text.toString());
				property.addValue(nameValue);
			} else {
				property.addValue(text.toString());
			}
			text = null;
		} else if ("Property".equals(qName) && property != null) {
			// A property outside any open Class is dropped.
			if (!classes.isEmpty()) {
				classes.peek().addProperty(property);
			}
			property = null;
		} else if ("Class".equals(qName) && !classes.isEmpty()) {
			Response response = classes.pop();
			// Error details come from the class's own properties: a missing msg gives "" and a
			// missing reasonCode gives a null code.
			if (response.hasError()) {
				Property msg = response.getProperty("msg");
				Property reasonCode = response.getProperty("reasonCode");
				response.setErrorMessage(msg == null ? "" : msg.getValue());
				response.setErrorCode(reasonCode == null ? null : reasonCode.getValue());
			}
			calResponse.add(response);
		}
	}
}
