/*
 * Contract for a persisted collection source that can be frozen, carries associated objects, and
 * supplies its own lock timeout or asks for the default one.
 */
package com.obroren.dcm.collection.interfaces;

import java.util.List;

public interface CollectionSource extends PersistenceEnabled {
	public void markImmutable();
	public boolean isImmutable();
	public List<Object> getAssociatedInformation();
	public void addAssociatedInformation(List<Object> associatedInformation);
	// Get Information requested by the collection implementation
	public boolean useDefaultLockTimeOut();
	public long getLockTimeOut();
}
