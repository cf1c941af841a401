/*
 * Checked exception for profiling; with no constructors declared, only the implicit no-argument
 * one exists.
 */
package com.obroren.dcm.profiling.exception;

public class ProfilingException extends Exception {

	private static final long serialVersionUID = 1L;

}
