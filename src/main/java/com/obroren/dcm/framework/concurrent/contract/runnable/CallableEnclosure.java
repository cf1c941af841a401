/*
 * Wraps a Callable with a priority, a class of service, an identifier and the time it was built,
 * and passes call() straight through to the wrapped Callable. Either the priority or the class of
 * service is given, and the other is derived from it through ClassOfService, so both are always
 * set. RunnableFutureWithPriority reads these values from its enclosure, so they are what
 * RunnableWithPriorityComparator sees for that future.
 */
package com.obroren.dcm.framework.concurrent.contract.runnable;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;

import java.util.concurrent.Callable;

public class CallableEnclosure<V> implements CallableWithPriority<V> {

    private static final String DEFAULT_IDENTIFIER = "default";

    private Callable<V> callable;

    private String identifier;

    private int thePriority;

    /**
     * Milliseconds since the epoch at construction; it breaks ties between equal priorities in the
     * comparator and is part of equals and hashCode.
     */
    private long creationTime;

    private ClassOfService classOfService;

    /**
     * The priority is taken as given, without the 0-to-10 check that RunnableEnclosure makes, and
     * the class of service is looked up from it.
     */
    public CallableEnclosure(Callable<V> callable, int priority, String identifier) {

        this.callable = callable;
        this.thePriority = priority;
        if (identifier == null || identifier.isEmpty()) {
            this.identifier = DEFAULT_IDENTIFIER;
        } else {
            this.identifier = identifier;
        }

        classOfService = ClassOfService.getClassOfService(priority);
        creationTime = System.currentTimeMillis();
    }

    /**
     * A null class of service falls back to REGULAR, and the priority becomes that class's lower
     * bound. Tasks built this way for one class therefore share a priority and are ordered by
     * creation time.
     */
    public CallableEnclosure(Callable<V> callable, ClassOfService cos, String identifier) {
        this.callable = callable;

        if (identifier == null || identifier.isEmpty()) {
            this.identifier = DEFAULT_IDENTIFIER;
        } else {
            this.identifier = identifier;
        }

        if (cos == null) {
            this.classOfService = ClassOfService.REGULAR;
        } else {
            this.classOfService = cos;
        }

        thePriority = classOfService.getLowerBound();
        creationTime = System.currentTimeMillis();
    }

    @Override
    public int getPriority() {
        return thePriority;
    }

    @Override
    public long getCreationTime() {
        return creationTime;
    }

    @Override
    public ClassOfService getClassOfService() {
        return classOfService;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CallableEnclosure [callable=");
        builder.append(callable);
        builder.append(", identifier=");
        builder.append(identifier);
        builder.append(", thePriority=");
        builder.append(thePriority);
        builder.append(", creationTime=");
        builder.append(creationTime);
        builder.append(", classOfService=");
        builder.append(classOfService);
        builder.append("]");
        return builder.toString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares, so equal enclosures hash alike;
        // creationTime folds its high and low 32 bits together with XOR.
        final int prime = 31;
        int result = 1;
        result = prime * result + (callable == null ? 0 : callable.hashCode());
        result = prime * result + (classOfService == null ? 0 : classOfService.hashCode());
        result = prime * result + (int) (creationTime ^ (creationTime >>> 32));
        result = prime * result + (identifier == null ? 0 : identifier.hashCode());
        result = prime * result + thePriority;
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Because creationTime is compared, two enclosures of the same Callable made in different
        // milliseconds are unequal. The getClass test keeps subclasses from matching, and class of
        // service is compared by reference with !=.
        if (this == obj) { return true; }
        if (obj == null) { return false; }
        if (getClass() != obj.getClass()) { return false; }
        final CallableEnclosure other = (CallableEnclosure) obj;
        if (callable == null) {
            if (other.callable != null) { return false; }
        } else if (!callable.equals(other.callable)) { return false; }
        if (classOfService != other.classOfService) { return false; }
        if (creationTime != other.creationTime) { return false; }
        if (identifier == null) {
            if (other.identifier != null) { return false; }
        } else if (!identifier.equals(other.identifier)) { return false; }
        if (thePriority != other.thePriority) { return false; }
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public V call() throws Exception {
        // Exceptions from the wrapped Callable pass through unchanged.
        return callable.call();
    }

}
