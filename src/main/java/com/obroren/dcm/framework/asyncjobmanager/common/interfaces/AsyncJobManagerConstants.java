/*
 * Shared numeric defaults: batch sizes of 60 and 5, and a zero wait value.
 */
package com.obroren.dcm.framework.asyncjobmanager.common.interfaces;

public class AsyncJobManagerConstants {
	public static int MAX_BATCH_SIZE = 60;
	public static int DEFAULT_BATCH_SIZE = 5;
	public static final long INDEFINITE_WAIT = 0;

}
