package com.obroren.dcm.collection.interfaces;

import com.obroren.dcm.collection.jms.GenericMessage;

import java.util.List;

/**
 * Interface to provide the framework with capability to create CollectionSource objects.
 * An implementor must implement each of these methods and return appropriate objects
 * as the case may be, so that the collection framework can operate effectively.   
 */

public interface CollectionSourceFactory {

    /**
     * 
     * A concrete CollectionSourceFactory should create <code>CollectionSource</code> objects by 
     * by using this discovery information. Each CollectionSource object in turn should create
     * collection jobs targeted at corresponding collection source. 
     * 
     * @param persistenceIds recovered Persistence ids of the collection source objects
     * @return CollectionSource object. Should be used by the collector for collection.
     * Returns null when there is no information available
     */
    public CollectionSource createCollectionSource(List<String> persistenceIds);

    /**
     * This routine is called by collection framework when it deems that the collector 
     * needs to run and for this it needs the collection source information.
     * Previously persisted objects may be retrieved and new ones may be created, if the case merits them 
     * - e.g.: OoT collection for a device that was just added. 
     * 
     * @param collectionMessage   message that was received by the collection framework
     * @param collectorName   name of the collector
     * @return List of CollectionSource objects appropriate for the given collector and the collection message. 
     * List of collection source and collection service. Should be used by the collector for collection.
     * Returns an empty list when there are no collection sources for the given message and collector
     * combination.
     */
    public List<CollectionSource> createCollectionSource(GenericMessage collectionMessage, String collectorName);

    /** 
     * Returns previously persisted collection source objects. Various persistence ids handle 
     * previously persisted collection source objects. If returned list is empty, or the method is 
     * not provided in the concrete factory, the collection framework creates a "stub" collection 
     * source object for this collector. This can be useful in cases where the collector doesn't need 
     * additional information about specific objects. 
     * @return previously persisted collection source objects. Returns an empty list in case no
     * such objects exist
     */   
    public List<CollectionSource> getPersistedCollectionSources();

    /**
     * Given an object associated with discovery, return the list of collections that apply to it.
     * In case none apply, returns an empty list of collection services.
     */
    public List<CollectionSource> createCollectionSource(Object discoveryInfo, String collector);

    /**
     * Returns an object that gives the framework the information as to which collectors can be 
     * applied to any given collection source object. Returns null if there isn't any.
     * 
     * @return CollectorMapper implementation instance that should determine the collectors that
     *        would operate on a given collection source object. A null return indicates the caller
     *        that it should use a blind policy of trying all collectors on all collection source 
     *        objects.
     */
    public CollectorMapper getCollectorMapper();  
}
