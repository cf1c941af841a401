/*
 * A FutureTask that runs a CallableEnclosure and reports the enclosure's priority, creation time,
 * class of service and identifier. This lets RunnableWithPriorityComparator order it the same way
 * as a RunnableEnclosure. Only the queued flag is kept by the future itself.
 */
package com.obroren.dcm.framework.concurrent.contract.runnable;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;

import java.util.concurrent.FutureTask;

public class RunnableFutureWithPriority<V> extends FutureTask<V> implements RunnableWithPriority {

    private CallableEnclosure<V> callable;

    /**
     * Held here rather than in the enclosure, so each future has its own flag; it starts false.
     */
    private boolean queued;

    public RunnableFutureWithPriority(CallableEnclosure<V> callable) {
        // FutureTask.run calls the enclosure's call(), which in turn calls the wrapped Callable.
        super(callable);
        this.callable = callable;
        queued = false;
    }

    @Override
    public int getPriority() {

        return callable.getPriority();

    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Built only from the enclosure, matching equals: two futures over equal enclosures are
        // equal even though each has its own FutureTask state.
        final int prime = 31;
        int result = 1;
        result = prime * result + (callable == null ? 0 : callable.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj == null) { return false; }
        if (getClass() != obj.getClass()) { return false; }
        final RunnableFutureWithPriority other = (RunnableFutureWithPriority) obj;
        if (callable == null) {
            if (other.callable != null) { return false; }
        } else if (!callable.equals(other.callable)) { return false; }
        return true;
    }

    @Override
    public long getCreationTime() {
        return callable.getCreationTime();
    }

    @Override
    public ClassOfService getClassOfService() {
        return callable.getClassOfService();
    }

    @Override
    public String getIdentifier() {
        return callable.getIdentifier();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("RunnableFutureWithPriority [callable=");
        builder.append(callable);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean queued() {
        return queued;
    }

    @Override
    public void setQueued(boolean queued) {
        this.queued = queued;
    }
}
