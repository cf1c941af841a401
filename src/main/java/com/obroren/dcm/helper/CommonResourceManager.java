package com.obroren.dcm.helper;

import java.util.HashMap;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;


/**
 * Common Resource Manager
 */
public class CommonResourceManager extends DefaultResourceManager implements IResourceManager
{
    /**
     * These values are read once, when the class initializes. Changing the system properties later
     * has no effect.
     */
    public static boolean I18N_REQUIRED = Boolean.getBoolean("i18nRequired");
    
    public static String LOCALE_LANGUAGE = System.getProperty("language");
    public static String LOCALE_COUNTRY = System.getProperty("country");

    private static final Logger log = LoggerFactory.getLogger(CommonResourceManager.class);
	
    /**
     * A single shared mutable key is used for lookups, so every use must happen while holding the
     * cacheList lock.
     */
    private final static ResourceCacheKey cacheKey = new ResourceCacheKey();
	
	/** String representation of the bundle to use for message resource and Icons */
	public static final String RESOURCE_BUNDLE_NAME				= "Common.Common";
	/** Separator when constructing fall back names */
	public static final char FLAVOR_SEPARATOR = '_';
	/** Initial size for synchronizedMap **/
	private static final int INITIAL_CACHE_SIZE=25;
	/** Cache load factor for synchronizedMap **/
	private static final float CACHE_LOAD_FACTOR=1;
	/** Max search bundles searched concurrently */
	private static final int MAX_BUNDLES_SEARCHED	= 3;
	/**Map resourceNames with corresponding IResourceManager instance**/
	private Map<String, IResourceManager> resourceManagers = Collections.synchronizedMap(new Hashtable<String, IResourceManager>());
	/** Static instance of common resource manager */
	private static class CommonResourceManagerHolder {
		/**
		 * Holder idiom: the common manager is created on first call to getInstance and registers
		 * itself in the cache.
		 */
		private static IResourceManager instance = new CommonResourceManager();
		//Initial Common Module Resource Manager
	}
    /** Singleton method for Common Resources */
    public static IResourceManager getInstance()
    {
    	return CommonResourceManagerHolder.instance;
    }
    
    public static IResourceManager createInstance(String resourceName, ClassLoader loader)
    {
    	return new CommonResourceManager(resourceName, loader);
    }

	private CommonResourceManager()
	{
		// The cache key uses a null loader, matching the lookups in getResource for
		// RESOURCE_BUNDLE_NAME.
		this(RESOURCE_BUNDLE_NAME, null);
		putBundleInCache (null,RESOURCE_BUNDLE_NAME, this);
		
	}

	private CommonResourceManager(String bundleName, ClassLoader loader)
	{
		super (bundleName, null, loader);	
	}
	
	/**
	 * Entries are only ever removed from this table, never added, so it stays empty.
	 */
	private static final Hashtable underConstruction = new Hashtable(MAX_BUNDLES_SEARCHED, CACHE_LOAD_FACTOR);
    /** Map resourceNames with corresponding IResourceManager instance */
    private static Map cacheList = new HashMap(INITIAL_CACHE_SIZE, CACHE_LOAD_FACTOR);

    /*** Get ResourceManager instance for module resource*/
    public static IResourceManager getResource(String resourceName)
    { 
    	return getResource (resourceName, null);
    }
    
    public static void loadModuleResource(String baseName)
    {
    	// The test is case-sensitive. "Common.Common" does not match, only names containing
    	// lowercase "common".
    	if(baseName.contains("common")){
    		getResource (baseName, null);
    	} 
    }
    
    public static IResourceManager getResource(String baseName, ClassLoader loader)
    {
    	IResourceManager resMgr = (IResourceManager) findBundleInCache(loader,baseName);
    	
    	if (resMgr == null)
    	{

    		try{
    			if(baseName.contains("common")) //If the baseName contains "common" then read the
    				//common bundle and append that to the Common.Common.properties

    			{
    				// The common manager is obtained through getInstance, which creates it if
    				// it does not exist yet.
    				resMgr = getInstance();
	    			CommonPropertyResourceBundle commonBundle = CommonPropertyResourceBundle.appendWithCommonBundle(resMgr.getBundle(), baseName);
	    			// This replaces the bundle on the shared common manager, so each module merge
	    			// changes what every user of that manager sees. No new manager is cached under
	    			// baseName.
	    			resMgr.setBundle(commonBundle);
    			}
    			else
    			{
					//cache the bundles with loaders and resource names
					resMgr = new CommonResourceManager(baseName, loader);
					// The key pairs the loader with the name, so the same name under a different
					// loader gets its own manager.
					putBundleInCache (loader,baseName, resMgr);
    			}
    			
    		}
			catch(MissingResourceException ex){
					log.error("CommonResourceManager :Exception while getting Resource for base name {0} and loader {1}: ", ex, baseName,loader);
			}
			
		}
    	return resMgr;
    }
    
    /* Append locale to the resource name */
	public static String getBundleNameWithLocale(String name)
	{
		// Returns something like "name_en_US". If no language property is set, the JVM default
		// language is used. The country is appended only when the country property is set.
		String language = LOCALE_LANGUAGE != null ? LOCALE_LANGUAGE : Locale.getDefault().getLanguage();
		
		StringBuilder result = new StringBuilder(name);
		result.append(FLAVOR_SEPARATOR);
		result.append(language);
		
		if (LOCALE_COUNTRY != null)
		{
			result.append(FLAVOR_SEPARATOR);
			result.append(LOCALE_COUNTRY);
		}
		
		return result.toString();
	}
	
	 private static Object findBundleInCache(ClassLoader loader, String bundleName) {

		 Object result;
	     synchronized(cacheList) {
	            cacheKey.setKeyValues(loader, bundleName);
	            result = cacheList.get(cacheKey);
	            // The key is reset so the shared instance does not hold the loader reference after
	            // the call.
	            cacheKey.clear();
	      }
	      return result;
	      
	    }
	    private static void putBundleInCache(ClassLoader loader,String bundleName,Object value){
	    	
	    	synchronized(cacheList){
	    	    //Re-initialise the cacheKey w/new values
            	cacheKey.setKeyValues(loader, bundleName);

	    		//Store new entry in cache and cleanup
	    		cacheList.put(cacheKey.clone(), value);
	            //remove the under construction flag
	            underConstruction.remove(cacheKey);
	            cacheKey.clear();

	            cacheList.notifyAll();
	    	}
	    }
	    
    /**
     * Equality combines the name with the loader's identity. The loader is held softly so a cache
     * key does not keep it alive.
     */
    private final static class ResourceCacheKey implements Cloneable {
    		private SoftReference loaderRef;
	    private String searchName;
	    private int hashCodeCache;

	    public boolean equals (Object other) {
	        if (this == other) {
	    	return true;
	        }
	        try {
	    	final ResourceCacheKey otherEntry = (ResourceCacheKey) other;
	    	//quick check to see if they are not equal
	    	if (hashCodeCache != otherEntry.hashCodeCache) {
	    	    return false;
	    	}
	    	//are the names not equal
	    	if (!searchName.equals(otherEntry.searchName)) {
	    	    return false;
	    	}
	    	//without a loader, equal only if the other has none either
	    	if (loaderRef == null) {
	    		return otherEntry.loaderRef ==null;
	    	}
	    	// return false if otherEntry is null
	    	// have the loaders changed
	    	return  otherEntry.loaderRef !=null &&
	    	    (loaderRef.get() == otherEntry.loaderRef.get());
	        } catch (NullPointerException e) {
	    	return false;
	        } catch (ClassCastException e) {
	    	return false;
	        }
	    }	

	    public int hashCode() {
		return hashCodeCache;
	    }	    
		
	    public Object clone() {
	    	try {
	    	    return super.clone();
	    	} catch (CloneNotSupportedException e) {
	    	    // this should never happen
	    	    throw new InternalError();
	    	}
	    }

	    public void setKeyValues (ClassLoader loader, String searchName) {
	        this.searchName = searchName;
	        hashCodeCache = searchName.hashCode();
	        if (loader == null) {
	    	this.loaderRef = null;
	        } else {
	    	this.loaderRef = new SoftReference(loader);
	    	// The hash mixes the name with the loader's hash. This must match equals, which
	    	// compares the loader by identity.
	    	hashCodeCache ^= loader.hashCode();
	        }
	    }

	    public void clear () {
		setKeyValues(null, "");
	    }
	}


}
