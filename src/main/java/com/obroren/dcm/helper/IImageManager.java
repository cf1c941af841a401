package com.obroren.dcm.helper;

import java.awt.Image;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.net.URL;

import javax.swing.Icon;

/**
 * 
 * <p>
 * This is one stop shop for all the images used in the application. 
 * </p>
 *
 */

public interface IImageManager extends  Serializable {

    /**
     * Each lookup is by the same string key that names an image resource.
     */
    URL getResource( String key );
    
    Icon getIcon( String key );
    
    /**
     * The name suggests a new icon per call, as opposed to getIcon, but that is not shown here.
     */
    Icon createIcon( String key );
    
    Image getImage( String key );
        
    void addPropertyChangeListener ( PropertyChangeListener l );
    
    void removePropertyChangeListener ( PropertyChangeListener l );
}
