/*
 * Runnable that is also a QueueElement and carries a priority, a creation time, a class of service
 * and a queued flag that its holder can set and read.
 */
package com.obroren.dcm.framework.concurrent.contract.runnable;

import com.obroren.dcm.framework.concurrent.common.queue.QueueElement;
import com.obroren.dcm.framework.concurrent.contract.ClassOfService;

public interface RunnableWithPriority extends Runnable, QueueElement {

    public int getPriority();

    public long getCreationTime();

    public ClassOfService getClassOfService();
    
    public boolean queued();
    public void setQueued(boolean queued);

}
