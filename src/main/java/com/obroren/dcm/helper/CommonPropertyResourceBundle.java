/*
 * Loads property bundles from the classpath and caches them in a static map by base name.
 * getBundle serves from bundleCache unless reload is set or the name is absent; otherwise
 * getLatestBundle builds candidate names (the base name, then its locale-suffixed name when
 * I18N_REQUIRED), tries an XML resource for the base name first, and failing that loads each
 * ".properties" candidate under "etc/resources/". Each later candidate gets the earlier one as its
 * parent. Names containing "Common.Common" then get module bundles under RESOURCE_PREFIX stacked
 * on top, the same stacking appendWithCommonBundle performs.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CommonPropertyResourceBundle extends XMLPropertyResourceBundle{
	
		private static Logger logger = LoggerFactory.getLogger(CommonPropertyResourceBundle.class.getName());
		public static final String RESOURCE_PREFIX = "etc.resources.locale.";
		/**
		 * Keyed by base name alone, so flavor, locale and loader of later calls are ignored once a
		 * name is cached.
		 */
		static HashMap <String,CommonPropertyResourceBundle> bundleCache = new HashMap<String, CommonPropertyResourceBundle>();
		
		/*** Constructor** @param stream* @throws IOException*/
		CommonPropertyResourceBundle(InputStream stream,String resName) throws IOException {
			super(stream);
		}

		CommonPropertyResourceBundle(InputStream stream,String resName,boolean isXMLProperty) throws IOException {
			 super(stream,isXMLProperty);
		}
		
		// Builds the list of candidate bundle names in increasing priority:
		// the base name, followed by its localized name when i18n is required.
		private static ArrayList<String> calculateBundleNames(String baseName,
		String flavor,
		Locale locale) {
		// Calculate the number of _'s to figure out how many substrings
		// we'll need to build up and their positions.
		ArrayList<String> flavorTokens = new ArrayList<String>(5);
		// Collects each prefix of flavor that ends before a separator, e.g. "a_b_c" yields "a" and
		// "a_b", then the full "a_b_c" below; a separator at position 0 stops the loop at once.
		for (int index = flavor.indexOf(CommonResourceManager.FLAVOR_SEPARATOR, 0);
		index > 0;
		index = flavor.indexOf(CommonResourceManager.FLAVOR_SEPARATOR, index+1))
		{
		flavorTokens.add(flavor.substring(0, index));
		}
		if (flavor.length() > 0) {
		flavorTokens.add(flavor);
		}
		
		int tokenCount = flavorTokens.size();
		ArrayList<String> result = new ArrayList<String> (16);
		
		// With language "en" and country "US" set, this becomes ["Common.Common",
		// "Common.Common_en_US"]; without I18N_REQUIRED it stays the base name only.
		result.add(baseName);
		// Add the localized variant of each name
		result = appendLocaleName(result);
		
		return result;
		}
	
		private static ArrayList <String> appendLocaleName (ArrayList <String> bundleNames)
		{
			ArrayList<String> results = new ArrayList <String>(16);
			int nameSize = bundleNames.size ();
			for (int i=0; i<nameSize; i++)
			{
				String bundleName = bundleNames.get(i);
				results.add (bundleName);
				
				if (CommonResourceManager.I18N_REQUIRED)
				{
					results.add (CommonResourceManager.getBundleNameWithLocale(bundleName));
				}
			}
			
			return results;
		}
		
		private static CommonPropertyResourceBundle loadBundle(ClassLoader loader, String bundleName) {
			// "Common.Common_en_US" maps to "Common/Common_en_US.properties", looked up below as
			// "etc/resources/Common/Common_en_US.properties".
			String resName = bundleName.replace('.', '/') + ".properties";
			InputStream stream = null;
			// A null loader falls back to the loader of this class.
			if (loader == null) {
			loader = CommonPropertyResourceBundle.class.getClassLoader();
			}
			CommonPropertyResourceBundle common = null;
			
			try {
				URL pathURL  =loader.getResource("etc/resources/"+ resName);
				if ( pathURL  != null)
				{
					stream = new BufferedInputStream(pathURL.openStream());
					try{
						common = new CommonPropertyResourceBundle(stream,"");
					}catch(Exception ex){
						// Parse failures are logged and null is returned, so getLatestBundle
						// simply skips this candidate.
						logger.error("Exception while loading etc.resources."+resName,ex);
					}
					
				}
		    } 
			catch(Exception e) 
				{
					logger.error("IOException while loading resource bundle ",e);
				}
			return common;
		}
		
		private static CommonPropertyResourceBundle loadBundleXML(ClassLoader loader, String bundleName) {
			String resName = bundleName.replace('.', '/') + ".properties";
			if (loader == null) {
			loader = CommonPropertyResourceBundle.class.getClassLoader();
			}
	     
			InputStream stream = null;
			try {
				// Unlike loadBundle, the XML lookup has no "etc/resources/" prefix, e.g.
				// "Common/Common.xml" from the classpath root; the stream is closed in finally
				// once the constructor has read it.
				stream = loader.getResourceAsStream(bundleName.replace('.', '/') + ".xml");        
		      if (stream != null) 
		      {
		    	  CommonPropertyResourceBundle resourceBundle = new CommonPropertyResourceBundle(stream,resName,true);
		    	  
		    	  if (resourceBundle != null) {
		    		  return resourceBundle;
		    	  }
		      }			  				
			}		
			catch(IOException e) {
				logger.error("IOException while loading resource bundle ",e);
			} finally {
				try{
						if (stream != null){
							stream.close();
						}
					}
				catch(IOException e){
				}
			}		
			return null;
		}
		
		public static ResourceBundle getBundle(String baseName, String flavor)
		{
		return getBundle(baseName, flavor, Locale.getDefault(), null, false);
		}
		
		public synchronized static ResourceBundle getBundle(String baseName, String flavor, Locale locale, ClassLoader loader)
		{
		    return getBundle (baseName, flavor, locale, loader, false);
		}
		
		/**
		 * Returns the bundle for the given base name, taken from the cache
		 * unless reload is set or it has not been loaded yet.
		 */
		public synchronized static ResourceBundle getBundle(String baseName, String flavor, Locale locale, ClassLoader loader, boolean reload)
		{
			CommonPropertyResourceBundle bundle = null;
			
			// Without reload a cached entry wins, even one holding null.
			if(!reload && bundleCache.containsKey(baseName)){
			    bundle = bundleCache.get(baseName);
			}
			else{
			    bundle = getLatestBundle(baseName,flavor,locale,loader);
			    // A null result is cached too, so later calls throw MissingResourceException
			    // without retrying until reload, clearAll or clearCacheBundle.
			    bundleCache.put (baseName, bundle);
			}
			if (bundle == null)
			{
				throw new MissingResourceException ("Resource '"+baseName+"' is not availabe, flavor '"+flavor+"' Locale '"+locale+"'", baseName, "");
			}

			
			return bundle;
		}
		
	    /**
	     * Loads a new bundle for the given base name without using the cache.
	     */
	    public synchronized static ResourceBundle createBundle(String baseName, String flavor, Locale locale, ClassLoader loader)
	    {
	            // Bypasses bundleCache entirely, so repeated calls load and parse the resources
	            // afresh each time.
	            CommonPropertyResourceBundle bundle = getLatestBundle(baseName,flavor,locale,loader);
	           
	            if (bundle == null)
	            {
	                throw new MissingResourceException ("Resource '"+baseName+"' is not availabe, flavor '"+flavor+"' Locale '"+locale+"'", baseName, "");
	            }
	
	            return bundle;
	    }
		
		
		public synchronized static CommonPropertyResourceBundle appendWithCommonBundle (ResourceBundle bundle,String baseName)
		{
		    // The cast fails with ClassCastException if the bundle was not built by this class;
		    // e.g. "x.common" becomes "etc.resources.locale.x.common".
		    return getModuleBasedPropertyBundles ((CommonPropertyResourceBundle)bundle, RESOURCE_PREFIX+baseName);
		}	
	
		static CommonPropertyResourceBundle getLatestBundle (String baseName, String flavor, Locale locale, ClassLoader loader) 
		{
			// A null flavor is treated as empty, which yields no flavor prefixes.
			if (flavor == null)
			{
				flavor = "";
			}
		ArrayList<String> bundleResNames = calculateBundleNames(baseName, flavor, locale);
		int  index = 0;
		int size = bundleResNames.size();
		if (size == 0) { 
		return null;
		}
	
		CommonPropertyResourceBundle bundle = null;
		
		// An XML resource for the base name is returned outright, skipping the properties chain
		// and the module merge below.
		bundle = loadBundleXML(loader,bundleResNames.get(0));
		if (bundle != null)
		{
			return bundle;
		}
		
		    // Missing candidates are skipped; if both exist, the localized bundle becomes the head
		    // with the base as parent, so ResourceBundle lookups try it first and fall back to the
		    // base.
		    for (index = 0; index < size; index++) 
		    {
			    CommonPropertyResourceBundle current = loadBundle(loader, bundleResNames.get(index));
			    if (current == null) continue;
			    if (bundle != null)
			    {
			        current.parent = bundle;
			    }
			    bundle = current;
		    }
	    
		
		    // The module bundles are merged on every load of a "Common.Common" name.
		    if(baseName.contains("Common.Common")){
			    // e.g. "Common.Common" reads "etc/resources/locale/Common/Common.properties" and
			    // its localized variant.
			    bundle = getModuleBasedPropertyBundles (bundle, RESOURCE_PREFIX+baseName);

		    }
		
		return bundle;
		}

		
		private synchronized static CommonPropertyResourceBundle getModuleBasedPropertyBundles(CommonPropertyResourceBundle bundle,
		String basename)
		{
			// The prefix is already part of basename, so "etc.resources.locale.X" maps to
			// "etc/resources/locale/X.properties".
			String resName = basename.replace('.', '/') + ".properties";
			CommonPropertyResourceBundle resBundle = null;
			CommonPropertyResourceBundle temp=null;
		// Load common bundle
		try {
			// The result is stacked as localized module, then module, then the incoming chain;
			// getResBundle hands back its input unchanged when a resource is absent, so a missing
			// layer just leaves the stack shorter.
			resBundle=getResBundle(bundle,resName);
			if (CommonResourceManager.I18N_REQUIRED){
				resName = CommonResourceManager.getBundleNameWithLocale(basename).replace('.', '/') + ".properties";
				temp=getResBundle(resBundle,resName);
				if (temp!=null)
					 resBundle=temp;
			}
			} catch (Exception eo) {
				logger.error ("IOException while loading resource bundle ", eo);
			}
		return resBundle;
	}
		/**
		 * Always uses this class's loader regardless of the loader given to getBundle; returns the
		 * input bundle if the resource is absent or fails to load, and null only when that input
		 * was null as well.
		 */
		private static CommonPropertyResourceBundle getResBundle(CommonPropertyResourceBundle bundle,String resName){
			
			InputStream stream = null;
			ClassLoader loader = CommonPropertyResourceBundle.class.getClassLoader();
		    URL pathURL  =loader.getResource(resName);
			if ( pathURL  != null)
			{
				try {
					stream = new BufferedInputStream(pathURL.openStream());
					CommonPropertyResourceBundle common = new CommonPropertyResourceBundle(stream,"");
					
					if (common != null) {
						if (bundle != null)
						{
							common.parent = bundle;
						}
						bundle = common;
					}
				} catch (Exception eo) {
					logger.error ("IOException while loading resource bundle ", eo);
				}
			}
			return bundle;
		}

		public  synchronized static void clearAll(){
		    // Every base name is reloaded on its next getBundle call.
		    bundleCache.clear();
		}
		
		public  synchronized static void clearCacheBundle(String baseName){
            bundleCache.remove(baseName);
        }
		
	}
