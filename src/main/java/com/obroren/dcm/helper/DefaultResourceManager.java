package com.obroren.dcm.helper;

import java.io.File;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;

public class DefaultResourceManager implements IResourceManager {
    
	private static final String 			MISSING_RESOURCE_PRE_DECORATION		= "***";
	private static final String 			MISSING_RESOURCE_POST_DECORATION	= "***";

	/** The ResourceBundle from which strings are supplied */
	public ResourceBundle 			bundle = null;
	/** The path prefix for resources */
	private static String					pathPrefix        = null;
	/** Path of the text resource bundle */
	private static String					bundlePath		  = null;
	
	private IImageManager 				imageManager	=	null;

    /** constructor 
     */
	public DefaultResourceManager(String bundleName, String flavor, ClassLoader loader)
	{
		this.bundleName = bundleName;
		this.flavor = flavor;
		this.loader = loader;
		// The bundle ends up null when nothing is found, and the getters then fall back to
		// returning the key itself.
		bundle = findBundle(bundleName, flavor, loader, false);
	}

	/**
		DefaultResourceManager constructor
	**/
	public DefaultResourceManager(final ResourceBundle bundle)
	{
		this.bundle = bundle;
	}

 
    /** check to see if the key exists in the current bundle */
    public boolean keyExists(String key)
    {
        if (bundle != null)
        {
	    	try
	    	{
            	bundle.getString(key);
                return true;
	    	}
            catch (MissingResourceException ex)
            {
	    	}
	    }
        return false;
    }
   

	/** General methods **/

	public String getString(String key)
	{
		String value = key;
		if(bundle != null)
		{
		try
		{
			value = bundle.getString( value );
		}
		catch(MissingResourceException e)
		{
			// Missing keys come back wrapped as "***key***" rather than throwing, so gaps are
			// visible in the UI.
			value = MISSING_RESOURCE_PRE_DECORATION + value + MISSING_RESOURCE_POST_DECORATION;
		}
		}
		return value;
	}

	public String getString(String key, Object[] args) 
	{
		// The text goes through MessageFormat, so a single quote in a bundle value must be
		// doubled.
		return MessageFormat.format( getString( key ), args);
	}

	public String getString(String key, Object arg1) 
	{
		return getString(key, new Object[]{arg1});
	}
	
	/** 
	 * Sets a path prefix
	 */
    public static void setPathPrefix(String prefix)
	{
		// Appends a trailing separator, so "dir" becomes "dir/" on Unix. A null prefix is stored
		// as null.
		if (prefix != null && !prefix.endsWith(File.separator)) {
			prefix = prefix + File.separator;
		}
		pathPrefix = prefix;
	}
	
    /*** Methods for handling bundle loading and caching and retrieval **/
	private String bundleName;
	private String flavor;
	private ClassLoader loader;
	
	public ResourceBundle findBundle(String bundleName, String flavor, ClassLoader loader, boolean reload)
	{
	    try
	    {
	    	return CommonPropertyResourceBundle.getBundle(bundleName, flavor, Locale.getDefault(), loader,reload);
	    }
	    catch(MissingResourceException mre)
	    {
	    	try
	    	{
	    		// Falls back to the standard ResourceBundle lookup with the base name as given.
	    		return ResourceBundle.getBundle(bundleName, Locale.getDefault());
	    	}
	    	catch(MissingResourceException e)
	    	{
	    		return null;
	    	}
	    }
	    catch(Exception X)
	    {
		String ouch = "Did not find Resources "+ bundleName +" with Locale " + 
			Locale.getDefault() + " because " + X;
		// Any other failure is printed to stderr and treated as "no bundle".
		System.err.println(ouch);
	    }
		return null;
	}

    /*** Icon Methods ***/

	public Icon getIcon(String key)
	{
		if ( imageManager != null )
		{
	    return imageManager.getIcon( key );
		}
		return null;
	}
    
  /****
	  * Reload the bundle associated with this IResourceManager
	  */
	public void reload()
	{
		// Load the bundle again, bypassing the cache
		bundle = findBundle(bundleName, flavor, loader,true);
	}   

	/**
	  * Set this bundle as the bundle associated with this IResourceManager
	  */
	public void setBundle(ResourceBundle resBundle)
	{
		bundle = resBundle;
	}
	/**
	  * Get the bundle associated with this IResourceManager
	  */
	public ResourceBundle getBundle()
	{
		return bundle;
	}	
	
	public String getBundlePath()
	{
		return bundlePath;
	}		
}
