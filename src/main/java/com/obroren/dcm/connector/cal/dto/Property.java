/*
 * Models one named, typed property that holds either plain string values or NameValue pairs, each
 * in its own list. The constructors start both lists empty and set encoding to "No Encoding",
 * except the SAX constructor, which copies encoding, itemCount and typeLength from XML attributes.
 * The list constructor picks the target list by the type of the first element. setName, setType
 * and setValue reject null, so every constructor that calls them throws IllegalArgumentException
 * on a null argument. getValue treats the property as single-valued and refuses to answer when
 * there is more than one value.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Property implements Serializable {
	private static final long serialVersionUID = 3978430230090101040L;

	private String name;

	private String type;

	private String encoding;

	private int typeLength;

	private int itemCount;

	/**
	 * Plain values; the list may be replaced by setValues, so it can be the caller's own list.
	 */
	private List<String> values;
	
	private List<com.obroren.dcm.domain.NameValue> nameValues;

	public Property() {
		this.values = new ArrayList<String>();
		this.nameValues = new ArrayList<com.obroren.dcm.domain.NameValue>();
		setEncoding("No Encoding");
	}
	/**
	 * setValue runs before value.length(), so a null value throws IllegalArgumentException there;
	 * typeLength becomes the string length, e.g. "abc" gives 3.
	 */
	public Property(String name, String type, String value) {
		this.values = new ArrayList<String>();
		this.nameValues = new ArrayList<com.obroren.dcm.domain.NameValue>();
		setName(name);
		setType(type);
		setEncoding("No Encoding");
		setValue(value);
		setTypeLength(value.length());
	}
	
	/**
	 * The first element decides the kind for the whole list: a NameValue first element sends the
	 * list to nameValues, anything else to values. An empty list fills neither, and typeLength is
	 * the list size, so three entries give 3.
	 */
	public Property(String name, String type, List value) {
		this.values = new ArrayList<String>();
		this.nameValues = new ArrayList<com.obroren.dcm.domain.NameValue>();
		setName(name);
		setType(type);
		setEncoding("No Encoding");
		if(value != null && !value.isEmpty()){
			if(value.get(0) instanceof com.obroren.dcm.domain.NameValue){
				setNameValues(value);
			}
			else{
				setValues(value);
			}
		}	
		setTypeLength(value.size());
	}

	/**
	 * The boolean only separates this overload from the raw-List one; it is not read, and the list
	 * is always stored as name-value pairs.
	 */
	public Property(String name, String type, List<com.obroren.dcm.domain.NameValue> value, boolean isListTypeNameValue) {
		this.values = new ArrayList<String>();
		this.nameValues = new ArrayList<com.obroren.dcm.domain.NameValue>();
		setName(name);
		setType(type);
		setEncoding("No Encoding");	
		setNameValues(value);
		setTypeLength(value.size());
	}
	/**
	 * Missing attributes come back null from the SAX Attributes, so an element without "name" or
	 * "type" fails in the setters; encoding is copied as read and may be null.
	 */
	public Property(Attributes attributes) {
		this.values = new ArrayList<String>();
		this.nameValues = new ArrayList<com.obroren.dcm.domain.NameValue>();
		if (attributes == null) {
			throw new IllegalArgumentException("attributes is null.");
		}

		setName(attributes.getValue("name"));
		setType(attributes.getValue("type"));
		setEncoding(attributes.getValue("encoding"));
		setItemCount(CALUtil.getInt(attributes.getValue("itemCount")));
		setTypeLength(CALUtil.getInt(attributes.getValue("typeLength")));
	}

	public Property(String name, String type) {
		this.values = new ArrayList<String>();
		this.nameValues = new ArrayList<com.obroren.dcm.domain.NameValue>();
		setName(name);
		setType(type);
		setEncoding("No Encoding");
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		if (name == null) {
			throw new IllegalArgumentException("name is null.");
		}

		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		if (type == null) {
			throw new IllegalArgumentException("type is null.");
		}

		this.type = type;
	}

	public int getTypeLength() {
		return typeLength;
	}

	public void setTypeLength(int typeLength) {
		this.typeLength = typeLength;
	}

	/**
	 * Single-value access: no values gives "", one value gives that value, and two or more throw
	 * UnsupportedOperationException, so multi-valued properties must be read with getValues or
	 * getValue(index).
	 */
	public String getValue() {
		if (this.values.isEmpty()) {
			return "";
		} else if (this.values.size() == 1) {
			return getValue(0);
		} else {
			throw new UnsupportedOperationException("Operation not supported on value collection");
		}
	}

	public String getValue(int index) {
		return this.values.get(index);
	}

	public List<String> getValues() {
		return this.values;
	}

	/**
	 * Null empties the current list in place; any other list replaces the reference, so later
	 * changes to the passed list show up here.
	 */
	public void setValues(List<String> values) {
		if (values == null) {
			this.values.clear();
		} else {
			this.values = values;
		}
	}

	public void clearValues() {
		this.values.clear();
	}

	public void addValue(String value) {
		this.values.add(value);
	}
	
	/**
	 * Same name as the String overload, but this one appends to nameValues, not values.
	 */
	public void addValue(com.obroren.dcm.domain.NameValue value) {
		this.nameValues.add(value);
	}

	/**
	 * Replaces all plain values with exactly one, so a following getValue returns it.
	 */
	public void setValue(String value) {
		if (value == null) {
			throw new IllegalArgumentException("value is null.");
		}

		this.values.clear();
		addValue(value);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(Property.class.getName()).append(": ");
		sb.append("name='").append(name).append("', ");
		sb.append("type='").append(type).append("', ");
		sb.append("encoding='").append(encoding).append("', ");
		sb.append("typeLength='").append(typeLength).append("', ");
		sb.append("values='").append(values).append("'");
		sb.append("namevalues='").append(nameValues).append("'");

		return sb.toString();
	}
	public List<com.obroren.dcm.domain.NameValue> getNameValues() {
		return nameValues;
	}
	public void setNameValues(
			List<com.obroren.dcm.domain.NameValue> nameValues) {
		this.nameValues = nameValues;
	}


}
