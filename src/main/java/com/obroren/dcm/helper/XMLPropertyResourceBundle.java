package com.obroren.dcm.helper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * ResourceBundle backed by a map loaded either from a properties stream or from resource XML for
 * the current flavor.
 */
public class XMLPropertyResourceBundle extends ResourceBundle {
	private Map lookup;

	public XMLPropertyResourceBundle(InputStream inputstream) throws IOException {
		Properties properties = new Properties();
		properties.load(inputstream);
		// Copies the loaded properties so lookups go through a plain map.
		lookup = new HashMap(properties);
	}
    /**
     * Given the stream of the resources xml, load the resources for the current flavor.
     * @param stream The resources xml stream
     * @param flag This parameter is a dummy to distinguish this constructor
     * @exception IOException
     */
	public XMLPropertyResourceBundle(InputStream stream, boolean flag) throws IOException {
		// lookup is still null when passed in; entries are chosen by the "smp.flavor" system
		// property.
		lookup = XMLPropertyUtil.findXmlResources(stream, System.getProperty("smp.flavor"), lookup);
	}
    /**
     * Method to obtain the value for the given parameter from the resources loaded.
     * @param s String resource
     * @return Returns the value of the given resource
     */
	@Override
	public Object handleGetObject(String s) {
		
		// ResourceBundle requires a null key to throw NullPointerException; an unknown key returns
		// null so the parent bundle can be searched.
		if(s == null)
			throw new NullPointerException();
		else
			return lookup.get(s);
	}

	@Override
	public Enumeration getKeys() {
		ResourceBundle resourcebundle = parent;
		// Enumerates this bundle's keys followed by the parent's, if a parent is set.
		return new XMLResourceBundleEnumeration(lookup.keySet(), resourcebundle != null ? resourcebundle.getKeys() : null);
	}
}
