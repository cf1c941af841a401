/*
 * Lets an object report its persistence ids and load itself from them, with populate returning a
 * boolean.
 */
package com.obroren.dcm.collection.interfaces;

import java.util.List;

public interface PersistenceEnabled {
	public List<String> getPersistenceIds();
	public boolean populate(List<String> persistenceIds);
}
