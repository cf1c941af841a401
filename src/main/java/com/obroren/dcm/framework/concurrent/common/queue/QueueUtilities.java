/*
 * Builds a multi-line text dump of a task queue: its size, then each element's toString from a
 * toArray snapshot, or a note when the queue argument is null.
 */
package com.obroren.dcm.framework.concurrent.common.queue;

import java.util.concurrent.BlockingQueue;

/**
 * 
 * This class provides utility services needed with thread pool executors.
 * 
 *
 */
public class QueueUtilities {
	
	public QueueUtilities() {
	}
	
    public static String getQueueRepresentation(BlockingQueue<Runnable> q) {
        StringBuffer sb = new StringBuffer();
        if (q != null) {
            int size = q.size();
            sb.append("Queue size is " +size);
            if (size > 0) {
                sb.append(" and elements are {");
                Object[] elements = q.toArray();
                // The snapshot length is used because the queue can change between size() and
                // toArray(), so the printed actual size may differ.
                size = elements.length;
                sb.append("<Actual size="+size+"> " +"\n");
                for (int i = 0; i < size; i++) {
                    sb.append(elements[i].toString() + "\n");
                }
                sb.append("}");
            }
        }  else {
            sb.append("Argument queue is null");
        }
        
        return sb.toString();
    }
    
}
