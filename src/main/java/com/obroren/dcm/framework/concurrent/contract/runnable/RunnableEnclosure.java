/*
 * Wraps a Runnable with a priority, a class of service, an identifier, a creation time and a
 * queued flag. It runs the Runnable with the identifier appended to the current thread's name.
 * Either the priority is given, checked against 0 to 10, and the class of service is looked up
 * from it, or the class is given and its lower bound becomes the priority. The static enclose
 * methods just call the matching constructor.
 */
package com.obroren.dcm.framework.concurrent.contract.runnable;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;

import java.util.Date;

public final class RunnableEnclosure implements RunnableWithPriority {

    /**
     * MIN and MAX bound the priority accepted by the priority constructor, both ends included: 0
     * and 10 pass, 11 throws.
     */
    private static int MIN = 0;

    private static int MAX = 10;

    private static final String DEFAULT_IDENTIFIER = "default";

    private Runnable theRunnable;

    private int thePriority;

    private long creationTime;

    private ClassOfService classOfService;

    private String identifier;

    /**
     * Starts false; only setQueued changes it, and within this class only queued() reads it.
     */
    private boolean queued;

    public static RunnableEnclosure enclose(Runnable r, int priority, String identifier)
            throws IllegalArgumentException {
        return new RunnableEnclosure(r, priority, identifier);

    }

    public static RunnableEnclosure enclose(Runnable r, ClassOfService cos, String identifier)
            throws IllegalArgumentException {
        return new RunnableEnclosure(r, cos, identifier);

    }

    /**
     * The checks run before any field is set, so a null Runnable or a priority outside MIN..MAX
     * throws IllegalArgumentException and no object is built.
     */
    public RunnableEnclosure(Runnable r, int priority, String identifier) throws IllegalArgumentException {

        if (r == null) { throw new IllegalArgumentException("Argument Runnable is null."); }

        if (priority < MIN || priority > MAX) { throw new IllegalArgumentException("Priority outside range"); }
        theRunnable = r;
        thePriority = priority;
        classOfService = ClassOfService.getClassOfService(priority);
        if (identifier == null || identifier.isEmpty()) {
            this.identifier = DEFAULT_IDENTIFIER;
        } else {
            this.identifier = identifier;
        }
        creationTime = System.currentTimeMillis();
        queued = false;

    }

    /**
     * No range check here: the priority comes from the class of service, with null meaning
     * REGULAR.
     */
    public RunnableEnclosure(Runnable r, ClassOfService cos, String identifier) throws IllegalArgumentException {

        if (r == null) { throw new IllegalArgumentException("Argument Runnable is null."); }

        theRunnable = r;

        if (cos == null) {
            this.classOfService = ClassOfService.REGULAR;
        } else {
            this.classOfService = cos;
        }

        thePriority = classOfService.getLowerBound();

        if (identifier == null || identifier.isEmpty()) {
            this.identifier = DEFAULT_IDENTIFIER;
        } else {
            this.identifier = identifier;
        }
        creationTime = System.currentTimeMillis();
        queued = false;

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

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // Example: on thread "worker-3" with identifier "load", the name becomes "worker-3/load"
        // while the task runs. The contains test leaves alone a name that already holds the
        // identifier, so nested or repeated runs do not stack suffixes.
        final String name = Thread.currentThread().getName();
        boolean nameChanged = false;
        if (!name.contains(identifier)) {
            Thread.currentThread().setName(name + "/" + identifier);
            nameChanged = true;
        }
        // The finally block restores the old name even when the task throws, so the thread does
        // not carry this task's label into later work.
        try {
            theRunnable.run();
        } finally {
            if (nameChanged) {
                Thread.currentThread().setName(name);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        if (theRunnable != null) {
            sb.append("[Runnable= ").append(theRunnable.toString());
        } else {
            sb.append("[Runnable= null");
        }
        sb.append(" priority=").append(thePriority);
        sb.append(", cos=").append(classOfService);
        // The creation time is printed as a Date, which renders in the default time zone.
        sb.append(", submission time=").append(new Date(creationTime));
        sb.append(", identifier=").append(identifier);
        sb.append("]");
        return sb.toString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (classOfService == null ? 0 : classOfService.hashCode());
        result = prime * result + (int) (creationTime ^ (creationTime >>> 32));
        result = prime * result + (identifier == null ? 0 : identifier.hashCode());
        result = prime * result + thePriority;
        result = prime * result + (theRunnable == null ? 0 : theRunnable.hashCode());
        return result;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Includes creationTime, so enclosures of the same Runnable built in different
        // milliseconds differ; the queued flag is left out of both equals and hashCode.
        if (this == obj) { return true; }
        if (obj == null) { return false; }
        if (getClass() != obj.getClass()) { return false; }
        final RunnableEnclosure other = (RunnableEnclosure) obj;
        if (classOfService != other.classOfService) { return false; }
        if (creationTime != other.creationTime) { return false; }
        if (identifier == null) {
            if (other.identifier != null) { return false; }
        } else if (!identifier.equals(other.identifier)) { return false; }
        if (thePriority != other.thePriority) { return false; }
        if (theRunnable == null) {
            if (other.theRunnable != null) { return false; }
        } else if (!theRunnable.equals(other.theRunnable)) { return false; }
        return true;
    }

    @Override
    public String getIdentifier() {
        return identifier;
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
