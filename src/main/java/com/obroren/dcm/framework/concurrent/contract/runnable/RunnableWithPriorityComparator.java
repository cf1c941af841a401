/*
 * Orders Runnables by priority number, smaller first, and on equal priority by creation time,
 * earlier first. Runnables that are not RunnableWithPriority count as priority 5 with creation
 * time 0, and null sorts before any non-null value.
 */
package com.obroren.dcm.framework.concurrent.contract.runnable;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Comparator;

public class RunnableWithPriorityComparator implements Comparator<Runnable> {

    private Logger logger;

    public RunnableWithPriorityComparator() {
        logger = LoggerFactory.getLogger(this.getClass());
    }

    /*
     * (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Runnable r1, Runnable r2) {

        int result = 0;

        if (r1 != null && r2 != null) {
            int p1 = 5;
            int p2 = 5;
            long r1CreationTime = 0;
            long r2CreationTime = 0;

            // A failed cast is caught and ignored so the defaults stand; e.g. a plain Runnable
            // against a priority-5 task made at time 1000 compares as -1, since 0 < 1000.
            try {
                final RunnableWithPriority rwp1 = (RunnableWithPriority) r1;
                p1 = rwp1.getPriority();
                r1CreationTime = rwp1.getCreationTime();
            } catch (final ClassCastException e) {
            }

            try {
                final RunnableWithPriority rwp2 = (RunnableWithPriority) r2;
                p2 = rwp2.getPriority();
                r2CreationTime = rwp2.getCreationTime();
            } catch (final ClassCastException e) {
            }

            // Example: priorities 2 and 7 give -1; equal priorities with creation times 100 and
            // 200 also give -1, and equal times give 0.
            if (p1 < p2) {
                result = -1;

            } else if (p1 > p2) {

                result = 1;
            } else {

                logger.debug("Priorities of both jobs are same {0}, hence comparing creation time", p1);
                // Compare with creation time.
                if (r1CreationTime < r2CreationTime) {
                    result = -1;
                } else if (r1CreationTime > r2CreationTime) {
                    result = 1;
                }
            }
        } else if (r1 == null && r2 == null) {
            result = 0;
        } else if (r1 == null) {
            result = -1;
        } else if (r2 == null) {
            result = 1;
        }

        // Logged for every comparison, including those with null arguments.
        logger.trace("Comparing {0} with {1} and result is {2}", r1, r2, result);

        return result;
    }
}
