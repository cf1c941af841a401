/*
 * Identifies a collection by its source string and collector class name, with equality and hashing
 * defined on that pair so keys work in hash-based collections; a factory method builds one from a
 * stored end timestamp.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampKey;

public class CollectionKey extends CollectionEndTimestampKey {
	private static final long serialVersionUID = 1L;

	public CollectionKey(String collectionSource, String collectorClassName) {
		super.setCollectorSource(collectionSource);
		super.setCollectorName(collectorClassName);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof CollectionKey) {
			CollectionKey rhs = (CollectionKey)o;
			// This key's fields must be non-null, since each is the receiver of equals; the other
			// key's fields may be null.
			if (!this.getCollectorSource().equals(rhs.getCollectorSource())) {
				return false;
			}
			
			if (!this.getCollectorName().equals(rhs.getCollectorName())) {
				return false;
			}
			return true;
		}
		return false;
	}


	public int hashCode() {
		int hash = 0;
		StringBuilder builder = new StringBuilder();
		builder.append(this.getCollectorSource());
		builder.append(":");	
		builder.append(this.getCollectorName());
		// Hashing the joined text "source:name" agrees with equals, because equal pairs always
		// produce the same string.
		hash = builder.toString().hashCode();
		return hash;

	}
	
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.getCollectorSource());
		builder.append(":");
		builder.append(this.getCollectorName());
		return builder.toString();
	}
	
	public static CollectionKey getCollectionKeyInstance(
			CollectionEndTimestamp cet) {
		CollectionKey result = null;
		
		// A null timestamp yields null rather than a key.
		if (cet != null) {
			result = new CollectionKey(cet.getCollectorSource(), cet.getCollectorName());
		}
		return result;
	}
	
	
}
