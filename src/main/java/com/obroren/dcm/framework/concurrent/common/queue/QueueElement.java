package com.obroren.dcm.framework.concurrent.common.queue;

/**
 * This interface is marker for element which would used in InterlacingQueue  
 *
 */
public interface QueueElement {
	
	/**
	 * Elements with equal identifiers are grouped together in InterlacingQueue; compared with
	 * equals, and a null value fails there.
	 */
	public String getIdentifier();

}
