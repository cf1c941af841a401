package com.obroren.dcm.framework.asyncjobmanager.client;

import com.obroren.dcm.framework.asyncjobmanager.common.util.TaskEvent;

/**
 * Listener for the events of a task submitted to the client manager:
 * 
 * <li> Task submission event
 * <li> Task accepted event   
 * <li> Task started event
 * <li> task completed event 
 * <li> task rejected event
 * <li> message recieve timed out event
 * <li> Return Object
 * 
 * @param <T> Return payload type
 * @param <V> Intermediate return type
 */
public interface AsyncManagerListener<T, V> { 
	/** * * Task submitted to job manager. 
	 *  
 	 * @param event Task triggering the event */
	public void taskSubmitted(TaskEvent event);

	 
	/** 
	 * Task accepted.  *
	 * @param event Task triggering the event */
	public void taskAccepted(TaskEvent event);

	 
	/**
	 * Task started. *
	 * @param event Task triggering the event */
	public void taskStarted(TaskEvent event);

	/**
	 * Job Message received.  *
	  
	 * @param intermediateValue Intermediate value.  */
	public void jobMessageReceived(V intermediateValue);

	/** *
 
	 * Task completed. 
	 * @param event Task triggering the event*/
	public void taskCompleted(TaskEvent event);

	 
	/** * 
	 * Task rejected. *
 	 * @param event Task triggering the event */
	public void taskRejected(TaskEvent event);

	/** * * Message receive timed out event. * @param event The task that has timed out */
	public void messageReceiveTimedout(TaskEvent event);

	 
	/**
	 * Return pay load received.
 	 * 
	 * @param pay Return payload received.  */
	public void taskReturnPayloadReceieved(T pay);

 

}
