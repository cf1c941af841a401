/*
 * An abstract factory in which subclasses supply only createAggregateCollectionSource, and the
 * other creation paths build on it. A restore from persisted ids makes a fresh source and returns
 * it only if populate accepts the ids; otherwise it returns null. Discovery and persisted lookups
 * each return a one-element list holding a new source, while message-based creation and the
 * collector mapper return null.
 */
package com.obroren.dcm.collection.interfaces;

import com.obroren.dcm.collection.jms.GenericMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class AggregateCollectionSourceFactory implements CollectionSourceFactory {

    

    public AggregateCollectionSourceFactory() {
        super();
    }

    public abstract AggregateCollectionSource createAggregateCollectionSource();
    
    @Override
    public CollectionSource createCollectionSource(List<String> persistenceIds) {
        AggregateCollectionSource collectionSource = createAggregateCollectionSource();
        // With a source whose id is "x", ids ["x"] return the source, while ["y"] return null and
        // the new source is discarded.
        boolean successful = collectionSource.populate(persistenceIds);
        if (successful) {
            return collectionSource;
        } else {
            return null;
        }
    }

    @Override
    public List<CollectionSource> createCollectionSource(GenericMessage message, String collector) {
        return null;
    }

    @Override
    public List<CollectionSource> createCollectionSource(Object discoveryInfo, String collector) {
        List<CollectionSource> result = new ArrayList<CollectionSource>();
        result.add(createAggregateCollectionSource());
        return result;
    }

    @Override
    public CollectorMapper getCollectorMapper() {
        // Per the interface contract, a null mapper makes callers try every collector on every
        // source.
        return null;
    }

    @Override
    public List<CollectionSource> getPersistedCollectionSources() {
        List<CollectionSource> result = new ArrayList<CollectionSource>();
        result.add(createAggregateCollectionSource());
        return result;
    }

}
