package com.obroren.dcm.framework.concurrent.common.queue;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.concurrent.contract.runnable.RunnableWithPriority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A BlockingQueue of {@link RunnableWithPriority} elements, kept in one sub-queue per
 * {@link ClassOfService}.
 * <p>
 * Each COS is allotted a share of the total credits according to its weight. Extracting an
 * element consumes one credit of its COS; credits are given back through
 * {@link #returnCredit(ClassOfService)}. Elements are extracted from the COS sub-queues in the
 * order of {@link ClassOfService#values()}, skipping any COS that has no credit left.
 * <p>
 * If borrowing is allowed, a COS without credits may borrow a credit from another COS, as long as
 * the lender keeps more credits than its reserved water mark (reservation % of its allotted
 * credits) and more credits than elements waiting in its own sub-queue.
 */
public class CosRoundRobinQueue implements BlockingQueue<Runnable> {

    /**
     * Fraction of each COS's allotted credits it keeps back from lending. It is read only when a
     * sub-queue is built in the constructor.
     */
    private static final double DEFAULT_RESERVE_PERCENTAGE = 0.1;

    private double reservedPercentage = DEFAULT_RESERVE_PERCENTAGE;

    private boolean allowBorrowing = true;

    /**
     * Element count over all sub-queues. It is kept under the lock so size() need not sum the
     * sub-queues.
     */
    private int size = 0;

    private int modCount = 0;

    private int totalCredits;

    private final ReentrantLock lock;

    private Map<ClassOfService, CosQueueAndCreditManager> cosQueueAndCreditMgrs = new ConcurrentHashMap<ClassOfService, CosQueueAndCreditManager>();

    /**
     * The same managers as cosQueueAndCreditMgrs, but in reverse ClassOfService.values() order.
     * Borrowing tries lenders from the last COS first, so the first COS in values() is asked last.
     */
    private List<CosQueueAndCreditManager> lendersInOrder;

    /**
     * Signalled once per offer and once per returnCredit, because either can make an element
     * extractable for a waiting take or timed poll.
     */
    private final Condition notAvailable;

    /**
     * Creates an CosRoundRobinQueue with the specified number of total credits
     *
     * @param totalCredits
     */
    public CosRoundRobinQueue(int totalCredits) {
        this(totalCredits, true);
    }

    /**
     * Creates an CosRoundRobinQueue with the specified number of totalCredits
     *
     * @param totalCredits
     * @param canBorrow
     */
    public CosRoundRobinQueue(int totalCredits, boolean canBorrow) {
        // Each COS gets round(weight * totalCredits). For example, weight 0.25 and 10 credits
        // gives round(2.5) = 3. Rounding can make the per-COS shares add up to more or less than
        // totalCredits.
        int credits = 0;
        lendersInOrder = new ArrayList<CosQueueAndCreditManager>(ClassOfService.values().length);
        for (ClassOfService cos : ClassOfService.values()) {
            credits = Math.round(cos.getWeight() * totalCredits);
            CosQueueAndCreditManager cosQCM = new CosQueueAndCreditManager(cos, credits, canBorrow, cos.getWeight());
            cosQueueAndCreditMgrs.put(cos, cosQCM);
            lendersInOrder.add(cosQCM);
        }
        // Reversed so lenders are tried from the end of ClassOfService.values().
        Collections.reverse(lendersInOrder);
        this.totalCredits = totalCredits;
        this.allowBorrowing = canBorrow;
        this.lock = new ReentrantLock();
        this.notAvailable = lock.newCondition();
    }

    /**
     * Returns the total number of credits in this CosRoundRobinQueue.
     *
     * @return the total number of credits in this CosRoundRobinQueue.
     */
    public int getTotalCredits() {
        return totalCredits;
    }

    /**
     * Sets the number of credits in this CosRoundRobinQueue. Existing credit balances for all
     * {@link ClassOfService}s will be updated accordingly.
     *
     * @param totalCredits the total number of credits in this queue
     */
    public void setTotalCredits(int totalCredits) {
        // Each manager applies the change as a delta to its available credits, so credits already
        // handed out stay accounted for.
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.totalCredits = totalCredits;
            int credits = 0;
            for (ClassOfService cos : cosQueueAndCreditMgrs.keySet()) {
                CosQueueAndCreditManager cosQCM = cosQueueAndCreditMgrs.get(cos);
                // Same rounding as the constructor, using the manager's current weight rather than
                // the enum's weight.
                credits = Math.round(cosQCM.getWeight() * totalCredits);
                cosQCM.setTotalCredits(credits);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Changes the weights of all {@link ClassOfService}s in this queue.
     *
     * @param weightMap This map should contain all {@link ClassOfService}s with the new weights
     */
    public void setWeight(Map<ClassOfService, Float> weightMap) {
        // Comparing number of modified ClassOfServices to number of ClassOfServices in this queue
        if (weightMap.size() < cosQueueAndCreditMgrs.size()) {
            throw new IllegalArgumentException("All cos weights should be changed simultaneously");
        }

        // Comparing total of weights for all changed ClassOfServices against 1.
        float totalWeight = 0;
        // An unboxing NullPointerException is thrown here if a weight is null.
        for (Float f : weightMap.values()) {
            totalWeight += f;
        }
        // This is an exact float comparison. Weights such as 0.1f + 0.2f + 0.7f may not add up to
        // exactly 1 and are then rejected.
        if (totalWeight != 1) {
            throw new IllegalArgumentException("Total of weights for all cos should be equal to 1.0");
        }

        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            for (ClassOfService cos : weightMap.keySet()) {
                CosQueueAndCreditManager cosQcm = cosQueueAndCreditMgrs.get(cos);
                cosQcm.setWeight(weightMap.get(cos));
                // Credits are recomputed from the current queue total, using the same rounding as
                // the constructor.
                cosQcm.setTotalCredits(Math.round(cosQcm.getWeight() * totalCredits));

            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns a credit for this ClassOfService. If credits were borrowed from any of the other
     * {@link ClassOfService} when remove/take was called on a particular ClassOfService: a call to
     * returnCredit will return those borrowed credits. If no credits were borrowed: returnCredit
     * will return a credit, only if total available credits did not exceed total assigned credits.
     *
     * @param cos the {@link ClassOfService} for which a credit should be returned
     */
    public void returnCredit(ClassOfService cos) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // This either repays one borrowed credit to its lender or restores one own credit,
            // never both. See returnAvailableCredit.
            cosQueueAndCreditMgrs.get(cos).returnAvailableCredit();
            // A single waiter is enough, since at most one credit became usable.
            notAvailable.signal();
        } finally {
            lock.unlock();
        }
    }

    /**
     * A flag indicating whether borrowing is allowed
     *
     * @return true if borrowing is allowed, false otherwise
     */
    public boolean isAllowBorrowing() {
        return allowBorrowing;
    }

    /**
     * Setting the borrowing flag
     *
     * @param allowBorrowing use true to allow borrowing, false otherwise
     */
    public void setAllowBorrowing(boolean allowBorrowing) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.allowBorrowing = allowBorrowing;
            for (ClassOfService cos : cosQueueAndCreditMgrs.keySet()) {
                CosQueueAndCreditManager cosQCM = cosQueueAndCreditMgrs.get(cos);
                // Turning borrowing off stops every COS from lending. Credits already borrowed
                // stay recorded and are still repaid by returnCredit.
                cosQCM.setCanLend(this.allowBorrowing);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes a {@link Runnable} from this queue. If no element is available, the method throws a
     * {@link NoSuchElementException}
     */
    @Override
    public Runnable remove() {
        Runnable ret = poll();
        if (ret != null) {
            return ret;
        } else {
            throw new NoSuchElementException();
        }
    }

    /**
     * Caller must hold the lock. Sub-queues are tried strictly in ClassOfService.values() order.
     * The first one that yields an element consumes a credit, own or borrowed, so a later COS is
     * served only when every earlier one is empty or out of credit and cannot borrow.
     */
    private Runnable extract() {
        Runnable ret = null;
        for (ClassOfService cos : ClassOfService.values()) {
            CosQueueAndCreditManager cosQCM = cosQueueAndCreditMgrs.get(cos);
            ret = cosQCM.poll();
            if (ret != null) {
                // Only a successful extraction changes size and modCount.
                size--;
                modCount++;
                break;
            }
        }
        return ret;
    }

    /**
     * Removes a {@link Runnable} from this queue. If no element is available, the method will
     * return <code>null</code>
     */
    @Override
    public Runnable poll() {
        final ReentrantLock lock = this.lock;
        Runnable ret = null;
        lock.lock();
        try {
            ret = extract();
        } finally {
            lock.unlock();
        }
        return ret;
    }

    /**
     * Retrieves but does not remove a {@link Runnable} from this queue. If no element is available
     * the method throws a {@link NoSuchElementException}
     */
    @Override
    public Runnable element() {
        Runnable ret = peek();
        if (ret != null) {
            return ret;
        } else {
            throw new NoSuchElementException();
        }
    }

    /**
     * Retrieves but does not remove a {@link Runnable} from this queue. If no element is available
     * the method will return <code>null</code>
     */
    @Override
    public Runnable peek() {
        final ReentrantLock lock = this.lock;
        Runnable ret = null;
        lock.lock();
        try {
            ret = get();
        } finally {
            lock.unlock();
        }
        return ret;
    }

    /**
     * Caller must hold the lock. Same order as extract, but nothing is consumed. A COS without own
     * credit shows its head only if some other COS could lend right now, and no credit is reserved
     * by peeking.
     */
    private Runnable get() {
        Runnable ret = null;
        for (ClassOfService cos : ClassOfService.values()) {
            CosQueueAndCreditManager cosQCM = cosQueueAndCreditMgrs.get(cos);
            ret = cosQCM.peek();
            if (ret != null) {
                break;
            }
        }
        return ret;
    }

    /**
     * Removes a {@link Runnable} from this queue. If no element is available, the calling thread
     * will wait for an element to become available.
     */
    @Override
    public Runnable take() throws InterruptedException {
        final ReentrantLock lock = this.lock;
        // The lock is taken interruptibly so a thread waiting for the lock can still be cancelled.
        lock.lockInterruptibly();
        Runnable result = null;
        try {
            // The check is rerun after every wakeup. A signal only means an element or credit may
            // be available, and another thread may have taken it first.
            while ((result = extract()) == null) {
                notAvailable.await();
            }
        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * Removes a {@link Runnable} from this queue. If no element is available, the calling thread
     * will wait for an element to become available until the time limit specified elapses.
     */
    @Override
    public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
        // The timeout is converted once. awaitNanos returns the time left, so repeated wakeups do
        // not extend the total wait.
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        Runnable result = null;
        try {
            while ((result = extract()) == null) {
                // This is also reached with a zero or negative timeout, which makes this a single
                // non-blocking attempt.
                if (nanos <= 0)
                    return null;
                nanos = notAvailable.awaitNanos(nanos);
            }
        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * Caller must hold the lock. Same order as extract, but no credit is consumed or borrowed. An
     * element taken this way has no credit to give back, and returnCredit for it only adds a
     * credit while the COS is below its total.
     */
    private Runnable extractWithoutCreditCheck() {
        Runnable ret = null;
        for (ClassOfService cos : ClassOfService.values()) {
            CosQueueAndCreditManager cosQCM = cosQueueAndCreditMgrs.get(cos);
            ret = cosQCM.pollWithoutCreditCheck();
            if (ret != null) {
                size--;
                modCount++;
                break;
            }
        }
        return ret;
    }

    /**
     * Removes all available {@link Runnable} strictly by priority from this queue. All removed
     * elements are placed in the specified collection.<br>
     * Note: If a limit on the number of elements which can be transferred at once is required only
     * the method with int limit parameter has to be used.
     *
     * @param c the collection to transfer elements into
     * @return the number of elements transferred
     * @throws UnsupportedOperationException if addition of elements is not supported by the
     *         specified collection
     * @throws ClassCastException if the class of an element of this queue prevents it from being
     *         added to the specified collection
     * @throws NullPointerException if the specified collection is null
     * @throws IllegalArgumentException if the specified collection is this queue, or some
     *         property of an element of this queue prevents it from being added to the specified
     *         collection
     */
    @Override
    public int drainTo(Collection<? super Runnable> c) {
        if (c == null)
            throw new NullPointerException();
        if (c == this)
            throw new IllegalArgumentException();
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int n = 0;
            Runnable e;
            // Elements are drained strictly by ClassOfService order, regardless of credits, until
            // every sub-queue is empty.
            while ((e = extractWithoutCreditCheck()) != null) {
                c.add(e);
                ++n;
            }
            return n;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes available Runnable elements up to a given amount strictly by priority from this queue
     * and places them in the given collection
     *
     * @param c the collection to transfer elements into
     * @param maxElements the maximum number of elements to transfer
     * @return the number of elements transferred
     * @throws UnsupportedOperationException if addition of elements is not supported by the
     *         specified collection
     * @throws ClassCastException if the class of an element of this queue prevents it from being
     *         added to the specified collection
     * @throws NullPointerException if the specified collection is null
     * @throws IllegalArgumentException if the specified collection is this queue, or some
     *         property of an element of this queue prevents it from being added to the specified
     *         collection
     * @see java.util.concurrent.BlockingQueue#drainTo(java.util.Collection)
     */
    @Override
    public int drainTo(Collection<? super Runnable> c, int maxElements) {
        if (c == null)
            throw new NullPointerException();
        if (c == this)
            throw new IllegalArgumentException();
        // A non-positive limit returns before taking the lock and transfers nothing.
        if (maxElements <= 0)
            return 0;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int n = 0;
            Runnable e;
            // The limit is checked first, so no element is extracted and then dropped once
            // maxElements is reached.
            while (n < maxElements && (e = extractWithoutCreditCheck()) != null) {
                c.add(e);
                ++n;
            }
            return n;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the number of {@link Runnable}s in this queue.
     *
     * @return the number of {@link Runnable}s in this queue.
     */
    @Override
    public int size() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return size;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns <tt>true</tt> if this queue contains no {@link Runnable}s
     *
     * @return <tt>true</tt> if this queue contains no {@link Runnable}s
     */
    @Override
    public boolean isEmpty() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return size == 0;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns an iterator over a snapshot of the elements in this queue, taken when the iterator
     * is created. The iterator never throws {@link java.util.ConcurrentModificationException};
     * later modifications of the queue are not reflected by it.
     *
     * @return an iterator over the elements in this queue
     */
    @Override
    public Iterator<Runnable> iterator() {
        // Built from a snapshot taken under the lock. The iterator does not see later changes, and
        // it never holds the lock while iterating.
        return new Itr(toArray());
    }

    /**
     * Converts this queue into a vector of the elements in proper order.
     *
     * @return An array with <i>all</i> elements currently on the queue.
     */
    @Override
    public Object[] toArray() {
        List<Object> l = new ArrayList<Object>();
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Elements appear in COS order, and within a COS in the sub-queue's own order. Credits
            // are ignored, so the array may hold elements that poll would not return yet.
            for (ClassOfService cos : ClassOfService.values()) {
                CosQueueAndCreditManager cosQueue = cosQueueAndCreditMgrs.get(cos);
                l.addAll(Arrays.asList(cosQueue.toArray()));
            }
        } finally {
            lock.unlock();
        }
        return l.toArray();
    }

    /**
     * Putting the elements of the queue into the array<br>
     * If the length of the array is less than needed: creates a new vector of the needed length
     *
     * @param a a vector to fill with elements of the queue
     * @return array with elements of the queue
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T[] toArray(T[] a) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int n = size;
            if (a.length < n)
                return (T[]) Arrays.copyOf(toArray(), size, a.getClass());
            System.arraycopy(toArray(), 0, a, 0, n);
            if (a.length > n)
                a[n] = null;
            return a;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns true if this collection contains all of the elements in the specified collection.
     *
     * @return true if this collection contains all of the elements in the specified collection
     */
    @Override
    public boolean containsAll(Collection<?> c) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            for (Object o : c) {
                // contains re-acquires the reentrant lock. Holding it across the loop makes the
                // whole check see one state of the queue.
                if (!contains(o))
                    return false;
            }
        } finally {
            lock.unlock();
        }
        return true;
    }

    /**
     * Adds all of the elements in the specified collection to this queue.
     *
     * @param c a collection which elements should be added to queue
     * @return true if elements were added by the call
     * @throws IllegalArgumentException if the specified collection is this queue, or an element
     *         is not a {@link RunnableWithPriority}
     * @throws NullPointerException if the specified collection is <tt>null</tt>
     */
    @Override
    public boolean addAll(Collection<? extends Runnable> c) {
        boolean added = false;
        if (c == null)
            throw new NullPointerException();
        if (c == this)
            throw new IllegalArgumentException();
        // add is called per element, so one non-RunnableWithPriority element throws after the
        // elements before it were already added.
        for (Runnable runnable : c) {
            if (add(runnable)) {
                added = true;
            }
        }
        return added;
    }

    /**
     * Removes all of the elements from this collection that are contained in the specified
     * collection
     *
     * @param c collection containing elements to be removed from queue
     * @return true if the queue changed as a result of the call
     */
    @Override
    public boolean removeAll(Collection<?> c) {
        boolean removed = false;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            for (ClassOfService cos : cosQueueAndCreditMgrs.keySet()) {
                CosQueueAndCreditManager cosQueue = cosQueueAndCreditMgrs.get(cos);
                if (cosQueue.removeAll(c)) {
                    removed = true;
                }
            }
            if (removed) {
                // The sub-queues report how much they changed only as a boolean, so size is
                // recounted from all of them.
                resyncSize();
                modCount++;
            }
            return removed;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Caller must hold the lock. This restores the rule that size equals the sum of the sub-queue
     * sizes.
     */
    private void resyncSize() {
        this.size = 0;
        for (ClassOfService cos : cosQueueAndCreditMgrs.keySet()) {
            CosQueueAndCreditManager cosQueue = cosQueueAndCreditMgrs.get(cos);
            this.size += cosQueue.size();
        }
    }

    /**
     * Retains only the elements in this collection that are contained in the specified collection.
     *
     * @param c specified collection
     * @return true if queue changed as a result of the call
     */
    @Override
    public boolean retainAll(Collection<?> c) {
        boolean changed = false;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            for (ClassOfService cos : cosQueueAndCreditMgrs.keySet()) {
                CosQueueAndCreditManager cosQueue = cosQueueAndCreditMgrs.get(cos);
                if (cosQueue.retainAll(c)) {
                    changed = true;
                }
            }
            if (changed) {
                resyncSize();
                modCount++;
            }
            return changed;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the string representation of this {@link CosRoundRobinQueue}.
     *
     * @return the string representation of this queue.
     */
    @Override
    public String toString() {
        final ReentrantLock lock = this.lock;
        StringBuilder builder = new StringBuilder();
        lock.lock();
        try {
            builder.append("CosRoundRobinQueue [size=").append(size).append(", totalCredits=")
                    .append(totalCredits).append(", reservedPercentage=").append(reservedPercentage)
                    .append(", borrowing allowed=").append(allowBorrowing)
                    .append(", cosQueueAndCreditMgrs=").append(cosQueueAndCreditMgrs).append("]");
        } finally {
            lock.unlock();
        }

        return builder.toString();
    }

    /**
     * Gets the queue reservation value in percent
     *
     * @return the queue reservation value in percent
     */
    public double getReservedPercentage() {
        return reservedPercentage;
    }

    /**
     * Sets the queue reservation value in percent
     *
     * @param rPercent queue reservation value in percent
     */
    public void setReservedPercentage(double rPercent) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.reservedPercentage = rPercent;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clear this queue
     */
    @Override
    public void clear() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            for (ClassOfService cos : cosQueueAndCreditMgrs.keySet()) {
                CosQueueAndCreditManager cosQueue = cosQueueAndCreditMgrs.get(cos);
                // Only elements are removed here. Credit balances and borrowed counts are left as
                // they are.
                cosQueue.clear();
            }
            size = 0;
            modCount++;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean add(Runnable e) {
        boolean added = false;
        // add rejects non-RunnableWithPriority elements with an exception, while offer just
        // returns false for them.
        if (e instanceof RunnableWithPriority) {
            added = offer(e);
        } else {
            throw new IllegalArgumentException("Unsupported class offered");
        }
        return added;
    }

    @Override
    public boolean offer(Runnable e) {
        boolean added = false;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Elements are routed by their own ClassOfService. A null element fails the instanceof
            // check and is not added.
            if (e instanceof RunnableWithPriority) {
                added = cosQueueAndCreditMgrs.get(((RunnableWithPriority) e).getClassOfService())
                        .offer(e);
                ((RunnableWithPriority) e).setQueued(true);
                size++;
                modCount++;
                notAvailable.signal();
            }
        } finally {
            lock.unlock();
        }
        return added;
    }

    @Override
    public void put(Runnable e) throws InterruptedException {
        // The queue is unbounded, so put and timed offer never block or wait.
        offer(e);
    }

    @Override
    public boolean offer(Runnable e, long timeout, TimeUnit unit) throws InterruptedException {
        return offer(e);
    }

    @Override
    public int remainingCapacity() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean remove(Object o) {
        boolean removed = false;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Every sub-queue is searched, not just the one for the element's COS.
            for (ClassOfService cos : cosQueueAndCreditMgrs.keySet()) {
                CosQueueAndCreditManager cosQueue = cosQueueAndCreditMgrs.get(cos);
                if (cosQueue.remove(o)) {
                    removed = true;
                    size--;
                    modCount++;
                }
            }
        } finally {
            lock.unlock();
        }
        return removed;
    }

    @Override
    public boolean contains(Object o) {
        boolean contains = false;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            for (ClassOfService cos : cosQueueAndCreditMgrs.keySet()) {
                CosQueueAndCreditManager cosQueue = cosQueueAndCreditMgrs.get(cos);
                if (cosQueue.contains(o)) {
                    contains = true;
                    break;
                }
            }
        } finally {
            lock.unlock();
        }
        return contains;
    }

    public int getTotalCredits(ClassOfService cos) {
        int totalCosCredits = 0;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            totalCosCredits = cosQueueAndCreditMgrs.get(cos).getTotalCredits();
        } finally {
            lock.unlock();
        }
        return totalCosCredits;
    }

    public int getAvailableCredits(ClassOfService cos) {
        int availCosCredits = 0;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            availCosCredits = cosQueueAndCreditMgrs.get(cos).getAvailableCredits();
        } finally {
            lock.unlock();
        }
        return availCosCredits;
    }

    public int getBorrowedCreditsCount(ClassOfService cos) {
        int borrowedCosCredits = 0;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            borrowedCosCredits = cosQueueAndCreditMgrs.get(cos).getBorrowedCreditsCount();
        } finally {
            lock.unlock();
        }
        return borrowedCosCredits;
    }

    public Map<ClassOfService, Integer> getBorrowedCredits(ClassOfService cos) {
        Map<ClassOfService, Integer> borrowedCosCredits = new HashMap<ClassOfService, Integer>();
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            borrowedCosCredits = cosQueueAndCreditMgrs.get(cos).getBorrowedCredits();
        } finally {
            lock.unlock();
        }
        return borrowedCosCredits;
    }

    /**
     * Holds one COS's elements together with its credit balance. Every method is called with the
     * outer lock held, so the atomics are not what makes the updates consistent.
     */
    private class CosQueueAndCreditManager extends InterlacingQueue<RunnableWithPriority> {

        private static final int MAX_ELEMENTS_IN_QUEUE_FOR_TO_STRING = 8000;

        private ClassOfService cos;

        private int totalCredits;

        private AtomicInteger availableCredits;

        private Map<ClassOfService, AtomicInteger> borrowedCredits;

        private int waterMark;

        private boolean canLend;

        private float weight;

        public CosQueueAndCreditManager(ClassOfService cos, int totalCredits, boolean canLend,
                float cosWeight) {
            this.cos = cos;
            this.totalCredits = totalCredits;
            // The water mark is ceil(totalCredits * reservedPercentage), for example ceil(15 *
            // 0.1) = 2. It is computed only here, so later changes to the total credits or the
            // percentage do not move it.
            this.waterMark = (int) Math.ceil(totalCredits * reservedPercentage);
            this.availableCredits = new AtomicInteger(totalCredits);
            this.borrowedCredits = new HashMap<ClassOfService, AtomicInteger>();
            for (ClassOfService cs : ClassOfService.values()) {
                this.borrowedCredits.put(cs, new AtomicInteger(0));
            }
            this.canLend = canLend;
            this.weight = cosWeight;
        }

        int getAvailableCredits() {
            return availableCredits.get();
        }

        int getTotalCredits() {
            return totalCredits;
        }

        int getBorrowedCreditsCount() {
            int bcredits = 0;
            for (ClassOfService cos : borrowedCredits.keySet()) {
                bcredits += borrowedCredits.get(cos).get();
            }
            return bcredits;
        }

        Map<ClassOfService, Integer> getBorrowedCredits() {
            Map<ClassOfService, Integer> map = new HashMap<ClassOfService, Integer>();
            for (ClassOfService cos : borrowedCredits.keySet()) {
                map.put(cos, borrowedCredits.get(cos).get());
            }
            return map;
        }

        public boolean offer(Runnable r) {
            if (r instanceof RunnableWithPriority) {
                return super.offer((RunnableWithPriority) r);
            } else {
                throw new IllegalArgumentException("Unsupported class offered!");
            }
        }

        @Override
        public RunnableWithPriority peek() {
            RunnableWithPriority ret = null;
            // A positive balance means the COS can pay for its own element. Zero or a negative
            // balance, which is possible after credits are lowered, means it depends on borrowing.
            int availCredits = availableCredits.get();
            if (availCredits > 0) {
                ret = super.peek();
            } else {
                if (canBorrow()) {
                    ret = super.peek();
                }
            }
            return ret;
        }

        private boolean canBorrow() {
            boolean canBorrow = false;
            for (CosQueueAndCreditManager cosQ : lendersInOrder) {
                if (cosQ.cos != this.cos && cosQ.canLend()) {
                    canBorrow = true;
                    break;
                }
            }
            return canBorrow;
        }

        @Override
        public RunnableWithPriority remove() {
            RunnableWithPriority ret = null;

            if (this.size() > 0) {
                // Decrement first and undo if the balance was not positive. This way a successful
                // extraction spends exactly one own credit.
                int availCredits = availableCredits.getAndDecrement();
                if (availCredits > 0) {
                    ret = super.remove();
                } else {
                    // No own credit left: undo the decrement
                    availableCredits.incrementAndGet();
                    // The borrowed credit is recorded against its lender, so a later returnCredit
                    // repays that lender first.
                    if (borrow()) {
                        ret = super.remove();
                    } else {
                        ret = null;
                    }
                }
            }
            return ret;
        }

        RunnableWithPriority pollWithoutCreditCheck() {
            return super.poll();
        }

        @Override
        public RunnableWithPriority poll() {
            RunnableWithPriority ret = null;
            if (this.size() > 0) {
                // Same credit rule as remove. This is only reached with a non-empty sub-queue, so
                // a credit is never spent without an element.
                int availCredits = availableCredits.getAndDecrement();
                if (availCredits > 0) {
                    ret = super.poll();
                } else {
                    // No own credit left: undo the decrement
                    availableCredits.incrementAndGet();
                    if (borrow()) {
                        ret = super.poll();
                    } else {
                        ret = null;
                    }
                }

            }
            return ret;
        }

        // Takes one credit from the first other cos in lendersInOrder that can lend.
        // Borrowed credits may be returned in a different order than they were taken.
        private boolean borrow() {
            boolean borrowed = false;
            for (CosQueueAndCreditManager cosQ : lendersInOrder) {
                // creditLendRequested both checks and takes the lender's credit. Checking canLend
                // separately here would leave a gap between the check and the take.
                if (cosQ.cos != this.cos && cosQ.creditLendRequested()) {
                    borrowed = true;
                    borrowedCredits.get(cosQ.cos).incrementAndGet();
                    break;
                }
            }
            return borrowed;
        }

        private boolean canLend() {
            boolean granted = false;
            // A COS lends only while it stays above its water mark and above its own backlog. For
            // example, with a water mark of 1, 3 credits and 2 queued elements it can lend, but
            // with 3 queued it cannot.
            if (canLend && availableCredits.get() > waterMark && availableCredits.get() > size()) {
                granted = true;
            }
            return granted;
        }

        private boolean creditLendRequested() {
            boolean granted = false;
            if (this.canLend()) {
                granted = true;
                availableCredits.decrementAndGet();
            }
            return granted;
        }

        public void setTotalCredits(int credits) {
            // Only the difference is applied, so credits in use stay in use. Shrinking from 10 to
            // 4 while 2 are available leaves -4 available until 6 credits come back.
            int delta = credits - totalCredits;
            totalCredits = credits;
            availableCredits.addAndGet(delta);
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public void returnAvailableCredit() {
            boolean anyBorrowedCredits = false;
            for (ClassOfService cos : borrowedCredits.keySet()) {
                AtomicInteger bcredits = borrowedCredits.get(cos);
                if (bcredits.get() > 0) {
                    // We borrowed something from that cos
                    bcredits.decrementAndGet();
                    // Repaying goes through the lender's own returnAvailableCredit. If the lender
                    // has borrowed in turn, it passes the credit on to its own lender, and
                    // otherwise it keeps the credit up to its total.
                    cosQueueAndCreditMgrs.get(cos).returnAvailableCredit();
                    anyBorrowedCredits = true;
                    // Only one borrowed credit is repaid per call, matching the one credit
                    // consumed per extraction.
                    break;
                }
            }
            // The cap at totalCredits means that returning a credit for an element drained without
            // a credit check cannot raise the balance above the allotment.
            if (anyBorrowedCredits == false && availableCredits.get() < totalCredits) {
                // We didn't borrow anything from any cos. So increment our own credit
                // that can be picked up by other cos
                availableCredits.incrementAndGet();
            }
        }

        public void setCanLend(boolean canLend) {
            this.canLend = canLend;
        }

        /*
         * Method's behavior changes as per the available number elements in this queue. If number
         * of elements in this queue is less than some threshold - all the elements in the queue
         * are printed. If this threshold is crossed print only number of elements in the queue
         */

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("CosQueueAndCreditManager [cos=").append(cos)
                    .append(", totalCredits=").append(totalCredits)
                    .append(", availableCredits=").append(availableCredits)
                    .append(", borrowedCredits=").append(borrowedCredits)
                    .append(", waterMark=").append(waterMark).append(", canLend=")
                    .append(canLend);
            // Above this size only the count is printed, to keep the string from growing with the
            // queue.
            if (this.size() > MAX_ELEMENTS_IN_QUEUE_FOR_TO_STRING) {
                builder.append(", number of elements in queue=").append(this.size());
            } else {
                builder.append(", elements=").append(super.toString());
            }
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * Iterator for CosRoundRobinQueue
     *
     */
    private class Itr implements Iterator<Runnable> {
        final Object[] array; // Array of all elements
        int cursor; // index of next element to return; initially 0
        int lastRet = -1; // index of last element returned; -1 if no such

        Itr(Object[] array) {
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return cursor < array.length;
        }

        @Override
        public Runnable next() {
            if (cursor >= array.length)
                throw new NoSuchElementException();
            lastRet = cursor;
            return (Runnable) array[cursor++];
        }

        @Override
        public void remove() {
            if (lastRet < 0)
                throw new IllegalStateException();
            // Removes the element from the live queue by equality, not by position. It has no
            // effect if the element was already taken out since the snapshot.
            CosRoundRobinQueue.this.remove(array[lastRet]);
            lastRet = -1;
        }
    }

}
