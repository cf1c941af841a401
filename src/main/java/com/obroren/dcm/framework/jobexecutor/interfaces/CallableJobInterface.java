package com.obroren.dcm.framework.jobexecutor.interfaces;

import java.util.concurrent.Callable;

/**
 * Interface for the job specification.
 */
public interface CallableJobInterface extends Callable<Object>, Comparable<Object>  {

}
