/*
 * Identifies a collection source by its collector class name plus its ordered list of persistence
 * ids. The equals and hashCode methods use only those two values. Keys built from separate source
 * objects with the same class and ids therefore match each other as map keys.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.interfaces.CollectionSource;

import java.io.Serializable;
import java.util.List;

import org.apache.ignite.cache.query.annotations.QuerySqlField;

public class CollectionSourceKey implements Serializable {
	private static final long serialVersionUID = 1L;
	@QuerySqlField
	private CollectionSource collectionSource;
	@QuerySqlField
	private List<String> persistenceIds;
	@QuerySqlField
	private String collectorClassName;
	
	public CollectionSourceKey(String collectorClassName, List<String> persistenceIds) {
		this.persistenceIds = persistenceIds;
		this.collectorClassName = collectorClassName;
	}
	/**
	 * Uses the runtime class name of the source, so an instance of a subclass yields a different
	 * key than its parent class would.
	 */
	public CollectionSourceKey(CollectionSource source) {
		this(source.getClass().getName(), source.getPersistenceIds());
	}
	
	public List<String> getPersistenceIds() {
		return this.persistenceIds;
	}
	public CollectionSource getCollectionSource() {
		return this.collectionSource;
	}
	
	/**
	 * Ids are compared as lists, so order and duplicates matter: [a, b] and [b, a] give unequal
	 * keys. If this key has a null class name or id list, the call throws.
	 */
	public boolean equals(Object o) {
		if(o instanceof CollectionSourceKey) {
			CollectionSourceKey rhs = (CollectionSourceKey)o;
			if(this.collectorClassName.equals(rhs.collectorClassName) == true) {
				return this.persistenceIds.equals(rhs.persistenceIds);
			}
		} 
		return false;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int hash = 1;
		hash = hash * prime + collectorClassName.hashCode();
		hash = hash * prime + persistenceIds.hashCode();
		return hash;
	}
	
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append(this.collectorClassName).append(this.persistenceIds);
		return buff.toString();
	}
}
