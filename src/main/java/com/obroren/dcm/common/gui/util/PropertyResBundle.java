package com.obroren.dcm.common.gui.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Property resource bundle wrapper.  Main use is to provide getStringArray for internationalization (locale).
 * 
 */
public class PropertyResBundle extends PropertyResourceBundle
{
/**
 * Wrapper constructor
 *
 * @param pis property input stream
 * @throws java.io.IOException If any errors
 */
public PropertyResBundle (InputStream pis)
	throws IOException
{
    super (pis);
}

/**
 * Set the parent bundle.  For internationalization
 *
 * @param pResBundle parent bundle
 */
public void setParentBundle (ResourceBundle pResBundle)
{
    // Keys missing from this bundle are then looked up in the parent.
    setParent (pResBundle);	    // Set the parent for locale support.
}

/**
 * Get and perform translation of the strings
 *
 * @param pszStrings array of strings
 * @return String array of strings
 */
public String[] getStringArray (String[] pszStrings)
{
    // A null array throws NullPointerException; an empty array gives an empty result.
    int			n = pszStrings.length;
    String[]	szLocales = new String[n];
    
    for (int i = 0; i < n; i++) {
	try {
	    String szLocale = getString (pszStrings[i]);

	    szLocales[i] = szLocale;
	}
	catch (MissingResourceException mre) {
	    // The output always has the same length and order as the input.
	    szLocales[i] = pszStrings[i];			// Default to the key itself
	}
    }
    return szLocales;
}
}
