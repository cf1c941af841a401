package com.obroren.dcm.helper;

import java.util.ResourceBundle;

/*
 * Provides methods to look up values in the application's
 * resource bundle(s).
 */

public interface IResourceManager {

    boolean keyExists(String key);

    /**
     * Looks up the text for key in the current bundle.
     */
    String getString(String key);

    /**
     * These variants fill {0}-style placeholders in the looked-up text with the given arguments.
     */
    String getString(String key, Object[] args);

    String getString(String key, Object arg);

    String getBundlePath();
    
    void setBundle(ResourceBundle bundle);
    
    ResourceBundle getBundle();  
    
    void reload();
}
