package com.obroren.dcm.framework.concurrent.common;

/**
 * One independently runnable piece of a larger job; any Throwable it throws is caught and logged
 * by the thread running it, and the joiner's getResult then throws it as a PartialTaskException.
 */
public interface PartialTask<E> {
	E perform() throws Throwable;
}
