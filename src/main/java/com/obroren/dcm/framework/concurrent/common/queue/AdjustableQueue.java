/*
 * Contract for queues whose size can be changed after construction.
 */
package com.obroren.dcm.framework.concurrent.common.queue;

import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;

public interface AdjustableQueue {
	boolean setQueueSize(int size) throws FailedToAlterQueueSizeException;
}
