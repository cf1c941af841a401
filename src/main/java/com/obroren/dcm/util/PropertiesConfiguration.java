/*
 * Edits a properties-style text file while keeping its layout. Loading stores every line verbatim,
 * plus a key-to-value map and a key-to-line-index map. Setters rewrite or append only their own
 * line, and `store` writes all lines back in order, so comments and other lines survive. Changes
 * stay in memory until `store` is called.
 */
package com.obroren.dcm.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class PropertiesConfiguration {
	private ArrayList<String> propertiesAsLines = new ArrayList<String>();

	private HashMap<String, String> properties = new HashMap<String, String>();

	private HashMap<String, Integer> indexMap = new HashMap<String, Integer>();

	private String keyIndex = "=";

	private String resource;

	/**
	 * A line is parsed only if its first character is not `#` and its second is a word character,
	 * so `port=80` matches while `#port=80` and `a=1` do not.
	 */
	private Pattern pattern = Pattern.compile("^[^\\#](\\w+)");

	public PropertiesConfiguration(String resourcePath) throws IOException {
		resource = resourcePath;
		loadProperties();
	}

	private synchronized void loadProperties() throws IOException {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(resource));
			int lineNo = 0;
			String str;
			while ((str = in.readLine()) != null) {
				propertiesAsLines.add(str);
				if (pattern.matcher(str).find()) {
					// Splits at the first `=`; for example, `port = 80` gives key `port` and value
					// `80`, and for a duplicate key the later line wins in both maps.
					if (str.contains(keyIndex)) {
						int index = str.indexOf(keyIndex);
						String key = str.substring(0, index);
						key = key.trim();
						int stringLength = str.length();
						String value = str.substring(index + 1, stringLength);
						value = value.trim();
						properties.put(key, value);
						indexMap.put(key, lineNo);
					}
				}
				lineNo++;
			}
		} catch (IOException ioException) {
			throw ioException;
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	public boolean setProperty(String name, String value) {
		return replaceNameValue(name, value);
	}
	
	public boolean deleteProperty(String name){
		return deleteNameValue(name);
	}

	public void setProperties(Map<String, String> props) {
		Iterator<String> keys = props.keySet().iterator();
		String name = "";
		while (keys.hasNext()) {
			name = keys.next().toString();
			replaceNameValue(name, props.get(name).toString());
		}
	}

	public Map<String, String> getAllProperties() {
		// Returns the live map, not a copy.
		return properties;
	}

	public String getProperty(String name) {
		return properties.get(name);
	}

	public synchronized void store() throws IOException {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(resource));
			int size = propertiesAsLines.size();
			for (int i = 0; i < size; i++) {
				out.write(propertiesAsLines.get(i) + "\n");
			}
		} catch (IOException ioException) {
			throw ioException;
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	private boolean replaceNameValue(String name, String value) 
	{
		Integer lineNo = indexMap.get(name);
		if (lineNo != null)
		{
			int index = lineNo.intValue();
			// The original line is replaced in the normalised `name = value` form, so its old
			// spacing or trailing text is lost.
			propertiesAsLines.set(index, name + " = " + value);
			properties.put(name, value);
			return true;
		} 
		else 
		{
			properties.put(name, value);
			// An unknown key becomes a new last line, and `false` tells the caller it was added
			// rather than replaced.
			propertiesAsLines.add(name + " = " + value);
			// remember the new line so a later update replaces it
			indexMap.put(name, propertiesAsLines.size() - 1);
			return false;
		}

	}
	
	private boolean deleteNameValue(String name) 
	{
		Integer lineNo = indexMap.get(name);
		if (lineNo != null)
		{
			int index = lineNo.intValue();
			// Blanking the line instead of removing it keeps every stored line index valid.
			propertiesAsLines.set(index, "");
			return true;
		} 
		else 
		{
			return false;
		}

	}
}
